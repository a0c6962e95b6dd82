/*
 * Maps MediaTraffic objects to and from rows of mediaTraffic. The constructor prepares an insert
 * adapter, a delete-by-id adapter and two shared DELETE statements, all tied to one RoomDatabase,
 * and each write method runs one of them inside its own transaction. The three enum fields pass
 * through a single StatisticsConverter: they become ints when bound and are turned back into enums
 * when read. Both getAll variants look up every column by name and build one MediaTraffic per row,
 * in cursor order.
 */
package com.zennedex.egloo.domain.database.statistics.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennedex.egloo.domain.database.statistics.StatisticsConverter;
import com.zennedex.egloo.domain.database.statistics.data.MediaTraffic;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for mediaTraffic. Nothing runs until the returned Completable or Single is subscribed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaTrafficDao_Impl implements MediaTrafficDao {
  // The database every adapter and statement here runs against; its transactions wrap each write.
  private final RoomDatabase __db;

  // Compiles the INSERT from createQuery once, reuses it, and binds one entity per insert call.
  private final EntityInsertionAdapter<MediaTraffic> __insertionAdapterOfMediaTraffic;

  // Used only for deletion here: handle binds the entity's id and runs the delete by primary key.
  private final EntityDeletionOrUpdateAdapter<MediaTraffic> __deletionAdapterOfMediaTraffic;

  // SharedSQLiteStatement compiles its query once and hands it out again after release, so every
  // acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // One converter instance serves every bind and every read in this DAO.
  private final StatisticsConverter __statisticsConverter = new StatisticsConverter();

  public MediaTrafficDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaTraffic = new EntityInsertionAdapter<MediaTraffic>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a clash on an explicit nonzero id fail the statement, and the failure
        // surfaces through the Completable from insert.
        return "INSERT OR ABORT INTO `mediaTraffic` (`id`,`devId`,`playType`,`connectType`,`svcType`,`vendor`,`size`,`startTime`,`endTime`,`popupCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaTraffic value) {
        // Indices 1 to 10 follow the column list in createQuery; reordering one side without the
        // other shifts every value into the wrong column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDevId());
        // The enums are stored as the ints the converter returns, and getAll maps them back with
        // the same converter.
        stmt.bindLong(3, __statisticsConverter.playTypeToInt(value.getPlayType()));
        stmt.bindLong(4, __statisticsConverter.connectTypeToInt(value.getConnectType()));
        stmt.bindLong(5, __statisticsConverter.svcTypeToInt(value.getSvcType()));
        // A null vendor binds NULL, which the NOT NULL vendor column rejects, so that insert
        // fails.
        if (value.getVendor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVendor());
        }
        stmt.bindDouble(7, value.getSize());
        stmt.bindLong(8, value.getStartTime());
        stmt.bindLong(9, value.getEndTime());
        stmt.bindLong(10, value.getPopupCount());
      }
    };
    this.__deletionAdapterOfMediaTraffic = new EntityDeletionOrUpdateAdapter<MediaTraffic>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound, so the other fields of the passed entity are ignored; an
        // id with no matching row leaves the table unchanged.
        return "DELETE FROM `mediaTraffic` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaTraffic value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mediaTraffic";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE treats % and _ in the vendor argument as wildcards, and BETWEEN includes both
        // bounds. Only the row's endTime is tested against the range; the row's own startTime
        // plays no part.
        final String _query = "DELETE FROM mediaTraffic WHERE vendor LIKE ? AND devId = ? AND endTime between ? and ?";
        return _query;
      }
    };
  }

  @Override
  public Single<List<MediaTraffic>> getAll() {
    final String _sql = "SELECT * FROM mediaTraffic";
    // The query object comes from a shared pool with zero arguments. The finalize below returns it
    // to the pool once the Callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call runs again on each subscription, so subscribing twice reads the table twice.
    return RxRoom.createSingle(new Callable<List<MediaTraffic>>() {
      @Override
      public List<MediaTraffic> call() throws Exception {
        // false means the cursor is not copied into memory first; null means no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name once per query, so the column order of SELECT * does not
          // matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
          final int _cursorIndexOfPlayType = CursorUtil.getColumnIndexOrThrow(_cursor, "playType");
          final int _cursorIndexOfConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectType");
          final int _cursorIndexOfSvcType = CursorUtil.getColumnIndexOrThrow(_cursor, "svcType");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfPopupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "popupCount");
          // Sized to the row count. An empty table gives an empty list, not an error.
          final List<MediaTraffic> _result = new ArrayList<MediaTraffic>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MediaTraffic _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpDevId;
            _tmpDevId = _cursor.getInt(_cursorIndexOfDevId);
            final MediaTraffic.PlayType _tmpPlayType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPlayType);
            // The stored ints turn back into enums through the same converter used by insert.
            _tmpPlayType = __statisticsConverter.intToPlayType(_tmp);
            final MediaTraffic.ConnectType _tmpConnectType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfConnectType);
            _tmpConnectType = __statisticsConverter.intToConnectType(_tmp_1);
            final MediaTraffic.SvcType _tmpSvcType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSvcType);
            _tmpSvcType = __statisticsConverter.intToSvcType(_tmp_2);
            final String _tmpVendor;
            _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
            final float _tmpSize;
            _tmpSize = _cursor.getFloat(_cursorIndexOfSize);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpPopupCount;
            _tmpPopupCount = _cursor.getInt(_cursorIndexOfPopupCount);
            _item = new MediaTraffic(_tmpId,_tmpDevId,_tmpPlayType,_tmpConnectType,_tmpSvcType,_tmpVendor,_tmpSize,_tmpStartTime,_tmpEndTime,_tmpPopupCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when a conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<MediaTraffic>> getAll(final String vendor, final long maxTime) {
    // vendor feeds LIKE, so it may carry wildcards. Rows come back newest endTime first, and
    // maxTime is inclusive: with maxTime 1000, a row ending at 1000 is kept and one ending at 1001
    // is not.
    final String _sql = "SELECT * FROM mediaTraffic WHERE vendor LIKE ? AND endTime <= ? ORDER BY endTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound when getAll is called, not at subscription. A null vendor binds NULL,
    // and LIKE NULL matches no row, so the list is empty.
    if (vendor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vendor);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, maxTime);
    return RxRoom.createSingle(new Callable<List<MediaTraffic>>() {
      @Override
      public List<MediaTraffic> call() throws Exception {
        // Same row mapping as the unfiltered getAll; only the bound statement differs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
          final int _cursorIndexOfPlayType = CursorUtil.getColumnIndexOrThrow(_cursor, "playType");
          final int _cursorIndexOfConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectType");
          final int _cursorIndexOfSvcType = CursorUtil.getColumnIndexOrThrow(_cursor, "svcType");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfPopupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "popupCount");
          final List<MediaTraffic> _result = new ArrayList<MediaTraffic>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MediaTraffic _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpDevId;
            _tmpDevId = _cursor.getInt(_cursorIndexOfDevId);
            final MediaTraffic.PlayType _tmpPlayType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPlayType);
            _tmpPlayType = __statisticsConverter.intToPlayType(_tmp);
            final MediaTraffic.ConnectType _tmpConnectType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfConnectType);
            _tmpConnectType = __statisticsConverter.intToConnectType(_tmp_1);
            final MediaTraffic.SvcType _tmpSvcType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSvcType);
            _tmpSvcType = __statisticsConverter.intToSvcType(_tmp_2);
            final String _tmpVendor;
            _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
            final float _tmpSize;
            _tmpSize = _cursor.getFloat(_cursorIndexOfSize);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpPopupCount;
            _tmpPopupCount = _cursor.getInt(_cursorIndexOfPopupCount);
            _item = new MediaTraffic(_tmpId,_tmpDevId,_tmpPlayType,_tmpConnectType,_tmpSvcType,_tmpVendor,_tmpSize,_tmpStartTime,_tmpEndTime,_tmpPopupCount);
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

  // An id of 0 is bound as NULL (nullif), so SQLite assigns the next id.
  @Override
  public Completable insert(final MediaTraffic mediaTraffic) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Each insert gets its own transaction. If the adapter throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMediaTraffic.insert(mediaTraffic);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final MediaTraffic mediaTraffic) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle deletes by id. An id matching no row still completes normally.
          __deletionAdapterOfMediaTraffic.handle(mediaTraffic);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is free for the next caller even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every row but, unlike clearAllTables, runs no checkpoint or VACUUM afterwards.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable delete(final String vendor, final int devId, final long startTime, final long endTime) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired and bound inside call, so these arguments are bound at
        // subscription time, not when delete is called as in getAll.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (vendor == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vendor);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, devId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 4;
        // Example: with startTime 100 and endTime 200, rows ending at 100, 150 or 200 that match
        // the vendor pattern and devId are deleted, and a row ending at 201 stays.
        _stmt.bindLong(_argIndex, endTime);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }
}
