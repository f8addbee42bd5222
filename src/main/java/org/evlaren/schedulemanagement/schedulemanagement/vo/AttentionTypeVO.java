/*
 * Describes an attention-type record with four independent boolean flags on top of the inherited
 * GeneralBasicDataVO fields. Each flag is a primitive, so a new instance starts with all four
 * false. Each flag also has a string constant holding its property name for key-based access.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 *  note：(关注类型档案)
 */
public class AttentionTypeVO extends GeneralBasicDataVO {
    public static final String GROUPCONCERN = "groupConcern";
    private boolean groupConcern;
    public static final String COMPANYCONCERN = "companyConcern";
    private boolean companyConcern;
    public static final String PROJECTCONCERNS = "projectConcerns";
    private boolean projectConcerns;
    /**作为项目计划的默认关注类型:否*/
    public static final String ATTENTIONDEFAULT = "attentionDefault";
    /**
     * Starts false, which matches the existing note giving "no" as the default.
     */
    private boolean attentionDefault;

    public boolean isAttentionDefault() {
        return attentionDefault;
    }

    public void setAttentionDefault(boolean attentionDefault) {
        this.attentionDefault = attentionDefault;
    }

    public boolean isGroupConcern() {
        return groupConcern;
    }

    public void setGroupConcern(boolean groupConcern) {
        this.groupConcern = groupConcern;
    }

    public boolean isCompanyConcern() {
        return companyConcern;
    }

    public void setCompanyConcern(boolean companyConcern) {
        this.companyConcern = companyConcern;
    }

    /**
     * Under JavaBeans naming, isProjectConcerns exposes a property named projectConcerns, the same
     * string that PROJECTCONCERNS holds.
     */
    public boolean isProjectConcerns() {
        return projectConcerns;
    }

    public void setProjectConcerns(boolean projectConcerns) {
        this.projectConcerns = projectConcerns;
    }
}
