// Stand-in for the ads SDK's host callback contract app.sdk.common.contract.HostCallback (the SDK is not available here).
package app.sdk.common.contract;

import app.contract.SdkConfig;

/**
 * 宿主应用交给广告 SDK 的回调（替身）。
 */
public interface HostCallback extends SdkConfig {
}
