package org.evlaren.workflow.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralDataDomain;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
 * <p>Title:工作流统一转交邮件记录接口类 </p>
 */
public interface IWfBizMailTransmitRecDomain extends IGeneralDataDomain {
	/**
	 * <p>Title: findTransmitWfBizMailTransmitRec</p>
	 * <p>Description: findTransmitWfBizMailTransmitRec</p>
	 * @param mail 流转的工作流
	 * @param isHoBo 是否是待办消息(true是，false否)
	 * @return List 包含WfBizMailTransmitRecVO
	 * @throws BfpException
	 */
	public List findTransmitWfBizMailTransmitRec(WfBizMailVO mail, boolean isHoBo) throws BfpException;
}
