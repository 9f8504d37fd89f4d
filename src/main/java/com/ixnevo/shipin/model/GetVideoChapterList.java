package com.ixnevo.shipin.model;

import java.util.List;

/**
 * Receives a video's chapter list once it is loaded.
 */
public interface GetVideoChapterList {
    void getVideoChapterList(List<VideoChapter> videoChapterList);
}
