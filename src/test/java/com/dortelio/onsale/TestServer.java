package com.dortelio.onsale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.Callable;

/**
 * Starts the server replacement (java stubs/server/DealServer.java) once for the tests, unless one
 * answers on port 8000 already, and waits on the app's background work.
 */
public final class TestServer {
    private static Process server;

    public static synchronized void start() throws Exception {
        if (server != null || answers()) {
            return;
        }
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/DealServer.java")
                .inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        waitFor(TestServer::answers);
    }

    private static boolean answers() {
        try (Socket socket = new Socket("127.0.0.1", 8000)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper until the condition holds, for 20 seconds at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        assertTrue("timed out", condition.call());
    }
}
