package com.peltavia.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.UploadFile
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A composable lambda that [LibraryScreen] uses, held in a singleton so its reference stays fixed.
 */
internal object ImportPdfFileLabel {
    @Composable
    operator fun RowScope.invoke() {
        Icon(Icons.Default.UploadFile, null)
        Spacer(Modifier.width(6.dp))
        Text("Import PDF File")
    }
}
