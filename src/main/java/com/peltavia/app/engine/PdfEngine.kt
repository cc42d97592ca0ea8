/*
 * Turns a PDF picked through a content Uri into one document record plus a list of chapters.
 * parsePdf copies the stream to a cache file while hashing it and checks for a PDF header. It then
 * loads the file with PDFBox and extracts text page by page through cleanExtractedText, dropping
 * lines that repeat at the top or bottom of most pages. From the amount of text it decides whether
 * the file has a text layer: if so, detectChapters splits the pages into chapters, otherwise one
 * placeholder chapter is built. The title comes from metadata, the first readable line or the file
 * name, the language from a stop-word count, and the temp copy is deleted in a finally block on
 * every exit.
 */
package com.peltavia.app.engine

import android.content.Context
import android.net.Uri
import com.peltavia.app.data.ChapterEntity
import com.peltavia.app.data.DocumentEntity
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper
import java.io.IOException
import java.security.MessageDigest
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.ceil

/**
 * Holds a Context for the content resolver, the cache directory and PDFBox initialisation.
 */
class PdfEngine(private val context: Context) {

    /**
     * PDFBox resource loading is set up once per engine; any failure is swallowed, so parsing is
     * still attempted afterwards.
     */
    init {
        try {
            PDFBoxResourceLoader.init(context.applicationContext)
        } catch (_: Throwable) {
        }
    }

    /**
     * Reports stage messages through onProgress. It throws IOException when the stream cannot be
     * read and IllegalArgumentException when the header check fails; errors while loading or
     * extracting are swallowed and only reduce the text gathered.
     */
    fun parsePdf(
        uri: Uri,
        originalFileName: String,
        userId: String,
        onProgress: ((String) -> Unit)? = null
    ): AndroidPdfParseResult {
        onProgress?.invoke("Accessing local PDF file...")
        // The copy lives in the cache directory and is removed by the finally block at the end of
        // this method.
        val tempFile = java.io.File(context.cacheDir, "pdf_import_${System.currentTimeMillis()}.pdf")
        try {
            // 1. Copy to temp file for PDFBox while computing size and hash
            val (fileSize, sha256Hash) = try {
                // The digest is fed the same buffers written to the copy, so the hash covers
                // exactly the bytes that PDFBox later reads.
                val digest = MessageDigest.getInstance("SHA-256")
                val inputStream = context.contentResolver.openInputStream(uri)
                    ?: throw IOException("Could not open input stream from file picker.")
                var bytesCopied = 0L
                inputStream.use { input ->
                    tempFile.outputStream().use { output ->
                        val buffer = ByteArray(32 * 1024)
                        var bytes = input.read(buffer)
                        // read returns -1 at end of stream, so a zero-length read keeps looping
                        // rather than ending the copy.
                        while (bytes >= 0) {
                            output.write(buffer, 0, bytes)
                            digest.update(buffer, 0, bytes)
                            bytesCopied += bytes
                            bytes = input.read(buffer)
                        }
                    }
                }
                // Each byte becomes two lowercase hex digits, giving a 64-character string stored
                // as the document's sha256.
                bytesCopied to digest.digest().joinToString("") { "%02x".format(it) }
            } catch (e: Throwable) {
                tempFile.delete()
                // Every failure here, including the null stream above, is rethrown as IOException
                // carrying the underlying message.
                throw IOException("Failed to read PDF file: ${e.localizedMessage ?: e.message}")
            }

            // Verify PDF format header
            tempFile.inputStream().use { inputStream ->
                val headerBuffer = ByteArray(1024)
                // Only one read of up to 1024 bytes is checked, and the marker may sit anywhere in
                // it, not just at offset 0.
                val bytesRead = inputStream.read(headerBuffer)
                val headerString = if (bytesRead > 0) String(headerBuffer, 0, bytesRead, Charsets.UTF_8) else ""
                if (!headerString.contains("%PDF-")) {
                    tempFile.delete()
                    throw IllegalArgumentException("The selected file is not a valid PDF document (missing %PDF- header).")
                }
            }

            onProgress?.invoke("Scanning PDF structure and pages...")
            val hasTextLayer: Boolean
            val fullCleanText = StringBuilder()
            val pagesTextList = mutableListOf<String>()
            var deduplicatedPages: List<String> = emptyList()
            // Starts at 1 and is later coerced to at least 1, so the per-page division below never
            // divides by zero.
            var totalPages = 1
            var docTitle: String? = null

            try {
                // Prefers buffering PDFBox data in temp files; if that setup throws, it falls back
                // to main memory.
                val memorySetting = try {
                    MemoryUsageSetting.setupTempFileOnly()
                } catch (e: Throwable) {
                    MemoryUsageSetting.setupMainMemoryOnly()
                }

                PDDocument.load(tempFile, memorySetting).use { document ->
                    totalPages = document.numberOfPages.coerceAtLeast(1)
                    // A metadata title that sanitizeTitle rejects, or that throws, leaves docTitle
                    // null so later sources are tried.
                    docTitle = try {
                        sanitizeTitle(document.documentInformation?.title)
                    } catch (_: Throwable) { null }

                    onProgress?.invoke("Extracting readable text ($totalPages pages)...")
                    val stripper = PDFTextStripper()
                    // sortByPosition orders text by where it sits on the page, and the fixed "\n"
                    // separator is what the cleanup and header regexes expect.
                    stripper.sortByPosition = true
                    stripper.lineSeparator = "\n"

                    // Extract page by page to allow duplicate header/footer removal and track memory limits
                    for (page in 1..totalPages) {
                        // Start and end are the same 1-based page, so each getText call returns
                        // one page's text.
                        stripper.startPage = page
                        stripper.endPage = page
                        // Running out of memory stops extraction and keeps the pages gathered so
                        // far; other errors store an empty string, so list index i still matches
                        // page i+1.
                        val pageText = try {
                            cleanExtractedText(stripper.getText(document))
                        } catch (e: OutOfMemoryError) {
                            System.gc()
                            break
                        } catch (_: Throwable) {
                            ""
                        }
                        pagesTextList.add(pageText)
                        // Progress is reported every fifth page and on the last page.
                        if (page % 5 == 0 || page == totalPages) {
                            onProgress?.invoke("Extracted page " + page + " of " + totalPages + "...")
                        }
                    }

                    // Remove repetitive headers/footers (lines appearing on at least 70% of pages)
                    deduplicatedPages = removeRepeatedHeadersFooters(pagesTextList)

                    // Blank pages are skipped and the rest are joined with a blank line between
                    // them.
                    deduplicatedPages.forEach { pText ->
                        if (pText.isNotBlank()) {
                            if (fullCleanText.isNotEmpty()) {
                                fullCleanText.append("\n\n")
                            }
                            fullCleanText.append(pText)
                        }
                    }
                }
            } catch (e: OutOfMemoryError) {
                // fullCleanText is only filled after all pages are processed, so a failure before
                // that point leaves it empty and the document is treated as scanned.
                System.gc()
            } catch (_: Throwable) {
                // Fall back to whatever text was extracted so far
            }

            val extractedTextStr = fullCleanText.toString().trim()
            // Needs at least 50 characters and, by integer division, at least 30 per page: 10
            // pages with 299 characters gives 29 and counts as scanned, while 300 passes.
            hasTextLayer = extractedTextStr.length >= 50 && (extractedTextStr.length / totalPages) >= 30

            // Scanned documents get a generated notice as their content, so title search and
            // language detection below run on that notice.
            val finalFullContent = if (!hasTextLayer) {
                "Document: ${formatReadableTitle(originalFileName)}\n\nThis document appears to be an image-based or scanned document with no direct selectable text layer.\nTotal pages: $totalPages.\n\nAll text processing runs 100% locally on your device with zero cloud uploads."
            } else {
                extractedTextStr
            }

            // Title preference: sanitized metadata, then the first readable line of the content,
            // then the cleaned file name.
            val finalTitle = docTitle ?: findFirstReadableTitle(finalFullContent) ?: formatReadableTitle(originalFileName)
            // The random id also prefixes every chapter id as "chap_<docId>_<n>".
            val docId = "doc_${UUID.randomUUID()}"
            val nowTime = timestamp()

            // If no per-page list exists, the whole content is passed as a single page.
            val chapters = if (hasTextLayer) {
                detectChapters(
                    docId,
                    if (deduplicatedPages.isEmpty()) listOf(finalFullContent) else deduplicatedPages,
                    totalPages
                )
            } else {
                // Word counts throughout split on runs of whitespace and drop empty pieces.
                val words = finalFullContent.split(Regex("\\s+")).filter { it.isNotBlank() }
                listOf(
                    ChapterEntity(
                        id = "chap_${docId}_1",
                        documentId = docId,
                        index = 1,
                        title = "Full Document",
                        startPage = 1,
                        endPage = totalPages,
                        charEnd = finalFullContent.length,
                        wordCount = words.size,
                        content = finalFullContent
                    )
                )
            }

            val detectedLang = detectLanguage(finalFullContent)

            // totalChars is the length of the extracted text, not of the placeholder notice, so a
            // scanned document reports only what was really extracted.
            val doc = DocumentEntity(
                id = docId,
                userId = userId,
                title = finalTitle,
                author = "Local Document",
                totalPages = totalPages,
                totalChars = extractedTextStr.length.toLong(),
                sha256 = sha256Hash,
                detectedLanguage = detectedLang,
                languageConfidence = 0.95f,
                isScannedImageOnly = !hasTextLayer,
                totalChapters = chapters.size,
                importVersion = 1,
                importedAt = nowTime,
                lastOpenedAt = nowTime
            )

            // The returned isScanned duplicates the entity's isScannedImageOnly flag.
            onProgress?.invoke("Import complete!")
            return AndroidPdfParseResult(
                document = doc,
                chapters = chapters,
                isScanned = !hasTextLayer
            )
        } finally {
            // Runs on every exit, including after the earlier explicit deletes, which are harmless
            // repeats.
            tempFile.delete()
        }
    }

    /**
     * Steps run in a fixed order: control characters go before line endings are normalised, and
     * hyphen joining runs on "\n"-only text.
     */
    private fun cleanExtractedText(input: String): String {
        if (input.isBlank()) return ""
        var text = input
        text = text.replace("\u0000", "").replace("\uFEFF", "")
        // Strips the remaining C0 controls and DEL but keeps tab, LF and CR, which the next steps
        // rely on.
        text = text.replace(Regex("[\\u0001-\\u0008\\u000B\\u000C\\u000E-\\u001F\\u007F]"), "")
        // Non-breaking, typographic and zero-width spaces all become a plain space so the
        // whitespace collapse below catches them.
        text = text.replace(Regex("[\\u00A0\\u2000-\\u200B\\u202F\\u205F\\u3000]"), " ")
        // Normalize line endings
        text = text.replace("\r\n", "\n").replace("\r", "\n")
        
        // Joins a word hyphenated across a line break when both sides are letters: "exam-\nple"
        // becomes "example".
        text = text.replace(Regex("(\\p{L})-\\n(\\p{L})"), "$1$2")
        
        // Expands Unicode ligature code points into their separate letters so words stay
        // searchable.
        text = text
            .replace("\uFB01", "fi")
            .replace("\uFB02", "fl")
            .replace("\uFB00", "ff")
            .replace("\uFB03", "ffi")
            .replace("\uFB04", "ffl")
        
        // NFC composes base letters with combining marks into single code points where possible.
        text = Normalizer.normalize(text, Normalizer.Form.NFC)
        
        // Collapses spaces and tabs, trims one space around each newline, then caps blank lines at
        // one, so "a  \n\n\n\nb" becomes "a\n\nb".
        text = text.replace(Regex("[ \\t]+"), " ")
        text = text.replace(Regex(" ?\n ?"), "\n")
        text = text.replace(Regex("\n{3,}"), "\n\n")
        text = text.trim()
        return text
    }

    /**
     * A page opens a new chapter when one of its first five non-blank lines matches
     * CHAPTER_PATTERNS; that line becomes the title. With headings on pages 1 and 4 of 6, chapters
     * cover pages 1–3 and 4–6.
     */
    private fun detectChapters(docId: String, pages: List<String>, totalPages: Int): List<ChapterEntity> {
        val detected = mutableListOf<ChapterEntity>()
        var currentChapterParagraphs = mutableListOf<String>()
        var currentChapterTitle = "Introduction"
        var currentChapterIndex = 1
        var currentStartPage = 1

        pages.forEachIndexed { idx, pageText ->
            val pageNum = idx + 1
            val lines = pageText.lines().map { it.trim() }.filter { it.isNotBlank() }
            
            // First 5 lines scan
            val chapMatch = lines.take(5).find { line ->
                CHAPTER_PATTERNS.any { it.containsMatchIn(line) }
            }

            // The current chapter is closed only after page 1 and once it has content; idx equals
            // the previous page's number, so endPage is the page before the heading.
            if (chapMatch != null && pageNum > 1 && currentChapterParagraphs.isNotEmpty()) {
                val chapText = currentChapterParagraphs.joinToString("\n\n")
                detected.add(
                    ChapterEntity(
                        id = "chap_${docId}_$currentChapterIndex",
                        documentId = docId,
                        index = currentChapterIndex,
                        title = currentChapterTitle,
                        startPage = currentStartPage,
                        endPage = idx, // Ends at previous page
                        charEnd = chapText.length,
                        wordCount = chapText.split(Regex("\\s+")).filter { it.isNotBlank() }.size,
                        content = chapText
                    )
                )
                currentChapterIndex++
                currentChapterParagraphs = mutableListOf(pageText)
                currentChapterTitle = chapMatch
                currentStartPage = pageNum
            } else {
                // A heading seen before any content, such as on page 1, renames the opening
                // chapter instead of closing it.
                if (chapMatch != null && currentChapterParagraphs.isEmpty()) {
                    currentChapterTitle = chapMatch
                }
                currentChapterParagraphs.add(pageText)
            }
        }

        // Add last chapter
        if (currentChapterParagraphs.isNotEmpty()) {
            val chapText = currentChapterParagraphs.joinToString("\n\n")
            detected.add(
                ChapterEntity(
                    id = "chap_${docId}_$currentChapterIndex",
                    documentId = docId,
                    index = currentChapterIndex,
                    title = currentChapterTitle,
                    startPage = currentStartPage,
                    endPage = pages.size,
                    charEnd = chapText.length,
                    wordCount = chapText.split(Regex("\\s+")).filter { it.isNotBlank() }.size,
                    content = chapText
                )
            )
        }

        // Fallback: with at most one detected chapter and more than 5 pages,
        // split the document into sections of 4 pages each.
        if (detected.size <= 1 && totalPages > 5) {
            detected.clear()
            var sectionIndex = 1
            for (idx in 0 until pages.size step 4) {
                val sectionPages = pages.subList(idx, kotlin.math.min(idx + 4, pages.size))
                val sectionText = sectionPages.joinToString("\n\n")
                detected.add(
                    ChapterEntity(
                        id = "chap_${docId}_$sectionIndex",
                        documentId = docId,
                        index = sectionIndex,
                        title = "Section $sectionIndex (Pages ${idx + 1}-${kotlin.math.min(idx + 4, pages.size)})",
                        startPage = idx + 1,
                        endPage = kotlin.math.min(idx + 4, pages.size),
                        charEnd = sectionText.length,
                        wordCount = sectionText.split(Regex("\\s+")).filter { it.isNotBlank() }.size,
                        content = sectionText
                    )
                )
                sectionIndex++
            }
        }

        // Every page is added to the current chapter, so this is reached only when the page list
        // is empty; endPage is floored to 1.
        if (detected.isEmpty()) {
            val wholeText = pages.joinToString("\n\n")
            detected.add(
                ChapterEntity(
                    id = "chap_${docId}_1",
                    documentId = docId,
                    index = 1,
                    title = "Full Document",
                    startPage = 1,
                    endPage = kotlin.math.max(1, pages.size),
                    charEnd = wholeText.length,
                    wordCount = wholeText.split(Regex("\\s+")).filter { it.isNotBlank() }.size,
                    content = wholeText
                )
            )
        }

        return detected
    }

    /**
     * Counts stop-word hits among the first 300 whitespace-separated tokens, lowercased; tokens
     * with punctuation attached do not match.
     */
    private fun detectLanguage(text: String): String {
        val lower = text.lowercase()
        val frStop = listOf("le", "les", "des", "et", "est", "une", "du", "dans", "pour", "pas")
        val esStop = listOf("el", "los", "las", "del", "y", "una", "por", "con", "para", "como")
        val deStop = listOf("der", "die", "das", "und", "ist", "nicht", "ein", "eine", "zu", "mit")
        val ptStop = listOf("o", "os", "do", "da", "dos", "não", "uma", "em", "com", "são")

        var fr = 0; var es = 0; var de = 0; var pt = 0
        lower.split(Regex("\\s+")).take(300).forEach { w ->
            if (frStop.contains(w)) fr++
            if (esStop.contains(w)) es++
            if (deStop.contains(w)) de++
            if (ptStop.contains(w)) pt++
        }

        // Checks run in order, so 6 French hits return "fr" even if Spanish has more; nothing over
        // its threshold gives "en".
        return when {
            fr > 5 -> "fr"
            es > 8 -> "es"
            de > 8 -> "de"
            pt > 8 -> "pt"
            else -> "en"
        }
    }

    /**
     * Returns the first line of 4–90 characters whose letters exceed 65% of its length and that
     * sanitizeTitle accepts: "Chapter 1" has 7 of 9, above 5.85, so it qualifies.
     */
    private fun findFirstReadableTitle(text: String): String? {
        text.lines().forEach { line ->
            val trimmed = line.trim()
            if (trimmed.length in 4..90) {
                val letters = trimmed.count { it.isLetter() }
                if (letters > trimmed.length * 0.65) {
                    val clean = sanitizeTitle(trimmed)
                    if (clean != null) return clean
                }
            }
        }
        return null
    }

    /**
     * Fewer than three pages are returned unchanged, since a 70% share means little there.
     */
    private fun removeRepeatedHeadersFooters(pages: List<String>): List<String> {
        if (pages.size < 3) return pages
        val counts = mutableMapOf<String, Int>()
        pages.forEach { p ->
            val lines = p.lines().map { it.trim() }.filter { it.length in 4..80 }
            // Only the first two and last two lines of 4–80 characters are candidates, and the set
            // makes each page count a line once.
            val candidates = (lines.take(2) + lines.takeLast(2)).toSet()
            candidates.forEach { counts[it] = (counts[it] ?: 0) + 1 }
        }

        // With 10 pages the threshold is ceil(7.0) = 7; with 4 pages it is ceil(2.8) = 3.
        val threshold = ceil(pages.size * 0.7).toInt()
        val commonScrapes = counts.filter { it.value >= threshold }.keys

        return pages.map { p ->
            val lines = p.lines().filter { it.trim() !in commonScrapes }
            lines.joinToString("\n")
        }
    }

    /**
     * Returns null for blank input, fewer than three letters, text resembling PDF object syntax,
     * or any "Untitled" in any case; otherwise at most 100 characters.
     */
    private fun sanitizeTitle(raw: String?): String? {
        if (raw.isNullOrBlank()) return null
        var text = raw.replace("\u0000", "").replace("\uFEFF", "")
            .replace(Regex("\\p{Cntrl}"), "").trim()
        
        try {
            // URL decoding turns "+" into a space and decodes percent escapes; a malformed escape
            // throws and the text is kept undecoded.
            text = java.net.URLDecoder.decode(text, "UTF-8")
        } catch (_: Exception) {}
        
        // removeSurrounding strips a pair only when both ends are present, and only one level each
        // of parentheses and quotes.
        text = text.removeSurrounding("(", ")")
            .removeSurrounding("\"", "\"").trim()
        
        val alphas = text.count { it.isLetter() }
        if (alphas < 3) return null
        if (text.endsWith("obj") || text.contains("stream") || text.contains("endstream")) return null
        if (text.contains("Untitled", true)) return null
        
        if (text.length > 100) {
            text = text.substring(0, 100).trim()
        }
        return text
    }

    /**
     * Keeps the part after the last ':' or '/' and before the last '.', then capitalises words:
     * "my_field-notes.v2.pdf" gives "My Field Notes V2".
     */
    fun formatReadableTitle(rawFileName: String): String {
        var name = rawFileName.substringBeforeLast(".")
            .substringAfterLast(':')
            .substringAfterLast('/')
            
        try {
            name = java.net.URLDecoder.decode(name, "UTF-8")
        } catch (_: Exception) {}
        
        // Runs of underscore, dot, plus and hyphen become one space, then anything other than
        // letters, digits, whitespace and '&(),' is dropped.
        name = name.replace(Regex("[_.+-]+"), " ")
            .filter { it.isLetterOrDigit() || it.isWhitespace() || "'&(),".contains(it) }
            .trim()
            
        return name.trim().split(Regex("\\s+"))
            .filter { it.isNotBlank() }
            .joinToString(" ") { word ->
                word.replaceFirstChar { 
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() 
                }
            }
            .ifBlank { "Untitled Document" }
    }

    /**
     * Pattern list and timestamp helper shared by all engine instances.
     */
    companion object {
        /** The current time in UTC, e.g. "2026-12-16T20:05:33Z". */
        internal fun timestamp(): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

        /**
         * Four heading shapes: English keywords with a number or word, a case-sensitive Roman
         * numeral followed by a capitalised title, French/Spanish/Portuguese/German chapter words,
         * and front or back matter names; all are anchored to the line start.
         */
        private val CHAPTER_PATTERNS = listOf(
            Regex("^(?:chapter|ch\\.|part|section|book)\\s+([0-9ivxlcdm]+|[a-z]+)[\\s:.-]*(.*)$", RegexOption.IGNORE_CASE),
            Regex("^[IVXLCDM]+\\.\\s+\\p{Lu}.{2,60}$"),
            Regex("^(?:chapitre|cap[ií]tulo|kapitel)\\s+([0-9ivxlcdm]+|\\p{L}+)\\b", RegexOption.IGNORE_CASE),
            Regex("^(introduction|prologue|preface|epilogue|conclusion|afterword|appendix)\\b", RegexOption.IGNORE_CASE)
        )
    }
}
