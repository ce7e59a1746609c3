/*
 * Assigns the result activity's views by resource id to its public fields and wires both speed-up
 * buttons. Every lookup is a required lookup that throws if its id is missing from the layout or
 * the view has the wrong type, so the layout must contain all fifteen ids. Each button is first
 * fetched as a plain View so that the same object receives both the cast field and the click
 * listener. unbind does nothing, so the listeners and field references stay until the activity and
 * its views are released.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanravik.gjql.views.button.RoundButton;
import com.lanravik.gjql.views.progress.RHorizontalProgressBar;
import com.lanravik.gjql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.StringCrypto;

public class WifiSpeedStateResultActivity_ViewBinding implements Unbinder {
  public WifiSpeedStateResultActivity_ViewBinding(WifiSpeedStateResultActivity target, View view) {
    target.wifiSpeedResultValue = Utils.findRequiredViewAsType(view, R.id.wifi_speed_result_value, StringCrypto.decrypt(""), TextView.class);
    target.wifiSpeedResultTitle = Utils.findRequiredViewAsType(view, R.id.wifi_speed_result_title, StringCrypto.decrypt(""), TextView.class);
    target.wifiSpeedResultContent = Utils.findRequiredViewAsType(view, R.id.wifi_speed_result_content, StringCrypto.decrypt(""), TextView.class);
    target.wifiSpeedTotalDelay = Utils.findRequiredViewAsType(view, R.id.wifi_speed_total_delay, StringCrypto.decrypt(""), TextView.class);
    target.tvRouterDelay = Utils.findRequiredViewAsType(view, R.id.tv_router_delay, StringCrypto.decrypt(""), TextView.class);
    target.tvCommunityDelay = Utils.findRequiredViewAsType(view, R.id.tv_community_delay, StringCrypto.decrypt(""), TextView.class);
    target.tvTotalDelay = Utils.findRequiredViewAsType(view, R.id.tv_total_delay, StringCrypto.decrypt(""), TextView.class);
    target.wifiSpeedDelayContainer = Utils.findRequiredViewAsType(view, R.id.wifi_speed_delay_container, StringCrypto.decrypt(""), LinearLayout.class);
    target.tvVideoSpeedResultTitle = Utils.findRequiredViewAsType(view, R.id.tv_video_speed_result_title, StringCrypto.decrypt(""), TextView.class);
    target.ivVideoSpeedIcon = Utils.findRequiredViewAsType(view, R.id.iv_video_speed_icon, StringCrypto.decrypt(""), ImageView.class);
    target.tvVideoSpeedResultContent = Utils.findRequiredViewAsType(view, R.id.tv_video_speed_result_content, StringCrypto.decrypt(""), TextView.class);
    target.tvVideoSpeedResultValue = Utils.findRequiredViewAsType(view, R.id.tv_video_speed_result_value, StringCrypto.decrypt(""), TextView.class);
    target.videoSpeedContainer = Utils.findRequiredViewAsType(view, R.id.video_speed_container, StringCrypto.decrypt(""), LinearLayout.class);
    target.pbVideoSpeedResult = Utils.findRequiredViewAsType(view, R.id.pb_video_speed_result, StringCrypto.decrypt(""), RHorizontalProgressBar.class);
    // The plain View is kept so the listener can be attached to the same object that castView
    // assigns to the field.
    View startSpeedupView = Utils.findRequiredView(view, R.id.btn_start_speedup, StringCrypto.decrypt(""));
    target.btnStartSpeedup = Utils.castView(startSpeedupView, R.id.btn_start_speedup, StringCrypto.decrypt(""), RoundButton.class);
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // double tap opens SpeedUpActivity only once.
    startSpeedupView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startGameSpeedUpActivity();
      }
    });
    target.rlWifiSpeedAds = Utils.findRequiredViewAsType(view, R.id.rl_wifi_speed_ads, StringCrypto.decrypt(""), RelativeLayout.class);
    View videoDelaySpeedUpView = Utils.findRequiredView(view, R.id.btn_video_delay_speed_up, StringCrypto.decrypt(""));
    target.btnVideoDelaySpeedUp = Utils.castView(videoDelaySpeedUpView, R.id.btn_video_delay_speed_up, StringCrypto.decrypt(""), RoundButton.class);
    // The second button gets its own debouncing listener and forwards to
    // startVideoSpeedUpActivity, which reaches the same speed-up path as the first.
    videoDelaySpeedUpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startVideoSpeedUpActivity();
      }
    });
  }

  /**
   * Nothing is cleared here, so the target keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
