package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * <p>Title: 档案资料主表</p>
 * <p>Description：档案资料主表业务接口类</p>
 */

public interface IArchivalDocumentDomain
    extends IPVoucherWithAttachmentDomain {
}
