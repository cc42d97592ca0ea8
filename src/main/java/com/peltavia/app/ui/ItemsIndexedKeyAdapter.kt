package com.peltavia.app.ui

class ItemsIndexedKeyAdapter(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {

    /**
     * Passes both position and item to key. An out-of-range index throws here.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
