/*
 * Button content that renders a single "Cancel" label in a fixed colour, ready to pass as a
 * button's content slot.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val cancelRenameButtonContent: @Composable RowScope.() -> Unit = {
    Text("Cancel", color = Color(0xFF64748B))
}
