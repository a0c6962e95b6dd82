/*
 * Keeps two per-device tables. The debug table holds three last-successful check strings per
 * cam_id, and the availability table holds one row per socket type with four boolean flags: local,
 * public, external and vpn. Each write is a Maybe or Completable whose transaction runs only on
 * subscription. Each read is a Single built from a query whose arguments are bound when the method
 * is called. A single DeviceConverter turns DeviceSocketType into the integer stored in the type
 * column and back, both when rows are written and when they are filtered and read, so the two
 * directions must stay inverse.
 */
package com.zennedex.egloo.domain.database.device.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennedex.egloo.core.model.DeviceSocketAvailableInfo;
import com.zennedex.egloo.core.model.DeviceSocketDebugInfo;
import com.zennedex.egloo.core.model.DeviceSocketType;
import com.zennedex.egloo.domain.database.device.DeviceConverter;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeviceInfoDao_Impl implements DeviceInfoDao {
  private final RoomDatabase __db;

  /**
   * Shared by the insert binding and both availability queries, so the stored type integer and the
   * queried one come from the same deviceSocketTypeToInt mapping.
   */
  private final DeviceConverter __deviceConverter = new DeviceConverter();

  private final EntityInsertionAdapter<DeviceSocketDebugInfo> __insertionAdapterOfDeviceSocketDebugInfo;

  private final EntityInsertionAdapter<DeviceSocketAvailableInfo> __insertionAdapterOfDeviceSocketAvailableInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDebugSocketInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSocketAvailableInfo;

  public DeviceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceSocketDebugInfo = new EntityInsertionAdapter<DeviceSocketDebugInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `device_socket_debug_info_table` (`cam_id`,`last_succeed_mac_check_info`,`last_succeed_http_socket_check_info`,`last_succeed_live_socket_check_info`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceSocketDebugInfo value) {
        // cam_id is bound as a long from the int getter. The three string columns follow in
        // column-list order and are written as SQL NULL when their getter returns null.
        stmt.bindLong(1, value.getCamId());
        if (value.getLastSucceedMacCheckInfo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastSucceedMacCheckInfo());
        }
        if (value.getLastSucceedHttpSocketCheckInfo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastSucceedHttpSocketCheckInfo());
        }
        if (value.getLastSucceedLiveSocketCheckInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastSucceedLiveSocketCheckInfo());
        }
      }
    };
    this.__insertionAdapterOfDeviceSocketAvailableInfo = new EntityInsertionAdapter<DeviceSocketAvailableInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `device_socket_available_info_table` (`cam_id`,`type`,`local`,`public`,`external`,`vpn`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceSocketAvailableInfo value) {
        stmt.bindLong(1, value.getCamId());
        // The type column stores the converter's integer, not the enum itself. A row written here
        // is found later only by a query that converts its type argument the same way.
        stmt.bindLong(2, __deviceConverter.deviceSocketTypeToInt(value.getType()));
        final int _tmp;
        // Booleans are stored as 1 or 0. For example, local true and vpn false bind 1 at position
        // 3 and 0 at position 6. The read side treats any non-zero value as true.
        _tmp = value.getLocal() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getPublic() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getExternal() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getVpn() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
      }
    };
    // Each delete clears its whole table for every camera, not just one device's rows.
    this.__preparedStmtOfDeleteAllDebugSocketInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_socket_debug_info_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSocketAvailableInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_socket_available_info_table";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insertDebugSocketInfo(final DeviceSocketDebugInfo info) {
    // Maybe.fromCallable defers the transaction until subscription and runs it again on each
    // subscription.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid SQLite reports for the inserted row. With OR REPLACE, an existing
          // row with a conflicting key is removed first and the new row is then inserted. If the
          // insert throws, the transaction rolls back and the Maybe fails.
          long _result = __insertionAdapterOfDeviceSocketDebugInfo.insertAndReturnId(info);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Long> insertSocketAvailableInfo(final DeviceSocketAvailableInfo info) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Same pattern as insertDebugSocketInfo, but for availability rows; one call writes one
          // socket type for one camera.
          long _result = __insertionAdapterOfDeviceSocketAvailableInfo.insertAndReturnId(info);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllDebugSocketInfo() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is taken before the transaction starts and released only after
        // endTransaction in the finally block, so it is returned even if the delete fails. The
        // affected row count is discarded.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDebugSocketInfo.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllDebugSocketInfo.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAllSocketAvailableInfo() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Same acquire, transaction and release order as deleteAllDebugSocketInfo.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSocketAvailableInfo.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllSocketAvailableInfo.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<DeviceSocketDebugInfo> selectDebugSocketInfo(final int devId) {
    final String _sql = "SELECT * FROM device_socket_debug_info_table WHERE cam_id = ?";
    // Bound once here, when the method is called, so every subscription to the returned Single
    // reruns the query for the same devId. The pooled query goes back in finalize once the
    // callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, devId);
    return RxRoom.createSingle(new Callable<DeviceSocketDebugInfo>() {
      @Override
      public DeviceSocketDebugInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is missing from the result; the finally block still
          // closes the cursor.
          final int _cursorIndexOfCamId = CursorUtil.getColumnIndexOrThrow(_cursor, "cam_id");
          final int _cursorIndexOfLastSucceedMacCheckInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "last_succeed_mac_check_info");
          final int _cursorIndexOfLastSucceedHttpSocketCheckInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "last_succeed_http_socket_check_info");
          final int _cursorIndexOfLastSucceedLiveSocketCheckInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "last_succeed_live_socket_check_info");
          final DeviceSocketDebugInfo _result;
          // Only the first matching row is read; any further rows with the same cam_id are
          // ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpCamId;
            _tmpCamId = _cursor.getInt(_cursorIndexOfCamId);
            final String _tmpLastSucceedMacCheckInfo;
            _tmpLastSucceedMacCheckInfo = _cursor.getString(_cursorIndexOfLastSucceedMacCheckInfo);
            final String _tmpLastSucceedHttpSocketCheckInfo;
            _tmpLastSucceedHttpSocketCheckInfo = _cursor.getString(_cursorIndexOfLastSucceedHttpSocketCheckInfo);
            final String _tmpLastSucceedLiveSocketCheckInfo;
            _tmpLastSucceedLiveSocketCheckInfo = _cursor.getString(_cursorIndexOfLastSucceedLiveSocketCheckInfo);
            _result = new DeviceSocketDebugInfo(_tmpCamId,_tmpLastSucceedMacCheckInfo,_tmpLastSucceedHttpSocketCheckInfo,_tmpLastSucceedLiveSocketCheckInfo);
          } else {
            _result = null;
          }
          // A missing device is reported as an EmptyResultSetException error on the Single rather
          // than as a null value. Callers must handle that error if they want to treat a missing
          // row as absent.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  /**
   * Returns every socket type stored for the device, possibly as an empty list. The two-argument
   * overload instead fails when no row matches.
   */
  @Override
  public Single<List<DeviceSocketAvailableInfo>> selectSocketAvailableInfo(final int devId) {
    final String _sql = "SELECT * FROM device_socket_available_info_table WHERE cam_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, devId);
    return RxRoom.createSingle(new Callable<List<DeviceSocketAvailableInfo>>() {
      @Override
      public List<DeviceSocketAvailableInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCamId = CursorUtil.getColumnIndexOrThrow(_cursor, "cam_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "public");
          final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
          final int _cursorIndexOfVpn = CursorUtil.getColumnIndexOrThrow(_cursor, "vpn");
          final List<DeviceSocketAvailableInfo> _result = new ArrayList<DeviceSocketAvailableInfo>(_cursor.getCount());
          // The list is sized from the cursor's row count and filled in cursor order. The query
          // has no ORDER BY, so that order is whatever SQLite returns.
          while(_cursor.moveToNext()) {
            final DeviceSocketAvailableInfo _item;
            final int _tmpCamId;
            _tmpCamId = _cursor.getInt(_cursorIndexOfCamId);
            final DeviceSocketType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __deviceConverter.intToDeviceSocketType(_tmp);
            final boolean _tmpLocal;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLocal);
            // Any non-zero stored value reads as true: 1 gives true and 0 gives false.
            _tmpLocal = _tmp_1 != 0;
            final boolean _tmpPublic;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPublic);
            _tmpPublic = _tmp_2 != 0;
            final boolean _tmpExternal;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfExternal);
            _tmpExternal = _tmp_3 != 0;
            final boolean _tmpVpn;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfVpn);
            _tmpVpn = _tmp_4 != 0;
            _item = new DeviceSocketAvailableInfo(_tmpCamId,_tmpType,_tmpLocal,_tmpPublic,_tmpExternal,_tmpVpn);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query taken in selectSocketAvailableInfo once the callable is garbage
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<DeviceSocketAvailableInfo> selectSocketAvailableInfo(final int devId,
      final DeviceSocketType type) {
    // Both filters are bound before the Single is returned: devId as a long, and type as the
    // converter's integer, matching how the insert stored it.
    final String _sql = "SELECT * FROM device_socket_available_info_table WHERE cam_id = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, devId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, __deviceConverter.deviceSocketTypeToInt(type));
    return RxRoom.createSingle(new Callable<DeviceSocketAvailableInfo>() {
      @Override
      public DeviceSocketAvailableInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCamId = CursorUtil.getColumnIndexOrThrow(_cursor, "cam_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "public");
          final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
          final int _cursorIndexOfVpn = CursorUtil.getColumnIndexOrThrow(_cursor, "vpn");
          final DeviceSocketAvailableInfo _result;
          // Reads at most one row; if cam_id and type together match several rows, only the first
          // is used.
          if(_cursor.moveToFirst()) {
            final int _tmpCamId;
            _tmpCamId = _cursor.getInt(_cursorIndexOfCamId);
            final DeviceSocketType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __deviceConverter.intToDeviceSocketType(_tmp);
            final boolean _tmpLocal;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLocal);
            _tmpLocal = _tmp_1 != 0;
            final boolean _tmpPublic;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPublic);
            _tmpPublic = _tmp_2 != 0;
            final boolean _tmpExternal;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfExternal);
            _tmpExternal = _tmp_3 != 0;
            final boolean _tmpVpn;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfVpn);
            _tmpVpn = _tmp_4 != 0;
            _result = new DeviceSocketAvailableInfo(_tmpCamId,_tmpType,_tmpLocal,_tmpPublic,_tmpExternal,_tmpVpn);
          } else {
            _result = null;
          }
          // If no row exists for this device and type, the Single fails with an
          // EmptyResultSetException carrying the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
}
