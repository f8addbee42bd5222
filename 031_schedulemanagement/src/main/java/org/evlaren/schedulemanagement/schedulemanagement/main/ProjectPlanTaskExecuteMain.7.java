package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sf.json.JSONObject;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.constant.SpecialClassCon;
import org.evlaren.schedulemanagement.constant.feedbackStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTaskBookVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.GeneralBasicDataMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;
import org.compass.core.util.backport.java.util.Arrays;

public class ProjectPlanTaskExecuteMain extends GeneralBasicDataMain implements IProjectPlanTaskExecuteMain{
	
	/**
	 * 导出为Excel
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	public void exportToExcel() throws BfpException
	{
		try {
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");			
			String realPath=ServletActionContext.getServletContext().getRealPath("/");
			// The export always writes to the same file name under the configured transfer
			// directory, so concurrent exports overwrite each other's output.
			File excelFile=new File(realPath+templateFilePath+File.separator+"projectLine_data.xls");
			if(!excelFile.exists()){
				excelFile.createNewFile();
			}
			List exportData=new ArrayList();
			exportData.add("项目计划");			
			StringBuilder titles=new StringBuilder();
			//项目
			int project=getBfpActivityContext().get("project")==null?0:(Integer)getBfpActivityContext().get("project");
			if(project==0)titles.append(",项目");
			//计划分类
			int specialType=getBfpActivityContext().get("specialType")==null?0:(Integer)getBfpActivityContext().get("specialType");
			if(specialType==0)titles.append(",计划分类");
			//任务编码
			int code=getBfpActivityContext().get("code")==null?0:(Integer)getBfpActivityContext().get("code");
			if(code==0)titles.append(",任务编码");
			//任务名称
			int name=getBfpActivityContext().get("name")==null?0:(Integer)getBfpActivityContext().get("name");
			if(name==0)titles.append(",任务名称");
			//工作标准
			int standard=getBfpActivityContext().get("standard")==null?0:(Integer)getBfpActivityContext().get("standard");
			if(standard==0)titles.append(",工作标准");
			//阶段
			int stage=getBfpActivityContext().get("stage")==null?0:(Integer)getBfpActivityContext().get("stage");
			if(stage==0)titles.append(",阶段");
			//五证类别
			int fiveClass=getBfpActivityContext().get("fiveClass")==null?0:(Integer)getBfpActivityContext().get("fiveClass");
			if(fiveClass==0)titles.append(",五证类别");
			//任务分类
			int specialClass=getBfpActivityContext().get("specialClass")==null?0:(Integer)getBfpActivityContext().get("specialClass");
			if(specialClass==0)titles.append(",任务分类");
			//管控级别
			int controlLevel=getBfpActivityContext().get("controlLevel")==null?0:(Integer)getBfpActivityContext().get("controlLevel");
			if(controlLevel==0)titles.append(",管控级别");
			//关注类别
			int attentionType=getBfpActivityContext().get("attentionType")==null?0:(Integer)getBfpActivityContext().get("attentionType");
			if(attentionType==0)titles.append(",关注类别");
			//计划开始日期
			int planBeginDate=getBfpActivityContext().get("planBeginDate")==null?0:(Integer)getBfpActivityContext().get("planBeginDate");
			if(planBeginDate==0)titles.append(",计划开始日期");
			//计划结束日期
			int planEndDate=getBfpActivityContext().get("planEndDate")==null?0:(Integer)getBfpActivityContext().get("planEndDate");
			if(planEndDate==0)titles.append(",计划结束日期");
			//工期(天)
			int duration=getBfpActivityContext().get("duration")==null?0:(Integer)getBfpActivityContext().get("duration");
			if(duration==0)titles.append(",工期(天)");
			//实际开始日期
			int realBeginDate=getBfpActivityContext().get("realBeginDate")==null?0:(Integer)getBfpActivityContext().get("realBeginDate");
			if(realBeginDate==0)titles.append(",实际开始日期");
			//实际结束日期
			int realEndDate=getBfpActivityContext().get("realEndDate")==null?0:(Integer)getBfpActivityContext().get("realEndDate");
			if(realEndDate==0)titles.append(",实际结束日期");
			//预计结束时间
			int expecteEndDate=getBfpActivityContext().get("expecteEndDate")==null?0:(Integer)getBfpActivityContext().get("expecteEndDate");
			if(expecteEndDate==0)titles.append(",预计结束时间");
			//延期(天)
			int delay=getBfpActivityContext().get("delay")==null?0:(Integer)getBfpActivityContext().get("delay");
			if(delay==0)titles.append(",延期(天)");
			//进度
			int progress=getBfpActivityContext().get("progress")==null?0:(Integer)getBfpActivityContext().get("progress");
			if(progress==0)titles.append(",进度");
			//检查人
			int checkPerson=getBfpActivityContext().get("checkPerson")==null?0:(Integer)getBfpActivityContext().get("checkPerson");
			if(checkPerson==0)titles.append(",检查人");
			//责任人
			int dutyPerson=getBfpActivityContext().get("dutyPerson")==null?0:(Integer)getBfpActivityContext().get("dutyPerson");
			if(dutyPerson==0)titles.append(",责任人");
			//责任部门
			int responseDepart=getBfpActivityContext().get("responseDepart")==null?0:(Integer)getBfpActivityContext().get("responseDepart");
			if(responseDepart==0)titles.append(",责任部门");
			//配合部门
			int coorDepart=getBfpActivityContext().get("coorDepart")==null?0:(Integer)getBfpActivityContext().get("coorDepart");
			if(coorDepart==0)titles.append(",配合部门");
			//前置任务
			int beforeTask=getBfpActivityContext().get("beforeTask")==null?0:(Integer)getBfpActivityContext().get("beforeTask");
			if(beforeTask==0)titles.append(",前置任务");
			//反馈状态
			int feedbackStatus=getBfpActivityContext().get("feedbackStatus")==null?0:(Integer)getBfpActivityContext().get("feedbackStatus");
			if(feedbackStatus==0)titles.append(",反馈状态");
			//完成情况说明
			int finallyRemark=getBfpActivityContext().get("finallyRemark")==null?0:(Integer)getBfpActivityContext().get("finallyRemark");
			if(finallyRemark==0)titles.append(",完成情况说明");
			
			// Each visible column contributes ",name", so the leading comma is dropped before
			// splitting; e.g. ",项目,任务编码" becomes ["项目","任务编码"]. If every flag is nonzero, titles
			// is empty and substring(1) throws StringIndexOutOfBoundsException.
			String[] array2=titles.toString().substring(1).split(",");
			exportData.add(array2);
			List<String[]> list_value=new ArrayList<String[]>();
			List planList=(List)getBfpActivityContext().get("queryPlanList");
			if(planList!=null&&!planList.isEmpty())
			{
				// Rows are written in the order sortTreeDatas returns, so the sheet follows that
				// ordering rather than the query order.
				planList=sortTreeDatas(planList);
				for(int i=0;i<planList.size();i++)
				{
					List list_book=new ArrayList();
					ProjectPlanTaskBookVO book = (ProjectPlanTaskBookVO) planList.get(i);
					// Null entries are skipped entirely, so they produce no blank row.
					if(book!=null){
						// Cells are added in a fixed order that must match the title order built
						// above. Stage, five-certificate class and attention type have titles but
						// no cell here, so with those flags at 0 the later columns no longer sit
						// under their headers.
						if(project==0)list_book.add(book.getProject()==null?"":((ProjectVO) book.getProject()).getName());
						if(specialType==0)list_book.add(book.getSpecialType()==null?"": book.getSpecialType().getName());
						// The code is prefixed "M" for master tasks and "S" otherwise, e.g. master
						// code 12 exports as "M12"; the grid builds the same form in
						// getJqGridJsonData.
						if(code==0)list_book.add((book.isMaster()?"M":"S")+book.getCode());
						if(name==0)list_book.add(book.getName());
						if(standard==0)list_book.add(book.getStandard());
						if(specialClass==0)list_book.add(SpecialClassCon.getName( book.getSpecialClass()));
						String dataStr="";
						if(controlLevel==0){dataStr=ControlLevelCon.getName(book.getControlLevel());list_book.add(dataStr);}
						// Dates are all formatted before the column checks; a null date becomes an
						// empty cell rather than being left out, which keeps the row length fixed.
						SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
						String bDateStr="";
						String eDateStr="";
						String rbDateStr="";
						String reDateStr="";
						String exDateStr="";
						if(book.getPlanBeginDate()!=null){bDateStr=sdf.format(book.getPlanBeginDate());}
						if(book.getPlanEndDate()!=null){eDateStr=sdf.format(book.getPlanEndDate());}
						if(book.getRealBeginDate()!=null){rbDateStr=sdf.format(book.getRealBeginDate());}
						if(book.getRealEndDate()!=null){reDateStr=sdf.format(book.getRealEndDate());}
						if(book.getExpecteEndDate()!=null){exDateStr=sdf.format(book.getExpecteEndDate());}
						if(planBeginDate==0)list_book.add(bDateStr);
						if(planEndDate==0)list_book.add(eDateStr);
						if(duration==0)list_book.add(book.getDuration());
						if(realBeginDate==0)list_book.add(rbDateStr);
						if(realEndDate==0)list_book.add(reDateStr);
						if(expecteEndDate==0)list_book.add(exDateStr);
						if(delay==0)list_book.add(book.getDelay());
						if(progress==0)list_book.add( book.getProgress());
						// Staff names are joined with a trailing space each, e.g. two people give
						// "A B "; an empty or null collection gives "".
						if(checkPerson==0){
							String checkPersonNames = "";
							Collection checkPersonCollection = book.getCheckPerson();
							if(checkPersonCollection!=null&&checkPersonCollection.size()>0){
								for(Iterator it = checkPersonCollection.iterator();it.hasNext();){
									StaffVO checkPerson_ = (StaffVO)it.next();
									checkPersonNames += checkPerson_.getName() + " ";
								}
							}
							list_book.add(checkPersonNames);
						}
						if(dutyPerson==0){
							String dutyPersonNames = "";
							Collection dutyPersonCollection = book.getDutyPerson();
							if(dutyPersonCollection!=null&&dutyPersonCollection.size() > 0){
								for(Iterator it = dutyPersonCollection.iterator();it.hasNext();){
									StaffVO dutyPerson_ = (StaffVO)it.next();
									dutyPersonNames += dutyPerson_.getName() + " ";
								}
							}
							list_book.add(dutyPersonNames);
						}
						if(responseDepart==0)list_book.add(book.getResponseDepart()==null?"":book.getResponseDepart().getName());
						if(coorDepart==0){
							dataStr="";
							Collection<DepartmentVO> dvoCon=book.getCoorDepart();
							if(dvoCon!=null&&dvoCon.size()>0) {
								for(DepartmentVO dvo:dvoCon) {
									dataStr+=dvo.getName()+" ";
								}
							}									
							list_book.add(dataStr);
						}
						// This column is always exported as an empty string; it only keeps the
						// column count equal to the titles.
						if(beforeTask==0){
							dataStr="";
							list_book.add(dataStr);
						}
						if(feedbackStatus==0)list_book.add(feedbackStatusCon.getName(book.getFeedbackStatus()));
						if(finallyRemark==0)list_book.add(book.getFinallyRemark()==null?"":book.getFinallyRemark());
						exportData.add(list_book);
					}
				}
			}
			TransferDataUtils._singleton().exportToExcel("项目计划",exportData, excelFile);
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			// Only IOException is wrapped; the cause passed on is the exception's own cause, not
			// the IOException itself.
			throw new BfpException(e.getMessage(),e.getCause());
		}
	}

	/*
	 * 任务框查询
	 */
	public void TaskExecuteQuery() {
		String companyOid=getParameter("companyOid");
		String projectOid=getParameter("projectOid");
		String TaskExecuteQueryValue=getParameter("TaskExecuteQueryValue");
		ProjectPlanTaskBookVO vo=new ProjectPlanTaskBookVO();
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("companyOid", companyOid);
		addInitData("projectOid", projectOid);
		addInitData("TaskExecuteQueryValue", TaskExecuteQueryValue);
	}
	/**
	 * Only the "ProjectPlanTaskBookQuery" scheme is changed; every other scheme returns the parent
	 * titles unchanged.
	 */
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException{
		List tts = super.getTableTitle(queryScheme);
		if("ProjectPlanTaskBookQuery".equals(queryScheme.getCode())){   //计划任务查询方案特殊处理
			TableTitle tt =new ReportQueryTitle();
			//添加状态
			tt=new ReportQueryTitle();
			tt.setDisplay("状态");
			tt.setName("planStatus");
			tt.setWidth(60);
			// Inserting at 1 and 8 assumes the parent list already has at least 8 entries after
			// this insert, otherwise add throws IndexOutOfBoundsException.
			tts.add(1,tt);
			//添加完成情况说明
			tt=new ReportQueryTitle();
			tt.setDisplay("完成情况说明");
			tt.setName("finnallyRemark");
			tt.setWidth(250);
			tts.add(8, tt);
			// If no "progress" title exists, index stays 0 and both person columns are inserted at
			// position 1.
			int index=0;
			for(int i=0;i<tts.size();i++){
					TableTitle ttis=(TableTitle)tts.get(i);
					if("primary_oid".equals(ttis.getName())){
					ttis.setHidden(true);
					}else if("progress".equals(ttis.getName())){
						index=i;   //获取‘进度’的index
					}
			}
			tt=new ReportQueryTitle();
			tt.setDisplay("责任人");
			tt.setName("dutyPerson");
			tt.setWidth(120);
			tts.add(index+1, tt);
			tt=new ReportQueryTitle();
			tt.setDisplay("检查人");
			tt.setName("responsePeople");
			tt.setWidth(120);
			// Both titles are inserted at the same position, so "检查人" ends up before "责任人".
			tts.add(index+1, tt);
			//配合部门
			tt = new ReportQueryTitle();
			tt.setDisplay("配合部门");
			tt.setName("coorDepart");
			tt.setWidth(90);
			// Placed two before the end, before the hidden helper columns below are appended.
			tts.add(tts.size()-2, tt);	
			//是否叶子节点
			tt = new ReportQueryTitle();
			tt.setDisplay("isLeaf");
			tt.setName("isLeaf");
			// Width 0 keeps these helper fields in the row data for client use without showing
			// them.
			tt.setWidth(0);
			tts.add( tt);
			//struid
			tt = new ReportQueryTitle();
			tt.setDisplay("struid");
			tt.setName("struid");
			tt.setWidth(0);
			tts.add( tt);
			//反馈状态值
			tt = new ReportQueryTitle();
			tt.setDisplay("feedbackStatusValue");
			tt.setName("feedbackStatusValue");
			tt.setWidth(0);
			tts.add( tt);
			//回馈状态
			tt = new ReportQueryTitle();
			tt.setDisplay("backFeed");
			tt.setName("backFeed");
			tt.setWidth(0);
			tts.add( tt);
			//任务分单选中项
			tt = new ReportQueryTitle();
			tt.setDisplay("taskSingleOid");
			tt.setName("taskSingleOid");
			tt.setWidth(0);
			tts.add( tt);
			//任务分类简称
			tt = new ReportQueryTitle();
			tt.setDisplay("classCode");
			tt.setName("classCode");
			tt.setWidth(0);
			tts.add( tt);				
			
			// Hiding is driven by system values: "project.name" checks key "project",
			// "responsePeople" checks "checkPerson", and every other title checks its own name.
			for(int i=0;i<tts.size();i++){
				TableTitle ttis=(TableTitle)tts.get(i);
				if("project.name".equals(ttis.getName())){
					if(getSystemValue("project")==1)ttis.setHidden(true);
					}else {
				if(ttis.getName().equals("responsePeople")){
					if(getSystemValue("checkPerson")==1) ttis.setHidden(true);
				}else {
					if(getSystemValue(ttis.getName())==1) ttis.setHidden(true);
				}
				}
			}
			return tts;
		}else{
			return tts;
		}
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting=super.getJqGridModel(params);
		
		// Row numbers and a footer row are turned on; multi-row selection is off.
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		//增加网格的footer显示
		setting.put("footer", true);
		return setting;
	}
	
	/**
	 * A failure in queryTask is only printed, and returnValue is still set to true.
	 */
	public void findByQuery(){
		this.setUiEvent(true);
		try {
			queryTask();
		} catch (BfpException e) {
			e.printStackTrace();
		}
		addInitData("returnValue", true);
	}
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
			Page page) throws BfpException {
		// The task list is queried once per context and reused; the parent call receives this
		// list, not the dataList argument.
		List<ProjectPlanTaskBookVO> newList = (List)this.getBfpActivityContext().get("planList");
		if(newList==null){
			queryTask();
		}
		newList = (List)this.getBfpActivityContext().get("planList");
		JSONObject json = super.getJqGridJsonData(params,  newList, page);
		
		List lists = (List)json.get("rows");
		for(int i=0;i<lists.size();i++){
			JSONObject jsonObject = (JSONObject)lists.get(i);
			//行id
			String oid = (String)jsonObject.get("oid");
			// Each row is matched to its task by oid with a linear scan, so cost grows with rows ×
			// tasks; rows with no matching task keep the parent's values.
			for(int j=0;j<newList.size();j++){
				ProjectPlanTaskBookVO ptlv = newList.get(j);
				if(oid.equals(ptlv.getOid())){
					Map result = this.getColorStatus(ptlv, null);
					String color = (String)result.get("color");
					String planStatus = (String)result.get("planStatus");
					jsonObject.put("taskSingleOid", ptlv.getTaskSingleOid()==null?"":ptlv.getTaskSingleOid());
					jsonObject.put("classCode", ptlv.getClassCode()==null?"":ptlv.getClassCode());
					jsonObject.put("feedbackStatus", feedbackStatusCon.getName(ptlv.getFeedbackStatus()));
					jsonObject.put("planType", ptlv.isMaster());
					jsonObject.put("warnColor", color);
					jsonObject.put("project", ptlv.getProject());
					jsonObject.put("backFeed",ptlv.isBackFeed());
					jsonObject.put("isLeaf",ptlv.isLeaf());
					jsonObject.put("struid",ptlv.getStruid());
					jsonObject.put("feedbackStatusValue",ptlv.getFeedbackStatus());
					jsonObject.put("project", ptlv.getProject());
					jsonObject.put("code", (ptlv.isMaster()?"M":"S")+ptlv.getCode());
					// The status cell is returned as an HTML span whose background is the colour
					// from getColorStatus.
					jsonObject.put("planStatus","<span style=text-align:left;width:100%;font-size:12px;background-color:"+color+">"+planStatus+"</span>");
					if(jsonObject.get("checkPerson")!=null){
						String check=jsonObject.get("checkPerson").toString();
						// The value is expected to be a bracketed list text such as "[B, A]"; the
						// brackets are cut off, names are split on commas and trimmed, then sorted
						// by Chinese collation and written back as "[A, B]". A value shorter than
						// two characters makes substring throw.
						String[] s=check.substring(1, check.length()-1).split(",");
						for(int k=0;k<s.length;k++)
						{
							s[k]=s[k].trim();
						}
						// The list is backed by the array, which Collections.sort can reorder in
						// place.
						List<String> checks=Arrays.asList(s);
						Collections.sort(checks, new Comparator<Object>() {
							public int compare(Object arg0, Object arg1) {
								String b1 = (String) arg0;
								String b2 = (String) arg1;
								Collator cmp = Collator.getInstance(Locale.CHINA);
								if (cmp.compare(b1, b2) > 0) {
									return 1;
								} else if (cmp.compare(b1, b2) < 0) {
									return -1;
								}
								return 0;
							}
						});
						jsonObject.put("checkPerson", checks.toString());
					}
					if(jsonObject.get("responsePeople")!=null){
						String check=jsonObject.get("responsePeople").toString();
						String[] s=check.substring(1, check.length()-1).split(",");
						for(int k=0;k<s.length;k++)
						{
							s[k]=s[k].trim();
						}
						List<String> checks=Arrays.asList(s);
						Collections.sort(checks, new Comparator<Object>() {
							public int compare(Object arg0, Object arg1) {
								String b1 = (String) arg0;
								String b2 = (String) arg1;
								Collator cmp = Collator.getInstance(Locale.CHINA);
								if (cmp.compare(b1, b2) > 0) {
									return 1;
								} else if (cmp.compare(b1, b2) < 0) {
									return -1;
								}
								return 0;
							}
						});
						jsonObject.put("responsePeople", checks.toString());
					}
				}
			}
		}
		return json;
	}
}
