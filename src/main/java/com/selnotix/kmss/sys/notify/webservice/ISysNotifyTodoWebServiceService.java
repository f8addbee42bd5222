/*
 * Provides a JAX-WS client service for the notify to-do web service and resolves a proxy for its
 * one port from a WSDL. The static block parses the default WSDL address once, at class load; if
 * parsing fails it logs at INFO and leaves WSDL_LOCATION null. The constructors without a URL pass
 * WSDL_LOCATION and the fixed SERVICE name to javax.xml.ws.Service, and the others let the caller
 * supply the WSDL and, optionally, the service name. Both getISysNotifyTodoWebServicePort
 * overloads ask the base class for an ISysNotifyTodoWebService proxy bound to the
 * ISysNotifyTodoWebServicePort QName.
 */
package com.selnotix.kmss.sys.notify.webservice;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceFeature;

@javax.xml.ws.WebServiceClient(name = "ISysNotifyTodoWebServiceService",
                  wsdlLocation = "http://203.0.113.20:9090/sys/webservice/sysNotifyTodoWebService?wsdl",
                  targetNamespace = "http://webservice.notify.sys.kmss.selnotix.com/")
public class ISysNotifyTodoWebServiceService extends javax.xml.ws.Service {

	/**
	 * A static final field can be assigned only once, so the parse result goes through a local
	 * variable that stays null on the failure path.
	 */
	public static final URL WSDL_LOCATION;

	public static final QName SERVICE = new QName(
			"http://webservice.notify.sys.kmss.selnotix.com/",
			"ISysNotifyTodoWebServiceService");
	/**
	 * This port QName is what both getPort calls pass, so it has to name a port of SERVICE in the
	 * WSDL.
	 */
	public static final QName ISysNotifyTodoWebServicePort = new QName(
			"http://webservice.notify.sys.kmss.selnotix.com/",
			"ISysNotifyTodoWebServicePort");
	static {
        URL url = null;
        try {
            url = new URL("http://203.0.113.20:9090/sys/webservice/sysNotifyTodoWebService?wsdl");
        } catch (MalformedURLException e) {
            java.util.logging.Logger.getLogger(ISysNotifyTodoWebServiceService.class.getName())
                .log(java.util.logging.Level.INFO,
                     "Can not initialize the default wsdl from {0}", "http://203.0.113.20:9090/sys/webservice/sysNotifyTodoWebService?wsdl");
        }
        // url is null here when parsing failed, and the constructors without a URL then hand null
        // to the base Service.
        WSDL_LOCATION = url;
    }

    public ISysNotifyTodoWebServiceService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

	/**
	 * serviceName lets a caller bind to a service element other than SERVICE in the given WSDL.
	 */
	public ISysNotifyTodoWebServiceService(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public ISysNotifyTodoWebServiceService() {
		// Uses the address parsed at class load together with the fixed SERVICE name.
		super(WSDL_LOCATION, SERVICE);
	}

	public ISysNotifyTodoWebServiceService(WebServiceFeature... features) {
		super(WSDL_LOCATION, SERVICE, features);
	}

	public ISysNotifyTodoWebServiceService(URL wsdlLocation,
			WebServiceFeature... features) {
		super(wsdlLocation, SERVICE, features);
	}

	public ISysNotifyTodoWebServiceService(URL wsdlLocation, QName serviceName,
			WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}




    /**
     *
     * @return
     *     returns ISysNotifyTodoWebService
     */
    @WebEndpoint(name = "ISysNotifyTodoWebServicePort")
    public ISysNotifyTodoWebService getISysNotifyTodoWebServicePort() {
        // The base class builds the proxy from the port QName and the interface, so both must
        // match the WSDL's port and binding.
        return super.getPort(ISysNotifyTodoWebServicePort, ISysNotifyTodoWebService.class);
    }

    /**
     *
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure
     *            on the proxy. Supported features not in the
     *            <code>features</code> parameter will have their default
     *            values.
     * @return returns ISysNotifyTodoWebService
     */
    @WebEndpoint(name = "ISysNotifyTodoWebServicePort")
    public ISysNotifyTodoWebService getISysNotifyTodoWebServicePort(
        WebServiceFeature... features) {
        return super.getPort(ISysNotifyTodoWebServicePort,
                ISysNotifyTodoWebService.class, features);
    }

}
