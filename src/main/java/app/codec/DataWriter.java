package app.codec;

import java.io.Writer;

/**
 * The output a ValueSerializer writes to.
 */
final class DataWriter {
    final Writer out;

    DataWriter(Writer out) {
        this.out = out;
    }
}
