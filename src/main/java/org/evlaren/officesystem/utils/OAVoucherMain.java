package org.evlaren.officesystem.utils;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.util.HDateTime;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
 * Screen of an office voucher. Besides the voucher screen it limits the lists to the vouchers the
 * user may see (getAuthorizeFindWhere, when isUseAuthorize), looks values up by oid, prepares the
 * print view and submits countersign opinions.
 */
public abstract class OAVoucherMain extends PVoucherWithAttachmentMain {

	/** Audit record prepared by setAuditVO for the next plusSignSubmit. */
	private WfAuditVO auditVO;

	/** Property holding the department of the voucher. */
	protected String getDeptPropertyCode() throws BfpException {
		return "department";
	}

	/** Property holding the person who applies (handles) the voucher; null when there is none. */
	protected abstract String getHandlerPropertyCode() throws BfpException;

	/** Whether the lists are limited by getAuthorizeFindWhere. */
	protected abstract boolean isUseAuthorize() throws BfpException;

	/** Class code of the voucher (the query alias is this code + "VO"). */
	protected abstract String getVoucherMClassCode() throws BfpException;

	/**
	 * Where fragment (starting with " and ") that keeps the vouchers the user created, took part in
	 * the workflow of, is the handler of, or whose department is one he is authorized for. Null for
	 * an administrator or when there is no class code.
	 */
	protected String getAuthorizeFindWhere() throws BfpException {
		String mClassCode = getVoucherMClassCode();
		if (mClassCode == null || getUser() == null || getUser().isAdmin()) {
			return null;
		}
		String alias = mClassCode + "VO";
		StringBuilder where = new StringBuilder(" and ((");
		where.append(alias).append(".creator='").append(getUser().getOid()).append("')");
		where.append(" or (").append(alias).append(
				".oid in (select wfAuditVO.srcOid from WfAuditVO wfAuditVO where wfAuditVO.metaClass.code='")
				.append(mClassCode).append("' and (wfAuditVO.creator='").append(getUser().getOid())
				.append("' or wfAuditVO.handler='").append(getUser().getName().replace("'", "''"))
				.append("')))");
		String handler = getHandlerPropertyCode();
		if (handler != null) {
			where.append(" or (").append(alias).append(".").append(handler).append(".code='")
					.append(getUser().getCode()).append("')");
		}
		String dept = getDeptPropertyCode();
		StaffVO staff = getUser().getStaff();
		if (dept != null && staff != null && staff.getDepartment() != null) {
			List depts = findAuthorizeDeptByStruId(staff.getDepartment().getStruId());
			if (depts != null && !depts.isEmpty()) {
				where.append(" or (").append(alias).append(".").append(dept).append(".oid in (");
				for (int i = 0; i < depts.size(); i++) {
					where.append(i == 0 ? "'" : ",'")
							.append(((IBfpValueObject) depts.get(i)).getOid()).append("'");
				}
				where.append("))");
			}
		}
		where.append(")");
		return where.toString();
	}

	/**
	 * Departments the user is authorized for below (and including) the department with the given
	 * structure id, ordered by structure id.
	 */
	protected List findAuthorizeDeptByStruId(String struId) throws BfpException {
		if (struId == null) {
			return new ArrayList();
		}
		List depts = findByHQL("from DepartmentVO d where d.struId like ? order by d.struId",
				new Object[] { struId + "%" });
		return depts == null ? new ArrayList() : depts;
	}

	/** Adds the authorization fragment to the list query when isUseAuthorize. */
	public void getJqGridData() throws BfpException {
		if (StringUtils.isEmpty(getParameter("property")) && isUseAuthorize()) {
			String where = getAuthorizeFindWhere();
			if (where != null) {
				String custom = (String) getBfpActivityContext().get("paramCustomWhere");
				getBfpActivityContext().put("paramCustomWhere", custom == null ? where : custom + where);
			}
		}
		super.getJqGridData();
	}

	/** Adds the authorization fragment to the query scheme's where when isUseAuthorize. */
	public List find(MQueryScheme queryScheme) throws BfpException {
		if (queryScheme != null && isUseAuthorize()) {
			String where = getAuthorizeFindWhere();
			if (where != null) {
				Object custom = queryScheme.getValue("customWhere");
				if (custom == null || ((String) custom).indexOf(where) < 0) {
					queryScheme.setValue("customWhere", custom == null ? where : custom + where);
				}
			}
		}
		return super.find(queryScheme);
	}

	/** The value object of the class with the given value object code and oid. */
	protected IBfpValueObject findByOid(String MClassValueObjectCode, String oid) throws BfpException {
		return findByPrimaryKey(MClassValueObjectCode, oid);
	}

	/**
	 * Text of the value object's property key for the page: dates as yyyy-MM-dd, times as
	 * yyyy-MM-dd HH:mm:ss; null when the property is empty or unknown.
	 */
	public String getDisplayString(String key) throws BfpException {
		IBfpValueObject vo = getValueObject();
		if (vo == null || key == null) {
			return null;
		}
		Object value;
		try {
			value = PropertyUtils.getProperty(vo, key);
		} catch (Exception e) {
			return null;
		}
		if (value == null) {
			return null;
		}
		if (value instanceof java.sql.Date) {
			return HDateTime.format((java.util.Date) value, "yyyy-MM-dd");
		}
		if (value instanceof java.util.Date) {
			return HDateTime.format((java.util.Date) value, "yyyy-MM-dd HH:mm:ss");
		}
		return value.toString();
	}

	/**
	 * Prepares the print view of the voucher shown (kept in the session as "detailData", or under
	 * the given key), loaded in full.
	 */
	protected void viewPrint(String key) throws BfpException {
		this.initEditUI();
		IBfpValueObject vo = (IBfpValueObject) this.getSession().get("detailData");
		if (vo == null) {
			vo = (IBfpValueObject) this.getSession().get(key);
		}
		if (vo == null) {
			return;
		}
		if (vo.getAddInfo("allInfo") == null) {
			vo = findByOid(vo.getMClassValueObjectCode(), vo.getOid());
			if (vo == null) {
				return;
			}
			vo.setAddInfo("allInfo", Boolean.TRUE);
		}
		vo.setOprStatus((short) 0);
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}

	/**
	 * Prepares the audit record of the current user on the voucher: its result and opinion, and
	 * the workflow mail the voucher was opened from.
	 */
	protected void setAuditVO(IBfpValueObject vo) throws BfpException {
		WfAuditVO audit = new WfAuditVO();
		audit.setMClass(getMClass("WfAudit"));
		audit.setOprStatus((short) 1);
		audit.setCreateTime(new Timestamp(System.currentTimeMillis()));
		audit.setHandler(getUser().getName());
		if (vo instanceof IOAVoucherVO) {
			audit.setResult(((IOAVoucherVO) vo).getResult());
			audit.setOpinion(((IOAVoucherVO) vo).getOpinion());
		}
		vo.setAddInfo("isWorkFlow", Boolean.TRUE);
		audit.setBizData(vo);
		audit.setMetaClass(vo.getMClass());
		audit.setBizDataInfo(vo.toString());
		audit.setSrcOid(vo.getOid());
		audit.setCompany(vo.getCompany());
		WfBizMailVO mail = (WfBizMailVO) vo.getAddInfo("bizMail");
		if (mail != null) {
			audit.setAddInfo("bizMail", mail);
			audit.setSrcBizMailOid(mail.getOid());
			if ((Object) mail.getDestNode() instanceof WfProcessor) {
				audit.setActivity(((WfProcessor) (Object) mail.getDestNode()).getActivity());
			}
		}
		this.auditVO = audit;
	}

	/** Submits the voucher's audit record (made by setAuditVO) as a countersign. */
	protected void plusSignSubmit(IBfpValueObject vo) throws BfpException {
		if (auditVO == null || auditVO.getBizData() != vo) {
			setAuditVO(vo);
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(auditVO, WfAuditVO.class));
		try {
			InvokeCtrlService("plusSignSubmit", paramList);
		} finally {
			auditVO = null;
		}
	}

	/** Title of the tab or field with the given code; by default the property's name. */
	public String getTitleName(String code) {
		return getPropertyName(code);
	}
}
