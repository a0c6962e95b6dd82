// Stand-in for androidx.work.RxWorker of work-rxjava2 (served only at 2.11.2, which does not fit
// work-runtime 2.3.4). It holds what the app's workers use: a worker whose work is the Single that
// createWork() returns.
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {
  private Disposable mDisposable;

  public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  /** Subscribes createWork() on the worker's background executor; its outcome completes the future. */
  @NonNull
  @Override
  public ListenableFuture<Result> startWork() {
    final SettableFuture<Result> future = SettableFuture.create();
    mDisposable = createWork()
        .subscribeOn(Schedulers.from(getBackgroundExecutor()))
        .subscribe(future::set, future::setException);
    return future;
  }

  @NonNull
  public abstract Single<Result> createWork();

  @Override
  public void onStopped() {
    super.onStopped();
    if (mDisposable != null) {
      mDisposable.dispose();
    }
  }
}
