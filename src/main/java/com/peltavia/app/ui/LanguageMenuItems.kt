/*
 * Renders one menu entry per language pair inside a column-scoped dropdown. Clicking an entry
 * stores that pair as the selection and closes the dropdown through the shared expanded flag.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

@Composable
internal fun ColumnScope.LanguageMenuItems(
    languages: List<Pair<String, String>>,
    selectedLangPair: MutableState<Pair<String, String>>,
    langDropdownExpanded: MutableState<Boolean>
) {
    // Entries follow list order and show only each pair's first element; an empty list yields an
    // empty menu.
    languages.forEach { pair ->
        DropdownMenuItem(
            text = { Text(pair.first, fontSize = 13.sp) },
            onClick = {
                selectedLangPair.value = pair
                langDropdownExpanded.value = false
            }
        )
    }
}
