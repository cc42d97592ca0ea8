/*
 * Renders one read-scope menu entry as a bold label above a smaller, muted description. The label
 * takes the accent colour while this entry's scope equals the shared selection. Because it reads
 * that state, the entry recomposes when ReadScopeItemClick writes a new scope.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class ReadScopeItemContent(
    private val scope: ReadScope,
    private val selectedReadScope: androidx.compose.runtime.MutableState<ReadScope>,
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The highlight compares with ==, so any entry whose scope equals the selection is
            // marked, not only the exact object that was clicked.
            Text(
                text = scope.label,
                color = if (selectedReadScope.value == scope) Color(0xFF4F46E5) else Color(0xFF1E293B),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = scope.description,
                color = Color(0xFF64748B),
                fontSize = 10.sp
            )
        }
    }
}
