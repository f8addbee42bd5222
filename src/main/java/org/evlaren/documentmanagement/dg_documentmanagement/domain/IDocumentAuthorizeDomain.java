package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

/**
 * <p>Title: 文档授权</p>
 * <p>Description:文档授权业务接口类  </p>
 */

public interface IDocumentAuthorizeDomain
    extends IHdBasicDataDomain {
}
