/*
 * Controls the finance bill list in two modes chosen by the request parameter "flag". When it
 * equals "financeBillReceive", the bill-receive view is used and queries are limited by company,
 * project, prefix and a sequence-number range taken from request parameters. Otherwise, queries
 * are limited to bills whose receive application names the logged-in staff as receiver. Both
 * restrictions reach the query layer as custom from/where fragments placed in the activity context
 * before the query main executes the action. The same context holds "queryList", which cancel and
 * uncancel update in place so the list shows the new status without a new query. Grid data is
 * served as JSON, bill status is reported to the page, and modify stamps dates and the handler.
 */
package org.evlaren.financemanagement.billmanagement.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;
import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.financemanagement.billmanagement.vo.FinanceBillVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.constant.MQuerySchemeTypeCon;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.action.core.IBfpAction;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.Page;

public class FinanceBillPrintMain extends PGeneralVoucherMain implements IFinanceBillPrintMain{
	public void initial() throws BfpException {
		// Both modes switch off the default class permission filter. The normal mode also installs
		// the staff filter before the parent's initial query runs, while the receive mode builds
		// its own scheme list and query.
		String flag = this.getParameter("flag");
        if(!StringUtils.isEmpty(flag)&&flag.equals("financeBillReceive")){
            this.getBfpActivityContext().put("closeDefaultMClassPermission",true);
            this.initialFinanceBillReceive();
        }else{
        	this.getBfpActivityContext().put("closeDefaultMClassPermission",true);
        	addDefaultQueryCondition();
        	super.initial();
        }
        
    }
	
	public String getExecActionResult(MAction action) {
        // Chooses the result name the framework navigates to. In receive mode, both initial and
        // queryData go to "financeBillReceiveInitial"; otherwise initial goes to "mainInitial".
        // Every other case defers to the parent.
        if(action.getCode().equals("initial")){
            String flag = this.getParameter("flag");
    	    if(!StringUtils.isEmpty(flag)&&flag.equals("financeBillReceive"))
            	return "financeBillReceiveInitial";
            return "mainInitial";
            
        }else if(action.getCode().equals("queryData")){
            String flag = this.getParameter("flag");
            if(!StringUtils.isEmpty(flag)&&flag.equals("financeBillReceive"))
            	return "financeBillReceiveInitial";
            return super.getExecActionResult(action);
        }else
        	return super.getExecActionResult(action);
    }
	
	public void execAction(MAction action) throws BfpException {
        // queryData and commonQuery bypass the parent and go straight to the query main, after the
        // filter for the current mode is put in the context. commonQuery uses the staff filter
        // whatever the flag is.
        if(action.getCode().equals("queryData")){
            String flag = this.getParameter("flag");
            if(!StringUtils.isEmpty(flag)&&flag.equals("financeBillReceive"))
                 this.initPreAndNextPageQueryList(action);
            else{
            	addDefaultQueryCondition();
            	((IBfpAction)this.getQueryMain()).execAction(action);
            }
        }else if(action.getCode().equals("commonQuery")){
        	addDefaultQueryCondition();
        	((IBfpAction)this.getQueryMain()).execAction(action);
        }else
        	super.execAction(action);
    }
	
	public void changeCompany() throws BfpException { 
		super.changeCompany();
	}
	
	public void changeProject() throws BfpException {
		// Fields are written onto the current value object, while project and company are read
		// from getValueObject(). A missing company falls back to the controller's company, and a
		// missing project is set to null.
		FinanceBillVO vo = (FinanceBillVO)this.getCurrentValueObject();
		
		// 加项目相关内容
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
				this.getValueObject(), "project");
		if (project != null) {
			vo.setProject(project);
		} else {
			vo.setProject(null);
		}

		// 加公司相关内容
		CompanyVO company = (CompanyVO) BfpBeanUtils.getValueByProperty(
				this.getValueObject(), "company");
		if (company != null) {
			vo.setCompany(company);
		} else {
			vo.setCompany(this.getCompany());
		}
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		super.changeProject();
	}
	
	/**
     * 取JqGrid主表数据
     */
    public void getJqGridData() throws BfpException {
        try{
            String property = this.getParameter("property");
            // The per-property grid settings must already be in the context; they give the keys
            // under which the Page and the data list are stored.
            JSONObject params = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property);
            // If the "jqGridInitial_" marker for this property is present, the request reuses the
            // list already in the context and clears the marker. Requests without the marker rerun
            // the query with the current mode's filter.
            if(this.getBfpActivityContext().get("jqGridInitial_"+property)!=null)
                this.getBfpActivityContext().remove("jqGridInitial_"+property);
            else{
            	MAction action = new MAction();
                action.setCode("queryData");
                String flag = this.getParameter("flag");
                if(!StringUtils.isEmpty(flag)&&flag.equals("financeBillReceive"))
                     this.initPreAndNextPageQueryList(action);
                else{
                	addDefaultQueryCondition();
                	((IBfpAction)this.getQueryMain()).execAction(action);
                }
            }
            Page page = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));
            // A missing Page is created and stored so the next request finds the same paging
            // state.
            if(page==null){
                page = new Page();
                this.getBfpActivityContext().put(params.getString("pageKey"), page);
            }
                
            Collection dataList = (List)this.getBfpActivityContext().get(params.getString("dataKey"));
            JSONObject tb = this.getJqGridJsonData(params, dataList, page);
            HttpServletResponse rep = this.getResponse();
            rep.setContentType("text/json;charset=gbk");
            // Each "<\/" in the serialized JSON is turned back into "</" before writing; an
            // IOException while writing is only printed.
            rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
        }catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 取当前单据状态，状态为2时按是否为最小部门票据返回2或10
     */
    public void getBillStatusByOid() throws BfpException {
    	this.setUiEvent(true);
    	FinanceBillVO vo = (FinanceBillVO)this.getCurrentValueObject();
    	if(vo!=null){
    		short billStatus = vo.getBillStatus();
    		// Only status 2 needs the "isMinDeptFinanceBill" service: a true answer returns 2 as a
    		// short, false returns 10. Any other status is returned unchanged, and nothing is
    		// returned when there is no current record.
    		if(billStatus==2){
    			List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam(vo,FinanceBillVO.class);
		        spList.add(sp);
		        boolean isMinDeptBill = (Boolean)this.InvokeCtrlService("isMinDeptFinanceBill", spList);
		        if(isMinDeptBill)
		        	this.addInitData("returnValue", (short) 2);
		        else
		        	this.addInitData("returnValue", 10);
    		}else
    			this.addInitData("returnValue", billStatus);    		
    	}
    }
    
    /**
     * 取当前单据状态
     */
    public void getBillStatusAtCancel() throws BfpException {
    	this.setUiEvent(true);
    	FinanceBillVO vo = (FinanceBillVO)this.getCurrentValueObject();
    	// Returns the raw status, without the status-2 lookup done in getBillStatusByOid; nothing
    	// is returned when no record is current.
    	if(vo!=null)
    		this.addInitData("returnValue", vo.getBillStatus());
    }
    
    
    /**
     * 保存作废信息
     */
    public void saveCancle() throws BfpException {
    	String flag = this.getParameter("flag");
		if(!StringUtils.isEmpty(flag)){
			// After the service call, the in-memory copy keeps the old status in
			// originalBillStatus before status is set to 4, so uncancel can restore it. The
			// destroy person becomes the current staff or null and the destroy date today, and
			// updateItem replaces the entry in "queryList".
			if(flag.equals("cancel")){
				FinanceBillVO vo = (FinanceBillVO)this.getCurrentValueObject();
				List<ServiceParam > spList = new ArrayList<ServiceParam>();
		        ServiceParam sp = new ServiceParam(vo,FinanceBillVO.class);
		        spList.add(sp);
		        sp = new ServiceParam("cancel",String.class);
		        spList.add(sp);
		        this.InvokeCtrlService("updateFinanceBillAtCancel", spList);
		        vo.setOriginalBillStatus(vo.getBillStatus());
		        vo.setBillStatus((short) 4);
		        vo.setDestroyPerson(this.getUser().getStaff()==null?null:this.getUser().getStaff());
		        vo.setDestroyDate(new Date(System.currentTimeMillis()));
		        this.getBfpActivityContext().updateItem("queryList", vo);
			}
			// Reverses cancel in memory: the status saved in originalBillStatus comes back, the
			// saved value is reset to 0, and the destroy person and date are cleared. The change
			// is again mirrored into "queryList".
			if(flag.equals("uncancel")){
				FinanceBillVO vo = (FinanceBillVO)this.getCurrentValueObject();
				List<ServiceParam > spList = new ArrayList<ServiceParam>();
		        ServiceParam sp = new ServiceParam(vo,FinanceBillVO.class);
		        spList.add(sp);
		        sp = new ServiceParam("uncancel",String.class);
		        spList.add(sp);
		        this.InvokeCtrlService("updateFinanceBillAtCancel", spList);
		        vo.setBillStatus(vo.getOriginalBillStatus());
		        vo.setOriginalBillStatus((short) 0);
		        vo.setDestroyPerson(null);
		        vo.setDestroyDate(null);
		        this.getBfpActivityContext().updateItem("queryList", vo);
			}
		}
	}
    
	public void modify() throws BfpException {
		// After the parent prepares the record for editing, pay date and deal date are set to
		// today and the handler to the current staff (or null). The object is then registered
		// again so the page works on these values.
		super.modify();
		FinanceBillVO vo = (FinanceBillVO)this.getValueObject();
		vo.setPayDate(new Date(System.currentTimeMillis()));
		vo.setGestor(this.getUser().getStaff()==null?null:this.getUser().getStaff());
		vo.setDealDate(new Date(System.currentTimeMillis()));
		this.enrollOprValueObject(vo);
	}
	
	/**
     * 添加默认的查询条件
     */
	private void addDefaultQueryCondition(){
		// When no staff is bound to the user, nothing is put in the context. The leading comma and
		// "and" let the fragments follow the query's own from and where clauses. Alias m1 joins
		// the receive application, keeping only bills linked to one whose receivePerson is this
		// staff.
		StaffVO staff = this.getUser().getStaff();
		if(staff!=null){
			String from = " , ReceiveBillApplyVO m1 ";
			String where = " and m1.oid=FinanceBillVO.receiveBillApply and FinanceBillVO.receiveBillApply is not null and m1.receivePerson.oid='"+staff.getOid()+"'";
			this.getBfpActivityContext().put("promptParamCustomFrom", from);
			this.getBfpActivityContext().put("promptParamCustomWhere", where);			
		}		
	}
	
    /**
     * 票据收取执行初始化执行
     * 
     * @throws BfpException
     */
    private void initialFinanceBillReceive() throws BfpException {
        MActivity activity = this.getMActivity();
        // The activity's own scheme is used when set. Otherwise the query main's first scheme
        // becomes current and is stored on the activity, so that scheme list must not be empty.
        MQueryScheme qScheme = activity.getMQueryScheme();
        List list = this.getQueryMain().getQuerySchemeList();
        if (qScheme != null) {
            this.getQueryMain().setCurrentScheme(activity.getMQueryScheme());
        } else {
            this.getQueryMain().setCurrentScheme((MQueryScheme) list.get(0));
            activity.setMQueryScheme((MQueryScheme) list.get(0));
        }

        // 如果只能用一个查询方案，那么动作面板就不能列出其它查询方案
        List schemalist = new ArrayList();
        // Unless the activity is limited to one scheme, every scheme except prompt-type ones is
        // offered as a node; when limited, only the activity's scheme is listed.
        if (!activity.isUseOnlyQS()) {
            for (int i = 0; i < list.size(); i++) {
                MQueryScheme mQueryScheme = (MQueryScheme) list.get(i);
                if (mQueryScheme.getUseType() != MQuerySchemeTypeCon.PROMPT) {
                    Node n = new Node(mQueryScheme.getOid(), mQueryScheme.getName());
                    schemalist.add(n);
                }
            }
        } else {
            Node n = new Node(activity.getMQueryScheme().getOid(), activity.getMQueryScheme().getName());
            schemalist.add(n);
        }
        this.addInitData("querySchema", schemalist);

        MQueryScheme qs = activity.getMQueryScheme();
        // The "noCompany" flag is set on a clone, so the activity's scheme itself is not changed.
        // If cloning fails, the stack trace is printed and the uncloned scheme is queried without
        // the flag.
        try {
            qs = (MQueryScheme) qs.clone();
            qs.setValue("noCompany", true);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // 执行缺省的查询方案
        MQueryScheme queryScheme = activity.getMQueryScheme();
        // The query runs only for an auto-show scheme. The receive filter is set and the class and
        // project permission flags are put in the context for the find, and the class flag is
        // removed after it. The result fills both the page's value list and "queryList".
        if (queryScheme != null && queryScheme.isAutoShow()) {
            this.addQueryContidionAtReceive();
            this.getBfpActivityContext().put("closeDefaultMClassPermission",true);
            this.getBfpActivityContext().put("closeDefaultProjectPermission",true);
            List dataList = this.find(qs);
            this.getBfpActivityContext().remove("closeDefaultMClassPermission");
            this.addInitData("valueObjectList", dataList);
            this.getBfpActivityContext().put("queryList", dataList);
        }
        // Column titles come from a scheme stored in the context under "querySchema" when there is
        // one, otherwise from the activity's scheme.
        if(this.getBfpActivityContext().get("querySchema")!=null)
            this.addInitData("tableTitle", this.getTableTitle((MQueryScheme)this.getBfpActivityContext().get("querySchema")));
        else
            this.addInitData("tableTitle", this.getTableTitle(queryScheme));
    }

    /**
     * 取票据收取上一页与下一页的內部实现
     * 
     * @throws BfpException
     */
    private void initPreAndNextPageQueryList(MAction action) throws BfpException {
        // The filter and permission flag must be in place before the query main executes the
        // action, which leaves its result in "queryList". The flag is removed only after the
        // titles are built.
        this.addQueryContidionAtReceive();
        this.getBfpActivityContext().put("closeDefaultMClassPermission",true);
        ((IBfpAction)this.getQueryMain()).execAction(action);
        List dataList = (List)this.getBfpActivityContext().get("queryList");
        this.addInitData("valueObjectList", dataList);
        MQueryScheme queryScheme = this.getMActivity().getMQueryScheme();
        if(this.getBfpActivityContext().get("querySchema")!=null) 
            this.addInitData("tableTitle", this.getTableTitle((MQueryScheme)this.getBfpActivityContext().get("querySchema")));
        else
            this.addInitData("tableTitle", this.getTableTitle(queryScheme));
        this.getBfpActivityContext().remove("closeDefaultMClassPermission");
        
    }

    private void addQueryContidionAtReceive(){
        String companyOidInput = this.getParameter("companyOid");
        String projectOid = this.getParameter("projectOid");
        String prefixOfSequenceNoInput = this.getParameter("prefixOfSequenceNo");
        String beginSequenceNoInput = this.getParameter("beginSequenceNo");
        String endSequenceNoInput = this.getParameter("endSequenceNo");
        // Blank inputs become null or -1, and a non-numeric begin or end number makes
        // Integer.valueOf throw NumberFormatException.
        String companyOid = StringUtils.isEmpty(companyOidInput)?null:companyOidInput;
        String prefixOfSequenceNo = StringUtils.isEmpty(prefixOfSequenceNoInput)?null:prefixOfSequenceNoInput;
        int beginSequenceNo = StringUtils.isEmpty(beginSequenceNoInput)?-1:Integer.valueOf(beginSequenceNoInput);
        int endSequenceNo = StringUtils.isEmpty(endSequenceNoInput)?-1:Integer.valueOf(endSequenceNoInput);
        
        // A filter is built only with a company, a begin number of at least 0 and an end not below
        // it. For begin 20 and end 5, or a blank number (-1), no filter is set and any earlier
        // "promptParamCustomWhere" stays in place.
        if(companyOid!=null&&beginSequenceNo>=0&&endSequenceNo>=beginSequenceNo){
            /**
                     Query Where公式(eg:公司B+000006+0+15：公司，前缀符，序号，序号长度):
                      and FinanceBillVO.company.oid='B' 
                       and FinanceBillVO.prefixOfSequenceNo='000006'
                       and FinanceBillVO.sequenceNo>=0
                       and FinanceBillVO.sequenceNo<=15
             */
            // 请求参数中的单引号需转义
            String queryWhere = 
                        " and FinanceBillVO.company.oid='"+companyOid.replace("'", "''")+"'"+
                        (StringUtils.isEmpty(projectOid)?"":" and FinanceBillVO.project.oid='"+projectOid.replace("'", "''")+"'")+
                        (prefixOfSequenceNo==null?" and FinanceBillVO.prefixOfSequenceNo is null":(" and FinanceBillVO.prefixOfSequenceNo='"+prefixOfSequenceNo.replace("'", "''")+"'"))+
                        " and FinanceBillVO.sequenceNo>="+beginSequenceNo+
                        " and FinanceBillVO.sequenceNo<="+endSequenceNo;
            // A null prefix yields an "is null" test rather than an equality, and an empty project
            // oid adds no project condition. The accepted values are echoed back to the page as
            // init data.
            this.getBfpActivityContext().put("promptParamCustomWhere", queryWhere);
            this.addInitData("companyOid", companyOid);
            this.addInitData("prefixOfSequenceNo", prefixOfSequenceNo);
            this.addInitData("beginSequenceNo", beginSequenceNo);
            this.addInitData("endSequenceNo", endSequenceNo);
        } 
    }
}
