/*
 * Scans four folders under external storage and reports the growing byte total as styled text,
 * through one shared instance. Subscribing to observeSizes first resets totalBytes and the four
 * lists. It then scans each folder in turn on a new thread. formatSize adds every size that
 * FileUtils.scanFiles reports to totalBytes and emits the new total. Each list is set as its scan
 * returns and is read back through the getters, and reset or stop empties them again.
 */
package app.clean.scan;

import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import java.io.File;
import java.text.MessageFormat;
import java.util.LinkedList;

import app.core.StringCrypto;
import app.util.FileUtils;
import app.cleaner.SizeFormatter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class CleanupScanner extends FileCleaner {

    /**
     * Each list is null until its folder's scan returns, and null again after clearLists.
     */
    public LinkedList<File> allFiles;
    public LinkedList<File> apkFiles;
    public LinkedList<File> cacheFiles;
    public LinkedList<File> residualFiles;

    /**
     * The JVM creates INSTANCE on first use of the holder class, so every getInstance call returns
     * the same object.
     */
    public static final class SingletonHolder {
        public static final CleanupScanner INSTANCE = new CleanupScanner();
        public static CleanupScanner getInstance() {
            return INSTANCE;
        }
    }

    public static CleanupScanner getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Runs through doOnSubscribe when a subscriber attaches, before any folder is scanned, so
     * totals from an earlier run are dropped.
     */
    private void onSubscribed(io.reactivex.disposables.Disposable disposable) {
        reset();
    }

    // emits the formatted running total while the four folders are scanned
    public io.reactivex.Observable<SpannableStringBuilder> observeSizes() {
        // The four scans run one after another on the same thread. Once the subscriber disposes,
        // onNext is skipped, but the remaining scans still run to the end.
        return io.reactivex.Observable.create((ObservableOnSubscribe<Long>) (emitter) -> {
            String allPath = MessageFormat.format(StringCrypto.decrypt(""),
                    Environment.getExternalStorageDirectory());
            String apkPath = MessageFormat.format(StringCrypto.decrypt(""),
                    Environment.getExternalStorageDirectory());
            String cachePath = MessageFormat.format(StringCrypto.decrypt(""),
                    Environment.getExternalStorageDirectory());
            String residualPath = MessageFormat.format(StringCrypto.decrypt(""),
                    Environment.getExternalStorageDirectory());

            allFiles  = FileUtils.scanFiles(allPath, size -> {
                if (!emitter.isDisposed()) emitter.onNext(size);
            });

            apkFiles = FileUtils.scanFiles(apkPath, size -> {
                if (!emitter.isDisposed()) emitter.onNext(size);
            });

            cacheFiles = FileUtils.scanFiles(cachePath, size -> {
                if (!emitter.isDisposed()) emitter.onNext(size);
            });

            residualFiles = FileUtils.scanFiles(residualPath, size -> {
                if (!emitter.isDisposed()) emitter.onNext(size);
            });

            // Completion comes after the last scan, so by then every list has been assigned.
            emitter.onComplete();

        }).map((Long size) -> formatSize(size))
                .doOnSubscribe((io.reactivex.disposables.Disposable disposable) -> onSubscribed(disposable)).subscribeOn(io.reactivex.schedulers.Schedulers.newThread());
    }

    private SpannableStringBuilder formatSize(Long size) {
        // totalBytes grows with every emission, so the text is a running total: after sizes 400
        // and 600 it formats 1000, not 600.
        String txt = SizeFormatter.formatSize(totalBytes += size).replace(StringCrypto.decrypt(""), " ");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(StringCrypto.decrypt(""));
        int start = builder.length();
        builder.append(txt);
        // Only the size text gets the 72-pixel span; the decrypted prefix and suffix keep the
        // default size.
        builder.setSpan(new AbsoluteSizeSpan(72), start,builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(StringCrypto.decrypt(""));
        return builder;
    }

    public LinkedList<File> getApkFiles() {
        return apkFiles;
    }

    public LinkedList<File> getCacheFiles() {
        return cacheFiles;
    }

    public LinkedList<File> getResidualFiles() {
        return residualFiles;
    }

    public LinkedList<File> getAllFiles() {  return allFiles; }

    public void stop() {
        reset();
    }

    /**
     * Each list is cleared before it is dropped, so a caller still holding that list object also
     * sees it empty.
     */
    public final void clearLists() {
        if (allFiles != null) {
            allFiles.clear();
            allFiles = null;
        }
        if (apkFiles != null) {
            apkFiles.clear();
            apkFiles = null;
        }
        if (cacheFiles != null) {
            cacheFiles.clear();
            cacheFiles = null;
        }
        if (residualFiles != null) {
            residualFiles.clear();
            residualFiles = null;
        }
    }

    public final void reset() {
        totalBytes = 0;
        clearLists();
    }
}
