package org.evlaren.contractmanagement.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 供货级别
 *
 */
public interface ISupplyGradeMain extends IGeneralBasicDataMain {
}
