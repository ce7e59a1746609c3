package com.lanravik.gjql.adstate;

import android.app.Application;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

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
    public void init(Application hostApp, AdsConfig configuration, HostCallback config) {
        Intrinsics.checkNotNullParameter(hostApp, StringCrypto.decrypt(""));
        Intrinsics.checkNotNullParameter(configuration, StringCrypto.decrypt(""));
        Intrinsics.checkNotNullParameter(config, StringCrypto.decrypt(""));
        LoggerHolder.instance.log(StringCrypto.decrypt(""), Intrinsics.stringPlus(StringCrypto.decrypt(""), configuration.getChannel()));
        adsConfig = configuration;
        TermsUrls.initProductSegment(hostApp);
        SdkLauncher callback = resolveCallback();
        if (callback != null) {
            callback.launch(hostApp, configuration, config);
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
            activity.getLifecycle().addObserver(new GlobalAdsControl$tryLoadWallpaper$1(privacyActivity));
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
                    String lowerCaseBrand2 = brand.toLowerCase(Locale.ROOT);
                    shouldShow = StringsKt.contains(lowerCaseBrand2, StringCrypto.decrypt(""), false);
                }
            }
        }
        if (!shouldShow) {
            return;
        }
        LoggerHolder.instance.log(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        if (privacyActivity instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) privacyActivity;
            activity.getLifecycle().addObserver(new GlobalAdsControl$tryShowPermissionDialog$1(privacyActivity));
        }
    }

}
