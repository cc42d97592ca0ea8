/*
 * Gathers top-level composable lambdas for icons, a search placeholder and button contents, so
 * each call site reuses one stored lambda instead of creating a new one. Most wrap a single
 * composable call. The button-content ones take a RowScope receiver because a button lays its
 * content out in a row.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val importPdfIcon: @Composable () -> Unit = { ImportPdfIcon() }

val searchPlaceholder: @Composable () -> Unit = { SearchPlaceholderText() }

val searchIcon: @Composable () -> Unit = { SearchIcon() }

/**
 * with makes the label object the receiver, so the unqualified invoke() resolves to that object's
 * invoke and runs inside the button's row.
 */
val saveLocallyButtonContent: @Composable RowScope.() -> Unit = { with(SaveLocallyLabel) { invoke() } }

val upgradeToVipButtonContent: @Composable RowScope.() -> Unit = { with(UpgradeToVipLabel) { invoke() } }

val importPdfButtonContent: @Composable RowScope.() -> Unit = { with(ImportPdfFileLabel) { invoke() } }

val documentIcon: @Composable () -> Unit = { DocumentIcon() }

val deleteIcon: @Composable () -> Unit = { DeleteIcon() }

// Button content: play icon followed by the "Read & Listen" label
val readAndListenButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.PlayArrow, null, modifier = Modifier.size(14.dp))
    Spacer(Modifier.width(4.dp))
    Text("Read & Listen", fontSize = 11.sp)
}
