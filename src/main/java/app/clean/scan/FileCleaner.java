/*
 * Copies or deletes the files a user has marked in a list of CleanUpUiModel, off the calling
 * thread through BackgroundTasks. Each outcome goes out on the EventBus: code 7001 carries the
 * copy folder and count, and code 7002 carries the deleted count and bytes. totalBytes is the
 * counter that subclasses fill while scanning.
 */
package app.clean.scan;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.lanravik.gjql.model.CleanUpUiModel;

import androidx.core.util.Pair;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;

import app.core.StringCrypto;
import app.util.FileUtils;
import app.feature.pair.PairEvent;
import app.cleaner.BackgroundTasks;

public abstract class FileCleaner {

    /** 本次清理总字节数 */
    public long totalBytes;

    public long getTotalBytes() {
        return totalBytes;
    }

    public void copySelected(Context context, List<CleanUpUiModel> selectedFiles, String fileName) {
        BackgroundTasks.execute(() -> {
            String dir = MessageFormat.format(StringCrypto.decrypt(""), Environment.getExternalStorageDirectory(), fileName);
            File file = new File(dir);

            // Any missing parent folders are created as well.
            if (!file.exists()) file.mkdirs();

            int successCount = 0;

            for (CleanUpUiModel model : selectedFiles) {

                if (!model.isSelected()) continue;

                // The count rises for each selected model before its copy runs, so it does not
                // depend on copyFile's outcome.
                successCount++;
                String filePath = model.getFilePath();
                FileUtils.copyFile(new File(filePath), new File(dir + model.getFileName()));

                // Passes the new file's path to the media scanner so media apps can list it; no
                // completion callback is given.
                MediaScannerConnection.scanFile(context, new String[]{dir + model.getFileName()},
                        new String[]{ StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""), StringCrypto.decrypt("") },
                        null);
            }

            org.greenrobot.eventbus.EventBus.getDefault().post(new PairEvent<>(7001,
                                                 new Pair<>(dir, successCount)));
        });

    }

    public void deleteSelected(List<CleanUpUiModel> selectedFiles) {
        BackgroundTasks.execute(() -> {
            long totalSize = 0;
            int totalCount = 0;

            // 删除文件
            for (CleanUpUiModel cleanUpUiModel : selectedFiles) {

                if (!cleanUpUiModel.isSelected()) continue;

                File file = new File(cleanUpUiModel.getFilePath());
                // Only files that existed and were removed are counted, and the size added is the
                // model's recorded size. Three selected files with one already gone give a count
                // of 2.
                if (file.exists() && file.delete()) {
                    totalCount++;
                    totalSize += cleanUpUiModel.getFileSize();
                }
            }

            org.greenrobot.eventbus.EventBus.getDefault().post(new PairEvent<>(7002,
                                                 new Pair<>(totalCount, totalSize)));
        });
    }
}
