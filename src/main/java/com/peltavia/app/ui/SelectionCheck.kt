/*
 * Leading marker for a voice option: a 16 dp check icon when the option is selected, otherwise a
 * 16 dp spacer.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private class SelectionCheck(
    private val isSelected: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (isSelected) {
            Icon(Icons.Default.Check, null, modifier = Modifier.size(16.dp), tint = Color(0xFF0284C7))
        } else {
            // Same size as the icon, so selected and unselected rows keep their labels lined up.
            Spacer(Modifier.size(16.dp))
        }
    }
}
