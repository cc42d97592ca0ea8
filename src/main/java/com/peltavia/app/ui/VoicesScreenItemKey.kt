package com.peltavia.app.ui

import com.peltavia.app.engine.AndroidVoiceInfo

/**
 * Maps a list index to the key of the item at that index.
 */
class VoicesScreenItemKey(
    private val key: (AndroidVoiceInfo) -> Any,
    private val items: List<AndroidVoiceInfo>,
) : Function1<Int, Any> {
    /**
     * An index outside items throws. Keys must not repeat within the list.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
