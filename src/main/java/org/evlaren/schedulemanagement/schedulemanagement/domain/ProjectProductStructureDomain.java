/*
 * Declares no members, so every operation comes from BfpDomain as is.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ProjectProductStructureDomain extends BfpDomain implements
		IProjectProductStructureDomain {

}
