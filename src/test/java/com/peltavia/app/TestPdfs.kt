/*
 * Builds PDF files for the tests with the Android port of PDFBox. write turns each list of lines
 * into one page, and body supplies page text whose words the other tests count.
 */
package com.peltavia.app

import android.content.Context
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import java.io.File

/** Writes test PDFs with PDFBox: one list of lines per page, an empty list for a page without text. */
object TestPdfs {
    fun write(context: Context, name: String, pages: List<List<String>>, title: String? = null): File {
        // PDFBox on Android must be initialized with a context before any document is built.
        PDFBoxResourceLoader.init(context)
        // A file of the same name in the cache directory is overwritten.
        val file = File(context.cacheDir, name)
        PDDocument().use { document ->
            title?.let { document.documentInformation.title = it }
            for (lines in pages) {
                val page = PDPage()
                document.addPage(page)
                PDPageContentStream(document, page).use { stream ->
                    if (lines.isEmpty()) {
                        // A filled rectangle gives the page content but no text, as an image-only
                        // page would have.
                        stream.addRect(100f, 100f, 200f, 200f)
                        stream.fill()
                    } else {
                        stream.beginText()
                        stream.setFont(PDType1Font.HELVETICA, 12f)
                        stream.setLeading(16f)
                        // Text starts 60 points from the left and 720 from the bottom, and each
                        // line sits 16 points below the last.
                        stream.newLineAtOffset(60f, 720f)
                        lines.forEach { stream.showText(it); stream.newLine() }
                        stream.endText()
                    }
                }
            }
            // use closes the document after saving, even if saving throws.
            document.save(file)
        }
        return file
    }

    /** A page of body text whose lines differ from every other page's. */
    fun body(page: Int, words: String = "the reader follows every line of this page with care") =
        (1..4).map { "Line $it of page $page: $words." }
}
