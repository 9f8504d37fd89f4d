package com.ixnevo.shipin.net.DownLoadUtils;

/**
 * Held by DownloadVideoServiceBack for m3u8 work; the service calls nothing on it.
 */
public class M3u8Interface {

    public M3u8Interface() {
    }
}
