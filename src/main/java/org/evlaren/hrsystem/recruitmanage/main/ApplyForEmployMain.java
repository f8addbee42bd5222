/*
 * Controller for job application vouchers built on HdVoucherMain. It names the three child
 * collections edited with the header and gives each new voucher the current user's staff as
 * handler and an empty born field. It also adds lookup data for the view and edit pages. Two
 * UI-event methods take the chosen position or pay level, write a derived field on the current
 * value object and hand the value back to the page as "returnValue". For Excel import it supplies
 * a fixed list of property names for the ApplyForEmploy class.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.recruitmanage.vo.ApplyForEmployVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.constant.staffEditCon;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * 应聘申请的主控制器.
 */
public class ApplyForEmployMain extends HdVoucherMain implements
		IApplyForEmployMain {

	public ApplyForEmployMain() {
		super();
	}

	/**
	 * 设置属性.
	 */
	public String getDetailProperty() {
		// Comma-separated property names of the child collections; the order and spelling must
		// match the value object's properties.
		return "applyForEmployLine,applyWorkExperience,applyEducationExper";
	}

	/**
	 * Same three collections as getDetailProperty, so the view and edit pages work on the same
	 * details.
	 */
	public String getEditDetailProperty() {
		return "applyForEmployLine,applyWorkExperience,applyEducationExper";
	}

	/**
	 * 新建.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {

		// The parent builds the object from the configured class; the cast holds only while that
		// class is ApplyForEmployVO.
		ApplyForEmployVO vo = (ApplyForEmployVO) super.createNewValueObject();

		vo.setGestor(getUser().getStaff());

		// Leaves the born field empty on a new voucher, whatever the parent put there.
		vo.setBorn(null);

		return vo;
	}

	public String getExecActionResult(MAction action) {

		// Only the showInformation action gets its own result name; every other action uses the
		// parent's mapping.
		if ("showInformation".equals(action.getCode()))
			return "showInformation";

		return super.getExecActionResult(action);
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}

	/**
	 * 普通查看方法.
	 */
	@SuppressWarnings("unchecked")
	public void showInformation() throws BfpException {

		super.showInformation();

		ApplyForEmployVO vo = (ApplyForEmployVO) this.getValueObject();
		// The view page shows the display name for the stored staffEdit code, taken from
		// staffEditCon, not the raw code.
		addInitData("staffEdit", staffEditCon.getName(vo.getStaffEdit()));

		// True only when the request has no showAttachmentList parameter at all; any value, even
		// an empty one, makes it false.
		boolean isAttachmentList = (getParameter("showAttachmentList") == null);

		addInitData("isAttachmentList", isAttachmentList);

	}

	/**
	 * 在编辑界面状态初始化数据.
	 */
	@SuppressWarnings("unchecked")
	public void initEditUI() throws BfpException {
		super.initEditUI();

		// 在籍状态列表.
		List staffEditList = setStaffEditList();
		// The edit page's staffEdit choices, built fresh from the database on each call.
		addInitData("staffEditList", staffEditList);

	}

	/**
	 * 获取在籍状态列表数据
	 * 
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	private List setStaffEditList() throws BfpException {

		List paramList = new ArrayList();

		List resultList = new ArrayList();

		// Selects the id and name of each literal of the enumeration type whose code is staffEdit;
		// distinct drops repeated rows.
		String sql = "select distinct r.FID FID,r.FNAME from tMEnumerationType t "
				+ "left join TMENUMERATIONLITERAL r "
				+ "on r.FMENUMERATIONTYPE=t.FOID "
				+ "where t.FCODE='staffEdit'";

		paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));

		// findBySql returns one list per row, with FID at index 0 and FNAME at index 1.
		List remarkList = (List) InvokeCtrlService("findBySql", paramList);

		if (remarkList != null && remarkList.size() > 0) {

			Iterator its = remarkList.iterator();

			while (its.hasNext()) {
				// The row replaces remarkList, but the iterator was taken from the full result
				// first, so the loop still walks every row.
				remarkList = (List) its.next();
				org.evlaren.web.taglib.data.Node node = new org.evlaren.web.taglib.data.Node();

				// FID comes back as a Double and is cut to an int string, for example 2.0 becomes
				// "2".
				node.setKey(String.valueOf(((Double) remarkList.get(0))
						.intValue()));

				node.setValue((String) remarkList.get(1));

				resultList.add(node);
			}

		}

		// The "-1" placeholder goes in front only when at least one real option exists; an empty
		// result stays empty.
		if (!resultList.isEmpty()) {
			Node node = new Node();

			node.setKey("-1");
			node.setValue("--请选择--");

			resultList.add(0, node);
		}

		return resultList;
	}

	/**
	 * 导入数据.
	 */
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}

	/**
	 * 导入excel的过滤条件.
	 */
	public Map<String, String[]> getExcelIncludeMap() {
		// These property names of the ApplyForEmploy class are the values passed to the Excel
		// import filter.
		String[] except = new String[] { "staffName", "sex", "phone",
				"company", "enDepartment", "firmPosition", "cardId", "email",
				"applyDate", "officeType", "periodMoth", "periodMoney",
				"laborContract", "payLevel", "periodStand", "welfareSit",
				"gestor", "voucherDate", "country", "national", "recordStudy" };

		Map map = new HashMap();
		map.put("ApplyForEmploy", except);
		return map;
	}

	/**
	 * 根据职位联动部门.
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void changeFirposition() throws BfpException {
		setUiEvent(true);

		ApplyForEmployVO vo = (ApplyForEmployVO) getValueObject();

		// Nothing is set or returned when no position is chosen.
		if (vo == null || vo.getFirmPosition() == null)
			return;

		// The parent unit's struId is the position's struId minus its last four characters, for
		// example "00010002" gives "0001"; a struId shorter than four characters makes substring
		// throw.
		String struid = vo.getFirmPosition().getStruId();

		struid = struid.substring(0, struid.length() - 4);

		// Single quotes are doubled so that the value stays one HQL string literal.
		String hql = "  from OrgUnitVO vo where vo.struId='"
				+ struid.replace("'", "''") + "'";

		List list = (List) InvokeCtrlService("findbyHQL", hql, String.class);
		if (list != null && !list.isEmpty()) {
			OrgUnitVO org = (OrgUnitVO) list.get(0);
			// The department is set and returned only when the matching unit is a DepartmentVO;
			// otherwise the value object and the page stay unchanged.
			if (org instanceof DepartmentVO) {
				DepartmentVO department = (DepartmentVO) org;

				vo.setEnDepartment(department);

				// The page gets the name, code and oid as one comma-separated string.
				addInitData("returnValue", department.getName() + ","
						+ department.getCode() + "," + department.getOid());
			}

		}
	}

	/**
	 * 工资等级联动底薪金额.
	 * 
	 * @throws BfpException
	 */
	public void changePayLevel() throws BfpException {
		setUiEvent(true);

		ApplyForEmployVO vo = (ApplyForEmployVO) getValueObject();

		if (vo == null || vo.getPayLevel() == null)
			return;

		// The base pay standard is copied from the pay level's salary total, and the same number
		// is returned to the page.
		vo.setPeriodStand(vo.getPayLevel().getSalaryTotal());

		addInitData("returnValue", vo.getPayLevel().getSalaryTotal());
	}
}
