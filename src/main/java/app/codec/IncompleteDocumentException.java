/*
 * Parse exception for input that was not fully consumed.
 */
package app.codec;

public final class IncompleteDocumentException extends DocumentParseException {

    public IncompleteDocumentException(String message) {
        // The passed message is ignored, and this fixed text is always used instead.
        super("Did not consume the entire document.");
    }

    public IncompleteDocumentException(Throwable cause) {
        super(cause);
    }
}
