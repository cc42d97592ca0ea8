/*
 * Room data access for three tables: documents, chapters and the translation cache. Each insert
 * replaces any row with the same primary key. Each delete query touches only the one table it
 * names.
 */
package com.peltavia.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DocumentDao {
    /**
     * A repeated import of the same id overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(document: DocumentEntity)

    /**
     * Rows come back by importedAt, largest value first.
     */
    @Query("SELECT * FROM documents ORDER BY importedAt DESC")
    suspend fun getAll(): List<DocumentEntity>

    @Query("DELETE FROM documents WHERE id = :documentId")
    suspend fun delete(documentId: String)

    /**
     * This sits in the document DAO, but it clears the reading_progress table for one document.
     */
    @Query("DELETE FROM reading_progress WHERE documentId = :documentId")
    suspend fun deleteProgress(documentId: String)
}

@Dao
interface ChapterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(chapters: List<ChapterEntity>)

    /**
     * index is quoted because INDEX is an SQL keyword.
     */
    @Query("SELECT * FROM chapters WHERE documentId = :documentId ORDER BY `index`")
    suspend fun getChapters(documentId: String): List<ChapterEntity>

    /**
     * Nothing changes when no chapter has this id.
     */
    @Query("UPDATE chapters SET title = :title WHERE id = :chapterId")
    suspend fun rename(chapterId: String, title: String)

    @Query("DELETE FROM chapters WHERE documentId = :documentId")
    suspend fun deleteForDocument(documentId: String)
}

@Dao
interface TranslationCacheDao {
    /**
     * Returns null when the key has no row.
     */
    @Query("SELECT * FROM translation_cache WHERE cacheKey = :cacheKey")
    suspend fun get(cacheKey: String): TranslationCacheEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entry: TranslationCacheEntity)

    /**
     * Empties the cache for every document at once.
     */
    @Query("DELETE FROM translation_cache")
    suspend fun clear()

    @Query("DELETE FROM translation_cache WHERE documentId = :documentId")
    suspend fun deleteForDocument(documentId: String)
}
