// Stand-in for the ads SDK's host Application base app.sdk.ads.host.BaseApplication (the SDK is not available here).
// Shows no ad: it only starts the host once the application is created.
package app.sdk.ads.host;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import app.init.AppInitializer;
import app.sdk.common.contract.HostCallback;

/**
 * 宿主 Application 基类（替身）：应用创建后回调 onStartup。
 */
public abstract class BaseApplication extends Application implements HostCallback {

    /**
     * 启动信息（替身中不携带数据）。
     */
    public static final class StartupInfo {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.instance.initialize(this);
        onStartup(new StartupInfo());
    }

    public abstract void onStartup(StartupInfo info);

    /**
     * 是否为调试包（debuggable 标志）
     */
    public boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
