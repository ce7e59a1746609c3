/*
 * Captures notifications from other apps into a NotificationStore and removes them from the status
 * bar. onCreate builds the store, which handleNotification needs. Each posted notification passes
 * through checkNotificationChannel, then handleNotification, then postNotificationEvent, which
 * broadcasts event 1020 on the default EventBus. When the listener connects, every active
 * notification goes through handleNotification and event 1013 is posted. A notification is saved
 * and dismissed only when its package is not excluded and its extras hold both a non-empty title
 * and a non-empty text.
 */
package com.lanravik.gjql.service;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.lanravik.gjql.model.NotificationUIModel;

import app.feature.pair.PairEvent;

import app.notification.cache.NotificationStore;
import app.notification.cache.StoreBootstrap;

import app.core.StringCrypto;

import app.util.PackageUtils;

import androidx.core.util.Pair;

import org.greenrobot.eventbus.EventBus;

/**
 * minimum API of 18 is required for NotificationListenerService class;
 */
public class NotificationCleanListener extends NotificationListenerService {

    public NotificationStore notificationStore;

    /**
     * Remove notification from status bar
     */
    public void dismissNotification(StatusBarNotification sbn) {
        // The key-based cancel needs API 21; older systems identify a notification by its package,
        // tag and id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cancelNotification(sbn.getKey());
        } else {
            cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
        }
    }

    public final boolean isIgnoredPackage(String packageName) {
        // Compares against two decrypted package names; a match makes handleNotification skip the
        // notification before reading any extras.
        return packageName.equals(StringCrypto.decrypt("")) || packageName.equals(StringCrypto.decrypt(""));
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // handleNotification runs before postNotificationEvent, so the 1020 event always follows
        // the save and dismiss attempt for this notification.
        checkNotificationChannel(sbn);
        handleNotification(sbn);
        postNotificationEvent();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    @Override
    public void onListenerConnected() {
        try {
            // Processes notifications already showing when the listener binds; any exception skips
            // the remaining ones and the 1013 event.
            StatusBarNotification[] sbns = getActiveNotifications();
            if (null != sbns && sbns.length > 0) {
                for (StatusBarNotification sbn : sbns) {
                    handleNotification(sbn);
                }
            }
            EventBus.getDefault().post(new PairEvent<>(1013, new Pair<>(null, 1)));
        } catch (Exception e) {
        }
    }

    @Override
    public void onListenerDisconnected() {
    }

    public final void postNotificationEvent() {
        EventBus.getDefault().post(new PairEvent<>(1020, new Pair<>(1, 1)));
    }

    public final void checkNotificationChannel(StatusBarNotification sbn) {
        try {
            String pkgName = sbn.getPackageName();
            // Only this app's own notifications are examined; the channel id is read on API 26 and
            // up, and the notification key is taken instead below that.
            if (getPackageName().equals(pkgName)) {
                Bundle extras = sbn.getNotification().extras;
                if (null != extras) {
                    String ch_id = "";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ch_id = sbn.getNotification().getChannelId();
                    } else {
                        ch_id = sbn.getKey();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void handleNotification(StatusBarNotification sbn) {
        try {
            String pkgName = sbn.getPackageName();
            if (isIgnoredPackage(pkgName)) {
                return;
            }
            // A notification with null extras is neither saved nor dismissed.
            Bundle extras = sbn.getNotification().extras;
            if (null != extras) {
                if (PackageUtils.isIgnoredPackage(this, pkgName)) {
                    return;
                }

                int icon = extras.getInt(StringCrypto.decrypt(""));
                String title = extras.getString(StringCrypto.decrypt(""));
                String text = extras.getString(StringCrypto.decrypt(""));
                long time = sbn.getPostTime();

                // Both strings must be non-empty; for example, a notification with a title but no
                // text stays in the status bar and is not stored.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(text)) {
                    NotificationUIModel notificationModel = new NotificationUIModel();
                    notificationModel.setIcon(icon);
                    notificationModel.setTitle(title);
                    notificationModel.setText(text);
                    notificationModel.setPkg(pkgName);
                    notificationModel.setTime(time);

                    notificationStore.save(notificationModel);
                    // Dismissal comes after the save, so if save throws, control jumps to the
                    // catch below and the notification stays showing.
                    dismissNotification(sbn);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // handleNotification writes to this field; without it, each save throws and the exception
        // is swallowed by that method's catch.
        notificationStore = new NotificationStore(this);
        new StoreBootstrap(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
