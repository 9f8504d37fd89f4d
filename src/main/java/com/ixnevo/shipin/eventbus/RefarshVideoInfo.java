/*
 * Pairs a BaseVideo with a VideoSource. Both fields are public and are set together by the single
 * constructor, which stores nulls without any check.
 */
package com.ixnevo.shipin.eventbus;

import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.VideoSource;

public class RefarshVideoInfo {
    public BaseVideo baseVideo;
    public VideoSource videoSource;

    @Override
    public String toString() {
        // Each field is printed through its own toString, or as null when unset.
        return "RefarshVideoInfo{" +
                "baseVideo=" + baseVideo +
                ", videoSource=" + videoSource +
                '}';
    }

    public RefarshVideoInfo(BaseVideo baseVideo, VideoSource videoSource) {
        this.baseVideo = baseVideo;
        this.videoSource = videoSource;
    }

}
