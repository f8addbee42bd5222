package org.evlaren.web.filter;

import javax.servlet.ServletRequest;
import javax.servlet.ServletRequestWrapper;
import javax.servlet.http.HttpServletRequest;

import com.opensymphony.webwork.ServletActionContext;

/**
 * Escaping used by XSSRequestWrapper for parameter and header values, and the helpers for the
 * url parameters that pages pass on to frames.
 */
public class XSSHelper {

	/**
	 * Replaces the characters that open a tag or close an attribute value by HTML entities.
	 */
	public static String escapeXSS(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length() + 16);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * The parameter of the current request as the client sent it, before XSSRequestWrapper escaped it.
	 */
	public static String getOriginalParameter(String name) {
		ServletRequest req = ServletActionContext.getRequest();
		if (req == null) {
			return null;
		}
		ServletRequest r = req;
		while (r instanceof ServletRequestWrapper) {
			if (r instanceof XSSRequestWrapper) {
				return ((XSSRequestWrapper) r).getRequest().getParameter(name);
			}
			r = ((ServletRequestWrapper) r).getRequest();
		}
		return ((HttpServletRequest) req).getParameter(name);
	}

	/**
	 * Percent-encodes in a url the angle brackets, parentheses, quotes, back slash and white space, so
	 * that it cannot leave the attribute or script string it is written into; '?', '&', '=' and '%'
	 * stay as they are.
	 */
	public static String encodeAPR(String url) {
		if (url == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(url.length() + 16);
		for (int i = 0; i < url.length(); i++) {
			char c = url.charAt(i);
			switch (c) {
			case '<':
			case '>':
			case '(':
			case ')':
			case '"':
			case '\'':
			case '\\':
			case ' ':
			case '\t':
			case '\r':
			case '\n':
				sb.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
						.append(Character.toUpperCase(Character.forDigit(c & 0xF, 16)));
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
