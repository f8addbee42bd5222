/*
 * Stand-in for the Kingdee K3 Cloud WebAPI SDK (com.kingdee.bos.webapi), which no package registry
 * serves: holder of the default configuration (field instance), loaded from the classpath file
 * kdwebapi.properties (X-KDApi-ServerUrl, X-KDApi-AcctID, X-KDApi-UserName, X-KDApi-AppID,
 * X-KDApi-AppSec, X-KDApi-LCID) when no one has set it.
 */
package com.kingdee.bos.webapi.utils;

import java.io.InputStream;
import java.util.Properties;

import com.kingdee.bos.webapi.entity.AppCfg;

public class CfgUtil {

	private static AppCfg instance;

	public static synchronized AppCfg getInstance() {
		if (instance == null) {
			AppCfg cfg = new AppCfg();
			Properties p = new Properties();
			try {
				InputStream in = CfgUtil.class.getResourceAsStream("/kdwebapi.properties");
				if (in != null) {
					p.load(in);
					in.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			cfg.setServerUrl(p.getProperty("X-KDApi-ServerUrl"));
			cfg.setdCID(p.getProperty("X-KDApi-AcctID"));
			cfg.setUserName(p.getProperty("X-KDApi-UserName"));
			cfg.setAppId(p.getProperty("X-KDApi-AppID"));
			cfg.setAppSecret(p.getProperty("X-KDApi-AppSec"));
			cfg.setlCID(Integer.parseInt(p.getProperty("X-KDApi-LCID", "2052")));
			instance = cfg;
		}
		return instance;
	}
}
