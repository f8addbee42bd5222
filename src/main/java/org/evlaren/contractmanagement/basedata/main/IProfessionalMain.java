/*
 * Interface that ProfessionalMain implements; it adds nothing to the basic-data contract.
 */
package org.evlaren.contractmanagement.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IProfessionalMain extends IGeneralBasicDataMain {

}
