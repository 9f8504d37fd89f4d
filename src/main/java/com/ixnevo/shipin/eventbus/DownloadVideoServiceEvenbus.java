/*
 * Has the same public fields and constructors as DownloadVideoFragmentEvenbus but is a separate
 * type. Each instance pairs an int state with whichever payload its constructor received: one
 * chapter, a chapter list, one BaseVideo, a BaseVideo ArrayList, or a chapter plus M3u8Speed. The
 * untouched fields stay null.
 */
package com.ixnevo.shipin.eventbus;

import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.VideoChapter;

import java.util.ArrayList;
import java.util.List;

public class DownloadVideoServiceEvenbus {
    public int state;
    public VideoChapter videoChapter;
    public List<VideoChapter> videoChapters;
    public ArrayList<BaseVideo> baseVideoArrayList;
    public BaseVideo baseVideo;
    public String M3u8Speed;

    @Override
    public String toString() {
        return "DownloadVideoServiceEvenbus{" +
                "state=" + state +
                ", videoChapter=" + videoChapter +
                ", videoChapters=" + videoChapters +
                ", baseVideoArrayList=" + baseVideoArrayList +
                ", baseVideo=" + baseVideo +
                ", M3u8Speed='" + M3u8Speed + '\'' +
                '}';
    }

    public DownloadVideoServiceEvenbus(int state, BaseVideo baseVideo) {
        this.state = state;
        this.baseVideo = baseVideo;
    }

    public DownloadVideoServiceEvenbus(int state, VideoChapter videoChapter) {
        this.state = state;
        this.videoChapter = videoChapter;
    }


    /**
     * This is the only constructor that fills two payload fields; every other constructor leaves
     * M3u8Speed null. A bare null as the second argument to the two-argument constructors does not
     * compile, because several overloads match and none is most specific, so cast it to choose
     * one.
     */
    public DownloadVideoServiceEvenbus(int state, String m3u8Speed, VideoChapter videoChapter) {
        this.state = state;
        M3u8Speed = m3u8Speed;
        this.videoChapter = videoChapter;
    }

    public DownloadVideoServiceEvenbus(int state, List<VideoChapter> videoChapters) {
        this.state = state;
        this.videoChapters = videoChapters;

    }

    public DownloadVideoServiceEvenbus(int state, ArrayList<BaseVideo> baseVideoArrayList) {
        this.state = state;
        this.baseVideoArrayList = baseVideoArrayList;

    }
}
