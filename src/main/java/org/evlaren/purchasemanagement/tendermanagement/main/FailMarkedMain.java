/*
 * Handles vouchers tied to a purchase programme and a version. createNewValueObject fills a new
 * voucher from the programme named in the request. getCurrentValueObject finds an existing voucher
 * either by oid or by programme and version. After the base onExecute has produced an operated VO,
 * onExecute adds the real out-marked time and the page title.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Timestamp;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.FailMarkedVO;

/**
 * 流标
 */
public class FailMarkedMain extends PHdVoucherMain implements IFailMarkedMain {
	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);

	}

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// The extra data is added only when the base onExecute has put an operated value object
		// into the init data.
		if (hasInitData("oprValueObject")) {
			FailMarkedVO vo = (FailMarkedVO) getValueObject();
			String hql = "select realOutMarkedTime from OutMarkedContorlVO where purchaseProgramme.oid=? and version=?";
			List rs = findByHQL(hql, new Object[] { vo.getPurchaseProgramme().getOid(), vo.getVersion() });
			if (CollectionUtils.isNotEmpty(rs)) {
				// Only the first row's time is used; when no OutMarkedContorlVO row matches the
				// programme and version, realOutMarkedTime is not set.
				Timestamp realOutMarkedTime = (Timestamp) rs.get(0);
				vo.setAddInfo("realOutMarkedTime", realOutMarkedTime);
			}
			addInitData("title", "流标");
		}
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		FailMarkedVO vo = (FailMarkedVO) super.createNewValueObject();

		String purchaseProgrammeOid = getParameter("purchaseProgrammeOid");
		int version = NumberUtils.getInt(getParameter("version"));
		// An empty programme oid fails before any lookup.
		if (StringUtils.isEmpty(purchaseProgrammeOid)) {
			throw new BfpException("未指定招标方案，请核实！");
		}
		PurchaseProgrammeVO p = (PurchaseProgrammeVO) PurchaseSettingUtil.getInstance().query().findByPrimaryKey("PurchaseProgrammeVO", purchaseProgrammeOid);
		vo.setCompany(p.getCompany());
		vo.setProject(p.getProject());
		vo.setPurchaseProgramme(p);
		// A parsed version of 0 is stored as 1, so the first voucher for a programme has version
		// 1.
		vo.setVersion(version == 0 ? 1 : version);
		vo.setGestor(getUser().getStaff());
		// The controller's company is set from the filled VO before initialData runs.
		this.setCompany(vo.getCompany());
		initialData();
		return vo;
	}

	@Override
	protected IBfpValueObject getCurrentValueObject() throws BfpException {
		String oid = getParameter("oid");
		// With an oid the base lookup is used. Otherwise the voucher is looked up by programme oid
		// and version, and null is returned when the oid is empty, the version is not above 0 or
		// nothing matches.
		if (StringUtils.isNotEmpty(oid)) {
			return super.getCurrentValueObject();
		} else {
			int version = NumberUtils.getInt(getParameter("version"));
			String poid = getParameter("purchaseProgrammeOid");
			FailMarkedVO vo = null;
			if (StringUtils.isNotEmpty(poid) && version > 0) {
				String hql = "from FailMarkedVO where purchaseProgramme.oid=? and version=?";
				List rs = findByHQL(hql, new Object[] { poid, version });
				if (rs != null && !rs.isEmpty()) {
					vo = (FailMarkedVO) rs.get(0);
					try {
						if (vo != null) {
							ServiceContext._singleton();
							// A clone kept in the ServiceContext under "_cloned" is reused when it
							// equals the found voucher, and the method returns early without
							// refreshing the unread mail.
							Object cloned = ServiceContext.local("_cloned");
							if (vo.equals(cloned)) {
								vo = (FailMarkedVO) cloned;
								return vo;
							}
							// Otherwise the method works on a clone of the queried voucher and
							// stores that clone as "_cloned" for later calls in the same context.
							vo = (FailMarkedVO) vo.clone();
							ServiceContext._singleton();
							ServiceContext.local("_cloned", vo);
						}
					} catch (CloneNotSupportedException ex) {
						// Keeps the message of the clone failure and the original exception as its
						// cause.
						throw new BfpException(ex.getMessage(), ex);
					}
					// 维护UnRead的信息
					if (vo != null && vo.getOid() != null) {
						vo.setCurUnReadMail(this.getCurrentValueObjectUnBizMail(vo.getOid()));
					}
				}
			}
			return vo;
		}
	}
}
