package com.ixnevo.shipin.model;

import java.io.Serializable;

/**
 * One filter condition, a field name and its value, passed between screens as an extra.
 */
public class SearchFiledValue implements Serializable {
    public String field;
    public String value;

    public SearchFiledValue(String field, String value) {
        this.field = field;
        this.value = value;
    }
}
