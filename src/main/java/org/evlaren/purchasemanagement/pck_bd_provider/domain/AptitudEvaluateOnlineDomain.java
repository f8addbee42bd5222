/*
 * Guards and writes back the online evaluation vouchers, one per evaluator, of a supplier
 * evaluation header. Before a save, it reads the header's status and lets the save go on only when
 * that status is 1. When an online voucher takes effect, its result, score and date are copied
 * onto the matching evaluator line of the header. The header's score is then recomputed from all
 * of its lines.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import java.util.List;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.AptitudEvaluateOnlineVO;

public class AptitudEvaluateOnlineDomain extends HdVoucherDomain implements IAptitudEvaluateOnlineDomain {

	protected void beforeSave(IVoucherVO vo)throws BfpException {
		super.beforeSave(vo);
		AptitudEvaluateOnlineVO valueObject = (AptitudEvaluateOnlineVO)vo;
		String hql = "select status from AptitudEvaluateVO where oid=?";
		List rs = this.getBfpDao().findByHQL(hql, new Object[]{valueObject.getAptitudEvaluate().getOid()});
		 // rs.get(0) is read unchecked, so the header row must already exist. Statuses 2, 3 and 7
		 // have their own messages, and any other value except 1 gets a general refusal.
		 short status = NumberUtils.getShort(rs.get(0));
		 switch (status) {
		case 1:
		
			break;
		case 2:
			throw new BfpException("供应商评估结果已提交，不能操作，请核实！");
		case 3:
			throw new BfpException("供应商评估结果已生效，不能操作，请核实！");
		case 7:
			throw new BfpException("供应商本次评估已作废，不能操作，请核实！");
		default:
			throw new BfpException("供应商本次评估已结束，不能操作，请核实！");
		}
	}

	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		AptitudEvaluateOnlineVO vo = (AptitudEvaluateOnlineVO)valueObject;
		String hql = "update AptitudEvaluateLineVO set result=?,score=?,evaluateDate=? where staff.oid=? and parent.oid=?";
		this.getBfpDao().executeByHQL(hql, new Object[]{vo.getResult(),vo.getScore(),vo.getVoucherDate(),vo.getGestor()	.getOid(),vo.getAptitudEvaluate().getOid()});
		// Lines scoring 80 at rate 60 and 90 at rate 40 give 48 + 36 = 84. Unlike createOnlineVO
		// in the header domain, this query applies no rounding.
		hql = "update AptitudEvaluateVO set score=(select sum(line.score*line.rate/100.00) from AptitudEvaluateLineVO line where line.parent.oid=?) " +
				"where oid=?";
		this.getBfpDao().executeByHQL(hql, new Object[]{vo.getAptitudEvaluate().getOid(),vo.getAptitudEvaluate().getOid()}); 
	}

	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		
	}
	
	
	
}
