package com.peltavia.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LibraryBooks
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/* The rest of the composable lambdas [ComposableSingletonsHomeScreenKt] holds for [HomeScreen]. */

/** The app's name at the top of the home screen. */
internal val appNameText: @Composable () -> Unit = {
    Text("PeltaVia", color = Color(0xFF0F172A), fontSize = 28.sp, fontWeight = FontWeight.Black)
}

internal val taglineText: @Composable () -> Unit = {
    Text("Import a PDF and listen to it, chapter by chapter.", color = Color(0xFF64748B), fontSize = 13.sp)
}

/** Title and subtitle of the voices card. */
internal val voicesTitleText: @Composable () -> Unit = {
    Text("Voices & Tone", color = Color(0xFF0F172A), fontSize = 14.sp, fontWeight = FontWeight.Bold)
}

internal val voicesSubtitleText: @Composable () -> Unit = {
    Text("Choose a voice, intonation, speed and pitch.", color = Color(0xFF64748B), fontSize = 11.sp)
}

/** The privacy note: a lock and one line. */
internal val privacyLockIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Lock, null, modifier = Modifier.size(16.dp), tint = Color(0xFF15803D))
}

/** The icon in the library card's square. */
internal val libraryIconBox: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        Icon(Icons.Default.LibraryBooks, null, modifier = Modifier.size(20.dp), tint = Color(0xFF16A34A))
    }
}

internal val privacyNoteText: @Composable () -> Unit = {
    Text("Documents stay on this device; nothing is uploaded.", color = Color(0xFF15803D), fontSize = 11.sp)
}

internal val startHereText: @Composable () -> Unit = {
    Text("Start here", color = Color(0xFF334155), fontSize = 12.sp, fontWeight = FontWeight.Bold)
}
