/*
 * Controller contract for car information: basic-data operations plus a handler for viewing a
 * car's usage.
 */
package org.evlaren.officesystem.carsmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface ICarInfoMain  extends   IGeneralBasicDataMain
{
	/**
	 * 查看车辆使用信息.
	 */
	public void viewUseInfo () throws BfpException ;


}
