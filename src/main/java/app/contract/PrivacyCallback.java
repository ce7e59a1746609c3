/*
 * Callback contract with one method for agreeing and one for disagreeing.
 */
package app.contract;

public interface PrivacyCallback {
    void onAgree();
    void onDisagree();
}
