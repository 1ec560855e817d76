/*
 * Wraps android.util.Log so that every message goes under a tag prefixed with "TRuntime.". A
 * message is written only when Log.isLoggable allows that level for the tag. Each public method
 * builds the tag first, then checks the level, then formats. error passes its Throwable to Log.e
 * instead of formatting.
 */
package logging;

import android.os.Build;
import android.util.Log;

public final class AppLog {
    public static void debug(String tag, String message, Object arg) {
        String tagname = buildTag(tag);
        if (Log.isLoggable(tagname, Log.DEBUG)) {
            // String.format runs only after the level check, so a suppressed message is never
            // formatted.
            Log.d(tagname, String.format(message, arg));
        }
    }

    public static void debugFormat(String tag, String format, Object... args) {
        String tagname = buildTag(tag);
        if (Log.isLoggable(tagname, Log.DEBUG)) {
            Log.d(tagname, String.format(format, args));
        }
    }

    public static void error(String tag, String message, Throwable error) {
        String tagname = buildTag(tag);
        if (Log.isLoggable(tagname, Log.ERROR)) {
            Log.e(tagname, message, error);
        }
    }

    public static void info(String tag, String message, Object arg) {
        String tagname = buildTag(tag);
        if (Log.isLoggable(tagname, Log.INFO)) {
            Log.i(tagname, String.format(message, arg));
        }
    }

    public static void warn(String tag, String message, Object arg) {
        String tagname = buildTag(tag);
        if (Log.isLoggable(tagname, Log.WARN)) {
            Log.w(tagname, String.format(message, arg));
        }
    }

    // Before API 26 log tags are limited to 23 characters.
    private static String buildTag(String tag) {
        if (Build.VERSION.SDK_INT < 26) {
            return prefixTag("TRuntime.", tag);
        }
        // From API 26 onward the prefixed tag is used at any length.
        return "TRuntime." + tag;
    }

    private static String prefixTag(String prefix, String tag) {
        String result = prefix + tag;
        // For example, tag "NetworkScheduler" gives "TRuntime.NetworkScheduler", which is 25
        // characters and is cut to "TRuntime.NetworkSchedul".
        if (result.length() > 23) {
            result = result.substring(0, 23);
        }
        return result;
    }
}
