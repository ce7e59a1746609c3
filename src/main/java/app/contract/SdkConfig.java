/*
 * Empty marker type that SdkLauncher.launch accepts as its config argument.
 */
package app.contract;

public interface SdkConfig {
}
