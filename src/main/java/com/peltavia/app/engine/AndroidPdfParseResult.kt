/*
 * Bundles a parsed PDF's document row, its chapter rows and a scanned-content flag.
 */
package com.peltavia.app.engine

import com.peltavia.app.data.ChapterEntity
import com.peltavia.app.data.DocumentEntity

data class AndroidPdfParseResult(
    val document: DocumentEntity,
    val chapters: List<ChapterEntity>,
    val isScanned: Boolean
)
