/*
 * Extends PublicPage with a public list of Actor entries.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class ActorList extends PublicPage {
    public List<Actor> list;
}
