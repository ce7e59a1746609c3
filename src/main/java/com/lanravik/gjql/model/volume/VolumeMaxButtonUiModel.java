/*
 * Holds one button status string for a volume screen item and renders it in toString.
 */
package com.lanravik.gjql.model.volume;

import app.core.StringCrypto;

public class VolumeMaxButtonUiModel implements VolumeUiModel {

    private String buttonStatus;

    public String getButtonStatus() {
        return this.buttonStatus;
    }

    public void setButtonStatus(String buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    @Override
    public String toString() {
        // Places buttonStatus between a decrypted prefix and a closing quote and brace; a null
        // status prints as "null".
        return StringCrypto.decrypt("")
                + buttonStatus
                + "'}";
    }
}
