/*
 * Mutable data holder that pairs an int state code with one kind of payload: a single
 * VideoChapter, a chapter List, a single BaseVideo, a BaseVideo ArrayList, or a chapter together
 * with the M3u8Speed text. Each constructor sets state and only its own payload fields. Every
 * other field stays null, so only the null fields show which payload a given instance holds.
 */
package com.ixnevo.shipin.eventbus;

import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.VideoChapter;

import java.util.ArrayList;
import java.util.List;

public class DownloadVideoFragmentEvenbus {
    public int state;
    public VideoChapter videoChapter;
    public List<VideoChapter> videoChapters;
    public ArrayList<BaseVideo> baseVideoArrayList;
    public BaseVideo baseVideo;
    public String M3u8Speed;

    @Override
    public String toString() {
        // The concatenation calls toString on each payload object, and any field a constructor did
        // not set prints as null.
        return "DownloadVideoFragmentEvenbus{" +
                "state=" + state +
                ", videoChapter=" + videoChapter +
                ", videoChapters=" + videoChapters +
                ", baseVideoArrayList=" + baseVideoArrayList +
                ", baseVideo=" + baseVideo +
                ", M3u8Speed='" + M3u8Speed + '\'' +
                '}';
    }

    public DownloadVideoFragmentEvenbus(int state, BaseVideo baseVideo) {
        this.state = state;
        this.baseVideo = baseVideo;
    }

    public DownloadVideoFragmentEvenbus(int state, VideoChapter videoChapter) {
        this.state = state;
        this.videoChapter = videoChapter;
    }


    public DownloadVideoFragmentEvenbus(int state, String m3u8Speed, VideoChapter videoChapter) {
        this.state = state;
        M3u8Speed = m3u8Speed;
        this.videoChapter = videoChapter;
    }

    public DownloadVideoFragmentEvenbus(int state, List<VideoChapter> videoChapters) {
        this.state = state;
        this.videoChapters = videoChapters;
    }

    public DownloadVideoFragmentEvenbus(int state, ArrayList<BaseVideo> baseVideoArrayList) {
        this.state = state;
        this.baseVideoArrayList = baseVideoArrayList;
    }
}
