/*
 * Declares no members; all behavior is inherited from BfpDomain.
 */
package org.evlaren.engineeringmanaging.qualitymanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class ProjectQualityCheckLineDomain extends BfpDomain
		implements IProjectQualityCheckLineDomain {

}
