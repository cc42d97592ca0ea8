/*
 * Renders the document library as one lazily scrolled column: a header with the total count and an
 * import button, a search field, an upgrade card for non-VIP users, an import card when nothing
 * matches, then one row per matching document. The search text is local state; each edit
 * recomposes the screen and refilters the passed-in list by title. Opening, deleting, importing
 * and upgrading are handed to the caller's callbacks.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.peltavia.app.data.DocumentEntity

@Composable
fun LibraryScreen(
    documents: List<DocumentEntity>,
    isVip: Boolean,
    onOpenReader: (DocumentEntity) -> Unit,
    onDeleteDocument: (DocumentEntity) -> Unit,
    onImportPdf: () -> Unit,
    onUpgradeClick: () -> Unit
) {
    // Kept only while this composable stays in composition; a blank query, such as "" or "  ",
    // keeps every document, otherwise a case-insensitive title match is needed, so "tax" matches
    // "Annual TAX notes".
    var searchQuery by remember { mutableStateOf("") }

    // Filter by query
    val filteredDocs = documents.filter { doc ->
        searchQuery.isBlank() || doc.title.contains(searchQuery, ignoreCase = true)
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        item {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = "My Document Library",
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color(0xFF1C1917)
                    )
                    // Counts all documents, not the filtered ones, so the figure stays the same
                    // while searching.
                    Text(
                        text = "${documents.size} documents stored privately on device",
                        fontSize = 12.sp,
                        color = Color(0xFF78716C)
                    )
                }
                IconButton(onClick = onImportPdf) {
                    Text("➕", fontSize = 22.sp)
                }
            }
        }

        item {
            OutlinedTextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Search documents...") },
                leadingIcon = { Text("🔍") },
                singleLine = true,
                shape = RoundedCornerShape(14.dp)
            )
        }

        // The upgrade card is a list item of its own and is only added for non-VIP users.
        if (!isVip) {
            item {
                VipUpgradeCard(onUpgradeClick = onUpgradeClick)
            }
        }

        // Also true when the library has documents but the query matches none, so the import card
        // appears after an unmatched search.
        if (filteredDocs.isEmpty()) {
            item {
                with(ImportPdfCard(onImportPdf)) { invoke() }
            }
        }

        // Compose requires each key to be unique within the list, so two documents mapping to the
        // same selector value would fail at runtime.
        items(filteredDocs.size, key = { DocumentIdSelector(filteredDocs[it]) }) { index ->
            LibraryItemContent(filteredDocs, onOpenReader, onDeleteDocument, index)
        }
    }
}
