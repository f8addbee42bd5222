/*
 * Drives one monthly operations report voucher. It keeps the report's image lines, builds the
 * month's plan-execution statistics and work tables from SQL over approved month-plan adjustments
 * and project plans, and renders HTML blocks for site photos, image progress and problem feedback.
 * It also exports everything through a print template, optionally saving the resulting PDF as an
 * attachment. Image lines make a round trip as JSON in imgRemark: initPageDate writes it for the
 * page and parseModeal reads it back on submit. The other steps share state through the activity
 * context: initJqGridDatas, getDetailTableTitle, the grid-data hook, saveEchartImages and the
 * parse*HTML methods each store lists or paths there. getReportData reads all of them, so an
 * export only contains what earlier requests in the same context produced.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.officesystem.businesssyn.vo.ProblemFeedbackVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ImageProgressEeportLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ImageProgressEeportVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.OperationMonthReportLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.OperationMonthReportVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectMonthReportLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectMonthReportVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;
import org.evlaren.web.utils.fileupload.BeanControler;
import org.evlaren.web.utils.fileupload.FileUploadStatus;

import java.util.Base64;

/**
 * 主业务对象（主子对象 运营月报(OperationMonthReport) MainController<br>
 */
public class OperationMonthReportMain extends HdVoucherMain implements IOperationMonthReportMain{

	/**
	 * 返回需要
	 * 
	 * 对象的属性访问器
	 * 
	 * @return String 明细对象的属性访问器
	 */
	public String getDetailProperty() {
		// Names the detail collection that the base voucher class binds; it must match the
		// "operationMonthReportLine" key used with addLine when lines are created.
		return "operationMonthReportLine";
	}

	/**
	 * Chooses the result view per action code, and falls back to the base class for any other
	 * code. For changeMonth the view depends on oprStatus: a report whose oprStatus is 0 goes back
	 * to the information view, and any other value goes to mntInput. This mirrors the UI branch
	 * that changeMonth itself takes.
	 */
	public String getExecActionResult(MAction action) {
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}else if("changeMonth".equals(action.getCode())){
			if(this.getValueObject().getOprStatus() == 0){
				return "showInformation";
			}else{
				return "mntInput";
			}
		}else if ("generateOperationReport".equals(action.getCode())) {
			return "generateReport";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * The base class loads the value object first. initPageDate can only pack its lines into
	 * imgContent/imgRemark after that, and then the control-level options are added for the view.
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		initPageDate();
		
		
		List controlLevelList = setupControlLevelList();
		addInitData("controlLevelList", controlLevelList);
	}
	
	/**
	 * Re-packs the image lines after the base modify step so the edit page gets the same
	 * imgContent/imgRemark fields as the information page.
	 */
	@Override
	protected void afterModify(IBfpValueObject bfpValueObject) throws BfpException {

		super.afterModify(bfpValueObject);
		initPageDate();
	}
	

	/**
	 * 初始化页面显示数据
	 */
	public void initPageDate() {
		// Does nothing when there is no value object or the line collection is null. In that case
		// imgContent and imgRemark keep whatever they held.
		OperationMonthReportVO vo = (OperationMonthReportVO) this.getValueObject();
		
		if(vo == null||vo.getOperationMonthReportLine() == null){
			return;
		}
		
		// A LinkedHashMap keeps line order in the JSON. Two lines with the same full name collapse
		// to one map entry, and the later content wins. The KeyValue list still receives both
		// lines.
		Map<String,String> map = new LinkedHashMap<String, String>();
		List<KeyValue> imgContnet = new ArrayList<KeyValue>();
		
		for (Iterator it = vo.getOperationMonthReportLine().iterator(); it.hasNext();) {
			OperationMonthReportLineVO line = (OperationMonthReportLineVO) it.next();
			// Lines with oprStatus 3 are left out of both structures. parseModeal gives that
			// status to lines that were dropped from the page, so such lines are not shown again.
			if (line.getOprStatus() != 3) {
				map.put(line.getImgFullName(), line.getImgContent());
				imgContnet.add(new KeyValue(line.getImgFullName(), line.getImgName()));
			}
		}
		
		String kvListToString = StringUtils.kvListToString(imgContnet);
		vo.setImgContent(kvListToString);
		
		// The JSON map from full name to content is the form parseModeal expects back in
		// imgRemark. For example, lines a.png with "x" and b.png with "y" give
		// {"a.png":"x","b.png":"y"}.
		String obj2Json = Jacksons.instanceNormal().obj2Json(map);
		vo.setImgRemark(obj2Json);
	}
	
	/**
	 * Order matters in this method. For generateOperationReport, the month and project option
	 * lists are added before the base action runs so the generateReport view receives them. After
	 * the base action has loaded or changed the value object, the listed actions rebuild every
	 * grid and statistic through initJqGridDatas, which needs that object's year, month, company
	 * and filters.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {

		if("generateOperationReport".equals(action.getCode())) {
			List monthList = setupMonthList();
			addInitData("monthList", monthList);
			
			List projectList = setupProjectList();
			addInitData("projectList", projectList);
		}
		
		super.execAction(action);
		
		if("create".equals(action.getCode()) || "modify".equals(action.getCode()) 
			|| "showInformation".equals(action.getCode()) || "changeProject".equals(action.getCode()) 
			|| "changeMonth".equals(action.getCode()) || "changeCompany".equals(action.getCode())) {
			this.initJqGridDatas();
		}
	}
	
	/**
	 * The control parameter must be the literal "null" or contain only digits, commas and
	 * whitespace; anything else becomes an empty string. For example, "1,3" is kept and "1;3"
	 * becomes "". The filtered value is spliced into SQL IN lists by initJqGridDatas. A missing
	 * parameter stays null.
	 */
	public void changeMonth() throws BfpException {
		String value = getParameter("control");
		// 管控级别只接受以逗号分隔的数字
		if(value != null && !value.matches("null|[0-9,\\s]*")) {
			value = "";
		}
		OperationMonthReportVO vo = (OperationMonthReportVO) this.getValueObject();
		vo.setControlLevel(value);
		// oprStatus 0 rebuilds the read-only information UI, and any other value rebuilds the edit
		// UI. This matches the view that getExecActionResult picks for changeMonth.
		if(vo.getOprStatus() == 0){
			super.initInformationUI();
			List controlLevelList = setupControlLevelList();
			addInitData("controlLevelList", controlLevelList);
		}else{
			this.initEditUI();
		}
	}
	
	@Override
	public void onExecute(MAction action) throws BfpException {

		super.onExecute(action);
	}
	
	/**
	 * New reports default to the current user's staff as gestor, today as voucher date, and the
	 * current year and month. A null user leaves the gestor null instead of failing.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		OperationMonthReportVO vo = (OperationMonthReportVO) super.createNewValueObject();
		// 业管人员
		vo.setGestor(getUser() == null ? null : getUser().getStaff());
		// Formatting to yyyy-MM-dd and parsing back through java.sql.Date.valueOf drops the time
		// of day, so the stored voucher date is midnight of today.
		vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		Calendar date = Calendar.getInstance();
		vo.setYear(Integer.parseInt(String.valueOf(date.get(Calendar.YEAR))));
		// Calendar.MONTH counts from 0, so the +1 turns an index of 4 into month 5.
		vo.setMonth(Integer.parseInt(String.valueOf(date.get(Calendar.MONTH) + 1)));
		return vo;
	}

	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
		return super.save(vo);
	}
	
	public void modify() throws BfpException {
		super.modify();
	}
	
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}


	/**
	 * Every edit-page rebuild adds the control-level options, because the base initEditUI does not
	 * supply them.
	 */
	public void initEditUI() throws BfpException {

		super.initEditUI();
		List controlLevelList = setupControlLevelList();
		addInitData("controlLevelList", controlLevelList);
	}
	
	/**
	 * Loads the ControlLevel enumeration literals as key/value nodes for a selection list. Each
	 * result row is a list of [FID, FNAME]. A null or empty result yields an empty list, never
	 * null.
	 */
	private List setupControlLevelList() throws BfpException {
		List paramList = new ArrayList();
		List resultList = new ArrayList(); 
		String sql = "select distinct r.FID FID,r.FNAME from tMEnumerationType t"
		           + " left join TMENUMERATIONLITERAL r on r.FMENUMERATIONTYPE=t.FOID"
		           + " where t.FCODE='ControlLevel'";
		paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		List remarkList = (List) InvokeCtrlService("findBySql", paramList);
		if (remarkList != null && remarkList.size() > 0) {
			for (Iterator its = remarkList.iterator(); its.hasNext();) {
				// The variable is reused for each row; the iterator was taken from the full result
				// beforehand, so iteration still covers every row.
				remarkList = (List) its.next();
				Node node = new Node();
				// The id comes back from findBySql as a Double. intValue truncates it, so 2.0
				// becomes the key "2", the same digit form that controlLevel stores.
				node.setKey(String.valueOf(((Double)remarkList.get(0)).intValue()));
				node.setValue((String) remarkList.get(1));
				resultList.add(node);
			}
			return resultList;
		}
		return resultList;
	}
	
	/**
	 * Post-processes the main list grid. Each row's controlLevel, a comma-separated list of
	 * enumeration ids, is replaced with the matching comma-separated names. One query runs per row
	 * that has a value.
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		JSONObject data = super.getJqGridJsonData(params, dataList, page);
		
		String sql = "select r.FNAME from tMEnumerationType t"
				+ " left join TMENUMERATIONLITERAL r on r.FMENUMERATIONTYPE=t.FOID"
				+ " left join TMMENU m1 on m1.FCODE=r.FCODE"
				+ " where t.FCODE='ControlLevel' ";
		
		JSONArray rows = data.getJSONArray("rows");
		
		for (int i = 0; i < rows.size(); i++) {
			Map row = (Map) rows.get(i);
			
			if(row.get("controlLevel") != null){
				// A value that fails the control-level pattern comes back null and is spliced as
				// "in (null)". That condition matches no rows, so the column shows an empty
				// string.
				String moduleConString = controlLevelList((String) row.get("controlLevel"));
				String nameString="";
				String where = "and r.FID in ("+moduleConString+")";
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(sql+where, String.class));
				List resulList = (List) InvokeCtrlService("findBySql", paramList);
				if (resulList != null && resulList.size() > 0) {
					for (Iterator its = resulList.iterator(); its.hasNext();) {
						resulList = (List) its.next();
						// Names are joined with trailing commas and the last comma is then cut
						// off. For example, ids "1,2" with names 一级 and 二级 give "一级,二级,", which
						// becomes "一级,二级".
						nameString += resulList.get(0) + ",";
					}
					if(!StringUtils.isEmpty(nameString))
						nameString= nameString.substring(0,nameString.lastIndexOf(","));
				}
				row.put("controlLevel",nameString);
			}else{
				// A null control level is shown as an empty cell rather than the text null.
				row.put("controlLevel", "");
			}
			
		}
		return data;
	}
	
	/**
	 * Month options 1 to 12, with key and display value equal, for the generateReport view.
	 */
	private List setupMonthList() {
		List resultList = new ArrayList(); 
		Node node;
		String[] months = new String[]{"1","2","3","4","5","6","7","8","9","10","11","12"};
		for (String month : months) {
			node = new Node();
			node.setKey(month);
			node.setValue(month);
			resultList.add(node);
		}
		return resultList;
	}
	
	/**
	 * Lists the projects configured under the projectMonthReportProjects setting for the user's
	 * company. On a BfpException the trace is printed and null, not an empty list, is handed to
	 * the view.
	 */
	private List setupProjectList() {
		List resultList = new ArrayList();
		try {
			 Set<ProjectVO> projectVOs = (Set<ProjectVO>) ScheduleManagerSettingsUtil.getInstance()
			 					.getSettingValue("projectMonthReportProjects", getUser().getCompany(), null);
			 for (ProjectVO projectVO: projectVOs) {
				 Node node = new Node();
				 node.setKey(projectVO.getOid());
				 node.setValue(projectVO.getName());
				 resultList.add(node);
			 }
		} catch (BfpException e) {
			e.printStackTrace();
			return null;
		}
		return resultList;
	}
	
	/**
	 * Creates and stores a new report from the condition parameter, which has the form
	 * year@month@oid,oid. It refuses to proceed when the service already reports a report for that
	 * year and month. The outcome goes to the page through returnValue.
	 */
	public void sureGenerate() throws BfpException {
		this.setUiEvent(true);
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		String condition = getParameter("condition");
		// The condition parameter must be present, because splitting happens before any check.
		List<String> conditions = Arrays.asList(condition.split("@"));
		if(conditions == null || conditions.size() == 0) {
			addInitData("returnValue", "false");
			return;
		}
		
		// Missing positions default to 0 for year and month and to no projects. A non-numeric year
		// or month makes parseInt throw NumberFormatException.
		int year = conditions.size() > 0 ? Integer.parseInt(conditions.get(0)) : 0;
		int month = conditions.size() > 1 ? Integer.parseInt(conditions.get(1)) : 0;
		String projectOids = conditions.size() > 2 ? conditions.get(2) : "";
		// 构造sql:where project.fOid in (...)
		String[] projectOidArr = projectOids.split(",");
		projectOids = "";
		// An empty third part splits to a single empty element and leaves projectOids empty.
		// Otherwise each oid is wrapped in single quotes, embedded quotes are doubled, and the
		// items are joined by commas. For example, p1,o'x becomes 'p1','o''x', which is the exact
		// form projectOidList accepts later.
		if(!(projectOidArr.length == 1 && StringUtils.isEmpty(projectOidArr[0]))) {
			for(String projectOid : projectOidArr) {
				projectOids += "'" + projectOid.replace("'", "''") + "'" + ",";
			}
			projectOids = projectOids.substring(0, projectOids.lastIndexOf(","));
		}
		
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(year, int.class));
		splist.add(new ServiceParam(month, int.class));
		splist.add(new ServiceParam("", String.class));
		// The third argument is passed as an empty string. On true, returnValue is set to false
		// before the exception carries the year-month message to the user.
		boolean hasReport = (Boolean) InvokeCtrlService("checkOperationMonthReport", splist);
		if(hasReport) {
			addInitData("returnValue", "false");
			throw new BfpException(year + "年" + month + "月的运营月报已经存在!");
		}
		
		// 生成运营月报
		OperationMonthReportVO vo = new OperationMonthReportVO();
		vo.setOid(StringUtils.gennerateCode());
		vo.setOprStatus((short) 1);
		vo.setStatus((short) 3);
		vo.setCompany(getUser() == null ? null : getUser().getCompany());	// 公司
		vo.setGestor(getUser() == null ? null : getUser().getStaff());		// 业管人员
		vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		vo.setHandler(vo.getGestor() != null ? vo.getGestor().getName() : "");
		vo.setYear(year);
		vo.setMonth(month);
		vo.setProjectOids(projectOids);
		
		// 引入项目月报中的现场图片
		String hql = " from ProjectMonthReportVO vo "
				+ "where vo.status = 3 and vo.year = " + year + " and vo.month = " + month + " ";
		// Photos are copied only when projects were chosen. With no projects the report is created
		// without image lines.
		if(!StringUtils.isEmpty(projectOids)) {
			hql += "and vo.project in (" + projectOids + ")";
			
			List<ProjectMonthReportVO> projectReportVOs = (List<ProjectMonthReportVO>) InvokeCtrlService("findByHQL", hql, String.class);
			OperationMonthReportLineVO line;
			// The index runs across all copied reports starting at 1. For example, three images in
			// the first project report and two in the second get indexes 1 to 5.
			int index = 1;
			for(ProjectMonthReportVO projectReportVO : projectReportVOs) {
				if(projectReportVO.getProjectMonthReportLine() != null
						&& projectReportVO.getProjectMonthReportLine().size() > 0) {
					Iterator iterator = projectReportVO.getProjectMonthReportLine().iterator();
					while(iterator.hasNext()) {
						ProjectMonthReportLineVO projectReportLineVO = (ProjectMonthReportLineVO) iterator.next();
						line = (OperationMonthReportLineVO) this.createNewDetailValueObject(this.getMClass("OperationMonthReportLine"));
						// Each line gets a fresh id from ObjectIdGenerator on the login's
						// connection. It is inserted on its own, before the header insert that
						// follows the loop.
						line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
						line.setImgContent(projectReportLineVO.getImgContent());
						line.setImgFullName(projectReportLineVO.getImgFullName());
						line.setImgName(projectReportLineVO.getImgName());
						// The extension is taken from the image name, not the full path.
						line.setImgExt(FileUtils.getExtension(line.getImgName()));
						line.setImgSize((projectReportLineVO.getImgSize()));
						line.setIndex(index++);
						line.setOprStatus((short) 1);
						line.setParent(vo);
						vo.addLine("operationMonthReportLine", line);
						dao.insert(line);
					}
				}
			}
		}
		
		// Only a SysException from the header insert is caught: it turns returnValue to false and
		// prints the trace. Other exceptions propagate.
		try {
			dao.insert(vo);
			addInitData("returnValue", "true");
		} catch (SysException e) {
			addInitData("returnValue", "false");
			e.printStackTrace();
		}
	}
	
	/**
	 * No body. This action's data is added in execAction (monthList, projectList), and
	 * getExecActionResult maps it to the generateReport view.
	 */
	public void generateOperationReport() {
		
	}
	

	/**
	 * Reconciles the submitted line collection with the imgRemark JSON from the page. That JSON
	 * maps an image key to its content. Lines with oprStatus 1 are removed from the collection.
	 * Lines whose full name is in the map take its content, a new index and oprStatus 2, and are
	 * taken out of the map. All other lines get oprStatus 3. Map keys that are still left are
	 * treated as upload ids and become new lines.
	 */
	protected void parseModeal() throws BfpException {
		super.parseModeal();
		OperationMonthReportVO vo = (OperationMonthReportVO) this.getValueObject();
		if(vo == null) return;
		
		// An empty imgRemark gives no map. Every kept line then gets oprStatus 3 and no new lines
		// are added.
		Map map = StringUtils.isEmpty(vo.getImgRemark()) ? null : Jacksons.instanceNormal().json2Map(vo.getImgRemark());
		// 删除多传
		int index = 1;
		if(vo.getOperationMonthReportLine() != null) {
			Iterator<OperationMonthReportLineVO> it = vo.getOperationMonthReportLine().iterator();
			while(it.hasNext()) {
				OperationMonthReportLineVO line = it.next();
				if(line.getOprStatus() == 1) {
					it.remove();
				} else {
					if(map != null && map.containsKey(line.getImgFullName())) {
						line.setImgContent((String) map.get(line.getImgFullName()));
						// Indexes are renumbered in iteration order for kept lines only. New lines
						// continue from the next number. For example, kept a and b get 1 and 2,
						// and a new upload gets 3.
						line.setIndex(index++);
						line.setOprStatus((short) 2);
						map.remove(line.getImgFullName());
					} else {
						line.setOprStatus((short) 3);
					}
				}
			}
		}
		
		// 增加新传进图片
		if(map != null && map.size() >0) {
			MClass detailMClass = this.getMClass("OperationMonthReportLine");
			for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext();) {
				Map.Entry<String, String> entry = it.next();
				String md5 = entry.getKey();
				// A leftover key only becomes a line when BeanControler still holds an upload
				// status for it. Keys without one are silently dropped.
				FileUploadStatus fileUploadStatus = BeanControler.instance().getUploadStatus(md5);
				if(fileUploadStatus != null){
					OperationMonthReportLineVO line = (OperationMonthReportLineVO) this.createNewDetailValueObject(detailMClass);
					line.setImgContent(entry.getValue());
					String path = fileUploadStatus.getPath();
					// The stored path is converted to a relative one, so imgFullName matches the
					// relative paths copied from project month reports.
					path = FileUploadStatus.getRelativePath(path,null);
					line.setImgFullName(path);
					line.setImgName(fileUploadStatus.getName());
					line.setImgExt(FileUtils.getExtension(line.getImgName()));
					line.setImgSize(BigDecimal.valueOf(fileUploadStatus.getSize())); 
					line.setIndex(index++);
					line.setParent(vo);
					vo.addLine("operationMonthReportLine", line);
				}
			}
		}
	}
	
	/**
	 * 输出项目级、部门级月度计划完成情况的图表数据(json)
	 * @throws BfpException
	 */
	public void getECharts() throws BfpException{
		// Computes the project and department statistics and writes them to the response as JSON.
		// It also stores the two row lists in the context for the grids.
		OperationMonthReportVO vo = (OperationMonthReportVO) this.getValueObject();
		// 项目维度统计
		Map projectCountMap = getMonthPlanTaskCount(vo, false);
		
		List monthPlanList = (List) projectCountMap.get("operationReport");
		List xAxis1 = (List) projectCountMap.get("projectNames");
		List unFinishCount1 = (List) projectCountMap.get("unFinishCounts");
		List delayCount1 = (List) projectCountMap.get("delayFinishCounts");
		List finishCount1 = (List) projectCountMap.get("normalFinishCounts");
		List normalFinishRates1 = (List) projectCountMap.get("normalFinishRates");
		
		this.getBfpActivityContext().put("projectPlanList", monthPlanList);
		// 部门维度统计
		Map departCountMap = getMonthPlanTaskCount(vo, true);
		
		List operationReportList = (List) departCountMap.get("operationReport");
		List xAxis2 = (List) departCountMap.get("departmentNames");
		List unFinishCount2 = (List) departCountMap.get("unFinishCounts");
		List delayCount2 = (List) departCountMap.get("delayFinishCounts");
		List finishCount2 = (List) departCountMap.get("normalFinishCounts");
		List scores = (List) departCountMap.get("scores");
		List normalFinishRates2 = (List) departCountMap.get("normalFinishRates");
		
		this.getBfpActivityContext().put("departmentPlanlist", operationReportList);
		
		// option1 holds, by position, project names, unfinished, delayed, on-time and on-time
		// rate. option2 holds department names, the same three counts, scores, then rates. Readers
		// index these lists by position, so the order must not change.
		List option1 = new ArrayList();
		option1.add(xAxis1);
		option1.add(unFinishCount1);
		option1.add(delayCount1);
		option1.add(finishCount1);
		option1.add(normalFinishRates1);
		
		List option2 = new ArrayList();
		option2.add(xAxis2);
		option2.add(unFinishCount2);
		option2.add(delayCount2);
		option2.add(finishCount2);
		option2.add(scores);
		option2.add(normalFinishRates2);
		
		Map json = new HashMap();
		json.put("option1", option1);
		json.put("option2", option2);

		if(monthPlanList != null && monthPlanList.size() > 0) {
			// 取列表最后一行作为sumMap
			LinkedHashMap sumMap = (LinkedHashMap)monthPlanList.get(monthPlanList.size() - 1);
			json.put("sumMap", sumMap);
		}
		
		try {
			ObjectMapper mapper = new ObjectMapper();
            String str = mapper.writeValueAsString(json);
            HttpServletResponse rep = this.getResponse();
            // The JSON is written as text/json in GBK to match the charset declared for the page.
            // An IOException is only printed, leaving the response empty.
            rep.setContentType("text/json;charset=gbk");
            rep.getWriter().println(str);  // 输出json
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Calls getMonthPlanAdjustCount with six positional parameters: year, month, company oid, an
	 * empty string, the dimension flag and the raw controlLevel. The company must be set on the
	 * report. The result's operationReport list is stored under the context key that
	 * getMonthPlanList or getProjectPlanList reads.
	 */
	private Map getMonthPlanTaskCount(OperationMonthReportVO vo, boolean isDepart)
			throws BfpException {
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(vo.getYear(), int.class));
		splist.add(new ServiceParam(vo.getMonth(), int.class));
		splist.add(new ServiceParam(vo.getCompany().getOid(), String.class));
		splist.add(new ServiceParam("", String.class));
		splist.add(new ServiceParam(isDepart, boolean.class));
		splist.add(new ServiceParam(vo.getControlLevel(), String.class));
		Map countMap = (Map) InvokeCtrlService("getMonthPlanAdjustCount", splist);
		if(isDepart) {
			this.getBfpActivityContext().put("departmentPlanlist", countMap.get("operationReport"));
		} else {
			this.getBfpActivityContext().put("projectPlanList", countMap.get("operationReport"));
		}
		return countMap;
	}
	
	public List getProjectPlanTitle(){
		String[] codes = new String[] { "oid", "project", "planC", "finishC", "delayFinishC", "unFinishCountC", "finishR"
					};
		String[] names = new String[] { "oid", "项目", "计划项数(a1)", "按时完成数量(b1)", "延迟完成数量", 
							"未完成数量","按时达成率(c1=b1/a1)"};
		// Widths are read in step with codes, and entries beyond the code count are ignored. A
		// width of 0 marks the column hidden, so oid is carried but not shown.
		int[] widths = new int[] {0,200,150,150,150,150,150,150,150,150};
		List titleList = new ArrayList();
		for (int i = 0; i < codes.length; i++) {
			TableTitle tt = new TableTitle();
			tt.setName(codes[i]);
			tt.setDisplay(names[i]);
			tt.setHidden(widths[i] > 0 ? false : true);
			tt.setWidth(widths[i]);
			titleList.add(tt);
		}
		return titleList;
	}
	
	public List getProjectPlanList() throws BfpException{
		return (List) this.getBfpActivityContext().get("projectPlanList");
	}
	
	/**
	 * Department table columns. Same layout as the project table plus a score column, with the
	 * hidden key column named oid1.
	 */
	public List getMonthPlanTitle(){
		String[] codes = new String[] { "oid1", "department", "planC", "finishC", "delayFinishC", "unFinishCountC", "finishR",
								"score"};
		String[] names = new String[] { "oid1","部门", "计划项数(a1)", "按时完成数量(b1)", "延迟完成数量", 
									"未完成数量","按时达成率(c1=b1/a1)","考核分数"}; 
		int[] widths = new int[] {0,200,150,150,150,150,150,150,150,150};
		List titleList = new ArrayList();
		for (int i = 0; i < codes.length; i++) {
			TableTitle tt = new TableTitle();
			tt.setName(codes[i]);
			tt.setDisplay(names[i]);
			tt.setHidden(widths[i] > 0 ? false : true);
			tt.setWidth(widths[i]);
			titleList.add(tt);
		}
		return titleList;
	}
	
	public List getMonthPlanList() throws BfpException{
		return (List) this.getBfpActivityContext().get("departmentPlanlist");
	}
	
	/**
	 * Column codes match the SQL aliases of the completed-work query in initJqGridDatas. The first
	 * three columns have width 0, so they are hidden carriers for status name, status color and
	 * oid. progressStatus is shown through the enum expression, and titles containing 日期 get
	 * yyyy-MM-dd formatting.
	 */
	public List getActionWorkTitle(){
		String[] codes = new String[] { "progressStatusName","progressStatusColor","oid", "indexd", "projectName","controlLevel","progressStatus",
								"name", "completePro", "planBeginDate","planEndDate","realEndDate", "responseDepart"};
		String[] names = new String[] { "progressStatusName","progressStatusColor","oid", "序号", "项目", "管控级别","进度状态",
								"任务名称", "完成情况","计划开始日期","计划结束日期","实际结束日期", "责任部门"}; 
		int[] widths = new int[] { 0, 0, 0, 40, 120, 80, 100, 340,420, 100, 100,100,180};
		List titleList = new ArrayList();
		for (int i = 0; i < codes.length; i++) {
			TableTitle tt = new TableTitle();
			tt.setName(codes[i]);
			tt.setDisplay(names[i]);
			tt.setHidden(widths[i] > 0 ? false : true);
			tt.setWidth(widths[i]);
			if("progressStatus".equals(codes[i]))
				tt.setExpression(getEnumExpressionByCode("progressStatus"));
			if(names[i].contains("日期"))
				tt.setFormat("yyyy-MM-dd");
			titleList.add(tt);
		}
		return titleList;
	}
	
	/**
	 * Unfinished-work columns add the latest feedback's expected end date, delay reason and
	 * remedial measure. Titles containing 日期 or 时间 are date-formatted, so 预计完成时间 is formatted as
	 * well.
	 */
	public List getUnActionWorkTitle(){
		String[] codes = new String[] { "progressStatusName","progressStatusColor","oid", "indexd", "projectName","controlLevel","progressStatus",
											"name", "completePro", "planBeginDate","planEndDate", "expecteEndDate","delayWhy","ggcs","yxjd","responseDepart"};
		String[] names = new String[] { "progressStatusName","progressStatusColor","oid", "序号", "项目", "管控级别","进度状态",
									"任务名称", "完成情况","计划开始日期","计划结束日期", "预计完成时间","延期原因","赶工措施","影响节点","责任部门"}; 
		int[] widths = new int[] { 0, 0, 0, 30, 100, 60, 60,250,250, 80, 80,80,200,200,60,120};
		List titleList = new ArrayList();
		for (int i = 0; i < codes.length; i++) {
			TableTitle tt = new TableTitle();
			tt.setName(codes[i]);
			tt.setDisplay(names[i]);
			tt.setHidden(widths[i] > 0 ? false : true);
			tt.setWidth(widths[i]);
			if("progressStatus".equals(codes[i]))
				tt.setExpression(getEnumExpressionByCode("progressStatus"));
			if(names[i].contains("日期") || names[i].contains("时间"))
				tt.setFormat("yyyy-MM-dd");
			titleList.add(tt);
		}
		return titleList;
	}
	
	/**
	 * Next-month columns include the standard and duration. durationText is given data type 1,
	 * unlike the other columns.
	 */
	public List getNextMonthWorkTitle(){
		String[] codes = new String[] { "progressStatusName","progressStatusColor","oid", "indexd", "projectName","controlLevel","progressStatus",
										"name", "standard", "durationText","planBeginDate","planEndDate", "responseDepart"};
		String[] names = new String[] { "progressStatusName","progressStatusColor","oid", "序号", "项目", "管控级别","进度状态",
										"任务名称", "工作标准","工期(天)","计划开始日期","计划结束日期", "责任部门"}; 
		int[] widths = new int[] { 0, 0,0, 40, 120, 80, 100, 230,530,80,120,120, 150};
		List titleList = new ArrayList();
		for (int i = 0; i < codes.length; i++) {
			TableTitle tt = new TableTitle();
			tt.setName(codes[i]);
			tt.setDisplay(names[i]);
			tt.setHidden(widths[i] > 0 ? false : true);
			tt.setWidth(widths[i]);
			if("progressStatus".equals(codes[i]))
				tt.setExpression(getEnumExpressionByCode("progressStatus"));
			if("durationText".equals(codes[i]))
				tt.setDataType((short) 1);
			if(names[i].contains("日期"))
				tt.setFormat("yyyy-MM-dd");
			titleList.add(tt);
		}
		return titleList;
	}
	
	/**
	 * Reads the list that initJqGridDatas stored. It is null until that method has run in this
	 * context.
	 */
	public List getActionWorkList() throws BfpException{
		return (List) this.getBfpActivityContext().get("ActionWorkList");
	}
	
	public List getUnActionWorkList() throws BfpException{
		return (List) this.getBfpActivityContext().get("UnActionWorkList");
	}
	
	public List getNextMonthWorkList() throws BfpException {
		return (List) this.getBfpActivityContext().get("NextMonthWorkList");
	}
	
	/**
	 * Fills every statistic and grid of the report page for the report's year, month and company.
	 * Project and control-level filters pass through the pattern checks first, and a value that
	 * fails becomes null. A missing value object or month 0 stops before any query. Several lists
	 * go to the context for the grid getters and the build-progress pivot.
	 */
	private void initJqGridDatas() throws BfpException{
		OperationMonthReportVO vo = (OperationMonthReportVO) this.getValueObject();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		if(vo == null||vo.getMonth() == 0){
			return;
		}
		String projectOids = projectOidList(vo.getProjectOids());
		String controlLevel = controlLevelList(vo.getControlLevel());
		
		// 生成当月执行图
		this.getMonthPlanTaskCount(vo, false);
		this.getMonthPlanTaskCount(vo, true);
		
		// Today at midnight is shared by every calPlanFinishStatus call below, so status is judged
		// per day, not per moment.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		
		// 按管控级别统计计划节点数量
		String projectNodeCount = "";
		// Counts leaf lines per control level from status-3 adjustments of the report's company,
		// year and month, limited to lines that belong to a project.
		String sql = "select count(line.foid) cnt ,line.fcontrolLevel from TMonthPlanAdjustLine  line left join tMonthPlanAdjust ad on ad.fOid=line.fParent left join "
			+ "TProject project on project.fOid=line.fproject  left join TORGUNIT org on org.FOID=line.fresponseDepart  "
			+ " where line.fproject is not null and ad.fStatus=3 and ad.FplanYear='"+vo.getYear()+"' and ad.fplanMonth='"+vo.getMonth()+"' " 
			+ "and ad.fCompanyOid='"+vo.getCompany().getOid()+"' ";
		if(!StringUtils.isEmpty(projectOids)){
			sql += " and line.fproject in ("+projectOids+")";
		}
		if(!StringUtils.isEmpty(controlLevel)&&!"null".equals(controlLevel)){
			sql += " and line.fcontrolLevel in ("+controlLevel+")  ";
		}
		sql += " and line.fleaf=1 group by line.fcontrolLevel ";
		// A page size of Integer.MAX_VALUE with page 1 fetches every row in one call.
		List res = dao.findBySQLPage(sql, "fcontrolLevel", Integer.MAX_VALUE, 1);
		if(res != null&&!res.isEmpty()){
			for(Iterator it=res.iterator();it.hasNext();){
				Map line = (Map) it.next();
				// Level 1 starts the text with plain assignment, and levels 2 to 5 append to it.
				// Other levels add nothing. For example, level 1 with count 4 and level 3 with
				// count 2 give two phrases, each ending in 、, with the counts inside red labels.
				if(((Integer)line.get("fcontrolLevel")).intValue() == 1){
					projectNodeCount = "一级计划节点有 "
							+ "<font color=\"red\"><label id=\"level1Count\">"+((	Integer)line.get("cnt")).intValue()+"</label></font>个、";
				}else if(((Integer)line.get("fcontrolLevel")).intValue() == 2){
					projectNodeCount +=  "二级计划节点有 "
							+ "<font color=\"red\"><label id=\"level2Count\">"+((	Integer)line.get("cnt")).intValue()+"</label></font>个、";
				}else if(((Integer)line.get("fcontrolLevel")).intValue() == 3){
					projectNodeCount +=  "三级计划节点有 "
								+ "<font color=\"red\"><label id=\"level3Count\">"+((	Integer)line.get("cnt")).intValue()+"</label></font>个、";
				}else if(((Integer)line.get("fcontrolLevel")).intValue() == 4){
					projectNodeCount +=  "四级计划节点有 "
								+ "<font color=\"red\"><label id=\"level4Count\">"+((	Integer)line.get("cnt")).intValue()+"</label></font>个、";
				}else if(((Integer)line.get("fcontrolLevel")).intValue() == 5){
					projectNodeCount +=  "五级计划节点有 "
								+ "<font color=\"red\"><label id=\"level5Count\">"+((	Integer)line.get("cnt")).intValue()+"</label></font>个、";
				}
			}
			System.out.println(projectNodeCount);
			// Drops the single trailing 、 left by the last phrase.
			if(!StringUtils.isEmpty(projectNodeCount))
				projectNodeCount = projectNodeCount.substring(0,projectNodeCount.length()-1);
			
			// projectNodeCount is only added when the count query returned rows.
			addInitData("projectNodeCount",projectNodeCount);
		}
		
		
		// 生成现场工作内容情况统计表
		sql = "select line.foid oid,row_number() over(order by line.foid) as  indexd,  case line.fcontrolLevel "
			+ "when 1 then '一级' when 2 then '二级' when 3 then '三级' when 4 then '四级' when 5 then '五级' end as controlLevel,  "
			+ " line.fname name ,line.fprogressRemark completePro ,  org.FNAME responseDepart, "
			+ "project.fname projectName,project.fcode projectCode, "
			+ "line.fplanbeginDate planBeginDate,line.FPLANENDDATE planEndDate,  line.frealBeginDate "
			+ "realBeginDate,line.FREALENDDATE realEndDate,  (select count(fb.foid) from "
			+ "tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid) feedbackRows"
			+ "  from TMonthPlanAdjustLine  line left join  tMonthPlanAdjust ad on ad.fOid=line.fParent left join "
			+ " TProject project on project.fOid=line.fproject  left join TORGUNIT org on org.FOID=line.fresponseDepart   "
			+ "where  "
			+ " line.fproject is not null and ad.fStatus=3 and ad.FplanYear='"+vo.getYear()+"' "
			+ "and ad.fplanMonth='"+vo.getMonth()+"' and ad.fCompanyOid='"+vo.getCompany().getOid()
			+ "' " + " and line.frealEndDate is not null and line.fleaf=1 ";
		if(!StringUtils.isEmpty(projectOids)){
			sql += " and line.fproject in ("+projectOids+")";
		}
		if(!StringUtils.isEmpty(controlLevel)&&!"null".equals(controlLevel)){
			sql += " and line.fcontrolLevel in ("+controlLevel+")";
		}
		List rs = dao.findBySQLPage(sql, "projectCode", Integer.MAX_VALUE, 1);
		
		if(rs != null&&!rs.isEmpty()){
			for(Iterator it=rs.iterator();it.hasNext();){
				Map line = (Map) it.next();
				// 进度状态
				ScheduleManagerHelper.calPlanFinishStatus(line,c);
			}
		}
		// Completed rows start the total; unfinished rows are added below. A null result counts as
		// 0.
		int finishCount = rs==null?0:rs.size(); 
		int totalCount = 0;  // 合计数量
		totalCount += finishCount;
		this.getBfpActivityContext().put("ActionWorkList", rs);
		
		
		// 生成未完成现场工作情况
		String today = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		String condition = " (line.frealEndDate is null and '"+today+"'>line.fplanEndDate) ";
		// Unfinished work is leaf lines without a real end date. Each one pulls delay reason,
		// remedial measure and expected end date from its newest status 2 or 3 feedback, picked
		// with top 1 ordered by creation time descending.
		sql = "select line.foid oid,row_number() over(order by line.foid) as  indexd,  case line.fcontrolLevel "
			+ "when 1 then '一级' when 2 then '二级' when 3 then '三级' when 4 then '四级' when 5 then '五级' end as controlLevel,  "
			+ "line.fname name ,project.fname projectName,project.fcode projectCode,line.fprogressRemark completePro ,  org.FNAME responseDepart,line.fprogressStatus finishStatus, "
			+ " line.fplanbeginDate planBeginDate,line.FPLANENDDATE planEndDate,  line.frealBeginDate "
			+ "realBeginDate,line.FREALENDDATE realEndDate,  (select count(fb.foid) from "
			+ "tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid) feedbackRows, "
			+ " (select top 1 fb.fdelayReason from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid order by fb.fCreateTime desc) delayWhy, "
			+ "(select top 1 fb.fremedialMeasure from tProjectPlanExecuteFeedBack fb "
			+ "where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid order by fb.fCreateTime desc) ggcs,  "
			+ "(select top 1 fb.fexpecteEndDate from tProjectPlanExecuteFeedBack fb "
			+ "where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid order by fb.fCreateTime desc) expecteEndDate "
			+ " from  TMonthPlanAdjustLine  line left join tMonthPlanAdjust ad  on ad.fOid=line.fParent "
			+ "left join  TProject project on project.fOid=line.fproject  "
			+ "left join TORGUNIT org on org.FOID=line.fresponseDepart   where   "
			+ "line.fproject is not null and  ad.fStatus='3' and ad.FplanYear='"+vo.getYear()
			+ "' and ad.fplanMonth='"+vo.getMonth()+"' and ad.fCompanyOid='"+vo.getCompany().getOid()+"' "
			+ " and line.frealEndDate is null and line.fleaf=1 "; 
		if(!StringUtils.isEmpty(projectOids)){
			sql += " and line.fproject in ("+projectOids+")";
		}
		if(!StringUtils.isEmpty(controlLevel)&&!"null".equals(controlLevel)){ 
			sql += " and line.fcontrolLevel in ("+controlLevel+")";
		}
		rs = dao.findBySQLPage(sql, "projectCode", Integer.MAX_VALUE, 1);
		if(rs != null&&!rs.isEmpty()){
			for(Iterator it=rs.iterator();it.hasNext();){
				Map line = (Map) it.next();
				// 进度状态
				ScheduleManagerHelper.calPlanFinishStatus(line,c);
			}
		}
		int unFinishCount = rs==null?0:rs.size();
		totalCount += unFinishCount;
		this.getBfpActivityContext().put("UnActionWorkList", rs);
		
		addInitData("finishCount", finishCount);
		addInitData("totalCount", totalCount);
		// The rate is a percentage with 2 decimals, rounded half up, and 0 when there is no work.
		// For example, 2 done and 1 open gives 200/3, shown as 66.67.
		addInitData("finishRate", totalCount==0?0:new BigDecimal(finishCount * 100).divide(new BigDecimal(totalCount), 2, BigDecimal.ROUND_HALF_UP));
		
		
		// 生成下个月的现场计划
		int month = vo.getMonth();
		int year = vo.getYear();
		// 若是12月，年+1，月=1；否则月+1
		if(month == 12) {
			year ++;
			month = 1;
		} else {
			month ++;
		}
		// 生成查询语句
		sql = "select line.fOid oid, row_number() over(order by line.foid) as  indexd, project.fname projectName,project.fcode projectCode,"
			+ "case line.fcontrolLevel "
			+ "when 1 then '一级' when 2 then '二级' when 3 then '三级'"
			+ " when 4 then '四级' when 5 then '五级' end as controlLevel,"
			+ "line.fname name, line.fstandard standard,line.ftimelimit durationText, "
			+ "line.fplanBeginDate planBeginDate, line.fplanEndDate planEndDate, org.FNAME responseDepart,  "
			+ "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb "
			+ "where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid) feedbackRows "
			+ "from TMonthPlanAdjustLine line "
			+ "left join tMonthPlanAdjust adjust on line.fParent = adjust.fOid"
			+ " left join TORGUNIT org on org.FOID = line.fresponseDepart "
			+ "left join  TProject project on project.fOid=line.fproject "
			+ "where  line.fproject is not null and adjust.fStatus = 3 "
			+ "and adjust.FplanYear="+year+" and adjust.fplanMonth= "+month+" and adjust.fCompanyOid='"+vo.getCompany().getOid()+"'" + " and line.fleaf=1 ";
		if(!StringUtils.isEmpty(projectOids)){
			sql += " and line.fproject in ("+projectOids+")";
		}
		if(!StringUtils.isEmpty(controlLevel)&&!"null".equals(controlLevel)){
			sql += " and line.fcontrolLevel in ("+controlLevel+")";
		}
		rs = dao.findBySQLPage(sql, "projectCode", Integer.MAX_VALUE, 1);
		if(rs != null && !rs.isEmpty()){
			for(Iterator it=rs.iterator();it.hasNext();){
				Map line = (Map) it.next();
				// 进度状态
				ScheduleManagerHelper.calPlanFinishStatus(line,c);
			}
		}
		this.getBfpActivityContext().put("NextMonthWorkList", rs);
		
		// 生成建设进度情况统计表
		year = vo.getYear();
		month = vo.getMonth();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// 第一天
		Calendar cale = Calendar.getInstance();
		// The day is set to 1 before the year and month so that a later day of today, such as the
		// 31st, cannot carry into the following month. Adding 0 months changes nothing. For
		// example, month 2 yields the first of February.
		cale.set(Calendar.DATE, 1);
		cale.set(Calendar.YEAR, year);
		cale.set(Calendar.MONTH, month - 1);
		cale.add(Calendar.MONTH, 0);
		cale.set(Calendar.DATE, 1);
		String firstDate = format.format(cale.getTime());
		
		cale = Calendar.getInstance();
		//最后一天
		cale.set(year, month,1);
		cale.add(Calendar.DATE, -1);
		String endDate = format.format(cale.getTime());
		// Selects leaf lines of status-3 project plans of plan type 8, excluding operation status
		// 3, that touch the month. A line qualifies when it really ended in the month, or was
		// planned to begin or end in it, or spans the whole month. It also qualifies when its plan
		// ended before the month and it had not really ended by the month's last day. Each line
		// name carries task and building joined by an underscore, which constructBuildLineJSON
		// splits.
		sql = "select l.FCODE code,FCURRENTPROGRESS progress,project.fname projectName,l.fname name, FPROGRESSSTATUS status, l.FKEYPATH keyPath,l.fstruid struid  "
			+ "from TProjectPlanLine l  left join TPROJECTPLAN p on p.fOid = l.fParent left join "
			+ " TProject project on project.fOid=p.fproject  where l.fproject is not null and "
			+ " p.FplanType = 8 and p.fstatus=3  and l.FISLEAF = 1 " 
			+ "and l.foperationStatus<>3 and "
			+ "((l.frealEndDate>='"+firstDate+"' and l.frealEndDate<='"+endDate+"') "
			+ "or(l.fplanBeginDate>='"+firstDate+"' and l.fplanBeginDate<='"+endDate+"')"
			+ "or(l.fplanEndDate>='"+firstDate+"' and l.fplanEndDate<='"+endDate+"')"
			+ "or(l.fplanBeginDate<'"+firstDate+"' and l.fplanEndDate>'"+endDate+"')"
			+ "or ((l.frealEndDate is null or l.frealEndDate>'"+endDate+"') and l.fplanEndDate<'"+firstDate+"'))";
		if(!StringUtils.isEmpty(projectOids)){
			sql += " and l.fproject in ("+projectOids+")";
		}
		if(!StringUtils.isEmpty(controlLevel)&&!"null".equals(controlLevel)){
			sql += " and l.fcontrolLevel in ("+controlLevel+")";
		}
			
		// Rows are ordered by project name descending, then line name. They are stored as
		// BuildProgressData for the pivot in constructBuildLineJSON.
		rs = dao.findBySQL(sql+"order by project.fname desc,l.fname asc ", true);
		this.getBfpActivityContext().put("BuildProgressData", rs);
	}
	

	/**
	 * For the buildProgress grid the base rows are replaced with the pivot from
	 * constructBuildLineJSON. Each known grid property then has its rows cached in the context
	 * under its own key. getReportData exports only those cached rows, so a table appears in the
	 * export only if its grid data was requested first.
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property,
			MActivity mActivity) throws BfpException {
		JSONObject data = super.getJqGridJsonData(params, dataList, page, property, mActivity);
		Map datas = new HashMap();
		if("buildProgress".equals(property)) {
			data.remove("rows");
			data.put("rows", constructBuildLineJSON());
		}
		
		JSONArray rows = (JSONArray) data.get("rows");
		if("actionWorkLine".equals(property)) {
			this.getBfpActivityContext().put("actionWorkLineRows", rows);
		} else if("unActionWorkLine".equals(property)) {
			this.getBfpActivityContext().put("unActionWorkLineRows", rows);
		} else if("nextMonthWorkLine".equals(property)) {
			this.getBfpActivityContext().put("nextMonthWorkLineRows", rows);
		} else if("buildProgress".equals(property)) {
			this.getBfpActivityContext().put("buildProgressRows", rows);
		} else if("projectPlanRate".equals(property)) {
			this.getBfpActivityContext().put("projectPlanRateRows", rows);
		} else if("monthPlanRate".equals(property)) {
			this.getBfpActivityContext().put("monthPlanRateRows", rows);
		}
		return data;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The property comes from the request parameter, but a non-empty property inside params
		// takes precedence.
		String property = getParameter("property") == null ? "" : getParameter("property");
		property = StringUtils.isEmpty(params.optString("property")) ? property : params.getString("property");
		
		// Build-progress columns depend on the month's plan, so the titles are rebuilt with
		// getDetailTableTitle and stored under the grid's titleKey. Paging, selection, row
		// numbers, footer and sorting are turned off. This step also stores lineNames, which
		// constructBuildLineJSON needs when the grid data is requested.
		if("buildProgress".equals(property)) {
			List titles = (List) this.getBfpActivityContext().get(params.getString("titleKey"));
			
			titles = this.getDetailTableTitle();
			
			this.getBfpActivityContext().put(params.getString("titleKey"), titles);
			params.put("multiselect", false);
			params.put("pager", false);
			params.put("rownumbers", false);
			params.put("footer", false);
			params.put("sortable", false);
		}
	
		return super.getJqGridModel(params);
	}

	/**
	 * Stores the two chart images posted as data URLs and records their relative paths in the
	 * context for the export template. Then it answers "true" in GBK.
	 */
	public void saveEchartImages() throws BfpException, IOException {
		this.setUiEvent(true);
		String image1 = getParameter("image1");
		String image2 = getParameter("image2");
		
		// Each parameter must contain a comma. Only the base64 part after the first comma is kept,
		// and the MIME decoder tolerates line breaks within it.
		image1 = image1.split(",")[1];
		image2 = image2.split(",")[1];
		
		// 保存,取名
		String path = ServiceContext._singleton().getHostRealPath();
		// Files go under attachment/OperationMonthReport/ plus the user's code, with a millisecond
		// stamp in each name. The two prefixes differ, so the names differ even within the same
		// millisecond.
		String realPath = "attachment/OperationMonthReport/" + getUser().getCode() + "/";
		String fileName = "ProjectPlanEcharts" + System.currentTimeMillis() + ".PNG";
		FileUtils.write(path + realPath + fileName, Base64.getMimeDecoder().decode(image1));
		this.getBfpActivityContext().put("ProjectPlanEcharts", realPath + fileName);
		
		fileName = "MonthPlanEcharts" + System.currentTimeMillis() + ".PNG";
		FileUtils.write(path + realPath + fileName, Base64.getMimeDecoder().decode(image2));
		this.getBfpActivityContext().put("MonthPlanEcharts", realPath + fileName);
		this.addInitData("returnValue", "true");
		try {
			this.getResponse().setCharacterEncoding("GBK");
			this.getResponse().getWriter().print("true");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 建设进度情况统计表
	 * @return
	 * @throws BfpException
	 */
	public List<ReportQueryTitle> getDetailTableTitle() throws BfpException {
		// Builds the build-progress header: fixed project and building columns, then one line_i
		// column per distinct non-leaf plan line name in the same month window as the
		// build-progress query. The position i is what constructBuildLineJSON later finds with
		// indexOf. It returns null when there is no value object or no names, and it stores
		// lineNames only when there are names.
		OperationMonthReportVO vo = (OperationMonthReportVO) this.getValueObject();
		if(vo != null) {
			String firstDate = getFirstDayOfMonth(vo.getYear(), vo.getMonth());
			String endDate = getLastDayOfMonth(vo.getYear(), vo.getMonth());
			// 从项目计划明细取非叶子节点名称，建立表头
			String sql = "select distinct l.fname name from tprojectplanLine l left join tprojectplan p on l.fparent=p.foid"
					+ " where  l.fproject is not null and "
					+ "p.FplanType = 8 and p.fstatus=3 and l.fisLeaf=0 " 
					+ "and l.foperationStatus<>3 and "
					+ "((l.frealEndDate>='"+firstDate+"' and l.frealEndDate<='"+endDate+"') "
					+ "or(l.fplanBeginDate>='"+firstDate+"' and l.fplanBeginDate<='"+endDate+"')"
					+ "or(l.fplanEndDate>='"+firstDate+"' and l.fplanEndDate<='"+endDate+"')"
					+ "or(l.fplanBeginDate<'"+firstDate+"' and l.fplanEndDate>'"+endDate+"')"
					+ "or ((l.frealEndDate is null or l.frealEndDate>'"+endDate+"') and l.fplanEndDate<'"+firstDate+"'))";
			String projectOids = projectOidList(vo.getProjectOids());
			String controlLevel = controlLevelList(vo.getControlLevel());
			if(!StringUtils.isEmpty(projectOids)){
				sql += " and p.fproject in ("+projectOids+")";
			}
			if(!StringUtils.isEmpty(controlLevel)&&!"null".equals(controlLevel)){
				sql += " and l.fControlLevel in ("+controlLevel+")";
			}
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", getLoginNo());
			List lists = dao.findBySQL(sql, true);
			List titleLists = new ArrayList();
			ReportQueryTitle tt = new ReportQueryTitle();
			// 表头固定栏
			tt = new ReportQueryTitle();
			tt.setDisplay("项目");
			tt.setName("projectName");
			tt.setWidth(120);
			titleLists.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("楼栋");
			tt.setName("buildingName");
			tt.setWidth(60);
			titleLists.add(tt);
			
			List lineNames = new ArrayList();
			// 非空表头同步生成
			if (lists != null && lists.size() > 0) {
				String columnName = ""; // 列名
				String colorName = ""; // 颜色描述标志
				for (int i = 0; i < lists.size(); i++) {
					Map item = (Map) lists.get(i);
					String lineName = (String) item.get("name");
					lineNames.add(lineName);
					columnName = "line_" + i;
					tt = new ReportQueryTitle();
					tt.setDisplay(lineName);
					tt.setName(columnName);
					// Width is 20 per character, capped at 150. For example, a 5-character name
					// gets 100 and a 10-character name gets 150.
					int width = 20 * lineName.length();
					tt.setWidth(width > 150 ? 150 : width);
					titleLists.add(tt);
				}
				this.getBfpActivityContext().put("lineNames", lineNames);
				return titleLists;
			}
		}
		return null;
	}
	
	/**
	 * Pivots the leaf rows into one row per project and building. Each row holds one cell per task
	 * column, with a progress label and a color. It needs BuildProgressData from initJqGridDatas
	 * and lineNames from getDetailTableTitle. Any exception, such as a missing list, is printed
	 * and null is returned.
	 */
	public JSONArray constructBuildLineJSON() throws BfpException{
		List<LinkedHashMap> buildList = (List<LinkedHashMap>) this.getBfpActivityContext().get("BuildProgressData");
		
		try {
			List<String> lineNameList = (List<String>) this.getBfpActivityContext().get("lineNames");
			JSONArray jsons = new JSONArray();
			int index = 1;
			List<String> keySet;
			Map row;
			// lineMap 取name,projectName,progress,status,keyPath
			Map<String, Map> resultMap = new HashMap<String, Map>();
			for(LinkedHashMap lineMap : buildList) {
				String lineName = (String) lineMap.get("name");
				String projectName = (String) lineMap.get("projectName");
				BigDecimal progress = (BigDecimal) lineMap.get("progress");
				int status = (Integer) lineMap.get("status");
				String keyPath = ((Integer) lineMap.get("keyPath")).intValue() == 0 ? "否" : "是";
				
				// The name must contain an underscore: the part before it is the task column and
				// the part after it is the building. A name without one throws and makes the
				// method return null. A task that is not in lineNames gives index -1 and a line_-1
				// cell that no column shows.
				List<String> lineNames = Arrays.asList(lineName.split("_"));
				String taskName = lineNames.get(0);
				String buildName = lineNames.get(1);
				String keyCond = projectName+buildName;
				int titleIndex = lineNameList.indexOf(taskName);
				
				if(resultMap.keySet().contains(keyCond)) {
					row = resultMap.get(keyCond);
					// keyPath always holds one of the two literals assigned a few lines above, so
					// comparing the reference to the same literal matches. For example, progress
					// 40 on a key-path task gives 40%<BR>关键路径: 是.
					if(keyPath == "是") row.put("line_" + titleIndex, progress + "%<BR>关键路径: " + keyPath);
					else row.put("line_" + titleIndex, progress + "%");
					// 状态为1或5时显示绿色，其余显示橙色
					if(status == 1 || status == 5) {
						row.put("line_" + titleIndex + "Color", "#92D050");
					} else {
						row.put("line_" + titleIndex + "Color", "#FABF8F");
					}
				} else {
					row = new HashMap();
					// index records the position of the first leaf row for this key. For example,
					// three rows for building A followed by one row for B give A 1 and B 4.
					// getReportData renumbers rows for export.
					row.put("index", index);
					row.put("buildingName", buildName);
					row.put("projectName", projectName);
					if(keyPath == "是") row.put("line_" + titleIndex, progress + "%<BR>关键路径: " + keyPath);
					else row.put("line_" + titleIndex, progress + "%");
					// 状态为1或5时显示绿色，其余显示橙色
					if(status == 1||status == 5) {
						row.put("line_" + titleIndex + "Color", "#92D050");
					} else {
						row.put("line_" + titleIndex + "Color", "#FABF8F");
					}
					resultMap.put(keyCond, row);
				}
				index ++;
			}
			
			// Output follows the sorted project-plus-building keys, not the query's order.
			keySet = new ArrayList(resultMap.keySet());
			CollectionUtils.sort(keySet);
			
			for(String buildName : keySet) {
				jsons.add(resultMap.get(buildName));
			}
			
			return jsons;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Builds the site-photo HTML from status-3 project month reports of the report's month. The
	 * block repeats per report: the project name, its photos in index order, and a read-only box
	 * with the next-month remark. Each report also yields a map with index and numbered
	 * Url/imageRemark keys. These maps are stored as ProjectMonthReportLine and exported as rows7.
	 * Text going into the HTML is escaped with escapeXMLstr.
	 */
	public String parseLivePhotoHTML() throws BfpException {
		OperationMonthReportVO vo = (OperationMonthReportVO) this.getValueObject();
		StringBuffer sb = new StringBuffer();
		
		// 引入现场亮点
		String hql = " from ProjectMonthReportVO vo "
				+ "where vo.status = 3 and vo.year = " + vo.getYear() +" and vo.month = " + vo.getMonth() + " ";
		String projectOids = projectOidList(vo.getProjectOids());
		if(!StringUtils.isEmpty(projectOids)) {
			hql += "and vo.project in (" + projectOids + ")";
		}
		
		List<ProjectMonthReportVO> projectReportVOs = (List<ProjectMonthReportVO>) InvokeCtrlService("findByHQL", hql, String.class);
		int no = 1;
		List images = new ArrayList();
		for(ProjectMonthReportVO projectReportVO : projectReportVOs) {
			Map image = new HashMap();
			image.put("index", no++);
			ProjectVO p = (ProjectVO) projectReportVO.getProject();
			sb.append("<br><div style=\"padding-left:5px;height:20px;\"><h4><font color=\"blue\">"+ StringUtils.escapeXMLstr(p.getName()) + "</font></h4></div>");
			sb.append("<br><div style=\"height:20px;text-align:left;\"><h4><font color=\"black\">现场亮点</font></h4></div>");
			sb.append("<table style=\"height:160px;\">");
			sb.append("<tr><td width='100%'>");
			if(projectReportVO.getProjectMonthReportLine() != null
					&& !projectReportVO.getProjectMonthReportLine().isEmpty()) {
				List<ProjectMonthReportLineVO> list_lines = new ArrayList<ProjectMonthReportLineVO>(projectReportVO.getProjectMonthReportLine());
				// Sorts ascending by line index, so photos appear in the order they were numbered.
				Collections.sort(list_lines, new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						ProjectMonthReportLineVO lineVO1 = (ProjectMonthReportLineVO) o1;
						ProjectMonthReportLineVO lineVO2 = (ProjectMonthReportLineVO) o2;
						return lineVO1.getIndex() - lineVO2.getIndex();
					}
				});
				int index = 1;
				for(ProjectMonthReportLineVO imgLine : list_lines){
					image.put("Url"+index, imgLine.getImgFullName());
					image.put("imageRemark"+index, imgLine.getImgContent());
					index++;
					// The label falls back to the image name when the content is empty.
					String imgRemark = StringUtils.isEmpty(imgLine.getImgContent()) ?
							  imgLine.getImgName() : imgLine.getImgContent();
					sb.append("<div style=\"display:inline-block;padding-left:5px;\"> ");
					sb.append(" <img onerror=\"this.onerror='';\"  src=\""+StringUtils.escapeXMLstr(imgLine.getImgFullName())
							+"\" style=\"width: 150px; height: 150px; cursor: pointer;\"  "+" title=\""+
								StringUtils.escapeXMLstr(imgLine.getImgContent())+"\" >");
					sb.append("<br><label style=\"width:150px;height: 20px;text-align:center;display:inline-block\">"+StringUtils.escapeXMLstr(imgRemark)+" </label>");
					sb.append("</div>");
				}
			}
			images.add(image);
			sb.append("</td></tr>");
			sb.append("</table><br>");
			sb.append("<div style=\"height:20px;text-align:left;\"><h4><font color=\"black\">下月需协调工作</font></h4></div>");
			sb.append("<textarea readonly style=\"width:100%;height:80px;\">"+StringUtils.escapeXMLstr(StringUtils.cnulls(projectReportVO.getNextMonthRemark()))+
					"</textarea><br>");
		}
		this.getBfpActivityContext().put("ProjectMonthReportLine", images);
		return sb.toString();
	}
	
	/**
	 * Builds the image-progress HTML from status-3 reports dated in the report's month, grouped
	 * under a project heading. Each report yields a map with title, content, project name and
	 * numbered image keys, stored as ImageProgressEeport for export.
	 */
	public String parseImageProgressHTML() throws BfpException {
		OperationMonthReportVO vo = (OperationMonthReportVO) this.getValueObject();
		
		StringBuffer sb = new StringBuffer();
		
		String projectOids = projectOidList(vo.getProjectOids());
		String projectWhere = StringUtils.isEmpty(projectOids) ? "" : " and vo.project in (" + projectOids +") ";
		
		String hql = "  from ImageProgressEeportVO vo "
				+ " where vo.status='3' and MONTH(vo.reportDate)='"+vo.getMonth()+"' and YEAR(vo.reportDate) ='"+vo.getYear()+"' " + projectWhere+"order by vo.project desc, vo.reportDate desc";
		
		List images = new ArrayList();
		int no = 1;
		// This counter is shared by all reports, so image keys keep counting: a second report's
		// first image is Url3 when the first report had two.
		int index = 1;
		try {
			List coms = (List) InvokeCtrlService("findByHQL", hql, String.class);
			if(coms != null && !coms.isEmpty()) {
				String oldProjectOid = "";
				
				for(Iterator it = coms.iterator(); it.hasNext(); ) {
					ImageProgressEeportVO imgPar = (ImageProgressEeportVO) it.next();
					Map image = new HashMap();
					image.put("title", imgPar.getReportDate()+"        " + imgPar.getName());
					image.put("index", no++);
					image.put("content", imgPar.getRemark());
					ProjectVO p = (ProjectVO) imgPar.getProject();
					image.put("projectName", p.getName());
					
					ProjectVO projectVO = (ProjectVO) imgPar.getProject();
					if(projectVO.getOid() !=oldProjectOid){
						sb.append("<br><div style=\"padding-left:5px;height:20px;\"><h4><font color=\"blue\">"+projectVO.getName()+"</font></h4></div>");
						oldProjectOid = projectVO.getOid();
					}

					sb.append("<div style=\"padding-left:5px;padding-top:5px;\"><font style='font-size:13px; color:black;font-weight:bold;'> "+ imgPar.getReportDate()+"        " + imgPar.getName()+"</font></div>");
					sb.append("<div style=\"padding-left:5px;padding-top:5px;padding-bottom:5px;\"><font style='font-size:13px;'> "+ imgPar.getRemark()+"</font></div>");
					sb.append("<table>");
					sb.append("<tr><td width='100%'>");
					
					if(imgPar.getImageProgressEeportLine() != null
							&& !imgPar.getImageProgressEeportLine().isEmpty()) {
						for(Iterator itLine = imgPar.getImageProgressEeportLine().iterator(); itLine.hasNext();) {
							ImageProgressEeportLineVO imgLine = (ImageProgressEeportLineVO) itLine.next();
				
							image.put("Url"+index, imgLine.getImgFullName());
							image.put("imageRemark"+index, imgLine.getImgContent());
							index++;
							sb.append("<div style=\"display:inline-block;padding-left:5px;\"> ");
							sb.append(" <img onerror=\"this.onerror='';\"  src=\""+imgLine.getImgFullName()+"\" style=\"width: 150px; height: 150px; cursor: pointer;\"  "+" title=\""+
									imgLine.getImgContent()+"\" >");
							sb.append("<br><label style=\"width:150px;height: 35px;text-align:center;display:inline-block\">"+imgLine.getImgContent()+" </label>");
							sb.append("</div>");
						}
					}
					images.add(image);
					sb.append("</td></tr>");
					sb.append("</table>");
				}
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		this.getBfpActivityContext().put("ImageProgressEeport", images);
		return sb.toString();
	}
	
	/**
	 * Builds problem-feedback HTML for status-3 feedback whose inspection starts or ends within
	 * the report's month. Each entry has a row of pictures with the inspection dates, the task,
	 * the check persons and the wrapped remark. Each entry also yields a map stored as
	 * ProblemFeedback, exported as rows6.
	 */
	public String parseProblemFeedbackHTML() throws BfpException {
		OperationMonthReportVO vo = (OperationMonthReportVO) this.getValueObject();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String first = getFirstDayOfMonth(vo.getYear(), vo.getMonth());
		String last = getLastDayOfMonth(vo.getYear(), vo.getMonth());
		
		StringBuffer sb = new StringBuffer();
		
		String projectOids = projectOidList(vo.getProjectOids());
		String projectWhere = StringUtils.isEmpty(projectOids) ? "" : " and vo.project in (" + projectOids +") ";
		
		String hql = "  from ProblemFeedbackVO vo "
				+ " where vo.status='3' "+projectWhere+"and ((vo.inspectionStartDate>='"+first
						+"' and vo.inspectionStartDate<='"+last+"') or (vo.inspectionEndDate>='"+first
						+"' and vo.inspectionEndDate<='"+last+"')) "+"order by vo.project desc, vo.releaseDate desc";
		List images = new ArrayList();
		int no = 1;
		int index = 1;
		try {
			List coms = (List) InvokeCtrlService("findByHQL", hql, String.class);
			if(coms != null && !coms.isEmpty()) {
				String oldProjectOid = "";
				
				for(Iterator it = coms.iterator(); it.hasNext(); ) {
					ProblemFeedbackVO imgPar = (ProblemFeedbackVO) it.next();
					ProjectVO projectVO = (ProjectVO) imgPar.getProject();
					Map image = new HashMap();
					ProjectVO p = (ProjectVO) imgPar.getProject();
					
					if(projectVO.getOid() !=oldProjectOid){
						sb.append("<br><div style=\"padding-left:5px;padding-bottom:5px;height:20px;\"><h4><font color=\"blue\">"+projectVO.getName()+"</font></h4></div>");
						oldProjectOid = projectVO.getOid();
					}
					
					sb.append("<table>");
					String pictures = imgPar.getPictureAttachment();
					Collection checks = imgPar.getCheckPerson();
					String check="";
					if(checks!=null){
					   // Check persons are joined as @name pairs. For example, two staff give
					   // "@A@B".
					   for(Iterator  ch = checks.iterator();ch.hasNext(); ){
						 StaffVO staff = (StaffVO) ch.next();
						   check = check+"@"+ staff.getName();
						}
					}
					
					// pictureAttachment is a comma-separated list of path:title items, and every
					// item needs the colon. The table row is only written when pictures exist, but
					// the export map is added either way.
					if(pictures != null && !"".equals(pictures)) {
						String[] pictrue= pictures.split(",");
						sb.append("<tr><td>");
						for(int i=0;i<pictrue.length;i++){
							String pics = pictrue[i];
							String[] pic = pics.split(":");
							image.put("Url"+(i+1), pic[0]);
							image.put("imageRemark"+(i+1), "");

						    sb.append(" <img src=\""+StringUtils.escapeXMLstr(pic[0])+"\" style=\"width: 150px; height: 150px; cursor: pointer;\" title=\""+StringUtils.escapeXMLstr(pic[1])+"\">");
						    
						}
						sb.append("</td>");
						sb.append("<td><div  style=\"width:100%;height:150px;\">");
						sb.append("<font style='font-size:13px; color:black;font-weight:bold;padding-left:5px;'> "+imgPar.getInspectionStartDate()+"~"+imgPar.getInspectionEndDate()+"</font><br/>");
						sb.append("<font style='font-size:12px;font-weight:bold;padding-left:5px;padding-top:5px;'>  "+StringUtils.escapeXMLstr(imgPar.getTaskName())+" </font><font color=\"#A9A9A9\"> "+StringUtils.escapeXMLstr(check)+"</font><br/>");
						
						// With more than one picture, the remark is cut into chunks of 44
						// characters, or 55 with exactly two pictures, joined by <br/>. For
						// example, a 100-character remark with three pictures gives s = 2 and
						// chunks 0–44, 44–88 and 88–100.
						if(pictrue.length>1){
							int strLen = 44;
							if(pictrue.length==2)
								strLen = 55;
							if(imgPar.getContentRemark()!=null&&imgPar.getContentRemark().length()>strLen){
								int s =  imgPar.getContentRemark().length()/strLen;
                                 String remark = imgPar.getContentRemark();
                                 StringBuilder sbd = new StringBuilder();
                                 for(int i=0;i<=s;i++){
                                     if(i > 0) sbd.append("<br/>");
                                     sbd.append(StringUtils.escapeXMLstr(remark.substring(i*strLen, Math.min((i+1)*strLen, remark.length()))));
                                 }
                                 sb.append("<font style='font-size:12px;padding-left:5px;padding-top:5px;'>"+sbd.toString()+"</font>");
							}else{
								sb.append("<font style='font-size:12px;padding-left:5px;padding-top:5px;'>"+ StringUtils.escapeXMLstr(imgPar.getContentRemark())+"</font>");
							}
						}else{
							sb.append("<font style='font-size:12px;padding-left:5px;padding-top:5px;'>"+ StringUtils.escapeXMLstr(imgPar.getContentRemark())+"</font>");
						}
						sb.append("</div></td>");
						sb.append("</tr>");
					
					}
					image.put("title", imgPar.getInspectionStartDate()+"~"+imgPar.getInspectionEndDate()+"  "+imgPar.getTaskName()+" "+check);
					image.put("content", imgPar.getContentRemark());
					image.put("index", no++);
					image.put("projectName", projectVO.getName());
					images.add(image);
					sb.append("</table>");
				}
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		this.getBfpActivityContext().put("ProblemFeedback", images);
		return sb.toString();
	}
	
	// 获取某月的最后一天
	public static String  getLastDayOfMonth( int year, int month)
	{
	      // Returns the last day of a 1-based month as "yyyy-MM-dd " with a trailing space. It is
	      // used as an inclusive upper bound in the string date comparisons. getActualMaximum
	      // computes the calendar, which is why the day must already be 1. For example, month 2 of
	      // a leap year gives the 29th.
	      Calendar cal = Calendar.getInstance();
	      // 先置为1号，避免当前日期大于目标月天数时跨月
	      cal.set(Calendar.DAY_OF_MONTH, 1);
	      cal.set(Calendar.YEAR, year);
	      cal.set(Calendar.MONTH, month-1);
	      cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DATE));
	      SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd ");
	      return  dft.format( cal.getTime() );
    }
	
	// 获取某月的第一天
	public static String  getFirstDayOfMonth( int year, int month)
	{
		  // Returns the first day of a 1-based month in the same "yyyy-MM-dd " format. Year, month
		  // and day are all set before getTime computes the date, so today's day number cannot
		  // push it into another month.
		  Calendar cal = Calendar.getInstance();
          cal.set(Calendar.YEAR, year);
          cal.set(Calendar.MONTH, month-1);
          cal.set(Calendar.DAY_OF_MONTH, cal.getMinimum(Calendar.DATE));
          SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd ");
          return  dft.format( cal.getTime() );
		
	}
	/**
	 * Turns an enumeration into a chained conditional expression for a grid column, following the
	 * map's iteration order. For example, {1:A, 2:B} with code progressStatus gives
	 * progressStatus==1?'A':progressStatus==2?'B':progressStatus. If the lookup throws a
	 * BfpException, the bare code is returned.
	 */
	protected String getEnumExpressionByCode(String code) {
		try {
			Map m = findEnumByCode(code);
			String exp = "";
			for (Iterator it = m.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				exp += code + "==" + e.getKey() + "?'" + e.getValue() + "':";
			}
			exp += code;
			return exp;
		} catch (BfpException e) {
		}
		return code;
	}
	/**
	 * Asks the findEnumByCode service with the single enumeration code and returns its map as is.
	 */
	protected Map findEnumByCode(String enumCode) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(enumCode);
		param.setParamType(String.class);
		paramList.add(param);
		Map map = (Map) InvokeCtrlService("findEnumByCode", paramList);
		return map;
	}
	
	// 项目列表为以逗号分隔的单引号字符串
	private static String projectOidList(String value) {
		// Accepts only one or more single-quoted items separated by commas without spaces, where a
		// quote inside an item is doubled. This is the form sureGenerate stores. For example,
		// 'a','b''c' passes, while 'a', 'b' with a space returns null. A null value passes through
		// unchanged.
		if (value == null || value.matches("'(?:[^']|'')*'(?:,'(?:[^']|'')*')*")) {
			return value;
		}
		return null;
	}
	
	// 管控级别只接受以逗号分隔的数字
	private static String controlLevelList(String value) {
		// Accepts the literal "null", an empty string, or digits, commas and whitespace. For
		// example, "1, 3" passes and "1)" returns null.
		if (value == null || value.matches("null|[0-9,\\s]*")) {
			return value;
		}
		return null;
	}
	
	
	/**
	 * Stores a filtered control level on the current report without rebuilding the UI. It uses the
	 * same pattern as changeMonth and answers returnValue true.
	 */
	public void setControleValuePar() {
		this.setUiEvent(true);
		String value = getParameter("control");
		// 管控级别只接受以逗号分隔的数字
		if(value != null && !value.matches("null|[0-9,\\s]*")) {
			value = "";
		}
		OperationMonthReportVO vo = (OperationMonthReportVO) this.getValueObject();
		vo.setControlLevel(value);
		addInitData("returnValue", true);
	}
	

	/**
	 * @see org.evlaren.web.template.main.HdVoucherMain#printModel()导出报表调用此方法
	 * 
	 */
	public void printModel() throws BfpException {
		
		// Without exportReport=true the base print runs. output is true unless the parameter is
		// exactly "false".
		String exportReport=getParameter("exportReport");
		boolean output=!("false".equals(getParameter("output")));
		if (!"true".equals(exportReport)){
			super.printModel();
			return;
		}
		String rs = "false";
		try {
			String printType = this.getParameter("printType");
			// A throwaway value object carries the spreadsheet template as its only attachment.
			// replaceFileContext fills that template with getReportData under a title made of the
			// year, month and a minute-precision stamp.
			OperationMonthReportVO cpmvo=new OperationMonthReportVO();
			AttachmentVO atta=new AttachmentVO();
			String d = new SimpleDateFormat("yyyyMMddHHmm").format(System.currentTimeMillis());
			addInitData("prtnullstring", "\\\\");
			OperationMonthReportVO vo = (OperationMonthReportVO) this.getValueObject();
			String fileTitle=vo.getYear()+"年"+vo.getMonth()+"月运营月报-"+d;
			atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/OperationMonthReport.xls");
			addInitData("prtfilename", fileTitle);
			cpmvo.addLine("attachments", atta);
			String result = new PrtModelUtils(this).replaceFileContext(
					cpmvo, getReportData(), printType, output);
			String pdfPath = (String) findValue("model.pdfPath");
			if (!StringUtils.isEmpty(pdfPath)) {
				// Turns the PDF URL into a file path by replacing the host URL prefix with the
				// host's real path.
				String fp = pdfPath.replace(ServiceContext._singleton().getHostUrl() + "/",
						ServiceContext._singleton().getHostRealPath());
				File file = new File(fp);
				if (file.exists()) {
					// When the PDF exists, the report gets oprStatus 2 and status 3. The PDF is
					// copied into the report's attachment folder and attached with oprStatus 1,
					// and the report is saved through the saveInMatter service.
					vo.setOprStatus((short) 2);
					vo.setStatus((short) 3);
					AttachmentVO attachment = new AttachmentVO();
					attachment.setOprStatus((short) 1);
					attachment.setVoucher(vo);
					attachment.setFileName(fileTitle + ".pdf");
					attachment.setDirectory("BFPID000000LRD005G");
					attachment.setRemark(this.getUser().getName() + "于"
							+ new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())+"打印生成!");
					attachment.setSource("附件");
					pdfPath = pdfPath.replace(ServiceContext._singleton().getHostUrl() + "/", "");
					if(pdfPath.startsWith("tmpmodel")) {
						// The 8 characters of "tmpmodel" are swapped for the report's attachment
						// folder. For example, tmpmodel/x.pdf becomes
						// attachment/OperationMonthReport/ plus the user code plus /x.pdf.
						pdfPath = "attachment/OperationMonthReport/"+getUser().getCode() + pdfPath.substring(8,pdfPath.length()); 
					}
					pdfPath = ServiceContext._singleton().getHostRealPath() + pdfPath;
					File f = new File(pdfPath);
					FileUtils.copyFile(file, new File(pdfPath));
					attachment.setRealName(pdfPath);
					attachment.setFileExt(FileUtils.getExtension(pdfPath));
					vo.addLine("attachments", attachment);
					
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(vo, IBfpValueObject.class));
					getServiceInvoker().servcieInvoker("OperationMonthReport", "saveInMatter", paramList);
					rs = "true";
				}
			}
			// Any run that reaches this point reports "true", whether or not a PDF was found.
			rs = "true";
			addInitData("printinfo", result);
		} catch (Exception e) {
			e.printStackTrace();
			// With output on, every failure surfaces as a BfpException. With output off, it is
			// only printed and "false" is written to the response below.
			if (output) {
				if (e instanceof BfpException) {
					throw (BfpException) e;
				}
				throw new BfpException(e.getMessage(), e);
			}
		}

		if (!output) {
			try {
				this.getResponse().setCharacterEncoding("GBK");
				this.getResponse().getWriter().print(rs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	
	}
	
	/**
	 * 获取报表数据对象
	 * 
	 * @return
	 * @throws BfpException
	 */
	protected Object getReportData() throws BfpException {
		// Gathers the export data from the header fields and from what earlier requests cached in
		// the context. A table whose step has not run in this context is exported as null.
		Map data = new HashMap();
		OperationMonthReportVO vo = (OperationMonthReportVO) this.getValueObject();
		Date createTime = new Date(System.currentTimeMillis());
		// The creator is the staff name when the user has a staff record, otherwise the user's own
		// name.
		data.put("creator",this.getUser().getStaff()!=null?this.getUser().getStaff().getName():this.getUser().getName());//制单人
		data.put("createTime", new SimpleDateFormat("yyyy/MM/dd").format(createTime));//制单时间
		data.put("nextMonthRemark", vo.getNextMonthRemark());
		data.put("year", vo.getYear());//年
		data.put("month", vo.getMonth());//月
		data.put("sheetName", vo.getYear()+"年"+vo.getMonth()+"月运营月报-"+new SimpleDateFormat("yyyyMMdd").format(createTime));//工作表名
		
		try {
			JSONObject row = null;
			JSONArray rows = (JSONArray) this.getBfpActivityContext().get("projectPlanRateRows");
			if(rows != null) {
				// Adds a 1-based index to each cached JSON row in place, so the cached rows carry
				// it afterwards.
				for(int i=0;i<rows.size();i++) {
					row = rows.getJSONObject(i);
					row.put("index", i+1);
				}
			}
			data.put("rowsp", rows);
			data.put("projectPlanEcharts", this.getBfpActivityContext().get("ProjectPlanEcharts"));
			
			rows = (JSONArray) this.getBfpActivityContext().get("monthPlanRateRows");
			if(rows != null) {
				for(int i=0;i<rows.size();i++) {
					row = rows.getJSONObject(i);
					row.put("index", i+1);
				}
			}
			data.put("rowsd", rows);
			data.put("departmentPlanEcharts", this.getBfpActivityContext().get("MonthPlanEcharts"));
			
			rows = (JSONArray) this.getBfpActivityContext().get("actionWorkLineRows");
			if(rows != null) {
				for(int i=0;i<rows.size();i++) {
					row = rows.getJSONObject(i);
					row.put("index", i+1);
				}
			}
			data.put("rows1", rows);
			
			rows = (JSONArray) this.getBfpActivityContext().get("unActionWorkLineRows");
			if(rows != null) {
				for(int i=0;i<rows.size();i++) {
					row = rows.getJSONObject(i);
					row.put("index", i+1);
				}
			}
			data.put("rows2", rows);
			rows = (JSONArray) this.getBfpActivityContext().get("nextMonthWorkLineRows");
			if(rows != null) {
				for(int i=0;i<rows.size();i++) {
					row = rows.getJSONObject(i);
					row.put("index", i+1);
				}
			}
			data.put("rows3", rows);
			
			
			List<String> tts = (List<String>) this.getBfpActivityContext().get("lineNames");
			rows = (JSONArray) this.getBfpActivityContext().get("buildProgressRows");
			JSONArray newRows = new JSONArray();
			if(tts != null) {
				// The template prints build progress as plain data, so a header row built from
				// lineNames goes first. It is followed by the pivot rows with fresh indexes. For
				// example, lineNames [主体, 装修] give a first row with line_0 主体 and line_1 装修.
				// Without lineNames, rows4 is an empty array.
				row = new JSONObject();
				row.put("index", "  ");
				row.put("projectName", "项目");
				row.put("buildingName", "楼栋");
				for(int i = 0;i < tts.size();i++) {
					row.put("line_"+i,tts.get(i));
				}
				
				newRows.add(0, row);
				
				for(int i=0;rows != null && i<rows.size();i++) {
					row = rows.getJSONObject(i);
					row.put("index", i+1);
					newRows.add(row);
				}
				 
			}
			data.put("rows4", newRows);
			
			List images = (List) this.getBfpActivityContext().get("ImageProgressEeport");
			data.put("rows5", images);
			
			List feedbacks = (List) this.getBfpActivityContext().get("ProblemFeedback");
			data.put("rows6", feedbacks);
			
			List feedbackTypeList = new ArrayList();
			data.put("rows7", this.getBfpActivityContext().get("ProjectMonthReportLine"));

		} catch(Exception ex) {
			ex.printStackTrace();
			// Any failure while assembling the data is rethrown as a BfpException with the
			// original message.
			throw new BfpException(ex.getMessage(), ex);
		}
		return data;
	}
}
