package com.peltavia.app.ui

import com.peltavia.app.data.DocumentEntity

/**
 * Zero-arg lambda that opens the reader for [doc].
 */
private class OpenDocumentAction(
    private val onOpenReader: (DocumentEntity) -> Unit,
    private val doc: DocumentEntity
) : () -> Unit {
    /**
     * Always opens the doc fixed at construction, so each item needs its own instance.
     */
    override fun invoke() {
        onOpenReader.invoke(doc)
    }
}
