/*
 * Callback that sets the shared payment method state to the gateway option.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

internal class SelectGatewayMethod(
	private val selectedMethod: MutableState<String>
) : () -> Unit {
	override fun invoke() {
		selectedMethod.value = "GATEWAY"
	}
}
