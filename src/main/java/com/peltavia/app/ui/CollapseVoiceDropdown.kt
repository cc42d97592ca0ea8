/*
 * Callback that closes the voice dropdown by writing false to the shared expanded state.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

internal class CollapseVoiceDropdown(
    private val voiceDropdownExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        voiceDropdownExpanded.value = false
    }
}
