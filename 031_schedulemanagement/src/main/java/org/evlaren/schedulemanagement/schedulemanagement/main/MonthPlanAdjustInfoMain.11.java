package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.constant.OperationStatusCon;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

public class MonthPlanAdjustInfoMain extends HdVoucherMain implements
		IMonthPlanAdjustInfoMain {
	@SuppressWarnings({"unchecked","unused"})
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem = super.getTableMUIItem(property);
		MUIItem ctableItem = null;

		// A missing "displayPlanProgress" context entry counts as false.
		Boolean displayPlanProgress = (Boolean)(this.getBfpActivityContext().get("displayPlanProgress")==null ? false : this.getBfpActivityContext().get("displayPlanProgress"));
		
		if(tableItem!=null) {
			if("monthPlanAdjustLine".equals(property)) {

				try {
					// The table item is cloned so that the width changes below apply to this
					// activity's copy only. If cloning fails, ctableItem stays null and the cast
					// and loop below run on a null table.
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
						// Outside edit status (oprStatus not 0) these columns are hidden and their
						// original width is kept in addInfo "width", so it can be restored when
						// the status returns to 0.
						if(vo!=null&&vo.getOprStatus()!=0){//非编辑状态下隐藏这些列,并记下原宽度
							// The zero check keeps a second pass from overwriting the saved width
							// with 0.
							if(item.getWidth()!=0){
								item.setAddInfo("width", item.getWidth());
								item.setWidth(0);
							}
						}
						else if(vo!=null&&vo.getOprStatus()==0){
							
							
							// In edit status the current width is saved first. Each branch below
							// may then hide the column, and the last branch restores the saved
							// width for a column that an earlier pass hid.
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
					
					// This runs after the status block, so when plan progress is shown these four
					// columns get their saved width back even outside edit status.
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
					// The subtask and parentSchedule columns are shown only when the
					// "departmentMonthNew" setting is on. This check runs last, so it overrides
					// the width that the status block gave parentSchedule.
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
				// This adds to the list held by the cloned table, so the column appears only in
				// the returned copy.
				subPropertyItemList.add(item);
			}
		}
		// For any property other than "monthPlanAdjustLine", or when cloning failed, the parent's
		// item is returned unchanged.
		return ctableItem==null ? tableItem: ctableItem;
	}
	/**
	 * Sorts the list in place and returns that same list.
	 */
	protected List sortTreeDatas(List treeDatas){
		Collections.sort(treeDatas, 
			    new Comparator() {
			        public int compare(Object o1, Object o2) {
			        	MonthPlanAdjustLineVO line1 = (MonthPlanAdjustLineVO)o1;
			        	MonthPlanAdjustLineVO line2 = (MonthPlanAdjustLineVO)o2;
			        	if (line1 != null && line2 != null) {
			        		// A missing project sorts as an empty oid, which after padding is 100
			        		// spaces and comes before any project that has an oid.
			        		String projectcode1=line1.getProject()==null?"": line1.getProject().getOid()  ;
			        		String projectcode2=line2.getProject()==null?"": line2.getProject().getOid()  ;
			        		
			        		// Each key is left-justified and space-padded to exactly 100
			        		// characters so that concatenating the three keys and comparing the
			        		// strings sorts by plan classify, then project oid, then index.
			        		// Example: "A" becomes "A" plus 99 spaces, so it sorts before "AB"
			        		// even when later keys differ. A key longer than 100 characters is not
			        		// cut, and shifts the fields that follow it.
			        		projectcode1=String.format("%-100s",projectcode1)  ;
			        		projectcode2=String.format("%-100s",projectcode2)  ;
			        		
			        		// String.format turns a null plan classify or index into the text
			        		// "null" before padding, so such lines sort as if they held that word.
			        		String planType1=String.format("%-100s",line1.getPlanClassify());  
			        		String planType2=String.format("%-100s",line2.getPlanClassify()); 
			        		String index1=String.format("%-100s",line1.getIndex());  
			        		String index2=String.format("%-100s",line2.getIndex()); 
			        		
			        		
			        		return (planType1+projectcode1+index1).compareTo(planType2+projectcode2+index2);
			        	}
			            // A null line compares equal to everything.
			            return 0;
			        }
			    }
			);
		
		return treeDatas;
	}

	/**
	 * Returns the list as given, with no reordering.
	 */
	public List listSort(List list) {
		return list;
	}

	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL string literal. A null value
	 * becomes the text "null".
	 */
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
			// Subtask plans are shown by default. When they are off, only rows whose leaf value is
			// not 0 are kept.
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
			
			// Both the filtering and the row work below apply only to the plan line table.
			String sql="";
			String sqlC="";
			if(rows!=null)
			{
				Boolean displaySubtaskPlan = this.getBfpActivityContext().get("displaySubtaskPlan")==null?true:Boolean.valueOf(this.getBfpActivityContext().get("displaySubtaskPlan")+"");
				for(int i=0; i<rows.size(); i++) {
					JSONObject row = rows.getJSONObject(i);
					// The index is 1-based and follows row order within the returned page.
					row.put("index", i+1);
					
					// A line counts as fed back when an adjustment for the same year, month and
					// response department, with status 3, has a line for the same taskSingleOid
					// whose feedback status is 2 or 3. This runs one query per row.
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
					// Coloring applies only to rows whose operation status is present and differs
					// from the name of status 0. The same color is reused below for the expected
					// end date.
					if (row.get("operationStatus")!=null && !StringUtils.isEmpty(row.get("operationStatus").toString()) && !row.get("operationStatus").equals(OperationStatusCon.getName((short) 0))) {
						color = OperationStatusCon.getOperationStatusColor(row.getString("operationStatus"));
						row.put("operationStatusColor", color);
						if (row.get("taskSingleOid") != null && StringUtils.isNotEmpty(row.get("taskSingleOid").toString()))
						{
							String taskSingleOid=row.get("taskSingleOid").toString();
							// Each map value is a list whose first element is a type. Type 1 adds
							// a check mark to the date. Type 2 colors the date when its second
							// element is not null. A task missing from a non-empty map gets the
							// check mark.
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
								if(ImportRealPlanDatelineoids.indexOf(taskSingleOid)>0){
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
						// Rows whose subtask and leaf values both read "否" get the plan font color
						// on every present column, but only when subtask plans are displayed.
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
			
			// The processed rows are stored under "printExportToExcel" so the export uses the same
			// colored and marked values that the grid shows.
			this.getBfpActivityContext().put("printExportToExcel", rows);
		}
		return json;
	}
	
}
