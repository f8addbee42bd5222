/*
 * Web controller contract for car types, using the general basic-data operations.
 */
package org.evlaren.officesystem.carsmanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IA_CarTypeMain  extends    IGeneralBasicDataMain
{

}
