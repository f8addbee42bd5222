package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * @类功能说明	：招聘计划表体Domain
 * */
public class RecruitPlanLineDomain extends BfpDomain  implements IRecruitPlanLineDomain{

}
