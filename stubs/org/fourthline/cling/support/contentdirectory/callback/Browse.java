// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: the ContentDirectory Browse action. The
// simulated renderer has no content directory, so a Browse of it fails.
package org.fourthline.cling.support.contentdirectory.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.SortCriterion;

public abstract class Browse extends ActionCallback {

    public enum Status {
        NO_CONTENT,
        LOADING,
        OK
    }

    public Browse(Service service, String objectID, BrowseFlag flag, String filter, long firstResult, Long maxResults, SortCriterion... orderBy) {
        super(new ActionInvocation(service, "Browse"));
        getActionInvocation().setInput("ObjectID", objectID);
        getActionInvocation().setInput("BrowseFlag", flag.toString());
        getActionInvocation().setInput("Filter", filter);
        getActionInvocation().setInput("StartingIndex", firstResult);
        getActionInvocation().setInput("RequestedCount", maxResults != null ? maxResults : 999L);
        StringBuilder sort = new StringBuilder();
        for (SortCriterion criterion : orderBy) {
            if (sort.length() > 0) sort.append(',');
            sort.append(criterion);
        }
        getActionInvocation().setInput("SortCriteria", sort.toString());
    }

    public abstract void updateStatus(Status status);
}
