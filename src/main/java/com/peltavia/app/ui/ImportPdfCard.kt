/*
 * Renders a LazyColumn item: a full-width card with 16dp rounded corners and 24dp vertical
 * padding. The stored callback goes unchanged to ImportPdfCardContent, which draws what is inside
 * the card.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One item in the LazyColumn: the import card, whose content receives [onImportPdf].
 */
internal class ImportPdfCard(
    private val onImportPdf: () -> Unit
) {
    /**
     * Member extension on LazyItemScope, so it can be invoked only where a LazyItemScope receiver
     * is in scope, such as a lazy list item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // The container colour is a fixed literal, so it stays the same whatever the theme colours
        // are.
        Card(
            modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFFBFAF8))
        ) { ImportPdfCardContent(onImportPdf) }
    }
}
