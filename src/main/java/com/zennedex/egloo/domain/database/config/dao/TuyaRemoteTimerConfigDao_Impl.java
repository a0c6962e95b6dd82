/*
 * Stores timer config rows made of two string columns, a group id and a name, and reads them all
 * back. The constructor prepares an insertion adapter that insert runs inside a transaction on
 * each subscription. select maps every row of the table into a list. Neither method filters, so
 * select returns the rows of all groups together.
 */
package com.zennedex.egloo.domain.database.config.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennedex.egloo.core.model.TuyaRemoteTimerConfig;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for tuya_remote_timer_config. Nothing runs until the returned Completable or Single is subscribed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TuyaRemoteTimerConfigDao_Impl implements TuyaRemoteTimerConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TuyaRemoteTimerConfig> __insertionAdapterOfTuyaRemoteTimerConfig;

  public TuyaRemoteTimerConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTuyaRemoteTimerConfig = new EntityInsertionAdapter<TuyaRemoteTimerConfig>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, inserting a row whose key conflicts with a stored one overwrites
        // it, so repeated inserts for the same key leave one row.
        return "INSERT OR REPLACE INTO `tuya_remote_timer_config` (`groupId`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TuyaRemoteTimerConfig value) {
        // Both fields may be null and are then bound as SQL NULL; slot 1 is groupId and slot 2 is
        // name, matching the column order in the query.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
  }

  @Override
  public Completable insert(final TuyaRemoteTimerConfig timerConfig) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The write commits only when the adapter returns; an exception skips
        // setTransactionSuccessful, so endTransaction rolls back and the Completable emits the
        // error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTuyaRemoteTimerConfig.insert(timerConfig);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<TuyaRemoteTimerConfig>> select() {
    final String _sql = "select * from tuya_remote_timer_config";
    // The query has no placeholders, so it gets zero argument slots; it is released in finalize,
    // so re-subscribing reuses the same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<TuyaRemoteTimerConfig>>() {
      @Override
      public List<TuyaRemoteTimerConfig> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is sized to the row count; an empty table yields an empty list rather than an
          // error.
          final List<TuyaRemoteTimerConfig> _result = new ArrayList<TuyaRemoteTimerConfig>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TuyaRemoteTimerConfig _item;
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new TuyaRemoteTimerConfig(_tmpGroupId,_tmpName);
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
