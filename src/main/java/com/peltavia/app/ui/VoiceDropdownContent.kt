package com.peltavia.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.peltavia.app.engine.AndroidVoiceInfo
import com.peltavia.app.engine.VoiceEngine

/**
 * Content of the voice selector dropdown: one item per available voice.
 */
internal class VoiceDropdownContent(
    private val availableVoices: androidx.compose.runtime.MutableState<List<AndroidVoiceInfo>>,
    private val selectedVoiceId: androidx.compose.runtime.MutableState<String>,
    private val voiceDropdownExpanded: androidx.compose.runtime.MutableState<Boolean>,
    private val isPlaying: androidx.compose.runtime.MutableState<Boolean>,
    private val activeSentenceIndex: androidx.compose.runtime.MutableState<Int>,
    private val sentences: kotlin.collections.List<AndroidReaderSentence>,
    private val voiceEngine: VoiceEngine,
    private val playbackSpeed: androidx.compose.runtime.MutableState<Float>,
    private val pitch: androidx.compose.runtime.MutableState<Float>,
    private val selectedIntonation: androidx.compose.runtime.MutableState<com.peltavia.app.engine.VoiceIntonation>,
) {
    /**
     * Emits one menu item per entry in availableVoices, so an empty list gives an empty menu. An
     * item counts as selected when its id equals selectedVoiceId.
     */
    @Composable
    operator fun invoke(dropdownMenuScope: ColumnScope) {
        availableVoices.value.forEach { voice ->
            val isSelected = voice.id == selectedVoiceId.value
            // The click handler stops the engine and clears isPlaying before setting anything
            // else. It then copies speed, pitch, intonation, sentence index and the voice id onto
            // the engine, and only after that replays the sentence through playSentence, which sets
            // isPlaying back to true (or leaves it false with no sentences). The index is clamped to
            // the sentence range: with 5 sentences, 7 becomes 4. With no sentences the upper bound
            // is floored at 0, so coerceIn never gets the range 0..-1.
            DropdownMenuItem(
                text = {
                    Column {
                        // Only the selected voice's name is bold and uses the accent colour.
                        Text(
                            voice.name,
                            fontSize = 12.sp,
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                            color = if (isSelected) Color(0xFF4F46E5) else Color(0xFF1E293B),
                        )
                        Text(
                            voice.language,
                            fontSize = 10.sp,
                            color = Color(0xFF64748B),
                        )
                    }
                },
                onClick = {
                    selectedVoiceId.value = voice.id
                    voiceDropdownExpanded.value = false

                    // Stop TTS engine immediately when voice changes
                    voiceEngine.stop()
                    isPlaying.value = false

                    // Reset playback to the current sentence so it replays with the new voice.
                    val currentSentenceIndex = activeSentenceIndex.value.coerceIn(0, (sentences.size - 1).coerceAtLeast(0))
                    activeSentenceIndex.value = currentSentenceIndex
                    voiceEngine.activeSpeed = playbackSpeed.value
                    voiceEngine.pitch = pitch.value
                    voiceEngine.activeIntonation = selectedIntonation.value
                    voiceEngine.currentSentenceIndex = currentSentenceIndex
                    voiceEngine.preferredVoiceId = voice.id
                    playSentence(sentences, voiceEngine, activeSentenceIndex, isPlaying, selectedVoiceId, playbackSpeed, pitch, selectedIntonation, currentSentenceIndex)
                },
                leadingIcon = {
                    if (isSelected) {
                        // The check mark appears only on the selected item and carries no content
                        // description.
                        Icon(
                            Icons.Default.Check,
                            null,
                            Modifier.size(16.dp),
                            tint = Color(0xFF4F46E5)
                        )
                    }
                }
            )
        }
    }
}
