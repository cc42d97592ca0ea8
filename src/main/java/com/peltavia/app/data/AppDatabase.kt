package com.peltavia.app.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The app's local store: documents, their chapters, cached translations and reading progress.
 */
@Database(
    entities = [DocumentEntity::class, ChapterEntity::class, TranslationCacheEntity::class, ReadingProgressEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun documentDao(): DocumentDao
    abstract fun chapterDao(): ChapterDao
    abstract fun translationCacheDao(): TranslationCacheDao

    /** The given, already generated DAO; Room generates the other three. */
    fun readingProgressDao(): ReadingProgressDao = ReadingProgressDao_Impl(this)

    companion object {
        fun open(context: Context): AppDatabase =
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "peltavia.db").build()
    }
}
