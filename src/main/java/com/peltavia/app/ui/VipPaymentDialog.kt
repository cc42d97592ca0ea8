/*
 * Shows the VIP payment flow as a modal dialog. It creates and remembers every piece of form state
 * here, then passes all of it, with a coroutine scope and the callbacks, to
 * VipPaymentDialogContent. The function that call returns is invoked at once to draw the body.
 * Because the states are remembered in this function, they survive recomposition but reset once
 * the dialog leaves composition.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun VipPaymentDialog(
    userEmail: String,
    isVip: Boolean,
    onDismiss: () -> Unit,
    onUpgradeSuccess: () -> Unit
) {
    // Starts on "QR"; SelectQrMethod and SelectGatewayMethod switch it between "QR" and "GATEWAY".
    val selectedMethod = remember { mutableStateOf("QR") }
    val selectedGateway = remember { mutableStateOf("Maya") }
    val selectedEWallet = remember { mutableStateOf("GCash") }
    val referenceNumber = remember { mutableStateOf("") }
    val senderName = remember { mutableStateOf("") }
    val senderPhone = remember { mutableStateOf("") }
    // The submitted-reference and cancellation-modal flags start false, and the countdown starts
    // at 8.
    val submittedRef = remember { mutableStateOf(false) }
    val showCancellationModal = remember { mutableStateOf(false) }
    val cancellationCountdown = remember { mutableStateOf(8) }
    // This scope is tied to this composition, so coroutines launched through it are cancelled when
    // the dialog closes.
    val coroutineScope = rememberCoroutineScope()

    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            shape = RoundedCornerShape(24.dp),
            color = Color(0xFF1C1917)
        ) {
            // The dialog body reads and writes the remembered states directly.
            VipPaymentDialogContent(
                onDismiss,
                selectedMethod,
                selectedEWallet,
                referenceNumber,
                senderName,
                senderPhone,
                submittedRef,
                coroutineScope,
                onUpgradeSuccess,
                selectedGateway,
                showCancellationModal,
                cancellationCountdown
            )()
        }
    }
}
