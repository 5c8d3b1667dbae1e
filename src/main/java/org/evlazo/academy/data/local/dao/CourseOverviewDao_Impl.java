/*
 * Keeps CourseOverviewEntity rows in the course_overview table, with lookups and single deletes
 * keyed by courseId, on top of the RoomDatabase passed to the constructor. Inserts replace a row
 * that clashes on the key, deletes remove one course or the whole table, and reads return one
 * overview or all of them. Each method is suspending and runs its work through
 * CoroutinesRoom.execute, returning the result via its Continuation; writes run in a transaction
 * and reads carry a cancellation signal. courseId, info and about are bound as plain strings,
 * while the six other text columns may hold NULL and map to and from Java null.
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

import org.evlazo.academy.data.local.entity.CourseOverviewEntity;

/**
 * Holds one insert adapter, one delete adapter and one shared delete-all statement, each built in
 * the constructor against the same database and reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseOverviewDao_Impl implements CourseOverviewDao {
  private final RoomDatabase __db;

  // Writer for insertCourseOverview; with INSERT OR REPLACE, a row that clashes on the table's key
  // is replaced rather than causing an error.
  private final EntityInsertionAdapter<CourseOverviewEntity> __insertionAdapterOfCourseOverviewEntity;

  // Used by deleteCourseOverview; only the entity's courseId is bound, so its other fields play no
  // part in which row goes.
  private final EntityDeletionOrUpdateAdapter<CourseOverviewEntity> __deletionAdapterOfCourseOverviewEntity;

  // Unfiltered DELETE used by deleteAllCourseOverviews to empty the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCourseOverviews;

  public CourseOverviewDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseOverviewEntity = new EntityInsertionAdapter<CourseOverviewEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `course_overview` (`courseId`,`info`,`about`,`shortDescription`,`prerequisite`,`audience`,`assessmentAndAwards`,`otherInfo`,`tags`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CourseOverviewEntity entity) {
        // The first three columns are bound with no null check, so the entity must supply non-null
        // courseId, info and about for the insert to work.
        statement.bindString(1, entity.getCourseId());
        statement.bindString(2, entity.getInfo());
        statement.bindString(3, entity.getAbout());
        // Nullable columns bind SQL NULL instead of a string, and indexes 4 to 9 all follow this
        // pattern in column-list order; a course with no tags binds NULL at index 9 and reads back
        // as null in the getters below.
        if (entity.getShortDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getShortDescription());
        }
        if (entity.getPrerequisite() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPrerequisite());
        }
        if (entity.getAudience() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAudience());
        }
        if (entity.getAssessmentAndAwards() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAssessmentAndAwards());
        }
        if (entity.getOtherInfo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOtherInfo());
        }
        if (entity.getTags() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTags());
        }
      }
    };
    this.__deletionAdapterOfCourseOverviewEntity = new EntityDeletionOrUpdateAdapter<CourseOverviewEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `course_overview` WHERE `courseId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CourseOverviewEntity entity) {
        // Only the key is bound, so the DELETE removes the row with that courseId if one is stored
        // and nothing otherwise.
        statement.bindString(1, entity.getCourseId());
      }
    };
    this.__preparedStmtOfDeleteAllCourseOverviews = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM course_overview";
        return _query;
      }
    };
  }

  @Override
  public Object insertCourseOverview(final CourseOverviewEntity courseOverview,
      final Continuation<? super Unit> $completion) {
    // true runs the block as a write through Room's coroutine executor; setTransactionSuccessful
    // marks the commit, and endTransaction in the finally block commits or, if insert threw, rolls
    // back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCourseOverviewEntity.insert(courseOverview);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCourseOverview(final CourseOverviewEntity courseOverview,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the delete for this entity; a courseId that is not stored removes nothing
          // and raises no error.
          __deletionAdapterOfCourseOverviewEntity.handle(courseOverview);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllCourseOverviews(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken from its holder and must be handed back in the outer
        // finally, whether or not the transaction commits, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCourseOverviews.acquire();
        try {
          __db.beginTransaction();
          try {
            // Nothing to bind; every row is removed and the deleted-row count is dropped.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllCourseOverviews.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getCourseOverviewById(final String id,
      final Continuation<? super CourseOverviewEntity> $completion) {
    // LIMIT 1 stops after the first match, so the method yields that row or null, never a list.
    final String _sql = "SELECT * FROM course_overview WHERE courseId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Lets cancelling the caller's coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read without a write transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CourseOverviewEntity>() {
      @Override
      public CourseOverviewEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are found by column name before reading, so SELECT * maps correctly whatever
          // the table's column order, and a missing column throws.
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfPrerequisite = CursorUtil.getColumnIndexOrThrow(_cursor, "prerequisite");
          final int _cursorIndexOfAudience = CursorUtil.getColumnIndexOrThrow(_cursor, "audience");
          final int _cursorIndexOfAssessmentAndAwards = CursorUtil.getColumnIndexOrThrow(_cursor, "assessmentAndAwards");
          final int _cursorIndexOfOtherInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "otherInfo");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final CourseOverviewEntity _result;
          // moveToFirst is false when no row matched, which yields null instead of an entity.
          if (_cursor.moveToFirst()) {
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final String _tmpInfo;
            _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
            final String _tmpAbout;
            _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            final String _tmpShortDescription;
            // isNull is checked before getString so that a stored NULL becomes Java null,
            // mirroring the bindNull branches of the insert adapter.
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpPrerequisite;
            if (_cursor.isNull(_cursorIndexOfPrerequisite)) {
              _tmpPrerequisite = null;
            } else {
              _tmpPrerequisite = _cursor.getString(_cursorIndexOfPrerequisite);
            }
            final String _tmpAudience;
            if (_cursor.isNull(_cursorIndexOfAudience)) {
              _tmpAudience = null;
            } else {
              _tmpAudience = _cursor.getString(_cursorIndexOfAudience);
            }
            final String _tmpAssessmentAndAwards;
            if (_cursor.isNull(_cursorIndexOfAssessmentAndAwards)) {
              _tmpAssessmentAndAwards = null;
            } else {
              _tmpAssessmentAndAwards = _cursor.getString(_cursorIndexOfAssessmentAndAwards);
            }
            final String _tmpOtherInfo;
            if (_cursor.isNull(_cursorIndexOfOtherInfo)) {
              _tmpOtherInfo = null;
            } else {
              _tmpOtherInfo = _cursor.getString(_cursorIndexOfOtherInfo);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            // Argument order matches the entity's constructor and the nine columns in the insert
            // adapter's column list.
            _result = new CourseOverviewEntity(_tmpCourseId,_tmpInfo,_tmpAbout,_tmpShortDescription,_tmpPrerequisite,_tmpAudience,_tmpAssessmentAndAwards,_tmpOtherInfo,_tmpTags);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query run even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllCourseOverviews(
      final Continuation<? super List<CourseOverviewEntity>> $completion) {
    final String _sql = "SELECT * FROM course_overview";
    // The 0 means the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CourseOverviewEntity>>() {
      @Override
      public List<CourseOverviewEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfPrerequisite = CursorUtil.getColumnIndexOrThrow(_cursor, "prerequisite");
          final int _cursorIndexOfAudience = CursorUtil.getColumnIndexOrThrow(_cursor, "audience");
          final int _cursorIndexOfAssessmentAndAwards = CursorUtil.getColumnIndexOrThrow(_cursor, "assessmentAndAwards");
          final int _cursorIndexOfOtherInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "otherInfo");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          // getCount only presizes the list; an empty table gives an empty list rather than null.
          final List<CourseOverviewEntity> _result = new ArrayList<CourseOverviewEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CourseOverviewEntity _item;
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final String _tmpInfo;
            _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
            final String _tmpAbout;
            _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            final String _tmpShortDescription;
            // Same NULL handling as in getCourseOverviewById, applied to every row.
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpPrerequisite;
            if (_cursor.isNull(_cursorIndexOfPrerequisite)) {
              _tmpPrerequisite = null;
            } else {
              _tmpPrerequisite = _cursor.getString(_cursorIndexOfPrerequisite);
            }
            final String _tmpAudience;
            if (_cursor.isNull(_cursorIndexOfAudience)) {
              _tmpAudience = null;
            } else {
              _tmpAudience = _cursor.getString(_cursorIndexOfAudience);
            }
            final String _tmpAssessmentAndAwards;
            if (_cursor.isNull(_cursorIndexOfAssessmentAndAwards)) {
              _tmpAssessmentAndAwards = null;
            } else {
              _tmpAssessmentAndAwards = _cursor.getString(_cursorIndexOfAssessmentAndAwards);
            }
            final String _tmpOtherInfo;
            if (_cursor.isNull(_cursorIndexOfOtherInfo)) {
              _tmpOtherInfo = null;
            } else {
              _tmpOtherInfo = _cursor.getString(_cursorIndexOfOtherInfo);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            // Built the same way as the single result above, once per row in cursor order.
            _item = new CourseOverviewEntity(_tmpCourseId,_tmpInfo,_tmpAbout,_tmpShortDescription,_tmpPrerequisite,_tmpAudience,_tmpAssessmentAndAwards,_tmpOtherInfo,_tmpTags);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs whether the loop finishes or throws, so the cursor and pooled query are never
          // leaked.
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
