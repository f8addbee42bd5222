/*
 * Contract for the asset master-data controller; declares nothing beyond IHdBasicDataMain.
 */
package org.evlaren.officesystem.assetsmanagement.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

public interface IAssetsMain extends IHdBasicDataMain {
  
}
