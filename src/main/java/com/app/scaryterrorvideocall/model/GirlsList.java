/*
 * Fixed record of one celebrity entry: a text id, a display name and an avatar, all set only at
 * construction.
 */
package com.app.scaryterrorvideocall.model;

public class GirlsList {

    private String id;
    private String name;
    private String avatar;

    public GirlsList(String id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
