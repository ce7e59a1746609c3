/*
 * Reads the CHANNEL manifest meta-data value through MetaDataHolder, taking the context from
 * MainApplication's holder rather than from the caller.
 */
package app.channel;

import android.content.Context;

import com.lanravik.gjql.MainApplication;

import app.privacy.MetaDataHolder;

/**
 * 渠道信息
 */
public final class ChannelUtils {

    private ChannelUtils() {
    }

    /**
     * 清单 meta-data 里的渠道名；应用尚未启动完成时返回空串
     */
    public static String getSubChannel() {
        Context context = (Context) MainApplication.getInstanceHolder().value;
        if (context == null) {
            return "";
        }
        return MetaDataHolder.instance.getMetaData(context, "CHANNEL");
    }
}
