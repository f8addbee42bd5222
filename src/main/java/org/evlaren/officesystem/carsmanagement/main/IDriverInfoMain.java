/*
 * Web controller contract for driver records, using the general basic-data operations.
 */
package org.evlaren.officesystem.carsmanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IDriverInfoMain  extends   IGeneralBasicDataMain
{

}
