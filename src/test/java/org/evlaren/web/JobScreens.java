package org.evlaren.web;

import static org.junit.Assert.assertNotNull;

import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Client;
import org.evlaren.start.WebSupport.Response;

/**
 * A signed-in browser on the screens of a part's jobs: it opens a screen as its menu does, posts
 * its operations (form fields, or multipart where the page posts JSON), asks a report for its grid,
 * and reads the messages a page shows; the database is read and filled through the data source.
 */
final class JobScreens {

	final Client client;

	JobScreens(Client client) {
		this.client = client;
	}

	/** The screen a link of the dispatcher opens (activityCode=...[&nodeCode=...]). */
	Response open(String link) throws Exception {
		Response r = WebSupport.get(client, "/activity?activityCode=" + link);
		assertNotNull("dispatcher redirects " + link + ": " + r, r.location);
		String url = URLDecoder.decode(r.location.substring(r.location.indexOf("url=") + 4), "UTF-8").replace("%26", "&");
		return WebSupport.get(client, "/" + url);
	}

	/** An operation of the screen (action = activity code) with form fields. */
	Response post(String action, String operation, Object... fields) throws Exception {
		Object[] kv = new Object[fields.length + 4];
		kv[0] = "operation";
		kv[1] = operation;
		kv[2] = "activitycode";
		kv[3] = action;
		System.arraycopy(fields, 0, kv, 4, fields.length);
		return WebSupport.post(client, "/" + action + ".action", WebSupport.params(kv));
	}

	/** An operation posted as the page's scripts post it (multipart: JSON fields pass unescaped). */
	Response multipart(String action, String operation, String... fields) throws Exception {
		Map<String, String> m = new LinkedHashMap<String, String>();
		m.put("operation", operation);
		m.put("activitycode", action);
		for (int i = 0; i < fields.length; i += 2) {
			m.put(fields[i], fields[i + 1]);
		}
		return WebSupport.upload(client, "/" + action + ".action", m, null, null, null);
	}

	/**
	 * A report opened from its menu leaf (activity VirtualMain), searched with these conditions;
	 * its grid's rows as JSON (getJqGridModel, then getJqGridData).
	 */
	String report(String action, String... conditions) throws Exception {
		ScreenTemplatesTest.assertPage(open("VirtualMain&nodeCode=MENU_" + action + "%24" + action), "viewReport");
		String[] search = new String[conditions.length + 4];
		search[0] = "virtual";
		search[1] = "true";
		search[2] = "isAjaxEvent";
		search[3] = "true";
		System.arraycopy(conditions, 0, search, 4, conditions.length);
		multipart(action, "search", search);
		multipart(action, "getJqGridModel", "virtual", "true", "isAjaxEvent", "true", "tagParams", "{\"property\":\"\",\"pager\":\"pager\",\"edit\":false}");
		return multipart(action, "getJqGridData", "virtual", "true", "isAjaxEvent", "true").body;
	}

	/** The texts of a page's errors and messages (and of an alert the code writes). */
	static String message(Response r) {
		return r.body.replaceAll("(?s)<script.*?</script>", " ").replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim();
	}

	static Object value(String sql, Object... args) throws Exception {
		return ScreenTemplatesTest.value(sql, args);
	}

	/** Runs an update (rows the test makes, as other screens would have made them). */
	static int exec(String sql, Object... args) throws Exception {
		Connection con = ((DataSource) StartSupport.bean("dataSource")).getConnection();
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			return ps.executeUpdate();
		} finally {
			con.close();
		}
	}
}
