/*
 * Draws a single row with a bold "Chapter:" label, then the current chapter's position and title,
 * then a dropdown arrow pushed to the far edge. It only reads the chapter, the chapter list and
 * the selected index, and has no click handling of its own. When currentChapter is null, the label
 * is fixed and ignores both the index and the list size.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.peltavia.app.data.ChapterEntity

class ChapterSelectorRow(private val currentChapter: ChapterEntity?, private val chapters: List<ChapterEntity>, private val selectedChapterIndex: MutableState<Int>) {
  @Composable
  fun Content() = Row(modifier = Modifier.padding(horizontal = 10.dp,vertical = 7.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
    // weight with fill = false lets this group shrink so the arrow keeps its room, without
    // stretching when the text is short. With selected index 1 and four chapters, the title text
    // reads "2/4 - title". A long title is cut with an ellipsis on one line rather than wrapping.
    Row(modifier = Modifier.weight(weight = 1f,fill = false), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
      Text(text = "Chapter:",color = Color(4284773515L),fontSize = 11.sp,fontWeight = FontWeight.Bold)
      // Without chapters the whole document is shown as a single chapter
      Text(
        text = if(currentChapter != null) "${selectedChapterIndex.value + 1}/${chapters.size} - ${currentChapter.title}" else "1/1 - Full Document",
        color = Color(4279179050L),
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
      )
    }
    // With a null contentDescription, accessibility services treat the arrow as decorative.
    Icon(
      imageVector = Icons.Default.ArrowDropDown,
      contentDescription = null,
      tint = Color(4284773515L)
    )
  }

}
