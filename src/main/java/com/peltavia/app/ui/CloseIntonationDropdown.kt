/*
 * Function object that collapses the intonation dropdown by writing false into its shared expanded
 * flag.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

internal class CloseIntonationDropdown(
    private val intonationDropdownExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        intonationDropdownExpanded.value = false
    }
}
