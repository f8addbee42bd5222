/*
 * Checks a cost data voucher before it is saved and rolls its detail lines up into header totals.
 * beforeSave runs the base class hook, then checkData, which throws on any rule break, and only
 * after that sums fee and order over the lines not marked deleted and writes both totals to the
 * voucher. Because the totals are recomputed on every save, any fee or order set on the header
 * beforehand is overwritten.
 */
package org.evlaren.operationmanagement.costline.domain;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.operationmanagement.costline.vo.CostDataLineVO;
import org.evlaren.operationmanagement.costline.vo.CostDataVO;

public class CostDataDomain extends HdVoucherDomain implements ICostDataDomain {
	@Override
	protected void beforeSave(IVoucherVO valueObject) throws BfpException {
		super.beforeSave(valueObject);
		this.checkData((CostDataVO) valueObject);
		CostDataVO vo = (CostDataVO) valueObject;
		
		// Totals start at zero, so a voucher with no lines, or only deleted ones, saves with fee
		// and order of 0. Null line values add nothing: fees of 100, null and 50 give 150.
		BigDecimal fee = BigDecimal.ZERO;
		BigDecimal order = BigDecimal.ZERO;
		if(vo.getCostDataLine() != null && vo.getCostDataLine() != null) {
			Iterator<CostDataLineVO> it = vo.getCostDataLine().iterator();
			while(it.hasNext()) {
				CostDataLineVO line = it.next();
				// status 3: line marked as deleted
				if(line.getOprStatus() == 3) {
					continue;
				}
				if(line.getFee() != null) {
					fee = fee.add(line.getFee());
				}
				if(line.getOrder() != null) {
					order = order.add(line.getOrder());
				}
			}
		}
		vo.setFee(fee);
		vo.setOrder(order);
	}
	
	public void checkData(CostDataVO vo) throws BfpException {
		if(vo.getCostDataLine() != null) {
			// Holds the cost item oids already seen; a second live line with the same item adds a
			// duplicate message. Lines with no cost item skip both the duplicate check and the
			// amount checks.
			Set set = new HashSet();
			// Messages from all lines are collected into one string, and a single exception is
			// thrown only after the loop, so every problem is reported together.
			String error = "";
			Iterator<CostDataLineVO> it = vo.getCostDataLine().iterator();
			while(it.hasNext()) {
				CostDataLineVO line = it.next();
				if(line.getOprStatus() == 3) {
					continue;
				}
				if(line.getCostItem() == null) {
					continue;
				}
				if(set.contains(line.getCostItem().getOid())) {
					error += "成本数据行." + line.getCostItem().getName() + " 不能重复！<br>*";
				}
				set.add(line.getCostItem().getOid());
				
				BigDecimal b = line.getCost();
				// A null amount passes and zero passes; only a negative value adds a message
				// naming the line index.
				if(b != null && b.compareTo(BigDecimal.ZERO) < 0) {
					error += "成本数据行." + line.getIndex() + ": 目标成本编制金额必须大于等于0！<br>*";
				}
				b = line.getNewCost();
				if(b != null && b.compareTo(BigDecimal.ZERO) < 0) {
					error += "成本数据行." + line.getIndex() + ": 调整后目标成本必须大于等于0！<br>*";
				}
				b = line.getDynamicCost();
				if(b != null && b.compareTo(BigDecimal.ZERO) < 0) {
					error += "成本数据行." + line.getIndex() + ": 动态成本必须大于等于0！<br>*";
				}
				b = line.getOrder();
				if(b != null && b.compareTo(BigDecimal.ZERO) < 0) {
					error += "成本数据行." + line.getIndex() + ": 合同成本必须大于等于0！<br>*";
				}
				b = line.getFee();
				if(b != null && b.compareTo(BigDecimal.ZERO) < 0) {
					error += "成本数据行." + line.getIndex() + ": 无合同费用成本必须大于等于0！<br>*";
				}
				b = line.getRealityCost();
				if(b != null && b.compareTo(BigDecimal.ZERO) < 0) {
					error += "成本数据行." + line.getIndex() + ": 实际成本必须大于等于0！<br>*";
				}
				b = line.getPayment();
				if(b != null && b.compareTo(BigDecimal.ZERO) < 0) {
					error += "成本数据行." + line.getIndex() + ": 实付成本必须大于等于0！<br>*";
				}
			}
			
			if(error.length() > 0) {
				throw new BfpException(error);
			}
		}
	}
}
