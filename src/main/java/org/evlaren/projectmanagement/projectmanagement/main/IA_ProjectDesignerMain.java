package org.evlaren.projectmanagement.projectmanagement.main;

/**
 * 文件名称:IA_ProjectDesignerMain.java
 * 功能描述:设计单位MAIN接口
 */
public interface IA_ProjectDesignerMain extends IProjectPartnerSuperMain {

}
