// Stand-in for the Aria download library: controls a task made before; an unknown id does nothing.
package com.arialyy.aria.core.download.target;

import android.util.Log;

import com.arialyy.aria.core.download.m3u8.M3U8VodOption;
import com.arialyy.aria.core.task.DownloadTask;

public class HttpNormalTarget {
    private final long taskId;
    private final DownloadTask task;

    public HttpNormalTarget(long taskId) {
        this.taskId = taskId;
        this.task = DownloadTask.find(taskId);
    }

    public HttpNormalTarget m3u8VodOption(M3U8VodOption option) {
        if (task != null) {
            task.setM3u8VodOption(option);
        }
        return this;
    }

    /** Goes on with a stopped or failed task. */
    public void resume() {
        if (exists()) {
            task.resume();
        }
    }

    public void stop() {
        if (exists()) {
            task.stop();
        }
    }

    /** Ends the task and deletes what it had not finished. */
    public void cancel() {
        if (exists()) {
            task.cancel();
        }
    }

    private boolean exists() {
        if (task == null) {
            Log.w("Aria", "no task " + taskId);
        }
        return task != null;
    }
}
