/*
 * Dismiss handler that only collapses the read-scope dropdown and leaves the selected scope
 * unchanged.
 */
package com.peltavia.app.ui

internal class ReadScopeMenuClose(
    private val readScopeDropdownExpanded: androidx.compose.runtime.MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        readScopeDropdownExpanded.value = false
    }
}
