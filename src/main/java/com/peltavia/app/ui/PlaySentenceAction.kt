/*
 * Wraps one sentence index and the reader's shared playback state into a no-argument callback, so
 * a click handler can start that sentence by forwarding everything to playSentence.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState
import com.peltavia.app.engine.VoiceEngine
import com.peltavia.app.engine.VoiceIntonation

class PlaySentenceAction(
    private val idx: Int,
    private val sentences: List<AndroidReaderSentence>,
    private val voiceEngine: VoiceEngine,
    private val activeSentenceIndex: MutableState<Int>,
    private val isPlaying: MutableState<Boolean>,
    private val selectedVoiceId: MutableState<String>,
    private val playbackSpeed: MutableState<Float>,
    private val pitch: MutableState<Float>,
    private val selectedIntonation: MutableState<VoiceIntonation>
) : () -> Unit {
    override fun invoke() {
        // The MutableState holders themselves are forwarded, so their values are read when this
        // runs rather than when the object was built; idx goes last here though it is first in the
        // constructor.
        playSentence(
            sentences,
            voiceEngine,
            activeSentenceIndex,
            isPlaying,
            selectedVoiceId,
            playbackSpeed,
            pitch,
            selectedIntonation,
            idx
        )
    }
}
