/*
 * Callback that opens the voice dropdown by writing true to the shared expanded state.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

internal class ExpandVoiceDropdown(
    private val voiceDropdownExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        voiceDropdownExpanded.value = true
    }
}
