/*
 * Submits a payment reference: a non-blank entry sets submittedRef, then onUpgradeSuccess runs
 * after 1.5 seconds in coroutineScope.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private class VipPaymentSubmitAction(
    private val coroutineScope: CoroutineScope,
    private val referenceNumber: MutableState<String>,
    private val submittedRef: MutableState<Boolean>,
    private val onUpgradeSuccess: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // A blank or whitespace-only reference does nothing, and each accepted tap launches its
        // own delayed callback.
        if (referenceNumber.value.isNotBlank()) {
            submittedRef.value = true
            coroutineScope.launch {
                delay(1500)
                onUpgradeSuccess()
            }
        }
    }
}
