package app.codec;

import java.io.IOException;
import java.nio.file.attribute.FileAttribute;

public interface FileAttributeSupplier {
    FileAttribute getFileAttribute() throws IOException;
}
