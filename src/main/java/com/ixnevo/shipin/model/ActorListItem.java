/*
 * Groups a list of Actor objects under an area id and label. All three fields are private and are
 * reached through plain getters and setters, which store and return the given references directly
 * with no copying or null checks.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class ActorListItem {

    private int area_id;
    private String area_label;
    private  List<Actor> actors;

    public List<Actor> getActors() {
        return actors;
    }

    public void setActors(List<Actor> actors) {
        this.actors = actors;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getArea_label() {
        return area_label;
    }

    public void setArea_label(String area_label) {
        this.area_label = area_label;
    }
}
