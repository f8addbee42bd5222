package org.evlaren.projectmanagement.projectmanagement.main;

/**
 * 监理合同方
 * 
 */
public interface IA_ProjectSupervisoryMain extends IProjectPartnerSuperMain {

}
