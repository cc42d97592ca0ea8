/*
 * Click handler that makes its own gateway the selected one and overwrites any earlier choice.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

private class GatewaySelectAction(private val gw: String, private val selectedGateway: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        selectedGateway.value = gw
    }
}
