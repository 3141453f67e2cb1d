/*
 * Three fields set once in the constructor: a u_2 record, a value of type T, and a changed flag.
 */
package app.compose.runtime;

import app.compose.runtime.u_2;

public final class StateRecordEntry<T> {
    public final u_2<T> stateRecord;
    public final T value;
    public final boolean changed;

    public StateRecordEntry(u_2<T> stateRecord, T value, boolean changed) {
        this.stateRecord = stateRecord;
        this.value = value;
        this.changed = changed;
    }
}
