/*
 * Keeps the running change totals on an order accounting record (OrderAcctVO) in step with its
 * change vouchers, and checks a voucher's lines before save. writeValidate adds the voucher's
 * change money to one of three totals on the linked order, picked by type1: 1 design change, 2
 * site visa, 3 other change. It then writes the order back. unWriteValidate reverses this by
 * subtracting the same amount from the same total, reading the persisted copy of the voucher.
 * beforeSave runs checkData, which collects every rule failure into one message and throws once.
 * setSystemProperty fills a missing company from the project before the base class runs.
 */
package org.evlaren.operationmanagement.costline.domain;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.operationmanagement.costline.vo.OrderAcctVO;
import org.evlaren.operationmanagement.costline.vo.OrderChangeAcctLineVO;
import org.evlaren.operationmanagement.costline.vo.OrderChangeAcctVO;

public class OrderChangeAcctDomain extends HdVoucherDomain implements IOrderChangeAcctDomain {

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		OrderChangeAcctVO vo = (OrderChangeAcctVO)valueObject;
		// The order is loaded fresh by the oid of the voucher's order; when no such record exists,
		// no total is touched and nothing is written.
		OrderAcctVO order = (OrderAcctVO)this.findByPrimaryKey("OrderAcctVO", vo.getOrder().getOid());
		// A null change money counts as zero, so the chosen total is left at its current value (a
		// null total becomes zero).
		BigDecimal changeMoney = vo.getChangeMoney()==null?BigDecimal.ZERO:vo.getChangeMoney();
		BigDecimal sum = null;
		if(order!=null) {
			// Worked case: designChange 1000 and changeMoney 250 give 1250. A type1 outside 1 to 3
			// changes no total, but the order is still updated below.
			if(vo.getType1() == 1) {
				sum = order.getDesignChange()==null?BigDecimal.ZERO:order.getDesignChange();
				sum = sum.add(changeMoney);
				order.setDesignChange(sum);
			} else if(vo.getType1() == 2) {
				sum = order.getSiteVisa()==null?BigDecimal.ZERO:order.getSiteVisa();
				sum = sum.add(changeMoney);
				order.setSiteVisa(sum);
			} else if(vo.getType1() == 3) {
				sum = order.getOrtherChange()==null?BigDecimal.ZERO:order.getOrtherChange();
				sum = sum.add(changeMoney);
				order.setOrtherChange(sum);
			}
			this.getBfpDao().update(order);
		}
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		// The amount removed comes from the stored version of the voucher rather than the incoming
		// one, so it matches what was added when the voucher was written.
		OrderChangeAcctVO vo = (OrderChangeAcctVO)this.getBfpDao().findOriginalValueObject(valueObject);
		OrderAcctVO order = (OrderAcctVO)this.findByPrimaryKey("OrderAcctVO",vo.getOrder().getOid());
		BigDecimal changeMoney = vo.getChangeMoney()==null?BigDecimal.ZERO:vo.getChangeMoney();
		BigDecimal sum = null;
		if(order!=null) {
			if(vo.getType1() == 1) {
				sum = order.getDesignChange()==null?BigDecimal.ZERO:order.getDesignChange();
				// Worked case: designChange 1250 minus 250 returns to 1000. A null total is
				// treated as zero, so it would become -250.
				sum = sum.subtract(changeMoney);
				order.setDesignChange(sum);
			} else if(vo.getType1() == 2) {
				sum = order.getSiteVisa()==null?BigDecimal.ZERO:order.getSiteVisa();
				sum = sum.subtract(changeMoney);
				order.setSiteVisa(sum);
			} else if(vo.getType1() == 3) {
				sum = order.getOrtherChange()==null?BigDecimal.ZERO:order.getOrtherChange();
				sum = sum.subtract(changeMoney);
				order.setOrtherChange(sum);
			}
			this.getBfpDao().update(order);
		}
	}

	/***********************************************************************************************
	 * Simple
	 **********************************************************************************************/
	@Override
	protected void beforeSave(IVoucherVO valueObject) throws BfpException {
		super.beforeSave(valueObject);
		// Field checks run after the base class's own beforeSave steps, and any failure aborts the
		// save with a BfpException.
		checkData((OrderChangeAcctVO)valueObject);
	}

	@Override
	public void setSystemProperty(IBfpValueObject valueObject) throws BfpException {
		OrderChangeAcctVO vo = (OrderChangeAcctVO)valueObject;
		// The company is derived only when it is empty and a project is set; this is done before
		// super so the base logic sees the filled company.
		if(vo.getCompany() ==null && vo.getProject() !=null){
			vo.setCompany(vo.getProject().getCompany());
		}
		super.setSystemProperty(valueObject);
	}
	
	/**
	 * Validate Field
	 * @throws BfpException
	 */
	public void checkData(OrderChangeAcctVO vo) throws BfpException {
		// Messages are concatenated so the user sees all problems at once instead of only the
		// first.
		String error = "";
		BigDecimal sum = BigDecimal.ZERO;
		if(vo.getOrderChangeAcctLine()!= null){
			// Holds the oids of cost items already seen among the lines that are kept.
			Set set = new HashSet();
			for(OrderChangeAcctLineVO line : vo.getOrderChangeAcctLine()){
				// operation status 3 marks a line being deleted
				if(line.getOprStatus() != 3 && line.getCostItem()!=null){
					// Each repeat of a cost item adds one message naming it. Its cost is still
					// added to the sum below.
					if(set.contains(line.getCostItem().getOid())){
						error += "\u79d1\u76ee\u660e\u7ec6."+line.getCostItem().getName()+" \u4e0d\u80fd\u91cd\u590d\uff01<br>*";
					}
					set.add(line.getCostItem().getOid());
					// A null line cost counts as zero in the line total.
					sum = sum.add(line.getCost()==null? BigDecimal.ZERO :line.getCost());
				}
			}
		}
		BigDecimal m = vo.getChangeMoney() == null?BigDecimal.ZERO:vo.getChangeMoney();
		// A null or zero confirm money means the voucher is unconfirmed, and both equality checks
		// are skipped.
		boolean hasconfirm = vo.getConfirmMoney() != null && vo.getConfirmMoney().compareTo(BigDecimal.ZERO) != 0;
		if( hasconfirm && vo.getConfirmMoney().compareTo(m)!=0){
			error += "\u53d8\u66f4\u91d1\u989d\u5fc5\u987b\u7b49\u4e8e\u786e\u8ba4\u91d1\u989d\uff01<br>*";
		}
		// Worked case: confirm 500, change 500, line costs 300 and 150 give a sum of 450. Only
		// this second check fails.
		if( hasconfirm && vo.getConfirmMoney().compareTo(sum)!=0){
			error += "\u786e\u8ba4\u91d1\u989d\u5fc5\u987b\u7b49\u4e8e\u79d1\u76ee\u660e\u7ec6.\u5408\u540c\u6210\u672c\u4e4b\u548c\uff01<br>*";
		}
		if(error.length()>0) {
			throw new BfpException(error);
		}
	}
	
	
}
