package org.evlaren.subjectbase.domain;

/**
 * 业务层继承本接口，项目抽象结构
 */
public interface IPSubjectVoucherWithAttachmentDomain extends ISubjectVoucherWithAttachmentDomain {

	
}
