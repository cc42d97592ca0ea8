/*
 * Function object that collapses the language dropdown by setting the shared expanded flag to
 * false.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

internal class CloseLangDropdown(
    private val langDropdownExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        langDropdownExpanded.value = false
    }
}
