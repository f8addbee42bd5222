/*
 * Declares no members of its own; it only extends IHdVoucherMain.
 */
package org.evlaren.salemangement.resourcemanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface ISubsidiaryBindingMain extends IHdVoucherMain {

}
