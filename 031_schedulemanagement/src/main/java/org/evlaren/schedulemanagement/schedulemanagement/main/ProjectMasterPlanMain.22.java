package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.util.HDateTime;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import net.sf.json.JSONObject;
import net.sf.mpxj.ProjectFile;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.office.utils.POIProject;
import org.evlaren.schedulemanagement.constant.TaskLinkTypeCon;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.BasicProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectCalendarVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.web.utils.Page;

public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain{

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

	
}
