package org.evlaren.officesystem.supplymanagement.main;

import org.evlaren.web.template.main.TreeBasicDataMain;

/**
 * 用品类型
 */
public class SupplyTypeMntMain extends TreeBasicDataMain implements ISupplyTypeMntMain {


}
