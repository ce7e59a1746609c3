package com.lanravik.gjql;

import android.app.Activity;

import app.sdk.ads.host.BaseApplication;
import app.sdk.common.config.AdsConfig;
import app.core.StringCrypto;
import app.device.DeviceInfo;

import com.lanravik.gjql.adstate.GlobalAdsControl;
import com.lanravik.gjql.ui.activity.SplashActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class MainApplication extends BaseApplication {

    public static final class ValueHolder {
        public Object value;

        public void setValue(Object thisRef, KProperty<?> property, Object value) {
            Intrinsics.checkNotNullParameter(property, StringCrypto.decrypt(""));
            if (this.value != null) {
                throw new IllegalStateException(StringCrypto.decrypt(""));
            }
            this.value = value;
        }

    }

    public static final Companion companion = new Companion();

    public static final ValueHolder instanceHolder = new ValueHolder();

    public static final class Companion {

        public static final KProperty<Object>[] delegatedProperties;

        // Property reference handed to the instance holder when the value is set
        static {
            KProperty[] properties = new KProperty[1];
            MutablePropertyReference1Impl instanceProperty = new MutablePropertyReference1Impl(Companion.class, StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), 0);
            Reflection.mutableProperty1(instanceProperty);
            properties[0] = instanceProperty;
            delegatedProperties = properties;
        }

        public Companion() {
        }

        public final void setInstance(MainApplication value) {
            MainApplication.getInstanceHolder().setValue(this, delegatedProperties[0], value);
        }

    }

    public static final ValueHolder getInstanceHolder() {
        return instanceHolder;
    }

    @Override
    public void onStartup(BaseApplication.StartupInfo startupInfo) {
        Intrinsics.checkNotNullParameter(startupInfo, StringCrypto.decrypt(""));
        companion.setInstance(this);

        GlobalAdsControl adsControl = GlobalAdsControl.INSTANCE;


        String metaDataString = DeviceInfo.getMetaDataString(MainApplication.this, StringCrypto.decrypt(""));
        boolean isDebuggable = isDebug();
        String extraMetaData = DeviceInfo.getMetaDataString(MainApplication.this, StringCrypto.decrypt(""));
        String safeExtraMetaData = extraMetaData != null ? extraMetaData : "";
        Intrinsics.checkNotNullExpressionValue(metaDataString, StringCrypto.decrypt(""));
        // Default-argument constructor: mask 512 leaves the tenth argument at its default
        AdsConfig configurationParams = new AdsConfig(
                metaDataString, StringCrypto.decrypt(""),
                StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                SplashActivity.class,
                Activity.class,
                isDebuggable,
                false,
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                safeExtraMetaData,
                512,
                null);
        adsControl.init(MainApplication.this, configurationParams, MainApplication.this);
    }

}
