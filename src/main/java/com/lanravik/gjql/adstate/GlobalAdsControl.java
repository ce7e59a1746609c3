package com.lanravik.gjql.adstate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.sdk.ads.BaseAdsControl;
import app.sdk.common.config.AdsConfig;
import app.sdk.common.contract.HostCallback;
import app.contract.PageRouter;
import app.contract.PrivacyCallback;
import app.contract.SdkLauncher;
import app.privacy.LoggerHolder;
import app.privacy.TermsUrls;
import app.core.StringCrypto;
import app.permission.PermissionRequester;
import app.permission.RedPacketDialog;
import app.permission.WallpaperAdLauncher;

import com.yanzhenjie.permission.AndPermission;

import com.tencent.mmkv.MMKV;

import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalAdsControl extends BaseAdsControl {

    public static AdsConfig adsConfig;

    public static final GlobalAdsControl INSTANCE = new GlobalAdsControl();

    public static final AdsConfig getAdsConfig() {
        return adsConfig;
    }

    @Override
    public void setRouter(PageRouter pageRouter) {
        Intrinsics.checkNotNullParameter(pageRouter, StringCrypto.decrypt(""));
        SdkLauncher callback = resolveCallback();
        if (callback != null) {
            callback.setRouter(pageRouter);
        }
    }

    @Override
    public void init(Application hostApp, AdsConfig configuration, HostCallback hostCallback) {
        Intrinsics.checkNotNullParameter(hostApp, StringCrypto.decrypt(""));
        Intrinsics.checkNotNullParameter(configuration, StringCrypto.decrypt(""));
        Intrinsics.checkNotNullParameter(hostCallback, StringCrypto.decrypt(""));
        LoggerHolder.instance.log(StringCrypto.decrypt(""), Intrinsics.stringPlus(StringCrypto.decrypt(""), configuration.getChannel()));
        adsConfig = configuration;
        TermsUrls.initProductSegment(hostApp);
        SdkLauncher callback = resolveCallback();
        if (callback != null) {
            callback.launch(hostApp, configuration, hostCallback);
        }
    }

    public final void showAdsIfAllowed(PrivacyCallback privacyCallback) {
        Intrinsics.checkNotNullParameter(privacyCallback, StringCrypto.decrypt(""));
        if (!isAdsEnabled()) {
            return;
        }
        AdsConfig config = adsConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
            throw null;
        }
        if (StringsKt.contains(config.getAppKey(), StringCrypto.decrypt(""), false)) {
            showPrivacyDialog(privacyCallback);
            showPermissionDialogOnResume(privacyCallback);
            return;
        }
        AdsConfig config2 = adsConfig;
        if (config2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
            throw null;
        }
        if (StringsKt.equals(config2.getChannel(), StringCrypto.decrypt(""), true)) {
            loadWallpaperOnResume(privacyCallback);
        } else {
            AdsConfig config3 = adsConfig;
            if (config3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
                throw null;
            }
            if (StringsKt.equals(config3.getChannel(), StringCrypto.decrypt(""), true)) {
                loadWallpaperOnResume(privacyCallback);
            }
        }
        AdsConfig config4 = adsConfig;
        if (config4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
            throw null;
        }
        boolean channelMatched = StringsKt.equals(config4.getChannel(), StringCrypto.decrypt(""), true);
        if (!channelMatched) {
            AdsConfig config5 = adsConfig;
            if (config5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
                throw null;
            }
            channelMatched = StringsKt.equals(config5.getChannel(), StringCrypto.decrypt(""), true);
        }
        if (channelMatched && shouldSkip()) {
            return;
        }
        AdsConfig config6 = adsConfig;
        if (config6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
            throw null;
        }
        if (!StringsKt.equals(config6.getChannel(), StringCrypto.decrypt(""), true)) {
            AdsConfig config7 = adsConfig;
            if (config7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
                throw null;
            }
            if (!StringsKt.equals(config7.getChannel(), StringCrypto.decrypt(""), true)) {
                AdsConfig config8 = adsConfig;
                if (config8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
                    throw null;
                }
                if (!StringsKt.equals(config8.getChannel(), StringCrypto.decrypt(""), true)) {
                    showPrivacyDialog(privacyCallback);
                    return;
                }
            }
        }

    }

    public final SdkLauncher resolveCallback() {
        AdsConfig config = adsConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
            throw null;
        }
        return getLauncher(config);
    }

    public final void showPrivacyDialog(PrivacyCallback privacyActivity) {
        if (privacyActivity instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) privacyActivity;
            PermissionRequester.INSTANCE.requestPermissions(activity);
        }
    }

    public final boolean isAdsEnabled() {
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv == null) {
            return false;
        }
        return mmkv.decodeBool(StringCrypto.decrypt(""), false);
    }

    public final void loadWallpaperOnResume(PrivacyCallback privacyActivity) {
        LoggerHolder.instance.log(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        if (privacyActivity instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) privacyActivity;
            activity.getLifecycle().addObserver(new WallpaperPreviewObserver(privacyActivity));
        }
    }

    public final void showPermissionDialogOnResume(PrivacyCallback privacyActivity) {
        boolean shouldShow = false;
        AdsConfig config = adsConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
            throw null;
        }
        if (StringsKt.equals(config.getChannel(), StringCrypto.decrypt(""), true)) {
            shouldShow = true;
        } else {
            AdsConfig config2 = adsConfig;
            if (config2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
                throw null;
            }
            // This channel only shows the dialog on matching device brands
            if (StringsKt.equals(config2.getChannel(), StringCrypto.decrypt(""), true)) {
                String brand = Build.BRAND;
                String lowerCaseBrand = brand.toLowerCase(Locale.ROOT);
                if (StringsKt.contains(lowerCaseBrand, StringCrypto.decrypt(""), false)) {
                    shouldShow = true;
                } else {
                    shouldShow = StringsKt.contains(lowerCaseBrand, StringCrypto.decrypt(""), false);
                }
            }
        }
        if (!shouldShow) {
            return;
        }
        LoggerHolder.instance.log(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        if (privacyActivity instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) privacyActivity;
            activity.getLifecycle().addObserver(new PermissionDialogObserver(privacyActivity));
        }
    }

    public static final class WallpaperPreviewObserver implements LifecycleObserver {
        public final PrivacyCallback callback;

        public WallpaperPreviewObserver(PrivacyCallback privacyCallback) {
            this.callback = privacyCallback;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public final void onResume() {
            LoggerHolder.Logger logger = LoggerHolder.instance;
            logger.log(StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""));
            if (AndPermission.hasPermissions((Activity) callback, StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""))) {
                logger.log(StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""));
                WallpaperAdLauncher.INSTANCE.showPreview((Activity) callback);
            }
        }
    }

    public static final class PermissionDialogObserver implements LifecycleObserver {
        public final PrivacyCallback callback;

        public PermissionDialogObserver(PrivacyCallback privacyCallback) {
            this.callback = privacyCallback;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public final void onCreated() {
            String prefsName = StringCrypto.decrypt("");
            String flagKey = StringCrypto.decrypt("");
            SharedPreferences prefs = ((FragmentActivity) callback).getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            Boolean permissionGranted = prefs == null ? null : prefs.getBoolean(flagKey, false);
            if (permissionGranted == null) {
                String nullMessage = StringCrypto.decrypt("");
                throw new NullPointerException(nullMessage);
            }
            if (!permissionGranted) {
                Context context = (Context) callback;
                AdsConfig config = GlobalAdsControl.getAdsConfig();
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
                    throw null;
                }
                String channel = config.getChannel();
                new RedPacketDialog(context, channel).show();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public final void onResume() {
            if (RedPacketDialog.Companion.isNoticePending()) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder((Context) callback);
                builder.setMessage(StringCrypto.decrypt(""));
                builder.setPositiveButton(StringCrypto.decrypt(""), (dialog, which) -> {
                    onPositiveClick(callback, dialog, which);
                });
                builder.setNegativeButton(StringCrypto.decrypt(""), (dialog, which) -> {
                    onNegativeClick(dialog, which);
                });
                builder.setCancelable(false);
                builder.show();
            }
        }

        public static final void onPositiveClick(PrivacyCallback callback, DialogInterface dialog, int which) {
            Intrinsics.checkNotNullParameter(callback, StringCrypto.decrypt(""));
            String prefsName = StringCrypto.decrypt("");
            String flagKey = StringCrypto.decrypt("");
            SharedPreferences prefs = ((FragmentActivity) callback).getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    SharedPreferences.Editor updated = editor.putBoolean(flagKey, true);
                    if (updated != null) {
                        updated.apply();
                    }
                }
            }
            RedPacketDialog.Companion.setNoticePending(false);
            dialog.dismiss();
        }

        public static final void onNegativeClick(DialogInterface dialog, int which) {
            Process.killProcess(Process.myPid());
        }

    }
}
