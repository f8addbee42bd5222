/*
 * Drives the edit screen for a department's yearly plan: a ComYearPlanEditVO header with plan
 * year, department and version, plus a set of ComYearPlanEditLineVO detail lines. UI requests
 * arrive as action codes or as UI-event methods that read request parameters, call backend
 * services through the service invoker and answer through addInitData, mostly under returnValue.
 * Lines deleted on screen are parked in the activity context under "olds", and hidden transmitted
 * lines under "deleteList", between requests. save puts the parked deletions back so the base save
 * can act on them. getTableTitleXML and getTableDataXML render the detail grid as XML column
 * definitions and records, and copy makes a revision whose version number is ten higher.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.AttentionTypeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineDetailVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComYearPlanEditBookVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComYearPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComYearPlanEditVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Voucher-style main class: the base HdVoucherMain supplies the generic header/detail workflow,
 * and the overrides here add plan-specific defaults, checks, grid rendering and the parking of
 * deleted lines.
 */
public class ComYearPlanEditMain extends HdVoucherMain implements
		IComYearPlanEditMain {
	/**
	 * Names the header collection that holds the detail lines, so the base class reads and writes
	 * ComYearPlanEditLineVO objects through getComYearPlanEditLine.
	 */
	public String getDetailProperty() {
		return "comYearPlanEditLine";
	}

	/**
	 * Same property as getDetailProperty; importProjectPlan splits this value on commas, so this
	 * single name yields exactly one grid to rebuild.
	 */
	public String getEditDetailProperty() {
		return "comYearPlanEditLine";
	}

	@Override
	public void initial() throws BfpException {
		// The base class fills model.querySchemeCondition first; the year condition is removed
		// only after that, so the list exists when the loop runs.
		super.initial();
		List list = (List) getOgnlValueStack().findValue(
				"model.querySchemeCondition");
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			Node node = (Node) iterator.next();
			// Only the first node whose value is "年度" is dropped. The loop breaks right after the
			// removal, so the iterator is never advanced over the changed list.
			if (node.getValue().equals("年度")) {
				list.remove(node);
				break;
			}
		}
	}

	/**
	 * Publishes the drop-down menu for the detail import button: a menu flag, a width of 120 and
	 * two choices, "1" for Excel import and "2" for importing the yearly business plan.
	 * createNewValueObject calls it, so the menu data is in place whenever a new plan form opens.
	 */
	public void getListMenuName() {
		Collection actions = getMActivity().getMActivityActionList();
		Iterator it = actions.iterator();
		while (it.hasNext()) {
			MActivityAction action = (MActivityAction) it.next();
			String code = action.getMAction().getCode();
			if ("comYearPlanEditLine_import".equals(code)) {
				addInitData(code + "MenuList", "true");
				addInitData(code + "ListWidth", "120");
				List list = new ArrayList();
				list.add(new Node("1", "excel导入"));
				list.add(new Node("2", "年度经营计划引入"));
				addInitData(action.getMAction().getCode() + "Lists", list);
			}
		}
	}

	/**
	 * 刷新数据
	 */
	@Override
	public void fresh() throws BfpException {
		// Same post-processing as initial: the base refresh rebuilds the query conditions, and the
		// year condition is taken out again.
		super.fresh();
		List list = (List) getOgnlValueStack().findValue(
				"model.querySchemeCondition");
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			Node node = (Node) iterator.next();
			if (node.getValue().equals("年度")) {
				list.remove(node);
				break;
			}
		}
	}

	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		String staffOID;
		if (getUser().getStaff() != null) {
			staffOID = getUser().getStaff().getOid();
		} else {
			staffOID = "";
		}
		// The staff lookup above has no effect on the query; the scheme is run by the base class
		// as given.
		return super.find(queryScheme);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// Query and scheme-view actions go straight to the base class. The Excel-import code does
		// no work here and is only mapped to its result page in getExecActionResult. The import
		// prompt passes the requested detail property on to its page.
		if ("queryData".equals(action.getCode())
				|| "commonQuery".equals(action.getCode())
				|| "viewScheme".equals(action.getCode())) {
			super.execAction(action);
		} else if (action.getCode().equals("importPlanByExcelFile")) {
		} else if ("showInformation".equals(action.getCode())) {
			addInitData("isShow", "true");
			super.execAction(action);
		} else if ("importPrompt".equals(action.getCode())) {
			addInitData("property", getParameter("property"));
		} else {
			super.execAction(action);
		}
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Menu data must be registered before the form is shown, which is why it comes ahead of
		// building the value object.
		getListMenuName();
		ComYearPlanEditVO bfpValueObject = (ComYearPlanEditVO) super
				.createNewValueObject();

		// 默认值：年度为当前服务器年份；日期为当前服务器时间；制单人为登陆人；所属部门为登陆人所属部门
		Date curDate = Date.valueOf(new SimpleDateFormat("yyyy-MM-dd")
				.format(new java.util.Date()));
		// java.sql.Date.getYear counts years from 1900, so adding 1900 gives the calendar year.
		// getStaff is dereferenced with no check, so the logged-in user needs a staff record here.
		bfpValueObject.setPlanYear(curDate.getYear() + 1900);
		bfpValueObject.setEditorDate(curDate);
		bfpValueObject.setEditorPeople(getUser().getStaff());
		bfpValueObject.setDepartment(getUser().getStaff().getDepartment());

		// 给出版本信息初始化，初始值是为：V 1.0
		bfpValueObject.setVersion("V 1.0");
		// versionNum stores ten times the major version shown in version: 10 pairs with "V 1.0",
		// and copy derives "V 2.0" from 20. save and initialDetail treat 10 as the first version.
		bfpValueObject.setVersionNum(10);
		return bfpValueObject;
	}

	/**
	 * 回显时，所属部门使用
	 */
	public void getDepartmentInfo() {
		// Answers as a UI event; the reply placed under returnValue is an empty string.
		this.setUiEvent(true);
		// 行oid
		String lineOid = getParameter("lineOid");// 明细oid
		ComYearPlanEditVO comYearPlanEditVO = (ComYearPlanEditVO) getValueObject();
		StringBuffer departmentInfo = new StringBuffer();
		if (comYearPlanEditVO != null) {
			if (comYearPlanEditVO.getDepartment() != null) {
				departmentInfo.append(comYearPlanEditVO.getDepartment().getOid());
			}
		}
		addInitData("returnValue", "");// 返回的数据
	}

    /**
     * UI-event wrapper that hands getImportProPlanSet's answer ("true" or "none") to the page.
     */
    public void checkedPlanManageSystemSet()throws BfpException{
        this.setUiEvent(true);
        addInitData("returnValue", getImportProPlanSet());
    }

    /**
     * Returns "true" when the schedule settings for the current company exist and "none"
     * otherwise. getTableTitleXML hides grid positions 1 to 3 on "none", and initialData publishes
     * the value as proPlanSet.
     */
    public String getImportProPlanSet() throws BfpException {
        String planSet="";
        //验证计划管理系统设置
        PlanManageSystemSetVO pmssv = ScheduleManagerSettingsUtil.getInstance()
                    .getSettings(getCompany(), null);
        if (pmssv!= null) {
           planSet="true";
        } else{
            planSet="none";
        }
        return planSet;
    }
	/**
	 * 回显时，可编辑部门弹出框权限控制
	 * 
	 * @throws BfpException
	 */
	public void checkIsEdit() throws BfpException {
		// Looks up the plan-management setting lines for the chosen unit with HQL. Only the first
		// line returned decides. When it forbids planning, or when no line exists, the header
		// department is cleared so the rejected choice does not stay on the form. The reply is the
		// Boolean canMakePlan value, or the string "false" when there is no line.
		this.setUiEvent(true);
		String oid = getParameter("oid");// 选择的部门的oid
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1
				.setParam("select line from PlanManageSystemSetLineVO as line where line.orgOid.oid=?");
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(new Object[] { oid });// 回显时的oid
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);
		List<PlanManageSystemSetLineVO> lines = (List<PlanManageSystemSetLineVO>) getServiceInvoker()
				.servcieInvoker(null, "findByHQL", serviceParamList);
		if (lines != null && lines.size() > 0) {
			if (!lines.get(0).isCanMakePlan()) {
				((ComYearPlanEditVO) getValueObject()).setDepartment(null);
			}
			addInitData("returnValue", lines.get(0).isCanMakePlan());
		} else {
			((ComYearPlanEditVO) getValueObject()).setDepartment(null);
			addInitData("returnValue", "false");
		}
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		ComYearPlanEditVO comYearPlanEdit = (ComYearPlanEditVO) bfpValueObject;
		// The permission and duplicate checks run only when a department and a positive year are
		// set and the plan is still at version 1.0 (versionNum 10). Revisions created by copy keep
		// their department and year, so they skip both checks.
		if(comYearPlanEdit.getDepartment()!=null&&comYearPlanEdit.getPlanYear()>0){
			if(comYearPlanEdit.getVersionNum()==10){
				checkAllowPlanEdit(comYearPlanEdit);
				// The header's own oid is passed along with the department and year, and the
				// ComYearPlanEdit service decides what counts as an existing plan. Any match stops
				// the save with the message naming the year.
				if (isExistOrgUnitYearPlanEdit(comYearPlanEdit.getOid(),
						comYearPlanEdit.getDepartment().getOid(), comYearPlanEdit
								.getPlanYear())) {
					throw new BfpException(
							"当前计划部门或上级部门"
									+ comYearPlanEdit.getPlanYear()
									+ "的部门年度计划已存在，请核实。");
				}
			}
		}
		List exceptions = new ArrayList();
		Collection collection = comYearPlanEdit.getComYearPlanEditLine();
		Iterator iter = collection == null ? null : collection.iterator();
		while (iter != null && iter.hasNext()) {
			ComYearPlanEditLineVO line = (ComYearPlanEditLineVO) iter.next();
			if (line.getPlanBeginDate() != null
					&& line.getPlanEndDate() != null
					&& line.getPlanEndDate().compareTo(
							line.getPlanBeginDate()) < 0) {
				exceptions.add(new BfpException("年度计划编制行第"
						+ line.getIndex() + "行：计划完成时间不能小于计划开始日期"));
			}
		}
		if (exceptions.size() > 0) {
			// getBfpException joins the collected messages into one BizException. It returns null
			// only for an empty collection, which cannot happen inside this branch.
			throw this.getBfpException(exceptions);
		}
		
		// 保存前放入原来删除的明细
		HashSet olds = (HashSet) this.getBfpActivityContext().get("olds");
		if (olds != null && ((ComYearPlanEditVO) bfpValueObject).getComYearPlanEditLine() != null) {
			((ComYearPlanEditVO) bfpValueObject).getComYearPlanEditLine().addAll(
					olds);
			this.getBfpActivityContext().put("olds", null);
		}
		return super.save(bfpValueObject);
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		// A temporary save skips every check in save and does not put parked deleted lines back;
		// the object goes straight to the base class.
		ComYearPlanEditVO comYearPlanEdit = (ComYearPlanEditVO) bfpValueObject;

		return super.tempSave(bfpValueObject);
	}

	protected BfpException getBfpException(Collection bfpExceptions)
			throws BfpException {
		// Builds one BizException from many. Double quotes in each message become single quotes,
		// and each message and remark is followed by the two characters backslash and n (not a
		// newline). The final two characters are cut from the message only. For example, messages
		// A and B give the text A\nB, while the remark keeps its trailing \n.
		if (bfpExceptions == null || bfpExceptions.isEmpty()) {
			return null;
		} else {
			String message = "";
			String remark = "";
			Iterator it = bfpExceptions.iterator();
			while (it.hasNext()) {
				BfpException bfpException = (BfpException) it.next();
				message += bfpException.getMessage().replaceAll("\"", "'")
						+ "\\n";
				remark += bfpException.getRemark() + "\\n";
			}
			BizException bizException = new BizException(message.substring(0,
					message.length() - 2));
			bizException.setRemark(remark);
			return bizException;
		}
	}

	/**
	 * 导入项目计划
	 * 
	 * @throws BfpException
	 */
	public void importProjectPlan() throws BfpException {
		// Replaces the detail lines with lines built from project plan lines found for the
		// header's department and year, then rebuilds the grid XML and form data for the edit
		// page. When the service finds nothing, the existing lines stay and only the page data is
		// rebuilt.
		ComYearPlanEditVO parent = (ComYearPlanEditVO) getValueObject();// 解析得到的内存对象
		List serviceList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam(parent.getDepartment());
		serviceParam1.setParamType(OrgUnitVO.class);
		serviceList.add(serviceParam1);
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(parent.getPlanYear());
		serviceParam2.setParamType(int.class);
		serviceList.add(serviceParam2);
		List<ProjectPlanLineVO> projectPlanList = (List<ProjectPlanLineVO>) getServiceInvoker()
				.servcieInvoker("ComYearPlanEdit",
						"comYearPlanEditFindProjectPlan", serviceList);
		if (projectPlanList != null && projectPlanList.size() > 0) {
			HashSet lines = new HashSet();
			int i = 0;
			Iterator iter = projectPlanList.iterator();
			while (iter.hasNext()) {
				ProjectPlanLineVO line = (ProjectPlanLineVO) iter.next();
				// Each imported line is a new detail object with a fresh oid from the id generator
				// on this login's connection, linked to the current header.
				ComYearPlanEditLineVO editLine = (ComYearPlanEditLineVO) createNewDetailValueObject();
				editLine.setOid(ObjectIdGenerator.generateId(getConnection()));// oid
				editLine.setParent(parent);// 父行
				// Control level 1 sets the group-import flag and 2 the division-import flag; any
				// other level sets neither. proPlan marks the line as coming from a project, which
				// clearProjectPlan, checkImportProjectPlan and the display=none filter in
				// getTableDataXML rely on.
				if (line.getControlLevel() == 1) {
					editLine.setGroupImport(true);// 集团分下控
				} else if (line.getControlLevel() == 2) {
					editLine.setDepartImport(true);// 事业部分下控
				}
				editLine.setProPlan(true);// 来自项目
				// 项目
				editLine
						.setProject((ProjectVO) line.getParent().getProject());
				editLine.setStandard(line.getStandard());// 完成标准
				editLine.setPlanBeginDate(line.getPlanBeginDate());// 计划开始时间
				editLine.setPlanEndDate(line.getPlanEndDate());// 计划完成时间
				editLine.setResponseDepart(line.getResponseDepart());// 责任部门
				editLine.setCoorDepart(line.getCoorDepart());// 配合部门
				// A null progress becomes 0; otherwise intValue is taken, which drops any
				// fraction.
				editLine.setProgess(line.getProgress() == null ? 0 : line
						.getProgress().intValue());// 进度
				lines.add(editLine);
				i++;
			}
			// 原有的行标记为删除，保存时放入
			if (parent.getComYearPlanEditLine() != null
					&& parent.getComYearPlanEditLine().size() > 0) {
				HashSet olds = new HashSet();
				Iterator iter1 = parent.getComYearPlanEditLine().iterator();
				while (iter1.hasNext()) {
					ComYearPlanEditLineVO editVO = (ComYearPlanEditLineVO) iter1
							.next();
					// Only existing lines in operation status 2 are marked deleted (status 3) and
					// parked for save. Lines in any other status are dropped with the collection
					// swap below and are not parked.
					if (editVO.getOprStatus() == 2) {
						editVO.setOprStatus((short) 3);
						olds.add(editVO);
					}
				}
				if (olds.size() > 0) {
					// Deleted lines already parked by deleteFormEditTable are kept together with
					// this import's set.
					HashSet parked = (HashSet) this.getBfpActivityContext().get("olds");
					if (parked != null) {
						// Merging keeps both sets of deletions, so lines removed through
						// deleteFormEditTable before the import still reach save.
						olds.addAll(parked);
					}
					this.getBfpActivityContext().put("olds", olds);
				}
			}
			// The header's line collection is replaced as a whole by the imported set; lines
			// without status 2 that were in the old collection are no longer attached.
			parent.setComYearPlanEditLine(lines);
		} 
		// For each edit property, the column definitions and the records are regenerated so the
		// page grid matches the swapped-in lines.
		String[] properties = StringUtils.split(getEditDetailProperty(), ",");
		if (properties != null) {
			for (int i = 0; i < properties.length; i++) {
				addInitData("tableTitle_" + properties[i],
						getTableTitleXML(properties[i]));
				addInitData("tableData_" + properties[i], getTableDataXML(
						parent, properties[i]));
			}
		}
		setBFPEditTableActions();
		// The display flags from the request are echoed back so the page keeps its current filter
		// for project lines and transmitted lines.
		addInitData("display", this.getParameter("display"));
		addInitData("displayDel", this.getParameter("displayDel"));
        addInitData("proPlanSet",this.getParameter("proPlanSet"));
		// A header in operation status 2 gets its company field status registered again, as
		// displayPlan does.
		if(this.getValueObject().getOprStatus()==2){
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
		}
		enrollOprValueObject(parent);
		addInitData("oprValueObject", parent);
	}

	public void checkOverCompany() throws BfpException {
		// Compares the length of the login company's structure id with that of the chosen unit.
		// The HQL is expected to find the unit: result.get(0) is read with no empty check. For
		// example, a company id of 8 characters against a unit id of 4 clears the header
		// department and answers "true". Equal or shorter company ids answer "false".
		this.setUiEvent(true);
		String oid = getParameter("oid");// 选择的部门的oid
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1
				.setParam("select ou.oid,ou.struId from OrgUnitVO as ou where ou.oid=?");
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(new Object[] { oid });// 回显时的oid
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);
		List result = (List) getServiceInvoker().servcieInvoker(null,
				"findByHQL", serviceParamList);
		if (getUser().getCompany().getStruId().length() > ((Object[]) result
				.get(0))[1].toString().length()) {
			((ComYearPlanEditVO) getValueObject()).setDepartment(null);
			addInitData("returnValue", "true");
		} else {
			addInitData("returnValue", "false");
		}
	}

	/**
	 * 判断明细中是否存在来自项目的行
	 * 
	 * @throws BfpException
	 */
	public void checkImportProjectPlan() throws BfpException {
		// Answers "true" as soon as one line is found that came from a project import, "false"
		// when none is found or the header has no lines.
		boolean isExists = false;
		this.setUiEvent(true);
		Collection collection = ((ComYearPlanEditVO) getValueObject())
				.getComYearPlanEditLine();
		Iterator iter = collection == null ? null : collection.iterator();
		while (iter != null && iter.hasNext()) {
			ComYearPlanEditLineVO line = (ComYearPlanEditLineVO) iter.next();
			if (line.isProPlan()) {
				isExists = true;
				break;
			}
		}
		// 返回结果为：true 或者 false
		if (isExists) {
			addInitData("returnValue", "true");
		} else {
			addInitData("returnValue", "false");
		}
	}

	/**
	 * 判断部门年度计划，表头是否已经存在
	 * 
	 * @throws BfpException
	 */
	public void checkOrgUnitYearPlanEdit() throws BfpException {
		// The header oid is read from the form model and the department and year from the request.
		// The year must be numeric, since Integer.parseInt throws otherwise. When a matching plan
		// exists, the header department is cleared and the reply is "true".
		this.setUiEvent(true);
		String oid = (String) getOgnlValueStack().findValue(
				"model.oprValueObject.oid");
		String deptOid = getParameter("deptOid");
		int year = Integer.parseInt(getParameter("year"));
		if (isExistOrgUnitYearPlanEdit(oid, deptOid, year)) {
			((ComYearPlanEditVO) getValueObject()).setDepartment(null);
			addInitData("returnValue", "true");
		} else {
			addInitData("returnValue", "false");
		}
	}

	/**
	 * 判断部门年度计划是否存在
	 * 
	 * @param oid
	 * @param deptOid
	 * @param year
	 * @return
	 * @throws BfpException
	 */
	public boolean isExistOrgUnitYearPlanEdit(String oid,
			String deptOid, int year) throws BfpException {
		// Passes the header oid, department oid and year to the ComYearPlanEdit service in that
		// order; any returned row counts as an existing plan, and a null or empty result means
		// none.
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam(oid);
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(deptOid);
		serviceParam2.setParamType(String.class);
		serviceParamList.add(serviceParam2);
		ServiceParam serviceParam3 = new ServiceParam();
		serviceParam3.setParam(year);
		serviceParam3.setParamType(int.class);
		serviceParamList.add(serviceParam3);
		List comYearPlanEditList = (List) getServiceInvoker()
				.servcieInvoker("ComYearPlanEdit",
						"comYearPlanEditGetYearPlanEditByOrgUnit",
						serviceParamList);
		// 判断 部门，年份表头是否已存在
		if (comYearPlanEditList != null && comYearPlanEditList.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 指定公司和部门与计划管理系统中的设置一致时，才能保存
	 * 
	 * @param bfpValueObject
	 * @throws BfpException
	 */
	private void checkAllowPlanEdit(ComYearPlanEditVO bfpValueObject)
			throws BfpException {
		// Only the first setting line returned for the department is consulted. Having no setting
		// line is treated the same as being forbidden, and both cases throw the same message.
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam(bfpValueObject.getDepartment().getOid());
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);
		List<PlanManageSystemSetLineVO> lines = (List<PlanManageSystemSetLineVO>) getServiceInvoker()
				.servcieInvoker("ComYearPlanEdit",
						"comYearPlanEditFindPlanManageSystemSet",
						serviceParamList);
		if (lines != null && lines.size() > 0) {
			if (!lines.get(0).isCanMakePlan()) {
				throw new BfpException("当前选择部门或公司无权编制计划");
			}

		} else {
			throw new BfpException("当前选择部门或公司无权编制计划");
		}
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Stores a where-fragment under promptParamCustomWhere that narrows the picker opened for
		// the named component, then answers "true" in every branch.
		this.setUiEvent(true);
		String component = getParameter("component");
		if (component.equals("responseDepart")) {
			// For the responsible-department picker, the header department's structure id is used
			// as a prefix. For example, an id of 0012 yields " and DepartmentVO.struId like
			// '0012%'", so only units under that department are offered. A failed lookup is
			// printed and no filter is stored.
			String oid = getParameter("model.oprValueObject.department_oid");
			if(oid!=null&&!oid.trim().equals("")){
	        	List serviceParamList = new ArrayList();
				ServiceParam serviceParam1 = new ServiceParam();
				serviceParam1
						.setParam("select ou from OrgUnitVO as ou where ou.oid=?");
				serviceParam1.setParamType(String.class);
				serviceParamList.add(serviceParam1);
				ServiceParam serviceParam2 = new ServiceParam();
				serviceParam2.setParam(new Object[] { oid });// 回显时的oid
				serviceParam2.setParamType(Object[].class);
				serviceParamList.add(serviceParam2);

				List<OrgUnitVO> dept;
				try {
					dept = (List<OrgUnitVO>) getServiceInvoker()
							.servcieInvoker(null, "findByHQL", serviceParamList);
					getBfpActivityContext()
							.put("promptParamCustomWhere",
									" and DepartmentVO.struId like '"
											+ dept.get(0).getStruId() + "%'");
				} catch (BfpException e) {
					e.printStackTrace();
				}
        	}else{
        		addInitData("returnValue", "true");	
        	}
		} else if ("coorDepart".equals(component)) {
			super.setQeruySchemeParam();
		} else if (component.equals("department")) {
			// The header department picker is limited to units whose structure id starts with the
			// current company's id.
			getBfpActivityContext().put("promptParamCustomWhere",
					" and OrgUnitVO.struId like '" + getCompany().getStruId()
							+ "%'");
		} else if ("selectComPlanOutlineDetail".equals(component)) {
			// Outline details are limited to the header's plan year, company and department, so
			// the header must have a company and a department before this picker is used.
			ComYearPlanEditVO vo = (ComYearPlanEditVO) getValueObject();
			getBfpActivityContext().put(
					"promptParamCustomWhere",
					" and ComPlanOutlineDetailVO.parent.planYear="
							+ vo.getPlanYear()
							+ " and ComPlanOutlineDetailVO.parent.companyUnit='"
							+ vo.getCompany().getOid() + "'"
							+ " and ComPlanOutlineDetailVO.parent.responseDepart='"
							+ vo.getDepartment().getOid() + "'");
		}
		addInitData("returnValue", "true");
	}

	/**
	 * 执行方法后覆盖父类
	 */
	@Override
	public String getExecActionResult(MAction action) {
		// Maps action codes to result names for page forwarding. displayPlan goes to the
		// information page only when isShow is "true", and to the edit page otherwise. Codes not
		// listed fall back to the base class.
		if ("importProjectPlan".equals(action.getCode())) {
			return "mntInput";
		} else if ("importPrompt".equals(action.getCode())) {
			return "importPrompt";
		} else if ("showInformation".equals(action.getCode())) {
			return "information";
		} else if ("displayPlan".equals(action.getCode())) {
			String isShow = getParameter("isShow");
			if (isShow != null && "true".equals(isShow)) {
				return "information";
			}
			return "mntInput";
		} else if ("viewPerform".equals(action.getCode())) {
			return "viewPerform";
		} else if ("importPlanByExcelFile".equals(action.getCode())) {
			return "importPlanByExcelFile";
		} else if ("refreshDetail".equals(action.getCode())) {
			return "mntInput";
		} else {
			return super.getExecActionResult(action);
		}
	}

	@Override
	public void initData(MAction action) throws BfpException {

		// These two actions render the edit page outside the base flow, so the edit UI, its action
		// list, constants and the property map on oprValueObject are prepared before the base
		// initData runs.
		if ("importProjectPlan".equals(action.getCode())
				|| "displayPlan".equals(action.getCode())) {
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui, null));
			addInitData("ui", mui);
			setConstantData(getMClass());
			setPropertyMap(getMClass(), "oprValueObject");
			initialData();

		}
		super.initData(action);
	}

	public void initialData() throws BfpException {
		super.initialData();
		IBfpValueObject bfpValueObject = getCurrentValueObject();
		// For these two actions, the company combo box is reduced to the header's own company, so
		// a company outside the user's list still shows. The same company is added to the
		// initial-data list of the property coded "company".
		if ((getAction().getCode().equals("importProjectPlan") || "displayPlan"
				.equals(getAction().getCode()))
				&& bfpValueObject != null
				&& bfpValueObject.getCompany() != null) {
			List comboboxList = (List) findValue("model.company");
			Node node = new Node(bfpValueObject.getCompany().getOid(),
					bfpValueObject.getCompany().toString());
			if (comboboxList != null) {
				comboboxList.clear();
				comboboxList.add(0, node);
			}
			Map initialData = (Map) getBfpActivityContext().get("initialData");
			if (initialData != null) {
				Iterator it = initialData.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					if (entry.getKey() instanceof MProperty
							&& ((MProperty) entry.getKey()).getCode().equals(
									"company")) {
						((List) entry.getValue())
								.add(bfpValueObject.getCompany());
					}
				}
			}

		}
        // Runs for every action, so the page always learns whether plan settings exist ("true" or
        // "none").
        addInitData("proPlanSet", getImportProPlanSet());
	}

	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		// The base class has already placed the detail rows in the model; they are copied into a
		// list because the source collection has no order.
		Collection dataList = (Collection) ActionContext.getContext()
				.getValueStack().findValue("model.detailTableData");
		if (dataList != null) {
			// 此对象为无序的
			List temp = new ArrayList(dataList);
			List detailTableData = new ArrayList();
			ComYearPlanEditVO vo = (ComYearPlanEditVO) getValueObject();
			// Filtering applies only to revised plans (versionNum above 10). For version 1.0,
			// every line is shown.
			if (vo != null && vo.getVersionNum() > 10) {// 如果版本号大于1.0时才比较
				String displayDel = (getBfpActivityContext().get("displayDel") == null ? "false"
						: getBfpActivityContext().get("displayDel").toString());
				if (temp != null && !temp.isEmpty()) {
					// While transmitted lines are hidden, lines with execute status 3 are set
					// aside in deleteList in the activity context. That list persists across
					// requests, so repeated refreshes collect them without duplicates.
					if (displayDel != null && "false".equals(displayDel)) { // 是否显示已传递行true为显示
						List<ComYearPlanEditLineVO> deleteList = null;
						if (getBfpActivityContext().get("deleteList") == null) {
							// Lines set aside are added to any list kept from earlier requests,
							// skipping lines it already holds.
							deleteList = new ArrayList();
						} else {
							deleteList = (List<ComYearPlanEditLineVO>) getBfpActivityContext()
									.get("deleteList");
						}
						for (int i = 0; i < temp.size(); i++) {
							ComYearPlanEditLineVO line = (ComYearPlanEditLineVO) temp
									.get(i);
							if (line != null
									&& line.getExecuteStatus() != 3) {
								detailTableData.add(line);
							} else if (!deleteList.contains(line)) {
								deleteList.add(line);
							}
						}
						getBfpActivityContext().put("deleteList", deleteList);
					} else { // 已传递行全部显示
						// When transmitted lines are shown, the lines set aside earlier that are
						// not already present are appended to the current data.
						detailTableData.addAll(temp);
						List<ComYearPlanEditLineVO> deleteList = (getBfpActivityContext()
								.get("deleteList") == null ? null
								: (List<ComYearPlanEditLineVO>) getBfpActivityContext()
										.get("deleteList"));
						if (deleteList != null && !deleteList.isEmpty()) {
							for (ComYearPlanEditLineVO line : deleteList) {
								if (line != null && !detailTableData.contains(line)) {
									detailTableData.add(line);
								}
							}
						}
						// Once shown, the parked lines are merged back and deleteList is cleared,
						// so the next hidden view starts collecting again.
						getBfpActivityContext().put("deleteList", null);
					}
				}
			} else {
				detailTableData.addAll(temp);
			}
			// 根据index排序
			Collections.sort(detailTableData, new Comparator() {
				public int compare(Object arg0, Object arg1) {
					// Orders rows by their index field. For example, indexes 3 and 5 give -2, so 3
					// comes first. A null row compares equal to anything.
					ComYearPlanEditLineVO line1 = (ComYearPlanEditLineVO) arg0, line2 = (ComYearPlanEditLineVO) arg1;
					if (line1 == null || line2 == null) {
						return 0;
					}
					int index1 = line1.getIndex();
					int index2 = line2.getIndex();
					return index1 - index2;// 根据index从小到大排序
				};
			});
			addInitData("detailTableData", detailTableData);
			// Resetting displayDel to "false" makes the next refresh hide transmitted lines again
			// unless displayPlan sets it anew.
			this.getBfpActivityContext().put("displayDel", "false");
		}
	}

	/**
	 * 关联年度经营计划编制单行明细
	 * 
	 * @throws BfpException
	 */
	public void relatedBusinessPlanLine() throws BfpException {
		this.setUiEvent(true);
		// The posted model is parsed first so the lines reflect the user's current edits before
		// the link is written into them.
		parseModeal();// 先解析model
		String rowids = getParameter("oids");
		String lineOid = getParameter("businessPlanLineOid");
		ComYearPlanEditVO vo = (ComYearPlanEditVO) getValueObject();
		ComPlanOutlineDetailVO plan = (ComPlanOutlineDetailVO) findByPrimaryKey(
				"ComPlanOutlineDetailVO", lineOid);
		Collection lines = vo.getComYearPlanEditLine();
		if (lines != null) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ComYearPlanEditLineVO line = (ComYearPlanEditLineVO) it.next();
				// 遍历匹配年度计划明细行oids
				if (("," + rowids + ",").contains("," + line.getOid() + ",")) {
					// 设置关联业务oid到年度计划明细
					line.setComPlanOutlineDetailOid(plan.getOid());
					line.setWorkContent(plan.getWorkContent());
				}
			}
		}
		addInitData("returnValue", "true");
	}
	
	/**
	 * Fetches one object by class code and oid through the control service findByPrimaryKey, with
	 * both arguments passed as strings.
	 */
	public BfpValueObject findByPrimaryKey(String mClassCode, String oid)
	throws BfpException {
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		BfpValueObject result = (BfpValueObject) InvokeCtrlService(
				"findByPrimaryKey", paramList);
		return result;
	}

	public void checkIsRevise() throws BfpException {
		this.setUiEvent(true);
		String result = "";
		IBfpValueObject bfpValueObject = null;
		String oid = getParameter("oid");
		// The plan to check is found by how the screen was opened. With mail=true it comes from
		// the user's task list in the console context. With optType=random a bare object holding
		// the oid is built. Otherwise it comes from the activity context's query list. The current
		// value object is the fallback.
		if (oid != null) {
			if (getParameter("mail") != null
					&& getParameter("mail").equals("true")) {// 说明是邮箱
				WfBizMailVO mailVO = (WfBizMailVO) getBfpMainContext()
						.getContext(
								String.valueOf(getLoginNo()) + "BFP_Console")
						.get("UserTaskList", oid);
				bfpValueObject = mailVO.getBizData();
				if (bfpValueObject == null) {
					bfpValueObject = new BfpValueObject();
					bfpValueObject.setOid(mailVO.getSrcOid());
					bfpValueObject.setMClass(mailVO.getMetaClass());
				}
			} else if (getParameter("optType") != null
					&& getParameter("optType").equals("random")) {//说明是随便查查的查询功能的查询
				bfpValueObject = new BfpValueObject();
				bfpValueObject.setOid(oid);
				bfpValueObject.setMClass(getMClass());
			} else {// 说明是办理的人
				bfpValueObject = (IBfpValueObject) getBfpActivityContext().get(
						"queryList", oid);
			}
			if (bfpValueObject == null) {
				bfpValueObject = getCurrentValueObject();
			}
		}
		if (bfpValueObject != null) {
			ComYearPlanEditVO vo = (ComYearPlanEditVO) bfpValueObject;
			if (vo != null) {
				// Status 3 answers "", status 7 answers "cancel" and any other status answers
				// "notValid". When no oid is given, the reply is "".
				if(vo.getStatus() != 3){
					result = "notValid";
				}
				if(vo.getStatus() == 7){// 已注销的不能修订
					result = "cancel";
				}
			}
		}
		addInitData("returnValue", result);
	}

	public void checkIsReferences() throws BfpException {
		this.setUiEvent(true);

		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam(getParameter("oid"));
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);
		// The service result is unboxed straight to boolean, so the service must return a non-null
		// Boolean.
		boolean result = (Boolean) getServiceInvoker().servcieInvoker(
				"ComYearPlanEdit", "comYearPlanEditCheckIsReferences",
				serviceParamList);
		if (result) {
			addInitData("returnValue", "true");
		} else {
			addInitData("returnValue", "false");
		}
	}
	/**
	 * 展示年度计划编制
	 * 
	 * @throws BfpException
	 */
	public void displayPlan() throws BfpException {
		// Shows an existing plan on the edit page. The requested displayDel is both echoed to the
		// page and stored for initialDetail, which resets it after building the rows.
		ComYearPlanEditVO vo = (ComYearPlanEditVO) getValueObject();
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		this.initEditUI();
		addInitData("displayDel", getParameter("displayDel"));
		getBfpActivityContext().put("displayDel", getParameter("displayDel"));
		// 版本1.0之后字段不可编辑
		if (vo.getVersionNum() > 10) {
			this.enrollComponentStatus("model.oprValueObject.company", true,
					true);
			this.enrollComponentStatus("model.oprValueObject.planYear", true,
					true);
			this.enrollComponentStatus("model.oprValueObject.department",
					true, true);
		}
		if(this.getValueObject().getOprStatus()==2){
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
		}
	}

	@Override
	protected String getTableTitleXML(String property) throws BfpException {
		// Builds the "Collumns" XML that describes each grid column for the detail property. The
		// metadata items themselves are sorted and altered in place (component type and width), so
		// the changes stay on the shared UI metadata.
		String proPlanSet=this.getImportProPlanSet();
		Element root = new Element("Collumns");
		Document doc = new Document(root);
		MUIItem tableItem = getTableMUIItem(property);
		if (tableItem != null) {
			// 是否显示合计行
			root.setAttribute("hasSum", String
					.valueOf(((MSubClassItem) (Object) tableItem).isHasSum()));

			List subPropertyItemList = ((MSubClassItem) (Object) tableItem)
					.getMSubPropertyItemList();

			// Columns are ordered by tableSeqNo. Equal sequence numbers compare as equal.
			Collections.sort(subPropertyItemList, new Comparator() {
				public int compare(Object o1, Object o2) {
					if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2)
							.getTableSeqNo()) {
						return 1;
					} else if (((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2)
							.getTableSeqNo()) {
						return -1;
					} else {
						return 0;
					}
				}
			});

			for (int i = 0; subPropertyItemList != null
					&& i < subPropertyItemList.size(); i++) {
                // 没有计划管理系统设置时，不显示第1、2、3列
                if (("false".equals(proPlanSet)||"none".equals(proPlanSet)) && (i==1||i==2||i==3)) {
                    continue;
                }
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
						.get(i);
				// 查看信息时任务类型、态度使用参照框，其余情况任务类型使用下拉框
				if ("showInformation".equals(this.getAction().getCode())) {
					if ("taskType".equals(item.getMProperty().getCode())
							|| "attentionType".equals(item.getMProperty()
									.getCode())) {
						item.setMUIComponentTypeCon((short) 1);
					}
					if ("code".equals(item.getMProperty().getCode())) {
						item.setWidth(65);
					}
				} else {
					if ("taskType".equals(item.getMProperty().getCode())) {
						item.setMUIComponentTypeCon((short) 2);
					}
					if ("code".equals(item.getMProperty().getCode())) {
						item.setWidth(0);
					}
				}
				Element collumn = new Element("Collumn");

				Element name = new Element("name");
				Text txtName = new Text(item.getMProperty().getCode());
				name.addContent(txtName);
				collumn.addContent(name);

				Element hidden = new Element("hidden");
				collumn.addContent(hidden);

				Element headers = new Element("headers");
				Element header = new Element("header");
				Text txtHeader = new Text(
						(item.getLable() == null ? item.getMProperty()
								.getName() : item.getLable()));
				header.addContent(txtHeader);
				headers.addContent(header);
				collumn.addContent(headers);

				Element width = new Element("width");
				Text txtWidth = new Text(String.valueOf(item.getWidth()));
				width.addContent(txtWidth);
				collumn.addContent(width);

				Element align = new Element("align");
				// Primitive types 1 and 7 align right. The weight column replaces the element with
				// a new center alignment, while the code column adds center text to the existing
				// element.
				if (item.getMProperty().getMDataType() != null
						&& ((item.getMProperty().getMDataType()
								.getMPrimitiveTypeCon() == 1) || item
								.getMProperty().getMDataType()
								.getMPrimitiveTypeCon() == 7)) {
					Text txtAlign = new Text("right");
					align.addContent(txtAlign);
				}
				if ("weight".equals(item.getMProperty().getCode())) {// 权重居中显示
					align = new Element("align");
					Text txtAlign = new Text("center");
					align.addContent(txtAlign);
				}
				if ("code".equals(item.getMProperty().getCode())) {// 行号（序号）居中显示
					Text txtAlign = new Text("center");
					align.addContent(txtAlign);
				}
				collumn.addContent(align);

				Element component = new Element("component");
				// The component type picks the editor written for the column: 1 promptpicker, 2
				// combobox, 12 check, 3 date or time, 7 int, float or text, and any other type
				// plain text.
				switch (item.getMUIComponentTypeCon()) {
				case 1:
					String attachment_filter = (getBfpActivityContext().get(
							"attachment_filter") == null ? ""
							: (String) getBfpActivityContext().get(
									"attachment_filter"));
					Text txtComponent = new Text("promptpicker");
					component.addContent(txtComponent);
					String mClassCode = item.getMProperty().getMRelation()
							.getMClass().getCode();
					component.setAttribute("mClassCode", mClassCode);
					// Org pickers listed in getBfpTableOrgPromptpicker are keyed by
					// "<property>.<column code>". Ampersands become %26 so the parameters survive
					// inside the page's own URL parameter, and "%26isOrgUnit=true" is appended.
					Map opps = this.getBfpTableOrgPromptpicker();
					if (opps != null
							&& opps.containsKey(property + "."
									+ item.getMProperty().getCode())) {
						String param = (String) opps.get(property + "."
								+ item.getMProperty().getCode());
						if (!StringUtils.isEmpty(param)) {
							param = param.replaceAll("&", "%26");
							component.setAttribute("param",
									param + "%26isOrgUnit=true");
						}
					} else if ("Company".equals(mClassCode)
							|| "Department".equals(mClassCode)
							|| "FirmPostion".equals(mClassCode)
							|| "FirmPosition".equals(mClassCode)
							|| "Staff".equals(mClassCode)
							|| "OrgUnit".equals(mClassCode)) {
						String param = "%26property="
								+ item.getMProperty().getCode()
								+ "%26component="
								+ item.getMProperty().getCode()
								+ "%26multiSelect=false%26hasCompany=true";
						// The type code tells the org picker what to list: 3 company, 1
						// department, 2 position, 0 staff, 4 org unit. Both spellings of the
						// position class code give type 2.
						String type = "1";
						if ("Company".equals(mClassCode)) {
							type = "3";
						} else if ("Department".equals(mClassCode)) {
							type = "1";
						} else if ("FirmPosition".equals(mClassCode)
								|| "FirmPostion".equals(mClassCode)) {
							type = "2";
						} else if ("Staff".equals(mClassCode)) {
							type = "0";
						} else if ("OrgUnit".equals(mClassCode)) {
							type = "4";
						}
						param += "%26isOrgUnit=true%26type=" + type;
						component.setAttribute("param", param);
					} else if ("ProjectAccountLine".equals(mClassCode)
							|| "CmpAndProAccountLine".equals(mClassCode)) {
						Map subject = this.getCompanySubjectPromptpicker();
						if (subject != null
								&& subject.containsKey(property + "."
										+ item.getMProperty().getCode())) {
							String s = (String) subject.get(property + "."
									+ item.getMProperty().getCode());
							if (!StringUtils.isEmpty(s)) {
								s = s.replaceAll("&", "%26");
								component.setAttribute("comsubject", s);
							}
						}
						subject = this.getProjectSubjectPromptpicker();
						if (subject != null
								&& subject.containsKey(property + "."
										+ item.getMProperty().getCode())) {
							String s = (String) subject.get(property + "."
									+ item.getMProperty().getCode());
							if (!StringUtils.isEmpty(s)) {
								s = s.replaceAll("&", "%26");
								component.setAttribute("prosubject", s);
							}
						}
					}

					// Tree-shaped classes get the attachment filter appended to param, or used as
					// param when none was set.
					component.setAttribute("tree", item.getMProperty()
							.getMRelation().getMClass().isTree() ? "1" : "0");
					// 树型参照加上附单据表的过滤条件
					if (item.getMProperty().getMRelation().getMClass().isTree()) {
						if (component.getAttribute("param") == null) {
							component.setAttribute("param", attachment_filter
									.replaceAll("&", "%26"));
						} else {
							component
									.setAttribute(
											"param",
											component.getAttribute("param")
													+ attachment_filter
															.replaceAll("&",
																	"%26"));
						}
					}
					if (item.getMQueryScheme() != null) {
						component.setAttribute("queryScheme", item
								.getMQueryScheme().getCode());
					}
					component.setAttribute("value", item.getMProperty()
							.getMRelation().getMProperty().getCode());
					List propertyList = item.getMProperty().getMRelation()
							.getMClass().getMPropertyList();
					// When the related class arrives without its property list, the full class is
					// loaded by code and set on the relation. Later columns and getTableDataXML
					// then see the loaded class.
					if (propertyList == null) {
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(this.getLoginNo());
						param.setParamType(String.class);
						paramList.add(param);
						param = new ServiceParam();
						param
								.setParam(item.getMProperty().getMRelation()
										.getMClass().getCode());
						param.setParamType(String.class);
						paramList.add(param);
						MClass clazz = (MClass) getServiceInvoker()
								.servcieInvoker(null, "getClassAllByCode",
										paramList);
						item.getMProperty().getMRelation().setMClass(clazz);
						propertyList = item.getMProperty().getMRelation()
								.getMClass().getMPropertyList();
					}
					boolean hasCode = false;
					for (int j = 0; propertyList != null && j < propertyList.size(); j++) {
						MProperty ppt = (MProperty) propertyList.get(j);
						if (ppt.getCode().equals("code")) {
							hasCode = true;
							break;
						}
					}
					// Related classes with a "code" property display that as the hidden value;
					// others reuse the relation's display property.
					if (hasCode) {
						component.setAttribute("hiddenValue", "code");
					} else {
						component.setAttribute("hiddenValue", item
								.getMProperty().getMRelation().getMProperty()
								.getCode());
					}
					break;
				case 2:
					txtComponent = new Text("combobox");
					component.addContent(txtComponent);
					if (item.getMProperty().getMDataType() != null) {
						if (item.getMProperty().getMDataType()
								.getMEnumerationType() != null
								&& item.getMProperty().getMDataType()
										.getMEnumerationType()
										.getMEnumerationLiteralList() != null) {
							// Enumeration options are written as name,id pairs separated by
							// semicolons with the last separator removed. For example, literals A
							// (1) and B (2) give "A,1;B,2".
							StringBuffer options = new StringBuffer();
							for (int j = 0; j < item.getMProperty()
									.getMDataType().getMEnumerationType()
									.getMEnumerationLiteralList().size(); j++) {
								MEnumerationLiteral literal = item
										.getMProperty()
										.getMDataType()
										.getMEnumerationType()
										.getMEnumerationLiteralList().get(j);
								options
										.append(literal.getName().trim())
										.append(",")
										.append(literal.getId())
										.append(";");
							}
							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
							}
							component.setAttribute("options", options
									.toString());
						}
					} else {
						// Without a data type, the combobox options come from the initial-data
						// list whose MProperty key has this column's oid. The text is read with
						// BeanUtils, and a failed read leaves the text empty while the oid is
						// still written.
						Map initialData = (Map) getBfpActivityContext().get(
								"initialData");
						List cmbDatas = null;
						if (initialData != null) {
							Iterator it = initialData.entrySet().iterator();
							while (it.hasNext()) {
								Map.Entry entry = (Map.Entry) it.next();
								if (((MProperty) entry.getKey()).getOid()
										.equals(item.getMProperty().getOid())) {
									cmbDatas = (List) entry.getValue();
									break;
								}
							}
						}
						if (cmbDatas != null) {
							StringBuffer options = new StringBuffer();
							for (Iterator it = cmbDatas.iterator(); it
									.hasNext();) {
								IBfpValueObject vo = (IBfpValueObject) it
										.next();
								String text = "";
								try {
									text = (BeanUtils.getProperty(vo,
											item.getMProperty()
													.getMRelation()
													.getMProperty().getCode()));
								} catch (Exception ex) {
								}
								options.append(text).append(",").append(
										vo.getOid()).append(";");
							}
							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
							}
							component.setAttribute("options", options
									.toString());
						}
					}
					break;
				case 12:
					txtComponent = new Text("check");
					component.addContent(txtComponent);
					break;
				case 3:
					// Data type 1 gives a date editor and 0 a time editor; any other value leaves
					// the component element empty.
					if (item.getDataType() == 1) {
						txtComponent = new Text("date");
						component.addContent(txtComponent);
					} else if (item.getDataType() == 0) {
						txtComponent = new Text("time");
						component.addContent(txtComponent);
					}
					break;
				case 7:
					if (item.getDataType() == 1) {
						txtComponent = new Text("int");
						component.addContent(txtComponent);
					} else if (item.getDataType() == 2) {
						txtComponent = new Text("float");
						component.addContent(txtComponent);
						// Float columns carry the property's scale so the page can round input to
						// that many decimals.
						component.setAttribute("scale", String.valueOf(item
								.getMProperty().getScale()));
					} else {
						txtComponent = new Text("text");
						component.addContent(txtComponent);
					}
					break;
				default:
					txtComponent = new Text("text");
					component.addContent(txtComponent);
					break;
				}
				collumn.addContent(component);

				Element defaultValue = new Element("default");
				// Column defaults come from model.bfpTableDefault. Basic data objects are written
				// as name,code,oid, vouchers as id,id,oid, and anything else as its toString.
				Object obj = findValue("model.bfpTableDefault." + property + "."
						+ item.getMProperty().getCode());
				if (obj != null) {
					if (obj instanceof IBasicDataVO) {
						Text defaultVal = new Text(
								((IBasicDataVO) obj).getName() + ","
										+ ((IBasicDataVO) obj).getCode() + ","
										+ ((IBasicDataVO) obj).getOid());
						defaultValue.addContent(defaultVal);
					} else if (obj instanceof IVoucherVO) {
						// Voucher defaults use the voucher id both as name and code.
						Text defaultVal = new Text(
								((IVoucherVO) obj).getVoucherID() + ","
										+ ((IVoucherVO) obj).getVoucherID()
										+ "," + ((IBfpValueObject) obj).getOid());
						defaultValue.addContent(defaultVal);
					} else {
						Text defaultVal = new Text(obj.toString());
						defaultValue.addContent(defaultVal);
					}
				}
				collumn.addContent(defaultValue);

				Element readOnly = new Element("readOnly");
				// The first componentStatus key that contains the property oid decides read-only,
				// using the first element of its list. The item's own readOnly flag applies only
				// when no key matches.
				HashMap componentStatus = (HashMap) findValue("model.componentStatus");
				boolean has = false;
				if (componentStatus != null) {
					Iterator it = componentStatus.keySet().iterator();
					while (it.hasNext()) {
						String key = (String) it.next();
						if (key.indexOf(item.getMProperty().getOid()) != -1) {
							List l = (List) componentStatus.get(key);
							Text readOnlyTxt = new Text(String
									.valueOf(String.valueOf(l.get(0))));
							readOnly.addContent(readOnlyTxt);
							has = true;
							break;
						}
					}
				}
				if (!has) {
					Text readOnlyTxt = new Text(String.valueOf(item
							.isReadOnly()));
					readOnly.addContent(readOnlyTxt);
				}
				collumn.addContent(readOnly);

				Element hasSum = new Element("hasSum");
				Text hasSumTxt = new Text(String.valueOf(item.isHasSum()));
				hasSum.addContent(hasSumTxt);
				collumn.addContent(hasSum);

				root.addContent(collumn);
			}
		}

		// GBK encoding with tab indentation and newline separators.
		Format format = Format.getPrettyFormat();
		format.setEncoding("GBK");
		format.setIndent("\t");
		format.setLineSeparator("\n");

		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}

	@Override
	protected String getTableDataXML(IBfpValueObject valueObject,
			String property) throws BfpException {
		// Builds the "Records" XML for the detail grid: one Record per visible line, holding one
		// element per column named by the property code.
		Element root = new Element("Records");
		Document doc = new Document(root);

		MUIItem tableItem = getTableMUIItem(property);
		try {
			if (tableItem != null) {
				Collection detailList = ((IHdVO) valueObject).getLine(property);
				if (detailList != null) {
					// 将detailList排序
					List detailDataList = new ArrayList(detailList);
					// Same index ordering as in initialDetail, so rows appear in line-number
					// order.
					Collections.sort(detailDataList, new Comparator() {
						public int compare(Object arg0, Object arg1) {
							ComYearPlanEditLineVO line1 = (ComYearPlanEditLineVO) arg0, line2 = (ComYearPlanEditLineVO) arg1;
							if (line1 == null || line2 == null) {
								return 0;
							}
							int index1 = line1.getIndex();
							int index2 = line2.getIndex();
							return index1 - index2;// 根据index从小到大排序
						};
					});
					String display = getParameter("display");
					String displayDel = getParameter("displayDel");
					for (Iterator it = detailDataList.iterator(); it.hasNext();) {
						IDetailValueObject detailValueObject = (IDetailValueObject) it
								.next();
						// Lines marked deleted (status 3) are never rendered. Project lines are
						// skipped when display is "none", and transmitted lines (execute status 3)
						// unless displayDel is "true".
						if (detailValueObject.getOprStatus() == 3) {
							continue;
						}
						if ("none".equals(display)
								&& ((ComYearPlanEditLineVO) detailValueObject)
										.isProPlan()) {
							continue;
						}

						// 是否显示已传递行
						if (!"true".equals(displayDel)
								&& ((ComYearPlanEditLineVO) detailValueObject)
										.getExecuteStatus() == 3) {
							continue;
						}
						Element record = new Element("Record");

						record.setAttribute("oid",
								detailValueObject.getOid() == null ? ""
										: detailValueObject.getOid());
						// 某些情况下需要定位数据
						record.setAttribute("poid",
								valueObject.getOid() == null ? "" : valueObject
										.getOid());

						List subPropertyItemList = ((MSubClassItem) (Object) tableItem)
								.getMSubPropertyItemList();
						// The current line is exposed to OGNL as model.Temp so each column value
						// can be read by path, and it is removed from the model after the record
						// is built.
						addInitData("Temp", detailValueObject);
						for (int i = 0; subPropertyItemList != null
								&& i < subPropertyItemList.size(); i++) {
							MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
									.get(i);
							if (item.getMProperty().getMDataType() == null) {
								// Multiplicity 2 is a collection relation. Picker columns join
								// each item as value,hidden,oid with "|" between items, for
								// example "n1,c1,o1|n2,c2,o2". Other component types join only the
								// oids.
								if (item.getMProperty().getMRelation()
										.getMMultiplicityTypeCon() == 2) {
									Collection obj = (Collection) findValue("model.Temp."
											+ item.getMProperty().getCode());
									String val = "";
									if (obj != null) {
										for (Iterator it1 = obj.iterator(); it1
												.hasNext();) {
											IBfpValueObject o = (IBfpValueObject) it1
													.next();
											if (item.getMUIComponentTypeCon() == 1) {
												String oid = o.getOid();
												String value = BfpBeanUtils
														.getValueByProperty(
																o,
																item
																		.getMProperty()
																		.getMRelation()
																		.getMProperty()
																		.getCode())
														.toString();
												String hiddenValue = "";
												boolean hasCode = false;
												List propertyList = item
														.getMProperty()
														.getMRelation()
														.getMClass()
														.getMPropertyList();
												for (int j = 0; propertyList != null
														&& j < propertyList
																.size(); j++) {
													MProperty ppt = (MProperty) propertyList
															.get(j);
													if (ppt.getCode().equals(
															"code")) {
														hasCode = true;
														break;
													}
												}
												if (hasCode) {
													hiddenValue = BfpBeanUtils
															.getValueByProperty(
																	o, "code")
															.toString();
												} else {
													hiddenValue = value;
												}

												if (StringUtils.isEmpty(val)) {
													val = value + "," + hiddenValue
															+ "," + oid;
													continue;
												}
												val += "|"
														+ value
														+ ","
														+ hiddenValue
														+ ","
														+ oid;
											} else {
												if (StringUtils.isEmpty(val)) {
													val = o.getOid();
													continue;
												}
												val += "|" + o.getOid();
											}
										}

									}

									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								} else {
									Object obj = findValue("model.Temp."
											+ item.getMProperty().getCode());
									String val = "";
									boolean promptbox = false;
									if (obj != null) {
										// A single relation in a picker column is written as
										// value,hidden,oid, and otherwise just its oid. The
										// subject flag is added only for account-line picker
										// columns.
										if (item.getMUIComponentTypeCon() == 1) {
											promptbox = true;
											String oid = (String) findValue("model.Temp."
													+ item.getMProperty()
															.getCode()
													+ ".oid");
											String value = (String) findValue("model.Temp."
													+ item.getMProperty()
															.getCode()
													+ "."
													+ item.getMProperty()
															.getMRelation()
															.getMProperty()
															.getCode());
											String hiddenValue = "";
											boolean hasCode = false;
											List propertyList = item
													.getMProperty()
													.getMRelation()
													.getMClass()
													.getMPropertyList();
											for (int j = 0; propertyList != null
													&& j < propertyList.size(); j++) {
												MProperty ppt = (MProperty) propertyList
														.get(j);
												if (ppt.getCode().equals("code")) {
													hasCode = true;
													break;
												}
											}
											if (hasCode) {
												hiddenValue = (String) findValue("model.Temp."
														+ item.getMProperty()
																.getCode()
														+ ".code");
											} else {
												hiddenValue = value;
											}

											val = value + "," + hiddenValue + ","
													+ oid;
										} else {
											val = (String) findValue("model.Temp."
													+ item.getMProperty()
															.getCode()
													+ ".oid");
										}
									}
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									String mClassCode = item.getMProperty()
											.getMRelation().getMClass()
											.getCode();
									if (promptbox
											&& ("ProjectAccountLine"
													.equals(mClassCode) || "CmpAndProAccountLine"
													.equals(mClassCode))) {
										eleItem.setAttribute("subject", "true");
									}
								}
							} else {
								switch (item.getMProperty().getMDataType()
										.getMPrimitiveTypeCon()) {
								// Primitive type 3 reads a Boolean that defaults to "false"; 4 and
								// 5 format Date and Timestamp values with the property's pattern;
								// 7 formats a BigDecimal.
								case 3:
									Boolean value = (Boolean) findValue("model.Temp."
											+ item.getMProperty().getCode());
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(value == null ? "false"
											: value.toString());
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								case 4:
									Date value1 = (Date) findValue("model.Temp."
											+ item.getMProperty().getCode());
									eleItem = new Element(item.getMProperty()
											.getCode());
									txtName = new Text(
											value1 == null ? ""
													: (new SimpleDateFormat(item
															.getMProperty()
															.getFormat()))
															.format(value1));
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								case 5:
									Timestamp value2 = (Timestamp) findValue("model.Temp."
											+ item.getMProperty().getCode());
									eleItem = new Element(item.getMProperty()
											.getCode());
									txtName = new Text(
											value2 == null ? ""
													: new SimpleDateFormat(
															item.getMProperty()
																	.getFormat(),
															Locale.CHINA)
															.format(value2));
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								case 7:
									BigDecimal value3 = (BigDecimal) findValue("model.Temp."
											+ item.getMProperty().getCode());
									eleItem = new Element(item.getMProperty()
											.getCode());
									if ("showInformation".equals(this
											.getAction().getCode())) {// 展示信息不去除格式
										txtName = new Text(
												value3 == null ? ""
														: new DecimalFormat(
																item
																		.getMProperty()
																		.getFormat())
																.format(value3));
									} else {
										// Outside the information view, the grouping commas are
										// stripped from the pattern, so the editable text parses
										// back. For example, with pattern #,##0.00 the value
										// 1234.5 is written as 1234.50 here and as 1,234.50 on the
										// information view.
										txtName = new Text(
												value3 == null ? ""
														: new DecimalFormat(
																item
																		.getMProperty()
																		.getFormat()
																		.replaceAll(
																				",",
																				""))
																.format(value3));
									}

									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								default:
									eleItem = new Element(item.getMProperty()
											.getCode());
									Object value4 = findValue("model.Temp."
											+ item.getMProperty().getCode());
									txtName = new Text(value4 == null ? ""
											: value4.toString());
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								}
							}
						}

						((Map) getModel()).remove("Temp");

						root.addContent(record);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// No indentation or line separators, so the record XML comes out on one line.
		Format format = Format.getPrettyFormat();
		format.setEncoding("GBK");
		format.setIndent("");
		format.setLineSeparator("");

		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}
	
	protected Connection getConnection() throws BfpException {
		// A connection is tied to the login number; without one, an IllegalArgumentException is
		// thrown before ServiceContext is asked. Used for generating oids.
		if(this.getLoginNo()==null||this.getLoginNo().length()==0){
			throw new IllegalArgumentException("the login number must not be null!");
		}
		return ServiceContext._singleton().getConnection(
				this.getLoginNo());
	}
	
	/**
	 * 删除表格数据
	 * @throws BfpException
	 */
	public void deleteFormEditTable() throws BfpException {
		String oids = getParameter("oids");
		Collection collection = ((ComYearPlanEditVO) getValueObject())
				.getComYearPlanEditLine();
		// Oids arrive comma-separated and empty entries are skipped. Each oid removes at most one
		// line: the labelled continue moves to the next oid after the first match, and oids with
		// no matching line are ignored.
		String oidSplit[] = oids.split(",");
		if (oidSplit != null && oidSplit.length > 0) {
			eachOid: for (String oid : oidSplit) {
				if (oid == null || oid.equals("")) {
					continue;
				}
				Iterator iter = collection == null ? null : collection
						.iterator();
				while (iter != null && iter.hasNext()) {
					ComYearPlanEditLineVO line = (ComYearPlanEditLineVO) iter
							.next();
					if (line.getOid().equals(oid)) {
						// 添加删除的行在保存时放入
						HashSet olds = (HashSet) this.getBfpActivityContext()
								.get("olds");
						if (olds == null) {
							olds = new HashSet();
						}
						// The removed line is marked deleted and parked in "olds", where save
						// finds it and puts it back for the base save, while it disappears from
						// the grid.
						line.setOprStatus((short) 3);
						olds.add(line);
						this.getBfpActivityContext().put("olds", olds);
						iter.remove();
						continue eachOid;
					}
				}
			}
		}
		setUiEvent(true);
		addInitData("returnValue", "true");
	}

	/**
	 * 清除来自项目的数据
	 * @throws BfpException
	 */
	public void clearProjectPlan() throws BfpException {
		// Project-imported lines are removed outright without parking, so unlike
		// deleteFormEditTable nothing about them is handed back to save.
		this.setUiEvent(true);
		Collection collection = ((ComYearPlanEditVO) getValueObject())
				.getComYearPlanEditLine();
		Iterator iter = collection == null ? null : collection.iterator();
		while (iter != null && iter.hasNext()) {
			ComYearPlanEditLineVO line = (ComYearPlanEditLineVO) iter.next();
			if (line.isProPlan()) {// 是否是项目导入
				iter.remove();
			}
		}
		addInitData("returnValue", "true");
	}

	@Override
	public Map getBfpTableOrgPromptpicker() {
		// Picker parameters for the detail grid's person and department columns, keyed as "<detail
		// property>.<column code>". Type 0 lists staff and 1 departments, all as multi-select.
		// getTableTitleXML turns the leading & into %26.
		Map map = new HashMap();
		map
				.put(
						"comYearPlanEditLine.checkPerson",
						"&property=checkPerson&component=checkPerson&type=0&multiSelect=true&hasCompany=true&setParam=true");

		map
				.put(
						"comYearPlanEditLine.responsePeople",
						"&property=responsePeople&component=responsePeople&type=0&multiSelect=true&hasCompany=true&setParam=true");
		map
				.put(
						"comYearPlanEditLine.coorDepart",
						"&property=coorDepart&component=coorDepart&type=1&multiSelect=true&hasCompany=true&setParam=true");
		return map;
	}

	/**
	 * 复制当前计划，生成新版本
	 * 
	 * @throws BfpException
	 */
	public void copy() throws BfpException {
		// Builds an unsaved revision of the current plan for editing. The source plan leaves the
		// query list, and the service checkRevisePlanList runs first and can stop the copy by
		// throwing.
		this.getBfpActivityContext().removeItem("queryList",
				this.getCurrentValueObject());
		ComYearPlanEditVO oldVo = (ComYearPlanEditVO) this
				.getCurrentValueObject();
		int oldVersionNum = oldVo.getVersionNum();
		// The version number rises by ten and the label uses integer division. For example, 20
		// becomes 30 and "V 3.0", and 35 becomes 45 and "V 4.0".
		int versionNum = oldVersionNum + 10;
		String version = "V " + versionNum / 10 + ".0";
		// 修订前校验
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(oldVo);
		param.setParamType(ComYearPlanEditVO.class);
		paramList.add(param);
		this.InvokeCtrlService("checkRevisePlanList", paramList);

		try {
			ComYearPlanEditVO newVo = (ComYearPlanEditVO) oldVo.clone();
			// The new header oid and each line oid are taken from the id generator.
			newVo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
			newVo.setCreateTime(null);
			newVo.setLastUpdTime(null);
			newVo.setCreator(null);
			// oldVoucherID keeps the source voucher id. Creation data is cleared so the save
			// treats the copy as new.
			newVo.setOldVoucherID(newVo.getVoucherID());
			Collection<ComYearPlanEditLineVO> lines = newVo
					.getComYearPlanEditLine();
			if (lines != null && lines.size() > 0) {
				HashSet newLines = new HashSet();
				int index = 0;
				for (ComYearPlanEditLineVO line : lines) {
					// Transmitted lines (execute status 3) are not carried into the revision. The
					// others become new lines with fresh oids, operation status 1 and execute
					// status 0, attached to the new header.
					if (line.getExecuteStatus() == 3) {
						continue;
					}
					ComYearPlanEditLineVO newLine = (ComYearPlanEditLineVO) line
							.clone();
					newLine.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					newLine.setParent(newVo);
					newLine.setOprStatus((short) 1);
					// 默认是初始状态
					newLine
							.setExecuteStatus((short) 0);
					newLines.add(newLine);
				}
				newVo.setComYearPlanEditLine(newLines);
			}
			newVo.setOprStatus((short) 1);
			Date curDate = Date.valueOf(new SimpleDateFormat("yyyy-MM-dd")
					.format(new java.util.Date()));
			newVo.setEditorDate(curDate);
			newVo.setEditorPeople(getUser().getStaff());
			newVo.setVersion(version);
			newVo.setVersionNum(versionNum);
			newVo.setStatus((short) 1);
			enrollOprValueObject(newVo);
			addInitData("oprValueObject", newVo);
			// The page is set to continue with a save of the new object; any failure during
			// cloning or id generation is rethrown as a BfpException carrying the cause.
			this.setContinueSave();
		} catch (Exception ex) {
			throw new BfpException(ex.getMessage(), ex);
		}
		this.enrollComponentStatus("model.oprValueObject.company", true, true);
		this
				.enrollComponentStatus("model.oprValueObject.planYear", true,
						true);
		this.enrollComponentStatus("model.oprValueObject.department", true,
				true);
		addInitData("reverse", "true");
	}

	@Override
	public void modify() throws BfpException {
		// After the base modify loads the plan, revisions above version 1.0 get company, year and
		// department registered as component statuses, matching displayPlan and copy.
		super.modify();
		ComYearPlanEditVO vo = (ComYearPlanEditVO) this.getValueObject();
		if (vo.getVersionNum() > 10) {
			this.enrollComponentStatus("model.oprValueObject.company", true,
					true);
			this.enrollComponentStatus("model.oprValueObject.planYear", true,
					true);
			this.enrollComponentStatus("model.oprValueObject.department",
					true, true);
		}
	}

	/**
	 * 选中下拉参照传回指定的表体行下
	 * 
	 * @throws BfpException
	 */
	public void setResponseDeptLine() throws BfpException {
		// When the picked department is not among the cached picker data, it is loaded by oid and
		// stored as a one-item list under "DataList_<property>", so parsePromptData can resolve
		// it.
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		String property = this.getParameter("comProperty");// 字段名
		Object promptVO = this.getBfpActivityContext().get(
				"DataList_" + property, oid);
		if (promptVO == null) {
			List list = new ArrayList();
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam("DepartmentVO");
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(oid.getClass());
			paramList.add(param);
			DepartmentVO dept = (DepartmentVO) this.InvokeCtrlService(
					"findByPrimaryKey", paramList);
			list.add(dept);
			this.getBfpActivityContext().put("DataList_" + property, list);
		}
		parsePromptData();// 解析下拉参照数据
		String res = "";
		AttentionTypeVO attentionTypeVO = new AttentionTypeVO();
		// The first attention type flagged as default is taken. Its oid is returned, and it is set
		// on the detail line whose oid equals line_oid. Without a default, that line gets an empty
		// AttentionTypeVO and the reply is "".
		List list = this.findByProperties("AttentionTypeVO",
				new String[] { "attentionDefault" }, new Object[] { true });
		// 查询出态度默认为是的数据
		if (list != null && !list.isEmpty()) {
			attentionTypeVO = (AttentionTypeVO) list.get(0);
			if (attentionTypeVO != null) {
				// 把默认的态度赋值
				res = attentionTypeVO.getOid();
			}
		}
		// 表体行oid

		String line_oid = getParameter("line_oid");
		// 解析模态框中的数据
		this.parseModeal();
		ComYearPlanEditVO vo = (ComYearPlanEditVO) getValueObject();
		if (vo != null && vo.getComYearPlanEditLine() != null
				&& !vo.getComYearPlanEditLine().isEmpty()) {
			Iterator<ComYearPlanEditLineVO> it = vo.getComYearPlanEditLine()
					.iterator();
			while (it.hasNext()) {
				ComYearPlanEditLineVO line = it.next();
				if (line != null && line_oid.equals(line.getOid())) {
					// 给选中行的态度赋值
					line.setAttentionType(attentionTypeVO);
				}
			}
		}
		// 把数据交给页面
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", res);
	}

	/**
	 * Queries by property values through the control service. Codes and values are passed as two
	 * arrays, position by position.
	 */
	public List findByProperties(String mClassCode,
			String[] wherePropertyCodes, Object[] whereValues)
			throws BfpException {
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(wherePropertyCodes);
		param.setParamType(String[].class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(whereValues);
		param.setParamType(Object[].class);
		paramList.add(param);
		List result = (List) InvokeCtrlService("findByProperties", paramList);
		return result;
	}

	/**
	 * Empty override: the base class does no separate table-data parsing for this form.
	 */
	@Override
	protected void parseBfpTableDatas(String tblProperty) throws BfpException {

	}

	public void viewPerform() throws BfpException {
		// Finds the detail line named by oid and loads its book through findComYearPlanEditBook.
		// It is published as oprDetailValueObject, or null when no line matches, and the page is
		// built with no actions.
		IBfpValueObject bfpValueObject = null;
		this.getBfpActivityContext().put("activity", null);
		String oid = getParameter("oid");
		ComYearPlanEditVO vo = (ComYearPlanEditVO) this.getValueObject();
		Collection<ComYearPlanEditLineVO> col = vo
				.getComYearPlanEditLine();
		if (col != null && !col.isEmpty()) {
			Iterator iters = col.iterator();
			while (iters.hasNext()) {
				ComYearPlanEditLineVO line = (ComYearPlanEditLineVO) iters
						.next();
				if (line != null && line.getOid().equals(oid)) {
					List<ServiceParam> splist = new ArrayList<ServiceParam>();
					splist.add(new ServiceParam(line,
							IBfpValueObject.class));
					ComYearPlanEditBookVO book = (ComYearPlanEditBookVO) InvokeCtrlService(
							"findComYearPlanEditBook", splist);
					bfpValueObject = book;
					break;
				}
			}
		}
		addInitData("oprDetailValueObject", bfpValueObject);
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", null);
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprDetailValueObject");
		initialData();
	}

	/**
	 * 导出模板文件
	 */
	@Override
	public void exportTemplateFile() throws BfpException {
		super.exportTemplateFile();

	}

	@Override
	public void importDataFromExcel() {
		// After the base import, each line gets a new oid. Unless it is flagged transfer_update,
		// execute status -1 becomes 1 with the line marked as host and attached to the header, and
		// 0 becomes 3; other statuses are kept.
		super.importDataFromExcel();
		if (!StringUtils.isEmpty(this.getParameter("property"))) {
			String property = this.getParameter("property");
			MClass detailMClass = this.getDetailMClass(property);
			if (detailMClass == null) {
				return;
			}
			StringBuffer confirmInfo = new StringBuffer();
			try {
				ComYearPlanEditVO ptv = (ComYearPlanEditVO) getValueObject();
				Collection<ComYearPlanEditLineVO> col = ptv.getComYearPlanEditLine();
				if(col==null){
					col =new HashSet();
				}
				Iterator<ComYearPlanEditLineVO> it1 = col.iterator();
				while(it1.hasNext()){
					ComYearPlanEditLineVO ptlv = it1.next();

					ptlv.setOid(ObjectIdGenerator.generateId(ServiceContext
							._singleton().getConnection(this.getLoginNo())));
					if (!"true".equals(ptlv.getAddInfo("transfer_update"))) {
						if (ptlv.getExecuteStatus() == Short.valueOf("-1")
								.shortValue()) {
							ptlv.setParent(ptv);
							ptlv.setIsHost(true);
							ptlv
									.setExecuteStatus((short) 1);
						} else if (ptlv.getExecuteStatus() == 0) {
							ptlv
									.setExecuteStatus((short) 3);
						} else if (ptlv.getExecuteStatus() == 3) {

						} else {
							ptlv.getExecuteStatus();
						}
					}
					// A project name given in the sheet is resolved by fname when the line has no
					// project yet; the first match wins and no match leaves the project empty.
					String pv = (String) ptlv.getAddInfo("relation_project");
					if (!StringUtils.isEmpty(pv)
							&& ptlv.getProject() == null) {
						StringBuffer hql = new StringBuffer(
								"from ProjectVO ProjectVO where fname=?");
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(hql.toString(),
								String.class));
						paramList.add(new ServiceParam(new Object[] { pv },
								Object[].class));
						List l = (List) InvokeCtrlService("findByHQL",
								paramList);
						if (l != null && l.size() > 0) {
							ptlv.setProject((ProjectVO) l.get(0));
						}
					}
					col.add(ptlv);
				}
				ptv.setComYearPlanEditLine(col);
				enrollOprValueObject(ptv);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
	}
	
	@Override
	public Map<String, String[]> getExcelExceptMap() {
		// The expected end date is left out of the Excel handling for the detail lines.
		String[] except = { "expecteEndDate" };
		Map map = new HashMap();
		map.put("ComYearPlanEditLine", except);
		return map;
	}

	/**
	 * 设置需要导入的明细字段
	 * 
	 * @return map
	 */
	public Map<String, String[]> getExcelIncludeMap() {
		// The detail columns accepted from an Excel sheet, keyed by the detail class code.
		String[] include = { "isHost", "project", "taskType", "controlLevel",
				"attentionType", "name", "standard", "planBeginDate",
				"planEndDate", "checkPerson", "responsePeople", "coorDepart",
				"remark" };
		Map map = new HashMap();
		map.put("ComYearPlanEditLine", include);
		return map;
	}

	  /**
	   * 导出单据明细及表头到Excel文件
	   * @param mClass MClass
	   * @param datas Collection
	   * @throws BfpException
	   */
	  @Override
	  public void exportToExcelAll(MClass mClass, Collection datas) throws
	      BfpException {
	    if (datas != null) {
	      datas.isEmpty();
	    }

	    // The export itself is done by the base class for the given class and data.
	    super.exportToExcelAll(mClass, datas);
	  }

	  /**
	   * 刷新当前明细
	   * 
	   * @throws BfpException
	   */
	  public void refreshDetail() throws BfpException {
		  // Republishes the current plan and rebuilds the edit UI; getExecActionResult sends
		  // refreshDetail back to the edit page.
		  addInitData("oprValueObject", getValueObject());
		  this.initEditUI();
	  }
	  
	  
	// 覆盖父类的导出，不做任何处理
	public void exportToExcel() throws BfpException {
	}

	/**
	 * Returns the non-null lines in iteration order as a new list; a null collection gives an
	 * empty list.
	 */
	public List<ComYearPlanEditLineVO> getPCountLines(
			Collection<ComYearPlanEditLineVO> col) {
		List<ComYearPlanEditLineVO> list = new ArrayList<ComYearPlanEditLineVO>();
		if (col != null) {
			Iterator iters = col.iterator();
			ComYearPlanEditLineVO pslvo = new ComYearPlanEditLineVO();
			while (iters.hasNext()) {
				pslvo = (ComYearPlanEditLineVO) iters.next();
				if (pslvo != null) {
					list.add(pslvo);
				}
			}
			return list;
		} else {
			return list;
		}
	}
	
	/**
	 * 判断是否允许编辑
	 */
	public void changeRevisedType() {
		// Answers "true" or "false" from the revised type's allowModifyPlan flag, and "" when
		// there is no plan or no revised type.
		this.setUiEvent(true);
		String result = "";
		ComYearPlanEditVO vo = (ComYearPlanEditVO)this.getValueObject();
		if(vo!=null && vo.getRevisedType()!=null){
			result = vo.getRevisedType().isAllowModifyPlan()+"";
		}
		this.addInitData("returnValue", result);
	}
	
}
