/*
 * Servlet request listener that binds each HTTP request to the ServiceContext singleton when the
 * request starts. When it ends, it clears the event engine and calls the release methods of
 * ServiceContext, WebServiceConfig, Jacksons and HwtBeanCopier.
 */
package org.evlaren.web.action.console;

import javax.servlet.ServletRequest;
import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;
import javax.servlet.http.HttpServletRequest;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.copier.HwtBeanCopier;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.webservice.WebServiceConfig;

public class RequestListener implements ServletRequestListener{

	public void requestDestroyed(ServletRequestEvent sre) {
		EventEngine.instance().clearAll();
		ServiceContext._singleton().release();
		WebServiceConfig.instance().releace();
		Jacksons.release();
		HwtBeanCopier.release();
	}
	public void requestInitialized(ServletRequestEvent sre) {
		ServletRequest req = sre.getServletRequest();
		// Only HTTP requests are bound; other request types leave ServiceContext untouched.
		if (req instanceof HttpServletRequest){
			ServiceContext._singleton().setRequest((HttpServletRequest)req);
		}

	}

}
