/*
 * Default factory returning null, so an unprovided composition local reports no owner.
 */
package app.backhandler

import androidx.activity.OnBackPressedDispatcherOwner

internal object NoOwnerProvider : () -> OnBackPressedDispatcherOwner? {
        override fun invoke(): OnBackPressedDispatcherOwner? = null
    }
