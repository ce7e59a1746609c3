/*
 * Static front for one shared StringDecoder. All three methods decode their input with the same
 * fixed key, so decode and value simply forward to decrypt.
 */
package app.core;

import app.util.text.cipher.core.StringDecoder;

final public class StringCrypto {
    
    /**
     * Created once when the class loads and shared by every call.
     */
    final public static StringDecoder decoder = new StringDecoder();
    
    final public static String decrypt(String encryptedInput) {
        return StringCrypto.decoder.decode(encryptedInput, "o0\u0359\u01020o\u010100o0\u0102\u010300o0\u0359\u01020000o0\u0359\u010200o0\u0359\u010200000o0\u0359\u01020o0\u0359\u01020000o\u088e\u0103");
    }

    final public static String decode(String encryptedInput) {
        return decrypt(encryptedInput);
    }

    final public static String value(String encryptedInput) {
        return decrypt(encryptedInput);
    }
    
}
