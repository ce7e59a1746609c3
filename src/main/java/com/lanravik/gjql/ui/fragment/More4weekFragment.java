/*
 * Shows a list of long-unused installed apps and lets the user select and uninstall them. initView
 * loads the list on a new thread and sends it to mHandler as a message with what 1, and the
 * handler fills the adapter and the count. Row taps and the header checkbox toggle selection flags
 * on the adapter's current list, and the uninstall button starts one activity per selected app.
 * Later PairEvents rework that list: index 1009 filters mAllApps by a name prefix, and index 1012
 * drops selected apps that are no longer installed. Events arrive only between onStart and onStop.
 */
package com.lanravik.gjql.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.gjql.R;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class More4weekFragment extends BaseFragment {


    /**
     * These views are assigned by More4weekFragment_ViewBinding from the layout ids named in the
     * annotations.
     */
    @BindView(R.id.layout)
    public LinearLayout mLayout;
    @BindView(R.id.no_more_app)
    public TextView mNoApp;
    @BindView(R.id.total_app)
    public TextView mTotalApp;
    @BindView(R.id.recycle_view)
    public LRecyclerView mRecyclerView;
    @BindView(R.id.iCheckbox)
    public ImageView mICheckBox;

    /**
     * Stays null until a non-empty list arrives in handleMessage. isAllSelected, selectClick and
     * uninstall read it directly.
     */
    public FileDateAdapter mAdapter;

    // all loaded apps, used for search
    public List<AppFileModel> mAllApps = new ArrayList<>();
    // save current filtered apps
    public List<AppFileModel> mFilteredApps = new ArrayList<>();
    // save apps wait for uninstall operation
    public List<AppFileModel> mPendingUninstall = new ArrayList<>();


    /**
     * Only selectClick writes this flag, and it uses it right away to pick the header icon and the
     * new selection state.
     */
    public boolean mAllSelected = false;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * handleMessage runs there and not on the loader thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // The isAdded check keeps a result that arrives after the fragment has been detached
            // from touching views or calling getString.
            if (message.what == 1 && isAdded()) {
                hideLoading();
                List<AppFileModel> unusedApps = (List<AppFileModel>) message.obj;
                // A null or empty result hides the list layout and shows the no-app text.
                if (unusedApps != null && unusedApps.size() > 0) {

                    // The full loaded list is kept so each 1009 search filters from every app, not
                    // from the previous filter.
                    mAllApps = unusedApps;
                    mAdapter = new FileDateAdapter();
                    mAdapter.setFiles(unusedApps);
                    mRecyclerView.setAdapter(mAdapter);

                    // The listener reads mAdapter.getFiles() on every tap, so it acts on whichever
                    // list is current: loaded, filtered or pruned. For example, with three rows
                    // and two selected, tapping the third makes isAllSelected true and switches
                    // the header icon to selected.
                    mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            List<AppFileModel> files = mAdapter.getFiles();
                            if (files != null && files.size() > 0) {
                                boolean isSelected = files.get(position).isSelect();
                                files.get(position).setSelect(!isSelected);
                                mRecyclerView.notifyDataSetChanged();
                                mICheckBox.setImageResource(isAllSelected() ? R.drawable.icon_checkbox_select : R.drawable.icon_checkbox_normal);
                            }
                        }
                    });

                    // The count is the number followed by the apps_unit string, e.g. 12 apps gives
                    // "12" plus that unit.
                    mTotalApp.setText(unusedApps.size() + getString(R.string.apps_unit));
                    mLayout.setVisibility(View.VISIBLE);
                    mNoApp.setVisibility(View.GONE);
                } else {
                    mLayout.setVisibility(View.GONE);
                    mNoApp.setVisibility(View.VISIBLE);
                }
            }
        }
    };



    @Override
    public void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL, new int[]{1, 1}));
        // The loading indicator stays up until handleMessage calls hideLoading.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This runs on the worker thread. Only the message hand-off touches the UI,
                // through mHandler.
                List<AppFileModel> unusedApps = AppFileUtils.getLongUnusedApps(getActivity());

                Message message = new Message();
                message.what = 1;
                message.obj = unusedApps;
                mHandler.sendMessage(message);
            }
        }).start();
    }




    @Override
    public int getLayoutId() {
        return R.layout.more_4week_unused_apps_fragment;
    }


    /**
     * Returns true only when the list is non-empty and every item is selected. A null or empty
     * list returns false, so the header shows unchecked.
     */
    public final boolean isAllSelected() {
        List<AppFileModel> files = mAdapter.getFiles();
        if (files != null && files.size() > 0) {
            for (AppFileModel filesBean : files) {
                if (!filesBean.isSelect()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @OnClick(R.id.table_t)
    public void selectClick() {
        List<AppFileModel> files = mAdapter.getFiles();
        if (files != null && files.size() > 0) {
            // If every item is selected, all are cleared. Otherwise all become selected, e.g. 2 of
            // 5 selected becomes all 5.
            mAllSelected = !isAllSelected();
            mICheckBox.setImageResource(mAllSelected ? R.drawable.icon_checkbox_select : R.drawable.icon_checkbox_normal);
            for (AppFileModel appBean : files) {
                appBean.setSelect(mAllSelected);
                mRecyclerView.notifyDataSetChanged();
            }
        }

    }

    @OnClick(R.id.uninstall)
    public void uninstall() {

        // The click is tracked before the list is checked, so it is recorded even when nothing is
        // shown.
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));


        // mPendingUninstall takes the reference that getFiles returns. The 1012 handler later
        // prunes that list and shows it again.
        List<AppFileModel> appList = mAdapter.getFiles();

        // save apps wait for uninstall operation
        mPendingUninstall = appList;
        if(appList == null || appList.size() == 0) return;

        // Each selected app gets its own startActivity. An exception for one app is caught, so the
        // loop goes on to the rest. Selection flags stay set, so the 1012 handler can tell which
        // apps were targeted.
        for(AppFileModel appFileModel: appList) {
            if(appFileModel.isSelect()) {
                try {
                    Uri packageUri = Uri.fromParts(StringCrypto.decrypt(""), appFileModel.getPkg(), null);
                    Intent uninstallIntent = new Intent(StringCrypto.decrypt(""), packageUri);
                    startActivity(uninstallIntent);
                } catch (Exception e) {

                }
            }
        }
    }


    /**
     * Returns false when PackageManager finds the package and true when it throws
     * NameNotFoundException.
     */
    public final boolean isNotInstalled(Context context, String packageName) {

        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);

            if(applicationInfo != null) {
                return false;
            }
        }
        catch (PackageManager.NameNotFoundException ignored) {
        }

        return true;
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PairEvent event) {

        // Event 1009 carries a Pair of status and name. Only status 0 triggers filtering.
        if (event.getIndex() == 1009) {

            androidx.core.util.Pair<Integer, String> pair = (androidx.core.util.Pair<Integer, String>) event.getValue();

            int status = pair.first;
            if(status != 0) return;

            String name = pair.second;

            // The filter list is cleared and refilled on every search. Matching is a
            // case-sensitive prefix test, so "Ca" matches "Camera" but not "camera" or "My
            // Camera".
            mFilteredApps.clear();

            // When mAllApps is empty, the shown list and the count are left as they were.
            if(mAllApps != null && mAllApps.size() > 0) {

                for(int i = 0; i < mAllApps.size(); i++) {
                    AppFileModel app = mAllApps.get(i);
                    if(app.getName().startsWith(name)) {
                        mFilteredApps.add(app);
                    }
                }

                // The adapter now shows mFilteredApps, the same list object that the next search
                // clears and refills.
                mAdapter.setFiles(mFilteredApps);
                mAdapter.notifyDataSetChanged();
                mRecyclerView.notifyDataSetChanged();
                mTotalApp.setText(mFilteredApps.size() + getString(R.string.apps_unit));

            }
        }

        // after uninstall operation finish, need refresh update page
        if (event.getIndex() == 1012) {
            // Selected apps that are no longer installed are removed from both mPendingUninstall
            // and mAllApps. The i-- step rechecks the shifted index: with [A selected and gone,
            // B], removing A at 0 brings B to 0, and i returns to 0 to check it.
            int size = mPendingUninstall.size();
            if(size == 0) return;

            for(int i = 0; i < mPendingUninstall.size(); i++) {
                AppFileModel model = mPendingUninstall.get(i);
                if(model.isSelect()) {
                    if(isNotInstalled(getActivity(), model.getPkg())) {
                        mPendingUninstall.remove(model);
                        mAllApps.remove(model);
                        // the next item has moved into this index
                        i--;
                    }
                }
            }

            // The list is shown again with unselected apps and still-installed selected apps kept.
            mAdapter.setFiles(mPendingUninstall);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.notifyDataSetChanged();
            mTotalApp.setText(mPendingUninstall.size() + getString(R.string.apps_unit));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so search and uninstall events are
        // missed while the fragment is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


}
