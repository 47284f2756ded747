/*
 * Adds result delivery to a reader. The listener passed at construction is held only weakly, and
 * errors or decoded results go to it through a ResultDispatcher while it is still reachable.
 * release() drops the reference, so notifications after that do nothing.
 */
package com.talbemex.dms.readers;

import com.talbemex.ResultDispatcher;

import java.lang.ref.WeakReference;

public class BaseCaptureReader extends BaseReader {

  protected WeakReference<ResultListener> mResultListener;

  protected BaseCaptureReader(
      int symbologyMask,
      ResultListener listener,
      ReaderOptions options)
      throws ReaderException {
    super(symbologyMask, options);
    mResultListener = new WeakReference<>(listener);
  }

  private final ResultDispatcher resultDispatcher = new ResultDispatcher();

  protected void notifyOfError(ReaderError error, ResultType type) {
    // The null check covers both a cleared field after release() and a listener that has been
    // garbage collected.
    if (mResultListener != null && mResultListener.get() != null) {
      resultDispatcher.dispatch(mResultListener.get(), error, type);
    }
  }

  protected void notifyOfReadResults(ReaderResult result, ResultType type) {
    if (mResultListener != null && mResultListener.get() != null) {
      resultDispatcher.dispatch(mResultListener.get(), result, type);
    }
  }

  @Override
  public void release() {
    super.release();
    mResultListener = null;
  }
}
