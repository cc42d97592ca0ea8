/*
 * Returns a voice's id typed as Any, the form a lazy-list item key selector takes.
 */
package com.peltavia.app.ui

import com.peltavia.app.engine.AndroidVoiceInfo

internal object VoicesScreenVoiceId : (AndroidVoiceInfo) -> Any {
    override fun invoke(voice: AndroidVoiceInfo): Any =
        voice.id
}
