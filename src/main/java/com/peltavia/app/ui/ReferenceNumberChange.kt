/*
 * Function object that copies each new text value into the reference number state.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

internal class ReferenceNumberChange(
	private val referenceNumber: MutableState<String>
) : (String) -> Unit {
	override fun invoke(it: String) {
		referenceNumber.value = it
	}
}
