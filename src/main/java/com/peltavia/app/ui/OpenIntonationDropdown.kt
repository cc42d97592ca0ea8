/*
 * Function object that expands the intonation dropdown by writing true into its shared expanded
 * flag.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

internal class OpenIntonationDropdown(
    private val intonationDropdownExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        intonationDropdownExpanded.value = true
    }
}
