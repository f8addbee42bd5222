/*
 * Wraps a request so that parameter and header values read through it pass through
 * XSSHelper.escapeXSS. Parameters of Ajax requests, recognised by the x-requested-with header, are
 * returned unchanged, while headers are escaped in every case.
 */
package org.evlaren.web.filter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

public class XSSRequestWrapper extends HttpServletRequestWrapper {
	/**
	 * Caches the Ajax check; it stays null until first use.
	 */
	private Boolean ajax = null;

	/**
	 * Constructs a request object wrapping the given request.
	 * 
	 * @param request
	 *            The request to wrap
	 * @throws IllegalArgumentException
	 *             if the request is null
	 */
	public XSSRequestWrapper(HttpServletRequest request) {
		super(request);
	}

	private boolean isAjax() {
		if (ajax == null) {
			// The header is read through super, so the raw value is compared rather than the
			// escaped one that getHeader below returns.
			ajax = "XMLHttpRequest".equals(super.getHeader("x-requested-with"));
		}
		return ajax;
	}

	public String[] getParameterValues(String parameter) {
		String[] values = super.getParameterValues(parameter);
		if (values == null) {
			return null;
		}
		if (isAjax()) {
			return values;
		}
		int count = values.length;
		String[] encodedValues = new String[count];
		for (int i = 0; i < count; i++) {
			encodedValues[i] = XSSHelper.escapeXSS(values[i]);
		}
		return encodedValues;
	}

	public String getParameter(String parameter) {
		String value = super.getParameter(parameter);
		if (isAjax()) {
			return value;
		}

		return XSSHelper.escapeXSS(value);
	}

	@Override
	public Map<String, String[]> getParameterMap() {
		Map m = super.getParameterMap();
		if (isAjax()) {
			return m;
		}
		// A null or empty map is returned as it is.
		if (m != null && !m.isEmpty()) {
			Map<String, String[]> escaped = new LinkedHashMap<String, String[]>();
			Iterator<Map.Entry<String, String[]>> it = m.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, String[]> e = it.next();
				// Values are cloned, so the wrapped request's own arrays are left unchanged; the
				// escaped copies go into a new LinkedHashMap in the original iteration order.
				String[] vs = e.getValue().clone();
				for (int i = 0; i < vs.length; i++) {
					vs[i] = XSSHelper.escapeXSS(vs[i]);
				}
				escaped.put(e.getKey(), vs);
			}
			return escaped;
		} else {
			return m;
		}
	}

	public String getHeader(String name) {
		return XSSHelper.escapeXSS(super.getHeader(name));
	}

}
