/*
 * Before a received-payment record is saved, rejects a missing or zero receive amount. For
 * status-1 records, it also rejects the save when another row already exists with the same
 * project, voucher id and room and fStatus 2 or 3, then runs the base beforeSave.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.math.BigDecimal;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.newoperationmanagement.newoperationdata.vo.ReceivedPaymentAccountVO;

/**
 * 回款核实(ReceivedPaymentAccount 回款核实)运营表域接口实现
 */
public class ReceivedPaymentAccountDomain extends PGeneralVoucherDomain implements IReceivedPaymentAccountDomain {
	
	/**
	 * @see com.fennorex.ris.core.domain.PGeneralVoucherDomain#beforeSave(org.evlaren.core.vo.IBfpValueObject)
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		ReceivedPaymentAccountVO vo = (ReceivedPaymentAccountVO) valueObject;
		// compareTo treats 0.00 as zero as well; negative amounts pass this check.
		if (vo.getReceiveMoney() == null || vo.getReceiveMoney().compareTo(BigDecimal.ZERO)==0)
			throw new BfpException("收款金额不能为0, 请核实! ");
		
		// Only status-1 records are checked; other statuses skip the count query.
		if (vo.getOprStatus() == 1) {
			String sql = "select COUNT(*) from TRECEIVEDPAYMENTACCOUNT where FPROJECT = '" + vo.getProject().getOid() 
					+ "' and fVoucherId = '" + String.valueOf(vo.getVoucherID()).replace("'", "''") + "' and froom = '" + vo.getRoom().getOid() + "' and fStatus in (2,3)";
			List result = getBfpDao().findBySQL(sql);
			if (result != null && result.size() > 0) {
				// The first row comes back as a list whose first column is the COUNT value, read
				// as an Integer.
				List countList = (List) result.get(0);
				if (countList != null && countList.size() > 0) {
					int count = (Integer) countList.get(0);
					if (count > 0) 
						throw new BfpException("项目: " + vo.getProject() + "  收款单号: " + vo.getVoucherID() 
								+ "的回款单已存在, " + "请核实！");
				}
			}
		}
		super.beforeSave(valueObject);
	}
}
