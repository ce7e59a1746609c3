/*
 * Scans external storage on a pool thread and sorts files into cache, temp and log lists by
 * matching each absolute path against a pattern built from rootPath. Directories are walked depth
 * first, skipping excluded names; empty directories go into the cache list. A running byte total
 * is kept, and each file visited is posted as a progress event. When the walk ends, the callback
 * receives the total and the three category sums. The static scanFinished flag stops collection
 * and progress once it is set, either at the end of the walk or by reset. cleanCategory then
 * deletes the contents of one list, so it depends on a scan having filled the lists first.
 */
package app.cleaner;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import app.core.StringCrypto;
import app.feature.pair.PairEvent;

public class CacheScanner {
    /**
     * Read once at class load; categorizeFile uses it as the regex prefix for every category
     * pattern.
     */
    public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Grows only for categorized files and empty directories, never for unmatched files.
     */
    public static long totalSize = 0L;
    /**
     * While true, categorizeFile, postProgress and the empty-directory branch of scanDirectory do
     * nothing.
     */
    public static boolean scanFinished = false;
    public static ArrayList<File> cacheFiles = new ArrayList<File>();
    public static ArrayList<File> tempFiles = new ArrayList<File>();
    public static ArrayList<File> logFiles = new ArrayList<File>();

    /**
     * visitFile, isSkipped and visitDirectory only forward to scanFile, isExcluded and
     * scanDirectory, adding no checks of their own.
     */
    public static void visitFile(final File file) {
        scanFile(file);
    }

    public static boolean isSkipped(final File file) {
        return isExcluded(file);
    }

    public static void visitDirectory(final File file) {
        scanDirectory(file);
    }

    /**
     * Raw list: sumLength treats every element as a File.
     */
    public static long sumSizes(final ArrayList list) {
        return sumLength(list);
    }

    /**
     * Sums File.length of each entry at call time; for example, files of 10 and 20 bytes give 30.
     * A null or empty list gives 0.
     */
    public static long sumLength(final ArrayList<File> files) {
        long sum = 0L;
        if (files == null || files.size() == 0) {
            return 0L;
        }
        for (int i = 0; i < files.size(); ++i) {
            sum += files.get(i).length();
        }
        return sum;
    }

    /**
     * Setting scanFinished to true makes a walk that is still running stop adding files and
     * posting progress. Exceptions are printed, not thrown.
     */
    public static void reset() {
        try {
            scanFinished = true;
            totalSize = 0L;
            CacheScanner.cacheFiles.clear();
            CacheScanner.tempFiles.clear();
            CacheScanner.logFiles.clear();
            BackgroundTasks.cancelAll();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All state is cleared before the checks. If the target directory is missing or empty, the
     * callback runs at once on the caller's thread with four zeros; otherwise it runs later on a
     * pool thread.
     */
    public static void scanStorage(final SizeCallback callback) {
        CacheScanner.scanFinished = false;
        CacheScanner.totalSize = 0L;
        CacheScanner.cacheFiles.clear();
        CacheScanner.tempFiles.clear();
        CacheScanner.logFiles.clear();
        // The scan starts from the storage root plus a decrypted suffix, not from rootPath alone.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + StringCrypto.decrypt(""));
        if (!dir.exists()) {
            CacheScanner.reset();
            callback.onResult(0L, 0L, 0L, 0L);
            return;
        }
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            CacheScanner.reset();
            callback.onResult(0L, 0L, 0L, 0L);
            return;
        }
        if (files != null && files.length > 0) {
            BackgroundTasks.execute(new Runnable() {
                @Override
                public void run() {
                    // Only this directory's direct children are checked here; subdirectories
                    // recurse through scanDirectory unless their name is excluded.
                    for (int i = 0; i < files.length; ++i) {
                        final File file = files[i];
                        if (file.isFile()) {
                            CacheScanner.scanFile(file);
                        }
                        else if (file.isDirectory() && !CacheScanner.isExcluded(file)) {
                            CacheScanner.scanDirectory(file);
                        }
                    }
                    // Set before summing, so no further files reach the lists while the sums below
                    // are read.
                    CacheScanner.scanFinished = true;
                    // The category sums re-read file lengths now, instead of reusing the running
                    // total; the callback gets them in the order total, cache, temp, log.
                    final long cacheSize = CacheScanner.sumSizes(CacheScanner.getCacheFiles());
                    final long tempSize = CacheScanner.sumSizes(CacheScanner.getTempFiles());
                    final long logSize = CacheScanner.sumSizes(CacheScanner.getLogFiles());
                    callback.onResult(CacheScanner.getTotalSize(), cacheSize, tempSize, logSize);
                }
            });
        }
    }

    /**
     * Codes 3001, 3002 and 3003 select the cache, temp and log lists. For example, 3002 cleans
     * tempFiles. Any other code returns without calling the callback.
     */
    public static void cleanCategory(final int type, final SizeCallback callback) {
        ArrayList<File> files = null;
        switch (type) {
            case 3001: {
                files = CacheScanner.cacheFiles;
                break;
            }
            case 3002: {
                files = CacheScanner.tempFiles;
                break;
            }
            case 3003: {
                files = CacheScanner.logFiles;
                break;
            }
            default: {
                return;
            }
        }
        // The live static list is passed, so a reset or a new scan before the task runs changes
        // what is deleted.
        cleanFiles(files, callback);
    }

    /**
     * Case-sensitive exact comparison of the folder name against three decrypted names.
     */
    public static boolean isExcluded(final File dir) {
        return dir.getName().equals(StringCrypto.decrypt("")) || dir.getName().equals(StringCrypto.decrypt("")) || dir.getName().equals(StringCrypto.decrypt(""));
    }

    public static void scanDirectory(final File root) {
        if (root == null) {
            return;
        }
        if (!root.isDirectory()) {
            return;
        }
        File[] files = root.listFiles();
        if (files == null || files.length == 0) {
            // Once the scan is finished or reset, empty directories are no longer recorded.
            if (CacheScanner.scanFinished) {
                return;
            }
            // empty directories are collected themselves
            CacheScanner.cacheFiles.add(root);
            // The directory's own File.length is added to the total, counted the same way as a
            // file.
            CacheScanner.totalSize += root.length();
            CacheScanner.postProgress(root, CacheScanner.totalSize);
            return;
        }
        else if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; ++i) {
                final File f = files[i];
                if (f.isFile()) {
                    scanFile(f);
                }
                else if (f.isDirectory() && !isExcluded(f)) {
                    scanDirectory(f);
                }
            }
        }
    }

    /**
     * On a pool thread, deletes each listed path, then always calls back with a single 0, even for
     * a null or empty list.
     */
    public static void cleanFiles(final ArrayList<File> files, final SizeCallback callback) {
        BackgroundTasks.execute(new Runnable() {
            @Override
            public void run() {
                if (files != null && files.size() > 0) {
                    for (int i = 0; i < files.size(); ++i) {
                        // The cutoff is the current time, so nearly every file below each entry
                        // counts as older than it. Each entry is rebuilt from its absolute path.
                        CacheScanner.deleteOlderThan(new File(files.get(i).getAbsolutePath()), System.currentTimeMillis());
                    }
                }
                callback.onResult(0L);
            }
        });
    }

    /**
     * Deletes files below the given path whose lastModified is before timeInMillis, then tries to
     * delete the path itself. File.delete fails on a non-empty directory, so a folder still
     * holding newer files remains. Every delete result is ignored.
     */
    public static void deleteOlderThan(final File fileOrDirectory, final long timeInMillis) {
        if (fileOrDirectory == null || !fileOrDirectory.exists()) {
            return;
        }
        fileOrDirectory.setWritable(true);
        // a folder that cannot be listed (unreadable or gone) is only tried itself
        final File[] children = fileOrDirectory.listFiles();
        if (fileOrDirectory.isDirectory() && children != null) {
            for (final File child : children) {
                if (child.isDirectory()) {
                    deleteOlderThan(child, timeInMillis);
                }
                else if (child.isFile() && child.lastModified() < timeInMillis) {
                    child.delete();
                }
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Ignores null and anything that is not a regular file, such as directories or paths that do
     * not exist.
     */
    public static void scanFile(final File file) {
        if (file == null) {
            return;
        }
        if (!file.isFile()) {
            return;
        }
        categorizeFile(file);
    }

    /**
     * String.matches must match the whole path, and rootPath is read as part of the regex, so any
     * metacharacters in it take effect. The first matching category wins. A file that matches none
     * is not listed or counted, but it is still posted as progress.
     */
    public static void categorizeFile(final File file) {
        if (CacheScanner.scanFinished) {
            return;
        }
        final String path = file.getAbsolutePath();
        if (path.matches(CacheScanner.rootPath + StringCrypto.decrypt(""))) {
            CacheScanner.cacheFiles.add(file);
            CacheScanner.totalSize += file.length();
        }
        else if (path.matches(CacheScanner.rootPath + StringCrypto.decrypt(""))) {
            CacheScanner.tempFiles.add(file);
            CacheScanner.totalSize += file.length();
        }
        else if (path.matches(CacheScanner.rootPath + StringCrypto.decrypt(""))) {
            CacheScanner.logFiles.add(file);
            CacheScanner.totalSize += file.length();
        }
        CacheScanner.postProgress(file, CacheScanner.totalSize);
    }

    /**
     * Posts a PairEvent with code 1016, holding the file and the running total, to the default
     * EventBus. Nothing is posted once scanFinished is set.
     */
    public static void postProgress(final File file, final long total) {
        if (CacheScanner.scanFinished) {
            return;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new PairEvent<File, Long>(1016, new androidx.core.util.Pair<File, Long>(file, total)));
    }

    /**
     * The getters hand out the live static lists, not copies.
     */
    public static ArrayList getCacheFiles() {
        return CacheScanner.cacheFiles;
    }

    public static ArrayList getTempFiles() {
        return CacheScanner.tempFiles;
    }

    public static ArrayList getLogFiles() {
        return CacheScanner.logFiles;
    }

    public static long getTotalSize() {
        return CacheScanner.totalSize;
    }

    /**
     * Variable arity: scanStorage passes four sizes and cleanFiles passes one.
     */
    public interface SizeCallback
    {
        void onResult(final long... sizes);
    }
}
