/*
 * Adds no members; all behaviour is inherited unchanged from BfpDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ProjectPlanTemplateLineDomain extends BfpDomain implements
		IProjectPlanTemplateLineDomain {

}
