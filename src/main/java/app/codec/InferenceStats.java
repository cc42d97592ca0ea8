/*
 * Immutable holder for a duration in milliseconds, a count, and three StatsSummary values for
 * latency, size and confidence. The constructor copies each value out of an InferenceStatsBuilder
 * through that builder's static accessors. The getters then return these values unchanged.
 */
package app.codec;

public final class InferenceStats {
    /**
     * These are boxed types, so any field can be null if the builder held null for it.
     */
    private final Long durationMillis;
    private final StatsSummary latencyStats;
    private final StatsSummary sizeStats;
    private final StatsSummary confidenceStats;
    private final Integer count;

    /**
     * Each field is read from the builder once, here; a later reassignment inside the builder does
     * not reach this object.
     */
    InferenceStats(InferenceStatsBuilder builder, InferenceStatsToken token) {
        this.durationMillis = InferenceStatsBuilder.durationMillisOf(builder);
        this.latencyStats = InferenceStatsBuilder.latencyStatsOf(builder);
        this.sizeStats = InferenceStatsBuilder.sizeStatsOf(builder);
        this.confidenceStats = InferenceStatsBuilder.confidenceStatsOf(builder);
        this.count = InferenceStatsBuilder.countOf(builder);
    }

    public final StatsSummary getLatencyStats() {
        return this.latencyStats;
    }

    public final StatsSummary getSizeStats() {
        return this.sizeStats;
    }

    public final StatsSummary getConfidenceStats() {
        return this.confidenceStats;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final Long getDurationMillis() {
        return this.durationMillis;
    }
}
