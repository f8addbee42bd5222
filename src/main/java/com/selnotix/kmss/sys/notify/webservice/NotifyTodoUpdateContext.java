package com.selnotix.kmss.sys.notify.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for notifyTodoUpdateContext complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="notifyTodoUpdateContext">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="appName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="createTime" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="docCreator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="extendContent" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="key" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="level" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="link" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="mobileLink" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="modelId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="modelName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="others" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="padLink" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="param1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="param2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="subject" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="todoFdId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="type" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "notifyTodoUpdateContext", propOrder = { "appName", "createTime", "docCreator", "extendContent", "key", "level", "link", "mobileLink", "modelId", "modelName", "others", "padLink", "param1", "param2", "subject", "todoFdId", "type" })
public class NotifyTodoUpdateContext {

	// Every field here is optional on the wire (minOccurs="0"), so after unmarshalling any of
	// these strings may be null when the sender omitted the element.
	protected String appName;
	protected String createTime;
	protected String docCreator;
	protected String extendContent;
	protected String key;
	// Boxed Integer, so an absent level element stays null rather than turning into 0; callers
	// must check for null before unboxing.
	protected Integer level;
	protected String link;
	protected String mobileLink;
	protected String modelId;
	protected String modelName;
	protected String others;
	protected String padLink;
	protected String param1;
	protected String param2;
	protected String subject;
	protected String todoFdId;
	// Primitive int because the schema marks type as required; if the element is missing on input,
	// the field keeps the Java default of 0 instead of becoming null.
	protected int type;

	/**
	 * Gets the value of the appName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAppName() {
		// Returns the stored reference as is, and may be null.
		return appName;
	}

	/**
	 * Sets the value of the appName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setAppName(String value) {
		this.appName = value;
	}

	/**
	 * Gets the value of the createTime property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCreateTime() {
		return createTime;
	}

	/**
	 * Sets the value of the createTime property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCreateTime(String value) {
		this.createTime = value;
	}

	/**
	 * Gets the value of the docCreator property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDocCreator() {
		return docCreator;
	}

	/**
	 * Sets the value of the docCreator property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDocCreator(String value) {
		this.docCreator = value;
	}

	/**
	 * Gets the value of the extendContent property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getExtendContent() {
		return extendContent;
	}

	/**
	 * Sets the value of the extendContent property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setExtendContent(String value) {
		this.extendContent = value;
	}

	/**
	 * Gets the value of the key property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Sets the value of the key property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setKey(String value) {
		this.key = value;
	}

	/**
	 * Gets the value of the level property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getLevel() {
		// May return null when level was not sent; auto-unboxing the result into an int will then
		// throw a NullPointerException.
		return level;
	}

	/**
	 * Sets the value of the level property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setLevel(Integer value) {
		// Passing null here means the level element is left out of the marshalled XML.
		this.level = value;
	}

	/**
	 * Gets the value of the link property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLink() {
		return link;
	}

	/**
	 * Sets the value of the link property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setLink(String value) {
		this.link = value;
	}

	/**
	 * Gets the value of the mobileLink property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMobileLink() {
		return mobileLink;
	}

	/**
	 * Sets the value of the mobileLink property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setMobileLink(String value) {
		this.mobileLink = value;
	}

	/**
	 * Gets the value of the modelId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getModelId() {
		return modelId;
	}

	/**
	 * Sets the value of the modelId property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setModelId(String value) {
		this.modelId = value;
	}

	/**
	 * Gets the value of the modelName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getModelName() {
		return modelName;
	}

	/**
	 * Sets the value of the modelName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setModelName(String value) {
		this.modelName = value;
	}

	/**
	 * Gets the value of the others property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOthers() {
		return others;
	}

	/**
	 * Sets the value of the others property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setOthers(String value) {
		this.others = value;
	}

	/**
	 * Gets the value of the padLink property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPadLink() {
		return padLink;
	}

	/**
	 * Sets the value of the padLink property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setPadLink(String value) {
		this.padLink = value;
	}

	/**
	 * Gets the value of the param1 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getParam1() {
		return param1;
	}

	/**
	 * Sets the value of the param1 property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setParam1(String value) {
		this.param1 = value;
	}

	/**
	 * Gets the value of the param2 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getParam2() {
		return param2;
	}

	/**
	 * Sets the value of the param2 property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setParam2(String value) {
		this.param2 = value;
	}

	/**
	 * Gets the value of the subject property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * Sets the value of the subject property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSubject(String value) {
		this.subject = value;
	}

	/**
	 * Gets the value of the todoFdId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTodoFdId() {
		return todoFdId;
	}

	/**
	 * Sets the value of the todoFdId property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTodoFdId(String value) {
		this.todoFdId = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 */
	public int getType() {
		// Never null; 0 is the default when nothing was set.
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 */
	public void setType(int value) {
		// Marshalling always writes this value, including 0, because a primitive cannot be
		// omitted.
		this.type = value;
	}

}
