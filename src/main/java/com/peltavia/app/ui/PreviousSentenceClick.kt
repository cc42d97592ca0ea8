/*
 * Handles the previous-sentence action. It picks the index before the active one and starts
 * playback there through playSentence, passing along the voice, speed, pitch and intonation
 * holders.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

import com.peltavia.app.engine.VoiceEngine
import com.peltavia.app.engine.VoiceIntonation

internal class PreviousSentenceClick(
    private val activeSentenceIndex: MutableState<Int>,
    private val sentences: List<AndroidReaderSentence>,
    private val voiceEngine: VoiceEngine,
    private val isPlaying: MutableState<Boolean>,
    private val selectedVoiceId: MutableState<String>,
    private val playbackSpeed: MutableState<Float>,
    private val pitch: MutableState<Float>,
    private val selectedIntonation: MutableState<VoiceIntonation>
) : () -> Unit {
    override fun invoke() {
        // Steps back one from the active index. For example, 5 plays 4, while 1 and 0 both play 0.
        val targetIdx = (readActiveSentence(activeSentenceIndex) - 1).coerceAtLeast(0)
        // Playback starts at the target whether or not it was already playing.
        playSentence(sentences, voiceEngine, activeSentenceIndex, isPlaying, selectedVoiceId, playbackSpeed, pitch, selectedIntonation, targetIdx)
    }
}
