/*
 * Renders one library document as a tappable card inside a lazy list, with a cover at a 0.8
 * width-to-height ratio, the title, size figures, quality and file extension. The composable holds
 * no state of its own. It picks the document out of the list by position and hands that same
 * document object back through onOpenReader when the card is tapped, or through onDeleteDocument
 * when the Delete button is pressed.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.peltavia.app.data.DocumentEntity

/**
 * Declaring this on LazyItemScope means it can only be called from inside a lazy list item block.
 */
@Composable
internal fun LazyItemScope.LibraryItemContent(
    items: List<DocumentEntity>,
    onOpenReader: (DocumentEntity) -> Unit,
    onDeleteDocument: (DocumentEntity) -> Unit,
    index: Int,
) {
    // The index must lie in 0 until items.size, or the list lookup throws
    // IndexOutOfBoundsException.
    val item = items[index]
    // The clickable sits on the whole card, so a tap anywhere opens the reader. That includes the
    // plain "Open Reader" label. The inner OutlinedButton consumes its own taps, so pressing
    // Delete does not also open the reader.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onOpenReader(item) },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFBFAF8)),
        content = {
            Column(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                content = {
                    DocumentCover(
                        coverPath = item.coverPath,
                        modifier = Modifier.fillMaxWidth().aspectRatio(0.8f),
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = item.title,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 2,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = buildString {
                            // Both counts are appended through their toString without grouping
                            // separators, so 12 pages and 34567 chars read "12 pages • 34567
                            // chars".
                            append(item.totalPages)
                            append(" pages • ")
                            append(item.totalChars)
                            append(" chars")
                        },
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = buildString {
                            append("Quality ")
                            append(item.extractionQuality)
                            append(" • ")
                            // substringAfterLast returns the whole string when there is no dot. So
                            // "/docs/book.epub" shows "EPUB", while a path with no dot at all
                            // shows the entire path uppercased.
                            append(item.filePath.substringAfterLast('.').uppercase())
                        },
                        style = MaterialTheme.typography.labelSmall,
                        color = Stone600,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            Text(text = "Open Reader")
                            Spacer(
                                modifier = Modifier.weight(1f),
                            )
                            OutlinedButton(
                                onClick = { onDeleteDocument(item) },
                                content = {
                                    Text(text = "Delete")
                                },
                            )
                        },
                    )
                },
            )
        },
    )
}
