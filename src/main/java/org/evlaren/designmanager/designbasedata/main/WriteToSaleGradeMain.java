/*
 * Write-to-sale grade page controller with an empty body, inheriting all of GeneralBasicDataMain.
 */
package org.evlaren.designmanager.designbasedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class WriteToSaleGradeMain extends GeneralBasicDataMain implements IWriteToSaleGradeMain {

}
