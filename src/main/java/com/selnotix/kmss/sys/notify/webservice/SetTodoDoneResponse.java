package com.selnotix.kmss.sys.notify.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for setTodoDoneResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="setTodoDoneResponse">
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
@XmlType(name = "setTodoDoneResponse", propOrder = { "_return" })
public class SetTodoDoneResponse {

	// The element is mapped to the name return because return is a reserved word in Java and
	// cannot be the field name.
	@XmlElement(name = "return")
	protected NotifyTodoAppResult _return;

	/**
	 * Gets the value of the return property.
	 * 
	 * @return possible object is {@link NotifyTodoAppResult }
	 * 
	 */
	public NotifyTodoAppResult getReturn() {
		// May be null when the service sends no return element.
		return _return;
	}

	/**
	 * Sets the value of the return property.
	 * 
	 * @param value allowed object is {@link NotifyTodoAppResult }
	 * 
	 */
	public void setReturn(NotifyTodoAppResult value) {
		// propOrder refers to _return; keep the field name and the annotation in sync.
		this._return = value;
	}

}
