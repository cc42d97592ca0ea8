/*
 * Renders a white, bordered card with two labeled sliders that read and write the caller's speed
 * and pitch states, so every change is visible to whoever owns them. The class is itself a
 * composable lazy-list item lambda, so an instance can stand where an item content block goes.
 * Each slider sits below a row showing its label and its current value to two decimals, and its
 * change callback is a setter object created once and remembered.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Slider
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

/**
 * The scope parameter is unused; it is needed only to match the LazyItemScope item signature.
 */
internal class VoicesScreenCardItem(private val speed: MutableState<Float>, private val pitch: MutableState<Float>) : @Composable (LazyItemScope) -> Unit { @Composable
    override fun invoke(scope: LazyItemScope) =
        Card(
            modifier = Modifier.fillMaxWidth().border(1.dp, Color(0xFFE2E8F0), RoundedCornerShape(16.dp)),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            )
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Text(
                    "Speed & Pitch Sliders",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF0F172A)
                )

                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text("Speech Speed", fontSize = 11.sp, color = Color(0xFF64748B))
                        // Reading speed.value here subscribes this composition to the state, so a
                        // change redraws the text; 1.25 shows as "1.25x", with the decimal
                        // separator taken from the default locale.
                        Text("${"%.2f".format(speed.value)}x", fontSize = 11.sp, fontWeight = FontWeight.Bold, color = Color(0xFF0284C7))
                    }
                    Slider(
                        value = speed.value,
                        onValueChange = remember { SpeedSetter(speed) },
                        valueRange = 0.5f..2.0f,
                        steps = 5
                    )
                }

                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text("Vocal Pitch", fontSize = 11.sp, color = Color(0xFF64748B))
                        Text("${"%.2f".format(pitch.value)}x", fontSize = 11.sp, fontWeight = FontWeight.Bold, color = Color(0xFF0284C7))
                    }
                    Slider(
                        value = pitch.value,
                        onValueChange = remember { PitchSetter(pitch) },
                        valueRange = 0.5f..1.5f,
                        steps = 4
                    )
                }
            }
        }
}
