/*
 * Keeps one shared Properties table loaded from a classpath resource. Asking for a different file
 * name reloads the table in place, so every holder of the instance then reads the new file. Asking
 * for the same name reuses what is already loaded.
 */
package org.evlaren.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesConfig {
	private static PropertiesConfig _singletonInstance;

	private String fileName;

	private Properties prop;

	/**
	 * @param filename
	 * @return PropertiesConfig
	 */
	public synchronized static PropertiesConfig _sigleton(String filename) {
		if (_singletonInstance == null) {
			_singletonInstance = new PropertiesConfig();
		}

		if (null == _singletonInstance.getFileName()
				|| !_singletonInstance.getFileName().equals(filename)) {
			_singletonInstance.setFileName(filename);
		}

		return _singletonInstance;
	}

	private void load() {
		prop = new Properties();

		try (InputStream in = getClass().getClassLoader().getResourceAsStream(fileName)) {
			// 资源文件不存在时与读取失败同样处理
			if (in == null) {
				prop = null;
				return;
			}
			prop.load(in);
		} catch (IOException e) {
			prop = null;
		}

	}

	/**
	 * @param property
	 * @return String
	 */
	public String getPropertyValue(String property) {

		// prop is null after a missing or unreadable resource, so every key then yields null.
		return (prop == null) ? null : prop.getProperty(property);
	}

	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @param fileName
	 *            the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;

		load();
	}
}
