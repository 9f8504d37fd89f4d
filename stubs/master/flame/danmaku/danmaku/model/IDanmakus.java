// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a plain renderer: a collection of danmaku.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {

    boolean addItem(BaseDanmaku item);

    int size();

    Collection<BaseDanmaku> getCollection();
}
