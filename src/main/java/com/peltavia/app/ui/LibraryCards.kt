/*
 * Composables for library screen cards: a VIP upgrade offer, the import prompt's content and a
 * document cover with a placeholder fallback. Button and icon content comes from shared lambdas
 * such as upgradeToVipButtonContent, importPdfButtonContent, importPdfIcon and documentIcon.
 * Stone600 is the shared secondary text colour.
 */
package com.peltavia.app.ui

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Secondary text colour of the library rows. */
val Stone600 = Color(0xFF57534E)

/**
 * Offers the VIP upgrade to a reader who is not VIP.
 */
@Composable
fun VipUpgradeCard(onUpgradeClick: () -> Unit) {
    // An amber card spanning the full width. Its only action is the button that calls
    // onUpgradeClick.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFEF3C7))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted column gets what width is left after the button is measured. Long text
            // therefore wraps instead of pushing the button out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text("PeltaVia VIP", fontWeight = FontWeight.Bold, fontSize = 14.sp, color = Color(0xFF78350F))
                Text("Unlimited documents and every voice.", fontSize = 11.sp, color = Color(0xFF92400E))
            }
            // The content is a RowScope lambda handed straight to the button's content slot.
            Button(
                onClick = onUpgradeClick,
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFDE68A)),
                content = upgradeToVipButtonContent
            )
        }
    }
}

/**
 * The import card's content: the import icon, a line of text and the import button.
 */
@Composable
internal fun ColumnScope.ImportPdfCardContent(onImportPdf: () -> Unit) {
    // Centres the icon, text and button horizontally, with 10 dp between them.
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        importPdfIcon()
        Text("No documents here yet. Import a PDF to start listening.", fontSize = 12.sp, color = Stone600)
        // Tapping only calls onImportPdf; picking and importing a file happen in the caller.
        Button(onClick = onImportPdf, content = importPdfButtonContent)
    }
}

/**
 * The document's cover image, or a plain placeholder with a document icon when it has none.
 */
@Composable
internal fun DocumentCover(coverPath: String?, modifier: Modifier = Modifier) {
    // Keyed on coverPath, the file is decoded once per path and again only when the path changes.
    // decodeFile returns null for a missing or unreadable file, and so does a null path, so both
    // cases fall through to the placeholder.
    val cover = remember(coverPath) { coverPath?.let { BitmapFactory.decodeFile(it) } }
    if (cover != null) {
        // Crop fills the modifier's bounds while keeping the aspect ratio, cutting off any
        // overflow.
        Image(cover.asImageBitmap(), null, modifier = modifier, contentScale = ContentScale.Crop)
    } else {
        // The placeholder uses the caller's modifier with a rounded light blue fill, so it takes
        // the same size the image would.
        Box(
            modifier = modifier.background(Color(0xFFE0F2FE), RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
            content = { documentIcon() }
        )
    }
}
