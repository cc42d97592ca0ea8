/*
 * Draws the notice shown after a payment session is cancelled: a red warning heading above a line
 * naming the selected gateway and the seconds left in the countdown. Both values are read from
 * MutableState during composition, so each tick of cancellationCountdown or change of
 * selectedGateway recomposes the text.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds the shared state objects, not copies of their values, so the displayed text follows later
 * writes made elsewhere.
 */
private class CancelledContent(private val selectedGateway: MutableState<String>, private val cancellationCountdown: MutableState<Int>) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With a null contentDescription, accessibility services treat the icon as
                // decorative, and the heading beside it carries the meaning.
                Icon(Icons.Default.Warning, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color(0xFFFCA5A5))
                Spacer(modifier = Modifier.width(6.dp))
                Text(text = "Payment Session Cancelled", color = Color(0xFFFCA5A5), fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(modifier = Modifier.height(4.dp))
            // For a countdown of 3, the sentence ends with "Returning in 3 s...".
            Text(
                text = "You cancelled the ${selectedGateway.value} gateway transaction. Your Free account remains active. Returning in ${cancellationCountdown.value} s...",
                color = Color(0xFFFECACA),
                fontSize = 11.sp
            )
        }
    }
}
