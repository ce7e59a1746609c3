/*
 * Walks the external storage root, sorts what it finds into four static buckets, turns them into
 * RubbishUiModel groups, and later deletes the rows a user leaves selected. scan clears the shared
 * state and hands the walk to BackgroundTasks.execute. In that walk, top-level files go to
 * classifyFile, directories go to scanDirectory, and the finished buckets are turned into one
 * package-grouped model and three list models for the callback. Every method shares the static
 * buckets, the running totalSize and the cancelled flag. Progress goes out as EventBus events
 * tagged 1010, carrying the file and the running byte total.
 */
package app.cleaner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.RubbishFileModel;
import com.lanravik.gjql.model.RubbishUiModel;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.core.StringCrypto;
import app.feature.pair.PairEvent;

public class RubbishCleaner {

    /**
     * Keyed by child name under one fixed subfolder of storageRoot, each value holding every
     * nested file that listAllFiles found; buildPackageResult looks each key up as an installed
     * package name.
     */
    public static HashMap<String, List<File>> packageFiles = new HashMap<>();
    /**
     * Filled by classifyFile, and by scanDirectory with directories that have no listable
     * children.
     */
    public static ArrayList<File> junkFiles = new ArrayList<>();
    public static ArrayList<File> cacheFiles = new ArrayList<>();
    public static ArrayList<File> apkFiles = new ArrayList<>();
    /**
     * Running byte total of every entry added to a bucket or listed by listAllFiles; it is zeroed
     * by scan and reset and sent with each progress event.
     */
    public static long totalSize = 0;
    /**
     * scan sets this false at start; the end of the walk and reset set it true, after which
     * scanDirectory, classifyFile and notifyProgress do nothing.
     */
    public static boolean cancelled = false;
    /**
     * Captured once at class load as an absolute path string; scan's local File of the same name
     * shadows it.
     */
    public static String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Each File becomes a pre-selected row with its name, length, absolute path and an icon picked
     * in order: directory first, then a name-suffix match, else a third drawable. The group itself
     * starts unselected with type 1. mb is the byte sum, e.g. files of 100 and 250 bytes give 350.
     */
    public static RubbishUiModel buildFileModel(Context context, String title, ArrayList<File> fileList) {
        RubbishUiModel model = new RubbishUiModel();
        model.setText(title);
        model.setStatus(false);
        model.setType(1);
        // On null or empty input no list and no size are set on the returned group.
        if (fileList != null && fileList.size() != 0) {
            ArrayList<RubbishFileModel> fileModels = new ArrayList<>();
            long total = 0;
            for (int i = 0; i < fileList.size(); i++) {
                RubbishFileModel fileModel = new RubbishFileModel();
                fileModel.setName(fileList.get(i).getName());
                long size = fileList.get(i).length();
                total += size;
                fileModel.setSize(size);
                fileModel.setStatus(true);
                fileModel.setPath(fileList.get(i).getAbsolutePath());
                if (fileList.get(i).isDirectory()) {
                    fileModel.setIcon(context.getResources().getDrawable(R.drawable.icon_huancun));
                } else if (fileList.get(i).getName().endsWith(StringCrypto.decrypt(""))) {
                    fileModel.setIcon(context.getResources().getDrawable(R.drawable.icon_wenjianjia));
                } else {
                    fileModel.setIcon(context.getResources().getDrawable(R.drawable.icon_apk));
                }
                fileModels.add(fileModel);
            }
            model.setList(fileModels);
            if (total > 0) model.setMb(total);
            else model.setMb(0);
        }
        return model;
    }

    /**
     * Each key is looked up as an installed package; a hit becomes one row with the app's label
     * and icon, a path built from storageRoot and the key, and the summed length of its files.
     * Unknown packages make getPackageInfo throw, the catch swallows it, and that entry is
     * dropped. Unlike buildFileModel, the group starts selected.
     */
    public static RubbishUiModel buildPackageResult(Context context, String title, HashMap<String, List<File>> packageMetas) {
        RubbishUiModel model = new RubbishUiModel();
        model.setText(title);
        model.setStatus(true);
        model.setType(1);
        if (packageMetas == null || packageMetas.size() == 0) return model;
        ArrayList<File> allCacheFiles = new ArrayList<>();
        allCacheFiles.clear();
        ArrayList<RubbishFileModel> cacheModels = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        long total = 0;
        for (Map.Entry<String, List<File>> entry : packageMetas.entrySet()) {
            try {
                allCacheFiles.addAll(entry.getValue());
                PackageInfo info = pm.getPackageInfo(entry.getKey(), 0);
                if (info != null) {
                    RubbishFileModel appModel = new RubbishFileModel();
                    Drawable icon = info.applicationInfo.loadIcon(pm);
                    String name = info.applicationInfo.loadLabel(pm).toString();
                    appModel.setIcon(icon);
                    appModel.setName(name);
                    appModel.setStatus(true);
                    appModel.setPath(storageRoot + StringCrypto.decrypt("") + entry.getKey() + StringCrypto.decrypt(""));
                    // The cast needs each value to be an ArrayList; listAllFiles builds one, and
                    // any other List type would throw here and be swallowed, dropping the entry.
                    ArrayList<File> files = (ArrayList<File>) entry.getValue();
                    if (files != null && files.size() > 0) {
                        long size = 0L;
                        for (int i = 0; i < files.size(); i++) {
                            size += files.get(i).length();
                        }
                        total += size;
                        appModel.setSize(size);
                    }
                    // Only rows with a positive summed size are kept, so a package whose files are
                    // all zero-length is left out.
                    if (appModel.getSize() > 0) cacheModels.add(appModel);
                }
            } catch (Exception ignored) {

            }
        }
        model.setList(cacheModels);
        if (total > 0) model.setMb(total);
        else model.setMb(0);
        return model;
    }

    /**
     * 删除旧文件
     */
    public static void deleteOldFiles(File dirOrFile, long lastModify) {
        // Recurses depth first. Inside directories, only regular files older than lastModify are
        // deleted. The passed entry itself is always tried at the end. For a directory,
        // File.delete succeeds only once it is empty.
        if (dirOrFile != null && dirOrFile.exists()) {
            dirOrFile.setWritable(true);
            File[] files = dirOrFile.listFiles();// 列不出内容（无权读取或已消失）时只试着删它自己
            if (dirOrFile.isDirectory() && files != null) {// 如果是目录
                for (File file : files) {
                    if (file.isDirectory()) {// 如果非空删除目录下所有文件
                        // The recursive call ends with its own delete attempt, so subdirectories
                        // emptied here are removed bottom-up.
                        deleteOldFiles(file, lastModify);
                    }
                    // 如果文件修改时间早于 lastModify，则删除
                    else if (file.isFile() && file.lastModified() < lastModify) file.delete();
                }
            }
            dirOrFile.delete();// 如果是文件直接删除，如果是目录，删除空目录
        }
    }

    // 删除已选择组件
    public static void cleanSelected(ArrayList<RubbishUiModel> models) {
        // Null or empty input returns before any task is scheduled.
        if (models == null || models.size() == 0) return;
        BackgroundTasks.execute(new Runnable() {
            @Override
            public void run() {
                if (models != null && models.size() > 0) {
                    for (int i = 0; i < models.size(); i++) {
                        ArrayList<RubbishFileModel> list = models.get(i).getList();
                        if (list != null && list.size() > 0) {
                            for (RubbishFileModel model : list) {
                                if (!TextUtils.isEmpty(model.getPath())) {
                                    if (model.isStatus()) {
                                        // The current time is passed as the cutoff, so every file
                                        // modified before now qualifies; only rows with a
                                        // non-empty path and a true status reach this call.
                                        deleteOldFiles(new File(model.getPath()), System.currentTimeMillis());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Receives either an empty list, when storage is missing or lists nothing, or four groups in a
     * fixed order: package-grouped, then junk, cache and apk.
     */
    public interface ScanCallback {
        void onScanned(ArrayList<RubbishUiModel> result);
    }

    public static void scan(Context context, ScanCallback callback) {
        // State is cleared synchronously before any early return, so a previous scan's buckets
        // never leak into this result.
        cancelled = false;
        totalSize = 0;
        packageFiles.clear();
        junkFiles.clear();
        cacheFiles.clear();
        apkFiles.clear();
        File storageRoot = Environment.getExternalStorageDirectory();
        if (storageRoot == null || !storageRoot.exists()) {
            // On an early exit, reset also calls BackgroundTasks.cancelAll, and the callback runs
            // on the calling thread rather than inside a task.
            reset();
            callback.onScanned(new ArrayList<>());
            return;
        }

        final File[] rootFiles = storageRoot.listFiles();
        if (rootFiles == null || rootFiles.length == 0) {
            reset();
            callback.onScanned(new ArrayList<>());
            return;
        }
        if (rootFiles != null && rootFiles.length > 0) {
            BackgroundTasks.execute(new Runnable() {
                @Override
                public void run() {
                    // Pass 1 : iterate all entries of the storage root
                    for (int i = 0; i < rootFiles.length; i++) {
                        File file = rootFiles[i];
                        // Top-level files go through addFileEntry to addFile and classifyFile;
                        // directories that isSkipped rejects are never entered.
                        if (file.isFile()) {
                            addFileEntry(file);
                        } else if (file.isDirectory() && !isSkipped(file)) {
                            scanDir(file);
                        }
                    }
                    // Pass 2 : build the result models
                    setCancelled(true);
                    ArrayList<RubbishUiModel> models = new ArrayList<>();
                    RubbishUiModel residueModel = buildPackageModel(context, StringCrypto.decrypt(""), getPackageFiles());
                    RubbishUiModel junkModel = buildListModel(context, StringCrypto.decrypt(""), getJunkFiles());
                    RubbishUiModel cacheModel = buildListModel(context, StringCrypto.decrypt(""), getCacheFiles());
                    RubbishUiModel apkModel = buildListModel(context, StringCrypto.decrypt(""), getApkFiles());

                    // The list order is package group, then junk, cache and apk groups.
                    models.add(residueModel);
                    models.add(junkModel);
                    models.add(cacheModel);
                    models.add(apkModel);
                    callback.onScanned(models);
                }
            });
        }
    }

    /**
     * Raw-typed accessor returning the live static map itself; buildPackageModel hands it on
     * through an unchecked conversion.
     */
    public static HashMap getPackageFiles() {
        return packageFiles;
    }

    public static RubbishUiModel buildPackageModel(Context context, String title, HashMap packageFiles) {
        return buildPackageResult(context, title, packageFiles);
    }

    public static ArrayList getJunkFiles() {
        return junkFiles;
    }

    public static RubbishUiModel buildListModel(Context context, String title, ArrayList files) {
        return buildFileModel(context, title, files);
    }

    public static ArrayList getCacheFiles() {
        return cacheFiles;
    }

    public static ArrayList getApkFiles() {
        return apkFiles;
    }

    /**
     * One-line delegate, like isSkipped and scanDir, to addFile, isExcludedDir and scanDirectory.
     */
    public static void addFileEntry(File file) {
        addFile(file);
    }

    public static boolean isSkipped(File file) {
        return isExcludedDir(file);
    }

    public static void scanDir(File file) {
        scanDirectory(file);
    }

    /**
     * Returns the value it stores.
     */
    public static boolean setCancelled(boolean value) {
        cancelled = value;
        return value;
    }

    /**
     * Null entries and anything that is not a regular file are ignored, so classifyFile only sees
     * real files.
     */
    public static void addFile(File file) {
        if (file == null) return;
        if (!file.isFile()) return;
        classifyFile(file);
    }

    /**
     * When the path equals storageRoot plus a fixed suffix, ignoring case, each child is recorded
     * in packageFiles under its name with all nested files. Any other directory has its children
     * classified or recursed into. In both branches, a directory with no listable children,
     * whether empty or unreadable, is itself added to junkFiles.
     */
    public static void scanDirectory(File file) {
        if (cancelled) return;
        if (file == null) return;
        if (!file.isDirectory()) return;
        String absPath = file.getAbsolutePath();
        if (absPath.equalsIgnoreCase(storageRoot + StringCrypto.decrypt(""))) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File child : files) {
                    List<File> allFiles = listAllFiles(absPath + StringCrypto.decrypt("") + child.getName() + StringCrypto.decrypt(""));
                    packageFiles.put(child.getName(), allFiles);
                }
            } else {
                // Re-checked so that a reset during the walk stops this directory from being
                // added.
                if (cancelled) return;
                junkFiles.add(file);
                totalSize += file.length();
                notifyProgress(file, totalSize);
            }
        } else {
            // listFiles returns null for unreadable directories, which then count as junk like
            // empty ones.
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File child : files) {
                    if (child.isFile()) {
                        addFile(child);
                    } else if (child.isDirectory() && !isExcludedDir(child)) {
                        scanDirectory(child);
                    }
                }
            } else {
                if (cancelled) return;
                junkFiles.add(file);
                totalSize += file.length();
                notifyProgress(file, totalSize);
            }
        }
    }

    // classify individual file entry
    public static void classifyFile(File file) {
        // Buckets are tried in order and the first match wins: junk, then cache, then apk. A file
        // matching none is not stored but still posts progress with the unchanged total.
        if (cancelled) return;
        String path = file.getAbsolutePath();
        long lastModified = file.lastModified();
        long now = System.currentTimeMillis();
        // The age is computed in milliseconds; lastModified returns 0 when unknown, which makes
        // the age huge and sends the file to junk. Zero-length files land here first, whatever
        // their path.
        if (file.length() == 0 || now - lastModified > 1471228928) {
            junkFiles.add(file);
            totalSize += file.length();
        } else if (path.matches(storageRoot + StringCrypto.decrypt("")) || path.endsWith(StringCrypto.decrypt("")) || path.contains(StringCrypto.decrypt(""))) {
            cacheFiles.add(file);
            totalSize += file.length();
        } else if (path.endsWith(StringCrypto.decrypt(""))) {
            apkFiles.add(file);
            totalSize += file.length();
        }
        notifyProgress(file, totalSize);
    }

    public static boolean isExcludedDir(File file) {
        // The test looks only at the name: the first compare ignores case, the next two are exact
        // and the last is a prefix. The same rule applies at top level through isSkipped and
        // during recursion.
        String name = file.getName();
        return name.equalsIgnoreCase(StringCrypto.decrypt("")) || name.equals(StringCrypto.decrypt("")) || name.equals(StringCrypto.decrypt("")) || name.startsWith(StringCrypto.decrypt(""));
    }

    public static void notifyProgress(File file, long total) {
        // Once cancelled, no event is posted; otherwise the default EventBus receives id 1010 with
        // a Pair of the file and the total.
        if (cancelled) return;
        EventBus.getDefault().post(new PairEvent<>(1010, new Pair<>(file, total)));
    }

    public static void reset() {
        try {
            // cancelled is set first so the scanning methods stop acting; exceptions are printed,
            // not rethrown.
            cancelled = true;
            totalSize = 0;
            packageFiles.clear();
            junkFiles.clear();
            cacheFiles.clear();
            apkFiles.clear();
            BackgroundTasks.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // list all nested files under a folder
    public static List<File> listAllFiles(String folderPath) {
        // Breadth-first walk using a LinkedList queue instead of recursion. A missing folder or an
        // unlistable one yields an empty list, and unlistable subdirectories are skipped. Every
        // non-directory entry is added to the result, counted into totalSize and posted as
        // progress.
        List<File> result = new ArrayList<>();
        File dirFile = new File(folderPath);
        if (dirFile.exists()) {
            LinkedList<File> list = new LinkedList<>();
            File[] files = dirFile.listFiles();
            if (files == null) return result;// 列不出内容（无权读取或不是目录）
            for (File file : files) {
                if (file.isDirectory()) {
                    list.add(file);
                } else {
                    result.add(file);
                    totalSize += file.length();
                    notifyProgress(file, totalSize);
                }
            }
            while (!list.isEmpty()) {
                File temp = list.removeFirst();
                files = temp.listFiles();
                if (files == null) continue;
                for (File file : files) {
                    if (file.isDirectory()) {
                        list.add(file);
                    } else {
                        result.add(file);
                        totalSize += file.length();
                        notifyProgress(file, totalSize);
                    }
                }
            }
        }
        return result;
    }
}
