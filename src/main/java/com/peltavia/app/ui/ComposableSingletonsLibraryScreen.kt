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

/**
 * Each value is built once when the file loads, so every caller gets the same lambda instance on
 * each recomposition.
 */
val lambda1: @Composable () -> Unit = { ComposableSingletonsLibraryScreenKt1() }

val lambda2: @Composable () -> Unit = { ComposableSingletonsLibraryScreenKt2() }

val lambda3: @Composable () -> Unit = { ComposableSingletonsLibraryScreenKt3() }

/**
 * The RowScope receiver means these three can only run inside a Row-scoped slot, such as button
 * content.
 */
val lambda4: @Composable RowScope.() -> Unit = { with(ComposableSingletonsLibraryScreenKt4) { invoke() } }

val lambda5: @Composable RowScope.() -> Unit = { with(ComposableSingletonsLibraryScreenKt5) { invoke() } }

val lambda6: @Composable RowScope.() -> Unit = { with(ComposableSingletonsLibraryScreenKt6) { invoke() } }

val lambda7: @Composable () -> Unit = { ComposableSingletonsLibraryScreenKt7() }

val lambda8: @Composable () -> Unit = { ComposableSingletonsLibraryScreenKt8() }

// Button content: play icon followed by the "Read & Listen" label
val lambda9: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.PlayArrow, null, modifier = Modifier.size(14.dp))
    Spacer(Modifier.width(4.dp))
    Text("Read & Listen", fontSize = 11.sp)
}
