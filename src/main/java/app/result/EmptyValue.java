/*
 * Immutable holder for one value whose text form is Empty[value], e.g. Empty[null] for null.
 */
package app.result;

public final class EmptyValue {

    public final Object value;

    public EmptyValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("Empty[").append(this.value).append(']').toString();
    }
}
