package com.ixnevo.shipin.model;

import java.util.List;

/**
 * One page of withdrawal records.
 */
public class GoldHistoryBean extends PublicPage {
    public List<GoldHistoryListBean> list;
}
