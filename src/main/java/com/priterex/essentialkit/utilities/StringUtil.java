/*
 * String helpers for null-or-empty checks and for cutting a file extension.
 */
package com.priterex.essentialkit.utilities;

public class StringUtil {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Returns the file name without its extension, e.g. "icon.png" gives "icon".
     */
    public static String getFileNameWithoutExtension(String fileName) {
        // Only the last dot counts, so "a.b.png" gives "a.b" and ".png" gives an empty string; a
        // null name throws.
        int extensionStart = fileName.lastIndexOf('.');
        return extensionStart < 0 ? fileName : fileName.substring(0, extensionStart);
    }
}
