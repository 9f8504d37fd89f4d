package com.ixnevo.shipin.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Wraps the chosen filters so they survive in a saved instance state.
 */
public class CategoryMap implements Serializable {
    public Map<String, String> map;

    public CategoryMap(Map<String, String> map) {
        this.map = map;
    }
}
