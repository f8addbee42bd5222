/*
 * Stand-in for nl.justobjects.pushlet.core.Config (Pushlet, served by no package registry): the
 * properties of pushlet.properties in the directory given to load().
 */
package nl.justobjects.pushlet.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import nl.justobjects.pushlet.util.Log;

public class Config {
	public static final String FILE_NAME = "pushlet.properties";

	private static volatile Properties properties = new Properties();

	public static void load(String aDirPath) {
		Properties p = new Properties();
		File file = new File(aDirPath, FILE_NAME);
		if (file.isFile()) {
			InputStream in = null;
			try {
				in = new FileInputStream(file);
				p.load(in);
			} catch (IOException e) {
				throw new RuntimeException("Cannot read " + file, e);
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
					}
				}
			}
		} else {
			Log.warn("No " + file + ", using the defaults");
		}
		properties = p;
	}

	public static String getProperty(String aName) {
		String v = properties.getProperty(aName);
		return v == null ? null : v.trim();
	}

	public static String getProperty(String aName, String aDefault) {
		String v = getProperty(aName);
		return v == null || v.length() == 0 ? aDefault : v;
	}

	public static boolean getBoolProperty(String aName) {
		return "true".equalsIgnoreCase(getProperty(aName));
	}

	public static int getIntProperty(String aName, int aDefault) {
		String v = getProperty(aName);
		try {
			return v == null ? aDefault : Integer.parseInt(v);
		} catch (NumberFormatException e) {
			return aDefault;
		}
	}
}
