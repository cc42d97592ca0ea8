/*
 * Callback that sets the shared payment method state to the QR option.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

internal class SelectQrMethod(
	private val selectedMethod: MutableState<String>
) : () -> Unit {
	override fun invoke() {
		selectedMethod.value = "QR"
	}
}
