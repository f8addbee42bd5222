/*
 * Backs the edit, display and report screens of a monthly department plan voucher: a
 * MonthPlanAdjustVO header and its MonthPlanAdjustLineVO rows. Most actions share one path:
 * parseModeal loads the page's edits into the value object, the method changes the lines in
 * memory, then enrollOprValueObject and addInitData hand the voucher back with the answer in
 * returnValue. The lines form a tree: top-level rows carry a 4-digit struId, subtasks carry their
 * parent's struId followed by 4 more digits, and superiorTask holds the parent's oid. Rows are
 * flagged rather than removed, through operationStatus and oprStatus. Persistence and most queries
 * go through InvokeCtrlService or hand-built SQL and HQL, and per-company settings from
 * ScheduleManagerSettingsUtil choose menus, visible columns and scoring rules. The activity
 * context carries state between requests, such as displayDel, displaySubtaskPlan, totalLineList,
 * taskSingleOid and the grid rows reused for the Excel export.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.schedulemanagement.schedulemanagement.vo.IBaseReviewVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import com.fennorex.ris.util.BfpBeanUtils;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CheckPlanWeightSettingVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import java.math.BigDecimal;
import java.text.ParseException;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ControlLevelBasicDataVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthScoreSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import com.fennorex.ris.util.HDateTime;
import java.sql.Connection;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BizException;
import org.evlaren.workflow.vo.WfBizMailVO;
import java.util.Collections;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.metadata.core.MClass;
import com.opensymphony.webwork.ServletActionContext;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import ognl.Ognl;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.transfer.util.TransferDataUtils;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.costmanagement.constant.OperationStatusCon;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.web.utils.Page;
import java.io.IOException;
import java.io.PrintWriter;
import javax.servlet.http.HttpServletResponse;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import java.io.File;
import javax.servlet.http.HttpServletRequest;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.query.core.MQueryOrderBy;
import org.evlaren.schedulemanagement.schedulemanagement.domain.ProjectRealPlanDomain;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanExecuteFeedBackVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.AssignPlanMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.DepartmentMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.TemporaryPlanMonthScoreVO;

/**
 * Controller for the plan voucher screen. Most public void methods that call setUiEvent(true)
 * answer an asynchronous page event and put their answer in the returnValue init data, while
 * getExecActionResult names the page each full action renders.
 */
public class MonthPlanAdjustInfoMain extends HdVoucherMain implements IMonthPlanAdjustInfoMain {
	
	public String getDetailProperty() {
		// Names the header's two child collections for the inherited detail handling: the plan
		// lines and the attachments.
		return "monthPlanAdjustLine,attachments" ;
	}
	
	public String getEditDetailProperty() {
		// Edit mode works on the same two child collections as display mode.
		return "monthPlanAdjustLine,attachments";
	}
	
	/**
	 * Created lazily on the first getQueryMain call and reused afterwards, so the anonymous
	 * subclass and its status filter are built once per controller instance.
	 */
	BfpQueryMain queryMain = null ;
	/**
	 * Returns the list query used by this screen, which hides vouchers in status 7 unless the
	 * user's status condition asks for 7.
	 */
	@Override
	public IBfpQueryMain getQueryMain(){
		if(queryMain == null){
			// Anonymous subclass that only overrides getQueryDataList; everything else comes from
			// the inherited query main.
			queryMain = new BfpQueryMain(){
				@Override
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					MQueryScheme ms = null;
					// Maps each query condition's oid to the value the user entered for it, so the
					// status condition's value can be found by oid in the loop further down.
					Set qdps = mQueryData.getMQueryDataParams();
					Map maps = new HashMap();
					Iterator it = qdps.iterator();
					while(it.hasNext()){
						MQueryDataParam m = (MQueryDataParam)it.next();
						maps.put(m.getMQueryCondition().getOid(), m.getValue());
					}
					
					Set mdp = null;
					
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						// The scheme is cloned so that the customWhere text appended here is set
						// on a copy, which then replaces the scheme on mQueryData; the object
						// returned by getMQueryScheme is not edited.
						ms = (MQueryScheme)m.clone();
						// The parameters are copied into a new set so the query below runs with
						// its own set object.
						mdp = new HashSet(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e1) {
						e1.printStackTrace();
					}
					Iterator iter = null;
					if(ms!=null){
						iter = ms.getMQueryConditionList()==null?null:ms.getMQueryConditionList().iterator();
					}
					// Starts from any customWhere already on the scheme, treating a missing one as
					// empty text so that appending works.
					String customWhere = ms.getValue("customWhere")==null?"":(String)ms.getValue("customWhere");
					List list = new ArrayList() ;
					// Appends the exclusion once for each condition bound to the status property.
					// A blank condition gives the text "null" (a missing map value joined to an
					// empty string), which is not "7", so status-7 vouchers are hidden; only an
					// entered 7 lets them through.
					while(iter!=null&&iter.hasNext()){
						MQueryCondition mQueryCondition = (MQueryCondition) iter.next();
						if(mQueryCondition!=null&&"status".equals(mQueryCondition.getPropertyPath())
								&&!"7".equals(maps.get(mQueryCondition.getOid())+""))
						{
							customWhere+=" and MonthPlanAdjustVO.status <> 7";
						}
					}
					
					// Keeps the final filter text in the activity context under customWhere_page
					// so later requests of the same list can reuse it.
					getBfpActivityContext().put("customWhere_page", customWhere) ;
					ms.setValue("customWhere", customWhere);
					
					String property = getParameter("property") ;
					// Without a jqGridInitial_<property> marker in the context, the saved page
					// filter is written back onto the scheme; in this call it holds the same text
					// just set, so both paths end with one filter.
					if(getBfpActivityContext().get("jqGridInitial_"+property)==null)
						ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page")) ;
					
					// Puts the edited copy and the copied parameters on mQueryData before the
					// inherited query runs.
					mQueryData.setMQueryScheme(ms) ;
					mQueryData.setMQueryDataParams(mdp);
					
					// The inherited query runs with the modified scheme and its result is returned
					// unchanged.
					return super.getQueryDataList(mQueryData);
				}
			} ;
		}
		
		return queryMain;
	}
	
	public List find(MQueryScheme qs) throws BfpException {
		List list = super.find(qs);
		return list ;
	}
	
	/**
	 * After the inherited handling, and only when the screen already has an oprValueObject,
	 * publishes the settings-driven flags as init data: the responsible department's manager, the
	 * import rule, any pending error text, the evaluation subject and the evaluator and
	 * auto-delete switches.
	 */
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if(hasInitData("oprValueObject")){
			MonthPlanAdjustVO vo = (MonthPlanAdjustVO)getValueObject();
			// The comma list of task ids written by importRealPlanDate goes to the activity
			// context, where getJqGridJsonData reads it to mark expected end dates in the grid.
			getBfpActivityContext().put("ImportRealPlanDatelineoids", vo.getImportRealPlanDatelineoids()) ;
			
			// Text in the form name,code,oid for the department's manager, or empty when the
			// department is null or nobody matches; see getResponseDepartPeople.
			String staffStr = getResponseDepartPeople(vo.getResponseDepart());
			addInitData("responseDepartPeople", staffStr) ;
			
			// Uses the voucher's own company when set and the login company otherwise, so the
			// per-company settings below follow the voucher being edited.
			CompanyVO company = vo==null?null:vo.getCompany()==null?getCompany():vo.getCompany() ;
			// Rule "2" when departmentMonthGenerate is on and "1" otherwise; insertGeneratePlan
			// and checkGenerateDataList derive the same code from the same setting.
			String monthPlanImportRule = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentMonthGenerate", company, null))?"2":"1" ;
			addInitData("monthPlanImportRule", monthPlanImportRule);
			// errmessage is the text insertGeneratePlan places on the voucher when tasks it
			// brought in have matching feedback forms; it reaches the page only through this copy.
			if(vo.getAddInfo("errmessage")!=null)
				addInitData("errmessage", vo.getAddInfo("errmessage")) ;
			// This flag is read for the login company, unlike the other settings here, which use
			// the voucher's company.
			Boolean evaluationDepartment = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", getCompany(), null);
			addInitData("evaluationDepartment", evaluationDepartment);
			
			// The same monthPlanCheckEvaluation setting also decides in getListMenuName whether
			// the batch loop-people entry appears.
			Boolean loopPeopleDisplay = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthPlanCheckEvaluation", company, null);
			addInitData("loopPeopleDisplay", loopPeopleDisplay);
			
			// autoPlanDelete is passed to the page as read, with no further use in this class.
			Boolean autoPlanDelete = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("autoPlanDelete", company, null);
			addInitData("autoPlanDelete", autoPlanDelete);
		}
	}
	/**
	 * Actions handled elsewhere return early; the edit and display actions get their drop-down
	 * menus before the inherited action runs, and five of them get rows listed in
	 * deletePreviousList added back afterwards.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		// Excel import and split skip the inherited action entirely; getExecActionResult still
		// routes them to their own result names.
		if(action.getCode().equals("importPlanByExcelFile")){
			return ;
		}
		if("split".equals(action.getCode())){
			return ;
		}
		
		// Menus are built before super.execAction so they are already in the init data when the
		// inherited action renders the page; useWeight is set to true for these same eight
		// actions.
		if("create".equals(action.getCode())||"modify".equals(action.getCode())||
				"showInformation".equals(action.getCode())||"selectShowInformation".equals(action.getCode())||
				"copy".equals(action.getCode())||"insertGeneratePlan".equals(action.getCode())||
				"refreshDetail".equals(action.getCode())||"displayPlan".equals(action.getCode())){
			getListMenuName((MonthPlanAdjustVO)getValueObject());
			addInitData("useWeight", true) ;
		}
		
		// The inherited action loads, creates or copies the voucher that getValueObject returns
		// afterwards.
		super.execAction(action);
		
		// Runs after the inherited action and works on whatever voucher that action left in place;
		// refreshDetail, insertGeneratePlan and displayPlan do not get this step.
		if("create".equals(action.getCode())||"modify".equals(action.getCode())||"copy".equals(action.getCode())
				||"showInformation".equals(action.getCode())||"selectShowInformation".equals(action.getCode())){
			MonthPlanAdjustVO vo = (MonthPlanAdjustVO) getValueObject() ;
			initDeletePreviousList(vo) ;
		}
	}
	
	/**
	 * For each line oid in the voucher's comma-separated deletePreviousList, adds a copy of the
	 * stored line marked operationStatus 3 and oprStatus 1, so lines removed since an earlier
	 * version appear in this one as deleted rows. Does nothing when the voucher or the list is
	 * empty.
	 */
	public void initDeletePreviousList(MonthPlanAdjustVO vo) throws BfpException{
		if(vo==null||StringUtils.isEmpty(vo.getDeletePreviousList())) return ;
		
		// A voucher with no lines gets an empty set first, so the copies have somewhere to go.
		Collection lines = vo.getMonthPlanAdjustLine() ;
		
		if(lines==null){
			lines = new HashSet();
			vo.setMonthPlanAdjustLine(lines) ;
		}
		
		// quotes are doubled so the oid list cannot break out of the HQL literal
		List deletes = findByHQL(" from MonthPlanAdjustLineVO where oid in ('"+vo.getDeletePreviousList().replace("'", "''").replaceAll(",", "','")+"')") ;
		
		// The query returns the stored lines; a null answer adds nothing.
		if(deletes!=null){
			Iterator it = deletes.iterator() ;
			while(it.hasNext()){
				MonthPlanAdjustLineVO l = (MonthPlanAdjustLineVO) it.next() ;
				try {
					// The stored line is cloned rather than reused, so the stored object itself
					// keeps its oid and flags.
					MonthPlanAdjustLineVO n = (MonthPlanAdjustLineVO) l.clone() ;
					// The copy gets a fresh generated code as its oid and keeps the original oid
					// in srcVoucherLineOid.
					n.setOid(StringUtils.gennerateCode()) ;
					n.setOperationStatus((short)3) ;
					n.setOprStatus((short)1);
					n.setSrcVoucherLineOid(l.getOid()) ;
					
					//设置上级任务
					MonthPlanAdjustLineVO parent = (MonthPlanAdjustLineVO) CollectionUtils.fetchFirst(lines, "struId!=null&&struId.equals('"+n.getStruId().substring(0,4)+"')") ;
					// The parent searched just above is the line whose struId equals the first
					// four characters of the copy's struId: for "10021001" that is the row "1002".
					// A top-level copy looks up its own four-digit code, so it links to any row
					// already carrying that code.
					if(parent!=null){
						n.setSuperiorTask(parent.getOid()) ;
						n.setSuperiorTaskName(parent.getName()) ;
					}
					
					// The copy is tied to this voucher as parent.
					n.setParent(vo) ;
					// Copies join the voucher's own line collection, so they appear in the grid;
					// getJqGridJsonData hides rows with operationStatus 3 unless displayDel is
					// set.
					lines.add(n) ;
					
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * The list page gets its menus with no voucher, so the settings lookups in getListMenuName
	 * fall back to the login company.
	 */
	@Override
	public void initial() throws BfpException {
		getListMenuName(null);
		super.initial();
	}
	
	/**
	 * Adjusts the list columns by the evaluationDepartment setting: with it on, the four
	 * evaluation score columns get width 0; with it off, the task score and monthly completion
	 * columns do. The MonthPlanAdjustQuery list also gains two computed score columns placed right
	 * after the task score column.
	 */
	@Override
	protected List getTableTitle(MQueryScheme qs) throws BfpException {
		List vtt = super.getTableTitle(qs) ;
		// Read once for the login company; the loop below uses it for every title.
		Boolean evaluationDepartment = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", getCompany(), null);
		// i counts titles from 1, so when the task score title is the n-th, index becomes n and
		// the inserts land just after it; if that title is absent index stays 0 and both new
		// columns go first.
		int i = 0 ;
		int index = 0 ;
		for (Iterator it = vtt.iterator(); it.hasNext();) {
			TableTitle tt = (TableTitle) it.next();
			i++;
			if(evaluationDepartment){
				if("selfScore".equals(tt.getName())||
						"checkScore".equals(tt.getName())||
						"managerScore".equals(tt.getName())||
						"score".equals(tt.getName())){
					// Width 0 is how this class hides a column (the edit-table code says so in its
					// own comment); the title itself stays in the list.
					tt.setWidth(0);
				}
			}else{
				if("taskScore".equals(tt.getName())||
						"monthlyCompletion".equals(tt.getName())){
					tt.setWidth(0);
				}
			}
			// Recorded in both settings branches, so the insert position is known even though the
			// column may be hidden.
			if("taskScore".equals(tt.getName()))
				index = i ;
		}
		// The added titles read addInfo.taskGetScore and addInfo.taskNoScore, which the
		// three-argument getJqGridJsonData fills for rows whose status text matches its check.
		if(evaluationDepartment&&"MonthPlanAdjustQuery".equals(qs.getCode())){
			TableTitle tt = new TableTitle() ;
			tt.setDisplay("本月得分");
			tt.setName("addInfo.taskGetScore");
			tt.setWidth(80);
			tt.setAlign("right");
			// Inserting at index moves the old title at that place to the right; the second insert
			// at index+1 keeps the two new columns in order.
			vtt.add(index, tt);
			
			tt = new TableTitle() ;
			tt.setDisplay("本月扣分");
			tt.setAlign("right");
			tt.setName("addInfo.taskNoScore");
			tt.setWidth(80);
			vtt.add(index+1, tt);
		}
		
		return vtt ;
	}
	
	/**
	 * With settings=true, returns clones of every action in which only
	 * monthPlanAdjustLine_settings keeps its permission; the permission change is made on the
	 * clones, leaving the inherited list's objects as they were. Any other request gets the
	 * inherited list as is.
	 */
	@Override
	public List getCurrentActionList(String property) {
		List l = super.getCurrentActionList(property);
		List list = new ArrayList();
		String settings = getParameter("settings");
		// The parameter must be exactly "true"; any other value returns the inherited list.
		if(StringUtils.isNotEmpty(settings)&&"true".equals(settings)){
			for (Iterator it = l.iterator(); it.hasNext();) {
				MActivityAction a = (MActivityAction) it.next();
				try {
					// A failed clone is printed and that action is left out of the returned list.
					MActivityAction action = (MActivityAction) a.clone() ;
					list.add(action) ;
					String code = a.getMAction().getCode() ;
					if(!"monthPlanAdjustLine_settings".equals(code)){
						action.setPermission(false);
					}
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
			return list ;
		}
		
		return l;
	}
	
	/**
	 * Publishes drop-down menus for three line actions as init data: a <code>MenuList flag, an
	 * optional <code>ListWidth, and a <code>Lists list of Node entries whose first argument is the
	 * code the page sends back. Settings lookups use newVo's company, or the login company when
	 * newVo is null.
	 */
	public void getListMenuName(MonthPlanAdjustVO newVo) throws BfpException{
		Collection list = getMActivity().getMActivityActionList() ;
		for (Iterator it = list.iterator(); it.hasNext();) {
			// A fresh list per action, so each action's entries stay separate.
			List menuList = new ArrayList() ;
			MActivityAction actionMenu = (MActivityAction) it.next();
			String code = actionMenu.getMAction().getCode() ;
			if("monthPlanAdjustLine_adjustNode".equals(code)){
				addInitData(code+"MenuList", "true");
				// The adjust-node menu offers two entries with codes 1 and 2.
				menuList.add(new Node("1","上移")) ;
				menuList.add(new Node("2","下移")) ;
				addInitData(actionMenu.getMAction().getCode()+"Lists", menuList);
			}else if("monthPlanAdjustLine_create".equals(code)){
				addInitData(code+"MenuList", "true");
				// Widths are passed as text and differ per menu: 100 for create, 125 for settings.
				addInitData(code+"ListWidth", "100");
				// monthPlanAdjustLineCreate branches on a type parameter with the same five
				// values, 4 and 5 splitting the selected task into subtasks.
				menuList.add(new Node("1","新建")) ;
				menuList.add(new Node("2","之前插入")) ;
				menuList.add(new Node("3","之后插入")) ;
				menuList.add(new Node("4","单分解选中任务")) ;
				menuList.add(new Node("5","多分解选中任务")) ;
				addInitData(actionMenu.getMAction().getCode()+"Lists", menuList);
			}else if("monthPlanAdjustLine_settings".equals(code)){
				addInitData(code+"MenuList", "true");
				addInitData(code+"ListWidth", "125");
				// Codes 1, 3 and 4 match the type values settingPlanLineValue applies (responsible
				// people, check persons, cooperating departments); no entry uses code 2 here.
				menuList.add(new Node("1","批量设置-责任人")) ;
				menuList.add(new Node("3","批量设置-检查人")) ;
				menuList.add(new Node("4","批量设置-配合部门")) ;
				String setting = getParameter("settings");
				// True only when no settings parameter was sent; then the two entries below appear
				// if the monthPlanAdjustLine_unRemove action is present with permission.
				if(setting==null&&!"true".equals(setting)){
					// The expression is evaluated against each action in the activity's list;
					// fetchFirst returns the first match or null.
					Object obj = CollectionUtils.fetchFirst(list, "mAction.code.equals('monthPlanAdjustLine_unRemove')&&permission==true") ;
					if(obj!=null){
						menuList.add(new Node("5","批量设置-启动任务")) ;
						menuList.add(new Node("6","批量设置-取消任务")) ;
					}
				}
				Boolean loopPeople = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthPlanCheckEvaluation", newVo==null?getCompany():newVo.getCompany(), null);
				if(loopPeople)
					menuList.add(new Node("loopPeople","批量设置-环评人")) ;
				// The two word codes used for these entries match the loopPeople and managePeople
				// types in settingPlanLineValue and getQueryTableMonthPlanAdjustLineTitle.
				Boolean managePeople = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthPlanManagerEvaluation", newVo==null?getCompany():newVo.getCompany(), null);
				if(managePeople)
					menuList.add(new Node("managePeople","批量设置-考评人")) ;
				addInitData(actionMenu.getMAction().getCode()+"Lists", menuList);
			}
			
		}
	}
	
	/**
	 * Runs an HQL string through the controller's findByHQL service and casts the answer to a
	 * list; callers build the string themselves, so any quoting of values is theirs to do.
	 */
	public List findByHQL(String hql) throws BfpException {
		List paramList = new ArrayList() ;
		ServiceParam param = new ServiceParam() ;
		param.setParam(hql) ;
		param.setParamType(String.class) ;
		paramList.add(param) ;
		// The service is chosen by name; the single parameter is typed as String.
		List result = (List)InvokeCtrlService("findByHQL", paramList) ;
		return result ;
	}
	
	/**
	 * Same as findByHQL but for raw SQL; callers read each row as a list of column values, as in
	 * ((List) rows.get(0)).get(0).
	 */
	public List findBySQL(String sql) throws BfpException {
		List paramList = new ArrayList() ;
		ServiceParam param = new ServiceParam() ;
		param.setParam(sql) ;
		param.setParamType(String.class) ;
		paramList.add(param) ;
		List result = (List)InvokeCtrlService("findBySQL", paramList) ;
		return result ;
	}
	
	/**
	 * Starts evaluation for the vouchers whose oids arrive comma-separated in the oid parameter.
	 * Every voucher is checked first and all problems are gathered into one message, so a failed
	 * check stops before any voucher is started; each then goes to generateCheckPlan with the
	 * value 4, and returnValue carries the last answer.
	 */
	public void startScore() throws BfpException{
		setUiEvent(true) ;
		
		String result = "true";
		String oids = getParameter("oid") ;
		// quotes are doubled so the oid list cannot break out of the HQL literal
		if(oids!=null)
			oids = oids.replace("'", "''").replaceAll(",", "','") ;
		// The comma list becomes an IN list: "a,b" turns into ('a','b').
		List ls = findByHQL(" from MonthPlanAdjustVO where oid in ('"+oids+"')") ;
		String exceptions = "";
		// An empty or missing result skips both loops and answers "true".
		if(ls!=null&&!ls.isEmpty()){
			for (Iterator it = ls.iterator(); it.hasNext();) {
				MonthPlanAdjustVO vo = (MonthPlanAdjustVO) it.next();
				if(vo!=null){
					// A voucher not in status 3, or one that already has a check plan in a status
					// other than 7, adds a line to the message; the <br> separators are HTML line
					// breaks.
					if(vo.getStatus()!=3){
						exceptions+=vo.getPlanYear()+"年"+vo.getPlanMonth()+"月"+vo.getResponseDepart().getName()+"部门计划非有效状态，不能发起考评！<br>";
					}
					// Check plans are found by planOid; those in status 7 do not block a new
					// start.
					List checkPlans = findByHQL(" from CheckPlanVO where planOid='"+vo.getOid()+"' and status<>7");
					if(checkPlans!=null&&!checkPlans.isEmpty()){
						exceptions+=vo.getPlanYear()+"年"+vo.getPlanMonth()+"月"+vo.getResponseDepart().getName()+"部门计划已经发起过考评，请核实！<br>";
					}
				}
			}
			// One exception carries every problem found, so the user sees the full list at once.
			if(!StringUtils.isEmpty(exceptions)){
				throw new BfpException(exceptions); 
			}
			// Reached only when no voucher failed a check.
			for(Iterator it1 = ls.iterator();it1.hasNext();){
				MonthPlanAdjustVO vo = (MonthPlanAdjustVO)it1.next();
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(vo, IBaseReviewVO.class));
				// The short 4 is passed as the service's second argument; each voucher is passed
				// as an IBaseReviewVO.
				splist.add(new ServiceParam((short)4,short.class));
				result = (String)InvokeCtrlService("generateCheckPlan",splist);
			}
		}
		// returnValue stays "true" when no voucher matched the given oids.
		addInitData("returnValue", result) ;
	}
	

	/**
	 * Moves a line one place up or down among its siblings by swapping struId codes with the
	 * neighbour and rewriting both subtrees. Top-level lines (4-digit codes) swap with the
	 * previous or next top-level line, passing over subtasks; a subtask swaps only with the
	 * adjacent row, and only when that row's code has the same length.
	 */
	public void movePlanNode() throws BfpException {
		this.setUiEvent(true);
		// Loads the page's edits first, so the move works on the lines as currently shown.
		parseModeal();
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO) this.getValueObject();
		Collection coll = vo.getMonthPlanAdjustLine();
		String moveType = this.getParameter("moveType");
		String oid = this.getParameter("oid");
		// The line is found in the voucher's collection by oid; an unknown oid leaves line null.
		MonthPlanAdjustLineVO line = findLineByOid(coll, oid);
		List linesList = new ArrayList(coll);
		// Sorting by struId puts rows in tree order, each parent followed by its subtasks: "1002"
		// < "10021001" < "1003".
		CollectionUtils.sort(linesList, "struId");
		int index = linesList.indexOf(line);
		MonthPlanAdjustLineVO ml = null;
		String oldStruId = "";
		String newStruId = "";
		if ("moveUp".equals(moveType)) { // 上移计划
			// Index 0 means no row sorts before this one.
			if (index == 0) {
				throw new BfpException("该计划已是第一行，不可上移！");
			}
			if (line.getStruId() != null && line.getStruId().length() == 4) {
				// Only 4-digit codes, that is top-level rows, so the neighbour is the previous
				// top-level line even when the row just above is one of its subtasks.
				List parentList = CollectionUtils.fetch(linesList, "struId.length()==4");
				ml = (MonthPlanAdjustLineVO) parentList.get(parentList.indexOf(line) - 1);
			} else {
				// For a subtask the row just above in tree order; if its code length differs it
				// belongs to another level, such as the parent, so the line is already its
				// parent's first child.
				ml = (MonthPlanAdjustLineVO) linesList.get(index - 1);
				if (ml.getStruId().length() != line.getStruId().length()) {
					throw new BfpException("该计划已是该任务分解的第一行，不可上移！");
				}
			}
		} else if ("moveDown".equals(moveType)) { // 下移计划

			// The last row of the whole list in tree order.
			if (index == (coll.size() - 1)) {
				throw new BfpException("该计划已是最后一行，不可下移！");
			}
			if (line.getStruId() != null && line.getStruId().length() == 4) {
				List parentList = CollectionUtils.fetch(linesList, "struId.length()==4");
				// The last top-level line has no next top-level neighbour even when subtasks
				// follow it.
				if (parentList.indexOf(line) == parentList.size() - 1) {
					throw new BfpException("该计划已是最后一行，不可下移！");
				}
				ml = (MonthPlanAdjustLineVO) parentList.get(parentList.indexOf(line) + 1);
			} else {
				// For a subtask the row just below; a different code length means the next row
				// belongs to another level.
				ml = (MonthPlanAdjustLineVO) linesList.get(index + 1);
				if (ml.getStruId().length() != line.getStruId().length()) {
					throw new BfpException("该计划已是该任务分解的最后一行，不可下移！");
				}
			}
		} else {
			// An unknown moveType changes nothing and sends no returnValue.
			return;
		}
		//对计划状态进行处理
		if (ml.getOprStatus() != 1 && ml.getOprStatus() != 3) {
			// Rows with oprStatus 1 or 3 keep it; any other status becomes 2, the value
			// updateChildStruId also gives the rows it edits.
			ml.setOprStatus((short) 2);
		}
		if (line.getOprStatus() != 1 && line.getOprStatus() != 3) {
			line.setOprStatus((short) 2);
		}
		
		// The two codes are captured before either row is changed, since each row takes the
		// other's old code.
		oldStruId = line.getStruId();
		newStruId = ml.getStruId();
		// Children are found by superiorTask, not by code prefix, so renaming the line's children
		// to the neighbour's code before the neighbour's children are renamed back cannot mix the
		// two groups. Example: moving "1003" up past "1002": children "1003xxxx" become
		// "1002xxxx", then the old "1002" children become "1003xxxx".
		if (!line.isLeaf()) { // 叶子不用处理
			// Direct children only; with top-level rows and one level of subtasks that covers the
			// whole subtree.
			List childs = CollectionUtils.fetch(coll, "superiorTask!=null&&superiorTask.equals('" + line.getOid() + "')");
			updateChildStruId(childs, oldStruId, newStruId);
		}
		line.setStruId(newStruId);
		if (!ml.isLeaf()) {
			List childs = CollectionUtils.fetch(coll, "superiorTask!=null&&superiorTask.equals('" + ml.getOid() + "')");
			updateChildStruId(childs, newStruId, oldStruId);
		}
		ml.setStruId(oldStruId);
		// Answers true once both rows and their subtrees carry their new codes.
		this.addInitData("returnValue", true);

	}
	
	/**
	 * Linear search for the line with the given oid; returns null when either argument is null or
	 * nothing matches, and skips null entries.
	 */
	private MonthPlanAdjustLineVO findLineByOid(Collection lines, String oid) {
		if (lines == null || oid == null) {
			return null;
		}
		for (Iterator it = lines.iterator(); it.hasNext();) {
			MonthPlanAdjustLineVO candidate = (MonthPlanAdjustLineVO) it.next();
			if (candidate != null && oid.equals(candidate.getOid())) {
				return candidate;
			}
		}
		return null;
	}
	
	/**
	 * Replaces the code prefix of each given line, from parentStruId to newParentStruId, and marks
	 * rows other than 1 or 3 as oprStatus 2. A null collection does nothing.
	 */
	protected void updateChildStruId(Collection lines, String parentStruId, String newParentStruId) {
		if (lines != null) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ISimpleTreeVO line = (ISimpleTreeVO) it.next();
				String struId = line.getStruId();
				// Status 1 and status 3 rows keep their status so that their earlier marking is
				// not overwritten.
				if (line.getOprStatus() != 1 && line.getOprStatus() != 3) {
					line.setOprStatus((short) 2);
				}
				// replaceFirst takes a regular expression, which matches literally for digit-only
				// codes: "10021001" with "1002" to "1003" gives "10031001".
				struId = struId.replaceFirst(parentStruId, newParentStruId);
				line.setStruId(struId);
			}
		}
	}
	

	public void initialDetail () throws BfpException{
		// Delegates to the inherited detail initialisation with nothing added.
		super.initialDetail();
		
	}
	
	
	
	
   public void setQeruySchemeParam() throws BfpException{
		
		// For the responsePeople, checkPerson and assignedPerson pickers the inherited
		// query-scheme setup is skipped; every other component uses it.
		this.setUiEvent(true);
		String component = getParameter("component"); 
		//处理各个组件上的事件///////////////////////////////////////////
		if(component.equals("responsePeople")
				|| component.equals("checkPerson")
				|| component.equals("assignedPerson")){//这些组件不调用父类方法
			
			
		}else{
			super.setQeruySchemeParam();
		}
		// Every call answers returnValue "true", whichever branch ran.
		this.addInitData("returnValue","true");
	}
	
	public void initData(MAction action) throws BfpException {
		super.initData(action);
	}
	
	public void initialData() throws BfpException {
		// After the inherited setup, the display, generate and insert actions narrow the company
		// choice to the voucher's own company, and every call replaces the taskType choices with
		// the specialized plan types the service returns for the value "6".
		super.initialData();
		// initialData maps metadata properties to their option lists; the code below edits it in
		// place.
		Map initialData = (Map) this.getBfpActivityContext().get("initialData");
		if ("displayPlan".equals(this.getAction().getCode())||
				"generateTask".equals(this.getAction().getCode())||
				"insertGeneratePlan".equals(this.getAction().getCode())){
			IBfpValueObject bfpValueObject = this.getCurrentValueObject();
			if (bfpValueObject != null && bfpValueObject.getCompany() != null) {
				// 更新下拉列表中的值
				List comboboxList = (List) this.findValue("model.company");
				// The page's model.company drop-down list is cleared and left with one Node for
				// the voucher's company.
				Node node = new Node(bfpValueObject.getCompany().getOid(), bfpValueObject.getCompany().toString());
				if (comboboxList != null) {
					comboboxList.clear();
					comboboxList.add(0, node);
				}
				if(initialData!=null){
					Iterator it = initialData.entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry entry = (Map.Entry) it.next();
						// The company is also added to the option list kept under the company
						// property in initialData.
						if (entry.getKey() instanceof MProperty && ((MProperty) entry.getKey()).getCode().equals("company")) {
							((List) entry.getValue()).add(bfpValueObject.getCompany());

						}
					}
				}
			}
		}
		List list_td=new ArrayList();
		if(initialData!=null){
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			// The value "6" is passed as text to findSpecializedPlanTypeSByProperty; the answer
			// becomes the taskType options.
			splist.add(new ServiceParam(String.valueOf(6), java.lang.String.class));
			list_td = (List)InvokeCtrlService("findSpecializedPlanTypeSByProperty", splist);				
			// When the service returns nothing the inherited taskType options stay in place.
			if(list_td==null||list_td.isEmpty()){
				return;
			}
			Iterator it = initialData.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				// Only an existing key's value is replaced, so the map keeps the same set of keys.
				if (entry.getKey() instanceof MProperty && ((MProperty) entry.getKey()).getCode().equals("taskType")) {
					initialData.put((MProperty) entry.getKey(), list_td);
				}
			}
		}
		
	}
	
	
	public String getExecActionResult(MAction action){
		// Maps action codes to the result names that choose the page to render; generateTask
		// renders importPlan, insertGeneratePlan and refreshDetail render mntInput, and the other
		// listed codes render pages of their own name.
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}else if("selectShowInformation".equals(action.getCode())){
			return "selectShowInformation";
		}else if("generateTask".equals(action.getCode())){
			return "importPlan";
		}
		else if("insertGeneratePlan".equals(action.getCode())){			
			return "mntInput";
		}
		else if("importPlanByExcelFile".equals(action.getCode())){			
			return "importPlanByExcelFile";
		}else if("refreshDetail".equals(action.getCode())){
			return "mntInput";
		}else if("split".equals(action.getCode())){			
			return "split";
		}else if("viewDetail".equals(action.getCode())){			
			return "viewDetail";
		}else if(action.getCode().equals("settingOrgPrompListPage")){
			return "settingOrgPrompListPage";
		}else if(action.getCode().equals("settingTaskstatusPrompListPage")){
			return "settingTaskstatusPrompListPage";
		}else if("modify".equals(action.getCode())){
				// modify renders the settings page when the settings parameter is "true" and the
				// inherited page otherwise.
				String settings = this.getParameter("settings");
				if("true".equals(settings)){
					return "settings";
				}
			return super.getExecActionResult(action);
		}
		else{
			return super.getExecActionResult(action);
		}
	}
	
	// 通过服务按类编码和主键查找对象
	public BfpValueObject findByPrimaryKey(String mClassCode,String oid) throws BfpException {
		// Loads one object of the named metadata class by oid through the controller's
		// findByPrimaryKey service; viewDetail and settingTaskstatusPrompListPage both check for a
		// null answer.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(java.lang.String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(java.lang.String.class);
		paramList.add(param);
	
		// The service answer is cast to BfpValueObject; callers cast further to the class they
		// asked for.
		BfpValueObject result =(BfpValueObject) InvokeCtrlService("findByPrimaryKey",
				paramList);
		return result;
	}
	
	public void viewDetail() throws BfpException{//查询输送过来的oid
		// Prepares the read-only detail page of one plan line: loads it by oid, chooses the
		// history tabs, derives its actual duration and feedback flags, and publishes it with the
		// line class's UI. The history tabs later load through getJqGridData using the
		// taskSingleOid left in the activity context.
		MonthPlanAdjustLineVO  bfpValueObject = null;
		this.getBfpActivityContext().put("activity",null);
		String oid = getParameter("oid");
		bfpValueObject = (MonthPlanAdjustLineVO)findByPrimaryKey("MonthPlanAdjustLineVO", oid);
		// A missing line ends the request with an error message rather than an empty page.
		if (bfpValueObject == null) {
			throw new BfpException("源单据未找到或已被删除,请核实！");
		}
		// Comma-separated tab titles for the detail page.
		String title = "进度记录,督办记录,点评记录";
		boolean beforeTaskEnable = false;
		// Plan type 9 adds the front-task and attachment tabs and turns on beforeTaskEnable, as
		// the inline comment further down states.
		if(bfpValueObject.getPlanType()==9){
			title = "进度记录,前置任务,督办记录,点评记录,附件";	
			beforeTaskEnable = true;
		}
		
		// For lines taken from a project plan, copies four flags from the project plan line with
		// the same taskSingleOid; only the first row found is used.
		if("ProjectPlanLine".equals(bfpValueObject.getClassCode())){
			String sql = "select pl.FISKEY isKey,pl.FISMILESTONE isMileStone,pl.fbackFeed backFeed,pl.fKeyPath keyPath, pl.foid oid,pl.ftaskSingleOid taskSingleOid from TProjectPlanLine pl LEFT JOIN TProjectPlan p on p.foid=pl.fParent  where pl.ftaskSingleOid='"+bfpValueObject.getTaskSingleOid()+"'";
			List lists = this.findBySQLMap(sql);
			if(lists!=null&&!lists.isEmpty()){
				Map m = (Map)lists.get(0);
				// Each flag compares the column text with "1", so 1 gives true while 0 and NULL
				// (which prints as "null") give false.
				this.addInitData("feedbackNode","1".equals(m.get("backFeed")+""));
				this.addInitData("keyNode","1".equals(m.get("isKey")+""));
				this.addInitData("milePost","1".equals(m.get("isMileStone")+""));
				this.addInitData("keyPath","1".equals(m.get("keyPath")+""));
			}
		}
		// realTimeLimit counts days from the real start, or the planned start when there is none,
		// to the real end; without a real end it uses the expected end, and without either it
		// falls back to the planned time limit.
		if (bfpValueObject.getRealEndDate() != null){
			bfpValueObject.setAddInfo("realTimeLimit",  DateUtil.daysBetween(bfpValueObject.getRealBeginDate()==null?bfpValueObject.getPlanBeginDate():bfpValueObject.getRealBeginDate(), bfpValueObject.getRealEndDate()));
		}else if (bfpValueObject.getExpecteEndDate() != null){
			bfpValueObject.setAddInfo("realTimeLimit", DateUtil.daysBetween(bfpValueObject.getRealBeginDate()==null?bfpValueObject.getPlanBeginDate():bfpValueObject.getRealBeginDate(), bfpValueObject.getExpecteEndDate()));
		}else{
			bfpValueObject.setAddInfo("realTimeLimit", bfpValueObject.getTimelimit());
		}
		
		// "2" when evaluationDepartment is on for the parent voucher's company (the login company
		// if the line has no parent), otherwise "1"; the inline comment below names the two
		// subjects.
		String evaluationDepartment = ((Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", bfpValueObject.getParent()==null?getCompany():bfpValueObject.getParent().getCompany(), null)).booleanValue()?"2":"1";
		boolean isfeedbacks=false;
    	// isfeedbacks is true when the task has any feedback for this line in status 2 or 3; only
    	// the first such row is fetched.
    	List feedbacks =findBySQL("select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK  where ftasksingleoid='"+bfpValueObject.getTaskSingleOid()+"' "
    			+" and fclassOid='"+bfpValueObject.getOid()+"'"+" and fStatus in (2,3)");
    	if (CollectionUtils.isNotEmpty(feedbacks)) {
			isfeedbacks = true;
		}
    	this.addInitData("isfeedbacks", isfeedbacks);
		this.addInitData("evaluationDepartment", evaluationDepartment);//评价主体：2-执行部门，1-执行人
		this.addInitData("beforeTaskEnable", beforeTaskEnable);//前置任务标签，任务类型为9时可用
		this.addInitData("subTitle", title);
		// getOtherDataList reads this taskSingleOid to load the feedback, supervision, comment,
		// front-task and attachment history of the line.
		this.getBfpActivityContext().put("taskSingleOid", BfpBeanUtils.getValueByProperty(bfpValueObject, "taskSingleOid"));
		this.addInitData("oprDetailValueObject", bfpValueObject);
		// The detail page uses the line class's edit UI with no action buttons, and its constants
		// and property map are bound to oprDetailValueObject.
		MUI mui = this.getCurrentEditMUI(getDetailMClass("monthPlanAdjustLine"));
		this.addInitData("actionList", null);
		this.addInitData("ui", mui);
		setConstantData(getDetailMClass("monthPlanAdjustLine"));
		setPropertyMap(getDetailMClass("monthPlanAdjustLine"),"oprDetailValueObject");
	}
	
	protected IBfpValueObject createNewValueObject() throws BfpException{
		// The action marker is set before the inherited creation runs.
		this.getBfpActivityContext().put("action","create");
		getTableMUIItem("monthPlanAdjustLine");
		// The inherited creation supplies the empty voucher; menus are then built for it before
		// the defaults below are filled in.
		MonthPlanAdjustVO  newVo = (MonthPlanAdjustVO)super.createNewValueObject();
		getListMenuName(newVo);
		int year = Calendar.getInstance().get(Calendar.YEAR);       //获取年
		// Calendar.MONTH counts from 0, hence +1: in the fifth month it returns 4 and the plan
		// month becomes 5.
		int month= Calendar.getInstance().get(Calendar.MONTH)+1;   //获取月份，0表示1月份
		newVo.setPlanYear(year);
		newVo.setPlanMonth((short)month);
		// A user without a staff record gets no department and therefore no responsible person.
		DepartmentVO department = this.getUser().getStaff()==null?null:getUser().getStaff().getDepartment();
		newVo.setResponseDepart(department);
		StaffVO responserPeople = null;
		if(department !=null){
			// The manager comes from the findManagerByDept service and may be null.
			responserPeople = getManagerByDept(department.getOid());
		}
		newVo.setResponsePeople(responserPeople);
		newVo.setCreator(this.getUser());
		newVo.setGestor(this.getUser()==null?null:this.getUser().getStaff());
		// Formatting today as yyyy-MM-dd and parsing it back gives a java.sql.Date with no time
		// part.
		newVo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
		newVo.setAdjustMan(this.getUser()==null?null:this.getUser().getStaff());
		newVo.setAdjustDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
		// versionNum is ten times the displayed version: 10 shows as V 1.0, and copy adds 10 for
		// each new version.
		newVo.setVersion("V 1.0");
		newVo.setVersionNum(10);
		// A new voucher starts with no weight.
		newVo.setWeightSum(0);
		return newVo;
	}
	
	public void create() throws BfpException{
		// The inherited create fills the voucher through createNewValueObject.
		super.create();
		MonthPlanAdjustVO vo =(MonthPlanAdjustVO)this.getValueObject();
		// A voucher that already has a responsible department, normally the user's own, gets its
		// lines generated at once.
		if(vo.getResponseDepart() != null){
			insertGeneratePlan();
		}
		vo.getMonthPlanAdjustLine();
	}
	


	public String getResponseDepartPeople(DepartmentVO responseDepart) throws BfpException{//根据责任部门带出责任部门负责人
		// Returns "name,code,oid" of the first staff member in the department whose position is
		// flagged as manager and whose quit field is 1, or an empty string when the department is
		// null or nobody matches.
		String staffStr = "";
		if(responseDepart == null ){
			return staffStr;
		}
		String responsedepartOid = responseDepart.getOid();
		// The department oid is placed in the HQL text as a quoted literal.
		String hql = " select StaffVO.name,StaffVO.code,StaffVO.oid from StaffVO StaffVO " +
				" where StaffVO.department.oid='"+responsedepartOid+"'"+
				" and StaffVO.firmPosition.oid in ("+
				" select FirmPositionVO.oid from FirmPositionVO FirmPositionVO where FirmPositionVO.manager="+true+")"+
				" and StaffVO.quit="+1 +" ";
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(hql, java.lang.String.class));
		List list = (List)InvokeCtrlService("findByHQL", splist);
		if(list != null && !list.isEmpty()){
			// The HQL selects three columns, so each row is an Object[] of name, code and oid;
			// parts that are null become empty, so a missing code gives "name,,oid".
			Object[] objects =(Object[]) list.get(0);
			String name = objects[0] == null?"":objects[0].toString();
			String code = objects[1] == null?"":objects[1].toString();
			String oid = objects[2] == null?"":objects[2].toString();
			staffStr = name+","+code+","+oid;
		}
		
		return staffStr;
	}
	
    public String getEditType() throws BfpException{
    	// Describes each line as oid:kind inside braces, such as "{a:0,b:1,c:2}": 0 for lines
    	// without monthPlanEditLineOid, and for those with one, 1 when type is 1 and 2 otherwise.
    	MonthPlanAdjustVO edit = (MonthPlanAdjustVO)this.getValueObject();
    	Collection collection = edit.getMonthPlanAdjustLine();
    	StringBuffer handlers = new StringBuffer("{");
    	for(Iterator iter = collection.iterator(); iter != null && iter.hasNext();) {
    		MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) iter.next();
    		if(line.getMonthPlanEditLineOid() != null){//复制出来的行
    			if(line.getType() == 1){
    				handlers.append(line.getOid()).append(":").append(1).append(",");
    			}else{
    				handlers.append(line.getOid()).append(":").append(2).append(",");
    			}
    		}else{
    			handlers.append(line.getOid()).append(":").append(0).append(",");
    		}
    	}
    	// The trailing comma is dropped only when at least one entry was written, so a voucher
    	// without lines gives "{}".
    	if(handlers.length()>1){
    		handlers.deleteCharAt(handlers.length() -1);
    	}
    	handlers.append("}");
    	return handlers.toString();
	}

	/**
	 * Makes the next version of the current voucher: a clone with new oid and version, the current
	 * user as creator, handler and adjuster, and copies of every line not marked operationStatus
	 * 3, linked to their originals. The copy becomes the oprValueObject with status 1 and
	 * continue-save set, and its company, year and month components get the same status calls
	 * modify uses for later versions.
	 */
	@Override
	public void copy() throws BfpException{
		getBfpActivityContext().put("action", "copy");
		// getCurrentValueObject is the voucher being copied; it is not changed.
		MonthPlanAdjustVO oldVo = (MonthPlanAdjustVO)this.getCurrentValueObject();
		int oldVersionNum = oldVo.getVersionNum();
		// versionNum 20 gives 30 and "V 3.0"; integer division drops any remainder, so the display
		// assumes multiples of 10.
		int versionNum = oldVersionNum + 10;
		String version = "V " + (versionNum / 10) + ".0";
		try {
			MonthPlanAdjustVO newVo = (MonthPlanAdjustVO)oldVo.clone();
			// srcVoucherOid links the new version to the one it came from; create and update times
			// are cleared on the copy.
			newVo.setSrcVoucherOid(oldVo.getOid());
			newVo.setOid(StringUtils.gennerateCode());
			newVo.setCreateTime(null);
			newVo.setLastUpdTime(null);
			newVo.setCreator(this.getUser());
			newVo.setGestor(this.getUser() == null ? null : this.getUser().getStaff());
			newVo.setAdjustMan(this.getUser() == null ? null : this.getUser().getStaff());
			newVo.setAdjustDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));

			Collection lines = newVo.getMonthPlanAdjustLine();
			// One calendar, set to now, is shared by every finish-status calculation in the loop.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			if (lines != null && lines.size() > 0 && !lines.isEmpty()) {
				Map mlines = new HashMap();
				HashSet newLines = new HashSet();
				MonthPlanAdjustLineVO line;
				int index = 0;
				for (Iterator it = lines.iterator(); it.hasNext();) {
					line = (MonthPlanAdjustLineVO)it.next();
					// Lines already marked deleted in the old version are not carried over.
					if (line.getOperationStatus() == 3) {
						continue;
					}
					// Each kept line is cloned, given a new oid, linked to its original by
					// srcVoucherLineOid and attached to the new voucher.
					MonthPlanAdjustLineVO newLine = (MonthPlanAdjustLineVO)line.clone();
					newLine.setSrcVoucherLineOid(line.getOid());
					newLine.setOid(StringUtils.gennerateCode());
					newLine.setParent(newVo);
					// oprStatus 1 and operationStatus 0 on every copied line.
					newLine.setOprStatus((short) 1);
					newLine.setOperationStatus((short) 0);
					// Finish status is recomputed only for lines that have a status-3 feedback
					// with schedule status 1, 5 or 7; the newest status-3 feedback of that line
					// then supplies feedbackStatus to calPlanFinishStatus.
					List feedbacks = findBySQL("select top 1 foid from TPROJECTPLANEXECUTEFEEDBACK  where ftasksingleoid='"+quoteLiteral(line.getTaskSingleOid())+"' "
							+" and fclassOid='"+quoteLiteral(line.getOid())+"'"
							+" and fStatus=3 and FSCHEDULESTATUS in(1,5,7)");
					if(CollectionUtils.isNotEmpty(feedbacks)){
						int feedbackRows = 0;
						String feedbackStatus = "-1";
						feedbacks = findBySQL("select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK where  ftasksingleoid='"+quoteLiteral(newLine.getTaskSingleOid())+"'"
								+" and fclassOid='"+quoteLiteral(line.getOid())+"' "
								+" and fStatus=3 ORDER BY FFEEDBACKDATE desc;");
						if (feedbacks != null && !feedbacks.isEmpty()) {
							feedbackRows = 1;
							// Each SQL row is a list of columns, so the first row is unwrapped and
							// its first column read.
							feedbacks = (List) feedbacks.get(0);
							feedbackStatus = feedbacks.get(0) + "";
						}
						ScheduleManagerHelper.calPlanFinishStatus(newLine, calendar, feedbackRows, feedbackStatus);//计算计划完成情况
					}
					newLines.add(newLine);
					
					// Non-subtask lines are indexed by struId so each subtask can find its copied
					// parent by the first four digits of its own code.
					if (!newLine.isSubtask()) {
						mlines.put(newLine.getStruId(), newLine);
					}
				}
				
				if (newLines != null && newLines.size() > 0 && !newLines.isEmpty()) {
					for (Iterator it = newLines.iterator(); it.hasNext();) {
						line = (MonthPlanAdjustLineVO)it.next();
						// A second pass because parents may come after their subtasks in a set;
						// each subtask's superiorTask is repointed from the old parent's oid to
						// the new copy's.
						if (line != null && line.isSubtask() && line.getStruId() != null && StringUtils.isNotEmpty(line.getSuperiorTask())) {
							MonthPlanAdjustLineVO superiorTask = (MonthPlanAdjustLineVO)mlines.get(line.getStruId().substring(0, 4));
							if (superiorTask != null) {
								line.setSuperiorTask(superiorTask.getOid());
								line.setSuperiorTaskName(superiorTask.getName());
							}
						}
					}
				}
				// When the old voucher had no lines the clone keeps whatever line collection
				// cloning gave it.
				newVo.setMonthPlanAdjustLine(newLines);
			}
			newVo.setOprStatus((short) 1);
			newVo.setVersion(version);
			newVo.setVersionNum(versionNum);
			// The new version starts in status 1 whatever the old one's status was.
			newVo.setStatus((short) 1);
			enrollOprValueObject(newVo);
			addInitData("oprValueObject", newVo);//复制自动传给画面的oprValueObject为新建的单据
			this.setContinueSave();
		} catch (Exception e) {
			e.printStackTrace();
			if (e instanceof BfpException) {
				throw (BfpException) e;
			}
			throw new BfpException(e.getMessage());
			
		}
		
		getBfpActivityContext().put("deleteList", null);
		// Company, year and month get the same component status calls as modify uses for vouchers
		// after the first version.
		enrollComponentStatus("model.oprValueObject.company", true, true);
		enrollComponentStatus("model.oprValueObject.planYear", true, true);
		enrollComponentStatus("model.oprValueObject.planMonth", true, true);
	}

	/**
	 * 判断是否开启部门月计划参与范围新建功能
	 * @throws BfpException
	 */
	public void createdepartmentMonthNew() throws BfpException{
		// Answers "true" or "false" from the departmentMonthNew setting of the voucher's company,
		// or of the login company when no voucher is loaded.
		this.setUiEvent(true);
		Boolean departmentMonthNew=(Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentMonthNew", this.getValueObject() == null? this.getCompany() : ((MonthPlanAdjustVO) this.getValueObject()).getCompany(), null);
		if(!departmentMonthNew){
			addInitData("returnValue", "false");
		}else{
			addInitData("returnValue", "true");
		}
	}

	private static String quoteLiteral(String value) {
		// Doubles every single quote, the SQL way of writing a quote inside a string literal; null
		// stays null, so the caller's concatenation then writes the text null.
		return value == null ? null : value.replace("'", "''");
	}
	
    /**
     * Handles the line-create drop-down. oid names a row already in the line collection, the one
     * being set up, and selectOid names the selected row. type 1 appends a top-level task, 2 and 3
     * insert before or after the selected row at its level, 4 and 5 add insertCount subtasks under
     * the selected top-level task.
     */
    public void monthPlanAdjustLineCreate() throws BfpException {
	   this.setUiEvent(true);
	   parseModeal();
	   // returnValue is "true", or for types 4 and 5 the oid of the first new subtask.
	   String result = "true";//如果新增子任务，结果放入子任务的id
	   String oid = this.getParameter("oid");
		String type = this.getParameter("type");
		String selectOid = this.getParameter("selectOid");
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
		Collection coll = vo.getMonthPlanAdjustLine();
		List linesList = new ArrayList(coll);
		CollectionUtils.sort(linesList, "struId");
		// Both the row being set up and the selected row are found through this map, built by the
		// helper from the line collection.
		Map coll_map = ScheduleManagerHelper.CollectionToMap(coll);
		MonthPlanAdjustLineVO currentLine = (MonthPlanAdjustLineVO) coll_map.get(oid);
		MonthPlanAdjustLineVO paraLine = (MonthPlanAdjustLineVO) coll_map.get(selectOid);
		// When the row named by oid is not in the collection nothing is changed, but the voucher
		// is still republished.
		if (currentLine != null) {
			// Evaluation-person defaults for the voucher's department, used for the loopPeople and
			// examiner fields of new rows.
			CheckPlanWeightSettingVO weightSettingVO = ScheduleManagerSettingsUtil.getInstance().getEvaluationWeight(vo.getCompany(), vo.getResponseDepart());
				  // When monthPlanCheckEvaluationType is on, new rows are not given the department
				  // directors as check persons.
				  boolean monthPlanCheckEvaluationType=(Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthPlanCheckEvaluationType", vo.getCompany(), null);
				// Working number for codes; the branches below overwrite it before use.
				int struId = 1000;
				int index = linesList.indexOf(currentLine);
				MonthPlanAdjustLineVO preLine = null;
				// Types 1 to 3 set the current row up as an assessed leaf of plan type 4 and class
				// 6 with weight 0, the voucher's department and a new task id; types 4 and 5 leave
				// it untouched and add separate rows.
				if(!"4".equals(type)&&!"5".equals(type)){
					currentLine.setLeaf(true);
					currentLine.setOperationStatus(Short.valueOf("1"));
					currentLine.setAssess(true);
					currentLine.setPlanType((short) 4);
					currentLine.setWeight(0);
					currentLine.setResponseDepart(vo.getResponseDepart());
					currentLine.setTaskSingleOid(StringUtils.gennerateCode());
					currentLine.setPlanClassify((short) 6);
				}
				if ("1".equals(type)) {
					// A collection of one holds only the new row, so the code starts from 1000 and
					// becomes 1001.
					if (coll.size() == 1) {
						struId = 1000;
						preLine = (MonthPlanAdjustLineVO) linesList.get(0);
					} else  {
						// Otherwise the next top-level code follows the first four digits of the
						// last row in code order: a last row "10031002" gives 1003, so the new row
						// gets "1004".
						preLine = (MonthPlanAdjustLineVO) linesList.get(linesList.size() - 1);
						MonthPlanAdjustLineVO endMpl = (MonthPlanAdjustLineVO) linesList.get(coll.size() - 1);
						String sss = endMpl.getStruId();
						struId = Integer.valueOf(sss.substring(0, 4));
					}
					struId = struId + 1;
					currentLine.setStruId(String.valueOf(struId));
					currentLine.setClassCode("MonthPlanAdjustLine");
					// The row also gets a fresh oid here, so the oid the page sent no longer names
					// it.
					currentLine.setOid(StringUtils.gennerateCode());
					//初始化部门负责人为该月计划检查人
					Collection checkPersopns=(Collection) getBfpActivityContext().get("checkPersonSet"+vo.getDepartment().getOid());
					// Department directors are fetched once and cached in the activity context
					// under checkPersonSet plus the department oid; later rows reuse the cached
					// collection.
					if(checkPersopns==null){
						List<ServiceParam> paramList = new ArrayList<ServiceParam>();
						paramList.add(new ServiceParam(vo.getDepartment(),DepartmentVO.class));
						checkPersopns=(Collection) this.InvokeCtrlService("findDeptDirectorByDept", paramList);
						getBfpActivityContext().put("checkPersonSet"+vo.getDepartment().getOid(), checkPersopns);
					}
					if(checkPersopns!=null&&!monthPlanCheckEvaluationType){//根据系统是否设置为“计划评估人=检查人”，决定是否对检查人初始化
						// Each row gets its own HashSet copy, so later edits to one row's check
						// persons leave the cached collection alone.
						currentLine.setCheckPerson(new HashSet(checkPersopns));//为当前行的  部门负责人
					}
					//对点检人初始化赋值
 	              if(weightSettingVO!=null&&weightSettingVO.getDepartmonthCheckEvaluationPerson()!=null&&!weightSettingVO.getDepartmonthCheckEvaluationPerson().isEmpty()){
 					// Only a non-empty evaluation-person set from the settings is copied onto the
 					// row's loopPeople.
 					ScheduleManagerHelper.setSetObjectValue(weightSettingVO.getDepartmonthCheckEvaluationPerson(), currentLine, "loopPeople");
 				}
					//对评估人初始化赋值
 	              if(weightSettingVO!=null&&weightSettingVO.getDepartmonthManageEvaluationPerson()!=null&&!weightSettingVO.getDepartmonthManageEvaluationPerson().isEmpty()){
 					// The same rule for examiners, taken from the manage-evaluation person set.
 					ScheduleManagerHelper.setSetObjectValue(weightSettingVO.getDepartmonthManageEvaluationPerson(), currentLine, "examiner");
 				}
				} else if ("2".equals(type) || "3".equals(type)) {
					// temp is the position in the sibling list from which codes shift up by one.
					int temp = 0;
					currentLine.setClassCode("MonthPlanAdjustLine");
					currentLine.setOid(StringUtils.gennerateCode());
					// The new row takes the selected row's leaf and subtask flags, so it lands at
					// the same level.
					currentLine.setLeaf(paraLine.isLeaf());
					currentLine.setSubtask(paraLine.isSubtask());
					//初始化部门负责人为该月计划检查人
					Collection checkPersopns=(Collection) getBfpActivityContext().get("checkPersonSet"+vo.getDepartment().getOid());
					if(checkPersopns==null){
						List<ServiceParam> paramList = new ArrayList<ServiceParam>();
						paramList.add(new ServiceParam(vo.getDepartment(),DepartmentVO.class));
						checkPersopns=(Collection) this.InvokeCtrlService("findDeptDirectorByDept", paramList);
						getBfpActivityContext().put("checkPersonSet"+vo.getDepartment().getOid(), checkPersopns);
					}
					if(checkPersopns!=null&&!monthPlanCheckEvaluationType){//根据系统是否设置为“计划评估人=检查人”，决定是否对检查人初始化
						currentLine.setCheckPerson(new HashSet(checkPersopns));//为当前行的  部门负责人
					}
					//对点检人初始化赋值
 	              if(weightSettingVO!=null&&weightSettingVO.getDepartmonthCheckEvaluationPerson()!=null&&!weightSettingVO.getDepartmonthCheckEvaluationPerson().isEmpty()){
 					ScheduleManagerHelper.setSetObjectValue(weightSettingVO.getDepartmonthCheckEvaluationPerson(), currentLine, "loopPeople");
 				}
					//对评估人初始化赋值
 	              if(weightSettingVO!=null&&weightSettingVO.getDepartmonthManageEvaluationPerson()!=null&&!weightSettingVO.getDepartmonthManageEvaluationPerson().isEmpty()){
 					ScheduleManagerHelper.setSetObjectValue(weightSettingVO.getDepartmonthManageEvaluationPerson(), currentLine, "examiner");
 				}
					
					// Top-level case: type 2 gives the new row the selected code and renumbers the
					// selected row and everything after it; type 3 gives it the next code and
					// renumbers only the rows after. With 1001, 1002, 1003 and type 2 on 1002: new
					// row 1002, old 1002 becomes 1003, old 1003 becomes 1004.
					if (paraLine.getStruId().length() == 4) {
						// Top-level rows in code order, taken from the sorted list before any code
						// changes.
						List parentLeafs = CollectionUtils.fetch(linesList, "struId.length()==4");
						String ps = paraLine.getStruId();
						struId = Integer.valueOf(ps);
						if ("2".equals(type)) {
							currentLine.setStruId(ps);
							temp = parentLeafs.indexOf(paraLine);
						} else {
							// Type 3 starts renumbering with the row after the selected one, which
							// moves up by one to make room.
							temp = parentLeafs.indexOf(paraLine) + 1;
							struId = struId + 1;
							currentLine.setStruId(new StringBuilder().append(struId).toString());
						}
						for (int i = temp; i < parentLeafs.size(); i++) {
							ISimpleTreeVO item = (ISimpleTreeVO) parentLeafs.get(i);
							// The new row is skipped so it keeps the code just assigned; each
							// other row's subtasks are renamed with updateChildStruId before the
							// row itself gets its new code.
							if (item != currentLine) {
								struId = struId + 1;
								String newParentStruId = new StringBuilder().append(struId).toString();
								if (!item.isLeaf()) {
									List childs = CollectionUtils.fetch(linesList, new StringBuilder().append("'").append(item.getOid()).append("'.equals(superiorTask)").toString());
									updateChildStruId(childs, item.getStruId(), newParentStruId);
								}
								item.setStruId(newParentStruId);
							}
						}
					} else if(paraLine.getSuperiorTask() != null){
						// Subtask case: the new row copies class, type, level, people and parent
						// from the selected subtask, with its own copies of the people sets, and
						// numbering works on the last four digits under the parent's prefix.
						currentLine.setTaskClass(paraLine.getTaskClass());
						currentLine.setTaskType(paraLine.getTaskType());
						currentLine.setControlLevel(paraLine.getControlLevel());
						currentLine.setCheckPerson(paraLine.getCheckPerson() == null ? null : new HashSet(paraLine.getCheckPerson()));
						currentLine.setResponsePeople(paraLine.getResponsePeople() == null ? null : new HashSet(paraLine.getResponsePeople()));
						currentLine.setExaminer(paraLine.getExaminer() == null ? null : new HashSet(paraLine.getExaminer()));
						currentLine.setSuperiorTask(paraLine.getSuperiorTask());
						// Siblings are taken from the struId-sorted list, so they come in code
						// order.
						List childs = CollectionUtils.fetch(linesList, new StringBuilder().append("'").append(paraLine.getSuperiorTask()).append("'.equals(superiorTask)").toString());
						String ssp = paraLine.getStruId() != null ? paraLine.getStruId() : "";
						// The prefix is everything but the last four digits: "10021003" gives
						// prefix "1002" and number 1003.
						String struIdPrefix = ssp.length() > 4 ? ssp.substring(0, ssp.length() - 4) : "";
						struId = Integer.valueOf(ssp.substring(ssp.length() - 4, ssp.length()));
						if ("2".equals(type)) {
							temp = childs.indexOf(paraLine);
						} else {
							struId = struId + 1;
							temp = childs.indexOf(paraLine) + 1;
						}
						// Type 3 on "10021003" gives the new row "10021004"; the sibling that was
						// "10021004" then becomes "10021005".
						currentLine.setStruId(new StringBuilder().append(struIdPrefix).append(struId).toString());
						// From here each following sibling gets the next number, so for type 2 the
						// selected row itself moves to the number after the new row.
						struId = struId + 1;
						for (int i = temp; i < childs.size(); i++) {
							ISimpleTreeVO item = (ISimpleTreeVO) childs.get(i);
							item.setStruId(new StringBuilder().append(struIdPrefix).append(struId).toString());
							struId = struId + 1;
						}
					}
				} else if ("4".equals(type) || "5".equals(type)) {
						// Only top-level tasks can be split; a selected subtask stops the request
						// with an error.
						if (paraLine.isSubtask()) {
							throw new BfpException("选择的任务行是子任务，不可以进行任务分解！");
						}
						List child = CollectionUtils.fetch(coll, new StringBuilder().append("superiorTask!=null&&superiorTask.equals('").append(paraLine.getOid()).append("')").toString());
						if(child == null){
							child = new ArrayList();
						}
						// Numbering continues after the highest existing child: with children up
						// to "10021002" the next subtask is "10021003"; without children it starts
						// at 1001.
						CollectionUtils.sort(child, "struId");
						struId = 1000;
						if(child != null && !child.isEmpty()){
							MonthPlanAdjustLineVO childEnd = (MonthPlanAdjustLineVO)child.get(child.size()-1);
							String ss = childEnd.getStruId();
							struId = Integer.valueOf(ss.substring(ss.length() - 4, ss.length()));
						}
						MonthPlanAdjustLineVO copy = null;
						// insertCount defaults to 1; a value that is not an integer throws
						// NumberFormatException.
						int insertCount = Integer.valueOf(this.getParameter("insertCount") == null ? "1" : this.getParameter("insertCount"));
						try {
							for(int i=0;i<insertCount;i++){
								struId = struId + 1;
								// Each subtask is a fresh line object from the detail class, not a
								// clone of the parent.
								copy = (MonthPlanAdjustLineVO) createNewDetailValueObject(getDetailMClass("monthPlanAdjustLine"));
								copy.setOid(StringUtils.gennerateCode());
								copy.setTaskSingleOid(StringUtils.gennerateCode());
								copy.setOperationStatus(Short.valueOf("1"));
								// The code is the parent's code followed by the four-digit number.
								copy.setStruId(new StringBuilder().append(paraLine.getStruId()).append(struId).toString());
								copy.setLeaf(true);
								copy.setPlanType((short) 4);
								copy.setSubtask(true);
								copy.setOprStatus((short) 1);//设定为新增行
								//以下字段从上级任务复制
								copy.setProject(paraLine.getProject());
								copy.setName(paraLine.getName());
								copy.setStandard(paraLine.getStandard());
								copy.setPlanBeginDate(paraLine.getPlanBeginDate());
								copy.setPlanEndDate(paraLine.getPlanEndDate());
								copy.setTaskClass(paraLine.getTaskClass());
								// Subtasks get control level -1, weight 0 and schedule 0; the
								// schedule copied from the parent a few lines above is
								// overwritten.
								copy.setControlLevel(Short.valueOf("-1"));
								copy.setCheckPerson(paraLine.getCheckPerson());
								copy.setResponseDepart(paraLine.getResponseDepart());
								copy.setResponsePeople(paraLine.getResponsePeople());
								copy.setAssess(paraLine.isAssess());
								copy.setTaskType(paraLine.getTaskType());
								copy.setWeight(0);//分解任务行，权重归零
								copy.setCoorDepart(paraLine.getCoorDepart());
								copy.setExaminer(paraLine.getExaminer());
								// superiorTask and superiorTaskName tie the subtask to the
								// selected row.
								copy.setSuperiorTask(paraLine.getOid());
								copy.setSuperiorTaskName(paraLine.getName());
								copy.setProgressStatus(paraLine.getProgressStatus());
								copy.setSchedule(paraLine.getSchedule());
								copy.setTimelimit(paraLine.getTimelimit());
								copy.setClassCode(paraLine.getClassCode());
								copy.setSchedule(0);
								// The parent's parentSchedule moves to the first subtask only: the
								// parent is set to 0 inside the loop, so with 60 on the parent and
								// insertCount 2 the first copy gets 60 and the second 0.
								copy.setParentSchedule(paraLine.getParentSchedule());
								copy.setPlanClassify(paraLine.getPlanClassify());
								paraLine.setParentSchedule(0);
								// returnValue points at the first new subtask.
								if(i == 0){
									result = copy.getOid();
								}
								// The new rows go straight into the voucher's line collection.
								coll.add(copy);
							}
						} catch (Exception e) {
							e.printStackTrace();
							if (e instanceof BfpException) {
								throw (BfpException) e;
							}
							throw new BfpException(e.getMessage());
						}
						// After a split the parent carries no weight and is no longer a leaf;
						// weight and score sit on the subtasks.
						paraLine.setWeight(0);
						paraLine.setLeaf(false);
				}
				// Only type 1 sets preLine: the appended row takes examiners (as a copy), task
				// type and class, control level and department from the row that was last before
				// it.
				if(preLine != null){
					currentLine.setExaminer(preLine.getExaminer() != null ? new HashSet(preLine.getExaminer()) : new HashSet());
					currentLine.setTaskType(preLine.getTaskType());
					currentLine.setTaskClass(preLine.getTaskClass());
					currentLine.setControlLevel(preLine.getControlLevel());
					currentLine.setResponseDepart(preLine.getResponseDepart());//添加行时，把前一行的信息赋给当前行
				}
				// Leaf rows of plan type 4 get their score from the settings table; see getscore.
				if(currentLine.isLeaf() && currentLine.getPlanType() == 4){
					int taskscore = this.getscore(vo, currentLine.getControlLevel(), currentLine.getPlanType());
					currentLine.setTaskScore(taskscore);
				}
		}
		// The voucher is republished whether or not a row was changed.
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		addInitData("returnValue", result);
    }
	
	@Override
    public void modify() throws BfpException {
		// Beyond the inherited modify, rebuilds the menus for this voucher and, for versions after
		// the first (versionNum above 10), gives the company, year and month components the same
		// status calls copy uses.
		getBfpActivityContext().put("action", "modify");
		// The line table layout is prepared before the inherited modify renders the page.
		getTableMUIItem("monthPlanAdjustLine");
		super.modify();
        MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
        getListMenuName(vo);
        	if(vo.getVersionNum() > 10){
        		enrollComponentStatus("model.oprValueObject.company", true, true);
        		enrollComponentStatus("model.oprValueObject.planYear", true, true);
        		enrollComponentStatus("model.oprValueObject.planMonth", true, true);
        	}
	}

    private static String escapeLiteral(Object value) {
        // Doubles single quotes for use inside a SQL literal; null becomes the text "null" through
        // String.valueOf.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Display action for a saved voucher. For a status-3 voucher it loads the month completion
     * rate and scores; then it walks the lines to recompute finish status, count feedback periods
     * into addInfo feedbackStatus and, with evaluationDepartment on, set to 0 the task score of
     * lines that do not count this month.
     */
    public void showInformation() throws BfpException {

        // The plan-progress columns start hidden each time the voucher is displayed.
        getBfpActivityContext().put("displayPlanProgress", false);
        getBfpActivityContext().put("action", "showInformation");
        getTableMUIItem("monthPlanAdjustLine");
        super.showInformation();

        MonthPlanAdjustVO vo = (MonthPlanAdjustVO) getCurrentValueObject();
        if (vo == null) {
            return;
        }
        // Defaults, so the page has numbers even when the voucher is not in status 3.
        vo.setAddInfo("taskGetScore", 0);
        vo.setAddInfo("taskNoScore", 0);
        //取得该月的考评完成率
        if (vo.getStatus() == 3) {
            // getMonthCompleteRate answers monthComplete, taskGetScore and taskNoScore for this
            // voucher from the database.
            Map map = getMonthCompleteRate(vo.getOid(), vo.getPlanYear() + "", vo.getPlanMonth() + "");
            BigDecimal monthcomplete = (BigDecimal) map.get("monthComplete");
            vo.setMonthlyCompletion(monthcomplete.intValue());
            //获取月总的成绩和未流程的分值
            BigDecimal taskGetScore = (BigDecimal) map.get("taskGetScore");
            int taskNoScore = 0;
            // The unearned score is shown only when the voucher has a positive task score;
            // otherwise it stays 0.
            if (vo.getTaskScore() > 0) {
                taskNoScore = NumberUtils.getInt(map.get("taskNoScore"));

            }
            vo.setAddInfo("taskGetScore", taskGetScore.intValue());
            vo.setAddInfo("taskNoScore", taskNoScore);


        }

        //计算当前的树
        vo.getMonthPlanAdjustLine();

        //设置考评权重
        CheckPlanWeightSettingVO cvo = ScheduleManagerSettingsUtil.getInstance().getEvaluationWeight(vo.getCompany(), vo.getResponseDepart());
        // A missing weight setting counts as all three evaluations off; displayScore is true when
        // any one of them is on.
        Boolean mSelfEvaluation = cvo == null ? false : cvo.monthSelfEvaluation();
        Boolean mCheckEvaluation = cvo == null ? false : cvo.monthCheckEvaluation();
        Boolean mManagerEvaluation = cvo == null ? false : cvo.monthManageEvaluation();
        Boolean evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", vo.getCompany(), null);

        vo.setAddInfo("evaluationDepartment", evaluationDepartment);
        boolean isDisplayScore = mSelfEvaluation || mCheckEvaluation || mManagerEvaluation;
        // The flag is used by the page to show or hide the score area.
        addInitData("displayScore", isDisplayScore);
        //Part III 设置权限范围
        getBfpActivityContext().put("displaySubtaskPlan", true);

        //设置删除按钮

        getBfpActivityContext().put("displayDel", true);

        // 考评进度和月完成率 加权平均没有分值的分数
        MonthPlanAdjustLineVO line;
        Collection<MonthPlanAdjustLineVO> colls = vo.getMonthPlanAdjustLine();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int sumfeedbackStatus = 0;
        int taskNoScore = 0;
        if (colls != null) {
            Iterator<MonthPlanAdjustLineVO> iter = colls.iterator();
            while (iter != null && iter.hasNext()) {
                line = iter.next();
                // Rows deleted by either flag are skipped entirely, including their feedback
                // counting.
                if (line.getOprStatus() == 3 || line.getOperationStatus() == 3) {
                    continue;
                }
                // 标识父节点的进度为-1;
                if (!line.isLeaf() && line.getPlanClassify() == 6) {
                    // Parent rows of plan class 6 get progressStatus -1 instead of a computed
                    // status.
                    line.setProgressStatus(Short.valueOf("-1"));
                } else {
                    //判断是否有反馈
                    List feedbacks = this.findBySQL("select top 1 foid from TPROJECTPLANEXECUTEFEEDBACK  where ftasksingleoid='" + escapeLiteral(line.getTaskSingleOid()) + "' " + " and fclassOid='" + escapeLiteral(line.getOid()) + "'" + " and fStatus=3 and FSCHEDULESTATUS in(1,5,7)");
                    if (CollectionUtils.isNotEmpty(feedbacks)) {
                        int feedbackRows = 0;
                        String feedbackStatus = "-1";
                        feedbacks = this.findBySQL("select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK  where ftasksingleoid='" + escapeLiteral(line.getTaskSingleOid()) + "' " + " and fStatus=3 ORDER BY FFEEDBACKDATE desc;");
                        if (feedbacks != null && !feedbacks.isEmpty()) {
                            feedbackRows = 1;
                            feedbacks = (List) feedbacks.get(0);
                            // The first column of the first row is the schedule status; without
                            // rows it stays "-1".
                            feedbackStatus = feedbacks.get(0) + "";
                        }
                        // 注意影响其他逻辑的问题，反馈作通用处理；
                        //注意如果是显示状态时层次子任务需要计算进度
                        ScheduleManagerHelper.calPlanFinishStatus(line, calendar, feedbackRows, feedbackStatus);
                    }
                }
                //判断是否有反馈
                if(line.getProgressStatus()!=10) {
                    // Counts feedback periods for rows whose progressStatus is not 10. SUBSTRING
                    // takes characters 6 and 7 of the yyyy-mm text, the month, and compares it
                    // with the plan month; the year is not compared.
                    String sql = "SELECT ffeedBackDate  from TProjectPlanExecuteFeedBack  WHERE fclassOid='" + escapeLiteral(line.getOid()) + "' " + " AND fstatus in (2,3) " + " and SUBSTRING(CONVERT(VARCHAR(7),ffeedBackDate,120),6,2)="+vo.getPlanMonth();
                    List feed = this.findBySQL(sql);
                    if (CollectionUtils.isNotEmpty(feed)) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                        // plancycle chooses between half-month periods and weekly periods for the
                        // count.
                        boolean plancycle = (boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("plancycle",vo.getCompany(),null);
                        // plancycle on: days 1 to 15 mark the first half and days 16 on the
                        // second, and each marked half adds 1, so feedback on the 3rd and the 20th
                        // adds 2 while two feedbacks on the 3rd add 1.
                        if(plancycle) {
                            boolean shang = false;
                            boolean xia = false;
                            for (int i = 0; i < feed.size(); i++) {
                                Date feeddate = null;
                                try {
                                    List feedl = (List) feed.get(i);
                                    // Each SQL row is a one-column list holding the feedback date,
                                    // parsed with the pattern above.
                                    feeddate = sdf.parse(feedl.get(0).toString());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Calendar feedcal = Calendar.getInstance();
                                feedcal.setTime(feeddate);
                                if (feedcal.get(Calendar.DAY_OF_MONTH) <= 15) {
                                    shang=true;
                                }
                                if (feedcal.get(Calendar.DAY_OF_MONTH) > 15) {
                                    xia = true;
                                }
                            }
                            if(shang) {
                                sumfeedbackStatus++;
                            }
                            if(xia) {
                                sumfeedbackStatus++;
                            }
                        }else{
                            // plancycle off: the month is cut into up to six windows, the first
                            // from day 1 to the end of its week and each next one from the
                            // following day to its own week end, with windows four to six clipped
                            // to the month's last day.
                            int year = vo.getPlanYear();//年
                            int month = vo.getPlanMonth();//月
                            Date oneplanBDate = DateUtils.getFirstDayOfMonth(year, month);
                            Date end=DateUtils.getLastDayOfMonth(year, month);
                            long weeks = DateUtils.dateDiff("week",new java.sql.Date(end.getTime()),new java.sql.Date(oneplanBDate.getTime()));
                            weeks = weeks+1;
                            // A negative week count falls back to the number of calendar weeks in
                            // the month.
                            if (weeks < 0) {
                                Calendar cal = Calendar.getInstance();
                                cal.set(Calendar.YEAR, year);
                                cal.set(Calendar.MONTH, month - 1);
                                cal.set(Calendar.DAY_OF_MONTH, 1);
                                weeks = cal.getActualMaximum(Calendar.WEEK_OF_MONTH);
                            }
                            // getMaxWeekEDateByDate gives the end date of the week containing its
                            // argument; each next window starts the day after.
                            Date oneplaneDate = DateUtils.getMaxWeekEDateByDate(oneplanBDate);//该月第一个周的结束日期星期天日期
                            Date towPlanBDate = DateUtils.plusDayadd(new java.sql.Date(oneplaneDate.getTime()),1);//该月第一周的下一个周开始时间
                            Date towPlanEndDate = DateUtils.getMaxWeekEDateByDate(towPlanBDate);
                            Date threePlanBDate = DateUtils.plusDayadd(new java.sql.Date(towPlanEndDate.getTime()),1);//该月第三周的开始时间
                            Date threePlanEndDate = DateUtils.getMaxWeekEDateByDate(threePlanBDate);
                            Date fourPlanBDate = DateUtils.plusDayadd(new java.sql.Date(threePlanEndDate.getTime()),1);//该月第四周的开始时间
                            Date fourPlanEndDate = DateUtils.getMaxWeekEDateByDate(fourPlanBDate);
                            fourPlanEndDate=fourPlanEndDate.after(end)?end:fourPlanEndDate;
                            Date fivePlanBDate = DateUtils.plusDayadd(new java.sql.Date(fourPlanEndDate.getTime()),1);//该月第五周的开始时间
                            Date fivePlanEndDate = DateUtils.getMaxWeekEDateByDate(fivePlanBDate);
                            fivePlanEndDate=fivePlanEndDate.after(end)?end:fivePlanEndDate;
                            Date sixPlanBDate = DateUtils.plusDayadd(new java.sql.Date(fivePlanEndDate.getTime()),1);//该月第六周的开始时间
                            Date sixPlanEndDate = DateUtils.getMaxWeekEDateByDate(sixPlanBDate);
                            sixPlanEndDate=sixPlanEndDate.after(end)?end:sixPlanEndDate;
                            //该月的周的开始时间与结束时间
                            boolean oneplan = false,towplan = false,threeplan = false,fourplan = false,fiveplan = false,sixplan = false;
                            for(int i=0;i<feed.size();i++){
                                Date feeddate = null;
                                try {
                                    List feedl = (List) feed.get(i);
                                    feeddate = sdf.parse(feedl.get(0).toString());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Calendar feedcal = Calendar.getInstance();
                                feedcal.setTime(feeddate);
                                long l_feedcal = feedcal.getTimeInMillis();
                                // Each feedback marks the first window that contains it; windows
                                // four to six count only when the month has at least that many
                                // weeks.
                                if(l_feedcal>=oneplanBDate.getTime() && l_feedcal <=oneplaneDate.getTime()){
                                    oneplan=true;
                                }else if(l_feedcal>=towPlanBDate.getTime() && l_feedcal<=towPlanEndDate.getTime()){
                                    towplan=true;
                                } else if(l_feedcal>=threePlanBDate.getTime() && l_feedcal<=threePlanEndDate.getTime()){
                                    threeplan=true;
                                }else if(4<=weeks && (l_feedcal>=fourPlanBDate.getTime() && l_feedcal<=fourPlanEndDate.getTime())){
                                    fourplan=true;
                                }else if(5<=weeks && (l_feedcal>=fivePlanBDate.getTime() && l_feedcal<=fivePlanEndDate.getTime())){
                                    fiveplan=true;
                                }else if(6<=weeks && (l_feedcal>=sixPlanBDate.getTime() && l_feedcal<=sixPlanEndDate.getTime())){
                                    sixplan=true;
                                }
                            }
                            // Each window with at least one feedback adds 1 to the voucher-wide
                            // total.
                            if (oneplan) {//第一周有反馈
                                sumfeedbackStatus++;
                            }
                            if (towplan) {
                                sumfeedbackStatus++;
                            }
                            if (threeplan) {
                                sumfeedbackStatus++;
                            }
                            if (fourplan) {
                                sumfeedbackStatus++;
                            }
                            if (fiveplan) {
                                sumfeedbackStatus++;
                            }
                            if (sixplan) {
                                sumfeedbackStatus++;
                            }
                        }
                    }
                }
                // With evaluationDepartment on, a live leaf row of the voucher's own department
                // not at progress 10 keeps its task score when it is finished (1, 5 or 7) or its
                // planned end is in or before the plan month; any other row gets 0. Example: plan
                // month 5, unfinished row ending in month 7 of the same year gets 0.
                if (evaluationDepartment) {
                    //月主页面,不考评月跟踪(自己负责的任务) 月度完成分数=月度实际完成分数+每月任务分数-该月的分值总和
                    if (line != null && line.isLeaf()&&line.getOperationStatus() != 3 && line.getResponseDepart().getOid().equals(line.getParent().getResponseDepart().getOid())
                            && line.getOprStatus() != 3 && line.getProgressStatus() != 10) {
                        //判断该任务的完成日期
                        int year = vo.getPlanYear();//年
                        int month = vo.getPlanMonth();//月
                        boolean flag=false;
                        Calendar now = Calendar.getInstance();
                        // Without a planned end date the current date stands in for it.
                        if(line.getPlanEndDate()!=null) {
                            now.setTime(line.getPlanEndDate());
                        }
                        int planEndyear=now.get(Calendar.YEAR);
                        int planEndmonth=now.get(Calendar.MONTH)+1;
                        //如果不是已完成状态的任务；那这个任务的结束期间不能大于考评月份
                        if (((line.getProgressStatus() != 1) && (line.getProgressStatus() != 5) && (line.getProgressStatus() != 7) && ((planEndyear < year) || (planEndyear == year && planEndmonth <= month))) || line.getProgressStatus() == 1 || line.getProgressStatus() == 5 || line.getProgressStatus() == 7) {
                            // flag marks a row whose score counts for this month.
                            flag = true;

                        }
                        if (flag) {
                            //只有已完成或者已强制完成的任务才占用计分,其余的的月度完成度为0
                            if (line.getProgressStatus() == 1 || line.getProgressStatus() == 5 || line.getProgressStatus() == 7) {
                                // Finished rows add their unearned part, taskScore minus
                                // taskGerScore, to taskNoScore: 10 planned and 7 earned add 3.
                                taskNoScore = taskNoScore + line.getTaskScore().intValue() - line.getTaskGerScore().intValue();//统计未流程的分值
                            }
                        } else {
                            // Rows due after the plan month and not finished show no score this
                            // month.
                            line.setTaskScore(0);
                        }
                    } else {
                        // Rows of other departments, parents and rows at progress 10 show no score
                        // under this setting.
                        line.setTaskScore(0);
                    }
                }
            }
            // Stored on the voucher for the page; it counts periods across all lines together.
            vo.setAddInfo("feedbackStatus", sumfeedbackStatus);
        }
    }

	/**
	 * 将整数参数规范为数字文本（null 保持不变）
	 */
	private static String toIntLiteral(String value) {
		if (value == null) {
			return null;
		}
		// Trims and parses, so " 05 " becomes "5"; text that is not an integer throws
		// NumberFormatException before it reaches a query.
		return String.valueOf(Integer.parseInt(value.trim()));
	}

	/**
	 * 将逗号分隔的整数参数规范为数字列表文本（null 保持不变）
	 */
	private static String toIntList(String value) {
		if (value == null) {
			return null;
		}
		// Joins the parsed parts with commas and drops empty ones: "1, 2,,3" gives "1,2,3" and
		// empty input gives an empty string.
		StringBuilder sb = new StringBuilder();
		for (String part : value.split(",")) {
			String p = part.trim();
			if (p.length() == 0) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(Integer.parseInt(p));
		}
		return sb.toString();
	}

	/**
	 * 初始页面显示信息
	 */
    @SuppressWarnings({ "rawtypes", "unchecked", "unused" })
	public void selectShowInformation() throws BfpException { 
		
		// Builds the score report shown by the selectShowInformation page. type picks the source:
		// 1 and 2 the project reports, 3 one person's departments, 4 to 7 one voucher (5 narrowed
		// to a project, 6 with level and class filters, 7 to one staff member). Each branch fills
		// vo with lines; a shared pass then scores them. The marker set here is keyed by the login
		// number and read back in getTableMUIItem.
		getBfpActivityContext().put(getLoginNo()+"actionselectShowInformation", "actionselectShowInformation");
		String type = getParameter("type");//1-项目月度得分表（里程碑）/2项目月度得分表-计算基础
		MonthPlanAdjustVO vo = new MonthPlanAdjustVO();
		Calendar now = Calendar.getInstance();

		// Project branch: show 1 builds the live report from current voucher lines; any other show
		// value reads the stored score lines of the project for that month.
		if(type.equals("1") ||type.equals("2")){

			String proOid = getParameter("proOid");
			// Single quotes are doubled because proOid goes inside SQL string literals; a missing
			// parameter becomes the text "null".
			proOid = String.valueOf(proOid).replace("'", "''");//转义单引号
			// Year and month are normalised to plain integers before they are placed in SQL; see
			// toIntLiteral.
			String realyear = toIntLiteral(getParameter("realyear"));
			String realmonth = toIntLiteral(getParameter("realmonth"));
			String show = getParameter("show");

			// With no realyear the voucher keeps its default year.
			if(realyear!=null) vo.setPlanYear(Integer.valueOf(realyear));
			// show 1 takes the month, total score and completion from the request; show 2 takes
			// completion and total from two other parameters and leaves the month unset.
			if(show.equals("1")){//显示模式实时基础表生成   （本月得分基础数据）
				if(realmonth!=null) vo.setPlanMonth(Integer.valueOf(realmonth));
				
				String sumdepKPI=getParameter("sumdepKPI");//总得分水准
				// Integer.valueOf throws when sumdepKPI is missing or not an integer.
				vo.setTaskScore(Integer.valueOf(sumdepKPI));
				String monthcomplete=getParameter("monthcomplete");//完成率
				vo.setMonthlyCompletion(Integer.valueOf(monthcomplete));
			}else if(show.equals("2")){//实时基础表
				String sumcomplete = getParameter("sumcomplete");//完成率
				vo.setMonthlyCompletion(Integer.valueOf(sumcomplete));
				String planKPI=getParameter("planKPI");//总得分水准
				vo.setTaskScore(Integer.valueOf(planKPI));
			}
			

			// Settings below are read for the company with this fixed oid, not for the login
			// company.
			CompanyVO company = new CompanyVO();
			company.setOid("_DefaultCompanyOId");
			vo.setCompany(company);
			
			//业务计算规则 本月得分表的条线
			Collection monthScoreSet = (Collection) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet",company,null);
			List<MonthScoreSetVO> monthScoreSetList =new ArrayList(monthScoreSet);
			Boolean isMilestone = false;
			String controlLevel = "";
			for (Iterator it=monthScoreSetList.iterator();it.hasNext();) {
				MonthScoreSetVO mon = (MonthScoreSetVO)it.next();
				if ("\u9879\u76ee\u6708\u5ea6\u5f97\u5206\u8868".equals(mon.getObjectKPI())) {
					Set con = mon.getControlLevels();
					for (Object obj : con) {
						ControlLevelBasicDataVO v = (ControlLevelBasicDataVO) obj;
						System.out.print(v.getCode().equals("0"));
						if (v.getCode().equals("0")) {
							isMilestone = true;
						} else if (v.getCode().equals("1")) {
							controlLevel += "1,";
						} else if (v.getCode().equals("2")) {
							controlLevel += "2,";
						} else if (v.getCode().equals("3")) {
							controlLevel += "3,";
						} else if (v.getCode().equals("4")) {
							controlLevel += "4,";
						} else if (v.getCode().equals("5")) {
							controlLevel += "5,";
						}
					}
				}
			}

			//获取得分规则统一设置 begin
			String dateStr="";
			// Four settings fix the cutoff date: rule 1 uses the current month with the configured
			// day, hour and minute; any other rule uses the month after the report month. Only
			// yyyy-MM-dd reaches dateStr, so hour and minute do not affect it.
			int departmentMonthKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"departmentMonthKPI",company,null);// 得分规则
			int departmentDayKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"departmentDayKPI",company,null);// 得分天

			int departmentTimeKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"departmentTimeKPI",company,null);// 得分时
			int departmentBranchKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"departmentBranchKPI",company,null);// 得分分
			if(departmentMonthKPI == 1) {
				now.set(Calendar.DATE, departmentDayKPI);
				now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
				now.set(Calendar.MINUTE, departmentBranchKPI);
				Date  date = now.getTime();
				dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
			} else {
				// Report month 12 rolls over to January of the following report year.
				if(Integer.valueOf(realmonth)==12){
					now.set(Calendar.YEAR, Integer.valueOf(realyear)+1);
					now.set(Calendar.MONTH,0);
					now.set(Calendar.DATE, departmentDayKPI);
					now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
					now.set(Calendar.MINUTE, departmentBranchKPI);
					Date  date = now.getTime();
					dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
				}else{
					// Calendar months count from 0, so setting MONTH to the report month's number
					// selects the next month: report month 4 gives May. The year field keeps the
					// current year here.
					now.set(Calendar.MONTH,Integer.valueOf(realmonth));
					now.set(Calendar.DATE, departmentDayKPI);
					now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
					now.set(Calendar.MINUTE, departmentBranchKPI);
					Date  date = now.getTime();
					dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
				}
			}
			
			//获取得分规则统一设置end

			if (!"".equals(controlLevel)) {
				// Drops the trailing comma of the level list, so "1,2," becomes "1,2".
				controlLevel = controlLevel.substring(0, controlLevel.length()-1);
			}

			String sql="";
				if("1".equals(show)){
					// Takes, per task id, the highest line oid among status-3 vouchers of the year
					// and month for the project, limited to plan classes 1 and 2 and progress
					// other than 10, and to lines either unfinished with a planned end in or
					// before the month, or finished (1, 5, 7) with an end feedback on or before
					// the cutoff.
					sql="SELECT distinct mpl.ftaskSingleOid,Max(mpl.foid) AS moid  "+
							"from tMonthPlanAdjustLine mpl LEFT JOIN TMonthPlanAdjust pp ON mpl.fParent = pp.foid "+
							" where mpl.fproject ='"+proOid+"' and mpl.fprogressStatus <>10 "
							+"AND (mpl.fplanClassify=1 or mpl.fplanClassify=2) "
							+"AND pp.fstatus=3 "+
							" and pp.FplanYear ="+realyear  +
							" and pp.fplanMonth = "+realmonth+
							" and (( mpl.fprogressStatus not in(1,5,7) and (year(mpl.fplanEndDate)<"+realyear+
							" or (year(mpl.fplanEndDate)="+realyear+" and month(mpl.fplanEndDate)<="+realmonth+") ) )"
							+"\tor (mpl.fprogressStatus in(1,5,7) "
							+ "and mpl.fendFeedbackDate is not null and mpl.fendFeedbackDate <='" + dateStr + "'" + ")" + ")";
		 		 	// With milestone code 0 configured, milestone lines or lines in the listed
		 		 	// control levels pass. Without it, non-milestone lines in the listed
		 		 	// levels pass. With only code 0 configured, only milestones pass.
		 		 	if(!controlLevel.equals("")){
		 				if(isMilestone){
		 					sql += " and (mpl.fmilestone=1 OR mpl.fcontrolLevel in ("+controlLevel+")) ";
		 				} else {
		 					sql += " and (mpl.fmilestone=0 AND mpl.fcontrolLevel in ("+controlLevel+")) ";
		 				}
		 			} else if(isMilestone){
		 				sql += " and (mpl.fmilestone=1) ";
		 			}
					sql += " group by mpl.ftaskSingleOid";
					System.out.println("monthplanViewSql==="+sql);
					// Rows come back as maps keyed by the SQL column aliases, so moid is the
					// chosen line oid.
					List list = findBySQLMap(sql);
					if (CollectionUtils.isNotEmpty(list)) {
						Map map = new HashMap();
						String oids = "";
						for (Iterator it=list.iterator();it.hasNext();) {
							Map m = (Map)it.next();
							String oid = (String)m.get("moid");
							// Oids are joined with commas; the last comma is cut before the IN
							// list is built.
							oids+=oid+",";
							map.put(oid, m);
						}
						// Loads the chosen lines as objects; commaStrToSqlInValue turns the joined
						// oids into an IN list.
						String hql = "from MonthPlanAdjustLineVO mpl where mpl.oid in "+StringUtils.commaStrToSqlInValue(oids.substring(0, oids.length()-1));
						List<MonthPlanAdjustLineVO> rs = findByHQL(hql);
						
						if("2".equals(show) && CollectionUtils.isNotEmpty(rs)){
							for (Iterator it = rs.iterator();it.hasNext();) {
								MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO)it.next();
								if(line != null && line.getOprStatus()!=3){
									if(map.get(line.getOid())!=null){
										Map m = (Map)map.get(line.getOid());
										BigDecimal taskgerscore = NumberUtils.getBD(m.get("taskgerscore"));//个人实得分数
										line.setTaskGerScore(taskgerscore);			//个人实得分数
									}
								}
							}
						}
						
						if(rs.size()>0){
							// The project name shown in the header comes from the first line's
							// project.
							vo.setAddInfo("proName", rs.get(0).getProject().getName());
						}
						// The loaded lines replace the empty line collection of the new voucher.
						vo.setMonthPlanAdjustLine(rs);
					}
			}else{//历史得分表（里程碑）和 历史基础表
				//历史得分表（里程碑）
				sql =" and mx.foid in ( "+
						"select msl.fMonthPlanLineOid from TProjectMonthgetScoreline msl left join TProjectMonthgetScore ms on ms.foid = msl.fparent "+
						" where 1=1 and ms.frealyear = "+realyear+" and ms.frealmonth = "+realmonth+" and ms.fproject = '"+proOid+"' "
						+ " )";
				List<ServiceParam> splist = new ArrayList();
				splist.add(new ServiceParam(sql,String.class)); 
				// The boolean true is passed as the service's second argument.
				splist.add(new ServiceParam(true,boolean.class)); 
				List list =  (List)InvokeCtrlService("findValidateOrSubmitMasterPlan", splist);
				if(CollectionUtils.isNotEmpty(list)){			
					// Lines from the service are indexed with ListToMap; each score row then looks
					// up its line by moid.
					Map  lines = ScheduleManagerHelper.ListToMap(list);//key是任务行
					
					//根据项目ID和年、月查询出项目月度得分的行
					sql = " select msl.foid AS oid,msl.fMonthPlanLineOid AS moid,msl.ftaskSingleOid as taskSingleoid,msl.ftaskScorevalue as taskscorevalue  ,msl.ftaskgerscore as taskgerscore, p.foid as poid,p.fName as panme " + 
							" from TProjectMonthgetScoreline msl " + 
							" left join TProjectMonthgetScore ms on ms.foid = msl.fparent " + 
							" left join TPROJECT p on p.foid = ms.Fproject " + 
							" where 1=1 " + 
							" and ms.frealyear = "+realyear+" " + 
							" and ms.frealmonth = "+realmonth+"" + 
							" and ms.fproject = '"+proOid+"' " + 
							" ";
					// Each score row gives the line oid, the recorded earned score and the
					// project's id and name.
					list = findBySQLMap(sql);
					String oids = "";
					List<MonthPlanAdjustLineVO> rs = new ArrayList();
					for (Iterator it=list.iterator();it.hasNext();) {
						Map m = (Map)it.next();
						String oid = (String)m.get("moid");
						MonthPlanAdjustLineVO line = new MonthPlanAdjustLineVO();
						ProjectPlanLineVO pline  = (ProjectPlanLineVO)lines.get(oid);
						// Score rows whose line is missing or has oprStatus 3 are skipped; the
						// rest become unsaved MonthPlanAdjustLineVO rows built from the project
						// plan line plus the recorded earned score.
						if(pline!=null && pline.getOprStatus()!=3){
							line.setIndex(pline.getIndex());
							line.setParent(vo);
							line.setTaskSingleOid(pline.getTaskSingleOid());
							line.setName(pline.getName());
							// The planned score comes from the project plan line's taskScoreValue.
							line.setTaskScore(pline.getTaskScoreValue());
							
							String poid = (String)m.get("poid"); 
							String panme = (String)m.get("panme");
							ProjectVO  p = new ProjectVO();
							p.setOid(poid);
							p.setName(panme);
							// A bare ProjectVO carrying only the id and name from the score row.
							line.setProject(p);
							
							BigDecimal taskgerscore = NumberUtils.getBD(m.get("taskgerscore"));//个人实得分数
							line.setTaskGerScore(taskgerscore);			//个人实得分数
							line.setCode(pline.getCode());
							// planClassify is filled from the plan line's plan type, the same
							// value planType gets.
							line.setPlanClassify(pline.getPlanType());
							line.setOperationStatus((short) 1);
							
							line.setTaskClass(pline.getTaskClass());
							line.setPlanType(pline.getPlanType());
							line.setAssess(true);
							line.setIsHost(true);
							line.setTaskType(pline.getTaskType());//任务类型
							line.setControlLevel(pline.getControlLevel()); //管控层级
							line.setName(pline.getName());// 任务名称
							line.setStandard(pline.getStandard());// 计划标准
							line.setPlanBeginDate(pline.getPlanBeginDate());// 开始时间
							line.setPlanEndDate(pline.getPlanEndDate());// 结束时间
							
							line.setResponsePeople(pline.getResponsePeople());  //责任人
							line.setCoorDepart(pline.getCoorDepart());  //协办部门
							line.setTaskContent(pline.getTaskContent());  //任务内容
							
							line.setTaskSingleOid(pline.getTaskSingleOid());
							line.setClassCode(pline.getClassCode());
							
							line.setCheckPerson(pline.getCheckPerson());
							//----进度
							line.setSchedule(pline.getProgress().intValue());
							line.setMilestone(pline.isIsMilestone());
							line.setGroupManagementNode(pline.getGroupManagementNode());
							line.setLeaf(pline.isLeaf());
							
							// Lines without their own department take the voucher's, which here is
							// unset.
							line.setResponseDepart(pline.getResponseDepart()==null ? vo.getResponseDepart() : pline.getResponseDepart());
							line.setSchedule(pline.getProgress().intValue());
							line.setRealBeginDate(pline.getRealBeginDate());
							line.setRealEndDate(pline.getRealEndDate());
							line.setProgressStatus(pline.getProgressStatus());//进度状态
							line.setFeedbackStatus((short)1);
							
	                        rs.add(line);
						}

					}
					if(rs.size()>0){
						vo.setAddInfo("proName", rs.get(0).getProject().getName());
					}
					// The built rows replace the line collection; with no score rows the
					// collection becomes an empty list.
					vo.setMonthPlanAdjustLine(rs);
				}
			}
		}else if(type.equals("3")){//条线月度本月得分情况
			// Person branch: the departments come from weight settings that name userOid as
			// self-evaluation person.
			String projectName = getParameter("projectName");//条线ID
			String userOid = getParameter("userOid");//人员ID
			String realyear = toIntLiteral(getParameter("planYear"));
			String realmonth = toIntLiteral(getParameter("realmonth"));
			
			String sql = "select cpws.fdepartment,sta.tname as username,dep.fname as depname from TCheckPlanWeightSetting cpws "
					+" LEFT JOIN TSysCoreStaff sta on sta.toid= cpws.fdepartmonthSelfEvaluationPerson "
					+" LEFT JOIN TOrgUnit dep on dep.fOid=cpws.fdepartment "
					+" where cpws.fdepartmonthSelfEvaluationPerson="+(userOid == null ? "null" : "'" + userOid.replace("'", "''") + "'");

			// This branch queries through the DAO bean for this login rather than through the
			// controller service; a missing userOid writes = null, which matches no row under SQL
			// null rules.
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			List rw = dao.findBySQL(sql,true);
			String depoid="";
			String username = "";
			String depname="";
			for (Iterator it =rw.iterator();it.hasNext();) {
				Map row = (Map)it.next();
					// username comes from the first row; each row adds its quoted department oid
					// and its name, giving for example 'd1','d2' and "A,B" once the trailing
					// commas are cut.
					if(username.equals("")){
						username = row.get("username").toString();
					}
					depoid+="'"+row.get("fdepartment").toString().trim()+"',";
					depname += row.get("depname").toString()+",";
			}
			// The person's name and later the department names go to addInfo for the report
			// header.
			vo.setAddInfo("username", username);
			if(realyear!=null) vo.setPlanYear(Integer.valueOf(realyear));
			if(realmonth!=null) vo.setPlanMonth(Integer.valueOf(realmonth));
			
			CompanyVO company = new CompanyVO();
			company.setOid("_DefaultCompanyOId");
			vo.setCompany(company);
			
			//业务计算规则 本月得分表的条线
			Collection monthScoreSet = (Collection) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet",company,null);
			List<MonthScoreSetVO> monthScoreSetList =new ArrayList(monthScoreSet);
			Boolean isMilestone = false;
			String controlLevel = "";
			for (Iterator it=monthScoreSetList.iterator();it.hasNext();) {
				MonthScoreSetVO mon = (MonthScoreSetVO)it.next();
				// Same level filter as the project branch, read from the score set with this other
				// fixed label.
				if ("\u6761\u7ebf\u6708\u5ea6\u5f97\u5206\u8868-\u6761\u7ebf\u7ef4\u5ea6".equals(mon.getObjectKPI())) {
					Set con = mon.getControlLevels();
					for (Object obj : con) {
						ControlLevelBasicDataVO v = (ControlLevelBasicDataVO) obj;
						if (v.getCode().equals("0")) {
							isMilestone = true;
						} else if (v.getCode().equals("1")) {
							controlLevel += "1,";
						} else if (v.getCode().equals("2")) {
							controlLevel += "2,";
						} else if (v.getCode().equals("3")) {
							controlLevel += "3,";
						} else if (v.getCode().equals("4")) {
							controlLevel += "4,";
						} else if (v.getCode().equals("5")) {
							controlLevel += "5,";
						}
					}
				}
			}

			//获取得分规则统一设置 begin
			String dateStr="";
			int departmentMonthKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"departmentMonthKPI",company,null);// 得分规则
			int departmentDayKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"departmentDayKPI",company,null);// 得分天

			int departmentTimeKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"departmentTimeKPI",company,null);// 得分时
			int departmentBranchKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"departmentBranchKPI",company,null);// 得分分
			if(departmentMonthKPI == 1) {
				now.set(Calendar.DATE, departmentDayKPI);
				now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
				now.set(Calendar.MINUTE, departmentBranchKPI);
				Date  date = now.getTime();
				dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
			} else {
				if(Integer.valueOf(realmonth)==12){
					now.set(Calendar.YEAR, Integer.valueOf(realyear)+1);
					now.set(Calendar.MONTH,0);
					now.set(Calendar.DATE, departmentDayKPI);
					now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
					now.set(Calendar.MINUTE, departmentBranchKPI);
					Date  date = now.getTime();
					dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
				}else{
					now.set(Calendar.MONTH,Integer.valueOf(realmonth));
					now.set(Calendar.DATE, departmentDayKPI);
					now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
					now.set(Calendar.MINUTE, departmentBranchKPI);
					Date  date = now.getTime();
					dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
				}
			}
			
			//获取得分规则统一设置end

			if (!"".equals(controlLevel)) {
				controlLevel = controlLevel.substring(0, controlLevel.length()-1);
			}
			
			if (!"".equals(depoid)) {
				depoid = depoid.substring(0, depoid.length()-1);
			}

			if (!"".equals(depname)) {
				depname = depname.substring(0, depname.length()-1);
				vo.setAddInfo("depname", depname);
			}
			
			//实时统计表
			sql="SELECT distinct mpl.ftaskSingleOid,Max(mpl.foid) AS moid  "+
			"from tMonthPlanAdjustLine mpl LEFT JOIN TMonthPlanAdjust pp ON mpl.fParent = pp.foid "+
			" where mpl.fresponseDepart in ("+depoid+") and mpl.fprogressStatus <>10 "
			+"AND pp.fstatus=3 "+
			" and pp.FplanYear ="+realyear  +
			" and pp.fplanMonth = "+realmonth+
			" and (( mpl.fprogressStatus not in(1,5,7) and (year(mpl.fplanEndDate)<"+realyear+
			" or (year(mpl.fplanEndDate)="+realyear+" and month(mpl.fplanEndDate)<="+realmonth+") ) )"
			+"\tor (mpl.fprogressStatus in(1,5,7) "
			+ "and mpl.fendFeedbackDate is not null and mpl.fendFeedbackDate <='" + dateStr + "' " + ")" + ")";
		 	if(!controlLevel.equals("")){
		 			if(isMilestone){
		 				sql += " and (mpl.fmilestone=1 OR mpl.fcontrolLevel in ("+controlLevel+")) ";
		 			} else {
		 				sql += " and (mpl.fmilestone=0 AND mpl.fcontrolLevel in ("+controlLevel+")) ";
		 			}
		 	} else if(isMilestone){
		 		sql += " and (mpl.fmilestone=1) ";
		 	}
			sql += " group by mpl.ftaskSingleOid";

			// Same selection rules as the project report, applied to lines whose responsible
			// department is one of the person's departments, with no plan-class limit.
			List list = findBySQLMap(sql);
			if (CollectionUtils.isNotEmpty(list)) {
				Map map = new HashMap();
				String oids = "";
				for (Iterator it=list.iterator();it.hasNext();) {
					Map m = (Map)it.next();
					String oid = (String)m.get("moid");
					oids+=oid+",";
					map.put(oid, m);
				}
				String hql = "from MonthPlanAdjustLineVO mpl where mpl.oid in "+StringUtils.commaStrToSqlInValue(oids.substring(0, oids.length()-1));
				List<MonthPlanAdjustLineVO> rs = findByHQL(hql);	
				// Only the chosen lines are loaded; with no match the new voucher keeps no lines.
				vo.setMonthPlanAdjustLine(rs);
				}
			}else if(type.equals("4")){//部门月度得分表

				// Single-voucher branch: loads the voucher by oid, empties its lines, and refills
				// them with the lines that count for its own year and month.
				String poid = getParameter("oid");//月度调整计划ID
				// Quotes are doubled because the oid goes into HQL and SQL literals; a missing
				// parameter becomes "null".
				poid = String.valueOf(poid).replace("'", "''");//转义单引号
				CompanyVO company = new CompanyVO();
				company.setOid("_DefaultCompanyOId");
				vo.setCompany(company);

				//业务计算规则 本月得分表的条线
				Collection monthScoreSet = (Collection) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet",company,null);
				List<MonthScoreSetVO> monthScoreSetList =new ArrayList(monthScoreSet);
				Boolean isMilestone = false;
				String controlLevel = "";
				for (Iterator it=monthScoreSetList.iterator();it.hasNext();) {
					MonthScoreSetVO mon = (MonthScoreSetVO)it.next();
					if ("\u6761\u7ebf\u6708\u5ea6\u5f97\u5206\u8868-\u90e8\u95e8\u7ef4\u5ea6".equals(mon.getObjectKPI())) {
						Set con = mon.getControlLevels();
						for (Object obj : con) {
							ControlLevelBasicDataVO v = (ControlLevelBasicDataVO) obj;
							if (v.getCode().equals("0")) {
								isMilestone = true;
							} else if (v.getCode().equals("1")) {
								controlLevel += "1,";
							} else if (v.getCode().equals("2")) {
								controlLevel += "2,";
							} else if (v.getCode().equals("3")) {
								controlLevel += "3,";
							} else if (v.getCode().equals("4")) {
								controlLevel += "4,";
							} else if (v.getCode().equals("5")) {
								controlLevel += "5,";
							}
						}
					}
				}
				if (!"".equals(controlLevel)) {
					controlLevel = controlLevel.substring(0, controlLevel.length()-1);
				}
				MonthPlanAdjustLineVO linevo = new MonthPlanAdjustLineVO();
				MonthPlanAdjustVO adjustVo = new MonthPlanAdjustVO();
				String hql = " from MonthPlanAdjustVO vo where vo.oid='"+poid+"'";
				BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
				List<MonthPlanAdjustVO> mvo = dao.findByHQL(hql);
				// When no voucher matches, vo stays the new empty voucher built at the start.
				if(mvo.size()>0){
					vo = mvo.get(0);
				}
				//当前查询的LINE记录
	    		Collection<MonthPlanAdjustLineVO> coll = vo.getMonthPlanAdjustLine();
	    		// Per the inline comment this clears the current lines; only query results are set
	    		// back.
	    		vo.removeAllLine("monthPlanAdjustLine");//清除当前VO条线的数据
	    		
	    		Collection collection = vo.getMonthPlanAdjustLine();
	    		// Year and month in this branch come from the loaded voucher, not from the
	    		// request.
	    		int realyear = vo.getPlanYear();//月度计划实际年
	    		int realmonth = vo.getPlanMonth();//月度计划实际月
				
	    		
				String dateStr="";
				int departmentMonthKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentMonthKPI",company,null);// 得分规则
				int departmentDayKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentDayKPI",company,null);// 得分天

				int departmentTimeKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentTimeKPI",company,null);// 得分时
				int departmentBranchKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentBranchKPI",company,null);// 得分分
				if(departmentMonthKPI == 1) {
					now.set(Calendar.DATE, departmentDayKPI);
					now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
					now.set(Calendar.MINUTE, departmentBranchKPI);
					Date  date = now.getTime();
					dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
				} else {
					if(Integer.valueOf(realmonth)==12){
						now.set(Calendar.YEAR, Integer.valueOf(realyear)+1);
						now.set(Calendar.MONTH,0);
						now.set(Calendar.DATE, departmentDayKPI);
						now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
						now.set(Calendar.MINUTE, departmentBranchKPI);
						Date  date = now.getTime();
						dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
					}else{
						now.set(Calendar.MONTH,Integer.valueOf(realmonth));
						now.set(Calendar.DATE, departmentDayKPI);
						now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
						now.set(Calendar.MINUTE, departmentBranchKPI);
						Date  date = now.getTime();
						dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
					}
				}
				
	    		String sql = "SELECT distinct mpl.ftaskSingleOid,Max(mpl.foid) AS moid  "+
	    		"from tMonthPlanAdjustLine mpl LEFT JOIN TMonthPlanAdjust pp ON mpl.fParent = pp.foid "+
	    		" where mpl.fparent='"+poid+"' and mpl.fprogressStatus <>10 "
	    		+"AND pp.fstatus=3 "+
	    		" and pp.FplanYear ="+realyear  +
	    		" and pp.fplanMonth = "+realmonth+
	    		" and (( mpl.fprogressStatus not in(1,5,7) and (year(mpl.fplanEndDate)<"+realyear+
	    		" or (year(mpl.fplanEndDate)="+realyear+" and month(mpl.fplanEndDate)<="+realmonth+") ) )"
	    		+"\tor (mpl.fprogressStatus in(1,5,7) "
	    		+ "and mpl.fendFeedbackDate is not null and mpl.fendFeedbackDate <='" + dateStr + "' " + ")" + ")";
	    		if(!controlLevel.equals("")){
	    			if(isMilestone){
	    				sql += " and (mpl.fmilestone=1 OR mpl.fcontrolLevel in ("+controlLevel+")) ";
	    			} else {
	    				sql += " and (mpl.fmilestone=0 AND mpl.fcontrolLevel in ("+controlLevel+")) ";
	    			}
	    		} else if(isMilestone){
	    			sql += " and (mpl.fmilestone=1) ";
	    		}
	    		sql += " group by mpl.ftaskSingleOid";

	    		// Same selection rules, limited to lines whose parent is this voucher.
	    		List list = findBySQLMap(sql);
	    		if (CollectionUtils.isNotEmpty(list)) {
					Map map = new HashMap();
					String oids = "";
					for (Iterator it=list.iterator();it.hasNext();) {
						Map m = (Map)it.next();
						String oid = (String)m.get("moid");
						oids+=oid+",";
						map.put(oid, m);
					}
					String hql1 = "from MonthPlanAdjustLineVO mpl where mpl.oid in "+StringUtils.commaStrToSqlInValue(oids.substring(0, oids.length()-1));
					List<MonthPlanAdjustLineVO> rs = findByHQL(hql1);	
					vo.setMonthPlanAdjustLine(rs);
					}
				// evName is the first director of the voucher's responsible department, shown as
				// evaluator.
				String depOid = vo.getResponseDepart().getOid();
				DepartmentVO depart=new DepartmentVO();
				depart.setOid(depOid);
				List<ServiceParam> serviceParamList=new ArrayList();
				serviceParamList.add(new ServiceParam(depart,DepartmentVO.class));
				List deplist=  (List) InvokeCtrlService("findDeptDirectorByDept",serviceParamList);
				if(deplist!=null && !deplist.isEmpty()){
					StaffVO staff=(StaffVO)deplist.get(0);
					vo.setAddInfo("evName",staff.getName());
				}
			}else if(type.equals("5")){//条线月度得分表

				// Same as the previous branch, with the lines further limited to one project and
				// to plan classes 1 and 2.
				String poid = getParameter("oid");//月度调整计划ID
				poid = String.valueOf(poid).replace("'", "''");//转义单引号
				String projectoid = getParameter("projectoid");//项目ID
				// The project oid is quoted with doubled single quotes like the voucher oid.
				projectoid = String.valueOf(projectoid).replace("'", "''");//转义单引号
				CompanyVO company = new CompanyVO();
				company.setOid("_DefaultCompanyOId");
				vo.setCompany(company);

				//业务计算规则 本月得分表的条线
				Collection monthScoreSet = (Collection) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet",company,null);
				List<MonthScoreSetVO> monthScoreSetList =new ArrayList(monthScoreSet);
				Boolean isMilestone = false;
				String controlLevel = "";
				for (Iterator it=monthScoreSetList.iterator();it.hasNext();) {
					MonthScoreSetVO mon = (MonthScoreSetVO)it.next();
					if ("\u6761\u7ebf\u6708\u5ea6\u5f97\u5206\u8868-\u90e8\u95e8\u7ef4\u5ea6".equals(mon.getObjectKPI())) {
						Set con = mon.getControlLevels();
						for (Object obj : con) {
							ControlLevelBasicDataVO v = (ControlLevelBasicDataVO) obj;
							if (v.getCode().equals("0")) {
								isMilestone = true;
							} else if (v.getCode().equals("1")) {
								controlLevel += "1,";
							} else if (v.getCode().equals("2")) {
								controlLevel += "2,";
							} else if (v.getCode().equals("3")) {
								controlLevel += "3,";
							} else if (v.getCode().equals("4")) {
								controlLevel += "4,";
							} else if (v.getCode().equals("5")) {
								controlLevel += "5,";
							}
						}
					}
				}
				if (!"".equals(controlLevel)) {
					controlLevel = controlLevel.substring(0, controlLevel.length()-1);
				}
				MonthPlanAdjustLineVO linevo = new MonthPlanAdjustLineVO();
				MonthPlanAdjustVO adjustVo = new MonthPlanAdjustVO();
				String hql = " from MonthPlanAdjustVO vo where vo.oid='"+poid+"'";
				BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
				List<MonthPlanAdjustVO> mvo = dao.findByHQL(hql);
				if(mvo.size()>0){
					vo = mvo.get(0);
				}
				//当前查询的LINE记录
	    		Collection<MonthPlanAdjustLineVO> coll = vo.getMonthPlanAdjustLine();
	    		vo.removeAllLine("monthPlanAdjustLine");//清除当前VO条线的数据
	    		
	    		int realyear = vo.getPlanYear();//月度计划实际年
	    		int realmonth = vo.getPlanMonth();//月度计划实际月
				
	    		
				String dateStr="";
				int departmentMonthKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentMonthKPI",company,null);// 得分规则
				int departmentDayKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentDayKPI",company,null);// 得分天

				int departmentTimeKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentTimeKPI",company,null);// 得分时
				int departmentBranchKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentBranchKPI",company,null);// 得分分
				if(departmentMonthKPI == 1) {
					now.set(Calendar.DATE, departmentDayKPI);
					now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
					now.set(Calendar.MINUTE, departmentBranchKPI);
					Date  date = now.getTime();
					dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
				} else {
					if(Integer.valueOf(realmonth)==12){
						now.set(Calendar.YEAR, Integer.valueOf(realyear)+1);
						now.set(Calendar.MONTH,0);
						now.set(Calendar.DATE, departmentDayKPI);
						now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
						now.set(Calendar.MINUTE, departmentBranchKPI);
						Date  date = now.getTime();
						dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
					}else{
						now.set(Calendar.MONTH,Integer.valueOf(realmonth));
						now.set(Calendar.DATE, departmentDayKPI);
						now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
						now.set(Calendar.MINUTE, departmentBranchKPI);
						Date  date = now.getTime();
						dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
					}
				}
				
	    		// Lines must belong to this voucher and this project, with the same status and
	    		// date rules as the other branches.
	    		String sql = "SELECT distinct mpl.ftaskSingleOid,Max(mpl.foid) AS moid  "+
	    		"from tMonthPlanAdjustLine mpl LEFT JOIN TMonthPlanAdjust pp ON mpl.fParent = pp.foid "+
	    		" where mpl.fparent='"+poid+"' and mpl.fproject ='"+projectoid+"' "
	    		+"AND (mpl.fplanClassify=1 or mpl.fplanClassify=2) "
	    		+"and mpl.fprogressStatus <>10 "
	    		+"AND pp.fstatus=3 "+
	    		" and pp.FplanYear ="+realyear  +
	    		" and pp.fplanMonth = "+realmonth+" "+
	    		" and (( mpl.fprogressStatus not in(1,5,7) and (year(mpl.fplanEndDate)<"+realyear+
	    		" or (year(mpl.fplanEndDate)="+realyear+" and month(mpl.fplanEndDate)<="+realmonth+") ) )"
	    		+"\tor (mpl.fprogressStatus in(1,5,7) "
	    		+ "and mpl.fendFeedbackDate is not null and mpl.fendFeedbackDate <='" + dateStr + "' " + ")" + ")";
	    		if(!controlLevel.equals("")){
	    			if(isMilestone){
	    				sql += " and (mpl.fmilestone=1 OR mpl.fcontrolLevel in ("+controlLevel+")) ";
	    			} else {
	    				sql += " and (mpl.fmilestone=0 AND mpl.fcontrolLevel in ("+controlLevel+")) ";
	    			}
	    		} else if(isMilestone){
	    			sql += " and (mpl.fmilestone=1) ";
	    		}
	    		sql += " group by mpl.ftaskSingleOid";
	    		List list = findBySQLMap(sql);
	    		if (CollectionUtils.isNotEmpty(list)) {
					Map map = new HashMap();
					String oids = "";
					for (Iterator it=list.iterator();it.hasNext();) {
						Map m = (Map)it.next();
						String oid = (String)m.get("moid");
						oids+=oid+",";
						map.put(oid, m);
					}
					String hql1 = "from MonthPlanAdjustLineVO mpl where mpl.oid in "+StringUtils.commaStrToSqlInValue(oids.substring(0, oids.length()-1));
					List<MonthPlanAdjustLineVO> rs = findByHQL(hql1);	
					vo.setMonthPlanAdjustLine(rs);
					}
				String depOid = vo.getResponseDepart().getOid();
				DepartmentVO depart=new DepartmentVO();
				depart.setOid(depOid);
				List<ServiceParam> serviceParamList=new ArrayList();
				serviceParamList.add(new ServiceParam(depart,DepartmentVO.class));
				List deplist=  (List) InvokeCtrlService("findDeptDirectorByDept",serviceParamList);
				if(deplist!=null && !deplist.isEmpty()){
					StaffVO staff=(StaffVO)deplist.get(0);
					vo.setAddInfo("evName",staff.getName());
				}
			}else if(type.equals("6")){//部门月度得分表
				// Single voucher with request filters: controlLevel from the request is normalised
				// to an integer list, a 0 in it turns on the milestone option, and planSource
				// above 0 limits the plan class.
				String poid = getParameter("oid");
				poid = String.valueOf(poid).replace("'", "''");//转义单引号
				// toIntList throws NumberFormatException for any part that is not an integer.
				String ctrlLevel = toIntList(getParameter("controlLevel"));
				String planSource = getParameter("planSource"); //规划分类
				CompanyVO company = new CompanyVO();
				company.setOid("_DefaultCompanyOId");
				vo.setCompany(company);

				//业务计算规则 部门月度得分表的条线
				Collection monthScoreSet = (Collection) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet",company,null);
				List<MonthScoreSetVO> monthScoreSetList =new ArrayList(monthScoreSet);
				Boolean isMilestone = false;
				String controlLevel = "";
				for (Iterator it=monthScoreSetList.iterator();it.hasNext();) {
					MonthScoreSetVO mon = (MonthScoreSetVO)it.next();
					if ("\u90e8\u95e8\u6708\u5ea6\u5f97\u5206\u8868-\u90e8\u95e8\u7ef4\u5ea6".equals(mon.getObjectKPI())) {
						Set con = mon.getControlLevels();
						for (Object obj : con) {
							ControlLevelBasicDataVO v = (ControlLevelBasicDataVO) obj;
							if (v.getCode().equals("0")) {
								isMilestone = true;
							} else if (v.getCode().equals("1")) {
								controlLevel += "1,";
							} else if (v.getCode().equals("2")) {
								controlLevel += "2,";
							} else if (v.getCode().equals("3")) {
								controlLevel += "3,";
							} else if (v.getCode().equals("4")) {
								controlLevel += "4,";
							} else if (v.getCode().equals("5")) {
								controlLevel += "5,";
							}
						}
					}
				}
				if (!"".equals(controlLevel)) {
					controlLevel = controlLevel.substring(0, controlLevel.length()-1);
				}
				// The milestone option can come either from the configured score set or from the
				// request's level list.
				if(ctrlLevel.contains("0")){
					isMilestone=true;
				}
				MonthPlanAdjustLineVO linevo = new MonthPlanAdjustLineVO();
				MonthPlanAdjustVO adjustVo = new MonthPlanAdjustVO();
				String hql = " from MonthPlanAdjustVO vo where vo.oid='"+poid+"'";
				// This branch loads the voucher through findByHQL instead of the DAO.
				List<MonthPlanAdjustVO> mvo = findByHQL(hql);
				if(CollectionUtils.isNotEmpty(mvo)){
					vo = mvo.get(0);
				}
				//当前查询的LINE记录
	    		Collection<MonthPlanAdjustLineVO> coll = vo.getMonthPlanAdjustLine();
	    		vo.removeAllLine("monthPlanAdjustLine");//清除当前VO条线的数据
	    		
	    		int realyear = vo.getPlanYear();//月度计划实际年
	    		int realmonth = vo.getPlanMonth();//月度计划实际月
				
	    		
				String dateStr="";
				int departmentMonthKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentMonthKPI",company,null);// 得分规则
				int departmentDayKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentDayKPI",company,null);// 得分天

				int departmentTimeKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentTimeKPI",company,null);// 得分时
				int departmentBranchKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentBranchKPI",company,null);// 得分分
				if(departmentMonthKPI == 1) {
					now.set(Calendar.DATE, departmentDayKPI);
					now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
					now.set(Calendar.MINUTE, departmentBranchKPI);
					Date  date = now.getTime();
					dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
				} else {
					if(Integer.valueOf(realmonth)==12){
						now.set(Calendar.YEAR, Integer.valueOf(realyear)+1);
						now.set(Calendar.MONTH,0);
						now.set(Calendar.DATE, departmentDayKPI);
						now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
						now.set(Calendar.MINUTE, departmentBranchKPI);
						Date  date = now.getTime();
						dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
					}else{
						now.set(Calendar.MONTH,Integer.valueOf(realmonth));
						now.set(Calendar.DATE, departmentDayKPI);
						now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
						now.set(Calendar.MINUTE, departmentBranchKPI);
						Date  date = now.getTime();
						dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
					}
				}
				
	    		// Unlike branches 4 and 5, lines with operationStatus 3 are left out here.
	    		String sql="SELECT distinct mpl.ftaskSingleOid,Max(mpl.foid) AS moid  "+
	    		"from tMonthPlanAdjustLine mpl LEFT JOIN TMonthPlanAdjust pp ON mpl.fParent = pp.foid "+
	    		" where mpl.fparent='"+poid+"' and mpl.fprogressStatus <>10 "
	    		+"AND pp.fstatus=3 "    
	    		+"and mpl.fOperationStatus<> 3  "+
	    		" and pp.FplanYear ="+realyear  +
	    		" and pp.fplanMonth = "+realmonth+
	    		" and (( mpl.fprogressStatus not in(1,5,7) and (year(mpl.fplanEndDate)<"+realyear+
	    		" or (year(mpl.fplanEndDate)="+realyear+" and month(mpl.fplanEndDate)<="+realmonth+") ) )"
	    		+"\tor (mpl.fprogressStatus in(1,5,7) "
	    		+ "and mpl.fendFeedbackDate is not null and mpl.fendFeedbackDate <='" + dateStr + "' " + ")" + ")";
	    		if(!controlLevel.equals("")){
	    			if(isMilestone){
	    				sql += " and (mpl.fmilestone=1 OR mpl.fcontrolLevel in ("+controlLevel+")) ";
	    			} else {
	    				// This branch puts the configured levels into the IN list. Both filters
	    				// below can be added together.
	    				sql += " and mpl.fmilestone=0 and mpl.fcontrolLevel in ("+controlLevel+") ";
	    			}
	    		}
	    		// The request's level list adds a second filter with the same milestone rule; with
	    		// both present a line must pass both.
	    		if(StringUtils.isNotEmpty(ctrlLevel)){
	    			if(isMilestone){
	    				sql += " and (mpl.fmilestone=1 OR mpl.fcontrolLevel in ("+ctrlLevel+")) ";
	    			} else {
	    				sql += " and mpl.fmilestone=0 and mpl.fcontrolLevel in ("+ctrlLevel+") ";//加入筛选参数
	    			}
	    		}
	    		// planSource is read as an integer; empty, zero or negative values add no filter.
	    		if(StringUtils.isNotEmpty(planSource) && NumberUtils.getInt(planSource)>0){
	    			sql += " and mpl.fplanClassify="+NumberUtils.getInt(planSource);
	    		}
	    		sql += " group by mpl.ftaskSingleOid";

	    		List list = findBySQLMap(sql);
	    		if (CollectionUtils.isNotEmpty(list)) {
					Map map = new HashMap();
					String oids = "";
					for (Iterator it=list.iterator();it.hasNext();) {
						Map m = (Map)it.next();
						String oid = (String)m.get("moid");
						oids+=oid+",";
						map.put(oid, m);
					}
					String hql1 = "from MonthPlanAdjustLineVO mpl where mpl.oid in "+StringUtils.commaStrToSqlInValue(oids.substring(0, oids.length()-1));
					List<MonthPlanAdjustLineVO> rs = findByHQL(hql1);	
					vo.setMonthPlanAdjustLine(rs);
					}
			}else if(type.equals("7")){//部门人员当月任务成就记录表
				// Single voucher narrowed to one person: only live leaf lines are selected, then
				// kept when responsePeople holds a staff member whose oid equals toid.
				String poid = getParameter("oid");
				poid = String.valueOf(poid).replace("'", "''");//转义单引号
				String toid = getParameter("toid");
				CompanyVO company = new CompanyVO();
				company.setOid("_DefaultCompanyOId");
				vo.setCompany(company);

				//业务计算规则 部门月度得分表的条线
				Collection monthScoreSet = (Collection) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet",company,null);
				List<MonthScoreSetVO> monthScoreSetList =new ArrayList(monthScoreSet);
				Boolean isMilestone = false;
				String controlLevel = "";
				for (Iterator it=monthScoreSetList.iterator();it.hasNext();) {
					MonthScoreSetVO mon = (MonthScoreSetVO)it.next();
					if ("\u90e8\u95e8\u6708\u5ea6\u5f97\u5206\u8868-\u4eba\u5458\u7ef4\u5ea6".equals(mon.getObjectKPI())) {
						Set con = mon.getControlLevels();
						for (Object obj : con) {
							ControlLevelBasicDataVO v = (ControlLevelBasicDataVO) obj;
							if (v.getCode().equals("0")) {
								isMilestone = true;
							} else if (v.getCode().equals("1")) {
								controlLevel += "1,";
							} else if (v.getCode().equals("2")) {
								controlLevel += "2,";
							} else if (v.getCode().equals("3")) {
								controlLevel += "3,";
							} else if (v.getCode().equals("4")) {
								controlLevel += "4,";
							} else if (v.getCode().equals("5")) {
								controlLevel += "5,";
							}
						}
					}
				}
				if (!"".equals(controlLevel)) {
					controlLevel = controlLevel.substring(0, controlLevel.length()-1);
				}
				MonthPlanAdjustLineVO linevo = new MonthPlanAdjustLineVO();
				MonthPlanAdjustVO adjustVo = new MonthPlanAdjustVO();
				String hql = " from MonthPlanAdjustVO vo where vo.oid='"+poid+"'";
				BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
				List<MonthPlanAdjustVO> mvo = dao.findByHQL(hql);
				if(mvo.size()>0){
					vo = mvo.get(0);
				}
				//当前查询的LINE记录
	    		Collection<MonthPlanAdjustLineVO> coll = vo.getMonthPlanAdjustLine();
	    		vo.removeAllLine("monthPlanAdjustLine");//清除当前VO条线的数据
	    		
	    		int realyear = vo.getPlanYear();//月度计划实际年
	    		int realmonth = vo.getPlanMonth();//月度计划实际月
				
	    		
				String dateStr="";
				int departmentMonthKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentMonthKPI",company,null);// 得分规则
				int departmentDayKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentDayKPI",company,null);// 得分天

				int departmentTimeKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentTimeKPI",company,null);// 得分时
				int departmentBranchKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentBranchKPI",company,null);// 得分分
				if(departmentMonthKPI == 1) {
					now.set(Calendar.DATE, departmentDayKPI);
					now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
					now.set(Calendar.MINUTE, departmentBranchKPI);
					Date  date = now.getTime();
					dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
				} else {
					if(Integer.valueOf(realmonth)==12){
						now.set(Calendar.YEAR, Integer.valueOf(realyear)+1);
						now.set(Calendar.MONTH,0);
						now.set(Calendar.DATE, departmentDayKPI);
						now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
						now.set(Calendar.MINUTE, departmentBranchKPI);
						Date  date = now.getTime();
						dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
					}else{
						now.set(Calendar.MONTH,Integer.valueOf(realmonth));
						now.set(Calendar.DATE, departmentDayKPI);
						now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
						now.set(Calendar.MINUTE, departmentBranchKPI);
						Date  date = now.getTime();
						dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
					}
				}
				
	    		// Adds leaf and operationStatus conditions to the same selection rules used by the
	    		// other single-voucher branches.
	    		String sql="SELECT distinct mpl.ftaskSingleOid,Max(mpl.foid) AS moid  "+
	    		"from tMonthPlanAdjustLine mpl LEFT JOIN TMonthPlanAdjust pp ON mpl.fParent = pp.foid "+
	    		" where mpl.fparent='"+poid+"' and mpl.fprogressStatus <>10 "
	    		+"AND pp.fstatus=3 "    
	    		+"and mpl.fleaf=1 "
	    		+"and foperationStatus<>3 "+
	    		" and pp.FplanYear ="+realyear  +
	    		" and pp.fplanMonth = "+realmonth+
	    		" and (( mpl.fprogressStatus not in(1,5,7) and (year(mpl.fplanEndDate)<"+realyear+
	    		" or (year(mpl.fplanEndDate)="+realyear+" and month(mpl.fplanEndDate)<="+realmonth+") ) )"
	    		+"\tor (mpl.fprogressStatus in(1,5,7) "
	    		+ "and mpl.fendFeedbackDate is not null and mpl.fendFeedbackDate <='" + dateStr + "' " + ")" + ")";
	    		if(!controlLevel.equals("")){
	    			if(isMilestone){
	    				sql += " and (mpl.fmilestone=1 OR mpl.fcontrolLevel in ("+controlLevel+")) ";
	    			} else {
	    				sql += " and (mpl.fmilestone=0 AND mpl.fcontrolLevel in ("+controlLevel+")) ";
	    			}
	    		} else if(isMilestone){
	    			sql += " and (mpl.fmilestone=1) ";
	    		}
	    		sql += " group by mpl.ftaskSingleOid";
	    		List list = findBySQLMap(sql);
	    		if (CollectionUtils.isNotEmpty(list)) {
					Map map = new HashMap();
					String oids = "";
					for (Iterator it=list.iterator();it.hasNext();) {
						Map m = (Map)it.next();
						String oid = (String)m.get("moid");
						oids+=oid+",";
						map.put(oid, m);
					}
					String hql1 = "from MonthPlanAdjustLineVO mpl where mpl.oid in "+StringUtils.commaStrToSqlInValue(oids.substring(0, oids.length()-1));
					List<MonthPlanAdjustLineVO> rs = findByHQL(hql1);	
					vo.setMonthPlanAdjustLine(rs);
					//只保留责任人包含该人员的行
					List<MonthPlanAdjustLineVO> rw = new ArrayList();
					for(MonthPlanAdjustLineVO l : rs){
						// Each line's responsible people are copied into a list and searched for
						// toid; lines without a match are dropped.
						Set<StaffVO> se = l.getResponsePeople() ;
						List<StaffVO> ss = new ArrayList(se);
						boolean in = false;
						for(int i = 0 ; i < ss.size(); i++){
							StaffVO sta = ss.get(i);
							if(sta.getOid().equals(toid)){
								in = true;
								break;
							}
						}
						if(in)rw.add(l);
					}
					// The filtered list replaces the unfiltered one set just above.
					vo.setMonthPlanAdjustLine(rw);
					}
			}
		
		
		// Shared scoring pass for every type.
		List<MonthPlanAdjustLineVO> articles = new ArrayList();
		MonthPlanAdjustLineVO line;
		
		int sumfeedbackStatus = 0;
		Collection<MonthPlanAdjustLineVO> colls = vo.getMonthPlanAdjustLine();
		Calendar calendar = Calendar.getInstance(); 
		calendar.setTime(new Date()); 
		if(colls != null){
			int planscore = 0;
			BigDecimal taskgetscore = BigDecimal.ZERO;
			int taskNoScore = 0;
			for(Iterator it = colls.iterator(); it.hasNext(); ){
				line = (MonthPlanAdjustLineVO) it.next();
				Calendar cal = Calendar.getInstance();
				// Without a planned end date the current date stands in for it.
				if(line.getPlanEndDate()!=null)cal.setTime(line.getPlanEndDate());
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH) + 1;
				boolean flag = false;
				// A line counts this month when finished (1, 5 or 7), or when unfinished with a
				// planned end in or before the voucher's month; lines that do not count get
				// taskScore 0 before the totals.
				if ((line.getProgressStatus()!=1 && line.getProgressStatus()!=5 && line.getProgressStatus()!=7 && (year < vo.getPlanYear() || (year == vo.getPlanYear() && month <= vo.getPlanMonth()))) 
						|| line.getProgressStatus()==1 ||line.getProgressStatus()==5 || line.getProgressStatus()==7){
					flag = true;
				}
				if(flag){
					if(line.getProgressStatus()==1 ||line.getProgressStatus()==5|| line.getProgressStatus()==7 ){
						// Finished lines add taskScore minus taskGerScore to the unearned total.
						taskNoScore = taskNoScore + line.getTaskScore()-line.getTaskGerScore().intValue();
					}
				}else{
					line.setTaskScore(0);
				}
				// planscore sums task scores after the zeroing; taskgetscore sums the earned
				// scores of every line, counted or not.
				planscore += line.getTaskScore();
				taskgetscore = NumberUtils.add(taskgetscore,line.getTaskGerScore());
				
				// Same progress handling as showInformation: class-6 parents get -1, other rows
				// are recomputed from status-3 feedback.
				if(!line.isLeaf() && line.getPlanClassify()==6){
					line.setProgressStatus(Short.valueOf("-1"));
				}else{
					List feedbacks = findBySQL("select top 1 foid from TPROJECTPLANEXECUTEFEEDBACK  where ftasksingleoid='"+line.getTaskSingleOid()+"' " 
							+ " and fclassOid='"+line.getOid()+"'" 
							+" and fStatus=3 and FSCHEDULESTATUS in(1,5,7)");
					
					if(CollectionUtils.isNotEmpty(feedbacks)){
						int feedbackRows = 0;
						String feedbackStatus = "-1";
						
						feedbacks = findBySQL("select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK  where ftasksingleoid='"+line.getTaskSingleOid()+"' " 
								+ " and fStatus=3 ORDER BY FFEEDBACKDATE desc;");
						if(feedbacks != null && !feedbacks.isEmpty()){
							feedbackRows = 1;
							feedbacks = (List) feedbacks.get(0);
							feedbackStatus = feedbacks.get(0)+"";
						}
						
						ScheduleManagerHelper.calPlanFinishStatus(line,calendar,feedbackRows,feedbackStatus);
					} 
				}

				// With plancycle on, this pass splits the line's feedbacks of the current calendar
				// month by hour of day, 15 or earlier versus later. Each half starts true and
				// turns false when a feedback falls in it, and each half still true adds 1: one
				// feedback at hour 10 adds 1, no feedback adds 2.
				boolean plancycle = (boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("plancycle",vo.getCompany(),null);
				if(plancycle){
					now = Calendar.getInstance();
					String sql = "SELECT ffeedBackDate  from TProjectPlanExecuteFeedBack  WHERE  fclassOid='"+line.getOid()+"' "
							+" AND SUBSTRING(CONVERT(VARCHAR(7),ffeedBackDate,120),6,2)="+(now.get(Calendar.MONTH)+1);
					List feed = findBySQL(sql);

					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
					boolean shang = true;
					boolean xia = true;
					if(feed.size()>0){
						for(int i = 0; i<feed.size(); i++){
							Date feeddate = null;
							try {
								List feedl = (List)feed.get(i);
								feeddate = sdf.parse(feedl.get(0).toString());
							} catch (ParseException e) {
								e.printStackTrace();
							}
							Calendar feedcal = Calendar.getInstance();
							feedcal.setTime(feeddate);

							if(feedcal.get(Calendar.HOUR_OF_DAY)<=15){
								shang = false;
							}
							if(feedcal.get(Calendar.HOUR_OF_DAY) > 15){
								xia = false;
							}
						}
					}
					if(shang)sumfeedbackStatus++;
					if(xia)sumfeedbackStatus++;
				}
			}
			vo.setAddInfo("taskgetscore", taskgetscore);
			
			if(!type.equals("1") && !type.equals("2")){
				vo.setTaskScore(planscore);
				if(planscore>0){
					vo.setMonthlyCompletion(Integer.valueOf((taskgetscore.multiply(new BigDecimal(100)).divide(new BigDecimal(vo.getTaskScore()),0,BigDecimal.ROUND_HALF_UP)).toString()));
				}else{
					vo.setMonthlyCompletion(0);
				}
			}

			vo.setAddInfo("feedbackStatus", sumfeedbackStatus);
			vo.setAddInfo("type", type);
			vo.setAddInfo("taskNoScore", taskNoScore);
		}

		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	
	}

    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
    	this.parseModeal();
    	
	MonthPlanAdjustVO vo = (MonthPlanAdjustVO)bfpValueObject;
	Collection lines = vo.getMonthPlanAdjustLine();
	/**
	 * 计划完成日期大于本月的主任务，若其有效子任务中有计划完成日期在本月的，不允许保存
	 */
	if(CollectionUtils.isNotEmpty(lines))
	{
		Iterator<MonthPlanAdjustLineVO> it = lines.iterator();
		while(it.hasNext())
		{
			MonthPlanAdjustLineVO line = it.next();
			int year = vo.getPlanYear();
			int month = vo.getPlanMonth();
			Calendar cal = Calendar.getInstance();
			if(line.getPlanEndDate()!=null)
			{
				cal.setTime(line.getPlanEndDate());
			}
			int lineYear = cal.get(Calendar.YEAR);
			int lineMonth = cal.get(Calendar.MONTH)+1;
			boolean flag = false;
			if(lineYear>year || (lineYear==year && lineMonth>month))
			{
				flag = true;
			}
			boolean subTaskInMonth = false;//子任务在本月
			if(flag && !line.isLeaf() && line.getOprStatus() != 3 && line.getOperationStatus() != 3)
			{
				/*周期大于本月 且 不是叶子节点 且是有效的任务：
				 * 在lines集合中找到父节点是line的任务。
				 * */
				Collection subTasks = findChildLines(CollectionUtils.fetch(lines, "oprStatus!=3 && operationStatus!=3 && parentSchedule==100 && superiorTask!=null"), line.getOid());
					/*判断该主任务下是否有计划完成日期在本月的子任务
					 * */
					if(CollectionUtils.isNotEmpty(subTasks))
					{
						Iterator<MonthPlanAdjustLineVO> its = subTasks.iterator();
						while(its.hasNext())
						{
							MonthPlanAdjustLineVO cline = its.next();
							if(HDateTime.getMonth(cline.getPlanEndDate())==month)
							{
								subTaskInMonth = true;
							}
						}
					}
					/*满足周期大于本月但是子任务却在本月，报出错误。 
					 * */
					if(subTaskInMonth)
					{
						throw new BizException("主任务【"+line.getName()+"】计划完成日期大于本月，子级任务计划完成日期在本月，子级任务的累计进度必须小于100，请核实！");
					}
			}
			
		}
	}
	
	this.gettaskscore(vo);

	boolean auditGenerateMonthplan = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("auditGenerateMonthplan", vo.getCompany(), null);
	if (auditGenerateMonthplan && !Boolean.TRUE.equals(vo.getAddInfo("saveInMatter"))) {
		vo.setCreator(this.getUser());
		vo.setGestor(this.getUser() == null ? null : this.getUser().getStaff());
		vo.setAdjustMan(this.getUser() == null ? null : this.getUser().getStaff());
	}
	return super.save(vo);
    }
    
    public IBfpValueObject saveInMatter() throws BfpException {
    	return saveInMatter(this.getValueObject());
    }
    
    public IBfpValueObject saveInMatter(IBfpValueObject bfpValueObject) throws BfpException {
    	return super.saveInMatter(bfpValueObject);
    }
    public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException
    {
        	parseModeal();

    		// 自定义的保存规则
    		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)bfpValueObject;
    		this.gettaskscore(vo);
    		return super.tempSave(bfpValueObject);
    }
    
    /**
	 * 获得进度计划页签
	 */
	public void displayPlan() throws BfpException
	{
		Boolean displayDel = this.getParameter("displayDel") == null ? false : Boolean.valueOf(this.getParameter("displayDel"));
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
		this.getBfpActivityContext().put("displayDel", displayDel);
	    this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", (IBfpValueObject)vo);
	}
	
	/**
	 * 获得子任务计划页签
	 */
	public void displaySubtaskPlan() throws BfpException
	{
		setUiEvent(true);
		Boolean displaySubtaskPlan = this.getParameter("displaySubtaskPlan") == null ? true : Boolean.valueOf(this.getParameter("displaySubtaskPlan"));
		this.getBfpActivityContext().put("displaySubtaskPlan", displaySubtaskPlan);
	    MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
	    this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", (IBfpValueObject)vo);
	}
	
	public void changeControlLevel() throws BfpException
	{
		setUiEvent(true);
		String controlLevel = this.getParameter("controlLevel");
		String planType = this.getParameter("planType");
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
		int taskscore = 0;
		taskscore = this.getscore(vo,Integer.valueOf(controlLevel),NumberUtils.getInt(planType));
		this.addInitData("returnValue",taskscore);
	}
	
	public void deptChange() throws BfpException
	{
		setUiEvent(true);
		this.parseModeal();
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
		Collection<MonthPlanAdjustLineVO> lines = vo.getMonthPlanAdjustLine();
		/*清除新增的行数据，其余行标记为删除*/
		if(lines!=null)
		{
			Iterator it = lines.iterator();
			while(it.hasNext())
			{
				MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO)it.next();
				if(line.getOprStatus() == 1)
				{
					it.remove();
				}else 
				{
					line.setOprStatus((short) 3);
				}
			}
			vo.setMonthPlanAdjustLine(lines);
		}
		if(vo.getResponseDepart()!=null)
		{
			/*执行插入数据的操作*/
			this.insertGeneratePlan();
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}
	/**
	 * 计划进度页签
	 */
	public void displayPlanProgress() throws BfpException{
		Boolean displayPlanProgress = this.getParameter("displayPlanProgress") == null ? false : Boolean.valueOf(this.getParameter("displayPlanProgress"));
		this.getBfpActivityContext().put("displayPlanProgress", displayPlanProgress);
		this.getTableMUIItem("monthPlanAdjustLine");
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
	    this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", (IBfpValueObject)vo);
	}
	
	protected String getTableDataXML(IBfpValueObject valueObject, String property) throws BfpException
	{
		return super.getTableDataXML(valueObject, property);
	}

	protected void parseBfpTableDatas(String tblProperty) throws BfpException
	{
		super.parseBfpTableDatas(tblProperty);
	}
	
	protected Connection getConnection() throws BfpException
	{
		if (getLoginNo() == null || getLoginNo().length() == 0)
            throw new IllegalArgumentException("the login number must not be null!");
       
		return ServiceContext._singleton().getConnection(getLoginNo());
	}
	
	public void removeCheck() throws BfpException
	{
		setUiEvent(true);
		this.parseModeal();
		String result = "true";
		String oid = this.getParameter("oid");
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
		Collection<MonthPlanAdjustLineVO> lines = vo.getMonthPlanAdjustLine();
		MonthPlanAdjustLineVO line = findLineByOid(lines, oid);
		if (line == null) {
			this.addInitData("returnValue", result);
			return;
		}
		/*如果不是叶子节点,则再找到所有子节点*/
		if(line==null || line.isLeaf())
		{
			/*如果是叶子节点或者是子任务，那么直接删除*/
			line.setOperationStatus((short) 3);
			if(line.isSubtask() && line.getStruId()!=null && line.getStruId().length()>=4)
			{
				List childList = findChildLines(lines, line.getSuperiorTask());
				CollectionUtils.sort(childList, "struId");
				MonthPlanAdjustLineVO parent = findLineByOid(lines, line.getSuperiorTask());
				boolean leaf = true;
				for(int i=0;i<childList.size();i++)
				{
					MonthPlanAdjustLineVO l = (MonthPlanAdjustLineVO)childList.get(i);
					if(l.getOperationStatus()!=3)
					{
						leaf = false;
						break;
					}
				}
				if(leaf)
				{
					parent.setLeaf(true);
				}
			}
		}else
		{
			List<MonthPlanAdjustLineVO> childList = findChildLines(lines, line.getOid());
			if(childList!=null && childList.size()>0)
			{
				result = line.getName()+"任务已经分解有子任务，如果删除，则同时删除其下的所有子任务，是否继续？";
			}
		}
		this.addInitData("returnValue",result);
	}
	/**
	 * 取消删除
	 * @throws BfpException
	 */
	public void unRemove() throws BfpException
	{
		setUiEvent(true);
		String result = "true";
		String oid = this.getParameter("oid");
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
		Collection<MonthPlanAdjustLineVO> lines = vo.getMonthPlanAdjustLine();
		MonthPlanAdjustLineVO line = findLineByOid(lines, oid);
		if(line != null)
		{
			line.setOperationStatus(vo.getOprStatus()==1?(short) 1:(short) 0);
			/*如果是子任务，则父任务不是叶子节点*/
			if(line.getStruId()!=null && line.getStruId().length()>4)
			{
				MonthPlanAdjustLineVO parent = findLineByOid(lines, line.getSuperiorTask());
				parent.setOperationStatus(vo.getOprStatus()==1?(short) 1:(short) 0);
				parent.setLeaf(false);
			}
			if(!line.isLeaf())
			{
				List<MonthPlanAdjustLineVO> childList = findChildLines(lines, line.getOid());
				if(childList!=null)
				{
					for(MonthPlanAdjustLineVO li : childList)
					{
						li.setOperationStatus(vo.getOprStatus()==1?(short) 1:(short) 0);
					}
				}
			}
		}
		this.addInitData("returnValue",result);
	}
	
	public void deleteFormEditTable() throws BfpException
	{
		setUiEvent(true);
		String oid = this.getParameter("oid");
		String result = "true";
		Collection<MonthPlanAdjustLineVO> lines = ((MonthPlanAdjustVO)this.getValueObject()).getMonthPlanAdjustLine();
		MonthPlanAdjustLineVO line = findLineByOid(lines, oid);
		line.setOperationStatus((short) 3);
		if(!line.isLeaf())
		{
			List<MonthPlanAdjustLineVO> childList = findChildLines(lines, line.getOid());
			if(childList!=null)
			{
				for(MonthPlanAdjustLineVO li : childList)
				{
					li.setOperationStatus((short) 3);
				}
			}
		}
		this.addInitData("returnValue",result);
	}
	
	/**
	 * 计划行中人员和协助部门的组织选择参数
	 */
	public Map getBfpTableOrgPromptpicker(){
		Map map = new HashMap();
		map.put("monthPlanAdjustLine.responsePeople","&property=responsePeople&component=responsePeople&org=true&type=0&multiSelect=true&hasCompany=true&setParam=true&asynchronous=false");
		map.put("monthPlanAdjustLine.coorDepart","&property=coorDepart&component=coorDepart&org=true&type=1&multiSelect=true&hasCompany=false&setParam=true&asynchronous=false&onlyLeafDept=true&casCade=false&advanced=true&propertyPath=coorDepart&propertyOid=801303202023021206");
		map.put("monthPlanAdjustLine.checkPerson","&property=checkPerson&component=checkPerson&org=true&type=0&multiSelect=true&hasCompany=true&setParam=true&asynchronous=false");
		map.put("monthPlanAdjustLine.loopPeople","&property=loopPeople&component=loopPeople&type=0&org=true&multiSelect=true&hasCompany=true&setParam=true&asynchronous=false");
		map.put("monthPlanAdjustLine.examiner","&property=examiner&component=examiner&org=true&type=0&multiSelect=true&hasCompany=true&setParam=true&asynchronous=false");
		return map;
	}
	
	/**
	 * 删除计划类型不为4的计划行，并重新生成月计划
	 * @throws BfpException
	 */
	public  void clearImportPlan() throws BfpException
	{
		this.setUiEvent(true);
		Collection<MonthPlanAdjustLineVO> lines = ((MonthPlanAdjustVO)this.getValueObject()).getMonthPlanAdjustLine();
		Iterator iter = lines==null?null:lines.iterator();
        while(iter!=null&&iter.hasNext())
        {
            MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO)iter.next();
            //只清空计划类型不为4的数据
        	if((line.getPlanType()!=4))
        	{
        		if(line.getOprStatus() == 1)
        		{
        			line.setOperationStatus((short) 3);
        		}else
        		{
        			line.setOprStatus((short) 3);
        			line.setOperationStatus((short) 3);
        		}
        	}
        }
        if(((MonthPlanAdjustVO)this.getValueObject()).getResponseDepart()!=null)
        {
        	//执行月计划生成操作
        	this.insertGeneratePlan();
        }
        this.addInitData("returnValue", "true");
	}
	
	public void checkIsReferences() throws BfpException
	{
		setUiEvent(true);
		boolean res = true;
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)getCurrentValueObject();
        	String sql = "select jh.foid from TMONTHPLANADJUST jh where jh.fresponseDepart='"+(vo.getResponseDepart()==null?"":vo.getResponseDepart().getOid()+"")+"'" +
        			" and (jh.fplanyear>"+vo.getPlanYear()+" or (jh.fplanyear="+vo.getPlanYear()+" and jh.fplanmonth>"+vo.getPlanMonth()+")) " +
        					" and jh.fstatus in(1,2,3)";
        	List lst = findBySQL(sql);
        	if(CollectionUtils.isNotEmpty(lst))
        	{
        		res = false;
        	}
		this.addInitData("returnValue", res);
	}
	
	/*修订部门计划前先判断是否存在后续月份的计划，如果存在，则不允许修订
	 */
	public void checkReviseDeptPlan() throws BfpException
	{
		setUiEvent(true);
		IBfpValueObject bfpValueObject = null;
		String oid = getParameter("oid");
		if(oid != null){
			if(getParameter("mail") != null && getParameter("mail").equals("true")){
				WfBizMailVO mailVO = (WfBizMailVO)getBfpMainContext().getContext(this.getLoginNo()+"BFP_Console").get("UserTaskList", oid);
				bfpValueObject = mailVO.getBizData();
				if(bfpValueObject == null){
					bfpValueObject = new BfpValueObject();
					bfpValueObject.setOid(mailVO.getSrcOid());
					bfpValueObject.setMClass(mailVO.getMetaClass());
				}
			}else if(getParameter("optType") != null && getParameter("optType").equals("random")){
				bfpValueObject = new BfpValueObject();
				bfpValueObject.setOid(oid);
				bfpValueObject.setMClass(this.getMClass());
			}
			else{
				bfpValueObject = (IBfpValueObject)getBfpActivityContext().get("queryList",oid);
			}
			if(bfpValueObject == null){
				bfpValueObject = this.getCurrentValueObject();
			}
		}
		 MonthPlanAdjustVO vo = (MonthPlanAdjustVO)bfpValueObject;
         	String sql = "select jh.foid from TMONTHPLANADJUST jh where jh.fresponseDepart='"+(vo.getResponseDepart()==null?"":vo.getResponseDepart().getOid()+"")+"'" +
         			" and (jh.fplanyear>"+vo.getPlanYear()+" or (jh.fplanyear="+vo.getPlanYear()+" and jh.fplanmonth>"+vo.getPlanMonth()+")) " +
         			" and jh.fstatus in(1,2,3)";
         	List lst = findBySQL(sql);
         	if(CollectionUtils.isNotEmpty(lst))
         	{
         		throw new BfpException("该部门月度计划存在后续月份计划，不可修订，请核实！");
         	}
        
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(vo);
        param.setParamType(MonthPlanAdjustVO.class);
        paramList.add(param);
        InvokeCtrlService("checkReviseDeptPlan", paramList);
		this.addInitData("returnValue", true);
	}
	
	/**
	 * 汇总部门月计划时的检查
	 * @throws BfpException
	 */
	public void checkSummaryDeptPlan()throws BfpException
	{
		setUiEvent(true);
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)getCurrentValueObject();
		
        
		List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(vo);
        param.setParamType(MonthPlanAdjustVO.class);
        paramList.add(param);
        InvokeCtrlService("checkSummaryDeptPlan", paramList);
		this.addInitData("returnValue", true);
	}
	
	/**
	 * 制订月度计划时生成部门计划
	 * @throws BfpException
	 */
	public void generateTask() throws BfpException {
        String showResponseDepart = this.getParameter("showResponseDepart") == null ? "false" : "true";
		String deptOid = this.getParameter("deptOid"); //所属组织OID
		int planYear = Integer.parseInt(this.getParameter("planYear")); //计划年份
		int planMonth = Integer.parseInt(this.getParameter("planMonth")); //计划月份
		String taskOids = this.getParameter("taskOids"); //当前页签的任务Oid
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO) this.getValueObject();
		
		/*以taskSingleOid为键的计划行Map*/
		Map map = ScheduleManagerHelper.CollectionToMap(vo.getMonthPlanAdjustLine(), "taskSingleOid");
		
		this.getBfpActivityContext().put("totalLineTitle", getGenerateTableTitle());
		this.getBfpActivityContext().put("totalLineList", getGenerateDataList(map, vo.getVersionNum(), vo.getCompany(), deptOid, planYear, planMonth, taskOids));
    }
	
	//获取部门计划的数据集合
	private List getGenerateDataList(Map Lines, int versionNum, CompanyVO company, String deptOid, int planYear, int planMonth, String taskOids) throws BfpException {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(Lines, Map.class));
		paramList.add(new ServiceParam(versionNum, int.class));
		paramList.add(new ServiceParam(company, CompanyVO.class));
		paramList.add(new ServiceParam(deptOid, String.class));
		paramList.add(new ServiceParam(planYear, int.class));
		paramList.add(new ServiceParam(planMonth, int.class));
		paramList.add(new ServiceParam(taskOids, String.class));
		Map map = (Map) InvokeCtrlService("getGenerateDataDeptList", paramList);
		List dataList = map.get("dataList") == null ? new ArrayList() : (List) map.get("dataList");
		
		if(map.get("taskSingleOids") != null) {
			String taskSingleOids = map.get("taskSingleOids").toString();
			this.getBfpActivityContext().put("taskSingleOidPs", taskSingleOids);
		}
		
		return dataList;
	}
	
	private static List<MonthPlanAdjustLineVO> findChildLines(Collection<?> lines, Object parentOid) {
		List<MonthPlanAdjustLineVO> result = new ArrayList<MonthPlanAdjustLineVO>();
		if (lines == null) {
			return result;
		}
		String key = String.valueOf(parentOid);
		for (Object o : lines) {
			MonthPlanAdjustLineVO l = (MonthPlanAdjustLineVO) o;
			if (l != null && l.getSuperiorTask() != null && key.equals(l.getSuperiorTask())) {
				result.add(l);
			}
		}
		return result;
	}

    public void checkGenerateDataList() throws BfpException {
        setUiEvent(true);
        parseModeal();
        MonthPlanAdjustVO monthPlanAdjustVO = (MonthPlanAdjustVO)getValueObject();
        List dataList = new ArrayList();
        String deptOid = getParameter("deptOid");
        if(StringUtils.isNotEmpty(deptOid))
        {
            int planYear = Integer.parseInt(getParameter("planYear"));
            int planMonth = Integer.parseInt(getParameter("planMonth"));
            String taskOids = getParameter("taskOids");
            String singleOids = getParameter("taskSingleOids");
            Map colls = ScheduleManagerHelper.CollectionToMap(monthPlanAdjustVO.getMonthPlanAdjustLine(), "taskSingleOid");
            boolean isDepartmentMonthGenerateSetting = ((Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentMonthGenerate", monthPlanAdjustVO.getCompany(), null)).booleanValue();
            String monthPlanImportRule = isDepartmentMonthGenerateSetting ? "2" : "1";
            if("2".equals(monthPlanImportRule))
                dataList = getGenerateDataList(colls, monthPlanAdjustVO.getVersionNum(), monthPlanAdjustVO.getCompany(), deptOid, planYear, planMonth, taskOids);
            else
                dataList = (List)getBfpActivityContext().get("totalLineList");
        } else
        if(CollectionUtils.isNotEmpty(monthPlanAdjustVO.getMonthPlanAdjustLine()))
        {
            Collection coll = monthPlanAdjustVO.getMonthPlanAdjustLine();
            dataList.addAll(coll);
        }
        String rs = "";
        if(CollectionUtils.isNotEmpty(dataList))
        {
            List paramList;
            StringBuffer message = new StringBuffer();
            paramList = new ArrayList();
            paramList.add(new ServiceParam(dataList, java.util.List.class));
            paramList.add(new ServiceParam(message, java.lang.StringBuffer.class));
            message = (StringBuffer)InvokeCtrlService("checkGenerateDataList", paramList);
            if(StringUtils.isNotEmpty(message.toString()))
                rs = (new StringBuilder()).append("名称 ").append(message.toString()).append("任务行存在关联提交中反馈完成状态反馈单,是否继续？").toString();
        }
        addInitData("returnValue", rs);
    }

	/**
	 * 生成月计划任务<br>
	 * 
	 * @throws BfpException
	 */
	public void insertGeneratePlan() throws BfpException {
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO) getValueObject();
		String deptOid = null;
		String showResponseDepart = "false";
		int planYear = 0;
		int planMonth = 0;
		String taskOids = null;
		String taskSingleOids = null;
		if (getParameter("deptOid") == null) {
			deptOid = vo.getResponseDepart() != null ? vo.getResponseDepart().getOid() : null;
			showResponseDepart = "false";
			planYear = vo.getPlanYear();
			planMonth = vo.getPlanMonth();
			taskOids = null;
			taskSingleOids = null;
		} else {
			deptOid = getParameter("deptOid");
			showResponseDepart = getParameter("showResponseDepart") == null ? "false" : "true";
			planYear = Integer.parseInt(getParameter("planYear"));
			planMonth = Integer.parseInt(getParameter("planMonth"));
			taskOids = getParameter("taskOids");
			taskSingleOids = getParameter("taskSingleOids");
		}
		String[] oids = new String[0];
		if(!(taskSingleOids == null || "".equals(taskSingleOids))) {
			taskSingleOids.replaceAll("'", "");
			oids = taskSingleOids.split(",");
		}
		int index = 0;
		int struId = 1000;
		Collection<MonthPlanAdjustLineVO> col = new HashSet<MonthPlanAdjustLineVO>();// 新生成的数据
		Collection<MonthPlanAdjustLineVO> cols = vo.getMonthPlanAdjustLine();// 已存在的数据
		Map colls = ScheduleManagerHelper.CollectionToMap(vo.getMonthPlanAdjustLine(), "taskSingleOid");// 已存在的数据的Map
		
		// 1-按个人维度生成 2-按部门生成
		String monthPlanImportRule = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentMonthGenerate", vo.getCompany(), null)).booleanValue() ? "2" : "1";
		// 按部门生成时，已存在的数据只保留计划类型为4的行
		if("2".equals(monthPlanImportRule) && CollectionUtils.isNotEmpty(cols)) {
			Iterator it = cols.iterator();
			while (it.hasNext()) {
				MonthPlanAdjustLineVO l = (MonthPlanAdjustLineVO)it.next();
				if(l.getPlanType() != 4) {
					if(vo.getOprStatus() == 1) {
						it.remove();
					}else if(vo.getOprStatus() == 2) {
						l.setOprStatus((short) 3);
					}
					continue;
				}else {
					col.add(l);
				}
			}
		}
		
		Map leafMap = new HashMap();
		if (cols != null && cols.size() > 0) {
			List<MonthPlanAdjustLineVO> list = new ArrayList<MonthPlanAdjustLineVO>(cols);
			CollectionUtils.sort(list, "struId");
			String ss = list.get(list.size() - 1).getStruId();
			struId = Integer.valueOf(ss.substring(0, 4)).intValue();
			for (MonthPlanAdjustLineVO l : list)
				if ((!l.isLeaf()) && (!StringUtils.isEmpty(l.getTaskSingleOid())))
					leafMap.put(l.getTaskSingleOid(), l);
		} else {
			cols = new HashSet<MonthPlanAdjustLineVO>();
		}

		struId++;
		index++;
		List dataList = new ArrayList();
		// 获取生成的任务集合
		if("2".equals(monthPlanImportRule)) {
			dataList = getGenerateDataList(colls, vo.getVersionNum(), vo.getCompany(), deptOid, planYear, planMonth, taskOids);
		}else {
			dataList = (List) getBfpActivityContext().get("totalLineList");
		}
		long t1 = System.currentTimeMillis();
		List<String> list = null;
		if (oids.length > 0) {// 选中了其中的某个子任务
			list = new ArrayList<String>();
			Collections.addAll(list, oids);
		} 
		Collection lines = vo.getMonthPlanAdjustLine();
		if ((lines != null)) {
			List leafs = CollectionUtils.fetch(lines, "leaf==false");
			if (leafs != null) {
				Iterator it = leafs.iterator();
				while (it.hasNext()) {
					MonthPlanAdjustLineVO p = (MonthPlanAdjustLineVO) it.next();
					leafMap.put(p.getOid(), p);
					leafMap.put(p.getName(), p);
				}
			}
		}
		
		List<MonthPlanAdjustLineVO> rlinelist = new ArrayList<MonthPlanAdjustLineVO>();
		if ((dataList != null) && (!dataList.isEmpty())) {
			StringBuffer message = new StringBuffer();
			List<MonthPlanAdjustLineVO> ylinelist = new ArrayList<MonthPlanAdjustLineVO>();
			if ((lines != null))
				ylinelist = new ArrayList<MonthPlanAdjustLineVO>(lines);
			Iterator iterator = dataList.iterator();
			while (iterator.hasNext()) {
				MonthPlanAdjustLineVO monthPlanLine = (MonthPlanAdjustLineVO) iterator.next();
				for (MonthPlanAdjustLineVO yline : ylinelist) {
					if (monthPlanLine.getTaskSingleOid().equals(yline.getTaskSingleOid())) {
						rlinelist.add(yline);
					}
				}
				if (((list == null) || (list.isEmpty()) || (list.contains("'" + monthPlanLine.getTaskSingleOid() + "'")))) {
					MonthPlanAdjustLineVO line = null;
					if (vo.getVersionNum() == 10) {
						// 检查是否存在提交中且已完成的反馈单
						String sql = "select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK where FSCHEDULESTATUS in(1,5,7) and ftasksingleoid=? and fstatus=2 ORDER BY FFEEDBACKDATE desc";
						List<ServiceParam> paramList = new ArrayList<ServiceParam>();
						paramList.add(new ServiceParam(sql, String.class));
						paramList.add(new ServiceParam(new Object[] { monthPlanLine.getTaskSingleOid() }, Object[].class));
						List rs = (List) InvokeCtrlService("findBySQL", paramList);
						if (CollectionUtils.isNotEmpty(rs)) {
							message.append(new StringBuilder("任务名称<").append(monthPlanLine.getName()).append(">存在提交中且反馈状态为已完成的反馈单！").append("</br>").toString());
							if ((colls != null) && (!colls.isEmpty())) {
								line = (MonthPlanAdjustLineVO) colls.get(monthPlanLine.getTaskSingleOid());
								if (line != null) {
									if (line.getOprStatus() == 3) {
										if (vo.getOprStatus() == 1)
											line.setOprStatus((short) 1);
										else if (vo.getOprStatus() == 2)
											line.setOprStatus((short) 2);
									}
									col.add(line);
									continue;
								}
							}
						}
					}
					if (((list != null) && (!list.isEmpty()) && (lines != null) && (!lines.isEmpty()) && (list.contains("'" + monthPlanLine.getTaskSingleOid() + "'")))) {
						line = (MonthPlanAdjustLineVO) colls.get(monthPlanLine.getTaskSingleOid());
					}

					// 已存在且未删除的行只更新基本信息
					if (line != null && line.getOprStatus() != 3 && line.getOperationStatus() != 3) {
						line.setProject(monthPlanLine.getProject());
						line.setTaskType(monthPlanLine.getTaskType());
						line.setControlLevel(monthPlanLine.getControlLevel());
						line.setName(monthPlanLine.getName());
						line.setStandard(monthPlanLine.getStandard());
						line.setPlanBeginDate(monthPlanLine.getPlanBeginDate());
						line.setPlanEndDate(monthPlanLine.getPlanEndDate());
						line.setKey(monthPlanLine.isKey());
						line.setMilestone(monthPlanLine.isMilestone());
						line.setGroupManagementNode(monthPlanLine.getGroupManagementNode());
						continue;
					}
					line = (MonthPlanAdjustLineVO) createNewDetailValueObject(getMClass("monthPlanAdjustLine"));
					line.setPlanClassify(monthPlanLine.getPlanClassify());
					line.setOperationStatus((short) 1);
					line.setProject(monthPlanLine.getProject());
					line.setTaskClass(monthPlanLine.getTaskClass());
					line.setPutForward(monthPlanLine.isPutForward());
					line.setPlanType(monthPlanLine.getPlanType());
					line.setAssess(true);//默认为考核
					line.setIsHost(true);//主办
					line.setTaskType(monthPlanLine.getTaskType());
					line.setControlLevel(monthPlanLine.getControlLevel());
					line.setName(monthPlanLine.getName());
					line.setStandard(monthPlanLine.getStandard());
					line.setPlanBeginDate(monthPlanLine.getPlanBeginDate());
					line.setPlanEndDate(monthPlanLine.getPlanEndDate());
					line.setResponsePeople(monthPlanLine.getResponsePeople());
					line.setCoorDepart(monthPlanLine.getCoorDepart());
					line.setTaskContent(monthPlanLine.getTaskContent());
					line.setWeight(monthPlanLine.getWeight());
					line.setProcess(monthPlanLine.getProcess());
					line.setTaskSingleOid(monthPlanLine.getTaskSingleOid());
					line.setClassCode(monthPlanLine.getClassCode());
					line.setAttentionType(monthPlanLine.getAttentionType());
					line.setCheckPerson(monthPlanLine.getCheckPerson());
					line.setLastMonth(monthPlanLine.isLastMonth());
					line.setAssignedPerson(monthPlanLine.getAssignedPerson());
					line.setSchedule(monthPlanLine.getSchedule());
					line.setTaskScore(monthPlanLine.getTaskScore());
					line.setTaskGerScore(monthPlanLine.getTaskGerScore());
					line.setKey(monthPlanLine.isKey());
					line.setMilestone(monthPlanLine.isMilestone());
					line.setGroupManagementNode(monthPlanLine.getGroupManagementNode());
					if (monthPlanLine.isSubtask()) {
						String superiorTask = monthPlanLine.getSuperiorTask();
						MonthPlanAdjustLineVO parent = (MonthPlanAdjustLineVO) leafMap.get(superiorTask);
						if (parent == null) {
							parent = (MonthPlanAdjustLineVO) leafMap.get(monthPlanLine.getTaskSingleOid());
						}
						if (parent != null) {
							try {
								parent = (MonthPlanAdjustLineVO) parent.clone();
							} catch (CloneNotSupportedException e) {
								e.printStackTrace();
							}
							parent.setOprStatus((short) 1);
							parent.setPlanType((short) 3);
							parent.setOid(StringUtils.gennerateCode());
							leafMap.put(superiorTask, parent);
							leafMap.put(parent.getTaskSingleOid(), parent);
							parent.setStruId("" + struId);
							parent.setSelfScore(BigDecimal.ZERO);
							parent.setCheckScore(BigDecimal.ZERO);
							parent.setManagerScore(BigDecimal.ZERO);
							struId++;

							parent.setLeaf(false);
							col.add(parent);
							List childs = CollectionUtils.fetch(col, "superiorTask!=null&&superiorTask.equals('" + parent.getOid() + "')");
							int sstruId = 1000;
							if (childs != null) {
								CollectionUtils.sort(childs, "struId");
								MonthPlanAdjustLineVO ll = (MonthPlanAdjustLineVO) childs.get(childs.size() - 1);
								String tempStruId = ll.getStruId();
								if ((tempStruId != null) && (tempStruId.length() > 4))
									sstruId = Integer.valueOf(tempStruId.substring(tempStruId.length() - 4, tempStruId.length()));
								sstruId++;
							}
							line.setSuperiorTask(parent.getOid());
							line.setSuperiorTaskName(parent.getName());
							line.setStruId(new StringBuilder(String.valueOf(parent.getStruId())).append(sstruId).toString());
						} else {
							MonthPlanAdjustLineVO pline = (MonthPlanAdjustLineVO) CollectionUtils.fetchFirst(dataList,
									"oid.equals('" + monthPlanLine.getSuperiorTask() + "')");
							if (pline != null) {
								String ptaskSingleOid = pline.getTaskSingleOid();
								MonthPlanAdjustLineVO pNline = (MonthPlanAdjustLineVO) CollectionUtils.fetchFirst(col,
										"taskSingleOid.equals('" + ptaskSingleOid + "')");
								if (pNline != null) {
									List childs = CollectionUtils.fetch(col, "superiorTask!=null&&superiorTask.equals('" + pNline.getOid() + "')");
									int sstruId = 1000;
									if (childs != null) {
										CollectionUtils.sort(childs, "struId");
										MonthPlanAdjustLineVO ll = (MonthPlanAdjustLineVO) childs.get(childs.size() - 1);
										String tempStruId = ll.getStruId();
										if ((tempStruId != null) && (tempStruId.length() > 4))
											sstruId = Integer.valueOf(tempStruId.substring(tempStruId.length() - 4, tempStruId.length())).intValue();
										sstruId++;
									}
									line.setSuperiorTask(pNline.getOid());
									line.setSuperiorTaskName(pNline.getName());
									line.setStruId(new StringBuilder(String.valueOf(pNline.getStruId())).append(sstruId).toString());
								}
							}
						}
					} else {
						line.setStruId("" + struId);
						struId++;
					}
					line.setSubtask(monthPlanLine.isSubtask());
					line.setLeaf(monthPlanLine.isLeaf());
					line.setResponseDepart((monthPlanLine.getResponseDepart() == null) ? vo.getResponseDepart() : monthPlanLine.getResponseDepart());
					Set<StaffVO> examiners = monthPlanLine.getExaminer();
					Set ns = line.getExaminer();
					if (ns == null) {
						ns = new HashSet();
						line.setExaminer(ns);
					}
					if (examiners != null) {
						for (StaffVO staff : examiners) {
							ns.add(staff);
						}
					}
					line.setSchedule(monthPlanLine.getSchedule());
					line.setRealBeginDate(monthPlanLine.getRealBeginDate());
					line.setRealEndDate(monthPlanLine.getRealEndDate());
					line.setProgressStatus(monthPlanLine.getProgressStatus());
					line.setFeedbackStatus((short) 1);
					line.setParentSchedule(monthPlanLine.getParentSchedule());
					line.setIndex(index);
					index++;
					line.setParent(vo);
					line.setOprStatus((short) 1);
					line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					col.add(line);
				}
			}
			if ((message != null) && (StringUtils.isNotEmpty(message.toString())))
				vo.setAddInfo("errmessage", message);
		}
		if ((lines != null) && (!lines.isEmpty()) && (vo.getVersionNum() > 10)) {
			for (MonthPlanAdjustLineVO line : rlinelist) {
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					MonthPlanAdjustLineVO l = (MonthPlanAdjustLineVO) it.next();
					if (line.getOid().equals(l.getOid())) {
						l.setOperationStatus((short) 3);
					}
				}
			}
			lines.addAll(col);

			// 重新设置index和struid
			index = 0;
			struId = 1000;
			if (CollectionUtils.isNotEmpty(lines)) {
				List collist = new ArrayList(lines);
				sortTreeDatas(collist);
				Map m = ScheduleManagerHelper.ListToMap(collist);
				Iterator it = collist.iterator();
				while (it.hasNext()) {
					MonthPlanAdjustLineVO l = (MonthPlanAdjustLineVO) it.next();
					if ((l != null) && (l.getOprStatus() != 3)) {
						l.setIndex(index);
						if (l.isSubtask()) {
							String superiorTask = l.getSuperiorTask();
							MonthPlanAdjustLineVO parent = m.get(superiorTask) == null ? null : (MonthPlanAdjustLineVO) m.get(superiorTask);
							if (parent != null) {
								List childs = CollectionUtils.fetch(lines, "superiorTask!=null&&superiorTask.equals('" + superiorTask + "')");
								int sstruId = 1000;
								if (childs != null) {
									CollectionUtils.sort(childs, "struId");
									MonthPlanAdjustLineVO ll = (MonthPlanAdjustLineVO) childs.get(childs.size() - 1);
									String tempStruId = ll.getStruId();
									if ((tempStruId != null) && (tempStruId.length() > 4))
										sstruId = Integer.valueOf(tempStruId.substring(tempStruId.length() - 4, tempStruId.length())).intValue();
									sstruId++;
								}
								l.setStruId(new StringBuilder(String.valueOf(parent.getStruId())).append(sstruId).toString());
							}
						} else
							l.setStruId("" + struId);
					}
					struId++;
					index++;
				}
			}
			vo.setMonthPlanAdjustLine(lines);
		} else {
			// 重新设置index和struid
			index = 0;
			struId = 1000;
			if (CollectionUtils.isNotEmpty(col)) {
				List collist = new ArrayList(col);
				sortTreeDatas(collist);
				Map m = ScheduleManagerHelper.ListToMap(collist);
				Iterator it = collist.iterator();
				while (it.hasNext()) {
					MonthPlanAdjustLineVO l = (MonthPlanAdjustLineVO) it.next();
					if ((l != null) && (l.getOprStatus() != 3)) {
						l.setIndex(index);
						if (l.isSubtask()) {
							String superiorTask = l.getSuperiorTask();
							MonthPlanAdjustLineVO parent = m.get(superiorTask) == null ? null : (MonthPlanAdjustLineVO) m.get(superiorTask);
							if (parent != null) {
								List childs = CollectionUtils.fetch(col, "superiorTask!=null&&superiorTask.equals('" + superiorTask + "')");
								int sstruId = 1000;
								if (childs != null) {
									CollectionUtils.sort(childs, "struId");
									MonthPlanAdjustLineVO ll = (MonthPlanAdjustLineVO) childs.get(childs.size() - 1);
									String tempStruId = ll.getStruId();
									if ((tempStruId != null) && (tempStruId.length() > 4))
										sstruId = Integer.valueOf(tempStruId.substring(tempStruId.length() - 4, tempStruId.length())).intValue();
									sstruId++;
								}
								l.setStruId(new StringBuilder(String.valueOf(parent.getStruId())).append(sstruId).toString());
							}
						} else
							l.setStruId("" + struId);
					}
					struId++;
					index++;
				}
			}
			vo.setMonthPlanAdjustLine(col);
		}
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(vo, MonthPlanAdjustVO.class));
		vo = (MonthPlanAdjustVO) InvokeCtrlService("insertGenerateDeptPlan", splist);
		gettaskscore(vo);
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
		addInitData("displayAssess", getParameter("displayAssess"));
		addInitData("displayDel", getParameter("displayDel"));
		addInitData("showdep", showResponseDepart);
		addInitData("displaySubtaskPlan", getParameter("displaySubtaskPlan"));
		vo.getMonthPlanAdjustLine();
		if (vo.getVersionNum() > 10) {
			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.planYear", true, true);
			enrollComponentStatus("model.oprValueObject.planMonth", true, true);
		}

		long t2 = System.currentTimeMillis();
		System.out.println(new StringBuilder("自动生成任务查询后返回耗时：").append(t2 - t1).append("ms").toString());
		if (getValueObject().getOprStatus() == 2)
			enrollComponentStatus("model.oprValueObject.company", true, true);
	}

	/** 获取考核任务行数据 */
	public List<MonthPlanAdjustLineVO> getPCountLines(
			Collection<MonthPlanAdjustLineVO> col) {
		List<MonthPlanAdjustLineVO> list = new ArrayList<MonthPlanAdjustLineVO>();
		if (col != null) {
			Iterator iters = col.iterator();
			MonthPlanAdjustLineVO pslvo = new MonthPlanAdjustLineVO();
			while (iters.hasNext()) {
				pslvo = (MonthPlanAdjustLineVO) iters.next();
				if (pslvo != null) {
					list.add(pslvo);
				}
			}
			return list;
		}
		return list;
	}

	/**
	 * 根据部门获取人员信息（主要用于部门经理）
	 * 
	 * @throws BfpException
	 */
	public void getStaffInfo() throws BfpException {
		setUiEvent(true);
		String deptOid = this.getParameter("deptOid");
		String ret = "";
		StaffVO staff = null;
		if (deptOid != null && !"".equals(deptOid)) {
			getTableMUIItem("monthPlanAdjustLine");
			MonthPlanAdjustVO vo = (MonthPlanAdjustVO) this.getValueObject();
			staff = getManagerByDept(deptOid);
			if (staff != null) {
				enrollPromptData("responsePeople", staff);
				ret = staff.getOid() + "," + staff.getCode() + ","
						+ staff.getName();
			}
			ret = ret + "@~@"
					+ getResponseDepartPeople(vo.getResponseDepart());
		}
		this.getOgnlValueStack().setValue("model.oprValueObject.responsePeople",
				staff);
		this.addInitData("returnValue", ret);
	}

	/**
	 * 服务调用：根据部门获取管理者信息
	 * 
	 * @param deptOid
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	private StaffVO getManagerByDept(String deptOid) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(deptOid);
		param.setParamType(String.class);
		paramList.add(param);
		StaffVO staff = (StaffVO) this.InvokeCtrlService("findManagerByDept",
				paramList);
		return staff;
	}

	@Override
	protected String getTableTitleXML(String property) throws BfpException {

		return super.getTableTitleXML(property);
	}

	@Override
	public void exportTemplateFile() throws BfpException {
		super.exportTemplateFile();
	}

	@Override
	public void importDataFromExcel() {

		try {
			parseModeal();
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		MonthPlanAdjustVO ptv = (MonthPlanAdjustVO) getValueObject();
		// 获取文件导入前各任务名称对应的任务单号
		Collection lines = ptv.getMonthPlanAdjustLine();
		Map taskSingleOids = new HashMap();
		if (lines != null) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) it.next();
				taskSingleOids.put(line.getName(), line.getTaskSingleOid());
			}
		}

		super.importDataFromExcel();

		if (!StringUtils.isEmpty(getParameter("property"))) {
			String property = getParameter("property");
			MClass detailMClass = getDetailMClass(property);
			if (detailMClass == null) {
				return;
			}
			try {
				Collection col = ptv.getMonthPlanAdjustLine();
				if (col == null) {
					col = new HashSet();
				}
				int weightSum = 0, index = 1;
				boolean struIdEnable = false;
				ArrayList<MonthPlanAdjustLineVO> list = new ArrayList<MonthPlanAdjustLineVO>(
						col);
				// 对数据进行排序
				CollectionUtils.sort(list, "index", false);
				Map<String, MonthPlanAdjustLineVO> parentNodes = new HashMap<String, MonthPlanAdjustLineVO>();
				Map<MonthPlanAdjustLineVO, List<MonthPlanAdjustLineVO>> parentNodeChilds = new HashMap<MonthPlanAdjustLineVO, List<MonthPlanAdjustLineVO>>();
				List<MonthPlanAdjustLineVO> parentLists = new ArrayList<MonthPlanAdjustLineVO>();
				List<MonthPlanAdjustLineVO> leafs = CollectionUtils.fetch(list,
						"struId.length()==4");
				if (leafs != null) {
					parentLists.addAll(leafs);
					Iterator it = leafs.iterator();
					while (it.hasNext()) {
						MonthPlanAdjustLineVO p = (MonthPlanAdjustLineVO) it
								.next();
						parentNodes.put(p.getName(), p);
						List<MonthPlanAdjustLineVO> childs = CollectionUtils
								.fetch(list, "'" + p.getOid()
										+ "'.equals(superiorTask)");
						parentNodeChilds.put(p, childs);
					}
				}
				// 初始化循环人员
				Map LoopPeoples = new HashMap();
				// 初始化审核人员
				Map examinerPeoples = new HashMap();
				Map postOids = new HashMap();
				for (Iterator it1 = list.iterator(); it1.hasNext();) {
					MonthPlanAdjustLineVO ptlv = (MonthPlanAdjustLineVO) it1
							.next();
					if (!"true".equals(ptlv.getAddInfo("importModel")))
						continue;
					if (!struIdEnable
							&& StringUtils.isEmpty(ptlv.getStruId()))
						struIdEnable = true;
					if (StringUtils.isEmpty(ptlv.getTaskSingleOid())) {
						String taskSingleOid = (String) taskSingleOids.get(ptlv
								.getName());
						if (StringUtils.isEmpty(taskSingleOid)) {
							taskSingleOid = ObjectIdGenerator
									.generateId(ServiceContext._singleton()
											.getConnection(getLoginNo()));
						}
						ptlv.setTaskSingleOid(taskSingleOid);
					}
					ptlv.setOid(ObjectIdGenerator.generateId(ServiceContext
							._singleton().getConnection(getLoginNo())));
					ptlv.setOprStatus((short) 1);
					if (!"true".equals(ptlv.getAddInfo("transfer_update"))) {
						ptlv.setPlanType((short) 4);
						if (ptlv.getOperationStatus() == Short
								.valueOf("-1").shortValue()) {
							ptlv.setParent(ptv);
							ptlv.setAssess(true);
							ptlv.setIsHost(true);
							ptlv.setOperationStatus((short) 1);
						} else if (ptlv.getOperationStatus() == 0) {
							ptlv
									.setOperationStatus((short) 0);
						} else if (ptlv.getOperationStatus() == 3) {
							ptlv
									.setOperationStatus((short) 3);
						} else if (ptlv.getOperationStatus() == 2) {
							ptlv
									.setOperationStatus((short) 2);
						}
					}
					ptlv.setPlanClassify((short) 6);
					if (!StringUtils.isEmpty(ptlv.getSuperiorTaskName())) {// 子任务
						String parentName = ptlv.getSuperiorTaskName();
						ptlv.setLeaf(true);
						ptlv.setSubtask(true);
						MonthPlanAdjustLineVO parentNode = parentNodes
								.get(parentName);
						if (parentNode == null) {
							parentNode = (MonthPlanAdjustLineVO) createNewDetailValueObject(getDetailMClass("monthPlanAdjustLine"));
							parentNode.setOid(StringUtils.gennerateCode());
							parentNode.setClassCode("MonthPlanAdjustLine");
							parentNode.setTaskSingleOid(StringUtils
									.gennerateCode());
							parentNode.setOprStatus((short) 1);
							parentNode.setPlanType((short) 4);
							parentNode.setControlLevel(ptlv.getControlLevel());
							parentNode.setTaskType(ptlv.getTaskType());
							parentNode.setName(parentName);
							parentNode.setLeaf(false);
							parentNode.setSubtask(false);
							parentNode
									.setOperationStatus((short) 0);
							parentNode.setIndex(index);
							index++;
							col.add(parentNode);
							parentNodes.put(parentName, parentNode);
							parentLists.add(parentNode);
						}
						if (parentNode != null) {
							ptlv.setSuperiorTask(parentNode.getOid());
							ptlv.setSuperiorTaskName(parentNode.getName());
							ptlv.setSubtask(true);
							if (ptlv.isAssess()) {
								parentNode.setWeight(parentNode.getWeight()
										+ ptlv.getWeight());
							}
						}
						List childList = (List) parentNodeChilds.get(parentNode);
						if (childList == null) {
							childList = new ArrayList();
							parentNodeChilds.put(parentNode, childList);
						}
						childList.add(ptlv);
					} else {
						ptlv.setLeaf(true);
						ptlv.setSubtask(false);
						parentLists.add(ptlv);
					}

					if (StringUtils.isEmpty(ptlv.getClassCode()))
						ptlv.setClassCode("MonthPlanAdjustLine");
					// 循环和审核人员处理
					if (ptlv.isLeaf()) {// 只给叶子节点设置循环人和审核人
						String departOid = ptv.getResponseDepart() != null ? ptv
								.getResponseDepart().getOid()
								: "";

						Collection ps = (Collection) LoopPeoples.get(departOid);
						Collection es = (Collection) examinerPeoples
								.get(departOid);
						if (ps == null || es == null) {
							CheckPlanWeightSettingVO weightSettingVO = ScheduleManagerSettingsUtil
									.getInstance().getEvaluationWeight(
											ptv.getCompany(),
											ptv.getResponseDepart());
							if (weightSettingVO != null) {
								ps = weightSettingVO
										.getDepartmonthCheckEvaluationPerson();
								LoopPeoples
										.put(
												ptv.getResponseDepart()
														.getOid(),
												ps != null ? ps
														: new ArrayList());
								es = weightSettingVO
										.getDepartmonthManageEvaluationPerson();
								examinerPeoples
										.put(
												ptv.getResponseDepart()
														.getOid(),
												es != null ? es
														: new ArrayList());
							} else {
								ps = new ArrayList();
								es = new ArrayList();
							}
						}
						Collection checkPersopns = (Collection) getBfpActivityContext()
								.get(
										"checkPersonSet"
												+ ptv.getDepartment().getOid());
						if (checkPersopns == null) {
							List<ServiceParam> paramList = new ArrayList();
							paramList.add(new ServiceParam(ptv.getDepartment(),
									DepartmentVO.class));
							checkPersopns = (Collection) this.InvokeCtrlService(
									"findDeptDirectorByDept", paramList);
							getBfpActivityContext().put(
									"checkPersonSet"
											+ ptv.getDepartment().getOid(),
									checkPersopns);
						}
						if (checkPersopns == null) {
							checkPersopns = new ArrayList();
						}
						Set persons = ptlv.getCheckPerson();
						if (persons != null) {
							String oids = CollectionUtils.toString(persons,
									"oid");
							for (Iterator it = checkPersopns.iterator(); it
									.hasNext();) {
								StaffVO s = (StaffVO) it.next();
								if (!oids.contains(s.getOid())) {
									persons.add(s);
								}
							}
						} else {
							persons = new HashSet();
							persons.addAll(checkPersopns);
						}
						ptlv.setCheckPerson(persons);

						persons = ptlv.getLoopPeople();
						if (persons != null) {
							String oids = CollectionUtils.toString(persons,
									"oid");
							for (Iterator it = ps.iterator(); it.hasNext();) {
								StaffVO s = (StaffVO) it.next();
								if (!oids.contains(s.getOid())) {
									persons.add(s);
								}
							}
						} else {
							persons = new HashSet();
							persons.addAll(ps);
						}
						ptlv.setLoopPeople(persons);

						persons = ptlv.getExaminer();
						if (persons != null) {
							String oids = CollectionUtils.toString(persons,
									"oid");
							for (Iterator it = es.iterator(); it.hasNext();) {
								StaffVO s = (StaffVO) it.next();
								if (!oids.contains(s.getOid())) {
									persons.add(s);
								}
							}
						} else {
							persons = new HashSet();
							persons.addAll(es);
						}
						ptlv.setExaminer(persons);
					}
					ptlv.setIndex(index);
					index++;
					// 改变自己后，再合计
					if (ptlv.getOperationStatus() != 3
							&& ptlv.getWeight() != 0 && ptlv.isLeaf()
							&& ptlv.isAssess()) {
						weightSum += ptlv.getWeight();
					}
				}
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(new Date());
				if (struIdEnable) {
					int s = 1001;
					for (MonthPlanAdjustLineVO p : parentLists) {
						p.setStruId(s + "");
						List<MonthPlanAdjustLineVO> childs = parentNodeChilds
								.get(p);
						if (p.getProgressStatus() <= 0) {
							ScheduleManagerHelper.calPlanFinishStatus(p, calendar, 0, "-1");
						}
						if (childs != null) {
							int ss = 1001;
							for (MonthPlanAdjustLineVO c : childs) {
								c.setStruId(p.getStruId() + ss);
								int feedbackRows = 0;
								String feedbackStatus = "-1";
								// 单引号转义，防止拼接的取值破坏 SQL
								List feedbacks = findBySQL("select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK "
										+ " where ftasksingleoid='"+ String.valueOf(c.getTaskSingleOid()).replace("'", "''")+"' "
										+ " and fclassOid='"+String.valueOf(c.getOid()).replace("'", "''")+"'"
										+ " and fStatus=3 ORDER BY FFEEDBACKDATE desc;");
								if (feedbacks != null && !feedbacks.isEmpty()) {
									feedbackRows = 1;
									feedbacks = (List) feedbacks.get(0);
									feedbackStatus = feedbacks.get(0) + "";
								}
								ScheduleManagerHelper.calPlanFinishStatus(c,
										calendar, feedbackRows, feedbackStatus);
								ss++;
							}
						}
						s++;
					}
				}
				ptv.setWeightSum(weightSum);
				ptv.setMonthPlanAdjustLine(col);
				gettaskscore(ptv);
				enrollOprValueObject(ptv);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
	}





	/**
	 * 导入单据
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public void importDataFromExcelHD() {

		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
		vo.getMonthPlanAdjustLine();

		StringBuffer sb = new StringBuffer();

		try {

			String property = null; //明细表属性code
			MClass mClass = null;   //metadata
			IHdVO hdvo = null;	    //value object
			String curProperty = null; //主表对应的第一级明细表属性
			String servicecode = "importData";

			//import sub line
			if(!StringUtils.isEmpty(this.getParameter("property"))){
				property = this.getParameter("property");
				mClass = getDetailMClass(property);
				if(mClass==null)
					return;

				hdvo = getParentValueObject(property);

				String[] propertys = StringUtils.split(property,".");
				curProperty = propertys[propertys.length-1];

				servicecode = "importDetailData";

			}
			else{
				//import main table
				mClass = this.getMClass();
			}

			List fileItemList = (List)this.getBfpActivityContext().get("importDataFile");

			if(fileItemList==null || fileItemList.size()<=0){
				sb.append("上传的文件为空,或者上传的过程中出错！*");

			}
			else{

				String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");
				String tmp = "tmpmodel\\transfer\\"+this.getMActivity().getCode()+"\\"+this.getUser().getCode();
				Map dataMap = TransferDataUtils._singleton().getImportDataHD(mClass,fileItemList,path+tmp);
				Map<String,List> map= (Map<String,List>)(dataMap.get("MonthPlanAdjustLine"));

				StringBuffer sChect = new StringBuffer();
				List<String> weights = map.get("weight");
				List projects = map.get("project");

				List planTypes = map.get("planType");
				List<String> names = map.get("name");
				List standards = map.get("standard");
				List planBeginDates = map.get("planBeginDate");
				List planEndDates = map.get("planEndDate");
				List controlLevels = map.get("controlLevel");
				List taskTypes = map.get("taskType");
				List<String> responsePeoples = map.get("responsePeople");
				List checkPersons = map.get("checkPerson");

				Map exceptionName= new LinkedHashMap();
				StringBuilder exceptionNames = new StringBuilder();
				if(names!=null){
					for(int i=0;i<names.size();i++){
						String name = names.get(i);
						String projectStr = projects.get(i)==null?"":projects.get(i)+"";
						String planTypeStr = planTypes.get(i)==null?"":planTypes.get(i)+"";
						String standard = standards.get(i)==null?"":standards.get(i)+"";
						String planbStr = planBeginDates.get(i)==null?"":planBeginDates.get(i)+"";
						String planEStr = planEndDates.get(i)==null?"":planEndDates.get(i)+"";
						String controlLevelStr = controlLevels.get(i)==null?"":controlLevels.get(i)+"";
						String taskTypeStr = taskTypes.get(i)==null?"":taskTypes.get(i)+"";
						String reopleStr = responsePeoples.get(i)==null?"":responsePeoples.get(i)+"";
						String checkStr = checkPersons.get(i)==null?"":checkPersons.get(i)+"";
						String key = projectStr+planTypeStr+name+standard+planbStr+planEStr+controlLevelStr+taskTypeStr+reopleStr+checkStr;
						if(exceptionName.get(key)==null){
							exceptionName.put(key, key);
						}else{
							exceptionNames.append("【"+name+"】,");
						}
					}
				}
				if(exceptionNames.length()>0){
					throw new BfpException(exceptionNames+"任务行(项目+来源+任务名称+工作标准+计划开始+结束日期+管控级别+任务分类+责任人+检查人)不能重复,请核实!");
				}
				if(responsePeoples!=null){
					for(String peopleName:responsePeoples){
						if(peopleName!=null && !"".equals(peopleName) && (peopleName.contains("\n")||peopleName.contains("\r"))){
							peopleName = peopleName.replaceAll("\n", "");
							peopleName = peopleName.replaceAll("\r", "");
							sChect.append("责任人--"+peopleName+"--导入格式错误,请核实!\\n");
							break;
						}
					}
				}
				if(weights!=null){
					for(String weight:weights){
						weight = weight.trim();
						try {
							if(!StringUtils.isEmpty(weight)){
								Integer.parseInt(weight);
							}
						} catch (Exception e) {
							sChect.append("权重--" + weight + "--导入格式错误,请核实!");
							break;
						}
					}
				}
				if(sChect==null || "".equals(sChect.toString())){

				}else{
					throw new BfpException(sChect.toString());
				}
				//唯一code
				Map uniqueKeys = new HashMap();
				if(!StringUtils.isEmpty(this.getParameter("uniqueKey"))){
					String[] keys = this.getParameter("uniqueKey").split(",");
					for(int i=0;i<keys.length;i++){
						if(keys[i].contains(".")){
							int pos = keys[i].lastIndexOf(".");
							String k = keys[i].substring(0,pos);
							String v = keys[i].substring(pos+1);
							if(isPropertyName(v))
								uniqueKeys.put(k, v);
						}
					}
				}

				List paramList = new ArrayList();
				//导入明细表
				if(curProperty!=null){
					paramList.add(new ServiceParam(mClass,MClass.class));
					paramList.add(new ServiceParam(dataMap,Map.class));
					paramList.add(new ServiceParam(hdvo,IHdVO.class));
					paramList.add(new ServiceParam(uniqueKeys,Map.class));
				}
				//导入主表
				else{
					paramList.add(new ServiceParam(dataMap,Map.class));
					paramList.add(new ServiceParam(uniqueKeys,Map.class));
				}

				Map rs = (Map)this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), servicecode, paramList);
				if(rs==null || rs.size()<=0)
						;
				else{
					sb.append((StringBuffer)rs.get("_info")).append("*");
					rs.remove("_info");

					if(hdvo!=null){
						List ps = new ArrayList();
						ps.addAll(rs.keySet());
						Collections.sort(ps, new Comparator<String>() {
							@Override
							public int compare(String o1, String o2) {
								return o1.compareTo(o2);
							}
						});
						for(int n=0;n<ps.size();n++){
							String classCode = (String)ps.get(n);
							if(classCode.contains("."))
								continue;

							List question =(List)rs.get(classCode);
							Collection<IDetailValueObject> lines = hdvo.getLine(curProperty);

							int index = 0;
							//初始化序号,取最大的
							if(lines!=null){
								Iterator<IDetailValueObject> it = lines.iterator();
								while(it.hasNext()){
									IDetailValueObject line = it.next();
									if(line.getOprStatus()==3)
										continue;

									index = index<line.getIndex()?line.getIndex():index;
								}
							}

							//往明细表添加明细行
							for(int i=0;i<question.size();i++){

								IDetailValueObject detail =(IDetailValueObject)question.get(i);

								Ognl.setValue("parent", detail, hdvo);
								if(uniqueKeys==null)
									;
								else if(uniqueKeys.get(classCode)==null)
									;
								else{

									//删除Excel中重复的数据
									String uniqueKey = (String)uniqueKeys.get(classCode);
									Collection c = hdvo.getLine(curProperty);
									if(c==null){
										c = new LinkedHashSet();
										hdvo.setLine(curProperty, c);
									}

									if(c==null){
										index++;
										detail.setIndex(index);
									}
									else{
										Object unique = Ognl.getValue(uniqueKey, detail);
										Object pro = Ognl.getValue("project", detail);
										if(unique!=null && !"".equals(unique)){
											Iterator it = c.iterator();
											while(it.hasNext()){
												IDetailValueObject line =(IDetailValueObject)it.next();
												Object unique1 = Ognl.getValue(uniqueKey, line);
												Object pro2 = Ognl.getValue("project", line);
												boolean proCond =pro== null && pro2 == null || pro != null && pro.equals(pro2);

												if(unique==null || "".equals(unique) || unique1==null
														|| "".equals(unique1)){
													continue;
												}
												if(!(unique.equals(unique1))){
													continue;
												}

												if(!(unique.equals(unique1)) || !proCond ){
													continue;
												}

												//已存在的行改为更新
												detail.setOid(line.getOid());
												if(line.getOprStatus()!=1)
													detail.setOprStatus((short)2);

												it.remove();
												break;
											}
										}
										else{
											index++;
											detail.setIndex(index);
										}

									}

								}
								//回调
								boolean b = this.beforeImportDataFromExcelHD(hdvo, curProperty, detail);

								if(b){
									detail.setAddInfo("importModel", "true");
									hdvo.addLine(curProperty, detail);
								}

							}

						}
					}

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}

		this.addInitData("errLog", sb==null?"":sb.toString());
	}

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
	 * 导出排除字段
	 */
	public Map<String,String[]> getExcelExceptMap() {
		return super.getExcelExceptMap();
	}

	/**
	 * 明细表导出字段
	 */
	public Map<String,String[]> getExcelIncludeMap() {
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
		String[] include =  {"subtask","planType","project","name","standard","taskType","controlLevel",
				"assess","weight","planBeginDate","planEndDate","responsePeople","responseDepart","checkPerson","coorDepart","remark"};
		try {
			Boolean evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil
					.getInstance().getSettingValue("evaluationDepartment", vo.getCompany(), null);
			if(evaluationDepartment){
				include =  new String[]{"subtask","planType","project","name","standard","taskType","controlLevel",
					"planBeginDate","planEndDate","responsePeople","responseDepart","checkPerson","coorDepart","remark"};
			}
		} catch (BfpException e1) {
			e1.printStackTrace();
		}

		Map map = new HashMap();
		map.put("MonthPlanAdjustLine", include);

		return map;
	}


	public void refreshDetail() throws BfpException {
		MonthPlanAdjustVO o = (MonthPlanAdjustVO)this.getValueObject();
		if(o!=null)
			this.addInitData("errmessage", null);

		this.addInitData("oprValueObject", o);
		this.initEditUI();
	}

	/**
	 * Sheet导出
	 */
	@Override
	public void exportToExcelAll(MClass mClass,Collection datas) throws BfpException {
		super.exportToExcelAll(mClass, datas);
	}

	public void exportToExcel() throws BfpException {

	}

	/**
	 * 设置责任人(单行按钮)
	 * @throws BfpException
	 */
	public void setMonthPlanAdjustLineAP() throws BfpException {
		this.setUiEvent(true);
		String res = "";


		String line_oid = this.getParameter("line_oid");
		super.parseModeal();
		MonthPlanAdjustVO vo =(MonthPlanAdjustVO) getValueObject();

		// 获取选中值责任人值 写入到多选table中去
		if (vo != null && vo.getMonthPlanAdjustLine() != null && !vo.getMonthPlanAdjustLine().isEmpty()) {
			Iterator<MonthPlanAdjustLineVO> it = vo.getMonthPlanAdjustLine().iterator();
			while (it.hasNext()) {
				MonthPlanAdjustLineVO line = it.next();
				if(line!= null){
					if(line_oid.equals(line.getOid())){
						line.setAssignedPerson(vo.getResponsePeople());
					}

				}
			}
		}

		enrollOprValueObject(vo);

		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", res);
	}


	@SuppressWarnings("unchecked")
	public java.util.List findByProperties(String mClassCode,String[] wherePropertyCodes, Object[] whereValues) throws BfpException {
		java.util.List<ServiceParam> paramList = new java.util.ArrayList<ServiceParam>();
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
		java.util.List result = (java.util.List)this.InvokeCtrlService("findByProperties", paramList);
		return result;
	}

	/**
	 * 抄送人(单行按钮)
	 * @throws BfpException
	 */
	public void setMonthPlanAdjustLineCP() throws BfpException {
		this.setUiEvent(true);
		String res = "";


		String line_oid = this.getParameter("line_oid");
		super.parseModeal();
		MonthPlanAdjustVO vo =(MonthPlanAdjustVO) getValueObject();

		if (vo != null && vo.getMonthPlanAdjustLine() != null && !vo.getMonthPlanAdjustLine().isEmpty()) {
			Iterator<MonthPlanAdjustLineVO> it = vo.getMonthPlanAdjustLine().iterator();
			while (it.hasNext()) {
				MonthPlanAdjustLineVO line = it.next();
				if(line!= null){
					if(line_oid.equals(line.getOid())){
						line.getResponsePeople();
					}

				}
			}
		}

		enrollOprValueObject(vo);

		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", res);
	}


	/**
	 * 编辑模式：下拉选项改变（取值改变）
	 */
	public void changeRevisedType() {
		this.setUiEvent(true);

		String result = "";
		MonthPlanAdjustVO vo =(MonthPlanAdjustVO) getValueObject();
		if ( vo != null && vo.getRevisedType() != null) {
			result = vo.getRevisedType().isAllowModifyPlan() + "";
		}

		this.addInitData("returnValue", result);

	}
	@SuppressWarnings({"unchecked","unused"})
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem = super.getTableMUIItem(property);
		MUIItem ctableItem = null;

		Boolean displayPlanProgress = (Boolean)(this.getBfpActivityContext().get("displayPlanProgress")==null ? false : this.getBfpActivityContext().get("displayPlanProgress"));
		
		if(tableItem!=null) {
			if("monthPlanAdjustLine".equals(property)) {

				try {
					ctableItem = (MUIItem)tableItem.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				String actionselectShowInformation=(String)this.getBfpActivityContext().get(getLoginNo()+"actionselectShowInformation");
				MonthPlanAdjustVO vo = ((MonthPlanAdjustVO)this.getValueObject());
				CompanyVO company = vo==null ? null : (vo.getCompany()==null? this.getCompany() : vo.getCompany());
				Boolean selfScore = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthPlanSelfEvaluation", company, null);
				Boolean checkScore = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthPlanCheckEvaluation", company, null);
				Boolean managerScore = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthPlanManagerEvaluation", company, null);
				Boolean evaluationDepartment = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", company, null);
				Boolean departmentMonthNew=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentMonthNew", company, null);
				Boolean allowCheckEvaluation=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowCheckEvaluation", company, null);
						
				MSubClassItem table = (MSubClassItem)(Object)ctableItem;
				List subPropertyItemList = table.getMSubPropertyItemList();
				
				for(int i=0; subPropertyItemList!=null && i<subPropertyItemList.size(); i++) {
					MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
					if(item==null) continue;
					String valueName = item.getMProperty().getCode();
					if("code".equals(valueName) || "schedule".equals(valueName) || "selfScore".equals(valueName) || "checkScore".equals(valueName) || "managerScore".equals(valueName)
							|| "progressStatus".equals(valueName) || "delay".equals(valueName) || "feedbackStatus".equals(valueName) || "realBeginDate".equals(valueName) || "realEndDate".equals(valueName) || "progressRemark".equals(valueName) || "endFeedbackDate".equals(valueName ) || "parentSchedule".equals(valueName) )
					{
						if(vo!=null&&vo.getOprStatus()!=0){//非编辑状态下隐藏这些列,并记下原宽度
							if(item.getWidth()!=0){
								item.setAddInfo("width", item.getWidth());
								item.setWidth(0);
							}
						}
						else if(vo!=null&&vo.getOprStatus()==0){
							
							
							if(item.getWidth()>0)item.setAddInfo("width", item.getWidth());
							
							if(!displayPlanProgress && ("schedule".equals(valueName) || "realBeginDate".equals(valueName) || "realEndDate".equals(valueName) || "progressRemark".equals(valueName)))
							{
								item.setWidth(0);
							}
							else if(!selfScore && "selfScore".equals(valueName)){
								
								item.setWidth(0);
								
							}
							else if(!checkScore && "checkScore".equals(valueName)){
								
								item.setWidth(0);
								
							}
							else if(!managerScore && "managerScore".equals(valueName)){
								
								item.setWidth(0);
								
							}	
							else if(!managerScore && !checkScore && !selfScore && ("weight".equals(valueName) || "assess".equals(valueName))){
								
								item.setWidth(0);
								
							}
							else if(item.getWidth()<=0){
								item.setWidth(item.getAddInfo("width")==null?0:(Integer)(item.getAddInfo("width")));
							}
						}
						
					}
					
					if(displayPlanProgress && ("schedule".equals(valueName) || "realBeginDate".equals(valueName) || "realEndDate".equals(valueName) || "progressRemark".equals(valueName))){
						item.setWidth((Integer)(item.getAddInfo("width")));
					}
					//根据单据状态和系统设置判断是否显示复核评分人和复核评分说明两列
					if(((vo!=null&&vo.getOprStatus()!=0)||!allowCheckEvaluation)&&("checkPersonScore".equals(valueName) ||"checkEvaluationExplain".equals(valueName)))item.setWidth(0);
					
					//考核部门时隐藏权重及评分相关列
					if(evaluationDepartment){
						if("weight".equals(valueName)){
							item.setWidth(0);
						}else if("assess".equals(valueName)){
							item.setWidth(0);
						}else if("loopPeople".equals(valueName)){
							item.setWidth(0);
						}else if("examiner".equals(valueName)){
							item.setWidth(0);
						}else if("selfScore".equals(valueName)){
							item.setWidth(0);
						}else if("checkScore".equals(valueName)){
							item.setWidth(0);
						}else if("managerScore".equals(valueName)){
							item.setWidth(0);
						}else if("taskScore".equals(valueName)){
							if(vo!=null && (vo.getOprStatus()!=0 )){
								item.setWidth(0);
								
							}else{
								item.setWidth(80);
							}
						}else if("taskGerScore".equals(valueName)){
							if(vo!=null && vo.getOprStatus()==0){
								item.setWidth(80);
							}else{
								item.setWidth(0);
							}
						}
					}else{
						if("weight".equals(valueName)){
							item.setWidth(80);
						}else if("assess".equals(valueName)){
							item.setWidth(80);
						}else if(selfScore && "selfScore".equals(valueName)){
							item.setWidth(80);
							
						}else if(checkScore && "loopPeople".equals(valueName)){
							item.setWidth(150);					
						}else if(checkScore && "checkScore".equals(valueName)){
							item.setWidth(80);					
						}else if(managerScore && "examiner".equals(valueName)){
							item.setWidth(150);					
						}else if(managerScore && "managerScore".equals(valueName)){
							item.setWidth(80);
						}else if("taskScore".equals(valueName)){
							item.setWidth(0);
						}else if("taskGerScore".equals(valueName)){
							item.setWidth(0);
						}
					}
					if(!departmentMonthNew){
						if("subtask".equals(valueName)){
							item.setWidth(0);
						}else if("parentSchedule".equals(valueName)){
							item.setWidth(0);
						}
					}else{
						if("subtask".equals(valueName)){
							item.setWidth(80);
						}else if("parentSchedule".equals(valueName)){
							item.setWidth(80);
						}
					}
				}
				//是否反馈
				MSubPropertyItem item = new MSubPropertyItem();
				MProperty p = new MProperty();
				p.setCode("addInfo.haveFeedBack");
				p.setName("是否反馈");
				item.setMProperty(p);
				item.setWidth(0);
				item.setReadOnly(true);
				item.setTableSeqNo((short) 500);
				subPropertyItemList.add(item);
			}
		}
		return ctableItem==null ? tableItem: ctableItem;
	}
	protected List sortTreeDatas(List treeDatas){
		Collections.sort(treeDatas, 
			    new Comparator() {
			        public int compare(Object o1, Object o2) {
			        	MonthPlanAdjustLineVO line1 = (MonthPlanAdjustLineVO)o1;
			        	MonthPlanAdjustLineVO line2 = (MonthPlanAdjustLineVO)o2;
			        	if (line1 != null && line2 != null) {
			        		String projectcode1=line1.getProject()==null?"": line1.getProject().getOid()  ;
			        		String projectcode2=line2.getProject()==null?"": line2.getProject().getOid()  ;
			        		
			        		// Each key is space-padded to exactly 100 characters (the oid
			        		// left-justified, plan classify and index right-justified so that
			        		// index 2 sorts before index 10) so that concatenating the three keys
			        		// and comparing the strings sorts by plan classify, then project oid,
			        		// then index. Example: "A" becomes "A" plus 99 spaces, so it sorts
			        		// before "AB" even when later keys differ. A key longer than 100 characters is not
			        		// cut, and shifts the fields that follow it.
			        		projectcode1=String.format("%-100s",projectcode1)  ;
			        		projectcode2=String.format("%-100s",projectcode2)  ;
			        		
			        		String planType1=String.format("%100s",line1.getPlanClassify());  
			        		String planType2=String.format("%100s",line2.getPlanClassify()); 
			        		String index1=String.format("%100s",line1.getIndex());  
			        		String index2=String.format("%100s",line2.getIndex()); 
			        		
			        		
			        		return (planType1+projectcode1+index1).compareTo(planType2+projectcode2+index2);
			        	}
			            return 0;
			        }
			    }
			);
		
		return treeDatas;
	}

	public List listSort(List list) {
		return list;
	}

	private static String sqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
			
	/**
	 * 重写父类获取客户端json格式数据
	 * @see org.evlaren.web.template.main.HdVoucherMain#getJqGridJsonData(net.sf.json.JSONObject, java.util.Collection, org.evlaren.web.utils.Page, java.lang.String, org.evlaren.metadata.core.MActivity)
	 */
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
			Page page, String property, MActivity mActivity)
			throws BfpException {
		if("monthPlanAdjustLine".equals(property)){
			//获取是否要显示已经删除的选项(默认不显示)
			Boolean displayDel = this.getBfpActivityContext().get("displayDel")==null?false:Boolean.valueOf(this.getBfpActivityContext().get("displayDel")+"");
			if(!displayDel){//真实数据内容中删除已经删除的数据
				dataList = CollectionUtils.fetch(dataList, "operationStatus!=3");
			}
			Boolean displaySubtaskPlan = this.getBfpActivityContext().get("displaySubtaskPlan")==null?true:Boolean.valueOf(this.getBfpActivityContext().get("displaySubtaskPlan")+"");
			if(!displaySubtaskPlan){
				dataList = CollectionUtils.fetch(dataList, "leaf != 0 ");
			}
			
			//明细表排序
			CollectionUtils.sort((List)dataList,"struId");
		}
		
		JSONObject json = super.getJqGridJsonData(params, dataList,
				page, property, mActivity);
		if("monthPlanAdjustLine".equals(property)) {
			MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
			Map map_lineoids=(Map)this.getBfpActivityContext().get("MonthPlanAdjustLine_expecteEndDates");
			String ImportRealPlanDatelineoids=(String)this.getBfpActivityContext().get("ImportRealPlanDatelineoids");
			
			JSONArray rows = json.getJSONArray("rows");
			
			String sql="";
			String sqlC="";
			if(rows!=null)
			{
				Boolean displaySubtaskPlan = this.getBfpActivityContext().get("displaySubtaskPlan")==null?true:Boolean.valueOf(this.getBfpActivityContext().get("displaySubtaskPlan")+"");
				for(int i=0; i<rows.size(); i++) {
					JSONObject row = rows.getJSONObject(i);
					row.put("index", i+1);
					
					sqlC="select mx.foid from TMONTHPLANADJUSTline mx,TMONTHPLANADJUST p,TPROJECTPLANEXECUTEFEEDBACK fk "+
						" where mx.fparent=p.foid and fk.fclassOid=mx.foid and p.fStatus=3"
						+" and p.fplanyear='"+sqlLiteral(vo.getPlanYear())+"'"
						+" and p.fplanmonth='"+sqlLiteral(vo.getPlanMonth())+"'"
						+" and p.fresponseDepart='"+sqlLiteral(vo.getResponseDepart().getOid())+"' "
						+" and fk.fstatus in(2,3)"
						+" and mx.ftaskSingleOid = '"+sqlLiteral(row.get("taskSingleOid").toString())+"'";
					List list = this.findBySQLMap(sqlC);
					if(list!=null&&list.size()>0){
						row.put("addInfo.haveFeedBack", true);
					}else{
						row.put("addInfo.haveFeedBack", false);
					}
					String color ="";
					if (null!=row.get("progressStatus")) {
						row.put("progressStatusColor", progressStatusCon.getStatusColor(row.getString("progressStatus")));
						row.put("nameColor", progressStatusCon.getStatusColor(row.getString("progressStatus")));
					}
					if (row.get("operationStatus")!=null && !StringUtils.isEmpty(row.get("operationStatus").toString()) && !row.get("operationStatus").equals(OperationStatusCon.getName((short) 0))) {
						color = OperationStatusCon.getOperationStatusColor(row.getString("operationStatus"));
						row.put("operationStatusColor", color);
						if (row.get("taskSingleOid") != null && StringUtils.isNotEmpty(row.get("taskSingleOid").toString()))
						{
							String taskSingleOid=row.get("taskSingleOid").toString();
							if (map_lineoids != null && !map_lineoids.isEmpty()) 
							{
								if (map_lineoids.get(taskSingleOid) != null) {
									List expecteEndDates=(List)map_lineoids.get(taskSingleOid);
									if(!expecteEndDates.isEmpty()&&expecteEndDates.size()>0){
										int type=(Integer)expecteEndDates.get(0);
										if(type==1){
											if (row.get("expecteEndDate")!=null&&StringUtils.isNotEmpty(row.get("expecteEndDate").toString())) 
											{
												row.put("expecteEndDate", row.getString("expecteEndDate")+" √");//打勾
											}
										}else if(type==2){
											if(expecteEndDates.get(1)!=null){
												if (row.get("expecteEndDate")!=null&&StringUtils.isNotEmpty(row.get("expecteEndDate").toString())) 
												{
													row.put("expecteEndDateColor", color);
												}
											}
										}//end if 
									}
								}else{
									if (row.get("expecteEndDate")!=null&&StringUtils.isNotEmpty(row.get("expecteEndDate").toString())) 
									{
										row.put("expecteEndDate", row.getString("expecteEndDate")+" √");//打勾
									}
								}
							}else if (ImportRealPlanDatelineoids != null && StringUtils.isNotEmpty(ImportRealPlanDatelineoids) ) {
								if(ImportRealPlanDatelineoids.indexOf(taskSingleOid)>=0){
									if (row.get("expecteEndDate")!=null&&StringUtils.isNotEmpty(row.get("expecteEndDate").toString())) 
									{
										row.put("expecteEndDateColor", color);
									}
								}else{
									if (row.get("expecteEndDate")!=null&&StringUtils.isNotEmpty(row.get("expecteEndDate").toString())) 
									{
										row.put("expecteEndDate", row.getString("expecteEndDate")+" √");//打勾
									}
								}
							}else{
								if (row.get("expecteEndDate")!=null&&StringUtils.isNotEmpty(row.get("expecteEndDate").toString())) 
								{
									row.put("expecteEndDate", row.getString("expecteEndDate")+" √");//打勾
								}
							}
						}
						if(displaySubtaskPlan&&(row.get("subtask").toString().equals("否") && row.get("leaf").toString().equals("否"))) {
							if (null!=row.get("progressStatus")) {
								row.put("progressStatusFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("operationStatus")) {
								row.put("operationStatusFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("subtask")) {
								row.put("subtaskFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("planType")) {
								row.put("planTypeFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("project")) {
								row.put("projectFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("code")) {
								row.put("codeFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("name")) {
								row.put("nameFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("standard")) {
								row.put("standardFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("planBeginDate")) {
								row.put("planBeginDateFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("planEndDate")) {
								row.put("planEndDateFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("expecteEndDate")) {
								row.put("expecteEndDateFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("targetFinishDate")) {
								row.put("targetFinishDateFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("controlLevel")) {
								row.put("controlLevelFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("taskType")) {
								row.put("taskTypeFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("realBeginDate")) {
								row.put("realBeginDateFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("realEndDate")) {
								row.put("realEndDateFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("progressRemark")) {
								row.put("progressRemarkFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("assess")) {
								row.put("assessFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("weight")) {
								row.put("weightFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("parentSchedule")) {
								row.put("parentScheduleFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("responsePeople")) {
								row.put("responsePeopleFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("checkPerson")) {
								row.put("checkPersonFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("responseDepart")) {
								row.put("responseDepartFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("coorDepart")) {
								row.put("coorDepartFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("loopPeople")) {
								row.put("loopPeopleFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("examiner")) {
								row.put("examinerFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("selfScore")) {
								row.put("selfScoreFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("checkScore")) {
								row.put("checkScoreFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("managerScore")) {
								row.put("managerScoreFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
							if (null!=row.get("remark")) {
								row.put("remarkFontColor", ScheduleManagerHelper.getPlanFotColor(null));
							}
						}
					}
			
				}//end for rows
			}
			
			this.getBfpActivityContext().put("printExportToExcel", rows);
		}
		return json;
	}
	
	/**
     * 重写增加评价字段
     */
    @Override
    protected JSONObject getJqGridJsonData(JSONObject params,
                                           Collection dataList, Page page) throws BfpException
    {
        JSONObject json = super.getJqGridJsonData(params, dataList, page);
        //明细属性为空,主表
        if ("".equals(params.get("property"))) {

        //部门月计划是否启用评价的配置
        Boolean  evaluationDepartment = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", getCompany(), null);
        if(evaluationDepartment){
    	//处理json,赋值monthComplete
        JSONArray rows = json.getJSONArray("rows");
        for (int i = 0; i < rows.size(); i++)
        {
            JSONObject row = rows.getJSONObject(i);
            String oid = row.getString("oid");
            String year = row.getString("planYear");
            String month = row.getString("planMonth");
            String status = row.getString("status");
            BigDecimal planKPI = NumberUtils.getBD(row.getString("taskScore"));//任务评分
            if (status.equals("有效"))
            {
            	Map map = this.getMonthCompleteRate(oid,year,month);
                BigDecimal monthCompleteRate = (BigDecimal)map.get("monthComplete");
                row.put("monthlyCompletion", monthCompleteRate);
                BigDecimal taskGetScore = (BigDecimal)map.get("taskGetScore");
                row.put("addInfo.taskGetScore", taskGetScore);
                row.put("addInfo.taskNoScore", map.get("taskNoScore"));//任务未得分数
            }
        }
        return json;
        }
        }return json;
    }
    /**
     * 方法描述：根据oid、年、月 获取月完成率
     * @throws BfpException
     */
    private Map getMonthCompleteRate(String oid, String year, String month) throws BfpException
	{
    	BigDecimal monthComplete = BigDecimal.ZERO;
        BigDecimal taskGetScore = BigDecimal.ZERO;//任务得分
        int taskNoScore = 0;
    	String CompanyOid =null;
    	oid = oid == null ? null : oid.replace("'", "''");
    	year = String.valueOf(NumberUtils.getInt(year));
    	month = String.valueOf(NumberUtils.getInt(month));
    	String sqlC="select fcompanyOid from  TMonthPlanAdjust where foid='"+oid+"'";
    	List list = this.findBySQL(sqlC);
    	if(CollectionUtils.isNotEmpty(list)){
    		 CompanyOid=(String)((List)list.get(0)).get(0);
    	}
    	//后台数据查询公司配置
    	CompanyVO company=new CompanyVO();
		company.setOid(CompanyOid);
    	int departmentDayKPI=(Integer)ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentDayKPI", company, null);
    	String dayStr=String.valueOf(departmentDayKPI);
    	if(departmentDayKPI<10){
    		dayStr="0"+departmentDayKPI;
    	}
    	String dateCond=year+"-"+month+"-"+departmentDayKPI;
    	if(departmentDayKPI<10){
			int ayear =NumberUtils.getInt(year);
			int amonth = NumberUtils.getInt(month);
			if(amonth==12) {
				dateCond=(ayear+1)+"-"+1+"-"+departmentDayKPI;
			}else {
				dateCond=year+"-"+(amonth+1)+"-"+departmentDayKPI;
			}
    	}
    	//完成率计算方式 1:按已做时间计算 2：按计划时间计算
    	short calcRule=(Short)ScheduleManagerSettingsUtil.getInstance().getSettingValue("calcRule", company, null);
    	String sql = "";
    	//按已做时间计算 [部门完成积分/计划到本月已接收积分]
    	if(calcRule==1) {
    		 sql = "SELECT (CASE WHEN sum(pro.planKPI)>0 THEN ROUND(CAST(sum(pro.fdepKPI) AS FLOAT)/sum(pro.planKPI),2)* 100 "
            		+ "ELSE 0 END) as monthcomplete,fdepKPI taskGetScore from (  "
            		 +"\tSELECT "
                	+ " ISNULL(SUM(\t"
                	//取到下个月部门反馈任务的积分
     				+"case when ppl.fprogressStatus in(1,5,7)  and ppl.fendFeedbackDate is not null "
                  	+" and ppl.fendFeedbackDate <=  "
					+ "(case when pp.fplanMonth=12 then ('"+(Integer.valueOf(year)+1)+"-01-"+dayStr+"') "//部门反馈结束时间
    				+ "\telse ('"+year+"-'+(case when len(fplanMonth+1)=2 then CAST(fplanMonth+1 as char(2)) "
    				+ "else '0'+CAST(fplanMonth+1 as char(1)) end )+'-"+dayStr+"')"
    				+ "\tend ) "
    				+ "then ppl.ftaskGerScore else 0 end ),0) as fdepKPI, "
    				
    				//1.不取超出计划时间的任务
    				+ " ISNULL(SUM(case when ( ppl.fprogressStatus not in(1,5,7) "
    				+ "and (year(ppl.fplanEndDate)<"+year+" or (year(ppl.fplanEndDate)="+year + " and month(ppl.fplanEndDate)<=pp.fplanMonth) )  ) " 

    				+ "\tor (ppl.fprogressStatus in(1,5,7) "
    				+ " and ppl.fendFeedbackDate is not null "
    				//2.部门反馈要有反馈任务结束日期且到了截取日期
    				+ "\tand ppl.fendFeedbackDate <=  "
    				+ " (case when pp.fplanMonth=12 then ('"+(Integer.valueOf(year)+1)+"-01-"+dayStr+"') "//部门反馈结束时间
    				+ " else ('"+year+"-'+(case when len(fplanMonth+1)=2 then CAST(fplanMonth+1 as char(2)) "
    				+ "else '0'+CAST(fplanMonth+1 as char(1)) end )+'-"+dayStr+"')"
    				+ "\tend ) "
    				+ ") then ppl.ftaskScore else 0 end ),0) "
                	+ " as planKPI "
                	+ "\tfrom TMonthPlanAdjust pp "
                	+ "\tLEFT JOIN TMonthPlanAdjustLine ppl ON ppl.fParent=pp.foid "
                	+ "\tWHERE pp.fstatus=3 and ppl.fprogressStatus <>10  "
                	+ "  and pp.foid='"+oid+"' )"
                	+ " pro ";

        	//按计划时间计算 [部门完成积分/计划到期积分]
          }else if(calcRule==2) {
        	sql="SELECT (CASE WHEN pro.planKPI >0 THEN ROUND(CAST((pro.fdepKPI) AS FLOAT)/(pro.planKPI),2)* 100 "
			  +"ELSE 0 END) as monthcomplete,pro.fdepKPI taskGetScore  from("
			  +"  SELECT " 
			  //取截取日期前已反馈任务的积分
              + "(SELECT  SUM(case when ppl.fprogressStatus in(1,5,7) and ppl.fendFeedbackDate is not null "
			  + " and ppl.fendFeedbackDate <= '"+dateCond+"' "
			  +" then ppl.ftaskGerScore else 0 end ) "
			  +" from TMonthPlanAdjustLine ppl "
			  +" where ppl.fParent=pp.foid and ppl.fprogressStatus <>10  and pp.fresponseDepart=pp.fresponseDepart and ppl.fleaf=1 ) as fdepKPI,"
			  +"pp.ftaskScore as planKPI "
			  +" from TMonthPlanAdjust pp "
			  +"\tWHERE pp.fstatus=3  "
			  + "  and pp.foid='"+oid+"') "
			  + "pro  ";
          }
        List lst = this.findBySQL(sql);
    	if(CollectionUtils.isNotEmpty(lst))
		{
			List l1 = ((List)lst.get(0));
			monthComplete = NumberUtils.round(NumberUtils.getBD(l1.get(0)), 0);
			taskGetScore = NumberUtils.round(NumberUtils.getBD(l1.get(1)), 0);
		}
    	 //任务未得分数
    	sql = "SELECT SUM(mx.ftaskScore-mx.ftaskGerScore) taskNoScore from TMonthPlanAdjustLine mx,TMonthPlanAdjust jh  "
    			+ "where mx.fparent=jh.foid and jh.foid='"+oid+"' and mx.fprogressStatus in(1,5,7) "
    			+ " and mx.fOperationStatus<>3 "
    			+ " and mx.fresponseDepart=jh.fresponseDepart and mx.fleaf=1 ";//部门任务
    	List lst2 = this.findBySQL(sql);
		if(CollectionUtils.isNotEmpty(lst2))
		{
			List l1 = (List)lst2.get(0);
			taskNoScore=NumberUtils.getInt(l1.get(0));
		}
        Map res = new HashMap();
		res.put("monthComplete", monthComplete);
		res.put("taskGetScore", taskGetScore);
		res.put("taskNoScore", taskNoScore);
		return res;
	}
    /**
	 * 导出页面按钮
	 */
	@Override
	public void printModel() throws BfpException
	{
		String printExportToExcel =  getParameter("printExportToExcel");
		// 是否是导出excel
		if("true".equals(printExportToExcel)){
			String rs = "false";
			boolean output = !"false".equals(getParameter("output"));
			try {
				String printType = getParameter("printType");
				ContractPrtModelVO cpmvo = new ContractPrtModelVO();
				AttachmentVO atta = new AttachmentVO();
				this.addInitData("prtnullstring", "\\\\");
				String fileTitle = "部门月度计划";
				String d = new java.text.SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());

				atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/MonthPlanAdjustLineReport.xls");
				this.addInitData("prtfilename", fileTitle+"-"+d);
				//这里只需要处理模板文件
				cpmvo.addLine("attachments", atta);
				PrtModelUtils utils = new PrtModelUtils(this);
				// rs becomes "true" only if this call returns without an exception. Exceptions are
				// rethrown when output is on; otherwise the method still goes on to answer.
				utils.replaceFileContext(cpmvo, getReportData(), printType, output);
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
	/**
	* 获取excel文件输出数据
	* @throws BfpException
	*/
	protected Object getReportData() throws BfpException
	{
		Map data = new HashMap();
		
		Date createTime = new Date(System.currentTimeMillis());
        data.put("creator",
            getUser().getStaff() != null ? getUser().getStaff().getName() : getUser().getName());
        data.put("createTime", new SimpleDateFormat("yyyy-MM-dd").format(createTime));
        data.put("sheetName", "部门月度计划_" + data.get("createTime")+"");
        MonthPlanAdjustVO vo =(MonthPlanAdjustVO)getValueObject();
        data.put("year", vo.getPlanYear());
        data.put("month", vo.getPlanMonth());
        data.put("department",vo.getResponseDepart()!=null?vo.getResponseDepart().getName():"");
		JSONArray rows =  (JSONArray)this.getBfpActivityContext().get("printExportToExcel");
		if(rows!=null && rows.size()>0){
			Iterator it = rows.iterator();
			while (it.hasNext()) {
				JSONObject row = (JSONObject) it.next();
				String project=(String)row.get("project");
				String groupManagementNode=(String)row.get("groupManagementNode");
				String responseDepart=(String)row.get("responseDepart");
				String responsePeople=(String)row.get("responsePeople");
				String checkPerson=(String)row.get("checkPerson");
				String coorDepart=(String)row.get("coorDepart");
				String milestone=(String)row.get("milestone");
				if(project!=null&&project.contains(",")){
					project=project.split(",")[0];
					row.put("project",project);
				}
				if(groupManagementNode!=null&&groupManagementNode.contains(",")){
					groupManagementNode=groupManagementNode.split(",")[0];
					row.put("groupManagementNode",groupManagementNode);
				}
				if(responseDepart!=null&&responseDepart.contains(",")){
					responseDepart=responseDepart.split(",")[0];
					row.put("responseDepart",responseDepart);
				}
				if(responsePeople!=null&&responsePeople.contains(",")){
					responsePeople=responsePeople.split(",")[0];
					row.put("responsePeople",responsePeople);
				}
				if(checkPerson!=null&&checkPerson.contains(",")){
					checkPerson=checkPerson.split(",")[0];
					row.put("checkPerson",checkPerson);
				}
				if(coorDepart!=null&&coorDepart.contains(",")){
					coorDepart=coorDepart.split(",")[0];
					row.put("coorDepart",coorDepart);
				}
				if(milestone!=null&&(milestone.equals("true")||milestone.equals("是"))){
					row.put("milestone","是");
				}else{
					row.put("milestone","否");
				}
			}
        }
        data.put("rows", rows);

		return data;
	}
    
    /**
     * 属性页，getJqGridModel
     */
    @Override
    public JSONObject getJqGridModel(JSONObject params)
            throws BfpException {
    	String property=this.getParameter("property")==null?
        		"":this.getParameter("name");
		property=StringUtils.isEmpty(params.getString("name"))?
				property:params.getString("property");
        if("monthPlanAdjustLine".equals(property)){
    		params.put("sortable", false);
    	}
    	List titles;
    	if("beforeTaskList".equals(property)){
    		titles=(List) this.getBfpActivityContext().get(params.getString("titleKey"));
        	if(titles==null) {
        		titles=this.getTableTitle(this.findQuerySchemeByCode("PlanFrontTaskLineQuery"));
        		this.getBfpActivityContext().put(params.getString("titleKey"), titles);
        	}
    	}else if("feedbackHistory".equals(property)){
    		titles=(List) this.getBfpActivityContext().get(params.getString("titleKey"));
        	if(titles==null) {
        		titles=this.getTableTitle(this.findQuerySchemeByCode("ProjectPlanExecuteFeedBackQuery"));
        		TableTitle tt = new TableTitle();
        		tt.setName("addInfo.attachs");
        		tt.setDisplay("附件");
        		tt.setWidth(30);
        		titles.add(2, tt);
        		this.getBfpActivityContext().put(params.getString("titleKey"), titles);
        	}
    	}else if("superviseHistory".equals(property)){
    		titles=(List) this.getBfpActivityContext().get(params.getString("titleKey"));
        	if(titles==null) {
        		titles=this.getTableTitle(this.findQuerySchemeByCode("TaskDivisionQuery"));
        		this.getBfpActivityContext().put(params.getString("titleKey"), titles);
        	}
    	}else if("commentHistory".equals(property)){
    		titles=(List) this.getBfpActivityContext().get(params.getString("titleKey"));
        	if(titles==null) {
        		titles=this.getReviewTitle();
        		this.getBfpActivityContext().put(params.getString("titleKey"), titles);
        	}

    	}
        
        return super.getJqGridModel(params);
    }
    
    @Override
    public void getJqGridData() throws BfpException {
        String property = this.getParameter("property");
        JSONObject params = (JSONObject)this.getBfpActivityContext()
            .get("jqgridParams_" + property);
        if(!"feedbackHistory".equals(property)&&!"superviseHistory".equals(property)&&!"commentHistory".equals(property)&&!"beforeTaskList".equals(property)){
        	if("attachments".equals(property)&&"attachmentsPage".equals(params.getString("pageKey"))){
        		try {
        		Page page = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));
            if(page == null) {
                page = new Page();
                if(params.get("pageSize") != null)
                    page.setPageSize(params.getInt("pageSize"));
                this.getBfpActivityContext().put(params.getString("pageKey"), page);
            }

            String currentPage = this.getParameter("currentPage");
            currentPage = StringUtils.isEmpty(currentPage) ? "1" : currentPage;

            page.setCurrentPage(Integer.valueOf(currentPage));
            page.autoCalculate();
            Collection dataList = this.getOtherDataList(property,page);
        	            this.getBfpActivityContext().put(params.getString("dataKey"), dataList);
            JSONObject tb=this.getJqGridJsonData(params, dataList, page);
            HttpServletResponse rep=this.getResponse();
        	rep.setContentType("text/json;charset=gbk");
        	PrintWriter pw=rep.getWriter();
        	pw.println(tb.toString().replaceAll("<\\\\/", "</"));
        		} catch (IOException e) {
				e.printStackTrace();
			}
        	}else{
        		super.getJqGridData();
            }
        
        }else{
        try {
            Page page = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));
            if(page == null) {
                page = new Page();
                if(params.get("pageSize") != null)
                    page.setPageSize(params.getInt("pageSize"));
                this.getBfpActivityContext().put(params.getString("pageKey"), page);
            }

            String currentPage = this.getParameter("currentPage");
            currentPage = StringUtils.isEmpty(currentPage) ? "1" : currentPage;

            page.setCurrentPage(Integer.valueOf(currentPage));
            page.autoCalculate();
            Collection dataList = this.getOtherDataList(property,page);
            this.getBfpActivityContext().put(params.getString("dataKey"), dataList);
            JSONObject tb=this.getJqGridJsonData(params, dataList, page);
        	HttpServletResponse rep=this.getResponse();
        	rep.setContentType("text/json;charset=gbk");
        	PrintWriter pw=rep.getWriter();
        	pw.println(tb.toString().replaceAll("<\\\\/", "</"));
        } catch(IOException e) {
            e.printStackTrace();
        }
        }
	}

	private Collection getOtherDataList(String property, Page page)
			throws BfpException {
		String taskSingleOid = (String) getBfpActivityContext().get(
				"taskSingleOid");
		List dataList = null;
		MQueryScheme queryScheme = null;
		String property1 = "createTime";
		boolean desc = true;
		if ("feedbackHistory".equals(property)) {
			queryScheme = findQuerySchemeByCode("ProjectPlanExecuteFeedBackQuery");
			String custQuery = " and ProjectPlanExecuteFeedBackVO.taskSingleOid='"
					+ taskSingleOid + "'";
			queryScheme.setValue("customWhere", custQuery);
		} else if ("superviseHistory".equals(property)) {
			queryScheme = findQuerySchemeByCode("TaskDivisionQuery");
			String custQuery = " and TaskDivisionVO.taskSingleOid='"
					+ taskSingleOid + "'";
			queryScheme.setValue("customWhere", custQuery);
		} else if ("commentHistory".equals(property)) {
			List<ServiceParam> spParamsList = new ArrayList<ServiceParam>();
			spParamsList
					.add(new ServiceParam(
							"select foid from TProjectPlanExecuteFeedBack where fstatus=3 and ftaskSingleOid='"
									+ taskSingleOid + "'", String.class));
			List ls = (List) InvokeCtrlService("findBySQL", spParamsList);
			String oids = "";
			if (ls != null && !ls.isEmpty()) {
				List l = null;
				Iterator it = ls.iterator();
				while (it.hasNext()) {
					l = (List) it.next();
					oids += l.get(0) + ",";
				}
				oids = oids.substring(0, (oids.length() - 1)).replaceAll(",",
						"','");
			} else {
				dataList = null;
			}
			spParamsList = new ArrayList<ServiceParam>();
			spParamsList
					.add(new ServiceParam(
							" from ReviewVO vo where vo.status in (2,3) and vo.projectFeedBackOid in ('"
									+ oids + "')  order by vo.createTime desc ",
							String.class));
			dataList = (List) InvokeCtrlService("findByHQL", spParamsList);
			return dataList;
		} else if ("beforeTaskList".equals(property)) {
			dataList = new ArrayList();
			List lists = findBySQL("select l.foid from tprojectplanline l left join tprojectplan p on p.foid=l.fparent where ftaskSingleoid='"
					+ taskSingleOid + "' and p.fstatus=3 ");
			if (lists != null && !lists.isEmpty()) {
				dataList = new ArrayList();
				lists = (List) lists.get(0);
				String voucherOid = (String) lists.get(0);
				if (voucherOid != null) {
					lists = this
							.findBySQL("select foid oid, fId id,ffrontName frontName,ffrontType frontType,fdelayTime delayTime from TPlanFrontTaskLine where fparent='"
									+ voucherOid + "'");
					if (lists != null) {
						Iterator it = lists.iterator();
						while (it.hasNext()) {
							List li = (List) it.next();
							PlanFrontTaskLineVO pf = new PlanFrontTaskLineVO();
							pf.setOid(li.get(0) + "");
							pf.setIndex(Integer.valueOf(li.get(1) + ""));
							pf.setFrontName(li.get(2) + "");
							pf.setFrontType(Short.valueOf(li.get(3) + ""));
							pf.setDelayTime(Integer.valueOf(li.get(4) + ""));
							dataList.add(pf);
						}
						return dataList;
					}
				}
				return dataList;
			} else {
				return null;
			}
		} else if ("attachments".equals(property)) {
			if (taskSingleOid != null) {
				List lists = findBySQL("select l.foid from tprojectplanline l left join tprojectplan p on p.foid=l.fparent where ftaskSingleoid='"
						+ taskSingleOid + "' and p.fstatus=3 ");

				if (lists != null && !lists.isEmpty()) {
					dataList = new ArrayList();
					lists = (List) lists.get(0);
					String voucherOid = (String) lists.get(0);
					String sql = "select FOID,FFILENAME,FFULLNAME,FTABNAME,FMD5 from TATTACHMENT where FVOUCHEROID='"
							+ voucherOid + "'";
					List attachments = this.findBySQL(sql);
					if (attachments != null) {
						Iterator it = attachments.iterator();
						while (it.hasNext()) {
							List row = (List) it.next();
							AttachmentVO atta = new AttachmentVO();
							atta.setOid((String) row.get(0));
							atta.setFileName((String) row.get(1));
							atta.setRealName((String) row.get(2));
							atta.setTabName((String) row.get(3));
							atta.setMd5((String) row.get(4));
							String realName = atta.getRealName();
							if (!StringUtils.isEmpty(realName)) {
								File file = new File(realName);
								String hostRealPath = ServiceContext
										._singleton().getHostRealPath();
								if (StringUtils.isEmpty(hostRealPath)) {
									HttpServletRequest request = WebServiceContext
											.instance().getRequest();
									hostRealPath = request == null ? null
											: request.getSession()
													.getServletContext()
													.getRealPath("/");
								}
								realName = realName.replaceAll("\\/", "\\\\");
								if (hostRealPath != null
										&& realName.startsWith(hostRealPath)) {
									realName = realName.substring(hostRealPath
											.length());
								} else if (realName.contains("\\ROOT\\")) {
									realName = realName.substring(realName
											.indexOf("\\ROOT\\") + 6);
								}
								atta.setAddInfo("filePath", realName);
								atta.setAddInfo("md5", atta.getMd5());
								if (file.exists() && file.isFile()) {
									String size = "";
									long space = file.length();

									size = NumberUtils.div(
											NumberUtils.getBD(space),
											new BigDecimal(1024 * 1024), 2)
											.toPlainString()
											+ "M";
									atta.setAddInfo("size", size);
								}
							}
							dataList.add(atta);
						}
					}
					return dataList;
				} else {
					return null;
				}
			} else {
				return dataList;
			}
		}
		MQueryOrderBy ob = new MQueryOrderBy();
		ob.setPropertyPath(property1);
		MProperty mProperty = new MProperty();
		mProperty.setCode(property1);
		ob.setMProperty(mProperty);
		ob.setDesc(desc);
		if (queryScheme.getMOrderByList() != null) {
			queryScheme.getMOrderByList().clear();
			queryScheme.getMOrderByList().add(ob);
		} else {
			List list = new ArrayList();
			list.add(ob);
			queryScheme.setMOrderByList(list);
		}
		if (queryScheme.getMQueryConditionList() != null) {
			queryScheme.getMQueryConditionList().clear();
		}
		queryScheme.setValue("noCompany", true);
		queryScheme.setValue("noProject", true);
		queryScheme.setValue("noCompany", true);
		queryScheme.setValue("noProject", true);
		queryScheme.setValue("projectPermission", false);
		queryScheme.setValue("commonPermission", false);
		MQueryData mQueryData = new MQueryData();
		mQueryData.setMQueryScheme(queryScheme);
		mQueryData.setFrom(page.getStartindex());
		mQueryData.setCount(page.getPageSize());
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(mQueryData, MQueryData.class));
		dataList = (List) InvokeCtrlService("findByCond", paramList);
		// the first Integer in the result is the total row count
		if (dataList != null && mQueryData.getFrom() == 0) {
			Iterator iterator = dataList.iterator();
			while (iterator.hasNext()) {
				Object o = iterator.next();
				if (o instanceof Integer) {
					dataList.remove(o);
					if (page == null) {
						page = new Page();
					}
					page.setTotalNumber((Integer) o);
					page.autoCalculate();
					break;
				}
			}
		} else if (dataList == null
				&& (mQueryData.getFrom() == 0 || mQueryData.getAddInfo("page") != null)) {
			page.setTotalNumber(1);
			page.autoCalculate();
		}
		if ("feedbackHistory".equals(property) && dataList != null) {
			Iterator it = dataList.iterator();
			while (it.hasNext()) {
				ProjectPlanExecuteFeedBackVO item = (ProjectPlanExecuteFeedBackVO) it
						.next();
				String sql = "select count(*)  from TATTACHMENT where FVOUCHEROID='"
						+ item.getOid() + "'";
				List attachments = this.findBySQL(sql);
				if (attachments != null && !attachments.isEmpty()) {
					attachments = (List) attachments.get(0);
					item.setAddInfo("attachs", attachments.get(0));
				} else {
					item.setAddInfo("attachs", Integer.valueOf(0));
				}
			}
			return dataList;
		} else {
			return dataList;
		}
	}

	private List getReviewTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("commentPeople");
		tt.setDisplay("点评人");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("commentDate");
		tt.setDisplay("点评日期");
		tt.setWidth(200);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("commentRemark");
		tt.setDisplay("点评内容");
		tt.setWidth(600);
		titleList.add(tt);

		return titleList;
	}

	private List getGenerateTableTitle() throws BfpException {
		List result = new ArrayList();
		TableTitle tableTitle = new TableTitle();

		tableTitle = new TableTitle();
		tableTitle.setName("primary_oid");
		tableTitle.setPropertyPth("taskSingleOid");
		tableTitle.setDisplay("hidden");
		tableTitle.setAlign("left");
		result.add(tableTitle);
		
		tableTitle = new TableTitle();
		tableTitle.setName("classCode");
		tableTitle.setDisplay("hidden");
		tableTitle.setAlign("left");
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("source");
		tableTitle.setDisplay("来源");
		tableTitle.setAlign("left");
		tableTitle.setWidth(70);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("project.name");
		tableTitle.setDisplay("项目");
		tableTitle.setAlign("left");
		tableTitle.setWidth(100);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("controlLevel");
		tableTitle.setDisplay("管控级别");
		tableTitle.setAlign("left");
		tableTitle.setWidth(0);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("code");
		tableTitle.setDisplay("任务编码");
		tableTitle.setAlign("left");
		tableTitle.setWidth(80);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("name");
		tableTitle.setDisplay("任务名称");
		tableTitle.setAlign("left");
		tableTitle.setWidth(300);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("nameColor");
		tableTitle.setWidth(0);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("standard");
		tableTitle.setDisplay("工作标准");
		tableTitle.setAlign("left");
		tableTitle.setWidth(300);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("planBeginDate");
		tableTitle.setDisplay("计划开始日期");
		tableTitle.setAlign("left");
		tableTitle.setWidth(100);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("planEndDate");
		tableTitle.setDisplay("计划结束日期");
		tableTitle.setAlign("left");
		tableTitle.setWidth(100);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("responsePeople");
		tableTitle.setDisplay("责任人");
		tableTitle.setAlign("left");
		tableTitle.setWidth(150);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("responseDepart");
		tableTitle.setDisplay("责任部门");
		tableTitle.setAlign("left");
		tableTitle.setWidth(100);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("checkPerson");
		tableTitle.setDisplay("检查人");
		tableTitle.setAlign("left");
		tableTitle.setWidth(150);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("coorDepart");
		tableTitle.setDisplay("配合部门");
		tableTitle.setAlign("left");
		tableTitle.setWidth(150);
		result.add(tableTitle);

		return result;
	}

	public void importRealPlanDate() throws BfpException {
		setUiEvent(true);
		String result = "";
		parseModeal();
		
		MonthPlanAdjustVO vo=(MonthPlanAdjustVO)this.getValueObject();
		if(vo!=null&&vo.getMonthPlanAdjustLine()!=null&&!vo.getMonthPlanAdjustLine().isEmpty()){
			Collection coll=vo.getMonthPlanAdjustLine();
			Map map_p= getProjectPlanLineValues(coll);
			if(map_p==null||map_p.isEmpty()){
				throw new BfpException("当前列表没有项目计划引入节点，无法生成快照！");
			}
			String importRealPlanDatelineoids="";
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(map_p, Map.class));
			
			InvokeCtrlService(ProjectRealPlanDomain.GENSNAPSHOTBYPROJECT,
					splist);
			Map EndFeedbackDates = (Map) InvokeCtrlService(
					"findProjectRealplanlinesbyProejct", splist);
			
			if(EndFeedbackDates!=null&&!EndFeedbackDates.isEmpty()){
				this.getBfpActivityContext().put("MonthPlanAdjustLine_expecteEndDates", EndFeedbackDates);
				Iterator it=coll.iterator();
				while(it.hasNext()){
					MonthPlanAdjustLineVO line=(MonthPlanAdjustLineVO)it.next();
					if(line!=null&&line.getOprStatus()!=3&&line.getOperationStatus()!=3&&(line.getPlanType()==9
							||line.getPlanType()==10||(line.getPlanType()==3&&(line.getPlanClassify()==1||line.getPlanClassify()==2||line.getPlanClassify()==8)))){
						
						if(EndFeedbackDates.get(line.getTaskSingleOid())!=null){
							java.sql.Date expecteEndDate=null;
							List expecteEndDates=(List)EndFeedbackDates.get(line.getTaskSingleOid());
							
							if(!expecteEndDates.isEmpty()&&expecteEndDates.size()>0){
								int type=(Integer)expecteEndDates.get(0);
								if(type==1){
									expecteEndDate=(java.sql.Date)expecteEndDates.get(1);
								}else if(type==2){
									expecteEndDate=(java.sql.Date)expecteEndDates.get(1);
									importRealPlanDatelineoids+=line.getTaskSingleOid()+",";
								}
								
							}
							
							line.setExpecteEndDate(expecteEndDate);
						}
						
						result = "true";
					}
					
				}
			
			
			}
			
			vo.setImportRealPlanDatelineoids(importRealPlanDatelineoids);
		}
		enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", true);
		
		
	}
	public Map getProjectPlanLineValues(Collection coll){
		Map map_p = new HashMap();
		Iterator it=coll.iterator();
		while(it.hasNext()){
			MonthPlanAdjustLineVO line=(MonthPlanAdjustLineVO)it.next();
			if(line!=null&&line.getOprStatus()!=3&&line.getOperationStatus()!=3&&(line.getPlanType()==9
					||line.getPlanType()==10||(line.getPlanType()==3&&(line.getPlanClassify()==1||line.getPlanClassify()==2||line.getPlanClassify()==8)))){
					map_p.put(line.getTaskSingleOid(), line);
			}
		}
		return map_p;
	}
	public void settingOrgPrompListPage() throws BfpException {
		String oid = getParameter("oid");
		addInitData("cur_mail_oid", oid);
		addInitData("type", getParameter("type"));
		addInitData("multiSelect", getParameter("multiSelect"));
		addInitData("hasCompany", getParameter("hasCompany"));
		addInitData("hasSubCompany", getParameter("hasSubCompany"));
		addInitData("wholeUnit", getParameter("wholeUnit"));
		addInitData("relative", getParameter("relative"));
		addInitData("setParam", getParameter("setParam"));
		addInitData("component", getParameter("component"));
		addInitData("hasQuitStaff", getParameter("hasQuitStaff"));
		addInitData("advanced", getParameter("advanced"));
		addInitData("propertyPath", getParameter("propertyPath"));
		addInitData("partTimePosition", getParameter("partTimePosition"));

		String isCasCade = getParameter("isCasCade");
		addInitData("isCasCade", StringUtils.isEmpty(isCasCade) ? true
				: isCasCade);
		addInitData("asynchronous", getParameter("asynchronous"));
		addInitData("depType", getParameter("depType"));
		addInitData("uiType", getParameter("uiType"));
	}
	
	/**
	 * 销号界面
	 */
	public void settingTaskstatusPrompListPage() throws BfpException{
		String oid=this.getParameter("oid");
		if(StringUtils.isNotEmpty(oid)){
			MonthPlanAdjustVO plan=(MonthPlanAdjustVO)this.findByPrimaryKey("MonthPlanAdjustVO", oid);
			if(plan!=null&&plan.getMonthPlanAdjustLine()!=null&&!plan.getMonthPlanAdjustLine().isEmpty()){
			    plan.setOprStatus((short)2);
			    Iterator<MonthPlanAdjustLineVO> it=plan.getMonthPlanAdjustLine().iterator();
			    while(it.hasNext()){
			    	   MonthPlanAdjustLineVO planline=it.next();
			    	   if(planline!=null){
			    		   planline.setOprStatus((short)2);
			    	   }
			    }
			}
			this.getBfpActivityContext().put(this.getLoginNo()+"org_MonthPlanAdjustVO",plan);
		}
		else{
			this.getBfpActivityContext().put(this.getLoginNo()+"org_MonthPlanAdjustVO",null);
		}
		this.addInitData("cur_oid", this.getParentProperty("oid"));
		this.addInitData("settingTaskstatus", this.getParameter("settingTaskstatus"));
		
	}
	@SuppressWarnings("rawtypes")
	public List getQueryTableMonthPlanAdjustLineTitle() throws BfpException {
		String type=this.getParameter("selectType");
		java.util.List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("任务名称");
		tt.setWidth(260);
		titleList.add(tt);
		String name="code";
		String display="编码";
		if("1".equals(type)){
			 name="responsePeople";
			 display="责任人";
		}
		else if("2".equals(type)){
			name="responseDepart";
			display="责任部门";
		}
		else if("3".equals(type)){
			name="checkPeople";
			display="检查人";
		}
		else if("4".equals(type)){
			 name="coorDepart";
			 display="配合部门";
		}
		else if("loopPeople".equals(type)){
			 name="loopPeople";
			 display="环评人";
		}
		else if("managePeople".equals(type)){
			 name="examiner";
			 display="考评人";
		}
		tt = new TableTitle();
		tt.setName(name);
		tt.setDisplay(display);
		tt.setWidth(140);
		titleList.add(tt);
		return titleList;
	}
	
	 
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List getQueryTableMonthPlanAdjustLineList()throws BfpException{
		java.util.List planlineList=new ArrayList();
		MonthPlanAdjustVO vo=(MonthPlanAdjustVO)this.getValueObject();
		if(this.getBfpActivityContext().get(this.getLoginNo()+"org_MonthPlanAdjustVO")!=null){
			vo=(MonthPlanAdjustVO)this.getBfpActivityContext().get(this.getLoginNo()+"org_MonthPlanAdjustVO");
		}
		if(vo!=null&&vo.getMonthPlanAdjustLine()!=null&&!vo.getMonthPlanAdjustLine().isEmpty()){
			java.util.List planList = new ArrayList(vo.getMonthPlanAdjustLine());   
			if(planList!=null&&!planList.isEmpty()){
				CollectionUtils.sort(planList, "struId");
				java.util.Iterator it = planList.iterator();
				while(it.hasNext()){
					MonthPlanAdjustLineVO ppv = (MonthPlanAdjustLineVO)it.next();
					if ( ppv.getOprStatus() != 3&&ppv.getOperationStatus()!=3&&ppv.isLeaf()) {					
						java.util.Map d1 = new java.util.LinkedHashMap();
						d1.put("oid", ppv.getOid());	
						d1.put("name", ppv.getName());
						d1.put("code", ppv.getCode());
						if(this.getParameter("settingTaskstatus")!=null){
							if("1".equals(this.getParameter("settingTaskstatus").toString())&&ppv.getProgressStatus()==10){
								planlineList.add(d1);
							}
							else if("2".equals(this.getParameter("settingTaskstatus").toString())&&ppv.getProgressStatus()!=10&&ppv.getProgressStatus()!=1&&ppv.getProgressStatus()!=5&&ppv.getProgressStatus()!=7){
								planlineList.add(d1);
							}
						}
						else{
							d1.put("responsePeople",CollectionUtils.toString(ppv.getResponsePeople(), "name"));	
							d1.put("responseDepart", ppv.getResponseDepart().getName());	
							d1.put("checkPeople",CollectionUtils.toString(ppv.getCheckPerson(), "name"));
							d1.put("coorDepart",  CollectionUtils.toString(ppv.getCoorDepart(), "name"));
							d1.put("loopPeople",  CollectionUtils.toString(ppv.getLoopPeople(), "name"));
							d1.put("examiner",  CollectionUtils.toString(ppv.getExaminer(), "name"));
							planlineList.add(d1);
						}
					}
				}	
				return planlineList;
			}
		}
		return planlineList;
	}
	
	
		public int getscore(MonthPlanAdjustVO vo,int controlLevel,int planType)throws BfpException{
			int taskscore=0;
			Boolean evaluationDepartment=(Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", vo.getCompany(), null);
			if(vo!=null&&evaluationDepartment){
				Collection dms=null;
				if(planType==4){
					dms=(Collection)ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentMonthScore", vo.getCompany(), null);
					if(CollectionUtils.isNotEmpty(dms)){
							Iterator it = dms.iterator();
							while(it.hasNext()){
								DepartmentMonthScoreVO score=(DepartmentMonthScoreVO)it.next();
			                     if(score.getObjectKPI().equals("里程碑节点")){
			                            	if(controlLevel==6){
			                            		taskscore=score.getFractionKPI();
			                            	}
			                       }
			                      else if(score.getObjectKPI().equals("一级")){
			   	                            if(controlLevel==1){
				                            	    taskscore=score.getFractionKPI();
							                  }
			   	                       }
			                   else if(score.getObjectKPI().equals("二级")){
	   	                            if(controlLevel==2){
		                            	    taskscore=score.getFractionKPI();
					                  }
	   	                       }
			                   else if(score.getObjectKPI().equals("三级")){
	   	                            if(controlLevel==3){
		                            	    taskscore=score.getFractionKPI();
					                  }
	   	                       }
			                   else if(score.getObjectKPI().equals("四级")){
	   	                            if(controlLevel==4){
		                            	    taskscore=score.getFractionKPI();
					                  }
	   	                       }
			                   else if(score.getObjectKPI().equals("五级")){
	   	                            if(controlLevel==5){
		                            	    taskscore=score.getFractionKPI();
					                  }
	   	                       }
							}
		                   return taskscore;
				}
				}
				else if(planType==13){
					 dms=(Collection)ScheduleManagerSettingsUtil.getInstance().getSettingValue("assignPlanMonthScore", vo.getCompany(), null);
					 if(CollectionUtils.isNotEmpty(dms)){
							Iterator it = dms.iterator();
							while(it.hasNext()){
								AssignPlanMonthScoreVO score=(AssignPlanMonthScoreVO)it.next();
			                        if(score.getObjectKPI().equals("里程碑节点")){
			                        	if(controlLevel==6){
			                        		taskscore=score.getFractionKPI();
			                        	}
			                        }
			                        else if(score.getObjectKPI().equals("一级")){
			   	                            if(controlLevel==1){
				                            	    taskscore=score.getFractionKPI();
							                  }
			   	                         }
			                        else if(score.getObjectKPI().equals("二级")){
	   	                            if(controlLevel==2){
		                            	    taskscore=score.getFractionKPI();
					                  }
	   	                         }
			                        else if(score.getObjectKPI().equals("三级")){
	   	                            if(controlLevel==3){
		                            	    taskscore=score.getFractionKPI();
					                  }
	   	                         }
			                        else if(score.getObjectKPI().equals("四级")){
	   	                            if(controlLevel==4){
		                            	    taskscore=score.getFractionKPI();
					                  }
	   	                         }
			                        else if(score.getObjectKPI().equals("五级")){
	   	                            if(controlLevel==5){
		                            	    taskscore=score.getFractionKPI();
					                  }
	                    }
							}
		       return taskscore;
				}
			}
                else if(planType==12){
                	dms=(Collection)ScheduleManagerSettingsUtil.getInstance().getSettingValue("temporaryPlanMonthScore", vo.getCompany(), null);
                	if(CollectionUtils.isNotEmpty(dms)){
                			Iterator it = dms.iterator();
                			while(it.hasNext()){
                				TemporaryPlanMonthScoreVO score=(TemporaryPlanMonthScoreVO)it.next();
                                if(score.getObjectKPI().equals("里程碑节点")){
                                	if(controlLevel==6){
                                			taskscore=score.getFractionKPI();
                                	}
                                }
                                else if(score.getObjectKPI().equals("一级")){
           	                            if(controlLevel==1){
            		                            taskscore=score.getFractionKPI();
                        }
       	                      }
                                else if(score.getObjectKPI().equals("二级")){
                                       if(controlLevel==2){
                                                taskscore=score.getFractionKPI();
                            }
                     }
                                else if(score.getObjectKPI().equals("三级")){
                                       if(controlLevel==3){
                                                taskscore=score.getFractionKPI();
                            }
                     }
                                else if(score.getObjectKPI().equals("四级")){
                                       if(controlLevel==4){
                                                taskscore=score.getFractionKPI();
                            }
                     }
                                else if(score.getObjectKPI().equals("五级")){
                                       if(controlLevel==5){
                                                taskscore=score.getFractionKPI();
                            }
                     }
    				}
              return taskscore;
            }
                }
		}
			return taskscore;
						}
		public MonthPlanAdjustVO gettaskscore(MonthPlanAdjustVO vo)throws BfpException{
			parseModeal();
			if(vo!=null){
				Collection  lines=vo.getMonthPlanAdjustLine();
				if(lines!=null){
					java.util.List<MonthPlanAdjustLineVO> lists= new ArrayList<MonthPlanAdjustLineVO> (lines);
				    int taskScore=0;
				    for(MonthPlanAdjustLineVO line:lists){
				    	line.setParent(vo);
				    	if(line.getOprStatus()!=3&&line.getProgressStatus()!=10){
				    		if(line.isLeaf()&&line.getPlanType()==4){
				    			int taskscore=getscore(vo, line.getControlLevel(), line.getPlanType());
				    			line.setTaskScore(taskscore);
				    		 }
				    		if(line!=null&&line.getResponseDepart()!=null&&line.getParent().getResponseDepart()!=null){
				    		    if(line.getResponseDepart().getOid().equals(line.getParent().getResponseDepart().getOid())){
				    		    	Calendar now=Calendar.getInstance();
				                    if(line.getPlanEndDate()!=null)
	
				                    	now.setTime(line.getPlanEndDate());
							        int year=now.get(Calendar.YEAR);
							        int month=now.get(Calendar.MONTH)+1;
							        boolean flag=false;
							        if((line.getProgressStatus()!=1&&line.getProgressStatus()!=5&&line.getProgressStatus()!=7&&( year< vo.getPlanYear()|| (year == vo.getPlanYear() && month<=vo.getPlanMonth())))||
							        (line.getProgressStatus()==1||line.getProgressStatus()==5||line.getProgressStatus()==7)){
								        flag=true; 
							                		
							            }
							       if(flag){
							    	      taskScore=taskScore+line.getTaskScore();
							        }
				    		    }
				    		 }
				    	}
				    }
					vo.setTaskScore(taskScore);
				}				
			}	
			return vo;
		}
		/**
		   * 保存界面返回值
		   * 设置相关责任人、环评人
		   * @throws BfpException
		   */
		  @SuppressWarnings({ "unchecked", "rawtypes" })
		public void settingPlanLineValue() throws BfpException {
			this.setUiEvent(true);		   
			String result = "";
			String soids = this.getParameter("soids") == null ? "" : this.getParameter("soids").toString();
			String poids = this.getParameter("poids") == null ? "" : this.getParameter("poids").toString();
			
			if(poids!=null&&!StringUtils.isEmpty(poids)){
				MonthPlanAdjustVO plan=(MonthPlanAdjustVO)this.getValueObject();
				if(this.getBfpActivityContext().get(this.getLoginNo()+"org_MonthPlanAdjustVO") !=null){
					 plan=(MonthPlanAdjustVO)this.getBfpActivityContext().get(this.getLoginNo()+"org_MonthPlanAdjustVO");
				}
				if(plan!=null&&plan.getMonthPlanAdjustLine()!=null&&!plan.getMonthPlanAdjustLine().isEmpty()){

					String type = this.getParameter("type") == null ? "" : this.getParameter("type").toString();
					if(type != null && !StringUtils.isEmpty(type)){
						String snames = this.getParameter("snames") == null ? "" : this.getParameter("snames").toString();
						String scodes = this.getParameter("scodes") == null ? "" : this.getParameter("scodes").toString();						
					    Map map=ScheduleManagerHelper.CollectionToMap(plan.getMonthPlanAdjustLine());
						if(type.equals("1")){//责任人
							Set<Object> set = ScheduleManagerHelper.createSetObjectValue(type ,soids ,snames ,scodes);
							if(set != null&&!set.isEmpty()){
								String[] line_oids=poids.split(",");
								for(int i=0;i<line_oids.length;i++){	 
									if(map.get(line_oids[i].toString())!=null){
									   MonthPlanAdjustLineVO planline=(MonthPlanAdjustLineVO)map.get(line_oids[i]);
									   planline.setResponsePeople(set);
									}
								}
							}
						}
						else if(type.equals("2")){//责任部门
							DepartmentVO responseDepart = new DepartmentVO();
							responseDepart.setOid(soids);
							responseDepart.setName(snames);
							responseDepart.setCode(scodes);
							String[] line_oids=poids.split(",");
							for(int i=0;i<line_oids.length;i++){	 
								if(map.get(line_oids[i].toString())!=null){
								   MonthPlanAdjustLineVO planline=(MonthPlanAdjustLineVO)map.get(line_oids[i].toString());
								   planline.setResponseDepart(responseDepart);
								}
							}
						}
						
						else if(type.equals("3")){//检查人
							Set<Object> set = ScheduleManagerHelper.createSetObjectValue(type ,soids ,snames ,scodes);
							if(set != null&&!set.isEmpty()){
								String[] line_oids=poids.split(",");
								for(int i=0;i<line_oids.length;i++){	 
									if(map.get(line_oids[i].toString())!=null){
									   MonthPlanAdjustLineVO planline=(MonthPlanAdjustLineVO)map.get(line_oids[i]);
									   planline.setCheckPerson(set);
									}
								}
							}
						}
						else if(type.equals("4")){////配合部门
							Set<Object> set = ScheduleManagerHelper.createSetObjectValue(type ,soids ,snames ,scodes);
							if(set != null&&!set.isEmpty()){
								String[] line_oids=poids.split(",");
								for(int i=0;i<line_oids.length;i++){	 
									if(map.get(line_oids[i].toString())!=null){
									   MonthPlanAdjustLineVO planline=(MonthPlanAdjustLineVO)map.get(line_oids[i]);
									   ScheduleManagerHelper.setSetObjectValue(set, planline, "coorDepart");
									}
								}
							}
						}
						else if(type.equals("loopPeople")){////环评人
							Set<Object> set = ScheduleManagerHelper.createSetObjectValue(type ,soids ,snames ,scodes);
							if(set != null&&!set.isEmpty()){
								String[] line_oids=poids.split(",");
								for(int i=0;i<line_oids.length;i++){	 
									if(map.get(line_oids[i].toString())!=null){
									   MonthPlanAdjustLineVO planline=(MonthPlanAdjustLineVO)map.get(line_oids[i]);
									   planline.setLoopPeople(set);
									}
								}
							}
						}
						else if(type.equals("managePeople")){////考评人
							Set<Object> set = ScheduleManagerHelper.createSetObjectValue(type ,soids ,snames ,scodes);
							if(set != null&&!set.isEmpty()){
								String[] line_oids=poids.split(",");
								for(int i=0;i<line_oids.length;i++){	 
									if(map.get(line_oids[i].toString())!=null){
									   MonthPlanAdjustLineVO planline=(MonthPlanAdjustLineVO)map.get(line_oids[i]);
									   planline.setExaminer(set);
									}
								}
							}
						}
						else if(type.equals("6")){//设置任务进度状态
							String settingTaskstatus=this.getParameter("settingTaskstatus")==null ? "" : this.getParameter("settingTaskstatus").toString();
							if(StringUtils.isNotEmpty(settingTaskstatus)){
								String[] line_oids=poids.split(",");
								for(int i=0;i<line_oids.length;i++){	 
									if(map.get(line_oids[i].toString())!=null){
									   MonthPlanAdjustLineVO planline=(MonthPlanAdjustLineVO)map.get(line_oids[i]);
									   if(settingTaskstatus.equals("1")){
										   planline.setProgressStatus(planline.getOldprogressStatus());
									   }
									   else if(settingTaskstatus.equals("2")){
										    planline.setOldprogressStatus(planline.getProgressStatus());
										    planline.setProgressStatus((short)10);
									   }
									}
								}
							}
						}
					}
					this.enrollOprValueObject(plan);
					this.addInitData("oprValueObject", plan);
					
				}
				if(this.getBfpActivityContext().get(this.getLoginNo()+"org_MonthPlanAdjustVO") !=null){
					plan.setAddInfo("setting", true);
					this.tempSave(plan);
				}
			}
           this.addInitData("returnValue", true);
		  }
		  /**
		   * 验证当前任务是否历史任务
		   * @throws BfpException
		   */
		  public void validateIsHistroy() throws BfpException{
			  this.setUiEvent(true);
			  boolean result=false;
			  String oid = this.getParameter("oid");
			  String setting=this.getParameter("setting");
				  if(!"".equals(oid)){
						if(oid.indexOf(',')!=-1){
							String[] oids=oid.split(",");
							for(int i=0;i<oids.length;i++){
								IBfpValueObject obj=getMonthPlanAdjustValue(oids[i]);
								if(obj!=null){
									if((obj.getStatus()==7&&StringUtils.isEmpty(setting))||
											(StringUtils.isNotEmpty(setting)&&obj.getStatus()!=3)){
										result=true;
										break;
									}
								}
							}
						}
						else{
							IBfpValueObject obj=getMonthPlanAdjustValue(oid);
							if(obj!=null){
								if((obj.getStatus()==7&&StringUtils.isEmpty(setting))||
										(StringUtils.isNotEmpty(setting)&&obj.getStatus()!=3)){
									result=true;
								}
						}
					}
				  }
		       this.addInitData("returnValue", result);
		  }
		  public IBfpValueObject getMonthPlanAdjustValue(String oid){
			  IBfpValueObject obj=null;
			  if(oid!=null&&!StringUtils.isEmpty(oid)&&this.getBfpActivityContext().get("queryList")!=null){
					List list=(List)this.getBfpActivityContext().get("queryList");
					Map map=ScheduleManagerHelper.ListToMap(list);
					if(map!=null){
				         obj=(IBfpValueObject)map.get(oid);
					}
				}
			  return obj;
		  }
	
}
