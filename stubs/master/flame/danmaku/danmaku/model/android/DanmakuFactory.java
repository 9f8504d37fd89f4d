// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a plain renderer: creates danmaku of a type.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    /** Scrolling and top/bottom fixed danmaku are drawn; other types give null. */
    public BaseDanmaku createDanmaku(int type) {
        if (type != BaseDanmaku.TYPE_SCROLL_RL && type != BaseDanmaku.TYPE_FIX_TOP && type != BaseDanmaku.TYPE_FIX_BOTTOM) {
            return null;
        }
        return new BaseDanmaku(type);
    }
}
