package org.evlaren.contractmanagement.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 供货级别
 *
 */
public class SupplyGradeMain extends GeneralBasicDataMain implements ISupplyGradeMain {
}
