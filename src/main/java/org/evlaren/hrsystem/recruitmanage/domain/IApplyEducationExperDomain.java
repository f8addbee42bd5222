/*
 * Declares no members beyond those inherited from IBfpDomain.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IApplyEducationExperDomain extends IBfpDomain{
}
