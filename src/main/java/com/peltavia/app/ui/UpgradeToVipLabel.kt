package com.peltavia.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * A composable lambda that [LibraryScreen] uses, held in a singleton so its reference stays fixed.
 */
internal object UpgradeToVipLabel {
    @Composable
    operator fun RowScope.invoke() {
        // The fixed colour overrides the content colour the enclosing Row would otherwise pass
        // down.
        Text("Upgrade to VIP", color = Color(0xFF92400E), fontSize = 11.sp)
    }
}
