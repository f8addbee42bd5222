/*
 * Contract for the client-satisfaction basic-data main, adding nothing to the general contract.
 */
package org.evlaren.servicemanagement.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IClientSatisfactionMain extends IGeneralBasicDataMain {

}
