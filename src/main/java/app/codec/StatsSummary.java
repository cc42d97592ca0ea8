package app.codec;

/**
 * A summary of measured values that InferenceStats carries.
 */
public final class StatsSummary {
}
