/*
 * Ticks cancellationCountdown down each second, then hides the cancellation modal.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun cancellationCountdownTask(
    cancellationCountdown: MutableState<Int>,
    showCancellationModal: MutableState<Boolean>
) {
    // A start of zero or less skips the loop and closes the modal at once.
    while (cancellationCountdown.value > 0) {
        delay(1000)
        cancellationCountdown.value -= 1
    }
    showCancellationModal.value = false
}
