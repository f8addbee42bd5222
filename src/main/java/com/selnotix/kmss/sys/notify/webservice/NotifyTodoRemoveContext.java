/*
 * JAXB bean for the deleteTodo and setTodoDone argument. Its nine fields are written in propOrder
 * order and are read and set through plain accessors with no checks. Nothing is filled in by the
 * bean itself.
 */
package com.selnotix.kmss.sys.notify.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for notifyTodoRemoveContext complex type: identifies the to-do items to delete or set done (by application, model and key) and, optionally, the persons (targets, JSON).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "notifyTodoRemoveContext", propOrder = {
    "appName",
    "key",
    "modelId",
    "modelName",
    "optType",
    "param1",
    "param2",
    "targets",
    "type"
})
public class NotifyTodoRemoveContext {

    // The String fields stay null until set, and a null String field is left out of the message.
    protected String appName;
    protected String key;
    protected String modelId;
    protected String modelName;
    // optType is a primitive int, so it is always sent, as 0 when never set. type is an Integer
    // and is left out when null.
    protected int optType;
    protected String param1;
    protected String param2;
    // A JSON text is expected here; the bean neither parses nor validates it.
    protected String targets;
    protected Integer type;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String value) {
        this.appName = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String value) {
        this.modelId = value;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String value) {
        this.modelName = value;
    }

    public int getOptType() {
        return optType;
    }

    public void setOptType(int value) {
        this.optType = value;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String value) {
        this.param1 = value;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String value) {
        this.param2 = value;
    }

    public String getTargets() {
        return targets;
    }

    public void setTargets(String value) {
        this.targets = value;
    }

    // This can return null. Assigning it to an int throws NullPointerException when type was never
    // set.
    public Integer getType() {
        return type;
    }

    public void setType(Integer value) {
        this.type = value;
    }

}
