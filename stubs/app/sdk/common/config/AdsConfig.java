// Stand-in for the ads SDK's configuration class app.sdk.common.config.AdsConfig (the SDK is not available here).
// Only the members the app calls are kept: the default-argument constructor, getAppKey() and getChannel().
package app.sdk.common.config;

import android.app.Activity;

import app.feature.common.params.SdkParams;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 广告配置（替身）：保存应用 key 与渠道名。
 * 其余参数（各个 key、启动页/主页面、调试开关……）只供真正的广告 SDK 使用，这里不保存。
 */
public final class AdsConfig implements SdkParams {

    private final String appKey;

    private final String channel;

    /**
     * 与 Kotlin 默认参数构造器同形：defaultsMask 与 marker 只标记哪些参数取默认值。
     */
    public AdsConfig(String appKey, String key2, String key3, String key4, String key5, String key6,
                     Class<? extends Activity> splashActivity, Class<? extends Activity> mainActivity,
                     boolean debug, boolean flag, String extra1, String extra2,
                     String channel, int defaultsMask, DefaultConstructorMarker marker) {
        this.appKey = appKey;
        this.channel = channel;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }
}
