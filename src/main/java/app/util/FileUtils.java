/*
 * Static file helpers for copying, deleting, measuring and finding files. scanFiles walks a
 * directory tree and collects non-empty files whose names end in one of three decoded suffixes. It
 * reports each match's size to an optional callback, so a caller can total sizes while the scan
 * runs. deleteFiles reports each removed file's size in the same way, and I/O errors are printed
 * rather than thrown.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.device.callback.Callback;

import static app.core.StringCrypto.decrypt;

public class FileUtils {

    // Two strings are decoded when the class loads; the results are unused
    static {
        decrypt("");
        decrypt("");
    }

    /**
     * Truncates or creates target and copies source into it with one transferFrom call; failures
     * are only printed, so the caller cannot tell a failed copy.
     */
    public static void copyFile(File source, File target) {
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            inputChannel = new FileInputStream(source).getChannel();
            outputChannel = new FileOutputStream(target).getChannel();
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each channel is closed in its own try, so a failure closing the input still lets the
            // output close.
            if (inputChannel != null) {
                try {
                    inputChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputChannel != null) {
                try {
                    outputChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void deleteFiles(List<File> files, Callback<Long> callback) {
        for (File file : files) {
            // Read the size before deleting, a deleted file reports 0
            long length = file.length();
            // Missing files and files that fail to delete are skipped silently; for example, files
            // of 100 and 40 bytes that both delete produce callbacks of 100 and 40.
            if (file.exists() && file.delete() && callback != null)
                callback.invoke(length);
        }
    }

    /**
     * File.length gives 0 for a missing file, so such entries add nothing to the total.
     */
    public static long sumFileSizes(List<File> files) {
        long total = 0L;
        for (File file : files) {
            total += file.length();
        }
        return total;
    }

    public static List<String> listSubdirectoryNames(String path) {
        File directory = new File(path);
        File[] files = directory.listFiles();
        // listFiles returns null when path is not a readable directory, which gives an empty list.
        if (files == null) {
            return Collections.emptyList();
        }

        List<String> dirNames = new ArrayList<>();
        for (File file : files) {
            if (file.isDirectory()) {
                dirNames.add(file.getName());
            }
        }
        return dirNames;
    }

    /**
     * Files directly under path are handled first, then a FIFO queue visits deeper directories
     * level by level; a null callback only disables the size reports.
     */
    public static LinkedList<File> scanFiles(String path, Callback<Long> callback) {
        LinkedList<File> directories = new LinkedList<>();
        LinkedList<File> matchingFiles = new LinkedList<>();

        File rootDir = new File(path);
        File[] files = rootDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    directories.add(file);
                } else if (file.length() != 0L &&
                        (file.getName().endsWith(decrypt(""))
                                || file.getName().endsWith(decrypt(""))
                                || file.getName().endsWith(decrypt("")))) {
                    matchingFiles.add(file);
                    if (callback != null) callback.invoke(file.length());
                }
            }
        }

        // Breadth-first walk through the subdirectories
        while (!directories.isEmpty()) {
            File currentFile = directories.removeFirst();
            if (currentFile.isDirectory()) {
                File[] subFiles = currentFile.listFiles();
                // An unreadable subdirectory is skipped without stopping the scan.
                if (subFiles == null) continue;

                for (File subFile : subFiles) {
                    if (subFile.isDirectory()) {
                        directories.add(subFile);
                    } else if (subFile.length() != 0L &&
                            (subFile.getName().endsWith(decrypt(""))
                                    || subFile.getName().endsWith(decrypt(""))
                                    || subFile.getName().endsWith(decrypt("")))) {
                        matchingFiles.add(subFile);
                        if (callback != null) callback.invoke(subFile.length());
                    }
                }

            } else if (currentFile.length() != 0L &&
                    (currentFile.getName().endsWith(decrypt(""))
                            || currentFile.getName().endsWith(decrypt(""))
                            || currentFile.getName().endsWith(decrypt("")))) {
                matchingFiles.add(currentFile);
                if (callback != null) callback.invoke(currentFile.length());
            }
        }

        return matchingFiles;
    }

}
