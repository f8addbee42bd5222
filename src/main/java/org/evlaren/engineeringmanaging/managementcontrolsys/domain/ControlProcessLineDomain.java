/*
 * Domain class adding no members; all behaviour comes from BfpDomain.
 */
package org.evlaren.engineeringmanaging.managementcontrolsys.domain;

import org.evlaren.core.domain.BfpDomain;

public class ControlProcessLineDomain extends BfpDomain implements IControlProcessLineDomain {

}
