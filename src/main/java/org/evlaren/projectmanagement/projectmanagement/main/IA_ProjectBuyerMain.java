package org.evlaren.projectmanagement.projectmanagement.main;

/**
 * 文件名称:IA_ProjectBuyerMain.java
 * 功能描述:采购单位MAIN接口
 */
public interface IA_ProjectBuyerMain extends IProjectPartnerSuperMain {

}
