package com.dortelio.onsale.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Turns the server's time ("yyyy-MM-dd HH:mm:ss") into the text a row shows ("MM-dd HH:mm"). A text
 * that doesn't parse comes back unchanged.
 */
public class TimeFormatter {
    public String format(String time) {
        try {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
