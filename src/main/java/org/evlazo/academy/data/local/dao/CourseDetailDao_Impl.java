/*
 * Stores and loads course detail records in the `course_detail` table of the given RoomDatabase,
 * turning each entity field into a SQLite column value and back. Writes go through
 * `insertCourseDetail`, which runs the shared insertion adapter inside a transaction. Reads go
 * through `getCourseDetail`, which queries by course id and rebuilds the entity one column at a
 * time. Both methods suspend through CoroutinesRoom and deliver their result through the
 * Continuation. Enums are stored as their constant names by paired private switch methods, dates
 * go through DateConverter, and the two list fields are stored as strings made by the converter
 * instances held in fields.
 */
package org.evlazo.academy.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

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
 * Implements CourseDetailDao by hand-binding every column. The bind order in the adapter, the
 * column list in its INSERT and the reads in getCourseDetail must all describe the same 28
 * columns, so adding a field means touching all three.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseDetailDao_Impl implements CourseDetailDao {
  // Database that every statement, query and transaction in this class runs against; it is set
  // once in the constructor.
  private final RoomDatabase db;

  // Built once per DAO and reused by every insert, so the INSERT text is prepared from a single
  // place.
  private final EntityInsertionAdapter<CourseDetailEntity> __insertionAdapterOfCourseDetailEntity;

  // One converter instance per DAO, shared by all calls, that turns the sections list into a
  // string column and back.
  private final CourseDetailSectionListConverter __courseDetailSectionListConverter = new CourseDetailSectionListConverter();

  // Converter shared by all calls for the prerequisite course list; toJson is used on write and
  // fromJson on read.
  private final CoursePrerequisiteConverter __coursePrerequisiteConverter = new CoursePrerequisiteConverter();

  // Only stores the database and builds the adapter; nothing touches the database until a method
  // is called.
  public CourseDetailDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfCourseDetailEntity = new EntityInsertionAdapter<CourseDetailEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes a row that clashes on a key or unique constraint be deleted and
        // replaced, so saving the same course again overwrites it rather than failing. The 28
        // placeholders are filled by position in bind below.
        return "INSERT OR REPLACE INTO `course_detail` (`userId`,`courseId`,`title`,`status`,`org`,`isEnrolled`,`enrolledAt`,`startsAt`,`endsAt`,`enrollmentStartsAt`,`enrollmentEndsAt`,`effortTime`,`courseCompleted`,`language`,`pacing`,`description`,`courseVisibility`,`overview`,`videoUrl`,`imageUrl`,`courseCompletedAt`,`canEnroll`,`isCourseDownloadable`,`sections`,`hasMetPrerequisites`,`isShowPrerequisitesView`,`prerequisiteCourse`,`isDownloaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CourseDetailEntity value) {
        // Placeholder indices are 1-based and follow the column list above, for example index 4 is
        // `status` and index 28 is `isDownloaded`.
        stmt.bindLong(1, value.getUserId());
        stmt.bindString(2, value.getCourseId());
        stmt.bindString(3, value.getTitle());
        // Enum columns hold the constant's name, so CourseStatus.ENROLLED is stored as the text
        // "ENROLLED".
        stmt.bindString(4, __CourseStatus_enumToString(value.getStatus()));
        stmt.bindString(5, value.getOrg());
        // SQLite has no boolean type, so true is written as 1 and false as 0; every boolean column
        // below follows the same rule.
        final int _tmp = value.isEnrolled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Each of the six date columns may be written as SQL NULL when the converter yields null.
        // However, getCourseDetail rejects NULL for `enrolledAt`, `startsAt` and
        // `courseCompletedAt`.
        final Long _tmp_1 = DateConverter.INSTANCE.fromDate(value.getEnrolledAt());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Long _tmp_2 = DateConverter.INSTANCE.fromDate(value.getStartsAt());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final Long _tmp_3 = DateConverter.INSTANCE.fromDate(value.getEndsAt());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        final Long _tmp_4 = DateConverter.INSTANCE.fromDate(value.getEnrollmentStartsAt());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        final Long _tmp_5 = DateConverter.INSTANCE.fromDate(value.getEnrollmentEndsAt());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_5);
        }
        stmt.bindString(12, value.getEffortTime());
        final int _tmp_6 = value.getCourseCompleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_6);
        stmt.bindString(14, __Language_enumToString(value.getLanguage()));
        stmt.bindString(15, __Pacing_enumToString(value.getPacing()));
        stmt.bindString(16, value.getDescription());
        stmt.bindString(17, value.getCourseVisibility());
        stmt.bindString(18, value.getOverview());
        stmt.bindString(19, value.getVideoUrl());
        stmt.bindString(20, value.getImageUrl());
        final Long _tmp_7 = DateConverter.INSTANCE.fromDate(value.getCourseCompletedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_7);
        }
        final int _tmp_8 = value.getCanEnroll() ? 1 : 0;
        stmt.bindLong(22, _tmp_8);
        final int _tmp_9 = value.isCourseDownloadable() ? 1 : 0;
        stmt.bindLong(23, _tmp_9);
        // The sections list is stored as the single string that the converter returns, and
        // fromJson on the read path must accept that exact string.
        final String _tmp_10 = __courseDetailSectionListConverter.toJson(value.getSections());
        stmt.bindString(24, _tmp_10);
        final int _tmp_11 = value.getHasMetPrerequisites() ? 1 : 0;
        stmt.bindLong(25, _tmp_11);
        final int _tmp_12 = value.isShowPrerequisitesView() ? 1 : 0;
        stmt.bindLong(26, _tmp_12);
        // The prerequisite list goes through its own converter and is stored in column 27 the same
        // way as the sections.
        final String _tmp_13 = __coursePrerequisiteConverter.toJson(value.getPrerequisiteCourse());
        stmt.bindString(27, _tmp_13);
        final int _tmp_14 = value.isDownloaded() ? 1 : 0;
        stmt.bindLong(28, _tmp_14);
      }
    };
  }

  @Override
  public Object insertCourseDetail(final CourseDetailEntity courseDetail,
      final Continuation<? super Unit> $completion) {
    // The second argument, true, asks CoroutinesRoom to run this Callable as a transaction-bound
    // task. The caller suspends until the insert finishes.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally
        // block rolls the write back and the exception reaches the caller.
        db.beginTransaction();
        try {
          __insertionAdapterOfCourseDetailEntity.insert(courseDetail);
          // This must come before endTransaction; without it the row would be discarded even
          // though the insert succeeded.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCourseDetail(final String courseId,
      final Continuation<? super CourseDetailEntity> $completion) {
    // Rows are returned by courseId alone, whatever their isDownloaded value.
    final String _sql = "SELECT * FROM course_detail WHERE courseId = ?";
    // Acquires a pooled query with one argument slot. It is released in the finally block only
    // after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, courseId);
    // The signal lets CoroutinesRoom cancel the running query if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<CourseDetailEntity>() {
      @Override
      public CourseDetailEntity call() throws Exception {
        // The false argument leaves the cursor unwrapped, and no cancellation signal is passed to
        // the query itself here.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each column position is looked up by name once before any row is read, so the query's
          // column order does not matter. A missing column makes the lookup throw.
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
          // Only the first row the cursor yields is read, and any further rows with the same
          // courseId are ignored. An empty result makes the method return null instead of
          // throwing.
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
            _tmpStatus = __CourseStatus_stringToEnum(_tmp);
            final String _tmpOrg;
            _tmpOrg = _cursor.getString(_cursorIndexOfOrg);
            final boolean _tmpIsEnrolled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnrolled);
            // Any non-zero integer counts as true, so a stored 2 reads back as true and only 0
            // gives false.
            _tmpIsEnrolled = _tmp_1 != 0;
            final Date _tmpEnrolledAt;
            final Long _tmp_2;
            // A NULL column must be checked with isNull before getLong, because getLong cannot
            // return null and would hide the NULL.
            if (_cursor.isNull(_cursorIndexOfEnrolledAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEnrolledAt);
            }
            final Date _tmp_3 = DateConverter.INSTANCE.toDate(_tmp_2);
            // `enrolledAt` is required on read. A row saved with a null enrollment date makes the
            // whole lookup fail with IllegalStateException instead of returning the entity.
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
            // `endsAt`, `enrollmentStartsAt` and `enrollmentEndsAt` are passed through as given,
            // so a NULL column becomes whatever toDate returns for null, with no exception here.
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
            // The stored text must match a constant name exactly. For example, "ENGLISH" maps to
            // Language.ENGLISH, but "english" throws IllegalArgumentException.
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
            // `courseCompletedAt` is also required on read, so a course stored without a
            // completion date cannot be loaded through this method.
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
            // The sections string is read with getString and handed to the same converter that
            // wrote it, which rebuilds the list.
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
            // Constructor arguments are passed in declaration order, matching the 28 columns, so a
            // reorder in the entity must be copied here.
            _result = new CourseDetailEntity(_tmpUserId,_tmpCourseId,_tmpTitle,_tmpStatus,_tmpOrg,_tmpIsEnrolled,_tmpEnrolledAt,_tmpStartsAt,_tmpEndsAt,_tmpEnrollmentStartsAt,_tmpEnrollmentEndsAt,_tmpEffortTime,_tmpCourseCompleted,_tmpLanguage,_tmpPacing,_tmpDescription,_tmpCourseVisibility,_tmpOverview,_tmpVideoUrl,_tmpImageUrl,_tmpCourseCompletedAt,_tmpCanEnroll,_tmpIsCourseDownloadable,_tmpSections,_tmpHasMetPrerequisites,_tmpIsShowPrerequisitesView,_tmpPrerequisiteCourse,_tmpIsDownloaded);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query returned on both the normal path and the
          // exception path, so a failed conversion above does not leak either one.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Maps each constant to its own name. A new CourseStatus constant added without a case here
  // reaches the default branch and makes every insert of that status throw. Switching on a null
  // status throws NullPointerException before any case is tried.
  private String __CourseStatus_enumToString(final CourseStatus _value) {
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
      // Also reached for a constant the switch does not list. The thrown message includes the
      // value to aid diagnosis.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Same name-for-name scheme as the status mapping. The six languages listed are the only values
  // that can be stored.
  private String __Language_enumToString(final Language _value) {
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

  // Only SELF and INSTRUCTOR can be written; any other Pacing value stops the insert with
  // IllegalArgumentException.
  private String __Pacing_enumToString(final Pacing _value) {
    switch (_value) {
      case SELF: return "SELF";
      case INSTRUCTOR: return "INSTRUCTOR";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the status mapping above. The two switches must list the same names, or a value
  // that can be written could not be read back.
  private CourseStatus __CourseStatus_stringToEnum(final String _value) {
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
      // Text that names no constant, for example a status written under a name that has since been
      // removed, makes getCourseDetail throw instead of returning a partial entity.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  private Language __Language_stringToEnum(final String _value) {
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

  // Case-sensitive inverse of the pacing mapping: "SELF" returns Pacing.SELF, while "Self" falls
  // to the default and throws.
  private Pacing __Pacing_stringToEnum(final String _value) {
    switch (_value) {
      case "SELF": return Pacing.SELF;
      case "INSTRUCTOR": return Pacing.INSTRUCTOR;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Returns the shared immutable empty list, so callers must not try to add to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
