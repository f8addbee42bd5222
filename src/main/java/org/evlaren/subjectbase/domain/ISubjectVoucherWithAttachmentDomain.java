package org.evlaren.subjectbase.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * 抽象的科目含附件单据D接口,结合一下附件
 */
public interface ISubjectVoucherWithAttachmentDomain extends
		IVoucherWithAttachmentDomain,ISubjectHdVoucherDomain {

}
