package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

/**
 * <p>Title: 文档附件</p>
 * <p>Description: 文档附件业务类</p>
 */

public interface IDocumentAttachmentDomain
    extends IGeneralDataDomain {

}
