/*
 * Holds the domain logic for tender notices, built on PVoucherWithAttachmentDomain. Validating a
 * notice moves its linked purchase plan to a purchase status chosen by purchase form and supplier
 * qualification, sets execution status 3 and updates the plan before the superclass validation.
 * Reversing validation writes purchase status 1 and the plan's oldExecutionStatus back by primary
 * key. Submit and unsubmit only delegate. Two lookups count a supplier's contracts in status 8 or
 * 3 and fetch the oid and voucher ID of a status-3 tender file for a plan.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderFileNewVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderNoticeVO;

public class TenderNoticeDomain  extends PVoucherWithAttachmentDomain implements  ITenderNoticeDomain {

	/**
	 * Holds the same text as the name of the findTenderFileNewVOByPlanOid method below.
	 */
	public static final String FINDTENDERFILENEWVOBYPLANOID = "findTenderFileNewVOByPlanOid";
	/**
	 * Returns 0 for a null or empty provider oid without querying. Otherwise it returns the number
	 * of ContractVO rows whose partB is that provider and whose status is 8 or 3.
	 */
	public int findContractByProviderOid(String provider_oid)
			throws SysException {
		List<ContractVO> list = new ArrayList<ContractVO>();
		if(null != provider_oid && !"".equals(provider_oid)){
			String hql = " from ContractVO where partB.oid = ? and ( status = "+8+" or status = "+3+" )";
			list =(List<ContractVO>)getBfpDao().findByHQL(hql, new Object[]{provider_oid});
		}
		return list.size();
	}

	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		TenderNoticeVO tnvo = (TenderNoticeVO) valueObject;
		if (tnvo.getPurchasePlan() != null) {
			PurchasePlanVO ppvo = tnvo.getPurchasePlan();
			// For example, purchase form 4 gives purchase status 8 whatever the qualification
			// flag. Any other form gives 3 when supplier qualification is set and 5 when it is
			// not.
			if (ppvo.getPurchaseForm() == 4) {// 竞争性谈判
				ppvo.setPurchaseStruts((short) 8);// 谈判中
			} else {
				if (tnvo.isSupplierQualification()) {
					ppvo.setPurchaseStruts((short) 3);// 招标公告
				} else {
					ppvo.setPurchaseStruts((short) 5);// 投标中
				}
			}
			ppvo.setExecutionStatus((short) 3);// 已关闭
			ppvo.setOldExecutionStatus(tnvo.getPurchasePlan().getExecutionStatus());
			// The plan is updated before super.writeValidate, so the plan change is issued first.
			getBfpDao().update(ppvo);
		}
		super.writeValidate(valueObject);
	}

	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		TenderNoticeVO tnvo = (TenderNoticeVO) valueObject;
		if (tnvo.getPurchasePlan() != null) {
			PurchasePlanVO ppvo = tnvo.getPurchasePlan();
			if(ppvo!=null){
				// Restores by primary key instead of updating the object. purchaseStruts becomes 1
				// and executionStatus becomes the plan's oldExecutionStatus, and the class code
				// comes from a fresh PurchasePlanVO.
				getBfpDao().updatePropertiesByPrimaryKey(new PurchasePlanVO().getMClassValueObjectCode(),  new String[]{"purchaseStruts", "executionStatus"}, new Object[]{(short)1,ppvo.getOldExecutionStatus()}, ppvo.getOid());
			}
		}
		super.unWriteValidate(valueObject);
	}
	
	/**
	 * Returns null when no status-3 tender file references the plan through purchaseApply.
	 * Otherwise it returns a new TenderFileNewVO holding only oid and voucherID, with null columns
	 * turned into empty strings. When several rows match, each one overwrites the previous, so the
	 * last row returned wins.
	 */
	public TenderFileNewVO findTenderFileNewVOByPlanOid(String planOid) throws SysException{
		TenderFileNewVO tenderFileNewVO = null;
		List tempResultList = null;
		String hql = "select TenderFileNewVO.oid,TenderFileNewVO.voucherID "+
					 "from TenderFileNewVO TenderFileNewVO where TenderFileNewVO.status = 3 "+
					 "and TenderFileNewVO.purchaseApply.oid = ? ";
		tempResultList = this.getBfpDao().findByHQL(hql,new Object[]{planOid});
		if (tempResultList != null && tempResultList.size()> 0) {
			tenderFileNewVO = new TenderFileNewVO();
			for (int i = 0; i < tempResultList.size(); i++) {
				Object[] data = (Object[]) tempResultList.get(i);
				tenderFileNewVO.setOid((data[0] == null? "":data[0].toString()));
				tenderFileNewVO.setVoucherID((data[1] == null? "":String.valueOf(data[1])));
			}
		}
		return tenderFileNewVO;
	}
}
