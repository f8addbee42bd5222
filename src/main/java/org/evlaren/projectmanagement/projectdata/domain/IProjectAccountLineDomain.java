package org.evlaren.projectmanagement.projectdata.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 投标管理-项目台账明细doamin接口
 */

public interface IProjectAccountLineDomain extends IBfpDomain {

}
