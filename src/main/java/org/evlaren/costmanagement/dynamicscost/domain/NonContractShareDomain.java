/*
 * Keeps the share document of a NonContractCostVO in step with that cost, in the same way
 * NonContractPaymentShareDomain does for payments. Before a save, beforeSave totals the share
 * lines against the cost's costAmount and picks a share status. After the save, afterSave pushes
 * the totals and status onto the cost and deletes a share left at status -1. remove clears the
 * cost's isShare flag. Lookups return the first share linked to a given contract or non-contract
 * cost.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.contractmanagement.contractregister.vo.NonContractCostVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;
import org.evlaren.costmanagement.dynamicscost.vo.ContractShareVO;
import org.evlaren.costmanagement.dynamicscost.vo.NonContractShareLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.NonContractShareVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class NonContractShareDomain extends HdBasicDataDomain implements INonContractShareDomain {
		

	
	@Override
	public ProjectProductVO findProjectProductByOid(String oid)
			throws BfpException {
		ProjectProductVO retValue = null;
		return retValue;
	}

	
	@Override
	public Collection findCostProjectP(String costProjectOid,ProjectVO project) throws BfpException {
		Collection retValue = null;
		return retValue;
	}


	@Override
	public Collection findProjectProduct(String struId,ProjectVO project)
			throws BfpException {
		Collection retValue = null;		
		return retValue;
	}

	
	/**
	 * One HQL bulk update on NonContractCostVO sets isShare by oid without loading the cost.
	 */
	public void updateSrcVoucher(String srcOid,Boolean status) throws BfpException {
		String hql = "update NonContractCostVO set isShare=? where oid=?";
		this.getBfpDao().executeByHQL(hql, new Object[]{status,srcOid});
	}
	
	
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// The share is removed first; the cost's flag is set to false only when the share and its
		// nonContractCost are both non-null.
		super.remove(valueObject);
		if(valueObject != null && ((NonContractShareVO)valueObject).getNonContractCost() != null) {
			updateSrcVoucher(((NonContractShareVO)valueObject).getNonContractCost().getOid(),false);
		} else {
			return;
		}
		
	}
	
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		// Runs the inherited checks, then rebuilds every header total from the lines, so these
		// totals always reflect the current lines when the save goes on.
		super.beforeSave(valueObject);
		//获取分摊单金额
		NonContractShareVO vo = (NonContractShareVO) valueObject;	
		
		BigDecimal productShareAmt = BigDecimal.ZERO;// 累计产品分摊金额
		BigDecimal productUnShareAmt = BigDecimal.ZERO;// 累计未分摊产品金额
		BigDecimal amount = BigDecimal.ZERO;//已填写金额
		BigDecimal subjectUnShareAmt = BigDecimal.ZERO;//累计未分摊科目金额
		BigDecimal totalAmt = BigDecimal.ZERO;//累计付款金额
		//分摊单已分摊的科目汇总
		if(vo.getNonContractShareLine()!= null && !vo.getNonContractShareLine().isEmpty()) {
			Iterator it = vo.getNonContractShareLine().iterator();
			while(it.hasNext()){
				NonContractShareLineVO lineVO = (NonContractShareLineVO) it.next();
				// Lines at oprStatus 3 are left out, and so are lines without a cost subject or
				// whose subject struId is not four characters long; null line amounts count as
				// zero.
				if (lineVO.getOprStatus() != 3 && lineVO.getCostSubject() != null && lineVO.getCostSubject().getStruId().length() == 4) {
					BigDecimal alreadyAmt = lineVO.getAlreadyAmount() == null ? BigDecimal.ZERO : lineVO.getAlreadyAmount();
					BigDecimal amt = lineVO.getAmount() == null ? BigDecimal.ZERO : lineVO.getAmount();
					amount = amount.add(amt);
					productShareAmt = productShareAmt.add(alreadyAmt);
				} else {
					continue;
				}
			}
		}		
		// The cost's costAmount is the total to be shared; without it the total is zero, and a
		// nonzero amount can then only reach status 1.
		if(vo.getNonContractCost()!=null && vo.getNonContractCost().getCostAmount()!=null){
			totalAmt = vo.getNonContractCost().getCostAmount();//累计付款金额
		}
		//累计未分摊产品金额 ＝ 已填写金额 － 累计产品分摊金额
		productUnShareAmt = amount.subtract(productShareAmt);
		//累计未分摊科目金额＝累计付款金额－已填写金额
		subjectUnShareAmt = totalAmt.subtract(amount);
		
		vo.setProductUnShareAmount(productUnShareAmt);
		vo.setProductShareAmount(productShareAmt);
		vo.setUnPaymentAmount(subjectUnShareAmt);//累计未分摊科目金额
		vo.setAmount(amount);//累计科目分摊金额
		vo.setUnPaymentAmount(subjectUnShareAmt);
		// Status 2 needs amount equal to the total, nonzero, and nothing left unshared to
		// products; status -1 means nothing was entered; every other case is 1. The compareTo
		// checks ignore scale.
		if (amount.compareTo(totalAmt) == 0 && amount.compareTo(BigDecimal.ZERO) != 0
				&& vo.getProductUnShareAmount().compareTo(BigDecimal.ZERO) == 0) {
			vo.setShareStatus((short) 2);
		} else if (amount.compareTo(BigDecimal.ZERO) == 0) {
			vo.setShareStatus((short) -1);
		} else {
			vo.setShareStatus((short) 1);
		}
	}

	@Override
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		// Mirrors the share's amounts and status onto the non-contract cost, so isShare is true
		// for statuses 1 and 2, and saves the cost as an update; the share must reference a cost.
		super.afterSave(valueObject);
		NonContractShareVO share = (NonContractShareVO) valueObject;
		NonContractCostVO contract = share.getNonContractCost();
		contract.setAmount(share.getAmount());
		contract.setProductShareAmount(share.getProductShareAmount());
		contract.setProductUnShareAmount(share.getProductUnShareAmount());
		contract.setIsShare(share.getShareStatus() != -1);
		contract.setShareStatus(share.getShareStatus());
		contract.setOprStatus((short) 2);
		this.getBfpDao().update(contract);

		// Status -1 means no amount was entered, so the just-saved share is deleted, while the
		// cost keeps isShare false.
		if (share.getShareStatus() == -1) {
			this.getBfpDao().delete(valueObject);
		}
	}

	/**
	 * Queries ContractShareVO by contract oid and returns the first match, or null.
	 */
	public ContractShareVO findContractShareByContract(String contract)
			throws BfpException {
		String hql = "from ContractShareVO share where share.contract.oid=?";
		List list = this.getBfpDao().findByHQL(hql, new Object[] { contract });
		if (list != null && list.size() > 0) {
			return (ContractShareVO) list.get(0);
		}
		return null;
	}

	/**
	 * Returns the first share linked to the given non-contract cost oid, or null when there is
	 * none.
	 */
	@Override
	public NonContractShareVO findNonContractShareByNonContract(
			String nonContractOid) throws BfpException {
		NonContractShareVO share = null;
		String hql = "from NonContractShareVO share where share.nonContractCost.oid=?";
		List<NonContractShareVO> list = this.getBfpDao().findByHQL(hql, new Object[]{ nonContractOid });
		if (list != null && !list.isEmpty()) {
			share = list.get(0);
		}
		return share;
	}
	
}
