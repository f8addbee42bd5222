package org.evlaren.projectmanagement.projectmanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 合作人员
 * 
 */
public interface IProjectPartnerSuperMain extends IGeneralBasicDataMain {

}
