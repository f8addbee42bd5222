package org.evlaren.projectmanagement.projectmanagement.main;

/**
 * 勘探合同方
 * 
 */
public interface IA_ProjectPerambulatorMain extends IProjectPartnerSuperMain {

}
