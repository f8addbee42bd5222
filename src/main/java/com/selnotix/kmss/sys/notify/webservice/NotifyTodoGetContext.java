/*
 * JAXB bean for the getTodo argument. The bean uses field access, and its elements are written in
 * propOrder order, which is alphabetical by field name. Each accessor reads or sets its field with
 * no checks.
 */
package com.selnotix.kmss.sys.notify.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for notifyTodoGetContext complex type: query of a person's to-do items; targets and otherCond are JSON strings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "notifyTodoGetContext", propOrder = {
    "otherCond",
    "pageNo",
    "rowSize",
    "targets",
    "types"
})
public class NotifyTodoGetContext {

    protected String otherCond;
    // pageNo and rowSize are primitives, so they default to 0 and are always sent. The String
    // fields are left out of the XML while they are null.
    protected int pageNo;
    protected int rowSize;
    protected String targets;
    protected String types;

    public String getOtherCond() {
        return otherCond;
    }

    public void setOtherCond(String value) {
        this.otherCond = value;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int value) {
        this.pageNo = value;
    }

    public int getRowSize() {
        return rowSize;
    }

    public void setRowSize(int value) {
        this.rowSize = value;
    }

    public String getTargets() {
        return targets;
    }

    public void setTargets(String value) {
        this.targets = value;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String value) {
        this.types = value;
    }

}
