package com.peltavia.app.data

/**
 * Saves and reads a document's reading progress; implemented by [ReadingProgressDao_Impl].
 */
interface ReadingProgressDao {
    suspend fun saveProgress(progress: ReadingProgressEntity)

    suspend fun getProgress(documentId: String): ReadingProgressEntity?
}
