package com.peltavia.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding

/** Composable lambda used by [HomeScreen]. */
internal val onDeviceBadgeText: @Composable () -> Unit = {
    Text(
        text = "100% On-Device Neural Audio",
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        color = Color(0xFF0369A1),
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
    )
}
