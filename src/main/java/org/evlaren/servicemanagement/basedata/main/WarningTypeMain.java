package org.evlaren.servicemanagement.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 报警类型
 *
 */
public class WarningTypeMain extends GeneralBasicDataMain implements
		IWarningTypeMain {

}
