// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: the evented variables of RenderingControl
// (Volume, Mute, PresetNameList) as LastChange writes them.
package org.fourthline.cling.support.renderingcontrol.lastchange;

import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.model.Channel;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RenderingControlVariable {

    @SuppressWarnings("unchecked")
    public static final Set<Class<? extends EventedValue>> ALL = new HashSet<Class<? extends EventedValue>>(
            Arrays.<Class<? extends EventedValue>>asList(Volume.class, Mute.class, PresetNameList.class));

    public static class Volume extends EventedValue<ChannelVolume> {

        public Volume(ChannelVolume value) {
            super(value);
        }

        public Volume(Map.Entry<String, String>[] attributes) {
            super(attributes);
        }

        @Override
        protected ChannelVolume valueOf(Map.Entry<String, String>[] attributes) {
            String channel = attribute(attributes, "channel");
            String val = attribute(attributes, "val");
            if (channel == null || val == null) return null;
            return new ChannelVolume(Channel.valueOf(channel), Integer.valueOf(val));
        }

        @SuppressWarnings("unchecked")
        @Override
        public Map.Entry<String, String>[] getAttributes() {
            return new Map.Entry[]{
                    new AbstractMap.SimpleEntry<>("val", String.valueOf(getValue().getVolume())),
                    new AbstractMap.SimpleEntry<>("channel", getValue().getChannel().name())
            };
        }
    }

    public static class Mute extends EventedValue<ChannelMute> {

        public Mute(ChannelMute value) {
            super(value);
        }

        public Mute(Map.Entry<String, String>[] attributes) {
            super(attributes);
        }

        @Override
        protected ChannelMute valueOf(Map.Entry<String, String>[] attributes) {
            String channel = attribute(attributes, "channel");
            String val = attribute(attributes, "val");
            if (channel == null || val == null) return null;
            // UPnP booleans are written 0/1, but true/yes are accepted too.
            boolean mute = "1".equals(val) || "true".equalsIgnoreCase(val) || "yes".equalsIgnoreCase(val);
            return new ChannelMute(Channel.valueOf(channel), mute);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Map.Entry<String, String>[] getAttributes() {
            return new Map.Entry[]{
                    new AbstractMap.SimpleEntry<>("val", getValue().getMute() ? "1" : "0"),
                    new AbstractMap.SimpleEntry<>("channel", getValue().getChannel().name())
            };
        }
    }

    public static class PresetNameList extends EventedValue<String> {

        public PresetNameList(String value) {
            super(value);
        }

        public PresetNameList(Map.Entry<String, String>[] attributes) {
            super(attributes);
        }

        @Override
        protected String valueOf(Map.Entry<String, String>[] attributes) {
            return attribute(attributes, "val");
        }
    }

    static String attribute(Map.Entry<String, String>[] attributes, String name) {
        for (Map.Entry<String, String> attribute : attributes) {
            if (name.equals(attribute.getKey())) return attribute.getValue();
        }
        return null;
    }
}
