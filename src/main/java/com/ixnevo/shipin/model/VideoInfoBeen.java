/*
 * Bundles a video detail reply: purchase info, the VideoInfo record, guess-like videos, comments
 * and adverts. toString nests each part's own toString.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class VideoInfoBeen {

    public VideoInfoPurchaseinfo purchase_info;
    public VideoInfo info;
    public List<BaseVideo> guess_like;
    public List<Comment> comments;
    public List<BaseAd> advert;



    @Override
    public String toString() {
        return "VideoInfoBeen{" +
                "purchase_info=" + purchase_info +
                ", info=" + info +
                ", guess_like=" + guess_like +
                ", comments=" + comments +
                ", advert=" + advert +
                '}';
    }
}
