package org.evlaren.officesystem.assetsmanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 固定資産-折旧规则
 */
@SuppressWarnings("serial")
public class DepreciationTypeMain extends GeneralBasicDataMain implements
		IDepreciationTypeMain {
}
