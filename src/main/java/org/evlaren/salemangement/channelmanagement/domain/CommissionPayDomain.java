/*
 * Checks commission pay vouchers line by line before they are saved. A line tied to a sale voucher
 * is rejected if a submitted commission settlement already lists that voucher. Every line is
 * rejected if its paid amount so far plus this payment exceeds its settled amount. Write and
 * unwrite validation only pass through to the base class.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.salemangement.channelmanagement.vo.CommissionPayLineVO;
import org.evlaren.salemangement.channelmanagement.vo.CommissionPayVO;

public class CommissionPayDomain extends PHdVoucherDomain implements ICommissionPayDomain
{
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void beforeSave(IVoucherVO voucherVO)throws BfpException
	{
		super.beforeSave(voucherVO);
        CommissionPayVO vo=(CommissionPayVO)voucherVO;
		Collection<CommissionPayLineVO> lines=vo.getCommissionPayLine();
		Iterator<CommissionPayLineVO> it=lines.iterator();
		while(it.hasNext()){
			CommissionPayLineVO line=it.next();
			if(line.getSaleVoucher()!=null){
				//检查销售单是否存在提交的佣金结算记录
				List lists=getBfpDao().findBySQL("select p.fvoucherID voucherId from TCommissionSettleLine l left join TCommissionSettle p on p.foid=l.fparent where p.fstatus=2 and l.fsaleVoucher='"+sqlLiteral(line.getSaleVoucher().getOid())+"'", true);
				// Only the first matching row's voucherId goes into the message, and one match is
				// enough to stop the save.
				if(lists.size()>0){
					 Map map=(Map)lists.get(0);
                    throw new BfpException("【"+line.getReportCustomer().getMobile()+" "+line.getReportCustomer().getName()+ "】客户存在提交的已付佣金登记记录单"+map.get("voucherId")+",请核实!");
                   
				}
			}
			//检查累计已付金额+本次付款金额>佣金结算校验
			BigDecimal payedAmount=(BigDecimal)line.getAddInfo("PaydAmount");
			BigDecimal amount=line.getAmount();
			BigDecimal settleAmount=(BigDecimal) line.getAddInfo("settleAmount");
			// Each line must carry BigDecimal add-info values PaydAmount and settleAmount.
			// Equality passes: 300 paid plus 200 against 500 compares to 0 and is accepted, while
			// 300 plus 250 gives 550 and throws.
			if(payedAmount.add(amount).compareTo(settleAmount)>0){
				throw new BfpException("【"+line.getReportCustomer().getMobile()+" "+line.getReportCustomer().getName()+ "】客户累计已付金额【"+payedAmount+"】+本次付款金额【"+amount+"】大于佣金结算【"+settleAmount+"】,请核实!");
			}
		}
	
	}
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException
	{
		super.writeValidate(valueObject);
		
		
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException
	{
		super.unWriteValidate(valueObject);
	}

	private static String sqlLiteral(Object value)
	{
		// Doubles each single quote so the value stays inside a quoted SQL literal, so O'Hara
		// becomes O''Hara. A null value becomes the text null.
		return String.valueOf(value).replace("'", "''");
	}
	

}
