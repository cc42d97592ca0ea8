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
 * [LibraryScreen] 中用到的 Composable lambda，用单例持有，引用固定。
 */
internal object ComposableSingletonsLibraryScreenKt6 {
    @Composable
    operator fun RowScope.invoke() {
        Icon(Icons.Default.UploadFile, null)
        Spacer(Modifier.width(6.dp))
        Text("Import PDF File")
    }
}
