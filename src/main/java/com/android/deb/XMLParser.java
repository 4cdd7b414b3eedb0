package com.android.deb;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Asks the excise web service and reads its XML reply. The other parsers extend this one with the
 * form fields of their own methods.
 */
public class XMLParser {

	/**
	 * Runs the screens' requests off the main thread, where Android refuses them, one at a time in
	 * the order they are asked, so the last choice's reply is the one that stays on the screen.
	 */
	static final ExecutorService REQUESTS = Executors.newSingleThreadExecutor();

	public String getXmlFromUrl(String url, String USER, String PASS) {
		return post(url, "USER", USER, "PASS", PASS);
	}

	/**
	 * POSTs the fields (name, value, name, value, ...) form-encoded and returns the reply's body.
	 * When the system property service.url is set, it takes the place of the URL's scheme and
	 * host; the path stays.
	 */
	String post(String url, String... fields) {
		try {
			String service = System.getProperty("service.url");
			java.net.URL u = new java.net.URL(url);
			if (service != null) {
				u = new java.net.URL(service + u.getPath());
			}
			StringBuilder form = new StringBuilder();
			for (int i = 0; i < fields.length; i += 2) {
				form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
						.append(URLEncoder.encode(fields[i + 1], "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) u.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// the reply's own charset, or ISO-8859-1 where it names none
			String type = conn.getContentType();
			int at = type == null ? -1 : type.toLowerCase().indexOf("charset=");
			String charset = at < 0 ? "ISO-8859-1" : type.substring(at + 8).replace("\"", "").trim();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString(charset);
		} catch (java.io.IOException e) {
			throw new RuntimeException("web service " + url + ": " + e, e);
		}
	}

	public Document getDomElement(String xml) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			throw new RuntimeException("reply is not XML: " + e, e);
		}
	}

	/** The text of the item's first child element of that tag, "" where there is none. */
	public String getValue(Element item, String str) {
		NodeList n = item.getElementsByTagName(str);
		return n.getLength() == 0 ? "" : n.item(0).getTextContent();
	}
}
