package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.TaskClassVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain {
	public int number=0;
	public static final String PLANPACAGE = 
			"org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO";

	/* *********************** Configuration Section ********************************** */

	@Override
	public short getPlanTypeValue() {
		return 1;
	}

	public String getDetailProperty() {
		return "projectPlanLine";
	}

	// 全部明细加载项
	public String getEditDetailProperty() {
		// Comma-separated detail paths to load: plan lines plus their predecessor tasks, product
		// structure and calendar events.
		return "projectPlanLine" + "," + "projectPlanLine" + ".planFrontTaskLine" + "," + "projectPlanLine"
				+ ".projectProductStructure" + "," + "projectPlanLine" + ".planCalendarEventLine";
	}

	/* *********************** Action Redute Section ********************************** */

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if (this.hasInitData("oprValueObject")) {
			ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
			getListMenuName(ptv);
			boolean showdisplayDelPlan = false;
			// 第二次之后版本 的授权项目出现删除计划相关按钮
			if (ptv.getVersionNum() > 10 && ptv.isAdjustplan()) {
				showdisplayDelPlan = true;
			}

			addInitData("showdisplayDelPlan", showdisplayDelPlan);

			addInitData(
					"displayDel",
					(getBfpActivityContext().get("showDelete") == null) ? false
							: Boolean.valueOf(getBfpActivityContext().get("showDelete").toString()).booleanValue());

			addInitData(
					"isTemplateDuration",
					(getBfpActivityContext().get("isTemplateDuration") == null) ? true : Boolean.valueOf(
							getBfpActivityContext().get("isTemplateDuration").toString()).booleanValue());

			// The settings casts assume each value is a non-null Boolean (managementPLanTime a
			// Short); a missing value fails with NullPointerException or ClassCastException.
			boolean planTemplate = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("planTemplate",
					ptv.getCompany(), ptv.getProject())).booleanValue();
			addInitData("planTemplate", planTemplate);

			boolean projectplanedit = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"projectplanedit", ptv.getCompany(), ptv.getProject())).booleanValue();
			addInitData("projectplanedit", projectplanedit);

			boolean templateImportNotRemove = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"templateImportNotRemove", ptv.getCompany(), ptv.getProject())).booleanValue();
			addInitData("templateImportNotRemove", templateImportNotRemove);

			// 评估KPI、评估部门参数

			boolean evaluationKPI = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"evaluationKPI", ptv.getCompany(), null)).booleanValue();

			addInitData("evaluationKPI", evaluationKPI);

			boolean evaluationDepartment = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"evaluationDepartment", ptv.getCompany(), null)).booleanValue();

			addInitData("evaluationDepartment", evaluationDepartment);

			boolean showSpecialPlanLineInfo = false;
			boolean showResponseDepartSelect = false;

			// getPlanTypeValue returns 1 in this class, so the branch for plan type 2 only runs in
			// a subclass that overrides it.
			if ((ptv.getOprStatus() == 0) && (getPlanTypeValue() == 1)) {
				showSpecialPlanLineInfo = true;

			} else if (getPlanTypeValue() == 2) {

				showResponseDepartSelect = true;
				String dpartOid = ptv.getResponseDepart() == null ? "" : ptv.getResponseDepart().getOid();
				String dpartName = ptv.getResponseDepart() == null ? "" : ptv.getResponseDepart().getName();
				// Select options are encoded as "oid,name" entries each ending in "~"; the current
				// department comes first, or ",~" when there is none.
				String ResponseDepartSelectInfo = dpartOid + "," + dpartName + "~";
				// Values go through toSqlLiteral, which quotes and doubles single quotes; a null
				// oid becomes the text 'null' rather than SQL NULL. The current department is
				// excluded here because it is already put first in the list.
				String sql = " select org.FOID oid ,org.FNAME name from torgunit org " + "where org.foid in "
						+ "( select distinct fresponseDepart from TProjectPlan "
						+ "where FplanType=2  and fcompanyoid=" + toSqlLiteral(ptv.getCompany().getOid()) + " and fproject ="
						+ toSqlLiteral(ptv.getProject().getOid()) + ")" + " and org.foid <>" + toSqlLiteral(dpartOid) + " ";
				List list = findBySQLMap(sql);
				if (CollectionUtils.isNotEmpty(list)) {
					for (Iterator it = list.iterator(); it.hasNext();) {
						Map map = (Map) it.next();
						// A null oid or name in a row makes toString throw, so rows from the query
						// must carry both columns.
						String oid = map.get("oid").toString();
						String name = map.get("name").toString();
						ResponseDepartSelectInfo = ResponseDepartSelectInfo + oid + "," + name + "~";
					}
				}
				// The string is never empty at this point (it holds at least "~"), so this always
				// strips the last "~"; for example "A1,Dept~B2,Other~" becomes "A1,Dept~B2,Other".
				if (StringUtils.isNotEmpty(ResponseDepartSelectInfo)) {
					ResponseDepartSelectInfo = ResponseDepartSelectInfo.substring(0,
							ResponseDepartSelectInfo.length() - 1);

				}

				addInitData("ResponseDepartSelectInfo", ResponseDepartSelectInfo);
			}
			addInitData("showSpecialPlanLineInfo", showSpecialPlanLineInfo);

			addInitData(
					"isSpecialPlanLineInfo",
					(getBfpActivityContext().get("isSpecialPlanLineInfo") == null) ? false : Boolean.valueOf(
							getBfpActivityContext().get("isSpecialPlanLineInfo").toString()).booleanValue());

			addInitData("showResponseDepartSelect", showResponseDepartSelect);
			// Context values override the department stored on the plan; "modify" clears them, so
			// after that the plan's own department is used again.
			String oid = ptv.getResponseDepart() == null ? "" : ptv.getResponseDepart().getOid();
			addInitData(
					"responseDepartSelectOid",
					(getBfpActivityContext().get("responseDepartSelectOid") == null) ? oid : getBfpActivityContext()
							.get("responseDepartSelectOid").toString());

			short managementPLanTime = ((Short) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"managementPLanTime", ptv.getCompany(), null)).shortValue();

			addInitData("managementPLanTime", managementPLanTime);
		}

	}

	@Override
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("save")) {
			super.execAction(action);
		}

		else if ("modify".equals(action.getCode())) {
			this.enrollComponentStatus("model.oprValueObject.dep", true, true);
			super.execAction(action);
			// Clearing these context keys stops a previous selection from carrying over to the
			// next page the action leads to.
			getBfpActivityContext().put("show", null);
			getBfpActivityContext().put("isSpecialPlanLineInfo", null);
			getBfpActivityContext().put("responseDepartSelectOid", null);

		} else if ("remove".equals(action.getCode())) {
			super.execAction(action);
			// Reloads the query list after deleting so the removed plan no longer shows.
			getQueryMain().queryData();
			getBfpActivityContext().put("show", null);
		} else if ("copy".equals(action.getCode())) {
			this.copy();
			getBfpActivityContext().put("show", null);

		} else if ("planAdjust".equals(action.getCode())) {
			super.execAction(action);
			getBfpActivityContext().put("show", null);

		} else if (action.getCode().equals("saveDetail")) {
			IDetailValueObject detailvalueobject = getDetailValueObject();
			saveDetail(detailvalueobject);
		} else if (action.getCode().equals("importPlanByProjectFile")
				|| action.getCode().equals("importPlanByExcelFile")) {

		} else if (action.getCode().equals("importData")) {
			// 通过 文件实现导入
			if (this.getParameter("byProject") != null) {
				this.importProjectFile();
			} else {
				this.importDataFromTOExcel();
			}

		} else if (action.getCode().equals("initDetails")) {
			initDetails();
		} else if ("initTreeList".equals(action.getCode())) {
			initTreeList();
		} else if ("createDetail".equals(action.getCode()) || "modifyDetail".equals(action.getCode())
				|| "showDetailInfo".equals(action.getCode())) {
			super.execAction(action);

			boolean isGen = false;
			boolean unFeedBackDisplay = false;
			boolean allowProjectPlanCriticalPathEdit = false;
			// 是否启用反馈机制
			boolean planFeedbackMethod = false;
			boolean projectplanedit = false;
			boolean planTemplate = false;
			boolean projectplannotask = false;
			ProjectPlanLineVO obj = (ProjectPlanLineVO) getDetailValueObject();

			if (obj != null) {
				// 结构码长度为4时为主任务行
				if (obj.getStruid().length() == 4)
					isGen = true;
				// Without a parent plan, all the settings flags below stay false.
				if (obj.getParent() != null) {
					CompanyVO company = obj.getParent().getCompany();
					ProjectVO project = (ProjectVO) obj.getParent().getProject();

					unFeedBackDisplay = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
							"unFeedBackDisplay", company, null)).booleanValue();

					allowProjectPlanCriticalPathEdit = ((Boolean) ScheduleManagerSettingsUtil.getInstance()
							.getSettingValue("allowProjectPlanCriticalPathEdit", company, null)).booleanValue();

					planFeedbackMethod = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
							"planFeedbackMethod", company, null)).booleanValue();

					projectplanedit = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
							"projectplanedit", company, project)).booleanValue();
					planTemplate = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("planTemplate",
							company, project)).booleanValue();

					projectplannotask = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
							"projectplannotask", company, project)).booleanValue();

				}
				// 非叶子节点不允许反馈
				if (!obj.isIsLeaf()) {
					this.enrollComponentStatus(
							"model.oprDetailValueObject.backFeed", true, false);
				}
				if (obj.isBackFeed())
					this.enrollComponentStatus("model.oprDetailValueObject.allowSpecialModify", true, false);
			}
			addInitData("isGen", isGen);
			addInitData("unFeedBackDisplay", unFeedBackDisplay);
			addInitData("allowProjectPlanCriticalPathEdit", allowProjectPlanCriticalPathEdit);
			addInitData("planFeedbackMethod", planFeedbackMethod);
			addInitData("projectplanedit", projectplanedit);
			addInitData("planTemplate", planTemplate);
			addInitData("projectplannotask", projectplannotask);
		} else if ("showProjectPlanLine".equals(action.getCode())) {

			showProjectPlanLine();
		} else if ("freshProjectPlan".equals(action.getCode())) {
			freshProjectPlan();
		} else if ("queryData".equals(action.getCode()) || "commonQuery".equals(action.getCode())
				|| "viewScheme".equals(action.getCode())) {
			super.execAction(action);
		} else if ("fresh".equals(action.getCode())) {
			super.execAction(action);
		} else if ("showGT".equals(action.getCode())) {

		} else {
			super.execAction(action);
		}

	}

	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("prompListPage")) {

			return "prompList";
		} else if (action.getCode().equals("settingStructurePrompListPage")) {

			return "settingStructurePrompListPage";
		} else if (action.getCode().equals("settingOrgPrompListPage")) {

			return "settingOrgPrompListPage";
		} else if (action.getCode().equals("settingTaskstatusPrompListPage")) {

			return "settingTaskstatusPrompListPage";
		} else if (action.getCode().equals("PrompProjectPlanTemplateListPage")) {

			return "PrompProjectPlanTemplateListPage";
		} else if (action.getCode().equals("importPlanByProjectFile")) {

			return "importPlanByProjectFile";
		} else if ("importPlanByExcelFile".equals(action.getCode())) {

			return "importPlanByExcelFile";
		} else if ("showGT".equals(action.getCode())) {

			return "showGT";
		} else if ("showProjectPlanLine".equals(action.getCode())) {
			return "showProjectPlanLine";
		} else if ("showAuditPage".equals(action.getCode())) {
			// 跳转到审核界面
			return "showAuditPage";
		} else if ("projectPlanLine_moveNoe".equals(action.getCode())) {

			return "mntDetailInitial";
		} else if ("showDetailInfo".equals(action.getCode())) {
			return "showDetailPage";
		} else if ("checkFormationType".equals(action.getCode())) {
			return "none";
		} else if ("freshProjectPlan".equals(action.getCode())) {
			return "mntInput";
		} else if ("importPlanCheck".equals(action.getCode())) {
			return "importPlanCheck";
		} else if (action.getCode().equals("planAdjust")) {
			return "mntInput";
		} else if (action.getCode().equals("showInformation")) {
			return "showInformation";
		} else if ("beforePlanAutoCal".equals(action.getCode())) {
			return "beforePlanAutoCal";
		}

		return super.getExecActionResult(action);
	}

	// 初始化抬头的界面

	@Override
	public void initHeaderUI() throws BfpException {
		super.initHeaderUI();

	}

	@Override
	protected List getCurrentMActionList(MUI mui, String property) {
		List actionList = super.getCurrentMActionList(mui, property);

		// 使用范本时去掉关键节点修改按钮
		if (StringUtils.isNotEmpty(property) && property.equals("projectPlanLine")
				&& CollectionUtils.isNotEmpty(actionList)) {
			List list = new ArrayList();
			ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
			boolean planTemplate = false;
			try {
				planTemplate = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("planTemplate",
						ptv.getCompany(), ptv.getProject())).booleanValue();
			} catch (BfpException e) {
				e.printStackTrace();
			}
			if (planTemplate
					&& (getPlanTypeValue() == 1 || getPlanTypeValue() == 2)) {
				for (Iterator it = actionList.iterator(); it.hasNext();) {
					MActivityAction action = (MActivityAction) it.next();
					String code = action.getMAction().getCode();
					// This check always holds inside the enclosing condition, so the else branch
					// is never reached.
					if (getPlanTypeValue() == 1
							|| getPlanTypeValue() == 2) {
						if (!"projectPlanLine_KeyNodesModify".equals(code)) {
							list.add(action);

						}
					} else {
						list.add(action);

					}
				}
				return list;
			}
		}

		return actionList;
	}

	// 进行按钮分组
	protected List getActionListGroup(List actionList, MUI mui, String property) {
		List base = getBaseActions(mui, property);

		boolean whetherFullFactorView = false;
		if (base != null && actionList != null) {
			// The full-factor view button shows only when the system parameter is "1"; a missing
			// value or any other value hides it.
			whetherFullFactorView = (SystemParametersUtil.getInstance().getValue("whetherFullFactorView") == null) ? false
					: ("1".equals(SystemParametersUtil.getInstance().getValue("whetherFullFactorView") + "") ? true
							: false);
			MActivityAction more = null;
			List subActions = null;

			for (Iterator it = actionList.iterator(); it.hasNext();) {
				MActivityAction action = (MActivityAction) it.next();
				action.getMAction();
				if (action.getMAction().getCode().equals("fullFactorView")) {
					if (!whetherFullFactorView) {
						action.setHide(true);
					} else
						action.setHide(false);
				}

				if (!action.isHide() && !base.contains(action.getMAction().getCode())) {

					if (more == null) {
						more = new MActivityAction();
						MAction mAction = new MAction();
						mAction.setCode("_more");
						mAction.setName("更多");
						more.setMAction(mAction);
						more.setPermission(true);
						subActions = new ArrayList();
						more.setAddInfo("subActions", subActions);
					}

					subActions.add(action);
				}
			}

			// Because the check is size() > 1, a "more" menu holding just one action is never
			// added.
			if (more != null && subActions != null && subActions.size() > 1) {
				actionList.removeAll(subActions);
				actionList.add(more);
			}
		}

		return actionList;

	}

	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		if (queryScheme.getCode().equals("ProjectPlanQuery")) {
			// The ProjectPlanQuery scheme leaves out plans with status 7.
			getBfpActivityContext().put("promptParamCustomWhere", " and ProjectPlanVO.status != 7 ");
		}

		return super.find(queryScheme);
	}

	@Override
	public void initEditUI() throws BfpException {

		super.initEditUI();

	}


	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectPlanVO ppv = (ProjectPlanVO) super.createNewValueObject();
		ppv.setPlanType((short) 1);
		ppv.setGestor(getUser().getStaff());
		// Formatting through yyyy-MM-dd strips the time, so the voucher date is today's date at
		// midnight.
		ppv.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		// Responsible department follows the current user's staff record and is null when the user
		// has no staff.
		ppv.setResponseDepart(getUser().getStaff() == null ? null : getUser().getStaff().getDepartment());

		ppv.setSpecPlanType(getTaskClassValue(ppv));

		return ppv;

	}
	
    /**
     * Returns the first task class the service finds for the plan's type, or null when there is
     * none or ppv is null.
     */
    public TaskClassVO getTaskClassValue(ProjectPlanVO ppv) throws BfpException {
        TaskClassVO TaskClass = null;
        if (ppv != null) {
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(ppv.getPlanType());
            param.setParamType(short.class);
            paramList.add(param);

            List list = (List) InvokeCtrlService("findTaskClassByType", paramList);
            if (list != null && !list.isEmpty()) {

                TaskClass = (TaskClassVO) list.get(0);

            }


        }


        return TaskClass;

    }
    
	@Override
	public void create() throws BfpException {

		super.create();
		ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
		// New plans always start as non-adjustment plans; the delete-plan buttons in onExecute
		// depend on this flag.
		ptv.setAdjustplan(false);

		if (getPlanTypeValue() == 1
				|| getPlanTypeValue() == 2) {
			initVersionNo(ptv);
		} else {

			// Plan types other than 1 and 2 always start at version 10, shown as "V 1.0", without
			// looking at earlier releases.
			int versionNum = 10;
			String version = "V " + (versionNum / 10) + ".0";
			ptv.setRelease(version);
			ptv.setVersionNum(versionNum);
		}
	}

	/**
	 * Sets the next version for the project, specialty plan type and plan type: the highest stored
	 * version number plus 10, with no rows or a null maximum counting as 0. For example a stored
	 * 20 gives versionNum 30 and release "V 3.0".
	 */
	public void initVersionNo(ProjectPlanVO ppv) throws BfpException {
		int versionNum = 0;
		List splist = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam((ppv.getProject() == null) ? "" : ppv.getProject().getOid());
		param.setParamType(String.class);
		splist.add(param);
		param = new ServiceParam();
		// 判定专业类别 不同 认为不同 系列
		splist.add(new ServiceParam(ppv.getSpecPlanType().getOid(), String.class));
		splist.add(new ServiceParam(Short.valueOf(ppv.getPlanType()), int.class));

		List list = (List) InvokeCtrlService("findReleasesByProjectAndSpecialPlanType", splist);
		if (CollectionUtils.isNotEmpty(list)) {
			List temp = (List) list.get(0);
			versionNum = temp.get(0) == null ? 0 : ((Integer) temp.get(0)).intValue();
		}
		// Version numbers step by 10 per release, so versionNum / 10 is the major number in the
		// release text.
		versionNum = versionNum + 10;
		String version = "V " + (versionNum / 10) + ".0";
		ppv.setRelease(version);
		ppv.setVersionNum(versionNum);
	}

	/**
	 * Wraps a value as a quoted SQL string literal, doubling embedded single quotes; for example
	 * O'Neil becomes 'O''Neil'. String.valueOf turns null into the text null.
	 */
	private static String toSqlLiteral(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * Returns the highest release as text, "0" when the service finds none. It queries plan type 1
	 * with an empty specialty type. Unlike initVersionNo, a null service result here throws.
	 */
	public String getMaxRelease(IProjectVO project) throws BfpException {
		String maxrelease = "0";

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam((project == null) ? "" : project.getOid());
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		paramList.add(new ServiceParam("", String.class));
		paramList.add(new ServiceParam(Integer.valueOf(1), int.class));

		List list = (List) InvokeCtrlService("findReleasesByProjectAndSpecialPlanType", paramList);
		if (list.size() > 0) {
			List temp = (List) list.get(0);
			maxrelease = temp.get(0) == null ? "0" : temp.get(0).toString();
		}

		return maxrelease;
	}

}
