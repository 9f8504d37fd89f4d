/*
 * Turns rendering control LastChange events into a RenderingControlInfo. It reads the master
 * channel's mute and volume and the preset name list. It then passes the result to
 * onRenderingControlInfo once per parsed event.
 */
package com.ixnevo.shipin.castScreen.callback;

import com.ixnevo.shipin.castScreen.entity.RenderingControlInfo;

import java.util.List;

import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.lastchange.LastChangeParser;
import org.fourthline.cling.support.model.Channel;
import org.fourthline.cling.support.renderingcontrol.lastchange.ChannelMute;
import org.fourthline.cling.support.renderingcontrol.lastchange.ChannelVolume;
import org.fourthline.cling.support.renderingcontrol.lastchange.RenderingControlLastChangeParser;

public abstract class RenderingControlCallback extends BaseSubscriptionCallback {

    protected RenderingControlCallback(Service service) {
        super(service);
    }

    @Override
    protected LastChangeParser createLastChangeParser() {
        return new RenderingControlLastChangeParser();
    }

    @Override
    protected void onEventedValues(List<EventedValue> result) {
        // A new info object is built for each event, so fields absent from this event keep their
        // defaults rather than earlier values.
        RenderingControlInfo info = new RenderingControlInfo();
        for (EventedValue value : result) {
            if ("Mute".equals(value.getName())) {
                Object obj = value.getValue();
                if (obj instanceof ChannelMute) {
                    ChannelMute mute = (ChannelMute) obj;
                    // Mute and volume for channels other than Master are ignored.
                    if (Channel.Master.equals(mute.getChannel()))
                        info.setMute(mute.getMute());
                }
            }
            if ("Volume".equals(value.getName())) {
                Object obj = value.getValue();
                if (obj instanceof ChannelVolume) {
                    ChannelVolume mute = (ChannelVolume) obj;
                    if (Channel.Master.equals(mute.getChannel()))
                        info.setVolume(mute.getVolume());
                }
            }
            if ("PresetNameList".equals(value.getName())) {
                Object obj = value.getValue();
                // The preset list is stored as the value's string form, without a type check.
                info.setPresetNameList(obj.toString());
            }
        }
        // This is called even when no matching values were found.
        onRenderingControlInfo(info);
    }

    protected abstract void onRenderingControlInfo(RenderingControlInfo info);
}
