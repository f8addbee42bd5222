/*
 * Controller for quality inspection book entries, stored as ProjectQualityCheckVO. New entries are
 * flagged as book entries and filled from the current staff. Save checks that a failed result has
 * a remark and that a name is present. An entry can be a recheck that points at an old voucher.
 * changeOldVoucherId runs SQL for the entries that reference a given voucher, publishes them as
 * "oldValueObjectList" and rebuilds the edit UI. modify and showInformation call it after their
 * base step. setOldInfo sends the old voucher's fields as JSON.
 */
package org.evlaren.engineeringmanaging.qualitymanage.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.constant.checkResultCon;
import org.evlaren.engineeringmanaging.qualitymanage.vo.ProjectQualityCheckVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.web.utils.Page;

public class QualityInspectionBookMain extends PVoucherWithAttachmentMain
		implements IQualityInspectionBookMain {

	public String getDetailProperty() {
		return "projectQualityCheckLine";
	}

	/**
	 * Both recheck-related actions redisplay the input form. Unlike the accident controllers,
	 * showInformation sets no detailView flag.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("changeRecheck")) {
			return "mntInput";
		}
		if (action.getCode().equals("changeOldVoucherId")) {
			return "mntInput";
		}
		if(action.getCode().equals("showInformation")){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Excel export columns for the "ProjectQualityCheck" sheet, in the order listed.
	 */
	public Map<String, String[]> getExcelIncludeMap() {
		String[] include = { 
				"company",
				"project",
				"voucherID",
				"name",
				"checkDate",
				"checkResult",
				"responsibilityPerson",
				"department",
				"constructionUnit",
				"supplyUnit",
				"supervisingUnit",
				"remark",
				"checkRemark",
				"abarbeitungClaim",
				"recheck",
				"oldVoucherOid"
		};
		Map map = new HashMap<String, String[]>();
		map.put("ProjectQualityCheck", include);
		return map;
	}

	/**
	 * For the "oldVoucherOid" picker, only entries that did not pass are offered (result 1 is
	 * pass, as the CASE below shows), that are not themselves rechecks, and that are not this
	 * entry; for an entry with oid "A" the clause ends "oid!='A'". Here returnValue is a Boolean,
	 * not a string.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		if (component != null && component.equals("oldVoucherOid")) {
			ProjectQualityCheckVO vo = (ProjectQualityCheckVO) getValueObject();
			String pWhere = " and  ProjectQualityCheckVO.checkResult !=1 and ProjectQualityCheckVO.oldVoucherOid is null";
			if (vo != null) {
				pWhere += " and ProjectQualityCheckVO.oid!='"
						+ vo.getOid() + "'";
			}
			getBfpActivityContext().put("promptParamCustomWhere", pWhere);
		} else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", true);
	}

	/**
	 * The remark check comes before the name check, so a failed entry with neither reports the
	 * missing remark. Result 2 (fail) raises the announce flag, and this method never clears it.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		ProjectQualityCheckVO vo = (ProjectQualityCheckVO) bfpValueObject;
		if (vo.getCheckResult() == 2
				&& (vo.getCheckRemark() == null || "".equals(vo
						.getCheckRemark()))) {
			throw new BfpException("检查结果说明不能为空,请核实");
		}
		if (vo.getName() == null || "".equals(vo.getName())) {
			throw new BfpException("工程项目名不能为空,请核实");
		}
		if (vo.getCheckResult() == 2) {
			vo.setAnnounce(true);
		}
		if (vo.getGestor() == null) {
			vo.setGestor(getUser().getStaff());
		}
		return super.save(vo);
	}

	/**
	 * Gestor and responsibility person both start as the current staff, and the department is
	 * taken from that staff.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectQualityCheckVO vo = (ProjectQualityCheckVO) super
		.createNewValueObject();
		vo.setBookLogo(true);
		vo.setGestor(getUser().getStaff());
		vo.setDepartment(getUser().getStaff().getDepartment());
		vo.setResponsibilityPerson(getUser().getStaff());
		return vo;
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}

	public void changeRecheck() throws BfpException {
		initEditUI();
	}

	/**
	 * A null or empty oid skips the query and publishes nothing, but the edit UI is still rebuilt.
	 * Style 23 of CONVERT formats the date as yyyy-mm-dd. The left joins keep rows whose staff or
	 * department is missing. Results other than 1 or 2 map to null. Only when the operation status
	 * equals 2 is the current entry excluded; for oid "X" and current "Y" this gives "where
	 * ch.foldVoucheroid='X' and ch.foid!='Y'".
	 */
	public void changeOldVoucherId(String oid) throws BfpException {
		List rs = new ArrayList();
		if (oid != null && !"".equals(oid)) {
			StringBuilder sql = new StringBuilder(" select "
					+ " row_number() over (order by ch.fVoucherId) as ind,");
			sql.append(" ch.fVoucherId voucherId,");
			sql.append("CONVERT(varchar(100), ch.fcheckDate, 23) checkDate,");
			sql.append("staff.TNAME name,");
			sql.append("department.FNAME department,");
			sql.append("ch.fcheckRemark checkRemark,");
			sql.append("ch.fabarbeitungClaim claim,");
			sql.append("  case ch.fcheckResult "
							+ "when 1 then '合格' when 2 then '不合格' "
							+ " end  checkResult ");
			sql.append(" from tProjectQualityCheck ch "
							+ " left join TSysCoreStaff staff on ch.fresponsibilityPerson=staff.TOID "
							+ " left join TOrgUnit department on ch.fdepartment= department.FOID ");
			// quotes are doubled so the oid cannot leave the string literal
			sql.append("where ch.foldVoucheroid='" + oid.replace("'", "''") + "'");
			ProjectQualityCheckVO vo = (ProjectQualityCheckVO) getValueObject();
			if (2 == vo.getOprStatus()) {
				sql.append(" and ch.foid!='" + vo.getOid() + "'");
			}
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());
		rs = dao.findBySQL(sql.toString(), true);
			addInitData("oldValueObjectList", rs);
		}
		initEditUI();
	}

	/**
	 * For a recheck entry, this lists the other entries that reference the same old voucher.
	 */
	@Override
	public void modify() throws BfpException {
		super.modify();
		ProjectQualityCheckVO vo = (ProjectQualityCheckVO) getValueObject();
		if (vo.isRecheck() && vo.getOldVoucherOid() != null) {
			changeOldVoucherId(vo.getOldVoucherOid().getOid());
		}
	}

	/**
	 * Passes the entry's own oid, so it lists the entries that reference this one as their old
	 * voucher.
	 */
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		ProjectQualityCheckVO vo = (ProjectQualityCheckVO) getValueObject();
		changeOldVoucherId(vo.getOid());
	}

	/**
	 * Reads the "oid" request parameter and delegates to the one-argument overload.
	 */
	public void changeOldVoucherId() throws BfpException {
		String oldOid = getParameter("oid");
		changeOldVoucherId(oldOid);
	}

	/**
	 * Sends the old voucher's fields as JSON, with keys suffixed "1"; the person and department
	 * fields of the old voucher must be set, and an unset unit is sent as an empty value.
	 */
	public void setOldInfo() {
		setUiEvent(true);
		ProjectQualityCheckVO vo = (ProjectQualityCheckVO) getValueObject();
		if (vo.isRecheck() && vo.getOldVoucherOid() != null) {
			Map map = new HashMap();
			ProjectQualityCheckVO old = vo.getOldVoucherOid();
			map.put("name1", old.getName());
			map.put("checkDate1", old.getCheckDate());
			// The numeric result is turned into its display name through checkResultCon.
			map.put("checkResult1", checkResultCon.getNameByKey(old.getCheckResult()));
			map.put("responsibilityPerson1", old.getResponsibilityPerson().getName());
			map.put("department1", old.getDepartment().getName());
			map.put("constructionUnit1", old.getConstructionUnit()==null?"":old.getConstructionUnit().getName());
			map.put("supervisingUnit1", old.getSupervisingUnit()==null?"":old.getSupervisingUnit().getName());
			map.put("remark1", old.getRemark());
			map.put("checkRemark1", old.getCheckRemark());
			map.put("abarbeitungClaim1", old.getAbarbeitungClaim()==null?"":old.getAbarbeitungClaim());
			// Published as a JSON string; when the entry is not a recheck, nothing is published.
			addInitData("returnValue", Jacksons.toJson(map));
		}
	}
}
