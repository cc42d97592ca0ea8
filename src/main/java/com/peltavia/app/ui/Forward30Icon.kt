/*
 * Icon content for a forward-30-seconds control, drawing the Material Forward30 icon in a fixed
 * tint with an accessibility description.
 */
package com.peltavia.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forward30
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val forward30Icon: @Composable () -> Unit = {
    Icon(Icons.Default.Forward30, contentDescription = "Forward 30s", tint = Color(0xFF475569))
}
