/*
 * Paged order list built on PublicPage; list holds MyOrderListBean entries and starts null.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class MyOrderBean extends PublicPage {




    public List<MyOrderListBean> list;

    public List<MyOrderListBean> getList() {
        return list;
    }

    public void setList(List<MyOrderListBean> list) {
        this.list = list;
    }



}
