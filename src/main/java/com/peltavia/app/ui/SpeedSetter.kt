/*
 * Stores each received value into the shared speed state, so it can be passed wherever a float
 * callback is expected.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

internal class SpeedSetter(private val speed: MutableState<Float>) : (Float) -> Unit {
    override fun invoke(value: Float) {
        speed.value = value
    }
}
