package app.codec;

import java.math.BigDecimal;

/**
 * A number kept as its text and parsed when read.
 */
public final class StringBackedNumber extends Number {
    private final String value;

    public StringBackedNumber(String value) {
        this.value = value;
    }

    @Override
    public final int intValue() {
        return (int) longValue();
    }

    @Override
    public final long longValue() {
        try {
            return Long.parseLong(this.value);
        } catch (NumberFormatException e) {
            return new BigDecimal(this.value).longValue();
        }
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
