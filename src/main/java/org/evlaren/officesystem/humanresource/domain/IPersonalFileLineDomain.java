package org.evlaren.officesystem.humanresource.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 人员档案明细DOMAIN接口
 */

public interface IPersonalFileLineDomain extends IBfpDomain 
{

}
