package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 项目产品结构树(ProjectProductStructure)domain接口类
 */
public interface IProjectProductStructureDomain extends IBfpDomain {


}
