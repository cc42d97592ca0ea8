/*
 * Toggles speech for a sentence list. When the playing flag is set, it stops the voice engine and
 * clears the flag. Otherwise it passes the current active index and the voice, speed, pitch and
 * intonation holders to playSentence.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

import com.peltavia.app.engine.VoiceEngine
import com.peltavia.app.engine.VoiceIntonation

internal class PlayPauseClick(
    private val voiceEngine: VoiceEngine,
    private val isPlaying: MutableState<Boolean>,
    private val activeSentenceIndex: MutableState<Int>,
    private val sentences: List<AndroidReaderSentence>,
    private val selectedVoiceId: MutableState<String>,
    private val playbackSpeed: MutableState<Float>,
    private val pitch: MutableState<Float>,
    private val selectedIntonation: MutableState<VoiceIntonation>
) : () -> Unit {
    override fun invoke() {
        try {
            if (readIsPlaying(isPlaying)) {
                try {
                    voiceEngine.stop()
                } catch (_: Throwable) {
                }
                // The flag is cleared even when stop throws, because that failure is swallowed
                // above.
                writeIsPlaying(isPlaying, false)
            } else {
                playSentence(sentences, voiceEngine, activeSentenceIndex, isPlaying, selectedVoiceId, playbackSpeed, pitch, selectedIntonation, readActiveSentence(activeSentenceIndex))
            }
        } catch (e: Throwable) {
            // Any other failure, including one from playSentence, leaves playback marked as
            // stopped.
            writeIsPlaying(isPlaying, false)
        }
    }
}
