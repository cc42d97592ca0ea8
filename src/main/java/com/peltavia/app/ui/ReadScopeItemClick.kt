/*
 * Click handler for one read-scope menu entry: it stores that entry's scope as the shared
 * selection, then collapses the dropdown.
 */
package com.peltavia.app.ui

internal class ReadScopeItemClick(
    private val scope: ReadScope,
    private val selectedReadScope: androidx.compose.runtime.MutableState<ReadScope>,
    private val readScopeDropdownExpanded: androidx.compose.runtime.MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        selectedReadScope.value = scope
        readScopeDropdownExpanded.value = false
    }
}
