// Stand-in for the Aria download library: the base of the $$DownloadListenerProxy classes, which pass
// task events on to the registered object's annotated methods.
package com.arialyy.aria.core.scheduler;

public abstract class AptNormalTaskListener<TASK> {

    /** The registered object whose callbacks the proxy calls. */
    public abstract void setListener(Object obj);

    public void onPre(TASK task) {
    }

    public void onWait(TASK task) {
    }

    public void onTaskResume(TASK task) {
    }

    public void onTaskRunning(TASK task) {
    }

    public void onTaskStop(TASK task) {
    }

    public void onTaskCancel(TASK task) {
    }

    public void onTaskFail(TASK task, Exception e) {
    }

    public void onTaskComplete(TASK task) {
    }
}
