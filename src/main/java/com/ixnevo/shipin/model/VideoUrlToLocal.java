/*
 * Links a download URL and its MD5 to a local path. It holds three public Strings and has no
 * methods.
 */
package com.ixnevo.shipin.model;

public class VideoUrlToLocal {

    /**
     * 下载地址的 md5
     */
    public String httpUrlMd5;

    /**
     * 网络下载地址
     */
    public String httpUrl;
    /**
     * 本地地址
     */
    public String localUrl;
}
