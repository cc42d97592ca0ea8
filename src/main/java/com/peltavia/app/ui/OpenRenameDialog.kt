/*
 * Callback that fills the rename input with the current chapter's title, or an empty string when
 * there is no chapter, then shows the rename dialog.
 */
package com.peltavia.app.ui

import androidx.compose.runtime.MutableState
import com.peltavia.app.data.ChapterEntity

class OpenRenameDialog(private val currentChapter: ChapterEntity?, private val renameTitleInput: MutableState<String>, private val showRenameDialog: MutableState<Boolean>) : () -> Unit {
  override operator fun invoke() {
    renameTitleInput.value = currentChapter?.title ?: ""
    showRenameDialog.value = true
  }

}
