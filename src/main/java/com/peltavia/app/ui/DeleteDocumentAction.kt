package com.peltavia.app.ui

import com.peltavia.app.data.DocumentEntity

/**
 * Zero-arg lambda that passes [doc] to [onDeleteDocument].
 */
private class DeleteDocumentAction(
    private val onDeleteDocument: (DocumentEntity) -> Unit,
    private val doc: DocumentEntity
) : () -> Unit {
    /**
     * Passes the doc captured at construction; the deletion itself happens inside
     * onDeleteDocument.
     */
    override fun invoke() {
        onDeleteDocument.invoke(doc)
    }
}
