/*
 * Wraps a WebWork properties configuration built from a named file and keeps one shared instance,
 * tagged with that file name, for static callers; the typed get and set helpers forward to the
 * inherited implementation methods.
 */
package org.evlaren.web.utils;

import com.opensymphony.webwork.config.PropertiesConfiguration;

public class BfpPropertiesConfig extends PropertiesConfiguration{
	private String fileName;
	private static BfpPropertiesConfig _singletonInstance;
	
	/**
	 * A name different from the recorded one replaces the shared instance, so requesting "a", then
	 * "b", then "a" builds three instances; once a null name is recorded, that instance is never
	 * replaced.
	 */
	public synchronized static BfpPropertiesConfig _sigleton(String fileName) {
		if (_singletonInstance == null) {
			_singletonInstance = new BfpPropertiesConfig(fileName);
			_singletonInstance.setFileName(fileName);
		}
		if (_singletonInstance!=null && _singletonInstance.getFileName()!=null && !_singletonInstance.getFileName().equals(fileName)) {
			_singletonInstance = new BfpPropertiesConfig(fileName);
			_singletonInstance.setFileName(fileName);
		}
		return _singletonInstance;
	}
	
	public BfpPropertiesConfig(String name) {
		super(name);
	}
	
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getConfigProperty(String key) {
		return (String) super.getImpl(key);
	}

	public void setConfigProperty(String key, Object obj) {
		super.setImpl(key, obj);
	}
}
