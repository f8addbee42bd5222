package org.evlaren.projectmanagement.projectmanagement.main;

/**
 * 工作量设计打表人
 * 
 */
public interface IA_ProjectGaugerMain extends IProjectPartnerSuperMain {

}
