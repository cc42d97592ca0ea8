package app.codec;

import java.io.IOException;

/**
 * Writes a value to a DataWriter and reads one back from a DataReader.
 */
abstract class ValueSerializer {
    public abstract void encode(DataWriter dataWriter, Object value) throws IOException;

    public abstract Object decode(DataReader dataReader) throws IOException;
}
