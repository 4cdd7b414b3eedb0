/*
 * Checks how XMLParser turns a reply's bytes into text. Each test starts a one-shot local HTTP
 * server that sends fixed bytes under a chosen Content-Type, fetches and parses the reply through
 * XMLParser, then reads a tag from the first Table row with getValue.
 */
package com.android.deb;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** How a reply is read: its charset, ISO-8859-1 where it names none, and the tags a row lacks. */
public class XMLParserTest {

	/** Asks a server that answers every request with these bytes and content type. */
	static Element firstRow(byte[] reply, String contentType) throws Exception {
		// Port 0 lets the system pick a free port, which getAddress then gives for the service.url
		// property.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.getResponseHeaders().set("Content-Type", contentType);
			// The declared length is the byte count, not the character count, so a multibyte reply
			// is sent whole.
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
		System.setProperty("service.url", "http://127.0.0.1:" + server.getAddress().getPort());
		try {
			XMLParser parser = new XMLParser();
			String xml = parser.getXmlFromUrl("https://excise.wb.gov.in/webservice/x.asmx/M", "u", "p");
			Document doc = parser.getDomElement(xml.replaceAll("ï»¿", ""));
			return (Element) doc.getElementsByTagName("Table").item(0);
		} finally {
			// Stopping the server and clearing the property in finally leaves neither behind even
			// when the fetch or parse throws.
			server.stop(0);
			System.clearProperty("service.url");
		}
	}

	@Test
	public void aReplyNamingNoCharsetIsReadAsLatin1AndItsByteOrderMarkStripped() throws Exception {
		// In ISO-8859-1 each of these characters, é included, is one byte, so the result shows the
		// reply was decoded as Latin-1.
		byte[] reply = "\u00ef\u00bb\u00bf<NewDataSet><Table><Name>Caf\u00e9</Name></Table></NewDataSet>".getBytes("ISO-8859-1");
		Element row = firstRow(reply, "text/xml");
		assertEquals("Caf\u00e9", new XMLParser().getValue(row, "Name"));
		// A tag the row lacks gives an empty string rather than null or an exception.
		assertEquals("", new XMLParser().getValue(row, "Rank"));
	}

	@Test
	public void aReplyNamingUtf8IsReadAsUtf8() throws Exception {
		// The rupee sign is three bytes in UTF-8, so a Latin-1 decoding would read it as three
		// characters and fail the assertion.
		byte[] reply = "<NewDataSet><Table><MRP>\u20b9 650</MRP></Table></NewDataSet>".getBytes("UTF-8");
		assertEquals("\u20b9 650", new XMLParser().getValue(firstRow(reply, "text/xml; charset=utf-8"), "MRP"));
	}
}
