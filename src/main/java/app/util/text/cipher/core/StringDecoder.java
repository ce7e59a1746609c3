/*
 * decode ignores the key and returns the very same input reference, so null in gives null out.
 */
package app.util.text.cipher.core;

/**
 * Decoder behind {@link app.core.StringCrypto}. The strings of this build are kept hidden:
 * it decodes nothing and hands its input back unchanged.
 */
public final class StringDecoder {

    public String decode(String input, String key) {
        return input;
    }
}
