package org.evlaren.projectmanagement.projectmanagement.main;

/**
 * 其他合作单位
 * 
 */
public interface IA_ProjectOtherPartnerMain extends IProjectPartnerSuperMain {

}
