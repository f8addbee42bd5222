package org.evlaren.system;

import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Client;
import org.evlaren.start.WebSupport.Response;

/**
 * The administrator's screens over HTTP (WebSupport), signed in once: a screen opened as its menu
 * link opens it, its operations posted, and the database read back.
 */
public final class Screens {

	private static Client client;

	private Screens() {
	}

	public static synchronized Client client() throws Throwable {
		if (client == null) {
			client = WebSupport.signIn("admin", "admin");
			assertNotNull("admin signs in through logIn", client);
		}
		return client;
	}

	/** The page a menu link opens: the dispatcher's redirect to mainFrame, then the screen's URL in it. */
	public static Response open(String activityCode) throws Throwable {
		Response r = WebSupport.get(client(), "/activity?activityCode=" + activityCode);
		assertNotNull("dispatcher redirects " + activityCode + ": " + r, r.location);
		String url = URLDecoder.decode(r.location.substring(r.location.indexOf("url=") + 4), "UTF-8").replace("%26", "&");
		return WebSupport.get(client(), "/" + url);
	}

	/** An operation of the screen action with these parameters (name, value, ...). */
	public static Response post(String action, String operation, Object... params) throws Throwable {
		Object[] kv = new Object[params.length + 4];
		kv[0] = "operation";
		kv[1] = operation;
		kv[2] = "activitycode";
		kv[3] = action;
		System.arraycopy(params, 0, kv, 4, params.length);
		return WebSupport.post(client(), "/" + action + ".action", WebSupport.params(kv));
	}

	/**
	 * An operation as the page's script sends it (XMLHttpRequest, so the XSS filter leaves the
	 * parameters as they are; an ajax event: the answer is the text the operation writes).
	 */
	public static String ajax(String action, String operation, Object... params) throws Throwable {
		return new String(send(true, action, operation, params), "UTF-8");
	}

	/** The bytes an operation answers (a file it hands out). */
	public static byte[] download(String action, String operation, Object... params) throws Throwable {
		return send(false, action, operation, params);
	}

	private static byte[] send(boolean ajax, String action, String operation, Object... params) throws Throwable {
		StringBuilder body = new StringBuilder("operation=" + operation + "&activitycode=" + action + (ajax ? "&isAjaxEvent=true" : ""));
		for (int i = 0; i < params.length; i += 2) {
			body.append('&').append(params[i]).append('=').append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
		}
		HttpURLConnection con = (HttpURLConnection) new URL(WebSupport.baseUrl() + "/" + action + ".action").openConnection();
		con.setRequestMethod("POST");
		con.setRequestProperty("Cookie", "JSESSIONID=" + client().sessionCookie);
		if (ajax) {
			con.setRequestProperty("X-Requested-With", "XMLHttpRequest");
		}
		con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		con.setDoOutput(true);
		OutputStream out = con.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		InputStream in = con.getResponseCode() >= 400 ? con.getErrorStream() : con.getInputStream();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; in != null && (n = in.read(buf)) > 0;) {
			b.write(buf, 0, n);
		}
		return b.toByteArray();
	}

	/** The first column of the rows of a query. */
	public static List<Object> column(String sql, Object... args) throws Exception {
		List<Object> values = new ArrayList<Object>();
		Connection con = ((DataSource) StartSupport.bean("dataSource")).getConnection();
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			if (ps.execute()) {
				ResultSet rs = ps.getResultSet();
				while (rs.next()) {
					values.add(rs.getObject(1));
				}
			}
		} finally {
			con.close();
		}
		return values;
	}

	/** The first value of a query, null without rows. */
	public static Object value(String sql, Object... args) throws Exception {
		List<Object> values = column(sql, args);
		return values.isEmpty() ? null : values.get(0);
	}

	/** Runs an update. */
	public static void sql(String sql, Object... args) throws Exception {
		column(sql, args);
	}
}
