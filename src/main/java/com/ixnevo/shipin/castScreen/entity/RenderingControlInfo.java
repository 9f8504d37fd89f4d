package com.ixnevo.shipin.castScreen.entity;

/**
 * Volume, mute and preset names of a renderer, as one RenderingControl event told them.
 */
public class RenderingControlInfo {

    private boolean mute;
    private int volume;
    private String presetNameList;

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setPresetNameList(String presetNameList) {
        this.presetNameList = presetNameList;
    }
}
