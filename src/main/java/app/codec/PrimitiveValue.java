/*
 * Wraps one String, Number or Boolean and converts it on demand, using the value directly when its
 * type fits and otherwise going through its string form. Equality compares integral numbers by
 * value across boxed types, compares other number pairs as doubles, and uses the value's own
 * equals for everything else.
 */
package app.codec;

import java.math.BigInteger;

public final class PrimitiveValue extends ValueNode {

    /**
     * Set once by a constructor; the Object constructor stores its argument unchecked, even null.
     */
    private final Object value;

    public PrimitiveValue(Object object) {
        this.value = object;
    }

    public PrimitiveValue(String string) {
        // Dereferences the argument, so a null string fails here with a NullPointerException
        // instead of being stored.
        string.getClass();

        this.value = string;
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count as integral; a Double holding 2.0 does
     * not.
     */
    private static boolean isIntegral(PrimitiveValue primitiveValue) {
        Object object = primitiveValue.value;
        if (object instanceof Number) {
            Number number = (Number) object;
            return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
        }
        return false;
    }

    public final boolean asBoolean() {
        Object object = this.value;
        if (object instanceof Boolean) {
            return ((Boolean) object).booleanValue();
        }
        // Any other value is judged by its string form, so "TRUE" gives true, while a Number 1
        // becomes "1" and gives false.
        return Boolean.parseBoolean(asString());
    }

    public final BigInteger asBigInteger() {
        Object object = this.value;
        // Other integral types go through longValue; anything else is parsed, so a Double 2.5
        // becomes "2.5" and the BigInteger constructor throws NumberFormatException.
        return object instanceof BigInteger ? (BigInteger) object : isIntegral(this) ? BigInteger.valueOf(asNumber().longValue()) : new BigInteger(asString());
    }

    public final long asLong() {
        // Numbers are truncated, so 2.9 gives 2; strings are parsed, so "2.9" throws
        // NumberFormatException.
        return this.value instanceof Number ? asNumber().longValue() : Long.parseLong(asString());
    }

    public final Number asNumber() {
        Object object = this.value;
        if (object instanceof Number) {
            return (Number) object;
        }
        if (!(object instanceof String)) {
            throw new UnsupportedOperationException("Primitive is neither a number nor a string");
        }
        return new StringBackedNumber((String) object);
    }

    public final String asString() {
        Object object = this.value;
        if (object instanceof String) {
            return (String) object;
        }
        if (object instanceof Number) {
            return asNumber().toString();
        }
        if (object instanceof Boolean) {
            return ((Boolean) object).toString();
        }
        throw new AssertionError("Unexpected value type: " + object.getClass());
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (this == other) {
            return true;
        }
        if (other == null || PrimitiveValue.class != other.getClass()) {
            return false;
        }
        PrimitiveValue primitiveValue = (PrimitiveValue) other;
        if (this.value == null) {
            return primitiveValue.value == null;
        }
        // Integer 5 equals Long 5 here. BigInteger is used only when one side is a BigInteger,
        // because longValue would cut off larger values.
        if (isIntegral(this) && isIntegral(primitiveValue)) {
            if ((this.value instanceof BigInteger) || (primitiveValue.value instanceof BigInteger)) {
                return asBigInteger().equals(primitiveValue.asBigInteger());
            }
            if (asNumber().longValue() == primitiveValue.asNumber().longValue()) {
                return true;
            }
            return false;
        }
        Object object = this.value;
        if (!(object instanceof Number) || !(primitiveValue.value instanceof Number)) {
            return object.equals(primitiveValue.value);
        }
        // Non-integral number pairs are compared as doubles, so Float 0.5f equals Double 0.5.
        double thisDouble = asNumber().doubleValue();
        double otherDouble = primitiveValue.asNumber().doubleValue();
        // Two NaN values count as equal.
        if (thisDouble != otherDouble) {
            if (Double.isNaN(thisDouble)) {
                if (!Double.isNaN(otherDouble)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        if (this.value == null) {
            return 31;
        }
        if (isIntegral(this)) {
            long longValue = asNumber().longValue();
            // Folds the high and low halves of the long together, so Integer 5 and Long 5 both
            // hash to 5.
            return (int) ((longValue >>> 32) ^ longValue);
        }
        Object object = this.value;
        if (!(object instanceof Number)) {
            return object.hashCode();
        }
        // doubleToLongBits maps every NaN to one bit pattern, so NaNs, which equals treats as
        // equal, share a hash.
        long doubleBits = Double.doubleToLongBits(asNumber().doubleValue());
        return (int) ((doubleBits >>> 32) ^ doubleBits);
    }

    public final boolean isBoolean() {
        return this.value instanceof Boolean;
    }

    public final boolean isNumber() {
        return this.value instanceof Number;
    }
}
