/*
 * Holds one detail line of a MessageParamVO: a parameter code, a display name and an on/off value.
 * It also keeps a reference back to the header that owns it. The string constants give each
 * field's property name, so other code can refer to the fields by name.
 */
package org.evlaren.system.systemsettings.vo;

import org.evlaren.core.template.vo.GeneralHdDetailVO;

/**
 * <p> Title: MessageParamLineVO</p>
 */
public class MessageParamLineVO extends GeneralHdDetailVO{

    public static final String PARAMCODE = "paramCode";
    /**
     * 参数编码
     */
    private String paramCode;

    public static final String PARAMNAME = "paramName";
    /**
     * 参数名称
     */
    private String paramName;

    /**
     * The value stored under this name is a boolean, so a line can only switch its parameter on or
     * off.
     */
    public static final String PARAMVALUE = "paramValue";
    /**
     * 参数值
     */
    private boolean paramValue;

    /**
     * 参数
     */
    private MessageParamVO parent;

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public boolean isParamValue() {
        return paramValue;
    }

    public void setParamValue(boolean paramValue) {
        this.paramValue = paramValue;
    }

    /**
     * Points back to the header whose "messageParamLine" collection contains this line.
     */
    public MessageParamVO getParent() {
        return parent;
    }

    public void setParent(MessageParamVO parent) {
        this.parent = parent;
    }
}
