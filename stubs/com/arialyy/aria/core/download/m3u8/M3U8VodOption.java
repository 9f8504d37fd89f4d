// Stand-in for the Aria download library: how an m3u8 video is fetched and put together.
package com.arialyy.aria.core.download.m3u8;

import com.arialyy.aria.core.processor.IBandWidthUrlConverter;
import com.arialyy.aria.core.processor.IVodTsUrlConverter;

public class M3U8VodOption {
    private boolean merge;
    private int maxTsQueueNum = 4;
    private boolean ignoreFailureTs;
    private boolean useDefConvert = true;
    private IBandWidthUrlConverter bandWidthUrlConverter;
    private IVodTsUrlConverter vodTsUrlConverter;

    /** True: the segments are joined into the task's file; false: the file is a playlist of the local segments. */
    public M3U8VodOption merge(boolean merge) {
        this.merge = merge;
        return this;
    }

    /** Segments fetched at the same time. */
    public M3U8VodOption setMaxTsQueueNum(int maxTsQueueNum) {
        this.maxTsQueueNum = maxTsQueueNum;
        return this;
    }

    /** A segment that fails is left out instead of failing the task. */
    public M3U8VodOption ignoreFailureTs() {
        this.ignoreFailureTs = true;
        return this;
    }

    /** With the default converter, relative entries are resolved against the playlist URL. */
    public M3U8VodOption setUseDefConvert(boolean useDefConvert) {
        this.useDefConvert = useDefConvert;
        return this;
    }

    public M3U8VodOption setBandWidthUrlConverter(IBandWidthUrlConverter converter) {
        this.bandWidthUrlConverter = converter;
        return this;
    }

    public M3U8VodOption setVodTsUrlConvert(IVodTsUrlConverter converter) {
        this.vodTsUrlConverter = converter;
        return this;
    }

    public boolean isMerge() {
        return merge;
    }

    public int getMaxTsQueueNum() {
        return maxTsQueueNum;
    }

    public boolean isIgnoreFailureTs() {
        return ignoreFailureTs;
    }

    public boolean isUseDefConvert() {
        return useDefConvert;
    }

    public IBandWidthUrlConverter getBandWidthUrlConverter() {
        return bandWidthUrlConverter;
    }

    public IVodTsUrlConverter getVodTsUrlConverter() {
        return vodTsUrlConverter;
    }
}
