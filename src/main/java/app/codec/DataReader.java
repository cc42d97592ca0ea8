package app.codec;

import java.io.Reader;

/**
 * The input a ValueSerializer reads from.
 */
final class DataReader {
    final Reader in;

    DataReader(Reader in) {
        this.in = in;
    }
}
