package org.evlaren.officesystem.sealmanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class SealTypeVO extends GeneralBasicDataVO {

    /**
     * The constant names match their values: PROMPTINSPECTION holds "promptInspection" and
     * TYPENAME holds "typeName".
     */
    public static final String PROMPTINSPECTION = "promptInspection";
    private String typeName;

    public static final String TYPENAME = "typeName";
    /**
     * Defaults to false, so a type prompts for inspection only when set explicitly.
     */
    private boolean promptInspection = false;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * 是否提示检测
     * 
     * @return
     */
    public boolean isPromptInspection() {
        return promptInspection;
    }

    /**
     * 设置是否提示检测
     * 
     * @param promptInspection
     */
    public void setPromptInspection(boolean promptInspection) {
        this.promptInspection = promptInspection;
    }
}
