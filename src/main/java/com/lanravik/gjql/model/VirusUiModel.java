/*
 * Carries one integer category, with the known values held as VirusType constants; the setter
 * returns this so calls can be chained.
 */
package com.lanravik.gjql.model;

import app.core.StringCrypto;

 public class VirusUiModel {
    public int virusType;

    public int getVirusType() {
        return virusType;
    }

    public VirusUiModel setVirusType(int virusType) {
        this.virusType = virusType;
        return this;
    }

    public static class VirusType {
        public static final int PRIVACY = 0;
        public static final int NETWORK = 1;
        public static final int SECURITY = 2;

        /**
         * Throwing here blocks creating an instance of this constant holder, even through
         * reflection.
         */
        private VirusType() {
            throw new IllegalStateException(StringCrypto.decrypt(""));
        }
    }

    @Override
    public String toString() {
        // Places the number between a decrypted prefix and a closing brace.
        return StringCrypto.decrypt("") + virusType + "}";
    }
}
