package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * @类功能说明	：人员简历明细控制类
 * */
public class PeopleResumeLineDomain extends BfpDomain implements
		IPeopleResumeLineDomain {

}
