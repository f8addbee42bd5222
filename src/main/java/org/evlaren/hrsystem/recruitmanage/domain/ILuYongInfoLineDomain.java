package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 录用管理附表Domain接口
 * 
 */
public interface ILuYongInfoLineDomain extends IBfpDomain {

}
