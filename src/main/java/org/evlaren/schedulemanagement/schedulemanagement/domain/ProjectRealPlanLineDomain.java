/*
 * Adds nothing of its own; behaviour is entirely inherited from BfpDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ProjectRealPlanLineDomain extends BfpDomain implements
		IProjectRealPlanLineDomain {

}
