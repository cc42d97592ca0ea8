package app.codec;

/**
 * An encoded event waiting to be sent.
 */
public final class EventInternal {
    private final byte[] payload;

    public EventInternal(byte[] payload) {
        this.payload = payload;
    }

    /**
     * The bytes sent for this event; priority and the JSON flag only pick the transport.
     */
    public final byte[] toProto(int priority, boolean json) {
        return this.payload.clone();
    }
}
