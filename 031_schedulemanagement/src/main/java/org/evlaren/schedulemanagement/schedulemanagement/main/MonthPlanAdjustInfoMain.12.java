package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

public class MonthPlanAdjustInfoMain extends HdVoucherMain implements IMonthPlanAdjustInfoMain
{
	
	/**
     * 重写增加评价字段
     */
    @Override
    protected JSONObject getJqGridJsonData(JSONObject params,
                                           Collection dataList, Page page) throws BfpException
    {
        // Only the main grid, identified by an empty "property", gets the completion columns.
        // Detail grids return the base JSON unchanged.
        JSONObject json = super.getJqGridJsonData(params, dataList, page);
        //明细属性为空,主表
        if ("".equals(params.get("property"))) {

        //部门月计划是否启用评价的配置
        Boolean  evaluationDepartment = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", getCompany(), null);
        // Unboxing throws if the setting is null.
        if(evaluationDepartment){
    	//处理json,赋值monthComplete
        JSONArray rows = json.getJSONArray("rows");
        for (int i = 0; i < rows.size(); i++)
        {
            JSONObject row = rows.getJSONObject(i);
            String oid = (String) row.getString("oid");
            String year = (String) row.getString("planYear");
            String month = (String) row.getString("planMonth");
            String status = row.getString("status");
            BigDecimal planKPI = NumberUtils.getBD(row.getString("taskScore"));//任务评分
            // Only rows with status "有效" are enriched, and each one costs three SQL queries. A row
            // without a status would make equals throw.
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
    	// The oid is placed inside quoted SQL literals, so any single quote in it is doubled.
    	oid = oid == null ? null : oid.replace("'", "''");
    	// Year and month are passed through an integer parse before being concatenated into SQL,
    	// so only numeric text reaches the statements.
    	year = String.valueOf(NumberUtils.getInt(year));
    	month = String.valueOf(NumberUtils.getInt(month));
    	String sqlC="select fcompanyOid from  TMonthPlanAdjust where foid='"+oid+"'";
    	List list = this.findBySQL(sqlC);
    	if(CollectionUtils.isNotEmpty(list)){
    		 // If no header row matches, CompanyOid stays null, and the settings lookup below runs
    		 // with a company whose oid is null.
    		 CompanyOid=(String)((List)list.get(0)).get(0);
    	}
    	//后台数据查询公司配置
    	CompanyVO company=new CompanyVO();
		company.setOid(CompanyOid);
    	// Unboxing to int throws NullPointerException if the setting returns null. The same
    	// happens for calcRule below, which is cast to Short.
    	int departmentDayKPI=(Integer)ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentDayKPI", company, null);
    	String dayStr=String.valueOf(departmentDayKPI);
    	// Two-digit day for the SQL date literals built below: a value of 7 becomes "07", while 15
    	// stays "15".
    	if(departmentDayKPI<10){
    		dayStr="0"+departmentDayKPI;
    	}
    	// Cutoff date for the plan-time rule. A cutoff day of 10 or more falls in the plan month
    	// itself, so year 2023, month 5 and day 20 give "2023-5-20".
    	String dateCond=year+"-"+month+"-"+departmentDayKPI;
    	// A cutoff day below 10 falls in the following month instead. Month 12 rolls over to
    	// January of the next year, so year 2023, month 12 and day 5 give "2024-1-5". This string
    	// is not zero-padded.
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
    		 // Rule 1 divides the department score of lines fed back by the cutoff by the score of
    		 // lines already due. A line counts as due when it is unfinished with a plan end no
    		 // later than the plan month, or finished by the cutoff. The ratio is rounded to two
    		 // places before scaling, so 37/50 becomes 0.74 and then 74. A zero denominator yields
    		 // 0, not a division error.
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
        	// Rule 2 divides the leaf-line score fed back by the cutoff date by the header's total
        	// task score, so lines not yet due still count in the denominator. When there is no
        	// fed-back leaf line, the inner SUM is NULL.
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
        // If calcRule is neither 1 nor 2, sql is still the empty string at this point.
        List lst = this.findBySQL(sql);
    	if(CollectionUtils.isNotEmpty(lst))
		{
			List l1 = ((List)lst.get(0));
			// Both values are rounded to whole numbers, so 74.00 is reported as 74.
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
			// Unless output is explicitly "false", the file is streamed directly. When it is
			// "false", only "true" or "false" is written back as the result.
			boolean output = !"false".equals(getParameter("output"));
			try {
				String printType = getParameter("printType");
				ContractPrtModelVO cpmvo = new ContractPrtModelVO();
				AttachmentVO atta = new AttachmentVO();
				// Placeholder text the print template uses for null values.
				this.addInitData("prtnullstring", "\\\\");
				String fileTitle = "部门月度计划";
				String d = new java.text.SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());

				atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/MonthPlanAdjustLineReport.xls");
				this.addInitData("prtfilename", fileTitle+"-"+d);
				//这里只需要处理模板文件
				cpmvo.addLine("attachments", atta);
				PrtModelUtils utils = new PrtModelUtils(this);
				// rs becomes "true" only if this call returns without an exception. Exceptions are
				// printed and the method still goes on to answer.
				utils.replaceFileContext(cpmvo, getReportData(), printType, output);
				rs = "true";
			} catch (Exception e) {
				e.printStackTrace();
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
		// The rows come from the export request stored in the activity context. They are modified
		// in place, so the cached JSON also holds the trimmed values.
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
				// Multi-value cells keep only their first comma-separated entry, so "A,B" exports
				// as "A".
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
				// The milestone flag is normalised to "是" or "否". Any value other than "true" or
				// "是", including null, becomes "否".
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
    	// When "property" is absent the default is empty. When present, the default is the "name"
    	// parameter. A non-empty params "name" makes params "property" take priority over both.
    	String property=this.getParameter("property")==null?
        		"":this.getParameter("name");
		property=StringUtils.isEmpty(params.getString("name"))?
				property:params.getString("property");
        if("monthPlanAdjustLine".equals(property)){
    		params.put("sortable", false);
    	}
    	List titles;
    	if("beforeTaskList".equals(property)){
    		// Column titles are built once per titleKey and then reused from the activity context
    		// on later calls.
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
        		// An attachment column is inserted at the third position of the feedback history
        		// grid.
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
        
        // The cached titles only fill the context here. The base model builds the actual grid.
        return super.getJqGridModel(params);
    }
    
    @Override
    public void getJqGridData() throws BfpException {
        String property = this.getParameter("property");
        // If the base class never stored params for this property, params is null and the
        // getString calls below throw.
        JSONObject params = (JSONObject)this.getBfpActivityContext()
            .get("jqgridParams_" + property);
        if(!"feedbackHistory".equals(property)&&!"superviseHistory".equals(property)&&!"commentHistory".equals(property)&&!"beforeTaskList".equals(property)){
        	// The attachments grid is paged here only when its pageKey is "attachmentsPage". All
        	// other attachment grids fall back to the base handling.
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

            // A non-numeric currentPage throws NumberFormatException, which the IOException catch
            // does not handle.
            page.setCurrentPage(Integer.valueOf(currentPage));
            page.autoCalculate();
            Collection dataList = this.getOtherDataList(property,page);
        	            this.getBfpActivityContext().put(params.getString("dataKey"), dataList);
            JSONObject tb=this.getJqGridJsonData(params, dataList, page);
            HttpServletResponse rep=this.getResponse();
        	rep.setContentType("text/json;charset=gbk");
        	PrintWriter pw=rep.getWriter();
        	// Escaped closing tags "<\/" in the JSON text are turned back into "</" before
        	// writing. The content type declares the response as GBK.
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

}
