/*
 * Wraps one public keyword string, SerachKeyWors, stored as given, including null.
 */
package com.ixnevo.shipin.eventbus;

public class RefreashSearchBean {
    public String SerachKeyWors;

    public RefreashSearchBean(String serachKeyWors) {
        SerachKeyWors = serachKeyWors;
    }
}
