/*
 * Adds no methods to IHdVoucherDomain; ControlProcessDomain implements this type.
 */
package org.evlaren.engineeringmanaging.managementcontrolsys.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IControlProcessDomain extends IHdVoucherDomain {

}
