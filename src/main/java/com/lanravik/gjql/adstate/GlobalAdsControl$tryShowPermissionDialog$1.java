package com.lanravik.gjql.adstate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Process;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.sdk.common.config.AdsConfig;
import app.contract.PrivacyCallback;
import app.core.StringCrypto;
import app.permission.RedPacketDialog;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalAdsControl$tryShowPermissionDialog$1 implements LifecycleObserver {
    public final PrivacyCallback callback;

    public GlobalAdsControl$tryShowPermissionDialog$1(PrivacyCallback privacyCallback) {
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
            PrivacyCallback privacy = callback;
            builder.setPositiveButton(StringCrypto.decrypt(""), (dialog, which) -> {
                onPositiveClick(privacy, dialog, which);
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
