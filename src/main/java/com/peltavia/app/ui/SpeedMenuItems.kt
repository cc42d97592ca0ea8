/*
 * Emits one drop-down entry per fixed playback speed, from 0.75 up to 2.0 in steps of 0.25. Each
 * entry's label comes from speedItemText, and its click passes the chosen speed plus the shared
 * speed, dropdown, playback and voice state to speedItemClick.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.peltavia.app.engine.VoiceEngine
import com.peltavia.app.engine.VoiceIntonation

/**
 * State holders are stored rather than values, so each click hands the live holders to
 * speedItemClick.
 */
class SpeedMenuItems(
    private val playbackSpeed: MutableState<Float>,
    private val speedDropdownExpanded: MutableState<Boolean>,
    private val isPlaying: MutableState<Boolean>,
    private val activeSentenceIndex: MutableState<Int>,
    private val sentences: List<AndroidReaderSentence>,
    private val voiceEngine: VoiceEngine,
    private val selectedVoiceId: MutableState<String>,
    private val pitch: MutableState<Float>,
    private val selectedIntonation: MutableState<VoiceIntonation>
) {
    @Composable
    operator fun invoke(dropdownMenu: ColumnScope) {
        // Entries appear in this ascending order, six in all, and the list is rebuilt on every
        // recomposition.
        listOf(0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f).forEach { speed ->
            DropdownMenuItem(
                text = { speedItemText(speed) },
                onClick = {
                    speedItemClick(
                        speed,
                        playbackSpeed,
                        speedDropdownExpanded,
                        isPlaying,
                        activeSentenceIndex,
                        sentences,
                        voiceEngine,
                        selectedVoiceId,
                        pitch,
                        selectedIntonation
                    )
                }
            )
        }
    }
}
