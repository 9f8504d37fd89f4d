/*
 * Holds a company string and an AppIntent list; only about has a getter and setter.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class AboutUsBean {

    public String company;
    public List<AppIntent> about;

    public List<AppIntent> getAbout() {
        return about;
    }

    public void setAbout(List<AppIntent> about) {
        this.about = about;
    }
}
