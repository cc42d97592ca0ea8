/*
 * Maps a slider position to a sentence index and stores it as the active sentence. Only when
 * playback is already on does it restart speech from that sentence.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

import com.peltavia.app.engine.VoiceEngine
import com.peltavia.app.engine.VoiceIntonation

internal class SentenceSliderChange(
    private val sentences: List<AndroidReaderSentence>,
    private val activeSentenceIndex: MutableState<Int>,
    private val isPlaying: MutableState<Boolean>,
    private val voiceEngine: VoiceEngine,
    private val selectedVoiceId: MutableState<String>,
    private val playbackSpeed: MutableState<Float>,
    private val pitch: MutableState<Float>,
    private val selectedIntonation: MutableState<VoiceIntonation>
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val maxIndex = (sentences.size - 1).coerceAtLeast(0)
        // The float is truncated, then clamped. With 10 sentences, 3.7 gives 3 and 12.0 gives 9.
        // An empty list gives the range 0..0, so every value gives 0.
        val nextIndex = value.toInt().coerceIn(0, maxIndex)
        writeActiveSentence(activeSentenceIndex, nextIndex)
        if (readIsPlaying(isPlaying)) {
            playSentence(sentences, voiceEngine, activeSentenceIndex, isPlaying, selectedVoiceId, playbackSpeed, pitch, selectedIntonation, nextIndex)
        }
    }
}
