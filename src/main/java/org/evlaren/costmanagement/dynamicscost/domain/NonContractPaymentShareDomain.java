/*
 * Keeps the share document of a CostPayVO payment in step with that payment. Before a save,
 * beforeSave sums the share lines and sets the header totals and share status. After the save,
 * afterSave copies those totals onto the payment and deletes a share whose status is -1. When a
 * share is removed, its payment's isShare flag is cleared with an HQL update. findByCostPay looks
 * the share up by payment oid.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.vo.NonContractPaymentShareLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.NonContractPaymentShareVO;
import org.evlaren.officesystem.financialservices.vo.CostPayVO;

public class NonContractPaymentShareDomain extends HdBasicDataDomain implements
		INonContractPaymentShareDomain {
	
	/**
	 * Writes only the isShare column, through one HQL bulk update matched on oid, so the payment
	 * does not have to be loaded first.
	 */
	public void updateSrcVoucher(String srcOid,Boolean status) throws BfpException {
		String hql = "update CostPayVO set isShare=? where oid=?";
		this.getBfpDao().executeByHQL(hql, new Object[]{status,srcOid});
	}
	
	/**
	 * The share is removed before the flag is cleared; when valueObject is null or has no payment,
	 * only super.remove runs.
	 */
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		super.remove(valueObject);
		if(valueObject != null && ((NonContractPaymentShareVO)valueObject).getUnContractPayment() != null) {
			updateSrcVoucher(((NonContractPaymentShareVO)valueObject).getUnContractPayment().getOid(),false);
		} else {
			return;
		}
	}
	
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		// Runs the inherited checks first, then recomputes the header totals from the lines, so
		// values the client sent for these totals are overwritten.
		super.beforeSave(valueObject);
		//获取分摊单金额
		NonContractPaymentShareVO vo = (NonContractPaymentShareVO) valueObject;	
		
		BigDecimal productShareAmt = BigDecimal.ZERO;// 累计产品分摊金额
		BigDecimal productUnShareAmt = BigDecimal.ZERO;// 累计未分摊产品金额
		BigDecimal amount = BigDecimal.ZERO;//已填写金额
		BigDecimal subjectUnShareAmt = BigDecimal.ZERO;//累计未分摊科目金额
		BigDecimal totalAmt = BigDecimal.ZERO;//累计付款金额
		if(vo.getNonContractPaymentShareLine()!= null && !vo.getNonContractPaymentShareLine().isEmpty()) {
			Iterator it = vo.getNonContractPaymentShareLine().iterator();
			while(it.hasNext()){
				NonContractPaymentShareLineVO lineVO = (NonContractPaymentShareLineVO) it.next();
				// Only lines that are not oprStatus 3 and whose cost subject's struId has exactly
				// four characters are counted; a null line amount or alreadyAmount counts as zero.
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
		// With no payment, or no paySumAmount, the total stays zero, so any nonzero entered amount
		// ends in status 1.
		if(vo.getUnContractPayment()!=null && vo.getUnContractPayment().getPaySumAmount()!=null){
			totalAmt = vo.getUnContractPayment().getPaySumAmount();//累计付款金额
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
		// compareTo ignores scale, so 1000.00 equals 1000. Example: total 1000 and lines of 600
		// and 400 fully shared to products gives status 2; alreadyAmounts of 300 and 400 leave 300
		// product-unshared and give status 1; no amount entered gives -1.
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
		// Copies the totals and status set in beforeSave onto the linked payment, marks it
		// oprStatus 2 and updates it through the DAO; the share must have a payment.
		super.afterSave(valueObject);
		NonContractPaymentShareVO share = (NonContractPaymentShareVO) valueObject;
		CostPayVO contract = share.getUnContractPayment();
		contract.setAmount(share.getAmount());
		contract.setProductShareAmount(share.getProductShareAmount());
		contract.setProductUnShareAmount(share.getProductUnShareAmount());
		contract.setIsShare(share.getShareStatus() != -1);
		contract.setShareStatus(share.getShareStatus());
		contract.setOprStatus((short) 2);
		this.getBfpDao().update(contract);

		// A share that carries no amount is deleted after saving, and the payment has its
		// isShare flag cleared.
		if (share.getShareStatus() == -1) {
			this.getBfpDao().delete(valueObject);
		}
	}
	
	/**
	 * Returns the first share whose unContractPayment has this oid, or null when the query finds
	 * none.
	 */
	@Override
	public NonContractPaymentShareVO findByCostPay(String costPayOid)
			throws BfpException {
		NonContractPaymentShareVO share = null;
		String hql = "from NonContractPaymentShareVO share where share.unContractPayment.oid=?";
		List<NonContractPaymentShareVO> list = this.getBfpDao()
				.findByHQL(hql, new Object[] { costPayOid });
		if (list != null && !list.isEmpty()) {
			share = list.get(0);
		}
		return share;
	}
}
