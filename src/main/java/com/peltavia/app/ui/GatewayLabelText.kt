/*
 * Renders one gateway name as small text; the name is fixed at construction and not read from
 * state.
 */
package com.peltavia.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

private class GatewayLabelText(private val gw: String) {
    @Composable
    operator fun invoke() {
        Text(text = gw, fontSize = 11.sp)
    }
}
