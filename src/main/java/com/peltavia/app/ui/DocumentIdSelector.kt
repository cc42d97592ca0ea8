package com.peltavia.app.ui

import com.peltavia.app.data.DocumentEntity

/**
 * Key selector for the document list items.
 */
internal object DocumentIdSelector : (DocumentEntity) -> Any {
    /**
     * LazyColumn keys must be unique, so two documents with one id make it throw.
     */
    override operator fun invoke(it: DocumentEntity): Any = it.id
}
