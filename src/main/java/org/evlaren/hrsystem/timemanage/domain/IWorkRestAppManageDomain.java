/*
 * Work-rest application domain contract, adding nothing to IGeneralVoucherDomain.
 */
package org.evlaren.hrsystem.timemanage.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

public interface IWorkRestAppManageDomain extends IGeneralVoucherDomain {

}
