/*
 * Stores and reads course rows in the SQLite table courses through Room, grouped by a listType
 * column. The constructor builds an insert adapter, which binds a CourseEntity into an INSERT OR
 * REPLACE statement, and a shared DELETE-by-listType statement that both delete methods reuse.
 * Each DAO method hands its work as a Callable to CoroutinesRoom.execute along with the caller's
 * Continuation. Inserts and deletes run inside a database transaction. The read maps each cursor
 * row back into a CourseEntity by column name.
 */
package org.evlazo.academy.data.local.dao.course;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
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

import org.evlazo.academy.data.local.entity.course.CourseEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseDao_Impl implements CourseDao {
  // The database that every statement, transaction and query in this class runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; it binds one CourseEntity into the
  // statement for each row written.
  private final EntityInsertionAdapter<CourseEntity> __insertionAdapterOfCourseEntity;

  // One compiled DELETE statement shared by deleteCoursesByType and deleteAllCourses; each acquire
  // must be matched by a release so the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCoursesByType;

  public CourseDao_Impl(final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfCourseEntity = new EntityInsertionAdapter<CourseEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final CourseEntity entity) {
        // Bind indexes start at 1 and follow the column order in createQuery exactly, so changing
        // one without the other would store values in the wrong columns.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getImage());
        statement.bindString(4, entity.getOrg());
        statement.bindString(5, entity.getOrgDisplayName());
        statement.bindString(6, entity.getPacing());
        // source, userAdded and awardType get explicit null checks and bind SQL NULL; the other
        // string getters are passed straight to bindString.
        if (entity.getSource() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSource());
        }
        statement.bindString(8, entity.getLanguage());
        // Both dates are stored as raw long values with no conversion, and getCoursesByType reads
        // them back the same way.
        statement.bindLong(9, entity.getStartDate());
        statement.bindLong(10, entity.getEndDate());
        statement.bindString(11, entity.getMetrics());
        // SQLite has no boolean type, so isGateway is stored as 1 for true and 0 for false.
        final int _tmp = entity.isGateway() ? 1 : 0;
        statement.bindLong(12, _tmp);
        final Integer _tmp_1;
        // userAdded is a nullable Boolean and keeps three states: null binds NULL, true binds 1
        // and false binds 0.
        if (entity.getUserAdded() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getUserAdded() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        if (entity.getAwardType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAwardType());
        }
        statement.bindString(15, entity.getListType());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means that a row clashing on a unique or primary key is deleted and replaced
        // by the new one instead of making the insert fail.
        return "INSERT OR REPLACE INTO `courses` (`id`,`title`,`image`,`org`,`orgDisplayName`,`pacing`,`source`,`language`,`startDate`,`endDate`,`metrics`,`isGateway`,`userAdded`,`awardType`,`listType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteCoursesByType = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound to the listType argument at index 1 before each
        // execution.
        final String _query = "DELETE FROM courses WHERE listType = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertCourses(final List<CourseEntity> courses,
      final Continuation<? super Unit> $completion) {
    // The true flag tells Room the callable runs in a transaction, which matches the explicit
    // beginTransaction inside it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Wrapping the whole list in one transaction makes the batch all-or-nothing: if any row
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back the rows
        // already written. An empty list commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCourseEntity.insert(courses);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCoursesByType(final String listType,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The outer finally always releases the acquired statement, even when the delete or the
        // transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCoursesByType.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, listType);
        try {
          // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction
          // rolls the delete back.
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded, so a listType that matches nothing finishes
            // normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCoursesByType.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the same shared statement with the same binding as deleteCoursesByType, so it removes
  // only the rows whose listType equals the argument.
  @Override
  public Object deleteAllCourses(final String listType,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCoursesByType.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, listType);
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
          __preparedStmtOfDeleteCoursesByType.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getCoursesByType(final String listType,
      final Continuation<? super List<CourseEntity>> $completion) {
    // The query is built and bound on the calling thread; only the cursor work inside the callable
    // runs through CoroutinesRoom.
    final String _sql = "SELECT * FROM courses WHERE listType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, listType);
    // The cancellation signal lets the running query be aborted when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means this read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CourseEntity>>() {
      @Override
      public List<CourseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, so the column order of SELECT *
          // does not matter; getColumnIndexOrThrow throws IllegalArgumentException if a column is
          // missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
          final int _cursorIndexOfOrgDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDisplayName");
          final int _cursorIndexOfPacing = CursorUtil.getColumnIndexOrThrow(_cursor, "pacing");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfMetrics = CursorUtil.getColumnIndexOrThrow(_cursor, "metrics");
          final int _cursorIndexOfIsGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "isGateway");
          final int _cursorIndexOfUserAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "userAdded");
          final int _cursorIndexOfAwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "awardType");
          final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "listType");
          // The list is pre-sized to the row count. A listType with no rows yields an empty list,
          // never null.
          final List<CourseEntity> _result = new ArrayList<CourseEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CourseEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpOrg;
            _tmpOrg = _cursor.getString(_cursorIndexOfOrg);
            final String _tmpOrgDisplayName;
            _tmpOrgDisplayName = _cursor.getString(_cursorIndexOfOrgDisplayName);
            final String _tmpPacing;
            _tmpPacing = _cursor.getString(_cursorIndexOfPacing);
            final String _tmpSource;
            // Nullable columns are checked with isNull first, so SQL NULL becomes a Java null
            // field.
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            final String _tmpMetrics;
            _tmpMetrics = _cursor.getString(_cursorIndexOfMetrics);
            final boolean _tmpIsGateway;
            final int _tmp;
            // Any nonzero value reads as true; for example, a stored 1 gives true and a stored 0
            // gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsGateway);
            _tmpIsGateway = _tmp != 0;
            final Boolean _tmpUserAdded;
            final Integer _tmp_1;
            // Reverses the three-state mapping used in bind: NULL gives null, 0 gives false and
            // any other integer gives true.
            if (_cursor.isNull(_cursorIndexOfUserAdded)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfUserAdded);
            }
            if (_tmp_1 == null) {
              _tmpUserAdded = null;
            } else {
              _tmpUserAdded = _tmp_1 != 0;
            }
            final String _tmpAwardType;
            if (_cursor.isNull(_cursorIndexOfAwardType)) {
              _tmpAwardType = null;
            } else {
              _tmpAwardType = _cursor.getString(_cursorIndexOfAwardType);
            }
            final String _tmpListType;
            _tmpListType = _cursor.getString(_cursorIndexOfListType);
            // Arguments must follow the CourseEntity constructor order, which matches the column
            // order used by the insert.
            _item = new CourseEntity(_tmpId,_tmpTitle,_tmpImage,_tmpOrg,_tmpOrgDisplayName,_tmpPacing,_tmpSource,_tmpLanguage,_tmpStartDate,_tmpEndDate,_tmpMetrics,_tmpIsGateway,_tmpUserAdded,_tmpAwardType,_tmpListType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally runs even when mapping
          // throws. The statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column here maps directly to a string, long or int, so no
  // type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
