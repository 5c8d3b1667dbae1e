/*
 * Stores, updates, deletes and reads CourseUnitEntity rows of the course_unit table through the
 * RoomDatabase passed to the constructor. The constructor builds the SQL adapters and shared
 * statements once, and each write method binds its arguments in column order to one of them and
 * runs it inside its own transaction. Suspending methods hand their work to CoroutinesRoom.execute
 * and deliver the result through the Continuation, while the two updateCourseUnit overloads block
 * the calling thread. Flags are stored as the integers 0 and 1 and turned back into booleans on
 * read, so the writers and getUnits must agree on that mapping.
 */
package org.evlazo.academy.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.evlazo.academy.data.local.entity.course.CourseUnitEntity;

/**
 * The adapters and shared statements held in the fields are tied to the one database handle and
 * are created once in the constructor, then reused by every call instead of being rebuilt each
 * time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseDetailSequenceUnitsDao_Impl implements CourseDetailSequenceUnitsDao {
  private final RoomDatabase __db;

  // Batch writer used by insertUnits; with INSERT OR REPLACE, a unit that clashes with a stored
  // row on the table's key overwrites that row instead of failing the whole list.
  private final EntityInsertionAdapter<CourseUnitEntity> __insertionAdapterOfCourseUnitEntity;

  // Single-row writer used by insertUnit.
  private final EntityInsertionAdapter<CourseUnitEntity> __insertionAdapterOfCourseUnitEntity_1;

  // Writes all 13 columns of a unit back to the row matched by its userId and id; a unit with no
  // matching row changes nothing.
  private final EntityDeletionOrUpdateAdapter<CourseUnitEntity> __updateAdapterOfCourseUnitEntity;

  // Deletes by id alone, so it removes the row with that id for every userId that has one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUnit;

  // Sets complete and isCompletedOffline on rows with a given id; callers must bind the three
  // placeholders in that order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCourseUnit;

  public CourseDetailSequenceUnitsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseUnitEntity = new EntityInsertionAdapter<CourseUnitEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `course_unit` (`userId`,`id`,`courseId`,`sectionId`,`sequenceId`,`type`,`title`,`path`,`isResumeBlock`,`effortTime`,`complete`,`isCompletedOffline`,`isDownloaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CourseUnitEntity entity) {
        // Bind indexes follow the column list in createQuery, from 1 for userId to 13 for
        // isDownloaded; moving a column means renumbering every bind after it.
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getId());
        statement.bindString(3, entity.getCourseId());
        statement.bindString(4, entity.getSectionId());
        statement.bindString(5, entity.getSequenceId());
        statement.bindString(6, entity.getType());
        statement.bindString(7, entity.getTitle());
        statement.bindString(8, entity.getPath());
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false;
        // getUnits reads any nonzero value back as true.
        final int _tmp = entity.isResumeBlock() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindString(10, entity.getEffortTime());
        final int _tmp_1 = entity.getComplete() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.isCompletedOffline() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final int _tmp_3 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
      }
    };
    this.__insertionAdapterOfCourseUnitEntity_1 = new EntityInsertionAdapter<CourseUnitEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR ABORT fails on a key clash, so the single insert throws instead of
        // overwriting the stored row. The binds are the same as in the adapter above.
        return "INSERT OR ABORT INTO `course_unit` (`userId`,`id`,`courseId`,`sectionId`,`sequenceId`,`type`,`title`,`path`,`isResumeBlock`,`effortTime`,`complete`,`isCompletedOffline`,`isDownloaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CourseUnitEntity entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getId());
        statement.bindString(3, entity.getCourseId());
        statement.bindString(4, entity.getSectionId());
        statement.bindString(5, entity.getSequenceId());
        statement.bindString(6, entity.getType());
        statement.bindString(7, entity.getTitle());
        statement.bindString(8, entity.getPath());
        final int _tmp = entity.isResumeBlock() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindString(10, entity.getEffortTime());
        final int _tmp_1 = entity.getComplete() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.isCompletedOffline() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final int _tmp_3 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
      }
    };
    this.__updateAdapterOfCourseUnitEntity = new EntityDeletionOrUpdateAdapter<CourseUnitEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `course_unit` SET `userId` = ?,`id` = ?,`courseId` = ?,`sectionId` = ?,`sequenceId` = ?,`type` = ?,`title` = ?,`path` = ?,`isResumeBlock` = ?,`effortTime` = ?,`complete` = ?,`isCompletedOffline` = ?,`isDownloaded` = ? WHERE `userId` = ? AND `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CourseUnitEntity entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getId());
        statement.bindString(3, entity.getCourseId());
        statement.bindString(4, entity.getSectionId());
        statement.bindString(5, entity.getSequenceId());
        statement.bindString(6, entity.getType());
        statement.bindString(7, entity.getTitle());
        statement.bindString(8, entity.getPath());
        final int _tmp = entity.isResumeBlock() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindString(10, entity.getEffortTime());
        final int _tmp_1 = entity.getComplete() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.isCompletedOffline() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final int _tmp_3 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        // Arguments 14 and 15 fill the WHERE clause with the unit's own userId and id, so a unit
        // whose key fields were changed is matched by the new values, not the old ones.
        statement.bindLong(14, entity.getUserId());
        statement.bindString(15, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteUnit = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM course_unit WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCourseUnit = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE course_unit SET complete = ?, isCompletedOffline = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertUnits(final List<CourseUnitEntity> units,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the block as a write through Room's coroutine executor, and the suspending
    // caller resumes once it finishes or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws partway through the list, setTransactionSuccessful is skipped and
        // endTransaction rolls back every row already written, so a failed batch leaves nothing
        // behind.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCourseUnitEntity.insert(units);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertUnit(final CourseUnitEntity unit,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A unit whose key already exists makes the INSERT OR ABORT fail, and that exception
          // reaches the caller through the continuation.
          __insertionAdapterOfCourseUnitEntity_1.insert(unit);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void updateCourseUnit(final CourseUnitEntity unit) {
    // This overload blocks its thread, so the check guards against calling it from inside a
    // suspending transaction, where it could wait on itself.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once for this unit; the count of changed rows is dropped.
      __updateAdapterOfCourseUnitEntity.handle(unit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteUnit(final String unitId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, and the outer finally returns it with
        // release even when the transaction fails, so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnit.acquire();
        int _argIndex = 1;
        // An id that matches no row deletes nothing and still completes normally.
        _stmt.bindString(_argIndex, unitId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteUnit.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void updateCourseUnit(final int unitId, final boolean isCompletedOffline) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCourseUnit.acquire();
    int _argIndex = 1;
    // The same flag fills both placeholders: true sets complete = 1 and isCompletedOffline = 1,
    // and false sets both to 0.
    final int _tmp = isCompletedOffline ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = isCompletedOffline ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, unitId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released after the transaction ends, whether or not the update succeeded.
      __preparedStmtOfUpdateCourseUnit.release(_stmt);
    }
  }

  @Override
  public Object getUnits(final String unitId,
      final Continuation<? super List<CourseUnitEntity>> $completion) {
    // Filters only on id, so an id stored for several users returns one entity per user, which is
    // why the result is a list.
    final String _sql = "SELECT * FROM course_unit WHERE id = ?";
    // The 1 is the number of placeholders; the pooled query is bound here before the coroutine
    // runs and is released only in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, unitId);
    // Cancelling the calling coroutine uses this signal to abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read without wrapping it in a write transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CourseUnitEntity>>() {
      @Override
      public List<CourseUnitEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop, so SELECT * maps
          // correctly whatever the table's column order, and a missing column throws instead of
          // filling the wrong field.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfIsResumeBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isResumeBlock");
          final int _cursorIndexOfEffortTime = CursorUtil.getColumnIndexOrThrow(_cursor, "effortTime");
          final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
          final int _cursorIndexOfIsCompletedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompletedOffline");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          // getCount only sizes the list; no matching rows give an empty list, never null.
          final List<CourseUnitEntity> _result = new ArrayList<CourseUnitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CourseUnitEntity _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final String _tmpSectionId;
            _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
            final String _tmpSequenceId;
            _tmpSequenceId = _cursor.getString(_cursorIndexOfSequenceId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final boolean _tmpIsResumeBlock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsResumeBlock);
            _tmpIsResumeBlock = _tmp != 0;
            final String _tmpEffortTime;
            _tmpEffortTime = _cursor.getString(_cursorIndexOfEffortTime);
            final boolean _tmpComplete;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfComplete);
            _tmpComplete = _tmp_1 != 0;
            final boolean _tmpIsCompletedOffline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompletedOffline);
            _tmpIsCompletedOffline = _tmp_2 != 0;
            final boolean _tmpIsDownloaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_3 != 0;
            // Constructor arguments follow the entity's field order, which matches the 13 columns
            // written by the insert adapters.
            _item = new CourseUnitEntity(_tmpUserId,_tmpId,_tmpCourseId,_tmpSectionId,_tmpSequenceId,_tmpType,_tmpTitle,_tmpPath,_tmpIsResumeBlock,_tmpEffortTime,_tmpComplete,_tmpIsCompletedOffline,_tmpIsDownloaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes and the query goes back to its pool whether mapping succeeds or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
