package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>Title: 文档鉴定明细</p>
 * <p>Description：文档鉴定明细 业务接口类</p>
 */

public interface IDocumentAppraisalLineDomain
    extends IBfpDomain {

}
