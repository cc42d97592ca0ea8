package com.peltavia.app.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.peltavia.app.engine.VoiceIntonation

/**
 * Wraps the intonation card in a white outlined Card for a lazy list; the selection state passes
 * through unchanged.
 */
@Composable
internal fun LazyItemScope.VoicesScreenItemContent(selectedIntonation: MutableState<VoiceIntonation>) {
    // Border radius matches the 16dp shape so the outline follows the corners.
    Card(
        modifier = Modifier.fillMaxWidth().border(1.dp, Color(0xFFE2E8F0), RoundedCornerShape(16.dp)),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        VoicesScreenCardContent(selectedIntonation = selectedIntonation)
    }
}
