/*
 * Abstract base for scanners that hold their results in public per-category file lists; subclasses
 * supply start and clean, and cancelTasks cancels background work.
 */
package app.clean.scan;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.cleaner.BackgroundTasks;

public abstract class FileScanBase extends FileCleaner {
    public LinkedList<File> cacheFiles = new LinkedList<>();

    public List<File> allFiles = new ArrayList<>();

    public LinkedList<File> apkFiles = new LinkedList<>();

    /**
     * Unlike the other lists this one starts null and clearAll leaves it alone, so getTempFiles
     * may return null.
     */
    public LinkedList<File> tempFiles = null;

    // RESIDUAL FILES
    public LinkedList<File> residualFiles = new LinkedList<>();

    public LinkedList<File> logFiles = new LinkedList<>();


    public LinkedList<File> getTempFiles() {
        return this.tempFiles;
    }

    public LinkedList<File> getCacheFiles() {
        return this.cacheFiles;
    }

    public LinkedList<File> getLogFiles() {
        return this.logFiles;
    }

    public List<File> getAllFiles() { return allFiles; }

    public LinkedList<File> getApkFiles() {
        return apkFiles;
    }

    public LinkedList<File> getResidualFiles() {
        return residualFiles;
    }

    public void cancelTasks() {
        BackgroundTasks.cancelAll();
    }

    /**
     * Resets totalBytes and empties the lists in place, so the same list objects stay in use.
     */
    public void clearAll() {
        totalBytes = 0;

        allFiles.clear();

        apkFiles.clear();

        logFiles.clear();

        cacheFiles.clear();

        residualFiles.clear();
    }

    public abstract void clean();
    public abstract void start();
}
