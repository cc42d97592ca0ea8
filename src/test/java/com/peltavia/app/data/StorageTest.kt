/*
 * Checks the Room storage on an in-memory database, which each test gets fresh and closes
 * afterwards. A document parsed by PdfEngine is stored with its chapters and read back, and
 * reading progress keeps only the last save for each document.
 */
package com.peltavia.app.data

import android.content.Context
import android.net.Uri
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.peltavia.app.TestPdfs
import com.peltavia.app.engine.PdfEngine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun parsedDocumentAndChaptersAreStoredAndReadBack() = runBlocking {
        val file = TestPdfs.write(context, "stored.pdf", (1..2).map { listOf("Chapter $it: Part") + TestPdfs.body(it) })
        val result = PdfEngine(context).parsePdf(Uri.fromFile(file), file.name, "user")
        db.documentDao().insert(result.document)
        // Chapters go in reversed, so the next check shows that getChapters returns them in the
        // parser's order, not in insertion order.
        db.chapterDao().insertAll(result.chapters.reversed())

        assertEquals(listOf(result.document), db.documentDao().getAll())
        assertEquals(result.chapters, db.chapterDao().getChapters(result.document.id))
        // Renames by chapter id; the first chapter read back must carry the new title.
        db.chapterDao().rename(result.chapters[0].id, "Renamed")
        assertEquals("Renamed", db.chapterDao().getChapters(result.document.id)[0].title)
    }

    @Test
    fun progressKeepsTheLastSaveAndUnknownDocumentHasNone() = runBlocking {
        val dao = db.readingProgressDao()
        dao.saveProgress(ReadingProgressEntity("doc", "c1", 0, 3, 10f, 0f, "t1", 1))
        val last = ReadingProgressEntity("doc", "c2", 1, 7, 55.5f, 2.5f, "t2", 2)
        // The second save has the same documentId, the primary key, and must replace the first row
        // rather than add one.
        dao.saveProgress(last)
        assertEquals(last, dao.getProgress("doc"))
        // An unknown document id gives null, not an error.
        assertNull(dao.getProgress("other"))
    }
}
