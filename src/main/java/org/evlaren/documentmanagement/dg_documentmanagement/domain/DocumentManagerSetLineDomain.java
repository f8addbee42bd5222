package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>Title: 文档管理规则</p>
 * <p>Description：文档管理规则 业务类</p>
 */

public class DocumentManagerSetLineDomain
    extends BfpDomain
    implements IDocumentManagerSetLineDomain {
}
