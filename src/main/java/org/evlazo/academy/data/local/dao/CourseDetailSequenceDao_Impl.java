/*
 * Persists course sequences in the course_sequence table through Room, implementing
 * CourseDetailSequenceDao with methods that wrap their database work in a Callable run by
 * CoroutinesRoom.execute and resumed through the caller's Continuation. Both insertion adapters
 * bind seventeen columns in one fixed order; the list insert replaces clashing rows, while the
 * single insert aborts on them. Two converters turn nested values into text: one handles the
 * prerequisite info, the only column written and read with a null path, and the other stores the
 * units list as JSON. Deletion reuses one shared statement, and the read maps each cursor row back
 * into a CourseDetailSequenceEntity by column name.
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

import org.evlazo.academy.data.local.converter.CourseDetailUnitListConverter;
import org.evlazo.academy.data.local.converter.PrerequisiteSequenceConverter;
import org.evlazo.academy.data.local.entity.course.CourseDetailSequenceEntity;
import org.evlazo.academy.data.local.entity.course.CourseUnitEntity;
import org.evlazo.academy.data.local.entity.course.PrerequisiteSequenceEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseDetailSequenceDao_Impl implements CourseDetailSequenceDao {
  // Database behind all adapters, the shared statement and the query; transactions are opened on
  // it directly.
  private final RoomDatabase __db;

  // Used by insertSequences; replace-on-conflict lets a refreshed list overwrite stored rows that
  // share a key.
  private final EntityInsertionAdapter<CourseDetailSequenceEntity> __insertionAdapterOfCourseDetailSequenceEntity;

  // Used only by insertSequence.
  private final EntityInsertionAdapter<CourseDetailSequenceEntity> __insertionAdapterOfCourseDetailSequenceEntity_1;

  // Converts the prerequisite info to nullable text and back; shared by both adapters and the
  // query.
  private final PrerequisiteSequenceConverter __prerequisiteSequenceConverter = new PrerequisiteSequenceConverter();

  // Converts the units list to JSON text and back; shared by both adapters and the query.
  private final CourseDetailUnitListConverter __courseDetailUnitListConverter = new CourseDetailUnitListConverter();

  // Reusable DELETE-by-id statement, handed out by acquire and taken back by release in
  // deleteSequences.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSequences;

  public CourseDetailSequenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseDetailSequenceEntity = new EntityInsertionAdapter<CourseDetailSequenceEntity>(__db) {
      @Override
      protected String createQuery() {
        // The binds must follow this placeholder order: userId is index 1, id is 12 and units is
        // 17, so inserting a column in the middle shifts every later index in both bind methods.
        return "INSERT OR REPLACE INTO `course_sequence` (`userId`,`complete`,`isBlock`,`isSequenceGraded`,`isPrerequisiteFulfilled`,`preReqMetaInfo`,`isVisible`,`nonVisibilityCause`,`start`,`due`,`resumeBlock`,`id`,`courseId`,`sectionId`,`title`,`isTimedAssessment`,`units`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CourseDetailSequenceEntity value) {
        // Written with bindLong but read back with getInt in getSequences.
        stmt.bindLong(1, value.getUserId());
        final int _tmp;
        // Each boolean flag is stored as 1 for true or 0 for false.
        _tmp = value.getComplete() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isBlock() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSequenceGraded() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPrerequisiteFulfilled() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final String _tmp_4;
        _tmp_4 = __prerequisiteSequenceConverter.fromPrerequisiteSequenceEntity(value.getPreReqMetaInfo());
        // When the converter yields null, column 6 gets SQL NULL instead of text; the read path
        // checks isNull and passes null back to the converter.
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.isVisible() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        // The other text fields have no null branch and go straight to bindString.
        stmt.bindString(8, value.getNonVisibilityCause());
        stmt.bindString(9, value.getStart());
        stmt.bindString(10, value.getDue());
        final int _tmp_6;
        _tmp_6 = value.getResumeBlock() ? 1 : 0;
        stmt.bindLong(11, _tmp_6);
        stmt.bindString(12, value.getId());
        stmt.bindString(13, value.getCourseId());
        stmt.bindString(14, value.getSectionId());
        stmt.bindString(15, value.getTitle());
        final int _tmp_7;
        _tmp_7 = value.isTimedAssessment() ? 1 : 0;
        stmt.bindLong(16, _tmp_7);
        final String _tmp_8;
        // All units of the sequence are packed into one JSON text value in the last column.
        _tmp_8 = __courseDetailUnitListConverter.toJson(value.getUnits());
        stmt.bindString(17, _tmp_8);
      }
    };
    this.__insertionAdapterOfCourseDetailSequenceEntity_1 = new EntityInsertionAdapter<CourseDetailSequenceEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR ABORT fails on a key clash, so the single insert throws instead of
        // overwriting the stored row. The binds are the same as in the adapter above.
        return "INSERT OR ABORT INTO `course_sequence` (`userId`,`complete`,`isBlock`,`isSequenceGraded`,`isPrerequisiteFulfilled`,`preReqMetaInfo`,`isVisible`,`nonVisibilityCause`,`start`,`due`,`resumeBlock`,`id`,`courseId`,`sectionId`,`title`,`isTimedAssessment`,`units`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CourseDetailSequenceEntity value) {
        stmt.bindLong(1, value.getUserId());
        final int _tmp;
        _tmp = value.getComplete() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isBlock() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSequenceGraded() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPrerequisiteFulfilled() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final String _tmp_4;
        _tmp_4 = __prerequisiteSequenceConverter.fromPrerequisiteSequenceEntity(value.getPreReqMetaInfo());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.isVisible() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        stmt.bindString(8, value.getNonVisibilityCause());
        stmt.bindString(9, value.getStart());
        stmt.bindString(10, value.getDue());
        final int _tmp_6;
        _tmp_6 = value.getResumeBlock() ? 1 : 0;
        stmt.bindLong(11, _tmp_6);
        stmt.bindString(12, value.getId());
        stmt.bindString(13, value.getCourseId());
        stmt.bindString(14, value.getSectionId());
        stmt.bindString(15, value.getTitle());
        final int _tmp_7;
        _tmp_7 = value.isTimedAssessment() ? 1 : 0;
        stmt.bindLong(16, _tmp_7);
        final String _tmp_8;
        _tmp_8 = __courseDetailUnitListConverter.toJson(value.getUnits());
        stmt.bindString(17, _tmp_8);
      }
    };
    // Prepared once here and reused by every deleteSequences call.
    this.__preparedStmtOfDeleteSequences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the row or rows whose id equals the bound value.
        final String _query = "DELETE FROM course_sequence WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertSequences(final List<CourseDetailSequenceEntity> sequences,
      final Continuation<? super Unit> continuation) {
    // Runs as a write; the explicit transaction inside makes the list insert all-or-nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If any element fails, the transaction ends without being marked successful and every row
        // from this call is rolled back. An empty list commits with no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCourseDetailSequenceEntity.insert(sequences);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSequence(final CourseDetailSequenceEntity sequences,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A key clash makes this insert throw; the transaction rolls back and the exception
          // reaches the caller through the continuation.
          __insertionAdapterOfCourseDetailSequenceEntity_1.insert(sequences);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSequences(final String sequenceId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Bound before the transaction opens; the outer finally hands the statement back even when
        // executing throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSequences.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, sequenceId);
        try {
          __db.beginTransaction();
          try {
            // The affected row count is discarded, so an unknown id completes normally with
            // nothing deleted.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSequences.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getSequences(final String sectionId,
      final Continuation<? super List<CourseDetailSequenceEntity>> continuation) {
    // Filters on the id column using the value passed as sectionId, and applies no ORDER BY.
    final String _sql = "SELECT * FROM course_sequence WHERE id = ?";
    // Taken from Room's query pool here and released in the callable's finally block once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sectionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this as a read, without a wrapping transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CourseDetailSequenceEntity>>() {
      @Override
      public List<CourseDetailSequenceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are resolved by column name because SELECT * promises no order; any missing
          // column throws before rows are read.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
          final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
          final int _cursorIndexOfIsSequenceGraded = CursorUtil.getColumnIndexOrThrow(_cursor, "isSequenceGraded");
          final int _cursorIndexOfIsPrerequisiteFulfilled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrerequisiteFulfilled");
          final int _cursorIndexOfPreReqMetaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "preReqMetaInfo");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfNonVisibilityCause = CursorUtil.getColumnIndexOrThrow(_cursor, "nonVisibilityCause");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfDue = CursorUtil.getColumnIndexOrThrow(_cursor, "due");
          final int _cursorIndexOfResumeBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "resumeBlock");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsTimedAssessment = CursorUtil.getColumnIndexOrThrow(_cursor, "isTimedAssessment");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          // Presized from the row count, so zero rows give an empty list, never null.
          final List<CourseDetailSequenceEntity> _result = new ArrayList<CourseDetailSequenceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CourseDetailSequenceEntity _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final boolean _tmpComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfComplete);
            // Nonzero means true, so only a stored 0 reads as false.
            _tmpComplete = _tmp != 0;
            final boolean _tmpIsBlock;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlock);
            _tmpIsBlock = _tmp_1 != 0;
            final boolean _tmpIsSequenceGraded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSequenceGraded);
            _tmpIsSequenceGraded = _tmp_2 != 0;
            final boolean _tmpIsPrerequisiteFulfilled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPrerequisiteFulfilled);
            _tmpIsPrerequisiteFulfilled = _tmp_3 != 0;
            final PrerequisiteSequenceEntity _tmpPreReqMetaInfo;
            final String _tmp_4;
            // Checks isNull first so that a NULL prerequisite column reaches the converter as null
            // rather than as text.
            if (_cursor.isNull(_cursorIndexOfPreReqMetaInfo)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPreReqMetaInfo);
            }
            _tmpPreReqMetaInfo = __prerequisiteSequenceConverter.toPrerequisiteSequenceEntity(_tmp_4);
            final boolean _tmpIsVisible;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_5 != 0;
            final String _tmpNonVisibilityCause;
            _tmpNonVisibilityCause = _cursor.getString(_cursorIndexOfNonVisibilityCause);
            final String _tmpStart;
            _tmpStart = _cursor.getString(_cursorIndexOfStart);
            final String _tmpDue;
            _tmpDue = _cursor.getString(_cursorIndexOfDue);
            final boolean _tmpResumeBlock;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfResumeBlock);
            _tmpResumeBlock = _tmp_6 != 0;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final String _tmpSectionId;
            _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final boolean _tmpIsTimedAssessment;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsTimedAssessment);
            _tmpIsTimedAssessment = _tmp_7 != 0;
            final List<CourseUnitEntity> _tmpUnits;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfUnits);
            // The units JSON is parsed back with the same converter that wrote it; unlike the
            // prerequisite column, this one has no null branch.
            _tmpUnits = __courseDetailUnitListConverter.fromJson(_tmp_8);
            // Arguments follow the entity constructor's order, which matches the INSERT column
            // order, with userId first and units last.
            _item = new CourseDetailSequenceEntity(_tmpUserId,_tmpComplete,_tmpIsBlock,_tmpIsSequenceGraded,_tmpIsPrerequisiteFulfilled,_tmpPreReqMetaInfo,_tmpIsVisible,_tmpNonVisibilityCause,_tmpStart,_tmpDue,_tmpResumeBlock,_tmpId,_tmpCourseId,_tmpSectionId,_tmpTitle,_tmpIsTimedAssessment,_tmpUnits);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if a converter throws partway through
          // a row.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list: both converters are created as fields here, so none has to be supplied
  // from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
