/*
 * Names the out-storage type main contract, declaring nothing beyond the general basic-data main
 * contract.
 */
package org.evlaren.officesystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IOutStorageTypeMain extends IGeneralBasicDataMain {

}
