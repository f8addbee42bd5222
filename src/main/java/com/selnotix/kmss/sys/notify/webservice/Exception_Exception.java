/*
 * Checked exception that carries a web service fault. The WebFault annotation maps the fault named
 * Exception in the service namespace to this class. getFaultInfo returns the detail bean given at
 * construction.
 */
package com.selnotix.kmss.sys.notify.webservice;

import javax.xml.ws.WebFault;

/**
 * Fault raised by the to-do notification web service; the fault detail is the Exception bean.
 */
@WebFault(name = "Exception", targetNamespace = "http://webservice.notify.sys.kmss.selnotix.com/")
public class Exception_Exception extends java.lang.Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Fault detail; it stays null when one of the first three constructors is used.
     */
    private com.selnotix.kmss.sys.notify.webservice.Exception exception;

    public Exception_Exception() {
        super();
    }

    public Exception_Exception(String message) {
        super(message);
    }

    public Exception_Exception(String message, java.lang.Throwable cause) {
        super(message, cause);
    }

    public Exception_Exception(String message, com.selnotix.kmss.sys.notify.webservice.Exception exception) {
        super(message);
        this.exception = exception;
    }

    public Exception_Exception(String message, com.selnotix.kmss.sys.notify.webservice.Exception exception, java.lang.Throwable cause) {
        super(message, cause);
        this.exception = exception;
    }

    /**
     * Callers read the server-side error detail here; it can be null, so check before use.
     */
    public com.selnotix.kmss.sys.notify.webservice.Exception getFaultInfo() {
        return this.exception;
    }
}
