/*
 * Controller for plan score records, where most create, save, modify and find overrides simply
 * pass to GeneralDataMain. The main added path is showInformation: after the record loads,
 * findDepositBillByOid builds one SQL query for the record's scored plan lines and runs it through
 * the "findBySQL" control service. When rows come back, they are put in the activity context along
 * with column titles from getAlterationTitle. Those titles come from a JSON config file: enum
 * columns get a conditional expression built from the enum map, and the score columns are hidden
 * unless the company setting turns on department evaluation. Two other entry points call control
 * services for the current year and month, or for the department-month score.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanScoreVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.GeneralDataMain;

/** 
 * 项目计划版本表控制器实现层。
 */
public class ProjectPlanScoreMain extends GeneralDataMain implements IProjectPlanScoreMain {

	public void proplanscore()throws BfpException{
		// Calls the "setDepartMonthGetScore" control service with a null parameter list.
		Map rs=(Map)InvokeCtrlService("setDepartMonthGetScore",null);
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {

		super.execAction(action);
	}
	
	@Override
	public String getExecActionResult(final MAction action) {
		// The constant goes first in equals, so an action with a null code goes to the superclass
		// instead of throwing.
		if("showInformation".equals(action.getCode())){
	    	  return "showInformation";
	      }
		return super.getExecActionResult(action);
	}
	
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		
		return super.find(queryScheme);
	}
	
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		return super.createNewValueObject();
	}
	
	@Override
	public void create() throws BfpException {
		super.create();
	}
	
	@Override
	public IBfpValueObject save(final IBfpValueObject bfpValueObject) throws BfpException {
		
		return super.save(bfpValueObject);
	}
	
	@Override
	public void modify() throws BfpException {
		super.modify();
	}
	
	@Override
	public void showInformation() throws BfpException {
		// The superclass call runs before getValueObject() is read and cast, so the score record
		// is read after whatever that call sets up.
		super.showInformation();
		
		ProjectPlanScoreVO pro=(ProjectPlanScoreVO) getValueObject();
		List<HashMap> billList = this.findDepositBillByOid(pro);
		// The flag, list and titles are set only when at least one line is found; an empty result
		// adds nothing to the screen.
		if(billList.size()>0){
			this.addInitData("alterations", Boolean.valueOf(true));
			this.getBfpActivityContext().put("alterationsList", billList);
			this.getBfpActivityContext().put("alterationsTitle", this.getAlterationTitle());
		}
	}
	
	/**
	 * 按当前年月获取项目任务完成情况
	 */
	public void findprojectPlanScore() throws BfpException{
		this.setUiEvent(true);
		String result = "";
		// With no current value object, the service is not called at all.
		if (this.getValueObject() != null) {
			 List splist=new ArrayList();
			 Calendar now=Calendar.getInstance();
			 splist.add(new ServiceParam(now.get(Calendar.YEAR),int.class));
			 // Calendar.MONTH counts from zero, so one is added to give 1 to 12; for example,
			 // March is 2 + 1 = 3.
			 splist.add(new ServiceParam(now.get(Calendar.MONTH)+1,int.class));
			 // The year and the month are passed as two int parameters, in that order.
			 this.InvokeCtrlService("findprojectPlanScore", splist);

		}
	}
	
	/**
	 * 将有值的查询条件转换为参数Map
	 * @param queryDataList
	 * @return
	 */
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
		// A null list gives an empty map, not null.
		Map<String,String> m=new HashMap<String,String>();
		if(queryDataList!=null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()) {
			    ReportQueryData qd = it.next();
			    // Entries whose value is null or empty are left out. A later entry with the same
			    // property replaces an earlier one. For example, property "project" with value 12
			    // becomes "project" → "12".
			    if(qd.getQueryValue()!=null && !"".equals(qd.getQueryValue())){
			    	m.put(qd.getProperty(), qd.getQueryValue().toString());
			    }
			}
			return m;
		}
		return m;
	}
	
	/**
	 * 枚举解析成列内容值，获取枚举失败时返回原编码
	 * @param code
	 * @return
	 */
	protected String getEnumExpressionByCode(final String code) {
		// The result is a chain of ternary expressions, one per enum entry.
		String exp = "";
		String key = "";
		String value = "";
        try {
			Map m = findEnumByCode(code);
			exp = "";
			 Iterator it = m.entrySet().iterator(); 
			 while(it.hasNext()){
				 Map.Entry e = (Map.Entry)it.next(); 
				 key = String.valueOf(e.getKey());
				 value = String.valueOf(e.getValue());
				 
				 // For code "status" and enum entries 1→Open and 2→Closed, the loop gives
				 // status==1?'Open':status==2?'Closed':, in the map's iteration order.
				 exp += code +"=="+ key +"?'"+ value +"':";    
			 }  
			 
			 // The final empty literal closes the chain, so a map with no entries gives just ''.
			 exp += "''";
		} catch (BfpException e) {
			return code;
		}
        
        key = exp;
        
        return key;  
    }
	
	/**
	 * 根据类型编码获取枚举类型
	 * @param enumCode
	 * @return
	 * @throws BfpException
	 */
	protected Map findEnumByCode(final String enumCode) throws BfpException {
		
		// The service takes one String parameter, the enum type code.
		List paramList = new ArrayList();
		ServiceParam param;
	
		param = new ServiceParam();
		param.setParam(enumCode);// 参数名
		param.setParamType(String.class);// 参数类型
		paramList.add(param);
	
		// The service result is cast to Map and returned as it is.
		Map map= (Map) this.InvokeCtrlService("findEnumByCode", paramList);
	
		return map;
	}
	
	/**
	 * 获取子表表头
	 * @return
	 */
	public  List<ReportQueryTitle> getAlterationTitle(){
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		// The title definitions are read from a classpath pattern; if the file is missing or
		// empty, an empty list is returned.
		List<Map> config = (List<Map>) Jacksons.FileToObj("ui_app/**/ProjectPlanScoreListTitles.json",List.class);
		if (config==null || config.isEmpty())return list;
		
		ProjectPlanScoreVO pro=(ProjectPlanScoreVO) getValueObject();
		// With no company, or a company with no oid, the settings are not read and both flags stay
		// false.
		String companyOid = pro.getCompany()==null?"":pro.getCompany().getOid();
		boolean evaluationDepartment = false;
		boolean plancycle =false;
		if(StringUtils.isNotEmpty(companyOid)){
			try {
				CompanyVO company = new CompanyVO();
				company.setOid(companyOid);
				// Both settings are read for the record's company and cast to boolean. If a
				// BfpException occurs, the error is printed and each flag keeps the value it had,
				// so evaluationDepartment can be true while plancycle is still false.
				evaluationDepartment=(boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment",company,null);
				plancycle=(boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("plancycle",company,null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		
		for (Map obj : config) {
			// Each config entry is turned back into JSON and then read as a ReportQueryTitle.
			ReportQueryTitle tt=Jacksons.toObj(Jacksons.toJson(obj),ReportQueryTitle.class);
				// Data type 0 marks a title whose expression holds an enum code; that code is
				// replaced by the ternary chain from getEnumExpressionByCode.
				if(tt.getDataType()==0){
					tt.setExpression(getEnumExpressionByCode(tt.getExpression()));
				}
				//如果不是考核部门，隐藏部门考核得分列
				if((tt.getName().equals("kpiScoreValue") || tt.getName().equals("kpiGetScore")||tt.getName().equals("taskScoreValue")||tt.getName().equals("taskGetScore"))&& !evaluationDepartment){
					tt.setHidden(true);
				}
				list.add(tt);
		}
		if(list.size()>0){
			return  list;
		}
		return list;
	}

	/**
	 * 查询的计划类型
	 * @return
	 */
	protected String getPlanType(){
    	// The returned text is placed as it is inside an IN (...) clause. It is protected, so a
    	// subclass can change the set of plan types.
    	return "1,2";
    }
	
	/**
	 * 获取子表信息
	 * @param pro
	 * @return
	 * @throws BfpException 
	 */
	public List findDepositBillByOid(ProjectPlanScoreVO pro) throws BfpException{
		
		// The query uses SQL Server syntax. progress is 0 when the stored value is null. delay is
		// the day difference between the planned and real end dates when the score-line progress
		// status is 5 or 7, otherwise 0; for example, a plan end on the 10th and a real end on the
		// 13th give 3. progressStatus takes the first CASE branch that matches, from top to
		// bottom. STUFF over FOR XML PATH joins names with commas and removes the leading comma.
		// responsePeopleSort counts whether the current user's staff record is a duty person on
		// the line.
		String select="select "
	            +"line.ftemplateDuration templateDuration,"
				+"line.FKEYPATH keyPath,"
				+"line.Fstandard standard ,"
				+"line.fexpecteEndDate expecteEndDate,"
				+"line.foid oid,"
				+"line.fstatus status,"//流程状态
				+"line.fcode code,"
				+"line.fname name,"
                +"line.ftaskSingleOid taskSingleOid,"//任务闭环ID
                +"(case when line.FCURRENTPROGRESS is null then 0 else line.FCURRENTPROGRESS end ) progress,"
                +"line.flastbackFeedDate lastbackFeedDate,"//最新反馈时间
                +"line.fduration duration,"
                +"spt.fname projectPlanType,"//计划类型
                +"ISNULL(line.frealEndDate,line.fexpecteEndDate) finishDate,"//实际（预计）完成时间
                +"line.fplanbeginDate planBeginDate,"//计划开始时间
                +"line.FREALSTARTDATE realBeginDate,"//实际开始时间
                +"\tcase when sline.FPROGRESSSTATUS = 1 then 0 "
                +" \twhen sline.FPROGRESSSTATUS = 5 then DATEDIFF(DAY, CONVERT(varchar(100), line.FPLANENDDATE, 23), CONVERT(varchar(100), line.FREALENDDATE, 23))  "//按实际完成时间计算延期天数
                +" \twhen sline.FPROGRESSSTATUS = 7 then DATEDIFF(DAY, CONVERT(varchar(100), line.FPLANENDDATE, 23), CONVERT(varchar(100), line.FREALENDDATE, 23))  "//按实际完成时间计算延期天数
                +" \telse 0 end delay,"
				+ "(CASE "
				+ "WHEN line.frealEndDate is not null and line.frealEndDate<line.fplanEndDate and sline.FPROGRESSSTATUS<>10 THEN '提前完成'"
				+ "  \tWHEN line.frealEndDate is not null and line.frealEndDate=line.fplanEndDate and sline.FPROGRESSSTATUS<>10 THEN '按时完成' "
				+ "   \tWHEN line.frealEndDate is not null and line.frealEndDate>line.fplanEndDate and sline.FPROGRESSSTATUS<>10 THEN '延期完成' "
				+ "   \tWHEN (line.frealEndDate is null and ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)=0 "
				+ " \tand line.fplanBeginDate<=GETDATE() and line.fplanEndDate>=GETDATE() and sline.FPROGRESSSTATUS<>2  "
				+ " \tand sline.FPROGRESSSTATUS<>6  "
		        + " \tor   "
				+ " \t(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)>0  "
		        + " \tand line.fplanEndDate>=GETDATE() and sline.FPROGRESSSTATUS<>2  "
		        + " \tand sline.FPROGRESSSTATUS<>6  "
		        + " \tand sline.FPROGRESSSTATUS<>10  "
				+ " \t)) THEN '正常进行'  "
		        + "  \tWHEN line.FexpecteEndDate is not NULL  AND line.fplanEndDate>=GETDATE() and sline.FPROGRESSSTATUS=2 THEN '预计延期'  "
		        + "  \tWHEN (line.frealEndDate is null and GETDATE()>line.fplanEndDate) or sline.FPROGRESSSTATUS=6 THEN '延期'  "
		        + "  \tWHEN ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid)=0  "
		        + "  \tand line.fplanBeginDate>GETDATE() and sline.FPROGRESSSTATUS<>10) THEN '未开始'  "
		        + "  \telse '未开始' end) progressStatus,"
                +"sline.FPLANENDDATE planEndDate,"
                +"sline.FREALENDDATE realEndDate,"
                +"sline.FkpiScoreValue kpiScoreValue,"
				+"sline.FtaskScoreValue taskScoreValue,"
				+"sline.FkpiGetScore kpiGetScore,"
				+"sline.FtaskGetScore taskGetScore,"
				+"line.fcontrolLevel controlLevel,"//控制层级
                +"line.fcontrolLevel controlLevelSortBy,"//控制层级排序
                +"(case line.FbackFeedStatus when -1 then 1 else line.FbackFeedStatus end ) feedbackStatus,"//反馈状态
                +"line.FISMILESTONE isMilestone,"//重点节点
                +"line.fprojectPlanMasterOid projectPlanMasterOid,"//计划表ID
                +"line.FISLEAF leaf,"//是否叶子节点
                +"spt.fname planType,"//计划类型
				+"(select fname from TDelayReason where foid = line.fdelayReasonClassfiy ) as delayReasonClassfiy,"//任务过程管理延期原因分类
				+"line.fdelayReason delayReason,"//任务过程管理延期原因
				+"line.fremedialMeasure remedialMeasure,"//任务过程管理改进措施
				+"proj.fname project,"//项目
				+"proj.foid projectOid,"//项目
                +"dept.fname responseDepart,"//责任归属部门
                +"line.FSTRUID struId,"//结构ID
                +"line.ffinallyRemark finallyRemark,"//措施效果跟踪
                +"(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid) feedbackRows," //反馈行数
                +"(select stuff((select ','+staff.tname from tsyscorestaff staff left join TProjectPlanLinedutyPersonRel rel on rel.fStaffOid=staff.toid where rel.fProjectPlanLineOid=line.fOid order by staff.tcode for xml path('')),1,1,space(0))) dutyPerson," //责任人
				+"(select stuff((select ','+staff.tname from tsyscorestaff staff left join TProjectPlanLineCheckPersonRel rel on rel.fStaffOid=staff.toid where rel.fProjectPlanLineOid=line.fOid order by staff.tcode for xml path('')),1,1,space(0))) checkPerson," //检查人
				+"(select stuff((select ','+dept.fname from torgunit dept left join TPROJECTPLANLINE_DEPART rel on rel.fdepart=dept.foid where rel.fprojectplanLine=line.fOid order by dept.fstruId for xml path('')),1,1,space(0))) coorDepart," //协助部门
				+"(select stuff((select ','+outline.ftargetName from TComPlanOutlineDetail outline left join TProjectPlanLineComPlanOutlineDetails rel on rel.fComPlanOutlineDetailOid=outline.foid where rel.fProjectPlanLineOid=line.fOid order by outline.fId for xml path('')),1,1,space(0))) comPlanOutlineDetails,"//战略目标明细
				+"gnode.fName groupManagementNode, " //分组管理节点        
                +"(select COUNT(*) from TProjectPlanLinedutyPersonRel where fStaffOid='" +toSqlLiteral(getUser().getStaff()==null?"":getUser().getStaff().getOid())+"' and fProjectPlanLineOid=line.fOid) responsePeopleSort, " //判断责任人是不是自己
				+"snapshotid=(select top 1 foid from tprojectrealplan r where r.fproject=p.fproject order by fcreatetime desc) "//最新的实际计划版本
                +" ";

		// The score line is a left join, but the WHERE clause filters on sline.fparent, so only
		// lines that have a score line under this record are returned.
		String from=" from TProjectPlanLine line left join TProjectPlan p on p.foid=line.fParent" //计划母表
				+" left join TOrgUnit dept on dept.foid=line.fresponseDepart" //责任部门
				+" left join TProject proj on proj.foid=line.fProject" //项目
				+" left join TGROUPMANAGEMENTNODE gnode on gnode.foid=line.fGroupManagementNode"//分组管理节点
				+" left join TSpecializedPlanType spt on spt.foid=line.FprojectPlanType"//计划类型
				+" left join TProjectPlanScoreLine sline on sline.fprojectPlanLineOid = line.foid";
		
		// Every string value placed in the SQL goes through toSqlLiteral first, which doubles any
		// single quotes.
		String where=" where p.fStatus=3 "
				+" and line.foperationStatus !=3"
				+" and line.fimportAddProgressStatus<>1"
				+" AND p.fVoucherDate > '2021-12-25' "
                +" and line.FISLEAF =1" //是叶子节点
                +" and line.FplanBeginDate is not null and line.FPLANENDDATE is not null"//计划开始日期和计划完成日期不为空
                +" and line.fprogressStatus <>10  "
				+" and sline.fparent ='"+toSqlLiteral(pro.getOid())+"' ";
		                                                        
		// The plan-type condition is kept separate and is appended after all the other WHERE
		// parts.
		String buildPlanType_where = " and line.fplanType in("+getPlanType()+") ";
		
		// The company, project and department filters are added only when each reference is set on
		// the record.
		if (pro.getCompany() != null) {
			where += " and line.fCompanyOid='" + toSqlLiteral(pro.getCompany().getOid()) + "' ";
		}
		if (pro.getProject() != null) {
			where += " and line.fProject='" + toSqlLiteral(pro.getProject().getOid()) + "' ";
		}
		if (pro.getDepoid() != null) {
			where += " AND line.fresponseDepart = '" + toSqlLiteral(pro.getDepoid().getOid()) + "' ";
		}

		// The first row, ordered by fid, gives c as fid minus 1 from the lowest qualifying fid;
		// for example, a lowest fid of 4 gives c = 3.
		String sql = " select fid-1 c  from TKPIASSESSMENT where ffractionKPI >0 and fid>1 order by fid";
		List l = findBySQLMap(sql);
		int c = 0;
		if(CollectionUtils.isNotEmpty(l)){
			Map m = (Map) l.get(0);
			// The column value is turned into a string and then parsed as an int. If no row is
			// found, c stays 0.
			c = Integer.valueOf(m.get("c")+"");
		}
		
		// If c is positive, non-milestone lines with a control level up to c are also included; if
		// c is 0, only milestones are returned.
		if (c > 0) {
		    where += " and (line.FISMILESTONE = 1 OR ( line.FISMILESTONE <> 1 AND line.fcontrolLevel <="+c+" ) )" ;
		} else {
			where += " and (line.FISMILESTONE = 1 )" ;
		}
		
		// The order clause uses the column aliases from the select and is passed to the service as
		// its own parameter.
		String orderby = "projectOid,planType,struId";	
		List paramList = new ArrayList();
		System.out.println("sql=="+select+from+where+buildPlanType_where);
		paramList = new ArrayList();
		// The parameters are passed in this order: the full SQL, the order clause, then two int
		// values.
		paramList.add(new ServiceParam(select+from+where+buildPlanType_where,String.class));
		paramList.add(new ServiceParam(orderby,String.class));
		paramList.add(new ServiceParam(Integer.MAX_VALUE,int.class));
		paramList.add(new ServiceParam(1,int.class));
		
		List rs=(List)InvokeCtrlService("findBySQL", paramList);
		return rs;
	}

	/**
	 * 转换为SQL字符串常量内容（单引号转义）
	 * @param value
	 * @return
	 */
	private static String toSqlLiteral(Object value) {
		// String.valueOf turns null into the text "null"; each single quote is doubled, so O'Neil
		// becomes O''Neil.
		return String.valueOf(value).replace("'", "''");
	}
	

}
