/*
 * Turns a byte count into a decimal-formatted string scaled by powers of 1024, with a fixed unit
 * text appended for each range.
 */
package app.cleaner;

import java.text.DecimalFormat;

import app.core.StringCrypto;

public class SizeFormatter {

    /**
     * Zero has its own fixed text. 1536 bytes falls in the second range, giving 1536 / 1024 = 1.5
     * formatted before its unit.
     */
    public static String formatSize(long size) {
        if (size == 0) return StringCrypto.decrypt("");
        DecimalFormat format = new DecimalFormat(StringCrypto.decrypt(""));
        if (size < 1024) {
            return format.format((double) size) + StringCrypto.decrypt("");
        }
        if (size < 1024 * 1024) {
            return format.format((double) size / 1024) + StringCrypto.decrypt("");
        }
        if (size < 1024 * 1024 * 1024) {
            return format.format((double) size / (1024 * 1024)) + StringCrypto.decrypt("");
        }
        return format.format((double) size / (1024 * 1024 * 1024)) + StringCrypto.decrypt("");
    }
}
