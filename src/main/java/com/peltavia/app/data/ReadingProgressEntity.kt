package com.peltavia.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Where reading stopped in a document; one row per document.
 */
@Entity(tableName = "reading_progress")
data class ReadingProgressEntity(
    @PrimaryKey
    val documentId: String,
    val chapterId: String,
    val currentParagraphIndex: Int,
    val currentSentenceIndex: Int,
    val percentage: Float,
    val playbackPositionSeconds: Float,
    val lastPlayedAt: String,
    val syncVersion: Int
)
