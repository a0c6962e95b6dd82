/*
 * Stores and reads device firmware rows, each a model string and a version string, in
 * device_firmware_table through one shared RoomDatabase. Writes and deletes are Completables whose
 * transaction runs only when they are subscribed. select returns a Single that reads the whole
 * table on each subscription.
 */
package com.zennedex.egloo.domain.database.device.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennedex.egloo.core.model.DeviceFirmware;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeviceFirmwareDao_Impl implements DeviceFirmwareDao {
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE statement once and binds each DeviceFirmware in turn; insertAll
   * passes it the whole list.
   */
  private final EntityInsertionAdapter<DeviceFirmware> __insertionAdapterOfDeviceFirmware;

  /**
   * Reusable DELETE statement; each acquire must be paired with a release so the compiled
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeviceFirmwareDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceFirmware = new EntityInsertionAdapter<DeviceFirmware>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row whose key already exists replace the stored row, so a
        // refreshed list is written in full within the insertAll transaction.
        return "INSERT OR REPLACE INTO `device_firmware_table` (`model`,`version`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceFirmware value) {
        // Parameters are 1-based and follow the column-list order, model then version; a null
        // field is stored as SQL NULL rather than passed to bindString.
        if (value.getModel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getModel());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersion());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_firmware_table";
        return _query;
      }
    };
  }

  @Override
  public Completable insertAll(final List<DeviceFirmware> deviceFirmwares) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction covers every row. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the whole list back, so either all rows are written or
        // none are. An empty list commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceFirmware.insert(deviceFirmwares);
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
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released only after the transaction ends, including when the delete throws, so the
          // statement always goes back for reuse.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<DeviceFirmware>> select() {
    final String _sql = "SELECT * FROM device_firmware_table";
    // The query object is taken from Room's pool when select is called, not when the Single is
    // subscribed. It goes back to the pool in finalize below, once the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DeviceFirmware>>() {
      @Override
      public List<DeviceFirmware> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          // Sized from the row count; an empty table yields an empty list, not an error.
          final List<DeviceFirmware> _result = new ArrayList<DeviceFirmware>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceFirmware _item;
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            _item = new DeviceFirmware(_tmpModel,_tmpVersion);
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
}
