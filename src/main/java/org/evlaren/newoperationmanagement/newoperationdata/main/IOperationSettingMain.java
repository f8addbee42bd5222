/*
 * Adds no members; it only extends IGeneralDataMain, and OperationSettingMain implements it.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import org.evlaren.web.template.main.IGeneralDataMain;

public interface IOperationSettingMain extends IGeneralDataMain {

}
