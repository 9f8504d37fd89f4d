// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a plain renderer: what a danmaku view offers its player.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public interface IDanmakuView {

    void setCallback(DrawHandler.Callback callback);

    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    void enableDanmakuDrawingCache(boolean enable);

    void start();

    long getCurrentTime();

    void addDanmaku(BaseDanmaku item);

    void show();

    void hide();

    boolean isShown();

    void setVisibility(int visibility);
}
