/*
 * Moves the reader back one chapter. It stops speech, marks playback as stopped, resets the active
 * sentence to 0 and decrements the chapter index, then scrolls the list to its top.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.peltavia.app.engine.VoiceEngine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PreviousChapterClick(
    private val voiceEngine: VoiceEngine,
    private val coroutineScope: CoroutineScope,
    private val selectedChapterIndex: MutableState<Int>,
    private val isPlaying: MutableState<Boolean>,
    private val activeSentenceIndex: MutableState<Int>,
    private val listState: LazyListState
) : () -> Unit {
    override fun invoke() {
        // Chapter 0 has no predecessor, so a click there does nothing. From chapter 3, the index
        // becomes 2.
        if (readSelectedChapter(selectedChapterIndex) > 0) {
            try {
                voiceEngine.stop()
            } catch (_: Exception) {
            }
            writeIsPlaying(isPlaying, false)
            writeActiveSentence(activeSentenceIndex, 0)
            writeSelectedChapter(selectedChapterIndex, readSelectedChapter(selectedChapterIndex) - 1)
            // scrollToItem suspends, so it runs in the given scope, and its failures are ignored.
            coroutineScope.launch {
                try {
                    listState.scrollToItem(0)
                } catch (_: Exception) {
                }
            }
        }
    }
}
