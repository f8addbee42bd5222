/*
 * A header value object that keeps its detail lines in the base class under the key
 * "messageParamLine".
 */
package org.evlaren.system.systemsettings.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.GeneralHdVO;

/**
 * <p> Title: MessageParamVO</p>
 */
public class MessageParamVO extends GeneralHdVO {


    public Collection getMessageParamLine() {
        return  super.getLine("messageParamLine");
    }

    public void setMessageParamLine(Collection messageParamLine) {
        super.setLine("messageParamLine", messageParamLine);
    }

}
