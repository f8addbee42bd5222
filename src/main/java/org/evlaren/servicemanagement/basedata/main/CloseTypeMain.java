package org.evlaren.servicemanagement.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 关闭原因
 *
 */
public class CloseTypeMain extends GeneralBasicDataMain implements
		ICloseTypeMain {
}
