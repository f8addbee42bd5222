/*
 * Adds no methods to IGeneralVoucherDomain; ConProcessViewDomain implements this type.
 */
package org.evlaren.engineeringmanaging.managementcontrolsys.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

public interface IConProcessViewDomain extends IGeneralVoucherDomain {

}
