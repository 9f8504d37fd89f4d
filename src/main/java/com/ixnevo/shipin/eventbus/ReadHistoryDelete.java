/*
 * Has no constructor; callers fill the public list or single-video fields directly.
 */
package com.ixnevo.shipin.eventbus;

import com.ixnevo.shipin.model.BaseVideo;

import java.util.List;

public class ReadHistoryDelete {
   public List<BaseVideo> baseVideoList;
   public BaseVideo baseVideo;
}
