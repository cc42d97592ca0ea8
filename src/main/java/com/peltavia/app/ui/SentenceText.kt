/*
 * Renders one reader sentence as padded text, giving the sentence marked current a different color
 * and semibold weight so it stands out from the rest.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * isCurrent is fixed at construction, so this instance always draws with one style and restyling
 * needs a new instance.
 */
class SentenceText(private val sentenceItem: AndroidReaderSentence, private val isCurrent: Boolean) {
    @Composable
    operator fun invoke() {
        Text(
            text = sentenceItem.text,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp),
            color = if (isCurrent) Color(0xFF78350F) else Color(0xFF1E293B),
            fontSize = 15.sp,
            fontWeight = if (isCurrent) FontWeight.SemiBold else FontWeight.Normal,
            lineHeight = 23.sp
        )
    }
}
