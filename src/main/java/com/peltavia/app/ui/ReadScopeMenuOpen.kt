/*
 * Expands the read-scope dropdown by setting the shared expanded flag; the selection is untouched.
 */
package com.peltavia.app.ui

internal class ReadScopeMenuOpen(
    private val readScopeDropdownExpanded: androidx.compose.runtime.MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        readScopeDropdownExpanded.value = true
    }
}
