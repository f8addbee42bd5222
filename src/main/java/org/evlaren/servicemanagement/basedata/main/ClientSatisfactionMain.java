package org.evlaren.servicemanagement.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 客户满意度
 *
 */
public class ClientSatisfactionMain extends GeneralBasicDataMain implements
		IClientSatisfactionMain {

}
