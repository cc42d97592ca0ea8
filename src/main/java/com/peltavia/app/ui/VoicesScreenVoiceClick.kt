/*
 * On click, stores the captured voice's id in the shared selected-id state.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

import com.peltavia.app.engine.AndroidVoiceInfo

internal class VoicesScreenVoiceClick(private val voice: AndroidVoiceInfo, private val selectedVoiceId: MutableState<String>) : () -> Unit {
    override fun invoke() {
        selectedVoiceId.value = voice.id
    }
}
