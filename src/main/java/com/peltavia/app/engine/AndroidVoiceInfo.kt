package com.peltavia.app.engine

/**
 * Data class representing an Android system TTS voice.
 */
data class AndroidVoiceInfo(
    val id: String,
    val name: String,
    val locale: String,
    val language: String,
    val isNetworkConnectionRequired: Boolean,
    val latency: Int,
    val quality: Int,
    val isNatural: Boolean = false,
    val pitch: Float = 1.0f
)
