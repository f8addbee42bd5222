package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 入职管理附表Domain接口
 * 
 */
public interface IRuZhiInfoLineDomain extends IBfpDomain {

}
