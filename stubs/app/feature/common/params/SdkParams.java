// Stand-in for the ads SDK's parameter type app.feature.common.params.SdkParams (the SDK is not available here).
package app.feature.common.params;

/**
 * 广告 SDK 启动参数（替身）：AdsConfig 即是一种 SdkParams。
 */
public interface SdkParams {
}
