/*
 * Checks a bailout repayment ledger voucher before it is saved. The base voucher checks run first.
 * It then rejects a non-positive arrival amount and checks each repayment line's date, principal
 * and interest total. It stops with a BfpException at the first value that fails.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import java.math.BigDecimal;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.newoperationmanagement.newoperationdata.vo.BailoutRepaymentLedgerLineVO;
import org.evlaren.newoperationmanagement.newoperationdata.vo.BailoutRepaymentLedgerVO;

public class BailoutRepaymentLedgerDomain extends HdVoucherDomain implements
		IBailoutRepaymentLedgerDomain {

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		BailoutRepaymentLedgerVO bvo = (BailoutRepaymentLedgerVO) voucherVO;
		BigDecimal bigDecimal = bvo.getArrivalMoney();
		//到款金额不能小于0
		if(bigDecimal!=null && bigDecimal.compareTo(BigDecimal.ZERO)<=0){
			throw new BfpException("到款金额不能小于0！");
		}	
		//校验还本日期、还本金额、还息总额
		if(bvo.getBailoutRepaymentLedgerLine()!=null){
			for(BailoutRepaymentLedgerLineVO box : bvo.getBailoutRepaymentLedgerLine()){
				if(box.getRepaymentDate()==null || "".equals(box.getRepaymentDate())){
					throw new BfpException("还本日期不能为空！");
				}
				// The principal must be strictly positive, so a line repaying 0 is rejected.
				if(box.getRepayAmount()==null || "".equals(box.getRepayAmount()) || box.getRepayAmount().compareTo(BigDecimal.ZERO)<=0){
					throw new BfpException("还本金额不能小于等于0！");
				}
				// The interest total may be zero but not negative, unlike the principal check
				// above.
				if(box.getRepaymentTotal()==null || "".equals(box.getRepaymentTotal()) || box.getRepaymentTotal().compareTo(BigDecimal.ZERO)<0){
					throw new BfpException("还息总额不能小于0！");
				}
			}
		}
	}

}
