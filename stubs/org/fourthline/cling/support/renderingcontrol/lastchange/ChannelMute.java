// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: the mute state of one channel.
package org.fourthline.cling.support.renderingcontrol.lastchange;

import org.fourthline.cling.support.model.Channel;

public class ChannelMute {

    protected Channel channel;
    protected Boolean mute;

    public ChannelMute(Channel channel, Boolean mute) {
        this.channel = channel;
        this.mute = mute;
    }

    public Channel getChannel() {
        return channel;
    }

    public Boolean getMute() {
        return mute;
    }

    @Override
    public String toString() {
        return "Mute: " + getMute() + " (" + getChannel() + ")";
    }
}
