package com.selnotix.kmss.sys.notify.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>notifyTodoSendContext complex type的 Java 类。
 *
 * <p>以下模式片段指定包含在此类中的预期内容。
 *
 * <pre>
 * &lt;complexType name="notifyTodoSendContext">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="appName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="createTime" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="docCreator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="extendContent" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="key" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="language" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
 *         &lt;element name="targets" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="type" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "notifyTodoSendContext", propOrder = {
    "appName",
    "createTime",
    "docCreator",
    "extendContent",
    "key",
    "language",
    "level",
    "link",
    "mobileLink",
    "modelId",
    "modelName",
    "others",
    "padLink",
    "param1",
    "param2",
    "subject",
    "targets",
    "type"
})
public class NotifyTodoSendContext {

    protected String appName;
    protected String createTime;
    protected String docCreator;
    protected String extendContent;
    protected String key;
    protected String language;
    // Integer rather than int because level is optional; null means the element is omitted.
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
    protected String targets;
    // Integer rather than int because type is optional (minOccurs=0); null omits the element.
    protected Integer type;

    /**
     * 获取appName属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAppName() {
        return appName;
    }

    /**
     * 设置appName属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAppName(String value) {
        this.appName = value;
    }

    /**
     * 获取createTime属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * 设置createTime属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCreateTime(String value) {
        this.createTime = value;
    }

    /**
     * 获取docCreator属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDocCreator() {
        return docCreator;
    }

    /**
     * 设置docCreator属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDocCreator(String value) {
        this.docCreator = value;
    }

    /**
     * 获取extendContent属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getExtendContent() {
        return extendContent;
    }

    /**
     * 设置extendContent属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setExtendContent(String value) {
        this.extendContent = value;
    }

    /**
     * 获取key属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getKey() {
        return key;
    }

    /**
     * 设置key属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setKey(String value) {
        this.key = value;
    }

    /**
     * 获取language属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLanguage() {
        return language;
    }

    /**
     * 设置language属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLanguage(String value) {
        this.language = value;
    }

    /**
     * 获取level属性的值。
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getLevel() {
        return level;
    }

    /**
     * 设置level属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setLevel(Integer value) {
        this.level = value;
    }

    /**
     * 获取link属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLink() {
        return link;
    }

    /**
     * 设置link属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLink(String value) {
        this.link = value;
    }

    /**
     * 获取mobileLink属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMobileLink() {
        return mobileLink;
    }

    /**
     * 设置mobileLink属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMobileLink(String value) {
        this.mobileLink = value;
    }

    /**
     * 获取modelId属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getModelId() {
        return modelId;
    }

    /**
     * 设置modelId属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setModelId(String value) {
        this.modelId = value;
    }

    /**
     * 获取modelName属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getModelName() {
        return modelName;
    }

    /**
     * 设置modelName属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setModelName(String value) {
        this.modelName = value;
    }

    /**
     * 获取others属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOthers() {
        return others;
    }

    /**
     * 设置others属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOthers(String value) {
        this.others = value;
    }

    /**
     * 获取padLink属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPadLink() {
        return padLink;
    }

    /**
     * 设置padLink属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPadLink(String value) {
        this.padLink = value;
    }

    /**
     * 获取param1属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getParam1() {
        return param1;
    }

    /**
     * 设置param1属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setParam1(String value) {
        this.param1 = value;
    }

    /**
     * 获取param2属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getParam2() {
        return param2;
    }

    /**
     * 设置param2属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setParam2(String value) {
        this.param2 = value;
    }

    /**
     * 获取subject属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSubject() {
        return subject;
    }

    /**
     * 设置subject属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSubject(String value) {
        this.subject = value;
    }

    /**
     * 获取targets属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTargets() {
        return targets;
    }

    /**
     * 设置targets属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTargets(String value) {
        this.targets = value;
    }

    /**
     * 获取type属性的值。
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getType() {
        return type;
    }

    /**
     * 设置type属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setType(Integer value) {
        this.type = value;
    }

}
