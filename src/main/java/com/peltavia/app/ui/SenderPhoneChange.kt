/*
 * Text-change callback that writes every edit straight into the sender phone state.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

internal class SenderPhoneChange(
	private val senderPhone: MutableState<String>
) : (String) -> Unit {
	override fun invoke(it: String) {
		senderPhone.value = it
	}
}
