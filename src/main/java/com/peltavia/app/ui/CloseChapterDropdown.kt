/*
 * Callback object that closes the chapter dropdown by clearing its shared expanded flag.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

class CloseChapterDropdown(private val chapterDropdownExpanded: MutableState<Boolean>) : () -> Unit {
  override operator fun invoke() {
    chapterDropdownExpanded.value = false
  }

}
