/*
 * Manages a daily operation voucher whose detail rows are generated from template setting lines
 * chosen by reporting department and project. changeProject and changeReportDepart both call
 * addDetailInfo, which prunes the existing rows and appends one row per matching template line.
 * They then publish the voucher through addInitData and enrollOprValueObject and rebuild the edit
 * UI. Template lines of report type 9 never become rows; they only set the checkReportType flag,
 * and modify sets that same flag when it opens an existing voucher. New vouchers get the current
 * user's staff as gestor and today's date.
 */
package org.evlaren.schedulemanagement.operationtrack.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.operationtrack.vo.OperationDayEditLineVO;
import org.evlaren.schedulemanagement.operationtrack.vo.OperationDayEditVO;
import org.evlaren.web.utils.Page;

public class OperationDayEditMain extends PHdVoucherMain implements
		IOperationDayEditMain {
	public String getDetailProperty() {
		return "operationDayEditLine";
	}

	/**
	 * Edit mode uses the same single detail collection as display.
	 */
	public String getEditDetailProperty() {
		return getDetailProperty();
	}

	/**
	 * override onExecute method of PHdVoucherMain
	 */
	public void onExecute(MAction mAction) throws BfpException {
		super.onExecute(mAction);
	}

	/**
	 * override execAction method of PHdVoucherMain
	 */
	public void execAction(MAction mAction) throws BfpException {
		super.execAction(mAction);
	}

	/**
	 * override getExecActionResult method of PHdVoucherMain
	 */
	public String getExecActionResult(MAction mAction) {

		// Both listed codes get fixed results, and changeReportDepart reuses the mntInput result.
		// Any other code falls through to the base class.
		if (mAction.getCode().equals("showInformation")) {
			return "showInformation";
		}
		if (mAction.getCode().equals("changeReportDepart")) {
			return "mntInput";
		}

		return super.getExecActionResult(mAction);
	}

	/**
	 * override initialDetail method of PHdVoucherMain
	 */
	public void initialDetail() throws BfpException {
		super.initialDetail();
	}

	/**
	 * override create method of PHdVoucherMain
	 */
	public void create() throws BfpException {
		super.create();
	}

	/**
	 * create and return new value object
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		OperationDayEditVO vo = (OperationDayEditVO) super
				.createNewValueObject();
		// No reporting department is set here, so addDetailInfo adds no rows until one is present
		// on the voucher.
		vo.setGestor(getUser() == null ? null : getUser().getStaff());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		return vo;
	}

	/**
	 * override changeCompany method of PHdVoucherMain
	 */
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	/**
	 * Builds a replacement voucher rather than editing the current one. Only the project and
	 * reporting department carry over from the old voucher. Gestor and date are refreshed by
	 * createNewValueObject, and every other header field takes its new-object value.
	 */
	public void changeProject() throws BfpException {//改变工程
		OperationDayEditVO oldvo = (OperationDayEditVO) getValueObject();//先提前取出VO中旧的值
		ProjectVO project = (ProjectVO) oldvo.getProject();
		OperationDayEditVO vo = (OperationDayEditVO) createNewValueObject();//替代VO，
		vo.setProject(project);
		vo.setReportDepart(oldvo.getReportDepart());
		// Cleared so that only the type 9 template lines found for the new project can set the
		// flag again.
		vo.setCheckReportType(false);
		addDetailInfo(vo);
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		initEditUI();
	}

	/**
	 * 
	 * 根据填报部门添加明细数据，排除参照值为行业类型的行项目
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	public void addDetailInfo(OperationDayEditVO vo) throws BfpException {
		// With no reporting department the voucher is left untouched, existing rows included.
		// Otherwise existing rows are pruned first, and then one row is appended for each template
		// line the query returns, except report type 9 lines.
		if (vo != null && vo.getReportDepart() != null) {
			Collection coll = vo.getOperationDayEditLine();//获取Vo中行项的集合
			if (CollectionUtils.isNotEmpty(coll)) {
				Iterator it = coll.iterator();//给行项集合添加迭代器
				while (it.hasNext()) {
					OperationDayEditLineVO l = (OperationDayEditLineVO) it
							.next();//遍历，取下一个
					// When the voucher's own oprStatus is 2, rows with status 1 are dropped and
					// all other rows are kept with status 3. For any other voucher status every
					// existing row is dropped, so the collection ends up holding only the newly
					// imported rows.
					if (vo.getOprStatus() == 2) {
						if (l.getOprStatus() == 1) {
							it.remove();//移除行项
							continue;
						}
						l.setOprStatus((short) 3);//其余行项状态置为3
					} else {
						it.remove();//否则移除行项
					}
				}
			} else {
				// A null or empty collection is replaced by a new HashSet set on the voucher, so
				// the rows added below land in the voucher's own collection.
				coll = new HashSet();//如果集合为空，新建集合
				vo.setOperationDayEditLine(coll);
			}
			// Selects the department's template lines in fid order and skips any line linked, in
			// the project relation table, to a project other than the voucher's. Such a line is
			// skipped even if it is also linked to this project, while a line with no links is
			// kept. Both oids pass through quoteLiteral before being placed between quotes.
			StringBuilder sql = new StringBuilder(
					"SELECT line.foid oid,line.fwortName workname,line.fReportType reportType")
					.append(
							" FROM TOperationDayTemplateSettingLine line left join TOperationDayTemplateSetting p on p.fOid=line.fParent ")
					.append(" WHERE line.fdepartment = '").append(
							quoteLiteral(vo.getReportDepart().getOid())).append("' ").append(
							" and line.foid not in (select rel.fOperationDayTemplateSettingLineOid from TOperationDayTemplateSettingLineProjectRel rel ")
					.append(" where fprojectoid !='").append(
							quoteLiteral(vo.getProject().getOid())).append("' )").append(
							" order by line.fid ");
			List list = findBySQLMap(sql.toString());
			if (CollectionUtils.isNotEmpty(list)) {
				// Indexes start at 1 and count only rows actually added. For example, query rows
				// of report types 1, 9 and 2 give two rows indexed 1 and 2, and set
				// checkReportType to true.
				int index = 1;
				for (Iterator it = list.iterator(); it.hasNext();) {
					Map map = (Map) it.next();
					if (map == null || map.isEmpty())
						continue;
					// A missing reportType becomes -1; any other value is parsed from its string
					// form, so a non-numeric value throws NumberFormatException.
					short reportType = map.get("reportType") == null ? -1
							: Short.valueOf(map.get("reportType").toString())
									.shortValue();
					if (reportType == 9) {
						vo.setCheckReportType(true);
						continue;
					}
					// A missing oid or work name becomes an empty string rather than null.
					String oid = map.get("oid") == null ? "" : map.get("oid")
							.toString();
					String workname = map.get("workname") == null ? "" : map
							.get("workname").toString();
					// The detail object is created through the metadata class found by the line
					// type's class code; a separate OperationDayEditLineVO is built only to read
					// that code.
					OperationDayEditLineVO line = (OperationDayEditLineVO) createNewDetailValueObject(getMClass(new OperationDayEditLineVO().getMClassCode()));
					line.setWortName(workname);
					line.setReportType(reportType);
					line.setOperationDayTemplateSettingOid(oid);
					line.setImportdetail(true);
					line.setParent(vo);
					// Each row gets a fresh object id from ObjectIdGenerator using the connection
					// of the current login.
					line.setOid(ObjectIdGenerator
							.generateId(ServiceContext._singleton()
									.getConnection(getLoginNo())));
					line.setIndex(index);
					line.setParent(vo);
					index++;
					coll.add(line);
				}
			}
		}
	}

	/**
	 * Doubles every single quote so the value stays one SQL string literal between the surrounding
	 * quotes; for example, a'b becomes a''b. A null value returns null, which StringBuilder.append
	 * writes as the text null.
	 */
	private static String quoteLiteral(Object value) {
		return value == null ? null : value.toString().replace("'", "''");
	}

	/**
	 * Repeats the detail import on the current voucher, keeping its project and header, instead of
	 * building a new voucher as changeProject does. checkReportType is cleared first so that only
	 * the new department's type 9 lines can set it again.
	 */
	public void changeReportDepart() throws BfpException {
		OperationDayEditVO vo = (OperationDayEditVO) getValueObject();
		vo.setCheckReportType(false);
		addDetailInfo(vo);
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		initEditUI();
	}

	public IBfpValueObject tempSave(IBfpValueObject vo) throws BfpException {
		return super.tempSave(vo);
	}

	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
		return super.save(vo);
	}

	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	/**
	 * override modify method of PHdVoucherMain
	 */
	public void modify() throws BfpException {
		// The base class loads the voucher first. The query below then only checks whether any
		// type 9 template line applies to the voucher's department and project, using the same
		// project rule as addDetailInfo.
		super.modify();
		OperationDayEditVO vo = (OperationDayEditVO) getValueObject();//取出当前VO
		if (vo != null && vo.getReportDepart() != null) {
			StringBuilder sql = new StringBuilder(
					"SELECT line.foid oid")
					.append(
							" FROM TOperationDayTemplateSettingLine line left join TOperationDayTemplateSetting p on p.fOid=line.fParent ")
					.append(" WHERE line.fdepartment = '").append(
							quoteLiteral(vo.getReportDepart().getOid())).append("' and line.fReportType = 9 ").append(
							" and line.foid not in (select rel.fOperationDayTemplateSettingLineOid from TOperationDayTemplateSettingLineProjectRel rel ")
					.append(" where fprojectoid !='").append(
							quoteLiteral(vo.getProject().getOid())).append("' )").append(
							" order by line.fid ");
			List list = findBySQLMap(sql.toString());
			// The flag is only set to true here, never cleared, so a value that is already true on
			// the loaded voucher stays true.
			if (CollectionUtils.isNotEmpty(list)) {//如果条件满足，工作行不为空，将判断类型设计为true
				vo.setCheckReportType(true);
			}
		}
		// Published whether or not a department was set, so the edit step always receives the
		// loaded voucher.
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
	}

	/**
	 * override showInformation method of PHdVoucherMain
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
	}

	/**
	 * override initial method of PHdVoucherMain
	 */
	public void initial() throws BfpException {
		super.initial();
	}

	/**
	 * override getTableMUIItem method of PHdVoucherMain
	 */
	protected MUIItem getTableMUIItem(String workflowTask) throws BfpException {
		return super.getTableMUIItem(workflowTask);
	}

	/**
	 * override getJqGridJsonData method of PHdVoucherMain
	 */
	protected JSONObject getJqGridJsonData(JSONObject formData, Collection data,
			Page page, String mode, MActivity mActivity) throws BfpException {
		return super.getJqGridJsonData(formData, data, page, mode, mActivity);
	}

}
