package org.evlaren.projectmanagement.projectmanagement.main;

/**
 * 供应合同方
 * 
 */
public interface IA_ProjectSupplierMain extends IProjectPartnerSuperMain {

}
