/*
 * Callback object that opens the chapter dropdown by setting its shared expanded flag.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState

class OpenChapterDropdown(private val chapterDropdownExpanded: MutableState<Boolean>) : () -> Unit {
  override operator fun invoke() {
    chapterDropdownExpanded.value = true
  }

}
