/*
 * Describes one play source for a video: its numeric id, name, icon and resource URL, plus a
 * selection flag. It has only plain accessors and a toString that prints every field.
 */
package com.ixnevo.shipin.model;

public class VideoSource {

    /**
     * checked : 2未选中， 1选中
     */

    public int source_id;
    public String name;
    public String icon;
    public String resource_url;
    /**
     * Uses 1 for selected and 2 for not selected. This is the reverse of VideoChapter.checked,
     * where 2 means selected, so keep the two apart when copying flags.
     */
    public int checked;

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public int getSource_id() {
        return source_id;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    @Override
    public String toString() {
        return "VideoSource{" +
                "source_id=" + source_id +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", resource_url='" + resource_url + '\'' +
                ", checked=" + checked +
                '}';
    }
}
