package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

/**
 * <p>Title: 文档编码设置</p>
 * <p>Description:  文档编码设置 业务接口类</p>
 */

public interface IDocumentCodeSettingDomain
    extends IHdBasicDataDomain {
}
