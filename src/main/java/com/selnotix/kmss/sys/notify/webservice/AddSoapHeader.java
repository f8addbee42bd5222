/*
 * Adds a credentials header to every outgoing SOAP message. The interceptor is registered for the
 * WRITE phase. For each message it builds a RequestSOAPHeader element with user and password
 * children, all in one namespace, and appends it to the message headers. The credentials are fixed
 * when the interceptor is constructed.
 */
package com.selnotix.kmss.sys.notify.webservice;

import javax.xml.namespace.QName;

import org.apache.cxf.binding.soap.SoapHeader;
import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.binding.soap.interceptor.AbstractSoapInterceptor;
import org.apache.cxf.helpers.DOMUtils;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.phase.Phase;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Outbound CXF interceptor that adds the authentication header expected by the KMSS web
 * services: &lt;tns:RequestSOAPHeader&gt; with the user and password.
 */
public class AddSoapHeader extends AbstractSoapInterceptor {

	private static final String NAMESPACE = "http://sys.webservice.client";

	private String user;
	private String password;

	public AddSoapHeader(String user, String password) {
		super(Phase.WRITE);
		this.user = user;
		this.password = password;
	}

	public void handleMessage(SoapMessage message) throws Fault {
		// The QName passed to SoapHeader and the root element use the same namespace and tns
		// prefix, so the header is identified by the name it is written with.
		QName qname = new QName(NAMESPACE, "RequestSOAPHeader", "tns");
		// Each call builds its own document, so no DOM nodes are shared between messages.
		Document doc = DOMUtils.createDocument();
		Element root = doc.createElementNS(NAMESPACE, "tns:RequestSOAPHeader");
		Element eUser = doc.createElementNS(NAMESPACE, "tns:user");
		eUser.setTextContent(user);
		Element ePassword = doc.createElementNS(NAMESPACE, "tns:password");
		ePassword.setTextContent(password);
		root.appendChild(eUser);
		root.appendChild(ePassword);
		// Headers are appended, not replaced, so running the interceptor twice on one message
		// leaves two such headers.
		message.getHeaders().add(new SoapHeader(qname, root));
	}
}
