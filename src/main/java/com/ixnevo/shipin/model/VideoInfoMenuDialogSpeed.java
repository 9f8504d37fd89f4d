/*
 * Pairs a float speed value with its display text and a checked flag. The two-argument constructor
 * leaves ischeck false.
 */
package com.ixnevo.shipin.model;

public class VideoInfoMenuDialogSpeed {

    public float Speed;
    public boolean ischeck;
    public String text;

    public VideoInfoMenuDialogSpeed(float Speed, String text, boolean ischeck) {
        this.Speed = Speed;
        this.text = text;
        this.ischeck = ischeck;
    }

    public VideoInfoMenuDialogSpeed(float Speed, String text) {
        this.Speed = Speed;
        this.text = text;
    }

    public VideoInfoMenuDialogSpeed(){}

}
