package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 供应商等级
 * 
 *
 */
public interface ISuppliersLevelMntMain extends IGeneralBasicDataMain {

}
