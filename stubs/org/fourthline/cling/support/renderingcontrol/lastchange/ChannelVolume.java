// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: the volume of one channel.
package org.fourthline.cling.support.renderingcontrol.lastchange;

import org.fourthline.cling.support.model.Channel;

public class ChannelVolume {

    protected Channel channel;
    protected Integer volume;

    public ChannelVolume(Channel channel, Integer volume) {
        this.channel = channel;
        this.volume = volume;
    }

    public Channel getChannel() {
        return channel;
    }

    public Integer getVolume() {
        return volume;
    }

    @Override
    public String toString() {
        return "Volume: " + getVolume() + " (" + getChannel() + ")";
    }
}
