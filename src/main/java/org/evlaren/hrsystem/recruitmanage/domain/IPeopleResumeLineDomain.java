package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 人才简历行项目Domain接口
 * 
 */
public interface IPeopleResumeLineDomain extends IBfpDomain {

}
