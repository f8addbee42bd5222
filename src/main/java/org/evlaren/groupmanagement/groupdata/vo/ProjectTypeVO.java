/*
 * Project-type basic data that adds a short projectNature field with its property-name constant.
 */
package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 工程种类
 */
public class ProjectTypeVO extends GeneralBasicDataVO {

    public static final String PROJECTNATURE = "projectNature";

    /**
     * Holds -1 until a setter assigns a nature.
     */
    private short projectNature = -1;

    public short getProjectNature() {
        return this.projectNature;
    }

    public void setProjectNature(short projectNature) {
        this.projectNature = projectNature;
    }

}
