/*
 * Shows a selectable list of apps, filters it by name prefix and starts a system activity for each
 * selected app's package. initView loads the apps on a worker thread and posts them to mHandler,
 * which builds the adapter and header count on the main thread. EventBus events arrive only
 * between onStart and onStop; they filter the list or prune apps whose package is gone. The item
 * click, selectClick and uninstall all read the adapter's list, so they depend on a non-empty load
 * having created mAdapter.
 */
package com.lanravik.gjql.ui.fragment;

import com.lanravik.gjql.R;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.gjql.base.BaseFragment;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.model.AppFileModel;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import app.core.StringCrypto;
import app.adapter.FileDateAdapter;
import app.util.AppFileUtils;
import app.feature.pair.PairEvent;
import app.adapter.ResidualCleanAdapter.OnItemClickListener;
import app.main.core.widget.recycler.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllAppFragment extends BaseFragment {
    /**
     * mAllApps is the full loaded list and the source for every prefix filter; mFilteredApps is
     * cleared and refilled on each filter event.
     */
    public List<AppFileModel> mAllApps = new ArrayList<>();
    public List<AppFileModel> mFilteredApps = new ArrayList<>();
    /**
     * Set by uninstall to the list shown at that moment, then pruned by event 1012.
     */
    public List<AppFileModel> mSelectedApps = new ArrayList<>();
    /**
     * Last state applied by selectClick: true when it selected every row.
     */
    public boolean mSelectAll = false;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_app;
    }

    @BindView(R.id.mRecyclerView)
    public LRecyclerView mRecyclerView;
    @BindView(R.id.tx_total_count)
    public TextView mTotalApp;
    @BindView(R.id.iv_ckb)
    public ImageView mICheckBox;

    @BindView(R.id.layout)
    public LinearLayout mLayout;
    @BindView(R.id.noRecord)
    public TextView mNoApp;
    public FileDateAdapter mAdapter;

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL,new int[]{1,1}));
        showLoading();
        // Loading runs off the main thread, and the result returns through mHandler as message 1
        // because views may only be touched on the main thread.
        new Thread((new Runnable() {
            @Override
            public void run() {
                ArrayList<AppFileModel> allApps = AppFileUtils.getFrequentApps(getActivity());
                Message message = new Message();
                message.what = 1;
                message.obj = allApps;
                mHandler.sendMessage(message);
            }
        })).start();
    }

    /**
     * A no-argument Handler uses the Looper of the thread that constructs the fragment, so
     * handleMessage runs there. The isAdded check drops a result that arrives after the fragment
     * is detached, when getString and the views could not be used.
     */
    public Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1 && isAdded()){
                hideLoading();
                List<AppFileModel> loadedApps = (List<AppFileModel>) msg.obj;
                // Only a non-empty result creates mAdapter; on null or empty the no-record view is
                // shown and mAdapter stays unset.
                if (loadedApps != null && loadedApps.size() > 0){
                    mAllApps = loadedApps;
                    mAdapter = new FileDateAdapter();
                    mAdapter.setFiles(loadedApps);
                    mRecyclerView.setAdapter(mAdapter);
                    mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int pos) {
                            List<AppFileModel> appsFiles = mAdapter.getFiles();
                            if (appsFiles != null && appsFiles.size() > 0){
                                // Flips the tapped row, then recomputes the header checkbox: with
                                // three rows and two selected, selecting the third switches it to
                                // the selected icon.
                                boolean isChecked = appsFiles.get(pos).isSelect();
                                appsFiles.get(pos).setSelect(!isChecked);
                                mRecyclerView.notifyDataSetChanged();
                                mICheckBox.setImageResource(isAllSelected() ? R.drawable.ic_check_selected : R.drawable.ic_check_normal);
                            }
                        }
                    });
                    // Header text is the count followed by a string resource, so 12 apps gives
                    // "12" and then the suffix.
                    mTotalApp.setText(loadedApps.size() + getString(R.string.app_count_suffix));
                    mLayout.setVisibility(View.VISIBLE);
                    mNoApp.setVisibility(View.GONE);
                }else {
                    mLayout.setVisibility(View.GONE);
                    mNoApp.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * True only when the list is non-empty and every row is selected; null or empty gives false,
     * so an empty list never shows as all selected.
     */
    public final boolean isAllSelected(){
        List<AppFileModel> appsFiles = mAdapter.getFiles();
        if (appsFiles != null && appsFiles.size() > 0){
            for (AppFileModel model : appsFiles){
                if (!model.isSelect()){
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, which
     * counts as missing; a null return also counts as missing.
     */
    public final boolean isPackageMissing(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0) == null;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PairEvent event){
        // 1009: filter the list by name prefix
        if (event.getIndex() == 1009){
            // Event 1009 carries a Pair of type and query, and only type 2 is handled here.
            // Matching is a case-sensitive startsWith, so with Calc, Camera and Maps the query
            // "Ca" keeps two rows, and an empty query keeps all. Nothing changes when mAllApps is
            // empty.
            androidx.core.util.Pair pair = event.getValue();
            int type = (int)pair.first;
            String content = (String)pair.second;
            if(type != 2) return;
            mFilteredApps.clear();
            if (mAllApps != null && mAllApps.size() > 0){
                for (int i=0; i<mAllApps.size(); i++){
                    AppFileModel appFileModel = mAllApps.get(i);
                    String name = appFileModel.getName();
                    if (name.startsWith(content)){
                        mFilteredApps.add(appFileModel);
                    }
                }
                mAdapter.setFiles(mFilteredApps);
                mAdapter.notifyDataSetChanged();
                mRecyclerView.notifyDataSetChanged();
                mTotalApp.setText(mFilteredApps.size() + getString(R.string.app_count_suffix));
            }
        }

        // 1012: drop selected apps that are no longer installed
        if (event.getIndex() == 1012){
            // mSelectedApps is only filled by uninstall; while it is empty this event leaves the
            // list as it is.
            if (mSelectedApps.size() == 0) return;
            // Only selected rows are checked. After a removal, i steps back so the element that
            // shifted into slot i is not skipped: with A, B and C where A is gone, A is removed, i
            // returns to 0 and B is checked next. A removed app also leaves mAllApps, so later
            // filters no longer show it.
            for (int i = 0; i < mSelectedApps.size(); i++) {
                AppFileModel file = mSelectedApps.get(i);
                if (file.isSelect()) {
                    if (isPackageMissing(getActivity(), file.getPkg())) {
                        mSelectedApps.remove(file);
                        mAllApps.remove(file);
                        i--;
                    }
                }
            }
            // The list then shows only the remaining entries of mSelectedApps, and the header
            // counts them.
            mAdapter.setFiles(mSelectedApps);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.notifyDataSetChanged();
            mTotalApp.setText(mSelectedApps.size() + getString(R.string.app_count_suffix));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events posted while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wired to the select-all row by the binding class. It inverts the all-selected state: if
     * every row is selected all are cleared, otherwise all are selected, and the header icon
     * follows the new value.
     */
    @OnClick
    public void selectClick(){
        List<AppFileModel> appsFiles = mAdapter.getFiles();
        if (appsFiles != null && appsFiles.size() > 0){
            mSelectAll = !isAllSelected();
            mICheckBox.setImageResource(mSelectAll ? R.drawable.ic_check_selected : R.drawable.ic_check_normal);
            for (AppFileModel model : appsFiles){
                model.setSelect(mSelectAll);
                mRecyclerView.notifyDataSetChanged();
            }
        }
    }

    @OnClick
    public void uninstall() {
        // Records the click for tracking before acting on the selection.
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
        List<AppFileModel> appsFiles = mAdapter.getFiles();
        // Keeps the list shown now so that event 1012 can later prune entries from it.
        mSelectedApps = appsFiles;
        if (appsFiles != null && appsFiles.size() > 0) {
            for (AppFileModel file : appsFiles) {
                if (file.isSelect()) {
                    try {
                        // For each selected row an activity is started with a Uri built from the
                        // package name; an exception for one app is ignored and the loop moves on
                        // to the next.
                        Uri uri = Uri.fromParts(StringCrypto.decrypt(""), file.getPkg(), null);
                        startActivity(new Intent(StringCrypto.decrypt(""), uri));
                    } catch (Exception e) {

                    }
                }
            }
        }

    }
}
