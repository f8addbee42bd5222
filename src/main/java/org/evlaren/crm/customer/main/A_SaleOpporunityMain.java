/*
 * Maintains sales opportunities, handling the sales manager's close and split-order ("fendan")
 * steps. getExecActionResult maps each step to its page. closeOpporunity and fendan build the edit
 * page from the current record, and the save handlers send the record to the control service's
 * save and refresh the activity context's queryList. New records default their salesperson to the
 * logged-in staff and their sales group to one found for the project. setQeruySchemeParam narrows
 * the salesperson and sales-group prompts to the chosen company and project. Objects pass between
 * steps through the activity context under keys such as "tempObj", "queryList" and
 * "promptParamCustomWhere".
 */
package org.evlaren.crm.customer.main;

import com.fennorex.ris.util.HDateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.server.ParamList;
import org.apache.commons.lang.StringEscapeUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Title: 营销</p>
 * <p>Description: 业务机会维护（关闭、分单）</p>
 */
public class A_SaleOpporunityMain extends SuperSaleOpporunity implements IA_SaleOpporunityMain 
{

    /**
     * 得到动作关联的页面(路由)
     */
    @Override
    public String getExecActionResult(MAction action)
    {
    	//销售经理 业务机会关闭
        if(action.getCode().equals("closeOpporunity"))
            return "closeOpporunity";
        // Both save actions return to the shared success page.
        if(action.getCode().equals("saveCloseOpporunity"))
            return "mainSuccess";

    	//销售经理 业务机会分单操作
        if(action.getCode().equals("fendan"))
            return "fendan";
        if(action.getCode().equals("saveFendan"))
            return "mainSuccess";
        return super.getExecActionResult(action);
    }

    /**
     * 创建新纪录 并默认当前员工
     */
    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException
    {
      // The salesperson is the current user's staff, which can be null; then no sales group is
      // looked up.
      SaleOpporunityVO vo=(SaleOpporunityVO)super.createNewValueObject();
      vo.setSales(this.getUser().getStaff());
  	  if(vo.getSales()!=null)
  	  {//销售经理
  		StaffVO svo=vo.getSales();
  		//决策人默认有组织机构权限的销售经理
  		if(vo.getProject()!=null)
  		{
  			// The first sale group returned for this project and staff is used. An empty result
  			// clears the group. With no project, the group is left as the parent set it.
  			List list=SaleManagementUtils.querySaleGroup(vo.getProject().getOid(),svo.getOid());
  			if(list!=null&&!list.isEmpty())
  			{
  				SaleGroupVO sgvo=(SaleGroupVO)list.get(0);
  				vo.setSaleGroup(sgvo);
  			}else
  			{
  				vo.setSaleGroup(null);
  			}
  		}
  	  }
    	return vo;
    }

  //保存客户
    private void saveNewCustomer() throws BfpException
    {
    	// The customer being entered is kept in the activity context under "tempObj" and is
    	// written back there with its new contact line.
    	SaleOpporunityVO opprunityVO = this.getSaleOpporunityVO();
    	CustomerVO currentCustomer =  (CustomerVO)getBfpActivityContext().get("tempObj");
    	currentCustomer.setProject(opprunityVO.getProject());
    	currentCustomer.setCompany(opprunityVO.getCompany());
    	// The code is the current time to the second in 14 digits, so two customers saved within
    	// the same second get the same code.
    	currentCustomer.setCode(HDateTime.format(new Date(System.currentTimeMillis()), "yyyyMMddHHmmss"));
    	currentCustomer.spellLinkTel();
    	// A single contact line is made from the customer's own contact name, mobile and address,
    	// with operation status 1 and the customer's company.
    	CustomerContactLineVO contactLineVO = new CustomerContactLineVO();
    	contactLineVO.setParent(currentCustomer);
    	contactLineVO.setOprStatus((short)1);
    	contactLineVO.setCompany(currentCustomer.getCompany());
    	contactLineVO.setName(currentCustomer.getContact());
    	contactLineVO.setMobile(currentCustomer.getMobile());
    	contactLineVO.setAddress(currentCustomer.getAddress());
    	currentCustomer.addLine("customerContactLine", contactLineVO);
    	this.addInitData("tempObj",currentCustomer);
    	this.getBfpActivityContext().put("tempObj", currentCustomer);
    }
    
    /***********************销售经理 业务机会---关闭流程*************************/
    /**
     * 业务机会关闭
     * @throws BfpException
     */
    public void closeOpporunity() throws BfpException
    {
     //获得要修改的值对象
		SaleOpporunityVO vo = (SaleOpporunityVO)getCurrentValueObject();
		// With no current record, no page data is built.
		if(vo==null)return;
    	// 构造UI
		MUI mui = getCurrentEditMUI(getMClass());
		this.addInitData("actionList",getCurrentMActionList(mui,null));
		this.addInitData("ui",mui);
		// 构造常量数据
		setConstantData(getMClass());
		// 构造包含操作对象的Map
		setPropertyMap(getMClass(),"oprValueObject");
		// 构造初始化数据
		this.initialData();
		// 构造保存方法的标志
		setContinueSave();
		// The close date is stamped as today when the page opens, not when it is saved.
		vo.setCloseDate(new java.sql.Date(System.currentTimeMillis()));
	    // Company permission and the company field's component status are registered before the
	    // record is enrolled.
	    enrollCompany(vo.getCompany());//设置公司权限
	    enrollComponentStatus("model.oprValueObject.company",true,true);
		// 登记操作对象
		enrollOprValueObject(vo);
		// 添加操作对象到jsp中
		this.addInitData("oprValueObject",vo);
		initProjectData();
    }
    
    /**
     * The closed record is saved on its own; the service's returned copy replaces the record in
     * queryList.
     */
    @SuppressWarnings("unchecked")
	private void saveCloseOpporunity() throws BfpException
    {
    	// 获得当前VO
		SaleOpporunityVO vo = getSaleOpporunityVO();
		if(vo==null)return;
		// Status 2 saves the closed opportunity as a modification.
		vo.setOprStatus((short)2);
		List paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(vo);
		param.setParamType(SaleOpporunityVO.class);
		paramList.add(param);
		// vo is replaced by the service result, so the queryList update uses the saved state.
		vo=(SaleOpporunityVO)this.InvokeCtrlService("save", paramList);
		this.getBfpActivityContext().updateItem("queryList", vo);
    }
    
    
	/***********************销售经理 分单流程********************/
	/**
     * 分单时销售经理可以重新指定销售人员
     * @throws BfpException
     */
    public void fendan() throws BfpException
    {
    	//获得要修改的值对象
		SaleOpporunityVO vo = (SaleOpporunityVO)getCurrentValueObject();
		if(vo==null)return;
		// The status is set before the page is built, so the saved split order goes through as
		// status 2.
		vo.setOprStatus((short)2);//2分单
		// 构造UI
		MUI mui = getCurrentEditMUI(getMClass());
		this.addInitData("actionList",getCurrentMActionList(mui,null));
		this.addInitData("ui",mui);
		// 构造常量数据
		setConstantData(getMClass());
		// 构造包含操作对象的Map
		setPropertyMap(getMClass(),"oprValueObject");
		// 构造初始化数据
		this.initialData();
		// 构造保存方法的标志
		setContinueSave();
		enrollCompany(vo.getCompany());//设置公司权限
		enrollComponentStatus("model.oprValueObject.company",true,true);
		// 登记操作对象
		enrollOprValueObject(vo);
		// 添加操作对象到jsp中
		this.addInitData("oprValueObject",vo);
		initProjectData();
		// The current user's name is put on the request as fdHandler for the split-order page.
		this.getRequest().setAttribute("fdHandler", this.getUser().getName());
    }
    
    /**
	 * 按参数值和参数类型调用控制层服务，无参数时返回null
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	private Object invokeService(String serviceName,Object[] paramObj,Class[] paramClass) throws BfpException
	{
		  List paramList=new ParamList();
		// With no parameters, the service is not called and null is returned. Otherwise
		// paramObj[i] is paired with paramClass[i], so paramClass must be at least as long as
		// paramObj.
		if(paramObj==null||paramObj.length==0)return null;
    	int l = paramObj.length;
		for(int i=0;i<l;i++)
        {
			ServiceParam param=new ServiceParam();
    		param.setParam(paramObj[i]);
    		param.setParamType(paramClass[i]);
    		paramList.add(param);	
        }
		Object data = this.InvokeCtrlService(serviceName, paramList);
		return data;
	}
    
    /**
     * 判断是否关闭业务机会
     * @throws BfpException
     */
    public void checkedCloseOpporunity() throws BfpException
    {
    	// returnValue is set to "isOK" only when a current record exists; with none, no
    	// returnValue is added.
    	setUiEvent(true);
    	//获得要修改的值对象
		SaleOpporunityVO vo = (SaleOpporunityVO)getCurrentValueObject();
		if(vo==null)return;
		this.addInitData("returnValue", "isOK");
    }
    
    /**
     * 设置销售人员、销售小组选择的查询条件
     */
    @Override
    public void setQeruySchemeParam() throws BfpException
    {
    	setUiEvent(true);
    	String component = getParameter("component");//选择组件名
		// 获取当前VO
	  	SaleOpporunityVO vo=(SaleOpporunityVO)getValueObject();
	  	// Company and project are required for every component, not only the two prompts handled
	  	// here.
	  	if(vo.getCompany()==null) throw new BizException("请选择公司!");
		if(vo.getProject()==null) throw new BizException("请选择项目!");
	  	String sql="";
		if(component!=null&&component.equals("sales"))
		{
			// Limits the salesperson prompt to staff who are members of a sales group in the
			// record's company. The project's oid is escaped and added when it is not null.
			sql=" and StaffVO.oid in(select st.oid from SaleGroupMemberLineVO sg,StaffVO st "+
					 "  where sg.projectStaff.oid=st.oid "+
					 "  and   sg.parent.company.oid='"+StringEscapeUtils.escapeSql(vo.getCompany().getOid())+"'";
			if(vo.getProject().getOid()!=null) sql+=" and sg.parent.project.oid='"+StringEscapeUtils.escapeSql(vo.getProject().getOid())+"')";
			getBfpActivityContext().put("promptParamCustomWhere",sql);
		}
		if(component!=null&&component.equals("saleGroup"))
		{
			// The sales-group prompt gets company and project as prompt parameters instead of a
			// custom where clause.
			Map params=new HashMap();
			params.put("company",vo.getCompany());
			params.put("project",vo.getProject());
			getBfpActivityContext().put("promptParam",params);
		}
		addInitData("returnValue", "true");
    }
}
