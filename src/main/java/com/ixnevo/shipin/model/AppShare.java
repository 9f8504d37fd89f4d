/*
 * Holds title, desc, qr_code and button_word behind plain getters and setters, plus a public
 * invite_code field.
 */
package com.ixnevo.shipin.model;

//app的分享
public class AppShare {

    private String title;
    private String desc;
    private String qr_code;
    private String button_word;
    /**
     * Unlike the other fields, invite_code is public and has no getter or setter, so it is read
     * and written directly.
     */
    public String invite_code;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getQr_code() {
        return qr_code;
    }

    public String getButton_word() {
        return button_word;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public void setButton_word(String button_word) {
        this.button_word = button_word;
    }

}
