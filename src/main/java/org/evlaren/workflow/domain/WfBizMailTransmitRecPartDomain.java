package org.evlaren.workflow.domain;

import org.evlaren.core.template.domain.GeneralDataDomain;

/**
 * 工作流管理-公文传送记录 Domain 接口具体实现
 * 
 */
public class WfBizMailTransmitRecPartDomain extends GeneralDataDomain implements IWfBizMailTransmitRecPartDomain {
}
