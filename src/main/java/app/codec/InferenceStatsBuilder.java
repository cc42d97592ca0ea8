package app.codec;

/**
 * Collects the fields of an InferenceStats.
 */
public final class InferenceStatsBuilder {
    private Long durationMillis;
    private StatsSummary latencyStats;
    private StatsSummary sizeStats;
    private StatsSummary confidenceStats;
    private Integer count;

    public final InferenceStatsBuilder setDurationMillis(Long durationMillis) {
        this.durationMillis = durationMillis;
        return this;
    }

    public final InferenceStatsBuilder setLatencyStats(StatsSummary latencyStats) {
        this.latencyStats = latencyStats;
        return this;
    }

    public final InferenceStatsBuilder setSizeStats(StatsSummary sizeStats) {
        this.sizeStats = sizeStats;
        return this;
    }

    public final InferenceStatsBuilder setConfidenceStats(StatsSummary confidenceStats) {
        this.confidenceStats = confidenceStats;
        return this;
    }

    public final InferenceStatsBuilder setCount(Integer count) {
        this.count = count;
        return this;
    }

    public final InferenceStats build() {
        return new InferenceStats(this, null);
    }

    static Long durationMillisOf(InferenceStatsBuilder builder) {
        return builder.durationMillis;
    }

    static StatsSummary latencyStatsOf(InferenceStatsBuilder builder) {
        return builder.latencyStats;
    }

    static StatsSummary sizeStatsOf(InferenceStatsBuilder builder) {
        return builder.sizeStats;
    }

    static StatsSummary confidenceStatsOf(InferenceStatsBuilder builder) {
        return builder.confidenceStats;
    }

    static Integer countOf(InferenceStatsBuilder builder) {
        return builder.count;
    }
}
