package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

/**
 * 电子档案信息
 */
public class ArchivalDocumentDomain extends PVoucherWithAttachmentDomain
implements
IArchivalDocumentDomain {
}
