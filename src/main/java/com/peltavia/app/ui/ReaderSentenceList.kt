/*
 * Adds one clickable row per sentence to a lazy list. The row at the active index is highlighted,
 * and each row gets an action that starts playback from its own index. Because the class is a
 * function on LazyListScope, it can be passed directly as lazy list content. The highlight is
 * recomputed from the active index state inside each item.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.peltavia.app.engine.VoiceEngine
import com.peltavia.app.engine.VoiceIntonation

internal class ReaderSentenceList(
    private val sentences: List<AndroidReaderSentence>,
    private val safeChapterIndex: Int,
    private val activeSentenceIndex: MutableState<Int>,
    private val voiceEngine: VoiceEngine,
    private val isPlaying: MutableState<Boolean>,
    private val selectedVoiceId: MutableState<String>,
    private val playbackSpeed: MutableState<Float>,
    private val pitch: MutableState<Float>,
    private val selectedIntonation: MutableState<VoiceIntonation>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // These local copies are what the key, content type and item lambdas below capture.
        val sentences = sentences
        val safeChapterIndex = safeChapterIndex
        scope.items(
            count = sentences.size,
            key = ItemsIndexedKeyAdapter(SentenceKeyProvider(safeChapterIndex), sentences),
            contentType = ItemsIndexedTypeAdapter(sentences)
        ) { index ->
            val sentence = sentences[index]
            // Only the row whose index equals the active index gets the highlight. For active
            // index 2, row 2 gets the fill and border, and every other row stays transparent with
            // no border.
            val isActive = index == readActiveSentence(activeSentenceIndex)
            val shape = RoundedCornerShape(10.dp)
            val container: Color
            val border: BorderStroke?
            val tonalElevation: Dp
            container = if (isActive) Color(0xFFFEF3C7) else Color.Transparent
            border = if (isActive) BorderStroke(1.dp, Color(0xFFFCD34D)) else null
            // Both elevations are fixed at zero, so only the fill color and border mark the active
            // row.
            tonalElevation = 0.dp
            val shadowElevation: Dp
            val clickable: () -> Unit
            shadowElevation = 0.dp
            // Each row gets its own action bound to its index and the shared playback holders.
            clickable = PlaySentenceAction(
                index,
                sentences,
                voiceEngine,
                activeSentenceIndex,
                isPlaying,
                selectedVoiceId,
                playbackSpeed,
                pitch,
                selectedIntonation
            )
            Surface(modifier = Modifier.fillMaxWidth().clickable(onClick = clickable), shape = shape, color = container, tonalElevation = tonalElevation, shadowElevation = shadowElevation, border = border, content = { SentenceText(sentence, isActive)() })
        }
    }
}
