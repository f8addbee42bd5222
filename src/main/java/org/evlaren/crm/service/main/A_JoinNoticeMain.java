/*
 * Drives the join-notice voucher screen. New vouchers are prefilled with today's date, join status
 * 1, the user's staff member as gestor, and one detail line per schedule-maintenance record of
 * type 4. The line collection named by getEditDetailProperty is then rendered into table init
 * data. changeProject rebuilds the voucher through createNewValueObject while keeping the chosen
 * project. setQeruySchemeParam places filter values and a custom where clause in the activity
 * context for the contract prompt, and showInformation is the only action with its own result
 * name.
 */
package org.evlaren.crm.service.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.service.vo.JoinNoticeVLineVO;
import org.evlaren.crm.service.vo.JoinNoticeVVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.ServiceFlowVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.servicemanagement.basedata.vo.ScheduleMaintainVO;

public class A_JoinNoticeMain extends PHdVoucherMain implements IA_JoinNoticeMain{


	/**
	 * Names the voucher's detail-line collection, the same collection that createNewValueObject
	 * fills with addLine.
	 */
	public String getDetailProperty(){
		
		
		return "joinNoticeVLine";
	}

	
	/**
	 * createNewValueObject splits this on commas and emits one tableTitle_ and one tableData_
	 * entry per name, so this single name gives tableTitle_joinNoticeVLine and
	 * tableData_joinNoticeVLine.
	 */
	public String getEditDetailProperty() {
		
		return "joinNoticeVLine";
	}
	/**
	 * Every action code, whether create, modify, showInformation or any other, is handed to the
	 * base class unchanged; only the result name differs, in getExecActionResult.
	 */
	public void execAction(MAction action) throws BfpException{
		String code=action.getCode();
		if(code.equals("create")){
			super.execAction(action);
		}
		else if(code.equals("modify")){
			super.execAction(action);
		}
		else if(code.equals("showInformation"))   
		{
			super.execAction(action);
		}
		else{
			super.execAction(action);
		}
	}

	
	public String getExecActionResult(MAction action) {
		// showInformation maps to a result of the same name, and every other code keeps the base
		// class's result.
		if("showInformation".equals(action.getCode())){
			 return "showInformation";
		}
		
		return super.getExecActionResult(action);
	}
	
	
	private JoinNoticeVLineVO generateDetailVO(JoinNoticeVVO jn){
		JoinNoticeVLineVO line = new JoinNoticeVLineVO();
		line.setParent(jn);
		line.setOprStatus((short) 1);
		
		return line;
		
	}
	
	private Collection getServiceFlowLines() throws BfpException{
		Collection data = this.getAllDataByVO(new ServiceFlowVO());
		
		
		if(data!=null){
			for(Iterator it = data.iterator();it.hasNext();){
				ServiceFlowVO sf = (ServiceFlowVO)it.next();
				short type = sf.getServiceType();
				if(type == 4)
				{
					return sf.getServiceFlowLine();
				}
			}
		}
		
		return null;
	}
	
	private Collection getAllDataByVO(IBfpValueObject vo) throws BfpException{
		Collection data = null;
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();

		ServiceParam param = new ServiceParam();
		param.setParam(vo.getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		
		ServiceParam param2 = new ServiceParam();
		param2.setParam((short) 3);
		param2.setParamType(short.class);
		paramList.add(param2);
		
		data = (List)InvokeCtrlService("findAll", paramList);
		return data;
	}
	
	
	private boolean checkHasJoined(IBfpValueObject vo) throws BfpException{
		
		JoinNoticeVVO jn=(JoinNoticeVVO)vo;
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		
		ServiceParam param = new ServiceParam();
		param.setParam(jn.getContract());
		param.setParamType(SaleContractVO.class);
		paramList.add(param);
		
		Object[] data = (Object[])InvokeCtrlService("checkHasJoined", paramList);
		
		Integer count = (Integer)data[0];
		if(count.longValue()!=0) return false;
		else return true;
		
	}

	
	
	/**
	 * 根据组件情况设置查询方案参数界面事件
	 * 
	 * @throws BfpException
	 */
	public void setQeruySchemeParam() throws BfpException {

		//设置uiEvent标志，标明uiEvent为true
		setUiEvent(true);
		
		//获得页面组件标识
		String component = this.getParameter("component");
		// Only the contract component gets the custom prompt setup; any other component falls back
		// to the base class's query-scheme handling.
		if(component != null && component.equals("contract")){
			JoinNoticeVVO vo = getVO();
			// Company and project must be chosen before contracts can be listed, because both go
			// into the prompt parameters below.
			if(vo.getCompany() == null){
				throw new BizException("公司不可以为空!");
			}
			if(vo.getProject() == null ){
				throw new BizException("项目不可以为空");
			}
			//添加查询方案参数
			Map params = new HashMap();
			params.put("company", this.getVO().getCompany());
			params.put("project", this.getVO().getProject());
			getBfpActivityContext().put("promptParam", params);
			
			// Keeps sale contracts with status 3 that no join notice with status 3 refers to. When
			// the voucher already holds a contract, an or-branch matching its oid is appended.
			String where =" and not exists (select 1 from JoinNoticeVVO vo where vo.contract=SaleContractVO and vo.status=3) and SaleContractVO.status=3";
			if (vo.getContract() != null) {
				where += " or SaleContractVO.oid='" + quoteLiteral(vo.getContract().getOid())
						+ "'";
			}
			getBfpActivityContext().put("promptParamCustomWhere",	where);
			
		}else{
			super.setQeruySchemeParam();
		}
		
			// returnValue is set to true on every path that does not throw, including the
			// base-class branch.
			addInitData("returnValue", "true");
		
	}
	
	
	
	private JoinNoticeVVO getVO(){
		return (JoinNoticeVVO)getValueObject();
	}

	/**
	 * Doubles each single quote so the oid stays one SQL string literal, e.g. a'b becomes a''b;
	 * null passes through as null.
	 */
	private static String quoteLiteral(String value){
		return value == null ? null : value.replace("'", "''");
	}

	
	protected IBfpValueObject createNewValueObject() throws BfpException {
		JoinNoticeVVO vo = (JoinNoticeVVO)super.createNewValueObject();

		// New vouchers start dated today as a java.sql.Date with join status 1; the gestor stays
		// unset when the user has no staff record.
		vo.setStartTime(new Date(System.currentTimeMillis()));
		vo.setJoinStatus((short) 1);
	    if(this.getUser().getStaff()!=null) vo.setGestor(this.getUser().getStaff());
	    
	    // findByProperties gets the schedule-maintenance class code plus empty name and value
	    // arrays, so no property condition is passed.
	    List<ServiceParam> paramList = new ArrayList<ServiceParam>();

		ServiceParam sp = new ServiceParam();
		sp.setParamType(String.class);
		sp.setParam(new ScheduleMaintainVO().getMClassValueObjectCode());
		paramList.add(sp);
		
		sp = new ServiceParam();
		sp.setParamType(String[].class);
		sp.setParam(new String[]{});
		paramList.add(sp);
		sp = new ServiceParam();
		sp.setParamType(Object[].class);
		sp.setParam(new Object[]{});
		paramList.add(sp);
		
		List result = (List)InvokeCtrlService("findByProperties", paramList);
		if(result!=null && result.size()>0){
			for(Iterator it = result.iterator() ; it.hasNext() ;){
				ScheduleMaintainVO smvo = (ScheduleMaintainVO)it.next();
				JoinNoticeVLineVO svo = new JoinNoticeVLineVO();
				svo.setOprStatus((short) 1);
				// Only records of type 4 become lines, each carrying the record's name as its
				// service flow line; records of other types add nothing.
				if(smvo.getType()==4){
				   svo.setServiceFlowLine(smvo.getName());
				   vo.addLine("joinNoticeVLine", svo);
				}
			}
			
			// Registration, init data, company permission and table XML happen only when the query
			// returned at least one record. With a null or empty result, the prefilled voucher is
			// returned without them.
			this.enrollOprValueObject(vo);
			
			addInitData("oprValueObject", vo);
			// 单据初始化时，主组织以及公共部门可取
			this.enrollCompany(this.getUser().getCompany());// 添加权限
			this.setContinueSave();
			String[] properties = StringUtils.split(getEditDetailProperty(), ",");
    		if(properties!=null){
    			for(int i = 0; i < properties.length; i++){
    				this.addInitData("tableTitle_"+properties[i], this.getTableTitleXML(properties[i]));
    				this.addInitData("tableData_"+properties[i], this.getTableDataXML(this.getValueObject(), properties[i]));
    			}
    		}
    		
    		this.setBFPEditTableActions();
			return vo;
		}
		return vo;
	}
	
	public void changeProject() throws BfpException {
		// The project is read from the object being edited before createNewValueObject builds a
		// fresh voucher, so the selection can be carried over.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		IBfpValueObject bfpObject = createNewValueObject();
		if(project!= null) {
			BfpBeanUtils.setValue(bfpObject, "project", project, new Class[]{IProjectVO.class});
		}
		
		// The new voucher is published and registered on every call, including when
		// createNewValueObject skipped that step because no schedule records were found.
		addInitData("oprValueObject", bfpObject);
		this.enrollOprValueObject(bfpObject);
	}
	

	
}
