/*
 * Lets the user choose games through GameBoosterDetailActivity and shows the chosen ones as a grid
 * of icons. launch sends the user to CompleteActivity instead while a cooldown is active. Tapping
 * select asks for a permission; a grant opens the detail screen for a result, and a denial closes
 * this activity. When that screen returns, updateUi rereads the stored selection. It switches
 * between the empty and the selected layout and enables the pulsing booster button only when the
 * selection is non-empty.
 */
package com.lanravik.gjql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.R;

import java.util.Arrays;
import java.util.List;

import app.permission.request.Permissions;
import app.permission.request.builder.PermissionBuilder;
import app.permission.request.option.RequestMode;

import app.adapter.AppIconAdapter;
import app.cleaner.core.base.BaseActivity;
import app.core.StringCrypto;
import app.main.core.widget.recycler.decoration.DividerItemDecoration;
import lib.app.base.state.permission.PermissionRequestState;
import app.util.FeatureHelper;
import app.util.PrefsUtils;

public class GameBoosterActivity extends BaseActivity {

    @BindView(R.id.game_selected_list)
    public RecyclerView rvSelectedGameList;
    @BindView(R.id.game_add_container)
    public LinearLayout llAddGameContainer;
    @BindView(R.id.game_selected_container)
    public LinearLayout llSelectedGameContainer;
    @BindView(R.id.game_booster_btn)
    public LinearLayout btnBooster;
    @BindView(R.id.game_speed_ads)
    public RelativeLayout rlGameSpeedAds;
    @BindView(R.id.game_add_tips)
    public TextView tvAddGameTips;
    @BindView(R.id.game_selected_tips)
    public TextView tvSelectedGameTips;
    @BindView(R.id.game_double_speed_up)
    public TextView tvDoubleSpeedUp;
    @BindView(R.id.game_free_use)
    public TextView tvFreeUse;

    public static final String selectedGamesKey = StringCrypto.decrypt("");

    /**
     * Used both to start the detail screen and to match its result; changing one use without the
     * other stops the refresh in onActivityResult.
     */
    public int requestCode = 1024;

    /**
     * Cached copy of the cleaned preference string; updateUi reloads it on every call.
     */
    public String selectedGames;


    /**
     * Both permission outcomes clear the requesting flag that requestGamePermission set, so the
     * flag is only true while a request is pending.
     */
    private void onPermissionGranted(List<String> permissions) {
        PermissionRequestState.setRequesting(false);
        openGameDetail();
    }

    private void onPermissionDenied(List<String> permissions) {
        PermissionRequestState.setRequesting(false);
        finish();
    }

    public static void launch(Context context) {
        // During the cooldown, CompleteActivity opens with the hint flag false and this screen is
        // not started.
        if (FeatureHelper.isGameBoosterCooldownActive(context)) {
            CompleteActivity.startWithTypeAndHint(context, StringCrypto.decrypt(""), false);
        } else {
            Intent intent = new Intent(context, GameBoosterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public final void openGameDetail() {
        Intent intent = new Intent(this, GameBoosterDetailActivity.class);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Pulses the button between full and 80% size around its centre. With REVERSE repeats a full
     * shrink-and-grow cycle takes 1000 ms. The disabled branch removes the pulse. The choice
     * follows the enabled state that updateUi sets just before calling this.
     */
    public final void updateBoosterAnimation(LinearLayout btn) {
        if (btn.isEnabled()) {
            ScaleAnimation animation = new ScaleAnimation(1.0f, 0.8f,
                    1.0f, 0.8f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(500); // duration - half a second
            animation.setRepeatCount(Animation.INFINITE); // repeat forever
            animation.setRepeatMode(Animation.REVERSE); // shrink and grow back on each repeat
            animation.setInterpolator(new LinearInterpolator());
            btnBooster.setAnimation(animation);
        } else {
            btnBooster.clearAnimation();
        }
    }

    /**
     * Only records a tracking event for the tap.
     */
    @OnClick
    public void gameBooster() {
        String extra = StringCrypto.decrypt("");
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), extra);
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.game_booster_title));
        updateUi();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_game_booster;
    }

    /**
     * The result code is ignored, so the list refreshes on any return from the detail screen,
     * including a cancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            selectedGames = loadSelectedGames();
            updateUi();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Records the tap before asking for the permission, so the event is logged even if the
     * permission is then denied.
     */
    @OnClick
    public void selectGame() {
        String extra = StringCrypto.decrypt("");
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), extra);
        requestGamePermission();
    }

    /**
     * Shows the request as a dialog with no rationale. A settings guide is offered, and
     * DefaultPermissionActivity is named as the fallback screen.
     */
    public final void requestGamePermission() {
        PermissionRequestState.setRequesting(true);
        PermissionBuilder request = Permissions.with(this);
        request.setMode(RequestMode.DIALOG);
        request.setFallbackActivity(DefaultPermissionActivity.class);
        request.setPermissions(StringCrypto.decrypt(""));
        request.setShowRationale(false);
        request.setShowSettingsGuide(true);
        request.onGranted((permissions) -> onPermissionGranted(permissions));
        request.onDenied((permissions) -> onPermissionDenied(permissions));
        request.request();
    }

    /**
     * A null or empty stored value is returned unchanged, and updateUi treats both as no
     * selection. Otherwise two substrings and every space are removed, so " x" becomes "x".
     */
    public final String loadSelectedGames() {
        String selectedGames = (String) PrefsUtils.getPreference(GameBoosterActivity.this, selectedGamesKey, "");
        if (!TextUtils.isEmpty(selectedGames)) {
            selectedGames = selectedGames.replace(StringCrypto.decrypt(""), "")
                    .replace(StringCrypto.decrypt(""), "")
                    .replace(" ", "");
        }
        return selectedGames;
    }

    /**
     * Must run after the views are bound, since both branches write to them.
     */
    public final void updateUi() {
        selectedGames = loadSelectedGames();
        if (TextUtils.isEmpty(selectedGames)) {
            llAddGameContainer.setVisibility(View.VISIBLE);
            llSelectedGameContainer.setVisibility(View.GONE);
            tvAddGameTips.setText(Html.fromHtml(StringCrypto.decrypt("")));
            btnBooster.setBackground(getResources().getDrawable(R.drawable.bg_game_booster_disabled));
            btnBooster.setEnabled(false);
            tvDoubleSpeedUp.setTextColor(getResources().getColor(R.color.white));
            tvFreeUse.setTextColor(getResources().getColor(R.color.white));
        } else {
            llAddGameContainer.setVisibility(View.GONE);
            llSelectedGameContainer.setVisibility(View.VISIBLE);
            tvSelectedGameTips.setText(Html.fromHtml(StringCrypto.decrypt("")));

            // Six icons per row.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
            rvSelectedGameList.setLayoutManager(layoutManager);
            rvSelectedGameList.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL, new int[]{1, 1}));

            // The cleaned string is split into package names, and the adapter shows one icon per
            // entry.
            List<String> pkgNames = Arrays.asList(selectedGames.split(StringCrypto.decrypt("")));
            AppIconAdapter appIconAdapter = new AppIconAdapter(this);
            appIconAdapter.setData(pkgNames);
            rvSelectedGameList.setAdapter(appIconAdapter);

            btnBooster.setBackground(getResources().getDrawable(R.drawable.bg_game_booster_enabled));
            btnBooster.setEnabled(true);
            tvDoubleSpeedUp.setTextColor(getResources().getColor(R.color.game_booster_tag_text));
            tvFreeUse.setTextColor(getResources().getColor(R.color.game_booster_tag_text));
        }
        // Runs after both branches have set the enabled state, which decides whether the pulse
        // starts or is cleared.
        updateBoosterAnimation(btnBooster);
    }
}
