/*
 * Reads and writes cached remote config rows, each holding timeout type and millisecond pairs,
 * three text fields, three flags and a fetch time. insert stores one object with upsert semantics.
 * deleteAll clears the table through a shared prepared statement. update runs the interface's
 * default body over those two in one transaction, so a refresh swaps the cached row as a unit.
 * getAll maps every row back and turns the stored 0 or 1 integers into booleans. The column order
 * in the insert query, the bind slots and the constructor argument order in getAll must all stay
 * aligned.
 */
package com.zennedex.egloo.domain.database.remoteconfig.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennedex.egloo.domain.database.remoteconfig.data.RemoteConfig;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for remoteconfig. insert, deleteAll and update run at once on the calling thread; getAll runs on subscription.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteConfigDao_Impl implements RemoteConfigDao {
  private final RoomDatabase __db;

  // Built once in the constructor; it holds the compiled insert statement for reuse by each insert
  // call.
  private final EntityInsertionAdapter<RemoteConfig> __insertionAdapterOfRemoteConfig;

  // A shared statement with no arguments, acquired and released around each deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RemoteConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteConfig = new EntityInsertionAdapter<RemoteConfig>(__db) {
      @Override
      public String createQuery() {
        // Sixteen columns take sixteen placeholders; INSERT OR REPLACE replaces any stored row
        // with the same id, so two inserts with id 1 leave a single row.
        return "INSERT OR REPLACE INTO `remoteconfig` (`id`,`eglooViewerCloudTimeoutType`,`eglooViewerCloudTimeoutMillis`,`eglooViewerP2pTimeoutType`,`eglooViewerP2pTimeoutMillis`,`eglooViewer4chTimeoutType`,`eglooViewer4chTimeoutMillis`,`tuyaViewerTimeoutType`,`tuyaViewerTimeoutMillis`,`planRecordDayJp`,`planRecordDayEn`,`planRecordDayKr`,`perfDisable`,`collectMediaTrafficDisable`,`useByPassEndpoint`,`fetchTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteConfig value) {
        // Numeric fields are bound with bindLong in slots 1 to 9, in the same order as the column
        // list.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEglooViewerCloudTimeoutType());
        stmt.bindLong(3, value.getEglooViewerCloudTimeoutMillis());
        stmt.bindLong(4, value.getEglooViewerP2pTimeoutType());
        stmt.bindLong(5, value.getEglooViewerP2pTimeoutMillis());
        stmt.bindLong(6, value.getEglooViewer4chTimeoutType());
        stmt.bindLong(7, value.getEglooViewer4chTimeoutMillis());
        stmt.bindLong(8, value.getTuyaViewerTimeoutType());
        stmt.bindLong(9, value.getTuyaViewerTimeoutMillis());
        // A null text field is bound as NULL, but the table declares these columns NOT NULL, so
        // such an insert fails with a constraint error instead of storing NULL.
        if (value.getPlanRecordDayJp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlanRecordDayJp());
        }
        if (value.getPlanRecordDayEn() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlanRecordDayEn());
        }
        if (value.getPlanRecordDayKr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPlanRecordDayKr());
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; getAll
        // reads back any nonzero value as true.
        _tmp = value.getPerfDisable() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getCollectMediaTrafficDisable() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getUseByPassEndpoint() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        stmt.bindLong(16, value.getFetchTime());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from remoteconfig";
        return _query;
      }
    };
  }

  @Override
  public Single<List<RemoteConfig>> getAll() {
    final String _sql = "Select * from remoteconfig";
    // The query has no placeholders, so it gets zero argument slots; the pooled query is released
    // in finalize once the Single's callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<RemoteConfig>>() {
      @Override
      public List<RemoteConfig> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are found by name, so the mapping does not depend on the physical column
          // order; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEglooViewerCloudTimeoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "eglooViewerCloudTimeoutType");
          final int _cursorIndexOfEglooViewerCloudTimeoutMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "eglooViewerCloudTimeoutMillis");
          final int _cursorIndexOfEglooViewerP2pTimeoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "eglooViewerP2pTimeoutType");
          final int _cursorIndexOfEglooViewerP2pTimeoutMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "eglooViewerP2pTimeoutMillis");
          final int _cursorIndexOfEglooViewer4chTimeoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "eglooViewer4chTimeoutType");
          final int _cursorIndexOfEglooViewer4chTimeoutMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "eglooViewer4chTimeoutMillis");
          final int _cursorIndexOfTuyaViewerTimeoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "tuyaViewerTimeoutType");
          final int _cursorIndexOfTuyaViewerTimeoutMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "tuyaViewerTimeoutMillis");
          final int _cursorIndexOfPlanRecordDayJp = CursorUtil.getColumnIndexOrThrow(_cursor, "planRecordDayJp");
          final int _cursorIndexOfPlanRecordDayEn = CursorUtil.getColumnIndexOrThrow(_cursor, "planRecordDayEn");
          final int _cursorIndexOfPlanRecordDayKr = CursorUtil.getColumnIndexOrThrow(_cursor, "planRecordDayKr");
          final int _cursorIndexOfPerfDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "perfDisable");
          final int _cursorIndexOfCollectMediaTrafficDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "collectMediaTrafficDisable");
          final int _cursorIndexOfUseByPassEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "useByPassEndpoint");
          final int _cursorIndexOfFetchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchTime");
          // An empty table gives an empty list, not an error, so callers see size 0 when nothing
          // is cached.
          final List<RemoteConfig> _result = new ArrayList<RemoteConfig>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RemoteConfig _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpEglooViewerCloudTimeoutType;
            _tmpEglooViewerCloudTimeoutType = _cursor.getInt(_cursorIndexOfEglooViewerCloudTimeoutType);
            final long _tmpEglooViewerCloudTimeoutMillis;
            // Millisecond values are read as long and type values as int, matching the argument
            // types passed to the RemoteConfig constructor.
            _tmpEglooViewerCloudTimeoutMillis = _cursor.getLong(_cursorIndexOfEglooViewerCloudTimeoutMillis);
            final int _tmpEglooViewerP2pTimeoutType;
            _tmpEglooViewerP2pTimeoutType = _cursor.getInt(_cursorIndexOfEglooViewerP2pTimeoutType);
            final long _tmpEglooViewerP2pTimeoutMillis;
            _tmpEglooViewerP2pTimeoutMillis = _cursor.getLong(_cursorIndexOfEglooViewerP2pTimeoutMillis);
            final int _tmpEglooViewer4chTimeoutType;
            _tmpEglooViewer4chTimeoutType = _cursor.getInt(_cursorIndexOfEglooViewer4chTimeoutType);
            final long _tmpEglooViewer4chTimeoutMillis;
            _tmpEglooViewer4chTimeoutMillis = _cursor.getLong(_cursorIndexOfEglooViewer4chTimeoutMillis);
            final int _tmpTuyaViewerTimeoutType;
            _tmpTuyaViewerTimeoutType = _cursor.getInt(_cursorIndexOfTuyaViewerTimeoutType);
            final long _tmpTuyaViewerTimeoutMillis;
            _tmpTuyaViewerTimeoutMillis = _cursor.getLong(_cursorIndexOfTuyaViewerTimeoutMillis);
            final String _tmpPlanRecordDayJp;
            _tmpPlanRecordDayJp = _cursor.getString(_cursorIndexOfPlanRecordDayJp);
            final String _tmpPlanRecordDayEn;
            _tmpPlanRecordDayEn = _cursor.getString(_cursorIndexOfPlanRecordDayEn);
            final String _tmpPlanRecordDayKr;
            _tmpPlanRecordDayKr = _cursor.getString(_cursorIndexOfPlanRecordDayKr);
            final boolean _tmpPerfDisable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPerfDisable);
            // Any nonzero stored value counts as true: 1 gives true and 0 gives false.
            _tmpPerfDisable = _tmp != 0;
            final boolean _tmpCollectMediaTrafficDisable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCollectMediaTrafficDisable);
            _tmpCollectMediaTrafficDisable = _tmp_1 != 0;
            final boolean _tmpUseByPassEndpoint;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUseByPassEndpoint);
            _tmpUseByPassEndpoint = _tmp_2 != 0;
            final long _tmpFetchTime;
            _tmpFetchTime = _cursor.getLong(_cursorIndexOfFetchTime);
            // The arguments follow the constructor's parameter order, which must match the order
            // in which these values were read.
            _item = new RemoteConfig(_tmpId,_tmpEglooViewerCloudTimeoutType,_tmpEglooViewerCloudTimeoutMillis,_tmpEglooViewerP2pTimeoutType,_tmpEglooViewerP2pTimeoutMillis,_tmpEglooViewer4chTimeoutType,_tmpEglooViewer4chTimeoutMillis,_tmpTuyaViewerTimeoutType,_tmpTuyaViewerTimeoutMillis,_tmpPlanRecordDayJp,_tmpPlanRecordDayEn,_tmpPlanRecordDayKr,_tmpPerfDisable,_tmpCollectMediaTrafficDisable,_tmpUseByPassEndpoint,_tmpFetchTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final RemoteConfig remoteConfig) {
    // Runs on the calling thread; the transaction commits only if the insert returns normally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRemoteConfig.insert(remoteConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // the shared slot is freed even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // The interface's body (deleteAll, then insert) runs inside one transaction.
  @Override
  public void update(final RemoteConfig remoteConfig) {
    __db.beginTransaction();
    try {
      // If either step throws, setTransactionSuccessful is skipped and the earlier delete rolls
      // back too, so the old config stays in place.
      RemoteConfigDao.DefaultImpls.update(RemoteConfigDao_Impl.this, remoteConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
