/*
 * Marker interface that adds no members to IBfpDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IBuildPlanMonthScoreDomain extends IBfpDomain{
}
