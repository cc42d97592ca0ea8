/*
 * Renders the reader for one document and drives read-aloud playback through remembered state
 * holders that the helper objects and lambdas below share. Loading runs in order: the chapter list
 * and any saved position are fetched, then the current chapter's text is used as is or translated
 * through a database cache, then that text is split into sentences. Playback and the
 * position-saving effect both follow the active sentence index, so each move to a new sentence
 * rewrites the progress row. A sleep timer counts down through an effect that relaunches itself,
 * and leaving the screen stops the voice engine.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.backhandler.BackHandler
import com.google.mlkit.nl.translate.TranslateLanguage
import com.peltavia.app.data.AppDatabase
import com.peltavia.app.data.ChapterEntity
import com.peltavia.app.data.DocumentEntity
import com.peltavia.app.data.ReadingProgressEntity
import com.peltavia.app.data.TranslationCacheEntity
import com.peltavia.app.engine.PdfEngine
import com.peltavia.app.engine.TranslationEngine
import com.peltavia.app.engine.VoiceEngine
import com.peltavia.app.engine.VoiceIntonation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.security.MessageDigest

/** The translation menu: a label and the language code, empty for the document's own text. */
internal val READER_LANGUAGES = listOf(
    "Original" to "",
    "Tagalog" to TranslateLanguage.TAGALOG,
    "English" to TranslateLanguage.ENGLISH,
    "Spanish" to TranslateLanguage.SPANISH,
    "French" to TranslateLanguage.FRENCH
)

/**
 * Minute choices for the sleep timer dialog. A choice starts a countdown of minutes × 60 seconds,
 * so 15 becomes 900 one-second ticks of the timer effect.
 */
internal val SLEEP_TIMER_MINUTES = listOf(5, 15, 30, 60)

/**
 * Reads a document aloud: the open chapter's sentences with chapter, playback, voice, speed,
 * intonation, read scope, translation and sleep timer controls. The position is saved as reading
 * moves and restored when the document is opened again.
 */
@Composable
fun ReaderScreen(
    document: DocumentEntity?,
    database: AppDatabase,
    voiceEngine: VoiceEngine,
    translationEngine: TranslationEngine,
    onBack: () -> Unit
) {
    // With no document there is nothing to load, so only a message and a way back are shown. The
    // early return skips every state holder and effect below.
    if (document == null) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
        ) {
            Text("No document is open.", fontSize = 15.sp, color = Color(0xFF334155))
            Button(onClick = onBack, content = goToLibraryButtonContent)
        }
        return
    }
    // Registered only once a document exists. The system back gesture then leaves through the same
    // onBack that the library button uses.
    BackHandler { onBack() }

    // Scope for one-off work started from click handlers, such as scrolling and the rename write.
    // It is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Filled by the load effect and again after a rename. It stays empty until the first query
    // returns.
    var chapters by remember { mutableStateOf(emptyList<ChapterEntity>()) }
    // Stays false until the saved position has been read. This keeps the save effect from
    // overwriting stored progress with the initial chapter 0, sentence 0.
    var restored by remember { mutableStateOf(false) }
    // These are kept as MutableState objects rather than delegated vars because the handler
    // objects below receive the holders themselves and read or write them later.
    val selectedChapterIndex = remember { mutableStateOf(0) }
    val activeSentenceIndex = remember { mutableStateOf(0) }
    val isPlaying = remember { mutableStateOf(false) }
    // Empty string when the engine has no preferred voice.
    val selectedVoiceId = remember { mutableStateOf(voiceEngine.preferredVoiceId ?: "") }
    val availableVoices = remember { mutableStateOf(voiceEngine.systemVoices) }
    val playbackSpeed = remember { mutableStateOf(1.0f) }
    val pitch = remember { mutableStateOf(1.0f) }
    val selectedIntonation = remember { mutableStateOf(VoiceIntonation.NATURAL) }
    val selectedReadScope = remember { mutableStateOf(ReadScope.CONTINUOUS) }
    val selectedLangPair = remember { mutableStateOf(READER_LANGUAGES[0]) }
    val chapterDropdownExpanded = remember { mutableStateOf(false) }
    val speedDropdownExpanded = remember { mutableStateOf(false) }
    val voiceDropdownExpanded = remember { mutableStateOf(false) }
    val intonationDropdownExpanded = remember { mutableStateOf(false) }
    val readScopeDropdownExpanded = remember { mutableStateOf(false) }
    val langDropdownExpanded = remember { mutableStateOf(false) }
    val showRenameDialog = remember { mutableStateOf(false) }
    val renameTitleInput = remember { mutableStateOf("") }
    val showSleepTimerDialog = remember { mutableStateOf(false) }
    // Null means no timer is running; otherwise it holds the seconds left, which the countdown
    // effect decrements.
    val sleepTimerRemainingSeconds = remember { mutableStateOf<Int?>(null) }
    // Set only by the automatic end-of-chapter advance, so the sentences effect knows to resume
    // reading in the new chapter.
    var continueInNextChapter by remember { mutableStateOf(false) }
    // Null while the chapter's text is being loaded or translated.
    var chapterText by remember { mutableStateOf<String?>(null) }

    // Keyed on the document id, so opening a different document reloads its chapters and saved
    // position.
    LaunchedEffect(document.id) {
        chapters = database.chapterDao().getChapters(document.id)
        database.readingProgressDao().getProgress(document.id)?.let { progress ->
            selectedChapterIndex.value = chapters.indexOfFirst { it.id == progress.chapterId }.coerceAtLeast(0)
            activeSentenceIndex.value = progress.currentSentenceIndex
        }
        restored = true
    }
    // Speech is stopped when the screen leaves composition, so reading does not carry on behind
    // another screen.
    DisposableEffect(Unit) { onDispose { voiceEngine.stop() } }

    // Clamped so a stale or restored index never runs past the chapter list. Example: index 7 with
    // 5 chapters becomes 4. With no chapters the range collapses to 0..0 and currentChapter is
    // null.
    val safeChapterIndex = selectedChapterIndex.value.coerceIn(0, (chapters.size - 1).coerceAtLeast(0))
    val currentChapter = chapters.getOrNull(safeChapterIndex)

    // The chapter's text, translated (through the cache) when a language is chosen.
    LaunchedEffect(currentChapter, selectedLangPair.value) {
        val chapter = currentChapter ?: return@LaunchedEffect
        val target = selectedLangPair.value.second
        // Cleared first so the old chapter's sentences disappear while the new text is fetched,
        // and so the auto-continue effect waits for real text.
        chapterText = null
        chapterText = if (target.isBlank()) chapter.content else {
            // English is assumed as the source when no language was detected.
            val source = document.detectedLanguage.ifBlank { TranslateLanguage.ENGLISH }
            // The content hash goes into the key so an edited chapter misses the cache instead of
            // getting an outdated translation. Each byte is written as two hex digits, giving 64
            // characters.
            val hash = MessageDigest.getInstance("SHA-256").digest(chapter.content.toByteArray())
                .joinToString("") { "%02x".format(it) }
            // Chapter, source, target and content hash all go into the key, so a change to any of
            // them looks up a different entry.
            val cacheKey = "${chapter.id}:$source:$target:$hash"
            val cache = database.translationCacheDao()
            // A cache hit returns the stored translation; a miss translates and stores the result.
            // On any exception the untranslated text is shown and nothing is cached, so the next
            // visit tries again.
            cache.get(cacheKey)?.translatedText ?: try {
                translationEngine.translateText(chapter.content, source, target).also { translated ->
                    cache.insert(
                        TranslationCacheEntity(cacheKey, document.id, chapter.id, source, target, hash, translated, "mlkit", PdfEngine.timestamp())
                    )
                }
            } catch (e: Exception) {
                chapter.content
            }
        }
    }

    // Rebuilt only when the text changes. When there is a next chapter, the lambda given to
    // ReaderSentences moves to that chapter's first sentence and marks the move as automatic. On
    // the last chapter it only clears isPlaying.
    val sentences = remember(chapterText) {
        ReaderSentences(splitIntoSentences(chapterText ?: ""), selectedReadScope) {
            if (selectedChapterIndex.value < chapters.size - 1) {
                continueInNextChapter = true
                writeActiveSentence(activeSentenceIndex, 0)
                writeSelectedChapter(selectedChapterIndex, selectedChapterIndex.value + 1)
            } else {
                writeIsPlaying(isPlaying, false)
            }
        }
    }
    // Runs whenever a new sentence list appears. After an automatic chapter change, the first list
    // seen may come from the null text set during loading, so the check waits for the real text.
    // The flag is cleared before playing so the resume happens only once.
    LaunchedEffect(sentences) {
        if (continueInNextChapter && chapterText != null) {
            continueInNextChapter = false
            listState.scrollToItem(0)
            playSentence(sentences, voiceEngine, activeSentenceIndex, isPlaying, selectedVoiceId, playbackSpeed, pitch, selectedIntonation, 0)
        }
    }

    // The position is saved whenever it moves, once the saved one has been restored.
    LaunchedEffect(restored, currentChapter, activeSentenceIndex.value) {
        // Returning on a null chapter also means chapters is not empty when the percentage below
        // divides by its size.
        val chapter = currentChapter ?: return@LaunchedEffect
        if (!restored) return@LaunchedEffect
        val sentenceIndex = activeSentenceIndex.value
        // The paragraph number is the count of sentences before the active one that end a
        // paragraph, so sentence 0 always falls in paragraph 0.
        val paragraph = sentences.take(sentenceIndex).count { it.endsParagraph }
        // Example: chapter index 1 of 4, sentence 5 of 20, gives 100 × (1 + 5/20) / 4 = 31.25
        // percent. The sentence count is floored at 1, so an empty chapter contributes 0 instead
        // of dividing by zero.
        val percentage = 100f * (safeChapterIndex + sentenceIndex.toFloat() / sentences.size.coerceAtLeast(1)) / chapters.size
        database.readingProgressDao().saveProgress(
            ReadingProgressEntity(document.id, chapter.id, paragraph, sentenceIndex, percentage, 0f, PdfEngine.timestamp(), 1)
        )
    }

    // The sleep timer counts down once a second and stops reading at zero.
    LaunchedEffect(sleepTimerRemainingSeconds.value) {
        // Each decrement changes the key and relaunches this effect, so the countdown is a chain
        // of one-second delays. Picking a new time or turning the timer off cancels the pending
        // delay. At zero the timer is set back to null, which ends the chain.
        val remaining = sleepTimerRemainingSeconds.value ?: return@LaunchedEffect
        if (remaining <= 0) {
            voiceEngine.stop()
            writeIsPlaying(isPlaying, false)
            sleepTimerRemainingSeconds.value = null
        } else {
            delay(1000)
            sleepTimerRemainingSeconds.value = remaining - 1
        }
    }

    // From top to bottom: the title; rows for chapter and rename, voice and speed, intonation and
    // language, read scope and sleep timer; then the sentence list, the position slider and the
    // transport buttons.
    Column(modifier = Modifier.fillMaxSize().background(Color(0xFFFAF8F5)).padding(12.dp)) {
        Text(document.title, fontSize = 17.sp, fontWeight = FontWeight.Bold, color = Color(0xFF0F172A), maxLines = 2)

        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.weight(1f)) {
                // The clickable Box only opens the menu. The DropdownMenu sits in the same outer
                // Box, so it anchors under the selector.
                Box(modifier = Modifier.clickable(onClick = OpenChapterDropdown(chapterDropdownExpanded))) {
                    ChapterSelectorRow(currentChapter, chapters, selectedChapterIndex).Content()
                }
                DropdownMenu(
                    expanded = chapterDropdownExpanded.value,
                    onDismissRequest = CloseChapterDropdown(chapterDropdownExpanded)
                ) {
                    with(ChapterMenuContent(chapters, selectedChapterIndex, voiceEngine, coroutineScope, chapterDropdownExpanded, isPlaying, activeSentenceIndex, listState)) {
                        Content()
                    }
                }
            }
            IconButton(onClick = OpenRenameDialog(currentChapter, renameTitleInput, showRenameDialog)) {
                Icon(Icons.Default.Edit, contentDescription = "Rename Chapter", tint = Color(0xFF475569))
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.weight(1f)) {
                Box(modifier = Modifier.clickable(onClick = ExpandVoiceDropdown(voiceDropdownExpanded))) {
                    VoiceSelectorRow(availableVoices, selectedVoiceId)()
                }
                DropdownMenu(
                    expanded = voiceDropdownExpanded.value,
                    onDismissRequest = CollapseVoiceDropdown(voiceDropdownExpanded)
                ) {
                    // The constructed helper is invoked with this, the menu's ColumnScope, as its
                    // argument.
                    VoiceDropdownContent(availableVoices, selectedVoiceId, voiceDropdownExpanded, isPlaying, activeSentenceIndex, sentences, voiceEngine, playbackSpeed, pitch, selectedIntonation)(this)
                }
            }
            Box {
                // Shows the raw float, so 1.0f reads as "Speed 1.0x".
                Text(
                    "Speed ${playbackSpeed.value}x",
                    modifier = Modifier.clickable { speedDropdownExpanded.value = true }.padding(8.dp),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF0F172A)
                )
                DropdownMenu(expanded = speedDropdownExpanded.value, onDismissRequest = { speedDropdownExpanded.value = false }) {
                    SpeedMenuItems(playbackSpeed, speedDropdownExpanded, isPlaying, activeSentenceIndex, sentences, voiceEngine, selectedVoiceId, pitch, selectedIntonation)(this)
                }
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.weight(1f)) {
                Box(modifier = Modifier.clickable(onClick = OpenIntonationDropdown(intonationDropdownExpanded))) {
                    SelectedIntonationLabel(selectedIntonation)
                }
                DropdownMenu(
                    expanded = intonationDropdownExpanded.value,
                    onDismissRequest = CloseIntonationDropdown(intonationDropdownExpanded)
                ) {
                    // Each choice updates both the label state and voiceEngine.activeIntonation.
                    VoiceIntonation.entries.forEach { intonation ->
                        DropdownMenuItem(
                            text = { IntonationLabel(intonation, intonation == selectedIntonation.value) },
                            onClick = {
                                selectedIntonation.value = intonation
                                intonationDropdownExpanded.value = false
                                voiceEngine.activeIntonation = intonation
                            }
                        )
                    }
                }
            }
            Box(modifier = Modifier.weight(1f)) {
                Box(modifier = Modifier.clickable(onClick = OpenLangDropdown(langDropdownExpanded))) {
                    SelectedLanguageLabel(selectedLangPair)
                }
                DropdownMenu(
                    expanded = langDropdownExpanded.value,
                    onDismissRequest = CloseLangDropdown(langDropdownExpanded)
                ) {
                    // A new selection changes selectedLangPair, which is a key of the text effect,
                    // so the chapter's text is fetched or translated again.
                    LanguageMenuItems(READER_LANGUAGES, selectedLangPair, langDropdownExpanded)
                }
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.weight(1f)) {
                Box(modifier = Modifier.clickable(onClick = ReadScopeMenuOpen(readScopeDropdownExpanded))) {
                    ReadScopeSelector(selectedReadScope)()
                }
                DropdownMenu(
                    expanded = readScopeDropdownExpanded.value,
                    onDismissRequest = ReadScopeMenuClose(readScopeDropdownExpanded)
                ) {
                    // The sentence list is not rebuilt when the scope changes. ReaderSentences was
                    // handed this same selectedReadScope holder when it was built.
                    ReadScope.entries.forEach { scope ->
                        DropdownMenuItem(
                            text = { ReadScopeItemContent(scope, selectedReadScope)() },
                            onClick = ReadScopeItemClick(scope, selectedReadScope, readScopeDropdownExpanded)
                        )
                    }
                }
            }
            // Tapping the timer label only opens the dialog; the countdown starts from a choice
            // made there.
            Box(modifier = Modifier.weight(1f).clickable(onClick = SleepTimerMenuAction(showSleepTimerDialog))) {
                SleepTimerLabel(sleepTimerRemainingSeconds)()
            }
        }

        // Scrolled through listState, which the chapter handlers and the auto-continue effect
        // reset to the top.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(2.dp),
            content = ReaderSentenceList(sentences, safeChapterIndex, activeSentenceIndex, voiceEngine, isPlaying, selectedVoiceId, playbackSpeed, pitch, selectedIntonation)
        )

        // The range runs from 0 to the last sentence index but is never narrower than 0..1, so a
        // chapter with zero or one sentence still gets a valid range. The value is clamped into
        // it. Example: 12 sentences give 0..11.
        Slider(
            value = activeSentenceIndex.value.toFloat().coerceIn(0f, (sentences.size - 1).coerceAtLeast(1).toFloat()),
            onValueChange = SentenceSliderChange(sentences, activeSentenceIndex, isPlaying, voiceEngine, selectedVoiceId, playbackSpeed, pitch, selectedIntonation),
            valueRange = 0f..(sentences.size - 1).coerceAtLeast(1).toFloat()
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = PreviousChapterClick(voiceEngine, coroutineScope, selectedChapterIndex, isPlaying, activeSentenceIndex, listState)) {
                Icon(Icons.Default.SkipPrevious, contentDescription = "Previous Chapter", tint = Color(0xFF475569))
            }
            TextButton(onClick = PreviousSentenceClick(activeSentenceIndex, sentences, voiceEngine, isPlaying, selectedVoiceId, playbackSpeed, pitch, selectedIntonation)) {
                Text("Previous", color = Color(0xFF475569))
            }
            IconButton(onClick = PlayPauseClick(voiceEngine, isPlaying, activeSentenceIndex, sentences, selectedVoiceId, playbackSpeed, pitch, selectedIntonation)) {
                PlayPauseIcon(isPlaying)
            }
            // Moves two sentences ahead, capped at the last index (0 for an empty chapter), and
            // starts speaking there. Example: at sentence 7 of 9, the target is 8.
            IconButton(
                onClick = {
                    val target = (readActiveSentence(activeSentenceIndex) + 2).coerceAtMost((sentences.size - 1).coerceAtLeast(0))
                    playSentence(sentences, voiceEngine, activeSentenceIndex, isPlaying, selectedVoiceId, playbackSpeed, pitch, selectedIntonation, target)
                },
                content = forward30Icon
            )
            // A manual advance stops speech and does not set continueInNextChapter, so the next
            // chapter opens at sentence 0 without resuming playback.
            IconButton(
                onClick = {
                    if (readSelectedChapter(selectedChapterIndex) < chapters.size - 1) {
                        voiceEngine.stop()
                        writeIsPlaying(isPlaying, false)
                        writeActiveSentence(activeSentenceIndex, 0)
                        writeSelectedChapter(selectedChapterIndex, readSelectedChapter(selectedChapterIndex) + 1)
                        coroutineScope.launch { listState.scrollToItem(0) }
                    }
                },
                content = nextChapterIcon
            )
        }
    }

    // The chapter and the trimmed title are read when Save is pressed. A blank title closes the
    // dialog without writing anything.
    if (showRenameDialog.value) {
        AlertDialog(
            onDismissRequest = { showRenameDialog.value = false },
            title = { Text("Rename Chapter") },
            text = {
                OutlinedTextField(value = renameTitleInput.value, onValueChange = { renameTitleInput.value = it }, singleLine = true)
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        val chapter = currentChapter
                        val title = renameTitleInput.value.trim()
                        showRenameDialog.value = false
                        if (chapter != null && title.isNotEmpty()) {
                            coroutineScope.launch {
                                database.chapterDao().rename(chapter.id, title)
                                // The list is queried again so the new title shows, because
                                // chapters holds the entities loaded earlier.
                                chapters = database.chapterDao().getChapters(document.id)
                            }
                        }
                    },
                    content = saveRenameButtonContent
                )
            },
            dismissButton = { TextButton(onClick = { showRenameDialog.value = false }, content = cancelRenameButtonContent) }
        )
    }

    // Each option sets the seconds left, which starts the countdown effect. Turn off sets null,
    // which ends the countdown without stopping speech.
    if (showSleepTimerDialog.value) {
        AlertDialog(
            onDismissRequest = { showSleepTimerDialog.value = false },
            title = sleepTimerDialogTitle,
            text = {
                Column {
                    SLEEP_TIMER_MINUTES.forEach { minutes ->
                        TextButton(onClick = {
                            sleepTimerRemainingSeconds.value = minutes * 60
                            showSleepTimerDialog.value = false
                        }) { Text("$minutes minutes") }
                    }
                    TextButton(onClick = {
                        sleepTimerRemainingSeconds.value = null
                        showSleepTimerDialog.value = false
                    }) { Text("Turn off") }
                }
            },
            confirmButton = { TextButton(onClick = { showSleepTimerDialog.value = false }, content = closeSleepTimerButtonContent) }
        )
    }
}
