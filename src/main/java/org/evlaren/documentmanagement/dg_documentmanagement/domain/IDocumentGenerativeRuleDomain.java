package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>Title: 文档编码生成规则 </p>
 * <p>Description:文档编码生成规则 接口类 </p>
 */
public interface IDocumentGenerativeRuleDomain
    extends IBfpDomain {
}
