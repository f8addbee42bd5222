package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * <p>Title: 文档鉴定</p>
 * <p>Description：文档鉴定 业务接口类</p>
 */

public interface IDocumentAppraisalDomain
    extends IHdVoucherDomain {
}
