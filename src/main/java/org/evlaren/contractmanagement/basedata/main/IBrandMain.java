package org.evlaren.contractmanagement.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 品牌
 *
 */
public interface IBrandMain extends IGeneralBasicDataMain {
}
