/*
 * Forwards each Aria download callback it overrides to the same-named handle method of a
 * DownloadVideoService, passing the task, and for failures the exception, through unchanged.
 * setListener must supply that service before the first callback arrives, because every forwarding
 * method dereferences obj.
 */
package com.ixnevo.shipin.net.DownLoadUtils;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * 将Aria的下载回调转发给DownloadVideoService
 */
final public class DownloadVideoService$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private DownloadVideoService obj;

  @Override public void setListener(Object obj) {
    // The cast throws ClassCastException for any object that is not a DownloadVideoService.
    this.obj = (DownloadVideoService) obj;
  }

  @Override public void onPre(DownloadTask task) {
    this.obj.handlePre(task);
  }

  @Override public void onTaskCancel(DownloadTask task) {
    this.obj.handleTaskCancel(task);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    this.obj.handleTaskComplete(task);
  }

  @Override public void onTaskFail(DownloadTask task, Exception e) {
    this.obj.handleTaskFail(task,e);
  }

  @Override public void onTaskResume(DownloadTask task) {
    this.obj.handleTaskResume(task);
  }

  @Override public void onTaskRunning(DownloadTask task) {
    this.obj.handleTaskRunning(task);
  }

  @Override public void onTaskStop(DownloadTask task) {
    this.obj.handleTaskStop(task);
  }

  @Override public void onWait(DownloadTask task) {
    this.obj.handleWait(task);
  }
}
