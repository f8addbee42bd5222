/*
 * Backs the project plan execution feedback voucher: it prepares, checks and saves feedback filed
 * against one plan task (a ProjectPlanLineVO or MonthPlanAdjustLineVO). It also serves that
 * voucher's review comments, task division list, history grids and attachments. Methods share
 * state through the activity context map. initial, initialForView, create and the showTaskPlan*
 * entry points store keys such as taskSingleOid, classCode, planClassOid/planClassCode and
 * voucherOid, and find, getQueryMain, initialDetail and getOtherDataList read them back later.
 * setPlanHiddenInfo is the common step that copies plan data onto a feedback object and publishes
 * page flags through addInitData. Most queries go through InvokeCtrlService with ServiceParam
 * lists.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.util.BeanUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringEscapeUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryOrderBy;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.constant.MonthPlanTypeCon;
import org.evlaren.schedulemanagement.constant.PlanTypeNewCon;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.IBasePlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanExecuteFeedBackVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ReviewVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * 项目计划执行反馈
 * 
 */
public class ProjectPlanExecuteFeedBackMain extends PVoucherWithAttachmentMain implements IProjectPlanExecuteFeedBackMain{
	 

	//设置明细多页签
    @Override
    public String getDetailProperty() {
        // Returns the parent's value unchanged, so the detail tabs are whatever
        // PVoucherWithAttachmentMain defines.
        return super.getDetailProperty();
    }

  //设置明细多页签
    @Override
    public String getEditDetailProperty() {
        // Returns the parent's value unchanged, like getDetailProperty but for the edit view.
        return super.getEditDetailProperty();
    }

	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);

        // The extra page data is added only when init data already holds oprValueObject, so
        // requests that never set a voucher skip the division and settings lookups.
        if (hasInitData("oprValueObject")) {
            getBfpActivityContext().put("taskDivisionTitle", getTaskDivisionTitle());
            List taskDivisionList = getTaskDivisionList();
            // An empty list is published as null, the same as a missing one, so the page gets a
            // list only when at least one division row exists.
            if(taskDivisionList!=null && !taskDivisionList.isEmpty()){
            	getBfpActivityContext().put("taskDivisionList", taskDivisionList);
            }else{
            	getBfpActivityContext().put("taskDivisionList", null);
            }
            
            ProjectPlanExecuteFeedBackVO vo = (ProjectPlanExecuteFeedBackVO) getValueObject();
            
            // The setting is read for the current voucher's company and handed to the page as it
            // is.
            Boolean allowCheckEvaluation = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowCheckEvaluation",vo.getCompany(), null);
            addInitData("allowCheckEvaluation",allowCheckEvaluation);
            
            boolean saveInMatterInfo = false;
            // Only an addInfo value equal to Boolean.TRUE turns the flag on; a missing key, null
            // or any other object leaves saveInMatterInfo false.
            if(vo!=null && Boolean.TRUE.equals(vo.getAddInfo("saveInMatter"))){
            	saveInMatterInfo = true;
            }
            addInitData("saveInMatterInfo",saveInMatterInfo);
        }
    }
    
    public void execAction(MAction action) throws BfpException {
    	 // Only the "fresh" action is adjusted here; every action, including "fresh", still
    	 // reaches super.execAction afterwards.
    	 if("fresh".equals(action.getCode())){
		    	// A null or empty context value becomes "", so only the exact string "true"
		    	// (stored by create from the noFresh request parameter) triggers the branch below.
		    	String noFresh = getBfpActivityContext().get("noFresh")==null || "".equals(getBfpActivityContext().get("noFresh"))?"":getBfpActivityContext().get("noFresh").toString();
		   	   if( noFresh!=null && !"".equals(noFresh) && "true".equals(noFresh)){
		   		 		// Clears the action list for this one refresh; noFresh is then reset to
		   		 		// null, so the next refresh no longer does this.
		   		 		addInitData("actionList",null);
		   			 	getBfpActivityContext().put("noFresh", null);//受影响按钮显示,清空
		   		 }
		   	   // In view mode, set by initialForView, the refreshed action list is cut down to the
		   	   // view and reviewDp actions, the same set initialForView shows first.
		   	   if("initialForView".equals(getBfpActivityContext().get("initialType"))){
		   		 	List<MActivityAction> tempActionList = getCurrentMActionList(null, null);
		   		 	 List actionList = new ArrayList();
		   		 	 //保留view reviewDp按钮
		   				if(tempActionList != null && tempActionList.size()>0){
		   					// The two codes differ, so each action is added at most once; actions
		   					// with any other code are dropped.
		   					for(int i=0;i<tempActionList.size();i++){
		   						MActivityAction ac = tempActionList.get(i);
		   						if("view".equals(ac.getMAction().getCode()))
		   							actionList.add(ac);
		   						if("reviewDp".equals(ac.getMAction().getCode()))
		   							actionList.add(ac);
		   					}
		   				}
		   				addInitData("actionList", actionList);
		   	   }
	   	 }
		super.execAction(action);
    }
    
    public MActivity getMActivity(){
    	// The activity is cached in the context under "activity"; a cached non-null value is
    	// returned without a service call.
    	MActivity activity = (MActivity) getBfpActivityContext().get("activity");
    	if(activity == null){
    		// Service parameters are positional: first the login number, then the activity code
    		// "ProjectPlanExecuteFeedBack", both typed as String.
    		List paramList = new ArrayList();
  		  ServiceParam param = new ServiceParam();
  		  param.setParam(getLoginNo());
  		  param.setParamType(String.class);
  		  paramList.add(param);
  		  param = new ServiceParam();
  		  param.setParam("ProjectPlanExecuteFeedBack");
  		  param.setParamType(String.class);
  		  paramList.add(param);
	        try{
	        	MActivity activity1 = (MActivity) getServiceInvoker().servcieInvoker(null, "getActivityAllByCode",paramList);
	        	// A null result returns before anything is cached, so the next call queries the
	        	// service again.
	        	if (null==activity1)
	                return null;
	             activity= (MActivity)activity1.clone();
	        }catch (Exception ex){
	            ex.printStackTrace();
	        }
	        getBfpActivityContext().put("activity",activity);
	        return activity;
    	}else{
    		return activity;
    	}
    }
    
	/**
	 * Maps action codes to result names. initialDetail builds its name from the property
	 * parameter, so property "lineList" gives "mntDetailInitiallineList". Any code not listed
	 * falls through to the parent.
	 */
	public String getExecActionResult(MAction action) {
		  if("initialForView".equals(action.getCode())) {
	            return "mainInitial";
	        }else if("showInformation".equals(action.getCode())){
	        	return "showInformation";
	        }else if (action.getCode().equals("initialDetail")) {//多页签
	            String pro = getParameter("property");
	            return new StringBuilder("mntDetailInitial").append(pro).toString();
		}else if("reviewDp".equals(action.getCode())){
			return "reviewDp";
		}else if("showTaskPlanInformation".equals(action.getCode())){
			return "showTaskPlanInformation";
		}else if("showTaskPlanFeedbackHistory".equals(action.getCode())){
			return "showTaskPlanFeedbackHistory";
		}else if("showTaskPlanSuperviseHistory".equals(action.getCode())){
			return "showTaskPlanSuperviseHistory";
		}else if("showAttachmentList".equals(action.getCode())){
			return "showAttachmentList";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * 删除点评后刷新列表
	 * @throws BfpException
	 */
	public void reFreshLines()throws BfpException{
		// Recomputes the review rows and columns for the current voucher under the same
		// ReviewList/ReviewTitle keys initialReview uses, and answers "true" through returnValue.
		setUiEvent(true);
		//查询反馈点评,并加入列表中
		List listRe = getReviewList();
		List title = getReviewTitle();
		getBfpActivityContext().put("ReviewList", listRe);
		getBfpActivityContext().put("ReviewTitle", title);
		
		addInitData("returnValue", "true");
	}
	
	
	  @Override
		public void initialData() throws BfpException {
			super.initialData();
			// Only for the create action and only when the context holds an initialData map: the
			// option keyed "4" is removed from the schedule status choices before they are handed
			// back as scheduleStatus.
			if(getAction() != null && getAction().getCode().equals("create")){
			List<ProjectPlanVO> vouchers = new ArrayList<ProjectPlanVO>();
				Map initialData = (Map)getBfpActivityContext().get("initialData");
				MProperty mproperty = null;
				if (initialData != null) {
					// The option list is read from the model; a null or empty list is left alone
					// and scheduleStatus is not published.
					List<Node> comboboxList = (List<Node>) findValue("model.scheduleStatus");
					//去掉进度状态 4
					if (comboboxList != null && comboboxList.size() > 0) {
						Iterator itN = comboboxList.iterator();
						while(itN.hasNext()){
							Node node = (Node)itN.next();
							String key = node.getKey();
						    if ("4".equals(key)) {
							   // Removal goes through the iterator, because removing from the list
							   // itself during this loop would throw
							   // ConcurrentModificationException.
							   itN.remove();
							}
						}
						addInitData("scheduleStatus", comboboxList);
				    }
			   }
			}
		}
	/**
	  * 初始化反馈点评
	  * @throws SysException
	 */
	public void initialReview()throws SysException{
		//查询反馈点评,并加入列表中
		List listRe = getReviewList();
		// Loads the review rows with getReviewList and pairs them with getReviewTitle's columns;
		// create and modify call this last so the review tab is filled for the voucher just
		// prepared.
		List title = getReviewTitle();
		getBfpActivityContext().put("ReviewList", listRe);
		getBfpActivityContext().put("ReviewTitle", title);
	}
	
	/**
	 * 点评保存
	 * @throws BfpException
	 * @throws UnsupportedEncodingException 
	 */
	public void saveReview()throws BfpException, UnsupportedEncodingException{
		// Both values come from the request: commentRemark is the review text and feedBackOid is
		// the feedback voucher it belongs to.
		setUiEvent(true);
		String remark = getParameter("commentRemark");
		String feedBackOid = getParameter("feedBackOid");
		// A null or blank remark throws before any review object is built or saved, and the
		// message is shown to the user.
		if(remark == null || StringUtils.isEmpty(remark))
			throw new BfpException("点评内容不能为空，请核实！");
		ReviewVO review = new ReviewVO();
		// Status 3 falls within the "status in (2,3)" filter used by the comment history grid in
		// getOtherDataList, so the new review appears there.
		review.setOprStatus((short) 1);
		review.setStatus((short) 3);
		review.setCreator(getUser());
		review.setCreateTime(new Timestamp(System.currentTimeMillis()));
		review.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
		review.setCompany(this.getCompany());
		// A new oid is generated on a connection for the current login before saving, so the
		// review has its key before saveReviewDo runs.
		review.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
		review.setCommentPeople(getUser().getStaff());
		review.setCommentDate(new Timestamp(System.currentTimeMillis()));
		review.setCommentRemark(remark);
		// This link is the column getReviewList (fprojectFeedBackOid) and the comment history grid
		// (projectFeedBackOid) search on.
		review.setProjectFeedBackOid(feedBackOid);
		review.setMClassCode("Review");
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
   	 	splist.add(new ServiceParam(review,ReviewVO.class));
   	 	// Saving happens in the control service "saveReviewDo", which receives only the ReviewVO.
   	 	this.InvokeCtrlService("saveReviewDo", splist);
		// The reply is a fixed non-empty marker; callers get no id or status back from it.
		addInitData("returnValue", "aaaaa");

	}
	public void reviewDp()throws BfpException{
		ProjectPlanExecuteFeedBackVO vo = (ProjectPlanExecuteFeedBackVO)getValueObject();
		String feedBackOid = getParameter("oid");
		StaffVO staff = getUser().getStaff();
		java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
		String strDate = df.format(new java.sql.Date(System.currentTimeMillis()));
		// The voucher check runs only when an oid parameter is passed; without one the dialog
		// falls back to the open voucher's oid and no status check is made.
		if(null!=feedBackOid && !"".equals(feedBackOid)){
			// Only feedback with fstatus 3 may be commented. Zero rows means the voucher is
			// missing or in another status, and the request is refused.
			String sql = "select * from tProjectPlanExecuteFeedBack "
					+ " where  fstatus=3 and foid=?";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			paramList.add(new ServiceParam(new Object[]{feedBackOid}, Object[].class));
			// The second ServiceParam is the bind array for the single "?" placeholder, so the oid
			// is not written into the SQL text.
			List list = (List)this.InvokeCtrlService("findBySQL", paramList);
			if(null==list || list.size()==0){
				throw new BfpException("当前单据不是有效状态，请核实！");
			}
		}
		addInitData("commentPeople", staff.getName());
		addInitData("commentDate", strDate);//初始化点评日期
		// A non-empty oid parameter wins over the value object's oid for the feedBackOid the
		// dialog later posts back to saveReview.
		if(feedBackOid!=null && !"".equals(feedBackOid)){
			addInitData("feedBackOid", feedBackOid);
		}else{
			addInitData("feedBackOid", vo.getOid());
		}
	} 
	
	/**
	 * 获取任务分派信息
	 * @return
	 * @throws BfpException
	 */
	public List getTaskDivisionList()throws BfpException{
		ProjectPlanExecuteFeedBackVO vo = (ProjectPlanExecuteFeedBackVO)getValueObject();
		// The flag is put into the shared context before the service call, and nothing in this
		// class removes it afterwards.
		this.getBfpActivityContext().put("closeDefaultMClassPermission", true);
		// A null task oid becomes "", so the service always receives a String parameter.
		String taskSingleOid = vo.getTaskSingleOid()==null?"":vo.getTaskSingleOid();
		//查询任务分派信息
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
   	 	splist.add(new ServiceParam(taskSingleOid,String.class));//taskSingleOid
   	 	// Service name "getTaskDivisiontList" is used exactly as spelled; the result is returned
   	 	// as the service gives it, null included.
   	 	List list = (List)this.InvokeCtrlService("getTaskDivisiontList", splist);
   	 	return list;
	}
	public List getTaskDivisionTitle(){
		List titleList = new ArrayList();

        // The first column holds the row's primary_oid with display "hidden", the same pattern
        // getReviewTitle uses; the remaining columns describe supervision and feedback fields of
        // each division row.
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
        tt.setName("taskName");
        tt.setDisplay("任务名称");
        tt.setWidth(150);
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
     * 反馈记录查看的时候，点击 查看明细时查询数据
     * @throws BfpException
     */
    public void initialDetail() throws BfpException {
        
       // With no current voucher an empty one is created and registered, so super.initialDetail
       // and later reads of the value object have an object to work on.
       ProjectPlanExecuteFeedBackVO feedBackVO =(ProjectPlanExecuteFeedBackVO)getValueObject();
       
       if(feedBackVO ==null) {
    	   feedBackVO = new ProjectPlanExecuteFeedBackVO();
           enrollOprValueObject(feedBackVO);
           addInitData("oprValueObject", feedBackVO);
       }
       
        
        super.initialDetail();
        
        // Actions are cleared for this detail view.
        addInitData("actionList",null);
        String property = getParameter("property");
        // Only the "lineList" tab gets columns and data here; for other properties only the
        // parent's handling applies.
        if(property.equals("lineList")){
	        //表体查询
	        addInitData("detailTableTitle", this.getHeadList(property));
	        addInitData("detailTableData", null);
	        
	        // These values come from the context that initial or initialForView filled from the
	        // request; missing ones become "".
	        String taskSingleOid = this.getBfpActivityContext().get("taskSingleOid")==null?"":this.getBfpActivityContext().get("taskSingleOid").toString();
	        String classCode = this.getBfpActivityContext().get("classCode")==null?"":this.getBfpActivityContext().get("classCode").toString();
	        // A missing or empty month or year becomes "0", so both always hold a number string by
	        // the time the filter is built.
	        String month= this.getBfpActivityContext().get("month")==null || "".equals(this.getBfpActivityContext().get("month"))?"0":this.getBfpActivityContext().get("month").toString();
	        String year = this.getBfpActivityContext().get("year")==null ||"".equals(this.getBfpActivityContext().get("year"))?"0":this.getBfpActivityContext().get("year").toString();
	        if(("ProjectPlanLine".equals(classCode) && (year==null || "".equals(year)))||(month==null &&"".equals(month))){
	        	year = String.valueOf(0);
	        	month = String.valueOf(0);
	        }
	         String where_ = "";
	        // Task oid and class code are escaped with escapeSql and quoted; year and month are
	        // appended as numbers. For example, task "T1", class "ProjectPlanLine", year "0",
	        // month "0" gives " and taskSingleOid = 'T1' and classCode='ProjectPlanLine'  and year
	        // = 0 and month=0 ".
	        if((taskSingleOid!=null && !"".equals(taskSingleOid))
	        	  && (classCode!=null && !"".equals(classCode))
	        	     && (year!=null && !"".equals(year))
	        	   	&& (month!=null && !"".equals(month))){
	        	where_ = new StringBuilder(" and taskSingleOid = '")
                .append(StringEscapeUtils.escapeSql(taskSingleOid))
                .append("' and classCode='")
                .append(StringEscapeUtils.escapeSql(classCode))
                .append("' ")
                .append(" and year = ").append(year)
                .append(" and month=").append(month).append(" ").toString();
	        }else{
	        	// When the task or class code is missing, the filter matches only rows whose task
	        	// oid and class code are empty strings, instead of leaving the query unfiltered.
	        	where_ = " and taskSingleOid = '' and classCode='' ";
	        }
	        List<ServiceParam> splist = new ArrayList<ServiceParam>();
      	 	splist.add(new ServiceParam(where_,String.class));//where 条件
      	 	// The where fragment is the only parameter; it starts with " and " so the service can
      	 	// append it to its own conditions.
      	 	List list = (List)this.InvokeCtrlService("findProjectPlanExecuteFeedBacks", splist);
	        
	        // Because detailTableData was set to null above, an empty or null result leaves the
	        // table empty rather than showing stale rows.
	        if(list !=null && !list.isEmpty()){
	            addInitData("detailTableData", list);
	        }
	        addInitData("prop", property);
        }
    }
    
    private List getReviewTitle(){
    	List titleList = new ArrayList();
		// Column names equal the SQL aliases in getReviewList (primary_oid, commentPeople,
		// commentDate, commentRemark), so renaming either side breaks the grid.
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
		tt.setWidth(450);
		titleList.add(tt);
		
		return titleList;
    }
    
    /**
	 * 点评列表
	 * @return
	 */
	private List getReviewList()throws SysException{
		ProjectPlanExecuteFeedBackVO vo = (ProjectPlanExecuteFeedBackVO)getValueObject();
		// Without a value object the oid stays "", so the query looks for reviews with an empty
		// feedback oid.
		String oid = "";
		if(vo!=null){
			oid = vo.getOid();
		}
		// CONVERT style 23 is SQL Server's yyyy-mm-dd form for display. The raw fcommentDate is
		// also selected as DateDesc so ordering uses the real timestamp. The left join keeps
		// reviews whose commenter has no staff row, with a null name.
		String sql = "select foid primary_oid,tsys.TNAME commentPeople,CONVERT(varchar(100),fcommentDate, 23) commentDate,fcommentDate DateDesc,fcommentRemark commentRemark " +
				" from TREVIEW left join TSysCoreStaff tsys on fcommentPeople=tsys.toid where fprojectFeedBackOid='"+oid+"'";
		// This query uses a DAO taken directly from the bean factory for the current login, not
		// InvokeCtrlService like the other lookups here.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// Rows are ordered by DateDesc descending, so the newest comment comes first;
		// Integer.MAX_VALUE and 1 are passed as the remaining paging arguments.
		List rs = dao.findBySQLPage(sql, "DateDesc desc",  Integer.MAX_VALUE, 1);
		return rs;
	}
	public List getHeadList(String property_){
    	List result=new ArrayList();
    	TableTitle tableTitle = new TableTitle();
    	// Only "lineList" produces columns; any other property yields an empty list. The names are
    	// the fields displayed for each row returned by findProjectPlanExecuteFeedBacks in
    	// initialDetail.
    	if(property_.equals("lineList")){
    		tableTitle = this.getTableTitleValue("status","状态", "center", 40);
    		result.add(tableTitle);
    		
    		tableTitle = this.getTableTitleValue("voucherID","单据号", "left", 120);
    		result.add(tableTitle);

    		tableTitle = this.getTableTitleValue("voucherDate","经办日期", "left", 80);
    		result.add(tableTitle);

    		tableTitle = this.getTableTitleValue("realStartDate","实际开始日期", "left", 100);
    		result.add(tableTitle);

    		tableTitle = this.getTableTitleValue("realEndDate","实际结束日期", "left", 100);
    		result.add(tableTitle);
    		
    		tableTitle = this.getTableTitleValue("schedule","当前进度", "right", 60);
    		result.add(tableTitle);

    		tableTitle = this.getTableTitleValue("completeProgress","完成进度", "right", 60);
    		result.add(tableTitle);
    		
    		tableTitle = this.getTableTitleValue("scheduleStatusStr","进度状态", "left", 60);
    		result.add(tableTitle);
    		
    		tableTitle = this.getTableTitleValue("remark","备注", "left", 100);
    		result.add(tableTitle);
    	}
    	return result;
    }
	 /**
	  * Builds one column descriptor from its four values; this class passes "left", "center" or
	  * "right" as the alignment.
	  */
	 public TableTitle getTableTitleValue(String name,String display,String align,int width){
	    	TableTitle tableTitle = new TableTitle();
	    	tableTitle.setName(name);
	    	tableTitle.setDisplay(display);
	    	tableTitle.setAlign(align);
	    	tableTitle.setWidth(width);
	    	return tableTitle;
	 }
	 
    public void showAuditPage() throws BfpException{
        // The audit page is the same information view, with all of showInformation's lookups.
        showInformation();
    }
    
    public void initialForView() throws BfpException {
    	
    	// Task oid and class code are stored even when null. planClassCode is copied only when
    	// planClassOid is present, so the two context keys change together.
    	String taskSingleOid = this.getParameter("taskSingleOid");
    	String classCode = this.getParameter("classCode");
    	this.getBfpActivityContext().put("taskSingleOid", taskSingleOid);
    	this.getBfpActivityContext().put("classCode", classCode);
    	if(this.getParameter("planClassOid")!=null){
    		this.getBfpActivityContext().put("planClassCode", this.getParameter("planClassCode"));
        	this.getBfpActivityContext().put("planClassOid", this.getParameter("planClassOid"));
    	}
    	 // initialType must be set before the framework runs, because execAction's "fresh" branch
    	 // later reads it to keep the action list trimmed.
    	 getBfpActivityContext().put("initialType", "initialForView");
        // This calls the parent's initial directly, not this class's initial, so initialType is
        // not overwritten to "initial" and the project backfill for listed rows does not run.
        super.initial();
        this.initHeaderUI();

        List list = (List) getBfpActivityContext().get("queryList");

        // The full action list is read and then reduced to view and reviewDp, leaving a read-only
        // view with review access.
        List<MActivityAction> tempActionList = getCurrentMActionList(null, null);
			 	 //保留view reviewDp按钮
			if("initialForView".equals(getBfpActivityContext().get("initialType"))){
			     List actionList = new ArrayList();
					if(tempActionList != null && tempActionList.size()>0){
						for(int i=0;i<tempActionList.size();i++){
							MActivityAction action = tempActionList.get(i);
							if("view".equals(action.getMAction().getCode()))
								actionList.add(action);
							if("reviewDp".equals(action.getMAction().getCode()))
								actionList.add(action);
						}
					}
					addInitData("actionList", actionList);
			}
    }
    

    public void initial() throws BfpException {
    	// Set first so a later "fresh" action does not apply the view-mode trimming left over from
    	// initialForView.
    	getBfpActivityContext().put("initialType", "initial");
    	String taskSingleOid = this.getParameter("taskSingleOid");
    	String classCode = this.getParameter("classCode");
    	this.getBfpActivityContext().put("taskSingleOid", taskSingleOid);
    	this.getBfpActivityContext().put("classCode", classCode);
    	if(this.getParameter("planClassOid")!=null){
    		this.getBfpActivityContext().put("planClassCode", this.getParameter("planClassCode"));
        	this.getBfpActivityContext().put("planClassOid", this.getParameter("planClassOid"));
    	}
        // The parent fills "queryList" in the context; the loop below updates those same row
        // objects in place.
        super.initial();
        
        
        
        List list = (List) getBfpActivityContext().get("queryList");
        // A null or empty result list ends the method with nothing to backfill.
        if(!CollectionUtils.isNotEmpty(list)){
        	return;
        }
        for (Iterator it = list.iterator();it.hasNext();) {
         ProjectPlanExecuteFeedBackVO bfpValueObject = (ProjectPlanExecuteFeedBackVO) it.next();
         // Only rows without a project but with an oid, class code and class oid are backfilled;
         // others keep what the query returned.
         if(bfpValueObject!=null && null== bfpValueObject.getProject() && StringUtils.isNotEmpty(bfpValueObject.getOid()) && StringUtils.isNotEmpty(bfpValueObject.getClassCode()) && StringUtils.isNotEmpty(bfpValueObject.getClassOid())){
          	// The plan is looked up by the row's own class code. If nothing is found,
          	// MonthPlanAdjustLine rows are tried again under that code and every other code is
          	// retried as ProjectPlanLine, e.g. a row with class code "ProjectPlanTaskBook" is
          	// looked up a second time as a ProjectPlanLine.
          	IBasePlanVO planVO = (IBasePlanVO) findBasePlanByPrimaryKey(bfpValueObject.getClassCode(), bfpValueObject.getClassOid());
          	if(planVO==null){
          		if("MonthPlanAdjustLine".equals(bfpValueObject.getClassCode())){
          			 planVO = (IBasePlanVO)findBasePlanByPrimaryKey("MonthPlanAdjustLine", bfpValueObject.getClassOid()); 
          		}else{
          			planVO = (IBasePlanVO)findBasePlanByPrimaryKey("ProjectPlanLine", bfpValueObject.getClassOid()); 
          		}
          	}
          	// The project is taken from whichever of the two plan line types was found; a plan of
          	// any other type leaves the row unchanged.
          	if(planVO!=null){
          		if(planVO instanceof MonthPlanAdjustLineVO){
          			MonthPlanAdjustLineVO linevo = (MonthPlanAdjustLineVO)planVO;
          			bfpValueObject.setProject(linevo.getProject());
          		}else if(planVO instanceof ProjectPlanLineVO){
          			ProjectPlanLineVO vo = (ProjectPlanLineVO)planVO;
          			bfpValueObject.setProject(vo.getProject());
          		}
          	}	
          }
        }
    }
    
    @Override
	protected List getTableTitle(MQueryScheme queryScheme)
			throws BfpException {
		// Columns come from the parent for this query scheme. The list is changed in place and no
		// column is added or removed.
		List tts=super.getTableTitle(queryScheme);
    	 int index=tts.size();
  	   TableTitle tt=null;
    	for(int i=0;i<tts.size();i++){
    		 tt=(TableTitle)tts.get(i);
       		if("状态".equals(tt.getDisplay())){
       			 index=i;
       		}else if("delayReasonClassfiy".equals(tt.getName())){//隐藏-延期原因分类
       			tt.setWidth(0);
       		}
    	}
			return tts;
	}

    /**
     * Created lazily by getQueryMain and reused for the life of this object.
     */
    IBfpQueryMain queryMain = null;
    public IBfpQueryMain getQueryMain() {
        if(queryMain == null) {
            // The anonymous query main adds a task filter to each list query and then enriches
            // each row with attachment and review data.
            queryMain = new BfpQueryMain() {
                public List getQueryDataList(MQueryData mQueryData) throws BfpException {
                	// The request parameter wins; when it is empty, the task oid stored in the
                	// activity context by initial or create is used.
                	String taskSingleOid = this.getParameter("taskSingleOid");
                	if(StringUtils.isEmpty(taskSingleOid)){
                		taskSingleOid = (String) getBfpActivityContext().get("taskSingleOid");
                	}
                	MQueryScheme ms=null;
                	// The filter is added to the cloned scheme, which is then set back on
                	// mQueryData in place of the one it came from.
                	try {
                		MQueryScheme m=mQueryData.getMQueryScheme();
                		ms =(MQueryScheme) m.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					String customWhere = ms.getValue("customWhere")==null?"":(String)ms.getValue("customWhere");
					
					// With a task oid, only feedback for that task whose srcVoucherOid is null is
					// listed, which drops feedback entered from review or supervision. Without
					// one, the scheme's own customWhere is kept unchanged.
					if(!StringUtils.isEmpty(taskSingleOid)){//需要过滤任务的情况下 屏蔽 “兼职填写情况”
						//不显示以点评/督办填写的反馈单据
						ms.setValue("customWhere", customWhere + " and ProjectPlanExecuteFeedBackVO.srcVoucherOid is null and ProjectPlanExecuteFeedBackVO.taskSingleOid = '"+StringEscapeUtils.escapeSql(taskSingleOid)+"'");
					}
					mQueryData.setMQueryScheme(ms);
                    List rs = super.getQueryDataList(mQueryData);
                    if(rs==null || rs.isEmpty()){
                    	return rs;
                    }
                    // One extra pair of queries runs per returned row, so the query cost grows
                    // with the page size.
                    for(int i=0;i<rs.size();i++){
                    	ProjectPlanExecuteFeedBackVO vo = (ProjectPlanExecuteFeedBackVO)rs.get(i);
            			findNewDeaprtReview(vo);
            		}
                    return rs;
                }
            };
        }
    return queryMain;
    }
    //添加附件查询
		public void findNewDeaprtReview(ProjectPlanExecuteFeedBackVO vo) throws BfpException{
			// Sets addInfo values on the given row for the list: attachmentNumber, and
			// departCon/ReviewCon when a matching review exists; a null row is ignored.
			if(vo!=null){
			// Only attachments with FSTATUS 3 are counted here, unlike the feedback history grid,
			// which counts every attachment row.
			String sql = "select count(*) from TATTACHMENT where FVOUCHEROID='"+vo.getOid()+"' and FSTATUS=3;";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			List rs = (List)this.InvokeCtrlService("findBySQL", paramList);
			// findBySQL returns rows as lists of column values; count(*) yields one row with one
			// column, so the count is element 0 of row 0.
			rs = (List)rs.get(0);
			vo.setAddInfo("attachmentNumber", rs.get(0));
			//查询最新的点评并添加
			sql = "select top 1 ry.TNAME name,dp.fcommentRemark remark " +
					" from TREVIEW dp left join TSysCoreStaff ry  on dp.fcommentPeople=ry.TOID " +
					" where  dp.fcommentPeople in (select fStaffOid from TProjectPlanExecuteFeedBackCommentPeopleRel where fProjectPlanExecuteFeedBackOid=?) and dp.fprojectFeedBackOid=?" +
					" order by dp.fcommentDate desc ";
			paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			// The same voucher oid is bound to both "?" placeholders, the commenter subquery and
			// the review's feedback oid.
			paramList.add(new ServiceParam(new Object[]{vo.getOid(),vo.getOid()}, Object[].class));
			rs = (List)this.InvokeCtrlService("findBySQL", paramList);
			// With no matching review, departCon and ReviewCon are not set on the row at all.
			if(rs!=null && rs.size()!=0){
				for(int i=0;i<rs.size();i++){
					List l = (List)rs.get(i);
					if(l!=null){
						String name = (String)l.get(0);
						String remark = (String)l.get(1);
						vo.setAddInfo("departCon", name);
						vo.setAddInfo("ReviewCon", remark);
					}
				}
			}
		  }
		}
    
    @Override
    public List find(MQueryScheme queryScheme) throws BfpException {
    	// Same source order as the query main: request parameter first, then the activity context.
    	String taskSingleOid =  this.getParameter("taskSingleOid");
    	if(StringUtils.isEmpty(taskSingleOid)){
    		taskSingleOid = (String) getBfpActivityContext().get("taskSingleOid");
    	}
    	if(!StringUtils.isEmpty(taskSingleOid)){//需要过滤任务的情况下 屏蔽 “兼职填写情况”
    		// The filter is put in the context under promptParamCustomWhere before the parent's
    		// find runs. When no task oid is found the key is left as it was, so a value stored by
    		// an earlier call stays in the context.
    		getBfpActivityContext().put("promptParamCustomWhere", " and ProjectPlanExecuteFeedBackVO.taskSingleOid = '"+StringEscapeUtils.escapeSql(taskSingleOid)+"'");
    	}
    	return super.find(queryScheme);
   
    }
    
    /**
	 * 检查当前用户是否有考核权
	 * @return
	 * @throws BfpException
	 */
	public boolean isCheckPersonScore(UserVO user, Set checkPerson)throws BfpException{
		// Returns true when any non-null staff in the set has the same oid as the user's staff. A
		// null user, a user without staff, or a null or empty set gives false; null entries are
		// skipped.
		boolean flag = false;
		if(user!=null && user.getStaff()!=null
				&& checkPerson!=null && !checkPerson.isEmpty()){
			Iterator it = checkPerson.iterator();
			StaffVO staff = null;
			while(it.hasNext()){
				staff = (StaffVO)it.next();
				if(staff!=null
						&& staff.getOid().equals(user.getStaff().getOid())){
					flag = true;
					break;
				}
			}
		}
		return flag;
	}
    
    /**
     * Copies plan data onto the feedback object and publishes the page flags that depend on the
     * plan type. create, showInformation and the showTaskPlan* views all use it.
     */
    public void setPlanHiddenInfo(IBasePlanVO bfpValueObject,ProjectPlanExecuteFeedBackVO feedBackVO)throws BfpException{
    	
    	// voucherOid is the plan's oid. getOtherDataList requires it before serving the attachment
    	// grid, and showAttachmentList may replace it later.
    	getBfpActivityContext().put("voucherOid", bfpValueObject.getOid());
    	
    	// Comma-separated tab captions sent as subTitle; plan type 1 below adds the front task tab
    	// before the attachment tab.
    	String title = "进度记录,督办记录,点评记录,附件";
    	addInitData("sourceName", null);
    	addInitData("beforeTaskEnable", false);
    	addInitData("managerPlan", true);
    	// The Boolean is read once here and checked in both branches below.
    	Boolean allowCheckEvaluation = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowCheckEvaluation",feedBackVO.getCompany(), null);
    	if(bfpValueObject instanceof MonthPlanAdjustLineVO){
    		MonthPlanAdjustLineVO linevo = (MonthPlanAdjustLineVO)bfpValueObject;
    		// For monthly plan lines the feedback's plan type comes from planClassify, not from
    		// the line's planType.
    		feedBackVO.setPlanType(linevo.getPlanClassify());
    		MonthPlanAdjustVO vo = linevo.getParent();
    		// The plan name joins the plan year, month and the responsible department's name with
    		// the Chinese year, month and monthly-plan labels.
    		addInitData("planName", vo.getPlanYear()+"年"+vo.getPlanMonth()+"月"+vo.getResponseDepart().getName()+"月度计划");
    		// The node section is shown when the classification is not 6 and the structure id is
    		// null or at most 4 characters, e.g. "0102" shows it and "010203" hides it.
    		if(linevo.getPlanClassify()!=6 && ( linevo.getStruId()==null || linevo.getStruId().length()<=4)){
    			addInitData("displayNode", true);
    		}else{
    			addInitData("displayNode", false);
    		}
    		addInitData("taskScore", linevo.getTaskScore());
    		addInitData("sourceName", MonthPlanTypeCon.getName(linevo.getPlanType()));
    		addInitData("planClassName", PlanTypeNewCon.getName((short) 6));
    		//月度计划项目反馈中的“是否里程碑等
    		if("ProjectPlanLine".equals(linevo.getClassCode())){
    			List planLists = findByHQL("select oid from ProjectPlanLineVO where taskSingleOid='"+linevo.getTaskSingleOid()+"' and parent.status=3");
    			if(planLists!=null && !planLists.isEmpty()){
    				ProjectPlanLineVO pl = (ProjectPlanLineVO)findBasePlanByPrimaryKey("ProjectPlanLine", planLists.get(0)+"");
    				bfpValueObject.setAddInfo("backFeed", pl.isBackFeed());
    				bfpValueObject.setAddInfo("isMilestone", pl.isIsMilestone());
    				bfpValueObject.setAddInfo("keyPath", pl.isKeyPath());
    			}
    		}
    		feedBackVO.setProject(linevo.getProject());
    		feedBackVO.setAddInfo("taskScore", linevo.getTaskScore());
    		
    		//当前责任人是否有考核权
    		if(allowCheckEvaluation){
    			boolean displaycheckPersonScore = isCheckPersonScore(getUser(), linevo.getCheckPerson());
    			this.addInitData("displaycheckPersonScore",displaycheckPersonScore);
    		}
    	}else if(bfpValueObject instanceof ProjectPlanLineVO){
    		ProjectPlanLineVO vo = (ProjectPlanLineVO)bfpValueObject;
    		feedBackVO.setPlanType(vo.getPlanType());
    		// The outline detail names are joined from each detail's targetName; without details
    		// an empty string is published.
    		addInitData("comPlanOutlineDetailsNames", vo.getComPlanOutlineDetails()!=null?CollectionUtils.toString(vo.getComPlanOutlineDetails(), "targetName"):"");
    		
    		ProjectPlanVO pp = vo.getParent();

    		// The plan's own flags are copied into addInfo so the page can read them the same way
    		// as for monthly lines.
    		vo.setAddInfo("backFeed", vo.isBackFeed());
    		vo.setAddInfo("isMilestone", vo.isIsMilestone());
    		vo.setAddInfo("keyPath", vo.isKeyPath());
    		vo.setAddInfo("workResults",vo.isWorkResults());
    		addInitData("taskScore",  vo.getTaskScoreValue());
    		addInitData("planName", bfpValueObject.getName());
    		addInitData("displayNode", true);
    		addInitData("KpiNode", true);
    		addInitData("planClassName", PlanTypeNewCon.getName(vo.getPlanType()));
    		// Plan type picks the displayed plan name and which sections show. Type 1 adds the
    		// front task tab and enables it. Types 1, 2 and 8 show project name + "." + type name.
    		// Type 3 and unknown types use the parent plan's name and hide both node sections.
    		// Type 4 builds the name from the parent's year, month, department and special plan
    		// type and hides only the node section.
    		if(vo.getPlanType()==1){//前期策划任务
    			title = "进度记录,督办记录,点评记录,前置任务,附件";
    			addInitData("beforeTaskEnable", true);//显示
    			addInitData("planName", ((ProjectVO)vo.getProject()).getName()+"."+PlanTypeNewCon.getName((short) 1));
    		}else if(vo.getPlanType()==3){
    			addInitData("planName", pp.getName());
    			addInitData("displayNode", false);
        		addInitData("KpiNode", false);
    		}else if(vo.getPlanType()==4){
    			addInitData("displayNode", false);
    			addInitData("planName", pp.getPlanYear()+"年 "+pp.getPlanMonth()+"月"
    					+pp.getResponseDepart().getName()+" "+pp.getSpecPlanType().getName());
    		}else if(vo.getPlanType()==2){
    			addInitData("planName", ((ProjectVO)vo.getProject()).getName()+"."+PlanTypeNewCon.getName((short)2));
    		}else if(vo.getPlanType()==8){
    			addInitData("planName", ((ProjectVO)vo.getProject()).getName()+"."+PlanTypeNewCon.getName((short)8));
    		}else{
    			addInitData("displayNode", false);
        		addInitData("KpiNode", false);
    			addInitData("planName", pp.getName());
    		}
    		feedBackVO.setProject(vo.getProject());
    		feedBackVO.setAddInfo("taskScore", vo.getTaskScoreValue());
    		
    		//当前责任人是否有考核权
    		if(allowCheckEvaluation){
    			boolean displaycheckPersonScore = isCheckPersonScore(getUser(), vo.getCheckPerson());
    			this.addInitData("displaycheckPersonScore",displaycheckPersonScore);
    		}
    	}
    	// The write-date field shows only for plan types 1 and 8; any other type, or no matching
    	// branch, leaves it hidden.
    	boolean displayWriteDate = feedBackVO.getPlanType()==1 || feedBackVO.getPlanType()==8;
		addInitData("displayWriteDate", displayWriteDate);
    	
		feedBackVO.setStandard(bfpValueObject.getStandard());
    	
    	// Class code, class oid and task oid are what showInformation, modify and checkSaveBefore
    	// later use to find this plan again.
    	feedBackVO.setClassCode(bfpValueObject.getMClassCode());
    	feedBackVO.setClassOid(bfpValueObject.getOid());
    	feedBackVO.setTaskSingleOid(bfpValueObject.getTaskSingleOid());
    	feedBackVO.setCompany(bfpValueObject.getCompany());
    	feedBackVO.setTaskName(bfpValueObject.getName());//任务名称
    	feedBackVO.setPlan(bfpValueObject);
    	feedBackVO.setResponseDepartment(bfpValueObject.getResponseDepart());
    	// Stays 0 when the plan has no planned end date, or when the feedback has neither an
    	// actual nor an expected end date.
    	int delay=0;
		// An actual end date wins. Otherwise the later of the plan's and the feedback's expected
		// end dates is measured from the planned end; if the plan's expected end is missing or
		// earlier, the feedback's is used.
		if(feedBackVO.getRealEndDate()!=null && bfpValueObject.getPlanEndDate()!=null){
			delay =DateUtil.daysBetween(bfpValueObject.getPlanEndDate(), feedBackVO.getRealEndDate());
		}else if(feedBackVO.getExpecteEndDate()!=null && bfpValueObject.getPlanEndDate()!=null){
			java.sql.Date date=bfpValueObject.getExpecteEndDate();
			//计划的预计完成日期为空或早于反馈的预计完成日期时，取反馈的预计完成日期
				if(date==null || date.before(feedBackVO.getExpecteEndDate())){
					date=feedBackVO.getExpecteEndDate();
				}
			delay =DateUtil.daysBetween(bfpValueObject.getPlanEndDate(), date);
		}
		feedBackVO.setDelay(delay);
    	
    	//设置反馈工期
    	if(feedBackVO.getRealEndDate()!=null && bfpValueObject.getPlanBeginDate()!=null){
    		// The actual duration starts at the feedback's real start or, if that is missing, the
    		// planned begin date. It ends at the real end, else the expected end, else the plan's
    		// own time limit is shown.
    		bfpValueObject.setAddInfo("realTimeLimit", DateUtil.daysBetween(feedBackVO.getRealStartDate()==null?bfpValueObject.getPlanBeginDate():feedBackVO.getRealStartDate(), feedBackVO.getRealEndDate()));
    	}else{
    		if(feedBackVO.getExpecteEndDate()!=null && bfpValueObject.getPlanBeginDate()!=null){
    			bfpValueObject.setAddInfo("realTimeLimit", DateUtil.daysBetween(feedBackVO.getRealStartDate()==null?bfpValueObject.getPlanBeginDate():feedBackVO.getRealStartDate(), feedBackVO.getExpecteEndDate()));
    		}else{
    			bfpValueObject.setAddInfo("realTimeLimit", bfpValueObject.getTimelimit());
    		}
    	}
    	
    	// The per-company plan settings object supplies writeDelayReason; the same settings source
    	// is used by create and modify.
    	PlanManageSystemSetVO set = ScheduleManagerSettingsUtil.getInstance().getSettings(feedBackVO.getCompany(),null);
    	addInitData("writeDelayReason", set.isWriteDelayReason());
		addInitData("subTitle", title);
    	// The whole plan object goes to the page as iBasePlan, including the addInfo flags set
    	// above.
    	addInitData("iBasePlan", bfpValueObject);
    	addInitData("controlLevelName", ControlLevelCon.getName(bfpValueObject.getControlLevel()));
    }
    
    public void showInformation() throws BfpException {
        // The parent runs first; its value object is used only if it already carries the plan
        // class code and oid.
        super.showInformation();
        
        ProjectPlanExecuteFeedBackVO bfpValueObject = (ProjectPlanExecuteFeedBackVO)getValueObject();
        if ((bfpValueObject == null) || (bfpValueObject.getClassCode()==null)
        		|| (bfpValueObject.getClassOid()==null)) {
            // Otherwise the voucher is reloaded by the oid request parameter.
            bfpValueObject = (ProjectPlanExecuteFeedBackVO) findByPrimaryKey("ProjectPlanExecuteFeedBackVO", getParameter("oid"));
        }
        if(bfpValueObject == null){
        	return;
        }
        
        // Plan lookup with the same fallback as initial: MonthPlanAdjustLine is retried as itself,
        // anything else as ProjectPlanLine.
        IBasePlanVO planVO = (IBasePlanVO) findBasePlanByPrimaryKey(bfpValueObject.getClassCode(), bfpValueObject.getClassOid());
      	if(planVO==null){
      		if("MonthPlanAdjustLine".equals(bfpValueObject.getClassCode())){
      			 planVO = (IBasePlanVO)findBasePlanByPrimaryKey("MonthPlanAdjustLine", bfpValueObject.getClassOid()); 
      		}else{
      			planVO = (IBasePlanVO)findBasePlanByPrimaryKey("ProjectPlanLine", bfpValueObject.getClassOid()); 
      		}
      	}
        // When no plan is found the page flags from setPlanHiddenInfo are simply not set; the
        // voucher is still registered below.
        if(planVO!=null && bfpValueObject!=null){
            setPlanHiddenInfo(planVO, bfpValueObject);
        }
        
        // These context keys drive the history and attachment grids opened from this view.
        getBfpActivityContext().put("taskSingleOid", bfpValueObject.getTaskSingleOid());
        getBfpActivityContext().put("projectPlanExecuteFeedBackOid", bfpValueObject.getOid());
        
        addInitData("oprValueObject", bfpValueObject);
        enrollOprValueObject(bfpValueObject);
    }
    
    public void showTaskPlanInformation() throws BfpException {
        // Runs this class's initial first, which reads taskSingleOid and classCode from the
        // request and fills the list context.
        this.initial();
        initEditUI();
        String planClassOid = this.getParameter("planClassOid");
    	String planClassCode = this.getParameter("planClassCode");
    	getBfpActivityContext().put("planClassOid", planClassOid);
    	getBfpActivityContext().put("planClassCode", planClassCode);
    	
    	// A fresh, unsaved feedback object carries the plan details to the page; nothing is read
    	// from an existing voucher.
    	ProjectPlanExecuteFeedBackVO vo = new ProjectPlanExecuteFeedBackVO();

    	IBasePlanVO bfpValueObject = (IBasePlanVO) findBasePlanByPrimaryKey(planClassCode, planClassOid);
        // With no plan found, taskSingleOid in the context is left as initial set it and the dates
        // below become null.
        if(bfpValueObject != null){
        	getBfpActivityContext().put("taskSingleOid", bfpValueObject.getTaskSingleOid());
            this.setPlanHiddenInfo(bfpValueObject, vo);
        }
        
        // Dates are formatted as yyyy-MM-dd strings; a missing plan or date gives null.
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
        addInitData("planBeginDate", bfpValueObject==null || bfpValueObject.getPlanBeginDate()==null?null:sdf.format(bfpValueObject.getPlanBeginDate()));
        addInitData("planEndDate", bfpValueObject==null || bfpValueObject.getPlanEndDate()==null?null:sdf.format(bfpValueObject.getPlanEndDate()));
        // Without a plan, the plan type name is looked up from the new object's unset plan type.
        addInitData("planTypeName", PlanTypeNewCon.getName(vo.getPlanType()));
        
        addInitData("oprValueObject", vo);
        initInformationUI();
        enrollOprValueObject(vo);
        // oprStatus is set to 0 after the object has been registered.
        vo.setOprStatus((short) 0);
    }
    
    @Override
    protected List getCurrentMActionList(MUI mui, String property) {
       // Returns the parent's list unchanged.
       List list = super.getCurrentMActionList(mui, property);
        return list;
    }
    
    protected List getActionListGroup(List actionList, MUI mui, String property) {
    	// Returns the actions as given, without grouping them.
    	return actionList;
    }
    
    public void showTaskPlanFeedbackHistory() throws BfpException {
        String planClassOid = this.getParameter("planClassOid");
    	String planClassCode = this.getParameter("planClassCode");
    	// Missing parameter counts as "false"; Boolean.valueOf then gives true only for "true" in
    	// any letter case.
    	String ShowPlanTypeCode = this.getParameter("ShowPlanTypeCode")==null?"false":this.getParameter("ShowPlanTypeCode");
    	getBfpActivityContext().put("planClassOid", planClassOid);
    	getBfpActivityContext().put("planClassCode", planClassCode);
    	IBasePlanVO bfpValueObject = (IBasePlanVO) findBasePlanByPrimaryKey(planClassCode, planClassOid);
    	// Unlike showTaskPlanInformation, there is no null check, so the plan must exist for this
    	// request.
    	getBfpActivityContext().put("taskSingleOid", bfpValueObject.getTaskSingleOid());
        ProjectPlanExecuteFeedBackVO vo = new ProjectPlanExecuteFeedBackVO();
        this.setPlanHiddenInfo(bfpValueObject, vo);
        // The key is the login number followed by "ShowPlanTypeCode", e.g. login "u1" gives
        // "u1ShowPlanTypeCode", so users sharing the context keep separate values.
        this.getBfpActivityContext().put(this.getLoginNo()+"ShowPlanTypeCode", Boolean.valueOf(ShowPlanTypeCode));
        
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
        addInitData("planBeginDate", bfpValueObject.getPlanBeginDate()==null?null:sdf.format(bfpValueObject.getPlanBeginDate()));
        addInitData("planEndDate", bfpValueObject.getPlanEndDate()==null?null:sdf.format(bfpValueObject.getPlanEndDate()));
        addInitData("planTypeName", PlanTypeNewCon.getName(vo.getPlanType()));
        
        addInitData("oprValueObject", vo);
        initInformationUI();
        enrollOprValueObject(vo);
        vo.setOprStatus((short) 0);
    }    
    
    public void showTaskPlanSuperviseHistory() throws BfpException {
        String planClassOid = this.getParameter("planClassOid");
    	String planClassCode = this.getParameter("planClassCode");
    	getBfpActivityContext().put("planClassOid", planClassOid);
    	getBfpActivityContext().put("planClassCode", planClassCode);
    	// This view does not update taskSingleOid in the context, so the supervise grid filters by
    	// whatever task an earlier step stored.
    	IBasePlanVO bfpValueObject = (IBasePlanVO) findBasePlanByPrimaryKey(planClassCode, planClassOid);
        ProjectPlanExecuteFeedBackVO vo = new ProjectPlanExecuteFeedBackVO();
        this.setPlanHiddenInfo(bfpValueObject, vo);

        SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
        addInitData("planBeginDate", bfpValueObject.getPlanBeginDate()==null?null:sdf.format(bfpValueObject.getPlanBeginDate()));
        addInitData("planEndDate", bfpValueObject.getPlanEndDate()==null?null:sdf.format(bfpValueObject.getPlanEndDate()));
        addInitData("planTypeName", PlanTypeNewCon.getName(vo.getPlanType()));
        
        addInitData("oprValueObject", vo);
        initInformationUI();
        enrollOprValueObject(vo);
        vo.setOprStatus((short) 0);
    }    
    
    /**
     * 按HQL查询
     * @throws BfpException
     */
    public List findByHQL(String hql)throws BfpException{
    	// The HQL text is the only parameter and no bind values are sent, so callers concatenate
    	// their values into the string.
    	List<ServiceParam> paramList = new ArrayList<ServiceParam>();
        ServiceParam param = new ServiceParam();
        param.setParam(hql);
        param.setParamType(String.class);
        paramList.add(param);
        List result = (List)InvokeCtrlService("findByHQL",paramList);
        return result;
    }
    
    /**
     * 按SQL查询
     * @throws BfpException
     */
    public List findBySQL(String sql)throws BfpException{
    	// Sends only the SQL text; call sites needing "?" placeholders call
    	// InvokeCtrlService("findBySQL") directly with a second Object[] parameter.
    	List<ServiceParam> paramList = new ArrayList<ServiceParam>();
        ServiceParam param = new ServiceParam();
        param.setParam(sql);
        param.setParamType(String.class);
        paramList.add(param);
        List result = (List)InvokeCtrlService("findBySQL",paramList);
        return result;
    }
    
    /**
     * 按主键查询单据
     * @throws BfpException
     */
    public BfpValueObject findByPrimaryKey(String mClassCode, String oid)throws BfpException{
        // Generic voucher lookup by metadata class code and oid; plan tasks use
        // findBasePlanByPrimaryKey instead.
        List<ServiceParam> paramList = new ArrayList<ServiceParam>();
        ServiceParam param = new ServiceParam();
        param.setParam(mClassCode);
        param.setParamType(String.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(oid);
        param.setParamType(String.class);
        paramList.add(param);
        BfpValueObject result = (BfpValueObject)InvokeCtrlService("findByPrimaryKey",paramList);
        return result;
    }
    
    /**
     * 按主键查询计划任务
     * @throws BfpException
     */
    public BfpValueObject findBasePlanByPrimaryKey(String mClassCode, String oid)throws BfpException{
        // Plan-task lookup through the "findBasePlanByPrimaryKey" service. Callers cast the result
        // to IBasePlanVO and treat null as not found, retrying under another class code.
        List<ServiceParam> paramList = new ArrayList<ServiceParam>();
        ServiceParam param = new ServiceParam();
        param.setParam(mClassCode);
        param.setParamType(String.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(oid);
        param.setParamType(String.class);
        paramList.add(param);
        BfpValueObject result = (BfpValueObject)InvokeCtrlService("findBasePlanByPrimaryKey",paramList);
        return result;
    }
    
    /**
     * 检查反馈的时候，任务是否已经有 草稿单据
     * @throws BfpException
     */
    public void getProjectPlanExecuteFeedBackOid() throws BfpException{
    	// Task oid and class code come from the request when backFeedCreate is "true"; otherwise
    	// from the context, falling back to the request parameters.
    	setUiEvent(true);
    	String result = "";
    	String backFeedCreate = getParameter("backFeedCreate");
    	String checkBackFeed = getParameter("checkBackFeed");
    	String taskSingleOid="";
    	String classCode="";
    	if(backFeedCreate!=null && !"".equals(backFeedCreate) && "true".equals(backFeedCreate)){
    		taskSingleOid = this.getParameter("taskSingleOid")==null?"":this.getParameter("taskSingleOid");//当前任务oid
    		classCode = this.getParameter("classCode")==null?"":this.getParameter("classCode");//当前任务计划头类型
    	}else{
	    	taskSingleOid = this.getBfpActivityContext().get("taskSingleOid")==null ?this.getParameter("taskSingleOid"):this.getBfpActivityContext().get("taskSingleOid").toString();//当前任务oid
	    	classCode = this.getBfpActivityContext().get("classCode")==null?this.getParameter("classCode"):this.getBfpActivityContext().get("classCode").toString();//当前任务计划头类型
    	}
    	
		// Filter fragment appended to the service query; both values are escaped with escapeSql
		// before being quoted.
		String taskSingleOid_classCode = " and ProjectPlanExecuteFeedBackVO.taskSingleOid='"+StringEscapeUtils.escapeSql(taskSingleOid)+"' "+
		 	" and ProjectPlanExecuteFeedBackVO.classCode='"+StringEscapeUtils.escapeSql(classCode)+"'";
		
		// With checkBackFeed "true" only status 2 feedback is searched, and a month summary for
		// the task (year and month passed as 0) puts "true" in front of the result.
		if(checkBackFeed!=null && !"".equals(checkBackFeed) && "true".equals(checkBackFeed)){
			taskSingleOid_classCode+=" and ProjectPlanExecuteFeedBackVO.status =2 ";
			//已总结的任务返回标记
			if(isMonthSummaryStatusVALID(taskSingleOid, 0, 0)){
				result = "true";
			}
		}
		
    	List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
    	//反馈记录集合 oid,时间   降序  
    	serviceParamList.add(new ServiceParam(taskSingleOid_classCode,String.class));
       	// The service result is read only for its first entry.
       	List<ProjectPlanExecuteFeedBackVO> list =(List<ProjectPlanExecuteFeedBackVO>) InvokeCtrlService("findProjectPlanExecuteFeedBacks", serviceParamList);
       	
       	if(list!=null && !list.isEmpty() && list.size()>0){
       		//当前存在反馈记录
       		ProjectPlanExecuteFeedBackVO feedBackVO = list.get(0);
	       		if(feedBackVO!=null){
	       				//只提示，前台是否返回false由他决定    
	       				result = result + ","+feedBackVO.getOid();
	       		}
       	}
       	// Possible replies: "" (nothing found), "true" (summarized, no match), ",OID" (match only)
       	// and "true,OID" (both); the caller splits on the comma.
       	addInitData("returnValue", result);
    }
    
    /**
     *检查当前任务是否已总结或已完成
     * @throws BfpException 	
     */
    public void checkIsSummary()throws BfpException{
    	// Returns a message string, empty when feedback is allowed, the same way other checks here
    	// answer through returnValue.
    	setUiEvent(true);
    	String result = "";
    	
    	String taskSingleOid = this.getBfpActivityContext().get("taskSingleOid")==null ?"":this.getBfpActivityContext().get("taskSingleOid").toString();//当前任务oid
    	// Month and year use the context value when it is non-empty, else the request parameter,
    	// else "0"; e.g. no context month and parameter "7" gives 7. A non-numeric value throws
    	// NumberFormatException.
    	int month = Integer.parseInt(this.getBfpActivityContext().get("month")==null || "".equals(this.getBfpActivityContext().get("month"))?this.getParameter("month")==null?"0":this.getParameter("month"):this.getBfpActivityContext().get("month").toString());//获取任务的属于哪个月度
    	int year = Integer.parseInt(this.getBfpActivityContext().get("year")==null ||"".equals(this.getBfpActivityContext().get("year"))?this.getParameter("year")==null?"0":this.getParameter("year"):this.getBfpActivityContext().get("year").toString());//获取任务的属于哪个年度
    	// The summary check runs only when the task, month and year are all set; a 0 in either
    	// skips it.
    	if(!"".equals(taskSingleOid) && month!=0 && year!=0){
    		boolean isSummary = isMonthSummaryStatusVALID(taskSingleOid, year, month);
    		if(isSummary){
    			result = "当前任务已总结，不允许反馈!";
    		}
    	}
    	//如果任务已完成；则不允许再次反馈
    	if(StringUtils.isEmpty(result)){
	    	// Looks for a monthly plan line of this task in an effective plan (status 3) with
	    	// progress status 1, 5 or 7 and operation status other than 3. 1, 5 and 7 are the same
	    	// completed statuses save treats as finished. This runs even when the task oid is "".
	    	String sql = "select mx.foid from TMonthPlanAdjustLine mx,TMonthPlanAdjust jh  " +
	    			"where mx.fparent=jh.foid and jh.fstatus=3 and fprogressstatus in(1,5,7)  and mx.FOPERATIONSTATUS<>3 " +
	    			"and mx.ftaskSingleOid=?";
	    	List paramList = new ArrayList();
	    	paramList.add(new ServiceParam(sql, String.class));
	    	paramList.add(new ServiceParam(new Object[]{taskSingleOid}, Object[].class));
	    	List list = (List)this.InvokeCtrlService("findBySQL", paramList);
	    	if(CollectionUtils.isNotEmpty(list)){
				result="当前任务已完成，不允许再次反馈!"; 
			}
    	}
       	addInitData("returnValue", result);
    }
    /**
     *得到月度汇总的状态  
     *return true :总结过 ; false:未总结 	
     *@throws BfpException 
     */
    public boolean isMonthSummaryStatusVALID(String taskSingleOid,int year,int month) throws BfpException{
    	List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
    	serviceParamList.add(new ServiceParam(taskSingleOid,String.class));
		serviceParamList.add(new ServiceParam(year, int.class));
		serviceParamList.add(new ServiceParam(month, int.class));
       	List list =(List) InvokeCtrlService("findMonthSummaryVOByYearAndMonth", serviceParamList);
       	// Any non-empty result counts as summarized; null or empty is false.
       	if(list!=null && !list.isEmpty()){
       		return true;
       	}
   		return false;
    }
    
    public void create() throws BfpException{
        // The parent creates the new value object first; the code below fills it from the plan
        // task.
        super.create();
        ProjectPlanExecuteFeedBackVO feedBackVO =(ProjectPlanExecuteFeedBackVO) getValueObject();
        //查询系统计划反馈参数
        PlanManageSystemSetVO planManageSystemSet;//获取计划管理全局参数
    	planManageSystemSet = ScheduleManagerSettingsUtil.getInstance().getSettings(feedBackVO.getCompany(), null);
    	
    	if(planManageSystemSet!=null){
    		// Both flags are published only when settings exist.
    		addInitData("FeedbackRealBeginDate", planManageSystemSet.isFeedbackRealBeginDate());
    		addInitData("TaskNotCompleteFeedback", planManageSystemSet.isTaskNotCompleteFeedback());
    	}
    	
    	 //查询系统计划参数
        short unFeedBackType = planManageSystemSet.getUnFeedBackType();
        
        // A new oid is assigned before any check, so a refusal below discards it.
        feedBackVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
        
        String backFeedCreate = getParameter("backFeedCreate");
    	String planClassCode = this.getParameter("planClassCode");
		String planClassOid = this.getParameter("planClassOid");
    	
    	String taskSingleOid="";
    	String classCode="";
    	if(backFeedCreate!=null && !"".equals(backFeedCreate) && "true".equals(backFeedCreate)){
    		taskSingleOid = this.getParameter("taskSingleOid")==null?"":this.getParameter("taskSingleOid");//当前任务oid
    		classCode = this.getParameter("classCode")==null?"":this.getParameter("classCode");//当前任务计划头类型
    	}else{
	    	taskSingleOid = this.getBfpActivityContext().get("taskSingleOid")==null ?this.getParameter("taskSingleOid"):this.getBfpActivityContext().get("taskSingleOid").toString();//当前任务oid
	    	classCode = this.getBfpActivityContext().get("classCode")==null?this.getParameter("classCode"):this.getBfpActivityContext().get("classCode").toString();//当前任务计划头类型
    	}
		
		// When planClassOid is missing, both the plan class oid and code come from the context,
		// overwriting the code parameter together.
		if(StringUtils.isEmpty(planClassOid)){
			planClassOid = (String) getBfpActivityContext().get("planClassOid");
			planClassCode = (String) getBfpActivityContext().get("planClassCode");
		}
    	// Stores the noFresh parameter for the next "fresh" action, where execAction reads it once
    	// and clears it.
    	getBfpActivityContext().put("noFresh", this.getParameter("noFresh"));
    	
    	String TaskDivision_Oid = getParameter("TaskDivision_Oid");
        
    	IBasePlanVO bfpValueObject = (IBasePlanVO) findBasePlanByPrimaryKey(planClassCode, planClassOid);
    	// A failed lookup under the given class code is retried as ProjectPlanLine.
    	if(bfpValueObject==null){
    		bfpValueObject = (IBasePlanVO)findBasePlanByPrimaryKey("ProjectPlanLine", planClassOid); 
    	}
       	 
    	if(bfpValueObject instanceof ProjectPlanLineVO){
    		ProjectPlanLineVO mpal=(ProjectPlanLineVO)bfpValueObject;
    		// Progress status 10 refuses feedback on the task.
    		if(mpal.getProgressStatus() == 10){
	    		throw new BfpException("该任务已取消，不可以再次反馈！");
	    	}
	    	String company = (String)BeanUtils.getValue(bfpValueObject, "parent.company.oid");
	    	//非叶子节点不允许反馈，必须反馈子节点
			if(!bfpValueObject.isLeaf() && unFeedBackType==2)
	    		throw new BfpException("该公司计划参数 '上级节点不可反馈，下级节点自动更新上级节点进度',该任务存在下级节点，不可以直接反馈！");
			
			// workResults is read by property name and must be non-null, since it is unboxed into
			// a boolean.
			boolean workresults = (Boolean)BeanUtils.getValue(bfpValueObject, "workResults");
			
			feedBackVO.getAddInfo().put("workresults", workresults);
			
			feedBackVO.setDelayReasonClassfiy(((ProjectPlanLineVO)bfpValueObject).getDelayReasonClassfiy());
			feedBackVO.setAddInfo("taskScore", mpal.getTaskScoreValue());
			feedBackVO.setProject(mpal.getProject());
    	}else if(bfpValueObject instanceof MonthPlanAdjustLineVO){
    		MonthPlanAdjustLineVO mpal=(MonthPlanAdjustLineVO)bfpValueObject;
    		if(mpal.getProgressStatus() == 10){
	    		throw new BfpException("该月度计划任务已取消，不可以再次反馈！");
	    	}
    		feedBackVO.setDelayReasonClassfiy(mpal.getDelayReasonClassfiy());
    		
    		// A monthly line that is not a leaf and belongs to a monthly plan may not take
    		// feedback directly; its child lines must be fed back instead.
    		if(!mpal.isLeaf() && "MonthPlanAdjustLine".equals(mpal.getClassCode()))
    			throw new BfpException("该月度计划任务存在分解的下级节点任务，不可以直接反馈！");
    		//如果月度计划分解到项目计划，则判断项目计划叶子节点
    		if("ProjectPlanTaskBook".equals(mpal.getClassCode())){
    			// For lines planned from a project task book, the newest project plan line of the
    			// same task decides the leaf check, refused only when the company's unFeedBackType
    			// is 2.
    			List list = findBySQL("select foid from TProjectPlanLine where ftaskSingleOid='"+mpal.getTaskSingleOid()+"' order by fcreateTime desc");
    			if(list!=null && !list.isEmpty()){
    				 list = (List)list.get(0);
    				String oid = (String)list.get(0);
    				ProjectPlanLineVO line = (ProjectPlanLineVO)findBasePlanByPrimaryKey("ProjectPlanLine", oid);
    				if(line!=null && !line.isLeaf() && unFeedBackType==2){
    					throw new BfpException("该公司计划参数 '上级节点不可反馈，下级节点自动更新上级节点进度',该任务存在下级节点，不可以直接反馈！");
    				}
    			}
    		}
    		feedBackVO.setAddInfo("taskScore", mpal.getTaskScore());
    		feedBackVO.setProject(mpal.getProject());
    	}
    	
    	feedBackVO.setClassOid(bfpValueObject.getOid());
    	feedBackVO.setClassCode(bfpValueObject.getMClassCode());
    	feedBackVO.setTaskSingleOid(bfpValueObject.getTaskSingleOid());
    	// The plan's finish progress becomes the starting schedule value, which the
    	// previous-feedback copy below may replace.
    	feedBackVO.setSchedule(bfpValueObject.getFinishProgress());
    	getBfpActivityContext().put("taskSingleOid", bfpValueObject.getTaskSingleOid());
    	setPlanHiddenInfo(bfpValueObject, feedBackVO);
    	
    	feedBackVO.setAddInfo("oprValueObject", bfpValueObject);
    	//初始化实际开始日期
    	Date realBeginDate=bfpValueObject.getRealBeginDate();
    	//初始化反馈进度状态
    	short progressStatus=bfpValueObject.getProgressStatus();
    	//预计完成日期 
    	Date expecteEndDate=bfpValueObject.getExpecteEndDate();
    	// completeProgress is read as a BigDecimal via its string form, with a missing value
    	// becoming zero.
    	BigDecimal completeProgress = BeanUtils.getValue(bfpValueObject,"completeProgress")==null?BigDecimal.ZERO:new BigDecimal(BeanUtils.getValue(bfpValueObject,"completeProgress")+"");
    	// The project read by property name here replaces the one set in the type branches above.
    	IProjectVO project = (IProjectVO)BeanUtils.getValue(bfpValueObject, "project");
    	
    	feedBackVO.setExpecteEndDate(expecteEndDate);
    	//提取最新实际完成日期
    	feedBackVO.setRealEndDate(bfpValueObject.getRealEndDate());
    	feedBackVO.setDelayReason((String)BeanUtils.getValue(bfpValueObject, "delayReason"));//延期原因
    	feedBackVO.setRemedialMeasure((String)BeanUtils.getValue(bfpValueObject, "remedialMeasure"));//纠偏措施
    	feedBackVO.setProject(project);
    	feedBackVO.setRealStartDate(realBeginDate);
    	
    	
    	// Status 0, -1 or 4 reuses the newest effective (status 3) feedback for this task: its
    	// status, dates, schedule, reasons and delay are copied. With no such feedback the status
    	// defaults to 3.
    	if(progressStatus==0 || progressStatus==-1 || progressStatus==4){
    		//沿用该任务最近一次有效反馈的进度信息，无反馈时状态默认为3
    		List<ProjectPlanExecuteFeedBackVO> list_feedBacks = findByHQL(" from ProjectPlanExecuteFeedBackVO where taskSingleOid='"+StringEscapeUtils.escapeSql(taskSingleOid)+"' and status=3 order by createTime desc ");
    		if(list_feedBacks!=null && !list_feedBacks.isEmpty()){
    			ProjectPlanExecuteFeedBackVO list_feedBack = list_feedBacks.get(0) ;
    			if(list_feedBack!=null){
    				progressStatus=list_feedBack.getScheduleStatus();
    				feedBackVO.setRealEndDate(list_feedBack.getRealEndDate());
    				feedBackVO.setRealStartDate(list_feedBack.getRealStartDate());
    				feedBackVO.setExpecteEndDate(list_feedBack.getExpecteEndDate());
    				feedBackVO.setSchedule(list_feedBack.getSchedule());
    				feedBackVO.setDelayReason(list_feedBack.getDelayReason());//延期原因
    		    	feedBackVO.setRemedialMeasure(list_feedBack.getRemedialMeasure());//纠偏措施
    		    	feedBackVO.setDelay(list_feedBack.getDelay());
    			}
    		}else{
    			progressStatus=3;
    		}
    		
    	}
    	
    	feedBackVO.setControlLevel(bfpValueObject.getControlLevel());
    	feedBackVO.setScheduleStatus(progressStatus);
    	
    	// The plan's expected end date is set again here, replacing any value copied from the
    	// previous feedback.
    	feedBackVO.setExpecteEndDate(expecteEndDate);
    	feedBackVO.setGestor(getUser().getStaff());
    	feedBackVO.setFeedBackDate(new Timestamp(System.currentTimeMillis()));
    	feedBackVO.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
    	
    	Set commentPeoples = feedBackVO.getCommentPeople();
    	
    	StaffVO staff = getUser().getStaff();
    	List<String> stos = new ArrayList<String>();
    	// Commenters are collected only when the object has none. The sources are the service's
    	// commenter list, then the plan's check persons, then its responsible people. Duplicates
    	// by oid and the current user's own staff are skipped; if the user has no staff record,
    	// nobody is added.
    	if(commentPeoples==null){
    		List paramList = new ArrayList();
    		paramList.add(new ServiceParam(bfpValueObject.getMClassCode(), String.class));
    		paramList.add(new ServiceParam(bfpValueObject.getOid(), String.class));
    		List<StaffVO> list_s = (List<StaffVO>)InvokeCtrlService("findProjectPlanExecuteFeedBackCommentPeoples", paramList);
    		commentPeoples=new HashSet();
    		if(list_s!=null){
    			for(StaffVO s:list_s){
    				if(!stos.contains(s.getOid())){
    					if(staff!=null && !staff.getOid().equals(s.getOid())){
    						commentPeoples.add(s);
    						stos.add(s.getOid());
    					}
    				}
    			}
    		}
    		Collection<StaffVO> staffs = bfpValueObject.getCheckPerson();
    		if(staffs!=null){
    			for(StaffVO s:staffs){
    				if(!stos.contains(s.getOid())){
    					if(staff!=null && !staff.getOid().equals(s.getOid())){
    						commentPeoples.add(s);
    						stos.add(s.getOid());
    					}
    				}
    			}
    		}
    		staffs = bfpValueObject.getResponsePeople();
    		if(staffs!=null){
    			for(StaffVO s:staffs){
    				if(!stos.contains(s.getOid())){
    					if(staff!=null && !staff.getOid().equals(s.getOid())){
    						commentPeoples.add(s);
    						stos.add(s.getOid());
    					}
    				}
    			}
    		}
    	}
    	feedBackVO.setCommentPeople(commentPeoples);
    	
    	//反馈实际开始时间时，实际结束时间无需自动填写
		if(planManageSystemSet!=null && planManageSystemSet.isFeedbackRealBeginDate()){
			feedBackVO.setRealEndDate(null);
		}else{
	    	//如果当前状态是已完成  同时未设置实际完成日期，则默认为 当天
	        if(feedBackVO.getScheduleStatus() ==1 && feedBackVO.getRealEndDate()==null){
	        	feedBackVO.setRealEndDate(new java.sql.Date(System.currentTimeMillis()));
	        }
		}
        // Status 1 forces schedule 100 and clears the expected date; any other status clears the
        // actual end date.
        if(feedBackVO.getScheduleStatus() ==1){//完成状态，
        	feedBackVO.setSchedule(100);//实际完成
        	feedBackVO.setExpecteEndDate(null);//预计完成日期 置空
        }else{
        	feedBackVO.setRealEndDate(null);
        }
		
        // A task below 100 percent whose planned end is before now is switched to status 6, e.g.
        // schedule 40 with a planned end in the past.
        if (feedBackVO.getSchedule() < 100 && bfpValueObject.getPlanEndDate() != null
				&& bfpValueObject.getPlanEndDate().getTime() < new Date(System.currentTimeMillis()).getTime()) {
			feedBackVO.setScheduleStatus((short) 6);
		}
        
        feedBackVO.setPlan(bfpValueObject);
        
		addInitData("oprValueObject", feedBackVO);
		enrollOprValueObject(feedBackVO);
		// Reviews are loaded after the object is registered, for the voucher just prepared.
		initialReview();//初始化反馈点评
	}
    
    /**
     * 按责任部门、考核人、协作部门查询管理人员
     * @param responseDepart 部门  
     * @return 管理人员列表
     * @throws BfpException
     */
    private List getManagerByDept(DepartmentVO responseDepart,Set<StaffVO> checkstaffs,Set<DepartmentVO> coopDepts)throws BfpException{
    	// Sends the responsible department, the check staff set and the cooperating department set
    	// to the "findManagerByDept" service, which returns the matching managers.
    	List paramList = new ArrayList();
    	paramList.add(new ServiceParam(responseDepart, DepartmentVO.class));
    	paramList.add(new ServiceParam(checkstaffs, Set.class));
    	paramList.add(new ServiceParam(coopDepts, Set.class));
        List list = (List)InvokeCtrlService("findManagerByDept",paramList);
        return list;
    }
	
    public void modify() throws BfpException{
        // The parent loads the voucher for editing; the plan is then looked up from the voucher's
        // own class code and oid, with no fallback code.
        super.modify();
        ProjectPlanExecuteFeedBackVO feedBackVO =(ProjectPlanExecuteFeedBackVO) getValueObject();
        PlanManageSystemSetVO planManageSystemSet;//获取 计划管理全局参数
    	planManageSystemSet = ScheduleManagerSettingsUtil.getInstance().getSettings(feedBackVO.getCompany(), null);
    	if(planManageSystemSet!=null){
    		addInitData("FeedbackRealBeginDate", planManageSystemSet.isFeedbackRealBeginDate());
    		addInitData("TaskNotCompleteFeedback", planManageSystemSet.isTaskNotCompleteFeedback());
    	}
    	
        String taskSingleOid = feedBackVO.getTaskSingleOid();
        String planClassCode = feedBackVO.getClassCode();
        String planClassOid = feedBackVO.getClassOid();
        IBasePlanVO bfpValueObject = (IBasePlanVO) findBasePlanByPrimaryKey(planClassCode, planClassOid);
        
        feedBackVO.setPlan(bfpValueObject);
        
        Boolean allowCheckEvaluation = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowCheckEvaluation",feedBackVO.getCompany(), null);
        
        String title = "进度记录,督办记录,点评记录,附件";
        // Only class code "MonthPlanAdjustLine" takes the monthly path; anything else is cast to
        // ProjectPlanLineVO.
        if("MonthPlanAdjustLine".equals(planClassCode)){
        	addInitData("beforeTaskEnable", false);
        	MonthPlanAdjustLineVO linevo = (MonthPlanAdjustLineVO)bfpValueObject;
        	MonthPlanAdjustVO vo = linevo.getParent();
            addInitData("planName", vo.getPlanYear()+"年"+vo.getPlanMonth()+"月"+vo.getResponseDepart().getName()+"月度计划");
            // Plan type 4 on a monthly line hides the node section; every other type shows it.
            if(linevo.getPlanType()==4){//临时工作
            	addInitData("displayNode", false);
            }else{
            	addInitData("displayNode", true);
            }
            feedBackVO.setAddInfo("taskScore", linevo.getTaskScore());
            //当前责任人是否有考核权
            if(allowCheckEvaluation){
	            boolean displaycheckPersonScore = isCheckPersonScore(getUser(), linevo.getCheckPerson());
	    		this.addInitData("displaycheckPersonScore",displaycheckPersonScore);
            }
        }else{
        	ProjectPlanLineVO vo = (ProjectPlanLineVO)bfpValueObject;
        	 bfpValueObject.setAddInfo("backFeed", vo.isBackFeed());
        	 bfpValueObject.setAddInfo("isKey", vo.isIsKey());
        	 bfpValueObject.setAddInfo("isMilestone", vo.isIsMilestone());
        	 bfpValueObject.setAddInfo("keyPath", vo.isKeyPath());
        	 bfpValueObject.setAddInfo("workResults",vo.isWorkResults());
        	 
        	 // Here the front task tab is listed first and enabled for every project plan line,
        	 // whereas setPlanHiddenInfo adds it only for plan type 1.
        	 title = "前置任务,"+title;
        	 addInitData("beforeTaskEnable", true);//显示
        	 addInitData("planName", bfpValueObject.getName());
        	 addInitData("displayNode", true);
        	 feedBackVO.setAddInfo("taskScore",  vo.getTaskScoreValue());
        	 //当前责任人是否有考核权
              if(allowCheckEvaluation){
 	            boolean displaycheckPersonScore = isCheckPersonScore(getUser(), vo.getCheckPerson());
 	    		this.addInitData("displaycheckPersonScore",displaycheckPersonScore);
              }
        }
        addInitData("subTitle", title);
        addInitData("iBasePlan", bfpValueObject);
        addInitData("controlLevelName", ControlLevelCon.getName(bfpValueObject.getControlLevel()));
        // modify does not call setPlanHiddenInfo, so the voucherOid used by the attachment grid is
        // not updated here.
        addInitData("oprValueObject", feedBackVO);
        enrollOprValueObject(feedBackVO);
        initialReview();//初始化反馈点评
    }
    
    /*
     * 保存提交前判断是否需要上传工作成果附件
     */
	public void checkSaveBefore()throws BfpException{
		// Pre-save check answering "true" or a warning through returnValue; parseModeal runs
		// before the value object is read, as in save.
		this.setUiEvent(true);
		String result = "true";
		this.parseModeal();
		ProjectPlanExecuteFeedBackVO feedBackVO = (ProjectPlanExecuteFeedBackVO)getValueObject();
		
		// Statuses 1, 5 and 7 are the completed ones; they force schedule 100 and clear the
		// expected end date as save does.
		if(feedBackVO.getScheduleStatus() ==1 
				|| feedBackVO.getScheduleStatus() ==5
					|| feedBackVO.getScheduleStatus() ==7){
			feedBackVO.setSchedule(100);//实际完成
        	feedBackVO.setExpecteEndDate(null);//预计完成日期 置空
        	Boolean projectPlanFeedbackUploadFiles = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("projectPlanFeedbackUploadFiles",feedBackVO.getCompany(), null);
            //获取工作成果结果，是否需要上传附件
            int workResults = 0;
            // The workResults flag is read from the project plan line matching both class oid and
            // task; for a monthly line no row matches and workResults stays 0.
            String sql = "select top 1 FworkResults from tprojectPlanLine where foid='"+feedBackVO.getClassOid()+"' and ftasksingleoid = '"+feedBackVO.getTaskSingleOid()+"' ";
            List res = findBySQL(sql);
            if(res!=null && !res.isEmpty()){
				workResults =(Integer) ((List)res.get(0)).get(0);
            	// A line that needs work results and has no attachments fails outright when the
            	// company setting is on, and only returns a warning when it is off.
            	if(workResults==1 && CollectionUtils.isEmpty(feedBackVO.getAttachments())){
            		if(projectPlanFeedbackUploadFiles){
            			throw new BfpException("节点需要上传工作成果，请先在附件中上传后再次提交！");
            		}
            		result = "当前节点需要上传工作成果";
            	}
            }
		}
	 	
		addInitData("returnValue", result);
	}

    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        // Request values are parsed first, so the checks below see the submitted form.
        parseModeal();
        ProjectPlanExecuteFeedBackVO  feedBackVO = (ProjectPlanExecuteFeedBackVO)getValueObject();

        //保存前校验
		String sql_ = "select  foid from tProjectPlanExecuteFeedBack " +
				"where fstatus =2 and ftasksingleoid = '"+feedBackVO.getTaskSingleOid()+"' ";
		//如果是重新保存
		if(feedBackVO.getOid()!=null && !"".equals(feedBackVO.getOid())){
			// When re-saving an existing voucher, its own row is excluded, so only other status 2
			// feedback for the same task blocks the save.
			sql_+=" and foid <> '"+feedBackVO.getOid()+"' ";
		}
		List list_FeedBacks = findBySQL(sql_);
		if(list_FeedBacks!=null && !list_FeedBacks.isEmpty() && list_FeedBacks.size()>0){
			throw  new BfpException("该计划存在提交状态的反馈单，请核实！");
		}

        // Completed statuses (1, 5, 7) force schedule 100 and clear the expected date; an actual
        // end later than the feedback date is refused.
        if(feedBackVO.getScheduleStatus() ==1 || feedBackVO.getScheduleStatus() ==5 || feedBackVO.getScheduleStatus() ==7){//完成状态
        	feedBackVO.setSchedule(100);//实际完成
        	feedBackVO.setExpecteEndDate(null);//预计完成日期 置空
        	if(feedBackVO.getRealEndDate()!=null && feedBackVO.getRealEndDate().compareTo(feedBackVO.getFeedBackDate())>0){
        		throw new BfpException("“实际完成日期”必须等于或早于“反馈日期！");
	        }
        }else if(feedBackVO.getScheduleStatus() ==2 || feedBackVO.getScheduleStatus() ==6){//未完成//正在进行状态
        	feedBackVO.setRealEndDate(null);//不完成日期 置空
        }else if(feedBackVO.getScheduleStatus() ==3){//未开始状态
        	//如果是未开始   置空实际完成日期
        	feedBackVO.setRealEndDate(null);//不完成日期 置空
        }
        //完成进度100,当前 进度状态 完成 或者 延期完成 完成日期为空报错
        if(feedBackVO.getSchedule() == 100){
	        //判断 如果当前不是完成状态,或者完成状态并且实际完成日期为空
	        if(!( feedBackVO.getScheduleStatus() ==1 
	        		 || feedBackVO.getScheduleStatus() ==5 
						 || feedBackVO.getScheduleStatus() ==7	
	        		)){
	        	throw new BfpException("完成进度100%,反馈状态应为 提前完成,按时完成 或者 延期完成 ,请核实!");
	        }else if(feedBackVO.getRealEndDate() == null){
	        	//实际完成日期为空
	        	throw new BfpException("实际完成日期不能为空,请核实!");
	        } 
        }

        // super.save receives the argument that was passed in; the checks above adjusted the
        // object returned by getValueObject().
        return super.save(bfpValueObject);
    }
	public void changeCompany() throws BfpException {
		// Delegates unchanged to the parent.
		super.changeCompany();
	}
	public void changeProject() throws BfpException {
		//改变项目
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		//清空子表
		  ProjectPlanExecuteFeedBackVO vo = (ProjectPlanExecuteFeedBackVO) createNewValueObject();
		if(project!=null){
			BfpBeanUtils.setValue(vo, "project", project,new Class[]{IProjectVO.class});
		}
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		MUI mui = getCurrentEditMUI(getMClass());
		// The edit UI is rebuilt for the new object: actions, UI metadata, constants and the
		// property map.
		addInitData("actionList", getCurrentMActionList(mui, null));
        addInitData("ui",mui);
		setConstantData(getMClass());
        setPropertyMap(getMClass(), "oprValueObject");
	}
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the request's "name" parameter, or "" when no "property" parameter was sent.
		String property = this.getParameter("property")==null?"":this.getParameter("name");
		// When params carries a non-empty name, params' property replaces the value taken from the
		// request.
		property = StringUtils.isEmpty(params.getString("name"))?property:params.getString("property");
		if("beforeTaskList".equals(property)){//前置任务
			// Column lists are cached in the context under params' titleKey, so each grid's
			// columns are built once.
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			if(titles==null){
				titles = this.getTableTitle(findQuerySchemeByCode("PlanFrontTaskLineQuery"));
				TableTitle tt = new TableTitle();
	            // These two columns read the addInfo keys getOtherDataList sets on front task
	            // rows; lineoid is hidden with width 0.
	            tt.setName("addInfo.progressStatus");
	            tt.setDisplay("完成状态");
	            tt.setWidth(80);
	            titles.add(tt);
	            tt = new TableTitle();
	            tt.setName("addInfo.lineoid");
	            tt.setDisplay("前置任务oid");
	            tt.setWidth(0);
	            tt.setHidden(true);
	            titles.add(tt);
				getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
			
		}else if("feedbackHistory".equals(property)){//进度记录
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			if(titles==null){
				titles = this.getTableTitle(findQuerySchemeByCode("ProjectPlanExecuteFeedBackQuery"));
				TableTitle tt = new TableTitle();
                tt.setName("addInfo.attachs");
                tt.setDisplay("附件");
                tt.setWidth(40);
                // The attachment count column is inserted as the third column; it shows the
                // addInfo "attachs" value filled for feedback history rows.
                titles.add(2,tt);
				getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
			
		}else if("superviseHistory".equals(property)){//督办记录
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			if(titles==null){
				titles = this.getTableTitle(findQuerySchemeByCode("TaskDivisionQuery"));
				getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
			
		}else if("commentHistory".equals(property) || "reviewRecordsLine".equals(property)){//点评记录
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			if(titles==null){
				titles = this.getReviewTitle();
				getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
			
			// Review columns are rebuilt and stored again on every call, so the cached value is
			// always replaced.
			titles = this.getReviewTitle();
			getBfpActivityContext().put(params.getString("titleKey"), titles);
		}
		return super.getJqGridModel(params);
	}
	public void getJqGridData() throws BfpException {
		String property = this.getParameter("property");
		// Grid parameters are read from the context under "jqgridParams_" plus the property name.
		JSONObject params = (JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
		// Properties other than the history, comment and front task grids go to the parent.
		// Attachments are handled here only when the parameters mention showAttachmentList or
		// showTaskPlanInformation.
		if(!"feedbackHistory".equals(property) && !"superviseHistory".equals(property)
				 && !"commentHistory".equals(property) && !"reviewRecordsLine".equals(property) //督办，点评
				 && !"beforeTaskList".equals(property) //前置
				 && !("attachments".equals(property)&&(params.toString().contains("showAttachmentList") || params.toString().contains("showTaskPlanInformation")) ) ) {//附件
			//其他
			super.getJqGridData();
			return;
		}
		
		try {
			// The Page object is cached per pageKey; a new one takes pageSize from params when
			// given.
			Page page = (Page)getBfpActivityContext().get(params.getString("pageKey"));
			if(page==null){
				page = new Page();
				if(params.get("pageSize")!=null){
					page.setPageSize(params.getInt("pageSize"));
				}
				getBfpActivityContext().put(params.getString("pageKey"), page);
			}
			
			String currentPage = this.getParameter("currentPage");
			// A missing currentPage parameter means page 1.
			currentPage = StringUtils.isEmpty(currentPage)?"1":currentPage;
			page.setCurrentPage(Integer.valueOf(currentPage));
			page.autoCalculate();
			
			Collection dataList = getOtherDataList(params, property, page);
			
			getBfpActivityContext().put(params.getString("dataKey"), dataList);
			JSONObject tb = getJqGridJsonData(params, dataList, page);
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/json;charset=gbk");
			// The regex turns the JSON-escaped "<\/" back into "</", e.g. "<\/a>" becomes "</a>",
			// so HTML such as the front task status links reaches the grid intact. An IOException
			// is only printed.
			rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private Collection getOtherDataList(JSONObject params, String property,
			Page page) throws BfpException {
		
		ProjectPlanExecuteFeedBackVO vo = (ProjectPlanExecuteFeedBackVO)getValueObject();
		
		// Every grid is filtered by the task oid stored in the context by an earlier step.
		String taskSingleOid = (String) getBfpActivityContext().get("taskSingleOid");
		MQueryScheme queryScheme = null;
		String orderProperty = "createTime";
		boolean desc = true;
		List dataList=null;
		if("feedbackHistory".equals(property)){
			queryScheme = this.findQuerySchemeByCode("ProjectPlanExecuteFeedBackQuery");//从数据库查询模型
			
			//不显示以点评/督办填写的反馈单据
			queryScheme.setValue("customWhere", " and ProjectPlanExecuteFeedBackVO.srcVoucherOid is null and ProjectPlanExecuteFeedBackVO.taskSingleOid='"+StringEscapeUtils.escapeSql(taskSingleOid)+"'");
		}else if("superviseHistory".equals(property)){
			queryScheme = this.findQuerySchemeByCode("TaskDivisionQuery");//从数据库查询模型
			queryScheme.setValue("customWhere", " and TaskDivisionVO.taskSingleOid='"+StringEscapeUtils.escapeSql(taskSingleOid)+"'");
		}else if("commentHistory".equals(property) || "reviewRecordsLine".equals(property)){
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			// Collects the oids of effective (status 3) feedback for the task to find their
			// reviews.
			paramList.add(new ServiceParam("select foid from TProjectPlanExecuteFeedBack where fstatus=3 and ftaskSingleOid='"+StringEscapeUtils.escapeSql(taskSingleOid)+"'", String.class));
			List ls = (List)InvokeCtrlService("findBySQL", paramList);
			String oids = "";
			if(ls!=null && !ls.isEmpty()){
				List l = null;
				for(Iterator it=ls.iterator();it.hasNext();){
					l=(List)it.next();
					//拼oid
					oids += l.get(0)+",";
				}
				// Builds the IN list: oids "a,b," trims to "a,b", then becomes "a','b", and the
				// query wraps it as ('a','b'). With no feedback it stays "", giving ('').
				oids = oids.substring(0,oids.length()-1).replaceAll(",", "','");//去掉最后一个,
			}else{
				dataList = null;
			}
			paramList = new ArrayList<ServiceParam>();
			// Reviews with status 2 or 3 are returned newest first; this branch returns every row
			// and does not use the page.
			paramList.add(new ServiceParam(" from ReviewVO vo where vo.status in (2,3) and vo.projectFeedBackOid in ('"+oids+"')" +
					"  order by vo.createTime desc ", String.class));
			dataList = (List)InvokeCtrlService("findByHQL", paramList);
			return dataList;
		}else if("beforeTaskList".equals(property)){
			dataList = new ArrayList();
			if(vo!=null){
				// Front tasks are rows whose parent is this voucher's class oid; the left join
				// keeps front tasks with no linked plan line.
				List lists = this.findBySQL("select f.foid oid,f.fId id,f.ffrontName frontName,f.ffrontType frontType,f.fdelayTime delayTime," +
						"line.foid lineoid,line.FPROGRESSSTATUS FPROGRESSSTATUS " +
						"from tPlanFrontTaskLine f left join tProjectPlanLine line on line.foid = f.fprojectPlanLine " +
						"where f.fparent='"+vo.getClassOid()+"'");
				if(lists!=null){
					for(Iterator it=lists.iterator();it.hasNext();){
						List li=(List)it.next();
						PlanFrontTaskLineVO pf = new PlanFrontTaskLineVO();
						pf.setOid(li.get(0)+"");
						pf.setIndex(Integer.valueOf(li.get(1)+""));
						pf.setFrontName(li.get(2)+"");
						pf.setFrontType(Short.valueOf(li.get(3)+""));
						pf.setDelayTime(Integer.valueOf(li.get(4)+""));
						String lineoid =  (li.get(5)==null?"":li.get(5)+"");
						pf.setAddInfo("lineoid", lineoid);
						
						// A missing linked line gives status -1 before the name lookup.
						short FPROGRESSSTATUS = li.get(6)==null?-1:Short.valueOf(li.get(6)+"");
						String PROGRESSSTATUS  = progressStatusCon.getName(FPROGRESSSTATUS);
						pf.setAddInfo("progressStatus", PROGRESSSTATUS);
						
						// When a linked plan line exists, the status text is wrapped in a link
						// calling showinformationLineView with that line's oid.
						if(StringUtils.isNotEmpty(lineoid)){
							//前置任务的展开的节点任务不为空	，则 可展开查看该项目计划。
							PROGRESSSTATUS = "<a href=\"#\" onclick=\"showinformationLineView('"+ lineoid + "');\" "+ 
							" style=\"text-decoration:underline;color:blue\"title=\"点击查看\">"+
							PROGRESSSTATUS+"</a>";
							pf.setAddInfo("progressStatus",PROGRESSSTATUS);
						}
						
						dataList.add(pf);
					}
				}else{
					return dataList;
				}
			}
			return dataList;
		}else if("attachments".equals(property)){//附件
			String voucherOid = (String)getBfpActivityContext().get("voucherOid");
			// Without a voucherOid, set by setPlanHiddenInfo or showAttachmentList, the attachment
			// grid gets null.
			if(voucherOid==null){
				return null;
			}
			dataList = new ArrayList();
			String sql = "select FOID,FFILENAME,FFULLNAME,FTABNAME,FMD5,FFILEEXT,FFILESIZE,FSOURCE,fstatus from TATTACHMENT where 1=1 ";
			// The task view lists attachments of every feedback for the task; the attachment list
			// view lists only those of voucherOid.
			if(params.toString().contains("showTaskPlanInformation")){
				sql+=" and FVOUCHEROID in (select foid from tProjectPlanExecuteFeedBack where ftaskSingleOid='"+StringEscapeUtils.escapeSql(taskSingleOid)+"' )";
			}else if(params.toString().contains("showAttachmentList")){
				sql+=" and FVOUCHEROID='"+StringEscapeUtils.escapeSql(voucherOid)+"' ";
			}
			List attachments = this.findBySQL(sql);
			if(attachments != null){
				for(Iterator it=attachments.iterator();it.hasNext();){
					List row = (List)it.next();
					AttachmentVO atta = new AttachmentVO();
					atta.setOid((String)row.get(0));
					atta.setFileName((String)row.get(1));
					atta.setRealName((String)row.get(2));
					atta.setTabName((String)row.get(3));
					atta.setMd5((String)row.get(4));
					atta.setFileExt((String)row.get(5));
					atta.setFileSize(Long.valueOf(row.get(6)+""));
					atta.setSource((String)row.get(7));
					atta.setStatus(Short.valueOf(row.get(8)+""));
					
					String realName = atta.getRealName();
					if(!StringUtils.isEmpty(realName)){
						File file = new File(realName );
						String hostRealPath = ServiceContext._singleton().getHostRealPath();
						if(StringUtils.isEmpty(hostRealPath)){
							HttpServletRequest request = WebServiceContext.instance().getRequest();
							hostRealPath = request==null?null:request.getSession().getServletContext().getRealPath("/");
						}
						realName = realName.replaceAll("\\/", "\\\\");
						if(hostRealPath!=null && realName.startsWith(hostRealPath)){
							realName = realName.substring(hostRealPath.length());
						}else if(realName.contains("\\ROOT\\")){
							realName = realName.substring(realName.indexOf("\\ROOT\\")+6);
						}
						atta.setAddInfo("filePath", realName);
						atta.setAddInfo("md5",atta.getMd5());
						if(file.exists() && file.isFile()){//文件存在时计算大小（MB）
							String size="";
							long space = file.length();
							// The file's byte length is divided by 1048576 with NumberUtils.div
							// and suffixed with "M"; a missing file gets no size.
							size = NumberUtils.div(NumberUtils.getBD(space), new BigDecimal(1048576), 2).toPlainString()+"M";
							atta.setAddInfo("size",size );
						}
					}
					
					dataList.add(atta);
				}
			}
			// The rows are also stored on the voucher as its attachment set.
			if(vo!=null && dataList!=null)vo.setAttachments(new HashSet(dataList));
			return dataList;
		}
		
		// The remaining grids use the query scheme, ordered by createTime descending; the new
		// order replaces any existing one.
		MQueryOrderBy ob = new MQueryOrderBy();
		ob.setPropertyPath(orderProperty);
		MProperty mProperty = new MProperty();
		mProperty.setCode(orderProperty);
		ob.setMProperty(mProperty );
		ob.setDesc(desc);
		if(queryScheme.getMOrderByList()!=null){
			queryScheme.getMOrderByList().clear();
			queryScheme.getMOrderByList().add(ob);
		}else{
			List l = new ArrayList();
			l.add(ob);
			queryScheme.setMOrderByList(l);
		}
		//清空制单人和公司条件
		if(queryScheme.getMQueryConditionList()!=null)queryScheme.getMQueryConditionList().clear();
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
		dataList = (List)InvokeCtrlService("findByCond", paramList);
		//查看是否含有页面信息
		if(dataList!=null && mQueryData.getFrom()==0){
			for(Object o:dataList){
				if(o instanceof Integer){
					if(page==null)page= new Page();
					page.setTotalNumber((Integer)o);
					page.autoCalculate();
					dataList.remove(o);//获取是否有page数据后删除该页面信息
					break;
				}
			}
		}else if(dataList==null && (mQueryData.getFrom()==0 || mQueryData.getAddInfo("page")!=null)){
			page.setTotalNumber(1);
			page.autoCalculate();
		}
		
		
		if("feedbackHistory".equals(property) && dataList!=null){
			//组装附件数据
			for(Iterator it=dataList.iterator();it.hasNext();){
				ProjectPlanExecuteFeedBackVO item = (ProjectPlanExecuteFeedBackVO)it.next();
				// Counts every attachment row of the voucher, unlike the list view's count, which
				// takes only status 3.
				String sql = "select count(*)  from TATTACHMENT where FVOUCHEROID='"
						+ item.getOid()
						+ "'";
				List attachments = this.findBySQL(sql);
				if(attachments != null && !attachments.isEmpty()){
					attachments = (List)attachments.get(0);
					item.setAddInfo("attachs", attachments.get(0));
				}else{
					item.setAddInfo("attachs", 0);
				}
			}
			
			return dataList;
		}else{
			return dataList;
		}
	}
	
	/**
	 * 附件查看
	 * @throws BfpException
	 */
	public void showAttachmentList()throws BfpException{
    	// Stores the voucherOid parameter for the attachment grid, replacing the plan oid
    	// setPlanHiddenInfo put there.
    	setUiEvent(true);
    	String voucherOid = this.getParameter("voucherOid");
    	this.getBfpActivityContext().put("voucherOid", voucherOid);
    	addInitData("returnValue", "true");
    }
	public void openAttachmentFile()throws BfpException{
		setUiEvent(true);
		String oid =  getParameter("oid");
		List attachments = null;
		// A blank oid skips the query and the reply is null.
		if(StringUtils.isNotEmpty(oid)){
			String sql = "select FOID,FFILENAME,FFULLNAME,FTABNAME,FMD5,FFILEEXT,FFILESIZE,FSOURCE from TATTACHMENT where FOID=?";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			paramList.add(new ServiceParam(new Object[]{oid}, Object[].class));
			attachments = (List)this.InvokeCtrlService("findBySQL", paramList);
		}
		String path=null;
		if(attachments != null && !attachments.isEmpty()){
			List row = (List)attachments.get(0);
			AttachmentVO atta = new AttachmentVO();
			atta.setOid((String)row.get(0));
			atta.setFileName((String)row.get(1));
			atta.setRealName((String)row.get(2));
			atta.setTabName((String)row.get(3));
			atta.setMd5((String)row.get(4));
			atta.setFileExt((String)row.get(5));
			atta.setFileSize(Long.valueOf(row.get(6)+""));
			atta.setSource((String)row.get(7));
			
			String realName = atta.getRealName();
			if(!StringUtils.isEmpty(realName)){
				File file = new File(realName );
				String hostRealPath = ServiceContext._singleton().getHostRealPath();
				if(StringUtils.isEmpty(hostRealPath)){
					HttpServletRequest request = WebServiceContext.instance().getRequest();
					hostRealPath = request==null?null:request.getSession().getServletContext().getRealPath("/");
				}
				// Same path handling as the attachment grid: backslashes, then the host path or
				// the part after "\ROOT\" is cut off.
				realName = realName.replaceAll("\\/", "\\\\");
				if(hostRealPath!=null && realName.startsWith(hostRealPath)){
					realName = realName.substring(hostRealPath.length());
				}else if(realName.contains("\\ROOT\\")){
					realName = realName.substring(realName.indexOf("\\ROOT\\")+6);
				}
				atta.setAddInfo("filePath", realName);
				atta.setAddInfo("md5",atta.getMd5());
				if(file.exists() && file.isFile()){//文件存在时计算大小（MB）
					String size="";
					long space = file.length();
					size = NumberUtils.div(NumberUtils.getBD(space), new BigDecimal(1048576), 2).toPlainString()+"M";
					atta.setAddInfo("size",size );
				}
			}
			// The reply is the host URL plus "/" plus the relative path, which keeps its
			// backslashes.
			path = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(realName).toString();
		}
		addInitData("returnValue", path);
	}
    
}
