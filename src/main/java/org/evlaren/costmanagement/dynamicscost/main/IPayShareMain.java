/*
 * Marker interface that adds no members to IGeneralDataMain's contract.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import org.evlaren.web.template.main.IGeneralDataMain;

public interface IPayShareMain extends IGeneralDataMain {

}
