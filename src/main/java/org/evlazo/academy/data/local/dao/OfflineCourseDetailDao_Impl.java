/*
 * Writes, deletes and reads offline course detail rows in the course_detail table of a Room
 * database, and checks whether a downloaded course or unit exists for a user. Each write and each
 * one-shot read wraps a blocking Callable in CoroutinesRoom.execute, so a coroutine caller
 * suspends until it finishes. getAllCourses instead returns a Flow that re-runs its query whenever
 * course_detail changes. Writes map an entity onto 28 bound columns: enums as their constant
 * names, booleans as 1 or 0, dates through DateConverter, and the section and prerequisite lists
 * as JSON through the two converter fields; the read paths reverse each mapping column by column.
 * Every course_detail read here filters on isDownloaded = 1, so rows inserted with isDownloaded
 * false are stored but never returned by this class.
 */
package org.evlazo.academy.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.evlazo.academy.data.local.converter.CourseDetailSectionListConverter;
import org.evlazo.academy.data.local.converter.CoursePrerequisiteConverter;
import org.evlazo.academy.data.local.converter.DateConverter;
import org.evlazo.academy.data.local.entity.course.CourseDetailEntity;
import org.evlazo.academy.data.local.entity.course.CourseDetailSectionEntity;
import org.evlazo.academy.data.local.entity.course.PrerequisiteCourseEntity;
import org.evlazo.academy.presentation._common.data.CourseStatus;
import org.evlazo.academy.presentation._common.data.Language;
import org.evlazo.academy.presentation._common.data.Pacing;

/**
 * Holds one insertion adapter and one shared delete statement, both built once in the constructor,
 * so each call reuses their compiled SQL instead of preparing it again; all other queries are
 * built per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineCourseDetailDao_Impl implements OfflineCourseDetailDao {
  // The database that every statement, transaction, query and Flow in this class runs against.
  private final RoomDatabase __db;

  // Turns a CourseDetailEntity into bound parameters for the INSERT OR REPLACE in its createQuery;
  // used only by insertCourseDetail.
  private final EntityInsertionAdapter<CourseDetailEntity> __insertionAdapterOfCourseDetailEntity;

  // Converts the sections list to and from the single text value kept in the sections column; an
  // instance held here, unlike DateConverter, which is reached through its INSTANCE.
  private final CourseDetailSectionListConverter __courseDetailSectionListConverter = new CourseDetailSectionListConverter();

  // Converts the prerequisite course list to and from the single text value kept in the
  // prerequisiteCourse column.
  private final CoursePrerequisiteConverter __coursePrerequisiteConverter = new CoursePrerequisiteConverter();

  // Handed out by acquire and taken back by release in deleteCourseDetail; every acquire must be
  // paired with a release so later deletes can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCourseDetail;

  // Builds both statement holders against the given database; neither compiles SQL until it is
  // first used.
  public OfflineCourseDetailDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseDetailEntity = new EntityInsertionAdapter<CourseDetailEntity>(__db) {
      // Placeholder indexes 1 to 28 must match the column list in createQuery one for one, and the
      // read paths must match the same columns by name, so adding or moving a column means
      // changing all three places together.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CourseDetailEntity entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getCourseId());
        statement.bindString(3, entity.getTitle());
        // Stores the enum as its constant name, for example CourseStatus.ENROLLED becomes
        // "ENROLLED", which __CourseStatus_stringToEnum turns back into the same constant on read.
        statement.bindString(4, __CourseStatus_enumToString(entity.getStatus()));
        statement.bindString(5, entity.getOrg());
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read paths take
        // any non-zero value as true.
        final int _tmp = entity.isEnrolled() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // A date that DateConverter.fromDate turns into null is bound as SQL NULL rather than a
        // number; the same pattern repeats for every Date column below.
        final Long _tmp_1 = DateConverter.INSTANCE.fromDate(entity.getEnrolledAt());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_1);
        }
        final Long _tmp_2 = DateConverter.INSTANCE.fromDate(entity.getStartsAt());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_2);
        }
        final Long _tmp_3 = DateConverter.INSTANCE.fromDate(entity.getEndsAt());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_3);
        }
        final Long _tmp_4 = DateConverter.INSTANCE.fromDate(entity.getEnrollmentStartsAt());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_4);
        }
        final Long _tmp_5 = DateConverter.INSTANCE.fromDate(entity.getEnrollmentEndsAt());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_5);
        }
        // Strings such as effortTime are bound directly with bindString, with no null branch like
        // the one used for dates.
        statement.bindString(12, entity.getEffortTime());
        final int _tmp_6 = entity.getCourseCompleted() ? 1 : 0;
        statement.bindLong(13, _tmp_6);
        statement.bindString(14, __Language_enumToString(entity.getLanguage()));
        statement.bindString(15, __Pacing_enumToString(entity.getPacing()));
        statement.bindString(16, entity.getDescription());
        statement.bindString(17, entity.getCourseVisibility());
        statement.bindString(18, entity.getOverview());
        statement.bindString(19, entity.getVideoUrl());
        statement.bindString(20, entity.getImageUrl());
        final Long _tmp_7 = DateConverter.INSTANCE.fromDate(entity.getCourseCompletedAt());
        if (_tmp_7 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_7);
        }
        final int _tmp_8 = entity.getCanEnroll() ? 1 : 0;
        statement.bindLong(22, _tmp_8);
        final int _tmp_9 = entity.isCourseDownloadable() ? 1 : 0;
        statement.bindLong(23, _tmp_9);
        // The whole sections list becomes one text value in one column, so each insert replaces
        // the entire list at once rather than merging it with what was stored before.
        final String _tmp_10 = __courseDetailSectionListConverter.toJson(entity.getSections());
        statement.bindString(24, _tmp_10);
        final int _tmp_11 = entity.getHasMetPrerequisites() ? 1 : 0;
        statement.bindLong(25, _tmp_11);
        final int _tmp_12 = entity.isShowPrerequisitesView() ? 1 : 0;
        statement.bindLong(26, _tmp_12);
        // The prerequisite list is stored the same way, as one text value that is replaced as a
        // whole on every insert.
        final String _tmp_13 = __coursePrerequisiteConverter.toJson(entity.getPrerequisiteCourse());
        statement.bindString(27, _tmp_13);
        final int _tmp_14 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(28, _tmp_14);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a primary key or unique
        // constraint makes SQLite delete the old row and insert this one, so storing the same
        // course again overwrites it instead of failing; which columns form that key is set by the
        // entity's table definition.
        return "INSERT OR REPLACE INTO `course_detail` (`userId`,`courseId`,`title`,`status`,`org`,`isEnrolled`,`enrolledAt`,`startsAt`,`endsAt`,`enrollmentStartsAt`,`enrollmentEndsAt`,`effortTime`,`courseCompleted`,`language`,`pacing`,`description`,`courseVisibility`,`overview`,`videoUrl`,`imageUrl`,`courseCompletedAt`,`canEnroll`,`isCourseDownloadable`,`sections`,`hasMetPrerequisites`,`isShowPrerequisitesView`,`prerequisiteCourse`,`isDownloaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Holds the single-parameter delete used by deleteCourseDetail; its one placeholder takes the
    // courseId.
    this.__preparedStmtOfDeleteCourseDetail = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on courseId alone, with no userId or isDownloaded condition, so every stored row
        // for that courseId is removed, whichever user it belongs to.
        final String _query = "DELETE FROM course_detail WHERE courseId = ?";
        return _query;
      }
    };
  }

  // Suspends until the row is written; the true flag passes the work to CoroutinesRoom as a
  // transaction, and the explicit begin, mark-successful and end calls make the insert commit only
  // if it returns without throwing.
  @Override
  public Object insertCourseDetail(final CourseDetailEntity courseDetail,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCourseDetailEntity.insert(courseDetail);
          // Must run before endTransaction; if the insert throws first, this is skipped and
          // endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends until every row with this courseId is gone; deleting a course that is not stored is
  // not an error and still commits.
  @Override
  public Object deleteCourseDetail(final String courseId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts, and the outer finally
        // releases it even when beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCourseDetail.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, courseId);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows returned here is not used, so callers cannot tell whether
            // anything was removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to its holder so the next delete can reuse it.
          __preparedStmtOfDeleteCourseDetail.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspends until it can return the downloaded row for courseId, or null when no such row exists.
  @Override
  public Object getCourseDetail(final String courseId,
      final Continuation<? super CourseDetailEntity> $completion) {
    // Filters only on courseId and isDownloaded, not on userId, so rows stored under different
    // users can all match.
    final String _sql = "SELECT * FROM course_detail WHERE courseId = ? AND isDownloaded = 1";
    // Takes a query object from Room's shared pool sized for one argument; it goes back to the
    // pool in the finally below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, courseId);
    // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel the
    // query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CourseDetailEntity>() {
      @Override
      public CourseDetailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before any row is read;
          // getColumnIndexOrThrow throws when a column is missing, so a renamed column fails here
          // instead of reading the wrong field.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
          final int _cursorIndexOfIsEnrolled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnrolled");
          final int _cursorIndexOfEnrolledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolledAt");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
          final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endsAt");
          final int _cursorIndexOfEnrollmentStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollmentStartsAt");
          final int _cursorIndexOfEnrollmentEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollmentEndsAt");
          final int _cursorIndexOfEffortTime = CursorUtil.getColumnIndexOrThrow(_cursor, "effortTime");
          final int _cursorIndexOfCourseCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCompleted");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfPacing = CursorUtil.getColumnIndexOrThrow(_cursor, "pacing");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCourseVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "courseVisibility");
          final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfCourseCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCompletedAt");
          final int _cursorIndexOfCanEnroll = CursorUtil.getColumnIndexOrThrow(_cursor, "canEnroll");
          final int _cursorIndexOfIsCourseDownloadable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCourseDownloadable");
          final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
          final int _cursorIndexOfHasMetPrerequisites = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMetPrerequisites");
          final int _cursorIndexOfIsShowPrerequisitesView = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowPrerequisitesView");
          final int _cursorIndexOfPrerequisiteCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "prerequisiteCourse");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final CourseDetailEntity _result;
          // Only the first row is read; when rows for several users match, which one is returned
          // depends on SQLite's row order, since the query has no ORDER BY. An empty result leaves
          // the method returning null.
          if (_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final CourseStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            // A stored string that matches no CourseStatus name throws IllegalArgumentException,
            // which fails the whole read instead of skipping the field.
            _tmpStatus = __CourseStatus_stringToEnum(_tmp);
            final String _tmpOrg;
            _tmpOrg = _cursor.getString(_cursorIndexOfOrg);
            final boolean _tmpIsEnrolled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnrolled);
            // Any non-zero integer reads as true, for example 1 gives true and 0 gives false.
            _tmpIsEnrolled = _tmp_1 != 0;
            final Date _tmpEnrolledAt;
            final Long _tmp_2;
            // Cursor.getLong has no way to report NULL, so the column is checked first and a null
            // Long is passed to the converter in that case.
            if (_cursor.isNull(_cursorIndexOfEnrolledAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEnrolledAt);
            }
            // enrolledAt is required: when DateConverter.toDate yields null, the read throws
            // IllegalStateException instead of building an entity with a missing date.
            final Date _tmp_3 = DateConverter.INSTANCE.toDate(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpEnrolledAt = _tmp_3;
            }
            final Date _tmpStartsAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            // startsAt is required in the same way; a null from the converter aborts the read.
            final Date _tmp_5 = DateConverter.INSTANCE.toDate(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpStartsAt = _tmp_5;
            }
            final Date _tmpEndsAt;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEndsAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfEndsAt);
            }
            // endsAt is optional, so a null from the converter passes straight into the entity
            // without a check.
            _tmpEndsAt = DateConverter.INSTANCE.toDate(_tmp_6);
            final Date _tmpEnrollmentStartsAt;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfEnrollmentStartsAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfEnrollmentStartsAt);
            }
            // enrollmentStartsAt is optional and may reach the entity as null.
            _tmpEnrollmentStartsAt = DateConverter.INSTANCE.toDate(_tmp_7);
            final Date _tmpEnrollmentEndsAt;
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfEnrollmentEndsAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfEnrollmentEndsAt);
            }
            // enrollmentEndsAt is optional and may reach the entity as null.
            _tmpEnrollmentEndsAt = DateConverter.INSTANCE.toDate(_tmp_8);
            final String _tmpEffortTime;
            _tmpEffortTime = _cursor.getString(_cursorIndexOfEffortTime);
            final boolean _tmpCourseCompleted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCourseCompleted);
            _tmpCourseCompleted = _tmp_9 != 0;
            final Language _tmpLanguage;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfLanguage);
            _tmpLanguage = __Language_stringToEnum(_tmp_10);
            final Pacing _tmpPacing;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfPacing);
            _tmpPacing = __Pacing_stringToEnum(_tmp_11);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCourseVisibility;
            _tmpCourseVisibility = _cursor.getString(_cursorIndexOfCourseVisibility);
            final String _tmpOverview;
            _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
            final String _tmpVideoUrl;
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Date _tmpCourseCompletedAt;
            final Long _tmp_12;
            if (_cursor.isNull(_cursorIndexOfCourseCompletedAt)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getLong(_cursorIndexOfCourseCompletedAt);
            }
            // courseCompletedAt is required like enrolledAt, so a row whose value converts to null
            // cannot be read at all, and the read throws IllegalStateException.
            final Date _tmp_13 = DateConverter.INSTANCE.toDate(_tmp_12);
            if (_tmp_13 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpCourseCompletedAt = _tmp_13;
            }
            final boolean _tmpCanEnroll;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfCanEnroll);
            _tmpCanEnroll = _tmp_14 != 0;
            final boolean _tmpIsCourseDownloadable;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsCourseDownloadable);
            _tmpIsCourseDownloadable = _tmp_15 != 0;
            final List<CourseDetailSectionEntity> _tmpSections;
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfSections);
            // Rebuilds the section list from the text stored by toJson on insert; how malformed
            // text is handled is left to the converter.
            _tmpSections = __courseDetailSectionListConverter.fromJson(_tmp_16);
            final boolean _tmpHasMetPrerequisites;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfHasMetPrerequisites);
            _tmpHasMetPrerequisites = _tmp_17 != 0;
            final boolean _tmpIsShowPrerequisitesView;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsShowPrerequisitesView);
            _tmpIsShowPrerequisitesView = _tmp_18 != 0;
            final List<PrerequisiteCourseEntity> _tmpPrerequisiteCourse;
            final String _tmp_19;
            _tmp_19 = _cursor.getString(_cursorIndexOfPrerequisiteCourse);
            // Rebuilds the prerequisite list from the text stored by its converter on insert.
            _tmpPrerequisiteCourse = __coursePrerequisiteConverter.fromJson(_tmp_19);
            final boolean _tmpIsDownloaded;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_20 != 0;
            // The argument order must follow the entity constructor exactly; swapping two values
            // of the same type, such as two Strings or two Dates, would still compile but store
            // them in the wrong fields.
            _result = new CourseDetailEntity(_tmpUserId,_tmpCourseId,_tmpTitle,_tmpStatus,_tmpOrg,_tmpIsEnrolled,_tmpEnrolledAt,_tmpStartsAt,_tmpEndsAt,_tmpEnrollmentStartsAt,_tmpEnrollmentEndsAt,_tmpEffortTime,_tmpCourseCompleted,_tmpLanguage,_tmpPacing,_tmpDescription,_tmpCourseVisibility,_tmpOverview,_tmpVideoUrl,_tmpImageUrl,_tmpCourseCompletedAt,_tmpCanEnroll,_tmpIsCourseDownloadable,_tmpSections,_tmpHasMetPrerequisites,_tmpIsShowPrerequisitesView,_tmpPrerequisiteCourse,_tmpIsDownloaded);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is returned to the pool here because this query runs only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow of all downloaded courses for one user; the list is rebuilt from scratch on
  // each emission rather than patched.
  @Override
  public Flow<List<CourseDetailEntity>> getAllCourses(final int userId) {
    // Rows come back ordered by the stored enrolledAt value, oldest first, so the list order
    // follows enrollment time.
    final String _sql = "SELECT * FROM course_detail WHERE userId = ? AND isDownloaded = 1 ORDER BY enrolledAt ASC";
    // The query is bound once when the Flow is created, so every later run reuses this userId; a
    // different user needs a new Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // createFlow watches only the course_detail table: any write to it, such as an insert or
    // delete in this class, re-runs call and emits a new list, while writes to other tables emit
    // nothing.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"course_detail"}, new Callable<List<CourseDetailEntity>>() {
      @Override
      public List<CourseDetailEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
          final int _cursorIndexOfIsEnrolled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnrolled");
          final int _cursorIndexOfEnrolledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolledAt");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
          final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endsAt");
          final int _cursorIndexOfEnrollmentStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollmentStartsAt");
          final int _cursorIndexOfEnrollmentEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollmentEndsAt");
          final int _cursorIndexOfEffortTime = CursorUtil.getColumnIndexOrThrow(_cursor, "effortTime");
          final int _cursorIndexOfCourseCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCompleted");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfPacing = CursorUtil.getColumnIndexOrThrow(_cursor, "pacing");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCourseVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "courseVisibility");
          final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfCourseCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCompletedAt");
          final int _cursorIndexOfCanEnroll = CursorUtil.getColumnIndexOrThrow(_cursor, "canEnroll");
          final int _cursorIndexOfIsCourseDownloadable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCourseDownloadable");
          final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
          final int _cursorIndexOfHasMetPrerequisites = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMetPrerequisites");
          final int _cursorIndexOfIsShowPrerequisitesView = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowPrerequisitesView");
          final int _cursorIndexOfPrerequisiteCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "prerequisiteCourse");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          // Presized to the row count; no matching rows gives an empty list, never null.
          final List<CourseDetailEntity> _result = new ArrayList<CourseDetailEntity>(_cursor.getCount());
          // Each row is decoded as in getCourseDetail; a single row with an unknown enum name or a
          // required date that converts to null throws and fails that whole emission.
          while (_cursor.moveToNext()) {
            final CourseDetailEntity _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final CourseStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __CourseStatus_stringToEnum(_tmp);
            final String _tmpOrg;
            _tmpOrg = _cursor.getString(_cursorIndexOfOrg);
            final boolean _tmpIsEnrolled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnrolled);
            _tmpIsEnrolled = _tmp_1 != 0;
            final Date _tmpEnrolledAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEnrolledAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEnrolledAt);
            }
            final Date _tmp_3 = DateConverter.INSTANCE.toDate(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpEnrolledAt = _tmp_3;
            }
            final Date _tmpStartsAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            final Date _tmp_5 = DateConverter.INSTANCE.toDate(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpStartsAt = _tmp_5;
            }
            final Date _tmpEndsAt;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEndsAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfEndsAt);
            }
            _tmpEndsAt = DateConverter.INSTANCE.toDate(_tmp_6);
            final Date _tmpEnrollmentStartsAt;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfEnrollmentStartsAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfEnrollmentStartsAt);
            }
            _tmpEnrollmentStartsAt = DateConverter.INSTANCE.toDate(_tmp_7);
            final Date _tmpEnrollmentEndsAt;
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfEnrollmentEndsAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfEnrollmentEndsAt);
            }
            _tmpEnrollmentEndsAt = DateConverter.INSTANCE.toDate(_tmp_8);
            final String _tmpEffortTime;
            _tmpEffortTime = _cursor.getString(_cursorIndexOfEffortTime);
            final boolean _tmpCourseCompleted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCourseCompleted);
            _tmpCourseCompleted = _tmp_9 != 0;
            final Language _tmpLanguage;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfLanguage);
            _tmpLanguage = __Language_stringToEnum(_tmp_10);
            final Pacing _tmpPacing;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfPacing);
            _tmpPacing = __Pacing_stringToEnum(_tmp_11);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCourseVisibility;
            _tmpCourseVisibility = _cursor.getString(_cursorIndexOfCourseVisibility);
            final String _tmpOverview;
            _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
            final String _tmpVideoUrl;
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Date _tmpCourseCompletedAt;
            final Long _tmp_12;
            if (_cursor.isNull(_cursorIndexOfCourseCompletedAt)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getLong(_cursorIndexOfCourseCompletedAt);
            }
            final Date _tmp_13 = DateConverter.INSTANCE.toDate(_tmp_12);
            if (_tmp_13 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpCourseCompletedAt = _tmp_13;
            }
            final boolean _tmpCanEnroll;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfCanEnroll);
            _tmpCanEnroll = _tmp_14 != 0;
            final boolean _tmpIsCourseDownloadable;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsCourseDownloadable);
            _tmpIsCourseDownloadable = _tmp_15 != 0;
            final List<CourseDetailSectionEntity> _tmpSections;
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfSections);
            _tmpSections = __courseDetailSectionListConverter.fromJson(_tmp_16);
            final boolean _tmpHasMetPrerequisites;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfHasMetPrerequisites);
            _tmpHasMetPrerequisites = _tmp_17 != 0;
            final boolean _tmpIsShowPrerequisitesView;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsShowPrerequisitesView);
            _tmpIsShowPrerequisitesView = _tmp_18 != 0;
            final List<PrerequisiteCourseEntity> _tmpPrerequisiteCourse;
            final String _tmp_19;
            _tmp_19 = _cursor.getString(_cursorIndexOfPrerequisiteCourse);
            _tmpPrerequisiteCourse = __coursePrerequisiteConverter.fromJson(_tmp_19);
            final boolean _tmpIsDownloaded;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_20 != 0;
            _item = new CourseDetailEntity(_tmpUserId,_tmpCourseId,_tmpTitle,_tmpStatus,_tmpOrg,_tmpIsEnrolled,_tmpEnrolledAt,_tmpStartsAt,_tmpEndsAt,_tmpEnrollmentStartsAt,_tmpEnrollmentEndsAt,_tmpEffortTime,_tmpCourseCompleted,_tmpLanguage,_tmpPacing,_tmpDescription,_tmpCourseVisibility,_tmpOverview,_tmpVideoUrl,_tmpImageUrl,_tmpCourseCompletedAt,_tmpCanEnroll,_tmpIsCourseDownloadable,_tmpSections,_tmpHasMetPrerequisites,_tmpIsShowPrerequisitesView,_tmpPrerequisiteCourse,_tmpIsDownloaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the Flow may run the same query again on the
          // next table change.
          _cursor.close();
        }
      }

      // The pooled query object goes back only when this callable is finalized, since until then
      // the Flow may re-run the bound query any number of times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspends until it knows whether this user has a downloaded row for courseId.
  @Override
  public Object doesCourseExist(final int userId, final String courseId,
      final Continuation<? super Boolean> $completion) {
    // COUNT(*) always returns exactly one row, so the answer is read from column 0: for example, 1
    // matching row gives 1 and true, and no matches give 0 and false.
    final String _sql = "SELECT COUNT(*) FROM course_detail WHERE userId = ? AND courseId = ? AND isDownloaded = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindString(_argIndex, courseId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            // A fallback for a cursor with no row at all, which also yields false.
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspends until it knows whether this user has a downloaded row in the separate course_unit
  // table, matched on its id column rather than courseId.
  @Override
  public Object doesUnitExist(final int userId, final String unitId,
      final Continuation<? super Boolean> $completion) {
    // This query reads course_unit, not course_detail, so inserts and deletes in this class never
    // change its result.
    final String _sql = "SELECT COUNT(*) FROM course_unit WHERE userId = ? AND id = ? AND isDownloaded = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindString(_argIndex, unitId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            // Same rule as doesCourseExist: any non-zero count gives true.
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists no type converters that must be supplied from outside; the converters used here are
  // either created in this class's own fields or reached through DateConverter.INSTANCE.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Each constant maps to a string equal to its own name; the default branch throws only for a
  // constant that has no case here, so any new CourseStatus constant must be added to both mapping
  // methods.
  private String __CourseStatus_enumToString(@NonNull final CourseStatus _value) {
    switch (_value) {
      case REGISTRABLE: return "REGISTRABLE";
      case ENROLLED: return "ENROLLED";
      case START_LEARNING: return "START_LEARNING";
      case CONTINUE_LEARNING: return "CONTINUE_LEARNING";
      case FINISHED: return "FINISHED";
      case COMPLETED: return "COMPLETED";
      case ENROLLMENT_CLOSED: return "ENROLLMENT_CLOSED";
      case ENROLL_SOON: return "ENROLL_SOON";
      case STARTING_SOON: return "STARTING_SOON";
      case ARCHIVED_REVIEW: return "ARCHIVED_REVIEW";
      case NO_MODULES: return "NO_MODULES";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps each Language constant to its exact name for storage; a constant without a case throws
  // IllegalArgumentException.
  private String __Language_enumToString(@NonNull final Language _value) {
    switch (_value) {
      case ARABIC: return "ARABIC";
      case CHINESE: return "CHINESE";
      case ENGLISH: return "ENGLISH";
      case FRENCH: return "FRENCH";
      case RUSSIAN: return "RUSSIAN";
      case SPANISH: return "SPANISH";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps the two Pacing constants to their names for storage; any other value throws.
  private String __Pacing_enumToString(@NonNull final Pacing _value) {
    switch (_value) {
      case SELF: return "SELF";
      case INSTRUCTOR: return "INSTRUCTOR";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Matches names exactly and is case-sensitive, so a stored value such as "enrolled" throws
  // IllegalArgumentException and aborts the read that called it.
  private CourseStatus __CourseStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "REGISTRABLE": return CourseStatus.REGISTRABLE;
      case "ENROLLED": return CourseStatus.ENROLLED;
      case "START_LEARNING": return CourseStatus.START_LEARNING;
      case "CONTINUE_LEARNING": return CourseStatus.CONTINUE_LEARNING;
      case "FINISHED": return CourseStatus.FINISHED;
      case "COMPLETED": return CourseStatus.COMPLETED;
      case "ENROLLMENT_CLOSED": return CourseStatus.ENROLLMENT_CLOSED;
      case "ENROLL_SOON": return CourseStatus.ENROLL_SOON;
      case "STARTING_SOON": return CourseStatus.STARTING_SOON;
      case "ARCHIVED_REVIEW": return CourseStatus.ARCHIVED_REVIEW;
      case "NO_MODULES": return CourseStatus.NO_MODULES;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverses __Language_enumToString; any string it did not produce, including a different letter
  // case, throws.
  private Language __Language_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "ARABIC": return Language.ARABIC;
      case "CHINESE": return Language.CHINESE;
      case "ENGLISH": return Language.ENGLISH;
      case "FRENCH": return Language.FRENCH;
      case "RUSSIAN": return Language.RUSSIAN;
      case "SPANISH": return Language.SPANISH;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverses __Pacing_enumToString; only "SELF" and "INSTRUCTOR" are accepted, and anything else
  // throws.
  private Pacing __Pacing_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "SELF": return Pacing.SELF;
      case "INSTRUCTOR": return Pacing.INSTRUCTOR;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
