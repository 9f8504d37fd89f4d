/*
 * Serializable pair of strings, a tab text and a color, with plain accessors and a toString for
 * logging.
 */
package com.ixnevo.shipin.model;

import java.io.Serializable;

public class BaseTag implements Serializable {
    public String tab;
    public String color;

    public String getColor() {
        return color;
    }

    public String getTab() {
        return tab;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    @Override
    public String toString() {
        // Quotes both values, so a null one prints as null inside the quotes.
        return "BaseTag{" +
                "tab='" + tab + '\'' +
                ", color='" + color + '\'' +
                '}';
    }
}
