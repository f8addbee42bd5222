package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>Title: 文档管理规则</p>
 * <p>Description:文档管理规则 业务接口类 </p>
 */

public interface IDocumentManagerSetLineDomain
    extends IBfpDomain {

}
