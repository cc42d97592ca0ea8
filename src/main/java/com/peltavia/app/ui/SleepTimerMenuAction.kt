/*
 * Click callback that sets the showSleepTimerDialog flag to true.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

class SleepTimerMenuAction(private val showSleepTimerDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showSleepTimerDialog.value = true
    }
}
