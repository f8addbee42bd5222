/*
 * Checks order account vouchers before save and supports a transfer update mode, chosen when the
 * add-info key transfer_update holds "true". In that mode beforeSave reloads the three change
 * amounts from the stored row and sets status 2, and checkRelation skips the base relation check.
 * checkData runs in both modes, after any reload. setSystemProperty fills a missing company from
 * the project before the base class handles the voucher. checkData gathers every rule break into
 * one message and throws once at the end.
 */
package org.evlaren.operationmanagement.costline.domain;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.operationmanagement.costline.vo.OrderAcctLineVO;
import org.evlaren.operationmanagement.costline.vo.OrderAcctVO;

public class OrderAcctDomain extends HdVoucherDomain implements IOrderAcctDomain {
	@Override
	protected void beforeSave(IVoucherVO valueObject) throws BfpException {
		super.beforeSave(valueObject);
		// Only the exact string "true" turns on the mode; any other value, or no value, takes the
		// normal path.
		if("true".equals(valueObject.getAddInfo("transfer_update"))) {
			OrderAcctVO vo = (OrderAcctVO) valueObject;
			// keep the stored change amounts when only transferring
			String sql = "select fDesignChange,fSiteVisa,fOrtherChange from torderacct where foid='"
					+ String.valueOf(vo.getOid()).replace("'", "''") + "'";
			List rs = this.getBfpDao().findBySQL(sql);
			// If no row matches, the change amounts and the status stay as the caller set them.
			if(rs != null && !rs.isEmpty()) {
				// The row is read by position, so the column order in the select must match the
				// three setters below.
				List row = (List) rs.get(0);	
				vo.setDesignChange((BigDecimal) row.get(0));
				vo.setSiteVisa((BigDecimal) row.get(1));
				vo.setOrtherChange((BigDecimal) row.get(2));
				
				vo.setOprStatus((short) 2);
			}
		}
		this.checkData((OrderAcctVO) valueObject);
	}
	
	@Override
	public void checkRelation(IBfpValueObject valueObject) throws BfpException {
		// Transfer updates return here and skip the base relation check entirely.
		if("true".equals(valueObject.getAddInfo("transfer_update"))) {
			return;
		}
		super.checkRelation(valueObject);
	}
	
	@Override
	public void setSystemProperty(IBfpValueObject valueObject) throws BfpException {
		OrderAcctVO vo = (OrderAcctVO) valueObject;
		if(vo.getCompany() == null && vo.getProject() != null) {
			vo.setCompany(vo.getProject().getCompany());
		}
		super.setSystemProperty(valueObject);
	}
	
	public void checkData(OrderAcctVO vo) throws BfpException {
		String error = "";
		
		if(StringUtils.isEmpty(vo.getName())) {
			error += "合同名称不能为空！";
		}
		
		BigDecimal b = vo.getMoney();
		if(b != null && b.compareTo(BigDecimal.ZERO) < 0) {
			error += "签约金额必须大于等于0！<br>";
		}
		
		b = vo.getBalanceAcct();
		if(b != null && b.compareTo(BigDecimal.ZERO) < 0) {
			error += "结算金额必须大于等于0！<br>";
		}
		
		b = vo.getOutputValue();
		if(b != null && b.compareTo(BigDecimal.ZERO) < 0) {
			error += "累计产值必须大于等于0！<br>";
		}
		
		b = vo.getApplication();
		if(b != null && b.compareTo(BigDecimal.ZERO) < 0) {
			error += "累计申请金额必须大于等于0！<br>";
		}
		
		b = vo.getPayment();
		if(b != null && b.compareTo(BigDecimal.ZERO) < 0) {
			error += "累计已付金额必须大于等于0！<br>";
		}
		
		// The line checks and sum checks run only when the collection is non-null; an empty
		// collection gives sums of zero, so any nonzero header amount then fails.
		if(vo.getOrderAcctLine() != null) {
			Set set = new HashSet();
			BigDecimal moneySum = BigDecimal.ZERO;
			BigDecimal outputValueSum = BigDecimal.ZERO;
			BigDecimal paymentSum = BigDecimal.ZERO;
			
			Iterator<OrderAcctLineVO> it = vo.getOrderAcctLine().iterator();
			while(it.hasNext()) {
				OrderAcctLineVO line = it.next();
				// status 3: line marked as deleted
				if(line.getOprStatus() == 3) {
					continue;
				}
				if(line.getCostItem() == null) {
					continue;
				}
				if(set.contains(line.getCostItem().getOid())) {
					error += "科目明细." + line.getCostItem().getName() + " 不能重复！<br>*";
				}
				set.add(line.getCostItem().getOid());
				
				b = line.getCost();
				if(b != null && b.compareTo(BigDecimal.ZERO) < 0) {
					error += "合同成本必须大于等于0！<br>*";
				}
				b = line.getRealityCost();
				if(b != null && b.compareTo(BigDecimal.ZERO) < 0) {
					error += "实际成本必须大于等于0！<br>*";
				}
				b = line.getPayment();
				if(b != null && b.compareTo(BigDecimal.ZERO) < 0) {
					error += "实付成本必须大于等于0！<br>*";
				}
				// Null line amounts are left out, so they count as zero in the sums.
				if(line.getCost() != null) {
					moneySum = moneySum.add(line.getCost());
				}
				if(line.getRealityCost() != null) {
					outputValueSum = outputValueSum.add(line.getRealityCost());
				}
				if(line.getPayment() != null) {
					paymentSum = paymentSum.add(line.getPayment());
				}
			}
			
			// A null header amount compares as zero. For example, live line costs of 300 and 200
			// need a money of 500; deleted lines and lines with no cost item are not in the sums.
			b = vo.getMoney() == null ? BigDecimal.ZERO : vo.getMoney();
			// compareTo ignores scale, so 500 and 500.00 count as equal here.
			if(moneySum.compareTo(b) != 0) {
				error += "签约金额必须等于科目明细.合同成本之和！<br>*";
			}
			
			b = vo.getOutputValue() == null ? BigDecimal.ZERO : vo.getOutputValue();
			if(outputValueSum.compareTo(b) != 0) {
				error += "累计产值必须等于科目明细.实际成本之和！<br>*";
			}
			
			b = vo.getPayment() == null ? BigDecimal.ZERO : vo.getPayment();
			if(paymentSum.compareTo(b) != 0) {
				error += "累计已付金额必须等于科目明细.实付成本之和！<br>*";
			}
		}

		if(error.length() > 0) {
			throw new BfpException(error);
		}
	}
}
