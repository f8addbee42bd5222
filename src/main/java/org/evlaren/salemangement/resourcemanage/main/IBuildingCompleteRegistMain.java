package org.evlaren.salemangement.resourcemanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 建筑完成登记
 */
public interface IBuildingCompleteRegistMain extends IHdVoucherMain {

}
