/*
 * Defines the fixed set of voice intonation presets. Each preset carries a stable lowercase id, a
 * display label with an emoji, a one-line description, and two floats named as speech rate and
 * pitch multipliers. NATURAL holds 1.0 for both, while the other presets move slightly above or
 * below that, for example LEARNER with a rate of 0.85 and a pitch of 1.02.
 */
package com.peltavia.app.engine;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VoiceIntonation {
    NATURAL(
        "natural",
        "🌿 Natural & Conversational",
        "Warm, balanced everyday conversational cadence.",
        1.0f,
        1.0f
    ),
    PROFESSIONAL(
        "professional",
        "👔 Professional Subtle",
        "Crisp articulation, executive rhythm, authoritative cadence.",
        1.04f,
        0.96f
    ),
    LEARNER(
        "learner",
        "🎓 Learner & Educational",
        "Measured pace with distinct pauses for language comprehension.",
        0.85f,
        1.02f
    ),
    SOFT(
        "soft",
        "🌙 Soft & Relaxing",
        "Gentle, soothing cadence with subtle breath-like pauses.",
        0.90f,
        0.92f
    ),
    DYNAMIC(
        "dynamic",
        "🎭 Dynamic Narrative",
        "Expressive storytelling tone with dramatic inflection.",
        1.08f,
        1.06f
    );

    /**
     * Built from values(), so the entries keep declaration order with NATURAL first.
     */
    private static final EnumEntries<VoiceIntonation> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Lowercase key such as "soft", kept separate from the label so the label text can change
     * without changing the key.
     */
    private final String id;
    private final String label;
    private final String description;
    /**
     * Across the presets, rate values range from 0.85 to 1.08 and pitch values from 0.92 to 1.06.
     */
    private final float rateMultiplier;
    private final float pitchMultiplier;

    public static EnumEntries<VoiceIntonation> getEntries() {
        return ENTRIES;
    }

    VoiceIntonation(String id, String label, String description, float rateMultiplier, float pitchMultiplier) {
        this.id = id;
        this.label = label;
        this.description = description;
        this.rateMultiplier = rateMultiplier;
        this.pitchMultiplier = pitchMultiplier;
    }

    public final String getId() { return id; }
    public final String getLabel() { return label; }
    public final String getDescription() { return description; }
    public final float getRateMultiplier() { return rateMultiplier; }
    public final float getPitchMultiplier() { return pitchMultiplier; }
}
