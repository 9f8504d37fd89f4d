/*
 * Forwards each Aria download-task callback to the handler method of the same event on a
 * DownloadVideoServiceBack instance, passing the task (and the exception on failure) through
 * unchanged. setListener has to run before any callback, because every method dereferences obj.
 */
package com.ixnevo.shipin.net.DownLoadUtils;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadVideoServiceBack$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private DownloadVideoServiceBack obj;

  @Override
  public void setListener(Object target) {
    // The cast fails with ClassCastException if the registered target is any other type.
    obj = (DownloadVideoServiceBack) target;
  }

  @Override
  public void onPre(DownloadTask task) {
    obj.handlePre(task);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    obj.handleTaskCancel(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.handleTaskComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.handleTaskFail(task,e);
  }

  @Override
  public void onTaskResume(DownloadTask task) {
    obj.handleTaskResume(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.handleTaskRunning(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    obj.handleTaskStop(task);
  }


}
