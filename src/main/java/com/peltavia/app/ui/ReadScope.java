/*
 * Lists the reading scopes, which range from non-stop continuous reading down to a single
 * paragraph. Each constant carries a stable lowercase id, a full label with an emoji, a shorter
 * label without one, and a description of where reading stops.
 */
package com.peltavia.app.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReadScope {
    CONTINUOUS(
        "continuous",
        "🔄 Continuous (Default)",
        "Continuous",
        "Reads non-stop across paragraphs & chapters"
    ),
    CHAPTER(
        "chapter",
        "📑 Per Chapter",
        "Per Chapter",
        "Reads current chapter and stops at the end"
    ),
    PART(
        "part",
        "🧩 Per Part / Section",
        "Per Part",
        "Reads current section and stops at the end"
    ),
    PARAGRAPH(
        "paragraph",
        "📄 Per Paragraph",
        "Per Paragraph",
        "Reads current paragraph and pauses at the boundary"
    );

    /**
     * Built from values(), so the entries keep declaration order with CONTINUOUS first, matching
     * its default label.
     */
    private static final EnumEntries<ReadScope> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String id;
    private final String label;
    /**
     * Same text as label without the emoji; for CONTINUOUS it also drops the default marker.
     */
    private final String shortLabel;
    private final String description;

    public static EnumEntries<ReadScope> getEntries() {
        return ENTRIES;
    }

    ReadScope(String id, String label, String shortLabel, String description) {
        this.id = id;
        this.label = label;
        this.shortLabel = shortLabel;
        this.description = description;
    }

    public final String getId() { return id; }
    public final String getLabel() { return label; }
    public final String getShortLabel() { return shortLabel; }
    public final String getDescription() { return description; }
}
