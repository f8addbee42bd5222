/*
 * Serves the web actions for yearly business plan outlines: a header voucher whose indicator lines
 * may name a superior indicator from another plan. Handlers read request parameters, change the
 * header or its lines, query through controller services or the DAO, and answer through
 * addInitData, mostly as a returnValue the page checks. Later requests read state back from the
 * activity context: evaluateType, isYearEvaluation and three evaluation flags decide which score
 * columns getTableMUIItem shows, and a data map from movePlanNode makes getJqGridJsonData reorder
 * the grid. Lines get derived names and a base-36 sameLevel order key, and can be imported from
 * Excel or browsed as a company tree.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CheckPlanWeightSettingVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineDetailVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

/**
 * evaluateType is written to the activity context by modify, evaluateResult, createNewValueObject
 * and execAction; getTableMUIItem dereferences it whenever the header's oprStatus is not 0, so one
 * of those paths must have run first.
 */
public class ComPlanOutlineMain extends HdVoucherMain
		implements
			IComPlanOutlineMain {

	/*
	 * 检查Activity是否已经修改过，作废的单据不允许修改
	 */
	@Override
	public void checkActivityModified() throws BfpException {
		// The base check runs first; then a header with status 7, the state the message calls
		// voided, is refused.
		super.checkActivityModified();
		ComPlanOutlineVO comPlanOutlineVO = (ComPlanOutlineVO) this
				.getCurrentValueObject();
		if (comPlanOutlineVO != null
				&& comPlanOutlineVO.getStatus() == 7)
			throw new BfpException("不允许修改作废的单据！");
	}

	@SuppressWarnings("unchecked")
	@Override
	public void modifyDetail() throws BfpException {
		super.modifyDetail();
		// After the base class prepares the line editor, evaluateType is copied from the context
		// into the page data, so the line form sees the same evaluation mode as the header screen.
		String evaluateType = (String) getBfpActivityContext().get(
				"evaluateType");
		addInitData("evaluateType", evaluateType);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		// Only the indicator line table is reshaped; for any other property, or with no header
		// loaded, the base item comes back untouched. A width of 80 shows a score column and 0
		// hides it.
		MUIItem tableItem = super.getTableMUIItem(property);
		String evaluateType = (String) getBfpActivityContext().get(
				"evaluateType");
		int yearWidth = 0;
		int middleWidth = 0;
		if (tableItem != null && "comPlanOutlineDetail".equals(property)
				&& this.getValueObject() != null) {
			ComPlanOutlineVO vo = (ComPlanOutlineVO) this.getValueObject();
			// A header with oprStatus 0, or the read-only showInformation mode, follows
			// isYearEvaluation: "true" sets the four final columns to 80 and the middle ones to 0,
			// any other value does the reverse. evaluateType is read here only when oprStatus is
			// not 0.
			if (vo.getOprStatus() == 0
					|| evaluateType.equals("showInformation")) {
				String isYearEvaluation = (String) getBfpActivityContext().get(
						"isYearEvaluation");
				// isYearEvaluation must already be in the context; execAction's showInformation
				// path and rdoChange store it before calling this method.
				yearWidth = isYearEvaluation.equals("true") ? 80 : 0;
				middleWidth = isYearEvaluation.equals("true") ? 0 : 80;
			}
			List subPropertyItemList = ((MSubClassItem) tableItem)
					.getMSubPropertyItemList();
			// A null column list is tolerated; each column is matched by the code of its property.
			for (int i = 0; subPropertyItemList != null
					&& i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
						.get(i);
				// The column bound to fullTargetName is relabelled as the superior indicator in
				// every mode.
				if (item.getMProperty().getCode().equals("fullTargetName")) {
					item.getMProperty().setName("上级指标");
				}
				// For a header being edited (oprStatus not 0) outside showInformation, the
				// evaluation mode alone decides: middle shows the four middle columns and hides
				// the final ones, year does the reverse, and checkSetting, create or modify hide
				// all eight. Any other mode leaves widths as configured.
				if (vo.getOprStatus() == 0
						|| evaluateType.equals("showInformation")) {
					// These casts unbox Boolean values, so the context must hold all three flags
					// whenever this branch runs; execAction stores them before it calls this
					// method.
					boolean isSelfEvaluation = (Boolean) getBfpActivityContext()
							.get("selfEvaluation");
					boolean isCheckEvaluation = (Boolean) getBfpActivityContext()
							.get("checkEvaluation");
					boolean isManagerEvaluation = (Boolean) getBfpActivityContext()
							.get("managerEvaluation");
					if (item.getMProperty().getCode()
							.equals("middleSelfEvaluation")
							|| item.getMProperty().getCode()
									.equals("middleEvaluation")
							|| item.getMProperty().getCode()
									.equals("middleTestEvaluation")
							|| item.getMProperty().getCode()
									.equals("middleOverallScore")) {
						item.setWidth(middleWidth);
					}
					if (item.getMProperty().getCode()
							.equals("finalSelfEvaluation")
							|| item.getMProperty().getCode()
									.equals("finalEvaluation")
							|| item.getMProperty().getCode()
									.equals("finalTestEvaluation")
							|| item.getMProperty().getCode()
									.equals("finalOverallScore")) {
						item.setWidth(yearWidth);
					}
					// After the year/middle choice, each disabled evaluation hides its own pair:
					// self columns for selfEvaluation, plain evaluation columns for
					// checkEvaluation, test columns for managerEvaluation. Example: a year plan
					// with only checkEvaluation on keeps finalEvaluation and finalOverallScore at
					// 80 and hides finalSelfEvaluation and finalTestEvaluation.
					if (!isSelfEvaluation
							&& (item.getMProperty().getCode()
									.equals("middleSelfEvaluation") || item
									.getMProperty().getCode()
									.equals("finalSelfEvaluation"))) {
						item.setWidth(0);
					}
					if (!isCheckEvaluation
							&& (item.getMProperty().getCode()
									.equals("middleEvaluation") || item
									.getMProperty().getCode()
									.equals("finalEvaluation"))) {
						item.setWidth(0);
					}
					if (!isManagerEvaluation
							&& (item.getMProperty().getCode()
									.equals("middleTestEvaluation") || item
									.getMProperty().getCode()
									.equals("finalTestEvaluation"))) {
						item.setWidth(0);
					}
					// The overall score columns are hidden only when none of the three evaluations
					// is on.
					if (!(isSelfEvaluation || isCheckEvaluation || isManagerEvaluation)
							&& (item.getMProperty().getCode()
									.equals("middleOverallScore") || item
									.getMProperty().getCode()
									.equals("finalOverallScore"))) {
						item.setWidth(0);
					}
				} else if (evaluateType.equals("middle")) {
					if (item.getMProperty().getCode()
							.equals("middleSelfEvaluation")
							|| item.getMProperty().getCode()
									.equals("middleEvaluation")
							|| item.getMProperty().getCode()
									.equals("middleTestEvaluation")
							|| item.getMProperty().getCode()
									.equals("middleOverallScore")) {
						item.setWidth(80);
					}
					if (item.getMProperty().getCode()
							.equals("finalSelfEvaluation")
							|| item.getMProperty().getCode()
									.equals("finalEvaluation")
							|| item.getMProperty().getCode()
									.equals("finalTestEvaluation")
							|| item.getMProperty().getCode()
									.equals("finalOverallScore")) {
						item.setWidth(0);
					}
				} else if (evaluateType.equals("year")) {
					if (item.getMProperty().getCode()
							.equals("middleSelfEvaluation")
							|| item.getMProperty().getCode()
									.equals("middleEvaluation")
							|| item.getMProperty().getCode()
									.equals("middleTestEvaluation")
							|| item.getMProperty().getCode()
									.equals("middleOverallScore")) {
						item.setWidth(0);
					}
					if (item.getMProperty().getCode()
							.equals("finalSelfEvaluation")
							|| item.getMProperty().getCode()
									.equals("finalEvaluation")
							|| item.getMProperty().getCode()
									.equals("finalTestEvaluation")
							|| item.getMProperty().getCode()
									.equals("finalOverallScore")) {
						item.setWidth(80);
					}
				} else if (evaluateType.equals("checkSetting")
						|| evaluateType.equals("create")
						|| evaluateType.equals("modify")) {
					if (item.getMProperty().getCode()
							.equals("middleSelfEvaluation")
							|| item.getMProperty().getCode()
									.equals("middleEvaluation")
							|| item.getMProperty().getCode()
									.equals("middleTestEvaluation")
							|| item.getMProperty().getCode()
									.equals("middleOverallScore")
							|| item.getMProperty().getCode()
									.equals("finalSelfEvaluation")
							|| item.getMProperty().getCode()
									.equals("finalEvaluation")
							|| item.getMProperty().getCode()
									.equals("finalTestEvaluation")
							|| item.getMProperty().getCode()
									.equals("finalOverallScore")) {
						item.setWidth(0);
					}

				}

			}
		}
		return tableItem;
	}

	/**
	 * Both getters name the same two detail properties as one comma-separated string, so the view
	 * and edit screens load the indicator lines and the attachments alike.
	 */
	public String getDetailProperty() {
		return "comPlanOutlineDetail,attachments";
	}

	public String getEditDetailProperty() {
		return "comPlanOutlineDetail,attachments";
	}

	@SuppressWarnings("unchecked")
	@Override
	public String getExecActionResult(MAction action) {
		// For these five actions the page also gets loopPeopleDisplay from the company's
		// monthPlanCheckEvaluation setting; a missing setting and a failed lookup both yield
		// false.
		if ("create".equals(action.getCode())
				|| "modify".equals(action.getCode())
				|| "showInformation".equals(action.getCode())
				|| "modifyDetail".equals(action.getCode())
				|| "createDetail".equals(action.getCode())) {
			ComPlanOutlineVO vo = (ComPlanOutlineVO) getValueObject();
			if (vo != null) {
				Boolean loopPeopleDisplay = null;
				try {
					loopPeopleDisplay = (Boolean) ScheduleManagerSettingsUtil
							.getInstance().getSettingValue(
									"monthPlanCheckEvaluation",
									vo.getCompany(), null);
				} catch (BfpException e) {
					// The exception is printed and swallowed, leaving loopPeopleDisplay null so
					// the false default below applies.
					e.printStackTrace();
				}
				if (loopPeopleDisplay != null) {
					super.addInitData("loopPeopleDisplay", loopPeopleDisplay);
				} else {
					super.addInitData("loopPeopleDisplay", false);
				}
			}
		}

		// Each action code maps to a result name; codes matched nowhere here fall through to the
		// base class. showInformation also marks the page as read-only through isShow.
		if ("showInformation".equals(action.getCode())) {
			super.addInitData("isShow", "true");
			return "information";
		} else if ("revise".equals(action.getCode())) {
			return "mntInput";
		} else if ("importPlanByExcelFile".equals(action.getCode())) {
			return "importPlanByExcelFile";
		} else if ("refreshDetail".equals(action.getCode())) {
			return "mntInput";
		}
		if ("createDetail".equals(action.getCode())
				|| "modifyDetail".equals(action.getCode())) {
			// Line create and edit share one result name built from the detail property,
			// mntDetailInputcomPlanOutlineDetail.
			return "mntDetailInput" + "comPlanOutlineDetail";
		} else if ("viewDetail".equals(action.getCode())) {
			// viewDetail fills four context entries, headers and rows for the child indicators and
			// for the linked project plan tasks; both row lists are null when no line is selected.
			List comPlanOutlineDetailTitle = this
					.getComPlanOutlineDetailTitle();
			List comPlanOutlineDetailList = this.getComPlanOutlineDetailList();
			this.getBfpActivityContext().put("comPlanOutlineDetailTitle",
					comPlanOutlineDetailTitle);
			this.getBfpActivityContext().put("comPlanOutlineDetailList",
					comPlanOutlineDetailList);
			List projectPlanTitle = this.getProjectPlanTitle();
			List projectPlanList = this.getProjectPlanList();
			this.getBfpActivityContext().put("projectPlanTitle",
					projectPlanTitle);
			this.getBfpActivityContext().put("projectPlanList",
					projectPlanList);

			return "viewDetail";
		} else if ("changeSuperTarget".equals(action.getCode())) {
			return "showSuperTargets";
		} else if ("changeDutyPerson".equals(action.getCode())) {
			return "mntInput";
		} else if ("showEvaluationLineDetail".equals(action.getCode())) {
			// The dialog headers are stored first, then showEvaluationLineDetail loads the rows
			// into checkPlanLineList; execAction does nothing for this code, so all dialog data is
			// prepared here.
			List checkPlanLineListTitle = this.getCheckPlanLineListTitle();
			this.getBfpActivityContext().put("checkPlanLineListTitle",
					checkPlanLineListTitle);
			this.showEvaluationLineDetail();
			return "showEvaluation";

		}
		return super.getExecActionResult(action);
	}
	@Override
	public void initial() throws BfpException {
		// Both entry points rebuild the evaluate drop-down menus after the base class has
		// initialised, so the menus exist on first load and after a header UI refresh.
		super.initial();
		this.getListMenu();
	}

	@Override
	public void initHeaderUI() throws BfpException {
		super.initHeaderUI();
		this.getListMenu();
	}

	public void viewDetail() throws BfpException {
		IDetailValueObject detailValueObject = null;

		// With a business parameter the line is loaded fresh by oid through findByPrimaryKey,
		// passing the class name and the oid as two string parameters; otherwise the line
		// currently selected in the session voucher is shown.
		if (this.getParameter("business") != null) {
			String oid = this.getParameter("oid");
			List paramList = new ArrayList();

			ServiceParam param = new ServiceParam("ComPlanOutlineDetailVO",
					String.class);
			paramList.add(param);

			param = new ServiceParam(oid, String.class);
			paramList.add(param);
			detailValueObject = (IDetailValueObject) this.InvokeCtrlService(
					"findByPrimaryKey", paramList);
		} else {
			detailValueObject = this.getCurrentDetailValueObject();
		}

		// The view renders oprDetailValueObject with no action buttons, using the class's edit UI
		// for layout, constants and property mapping.
		addInitData("oprDetailValueObject", detailValueObject);

		MUI mui = getCurrentEditMUI(this.getMClass());
		addInitData("actionList", null);
		addInitData("ui", mui);
		setConstantData(this.getMClass());
		setPropertyMap(this.getMClass(), "oprDetailValueObject");
	}

	public void getListMenu() throws BfpException {
		// needHide stays false within this method, so each evaluate action gets both menu entries
		// and checkSetting is never removed.
		boolean needHide = false;

		// Called for its side effect; the action list is then read from the OGNL value stack under
		// model.actionList.
		getCurrentEditMUI(this.getMClass());
		List actionList = (List) getOgnlValueStack().findValue(
				"model.actionList");
		if (actionList != null && actionList.size() > 0) {
			for (Iterator it = actionList.iterator(); it.hasNext();) {
				MActivityAction mActivityAction = (MActivityAction) it.next();
				String code = mActivityAction.getMAction().getCode();
				// Middle and year evaluate actions each get a drop-down whose keys are prefixed
				// with the action code, e.g. middleEvaluateMenuList, middleEvaluateListWidth set
				// to 68 and middleEvaluateLists holding node 1 (start evaluation) and node 2
				// (evaluation results).
				if ("middleEvaluate".equals(code) || "yearEvaluate".equals(code)) {
					addInitData(code + "MenuList", "true");
					addInitData(code + "ListWidth", "68");
					List menus = new ArrayList();
					if (!needHide) {
						menus.add(new Node("1", "发起考评"));
					}
					menus.add(new Node("2", "考评结果"));
					addInitData(code + "Lists", menus);
				} else if (code.equals("checkSetting") && needHide) {
					// Removal goes through the iterator so the list can shrink while it is walked.
					it.remove();
				}
			}
			// The possibly trimmed list replaces actionList in the page data.
			addInitData("actionList", actionList);
		}
	}
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.tempSave(bfpValueObject);
	}

	@Override
	public void modify() throws BfpException {
		// evaluateType from the request goes into both the page data and the activity context
		// before the base modify runs, so the line table built during it can read the mode.
		String evaluateType = this.getParameter("evaluateType");
		super.addInitData("evaluateType", evaluateType);
		this.getBfpActivityContext().put("evaluateType", evaluateType);
		super.modify();
	}
	public void beforeModify() throws BfpException {
		// Pre-check called by the page: returnValue "true" allows editing, and an exception is
		// thrown when isValideCheckPlan with type modify reports an evaluation already started for
		// this plan.
		setUiEvent(true);
		ComPlanOutlineVO vo = (ComPlanOutlineVO) getCurrentValueObject();
		boolean hasEvaluate = this.hasValideCheckPlan(vo.getOid(), "modify");
		if (hasEvaluate)
			throw new BfpException("已经发起过考评，不允许修改，请核实！");
		addInitData("returnValue", "true");
	}

	public void beforeRemove() throws BfpException {
		// Deletion is refused when an evaluation has been started or when getAllSubordinateTargets
		// reports subordinate indicators for this oid; otherwise returnValue is "true".
		setUiEvent(true);
		String oid = this.getParameter("oid");
		boolean hasEvaluate = this.hasValideCheckPlan(oid, "modify");
		if (hasEvaluate)
			throw new BfpException("已经发起过考评，不允许删除，请核实！");

		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(oid, String.class));
		boolean isExist = (Boolean) this.InvokeCtrlService(
				"getAllSubordinateTargets", splist);
		if (isExist)
			throw new BfpException("该记录存在下级指标，不允许删除，请核实！");
		addInitData("returnValue", "true");
	}

	/**
	 * 判断考评计划是否有效
	 */
	private boolean hasValideCheckPlan(String oid, String type)
			throws BfpException {
		// The service takes type first, then oid. The type values passed in this class are modify,
		// radio and the evaluation type from the request.
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(type, String.class));
		splist.add(new ServiceParam(oid, String.class));
		boolean hasEvaluate = (Boolean) this.InvokeCtrlService(
				"isValideCheckPlan", splist);
		return hasEvaluate;
	}

	/**
	 * 转义查询语句中的字符串常量（单引号加倍）
	 */
	private String escapeSqlLiteral(String value) {
		// Doubles each single quote so a value can sit inside a quoted SQL or HQL literal, e.g.
		// it's becomes it''s. Null is returned as is, and concatenating it into a query yields the
		// text null.
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public void initialData() throws BfpException {
		super.initialData();
	}

	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
	}

	/*
	 * 设置过滤条件参数
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		ComPlanOutlineVO vo = (ComPlanOutlineVO) getValueObject();
		ComPlanOutlineDetailVO detailVO = (ComPlanOutlineDetailVO) getDetailValueObject();

		// For the superTarget picker the filter leaves out lines of the current plan and the
		// direct children of the line being edited; it is applied only when both header and line
		// have oids. Other components use the base filter.
		if (component.equals("superTarget")) {
			if (vo.getOid() != null && detailVO.getOid() != null) {
				String targetWhere = " and ComPlanOutlineDetailVO.oid not in (select oid from ComPlanOutlineDetailVO where superTarget = '"
						+ escapeSqlLiteral(detailVO.getOid()) + "')";
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						" and ComPlanOutlineDetailVO.parent <> '"
								+ escapeSqlLiteral(vo.getOid()) + "' "
								+ targetWhere);
			}
		} else {
			super.setQeruySchemeParam();
		}
		// The page receives "true" on both paths.
		addInitData("returnValue", "true");
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// A new header defaults to the logged-in user's staff record as handler, the current time
		// as voucher date and the current calendar year as plan year.
		ComPlanOutlineVO comPlanOutlineVO = (ComPlanOutlineVO) super
				.createNewValueObject();
		comPlanOutlineVO.setGestor(this.getUser().getStaff());
		comPlanOutlineVO.setVoucherDate(new Date(System.currentTimeMillis()));
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		comPlanOutlineVO.setPlanYear(year);
		// Mode create makes getTableMUIItem hide all score columns, and any leftover swap map from
		// movePlanNode is cleared so the new voucher's grid is not reordered.
		this.getBfpActivityContext().put("evaluateType", "create");
		super.addInitData("evaluateType", "create");
		this.getBfpActivityContext().put("data", null);
		return comPlanOutlineVO;
	}
	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		super.remove(bfpValueObject);
	}

	@Override
	public void createDetail() throws BfpException {
		super.createDetail();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void removeDetail() throws BfpException {
		// The whole line collection is walked; when any line's oid equals the selected line's, the
		// selected line gets oprStatus 3 before the base removal runs. beforeSaveDetail skips
		// lines with that status in its duplicate-name check.
		ComPlanOutlineDetailVO detailVO = (ComPlanOutlineDetailVO) this
				.getCurrentDetailValueObject();
		ComPlanOutlineVO vo = (ComPlanOutlineVO) this.getValueObject();
		Collection coll = vo.getComPlanOutlineDetail();
		if (coll != null && coll.size() > 0) {
			Iterator iterator = coll.iterator();
			while (iterator.hasNext()) {
				ComPlanOutlineDetailVO object = (ComPlanOutlineDetailVO) iterator
						.next();
				if (object.getOid().equals(detailVO.getOid())) {
					detailVO.setOprStatus((short) 3);
				}
			}
		}
		super.removeDetail();

	}

	@Override
	public void execAction(MAction action) throws BfpException {

		// For importPlanByExcelFile nothing runs here; getExecActionResult sends the page to the
		// importPlanByExcelFile result.
		if (!action.getCode().equals("importPlanByExcelFile")) {
			if ("save".equals(action.getCode())
					|| "remove".equals(action.getCode())
					|| "copy".equals(action.getCode())) {
				super.execAction(action);
				// After save, remove or copy, initial() runs again, re-running base initialisation
				// and rebuilding the evaluate menus.
				this.initial();
			} else if ("showInformation".equals(action.getCode())) {
				// When no header is in the model, the current one is taken and published as
				// oprValueObject.
				ComPlanOutlineVO vo = (ComPlanOutlineVO) this.getValueObject();
				if (vo == null) {
					vo = (ComPlanOutlineVO) this.getCurrentValueObject();
					this.addInitData("oprValueObject", vo);
				}
				super.addInitData("evaluateType", "showInformation");
				this.getBfpActivityContext().put("evaluateType",
						"showInformation");
				// isYearEvaluation holds isValideCheckPlan with type radio as the text true or
				// false, kept both in the page data and in the context that getTableMUIItem reads.
				String hasCheckPlan = this.hasValideCheckPlan(vo.getOid(),
						"radio") ? "true" : "false";
				super.addInitData("isYearEvaluation", hasCheckPlan);
				this.getBfpActivityContext().put("isYearEvaluation",
						hasCheckPlan);
				// Each evaluation flag is false when no weight setting exists for the company and
				// responsible department, otherwise the annual setting. getTableMUIItem is called
				// only after all three flags are in the context, because it unboxes them.
				CheckPlanWeightSettingVO weightSettingVO = ScheduleManagerSettingsUtil
						.getInstance().getEvaluationWeight(vo.getCompany(),
								vo.getResponseDepart());
				super.addInitData("selfEvaluation", weightSettingVO == null
						? false
						: weightSettingVO.annualSelfEvaluation());
				super.addInitData("checkEvaluation", weightSettingVO == null
						? false
						: weightSettingVO.annualCheckEvaluation());
				super.addInitData("managerEvaluation", weightSettingVO == null
						? false
						: weightSettingVO.annualManageEvaluation());
				this.getBfpActivityContext().put(
						"selfEvaluation",
						weightSettingVO == null
								? false
								: weightSettingVO.annualSelfEvaluation());
				this.getBfpActivityContext().put(
						"checkEvaluation",
						weightSettingVO == null
								? false
								: weightSettingVO.annualCheckEvaluation());
				this.getBfpActivityContext().put(
						"managerEvaluation",
						weightSettingVO == null
								? false
								: weightSettingVO.annualManageEvaluation());
				this.getTableMUIItem("comPlanOutlineDetail");
				super.execAction(action);
			} else if ("modify".equals(action.getCode())) {

				// Clearing data keeps getJqGridJsonData from replaying an earlier line swap on the
				// modify screen.
				this.getBfpActivityContext().put("data", null);
				super.execAction(action);
			} else if ("showEvaluationLineDetail".equals(action.getCode())) {
				// 考评查看对话框的数据在getExecActionResult中准备
			} else if ("evaluateResult".equals(action.getCode())) {

				super.execAction(action);
			} else
				super.execAction(action);
		}
	}

	@Override
	public String execute() throws Exception {
		// A returnValue of "error" left in the model is reset to null after the base run; the
		// result name is returned unchanged.
		String result = super.execute();
		if ("error".equals(getOgnlValueStack().findValue("model.returnValue"))) {
			addInitData("returnValue", null);
		}
		return result;
	}

	protected BfpException getBfpException(Collection bfpExceptions)
			throws BfpException {
		// Merges several exceptions into one BizException, or returns null for a null or empty
		// collection. Double quotes in messages become single quotes, and messages are joined by
		// the two characters backslash and n, whose final copy the substring drops: messages A and
		// B give A\nB. Remarks are joined the same way but keep the trailing separator.
		if (bfpExceptions == null || bfpExceptions.isEmpty())
			return null;
		String message = "";
		String remark = "";
		Iterator it = bfpExceptions.iterator();
		while (it.hasNext()) {
			BfpException bfpException = (BfpException) it.next();
			message += bfpException.getMessage().replaceAll("\"", "\'")
					+ "\\n";
			remark += bfpException.getRemark() + "\\n";
		}
		BizException bizException = new BizException(message.substring(0,
				message.length() - 2));
		bizException.setRemark(remark);
		return bizException;
	}

	public void changeSuperTarget() {

	}

	/**
	 * 选择上级指标后事件
	 */
	public void afterSelectedTarget() throws BfpException {
		// Looks up the chosen line by the targetOid parameter, sets it as the edited line's
		// superior and returns its full name; when nothing matches, returnValue is null and the
		// superior is left as it was.
		this.setUiEvent(true);
		ComPlanOutlineDetailVO detailVO = (ComPlanOutlineDetailVO) this
				.getDetailValueObject();
		String targetName = null;
		String detailOid = this.getParameter("targetOid");
		String hql = " from ComPlanOutlineDetailVO detailVO where detailVO.oid = '"
				+ escapeSqlLiteral(detailOid) + "'";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());
		List lst = dao.findByHQL(hql, new Object[0]);
		if (lst != null && !lst.isEmpty() && lst.get(0) != null) {
			ComPlanOutlineDetailVO superTarget = (ComPlanOutlineDetailVO) lst
					.get(0);
			detailVO.setSuperTarget(superTarget);
			targetName = superTarget.getFullName();
		}
		addInitData("returnValue", targetName);
	}

	/**
	 * 更改责任人事件
	 */
	public void changeDutyPerson() throws BfpException {
		ComPlanOutlineVO comPlanOutlineVO = (ComPlanOutlineVO) getValueObject();

		// When the duty person is cleared, the header is only re-registered and the edit UI
		// redrawn.
		if (comPlanOutlineVO.getDutyPerson() == null) {
			enrollOprValueObject(comPlanOutlineVO);
			this.initEditUI();
			return;
		}

		StaffVO dutyPerson = comPlanOutlineVO.getDutyPerson();
		FirmPositionVO position = null;

		if (dutyPerson != null) {
			// A position chosen on the form takes priority: it is loaded by oid and stored, and
			// its department is found by walking up its parents. Without one, the staff member's
			// own department and position are used.
			String firmPostionOid = this
					.getParameter("model.oprValueObject.dutyPerson_firmPosition");
			if (!StringUtils.isEmpty(firmPostionOid)) {
				List paramList = new ArrayList();

				ServiceParam param = new ServiceParam("FirmPositionVO",
						String.class);
				paramList.add(param);

				param = new ServiceParam(firmPostionOid, String.class);
				paramList.add(param);
				position = (FirmPositionVO) this.InvokeCtrlService(
						"findByPrimaryKey", paramList);
				if (position != null) {
					comPlanOutlineVO.setPosition(position);
					super.addInitData("position", position.getName());
					OrgUnitVO org1 = position.getSuperOrgUnit();
					// The walk climbs through nested positions at most 50 times; if the first
					// non-position parent is not a department, responseDepart keeps its old value.
					int i = 50;

					// 向上查找岗位所属部门，最多50层
					while (org1 instanceof FirmPositionVO && i > 0) {
						org1 = ((FirmPositionVO) org1).getSuperOrgUnit();
						i--;
					}

					if (org1 != null && org1 instanceof DepartmentVO) {
						DepartmentVO dept = (DepartmentVO) org1;
						comPlanOutlineVO.setResponseDepart(dept);
					}
				}
			} else {
				DepartmentVO dept = dutyPerson.getDepartment();
				position = dutyPerson.getFirmPosition();
				comPlanOutlineVO.setPosition(position);
				comPlanOutlineVO.setResponseDepart(dept);
			}
		}
		// companyUnit always follows the duty person's company.
		comPlanOutlineVO.setCompanyUnit(comPlanOutlineVO.getDutyPerson()
				.getCompany());
		Collection detailCollection = comPlanOutlineVO.getComPlanOutlineDetail();
		if (detailCollection != null && detailCollection.size()>0) {
			Iterator iterator = detailCollection.iterator();
			while (iterator.hasNext()) {
				ComPlanOutlineDetailVO detailVO = (ComPlanOutlineDetailVO) iterator
						.next();
				// Each line's full name is rebuilt as target-person or target-person-position,
				// e.g. target Sales, person P and position Q give Sales-P-Q, so line names follow
				// the new owner.
				String fullTargetName = detailVO.getTargetName() + '-'
						+ comPlanOutlineVO.getDutyPerson().getName();
				if (comPlanOutlineVO.getPosition() != null) {
					fullTargetName = fullTargetName
							+ '-'
							+ comPlanOutlineVO.getPosition()
									.getName();
				}
				detailVO.setFullName(fullTargetName);
			}
		}
		// The updated header is re-registered and republished before the edit UI is rebuilt, so
		// the form shows the derived fields.
		enrollOprValueObject(comPlanOutlineVO);
		super.addInitData("oprValueObject", comPlanOutlineVO);
		this.initEditUI();
	}

	/**
	 * 选择年度或月度单选框改变事件
	 */
	public void rdoChange() throws BfpException {
		this.setUiEvent(true);
		String radioType = this.getParameter("radioType");
		// Only the value year counts as a yearly evaluation; anything else selects the middle
		// columns when getTableMUIItem reruns below.
		String hasCheckPlan = radioType.equals("year") ? "true" : "false";
		super.addInitData("isYearEvaluation", hasCheckPlan);
		this.getBfpActivityContext().put("isYearEvaluation", hasCheckPlan);
		this.getTableMUIItem("comPlanOutlineDetail");
		super.addInitData("returnValue", "true");
	}

	/**
	 * 设置考评查看对话框数据
	 */
	@SuppressWarnings("unchecked")
	public void showEvaluationLineDetail() {
		String lineOid = this.getParameter("lineOid");
		String personType = this.getParameter("personType");
		ComPlanOutlineVO vo = (ComPlanOutlineVO) this.getValueObject();
		ComPlanOutlineDetailVO detailVO = null;
		Collection<ComPlanOutlineDetailVO> detailVOs = vo
				.getComPlanOutlineDetail();
		if (detailVOs != null && detailVOs.size() > 0) {
			Iterator iterator = detailVOs.iterator();
			while (iterator.hasNext()) {
				ComPlanOutlineDetailVO comPlanOutlineDetailVO = (ComPlanOutlineDetailVO) iterator
						.next();
				// The line is matched by lineOid and the loop stops at the first match; with no
				// match detailVO stays null.
				if (comPlanOutlineDetailVO.getOid().equals(lineOid)) {
					detailVO = comPlanOutlineDetailVO;
					break;
				}
			}
		}

		String personOids = "";
		// personType check selects the line's check people; any other value selects its evaluate
		// people.
		Set<StaffVO> persons = personType.equals("check") ? detailVO
				.getCheckPerson() : detailVO.getEvaluatePerson();
		Iterator iterator = persons.iterator();
		while (iterator.hasNext()) {
			StaffVO staffVO = (StaffVO) iterator.next();
			// Builds a quoted comma list for the service, e.g. staff oids a and b give 'a','b'.
			// The reference comparison with the literal is false once an oid has been appended,
			// because concatenation makes a new string, so the trailing comma is trimmed only when
			// one exists.
			personOids += "'" + staffVO.getOid() + "',";
		}
		if (personOids != "")
			personOids = personOids.substring(0, personOids.length() - 1);
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(detailVO, ComPlanOutlineDetailVO.class));
		splist.add(new ServiceParam(personOids, String.class));
		splist.add(new ServiceParam(personType, String.class));
		// On failure the dialog list is reset to null and the error rethrown unchecked, as this
		// method declares no checked exceptions.
		try {
			List checkPlanLines = (List) this.InvokeCtrlService(
					"queryCheckPlanLineByPerson", splist);
			this.getBfpActivityContext().put("checkPlanLineList",
					checkPlanLines);
		} catch (Exception e) {
			e.printStackTrace();
			this.getBfpActivityContext().put("checkPlanLineList", null);
			throw new RuntimeException(e);
		}
	}

	/**
	 * 发起考评前事件
	 */
	public void beforeEvaluate() throws BfpException {
		this.setUiEvent(true);
		// The page receives "true" to go ahead, or a message. A plan not in status 3, which the
		// messages call not effective, gets a status message; an evaluation of this type already
		// started then replaces it with a duplicate warning.
		String result = "true";
		String type = this.getParameter("evaluateType");
		boolean isMiddle = type.equals("middle");
		ComPlanOutlineVO vo = (ComPlanOutlineVO) this.getCurrentValueObject();
		if (vo != null) {
			if (vo.getStatus() != 3) {
				if (isMiddle)
					result = "该年度经营计划非有效状态，不能发起期中考评！";
				else
					result = "该年度经营计划非有效状态，不能发起期末考评！";
			}
			boolean isMiddleEvaluate = this.hasValideCheckPlan(vo.getOid(),
					type);
			if (isMiddleEvaluate) {
				if (isMiddle)
					result = "已经发起过期中考评，请核实！";
				else
					result = "已经发起过期末考评，请核实！";
			}
		}
		addInitData("returnValue", result);
	}

	/**
	 * 发起考评
	 */
	public void createEvaluation() throws BfpException {
		this.setUiEvent(true);
		ComPlanOutlineVO vo = (ComPlanOutlineVO) this.getCurrentValueObject();
		String type = this.getParameter("evaluateType");
		// middle generates the check plan with period 2; every other type, year included, uses
		// period 1.
		if (type.equals("middle")) {
			this.generateCheckPlan(vo, (short) 2);
		} else {
			this.generateCheckPlan(vo, (short) 1);
		}
		addInitData("returnValue", "true");
	}

	/**
	 * 生成考评计划
	 */
	public void generateCheckPlan(ComPlanOutlineVO vo, short checkPeroid)
			throws BfpException {
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		// The service receives the header and the period typed as a short.
		splist.add(new ServiceParam(vo, ComPlanOutlineVO.class));
		splist.add(new ServiceParam(checkPeroid, short.class));
		this.InvokeCtrlService("generateCheckPlan", splist);
	}

	@Override
	public void showInformation() throws BfpException {
		// The mode is set after the base call so the page data carries showInformation.
		super.showInformation();
		super.addInitData("evaluateType", "showInformation");
	}

	/**
	 * 考评结果
	 */
	public void evaluateResult() throws BfpException {
		String evaluateType = this.getParameter("evaluateType");
		this.setUiEvent(true);
		ComPlanOutlineVO vo = (ComPlanOutlineVO) this.getCurrentValueObject();
		// A plan not in status 3 is refused for middle, year and checkSetting; other types pass.
		// The three known modes are then stored in the context for getTableMUIItem, and the header
		// is republished and registered.
		if (vo != null && vo.getStatus() != 3) {
			if (evaluateType.equals("middle"))
				throw new BfpException("该年度经营计划非有效状态，不能进行期中考评！");
			else if (evaluateType.equals("year"))
				throw new BfpException("该年度经营计划非有效状态，不能进行期末考评！");
			else if (evaluateType.equals("checkSetting"))
				throw new BfpException("该年度经营计划非有效状态，不能进行考评设置！");
		}
		if (evaluateType.equals("checkSetting")) {
			this.getBfpActivityContext().put("evaluateType", "checkSetting");
		} else if (evaluateType.equals("year")) {
			this.getBfpActivityContext().put("evaluateType", "year");
		} else if (evaluateType.equals("middle")) {
			this.getBfpActivityContext().put("evaluateType", "middle");
		}
		super.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		addInitData("returnValue", "true");
	}

	@SuppressWarnings("unchecked")
	@Override
	public void importDataFromExcel() {

		// errLog ends up with a per-line report and a final count, entries separated by *. Any
		// exception, including the BfpException thrown for a bad row, stops the import and appends
		// only its message.
		StringBuffer sb = new StringBuffer();
		try {
			MClass mClass = null;
			IHdVO hdvo = null;
			String curProperty = null;
			String servicecode = "importData";
			// With a property parameter the import targets that detail property: its lines are
			// first cleared from the parent voucher, the service becomes importDetailData, and
			// curProperty is the last dotted segment, e.g. a.comPlanOutlineDetail gives
			// comPlanOutlineDetail.
			if (!StringUtils.isEmpty(getParameter("property"))) {
				String property = getParameter("property");
				mClass = this.getDetailMClass(property);
				if (mClass == null) {
					return;
				}
				hdvo = this.getParentValueObject(property);
				hdvo.removeAllLine("comPlanOutlineDetail");
				String[] propertys = StringUtils.split(property, ".");
				curProperty = propertys[propertys.length - 1];
				servicecode = "importDetailData";
			} else {
				mClass = this.getMClass();
			}
			List fileItemList = (List) this.getBfpActivityContext().get(
					"importDataFile");
			if (fileItemList != null && fileItemList.size() > 0) {
				ComPlanOutlineVO comPlanOutlineVO = (ComPlanOutlineVO) getValueObject();
				Map ExceptMap = this.getExcelExceptMap();
				// Exclusions are looked up by the main class code, and files are read from the
				// upload folder under the web root.
				String[] except = ExceptMap == null
						? null
						: (String[]) ExceptMap.get(getMClass().getCode());
				Map includeMap = this.getExcelIncludeMap();
				String path = ServletActionContext.getRequest().getSession()
						.getServletContext().getRealPath("/");
				Map dataMap = TransferDataUtils._singleton().getImportData(
						mClass, fileItemList, path + "upload", includeMap,
						except);
				// Sheet columns arrive as lists keyed by property name under ComPlanOutlineDetail;
				// position i of every list is the same sheet row.
				Map map = (Map) dataMap.get("ComPlanOutlineDetail");
				List<String> targetNames = (List<String>) map.get("targetName");
				List<String> tempNames = new ArrayList<String>(targetNames);
				Set set = new HashSet<String>(targetNames);
				sb = new StringBuffer();
				// Both checks below run only when the set is smaller than the list, that is, when
				// some name repeats. They stop at the first empty name or the first duplicate
				// pair, reported with 1-based rows: names X, Y, X report rows 1,3.
				if (set.size() != targetNames.size()) {
					// list 去掉重复后的size 与 原数据的size不等， 则表明有重复
					for (int i = 0; i < targetNames.size(); i++) {
						String k = targetNames.get(i);
						if (k == null || k.isEmpty())
							// 指标名称为空时，提示
							throw new BfpException("第" + (i + 1)
									+ "行的指标名称为空,请检查!");
						for (int j = i + 1; j < tempNames.size(); j++) {
							String kk = tempNames.get(j);
							if (kk.equals(k)) {
								throw new BfpException("第" + (i + 1) + ","
										+ (j + 1) + "行的 " + kk
										+ " 指标名称重复,请检查!");
							}
						}
					}
				}
				List superTargetNamelisList = null;
				List targetDutyPersonList = null;
				List targetPositionList = null;
				List kpiList = null;
				// Picks the four column lists the later checks need out of the map.
				Iterator it = map.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					String key = (String) entry.getKey();
					if (key.equals("superTargetName"))
						superTargetNamelisList = (ArrayList) entry.getValue();
					else if (key.equals("targetDutyPerson"))
						targetDutyPersonList = (ArrayList) entry.getValue();
					else if (key.equals("targetPosition"))
						targetPositionList = (ArrayList) entry.getValue();
					else if (key.equals("kpi"))
						kpiList = (ArrayList) entry.getValue();
				}
				// 检查kpi是否存在
				if (kpiList != null && kpiList.size() > 0) {
					// Each KPI cell must match a KPIVO by exact name, or the import stops at that
					// row.
					for (int i = 0; i < kpiList.size(); i++) {
						String name = (String) kpiList.get(i);
						String hql = " from KPIVO vo where vo.name = '"
								+ escapeSqlLiteral(name) + "'";
						List kpiVOs = (List) this.InvokeCtrlService("findByHQL",
								hql, String.class);
						if (kpiVOs == null || kpiVOs.isEmpty())
							throw new BfpException("第" + (i + 1)
									+ "行的KPI区间不存在，请核实！");
					}
				}
				List<ComPlanOutlineDetailVO> superTargets = new ArrayList<ComPlanOutlineDetailVO>();
				// Superiors are resolved only when the superior-name and duty-person columns have
				// the same length. Each row adds one entry, a matched line or null for blank
				// cells, so superTargets stays index-aligned with the rows.
				if (superTargetNamelisList != null
						&& targetDutyPersonList != null
						&& superTargetNamelisList.size() == targetDutyPersonList
								.size()) {
					for (int i = 0; i < superTargetNamelisList.size(); i++) {
						ComPlanOutlineDetailVO superTarget = null;
						String fullTargetName = null;
						String superTargetName = (String) superTargetNamelisList
								.get(i);
						String targetDutyPerson = (String) targetDutyPersonList
								.get(i);
						String targetPosition = (String) targetPositionList
								.get(i);
						if (superTargetName != null
								&& targetDutyPerson != null
								&& !StringUtils.isEmpty(superTargetName)
								&& !StringUtils.isEmpty(targetDutyPerson)) {
							// The lookup key is built like a full name, superior-person or
							// superior-person-position, and must match a line of another plan in
							// status 3 with the same plan year; a miss stops the import.
							fullTargetName = superTargetName + "-"
									+ targetDutyPerson;
							if (targetPosition != null) {
								fullTargetName += "-" + targetPosition;
							}
							String hql = " from ComPlanOutlineDetailVO detailVO where detailVO.parent.status = 3"
									+ " and detailVO.parent.planYear = "
									+ comPlanOutlineVO.getPlanYear()
									+ " "
									+ "and detailVO.parent <> '"
									+ comPlanOutlineVO.getOid()
									+ "' and detailVO.fullName = '"
									+ escapeSqlLiteral(fullTargetName) + "' ";
							List targetList = (List) this.InvokeCtrlService(
									"findByHQL", hql, String.class);
							if (targetList == null || targetList.size() <= 0)
								throw new BfpException("第" + (i + 1)
										+ "行的上级指标不存在，请核实！");
							// When several lines share the name, the first returned is used.
							superTarget = (ComPlanOutlineDetailVO) targetList
									.get(0);
							superTargets.add(superTarget);
						} else {
							superTargets.add(superTarget);
						}
					}
				}

				Map uniqueKeys = new HashMap();
				if (!StringUtils.isEmpty(getParameter("uniqueKey"))) {
					// uniqueKey is a comma list; each entry with a dot is split at its last dot,
					// e.g. a.b.c maps a.b to c, and entries without a dot are skipped.
					String[] keys = getParameter("uniqueKey").split(",");

					for (int i = 0; i < keys.length; i++) {
						if (keys[i].contains(".")) {
							int pos = keys[i].lastIndexOf(".");
							String k = keys[i].substring(0, pos);
							String v = keys[i].substring(pos + 1);
							uniqueKeys.put(k, v);
						}
					}
				}
				List paramList = new ArrayList();
				// A detail import passes class, data, parent voucher and keys; a header import
				// passes only data and keys.
				if (curProperty != null) {
					paramList.add(new ServiceParam(mClass, MClass.class));
					paramList.add(new ServiceParam(dataMap, Map.class));
					paramList.add(new ServiceParam(hdvo, IHdVO.class));
					paramList.add(new ServiceParam(uniqueKeys, Map.class));
				} else {
					paramList.add(new ServiceParam(dataMap, Map.class));
					paramList.add(new ServiceParam(uniqueKeys, Map.class));
				}
				Map rs = (Map) this.getServiceInvoker().servcieInvoker(
						this.getMActivity().getCode(), servicecode, paramList);
				rs.get("_info").toString();
				int right = 0;
				int wrong = 0;
				if (rs != null && rs.size() > 0) {
					sb = new StringBuffer();
					// The _info entry is removed so only class-code keys remain; keys containing a
					// dot are skipped below.
					rs.remove("_info");
					if (hdvo != null) {
						List ps = new ArrayList();
						ps.addAll(rs.keySet());
						for (int n = 0; n < ps.size(); n++) {
							String classCode = (String) ps.get(n);
							if (classCode.contains("."))
								continue;
							List question = (List) rs.get(classCode);
							int index = 1;
							int weightSum = 0;
							// Each returned line is attached to the parent through OGNL, numbered,
							// given the superior from the same row, a new oid and oprStatus 1,
							// then its derived names and sameLevel, in the same way
							// beforeSaveDetail prepares a hand-entered line.
							for (int i = 0; i < question.size(); i++) {
								ComPlanOutlineDetailVO lineDetail = (ComPlanOutlineDetailVO) question
										.get(i);
								// 设置关联主表.
								Ognl.setValue("parent", lineDetail, hdvo);
								lineDetail.setIndex(index);
								lineDetail.setSuperTarget(superTargets.get(i));
								lineDetail.setOid(ObjectIdGenerator
										.generateId(ServiceContext
												._singleton()
												.getConnection(
														getLoginNo())));
								lineDetail.setOprStatus((short) 1);

								if (lineDetail.getSuperTarget() != null) {
									String positionName = lineDetail
											.getSuperTarget().getParent()
											.getPosition() == null
											? ""
											: '-' + lineDetail
													.getSuperTarget()
													.getParent()
													.getPosition()
													.getName();
									lineDetail.setFullTargetName(lineDetail
											.getSuperTarget()
											.getTargetName()
											+ '-'
											+ lineDetail
													.getSuperTarget()
													.getParent()
													.getDutyPerson()
													.getName()
											+ positionName);
								}
								if (comPlanOutlineVO.getDutyPerson() != null) {
									String positionName = comPlanOutlineVO
											.getPosition() == null
											? ""
											: '-' + comPlanOutlineVO
													.getPosition().getName();
									lineDetail.setFullName(lineDetail
											.getTargetName()
											+ '-'
											+ comPlanOutlineVO
													.getDutyPerson()
													.getName()
											+ positionName);
								}
								String sameLevel = this
										.generateSameLevel(lineDetail);
								lineDetail.setSameLevel(sameLevel);
								// index advances for every line, rejected ones too, so an accepted
								// line's index counts all lines before it.
								index++;

								// Rejected lines are counted but not added, and only added lines
								// contribute to weightSum.
								boolean b = this.beforeImportDataFromExcelHD(
										hdvo, curProperty, lineDetail, sb);
								if (b) {
									right++;
									// Every imported line has just been set to oprStatus 1, so
									// the weight of every line that passes the check is added.
									if (lineDetail.getOprStatus() != 3) {
										weightSum += lineDetail.getWeight();
									}
									hdvo.addLine(curProperty, lineDetail);
								} else {
									wrong++;
								}
							}
							// The header's weight total is replaced, not added to, once per
							// class-code key.
							comPlanOutlineVO.setWeightSum(weightSum);
						}
					}

				}
				// The summary gives both counts, e.g. 5 accepted and 1 rejected lines give the
				// numbers 5 and 1, and ends with *.
				sb.append("成功导入记录" + right + "条,导入失败" + wrong + "条!*");
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		super.addInitData("errLog", sb == null ? "" : sb.toString());
	}
	public boolean beforeImportDataFromExcelHD(IHdVO hdvo, String curProperty,
			IDetailValueObject detail, StringBuffer sb) throws BfpException {
		// Only indicator lines are checked. When the weight setting enables annual check or
		// manager evaluation, a line without check people or evaluate people is rejected with a
		// message naming its index; a passing line adds a success entry. Other properties always
		// pass.
		if ("comPlanOutlineDetail".equals(curProperty)) {
			ComPlanOutlineDetailVO detailVO = (ComPlanOutlineDetailVO) detail;

			ComPlanOutlineVO vo = (ComPlanOutlineVO) hdvo;
			CheckPlanWeightSettingVO weightSettingVO = this
					.getWeightSettingVO(vo.getCompany(),
							vo.getResponseDepart());
			if (weightSettingVO != null
					&& weightSettingVO.annualCheckEvaluation()
					&& detailVO.getCheckPerson() == null) {
				sb.append(detailVO.getIndex() + "-导入描述为" + detail.toString()
						+ " 检查人为空，请核实！");
				return false;
			}
			if (weightSettingVO != null
					&& weightSettingVO.annualManageEvaluation()
					&& detailVO.getEvaluatePerson() == null) {
				sb.append(detailVO.getIndex() + "-导入描述为" + detail.toString()
						+ " 考评人为空，请核实！");
				return false;
			}
			sb.append(detailVO.getIndex() + "-导入描述为" + detail.toString()
					+ "的记录成功！*");
		}

		return true;
	}
	@Override
	public Map<String, String[]> getExcelExceptMap() {
		// 导入Excel时不导入以下属性
		String[] except = {"superTarget"};
		// superTarget is listed as excluded; importDataFromExcel resolves superiors itself from
		// superTargetName, targetDutyPerson and targetPosition.
		Map map = new HashMap();
		map.put("ComPlanOutlineDetail", except);
		return map;
	}
	/**
	 * Columns read from the sheet; superTargetName, targetDutyPerson and targetPosition feed the
	 * superior lookup, and kpi the KPI name check.
	 */
	public Map<String, String[]> getExcelIncludeMap() {
		// 导入Excel时包含的属性
		String[] include = {"kpi", "targetName", "workContent", "workResult",
				"checkPerson", "evaluatePerson", "weight", "superTarget",
				"superTargetName", "targetDutyPerson", "targetPosition"};
		Map map = new HashMap();
		map.put("ComPlanOutlineDetail", include);
		return map;
	}
	/**
	 * 刷新计划详情界面
	 */
	public void refreshDetail() throws BfpException {
		// Republishes the header as oprValueObject and redraws the edit UI for the refreshDetail
		// action, which returns mntInput.
		ComPlanOutlineVO vo = (ComPlanOutlineVO) this.getValueObject();
		this.addInitData("oprValueObject", vo);
		this.initEditUI();
	}

	/**
	 * 获取考评权重设置
	 */
	public CheckPlanWeightSettingVO getWeightSettingVO(CompanyVO company,
			DepartmentVO department) throws BfpException {

		// Shared by the save and import checks; a null result is treated by callers as no
		// evaluation being required.
		return ScheduleManagerSettingsUtil.getInstance()
				.getEvaluationWeight(company, department);
	}

	/**
	 * 输出主界面快速检索树节点
	 */
	public void getZTreeNodes() throws BfpException {

		// The tree is written straight to the response as JSON in GBK; an unknown treeType writes
		// an empty array. A write failure is printed and swallowed.
		JSONArray nodes = this.getTreeNodes();
		try {
			this.setAjaxEvent(true);
			if (nodes != null) {
				this.getResponse().setContentType("text/json;charset=gbk");
				this.getResponse().getWriter().write(nodes.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public JSONArray getTreeNodes() throws BfpException {
		String treeType = this.getParameter("treeType");
		if ("ProjectStaffZtree".equals(treeType)) {
			return this.getZTreeNodes_Project();
		}
		return new JSONArray();
	}

	/**
	 * 生成公司及计划明细节点之间的关系
	 */
	public JSONArray getZTreeNodes_Project() throws BfpException {
		JSONArray allProjectNodes = new JSONArray();
		String companys = "";
		String year = "";
		String queryTitle = (String) getBfpActivityContext().get("queryTitle");
		// Without a stored queryTitle the tree uses the companyOid parameter and the current year;
		// otherwise queryTitle is company,year, and a part equal to the text null leaves that
		// value empty.
		if ((queryTitle == null) || ("".equals(queryTitle))) {
			// 使用默认参数

			companys = this.getParameter("companyOid");
			Calendar cal = Calendar.getInstance();

			year = cal.get(Calendar.YEAR) + "";
		} else {
			String[] datas = queryTitle.split(",");
			if (datas[0] != null && !"null".equals(datas[0])) {
				companys = datas[0];
			}

			if (datas[1] != null && !"null".equals(datas[1])) {
				year = datas[1];
			}
		}
		boolean flag = false;
		String hqlc = " from OrgUnitVO vo  where vo.oid='"
				+ escapeSqlLiteral(companys) + "'";
		List coms = (List) this.InvokeCtrlService("findByHQL", hqlc,
				String.class);
		if (coms == null || coms.size() == 0) {
			flag = false;
		} else {
			OrgUnitVO org = (OrgUnitVO) coms.get(0);
			// flag is true only for a unit whose struId has four characters; setUpCompanyList then
			// keeps every pulled company, and otherwise keeps only the one with the given oid.
			if (org.getStruId().length() == 4) {
				flag = true;
			}
		}
		allProjectNodes = new JSONArray();
		List crs = this.setUpCompanyList(flag, companys);
		CollectionUtils.sort(crs, "struId");
		// 按struId索引公司
		Map cmap = new HashMap();
		Iterator it = crs.iterator();
		while (it.hasNext()) {
			CompanyVO company = (CompanyVO) it.next();
			cmap.put(company.getStruId(), company);
		}
		if (crs != null) {
			Iterator it1 = crs.iterator();
			while (it1.hasNext()) {
				CompanyVO company = (CompanyVO) it1.next();
				JSONObject node = new JSONObject();
				// 设置节点属性
				node.put("id", company.getOid());
				node.put("oid", company.getOid());
				node.put("name", company.getName());
				node.put("Comflag", true);
				node.put("isParent", true);
				node.put("open", true);
				// A parent's struId is the child's minus its last four characters, e.g. 00010002
				// hangs under 0001; a company whose parent is not listed gets no pId.
				if (company.getStruId().length() > 4) {
					CompanyVO parent = (CompanyVO) cmap.get(company.getStruId()
							.substring(0, company.getStruId().length() - 4));
					if (parent != null) {
						node.put("pId", parent.getOid());
					}
				}

				// The company node is added only when it has at least one top-level indicator, and
				// its indicator nodes follow it in the flat array.
				List list = this.getDetailList(company.getOid(), year + "",
						"ddd", company.getOid(), null);
				if (list != null && list.size() != 0) {
					allProjectNodes.add(node);
				}
				allProjectNodes.addAll(list);

			}
		}
		this.getBfpActivityContext().put("allProjectNodes", allProjectNodes);
		return allProjectNodes;
	}
	public List getDetailList(String parentId, String year, String logoCom,
			String comOid, Set tempSet) throws BfpException {
		ComPlanOutlineVO vo = (ComPlanOutlineVO) this.getValueObject();
		ComPlanOutlineDetailVO detailVO = (ComPlanOutlineDetailVO) this
				.getDetailValueObject();
		JSONArray list = new JSONArray();
		// Two modes: with logoCom set, the query selects lines without a superior in company
		// comOid, replacing the parentId condition; with logoCom null, lines whose superior is
		// parentId. When a header is loaded its own lines are excluded, and in the child mode also
		// the edited line's children.
		String parentIdCon = "";
		if (parentId != null) {
			parentIdCon = " and detail.fsuperTarget='"
					+ escapeSqlLiteral(parentId) + "'";
			if (vo != null && detailVO != null) {
				parentIdCon += " and vo.foid <> '"
						+ escapeSqlLiteral(vo.getOid())
						+ "' and detail.foid not in "
						+ "(select foid from TComPlanOutlineDetail where fsuperTarget = '"
						+ escapeSqlLiteral(detailVO.getOid()) + "')";
			}
		}
		if (logoCom != null) {
			parentIdCon = " and detail.fsuperTarget is null and vo.fCompanyOid='"
					+ escapeSqlLiteral(comOid) + "' ";
			if (vo != null) {
				parentIdCon += " and vo.foid <> '"
						+ escapeSqlLiteral(vo.getOid()) + "'";
			}

		}
		// Only plans in status 3 for the given year are read, ordered by sameLevel; the name is
		// target-person, plus -position when the plan has one, using SQL Server's + concatenation.
		String sql1 = "select detail.foid ,vo.fCompanyOid, case when fposition is null then detail.ftargetName+'-'+staff.TName  else detail.ftargetName+'-'+staff.TName+'-'+org.fName end fname , detail.fsameLevel  from TComPlanOutlineDetail detail left join TComPlanOutline vo on detail.fparent=vo.foid  left join TSysCoreStaff staff on staff.toid=vo.fdutyPerson left join TORGUNIT org on org.fOid=vo.fposition where vo.fplanYear='"
				+ escapeSqlLiteral(year)
				+ "' and vo.fstatus=3 "
				+ parentIdCon
				+ " order by fsameLevel asc ";
		try {
			List prs = (List) this.InvokeCtrlService("findBySQL", sql1,
					String.class);

			Iterator it1 = prs.iterator();
			while (it1.hasNext()) {
				List row = (List) it1.next();
				JSONObject node1 = new JSONObject();
				// Each row is a list in select order: oid, company oid, name, sameLevel; a null
				// sameLevel becomes an empty string.
				node1.put("id", row.get(0));
				node1.put("oid", row.get(0));
				node1.put("name", row.get(2));
				node1.put("sameLevel", row.get(3) == null ? "" : row.get(3));
				// 遍历明细，查询是否存在下游计划，如果有再去查

				boolean flag = this.getdetailNode((String) row.get(0), year,
						comOid);
				// A node with children triggers a recursive call in child mode, so the result is a
				// depth-first flat list in which children come before their parent node and point
				// back to it by pId. Every node carries data true to mark it as a plan node.
				if (flag) {
					node1.put("isParent", true);
					list.addAll(this.getDetailList((String) row.get(0), year,
							null, comOid, tempSet));
				} else {
					node1.put("isParent", false);
				}

				node1.put("pId", parentId);

				// 添加标识 当前节点为计划节点
				node1.put("data", true);
				list.add(node1);
			}
			return list;
		} catch (BfpException e) {
			e.printStackTrace();
			throw e;
		}

	}

	/**
	 * True when at least one line names oid as its superior, whatever its year or company; a query
	 * error is printed and reported as false.
	 */
	public boolean getdetailNode(String oid, String year, String comOid) {
		String sql1 = "select detail.foid   from TComPlanOutlineDetail detail left join TComPlanOutline vo on detail.fparent=vo.foid  left join TSysCoreStaff staff on staff.toid=vo.FDUTYPERSON  where 1=1 and detail.fsuperTarget='"
				+ escapeSqlLiteral(oid) + "'";
		List prs = null;
		try {
			prs = (List) this.InvokeCtrlService("findBySQL", sql1, String.class);
			if (prs == null || prs.size() == 0) {
				return false;
			} else
				return true;
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return false;

	}
	private List setUpCompanyList(boolean flag, String oid)
			throws BfpException {
		List l = new ArrayList();
		// For an outside company the list is the inner companies plus the user's own company at
		// the front, unfiltered. Otherwise all companies pulled for the user's struId are fetched,
		// and when flag is false each one whose oid differs from oid is removed.
		if (this.getUser().getCompany().isOutcomp()) {
			l = (List) this.getServiceInvoker().servcieInvoker(
					this.getMActivity().getCode(), "findInnerComp", null);
			// 把当前登陆用户所在公司也加入列表
			l.add(0, this.getUser().getCompany());

		} else {
			List paramList = new ArrayList();

			ServiceParam param1 = new ServiceParam();
			CompanyVO companyVO = new CompanyVO();
			// The first service argument is the company class code with VO appended, the second
			// the user's struId.
			param1.setParam(companyVO.getMClassCode() + "VO");
			param1.setParamType(String.class);
			paramList.add(param1);

			ServiceParam param2 = new ServiceParam();
			param2.setParam(this.getUser().getCompany().getStruId());
			param2.setParamType(String.class);
			paramList.add(param2);

			l = (List) this.getServiceInvoker().servcieInvoker(
					this.getMActivity().getCode(), "getAllPullCompany",
					paramList);

			if (l == null || l.size() == 0)
				return l;
			boolean b = false;
			boolean outCompany = false;
			for (Iterator it = l.iterator(); it.hasNext();) {
				CompanyVO tmpCompany = (CompanyVO) it.next();
				outCompany = (this.getUser().getCompany().isOutcomp()
						^ tmpCompany.isOutcomp());
				b = tmpCompany.getOid().equals(
						this.getUser().getCompany().getOid());
				if (!flag && !tmpCompany.getOid().equals(oid)) {
					it.remove();
				}
			}

		}
		return l;
	}

	public void beforeSaveDetail() throws BfpException {
		this.setUiEvent(true);
		// Validates and prepares the edited line before save. returnValue "true" here means
		// another live line already has the same name, the opposite sense from most handlers in
		// this class; "false" means the line passed and its derived fields are set.
		ComPlanOutlineVO comPlanOutlineVO = (ComPlanOutlineVO) getValueObject();
		ComPlanOutlineDetailVO detailVO = (ComPlanOutlineDetailVO) this
				.getDetailValueObject();
		// A null or empty target name is refused outright.
		if (detailVO.getTargetName() == null
				|| StringUtils.isEmpty(detailVO.getTargetName()))
			throw new BfpException("指标名称不能为空，请核实！");

		// 指标名称不允许重复
		Collection detailCollection = comPlanOutlineVO
				.getComPlanOutlineDetail();
		if (detailCollection != null && detailCollection.size() > 0) {
			Iterator iterator = detailCollection.iterator();
			while (iterator.hasNext()) {
				ComPlanOutlineDetailVO detail = (ComPlanOutlineDetailVO) iterator
						.next();
				// Lines marked oprStatus 3 by removeDetail take no part in the name check.
				if (detail.getOprStatus() == 3)
					continue;
				// Oids are compared by value here, so a line skips itself even when its oid is a
				// separate String object.
				if (detailVO.getOid() == null
						? detail.getOid() == null
						: detailVO.getOid().equals(detail.getOid()))
					continue;
				if (detail.getTargetName().equals(detailVO.getTargetName())) {
					super.addInitData("returnValue", "true");
					return;
				}
			}
		}

		// Check and evaluate people are required only when the weight setting enables annual check
		// or manager evaluation, the same rule beforeImportDataFromExcelHD applies to imported
		// lines.
		CheckPlanWeightSettingVO weightSettingVO = this.getWeightSettingVO(
				comPlanOutlineVO.getCompany(),
				comPlanOutlineVO.getResponseDepart());
		if (weightSettingVO != null && weightSettingVO.annualCheckEvaluation()
				&& detailVO.getCheckPerson() == null)
			throw new BfpException("检查人为空，请核实！");
		if (weightSettingVO != null
				&& weightSettingVO.annualManageEvaluation()
				&& detailVO.getEvaluatePerson() == null)
			throw new BfpException("考评人为空，请核实！");

		if (detailVO.getSuperTarget() != null) {
			// The position name is prefixed with '-' only when present, so a missing position
			// leaves no trailing dash, as in the Excel import.
			String positionName = detailVO.getSuperTarget().getParent()
					.getPosition() == null
					? ""
					: '-'
							+ detailVO.getSuperTarget().getParent()
									.getPosition().getName();
			// fullTargetName names the superior as its target, owner and optional position, e.g.
			// superior Sales owned by P at position Q gives Sales-P-Q.
			detailVO.setFullTargetName(detailVO.getSuperTarget().getTargetName()
					+ '-'
					+ detailVO.getSuperTarget().getParent().getDutyPerson()
							.getName() + positionName);
		}

		if (comPlanOutlineVO.getDutyPerson() != null) {
			String positionName = comPlanOutlineVO.getPosition() == null
					? ""
					: '-' + comPlanOutlineVO.getPosition().getName();
			// fullName names this line the same way from the header's duty person and position.
			detailVO.setFullName(detailVO.getTargetName() + '-'
					+ comPlanOutlineVO.getDutyPerson().getName()
					+ positionName);
		}

		// 查找同级
		String sameLevel = generateSameLevel(detailVO);
		detailVO.setSameLevel(sameLevel);
		super.addInitData("returnValue", "false");
	}

	/**
	 * 生成明细同级
	 */
	private String generateSameLevel(ComPlanOutlineDetailVO detailVO) {
		// Computes the next four-character base-36 order key among siblings: top-level lines when
		// there is no superior, else lines under the same superior. Candidates come from saved
		// lines of plans in status 1, 2 or 3 and from the voucher's own lines in memory.
		ComPlanOutlineVO comPlanOutlineVO = (ComPlanOutlineVO) this
				.getValueObject();
		String currentSameLevel = "";
		// 得到与当前指标同级的最大顺序指标以及最大指标的级次中后四位
		String sql1 = "";
		List sameLevelList = new ArrayList();
		List detailsSameLeveList = new ArrayList();
		List lastTargetList = null;
		String sql = "select fsameLevel from TCOMPLANOUTLINEDETAIL detail left join TCOMPLANOUTLINE line on line.fOid = detail.fParent ";
		String where = "";
		String orderBy = "order by fsamelevel desc";
		if (detailVO.getSuperTarget() == null) {
			where = "where FSUPERTARGET is null and line.fStatus in (1,2,3) ";
			Collection details = comPlanOutlineVO.getComPlanOutlineDetail();
			if (details != null && details.size() > 0) {
				Iterator iterator = details.iterator();
				while (iterator.hasNext()) {
					ComPlanOutlineDetailVO object = (ComPlanOutlineDetailVO) iterator
							.next();
					if (object.getSuperTarget() == null) {
						detailsSameLeveList.add(object.getSameLevel());
					}
				}
			}
		} else {
			where = "where FSUPERTARGET = '"
					+ escapeSqlLiteral(detailVO.getSuperTarget().getOid())
					+ "' and line.fStatus in (1,2,3) and detail.foid <> '"
					+ escapeSqlLiteral(detailVO.getOid()) + "'";
			Collection details = comPlanOutlineVO.getComPlanOutlineDetail();
			if (details != null && details.size() > 0) {
				Iterator iterator = details.iterator();
				while (iterator.hasNext()) {
					ComPlanOutlineDetailVO object = (ComPlanOutlineDetailVO) iterator
							.next();
					// The line itself is left out by oid, so saving it again does not count its
					// own key.
					if (object.getSuperTarget() != null
							&& object.getSuperTarget().getOid()
									.equals(detailVO.getSuperTarget().getOid())
							&& !object.getOid().equals(detailVO.getOid())) {
						detailsSameLeveList.add(object.getSameLevel());
					}
				}
			}
		}
		sql += where + orderBy;
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());
		try {
			List list = dao.findBySQL(sql);
			if (list != null && list.size() > 0) {
				// Only the first row of the query result is kept, and that row is used as the list
				// of candidate values. The value used below is the highest element of this list.
				sameLevelList = (List) list.get(0);
			}
			List temp = sameLevelList;
			// Keys from the voucher replace equal ones from the database, so a line already saved
			// is not counted twice.
			temp.removeAll(detailsSameLeveList);// 合并从数据库中读取和从界面取得的级次
			temp.addAll(detailsSameLeveList);
			sameLevelList = temp;
		} catch (SysException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		if (sameLevelList != null && sameLevelList.size() != 0) {
			String last4 = "";
			// The highest non-null key by string order is taken, starting from the last element.
			String sameLevel = (String) sameLevelList.get(sameLevelList.size()
					- 1);
			for (int k = 0; k < sameLevelList.size(); k++) {
				String value = (String) sameLevelList.get(k);
				if (value != null
						&& (sameLevel == null || value.compareTo(sameLevel) > 0)) {
					sameLevel = value;
				}
			}
			// Only the last four characters count, e.g. 10010009 gives 0009.
			if (sameLevel.length() > 4) {
				last4 = sameLevel.substring(sameLevel.length() - 4,
						sameLevel.length());
			} else {
				last4 = sameLevel;
			}

			// The suffix is read as base 36, incremented and left-padded to four characters: 0009
			// becomes 000a and 1001 becomes 1002, while zzzz gives the five characters 10000. With
			// no candidates the key starts at 1001.
			int i = Integer.parseInt(last4, 36);
			i++;
			currentSameLevel += Integer.toString(i, 36);
			if (currentSameLevel.length() == 1) {
				currentSameLevel = "000" + currentSameLevel;
			} else if (currentSameLevel.length() == 2) {
				currentSameLevel = "00" + currentSameLevel;
			} else if (currentSameLevel.length() == 3) {
				currentSameLevel = "0" + currentSameLevel;
			}
		} else {
			currentSameLevel += "1001";
		}

		return currentSameLevel;
	}

	/**
	 * 移动上下移按钮前检查
	 */
	public void beforeMoveNode() throws BfpException {
		// returnValue names a blocked move: moveUp for the line at index 1, moveDown for the line
		// whose index equals the line count; an empty string lets the move go ahead. Indexes are
		// 1-based.
		this.setUiEvent(true);
		String result = "";
		String moveType = this.getParameter("moveType");
		String oid = this.getParameter("oid");
		ComPlanOutlineVO vo = (ComPlanOutlineVO) this.getValueObject();
		ComPlanOutlineDetailVO detailVO = null;
		Collection<ComPlanOutlineDetailVO> col = vo.getComPlanOutlineDetail();
		if (col != null && col.size() > 0) {
			Iterator iterator = col.iterator();
			while (iterator.hasNext()) {
				ComPlanOutlineDetailVO comPlanOutlineDetailVO = (ComPlanOutlineDetailVO) iterator
						.next();
				if (comPlanOutlineDetailVO.getOid().equals(oid)) {
					detailVO = comPlanOutlineDetailVO;
				}
			}
		}
		int index = detailVO.getIndex();
		if (moveType.equals("moveUp") && index == 1) {
			result = "moveUp";
		} else if (moveType.equals("moveDown") && index == col.size()) {
			result = "moveDown";
		}
		super.addInitData("returnValue", result);
	}
	@SuppressWarnings("unchecked")
	public void movePlanNode() throws BfpException {
		this.setUiEvent(true);
		String moveType = this.getParameter("moveType");
		ComPlanOutlineDetailVO detailVO = (ComPlanOutlineDetailVO) this
				.getCurrentDetailValueObject();
		// The line swaps index with its neighbour; sameLevel keys are swapped only when both hold
		// the same superior object by reference, keeping order keys within one sibling group.
		// Example: moving up the line at index 3 gives it 2 and the neighbour 3.
		ComPlanOutlineDetailVO targetDetailVO = this.findTargetLineByIndex(
				detailVO.getIndex(), moveType);
		int index = detailVO.getIndex();
		String sameLevel = detailVO.getSameLevel();
		int targetIndex = targetDetailVO.getIndex();
		String targetSameLevel = targetDetailVO.getSameLevel();
		detailVO.setIndex(targetIndex);
		targetDetailVO.setIndex(index);
		if (detailVO.getSuperTarget() == targetDetailVO.getSuperTarget()) {
			detailVO.setSameLevel(targetSameLevel);
			targetDetailVO.setSameLevel(sameLevel);
		}
		Map data = new HashMap();
		data.put("detail", detailVO);
		data.put("targetDetail", targetDetailVO);
		// The swap is left in the context as data; getJqGridJsonData applies it when initialDetail
		// redraws the grid.
		this.getBfpActivityContext().put("data", data);
		super.addInitData("returnValue", "true");
		this.initialDetail();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, String property,
			MActivity mActivity) throws BfpException {
		// Applies a pending swap from movePlanNode: both lines are written into the row list at
		// their new index minus one, e.g. indexes 2 and 3 land at positions 1 and 2, then the
		// header's lines are rebuilt in that order before the base class renders them.
		if ("comPlanOutlineDetail".equals(params.get("name"))) {
			if (dataList != null) {
				Map data = (Map) this.getBfpActivityContext().get("data");
				if (data != null) {
					ComPlanOutlineDetailVO detailVO = (ComPlanOutlineDetailVO) data
							.get("detail");
					ComPlanOutlineDetailVO targetDetailVO = (ComPlanOutlineDetailVO) data
							.get("targetDetail");
					// 调换顺序
					List list = new ArrayList();
					Iterator it = dataList.iterator();
					while (it.hasNext()) {
						ComPlanOutlineDetailVO line = (ComPlanOutlineDetailVO) it
								.next();
						list.add(line);
					}

					list.set(detailVO.getIndex() - 1, detailVO);
					list.set(targetDetailVO.getIndex() - 1, targetDetailVO);
					dataList = list;

					// 重新构造HdVoucher
					ComPlanOutlineVO vo = (ComPlanOutlineVO) this
							.getValueObject();
					vo.removeAllLine("comPlanOutlineDetail");
					vo.getComPlanOutlineDetail();
					it = dataList.iterator();
					while (it.hasNext()) {
						ComPlanOutlineDetailVO line = (ComPlanOutlineDetailVO) it
								.next();
						vo.addLine("comPlanOutlineDetail", line);
					}
				}
			}
		}
		JSONObject json = super.getJqGridJsonData(params, dataList, page,
				property, mActivity);
		return json;
	}

	public ComPlanOutlineDetailVO findTargetLineByIndex(int index,
			String moveType) {
		// Returns the line at index minus one for moveUp or plus one for moveDown; if several
		// match the last wins, and null comes back when none does or the header has no lines.
		ComPlanOutlineVO vo = (ComPlanOutlineVO) this.getValueObject();
		Collection<ComPlanOutlineDetailVO> col = vo.getComPlanOutlineDetail();
		ComPlanOutlineDetailVO detailVO = null;
		if (col != null && col.size() > 0) {
			Iterator iterator = col.iterator();
			while (iterator.hasNext()) {
				ComPlanOutlineDetailVO targetDetailVO = (ComPlanOutlineDetailVO) iterator
						.next();
				if (moveType.equals("moveUp")
						&& targetDetailVO.getIndex() == index - 1) {
					detailVO = targetDetailVO;
				} else if (moveType.equals("moveDown")
						&& targetDetailVO.getIndex() == index + 1) {
					detailVO = targetDetailVO;
				}
			}
			return detailVO;
		}
		return detailVO;
	}

	/**
	 * 查看时工作计划表头信息
	 */
	private List getComPlanOutlineDetailTitle() {
		// Column names match the select aliases of getComPlanOutlineDetailList; oid is marked
		// hidden.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("companyUnit");
		tt.setDisplay("责任单位");
		tt.setWidth(100);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("responseDepart");
		tt.setDisplay("责任部门");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("dutyPerson");
		tt.setDisplay("责任人");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("targetName");
		tt.setDisplay("指标名称");
		tt.setWidth(150);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("workContent");
		tt.setDisplay("工作内容");
		tt.setWidth(150);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("workResult");
		tt.setDisplay("工作成果");
		tt.setWidth(150);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("weight");
		tt.setDisplay("权重");
		tt.setWidth(40);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("checkPerson");
		tt.setDisplay("检查人");
		tt.setWidth(100);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("evaluatePerson");
		tt.setDisplay("考评人");
		tt.setWidth(100);
		titleList.add(tt);

		return titleList;
	}

	/**
	 * 获取查看时数据
	 */
	private List getComPlanOutlineDetailList() {
		ComPlanOutlineDetailVO detailVO = (ComPlanOutlineDetailVO) this
				.getDetailValueObject();
		try {
			if (detailVO == null)
				return null;
			// Lists the child indicators of the selected line in plans with status 3, with
			// company, department and duty person names. STUFF with FOR XML PATH, a SQL Server
			// idiom, joins the check and evaluate names into comma lists. A SQL error is printed
			// and null returned, as when no line is selected.
			String sql = "select detail.fId id,detail.fOid oid, company.FNAME companyUnit, depart.FNAME responseDepart, staff.TNAME dutyPerson, detail.FTARGETNAME targetName, detail.FworkContent workContent, detail.FWORKRESULT workResult, detail.fweight weight, STUFF((select ','+TNAME from TSYSCORESTAFF left join TComPlanOutlineDetailCheckPersonRel rel on rel.fComPlanOutlineDetailOid = detail.fOid where TOID = rel.fStaffOid for xml path ('')),1,1,'') checkPerson, STUFF((select ','+TNAME from TSYSCORESTAFF left join TComPlanOutlineDetailEvaluatePersonRel evaluatePersonRel on evaluatePersonRel.fComPlanOutlineDetailOid = detail.fOid where TOID = evaluatePersonRel.fStaffOid for xml path ('')),1,1,'') evaluatePerson from TCOMPLANOUTLINEDETAIL detail left join TCOMPLANOUTLINE line on line.fOid = detail.fParent left join TORGUNIT company on company.FOID = line.fcompanyUnit left join TORGUNIT depart on depart.FOID = line.fresponseDepart left join TSYSCORESTAFF staff on staff.TOID = line.FDUTYPERSON where FSUPERTARGET = '"
					+ escapeSqlLiteral(detailVO.getOid()) + "' and line.fStatus = 3";
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", this.getLoginNo());
			List list = dao.findBySQLPage(sql, "id", Integer.MAX_VALUE, 1);
			return list;
		} catch (SysException e) {
			e.printStackTrace();
		}
		return null;
	}

	private List getProjectPlanTitle() {
		// Column names match the select aliases of getProjectPlanList; the three date columns are
		// formatted as yyyy-MM-dd.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("planName");
		tt.setDisplay("计划名称");
		tt.setWidth(100);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("taskCode");
		tt.setDisplay("任务编码");
		tt.setWidth(60);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("taskName");
		tt.setDisplay("任务名称");
		tt.setWidth(100);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("standard");
		tt.setDisplay("工作标准");
		tt.setWidth(100);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("planStartTime");
		tt.setDisplay("计划开始日期");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("planEndTime");
		tt.setDisplay("计划完成日期");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("dutyPeople");
		tt.setDisplay("责任人");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("checkPeople");
		tt.setDisplay("检查人");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("realEndTime");
		tt.setDisplay("实际完成日期");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("completeSchedule");
		tt.setDisplay("完成进度%");
		tt.setWidth(60);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("completeStatus");
		tt.setDisplay("完成状态");
		tt.setWidth(60);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("completeRemark");
		tt.setDisplay("完成说明");
		tt.setWidth(150);
		titleList.add(tt);

		return titleList;
	}

	/**
	 * 获取工程项目计划数据
	 */
	private List getProjectPlanList() {
		// Selects project plan tasks linked to the selected line through the link table, leaving
		// out plans with status 7; the progress code becomes a label: 1 completed, 2 expected
		// delay, 3 in progress, 4 not started. A SQL error is printed and null returned.
		ComPlanOutlineDetailVO detailVO = (ComPlanOutlineDetailVO) this
				.getDetailValueObject();
		try {
			if (detailVO == null)
				return null;
			// 查询关联计划信息
			String sql = "select line.fOid oid, pp.FNAME planName,line.FCODE taskCode,line.FNAME taskName, line.fstandard standard,line.FplanBeginDate planStartTime, line.FPLANENDDATE planEndTime, STUFF((select ','+TNAME from TSYSCORESTAFF left join TProjectPlanLinedutyPersonRel dutyRel on dutyRel.fProjectPlanLineOid = line.fOid where TOID = dutyRel.fStaffOid for xml path ('')),1,1,'') dutyPeople, STUFF((select ','+TNAME from TSYSCORESTAFF left join TProjectPlanLineCheckPersonRel checkPersonRel on checkPersonRel.fProjectPlanLineOid = line.fOid where TOID = checkPersonRel.fStaffOid for xml path ('')),1,1,'') checkPeople,line.FREALENDDATE realEndTime, line.FCURRENTPROGRESS completeSchedule, case line.FPROGRESSSTATUS when 1 then '已完成' when 2 then '预计延期' when 3 then '正常进行' when 4 then '未开始' end as completeStatus,line.ffinallyRemark completeRemark from TProjectPlanLine line left join TPROJECTPLAN pp on pp.foid = line.fparent where '"
					+ escapeSqlLiteral(detailVO.getOid())
					+ "' in (select details.fComPlanOutlineDetailOid from TProjectPlanLineComPlanOutlineDetails details where details.fProjectPlanLineOid = line.fOid)"
					+ " and pp.fstatus<>7";
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", this.getLoginNo());
			List rs = dao.findBySQLPage(sql, "taskCode", Integer.MAX_VALUE, 1);
			return rs;
		} catch (SysException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 考评查看时表头信息
	 */
	private List getCheckPlanLineListTitle() {
		// Headers for the evaluation dialog; showEvaluationLineDetail loads its rows from
		// queryCheckPlanLineByPerson.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("indexNo");
		tt.setDisplay("序号");
		tt.setWidth(35);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("personName");
		tt.setDisplay("考评人");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("score");
		tt.setDisplay("考评得分");
		tt.setWidth(100);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("explain");
		tt.setDisplay("考评说明");
		tt.setWidth(350);
		titleList.add(tt);

		return titleList;
	}

}
