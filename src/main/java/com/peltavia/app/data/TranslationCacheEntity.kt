/*
 * Room entity with one cached translation per row, keyed by the string cacheKey; the index on
 * documentId speeds up queries that filter by document.
 */
package com.peltavia.app.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Stores translated text per chapter.
 */
@Entity(
    tableName = "translation_cache",
    indices = [Index(value = ["documentId"])]
)
data class TranslationCacheEntity(
    @PrimaryKey
    val cacheKey: String,
    val documentId: String,
    val chapterId: String,
    val sourceLanguage: String,
    val targetLanguage: String,
    val sourceTextHash: String,
    val translatedText: String,
    val modelVersion: String,
    val createdAt: String
)
