package com.selnotix.kmss.sys.notify.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 完成待办操作
 * 
 * <p>
 * Java class for setTodoDone complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="setTodoDone">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{http://webservice.notify.sys.kmss.selnotix.com/}notifyTodoRemoveContext" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setTodoDone", propOrder = { "arg0" })
public class SetTodoDone {

	// Request wrapper for the setTodoDone operation, which carries a remove context; arg0 is
	// optional and may be null.
	protected NotifyTodoRemoveContext arg0;

	/**
	 * Gets the value of the arg0 property.
	 * 
	 * @return possible object is {@link NotifyTodoRemoveContext }
	 * 
	 */
	public NotifyTodoRemoveContext getArg0() {
		// Returns the remove context, which may be null.
		return arg0;
	}

	/**
	 * Sets the value of the arg0 property.
	 * 
	 * @param value allowed object is {@link NotifyTodoRemoveContext }
	 * 
	 */
	public void setArg0(NotifyTodoRemoveContext value) {
		// The field name becomes the arg0 element; keep it in line with propOrder.
		this.arg0 = value;
	}

}
