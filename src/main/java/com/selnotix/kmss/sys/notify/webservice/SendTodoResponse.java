package com.selnotix.kmss.sys.notify.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for sendTodoResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="sendTodoResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://webservice.notify.sys.kmss.selnotix.com/}notifyTodoAppResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sendTodoResponse", propOrder = { "_return" })
public class SendTodoResponse {

	// Java cannot use return as an identifier, so the field is _return and this annotation maps it
	// back to the schema element named return.
	@XmlElement(name = "return")
	protected NotifyTodoAppResult _return;

	/**
	 * Gets the value of the return property.
	 * 
	 * @return possible object is {@link NotifyTodoAppResult }
	 * 
	 */
	public NotifyTodoAppResult getReturn() {
		// May be null when the response carries no return element.
		return _return;
	}

	/**
	 * Sets the value of the return property.
	 * 
	 * @param value allowed object is {@link NotifyTodoAppResult }
	 * 
	 */
	public void setReturn(NotifyTodoAppResult value) {
		// propOrder names the Java field _return, not the XML name, so a rename must update both
		// places.
		this._return = value;
	}

}
