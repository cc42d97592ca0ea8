/*
 * Renders a wallet name as plain text at a small 11 sp size.
 */
package com.peltavia.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
internal fun VipPaymentWalletLabel(wallet: String) {
	Text(
		text = wallet,
		fontSize = 11.sp
	)
}
