// Stand-in for the Aria download library: registers a listener and loads new or existing tasks.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.core.scheduler.DownloadSchedulers;

public class DownloadReceiver {
    private final Object obj;

    public DownloadReceiver(Object obj) {
        this.obj = obj;
    }

    /** The object gets the events of every download task through its $$DownloadListenerProxy. */
    public void register() {
        DownloadSchedulers.getInstance().register(obj);
    }

    public void unRegister() {
        DownloadSchedulers.getInstance().unRegister(obj);
    }

    /** A new task for the url. */
    public HttpBuilderTarget load(String url) {
        return new HttpBuilderTarget(url);
    }

    /** The task create() returned this id for. */
    public HttpNormalTarget load(long taskId) {
        return new HttpNormalTarget(taskId);
    }
}
