package org.evlaren.officesystem.supplymanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 仓库信息
 */
public class SupplyStorageMain extends GeneralBasicDataMain implements ISupplyStorageMain {



}
