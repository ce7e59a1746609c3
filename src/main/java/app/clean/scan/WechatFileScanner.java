/*
 * Scans WeChat folders on external storage in the background and reports sizes through EventBus,
 * using the same event numbers, call order and shared FileScanBase state as QqFileScanner. start
 * runs clearAll, scanStorage and reportFiles in turn. clean deletes the root-scan results held in
 * tempFiles and posts the cleaned and remaining totals. Most category paths in reportFiles depend
 * on one user directory picked from the WeChat base folder.
 */
package app.clean.scan;

import android.os.Environment;

import com.lanravik.gjql.model.ToolUIModel;

import app.feature.pair.PairEvent;

import app.cleaner.BackgroundTasks;

import app.core.StringCrypto;

import app.util.FileUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * 微信垃圾文件扫描器
 */
public class WechatFileScanner extends FileScanBase {

    /* ── 单例 ────────────────────────────────────────────────── */

    /** 内部静态持有者，实现单例 */
    public static final class InstanceHolder {
        /**
         * The instance is created once, the first time InstanceHolder is touched through
         * getInstance.
         */
        public static final WechatFileScanner INSTANCE = new WechatFileScanner();

        /**
         * 获取单例实例
         *
         * @return WechatFileScanner 单例
         */
        public static WechatFileScanner getInstance() {
            return INSTANCE;
        }
    }

    /** 构造函数（单例） */
    public WechatFileScanner() {
    }

    /**
     * 获取 WechatFileScanner 单例实例
     *
     * @return WechatFileScanner 的唯一实例
     */
    public static WechatFileScanner getInstance() {
        return InstanceHolder.getInstance();
    }

    /* ── 文件大小回调 ──────────────────────────────────────────── */

    /**
     * 单个文件扫描完成的回调，累加总大小并发送扫描进度事件
     *
     * @param fileSize 扫描到的文件大小
     */
    private void accumulateSize(Long fileSize) {
        long newSize = totalBytes + fileSize;
        totalBytes = newSize;
        // Both values are the new total; no per-file size is sent with 4008.
        EventBus.getDefault().post(new PairEvent(4008, new androidx.core.util.Pair(Long.valueOf(newSize), Long.valueOf(newSize))));
    }

    /* ── 扫描方法 ────────────────────────────────────────────── */

    /**
     * 完成微信文件清理，计算已清理大小并发送清理完成事件
     */
    private void finishClean() {
        long sizeBefore = FileUtils.sumFileSizes(tempFiles);
        List<File> filesToDelete = getTempFiles();
        FileUtils.deleteFiles(filesToDelete, l -> {
            // callback, no action needed
        });
        // Subtracts the full pre-clean size, whether or not every delete succeeded.
        totalBytes -= sizeBefore;
        // what is gone from the list's size is what was cleaned; counted before the list is emptied
        long cleanedBytes = sizeBefore - FileUtils.sumFileSizes(tempFiles);
        tempFiles.clear();
        EventBus.getDefault().post(new PairEvent(6001, new androidx.core.util.Pair(Long.valueOf(cleanedBytes), Long.valueOf(totalBytes))));
        // Tells listeners that the WeChat item has finished cleaning.
        EventBus.getDefault().post(new PairEvent(9002, new androidx.core.util.Pair(ToolUIModel.ClickType.WECHAT, 0)));
    }

    /**
     * 扫描并上报所有微信文件
     */
    private void scanAll() {
        // scanStorage has to fill tempFiles before reportFiles, whose last event subtracts its
        // size.
        clearAll();
        scanStorage();
        reportFiles();
    }

    /* ── 文件大小回调方法 ──────────────────────────────────────── */

    /**
     * 扫描进度回调，累加总大小并发送扫描进度事件
     *
     * @param size 当前文件大小（字节）
     */
    public final void onFileSizeUpdate(Long size) {
        long newTotal = totalBytes + size;
        totalBytes = newTotal;
        EventBus.getDefault().post(new PairEvent(4007, new androidx.core.util.Pair(size, Long.valueOf(newTotal))));
    }

    /* ── 抽象方法实现 ────────────────────────────────────────── */

    /** 在后台线程中完成微信文件清理 */
    @Override
    public void clean() {
        BackgroundTasks.execute(() -> finishClean());
    }

    /** 在后台线程中扫描并上报所有微信文件 */
    @Override
    public void start() {
        BackgroundTasks.execute(() -> scanAll());
    }

    /* ── 存储扫描方法 ──────────────────────────────────────────── */

    /** 扫描存储根目录下的微信目录，结果存入 tempFiles */
    public final void scanStorage() {
        File storageRoot = Environment.getExternalStorageDirectory();
        String cachePath = java.text.MessageFormat.format(StringCrypto.decrypt(""), storageRoot);
        // Overwrites tempFiles, and sizes reach totalBytes through accumulateSize.
        tempFiles = FileUtils.scanFiles(cachePath, l -> accumulateSize(l));
    }

    /* ── 文件上报方法 ──────────────────────────────────────────── */

    /** 扫描微信各类文件并逐类上报大小 */
    public final void reportFiles() {
        File storageRoot = Environment.getExternalStorageDirectory();

        String weChatTemplate = StringCrypto.decrypt("");
        String weChatBase = java.text.MessageFormat.format(weChatTemplate, storageRoot);

        // 取名称长度大于 16 的最后一个子目录
        List<String> subDirs = FileUtils.listSubdirectoryNames(weChatBase);
        String weChatUserDir = null;
        // Later matches overwrite earlier ones, so the pick follows listing order. With no name
        // over 16 characters it stays null, and MessageFormat then writes the text "null" into the
        // paths below.
        for (String dir : subDirs) {
            if (dir.length() > 16) {
                weChatUserDir = dir;
            }
        }

        List<File> scannedFiles = FileUtils.scanFiles(
                java.text.MessageFormat.format(StringCrypto.decrypt(""), weChatBase, weChatUserDir),
                l -> onFileSizeUpdate(l));
        // allFiles is appended to, while the categories below are replaced by fresh scan results.
        allFiles.addAll(scannedFiles);

        EventBus.getDefault().post(new PairEvent(4002, new androidx.core.util.Pair(FileUtils.sumFileSizes(allFiles), allFiles.isEmpty() ? null : allFiles.get(0))));

        // This scanner applies no ending or length filter: every file a scan returns is counted.
        apkFiles = FileUtils.scanFiles(
                java.text.MessageFormat.format(StringCrypto.decrypt(""), weChatBase, weChatUserDir),
                l -> onFileSizeUpdate(l));
        EventBus.getDefault().post(new PairEvent(4003, new androidx.core.util.Pair(FileUtils.sumFileSizes(apkFiles), apkFiles.isEmpty() ? null : apkFiles.get(0))));

        // The cache path uses only the base folder, so it does not depend on the chosen user
        // directory.
        cacheFiles = FileUtils.scanFiles(
                java.text.MessageFormat.format(StringCrypto.decrypt(""), weChatBase),
                l -> onFileSizeUpdate(l));
        EventBus.getDefault().post(new PairEvent(4004, new androidx.core.util.Pair(FileUtils.sumFileSizes(cacheFiles), cacheFiles.isEmpty() ? null : cacheFiles.get(0))));

        residualFiles = FileUtils.scanFiles(
                java.text.MessageFormat.format(StringCrypto.decrypt(""), weChatBase, weChatUserDir),
                l -> onFileSizeUpdate(l));
        EventBus.getDefault().post(new PairEvent(4005, new androidx.core.util.Pair(FileUtils.sumFileSizes(residualFiles), residualFiles.isEmpty() ? null : residualFiles.get(0))));

        // Built by concatenation, so a null user directory becomes the text "null" here as well.
        logFiles = FileUtils.scanFiles(
                weChatBase + StringCrypto.decrypt("") + weChatUserDir + StringCrypto.decrypt(""),
                l -> onFileSizeUpdate(l));
        EventBus.getDefault().post(new PairEvent(4006, new androidx.core.util.Pair(FileUtils.sumFileSizes(logFiles), logFiles.isEmpty() ? null : logFiles.get(0))));

        // Same final figure as in QqFileScanner: the running total minus the current size of
        // tempFiles.
        EventBus.getDefault().post(new PairEvent(4011, new androidx.core.util.Pair(Long.valueOf(totalBytes - FileUtils.sumFileSizes(tempFiles)), "")));
    }
}
