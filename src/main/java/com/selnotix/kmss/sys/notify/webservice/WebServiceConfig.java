package com.selnotix.kmss.sys.notify.webservice;

import org.evlaren.messagecenter.utils.PropertiesUtil;

/**
 * Connection settings of the KMSS to-do notification web service, read from hwtweb.properties:
 * kmss.notify.address (service address), kmss.notify.user and kmss.notify.password (SOAP header
 * credentials).
 */
public class WebServiceConfig {

	private static WebServiceConfig instance;

	private String address;
	private String user;
	private String password;

	private WebServiceConfig() {
		address = PropertiesUtil.getHwtwebParameter("kmss.notify.address");
		user = PropertiesUtil.getHwtwebParameter("kmss.notify.user");
		password = PropertiesUtil.getHwtwebParameter("kmss.notify.password");
	}

	public static synchronized WebServiceConfig getInstance() {
		if (instance == null)
			instance = new WebServiceConfig();
		return instance;
	}

	public String getAddress() {
		return address;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}
}
