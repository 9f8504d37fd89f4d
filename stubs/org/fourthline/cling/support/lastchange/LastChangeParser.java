// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: reads and writes the LastChange XML of a
// service; subclasses name the evented variables they know.
package org.fourthline.cling.support.lastchange;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

public abstract class LastChangeParser {

    protected abstract String getNamespace();

    protected abstract Set<Class<? extends EventedValue>> getEventedVariables();

    @SuppressWarnings("unchecked")
    public Event parse(String xml) throws Exception {
        if (xml == null || xml.length() == 0) throw new IllegalArgumentException("Null or empty XML");
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml)));
        Event event = new Event();
        for (Element instanceElement : children(document.getDocumentElement())) {
            if (!"InstanceID".equals(localName(instanceElement))) continue;
            InstanceID instanceID = new InstanceID(Long.parseLong(instanceElement.getAttribute("val")));
            for (Element valueElement : children(instanceElement)) {
                Class<? extends EventedValue> type = findType(localName(valueElement));
                // Variables this parser does not know are skipped.
                if (type == null) continue;
                NamedNodeMap attributes = valueElement.getAttributes();
                Map.Entry<String, String>[] entries = new Map.Entry[attributes.getLength()];
                for (int i = 0; i < entries.length; i++) {
                    Node attribute = attributes.item(i);
                    entries[i] = new AbstractMap.SimpleEntry<>(attribute.getNodeName(), attribute.getNodeValue());
                }
                instanceID.getValues().add(type.getConstructor(Map.Entry[].class).newInstance(new Object[]{entries}));
            }
            event.getInstanceIDs().add(instanceID);
        }
        return event;
    }

    public String generate(Event event) {
        StringBuilder xml = new StringBuilder("<Event xmlns=\"").append(getNamespace()).append("\">");
        for (InstanceID instanceID : event.getInstanceIDs()) {
            xml.append("<InstanceID val=\"").append(instanceID.getId()).append("\">");
            for (EventedValue<?> value : instanceID.getValues()) {
                xml.append('<').append(value.getName());
                for (Map.Entry<String, String> attribute : value.getAttributes()) {
                    xml.append(' ').append(attribute.getKey()).append("=\"").append(escape(attribute.getValue())).append('"');
                }
                xml.append("/>");
            }
            xml.append("</InstanceID>");
        }
        return xml.append("</Event>").toString();
    }

    private Class<? extends EventedValue> findType(String name) {
        for (Class<? extends EventedValue> type : getEventedVariables()) {
            if (type.getSimpleName().equals(name)) return type;
        }
        return null;
    }

    private static java.util.List<Element> children(Element parent) {
        java.util.List<Element> result = new java.util.ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element) result.add((Element) nodes.item(i));
        }
        return result;
    }

    private static String localName(Element element) {
        String name = element.getNodeName();
        return name.substring(name.indexOf(':') + 1);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
