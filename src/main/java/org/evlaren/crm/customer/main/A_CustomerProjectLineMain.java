/*
 * Assigns chosen customers to a company's project, one assignment record per customer. The prompt
 * filter hides customers already tied to the chosen project. selectCustomer turns the picked oids
 * into detail lines on the edited record. save then copies each of those lines into a record of
 * the same type, parented to its customer, and sends them all to the control service in one batch.
 * The results are merged back into the activity context's queryList. The record's company and
 * project must be set before both the customer prompt and save.
 */
package org.evlaren.crm.customer.main;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomeAssignLineVO;
import org.evlaren.crm.customer.vo.CustomerProjectLineVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.template.main.HdBasicDataMain;

/**
 * 客户项目分配：将选中的客户分配到指定公司的项目中
 */
public class A_CustomerProjectLineMain extends HdBasicDataMain implements IA_CustomerProjectLineMain{
	/**
	 * 返回子ＶＯ属性名
	 */
	public String getDetailProperty() {
		// Every lookup and append of detail lines in this class uses this key.
		return "customeAssignLine";
	}
	
	/**
	 *　改写父类的方法，增加了三个自己实现的方法。
	 */
	@Override
    public String getExecActionResult(MAction action)//路由
	{
        // Routing reads the code from getAction(), not from the action argument. Only codes
        // outside these three fall through to the parent.
        if(getAction().getCode().equals("selectCustomer")) return "mntInput";
        if(getAction().getCode().equals("showInformation")) return "showInformation";
        if(getAction().getCode().equals("initialDetail"))
        {
        	//表体，前台界面无此动作
        	this.addInitData("actionList",null);
        	return "mntDetailInitial";
        }
        return super.getExecActionResult(action);
    }

	/**
	 * 自己实现的方法之一，增加了过滤条件，
	 * 条件是：不是编辑的客户所属项目并且该客户还没有分配到这个项目中来
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException{
		// Marks this call as a UI event, so its answer is the returnValue init data.
		setUiEvent(true);
		String component=getParameter("component");//获取GET过来的参数名，此为客户信息
		// 获取当前VO
		CustomerProjectLineVO vo=(CustomerProjectLineVO)getValueObject();
		// The filter is set only for the customer prompt; other components just get returnValue.
		if(component!=null&&component.equals("customer")){
			if(vo.getCompany()==null)
				throw new BizException("请选择公司!");
			if(vo.getProject()==null)
				throw new BizException("请选择项目");
			Map params=new HashMap();
			params.put("company",vo.getCompany());
			getBfpActivityContext().put("promptParam",params);
			String projectOid=StringEscapeUtils.escapeSql(vo.getProject().getOid());
			// Keeps customers whose own project differs from the chosen one and that have no
			// assignment line for that project. The trailing or clause matches the edited record's
			// own oid. Both oids are SQL-escaped before they are spliced into the text.
			String where=" and CustomerVO.project!='"+ projectOid +"' and not exists"  
                        +"(select line.oid from CustomerProjectLineVO line where line.parent=CustomerVO and line.project='"+ projectOid +"')"
						+" or CustomerVO.oid='"+ StringEscapeUtils.escapeSql(vo.getOid()) +"'";
			getBfpActivityContext().put("promptParamCustomWhere",where);
		}
		addInitData("returnValue","true");
	}

	/**
	 * 自己实现的方法之一，从界面传入的参数中取得所有的 (多条CustomerVO数据)
	 * oid,再从中间表中取出CustomerVO数据
	 */
	public void selectCustomer() throws BfpException{
		// 构造UI
		MUI mui=getCurrentEditMUI(getMClass());
		// The page is built before the lines are added, so the form shows the record with the new
		// lines.
		addInitData("actionList",getCurrentMActionList(mui,null));
		addInitData("ui",mui);
		// 构造常量数据
		setConstantData(getMClass());
		// 构造包含操作对象的Map
		setPropertyMap(getMClass(),"oprValueObject");
		// 构造初始化数据
		initialData();
		// 构造保存方法的标志
		setContinueSave();
		CustomerProjectLineVO vo=(CustomerProjectLineVO)getValueObject();
		List<CustomerVO> list=getSelectedCustomers();
		// A null list means no oid resolved to a customer, and the record is shown unchanged.
		if(list!=null&&!list.isEmpty()){
			Collection collection=vo.getLine("customeAssignLine");
			if(collection!=null&&!collection.isEmpty()){
				for (CustomerVO customer : list) {
					// 判断客户是否已经存在
					boolean flag=true;
					for(Iterator it=collection.iterator();it.hasNext();){
						CustomeAssignLineVO oldLine=(CustomeAssignLineVO)it.next();
						// Lines without a customer never count as a match. A selected customer
						// whose oid is already on a line gets no second line.
						if(oldLine.getCustomer()!=null&&oldLine.getCustomer().getOid().equals(customer.getOid())){
							flag=false;
							break;
						}
					}
					if(flag){
						// 获得选中的客户 创建客户分配明细信息
						CustomeAssignLineVO line=(CustomeAssignLineVO)createNewDetailValueObject(getDetailMClass("customeAssignLine"));
						line.setParent(vo);
						line.setCustomer(customer);
						// Millisecond timestamps currently have 13 digits, so save, which keeps
						// only 18-character oids, treats these lines as new; they are moved
						// forward so that no two lines share an oid.
						line.setOid(CustomerAssignMain.nextLineOid());
						// 将新客户分配明细信息对象置于传递对象中
						vo.addLine("customeAssignLine",line);
					}
				}
			}else{
				// With no existing lines there is nothing to compare against, so every selected
				// customer gets a line.
				for (CustomerVO customer : list) {
					// 获得选中的客户 创建客户分配明细信息
					CustomeAssignLineVO line=(CustomeAssignLineVO)createNewDetailValueObject(getDetailMClass("customeAssignLine"));
					line.setParent(vo);
					line.setCustomer(customer);
					line.setOid(CustomerAssignMain.nextLineOid());
					// 将新客户分配明细信息对象置于传递对象中
					vo.addLine("customeAssignLine",line);
				}
			}
		}
		// 登记操作对象
		enrollOprValueObject(vo);
		// 添加操作对象
		addInitData("oprValueObject",vo);
	}
	/**
	 * 获得勾选的(多个)客户VO对象
	 */
	private List<CustomerVO> getSelectedCustomers(){
		// The oid parameter is a comma list, so "a,b" becomes two keys. A missing parameter leaves
		// no keys, and the method returns null.
		String[] primaryKeys=getParameter("oid")==null?null:getParameter("oid").split(",");
		List<CustomerVO> list=new ArrayList<CustomerVO>();
		for(int i=0;primaryKeys!=null&&i<primaryKeys.length;i++){
			// The prompt's cached queryList for this login is tried first, so the service is
			// called only for keys it lacks.
			CustomerVO valueObject=(CustomerVO)this.getBfpMainContext().getContext(getLoginNo()+"prompt").get("queryList",primaryKeys[i]);
			// 从中间表中取数据 找到数据  就不执行findByPrimaryKey方法了
			// 找不到数据就执行findByPrimaryKey方法
			if(valueObject==null){
				List paramList=new ArrayList();
				ServiceParam param=new ServiceParam();
				param.setParam("CustomerVO");
				param.setParamType(String.class);
				paramList.add(param);
				param=new ServiceParam();
				param.setParam(primaryKeys[i]);// 主键
				param.setParamType(String.class);
				paramList.add(param);
				try{
					// If the lookup throws, valueObject stays null and that key is skipped.
					valueObject=(CustomerVO)this.InvokeCtrlService("findByPrimaryKey",paramList);
				}catch(BfpException e){}
			}
			if(valueObject!=null)
				list.add(valueObject);
		}
		// An empty result is returned as null, which is why callers test for null before isEmpty.
		return list.size()==0?null:list;
	}
	/**
	 * 创建一个新的客户项目VO(父类中的)
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException{
		CustomerProjectLineVO vo=(CustomerProjectLineVO)super.createNewValueObject();
		// The handler is set only when the logged-in user has a staff record; the date is always
		// today.
		if(this.getUser().getStaff()!=null)vo.setDealPerson(getUser().getStaff());
		vo.setDealDate(new Date(System.currentTimeMillis()));
		return vo;
	}
	/**
	 * 保存(父类中的)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException{
		CustomerProjectLineVO vo=(CustomerProjectLineVO)bfpValueObject;
		if(vo.getCompany()==null)
			throw new BizException("请选择公司!");
		if(vo.getProject()==null)
			throw new BizException("请选择项目");
		Collection collection=vo.getLine("customeAssignLine");// 获取客户分配明细
		// With no detail lines, nothing is saved and the record is returned as given.
		if(collection!=null&&!collection.isEmpty()){
			List<CustomerProjectLineVO> projectList=new ArrayList<CustomerProjectLineVO>();
			for(Iterator it=collection.iterator(); it.hasNext();){
				CustomeAssignLineVO line=(CustomeAssignLineVO)it.next();
				// Only lines with a customer and operation status 1 become assignment records.
				if(line.getCustomer()!=null&&line.getOprStatus()==1){
					// The defaults set by createNewValueObject are replaced here with the edited
					// record's handler and date.
					CustomerProjectLineVO newObj=(CustomerProjectLineVO)createNewValueObject();
					newObj.setParent(line.getCustomer());
					newObj.setCompany(vo.getCompany());
					newObj.setProject(vo.getProject());
					newObj.setDealPerson(vo.getDealPerson());
					newObj.setDealDate(vo.getDealDate());
					// 原始数据
					if(!StringUtils.isEmpty(line.getOid())&&line.getOid().length()==18)
						newObj.setOid(line.getOid());
					
					// 删除明细数据
					newObj.setLine("customeAssignLine",null);
					projectList.add(newObj);
				}
			}
			if(projectList.size()>0){
				// 添加保存列表到ParamList中
				List paramList=new ArrayList();
				// All records go to the service in one call as a single List parameter.
				ServiceParam sp=new ServiceParam(projectList,List.class);
				paramList.add(sp);
				// 调用业务服务类方法
				List<CustomerProjectLineVO> resultList=(List<CustomerProjectLineVO>)this.InvokeCtrlService("save",paramList);
				if(resultList!=null&&!resultList.isEmpty()){
					for (CustomerProjectLineVO result : resultList) {
						// 刷新中间表 queryList
						if(this.getBfpActivityContext().get("queryList")==null)
							this.getBfpActivityContext().put("queryList",new ArrayList());
						// contains relies on the value objects' equals. A match is replaced in
						// place; anything else is appended.
						if(((List)getBfpActivityContext().get("queryList")).contains(result))
							this.getBfpActivityContext().updateItem("queryList",result);
						else 
							this.getBfpActivityContext().addItem("queryList",result);
					}
				}
			}
		}
		// The edited record is returned, not the saved results.
		return vo;
	}

	/**
	 * 查看，回显数据（父类中也有）
	 */
	@Override
	public void showInformation() throws BfpException{
		super.showInformation();
		CustomerProjectLineVO vo=(CustomerProjectLineVO)getValueObject();
		// A record with a parent customer is shown with one detail line for that customer, so the
		// grid is not empty.
		if(vo.getParent()!=null){
			CustomeAssignLineVO line=(CustomeAssignLineVO)createNewDetailValueObject(getDetailMClass("customeAssignLine"));
			line.setParent(vo);
			line.setCustomer(vo.getParent());
			// A 13-digit millisecond oid is not 18 characters long, so save does not keep it when
			// this line is stored.
			line.setOid(String.valueOf(System.currentTimeMillis()));
			vo.addLine("customeAssignLine",line);
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject",vo);
	}
}
