/*
 * Opens the cancellation modal and starts an eight-second countdown in coroutineScope that later
 * closes it.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class CancelPaymentAction(
    private val coroutineScope: CoroutineScope,
    private val showCancellationModal: MutableState<Boolean>,
    private val cancellationCountdown: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        showCancellationModal.value = true
        // Reset before the launch, so the loop below starts from 8 and runs eight one-second
        // ticks.
        cancellationCountdown.value = 8
        coroutineScope.launch {
            cancellationCountdownTask(cancellationCountdown, showCancellationModal)
        }
    }
}
