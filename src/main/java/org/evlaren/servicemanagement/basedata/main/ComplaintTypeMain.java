package org.evlaren.servicemanagement.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 投诉责任类型
 *
 */
public class ComplaintTypeMain extends GeneralBasicDataMain implements
		IComplaintTypeMain {

}
