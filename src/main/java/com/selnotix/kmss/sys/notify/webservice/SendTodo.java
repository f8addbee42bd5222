package com.selnotix.kmss.sys.notify.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for sendTodo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="sendTodo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{http://webservice.notify.sys.kmss.selnotix.com/}notifyTodoSendContext" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sendTodo", propOrder = { "arg0" })
public class SendTodo {

	// Request wrapper for the sendTodo operation; arg0 is optional in the schema, so it may be
	// null after unmarshalling.
	protected NotifyTodoSendContext arg0;

	/**
	 * Gets the value of the arg0 property.
	 * 
	 * @return possible object is {@link NotifyTodoSendContext }
	 * 
	 */
	public NotifyTodoSendContext getArg0() {
		// Returns the wrapped send context, which may be null.
		return arg0;
	}

	/**
	 * Sets the value of the arg0 property.
	 * 
	 * @param value allowed object is {@link NotifyTodoSendContext }
	 * 
	 */
	public void setArg0(NotifyTodoSendContext value) {
		// The element name arg0 must match the schema and the propOrder entry; renaming the field
		// changes the XML element name.
		this.arg0 = value;
	}

}
