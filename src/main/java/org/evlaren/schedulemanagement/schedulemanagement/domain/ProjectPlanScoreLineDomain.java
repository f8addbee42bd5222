package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 项目计划评分细表Domain
 * 
 */
public class ProjectPlanScoreLineDomain extends BfpDomain implements
		IProjectPlanScoreLineDomain {
	
}
