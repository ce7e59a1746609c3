/*
 * Fragment that fills a four-column grid from the CleanupScanner singleton. initData sets the
 * delete suggestion from mCategoryKey, reads four lists from the scanner and hands them to a
 * background task. mergeFiles joins two of those lists by mCategoryCode, builds unselected UI
 * models, and posts the mItems swap and the empty or list view back to the list's thread. Delete
 * and save first check CleanPermissions.hasPictureAccess; when that fails they only request
 * access. onDeleteResult reports the freed size over EventBus, tagged with the category code.
 */
package com.lanravik.gjql.ui.fragment.cleanup;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.core.StringCrypto;
import app.adapter.CleanUpAdapter;
import app.clean.scan.CleanupScanner;
import app.feature.pair.PairEvent;
import app.module.main.util.prefs.store.CleanPermissions;
import app.cleaner.BackgroundTasks;
import app.cleaner.core.widget.decoration.SpacingDecoration;

import com.lanravik.gjql.R;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.model.CleanUpUiModel;

import androidx.core.util.Pair;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PictureCleanFragment extends BaseCleanFragment {

    public PictureCleanFragment(String categoryKey, int categoryCode) {
        super(categoryKey, categoryCode);
    }

    @Override
    public void initData() {
        // 先把分类键映射成序号，未知分类为 -1
        int categoryIndex = -1;
        // Same hash-then-equals dispatch as IMCleanFragment. Here the index only picks the
        // suggestion text and whether saveTo is hidden, which happens for indices 3 and 4.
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

        switch (categoryIndex) {
            case 0:
                deleteSuggest.setText(getString(R.string.cu_delete_suggest, StringCrypto.decrypt("")));
                break;
            case 1:
                deleteSuggest.setText(getString(R.string.cu_delete_suggest, StringCrypto.decrypt("")));
                break;
            case 2:
                deleteSuggest.setText(getString(R.string.cu_delete_suggest, StringCrypto.decrypt("")));
                break;
            case 3:
                deleteSuggest.setText(getString(R.string.cu_delete_suggest, StringCrypto.decrypt("")));
                saveTo.setVisibility(View.GONE);
                break;
            case 4:
                deleteSuggest.setText(getString(R.string.cu_delete_suggest, StringCrypto.decrypt("")));
                saveTo.setVisibility(View.GONE);
                break;
            default:
                // Unknown keys throw before any scanning or list setup happens.
                throw new IllegalArgumentException(StringCrypto.decrypt("") + mCategoryKey);
        }

        // These reads run on the calling thread, and only the merge and the model building go to
        // the background task.
        LinkedList<File> allFiles = CleanupScanner.getInstance().getAllFiles();
        LinkedList<File> apkFiles = CleanupScanner.getInstance().getApkFiles();
        LinkedList<File> cacheFiles = CleanupScanner.getInstance().getCacheFiles();
        LinkedList<File> residualFiles = CleanupScanner.getInstance().getResidualFiles();

        // Cleared before the task starts because mergeFiles only appends to mFiles.
        mFiles.clear();
        loadFilesAndShow(allFiles, apkFiles, cacheFiles, residualFiles);

        fileList.setItemAnimator(null);
        // Every key gets the same four-column grid with spacing, unlike IMCleanFragment, which
        // picks the layout per key.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 4);
        fileList.setLayoutManager(layoutManager);
        fileList.addItemDecoration(new SpacingDecoration(4,
                requireContext().getResources().getDimensionPixelSize(R.dimen.dp_4), false));
        // The adapter is given a fixed constant rather than mCategoryKey, so it receives the same
        // key for every category.
        mAdapter = new CleanUpAdapter(mItems, StringCrypto.decrypt(""));
        fileList.setAdapter(mAdapter);
    }

    // 按分类代码合并对应的两组文件
    private void mergeFiles(LinkedList<File> allFiles, LinkedList<File> apkFiles, LinkedList<File> cacheFiles, LinkedList<File> residualFiles) {
        // Code 0 appends allFiles then apkFiles, and code 1 appends cacheFiles then residualFiles,
        // in that order. Any other code adds nothing, so the no-content view is shown.
        if (mCategoryCode == 0) {
            mFiles.addAll(allFiles);
            mFiles.addAll(apkFiles);
        } else if (mCategoryCode == 1) {
            mFiles.addAll(cacheFiles);
            mFiles.addAll(residualFiles);
        }

        // Each model starts unselected, and its size and time are read at build time.
        List<CleanUpUiModel> items = new LinkedList<>();
        for (File file : mFiles) {
            CleanUpUiModel item = new CleanUpUiModel(file.getName(), file.getAbsolutePath(),
                    file.length(), file.lastModified(), false);
            items.add(item);
        }
        // 列表由主线程换上，适配器读它时不会被后台线程改动
        fileList.post(() -> { mItems.clear(); mItems.addAll(items); });

        // Tests the local list because the posted swap of mItems may not have run yet. Both posts
        // are queued in order, so the view change follows the swap.
        if (items.isEmpty()) {
            fileList.post(() -> showNoContent());
        } else {
            fileList.post(() -> showFileList());
        }
    }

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
        // If the adapter is not set yet, the items are not pushed and the loading state stays
        // visible.
        if (mAdapter != null) {
            mAdapter.setItems(mItems);
            hideLoading();
        }
    }

    /**
     * Factory that just calls the constructor with the same arguments.
     */
    public static PictureCleanFragment newInstance(String categoryKey, int categoryCode) {
        return new PictureCleanFragment(categoryKey, categoryCode);
    }

    @Override
    public void beforeSave() {
        // Records an APP_CLICK tracking event before the save action.
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
    }

    @Override
    public void doDelete() {
        // When access is missing, this only requests it and returns without showing loading, so
        // the delete must be started again once access is granted.
        if (!CleanPermissions.hasPictureAccess(requireContext())) {
            CleanPermissions.requestPictureAccess(requireContext());
            return;
        }
        showLoading();
        deleteSelectedAsync();
    }

    @Override
    public void beforeDelete() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
    }

    @Override
    public void doSave(String dirName) {
        // Same check as doDelete; dirName is used only once access exists.
        if (!CleanPermissions.hasPictureAccess(requireContext())) {
            CleanPermissions.requestPictureAccess(requireContext());
            return;
        }
        showLoading();
        saveSelectedAsync(dirName);
    }

    @Override
    public void onDeleteResult(Pair<Integer, Long> data) {
        Long cleanSize = data.second;
        // 列表是否已清空决定发送的事件码
        if (mItems.isEmpty()) {
            // Unlike IMCleanFragment, the pair's first element here is the Integer category code,
            // not the key. Code 4010 is sent when no items remain and 4009 otherwise.
            EventBus.getDefault().post(new PairEvent<>(4010, new Pair<>(mCategoryCode, cleanSize)));
        } else {
            EventBus.getDefault().post(new PairEvent<>(4009, new Pair<>(mCategoryCode, cleanSize)));
        }
    }

    public final void loadFilesAndShow(LinkedList<File> allFiles, LinkedList<File> apkFiles, LinkedList<File> cacheFiles, LinkedList<File> residualFiles) {
        // Runs mergeFiles in a background task, passing the four scanner lists straight through.
        BackgroundTasks.execute(() -> mergeFiles(allFiles, apkFiles, cacheFiles, residualFiles));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
