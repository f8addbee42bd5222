/*
 * Stand-in for the CKFinder 2 Java connector's configuration (com.ckfinder.connector.configuration),
 * which no package registry serves. It is built from the connector servlet's init-params:
 * baseURL (default "/userfiles/"), baseDir (default: the web application's directory for baseURL),
 * enabled (default true), maxSize in bytes (default 10 MB) and, per resource type Files, Images
 * and Flash, "<Type>.allowedExtensions" (comma separated).
 * For each request the connector works on cloneConfiguration(), which a subclass may shape by
 * overriding createConfigurationInstance() (setting baseDir/baseURL before the copy is taken).
 */
package com.ckfinder.connector.configuration;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletConfig;

public class Configuration {
	private static final String[][] DEFAULT_TYPES = {
			{ "Files", "7z,aiff,asf,avi,bmp,csv,doc,docx,fla,flv,gif,gz,gzip,jpeg,jpg,mid,mov,mp3,mp4,mpc,mpeg,mpg,ods,odt,pdf,png,ppt,pptx,pxd,qt,ram,rar,rm,rmi,rmvb,rtf,sdc,sitd,swf,sxc,sxw,tar,tgz,tif,tiff,txt,vsd,wav,wma,wmv,xls,xlsx,zip" },
			{ "Images", "bmp,gif,jpeg,jpg,png" },
			{ "Flash", "swf,flv" } };

	protected String baseDir;

	protected String baseURL;

	protected ServletConfig servletConf;

	protected boolean enabled = true;

	protected long maxSize;

	protected Map<String, Set<String>> types = new LinkedHashMap<String, Set<String>>();

	public Configuration(ServletConfig servletConfig) {
		this.servletConf = servletConfig;
		this.baseURL = param("baseURL", "/userfiles/");
		String dir = param("baseDir", null);
		if (dir == null && servletConfig != null) {
			dir = servletConfig.getServletContext().getRealPath(baseURL);
		}
		this.baseDir = dir == null ? "" : dir;
		this.enabled = !"false".equalsIgnoreCase(param("enabled", "true"));
		try {
			this.maxSize = Long.parseLong(param("maxSize", "10485760"));
		} catch (NumberFormatException e) {
			this.maxSize = 10485760L;
		}
		for (String[] t : DEFAULT_TYPES) {
			String ext = param(t[0] + ".allowedExtensions", t[1]);
			types.put(t[0], new HashSet<String>(Arrays.asList(ext.toLowerCase(Locale.ENGLISH).split("\\s*,\\s*"))));
		}
	}

	private String param(String name, String def) {
		String v = servletConf == null ? null : servletConf.getInitParameter(name);
		return v == null || v.trim().length() == 0 ? def : v.trim();
	}

	/** The new instance cloneConfiguration() fills. */
	protected Configuration createConfigurationInstance() {
		return new Configuration(servletConf);
	}

	/** The configuration for one request. */
	public synchronized Configuration cloneConfiguration() {
		Configuration c = createConfigurationInstance();
		c.baseDir = this.baseDir;
		c.baseURL = this.baseURL;
		c.enabled = this.enabled;
		c.maxSize = this.maxSize;
		c.types = new LinkedHashMap<String, Set<String>>(this.types);
		return c;
	}

	public String getBaseDir() {
		return baseDir;
	}

	public String getBaseURL() {
		return baseURL;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public long getMaxSize() {
		return maxSize;
	}

	public Set<String> getResourceTypes() {
		return types.keySet();
	}

	public boolean isAllowedExtension(String type, String fileName) {
		Set<String> allowed = types.get(type);
		int dot = fileName.lastIndexOf('.');
		return allowed != null && dot > 0 && allowed.contains(fileName.substring(dot + 1).toLowerCase(Locale.ENGLISH));
	}
}
