/*
 * Abstract base fragment that lists one category of files, taken from a scanner each subclass
 * supplies through loadCleanData and narrowed by file age. initData first obtains that scanner. It
 * then maps mCategoryKey to a layout, a source list and header text, and hands the list to a
 * background task that calls applyFilter. applyFilter keeps only the files whose age falls in the
 * window chosen by mCategoryCode, builds UI models, and posts the swap of mItems plus the empty or
 * list view back to the list's thread. onDeleteResult reports the freed size over EventBus, with a
 * code that tells whether the list ended empty.
 */
package com.lanravik.gjql.ui.fragment.cleanup;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.StringCrypto;
import app.adapter.CleanUpAdapter;
import app.clean.scan.FileScanBase;
import app.util.FileTypes;
import app.feature.pair.PairEvent;
import app.cleaner.BackgroundTasks;
import app.cleaner.core.widget.decoration.SpacingDecoration;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.CleanUpUiModel;

import androidx.core.util.Pair;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public abstract class IMCleanFragment extends BaseCleanFragment {
    /**
     * Source of the file lists. loadCleanData sets it at the start of initData, and if it is still
     * null there, initData returns before any list setup.
     */
    public FileScanBase cleanData;

    public IMCleanFragment(String categoryKey, int categoryCode) {
        super(categoryKey, categoryCode);
    }

    @Override
    public void initData() {
        // Must run before the null check, because subclasses assign cleanData here. If it stays
        // null, the list never gets a layout manager or an adapter.
        loadCleanData();
        if (cleanData == null) {
            return;
        }

        // 先把分类键映射成序号，未知分类为 -1
        int categoryIndex = -1;
        // The hash only narrows the candidates and the equals call confirms the exact key. A key
        // whose hash collides but whose text differs stays -1 and is rejected by the next switch.
        switch (mCategoryKey.hashCode()) {
            case 656082:
                if (mCategoryKey.equals(StringCrypto.decrypt(""))) {
                    categoryIndex = 2;
                }
                break;
            case 719625:
                if (mCategoryKey.equals(StringCrypto.decrypt(""))) {
                    categoryIndex = 0;
                }
                break;
            case 1107293:
                if (mCategoryKey.equals(StringCrypto.decrypt(""))) {
                    categoryIndex = 4;
                }
                break;
            case 1132427:
                if (mCategoryKey.equals(StringCrypto.decrypt(""))) {
                    categoryIndex = 1;
                }
                break;
            case 1149350:
                if (mCategoryKey.equals(StringCrypto.decrypt(""))) {
                    categoryIndex = 3;
                }
                break;
            default:
                break;
        }

        // Typed as LinearLayoutManager so it can hold either kind, since GridLayoutManager extends
        // it. Indices 0, 1 and 4 get a four-column grid, and 2 and 3 get a single column.
        LinearLayoutManager layoutManager;
        List<File> sourceFiles = null;
        switch (categoryIndex) {
            case 0:
                layoutManager = new GridLayoutManager(requireContext(), 4);
                sourceFiles = cleanData.getAllFiles();
                deleteSuggest.setText(getString(R.string.cu_delete_suggest, StringCrypto.decrypt("")));
                break;
            case 1:
                layoutManager = new GridLayoutManager(requireContext(), 4);
                sourceFiles = cleanData.getApkFiles();
                // Keeps only the entries FileTypes.isMedia accepts by absolute path. The result
                // goes into a new list, so this loop does not modify the list the scanner
                // returned.
                List<File> mediaFiles = new LinkedList<>();
                for (File file : sourceFiles) {
                    if (FileTypes.isMedia(file.getAbsolutePath())) {
                        mediaFiles.add(file);
                    }
                }
                sourceFiles = mediaFiles;
                deleteSuggest.setText(getString(R.string.cu_delete_suggest, StringCrypto.decrypt("")));
                break;
            case 2:
                layoutManager = new LinearLayoutManager(requireContext());
                sourceFiles = cleanData.getCacheFiles();
                deleteSuggest.setText(getString(R.string.cu_delete_suggest, StringCrypto.decrypt("")));
                saveTo.setText(requireContext().getString(R.string.cu_cache));
                break;
            case 3:
                layoutManager = new LinearLayoutManager(requireContext());
                sourceFiles = cleanData.getResidualFiles();
                // Uses the subclass title instead of a fixed label, so this suggestion differs per
                // subclass.
                deleteSuggest.setText(getString(R.string.cu_delete_suggest, getTitle()));
                saveTo.setVisibility(View.GONE);
                break;
            case 4:
                layoutManager = new GridLayoutManager(requireContext(), 4);
                sourceFiles = cleanData.getLogFiles();
                deleteSuggest.setText(getString(R.string.cu_delete_suggest, StringCrypto.decrypt("")));
                saveTo.setVisibility(View.GONE);
                break;
            default:
                // Any key that matched none of the five cases ends here, with the key appended to
                // the message.
                throw new IllegalArgumentException(StringCrypto.decrypt("") + mCategoryKey);
        }

        // The lambda needs an effectively final capture, and sourceFiles is reassigned in case 1,
        // so it is copied first.
        final List<File> finalSourceFiles = sourceFiles;
        BackgroundTasks.execute(() -> refreshFiles(finalSourceFiles));

        fileList.setItemAnimator(null);
        fileList.setLayoutManager(layoutManager);

        // 网格布局的分类才加间距
        int decorationIndex = -1;
        // This mapping numbers the keys differently from the first one. The keys that reach 0, 1
        // or 2 here are the ones that got indices 0, 1 and 4 above, which are exactly the grid
        // layouts, so keep both switches in step when adding a key.
        switch (mCategoryKey.hashCode()) {
            case 656082:
                if (mCategoryKey.equals(StringCrypto.decrypt(""))) {
                    decorationIndex = 3;
                }
                break;
            case 719625:
                if (mCategoryKey.equals(StringCrypto.decrypt(""))) {
                    decorationIndex = 0;
                }
                break;
            case 1107293:
                if (mCategoryKey.equals(StringCrypto.decrypt(""))) {
                    decorationIndex = 2;
                }
                break;
            case 1132427:
                if (mCategoryKey.equals(StringCrypto.decrypt(""))) {
                    decorationIndex = 1;
                }
                break;
            case 1149350:
                if (mCategoryKey.equals(StringCrypto.decrypt(""))) {
                    decorationIndex = 4;
                }
                break;
            default:
                break;
        }
        if (decorationIndex == 0 || decorationIndex == 1 || decorationIndex == 2) {
            // Span count 4 matches the grid's column count, and the spacing is the dp_4 dimension
            // converted to pixels.
            fileList.addItemDecoration(new SpacingDecoration(4,
                    requireContext().getResources().getDimensionPixelSize(R.dimen.dp_4), false));
        }
        // The adapter holds the mItems list itself, so the in-place swaps posted by applyFilter
        // are what it renders. It is created after the background task has started, which is why
        // showFileList checks it for null.
        mAdapter = new CleanUpAdapter(mItems, mCategoryKey);
        fileList.setAdapter(mAdapter);
    }

    /**
     * Runs inside the background task started by initData and forwards to applyFilter.
     */
    private void refreshFiles(List<File> sourceFiles) {
        applyFilter(sourceFiles);
    }

    /**
     * Subclass label used in the residual category's delete suggestion.
     */
    public abstract String getTitle();

    /**
     * Must assign cleanData; initData calls it first and reads the field right after.
     */
    public abstract void loadCleanData();

    @Override
    public void onDeleteResult(Pair<Integer, Long> data) {
        // Only the freed size is read from data, and the posted pair carries mCategoryKey with
        // that size.
        Long cleanSize = data.second;
        // 列表是否已清空决定发送的事件码
        if (mItems.isEmpty()) {
            // Code 4010 is posted when no items remain and 4009 when some are still listed, so
            // receivers tell the two cases apart only by this code.
            EventBus.getDefault().post(new PairEvent<>(4010, new Pair<>(mCategoryKey, cleanSize)));
        } else {
            EventBus.getDefault().post(new PairEvent<>(4009, new Pair<>(mCategoryKey, cleanSize)));
        }
    }

    /**
     * Rebuilds mFiles by file age, which is now minus lastModified. Code 0 keeps ages up to and
     * including 7 days, code 1 keeps more than 7 up to 30 days, code 2 more than 30 up to 90, and
     * code 3 more than 90. Any other code leaves mFiles empty, so the no-content view is shown.
     */
    public final void applyFilter(List<File> sourceFiles) {
        // In milliseconds the windows are 604,800,000 for 7 days, 2,592,000,000 for 30 days and
        // 7,776,000,000 for 90 days. The minute counts fit in an int and toMillis returns a long,
        // so the sums below stay in range for real timestamps.
        long WEEK = TimeUnit.MINUTES.toMillis(7 * 24 * 60);
        long MONTH = TimeUnit.MINUTES.toMillis(30 * 24 * 60);
        long THREE_MONTHS = TimeUnit.MINUTES.toMillis(90 * 24 * 60);
        // Cleared first so each refresh starts from nothing instead of adding to the previous
        // result.
        mFiles.clear();
        if (mCategoryCode == 0) {
            for (File file : sourceFiles) {
                long modifyTime = file.lastModified();
                // Example: a file modified 10 days ago fails this test and falls into code 1
                // instead. A file modified exactly 7 days ago stays here because the bound is
                // inclusive.
                if (System.currentTimeMillis() <= (modifyTime + WEEK)) {
                    mFiles.add(file);
                }
            }
        } else if (mCategoryCode == 1) {
            for (File file : sourceFiles) {
                long modifyTime = file.lastModified();
                if (System.currentTimeMillis() > (modifyTime + WEEK)
                        && System.currentTimeMillis() <= (modifyTime + MONTH)) {
                    mFiles.add(file);
                }
            }
        } else if (mCategoryCode == 2) {
            for (File file : sourceFiles) {
                long modifyTime = file.lastModified();
                if (System.currentTimeMillis() > (modifyTime + MONTH)
                        && System.currentTimeMillis() <= (modifyTime + THREE_MONTHS)) {
                    mFiles.add(file);
                }
            }
        } else if (mCategoryCode == 3) {
            for (File file : sourceFiles) {
                long modifyTime = file.lastModified();
                // File.lastModified returns 0 for a missing or unreadable file, so such a file
                // looks decades old and lands in this bucket.
                if (System.currentTimeMillis() > (modifyTime + THREE_MONTHS)) {
                    mFiles.add(file);
                }
            }
        }

        // Models are built into a local list and every entry starts unselected. Length and time
        // are read now, so later changes to a file show up only after the next refresh.
        List<CleanUpUiModel> items = new LinkedList<>();
        for (File file : mFiles) {
            CleanUpUiModel item = new CleanUpUiModel(file.getName(), file.getAbsolutePath(),
                    file.length(), file.lastModified(), false);
            items.add(item);
        }
        // 列表由主线程换上，适配器读它时不会被后台线程改动
        fileList.post(() -> { mItems.clear(); mItems.addAll(items); });

        // Tests the local list rather than mItems, because the posted swap may not have run yet.
        // Both posts are queued in this order, so the view change follows the swap.
        if (items.isEmpty()) {
            fileList.post(() -> showNoContent());
        } else {
            fileList.post(() -> showFileList());
        }
    }

    /**
     * Hides the list and the bottom actions, shows the empty container and ends the loading state.
     */
    private void showNoContent() {
        fileList.setVisibility(View.GONE);
        bottomActionContainer.setVisibility(View.GONE);
        noContentContainer.setVisibility(View.VISIBLE);
        hideLoading();
    }

    private void showFileList() {
        fileList.setVisibility(View.VISIBLE);
        bottomActionContainer.setVisibility(View.VISIBLE);
        noContentContainer.setVisibility(View.GONE);
        // Without an adapter, neither are the items pushed nor is loading hidden. This can happen
        // if the post runs before initData assigns mAdapter.
        if (mAdapter != null) {
            mAdapter.setItems(mItems);
            hideLoading();
        }
    }
}
