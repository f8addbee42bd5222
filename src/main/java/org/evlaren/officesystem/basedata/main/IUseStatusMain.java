/*
 * Names the use status main contract, declaring nothing beyond the general basic-data main
 * contract.
 */
package org.evlaren.officesystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IUseStatusMain extends IGeneralBasicDataMain {

}
