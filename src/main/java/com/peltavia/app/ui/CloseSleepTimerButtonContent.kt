/*
 * Button content that renders one "Close" label in a fixed colour, shared as a single top-level
 * lambda.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val closeSleepTimerButtonContent: @Composable RowScope.() -> Unit = {
    Text("Close", color = Color(0xFF64748B))
}
