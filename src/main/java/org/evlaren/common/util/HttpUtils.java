package org.evlaren.common.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.evlaren.core.exception.BfpException;

/**
 * HTTP client calls returning the response body as text.
 * <p>
 * A body given as a Map is sent as JSON by sendPost, send and sendPut, as form fields by
 * sendPostForm, and as multipart/form-data by doPostFormData; GET requests add a Map's entries
 * to the query string. A String body is sent as it is. The body of an error response (status 400
 * and above) is returned like any other; only a failed connection throws BfpException. Headers
 * given by the caller replace the defaults (Content-Type, Accept).
 */
public class HttpUtils {

	/** Milliseconds allowed to connect. */
	private static final int CONNECT_TIMEOUT = 30000;

	/** Milliseconds allowed to wait for data. */
	private static final int READ_TIMEOUT = 60000;

	private static final String DEFAULT_CHARSET = "UTF-8";

	protected HttpUtils() {
	}

	// ------------------------------------------------------------------ GET

	public static String sendGet(String url) throws BfpException {
		return sendGet(url, null, null, null);
	}

	public static String sendGet(String url, Object params) throws BfpException {
		return sendGet(url, params, null, null);
	}

	/** GET with the entries of a params Map (or a query text) added to the URL. */
	public static String sendGet(String url, Object params, Map headers, String charset) throws BfpException {
		return send(url, "GET", params, headers, charset);
	}

	// ------------------------------------------------------------------ POST, PUT and others

	/** POST of the body: a Map goes as JSON, a String as it is. */
	public static String sendPost(String url, Object data) throws BfpException {
		return sendPost(url, data, null, null);
	}

	public static String sendPost(String url, Object data, Map headers) throws BfpException {
		return sendPost(url, data, headers, null);
	}

	public static String sendPost(String url, Object data, Map headers, String charset) throws BfpException {
		return send(url, "POST", data, headers, charset);
	}

	public static String sendPut(String url, Object data, Map headers) throws BfpException {
		return send(url, "PUT", data, headers, null);
	}

	/** POST of the Map as application/x-www-form-urlencoded fields. */
	public static String sendPostForm(String url, Map data, Map headers) throws BfpException {
		String cs = DEFAULT_CHARSET;
		String body = toQuery(data, cs);
		return request(url, "POST", body == null ? null : bytes(body, cs),
				"application/x-www-form-urlencoded;charset=" + cs, headers, cs);
	}

	/**
	 * POST of the Map as multipart/form-data: File values are sent as file parts, byte arrays
	 * as unnamed file parts, everything else as text fields.
	 */
	public static String doPostFormData(String url, Map data, Map headers) throws BfpException {
		String cs = DEFAULT_CHARSET;
		String boundary = "----HttpUtilsBoundary" + Long.toHexString(System.nanoTime());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			if (data != null) {
				for (Iterator it = data.entrySet().iterator(); it.hasNext();) {
					Map.Entry e = (Map.Entry) it.next();
					if (e.getKey() == null || e.getValue() == null) continue;
					String name = String.valueOf(e.getKey());
					Object v = e.getValue();
					out.write(bytes("--" + boundary + "\r\n", cs));
					if (v instanceof File) {
						File f = (File) v;
						out.write(bytes("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + f.getName()
								+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n", cs));
						out.write(FileUtils.getBytes(new FileInputStream(f)));
					} else if (v instanceof byte[]) {
						out.write(bytes("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + name
								+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n", cs));
						out.write((byte[]) v);
					} else {
						out.write(bytes("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n", cs));
						out.write(bytes(String.valueOf(v), cs));
					}
					out.write(bytes("\r\n", cs));
				}
			}
			out.write(bytes("--" + boundary + "--\r\n", cs));
		} catch (IOException e) {
			throw new BfpException("请求" + url + "失败：" + e.getMessage(), e);
		}
		return request(url, "POST", out.toByteArray(), "multipart/form-data; boundary=" + boundary, headers, cs);
	}

	/**
	 * A request with any method. For GET and DELETE a Map (or text) of parameters goes into the
	 * query string; for other methods data is the body (a Map as JSON, a String as it is).
	 */
	public static String send(String url, String method, Object data, Map headers, String charset) throws BfpException {
		String cs = charset == null || charset.length() == 0 ? DEFAULT_CHARSET : charset;
		String m = method == null ? "GET" : method.toUpperCase();
		if ("GET".equals(m) || "DELETE".equals(m) || "HEAD".equals(m)) {
			String query = data instanceof Map ? toQuery((Map) data, cs) : (data == null ? null : data.toString());
			if (query != null && query.length() > 0) {
				url = url + (url.indexOf('?') >= 0 ? "&" : "?") + query;
			}
			return request(url, m, null, null, headers, cs);
		}
		String body;
		String type;
		if (data == null) {
			body = null;
			type = "application/json;charset=" + cs;
		} else if (data instanceof String) {
			body = (String) data;
			type = contentTypeOf(body, cs);
		} else {
			body = Jacksons.toJson(data);
			type = "application/json;charset=" + cs;
		}
		return request(url, m, body == null ? null : bytes(body, cs), type, headers, cs);
	}

	/** SHA-1 of the texts sorted and joined, as 40 lower-case hexadecimal digits (a signature). */
	public static String sha(String[] values) {
		String[] a = values == null ? new String[0] : values.clone();
		for (int i = 0; i < a.length; i++) {
			if (a[i] == null) a[i] = "";
		}
		Arrays.sort(a);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < a.length; i++) {
			sb.append(a[i]);
		}
		return Digits.SHA1(sb.toString());
	}

	// ------------------------------------------------------------------ the request

	private static String contentTypeOf(String body, String cs) {
		String t = body.trim();
		if (t.startsWith("{") || t.startsWith("[")) return "application/json;charset=" + cs;
		if (t.startsWith("<")) return "text/xml;charset=" + cs;
		return "application/x-www-form-urlencoded;charset=" + cs;
	}

	private static byte[] bytes(String s, String cs) throws BfpException {
		try {
			return s.getBytes(cs);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new BfpException("不支持的字符集：" + cs, e);
		}
	}

	private static String toQuery(Map params, String cs) throws BfpException {
		if (params == null) return null;
		StringBuilder sb = new StringBuilder();
		try {
			for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				if (e.getKey() == null) continue;
				if (sb.length() > 0) sb.append('&');
				sb.append(URLEncoder.encode(String.valueOf(e.getKey()), cs)).append('=');
				if (e.getValue() != null) sb.append(URLEncoder.encode(String.valueOf(e.getValue()), cs));
			}
		} catch (java.io.UnsupportedEncodingException e) {
			throw new BfpException("不支持的字符集：" + cs, e);
		}
		return sb.toString();
	}

	private static String request(String url, String method, byte[] body, String contentType, Map headers, String cs) throws BfpException {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setUseCaches(false);
			conn.setInstanceFollowRedirects(true);
			conn.setRequestMethod(method);
			conn.setRequestProperty("Accept", "*/*");
			conn.setRequestProperty("Accept-Charset", cs);
			if (contentType != null) conn.setRequestProperty("Content-Type", contentType);
			if (headers != null) {
				for (Iterator it = headers.entrySet().iterator(); it.hasNext();) {
					Map.Entry e = (Map.Entry) it.next();
					if (e.getKey() != null && e.getValue() != null) {
						conn.setRequestProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
					}
				}
			}
			if (body != null) {
				conn.setDoOutput(true);
				OutputStream out = conn.getOutputStream();
				try {
					out.write(body);
				} finally {
					out.close();
				}
			}
			int status = conn.getResponseCode();
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			if (in == null) return "";
			return new String(FileUtils.getBytes(in), responseCharset(conn.getContentType(), cs));
		} catch (IOException e) {
			throw new BfpException("请求" + url + "失败：" + e.getMessage(), e);
		} finally {
			if (conn != null) conn.disconnect();
		}
	}

	private static String responseCharset(String contentType, String def) {
		if (contentType != null) {
			String[] parts = contentType.split(";");
			for (int i = 0; i < parts.length; i++) {
				String p = parts[i].trim();
				if (p.toLowerCase().startsWith("charset=")) {
					String c = p.substring(8).trim().replace("\"", "");
					if (java.nio.charset.Charset.isSupported(c)) return c;
				}
			}
		}
		return def;
	}
}
