// Stand-in for androidx.room.RxRoom of room-rxjava2 (the registry serves room-rxjava2 only at
// 2.0.0, which lacks createSingle, and at 2.8.x, which does not fit room-runtime 2.2.5). It holds
// only what the app's DAO implementations call: createSingle.
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class RxRoom {
  /**
   * A Single that runs the callable on each subscription and emits its result. A null result ends
   * in an EmptyResultSetException, since a Single may not emit null; what the callable throws
   * reaches the subscriber as an error.
   */
  public static <T> Single<T> createSingle(final Callable<T> callable) {
    return Single.create(emitter -> {
      T result = callable.call();
      if (result == null) {
        emitter.onError(new EmptyResultSetException("Query returned empty result set"));
      } else {
        emitter.onSuccess(result);
      }
    });
  }
}
