package com.dortelio.onsale.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dortelio.onsale.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Test
    public void timeFormatterShortensTheServersTimeAndKeepsOtherText() {
        assertEquals("12-05 08:07", new TimeFormatter().format("2026-12-05 08:07:09"));
        assertEquals("yesterday", new TimeFormatter().format("yesterday"));
    }

    @Test
    public void aFailedRequestHandsOnNull() throws Exception {
        TestServer.start();
        final Object notYet = new Object();
        final Object[] answer = {notYet};
        new HttpFetchTask(result -> answer[0] = result).execute(new URL("http://127.0.0.1:8000/image/none.png"));
        TestServer.waitFor(() -> answer[0] != notYet);
        assertNull(answer[0]);
    }
}
