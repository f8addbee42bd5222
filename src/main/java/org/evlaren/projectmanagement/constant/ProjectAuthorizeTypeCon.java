/*
 * One project authorization type, staff, with code 1.
 */
package org.evlaren.projectmanagement.constant;

/**
 * 项目授权枚举类
 */
public class ProjectAuthorizeTypeCon {
    public static final short staff = (short) 1;
}
