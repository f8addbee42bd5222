package com.selnotix.kmss.sys.notify.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateTodo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateTodo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{http://webservice.notify.sys.kmss.selnotix.com/}notifyTodoUpdateContext" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateTodo", propOrder = { "arg0" })
public class UpdateTodo {

	// Request wrapper for the updateTodo operation; the schema does not require arg0, so it may be
	// null.
	protected NotifyTodoUpdateContext arg0;

	/**
	 * Gets the value of the arg0 property.
	 * 
	 * @return possible object is {@link NotifyTodoUpdateContext }
	 * 
	 */
	public NotifyTodoUpdateContext getArg0() {
		// Returns the update context, which may be null.
		return arg0;
	}

	/**
	 * Sets the value of the arg0 property.
	 * 
	 * @param value allowed object is {@link NotifyTodoUpdateContext }
	 * 
	 */
	public void setArg0(NotifyTodoUpdateContext value) {
		// The field name gives the arg0 element; keep it consistent with propOrder.
		this.arg0 = value;
	}

}
