/*
 * Keeps the list of devices last loaded for a vendor and account, one row per device. insert
 * writes a list through a prepared insertion adapter. delete clears the rows that match vendor,
 * email and device type through a shared prepared statement. update calls the interface's default
 * body over those two, so a refresh replaces a group of rows at once. DeviceConverter turns the
 * device type into an int on every write and filter and back into the enum on read, so both
 * directions must agree for a device to be found again. select filters only by vendor and email,
 * so it returns devices of every type.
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

import com.zennedex.egloo.domain.database.device.DeviceConverter;
import com.zennedex.egloo.domain.database.device.data.LastLoadedDevice;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for last_loaded_device_table. insert, delete and update run at once on the calling thread;
 * select runs on subscription.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LastLoadedDeviceDao_Impl implements LastLoadedDeviceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastLoadedDevice> __insertionAdapterOfLastLoadedDevice;

  // One converter instance serves insert binding, the delete filter and select mapping.
  private final DeviceConverter __deviceConverter = new DeviceConverter();

  // Prepared once and reused: acquire hands out the statement, and it must be given back with
  // release after each delete.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public LastLoadedDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastLoadedDevice = new EntityInsertionAdapter<LastLoadedDevice>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a stored row that conflicts on a key with the new one, rather
        // than failing the whole batch.
        return "INSERT OR REPLACE INTO `last_loaded_device_table` (`vendor`,`email`,`dev_id`,`device_type`,`name`,`model`,`battery`,`reg_date`,`room_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastLoadedDevice value) {
        if (value.getVendor() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVendor());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getDevId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevId());
        }
        // device_type is stored as the int from deviceTypeToInt; delete applies the same
        // conversion, so its filter matches stored values.
        stmt.bindLong(4, __deviceConverter.deviceTypeToInt(value.getDeviceType()));
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getModel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModel());
        }
        // battery and room_id come from primitives and are always bound as numbers; slots 4, 7 and
        // 9 are the only ones that can never be NULL.
        stmt.bindLong(7, value.getBattery());
        if (value.getRegDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRegDate());
        }
        stmt.bindLong(9, value.getRoomId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM last_loaded_device_table WHERE vendor = ? AND email = ? AND device_type = ?";
        return _query;
      }
    };
  }

  // The interface's body (delete, then insert) runs inside one transaction.
  @Override
  public void update(final String vendor, final String email,
      final LastLoadedDevice.DeviceType deviceType, final List<LastLoadedDevice> loadedDevice) {
    __db.beginTransaction();
    try {
      // If the delete or the insert throws inside the default body, setTransactionSuccessful is
      // skipped and both steps roll back together, so the table is never left with the group half
      // replaced; the inner calls open nested transactions within this one.
      LastLoadedDeviceDao.DefaultImpls.update(LastLoadedDeviceDao_Impl.this, vendor, email, deviceType, loadedDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<LastLoadedDevice> device) {
    __db.beginTransaction();
    try {
      // The whole list goes through one adapter call in one transaction, so either every device is
      // written or none is.
      __insertionAdapterOfLastLoadedDevice.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String vendor, final String email,
      final LastLoadedDevice.DeviceType deviceType) {
    // All three bindings are reapplied on each call, because the shared statement may still hold
    // the values from the previous delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null vendor or email binds NULL, and in SQL "= NULL" matches no row, so such a delete
    // removes nothing.
    if (vendor == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vendor);
    }
    _argIndex = 2;
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, __deviceConverter.deviceTypeToInt(deviceType));
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is returned to the shared slot only after the transaction ends, and this
      // also happens when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Single<List<LastLoadedDevice>> select(final String vendor, final String email) {
    final String _sql = "SELECT * FROM last_loaded_device_table WHERE vendor = ? AND email = ?";
    // Two slots are bound now; the query runs on subscription, and the pooled statement is
    // released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vendor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vendor);
    }
    _argIndex = 2;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    return RxRoom.createSingle(new Callable<List<LastLoadedDevice>>() {
      @Override
      public List<LastLoadedDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "dev_id");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfRegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_date");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          // No matching row gives an empty list, not an error.
          final List<LastLoadedDevice> _result = new ArrayList<LastLoadedDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LastLoadedDevice _item;
            final String _tmpVendor;
            _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpDevId;
            _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
            final LastLoadedDevice.DeviceType _tmpDeviceType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeviceType);
            // The stored int is turned back into the enum by the same converter that produced it
            // on write.
            _tmpDeviceType = __deviceConverter.intToDeviceType(_tmp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            final int _tmpBattery;
            _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
            final String _tmpRegDate;
            _tmpRegDate = _cursor.getString(_cursorIndexOfRegDate);
            final int _tmpRoomId;
            _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
            _item = new LastLoadedDevice(_tmpVendor,_tmpEmail,_tmpDevId,_tmpDeviceType,_tmpName,_tmpModel,_tmpBattery,_tmpRegDate,_tmpRoomId);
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
