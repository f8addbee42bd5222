package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * @类功能说明	：招聘申请表体Domain
 * */
public class RecruitApplyLineDomain extends BfpDomain implements  IRecruitApplyLineDomain{

}
