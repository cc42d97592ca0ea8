/*
 * Callback that stores its fixed wallet name as the selected e-wallet when invoked.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

internal class SelectEWallet(
	private val wallet: String,
	private val selectedEWallet: MutableState<String>
) : () -> Unit {
	override fun invoke() {
		selectedEWallet.value = wallet
	}
}
