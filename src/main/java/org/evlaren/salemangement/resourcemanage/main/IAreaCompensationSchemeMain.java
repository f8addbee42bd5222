package org.evlaren.salemangement.resourcemanage.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

/**
 * 面积补偿方案（列表）
 */
public interface IAreaCompensationSchemeMain extends IGeneralVoucherMain {

}
