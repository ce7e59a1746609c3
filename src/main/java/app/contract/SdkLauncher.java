/*
 * Contract for starting with the application, its SdkParams and an SdkConfig, and for receiving a
 * PageRouter.
 */
package app.contract;

import android.app.Application;

import app.feature.common.params.SdkParams;

public interface SdkLauncher {
    void launch(Application app, SdkParams parameter, SdkConfig config);
    void setRouter(PageRouter router);
}
