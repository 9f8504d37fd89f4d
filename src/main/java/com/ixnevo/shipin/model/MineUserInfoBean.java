/*
 * Row model for a user info list: a title, a value shown as itemName, display flags for dialog,
 * subscript, avatar and top divider, an avatar string, and an optional Intent.
 */
package com.ixnevo.shipin.model;

import android.content.Intent;

public class MineUserInfoBean {


    /**
     * title : 账号ID
     * itemName : 102233231
     * isDialog : false
     * subscript : false
     * isAvatar : false
     * isTopLine : true
     */

    public String title;
    public String itemName;
    public boolean isDialog;
    public boolean subscript;
    public boolean isAvatar;
    /**
     * The only private field, reached through getAvatar and setAvatar(String).
     */
    private String avatar; //头像
    public boolean isTopLine;
    /**
     * Not set by either constructor, so it stays null until assigned.
     */
    public Intent intent;

    public MineUserInfoBean(String title, String itemName, boolean isDialog, boolean subscript, boolean isAvatar, String avatar, boolean isTopLine) {
        this.title = title;
        this.itemName = itemName;
        this.isDialog = isDialog;
        this.subscript = subscript;
        this.isAvatar = isAvatar;
        this.avatar = avatar;
        this.isTopLine = isTopLine;
    }

    public MineUserInfoBean() {
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isDialog() {
        return isDialog;
    }

    public void setDialog(boolean dialog) {
        isDialog = dialog;
    }

    public boolean isSubscript() {
        return subscript;
    }

    public void setSubscript(boolean subscript) {
        this.subscript = subscript;
    }


    public boolean isAvatar() {
        return isAvatar;
    }

    /**
     * Overloads setAvatar by parameter type: a boolean sets the isAvatar flag while a String sets
     * the avatar field, so passing true or false never changes the avatar value.
     */
    public void setAvatar(boolean avatar) {
        isAvatar = avatar;
    }

}
