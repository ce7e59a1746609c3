/*
 * Sorts a path into document, archive or media by looking up its lower-cased extension in fixed
 * lists. A path matching none of the lists belongs to no class.
 */
package app.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 按扩展名判断文件类型
 */
public final class FileTypes {

    private static final List<String> DOCUMENTS = Arrays.asList(
            "txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "wps", "rtf");
    private static final List<String> ARCHIVES = Arrays.asList(
            "zip", "rar", "7z", "tar", "gz");
    private static final List<String> MEDIA = Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "mp4", "3gp", "avi", "mkv", "mov", "mp3", "amr", "aac", "wav", "m4a");

    private FileTypes() {
    }

    /**
     * 路径的扩展名（小写，不含点）；没有扩展名时返回空串
     */
    public static String extensionOf(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return "";
        }
        // Locale.ROOT keeps the lower-casing the same whatever the device language is.
        return path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isDocument(String path) {
        return DOCUMENTS.contains(extensionOf(path));
    }

    /**
     * Multi-part names match on their final part only, so "x.tar.gz" counts as an archive through
     * "gz".
     */
    public static boolean isArchive(String path) {
        return ARCHIVES.contains(extensionOf(path));
    }

    public static boolean isMedia(String path) {
        return MEDIA.contains(extensionOf(path));
    }
}
