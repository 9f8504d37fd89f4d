/*
 * Declares ten void callbacks with no default bodies, so every implementer must provide all of
 * them.
 */
package com.ixnevo.shipin.model;

public interface JzvdStdSetInterface {
    void set();

    void changeSource();

    void changeOption();

    void jzvdUiINVISIBLE(boolean visible);

    void onStatePause();

    void onStatePlaying();

    void onStatePreparingPlaying();

    void onStateAutoComplete();

    void setScreenFullscreen(boolean fullscreen);

    void progrssTime(long time);
}
