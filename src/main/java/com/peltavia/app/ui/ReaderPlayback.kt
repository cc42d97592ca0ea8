package com.peltavia.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.sp
import com.peltavia.app.engine.VoiceEngine
import com.peltavia.app.engine.VoiceIntonation
import java.util.Locale

/** One sentence of the open chapter; [endsParagraph] marks the last sentence of a paragraph. */
data class AndroidReaderSentence(val index: Int, val text: String, val endsParagraph: Boolean = false)

/**
 * The open chapter's sentences together with what reading does when one has been spoken: the
 * chosen read scope, and what happens at the chapter's end in continuous reading.
 */
class ReaderSentences(
    sentences: List<AndroidReaderSentence>,
    val readScope: State<ReadScope>,
    val onChapterEnd: () -> Unit
) : List<AndroidReaderSentence> by sentences

/** Splits a chapter's text into paragraphs (at blank lines) and those into sentences. */
fun splitIntoSentences(text: String): List<AndroidReaderSentence> {
    val sentences = mutableListOf<AndroidReaderSentence>()
    text.split(Regex("\\n\\s*\\n")).forEach { paragraph ->
        val parts = paragraph.replace(Regex("\\s+"), " ").trim()
            .split(Regex("(?<=[.!?…])\\s+")).filter { it.isNotBlank() }
        parts.forEachIndexed { i, part ->
            sentences += AndroidReaderSentence(sentences.size, part, endsParagraph = i == parts.lastIndex)
        }
    }
    return sentences
}

internal fun readIsPlaying(isPlaying: MutableState<Boolean>): Boolean = isPlaying.value

internal fun writeIsPlaying(isPlaying: MutableState<Boolean>, value: Boolean) {
    isPlaying.value = value
}

internal fun readActiveSentence(activeSentenceIndex: MutableState<Int>): Int = activeSentenceIndex.value

internal fun writeActiveSentence(activeSentenceIndex: MutableState<Int>, value: Int) {
    activeSentenceIndex.value = value
}

internal fun readSelectedChapter(selectedChapterIndex: MutableState<Int>): Int = selectedChapterIndex.value

internal fun writeSelectedChapter(selectedChapterIndex: MutableState<Int>, value: Int) {
    selectedChapterIndex.value = value
}

/**
 * Makes the sentence at [index] active, marks playing and speaks it with the chosen voice, speed,
 * pitch and intonation. When it has been spoken, reading goes on as the read scope says:
 * continuous reading moves on, into the next chapter at the chapter's end; per chapter and per
 * part stop at the chapter's end; per paragraph pauses after the paragraph's last sentence.
 */
internal fun playSentence(
    sentences: List<AndroidReaderSentence>,
    voiceEngine: VoiceEngine,
    activeSentenceIndex: MutableState<Int>,
    isPlaying: MutableState<Boolean>,
    selectedVoiceId: MutableState<String>,
    playbackSpeed: MutableState<Float>,
    pitch: MutableState<Float>,
    selectedIntonation: MutableState<VoiceIntonation>,
    index: Int
) {
    if (index !in sentences.indices) {
        writeIsPlaying(isPlaying, false)
        return
    }
    writeActiveSentence(activeSentenceIndex, index)
    writeIsPlaying(isPlaying, true)
    voiceEngine.currentSentenceIndex = index
    voiceEngine.speak(
        sentences[index].text,
        selectedVoiceId.value.ifBlank { null },
        playbackSpeed.value,
        pitch.value,
        selectedIntonation.value
    ) {
        if (!readIsPlaying(isPlaying) || readActiveSentence(activeSentenceIndex) != index) return@speak
        val chapter = sentences as? ReaderSentences
        val scope = chapter?.readScope?.value ?: ReadScope.CONTINUOUS
        val next = index + 1
        when {
            scope == ReadScope.PARAGRAPH && sentences[index].endsParagraph -> {
                writeIsPlaying(isPlaying, false)
                if (next < sentences.size) writeActiveSentence(activeSentenceIndex, next)
            }
            next < sentences.size ->
                playSentence(sentences, voiceEngine, activeSentenceIndex, isPlaying, selectedVoiceId, playbackSpeed, pitch, selectedIntonation, next)
            scope == ReadScope.CONTINUOUS && chapter != null -> chapter.onChapterEnd()
            else -> writeIsPlaying(isPlaying, false)
        }
    }
}

@Composable
internal fun speedItemText(speed: Float) {
    Text("${speed}x", fontSize = 13.sp)
}

/** Stores the chosen speed, closes the menu and, while reading, replays the sentence with it. */
internal fun speedItemClick(
    speed: Float,
    playbackSpeed: MutableState<Float>,
    speedDropdownExpanded: MutableState<Boolean>,
    isPlaying: MutableState<Boolean>,
    activeSentenceIndex: MutableState<Int>,
    sentences: List<AndroidReaderSentence>,
    voiceEngine: VoiceEngine,
    selectedVoiceId: MutableState<String>,
    pitch: MutableState<Float>,
    selectedIntonation: MutableState<VoiceIntonation>
) {
    playbackSpeed.value = speed
    speedDropdownExpanded.value = false
    voiceEngine.activeSpeed = speed
    if (readIsPlaying(isPlaying)) {
        playSentence(sentences, voiceEngine, activeSentenceIndex, isPlaying, selectedVoiceId, playbackSpeed, pitch, selectedIntonation, readActiveSentence(activeSentenceIndex))
    }
}

/** The sleep timer's remaining time as minutes and seconds, e.g. 125 gives "02:05". */
internal fun formatTime(seconds: Int): String = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
