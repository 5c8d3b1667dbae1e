/*
 * Stores and reads course sections in the course_section table through Room, implementing
 * CourseDetailSectionDao with methods that each hand a Callable to CoroutinesRoom.execute together
 * with the caller's Continuation. Writes go through one of two insertion adapters that bind the
 * twelve columns in the same order and differ only in conflict handling: the list insert replaces
 * clashing rows, while the single insert aborts on them. Nested sequences are stored as one JSON
 * text column through CourseDetailSequenceListConverter, and the download state is stored as the
 * enum constant's name through the two private mapping methods. The delete and the query each
 * acquire a statement, run it inside the callable, and release it in a finally block.
 */
package org.evlazo.academy.data.local.dao;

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

import org.evlazo.academy.data.local.converter.CourseDetailSequenceListConverter;
import org.evlazo.academy.data.local.entity.course.CourseDetailSectionEntity;
import org.evlazo.academy.data.local.entity.course.CourseDetailSequenceEntity;
import org.evlazo.academy.domain.model.CourseOfflineState;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseDetailSectionDao_Impl implements CourseDetailSectionDao {
  // Database that every adapter, the shared statement and the query are bound to; transactions are
  // also opened and closed on it directly.
  private final RoomDatabase __db;

  // Adapter for the list insert; INSERT OR REPLACE overwrites a stored row whose key matches, so
  // re-inserting a refreshed section list updates rows rather than failing.
  private final EntityInsertionAdapter<CourseDetailSectionEntity> __insertionAdapterOfCourseDetailSectionEntity;

  // Adapter used only by insertCourseSection.
  private final EntityInsertionAdapter<CourseDetailSectionEntity> __insertionAdapterOfCourseDetailSectionEntity_1;

  // One converter instance shared by both adapters and the query, turning the sequences list into
  // JSON text on write and back into a list on read.
  private final CourseDetailSequenceListConverter __courseDetailSequenceListConverter = new CourseDetailSequenceListConverter();

  // Reusable DELETE-by-id statement, handed out by acquire and taken back by release in
  // deleteSection.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSection;

  public CourseDetailSectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseDetailSectionEntity = new EntityInsertionAdapter<CourseDetailSectionEntity>(__db) {
      @Override
      protected String createQuery() {
        // The bind method below must follow this placeholder order: complete is index 1 and due is
        // index 12, so adding a column means changing the column list and every later bind index
        // in both adapters.
        return "INSERT OR REPLACE INTO `course_section` (`complete`,`userId`,`id`,`courseId`,`resumeBlock`,`sequences`,`title`,`downloadState`,`isVisible`,`nonVisibilityCause`,`start`,`due`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CourseDetailSectionEntity value) {
        // Booleans are stored as integers, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        final int _tmp;
        _tmp = value.getComplete() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        // Written with bindLong but read back with getInt in getCourseSections.
        stmt.bindLong(2, value.getUserId());
        stmt.bindString(3, value.getId());
        stmt.bindString(4, value.getCourseId());
        final int _tmp_1;
        _tmp_1 = value.getResumeBlock() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final String _tmp_2;
        // The whole sequences list becomes a single JSON text value in column 6, so individual
        // sequences cannot be filtered by SQL on this table.
        _tmp_2 = __courseDetailSequenceListConverter.toJson(value.getSequences());
        stmt.bindString(6, _tmp_2);
        stmt.bindString(7, value.getTitle());
        final String _tmp_3;
        // The download state is written as the constant's name rather than its ordinal, so
        // reordering CourseOfflineState leaves stored values unchanged; a null state makes the
        // switch in the mapping method throw NullPointerException.
        _tmp_3 = __CourseOfflineState_enumToString(value.getDownloadState());
        stmt.bindString(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isVisible() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        // The remaining text fields are bound with bindString and have no null branch.
        stmt.bindString(10, value.getNonVisibilityCause());
        stmt.bindString(11, value.getStart());
        stmt.bindString(12, value.getDue());
      }
    };
    this.__insertionAdapterOfCourseDetailSectionEntity_1 = new EntityInsertionAdapter<CourseDetailSectionEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR ABORT fails on a key clash, so the single insert throws instead of
        // overwriting the stored row. The binds are the same as in the adapter above.
        return "INSERT OR ABORT INTO `course_section` (`complete`,`userId`,`id`,`courseId`,`resumeBlock`,`sequences`,`title`,`downloadState`,`isVisible`,`nonVisibilityCause`,`start`,`due`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CourseDetailSectionEntity value) {
        final int _tmp;
        _tmp = value.getComplete() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getUserId());
        stmt.bindString(3, value.getId());
        stmt.bindString(4, value.getCourseId());
        final int _tmp_1;
        _tmp_1 = value.getResumeBlock() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __courseDetailSequenceListConverter.toJson(value.getSequences());
        stmt.bindString(6, _tmp_2);
        stmt.bindString(7, value.getTitle());
        final String _tmp_3;
        _tmp_3 = __CourseOfflineState_enumToString(value.getDownloadState());
        stmt.bindString(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isVisible() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        stmt.bindString(10, value.getNonVisibilityCause());
        stmt.bindString(11, value.getStart());
        stmt.bindString(12, value.getDue());
      }
    };
    // Prepared once here and reused by every deleteSection call.
    this.__preparedStmtOfDeleteSection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM course_section WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertCourseSections(final List<CourseDetailSectionEntity> courseSectionEntities,
      final Continuation<? super Unit> continuation) {
    // The true flag marks this call as a write; the callable still opens its own transaction so
    // that the whole list commits together.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list: if any row fails to bind or insert,
        // setTransactionSuccessful is never reached and endTransaction rolls back every row of
        // this call. An empty list commits with no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCourseDetailSectionEntity.insert(courseSectionEntities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCourseSection(final CourseDetailSectionEntity courseSectionEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // With abort-on-conflict, inserting a section whose key already exists throws here; the
          // transaction rolls back and the exception reaches the caller through the continuation.
          __insertionAdapterOfCourseDetailSectionEntity_1.insert(courseSectionEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSection(final String sectionId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The argument is bound before the transaction opens, and the outer finally returns the
        // statement even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSection.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, sectionId);
        try {
          __db.beginTransaction();
          try {
            // Removes every row whose id matches. The affected count is discarded, so an unknown
            // id completes normally with nothing deleted.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSection.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getCourseSections(final String courseId,
      final Continuation<? super List<CourseDetailSectionEntity>> continuation) {
    // Matches on courseId with no ORDER BY, so the order of the returned sections is whatever
    // SQLite yields.
    final String _sql = "SELECT * FROM course_section WHERE courseId = ?";
    // Taken from Room's query pool outside the callable and released only in the callable's
    // finally block, after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, courseId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this as a read, with no wrapping transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CourseDetailSectionEntity>>() {
      @Override
      public List<CourseDetailSectionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because SELECT * promises no fixed order; a
          // missing column throws before any row is read.
          final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfResumeBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "resumeBlock");
          final int _cursorIndexOfSequences = CursorUtil.getColumnIndexOrThrow(_cursor, "sequences");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfNonVisibilityCause = CursorUtil.getColumnIndexOrThrow(_cursor, "nonVisibilityCause");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfDue = CursorUtil.getColumnIndexOrThrow(_cursor, "due");
          // Sized to the row count, so no matching rows yields an empty list, never null.
          final List<CourseDetailSectionEntity> _result = new ArrayList<CourseDetailSectionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CourseDetailSectionEntity _item;
            final boolean _tmpComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfComplete);
            // Any nonzero integer reads as true, so a stored 2 also gives true.
            _tmpComplete = _tmp != 0;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final boolean _tmpResumeBlock;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfResumeBlock);
            _tmpResumeBlock = _tmp_1 != 0;
            final List<CourseDetailSequenceEntity> _tmpSequences;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSequences);
            // The text in the sequences column is parsed back into the list by the same converter
            // that wrote it.
            _tmpSequences = __courseDetailSequenceListConverter.fromJson(_tmp_2);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final CourseOfflineState _tmpDownloadState;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfDownloadState);
            // An unrecognised stored name throws here, which fails the whole query rather than
            // skipping the row.
            _tmpDownloadState = __CourseOfflineState_stringToEnum(_tmp_3);
            final boolean _tmpIsVisible;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_4 != 0;
            final String _tmpNonVisibilityCause;
            _tmpNonVisibilityCause = _cursor.getString(_cursorIndexOfNonVisibilityCause);
            final String _tmpStart;
            _tmpStart = _cursor.getString(_cursorIndexOfStart);
            final String _tmpDue;
            _tmpDue = _cursor.getString(_cursorIndexOfDue);
            // Arguments follow the entity constructor's order, which is the same as the INSERT
            // column order, from complete to due.
            _item = new CourseDetailSectionEntity(_tmpComplete,_tmpUserId,_tmpId,_tmpCourseId,_tmpResumeBlock,_tmpSequences,_tmpTitle,_tmpDownloadState,_tmpIsVisible,_tmpNonVisibilityCause,_tmpStart,_tmpDue);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released whether reading succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list: no converter has to be supplied from outside, because this class
  // creates its converter in a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each CourseOfflineState constant to its own name; for example, DOWNLOAD_FAILED is stored
  // as the text DOWNLOAD_FAILED.
  private String __CourseOfflineState_enumToString(final CourseOfflineState _value) {
    switch (_value) {
      case NOT_DOWNLOADED: return "NOT_DOWNLOADED";
      case DOWNLOADING: return "DOWNLOADING";
      case DOWNLOADED: return "DOWNLOADED";
      case DOWNLOAD_FAILED: return "DOWNLOAD_FAILED";
      case NOT_DOWNLOADABLE: return "NOT_DOWNLOADABLE";
      // Reached only by a constant not listed above, so adding a state to the enum without a case
      // here makes every write of that state throw.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the method above. The match is exact and case-sensitive, so a lower-case downloaded
  // is rejected, and a null column value makes the string switch throw NullPointerException.
  private CourseOfflineState __CourseOfflineState_stringToEnum(final String _value) {
    switch (_value) {
      case "NOT_DOWNLOADED": return CourseOfflineState.NOT_DOWNLOADED;
      case "DOWNLOADING": return CourseOfflineState.DOWNLOADING;
      case "DOWNLOADED": return CourseOfflineState.DOWNLOADED;
      case "DOWNLOAD_FAILED": return CourseOfflineState.DOWNLOAD_FAILED;
      case "NOT_DOWNLOADABLE": return CourseOfflineState.NOT_DOWNLOADABLE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
