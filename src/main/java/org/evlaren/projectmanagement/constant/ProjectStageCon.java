package org.evlaren.projectmanagement.constant;

/**
 * 枚举类 项目阶段
 */
public class ProjectStageCon {
    /**
     * 拟定项目
     */
    public static final short proposed = (short) 1;
    /**
     * 在建项目
     */
    public static final short building = (short) 2;
    /**
     * 在售项目
     */
    public static final short sale = (short) 3;
    /**
     * 完成项目
     */
    public static final short completed = (short) 4;
}
