/*
 * Implements AwardsSummaryDao on a Room database for the awards_summary table, whose rows hold an
 * id, a type and a count. One insertion adapter and one shared delete statement are built in the
 * constructor and reused by later calls. Each method wraps its work in a Callable run by
 * CoroutinesRoom.execute: writes run inside a transaction, and reads run with a cancellation
 * signal. updateSummaries instead runs the interface's default body inside withTransaction. Reads
 * map each cursor row to an AwardsSummaryEntity through column indexes looked up by name.
 */
package org.evlazo.academy.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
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

import org.evlazo.academy.data.local.entity.AwardsSummaryEntity;

public final class AwardsSummaryDao_Impl implements AwardsSummaryDao {
  private final RoomDatabase __db;

  /**
   * Reused for every insert, so all inserts share one query text.
   */
  private final EntityInsertionAdapter<AwardsSummaryEntity> __insertionAdapterOfAwardsSummaryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAwardSummaries;

  public AwardsSummaryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAwardsSummaryEntity = new EntityInsertionAdapter<AwardsSummaryEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes a row that clashes on a key overwrite the stored one, and
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id; for example an
        // entity with id 0 gets a fresh id, while one with id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `awards_summary` (`id`,`type`,`count`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final AwardsSummaryEntity entity) {
        // Positions 1 to 3 follow the column order in the INSERT text above.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getType());
        statement.bindLong(3, entity.getCount());
      }
    };
    // The DELETE is compiled once and handed out through acquire and release, so it can be reused
    // across calls.
    this.__preparedStmtOfDeleteAllAwardSummaries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM awards_summary";
        return _query;
      }
    };
  }

  @Override
  public Object insertAwardSummaries(final List<AwardsSummaryEntity> awards,
      final Continuation<? super Unit> $completion) {
    // The true argument marks the block as transactional when Room picks where to run it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All entities go in one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the whole list.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAwardsSummaryEntity.insert(awards);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSummaries(final List<AwardsSummaryEntity> entities,
      final Continuation<? super Unit> $completion) {
    // The default interface body runs inside withTransaction, so all the steps it takes commit or
    // roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AwardsSummaryDao.DefaultImpls.updateSummaries(AwardsSummaryDao_Impl.this, entities, __cont), $completion);
  }

  @Override
  public Object deleteAllAwardSummaries(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The matching release sits in the outer finally, so the statement is given back even when
        // the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAwardSummaries.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row; the count of deleted rows is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllAwardSummaries.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAwardSummaryByType(final String type,
      final Continuation<? super AwardsSummaryEntity> $completion) {
    final String _sql = "SELECT * FROM awards_summary WHERE type = ? LIMIT 1";
    // One bind slot is reserved for the type argument; the pooled query object is given back by
    // release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    // The signal lets coroutine cancellation stop the running query; false marks this read as
    // non-transactional.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AwardsSummaryEntity>() {
      @Override
      public AwardsSummaryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name makes a missing column throw instead of reading the wrong
          // index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final AwardsSummaryEntity _result;
          // Only the first match is read; when no row has this type the result is null, so callers
          // must handle a missing summary.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _result = new AwardsSummaryEntity(_tmpId,_tmpType,_tmpCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllAwardSummaries(
      final Continuation<? super List<AwardsSummaryEntity>> $completion) {
    final String _sql = "SELECT * FROM awards_summary";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AwardsSummaryEntity>>() {
      @Override
      public List<AwardsSummaryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          // The list is sized from the row count; an empty table yields an empty list, never null.
          final List<AwardsSummaryEntity> _result = new ArrayList<AwardsSummaryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AwardsSummaryEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item = new AwardsSummaryEntity(_tmpId,_tmpType,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * No type converters are needed, since every column is bound as a number or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
