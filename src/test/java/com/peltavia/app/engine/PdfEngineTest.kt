/*
 * Imports PDFs written by TestPdfs through PdfEngine.parsePdf and checks the result. The tests
 * cover chapters cut at headings or into page sections, a running header removed, word counts, the
 * hash, title, detected language, scanned detection, and the rejection of files that are not PDFs.
 * The parse helper passes each progress message the engine reports into a list the test can
 * inspect.
 */
package com.peltavia.app.engine

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.peltavia.app.TestPdfs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class PdfEngineTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val engine = PdfEngine(context)

    private fun parse(file: File, progress: MutableList<String> = mutableListOf()) =
        engine.parsePdf(Uri.fromFile(file), file.name, "user", progress::add)

    @Test
    fun importSplitsChaptersAtHeadingsAndDropsRunningHeader() {
        // This line repeats at the top of all three pages, and no chapter may contain it.
        val header = "The Running Header Of This Book"
        val file = TestPdfs.write(
            context, "book.pdf",
            listOf(
                listOf(header, "Chapter 1: Beginnings") + TestPdfs.body(1),
                listOf(header) + TestPdfs.body(2),
                listOf(header, "Chapter 2: Onward") + TestPdfs.body(3)
            ),
            title = "A Test Book"
        )
        val progress = mutableListOf<String>()
        val result = parse(file, progress)

        assertEquals(listOf("Chapter 1: Beginnings", "Chapter 2: Onward"), result.chapters.map { it.title })
        // Page 2 has no heading, so chapter 1 runs over pages 1 and 2, and chapter 2 covers page 3
        // alone.
        assertEquals(listOf(1 to 2, 3 to 3), result.chapters.map { it.startPage to it.endPage })
        assertFalse(result.chapters.any { header in it.content })
        val chapter2 = result.chapters[1]
        assertEquals(chapter2.content.split(Regex("\\s+")).size, chapter2.wordCount)
        // The heading adds 3 words, and each of the four body lines adds 15 ("Line", the number,
        // "of", "page", "3:" and ten more words), giving 63.
        assertEquals(3 + 4 * 15, chapter2.wordCount)
        // The expected hash is the lowercase hex SHA-256 of the whole file.
        val sha = MessageDigest.getInstance("SHA-256").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
        assertEquals(sha, result.document.sha256)
        // The title comes from the metadata set when the file was written, not from the first
        // line.
        assertEquals("A Test Book", result.document.title)
        assertEquals("en", result.document.detectedLanguage)
        assertFalse(result.isScanned)
        assertEquals(2, result.document.totalChapters)
        assertTrue("Extracted page 3 of 3..." in progress)
    }

    @Test
    fun titleFromFirstLineAndLanguageDetected() {
        val french = "le chat est dans la maison et les enfants sont dans le jardin pour des jeux"
        val spanish = "el perro y los gatos de la casa con una pelota para jugar como siempre por la tarde"
        // Without a metadata title, the first line becomes the title; the body is French text.
        val fr = parse(TestPdfs.write(context, "fr.pdf", listOf(listOf("Le Petit Livre") + TestPdfs.body(1, french))))
        assertEquals("Le Petit Livre", fr.document.title)
        assertEquals("fr", fr.document.detectedLanguage)
        // There is no heading line here, so only the Spanish body decides the language.
        val es = parse(TestPdfs.write(context, "es.pdf", listOf(TestPdfs.body(1, spanish))))
        assertEquals("es", es.document.detectedLanguage)
    }

    @Test
    fun longDocumentWithoutHeadingsIsCutIntoFourPageSections() {
        val result = parse(TestPdfs.write(context, "long.pdf", (1..7).map { TestPdfs.body(it) }))
        // Seven pages without headings give sections of pages 1-4 and 5-7; the last section holds
        // the remaining three.
        assertEquals(listOf("Section 1 (Pages 1-4)", "Section 2 (Pages 5-7)"), result.chapters.map { it.title })
    }

    @Test
    fun pdfWithoutTextLayerIsOneScannedChapter() {
        // Two pages without text are reported as scanned and kept as one chapter.
        val result = parse(TestPdfs.write(context, "scan.pdf", listOf(emptyList(), emptyList())))
        assertTrue(result.isScanned)
        assertTrue(result.document.isScannedImageOnly)
        assertEquals(listOf("Full Document"), result.chapters.map { it.title })
    }

    @Test
    fun fileThatIsNotAPdfIsRejected() {
        val file = File(context.cacheDir, "notes.pdf").apply { writeText("just some plain text, no header") }
        // A file without the PDF header must fail with an IllegalArgumentException whose message
        // names that header.
        val error = assertThrows(IllegalArgumentException::class.java) { parse(file) }
        assertTrue(error.message!!.contains("%PDF-"))
    }
}
