/*
 * Parses an XML string into a DOM kept in document, then reads the text of the first element with
 * a given tag name. parse must run before either getter; until a parse succeeds, document is null
 * and each getter falls back to its default.
 */
package com.MitaZa.Common.xml;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public final class XmlParser {
	
	Document document;
	
	/**
	 * Reads the first child of the first matching element, so <count>42</count> gives 42; a
	 * missing tag, an empty element, text like " 42" or a nested element all throw inside the try
	 * and give 0.
	 */
	public final int getIntValue(final String node) {
		int result = 0;

		try {
			String value = document.getElementsByTagName(node).item(0).getChildNodes().item(0).getNodeValue();
			result = Integer.parseInt(value);
		}
		catch(Exception e) {
			
		}
		
		return result;
	}

	/**
	 * Follows the same path as getIntValue; if the first child is an element rather than text,
	 * getNodeValue gives null, and that null is returned instead of defaultValue.
	 */
	public final String getStringValue(final String node, final String defaultValue) {
		String result = defaultValue;

		try {
			result = document.getElementsByTagName(node).item(0).getChildNodes().item(0).getNodeValue();
		}
		catch(Exception e) {
			
		}
		
		return result;
	}
	
	public final void parse(final String xml) {
		try {
			final InputSource data = new InputSource(new StringReader(xml));
			final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			
			// Keep external entities out of the parsed document where the parser allows it
			try {
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				
			}
			
			// A failed parse only prints the trace, so any document from an earlier successful
			// parse stays in place.
			document = factory.newDocumentBuilder().parse(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
