package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

/**
 * <p>Title: 文档目录</p>
 * <p>Description:文档目录业务接口类 </p>
 */

public interface IDocumentDirectoryDomain
    extends ITreeBasicDataDomain {
}
