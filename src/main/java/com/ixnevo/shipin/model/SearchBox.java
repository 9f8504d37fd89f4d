/*
 * Describes one search filter dropdown: a label shown to the user, a field name identifying the
 * filter, and its list of options. Each option is a SearchBoxLabe holding display text, the value
 * to send and an int checked marker. Both classes expose public fields as well as matching
 * accessors, so either form can be used to read or fill them.
 */
package com.ixnevo.shipin.model;

import java.util.List;

/**
 * Des: 搜索下拉框选项
 */

public class SearchBox {

    public String label;
    public String field;

    public SearchBox() {
    }

    /**
     * Stores the given list reference itself, so later changes to the caller's list show through
     * this SearchBox.
     */
    public SearchBox(String label, String field, List<SearchBoxLabe> list) {
        this.label = label;
        this.field = field;
        this.list = list;
    }

    public List<SearchBoxLabe> list;

    public String getField() {
        return field;
    }

    public String getLabel() {
        return label;
    }

    public List<SearchBoxLabe> getList() {
        return list;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setList(List<SearchBoxLabe> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Prints the list through each SearchBoxLabe's own toString, so every option appears with
        // its display, value and checked.
        return "SearchBox{" +
                "label='" + label + '\'' +
                ", field='" + field + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * 搜索选项
     */
    public class SearchBoxLabe{

        /**
         * 显示内容
         */

        public String display;
        /**
         * 值
         */
        public String value;

        /**
         * 是否选中
         */
        public int checked;

        public int getChecked() {
            return checked;
        }

        public String getDisplay() {
            return display;
        }

        public String getValue() {
            return value;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "SearchBoxLabe{" +
                    "display='" + display + '\'' +
                    ", value='" + value + '\'' +
                    ", checked=" + checked +
                    '}';
        }
    }




}
