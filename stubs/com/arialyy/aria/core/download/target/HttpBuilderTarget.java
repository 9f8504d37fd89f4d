// Stand-in for the Aria download library: sets up a new task and starts it.
package com.arialyy.aria.core.download.target;

import com.arialyy.aria.core.download.m3u8.M3U8VodOption;
import com.arialyy.aria.core.task.DownloadTask;

public class HttpBuilderTarget {
    private final String url;
    private String filePath;
    private boolean ignoreFilePathOccupy;
    private M3U8VodOption m3u8VodOption;

    public HttpBuilderTarget(String url) {
        this.url = url;
    }

    public HttpBuilderTarget setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /** Lets the task use a path another task already writes to. */
    public HttpBuilderTarget ignoreFilePathOccupy() {
        this.ignoreFilePathOccupy = true;
        return this;
    }

    public HttpBuilderTarget m3u8VodOption(M3U8VodOption option) {
        this.m3u8VodOption = option;
        return this;
    }

    /** Starts the download; returns its task id, or -1 when the task could not be made. */
    public long create() {
        return DownloadTask.create(url, filePath, m3u8VodOption, ignoreFilePathOccupy);
    }
}
