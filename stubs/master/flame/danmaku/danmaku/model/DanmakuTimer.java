// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a plain renderer: the clock of a danmaku view, in milliseconds.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    public long currMillisecond;

    public long update(long curr) {
        long lastInterval = curr - currMillisecond;
        currMillisecond = curr;
        return lastInterval;
    }
}
