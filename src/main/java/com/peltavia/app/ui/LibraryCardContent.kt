/*
 * Builds the body of the home-screen document library card. A 36 dp tinted square is followed by a
 * bold title and a gray subtitle, stacked start-aligned with 8 dp gaps inside 16 dp padding. It
 * runs as a ColumnScope extension, so it nests its own Column inside the caller's column.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Composable lambda used by [HomeScreen]. */
internal val libraryCardContent: @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        // The square's inner content comes wholly from libraryIcon; this call sets only its size, its
        // 10 dp corners and its fill.
        Surface(
            modifier = Modifier.size(36.dp),
            shape = RoundedCornerShape(10.dp),
            color = Color(0xFFDCFCE7),
            content = { ComposableSingletonsHomeScreenKt.libraryIcon(currentComposer, 0) },
        )
        Text("Document Library", color = Color(0xFF0F172A), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Text("Manage sliced chapters and reading history.", color = Color(0xFF64748B), fontSize = 11.sp)
    }
}
