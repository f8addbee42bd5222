package org.evlaren.crm.crm_basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * @Program Name: crm
 * @Class Name: ServiceInformationMain
 * @Description: 客服信息
 */
public class ServiceInformationMain extends GeneralBasicDataMain implements IServiceInformationMain {
}
