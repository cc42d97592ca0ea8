/*
 * Click handler for one voice option. It records the voice's id as the selection and closes the
 * dropdown. If playback is running, it then replays the active sentence through playSentence, so
 * the new voice is heard at once.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState
import com.peltavia.app.engine.AndroidVoiceInfo
import com.peltavia.app.engine.VoiceEngine
import com.peltavia.app.engine.VoiceIntonation

private class SelectVoice(
    private val voice: AndroidVoiceInfo,
    private val selectedVoiceId: MutableState<String>,
    private val voiceDropdownExpanded: MutableState<Boolean>,
    private val isPlaying: MutableState<Boolean>,
    private val activeSentenceIndex: MutableState<Int>,
    private val sentences: List<AndroidReaderSentence>,
    private val voiceEngine: VoiceEngine,
    private val playbackSpeed: MutableState<Float>,
    private val pitch: MutableState<Float>,
    private val selectedIntonation: MutableState<VoiceIntonation>,
) : () -> Unit {
    override fun invoke() {
        // Set first so that the selectedVoiceId state handed to playSentence below already holds
        // the new id.
        selectedVoiceId.value = voice.id
        voiceDropdownExpanded.value = false
        // Restart the current sentence so the new voice takes effect immediately
        if (isPlaying.value) {
            // When nothing is playing, only the selection and dropdown change. Here the sentence
            // index is reused rather than advanced, so the same sentence starts over.
            playSentence(
                sentences = sentences,
                voiceEngine = voiceEngine,
                activeSentenceIndex = activeSentenceIndex,
                isPlaying = isPlaying,
                selectedVoiceId = selectedVoiceId,
                playbackSpeed = playbackSpeed,
                pitch = pitch,
                selectedIntonation = selectedIntonation,
                index = activeSentenceIndex.value,
            )
        }
    }
}
