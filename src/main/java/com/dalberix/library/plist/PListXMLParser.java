package com.dalberix.library.plist;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Parses plist XML with SAX into the handler set by setHandler; read the result from the
 * handler's getPlist().
 */
public class PListXMLParser {

    private PListXMLHandler handler;

    public PListXMLHandler getHandler() {
        return handler;
    }

    public void setHandler(PListXMLHandler handler) {
        this.handler = handler;
    }

    /**
     * Parses the stream and closes it.
     *
     * @throws IllegalStateException when no handler is set or the XML is not a valid plist
     * @throws IOException           when the stream cannot be read
     */
    public void parse(InputStream in) throws IOException {
        if (handler == null) {
            throw new IllegalStateException("no handler set");
        }
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setValidating(false);
            SAXParser parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            reader.setContentHandler(handler);
            reader.setErrorHandler(handler);
            // plist files name Apple's DTD, which is not fetched
            reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            reader.parse(new InputSource(in));
        } catch (SAXException | ParserConfigurationException e) {
            throw new IllegalStateException("plist parse failed", e);
        } finally {
            in.close();
        }
    }
}
