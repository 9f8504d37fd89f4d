/*
 * Browses the direct children of one container on a content directory service. It requests all
 * properties ("*") starting at index 0 and sorts ascending by dc:title. Status updates are
 * ignored, and subclasses handle the results.
 */
package com.ixnevo.shipin.castScreen.callback;

import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.contentdirectory.callback.Browse;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.SortCriterion;

public abstract class ContentBrowseCallback extends Browse {

    public ContentBrowseCallback(Service service, String directoryId) {
        super(
                service,
                directoryId,
                BrowseFlag.DIRECT_CHILDREN,
                "*",
                0,
                null,
                new SortCriterion(true, "dc:title")
        );
    }

    @Override
    public void updateStatus(Status status) {

    }
}
