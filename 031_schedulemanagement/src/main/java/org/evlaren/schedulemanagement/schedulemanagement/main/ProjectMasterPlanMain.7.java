package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectCalendarVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;

public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain {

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
						MSubPropertyItem adjustBias = (MSubPropertyItem) Jacksons.toObj(
								"{propertyPath:'addInfo.adjustBias',name:'adjustBias',label:'与上一版偏差',width:85,tableSeqNo:"+(tableSeqNo+1)+",readOnly:true," +
								"mproperty:{code:'adjustBias',mdataType:{mprimitiveTypeCon:1}}}", MSubPropertyItem.class);
						  subPropertyItemList.add(adjustBias);
					}
					MSubPropertyItem progressStatus = (MSubPropertyItem)Jacksons.toObj("{propertyPath:'progressStatus',name:'progressStatus',label:'完成状态',width:60,tableSeqNo:11,readOnly:true}", MSubPropertyItem.class);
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
						MSubPropertyItem beforeTaxkCode2 = (MSubPropertyItem) Jacksons.toObj("{propertyPath:'addInfo.beforeTaxkCode2',name:'beforeTaxkCode2',label:'前置任务',width:150,tableSeqNo:63,mproperty:{code:'beforeTaxkCode2'}}", MSubPropertyItem.class);
						subPropertyItemList.add(beforeTaxkCode2);
					}
					ProjectCalendarVO calander = findByCalendarProject(getValueObject()); 
					// The holiday marker columns are added only when the project's calendar has at
					// least one event line.
					if(calander !=null && calander.getCalendarEventLine()!=null&&!calander.getCalendarEventLine().isEmpty()){
						
						MSubPropertyItem item = (MSubPropertyItem) Jacksons.toObj("{propertyPath:'addInfo.holiday?addInfo.holiday:\"\"',name:'holiday',label:'',width:12,tableSeqNo:65,mproperty:{code:'holiday'}}", MSubPropertyItem.class);
						subPropertyItemList.add(item);
						item = (MSubPropertyItem) Jacksons.toObj("{propertyPath:'addInfo.holidayInfo',name:'holidayInfo',label:'',width:0,mproperty:{code:'holidayInfo',mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
						subPropertyItemList.add(item);
					}
					// This and the next column have width 0, so they are hidden but still carry
					// addInfo flags for each row.
					MSubPropertyItem item = (MSubPropertyItem) Jacksons.toObj("{propertyPath:'addInfo.haveFeedBack',name:'haveFeedBack',label:'已反馈',width:0,tableSeqNo:300,mproperty:{code:'haveFeedBack'}}", MSubPropertyItem.class);
					subPropertyItemList.add(item);
					
					item = (MSubPropertyItem) Jacksons.toObj("{propertyPath:'addInfo.relatedMonthPlan',name:'relatedMonthPlan',label:'已关联月度计划',width:0,tableSeqNo:310,mproperty:{code:'relatedMonthPlan'}}", MSubPropertyItem.class);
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

	public static String oidRecord = "";

	public String currentStruid;
}
