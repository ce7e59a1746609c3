/*
 * Scans external storage below a decrypted start folder, sorts files into three static lists by
 * matching their paths against decrypted patterns, and deletes a chosen list in the background.
 * startScan clears the shared state and runs the walk on BackgroundTasks. collectFile and
 * collectDirectory lead to categorizeFile, which adds a file to a list, grows totalSize and posts
 * it with the running total through postFound. The stopped flag gates adding and posting:
 * startScan clears it, and it is set again when the walk ends or reset runs.
 */
package app.cleaner;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import app.core.StringCrypto;
import app.feature.pair.PairEvent;

public class FileCleaner {

    /**
     * Filled by categorizeFile for paths matching the first pattern, and by scanDirectory for
     * folders that are empty or cannot be listed; emptied by startScan and reset.
     */
    public static ArrayList<File> cacheFiles = new ArrayList<>();

    /**
     * Holds files whose paths match the second pattern but not the first.
     */
    public static ArrayList<File> residualFiles = new ArrayList<>();

    /**
     * Holds files matching only the third pattern; patterns are tried in order and the first match
     * wins.
     */
    public static ArrayList<File> largeFiles = new ArrayList<>();

    /**
     * Running sum of the lengths added during the current scan, posted with each found entry.
     */
    public static long totalSize = 0;
    /**
     * While true, categorizeFile adds nothing and postFound posts nothing.
     */
    public static boolean stopped = false;

    public static String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static void collectFile(File file) {
        scanFile(file);
    }

    public static boolean isExcludedDir(File dir) {
        return isExcludedName(dir);
    }

    public static void collectDirectory(File dir) {
        scanDirectory(dir);
    }

    public static ArrayList getCacheFiles() {
        return cacheFiles;
    }

    public static long calcSize(ArrayList files) {
        return computeSize(files);
    }

    public static ArrayList getResidualFiles() {
        return residualFiles;
    }

    public static ArrayList getLargeFiles() {
        return largeFiles;
    }

    public static long getTotalSize() {
        return totalSize;
    }

    // 3001: cache files, 3002: residual files, 3003: large files
    public static void deleteByType(int type, Callback callback) {
        // Any code other than the three listed leaves files null, so the method returns without
        // calling the callback.
        ArrayList<File> files = null;
        switch (type) {
            case 3001:
                files = cacheFiles;
                break;
            case 3002:
                files = residualFiles;
                break;
            case 3003:
                files = largeFiles;
                break;
        }
        if (files == null) return;

        deleteFilesAsync(files, callback);
    }

    // Deletes files modified before the given time, then tries to delete the entry itself
    public static void deleteOlderThan(File file, long before) {
        if (file == null || !file.exists()) {
            return;
        }
        file.setWritable(true);
        // a folder that cannot be listed (unreadable or gone) is only tried itself
        File[] files = file.listFiles();
        if (file.isDirectory() && files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    deleteOlderThan(child, before);
                } else if (child.isFile()) {
                    // With before set to the current time, as deleteFilesAsync does, every file
                    // already on disk qualifies.
                    if (child.lastModified() < before) {
                        child.delete();
                    }
                }
            }
        }
        // File.delete removes a directory only once it is empty, so a folder still holding newer
        // files stays; an entry that is a plain file is removed whatever its age.
        file.delete();
    }

    public static void deleteFilesAsync(ArrayList<File> files, final Callback callback) {
        BackgroundTasks.execute(new Runnable() {
            @Override
            public void run() {
                if (files != null && files.size() > 0) {
                    for (int i = 0; i < files.size(); i++) {
                        // Each entry uses the current time as its cutoff, so its whole contents
                        // are removed where the platform allows.
                        deleteOlderThan(new File(files.get(i).getAbsolutePath()), System.currentTimeMillis());
                    }
                }
                // Runs on the background thread after every entry was tried, with a single 0; the
                // lists themselves are left as they were.
                callback.onComplete(0L);
            }
        });
    }

    public static void scanFile(File file) {
        if (file == null) return;
        if (!file.isFile()) return;

        categorizeFile(file);
    }

    public static void scanDirectory(File dir) {
        if (dir == null) return;
        if (!dir.isDirectory()) return;

        File[] children = dir.listFiles();

        // A null result from an unreadable folder and an empty folder both fall to the else
        // branch.
        if (children != null && children.length > 0) {
            for (File child : children) {
                if (child.isFile()) {
                    scanFile(child);
                } else if (child.isDirectory() && !isExcludedName(child)) {
                    scanDirectory(child);
                }
            }
        } else {
            // Files get this check inside categorizeFile, so empty folders need it here.
            if (stopped) return;

            // empty directories are collected as cache entries
            cacheFiles.add(dir);
            totalSize += dir.length();

            postFound(dir, totalSize);
        }
    }

    /**
     * Sums File.length of each entry, e.g. files of 100 and 250 bytes give 350; null or empty
     * input gives 0.
     */
    public static long computeSize(ArrayList<File> files) {
        long total = 0;

        if (files == null || files.size() == 0) {
            return total;
        }

        for (int i = 0; i < files.size(); i++) {
            total += files.get(i).length();
        }

        return total;
    }

    // Sorts the file into a category by matching its path against the category patterns
    public static void categorizeFile(File file) {
        if (stopped) return;

        String path = file.getAbsolutePath();

        ArrayList<File> dest = null;
        // String.matches needs the whole absolute path to match, with the external root put in
        // front of the pattern.
        if (path.matches(externalRoot + StringCrypto.decrypt(""))) {
            dest = cacheFiles;
        } else if (path.matches(externalRoot + StringCrypto.decrypt(""))) {
            dest = residualFiles;
        } else if (path.matches(externalRoot + StringCrypto.decrypt(""))) {
            dest = largeFiles;
        } else {
            // Unmatched files are still posted, with the unchanged total, so listeners see
            // progress.
            postFound(file, totalSize);
            return;
        }

        dest.add(file);

        totalSize += file.length();

        postFound(file, totalSize);
    }

    public static void startScan(Callback callback) {
        stopped = false;
        totalSize = 0;
        cacheFiles.clear();
        residualFiles.clear();
        largeFiles.clear();

        File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + StringCrypto.decrypt(""));

        if (!root.exists()) {
            // For a missing or empty start folder, reset sets stopped and asks BackgroundTasks to
            // cancel its work, and the callback runs at once on the calling thread with four
            // zeros.
            reset();
            callback.onComplete(0L, 0L, 0L, 0L);

            return;
        }

        final File[] children = root.listFiles();

        if (children == null || children.length == 0) {
            reset();
            callback.onComplete(0L, 0L, 0L, 0L);

            return;
        }

        if (children != null && children.length > 0) {
            // On this path, the walk and the final callback both run on a background thread rather
            // than the caller's.
            BackgroundTasks.execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < children.length; i++) {
                        File child = children[i];

                        if (child.isFile()) {
                            FileCleaner.collectFile(child);
                        } else if (child.isDirectory()) {
                            if (!FileCleaner.isExcludedDir(child)) {
                                FileCleaner.collectDirectory(child);
                            }
                        }
                    }

                    // Set before the sizes are computed so nothing more is posted once the walk is
                    // done.
                    stopped = true;

                    long cacheSize = calcSize(getCacheFiles());
                    long residualSize = calcSize(getResidualFiles());
                    long largeSize = calcSize(getLargeFiles());

                    // The arguments are, in order, the running total, then the cache, residual and
                    // large sizes recomputed from the lists.
                    callback.onComplete(FileCleaner.getTotalSize(), cacheSize, residualSize, largeSize);
                }
            });
        }
    }

    // Publishes the found file and the running total on the event bus
    public static void postFound(File file, long totalSize) {
        if (stopped) return;

        // Event code 1018 carries an androidx Pair of the found entry and the running total.
        org.greenrobot.eventbus.EventBus.getDefault().post(new PairEvent<>(1018, new androidx.core.util.Pair<>(file, totalSize)));
    }

    public static void reset() {
        try {
            stopped = true;
            totalSize = 0;
            cacheFiles.clear();
            residualFiles.clear();
            largeFiles.clear();

            BackgroundTasks.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isExcludedName(File file) {
        // Compares the folder name exactly, case-sensitively, with three decrypted names.
        return file.getName().equals(StringCrypto.decrypt("")) || file.getName().equals(StringCrypto.decrypt("")) || file.getName().equals(StringCrypto.decrypt(""));
    }

    public interface Callback {
        /**
         * startScan passes four sizes (total, cache, residual, large); deleteFilesAsync passes one
         * 0.
         */
        void onComplete(long... size);
    }
}
