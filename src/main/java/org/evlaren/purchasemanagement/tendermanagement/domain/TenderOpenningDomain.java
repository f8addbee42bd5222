/*
 * Validates and persists tender-opening vouchers and, on validation, notifies the matching
 * evaluation-group users. beforeSave checks that each gestor that is set has its opening time
 * before the base checks run. save and createSave both delegate to the base save, and createSave
 * returns the typed VO. writeValidate picks a technical or business notice from which gestors and
 * times are set, finds recipients from the programme's group lines, sends the message and then
 * stamps validTime; unWriteValidate clears that stamp after the base undo.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeGroupLineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderOpenningVO;

public class TenderOpenningDomain extends PHdVoucherDomain implements ITenderOpenningDomain {

	public static final String CREATESAVE = "createSave";

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		TenderOpenningVO vo = (TenderOpenningVO) voucherVO;
		if (vo != null) {
			// The technical check comes first and the else-if stops after it, so a VO that lacks
			// both opening times fails on the technical time alone.
			if (vo.getTechGestor() != null && vo.getTechTime() == null) {
				throw new BfpException("技术开标时间,不能为空！");
			} else if (vo.getBizGestor() != null && vo.getBizTime() == null) {
				throw new BfpException("商务开标时间,不能为空！");
			}
		}
		// The own checks run before the base beforeSave, so an invalid VO throws before reaching
		// it.
		super.beforeSave(voucherVO);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		return super.save(valueObject);
	}

	/**
	 * Casts the base save's result back to TenderOpenningVO so callers get the typed object.
	 */
	public TenderOpenningVO createSave(TenderOpenningVO valueObject) throws BfpException {
		return (TenderOpenningVO) super.save(valueObject);
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		TenderOpenningVO vo = (TenderOpenningVO) valueObject;
		// Without a VO or purchase programme, both notices and the validTime stamp are skipped,
		// but the base writeValidate still runs.
		if (vo != null && vo.getPurchaseProgramme() != null) {
			String content = "";
			List list = new ArrayList();
			Collection coll = vo.getPurchaseProgramme().getPurchaseProgrammeGroupLine();
			// Technical notice only when the technical opening is recorded and no business gestor
			// is set yet; the business notice needs both gestors and a business time. Any other
			// mix sends nothing but still stamps validTime.
			if (vo.getTechGestor() != null && vo.getTechTime() != null && vo.getBizGestor() == null) {
				content = vo.getPurchaseProgramme().getNeedName() + "已经于(" + DateUtils.formatMin(vo.getTechTime())
						+ ")技术标开标，请准备技术评标!";
				// 遍历所评标小组 找到相关的
				if (CollectionUtils.isNotEmpty(coll)) {
					String staffStrs = "";
					Iterator it = coll.iterator();
					while (it.hasNext()) {
						PurchaseProgrammeGroupLineVO line = (PurchaseProgrammeGroupLineVO) it.next();
						// Only technical lines with a staff member count, and each staff oid is
						// appended with a comma, e.g. oids A and B give "A,B,".
						if (line != null && line.isTech() && line.getStaff() != null) {
							staffStrs += line.getStaff().getOid() + ",";
						}
					}
					if (StringUtils.isNotEmpty(staffStrs)) {
						// Drops the trailing comma ("A,B," becomes "A,B") before building the HQL
						// in-clause; the isNotEmpty guard keeps substring from getting an end
						// index of -1.
						staffStrs = staffStrs.substring(0, staffStrs.length() - 1);
						String hql = " from UserVO UserVO where UserVO.staff.oid in "
								+ StringUtils.commaStrToSqlInValue(staffStrs);
						list = this.getBfpDao().findByHQL(hql);
					}
				}
				// The page address rides inside the url parameter, so its own ampersands are
				// written as %26 to stay part of that inner value.
				String url = "mainFrame.action?url=SendMarkedStick.action?operation=showInformationPage%26activitycode=SendMarkedStick%26oid="
						+ vo.getOid();
				url += "%26showInformationPage=true%26purchaseProgrammeOid=" + vo.getPurchaseProgramme().getOid();
				url += "%26version=" + vo.getVersion();
				// When no group member matched, list is still the empty ArrayList and sendBiz is
				// called with it.
				MessageCenter.sendBiz(getUser(), list, content, url, PushRange.InsideMessage, (short) 2);
			} else if (vo.getTechGestor() != null && vo.getBizGestor() != null && vo.getBizTime() != null) {
				content = vo.getPurchaseProgramme().getNeedName() + "已经于(" + DateUtils.formatMin(vo.getBizTime())
						+ ")商务标开标，请准备商务评标!";
				if (CollectionUtils.isNotEmpty(coll)) {
					String staffStrs = "";
					Iterator it = coll.iterator();
					while (it.hasNext()) {
						PurchaseProgrammeGroupLineVO line = (PurchaseProgrammeGroupLineVO) it.next();
						// Same collection as the technical branch, but it keys on the business
						// flag.
						if (line != null && line.isBusiness() && line.getStaff() != null) {
							staffStrs += line.getStaff().getOid() + ",";
						}
					}
					if (StringUtils.isNotEmpty(staffStrs)) {
						staffStrs = staffStrs.substring(0, staffStrs.length() - 1);
						String hql = " from UserVO UserVO where UserVO.staff.oid in "
								+ StringUtils.commaStrToSqlInValue(staffStrs);
						list = this.getBfpDao().findByHQL(hql);
					}
				}
				// 发布消息
				String url = "mainFrame.action?url=SendMarkedStick.action?operation=showInformationPage%26activitycode=SendMarkedStick%26oid="
						+ vo.getOid();
				url += "%26showInformationPage=true%26purchaseProgrammeOid=" + vo.getPurchaseProgramme().getOid();
				url += "%26version=" + vo.getVersion();
				MessageCenter.sendBiz(getUser(), list, content, url, PushRange.InsideMessage, (short) 2);
			}
			// The timestamp goes onto the VO and into the row through a direct HQL update, before
			// the base writeValidate runs.
			vo.setValidTime(new Timestamp(System.currentTimeMillis()));
			String hql = "update TenderOpenningVO set validTime=? where oid=?";
			this.getBfpDao().executeByHQL(hql, new Object[] { vo.getValidTime(), vo.getOid() });
		}
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// Undoes writeValidate in reverse order: the base undo runs first, then validTime is
		// cleared in the database and on the VO.
		super.unWriteValidate(valueObject);
		TenderOpenningVO vo = (TenderOpenningVO) valueObject;
		String hql = "update TenderOpenningVO set validTime=? where oid=?";
		this.getBfpDao().executeByHQL(hql, new Object[] { null, vo.getOid() });
		vo.setValidTime(null);
	}
}
