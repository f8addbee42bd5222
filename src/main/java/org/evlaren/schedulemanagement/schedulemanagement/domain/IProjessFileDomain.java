package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 项目文档(ProjessFile)domain接口类
 */
public interface IProjessFileDomain extends IBfpDomain {


}
