// Stand-in for the tool-box module's dialog helper (the maker's in-house library, not available here).
package modules.app.common.helper;

public interface StringCallback {
    void onResult(String buttonText);
}
