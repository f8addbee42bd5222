package org.evlaren.projectmanagement.projectmanagement.main;

/**
 * 文件名称:IA_ProjectConstructionMain.java
 * 功能描述:施工单位信息MAIN接口
 */
public interface IA_ProjectConstructionMain extends IProjectPartnerSuperMain {

}
