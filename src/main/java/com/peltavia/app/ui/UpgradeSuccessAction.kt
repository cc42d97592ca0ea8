/*
 * Wraps onUpgradeSuccess as a Function0 that passes each call straight through.
 */
package com.peltavia.app.ui

private class UpgradeSuccessAction(private val onUpgradeSuccess: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onUpgradeSuccess()
    }
}
