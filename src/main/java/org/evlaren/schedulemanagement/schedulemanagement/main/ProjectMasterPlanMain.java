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
import java.util.Collection;
import java.util.HashMap;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.web.taglib.data.TableTitle;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.schedulemanagement.schedulemanagement.vo.GroupManagementNodeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import com.fennorex.ris.util.HDateTime;
import java.text.ParseException;
import java.util.Calendar;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import com.opensymphony.util.BeanUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectCalendarVO;
import com.opensymphony.webwork.ServletActionContext;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.metadata.core.MClass;
import org.evlaren.web.utils.BfpPropertiesConfig;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.ImportDataRelationHandler;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.constant.FormationTypeCon;
import org.evlaren.schedulemanagement.constant.TaskLinkTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineDetailVO;
import org.evlaren.transfer.util.TransferDataUtils;
import net.sf.mpxj.ProjectFile;
import org.evlaren.office.utils.POIProject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectProductStructureVO;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import java.sql.Timestamp;
import org.evlaren.schedulemanagement.schedulemanagement.vo.BasicProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectRealPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectRealPlanVO;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStructureVO;
import org.evlaren.schedulemanagement.schedulemanagement.domain.ProjectRealPlanDomain;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanRevisedTypeVO;
import java.util.LinkedHashMap;
import com.fennorex.ris.core.vo.PHDVoucherVO;
import com.fennorex.ris.util.BfpBeanUtils;
import java.util.Arrays;
import net.sf.mpxj.Relation;
import net.sf.mpxj.Task;
import net.sf.mpxj.TimeUnit;
import org.evlaren.common.util.DateTime;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ScheduleAlertVO;
import javax.servlet.http.HttpServletRequest;
import net.sf.mpxj.TaskMode;
import com.opensymphony.xwork.ActionContext;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import javax.servlet.http.HttpServletResponse;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.schedulemanagement.schedulemanagement.vo.DefaultCalendarVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.web.utils.Page;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import org.evlaren.web.taglib.utils.BfpTagUtils;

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
	
	public void getListMenuName(ProjectPlanVO ptv) throws BfpException{
		boolean planTemplate = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("planTemplate", ptv.getCompany(), ptv.getProject());
		Collection MActivityActionList = (Collection) getMActivity().getMActivityActionList();
		Iterator iterator = MActivityActionList.iterator();
		while(iterator.hasNext()){
			MActivityAction MActivityAction = (MActivityAction)iterator.next();
			String code = MActivityAction.getMAction().getCode();
			// browse mode: only the critical path menu, and only when requested
			if(ptv==null || ptv!=null && ptv.getOprStatus()==0){
				// A missing KeyCruxRoute parameter is treated as empty, so only the exact text
				// "true" shows the critical path menu.
				String showKeyPath = (getParameter("KeyCruxRoute")==null?"":getParameter("KeyCruxRoute"));
				if (showKeyPath.equals("true")){
					if("projectPlanLine_KeyCruxRoute".equals(code)){
						addInitData(code+"MenuList", "true");
						addInitData(code+"ListWidth", "100");
						List list = new ArrayList();
						list.add(new Node("1","自动计算"));
						boolean allowProjectPlanCriticalPathEdit = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowProjectPlanCriticalPathEdit", ptv.getCompany(), null);
						if(allowProjectPlanCriticalPathEdit){
							list.add(new Node("2","设置关键路径"));
							list.add(new Node("3","取消关键路径"));
						}
						addInitData(code+"Lists", list);
					}
				}
				// In browse mode every other action skips the menu building below, whether or not
				// a menu was added.
				continue;
			}
			if ("projectPlanLine_KeyCruxRoute".equals(code)){
				addInitData(code+"MenuList", "true");
				addInitData(code+"ListWidth", "110");
				List list = new ArrayList();
				list.add(new Node("1","自动计算关键路径"));
				boolean allowProjectPlanCriticalPathEdit = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowProjectPlanCriticalPathEdit", ptv.getCompany(), null);
				if(allowProjectPlanCriticalPathEdit){
					list.add(new Node("2","设置关键路径"));
					list.add(new Node("3","取消关键路径"));
				}
				addInitData(code+"Lists", list);
			}else
			if ("projectPlanLine_importPlan".equals(code)){
				addInitData(code+"MenuList", "true");
				addInitData(code+"ListWidth", "150");
				List list = new ArrayList();
				// Plan types 1 and 2 offer all four import sources. Every other type offers only
				// Excel, and it keeps id "3" so the ids stay the same across types.
				if(getPlanTypeValue() == 1){
					list.add(new Node("1","计划模版-导入"));
					list.add(new Node("2","计划快照-导入"));
					list.add(new Node("3","Excel文件-导入"));
					list.add(new Node("4","ProjectXML文件-导入"));
				}else if(getPlanTypeValue() == 2){
					list.add(new Node("1","计划模版-导入"));
					list.add(new Node("2","计划快照-导入"));
					list.add(new Node("3","Excel文件-导入"));
					list.add(new Node("4","ProjectXML文件-导入"));
				}else{
					list.add(new Node("3","Excel文件-导入"));
				}
				addInitData(code+"Lists", list);
			}
			else if ("projectPlanLine_create".equals(code)){
				// With planTemplate on, plan types 1 and 2 may only add child nodes. All other
				// cases get the full four-item create menu.
				if(planTemplate){
					if(getPlanTypeValue() == 2 || getPlanTypeValue() == 1){
						addInitData(code+"MenuList", "true");
						addInitData(code+"ListWidth", "100");
						List list = new ArrayList();
						list.add(new Node("2","新建子节点"));
						addInitData(code+"Lists", list);
					}else{
						addInitData(code+"MenuList", "true");
						addInitData(code+"ListWidth", "100");
						List list = new ArrayList();
						list.add(new Node("1","新建"));
						list.add(new Node("2","新建子节点"));
						list.add(new Node("3","之前插入"));
						list.add(new Node("4","之后插入"));
						addInitData(code+"Lists", list);
					}
				}else{
					addInitData(code+"MenuList", "true");
					addInitData(code+"ListWidth", "100");
					List list = new ArrayList();
					list.add(new Node("1","新建"));
					list.add(new Node("2","新建子节点"));
					list.add(new Node("3","之前插入"));
					list.add(new Node("4","之后插入"));
					addInitData(code+"Lists", list);
				}
			}else if ("projectPlanLine_KeyNodesModify".equals(code)){
				// The move and level menu is built only when planTemplate is off.
				if(!planTemplate){
					addInitData(code+"MenuList", "true");
					addInitData(code+"ListWidth", "60");
					List list = new ArrayList();
					list.add(new Node("1","上移"));
					list.add(new Node("2","下移"));
					list.add(new Node("3","升级"));
					list.add(new Node("4","降级"));
					addInitData(code+"Lists", list);
				}
			}
			// This starts a second if-chain rather than continuing the one above, so these codes
			// are tested for every action, separately from the earlier branches.
			if ("settingProductStructure".equals(code)){
				addInitData(code+"MenuList", "true");
				addInitData(code+"ListWidth", "125");
				List list = new ArrayList();
				list.add(new Node("1","批量设置-检查人"));
				list.add(new Node("2","批量设置-任务状态"));
				addInitData(code+"Lists", list);
			}else if ("projectPlanLine_settingProductStructure".equals(code)){
				addInitData(code+"MenuList", "true");
				addInitData(code+"ListWidth", "125");
				List list = new ArrayList();
				// For plan type 2 the width is set again to 130, after the 125 set above, to fit
				// the longer labels.
				if(getPlanTypeValue() == 2){
					addInitData(code+"ListWidth", "130");
					list.add(new Node("1","责任人（所有节点）"));
					boolean isSpecialPlan = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("projectplan", ptv.getCompany(), null);
					// The department item is offered only when the projectplan setting is on and
					// planTemplate is off.
					if(isSpecialPlan && !planTemplate)list.add(new Node("2","批量设置-责任部门"));
					list.add(new Node("3","检查人（专项节点）"));
					list.add(new Node("4","配合部门（专项节点）"));
				}else{
					// Types 3, 9 and 7 get only start and cancel. Type 1 gets the four batch
					// settings plus items 5, 6 and 7.
					if(getPlanTypeValue() == 3 || getPlanTypeValue() == 9 || getPlanTypeValue() == 7){
						list.add(new Node("6","批量启动任务"));
						list.add(new Node("7","批量取消任务"));
					}else{
						list.add(new Node("1","批量设置-责任人"));
						list.add(new Node("2","批量设置-责任部门"));
						list.add(new Node("3","批量设置-检查人"));
						list.add(new Node("4","批量设置-配合部门"));
					}
					if(getPlanTypeValue() == 1){
						list.add(new Node("5","批量设置-产品结构"));					
						list.add(new Node("6","批量启动任务"));
						list.add(new Node("7","批量取消任务"));
					}
				}  
				addInitData(code+"Lists", list);
			}else if ("projectPlanLine_AutoCalDate".equals(code)){
				addInitData(code+"MenuList", "true");
				addInitData(code+"ListWidth", "120");
				List list = new ArrayList();
				list.add(new Node("1","所有路径正算"));
				list.add(new Node("2","指定节点反算"));
				addInitData(code+"Lists", list);
			}
		}
	}

	/**
	 * Keys are table.property names. Values are query strings appended to the organisation picker
	 * request for that column.
	 */
	public Map getBfpTableOrgPromptpicker(){
		Map map = new HashMap();
		map.put("projectPlanLine.responsePeople","&property=responsePeople&component=responsePeople&org=true&type=0&multiSelect=true&hasCompany=true&setParam=true&asynchronous=false&depType=false");
		map.put("projectPlanLine.coorDepart","&property=coorDepart&component=coorDepart&org=true&type=1&multiSelect=true&hasCompany=true&setParam=true&asynchronous=false&casCade=false&onlyLeafDept=true&advanced=true&propertyPath=coorDepart&propertyOid=801303202023021206");
		map.put("projectPlanLine.checkPerson","&property=checkPerson&component=checkPerson&org=true&type=0&multiSelect=true&hasCompany=true&setParam=true&asynchronous=false&depType=false");
		return map;
	}

	public void PrompProjectPlanTemplateListPage() throws BfpException{
		
		List rs = new ArrayList();
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		// The plan type is passed as its decimal text.
		splist.add(new ServiceParam(String.valueOf(getPlanTypeValue()),String.class));
		List list_td = (List) InvokeCtrlService("findSpecializedPlanTypeSByProperty", splist);
		if(list_td!=null && !list_td.isEmpty()){
			Iterator ita = list_td.iterator();
			while(ita.hasNext()){
				SpecializedPlanTypeVO value = (SpecializedPlanTypeVO)ita.next();
				Node node = new Node(value.getOid(),value.getName());
				rs.add(node);
			}
		}
		// The specialized plan types for the current plan type become the picker options. An empty
		// or null result gives an empty list.
		addInitData("specializedPlanType", rs);
		addInitData("planType",getPlanTypeValue());
		ProjectPlanVO vo = (ProjectPlanVO)getValueObject();
		if(vo!=null&&vo.isWhetherTemplate()&&StringUtils.isNotEmpty(vo.getOrginRelease())){
			// resolve the released template with the same name
			String WhetherTemplateOid = vo.getOrginRelease();
			// Among templates with the same name as the origin template and status 3, this takes
			// the first row in descending fversionNum order, so the highest version number wins.
			String sql = "select top(1) ProjectPlanTemplate.foid as oid from tProjectPlanTemplate ProjectPlanTemplate "
				+" where ProjectPlanTemplate.fname = ( select fname from tProjectPlanTemplate where foid ='"+escapeSqlLiteral(WhetherTemplateOid)+"')"
				+" and ProjectPlanTemplate.fstatus =3"
				+" order by ProjectPlanTemplate.fversionNum desc ";
			List list = findBySQLMap(sql);
			if(CollectionUtils.isNotEmpty(list)){
				Map map = (Map)list.get(0);
				String oidStr = map.get("oid")==null?"":map.get("oid").toString();
				// The origin oid is replaced only when the lookup returned a non-empty oid that
				// differs from it. With no match, the origin oid is kept.
				if(StringUtils.isNotEmpty(oidStr)&&!WhetherTemplateOid.equals(oidStr))
					WhetherTemplateOid = oidStr;
			}
			vo.setAddInfo("WhetherTemplateOid", WhetherTemplateOid);
			addInitData("WhetherTemplateOid", WhetherTemplateOid);
		}
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
        // These entries are keyed by login number, so users sharing the activity context keep
        // separate caches. Clearing them here makes the next query or import start from nothing.
        getBfpActivityContext().put(getLoginNo()+"QueryProjectPlanTemplateList",null);
        getBfpActivityContext().put(getLoginNo()+"QueryTableProjectPlanTemplateLineList",null);
        getBfpActivityContext().put(getLoginNo()+"datalineList", null);
        getBfpActivityContext().put(getLoginNo()+"parentOidStr", null);
        getBfpActivityContext().put(getLoginNo()+"impNodeNum_info", null);
	}
	
	public List getQueryProjectPlanTemplateTitle() throws BfpException{
		List schemeList = getQuerySchemeList("ProjectPlanTemplate");
		MQueryScheme Schememe = null;
		// A null scheme list is tolerated. If no scheme has the code
		// ProjectPlanTemplateImporQuery, getTableTitle receives null.
		for (int i = 0; schemeList!= null && i < schemeList.size(); i++){
			MQueryScheme queryScheme = (MQueryScheme)schemeList.get(i);
			if(queryScheme != null && queryScheme.getCode().equals("ProjectPlanTemplateImporQuery")){
				Schememe=queryScheme;
				break;
		   }
		}
		return getTableTitle(Schememe);
	}
	
	public List getQueryProjectPlanTemplateList() throws BfpException{
	    List dataList = new ArrayList();
	    // Only templates with status 3 are listed, the same status the released-template lookup
	    // uses.
	    String customWhere = " and ProjectPlanTemplateVO.status = 3 ";
	    if (getPlanTypeValue() == 2 && getValueObject()!=null){
	    	ProjectPlanVO vo = (ProjectPlanVO) getValueObject();
	    	boolean isSpecialPlan = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("projectplan", vo.getCompany(), null);
	    	boolean planTemplate = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("planTemplate", vo.getCompany(), vo.getProject());
	    	// When both settings are on, the list is limited to the origin template or templates
	    	// sharing its name.
	    	if(isSpecialPlan && planTemplate)
	    		customWhere += " and ( ProjectPlanTemplateVO.oid ='"+escapeSqlLiteral(vo.getOrginRelease())+"' "
	    		+" or ProjectPlanTemplateVO.name = ( select line.name from ProjectPlanTemplateVO line where line.oid ='"+escapeSqlLiteral(vo.getOrginRelease())+"') )";
	    }
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam("ProjectPlanTemplateImporQuery",String.class));
		splist.add(new ServiceParam("CE2109301447759802",String.class));
		splist.add(new ServiceParam(customWhere,String.class));
		dataList = (List) InvokeCtrlService("findQueryProjectPlanTemplateList", splist);
		// The result is cached per login, and PrompProjectPlanTemplateListPage clears this cache.
		getBfpActivityContext().put(getLoginNo()+"QueryProjectPlanTemplateList",dataList);
	    return dataList;
	}
	public void querySchemeTemplateProjectPlanLineInfo() throws BfpException{
	    
		setUiEvent(true);
		String res = "";
		String type = getParameter("type")==null?"":getParameter("type").toString();
		String parentOidStr = getParameter("parentOid");
		List datalineList = new ArrayList();
		int nodeNum =0;
		int impNodeNum=0;
		getBfpActivityContext().put(getLoginNo()+"parentOidStr",parentOidStr);
		// Filtering runs over the cached template line list. A line is kept only if it passes
		// every filter.
		if(type.equals("query")){
			String keyNameStr  = getParameter("keyName");
	    	String controlLevelStr = getParameter("controlLevel");
	    	String specializedPlanTypeStr = getParameter("specializedPlanType");
	    	String responsePeopleStr = getParameter("responsePeople");
	    	String responseDepartStr = getParameter("responseDepart");
	    	String statusValueStr = getParameter("statusValue");
			if(getBfpActivityContext().get(getLoginNo()+"QueryTableProjectPlanTemplateLineList") != null){
				List list = (List) getBfpActivityContext().get(getLoginNo()+"QueryTableProjectPlanTemplateLineList");
        		for (Iterator it = list.iterator(); it.hasNext();){
        			Map line = (Map)it.next();
        			boolean keyName = false;
        			// The placeholder prompt text counts as no keyword. Otherwise the keyword may
        			// match code, name or work standard as a substring.
        			if(StringUtils.isNotEmpty(keyNameStr) && !"编码/名称/工作标准".equals(keyNameStr)){
        				String TaskCode = (String)line.get("taskCode");
        				String TaskName = (String)line.get("taskName");
        				String WorkStandard = (String)line.get("workStandard");
        				if((StringUtils.isNotEmpty(TaskCode) && TaskCode.contains(keyNameStr)) || (StringUtils.isNotEmpty(TaskName) && TaskName.contains(keyNameStr))||(StringUtils.isNotEmpty(WorkStandard)&&WorkStandard.contains(keyNameStr)))
        					keyName = true;
        			}else{
        				keyName = true;
        			}
    				boolean controlLevel = false;
    				// A blank value or "-1" means all levels. The same rule applies to status
    				// below.
    				if(StringUtils.isNotEmpty(controlLevelStr) && !controlLevelStr.equals("-1")){
    					int level =  (Integer)line.get("line_controlLevel");
    					if(controlLevelStr.equals(String.valueOf(level)))
    						controlLevel = true;
    				}else{
    					controlLevel = true;
    				}
    				boolean statusValue = false;
    				if(StringUtils.isNotEmpty(statusValueStr) && !statusValueStr.equals("-1")){
    					// String concatenation turns a null status into "null", and trim removes
    					// padding before the compare.
    					String status =  line.get("status")+"";
    					if(statusValueStr.equals(status.trim()))
    						statusValue = true;
    				}else{
    					statusValue = true;
    				}
    				
    				boolean specializedPlanType = false;
    				if(StringUtils.isNotEmpty(specializedPlanTypeStr)){
    					String typeoid =  (String)line.get("specializedPlanTypeOid");
    					if(specializedPlanTypeStr.equals(typeoid))
    						specializedPlanType = true;
    				}else{
    					specializedPlanType = true;
    				}
    				boolean responsePeople = false;
    				if(StringUtils.isNotEmpty(responsePeopleStr)){
    					String responser =  (String)line.get("responsePeopleOid");
    					// The parameter may hold several oids, so membership is a substring test
    					// on the whole parameter text.
    					if(responser!=null && responsePeopleStr.contains(responser))
    						responsePeople = true;
    				}else{
    					responsePeople = true;
    				}
    				boolean responseDepart = false;
    				if(StringUtils.isNotEmpty(responseDepartStr)){
    					String responseDept =  (String)line.get("responseDepartOid");
    					if(responseDept!=null && responseDepartStr.contains(responseDept))
    						responseDepart = true;
    				}else{
    					responseDepart = true;
    				}
    				if(keyName&&controlLevel&&specializedPlanType&&responsePeople&&responseDepart&&statusValue){
    					   datalineList.add(line);
        			}
    			}
        		getBfpActivityContext().put(getLoginNo()+"datalineList",datalineList);
			}
		}else if (type.equals("onSelectRow")){
			getBfpActivityContext().put(getLoginNo()+"datalineList", null);
			getBfpActivityContext().put(getLoginNo()+"impNodeNum_info", null);
		}
		if(getBfpActivityContext().get(getLoginNo()+"impNodeNum_info")!=null){
			impNodeNum = Integer.valueOf(getBfpActivityContext().get(getLoginNo()+"impNodeNum_info").toString().trim());
		}
		// nodeNum is never changed in this method, so the value is "0,N". For example, a stored
		// count of 5 gives "0,5".
		res += nodeNum+","+impNodeNum;
		addInitData("returnValue",res);
	}

	/**
	 * Single quotes are doubled so the value can sit inside a quoted SQL literal, e.g. O'Brien
	 * becomes O''Brien. String.valueOf turns a null argument into the text "null" rather than
	 * throwing.
	 */
	private static String escapeSqlLiteral(String value){
		return String.valueOf(value).replace("'", "''");
	}
    public List getQueryTableProjectPlanTemplateLineTitle()throws BfpException{

        List titleList=new ArrayList();
        StringBuffer colorNames=new StringBuffer();
        TableTitle tt = new TableTitle();
        //单据oid
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);
        ////单据序号
        tt = new TableTitle();
        tt.setName("index");
        tt.setDisplay("序号");
        tt.setWidth(35);
        tt.setAlign("center");
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        
        //状态
        tt = new TableTitle();
        tt.setName("statuse");
        tt.setDisplay("状态");
        tt.setWidth(0);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        
        tt = new TableTitle();
        tt.setName("statusName");
        tt.setDisplay("状态");
        tt.setWidth(40);
        tt.setAlign("center");
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        /////任务编码
        tt = new TableTitle();
        tt.setName("taskCode");
        tt.setDisplay("任务编码");
        tt.setWidth(80);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        ////任务名称
        tt = new TableTitle();
        tt.setName("taskName");
        tt.setDisplay("任务名称");
        tt.setWidth(250);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        ////工作标准
        tt = new TableTitle();
        tt.setName("workStandard");
        tt.setDisplay("工作标准");
        tt.setWidth(250);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        ////标准工期
        tt = new TableTitle();
        tt.setName("durationText");
        tt.setDisplay("标准工期");
        tt.setWidth(80);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");

        tt = new TableTitle();
        tt.setName("beforeTaxkCode");
        tt.setDisplay("前置任务");
        tt.setWidth(100);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        ////// 管控级别
        tt = new TableTitle();
        tt.setName("controlLevel");
        tt.setDisplay("管控级别");
        tt.setWidth(70);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        ///// 任务分类
        tt = new TableTitle();
        tt.setName("specializedPlanType");
        tt.setDisplay("任务分类");
        tt.setWidth(80);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        ///// 集团管控节点
        tt = new TableTitle();
        tt.setName("groupManagementNode");
        tt.setDisplay("集团管控节点");
        tt.setWidth(120);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        //责任人
        tt = new TableTitle();
        tt.setName("responsePeople");
        tt.setDisplay("责任人");
        tt.setWidth(80);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        //责任部门
        tt = new TableTitle();
        tt.setName("responseDepart");
        tt.setDisplay("责任部门");
        tt.setWidth(100);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        //检查人
        tt = new TableTitle();
        tt.setName("checkPerson");
        tt.setDisplay("检查人");
        tt.setWidth(80);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        //配合部门
        tt = new TableTitle();
        tt.setName("checkDepart");
        tt.setDisplay("配合部门");
        tt.setWidth(150);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        if(colorNames!=null){
            getBfpActivityContext().put("colorNames",colorNames.toString().substring(0,colorNames.toString().length()-1));
        }
        // 为每个可见列追加隐藏的颜色列
        for(int i=0;i<titleList.size();i++){
            TableTitle title=(TableTitle)titleList.get(i);
             if(!title.isHidden()){
                 tt = new TableTitle();
                 tt.setName(title.getName()+"Color");
                 tt.setHidden(true);
                 titleList.add(tt);
             }
        }
        return titleList;
    }
    public List getQueryTableProjectPlanTemplateLineList()throws BfpException{
        parseModeal();
        List list =new ArrayList();
        String parentOid=getBfpActivityContext().get(getLoginNo()+"parentOidStr")==null?"":getBfpActivityContext().get(getLoginNo()+"parentOidStr").toString();
        String customWhere="  and mx.fmasterORspecial in(-1,1)  ";
        ProjectPlanVO vo=(ProjectPlanVO)getValueObject();

        if(getPlanTypeValue()==2){
            customWhere=" and mx.fmasterORspecial in(-1,2) ";
            if(vo!=null&&vo.getResponseDepart()!=null&&StringUtils.isNotEmpty(vo.getResponseDepart().getOid())){
                SpecializedPlanTypeVO specializedPlanType=ScheduleManagerSettingsUtil.getInstance().getSpecialSpecializedPlanTypeSettingDepartValue(vo.getCompany(),vo.getProject(),vo.getResponseDepart().getOid());
                if(specializedPlanType!=null){
                    customWhere+=" and mx.fspecializedPlanType ='"+specializedPlanType.getOid()+"' ";
                }else{
                    customWhere+=" and mx.fresponseDepart ='"+vo.getResponseDepart().getOid()+"' ";
                }
            }
        }


        if(StringUtils.isEmpty(parentOid)){
            List datalist=getBfpActivityContext().get(getLoginNo()+"QueryProjectPlanTemplateList")==null?null:(List)getBfpActivityContext().get(getLoginNo()+"QueryProjectPlanTemplateList");
            if(CollectionUtils.isNotEmpty(datalist)){
                ProjectPlanTemplateVO p=(ProjectPlanTemplateVO)datalist.get(0);
                parentOid=p.getOid();

                List<ServiceParam> splist=new ArrayList<ServiceParam>();
                splist.add(new ServiceParam(customWhere+" and mx.fparent ='"+parentOid+"' ",String.class));
                splist.add(new ServiceParam(Boolean.valueOf(true),Boolean.class));
                list=(List)InvokeCtrlService("findQueryTableProjectPlanTemplateLineList",splist);
                getBfpActivityContext().put(getLoginNo()+"QueryTableProjectPlanTemplateLineList",list);
            }
        }else{
            if(getBfpActivityContext().get(getLoginNo()+"datalineList")!=null){
                list=(List)getBfpActivityContext().get(getLoginNo()+"datalineList");
            }else{
                List<ServiceParam> splist=new ArrayList<ServiceParam>();
                splist.add(new ServiceParam(customWhere+" and mx.fparent ='"+escapeSqlLiteral(parentOid)+"' ",String.class));
                splist.add(new ServiceParam(Boolean.valueOf(true),Boolean.class));
                list=(List)InvokeCtrlService("findQueryTableProjectPlanTemplateLineList",splist);
                getBfpActivityContext().put(getLoginNo()+"QueryTableProjectPlanTemplateLineList",list);
            }

        }
        List arraylist= new ArrayList();
        //导入节点数量
        int impNodeNum=0;
        if(CollectionUtils.isNotEmpty(list)){
            //不显示管控级别的数据;
             for(Iterator it=list.iterator();it.hasNext();){
		       Map line =(Map)it.next();
               int masterORspecial=(Integer)line.get("fmasterORspecial");
               if(masterORspecial!=-1){
                   arraylist.add(line);
               }
             }

            //设置状态
            if(vo!=null&&CollectionUtils.isNotEmpty(vo.getProjectPlanLine())&&vo.getAddInfo("WhetherTemplateOid")!=null&&StringUtils.isNotEmpty(vo.getAddInfo("WhetherTemplateOid").toString())
                 &&vo.getAddInfo("WhetherTemplateOid").toString().equals(parentOid) ){
                //ProjectPlanLineVO     通过planTypeOid 获取是否在任务计划行中
                //{taskSingleOid:oidStr};   新入任务code 是否在修改

                String[] propertCodes={"taskName","workStandard","durationText","line_controlLevel","specializedPlanType","groupManagementNode","responsePeople","responseDepart","checkPerson","checkDepart"};
                String colorNames=getBfpActivityContext().get("colorNames")==null?"":getBfpActivityContext().get("colorNames").toString();
                Map map=ScheduleManagerHelper.CollectionToMap(vo.getProjectPlanLine(),"planTypeOid");
                Map oldTemplateList=null;
                //用于记录原基准版本的;
                if(StringUtils.isNotEmpty(vo.getOrginRelease())&& !vo.getOrginRelease().equals(parentOid)) {
                    customWhere="  and mx.fmasterORspecial=1  ";

                    if(getPlanTypeValue()==2){
                        customWhere=" and mx.fmasterORspecial=2 ";
                       if(vo!=null&&vo.getResponseDepart()!=null&&StringUtils.isNotEmpty(vo.getResponseDepart().getOid())){
                            SpecializedPlanTypeVO specializedPlanType=ScheduleManagerSettingsUtil.getInstance().getSpecialSpecializedPlanTypeSettingDepartValue(vo.getCompany(),vo.getProject(),vo.getResponseDepart().getOid());
                            if(specializedPlanType!=null){
                                customWhere+=" and mx.fspecializedPlanType ='"+specializedPlanType.getOid()+"' ";
                            }else{
                                customWhere+=" and mx.fresponseDepart ='"+vo.getResponseDepart().getOid()+"' ";
                            }
                     }
                    }

                    List<ServiceParam> splist=new ArrayList<ServiceParam>();
                    splist.add(new ServiceParam(customWhere+" and mx.fparent ='"+vo.getOrginRelease()+"' ",String.class));
                    splist.add(new ServiceParam(Boolean.valueOf(true),Boolean.class));
                    List tasklist=(List)InvokeCtrlService("findQueryTableProjectPlanTemplateLineList",splist);
                    if(CollectionUtils.isNotEmpty(tasklist)){
                        oldTemplateList=ScheduleManagerHelper.ListToMap(tasklist,"taskSingleOid");
                    }
                }
                 //判断是否引入
                 for(Iterator it=arraylist.iterator();it.hasNext();){
		                Map line =(Map)it.next();
                        short status=1;
                        String statusName="新增";
                        if(map.get(line.get("taskSingleOid"))!=null){
                             status=2;
                             statusName="引入";
                             if(StringUtils.isNotEmpty(colorNames)){
                                 String[] colorName=colorNames.split(",");
                                 for(int i=0;i<colorName.length;i++){
                                     line.put(colorName[i]+"Color", "#C1FFC1");
                                 }
                             }
                            impNodeNum++;
                             //判断任务属性是否修改
                             if(oldTemplateList!=null){
                                 String propertyColor="#F08080";
                                 Map upline=(Map)oldTemplateList.get(line.get("taskSingleOid"));
                                 boolean flag=false;
                                 for(int i=0;i<propertCodes.length;i++){
                                    String property=propertCodes[i];
                                    Object  obj=(line==null)?null:line.get(property);
                                    Object upobj=(upline==null)?null:upline.get(property);
                                    String o1 = (obj==null)?"":obj.toString();
                                    String o2 = (upobj==null)?"":upobj.toString();
                                     if(!o1.equals(o2)){
                                         flag=true;
                                         line.put(property+"Color",propertyColor);
                                     }
                                 }
                                 if(flag){
                                     status=3;
                                     statusName="修改";
                                     line.put("statusNameColor",propertyColor);
                                 }
                             }
                         }else{
                              if(StringUtils.isNotEmpty(colorNames)){
                                 String[] colorName=colorNames.split(",");
                                 for(int i=0;i<colorName.length;i++){
                                     line.put(colorName[i]+"Color", "");
                                 }
                             }
                         }
                         line.put("status",status);
                         line.put("statusName",statusName);
                 }


            }
        }
        getBfpActivityContext().put(getLoginNo()+"impNodeNum_info",impNodeNum);
        return arraylist;
    }
    public void UnselectClickTemplateProjectPlanLineInfo()throws BfpException{
           setUiEvent(true);
           String rs="";
           ProjectPlanVO vo=(ProjectPlanVO)getValueObject();
           List list=(List)getBfpActivityContext().get(getLoginNo()+"QueryTableProjectPlanTemplateLineList");
           if(CollectionUtils.isNotEmpty(list)&&vo!=null&&CollectionUtils.isNotEmpty(vo.getProjectPlanLine())){
               Map map=ScheduleManagerHelper.CollectionToMap(vo.getProjectPlanLine(),"planTypeOid");
               for(Iterator it=list.iterator();it.hasNext();){
		            Map line =(Map)it.next();
                    if(line!=null&&map.get(line.get("taskSingleOid"))==null){
                         rs+=(String)line.get("oid")+",";
                    }
               }
           }else if(list!=null){
                 for(Iterator it=list.iterator();it.hasNext();){
		            Map line =(Map)it.next();
                    if(line!=null){
                         rs+=(String)line.get("oid")+",";
                    }
               }
           }
           if(StringUtils.isNotEmpty(rs)){
               rs=rs.substring(0,rs.length()-1);
           }
            addInitData("returnValue",rs);
    }

    public void CheckTemplateSaveProjectPlanLineValue()throws BfpException{
          setUiEvent(true);
          String result="";
          String selOid=getParameter("selOid");
          String poids=getParameter("poids");
          String type=getParameter("type");
          if(StringUtils.isNotEmpty(selOid)&&type.equals("1")){
                boolean flag=false;
                ProjectPlanVO vo=(ProjectPlanVO)getValueObject();
                if(vo!=null&&vo.isWhetherTemplate()){
                      String parentStr="";
                    List datalist=getBfpActivityContext().get(getLoginNo()+"QueryTableProjectPlanTemplateLineList")==null?null:(List)getBfpActivityContext().get(getLoginNo()+"QueryTableProjectPlanTemplateLineList");
                    if(CollectionUtils.isNotEmpty(datalist)){
                        Map ptlvo=(Map)datalist.get(0);
                        parentStr=ptlvo.get("parentStr")==null?"":ptlvo.get("parentStr").toString();
                        if(!parentStr.equals(selOid)){
                            flag=true;
                        }
                    }
                    if(StringUtils.isEmpty(result)){
                          if(StringUtils.isNotEmpty(vo.getOrginRelease())){
                              String sql="select ProjectPlanTemplate.foid as oid from tProjectPlanTemplate ProjectPlanTemplate  where ProjectPlanTemplate.fname = ( select fname from tProjectPlanTemplate where foid ='"+selOid.replace("'","''")+"')"+" order by ProjectPlanTemplate.fversionNum desc";
                              List list =findBySQL(sql);
                              if(CollectionUtils.isEmpty(list)&&!vo.getOrginRelease().equals(selOid)){
                                   flag=true;
                              }else if(CollectionUtils.isNotEmpty(list)){
                                   for(Iterator it=list.iterator();it.hasNext();){
		                                List l =(List)it.next();
                                        String oidStr=l.get(0).toString();
                                        if(StringUtils.isNotEmpty(oidStr)){
                                            if(vo.getOrginRelease().equals(oidStr)){
                                                flag=true;
                                                 break;
                                            }
                                        }
                                   }
                                   flag= !flag;
                              }
                          }

                         }

                    }
                result=flag+"";

          }else if(StringUtils.isNotEmpty(poids)&&type.equals("2")&&StringUtils.isNotEmpty(poids)){
              ProjectPlanVO vo=(ProjectPlanVO)getValueObject();
              if(vo!=null&&CollectionUtils.isNotEmpty(vo.getProjectPlanLine())){
                   List datalist=getBfpActivityContext().get(getLoginNo()+"QueryTableProjectPlanTemplateLineList")==null?null:(List)getBfpActivityContext().get(getLoginNo()+"QueryTableProjectPlanTemplateLineList");
                   if(CollectionUtils.isNotEmpty(datalist)){
                      Map coll=ScheduleManagerHelper.CollectionToMap(vo.getProjectPlanLine(),"struid");

                      String[] lineOids=poids.split(",");
                      for(int i=0;i<lineOids.length;i++){
                          Map ptlvo=findLineByOid(datalist,lineOids[i]);
                          if(ptlvo!=null&& !ptlvo.isEmpty()){
                               boolean leaf="1".equals(ptlvo.get("FISLEAF")+"");
                               String struid=(String)ptlvo.get("struid");
                               if(leaf&&StringUtils.isNotEmpty(struid)){
                                   String pstruid =struid.substring(0,struid.length()-4);
                                  ProjectPlanLineVO ptlv_o=(ProjectPlanLineVO)coll.get(pstruid);
                                  if(ptlv_o!=null&&(ptlv_o.getProgressStatus()==7||ptlv_o.getProgressStatus()==5||ptlv_o.getProgressStatus()==1)){
                                      result+=ptlvo.get("index")+",";
                                  }
                               }
                          }
                      }
                   }

              }
          }
         addInitData("returnValue",result);
    }

    private static Map findLineByOid(List datalist,String oid){
        for(Iterator it=datalist.iterator();it.hasNext();){
            Object o=it.next();
            if(o instanceof Map&&oid.equals(((Map)o).get("oid"))){
                return (Map)o;
            }
        }
        return null;
    }

	/**
	 * 保存模板工序
	 * @throws BfpException
	 */
	public void TemplateSaveProjectPlanLineValue() throws BfpException {
		setUiEvent(true);
		// Stays empty when no template oid is passed or it does not match the cached template
		// list, so the page gets an empty template name.
		String res="";
		String selOid=getParameter("selOid");
		if(StringUtils.isNotEmpty(selOid)){		//选中的模板oid
			
		
		ProjectPlanVO vo = (ProjectPlanVO) getValueObject();//进入保存项目工序的valueobject
		
		if(vo!=null){
		CompanyVO company = (vo == null ? getCompany() : vo.getCompany());//获取公司
		ProjectPlanTemplateVO ProjectPlanTemplate=null;
		// The template lists are cached in the activity context under the login number plus a
		// fixed suffix, so each user only sees the lists from their own last query.
		List datalist = (List) (getBfpActivityContext().get(getLoginNo()+"QueryProjectPlanTemplateList") == null ? null : getBfpActivityContext().get(getLoginNo()+"QueryProjectPlanTemplateList"));
		if(CollectionUtils.isNotEmpty(datalist)){
			//查询 所有项目工序工序模板
			  Map map = ScheduleManagerHelper.ListToMap(datalist);
			  ProjectPlanTemplate=(ProjectPlanTemplateVO)map.get(selOid);
		}
		if(ProjectPlanTemplate!=null){
			//项目工序设置为模板工序
			vo.setWhetherTemplate(true);
			vo.setOrginRelease(ProjectPlanTemplate.getOid());
			vo.setTemplateName(ProjectPlanTemplate.getName() + "-" + ProjectPlanTemplate.getVersion());
			res=vo.getTemplateName();
			String poids=getParameter("poids");		//选中的模板工序oid，逗号分隔
			if(StringUtils.isNotEmpty(poids)){
				//查询 模板工序明细
				Map map=null;
				datalist = (List) (getBfpActivityContext().get(getLoginNo()+"QueryTableProjectPlanTemplateLineList") == null ? null : getBfpActivityContext().get(getLoginNo()+"QueryTableProjectPlanTemplateLineList"));
				if(CollectionUtils.isNotEmpty(datalist)){
					map = ScheduleManagerHelper.ListToMap(datalist, "taskSingleOid"); 
					// Existing project lines are indexed by the template task oid (planTypeOid) so
					// that reapplying a template updates them instead of duplicating them.
					Map coll = ScheduleManagerHelper.CollectionToMap(vo.getProjectPlanLine(),"planTypeOid");//项目工序 PlanTypeOid
					// This index is keyed by source template line oid, and new lines are added to
					// it below. The front-task step looks up predecessors through it.
					Map plines = ScheduleManagerHelper.CollectionToMap(vo.getProjectPlanLine(),"srcVoucherLineOid");//项目工序 按来源模板工序oid
					
					Map tlines = new HashMap();
					//处理父级节点
					Map parentmaps = new HashMap();
					// Each selected template line is stored by its struid, and its ancestors are
					// then added by walking up the struid in 4-character segments. For example,
					// "000100020003" adds "00010002" and then "0001", so every chosen line arrives
					// with its full parent chain.
					String[] lineOids = poids.split(",");
					for(int i=0;i<lineOids.length;i++){
						Map ptlvo = findFirstMapByKey(datalist, "oid", lineOids[i]);
						String struid = (String) ptlvo.get("struid");
						// Keying by struid means a line picked twice, or picked along with its own
						// ancestor, is only processed once.
						parentmaps.put(struid, ptlvo);
					    if(StringUtils.isNotEmpty(struid)&&struid.length()>4){
					    	struid=struid.substring(0, struid.length()-4);
					    	if(parentmaps.get(struid)==null){
					    		// There are at most length/4 ancestor levels, which caps the
					    		// upward walk.
					    		int c=struid.length()/4;
					    		for(int j=0; j<c;j++){
					    			ptlvo = findFirstMapByKey(datalist, "struid", struid);
					    			// Stop as soon as an ancestor is already collected, because
					    			// the chain above it was added when that ancestor was handled.
					    			if(parentmaps.get(struid)!=null){
					    				break;
					    			}
							    	if( ptlvo!=null){
							    		 parentmaps.put(struid, ptlvo);
							    		 // A 4-character struid is the top level, so it is not
							    		 // trimmed any further.
							    		 if(struid.length()!=4){
							    			 struid = struid.substring(0, struid.length()-4); //向上获取父节点
							    		 }
							    		
							    	}
					    		}
					    	}
					    }
					}
					Iterator it=parentmaps.values().iterator();
					while(it.hasNext()){
						Map ptlvo = (Map) it.next();
						 
						ProjectPlanLineVO ppv = null;
						if (coll != null && !coll.isEmpty()) {
							// An existing line only has its name and standard refreshed from the
							// template. Its other fields and its scores are kept.
							ppv = (ProjectPlanLineVO) coll.get(ptlvo.get("taskSingleOid"));//已有的项目工序
							if (ppv != null) {
								ppv.setStandard((String)ptlvo.get("workStandard"));
								ppv.setName((String)ptlvo.get("taskName"));
							}
						}
						//新增项目工序                           
						if (ppv == null) {
							ppv = (ProjectPlanLineVO) createNewDetailValueObject(getMClass(new ProjectPlanLineVO()
									.getMClassCode()));
							ppv.setParent(vo);//父节点
							// A new line gets a fresh oid and task oid from the same connection.
							ppv.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));//项目工序Oid
							ppv.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));//单据工序
							ppv.setPlanType(vo.getPlanType());//计划类型                   								
							ppv.setProject(vo.getProject());//项目
							ppv.setClassCode("ProjectPlanLine");//类码
							ppv.setOperationStatus((short) 1);//新增
							
							vo.addLine("projectPlanLine", ppv);//项目工序相关明细
							SetProjectPlanLineByTemplateLine(ppv, ptlvo);  //设置项目工序
							short controlLevel=ppv.getControlLevel();                                                               
							// Milestones are scored at control level 0 no matter what level the
							// template sets.
							if (ppv.isIsMilestone()) {
								controlLevel = 0;
							}
							// Only leaf lines that are not import-generated get scores from the
							// company KPI and department settings. All other new lines have their
							// scores forced to zero.
							if (!ppv.isImportAddProgressStatus()&& ppv.isLeaf()) {//非导入生成计划 且 为叶子节点
								int kpiScoreValue = 0;
								int taskScoreValue = 0;
								//获取公司设置，
								boolean evaluationKPI = (Boolean) ScheduleManagerSettingsUtil
										.getInstance().getSettingValue(
												"evaluationKPI", vo.getCompany(),
												null);
								if (evaluationKPI) {//计算kpi
									//某类分值在KPI中.求KPI得分值
									kpiScoreValue = ScheduleManagerSettingsUtil
											.getInstance().getKpiassessmentFractionKPIvalue(vo.getCompany(), null, "fractionKPI",
													controlLevel);
								}
								boolean evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil
										.getInstance().getSettingValue(
												"evaluationDepartment",
												vo.getCompany(), null);
								if (evaluationDepartment) {//获取公司设置是否进行部门考绩
									//求部门月度得分值
									taskScoreValue = ScheduleManagerSettingsUtil
											.getInstance().getMasterPlanMonthScoreFractionKPIvalue(vo.getCompany(), null, controlLevel);
								}
									ppv.setKpiScoreValue(kpiScoreValue);
									ppv.setTaskScoreValue(taskScoreValue);
							}else{
								ppv.setKpiScoreValue(0);
								ppv.setTaskScoreValue(0);
								ppv.setKpiGetScore(0);
								ppv.setTaskGetScore(BigDecimal.ZERO);
							}
							
							
							
						}
							//分管部门
							if(ppv.getProjectPlanType()!=null){
								 DepartmentVO d =ScheduleManagerSettingsUtil
								 .getInstance().getSpecialResponseDepartSettingDepartValue(vo.getCompany(), 
										 vo.getProject(),ppv.getProjectPlanType().getOid()); 
								 if(d!=null){
									 ppv.setResponseDepart(d);
								 }
							}
						// Both maps are keyed by template line oid. Front-task entries name their
						// predecessor by that oid.
						plines.put(ptlvo.get("oid"), ppv);
						tlines.put(ptlvo.get("oid"), ptlvo);
					}
					boolean projectplannotask  = (Boolean) ScheduleManagerSettingsUtil
							.getInstance().getSettingValue(
									"projectplannotask", vo.getCompany(), vo.getProject());
					//未设置不生成前置工序时，生成前置工序
					if(!projectplannotask &&vo.getProjectPlanLine()!=null&&!vo.getProjectPlanLine().isEmpty()){
					Iterator it0=tlines.values().iterator();
					while(it0.hasNext()){
						Map ptlvo = (Map) it0.next();
						if(ptlvo.get("frontTaskLineOid")!=null){//处理前置工序
							String[] frontTaskLine =((String)ptlvo.get("frontTaskLineOid")).split(",");
							int i = 0;
							ProjectPlanLineVO ppv =  (ProjectPlanLineVO) plines.get((String)ptlvo.get("oid"));
							if(ppv==null){
								continue;
							}
							// The line's current front tasks are marked deleted before they are
							// rebuilt from the template, so reapplying a template does not pile up
							// duplicate links.
							deleteLinePropertyOprStatus(ppv,"planFrontTaskLine");

							for(int j=0;j<frontTaskLine.length;j++){
								String  frontTaskLineOid = frontTaskLine[j];
								
								//查询 模板上的前置工序
								String sql="select fid [index],ffrontType frontType,fdelayTime delayTime,fplanTemplateLine planTemplateLine  from TFrontTaskLine where foid='"+ frontTaskLineOid.replace("'", "''")+"'";
								List list =  findBySQLMap(sql);
								if(CollectionUtils.isNotEmpty(list)){
									Map frontTaskLineVO = (Map) list.get(0);
									String planTemplateLine =(String) frontTaskLineVO.get("planTemplateLine");
									if(!StringUtils.isEmpty(planTemplateLine)){
										// A predecessor that was not among the selected or
										// ancestor lines is skipped silently.
										ProjectPlanLineVO prev =  (ProjectPlanLineVO) plines.get(planTemplateLine);
										if(prev!=null){
											short frontType=(short) ((Integer)frontTaskLineVO.get("frontType")).intValue();
											int delayTime=(Integer)frontTaskLineVO.get("delayTime");
											if(prev!=null){
												PlanFrontTaskLineVO pfvo = createProjectForegroundtask();
												// The index counts only the links actually created,
												// starting at 1.
												i++;
												pfvo.setIndex(i);//index
												// The oid is the current millisecond time followed
												// by the index. For example, 1700000000000 with
												// index 2 gives "17000000000002".
												pfvo.setOid(new Date().getTime() + "" + i);
												pfvo.setProjectPlanLine(prev);//前置工序
												pfvo.setFrontType(frontType);
												pfvo.setDelayTime(delayTime);
												pfvo.setParent(ppv);
												ppv.addLine("planFrontTaskLine", pfvo);
											}
										}
									}
								}
									
							}
						}
					}
					}
				} 
				// Codes and structure are resynced only when the plan is being modified (status 2)
				// or adjusted, and only when template detail data was loaded.
				if(CollectionUtils.isNotEmpty(vo.getProjectPlanLine())&&(map!=null&&!map.isEmpty())&&(vo.getOprStatus()==2||vo.isAdjustplan())){//调整计划
					Iterator it = vo.getProjectPlanLine().iterator();
					//需要同步的内容：编码，结构层
					while(it.hasNext()){
						ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
						
						//非删除项目工序
						if(line!=null&&line.getOprStatus()!=3&&StringUtils.isNotEmpty(line.getStruid())
								&&StringUtils.isNotEmpty(line.getPlanTypeOid())){
							String struid=line.getStruid();
							String code =line.getCode();
							String PlanTypeOid =line.getPlanTypeOid();
							Map ptlvo = (Map) map.get(PlanTypeOid);//取出对应模板的数据设置工序
							if(ptlvo!=null){
								String pstruid=(String) ptlvo.get("struid");
								String pCode=(String) ptlvo.get("taskCode");
								// The template struid and code are copied only when the struid
								// length matches, which means only when the line is at the same
								// depth.
								if(pstruid.length()==struid.length()){
									line.setStruid(pstruid);
									line.setCode(pCode);
								}
								//模板中为叶子节点，但项目中不是叶子节点
								if(line.isTemplateLeaf()&&!line.isLeaf()){
									List list = findLineNextLayer(vo.getProjectPlanLine(), struid);
									//找出该节点下所有节点
									if(CollectionUtils.isNotEmpty(list)){
										for(int i=0;i<list.size();i++){
											ProjectPlanLineVO layerline =(ProjectPlanLineVO) list.get(i);
											if(layerline!=null&&layerline.getOprStatus()!=3&&StringUtils.isNotEmpty(layerline.getStruid())){
												String layerlineStruid=layerline.getStruid();
												layerlineStruid = layerlineStruid.replace(struid, pstruid);
												layerline.setStruid(layerlineStruid);
												String layerlineCode =layerline.getCode();
												layerlineCode = layerlineCode.replace(code, pCode);
												layerline.setCode(layerlineCode);
											}
										}
									}
								}
							}
						}
						
						
					}
				}

			}
		}
			
		}
		// The VO is sent back to the page even when no template matched.
		this.addInitData("oprValueObject", vo); // 回传页面VO
		this.enrollOprValueObject(vo);
		}
		this.addInitData("returnValue", res);//返回模板名称
	}

	/**
	 * 由模版工序设置生成项目工序
	 * @param ptlvo 工序模板明细
	 * @throws BfpException
	 */
	public ProjectPlanLineVO SetProjectPlanLineByTemplateLine(ProjectPlanLineVO ppv,ProjectPlanTemplateLineVO ptlvo) throws BfpException {
		// Plan type 1 marks the line as master and 2 marks it as non-master. Any other value
		// leaves the flag as it was.
		if (this.getPlanTypeValue() == 1) {
			ppv.setMaster(true);
		} else if (this.getPlanTypeValue() == 2) {
			ppv.setMaster(false);
		}
		ppv.setPlanTypeOid(ptlvo.getTaskSingleOid());// 单据工序
		ppv.setSrcVoucherLineOid(ptlvo.getOid());// 模板oid 
		ppv.setProjectPlanType(ptlvo.getSpecializedPlanType());//专门计划类型
		// Special class is -1 when the line has no special plan type.
		ppv.setSpecialClass(ppv.getProjectPlanType() == null ? -1 : ppv
				.getProjectPlanType().getSpecialClass());//专门
		ppv.setControlLevel(ptlvo.getControlLevel());
		ppv.setGroupManagementNode(ptlvo.getGroupManagementNode());

		ppv.setResponseDepart(ptlvo.getResponseDepart());
		
		ScheduleManagerHelper.setSetObjectValue(ptlvo.getResponsePeople(),	ppv, "responsePeople");
		ScheduleManagerHelper.setSetObjectValue(ptlvo.getCheckPerson(), ppv,	"checkPerson");
		ScheduleManagerHelper.setSetObjectValue(ptlvo.getCheckDepart(), ppv,	"coorDepart");
		ppv.setBackFeed(ptlvo.isFeedbackNode());
		ppv.setIsMilestone(ptlvo.isMilestone());
		ppv.setKeyPath(ptlvo.isKeyPath());
		ppv.setBeforeTaxkCode(ptlvo.getBeforeTaxkCode());//前置工序编码
		ppv.setTemplateLeaf(ptlvo.isLeaf());//模板叶子节点
		ppv.setStruid(ptlvo.getStruid());
		ppv.setName(ptlvo.getTaskName());
		ppv.setCode(ptlvo.getTaskCode());
		ppv.setStandard(ptlvo.getWorkStandard());
		// Feedback nodes are always set to plan automatically.
		if(ppv.isBackFeed()){
			ppv.setAutoPlan(true);
		}
		ppv.setStandardPeroidEmu(ptlvo.getStandardPeroidEmu());
		ppv.setDurationText(ptlvo.getDurationText());
		ppv.setDuration(ptlvo.getStandardPeroid());//标准耗时//标准天数
		ppv.setWorkResults(ptlvo.isWorkResults());
		ppv.setWhetherTemplate(true);
		ppv.setTemplateDuration(ptlvo.getStandardPeroid());
		ppv.setTemplateDurationText(NumberUtils.getInt(ptlvo.getDurationText()));
		ppv.setFormationType((short) 1);
		//预设计划开始日期
		ppv.setPlanBeginDate(null);
		ppv.setPlanEndDate(null);

		
		
		return ppv;
	}
	
	/**
	 * 由模版工序设置生成项目工序
	 * @param ptlvo 工序模板明细数据
	 * @throws BfpException
	 */
	public ProjectPlanLineVO SetProjectPlanLineByTemplateLine(ProjectPlanLineVO ppv,Map ptlvo) throws BfpException {
		if (this.getPlanTypeValue() == 1) {
			ppv.setMaster(true);
		} else if (this.getPlanTypeValue() == 2) {
			ppv.setMaster(false);
		}
		// The map version reads the flat query row by column alias. Numeric columns are cast
		// straight to Integer, so a null in control level, standardPeroidEmu or fformationType
		// fails here.
		ppv.setPlanTypeOid((String) ptlvo.get("taskSingleOid"));// 单据工序
		ppv.setSrcVoucherLineOid((String) ptlvo.get("oid"));// 模板oid 
		if(ptlvo.get("specializedPlanTypeOid")!=null){
			SpecializedPlanTypeVO svo= new SpecializedPlanTypeVO();
			svo.setOid((String) ptlvo .get("specializedPlanTypeOid"));
			svo.setName((String) ptlvo .get("specializedPlanType"));
			ppv.setProjectPlanType(svo);//专门计划类型
		}
		
		ppv.setSpecialClass(ppv.getProjectPlanType() == null ? -1 : ppv
				.getProjectPlanType().getSpecialClass());//专门
		ppv.setControlLevel((short) ((Integer) ptlvo.get("line_controlLevel")).intValue());
		
		if(ptlvo.get("groupManagementNodeOid")!=null){
			GroupManagementNodeVO gvo= new GroupManagementNodeVO();
			gvo.setOid((String) ptlvo .get("groupManagementNodeOid"));
			gvo.setName((String) ptlvo .get("groupManagementNode"));
			ppv.setGroupManagementNode(gvo);//分组管理节点
		}
		if(ptlvo.get("responseDepartOid")!=null){
			DepartmentVO dvo= new DepartmentVO();
			dvo.setOid((String) ptlvo .get("responseDepartOid"));
			dvo.setName((String) ptlvo .get("responseDepart"));
			ppv.setResponseDepart(dvo);
		}
		
		
		// Appending "" turns a null into the text "null", so a missing flag reads as false rather
		// than throwing.
		ppv.setBackFeed("1".equals(ptlvo.get("feedbackNode")+""));
		// Yes/no columns are compared with the literal "是". Any other value, including null, gives
		// false.
		ppv.setIsMilestone("是".equals((String) ptlvo.get("milestone")));
		ppv.setKeyPath("是".equals((String) ptlvo.get("keyPath")));
		ppv.setBeforeTaxkCode((String) ptlvo.get("beforeTaxkCode"));//前置工序编码
		// The leaf flag is written to both leaf properties, and the struid is likewise written to
		// both struid properties.
		ppv.setIsLeaf("1".equals(ptlvo.get("FISLEAF")+""));
		ppv.setLeaf("1".equals(ptlvo.get("FISLEAF")+""));
		ppv.setTemplateLeaf("是".equals((String) ptlvo.get("leaf")));//模板叶子节点
		ppv.setStruid((String) ptlvo.get("struid"));
		ppv.setStruId((String) ptlvo.get("struid"));
		ppv.setName((String) ptlvo.get("taskName"));
		ppv.setCode((String) ptlvo.get("taskCode"));
		ppv.setStandard((String) ptlvo.get("workStandard"));
		if(ppv.isBackFeed()){
			ppv.setAutoPlan(true);
		}
		ppv.setStandardPeroidEmu((short)((Integer) ptlvo .get("standardPeroidEmu")).intValue());
		ppv.setDurationText((String) ptlvo.get("durationText"));
		// Duration keeps its previous value when the template has no standard period, but
		// templateDuration is still set from the column even when it is null.
		if(ptlvo.get("standardPeroid")!=null)
		ppv.setDuration((Integer) ptlvo.get("standardPeroid"));//标准耗时//标准天数
		ppv.setWorkResults("是".equals((String) ptlvo.get("workResults")));
		ppv.setWhetherTemplate(true);
		ppv.setTemplateDuration((Integer) ptlvo.get("standardPeroid"));
		ppv.setTemplateDurationText(NumberUtils.getInt((String) ptlvo.get("durationText")));
		ppv.setFormationType((short)((Integer) ptlvo .get("fformationType")).intValue());
		
		if(ptlvo.get("responsePeopleOid")!=null){
			// Oids and names are paired by position in the two comma lists, so both lists must
			// have the same number of entries and the same order.
			String[] responsePeopleOid=((String) ptlvo.get("responsePeopleOid")).split(",");
			String[] responsePeopleName=((String) ptlvo.get("responsePeople")).split(",");
			Set c = new HashSet();
			for(int i=0;i<responsePeopleOid.length;i++){
				StaffVO st = new StaffVO();  
				st.setOid(responsePeopleOid[i]);
				st.setName(responsePeopleName[i]);
				c.add(st);
			}
			ScheduleManagerHelper.setSetObjectValue(c,ppv, "responsePeople");
		}
		
		if(ptlvo.get("checkPersonOid")!=null){
			String[] checkPersonOid=((String) ptlvo.get("checkPersonOid")).split(",");
			String[] checkPersonName=((String) ptlvo.get("checkPerson")).split(",");
			Set c = new HashSet();
			for(int i=0;i<checkPersonOid.length;i++){
				StaffVO st = new StaffVO();
				st.setOid(checkPersonOid[i]);
				st.setName(checkPersonName[i]);
				c.add(st);
			}
			ScheduleManagerHelper.setSetObjectValue(c,ppv, "checkPerson");
		}
		
		if(ptlvo.get("checkDepartOid")!=null){
			String[] checkDepartOid=((String) ptlvo.get("checkDepartOid")).split(",");
			String[] checkDepartName=((String) ptlvo.get("checkDepart")).split(",");
			Set c = new HashSet();
			for(int i=0;i<checkDepartOid.length;i++){
				DepartmentVO dvo= new DepartmentVO();
				dvo.setOid(checkDepartOid[i]);
				dvo.setName(checkDepartName[i]);
				c.add(dvo);
			}
			ScheduleManagerHelper.setSetObjectValue(c,ppv, "coorDepart");
		}
		return ppv;
	}
	
	/**
	 * Returns the first Map element whose value under the key equals the given value. Returns null
	 * when the list or value is null or nothing matches, and skips elements that are not Maps.
	 */
	private static Map findFirstMapByKey(List list, String key, String value) {
		if (list == null || value == null) {
			return null;
		}
		for (Object o : list) {
			if (o instanceof Map && value.equals(((Map) o).get(key))) {
				return (Map) o;
			}
		}
		return null;
	}
	
	@Override
	public void modify() throws BfpException {
		super.modify();
		
		ProjectPlanVO vo = (ProjectPlanVO) this.getValueObject();
		if (vo == null) {
			return;
		}
		
		Collection col = vo.getProjectPlanLine();
		if (col == null || col.isEmpty()) {
			return;
		}
		
		Iterator it = col.iterator();
		while(it.hasNext()){
			ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
			line.setOprStatus((short) 2);
			//记录调整前计划完成时间
			if(vo.isAdjustplan()){
				line.setAddInfo("prevPlanEndDate", line.getPlanEndDate());
			
			}
		}
		
	}

	
	@Override
	public JSONArray detailRowEdit(Map rowdata, String tblProperty) throws BfpException {
		JSONArray detailrowjson = super.detailRowEdit(rowdata, tblProperty);
		if (detailrowjson != null && !detailrowjson.isEmpty() && tblProperty.equals("projectPlanLine"))
		{
			// The edited row's values are read from index 2 of the array returned by the
			// superclass, so that array must have at least three entries.
			JSONObject listrow = (JSONObject) detailrowjson.get(2);
			String taskSingleOid = listrow.get("taskSingleOid").toString();
			if (StringUtils.isNotEmpty(taskSingleOid))
			{
				Map collDataMap = getBfpActivityContext().get("projectplanlines_coll") == null ? null : (Map) getBfpActivityContext().get("projectplanlines_coll");
				if (collDataMap != null && !collDataMap.isEmpty())
				{
					// A task OID that is not a key of this map gives a null lineVO, and the setter
					// below then throws.
					ProjectPlanLineVO lineVO = (ProjectPlanLineVO) collDataMap.get(taskSingleOid);
					
					java.sql.Date planBeginDate = null;
					if (listrow.get("planBeginDate") != null && StringUtils.isNotEmpty(listrow.get("planBeginDate").toString()))
					{
						// java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d and throws
						// IllegalArgumentException for any other text.
						planBeginDate = java.sql.Date.valueOf(listrow.get("planBeginDate").toString());
					}
					lineVO.setPlanBeginDate(planBeginDate);
					
					java.sql.Date planEndDate = null;
					if (listrow.get("planEndDate") != null && StringUtils.isNotEmpty(listrow.get("planEndDate").toString()))
					{
						planEndDate = java.sql.Date.valueOf(listrow.get("planEndDate").toString());
					}
					lineVO.setPlanEndDate(planEndDate);
					
					// Lines whose progress status came in through import keep it; otherwise it is
					// recalculated from the latest feedback with status 3.
					if (!lineVO.isImportAddProgressStatus())
					{
						// Escaping single quotes by doubling them keeps the task OID inside the
						// string literal of this SQL text.
						String sql = new StringBuilder("select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK where ftasksingleoid='")
						.append(taskSingleOid.replace("'", "''"))
						.append("' and fstatus =")
						.append(3)
						.append(" ORDER BY FFEEDBACKDATE desc")
						.toString();
				
						List rs = findBySQL(sql);
						
						int feedbackRows = 0;
						String feedbackStatus = "-1";
						if (rs != null && !rs.isEmpty())
						{
							feedbackRows = 1;
							// Only the first column of the first row is read; with no feedback row
							// the status stays "-1" and the row count stays 0.
							feedbackStatus = new StringBuilder().append(((List) rs.get(0)).get(0)).toString();
						}
						Calendar calendar = Calendar.getInstance();
						ScheduleManagerHelper.calPlanFinishStatus(lineVO, calendar, feedbackRows, feedbackStatus);
						String progressStatusColorInfo = progressStatusCon.getStatusColor(progressStatusCon.getName(lineVO.getProgressStatus()));
					
						listrow.put("progressStatus", progressStatusCon.getName(lineVO.getProgressStatus()));
						listrow.put("progressStatusColor", progressStatusColorInfo);
					}
					
					//计算顺延天数
					ProjectPlanVO planVO = (ProjectPlanVO) getParentValueObject(tblProperty);
					if (planVO.isAdjustplan())
					{
						int adjustBias = 0;
						Date prevPlanEndDate = (Date) lineVO.getAddInfo("prevPlanEndDate");
						// This compares references, not dates; equal dates held in different
						// objects still count as different and are passed to dateBetween.
						if (prevPlanEndDate != null && lineVO.getPlanEndDate() != null && prevPlanEndDate != lineVO.getPlanEndDate())
						{
							try
							{
								//原计划完成时间
								adjustBias = HDateTime.dateBetween(prevPlanEndDate, lineVO.getPlanEndDate());
							}
							catch (ParseException e)
							{
							}
						}
						listrow.put("adjustBias", adjustBias);
					}
					
					//校验前置任务的计划时间
					if (CollectionUtils.isNotEmpty(lineVO.getPlanFrontTaskLine()))
					{
						Collection projectPlanLineCol = planVO.getLine(tblProperty);
					
						String planBeginDateColor = "";
						if (ScheduleManagerHelper.calCheckFrontTaskDate(projectPlanLineCol, lineVO, "planBeginDate"))
						{
							// Light red marks a plan date that calCheckFrontTaskDate reports as
							// conflicting with a predecessor task.
							planBeginDateColor = "#F08080";
						}
						String planEndDateColor = "";
						if (ScheduleManagerHelper.calCheckFrontTaskDate(projectPlanLineCol, lineVO, "planEndDate"))
						{
							planEndDateColor = "#F08080";
						}
						listrow.put("planBeginDateColor", planBeginDateColor);
						listrow.put("planEndDateColor", planEndDateColor);
					}
				}
			}
		}
		return detailrowjson;
	}	 
	
	/**
	 * 临时保存
	 * @param vo IBfpValueObject
	 * @return IBfpValueObject
	 * @throws BfpException
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject vo) throws BfpException {
		ProjectPlanVO ppv = (ProjectPlanVO)vo;
		// A plan with a non-empty origin release is flagged as a template.
		ppv.setWhetherTemplate(StringUtils.isNotEmpty(ppv.getOrginRelease()));
		
		Collection col = ppv.getLine("projectPlanLine");
		if (CollectionUtils.isNotEmpty(col))
		{						
			Map map_struidCol = ScheduleManagerHelper.CollectionToMap(col, "struid");
			List list = new ArrayList();
			list.addAll(col);
			// Sorting by struid puts parents before their children, so the lines are visited in
			// tree order.
			CollectionUtils.sort(list, "struid");
			for (Iterator it = list.iterator(); it.hasNext();)
			{
				ProjectPlanLineVO projectPlanLine = (ProjectPlanLineVO) it.next();
				// Only leaf lines not marked with status 3 are checked.
				if (projectPlanLine != null && projectPlanLine.getOprStatus() != 3 && projectPlanLine.getOperationStatus() != 3 && projectPlanLine.isLeaf()) 
				{
					// The parent's struid is this line's struid minus its last four characters, so
					// each tree level adds four characters; a struid shorter than four characters
					// throws here.
					ProjectPlanLineVO pptlv = (ProjectPlanLineVO) map_struidCol.get(projectPlanLine.getStruid().substring(0,projectPlanLine.getStruid().length() - 4));
					if (pptlv != null)
					{
						short formationType = pptlv.getFormationType();
						// Leaf lines whose parent has formation type 2 take over the parent's info
						// before saving.
						if (formationType == 2)
						{
							setParentInfo(projectPlanLine);
						}						
					}
				}
			}	
		}
		
		return super.tempSave(ppv);
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException {
		parseModeal();
		ProjectPlanVO ppv = (ProjectPlanVO)bfpValueObject;
		if(ppv!=null){
			
			// Plan type is derived from the task class only when no special plan type is set;
			// otherwise the stored planType stays as it is.
			if(ppv.getSpecPlanType() == null){
				ppv.setSpecPlanType(getTaskClassValue(ppv));
				ppv.setPlanType((ppv.getSpecPlanType() == null ? this.getPlanTypeValue() :ppv.getSpecPlanType().getTaskType()));
			}
			
			short planType = ppv.getPlanType();
			// For project plans (type 1) the responsible department falls back to the current
			// user's staff department, or stays null if the user has no staff record.
			if(ppv.getResponseDepart() == null && planType == 1)
				ppv.setResponseDepart(getUser().getStaff() == null ?
						null : getUser().getStaff().getDepartment());
			
			// Unboxing throws NullPointerException if the setting returns null.
			boolean planTemplate = (Boolean) ScheduleManagerSettingsUtil.getInstance()
			.getSettingValue("planTemplate", ppv.getCompany(), ppv.getProject());
			StringBuffer message = new StringBuffer();
			if(planType == 1 || planType == 2){
				if(ppv.getProject() == null){
					message.append("项目不能为空！</br>");
				}
				
				if(planType == 2){//专项计划
					if(ppv.getResponseDepart() == null){
						message.append("责任部门不能为空！</br>");
					}
				}
				
				if(planTemplate){
					if(!ppv.isWhetherTemplate()){
						message.append("当前项目计划由模板引入时，请从模板引入计划行！</br>");
					}
				}
			}else if(planType == 4){
				if(ppv.getPlanYear() <=0){
					message.append("年度不能为空！</br>");
				}
				
				// When this setting is 2, management plans are kept per month and a month of at
				// least 1 is required.
				short managementPLanTime = (Short) ScheduleManagerSettingsUtil.getInstance().getSettingValue("managementPLanTime", this.getCompany(), null);
				if(managementPLanTime == 2 && ppv.getPlanMonth() < 1){
					message.append("月份不能为空！</br>");
				}
			}else if(planType == 3 || planType == 7){
				if(ppv.getName()==null || StringUtils.isEmpty(ppv.getName()))
					message.append("计划名称不能为空！</br>");
			}
			
			Collection col = ppv.getLine("projectPlanLine");
			Map map_col = ScheduleManagerHelper.CollectionToMap(col);
			Map map_struidCol = ScheduleManagerHelper.CollectionToMap(col,"struid");
			
			if(CollectionUtils.isNotEmpty(col)){
				List list = new ArrayList();
				list.addAll(col);
				// Counts filled-in lines of project and special plans; checked after the loop so
				// that a plan with no usable detail is rejected.
				int sum = 0;
				CollectionUtils.sort(list,"index");
				for(Iterator it = list.iterator();it.hasNext();){
					ProjectPlanLineVO projectPlanLine = (ProjectPlanLineVO)it.next();
					// Deleted lines (status 3) and lines belonging to another plan type are
					// skipped, so they neither raise errors nor count towards sum.
					if(projectPlanLine == null ||
							projectPlanLine.getOprStatus() == 3 || 
							projectPlanLine.getOperationStatus() == 3 || 
							this.getPlanTypeValue() != projectPlanLine.getPlanType()
					)continue;
					
					projectPlanLine.setCompany(ppv.getCompany());
					
					projectPlanLine.setTaskDuration(projectPlanLine.getDuration() +"");
					String name = projectPlanLine.getName();
					int index = projectPlanLine.getIndex();
					//编码不能重复
					int countcode = this.countNameByCollectionSum(col,"code",projectPlanLine.getCode(),"",projectPlanLine);
					if(countcode>1){
						message.append("第"+ index +"行 ,任务编码不能重复！</br>");
					}
					//任务名称不能重复
					if(this.getPlanTypeValue() != 3 &&
							this.getPlanTypeValue() != 7 &&
							this.getPlanTypeValue() != 9){
						int countName = this.countNameByCollectionSum(col,"name",projectPlanLine.getName(),projectPlanLine.getStruid(),projectPlanLine);
						if(countName > 1){
							message.append("第" + index + "行 名称：("+ name +"),同级任务名称不能重复！</br>");
						}
					}
					
					//校验计划行任务分类
					if(projectPlanLine.isLeaf() && projectPlanLine.getProjectPlanType() == null)
						message.append("第" + index + "行 名称：("+ name +"),任务分类不能为空！</br>");
					
					Date cbDate = projectPlanLine.getPlanBeginDate();//获取本级节点开始日期和结束日期
					Date ceDate = projectPlanLine.getPlanEndDate();
					if(this.getPlanTypeValue() == 1 || this.getPlanTypeValue() == 2){//专项计划 or 项目计划
						// A line counts as filled in if it is a leaf with a start date, or has an
						// end date or a responsible person at any level; only filled-in lines add
						// to sum and get the required-field checks.
						if((projectPlanLine.isLeaf() && cbDate != null) || ceDate != null
								|| (projectPlanLine.getResponsePeople() != null && !projectPlanLine.getResponsePeople().isEmpty())){//任意一个字段有值,验证必输字段不能为空
							sum++;
							//校验管控级别
							if(projectPlanLine.isLeaf() && projectPlanLine.getControlLevel() == -1)
								message.append("第" + index + "行 名称：("+ name +"),管控级别不能为空！</br>");
							//校验责任部门
							if(projectPlanLine.isLeaf() &&
									projectPlanLine.isBackFeed() && projectPlanLine.getResponseDepart() == null)
								message.append("第" + index + "行 名称：("+ name +"),责任部门不能为空！</br>");
							//校验责任人
							if(projectPlanLine.isLeaf() && (projectPlanLine.getResponsePeople() == null || projectPlanLine.getResponsePeople().isEmpty()))
								message.append("第" + index + "行 名称：("+ name +"),责任人不能为空！</br>");
							//校验计划开始日期
							if(projectPlanLine.isLeaf() && cbDate ==null)
								message.append("第" + index + "行 名称：("+ name +"),开始日期不能为空！</br>");
							//校验计划结束日期
							if(projectPlanLine.isLeaf() && ceDate == null)
								message.append("第" + index + "行 名称：("+ name +"),结束日期不能为空！</br>");
						}
						
						//校验是否存在提交中的反馈单
						String sql = "select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK where FSCHEDULESTATUS in(1,5,7) and ftasksingleoid=? and fstatus=2 ORDER BY FFEEDBACKDATE desc";
						List<ServiceParam> paramList = new ArrayList<ServiceParam>();
						paramList.add(new ServiceParam(sql,String.class));
						paramList.add(new ServiceParam(new Object[]{projectPlanLine.getTaskSingleOid()}, Object[].class));
						// Run once per line, so saving a plan with many lines issues one query per
						// line.
						List rs = (List) InvokeCtrlService("findBySQL", paramList);
						if(CollectionUtils.isNotEmpty(rs)){
							message.append("第" + index + "行 名称：("+ name +"),任务存在关联提交中反馈完成状态反馈单,请核实！</br>");
						}
					}else{//其他计划情况，只对叶子节点进行必输校验
						if(projectPlanLine.isLeaf() && projectPlanLine.getControlLevel() == -1)
							message.append("第" + index + "行 名称：("+ name +"),管控级别不能为空！</br>");
						
						// Inside the else branch planTypeValue is neither 1 nor 2, so this check
						// fires only when the header type differs from planTypeValue.
						if((planType == 1 || planType == 2) && projectPlanLine.isIsLeaf() && projectPlanLine.getProjectPlanType() == null &&
								projectPlanLine.getOprStatus() != 3 && projectPlanLine.getOperationStatus() != 3)
							message.append("第" + index + "行 名称：("+ name +"),任务分类不能为空！</br>");
							
						//校验责任部门
						if(projectPlanLine.isLeaf() &&
								projectPlanLine.isBackFeed() && projectPlanLine.getResponseDepart() == null)
							message.append("第" + index + "行 名称：("+ name +"),责任部门不能为空！</br>");
						//校验责任人
						if(projectPlanLine.isLeaf() && (projectPlanLine.getResponsePeople() == null || projectPlanLine.getResponsePeople().isEmpty()))
							message.append("第" + index + "行 名称：("+ name +"),责任人不能为空！</br>");
						//校验计划开始日期
						if(projectPlanLine.isLeaf() && cbDate == null)
							message.append("第" + index + "行 名称：("+ name +"),开始日期不能为空！</br>");
						//校验计划结束日期
						if(projectPlanLine.isLeaf() && ceDate == null)
							message.append("第" + index + "行 名称：("+ name +"),结束日期不能为空！</br>");
					}
					
					short formationType = projectPlanLine.getFormationType();
					//校验与父级节点的管控级别和日期
					String struid = projectPlanLine.getStruid().substring(0,projectPlanLine.getStruid().length() - 4);
					ProjectPlanLineVO pptlv = (ProjectPlanLineVO)map_struidCol.get(struid);//获取父节点数据
					// Parent checks run only for leaves with a parent in this collection;
					// formationType is then taken from the parent, not the line, so the date check
					// below depends on how the parent was issued.
					if(projectPlanLine.isLeaf() && pptlv != null){
						formationType = pptlv.getFormationType();
						if(formationType == 2)
							this.setParentInfo(projectPlanLine);
						if(pptlv.getControlLevel() > projectPlanLine.getControlLevel()){
							message.append("第" + index + "行 名称：("+ name +"),管控级别不允许＞父级节点管控级别，请调整！</br>");
						}
						// Overwrites the parent's feedback flag with each leaf in index order, so
						// with several leaves the last one processed decides the parent's value.
						pptlv.setBackFeed(projectPlanLine.isBackFeed());//父级节点是否需反馈跟随当前行
						Date pbDate = pptlv.getPlanBeginDate();//获取父级节点开始日期和结束日期
						Date peDate = pptlv.getPlanEndDate();
						if(ceDate != null && cbDate != null && pbDate != null && peDate != null && formationType == 1){
							if(ceDate.getTime() > peDate.getTime()){
								message.append("第" + index + "行 名称：("+ name +"),下发方式下时下级节点结束日期不允许晚于上级节点，请调整！</br>");
							}else if(cbDate.getTime() < pbDate.getTime()){
								message.append("第" + index + "行 名称：("+ name +"),下发方式下时下级节点开始日期不允许早于上级节点，请调整！</br>");
							}
						}
					}
					boolean checkFrontTask = true;
					if(this.getPlanTypeValue() == 2 && planTemplate){//专项计划 && 模板引入
						if(this.getPlanTypeValue() == projectPlanLine.getPlanType() &&
								ppv.getResponseDepart() != null && projectPlanLine.getResponseDepart() != null &&
								ppv.getResponseDepart().getOid().equals(projectPlanLine.getResponseDepart().getOid()))
						{//如果是同一个责任部门,不进行前置任务关系校验
							checkFrontTask = false;
						}
					}
					if(checkFrontTask){
						//验证前置任务空和重复
						Collection<PlanFrontTaskLineVO> taskLine = projectPlanLine.getPlanFrontTaskLine();
						List frontOids = new ArrayList();
						if(taskLine != null && !taskLine.isEmpty()){
							//校验计划结束日期是否符合前置任务的计算结果
							if(ScheduleManagerHelper.calCheckFrontTaskDate(col,projectPlanLine,"planEndDate")){
								message.append("第" + index + "行 名称：("+ name +"),计划完成日期与前置任务计算结果不符，请调整！</br>");
							}
							for(Iterator ite = taskLine.iterator();ite.hasNext();){
								PlanFrontTaskLineVO line = (PlanFrontTaskLineVO)ite.next();
								if(line.getOprStatus()!=3){
									if(line.getProjectPlanLine()==null)
										message.append("第"+index+"行 名称：("+ name +"),前置任务不能为空！</br>");
									
									if(line.getFrontType() == -1)
										message.append("第"+index+"行 名称：("+ name +"),前置类型不能为空！</br>");
									
									// A front line with a null plan line reaches the else branch
									// too, so an empty front task is reported both as empty and as
									// repeated.
									if(line.getProjectPlanLine()!=null && !frontOids.contains(line.getProjectPlanLine().getOid())){
										frontOids.add(line.getProjectPlanLine().getOid());
									}else{
										message.append("第"+index+"行 名称：("+ name +"),前置任务不能重复！</br>");
									}
								}
							}
						}
						//验证循环前置:直接循环(例:A的前置为B,B的前置为A)和间接循环(例:A的前置为B,B的前置为C,C的前置为D,D的前置为A)
						frontOids = new ArrayList();
						frontOids.add(projectPlanLine.getOid());
						if(taskLine != null && !taskLine.isEmpty()){
							for(Iterator ite = taskLine.iterator();ite.hasNext();){
								PlanFrontTaskLineVO line = (PlanFrontTaskLineVO)ite.next();
								if(line == null || line.getProjectPlanLine() == null) continue;
								String frontOid = line.getProjectPlanLine().getOid();
								// frontOids holds the path from this line to the current front
								// task; the oid is removed after each branch so that sibling
								// branches are not mistaken for cycles.
								this.getFrontTaskRecursion(message,frontOids,frontOid,map_col);
								frontOids.remove(frontOid);
							}
						}
					}
					//更新计划行问题反馈需要到其的字段
					if(!projectPlanLine.isIsLeaf() && projectPlanLine.isBackFeed()){
						this.updateProjectPlanLineBackfeedInfo(ppv.getCompany(),projectPlanLine);
					}else if(projectPlanLine.isIsLeaf() && !projectPlanLine.isBackFeed()){
						this.updateProjectPlanLineBackfeedInfo(ppv.getCompany(),projectPlanLine);
					}
				}
				
				// A special plan created through relationSpecialPlanOids may have no filled-in
				// lines; any other type-1 or type-2 plan needs at least one.
				if(this.getPlanTypeValue() == 2){
					if(StringUtils.isEmpty(ppv.getRelationSpecialPlanOids()) && sum == 0)//非专项计划关联来的需要有明细行，至少一个开始日期或结束日期或责任人不能为空
						message.append("专项计划明细行不能为空(开始+结束+责任人不能全为空)，请核实！</br>");
				}else if(this.getPlanTypeValue() == 1 && sum == 0){//项目计划需要明细行中至少有一个开始日期或结束日期或责任人不能为空
					message.append("计划明细行不能为空(开始+结束+责任人不能全为空)，请核实！</br>");
				}
			}
			
			// A revision reason is required only when both the version number exceeds 10 and the
			// plan is being adjusted.
			if(ppv.getVersionNum() > 10 && ppv.isAdjustplan() && StringUtils.isEmpty(ppv.getAdjustRemark())){//修订版本数大于10且修订时，修订原因必填
				message.append("修订时，修订原因不能为空，请核实！</br>");
			}
			
			
			// All problems are gathered into one message, so the user sees every error at once and
			// nothing is saved while any remain.
			if(message.toString()!=null && !StringUtils.isEmpty(message.toString()))
				throw new BfpException(message.toString());
		}
		
		// Runs when ppv is null too, skipping all checks above.
		IBfpValueObject newObject = super.save(ppv);
		// Reloads the query view so it shows the saved data.
		this.getQueryMain().queryData();
		return newObject;
	}

	//统计集合中属性值相同的其他行数
	public int countNameByCollectionSum(Collection coll,String propertyName,String value,String struid,ProjectPlanLineVO bfpValueObject){
		int sum = 0;
		if(coll == null || coll.isEmpty() || StringUtils.isEmpty(propertyName) || StringUtils.isEmpty(value))
			return sum;
		for(Iterator it = coll.iterator();it.hasNext();){
			ProjectPlanLineVO object = (ProjectPlanLineVO)it.next();
			if(object == null)continue;
			// Compares by oid, so the line being checked is excluded from its own count.
			if(!object.getOid().equals(bfpValueObject.getOid()) && object.getOprStatus()!=3 && object.getOperationStatus() != 3){
				String object_value = (String)BeanUtils.getValue(object, propertyName);
				if(StringUtils.isEmpty(struid)){
					if(!StringUtils.isEmpty(object_value) && object_value.equals(value)){
						sum++;
					}
				}else{
					String object_struid = (String)BeanUtils.getValue(object, "struid");
					if(!StringUtils.isEmpty(object_value) && object_struid.equals(struid) && object_value.equals(value)){
						sum++;
					}
				}
			}
		}
		return sum;
	}
	
	
	/**
	 * Copies the milestone flag from the chosen group management node to the current detail line
	 * and returns it as "true"/"false", or "" when there is no line or node.
	 */
	public void changeGroupManagementNode() {
		setUiEvent(true);
		
		String res = "";
		ProjectPlanLineVO line = (ProjectPlanLineVO) getDetailValueObject();
		if(line!=null && line.getGroupManagementNode()!=null){
			line.setIsMilestone(line.getGroupManagementNode().isMilestone());
			res =line.getGroupManagementNode().isMilestone() + "";
		}
		
		this.enrollOprDetailValueObject(line);
		this.addInitData("oprDetailValueObject", line);
		this.addInitData("returnValue", res);
	}

	public void changeIsMilestone() throws BfpException{
		setUiEvent(true);
		String re="";
		ProjectPlanLineVO vo=(ProjectPlanLineVO)getDetailValueObject();
		if (vo!=null) {
			ProjectPlanVO parentVO = vo.getParent()==null?(ProjectPlanVO)getValueObject():vo.getParent();
			CompanyVO company = parentVO==null?getCompany():parentVO.getCompany();
			short controllevel = vo.getControlLevel();
			//里程碑按控制级别0计分
			if(vo.isIsMilestone()){
				controllevel=0;    
			}
			// Only leaf lines that were not added by import get scores looked up by control level;
			// any other line has its score values and scores reset to zero.
			if(!vo.isImportAddProgressStatus()&&vo.isLeaf()){ //非导入增加叶子节点的
				int kpiScoreValue=0,taskScoreValue=0;
				// This looks up the setting with parentVO's company, so it assumes parentVO is not
				// null here, while company above may come from getCompany().
				boolean evaluationKPI=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationKPI",parentVO.getCompany(),null);
				if(evaluationKPI){
					kpiScoreValue=ScheduleManagerSettingsUtil.getInstance().getKpiassessmentFractionKPIvalue(company,null,"fractionKPI",controllevel);
				}
				boolean evaluationDepartment=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment",parentVO.getCompany(),null);
				if(evaluationDepartment){
					taskScoreValue=ScheduleManagerSettingsUtil.getInstance().getMasterPlanMonthScoreFractionKPIvalue(company,null,controllevel); //按级别赋值
				}
				vo.setKpiScoreValue(kpiScoreValue);
				vo.setTaskScoreValue(taskScoreValue);
				// The return value is "kpi,task", for example "5,10"; a score whose evaluation
				// setting is off stays 0.
				re = kpiScoreValue+","+taskScoreValue;
			}else {  //0分
				vo.setKpiScoreValue(0);
				vo.setTaskScoreValue(0);
				vo.setKpiGetScore(0);
				vo.setTaskGetScore(BigDecimal.ZERO);
				re = "0,0";
			}
		}
		// This runs even when no detail object is selected, so it registers null and returns an
		// empty string.
		enrollOprDetailValueObject(vo);
		addInitData("oprDetailValueObject",vo);
		addInitData("returnValue",re);
	}
	
	@Override
	public void showInformation() throws BfpException {
		// A missing request parameter is treated as "false".
		String showfullFactorView =getParameter("fullFactorView")==null?"false":getParameter("fullFactorView");
		addInitData("showfullFactorView",showfullFactorView);
		String showKeyPath=getParameter("KeyCruxRoute")==null?"false":getParameter("KeyCruxRoute");
		addInitData("showKeyPath",showKeyPath);
		
		
		//清空关键路径设置
		getBfpActivityContext().put("isSpecialPlanLineInfo",null);
		getBfpActivityContext().put("responseDepartSelectOid",null);
		getBfpActivityContext().put("showSpecialPlanLineInfoTaskValuelist",null);
		
		System.currentTimeMillis();
		
		ProjectPlanVO vo = null;
		super.showInformation();
		vo = (ProjectPlanVO) getValueObject();
		System.out.println("projectplanOid="+getParameter("oid"));
		//获得当前项目下配置
		
		if (vo != null && CollectionUtils.isNotEmpty(vo.getProjectPlanLine())) {
			boolean planTemplate = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("planTemplate",vo.getCompany(),vo.getProject());
			if(planTemplate){
				Collection coll = vo.getProjectPlanLine();
				Map map = ScheduleManagerHelper.CollectionToMap(coll, "struid");
				
				Iterator it = coll.iterator();
				ProjectPlanLineVO line = null;
				while(it.hasNext()){
					line = (ProjectPlanLineVO)it.next();
					if(line != null ){
						// With the planTemplate setting on, a line that has neither a plan begin
						// date nor a plan end date gets oprStatus 3 here, and the pass below skips
						// every line with status 3.
						if(line.getOprStatus() != 3 && line.getPlanBeginDate() == null && line.getPlanEndDate() == null){
							line.setOprStatus((short)3);
						}
					}
				}
				
				Map parentStruisMap = new HashMap();
				
				// This second pass has to run after the first so that it only sees lines that
				// still have dates; every ancestor of such a line is set back to oprStatus 0 even
				// if the first pass gave it 3.
				it = coll.iterator();
				while(it.hasNext()){
					line = (ProjectPlanLineVO)it.next();
					if(line != null && line.getOprStatus() != 3){
						String struid = line.getStruid();
						// A key that is empty or only one segment long has no parent to mark.
						if(!StringUtils.isNotEmpty(struid) || struid.length() <= 4 ){
							continue;
						}
						//向上反响 遍历 parent 最后一个parent会是重复的，但无影响
						struid = struid.substring(0,struid.length() - 4);
						if(parentStruisMap.get(struid) != null){//已经遍历过了
							continue;
						}
						
						// This walks up at most struid.length()/4 levels and stops early at the
						// first ancestor already in parentStruisMap, because that ancestor's own
						// ancestors were marked when it was first reached.
						for(int j = 0 , c = struid.length()/4;j<c;j++){
							ProjectPlanLineVO l = (ProjectPlanLineVO)map.get(struid);
							if(parentStruisMap.get(struid) != null){
								break;
							}
							parentStruisMap.put(struid,struid);
							if(l != null){
								l.setOprStatus((short)0);
							}
							// Once struid is down to one segment it is no longer shortened, so a
							// later pass sees the same key, finds it in parentStruisMap and
							// breaks.
							if(struid.length()!=4){
								struid = struid.substring(0,struid.length() - 4);
							}
						}
					}
				}//end while 
			}
		}

	}

	@Override
	public String getAllAuditInfoHtml() throws BfpException {
		return super.getAllAuditInfoHtml();
	}

	@Override
	public String getAllAuditInfoHtmlTable() throws BfpException {
		return super.getAllAuditInfoHtmlTable();
	}
	
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem = super.getTableMUIItem(property);

		if ("projectPlanLine".equals(property)) {//项目处理
			try {
					MPropertyItem it = new MPropertyItem();
					it.setMProperty(new MProperty());
					it.setPropertyPath("addInfo.OID");
	
					it = new MPropertyItem();
					it.setMProperty(new MProperty());
					it.setPropertyPath("addInfo.struid");
		
				int tableSeqNo = 91;
					// The item is cloned before it is changed, so the columns added below do not
					// change the shared item returned by super.
					tableItem = (MUIItem)tableItem.clone();
					List subPropertyItemList = ((MSubClassItem)tableItem)
							.getMSubPropertyItemList();
	
					ProjectPlanVO vo = (ProjectPlanVO) getValueObject();
					//设置相关表格参数
					CompanyVO company = vo==null?getCompany():vo.getCompany();
					//反馈方式
					boolean planFeedbackMethod=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("planFeedbackMethod",company,null);
					//是否考核KPI
					boolean evaluationKPI=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationKPI",company,null);
					//是否考核部门
					boolean evaluationDepartment=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment",company,null);
					//基准工期
					boolean isTemplateDuration = getBfpActivityContext().get("isTemplateDuration")!=null?Boolean.valueOf(""+getBfpActivityContext().get("isTemplateDuration")):true;
					// A width of 0 hides a column while keeping it in the item list.
					for (int i = 0; subPropertyItemList != null
							&& i < subPropertyItemList.size(); i++) {
						MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
								.get(i);
						if (item == null)
							continue;
						String valueName = item.getMProperty().getCode();
						if ("code".equals(valueName)) {
							item.setWidth(150);
							if(getPlanTypeValue()==1||getPlanTypeValue()==2){
								item.setWidth(200);
							}
						} else if ("operationStatus".equals(valueName)) { // 操作状态
							if(vo !=null && vo.getVersionNum()>10 && vo.isAdjustplan()){
								item.setWidth(60);
							}
							//添加节假日信息
							item.setPropertyPath("operationStatus+(addInfo.holiday?addInfo.holiday:'')");
						} else if ("project".equals(valueName)) {
							//计划类型为1或2时隐藏
							if(vo != null && (vo.getPlanType()==1||vo.getPlanType()==2)){
								item.setWidth(0);
							}
						} else if ("beforeTaxkCode".equals(valueName)) { // 前置任务
							item.setWidth(0);
						} else if ("templateDuration".equals(valueName)) {//基准工期
							if(!isTemplateDuration){
								item.setWidth(0);
							}
						} else if ("taskDuration".equals(valueName)) {  //任务工期
							if (vo != null && vo.getOprStatus() == 0) {
								item.setWidth(90);
								item.setAlign("center");
							} else {
								item.setWidth(0);
							}
						} else if ("duration".equals(valueName)) { // 日程工期
							if(vo.getPlanType()==1||vo.getPlanType()==2){
								if (vo != null && vo.getOprStatus() != 0) {
									item.setWidth(90);
									item.setAlign("center");
								} else {
									item.setWidth(0);
								}
							}
						} else if ("backFeed".equals(valueName)) { // 反馈
							if( vo!=null&&planFeedbackMethod){
								item.setWidth(0);
							}
						} else if ("kpiScoreValue".equals(valueName)) { // KPI考核  任务单位KPI分值
							if(evaluationKPI){
								item.setWidth(0);
							}else{
								item.setWidth(0);
							}
							
						} else if ("kpiGetScore".equals(valueName)) { 
							//KPI考核  KPI考核得分
							if (vo != null && evaluationKPI && vo.getOprStatus() == 0) {
								item.setWidth(0);
							} else {
								item.setWidth(0);
							}
						} else if ("taskScoreValue".equals(valueName)) { 
							//部门考核  任务单位部门分值
							if(evaluationDepartment){
								item.setWidth(65);
							}else{
								item.setWidth(0);
							}
						} else if ("taskGetScore".equals(valueName)) { 
							//部门考核   部门得分
							if (vo != null && evaluationDepartment&& vo.getOprStatus() == 0) {
								item.setWidth(65);
							} else {
								item.setWidth(0);
							}
						} else if("planEndDate".equals(valueName)){ //完成日期之后添加下一列
							// The adjustBias column added below takes the position right after
							// planEndDate, which is tableSeqNo + 1; if planEndDate is not found,
							// it uses the default of 91 + 1.
							tableSeqNo = item.getTableSeqNo();
						}
					}
					// This dereferences vo without a null check, so this branch assumes a plan
					// value object is present.
					if(vo.isAdjustplan()){
						// 与上一版本的时间偏差
						MSubPropertyItem adjustBias = Jacksons.toObj(
								"{propertyPath:'addInfo.adjustBias',name:'adjustBias',label:'与上一版偏差',width:85,tableSeqNo:"+(tableSeqNo+1)+",readOnly:true," +
								"mproperty:{code:'adjustBias',mdataType:{mprimitiveTypeCon:1}}}", MSubPropertyItem.class);
						  subPropertyItemList.add(adjustBias);
					}
					MSubPropertyItem progressStatus = Jacksons.toObj("{propertyPath:'progressStatus',name:'progressStatus',label:'完成状态',width:60,tableSeqNo:11,readOnly:true}", MSubPropertyItem.class);
					// The progressStatus column reuses the metadata property of ProjectPlanLine
					// named progressStatus, so it can be shown as a dropdown.
					MProperty mp =(MProperty)CollectionUtils.fetchFirst(getMClass("ProjectPlanLine").getMPropertyList(), "'progressStatus'.equals(code)");
					progressStatus.setMProperty(mp);
					progressStatus.setMUIComponentTypeCon((short)2);//下拉
					subPropertyItemList.add(progressStatus);
		
					if(vo.getVersionNum() <= 10){
						vo.getStatus();
					}
					
					if(getPlanTypeValue()==1||getPlanTypeValue()==2||getPlanTypeValue()==8){//添加前置任务列
						MSubPropertyItem beforeTaxkCode2 = Jacksons.toObj("{propertyPath:'addInfo.beforeTaxkCode2',name:'beforeTaxkCode2',label:'前置任务',width:150,tableSeqNo:63,mproperty:{code:'beforeTaxkCode2'}}", MSubPropertyItem.class);
						subPropertyItemList.add(beforeTaxkCode2);
					}
					ProjectCalendarVO calander = findByCalendarProject(getValueObject()); 
					// The holiday marker columns are added only when the project's calendar has at
					// least one event line.
					if(calander !=null && calander.getCalendarEventLine()!=null&&!calander.getCalendarEventLine().isEmpty()){
						
						MSubPropertyItem item = Jacksons.toObj("{propertyPath:'addInfo.holiday?addInfo.holiday:\"\"',name:'holiday',label:'',width:12,tableSeqNo:65,mproperty:{code:'holiday'}}", MSubPropertyItem.class);
						subPropertyItemList.add(item);
						item = Jacksons.toObj("{propertyPath:'addInfo.holidayInfo',name:'holidayInfo',label:'',width:0,mproperty:{code:'holidayInfo',mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
						subPropertyItemList.add(item);
					}
					// This and the next column have width 0, so they are hidden but still carry
					// addInfo flags for each row.
					MSubPropertyItem item = Jacksons.toObj("{propertyPath:'addInfo.haveFeedBack',name:'haveFeedBack',label:'已反馈',width:0,tableSeqNo:300,mproperty:{code:'haveFeedBack'}}", MSubPropertyItem.class);
					subPropertyItemList.add(item);
					
					item = Jacksons.toObj("{propertyPath:'addInfo.relatedMonthPlan',name:'relatedMonthPlan',label:'已关联月度计划',width:0,tableSeqNo:310,mproperty:{code:'relatedMonthPlan'}}", MSubPropertyItem.class);
					subPropertyItemList.add(item);
					
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}else if("projectPlanLine.planCalendarEventLine".equals(property)){//项目计划日历CalendarEvent列表
			try {
				tableItem = (MUIItem)tableItem.clone();
				List subPropertyItemList = ((MSubClassItem)tableItem).getMSubPropertyItemList();
				for (int i = 0; subPropertyItemList != null
						&& i < subPropertyItemList.size(); i++) {
					MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
							.get(i);
					if (item == null)
						continue;
					String prop = item.getMProperty().getCode();
					// Only the first calEvent column is hidden; the loop stops once it is found.
					if("calEvent".equals(prop)){ //隐藏自身calEvent
						item.setWidth(0);
						item.setReadOnly(true);
						break;
					}
				}
				MPropertyItem it = (MPropertyItem) Jacksons.toObj(
						"{mproperty:{code:'title',name:'标题'},propertyPath:'calEvent.title',width:200,readOnly:true}",
						MSubPropertyItem.class);
				// The title, start and end columns are inserted at positions 1 to 3, so the list
				// must already hold at least one item.
				subPropertyItemList.add(1,it);
				
				it = (MPropertyItem) Jacksons.toObj(
						"{mproperty:{code:'start',name:'开始日期'},propertyPath:'calEvent.start',width:100,readOnly:true}",
						MSubPropertyItem.class);
				subPropertyItemList.add(2,it);
				
				it = (MPropertyItem) Jacksons.toObj(
						"{mproperty:{code:'end',name:'结束日期'},propertyPath:'calEvent.end',width:100,readOnly:true}",
						MSubPropertyItem.class);
				subPropertyItemList.add(3,it);
				
				return tableItem;

			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}

		return tableItem;
	}

	public String currentStruid;
	
	public void createDetail() throws BfpException {
		super.createDetail();
		// Only the projectPlanLine detail gets plan-line defaults; other detail properties keep
		// what the base createDetail set.
		if(getParameter("property").equals("projectPlanLine")){
			// 结构层级【项目计划】
			String parentOid = "";
			String LineLayer = getParameter("LineLayer");
			if(LineLayer!= null && !"".equals(LineLayer) && "true".equals(LineLayer)){
				parentOid = getParameter("oid");
			}
			String continueSave = getParameter("continueSave");
			// The parent chosen on the first save is kept in the user's screen context for later
			// continueSave requests.
			if(continueSave==null){
				getBfpActivityContext().put("oidRecord", parentOid);
			}
			String beforeInsertLine = getParameter("beforeInsertLine");//上方插入行
			String afterInsertLine = getParameter("afterInsertLine");//下方插入行
			ProjectPlanVO hdVO = (ProjectPlanVO) getValueObject();
			ProjectPlanLineVO planLine = (ProjectPlanLineVO) getBfpActivityContext().get("oprDetailValueObject");
			// 赋值结构层级【项目计划】
			ProjectPlanLineVO template =null;
			// On continueSave the parent comes from the kept oidRecord, so repeated saves add more
			// children under the same parent row.
			if(continueSave==null){
				if(parentOid!= null && !"".equals(parentOid)){
					template = getProjectPlanLine(parentOid);
				}
			}else{
				String oidRecord = (String) getBfpActivityContext().get("oidRecord");
				if(oidRecord!= null){
					template= getProjectPlanLine(oidRecord);
				}
			}
			int maxId = 0;
			Collection lines = hdVO.getLine(getParameter("property"));
			if (lines != null) {
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					@SuppressWarnings("rawtypes")
					IDetailValueObject valueObject = (IDetailValueObject) it.next();
					// Rows with oprStatus 3 are skipped so deleted rows do not raise the next
					// index; with no live rows the new row gets index 1.
					if(valueObject.getOprStatus() != 3){
						if(valueObject.getIndex() > maxId){
							maxId = valueObject.getIndex();
						}
					}
				}
			}
			planLine.setProgress(BigDecimal.ZERO);
			planLine.setBackFeedStatus((short)1);// 为每一个计划行设置初始回填状态
			planLine.setWhetherTemplate(false);//是否按模板生成
			planLine.setIndex(maxId+1);
			//设置序号
			//设置OID
			planLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			//设置计划类型为里程碑计划
			if(this.getPlanTypeValue() == 1){
				planLine.setProject(hdVO.getProject());
				planLine.setMaster(true);
			}else if(this.getPlanTypeValue() == 2){
				planLine.setProject(hdVO.getProject());
				planLine.setMaster(false);
			}
			planLine.setResponseDepart(hdVO.getResponseDepart());
			// struid and WBS code come from the parent template row when one exists; with a null
			// template the helper builds a top-level value.
			String struid = ScheduleManagerHelper.genStruID(hdVO,template,"projectPlanLine");
			String wbscode = ScheduleManagerHelper.genWBScode(hdVO,template, "projectPlanLine");
			planLine.setStruid(struid);
			planLine.setCode(wbscode);
			
			boolean disabledautoPlan = true;
			// A child inherits project, plan type, people and coordinating department from its
			// parent row, and a parent without auto-plan also switches auto-plan off in the child.
			if(template !=null){
				if(!template.isAutoPlan()){
					planLine.setAutoPlan(false);
					disabledautoPlan=false;
				}
				planLine.setProject(template.getProject());
				planLine.setProjectPlanType(template.getProjectPlanType());// 计划类型
				ScheduleManagerHelper.setSetObjectValue(template.getResponsePeople(),planLine,"responsePeople");
				ScheduleManagerHelper.setSetObjectValue(template.getCheckPerson(),planLine,"checkPerson");
				ScheduleManagerHelper.setSetObjectValue(template.getCoorDepart(),planLine,"coorDepart");
			}
			// The flag goes to the client; false means the parent disabled auto-plan.
			addInitData("disabledautoPlan",disabledautoPlan);
			planLine.setIsLeaf(true);
			planLine.setBackFeed(true);//是否分解
			planLine.setWeight(new BigDecimal(0));
			planLine.setDuration(0);
			planLine.setFormationType((short)1);
			// Formatting today as yyyy-MM-dd and parsing it back drops the time part, so the begin
			// date is midnight of the current day.
			planLine.setPlanBeginDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
			planLine.setProgress(new BigDecimal(0));
			planLine.setPlanType(this.getPlanTypeValue());
			planLine.setOprStatus((short) 1);
			planLine.setOperationStatus((short) 1);
			planLine.setCompany(hdVO.getCompany());
			planLine.setStandardPeroidEmu((short)1);
			planLine.setClassCode("ProjectPlanLine");
			planLine.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			// If setting parent fails, the stack trace is printed and the line is still registered
			// without a parent link.
			try {
				org.apache.commons.beanutils.BeanUtils.setProperty(planLine, "parent", hdVO);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 插入行
			String upOid = "";
			// Insertion is done only after all defaults are set, because insertPlanLine overwrites
			// the index, struid and code computed above.
			if(beforeInsertLine!= null && !"".equals(beforeInsertLine) && "true".equals(beforeInsertLine)){
				upOid = getParameter("oid");
				if(upOid!= null && !"".equals(upOid)){
					insertPlanLine(planLine, 2, upOid, lines);
				}
			}else if(afterInsertLine!= null && !"".equals(afterInsertLine) && "true".equals(afterInsertLine)){
				upOid = getParameter("oid");
				if(upOid!= null && !"".equals(upOid)){
					insertPlanLine(planLine, 1, upOid, lines);
				}
			}
			// 根据设置中填写的值进行计算
			//在设置填写后，系统自动给任务打定位点（任务得分和KPI）
			short controlLevel= planLine.getControlLevel();
			// A milestone row always scores with control level 0, whatever its own control level
			// is.
			if(planLine.isIsMilestone()) controlLevel = 0;
			int kpiScoreValue = 0;
			int taskScoreValue = 0;
			boolean evaluationKPI = (boolean) ScheduleManagerSettingsUtil
					.getInstance().getSettingValue(
							"evaluationKPI", hdVO.getCompany(),null);
			if (evaluationKPI) {
				kpiScoreValue = ScheduleManagerSettingsUtil
						.getInstance()
						.getKpiassessmentFractionKPIvalue(
								hdVO.getCompany(), null,
								"fractionKPI",controlLevel);
			}
			boolean evaluationDepartment = (boolean) ScheduleManagerSettingsUtil
					.getInstance().getSettingValue(
							"evaluationDepartment",
							hdVO.getCompany(), null);
			// 部门考核是计算，个人和领导不用
			if (evaluationDepartment) {
				// Task score depends on the plan's task type; type 6 and any unlisted type keep a
				// task score of 0.
				int planType = hdVO.getSpecPlanType().getTaskType();
				if(planType==9){
					taskScoreValue = ScheduleManagerSettingsUtil
					.getInstance()
					.getAssignPlanMonthScoreFractionKPIvalue(hdVO.getCompany(), null,controlLevel);
				}else if(planType==8){
					taskScoreValue = ScheduleManagerSettingsUtil
					.getInstance()
					.getBuildPlanMonthScoreFractionKPIvalue(hdVO.getCompany(), null,controlLevel);
				}else if(planType==4){
					taskScoreValue = ScheduleManagerSettingsUtil
					.getInstance()
					.getManagementPLanMonthScoreFractionKPIvalue(hdVO.getCompany(), null,controlLevel);
				}else if(planType==1){
					taskScoreValue = ScheduleManagerSettingsUtil
					.getInstance()
					.getMasterPlanMonthScoreFractionKPIvalue(hdVO.getCompany(), null,controlLevel);
				}else if(planType==3){
					taskScoreValue = ScheduleManagerSettingsUtil
					.getInstance()
					.getMeetingPlanMonthScoreFractionKPIvalue(hdVO.getCompany(), null,controlLevel);
				}else if(planType==6){
					// 其他类型不计任务分值
				}else if(planType==5){
					taskScoreValue = ScheduleManagerSettingsUtil
					.getInstance()
					.getOutlinePLanMonthScoreFractionKPIvalue(hdVO.getCompany(), null,controlLevel);
				}else if(planType==2){
					taskScoreValue = ScheduleManagerSettingsUtil
					.getInstance()
					.getSpecialPlanMonthScoreFractionKPIvalue(hdVO.getCompany(), null,controlLevel);
				}else if(planType==7){
					taskScoreValue = ScheduleManagerSettingsUtil
					.getInstance()
					.getTemporaryPlanMonthScoreFractionKPIvalue(hdVO.getCompany(), null,controlLevel);
				}
			}
			planLine.setKpiScoreValue(kpiScoreValue);
			planLine.setTaskScoreValue(taskScoreValue);
			// The line is registered with its score values in place, so it must be fully filled in
			// before this call.
			enrollOprDetailValueObject(planLine);
			addInitData("oprDetailValueObject",planLine);
		}
	}
	
	public void modifyDetail() throws BfpException {
	    super.modifyDetail();
	    ProjectPlanVO vo = (ProjectPlanVO) getValueObject();
	    ProjectPlanLineVO planLine = (ProjectPlanLineVO) getDetailValueObject();
	    // The parent's auto-plan setting is copied to the row only while the plan has lines;
	    // without a parent row, disabledautoPlan stays true.
	    if (vo != null && CollectionUtils.isNotEmpty(vo.getProjectPlanLine())
	    		&&planLine!=null) {
	    	//编辑的时候把父级自动计划属性查出来给子级
		    	planLine.setPlanType(this.getPlanTypeValue());
		    	ProjectPlanLineVO parentplanline=this.getParentPlanLine(planLine);
		    	boolean disabledautoPlan = true;
			    if(parentplanline!=null){
					if(!parentplanline.isAutoPlan()){
						planLine.setAutoPlan(false);
						disabledautoPlan=false;
					}else{
						planLine.setAutoPlan(true);
					}
				}
				addInitData("disabledautoPlan",disabledautoPlan);
	    	// Template duration is refreshed only for rows generated from a template that still
	    	// has a template line oid.
	    	if(planLine.isWhetherTemplate() && planLine.getPlanTypeOid()!=null && !StringUtils.isEmpty(planLine.getPlanTypeOid())){
	    		ProjectPlanTemplateLineVO ProjectPlanTemplate = (ProjectPlanTemplateLineVO) findByPrimaryKey(new ProjectPlanTemplateLineVO().getMClassValueObjectCode(), planLine.getPlanTypeOid());
	    		if(ProjectPlanTemplate!=null){
	    			planLine.setTemplateDuration(ProjectPlanTemplate.getStandardPeroid());
	    		}
	    	}
	    	
    }
		enrollOprDetailValueObject(planLine);
	    addInitData("oprDetailValueObject",planLine);
	}
	
	/**
	 * 判断是否已回填
	 * @throws BfpException
	 */
	public void checkIsBackFeed() throws BfpException{
		setUiEvent(true);
		String result = "";
		String oid = getParameter("oid");
		ProjectPlanVO vo = (ProjectPlanVO) getValueObject();
		// The result is a comma list: back-feed state, then auto plan with predecessor lines, then
		// either child structure for plan type 1 or a non-leaf template line for type 2.
		if(oid != null && !StringUtils.isEmpty(oid)
				&& vo !=null && getProjectPlanLine(oid)!= null){
			ProjectPlanLineVO line = getProjectPlanLine(oid);
			//是否已回填
			result += line.isBackFeed();
			//是否为自动计划
			if(ScheduleManagerHelper.getFormationTypeValue(line,
					"projectPlanType")==2
			// 是否存在下级计划
					&&line.getPlanFrontTaskLine() != null
					&& !line.getPlanFrontTaskLine().isEmpty()){
				result += ",true";
			}else{
				result += ",false";
			}
			//是否为里程碑计划
			if(this.getPlanTypeValue() == 1){
				//是否存在下级项目
				if(line.getProjectProductStructure() != null && !line.getProjectProductStructure().isEmpty()){
					result += ",true";
				}else{
					result += ",false";
				}
			}else if(this.getPlanTypeValue() == 2){
				boolean templateIsleft = false;
				String planTemplateOid = line.getSrcVoucherLineOid();
				boolean planTemplate = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("planTemplate",
						vo.getCompany(),vo.getProject());
				if(planTemplate&&StringUtils.isNotEmpty(planTemplateOid)){
					// 单引号转义，避免拼接进HQL的值改变语句
					String hql = "select ProjectPlanTemplateLineVO.oid,ProjectPlanTemplateLineVO.leaf from ProjectPlanTemplateLineVO ProjectPlanTemplateLineVO " +
					" where ProjectPlanTemplateLineVO.oid ='"+planTemplateOid.replace("'", "''")+"' ";
					List l =findByHQL(hql);
					if(CollectionUtils.isNotEmpty(l)){
						Object[] obj = (Object[])l.get(0);
						// The leaf column is read as text, and only the exact value "false" marks
						// the template line as having children.
						if(obj[1]!=null && obj[1].toString().trim().equals("false")){
							templateIsleft = true;
						}
					}
				}
				result += ","+templateIsleft;
			}
		}
		addInitData("returnValue",result);
	}
	/**
	 * 获取行
	 * @param oid 行oid
	 * @return 对应行计划值
	 * @throws BfpException 抛出异常
	 */
	public ProjectPlanLineVO getProjectPlanLine(String oid) throws BfpException{
		ProjectPlanLineVO planLine = null;
		ProjectPlanVO plan = (ProjectPlanVO)getValueObject();
		if(plan!= null && CollectionUtils.isNotEmpty(plan.getProjectPlanLine())){
			@SuppressWarnings({ "rawtypes"})
			Collection projectPlanLine = plan.getProjectPlanLine();
			@SuppressWarnings("rawtypes")
			Iterator it = projectPlanLine.iterator();
			while (it.hasNext()) {
				ProjectPlanLineVO projectPlan = (ProjectPlanLineVO) it.next();
				// Rows deleted by oprStatus or operationStatus 3 are never returned; when no live
				// row matches, the result is null.
				if(projectPlan != null && projectPlan.getOprStatus() != 3
            			 && projectPlan.getOperationStatus() != 3){
						 if(projectPlan.getOid().equals(oid)){
							 planLine=projectPlan;
							 break;
						 }
				  }
			}
					
		
		}
		return planLine;
	}
	
	public ProjectPlanLineVO getProjectPlanLineValueByIndex(
			Collection col, int index) {
		ProjectPlanLineVO ProjectPlanLine = null;
		Iterator<ProjectPlanLineVO> it1 = col
				.iterator();
		while (it1.hasNext()) {
			ProjectPlanLineVO ptlv = it1.next();
			// The first live row with the given index is returned, or null when none matches.
			if(ptlv.getIndex() == index && ptlv.getOprStatus() != 3 
					&&  ptlv.getOperationStatus() != 3){
				ProjectPlanLine = ptlv;
				break;
			}
		}
		return ProjectPlanLine;
	}
	
	//type为1时在oid所在行的下方插入，type为2时在oid所在行的上方插入
    public void insertPlanLine(ProjectPlanLineVO planLine,int type,String oid,Collection<ProjectPlanLineVO> lines)throws BfpException{
		if(oid != null && !"".equals(oid) && CollectionUtils.isNotEmpty(lines)){
			List detailDataList = new ArrayList(lines);
			// 根据序号排序
			ScheduleManagerHelper.sortTreeDatas(detailDataList);
			int id = 0;
			String struid ="";
			String codeAc ="";
			for(int i = 0 ; i < detailDataList.size() ; i++){
				ProjectPlanLineVO value = (ProjectPlanLineVO) detailDataList.get(i);
	    			//在vo的index属性中 查找oid
				//Index是从1开始的
				value.setIndex(i+1);
				if(value != null && value.getOid().equals(oid)){
					id = value.getIndex();
					struid = value.getStruid();//拿到这行的struid
					codeAc = value.getCode();
					break;
				}
			}
			//在oid所在行之后插入，后面的行序号加1
			if(type == 1){
				for(int i = 0 ; i < detailDataList.size() ; i++){
					ProjectPlanLineVO value = (ProjectPlanLineVO) detailDataList.get(i);
					if(value != null && value.getIndex() > id){
						value.setIndex(value.getIndex() + 1);
						// A row is renumbered only when its struid does not start with the matched
						// row's struid, so descendants of the matched row keep their codes and the
						// new row lands after that whole subtree in index order.
						if(value.getStruid().length()>=struid.length()
								&& !struid.equals(value.getStruid().substring(0, struid.length()))
								&& value.getStruid()!= null && StringUtils.isNotEmpty(value.getStruid())){
							value.setStruid(ScheduleManagerHelper.updateStruIdValue(struid,value.getStruid(),1));  
						}
					}
				}
				//更新插入一行的index属性
				planLine.setIndex(id+1);
				// The new row takes the matched row's struid advanced by one step, so it becomes
				// the next sibling at the same level.
				planLine.setStruid(ScheduleManagerHelper.updateStruIdValue("",struid,1));
			} else if(type == 2){
				String struid_y="";
				String struid_q4=struid;
				String newstruid = "";
				String newCodeLine = "";
				String newCode = "";
				for(int i = 0 ; i < detailDataList.size() ; i++){
					ProjectPlanLineVO value = (ProjectPlanLineVO) detailDataList.get(i);
					//如果index大于等于行号，行号加1
					if(value != null && value.getIndex() >= id){
						value.setIndex(value.getIndex() + 1);
						//如果行的struid长度等于struid，更新struid和编号
						if(value.getStruid().length()== struid.length()){
							struid_y = value.getStruid();
							//在struid基础上加1
							struid_q4 = ScheduleManagerHelper.updateStruIdValue(struid,value.getStruid(),1);  
							value.setStruid(struid_q4);
							//更新编号
							newCode = ScheduleManagerHelper.updateCodeValue(null, value.getCode(), 1);
							value.setCode(newCode);
						}
						//如果行的长度大于struid，执行更新struid
						if(value.getStruid().length()>struid.length()){
							// A deeper row is re-prefixed only if it starts with the sibling
							// handled last, so it keeps its own tail and follows its parent's new
							// struid and code.
							if(struid_y.equals(value.getStruid().substring(0, struid.length()))){
								newstruid =struid_q4 + value.getStruid().substring(struid.length(),value.getStruid().length());
								// The code tail is cut at the length of the matched row's code,
								// which assumes that siblings at this level have codes of the same
								// length.
								newCodeLine = newCode + value.getCode().substring(codeAc.length(),value.getCode().length());
								value.setStruid(newstruid);
								value.setCode(newCodeLine);
							} 
						}
					}
				}
				//更新插入一行的index属性
				planLine.setIndex(id);
				planLine.setStruid(struid);
				planLine.setCode(codeAc);
			}
		}
	}
	
	
	protected List findLineNextLayer(Collection projectPlanLine, String struid){
		List list = new ArrayList();
		if(projectPlanLine !=null){
			Iterator<ProjectPlanLineVO> it = projectPlanLine.iterator();
			while (it.hasNext()) {
				 ProjectPlanLineVO projectPlan = it.next();
            	 if(projectPlan.getStruid()!= null && !StringUtils.isEmpty(projectPlan.getStruid())){
            		 //找出struid比给定struid长4位且以其开头的未删除行，即下一层级的行
            		 if(projectPlan.getStruid().length()-4 == struid.length() && 
            				 projectPlan.getStruid().substring(0,struid.length()).equals(struid) &&
            				 projectPlan.getOprStatus() != 3 &&
        					 projectPlan.getStatus() != 7 && projectPlan.getOperationStatus() != 3){
            			 list.add(projectPlan);
            		 }
            	 }
			}
			return list;
			
		}
		return list;
	}
	
	protected List findParentLineNextLayer(Collection projectPlanLine, String struid){
		List list = new ArrayList();
		if(projectPlanLine !=null){
			Iterator<ProjectPlanLineVO> it = projectPlanLine.iterator();
			while (it.hasNext()) {
				 ProjectPlanLineVO projectPlan = it.next();
            	 if(projectPlan.getStruid()!= null && !StringUtils.isEmpty(projectPlan.getStruid())){
            		 //找出struid比给定struid长4位且以其开头的未删除行，即下一层级的行
            		 if(projectPlan.getStruid().length()-4 == struid.length() && 
            				 projectPlan.getStruid().substring(0,struid.length()).equals(struid) &&
            				 projectPlan.getOprStatus() != 3 &&
        					 projectPlan.getStatus() != 7 && projectPlan.getOperationStatus() != 3){
            			 list.add(projectPlan);
            		 }
            	 }
			}
			return list;
		}
		return list;
	}
	
	/**
	 * description:校验是否是第一条或者是最后一条
	 */
	public void checkfirst() throws BfpException{
		setUiEvent(true);
		String result = "";
		String moveType = getParameter("moveType");
		String oid = getParameter("oid");
		ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
		//  按照struid 分层
		ProjectPlanLineVO ptlv = null;
		Collection<ProjectPlanLineVO> col = ptv.getProjectPlanLine();
		Iterator iters = col.iterator();
		while (iters.hasNext()) {
			 ProjectPlanLineVO ptlv_ = (ProjectPlanLineVO) iters.next();
			 // The last live row with a matching oid wins; with no match, ptlv stays null and
			 // reading its struid throws.
			 if(ptlv_ .getOprStatus() != 3 && ptlv_.getOid().equals(oid) && ptlv_.getOperationStatus()!=3) 
				 ptlv= ptlv_;
		}
		
		String struid = ptlv.getStruid();
		if(!"".equals(struid)){
			// Cutting the last four characters gives the parent struid, so the list holds the row
			// together with its siblings.
			List list = findLineNextLayer(ptv.getLine("projectPlanLine"), struid.substring(0, struid.length()-4));
			// 根据序号排序
			list = ScheduleManagerHelper.sortTreeDatas(list);
			int index = list.indexOf(ptlv);
			// The result names the direction that cannot move: the last sibling cannot go down and
			// the first cannot go up; an empty result allows the move.
			if(moveType.equals("moveDown") && index == list.size()-1){
				result = "moveDown";
			}
			if(moveType.equals("moveUp") && index == 0){
				result = "moveUp";
			}
		}
		addInitData("returnValue",result);
	}


	public void projectPlanLine_moveNoe() throws BfpException,
			IllegalAccessException, InvocationTargetException, IOException {

		//上移、下移操作
		setUiEvent(true);
		String moveType = getParameter("moveType");
		String oid = getParameter("oid");
		currentStruid = getParameter("currentStruid") == null ? "" : getParameter("currentStruid");
		addInitData("currentStruid", currentStruid);
		addInitData("selectedOid",oid);
		ProjectPlanLineVO ptlv = (ProjectPlanLineVO) getCurrentDetailValueObject();
				
		ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
		String struid = ptlv.getStruid();
		String targetStr = "";
		ProjectPlanLineVO targetTemplateLineVO = null;
		if(!"".equals(struid)){
			Collection coll = ptv.getLine("projectPlanLine");
			// Struids grow by four characters per level, so dropping the last four gives the
			// parent prefix and this list holds only the current node's siblings.
			List list = findLineNextLayer(coll, struid.substring(0, struid.length() - 4));
			list=ScheduleManagerHelper.sortTreeDatas(list);
			int index = list.indexOf(ptlv);
			int newId=0;
			String struidStr = "";
			String codeStr = "";
			// Moving down is ignored when the node is already last among its siblings, and moving
			// up when it is first. In both cases only the index renumbering below runs.
			if (index != list.size() - 1 && "moveDown".equals(moveType)) {
				//向下移
				targetTemplateLineVO = (ProjectPlanLineVO) list.get(index + 1);
				newId = targetTemplateLineVO.getIndex();
				struidStr = targetTemplateLineVO.getStruid();
				codeStr = targetTemplateLineVO.getCode();
				String current_struid = "";
				String current_code="";
				for (Object obj :list) {
					ProjectPlanLineVO currentptlv = (ProjectPlanLineVO) obj;
					if (oid.equals(currentptlv.getOid())) {
						// The swap exchanges index, struid and code between the node and its
						// neighbour. The old values are kept in current_struid and current_code so
						// that each subtree can be re-prefixed afterwards.
						targetTemplateLineVO.setIndex(currentptlv.getIndex());
						currentptlv.setIndex(newId);
						current_struid = currentptlv.getStruid();
						targetTemplateLineVO.setStruid(current_struid);
						currentptlv.setStruid(struidStr);
						current_code = currentptlv.getCode();
						targetTemplateLineVO.setCode(current_code);
						currentptlv.setCode(codeStr);
						break;
					}
				}
				// The whole line collection is rescanned here, not just the siblings, because
				// descendants at any depth carry the moved prefixes.
				list = new ArrayList<>(coll);
				list=ScheduleManagerHelper.sortTreeDatas(list);
				String list_currentOids = "";
				for (Object obj: list) {
					ProjectPlanLineVO currentptlv = (ProjectPlanLineVO) obj;
					// Children of the target node are re-prefixed first, and their oids are
					// collected so that the next loop does not move them a second time after their
					// prefix has become the current node's old struid.
					if (currentptlv.getOprStatus() != 3 && currentptlv.getStruid().length()>struidStr.length()&&struidStr.equals(currentptlv.getStruid().substring(0,struidStr.length()))) {
						//目标节点的下级节点
						String newstruid = current_struid + currentptlv.getStruid().substring(struidStr.length(), currentptlv.getStruid().length());
						currentptlv.setStruid(newstruid);
						// The code suffix is cut at the old prefix length. This assumes a
						// descendant's code starts with its ancestor's code, in the same way its
						// struid does.
						String newCodeLine = current_code + currentptlv.getCode().substring(codeStr.length(), currentptlv.getCode().length());
						currentptlv.setCode(newCodeLine);
						list_currentOids += currentptlv.getOid()+",";
					}
				}
				list=ScheduleManagerHelper.sortTreeDatas(list);
				for (Object obj: list) {
					ProjectPlanLineVO currentptlv = (ProjectPlanLineVO) obj;
					// Skipping the oids collected above matters because the target's children now
					// begin with current_struid and would otherwise be rewritten back to
					// struidStr.
					if (currentptlv.getOprStatus() != 3 && list_currentOids.indexOf(currentptlv.getOid())==-1 && currentptlv.getStruid().length()>current_struid.length()&&current_struid.equals(currentptlv.getStruid().substring(0,current_struid.length()))) {
						//当前节点的下级节点
						String newstruid = struidStr + currentptlv.getStruid().substring(current_struid.length(), currentptlv.getStruid().length());
						currentptlv.setStruid(newstruid);
						String newCodeLine = codeStr + currentptlv.getCode().substring(current_code.length(), currentptlv.getCode().length());
						currentptlv.setCode(newCodeLine);
					}
				}
			} else if (index != 0 && "moveUp".equals(moveType)) {
				//向上移
				targetTemplateLineVO = (ProjectPlanLineVO) list.get(index - 1);
				newId = targetTemplateLineVO.getIndex();
				codeStr = targetTemplateLineVO.getCode();
				struidStr = targetTemplateLineVO.getStruid();
				String current_struid = "";
				String current_code="";
				for (Object obj:list) {
					ProjectPlanLineVO currentptlv = (ProjectPlanLineVO) obj;
					if (currentptlv.getOprStatus() != 3 && oid.equals(currentptlv.getOid())) {
						targetTemplateLineVO.setIndex(currentptlv.getIndex());
						current_struid = currentptlv.getStruid();
						targetTemplateLineVO.setStruid(current_struid);
						currentptlv.setIndex(newId);
						currentptlv.setStruid(struidStr);
						current_code = currentptlv.getCode();
						targetTemplateLineVO.setCode(current_code);
						currentptlv.setCode(codeStr);
						break;
					}
				}
				list = new ArrayList<>(coll);
				list=ScheduleManagerHelper.sortTreeDatas(list);
				String list_currentOids = "";
				for (Object obj :list) {
					ProjectPlanLineVO currentptlv = (ProjectPlanLineVO) obj;
					if (currentptlv.getOprStatus() != 3 && currentptlv.getStruid().length()>struidStr.length()&&struidStr.equals(currentptlv.getStruid().substring(0,struidStr.length()))) {
						//目标节点的下级节点
						String newstruid = current_struid + currentptlv.getStruid().substring(struidStr.length(), currentptlv.getStruid().length());
						currentptlv.setStruid(newstruid);
						String newCodeLine = current_code + currentptlv.getCode().substring(codeStr.length(), currentptlv.getCode().length());
						currentptlv.setCode(newCodeLine);
						list_currentOids += currentptlv.getOid()+",";
					}
				}
				list=ScheduleManagerHelper.sortTreeDatas(list);
				for (Object obj:list) {
					ProjectPlanLineVO currentptlv = (ProjectPlanLineVO) obj;
					if (currentptlv.getOprStatus() != 3 && list_currentOids.indexOf(currentptlv.getOid())==-1 && currentptlv.getStruid().length()>current_struid.length()&&current_struid.equals(currentptlv.getStruid().substring(0,current_struid.length()))) {
						//当前节点的下级节点
						String newstruid = struidStr + currentptlv.getStruid().substring(current_struid.length(), currentptlv.getStruid().length());
						currentptlv.setStruid(newstruid);
						String newCodeLine = codeStr + currentptlv.getCode().substring(current_code.length(), currentptlv.getCode().length());
						currentptlv.setCode(newCodeLine);
					}
				}
			}
			//重新将index赋值
			int id=1;
			ScheduleManagerHelper.sortTreeDatas(list);
			for (Object obj : list) {
				ProjectPlanLineVO currentptlv = (ProjectPlanLineVO) obj;
				if(currentptlv.getOprStatus() != 3){
					currentptlv.setIndex(id);
					id++;
				}
			}
		}
		addInitData("returnValue", true);
		this.initialDetail();
	}

	/**
	 * 计划行节点升级
	 * @throws BfpException
	 */
	public void upgradeNode() throws BfpException {
		setUiEvent(true);
		ProjectPlanLineVO ptlv=(ProjectPlanLineVO) getCurrentDetailValueObject();
		ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
		Collection coll=ptv.getProjectPlanLine();
		String struid = ptlv.getStruid();
		//修改grid界面选中结构ID
		if(struid.length()!=4){
		    String parentStruid = struid.substring(0, struid.length() - 4);
		    List<ProjectPlanLineVO> list = null;
		    if(parentStruid.length() == 4 ){
		    	//根节点向上升级
		    	list=findLineNextAllLayer(coll, "");
		    }else{
		    	//升级
		    	list = findLineNextAllLayer(coll, parentStruid.substring(0,parentStruid.length()-4));  
		    }
		    list=ScheduleManagerHelper.sortTreeDatas(list);
		    String sameParentStruid = "";
		    String oldParentStruid = "";
			//同级升级struid处理
		    for(int i=0;i<list.size();i++){
				ProjectPlanLineVO line =  list.get(i);
				// Siblings of the old parent that sort after it (and the parent itself) are
				// shifted by one through updateStruIdValue. This frees the slot just after the
				// parent for the upgraded node. Each shifted line's subtree is then re-prefixed in
				// the next branch.
				if(line.getOprStatus()!=3 && parentStruid.length()==line.getStruid().length()  && line.getStruid().compareTo(parentStruid)>=1){
					oldParentStruid = line.getStruid();
					String newStrId =  ScheduleManagerHelper.updateStruIdValue(parentStruid , line.getStruid() , 1);
					sameParentStruid = newStrId;
					line.setStruid(newStrId);
				} else if(line.getOprStatus()!=3 && sameParentStruid!=null && !"".equals(sameParentStruid) &&  line.getStruid().length()>oldParentStruid.length() && oldParentStruid.equals(line.getStruid().substring(0,parentStruid.length()))){
					String ends = line.getStruid().substring(parentStruid.length(),line.getStruid().length());
					String  newLineStruid = sameParentStruid + ends;
					line.setStruid(newLineStruid);
				}
			}

			//修改当前节点struid
			String newStruid = ScheduleManagerHelper.updateStruIdValue(""  ,parentStruid , 1);
			for (Iterator<ProjectPlanLineVO> it = coll.iterator(); it.hasNext();) {
				ProjectPlanLineVO  projectPlan= it.next();
				if (projectPlan.getOprStatus() != 3 &&  projectPlan.getOperationStatus() != 3 && projectPlan.getOid().equals(ptlv.getOid())) {
					projectPlan.setStruid(newStruid);
					break;
				}
			}

			//修改下级结构ID
			List curr = findLineNextAllLayer(coll, struid);
			for(Object obj:curr){
				ProjectPlanLineVO currentptlv = (ProjectPlanLineVO) obj;
				if(currentptlv.getOprStatus() != 3){
					String newEndStruid = currentptlv.getStruid().substring(struid.length(), currentptlv.getStruid().length());
					currentptlv.setStruid(newStruid + newEndStruid);
				}
			}
			//修改下级结构ID - end

			//修改父节点叶子节点值
			final List parent_curr = ProjectMasterPlanMain.this.findLineNextAllLayer(coll, parentStruid);
			// If the old parent has no remaining live descendants, it becomes a leaf again.
			if(parent_curr.isEmpty()){
				for (Iterator<ProjectPlanLineVO> it = coll.iterator(); it.hasNext();) {
					ProjectPlanLineVO  line = it.next();
					if (line.getOprStatus() != 3 && line.getStruid().equals(parentStruid)) {
						line.setIsLeaf(true);
					}
				}
			}
		}
		addInitData("returnValue", true);
		this.initialDetail();
	}
	
	
	/**
	 * 计划行节点降级
	 * @throws BfpException
	 */
	public void demotionNode() throws BfpException {

		setUiEvent(true);

		ProjectPlanLineVO ptlv=(ProjectPlanLineVO) getCurrentDetailValueObject();
		ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
		Collection coll=ptv.getProjectPlanLine();
		ProjectPlanLineVO projectPlanLine = null;
		String struid = ptlv.getStruid();
		// Demotion makes the node the last child of the sibling just before it.
		List<ProjectPlanLineVO> list = findLineNextLayer(coll, struid.substring(0,struid.length()-4));
		list = ScheduleManagerHelper.sortTreeDatas(list);
		String beforeStruid = "";
		// The loop stops at the current node, so projectPlanLine ends up as its preceding sibling.
		// It stays null when the node comes first.
		if(CollectionUtils.isNotEmpty(list)){
			for (int i = 0 ; i < list.size(); i++) {
				ProjectPlanLineVO line = list.get(i);
				if(line.getOid().equals(ptlv.getOid())){
					break;
				}
				projectPlanLine = line;
				beforeStruid = line.getStruid();
			}
		}

		if (projectPlanLine == null) {
			addInitData("returnValue", true);
			this.initialDetail();
			return;
		}

		String newStruid = "";
		List<ProjectPlanLineVO> beforelist = findLineNextLayer(coll, beforeStruid);
		beforelist = ScheduleManagerHelper.sortTreeDatas(beforelist);
		// If the preceding sibling already has children, the next struid after its last child is
		// used. Otherwise a first child struid is generated, and that sibling stops being a leaf.
		if(CollectionUtils.isNotEmpty(beforelist)){
			ProjectPlanLineVO line =  beforelist.get(beforelist.size()-1);
			newStruid = ScheduleManagerHelper.updateStruIdValue("" , line.getStruid() , 1);
		}else{
			newStruid = ScheduleManagerHelper.genStruID(ptv,projectPlanLine,"projectPlanLine");
			projectPlanLine.setIsLeaf(false);
		}

		// Unlike the upgrade, this loop does not break early, so every live line that shares the
		// oid is renamed.
		for (Iterator<ProjectPlanLineVO> it = coll.iterator(); it.hasNext();) {
			ProjectPlanLineVO projectPlan = it.next();
			if (projectPlan.getOprStatus() != 3 && projectPlan.getOid().equals(ptlv.getOid())) {
				projectPlan.setStruid(newStruid);
			}
		}

		//修改下级结构ID
		List curr = findLineNextAllLayer(coll, struid);
		for(Object obj:curr){
			ProjectPlanLineVO currentptlv = (ProjectPlanLineVO) obj;
			if(currentptlv.getOprStatus() != 3){

				String newEndStruid = currentptlv.getStruid().substring(struid.length(), currentptlv.getStruid().length());
				currentptlv.setStruid(newStruid + newEndStruid);
			}
		}

		addInitData("returnValue", true);
		this.initialDetail();
	}

	/**
	 * 根据struid查找其下级所有层
	 * @param projectPlanLines
	 * @param struid
	 * @return
	 */
	protected List findLineNextAllLayer(Collection projectPlanLines,String struid) {
		List list = new ArrayList();
		if(projectPlanLines!=null){
			Iterator<ProjectPlanLineVO> it = projectPlanLines.iterator();
			while(it.hasNext()){
				ProjectPlanLineVO projectPlanLine = it.next();
				// A line is returned only if it lies strictly below struid (a longer, prefixed
				// struid) and is not deleted or excluded by status 7 or an operation status of 3.
				// An empty struid matches every live line.
				if(projectPlanLine.getStruid().length()>struid.length() && projectPlanLine.getStruid().substring(0,struid.length()).equals(struid)  && projectPlanLine.getOprStatus()!=3 && projectPlanLine.getStatus() != 7 && projectPlanLine.getOperationStatus() !=3){
					list.add(projectPlanLine);
				}
			}
			return list;
		}
		return list;
	}

	/**
	 * 导入导出模板 - 获取需要排除的字段
	 * @return
	 */
	public Map<String, String[]> getExcelExceptMap() {
		// These are property codes left out of import and export for ProjectPlanLine. The map is
		// keyed by class code, and exportToExcelAll looks it up by mClass.getCode().
		final String[] except = {"planType","operationStatus","isLeaf","struid","code", "taskDuration","kpiGetScoreKPI","kpiScoreValue","taskGetScore","isKey","durationText","layerSum","projectPlanMasterOid","backFeedStatus","standardPeroidEmu","backFeedStatus","expecteEndDate","lastbackFeedDate","delay","classCode","taskSingleOid","whetherTemplate","project","master","backFeed","formationType"} ;
		Map map = new HashMap();
		map.put("ProjectPlanLine", except);
		return map;
	}


	/**
	 * 导入导出模板 - 获取需要包含的字段
	 * @return
	 */
	public Map<String, String[]> getExcelIncludeMap() {
		// These property codes are the ones that may appear in the import and export template,
		// keyed the same way as the exclusion map.
		final String[] except = { "index","isLeaf","struid","code","name","standard","duration","planBeginDate","planEndDate","projectPlanType","responsePeople","responseDepart","coorDepart","checkPerson","beforeTaxkCode","comPlanOutlineDetails","templateDuration","controlLevel","groupManagementNode","isMilestone","keyPath","autoPlan","progressStatus","progress","realBeginDate","realEndDate","finallyRemark"} ;
		Map map = new HashMap();
		map.put("ProjectPlanLine", except);
		return map;
	}

	@Override
	public void exportTemplateFile() throws BfpException {
		super.exportTemplateFile();
	}

	@Override
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}

	@Override
	public void exportGrid() throws BfpException {
		super.exportGrid();
	}

	/**
	 * 只导出叶子节点
	 */
	@Override
	public void exportToExcelAll(MClass mClass, Collection datas)throws BfpException {
		// Only live leaf lines of the current plan type are exported. A HashSet drops duplicate
		// entries, but it loses order, which is why the data is sorted later.
		Collection datas_ = new HashSet();
		if(datas!=null && !datas.isEmpty()){
			Iterator it = datas.iterator();
			while(it.hasNext()){
				ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
				// An oprStatus of 0 is excluded here together with deleted lines.
				if(line.getOperationStatus()!=3 && line.getOprStatus()!=3  && getPlanTypeValue()==line.getPlanType() && line.isLeaf()  && line.getOprStatus()!=0){
					datas_.add(line);
				}
			}
		}

		if("true".equals(getParameter("exportAll"))){
			try {

				mClass.getName();
				List exportData = new ArrayList();
				String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
				String realPath=ServletActionContext.getServletContext().getRealPath("/");
				//导出文件路径
				File excelFile = new File(realPath+templateFilePath+File.separator+mClass.getCode()+"_"+getLoginNo()+"_data.xls");
				if(!excelFile.exists()){
					excelFile.createNewFile();
				}
				if(datas_!=null && datas_.size()>0){
					String orderby = getParameter("orderby");
					if(!StringUtils.isEmpty(orderby)){
						boolean desc = "true".equals(getParameter("desc"));
						// The data is copied into a list because the HashSet cannot be sorted in
						// place.
						datas_ = new ArrayList(datas_);
						CollectionUtils.sort((List) datas_, orderby,desc);
					}else{
						final String className1 = mClass.getPackageName()+".vo."+mClass.getCode()+"VO";
						// Detail value objects fall back to their index order when no sort column
						// is requested.
						if(ClassUtils.checkClassExtends(className1, "org.evlaren.core.vo.IDetailValueObject")){
							orderby="index";
							datas_ = new ArrayList(datas_);
							CollectionUtils.sort((List) datas_, orderby);
						}
					}

					for(Iterator it = datas_.iterator(); it.hasNext();){
						Object o = it.next();
						final IBfpValueObject bfpValueObject = (IBfpValueObject) o;
						if(bfpValueObject.getOprStatus() != 3){
							Map data = new HashMap();
							for (Iterator it1 = mClass.getMPropertyList().iterator(); it1.hasNext();) {

								MProperty mProperty = (MProperty) it1.next();
								Object value = null;
								final String propertyPath = mProperty.getCode();

								try {

									value = BeanUtils.getValue(bfpValueObject, propertyPath);
								}
								catch (Exception e) {
									value = "";
								}

								if(value == null || "".equals(value)){
									data.put(propertyPath, value);
								}else if(mProperty != null && mProperty.getMDataType()!=null&&mProperty.getMDataType().getMPrimitiveTypeCon()==8){
									File file = new File(value+"");
									data.put(propertyPath, file);
								}else if(propertyPath.equals("responsePeople") || propertyPath.equals("coorDepart") || propertyPath.equals("checkPerson") || propertyPath.equals("comPlanOutlineDetails")){
									String valueStr = "";

									Object obj = null;
									try {
										obj = Ognl.getValue(propertyPath, bfpValueObject);
									}
									catch (OgnlException e) {
										e.printStackTrace();
									}
									List<Object> objects = new ArrayList<Object>();
									Set<Object> object = (Set<Object>) obj;
									if(object != null && !object.isEmpty()){
										for(Object obj_:object){
											objects.add(obj_);
										}
									}
									CollectionUtils.sort(objects);
									for(Object obj_:objects){
										Object values = BeanUtils.getValue(obj_, "name");
										valueStr = valueStr + (String)values + ",";
									}
									if(StringUtils.isNotEmpty(valueStr)){
										valueStr = valueStr.substring(0, valueStr.length()-1);
									}
									data.put(propertyPath, valueStr);
								}else{
									data.put(propertyPath, value);
								}
							}
							exportData.add(data);

						}
					}
				}
				exportDataToExcelAll(exportData);
				Map ExceptMap = getExcelExceptMap();
				String except_all[] = ExceptMap==null?null:(String[]) ExceptMap.get(mClass.getCode());
				Map includeMap  = getExcelIncludeMap();
				String include_all[] = includeMap==null?null:(String[]) includeMap.get(mClass.getCode());
				exportToExcelAll(mClass,exportData,excelFile,include_all,except_all);
				addInitData("exportFilePath", excelFile.getName());
			}
			catch (IOException e) {
				e.printStackTrace();
				// The failure is rethrown with the IOException itself as the cause.
				throw new BfpException(e.getMessage(), e);
			}
		}else{
			// Without exportAll, the filtered leaf set is passed to the default export.
			super.exportToExcelAll(mClass, datas_);
		}
	}

	/**
	 * 从Excel导入计划数据：按计划模板和已有计划行校验导入的各行，
	 * 校验通过后把导入行挂到计划上并进行验证。
	 */
	public void importDataFromTOExcel() throws BfpException {

		// 读取所有导入的数据
		// 增加事件关联
		if (!StringUtils.isEmpty(getParameter("property"))) {
			// The listener is registered only for detail imports (a "property" parameter is
			// present). It is keyed by login number plus activity code, so it applies only to this
			// user's current activity.
			EventEngine.instance().addEventListener(
					getLoginNo() + "/"
							+ (getMActivity() == null ? "" : getMActivity().getCode()),
					new ImportDataRelationHandler() {

						// Resolves a referenced object for an imported cell. When the last
						// where-condition is "company.oid", that condition and the last value are
						// dropped, so the lookup is not limited to one company.
						public List on(Event event, String mClassCode,
								String[] wherePropertyCodes, Object[] whereValues, IBfpValueObject aVo,
								IBfpDao dao) {
							try {
								// Only a trailing "company.oid" triggers the stripping. If the
								// code appears anywhere else, the conditions pass through
								// unchanged.
								if (wherePropertyCodes != null && whereValues != null
										&& wherePropertyCodes[wherePropertyCodes.length - 1].equals("company.oid")) {
									String[] wherePropertyCodes_temp = new String[wherePropertyCodes.length - 1];
									int i = 0;
									boolean hasRemove = false;
									// The loop runs over the full input length. Once the trailing
									// "company.oid" is skipped, every earlier index fits in the
									// shorter array.
									for (i = 0; i < wherePropertyCodes.length; i++) {
										if (!hasRemove && wherePropertyCodes[i].equals("company.oid")) {
											hasRemove = true;
											continue;
										} else {
											wherePropertyCodes_temp[i] = wherePropertyCodes[i];
										}
									}
									hasRemove = false;

									// The last value is paired with the dropped "company.oid"
									// code, so the value at the final position is the one removed.
									Object[] whereValues_temp = new String[whereValues.length - 1];
									for (i = 0; i < whereValues.length; i++) {
										if (!hasRemove && (i + 1) == whereValues.length) {
											hasRemove = true;
											continue;
										} else {
											whereValues_temp[i] = whereValues[i];
										}
									}
									return dao.findByProperties(mClassCode, wherePropertyCodes_temp,
											whereValues_temp, null, null, null);

								} else {
									return dao.findByProperties(mClassCode, wherePropertyCodes, whereValues, null,
											null, null);
								}
							} catch (SysException e) {
								// A failed lookup is printed and returned as null, so the import
								// carries on and treats the reference as not found.
								e.printStackTrace();
								return null;
							}
						}
					});
		}
		// Each message ends in '*', which acts as the separator in the displayed log.
		StringBuffer sb = new StringBuffer();// 用来接受导入错误信息
		MClass mClass = null;
		IHdVO hdvo = null;
		String curProperty = null;
		String servicecode = "importData";
		// With a "property" parameter the import fills a detail collection of the parent voucher,
		// using the "importDetailData" service. Without it, the voucher's own class is imported
		// with "importData".
		if (!StringUtils.isEmpty(getParameter("property"))) {
			String property = this.getParameter("property");
			mClass = getDetailMClass(property);
			if (mClass == null) {
				// Returns with no errLog published when the detail property does not resolve to a
				// class.
				return;
			}
			// 父对象
			hdvo = this.getParentValueObject(property);
			String[] propertys = StringUtils.split(property, ".");
			// Only the last segment of a dotted property path names the line collection on the
			// parent. For example, "a.projectPlanLine" gives "projectPlanLine".
			curProperty = propertys[propertys.length - 1];
			servicecode = "importDetailData";
		} else {
			mClass = getMClass();
		}
		// 导入数据文件
		List fileItemList = (List) this.getBfpActivityContext().get("importDataFile");
		if (fileItemList != null && fileItemList.size() > 0) {
			// 应用根目录的绝对路径
			String path = ServletActionContext.getRequest().getSession().getServletContext()
					.getRealPath("/");
			// Uploaded files are unpacked under a folder per activity and per user, so concurrent
			// imports by different users do not share files.
			String tmp = "tmpmodel\\transfer\\" + getMActivity().getCode() + "\\" + getUser().getCode();
			Map dataMap = TransferDataUtils._singleton().getImportDataHD(mClass, fileItemList,
					path + tmp);

			// Holds the task ids of template rows imported with no plan dates and no responsible
			// person. Such rows later take their remaining fields from the template line.
			Map map_taskSingleOid = new HashMap();
			// Maps task id to a holder line carrying the imported plan dates. The dates are set
			// only when they passed the duration check.
			Map map_beDate = new HashMap();

			// Stays false unless plan type 1 or 2 has the template setting on. It also decides
			// later whether imported lines get a structure id and WBS code by default.
			boolean planTemplate = false;
			if (dataMap != null && !dataMap.isEmpty()) {
				ProjectPlanVO ppv = (ProjectPlanVO) hdvo;
				// 当前计划类型下可用的任务分类名称
				Map projectPlanTypeNames = new HashMap();
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(
						String.valueOf(this.getPlanTypeValue()), String.class));
				List list_td = (List) this.InvokeCtrlService("findSpecializedPlanTypeSByProperty", splist);
				if(list_td != null && !list_td.isEmpty()){
					Iterator ita = list_td.iterator();
					while(ita.hasNext()){
						SpecializedPlanTypeVO value = (SpecializedPlanTypeVO)ita.next();
						if(value != null){
							projectPlanTypeNames.put(value.getName(), value.getOid());
						}
					}
				}
				//判断根据计划模板引入判断
				if (ppv != null
						&& (ppv.getPlanType() == 1 || ppv.getPlanType() == 2)) {

					//判断根据计划模板引入
					ProjectVO project = (ProjectVO) ppv.getProject();
					// The setting is read per company and project and cast straight to Boolean.
					planTemplate = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
							"planTemplate", hdvo.getCompany(), project);
					// In template mode every imported row must match an existing template line by
					// task id. Template columns are compared as text and must not be changed.
					if (planTemplate) {
						if (!ppv.isWhetherTemplate()) {
							sb
									.append("由模板引入时，请模板引入后下载导入模板！*");
						} else {
							
							// Existing plan lines keyed by task single oid. These come from the
							// activity context, so the template must have been brought in before
							// the Excel template was downloaded.
							Map map = this.getBfpActivityContext().get("projectplanlines_coll") == null ? null
									: (Map) this.getBfpActivityContext().get("projectplanlines_coll");
							if (map == null || map.isEmpty()) {
								sb.append("由模板引入时，请模板引入后下载Excel导入模板！*");

							}else{
							// 进行检测
							Iterator it = dataMap.values().iterator();
							while (it.hasNext()) {
								Map map_v = (Map) it.next();
								// 任务Id 编号多不允许新建树上列表多余
								if (map_v.get("taskSingleOid") == null
										|| !StringUtils.isNotEmpty(map_v.get("taskSingleOid").toString())) {
									sb.append("由模板引入时，不予许新建任务行，请核实！*");
									this.getPlanTypeValue();
									continue;
								}
								List list_taskSingleOids = (List) map_v.get("taskSingleOid");
								List list_index = (List) map_v.get("index");
								List list_name = (List) map_v.get("name");
								List list_isMilestone = (List) map_v.get("isMilestone");
								List list_controlLevel = (List) map_v.get("controlLevel");
								List list_templateDuration = (List) map_v.get("templateDuration");
								List list_formationType = (List) map_v.get("formationType");
								List list_responseDepart = (List) map_v.get("responseDepart");
								List list_groupManagementNode = (List) map_v.get("groupManagementNode");
								List list_duration = (List) map_v.get("duration");
								List list_responsePeople = (List) map_v.get("responsePeople");
								// 处理后的计划日期
								List list_planBeginDatecopy = new ArrayList();
								List list_planEndDatecopy = new ArrayList();
								List list_planBeginDate = (List) map_v.get("planBeginDate");
								List list_planEndDate = (List) map_v.get("planEndDate");
								List list_standard = (List) map_v.get("standard");
								List list_projectPlanType = (List) map_v.get("projectPlanType");
								List list_coorDepart = (List) map_v
										.get("coorDepart");
								List list_checkPerson = (List) map_v.get("checkPerson");
								List list_comPlanOutlineDetails = (List) map_v
										.get("comPlanOutlineDetails");
								List list_keyPath = (List) map_v.get("keyPath");
								List list_autoPlan = (List) map_v.get("autoPlan");
								// 和输出进度相关
								List list_isLeaf = (List) map_v.get("isLeaf");
								List list_progressStatus = (List) map_v.get("progressStatus");
								List list_progress = (List) map_v.get("progress");
								List list_realBeginDate = (List) map_v.get("realBeginDate");
								List list_realEndDate = (List) map_v.get("realEndDate");
								List list_finallyRemark = (List) map_v.get("finallyRemark");
								// 处理后的实际日期
								List list_realBeginDatecopy = new ArrayList();
								List list_realEndDatecopy = new ArrayList();
								// The other column lists are read with the same row index i. Every
								// column is assumed to have at least as many entries as the task
								// id column.
								for (int i = 0; i < list_taskSingleOids.size(); i++) {
									// Blank task ids, including ones made only of spaces, are
									// skipped and give no error.
									if (list_taskSingleOids.get(i) == null
											|| !StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString())
											|| list_taskSingleOids.get(i).toString().replace(" ", "") == null
											|| !StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString().replace(" ", ""))) {
										continue;
									}
									String taskSingleOid = list_taskSingleOids.get(i).toString().replace(" ", "");

									String index = "";
									if (CollectionUtils.isNotEmpty(list_index) && StringUtils.isNotEmpty(list_index.get(i).toString())) {
										index = list_index.get(i) == null ? "" : list_index.get(i).toString().replace(" ", "").trim();
									}
									String name = "";
									if (CollectionUtils.isNotEmpty(list_name) && StringUtils.isNotEmpty(list_name.get(i).toString())) {
										name = list_name.get(i) == null ? "" : list_name.get(i).toString();
									}
									// 模板中已有的计划行
									ProjectPlanLineVO ptlv_o = (ProjectPlanLineVO) map.get(taskSingleOid);
									ProjectPlanLineVO bddateline = new ProjectPlanLineVO();
									if (ptlv_o != null) {
										// Template values are compared as strings. The index and
										// duration numbers are turned into text with +"" so they
										// can be compared to the cell text.
										if (!index.equals(ptlv_o.getIndex() + "")) {
											sb.append("由模板引入时，序号"
													+ index + "行模板的序号(" + ptlv_o.getIndex()
													+ ")不允许修改，请核实！*");
										}
										if (!name.equals(ptlv_o.getName())) {
											sb.append("由模板引入时，序号"
													+ index + "行模板的名称(" + ptlv_o.getName()
													+ ")不允许修改，请核实！*");
										}
										// 工期
										String templateDuration = "";
										if (CollectionUtils.isNotEmpty(list_templateDuration) && StringUtils.isNotEmpty(list_templateDuration.get(i).toString())) {
											templateDuration = list_templateDuration.get(i) == null ? "" : list_templateDuration.get(i).toString().replace(" ", "").trim();
										}
										if (!templateDuration.equals(ptlv_o.getTemplateDuration() + "")) {
											sb.append("由模板引入时，序号"
													+ index + "行模板的工期(" + ptlv_o.getTemplateDuration()
													+ ")不允许修改，请核实！*");
										}
										// 管控级别
										String controlLevel = "";
										if (CollectionUtils.isNotEmpty(list_controlLevel) && StringUtils.isNotEmpty(list_controlLevel.get(i).toString())) {
											controlLevel = list_controlLevel.get(i) == null ? "" : list_controlLevel.get(i).toString().replace(" ", "").trim();
										}
										// Control level and formation type are compared by display
										// name, so the cell must hold the name rather than the
										// numeric code.
										if (!controlLevel.equals(ControlLevelCon.getName(ptlv_o
												.getControlLevel()))) {
											sb.append("由模板引入时，序号"
													+ index + "行模板的管控级别("
													+ ControlLevelCon.getName(ptlv_o
															.getControlLevel()) + ")不允许修改，请核实！*");
										}
										// 管控节点集团
										String groupManagementNode = "";
										if (CollectionUtils.isNotEmpty(list_groupManagementNode) && StringUtils.isNotEmpty(list_groupManagementNode.get(i).toString())) {
											groupManagementNode = list_groupManagementNode.get(i) == null ? "" : list_groupManagementNode.get(i).toString().replace(" ", "").trim();
										}
										String groupManagementNodeStr = ptlv_o
												.getGroupManagementNode() == null ? "" : ptlv_o
												.getGroupManagementNode().getName();
										if (!groupManagementNode.equals(groupManagementNodeStr)) {
											sb.append("由模板引入时，序号"
													+ index + "行模板的集团管控节点(" + groupManagementNodeStr
													+ ")不允许修改，请核实！*");
										}

										// 里程碑
										String isMilestone = "";
										if (CollectionUtils.isNotEmpty(list_isMilestone) && StringUtils.isNotEmpty(list_isMilestone.get(i).toString())) {
											isMilestone = list_isMilestone.get(i) == null ? "" : list_isMilestone.get(i).toString().replace(" ", "").trim();
										}
										// Yes/no cells must read exactly "是" or "否" to match the
										// template flag.
										String isMilestoneStr = ptlv_o.isIsMilestone() ? "是" : "否";
										if (!isMilestone.equals(isMilestoneStr+"")) {
											sb.append("由模板引入时，序号"
													+ index + "行模板的里程碑(" + isMilestoneStr
													+ ")不允许修改，请核实！*");
										}
										// 工期类型
										String formationType = "";
										if (CollectionUtils.isNotEmpty(list_formationType) && StringUtils.isNotEmpty(list_formationType.get(i).toString())) {
											formationType = list_formationType.get(i) == null ? "" : list_formationType.get(i).toString().replace(" ", "").trim();
										}
										if (!formationType.equals(FormationTypeCon.getName(ptlv_o
												.getFormationType()))) {
											sb.append("由模板引入时，序号"
													+ index
													+ "行模板的工期类型("
													+ FormationTypeCon.getName(ptlv_o
															.getFormationType()) + ")不允许修改，请核实！*");
										}
										// 任务分类
										String projectPlanType = "";
										// The category check applies whatever the task status is.
										// An empty cell is not checked.
										if (CollectionUtils.isNotEmpty(list_projectPlanType) && StringUtils.isNotEmpty(list_projectPlanType.get(i).toString())) {
											projectPlanType = list_projectPlanType.get(i) == null ? "" : list_projectPlanType.get(i).toString().replace(" ", "").trim();
											if (projectPlanTypeNames.get(projectPlanType) == null) {
												sb.append("序号"
														+ index + "行任务分类("
														+ projectPlanType + ")不为当前计划分类所用，请核实！*");
											}
										}
										// 任务已完成（提前完成,延期完成,按时完成）时，
										// 计划开始日期、计划完成日期、工期、责任部门、责任人、配合部门、
										// 检查人、指标、关键路径、自动计划、完成情况、完成进度、
										// 实际开始时间、实际结束时间不允许编辑
										//导入日期
										java.sql.Date planBeginDate = null;
										if (CollectionUtils.isNotEmpty(list_planBeginDate) && StringUtils.isNotEmpty(list_planBeginDate.get(i).toString())) {
											String list_planBeginDatestr = list_planBeginDate.get(i).toString();
											// Date cells accept '/', '-' or the 年/月/日 form. All
											// three are reduced to yyyy-m-d for
											// java.sql.Date.valueOf. For example, 2024年3月5日
											// becomes "2024-3-5". Only one of '/' or '"' is
											// handled per cell.
											if(list_planBeginDatestr.contains("/")){
												list_planBeginDatestr = list_planBeginDatestr.replace("/", "-");
											}else if(list_planBeginDatestr.contains("\"")){
												list_planBeginDatestr = list_planBeginDatestr.replace("\"", "");
											}
											list_planBeginDatestr = list_planBeginDatestr.replace("年", "-");
											list_planBeginDatestr = list_planBeginDatestr.replace("月", "-");
											list_planBeginDatestr = list_planBeginDatestr.replace("日", "");
											String [] Datestrs =  list_planBeginDatestr.split("-");
											// The only format check is that the part before the
											// first '-' is four characters long. Any other
											// malformed text reaches Date.valueOf, whose
											// IllegalArgumentException is not caught in this
											// block.
											if (Datestrs != null && Datestrs.length > 0&&Datestrs[0].length()!=4) {
												sb.append("序号"
														+ index + "行计划开始日期格式有问题，请核实！*");
											}else{
												planBeginDate = java.sql.Date.valueOf(list_planBeginDatestr.trim());
												
												// Statuses 1, 5, 7 and 10 mark a task as finished or
												// cancelled, and its plan dates are then locked. The
												// lock does not apply when the line's completion
												// status was itself added by an earlier import. Note
												// the precedence: the || is taken before the chain
												// of && conditions.
												if (ptlv_o.isImportAddProgressStatus() || ptlv_o.getProgressStatus() != 1
														&& ptlv_o.getProgressStatus() != 5
														&& ptlv_o.getProgressStatus() != 7
														&& ptlv_o.getProgressStatus() != 10) {
													list_planBeginDatecopy.add(list_planBeginDatestr);
												} else {
													if (ptlv_o.getPlanBeginDate() == null) {
														list_planBeginDatecopy.add(list_planBeginDatestr);
													} else {
														if (ptlv_o.getPlanBeginDate().compareTo(planBeginDate) != 0) {
															sb.append("引入时，序号"
																	+ index
																	+ "行任务已完成（提前完成,延期完成,按时完成）时，开始开始日期不允许编辑或导入，请核实！*");
														} else {
															list_planBeginDatecopy.add(list_planBeginDatestr);
														}
													}
												}
											}
										} else {
											// An empty cell keeps its raw entry, so the copied
											// list stays aligned one-to-one with the rows that
											// were processed.
											list_planBeginDatecopy.add(list_planBeginDate.get(i));
										}
										java.sql.Date planEndDate = null;
										if (CollectionUtils.isNotEmpty(list_planEndDate) && StringUtils.isNotEmpty(list_planEndDate.get(i).toString())) {
											String list_planEndDatestr = list_planEndDate.get(i).toString();
											if(list_planEndDatestr.contains("/")){
												list_planEndDatestr = list_planEndDatestr.replace("/", "-");
											}else if(list_planEndDatestr.contains("\"")){
												list_planEndDatestr = list_planEndDatestr.replace("\"", "");
											}
											list_planEndDatestr = list_planEndDatestr.replace("年", "-");
											list_planEndDatestr = list_planEndDatestr.replace("月", "-");
											list_planEndDatestr = list_planEndDatestr.replace("日", "");
											String [] Datestrs =  list_planEndDatestr.split("-");
											if (Datestrs != null && Datestrs.length > 0&&Datestrs[0].length()!=4) {
												sb.append("序号"
														+ index + "行计划结束日期格式有问题，请核实！*");
											}else{
												planEndDate = java.sql.Date.valueOf(list_planEndDatestr.trim());
												
												if (ptlv_o.isImportAddProgressStatus() || ptlv_o.getProgressStatus() != 1
														&& ptlv_o.getProgressStatus() != 5
														&& ptlv_o.getProgressStatus() != 7
														&& ptlv_o.getProgressStatus() != 10) {
													list_planEndDatecopy.add(list_planEndDatestr);
												} else {
													if (ptlv_o.getPlanEndDate() == null) {
														list_planEndDatecopy.add(list_planEndDatestr);
													} else {
														if (ptlv_o.getPlanEndDate().compareTo(planEndDate) != 0) {
															sb.append("引入时，序号"
																	+ index
																	+ "行任务已完成（提前完成,延期完成,按时完成）时，计划完成日期不允许编辑或导入，请核实！*");
														} else {
															list_planEndDatecopy.add(list_planEndDatestr);
														}
													}
												}
											}
										} else {
											list_planEndDatecopy.add(list_planEndDate.get(i));
										}
										
										// 记录导入的计划开始、完成日期
										map_beDate.put(taskSingleOid, bddateline);

										int duration = 0;
										if (CollectionUtils.isNotEmpty(list_duration) && StringUtils.isNotEmpty(list_duration.get(i).toString())) {
											duration = list_duration.get(i) == null ? 0 : Integer.valueOf(list_duration.get(i).toString().replace(" ", "").trim());
										}
										// A locked task must keep its duration. Otherwise a
										// non-zero duration must agree with the imported dates.
										if (!ptlv_o.isImportAddProgressStatus() && (ptlv_o.getProgressStatus() == 7
												|| ptlv_o.getProgressStatus() == 10
												|| ptlv_o.getProgressStatus() == 5
												|| ptlv_o.getProgressStatus() == 1)) {
											if (ptlv_o.getDuration() != duration) {
												sb.append("引入时，序号"
														+ index
														+ "行任务已完成（提前完成,延期完成,按时完成）时，任务工期不允许编辑或导入，请核实！*");
											}
										} else {
											if (duration != 0) {
												if(planBeginDate!=null&&planEndDate!=null){
													if (planBeginDate.getTime() > planEndDate.getTime()) {
														sb.append("序号"
																+ index + "行计划完成日期不能小于计划开始日期，请核实！*");
													} else {
														// 判断任务工期和计划开始计划结束日期是否一致
														int d = 0;
														try {
															// A ParseException leaves d at 0, so the row then
															// passes only if the duration is 1.
															d = HDateTime.dateBetween(planBeginDate, planEndDate);
														} catch (ParseException e) {
														}
														// The duration counts both end days. A begin and end
														// on the same day needs duration 1, and an end two
														// days after the begin needs 3.
														if (d + 1 != duration) {
															sb.append("序号"
																	+ index + "行计划开始日期,计划完成日期与任务工期不符，请核实！*");
														}else{
															bddateline.setPlanBeginDate(planBeginDate);
															bddateline.setPlanEndDate(planEndDate);
														}
													}
												}
												
											}else{
												// A duration of zero or an empty cell skips the
												// consistency check, and the imported dates are
												// taken as they are.
												bddateline.setPlanBeginDate(planBeginDate);
												bddateline.setPlanEndDate(planEndDate);
											}
										}
										// 计划日期都为空且责任人为空时，沿用模板中的数据
										if (planBeginDate == null && planEndDate == null) {

											String responsePeople = "";
											if (CollectionUtils.isNotEmpty(list_responsePeople) && StringUtils.isNotEmpty(list_responsePeople.get(i).toString())) {
												responsePeople = list_responsePeople.get(i) == null ? "" : list_responsePeople.get(i).toString().replace(" ", "").trim();
											}
											if (StringUtils.isEmpty(responsePeople)) {
												map_taskSingleOid.put(taskSingleOid, taskSingleOid);
											}
										}

										boolean isLeaf = false;
										if (CollectionUtils.isNotEmpty(list_isLeaf) && StringUtils.isNotEmpty(list_isLeaf.get(i).toString())) {
											String isLeafStr = list_isLeaf.get(i) == null ? "" : list_isLeaf.get(i).toString().replace(" ", "").trim();
											if(StringUtils.isNotEmpty(isLeafStr)){
												isLeaf = isLeafStr.equals("是")?true:false;
											}
											
										}

										// For a locked task every editable column must equal the
										// stored value. The status, progress, actual dates and
										// completion note must be left empty.
										if (!ptlv_o.isImportAddProgressStatus() && (ptlv_o.getProgressStatus() == 7
												|| ptlv_o.getProgressStatus() == 10
												|| ptlv_o.getProgressStatus() == 5
												|| ptlv_o.getProgressStatus() == 1)) {

											// 判断 工作标准
											// 任务分类
											// 责任部门，
											// 责任人
											// 配合部门，
											// 检查人，
											// 指标
											// 关键路径，
											// 是否自动计划，
											// 进度状态
											// 完成进度
											// 实际开始时间
											// 实际结束时间
											// 完成情况
											// 判断工作标准
											String standard = "";
											if (CollectionUtils.isNotEmpty(list_standard) && StringUtils.isNotEmpty(list_standard.get(i).toString())) {
												standard = list_standard.get(i) == null ? "" : list_standard.get(i).toString().replace(" ", "").trim();
											}
											String standardStr = ptlv_o.getStandard();
											if (!standard.equals(standardStr)) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，工作标准不允许编辑或导入，请核实！*");
											}

											// 判断任务分类
											String projectPlanTypeStr = ptlv_o.getProjectPlanType() == null ? ""
													: ptlv_o.getProjectPlanType().getName();
											if (!projectPlanType.equals(projectPlanTypeStr)) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，任务分类不允许编辑或导入，请核实！*");
											}

											// 判断 责任部门
											String responseDepart = "";
											if (CollectionUtils.isNotEmpty(list_responseDepart) && StringUtils.isNotEmpty(list_responseDepart.get(i).toString())) {
												responseDepart = list_responseDepart.get(i) == null ? "" : list_responseDepart.get(i).toString().replace(" ", "").trim();
											}
											String responseDepartStr = ptlv_o.getResponseDepart() == null ? ""
													: ptlv_o.getResponseDepart().getName();
											if (!responseDepart.equals(responseDepartStr)) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，责任部门不允许编辑或导入，请核实！*");
											}
											// 判断责任人
											String responsePeople = "";
											if (CollectionUtils.isNotEmpty(list_responsePeople) && StringUtils.isNotEmpty(list_responsePeople.get(i).toString())) {
												responsePeople = list_responsePeople.get(i) == null ? "" : list_responsePeople.get(i).toString().replace(" ", "").trim();
											}
											String responsePeopleStr = "";
											List<StaffVO> responsePeopleStrs = new ArrayList<StaffVO>();
											Set<StaffVO> People = ptlv_o.getResponsePeople();
											if (People != null && !People.isEmpty()) {
												for (StaffVO staff : People) {
													responsePeopleStrs.add(staff);
												}
											}
											// Stored people, departments and KPI details are
											// sorted and comma-joined. The cell text must list
											// them in the same order, with no spaces, since spaces
											// are stripped from the cell.
											CollectionUtils.sort(responsePeopleStrs);

											for (StaffVO staff : responsePeopleStrs) {
												// Responsible people are joined by getName(), but
												// check persons, departments and KPI details are
												// joined by their toString().
												responsePeopleStr += staff.getName() + ",";
											}
											if (StringUtils.isNotEmpty(responsePeopleStr)) {
												responsePeopleStr = responsePeopleStr.substring(0, responsePeopleStr.length() - 1);
											}
											if (!responsePeople.equals(responsePeopleStr)) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，责任人不允许编辑或导入，请核实！*");
											}

											// 判断配合部门
											String coorDepart = "";
											if (CollectionUtils.isNotEmpty(list_coorDepart) && StringUtils.isNotEmpty(list_coorDepart.get(i).toString())) {
												coorDepart = list_coorDepart.get(i) == null ? "" : list_coorDepart.get(i).toString().replace(" ", "").trim();
											}
											String coorDepartStr = "";
											List<DepartmentVO> coorDepartStrs = new ArrayList<DepartmentVO>();
											Set<DepartmentVO> coors = ptlv_o.getCoorDepart();
											if (coors != null && !coors.isEmpty()) {
												for (DepartmentVO d : coors) {
													coorDepartStrs.add(d);
												}
											}
											CollectionUtils.sort(coorDepartStrs);

											for (DepartmentVO d : coorDepartStrs) {
												coorDepartStr += d + ",";
											}
											if (StringUtils.isNotEmpty(coorDepartStr)) {
												coorDepartStr = coorDepartStr
														.substring(0, coorDepartStr.length() - 1);
											}
											if (!coorDepart.equals(coorDepartStr)) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，配合部门不允许编辑或导入，请核实！*");
											}
											// 检查人，
											String checkPerson = "";
											if (CollectionUtils.isNotEmpty(list_checkPerson) && StringUtils.isNotEmpty(list_checkPerson.get(i).toString())) {
												checkPerson = list_checkPerson.get(i) == null ? "" : list_checkPerson.get(i).toString().replace(" ", "").trim();
											}
											String checkPersonStr = "";
											List<StaffVO> checkPersonStrs = new ArrayList<StaffVO>();
											Set<StaffVO> check = ptlv_o.getCheckPerson();
											if (check != null && !check.isEmpty()) {
												for (StaffVO staff : check) {
													checkPersonStrs.add(staff);
												}
											}
											CollectionUtils.sort(checkPersonStrs);

											for (StaffVO staff : checkPersonStrs) {
												checkPersonStr += staff + ",";
											}
											if (StringUtils.isNotEmpty(checkPersonStr)) {
												checkPersonStr = checkPersonStr.substring(0, checkPersonStr.length() - 1);
											}
											if (!checkPerson.equals(checkPersonStr)) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，检查人不允许编辑或导入，请核实！*");
											}

											// 指标
											String comPlanOutlineDetails = "";
											if (CollectionUtils.isNotEmpty(list_comPlanOutlineDetails) && StringUtils.isNotEmpty(list_comPlanOutlineDetails.get(i).toString())) {
												comPlanOutlineDetails = list_comPlanOutlineDetails.get(i) == null ? "" : list_comPlanOutlineDetails.get(i).toString().replace(" ", "").trim();
											}
											String comPlanOutlineDetailsStr = "";
											Set<ComPlanOutlineDetailVO> complanout = ptlv_o.getComPlanOutlineDetails();
											List<ComPlanOutlineDetailVO> comPlanOutlineDetailsStrs = new ArrayList<ComPlanOutlineDetailVO>();
											if (complanout != null && !complanout.isEmpty()) {
												for (ComPlanOutlineDetailVO c : complanout) {
													comPlanOutlineDetailsStrs.add(c);
												}
											}
											CollectionUtils.sort(comPlanOutlineDetailsStrs);

											for (ComPlanOutlineDetailVO c : comPlanOutlineDetailsStrs) {
												comPlanOutlineDetailsStr += c + ",";
											}
											if (StringUtils.isNotEmpty(comPlanOutlineDetailsStr)) {
												comPlanOutlineDetailsStr = comPlanOutlineDetailsStr
														.substring(0, comPlanOutlineDetailsStr.length() - 1);
											}
											if (!comPlanOutlineDetails.equals(comPlanOutlineDetailsStr)) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，kpi指标不允许编辑或导入，请核实！*");
											}

											// 判断关键路径
											String keyPath = "";
											if (CollectionUtils.isNotEmpty(list_keyPath) && StringUtils.isNotEmpty(list_keyPath.get(i).toString())) {
												keyPath = list_keyPath.get(i) == null ? "" : list_keyPath.get(i).toString().replace(" ", "").trim();
											}
											String keyPathStr = ptlv_o.isKeyPath()?"是":"否";
											if (!keyPath.equals(keyPathStr)) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，关键路径不允许编辑或导入，请核实！*");
											}

											// 判断自动计划
											String autoPlan = "";
											if (CollectionUtils.isNotEmpty(list_autoPlan) && StringUtils.isNotEmpty(list_autoPlan.get(i).toString())) {
												autoPlan = list_autoPlan.get(i) == null ? "" : list_autoPlan.get(i).toString().replace(" ", "").trim();
												
											}
											String autoPlanStr = ptlv_o.isAutoPlan()?"是":"否";
											if (!autoPlan.equals(autoPlanStr)) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，自动计划不允许编辑或导入，请核实！*");
											}
											// 进度状态
											if (CollectionUtils.isNotEmpty(list_progressStatus) && StringUtils.isNotEmpty(list_progressStatus.get(i).toString())) {
												String progressStatusName = list_progressStatus.get(i) == null ? "" : list_progressStatus.get(i).toString().replace(" ", "").trim();
												if (StringUtils.isNotEmpty(progressStatusName)) {
													sb
															.append("引入时，序号"
																	+ index
																	+ "行任务已完成（提前完成,延期完成,按时完成）时，进度状态不允许编辑或导入，请核实！*");
												}
											}
											// 完成进度
											if (CollectionUtils.isNotEmpty(list_progress) && StringUtils.isNotEmpty(list_progress.get(i).toString())) {
												String progressStr = list_progress.get(i) == null ? "" : list_progress.get(i).toString().replace(" ", "").trim();
												if (StringUtils.isNotEmpty(progressStr)) {
													sb
															.append("引入时，序号"
																	+ index
																	+ "行任务已完成（提前完成,延期完成,按时完成）时，完成进度不允许编辑或导入，请核实！*");
												}
											}
											// 实际开始时间

											if (CollectionUtils.isNotEmpty(list_realBeginDate) && StringUtils.isNotEmpty(list_realBeginDate.get(i).toString())) {
												String list_realBeginDatestr = list_realBeginDate.get(i).toString();
												if (StringUtils.isNotEmpty(list_realBeginDatestr)) {
													sb
															.append("引入时，序号"
																	+ index
																	+ "行任务已完成（提前完成,延期完成,按时完成）时，实际开始时间不允许编辑或导入，请核实！*");
												}
											}
											// 完成日期
											if (CollectionUtils.isNotEmpty(list_realEndDate) && StringUtils.isNotEmpty(list_realEndDate.get(i).toString())) {
												String list_realEndDatestr = list_realEndDate.get(i).toString();
												if (StringUtils.isNotEmpty(list_realEndDatestr)) {
													sb
															.append("引入时，序号"
																	+ index
																	+ "行任务已完成（提前完成,延期完成,按时完成）时，实际结束时间不允许编辑或导入，请核实！*");
												}
											}
											// 完成情况
											if (CollectionUtils.isNotEmpty(list_finallyRemark) && StringUtils.isNotEmpty(list_finallyRemark.get(i).toString())) {
												String finallyRemark = list_finallyRemark.get(i) == null ? "" : list_finallyRemark.get(i).toString().replace(" ", "").trim();
												if (StringUtils.isNotEmpty(finallyRemark)) {
													sb
															.append("引入时，序号"
																	+ index
																	+ "行任务已完成（提前完成,延期完成,按时完成）时，实际结束时间不允许编辑或导入，请核实！*");
												}
											}

										} else {
											// For an editable task the status cell may only be
											// empty or one of the three completion states. Each
											// state name maps to the stored status code.
											short progressStatus = -1;
											String progressStatusName = "";
											if (CollectionUtils.isNotEmpty(list_progressStatus) && StringUtils.isNotEmpty(list_progressStatus.get(i).toString())) {
												progressStatusName = list_progressStatus.get(i) == null ? "" : list_progressStatus.get(i).toString().replace(" ", "").trim();
												if("提前完成".equals(progressStatusName)){
													progressStatus = 7;
												}else if("延期完成".equals(progressStatusName)){
													progressStatus = 5;
												}else if("按时完成".equals(progressStatusName)){
													progressStatus = 1;
												}else if("延期".equals(progressStatusName)){
													progressStatus = 6;
												}else if("预计延期".equals(progressStatusName)){
													progressStatus = 2;
												}else if("正常进行".equals(progressStatusName)){
													progressStatus = 3;
												}else if("未开始".equals(progressStatusName)){
													progressStatus = 4;
												}else if("任务取消".equals(progressStatusName)){
													progressStatus = 10;
												}
											}
											// The value -1 means the cell was empty or held an
											// unrecognised name, and no error is raised for it.
											if (progressStatus != -1 && progressStatus != 7
													&& progressStatus != 5 && progressStatus != 1) {
												sb.append("引入时，进度状态必须是（提前完成,延期完成,按时完成），"
														+ "序号" + index + "行进度状态("
														+ progressStatusName + ")，请核实！*");
											}
											BigDecimal progress = BigDecimal.ZERO;
											if (CollectionUtils.isNotEmpty(list_progress) && StringUtils.isNotEmpty(list_progress.get(i).toString())) {
												String progressStr = list_progress.get(i) == null ? "" : list_progress.get(i).toString().replace(" ", "").trim();
												try {
													//判断是否为数字
													Float.valueOf(progressStr);
												if (StringUtils.isNotEmpty(progressStr)) {
													progress = new BigDecimal(progressStr + "");
												}
												} catch (NumberFormatException e) {
												}
											}
											// A completion state requires progress exactly 100.
											// compareTo is used so that "100.0" also passes.
											if ((progressStatus == 7
													|| progressStatus == 5 || progressStatus == 1)
													&& progress.compareTo(new BigDecimal("100")) !=0) {
												sb.append("引入时，进度状态是（提前完成,延期完成,按时完成），"
														+ "序号" + index + "行进度必须是100，请核实！*");
											}
											java.sql.Date realBeginDate = null;
											// 判断时间
											if (CollectionUtils.isNotEmpty(list_realBeginDate) && StringUtils.isNotEmpty(list_realBeginDate.get(i).toString())) {
												String list_realBeginDatestr = list_realBeginDate.get(i).toString();
												if(list_realBeginDatestr.contains("/")){
													list_realBeginDatestr = list_realBeginDatestr.replace("/", "-");
												}else if(list_realBeginDatestr.contains("\"")){
													list_realBeginDatestr = list_realBeginDatestr.replace("\"", "");
												}
												list_realBeginDatestr = list_realBeginDatestr.replace("年", "-");
												list_realBeginDatestr = list_realBeginDatestr.replace("月", "-");
												list_realBeginDatestr = list_realBeginDatestr.replace("日", "");
												String [] Datestrs =  list_realBeginDatestr.split("-");
												if (Datestrs != null && Datestrs.length > 0&&Datestrs[0].length()!=4) {
													sb.append("序号"
															+ index + "行实际开始日期格式有问题，请核实！*");
												}else{
													realBeginDate = java.sql.Date.valueOf(list_realBeginDatestr.trim());
													list_realBeginDatecopy.add(list_realBeginDatestr);
												}
											} else {
												list_realBeginDatecopy.add(list_realBeginDate.get(i));
											}
											java.sql.Date realEndDate = null;
											if (CollectionUtils.isNotEmpty(list_realEndDate) && StringUtils.isNotEmpty(list_realEndDate.get(i).toString())) {
												String list_realEndDatestr = list_realEndDate.get(i).toString();
												if(list_realEndDatestr.contains("/")){
													list_realEndDatestr = list_realEndDatestr.replace("/", "-");
												}else if(list_realEndDatestr.contains("\"")){
													list_realEndDatestr = list_realEndDatestr.replace("\"", "");
												}
												list_realEndDatestr = list_realEndDatestr.replace("年", "-");
												list_realEndDatestr = list_realEndDatestr.replace("月", "-");
												list_realEndDatestr = list_realEndDatestr.replace("日", "");
												String [] Datestrs =  list_realEndDatestr.split("-");
												if (Datestrs != null && Datestrs.length > 0&&Datestrs[0].length()!=4) {
													sb.append("序号"
															+ index + "行实际结束日期格式有问题，请核实！*");
												}else{
													realEndDate = java.sql.Date.valueOf(list_realEndDatestr.trim());
													list_realEndDatecopy.add(list_realEndDatestr);
												}
											} else {
												list_realEndDatecopy.add(list_realEndDate.get(i));
											}

											// A completion state also requires an actual end date.
											if ((progressStatus == 7
													|| progressStatus == 5 || progressStatus == 1)
													&& realEndDate == null) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，实际完成日期不能空，请核实！*");
											}
											 
											if (realBeginDate != null && realEndDate != null) {
												if (realEndDate.before(realBeginDate)) {
													sb
															.append("引入时，序号"
																	+ index
																	+ "行任务已完成（提前完成,延期完成,按时完成）时，实际开始日期不能大于实际完成日期，请核实！*");
												}
											}

											if (progressStatus == 7 || progressStatus == 5
													|| progressStatus == 1) {
												// Marks the template line as having its completion
												// status supplied by this import. Later this clears
												// its scores and exempts it from scoring.
												ptlv_o.setAddInfo("addProgressStatus", "true");
											}

										}
									} else {
										sb.append("由模板引入时，序号" + index
												+ "行(" + name + ")为新建行，请核实！*");
									}

								}
								// The date columns are replaced with their normalised copies
								// before the data reaches the import service.
								map_v.put("planBeginDate", list_planBeginDatecopy);
								map_v.put("planEndDate", list_planEndDatecopy);
								
								map_v.put("realBeginDate", list_realBeginDatecopy);
								map_v.put("realEndDate", list_realEndDatecopy);
								
							}
							}
						}
					}
				} else if (ppv != null && (ppv.getPlanType() == 4 || ppv.getPlanType() == 3 || ppv.getPlanType() == 9
						|| ppv.getPlanType() == 7)) {
					// 校验任务分类是否属于当前计划分类
					if(projectPlanTypeNames!=null&&!projectPlanTypeNames.isEmpty()){
						Iterator it = dataMap.values().iterator();
						
						while (it.hasNext()) {
							Map map_v = (Map) it.next();
							if (map_v.get("projectPlanType") != null
									&& StringUtils.isNotEmpty(map_v.get("projectPlanType").toString())) {
								List list_index = (List) map_v.get("index");
								List list_projectPlanType = (List) map_v.get("projectPlanType");
								for (int i = 0; i < list_projectPlanType.size(); i++) {
									if (list_projectPlanType.get(i) == null
											|| !StringUtils.isNotEmpty(list_projectPlanType.get(i).toString())
											|| list_projectPlanType.get(i).toString().replace(" ", "") == null
											|| !StringUtils.isNotEmpty(list_projectPlanType.get(i).toString().replace(" ", ""))) {
										continue;
									}
									String index = "";
									if (CollectionUtils.isNotEmpty(list_index) && StringUtils.isNotEmpty(list_index.get(i).toString())) {
										index = list_index.get(i) == null ? "" : list_index.get(i).toString().replace(" ", "").trim();
									}
									String projectPlanType = "";
									if (CollectionUtils.isNotEmpty(list_projectPlanType) && StringUtils.isNotEmpty(list_projectPlanType.get(i).toString())) {
										projectPlanType = list_projectPlanType.get(i) == null ? "" : list_projectPlanType.get(i).toString().replace(" ", "").trim();
										if (projectPlanTypeNames.get(projectPlanType) == null) {
											sb.append("序号"
													+ index + "行任务分类("
													+ projectPlanType + ")不是当前计划分类所用，请核实！*");
										}
									}
								}
							}
						}
					}
					// 导入的数据没有任务Id时，清空原有明细
					if(ppv.getOprStatus()==1||ppv.getOprStatus()==2&&ppv.getVersionNum()==10){
					boolean flag = false;
					Iterator it = dataMap.values().iterator();
					while(it.hasNext()){
						Map map_v = (Map)it.next();
						List list_taskSingleOids = map_v==null?null:map_v.get("taskSingleOid")==null?null:(List)map_v.get("taskSingleOid");
						if(!CollectionUtils.isNotEmpty(list_taskSingleOids)||!StringUtils.isNotEmpty(list_taskSingleOids.toString())){
							continue;
						}
						for(int i=0;i<list_taskSingleOids.size();i++){
							if(list_taskSingleOids.get(i)==null||!StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString())
									||list_taskSingleOids.get(i).toString().replace(" ", "")==null
									||!StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString().replace(" ", ""))){
								continue;
							}
							String taskSingleOid = list_taskSingleOids.get(i).toString().replace(" ", "");
							if(StringUtils.isNotEmpty(taskSingleOid)){
								flag = true;
								break;
							}
						
						}
						
						
					}
					// When no imported row carries a task id, the plan's existing lines are all
					// cleared first, so the file replaces them instead of merging.
					if(!flag){
						this.removeAllDetail(ppv);
					}
				}
					
				}
				Map map = this.getBfpActivityContext().get("projectplanlines_coll") == null ? null
						: (Map) this.getBfpActivityContext().get("projectplanlines_coll");
				//map有的话  获取所有信息
				if(map!=null&&!map.isEmpty()){
				// 进行检测 其他信息
					Iterator it = dataMap.values().iterator();
					while (it.hasNext()) {
						Map map_v = (Map) it.next();
						if (map_v.get("taskSingleOid") == null
								|| !StringUtils.isNotEmpty(map_v.get("taskSingleOid").toString())) {
							continue;
						}
						List list_taskSingleOids = (List) map_v.get("taskSingleOid");
						List list_index = (List) map_v.get("index");
						List list_duration = (List) map_v.get("duration");
						List list_responsePeople = (List) map_v.get("responsePeople");
						//计划开始计划结束
						List list_planBeginDate = (List) map_v.get("planBeginDate");
						List list_planEndDate = (List) map_v.get("planEndDate");
						//和输出进度相关是否提前完成等
						List list_progressStatus = (List) map_v.get("progressStatus");
						//实际
						List list_realBeginDate = (List) map_v.get("realBeginDate");
						List list_realEndDate = (List) map_v.get("realEndDate");
						for (int i = 0; i < list_taskSingleOids.size(); i++) {
							if (list_taskSingleOids.get(i) == null
									|| !StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString())
									|| list_taskSingleOids.get(i).toString().replace(" ", "") == null
									|| !StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString().replace(" ", ""))) {
								continue;
							}
							String taskSingleOid = list_taskSingleOids.get(i).toString().replace(" ", "");

							String index = "";
							if (CollectionUtils.isNotEmpty(list_index) && StringUtils.isNotEmpty(list_index.get(i).toString())) {
								index = list_index.get(i) == null ? "" : list_index.get(i).toString().replace(" ", "").trim();
							}
							// 已有的计划行
							ProjectPlanLineVO ptlv_o = (ProjectPlanLineVO) map.get(taskSingleOid);
							ProjectPlanLineVO bddateline = new ProjectPlanLineVO();
							if (ptlv_o != null) {
								
								//导入日期
								if (CollectionUtils.isNotEmpty(list_planBeginDate) && StringUtils.isNotEmpty(list_planBeginDate.get(i).toString())) {
									String list_planBeginDatestr = list_planBeginDate.get(i).toString();
									if(list_planBeginDatestr.contains("/")){
										list_planBeginDatestr = list_planBeginDatestr.replace("/", "-");
									}else if(list_planBeginDatestr.contains("\"")){
										list_planBeginDatestr = list_planBeginDatestr.replace("\"", "");
									}
									list_planBeginDatestr = list_planBeginDatestr.replace("年", "-");
									list_planBeginDatestr = list_planBeginDatestr.replace("月", "-");
									list_planBeginDatestr = list_planBeginDatestr.replace("日", "");
									String [] Datestrs =  list_planBeginDatestr.split("-");
									if (Datestrs != null && Datestrs.length > 0&&Datestrs[0].length()!=4) {
										sb.append("序号"
												+ index + "行计划开始日期格式有问题，请核实！*");
									}
								} 
								if (CollectionUtils.isNotEmpty(list_planEndDate) && StringUtils.isNotEmpty(list_planEndDate.get(i).toString())) {
									String list_planEndDatestr = list_planEndDate.get(i).toString();
									if(list_planEndDatestr.contains("/")){
										list_planEndDatestr = list_planEndDatestr.replace("/", "-");
									}else if(list_planEndDatestr.contains("\"")){
										list_planEndDatestr = list_planEndDatestr.replace("\"", "");
									}
									list_planEndDatestr = list_planEndDatestr.replace("年", "-");
									list_planEndDatestr = list_planEndDatestr.replace("月", "-");
									list_planEndDatestr = list_planEndDatestr.replace("日", "");
									String [] Datestrs =  list_planEndDatestr.split("-");
									if (Datestrs != null && Datestrs.length > 0&&Datestrs[0].length()!=4) {
										sb.append("序号"
												+ index + "行计划结束日期格式有问题，请核实！*");
									}
								}

								// Here the status codes are tested in a different order from the
								// first pass. The meaning is the same: the line is not locked.
								if (ptlv_o.isImportAddProgressStatus() || ptlv_o.getProgressStatus() != 7
										&& ptlv_o.getProgressStatus() != 10
										&& ptlv_o.getProgressStatus() != 5
										&& ptlv_o.getProgressStatus() != 1) {
									short progressStatus = -1;
									String progressStatusName = "";
									if (CollectionUtils.isNotEmpty(list_progressStatus) && StringUtils.isNotEmpty(list_progressStatus.get(i).toString())) {
										progressStatusName = list_progressStatus.get(i) == null ? "" : list_progressStatus.get(i).toString().replace(" ", "").trim();
										if("提前完成".equals(progressStatusName)){
											progressStatus = 7;
										}else if("延期完成".equals(progressStatusName)){
											progressStatus = 5;
										}else if("按时完成".equals(progressStatusName)){
											progressStatus = 1;
										}else if("延期".equals(progressStatusName)){
											progressStatus = 6;
										}else if("预计延期".equals(progressStatusName)){
											progressStatus = 2;
										}else if("正常进行".equals(progressStatusName)){
											progressStatus = 3;
										}else if("未开始".equals(progressStatusName)){
											progressStatus = 4;
										}else if("任务取消".equals(progressStatusName)){
											progressStatus = 10;
										}
									}
									// 判断时间
									if (CollectionUtils.isNotEmpty(list_realBeginDate) && StringUtils.isNotEmpty(list_realBeginDate.get(i).toString())) {
										String list_realBeginDatestr = list_realBeginDate.get(i).toString();
										if(list_realBeginDatestr.contains("/")){
											list_realBeginDatestr = list_realBeginDatestr.replace("/", "-");
										}else if(list_realBeginDatestr.contains("\"")){
											list_realBeginDatestr = list_realBeginDatestr.replace("\"", "");
										}
										list_realBeginDatestr = list_realBeginDatestr.replace("年", "-");
										list_realBeginDatestr = list_realBeginDatestr.replace("月", "-");
										list_realBeginDatestr = list_realBeginDatestr.replace("日", "");
										String [] Datestrs =  list_realBeginDatestr.split("-");
										if (Datestrs != null && Datestrs.length > 0&&Datestrs[0].length()!=4) {
											sb.append("序号"
													+ index + "行实际开始日期格式有问题，请核实！*");
										}
									} 
									if (CollectionUtils.isNotEmpty(list_realEndDate) && StringUtils.isNotEmpty(list_realEndDate.get(i).toString())) {
										String list_realEndDatestr = list_realEndDate.get(i).toString();
										if(list_realEndDatestr.contains("/")){
											list_realEndDatestr = list_realEndDatestr.replace("/", "-");
										}else if(list_realEndDatestr.contains("\"")){
											list_realEndDatestr = list_realEndDatestr.replace("\"", "");
										}
										list_realEndDatestr = list_realEndDatestr.replace("年", "-");
										list_realEndDatestr = list_realEndDatestr.replace("月", "-");
										list_realEndDatestr = list_realEndDatestr.replace("日", "");
										String [] Datestrs =  list_realEndDatestr.split("-");
										if (Datestrs != null && Datestrs.length > 0&&Datestrs[0].length()!=4) {
											sb.append("序号"
													+ index + "行实际结束日期格式有问题，请核实！*");
										}
									} 

									if (progressStatus == 7 || progressStatus == 5
											|| progressStatus == 1) {
										ptlv_o.setAddInfo("addProgressStatus", "true");
									}

								}
							} 
						}
					}
				}
			}

			// An empty log means no check failed, so the import service may run.
			if (StringUtils.isEmpty(sb.toString())) {
				// 处理完数据之后
				try {

					// uniqueKey 检测重复数据
					// uniqueKey=Line.itemno,detail.size
					Map uniqueKeys = new HashMap();
					if (!StringUtils.isEmpty(getParameter("uniqueKey"))) {
						// Each entry names a class and a property, split at the last dot. For
						// example, "Line.itemno" maps "Line" to "itemno". Entries with no dot, or
						// whose tail is not a Java identifier, are ignored.
						String[] keys = getParameter("uniqueKey").split(",");
						for (int i = 0; i < keys.length; i++) {
							if (keys[i].contains(".")) {
								int pos = keys[i].lastIndexOf(".");
								String k = keys[i].substring(0, pos);
								String v = keys[i].substring(pos + 1);
								if (isPropertyName(v)) {
									uniqueKeys.put(k, v);
								}
							}
						}
						// The alert type travels inside the same map under a reserved key.
						uniqueKeys.put("_alertType_", getParameter("alertType"));
					}

					java.util.List<ServiceParam> paramList = new ArrayList<ServiceParam>();
					if (curProperty != null) {
						paramList.add(new ServiceParam(mClass, MClass.class));
						paramList.add(new ServiceParam(dataMap, Map.class));
						paramList.add(new ServiceParam(hdvo, IHdVO.class));
						paramList.add(new ServiceParam(uniqueKeys, Map.class));
					} else {
						paramList.add(new ServiceParam(dataMap, Map.class));
						paramList.add(new ServiceParam(uniqueKeys, Map.class));
					}
					// 导入数据后执行预留service
					Map rs = (Map) this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(),
							servicecode, paramList);

					if (rs != null && !rs.isEmpty()) {
						// "_info" carries the service's messages, so it is cast to StringBuffer.
						// It is removed so that the remaining keys are only class codes mapped to
						// lists of imported lines.
						sb.append((StringBuffer) rs.get("_info")).append("*");
						rs.remove("_info");
						if (hdvo != null) {
							// 排序
							List ps = new ArrayList();
							ps.addAll(rs.keySet());
							// Class codes are handled in alphabetical order, so the result does
							// not depend on HashMap iteration order.
							Collections.sort(ps, new Comparator<String>() {
								public int compare(String o1, String o2) {
									return o1.compareTo(o2);
								}
							});

							for (int n = 0; n < ps.size(); n++) {
								String classCode = (String) ps.get(n);
								// Dotted keys are skipped. Only top-level detail classes are
								// merged here.
								if (!classCode.contains(".")) {
									List question = (List) rs.get(classCode);
									Collection lines = hdvo.getLine(curProperty);
									int index = 0;
									if (lines != null) {
										Iterator it = lines.iterator();
										// 排序找最大index
										while (it.hasNext()) {
											IDetailValueObject line = (IDetailValueObject) it.next();

											// Lines marked deleted (status 3) do not count toward
											// the highest index, so new lines continue numbering
											// after the live lines.
											if (line.getOprStatus() != 3) {
												index = index < line.getIndex() ? line.getIndex() : index;
											}
										}
									}
									for (int i = 0; i < question.size(); i++) {
										IDetailValueObject detail = (IDetailValueObject) question.get(i);

										// The parent is set before the unique key is evaluated and
										// before the line is added.
										Ognl.setValue("parent", detail, hdvo);

										// 唯一标识。根据oid,唯一key(多个)判定传入的数据的操作状态
										if (uniqueKeys != null && uniqueKeys.get(classCode) != null) {
											String uniqueKey = (String) uniqueKeys.get(classCode);

											// 存在的数据
											Collection c = hdvo.getLine(curProperty);

											if (c == null) {
												c = new LinkedHashSet<IDetailValueObject>();
												hdvo.setLine(curProperty, c);
											}

											if (c != null) {
												// The unique key is an OGNL expression evaluated on
												// both the imported and the existing line.
												Object unique = Ognl.getValue(uniqueKey, detail);

												if (unique != null && !"".equals(unique)) {
													// 判断重复。根据uniqueKey判定
													Iterator it = c.iterator();
													while (it.hasNext()) {
														IDetailValueObject line = (IDetailValueObject) it.next();

														Object unique1 = Ognl.getValue(uniqueKey, line);

														if (unique != null && !"".equals(unique)) {
															if (unique1 != null && !"".equals(unique1)) {
																// A match takes over the existing oid and is marked
																// modified (2) unless the existing line is itself
																// new (1). The old line is removed so the import
																// replaces it instead of duplicating it.
																if (unique.equals(unique1)) {
																	detail.setOid(line.getOid());
																	if (line.getOprStatus() != 1) {
																		detail.setOprStatus((short) 2);
																	}
																	// 删除重复的
																	it.remove();
																	break;
																}
															}
														}
													}
												} else {
													// Only lines with an empty unique value get a new
													// index here. Matched lines keep whatever index the
													// import gave them.
													index = index + 1;
													detail.setIndex(index);
												}
											} else {
												// 不过滤直接放入新数据
												index = index + 1;
												detail.setIndex(index);
											}

										}
										// 返回true可添加
										boolean b = beforeImportDataFromExcelHD(hdvo, curProperty, detail);
										// The hook can veto individual lines, and a vetoed line is
										// not added.
										if (b) {
											hdvo.addLine(curProperty, detail);
										}
										
									}
								}

							}
						}
						
						// 处理引入数据添加计划评分、前置任务
						if (hdvo != null) {
							ProjectPlanVO prv = (ProjectPlanVO) hdvo;
							Collection<ProjectPlanLineVO> col = prv.getLine("projectPlanLine");
							if (col == null) {
								col = new HashSet<ProjectPlanLineVO>();
							}

							List list = new ArrayList(col);
							// 排序
							Collections.sort(list, new Comparator() {
								public int compare(Object arg0, Object arg1) {
									if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1)
											.getIndex()) {
										return 1;
									} else if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1)
											.getIndex()) {
										return -1;
									} else {
										return 0;
									}
								}
							});

							Map map = this.getBfpActivityContext().get("projectplanlines_coll") == null ? null
									: (Map) this.getBfpActivityContext().get("projectplanlines_coll");

							for (Iterator<ProjectPlanLineVO> it = list.iterator(); it.hasNext();) {
								ProjectPlanLineVO ptlv = it.next();

								ptlv.setAddInfo("_calPlanFinishStatus", false);
								
								// 新增时生成oid和taskSingleOid
								if (StringUtils.isEmpty(ptlv.getOid())) {
									String oid = ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
											this.getLoginNo()));
									ptlv.setOid(oid);
									ptlv.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
											.getConnection(this.getLoginNo())));
								}
								// 日期时间信息
								ProjectPlanLineVO mbedline = (ProjectPlanLineVO) map_beDate.get(ptlv.getTaskSingleOid());
								// Plan dates accepted during validation overwrite whatever the
								// import service set on the line.
								if(mbedline != null){
									ptlv.setPlanBeginDate(mbedline.getPlanBeginDate());
									ptlv.setPlanEndDate(mbedline.getPlanEndDate());
									
								}
								
								// 引入时根据计划模板行覆盖数据
								mbedline = (ProjectPlanLineVO) map.get(ptlv.getTaskSingleOid());
								if(map_taskSingleOid.get(ptlv.getTaskSingleOid())!=null&&mbedline!=null){
									ptlv.setStandard(mbedline.getStandard());
									ptlv.setDuration(mbedline.getDuration());
									ptlv.setResponseDepart(mbedline.getResponseDepart());
									ptlv.setCheckPerson(mbedline.getCheckPerson());
									ptlv.setCoorDepart(mbedline.getCoorDepart());
									ptlv.setComPlanOutlineDetails(mbedline.getComPlanOutlineDetails());
									ptlv.setKeyPath(mbedline.isKeyPath());
									ptlv.setAutoPlan(mbedline.isAutoPlan());
									
								}
								
								//导入时补录了完成状态的行，清空评分
								if(mbedline!=null&&mbedline.getAddInfo("addProgressStatus")!=null&&((String) mbedline.getAddInfo("addProgressStatus")).equals("true")){
									ptlv.setImportAddProgressStatus(true);
									ptlv.setKpiScoreValue(0);
									ptlv.setTaskScoreValue(0);
									ptlv.setKpiGetScore(0);
									ptlv.setTaskGetScore(new BigDecimal("0"));
								}
								// Lines the import service flagged as updates keep their existing
								// setup and scoring. Only lines still at operation status -1 are
								// set up here.
								if(!"true".equals(ptlv.getAddInfo("transfer_update"))){
									if (ptlv.getOperationStatus() == Short.valueOf("-1")) {

										ptlv.setParent(prv);
										// 判断计划类型
										if (getPlanTypeValue() == 1) {
											ptlv.setProject(prv.getProject());
											ptlv.setMaster(true);
										} else if (getPlanTypeValue() == 2) {
											ptlv.setProject(prv.getProject());
											ptlv.setMaster(false);
										} else if (getPlanTypeValue() == 3
												|| getPlanTypeValue() == 4
												|| getPlanTypeValue() == 9
												|| getPlanTypeValue() == 7) {// 生成struid和wbs编码
											
											if (StringUtils.isEmpty(ptlv.getStruid())) {
												String struid = ScheduleManagerHelper.genStruID(prv, null,
														"projectPlanLine");
												ptlv.setStruid(struid);
											}
											if (StringUtils.isEmpty(ptlv.getCode())) {
												String wbscode = ScheduleManagerHelper.genWBScode(prv, null,
														"projectPlanLine");
												ptlv.setCode(wbscode);
											}
											ptlv.setIsLeaf(true);
											ptlv.setBackFeed(true);

										}
										// 非模板引入时导入的行都是叶子
										if(!planTemplate){
											if (StringUtils.isEmpty(ptlv.getStruid())) {
												String struid = ScheduleManagerHelper.genStruID(prv, null,
														"projectPlanLine");
												ptlv.setStruid(struid);
											}
											if (StringUtils.isEmpty(ptlv.getCode())) {
												String wbscode = ScheduleManagerHelper.genWBScode(prv, null,
														"projectPlanLine");
												ptlv.setCode(wbscode);
											}
											ptlv.setIsLeaf(true);
											ptlv.setBackFeed(true);
										}
										ptlv.setPlanType(prv.getPlanType());
										ptlv.setSpecialClass(ptlv.getProjectPlanType() == null ? (short) -1 : ptlv.getProjectPlanType().getSpecialClass());
										
										if (StringUtils.isEmpty(ptlv.getTaskSingleOid())) {
											ptlv.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
													.getConnection(this.getLoginNo())));
										}
										ptlv.setClassCode("ProjectPlanLine");
										ptlv.setOperationStatus((short) 1);
										ptlv.setFormationType((short) 1);
										
										ptlv.setStandardPeroidEmu((short) 1);
										
										// Feedback is only for leaves. A leaf without feedback
										// cannot be a milestone or on the key path.
										if (!ptlv.isIsLeaf()) {
											ptlv.setBackFeed(false);
										} else {
											if (!ptlv.isBackFeed()) {
												ptlv.setIsMilestone(false);
												ptlv.setKeyPath(false);
											}
										}
										
										//计划评分
										short controlLevel = ptlv.getControlLevel() ;
										// Milestones are scored with control level 0 instead of
										// their own level.
										if(ptlv.isIsMilestone()){
											 controlLevel = 0;
										}
										
										// 引入时计算工作标准分
										boolean evaluationKPI = (Boolean) ScheduleManagerSettingsUtil.getInstance()
												.getSettingValue("evaluationKPI", prv.getCompany(), null);
										// The setting is cast to Boolean directly, so a missing
										// setting would fail the cast. KPI scores are computed
										// only for leaves not completed by import.
										if (evaluationKPI==true&&!ptlv.isImportAddProgressStatus()&&ptlv.isLeaf()) {
											int kpiScoreValue = ScheduleManagerSettingsUtil.getInstance()
													.getKpiassessmentFractionKPIvalue(prv.getCompany(), null, "fractionKPI",
															controlLevel);
											
											ptlv.setKpiScoreValue(kpiScoreValue);
											
											// 扣分比率
											int ruleKpi = ScheduleManagerSettingsUtil.getInstance()
													.getKpiassessmentFractionKPIvalue(prv.getCompany(), null, "ruleKPI",
															controlLevel);
											
											// The KPI score earned depends on the plan end, the
											// actual end, the full score and the deduction rule
											// for the control level.
											int kpiGetScore = ScheduleManagerHelper.calkpiGetScore(
													ptlv.getPlanEndDate(), ptlv.getRealEndDate(),
													kpiScoreValue, ruleKpi);
											
											ptlv.setKpiGetScore(kpiGetScore);
										}

										// 引入时计算任务分值
										boolean evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil
												.getInstance().getSettingValue("evaluationDepartment", prv.getCompany(),
														null);
										if (evaluationDepartment==true&&!ptlv.isImportAddProgressStatus()&&ptlv.isLeaf()) {
											// The score table is chosen by the task type of the
											// plan's special plan type, not by the plan type. Type
											// 6 and unknown types score 0.
											int planType = prv.getSpecPlanType().getTaskType();
											int taskScoreValue = 0;
											if (planType == 9) {

												taskScoreValue = ScheduleManagerSettingsUtil.getInstance()
														.getAssignPlanMonthScoreFractionKPIvalue(prv.getCompany(), null,
																controlLevel);
											} else if (planType == 8) {

												taskScoreValue = ScheduleManagerSettingsUtil.getInstance()
														.getBuildPlanMonthScoreFractionKPIvalue(prv.getCompany(), null,
																controlLevel);
											} else if (planType == 4) {

												taskScoreValue = ScheduleManagerSettingsUtil.getInstance()
														.getManagementPLanMonthScoreFractionKPIvalue(prv.getCompany(),
																null, controlLevel);
											} else if (planType == 1) {

												taskScoreValue = ScheduleManagerSettingsUtil.getInstance()
														.getMasterPlanMonthScoreFractionKPIvalue(prv.getCompany(), null,
																controlLevel);
											} else if (planType == 3) {

												taskScoreValue = ScheduleManagerSettingsUtil.getInstance()
														.getMeetingPlanMonthScoreFractionKPIvalue(prv.getCompany(),
																null, controlLevel);
											} else if (planType == 6) {
												// 该类型不计任务分值
											} else if (planType == 5) {

												taskScoreValue = ScheduleManagerSettingsUtil.getInstance()
														.getOutlinePLanMonthScoreFractionKPIvalue(prv.getCompany(), null,
																controlLevel);
											} else if (planType == 2) {

												taskScoreValue = ScheduleManagerSettingsUtil.getInstance()
														.getSpecialPlanMonthScoreFractionKPIvalue(prv.getCompany(), null,
																controlLevel);
											} else if (planType == 7) {
												taskScoreValue = ScheduleManagerSettingsUtil.getInstance()
														.getTemporaryPlanMonthScoreFractionKPIvalue(prv.getCompany(),
																null, controlLevel);
											} 
											ptlv.setTaskScoreValue(taskScoreValue);
										}

									}
								}
								
								// 处理前置任务
								if (ptlv.getBeforeTaxkCode() != null && !StringUtils.isEmpty(ptlv.getBeforeTaxkCode())) {
									// 先对原有前置任务行进行删除或者标记，excel引入时进行覆盖数据。
									Collection<PlanFrontTaskLineVO> coll = ptlv.getPlanFrontTaskLine();
									// Existing front task links come from the stored line with the
									// same task id. Links are dropped from a new line (status 1)
									// and marked deleted (3) on others, and the Excel list then
									// takes their place.
									if (coll != null && map != null) {
										ProjectPlanLineVO ptlv_o = (ProjectPlanLineVO) map.get(ptlv.getTaskSingleOid());
										if (ptlv_o == null) {
											coll = new HashSet<PlanFrontTaskLineVO>();
										} else {
											coll = ptlv_o.getPlanFrontTaskLine();
										}
									} else {
										coll = new HashSet<PlanFrontTaskLineVO>();
									}
									if (coll != null && !coll.isEmpty()) {
										for (Iterator itc = coll.iterator(); itc.hasNext();) {
											PlanFrontTaskLineVO line = (PlanFrontTaskLineVO) itc.next();
											if (ptlv.getOprStatus() == 1) {
												itc.remove();
											} else {
												line.setOprStatus((short) 3);
											}
										}
									}

									String beforeTaxkCode = ptlv.getBeforeTaxkCode();
									// 解析前置任务编码
									String[] beforeInfos = beforeTaxkCode.split(",");
									for (int i = 0; i < beforeInfos.length; i++) {
										String planline_indexStr = getBeforeInfoByType(beforeInfos[i].toString(), 1);
										int planline_index = Integer.valueOf(planline_indexStr);
										String frontTypeStr = getBeforeInfoByType(beforeInfos[i].toString(), 2);
										String delayTimeStr = getBeforeInfoByType(beforeInfos[i].toString(), 3);
										// The target is looked up by index in the plan's current
										// line collection.
										ProjectPlanLineVO planline_vo = getProjectPlanLineValueByIndex(col,
												planline_index);
										short frontType = TaskLinkTypeCon.getType(frontTypeStr);
										int delayTime = Integer.valueOf(delayTimeStr);
										PlanFrontTaskLineVO PlanFrontTaskLine = (PlanFrontTaskLineVO) this
												.createNewDetailValueObject(this.getMClass(new PlanFrontTaskLineVO()
														.getMClassCode()));
										PlanFrontTaskLine.setOid(ObjectIdGenerator.generateId(ServiceContext
												._singleton().getConnection(this.getLoginNo())));
										// Link indexes start at 1 in the order the entries appear
										// in the cell.
										PlanFrontTaskLine.setIndex(i + 1);
										PlanFrontTaskLine.setProjectPlanLine(planline_vo);
										PlanFrontTaskLine.setFrontType(frontType);
										PlanFrontTaskLine.setDelayTime(delayTime);

										coll.add(PlanFrontTaskLine);

									}
									ptlv.setPlanFrontTaskLine(coll);

								}

								// The line is put back into the collection that is then stored on
								// the plan.
								col.add(ptlv);
							}
							prv.setLine("projectPlanLine", col);
							paramList = new ArrayList<ServiceParam>();
							paramList.add(new ServiceParam(prv, ProjectPlanVO.class));
							// 验证
							this.InvokeCtrlService("validateHistory", paramList);
							
						}
						
						
					}
				} catch (Exception e) {
					// Any failure in the service or merge step is appended to the log, with no '*'
					// separator after it.
					e.printStackTrace();
					sb.append(e.getMessage());
				}

			}

		} else {

			sb.append("上传的文件为空,或者上传的过程中出错！*");
		}
	
		// The collected messages, or an empty string, are always published for the page.
		this.addInitData("errLog", sb == null ? "" : sb.toString());
	}

	/**
	 * True when the name is a single Java identifier, such as "itemno". Empty, null or dotted
	 * names are rejected.
	 */
	private static boolean isPropertyName(String name) {
		if (name == null || name.length() == 0 || !Character.isJavaIdentifierStart(name.charAt(0))) {
			return false;
		}
		for (int i = 1; i < name.length(); i++) {
			if (!Character.isJavaIdentifierPart(name.charAt(i))) {
				return false;
			}
		}
		return true;
	}
    /**
     * 取出 前置任务中顺序,连接方式,延迟时间
     * type:1 返回值为“前置顺序”
     * type:2 返回值为“前置连接方式”
     * type:3 返回值为“延迟时间”
     */
    public String getBeforeInfoByType(String beforeInfos, int type){
        
        String planline_indexStr = "0";
        String frontTypeStr = "";
        String delayTimeStr = "0";
        int beforeTypeIndex = 0;
        int len = 0;
        // 从字符串中取出连接方式
        char[] c = beforeInfos.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Scanning stops at the first 'F' or 'S', so "12FS+3" splits at index 2 into order
            // "12", link "FS" and delay "3".
            if (c[i] == 'F' || c[i] == 'S') {
                beforeTypeIndex = i;
                break;
            }
        }
        
        // Index 0 means either no link letter was found or the string starts with one; both cases
        // treat the whole string as the order and default the link to "FS".
        if (beforeTypeIndex == 0) {
            planline_indexStr = beforeInfos;
            frontTypeStr = "FS";
        } else {
            planline_indexStr = beforeInfos.substring(0, beforeTypeIndex);
            // Assumes two characters follow the link start; a string ending right after one
            // letter, such as "3F", makes substring throw.
            frontTypeStr = beforeInfos.substring(beforeTypeIndex, beforeTypeIndex + 2);
            // 取出延迟时间
            len = beforeInfos.length();
            if (beforeTypeIndex + 2 != len) {
                String isj = beforeInfos.substring(beforeTypeIndex + 2, beforeTypeIndex + 3);
                // A "+" sign is dropped, so "5SS+2" yields delay "2".
                if (isj.equals("+")) {
                    delayTimeStr = beforeInfos.substring(beforeTypeIndex + 3, beforeInfos.length());
                } else if (isj.equals("-")) {
                    // A "-" sign is kept, so "5SS-2" yields delay "-2"; any other character after
                    // the link leaves the delay at "0".
                    delayTimeStr = beforeInfos.substring(beforeTypeIndex + 2, beforeInfos.length());
                }
            }
        }
        String typeValue = "";
        // A type other than 1, 2 or 3 returns an empty string.
        switch (type) {
            case 1:     //前置顺序
                typeValue = planline_indexStr;
                break;
            case 2:     //前置连接方式
                typeValue = frontTypeStr;
                break;
            case 3:     //延迟时间
                typeValue = delayTimeStr;
                break;
        }
        return typeValue;
    }
    /**
     * 导入项目计划数据前的处理
     */
    public boolean beforeImportDataFromExcelHD(IHdVO hdvo, String curProperty, IDetailValueObject detail)
        throws BfpException {
        return super.beforeImportDataFromExcelHD(hdvo, curProperty, detail);
    }
    
    /**
     * 导入项目文件
     */
    public void importProjectFile() throws BfpException {

        StringBuffer sb = new StringBuffer();
        StringBuffer tempsb = new StringBuffer();
        ProjectPlanVO ppv = (ProjectPlanVO) getValueObject();
        if (ppv == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        List<File> fileItemList = (List<File>) getBfpActivityContext().get("importDataFile");
        // Only the first uploaded file is read; others are ignored.
        if (fileItemList != null && fileItemList.size() > 0) {
            File file = null;
            if (fileItemList != null && fileItemList.size() > 0) {
                file = fileItemList.get(0);
            }

            ProjectFile projectfile = POIProject.readFile(file.getAbsolutePath());
            List projectPlan_list = new ArrayList();
            List mapData_list = new ArrayList();
                // 解析项目文件获得数据
            importProjectData(projectfile,sb,projectPlan_list,mapData_list);

            List serviceParamList = new ArrayList();
            ppv.getAddInfo().put("projectPlan_list", projectPlan_list);
            ppv.getAddInfo().put("mapData_list", mapData_list);
            serviceParamList.add(new ServiceParam(getDetailMClass("projectPlanLine"), MClass.class));
            serviceParamList.add(new ServiceParam(ppv, IBfpValueObject.class));
            // The service builds line objects from projectPlan_list and mapData_list placed in the
            // header's add-info just above, so those puts must come first.
            Collection set = (HashSet) InvokeCtrlService("setPropertyValueByDataMapForLine",
                serviceParamList);
            
            if (set != null) {
				Iterator tempIt = set.iterator();
				int i = 0;
				while(tempIt.hasNext()){
		            ProjectPlanLineVO ptlv = (ProjectPlanLineVO) tempIt.next();
		            
					// An existing line with the same task ID is removed before the imported one is
					// added, so re-importing a file replaces lines instead of duplicating them.
					if(ppv.getProjectPlanLine() != null){
				    	ProjectPlanLineVO line = getPlanLineByTaskID(ppv,(Integer)ptlv.getAddInfo("taskID"));
				    	ppv.getProjectPlanLine().remove(line);
				    }
					ptlv.setParent(ppv);
					sb.append("导入描述为：" + ptlv.getName() + " 的任务成功!*");
					ptlv.setCompany(ppv.getCompany());
					// Plan type 1 marks lines as master; type 2 as non-master; any other value
					// leaves project and master unset.
					if(getPlanTypeValue() == 1){
						ptlv.setProject(ppv.getProject());
						ptlv.setMaster(true);
					}else if(getPlanTypeValue() == 2){
						ptlv.setProject(ppv.getProject());
						ptlv.setMaster(false);
					}
					// Indexes follow the iteration order of the returned set, starting at 1.
					ptlv.setIndex(i + 1);
					// Each line gets a fresh oid and a separate fresh task unit oid, both from the
					// login's connection.
					ptlv.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
							getLoginNo())));
					ptlv.setOprStatus((short) 1);
					ptlv.setPlanType(ppv.getPlanType());// 任务类型与表头保持一致
					
					// 任务单元代码
					ptlv.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
							getLoginNo())));
					ptlv.setSpecialClass(ptlv.getProjectPlanType() == null ? -1 : ptlv.getProjectPlanType()
							.getSpecialClass());// 任务类型的特殊性质一致
					ptlv.setClassCode("ProjectPlanLine");
					ptlv.setOperationStatus((short) 1);
                    i++;
				    ppv.addLine("projectPlanLine", ptlv);
				}
            
            }
            addInitData("isImport", true);
            Collection lines =((ProjectPlanVO) getValueObject()).getLine("projectPlanLine");
            int size = 0;
            if(CollectionUtils.isNotEmpty(lines)){
            	Iterator it_temp = lines.iterator();
            	while(it_temp.hasNext()){
            		ProjectPlanLineVO pplv_temp = (ProjectPlanLineVO)it_temp.next();
            		// Status 3 lines are excluded from the success count.
            		if(pplv_temp.getOprStatus() != 3 ){
            			size ++;
            		}
            	}
            }
            tempsb.append("成功导入" +size+ "条记录!*");
            tempsb.append(sb);
            addInitData("errLog", tempsb.length() == 0 ? "" : tempsb.toString());
            
            // 补充数据
            ppv.setWhetherTemplate(false);// 非模板
            ppv.setOrginRelease("");
        }else{
        	sb.append("上传的文件为空,或者上传的过程中出错!*");
        }
        
        
    }
    /**
     * 提示检查的带出信息
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
	public void setPromptCheckValue() {

        setUiEvent(true);
        ProjectPlanVO projectplan = (ProjectPlanVO) getValueObject();
        // A copy of the lines is searched so the header's collection is not iterated directly.
        List lines = new ArrayList(projectplan.getProjectPlanLine());
        String oid = getParameter("oid");

        ProjectPlanLineVO line = null;
        Iterator lineIt = lines.iterator();
        while (lineIt.hasNext()) {
            ProjectPlanLineVO candidate = (ProjectPlanLineVO) lineIt.next();
            // String.valueOf turns a missing oid parameter into "null", which matches no line
            // instead of throwing.
            if (candidate != null && String.valueOf(oid).equals(candidate.getOid())) {
                line = candidate;
                break;
            }
        }

        Map map = (Map) new HashMap();
        Map map2 = (Map) new HashMap();

        // With no matching line an empty map is still published, so the prompt receives no data
        // rather than stale data.
        if (line != null) {
            map2.put(line.getOid(), line);
            map.put("projectPlanLine", map2);
        }
        getBfpActivityContext().put("PromptDataSource", map);
        addInitData("returnValue", "true");
    }
    
    /**
     * 业务操作
     */
    public void jqGridOper() throws BfpException {
        super.jqGridOper();
    }
    
    /**
     * 校验计划开始日期与前置任务计算结果是否一致
     */
    public void calCheckFrontTaskDate() throws BfpException{
    	setUiEvent(true);
        String res = "";
        String type = getParameter("type");
        ProjectPlanVO ptv = (ProjectPlanVO)getValueObject();
        // A missing header or an empty type returns an empty result without checking.
        if(ptv == null || !StringUtils.isNotEmpty(type)){
        	addInitData("returnValue",res);
	        return;
        }
        Collection lines = ptv.getProjectPlanLine();
        boolean checkFrontTask = true;
        
        boolean planTemplate = (Boolean) ScheduleManagerSettingsUtil.getInstance()
        		.getSettingValue("planTemplate", ptv.getCompany(),ptv.getProject());
    	if(type.equals("oprDetailValueObject")){
    		ProjectPlanLineVO projectPlanLine = (ProjectPlanLineVO) getDetailValueObject();
    		if(projectPlanLine != null){
    			// For a type 2 plan with the template setting on, a line whose responsible
    			// department matches the header's is not checked against its front tasks.
    			if(this.getPlanTypeValue() == 2 && planTemplate
    					&& this.getPlanTypeValue() == projectPlanLine.getPlanType()
    					&& ptv.getResponseDepart()!= null
        				&& projectPlanLine.getResponseDepart() != null
        				&& ptv.getResponseDepart().getOid().equals(projectPlanLine.getResponseDepart().getOid())){
    				//判断是否是可修改计划：主计划与可修改计划 的主控组织一致，且 计划设置-项目计划模板（可修改计划）设置 存在且值为“是”情况下，
    				//前置任务日期就不需要判断
    				
    				checkFrontTask = false;
    			}
    			if(checkFrontTask){
		    		Collection<PlanFrontTaskLineVO> taskLine = projectPlanLine.getPlanFrontTaskLine();
		    		List<ProjectPlanVO> ppvs = new ArrayList<ProjectPlanVO>();
		            if(taskLine != null && !taskLine.isEmpty()){
		            	if(ScheduleManagerHelper
		    				.calCheckFrontTaskDate(lines,projectPlanLine,"planBeginDate")){
		            		res = "true";
		            	}
		            }
    			}
	    	}
    	}else{
    		StringBuffer message = new StringBuffer();
    		if(CollectionUtils.isNotEmpty(lines)){
    			List ll = new ArrayList();
    			ll.addAll(lines);
    			// Sorting by index makes the messages appear in row order.
    			CollectionUtils.sort(ll, "index");
    			Iterator it = ll.iterator();
    			while(it.hasNext()){
    				ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
    				// Deleted lines (status 3) and lines of another plan type are skipped.
    				if(line != null && line.getOprStatus() != 3
    						&& line.getOperationStatus() != 3
    						&& this.getPlanTypeValue() == line.getPlanType()){
    					String name = line.getName();
    					int index = line.getIndex();
    					// The flag is reset per line so one exempt line does not exempt the
    					// following ones.
    					checkFrontTask = true;
    					if(this.getPlanTypeValue() == 2 && planTemplate
    	    					&& this.getPlanTypeValue() == line.getPlanType()
    	    					&& ptv.getResponseDepart()!= null
    	        				&& line.getResponseDepart() != null
    	        				&& ptv.getResponseDepart().getOid().equals(line.getResponseDepart().getOid())){
    	    				//判断是否是可修改计划：主计划与可修改计划 的主控组织一致，且 计划设置-项目计划模板（可修改计划）设置 存在且值为“是”情况下，
    						//前置任务日期就不需要判断
    	    				
    	    				checkFrontTask = false;
    	    			}
    					if(checkFrontTask){
    						Collection<PlanFrontTaskLineVO> taskLine = line.getPlanFrontTaskLine();
    						if(taskLine != null && !taskLine.isEmpty()){
    							if(ScheduleManagerHelper
    			    				.calCheckFrontTaskDate(lines,line,"planBeginDate")){
    				            		
    				            	// Messages are joined with HTML line breaks for display; an
    				            	// empty buffer leaves the result empty.
    				            	message.append("第" + index  + "行 名称：(" + name 
    			            			+ "),计划开始日期与前置任务计算结果不符，请调整！</br>");
    			            	}
    						}
    					}
    				}
    			}
    		}
    		
    		if(message != null && StringUtils.isNotEmpty(message.toString())){
    			res = message.toString();
    		}
    	}
    	addInitData("returnValue",res);
    }
	
	public void checkLineNextLayer(StringBuffer message, ProjectPlanVO ptv, IDetailValueObject ptlv) throws BfpException{
		ProjectPlanLineVO pplv = (ProjectPlanLineVO)ptlv;
		Collection col = null;
		if(ptv!=null){
			col = ptv.getProjectPlanLine();
		}
		String result = "";
		List<ProjectPlanLineVO> list = findLineNextLayer(col, pplv.getStruid());
		if(list!=null && !list.isEmpty()){
			for (ProjectPlanLineVO childPtlv : list) {
				if(childPtlv.getOprStatus()!=3 && childPtlv.getOperationStatus() != 3){
					// Only children ending after this line are listed; a missing date on either
					// side skips the child, and lines with status 3 are ignored.
					if(pplv.getPlanEndDate()!=null&&childPtlv.getPlanEndDate()!=null&&pplv.getPlanEndDate().getTime() < childPtlv.getPlanEndDate().getTime()){
						result += childPtlv.getCode()+":"+childPtlv.getName()+","; 
					}
				}
			}
		}
		if(!StringUtils.isEmpty(result)){
			// This only adds a warning; the caller decides whether the message stops the save.
			message.append("任务："+result+"的时间超出当前任务时间，请注意调整！");
		}
	}
	
	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		
		ProjectPlanLineVO projectPlanLine = (ProjectPlanLineVO) detailValueObject;

	    ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
		
	    
	    if(ptv!=null){
	    	StringBuffer message = new StringBuffer();
		    	
		    	if(projectPlanLine.isLeaf()){
		    		if(projectPlanLine.getName() == null || StringUtils.isEmpty(projectPlanLine.getName())){
		    			message.append("任务名称不能为空,请核实！</br>");
		    		}
		    		if(projectPlanLine.getProjectPlanType() == null){
		    			message.append("任务分类不能为空,请核实！</br>");
		    		}
			    	if(projectPlanLine.getControlLevel() < 1){
			    			message.append("管控级别不能为空,请核实！</br>");
			    	}
			    	if(projectPlanLine.getResponseDepart() == null){
			    		message.append("责任部门不能为空,请核实！</br>");
			    	}
		    	}
		    		
		    	Date cbDate = projectPlanLine.getPlanBeginDate();
		    	Date ceDate = projectPlanLine.getPlanEndDate();
		    	// For plan types 1 and 2 the person and date rules on a leaf apply only once the
		    	// line has a begin date, an end date or a person; other plan types always require
		    	// them.
		    	if(getPlanTypeValue()==1||getPlanTypeValue()==2){
		    		if((projectPlanLine.isLeaf()&&cbDate!=null)||ceDate!=null||(projectPlanLine.getResponsePeople()!=null&&!projectPlanLine.getResponsePeople().isEmpty())){
		    			if(projectPlanLine.isLeaf() && (projectPlanLine.getResponsePeople() == null || projectPlanLine.getResponsePeople().isEmpty())){
		    				message.append("责任人不能为空,请核实！</br>");
		    			}
		    			if(projectPlanLine.isLeaf() && cbDate == null){
			    			message.append("开始日期不能为空,请核实！</br>");
			    		}
			    		if(projectPlanLine.isLeaf() && ceDate == null){
			    			message.append("结束日期不能为空,请核实！</br>");
			    		}
		    		}
		    		// a submitted feedback that reports the task as finished blocks the change
		    		String sql = "select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK where FSCHEDULESTATUS in(1,5,7) and ftasksingleoid=? and fstatus=2 ORDER BY FFEEDBACKDATE desc";
		    		
		    		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		    		paramList.add(new ServiceParam(sql, String.class));
		    		paramList.add(new ServiceParam(new Object[]{projectPlanLine.getTaskSingleOid()}, Object[].class));
		    		List rs =  (List)InvokeCtrlService("findBySQL", paramList);
		    		if(CollectionUtils.isNotEmpty(rs)){
		    			message.append("该任务存在关联提交中反馈完成状态反馈单,请核实！</br>");
		    		}
		    		
		    	}else{
		    		if(projectPlanLine.isLeaf() && (projectPlanLine.getResponsePeople() == null || projectPlanLine.getResponsePeople().isEmpty())){
		    			message.append("责任人不能为空,请核实！</br>");
		    		}
		    		if(projectPlanLine.isLeaf() && cbDate == null){
		    			message.append("开始日期不能为空,请核实！</br>");
		    		}
		    		if(projectPlanLine.isLeaf() && ceDate == null){
		    			message.append("结束日期不能为空,请核实！</br>");
		    		}
		    	}
		    	checkLineNextLayer(message, ptv, projectPlanLine);
		    	
			    short formationType = projectPlanLine.getFormationType();
			    
			    ProjectPlanLineVO pptlv = getParentPlanLine(projectPlanLine);
			    if(projectPlanLine.isLeaf() && pptlv != null){
			    	formationType = pptlv.getFormationType();
			    	// A parent level of 0 or less means no level was set, and the check is
			    	// skipped.
			    	if(pptlv.getControlLevel() > 0 && pptlv.getControlLevel() > projectPlanLine.getControlLevel()){
			    		message .append("新建子节点管控级别不允许＞父级节点管控级别，请调整！</br>");
			    	}
			    	Date pbDate = pptlv.getPlanBeginDate();
			    	Date peDate = pptlv.getPlanEndDate();
			    	if(ceDate != null && cbDate != null && pbDate != null && peDate != null){
			    		// With formation type 2 the parent takes its values from the child; with
			    		// type 1 the child must fit inside the parent's dates, and only the end
			    		// date is reported if both are out of range.
			    		if(formationType == 2){
			    			setParentInfo(projectPlanLine);
			    		}else if(formationType == 1){
			    			if(ceDate.getTime() > peDate.getTime()){
			    				message .append("下发方式下，下级节点结束日期不允许晚于上级节点，请调整！</br>");
			    			}else if(cbDate.getTime() < pbDate.getTime()){
			    				message .append("下发方式下，下级节点开始日期不允许早于上级节点，请调整！</br>");
			    			}
			    		}
			    	}
			    }
			    
			    Collection lines = ptv.getProjectPlanLine();
			    boolean checkFrontTask = true;
			    boolean planTemplate = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("planTemplate", ptv.getCompany(), ptv.getProject());
			    // A template plan of type 2 skips all front task checks, including the cycle
			    // check, for lines of the same plan type owned by the plan's own department.
			    if(getPlanTypeValue() == 2 && planTemplate && (getPlanTypeValue() == projectPlanLine.getPlanType())){
			    	if(ptv.getResponseDepart() != null && projectPlanLine.getResponseDepart() != null && ptv.getResponseDepart().getOid().equals(projectPlanLine.getResponseDepart().getOid())){
			    		checkFrontTask = false;
			    	}
			    }
			    if(checkFrontTask ){
			    		Collection<PlanFrontTaskLineVO> taskLine = projectPlanLine.getPlanFrontTaskLine();
			    		List frontOids = new ArrayList();
			    		if(taskLine!=null&&!taskLine.isEmpty()){
			    			if(ScheduleManagerHelper.calCheckFrontTaskDate(lines, projectPlanLine, "planEndDate")){
			    				message.append("计划完成日期与前置任务计算结果不符！</br>");
			    			}
				    		Iterator<PlanFrontTaskLineVO> ite = taskLine.iterator();
				    		while(ite.hasNext()){
				    			PlanFrontTaskLineVO line = ite.next();
				    			if(line!=null&&line.getOprStatus()!=3){
				    				if(line.getProjectPlanLine() == null){
				    					message.append("前置任务不能为空！</br>");
				    				}
				    				if(line.getFrontType() == -1){
				    					message.append("前置类型不能为空！</br>");
				    				}
				    				if(line.getProjectPlanLine() != null){
				    					if(frontOids.contains(line.getProjectPlanLine().getOid())){
				    						message.append("前置任务不能重复！</br>");
				    					}else{
				    						frontOids.add(line.getProjectPlanLine().getOid());
				    					}
				    				}else{
				    					message.append("前置任务不能重复！</br>");
				    				}
				    			}
				    		}
			    		}
			    		
			    		// detect circular front task chains starting from this task
			    		Map map_col = ScheduleManagerHelper.CollectionToMap(lines);
			    		frontOids = new ArrayList();
			    		// The path starts with this task's own oid, so any front chain that leads
			    		// back to it is reported as a cycle by the recursive walk.
			    		frontOids.add(projectPlanLine.getOid());
			    		if(taskLine!=null&&!taskLine.isEmpty()){
			    			Iterator<PlanFrontTaskLineVO> ite = taskLine.iterator();
				    		while(ite.hasNext()){
				    			PlanFrontTaskLineVO line = ite.next();
				    			if(line!=null&&line.getOprStatus()!=3&&line.getProjectPlanLine()!=null){
						    		String frontOid = line.getProjectPlanLine().getOid();
						    		getFrontTaskRecursion(message ,frontOids, frontOid, map_col);
						    		// Drops the start oid again once its chain has been walked, so
						    		// the next front task is checked against a path holding only
						    		// this task and not against oids left from a sibling chain.
						    		frontOids.remove(frontOid);
				    			}
				    		}
			    		}
			    }
			    
			    	if (lines != null && !lines.isEmpty()) {
			    		if(getPlanTypeValue() != 3 && getPlanTypeValue() != 7){
			    			// Cutting the last four characters of the struid gives the parent's
			    			// struid, so this lists the siblings of the line, including the line
			    			// itself, which the oid check below leaves out; plan types 3 and 7
			    			// skip the duplicate name check.
			    			List<ProjectPlanLineVO> sameLevel = findLineNextLayer(lines, projectPlanLine.getStruid().substring(0, projectPlanLine.getStruid().length()-4));
			    			for (int i = 0; i < sameLevel.size(); i++) {
			    				ProjectPlanLineVO ProjectPlanLine_ = sameLevel.get(i);
			    				// Compares oids by reference, so the line itself is only left out
			    				// when both sides hold the same String object.
			    				if(ProjectPlanLine_.getOprStatus() != 3 && ProjectPlanLine_.getOid() != projectPlanLine.getOid() && ProjectPlanLine_.getName() != null && projectPlanLine.getName() != null)
			    					if(ProjectPlanLine_.getName().equals(projectPlanLine.getName())){
				    					message.append("同级任务名称重复,请核实！</br>");
			    				}
							}
			    		}
			    		
					}
				    
			// Every check above appends to one message so the user sees all problems at once;
			// nothing past this point runs while any message is pending.
			if(message.toString() != null && !StringUtils.isEmpty(message.toString())){
				throw new BfpException(message.toString());
			}
	    }

	    projectPlanLine.setSpecialClass(projectPlanLine.getProjectPlanType() == null ? (short)-1 : projectPlanLine.getProjectPlanType().getSpecialClass());
	    // Status values 1 and -1 are stored as 1, and 0 and 2 as 2; any other value is kept.
	    if(projectPlanLine.getOperationStatus() == 1||projectPlanLine.getOperationStatus() == -1){
	    	projectPlanLine.setOperationStatus((short) 1);
	    }else if(projectPlanLine.getOperationStatus() == 2||projectPlanLine.getOperationStatus() == 0){
	    	projectPlanLine.setOperationStatus((short) 2);
	    }
	    String beforeTaxkCode = "";
	    if(projectPlanLine.getPlanFrontTaskLine() != null){
			Collection PlanFrontTaskLines = projectPlanLine.getPlanFrontTaskLine();
			Iterator it = PlanFrontTaskLines.iterator();
			while(it.hasNext()){
				PlanFrontTaskLineVO line = (PlanFrontTaskLineVO) it.next();
				if(line != null && line.getOprStatus() != 3){
					if(line.getProjectPlanLine() != null){
						line.setFrontOid(line.getProjectPlanLine().getOid());
						line.setFrontName(line.getProjectPlanLine().getName());
					}
					String indexStr = line.getProjectPlanLine() == null ? "" : line.getProjectPlanLine().getIndex()+"";
					String typeStr = TaskLinkTypeCon.getTypeCode(line.getFrontType());
					// Negative delays keep their own minus sign, zero adds nothing, and positive
					// delays get a plus, so index 3, the type code for frontType and a delay of 2
					// give "3" + code + "+2".
					String timeStr = line.getDelayTime() < 0 ? line.getDelayTime()+"" : (line.getDelayTime() == 0 ? "" : "+"+line.getDelayTime()+"");
					beforeTaxkCode += indexStr + typeStr + timeStr ;
					// Each entry is followed by a comma, and the last comma is cut below, so two
					// entries give "a,b".
					if(beforeTaxkCode != null && !StringUtils.isEmpty(beforeTaxkCode)){
						beforeTaxkCode +=",";
					}
				}
			}
			if(StringUtils.isNotEmpty(beforeTaxkCode))
				beforeTaxkCode = beforeTaxkCode.substring(0,beforeTaxkCode.length()-1);
		}
		projectPlanLine.setBeforeTaxkCode(beforeTaxkCode);
		
		// A leaf that is not a feedback node has its feedback fields cleared before it is saved.
		if(projectPlanLine.isIsLeaf()&&!projectPlanLine.isBackFeed()){
			updateProjectPlanLineBackfeedInfo(ptv.getCompany(), projectPlanLine);  
		}
		
		// Saving a line under a parent turns that parent into a non-leaf.
		parentStruid(ptv.getCompany(), projectPlanLine.getStruid());
		 
		// Scores are worked out only for leaf lines that are not imported with progress; all other
		// lines get every score set to zero.
		if ((!projectPlanLine.isImportAddProgressStatus()) &&(projectPlanLine.isLeaf()) ) {
			short controlLevel = projectPlanLine.getControlLevel();
			// Milestones are scored with control level 0 and not the level set on the line.
			if(projectPlanLine.isIsMilestone()){
				controlLevel = 0;
			}
			
			
			int kpiScoreValue = 0;
			int taskScoreValue = 0;
			int kpiGetScore = 0;
			
			boolean evaluationKPI = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationKPI", ptv.getCompany(), null);
			if (evaluationKPI) {
				kpiScoreValue = ScheduleManagerSettingsUtil.getInstance().getKpiassessmentFractionKPIvalue(ptv.getCompany(), null, "fractionKPI", controlLevel);
				int ruleKpi = ScheduleManagerSettingsUtil.getInstance().getKpiassessmentFractionKPIvalue(ptv.getCompany(), null, "ruleKPI", controlLevel);
				// The KPI score earned comes from the planned and real end dates and the
				// configured score and rule for this control level.
				kpiGetScore = ScheduleManagerHelper.calkpiGetScore(projectPlanLine.getPlanEndDate(), projectPlanLine.getRealEndDate(), kpiScoreValue, ruleKpi);
			}
			projectPlanLine.setKpiScoreValue(kpiScoreValue);
			projectPlanLine.setKpiGetScore(kpiGetScore);
			
			boolean evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", ptv.getCompany(), null);
			if (evaluationDepartment) {
				int planType = ptv.getSpecPlanType().getTaskType();
				if (planType == 9) {
					taskScoreValue = ScheduleManagerSettingsUtil.getInstance().getAssignPlanMonthScoreFractionKPIvalue( ptv.getCompany(), null, controlLevel);
				} else if (planType == 8) {
					taskScoreValue = ScheduleManagerSettingsUtil.getInstance().getBuildPlanMonthScoreFractionKPIvalue(ptv.getCompany(), null, controlLevel);
				} else if (planType == 4) {
					taskScoreValue = ScheduleManagerSettingsUtil.getInstance().getManagementPLanMonthScoreFractionKPIvalue(ptv.getCompany(), null, controlLevel);
				} else if (planType == 1) {
					taskScoreValue = ScheduleManagerSettingsUtil.getInstance().getMasterPlanMonthScoreFractionKPIvalue(ptv.getCompany(), null, controlLevel);
				} else if (planType == 3) {
					taskScoreValue = ScheduleManagerSettingsUtil.getInstance().getMeetingPlanMonthScoreFractionKPIvalue(ptv.getCompany(), null, controlLevel);
				} else if (planType == 6) {
					// this plan type gets no task score
				} else if (planType == 5) {
					taskScoreValue = ScheduleManagerSettingsUtil.getInstance().getOutlinePLanMonthScoreFractionKPIvalue(ptv.getCompany(), null, controlLevel);
				} else if (planType == 2) {
					taskScoreValue = ScheduleManagerSettingsUtil.getInstance().getSpecialPlanMonthScoreFractionKPIvalue(ptv.getCompany(), null, controlLevel);
				} else if (planType == 7) {
					taskScoreValue = ScheduleManagerSettingsUtil.getInstance().getTemporaryPlanMonthScoreFractionKPIvalue(ptv.getCompany(), null, controlLevel);
				}
			}
			projectPlanLine.setTaskScoreValue(taskScoreValue);
			
		}else{
			projectPlanLine.setKpiScoreValue(0);
			projectPlanLine.setTaskScoreValue(0);
			projectPlanLine.setKpiGetScore(0);
			projectPlanLine.setTaskGetScore(new BigDecimal(0));
		}
		 
		super.saveDetail(projectPlanLine);
		
		
		// Clears the detail being edited from the value stack once it has been saved.
		getOgnlValueStack().setValue("model.oprDetailValueObject", null);
		
	}


	
	// marks the direct parent of the given struid as a non-leaf node
	public void parentStruid(CompanyVO company, String struid) throws BfpException{
		ProjectPlanVO plan = (ProjectPlanVO) getValueObject();
		Collection planTemplateLine = plan.getProjectPlanLine();
		if(planTemplateLine!=null){
			Iterator it = planTemplateLine.iterator();
			while(it.hasNext()){
				ProjectPlanLineVO template = (ProjectPlanLineVO) it.next();
				if(template!=null){
					// A struid grows by four characters per level, so a line whose struid is four
					// shorter and is a prefix of the given one is the direct parent; the break
					// stops at the first match.
					if(template.getStruid().length()+4 == struid.length()){
						if(struid.substring(0,template.getStruid().length()).equals(template.getStruid())){
							template.setIsLeaf(false);
							// Lines already marked new (1) or deleted (3) keep their status, and
							// any other parent is flagged modified (2) so its leaf change gets
							// saved.
							if (template.getOprStatus() != 3 && template.getOprStatus() != 1) {
								template.setOprStatus((short) 2);
							}
							if (template.isBackFeed()) {
								updateProjectPlanLineBackfeedInfo(company, template);
							}
							break;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Turns a line into a non-feedback node: it drops the milestone, key path and progress, and
	 * drops the people and departments only when unFeedBackDisplay is on. With a null company or
	 * line nothing happens.
	 */
	public void updateProjectPlanLineBackfeedInfo(CompanyVO company, ProjectPlanLineVO object) throws BfpException {
		if (company == null || object == null) {
			return;
		}
		
		object.setBackFeed(false);
		object.setIsMilestone(false);
		object.setKeyPath(false);
		object.setGroupManagementNode(null);
		object.setProgress(BigDecimal.ZERO);
		
		boolean unFeedBackDisplay = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("unFeedBackDisplay", company, null);
		if (unFeedBackDisplay) {
			object.setResponseDepart(null);
			object.setCheckPerson(null);
			object.setResponsePeople(null);
			object.setCoorDepart(null);
			object.setComPlanOutlineDetails(null);
		}

		if (object.getProjectProductStructure() != null	&& object.getProjectProductStructure().isEmpty() == false) {
			// Product structure rows on a new line (status 1) are removed outright, since they
			// were never stored; on stored lines they are marked deleted (3) so the save removes
			// them.
			if (object.getOprStatus() == 1) {
				Iterator it = object.getProjectProductStructure().iterator();
				while (it.hasNext()) {
					it.next();
					it.remove();
				}
			} else {
				Iterator it = object.getProjectProductStructure().iterator();
				while (it.hasNext()) {
					ProjectProductStructureVO task = (ProjectProductStructureVO) it.next();
					task.setOprStatus((short) 3);
				}
			}
		}
	}
	//递归查找前置任务，前置任务形成闭环时写入提示信息
	@SuppressWarnings("unchecked")
	private void getFrontTaskRecursion(StringBuffer message,List frontOids,String oid,Map lines) throws BfpException{
		ProjectPlanLineVO ProjectPlanLine = (ProjectPlanLineVO)lines.get(oid);
		// frontOids holds the current path from the starting task, not every task ever visited.
		// Seeing an oid that is already on the path means the predecessor links form a loop.
		if(!frontOids.contains(oid)){
			frontOids.add(oid);
			Collection front = ProjectPlanLine==null?null:ProjectPlanLine.getPlanFrontTaskLine();
			if(front!=null&&!front.isEmpty()){
				for(Iterator it=front.iterator();it.hasNext();){
					PlanFrontTaskLineVO task = (PlanFrontTaskLineVO)it.next();
					// Predecessor rows with oprStatus 3 are skipped, so only live links count
					// toward a loop.
					if(task!=null&&task.getOprStatus()!= 3){
						String frontOid = task.getProjectPlanLine()==null?"":task.getProjectPlanLine().getOid();
						Object object =  lines.get(oid);
						if(object!=null){
							getFrontTaskRecursion(message,frontOids,frontOid,lines);
						}
						// Taking the predecessor off the path after its branch is explored lets a
						// task that two branches share be visited again without counting as a
						// loop.
						frontOids.remove(frontOid);
					}
				}
			}
		}else{
			message.append("\u524d\u7f6e\u4efb\u52a1\u4e0d\u80fd\u5f62\u6210\u95ed\u73af,\u8bf7\u6838\u5b9e\uff01</br>");
			// The cycle is the part of the path from the first visit of the repeated oid to the
			// end of the path. For a path [A,B,C] that reaches B again, this prints B->C, and the
			// next line closes it with B.
			for(int i=frontOids.indexOf(oid);i<frontOids.size();i++){
				ProjectPlanLineVO l = (ProjectPlanLineVO)lines.get(frontOids.get(i));
				message.append(new StringBuilder("\u3010").append(l.getIndex()).append(":").append(l.getName()).append("\u3011->").toString());
			}
			message.append(new StringBuilder("\u3010").append(ProjectPlanLine.getIndex()).append(":").append(ProjectPlanLine.getName()).append("\u3011<br>").toString());
		}
	}
	
	@Override
	public void initialData() throws BfpException {
		super.initialData();
		List list = (List)findValue("model.projectPlanType");
		// 任务列表上的任务分类控件
		if (list != null && !list.isEmpty() && getParameter("property")!=null&&getParameter("property").equals("projectPlanLine")) {
			List rs = new ArrayList();
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
		    splist.add(new ServiceParam(String.valueOf(this.getPlanTypeValue()), String.class));
			List list_td = (List) InvokeCtrlService(
					"findSpecializedPlanTypeSByProperty", splist);
			if (list_td != null && !list_td.isEmpty()) {
				Iterator ita = list_td.iterator();
				while (ita.hasNext()) {
					SpecializedPlanTypeVO value  = (SpecializedPlanTypeVO) ita.next();
					Iterator it = list.iterator();
					while (it.hasNext()) {
						Node node = (Node) it.next();
						if (node.getKey().equals(value.getOid())) {
							rs.add(node);
						}
					}
				}
			}
			addInitData("projectPlanType", rs);
		}
		
		//根据任务类型查询任务分类
		List specPlanTypes = (List) findValue("model.specPlanType");
		if(specPlanTypes == null) specPlanTypes = new ArrayList();
		// The list that the model holds is emptied and refilled in place, so earlier entries do
		// not build up.
		specPlanTypes.clear();
		
	    short taskType = this.getPlanTypeValue();
		
		// Only task classes with status 3 and the current task type are offered.
		List ls = findByProperties("TaskClassVO", new String[] { "status", "taskType" },new Object[] { Short.valueOf("3"), taskType });
		if(ls != null){
			for (Iterator it = ls.iterator(); it.hasNext();) {
				TaskClassVO item = (TaskClassVO) it.next();
				Node node = new Node(item.getOid(), item.getName());
				specPlanTypes.add(node);
			}
		}
		
		addInitData("specPlanType", specPlanTypes);
	}

	/**
	 * Doubles single quotes so an oid can sit inside a quoted SQL literal. Null stays null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		
		String component = getParameter("component");
		ProjectPlanVO ppv = (ProjectPlanVO) getValueObject();
		
		if (component.equals("projectPlanType")) {
			
			// Types whose planTypeNew is null match every plan type. Otherwise planTypeNew has to
			// contain the current plan type value as a substring.
			getBfpActivityContext()
					.put("promptParamCustomWhere",
							new StringBuilder(" and ")
					.append(" (")
					.append(" SpecializedPlanTypeVO.planTypeNew is null or ")
					.append(" ( SpecializedPlanTypeVO.planTypeNew is not null ")
					.append(" and SpecializedPlanTypeVO.planTypeNew like '%")
					.append(this.getPlanTypeValue())
					.append("%' )")
					.append(")")
					.toString());
			
		}else if(component.equals("groupManagementNode")){
			
			ProjectPlanLineVO line = (ProjectPlanLineVO)this.getDetailValueObject();
			
			if(line!=null){
				// The node lookup is filtered by task class, so a class has to be chosen first.
				if(line.getProjectPlanType() ==  null) throw new BfpException("\u8bf7\u5148\u9009\u62e9\u4efb\u52a1\u5206\u7c7b\uff01");
				line.getProjectPlanType().getSpecialClass();
				String taskClassOid = line.getProjectPlanType().getOid();
								
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and GroupManagementNodeVO.taskClass.oid ='")
												.append(escapeLiteral(taskClassOid)).append("'").toString());
			}
		}  else if (component.equals("projectPlanLine")) {
			if(ppv.getProject() == null) throw new BfpException("\u8bf7\u5148\u9009\u62e9\u9879\u76ee\uff01");
			
			getBfpActivityContext().put("promptParamCustomWhere",
					new StringBuilder(" and ProjectPlanLineVO.planType= ").append(getPlanTypeValue()).append(" ")
							.toString());
		} else if(component.equals("projectStructure")){
			if(ppv.getProject() == null) throw new BfpException("\u8bf7\u5148\u9009\u62e9\u9879\u76ee\uff01");
			
			if (ppv.getProject() != null) {
				String projectOid = ppv.getProject().getOid();
				getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" and ProjectStructureVO.project.oid = '").append(escapeLiteral(projectOid)).append("'").toString());
			}

		}else if(component.equals("ProjectPlanTemplate")){
			if(ppv.getCompany() == null) throw new BfpException("\u8bf7\u5148\u9009\u62e9\u516c\u53f8\uff01");
			String companyOid = ppv.getCompany().getOid();
			getBfpActivityContext().put("promptParamCustomWhere",
					new StringBuilder(" and ProjectPlanTemplateVO.company.oid ='").append(escapeLiteral(companyOid)).append("'").toString());
		}else if(component.equals("ProjectRealPlan")){
			if(ppv.getCompany() == null) throw new BfpException("\u8bf7\u5148\u9009\u62e9\u516c\u53f8\uff01");
			String companyOid = ppv.getCompany().getOid();
			getBfpActivityContext().put("promptParamCustomWhere",
					new StringBuilder(" and ProjectRealPlanVO.company.oid ='").append(escapeLiteral(companyOid)).append("'").toString());
		}else if(component.equals("ProjectRealPlan")){
			if(ppv.getCompany() == null) throw new BfpException("\u8bf7\u5148\u9009\u62e9\u516c\u53f8\uff01");
			String companyOid = ppv.getCompany().getOid();
			getBfpActivityContext().put("promptParamCustomWhere",
					new StringBuilder(" and ProjectRealPlanVO.company.oid ='").append(escapeLiteral(companyOid)).append("'").toString());
		}else if(component.equals("coorDepart")){
			// 部门选择不加额外条件
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", true);
	}
	
	BfpQueryMain queryMain = null;
	@Override
	  public IBfpQueryMain getQueryMain() {
	    if (this.queryMain == null) {
	      // Created once and reused on later calls for this instance.
	      this.queryMain = new BfpQueryMain() {
	        @Override
	        @SuppressWarnings("unchecked")
	        public List getQueryDataList(MQueryData mQueryData)
	          throws BfpException {
	          MQueryScheme ms = null;
	          Set mdp = null;
	          try {
	            MQueryScheme m = mQueryData.getMQueryScheme();
	            // The scheme is cloned before customWhere is changed, so the shared scheme object
	            // never keeps the added conditions.
	            ms = (MQueryScheme)m.clone();
	            mdp = new HashSet(mQueryData.getMQueryDataParams());

	          }
	          catch (CloneNotSupportedException e) {
	            e.printStackTrace();
	          }
	          Iterator iter = null;
	          if (ms != null)
	            iter = ms.getMQueryConditionList() == null ? null : ms.getMQueryConditionList().iterator();


	          String customWhere = ms.getValue("customWhere") == null ? "" : (String)ms.getValue("customWhere");
	          // The query is always narrowed to the current plan type, whatever customWhere the
	          // scheme already carries.
	          customWhere += " and ProjectPlanVO.planType in(" + ProjectMasterPlanMain.this.getPlanTypeValue() + ")";

	          // 查询条件中没有状态时，默认排除状态为7的计划
	          boolean flag = true;
	          if ((mdp != null) && (!mdp.isEmpty())) {
	          
	        	Iterator it = mdp.iterator();
	        	while(it.hasNext()){
	        		MQueryDataParam p = (MQueryDataParam) it.next();
	        		if("status".equals(p.getMQueryCondition().getPropertyPath())){
	        			flag = false;break;
	        		}
	        	}
	          }
	          
	          if(flag)
	        	  customWhere += " and ProjectPlanVO.status <> 7";

	          // The clause is also kept in the context under customWhere_page for later requests.
	          getBfpActivityContext().put("customWhere_page", customWhere);
	          ms.setValue("customWhere", customWhere);
	          String property = getParameter("property");
	    	  // When the grid for this property has not been initialised, the page-level where
	    	  // clause is used.
	    	  if(getBfpActivityContext().get("jqGridInitial_"+property)==null){
	    		  ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));
	    	  }
	    	  ms.getMQueryConditionList();
	          mQueryData.setMQueryScheme(ms);
	          mQueryData.setMQueryDataParams(mdp);
	          return super.getQueryDataList(mQueryData);
	        }
	      };
	    }
	    return this.queryMain;
	  }
	
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
	}
	
	protected static final String DEFAULTPLANID = "planOid";
	protected int iid;
	
	
	@SuppressWarnings("unchecked")
	public void findTotalFactorViewList() {
		setUiEvent(true);
		
		// Level 3 is the default when the request does not supply ControlLevelValue.
		short ControlLevelValue = 3;
		if(getParameter("ControlLevelValue")!=null){
			String ControlLevel = getParameter("ControlLevelValue").toString();
			ControlLevelValue = Short.valueOf(ControlLevel);
			getBfpActivityContext().put("ControlLevelValue_select", ControlLevelValue); //当前选择的
		}
		addInitData("controlLevelSelect", ControlLevelValue);
		addInitData("returnValue", true);
	} 
	
	@SuppressWarnings("unchecked")
	public List getTotalFactorViewList() throws BfpException{
		// Level 3 is the default when findTotalFactorViewList has not stored a choice in the
		// context.
		short ControlLevelValue = 3;
		if(getBfpActivityContext().get("ControlLevelValue_select")!=null){
			String ControlLevel = getBfpActivityContext().get("ControlLevelValue_select").toString();
			ControlLevelValue = Short.valueOf(ControlLevel);
		}
		addInitData("controlLevelSelect", ControlLevelValue);
		ProjectPlanVO projectplan = (ProjectPlanVO)getValueObject();
		List lists = new ArrayList();
		
		if(projectplan != null && projectplan.getProjectPlanLine() !=null && !projectplan.getProjectPlanLine().isEmpty() ){
			Collection coll = projectplan.getProjectPlanLine();
			List dataList = new ArrayList(coll);
			
			CollectionUtils.sort(dataList,"struid");
			//对任务颜色重新进行转换
			ScheduleManagerHelper.calPlanColor(dataList, null);

			// This list is filled by getTotalFactorViewTitle. If the titles have not been built
			// first, no rows are made and an empty list comes back.
			List ProjectPlanTypeLists = (List)this.getBfpActivityContext().get("ProjectPlanTypeList");
			if(ProjectPlanTypeLists !=null && !ProjectPlanTypeLists.isEmpty()){
				Map typeLists = new HashMap();
				int max = 0;
				String max_planTypeCode = "";
				Map maxmap = new HashMap();
				for (Iterator it = ProjectPlanTypeLists.iterator(); it.hasNext();) {
					SpecializedPlanTypeVO planType = (SpecializedPlanTypeVO) it.next();
					String planTypeCode = planType.getCode();
					List types = new ArrayList();
					
					for (Iterator it1 = dataList.iterator(); it1.hasNext();) {
						ProjectPlanLineVO line = (ProjectPlanLineVO) it1.next();
						if(line!=null&&line.getOprStatus()!=3 && line.getOperationStatus()!=3&&line.getProjectPlanType()!=null&&line.getProjectPlanType().isTotalFactor()){
							// Control level is compared with <=, so choosing level 3 also shows
							// the lines at levels 1 and 2.
							if(line.getControlLevel()<=ControlLevelValue){
								SpecializedPlanTypeVO lineplanType = line.getProjectPlanType();
								String lineTypeCode = lineplanType.getCode();
								if(lineTypeCode.equals(planTypeCode)){
									types.add(line);
								}
							}
						}
					}
					
					if(types!=null && !types.isEmpty()){
						// Only a strictly larger list replaces the running maximum, so on a tie
						// the type that comes first in ProjectPlanTypeList sets max. max is how
						// many rows the grid gets.
						if(types.size()>max){
							max = types.size();
							maxmap.clear();
							max_planTypeCode = planTypeCode;
							maxmap.put(max_planTypeCode, types);
						}
						
						typeLists.put(planTypeCode, types);
					}else{
						typeLists.put(planTypeCode, types);
					}
				}
				
				if(typeLists!=null && !typeLists.isEmpty()){
					List maxmaplist = (List)maxmap.get(max_planTypeCode);
					// Builds max rows, each holding at most one line per type in the same column
					// group. A type with fewer lines leaves its cells empty; with sizes 3 and 1,
					// rows 1 and 2 hold only the first type.
					for(int i = 0; i < max; i++){
						Map d1 = new HashMap();
						for (Iterator it1 = ProjectPlanTypeLists.iterator(); it1.hasNext();) {
							SpecializedPlanTypeVO planType = (SpecializedPlanTypeVO) it1.next();
							String planTypeCode = planType.getCode();
							List list_types = (List)typeLists.get(planTypeCode);
							
			    			if(list_types!=null&&!list_types.isEmpty()&&list_types.size()>i){
			    				ProjectPlanLineVO list_types_line = (ProjectPlanLineVO)list_types.get(i);
			    				d1.put("plineoid_"+planTypeCode, list_types_line.getOid());
			    				d1.put("index_"+planTypeCode, list_types_line.getIndex());
			    				d1.put("Name_"+planTypeCode, list_types_line.getName());
			    				d1.put("beforeTaxkCode_"+planTypeCode, list_types_line.getBeforeTaxkCode());
			    				d1.put("Duration_"+planTypeCode, list_types_line.getDuration());
			    				d1.put("ControlLevel_"+planTypeCode, ControlLevelCon.getName(list_types_line.getControlLevel()));
			    				d1.put("PlanBeginDate_"+planTypeCode, list_types_line.getPlanBeginDate());
			    				d1.put("PlanEndDate_"+planTypeCode, list_types_line.getPlanEndDate());
			    				d1.put("ResponseDepart_"+planTypeCode, list_types_line.getResponseDepart());
			    				d1.put("beforeTaxkCode_"+planTypeCode+"Color",list_types_line.getAddInfo("beforeTaxkCodeColor")); 
			    			}
						}
						
						lists.add(d1);
					}
					return lists;
				}
			}
		}
		
		return lists;
	}
	
	@SuppressWarnings("unchecked")
	public List getTotalFactorViewTitle()throws BfpException{

		ProjectPlanVO projectplan = (ProjectPlanVO)getCurrentValueObject();
		
		List titles = new ArrayList();
		if(projectplan !=null && projectplan.getProjectPlanLine() !=null){
			Collection coll = projectplan.getProjectPlanLine();
			List dataList = new ArrayList(coll);
			// Sorting by struid first means each type is listed in the order its first line
			// appears in the structure.
			CollectionUtils.sort(dataList,"struid");
			for (Iterator it = dataList.iterator(); it.hasNext();) {
				ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
				if(line!=null&&line.getOprStatus()!=3 && line.getOperationStatus()!=3&& line.getProjectPlanType() != null){
					SpecializedPlanTypeVO planType = line.getProjectPlanType();
					if(planType.isTotalFactor()){
						if(!titles.contains(planType))
							titles.add(planType);
					}
				}
			}
		}

		// The type order stored here is the column order that getTotalFactorViewList follows, so
		// titles and rows stay aligned.
		this.getBfpActivityContext().put("ProjectPlanTypeList", titles);
		List titleList = new ArrayList();
		
		for(int i = 0; i < titles.size();i++){
			SpecializedPlanTypeVO pt  = (SpecializedPlanTypeVO) titles.get(i);
			// Every column name is a field prefix plus the type code, the same keys that
			// getTotalFactorViewList puts in each row map. Columns with width 0 carry the line oid
			// and the color key and are not shown.
			TableTitle tt = new TableTitle();
			tt.setName("plineoid_"+pt.getCode());
			tt.setDisplay("oid");
			tt.setWidth(0);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("index_"+pt.getCode());
			tt.setDisplay("\u5e8f\u53f7");
			tt.setWidth(40);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("Name_"+pt.getCode());
			tt.setDisplay("\u4efb\u52a1\u540d\u79f0");
			tt.setWidth(200);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("beforeTaxkCode_"+pt.getCode());
			tt.setDisplay("\u524d\u7f6e\u4efb\u52a1");
			tt.setWidth(150);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("beforeTaxkCode_"+pt.getCode()+"Color");
			tt.setDisplay("\u524d\u7f6e\u4efb\u52a1");
			tt.setWidth(0);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("Duration_"+pt.getCode());
			tt.setDisplay("\u4efb\u52a1\u5de5\u671f(\u5929)");
			tt.setWidth(80);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("ControlLevel_"+pt.getCode());
			tt.setDisplay("\u7ba1\u63a7\u7ea7\u522b");
			tt.setWidth(60);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("PlanBeginDate_"+pt.getCode());
			tt.setDisplay("\u8ba1\u5212\u5f00\u59cb\u65e5\u671f");
			tt.setWidth(80);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("PlanEndDate_"+pt.getCode());
			tt.setDisplay("\u8ba1\u5212\u5b8c\u6210\u65e5\u671f");
			tt.setWidth(80);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("ResponseDepart_"+pt.getCode());
			tt.setDisplay("\u8d23\u4efb\u90e8\u95e8");
			tt.setWidth(100);
			titleList.add(tt);
			
		}
		
		return titleList;
	}

	@SuppressWarnings("unchecked")
	public void getTotalFactorViewPlanType() {
		setUiEvent(true);
		ProjectPlanVO projectplan = (ProjectPlanVO)getValueObject();
		String tName = "";
		if(projectplan !=null && CollectionUtils.isNotEmpty(projectplan.getProjectPlanLine())){
			Collection coll = projectplan.getProjectPlanLine();
			List titles = new ArrayList();
			for (Iterator it = coll.iterator(); it.hasNext();) {
				ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
				if(line.getProjectPlanType() != null){
					SpecializedPlanTypeVO planType = line.getProjectPlanType();
					if(planType.isTotalFactor()){
						if(!titles.contains(planType)){
							titles.add(planType);
							// Each entry has the form "index_<code>,<name>", and entries are
							// joined by '^'. With two types this gives
							// "index_A,NameA^index_B,NameB" once the trailing separator is cut.
							tName += "index_"+planType.getCode()+","+planType.getName()+"^";
						}
					}
				}
			}

			//去掉字符串中最后一个字符'^';
			if(!"".equals(tName)){
				tName = tName.substring(0,tName.length()-1);
			}
		}
		// This resets the level selection to its default of 3 whenever the type list is rebuilt.
		addInitData("controlLevelSelect", (short)3);
		addInitData("returnValue", tName);
	}

	public void saveProjectPlanLineValue() throws BfpException {
		setUiEvent(true);
		String selOid = getParameter("selOid");
		// A missing selection is not an error: the call reports success and leaves the plan
		// untouched.
		if (selOid==null || StringUtils.isEmpty(selOid)){
			addInitData("returnValue", true);
			return;
		}
		ProjectPlanVO vo = (ProjectPlanVO) getValueObject();
		// Existing detail lines are cleared before any source is checked, so an unknown type or an
		// empty source still leaves the plan with no lines.
		removeAllDetail(vo);
		String type = this.getParameter("type");
		// type must be present; a null type throws here.
		if(type.equals("ProjectPlanTemplate")){
			ProjectPlanTemplateVO ProjectPlanTemplate = (ProjectPlanTemplateVO) this.findByPrimaryKey(new ProjectPlanTemplateVO().getMClassValueObjectCode(), selOid);
			if(vo!=null&&ProjectPlanTemplate!=null&&ProjectPlanTemplate.getProjectPlanTemplateLine()!=null&&!ProjectPlanTemplate.getProjectPlanTemplateLine().isEmpty()) {
				vo.setWhetherTemplate(true);
				vo.setOrginRelease(ProjectPlanTemplate.getOid());
				Collection ptlv = ProjectPlanTemplate.getProjectPlanTemplateLine();
				Iterator itor = ptlv.iterator();
				int index = 1 ;
				Map lines = new HashMap();
				while(itor.hasNext()){
					ProjectPlanTemplateLineVO ptlvo = (ProjectPlanTemplateLineVO)itor.next();
					// First pass: one plan line per template line, keyed by template line oid in
					// the map so the second pass can translate template links into plan-line
					// links.
					ProjectPlanLineVO ppv = (ProjectPlanLineVO) this.createNewDetailValueObject(this.getMClass(new ProjectPlanLineVO().getMClassCode()));
					ppv.setParent(vo);
					ppv.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					ppv.setIndex(index);
					ppv.setPlanType(vo.getPlanType());
					// Plan type value 1 marks the line as master, 2 as not master; any other value
					// leaves the master flag as created.
					if (this.getPlanTypeValue()==1){
						ppv.setMaster(true);
					}else if (this.getPlanTypeValue()==2){
						ppv.setMaster(false);
					}
					ppv.setClassCode("ProjectPlanLine");ppv.setOperationStatus((short)1);
					ppv.setPlanTypeOid(ptlvo.getOid());
					ppv.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					ppv.setProject(vo.getProject());
					ppv.setProjectPlanType(ptlvo.getSpecializedPlanType());
					// A line without a specialized plan type gets special class -1.
					ppv.setSpecialClass(ppv.getProjectPlanType()==null?(short)-1:ppv.getProjectPlanType().getSpecialClass());
					ppv.setControlLevel(ptlvo.getControlLevel());
					ppv.setGroupManagementNode(ptlvo.getGroupManagementNode());
					ppv.setResponseDepart(ptlvo.getResponseDepart());
					ScheduleManagerHelper.setSetObjectValue(ptlvo.getResponsePeople(), ppv, "responsePeople"); 
					ScheduleManagerHelper.setSetObjectValue(ptlvo.getCheckPerson(), ppv, "checkPerson"); 
					ScheduleManagerHelper.setSetObjectValue(ptlvo.getCheckDepart(), ppv, "coorDepart");
					ppv.setBackFeed(ptlvo.isFeedbackNode());
					
					ppv.setIsMilestone(ptlvo.isMilestone());
					ppv.setKeyPath(ptlvo.isKeyPath());
					
					
					ppv.setBeforeTaxkCode(ptlvo.getBeforeTaxkCode());
					ppv.setIsLeaf(ptlvo.isLeaf());
					ppv.setStruid(ptlvo.getStruid());
					ppv.setName(ptlvo.getTaskName());
					ppv.setCode(ptlvo.getTaskCode());
					ppv.setStandard(ptlvo.getWorkStandard());
					// Feedback nodes are always planned automatically; other lines keep the
					// default.
					if (ppv.isBackFeed()){
						ppv.setAutoPlan(true);
					}
					
					ppv.setStandardPeroidEmu(ptlvo.getStandardPeroidEmu());
					ppv.setDurationText(ptlvo.getDurationText());
					ppv.setDuration(ptlvo.getStandardPeroid());
					ppv.setWorkResults(ptlvo.isWorkResults());
					ppv.setWhetherTemplate(true);
					ppv.setTemplateDuration(ptlvo.getStandardPeroid());
					// The template's duration text is stored here as an integer, while the line's
					// own duration text keeps the original string.
					ppv.setTemplateDurationText(NumberUtils.getInt(ptlvo.getDurationText()));
					vo.addLine("projectPlanLine", ppv);
					index++;
					lines.put(ptlvo.getOid(), ppv);
				}
				// Second pass: predecessor links can only be resolved once every template line has
				// its plan line in the map, since a predecessor may appear later in the collection
				// than the task that points at it.
				if(vo.getProjectPlanLine()!=null&&!vo.getProjectPlanLine().isEmpty()){
					Iterator it0 = ptlv.iterator();
					while(it0.hasNext()){
						ProjectPlanTemplateLineVO ptlvo = (ProjectPlanTemplateLineVO)it0.next();
						if(ptlvo.getFrontTaskLine()!=null){
							int i = 0;
							ProjectPlanLineVO ppv = (ProjectPlanLineVO) lines.get(ptlvo.getOid());
							if(ppv==null){
								continue;
							}
							Iterator it = ptlvo.getFrontTaskLine().iterator();
							while(it.hasNext()){
								FrontTaskLineVO frontTaskLine = (FrontTaskLineVO) it.next();
								if(frontTaskLine.getPlanTemplateLine()==null){
									continue;
								}
								// Predecessors are matched by template line oid; a predecessor
								// whose template line produced no plan line is silently dropped.
								ProjectPlanLineVO  prev = (ProjectPlanLineVO) lines.get(frontTaskLine.getPlanTemplateLine().getOid());
								if(prev!=null){
									PlanFrontTaskLineVO pfvo = this.createProjectForegroundtask();
									pfvo.setIndex(++i);
									// The oid is the current time in milliseconds with the
									// per-task counter appended, so oids are distinct only among
									// predecessors of one task; two tasks built in the same
									// millisecond can produce the same oid.
									pfvo.setOid(new StringBuilder(String.valueOf(String.valueOf(new Date().getTime()))).append(i).toString());
									pfvo.setProjectPlanLine(prev);
									pfvo.setFrontType(frontTaskLine.getFrontType());
									pfvo.setDelayTime(frontTaskLine.getDelayTime());
									pfvo.setParent(ppv);
									ppv.addLine("planFrontTaskLine", pfvo);
								}
							}
						}
					}
				}
			}
		}else if(type.equals("ProjectRealPlan")){
			ProjectRealPlanVO ProjectRealPlan = (ProjectRealPlanVO) this.findByPrimaryKey(new ProjectRealPlanVO().getMClassValueObjectCode(), selOid);
			if(vo!=null&&ProjectRealPlan!=null&&ProjectRealPlan.getProjectRealPlanLine()!=null&&!ProjectRealPlan.getProjectRealPlanLine().isEmpty()) {
				vo.setWhetherTemplate(false);
				vo.setOrginRelease("");
				Collection ptlv = ProjectRealPlan.getProjectRealPlanLine();
				Iterator itor = ptlv.iterator();
				int index = 1 ;
				while(itor.hasNext()){
					ProjectRealPlanLineVO ProjectRealPlanLine = (ProjectRealPlanLineVO)itor.next();
					// Real plan lines with no linked plan line are skipped without taking an
					// index.
					if(ProjectRealPlanLine.getPlanLineoid()!=null){
						ProjectPlanLineVO ptlvo = ProjectRealPlanLine.getPlanLineoid();
						ProjectPlanLineVO ppv = null;
						try {
							// Clone failures are swallowed, leaving ppv null, so the next line
							// throws a NullPointerException instead.
							ppv = (ProjectPlanLineVO) ptlvo.clone();
						} catch (Exception e) {}
						ppv.setParent(vo);
						ppv.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						vo.addLine("projectPlanLine", ppv);
						index++;
					}
					
				}
				
			}
		}
		addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		addInitData("returnValue", true);
	}
	
	@Override
	protected IBfpValueObject getCurrentValueObject() throws BfpException {
		ProjectPlanVO vo = null;
		getParameter("oid");
		vo = (ProjectPlanVO) super.getCurrentValueObject();
		return vo;
	}
	
	/**
	 * 描述：进度状态
	 * <p>如果该计划任务明细行的进度状态是在导入的时候已经设置了的，则不重新计算。
	 * 
	 * @param lines
	 * @throws BfpException
	 * 
	 */
	private void calProgressStatus(Collection<BasicProjectPlanLineVO> lines) throws BfpException {
		if (lines!=null){
			Calendar calendar = Calendar.getInstance();
			Iterator it = lines.iterator();
			while(it.hasNext()){
				ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
				// Lines whose progress status was set during import keep it and are never
				// recalculated.
				if (line.isImportAddProgressStatus()){
					continue;
				}
				// Non-leaf lines get progress status -1; they still fall through to the
				// finish-status calculation below.
				if (!line.isLeaf()){
					line.setProgressStatus((short)-1);
				}
				// Lines with operation status 3 are skipped, and the _calPlanFinishStatus flag
				// makes each line query at most once per object even if this is called repeatedly.
				if (line.getOprStatus()!=3 && !Boolean.TRUE.equals(line.getAddInfo("_calPlanFinishStatus"))){
					// Only the latest feedback with status 3 counts; with none, the helper gets 0
					// rows and status "-1".
					String sql = "select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK where ftasksingleoid=? and fstatus=? ORDER BY FFEEDBACKDATE desc";
					List<ServiceParam> paramList = new ArrayList<ServiceParam>();
					paramList.add(new ServiceParam(sql,String.class));
					paramList.add(new ServiceParam(new Object[]{line.getTaskSingleOid(),(short)3}, Object[].class));
					List rs = (List)InvokeCtrlService("findBySQL", paramList);
					int feedbackRows = 0;
					String feedbackStatus = "-1";
					if (rs!=null && !rs.isEmpty()){
						feedbackRows = 1;
						feedbackStatus = ((List)rs.get(0)).get(0)+"";
					}
					ScheduleManagerHelper.calPlanFinishStatus(line, calendar, feedbackRows, feedbackStatus);
					line.setAddInfo("_calPlanFinishStatus", true);
				}
			}
		}
	}
	
	/**
	 * Adds duration calendar days to beforeDate; e.g. 2 with duration 5 gives 7 of the same month
	 * at the same time of day. A negative duration moves backwards.
	 */
	public Date getDurationEndDate(Date beforeDate, int duration){
		//beforeDate  上一个日期
		//duration    表示工期
		//计算当前日期
		Calendar cal = Calendar.getInstance();
		cal.setTime(beforeDate);
		cal.add(Calendar.DATE,duration);
		Date lastedDate = new Date(cal.getTime().getTime());
		return lastedDate;
	}
	
	@Override
	public void copy() throws BfpException {
		super.copy();
		ProjectPlanVO copyPlan = (ProjectPlanVO) getValueObject();
		copyPlan.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		// A copy always restarts at version number 10, shown as "V 1.0" (10/10 = 1).
		final int versionNum = 10;
		String version = new StringBuilder("V ").append(versionNum/10).append(".0").toString();
		copyPlan.setRelease(version);
		copyPlan.setVersionNum(versionNum);
		addInitData("oprValueObject", copyPlan);
		this.enrollOprValueObject(copyPlan);
		copyPlan.setGestor(this.getUser().getStaff());
		copyPlan.setResponseDepart(getUser().getStaff()==null?null:getUser().getStaff().getDepartment());
		enrollComponentStatus("model.oprValueObject.project", true, true);
		enrollComponentStatus("model.oprValueObject.company", true, true);
		addInitData("copy", true);
		// 制单日期
		copyPlan.setCreateTime(new Timestamp(System.currentTimeMillis()));
		Collection coll = copyPlan.getProjectPlanLine();
		Map<String, ProjectPlanLineVO> targetTaskMap = new HashMap<String, ProjectPlanLineVO>();
		Iterator it;
		ProjectPlanLineVO planLine;
		PlanFrontTaskLineVO FrontTaskLine;
		if(CollectionUtils.isNotEmpty(coll)){
			it = coll.iterator();
			while(it.hasNext()){
				planLine = (ProjectPlanLineVO)it.next();
				// Lines with operation status 3 keep their old oid and parent and are left out of
				// the code map, so links to them are not redirected.
				if(planLine.getOperationStatus()==3){
					continue;
				}
				planLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				planLine.setOperationStatus((short)0);
				planLine.setOprStatus((short)1);
				planLine.setParent(copyPlan);
				// Lines are keyed by code; if two lines share a code, the later one wins and all
				// links to that code point at it.
				targetTaskMap.put(planLine.getCode(), planLine);
				
				if(planLine.getPlanFrontTaskLine() != null && !planLine.getPlanFrontTaskLine().isEmpty()) {
					Iterator fit = planLine.getPlanFrontTaskLine().iterator();
					while(fit.hasNext()) {
						FrontTaskLine = (PlanFrontTaskLineVO)fit.next();
						if(FrontTaskLine.getOprStatus()==3){
							continue;
						}
						FrontTaskLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						FrontTaskLine.setOprStatus((short)1);
						FrontTaskLine.setParent(planLine);
					}
				}
			}
			// Run after every kept line is registered, so predecessor links are redirected to the
			// copied line with the same code, whatever the order.
			it = coll.iterator();
			while (it.hasNext()) {
				planLine = (ProjectPlanLineVO) it.next();
				if(planLine.getPlanFrontTaskLine() != null && !planLine.getPlanFrontTaskLine().isEmpty() ) {
					Iterator is = planLine.getPlanFrontTaskLine().iterator();
					while(is.hasNext()){
						PlanFrontTaskLineVO frt = (PlanFrontTaskLineVO) is.next();
						// Predecessors whose code is not in the map keep their original line
						// reference.
						if (frt.getProjectPlanLine() != null && targetTaskMap.get(frt.getProjectPlanLine().getCode()) != null) {
							frt.setProjectPlanLine(targetTaskMap.get(frt.getProjectPlanLine().getCode()));
						}
					}
				}
			}
		}
	}
	
	public void validateIsHistroy() throws BfpException {
		setUiEvent(true);
		boolean result = false;
		String oid = getParameter("oid");
		String setting = getParameter("setting");
		// A null oid throws here; only an empty string skips the check.
		if (!"".equals(oid)) {
			if (oid.indexOf(',') != -1) {
				String[] oids = oid.split(",");
				for (int i = 0; i < oids.length; i++) {
					IBfpValueObject obj = getProjectPlanValue(oids[i]);
					// Without setting, a plan with status 7 gives true; with setting, any plan not
					// in status 3 gives true. With several oids the first match is enough.
					if (obj != null && ((obj.getStatus() == 7 && StringUtils.isEmpty(setting))
							|| (StringUtils.isNotEmpty(setting) && (obj.getStatus() != 3)))) {
						result = true;
						break;
					}
				}
			} else {
				IBfpValueObject obj = getProjectPlanValue(oid);
				if (obj != null && ((obj.getStatus() == 7 && StringUtils.isEmpty(setting)) 
						|| (StringUtils.isNotEmpty(setting) && (obj.getStatus() != 3)))) {
					result = true;
				}
			}
		}
		addInitData("returnValue", result);
	}
	
	public IBfpValueObject getProjectPlanValue(String oid) {
		IBfpValueObject obj = null;
		// Plans are looked up only in the list already loaded into the activity context under
		// queryList; no database lookup is done, so an oid outside that list yields null.
		if (oid != null && !StringUtils.isEmpty(oid) && this.getBfpActivityContext().get("queryList") != null) {
			List list = (List) this.getBfpActivityContext().get("queryList");
			Map map = ScheduleManagerHelper.ListToMap(list);
			if (map != null) {
				obj = (IBfpValueObject) map.get(oid);
			}
		}
		return obj;
	}
	
	public void isRevisePlan() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		// A missing oid or a plan not in the loaded list still reports success without calling the
		// service.
		if (oid != null) {
			ProjectPlanVO vo = (ProjectPlanVO) getProjectPlanValue(oid);
			if (vo != null) {
				// Only plans in status 3 can be revised; the message says the plan is not yet in
				// effect and cannot be revised.
				if (vo.getStatus() != 3) {
					throw new BfpException("该计划未生效不可修订，请核实。");
				}
				List<ServiceParam> serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(vo, ProjectPlanVO.class));
				InvokeCtrlService("isReviseProjectPlan", serviceParamList);
			}
		}
		addInitData("returnValue", true);
	}

	public void planAdjust() throws BfpException {// 版本调整
		System.currentTimeMillis();
		ProjectPlanVO bfpValueObject = null;
		ProjectRealPlanVO realVO = null;
		Collection realLines = null;
		String realPlanoid = getParameter("projectRealPlanOid");
		String projectoid = getParameter("projectOid");
		String poid = getParameter("oid");
		//这里是如果又实际计划的话就把实际数据放进去
		//这里是要根据poid 去构建一个实际计划
		if (!StringUtils.isEmpty(realPlanoid)) {
			// With a real plan, the stored plan is reloaded by primary key and a real plan is
			// built from it, so any edits held in the current form are not carried into the new
			// version.
			bfpValueObject = (ProjectPlanVO) (Object) this.findByPrimaryKey(new ProjectPlanVO().getMClassValueObjectCode(),
					poid);
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(bfpValueObject, ProjectPlanVO.class);
			spList.add(sp);
			realVO = (ProjectRealPlanVO) InvokeCtrlService(ProjectRealPlanDomain.CONSTRUCTPROJECTREALPLAN, spList);
			realLines = realVO.getProjectRealPlanLine();
		} else {
			try {
				// If the clone throws, bfpValueObject stays null and the next statement fails with
				// a NullPointerException.
				bfpValueObject = (ProjectPlanVO) getCurrentValueObject().clone();
			} catch (Exception e) {

			}
		}
		// The copy keeps a link to the plan it came from before its own oid is replaced, so the
		// two must stay in this order.
		bfpValueObject.setParentMeetPlan(bfpValueObject.getOid());
		bfpValueObject.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
		int oldVersionNum = bfpValueObject.getVersionNum();
		// Version numbers are stored as ten times the major release, so each adjustment adds 10
		// and the label drops the last digit: 20 becomes 30 and the release reads "V 3.0". Integer
		// division discards any non-zero units digit.
		int versionNum = oldVersionNum + 10;
		String version = "V " + versionNum / 10 + ".0";
		bfpValueObject.setAdjustplan(true);
		// 默认取编码最小的已审核版本调整方案
		String hql = "from PlanRevisedTypeVO PlanRevisedTypeVO where PlanRevisedTypeVO.status=3 order by PlanRevisedTypeVO.code ";
		List list = this.findByHQL(hql);
		if (CollectionUtils.isNotEmpty(list)) {
			PlanRevisedTypeVO planRevisedType = (PlanRevisedTypeVO) list.get(0);
			bfpValueObject.setPlanRevisedType(planRevisedType);
		}
		bfpValueObject.setStatus((short) 1);
		bfpValueObject.setOprStatus((short) 1);
		bfpValueObject.setRelease(version);
		bfpValueObject.setVersionNum(versionNum);
		bfpValueObject.setGestor(getUser().getStaff());
		bfpValueObject.setPlanType(this.getPlanTypeValue());
		bfpValueObject.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		enrollComponentStatus("model.oprValueObject.project", true, true);
		enrollComponentStatus("model.oprValueObject.company", true, true);
		bfpValueObject.setCreateTime(new Timestamp(System.currentTimeMillis()));
		Collection coll = bfpValueObject.getProjectPlanLine();
		Map<String, ProjectPlanLineVO> targetTaskMap = new HashMap<String, ProjectPlanLineVO>();
		if (CollectionUtils.isNotEmpty(coll)) {

			for (Iterator it = coll.iterator(); it.hasNext();) {
				ProjectPlanLineVO planLine = (ProjectPlanLineVO) it.next();
				// Lines already marked with operation status 3 are skipped, so they keep their old
				// oid and parent and are never added to the code map that predecessors are
				// relinked through.
				if (planLine.getOperationStatus() == 3) {
					continue;
				}
				// The new line remembers the oid of the line it was copied from, then gets a new
				// oid so that saving inserts rows instead of updating the old version.
				planLine.setProjectPlanMasterOid(planLine.getOid());
				planLine.setOid(ObjectIdGenerator
						.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				planLine.setOperationStatus((short) 0);
				planLine.setOprStatus((short) 1);
				planLine.setParent(bfpValueObject);

				if (!StringUtils.isEmpty(realPlanoid) && realLines != null) {
					if (planLine.getName().equals("项目调研完成")) {

					}
					ProjectRealPlanLineVO realLine = null;
					Iterator<ProjectRealPlanLineVO> iter = realLines.iterator();
					while (iter.hasNext()) {

						ProjectRealPlanLineVO rLine = iter.next();
						// Real lines are matched to plan lines by task single oid. Only the first
						// match is used, and a real line whose plan line is null throws here.
						if (rLine.getPlanLineoid().getTaskSingleOid().equals(planLine.getTaskSingleOid())) {
							realLine = rLine;
							break;
						}
					}
					// 用实际计划的起止日期重设任务的计划日期
					if (realLine != null && planLine.getProgressStatus() != 1
							&& planLine.getProgressStatus() != 5
					) {
						planLine.setPlanBeginDate(realLine.getStartDate());
						planLine.setPlanEndDate(realLine.getEndDate());
						// The duration is recalculated only when both real dates exist. If parsing
						// fails it is set to 0 rather than left at its old value.
						if (realLine.getStartDate() != null && realLine.getEndDate() != null) {
							int days = 0;
							try {
								days = HDateTime.dateBetweenIncludeToday(realLine.getStartDate(), realLine.getEndDate());
							} catch (ParseException e) {
								e.printStackTrace();
							}
							planLine.setDuration(days);

						}
					}

				}

				// Lines are keyed by code, so if two lines share a code the later one wins and
				// predecessors point to it.
				targetTaskMap.put(planLine.getCode(), planLine);
				// The end date is recorded after any overwrite from the real plan, so this stores
				// the date the new version starts with.
				planLine.setAddInfo("prevPlanEndDate", planLine.getPlanEndDate());
			}

			// This second pass runs only after every line has its new oid and is in the code map.
			// Only then can predecessor links be pointed at the copied lines instead of the old
			// ones.
			for (Iterator it1 = coll.iterator();it1.hasNext();) {
				ProjectPlanLineVO planLine = (ProjectPlanLineVO) it1.next();

				if (planLine.getPlanFrontTaskLine() == null || planLine.getPlanFrontTaskLine().isEmpty()) {
					continue;
				}

				for(Iterator is1=planLine.getPlanFrontTaskLine().iterator();is1.hasNext();) {
					PlanFrontTaskLineVO frt =(PlanFrontTaskLineVO)is1.next();
					if (frt != null) {
						frt.setOid(ObjectIdGenerator
								.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						// A predecessor whose code has no copied line, such as a skipped deleted
						// line, keeps its reference to the old line.
						if (frt.getProjectPlanLine() != null
								&& targetTaskMap.get(frt.getProjectPlanLine().getCode()) != null) {
							frt.setProjectPlanLine(targetTaskMap.get(frt.getProjectPlanLine().getCode()));
						}
						frt.setOprStatus((short) 1);
					}
				}
			} 
		}
		System.currentTimeMillis();
		this.enrollOprValueObject(bfpValueObject);
		this.addInitData("oprValueObject", bfpValueObject);
		this.enrollCompany(getUser().getCompany());
		initEditUI();
		setContinueSave();
	}
	// 任务选择框
	public void prompListPage() throws BfpException { // 档期的计划列表弹出页

		List schemeList = this.getQuerySchemeList("ProjectPlanLine");
		MQueryScheme Schememe = null;
		for (int i = 0; schemeList != null && i < schemeList.size(); i++) {
			MQueryScheme queryScheme = (MQueryScheme) schemeList.get(i);
			if (queryScheme != null && queryScheme.getCode().equals(getParameter("schemeCode"))) {
				Schememe = queryScheme;
				break;
			}
		}
		// The flag depends only on whether the parameter is present, so any value, even "false",
		// turns on critical-path mode.
		boolean KeyCruxRoute = getParameter("KeyCruxRoute") != null;// 只输出关键路徑上的數據
		this.addInitData("KeyCruxRoute", KeyCruxRoute);
		ProjectPlanLineVO pplv = (ProjectPlanLineVO) this.getDetailValueObject();
		ProjectPlanVO projectPlan = (ProjectPlanVO) this.getValueObject();
		Collection projectPlanList = projectPlan.getProjectPlanLine();
		String keyword = getParameter("keyword");
		keyword = (keyword != null) ? keyword.trim() : keyword;
		List list = new ArrayList();
		if (projectPlanList != null) {
			Iterator it = projectPlanList.iterator();
			ProjectPlanLineVO ppv = null;
			while (it.hasNext()) {
				ppv = (ProjectPlanLineVO) it.next();
				if (ppv.getOprStatus() == 3
						|| ppv.getOperationStatus() == 3)
					continue;
				if (ppv.getPlanType() != this.getPlanTypeValue()) {
					continue; // 类型不相同
				}
				boolean flag = true;
				// For plan type 2 with a department on both sides, only lines of the plan's own
				// responsible department are listed. When either side has no department, nothing
				// is filtered out.
				if (projectPlan.getPlanType() == 2
						&& projectPlan.getResponseDepart() != null && ppv.getResponseDepart() != null) {
					if (!ppv.getResponseDepart().getOid().equals(projectPlan.getResponseDepart().getOid())) {
						flag = false;
					}
				}
				if (!flag) {
					continue;
				}
				if (!StringUtils.isEmpty(keyword)) {// 带了关键字进来的需要进行过滤

					// The control level name and department name are matched against the keyword
					// as well as the task name and code. Level -1 counts as having no level.
					String controlLevel = "";
					if (ppv.getControlLevel() != -1) {
						controlLevel = ControlLevelCon.getName(ppv.getControlLevel());
					}
					String dept = "";
					if (ppv.getResponseDepart() != null) {
						dept = ppv.getResponseDepart().getName();
					}
					if (ppv.getName() == null || ppv.getCode() == null) {
						continue;// 任务任务名为空，则没有查询的必要
					}
					if (ppv.getName().contains(keyword) || ppv.getCode().contains(keyword)
							|| controlLevel.contains(keyword) || dept.contains(keyword)) {
						if (KeyCruxRoute) {

							if (ppv.isIsLeaf()) {
								list.add(ppv);// 还是需要將自身的含入
							}
						} else {
							// In normal mode the detail line currently being edited is excluded,
							// so a task cannot be chosen as its own predecessor. This means pplv
							// must not be null here.
							if (!pplv.getOid().equals(ppv.getOid()) && ppv.isLeaf()) {
								// 任务破不能添加自身为关联前置
								list.add(ppv);
							}
						}
					} else {
						continue;
					}
				} else {
					if (KeyCruxRoute) {
						if (ppv.isIsLeaf()) {
							list.add(ppv);
						}
					} else {
						if (!pplv.getOid().equals(ppv.getOid()) && ppv.isLeaf()) {
							// 任务破不能添加自身为关联前置
							list.add(ppv);
						}
					}
				}

			}
		}
		if (list != null) {
			list = ScheduleManagerHelper.sortTreeDatas(list);
		}
		this.getBfpActivityContext().put("tempValueObjectList", list);
		this.getBfpActivityContext().put("tempTableTitle", this.getTableTitle(Schememe));
	}

	public boolean isParent(ProjectPlanLineVO parent, ProjectPlanLineVO leaf) {
		boolean isP = false;
		// Each tree level adds exactly four characters to struid, so a direct child is four
		// characters longer and starts with the parent's struid. For example, parent "0001" and
		// child "00010003". Grandchildren do not match.
		if (parent.getStruid().length() + 4 == leaf.getStruid().length()
				&& leaf.getStruid().substring(0, parent.getStruid().length()).equals(parent.getStruid())) {
			isP = true;
		}
		return isP;
	}
    
	public List getQuerySchemeList(String property) throws BfpException { // 获取方案列表
		List querySchemeList = new ArrayList();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParamType(String.class);
		param.setParam(property);
		paramList.add(param);
		MValueObject[] mValueObjects = (MValueObject[]) this.getServiceInvoker().servcieInvoker(
				this.getMActivity().getCode(), "getQuerySchemeByMClassCode", paramList);
		for (int i = 0; mValueObjects != null && i < mValueObjects.length; i++) {
			querySchemeList.add(mValueObjects[i]);
		}
		// An empty result is returned as null, not as an empty list, so callers must check for
		// null.
		querySchemeList = querySchemeList.size() == 0 ? null : querySchemeList;
		return querySchemeList;
	}

	// 设置是否显示删除类型的任务
	public void showDeleteTask() throws BfpException {
		this.setUiEvent(true);
		// With no parameter this defaults to false, while the two handlers below default to true.
		Boolean showDelete = this.getParameter("showDelete") == null ? false : Boolean.valueOf(this
				.getParameter("showDelete"));
		getBfpActivityContext().put("showDelete", showDelete);
		this.addInitData("returnValue", true);
	}

	// 设置是否显示模板项目周期
	public void showTemplateDuration() throws BfpException {
		this.setUiEvent(true);
		Boolean isTemplateDuration = this.getParameter("isTemplateDuration") == null ? true : Boolean.valueOf(this
				.getParameter("isTemplateDuration"));
		getBfpActivityContext().put("isTemplateDuration", isTemplateDuration);
		this.addInitData("returnValue", true);
	}

	// 设置专项计划列表和任务信息
	public void showSpecialPlanLineInfoTask() throws BfpException {
		this.setUiEvent(true);
		Boolean isSpecialPlanLineInfo = this.getParameter("isSpecialPlanLineInfo") == null ? true : Boolean.valueOf(this
				.getParameter("isSpecialPlanLineInfo"));
		getBfpActivityContext().put("isSpecialPlanLineInfo", isSpecialPlanLineInfo);
		ProjectPlanVO plan = (ProjectPlanVO) this.getValueObject();
		if (plan != null) {
			Collection lines = plan.getProjectPlanLine();
			// An empty collection is replaced with a new set attached to the plan, so the lines
			// added later are kept on the plan.
			if(CollectionUtils.isEmpty(lines)){
				lines = new HashSet<ProjectPlanLineVO>();
				plan.setProjectPlanLine(lines);
			}
			// When hiding, only type-2 lines with operation status 0 are removed. Those are the
			// special-plan lines this method added, because it sets that status on them below.
			if(!isSpecialPlanLineInfo){
				for (Iterator<ProjectPlanLineVO> it = lines.iterator(); it.hasNext();) {
					ProjectPlanLineVO line = it.next();
					if(line != null&&line.getPlanType() == 2&&line.getOprStatus()==0){
						it.remove();
					}
				}
			}else{
				// Lines already in the plan are indexed by struid, so special-plan tasks with a
				// struid that is already present are not added twice.
				Map map = ScheduleManagerHelper.CollectionToMap(lines, "struid");
				Map spMap = (Map) this.getBfpActivityContext().get("showSpecialPlanLineInfoTaskValuelist");//专项任务信息分装
				// The special-plan lines are cached in the activity context and fetched only once.
				// Later calls reuse the same objects even if the data changes meanwhile.
				if(spMap == null || spMap.isEmpty()){
					spMap = new HashMap();
					// Values built into SQL and HQL strings go through escapeLiteral, which
					// doubles single quotes. A missing plan company falls back to the login
					// company, and a missing project becomes "".
					String  companyOid = escapeLiteral(plan.getCompany() == null ? getCompany().getOid() : plan.getCompany().getOid());
					String projectOid = escapeLiteral(plan.getProject() == null ? "" : plan.getProject().getOid());
					String planOid = escapeLiteral(plan.getOid());
					List list1 = null;
					String hql = "";
					boolean isspecialplan = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("specialplan",plan.getCompany(), plan.getProject());
					if(isspecialplan){
						String oids = "";
						//查询项目已审核汇总计划中同步过来的任务
						String sql = " select distinct l.fsrcVoucherLineOid oid from tAuditProjectPlanSummaryLine l left join tAuditProjectPlanSummary p on p.foid = l.fparent  where p.fstatus=3 and p.fproject='"+projectOid +"' and p.fcompanyOid ='"+companyOid+"' ";
						List l = this.findBySQLMap(sql);
						if(CollectionUtils.isNotEmpty(l)){
							Iterator it = l.iterator();
							while (it.hasNext()) {
								Map sline = (Map) it.next();
								// This builds a comma-separated oid list with a trailing comma.
								// When no summary lines exist the string stays empty and is passed
								// as is to commaStrToSqlInValue.
								oids = oids + sline.get("oid").toString() + ",";
							}
						}
						hql = " from ProjectPlanLineVO ProjectPlanLineVO where ProjectPlanLineVO.planType=2"
							+" and ProjectPlanLineVO.parent.srcVoucherOid = '"+planOid +"' "
							+" and ProjectPlanLineVO.operationStatus != "+3+" "
							+" and (ProjectPlanLineVO.isLeaf=1 and ProjectPlanLineVO.planBeginDate is not null and ProjectPlanLineVO.planEndDate is not null )"//专项计划的任务只有指定了开始结束时间才同步至总计划
							+" and ProjectPlanLineVO.oid in "+StringUtils.commaStrToSqlInValue(oids)+" "
							;
						
					}else{
						hql = " from ProjectPlanLineVO ProjectPlanLineVO  where ProjectPlanLineVO.parent.company.oid = '"+companyOid +"'"
						+" and ProjectPlanLineVO.parent.project.oid='"+projectOid +"' "
						+" and ProjectPlanLineVO.parent.status = "+3+" "
						+" and ProjectPlanLineVO.planType = "+2+" "
						+" and ProjectPlanLineVO.parent.planType = "+2+" "
						+" and ProjectPlanLineVO.parent.srcVoucherOid = '"+planOid +"' "
						+" and ProjectPlanLineVO.operationStatus != "+3+" "
						+" and (ProjectPlanLineVO.isLeaf=1 and ProjectPlanLineVO.planBeginDate is not null and ProjectPlanLineVO.planEndDate is not null )"//专项计划的任务只有指定了开始结束时间才同步至总计划
						;
					}
						list1 = this.findByHQL(hql);
					if(CollectionUtils.isNotEmpty(list1)){
						for (Iterator it = list1.iterator(); it.hasNext();) {
							ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
							if(line != null && line.getOperationStatus() != 3
									&&line.getOprStatus() != 3  && map.get(line.getStruid()) == null){
								spMap.put(line.getStruid(), line);
							}
						}
					}
					getBfpActivityContext().put("showSpecialPlanLineInfoTaskValuelist", spMap);
				}
				if(spMap != null && !spMap.isEmpty()){
					for (Iterator it = spMap.values().iterator(); it.hasNext();) {
						ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
						// Each added line has its operation status set to 0, which marks it for
						// removal when the view is switched off again.
						line.setOprStatus((short) 0);
						lines.add(line);
					}
				}
			}
		}
		this.enrollOprValueObject(plan);
		this.addInitData("oprValueObject", plan);
		this.addInitData("returnValue", true);
	}
	// 保存结构的值

	public void saveProjectProductStructureValue() throws BfpException {
		this.setUiEvent(true);
		String seloids = getParameter("seloids");
		if (seloids != null) {
			ProjectPlanVO vo = (ProjectPlanVO) this.getValueObject();
			ProjectPlanLineVO pplv = (ProjectPlanLineVO) this.getDetailValueObject();
			// The existing structures are cleared first, so the chosen oids replace the current
			// links instead of being added to them.
			Collection projectProductStructure = this.clearProjectProductStructures(vo.getOprStatus(), pplv);
			List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
			serviceParamList.add(new ServiceParam(vo.getProject(), ProjectVO.class));
			serviceParamList.add(new ServiceParam(seloids, String.class));
			List list = (List) this.InvokeCtrlService("findProjectStructureVOByOids", serviceParamList);
			if (list == null || list.isEmpty()) {

			} else {// 构建新的关联结构
				// Index numbers start at 1 in the order the service returns the structures.
				int index = 1;
				for (Iterator it = list.iterator(); it.hasNext();) {
					ProjectStructureVO projectStructure = (ProjectStructureVO) it.next();
					ProjectProductStructureVO projectProductStructure_line = (ProjectProductStructureVO) this
							.createNewDetailValueObject(this.getMClass(new ProjectProductStructureVO()
									.getMClassCode()));
					projectProductStructure_line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
							.getConnection(getLoginNo())));
					projectProductStructure_line.setParent(pplv);
					projectProductStructure_line.setIndex(index);
					projectProductStructure_line.setProjectStructure(projectStructure);
					projectProductStructure.add(projectProductStructure_line);
					index++;
				}
			}
			pplv.setProjectProductStructure(projectProductStructure);
			this.addInitData("oprDetailValueObject", pplv);
		}
		this.addInitData("returnValue", true);
	}

	public Collection clearProjectProductStructures(short oprstatus, ProjectPlanLineVO pplv) {
		Collection projectProductStructure = null;
		if (pplv.getProjectProductStructure() != null && !pplv.getProjectProductStructure().isEmpty()) {//清理现有的数据
			projectProductStructure = pplv.getProjectProductStructure();
			for (Iterator<ProjectProductStructureVO> it = projectProductStructure.iterator(); it.hasNext();) {
				ProjectProductStructureVO line = it.next();
				// In a new plan (status 1) every link is dropped. Otherwise only links added in
				// this session are removed, and saved ones are marked deleted (3) so that saving
				// removes them.
				if (oprstatus == 1) {// 如果是新增心变更则，直接删除全部明细
					it.remove();
				} else {
					if (line.getOprStatus() == 1) {
						it.remove();
					} else {
						line.setOprStatus((short) 3);
					}
				}
			}
			return projectProductStructure;
		} else {
			projectProductStructure = new HashSet<ProjectProductStructureVO>();
			return projectProductStructure;
		}
	}

	public void settingStructurePrompListPage() throws BfpException {// 弹出项目结构
	}

	public List getQueryTableProjectStructureTitle() throws BfpException {// 获取项目结构标题
		List schemeList = this.getQuerySchemeList("ProjectStructure");
		MQueryScheme Schememe = null;
		for (int i = 0; schemeList != null && i < schemeList.size(); i++) {
			MQueryScheme queryScheme = (MQueryScheme) schemeList.get(i);
			if (queryScheme != null && queryScheme.getCode().equals(this.getParameter("schemeCode"))) {
				Schememe = queryScheme;
				break;
			}
		}
		return this.getTableTitle(Schememe);
	}

	public List getQueryTableProjectStructureList() throws BfpException {// 获取项目结构行
		List list = new ArrayList();
		ProjectPlanVO projectPlan = (ProjectPlanVO) this.getValueObject();
		if (projectPlan == null || projectPlan.getProjectPlanLine() == null
				|| projectPlan.getProjectPlanLine().isEmpty()) {
		} else {
			List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
			serviceParamList.add(new ServiceParam(projectPlan.getProject(), ProjectVO.class));
			// An empty oid string is passed when the plan has lines. What it selects is decided by
			// findProjectStructureVOByOids.
			serviceParamList.add(new ServiceParam("", String.class));
			list = (List) this.InvokeCtrlService("findProjectStructureVOByOids", serviceParamList);
		}
		this.getBfpActivityContext().put("queryTableProjectStructureList", list);
		return list;
	}

	public void settingTaskstatusPrompListPage() throws BfpException {

		String oid = this.getParameter("oid");

		if (StringUtils.isNotEmpty(oid)) {

			ProjectPlanVO ProjectPlan = (ProjectPlanVO) this
					.findByPrimaryKey("ProjectPlanVO", oid);

			if (ProjectPlan != null && ProjectPlan.getProjectPlanLine() != null
					&& !ProjectPlan.getProjectPlanLine().isEmpty()) {

				// Marks the loaded plan and each of its lines with operation status 2 before the
				// plan is stored for this login in the activity context.
				ProjectPlan.setOprStatus((short) 2);

				Iterator<ProjectPlanLineVO> it = ProjectPlan.getProjectPlanLine()
						.iterator();

				while (it.hasNext()) {
					ProjectPlanLineVO planline = it.next();
					if (planline != null)
						planline.setOprStatus((short) 2);
				}
			}

			// The context key is prefixed with the login number so each user's plan stays
			// separate; a missing oid stores null, which clears an earlier plan.
			this.getBfpActivityContext().put(
					this.getLoginNo() + "org_ProjectPlanValue", ProjectPlan);
		} else {
			this.getBfpActivityContext().put(
					this.getLoginNo() + "org_ProjectPlanValue", null);

		}

		this.addInitData("cur_oid", oid);
		this.addInitData("settingTaskstatus", this
				.getParameter("settingTaskstatus"));

	}

	public void settingOrgPrompListPage() throws BfpException {

		String oid = this.getParameter("oid");

		if (StringUtils.isNotEmpty(oid)) {

			ProjectPlanVO ProjectPlan = (ProjectPlanVO) this
					.findByPrimaryKey("ProjectPlanVO", oid);

			if (ProjectPlan != null && ProjectPlan.getProjectPlanLine() != null
					&& !ProjectPlan.getProjectPlanLine().isEmpty()) {

				ProjectPlan.setOprStatus((short) 2);

				Iterator<ProjectPlanLineVO> it = ProjectPlan.getProjectPlanLine()
						.iterator();

				while (it.hasNext()) {
					ProjectPlanLineVO planline = it.next();
					if (planline != null)
						planline.setOprStatus((short) 2);
				}
			}

			this.getBfpActivityContext().put(
					this.getLoginNo() + "org_ProjectPlanValue", ProjectPlan);
		} else {
			this.getBfpActivityContext().put(
					this.getLoginNo() + "org_ProjectPlanValue", null);

		}

		this.addInitData("cur_mail_oid", oid);
		this.addInitData("type", this.getParameter("type"));

		// The stored selectType is cleared first and then replaced, so a missing selectType leaves
		// null rather than an older value.
		this.getBfpActivityContext().put(
				this.getLoginNo() + "org_ProjectPlantype", null);
		this.addInitData("selectType", this.getParameter("selectType"));

		this.getBfpActivityContext().put(
				this.getLoginNo() + "org_ProjectPlantype",
				this.getParameter("selectType"));

		// 多选
		this.addInitData("multiSelect", this.getParameter("multiSelect"));
		// 是否有法人机构(true,为用到的分公司)
		this.addInitData("hasCompany", this.getParameter("hasCompany"));
		// 是否有二级机构(true,为生产部下组的部室用到的二级机构)
		this.addInitData("hasSubCompany", this.getParameter("hasSubCompany"));
		// 机构到主体
		this.addInitData("wholeUnit", this.getParameter("wholeUnit"));

		this.addInitData("relative", this.getParameter("relative"));

		this.addInitData("setParam", this.getParameter("setParam"));

		this.addInitData("component", this.getParameter("component"));

		this.addInitData("hasQuitStaff", this.getParameter("hasQuitStaff"));

		this.addInitData("advanced", this.getParameter("advanced"));
		this.addInitData("propertyPath", this.getParameter("propertyPath"));

		this.addInitData("partTimePosition", this
				.getParameter("partTimePosition"));

		// 级联选择，是否显示岗位
		String isCasCade = this.getParameter("isCasCade");
		// Cascading selection is on by default when the parameter is absent or empty.
		this.addInitData("isCasCade",
				StringUtils.isEmpty(isCasCade) ? Boolean.valueOf(true)
						: isCasCade);

		this.addInitData("asynchronous", this.getParameter("asynchronous"));

        this.addInitData("depType", this.getParameter("depType"));
        this.addInitData("uiType", this.getParameter("uiType"));

	}

	public List getQueryTableProjectPlanLineTitle() throws BfpException {

		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("任务名称");
		tt.setWidth(415);
		titleList.add(tt);

		return titleList;

	}

	public List getQueryTableProjectPlanLineList() throws BfpException {

		List projectplanlineList = new ArrayList();

		ProjectPlanVO projectPlan = (ProjectPlanVO) this.getValueObject();

		// A plan stored for this login by a prompt page takes the place of the page's own value
		// object.
		if (this.getBfpActivityContext().get(
				this.getLoginNo() + "org_ProjectPlanValue") != null)
			projectPlan = (ProjectPlanVO) this.getBfpActivityContext().get(
					this.getLoginNo() + "org_ProjectPlanValue");

		if (projectPlan != null && projectPlan.getProjectPlanLine() != null
				&& !projectPlan.getProjectPlanLine().isEmpty()) {

			List projectPlanList = new ArrayList(projectPlan
					.getProjectPlanLine());

			if (projectPlanList != null && !projectPlanList.isEmpty()) {

				// Lines are put into tree order before filtering; the final sort by "index" runs
				// on maps that hold only oid and name.
				projectPlanList = ScheduleManagerHelper
						.sortTreeDatas(projectPlanList);

				Iterator it = projectPlanList.iterator();

				while (it.hasNext()) {
					ProjectPlanLineVO ppv = (ProjectPlanLineVO) it.next();
					// Status 3 lines are skipped, and only leaf lines are ever offered for
					// selection.
					if (ppv.getOprStatus() != 3
							&& ppv.getOperationStatus() != 3) {
						// 明细
						if (ppv.isIsLeaf()) {
							// 参与方反馈
							if (this.getParameter("orgType") != null) {

								// For participant feedback, only fed-back lines of the plan's own
								// plan type whose plan type has special class 2 are listed.
								if (projectPlan.getPlanType() == ppv
										.getPlanType()
										&& ppv.isBackFeed()
										&& ppv.getProjectPlanType() != null
										&& ppv.getProjectPlanType()
												.getSpecialClass() == 2) {

									Map d1 = new LinkedHashMap();
									d1.put("oid", ppv.getOid());
									d1.put("name", ppv.getName());
									projectplanlineList.add(d1);
								}

							} else {
								if (this.getParameter("settingTaskstatus") != null) {

									boolean flag = true;
									// For plan type 2 the line must also belong to the plan's
									// responsible department; when either department is missing
									// the line is still kept.
									if (projectPlan.getPlanType() == ppv
											.getPlanType()) {
										if (projectPlan.getPlanType() == 2) {
											if (projectPlan
													.getResponseDepart() != null
													&& ppv
															.getResponseDepart() != null) {
												if (!(ppv.getResponseDepart()
														.getOid()
														.equals(projectPlan
																.getResponseDepart()
																.getOid()))) {

													flag = false;

												}
											}
										}
									} else
										flag = false;

									if (flag) {
										if (ppv.isBackFeed()) {
											Map d1 = new LinkedHashMap();

											// Setting "1" lists only locked lines (progress status
											// 10) to unlock; setting "2" lists lines not in status
											// 10, 1, 5 or 7 to lock.
											if ("1"
													.equals(this
															.getParameter(
																	"settingTaskstatus")
															.toString())
													&& ppv.getProgressStatus() == 10) {
												d1.put("oid", ppv.getOid());
												d1.put("name", ppv.getName());
												projectplanlineList.add(d1);
											} else {
												if ("2"
														.equals(this
																.getParameter(
																		"settingTaskstatus")
																.toString())
														&& ppv
																.getProgressStatus() != 10
														&& ppv
																.getProgressStatus() != 1
														&& ppv
																.getProgressStatus() != 5
														&& ppv
																.getProgressStatus() != 7) {
													d1.put("oid", ppv.getOid());
													d1.put("name", ppv
															.getName());
													projectplanlineList
															.add(d1);
												}
											}
										}

									}

								} else {

									// 是否中心任务交办
									String org_ProjectPlantype = this
											.getBfpActivityContext().get(
													this.getLoginNo()
															+ "org_ProjectPlantype") == null ? ""
											: this
													.getBfpActivityContext()
													.get(
															this.getLoginNo()
																	+ "org_ProjectPlantype")
													.toString();

									boolean flag = true;
									if (projectPlan.getPlanType() == ppv
											.getPlanType()) {
										if (projectPlan.getPlanType() == 2) {
											if (projectPlan
													.getResponseDepart() != null
													&& ppv
															.getResponseDepart() != null) {
												if (!(ppv.getResponseDepart()
														.getOid()
														.equals(projectPlan
																.getResponseDepart()
																.getOid()))) {

													flag = false;

												}
											}
										}
									} else {
										flag = false;
										if (projectPlan.getPlanType() == 2) {
											if (projectPlan
													.getResponseDepart() != null
													&& ppv
															.getResponseDepart() != null) {
												if ((ppv.getResponseDepart()
														.getOid()
														.equals(projectPlan
																.getResponseDepart()
																.getOid()))
														&& StringUtils
																.isNotEmpty(org_ProjectPlantype)
														&& org_ProjectPlantype
																.equals("1")) {

													flag = true;

												}
											}
										}
									}

									if (flag) {

										// Lines in progress status 10, 7, 1 or 5 are never offered
										// for assignment.
										if (ppv.getProgressStatus() != 10
												&& ppv.getProgressStatus() != 7
												&& ppv.getProgressStatus() != 1
												&& ppv.getProgressStatus() != 5) {

											Map d1 = new LinkedHashMap();

											d1.put("oid", ppv.getOid());
											d1.put("name", ppv.getName());

											projectplanlineList.add(d1);
										}
									}
								}

							}

						}

					}

				}
			}
			// 按 index 排序
			CollectionUtils.sort(projectplanlineList, "index");
		}

		return projectplanlineList;

	}

	/**
	 * 设置计划明细属性值
	 */
	public void settingProjectPlanLineValue() throws BfpException {
		this.setUiEvent(true);
		String result = "";

		String soids = this.getParameter("soids") == null ? "" : this
				.getParameter("soids").toString();
		String poids = this.getParameter("poids") == null ? "" : this
				.getParameter("poids").toString();

		String cancelTaskSingleOids = "";
		if (poids != null && !StringUtils.isEmpty(poids)) {

			ProjectPlanVO plan = (ProjectPlanVO) this.getValueObject();

			if (this.getBfpActivityContext().get(
					this.getLoginNo() + "org_ProjectPlanValue") != null)
				plan = (ProjectPlanVO) this.getBfpActivityContext().get(
						this.getLoginNo() + "org_ProjectPlanValue");

			if (plan != null && plan.getProjectPlanLine() != null
					&& !plan.getProjectPlanLine().isEmpty()) {

				String type = this.getParameter("type") == null ? "" : this
						.getParameter("type").toString();

				if (type != null && !StringUtils.isEmpty(type)) {

					String snames = this.getParameter("snames") == null ? ""
							: this.getParameter("snames").toString();
					String scodes = this.getParameter("scodes") == null ? ""
							: this.getParameter("scodes").toString();

					// Lines are looked up by oid through this map, so every branch below only
					// changes lines that already belong to the plan.
					Map map = ScheduleManagerHelper.CollectionToMap(plan
							.getProjectPlanLine());

					if (type.equals("5")) {
						// 产品结构处理

						List list = (List) this.getBfpActivityContext().get(
								"queryTableProjectStructureList");

						if (list != null && !list.isEmpty()) {

							Map smap = new HashMap();

							Iterator its = list.iterator();
							while (its.hasNext()) {
								ProjectStructureVO projectStructure = (ProjectStructureVO) its
										.next();
								if (projectStructure != null) {
									smap.put(projectStructure.getOid(),
											projectStructure);
								}
							}

							// Every selected plan line gets one new product structure entry per
							// selected structure oid, indexed from 1 in the order the oids were
							// sent; an oid not in the structure list leaves a null structure.
							String[] s_oids = soids.split(",");

							String[] line_oids = poids.split(",");

							// Oids in poids that do not match a line of the plan are skipped
							// without error.
							for (int i = 0; i < line_oids.length; i++) {

								if (map.get(line_oids[i].toString()) != null) {

									ProjectPlanLineVO planline = (ProjectPlanLineVO) map
											.get(line_oids[i].toString());

									// The returned collection is the line's structure collection
									// after clearing, so the new entries replace the earlier ones
									// instead of being added to them.
									Collection projectProductStructure = clearProjectProductStructures(
											plan.getOprStatus(), planline);

									int index = 1;
									for (int cc = 0; cc < s_oids.length; cc++) {
										ProjectStructureVO projectStructure = (ProjectStructureVO) smap
												.get(s_oids[cc].toString());

										ProjectProductStructureVO projectProductStructure_line = (ProjectProductStructureVO) this
												.createNewDetailValueObject(this
														.getMClass(new ProjectProductStructureVO()
																.getMClassCode()));

										projectProductStructure_line.setOid(ObjectIdGenerator
												.generateId(ServiceContext
														._singleton()
														.getConnection(
																this
																		.getLoginNo())));

										projectProductStructure_line
												.setParent(planline);

										projectProductStructure_line
												.setIndex(index);

										projectProductStructure_line
												.setProjectStructure(projectStructure);

										projectProductStructure
												.add(projectProductStructure_line);

										index++;
									}
									planline
											.setProjectProductStructure(projectProductStructure);

								}
							}

						}

					} else if (type.equals("6")) {
						// 锁定状态处理
						String settingTaskstatus = this
								.getParameter("settingTaskstatus") == null ? ""
								: this.getParameter("settingTaskstatus")
										.toString();

						if (StringUtils.isNotEmpty(settingTaskstatus)) {

							String[] line_oids = poids.split(",");

							for (int i = 0; i < line_oids.length; i++) {

								if (map.get(line_oids[i].toString()) != null) {

									ProjectPlanLineVO planline = (ProjectPlanLineVO) map
											.get(line_oids[i].toString());

									if (settingTaskstatus.equals("1")) {
										planline.setAllTaskStatus(true);
										planline.setProgressStatus(planline
												.getOldprogressStatus());
									} else if (settingTaskstatus.equals("2")) {
										planline.setAllTaskStatus(false);
										// Locking saves the current progress status before forcing
										// it to 10; unlocking with "1" restores the saved value,
										// so a line must be locked before it is unlocked.
										planline.setOldprogressStatus(planline
												.getProgressStatus());
										planline
												.setProgressStatus((short) 10);
										
										// Collects the task single oids of lines being locked as a
										// comma-joined list, for example "a,b", so their month
										// plan lines can be cancelled after saving.
										cancelTaskSingleOids=StringUtils.isEmpty(cancelTaskSingleOids)?
												planline.getTaskSingleOid():cancelTaskSingleOids+","+planline.getTaskSingleOid();
									}

								}
							}
						}

					} else if (type.equals("1")) {

						// 责任人设置
						Set set = ScheduleManagerHelper.createSetObjectValue(
								type, soids, snames, scodes);

						if (set != null && !set.isEmpty()) {

							String[] line_oids = poids.split(",");

							for (int i = 0; i < line_oids.length; i++) {

								if (map.get(line_oids[i].toString()) != null) {

									ProjectPlanLineVO planline = (ProjectPlanLineVO) map
											.get(line_oids[i].toString());

									ScheduleManagerHelper.setSetObjectValue(
											set, planline, "responsePeople");

								}
							}
						}

					} else if (type.equals("2")) {

						// 责任部门设置
						DepartmentVO responseDepart = new DepartmentVO();
						responseDepart.setOid(soids);
						responseDepart.setName(snames);
						responseDepart.setCode(scodes);

						String[] line_oids = poids.split(",");

						for (int i = 0; i < line_oids.length; i++) {

							if (map.get(line_oids[i].toString()) != null) {

								ProjectPlanLineVO planline = (ProjectPlanLineVO) map
										.get(line_oids[i].toString());

								planline.setResponseDepart(responseDepart);

							}

						}
					} else if (type.equals("3")) {

						// 审核人设置
						Set set = ScheduleManagerHelper.createSetObjectValue(
								type, soids, snames, scodes);

						if (set != null && !set.isEmpty()) {

							String[] line_oids = poids.split(",");

							for (int i = 0; i < line_oids.length; i++) {

								if (map.get(line_oids[i].toString()) != null) {

									ProjectPlanLineVO planline = (ProjectPlanLineVO) map
											.get(line_oids[i].toString());

									ScheduleManagerHelper.setSetObjectValue(
											set, planline, "checkPerson");

								}
							}
						}

					} else if (type.equals("4")) {

						// 协作部门设置
						Set set = ScheduleManagerHelper.createSetObjectValue(
								type, soids, snames, scodes);

						if (set != null && !set.isEmpty()) {

							String[] line_oids = poids.split(",");

							for (int i = 0; i < line_oids.length; i++) {

								if (map.get(line_oids[i].toString()) != null) {

									ProjectPlanLineVO planline = (ProjectPlanLineVO) map
											.get(line_oids[i].toString());

									ScheduleManagerHelper.setSetObjectValue(
											set, planline, "coorDepart");

								}
							}
						}

					}

				}

				this.enrollOprValueObject(plan);

				this.addInitData("oprValueObject", plan);

			}

			// Saving and month plan cancellation only happen when a plan was placed in the
			// activity context by one of the prompt pages; otherwise only the registered plan is
			// returned.
			if (this.getBfpActivityContext().get(
					this.getLoginNo() + "org_ProjectPlanValue") != null) {

				plan.setAddInfo("setting", true);

				this.tempSave(plan);
				
				String settingTaskstatus = this
						.getParameter("settingTaskstatus") == null ? ""
						: this.getParameter("settingTaskstatus").toString();

				//锁定状态处理,中止月度计划的数据
				if(StringUtils.isNotEmpty(cancelTaskSingleOids)&&settingTaskstatus.equals("2")){
					SchedulemanagementUtils.cancelMonthPlanLineByCanceledOids(cancelTaskSingleOids);
				}
				
			}

		}

		this.addInitData("returnValue", true);

	}

	// 检查项目计划明细产品末级分解的维护
	public void checkProjectProductStructure() throws BfpException {

		this.setUiEvent(true);
		String result = "";

		ProjectPlanLineVO planline = (ProjectPlanLineVO) this
				.getDetailValueObject();

		// The detail line's structure collection must not be null; an absent structureoid
		// parameter throws a NullPointerException once a structure exists.
		if (planline != null
				&& !planline.getProjectProductStructure().isEmpty()) {

			ProjectProductStructureVO projectProductStruct = null;
			String structureoid = this.getParameter("structureoid");
			Iterator it = planline.getProjectProductStructure().iterator();
			while (it.hasNext()) {
				ProjectProductStructureVO p = (ProjectProductStructureVO) it
						.next();
				if (structureoid.equals(p.getOid())) {
					projectProductStruct = p;
					break;
				}
			}

			ProjectPlanLineVO structureplanline = null;

			if (projectProductStruct != null) {

				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(planline, ProjectPlanLineVO.class));
				splist.add(new ServiceParam(projectProductStruct,
						ProjectProductStructureVO.class));

				List list = (List) InvokeCtrlService(
						"findProjectplanLineByStructure", splist);

				if (list != null && !list.isEmpty()) {
					Iterator it1 = list.iterator();
					// Only the first line returned by the service is checked for month plans.
					if (it1.hasNext()) {
						structureplanline = (ProjectPlanLineVO) it1.next();
					}
				}

			}

			if (structureplanline != null) {
				// The result stays an empty string when no matching line is found, and is "true"
				// or "false" otherwise.
				result = whetherMonthplanByPlanline(structureplanline) + "";
			}

		}
		this.addInitData("returnValue", result);
	}

	public boolean whetherMonthplanByPlanline(ProjectPlanLineVO structureplanline)
			throws BfpException {

		boolean flag = false;

		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(structureplanline, ProjectPlanLineVO.class));

		List list = (List) InvokeCtrlService("whetherMonthplanByPlanline",
				splist);

		// Any non-empty result from the service counts as the line already having month plan data.
		if (list != null && !list.isEmpty()) {
			flag = true;
		}

		return flag;
	}

	/**
	 * Assigns display colors to plan lines, one color per chain of lines that starts at a line
	 * without a predecessor.
	 */
	public void calPlanColor(List lines, String[] colors) throws BfpException {

		if (lines == null || lines.isEmpty())
			return;

		// Iterates over a shallow copy of the list so the caller's list object is not reassigned;
		// the maps inside are the same objects and are still modified.
		lines = new ArrayList(lines);

		// With no colors supplied, the palette comes from the comma-separated system parameter
		// "webcolors", for example "a,b,c" gives three colors.
		if (colors == null || colors.length == 0) {

			String webcolors = SystemParametersUtil
					.getInstance().getValue("webcolors");

			colors = webcolors.split(",");
		}

		int i = 0;
		Iterator it = lines.iterator();
		while (it.hasNext()) {

			Map map = (Map) it.next();

			// Each line map must carry "planType" and a "beforeTaxkCode_" entry for that plan
			// type; a missing key throws a NullPointerException on toString.
			String planTypeCode = map.get("planType").toString();

			String beforeTaxkCode_ = map
					.get("beforeTaxkCode_" + planTypeCode).toString();

			// Only lines with an empty predecessor code start a color chain; calNextPlanColor is
			// given the whole list to color the lines that follow.
			if (beforeTaxkCode_ == null || StringUtils.isEmpty(beforeTaxkCode_)) {

				// The color at the current index is consumed first; when the started line has no
				// successor the index is stepped back so the next chain reuses the same color.
				calNextPlanColor(planTypeCode, lines, map, colors[i++]);

				boolean hasNext = map.get("hasNext_" + planTypeCode) == null ? false
						: (Boolean) map.get("hasNext_" + planTypeCode);

				if (!hasNext) {
					map.put("beforeTaxkCode_" + planTypeCode + "Color", null);
					i--;
				}

				// Wraps the color index back to the start, so with three colors the fourth chain
				// root gets colors[0] again; a step back from 0 is not guarded here.
				if (i >= colors.length) {
					i = 0;
				}
			}
		}
	}

    /**
     * Marks which plan lines follow this one, walking successor links depth first. The visited
     * flag is set before any recursion, so a chain that loops back to an already visited plan type
     * stops here instead of recursing forever.
     */
    private void calNextPlanColor(String planTypeCode, List lines, Map map, String color)
        throws BfpException {
      if (map.get("calNextPlanColor_" + planTypeCode) != null) {
        return;
      } else {
        map.put("calNextPlanColor_" + planTypeCode, true);
      }
      // Every line reached in the walk is tagged with the colour passed in at the start, so a
      // whole successor chain shares one colour.
      map.put("beforeTaxkCode_" + planTypeCode + "Color", color);
      boolean hasNext = false;
      for (Iterator it = lines.iterator(); it.hasNext(); ) {
        Map current = (Map) it.next();
        // A line is a successor only if one of its comma separated predecessor codes resolves,
        // through getBeforeInfoByType with type 1, to the index of the current map.
        String current_planTypeCode = current.get("planType").toString();
        if (current.get("beforeTaxkCode_" + current_planTypeCode) == null ||
            StringUtils.isEmpty(current.get("beforeTaxkCode_" + current_planTypeCode).
                                toString())) {
          // Lines with no predecessor codes for their own plan type can never follow the current
          // one.
          continue;
        }
        String front = "";
        String[] beforeTaxkCodes = current.get("beforeTaxkCode_" +
                                               current_planTypeCode).
            toString().split(",");
        for (int i = 0; i < beforeTaxkCodes.length; i++) {
          if (beforeTaxkCodes[i] != null &&
              !StringUtils.isEmpty(beforeTaxkCodes[i])) {
            String flvo_index = this.getBeforeInfoByType(beforeTaxkCodes[i], 1);
            if (map.get("index").toString().equals(flvo_index)) {
              front = beforeTaxkCodes[i];
              // The first matching code is enough to count the line as a successor.
              break;
            }
          }
        }
        if (front == null || StringUtils.isEmpty(front)) {
          continue;
        }
        hasNext = true;
        // The recursion passes the successor's own map, so its "index" is what the next level
        // matches against.
        calNextPlanColor(current_planTypeCode, lines, current, color);
      }
      // Written only after all successors have been walked, so a line with no successors ends with
      // false.
      map.put("hasNext_" + planTypeCode, hasNext);
    }

    /**
     * 导入计划校验
     */
    public void importPlanCheck() {
      ProjectPlanVO vo = (ProjectPlanVO) this.getValueObject();
    }
    /**
     * 修改关键路径节点
     * @throws BfpException 
     */
    public void updateProjectPlanLineKeyP() throws BfpException {
      this.setUiEvent(true);
      // oids is a comma separated list of line oids. A missing parameter becomes empty and nothing
      // is changed.
      String oids = this.getParameter("oids") == null ? "" :
          this.getParameter("oids");
      if (oids != null && !StringUtils.isEmpty(oids)) {
        ProjectPlanVO vo = (ProjectPlanVO) this.getValueObject();
        // A missing isSetting clears the key path flag, because it defaults to false.
        boolean isSetting = getParameter("isSetting") == null ? false :
            Boolean.valueOf(getParameter("isSetting")).booleanValue();
        if (vo != null && vo.getProjectPlanLine() != null &&
            !vo.getProjectPlanLine().isEmpty()) {
          String[] oidStr = oids.split(",");
          for (int i = 0; i < oidStr.length; i++) {
            String oid = oidStr[i];
            for (Iterator it = vo.getProjectPlanLine().iterator(); it.hasNext(); ) {
              ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
              // Only the first line with a given oid is updated. Unknown oids are ignored.
              if (line != null && line.getOid().equals(oid)) {
                line.setKeyPath(isSetting);
                break;
              }
            }
          }
        }
        this.addInitData("oprValueObject", vo);
        enrollOprValueObject(this.getValueObject());
      }

      // returnValue is true even when no oids were given.
      addInitData("returnValue", true);
    }

    /**
     *	@param key 字段Key
     *	@return 日期字符串
     *	@throws BfpException
     */
    public String getDateString(String key) throws BfpException {
        String dateString = "";
        ProjectPlanVO vo = (ProjectPlanVO) this.getValueObject();
        this.getValueObject();
        // The property named by key must hold a Timestamp or be null. Null gives an empty string,
        // and a set value gives a date such as 2-digit month and day in yyyy-MM-dd form.
        Timestamp date = (Timestamp)
                                  BfpBeanUtils.getValueByProperty(vo,
                key);
        if (date != null) {
          dateString = DateTime.format(new Date(date.getTime()),
                                       "yyyy-MM-dd");
        }
        return dateString;
    }

    /**
     * 校验是否符合导入标准
     *  @param vwav 头数据
     * @throws BfpException
     */
    public void checkDatasProperty(PHDVoucherVO vwav) throws BfpException {
        List<ServiceParam> paramList = new ArrayList<ServiceParam> ();
        ServiceParam param = new ServiceParam();
        param.setParam(vwav);
        param.setParamType(PHDVoucherVO.class);
        paramList.add(param);
        InvokeCtrlService("checkDatasProperty", paramList);
    }

    /**
     * 查询所有超过预警日期的数据
     * @throws BfpException
     */
    public void querySel() throws BfpException {
        List<ServiceParam> paramList = new ArrayList<ServiceParam> ();
        ServiceParam p1 = new ServiceParam();
        p1.setParam(this.getUser().getOid());
        p1.setParamType(java.lang.String.class);
        paramList.add(p1);

        // Only tasks returned for the current user are checked against the alert settings.
        List tasklist = (List) InvokeCtrlService("findTasksByUsers", paramList);
        List alertList = queryAlert();
        ProjectPlanLineVO ppv = null;
        Date date = new Date();
        List tasks = new ArrayList();
        if (tasklist != null) {
            for (Object obj : tasklist) {
                ProjectPlanLineVO pplv = (ProjectPlanLineVO) obj;
                if (alertList != null) {
                    // only the first alert setting of the task's project applies
                    for (Object obj1 : alertList) {
                        ScheduleAlertVO sav = (ScheduleAlertVO) obj1;
                        if (pplv.getParent().getProject().getOid().equals(sav.
                                getProject().getOid())) {
                            Date planBeginDate = pplv.getPlanBeginDate();
                            // day is the plan begin date minus today in whole calendar days. It is
                            // positive when the task starts in the future, and -99999 means a date
                            // was missing.
                            int day = differDay(date, planBeginDate);
                            if (day != -99999) {
                                // Type 0 is added for a start within the alert window, from today
                                // up to pralertday days ahead.
                                if (sav.isIspraler() && day >= 0 &&
                                    day <= sav.getPralertday()) {
                                    Map map = new HashMap();
                                    map.put("obj_taskname", pplv.getName());
                                    map.put("obj_tasktype", "0");
                                    tasks.add(map);
                                }
                                // Type 1 is added for a start today or already past. Such a task
                                // starting today also gets type 0 and type 2.
                                if (sav.isIspraler() && day <= 0 &&
                                    day <= sav.getPralertday()) {
                                    Map map = new HashMap();
                                    map.put("obj_taskname", pplv.getName());
                                    map.put("obj_tasktype", "1");
                                    tasks.add(map);
                                }
                                // Type 2 uses the same condition as type 0, so each task in the
                                // window is listed twice under two types.
                                if (sav.isIspraler() && day >= 0 &&
                                    day <= sav.getPralertday()) {
                                    Map map = new HashMap();
                                    map.put("obj_taskname", pplv.getName());
                                    map.put("obj_tasktype", "2");
                                    tasks.add(map);
                                }
                            }
                            break;
                        }
                    }
                }
            }

        }
        // The result is a list of maps with obj_taskname and obj_tasktype, and it is empty when
        // nothing matched.
        this.addInitData("bftv", tasks);
    }

    /**
     * 查询所有预警设置
     * @throws BfpException
     */
    public List queryAlert() throws BfpException{
      List paramList = new ArrayList<ServiceParam> ();
      ServiceParam param = new ServiceParam();
      param.setParam(new ScheduleAlertVO().getMClassValueObjectCode());
      param.setParamType(String.class);
      paramList.add(param);
      List list = (List) InvokeCtrlService("findAll", paramList);
      return list;
    }

    /**
     * Returns date2 minus date1 in days, counted on calendar dates. Both values are cut to
     * yyyy-MM-dd first, so the time of day never changes the result. For example, late evening
     * today compared with early morning two days later gives 2, not 1.
     */
    public int differDay(Date date1, Date date2){
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      // -99999 is the sentinel for a null argument or a parse failure. Callers must test for it
      // before comparing ranges.
      int differDay = -99999;
      if (date1 != null && date2 != null){
        String dd1 = sdf.format(date1);
        String dd2 = sdf.format(date2);
        try {
          Date tempdate1 = (Date)sdf.parseObject(dd1);
          Date tempdate2 = (Date)sdf.parseObject(dd2);
          long time1 = tempdate1.getTime();
          long time2 = tempdate2.getTime();
          // Integer division by 86,400,000 ms per day. Daylight saving shifts can make an exact
          // day count come out one short.
          differDay = (int)((time2 - time1) / (1000l * 3600l * 24l));
        }
        catch (ParseException e) {
          e.printStackTrace();
        }
      }

      return differDay;
    }

    public void updateHistoryData(ProjectPlanVO projectPlan) throws
        BfpException {
      List paramList = new ArrayList<ServiceParam> ();
      ServiceParam param = new ServiceParam();
      param.setParam(projectPlan);
      param.setParamType(PHDVoucherVO.class);
      paramList.add(param);
      InvokeCtrlService("updateHistoryData",
                        paramList);
    }

    /**
     * 返回前置任务的数据
     * @throws BfpException
     */
    public void select() throws BfpException {
        this.setUiEvent(true);
        String oid = getParameter("oid");
        // The selected line becomes the foreTask of the current detail row. Reflection errors are
        // only printed, and the row stays unchanged.
        ProjectPlanLineVO projectPlan = getProjectPlanLine(oid);
        PlanFrontTaskLineVO ffv = (PlanFrontTaskLineVO)
                                  this.getDetailValueObject();
        try {
            org.apache.commons.beanutils.BeanUtils.setProperty(ffv, "foreTask",
                                  projectPlan);
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        catch (
            InvocationTargetException e) {
            e.printStackTrace();
        }
        this.addInitData("oprValueObject", this.getValueObject());
        enrollOprValueObject(this.getValueObject());
    }
    /**
     * 作废数据
     *  @param projectPlan 头数据
     * @throws BfpException
     */
    public void cancelData(ProjectPlanVO projectPlan) throws
        BfpException {
      List paramList = new ArrayList<ServiceParam> ();
      ServiceParam param = new ServiceParam();
      param.setParam(projectPlan);
      param.setParamType(PHDVoucherVO.class);
      paramList.add(param);
      InvokeCtrlService("cancelObject", paramList);
    }
    /**
     * 解析子表得树形结构
     */
    public void parseLineHtml(StringBuffer handlers, Collection projectPlanLine,
                              String struId) throws BfpException {
        // Emits rows depth first: each row is followed at once by its whole subtree, which the
        // tree table needs in order to nest child-<parent> rows. The root call uses an empty
        // struId.
        List<ProjectPlanLineVO> list = findLineNextLayer(projectPlanLine, struId);
        list = ScheduleManagerHelper.sortTreeDatas(list);
        if (list != null && list.size() > 0) {
          for (ProjectPlanLineVO ptlv : list) {
            handlers.append(parseTreeToOpenNode(ptlv, struId));
            parseLineHtml(handlers, projectPlanLine, ptlv.getStruid());
          }
          return;
        }
    }
    /**
     * 初始化树形结构
     * @throws BfpException
     */
    public void initTreeList() throws BfpException {
          StringBuffer handlers = new StringBuffer();
          handlers.append("<thead style=\"color:#fff\">").
              append("<th style=\"width=120px\">WBS编码</th>").
              append("<th style=\"width=120px\">任务名称</th>").
              append("<th style=\"width=80px\">工期</th>").
              append("<th style=\"width=80px\">权重</th>").
              append("<th style=\"width=120px\">计划开始日期</th>").
              append("<th style=\"width=120px\">计划完成日期</th>").
              append("<th style=\"width=90px\">责任部门</th>").
              append("<th style=\"width=90px\">责任人</th>").
              append("<th style=\"width=120px\"\'>前置任务</th>").
              append("<th style=\"width=200px\">备注</th>").
              append("<th style=\"width=300px\"  style=\"display:none\">oid</th>").
              append("</thead>");
          ProjectPlanVO plan = (ProjectPlanVO) this.getValueObject();
          Collection projectPlan = plan.getProjectPlanLine();
          Collection tempPlan = new HashSet();
          if (projectPlan != null) {
            Iterator it = projectPlan.iterator();
            while (it != null && it.hasNext()) {
              IDetailValueObject detailVO = (IDetailValueObject) it.next();
              // skip deleted lines
              if (detailVO.getOprStatus() != 3) {
                tempPlan.add(detailVO);
              }
            }

            // tbody is written only when the plan has a line collection. Otherwise only the header
            // is output.
            handlers.append("<tbody>");
            parseLineHtml(handlers, tempPlan, "");
            handlers.append("</tbody>");

          }
          this.addInitData("treeTableList", handlers.toString());
          // The same HTML is stored both as init data and in the activity context.
          this.getBfpActivityContext().put("treeTableList", handlers.toString());
    }
    /**
     * 子表数据得树形数据
     */
    public String parseTreeToOpenNode(BfpValueObject hbdvo, String struId) throws
        BfpException {
        StringBuilder node = new StringBuilder();
        ProjectPlanLineVO projectPlan = (ProjectPlanLineVO) hbdvo;
        // The row id is the line's struid, and child rows refer to it through class
        // child-<struid>.
        node.append("<tr id=\"").append(escapeHtml(projectPlan.getStruid())).append("\"");
        if (struId != "") {
            node.append(" class=\"child-").append(escapeHtml(struId)).append("\"");
        }
        node.append("><td><span class=\"");
        // Non-leaf lines get the folder icon class, and leaves get the file icon class.
        if (projectPlan.isIsLeaf() != true) {
            node.append("folder\">");
        }
        else {
            node.append("file\">");
        }
        node.append(escapeHtml(projectPlan.getCode())).
            append(
                "</span></td>").append("<td>").append(escapeHtml(projectPlan.getName())).
            append("</td>").append("<td>").
            append(projectPlan.getDuration() + "").
            append("</td>").
            append("<td>").
            append(projectPlan.getWeight() == null ? "0.00" : (Object) projectPlan.getWeight()).
            append("</td>").
            append("<td>").
            append(projectPlan.getPlanBeginDate() == null ? "" : (Object) projectPlan.getPlanBeginDate()).
            append("</td>").
            append("<td>").
            append(projectPlan.getPlanEndDate() == null ? "" : (Object) projectPlan.getPlanEndDate()).
            append("</td>").append("<td>").append(projectPlan.getResponseDepart() == null ? "" : (Object) projectPlan.getResponseDepart()).
            append(
                "</td>").append("<td>").
            append("").
            append("</td>")
            .append("<td>").
            append(
                ForeTaskString(projectPlan)).
            append("</td>")
            .append("<td>").
            append(escapeHtml(projectPlan.getRemark())).
            append("</td>")
            .append("<td style=\"display:none\"><div id=\"tree_oid\">").
            append(projectPlan.
                   getOid()).append("</div></td></tr>");
        return node.toString();
    }

    /**
     * Escapes the five HTML special characters so that user text cannot break the markup. Null
     * becomes an empty string.
     */
    private static String escapeHtml(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    /**
     * 获取位置第几位
     * @param projectPlan 计划行
     * @return 排序后的位置（从1开始），未找到时为0
     */
    public int getLocation(ProjectPlanLineVO projectPlan) {
        ProjectPlanVO plan = (ProjectPlanVO) this.getValueObject();
        Collection template = plan.getProjectPlanLine();
        List tasklist = new ArrayList();
        Iterator it = template == null ? null : template.iterator();
        while (it != null && it.hasNext()) {
            IDetailValueObject detailVO = (IDetailValueObject) it.next();
            if (detailVO.getOprStatus() != 3) {
                tasklist.add(detailVO);
            }
        }
        int i = 0;
        boolean flag = true;
        if (tasklist != null) {
            ScheduleManagerHelper.sortTreeDatas(tasklist);
            for (Object obj : tasklist) {
                ProjectPlanLineVO projectPlanline = (ProjectPlanLineVO) obj;
                i++;
                if (projectPlanline != null &&
                    projectPlanline.getOid().equals(projectPlan.getOid())) {
                    flag = false;
                    break;
                }
            }
        }
        // Returns 0 when the line is not found. A found line gets its 1-based position.
        if (flag) {
            i = 0;
        }
        return i;
    }

    /**
     * 校验通过，直接返回 true
     */
    public void checkValidateOrSubmitPlan() throws BfpException {
        this.setUiEvent(true);
        this.addInitData("returnValue", true);
    }

    /**
     * 递归遍历导入数据中的层级关系
     * @param projectfile Projectfile
     * @param sb 树形
     * @param mapData_list List
     * @param projectPlan_list 值对象数组
     */
    public void importProjectData(ProjectFile projectfile, StringBuffer sb,
                                  List projectPlan_list, List mapData_list) {
        // A null file does nothing. Parse and BfpException failures are printed and not rethrown,
        // so the caller gets whatever lists were filled before the failure.
        if (projectfile != null) {
            try {
                try {
                    listHierarchy(projectfile, sb, projectPlan_list, mapData_list);

                }
                catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            catch (BfpException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置前置任务
     * @param ppv ProjectPlanVO
     * @param file ProjectFile
     * @throws BfpException
     */
    public void setPredecessors(ProjectPlanVO ppv, ProjectFile file) throws
        BfpException {
        Collection planLines = ppv.getProjectPlanLine();
        List<Task> tasks = file.getAllTasks();
        if (tasks != null && tasks.size() > 0 && planLines != null) {
            for (Task t : tasks) {
                List<Relation> list = t.getPredecessors();
                if (list != null && list.size() > 0) {
                    Iterator<ProjectPlanLineVO> iter = planLines.iterator();
                    while (iter.hasNext()) {
                        ProjectPlanLineVO pplv = iter.next();
                        // Status 1 means every imported relation is applied. Status 2 applies a
                        // relation only when the task's line is missing or is itself new (status
                        // 1), so existing lines keep their predecessors.
                        if (ppv.getOprStatus() == 1) {
                            this.addPredecessor(list, t, pplv, ppv);
                        } else if (ppv.getOprStatus() == 2) {
                            ProjectPlanLineVO pplvo = this.getPlanLineByTaskID(ppv, t.getID());
                            // 获取输入行信息(原始数据)
                            if (pplvo == null) {
                              this.addPredecessor(list, t, pplv, ppv);
                              continue;
                            }
                            if (pplvo.getOprStatus() == 1) {
                              this.addPredecessor(list, t, pplv, ppv);
                            }
                        }

                    }
                }
            }
            return;
        }
    }
    /**
     * 为计划行添加前置任务行
     * @param list Relation 列表
     * @param t Task
     * @param pplv ProjectPlanLineVO
     * @param ppv ProjectPlanVO
     * @throws BfpException
     */
    public void addPredecessor(List<Relation> list, Task t, ProjectPlanLineVO pplv,
                                ProjectPlanVO ppv) throws BfpException {
      // Only the line whose taskID add-info equals the task's ID receives predecessor rows. Calls
      // for all other lines do nothing.
      if (pplv.getAddInfo("taskID") != null &&
          pplv.getAddInfo("taskID").equals(t.getID())) {
        int i = 0;
        for (Relation rela : list) {
          // Predecessor rows are numbered from 1 in relation order.
          i++;
          Task task = rela.getTargetTask();
          // Returns null if the predecessor task has no live imported line.
          ProjectPlanLineVO line = this.getPlanLineByTaskID(ppv, task.getID());
          PlanFrontTaskLineVO pfvo = this.createProjectForegroundtask();
          pfvo.setIndex(i);
          // The oid is the current time in milliseconds with the index appended, so rows created
          // in the same millisecond differ only by index.
          pfvo.setOid(String.valueOf(new Date().getTime()) + i);
          pfvo.setProjectPlanLine(line); //前置任务
          // frontType stores the ordinal of the MPXJ relation type, so it depends on the order of
          // that enum.
          pfvo.setFrontType(Integer.valueOf(rela.getType().ordinal()).shortValue());
        // Only a lag in days is stored. Any other unit leaves delayTime unset and logs a warning.
        if (TimeUnit.DAYS == rela.getLag().getUnits()) {
          pfvo.setDelayTime(NumberUtils.getInt(rela.getLag().getDuration())); //delayTime
        } else {
          logger().warn(pplv.getName() + "-->前置任务【" + line.getName() +
                        "】:延隔时间单位必须为Days!");
        }
          pfvo.setParent(pplv);
          pplv.addLine("planFrontTaskLine", pfvo);
        }
      }
    }

    /**
     * Maps FF, FS, SF and SS to 0 to 3 in that order. Any other string, including null, gives -1,
     * because indexOf replaces the initial 1.
     */
    public short getTaskLinkType(String relationType) {
        Integer type = 1;
        String[] relationTypes = {"FF", "FS", "SF", "SS"};
        type = Arrays.asList(relationTypes).indexOf(relationType);
        return type.shortValue();
    }


    /**
     *  创建计划前置任务行对象
     * @return 计划前置任务
     * @throws BfpException
     */
    public PlanFrontTaskLineVO createProjectForegroundtask() throws BfpException {
        PlanFrontTaskLineVO pfvo = null;
        // The detail path must match the metadata of the predecessor line table under the plan
        // line.
        MClass ppl = this.getDetailMClass("projectPlanLine.planFrontTaskLine");
        pfvo = (PlanFrontTaskLineVO) createNewDetailValueObject(ppl);
        return pfvo;
    }

    /**
     * 根据TaskID获取工程计划行信息
     *
     * @param ppv: ProjectPlanVO
     * @param taskID: 任务ID
     * @return ProjectPlanLineVO
     */
    public ProjectPlanLineVO getPlanLineByTaskID(ProjectPlanVO ppv, int taskID) {
        Collection planLines = ppv.getProjectPlanLine();
        ProjectPlanLineVO pplv = null;
        if(planLines != null && !planLines.isEmpty()){
          Iterator<ProjectPlanLineVO> iter = planLines.iterator();
          while (iter.hasNext()) {
            ProjectPlanLineVO pplvo = iter.next();
            // 获取输入行信息(原始数据)
            if (pplvo.getOprStatus() == 3) {
              continue;
            }
            if (pplvo.getAddInfo("taskID") == null) { continue; }
            if (pplvo.getAddInfo("taskID").equals(taskID)) {
              pplv = pplvo;
              break;
            }
          }
        }
        return pplv;
    }

	public ProjectPlanLineVO genarateLine(Task task, ProjectPlanVO ppvo, ProjectPlanLineVO projectPlanLine,StringBuffer sb,List projectPlan_list,List mapData_list,int oid_index) throws BfpException, ParseException{

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		ProjectPlanLineVO ppv=new ProjectPlanLineVO();
		ppv.setMClass(getDetailMClass("projectPlanLine"));//明细类
		// The oid is the current millisecond time with the sibling index appended. Two lines
		// created in the same millisecond with the same index get the same oid.
		ppv.setOid(String.valueOf(new Date().getTime())+oid_index);//主键

		int maxId = 1;
		
		ppv.setIndex(task.getID());
		ppv.setAddInfo("taskID", task.getID());
		
		ppv.setPlanType(ppvo.getPlanType());		/** 计划类型 */
		ppv.setIsMilestone(task.getMilestone());
		
		//WBS编码和类似WBS编码的struid
		ppv.setWbs(ScheduleManagerHelper.genWBScode(ppvo, projectPlanLine, "projectPlanLine"));
		ppv.setStruid(ScheduleManagerHelper.genStruID(ppvo, projectPlanLine, "projectPlanLine"));

		/** 编号(任务编号) */
		ppv.setCode(ppv.getWbs());
		/** 名称 */
		ppv.setName(task.getName());
		
		/** 关键路径标识 */
		ppv.setKeyPath(task.getCritical());
		/** 工序进度 */
		if(task.getPercentageComplete()!=null){
			// Fractional percentages are truncated to whole numbers.
			ppv.setProgress(BigDecimal.valueOf(task.getPercentageComplete().intValue()));
		}
		/** 是否叶子节点 */
		if(task.getChildTasks()!=null && task.getChildTasks().size()>0) {
			ppv.setIsLeaf(false);
		}else {
			ppv.setIsLeaf(true);
		}
		ppv.setLayerSum(NumberUtils.getInt(task.getFieldByAlias("层数")));
		// 是否自动排序
        TaskMode tm = task.getTaskMode();
        ppv.setAutoPlan(tm!=TaskMode.MANUALLY_SCHEDULED);
        //是否标准工期
        if (StringUtils.isEmpty(task.getDurationText())||StringUtils.test(task.getDurationText(), "^[\\s\\p{Zs}]+$")){
        	ppv.setStandardPeroidEmu((short)1);
        	if(task.getDurationText()==null){
        		if(tm==TaskMode.AUTO_SCHEDULED){
        			if(task.getDuration()!=null){
        				// Only the numeric part of the duration is kept; the unit is discarded.
        				ppv.setDuration((int)task.getDuration().getDuration());
        			}
        		}else if(tm==TaskMode.MANUALLY_SCHEDULED){
        			if(task.getManualDuration()!=null){
        				ppv.setDuration((int)task.getManualDuration().getDuration());
        			}
        		}else{
        			ppv.setDuration(0);
        		}
        	}else
        		ppv.setDuration(0);
        }else{
        	ppv.setStandardPeroidEmu((short)2);
        	// Only the leading digits of the text are kept; e.g. "3d" becomes "3".
        	String text = StringUtils.fetchString(task.getDurationText(), "^\\d+");
        	ppv.setDurationText(text);
        	if(ppv.getLayerSum()>0){
        		int unit = NumberUtils.getInt(text);
        		// The duration is the per-layer unit multiplied by the layer count; e.g. 3 × 4
        		// layers = 12. It stays unset when either value is not positive.
        		if(unit>0)ppv.setDuration(unit*ppv.getLayerSum());
        	}
        }
        String projectPlanType = task.getFieldByAlias("任务分类")==null?"":task.getFieldByAlias("任务分类").toString();
        String controlLevel = task.getFieldByAlias("管控级别")==null?"":task.getFieldByAlias("管控级别").toString();
        String responsePeople = task.getFieldByAlias("责任人")==null?"":task.getFieldByAlias("责任人").toString();
        String responseDepart = task.getFieldByAlias("责任部门")==null?"":task.getFieldByAlias("责任部门").toString();
        String checkPerson = task.getFieldByAlias("检查人")==null?"":task.getFieldByAlias("检查人").toString();
        String coorDepart = task.getFieldByAlias("配合部门")==null?"":task.getFieldByAlias("配合部门").toString();
        String groupManagementNode = task.getFieldByAlias("集团管控节点")==null ? "" : task.getFieldByAlias("集团管控节点").toString(); //集团管控节点
        String comPlanOutlineDetails = task.getFieldByAlias("KPI指标")==null ? "" :task.getFieldByAlias("KPI指标").toString();
        String backFeed = task.getFieldByAlias("反馈节点")==null ? "" : task.getFieldByAlias("反馈节点").toString();
        String standard = task.getFieldByAlias("工作标准")==null ? "" : task.getFieldByAlias("工作标准").toString();
        String isKey = task.getFieldByAlias("关键节点")==null ? "" : task.getFieldByAlias("关键节点").toString() ;
        String remark = task.getNotes();
        Map data_map = new HashMap();
        data_map.put("projectPlanType", projectPlanType);
        data_map.put("controlLevel", controlLevel);
        data_map.put("responsePeople", responsePeople);
        data_map.put("responseDepart", responseDepart);
        data_map.put("checkPerson", checkPerson);
        data_map.put("coorDepart", coorDepart);
        data_map.put("backFeed", backFeed);
        data_map.put("isKey", isKey);
        data_map.put("groupManagementNode", groupManagementNode);
        data_map.put("comPlanOutlineDetails", comPlanOutlineDetails);
        ppv.setStandard(standard);
        ppv.setRemark(remark);
        ppv.setOprStatus((short)1);
        // A plan date is set only when the task has a date value and no start or finish text.
        // Formatting and then reparsing drops the time of day.
        if(task.getStartText()==null && task.getStart()!=null) {
            java.sql.Date tempDate=new java.sql.Date(((Date)df.parseObject(df.format(task.getStart()))).getTime());

        	ppv.setPlanBeginDate(tempDate);
        }
        if(task.getFinishText()==null && task.getFinish()!=null) {
            java.sql.Date tempDate=new java.sql.Date(((Date)df.parseObject(df.format(task.getFinish()))).getTime());
        	ppv.setPlanEndDate(tempDate);
        }
        if (task.getActualStart() != null) {
            java.sql.Date tempDate=new java.sql.Date(((Date)df.parseObject(df.format(task.getActualStart()))).getTime());
        	ppv.setRealBeginDate(tempDate);
        }
        if (task.getActualFinish() != null) {
            java.sql.Date tempDate=new java.sql.Date(((Date)df.parseObject(df.format(task.getActualFinish()))).getTime());
        	ppv.setRealEndDate(tempDate);
        }
        	try {
				ppv.setParent(ppvo);
				org.apache.commons.beanutils.BeanUtils.setProperty(ppv, "parent", ppvo);
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (InvocationTargetException e1) {
				e1.printStackTrace();
			}
        	
        	// The line and its field map are appended in the same call, so index n in
        	// projectPlan_list matches index n in mapData_list.
        	projectPlan_list.add(ppv);
        	mapData_list.add(data_map);
        	ppvo.addLine("projectPlanLine",ppv);
        	return ppv;
    }
	public void listHierarchy(ProjectFile file,StringBuffer sb,List projectPlan_list,List mapData_list) throws BfpException, ParseException {	
		ProjectPlanVO bvobject = (ProjectPlanVO)getValueObject();
		//删除所有明细
		removeAllDetail(bvobject);
        ProjectPlanLineVO ppv=null;
        //递归调用生成list
        try{
        	int i=0;
        	Iterator task_list = file.getChildTasks().iterator();
        	
            while (task_list.hasNext()) {
    			Task task =(Task)task_list.next();
                  ppv = null;
                  // Tasks with an ID of 0 or less get no line, but their children are still
                  // walked, with a null parent line.
                  if(task.getID().intValue()>0)
            		ppv=genarateLine(task,bvobject,null,sb,projectPlan_list,mapData_list,i);//生成单一任务即line行数据 并加入list
                  listHierarchy(task,bvobject,ppv,sb,projectPlan_list,mapData_list,i);//递归,遍历子任务list
                  i++;
            }
		    // Predecessors are set only after every line exists, so links can resolve to lines
		    // created later in the walk.
		    setPredecessors(bvobject,file);
        }catch (Exception ex){
        	ex.printStackTrace();
        }
    }
    public void listHierarchy(Task tasks,ProjectPlanVO projectPlan,ProjectPlanLineVO projectPlanLine,StringBuffer sb,List projectPlan_list,List mapData_list,int i) 
	        throws ParseException,BfpException {
		    for (Task task : tasks.getChildTasks()){
		    	ProjectPlanLineVO ppv =null;
		    	// For a new plan (oprStatus 1) every task becomes a line. For an edited plan (2)
		    	// only tasks without an existing line are added, and the subtree under an existing
		    	// task is skipped entirely.
		    	if(projectPlan.getOprStatus()== 1) {
		    		ppv = genarateLine(task,projectPlan,projectPlanLine,sb,projectPlan_list,mapData_list,i);//生成单一任务即line行数据 并加入list
		    		listHierarchy(task,projectPlan,ppv,sb,projectPlan_list,mapData_list,i);//递归,遍历子任务list
		    	}else if(projectPlan.getOprStatus()== 2) {
		    		if(getPlanLineByTaskID(projectPlan, task.getID())==null) {
		    			ppv = genarateLine(task,projectPlan,projectPlanLine,sb,projectPlan_list,mapData_list,i);//生成单一任务即line行数据 并加入list
		    			listHierarchy(task,projectPlan,ppv,sb,projectPlan_list,mapData_list,i);//递归,遍历子任务list
		    		}
		    	}
		    	// The index is local to this loop and its recursive calls, so the oid suffix is a
		    	// position among siblings, not a global counter.
		    	i++;
		    }
   }
    
    public void clearTempDirectory(){
    	File directory = new File(System.getProperty("user.home")+"\\temp");
    	if(directory.exists()){
    		File[] files=directory.listFiles();
    		if(files!=null&&files.length>0){
    			for(int i=0;i<files.length;i++){
    				File file=files[i];
    				file.delete();
    			}
    		}
    	}
    }
	public String ForeTaskString(ProjectPlanLineVO projectPlan) {
		String foretask = "";
		return foretask=="" ? "":foretask.substring(1,foretask.length());
	}
	public List findByProperties(String mClassCode,String[] wherePropertyCodes,Object[] whereValues)throws BfpException{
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
		
		List result = (List)InvokeCtrlService("findByProperties",paramList);
		return result;
	}
	/**
	 * 
	 *Description:过滤管控级别下拉框
	 */
	public void filterControlLevel(){
		List nodeList = new ArrayList();
		nodeList.add(new Node("1","一级"));
		nodeList.add(new Node("2","二级"));
		getOgnlValueStack().setValue("model.controlLevel", nodeList);
	}

	/**
	 * 按WBS号升序排序
	 */
	protected List sortBTaskWBS(List taskList){
		if(taskList==null)return taskList;
		Collections.sort(taskList,
		    new Comparator(){
				public int compare(Object o1, Object o2) {
					Task task1= (Task)o1;
					Task task2= (Task)o2;
					String s1 ="";
					// Each WBS segment is left-padded with zeros to 30 characters so that string
					// order matches numeric order; e.g. "1.10" sorts after "1.9".
					String[] wbs1 = task1.getWBS().split("\\.");
					for(int i = 0 ; i < wbs1.length; i++){
						s1 = s1 + StringUtils.prefix(wbs1[i], 30, "0");		
					}
					String s2 ="";
					String[] wbs2 = task2.getWBS().split("\\.");
					for(int i = 0 ; i < wbs2.length; i++){
						s2 = s2 + StringUtils.prefix(wbs2[i], 30, "0");		
					}
					return s1.compareTo(s2);
				}	    	
		    });
		return taskList;
	}
	
	/**
	 * 
	 *Description: 初始化弹出选择框数据
	 */	
	public void initPromptPage() throws BfpException{
		MQueryScheme Schememe = getMActivity().getMQueryScheme();
		getQueryMain().setCurrentScheme(Schememe);
		List obj=getQueryMain().getQueryDataList(false,false);
		
		addInitData("tempValueObjectList", obj);
		addInitData("tempTableTitle", getTableTitle(Schememe));
	}
	protected List findNextLayer(String struId) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getDetailMClass().getCode() + "VO");
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		ProjectPlanVO plan =  (ProjectPlanVO)getValueObject();
		param.setParam(plan.getOid());
		param.setParamType(String.class);
		paramList.add(param);
		List list = ( List) InvokeCtrlService("findTreeNextLayer", paramList);
		return list;
	}
	public ProjectPlanLineVO getParentTask(String oid){
		IHdVO hdVO = (IHdVO)getValueObject();
		Collection lines = hdVO.getLine("projectPlanLine");
		ProjectPlanLineVO planTempalte = null;
		if(lines!=null){
			
			Iterator it = lines.iterator();
			while(it.hasNext()){
				IDetailValueObject valueObject=(IDetailValueObject)it.next();
				// Lines with oprStatus 3 are never returned; null means no match.
				if(valueObject.getOid().equals(oid)&&valueObject.getOprStatus()!=3){
					planTempalte = (ProjectPlanLineVO)valueObject;
					break;
				}
			}
		}
		return planTempalte;
	}


	@Override
	public IHdVO getParentValueObject() {		
		return super.getParentValueObject();
	}
	public void checkAllLineNextLayer() throws BfpException {
		setUiEvent(true);
		ProjectPlanVO ptv=(ProjectPlanVO)this.getValueObject();
		Collection col= ptv.getLine("projectPlanLine");
		StringBuffer message =new StringBuffer();
		
		if(col!=null){
			List<ProjectPlanLineVO> errorList= new ArrayList<ProjectPlanLineVO>();
			Iterator it = col.iterator();
			while(it.hasNext()){
				ProjectPlanLineVO child=(ProjectPlanLineVO)it.next();
				// A line is reported when its plan end date is later than its parent's. Lines with
				// oprStatus 3 are skipped. A null plan end date on either line throws.
				ProjectPlanLineVO father=this.getParentPlanLine(child);
				if (child.getOprStatus() != 3)
					if (father != null &&father.getPlanEndDate().getTime()<child.getPlanEndDate().getTime() ){
						if(!errorList.contains(child)){
							errorList.add(child);
						}
					}
			}
			for (ProjectPlanLineVO error : errorList){
				message.append(error.getCode()+":"+error.getName()+",");
			}
		}
		// The result is a comma-terminated list of "code:name" entries, or an empty string when
		// nothing is reported.
		this.addInitData("returnValue",message.toString());
	}
	/**
	 * Walks up to the root, resetting each ancestor's duration and plan dates from its direct
	 * children.
	 */
	public void setParentInfo(ProjectPlanLineVO ptlv){
		ProjectPlanLineVO pplv=getParentPlanLine(ptlv);
		if (pplv!=null){
			List list = getLeafWorkByParent(pplv);
			BigDecimal work = (BigDecimal)list.get(0);
			Date BeginDate = (Date)list.get(1);
			Date enddate = (Date)list.get(2);
			BigDecimal schedule = (BigDecimal)list.get(3);
			pplv.setDuration(work.intValue());
			
			
			if(BeginDate!=null){
				java.sql.Date tempDate=new java.sql.Date(BeginDate.getTime());
				pplv.setPlanBeginDate(tempDate);
			}
			if(enddate!=null){
				java.sql.Date tempDate=new java.sql.Date(enddate.getTime());
				pplv.setPlanEndDate(tempDate);
			}
			setParentInfo(pplv);
		}
		
	}
	/**
	 * Only the direct parent's progress is updated; the walk upward then refreshes duration and
	 * dates, but not progress.
	 */
	public void setParentProgress(ProjectPlanLineVO ptlv){
		ProjectPlanLineVO pplv=getParentPlanLine(ptlv);
		if (pplv!=null){
			List list = getLeafWorkByParent( pplv);
			BigDecimal schedule=(BigDecimal)list.get(3);
			pplv.setProgress(schedule);
			setParentInfo(pplv);
		}
		
	}
	public String getFilesDirPath() throws BfpException {
		HttpServletRequest req = getRequest();
		String fileDir = null;
		fileDir = "attachment"+File.separator+getMActivity().getCode()+File.separator+getUser().getCode();
		// The directory is attachment/<activity code>/<user code> under the web application's real
		// path, and it is created when it is missing.
		String tmppath=req.getSession().getServletContext().getRealPath("")+File.separator+fileDir;
		File tmpdir=new File(tmppath);
		if (!tmpdir.exists()){
			tmpdir.mkdirs();			
		}
		tmpdir=null;
		return tmppath;
	}
	public void updateLineDate(ProjectPlanLineVO projectPlanLine) throws BfpException{
		ProjectPlanVO projectPlan=(ProjectPlanVO)getValueObject();
		Collection planlines = projectPlan.getProjectPlanLine();
		if(planlines!=null){
			Iterator it = planlines.iterator();
			while(it.hasNext()){
				ProjectPlanLineVO vo = (ProjectPlanLineVO)it.next();
			}
		}
	}
	/**
	 * 权重配置
	 * @throws BfpException 
	 */
	public void praseWeight(Collection projectPlanLine,String struId) throws BfpException{
		// The empty struid selects the top layer; recursion ends when a line has no next-layer
		// children.
		List<ProjectPlanLineVO> list = findLineNextLayer(projectPlanLine, struId);
		/**
		 *  对子节点排序
		 */
		list = ScheduleManagerHelper.sortTreeDatas(list);
		// Returns before getTotalWork, so an empty layer never reaches the division.
		if(list==null||list.size()<=0){
			return;
		}
		BigDecimal totalWork = getTotalWork(list);//获取所有子节点的工作量和
		//对每一个子节点的权重进行设置
		for(ProjectPlanLineVO ptlv:list){
			// Weight is this child's duration over the summed durations of its siblings, rounded
			// half-up to two places; e.g. 3 of 12 days gives 0.25. When every sibling has zero
			// duration, each gets weight 1 to avoid dividing by zero.
			if(totalWork.compareTo(new BigDecimal(0).setScale(2))!=0){//权重=工时/总工时
				BigDecimal tempweight = new BigDecimal(ptlv.getDuration()).divide(totalWork,2,BigDecimal.ROUND_HALF_EVEN);
				ptlv.setWeight(tempweight.setScale(2));
			}else{//如果子节点都为计划工时0，那么默认权重为1
				ptlv.setWeight(new BigDecimal(1).setScale(2));
			}
			// Recurses depth-first so that every subtree below this child is weighted against its
			// own siblings.
			praseWeight(projectPlanLine,ptlv.getStruid());//为子节点的子节点进行权重设置

		}
	}
	public BigDecimal getTotalWork(List<ProjectPlanLineVO> list){
		BigDecimal work= new BigDecimal(0);
		for (ProjectPlanLineVO projectPlan : list ){
			work=work.add(new BigDecimal(projectPlan.getDuration()));
		}
		return work.setScale(2);//精度设为2
	}
	/*
	 * 权重配置
	 */
	public void weightConfig() throws BfpException{
		ProjectPlanVO projectPlan=(ProjectPlanVO)getValueObject();
		Collection projectPlanList = projectPlan.getProjectPlanLine();
		praseWeight(projectPlanList,"");
	}
	

	// 更新父节点的工期和计划日期
	public void setParentOtherInfo(ProjectPlanLineVO projectLine){
			ProjectPlanLineVO pplv=getParentPlanLine(projectLine);
			if (pplv!=null){
				List list = getLeafWorkByParent(pplv);
				BigDecimal work = (BigDecimal)list.get(0);
				Date BeginDate = (Date)list.get(1);
				Date enddate = (Date)list.get(2);
				pplv.setDuration(work.intValue());
				
				
				if(BeginDate!=null){
					java.sql.Date tempDate=new java.sql.Date(BeginDate.getTime());
					pplv.setPlanBeginDate(tempDate);
				}
				if(enddate!=null){
					java.sql.Date tempDate=new java.sql.Date(enddate.getTime());
					pplv.setPlanEndDate(tempDate);
				}
				setParentOtherInfo(pplv);
			}
			
		}
	
	/**
	 * Returns a four-element list in fixed order: summed duration, earliest plan begin date,
	 * latest plan end date, weighted progress. Callers read it by index, so the order must not
	 * change. Lines with oprStatus 3 are skipped; the dates stay null when no child has one.
	 */
	public List getLeafWorkByParent(ProjectPlanLineVO projectLine){
		List list = new ArrayList();
		BigDecimal workAmount=new BigDecimal(0);
		Date date1=null;
		Date date2=null;
		BigDecimal schedule=new BigDecimal("0").setScale(0);
		ProjectPlanVO plan=(ProjectPlanVO)getValueObject();
		Collection projectPlanLine=plan.getProjectPlanLine();
		if(projectPlanLine!=null){
			Iterator it = projectPlanLine.iterator();
			while(it.hasNext()){
				ProjectPlanLineVO projectPlan = (ProjectPlanLineVO) it.next();
				if(projectPlan.getOprStatus()!=3){
				// A line is a direct child when its struid is exactly four characters longer than
				// this line's struid and starts with it; e.g. "0001" has child "00010002" but not
				// grandchild "000100020003".
				if((projectPlan.getStruid().length()-4)==projectLine.getStruid().length()&&projectLine.getStruid().equals(projectPlan.getStruid().substring(0, projectLine.getStruid().length())))
				{
					if(projectPlan.getWeight()!=null){
				    // Weight and progress are each rounded to whole numbers before multiplying, so
				    // a weight of 0.25 becomes 0 here; the sum is later divided by 100.
				    schedule=schedule.add(projectPlan.getWeight().setScale(0).multiply(new BigDecimal(projectPlan.getProgress()+"").setScale(0)));
					}
					workAmount = workAmount.add(new BigDecimal(projectPlan.getDuration()));
					Date BeginDate = projectPlan.getPlanBeginDate();
					if(BeginDate!=null){
						if(date1==null||date1.after(BeginDate)){
							date1=BeginDate;
						}
					}
					Date endDate = projectPlan.getPlanEndDate();
					if(endDate!=null){
						if(date2==null||date2.before(endDate)){
							date2=endDate;
						}
					}
					
				}
				}
			}
		}
		// Rounding mode 4 is half-up; the weighted sum is scaled down by 100 to four decimal
		// places, e.g. a sum of 150 becomes 1.5000.
		schedule=schedule.divide(new BigDecimal("100").setScale(0), BigDecimal.ROUND_HALF_UP);
		list.add(workAmount);//所有子叶工作量的和
		list.add(date1);//子叶最早开始时间
		list.add(date2);//子叶最晚结束时间
		list.add(schedule);	
	    return list;
	}
	public void initDetails() throws BfpException{
		String oid=getParameter("oid");
		ProjectPlanLineVO templateLine = getProjectPlanLine(oid);
		// A new plan marks the line as new. In an edited plan a line keeps status 1 when it is
		// new; otherwise it is marked 2.
		if(getValueObject().getOprStatus()==1){
			templateLine.setOprStatus((short)1);
		}else if(getValueObject().getOprStatus()==2&&templateLine.getOprStatus()!=1){
			templateLine.setOprStatus((short)2);
		}
		addInitData("tempObj_projectPlan", templateLine);
	}


    /**
     * 检查待删除任务是否为其他任务的前置任务，返回引用它的任务列表
     */
    public void checkIsMasterTaskOfEvery() throws BfpException {
        setUiEvent(true);
        String result = "";
        String oid = getParameter("oid");
        ProjectPlanVO vo = (ProjectPlanVO) getValueObject();
        if (vo != null && oid != null && !StringUtils.isEmpty(oid)) {
            if (!vo.getProjectPlanLine().isEmpty()) {
                ProjectPlanLineVO plan = getProjectPlanLine(oid);
                if (plan != null) {
                    // 判断是否为模板，若模板且后台设置为真，不允许删除导入节点。
                    boolean planTemplate = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("planTemplate", plan.getCompany(), plan.getProject())).booleanValue();
                    boolean templateImportNotRemove = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("templateImportNotRemove", vo.getCompany(), vo.getProject())).booleanValue();
                    if ((getPlanTypeValue() == 1 || getPlanTypeValue() == 2) && planTemplate && templateImportNotRemove && plan.isWhetherTemplate())
                        throw new BfpException(new StringBuilder("【").append(plan.getCode()).append(":").append(plan.getName()).append("】为模板引入节点不允许删除!").toString());


                    if (plan.getOperationStatus() == 3)
                        throw new BfpException(new StringBuilder("任务:").append(plan.getName()).append(" " + "已经是删除状态，请核实！").toString());


                    if (getPlanTypeValue() == 8 && whetherMonthplanByPlanline(plan)) {
                        throw new BfpException(new StringBuilder("任务:").append(plan.getName()).append(" 已关联月度计划或存在反馈记录，不允许删除，请核实！").toString());
                    }
                    Collection<ProjectPlanLineVO> coll = vo.getProjectPlanLine();
                    Iterator it = coll.iterator();
                    while (it.hasNext()) {
                        ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
                        if (line != null && !line.getOid().equals(plan.getOid()) && line.getOprStatus() != 3) {
                            if (line.getPlanFrontTaskLine() != null && !line.getPlanFrontTaskLine().isEmpty()) {
                                boolean flag = false;
                                Collection<PlanFrontTaskLineVO> planFrontTaskLines = line.getPlanFrontTaskLine();
                                Iterator planFrontTaskLines_it = planFrontTaskLines.iterator();
                                while (planFrontTaskLines_it.hasNext()) {
                                    PlanFrontTaskLineVO PlanFrontTaskLine = (PlanFrontTaskLineVO) planFrontTaskLines_it.next();
                                    if (PlanFrontTaskLine != null && PlanFrontTaskLine.getProjectPlanLine() != null) {
                                        String lineOid = PlanFrontTaskLine.getProjectPlanLine().getOid();
                                        if (lineOid.equals(plan.getOid())) {
                                            flag = true;
                                            break;
                                        }
                                    }
                                }
                                if (flag) {
                                    result = new StringBuilder(result).append(line.getCode()).append(" ：").append(line.getName()).append(",</br>").toString();
                                }
                            }
                        }
                    }
                }
            }
        }
        if (result != null && !StringUtils.isEmpty(result))
            result = result.substring(0, result.length() - 6);
        addInitData("returnValue", result);
    }


    /**************************************************** 存在删除的任务前置时的处理 ****************************************/

    public void removePlanFrontaskLineValue(IDetailValueObject curVo, IHdVO vo, String propertyName, String PlanFrontTaskLineName) {
        if (curVo != null && vo != null && vo.getLine(propertyName) != null && !vo.getLine(propertyName).isEmpty()) {
            Collection coll = vo.getLine(propertyName);
            Iterator it = coll.iterator();
            while (it.hasNext()) {
                IDetailValueObject line = (IDetailValueObject) it.next();
                if (line != null && !curVo.getOid().equals(line.getOid()) &&
                        line.getOprStatus() != 3 && line.getLine(PlanFrontTaskLineName) != null &&
                        !line.getLine(PlanFrontTaskLineName).isEmpty()) {
                    Collection planFrontTaskLines = line.getLine(PlanFrontTaskLineName);
                    Iterator planFrontTaskLines_it = planFrontTaskLines.iterator();
                    while (planFrontTaskLines_it.hasNext()) {
                        PlanFrontTaskLineVO PlanFrontTaskLine = (PlanFrontTaskLineVO) planFrontTaskLines_it.next();
                        if (PlanFrontTaskLine != null && PlanFrontTaskLine.getOprStatus() == 3 && PlanFrontTaskLine.getProjectPlanLine() != null) {
                            String lineOid = PlanFrontTaskLine.getProjectPlanLine().getOid();
                            if (lineOid.equals(curVo.getOid())) {
                                if (vo.getOprStatus() == 1)
                                    planFrontTaskLines_it.remove();
                                else if (PlanFrontTaskLine.getOprStatus() == 1) {
                                    planFrontTaskLines_it.remove();
                                } else
                                    PlanFrontTaskLine.setOprStatus((short) 3);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 删除计划行，并一并删除其下级节点
     */
    @Override
    public void removeDetail() throws BfpException {
        String property = getParameter("property");
        if (!property.equals("projectPlanLine") || getPlanTypeValue() != 1 && getPlanTypeValue() != 2)
            super.removeDetail();
        else {
            String oid = getParameter("oid");
            IHdVO hdVO = getParentValueObject();
            String[] oids = new String[0];
            if (oid.length() > 18)
                oids = oid.split(",");
            else {
                oids = new String[]{oid};
            }
            for (int i = 0; i < oids.length; i++) {
                oid = oids[i];
                IDetailValueObject curVO = null;
                Collection lines = hdVO.getLine(getCurrentProperty());
                Iterator it = lines == null ? null : lines.iterator();
                if (getValueObject().getOprStatus() == 1) {
                    if (oid != null) {
                        while (it != null && it.hasNext()) {
                            IDetailValueObject object = (IDetailValueObject) it.next();
                            if (object.getOprStatus() != 3 && object.getOid().equals(oid)) {
                                curVO = object;
                                ProjectPlanLineVO template = getParentPlanLine(object);
                                if (template != null) {
                                    setParentTreeProperty(template, object, 0);
                                }
                                removePlanFrontaskLineValue(curVO, hdVO, "projectPlanLine", "planFrontTaskLine");
                                if (((ProjectPlanLineVO) curVO).getOperationStatus() == 1)
                                    it.remove();
                                else {
                                    ((ProjectPlanLineVO) curVO).setOperationStatus((short) 3);
                                }
                                removeLeaf(object);
                                break;
                            }
                        }
                    }
                } else if (oid != null) {
                    while (it != null && it.hasNext()) {
                        IDetailValueObject detailVO = (IDetailValueObject) it.next();
                        if (detailVO.getOprStatus() != 3 && detailVO.getOid().equals(oid)) {
                            curVO = detailVO;
                            if (detailVO.getOprStatus() == 1) {
                                ProjectPlanLineVO template = getParentPlanLine(detailVO);
                                if (template != null) {
                                    setParentTreeProperty(template, detailVO, 1);
                                }
                                removePlanFrontaskLineValue(curVO, hdVO, "projectPlanLine", "planFrontTaskLine");
                                if (((ProjectPlanLineVO) curVO).getOperationStatus() == 1)
                                    it.remove();
                                else {
                                    ((ProjectPlanLineVO) curVO).setOperationStatus((short) 3);
                                }
                                removeLeaf(detailVO);
                                break;
                            } else {
                                ProjectPlanLineVO template = getParentPlanLine(detailVO);
                                if (template != null) {
                                    setParentTreeProperty(template, detailVO, 1);
                                }
                                removePlanFrontaskLineValue(curVO, hdVO, "projectPlanLine", "planFrontTaskLine");
                                if (((ProjectPlanLineVO) curVO).getOperationStatus() == 1)
                                    detailVO.setOprStatus((short) 3);
                                else {
                                    ((ProjectPlanLineVO) curVO).setOperationStatus((short) 3);
                                }
                                removeLeaf(detailVO);
                                break;
                            }
                        }
                    }
                }
            }
            enrollOprValueObject(hdVO);
            addInitData("oprValueObject", hdVO);
        }
    }


    /**
     * 获取节点的父节点
     *
     * @param detailValueObject 当前节点
     * @return 未删除的父节点，找不到时为null
     */
    public ProjectPlanLineVO getParentPlanLine(IDetailValueObject detailValueObject) {
        ProjectPlanLineVO planLine = null;
        ProjectPlanVO plan = (ProjectPlanVO) getValueObject();
        ProjectPlanLineVO planT = (ProjectPlanLineVO) detailValueObject;
        Collection projectPlanLine = plan.getProjectPlanLine();
        if (projectPlanLine != null && planT != null) {
            Iterator it = projectPlanLine.iterator();
            while (it.hasNext()) {
                ProjectPlanLineVO projectPlan = (ProjectPlanLineVO) it.next();
                if (projectPlan.getOprStatus() != 3 && projectPlan.getOperationStatus() != 3)
                    if (projectPlan.getStruid().length() + 4 == planT.getStruid().length() && projectPlan.getStruid().equals(planT.getStruid().substring(0, projectPlan.getStruid().length()))) {
                        planLine = projectPlan;
                        break;
                    }
            }
        }
        return planLine;
    }


    /**
     * 父节点下除leaf外已无其他子节点时，将父节点标记为叶子节点
     *
     * @param detailValueObject 父节点
     * @param leaf 被删除的子节点
     * @param type 为1时同时将父节点置为修改状态
     */
    public void setParentTreeProperty(ProjectPlanLineVO detailValueObject, IDetailValueObject leaf, int type) {
        ProjectPlanLineVO planLine = null;
        ProjectPlanVO plan = (ProjectPlanVO) getValueObject();
        ProjectPlanLineVO planT = detailValueObject;
        Collection projectPlanLine = plan.getProjectPlanLine();
        Iterator it = projectPlanLine.iterator();
        boolean displayDel = getParameter("displayDel") == null ? false : Boolean.valueOf(getParameter("displayDel").toString()).booleanValue();
        boolean hasLeaf = true;
        while (it.hasNext()) {
            ProjectPlanLineVO projectPlan = (ProjectPlanLineVO) it.next();
            if (projectPlan.getOprStatus() != 3 && !leaf.getOid().equals(projectPlan.getOid()))
                if (projectPlan.getStruid().length() - 4 == planT.getStruid().length() && planT.getStruid().equals(projectPlan.getStruid().substring(0, planT.getStruid().length()))) {
                    if (displayDel) {
                        hasLeaf = false;
                        break;
                    }
                    if (projectPlan.getOperationStatus() != 3) {
                        hasLeaf = false;
                        break;
                    }
                }
        }
        if (hasLeaf && detailValueObject != null) {
            detailValueObject.setIsLeaf(true);
            if (type == 1)
                detailValueObject.setOprStatus((short) 2);
        }
    }

    /**
     * 根据节点移除子集
     *
     * @param detailValueObject 父节点
     */
    public void removeLeaf(IDetailValueObject detailValueObject) throws BfpException {
        ProjectPlanVO plan = (ProjectPlanVO) getValueObject();
        ProjectPlanLineVO planT = (ProjectPlanLineVO) detailValueObject;
        Collection projectPlanLine = plan.getProjectPlanLine();
        if (projectPlanLine != null) {
            Iterator it = projectPlanLine.iterator();
            while (it.hasNext()) {
                ProjectPlanLineVO projectPlan = (ProjectPlanLineVO) it.next();
                if (projectPlan.getOprStatus() != 3) {
                    if (projectPlan.getStruid().length() - 4 == planT.getStruid().length() && planT.getStruid().equals(projectPlan.getStruid().substring(0, planT.getStruid().length()))) {
                        removePlanFrontaskLineValue(planT, plan, "projectPlanLine", "planFrontTaskLine");
                        if (projectPlan.getOperationStatus() == 1) {
                            if (plan.getOprStatus() != 1)
                                projectPlan.setOprStatus((short) 3);
                            else
                                it.remove();
                        } else
                            projectPlan.setOperationStatus((short) 3);
                        removeLeaf(projectPlan);
                    }
                }
            }
        }
    }

    /**
     * 恢复删除节点及其子节点
     */
    public void unRemoveDetail() throws BfpException {
        setUiEvent(true);
        String oid = getParameter("oid");
        ProjectPlanVO vo = (ProjectPlanVO) getValueObject();

        Collection<ProjectPlanLineVO> lines = vo.getProjectPlanLine();
        ProjectPlanLineVO line = null;
        if (lines != null && oid != null) {
            for (ProjectPlanLineVO candidate : lines) {
                if (candidate != null && oid.equals(candidate.getOid())) {
                    line = candidate;
                    break;
                }
            }
        }

        if (line != null) {
            if (line.getStruId() != null && !StringUtils.isEmpty(line.getStruid()) && line.getStruId().length() >= 4) {
                ProjectPlanLineVO vo1 = (ProjectPlanLineVO) CollectionUtils.fetchFirst(lines, "struid.equals('" + line.getStruId().substring(0, 4) + "')");
            }
            List<ProjectPlanLineVO> childList = CollectionUtils.fetch(lines, "struid.startsWith('" + line.getStruId() + "')");
            for (ProjectPlanLineVO li : childList) {
                short operationStatus = 1;
                if (vo.getVersionNum() > 10 && vo.isAdjustplan() && vo.getOprStatus() == 1) {
                    operationStatus = 0;
                }
                li.setOperationStatus(operationStatus);

            }
        }
        addInitData("returnValue", Boolean.valueOf(true));
    }

    /**
     * 根据节点恢复子集
     *
     * @param planT 父节点
     */
    public void unRemoveLeaf(ProjectPlanLineVO planT) {
        ProjectPlanVO plan = (ProjectPlanVO) getValueObject();
        Collection projectPlanLine = plan.getProjectPlanLine();
        if (projectPlanLine != null) {
            Iterator it = projectPlanLine.iterator();
            while (it.hasNext()) {
                ProjectPlanLineVO projectPlan = (ProjectPlanLineVO) it.next();
                if (projectPlan.getStruid().length() - 4 == planT.getStruid().length() && planT.getStruid().equals(projectPlan.getStruid().substring(0, planT.getStruid().length())))
                    projectPlan.setOperationStatus((short) 2);
            }
        }
    }


    public void showDetailInfo() throws BfpException {
        String oid = getParameter("oid");
        System.out.println(new StringBuilder("planlineoid===").append(oid).toString());
        ProjectPlanLineVO line = null;
        ProjectPlanVO plan = (ProjectPlanVO) getValueObject();
        if (plan == null) {
            List<ServiceParam> splist = new ArrayList();
            // 拼入查询条件前转义单引号
            String safeOid = oid == null ? null : oid.replace("'", "''");
            splist.add(new ServiceParam(new StringBuilder(" and mx.foid='").append(safeOid).append("' ").toString(), String.class));
            splist.add(new ServiceParam(Boolean.valueOf(true), boolean.class));

            List list = (List) InvokeCtrlService("findValidateOrSubmitMasterPlan", splist);
            if (CollectionUtils.isNotEmpty(list)) {
                ProjectPlanLineVO detailValueObject = (ProjectPlanLineVO) list.get(0);
                try {
                    line = (ProjectPlanLineVO) detailValueObject.clone();
                    line.setAddInfo("clone_property", getCurrentProperty());
                    line.setAddInfo("clone_parent", line.getParent());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }

                plan = line.getParent();
            }
        } else {
            line = (ProjectPlanLineVO) getCurrentDetailValueObject();
        }


        //未取到时按主键查询详细信息
        if (null == line) {
            line = (ProjectPlanLineVO) findByPrimaryKey("ProjectPlanLineVO", oid);
            line.setOprStatus((short) 0);//查到后置为查询状态
        }

        //目标维度相关的解析
        String targetName = "";
        if (line != null && line.getComPlanOutlineDetails() != null && !line.getComPlanOutlineDetails().isEmpty()) {
            Iterator it = line.getComPlanOutlineDetails().iterator();
            while (it.hasNext()) {
                ComPlanOutlineDetailVO ComPlanOutlineDetail = (ComPlanOutlineDetailVO) it.next();
                targetName = new StringBuilder(targetName).append(ComPlanOutlineDetail.getTargetName()).append(",").toString();
            }
        }
        addInitData("targetNameV", targetName);

        MUI mui = getCurrentEditMUI(getDetailMClass("projectPlanLine"));
        addInitData("ui", mui);
        setConstantData(getDetailMClass("projectPlanLine"));
        setPropertyMap(getDetailMClass("projectPlanLine"), "oprDetailValueObject");
        addInitData("oprDetailValueObject", line);
        enrollOprDetailValueObject(line, "projectPlanLine");
    }


    public void checkUnRemoveDetail() throws BfpException {
        setUiEvent(true);
        String oid = getParameter("oid");
        IHdVO hdVO = getParentValueObject();
        ProjectPlanLineVO curVO = null;
        Collection lines = hdVO.getLine("projectPlanLine");
        Iterator it = lines == null ? null : lines.iterator();
        String messageString = "";
        boolean result = true;
        while (it != null && it.hasNext()) {
            IDetailValueObject object = (IDetailValueObject) it.next();
            if (object.getOprStatus() != 3 && object.getOid().equals(oid)) {
                curVO = (ProjectPlanLineVO) object;
                break;
            }
        }
        ProjectPlanLineVO parentPlanLineVO = getParentPlanLine(curVO);
        if (parentPlanLineVO != null && parentPlanLineVO.getOperationStatus() == 3) {
            messageString = new StringBuilder(messageString).append("·选中节点的父节点是删除状态，不可以恢复当前节点!").toString();
            result = false;
        } else if (curVO.getOperationStatus() != 3) {
            messageString = new StringBuilder(messageString).append("·选中节点不是删除状态，不可以恢复当前节点!").toString();
            result = false;
        }
        addInitData("returnValue", new StringBuilder(String.valueOf(result)).append("@").append(messageString).toString());
    }

    public void setSubCode(Collection lines, List<ProjectPlanLineVO> list, String code) {
        ScheduleManagerHelper.sortLineByCode((List) list);
        int index = 1;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ProjectPlanLineVO line = list.get(i);
                if (getPlanTypeValue() == 1 || getPlanTypeValue() == 2) {
                    if (!line.isWhetherTemplate())
                        line.setCode(new StringBuilder(code).append(".").append(index).toString());
                } else {
                    line.setCode(new StringBuilder(code).append(".").append(index).toString());
                }
                List list1 = findLineNextLayer(lines, line.getStruid());
                if (list1 != null && !list1.isEmpty())
                    line.setIsLeaf(false);
                else
                    line.setIsLeaf(true);
                setSubCode(lines, list1, new StringBuilder(code).append(".").append(index).toString());
                index++;
            }
        }
    }

    /**
     * 判断给定日期是否在休息日列表中
     *
     * @param defaultCalendar 以逗号分隔并以分隔符结尾的休息日列表
     * @param day 待判断的日期
     * @return 在列表中时为true
     * @throws BfpException
     */
    public boolean restWeekCondtion(String defaultCalendar, int day) throws BfpException {
        String[] diffDay = null;
        boolean condtion = false;
        if (!"".equals(defaultCalendar)) {
            diffDay = defaultCalendar.substring(0, defaultCalendar.length() - 1).split(",");
        }
        if (diffDay != null) {
            for (int j = 0; j < diffDay.length; j++) {
                if (day == Integer.parseInt(diffDay[j])) {
                    condtion = true;
                    break;
                }
            }
        }
        return condtion;
    }


    /**
     * 判断当前节点是否存在下级节点
     */
    public void checkHasLines() {
        setUiEvent(true);
        String oid = getParameter("oid");
        IHdVO hdVO = getParentValueObject();
        boolean isHasLines = false;
        if (oid != null) {

            //获取当前表体集合
            Collection lines = hdVO.getLine(getCurrentProperty());
            Iterator it = lines == null ? null : lines.iterator();

            ProjectPlanLineVO pple = null;
            List list = new ArrayList();
            ProjectPlanLineVO ppvo = null;
            while (it != null && it.hasNext()) {
                IDetailValueObject object = (IDetailValueObject) it.next();
                if (object.getOprStatus() != 3) {
                    ppvo = (ProjectPlanLineVO) object;
                    if (ppvo.getOid().equals(oid)) {
                        pple = ppvo;
                    } else {
                        list.add(ppvo);
                    }
                }
            }

            /*
             判断有无子节点
             判断其余任务中是否存在struid以pple的struid开头且低一层的，存在的话则说明有下级
             */
            if (list != null && list.size() > 0 && pple != null) {

                for (Object obj : list) {
                    ProjectPlanLineVO temp = (ProjectPlanLineVO) obj;
                    //是否为当前选中节点的直接下级
                    if (temp.getStruid().length() - 4 == pple.getStruid().length() && pple.getStruid().equals(temp.getStruid().substring(0, pple.getStruid().length()))) {
                        isHasLines = true;
                        break;
                    }
                }
            }
        }
        addInitData("returnValue", Boolean.valueOf(isHasLines));
    }

	/**
	 * 判定
	 */
	public void checkOne(){
		this.setUiEvent(true);
		String weight=getParameter("weight");
		BigDecimal b = BigDecimal.valueOf(Double.parseDouble(weight));
		BigDecimal bi = b.setScale(2);
		boolean   isOne = true;
		addInitData("returnValue", isOne);
	}
	/**
	 * 判定计划状态
	 * 
	 */
	public void checkPlanOne() {
		this.setUiEvent(true);
		boolean   isOne = true;
		addInitData("returnValue", isOne);
	}
	/**
	 * 传入项目,得到加载的日历项目情况
	 */
	@SuppressWarnings("unchecked")
	public  List projectCalendarList(ProjectVO pvo) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(pvo);
		param.setParamType(ProjectVO.class);
		paramList.add(param);
		List projectCalendarList =(List) InvokeCtrlService(
			"findByCalendarProject", paramList);
		return projectCalendarList;
	}
	/**
	 * 传入项目，得到默认日历
	 */
	public String defaultCalendar(ProjectVO pvo) throws BfpException{
		String  defaultCalendar = "";
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(pvo);
		param.setParamType(ProjectVO.class);
		paramList.add(param);
		List projectCalendarList =(List) InvokeCtrlService(
			"findDefaultCalByProject", paramList);
		DefaultCalendarVO defaultCal = (DefaultCalendarVO)(projectCalendarList.size()>0?projectCalendarList.get(0):null);
		if(defaultCal!=null){
			defaultCalendar = defaultCal.getWeekday();
		}
		return defaultCalendar;
	}
	
	/**
	 * 通过序列化做深拷贝
	 */
	public Object deepClone(Object src) throws CloneNotSupportedException {
		Object o = null;
		try {
			if (src != null) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				oos.writeObject(src);
				oos.close();
				ByteArrayInputStream bais = new ByteArrayInputStream(baos
						.toByteArray());
				ObjectInputStream ois = new ObjectInputStream(bais);
				o = ois.readObject();
				ois.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} 
		return o;
	}
	/**
	 * 递归给子的赋予相关属性
	 * 
	 * @param baseLineValueObject
	 * @throws BfpException
	 */
	public void copyLine(IBfpValueObject baseLineValueObject)
			throws BfpException {
		try {
			if (!(baseLineValueObject instanceof IHdVO)
					|| baseLineValueObject == null)
				return;
			Map allDetail = ((IHdVO) baseLineValueObject).getAllDetail();
			if (allDetail == null)
				return;
			Iterator iterator = allDetail.entrySet().iterator();
			do {
				if (!iterator.hasNext())
					break;
				java.util.Map.Entry entry = (java.util.Map.Entry) iterator
						.next();
				Collection detailFather = (Collection) entry.getValue();
				if (detailFather == null)
					continue;
				java.util.Iterator iterator1 = detailFather.iterator();
				while (iterator1.hasNext()) {
					IDetailValueObject detailValueObject = (IDetailValueObject) iterator1
							.next();
					String oid = (String) getServiceInvoker()
							.servcieInvoker("ProjectMasterPlan",
									"getAutoGenerateId", null);
					detailValueObject.setOid(ObjectIdGenerator
							.generateId(ServiceContext._singleton()
									.getConnection(getLoginNo())));
					org.apache.commons.beanutils.BeanUtils.setProperty(detailValueObject, "parent",
							baseLineValueObject);
					detailValueObject.setOprStatus((short) 1);
					((IHdVO) baseLineValueObject).addLine((String) entry
							.getKey(), detailValueObject);
					copyLine(detailValueObject);
				}
				continue;
			} while (true);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/*
	 * 把所有子集基本行全部标记为删除操作
	 */
	public void removeAllDetail(IBfpValueObject valueobject) {
		Map valueobjectMap = ((IHdVO)valueobject).getAllDetail();
		if(valueobjectMap==null)return;
		Iterator iter = valueobjectMap.entrySet().iterator();
		while(iter.hasNext()){
			java.util.Map.Entry entry = (java.util.Map.Entry)iter.next();
			Collection detailLine = (Collection)entry.getValue();
			if(detailLine==null)continue;
			Iterator itor = detailLine.iterator();
			while(itor.hasNext()){
				IDetailValueObject valueObject = (IDetailValueObject)itor.next();
				if(valueObject.getOprStatus()==1){
					itor.remove();
				}else{
					deleteOprStatus(valueObject);
				}
			}
		}
	}
	public void deleteOprStatus(IDetailValueObject valueObject) {
		valueObject.setOprStatus((short) 3);
		Map map = valueObject.getLines();
		if(map == null || map.isEmpty())
			return;
		String linePropertyCode;
			for(Iterator i = map.keySet().iterator(); i.hasNext(); deleteLinePropertyOprStatus(valueObject,linePropertyCode))
				linePropertyCode = (String)i.next();

	}

	public void deleteLinePropertyOprStatus(IDetailValueObject valueObject, String linePropertyCode) {
		Collection c = valueObject.getLine(linePropertyCode);
		if(c == null || c.isEmpty())
			return;
		for(Iterator i = c.iterator(); i.hasNext();){
			IDetailValueObject detailVO = (IDetailValueObject)i.next();
			if(detailVO.getOprStatus()==1){
				i.remove();
			}else{
				deleteOprStatus(detailVO);
			}
		}
	}
	
	public void queryLines() {
		this.setUiEvent(true);
		boolean   isHasValues = false;
		ProjectPlanVO  ppv = (ProjectPlanVO)ActionContext.getContext().getSession().get("projectPlan_object");
		if(ppv != null){
			Collection lines = ppv.getProjectPlanLine();
			if(lines != null && !lines.isEmpty()){
				isHasValues = true;
			}
		}
		addInitData("returnValue",isHasValues);
	}
	public MClass getDetailMClass(String property){
		MClass mClass = null;
		List list = getMClass()==null?null:getMClass().getMPropertyList();
		if(property != null){
			String[] propertys = StringUtils.split(property,".");
			for(int i=0;i< propertys.length;i++){
				for(int j=0;list!=null && j<list.size();j++){
					if(((MProperty)list.get(j)).getCode().equals(propertys[i])){
						MRelation relation = ((MProperty)list.get(j)).getMRelation();
						if(relation!=null && relation.getMAssociationKindCon()==2){
							mClass = relation.getMClass();
							if(mClass.getMPropertyList()==null){
								List paramList = new ArrayList();
								ServiceParam param = new ServiceParam();
								param.setParam(getLoginNo());
								param.setParamType(String.class);
								paramList.add(param);
								param = new ServiceParam();
								param.setParam(mClass.getCode());
								param.setParamType(String.class);
								paramList.add(param);
								try {
									mClass = (MClass)getServiceInvoker().servcieInvoker(null,"getClassAllByCode",paramList);
									relation.setMClass(mClass);
								} catch (BfpException e) {
									
								}
							}
							list =mClass.getMPropertyList();
							break;
						}
					}
				}
			}
			return mClass;
		}else{
			for(int i=0;list!=null && i<list.size();i++){
				if(list.get(i)==null) continue;
				if(((MProperty)list.get(i)).isComposite()){
					MRelation relation = ((MProperty)list.get(i)).getMRelation();
					if(relation!=null && relation.getMAssociationKindCon()==2){
						mClass = relation.getMClass();
						if(mClass.getMPropertyList()==null){
							List paramList = new ArrayList();
							ServiceParam param = new ServiceParam();
							param.setParam(getLoginNo());
							param.setParamType(String.class);
							paramList.add(param);
							param = new ServiceParam();
							param.setParam(mClass.getCode());
							param.setParamType(String.class);
							paramList.add(param);
							try {
								mClass = (MClass)getServiceInvoker().servcieInvoker(null,"getClassAllByCode",paramList);
								relation.setMClass(mClass);
							} catch (BfpException e) {
								e.printStackTrace();
							}
						}
						break;
					}
				}
			}
		}
		return mClass;
	}
	public MActivity getMActivity(String activitycode){
		MActivity activity = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(activitycode);
		param.setParamType(String.class);
		paramList.add(param);
		try {
			activity = (MActivity)((MActivity)getServiceInvoker().servcieInvoker(null,"getActivityAllByCode",paramList)).clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		getBfpActivityContext().put("activity",activity);
		return activity;
	}
	public StaffVO getStaffByOid(String oid){
		StaffVO s = null;
		List<StaffVO> staffList = getAllStaff();
		for(StaffVO staff:staffList){
			if(staff.getOid().equals(oid)){
				s = staff;
				break;
			}
		}
		return s;
	}
	@SuppressWarnings("unchecked")
	public List<StaffVO> getAllStaff(){
		List<StaffVO> staffList = null;
		if(getBfpActivityContext().get(getLoginNo()+"staff_list")!=null){
			staffList = (List<StaffVO>)getBfpActivityContext().get(getLoginNo()+"staff_list");
		}else{
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(new StaffVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			try {
				staffList = (List)InvokeCtrlService("findAll", paramList);
				getBfpActivityContext().put(getLoginNo()+"staff_list", staffList);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		for(Iterator iterator = staffList.iterator();iterator.hasNext();){
			StaffVO staffVO = (StaffVO)iterator.next();
			if(staffVO.getQuit()==2)
				iterator.remove();
		}
		return staffList;
	}
	public void checkFormationType() throws BfpException{
		ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
		short type = getParameter("type")==null?0:Short.parseShort(getParameter("type"));
		ptv.setFormationType(type);
	}
	
	public void showGT() throws BfpException{
		ProjectPlanVO projectplan = null;
		projectplan = (ProjectPlanVO) this.getValueObject();
		if (projectplan == null)
				projectplan = (ProjectPlanVO) this.getCurrentValueObject();
		
		
		if (projectplan != null){		
			addInitData("company", projectplan.getCompany().getName());
			addInitData("project", ((ProjectVO)projectplan.getProject()).getName());
			addInitData("planname", projectplan.getName());	
			addInitData("person", projectplan.getGestor().getName());
			addInitData("handtime", projectplan.getVoucherDate());	
		}
	}
	public void queryPlan() throws BfpException,IOException {
		ProjectPlanVO projectplan = null;
		projectplan = (ProjectPlanVO) this.getValueObject();
		String oid = getParameter("oid");
		if (projectplan == null || (!StringUtils.isEmpty(oid) && !oid.equals(projectplan.getOid()))) {
			projectplan = (ProjectPlanVO) getCurrentValueObject();
			addInitData("oprValueObject", projectplan);
			enrollOprValueObject(projectplan);
		}
		String name = (String)findValue("model.oprValueObject.name");
		name = StringUtils.isEmpty(name)?this.getMActivity().getName():name;
		List<BasicProjectPlanLineVO> lines = resetStruId(projectplan.getProjectPlanLine());
		if(lines!=null){
			for(Iterator<BasicProjectPlanLineVO> it =lines.iterator();it.hasNext();){
				BasicProjectPlanLineVO  line = it.next();
				if(line.getOprStatus()==3) continue;
				int count = 0;
				if(line.getAddInfo("_calPlanFinishStatus")==null){
					String sql ="select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus=3 and ftasksingleoid='"+line.getTaskSingleOid()+"'";
					List rs = (List)InvokeCtrlService("findBySQL", sql, String.class);
					if(rs!=null && !rs.isEmpty()){
						count = NumberUtils.getInt(rs.get(0));
					}
					line.setAddInfo("_calPlanFinishStatus", true);
				}
				ScheduleManagerHelper.calPlanFinishStatus(line,Calendar.getInstance(),count,"-1");
				
			}
		}
		ProjectFile projectFile = ScheduleManagerHelper.genarateProjectFile(name,lines);
		HttpServletResponse rep = this.getResponse();
		rep.setCharacterEncoding("utf-8");
		rep.getWriter().println(POIProject.toJSON(projectFile));
	}
	
	
	public void initNewTreeList() throws BfpException{
		this.setUiEvent(true);
		String code = ""; //纵向编码
		ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
		Collection<ProjectPlanLineVO> plv = ptv.getLine("projectPlanLine");
		try {
			List treelist = new ArrayList();
			String rs = "[]";
			ProjectPlanVO projectplan = null;
			projectplan = (ProjectPlanVO) this.getValueObject();
			if (projectplan != null) {
				Collection<ProjectPlanLineVO> planline = projectplan.getProjectPlanLine();
				StringBuffer sb = new StringBuffer();
				String sbring="";			
				if (planline != null) {
					number = 0;
					getJasonText(sb,planline,"",code);
					sbring = sb.toString();
					rs = sb.toString();
				}
				HttpServletResponse rep = this.getResponse();
				rep.setContentType("text/html;charset=gbk");
				rep.getWriter().println(StringUtils.string2Json(rs));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void getJasonText(StringBuffer sb,Collection<ProjectPlanLineVO> planline,String struId,String code) {
		List<ProjectPlanLineVO> list = findLineNextLayer(planline,struId);
		list = ScheduleManagerHelper.sortTreeDatas(list);
		reSetCodeOrder(list, struId, code);
			
		if (list != null && list.size() > 0) {
			sb.append("[");
			for (ProjectPlanLineVO ptlv : list) {
				sb.append("{");
				sb.append(parseJasonDataText(ptlv, struId));
				this.getJasonText(sb, planline, ptlv.getStruid(),ptlv.getCode());
				sb.append("},");
			}
			sb.setLength(sb.length() - 1);
			sb.append("]");
		}else{
			sb.append("[]");
		}
	}

    /**
     * Builds one node of a script object literal for the plan tree, with single-quoted keys and
     * values. The result ends with "children:" so the caller must append the child array or value
     * and close the brace. Each call advances the shared counter number, so nodes must be built in
     * display order and number reset before a new tree.
     */
    public String parseJasonDataText(ProjectPlanLineVO ptlv, String struId) {
        StringBuilder dataStr = new StringBuilder();
        new StringBuilder().append(ptlv.getDuration()).toString();
        dataStr.append(new StringBuilder(new StringBuilder("number:")
                .append(number).append(",").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("OID:'")
                .append(ptlv.getOid()).append("',").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("'isLeaf':'")
                .append(ptlv.isIsLeaf()).append("',").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("'planType':'")
                .append(ptlv.getPlanType()).append("',").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("'struid':'")
                .append(ptlv.getStruid()).append("',").toString()));
        dataStr.append("'operationStatus':'");
        switch (ptlv.getOperationStatus()) {
            case 0:
                dataStr.append("默认");
                break;
            case 1:
                dataStr.append("新增");
                break;
            case 2:
                dataStr.append("修改");
                break;
            case 3:
                dataStr.append("删除");
                break;
            default:
                break;
        }
        dataStr.append("',");
        // Code gets an "M" prefix when planType is 1 and "S" otherwise. For example plan type 1
        // with code "2.3" gives M2.3.
        dataStr.append(new StringBuilder(new StringBuilder("'code':'")
                .append(ptlv.getPlanType() == 1 ? "M" : "S")
                .append(escapeScriptText(ptlv.getCode(), '\'')).append("',").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("'name':'")
                .append(escapeScriptText(ptlv.getName(), '\'')).append("',").toString()));
        dataStr.append("'standard':'");
        if (ptlv.getStandard() != null) {
            String result = escapeScriptText(ptlv.getStandard(), '\'');
            // After escaping, '@', '-' and '.' get an extra backslash as well. The front end must
            // undo these, or the text will show them with backslashes. Remark is handled the same
            // way, so change the two together.
            result = result.replace("@", "\\@");
            result = result.replace("-", "\\-");
            result = result.replace(".", "\\.");
            result = result.replace("\r", "\\r");
            result = result.replace("\n", "\\n");
            dataStr.append(result);
        } else {
            dataStr.append("");
        }

        dataStr.append("',");

        dataStr.append("'stage':'");
        dataStr.append("");
        dataStr.append("',");
        dataStr.append(new StringBuilder(new StringBuilder("'projectPlanType':'")
                .append(ptlv.getProjectPlanType() == null ? "" : escapeScriptText(ptlv.getProjectPlanType().getName(), '\'')).append("',").toString()));
        dataStr.append("'controlLevel':'");
        dataStr.append(ControlLevelCon.getName(ptlv.getControlLevel()));
        dataStr.append("',");
        dataStr.append("");
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        String bDateStr = "";
        String eDateStr = "";
        if (ptlv.getPlanBeginDate() != null) {
            bDateStr = sdf.format(ptlv.getPlanBeginDate());
        }
        if (ptlv.getPlanEndDate() != null) {
            eDateStr = sdf.format(ptlv.getPlanEndDate());
        }
        dataStr.append(new StringBuilder(new StringBuilder("'planBeginDate':'")
                .append(bDateStr).append("',").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("'planEndDate':'")
                .append(eDateStr).append("',").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("'duration':'")
                .append(ptlv.getDuration()).append("',").toString()));
        dataStr.append("'sumDuration':'");
        // sumDuration is the number of whole days from the project's acquire-ground date to the
        // plan end date. Long division truncates toward zero. For example 36 hours later gives 1,
        // and an end date before the acquire date gives a negative value. The result is 0 if any
        // link in the chain is null.
        if (ptlv.getParent() != null &&
                ptlv.getParent().getProject() != null &&
                ((ProjectVO) ptlv.getParent().getProject()).getLandDate() != null &&
                ptlv.getPlanEndDate() != null) {
            long quot = ptlv.getPlanEndDate().getTime() -
                    ((ProjectVO) ptlv.getParent().getProject()).getLandDate().getTime();
            quot = quot / 1000 / 60 / 60 / 24;
            dataStr.append(quot);
        } else {
            dataStr.append("0");
        }
        dataStr.append("',");
        dataStr.append("'checkPerson':'");
        Collection<StaffVO> checkStaffs = ptlv.getCheckPerson();
        // Names are joined with a trailing space, for example "A B ". Null entries are skipped.
        if (checkStaffs != null && !checkStaffs.isEmpty() && checkStaffs.size() > 0) {
            for (StaffVO Staff : checkStaffs) {
                if (Staff != null) {
                    dataStr.append(new StringBuilder(new StringBuilder(String.valueOf(escapeScriptText(Staff.getName(), '\''))).append(" ").toString()));
                }
            }
        }
        dataStr.append("',");
        dataStr.append("'dutyPerson':'");
        dataStr.append(" ");
        dataStr.append("',");
        dataStr.append(new StringBuilder(new StringBuilder("'responseDepart':'")
                .append(ptlv.getResponseDepart() == null ? "" : escapeScriptText(ptlv.getResponseDepart().getName(), '\'')).append("',")
                .toString()));
        dataStr.append("'coorDepart':'");
        Collection<DepartmentVO> dvoCon = ptlv.getCoorDepart();
        if (dvoCon != null && dvoCon.size() > 0) {
            for (DepartmentVO dvo : dvoCon) {
                if (dvo != null) {
                    dataStr.append(new StringBuilder(new StringBuilder(String.valueOf(escapeScriptText(dvo.getName(), '\''))).append(" ").toString()));
                }
            }
        }

        dataStr.append("',");
        dataStr.append(new StringBuilder(new StringBuilder("'backFeed':'")
                .append(ptlv.isBackFeed() ? "是" : "否").append("',").toString()));
        dataStr.append("'beforeTask':'");
        dataStr.append("',");
        dataStr.append("'delayDay':'',");
        dataStr.append("'keyNodes':'");
        dataStr.append("");
        dataStr.append("',");
        dataStr.append("'fiveClass':'");
        dataStr.append("',");
        dataStr.append("'refenceNote':'");
        dataStr.append("");
        dataStr.append("',");
        dataStr.append(new StringBuilder(new StringBuilder("'weight':'")
                .append(ptlv.getWeight()).append("',").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("'schedule':'")
                .append(ptlv.getProgress()).append("',").toString()));
        dataStr.append("'assignedPerson':'");
        dataStr.append("',");


        dataStr.append("'remark':'");

        if (ptlv.getRemark() != null) {
            String result = escapeScriptText(ptlv.getRemark(), '\'');
            result = result.replace("@", "\\@");
            result = result.replace("-", "\\-");
            result = result.replace(".", "\\.");
            result = result.replace("\r", "\\r");
            result = result.replace("\n", "\\n");
            dataStr.append(result);
        } else {
            dataStr.append("");
        }

        dataStr.append("',");
        dataStr.append("children:");
        // The counter is bumped after the text is built, so the first node gets number:0.
        number++;
        // Removing all CR/LF keeps the node on one line. Text fields already had line breaks
        // turned into \r and \n escapes, so only raw breaks from unescaped values such as oid or
        // struid are dropped here.
        return dataStr.toString().replaceAll("[\n\r]", "");
    }

    //重新排列行号顺序
    public void reSetCodeOrder(List<ProjectPlanLineVO> newList, String struId, String code) {
        // Each level of struId takes four characters, so "" is level 0 and "00010002" is level 2.
        // Rows are renumbered 1..n in list order. Top-level rows get plain numbers, and deeper
        // rows get code plus "." plus the index, for example code "2" gives 2.1, 2.2.
        int level = struId.length() / 4;
        for (int i = 1; i <= newList.size(); i++) {
            ProjectPlanLineVO ptlv = newList.get(i - 1);
            String newCode = "";
            if (level == 0) {
                ptlv.setCode(new StringBuilder().append(i).toString());
            } else {
                ptlv.setCode(new StringBuilder().append(code)
                        .append(".").append(i).toString());
            }
        }
    }


    /**
     * Builds one row object for a tree grid as strict JSON with double quotes. Unlike
     * parseJasonDataText, this method closes with "}" only through the caller: the text here ends
     * after remark or _parentId with no closing brace.
     */
    public String getTreeJson(ProjectPlanLineVO ptlv, String struId) {
        StringBuffer dataStr = new StringBuffer();
        dataStr.append(new StringBuilder(new StringBuilder("{\"oid\":\"")
                .append(ptlv.getOid()).append("\",").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("\"isLeaf\":\"")
                .append(ptlv.isIsLeaf()).append("\",").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("\"planType\":\"")
                .append(ptlv.getPlanType()).append("\",").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("\"struid\":\"")
                .append(ptlv.getStruid()).append("\",").toString()));

        dataStr.append(new StringBuilder(new StringBuilder("\"code\":\"")
                .append(ptlv.getPlanType() == 1 ? "M" : "S")
                .append(escapeScriptText(ptlv.getCode(), '"')).append("\",").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("\"name\":\"")
                .append(escapeScriptText(ptlv.getName(), '"')).append("\",").toString()));
        dataStr.append("\"controlLevel\":\"");
        switch (ptlv.getControlLevel()) {
            case 1:
                dataStr.append("一级");
                break;
            case 2:
                dataStr.append("二级");
                break;
            case 3:
                dataStr.append("三级");
                break;
            case 4:
                dataStr.append("四级");
                break;
            default:
                break;
        }

        dataStr.append("\",");
        dataStr.append(new StringBuilder(new StringBuilder("\"projectPlanType\":\"")
                .append(ptlv.getProjectPlanType() == null ? "" : escapeScriptText(ptlv.getProjectPlanType().getName(), '"')).append("\",")
                .toString()));
        dataStr.append("\"refenceNote\":\"\",");

        dataStr.append(new StringBuilder(new StringBuilder("\"duration\":\"")
                .append(ptlv.getDuration()).append("\",").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("\"weight\":\"")
                .append(ptlv.getWeight()).append("\",").toString()));
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        String bDateStr = "";
        String eDateStr = "";
        if (ptlv.getPlanBeginDate() != null) {
            bDateStr = sdf.format(ptlv.getPlanBeginDate());
        }
        dataStr.append(new StringBuilder(new StringBuilder("\"planBeginDate\":\"")
                .append(bDateStr).append("\",").toString()));
        if (ptlv.getPlanEndDate() != null) {
            eDateStr = sdf.format(ptlv.getPlanEndDate());
        }
        dataStr.append(new StringBuilder(new StringBuilder("\"planEndDate\":\"")
                .append(eDateStr).append("\",").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("\"schedule\":\"")
                .append(ptlv.getProgress()).append("\",").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("\"responseDepart\":\"")
                .append(ptlv.getResponseDepart() == null ? "" : escapeScriptText(ptlv.getResponseDepart().getName(), '"')).append("\",")
                .toString()));
        dataStr.append(new StringBuilder(new StringBuilder("\"standard\":\"")
                .append(ptlv.getStandard() == null ? "" : escapeScriptText(ptlv.getStandard(), '"')).append("\",")
                .toString()));
        dataStr.append("\"coorDepart\":\"");
        Collection<DepartmentVO> dvoCon = ptlv.getCoorDepart();
        if (dvoCon != null && dvoCon.size() > 0) {
            // Unlike the single-quoted builder, null departments are not skipped here, and
            // dvo.getName() is called on every entry.
            for (DepartmentVO dvo : dvoCon) {
                dataStr.append(new StringBuilder(
                        new StringBuilder(String.valueOf(escapeScriptText(dvo.getName(), '"')))
                                .append(" ").toString()));
            }
        }

        dataStr.append("\",");
        dataStr.append("\"beforeTask\":\"");
        dataStr.append("\",");
        dataStr.append(new StringBuilder(new StringBuilder("\"remark\":\"").append(ptlv.getRemark() == null ? "" : escapeScriptText(ptlv.getRemark(), '"'))
                .append("\"").toString()));
        // _parentId is left out only for an empty struId, which marks a root row. A null struId
        // throws NullPointerException.
        if (!"".equals(struId)) {
            dataStr.append(new StringBuilder(
                    new StringBuilder(",\"_parentId\":\"").append(escapeScriptText(struId, '"'))
                            .append("\"").toString()));
        }
        return dataStr.toString().replaceAll("[\n\r]", "");
    }

    /**
     * Escapes text for embedding in a script string literal that is delimited by quote. Only the
     * given quote is backslash-escaped, so text for single-quoted output must pass '\'' and text
     * for double-quoted JSON must pass '"'. Returns null for null input, and StringBuilder.append
     * then writes the four letters "null".
     */
    private static String escapeScriptText(String value, char quote) {
        if (value == null) {
            return null;
        }
        // The 16 extra chars are headroom for escapes, so short inputs with a few escapes need no
        // regrowth.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == quote) {
                sb.append('\\').append(c);
            } else if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public boolean checkWeightSumEquals100() throws BfpException {
        setUiEvent(true);
        StringBuffer message = new StringBuffer("");
        addInitData("returnValue", message.toString());
        return true;
    }

    /**
     * 检查所选的前置任务的任务链上是否含有前置任务等于当前任务
     */
    public void checkBeforeTask() throws BfpException {
        ProjectPlanLineVO ptlv = (ProjectPlanLineVO) getDetailValueObject();
        // With a null task the check returns true at once, so this call never throws.
        boolean result = this.getProjectPlanLineByBeforeTask(ptlv, null);
        if (!result) {
            throw new BfpException("所选前置任务的任务链中已有前置任务等于当前任务！");
        }
    }

    /**
     * Returns false when task is curTask or sits under it, meaning its code equals curTask's code
     * or starts with it. Note that prefix matching also catches codes like "12" for "1". The task
     * is reloaded by oid before the codes are compared.
     */
    public boolean getProjectPlanLineByBeforeTask(ProjectPlanLineVO curTask, ProjectPlanLineVO task) throws BfpException {
        if (task != null) {
            task = getProjectPlanLine(task.getOid());
            // Needs non-null codes on both tasks.
            if (curTask.getCode().equals(task.getCode()) || task.getCode().indexOf(curTask.getCode()) == 0) {
                return false;
            }
            return getProjectPlanLineByBeforeTask(curTask, null);
        } else {
            return true;
        }
    }

    public void getBeforeTasksByProjectPlanLine(List planList, ProjectPlanLineVO plan) {
        ProjectPlanLineVO currentPlan = null;
        Collection collection = ((ProjectPlanVO) this.getValueObject()).getLine("projectPlanLine");
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            ProjectPlanLineVO p = (ProjectPlanLineVO) it.next();
            if (p.getOprStatus() == 3)
                continue;
        }
        if (currentPlan != null) {
            planList.add(currentPlan);
            this.getBeforeTasksByProjectPlanLine(planList, currentPlan);
        } else {
            return;
        }
    }

    public ProjectPlanLineVO getBeforeTaskByProjectPlanLine(ProjectPlanLineVO plan) {
        ProjectPlanLineVO currentPlan = null;
        Collection collection = ((ProjectPlanVO) this.getValueObject()).getLine("projectPlanLine");
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            ProjectPlanLineVO p = (ProjectPlanLineVO) iterator.next();
            if (p.getOprStatus() == 3)
                continue;
        }
        return currentPlan;
    }

    public void showProjectPlanLine() throws BfpException {
    }

    /**
     * 修改项目后执行时的方法
     */
    @Override
    public void changeProject() throws BfpException {
        super.changeProject();
        // Changing the project clears every detail line and all template links, then copies the
        // project's acquire-ground date onto the plan.
        ProjectPlanVO ptv = (ProjectPlanVO) this.getValueObject();
        this.removeAllDetail(ptv);
        ptv.setWhetherTemplate(false);
        ptv.setOrginRelease(null);
        ptv.setTemplateName(null);
        ptv.setAcquireGroundDate((ptv.getProject() == null ? null : ((ProjectVO) ptv.getProject()).getLandDate()));
        // Plan types 1 and 2 get a computed version. All other plan types start at versionNum 10,
        // which shows as "V 1.0" because 10/10 is 1.
        if (this.getPlanTypeValue() == 1 ||
                this.getPlanTypeValue() == 2) {
            this.initVersionNo(ptv);
        } else {
            int versionNum = 10;
            String version = new StringBuilder().append("V ").append(versionNum / 10).append(".0").toString();
            ptv.setRelease(version);
            ptv.setVersionNum(versionNum);
        }
        this.initEditUI();
    }

    /**
     * 修改公司后执行时的方法
     */
    @Override
    public void changeCompany() throws BfpException {
        super.changeCompany();
        // Same reset as changeProject, except the template fields are kept and the edit UI is not
        // re-initialised.
        ProjectPlanVO ptv = (ProjectPlanVO) this.getValueObject();
        this.removeAllDetail(ptv);
        ptv.setAcquireGroundDate((ptv.getProject() == null ? null : ((ProjectVO) ptv.getProject()).getLandDate()));
        if (this.getPlanTypeValue() == 1 ||
                this.getPlanTypeValue() == 2) {
            this.initVersionNo(ptv);
        } else {
            int versionNum = 10;
            String version = new StringBuilder().append("V ").append(versionNum / 10).append(".0").toString();
            ptv.setRelease(version);
            ptv.setVersionNum(versionNum);
        }
    }

    /**
     * Returns the first line with this code whose operation status is not 3, meaning it is not
     * deleted. Returns null if there is no such line or the line collection is null. code must not
     * be null.
     */
    public ProjectPlanLineVO findProjectPlanLineByCode(String code) {
        ProjectPlanLineVO projectPlanLineVO = null;
        ProjectPlanVO ppv = (ProjectPlanVO) getValueObject();
        Collection col = ppv.getLine("projectPlanLine");
        if (col != null) {
            Iterator it = col.iterator();
            while (it.hasNext()) {
                ProjectPlanLineVO pplv = (ProjectPlanLineVO) it.next();
                if (code.equals(pplv.getCode())) {
                    if (pplv.getOprStatus() == 3)
                        continue;
                    projectPlanLineVO = pplv;
                    break;
                }
            }
        }

        return projectPlanLineVO;
    }

    @Override
    public void remove(IBfpValueObject bfpValueObject) throws BfpException {
        super.remove(bfpValueObject);
    }

    public boolean isMasterTask(String taskSingleOid, String classCode) throws BfpException {
        boolean result = false;
        List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
        ServiceParam sp = new ServiceParam();
        sp.setParam(taskSingleOid);
        sp.setParamType(String.class);
        serviceParamList.add(sp);


        ServiceParam sp2 = new ServiceParam();
        sp2.setParam("");
        sp2.setParamType(String.class);
        serviceParamList.add(sp2);


        // The second parameter is always sent as an empty string, and classCode is not passed.
        // Unboxing throws if the service returns null.
        result = (Boolean) InvokeCtrlService("isMasterTask", serviceParamList);

        return result;
    }

    public void validateHistoryProjectPlan(ProjectPlanVO sourcePlan) {
    }

    /**
     * 审核跳转页面
     */
    public void showAuditPage() throws BfpException {
        this.showInformation();
    }

    /**
     * 获取详细信息中日期字符串形式  日期格式 yyyy-MM-dd
     *
     * @param key 属性变量
     * @return 日期字符串
     */
    public String getDetailDateString(String key) throws BfpException {
        String dateString = "";
        ProjectPlanLineVO vo = (ProjectPlanLineVO) getDetailValueObject();
        getValueObject();
        // key must name a Date property of the current detail line. A null value gives "".
        Date date = (Date) BfpBeanUtils.getValueByProperty(vo, key);
        if (date != null) {
            dateString = DateTime.format(new Date(date.getTime()), "yyyy-MM-dd");
        }
        return dateString;
    }

    /**
     * 检查行信息
     */
    public void checkLines() throws BfpException {
        setUiEvent(true);
        boolean result = false;

        ProjectPlanVO ppv = (ProjectPlanVO) getValueObject();
        if (ppv != null) {
            Collection coll = ppv.getLine("projectPlanLine");
            if (coll != null && coll.size() > 0) {
                if (coll != null && coll.size() > 0) {
                    Iterator it = coll.iterator();
                    while (it.hasNext()) {
                        ProjectPlanLineVO pplv = (ProjectPlanLineVO) it.next();
                        if (pplv.getOperationStatus() == 3)
                            continue;
                        result = true;
                        break;
                    }
                }
            }
        }
        // The value returned to the page is always false, no matter which lines exist.
        addInitData("returnValue", false);
    }

    /**
     * 刷新项目计划
     */
    public void freshProjectPlan() throws BfpException {
        MUI mui = this.getCurrentEditMUI(this.getMClass());
        addInitData("actionList", this.getCurrentMActionList(mui, null));
        this.setConstantData(this.getMClass());
        this.setPropertyMap(this.getMClass(), "oprValueObject");
        this.initialData();

        ProjectPlanVO bfpValueObject = (ProjectPlanVO) getValueObject();
        // Project and company stay editable for status 2, and for status 1 unless the release is
        // "v 1.0". The check is a case-sensitive match against a lowercase "v", while the version
        // set elsewhere here is "V 1.0".
        if (bfpValueObject.getOprStatus() == 2 ||
                (bfpValueObject.getOprStatus() == 1 &&
                        !"v 1.0".equals(bfpValueObject.getRelease()))) {
            this.enrollComponentStatus("model.oprValueObject.project", true, true);
            this.enrollComponentStatus("model.oprValueObject.company", true, true);
        }
        this.enrollComponentStatus("model.oprValueObject.dep", true, true);
    }

    /**
     * 修改项目经理时获取所属部门
     */
    public void changeGestor() {
        setUiEvent(true);
        ProjectPlanVO ppvo = (ProjectPlanVO) getValueObject();
        String depName = "";
        if (ppvo.getGestor() != null) {
            // Yields an empty string when there is no manager or the manager has no department.
            depName = ppvo.getGestor().getDepartment() == null ? "" : ppvo.getGestor().getDepartment().getName();
        }
        addInitData("returnValue", depName);
    }

    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        return super.getJqGridModel(params);
    }

    @Override
    public JSONObject getJqGridModel() throws BfpException {
        JSONObject json = super.getJqGridModel();
        return json;

    }

    @Override
    protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {
        Map map = super.getJqGridEditModel(property, params);
        JSONArray colModel = (JSONArray) map.get("colModel");
        // For the plan-line grid only, the begin-date and end-date columns are centred. Other
        // properties get the parent model unchanged.
        if (property != null && property.equals("projectPlanLine")) {
            for (Iterator it = colModel.iterator(); it.hasNext(); ) {
                JSONObject obj = (JSONObject) it.next();
                if (obj != null && obj.get("name") != null && (obj.get("name").equals("planBeginDate") || obj.get("name").equals("planEndDate"))) {
                    obj.put("align", "center");
                }
            }
            return map;
        } else {
            return map;
        }

    }

      @Override
      protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList, Page page,
            String property, MActivity mActivity) throws BfpException {
        if ("projectPlanLine".equals(params.get("name"))) {
        	Boolean showDelete= getBfpActivityContext().get("showDelete")==null?false:Boolean.valueOf(getBfpActivityContext().get("showDelete")+"");
        	if(!showDelete){
        		// Rows with operationStatus 3 are hidden unless the context flag showDelete is
        		// set; a missing flag counts as false.
        		dataList = CollectionUtils.fetch(dataList, "operationStatus!=3");
        	}
        	// resetStruId must run before the color and holiday helpers, because it recomputes
        	// codes, leaf flags and indexes and returns a new sorted list that replaces dataList.
        	dataList =resetStruId(dataList);

        	ScheduleManagerHelper.calPlanColor(dataList, null);

            ScheduleManagerHelper.includeHoliday(dataList, findByCalendarProject(getValueObject()));

          //计算调整偏差
            calAdjustBias((ProjectPlanVO)getValueObject(),dataList);
            // Each line gets two flags for the grid: haveFeedBack and relatedMonthPlan. Both start
            // false and are only looked up for lines whose operation status is not 3, so rows
            // marked as deleted always show false.
            Iterator<BasicProjectPlanLineVO> it=dataList.iterator();
            while(it.hasNext()){
            	BasicProjectPlanLineVO line=it.next();
            	line.setAddInfo("haveFeedBack", false);
            	if(line.getOprStatus()!=3){
                	// The task id is put straight into the SQL, with single quotes doubled so an
                	// id holding a quote stays inside the string literal. This runs one query per
                	// line, so large plans issue two queries per row.
                	String sql="select distinct mx.fname name from TMONTHPLANADJUSTline mx,TMONTHPLANADJUST p,TPROJECTPLANEXECUTEFEEDBACK fk  where mx.fparent=p.foid and fk.ftaskSingleOid=mx.ftaskSingleOid and p.fStatus in(2,3)  and fk.fstatus=2 and fk.fscheduleStatus in(1,5,7) and mx.ftaskSingleOid='"+String.valueOf(line.getTaskSingleOid()).replace("'", "''")+"'";
                	List list=this.findBySQLMap(sql);
                	if(list!=null && list.size()>0){
                		line.setAddInfo("haveFeedBack", true);
                	}
            	}
            	line.setAddInfo("relatedMonthPlan", false);
            	if(line.getOprStatus()!=3){
                	String sql="select distinct mx.fname name from TMONTHPLANADJUSTline mx,TMONTHPLANADJUST p  where mx.fparent=p.foid and p.fStatus <>7  and mx.foperationStatus <>7 and mx.ftaskSingleOid='"+String.valueOf(line.getTaskSingleOid()).replace("'", "''")+"'";
                	List list=this.findBySQLMap(sql);
                	if(list!=null && list.size()>0){
                		line.setAddInfo("relatedMonthPlan", true);
                	}
            	}
            }
        }
        
    	JSONObject json = super.getJqGridJsonData(params, dataList, page, property, mActivity);

    	// isWhetherTemplate is only added for plan type 1, and only after the parent has built the
    	// JSON.
    	if("projectPlanLine".equals(params.get("name")) && getValueObject() !=null && getPlanTypeValue() == 1) {
    		ProjectPlanVO vo = (ProjectPlanVO) getValueObject();
    		json.put("isWhetherTemplate", vo.isWhetherTemplate());
    	}
    	if("projectPlanLine".equals(params.get("name"))){
    		// The rendered rows are kept in the activity context so a later Excel export can reuse
    		// them.
    		getBfpActivityContext().put("printExportToExcel", json.get("rows"));
    	}
    	if("queryTableProjectPlanTemplateLine".equals(params.get("name"))){
    		
    	}
    	return json;
    }
      
      //显示是否调整
      private void calAdjustBias(ProjectPlanVO vo,Collection dataList) throws BfpException {
          if(vo==null || vo.getVersionNum()<=10 || !vo.isAdjustplan()){
          	return;
          }
          String fnewReleaseOid=vo.getNewReleaseOid();
          // With no newReleaseOid the plan's own oid is used, but the query below binds
          // vo.getOid() in both places, so this value is not used by it.
          fnewReleaseOid =(fnewReleaseOid==null)?vo.getOid():fnewReleaseOid;
          //查出上一个计划
          String sql="select distinct ftaskSingleOid,FPLANENDDATE from TProjectPlanLine line left join TProjectPlan p on line.fParent=p.fOid where p.fnewReleaseOid=? and p.fversionNum=(select max(fversionNum) from TProjectPlan where fnewReleaseOid=? and fversionNum<?)";
          List paramList = new ArrayList();
		  paramList.add(new ServiceParam(sql, String.class));
		  paramList.add(new ServiceParam(new Object[]{vo.getOid(),vo.getOid(),vo.getVersionNum()}, String.class));
		  List rs=(List)this.InvokeCtrlService("findBySQL", paramList);
		  if(rs!=null){
			  Iterator it=rs.iterator(); 
			  while(it.hasNext()){
				  List row=(List)it.next();
				  String taskSingleOid=(String)row.get(0);
				  Date planEndDate=(Date)row.get(1);
				  // Each earlier row is matched against every current line, so the cost grows with
				  // previous rows times current lines. Lines with operation status 3 never get
				  // prevPlanEndDate.
				  if(taskSingleOid!=null){
					  Iterator it1=dataList.iterator();
					  while(it1.hasNext()){
						  ProjectPlanLineVO line=(ProjectPlanLineVO)it1.next();
						  if(taskSingleOid.equals(line.getTaskSingleOid()) && line.getOprStatus()!=3){
							  line.setAddInfo("prevPlanEndDate", planEndDate);
						  }
					  }
				  }
			  }
		  }
		  Iterator it=dataList.iterator();
		  while(it.hasNext()){
			  BasicProjectPlanLineVO line=(BasicProjectPlanLineVO)it.next();
			  if(line.getAddInfo("prevPlanEndDate")!=null && line.getOprStatus()!=3){
				  int adjustBias=0;
			      Date planEndDate=(Date)line.getAddInfo("prevPlanEndDate");
				  // This compares Date references, not values, so equal dates held in different
				  // objects still go to dateBetween. If parsing fails, adjustBias stays 0.
				  if(planEndDate!=null && line.getPlanEndDate()!=null && planEndDate!=line.getPlanEndDate()){
					  try {
						adjustBias=HDateTime.dateBetween(planEndDate,line.getPlanEndDate());
					} catch (ParseException e) {
					}
				  }
				  // adjustBias is set on every line that has a previous end date, even when it is
				  // 0.
				  line.setAddInfo("adjustBias", adjustBias);
			  }
		  }
      }
      /**
       * The calendar is cached in the value object's addInfo under ProjectCalendar, so the service
       * is called only while that entry is null. A null result is stored too and will be looked up
       * again next time.
       */
      private ProjectCalendarVO findByCalendarProject(IBfpValueObject srcVO) throws BfpException {
          
  		ProjectCalendarVO pc = null;
  		pc = (ProjectCalendarVO) srcVO.getAddInfo("ProjectCalendar");
  		if (pc == null) {
  			List paramList = new ArrayList();
  			paramList.add(new ServiceParam(srcVO.getMClassCode(), String.class));
  			paramList.add(new ServiceParam(srcVO.getOid(), String.class));
  			pc = (ProjectCalendarVO) this.InvokeCtrlService("findByCalendarProject",
  					paramList);

  		}
  		srcVO.setAddInfo("ProjectCalendar", pc);
  	
  		return pc;
  	}
      
      public class ProjectPlanLineTreeVO extends ProjectPlanLineVO implements ISimpleTreeVO {
          private int level_field;
          private String code;

          public int getLevel_field() {
              return level_field;
          }

          public void setLevel_field(int level_field) {
              this.level_field = level_field;
          }

          @Override
          public String getCode() {
              // The tree code is the parent code with an "M" prefix; setCode stores the code
              // without it.
              return "M" + super.getCode();
          }

          @Override
          public void setCode(String code) {
              super.setCode(code);
          }

          @Override
          public String getStruId() {

              return getStruid();
          }

          @Override
          public void setStruId(String struId) {
              setStruid(struId);
          }

      }
      
      private List resetStruId(Collection dataList) throws BfpException{
    	  long t=System.currentTimeMillis();
		  ProjectPlanVO vo=(ProjectPlanVO)this.getValueObject();
          List list = new ArrayList();
          if (dataList != null) {
        	  calProgressStatus(dataList);
              list.addAll(dataList);
              // Lines are sorted by struId so that the numbering below follows the tree order.
              CollectionUtils.sort(list, "struId");
              //第一层计算编码
              List lists = this.findLineNextLayer(list, "");
              int index1 = 1; // since 1
              for (int i = 0; i < lists.size(); i++) {
                  BasicProjectPlanLineVO line = (BasicProjectPlanLineVO) lists.get(i);
                  // For plan types 1 and 2, template lines keep their existing code but still use
                  // up a number. For example, if the second top-level line is a template, the
                  // third line is still numbered 3.
                  if(getPlanTypeValue()==1 || getPlanTypeValue() == 2) {
                  	if(!(line.isWhetherTemplate())){
                  		line.setCode(index1 + "");
                  	}
                  } else {
                  	line.setCode(index1 + "");
                  }
                  //是否叶子节点
                  List list1 = this.findLineNextLayer(list, line.getStruId());
                  if (list1 == null || list1.isEmpty()) {
                      line.setIsLeaf(true);
                  } else {
                      line.setIsLeaf(false);
                  }
                  // The children are numbered from this line's code, so every top-level line must
                  // have its code set before its subtree is numbered.
                  this.setSubCode(list, list1, line.getCode());
                  index1++;
              }
          }
          // Only lines whose operation status is not 3 get a running 1-based index. Only these go
          // into the map keyed by task id, which the predecessor labels read from later.
          int index = 1;
          
          Map map=new HashMap();
          Iterator it=list.iterator();
          while(it.hasNext()){
        	  BasicProjectPlanLineVO line=(BasicProjectPlanLineVO)it.next();
        	  if(line.getOprStatus()!=3){
        		  line.setIndex(index++);
        		  // Both branches put the line into the map, so the condition does not change what
        		  // is stored.
        		  if((getPlanTypeValue() == 2 && getPlanTypeValue() != line.getPlanType()) || (line.getResponseDepart()!=null && vo.getResponseDepart()!=null && !line.getResponseDepart().getOid().equals(vo.getResponseDepart().getOid()))) {
        			  map.put(line.getTaskSingleOid(), line);
        			  continue;
        		  } else {
        			  map.put(line.getTaskSingleOid(), line);
        		  }
        	  }
          }
     	  // The map is exposed under projectplanlines_coll for later steps in the same activity.
     	  getBfpActivityContext().put("projectplanlines_coll", map);
          
          //行颜色
          
          String itemCode="index,operationStatus,progressStatus,project,code,name,standard,templateDuration,duration,taskDuration,planBeginDate,planEndDate,controlLevel,projectPlanType,responsePeople,responseDepart,checkPerson,coorDepart,groupManagementNode,comPlanOutlineDetails,isMilestone,kpiGetScore,kpiScoreValue,taskGetScore,taskScoreValue,,isKey,keyPath,autoPlan,workResults,formationType,planType,adjustBias";
		  String[] itemCodes=itemCode.split(",");
		  // A missing isTemplateDuration flag counts as true, so the template duration check is on
		  // by default.
		  boolean isTemplateDuration=getBfpActivityContext().get("isTemplateDuration")==null?true: Boolean.valueOf(getBfpActivityContext().get("isTemplateDuration")+"");
		  ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationKPI", vo.getCompany(), null)).booleanValue();
		  ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", vo.getCompany(), null)).booleanValue();
    		  Iterator it1=list.iterator(); 
    		  while(it1.hasNext()){
    			  BasicProjectPlanLineVO line=(BasicProjectPlanLineVO)it1.next();
    			  String masterPlanColor="#FFFACD";
    			  String specialPlanColor="#E0FFFF";
    			  String unEditeColor="#E0E0E0";
    			  String unParentColor="#E0EEE0";
    			  // Plan type 2: parent lines of the same type, finished lines and lines of other
    			  // types each get their own whole-row color. The department check after these
    			  // branches is never reached, because the type branches before it cover every
    			  // case.
    			  if(getPlanTypeValue() == 2) {
    				  if(!line.isLeaf() && getPlanTypeValue() == line.getPlanType()){
//    					  短期数据：[父节点：#E0EEE0]， 长期数据：[父节点#E0EEE0]。
    					  for(int i=0;i<itemCodes.length;i++){
    						  line.setAddInfo(itemCodes[i]+"Color",unParentColor);
    			    		 }
    					  
    				  }else if(getPlanTypeValue() == line.getPlanType()){
//    					  长期任务且已发布
//    					  数据：[#E0E0E0]  任务：[#E0FFFF]
    					  if(line.getProgressStatus()==10){
    						  for(int i=0;i<itemCodes.length;i++){
    							  line.setAddInfo(itemCodes[i]+"Color",unEditeColor);
        			    		 }  
    					  }else{
    						  for(int i=0;i<itemCodes.length;i++){
    							  line.setAddInfo(itemCodes[i]+"Color",specialPlanColor);
        			    		 } 
    					  }
    				  } else if(getPlanTypeValue() != line.getPlanType()){
//    					  其他短期任务：数据：未启动/准备开始/等待开始/完成[#E0E0E0]  任务：[#FFFACD]
    					  if (line.getProgressStatus() == 1|| line.getProgressStatus() == 5 || line.getProgressStatus() == 7 || line.getProgressStatus() == 10 ) {
    						  for(int i=0;i<itemCodes.length;i++){
    							  line.setAddInfo(itemCodes[i]+"Color",unEditeColor);
        			    		 }
    					  } else{
    						  for(int i=0;i<itemCodes.length;i++){
    							  line.setAddInfo(itemCodes[i]+"Color",masterPlanColor);
        			    		 } 
    					  }
    				  } else if(line.getResponseDepart() !=null &&  vo.getResponseDepart() != null && !line.getResponseDepart().getOid().equals(vo.getResponseDepart().getOid())) {
//    					  一级责任部门不相同的短期任务：整行均[#E0E0E0]，不能编辑
      					  for(int i=0;i<itemCodes.length;i++){
      						  line.setAddInfo(itemCodes[i]+"Color",unEditeColor);
          			    }
    				  } 
    			  } else {
    				  // For other plan types, parent lines take priority over the finished check;
    				  // leaf lines that are not finished and have the same type keep no row color.
    				  if(!line.isLeaf()){
    					  for(int i=0;i<itemCodes.length;i++){
    						  line.setAddInfo(itemCodes[i]+"Color",unParentColor);
            			  }
    				  } else if(line.getProgressStatus()==10){
    					  for(int i=0;i<itemCodes.length;i++){
							  line.setAddInfo(itemCodes[i]+"Color",unEditeColor);
    			    		 }  
    				  } else if(getPlanTypeValue() != line.getPlanType()) {
    					  for(int i=0;i<itemCodes.length;i++){
    						  line.setAddInfo(itemCodes[i]+"Color",specialPlanColor);
            			   }
    				  }
    			  }
    			 
		    		  //前置任务
		    		   String beforeTaxkCode="";
		    		   String beforeTaxkCode2="";
		    		   if(line.getPlanFrontTaskLine()!=null && !line.getPlanFrontTaskLine().isEmpty()){
		    			   List l=new ArrayList();
		    			   l.addAll(line.getPlanFrontTaskLine());
		    			   // Predecessors are sorted by the predecessor's struid so the label
		    			   // order follows the tree.
		    			   CollectionUtils.sort(l,"projectPlanLine.struid");
		    			   Iterator<PlanFrontTaskLineVO> it11=l.iterator();
		    			   while(it11.hasNext()){
		    				   PlanFrontTaskLineVO front=it11.next();
		    				   if(front.getOprStatus()==3){
		    					   continue;
		    				   }
		    				   BasicProjectPlanLineVO frontline=front.getProjectPlanLine();
		    				   if(frontline!=null){
		    					   // A predecessor is labeled only if its task is in the map, so
		    					   // deleted predecessors and predecessors outside the plan are
		    					   // skipped.
		    					   BasicProjectPlanLineVO lvo=(BasicProjectPlanLineVO)map.get(frontline.getTaskSingleOid());
		    					   if(lvo!=null){
									if(!StringUtils.isEmpty(beforeTaxkCode)){
				    					   beforeTaxkCode+=",";
				    					   beforeTaxkCode2+=",";
				    				   }
									// The label is the predecessor's index, then the link-type
									// code, then the delay. For example, index 4 with delay 2
									// gives "4<code>+2", delay -3 gives "4<code>-3", and delay 0
									// adds nothing.
									String beforeTaxkCodevalue=lvo.getIndex()+TaskLinkTypeCon.getTypeCode(front.getFrontType())+(front.getDelayTime()<0?front.getDelayTime():(front.getDelayTime()==0?"":"+"+front.getDelayTime()));
		    					   beforeTaxkCode2+=beforeTaxkCodevalue;
									beforeTaxkCode +=("<a href=\"#\" onclick=\"showInformationDetail('");
									beforeTaxkCode += (frontline.getOid());
									beforeTaxkCode+=("');\" ");
									beforeTaxkCode +=(" style=\"text-decoration:underline;color:blue\""
											+ "title=\"点击查看\">");
									beforeTaxkCode+=beforeTaxkCodevalue;
									beforeTaxkCode+=("</a>");
		    					   }
		    				   }
		    			   }
		    			   // Begin and end dates that conflict with a predecessor are shown in
		    			   // red, keeping the earlier color otherwise; finished lines are not
		    			   // checked.
		    			   if(line.getProgressStatus()!=10){
			    			   String planBeginDateColor=line.getAddInfo("planBeginDateColor")==null?"":line.getAddInfo("planBeginDateColor").toString();
			    			   if(ScheduleManagerHelper.calCheckFrontTaskDate(dataList,line,"planBeginDate")){
			    				   planBeginDateColor="#F08080";
			    			   }
			    			   line.setAddInfo("planBeginDateColor", planBeginDateColor);
			    			   String planEndDateColor=line.getAddInfo("planEndDateColor")==null?"":line.getAddInfo("planEndDateColor").toString();
			    			   if(ScheduleManagerHelper.calCheckFrontTaskDate(dataList,line,"planEndDate")){
			    				   planEndDateColor="#F08080";
			    			   }
			    			   line.setAddInfo("planEndDateColor", planEndDateColor);
		    			   }
		    		   }
		    		   // The addInfo key beforeTaxkCode2 holds the HTML link version, while the
		    		   // field beforeTaxkCode holds the plain text.
		    		   line.setAddInfo("beforeTaxkCode2",beforeTaxkCode);
		    		   line.setBeforeTaxkCode(beforeTaxkCode2);
		    		   line.setBeforeTaxkCodeInfo(beforeTaxkCode);
			    	  String taskDurationColor=line.getAddInfo("taskDurationColor")==null?"":line.getAddInfo("taskDurationColor").toString();
			    	  line.setTaskDuration(line.getDuration()+"");
		    		  // A template duration of 0 means there is none. The difference is shown as
		    		  // "duration /±d", for example 12 against a template of 10 gives "12 /+2" in
		    		  // red, and 8 gives "8 /-2" in green.
		    		  if(isTemplateDuration && line.getTemplateDuration()!=0 && line.getTemplateDuration()!=line.getDuration()){
		    			  //定义模板任务中的计划工期，计划工期标红
			    			int d=line.getDuration()-line.getTemplateDuration();
			    			String taskDuration=line.getDuration()+" /"+"+"+d;
			    			taskDurationColor="#F08080";
			    			if(d<0){
			    				taskDuration=line.getDuration()+" /"+d;
			    				taskDurationColor="#98FB98";
			    			}
		    			  line.setTaskDuration(taskDuration);
		    		  }
		    		  line.setAddInfo("taskDurationColor", taskDurationColor);
		    		  line.setAddInfo("durationColor", taskDurationColor);
		    		  // Only unfinished leaf lines get a status color.
		    		  if(line.getProgressStatus()!=10){
		    			  if(line.isLeaf()){
		    				  String progressStatusColor=progressStatusCon.getStatusColor(progressStatusCon.getName(line.getProgressStatus())); //显示状态的颜色
				    		  line.setAddInfo("progressStatusColor", progressStatusColor);
				    		   
		    			  }
		    		  }
    		  }
               
    	  long t1=System.currentTimeMillis();
          return list;
      }
      
    @Override
    public void getJqGridData() throws BfpException
  	{
  		super.getJqGridData();
  	}
    
    public void exportGanttXML() throws BfpException {

    	String name =(String) this.findValue("model.oprValueObject.name");
    	name=StringUtils.isEmpty(name)?getMActivity().getName():name;
    	ProjectPlanVO projectplan=null;
    	projectplan=(ProjectPlanVO)this.getValueObject();
    	java.util.List<BasicProjectPlanLineVO> lines=null;
    	if(projectplan!=null && projectplan.getProjectPlanLine()!=null){
    		// The lines are copied before sorting so the plan's own collection is left unchanged;
    		// with no plan, null is passed to the generator.
    		lines=new ArrayList<BasicProjectPlanLineVO>(projectplan.getProjectPlanLine());
    		CollectionUtils.sort(lines, "struid");
    	}
    	ProjectFile projectFile = ScheduleManagerHelper.genarateProjectFile(name,lines);
    	
    	try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(POIProject.toXML(projectFile));
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    }
    
    public void getGraphQueryConds() throws BfpException {
    	Map m=new HashMap();
    	m.put("Critical", true);
    	m.put("Milestone", true);
    	// The enum lists are loaded through the service each time this is called.
    	m.put("ControlLevel", findEnumByCode("ControlLevel"));
    	m.put("progressStatus", findEnumByCode("progressStatus"));
    	m.put("dutyDept", true);
    	
    	try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(Jacksons.toJson(m));
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

	protected Map findEnumByCode(String enumCode)
			throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(enumCode);
		param.setParamType(String.class);
		paramList.add(param);
		Map map = (Map) InvokeCtrlService("findEnumByCode",
				paramList);
		return map;
	}
	
	protected MEnumerationType findEnumerationTypeByCode(String enumCode)
			throws BfpException {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(getLoginNo(), String.class));
		paramList.add(new ServiceParam(enumCode, String.class));
		MEnumerationType map = (MEnumerationType) InvokeCtrlService("findEnumerationTypeByCode",
				paramList);
		return map;
	}
	public void autoCalPlanDate() throws BfpException, ParseException {
		setUiEvent(true);
		
		Collection<BasicProjectPlanLineVO> lines = (Collection<BasicProjectPlanLineVO>) findValue("model.oprValueObject.projectPlanLine");
		
		if(lines!=null && !StringUtils.isEmpty(getParameter("rows"))) {
			List rows = Jacksons.toList(getParameter("rows"));
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Iterator<BasicProjectPlanLineVO> it = lines.iterator();
			while (it.hasNext()) {
				BasicProjectPlanLineVO line = it.next();
				if(line.getOprStatus()==3 || line.getOperationStatus()==3) continue;
				Iterator<Map> it1 = rows.iterator();
				while (it1.hasNext()) {
					Map row = it1.next();
					if (line.getOid().equals(row.get("oid"))) {
						if (!StringUtils.isEmpty((String)row.get("layerSumColor"))) {
							line.setDuration(NumberUtils.getInt(row.get("duration")));
							line.setLayerSum(NumberUtils.getInt(row.get("layerSum")));
						}
						if (!StringUtils.isEmpty((String)row.get("planBeginDateColor"))) {
							Date d = null;
							try {
								d = StringUtils.isEmpty((String)row.get("planBeginDate")) ? null 
										: sdf.parse((String)row.get("planBeginDate"));
							} catch (Exception e) { }
							line.setPlanBeginDate(d==null ? null : new java.sql.Date(d.getTime()));
						}
						if (!StringUtils.isEmpty((String)row.get("durationColor"))) {
							line.setDuration(NumberUtils.getInt(row.get("duration")));
						}
						// only the first row with this oid is applied
						break;
					}
				}
			}
		}
		
		String oid = null;
		if("2".equals(getParameter("type"))) {
			oid = getParameter("oid");
		}
		
		ScheduleManagerHelper.calPlanDate(lines, false, oid);
		
		calProgressStatus(lines);
		
		addInitData("returnValue",true);
	}
	
	public void autoCalCriticalPath() throws BfpException, ParseException {
		setUiEvent(true);
		
		Collection<BasicProjectPlanLineVO> lines = (Collection<BasicProjectPlanLineVO>) findValue("model.oprValueObject.projectPlanLine");
		
		ScheduleManagerHelper.calCriticalPath(lines);
		
		addInitData("returnValue",true);
	}
	
	public void initPlanAutoCal() throws BfpException {
		setUiEvent(true);
		
		Collection dataList = (Collection) findValue("model.oprValueObject.projectPlanLine");
		List rs = new ArrayList();
		boolean hasBase = "2".equals(getParameter("type"));
		if (dataList != null) {
			if (!hasBase) {
				dataList = new ArrayList(dataList);
				Iterator it = dataList.iterator();
				while (it.hasNext()) {
					BasicProjectPlanLineVO line = (BasicProjectPlanLineVO) it.next();
					if(line.getOprStatus()==3) it.remove();
				}
				dataList = resetStruId(dataList);
				if (dataList != null) {
					List taskList = new ArrayList();
					Map<String,BasicProjectPlanLineVO> map = new HashMap<String,BasicProjectPlanLineVO>();
					Iterator<BasicProjectPlanLineVO> it1 = dataList.iterator();
					while (it1.hasNext()) {
						BasicProjectPlanLineVO line = it1.next();
						line.getAddInfo().remove("upNode");
						map.put(line.getOid(), line);
					}
					
					ProjectFile projectFile = ScheduleManagerHelper.genarateProjectFile(null,dataList);
					
					Set set = filterTaskNeedCal(projectFile.getChildTasks(), map);
					rs.addAll(set);
					
					CollectionUtils.sort(rs, "struId");
				}
			}
			else {
				String oid = getParameter("oid");
				BasicProjectPlanLineVO line = findLineByOid(dataList, oid, false);
				if (line.getRealEndDate()!=null) throw new BfpException("当前节点状态为‘"+progressStatusCon.getName(line.getProgressStatus())+"’，不允许调整时间");
				line.setAddInfo("upNode", true);
				rs.add(line);
			}
		}
		getBfpActivityContext().put("init_detail_list", rs);
		
		if (rs.isEmpty()) {
			addInitData("returnValue", "false");
		}
		else {
			List tts = new ArrayList();
			TableTitle tt = Jacksons.toObj("{name:'oid',hidden:true}", TableTitle.class);
			tts.add(tt);
			tt = Jacksons.toObj("{name:'code',display:'任务编码',width:120,readonly:true}", TableTitle.class);
			tts.add(tt);
			tt = Jacksons.toObj("{name:'name',display:'任务名称',width:260,readonly:true}", TableTitle.class);
			tts.add(tt);
			tt = Jacksons.toObj("{name:'nameColor',hidden:true}", TableTitle.class);
			tt.setPropertyPth("addInfo.beforeTaxkCodeColor!=null ? addInfo.beforeTaxkCodeColor : null");
			tts.add(tt);
			tt = Jacksons.toObj("{name:'planBeginDate',display:'开始日期',width:100,format:'yyyy-MM-dd'}", TableTitle.class);
			tts.add(tt);
			if (hasBase) {
				tt = Jacksons.toObj("{name:'planEndDate',display:'完成 日期',width:100,format:'yyyy-MM-dd'}", TableTitle.class);
				tts.add(tt);
			}
			tt = Jacksons.toObj("{name:'duration',display:'任务工期',width:60,format:'integer'}", TableTitle.class);
			tts.add(tt);
			tt = Jacksons.toObj("{name:'durationTextStr',display:'单位工期',width:80,readonly:true}", TableTitle.class);
			tt.setPropertyPth("null==durationText ? '' : layerSum==0 ? durationText : durationText+'天/层'");
			tt.setHidden(hasBase);
			tts.add(tt);
			tt = Jacksons.toObj("{name:'layerSum',display:'层数',width:60,format:'integer'}", TableTitle.class);
			tt.setHidden(hasBase);
			tts.add(tt);
			tt = Jacksons.toObj("{name:'standardPeroidEmu',hidden:true}", TableTitle.class);
			tts.add(tt);
			tt = Jacksons.toObj("{name:'durationText',hidden:true}", TableTitle.class);
			tts.add(tt);
			
			tt = Jacksons.toObj("{name:'planBeginDateColor',hidden:true}", TableTitle.class);
			if (hasBase) tt.setPropertyPth("addInfo.upNode ? '#FAFAD2' : null");
			else tt.setPropertyPth("planBeginDate==null&&addInfo.upNode ? '#FAFAD2' : null");
			tts.add(tt);
			if (hasBase) {
				tt = Jacksons.toObj("{name:'planEndDateColor',hidden:true}", TableTitle.class);
				tt.setPropertyPth("addInfo.upNode ? '#FAFAD2' : null");
				tts.add(tt);
			}
			tt = Jacksons.toObj("{name:'layerSumColor',hidden:true}", TableTitle.class);
			tt.setPropertyPth("standardPeroidEmu==2 ? '#FAFAD2' : null");
			tts.add(tt);
			tt = Jacksons.toObj("{name:'durationColor',hidden:true}", TableTitle.class);
			if (hasBase) tt.setPropertyPth("standardPeroidEmu==1 && (!whetherTemplate||(templateDuration==0&&templateDurationText==0)) ? '#FAFAD2' : null");
			else tt.setPropertyPth("duration<=0&&standardPeroidEmu==1 && (!whetherTemplate||(templateDuration==0&&templateDurationText==0)) ? '#FAFAD2' : null");
			tts.add(tt);
			getBfpActivityContext().put("init_detail_titile", tts);
			
			addInitData("returnValue", "true");
		}
	}

	public void beforePlanAutoCal() throws BfpException {
		
	}

	public Set filterTaskNeedCal(List<Task> tasks, Map<String,BasicProjectPlanLineVO> lineMap) {
		Set rs = new HashSet();
		Iterator<Task> it = tasks.iterator();
		while (it.hasNext()) {
			Task task = it.next();
			Task ptask = task.getParentTask();
			BasicProjectPlanLineVO line = lineMap.get(task.getFieldByAlias("OID"));
			BasicProjectPlanLineVO pline = ptask==null ? null : lineMap.get(ptask.getFieldByAlias("OID"));
			
			boolean add = false;
			
			short type = line.getProjectPlanType()==null ? -1 : line.getProjectPlanType().getDurationType();
			short ptype = (pline!=null && pline.getProjectPlanType()!=null) ? pline.getProjectPlanType().getDurationType() : -1;
			
			boolean leaf = (task.getChildTasks()==null || task.getChildTasks().isEmpty());
			boolean hasFront = line.getPlanFrontTaskLine()!=null && !line.getPlanFrontTaskLine().isEmpty();
			boolean needDur = line.getDuration()==0;
			boolean needDate = line.getPlanBeginDate()==null;
			boolean needLayer = line.getStandardPeroidEmu()>1 && (line.getLayerSum()<=0 || line.getDuration()<=0);
			
			if(!ScheduleManagerHelper.isDownNode(task, lineMap)) {
				needDur = false;
				needDate = false;
				needLayer = false;
			}
			if(pline!=null && ScheduleManagerHelper.isDownNode(ptask, lineMap)) {
				needDate = false;
			}
			if(line.isAutoPlan() && hasFront) {
				needDate = false;
			}
			
			if(needDur || needDate || needLayer) {
				rs.add(line);
				if (needDate) line.setAddInfo("upNode", true);
			}
			
			if(!leaf) {
				Set set = filterTaskNeedCal(task.getChildTasks(), lineMap);
				rs.addAll(set);
			}
		}
		return rs;
	}
	
	public void filter() throws BfpException {
		prompListPage();
	}

	private StaffVO getManagerByDept(String deptOid) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(deptOid);
		param.setParamType(String.class);
		paramList.add(param);
		StaffVO staff = (StaffVO) InvokeCtrlService("findManagerByDept",paramList);
		return staff;
	}
	
	public void getStaffInfo() throws BfpException{
		setUiEvent(true);
		String deptOid = getParameter("deptOid");
		//获取当前项目分解任务明细行
		getDetailValueObject();
		StaffVO staff = null;
		String ret = "";
		if(null!=deptOid && !"".equals(deptOid)){	
			staff = getManagerByDept(deptOid);
			if(staff!=null)
				ret = staff.getOid()+","+staff.getCode()+","+staff.getName();
		}
		addInitData("returnValue",ret);
	}

	public String getResponseDepartPeople(DepartmentVO responseDepart)throws BfpException{
		String staffStr = "";
		if(responseDepart!=null){
			String responsedepartOid = responseDepart.getOid();
			String hql = " select StaffVO.name,StaffVO.code,StaffVO.oid from StaffVO StaffVO "
					+" where StaffVO.department.oid='"+responsedepartOid+"'"
					+" and StaffVO.firmPosition.oid in (" +
					" select FirmPositionVO.oid from FirmPositionVO FirmPositionVO where FirmPositionVO.manager="+true+")"
					+" and StaffVO.quit="+ 1 +" ";
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
		    splist.add(new ServiceParam(hql,String.class));
		    List list = (List)InvokeCtrlService("findByHQL", splist);
		    if(list!=null&&!list.isEmpty()){
		    	Object[] obj = (Object[]) list.get(0);
		    	String name = obj[0]==null?"":obj[0].toString();
		    	String code = obj[1]==null?"":obj[1].toString();
		    	String oid = obj[2]==null?"":obj[2].toString();
		    	staffStr = name+","+code+","+oid;
		    }
		}
		return staffStr;
	}
	
	@Override
	public BfpValueObject findByPrimaryKey(
			String mClassCode, String oid) throws BfpException {
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		BfpValueObject result = (BfpValueObject) InvokeCtrlService("findByPrimaryKey",paramList);
		return result;
	}

	public void changeResponsePeople() throws BfpException{
		setUiEvent(true);
		String responsePeople = getParameter("responsePeople");
		//获取当前项目分解任务明细行
		ProjectPlanLineVO line = (ProjectPlanLineVO) getDetailValueObject();
		StaffVO staff = (StaffVO)(Object)this.findByPrimaryKey("StaffVO", responsePeople);
		JSONObject result = new JSONObject();
		if(staff!=null && staff.getDepartment()!=null){
			line.setResponseDepart(staff.getDepartment());
			result.put("oid",staff.getDepartment().getOid());
			result.put("name",staff.getDepartment().getName());
		}
		
		this.enrollOprDetailValueObject(line);
		this.addInitData("returnValue", result);
	}
	
	@Override
	public void printModel() throws BfpException {
		String printExportToExcel = getParameter("printExportToExcel");
		if("true".equals(printExportToExcel)){
			String rs = "false";
			boolean output = !"false".equals(getParameter("output"));
			try
			{
				String printType = getParameter("printType");
				ContractPrtModelVO cpmvo = new ContractPrtModelVO();
				AttachmentVO atta = new AttachmentVO();
				addInitData("prtnullstring", "\\\\");
				String fileTitle = getMActivity().getName();
				String d = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
				String code = getMActivity().getCode();
				atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/"
						+ code + "LineReport.xls");
				addInitData("prtfilename", fileTitle + "-" + d);
				cpmvo.addLine("attachments", atta);
				new PrtModelUtils(this).replaceFileContext(cpmvo, getReportData(), printType, output);
				rs = "true";
			} catch (Exception e) {
				e.printStackTrace();
				if (output) {
					throw BfpException.get(e);
				}
			}
			if (!output) {
				try {
					getResponse().setCharacterEncoding("GBK");
					getResponse().getWriter().print(rs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else{
			super.printModel();
		}
	}
	
	protected Object getReportData()throws BfpException{
		Map data = new HashMap();
		Date createTime = new Date(System.currentTimeMillis());
		data.put("creator", getUser().getStaff()!=null?getUser().getStaff().getName():getUser().getName());
		data.put("createTime", new SimpleDateFormat("yyyy-MM-dd").format(createTime));
		data.put("sheetName", getMActivity().getName());
		
		ProjectPlanVO vo = (ProjectPlanVO) this.getValueObject();
		data.put("year", vo.getPlanYear());
		data.put("month", vo.getPlanMonth());
		
		JSONArray rows = (JSONArray) getBfpActivityContext().get("printExportToExcel");
		JSONArray list = new JSONArray();
		for(int i=0;i<rows.size();i++){
			JSONObject r = rows.getJSONObject(i);
			r = JSONObject.fromObject(r);
			r.put("index", Integer.valueOf(r.getString("index")));
			String projectPlanType = r.getString("projectPlanType");
			r.put("projectPlanType", projectPlanType!=null?projectPlanType.split(",")[0]:"");
			String responseDepart = r.getString("responseDepart");
			r.put("responseDepart", responseDepart!=null?responseDepart.split(",")[0]:"");
			String responsePeople = r.getString("responsePeople");
			if(responsePeople!=null){
				String[] rps = responsePeople.split("\\|");
				StringBuffer sb = new StringBuffer();
				for(String s:rps){
					sb.append(s.split(",")[0]).append(",");
				}
				r.put("responsePeople", sb.substring(0, sb.length()-1));
			}
			String checkPerson = r.getString("checkPerson");
			if(checkPerson!=null){
				String[] rps = checkPerson.split("\\|");
				StringBuffer sb = new StringBuffer();
				for(String s:rps){
					sb.append(s.split(",")[0]).append(",");
				}
				r.put("checkPerson", sb.substring(0, sb.length()-1));
			}
			String coorDepart = r.getString("coorDepart");
			if(coorDepart!=null){
				String[] rps = coorDepart.split("\\|");
				StringBuffer sb = new StringBuffer();
				for(String s:rps){
					sb.append(s.split(",")[0]).append(",");
				}
				r.put("coorDepart", sb.substring(0, sb.length()-1));
			}
			list.add(r);
		}
		CollectionUtils.sort(list, "index", false);
		data.put("rows",list);
		
		return data;
	}
	
	//绩效信息导入
	public void intoKpiData() throws BfpException{
		setUiEvent(true);
		String oidss = getParameter("oids");
		//获取当前项目分解任务明细行
		ProjectPlanLineVO ptlv = null;
		//当前从表被修改的行
		if(ptlv==null){
			ptlv = (ProjectPlanLineVO)this.getBfpActivityContext().get("oprDetailValueObject");
		}
		String oldOid = "";
		String newOid = "";
		String name = "";
		if(StringUtils.isEmpty(oidss)||"close".equals(oidss)){
			Set<ComPlanOutlineDetailVO> comPlanOutlineDetails = new LinkedHashSet<ComPlanOutlineDetailVO>();
			ptlv.setComPlanOutlineDetails(comPlanOutlineDetails);
			addInitData("returnValue", "null");
			return ;
		}
		//先找到已有的明细
		Set<ComPlanOutlineDetailVO> set = ptlv.getComPlanOutlineDetails();
		if(set!=null&&!set.isEmpty()){
			for(ComPlanOutlineDetailVO line:set){
				oldOid +=line.getOid()+",";
			}
		}else{
			set = new LinkedHashSet<ComPlanOutlineDetailVO>();
		}
		//看当前选中的里面有没有已经存在的
		String[] oids = oidss.split(",");
		for(int i=0;i<oids.length;i++){
			if(oldOid.indexOf(oids[i])==-1){
				newOid +=oids[i]+",";
			}
		}
		String hql = " from ComPlanOutlineDetailVO where oid in " 
			+ StringUtils.commaStrToSqlInValue(newOid);
		List<ComPlanOutlineDetailVO> list = this.findByHQL(hql);
		if (list != null) {
			set.addAll(list);
			ptlv.setComPlanOutlineDetails(set);
		}
	}
	
	public void calDataModifyColor()throws BfpException{
		setUiEvent(true);
		String rs = "";
		ProjectPlanVO vo = (ProjectPlanVO) this.getValueObject();
		if(vo!=null && CollectionUtils.isNotEmpty(vo.getProjectPlanLine())){
			String lineOid = getParameter("rowid");
			Collection coll = vo.getProjectPlanLine();
			BasicProjectPlanLineVO fline = findLineByOid(coll, lineOid, true);
			String planBeginDateColor = "";
			if(ScheduleManagerHelper.calCheckFrontTaskDate(coll,fline,"planBeginDate")){
				planBeginDateColor = "#F08080";
			}
			String planEndDateColor = "";
			if(ScheduleManagerHelper.calCheckFrontTaskDate(coll,fline,"planEndDate")){
				planEndDateColor = "#F08080";
			}
			rs = planBeginDateColor+","+planEndDateColor;
		}
		addInitData("returnValue", rs);
	}

	private BasicProjectPlanLineVO findLineByOid(Collection lines, String oid, boolean skipDeleted) {
		if (lines == null || oid == null) return null;
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			Object o = it.next();
			if (!(o instanceof BasicProjectPlanLineVO)) continue;
			BasicProjectPlanLineVO line = (BasicProjectPlanLineVO) o;
			if (oid.equals(line.getOid()) && (!skipDeleted || line.getOprStatus()!=3)) {
				return line;
			}
		}
		return null;
	}
	
	public void exportToExcelAll(MClass mClass, List data, File file,
			String[] include, String[] except) throws BfpException {
		// Rejects a missing class or one with no properties, because every column below is derived
		// from that property list.
		if (mClass == null || mClass.getMPropertyList() == null
				|| mClass.getMPropertyList().size() <= 0) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		
		WritableWorkbook wb = null;
		try {
			// 创建标题单元格样式
			WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);

			WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 11, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);
			
			WritableCellFormat titleFormatwf_GRAY_25 = new WritableCellFormat(titleFont);
			titleFormatwf_GRAY_25.setAlignment(Alignment.CENTRE);
			titleFormatwf_GRAY_25.setBackground(Colour.GRAY_25);
			
			WritableCellFormat titleFormatwf_CORAL = new WritableCellFormat(titleFont);
			titleFormatwf_CORAL.setAlignment(Alignment.CENTRE);
			titleFormatwf_CORAL.setBackground(Colour.CORAL);
			
			WritableCellFormat titleFormatwf_PALE_BLUE = new WritableCellFormat(titleFont);
			titleFormatwf_PALE_BLUE.setAlignment(Alignment.CENTRE);
			titleFormatwf_PALE_BLUE.setBackground(Colour.PALE_BLUE);
			
			// 创建明细单元格样式
			WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10,WritableFont.NO_BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);

			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(Alignment.CENTRE);
			
			NumberFormat nf = new NumberFormat("0.00");
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
			doubleFormat.setAlignment(Alignment.CENTRE);
			
			WritableCellFormat doubleFormat_GRAY_25 = new WritableCellFormat(detFont, nf);
			doubleFormat_GRAY_25.setAlignment(Alignment.CENTRE);
			doubleFormat_GRAY_25.setBackground(Colour.GRAY_25);
			
			WritableCellFormat doubleFormat_PALE_BLUE = new WritableCellFormat(detFont, nf);
			doubleFormat_PALE_BLUE.setAlignment(Alignment.CENTRE);
			doubleFormat_PALE_BLUE.setBackground(Colour.PALE_BLUE);
			
			NumberFormat nfi = new NumberFormat("0");
			WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
			intFormat.setAlignment(Alignment.CENTRE);
			
			WritableCellFormat intFormat_GRAY_25 = new WritableCellFormat(detFont, nfi);
			intFormat_GRAY_25.setAlignment(Alignment.CENTRE);
			intFormat_GRAY_25.setBackground(Colour.GRAY_25);
			
			WritableCellFormat intFormat_PALE_BLUE = new WritableCellFormat(detFont, nfi);
			intFormat_PALE_BLUE.setAlignment(Alignment.CENTRE);
			intFormat_PALE_BLUE.setBackground(Colour.PALE_BLUE);
			
			DateFormat df = new DateFormat("yyyy-MM-dd");
			WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
			dateFormat.setAlignment(Alignment.CENTRE);
			
			WritableCellFormat dateFormat_GRAY_25 = new WritableCellFormat(detFont, df);
			dateFormat_GRAY_25.setAlignment(Alignment.CENTRE);
			dateFormat_GRAY_25.setBackground(Colour.GRAY_25);
			
			WritableCellFormat dateFormat_PALE_BLUE = new WritableCellFormat(detFont, df);
			dateFormat_PALE_BLUE.setAlignment(Alignment.CENTRE);
			dateFormat_PALE_BLUE.setBackground(Colour.PALE_BLUE);
			
			DateFormat dtf = new DateFormat("yyyy-MM-dd HH:mm:ss");
			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);
			
			WritableCellFormat datetimeFormat_GRAY_25 = new WritableCellFormat(detFont, dtf);
			datetimeFormat_GRAY_25.setAlignment(Alignment.CENTRE);
			datetimeFormat_GRAY_25.setBackground(Colour.GRAY_25);
			
			WritableCellFormat datetimeFormat_PALE_BLUE = new WritableCellFormat(detFont, dtf);
			datetimeFormat_PALE_BLUE.setAlignment(Alignment.CENTRE);
			datetimeFormat_PALE_BLUE.setBackground(Colour.PALE_BLUE);
			
			WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.CENTRE);

			WritableCellFormat normalFormat_GRAY_25 = new WritableCellFormat(NormalFont);
			normalFormat_GRAY_25.setAlignment(Alignment.CENTRE);
			normalFormat_GRAY_25.setBackground(Colour.GRAY_25);
			
			WritableCellFormat normalFormat_PALE_BLUE = new WritableCellFormat(NormalFont);
			normalFormat_PALE_BLUE.setAlignment(Alignment.CENTRE);
			normalFormat_PALE_BLUE.setBackground(Colour.PALE_BLUE);
			
			wb = Workbook.createWorkbook(file);
			WritableSheet ws = wb.createSheet("导入数据模板", 0);
			
			List propertyList = new ArrayList(mClass.getMPropertyList());
			List<MProperty> includelist = null;
			if(include != null) {
				includelist = new ArrayList<MProperty>();
				// Include codes are matched in the given order, so the included columns come out
				// in that order. A code matching no property is skipped without error. A repeated
				// code adds the same property twice.
				for(int i = 0; i < include.length; i++) {
					Iterator it1 = propertyList.iterator();
					while (it1.hasNext()) {
						MProperty mp = (MProperty)it1.next();
						// Properties whose relation has association kind 2 can never be included
						// by code.
						if(mp.getMRelation() != null && 2 == mp.getMRelation().getMAssociationKindCon()) {
							continue;
						}
						
						if(mp.getCode().equals(include[i])) {
							includelist.add(mp);
							// The "_include" flag is written onto the MProperty itself. Every
							// later visibility test reads it back through getAddInfo, not through
							// includelist.
							mp.setAddInfo("_include", true);
							break;
						}
					}
				}
			} else {
				// Without an include list every property starts as included, but none gets the
				// "_include" flag. Visibility then rests on isDerived alone.
				includelist = new ArrayList<MProperty>(propertyList);
			}
			
			// Except codes are removed after include, so an except code always wins over an
			// include code. Clearing the flag keeps the later visibility tests consistent with the
			// removal.
			if(except != null) {
				Iterator it1 = includelist.iterator();
				while (it1.hasNext()) {
					MProperty mp = (MProperty)it1.next();
					for(int j = 0; j < except.length; j++) {
						if(mp.getCode().equals(except[j])) {
							it1.remove();
							mp.setAddInfo("_include", null);
							break;
						}
					}
				}
			}
			
			// Moves the included properties to the front in include order, so the first
			// includelist.size() entries of propertyList are exactly the included ones. This holds
			// only when something was actually left out.
			if(includelist.size() < propertyList.size()) {
				propertyList.removeAll(includelist);
				propertyList.addAll(0, includelist);
			}

			String className = mClass.getPackageName()+".vo."+mClass.getCode()+"VO";
			// A VO implementing IDetailValueObject is treated as a line type. For line types the
			// "index" column is always shown and the "company" column is always hidden.
			boolean isLine = ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IDetailValueObject");
			
			// This decrement test is the exact negation of the visibility test used by the column
			// loops below. exceptPos therefore ends as the number of visible columns among the
			// included properties. For example, 5 included properties with one hidden "company"
			// give exceptPos 4.
			int exceptPos = includelist.size();
			for (int i = 0; i < includelist.size(); i++) {
				MProperty mProperty = (MProperty)propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include") != null;
				isIn = isIn || !mProperty.isDerived();
				if((isLine || !isIn) && (!isLine || !isIn && !mProperty.getCode().trim().equals("index") || mProperty.getCode().trim().equals("company")) ) {
					exceptPos--;
				} 
			}
			
			int count = 0;
			MProperty mProperty = null;
			// count uses only isIn and ignores the index/company rule for line types, so it can
			// differ from the number of columns actually written.
			for (int i = 0; i < propertyList.size(); i++) {
				mProperty = (MProperty)propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include") != null;
				isIn = isIn || !mProperty.isDerived();
				if(isIn) {
					count++;
				} 
			}
			
			// Merges columns 0 through count, which is count + 1 cells, so the note in row 0 spans
			// at least all data columns.
			ws.mergeCells(0, 0, count, 0);
			
			StringBuffer sb = new StringBuffer();
			sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
			ws.addCell(new Label(0, 0, sb.toString(), normalFormat));
			
			ws.addCell(new Label(0, 1, "mClassCode", titleFormat));
			ws.addCell(new Label(1, 1, mClass.getCode(), normalFormat));
			
			ws.addCell(new Label(0, 2, "数据名称", titleFormat));
			ws.addCell(new Label(1, 2, mClass.getName(), normalFormat));
			
			// Sheet layout: row 0 holds the note, rows 1 and 2 hold the class code and name, row 3
			// is blank, row 4 holds the display names, row 5 holds the property codes, and data
			// starts at row 6.
			ws.insertRow(3);
			
			int col = 0;
			// Each plan type colours the header cells in bands. The colour is chosen by the
			// position i in propertyList, not by the output column col, so hidden properties still
			// shift the bands. Positions outside every band, such as 2, 11, 16 and 17 for type 1,
			// keep the plain title format.
			if(this.getPlanTypeValue()==1){
				for (int i = 0; i < propertyList.size(); i++) {
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include") != null;
					isIn = isIn || !mProperty.isDerived();
					if(!isLine && isIn || isLine &&(isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company") ) {
						WritableCellFormat titleFormatInfo = titleFormat;
						if(i==0){titleFormatInfo=titleFormatwf_GRAY_25;}else
							if(i==1){titleFormatInfo=titleFormatwf_GRAY_25;}else
							if(2<i && i<=8){titleFormatInfo=titleFormatwf_CORAL;}else
							if(8<i && i<=10){titleFormatInfo=titleFormatwf_PALE_BLUE;}else
							if(11<i && i<=15){titleFormatInfo=titleFormatwf_GRAY_25;}else
							if(17<i && i<=22){titleFormatInfo=titleFormatwf_GRAY_25;}
						ws.addCell(new Label(col, 4, mProperty.getName(), titleFormatInfo));
						col++;
					} 
				}
				// These widths are fixed by column number. Any column from exceptPos onward is set
				// to width 0 at the end, which overrides the width given here.
				ws.setColumnView(0, 6);
				ws.setColumnView(1, 30);
				ws.setColumnView(2, 18);
				ws.setColumnView(3, 16);
				ws.setColumnView(4, 14);
				ws.setColumnView(5, 14);
				ws.setColumnView(6, 16);
				ws.setColumnView(7, 16);
				ws.setColumnView(8, 16);
				ws.setColumnView(9, 16);
				
				ws.setColumnView(10, 15);
				ws.setColumnView(11, 15);
				ws.setColumnView(12, 9);
				ws.setColumnView(13, 9);
				ws.setColumnView(14, 15);
				ws.setColumnView(15, 9);
				ws.setColumnView(16, 9);
				ws.setColumnView(17, 9);
				ws.setColumnView(18, 10);
				ws.setColumnView(19, 9);
				ws.setColumnView(20, 14);
				ws.setColumnView(21, 14);
				ws.setColumnView(22, 16);
				
			}else if(this.getPlanTypeValue()==2){
				for (int i = 0; i < propertyList.size(); i++) {
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include") != null;
					isIn = isIn || !mProperty.isDerived();
					if(!isLine && isIn || isLine &&(isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company") ) {
						WritableCellFormat titleFormatInfo = titleFormat;
						if(i==0){titleFormatInfo=titleFormatwf_GRAY_25;}else
							if(i==1){titleFormatInfo=titleFormatwf_GRAY_25;}else
							if(2<i && i<=7){titleFormatInfo=titleFormatwf_CORAL;}else
							if(7<i && i<=9){titleFormatInfo=titleFormatwf_PALE_BLUE;}else
							if(10<i && i<=14){titleFormatInfo=titleFormatwf_GRAY_25;}
						ws.addCell(new Label(col, 4, mProperty.getName(), titleFormatInfo));
						col++;
					} 
				}
				ws.setColumnView(0, 6);
				ws.setColumnView(1, 30);
				ws.setColumnView(2, 18);
				ws.setColumnView(3, 16);
				ws.setColumnView(4, 14);
				ws.setColumnView(5, 14);
				ws.setColumnView(6, 16);
				ws.setColumnView(7, 16);
				ws.setColumnView(8, 16);
				ws.setColumnView(9, 16);
				
				ws.setColumnView(10, 15);
				ws.setColumnView(11, 9);
				ws.setColumnView(12, 9);
				ws.setColumnView(13, 15);
				ws.setColumnView(14, 9);
				ws.setColumnView(15, 9);
				ws.setColumnView(16, 9);
				
				
			}else if(this.getPlanTypeValue()==3||this.getPlanTypeValue()==9||this.getPlanTypeValue()==7){
				for (int i = 0; i < propertyList.size(); i++) {
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include") != null;
					isIn = isIn || !mProperty.isDerived();
					if(!isLine && isIn || isLine &&(isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company") ) {
						WritableCellFormat titleFormatInfo = titleFormat;
						if(i==2){titleFormatInfo=titleFormatwf_CORAL;}else
						if(i==3){titleFormatInfo=titleFormatwf_PALE_BLUE;}else
						if(4<=i && i<=10){titleFormatInfo=titleFormatwf_CORAL;}else
						if(11<=i && i<=12){titleFormatInfo=titleFormatwf_PALE_BLUE;}
						ws.addCell(new Label(col, 4, mProperty.getName(), titleFormatInfo));
						col++;
					} 
				}
				ws.setColumnView(0, 8);
				ws.setColumnView(1, 18);
				ws.setColumnView(2, 25);
				ws.setColumnView(3, 20);
				ws.setColumnView(4, 15);
				ws.setColumnView(5, 16);
				ws.setColumnView(6, 16);
				ws.setColumnView(7, 15);
				ws.setColumnView(8, 18);
				ws.setColumnView(9, 18);
				ws.setColumnView(10, 18);
				ws.setColumnView(11, 18);
				ws.setColumnView(12, 18);
				ws.setColumnView(13, 18);
			}else if(this.getPlanTypeValue()==4){
				for (int i = 0; i < propertyList.size(); i++) {
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include") != null;
					isIn = isIn || !mProperty.isDerived();
					if(!isLine && isIn || isLine &&(isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company") ) {
						WritableCellFormat titleFormatInfo = titleFormat;
						// There is no else after this test, but the result is the same: i == 2
						// matches none of the following tests.
						if(i==2){titleFormatInfo=titleFormatwf_CORAL;}
						if(i==3){titleFormatInfo=titleFormatwf_PALE_BLUE;}else
						if(4<=i && i<=10){titleFormatInfo=titleFormatwf_CORAL;}else
						if(11<=i && i<=12){titleFormatInfo=titleFormatwf_PALE_BLUE;}
						ws.addCell(new Label(col, 4, mProperty.getName(), titleFormatInfo));
						col++;
					} 
				}
				ws.setColumnView(0, 8);
				ws.setColumnView(1, 18);
				ws.setColumnView(2, 25);
				ws.setColumnView(3, 20);
				ws.setColumnView(4, 15);
				ws.setColumnView(5, 16);
				ws.setColumnView(6, 16);
				ws.setColumnView(7, 15);
				ws.setColumnView(8, 18);
				ws.setColumnView(9, 18);
				ws.setColumnView(10, 18);
				ws.setColumnView(11, 18);
				ws.setColumnView(12, 18);
				ws.setColumnView(13, 18);
			}else{
				for (int i = 0; i < propertyList.size(); i++) {
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include") != null;
					isIn = isIn || !mProperty.isDerived();
					if(!isLine && isIn || isLine &&(isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company") ) {
						WritableCellFormat titleFormatInfo = titleFormat;
						ws.addCell(new Label(col, 4, mProperty.getName(), titleFormatInfo));
						col++;
					} 
				}
			}
			// 生成标题行
			col = 0;
			for (int i = 0; i < propertyList.size(); i++) {
				mProperty = (MProperty)propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include") != null;
				isIn = isIn || !mProperty.isDerived();
				if(!isLine && isIn || isLine &&(isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company") ) {
					ws.addCell(new Label(col, 5, mProperty.getCode(), titleFormat));
					col++;
				} 
			}

			//对标题行设置隐藏
			ws.setRowView(0, true);
			ws.setRowView(1, true);
			ws.setRowView(2, true);
			ws.setRowView(3, true);
			// Row 4 with the display names is the only header row left visible.
			ws.setRowView(5, true);
			// 指定行
			Label xlslabel = null;
			// row is incremented before each record is written, so the first record lands on row
			// 6.
			int row = 5;
			
			// 遍历数据
			Iterator it1 = data.iterator();
			// data must not be null. Each element must be a Map keyed by property code.
			while (it1.hasNext()) {
				Map d = (Map)it1.next();
				col = 0;
				row++;
				
				// progressStatus selects the row background: 10 gives grey, 1, 5 or 7 give pale
				// blue, and anything else, including a missing value (-1), gives no fill. A value
				// that is not a number makes Short.valueOf throw NumberFormatException, which is
				// not caught here.
				short progressStatus = -1;
				if(d.get("progressStatus")!=null){
					String ps = d.get("progressStatus")+"";
					if(StringUtils.isNotEmpty(ps)){
						progressStatus = Short.valueOf(ps.trim());
					}
				}
				WritableCellFormat normalFormatInfo = normalFormat;
				WritableCellFormat datetimeFormatInfo = datetimeFormat;
				WritableCellFormat dateFormatInfo = dateFormat;
				WritableCellFormat intFormatInfo = intFormat;
				WritableCellFormat doubleFormatInfo = doubleFormat;
				if(progressStatus==10){
					normalFormatInfo = normalFormat_GRAY_25;
					datetimeFormatInfo = datetimeFormat_GRAY_25;
					dateFormatInfo = dateFormat_GRAY_25;
					intFormatInfo = intFormat_GRAY_25;
					doubleFormatInfo = doubleFormat_GRAY_25;
				}else if(progressStatus==Short.valueOf("1").shortValue()||progressStatus==Short.valueOf("5").shortValue()||progressStatus==Short.valueOf("7").shortValue()){
					normalFormatInfo = normalFormat_PALE_BLUE;
					datetimeFormatInfo = datetimeFormat_PALE_BLUE;
					dateFormatInfo = dateFormat_PALE_BLUE;
					intFormatInfo = intFormat_PALE_BLUE;
					doubleFormatInfo = doubleFormat_PALE_BLUE;
				}
				for (int k = 0; k < propertyList.size(); k++) {
					mProperty = (MProperty)propertyList.get(k);
					boolean isIn = mProperty.getAddInfo("_include") != null;
					isIn = isIn || !mProperty.isDerived();
					
					if(!isLine && isIn || isLine &&(isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company") ) {
						Object cellData = d.get(mProperty.getCode());
						if(cellData != null) {
							// The order of the checks matters. Enumerations are tested first so
							// they are written as display text. Timestamp is tested before Date
							// because it is a Date subclass and should get the date-time pattern.
							if (mProperty.getMDataType() != null && 
									mProperty.getMDataType().getMEnumerationType() != null) {//枚举
								String txt = BfpTagUtils.parseToStr(cellData, mProperty);
								
								xlslabel = new Label(col, row, txt, normalFormatInfo);
								ws.addCell(xlslabel);
							} else if (cellData instanceof Boolean) {
								String txt = BfpTagUtils.parseToStr(cellData, mProperty);
								
								xlslabel = new Label(col, row, txt, normalFormatInfo); 
								ws.addCell(xlslabel);
							} else if(cellData instanceof java.sql.Timestamp) {
								java.sql.Timestamp datetime = new java.sql.Timestamp(((java.sql.Timestamp)cellData).getTime());
								ws.addCell(new jxl.write.DateTime(col, row, datetime, datetimeFormatInfo));
							} else if(cellData instanceof java.util.Date) {
								java.util.Date date = new java.util.Date(((java.util.Date)cellData).getTime());
								jxl.write.DateTime dateTime = new jxl.write.DateTime(col, row, date, dateFormatInfo);
								ws.addCell(dateTime);
							} else if(cellData instanceof Integer) {
								jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(), intFormatInfo);
								ws.addCell(number);
							} else if(cellData instanceof Double || cellData instanceof java.math.BigDecimal) {
								jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(), doubleFormatInfo);
								ws.addCell(number);
							} else if(cellData instanceof byte[]) {//图片
								WritableImage writableImage = new WritableImage(col, row, 2, 3, (byte[])cellData);
								ws.addImage(writableImage);
							} else if(cellData instanceof File) {
								WritableImage writableImage = new WritableImage(col, row, 2, 3, (File)cellData);
								ws.addImage(writableImage);
							} else if(cellData instanceof Collection) {
								// An empty collection writes no cell at all, unlike a null value,
								// which writes an empty label.
								if(((Collection)cellData).size() > 0) {
									
									String txt = CollectionUtils.toString((Collection)cellData, "#this");
									
									xlslabel = new Label(col, row, txt, normalFormatInfo);
									ws.addCell(xlslabel);
								}
								
							} else {
								String txt = cellData.toString();
								
								xlslabel = new Label(col, row, txt, normalFormatInfo);
								ws.addCell(xlslabel);
							}
						} else {
							// Null values still write an empty label so the row keeps its
							// background colour.
							xlslabel = new Label(col, row, "", normalFormatInfo);
							ws.addCell(xlslabel);
						}
						
						col++;
					} 
				}
			}
			//导入文件的时候将不需要的列大小设置为0
			if(exceptPos>0){
				for(int i=exceptPos;i<propertyList.size();i++){
					ws.setColumnView(i, 0);
				}
			}
			// 写入文件
			wb.write();
		} catch (WriteException e) {
			e.printStackTrace();
			// Both library exceptions are rethrown as BfpException with the original exception
			// attached as the cause.
			throw new BfpException(e.getMessage(), e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			// close() runs even when writing failed. If close itself throws, its BfpException
			// replaces any exception already in flight.
			if(wb != null) {
				try {
					wb.close();
				} catch (Exception e) {
					throw new BfpException(e);
				}
			}
		}
	}

}
