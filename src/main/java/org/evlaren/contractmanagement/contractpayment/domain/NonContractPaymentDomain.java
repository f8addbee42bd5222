/*
 * Handles non-contract payment registrations through the base domain's DAO. It looks up payment
 * lines by the cost line they reference. On delete, it first takes each line's paid amount back
 * off its linked cost line, then runs the base removal.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.evlaren.contractmanagement.contractpayment.vo.NonContractPaymentLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.NonContractPaymentVO;
import org.evlaren.contractmanagement.contractregister.vo.NonContractCostLineVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;

/**
 *  系统:
 * 功能:NonContractPaymentDomain
 * 模块:  合同管理 非合同付款登记  (NonContractPayment)
 * 
 */

public class NonContractPaymentDomain extends VoucherWithAttachmentDomain  implements INonContractPaymentDomain{


	/**
	 * Returns every payment line whose foreign cost line has the given oid, bound as the only
	 * positional parameter.
	 */
	@Override
	public List findNonPaymentByNonContractLineOid(String nonContractLineOid)
			throws BfpException {
		String hql=" from NonContractPaymentLineVO ncpl where ncpl.foreign.oid=?";
		return this.getBfpDao().findByHQL(hql, new Object[]{nonContractLineOid});
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		NonContractPaymentVO ncpvo=(NonContractPaymentVO)valueObject;
		Collection <NonContractPaymentLineVO> col=ncpvo.getNonContractPaymentLine();
		List <NonContractCostLineVO> tmplist=new  ArrayList <NonContractCostLineVO>();//批量更新
		//非合同付款登记删除时，送入明细行更新送入合同已支付金额
		for(NonContractPaymentLineVO ncplvo:col){
			   NonContractCostLineVO ncclvo=ncplvo.getForeign() ;
			   BigDecimal paidAmount=ncclvo.getPaidAmount();
			   BigDecimal payAmount=ncplvo.getPaidAmount();
			   if(paidAmount!=null&&payAmount!=null){
				   ncclvo.setPaidAmount(paidAmount.subtract(payAmount));
				   tmplist.add(ncclvo);
			   }
		  }	   
		
		 // Updates run one line at a time and before super.remove, so the cost line totals are
		 // reduced before the payment registration itself is deleted.
		 for(NonContractCostLineVO line:tmplist){
		    String hql="update NonContractCostLineVO  set paidAmount=? where oid=?";
		    getBfpDao().executeByHQL(hql, new Object[]{line.getPaidAmount(),line.getOid()});
		 }
		super.remove(valueObject);
	}

}
