package org.evlaren.subjectbase.domain;

/**
 * 科目含附件单据业务层
 */
public class SubjectVoucherWithAttachmentDomain extends SubjectHdVoucherDomain implements
		ISubjectVoucherWithAttachmentDomain {
}
