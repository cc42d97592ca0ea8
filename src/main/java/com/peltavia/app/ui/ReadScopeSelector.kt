/*
 * Draws the collapsed read-scope control: a leading icon, a fixed caption, the short label of
 * whichever scope the shared state holds, and a trailing arrow. It only reads selectedReadScope,
 * so it recomposes whenever ReadScopeItemClick stores a new value. It attaches no click handling
 * itself.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Compact read-scope selector: shows the currently selected read scope
 * followed by a dropdown arrow.
 */
internal class ReadScopeSelector(
    private val selectedReadScope: androidx.compose.runtime.MutableState<ReadScope>,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 7.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, fill = false) measures this group after the arrow icon and caps it at the
            // width that is left, without stretching it. So a long shortLabel is cut short instead
            // of pushing the arrow out of the row.
            Row(
                modifier = Modifier.weight(1f, fill = false),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Default.Repeat,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = Color(0xFF4F46E5)
                )
                Text(
                    text = "Read:",
                    color = Color(0xFF64748B),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
                // maxLines = 1 with Ellipsis keeps the selector one line high for any label
                // length. The text is only cut once the weighted group runs out of room.
                Text(
                    text = selectedReadScope.value.shortLabel,
                    color = Color(0xFF0F172A),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // Decorative like the leading icon: a null contentDescription keeps it out of
            // accessibility announcements.
            Icon(
                Icons.Default.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color(0xFF64748B)
            )
        }
    }
}
