/*
 * PlanToParagraph domain contract, adding nothing to IBfpDomain; PlanToParagraphDomain implements
 * it.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IPlanToParagraphDomain  extends IBfpDomain {

}
