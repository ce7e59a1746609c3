/*
 * Shows an app manager screen that first checks an app-op based permission, then shows either a
 * permission prompt layout or a tabbed pager of app lists. The check in isPermissionGranted drives
 * the same layout switch in two places: in initViews, and after the request started by
 * clickPermission reports a grant. A search action in the options menu and each resume post
 * PairEvent messages on the default EventBus. Both carry the pager's current page index, so
 * listeners for codes 1009 and 1012 can tell which page the event is for.
 */
package com.lanravik.gjql.ui.activity;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.core.util.Pair;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lanravik.gjql.R;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import lib.app.base.state.permission.PermissionRequestState;
import app.core.StringCrypto;
import app.adapter.MainPagerAdapter;
import app.cleaner.core.base.BaseActivity;
import app.feature.pair.PairEvent;
import app.permission.request.Permissions;
import app.permission.request.builder.PermissionBuilder;
import app.permission.request.callback.PermissionCallback;
import app.permission.request.option.RequestMode;

public class AppManagerActivity extends BaseActivity {


    @BindView(R.id.app_cleaner_tablayout)
    public TabLayout mTabLayout;
    @BindView(R.id.app_cleaner_viewPager)
    public ViewPager mViewPager;
    /**
     * Shown only while isPermissionGranted is false. mListLayout is its opposite, and every switch
     * in this class sets the two together.
     */
    @BindView(R.id.appmanage_LinearLayout)
    public LinearLayout mPermissionLayout;
    @BindView(R.id.layout_RelativeLayout)
    public RelativeLayout mListLayout;
    @BindView(R.id.facebook_ad_container)
    public RelativeLayout adsLayout;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as an application or
     * service context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AppManagerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The binding class attaches this to the view with id appmanage_ok. The click is tracked
     * first, then the permission request is built and sent.
     */
    @OnClick
    public void clickPermission(){
        String eventName = StringCrypto.decrypt("");

        PageTrackUtils.trackElement(AppManagerActivity.this, PageClickType.APP_CLICK.getEventName(), eventName);

        // The requesting flag is set before the request and cleared in both the granted and the
        // denied callback, so it is reset whichever result arrives.
        PermissionRequestState.setRequesting(true);
        PermissionBuilder builder = Permissions.with(this);
        builder.setMode(RequestMode.NONE);
        builder.setFallbackActivity(DefaultPermissionActivity.class);
        builder.setPermissions(StringCrypto.decrypt(""));
        builder.setShowSettingsGuide(false);
        builder.setShowRationale(false);
        builder.onGranted(new PermissionCallback() {
            @Override
            public void onResult(List<String> list) {
                PermissionRequestState.setRequesting(false);
                // The granted callback does not rely on the list it receives. It re-runs
                // isPermissionGranted and builds the pager only when the app op itself reports
                // access; otherwise the prompt stays shown.
                if (!isPermissionGranted(AppManagerActivity.this)) {
                    mPermissionLayout.setVisibility(View.VISIBLE);
                    mListLayout.setVisibility(View.GONE);
                } else {
                    mPermissionLayout.setVisibility(View.GONE);
                    mListLayout.setVisibility(View.VISIBLE);
                    // A fresh MainPagerAdapter is created here and replaces any adapter the pager
                    // already had.
                    mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), AppManagerActivity.this));
                    mTabLayout.setupWithViewPager(mViewPager);
                }
            }
        });
        builder.onDenied(new PermissionCallback() {
            @Override
            public void onResult(List<String> list) {
                PermissionRequestState.setRequesting(false);
            }
        });
        builder.request();
    }

    /**
     * Runs the same layout switch as the granted callback, so the pager is populated at open only
     * when the permission is already held.
     */
    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.errorsDialog));

        if (!isPermissionGranted(AppManagerActivity.this)) {
            mPermissionLayout.setVisibility(View.VISIBLE);
            mListLayout.setVisibility(View.GONE);
        } else {
            mPermissionLayout.setVisibility(View.GONE);
            mListLayout.setVisibility(View.VISIBLE);
            mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this));
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_app_manager;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);

        SearchManager searchManager =
                (SearchManager) getSystemService(StringCrypto.decrypt(""));
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        EditText searchText = searchView.findViewById(R.id.search_src_text);
        // Setting Integer.MAX_VALUE as the minimum width makes the search field take all the width
        // the action bar offers, instead of its compact default.
        searchText.setMinWidth(Integer.MAX_VALUE);
        // getDimension returns pixels, so the size is applied as COMPLEX_UNIT_PX to avoid scaling
        // it a second time.
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_1));
        searchText.setHint(StringCrypto.decrypt(""));

        // Links the SearchView to this activity's searchable configuration through SearchManager.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                String eventName = StringCrypto.decrypt("");

                PageTrackUtils.trackElement(AppManagerActivity.this, PageClickType.APP_CLICK.getEventName(), eventName);

                // Passes the query with the current page index to the list fragments
                EventBus.getDefault().post(new PairEvent<>(1009,
                        new Pair<>(mViewPager.getCurrentItem(), query)));

                // Returning false lets the SearchView run its default submit handling after the
                // event has been posted.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone posts nothing; the lists only receive a query on submit.
                return false;
            }
        });

        // Returning true keeps the inflated menu visible.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips the post while the pager field is not bound. Otherwise each resume sends code 1012
        // with the current page index and the value 1.
        if (mViewPager != null){
            EventBus.getDefault().post(new PairEvent<>(1012,
                    new Pair<>(mViewPager.getCurrentItem(), 1)));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    public boolean isPermissionGranted(Activity activity) {
        // Only API levels above M use the app-op check. On M itself and earlier the method returns
        // true, so a device on API 23 always gets the pager.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            AppOpsManager appOps = (AppOpsManager) activity.getSystemService(StringCrypto.decrypt(""));
            int mode = appOps.checkOpNoThrow(StringCrypto.decrypt(""), android.os.Process.myUid(), activity.getPackageName());
            boolean granted;
            // In the default mode the result depends on the permission check
            if (mode == AppOpsManager.MODE_DEFAULT) {
                granted = (activity.checkCallingOrSelfPermission(StringCrypto.decrypt("")) == PackageManager.PERMISSION_GRANTED);
            } else {
                // Outside MODE_DEFAULT only MODE_ALLOWED counts, so MODE_IGNORED and MODE_ERRORED
                // give false.
                granted = (mode == AppOpsManager.MODE_ALLOWED);
            }
            return granted;
        } else {
            return true;
        }
    }
}
