package com.dalberix.library.plist;

import com.dalberix.library.plist.domain.Dict;
import com.dalberix.library.plist.domain.PArray;
import com.dalberix.library.plist.domain.PList;
import com.dalberix.library.plist.domain.PListObject;
import com.dalberix.library.plist.domain.PReal;
import com.dalberix.library.plist.domain.PString;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * SAX handler that builds a PList from plist XML: &lt;dict&gt; (a &lt;key&gt; before each value)
 * becomes Dict, &lt;array&gt; PArray, &lt;real&gt; PReal and &lt;string&gt; PString. Any other
 * value element (integer, true, false, date, data) is kept as a PString of its text, or of its
 * tag name when it has none, so each key keeps its value.
 */
public class PListXMLHandler extends DefaultHandler {

    private PList plist;
    /** open dicts and arrays, innermost first */
    private final Deque<PListObject> containers = new ArrayDeque<>();
    /** key of the next value in the innermost dict */
    private final Deque<String> pendingKeys = new ArrayDeque<>();
    private final StringBuilder text = new StringBuilder();

    public PList getPlist() {
        return plist;
    }

    @Override
    public void startDocument() throws SAXException {
        plist = new PList();
        containers.clear();
        pendingKeys.clear();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String tag = tagName(localName, qName);
        text.setLength(0);
        if ("dict".equals(tag)) {
            Dict dict = new Dict();
            addValue(dict);
            containers.push(dict);
        } else if ("array".equals(tag)) {
            PArray array = new PArray();
            addValue(array);
            containers.push(array);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        String tag = tagName(localName, qName);
        String value = text.toString().trim();
        text.setLength(0);
        switch (tag) {
            case "plist":
                break;
            case "dict":
            case "array":
                containers.pop();
                break;
            case "key":
                pendingKeys.push(value);
                break;
            case "string":
                addValue(new PString(value));
                break;
            case "real":
                try {
                    addValue(new PReal(Double.valueOf(value)));
                } catch (NumberFormatException e) {
                    throw new SAXException("bad real: " + value, e);
                }
                break;
            default:
                addValue(new PString(value.isEmpty() ? tag : value));
                break;
        }
    }

    /**
     * Puts value into the innermost container, or makes it the root.
     */
    private void addValue(PListObject value) throws SAXException {
        PListObject parent = containers.peek();
        if (parent == null) {
            plist.setRootElement(value);
        } else if (parent instanceof Dict) {
            if (pendingKeys.isEmpty()) {
                throw new SAXException("dict value without key");
            }
            ((Dict) parent).put(pendingKeys.pop(), value);
        } else {
            ((PArray) parent).add(value);
        }
    }

    private static String tagName(String localName, String qName) {
        return localName == null || localName.isEmpty() ? qName : localName;
    }
}
