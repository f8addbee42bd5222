package org.evlaren.messagecenter.utils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 属性文件中的变量工具
 * 
 */
public class PropertiesUtil {
	/**
	 * 属性文件存储
	 */
	private static Map<String, Properties> map = new HashMap<String, Properties>();

	/**
	 * @description 取得属性文件中的所有变量
	 * @param fileName
	 * @return properties
	 */
	private static synchronized Properties getProperties(String fileName) {
		// A name with no dot gets ".properties" appended, so "hwtweb" loads "hwtweb.properties".
		if (fileName.indexOf(".") == -1) {
			fileName = fileName + ".properties";
		}
		// Files are cached by the final name. Access to the HashMap is guarded by this
		// synchronized method.
		Properties p = map.get(fileName);
		if (p == null) {
			p = new Properties();
			try (InputStream in = PropertiesUtil.class.getClassLoader()
					.getResourceAsStream(fileName)) {
				p.load(in);
				// Only a successful load is cached, so a missing file is tried again on each call
				// and yields empty Properties, not null.
				map.put(fileName, p);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return p;
	}

	/**
	 * @description 得到屬性值
	 * @param fileName
	 * @param key
	 * @return String
	 */
	public static String get(String fileName, String key) {
		Properties p = getProperties(fileName);
		return p == null ? null : p.getProperty(key);
	}

	/**
	 * @description 得到屬性值
	 * @param fileName
	 * @param key
	 * @return String
	 */
	public static String get(String fileName, String key, String defaultValue) {
		Properties p = getProperties(fileName);
		// If the key is missing, defaultValue is returned.
		return p == null ? null : p.getProperty(key, defaultValue);
	}

	public static String getHwtwebParameter(String key) {
		return get("hwtweb", key);
	}

	public static String getHwtwebParameter(String key, String defaultValue) {
		return get("hwtweb", key, defaultValue);
	}
}
