package com.lanravik.gjql.adstate;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.PrivacyCallback;
import app.privacy.LoggerHolder;
import app.core.StringCrypto;
import app.permission.WallpaperAdLauncher;

import com.yanzhenjie.permission.AndPermission;

public final class GlobalAdsControl$tryLoadWallpaper$1 implements LifecycleObserver {
    public final PrivacyCallback callback;

    public GlobalAdsControl$tryLoadWallpaper$1(PrivacyCallback privacyCallback) {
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
