package org.evlaren.workflow.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

/**
 * 工作流节点流转的伪单据与其参与者信息
 * 用于存储工作流参与者参与信息。
 * 记录流程过程中，可以在其它流程中添加参与者 (新的参与者记录，来至其它流程)
 * 由:WfBizMailTransmitRecVO 和 User组成
 */
public interface IWfBizMailTransmitRecPartDomain extends IGeneralDataDomain {
}
