/*
 * Groups one purchase choice: a title, an array of rental-period descriptions and its button
 * items, all printed by toString.
 */
package com.ixnevo.shipin.model;

import java.util.Arrays;
import java.util.List;

public class PurchaseOption {

    public String title;

    public String[] desc;  //租赁时限描述


    public List<VideoInfoPurchaseinfoButtomItem> items;

    @Override
    public String toString() {
        return "PurchaseOption{" +
                "title='" + title + '\'' +
                ", desc=" + Arrays.toString(desc) +
                ", items=" + items +
                '}';
    }
}
