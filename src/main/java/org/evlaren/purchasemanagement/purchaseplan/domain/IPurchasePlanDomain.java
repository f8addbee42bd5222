package org.evlaren.purchasemanagement.purchaseplan.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.subjectbase.domain.IPSubjectVoucherWithAttachmentDomain;

/**
 * 描述：采购计划(CL)
 * 
 * </P>
 *
 */
public interface IPurchasePlanDomain extends IPSubjectVoucherWithAttachmentDomain {
	
	
	/**
	 * 
	 * <p>Description: 根据制单人，审核人，负责人任一条件，获取对应采购计划，<p>
	 *
	 * @param creatorId
	 * @param checkerId
	 * @param chargeId
	 * @return
	 * @throws BfpException
	 */
	public List findMyInfo(String creatorId, String checkerId, String chargeId) throws BfpException;
}
