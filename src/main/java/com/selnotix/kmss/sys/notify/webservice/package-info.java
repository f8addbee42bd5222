/**
 * Binds every JAXB type in this package to the service's XML namespace.
 */
@XmlSchema(namespace = "http://webservice.notify.sys.kmss.selnotix.com/")
package com.selnotix.kmss.sys.notify.webservice;

import javax.xml.bind.annotation.XmlSchema;
