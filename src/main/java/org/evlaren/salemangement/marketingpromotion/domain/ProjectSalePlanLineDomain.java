/*
 * Project sale plan line domain with no behaviour beyond BfpDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import org.evlaren.core.domain.BfpDomain;

public class ProjectSalePlanLineDomain extends BfpDomain implements
		IProjectSalePlanLineDomain {

}
