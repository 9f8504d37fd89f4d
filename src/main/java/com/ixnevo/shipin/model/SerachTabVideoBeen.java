/*
 * Wraps the list of titled video tabs for a search.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class SerachTabVideoBeen {
    public List<SerachTabVideo> tab;
}
