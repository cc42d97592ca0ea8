/*
 * Shows a bold heading with the number of voices in the list passed at construction, for example
 * "(3)" for three voices; the list is fixed for that instance, so a different list needs a new
 * header.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.peltavia.app.engine.AndroidVoiceInfo

internal class VoicesScreenHeader(private val originalVoices: List<AndroidVoiceInfo>) : @Composable (LazyItemScope) -> Unit { @Composable
    override fun invoke(scope: LazyItemScope) =
        Text(
            text = "Original Supported Voices (${originalVoices.size})",
            fontWeight = FontWeight.Bold,
            fontSize = 13.sp,
            color = Color(0xFF334155)
        )
}
