/*
 * Applies a voucher that moves a sales opportunity to a new level. beforeSave blocks a second
 * submitted voucher for the same opportunity and demands a loss reason for category-1 levels.
 * writeValidate writes the new level, closing the opportunity and customer for category 1 and
 * reopening the opportunity otherwise. It then records a trace entry keyed by the voucher oid and
 * pushes the change outward. unWriteValidate restores the old level from the stored voucher. Both
 * write and unwrite delete the trace rows whose fCode is this voucher's oid.
 */
package org.evlaren.crm.customer.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityAdjustLevelVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;

/**
 * 商机升/降级调整单 领域
 * 
 * 
 */
public class SaleOpporunityAdjustLevelDomain extends PHdVoucherDomain implements ISaleOpporunityAdjustLevelDomain {
     /**
      * Rejects the voucher when another voucher for the same opportunity has fStatus 2; its own
      * oid is excluded so that resubmitting it does not block itself.
      */
     protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		SaleOpporunityAdjustLevelVO vo = (SaleOpporunityAdjustLevelVO) voucherVO;

		String sql = new StringBuilder("select COUNT(fOid) count from TSALEOPPORUNITYADJUSTLEVEL ")
				.append("where FSALEOPPORUNITY = ? ")
				.append("and fStatus = 2 and fOid <> ?").toString();
		// String.valueOf turns a null oid into the text "null", so for an unsaved voucher every
		// matching row is counted.
		List result = this.getBfpDao().findBySQLMap(sql,
				new Object[] { vo.getSaleOpporunity().getOid(), String.valueOf(vo.getOid()) });

		if (result != null && !result.isEmpty()) {
			Map item = (Map)result.get(0);
			if (((Integer)item.get("count")).intValue() > 0) {
				throw new BfpException("客户存在提交状态的升降级调整单, 请核实!");
			}
		}

		// The voucher's project always follows its opportunity, overwriting any value that was
		// sent.
		vo.setProject(vo.getSaleOpporunity().getProject());

		// A loss reason is required only when there is no source voucher, no saveInMatter flag and
		// the new level has category 1. For example, a category-1 level with a null reason and no
		// source throws, while the same voucher with a source oid passes.
		if (StringUtils.isEmpty(vo.getSrcVoucherOid()) &&
				!Boolean.TRUE.equals(vo.getAddInfo("saveInMatter")) &&
				vo.getNewLevel().getCustomerLevelCategory() == 1 &&
				vo.getLoseReason() == null) {
			throw new BfpException("丢失类型的客户等级【" + vo.getNewLevel() + "】则丢失原因不可空，请核实!");
		}

		super.beforeSave(voucherVO);
	}

	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		SaleOpporunityAdjustLevelVO vo = (SaleOpporunityAdjustLevelVO) valueObject;

		// Trace rows keyed by this voucher's oid are deleted before the insert below, so writing
		// the voucher again leaves one entry instead of duplicates.
		this.getBfpDao().executeBySQL("DELETE from TSALEOPPORUNITYTRACE where fCode=?", new String[] { vo.getOid() });

		OpporunityLevelVO newLevelVO = vo.getNewLevel();

		// Category 1 closes the opportunity (status 8, sale phase 7, close man and close date) and
		// sets the customer's status to 8. Any other level, including null, reopens it with status
		// 3 and phase 1 and clears the close data.
		if (newLevelVO != null && newLevelVO.getCustomerLevelCategory() == 1) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

			// Formatting and then parsing drops the time of day, e.g. 15:42 today becomes midnight
			// today, so closeDate holds a plain date.
			String currentDateStr = sdf.format(new Date());

			java.sql.Date currentDate = null;

			try {
				currentDate = new java.sql.Date(sdf.parse(currentDateStr).getTime());
			} catch (ParseException e) {
				e.printStackTrace();
			}

			this.getBfpDao().updatePropertiesByPrimaryKey(new SaleOpporunityVO().getMClassValueObjectCode(),
					new String[] { "status", "opporunitySalePhase", "closeMan", "closeDate", "opporunityLevel" },
					new Object[] { (short) 8, (short) 7,
							vo.getAdjustPeople(), currentDate, newLevelVO },
					vo.getSaleOpporunity().getOid());

			this.getBfpDao().updatePropertiesByPrimaryKey(new CustomerVO().getMClassValueObjectCode(),
					new String[] { "status"}, new Object[] { (short) 8 },
					vo.getSaleOpporunity().getCustomer().getOid());
		} else {
			this.getBfpDao()
					.updatePropertiesByPrimaryKey(
							new SaleOpporunityVO().getMClassValueObjectCode(),
							new String[] { "status", "opporunitySalePhase", "opporunityLevel", "closeMan", "closeDate" },
							new Object[] { (short) 3, (short) 1, newLevelVO, null, null },
							vo.getSaleOpporunity().getOid());
		}

		// The in-memory opportunity gets the new level too, so the trace and sync calls below
		// receive the updated object.
		vo.getSaleOpporunity().setOpporunityLevel(newLevelVO);

		String remark = "";
		// Without an old level, the message names only the new one.
		if (vo.getOldLevel() == null) {
			remark = "该客户商机的客户等级变为【" + vo.getNewLevel().getName() + "】 ！";
		} else {
			remark = "该客户商机的客户等级由【" + vo.getOldLevel().getName() + "】" + "变为【"
					+ (vo.getNewLevel() == null ? "" : vo.getNewLevel().getName()) + "】 ！";
		}

		// A voucher with a source oid and a non-empty adjust remark uses that remark instead of
		// the generated text.
		if (vo.getSrcVoucherOid() != null && !StringUtils.isEmpty(vo.getAdjustRemark())) {
			remark = vo.getAdjustRemark();
		}

		SaleOpporunityTraceDomain traceDomain = (SaleOpporunityTraceDomain) this.getDomain("SaleOpporunityTrace");
		// The entry is written through the SaleOpporunityTrace domain under the voucher's creator.
		traceDomain.insertItemTrace(vo.getSaleOpporunity(), vo, vo.getCreator(), remark);

		// The level change is then pushed to QuDaoEngine, and the opportunity is synced through
		// the rimCustomer domain.
		QuDaoEngine.updateCustomerLevel(valueObject, true);

		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
		rimCustomerDomain.syncCustomerToYunKe(vo.getSaleOpporunity());
	}

	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// Nothing is undone for a voucher with no oid or with oprStatus 1.
		if (valueObject.getOid() == null || valueObject.getOprStatus() == 1) {
			return;
		}

		// Values come from the stored copy of the voucher, so the level restored is the persisted
		// old level, not an edited value passed in.
		SaleOpporunityAdjustLevelVO vo = (SaleOpporunityAdjustLevelVO) this.getBfpDao().findOriginalValueObject(
				valueObject);
		vo.getSaleOpporunity();

		// The opportunity goes back to sale phase 1 with no close data and its old level. Its
		// status is not in the list, so it keeps its current value.
		this.getBfpDao().updatePropertiesByPrimaryKey(
				new SaleOpporunityVO().getMClassValueObjectCode(),
				new String[] { "opporunitySalePhase", "closeMan", "closeDate", "opporunityLevel" },
				new Object[] { (short) 1, null, null, vo.getOldLevel() },
				vo.getSaleOpporunity().getOid());
		vo.getSaleOpporunity().setOpporunityLevel(vo.getOldLevel());

		super.unWriteValidate(valueObject);

		// Trace rows for this voucher are removed after the base unwrite, matching the delete done
		// in writeValidate.
		this.getBfpDao().executeBySQL("DELETE from TSALEOPPORUNITYTRACE where fCode=?", new String[] { vo.getOid() });

		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
		// The restored opportunity is synced the same way as on write.
		rimCustomerDomain.syncCustomerToYunKe(vo.getSaleOpporunity());

	}
}
