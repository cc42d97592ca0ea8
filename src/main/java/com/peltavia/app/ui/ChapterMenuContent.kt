/*
 * Renders one dropdown item per chapter. The selected chapter is drawn bold and in a different
 * colour. Clicking an item closes the menu, stops the voice engine, resets the playing flag and
 * sentence index, selects that chapter, then scrolls the list to its first item. All state lives
 * in shared MutableState holders, so any composable reading them sees these changes.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.peltavia.app.data.ChapterEntity
import com.peltavia.app.engine.VoiceEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChapterMenuContent(private val chapters: List<ChapterEntity>, private val selectedChapterIndex: MutableState<Int>, private val voiceEngine: VoiceEngine, private val coroutineScope: CoroutineScope, private val chapterDropdownExpanded: MutableState<Boolean>, private val isPlaying: MutableState<Boolean>, private val activeSentenceIndex: MutableState<Int>, private val listState: LazyListState) {
  @Composable
  fun ColumnScope.Content() {
    // idx is zero-based, so the third of five chapters is labelled "3/5: title". An empty list
    // renders no items.
    chapters.forEachIndexed { idx, chap ->
      DropdownMenuItem(text = {
          val s = "${idx + 1}/${chapters.size}: ${chap.title}"
          val f = if(idx == selectedChapterIndex.value) FontWeight.Bold else FontWeight.Normal
          val c = Color(if(idx == selectedChapterIndex.value) 4278355143L else 4280166715L)
          Text(s,color = c,fontSize = 12.sp,fontWeight = f)
        }, onClick = {
        // Switching chapters stops playback and restarts reading from the top
        chapterDropdownExpanded.value = false
        try {
          // Exceptions from stop are swallowed so the state resets below still run.
          voiceEngine.stop()
        } catch (e: Exception) {}
        isPlaying.value = false
        activeSentenceIndex.value = 0
        selectedChapterIndex.value = idx
        coroutineScope.launch {
          try {
            // scrollToItem suspends, so it runs inside the launched coroutine. Index 0 with offset
            // 0 puts the list back at its very top.
            listState.scrollToItem(0, 0)
          } catch (e: Exception) {}
        }
      })
    }
  }

}
