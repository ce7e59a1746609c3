/*
 * Abstract base for a cleanup list screen of one category. Subclasses load items in initData,
 * which onViewCreated calls. They carry out save and delete through the before/do hooks, which run
 * only after the user presses the positive button of a confirmation dialog. saveSelectedAsync and
 * deleteSelectedAsync pass mItems to WechatFileScanner on BackgroundTasks. Results come back as
 * PairEvents on the main thread: 6003 after a selection change, 7001 after copying and 7002 after
 * deleting. These update mItems, the buttons and the select-all box. Registration starts in
 * initView and ends in onDestroy, which also cancels background tasks.
 */
package com.lanravik.gjql.ui.fragment.cleanup;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.custom.dynamic.uicomponents.BaseDialogFragment;
import com.lanravik.gjql.R;
import com.lanravik.gjql.base.BaseFragment;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.model.CleanUpUiModel;

import java.io.File;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.dynamic.dialog.builder.DialogContent;
import app.dynamic.dialog.builder.DialogBuilder;
import app.dynamic.dialog.builder.model.DialogData;
import app.dynamic.dialog.builder.style.ButtonStyle;
import app.dynamic.dialog.builder.style.DialogButton;
import app.core.StringCrypto;
import app.adapter.CleanUpAdapter;
import app.clean.scan.WechatFileScanner;
import app.feature.pair.PairEvent;
import app.cleaner.BackgroundTasks;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseCleanFragment extends BaseFragment {

    @BindView(R.id.fileList)
    public RecyclerView fileList;

    @BindView(R.id.noContentContainer)
    public LinearLayout noContentContainer;

    @BindView(R.id.bottomActionContainer)
    public LinearLayout bottomActionContainer;

    @BindView(R.id.deleteSuggest)
    public TextView deleteSuggest;

    @BindView(R.id.saveTo)
    public TextView saveTo;

    @BindView(R.id.deleteButton)
    public Button deleteButton;

    @BindView(R.id.selectAll)
    public CheckBox selectAll;

    /**
     * The key chooses the save folder in onBottomClick. Any other key makes a save click throw.
     */
    public final String mCategoryKey;
    public final int mCategoryCode;

    /**
     * This class never assigns the adapter. onSelectAllClick and onItemDeleted expect a subclass
     * to have set it.
     */
    public CleanUpAdapter mAdapter;

    /**
     * Selection state lives on these items. The list is changed on the main thread, and background
     * size counting works on a copy of it.
     */
    public List<CleanUpUiModel> mItems = new LinkedList<>();
    public List<File> mFiles = new LinkedList<>();

    public BaseCleanFragment(String categoryKey, int categoryCode) {
        mCategoryKey = categoryKey;
        mCategoryCode = categoryCode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.clean_up_list_fragment;
    }

    @Override
    public void initView() {
        // Within this class, only the copy and delete result handlers hide this loading state.
        showLoading();
        EventBus.getDefault().register(this);
        // selectAll gets its listener here, not through the view binding class.
        selectAll.setOnClickListener(this::onSelectAllClick);
    }

    public abstract void initData();

    @OnClick({R.id.deleteButton, R.id.saveTo})
    public void onBottomClick(View view) {

        // Stays null for an id that matches neither branch, and then no dialog is shown.
        BaseDialogFragment<DialogData> dialog = null;

        int id = view.getId();
        if (id == R.id.deleteButton) {
            DialogBuilder builder = DialogBuilder.create(StringCrypto.decrypt(""));
            builder.setIcon(R.mipmap.ic_launcher);
            DialogContent body = DialogContent.create();
            body.setContent(StringCrypto.decrypt(""));
            builder.setContent(body);
            builder.setPositiveStyle(ButtonStyle.FRAMEWORK_DIALOG_POSITIVE_RED);
            builder.setCancelable(false);
            // Only the positive button leads to beforeDelete and then doDelete.
            builder.setOnButtonClickListener(this::onDeleteConfirmed);
            dialog = builder.build();
        }

        else if (id == R.id.saveTo) {

            PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));

            // the first two categories share one save folder
            String saveFolder;
            // The first two keys share one folder and the third has its own. Any other key throws
            // IllegalArgumentException with the key appended, which ends the click.
            if (mCategoryKey.equals(StringCrypto.decrypt("")) || mCategoryKey.equals(StringCrypto.decrypt(""))) {
                saveFolder = "";
            } else if (mCategoryKey.equals(StringCrypto.decrypt(""))) {
                saveFolder = "";
            } else {
                throw new IllegalArgumentException(StringCrypto.decrypt("") + mCategoryKey);
            }

            String folder = StringCrypto.decrypt(saveFolder);

            DialogBuilder builder = DialogBuilder.create(StringCrypto.decrypt(""));
            builder.setIcon(R.mipmap.ic_launcher);
            DialogContent body = DialogContent.create();
            body.setContent(MessageFormat.format(StringCrypto.decrypt(""), folder));
            builder.setContent(body);
            builder.setCancelable(false);
            // The lambda captures the same folder shown in the dialog text, so the confirmed save
            // goes where the message said.
            builder.setOnButtonClickListener(action -> onSaveConfirmed(folder, action));
            dialog = builder.build();
        }

        if (dialog != null) {
            dialog.show(requireFragmentManager(), StringCrypto.decrypt(""));
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Pending background save, delete or size work is cancelled along with event delivery when
        // the fragment is destroyed.
        BackgroundTasks.cancelAll();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs after the base view setup, so subclasses can use the bound views.
        initData();
    }

    public abstract void beforeSave();

    public abstract void doSave(String folder);

    public abstract void beforeDelete();

    public abstract void doDelete();

    /**
     * Sums getFileSize over the selected items. It runs on a background task, so the label update
     * is posted to deleteButton. For example, items of 1000 and 500 bytes with only the first
     * selected give 1000.
     */
    private void calculateSelectedSize(List<CleanUpUiModel> items) {
        long size = 0L;
        for (CleanUpUiModel item : items) {
            if (item.isSelected()) {
                size += item.getFileSize();
            }
        }
        final long finalSize = size;
        deleteButton.post(() -> updateDeleteButtonText(finalSize));
    }

    /**
     * Each item takes the box's checked state. Only checking starts a size recount, and unchecking
     * starts none here.
     */
    private void onSelectAllClick(View view) {
        // change item selected state
        for (CleanUpUiModel item : mItems) {
            item.setSelected(selectAll.isChecked());
        }
        // asynchronously update delete button label
        if (selectAll.isChecked()) {
            refreshDeleteSizeAsync();
        }
        mAdapter.setItems(mItems);
    }

    private void saveSelected(String folder) {
        WechatFileScanner.getInstance().copySelected(requireContext().getApplicationContext(), mItems, folder);
    }

    private void deleteSelected() {
        WechatFileScanner.getInstance().deleteSelected(mItems);
    }

    /**
     * Any button other than positive does nothing.
     */
    private void onSaveConfirmed(String folder, DialogButton which) {
        if (which == DialogButton.POSITIVE) {
            beforeSave();
            doSave(folder);
        }
    }

    private void onDeleteConfirmed(DialogButton which) {
        if (which == DialogButton.POSITIVE) {
            beforeDelete();
            doDelete();
        }
    }

    /**
     * Hides the list and the bottom actions together, so no save or delete can start on an empty
     * list.
     */
    private void showEmptyState() {
        fileList.setVisibility(View.GONE);
        bottomActionContainer.setVisibility(View.GONE);
        noContentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * A size of 0 shows the plain label. Otherwise the label is combined with the short file size,
     * uppercased so a unit like "kB" reads "KB".
     */
    private void updateDeleteButtonText(long size) {
        if (size != 0L) {
            deleteButton.setText(MessageFormat.format(StringCrypto.decrypt(""),
                    requireContext().getString(R.string.clean_up_button_delete_item),
                    Formatter.formatShortFileSize(requireContext(), size).toUpperCase()));
        } else {
            deleteButton.setText(requireContext().getString(R.string.clean_up_button_delete_item));
        }
    }

    public void saveSelectedAsync(String folder) {
        // The copy runs off the main thread. Completion is expected back as event 7001.
        BackgroundTasks.execute(() -> saveSelected(folder));
    }

    public void deleteSelectedAsync() {
        BackgroundTasks.execute(this::deleteSelected);
    }

    public final void refreshDeleteSizeAsync() {
        // 在主线程取列表的快照，后台计算时不受删除影响
        List<CleanUpUiModel> items = new LinkedList<>(mItems);
        // Only the list is copied. The items are shared, so selection flags read later may reflect
        // newer toggles.
        BackgroundTasks.execute(() -> calculateSelectedSize(items));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onItemSelectChanged(PairEvent event){
        if (event.getIndex() == 6003) {
            // Events are ignored when this page is not visible to the user, so only the visible
            // category reacts.
            if (!getUserVisibleHint()) return;
            // When select-all is checked, onSelectAllClick has already started the size count.
            if (!selectAll.isChecked()) {
                refreshDeleteSizeAsync();
            }
            // hasSelected enables the save and delete buttons, and hasUnselected drives the
            // select-all box. With an empty list both are false, so the buttons are disabled and
            // select-all becomes checked.
            boolean hasSelected = false;
            for (CleanUpUiModel item : mItems) {
                if (item.isSelected()) {
                    hasSelected = true;
                    break;
                }
            }
            boolean hasUnselected = false;
            for (CleanUpUiModel item : mItems) {
                if (!item.isSelected()) {
                    hasUnselected = true;
                    break;
                }
            }
            deleteButton.setEnabled(hasSelected);
            saveTo.setEnabled(hasSelected);
            saveTo.setTextColor(getResources().getColor(hasSelected ? R.color.blue_color : R.color.gray_color_pressed));
            selectAll.setChecked(!hasUnselected);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onItemCopied(PairEvent event) {
        if (event.getIndex() == 7001) {
            if (!getUserVisibleHint()) return;
            // The value pairs the destination folder with the number of copied files, and both
            // appear in the toast.
            Pair<String, Integer> value = (Pair<String, Integer>) event.getValue();
            String folder = value.first;
            int count = value.second;
            hideLoading();
            Toast.makeText(requireContext(),
                    count + StringCrypto.decrypt("") + folder + StringCrypto.decrypt(""),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onItemDeleted(PairEvent<Integer, Long> event) {
        if (event.getIndex() == 7002) {
            if (!getUserVisibleHint()) return;
            hideLoading();
            // remove selected items
            Iterator<CleanUpUiModel> iterator = mItems.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isSelected()) {
                    iterator.remove();
                }
            }
            mAdapter.setItems(mItems);
            if (mItems.isEmpty()) {
                fileList.post(this::showEmptyState);
            }

            Pair<Integer, Long> value = event.getValue();
            int result = value.first;
            Toast toast;
            // A result of zero or less shows a fixed message. A positive result shows the count
            // before the text.
            if (result <= 0) {
                toast = Toast.makeText(requireContext(), StringCrypto.decrypt(""), Toast.LENGTH_LONG);
            } else {
                toast = Toast.makeText(requireContext(), result + StringCrypto.decrypt(""), Toast.LENGTH_LONG);
            }
            toast.show();

            boolean hasSelected = false;
            for (CleanUpUiModel item : mItems) {
                if (item.isSelected()) {
                    hasSelected = true;
                    break;
                }
            }
            boolean hasUnselected = false;
            for (CleanUpUiModel item : mItems) {
                if (!item.isSelected()) {
                    hasUnselected = true;
                    break;
                }
            }
            deleteButton.setEnabled(hasSelected);
            // The label goes back to plain only when nothing stays selected. Otherwise the
            // previous size label stays.
            if (!hasSelected) {
                deleteButton.setText(requireContext().getString(R.string.clean_up_button_delete_item));
            }
            saveTo.setEnabled(hasSelected);
            saveTo.setTextColor(getResources().getColor(hasSelected ? R.color.blue_color : R.color.gray_color_pressed));
            selectAll.setChecked(!hasUnselected);
            // The subclass hook runs last, after the list and controls reflect the deletion.
            onDeleteResult(value);
        }
    }

    public abstract void onDeleteResult(Pair<Integer, Long> result);
}
