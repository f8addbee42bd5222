package com.selnotix.kmss.sys.notify.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>deleteTodoResponse complex type的 Java 类。
 *
 * <p>以下模式片段指定包含在此类中的预期内容。
 *
 * <pre>
 * &lt;complexType name="deleteTodoResponse">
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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteTodoResponse", propOrder = {
    "_return"
})
public class DeleteTodoResponse {

    // Without this name mapping the element would be serialised as _return and would no longer
    // match the schema.
    @XmlElement(name = "return")
    protected NotifyTodoAppResult _return;

    /**
     * 获取return属性的值。
     *
     * @return
     *     possible object is
     *     {@link NotifyTodoAppResult }
     *
     */
    public NotifyTodoAppResult getReturn() {
        return _return;
    }

    /**
     * 设置return属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link NotifyTodoAppResult }
     *
     */
    public void setReturn(NotifyTodoAppResult value) {
        this._return = value;
    }

}
