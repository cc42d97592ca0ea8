package app.codec;

/**
 * Sends one event to wherever the backend delivers.
 */
public interface TransportBackend {
    void send(EventInternal event);
}
