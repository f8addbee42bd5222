package org.evlaren.salemangement.fixedpricemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.domain.SubscribeVLineDomain;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.fixedpricemanagement.vo.CollectFeeManageLineVO;
import org.evlaren.salemangement.fixedpricemanagement.vo.CollectFeeManageVO;

/**
 * Domain for a fee adjustment voucher; on write it pushes each line's adjusted amount into the
 * matching sales pay plan row.
 */
public class CollectFeeManageDomain extends PHdVoucherDomain implements
		ICollectFeeManageDomain {

	protected void beforeSave(IVoucherVO valueObject) throws BfpException {

		super.beforeSave(valueObject);
	}

	/**
	 * Runs per line: updates the oldest status-3 plan for the line's room, sale opportunity and
	 * the voucher's money name, or creates one when none exists.
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		CollectFeeManageVO vo = (CollectFeeManageVO) valueObject;
		Collection lines = vo.getCollectFeeManageLine();
		SubscribeVLineDomain planDomain = (SubscribeVLineDomain) this
				.getDomain("SubscribeVLine");
		Iterator it = lines.iterator();
		List lists;
		while (it.hasNext()) {

			CollectFeeManageLineVO line = (CollectFeeManageLineVO) it.next();
			SubscribeVVO contract = line.getContract();
			// Ordered by createTime so that with several matches only the earliest one is updated.
			lists = this
					.getBfpDao()
					.findByHQL(
							" from SubscribeVLineVO where room.oid='"
									+ quoteLiteral(contract.getRoom().getOid()) + "' "
									+ "and saleOpporunity.oid='"
									+ quoteLiteral(contract.getSaleOpporunity().getOid())
									+ "' " + "and moneyName.oid='"
									+ quoteLiteral(vo.getMoneyName().getOid())
									+ "' and status=3 order by createTime");
			if (lists.size() > 0) {
				SubscribeVLineVO payLine =(SubscribeVLineVO)lists.get(0);
				// A null pay date keeps the existing plan date; only the amount changes.
				if(vo.getPayDate()!=null){
					this.getBfpDao().executeBySQL("update TSALEPAYPLAN set famount=?,fplanDate=? where foid=?", new Object[]{line.getAdjustAmount(),vo.getPayDate(),payLine.getOid()});
				}else{
					this.getBfpDao().executeBySQL("update TSALEPAYPLAN set famount=? where foid=?", new Object[]{line.getAdjustAmount(),payLine.getOid()});
				}
			}else{
				// Plans are created only for adjust type 1; for other types a line with no
				// matching plan is left alone.
				if (vo.getAdjustType() == 1) { 
					//新增
					if(vo.getPayDate()==null){
						// A new plan needs a plan date, so a missing pay date stops the whole
						// write.
						throw new BfpException("新增应收款付款日期不可为空,请核实!");
					}
					SubscribeVLineVO planLine = new SubscribeVLineVO();
					setSystemProperty(planLine);
					planLine.setOprStatus((short) 1);
					planLine.setCompany(vo.getCompany());
					planLine.setProject((ProjectVO) vo.getProject());
					planLine.setSaleOpporunity(contract.getSaleOpporunity());
					planLine.setRoom(contract.getRoom());
					planLine.setMoneyName(vo.getMoneyName());
					planLine.setPlanDate(vo.getPayDate());
					planLine.setAmount(line.getAdjustAmount());
					planLine.setStatus((short) 3);
					// Links the new plan back to this voucher line.
					planLine.setSrcVoucherLineOid(line.getOid());
					planDomain.saveSalePayPlan(planLine);
				}
			}
		}
	}

	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
	}

	/**
	 * Doubles single quotes so a value stays inside its literal, e.g. O'Neil becomes O''Neil; null
	 * becomes the text "null".
	 */
	private static String quoteLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

}
