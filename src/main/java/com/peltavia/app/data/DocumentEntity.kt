package com.peltavia.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An imported PDF in the local library.
 */
@Entity(tableName = "documents")
data class DocumentEntity(
    @PrimaryKey
    val id: String,
    val userId: String,
    val title: String,
    val author: String,
    val totalPages: Int,
    val totalChars: Long,
    val sha256: String,
    val detectedLanguage: String,
    val languageConfidence: Float,
    val isScannedImageOnly: Boolean,
    val totalChapters: Int,
    val importVersion: Int,
    val importedAt: String,
    val lastOpenedAt: String,
    val filePath: String = "",
    val coverPath: String? = null,
    val extractionQuality: Float = 0f
)
