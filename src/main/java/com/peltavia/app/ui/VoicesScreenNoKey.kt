/*
 * Provides a shared function object that ignores its argument and always returns null.
 */
package com.peltavia.app.ui

object VoicesScreenNoKey : Function1<Any?, Void?> {
    override fun invoke(index: Any?): Void? = null
}
