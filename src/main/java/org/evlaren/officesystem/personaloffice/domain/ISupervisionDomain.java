/*
 * Declares no methods beyond IBfpDomain; SupervisionDomain implements it.
 */
package org.evlaren.officesystem.personaloffice.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ISupervisionDomain extends IBfpDomain {
}
