package org.evlaren.officesystem.assetsmanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 资产查询--mainInterface
 */
public interface IAssetsQueryMain extends IGeneralBasicDataMain {

}
