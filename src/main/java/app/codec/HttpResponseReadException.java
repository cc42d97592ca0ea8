/*
 * Transport exception for failures while reading an HTTP response.
 */
package app.codec;

final class HttpResponseReadException extends TransportException {

    public HttpResponseReadException(int code, String message) {
        super(message);
    }

    public HttpResponseReadException(int code, String message, Throwable cause) {
        // When a cause is given, a fixed message replaces the one passed in.
        super("<error reading HTTP response>", cause);
    }
}
