package org.evlaren.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.apache.commons.io.IOUtils;

/**
 * FTP upload and download through the Java runtime's ftp: URL support, in binary mode.
 */
public class FTPUtils {

	protected FTPUtils() {
	}

	/**
	 * Stores the stream as workingPath + saveName on the server (the directory must exist) and
	 * closes the stream; false when the transfer fails.
	 */
	public static boolean upload(String host, int port, String username, String password, String workingPath,
			InputStream in, String saveName) {
		try {
			String path = join(workingPath, saveName);
			URL url = new URL("ftp://" + userInfo(username, password) + host + ":" + (port <= 0 ? 21 : port) + path + ";type=i");
			URLConnection conn = url.openConnection();
			conn.setDoOutput(true);
			OutputStream out = conn.getOutputStream();
			try {
				IOUtils.copy(in, out);
			} finally {
				out.close();
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (in != null) in.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}

	/**
	 * Writes the file at the ftp:// URL to the stream (which stays open). The user and password
	 * are used when the URL carries none; transferType is "i" (binary, also for null) or "a"
	 * (text).
	 */
	public static boolean download(String ftpUrl, OutputStream out, String username, String password, String transferType)
			throws IOException {
		if (ftpUrl == null) return false;
		String u = ftpUrl;
		if (u.startsWith("ftp://") && u.indexOf('@', 6) < 0 && username != null) {
			u = "ftp://" + userInfo(username, password) + u.substring(6);
		}
		if (u.indexOf(";type=") < 0) {
			u = u + ";type=" + (transferType == null ? "i" : transferType);
		}
		InputStream in = new URL(u).openConnection().getInputStream();
		try {
			IOUtils.copy(in, out);
		} finally {
			in.close();
		}
		out.flush();
		return true;
	}

	private static String userInfo(String username, String password) throws UnsupportedEncodingException {
		if (username == null || username.length() == 0) return "";
		String s = URLEncoder.encode(username, "UTF-8");
		if (password != null) s += ":" + URLEncoder.encode(password, "UTF-8");
		return s + "@";
	}

	private static String join(String dir, String name) {
		String d = dir == null ? "" : dir.replace('\\', '/');
		String n = name == null ? "" : name.replace('\\', '/');
		if (!d.startsWith("/")) d = "/" + d;
		if (d.endsWith("/")) d = d.substring(0, d.length() - 1);
		if (!n.startsWith("/")) n = "/" + n;
		return d + n;
	}
}
