/*
 * Scans external storage on a pool thread and groups findings into four sets. The first holds the
 * files under each child of one special directory, keyed by the child's name. The others are
 * residue (empty or long-unmodified files and empty directories), cache files found by path tests,
 * and files with one decrypted suffix. Directories are walked depth first, skipping names that
 * shouldSkip rejects, and the special directory's children are gathered breadth first by
 * collectFiles. A running byte total and progress events accompany the walk. When it ends,
 * cancelled is set, four RubbishUiModel objects are built and passed to the callback. Every list
 * is static, so each scan or reset discards the previous results.
 */
package app.cleaner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.RubbishFileModel;
import com.lanravik.gjql.model.RubbishUiModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.core.StringCrypto;
import app.feature.pair.PairEvent;

public class RubbishScanner {
    /**
     * Keyed by a child folder's name; createAppModel looks each key up as an installed package
     * name.
     */
    public static HashMap<String, List<File>> appFiles;
    /**
     * Holds files that are zero-length or older than the age limit, plus directories with no
     * listable children.
     */
    public static ArrayList<File> residueFiles;
    public static ArrayList<File> cacheFiles;
    public static ArrayList<File> apkFiles;
    public static String storageRoot;
    public static long totalSize = 0L;
    /**
     * Acts as the stop flag for scanDirectory, categorizeFile and postProgress. collectFiles keeps
     * walking and summing while it is set; only its progress events stop.
     */
    public static boolean cancelled;

    static {
        RubbishScanner.appFiles = new HashMap<String, List<File>>();
        RubbishScanner.residueFiles = new ArrayList<File>();
        RubbishScanner.cacheFiles = new ArrayList<File>();
        RubbishScanner.apkFiles = new ArrayList<File>();
        RubbishScanner.cancelled = false;
        storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static void visitFile(final File file) {
        scanFile(file);
    }

    public static boolean isSkipped(final File file) {
        return shouldSkip(file);
    }

    public static void visitDirectory(final File file) {
        scanDirectory(file);
    }

    /**
     * Clears all state first. If storage is missing or lists nothing, the callback gets an empty
     * list at once on the caller's thread; otherwise it gets four models later on a pool thread.
     */
    public static void scanStorage(final Context context, final RubbishCallback callback) {
        RubbishScanner.cancelled = false;
        RubbishScanner.totalSize = 0L;
        RubbishScanner.appFiles.clear();
        RubbishScanner.residueFiles.clear();
        RubbishScanner.cacheFiles.clear();
        RubbishScanner.apkFiles.clear();
        File dir = Environment.getExternalStorageDirectory();
        if (dir == null || !dir.exists()) {
            reset();
            callback.onModelsReady(new ArrayList<RubbishUiModel>());
            return;
        }
        final File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            reset();
            callback.onModelsReady(new ArrayList<RubbishUiModel>());
            return;
        }
        if (files != null && files.length > 0) {
            BackgroundTasks.execute(new Runnable() {
                @Override
                public void run() {
                    // Only top-level entries are handled here; non-skipped directories recurse.
                    for (int i = 0; i < files.length; ++i) {
                        final File file = files[i];
                        if (file.isFile()) {
                            RubbishScanner.scanFile(file);
                        }
                        else if (file.isDirectory() && !RubbishScanner.shouldSkip(file)) {
                            RubbishScanner.scanDirectory(file);
                        }
                    }
                    // Marks the walk as done, so any categorizing or progress that comes later is
                    // ignored while the models are built.
                    RubbishScanner.setCancelled(true);
                    final ArrayList<RubbishUiModel> models = new ArrayList<RubbishUiModel>();

                    // The models are added in the fixed order app, residue, cache, apk, each
                    // labelled with a decrypted name.
                    final RubbishUiModel appModel = RubbishScanner.buildAppModel(context, StringCrypto.decrypt(""), RubbishScanner.getAppFiles());
                    final RubbishUiModel residueModel = RubbishScanner.buildFileModel(context, StringCrypto.decrypt(""), RubbishScanner.getResidueFiles());
                    final RubbishUiModel cacheModel = RubbishScanner.buildFileModel(context, StringCrypto.decrypt(""), RubbishScanner.getCacheFiles());
                    final RubbishUiModel apkModel = RubbishScanner.buildFileModel(context, StringCrypto.decrypt(""), RubbishScanner.getApkFiles());
                    models.add(appModel);
                    models.add(residueModel);
                    models.add(cacheModel);
                    models.add(apkModel);
                    callback.onModelsReady(models);
                }
            });
        }
    }

    /**
     * The first name is compared ignoring case, the next two exactly, and the last test is a name
     * prefix.
     */
    public static boolean shouldSkip(final File dir) {
        return dir.getName().equalsIgnoreCase(StringCrypto.decrypt("")) || dir.getName().equals(StringCrypto.decrypt("")) || dir.getName().equals(StringCrypto.decrypt("")) || dir.getName().startsWith(StringCrypto.decrypt(""));
    }

    public static void scanDirectory(final File root) {
        if (RubbishScanner.cancelled) {
            return;
        }
        if (root == null) {
            return;
        }
        if (!root.isDirectory()) {
            return;
        }
        final String rootPath = root.getAbsolutePath();
        // The one directory whose path equals storageRoot plus a suffix, ignoring case, is handled
        // per child instead of by normal recursion.
        if (rootPath.equalsIgnoreCase(RubbishScanner.storageRoot + StringCrypto.decrypt(""))) {
            final File[] files = root.listFiles();
            if (files == null || files.length == 0) {
                if (RubbishScanner.cancelled) {
                    return;
                }
                RubbishScanner.residueFiles.add(root);
                RubbishScanner.totalSize += root.length();
                postProgress(root, totalSize);
                return;
            }
            else if (files != null && files.length > 0) {
                // each child is keyed by its name, holding all files found below it
                for (final File file : files) {
                    // Every file below the child is collected regardless of age or pattern;
                    // collectFiles also adds their sizes to totalSize.
                    List<File> allFiles = collectFiles(rootPath + StringCrypto.decrypt("") + file.getName() + StringCrypto.decrypt(""));
                    // A duplicate name replaces the earlier entry.
                    RubbishScanner.appFiles.put(file.getName(), allFiles);
                }
            }
        }
        else {
            final File[] files = root.listFiles();
            if (files == null || files.length == 0) {
                if (RubbishScanner.cancelled) {
                    return;
                }
                RubbishScanner.residueFiles.add(root);
                RubbishScanner.totalSize += root.length();
                postProgress(root, totalSize);
                return;
            }
            else if (files != null && files.length > 0) {
                for (final File file : files) {
                    if (file.isFile()) {
                        scanFile(file);
                    }
                    else if (file.isDirectory() && !shouldSkip(file)) {
                        scanDirectory(file);
                    }
                }
            }
        }
    }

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
     * Tests run in this order: residue first, then cache, then suffix. A zero-byte file that also
     * has the suffix tested at 477 therefore goes to residue and adds 0 bytes. Files that match
     * nothing are only posted as progress.
     */
    public static void categorizeFile(final File file) {
        if (RubbishScanner.cancelled) {
            return;
        }
        final String path = file.getAbsolutePath();
        final long lastModified = file.lastModified();
        final long now = System.currentTimeMillis();
        boolean notModified = false;
        // Age is measured in milliseconds since lastModified. File.lastModified returns 0 for a
        // file it cannot read, which gives a very large age and sends that file to residue.
        if (file.length() == 0L || now - lastModified > 1471228928L) {
            notModified = true;
        }
        if (notModified) {
            RubbishScanner.residueFiles.add(file);
            RubbishScanner.totalSize += file.length();
        }
        else if (path.matches(RubbishScanner.storageRoot + StringCrypto.decrypt("")) || path.endsWith(StringCrypto.decrypt("")) || path.contains(StringCrypto.decrypt(""))) {
            RubbishScanner.cacheFiles.add(file);
            RubbishScanner.totalSize += file.length();
        }
        else if (path.endsWith(StringCrypto.decrypt(""))) {
            RubbishScanner.apkFiles.add(file);
            RubbishScanner.totalSize += file.length();
        }
        postProgress(file, RubbishScanner.totalSize);
    }

    /**
     * Returns the regular files under path, including those in all nested subdirectories, in
     * breadth-first order. For example, a.txt at the top and d/b.txt give [a.txt, b.txt]. A path
     * that does not exist gives an empty list. Each file found adds its length to totalSize and
     * posts progress.
     */
    public static List<File> collectFiles(final String path) {
        final List<File> result = new ArrayList<File>();
        final File root = new File(path);
        if (root.exists()) {
            // breadth-first walk over all subdirectories
            final LinkedList<File> dirQueue = new LinkedList<File>();
            final File[] files = root.listFiles();
            if (files == null) {
                // unreadable or not a folder: nothing below it
                return result;
            }
            for (final File file : files) {
                if (file.isDirectory()) {
                    dirQueue.add(file);
                }
                else {
                    result.add(file);
                    totalSize += file.length();
                    postProgress(file, totalSize);
                }
            }
            while (!dirQueue.isEmpty()) {
                // A subdirectory that cannot be listed is skipped, and the walk goes on with the
                // queue.
                final File[] subFiles = dirQueue.removeFirst().listFiles();
                if (subFiles == null) {
                    continue;
                }
                for (final File subFile : subFiles) {
                    if (subFile.isDirectory()) {
                        dirQueue.add(subFile);
                    }
                    else {
                        result.add(subFile);
                        totalSize += subFile.length();
                        postProgress(subFile, totalSize);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Posts a PairEvent with code 1008, holding the file and the running total, to the default
     * EventBus. Nothing is posted once cancelled is set.
     */
    public static void postProgress(final File file, final long total) {
        if (RubbishScanner.cancelled) {
            return;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new PairEvent<File, Long>(1008, new androidx.core.util.Pair<File, Long>(file, total)));
    }

    /**
     * Setting cancelled stops a running walk from adding entries. Queued background tasks are
     * cancelled, and exceptions are printed.
     */
    public static void reset() {
        try {
            RubbishScanner.cancelled = true;
            RubbishScanner.totalSize = 0L;
            RubbishScanner.appFiles.clear();
            RubbishScanner.residueFiles.clear();
            RubbishScanner.cacheFiles.clear();
            RubbishScanner.apkFiles.clear();
            BackgroundTasks.cancelAll();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the app group: status true and type 1, with one item for each key that resolves to an
     * installed package. getPackageInfo throws for an unknown name, and the empty catch skips that
     * entry. Each item carries the app's icon and label and the sum of its file lengths.
     */
    public static RubbishUiModel createAppModel(final Context context, final String name, final HashMap<String, List<File>> packageFiles) {
        final RubbishUiModel appModel = new RubbishUiModel();
        appModel.setText(name);
        appModel.setStatus(true);
        appModel.setType(1);
        if (packageFiles == null || packageFiles.size() == 0) {
            return appModel;
        }
        long total = 0L;
        final ArrayList<File> fileArrayList = new ArrayList<File>();
        fileArrayList.clear();
        final ArrayList<RubbishFileModel> fileModels = new ArrayList<RubbishFileModel>();
        final PackageManager pm = context.getPackageManager();
        for (final Map.Entry<String, List<File>> entry : packageFiles.entrySet()) {
            try {
                fileArrayList.addAll(entry.getValue());
                PackageInfo info = pm.getPackageInfo(entry.getKey(), 0);
                if (info != null) {
                    final RubbishFileModel model = new RubbishFileModel();
                    final Drawable icon = info.applicationInfo.loadIcon(pm);
                    final String label = info.applicationInfo.loadLabel(pm).toString();
                    model.setIcon(icon);
                    model.setName(label);
                    model.setStatus(true);
                    // The item path is storageRoot plus a decrypted piece, the package name and
                    // another decrypted piece, matching the layout that scanDirectory read.
                    model.setPath(RubbishScanner.storageRoot + StringCrypto.decrypt("") + entry.getKey() + StringCrypto.decrypt(""));
                    // The cast holds for values stored by scanDirectory, because collectFiles
                    // returns an ArrayList.
                    final ArrayList<File> files = (ArrayList<File>)entry.getValue();
                    if (files != null && files.size() > 0) {
                        long modelSize = 0L;
                        for (int i = 0; i < files.size(); ++i) {
                            modelSize += files.get(i).length();
                        }
                        total += modelSize;
                        model.setSize(modelSize);
                    }
                    // Apps whose files add up to zero bytes are not listed.
                    if (model.getSize() > 0L) {
                        fileModels.add(model);
                    }
                }
            }
            catch (Exception ex) {}
        }
        appModel.setList(fileModels);
        // setMb receives the byte sum unchanged.
        if (total > 0L) {
            appModel.setMb(total);
        }
        else {
            appModel.setMb(0L);
        }
        return appModel;
    }

    /**
     * The getters return the live static collections as raw types.
     */
    public static HashMap getAppFiles() {
        return RubbishScanner.appFiles;
    }

    public static RubbishUiModel buildAppModel(final Context context, final String name, final HashMap packageFiles) {
        return createAppModel(context, name, packageFiles);
    }

    public static ArrayList getResidueFiles() {
        return RubbishScanner.residueFiles;
    }

    public static RubbishUiModel buildFileModel(final Context context, final String name, final ArrayList files) {
        return createFileModel(context, name, files);
    }

    public static ArrayList getCacheFiles() {
        return RubbishScanner.cacheFiles;
    }

    public static ArrayList getApkFiles() {
        return RubbishScanner.apkFiles;
    }

    /**
     * Builds a file group that starts unchecked while each item starts checked. Every entry
     * becomes an item with its name, length and absolute path, and the group's total is the sum of
     * those lengths. A null or empty list gives a group with no items.
     */
    public static RubbishUiModel createFileModel(final Context context, final String name, final ArrayList<File> files) {
        final RubbishUiModel fileModel = new RubbishUiModel();
        fileModel.setText(name);
        fileModel.setStatus(false);
        fileModel.setType(1);
        if (files == null || files.size() == 0) {
            return fileModel;
        }
        long total = 0L;
        ArrayList<RubbishFileModel> fileModels = new ArrayList<RubbishFileModel>();
        for (int i = 0; i < files.size(); ++i) {
            final RubbishFileModel model = new RubbishFileModel();
            model.setName(files.get(i).getName());
            final long modelSize = files.get(i).length();
            total += modelSize;
            model.setSize(modelSize);
            model.setStatus(true);
            model.setPath(files.get(i).getAbsolutePath());
            // Icon choice: directories first, then names with the decrypted suffix, then all
            // others.
            if (files.get(i).isDirectory()) {
                model.setIcon(context.getResources().getDrawable(R.drawable.ic_rubbish_folder));
            }
            else if (files.get(i).getName().endsWith(StringCrypto.decrypt(""))) {
                model.setIcon(context.getResources().getDrawable(R.drawable.ic_rubbish_file_apk));
            }
            else {
                model.setIcon(context.getResources().getDrawable(R.drawable.ic_rubbish_file_other));
            }
            fileModels.add(model);
        }
        fileModel.setList(fileModels);
        if (total > 0L) {
            fileModel.setMb(total);
        }
        else {
            fileModel.setMb(0L);
        }
        return fileModel;
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setCancelled(final boolean value) {
        return RubbishScanner.cancelled = value;
    }

    /**
     * For an empty result this is called on the scanning caller's thread; otherwise it is called
     * on a pool thread.
     */
    public interface RubbishCallback
    {
        void onModelsReady(final ArrayList<RubbishUiModel> models);
    }
}
