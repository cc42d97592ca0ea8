/*
 * Text-change callback that writes every edit straight into the sender name state.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

internal class SenderNameChange(
	private val senderName: MutableState<String>
) : (String) -> Unit {
	override fun invoke(it: String) {
		senderName.value = it
	}
}
