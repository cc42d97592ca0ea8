package com.peltavia.app.ui

import com.peltavia.app.engine.AndroidVoiceInfo

/**
 * Maps a list index to the content type of the item at that index.
 */
class VoicesScreenItemContentType(
    private val contentType: (AndroidVoiceInfo) -> Any?,
    private val items: List<AndroidVoiceInfo>,
) : Function1<Int, Any?> {
    /**
     * An index outside items throws. A null content type from contentType is passed through.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
