package org.evlaren.projectmanagement.constant;

/**
 * 项目员工状态
 */
public class ProjectStaffStatusCon {
    /**
     * 在职
     */
    public static final short inService = (short) 1;
    /**
     * 调离
     */
    public static final short transfer = (short) 2;
    /**
     * 离职
     */
    public static final short dimission = (short) 3;
}
