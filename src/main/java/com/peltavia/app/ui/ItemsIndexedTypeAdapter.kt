package com.peltavia.app.ui

/**
 * Every row reports the same null content type.
 */
class ItemsIndexedTypeAdapter(private val items: List<Any>) : (Int) -> Any? {
    // No content type: the item is only looked up, so a bad index still throws.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
