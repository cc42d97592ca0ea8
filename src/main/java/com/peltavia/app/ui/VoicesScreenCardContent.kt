/*
 * Draws the body of the intonation card: a heading, a one-line hint, and one tappable option for
 * every VoiceIntonation value. Tapping an option writes that value into the caller's
 * selectedIntonation state. Reading that state then recomposes the list, so the newly chosen
 * option is highlighted and the others revert to the plain style.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.peltavia.app.engine.VoiceIntonation

@Composable
internal fun ColumnScope.VoicesScreenCardContent(selectedIntonation: MutableState<VoiceIntonation>) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(
            "Human-Like Intonation Styles",
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF0F172A)
        )
        Text(
            "Adjusts pause duration, breathing intervals, and vocal rhythm.",
            fontSize = 11.sp,
            color = Color(0xFF64748B)
        )
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Options appear in the enum's declaration order, and each option compares itself to
            // the current state on every recomposition.
            VoiceIntonation.values().forEach { intonation ->
                val isSelected = selectedIntonation.value == intonation
                // A selected option gets a blue border and light-blue fill, while the others get a
                // grey border and near-white fill. The click handler only sets state, and the
                // highlight follows from recomposition.
                Surface(
                    modifier = Modifier.fillMaxWidth().clickable { selectedIntonation.value = intonation }
                        .border(1.dp, if (isSelected) Color(0xFF0284C7) else Color(0xFFE2E8F0), RoundedCornerShape(10.dp)),
                    shape = RoundedCornerShape(10.dp),
                    color = if (isSelected) Color(0xFFE0F2FE) else Color(0xFFF8FAFC)
                ) {
                    IntonationLabel(intonation, isSelected)
                }
            }
        }
    }
}
