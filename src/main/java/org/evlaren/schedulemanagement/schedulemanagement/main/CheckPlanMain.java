/*
 * Drives the check-plan voucher screens. It narrows list queries by node and user, rebuilds each
 * detail line from its source plan line when a voucher is modified or shown, shapes the detail
 * grid's columns from settings and check type, and exports the details to an .xls file with jxl.
 * Grid code and row edits share state through the activity context: getTableMUIItem and
 * getJqGridCustomTitles store the display-only column codes under displayCode, which detailRowEdit
 * and detailRowDel strip from incoming rows, and setLineInfo stores checkScoreReadOnly for
 * getTableMUIItem to read. exportToExcel prepares the rows and column order, then
 * CreateExportToExcel writes the sheet.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.HDateTime;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.constant.CheckTypeCon;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CheckPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CheckPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CheckPlanWeightSettingVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineDetailVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.IBaseReviewVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * 考评计划主控制器对象
 */
public class CheckPlanMain extends HdVoucherMain implements ICheckPlanMain {
	//子表Memo属性名,多个属性用逗号分隔
	public String getDetailProperty(){
		// getEditDetailProperty returns this same string, so both listed detail properties are
		// editable as well as shown.
		return "checkPlanLine,attachemtns";
	}

	/**
	 * Created on the first getQueryMain call and then reused, so the query override below applies
	 * to every list query made through this controller instance.
	 */
	BfpQueryMain queryMain = null;

	@Override
	public IBfpQueryMain getQueryMain() {
		if(queryMain==null){
			// The anonymous subclass changes only getQueryDataList; its other overrides pass
			// straight through to BfpQueryMain.
			queryMain = new BfpQueryMain(){
				@Override
				public List getQueryDataList(MQueryData mQueryData) throws BfpException {
					MQueryScheme ms = null;
					Set qdps = mQueryData.getMQueryDataParams();
					Map maps = new HashMap();
					if(qdps!=null){
						for (Iterator it = qdps.iterator(); it.hasNext(); ) {
							MQueryDataParam m=(MQueryDataParam)it.next();
							maps.put(m.getMQueryCondition().getOid(),m.getValue());
						}
					}
					Set mdp=null;
					boolean isFromPage=false;
					try {
						MQueryScheme m= mQueryData.getMQueryScheme();
						// The scheme is cloned before customWhere is changed, so later edits do
						// not alter the shared scheme held by mQueryData.
						ms=(MQueryScheme)m.clone();
						// The data params are copied into a new set, which is put back on
						// mQueryData before the parent query runs.
						mdp=new HashSet(mQueryData.getMQueryDataParams());
						// Compared by reference against Boolean.TRUE, so only that exact cached
						// instance counts; a separately created true Boolean reads as false.
						isFromPage = ms.getValue("isFromPage")==Boolean.TRUE;
					} catch (CloneNotSupportedException e) {
						// If cloning fails, ms stays null and the customWhere read below throws
						// NullPointerException, so no query runs.
						e.printStackTrace();
					}
					// A missing customWhere starts as an empty string, so the conditions below can
					// be appended to it.
					String customWhere = ms.getValue("customWhere")==null?"":(String)ms.getValue("customWhere");
					String nodeCode = getNodeCode();
					// For month-plan nodes, a page request replaces customWhere entirely;
					// otherwise the condition is appended, limited to status 1 or 2 and to the
					// current or previous month; in January the previous month is December of
					// last year.
					if(nodeCode!=null&&nodeCode.contains("MonthPlanCheckPlan")){
						if(isFromPage){
							customWhere=" and CheckPlanVO.planType = 2";
						}else{
							int year = Calendar.getInstance().get(Calendar.YEAR);
							// Calendar.MONTH is zero-based, so 1 is added to get the month number
							// used in the MONTH() comparison; for example a zero-based 2 becomes
							// 3, and the previous month is then 2 of the same year.
							int month = Calendar.getInstance().get(Calendar.MONTH)+1;
							int prevYear = month==1?year-1:year;
							int prevMonth = month==1?12:month-1;
							customWhere+=" and CheckPlanVO.planType = 2 "
									+ " and CheckPlanVO.status in (1,2) "
									+ " and ((YEAR(CheckPlanVO.checkDate) = "+year
									+ " and MONTH(CheckPlanVO.checkDate)=" + month + ")"
									+ " or (YEAR(CheckPlanVO.checkDate) = "+prevYear
									+ " and MONTH(CheckPlanVO.checkDate)=" + prevMonth+"))";
						}
					}else {
						if(isFromPage) {
							customWhere=" and CheckPlanVO.planType = 1";
						}else {
							// Users without a staff record see every type-1 plan; users with one
							// see only plans where they are the check person.
							if(getUser().getStaff()==null){
								customWhere+=" and CheckPlanVO.planType = "+ 1;
							}else{
								customWhere+=" and CheckPlanVO.checkPerson='"+getUser().getStaff().getOid()+"' and "
										+ "CheckPlanVO.planType = "+ 1;
							}
						}
					}
					// The amended where clause goes onto the cloned scheme, and both the clone and
					// the copied params are set on mQueryData, so the parent query builds its
					// statement from them.
					ms.setValue("customWhere", customWhere);
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					return super.getQueryDataList(mQueryData);
				}

				@Override
				public void viewScheme() throws BfpException {
					// viewScheme, getConditionValue and hasCondition add nothing beyond the parent
					// behaviour.
					super.viewScheme();
				}

				@Override
				public void getConditionValue() throws BfpException {
					super.getConditionValue();
				}

				@Override
				public void hasCondition() throws BfpException {
					super.hasCondition();
				}
			};
		}
		return queryMain;
	}
	//子表Memo可编辑的属性名,多个属性用逗号分隔
	public String getEditDetailProperty(){
		return getDetailProperty();
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Returning the action code as the result name sends this one action to its own view;
		// every other action keeps the parent's result.
		if ("showCheckPlanLineList".equals(action.getCode())){
		return "showCheckPlanLineList";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 重载父类保存单据的方法，用于自定义保存记录.
	 * @param bfpValueObject IBfpValueObject 需要保存的单据对象值对象
	 * @return IBfpValueObject  保存完成的单据对象值对象
	 * @throws BfpException 业务异常
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// The cast expects a CheckPlanVO; any other value object type throws ClassCastException
		// before a field is set.
		CheckPlanVO vo = (CheckPlanVO) bfpValueObject;
		if (vo != null) {
			// Creator and gestor are overwritten with the current user and that user's staff
			// record on every save; handler stores the staff name, or an empty string when the
			// user has no staff record.
			vo.setCreator(getUser());
			vo.setGestor(getUser().getStaff());
			vo.setHandler(vo.getGestor()!=null?vo.getGestor().getName():"");
			// Only status 1 documents get voucherDate reset to now on each save.
			if(vo.getStatus()==1){
				vo.setVoucherDate(new Date(System.currentTimeMillis()));
			}
		}
		// The field changes above are made before the parent save, so they are part of what gets
		// saved.
		return super.save(bfpValueObject);
	}

	//修改方法，修改前的处理
	@Override
	public void modify() throws BfpException {
		super.modify();
		CheckPlanVO vo = (CheckPlanVO)getValueObject();
		// setLineInfo runs after the parent modify has loaded the value object, and it refreshes
		// every detail line from its source plan line before editing starts.
		setLineInfo();
	}
	//查看信息方法,查看前的处理
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		// The returned item is not kept. The call is made for its effect on the activity context,
		// where it stores the original column list under before and the display-only codes under
		// displayCode.
		getTableMUIItem("checkPlanLine");
		// Lines are then filled from the source plan, so the view shows current plan data.
		setLineInfo();
	}

	public void showCheckPlanLineList() throws BfpException {
		setUiEvent(true);
		String planLineOid = getParameter("planLineOid");
		String type = getParameter("type");
		// Four fixed columns are built for the popup list of scores given to one plan line: index,
		// checker, score and remark. Only the score header changes with type: 1 and 2 each have
		// their own label, and any other value gets the default.
		List titles = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("index");
		tt.setDisplay("序号");
		tt.setWidth(40);
		titles.add(tt);
		tt = new TableTitle();
		tt.setName("parent.checkPerson");
		tt.setDisplay("考评人");
		tt.setWidth(80);
		titles.add(tt);
		tt = new TableTitle();
		tt.setName("checkScore");
		tt.setDisplay("1".equals(type) ? "自评" : "2".equals(type) ? "评价" : "考评");
		tt.setWidth(80);
		titles.add(tt);
		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("考评说明");
		tt.setWidth(350);
		titles.add(tt);
		getBfpActivityContext().put("checkPlanLineTitleKey",titles);

		//考评类型只接受数字，避免拼入HQL
		String checkType = type != null && type.matches("-?\\d+") ? type : "null";
		List datas = this.findByHQL(" from CheckPlanLineVO where parent.status=3 and parent.checkType="
				+checkType+" and planLineOid='"+escapeSql(planLineOid)+"'");
		// The rows and the titles reach the view through the activity context, under the two keys
		// it reads.
		getBfpActivityContext().put("checkPlanLineListDataKey",datas);
		addInitData("returnValue","true");
	}

	//转义SQL字符串常量中的单引号
	private static String escapeSql(String value) {
		// Each single quote is doubled so the value stays inside its quoted literal, for example
		// a'b becomes a''b; null is returned unchanged and then concatenates as the text null.
		return value == null ? null : value.replace("'", "''");
	}

	//考评人修改条件 不是自己的不能改
	public void checkModifyCond() throws BfpException {
		setUiEvent(true);
		// result is the reply sent back: true lets the check go ahead, and any other text is a
		// message shown instead.
		String result = "true";
		String oid = getParameter("oid");
		CheckPlanVO vo = null;
		if (oid != null && !StringUtils.isEmpty(oid)) {
			// The voucher is looked up only among the rows of the last list query cached under
			// queryList; an oid not on that list leaves vo null and gives the select-one message.
			if (getBfpActivityContext().get("queryList") != null){
				List list = (List) getBfpActivityContext().get("queryList");
				Map map = ScheduleManagerHelper.ListToMap(list);
				if (map!=null){
					vo = (CheckPlanVO) map.get(oid);
				}
			}
		}
		if(vo==null){
			result = "请选择一条考评单,请核实!";
		}else{
			if (this.getUser().getStaff() != null) {
				// The owner check only runs when the user has a staff record; later checks below
				// overwrite result, so the last failing rule decides the message.
				if (!vo.getCheckPerson().getOid().equals(getUser().getStaff().getOid())) {
					result = "不能修改考评人不是自己的考评单,请核实!";
				}
			}

			// Finds plan lines of this voucher whose task has at least one feedback record in
			// status 2; each returned row is a List holding code, then name.
			List list = this.findBySQL("select fcode code,fname name from TMonthPlanAdjustLine where foid in (select FplanLineOid from TCheckPlanLine where fparent='" + oid + "') "
					+ "and (select count(foid) from TPROJECTPLANEXECUTEFEEDBACK where ftaskSingleOid=TMonthPlanAdjustLine.ftaskSingleOid and fstatus=2)>0");
			if(list!=null&&!list.isEmpty()){
				// The "~~" prefix marks result as a confirm-style message listing the plan lines
				// that have feedback in status 2.
				String exceptions="~~";
				for (Iterator it = list.iterator(); it.hasNext(); ) {
					List m = (List) it.next();
					exceptions+="【"+m.get(0)+":"+m.get(1)+"】,<br> ";
				}
				result = exceptions+"<br>&nbsp;&nbsp;计划存有在途的计划反馈单,是否继续考评？";
			}

			// Settings are read for the voucher's company; with no settings, or with
			// check-by-order off, the order checks below are skipped.
			PlanManageSystemSetVO planManageSystemSet = ScheduleManagerSettingsUtil.getInstance().getSettings(vo.getCompany(),null);
			if(planManageSystemSet != null &&  planManageSystemSet.isCheckByOrder()){
				// With check-by-order enabled, an evaluation (type 2) is blocked while
				// self-evaluations for the same plan are still in status 1 or 2, and a final check
				// (type 3) is blocked while type 1 or 2 documents are still open.
				if(vo.getCheckType()==2){
					List results = findBySQL("select count(*) from TCheckPlan cp where cp.fplanOid in (select fplanOid from TCheckPlan where foid='" + vo.getOid() + "') and cp.fcheckType=1 and cp.fstatus in (1,2)");
					// findBySQL returns a list of rows, each a List of columns; the count sits in
					// row 0, column 0.
					results = (List) results.get(0);
					// The count is cast to Integer, so this expects the driver to return that type
					// for count(*).
					Integer c = (Integer)results.get(0);
					if(c.intValue()>0){
						result = "该计划存在【提交或保存】状态的【自评】考评单不允许进行【评价】评分，请核实！";
					}
				}
				if(vo.getCheckType()==3){
					List results = findBySQL("select count(*) from TCheckPlan cp where cp.fplanOid in(select fplanOid from TCheckPlan where foid='" + vo.getOid() + "') and cp.fcheckType in (1,2) and cp.fstatus in (1,2)");
					results = (List) results.get(0);
					Integer c = (Integer)results.get(0);
					if(c.intValue()>0){
						result = "该计划存在【提交或保存】状态的【自评】或者【评价】考评单不允许进行【考评】评分，请核实！";
					}
				}
			}
		}
		addInitData("returnValue", result);
	}
	public void setSumScore() throws BfpException {
		setUiEvent(true);
		String score = getParameter("score");
		CheckPlanVO vo = (CheckPlanVO)getValueObject();
		if (vo != null){
			// new BigDecimal throws NumberFormatException when score is null or not numeric.
			vo.setScore(new BigDecimal(score));
		}
		// returnValue is true whenever no exception occurs, including when there is no current
		// value object and nothing is stored.
		addInitData("returnValue", "true");
	}
	//单据子表信息获取
	public void setLineInfo() throws BfpException {
		// Works on the voucher currently being edited or shown; a null value object throws at the
		// settings lookup below.
		CheckPlanVO vo = (CheckPlanVO) getValueObject();
		//先获取是否是自评、上下级评价，还是考评说明要显示
		PlanManageSystemSetVO planManageSystemSet = ScheduleManagerSettingsUtil.getInstance().getSettings(vo.getCompany(),null);
		// A null settings object for the company throws NullPointerException here.
		boolean monthPlanCheckEvaluationType = planManageSystemSet.isMonthPlanCheckEvaluationType();
		// Both flags start as false on every call and are switched on only in the month-plan
		// branch, so an earlier voucher's read-only state does not carry over.
		getBfpActivityContext().put("checkScoreReadOnly", false);
		addInitData("monthPlanCheckEvaluationType",false);
		Collection<CheckPlanLineVO> lines = vo.getCheckPlanLine();
		String classCode = vo.getSrcVoucherID()+"LineVO";
		Map delayReasons = new HashMap();
		Collection ls=null;
		// ComPlanOutline sources resolve their lines from ComPlanOutlineDetail; every other source
		// is treated as a MonthPlanAdjust.
		if("ComPlanOutline".equals(vo.getSrcVoucherID())){
			classCode="ComPlanOutlineDetailVO";
			// The source plan is loaded by the voucher's planOid; if the lookup returns null, the
			// next line throws NullPointerException.
			ComPlanOutlineVO p = (ComPlanOutlineVO) findByPrimaryKey("ComPlanOutlineVO", vo.getPlanOid());
			ls=p.getComPlanOutlineDetail();
			addInitData("subTitle","目标明细,附件");
		}else {
			//月度计划评价，且配置了评价方式，则评分只读
			if(vo.getCheckType()==2&&monthPlanCheckEvaluationType){
				addInitData("monthPlanCheckEvaluationType",true);
				getBfpActivityContext().put("checkScoreReadOnly", true);
			}
			addInitData("lineClassCode","MonthPlanAdjustLine");
			// The setting is passed to the client unchanged; it is not applied to the lines here.
			Boolean checkPlanNotAllowModifyProgressStatus = (Boolean) ScheduleManagerSettingsUtil.getInstance().
					getSettingValue("checkPlanNotAllowModifyProgressStatus",vo.getCompany(),null);
			addInitData("checkPlanNotAllowModifyProgressStatus",checkPlanNotAllowModifyProgressStatus);
			MonthPlanAdjustVO p = (MonthPlanAdjustVO) findByPrimaryKey("MonthPlanAdjustVO", vo.getPlanOid());
			ls=p.getMonthPlanAdjustLine();
			addInitData("subTitle","任务明细,附件");
			// Only audited (status 3) delay reasons are loaded, keyed by oid with the name as
			// value; they are the categories reported in each line's delay information.
			List lists = findBySQL("select foid,fname from TDelayReason where fstatus=3 order by fcreateTime desc");
			if(lists!=null&&!lists.isEmpty()){
				for (Iterator it = lists.iterator(); it.hasNext(); ) {
					List item = (List) it.next();
					delayReasons.put(item.get(0),item.get(1));
				}
			}
		}
		BfpValueObject bfp;
		// Source lines are indexed by oid, so each check line finds its plan line through
		// planLineOid with a single lookup.
		Map lms = new HashMap();
		if(ls!=null&&!ls.isEmpty()){
			for (Iterator it = ls.iterator(); it.hasNext(); ) {
				bfp = (BfpValueObject)it.next();
				lms.put(bfp.getOid(), bfp);
			}
		}
		Map progressStatus = new HashMap();

		// For evaluation and final check documents, schedule statuses come from the audited
		// (status 3) self-evaluation of the same plan, keyed by plan line oid.
		if(vo.getCheckType()!=1){
			List results = findBySQL("select cpl.fplanLineOid planLineOid,cpl.fscheduleStatus scheduleStatus from TcheckPlanLine cpl "
					+ "LEFT JOIN TCheckPlan cp on cp.foid=cpl.fparent where cp.fplanOid='" + vo.getPlanOid() + "' and cp.fcheckType=1 and cp.fstatus=3");
			if(results!=null){
				for (Iterator it = results.iterator(); it.hasNext(); ) {
					List item = (List) it.next();
					progressStatus.put(item.get(0),item.get(1));
				}
			}

		}

		// The Calendar holds the current time and is passed to calPlanFinishStatus for every line.
		BigDecimal sum = BigDecimal.ZERO;
		BfpValueObject plan;
		MonthPlanAdjustLineVO mp;
		ComPlanOutlineDetailVO cp;
		Set set;
		BigDecimal s;
		Short ss;
		Calendar c = Calendar.getInstance();
		c.setTime(new java.util.Date());
		if(lines!=null) {
			for (CheckPlanLineVO line : lines) {
				plan = (BfpValueObject) lms.get(line.getPlanLineOid());
				// A check line whose plan line is no longer in the source plan gets oprStatus 3,
				// the pending-delete mark, and its other fields are left unchanged.
				if(plan==null){
					//需要删除
					line.setOprStatus((short)3);
					continue;
				}
				if(plan instanceof MonthPlanAdjustLineVO){
					// Plan, people and date fields are copied from the month plan line on every
					// load, so they always show the source values rather than anything saved on
					// the check line.
					mp = (MonthPlanAdjustLineVO) plan;
					line.setPlanType(mp.getPlanType());
					line.setControlLevel(mp.getControlLevel());//管控层级
					line.setProject(mp.getProject());
					line.setCode(mp.getCode());
					line.setName(mp.getName());
					line.setStandard(mp.getStandard());
					line.setPlanBeginDate(mp.getPlanBeginDate());
					line.setPlanEndDate(mp.getPlanEndDate());
					// Only leaf plan lines flagged as assessed count toward the score.
					line.setAssess(mp.isAssess()&&mp.isLeaf());
					line.setWeight(mp.getWeight());
					line.setResponsePeople(mp.getResponsePeople());
					line.setCheckPerson(mp.getCheckPerson());
					line.setExaminer(mp.getExaminer());
					line.setCoorDepart(mp.getCoorDepart());
					line.setRealBeginDate(mp.getRealBeginDate());
					line.setRealEndDate(mp.getRealEndDate());
					line.setExpecteEndDate(mp.getExpecteEndDate());
					line.setTargetFinishDate(mp.getTargetFinishDate());
					// key holds the group management node's name, or an empty string when the plan
					// line has none.
					line.setKey(mp.getGroupManagementNode()==null?"":mp.getGroupManagementNode().getName());//关键字
					line.setMilestone(mp.isMilestone()?"是":"否");
					//显示延期原因
					//如需要 任务相关的延期原因在这里显示
					if(planManageSystemSet.isWriteDelayReason()
							&&delayReasons!=null
							&&!delayReasons.isEmpty()){

						// Sums audited delay days per delay-reason category for this line's task
						// and plan line; each row holds the category, then the total.
						List dls = findBySQL("select FDELAYREASONCLASSFIY,SUM(fdelayDays) from " +
								"TPROJECTPLANEXECUTEFEEDBACK" +
								" where ftasksingleoid='"+mp.getTaskSingleOid()+"' " +
								" and fclassOid='"+mp.getOid()+"' " +
								" and fStatus=3 and FDELAYREASONCLASSFIY is not null GROUP BY FDELAYREASONCLASSFIY");
						Map alls = new HashMap();
						if(dls!=null&&!dls.isEmpty()){

							for (Iterator it = dls.iterator(); it.hasNext(); ) {
								List item = (List) it.next();
								alls.put(item.get(0),item.get(1));
							}
						}
						dls = findBySQL("select FDELAYREASONCLASSFIY,SUM(fdelayDays) from " +
								"TPROJECTPLANEXECUTEFEEDBACK " +
								" where ftasksingleoid='"+mp.getTaskSingleOid()+"' " +
								" and fclassOid='"+mp.getOid()+"' " +
								" and fStatus=3 and FDELAYREASONCLASSFIY is not null GROUP BY FDELAYREASONCLASSFIY");
						Map tms = new HashMap();
						if(dls!=null&&!dls.isEmpty()){
							for (Iterator it = dls.iterator(); it.hasNext(); ) {
								List item = (List) it.next();
								tms.put(item.get(0),item.get(1));
							}
						}
						Set<String> oids = delayReasons.keySet();
						StringBuilder sb = new StringBuilder();
						// For example, a reason with 5 days in alls and 5 in tms is written as its
						// name followed by 5/5 in blue; reasons with no days are skipped.
						for (String oid:oids) {
							String name =(String) delayReasons.get(oid);
							// Both maps are filled by the same query, so all and tm are always
							// equal here. The SUM result is cast to int and throws if the driver
							// returns another numeric type.
							int all = alls.get(oid)==null?0:(int)alls.get(oid);
							int tm = tms.get(oid)==null?0:(int)tms.get(oid);
							if(all==0&&tm==0){
								continue;
							}
							sb.append(name+"&nbsp;&nbsp;<font color='blue'>").append(all).append("/").append(tm).append("</font>\n<br/>");
						}
						// The delay text is rebuilt on each load and wrapped in span markup for
						// the grid.
						line.setDelayInfos("<span>"+sb.toString()+"<span>");
					}

					// Completion data is refreshed only while the document is in status 1. Fields
					// the user filled in are kept and only empty ones take the plan values.
					if(vo.getStatus() == 1) {
						// 任务完成情况由系统根据计划完成日期和实际完成日期判断
						if (line.getRealFinishDate() == null) {
							line.setRealFinishDate(mp.getRealEndDate());
						}
						// Unlike the fields around it, endFeedbackDate is overwritten from the
						// plan line on every load while in status 1.
						line.setEndFeedbackDate(mp.getEndFeedbackDate());
						ss=-1;
						if(progressStatus.get(mp.getOid())!=null){
							// An audited self-evaluation status takes precedence; without one the
							// status is computed from the latest audited feedback, with -1 meaning
							// none was found.
							ss=Short.valueOf(progressStatus.get(mp.getOid())+"");
						}else{
							List feedbacks = findBySQL("select top 1 fschedulestatus from TPROJECTPLANEXECUTEFEEDBACK " +
									"where ftaskSingleOid='"+mp.getTaskSingleOid()+"' " +
									" and fclassOid='"+mp.getOid()+"' " +
									" and fstatus=3 ORDER BY fCreateTime desc");
							int feedbackRows=0;
							// feedbackRows is 1 when an audited feedback exists and 0 otherwise; a
							// null schedule status in that feedback is passed as an empty string.
							String feedbackStatus="-1";
							if(feedbacks!=null&&!feedbacks.isEmpty()){
								feedbackRows=1;
								feedbacks = (List) feedbacks.get(0);
								feedbackStatus=feedbacks.get(0)!=null?(feedbacks.get(0)+""):"";
							}
							// calPlanFinishStatus sets the line's progress status from the
							// Calendar, the row count and the status text, and that value then
							// becomes the schedule status.
							ScheduleManagerHelper.calPlanFinishStatus(line, c, feedbackRows, feedbackStatus);
							ss=line.getProgressStatus();
						}
						line.setScheduleStatus(ss);
						// A schedule of zero or less counts as not filled in, so the plan line's
						// schedule is used; the status rule below can still raise it to 100.
						if(line.getPlanSchedule()<=0){
							line.setPlanSchedule(mp.getSchedule());
						}
						// Statuses 1 and 5 force the plan schedule to 100.
						if(line.getScheduleStatus()==1||line.getScheduleStatus()==5){
							line.setPlanSchedule(100);
						}
						if(StringUtils.isEmpty(line.getScheduleExplain())){
							line.setScheduleExplain(mp.getProgressRemark());
						}
						if(StringUtils.isEmpty(line.getDelayReason())){
							line.setDelayReason(mp.getDelayReason());
						}
						if(StringUtils.isEmpty(line.getRemedialMeasure())){
							line.setRemedialMeasure(mp.getRemedialMeasure());
						}
					}

					// Self score and the second check score are copied from the plan line whatever
					// the document status.
					line.setSelfScore(mp.getSelfScore());
					line.setCheckScore2(mp.getCheckScore());
					if(line.isAssess()){
						// Weighted score = checkScore × weight / 100, rounded half-up to 2 places.
						// For example 90 with weight 30 gives 27.00. The sum is accumulated but
						// never stored.
						s = line.getCheckScore()==null?BigDecimal.ZERO:line.getCheckScore().multiply(new BigDecimal(mp.getWeight())).divide(new BigDecimal(100),2, BigDecimal.ROUND_HALF_UP);
						sum = sum.add(s);
					}
				}else if(plan instanceof ComPlanOutlineDetailVO){
					cp = (ComPlanOutlineDetailVO) plan;
					// Outline details supply the KPI and target fields; the responsible people
					// become a one-element set built from the outline header's single responsible
					// person.
					line.setKpi(cp.getKpi());
					line.setTargetName(cp.getTargetName());
					line.setWorkContent(cp.getWorkContent());
					line.setWorkResult(cp.getWorkResult());
					line.setWeight(cp.getWeight());
					set = new HashSet();
					set.add(cp.getParent().getResponsePeople());
					line.setResponsePeople(set);
					line.setCheckPerson(cp.getCheckPerson());
					line.setExaminer(cp.getEvaluatePerson());
					// Scores are taken for the check period of the voucher that owns this line.
					line.setSelfScore(cp.getSelfScore(line.getParent().getCheckPeriod()));
					line.setCheckScore2(cp.getCheckScore(line.getParent().getCheckPeriod()));
					// Unlike month plan lines, every outline line counts toward the sum without an
					// assess check, and a null check score adds zero; for example a score of 80
					// with weight 25 adds 20.00.
					s = line.getCheckScore()==null?BigDecimal.ZERO:line.getCheckScore().multiply(new BigDecimal(cp.getWeight())).divide(new BigDecimal(100),2, BigDecimal.ROUND_HALF_UP);
					sum = sum.add(s);
				}

				//如果不是自评，则取已审核自评行的考评说明
				if(vo.getCheckType()!=1){
					// The first row returned supplies the explanation; the query sets no order.
					List list = findByHQL(" from CheckPlanLineVO where parent.status=3"
							+" and parent.checkType=1 and planLineOid='"+line.getPlanLineOid()+"'");
					if(list!=null&&!list.isEmpty()){
						CheckPlanLineVO pl = (CheckPlanLineVO) list.get(0);
						line.setScheduleExplain(pl.getScheduleExplain());//考评说明
					}
				}
			}
		}
	}

	//单据子表行编辑后的逻辑处理，主要用于获取editableGrid行编辑后，再次显示编辑结果
	@Override
	public JSONArray detailRowEdit(Map rowdata, String tblProperty) throws BfpException {
		//如果子表列表为计划明细，则移除只用于显示的列
		if("checkPlanLine".equals(tblProperty)){
			// displayCode is filled by getTableMUIItem or getJqGridCustomTitles. Those columns
			// exist only in the grid, so removing them keeps setJqGridRowData from writing them
			// onto the line.
			List<String> displayCodes = (List<String>) getBfpActivityContext().get("displayCode");
			if(displayCodes!=null){
				for (String key:displayCodes) {
					rowdata.remove(key);
				}
			}
		}
		if(tblProperty==null){
			// Without a table property there is no detail collection to resolve here, so the
			// parent handles the row.
			return super.detailRowEdit(rowdata,null);
		}
		JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_" + tblProperty);

		// Only the last segment of a dotted path names the detail collection; for example
		// a.checkPlanLine gives checkPlanLine.
		String[] propertys = StringUtils.split(tblProperty,".");
		String property = propertys==null?null:propertys[propertys.length-1];
		String id = (String) rowdata.get("oid");
		String oprStatus = (String) rowdata.get("oprStatus");
		IHdVO vo = getParentValueObject(tblProperty);
		JSONArray result= new JSONArray(); //第一个参数是Boolean,第二个参数是json或者String
		// The reply always starts with true and an empty string; the row's JSON is added as a
		// third element only when the edited line is found.
		result.add(true);
		result.add("");
		// oprStatus of -1 or empty means a row added on the client; if the parent has no line with
		// that oid, one is created, given the oid and attached before it is edited.
		if("-1".equals(oprStatus)||"".equals(oprStatus)){
			//判断明细行是否存在
			boolean has = false;
			Collection c = vo.getLine(property);
			if(c!=null){
				for (Iterator it = c.iterator(); it.hasNext(); ) {
					IBfpValueObject line = (IBfpValueObject)it.next();
					if(line.getOid().equals(id)){
						has=true;
						break;
					}
				}
			}
			if(!has){
				//如果行不存在，创建一个新的行
				MClass pMClass = this.getMClass(vo.getMClassCode());
				IDetailValueObject detailValueObject = this.createNewDetailValueObject(this.getDetailMClass(pMClass, property));
				// The new line takes the client's oid, so later edits of the same row find it in
				// the parent.
				detailValueObject.setOid(id);
				try {
					// BeanUtils sets the parent link by property name; if that fails, the error is
					// printed and the line is still added without a parent.
					BeanUtils.setProperty(detailValueObject,"parent",vo);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
				vo.addLine(property,detailValueObject);
			}
		}
		if(vo!=null&&vo.getLine(property)!=null){
			for (Iterator it = vo.getLine(property).iterator(); it.hasNext(); ) {
				IDetailValueObject line = (IDetailValueObject) it.next();
				if(line.getOid().equals(id)){
					MUIItem tableItem = super.getTableMUIItem(property);
					// The submitted row values are written onto the matching line, and the line is
					// then read back into JSON so the client shows the values as stored.
					getJqGridUtils().setJqGridRowData(params, line, tableItem, rowdata);
					// New lines (1) keep their status; any other edited line becomes modified (2)
					// for the save.
					if (line.getOprStatus() != 1) {
						line.setOprStatus((short) 2);//行数据供单据保存时使用
					}
					JSONObject data = getJqGridUtils().getJqGridRowData(params, line, tableItem, null);
					result.add(data);
					break;
				}
			}
		}
		return result;
	}

	//单据子表行删除逻辑处理，主要用于获取editableGrid行删除
	@Override
	public JSONArray detailRowDel(Map rowdata, String tblProperty) throws BfpException {
		// The same display-only columns are stripped here as in detailRowEdit before the parent
		// deletes the row.
		if("checkPlanLine".equals(tblProperty)){
			List<String> displayCodes = (List<String>) getBfpActivityContext().get("displayCode");
			if(displayCodes!=null){
				for (String key:displayCodes) {
					rowdata.remove(key);
				}
			}
		}
		return super.detailRowDel(rowdata,tblProperty);
	}

	/**
	 * 描述：提供HQL语句，以List形式返回
	 * @param hql HQL语句
	 * @return List
	 */
	@Override
	public List findByHQL(String hql) throws BfpException {
		// The HQL is sent as a single String parameter to the control service's findByHQL
		// operation, and its result is returned as a List.
		List<ServiceParam> paramList=new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(hql);
		param.setParamType(String.class);
		paramList.add(param);
		List result=(List) InvokeCtrlService("findByHQL", paramList);
		return result;
	}
	/**
	 * 根据sql查询 返回List值的集合
	 * @param sql 查询的sql语句
	 * @return List<List> 查询结果
	 * @throws BfpException 查询过程中产生的异常
	 */
	@Override
	public List findBySQL(String sql) throws BfpException {
		// Rows come back as a List of rows, each row a List of column values in select order,
		// which is how the callers in this class read them.
		List<ServiceParam> paramList=new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(sql);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		List result=(List) InvokeCtrlService("findBySQL", paramList);
		return result;
	}
	/**
	 * 根据实体类代码和实体主键查询实体值对象
	 *
	 * @param mClassCode
	 * 实体代码
	 *
	 * @param oid
	 * 实体主键
	 *
	 * @return BfpValueObject
	 */
	@Override
	public BfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException {
		// The class code and the oid are passed as two String parameters, in that order.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		BfpValueObject result = (BfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
		return result;
	}
	//单据子表MUI信息（前台展现需要），使用jqGrid
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		// Only vouchers whose source is MonthPlanAdjust use the month-plan columns; any other
		// source, including a null one, uses the outline layout.
		boolean monthPlan=true;
		CheckPlanVO vo= (CheckPlanVO) this.getValueObject();
		if(!"MonthPlanAdjust".equals(vo.getSrcVoucherID())){
			monthPlan=false;
		}
		MUIItem muiItem = super.getTableMUIItem(property);
		MUIItem muiItem1 = null ;
		// Only checkPlanLine is customised; for any other property muiItem1 stays null and null is
		// returned.
		if("checkPlanLine".equals(property)){
			if(muiItem!=null){
				try {
					// Changes are made on a clone of the parent's item, and the rebuilt column
					// list is set on the clone.
					muiItem1 = (MUIItem) muiItem.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				MSubClassItem tableItem = (MSubClassItem) muiItem1;
				Map checkPlanCols = new HashMap();
				// The original column list is cached under "before" on the first call and reused
				// afterwards, so width and order changes applied below carry over to later calls.
				List<MSubPropertyItem> childs = (List<MSubPropertyItem>) getBfpActivityContext().get("before");
				if(childs==null){
					childs = tableItem.getMSubPropertyItemList();
					getBfpActivityContext().put("before",childs);
				}
				// Month-plan-only columns are hidden with width 0 for other sources. Every column
				// is indexed by code so that title entries can be matched to it.
				for (Iterator it = childs.iterator(); it.hasNext(); ) {
					MSubPropertyItem item = (MSubPropertyItem) it.next();
					//月度计划才显示的列
					if("realFinishDate".equals(item.getMProperty().getCode())
							||"planSchedule".equals(item.getMProperty().getCode())
							||"scheduleStatus".equals(item.getMProperty().getCode())
							||"delayReason".equals(item.getMProperty().getCode())
							||"remedialMeasure".equals(item.getMProperty().getCode())
							){
						if(!monthPlan){
							item.setWidth(0);
						}
					}
					checkPlanCols.put(item.getMProperty().getCode(),item);
				}
				List<MSubPropertyItem> subPropertyItemList = new ArrayList<MSubPropertyItem>();
				List<Map> titles= null;
				if(monthPlan){
					// Title definitions come from a JSON file chosen by source; each entry gives a
					// code and a name, plus optional width, tableSeqNo, readOnly and primitive
					// type.
					titles = (List<Map>) Jacksons.FileToObj( "ui_app/**/MonthPlanCheckPlanListTitles.json", List.class);
				}else{
					titles = (List<Map>) Jacksons.FileToObj( "ui_app/**/CheckPlanListTitles.json", List.class);
				}

				PlanManageSystemSetVO planManageSystemSet = ScheduleManagerSettingsUtil.getInstance().getSettings(vo.getCompany(),null);
				String format = "###,##0";
				
				int i=1;
				MSubPropertyItem item,msItem,selfScoreItem= null,checkScore2Item= null;
				List displayCode = new ArrayList();
				for (Map it:titles) {
					//未启用填写延期原因时略过延期信息列
					if(!planManageSystemSet.isWriteDelayReason()&&"delayInfos".equals(it.get("code"))){
						continue;
					}
					// Each title becomes a column item parsed from JSON text, with width 120 and
					// primitive type 7 when these are not given; for example a title with code kpi
					// and no width gets width 120 and the number format below.
					item = Jacksons.toObj("{name:'"+it.get("code")+"',label:'"+it.get("name")+"',"
							+ "width:"+(it.get("width")==null?120:it.get("width"))+",tableSeqNo:"+(it.get("tableSeqNo"))+","
									+ (it.get("readOnly")==null?"":"readOnly:"+it.get("readOnly")+",")
							+ "mproperty:{oid:'"+it.get("name")+"',code:'"+it.get("code")+"',"
									+ " mdataType:{mprimitiveTypeCon:"+(it.get("mprimitiveTypeCon")==null?7:it.get("mprimitiveTypeCon"))+"}}"
							+ "}" , MSubPropertyItem.class);
					// Type 7 columns, the default, get format ###,##0 with scale 2.
					if(item.getMProperty().getMDataType().getMPrimitiveTypeCon()==7){
						item.getMProperty().setFormat(format);
						item.getMProperty().setScale(Short.valueOf("2"));
					}
					if("selfScore".equals(item.getMProperty().getCode())){
						selfScoreItem = item;
						// Self score is hidden on type 1 documents, and the second score on types
						// 1 and 2, so type 2 shows the self score and type 3 shows both.
						if(vo.getCheckType()==1){
							selfScoreItem.setWidth(0);
						}
					}
					if("checkScore2".equals(item.getMProperty().getCode())){
						checkScore2Item = item;
						if(vo.getCheckType()==1
								||
								vo.getCheckType()==2){
							checkScore2Item.setWidth(0);
						}
					}

					// Titles that match an existing metadata column only reorder or resize it; the
					// rest are added as display-only columns and listed in displayCode, so row
					// edits strip them.
					msItem = (MSubPropertyItem) checkPlanCols.get(item.getMProperty().getCode());
					if(msItem!=null){
						msItem.setTableSeqNo(item.getTableSeqNo());
						msItem.setWidth(item.getWidth());
					}else {
						subPropertyItemList.add(item);
						displayCode.add(item.getMProperty().getCode());
					}
				}
				// endFeedbackDate is display-only too and is removed from edited rows.
				displayCode.add("endFeedbackDate");
				// displayCode is replaced on every call, so row edits strip the columns of the
				// most recent layout.
				getBfpActivityContext().put("displayCode",displayCode);

				if(childs!=null){
					short no=140;
					for (MSubPropertyItem it : childs) {
						if("scheduleStatus".equals(it.getMProperty().getCode())
								||"planSchedule".equals(it.getMProperty().getCode())
								||"realFinishDate".equals(it.getMProperty().getCode())){
							// Completion columns get width 80 and text columns width 200 here,
							// after the title pass, so these widths override any widths taken from
							// the title file.
							it.setWidth(80);
						}
						if("scheduleExplain".equals(it.getMProperty().getCode())
								||"delayReason".equals(it.getMProperty().getCode())
								||"remedialMeasure".equals(it.getMProperty().getCode())){
							it.setWidth(200);
						}
						if("checkScore".equals(it.getMProperty().getCode())){
							// The columns are placed relative to the checkScore column: evaluation
							// at seqNo - 1 and self-evaluation at seqNo - 2. If no checkScore
							// column appears, 140 is the base.
							no = it.getTableSeqNo();

							// The checkScore column is read-only only for month plans when
							// setLineInfo has stored checkScoreReadOnly as true; otherwise it is
							// made editable.
							if(monthPlan&&getBfpActivityContext().get("checkScoreReadOnly")!=null&&(boolean)getBfpActivityContext().get("checkScoreReadOnly")){
								it.setReadOnly(true);
							}else {
								it.setReadOnly(false);
							}
						}
						if(vo!=null){
							if(monthPlan){
								if(vo.getCheckType()==3){
									//同时需要判断月度自评是否设置，未设置时不允许改目标完成情况的赋值
									CheckPlanWeightSettingVO weightSettingVO = getWeightSettingVO(vo.getSrcVoucherID()+"VO",vo.getPlanOid());
									if((weightSettingVO==null||(weightSettingVO!=null&&!weightSettingVO.monthSelfEvaluation()))
											&&("scheduleStatus".equals(it.getMProperty().getCode())
											||"planSchedule".equals(it.getMProperty().getCode())
											||"realFinishDate".equals(it.getMProperty().getCode())
											||"scheduleExplain".equals(it.getMProperty().getCode())
											||"delayReason".equals(it.getMProperty().getCode())
											||"remedialMeasure".equals(it.getMProperty().getCode()))){
										it.setReadOnly(true);
									}
								}
							}else{
								//不是月度计划目标完成情况名称及说明随着目标说明参数进行控制
								if("scheduleStatus".equals(it.getMProperty().getCode())
									||"planSchedule".equals(it.getMProperty().getCode())
									||"realFinishDate".equals(it.getMProperty().getCode())
									||"delayReason".equals(it.getMProperty().getCode())
									||"remedialMeasure".equals(it.getMProperty().getCode())){
									it.setWidth(0);
								}
								// scheduleExplain stays visible only when the weight setting
								// enables annual self-evaluation.
								CheckPlanWeightSettingVO weightSettingVO = getWeightSettingVO(vo.getSrcVoucherID()+"VO",vo.getPlanOid());
								if((weightSettingVO==null||(weightSettingVO!=null&&!weightSettingVO.annualSelfEvaluation()))
										&&("scheduleExplain".equals(it.getMProperty().getCode()))){
									it.setWidth(0);
								}
							}
						}

						// This block runs once per column, so the final sequence numbers come from
						// the checkScore column's seqNo; for example 50 places the second score at
						// 49 and the self score at 48.
						if(checkScore2Item!=null){
							//如果没设置评价，则不显示评价栏
							boolean loop=false;
							if(monthPlan){
								// Unboxing throws NullPointerException if the setting is missing.
								loop=(boolean) ScheduleManagerSettingsUtil.getInstance().
										getSettingValue("monthPlanCheckEvaluation",vo.getCompany(),null);
							}else{
								loop=(boolean) ScheduleManagerSettingsUtil.getInstance().
										getSettingValue("checkEvaluation",vo.getCompany(),null);
							}
							if(!loop){
								checkScore2Item.setWidth(0);
							}

							//评价的列序号 总是在 考评列前 一位
							checkScore2Item.setTableSeqNo(Short.valueOf((no-1)+""));
						}

						//自评的列序号 总是在 考评列前 二位
						if(selfScoreItem!=null){
							selfScoreItem.setTableSeqNo(Short.valueOf((no-2)+""));
						}

					}
					// Metadata columns follow the display-only columns added from the title file.
					subPropertyItemList.addAll(childs);

				}
				// The combined list replaces the clone's columns, and that clone is what this
				// method returns.
				tableItem.setMSubPropertyItemList(subPropertyItemList);
			}

		}
		return muiItem1;
	}
	//重载根据实体代码、条件和扩展参数获取表格展现json数据的方法，用于修改jgGridmode和jqGridJsonData
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
		if(dataList!=null){
			// Rows are copied and sorted by code before paging and rendering.
			List list = new ArrayList(dataList);
			// CollectionUtils sorts the copy by its code property, so the caller's collection
			// keeps its order.
			CollectionUtils.sort(list, "code");
			dataList=list;
		}

		JSONObject json = super.getJqGridJsonData(params, dataList, page, property, mActivity);
		if("checkPlanLine".equals(property)){
			JSONArray rows = json.getJSONArray("rows");
			// Dates in the rows are parsed as yyyy-MM-dd; a value in another format throws
			// ParseException, which is printed and leaves that row without a highlight.
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			if(rows != null) {
				for(int i = 0; i < rows.size(); i++) {
					JSONObject row = rows.getJSONObject(i);
					if (row.get("scheduleStatus")!=null){
						// progressStatusCon maps the status to a colour, stored in an extra JSON
						// field for the grid to use.
						row.put("scheduleStatusColor", progressStatusCon.getStatusColor(row.getString("scheduleStatus")));
					}
					//如果实际完成时间、预计完成时间晚于目标完成时间，则需要用橙色显示
					String expecteEndDate = (String) row.get("expecteEndDate");
					String targetFinishDate = (String) row.get("targetFinishDate");
					String realFinishDate = (String) row.get("realFinishDate");
					//判断是否超出目标完成时间
					try {
						if(targetFinishDate!=null){
							// A real finish date after the target is highlighted first; otherwise
							// a late expected end date is highlighted.
							if(realFinishDate!=null&&sdf.parse(realFinishDate).after(sdf.parse(targetFinishDate))){
								row.put("realFinishDateColor","#FFC125");
							}else if(expecteEndDate!=null&&sdf.parse(expecteEndDate).after(sdf.parse(targetFinishDate))){
								row.put("expecteEndDateColor","#FFC125");
							}
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return json;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		return super.getJqGridModel(params);
	}

	@Override
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {
		// 获取初始gridModel
		Map m =null;
		if("checkPlanLine".equals(property)){
			m = super.getJqGridEditModel(property, params);
		}else{
			m = super.getJqGridEditModel(property, params);
		}
		return m;
	}

	//查看单据表体时，由于需要根据配置库数据定制表体列
	public List getJqGridCustomTitles(String property, Map conds) throws BfpException {
		// Returns an empty list when there is no current value object; otherwise one read-only
		// title map per displayed column.
		List titles = new ArrayList();
		if(this.getValueObject()!=null){
			CheckPlanVO vo = (CheckPlanVO) this.getValueObject();
			String nodeCode = getNodeCode();
			String names[] = null;
			String codes[] = null;
			String types[] = null;
			String widths[] = null;
			boolean monthPlanMode=true;
			//来源月度
			if((nodeCode!=null&&nodeCode.contains("MonthPlanCheckPlan"))||(vo!=null&&"MonthPlanAdjust".equals(vo.getSrcVoucherID()))){
					names = new String[]{"来源", "管控级别", "项目", "任务编码", "任务名称", "工作标准", "计划开始日期", "计划结束日期", "考核", "权重%",
							"责任人","检查人","考评人","配合部门"};
					codes = new String[]{"planTypeName","controlLevelName", "project","code", "name", "standard", "planBeginDate", "planEndDate", "assessName","weight",
							"responsePeople","checkPerson","examiner","coorDepart","selfScore","checkScore2"};
					types = new String[]{"2","2", "0","2", "2", "2", "4", "4", "2","2",
							"0","0","0","0","2","2"};
					widths = new String[]{"80","60", "100","80","200", "200", "100", "100", "40","40",
							"120","120","120","120","100","100"};
			}else if(nodeCode!=null&&nodeCode.contains("CheckPlan")||(vo!=null&&"ComPlanOutline".equals(vo.getSrcVoucherID()))){
				names = new String[]{"KPI指标", "指标名称", "工作内容", "工作成果", "权重%",
						"责任人","检查人","考评人"};
				codes = new String[]{"kpi","targetName", "workContent", "workResult", "weight",
						"responsePeople","checkPerson","examiner","selfScore","checkScore2"};
				types = new String[]{"0","2", "2", "2", "2",
						"0","0","0","2","2"};
				widths = new String[]{"120","200", "200", "200","60",
						"120","120","120","100","100"};
				monthPlanMode=false;
			}

			boolean check=false;
			boolean manager=false;
			boolean self=false;
			//如果 非月度计划
			if(!monthPlanMode){
				// Setting values are unboxed to boolean, so a missing setting throws
				// NullPointerException.
				self=(boolean) ScheduleManagerSettingsUtil.getInstance().
						getSettingValue("selfEvaluation",getCompany(),null);
				check=(boolean) ScheduleManagerSettingsUtil.getInstance().
						getSettingValue("checkEvaluation",getCompany(),null);
				manager=(boolean) ScheduleManagerSettingsUtil.getInstance().
						getSettingValue("managerEvaluation",getCompany(),null);
			}else{
				self=(boolean) ScheduleManagerSettingsUtil.getInstance().
						getSettingValue("monthPlanSelfEvaluation",getCompany(),null);
				check=(boolean) ScheduleManagerSettingsUtil.getInstance().
						getSettingValue("monthPlanCheckEvaluation",getCompany(),null);
				manager=(boolean) ScheduleManagerSettingsUtil.getInstance().
						getSettingValue("monthPlanManagerEvaluation",getCompany(),null);
			}

			List<String> displayCode = new ArrayList();
			List<String> displayNames = new ArrayList();
			// displayCode gets every code of the layout, including selfScore and checkScore2 even
			// when those columns are not appended.
			Collections.addAll(displayCode,codes);
			Collections.addAll(displayNames,names);
			if(vo!=null){
				//评价时追加自评列，考评时追加自评和评价列
				if(vo.getCheckType()==2){
					if(self){
						displayNames.add("自评");
					}
				}else if(vo.getCheckType()==3){
					if(self){
						displayNames.add("自评");
					}
					if(check){
						displayNames.add("评价");
					}
				}
			}
			getBfpActivityContext().put("displayCode",displayCode);

			// For example, a month-plan final check with self and check both enabled has 16 names:
			// index 14 is the self-score label and takes codes[14], selfScore, and index 15 is the
			// evaluation label and takes checkScore2. With only check enabled, index 14 is the
			// evaluation label, and the override is what keeps it on checkScore2.
			Map tt = null;
			for (int i = 0; i < displayNames.size(); i++) {
				tt = new HashMap();
				tt.put("name", displayNames.get(i));
				// codes and widths are indexed by displayNames; an appended 自评 picks up the
				// trailing selfScore entry and 评价 always maps to checkScore2. For nodes of neither
				// kind the arrays stay null and this throws.
				tt.put("code", "评价".equals(displayNames.get(i)) ? "checkScore2" : codes[i]);
				tt.put("width", widths[i]);
				tt.put("readOnly", true);
				tt.put("mprimitiveTypeCon", types[i]);
				titles.add(tt);
			}
		}
		return titles;
	}

	/**
	 * A review that cannot be found makes reviewVO null and throws NullPointerException.
	 */
	public CheckPlanWeightSettingVO getWeightSettingVO(String classCode,String reviewOid) throws BfpException {
		IBaseReviewVO reviewVO = (IBaseReviewVO) findByPrimaryKey(classCode, reviewOid);
		// Weights come from the reviewed plan's company and department.
		CheckPlanWeightSettingVO weightSettingVO = ScheduleManagerSettingsUtil.getInstance().getEvaluationWeight(reviewVO.getCompany(),reviewVO.getDepartment());
		return weightSettingVO;
	}

	@Override
	public Map<String, String[]> getExcelExceptMap(){
		// Export of CheckPlanLine leaves out the planLineOid column; the map is keyed by class
		// code, which is how exportToExcel looks it up.
		String[] except = new String[]{"planLineOid"};
		Map map = new HashMap();
		map.put("CheckPlanLine",except);
		return map;
	}
	public Map<String, String[]> getExcelIncludeMap(){
		// exportToExcel reads an empty include array as no include list, so every title is
		// exported except the excluded ones.
		String[] include = new String[0] ;
		Map map = new HashMap();
		map.put("CheckPlanLine",include);
		return map;
	}
	@Override
	public void exportToExcelAll(MClass mClass, Collection datas) throws BfpException {
		super.exportToExcelAll(mClass, datas);
	}
	@Override
	public void exportToExcel(String mClassCode, String mClassName, String sheetName, List<TableTitle> tableTitles, Collection datas) throws BfpException {
		try {
			// A missing class code, class name, sheet name or title list ends the export without
			// creating a file or setting exportFilePath.
			if( StringUtils.isEmpty(mClassCode)
					|| StringUtils.isEmpty(mClassName)
					|| StringUtils.isEmpty(sheetName)
					|| tableTitles == null
					|| tableTitles.size() == 0) {
				return ;
			}
			MClass mClass = getMClass(mClassCode);
			Map ExceptMap = getExcelExceptMap();
			// 获得排除不导出的列的代码
			String except[] = ExceptMap==null?null:(String[]) ExceptMap.get(mClass.getCode());
			
			// 获得需要导出的列的代码
			Map includeMap = getExcelIncludeMap();
			// An empty include array counts as no include list, so every title is taken. A missing
			// map entry for the class would throw NullPointerException on .length.
			String include[] = includeMap==null?null:((String[]) includeMap.get(mClass.getCode())).length==0?null:(String[]) includeMap.get(mClass.getCode());
			
			List<TableTitle> includelist =null;
			if(include!=null) {
				includelist =  new ArrayList<TableTitle>();
				// Included titles are collected in the include array's order; a code that matches
				// no title is skipped, and a title with neither property nor path throws
				// NullPointerException.
				for (int i = 0; i < include.length; i++) {
					for (Iterator it1 = tableTitles.iterator(); it1.hasNext();) {
						TableTitle tt = (TableTitle) it1.next();
						String p = tt.getMProperty() != null ? tt.getMProperty().getCode() : tt.getPropertyPth();
						if (p.equals(include[i])) {
							includelist.add(tt);
							break;
						}
					}
				}
			}else{
				includelist = new ArrayList<TableTitle>(tableTitles);
			}
			if (except != null) {
				// Excluded titles are removed through the iterator, so the list can be changed
				// while it is being walked.
				for (Iterator it1 = includelist.iterator(); it1.hasNext(); ) {
					TableTitle tt = (TableTitle) it1.next();
					String p = tt.getMProperty() != null ? tt.getMProperty().getCode() : tt.getPropertyPth();
					for (int j = 0; j < except.length; j++) {
						if (p.equals(except[j])) {
							it1.remove();
							break;
						}
					}
				}
			}
			// Taken before reordering: the first exceptPos columns of tableTitles will be the
			// included ones, and CreateExportToExcel hides all the columns after them.
			int exceptPos=includelist.size();

			// Moves the included titles to the front in their chosen order and leaves the rest
			// after them, which keeps the data columns aligned with the titles.
			if(includelist.size()<tableTitles.size()){
				// For example, titles A, planLineOid, B with no include list give includelist A, B
				// and exceptPos 2; after reordering, the titles are A, B, planLineOid, and the
				// third column is hidden in the sheet.
				tableTitles.removeAll(includelist);
				tableTitles.addAll(0,includelist);
			}

			// Header texts are taken after reordering, so they line up with the values read below
			// in the same title order.
			String titles[] = new String[tableTitles.size()];
			for (int i = 0; i < tableTitles.size(); i++) {
				TableTitle tt = tableTitles.get(i);
				titles[i]=tt.getDisplay();
			}
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file name joins class code and login number, so each later export of the same
			// class by the same user writes over the same file.
			File excelFile = new File(realPath + templateFilePath + File.separator
					+mClassCode+"_"+getLoginNo()+"_data.xls");
			if (!excelFile.exists()) {
				// The file is created first because CreateExportToExcel rejects a path that is not
				// an existing regular file.
				excelFile.createNewFile();
			}
			List exportData=new ArrayList();
			CheckPlanVO vo = (CheckPlanVO) this.getValueObject();
			String[] top_ = new String[Math.max(titles.length, 18)];
			// The current value object supplies the header row; with no value object set, this
			// line throws NullPointerException.
			top_[0] = vo.getCheckName()==null?"":vo.getCheckName();
			// top_ holds one slot per export column, and at least 18, since slots 10 to 17 are
			// written directly.
			top_[10] = "考评类型：";
			top_[11] = CheckTypeCon.getName(vo.getCheckType());
			top_[12] = "考评日期：";
			top_[13] = vo.getCheckDate()==null?"":HDateTime.format(vo.getCheckDate(),"yyyy-MM-dd");
			top_[14] = "考评人：";
			top_[15] = vo.getCheckPerson()==null?"":vo.getCheckPerson().getName();
			top_[16] = "得分：";
			top_[17] = vo.getScore()==null?"":vo.getScore().toString();

			// The sheet name argument is replaced by a fixed name, so callers cannot choose it.
			sheetName = "考评明细导出";
			exportData.add(top_);
			exportData.add(titles);

			if(datas != null && datas.size() > 0) {
				String orderby = getParameter("orderby");
				if(!StringUtils.isEmpty(orderby)) {
					// An explicit orderby parameter wins; otherwise detail classes are sorted by
					// index. Both paths copy datas into a new list before sorting, so the caller's
					// collection is not reordered.
					boolean desc = "true".equals(getParameter("desc")) ? true : false;
					datas = new ArrayList(datas);
					CollectionUtils.sort((List)datas, orderby, desc);
				}
				else{
					// Without orderby, a detail class, found by the naming rule package.vo.CodeVO,
					// is sorted by index; other classes export in the collection's order.
					String className = mClass.getPackageName() + ".vo." + mClass.getCode() + "VO";
					if(ClassUtils.checkClassExtends(className, IDetailValueObject.class.getName())) {
						orderby="index";
						datas = new ArrayList(datas);
						CollectionUtils.sort((List)datas, orderby);
					}
				}
				IBfpValueObject bfpValueObject = null;
				Object o = null;
				for(Iterator it = datas.iterator(); it.hasNext(); ) {
					o = it.next();
					bfpValueObject = (IBfpValueObject) o;
					// Rows marked with oprStatus 3 are pending deletes, the same mark setLineInfo
					// gives to lines whose plan line is gone, and they are left out of the export.
					if(((IBfpValueObject) o).getOprStatus()==3) {
						// 如果记录是删除状态则不导出
						continue;
					}
					List dataList = new ArrayList();
					for (int j = 0; j < tableTitles.size(); j++) {
						TableTitle item = tableTitles.get(j);
						Object value = null;
						try {
							// The value path is the title's expression if present, else its
							// property path, else its metadata property code.
							String propertyPath = StringUtils.isEmpty(item.getExpression()) ? (StringUtils.isEmpty(item.getPropertyPth()) ? item.getMProperty().getCode() : item.getPropertyPth()) : item.getExpression();
							// For primitive type 0 with an enumeration, the stored id is replaced
							// by the literal's name; for example a stored 2 exports the name of
							// the literal whose id is 2.
							if(item.getMProperty()!=null && item.getMProperty().getMDataType() != null && item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 0) {
								if(item.getMProperty().getMDataType().getMEnumerationType() != null) {
									List list = item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList();
									value = Ognl.getValue(propertyPath, bfpValueObject);
									for(Iterator mit = list.iterator(); mit.hasNext(); ) {
										MEnumerationLiteral m = (MEnumerationLiteral) mit.next();
										// A literal that fails to match sets value to "", and a
										// later match overwrites it; a null value throws inside
										// the try and also becomes "".
										if(m.getId() == Integer.valueOf(value.toString()).intValue()) {
											value = m.getName();
											break;
										}
										else
											value = "";
									}
								}
								else
									value = Ognl.getValue(propertyPath, bfpValueObject);
							}
							else
								value = Ognl.getValue(propertyPath, bfpValueObject);
						}
						catch(Exception e) {
							// Any failure while reading a value exports an empty cell instead of
							// stopping the export.
							value = "";
						}
						dataList.add(value);
					}
					exportData.add(dataList);
				}
			}
			// exceptPos tells the writer how many leading columns to show.
			CreateExportToExcel(sheetName,exportData,excelFile,exceptPos);

			// Only the file name is returned to the client, not the full path.
			addInitData("exportFilePath", excelFile.getName());

		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}

	}

	@Override
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}
	public void CreateExportToExcel(String sheetName, List data, File file,int exceptPos) throws BfpException {
		// Both checks throw IllegalArgumentException before the try block, so the handler below
		// does not wrap them in BfpException.
		if (!file.isFile()) {
			throw new IllegalArgumentException("The parameter file is not a normal File,may be it is a directory!");
		}
		if ((data == null) || (data.size() <= 0)) {
			throw new IllegalArgumentException("The parameter data is not null!");
		}
		WritableWorkbook wb = null;
		try {
			for (int i = 0; i < data.size(); i++) {
				// Structure check: element 0 must be a String[] or String, element 1 the String[]
				// of titles, and every later element a List whose size equals the title count. Any
				// other shape throws before the file is opened.
				if (((i != 1) && (i != 0) && (data.get(i) instanceof List) && ((List) data.get(i)).size() == ((String[]) data.get(1)).length)
						|| ((i == 0) && ((data.get(0) instanceof String[]) || (data.get(0) instanceof String)))
						|| ((i == 1) && (data.get(i) instanceof String[])))
					continue;
				throw new BfpException("导出的数据结构不正确,或许列数和数据集的列数不一致！");
			}

			System.out.println("exporting excel...");
			// Workbook.createWorkbook targets the given file, and its earlier content is replaced
			// once the workbook is written.
			wb = Workbook.createWorkbook(file);

			WritableSheet ws = wb.createSheet(sheetName, 0);
			int count = data.size();

			// The column count comes from the titles, so every data row must match it, as checked
			// above.
			int colcount = ((String[]) data.get(1)).length;

			// Each format pairs a font with centred alignment: bold 12 for the header line, bold
			// 10 for titles, and plain 10 with number or date patterns for data cells.
			WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK);

			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);

			WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK);

			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);

			WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK);

			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(Alignment.CENTRE);

			NumberFormat nf = new NumberFormat("0.00");

			WritableCellFormat doubleFormat = new WritableCellFormat(detFont,nf);
			doubleFormat.setAlignment(Alignment.CENTRE);

			NumberFormat nfi = new NumberFormat("0");

			WritableCellFormat intFormat = new WritableCellFormat(detFont,nfi);
			intFormat.setAlignment(Alignment.CENTRE);

			DateFormat df = new DateFormat("yyyy-MM-dd");

			WritableCellFormat dateFormat = new WritableCellFormat(detFont,df);
			dateFormat.setAlignment(Alignment.CENTRE);

			DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");

			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);

			WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.CENTRE);


			Label xlslabel = null;
			Object cellData = null;
			List dataList = null;

			String[] tops = (String[]) data.get(0);
			// Row 0 merges columns 0 to 9 for tops[0], which is why the header fields start at
			// index 10 and slots 1 to 9 of top_ are never written to the sheet.
			ws.mergeCells(0, 0, 9, 0);
			ws.addCell(new Label(0, 0, tops[0], headerFormat));
			// Header fields start at column 10, so tops needs at least 11 slots for any of them to
			// be written; exportToExcel always provides 18 or more.
			for (int i = 10; i < tops.length; i++) {
				ws.addCell(new Label(i, 0, tops[i], headerFormat));
			}

			String[] titles = (String[]) data.get(1);
			for (int i = 0; i < colcount; i++) {
				// Titles go in row index 2, which leaves row index 1 empty between the header line
				// and the titles.
				ws.addCell(new Label(i, 2, titles[i], titleFormat));
			}
			// 标题在第3行，数据从第4行写起，第一条数据在data的下标2
			for (int i = 3; i <= count; i++) {
				// Sheet row i takes data element i-1, so element 2, the first data row, lands on
				// sheet row 3, and the last element lands on row count.
				dataList = (List) data.get(i - 1);
				for (int j = 0; j < colcount; j++) {
					cellData = dataList.get(j);
					if (cellData != null){
						if (cellData instanceof Timestamp) {
							// Timestamps and dates are shifted forward by 8 hours (28,800,000 ms)
							// before writing, so cells show that offset from the stored instant; a
							// change here moves every exported time.
							Timestamp datetime = new Timestamp(((Timestamp) cellData).getTime() + (1000 * 60 * 60 * 8));
							ws.addCell(new DateTime(j, i, datetime,datetimeFormat));
						} else if (cellData instanceof java.util.Date) {
							java.util.Date date = new java.util.Date(((java.util.Date) cellData).getTime() + (1000 * 60 * 60 * 8));
							DateTime dateTime = new DateTime(j, i, date,dateFormat);
							ws.addCell(dateTime);
						} else if (cellData instanceof Integer) {
							// Integer cells use the 0 pattern and Double cells use 0.00; other
							// numbers such as BigDecimal or Long fall through to the text branch
							// and are written as their toString text.
							jxl.write.Number number = new jxl.write.Number(j, i,((Number) cellData).doubleValue(),intFormat);
							ws.addCell(number);
						} else if (cellData instanceof Double) {
							jxl.write.Number number = new jxl.write.Number(j, i,((Number) cellData).doubleValue(),doubleFormat);
							ws.addCell(number);
						} else if (cellData instanceof byte[]) {
							// Images are anchored at the cell and span 2 columns by 3 rows.
							WritableImage writableImage = new WritableImage(j, i,2, 3, (byte[]) cellData);
							ws.addImage(writableImage);
						} else if (cellData instanceof File) {
							WritableImage writableImage = new WritableImage(j, i,2, 3, (File) cellData);
							ws.addImage(writableImage);
						} else {
							String txt = cellData.toString();

							xlslabel = new Label(j, i, txt, normalFormat);

							ws.addCell(xlslabel);
						}
					}else {
						// Null values still get an empty text cell, so each column has a cell in
						// every data row.
						xlslabel = new Label(j, i, "", normalFormat);
						ws.addCell(xlslabel);
					}
				}
			}

			// exceptPos is the count of included columns, which the export moved to the front;
			// every column from exceptPos onward gets width 0 and is hidden in the sheet, and the
			// included ones get width 12.
			if(exceptPos>0){
				for (int i = exceptPos; i <colcount; i++) {
					ws.setColumnView(i,0);
				}
				for (int i = 0; i <exceptPos; i++) {
					ws.setColumnView(i,12);
				}
			}else{
				for (int i = 0; i <colcount; i++) {
					ws.setColumnView(i,12);
				}
			}

			// write must come before close; wb is then set to null so the finally block does not
			// close it a second time.
			wb.write();
			wb.close();
			wb = null;
		} catch (Exception e) {
			e.printStackTrace();
			// A FileNotFoundException also prints a console hint that the file must be closed
			// first; every failure is rethrown as BfpException.
			if (e instanceof java.io.FileNotFoundException)
				System.out.println("导出文件已打开，关闭后才能重新导出。");
			throw new BfpException(e.getMessage(), e);
		} finally {
			// On failure the workbook is closed here, and any error from that close is only
			// printed.
			if (wb != null) {
				try {
					wb.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		System.out.println("exported excel.");
	}
}
