/*
 * Holds a shared logger whose log method discards every message, so calls to it have no effect.
 */
package app.privacy;

public final class LoggerHolder {

    public static final Logger instance = new Logger();

    public static final class Logger {
        public void log(String tag, String message) {
            // Intentionally empty: nothing is logged
        }
    }
}
