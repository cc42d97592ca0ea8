/*
 * Function object that expands the language dropdown by setting the shared expanded flag to true.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

internal class OpenLangDropdown(
    private val langDropdownExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        langDropdownExpanded.value = true
    }
}
