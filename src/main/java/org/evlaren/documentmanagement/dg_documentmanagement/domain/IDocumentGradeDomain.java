package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title: 文档密级</p>
 * <p>Description:文档密级业务接口类  </p>
 */

public interface IDocumentGradeDomain
    extends IGeneralBasicDataDomain {
}
