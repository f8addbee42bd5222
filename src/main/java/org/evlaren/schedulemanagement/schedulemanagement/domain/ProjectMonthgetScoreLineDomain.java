/*
 * Empty domain class that takes all its behaviour from BfpDomain and adds only the
 * IProjectMonthgetScoreLineDomain interface.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ProjectMonthgetScoreLineDomain extends BfpDomain implements IProjectMonthgetScoreLineDomain {
}
