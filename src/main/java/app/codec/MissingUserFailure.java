/*
 * FileAttributeSupplier that never yields an attribute: every call to getFileAttribute throws an
 * IOException that wraps the stored cause.
 */
package app.codec;

import java.io.IOException;
import java.nio.file.attribute.FileAttribute;

public final class MissingUserFailure implements FileAttributeSupplier {
    public final IOException cause;

    public MissingUserFailure(IOException cause) {
        this.cause = cause;
    }

    @Override
    public final FileAttribute getFileAttribute() throws IOException {
        throw new IOException("Could not find user", this.cause);
    }
}
