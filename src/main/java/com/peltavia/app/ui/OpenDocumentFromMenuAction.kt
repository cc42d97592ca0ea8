package com.peltavia.app.ui

import com.peltavia.app.data.DocumentEntity

/**
 * Zero-arg lambda that opens the reader for [doc] from a nested item action.
 */
private class OpenDocumentFromMenuAction(
    private val onOpenReader: (DocumentEntity) -> Unit,
    private val doc: DocumentEntity
) : () -> Unit {
    /**
     * Does the same as OpenDocumentAction: passes the captured doc to onOpenReader.
     */
    override fun invoke() {
        onOpenReader.invoke(doc)
    }
}
