/*
 * Builds a scrolling screen where the user sets intonation, speed and pitch, picks one voice from
 * a fixed local list, and reaches a sample section at the end. The settings and the chosen voice
 * id live in Compose state created once in VoicesScreen. The cards above write to that state, and
 * the same State objects are handed to VoicesScreenItemContent, so it can read values changed
 * higher up the screen. Voices whose isNatural flag is false show a download button in place of
 * the select button.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
 * Renders the whole screen from voiceEngine alone. All other data is remembered inside this call,
 * so the settings return to their defaults whenever the composable leaves and re-enters
 * composition.
 */
@Composable
fun VoicesScreen(
    voiceEngine: VoiceEngine
) {
    // remember keeps one list instance across recompositions, so the ids used as item keys and as
    // the initial selection stay stable. The list holds five entries, which is the count shown in
    // the section title.
    val originalVoices = remember {
        listOf(
            AndroidVoiceInfo("v_en_neural_1", "Neural Aura (English US)", "en-US", "en", false, 100, 400, true),
            AndroidVoiceInfo("v_en_natural_2", "Natural Echo (English US)", "en-US", "en", false, 100, 400, true),
            AndroidVoiceInfo("v_fil_neural_1", "Neural Bayani (Tagalog/Filipino)", "fil-PH", "fil", false, 110, 400, true),
            AndroidVoiceInfo("v_es_neural_1", "Neural Sol (Spanish)", "es-ES", "es", false, 120, 350, true),
            AndroidVoiceInfo("v_fr_natural_1", "Natural Pierre (French)", "fr-FR", "fr", false, 120, 300, false)
        )
    }

    // For tuning panel state
    val speedState = remember { mutableStateOf(1.0f) }
    val pitchState = remember { mutableStateOf(1.0f) }
    // The State objects are kept as values and also delegated to vars. The vars give the cards
    // plain reads and writes, while the State objects are passed to VoicesScreenItemContent, so it
    // sees each change made here.
    var speed by speedState
    var pitch by pitchState
    // Intonation starts at NATURAL and changes only through the tiles in the first card.
    val intonationState = remember { mutableStateOf(VoiceIntonation.NATURAL) }
    var selectedIntonation by intonationState
    // The first voice's id is the initial selection. This sets only screen state;
    // voiceEngine.selectVoice is called from the item click handlers below.
    val selectedVoiceIdState = remember { mutableStateOf(originalVoices[0].id) }
    var selectedVoiceId by selectedVoiceIdState

    // Items appear in this order: title, intonation card, speed and pitch card, voice count, one
    // card per voice, then the sample header and one sample row per voice.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFAF8F5))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // Title block: two stacked texts with no interaction.
        item {
            Column {
                Text(
                    text = "Local AI Voices & Tone",
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Black,
                    color = Color(0xFF1A1A1E)
                )
                Text(
                    text = "Open-source Sherpa-onnx & Kokoro TTS model (no closed commercial APIs).",
                    fontSize = 11.sp,
                    color = Color.Gray
                )
            }
        }

        // --- Intonation & Styles Control Panel ---
        item {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = androidx.compose.foundation.BorderStroke(1.dp, Color(0xFFE0E0E5))
            ) {
                Column(modifier = Modifier.padding(14.dp)) {
                    Text("Intonation & Styles (#11)", fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(10.dp))

                    // One tile is drawn per enum constant, in declaration order, so a constant
                    // added to VoiceIntonation gets a tile here with no other change.
                    val intonations = VoiceIntonation.values()
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        intonations.forEach { intonation ->
                            val isSelected = selectedIntonation == intonation
                            // weight(1f) splits the row width evenly among the tiles. A tap stores
                            // that constant, and recomposition moves the blue fill and border to
                            // it, since isSelected compares each tile against the stored value.
                            Surface(
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable { selectedIntonation = intonation },
                                shape = RoundedCornerShape(8.dp),
                                color = if (isSelected) Color(0xFFE3EDFF) else Color(0xFFF3F3F5),
                                border = if (isSelected) androidx.compose.foundation.BorderStroke(1.dp, Color(0xFF0055CC)) else null
                            ) {
                                IntonationLabel(intonation, isSelected)
                            }
                        }
                    }
                }
            }
        }

        // --- Speed & Pitch Controls ---
        item {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = androidx.compose.foundation.BorderStroke(1.dp, Color(0xFFE0E0E5))
            ) {
                Row(
                    modifier = Modifier.padding(14.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text("Voice Speed: ${String.format("%.1fx", speed)}", fontSize = 11.sp, color = Color.Gray)
                        // With range 0.5 to 2.0 and steps = 3, the slider has three stops between
                        // its ends, giving five positions 0.375 apart: 0.5, 0.875, 1.25, 1.625 and
                        // 2.0. The initial 1.0 sits between stops until dragged. The label rounds
                        // to one decimal in the default locale, so 0.875 reads as 0.9x.
                        Slider(
                            value = speed,
                            onValueChange = { speed = it },
                            valueRange = 0.5f..2.0f,
                            steps = 3,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    Column(modifier = Modifier.weight(1f)) {
                        Text("Voice Pitch: ${String.format("%.1f", pitch)}", fontSize = 11.sp, color = Color.Gray)
                        // Pitch uses the same five positions as the speed slider. The value is
                        // written to pitchState, which is also passed to the sample rows.
                        Slider(
                            value = pitch,
                            onValueChange = { pitch = it },
                            valueRange = 0.5f..2.0f,
                            steps = 3,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }

        item {
            // The count comes from the list size, so it follows any change to the list; here it is
            // five.
            Text("Available Local Models (${originalVoices.size})", fontSize = 12.sp, fontWeight = FontWeight.Bold, color = Color.Gray)
        }

        // --- Downloader and Voices list ---
        items(originalVoices, key = { it.id }) { voice ->
            val isSelected = selectedVoiceId == voice.id
            // A voice counts as training, and shows the locked download column, whenever its
            // isNatural flag is false.
            val isTraining = !voice.isNatural
            // This flag is remembered inside the keyed item, so each voice keeps its own download
            // flag, tied to its id rather than its position in the list.
            var isDownloading by remember { mutableStateOf(false) }
            // Selecting sets both the on-screen selection and the engine's voice.
            val selectVoice = { selectedVoiceId = voice.id; voiceEngine.selectVoice(voice) }

            // The card tap is ignored only when the voice both needs a network connection and is
            // training. In every other case the tap runs selectVoice, just as the SELECT button
            // does.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { if(voice.isNetworkConnectionRequired && isTraining) {} else selectVoice() },
                colors = CardDefaults.cardColors(
                    containerColor = if (isSelected) Color.White else Color(0xFFFAFAFA)
                ),
                border = if (isSelected) androidx.compose.foundation.BorderStroke(1.5.dp, Color(0xFF0055CC)) else androidx.compose.foundation.BorderStroke(1.dp, Color(0xFFE0E0E5))
            ) {
                Row(
                    modifier = Modifier.padding(14.dp).fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text(voice.name, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                            // The offline badge depends only on isNetworkConnectionRequired, not
                            // on the training flag.
                            if (!voice.isNetworkConnectionRequired) {
                                Surface(color = Color(0xFFE8F5E9), shape = RoundedCornerShape(4.dp)) {
                                    Text(
                                        "● OFFLINE / FALLBACKS READY",
                                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                                        fontSize = 9.sp,
                                        fontWeight = FontWeight.Bold,
                                        color = Color(0xFF2E7D32)
                                    )
                                }
                            }
                        }
                        // Shows the entry's locale, pitch and quality values as they are, with no
                        // formatting.
                        Text("${voice.locale} • Pitch ${voice.pitch} • Quality ${voice.quality}", fontSize = 10.sp, color = Color.Gray)
                    }

                    // Training voices get the download control. All other voices get the select
                    // button, whose label and color follow isSelected.
                    if (isTraining) {
                        Column(horizontalAlignment = Alignment.End) {
                            Text("MODEL LOCKED", fontSize = 9.sp, color = Color.Gray, fontWeight = FontWeight.Bold)
                            // Pressing sets this item's isDownloading flag, which disables the
                            // button and switches its label to DOWNLOADING. The press does nothing
                            // else here.
                            Button(
                                onClick = {
                                    isDownloading = true
                                },
                                enabled = !isDownloading,
                                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                                modifier = Modifier.height(32.dp),
                                shape = RoundedCornerShape(6.dp)
                            ) {
                                Text(if (isDownloading) "DOWNLOADING" else "DOWNLOAD TO DEVICE", fontSize = 9.sp)
                            }
                        }
                    } else {
                        // This button selects the voice on screen and in the engine, as the card
                        // click does, so the SELECTED label names the engine's voice.
                        Button(
                            onClick = selectVoice,
                            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
                            modifier = Modifier.height(32.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = if (isSelected) Color(0xFF0055CC) else Color(0xFF2A1B0F)
                            )
                        ) {
                            // selectedVoiceId always holds one of the five distinct ids, so
                            // exactly one card reads SELECTED at a time.
                            Text(text = if (isSelected) "SELECTED" else "SELECT", fontSize = 10.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        }

        // --- Sample playback: each voice's Test button plays it with the settings above ---
        item { VoicesScreenHeader(originalVoices)(this) }
        // Calls VoicesScreenItemContent once per voice index. It receives the list, the engine and
        // the State objects themselves, not snapshots of their values, so it can read speed,
        // pitch, intonation and selection as the cards above change them.
        items(originalVoices.size) { index ->
            VoicesScreenItemContent(originalVoices, selectedVoiceIdState, voiceEngine, intonationState, speedState, pitchState)(this, index)
        }
    }
}
