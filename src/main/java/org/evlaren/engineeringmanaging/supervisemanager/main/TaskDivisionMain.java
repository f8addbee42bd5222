/*
 * Drives the screens for supervision task records (TaskDivisionVO). It narrows the query list to
 * one task, fills new records from the task they supervise, and answers UI events with
 * comma-joined strings stored under returnValue. initial, initialForView and create copy request
 * parameters such as taskSingleOid, classCode, mainAction, taskOid, year and month into the
 * activity context. Later event handlers read those values back from the context, and several fall
 * back to the record's own fields when a value is absent. Lookups go through InvokeCtrlService
 * with ServiceParam lists, and getObjByOid also keeps fully loaded objects in the main context's
 * queryList.
 */
package org.evlaren.engineeringmanaging.supervisemanager.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.util.BeanUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.qualitymanage.vo.RepairNoticeVO;
import org.evlaren.engineeringmanaging.supervisemanager.vo.DivisionTypeVO;
import org.evlaren.engineeringmanaging.supervisemanager.vo.TaskDivisionVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdBasicDataMain;

/**
 * Controller for TaskDivision records built on HdBasicDataMain. The public no-argument methods
 * that call setUiEvent(true) report their result, when they have one, as returnValue init data.
 */
public class TaskDivisionMain extends HdBasicDataMain implements ITaskDivisionMain {
	@Override
	public String getExecActionResult(MAction action) {
		// The two custom actions map to result names equal to their own codes. Every other action
		// code goes to the base mapping.
		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		} else if (action.getCode().equals("initialForView")) {
			return "initialForView";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Read-only entry point. It stores the task parameters in the context, runs the full initial()
	 * setup and the header UI, and then publishes an actionList that holds only the actions whose
	 * code is view.
	 */
	@SuppressWarnings("unchecked")
	public void initialForView() throws BfpException {
		String taskSingleOid = getParameter("taskSingleOid");
		String classCode = getParameter("classCode");

		getBfpActivityContext().put("classCode", classCode);
		getBfpActivityContext().put("taskSingleOid", taskSingleOid);
		getBfpActivityContext().put("month", this.getParameter("month"));
		getBfpActivityContext().put("year", this.getParameter("year"));

		// initial() reads taskSingleOid and the other parameters again and then runs the base
		// setup. The view-only list below is built after that setup has finished.
		initial();
		initHeaderUI();

		List list = (List) getBfpActivityContext().get("queryList");

		List tempActionList = getCurrentMActionList(null, null);
		List actionList = new ArrayList();
		// A null or empty action list from the base class leaves the published list empty.
		if (tempActionList != null && tempActionList.size() > 0) {
			for (int i = 0; i < tempActionList.size(); i++) {
				MActivityAction action = (MActivityAction) tempActionList.get(i);
				if ("view".equals(action.getMAction().getCode())) {
					actionList.add(action);
				}
			}
		}
		addInitData("actionList", actionList);
	}

	/**
	 * Common setup for the list page. It copies the request parameters into the activity context,
	 * where find, create and the UI event handlers read them later. It then decides whether the
	 * query scheme is shown and runs the base setup last.
	 */
	@Override
	public void initial() throws BfpException {
		List tempActionList = getCurrentMActionList(null, null);
		List actionList = new ArrayList();
		if (tempActionList != null && tempActionList.size() > 0) {
			for (int i = 0; i < tempActionList.size(); i++) {
				MActivityAction action = (MActivityAction) tempActionList.get(i);
				if (!"create".equals(action.getMAction().getCode()) && !"modify".equals(action.getMAction().getCode())) {
					actionList.add(action);
				}
			}
		}
		String taskSingleOid = getParameter("taskSingleOid");
		String classCode = getParameter("classCode");
		String projectOid = this.getParameter("projectOid");
		String mainAction = getParameter("mainAction");
		String taskOid = getParameter("taskOid");

		getBfpActivityContext().put("taskOid", taskOid);
		getBfpActivityContext().put("taskSingleOid", taskSingleOid);
		getBfpActivityContext().put("classCode", classCode);
		// The project oid is stored under the key currentProject, not projectOid.
		getBfpActivityContext().put("currentProject", projectOid);
		getBfpActivityContext().put("month", this.getParameter("month"));
		getBfpActivityContext().put("year", this.getParameter("year"));
		getBfpActivityContext().put("mainAction", mainAction);
		// A page opened for a specific task hides the query scheme. A null or empty taskSingleOid
		// shows it. For example, taskSingleOid=abc gives showScheme false, and taskSingleOid=""
		// gives true.
		if((taskSingleOid != null && !taskSingleOid.equals(""))){
			this.addInitData("showScheme", false);
		}else{
			this.addInitData("showScheme", true);
		}
		super.initial();
	}

	/**
	 * Returns the given action list itself, after hiding the create action whenever the context
	 * has no taskSingleOid. The loop runs only when both the base action list and the given list
	 * are non-null. Actions that are already hidden are left untouched. Only a null value counts
	 * as missing here, so an empty string stored by find keeps create visible.
	 */
	protected List getActionListGroup(List actionList, MUI mui, String property) {
		List base = super.getBaseActions(mui, property);
		if (base != null && actionList != null) {
			MActivityAction more = null;
			List subActions = null;
			Iterator it = actionList.iterator();
			while (it.hasNext()) {
				MActivityAction action = (MActivityAction) it.next();
				if(!action.isHide()){
					// the create action is only offered when a task is selected
					if ("create".equals(action.getMAction().getCode()) && this.getBfpActivityContext().get("taskSingleOid") == null)action.setHide(true);
				}
			}
			return actionList;
		}
		return actionList;
	}

	/**
	 * Restricts the query to one task when taskSingleOid is given. It switches off the default
	 * class permission and appends a condition on ftaskSingleOid, doubling any single quotes
	 * inside the value. For example, O'1 becomes the condition and ftaskSingleOid = 'O''1'.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List find(MQueryScheme queryScheme) throws BfpException {
		String taskSingleOid = getParameter("taskSingleOid");
		if (taskSingleOid != null && !"".equals(taskSingleOid)) {
			getBfpActivityContext().put("closeDefaultMClassPermission", true);
			getBfpActivityContext().put("promptParamCustomWhere", "  and ftaskSingleOid = '" + taskSingleOid.replace("'", "''") + "' ");
		}
		// This is stored even when null or empty, so it overwrites any earlier taskSingleOid in
		// the context.
		getBfpActivityContext().put("taskSingleOid", taskSingleOid);
		return super.find(queryScheme);
	}
	
	/**
	 * After the base handling, and only when an oprValueObject is in the init data, this also
	 * prepares the child table of divisions for the same task: the column titles and the rows.
	 */
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if (hasInitData("oprValueObject")) {
			getBfpActivityContext().put("taskDivisionTitle", getTaskDivisionTitle());
			List taskDivisionList = getTaskDivisionList();
			// Missing and empty lists are both stored as null, so the context never holds an empty
			// list under this key.
			if (taskDivisionList == null || taskDivisionList.isEmpty()) {
				getBfpActivityContext().put("taskDivisionList", null);
			}else getBfpActivityContext().put("taskDivisionList",taskDivisionList);
		}
	}

	/**
	 * Fetches the TaskDivision rows for the current record's task through the getTaskDivisiontList
	 * service. A null taskSingleOid is sent as an empty string.
	 */
	@SuppressWarnings("unchecked")
	public List getTaskDivisionList() throws BfpException {
		TaskDivisionVO vo = (TaskDivisionVO) getValueObject();
		String taskSingleOid = vo.getTaskSingleOid() == null ? "" : vo.getTaskSingleOid();

		List<org.evlaren.core.controller.ServiceParam> splist = new ArrayList<org.evlaren.core.controller.ServiceParam>();
		splist.add(new ServiceParam(taskSingleOid, String.class));
		List<TaskDivisionVO> list = (List<TaskDivisionVO>) this.InvokeCtrlService("getTaskDivisiontList", splist);
		return list;
	}

	/**
	 * Builds the fixed column set for the division table, in display order. The primary_oid column
	 * gets the display value hidden. The ten other columns each get a header label and a width.
	 */
	public List getTaskDivisionTitle() {
		List titleList = new ArrayList();

		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("statusName");
		tt.setDisplay("状态");
		tt.setWidth(40);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("divisionDate");
		tt.setDisplay("督办时间");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("督办内容");
		tt.setWidth(260);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("requirementReplyTime");
		tt.setDisplay("要求回复时间");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("receivePersonName");
		tt.setDisplay("接收人名称");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("ccPersonName");
		tt.setDisplay("抄送人名称");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("divisionPerson");
		tt.setDisplay("督办人");
		tt.setWidth(65);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("finallyRemark");
		tt.setDisplay("完成情况说明");
		tt.setWidth(200);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("feedBackDate");
		tt.setDisplay("反馈日期");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("feedBackPerson");
		tt.setDisplay("反馈人");
		tt.setWidth(65);
		titleList.add(tt);
		
		return titleList;
	}

	/**
	 * Stamps a new record with the logged-in staff member as division person and the current time
	 * as both division date and required reply date. If the user has no staff member, all three
	 * fields stay unset.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		TaskDivisionVO vo = (TaskDivisionVO) super.createNewValueObject();
		if (this.getUser().getStaff() != null) {
			vo.setDivisionPerson(this.getUser().getStaff());
			// Both dates are java.sql.Date values built from System.currentTimeMillis().
			vo.setDivisionDate(new java.sql.Date(System.currentTimeMillis()));
			vo.setRequirementReplyTime(new java.sql.Date(System.currentTimeMillis()));
		}
		return vo;
	}

	/**
	 * Answers with the metadata class code of the division type's activity. If the activity was
	 * loaded without its class, it is reloaded in full by code for the current login. The record
	 * is then re-registered so the reloaded activity stays with it. Nothing is answered when there
	 * is no division type or no activity.
	 */
	public void getMClassByActivity() throws BfpException {
		setUiEvent(true);
		TaskDivisionVO vo = (TaskDivisionVO) getValueObject();
		if (vo.getDivisionType() != null && vo.getDivisionType().getActivity() != null) {
			if (vo.getDivisionType().getActivity().getMClass() == null) {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(this.getLoginNo());
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(vo.getDivisionType().getActivity().getCode());
				param.setParamType(String.class);
				paramList.add(param);
				MActivity activity = (MActivity) getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList);
				vo.getDivisionType().setActivity(activity);
				enrollOprValueObject(vo);
			}
			addInitData("returnValue", vo.getDivisionType().getActivity().getMClass().getCode());
		}
	}

	/**
	 * Derives a display id for the linked source record. Objects of the three voucher types use
	 * their voucherID property, and any other object uses code. The answer repeats the id twice,
	 * separated by a comma, or is a lone comma when the id is empty. For example, voucherID V01
	 * gives V01,V01. With no source record nothing is answered.
	 */
	public void getDisplayNameBySrcData() {
		setUiEvent(true);
		TaskDivisionVO vo = (TaskDivisionVO) getValueObject();
		
		if (vo.getSrcData() != null) {
			if (vo.getSrcData() instanceof GeneralVoucherVO || vo.getSrcData() instanceof VoucherWithAttachmentVO || vo.getSrcData() instanceof HdVoucherVO) vo.setSrcVoucherID((String) BfpBeanUtils.getValueByProperty(vo.getSrcData(), "voucherID"));
			else vo.setSrcVoucherID((String) BfpBeanUtils.getValueByProperty(vo.getSrcData(), "code"));
			if(!StringUtils.isEmpty(vo.getSrcVoucherID()))addInitData("returnValue", vo.getSrcVoucherID()+","+vo.getSrcVoucherID());
			else addInitData("returnValue",",");
		}
	}

	/**
	 * Before saving, copies the source object's class code and oid onto the record, so the link is
	 * stored as plain values. It also takes the CC and receiver display names from the submitted
	 * form fields.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		TaskDivisionVO vo = (TaskDivisionVO) bfpValueObject;
		IBfpValueObject obj = vo.getSrcData();
		if(obj != null){
			vo.setSrcMClass(obj.getMClassCode());
			vo.setSrcOid(obj.getOid());
		}
		vo.setCcPersonName(getParameter("model.oprValueObject.ccPerson_name"));
		vo.setReceivePersonName(getParameter("model.oprValueObject.receivePerson_name"));
		return super.save(bfpValueObject);
	}

	/**
	 * Checks whether the linked source record still fits a newly chosen division type. When the
	 * page was opened from project plan or month plan execution, the answer is always true.
	 * Otherwise the source link is cleared and false is answered if the type has no activity, or
	 * if the activity's class differs from the source class. A matching class, or a record without
	 * a source or type, answers nothing.
	 */
	public void changeDivisionType() throws BfpException {
		setUiEvent(true);
		// mainAction is the value stored earlier by initial() or create().
		String mainAction = this.getBfpActivityContext().get("mainAction") == null ? null : this.getBfpActivityContext().get("mainAction").toString();
		if (((mainAction != null && ("ProjectPlanTaskExecute").equals(mainAction)) || (mainAction != null && ("MonthPlanTaskExecute").equals(mainAction)))) addInitData("returnValue", "true");
		else {
			TaskDivisionVO vo = (TaskDivisionVO) getValueObject();
			if ((vo.getSrcMClass() != null || vo.getSrcData() != null) && vo.getDivisionType() != null) {
				if (vo.getDivisionType().getActivity() != null) {
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam(this.getLoginNo(), String.class);
					paramList.add(param);
					param = new ServiceParam(vo.getDivisionType().getActivity().getCode(), String.class);
					paramList.add(param);
					// The activity is reloaded by code so its class is available for the
					// comparison below.
					MActivity activity = (MActivity) getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList);
					// The saved class code is preferred. The loaded source object is used only
					// when no class code is set yet.
					String MClassCode = vo.getSrcMClass();
					if (MClassCode == null) {
						MClassCode = vo.getSrcData().getMClassCode();
					}
					if (!activity.getMClass().getCode().equals(MClassCode)) {
						vo.setSrcData(null);
						vo.setSrcMClass(null);
						vo.setSrcOid(null);
						vo.setSrcVoucherID(null);
						enrollOprValueObject(vo);
						addInitData("returnValue", "false");
					}
				} else {
					vo.setSrcData(null);
					vo.setSrcMClass(null);
					vo.setSrcOid(null);
					vo.setSrcVoucherID(null);
					enrollOprValueObject(vo);
					addInitData("returnValue", "false");
				}
			}
		}

	}

	/**
	 * Works out which page to open for the supervised source record. The answer is a comma-joined
	 * string starting with an action or UI code and an oid. With a class code and a task, the
	 * source is loaded and the target is chosen by class code. With a class code but no task, or
	 * when no source loads, the main UI of an activity is used. Without a class code, the division
	 * type's activity code is paired with a source oid.
	 */
	public void getSrcDataAtMainPage() throws BfpException {
		setUiEvent(true);
		TaskDivisionVO vo = (TaskDivisionVO) getValueObject();
		String classCode = (String) getBfpActivityContext().get("classCode");
		if (classCode == null || "".equals(classCode)) classCode = vo.getClassCode();
		String taskSingleOid = (String) getBfpActivityContext().get("taskSingleOid");
		if (taskSingleOid == null || "".equals(taskSingleOid)) taskSingleOid = vo.getTaskSingleOid();
		// year and month are parsed from the context strings, falling back to the record. A
		// non-numeric string makes Integer.parseInt throw NumberFormatException.
		int year = getBfpActivityContext().get("year") == null ? vo.getYear() : Integer.parseInt(getBfpActivityContext().get("year").toString());
		int month = getBfpActivityContext().get("month") == null ? vo.getMonth() : Integer.parseInt(getBfpActivityContext().get("month").toString());

		if (classCode != null && !"".equals(classCode)) {
			IBfpValueObject bfpValueObject = null;
			if (taskSingleOid != null && !"".equals(taskSingleOid)) {
				// The class name is the saved source class plus VO. For example, ProjectPlanLine
				// with oid 42 loads ProjectPlanLineVO 42.
				bfpValueObject = findByPrimaryKey(vo.getSrcMClass() + "VO", vo.getSrcOid());
			}
			if (bfpValueObject != null) {
				String oid = bfpValueObject.getOid() == null ? "" : bfpValueObject.getOid();

				// For the plan-line style classes, a source with an oid opens project plan
				// execution. It uses backFeed mode when the source's backFeed property is true,
				// for example ProjectPlanTaskExecute,42,backFeed, and showInformation mode
				// otherwise. A source without an oid goes to the master or special plan page
				// instead.
				if ("ProjectPlanLine".equals(classCode) || "MeetingSchedule".equals(classCode) || "ComYearPlanEditBook".equals(classCode)) {
					if (!StringUtils.isEmpty(oid)) {
						// A missing backFeed value counts as false.
						boolean backFeed = BeanUtils.getValue(bfpValueObject, "backFeed") == null ? false : (Boolean) BeanUtils.getValue(bfpValueObject, "backFeed");
						if (backFeed) addInitData("returnValue", "ProjectPlanTaskExecute" + "," + oid + "," + "backFeed");
						else addInitData("returnValue", "ProjectPlanTaskExecute" + "," + oid + "," + "showInformation");
					} else {
						String flagStr = "";
						// The isMaster flag stored in the context by create wins. Otherwise the
						// flag is read from the source object, cast to ProjectPlanVO.
						if (getBfpActivityContext().get("isMaster") == null) flagStr = ((ProjectPlanVO) bfpValueObject).isIsMaster() + "";
						else flagStr = getBfpActivityContext().get("isMaster") + "";
						if (Boolean.valueOf(flagStr)) addInitData("returnValue", "ProjectMasterPlan," + bfpValueObject.getOid());
						else addInitData("returnValue", "ProjectSpecialPlan," + bfpValueObject.getOid());
					}
				} else if ("MonthPlanAdjustLine".equals(classCode)) addInitData("returnValue", "MonthPlanAdjustInfo" + "," + bfpValueObject.getOid() + "," + "viewDetail" + "," + "&property=monthPlanAdjust");
				else if ("QuarterPlanEditLine".equals(classCode)) addInitData("returnValue", "MonthPlanTaskExecute" + "," + oid + "," + "showInformation");
				else if ("StaffMonthPlanBook".equals(classCode)) {
					// Staff month plans open month plan execution when the source has an oid, and
					// the staff month plan page otherwise. The MonthPlanAdjustLine answer carries
					// a fourth part, the property suffix. QuarterPlanEditLine always goes to month
					// plan execution. Any other class code answers nothing.
					if(!StringUtils.isEmpty(oid)) addInitData("returnValue", "MonthPlanTaskExecute" + "," + oid + "," + "showInformation");
					else addInitData("returnValue", "StaffMonthPlan" + "," + bfpValueObject.getOid());
				}
			} else {
				// Without a loaded source, the division type's activity is used. It is reloaded
				// when its main UI is missing, because the answer needs the main UI code.
				MActivity activity = null;
				if (vo.getDivisionType() != null && vo.getDivisionType().getActivity() != null) {
					activity = vo.getDivisionType().getActivity();
					if (activity.getMUIMain() == null) {
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(this.getLoginNo(), String.class));
						paramList.add(new ServiceParam(activity.getCode(), String.class));
						activity = (MActivity) this.InvokeCtrlService("getActivityAllByCode", paramList);
					}
				} else {
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(this.getLoginNo(), String.class));
					paramList.add(new ServiceParam(vo.getSrcMClass(), String.class));
					paramList.add(new ServiceParam(true, boolean.class));
					// Without a division type, candidate activities are found by the saved source
					// class code.
					MActivity[] activitys = (MActivity[]) this.InvokeCtrlService("findAllByMClassCode", paramList);
					if (activitys != null && activitys.length > 0) {
						// prefer an activity that is in process, otherwise take the first one
						for (int i = 0; i < activitys.length; i++) {
							if (activitys[i].isInProcess()) {
								activity = activitys[i];
								break;
							}
						}
						activity = activity == null ? activitys[0] : activity;
					}
				}
				// The answer is the activity's main UI code and the saved source oid. If no
				// activity was found, nothing is answered.
				if (activity != null) {
					String action = activity.getMUIMain().getCode();
					addInitData("returnValue", action + "," + vo.getSrcOid());
				}
			}

		} else {
			// Without a class code, the loaded source object's oid is preferred over the saved
			// source oid. Both cases need the division type's activity.
			if (vo.getSrcData() != null && vo.getDivisionType() != null && vo.getDivisionType().getActivity() != null) {
				addInitData("returnValue", vo.getDivisionType().getActivity().getCode() + "," + vo.getSrcData().getOid());
			} else if (vo.getDivisionType() != null && vo.getDivisionType().getActivity() != null && vo.getSrcOid() != null) {
				addInitData("returnValue", vo.getDivisionType().getActivity().getCode() + "," + vo.getSrcOid());
			}
		}
	}

	/**
	 * Query-page counterpart of getSrcDataAtMainPage. It reads the selected row instead of the
	 * edited record, and takes the class code only from the context, with no fallback to the
	 * record. Class codes also map differently here: MeetingSchedule and ComYearPlanEditBook go to
	 * MonthPlanAdjustInfo.
	 */
	public void getSrcDataAtQueryPage() throws BfpException {
		setUiEvent(true);
		TaskDivisionVO vo = (TaskDivisionVO) getCurrentValueObject();
		String classCode = (String) getBfpActivityContext().get("classCode");
		String taskSingleOid = (String) getBfpActivityContext().get("taskSingleOid");
		if (taskSingleOid == null || "".equals(taskSingleOid)) taskSingleOid = vo.getTaskSingleOid();
		// The context year and month may be strings stored by initial(), so they are parsed here
		// as on the main page.
		int year = (getBfpActivityContext().get("year") == null ? vo.getYear() : Integer.parseInt(getBfpActivityContext().get("year").toString()));
		int month = (getBfpActivityContext().get("month") == null ? vo.getMonth() : Integer.parseInt(getBfpActivityContext().get("month").toString()));
		if (taskSingleOid != null && !"".equals(taskSingleOid) && classCode != null && !"".equals(classCode)) {
			// The source is always reloaded in this branch, which is why both a task and a class
			// code are required.
			IBfpValueObject bfpValueObject = findByPrimaryKey(vo.getSrcMClass() + "VO", vo.getSrcOid());
			// The oid is read as a bean property, and an absent oid becomes an empty string.
			String oid = BeanUtils.getValue(bfpValueObject, "oid") == null ? "" : BeanUtils.getValue(bfpValueObject, "oid").toString();
			if ("ProjectPlanLine".equals(classCode)) {
				String flagStr = "";
				boolean backFeed = BeanUtils.getValue(bfpValueObject, "backFeed") == null ? false : (Boolean) (BeanUtils.getValue(bfpValueObject, "backFeed"));
				// The flag stored in the context by create wins. Otherwise the flag is read from
				// the loaded object, either as a plan line or as a plan.
				if (getBfpActivityContext().get("isMaster") == null) flagStr = (bfpValueObject instanceof ProjectPlanLineVO ? ((ProjectPlanLineVO) bfpValueObject).isMaster() : ((ProjectPlanVO) bfpValueObject).isIsMaster()) + "";
				else
					flagStr = getBfpActivityContext().get("isMaster") + "";
				if (Boolean.valueOf(flagStr)) addInitData("returnValue", "ProjectMasterPlan" + "," + oid);
				else
					addInitData("returnValue", "ProjectSpecialPlan" + "," + oid);
			} else if ("MonthPlanAdjustLine".equals(classCode) || "MeetingSchedule".equals(classCode) || "ComYearPlanEditBook".equals(classCode)) {
				addInitData("returnValue", "MonthPlanAdjustInfo" + "," + oid);
			} else if ("StaffMonthPlanBook".equals(classCode)) {
				addInitData("returnValue", "StaffMonthPlan" + "," + oid);
			}
		} else if (vo.getSrcData() != null) {
			addInitData("returnValue", vo.getDivisionType().getActivity().getCode() + "," + vo.getSrcData().getOid());
		} else if (vo.getDivisionType() != null && vo.getDivisionType().getActivity() != null && vo.getSrcOid() != null) {
			addInitData("returnValue", vo.getDivisionType().getActivity().getCode() + "," + vo.getSrcOid());
		}
	}

	/**
	 * Turns the srcVoucherID column of the query table into a link by giving it a link key of the
	 * same name. Only the first column with that name is changed.
	 */
	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List<TableTitle> list = super.getTableTitle(queryScheme);
		if (list != null && !list.isEmpty()) {
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				TableTitle title = (TableTitle) iterator.next();
				if (title.getName().equals("srcVoucherID")) {
					title.setLinkKey("srcVoucherID");
					break;
				}
			}
		}
		return list;
	}

	/**
	 * Prepares a new record after the base create. The task context comes from the request
	 * parameters when returning with backSuperviseCreate=true, and from the activity context
	 * otherwise. That context is copied onto the record. The source link is then filled from a
	 * repair notice, or from the plan line selected by classCode. planEditable ends false for the
	 * two plan classes and true otherwise.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void create() throws BfpException {
		super.create();
		TaskDivisionVO vo = (TaskDivisionVO) getValueObject();
		boolean planEditable = true;

		String supervise_create = getParameter("supervise_create");
		String backSuperviseCreate = getParameter("backSuperviseCreate");
		String taskSingleOid = "";
		String classCode = "";
		String mainAction = "";
		String taskOid = "";
		int month = 0;
		int year = 0;
		// The return path also writes the parameters back into the context. Missing parameters
		// become empty strings, and a missing month or year becomes 0.
		if (backSuperviseCreate != null && !"".equals(backSuperviseCreate) && "true".equals(backSuperviseCreate)) {
			taskSingleOid = this.getParameter("taskSingleOid") == null ? "" : this.getParameter("taskSingleOid");
			classCode = this.getParameter("classCode") == null ? "" : this.getParameter("classCode");
			mainAction = this.getParameter("mainAction") == null ? "" : this.getParameter("mainAction");
			taskOid = this.getParameter("taskOid") == null ? "" : this.getParameter("taskOid");

			// A month or year that is present but not numeric makes Integer.parseInt throw
			// NumberFormatException.
			month = Integer.parseInt((getParameter("month") == null) ? "0" : getParameter("month"));
			year = Integer.parseInt((getParameter("year") == null) ? "0" : getParameter("year"));

			getBfpActivityContext().put("taskSingleOid", taskSingleOid);
			getBfpActivityContext().put("classCode", classCode);
			getBfpActivityContext().put("mainAction", mainAction);
			getBfpActivityContext().put("taskOid", taskOid);
			getBfpActivityContext().put("month", getParameter("month"));
			getBfpActivityContext().put("year", getParameter("year"));

		} else {
			// On this path, missing context values stay null rather than becoming empty strings. A
			// null or empty month or year is read as 0.
			taskSingleOid = getBfpActivityContext().get("taskSingleOid") == null ? null : getBfpActivityContext().get("taskSingleOid").toString();
			classCode = getBfpActivityContext().get("classCode") == null ? null : getBfpActivityContext().get("classCode").toString();
			mainAction = getBfpActivityContext().get("mainAction") == null ? null : getBfpActivityContext().get("mainAction").toString();
			taskOid = getBfpActivityContext().get("taskOid") == null ? null : getBfpActivityContext().get("taskOid").toString();

			month = Integer.parseInt(((getBfpActivityContext().get("month") == null) || "".equals(getBfpActivityContext().get("month"))) ? "0" : getBfpActivityContext().get("month").toString());
			year = Integer.parseInt(((getBfpActivityContext().get("year") == null) || "".equals(getBfpActivityContext().get("year"))) ? "0" : getBfpActivityContext().get("year").toString());
		}

		vo.setMonth(month);
		vo.setYear(year);
		vo.setTaskSingleOid(taskSingleOid);
		vo.setClassCode(classCode);
		// Until a source object is found below, the task oid serves as the source oid.
		vo.setSrcOid(taskOid);
		
		String flag = getParameter("flag");
		//检查单创建督办单
		if(!StringUtils.isEmpty(flag) && flag.equals("repairNotice")){
			// The notice is fetched through getObjByOid, which checks the RepairNotice activity's
			// cached queryList before loading it from the service.
			String noticeOid = getParameter("noticeOid");
			if(!StringUtils.isEmpty(noticeOid)){
				RepairNoticeVO notice = (RepairNoticeVO) this.getObjByOid("RepairNotice", "RepairNotice", noticeOid);
				if(notice!=null){
					vo.setSrcData(notice);
					vo.setSrcVoucherID(notice.getVoucherID());
					vo.setSrcMClass(notice.getMClassCode());
					vo.setSrcOid(notice.getOid());
					vo.setCompany(notice.getCompany());
					vo.setProject((ProjectVO) notice.getProject());
					enrollComponentStatus("model.oprValueObject.company", true, true); 
					enrollComponentStatus("model.oprValueObject.project", true, true);	
					
					// The division type is looked up from the activity stored for this login under
					// the RepairNotice context. Without such an activity, or without a matching
					// type, the type is left as it is.
					MActivity activity = (MActivity) getBfpMainContext().getContext(getLoginNo() + "RepairNotice").get("activity");
			        if (activity != null) {
			            List<org.evlaren.core.controller.ServiceParam> spList = new ArrayList<org.evlaren.core.controller.ServiceParam>();
			            ServiceParam sp = new ServiceParam(activity, MActivity.class);
			            spList.add(sp);
			            DivisionTypeVO divisionType = (DivisionTypeVO)InvokeCtrlService("findDivisionTypeByMActivity", spList);
			            if (divisionType != null) {
			                vo.setDivisionType(divisionType);
			            }
			        }

					this.enrollOprValueObject(vo);
				}
				// These component statuses are also set when no notice is found for the oid.
				enrollComponentStatus("model.oprValueObject.company", true, true);
				enrollComponentStatus("model.oprValueObject.project", true, true);
			}
		}

		// A ProjectPlanLine task is loaded by taskOid. When it exists, its company, project,
		// responsible people and check persons fill the record, replacing any receivers and CC
		// persons already there.
		if ("ProjectPlanLine".equals(classCode)) {
			planEditable = false;
			ProjectPlanLineVO projectPlanLine = (ProjectPlanLineVO) findByPrimaryKey("ProjectPlanLineVO", taskOid);
			// An unknown plan line gives an empty taskOid, which skips the whole branch.
			taskOid = projectPlanLine == null ? "" : projectPlanLine.getOid();
			if (!StringUtils.isEmpty(taskOid)) {
				if (projectPlanLine != null) {
					vo.setCompany(projectPlanLine.getCompany());
					vo.setProject((ProjectVO) projectPlanLine.getProject());
					vo.setSrcData(projectPlanLine);
					vo.setSrcVoucherID(projectPlanLine.getCode() + "/" + projectPlanLine.getName());
					vo.setSrcMClass(projectPlanLine.getMClassCode());
					vo.setSrcOid(projectPlanLine.getOid());
					vo.setTaskName(projectPlanLine.getName());
					enrollComponentStatus("model.oprValueObject.company", true, true);
					enrollComponentStatus("model.oprValueObject.project", true, true);
					/* 添加接收人 */
					Set<StaffVO> staffs = projectPlanLine.getResponsePeople();
					Set bookStaffs = vo.getReceivePerson();
					if (bookStaffs == null) {
						bookStaffs = new HashSet();
						vo.setReceivePerson(bookStaffs);
					}
					// The set is cleared first, so the receivers end up exactly the plan line's
					// responsible people. A plan line without any leaves the set empty.
					bookStaffs.clear();
					if (staffs != null && staffs.size() > 0) {
						for (StaffVO staff : staffs) {
							bookStaffs.add(staff);
						}
					}
					/* 添加抄送人 */
					Set<StaffVO> staff_CheckPersons = projectPlanLine.getCheckPerson();
					Set ccStaffs = vo.getCcPerson();
					if (ccStaffs == null) {
						ccStaffs = new HashSet();
						vo.setCcPerson(ccStaffs);
					}
					ccStaffs.clear();
					if (staff_CheckPersons != null && staff_CheckPersons.size() > 0) {
						for (StaffVO staff : staff_CheckPersons) {
							ccStaffs.add(staff);
						}
					}
					vo.setSrcData(projectPlanLine);
					// The voucher id gets an M prefix for master plan lines and S otherwise. For
					// example, code 1.2 named Design gives M1.2/Design. This replaces the
					// unprefixed value set above.
					vo.setSrcVoucherID((projectPlanLine.isMaster() ? "M" : "S") + projectPlanLine.getCode() + "/" + projectPlanLine.getName());
					vo.setSrcMClass(projectPlanLine.getMClassCode());
					vo.setSrcOid(projectPlanLine.getOid());
					vo.setTaskName(projectPlanLine.getName());
					// isMaster is kept in the context for the later page lookups in
					// getSrcDataAtMainPage and getSrcDataAtQueryPage.
					if (projectPlanLine.isMaster()) {
						getBfpActivityContext().put("isMaster", true);
					} else
						getBfpActivityContext().put("isMaster", false);
					// With supervise_create=true, the division type remembered by
					// getProjectPlanExecuteFeedBackV is reused. Otherwise the type is looked up
					// from the activity of the project plan execution context, when that context
					// exists for this login.
					DivisionTypeVO divisionTypev = getBfpActivityContext().get("DivisionType_supervise") == null ? null : (DivisionTypeVO) getBfpActivityContext().get("DivisionType_supervise");
					if (supervise_create != null && !"".equals(supervise_create) && "true".equals(supervise_create) && divisionTypev != null) {
						vo.setDivisionType(divisionTypev);
						enrollComponentStatus("model.oprValueObject.divisionType", true, true);
					} else {
						if (this.getBfpMainContext().getContext(getLoginNo() + "ProjectPlanTaskExecute") != null) {
							MActivity activity = (MActivity) getBfpMainContext().getContext(getLoginNo() + "ProjectPlanTaskExecute").get("activity");
							if (activity != null) {
								List<org.evlaren.core.controller.ServiceParam> spList = new ArrayList<org.evlaren.core.controller.ServiceParam>();
								ServiceParam sp = new ServiceParam(activity, MActivity.class);
								spList.add(sp);
								DivisionTypeVO divisionType = (DivisionTypeVO) InvokeCtrlService("findDivisionTypeByMActivity", spList);
								if (divisionType != null) {
									vo.setDivisionType(divisionType);
									enrollComponentStatus("model.oprValueObject.divisionType", true, true);
								}
							}
						}
					}
				}
			}
		} else if ("MonthPlanAdjustLine".equals(classCode)) {
			// Month plan adjustment lines are loaded by the saved source oid and read through bean
			// properties. The company comes from the line's parent.
			planEditable = false;
			IBfpValueObject bfpValueObject = findByPrimaryKey("MonthPlanAdjustLineVO", vo.getSrcOid());
			if (bfpValueObject != null) {
				taskOid = bfpValueObject.getOid();
				vo.setCompany((CompanyVO) BeanUtils.getValue(bfpValueObject, "parent.company"));
				vo.setProject((ProjectVO) BeanUtils.getValue(bfpValueObject, "project"));
				enrollComponentStatus("model.oprValueObject.company", true, true);
				enrollComponentStatus("model.oprValueObject.project", true, true);
				vo.setSrcData(bfpValueObject);
				vo.setSrcVoucherID(((String) BeanUtils.getValue(bfpValueObject, "code")) + "/" + ((String) BeanUtils.getValue(bfpValueObject, "name")));
				vo.setSrcMClass(bfpValueObject.getMClassCode());
				vo.setSrcOid(bfpValueObject.getOid());
				vo.setTaskName((String) BeanUtils.getValue(bfpValueObject, "name"));

				/* 添加接收人 */
				if (BeanUtils.getValue(bfpValueObject, "responsePeople") != null) {
					Set<StaffVO> staffs = null;
					if ("StaffMonthPlanBook".equals(classCode)) {
						staffs = new HashSet();
						staffs.add((StaffVO) BeanUtils.getValue(bfpValueObject, "responsePeople"));
					} else
						staffs = (Set) BeanUtils.getValue(bfpValueObject, "responsePeople");
					Set bookStaffs = vo.getReceivePerson();
					if (bookStaffs == null) {
						bookStaffs = new HashSet();
						vo.setReceivePerson(bookStaffs);
					}
					bookStaffs.clear();
					if (staffs != null && staffs.size() > 0) {
						for (StaffVO staff : staffs) {
							bookStaffs.add(staff);
						}
					}
				}
				/* 添加抄送人 */
				if (BeanUtils.getValue(bfpValueObject, "checkPerson") != null) {
					Set<StaffVO> staff_CheckPersons = (Set) BeanUtils.getValue(bfpValueObject, "checkPerson");
					Set ccStaffs = vo.getCcPerson();
					if (ccStaffs == null) {
						ccStaffs = new HashSet();
						vo.setCcPerson(ccStaffs);
					}
					ccStaffs.clear();
					if (staff_CheckPersons != null && staff_CheckPersons.size() > 0) {
						for (StaffVO staff : staff_CheckPersons) {
							ccStaffs.add(staff);
						}
					}
				}
			}
			// The division type is chosen as for plan lines, but from the month plan execution
			// context. This happens even when no adjustment line was found.
			DivisionTypeVO divisionTypev = getBfpActivityContext().get("DivisionType_supervise") == null ? null : (DivisionTypeVO) getBfpActivityContext().get("DivisionType_supervise");
			if (supervise_create != null && !"".equals(supervise_create) && "true".equals(supervise_create) && divisionTypev != null) {
				vo.setDivisionType(divisionTypev);
				enrollComponentStatus("model.oprValueObject.divisionType", true, true);
			} else {
				MActivity activity = null;
				if (this.getBfpMainContext().getContext((getLoginNo() + "MonthPlanTaskExecute")) != null) {
					activity = (MActivity) getBfpMainContext().getContext(getLoginNo() + "MonthPlanTaskExecute").get("activity");
					if (activity != null) {
						List<org.evlaren.core.controller.ServiceParam> spList = new ArrayList<org.evlaren.core.controller.ServiceParam>();
						ServiceParam sp = new ServiceParam(activity, MActivity.class);
						spList.add(sp);
						DivisionTypeVO divisionType = (DivisionTypeVO) InvokeCtrlService("findDivisionTypeByMActivity", spList);
						if (divisionType != null) {
							vo.setDivisionType(divisionType);
							enrollComponentStatus("model.oprValueObject.divisionType", true, true);
						}
					}
				}
			}
		}
		// The flag and the record are published, and the record is registered again after all the
		// changes above.
		addInitData("planEditable", planEditable);
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
	}

	/**
	 * Prepares a jump from a selected division back to its task. The answer joins taskSingleOid,
	 * classCode, year, month, source oid and division oid with commas, for example
	 * t1,ProjectPlanLine,0,0,s1,d1. With no selected row the answer is an empty string.
	 */
	public void getProjectPlanExecuteFeedBackV() throws BfpException {
		setUiEvent(true);
		String result = "";
		TaskDivisionVO vo = (TaskDivisionVO) getCurrentValueObject();
		// The division type of the selected record is remembered, so it can be restored on return
		// through the supervise create path.
		if (vo != null) {
			getBfpActivityContext().put("DivisionType_supervise", vo.getDivisionType());
			String taskSingleOid = vo.getTaskSingleOid() == null ? "" : vo.getTaskSingleOid();
			String classCode = vo.getClassCode() == null ? "" : vo.getClassCode();
			String TaskDivision_Oid = vo.getOid() == null ? "" : vo.getOid();
			int year = vo.getYear();
			int month = vo.getMonth();
			// A null source oid appears as the text null, while the other null strings become
			// empty.
			result = taskSingleOid + "," + classCode + "," + year + "," + month + "," + vo.getSrcOid();
			result = result + "," + TaskDivision_Oid;
			getBfpActivityContext().put("taskSingleOid", taskSingleOid);
			getBfpActivityContext().put("classCode", classCode);
			getBfpActivityContext().put("TaskDivision_Oid", TaskDivision_Oid);
		}
		addInitData("returnValue", result);

	}

	/**
	 * Returns the object with the given oid from the activity's cached queryList in the main
	 * context. If it is missing there, or lacks the allInfo mark, it is loaded in full by class
	 * code plus VO. A loaded object is marked allInfo, and whatever object is returned is written
	 * back to the cache. Any failure of the service call is rethrown as a BfpException.
	 */
	@SuppressWarnings("unchecked")
	protected IBfpValueObject getObjByOid(String activityCode, String MClass, String oid) throws BfpException {
		IBfpValueObject valueObject = null;
		valueObject = (IBfpValueObject) this.getBfpMainContext().getContext(new StringBuilder().append(this.getLoginNo()).append(activityCode).toString()).get("queryList", oid);
		if (valueObject == null || (valueObject.getAddInfo() == null || valueObject.getAddInfo().get("allInfo") == null)) {
			List paramList = new ArrayList();
			ServiceParam param1 = new ServiceParam();
			param1.setParam(new StringBuilder(String.valueOf(MClass)).append("VO").toString());
			param1.setParamType(String.class);
			paramList.add(param1);
			ServiceParam param2 = new ServiceParam();
			param2.setParam(oid);
			param2.setParamType(String.class);
			paramList.add(param2);
			try {
				valueObject = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
				if (valueObject != null)
					valueObject.getAddInfo().put("allInfo", Boolean.TRUE);
			} catch (Exception e) {
				throw BfpException.get(e);
			}

		}
		if (valueObject == null) return null;
		this.getBfpMainContext().getContext(new StringBuilder().append(this.getLoginNo()).append(activityCode).toString()).updateItem("queryList", valueObject);
		return valueObject;
	}

	/**
	 * Answers true only when the record's division person is the logged-in staff member, compared
	 * by oid. A user without a staff member gets false.
	 */
	public void checkDivisionPersonIsCurStaff() throws BfpException {
		setUiEvent(true);
		TaskDivisionVO vo = (TaskDivisionVO) getCurrentValueObject();
		// A record without a division person is never treated as belonging to the current staff.
		if (this.getUser().getStaff() != null && vo.getDivisionPerson() != null && this.getUser().getStaff().getOid().equals(vo.getDivisionPerson().getOid())) {
			addInitData("returnValue", "true");
		} else
			addInitData("returnValue", "false");
	}

	/**
	 * Passes the HQL text unchanged to the findByHQL service and returns the list it gives back.
	 */
	@SuppressWarnings("unchecked")
	public List findByHQL(String hql) throws BfpException {
		List<ServiceParam> paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(hql);
		param.setParamType(String.class);
		paramList.add(param);
		List result = (List) this.InvokeCtrlService("findByHQL", paramList);
		return result;
	}
	
	//再封装方法
	@Override
	@SuppressWarnings("unchecked")
	public BfpValueObject findByPrimaryKey(String mClassCode, String oid)throws BfpException{
		// Loads one object through the findByPrimaryKey service. Callers pass the VO class name,
		// for example ProjectPlanLineVO, together with the oid.
		List<ServiceParam> paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		
		BfpValueObject result = (BfpValueObject) this.InvokeCtrlService("findByPrimaryKey",paramList);
		return result;
	}

}
