package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>Title: 项目代码设置</p>
 * <p>Description:  项目代码设置 业务接口类</p>
 */

public interface IDocumentSetProjectCodeDomain
    extends IBfpDomain {
}
