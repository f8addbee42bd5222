/*
 * Starts the Spring web context, hands it to the BeanFactoryUtil singleton, and registers an XWork
 * XML configuration provider for the file named by the xworkConfigLocation context parameter.
 */
package org.evlaren.web.servlet;

import com.opensymphony.xwork.config.ConfigurationManager;
import com.opensymphony.xwork.config.providers.XmlConfigurationProvider;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.evlaren.common.util.BeanFactoryUtil;
import org.springframework.web.context.ContextLoaderListener;

public class BfpConfigLoaderListener extends ContextLoaderListener implements ServletContextListener {

	//////////////////////////////////////////////////////////////////////
	//配置参数名
	////////////////////////////////////////////////////////////////////// 
	
	private static String SPRING_CONFIG = "contextConfigLocation";
	private static String XWORK_CONFIG = "xworkConfigLocation";
	
	public void contextInitialized(final ServletContextEvent event) {
	
		// Must run first, because the next line fetches the Spring context this call creates.
		super.contextInitialized(event);

		BeanFactoryUtil._singleton().setWebApplicationContext(org.springframework.web.context.support.WebApplicationContextUtils.getWebApplicationContext(event.getServletContext()));
		// Called only for its side effect; the returned factory is discarded.
		BeanFactoryUtil._singleton().getBeanFactory();
		ServletContext context = event.getServletContext();
		 
		String xworkConfigFile = context.getInitParameter(XWORK_CONFIG);
		XmlConfigurationProvider provider = new XmlConfigurationProvider(xworkConfigFile);
		// Registered at startup, before the dispatcher looks up actions such as mainFrame in the
		// XWork configuration.
		ConfigurationManager.addConfigurationProvider(provider);		
	}

	public void contextDestroyed(final ServletContextEvent event) {
		super.contextDestroyed(event);
	}
}
