/*
 * Builds list item keys joining chapter, sentence index and position with underscores, e.g. 2_5_0.
 */
package com.peltavia.app.ui

class SentenceKeyProvider(private val safeChapterIndex: Int) : (Int, AndroidReaderSentence) -> Any {
    override fun invoke(index: Int, sentenceItem: AndroidReaderSentence): Any {
        return "${safeChapterIndex}_${sentenceItem.index}_$index"
    }
}
