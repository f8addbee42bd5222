/*
 * Validates payment-mode vouchers before saving. It rejects a new mode whose name is already used
 * in its project, then checks that the mode's type agrees with the loan properties of its
 * undeleted lines. checkRelation delegates to the inherited check except when oprStatus is 2.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeLineVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;

/**
 * <p>
 * Title:付款方式
 * </p>
 * <p>
 * Description:注释，付款方式
 * </p>
 */
public class PaymentModeDomain extends PHdVoucherDomain implements IPaymentModeDomain
{
	@Override
	public void checkRelation(IBfpValueObject valueObject) throws BfpException
	{
		if (valueObject.getOprStatus() != 2)
		{
			super.checkRelation(valueObject);
		}
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException
	{

		super.beforeSave(voucherVO);
		PaymentModeVO vo = (PaymentModeVO) voucherVO;
		if (vo != null && vo.getOprStatus() == 1)
		{
			// Name and project oid go through escapeSql because they are pasted into SQL string
			// literals; a missing project becomes an empty oid.
			String name = escapeSql(vo.getName());
			String projectId = vo.getProject() != null ? escapeSql(vo.getProject().getOid()) : "";
			String sql = new StringBuilder("select fName from TPayMentMode where fproject = '").append(projectId).append("' and fname = '").append(name).append(
					"' ").toString();
			List lst = this.getBfpDao().findBySQL(sql);
			// Any matching row means the name is already taken within that project, so the save is
			// refused.
			if (lst != null && lst.size() > 0)
			{
				throw new BfpException("该付款方式的名称已经使用过，不允许重复！");
			}
		}

		Collection lines = vo.getPaymentModeLine();
		List bls = null;
		List fls = null;
		if (lines != null && lines.size() > 0)
		{
			// 商业贷款性质(2)与公积金贷款性质(3)的未删除明细
			bls = CollectionUtils.fetch(lines, "oprStatus!=3&&moneyName.inExpenseProperty==2");
			fls = CollectionUtils.fetch(lines, "oprStatus!=3&&moneyName.inExpenseProperty==3");

			int iLineCount = 0;
			short iFirstRowType = 0;

			Iterator it = lines.iterator();
			while (it.hasNext())
			{
				PaymentModeLineVO item = (PaymentModeLineVO) it.next();
				if (item.getOprStatus() != 3)
				{
					// 仅有一行明细的求第一行的性质
					if (iFirstRowType == 0)
					{
						iFirstRowType = item.getMoneyName().getInExpenseProperty();
					}
					iLineCount++;
				}
			}

			// The type checks are skipped only when exactly one undeleted line exists and
			// iFirstRowType, the first nonzero property among undeleted lines, is 81.
			if (iLineCount != 1 || iFirstRowType != 81)
			{
				// 付款方式类型：4 组合贷款，2 商业贷款，3 公积金贷款
				if (vo.getType() == 4)
				{
					if (bls == null || bls.isEmpty()) throw new BfpException("定义的付款方式为组合贷款 则商业贷款款项明细未定义，请核实！");
					if (fls == null || fls.isEmpty()) throw new BfpException("定义的付款方式为组合贷款 则公积金贷款款项明细未定义，请核实！");
				}
				if (vo.getType() == 2)
				{
					if (bls == null || bls.isEmpty()) throw new BfpException("定义的付款方式为商业贷款 则商业贷款款项明细未定义，请核实！");
				}
				if (vo.getType() == 3)
				{
					if (fls == null || fls.isEmpty()) throw new BfpException("定义的付款方式为公积金贷款 则公积金贷款款项明细未定义，请核实！");
				}
			}

			// This is the reverse rule: commercial-loan lines require type 2 or 4, and
			// housing-fund lines require type 3 or 4. For example, a type 3 mode with both
			// property-2 and property-3 lines passes the check above but fails here.
			if (bls != null && !bls.isEmpty() && vo.getType() != 4 && vo.getType() != 2)
			{
				throw new BfpException("款项明细存在商业贷款性质的款项 则付款方式类型请选择商业贷款或组合贷款，请核实！");
			}
			if (fls != null && !fls.isEmpty() && vo.getType() != 4 && vo.getType() != 3)
			{
				throw new BfpException("款项明细存在公积金贷款性质的款项 则付款方式类型请选择公积金贷款或组合贷款，请核实！");
			}

		}
	}

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(String value)
	{
		// Each single quote is doubled, so O'Neil becomes O''Neil; null stays null.
		return value == null ? null : value.replace("'", "''");
	}

}
