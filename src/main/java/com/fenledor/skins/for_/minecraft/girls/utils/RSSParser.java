package com.fenledor.skins.for_.minecraft.girls.utils;

import com.fenledor.skins.for_.minecraft.girls.models.rss.RSSEntry;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the item elements of an RSS feed into entries of title, link and publication date.
 */
public class RSSParser {

    private final DocumentBuilder builder;

    public RSSParser() throws Exception {
        builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
    }

    public List<RSSEntry> parse(InputSource source) throws Exception {
        List<RSSEntry> entries = new ArrayList<>();
        NodeList items = builder.parse(source).getElementsByTagName("item");
        for (int i = 0; i < items.getLength(); i++) {
            Element item = (Element) items.item(i);
            entries.add(new RSSEntry(child(item, "title"), child(item, "link"), child(item, "pubDate")));
        }
        return entries;
    }

    /**
     * Text of the first child element with this name, or an empty string when there is none.
     */
    private static String child(Element item, String name) {
        NodeList nodes = item.getElementsByTagName(name);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
    }
}
