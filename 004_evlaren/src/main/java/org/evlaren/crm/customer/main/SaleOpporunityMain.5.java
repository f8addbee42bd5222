package org.evlaren.crm.customer.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IPDataVO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import net.sf.json.JSONObject;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupMemberLineVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class SaleOpporunityMain extends PHdVoucherMain implements ISaleOpporunityMain {

	public void initSales() throws BfpException{
		IPDataVO vo = (IPDataVO)this.getValueObject();
		boolean isRent = false;
		if(this.getNodeCode().equals("BFPID000000LFY0002$SaleOpporunity")){
			isRent = true;
		}
        /*
         * 已提交 或者 已审批的机会已扫描的置业顾问进行处理
         */
        if(vo != null && vo.getOprStatus() != 0){
            List<ServiceParam> list = new ArrayList<ServiceParam>();
            list.add(new ServiceParam(vo.getCompany(), CompanyVO.class));
            list.add(new ServiceParam(vo.getProject(), ProjectVO.class));
            ProjectSaleParameterVO psp = SaleManagementUtils.getCompanySaleParameter(this, this.getCompany().getOid());
            list.add(new ServiceParam(vo.getOprStatus() == 0?false:!psp.isAllowSaleMultiProject(), boolean.class));
            list.add(new ServiceParam(vo.getOprStatus() != 0?true:false, boolean.class));
            list.add(new ServiceParam(vo.getOprStatus(), short.class));
            List sales = (List)this.InvokeCtrlService("findsalesbyProject", list);
            List _sales = (List)this.findValue("model.sales");
            _sales.clear();
            if(sales != null){
                Iterator it = sales.iterator();
                while(it.hasNext()){
                    SaleGroupMemberLineVO sml = (SaleGroupMemberLineVO)it.next();
                    SaleGroupVO sg = sml.getParent();
                    if(isRent){
                		if(sg.getOpporunityType() != 2){
                			continue;
                		}
                	}else{
                		if(sg.getOpporunityType() == 2){
                			continue;
                		}
                	}
                    StaffVO stf = sml.getProjectStaff();
                    Node node = new Node();
                    node.setKey(stf.getOid());
                    node.setValue(stf.getName()+"["+sg.getName()+"]");
                    _sales.add(node);
                    if(this.getUser().getStaff() != null && this.getUser().getStaff().getOid().equals(stf.getOid())){
                    }
                }
            }
            /*
             * 查询所有的提交支持混销方式
             */
            list = new ArrayList<ServiceParam>();
            list.add(new ServiceParam(vo.getCompany(), CompanyVO.class));
            list.add(new ServiceParam(vo.getProject(), ProjectVO.class));
            list.add(new ServiceParam(vo.getOprStatus() == 0?false:!psp.isAllowSaleMultiProject(), boolean.class));
            list.add(new ServiceParam(vo.getOprStatus() != 0?true:false, boolean.class));
            list.add(new ServiceParam((short) 0, short.class));
            sales = (List)this.InvokeCtrlService("findsalesbyProject", list);
            List unionSales = (List)this.findValue("model.unionSales");
            unionSales.clear();
            if(sales != null){
                Iterator it = sales.iterator();
                while(it.hasNext()){
                    SaleGroupMemberLineVO sml = (SaleGroupMemberLineVO)it.next();
                    SaleGroupVO sg = sml.getParent();
                    if(isRent){
                		if(sg.getOpporunityType() != 2){
                			continue;
                		}
                	}else{
                		if(sg.getOpporunityType() == 2){
                			continue;
                		}
                	}
                    StaffVO stf = sml.getProjectStaff();
                    Node node = new Node();
                    node.setKey(stf.getOid());
                    node.setValue(stf.getName()+"["+sg.getName()+"]");
                    if(this.getUser().getStaff() != null && this.getUser().getStaff().getOid().equals(stf.getOid())){
                        continue;
                    }
                    unionSales.add(node);
                }
            }
        }
        /* 未提交 或者是 置业顾问数据已经存有*/
        else if(vo != null && vo instanceof SaleOpporunityVO){
        	SaleOpporunityVO sp = (SaleOpporunityVO)vo;
        	if(sp.getSales() != null){
	        	List _sales = (List)this.findValue("model.sales");
	        	_sales.clear();
	        	Node node = new Node();
	        	node.setKey(sp.getSales().getOid());
	            node.setValue(sp.getSales().getName()+"["+sp.getSaleGroup().getName()+"]");
	            _sales.add(node);
        	}
            List unionSales = (List)this.findValue("model.unionSales");
            unionSales.clear();
            Collection us = sp.getUnionSales();
            if(us != null){
            	Iterator it = us.iterator();
                while(it.hasNext()){
                	StaffVO s = (StaffVO)it.next();
                	Node node = new Node();
	                node.setKey(s.getOid());
	                node.setValue(s.getName());
	                unionSales.add(node);
                }
            }
        }
	}
	
    /**
     * 加载枚举值数据
     *
     * @param clazz
     */
    @Override
    protected void setConstantData(MClass clazz) {
        super.setConstantData(clazz);
        try {
            MClass mClass = this.getMClass("Customer");
            this.setConstantData(mClass,new String[]{"maryState"});
        } catch (BfpException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 检查客户唯一性约束
     * 
     * @throws BfpException
     */
    public  void customerUniqueCheck() throws BfpException{
		SaleOpporunityVO vo = (SaleOpporunityVO)this.getValueObject();
		CustomerVO customer = (CustomerVO)vo.getAddInfo("Customer");
		customer.setProject(vo.getProject());
        List paramList = new ArrayList();
		paramList.add(new ServiceParam(customer == null?null:customer,CustomerVO.class));
		paramList.add(new ServiceParam(vo.getCompany().getOid(),String.class));
		paramList.add(new ServiceParam(customer == null?null:customer.getOid(),String.class));
		paramList.add(new ServiceParam(this.getParameter("name"),String.class));
		paramList.add(new ServiceParam(this.getParameter("officeTel"),String.class));
		paramList.add(new ServiceParam(this.getParameter("spareTel"),String.class));
		paramList.add(new ServiceParam(this.getParameter("homeTel"),String.class));
		paramList.add(new ServiceParam(this.getParameter("certificateID"),String.class));
    	if(vo.getOpporunityType() != 2){
			Map rs = (Map)this.InvokeCtrlService("checkCustomerBySaleParameterSet", paramList);
			try {
				this.getResponse().setCharacterEncoding("utf-8");
				this.getResponse().getWriter().println(Jacksons.toJson(rs));
			} catch (IOException e) {
				e.printStackTrace();
			}
    	}else{
    		paramList.add(new ServiceParam((short) 2,short.class));
    		Map rs = (Map)this.InvokeCtrlService("checkCustomerBySaleParameterSet", paramList);
			try {
				this.getResponse().setCharacterEncoding("utf-8");
				this.getResponse().getWriter().println(Jacksons.toJson(rs));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
    /**
     * 根据对象的唯一标识从后台获取数据对象
     * 
     * @param mClassCode
     * 	元数据类编码，如Product
     * @param oid
     * 	对象唯一标识oid
     * @return IBfpValueObject
     */
    @Override
    protected IBfpValueObject findByPrimaryKey(String mClassCode,String oid) throws BfpException{
        IBfpValueObject vo =(IBfpValueObject) this.getBfpActivityContext().get(mClassCode + "DataList", oid);
        boolean has = vo != null;
        if(vo == null || vo.getAddInfo("allInfo") == null || (!(Boolean)vo.getAddInfo("allInfo"))){
            List paramList = new ArrayList();
            paramList.add(new ServiceParam(mClassCode, String.class));
            paramList.add(new ServiceParam(oid, String.class));
            vo = (IBfpValueObject)InvokeCtrlService("findByPrimaryKey", paramList);
            if(vo != null){
            	vo.setAddInfo("allInfo", true);
            	if(has){
            		this.getBfpActivityContext().updateItem(mClassCode + "DataList", vo);
            	}else{
            		this.getBfpActivityContext().addItem(mClassCode + "DataList", vo);
            	}
            	try {
					vo = (IBfpValueObject)vo.clone();
				} catch (CloneNotSupportedException e) {
					
				}
            }
        }
        return vo;
    }
    
    /**
     * 获得公司级销售参数设置
     * 
     * @return ProjectSaleParameterVO
     */
    private ProjectSaleParameterVO getProjectSaleParameter(CompanyVO company) throws BfpException {
        ProjectSaleParameterVO parameter = null;
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(company,CompanyVO.class));
        parameter = (ProjectSaleParameterVO) this.InvokeCtrlService("findSaleParameter", paramList);
        return parameter;
    }
    
    /**
     * 获得集团销售参数设置
     * 
     * @return ProjectSaleParameterVO
     * @throws BfpException
     */
    private ProjectSaleParameterVO getGroupSaleParameter() throws BfpException {
        ProjectSaleParameterVO parameter = (ProjectSaleParameterVO) this.getBfpActivityContext().get("groupSaleParameter");
        if(parameter == null){
            parameter = (ProjectSaleParameterVO) this.InvokeCtrlService("findSaleParameter", null);
            this.getBfpActivityContext().put("groupSaleParameter", parameter);
        }
        return parameter;
    }
    
    protected void setCustomerParam() throws BfpException{
    	ProjectSaleParameterVO parameter = this.getGroupSaleParameter();
    	//集团层级参数设置不支持客户共享机制时
    	if(!parameter.isCustomerGroupShare()){
    		CompanyVO company = this.getValueObject().getCompany();
    		if(company == null){
    			company = this.getCompany();
    		}
    		Map params = new HashMap();
    		params.put("company", company);
    		this.getBfpActivityContext().put("promptParam", params);
    		Map readonly = new HashMap();
    		readonly.put("company", true);
    		this.getBfpActivityContext().put("viewSchemeStatus", readonly);
    	}
    }
    
    /**
     * 获得项目级销售参数设置
     * 
     * @return ProjectSaleParameterVO
     * @throws BfpException
     */
    private ProjectSaleParameterVO getProjectSaleParameter(ProjectVO project) throws BfpException {
        ProjectSaleParameterVO parameter = null;
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(project,ProjectVO.class));
        parameter = (ProjectSaleParameterVO) this.InvokeCtrlService("findSaleParameter", paramList);
        return parameter;
    }
    
    @Override
    public String getEditDetailProperty(){
		return "customerContactLine";
	}
    
    @Override
    public MActivity getMActivity(){
        String property = this.getParameter("property");
        property = StringUtils.isEmpty(property)?(String)this.getRequest().getAttribute("_currentProperty"):property;
		if(!StringUtils.isEmpty(property)&&"customerContactLine".equals(property)){
			MActivity activity = this.getMActivityByCode(null,"A_Customer");
			activity.setCode(super.getMActivity().getCode());
			return activity;
		}
		return super.getMActivity();
	}
	
	@Override
	public MActivity getMActivity(CompanyVO company){
		String property = this.getParameter("property");
        property = StringUtils.isEmpty(property)?(String)this.getRequest().getAttribute("_currentProperty"):property;
		if(!StringUtils.isEmpty(property)&&"customerContactLine".equals(property)){
			MActivity activity = this.getMActivityByCode(company,"A_Customer");
			activity.setCode(super.getMActivity(company).getCode());
			return activity;
		}
		return super.getMActivity(company);
	}
    
    @Override
    protected IBfpValueObject getValueObject(){
        String property = this.getParameter("property");
        property = StringUtils.isEmpty(property)?(String)this.getRequest().getAttribute("_currentProperty"):property;
		if(!StringUtils.isEmpty(property)&&"customerContactLine".equals(property)){
			IBfpValueObject vo = super.getValueObject();
			return vo == null?null:(IBfpValueObject)vo.getAddInfo("Customer");
		}
		return super.getValueObject();
    }
	
	@Override
	protected void parseJqGridDatas(String tblProperty)throws BfpException{
    	if("customerContactLine".equals(tblProperty)){
	    	this.getRequest().setAttribute("_currentProperty",tblProperty);
	    	try{
	    		super.parseJqGridDatas(tblProperty);
	    	}finally{
	    		this.getRequest().removeAttribute("_currentProperty");
	    	}
    	}else{
    		super.parseJqGridDatas(tblProperty);
    	}
    }

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        String property = this.getParameter("property")==null?"":this.getParameter("property");
        property = StringUtils.isEmpty(params.getString("property"))?property:params.getString("property");
        if("customerSaleOpporunity".equals(property)){
        	List titles = (List)this.getBfpActivityContext().get(params.getString("titleKey"));
        	if(titles == null){
        		titles = this.getTableTitle(this.findQuerySchemeByCode("CustomerSaleOpporunityQuery"));
        		this.getBfpActivityContext().put(params.getString("titleKey"), titles);
        	}
        }else if("transactionRecords".equals(property)){
        	List titles = (List)this.getBfpActivityContext().get(params.getString("titleKey"));
        	if(titles == null){
        		titles = this.getTransactionRecordsTableTitle();
        		this.getBfpActivityContext().put(params.getString("titleKey"), titles);
        	}
        }else if("operateLogDatas".equals(property)){
        	List titles = (List)this.getBfpActivityContext().get(params.getString("titleKey"));
        	if(titles == null){
        		titles = this.getOperateLogDatasTableTitle();
        		this.getBfpActivityContext().put(params.getString("titleKey"), titles);
        	}
        }else if("distributeList".equals(property)){
        	List titles = (List)this.getBfpActivityContext().get(params.getString("titleKey"));
        	if(titles == null){
        		titles = this.getTableTitle(this.getDistributeQueryScheme());
        		this.getBfpActivityContext().put(params.getString("titleKey"), titles);
        	}
        }
		return super.getJqGridModel(params);
	}

	@Override
	public void getJqGridData() throws BfpException {
        String property = this.getParameter("property");
        JSONObject params = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property);
        if(!"customerSaleOpporunity".equals(property)&&!"transactionRecords".equals(property)&&!"operateLogDatas".equals(property)&&!"distributeList".equals(property)){
        	super.getJqGridData();
        }else{
        	try {
				Page page = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));
				if(page == null){
					page = new Page();
					if(params.get("pageSize") != null){
						page.setPageSize(params.getInt("pageSize"));
					}
					this.getBfpActivityContext().put(params.getString("pageKey"), page);
				}
		        String currentPage = this.getParameter("currentPage");
		        currentPage = StringUtils.isEmpty(currentPage)?"1":currentPage;
		        page.setCurrentPage(Integer.valueOf(currentPage));
		        page.autoCalculate();
		        Collection dataList = this.getOtherDataList(property,page);
		        this.getBfpActivityContext().put(params.getString("dataKey"), dataList);
		        JSONObject tb = this.getJqGridJsonData(params,dataList,page);
		        HttpServletResponse rep = this.getResponse();
		        rep.setContentType("text/json;charset=gbk");
		        rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
	}
	
	private Collection getOtherDataList(String property,Page page) throws BfpException{
		if("customerSaleOpporunity".equals(property)){
			return this.customerSaleOpporunity(page);
        }else if("transactionRecords".equals(property)){
        	return this.transactionRecords(page);
        }else if("operateLogDatas".equals(property)){
        	return this.operateLogDatas(page);
        }else if("distributeList".equals(property)){
        	return this.distributeList(page);
        }
		return null;
	}
    
    private Collection customerSaleOpporunity(Page page) throws BfpException{
        MQueryScheme queryScheme = this.findQuerySchemeByCode("CustomerSaleOpporunityQuery");
        SaleOpporunityVO vo = (SaleOpporunityVO)this.getValueObject();
        String customerOid = this.getParameter("customerOid");
        if(!StringUtils.isEmpty(customerOid)){
        	// quotes in the request value are doubled so it stays inside the literal
        	queryScheme.setValue("customWhere", " and SaleOpporunityVO.customer.oid='"+customerOid.replace("'", "''")+"' and SaleOpporunityVO.status="+3);
        }else{
        	if(vo.getCustomer() == null || vo.getCustomer().getOid() == null){
                return null;
            }
            queryScheme.setValue("customWhere", " and SaleOpporunityVO.customer.oid='"+vo.getCustomer().getOid()+"' and SaleOpporunityVO.oid<>'"+vo.getOid()+"' and SaleOpporunityVO.status="+3);
        }
        queryScheme.setValue("noCompany", true);
        queryScheme.setValue("projectPermission", false);
        MQueryData mQueryData = new MQueryData();
        mQueryData.setMQueryScheme(queryScheme);
        mQueryData.setFrom(page.getStartindex());
        mQueryData.setCount(page.getPageSize());
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(mQueryData,MQueryData.class));
        List dataList = (List)this.InvokeCtrlService("findByCond", paramList);
        if(dataList != null && mQueryData.getFrom() == 0){
	    	for(Object o : dataList){
				if(o instanceof Integer){
					if(page == null){
						page = new Page();
					}
					page.setTotalNumber((Integer)o);
					page.autoCalculate();
					dataList.remove(o);
					break;
				}
			}
        }else if(dataList == null && (mQueryData.getFrom() == 0 || mQueryData.getAddInfo("page") != null)){
	    	page.setTotalNumber(Integer.valueOf(1));
	        page.autoCalculate();
	    }
        return dataList;
    }
    
    private List getTransactionRecordsTableTitle(){
		List titleList = new ArrayList();
        TableTitle tt = new TableTitle();
        tt.setName("oid");
        tt.setDisplay("hidden");
        tt.setWidth(0);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("ind");
        tt.setDisplay("序号 ");
        tt.setAlign("center");
        tt.setWidth(30);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("status");
        tt.setDisplay("状态");
        tt.setWidth(40);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("vouOid");
        tt.setDisplay("单据号");
        tt.setWidth(150);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("vType");
        tt.setDisplay("类型");
        tt.setWidth(80);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("vDate");
        tt.setDisplay("日期");
        tt.setFormat("yyyy-MM-dd");
        tt.setWidth(80);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("roomCode");
        tt.setDisplay("房号");
        tt.setWidth(150);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("money");
        tt.setDisplay("金额");
        tt.setFormat("##,###.00");
        tt.setWidth(100);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("staffName");
        tt.setDisplay("置业顾问");
        tt.setWidth(150);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("staffG");
        tt.setDisplay("业务组");
        tt.setWidth(150);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("actionCode");
        tt.setDisplay("业务Code");
        tt.setWidth(0);
        titleList.add(tt);
        
        tt = new TableTitle();
        tt.setName("activitycode");
        tt.setDisplay("activitycode");
        tt.setWidth(0);
        titleList.add(tt);
        return titleList;
	}
}
