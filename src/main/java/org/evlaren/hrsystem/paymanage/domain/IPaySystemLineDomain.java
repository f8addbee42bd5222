/*
 * Declares no methods of its own; everything comes from IBfpDomain.
 */
package org.evlaren.hrsystem.paymanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IPaySystemLineDomain extends IBfpDomain {
}
