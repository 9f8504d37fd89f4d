package com.ixnevo.shipin.model;

/**
 * One actor or director; type 2 marks a director.
 */
public class Actor {
    public int actor_id;
    public String actor_name;
    public String avatar;
    public int type;

    public int getActor_id() {
        return actor_id;
    }

    public String getActor_name() {
        return actor_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getType() {
        return type;
    }
}
