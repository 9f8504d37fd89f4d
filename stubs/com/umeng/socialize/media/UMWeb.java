// Stand-in for the Umeng share SDK (com.umeng.socialize): a web link to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
