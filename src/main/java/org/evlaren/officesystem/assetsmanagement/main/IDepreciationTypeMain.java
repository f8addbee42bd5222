package org.evlaren.officesystem.assetsmanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 固定資産-折旧规则
 */
public interface IDepreciationTypeMain extends IGeneralBasicDataMain {

}
