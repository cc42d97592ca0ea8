/*
 * Shows a 28 dp Pause icon while the given playing flag is true and a Play icon otherwise, with a
 * matching content description.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun PlayPauseIcon(isPlaying: MutableState<Boolean>) {
    // The flag is read once, so the image and the description always agree.
    val playing = readIsPlaying(isPlaying)
    Icon(
        imageVector = if (playing) Icons.Default.Pause else Icons.Default.PlayArrow,
        contentDescription = if (playing) "Pause" else "Play",
        modifier = Modifier.size(28.dp)
    )
}
