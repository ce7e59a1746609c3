/*
 * Event object posted on the EventBus. index is an integer id chosen by the sender, and value is a
 * Pair carrying the payload, such as a position, or a file and a size.
 */
package app.feature.pair;

import app.core.StringCrypto;

import androidx.core.util.Pair;

public class PairEvent<T1, T2> {
    public int index;
    public Pair<T1, T2> value;

    public PairEvent(int i, Pair<T1, T2> v) {
        index = i;
        value = v;
    }

    public Pair<T1, T2> getValue(){
        return this.value;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        // Joins two decrypted prefixes with the index and the value, and closes with a brace.
        return StringCrypto.decrypt("") +
                this.index +
                StringCrypto.decrypt("") +
                this.value +
                '}';
    }
}
