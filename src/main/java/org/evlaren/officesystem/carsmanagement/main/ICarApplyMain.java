/*
 * Web controller contract for car applications, using the general basic-data operations.
 */
package org.evlaren.officesystem.carsmanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface ICarApplyMain  extends   IGeneralBasicDataMain
{

}
