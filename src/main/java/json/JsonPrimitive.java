/*
 * Wraps one boolean, number or string JSON value, each rejected if null. Equality and hashing
 * compare integral numbers by long value and other numbers by double value, so Integer 1 equals
 * Long 1 and NaN equals NaN. A string read as a number is wrapped in LazyNumber.
 */
package json;

import java.math.BigInteger;
import java.util.Objects;

import jsonsupport.LazyNumber;

public final class JsonPrimitive extends JsonElement {
    public final Object value;

    public JsonPrimitive(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public JsonPrimitive(String str) {
        Objects.requireNonNull(str);
        this.value = str;
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count; Double, Float, LazyNumber and any
     * string are not integral.
     */
    public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        Object obj = jsonPrimitive.value;
        if (!(obj instanceof Number)) {
            return false;
        }
        Number number = (Number) obj;
        return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && JsonPrimitive.class == obj.getClass()) {
            JsonPrimitive other = (JsonPrimitive) obj;
            if (this.value == null) {
                return other.value == null;
            } else if (isIntegral(this) && isIntegral(other)) {
                // Both integral: compare as longs, so Integer 5 and Long 5L are equal.
                return getAsNumber().longValue() == other.getAsNumber().longValue();
            } else {
                Object thisValue = this.value;
                // A string never equals a number here: String "5" against Integer 5 fails
                // String.equals, and Integer 5 against "5" fails Integer.equals.
                if (!(thisValue instanceof Number) || !(other.value instanceof Number)) {
                    return thisValue.equals(other.value);
                }
                // Remaining numbers compare as doubles, so Integer 1 equals Double 1.0. NaN is
                // treated as equal to NaN, which == alone would reject.
                double doubleValue = getAsNumber().doubleValue();
                double doubleValue2 = other.getAsNumber().doubleValue();
                return doubleValue == doubleValue2 || (Double.isNaN(doubleValue) && Double.isNaN(doubleValue2));
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (this.value == null) {
            return 31;
        }
        if (isIntegral(this)) {
            long longValue = getAsNumber().longValue();
            // Folds the high and low 32 bits of the long, so equal integral values of different
            // boxed types hash alike.
            return (int) (longValue ^ (longValue >>> 32));
        }
        Object obj = this.value;
        if (!(obj instanceof Number)) {
            return obj.hashCode();
        }
        // Other numbers hash by their double bits, so Float 2.5f and Double 2.5 hash alike.
        long doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    @Override
    public String getAsString() {
        Object obj = this.value;
        if (obj instanceof Number) {
            return getAsNumber().toString();
        }
        return obj instanceof Boolean ? ((Boolean) obj).toString() : (String) obj;
    }

    public boolean getAsBoolean() {
        Object obj = this.value;
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue();
        }
        // Non-boolean values go through their string form, and only "true" in any letter case
        // gives true; the number 1 gives false.
        return Boolean.parseBoolean(getAsString());
    }

    public Number getAsNumber() {
        Object obj = this.value;
        // A string is wrapped in LazyNumber instead of being parsed in this method. A Boolean
        // value fails the cast with ClassCastException.
        return obj instanceof String ? new LazyNumber((String) obj) : (Number) obj;
    }
}
