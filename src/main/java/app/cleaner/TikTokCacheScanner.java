/*
 * Scans one folder under external storage in the background, sorting each file into a cache, log
 * or temp list by matching its absolute path against patterns. It can later delete a chosen list.
 * scanStorage resets the shared static state and walks the tree through scanDir and addFileEntry.
 * During the walk it posts progress events with the running total, then reports the total and
 * per-list sizes through SizeCallback. The lists, totalSize and the cancelled flag are static and
 * shared by all callers, so a new scan or reset wipes earlier results, and deleteByType acts on
 * whatever the last scan left.
 */
package app.cleaner;

import android.os.Environment;

import androidx.core.util.Pair;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

import app.core.StringCrypto;
import app.feature.pair.PairEvent;

public class TikTokCacheScanner {

    public static ArrayList<File> cacheFiles = new ArrayList<>();
    public static ArrayList<File> logFiles = new ArrayList<>();
    public static ArrayList<File> tempFiles = new ArrayList<>();
    public static long totalSize = 0;
    /**
     * Set true by reset and at the end of a walk; while true, classifyFile adds nothing and
     * notifyProgress posts nothing. Only scanStorage sets it back to false.
     */
    public static boolean cancelled = false;
    /**
     * Computed once when the class loads and used as the prefix of every path pattern.
     */
    public static String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * The methods from here to getTotalSize only forward to the methods below.
     */
    public static void addFileEntry(File file) {
        addFile(file);
    }

    public static boolean isSkipped(File file) {
        return isExcludedFile(file);
    }

    public static void scanDir(File file) {
        scanDirectory(file);
    }

    public static ArrayList getCacheFiles() {
        return cacheFiles;
    }

    public static long totalSizeOf(ArrayList files) {
        return sumSizes(files);
    }

    public static ArrayList getLogFiles() {
        return logFiles;
    }

    public static ArrayList getTempFiles() {
        return tempFiles;
    }

    public static long getTotalSize() {
        return totalSize;
    }

    // 按类型删除对应文件
    public static void deleteByType(int typeId, SizeCallback callback) {
        // Type 3001 deletes the cache list, 3002 the log list and 3003 the temp list. Any other id
        // returns at once, and the callback is never called.
        ArrayList<File> targets;
        switch (typeId) {
            case 3001:
                targets = getCacheFiles();
                break;
            case 3002:
                targets = getLogFiles();
                break;
            case 3003:
                targets = getTempFiles();
                break;
            default:
                return;
        }
        deleteFilesAsync(targets, callback);
    }

    /**
     * Recursively removes files under dirOrFile that were last modified before lastModify, then
     * tries to delete dirOrFile itself. That succeeds for a plain file whatever its age, or for a
     * directory left empty. Newer files stay, so their directory survives. Null or missing input
     * does nothing.
     */
    public static void deleteOldFiles(File dirOrFile, long lastModify) {
        if (dirOrFile != null && dirOrFile.exists()) {
            dirOrFile.setWritable(true);
            File[] files = dirOrFile.listFiles();// 列不出内容（无权读取或已消失）时只试着删它自己
            if (dirOrFile.isDirectory() && files != null) {// 如果是目录
                for (File file : files) {
                    if (file.isDirectory()) {// 如果非空删除目录下所有文件
                        deleteOldFiles(file, lastModify);
                    }
                    // 如果文件修改时间早于 lastModify，则删除
                    else if (file.isFile() && file.lastModified() < lastModify) file.delete();
                }
            }
            dirOrFile.delete();// 如果是文件直接删除，如果是目录，删除空目录
        }
    }

    /**
     * Runs on BackgroundTasks. Each entry is deleted with the current time as the cutoff, so every
     * file under it older than now is removed. The callback then receives a single 0 whether or
     * not the deletes succeeded; it must not be null.
     */
    public static void deleteFilesAsync(ArrayList<File> files, SizeCallback callback) {
        BackgroundTasks.execute(new Runnable() {
            @Override
            public void run() {
                if (files != null && files.size() > 0) {
                    for (int i = 0; i < files.size(); i++) {
                        deleteOldFiles(new File(files.get(i).getAbsolutePath()), System.currentTimeMillis());
                    }
                }
                callback.onSizes(0L);
            }
        });
    }

    /**
     * Only existing regular files reach classifyFile; null and directories are ignored.
     */
    public static void addFile(File file) {
        if (file == null) return;
        if (!file.isFile()) return;
        classifyFile(file);
    }

    /**
     * Walks a directory depth first: files are classified, and subdirectories are recursed into
     * unless their name is excluded. A directory whose listing is empty or unreadable is itself
     * added to the cache list with its length and reported as progress.
     */
    public static void scanDirectory(File file) {
        if (file == null) return;
        if (!file.isDirectory()) return;
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (File child : files) {
                if (child.isFile()) {
                    addFile(child);
                } else if (child.isDirectory() && !isExcludedFile(child)) {
                    scanDirectory(child);
                }
            }
        } else {
            if (cancelled) return;
            cacheFiles.add(file);
            totalSize += file.length();
            notifyProgress(file, totalSize);
        }
    }

    /**
     * Adds File.length of each entry; a missing file counts 0. Null or empty input gives 0.
     */
    public static long sumSizes(ArrayList<File> files) {
        long total = 0;
        if (files != null && files.size() != 0) {
            for (int i = 0; i < files.size(); i++) {
                total += files.get(i).length();
            }
        }
        return total;
    }

    // classify by path pattern
    public static void classifyFile(File file) {
        // Categories are checked in the order cache, log, temp, and a file joins at most the first
        // one it matches, so it is never counted twice. Each pattern is a regular expression
        // appended to storageRoot that must match the whole path. Progress is posted even for
        // files that match nothing.
        if (cancelled) return;
        String path = file.getAbsolutePath();
        if (path.matches(storageRoot + StringCrypto.decrypt(""))) {
            cacheFiles.add(file);
            totalSize += file.length();
        } else if (path.matches(storageRoot + StringCrypto.decrypt("")) || file.getAbsolutePath().matches(storageRoot + StringCrypto.decrypt(""))) {
            logFiles.add(file);
            totalSize += file.length();
        } else if (path.matches(storageRoot + StringCrypto.decrypt("")) || path.matches(storageRoot + StringCrypto.decrypt("")) || path.matches(storageRoot + StringCrypto.decrypt(""))) {
            tempFiles.add(file);
            totalSize += file.length();
        }
        notifyProgress(file, totalSize);
    }

    /**
     * Clears the shared state first, then checks the target folder. A missing or empty folder
     * resets and reports four zeros at once on the calling thread. Otherwise the walk runs as a
     * background task, which later calls back with total, cache, log and temp sizes.
     */
    public static void scanStorage(SizeCallback callback) {
        cancelled = false;
        totalSize = 0;
        cacheFiles.clear();
        logFiles.clear();
        tempFiles.clear();
        final File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + StringCrypto.decrypt(""));
        if (!file.exists()) {
            reset();
            callback.onSizes(0, 0, 0, 0);
            return;
        }
        final File[] children = file.listFiles();
        if (children == null || children.length == 0) {
            reset();
            callback.onSizes(0, 0, 0, 0);
            return;
        }

        if (children != null && children.length > 0) {
            BackgroundTasks.execute(new Runnable() {
                @Override
                public void run() {
                    // Pass 1 : iterate all entries of the scanned folder
                    for (int i = 0; i < children.length; i++) {
                        File child = children[i];
                        if (child.isFile()) {
                            addFileEntry(child);
                        } else if (child.isDirectory() && !isSkipped(child)) {
                            scanDir(child);
                        }
                    }
                    // Pass 2 : compute per-category sizes
                    cancelled = true;
                    // cancelled was set just above, so late classification or progress is ignored
                    // while the sums are taken. Per-list sizes are re-read from disk here, while
                    // getTotalSize returns the running total built during the walk.
                    long cacheSize = totalSizeOf(getCacheFiles());
                    long logSize = totalSizeOf(getLogFiles());
                    long tempSize = totalSizeOf(getTempFiles());
                    callback.onSizes(getTotalSize(), cacheSize, logSize, tempSize);
                }
            });
        }
    }

    /**
     * Posts event id 1010 carrying the file and the running total.
     */
    public static void notifyProgress(File file, long total) {
        if (cancelled) return;
        EventBus.getDefault().post(new PairEvent<>(1010, new Pair<>(file, total)));
    }

    /**
     * Flags the scan as cancelled, empties the lists and the total, and asks BackgroundTasks to
     * cancel all its tasks. Any exception is only printed.
     */
    public static void reset() {
        try {
            cancelled = true;
            totalSize = 0;
            cacheFiles.clear();
            logFiles.clear();
            tempFiles.clear();
            BackgroundTasks.cancelAll();//结束扫描所有任务
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives four sizes (total, cache, log, temp) after a scan, or a single 0 after a deletion
     * or when there is nothing to scan.
     */
    public interface SizeCallback {
        void onSizes(long... sizes);
    }

    /**
     * True when the name equals one of three fixed names; such directories are skipped during the
     * walk.
     */
    public static boolean isExcludedFile(File file) {
        return file.getName().equals(StringCrypto.decrypt("")) || file.getName().equals(StringCrypto.decrypt("")) || file.getName().equals(StringCrypto.decrypt(""));
    }
}
