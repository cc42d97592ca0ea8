package com.peltavia.app.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One chapter (or section) of a document with its text.
 */
@Entity(
    tableName = "chapters",
    indices = [Index(value = ["documentId"])]
)
data class ChapterEntity(
    @PrimaryKey
    val id: String,
    val documentId: String,
    val index: Int,
    val title: String,
    val startPage: Int,
    val endPage: Int,
    val charEnd: Int,
    val wordCount: Int,
    val content: String
)
