/*
 * Suspending callback that waits 1500 ms, then calls the upgrade success handler.
 */
package com.peltavia.app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class UpgradeAfterDelay(
	private val onUpgradeSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		delay(1500)
		onUpgradeSuccess()
	}
}
