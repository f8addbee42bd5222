package org.evlaren.workflow.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

/**
 * 工作流的的业务伪单据参与者，
 * 包括人员、部门和角色
 */
public interface IWfMailParticipatorDomain extends IGeneralDataDomain {
}
