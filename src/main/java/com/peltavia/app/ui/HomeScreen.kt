/*
 * Builds the scrollable start screen from top to bottom: badge, name, tagline, prompt, then two
 * tappable cards and a privacy line. Most fixed pieces are lambdas held in the object aliased as
 * Parts, and Show draws them. The only state is the scroll position. A tap on either card calls
 * the matching callback.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.peltavia.app.ui.ComposableSingletonsHomeScreenKt as Parts

/** Shows one of the composable lambdas that [ComposableSingletonsHomeScreenKt] holds. */
@Composable
private fun Show(lambda: ComposableLambda) {
    // Invokes the lambda with the composer in use, so it composes at this exact point. The 0 is
    // passed as its change flags.
    lambda(currentComposer, 0)
}

/**
 * The start screen: the app's name, the library card (opens the Library) and the voices card
 * (opens the Voices screen).
 */
@Composable
fun HomeScreen(onOpenLibrary: () -> Unit, onOpenVoices: () -> Unit) {
    // Order matters here. The background comes before the scroll, so it fills the whole screen.
    // The padding comes after it, so the padding scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFAF8F5))
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // The badge lambda is drawn inside a light blue rounded surface.
        Surface(shape = RoundedCornerShape(8.dp), color = Color(0xFFE0F2FE)) { Show(Parts.onDeviceBadge) }
        Show(Parts.appName)
        Show(Parts.tagline)
        Show(Parts.startHere)
        // clickable follows fillMaxWidth, so the whole card width responds. libraryCardContent is
        // a ColumnScope lambda, which fits the Card's content slot.
        Card(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onOpenLibrary),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) { libraryCardContent() }
        Card(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onOpenVoices),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Uses the same 36 dp square with 10 dp corners as the library card's icon square,
                // so the two cards line up.
                Surface(modifier = Modifier.size(36.dp), shape = RoundedCornerShape(10.dp), color = Color(0xFFF3E8FF)) {
                    Show(Parts.voicesIcon)
                }
                Column {
                    Show(Parts.voicesTitle)
                    Show(Parts.voicesSubtitle)
                }
            }
        }
        // The lock icon and the note sit side by side with 6 dp between them, centred vertically.
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
            Show(Parts.privacyLock)
            Show(Parts.privacyNote)
        }
    }
}
