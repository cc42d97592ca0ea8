package app.codec;

/**
 * Names the backend events go to and the priority they are sent with.
 */
public final class TransportContext {
    private final String backendName;
    private final int priority;

    public TransportContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getBackendName() {
        return this.backendName;
    }
}
