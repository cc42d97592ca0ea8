/*
 * Draws a 14 dp save icon, a 4 dp gap and the "Save Locally" text. Because invoke is a RowScope
 * extension, it can be called only inside a Row-scoped slot such as a button's content.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A composable lambda that [LibraryScreen] uses, held in a singleton so its reference stays fixed.
 */
internal object SaveLocallyLabel {
    @Composable
    operator fun RowScope.invoke() {
        // There is no content description because the text beside the icon already names the
        // action.
        Icon(Icons.Default.Save, null, Modifier.size(14.dp))
        Spacer(Modifier.width(4.dp))
        Text("Save Locally", fontSize = 11.sp)
    }
}
