/*
 * Button content: one "Go to Library" label, coloured by the surrounding content colour.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val goToLibraryButtonContent: @Composable RowScope.() -> Unit = {
    Text("Go to Library")
}
