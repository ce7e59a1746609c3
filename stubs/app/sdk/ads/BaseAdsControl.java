// Stand-in for the ads SDK's controller base app.sdk.ads.BaseAdsControl (the SDK is not available here).
// Shows no ad: the launcher starts nothing, ads are always skipped, the splash goes straight to the next page.
package app.sdk.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.contract.PageRouter;
import app.contract.SdkConfig;
import app.contract.SdkLauncher;
import app.feature.common.params.SdkParams;
import app.sdk.common.config.AdsConfig;
import app.sdk.common.contract.HostCallback;

/**
 * 广告控制基类（替身，不展示任何广告）。
 */
public abstract class BaseAdsControl {

    /**
     * 没有广告 SDK 可启动，launch / setRouter 什么也不做。
     */
    private static final SdkLauncher NO_ADS_LAUNCHER = new SdkLauncher() {
        @Override
        public void launch(Application app, SdkParams parameter, SdkConfig config) {
        }

        @Override
        public void setRouter(PageRouter router) {
        }
    };

    public abstract void init(Application app, AdsConfig config, HostCallback callback);

    public abstract void setRouter(PageRouter router);

    public SdkLauncher getLauncher(AdsConfig config) {
        return NO_ADS_LAUNCHER;
    }

    /**
     * 替身中广告一律跳过
     */
    public boolean shouldSkip() {
        return true;
    }

    /**
     * 不展示开屏广告：直接打开路由指定的页面并关闭启动页
     */
    public void showSplashAd(PageRouter router) {
        setRouter(router);
        Activity splash = (Activity) router;
        splash.startActivity(new Intent(splash, router.getActivityClass()));
        splash.finish();
    }
}
