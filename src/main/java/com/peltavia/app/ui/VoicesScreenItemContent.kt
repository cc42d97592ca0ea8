/*
 * Renders the list content of the voices screen. The extension function wraps the intonation
 * options in a bordered white card and hands the same selectedIntonation state down to them. The
 * class holds the voice list together with shared selection, speed and pitch states, and is called
 * with an index to draw one voice row. Tapping the row selects that voice in both the UI state and
 * the engine. Its Test button does the same and then plays a sample using the speed, pitch and
 * intonation values current at that moment.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.peltavia.app.engine.AndroidVoiceInfo
import com.peltavia.app.engine.VoiceEngine
import com.peltavia.app.engine.VoiceIntonation

/**
 * Passes the caller's state through unchanged, so a choice made in the card is the same intonation
 * that the voice rows later use for testing.
 */
@Composable
internal fun LazyItemScope.VoicesScreenItemContent(selectedIntonation: MutableState<VoiceIntonation>) {
    Card(
        modifier = Modifier.fillMaxWidth().border(1.dp, Color(0xFFE2E8F0), RoundedCornerShape(16.dp)),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        VoicesScreenCardContent(selectedIntonation = selectedIntonation)
    }
}

/**
 * Content of one voice row in VoicesScreen's voice list, capturing `items`,
 * `selectedVoiceId`, `voiceEngine`, `selectedIntonation`, `speed`, and `pitch`.
 */
class VoicesScreenItemContent(
    private val items: List<AndroidVoiceInfo>,
    private val selectedVoiceId: MutableState<String>,
    private val voiceEngine: VoiceEngine,
    private val selectedIntonation: MutableState<VoiceIntonation>,
    private val speed: MutableState<Float>,
    private val pitch: MutableState<Float>,
) {
    /**
     * Draws the row for items[index]. The index must lie within items, or the lookup fails before
     * anything is drawn.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val voice = items[index]
        // Rows are matched to the selection by id alone. If the stored id matches no voice in
        // items, no row is highlighted.
        val isSelected = voice.id == selectedVoiceId.value
        // Keyed on the voice, so the same lambda is reused across recompositions until this row
        // shows a different voice. It updates the UI state first and then tells the engine, and
        // both the row click and the Test button go through it.
        val selectVoice = remember(voice) { { selectedVoiceId.value = voice.id; voiceEngine.selectVoice(voice) } }
        Card(
            colors = CardDefaults.cardColors(
                containerColor = if (isSelected) Color(0xFFF0F9FF) else Color.White
            ),
            shape = RoundedCornerShape(14.dp),
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, if (isSelected) Color(0xFF0284C7) else Color(0xFFE2E8F0), RoundedCornerShape(14.dp))
                .clickable(onClick = selectVoice)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(14.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 lets the name and locale take whatever width the Test button leaves,
                // keeping the button at the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(text = voice.name, fontWeight = FontWeight.Bold, fontSize = 13.sp, color = Color(0xFF0F172A))
                        Spacer(Modifier.width(6.dp))
                        // The amber "Natural" badge appears only for voices whose isNatural flag
                        // is set.
                        if (voice.isNatural) {
                            Surface(
                                color = Color(0xFFFEF3C7),
                                shape = RoundedCornerShape(4.dp),
                                modifier = Modifier
                            ) {
                                Text(
                                    text = "Natural",
                                    fontSize = 8.sp,
                                    fontWeight = FontWeight.ExtraBold,
                                    color = Color(0xFF92400E),
                                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp)
                                )
                            }
                        }
                    }
                    // The locale is shown through its string form, followed by a fixed caption.
                    Text(
                        text = "${voice.locale} • Curated Local Voice",
                        fontSize = 11.sp,
                        color = Color(0xFF64748B)
                    )
                }
                // Pressing Test first selects the voice, so testing also changes the selection.
                // The sample text depends on an exact language match: "fil", "fr" and "es" each
                // get a fixed sentence in that language. Any other code gets English text that
                // names the current intonation label. For example, a voice with language "fr"
                // hears the French sentence, with no intonation label in it. Speed, pitch and
                // intonation are read at press time, so recent slider or option changes apply.
                Button(
                    onClick = {
                        selectVoice()
                        val sampleText = when (voice.language) {
                            "fil" -> "Kamusta! Ito ay isang halimbawa ng natural na pagbasa mula sa PeltaVia."
                            "fr" -> "Bonjour! Ceci est un échantillon de lecture naturelle de PeltaVia."
                            "es" -> "¡Hola! Esta es una muestra de lectura natural de PeltaVia."
                            else -> "Hello! This is a natural reading sample from PeltaVia using ${selectedIntonation.value.label}."
                        }
                        voiceEngine.testVoice(voice.id, sampleText, speed.value, pitch.value, selectedIntonation.value)
                    },
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0284C7)),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
                    modifier = Modifier
                ) {
                    // The label stays fixed while testing, because the row shows no playback
                    // state.
                    Text(text = "Test", fontSize = 11.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
