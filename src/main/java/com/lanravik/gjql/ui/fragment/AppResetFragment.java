/*
 * Lists apps and, on a tap, shows a confirmation dialog with the app's data and cache sizes and
 * its last-use and first-install times; confirming starts a system activity for that package. The
 * list loads on a worker thread and is handed to mHandler, which builds the adapter on the main
 * thread. A name-prefix filter arrives over EventBus while the fragment is started. Taps and
 * filtering rely on a non-empty load, since only that creates mAdapter.
 */
package com.lanravik.gjql.ui.fragment;

import com.lanravik.gjql.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lanravik.gjql.base.BaseFragment;
import com.lanravik.gjql.model.AppFileModel;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import app.core.StringCrypto;
import app.adapter.AppFileAdapter;
import app.ui.dialog.ConfirmDialogs;
import app.util.AppFileUtils;
import app.feature.pair.PairEvent;
import app.cleaner.SizeFormatter;
import app.adapter.ResidualCleanAdapter.OnItemClickListener;
import app.main.core.widget.recycler.decoration.DividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.dynamic.dialog.builder.DialogContent;
import app.dynamic.dialog.builder.style.DialogButton;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AppResetFragment extends BaseFragment {

    /**
     * Log tag used when starting the activity fails.
     */
    public final static String TAG = AppResetFragment.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_reset;
    }

    @BindView(R.id.mRecyclerView)
    public LRecyclerView mRecyclerView;

    public AppFileAdapter mAdapter;
    public List<AppFileModel> mAllApps = new ArrayList<>();
    public List<AppFileModel> mFilteredApps = new ArrayList<>();
    @BindView(R.id.layout)
    public LinearLayout mLayout;
    @BindView(R.id.noRecord)
    public TextView mNoApp;
    @BindView(R.id.tx_total_count)
    public TextView mTotalApp;

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, new int[]{1, 1}));
        showLoading();
        // The worker thread posts message 1 carrying the list, and only mHandler touches the
        // views.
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
     * Only the positive button acts; any other button does nothing here. An exception from
     * building the Uri or starting the activity is logged instead of propagating out of the dialog
     * callback.
     */
    private void handleDialogAction(AppFileModel item, DialogButton action) {
        switch (action) {
            case POSITIVE:
                try {
                    Uri uri = Uri.fromParts(StringCrypto.decrypt(""), item.getPkg(), null);
                    startActivity(new Intent(StringCrypto.decrypt(""), uri));

                } catch (Exception e) {
                    Log.e(TAG, "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the Looper of the thread that constructed the fragment. getActivity() is tested
     * before getString, which needs an attached context.
     */
    public Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                hideLoading();
                List<AppFileModel> loadedApps = (List<AppFileModel>) msg.obj;
                // A null or empty result shows the no-record view and leaves mAdapter unset.
                if (loadedApps != null && loadedApps.size() > 0){
                    mAllApps = loadedApps;
                    mAdapter = new AppFileAdapter();
                    mAdapter.setFiles(loadedApps);
                    mRecyclerView.setAdapter(mAdapter);
                    mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int pos) {
                            List<AppFileModel> appsFiles = mAdapter.getFiles();
                            if (appsFiles != null && appsFiles.size() > 0){
                                // A tap opens the dialog for that row; no selection state is kept.
                                showResetDialog(appsFiles.get(pos));
                            }
                        }
                    });
                    if (getActivity() != null) {
                        mTotalApp.setText(loadedApps.size() + getString(R.string.app_count_suffix));
                        mLayout.setVisibility(View.VISIBLE);
                        mNoApp.setVisibility(View.GONE);
                    }
                }else {
                    mLayout.setVisibility(View.GONE);
                    mNoApp.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * The dialog text joins fixed pieces with four values: the data and cache sizes from
     * SizeFormatter, each with one substring removed, then the recent-use and first-install times
     * as Dates, read as epoch milliseconds. The app name is the title, and the chosen button goes
     * to handleDialogAction.
     */
    public final void showResetDialog(final AppFileModel item) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringCrypto.decrypt(""));
        // requireActivity throws if the fragment is detached, so the dialog is only built while it
        // is attached.
        FragmentActivity activity = requireActivity();
        String name = item.getName();
        DialogContent content = DialogContent.create();
        content.setContent(StringCrypto.decrypt("") + SizeFormatter.formatSize(item.getData()).replace(StringCrypto.decrypt(""), "") + StringCrypto.decrypt("") + SizeFormatter.formatSize(item.getCache()).replace(StringCrypto.decrypt(""), "") + StringCrypto.decrypt("") + sdf.format(new Date(item.getRecentUse())) + StringCrypto.decrypt("") + sdf.format(new Date(item.getFirstInstall())) + StringCrypto.decrypt(""));
        ConfirmDialogs.showConfirm(
                activity,
                name,
                content,
                action -> {
                    handleDialogAction(item, action);
                }
        ).show(getParentFragmentManager(), StringCrypto.decrypt(""));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PairEvent event){
        // 1009: filter the list by name prefix
        if (event.getIndex() == 1009){
            androidx.core.util.Pair pair = event.getValue();
            int type = (int)pair.first;
            String content = (String)pair.second;
            // Event 1009 is shared between lists, and type 1 selects this one. startsWith is
            // case-sensitive, so "Ma" keeps Maps but not maps, and an empty query keeps every app.
            // Nothing changes when mAllApps is empty.
            if(type != 1) return;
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
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
