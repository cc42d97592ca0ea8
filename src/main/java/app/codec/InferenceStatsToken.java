package app.codec;

/**
 * Marks the InferenceStats constructor as one the builder calls.
 */
final class InferenceStatsToken {
    private InferenceStatsToken() {
    }
}
