/*
 * Stores and loads per-document reading progress rows in the reading_progress table through Room.
 * The constructor builds one insertion adapter that holds the upsert SQL and binds an entity's
 * eight fields. saveProgress runs that adapter inside a write transaction, and getProgress runs a
 * parameterised select and maps the first row back to an entity. Both take a Continuation: Room's
 * coroutine helper runs the Callable off the caller and resumes the Continuation with the result.
 */
package com.peltavia.app.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReadingProgressDao_Impl implements ReadingProgressDao {
  /**
   * Database that every query and transaction runs against; the adapter and both methods share it.
   */
  private final RoomDatabase __db;

  /**
   * Reused by every saveProgress call; it holds the upsert SQL and the field binding, so neither
   * is rebuilt per save.
   */
  private final EntityInsertionAdapter<ReadingProgressEntity> __insertionAdapterOfReadingProgressEntity;

  public ReadingProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadingProgressEntity = new EntityInsertionAdapter<ReadingProgressEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns a save into an upsert: a row that clashes on a key or unique constraint
        // is replaced by the new row, so repeated saves for the same document do not fail.
        return "INSERT OR REPLACE INTO `reading_progress` (`documentId`,`chapterId`,`currentParagraphIndex`,`currentSentenceIndex`,`percentage`,`playbackPositionSeconds`,`lastPlayedAt`,`syncVersion`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final ReadingProgressEntity entity) {
        // Placeholders are 1-based and must follow the column order in createQuery; reordering one
        // side without the other would store values in the wrong columns.
        statement.bindString(1, entity.getDocumentId());
        statement.bindString(2, entity.getChapterId());
        statement.bindLong(3, entity.getCurrentParagraphIndex());
        statement.bindLong(4, entity.getCurrentSentenceIndex());
        // The float percentage and playback position are widened to double for binding.
        statement.bindDouble(5, entity.getPercentage());
        statement.bindDouble(6, entity.getPlaybackPositionSeconds());
        statement.bindString(7, entity.getLastPlayedAt());
        statement.bindLong(8, entity.getSyncVersion());
      }
    };
  }

  @Override
  public Object saveProgress(final ReadingProgressEntity progress,
      final Continuation<? super Unit> $completion) {
    // true tells Room to run the block within a transaction; the explicit begin and end below nest
    // inside it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReadingProgressEntity.insert(progress);
          // Success is marked before endTransaction runs in the finally block; if insert throws,
          // this step is skipped and endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getProgress(final String documentId,
      final Continuation<? super ReadingProgressEntity> $completion) {
    final String _sql = "SELECT * FROM reading_progress WHERE documentId = ?";
    // Acquires a pooled query sized for one argument; it must be released after use, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, documentId);
    // Lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read with no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReadingProgressEntity>() {
      @Override
      public ReadingProgressEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before reading; a missing column throws
          // rather than reading from the wrong index.
          final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfCurrentParagraphIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currentParagraphIndex");
          final int _cursorIndexOfCurrentSentenceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSentenceIndex");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final int _cursorIndexOfPlaybackPositionSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackPositionSeconds");
          final int _cursorIndexOfLastPlayedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayedAt");
          final int _cursorIndexOfSyncVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "syncVersion");
          final ReadingProgressEntity _result;
          // Only the first row is read; a document with no saved progress yields no row, so the
          // method returns null.
          if (_cursor.moveToFirst()) {
            final String _tmpDocumentId;
            _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId);
            final String _tmpChapterId;
            _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
            final int _tmpCurrentParagraphIndex;
            _tmpCurrentParagraphIndex = _cursor.getInt(_cursorIndexOfCurrentParagraphIndex);
            final int _tmpCurrentSentenceIndex;
            _tmpCurrentSentenceIndex = _cursor.getInt(_cursorIndexOfCurrentSentenceIndex);
            final float _tmpPercentage;
            _tmpPercentage = _cursor.getFloat(_cursorIndexOfPercentage);
            final float _tmpPlaybackPositionSeconds;
            _tmpPlaybackPositionSeconds = _cursor.getFloat(_cursorIndexOfPlaybackPositionSeconds);
            final String _tmpLastPlayedAt;
            _tmpLastPlayedAt = _cursor.getString(_cursorIndexOfLastPlayedAt);
            final int _tmpSyncVersion;
            _tmpSyncVersion = _cursor.getInt(_cursorIndexOfSyncVersion);
            _result = new ReadingProgressEntity(_tmpDocumentId,_tmpChapterId,_tmpCurrentParagraphIndex,_tmpCurrentSentenceIndex,_tmpPercentage,_tmpPlaybackPositionSeconds,_tmpLastPlayedAt,_tmpSyncVersion);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement returned to the pool whether the mapping
          // succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * No type converters are needed because every column maps to a String, int or float.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
