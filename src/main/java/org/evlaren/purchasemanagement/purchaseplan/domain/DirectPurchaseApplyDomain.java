/*
 * Domain logic for direct purchase application vouchers. When a voucher is validated, it first
 * writes status, price, supplier and date back to the linked purchase plan row through the DAO. It
 * then resolves the supplier name to a provider directory entry, creating and validating a new
 * entry when none matches. Only after that does it call the base validation. Unvalidating resets
 * the plan's fields before the base call. New provider codes come from one static counter that all
 * instances share under the class lock.
 */
package org.evlaren.purchasemanagement.purchaseplan.domain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.pck_bd_provider.domain.IProviderDirectoryDomain;
import org.evlaren.purchasemanagement.pck_bd_provider.domain.ProviderRecommendDomain;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.DirectPurchaseApplyVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchaseSubjectLineVO;
import org.evlaren.subjectbase.domain.PSubjectVoucherWithAttachmentDomain;

/**
 * 描述：
 * 直采申请</P>
 *
 */
public class DirectPurchaseApplyDomain extends PSubjectVoucherWithAttachmentDomain
		implements IDirectPurchaseApplyDomain {
	private Logger logger = Logger.getLogger(ProviderRecommendDomain.class);

	/**
	 * Last code handed out; it is static, so all instances in one class loader share it.
	 */
	private static long lastProviderCode = 0L;

	/**
	 * Codes strictly increase within a run, e.g. last=5000, now=5000 gives 5001; a second call at
	 * now=5000 gives 5002; a call at now=6000 gives 6000; synchronized so two threads never read
	 * the same last value.
	 */
	private static synchronized long nextProviderCode() {
		long now = System.currentTimeMillis();
		lastProviderCode = now > lastProviderCode ? now : lastProviderCode + 1;
		return lastProviderCode;
	}
	
	@SuppressWarnings("unchecked")
	public List<PurchaseSubjectLineVO> findSubjectLineByPurchase(String oid) throws SysException{
		List<PurchaseSubjectLineVO> list = new ArrayList<PurchaseSubjectLineVO>();
		// For a null or empty oid no query runs and an empty list, not null, is returned.
		if(oid!=null && !"".equals(oid)){
			String hql = " from PurchaseSubjectLineVO where parent.oid = ? ";
			list = this.getBfpDao().findByHQL(hql, new Object[] { oid });
		}
		return list;
	}
    public void writeSubmit(IBfpValueObject valueObject) throws BfpException { 
    	super.writeSubmit(valueObject);
    }
    
    public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException { 
    	super.unWriteSubmit(valueObject); 
    }
    
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
    	/*
		 * 来源采购申请则修改采购申请状态，为中标供应商则修改供应商目录
		 */
    	DirectPurchaseApplyVO dpavo = (DirectPurchaseApplyVO)valueObject;
    	if(dpavo.getPurchaseApply()!=null){
			PurchasePlanVO ppvo = dpavo.getPurchaseApply();
			// With a contract catalog the plan gets statuses 9 and 2 plus the enquiry date;
			// without one it gets 10 and 2 and pitchProviderDate is left untouched.
			if(dpavo.getContractCatalog()!=null){
				ppvo.setPurchaseStruts((short)9);
				ppvo.setExecutionStatus((short)2);
				// Property names and values are matched by position, so both arrays must keep the
				// same order and length.
				this.getBfpDao().updatePropertiesByPrimaryKey("PurchasePlanVO", new String[] {"purchaseStruts","executionStatus","pitchProviderPrice","pitchProvider","pitchProviderDate"}, new Object[]{(short)9,(short)2,dpavo.getBudgetcost(),dpavo.getSupplierName(),dpavo.getEnquiryDate()},ppvo.getOid());
			}else{
				ppvo.setPurchaseStruts((short)10);
				ppvo.setExecutionStatus((short)2);
				this.getBfpDao().updatePropertiesByPrimaryKey("PurchasePlanVO", new String[] {"purchaseStruts","executionStatus","pitchProviderPrice","pitchProvider"}, new Object[]{(short)10,(short)2,dpavo.getBudgetcost(),dpavo.getSupplierName()},ppvo.getOid());
			}
		}

		/**
		 * 得标供应商
		 */
		if (dpavo != null) {
			// A null supplier name becomes "" and fails the isEmpty check, so without a name no
			// provider lookup or creation happens.
			String agentName = dpavo.getSupplierName() == null ? ""
					: dpavo.getSupplierName();
			if (!StringUtils.isEmpty(agentName)) {
				// Only entries with status 3 match, by full name or short name; when several
				// match, the first returned is used.
				String hql = " from ProviderDirectoryVO ProviderDirectoryVO where ProviderDirectoryVO.status=3  and (ProviderDirectoryVO.name=?"
						+ " or ProviderDirectoryVO.shortened=?) ";
				List<ProviderDirectoryVO> list = this.getBfpDao().findByHQL(
						hql, new Object[] { agentName, agentName });

				if (list != null && !list.isEmpty()) {
					dpavo.setSupplier(list.get(0));
				} else {

					ProviderDirectoryVO providerDirectory = new ProviderDirectoryVO();
					providerDirectory
							.setOid(ObjectIdGenerator
									.generateId(this.getConnection()));
					providerDirectory.setCreator(this.getUser());
					providerDirectory.setCreateTime(new Timestamp(System
							.currentTimeMillis()));
					providerDirectory.setLastUpdTime(new Timestamp(System
							.currentTimeMillis()));
					providerDirectory.setShortened(agentName);
					// The code is based on the current time in milliseconds, advanced so that each
					// entry gets a distinct code.
					providerDirectory
							.setCode(String.valueOf(nextProviderCode()));
					providerDirectory.setName(agentName);
					providerDirectory.setOprStatus((short) 1);
					providerDirectory.setCompany(dpavo.getCompany());
					// Status 3 is the status the lookup above filters on, so a later voucher with
					// the same name finds this entry instead of creating another.
					providerDirectory.setStatus((short) 3);
					((IProviderDirectoryDomain) this
							.getDomain(new ProviderDirectoryVO()
									.getMClassCode())).save(providerDirectory);
					((IProviderDirectoryDomain) this
							.getDomain(new ProviderDirectoryVO()
									.getMClassCode()))
							.validate(providerDirectory);
					dpavo.setSupplier(providerDirectory);
				}
			}

		}
		// Called last, so the base validation sees the purchase plan update and the supplier set
		// above.
		super.writeValidate(valueObject); 
    }
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException { 
    	DirectPurchaseApplyVO dpavo = (DirectPurchaseApplyVO)valueObject;
    	// Puts the plan back to statuses 2 and 1, zero pitch price and null provider and date; the
    	// supplier and any provider entry created during validation are left as they are.
    	if(dpavo.getPurchaseApply()!=null){
			PurchasePlanVO ppvo = dpavo.getPurchaseApply();
			ppvo.setPurchaseStruts((short)2);
			ppvo.setExecutionStatus((short)1);
			this.getBfpDao().updatePropertiesByPrimaryKey("PurchasePlanVO", new String[] {"purchaseStruts","executionStatus","pitchProviderPrice","pitchProvider","pitchProviderDate"}, new Object[]{(short)2,(short)1,BigDecimal.ZERO,null,null},ppvo.getOid());
		}
        super.unWriteValidate(valueObject); 
    }
    
    
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException{//保存前动作
    	DirectPurchaseApplyVO vo = (DirectPurchaseApplyVO) voucherVO;
    	vo.getPurchaseApply();
    	
    	super.beforeSave(voucherVO);
    }
    
    
}
