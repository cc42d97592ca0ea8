/*
 * Button label that shows the fixed ₱249 price with the gateway in selectedGateway and picks up
 * each change of that state.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class PayButtonLabel(private val selectedGateway: MutableState<String>) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Text("Pay ₱249 with ${selectedGateway.value}")
    }
}
