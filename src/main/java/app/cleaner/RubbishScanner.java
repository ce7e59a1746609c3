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
    public static HashMap<String, List<File>> appFiles;
    public static ArrayList<File> residueFiles;
    public static ArrayList<File> cacheFiles;
    public static ArrayList<File> apkFiles;
    public static String storageRoot;
    public static long totalSize = 0L;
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

    public static void scanStorage(final Context c, final RubbishCallback callback) {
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
                    for (int i = 0; i < files.length; ++i) {
                        final File file = files[i];
                        if (file.isFile()) {
                            RubbishScanner.scanFile(file);
                        }
                        else if (file.isDirectory() && !RubbishScanner.shouldSkip(file)) {
                            RubbishScanner.scanDirectory(file);
                        }
                    }
                    RubbishScanner.setCancelled(true);
                    final ArrayList<RubbishUiModel> models = new ArrayList<RubbishUiModel>();

                    final RubbishUiModel appModel = RubbishScanner.buildAppModel(c, StringCrypto.decrypt(""), RubbishScanner.getAppFiles());
                    final RubbishUiModel residueModel = RubbishScanner.buildFileModel(c, StringCrypto.decrypt(""), RubbishScanner.getResidueFiles());
                    final RubbishUiModel cacheModel = RubbishScanner.buildFileModel(c, StringCrypto.decrypt(""), RubbishScanner.getCacheFiles());
                    final RubbishUiModel apkModel = RubbishScanner.buildFileModel(c, StringCrypto.decrypt(""), RubbishScanner.getApkFiles());
                    models.add(appModel);
                    models.add(residueModel);
                    models.add(cacheModel);
                    models.add(apkModel);
                    callback.onModelsReady(models);
                }
            });
        }
    }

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
                    List<File> l = collectFiles(rootPath + StringCrypto.decrypt("") + file.getName() + StringCrypto.decrypt(""));
                    RubbishScanner.appFiles.put(file.getName(), l);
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

    public static void categorizeFile(final File file) {
        if (RubbishScanner.cancelled) {
            return;
        }
        final String path = file.getAbsolutePath();
        final long day = file.lastModified();
        final long now = System.currentTimeMillis();
        boolean notModified = false;
        if (file.length() == 0L || now - day > 1471228928L) {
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

    public static List<File> collectFiles(final String path) {
        final List<File> result = new ArrayList<File>();
        final File root = new File(path);
        if (root.exists()) {
            // breadth-first walk over all subdirectories
            final LinkedList<File> dirQueue = new LinkedList<File>();
            final File[] listFiles = root.listFiles();
            if (listFiles == null) {
                // unreadable or not a folder: nothing below it
                return result;
            }
            for (final File tmpFile : listFiles) {
                if (tmpFile.isDirectory()) {
                    dirQueue.add(tmpFile);
                }
                else {
                    result.add(tmpFile);
                    totalSize += tmpFile.length();
                    postProgress(tmpFile, totalSize);
                }
            }
            while (!dirQueue.isEmpty()) {
                final File[] listFiles2 = dirQueue.removeFirst().listFiles();
                if (listFiles2 == null) {
                    continue;
                }
                for (final File tmpFile2 : listFiles2) {
                    if (tmpFile2.isDirectory()) {
                        dirQueue.add(tmpFile2);
                    }
                    else {
                        result.add(tmpFile2);
                        totalSize += tmpFile2.length();
                        postProgress(tmpFile2, totalSize);
                    }
                }
            }
        }
        return result;
    }

    public static void postProgress(final File file, final long total) {
        if (RubbishScanner.cancelled) {
            return;
        }
        final PairEvent<File, Long> info = new PairEvent<File, Long>(1008, new androidx.core.util.Pair<File, Long>(file, total));
        org.greenrobot.eventbus.EventBus.getDefault().post(info);
    }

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

    public static RubbishUiModel createAppModel(final Context c, final String name, final HashMap<String, List<File>> Models) {
        final RubbishUiModel appModel = new RubbishUiModel();
        appModel.setText(name);
        appModel.setStatus(true);
        appModel.setType(1);
        if (Models == null || Models.size() == 0) {
            return appModel;
        }
        long total = 0L;
        final ArrayList<File> fileArrayList = new ArrayList<File>();
        fileArrayList.clear();
        final ArrayList<RubbishFileModel> fileModels = new ArrayList<RubbishFileModel>();
        final PackageManager pm = c.getPackageManager();
        for (final Map.Entry<String, List<File>> entrySet : Models.entrySet()) {
            try {
                fileArrayList.addAll(entrySet.getValue());
                PackageInfo info = pm.getPackageInfo(entrySet.getKey(), 0);
                if (info != null) {
                    final RubbishFileModel model = new RubbishFileModel();
                    final Drawable icon = info.applicationInfo.loadIcon(pm);
                    final String Pkgname = info.applicationInfo.loadLabel(pm).toString();
                    model.setIcon(icon);
                    model.setName(Pkgname);
                    model.setStatus(true);
                    model.setPath(RubbishScanner.storageRoot + StringCrypto.decrypt("") + entrySet.getKey() + StringCrypto.decrypt(""));
                    final ArrayList<File> temp = (ArrayList<File>)entrySet.getValue();
                    if (temp != null && temp.size() > 0) {
                        long modelSize = 0L;
                        for (int i = 0; i < temp.size(); ++i) {
                            modelSize += temp.get(i).length();
                        }
                        total += modelSize;
                        model.setSize(modelSize);
                    }
                    if (model.getSize() > 0L) {
                        fileModels.add(model);
                    }
                }
            }
            catch (Exception ex) {}
        }
        appModel.setList(fileModels);
        if (total > 0L) {
            appModel.setMb(total);
        }
        else {
            appModel.setMb(0L);
        }
        return appModel;
    }

    public static HashMap getAppFiles() {
        return RubbishScanner.appFiles;
    }

    public static RubbishUiModel buildAppModel(final Context c, final String name, final HashMap Models) {
        return createAppModel(c, name, (HashMap<String, List<File>>)Models);
    }

    public static ArrayList getResidueFiles() {
        return RubbishScanner.residueFiles;
    }

    public static RubbishUiModel buildFileModel(final Context c, final String name, final ArrayList Models) {
        return createFileModel(c, name, Models);
    }

    public static ArrayList getCacheFiles() {
        return RubbishScanner.cacheFiles;
    }

    public static ArrayList getApkFiles() {
        return RubbishScanner.apkFiles;
    }

    public static RubbishUiModel createFileModel(final Context c, final String name, final ArrayList<File> files) {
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
            if (files.get(i).isDirectory()) {
                model.setIcon(c.getResources().getDrawable(R.drawable.ic_rubbish_folder));
            }
            else if (files.get(i).getName().endsWith(StringCrypto.decrypt(""))) {
                model.setIcon(c.getResources().getDrawable(R.drawable.ic_rubbish_file_apk));
            }
            else {
                model.setIcon(c.getResources().getDrawable(R.drawable.ic_rubbish_file_other));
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

    public static boolean setCancelled(final boolean v) {
        return RubbishScanner.cancelled = v;
    }

    public interface RubbishCallback
    {
        void onModelsReady(final ArrayList<RubbishUiModel> p0);
    }
}
