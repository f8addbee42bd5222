/*
 * Adds no methods to IBfpDomain; ControlProcessLineDomain implements this type.
 */
package org.evlaren.engineeringmanaging.managementcontrolsys.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IControlProcessLineDomain extends IBfpDomain {

}
