// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: one sort key of a Browse request.
package org.fourthline.cling.support.model;

public class SortCriterion {

    protected final boolean ascending;
    protected final String propertyName;

    public SortCriterion(boolean ascending, String propertyName) {
        this.ascending = ascending;
        this.propertyName = propertyName;
    }

    @Override
    public String toString() {
        return (ascending ? "+" : "-") + propertyName;
    }
}
