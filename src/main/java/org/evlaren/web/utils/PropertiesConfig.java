/*
 * Loads a classpath properties file into one shared instance. _sigleton reloads only when the file
 * name differs, so asking for another file replaces the contents seen by every holder. An
 * IOException leaves prop null, and each lookup then returns null.
 */
package org.evlaren.web.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * <p>字典类</p>
 */
public class PropertiesConfig {

	private static PropertiesConfig _singletonInstance = null;

	private String fileName;

	private Properties prop;

	public static synchronized PropertiesConfig _sigleton(String filename) {
		if (_singletonInstance == null) {
			_singletonInstance = new PropertiesConfig();
		}
		if (_singletonInstance.getFileName() == null|| !_singletonInstance.getFileName().equals(filename)) {
			_singletonInstance.setFileName(filename);
		}
		return _singletonInstance;
	}

	private void load() {
		prop = new Properties();
		try (InputStream in = this.getClass().getClassLoader().getResourceAsStream(
				this.fileName)) {
			prop.load(in);
		} catch (IOException e) {
			this.prop = null;
		}
	}

	public String getPropertyValue(String property) {
		return prop == null ? null : prop.getProperty(property);
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
		load();
	}

}
