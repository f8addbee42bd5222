/*
 * Creates a TempFileManager for the web application's root path on startup and stops it on
 * shutdown.
 */
package org.evlaren.web.servlet;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * 临时文件管理
 */
public class TempFileListener implements ServletContextListener {
	
	TempFileManager manager;
	
	public void contextInitialized(ServletContextEvent event) {
		String path = event.getServletContext().getRealPath("");
		manager = TempFileManager.getInstance(path);
	}
	
	public void contextDestroyed(ServletContextEvent event) {
		// Relies on contextInitialized having set manager.
		manager.stop();
	}
}
