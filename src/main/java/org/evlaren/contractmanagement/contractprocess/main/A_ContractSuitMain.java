/*
 * Drives the contract suit voucher screen. It fills defaults on new records and routes the custom
 * "displayContractInfo" action to the input screen. It also builds the filter for the contract
 * picker. execAction and getExecActionResult must agree on action codes: one runs the setup and
 * the other names the page shown afterwards. setQeruySchemeParam stores the record's project and a
 * custom where clause in the activity context for later queries.
 */
package org.evlaren.contractmanagement.contractprocess.main;

import java.sql.Date;
import java.util.HashMap;
import java.util.Map;

import org.evlaren.contractmanagement.contractprocess.vo.ContractSuitVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;

public class A_ContractSuitMain extends ContractBaseMain implements
		IA_ContractSuitMain {
	// 返回相关的明细contract集合property
	public String getDetailProperty(){
		// Must match the detail table property declared for this voucher, "contractSuitFiles".
		return "contractSuitFiles";
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The cast relies on the base class creating a ContractSuitVVO. The handler defaults to
		// the current user's staff and the handle date to the current time.
		ContractSuitVVO e = (ContractSuitVVO) super.createNewValueObject();
		// 设置默认值
		e.setGestor(getUser().getStaff());
		e.setHandlDate(new Date(System.currentTimeMillis()));
		return e;
	}
	

	

	// 执行action
	public void execAction(MAction action) throws BfpException {
		// 用户自定义操作
		if (action.getCode().equals("displayContractInfo")) { // 显示输入页面
			// The result for this same code is "mntInput", so renaming it here needs the same
			// change in getExecActionResult.
			displayContractInfo();
		} else {
			super.execAction(action);
		}
	}

	// 根据Action的配置，返回Action完成后的返回值
	public String getExecActionResult(MAction action) {
		// 用户自定义操作
		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}else if (action.getCode().equals("displayContractInfo")) { // 显示输入页面
			return "mntInput";
		} else {
			return super.getExecActionResult(action);
		}
	}

	public void displayContractInfo() throws BfpException {
		// The UI, its action buttons, the constants and the property map keyed "oprValueObject"
		// are set up before initialData runs.
		MUI mui = this.getCurrentEditMUI(getMClass()); // 取得输入界面
		addInitData("actionList", getCurrentMActionList(mui,null)); // 取得界面上的操作按钮
		addInitData("ui", mui); // 将界面关联到模板上
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject"); // 设置映射关系
		initialData(); // 初始化数据
		setContinueSave();
	}
	

	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		ContractSuitVVO vo = getValueObject();
		//设置合同单的带过滤条件的query关联合同信息
		if(component!=null && component.equals("contract")){
			Map map = (Map)this.getBfpMainContext().getContext(this.getLoginNo()+this.getParameter("activitycode"));							
			Map viewschemeparamcontrollprojecttmp = (Map)map.get("viewschemeparamcontract");		
			
			// Only a missing entry is replaced with an empty map; an existing one is updated in
			// place.
			if(viewschemeparamcontrollprojecttmp==null)
			 viewschemeparamcontrollprojecttmp = new HashMap();
			
		    viewschemeparamcontrollprojecttmp.put("project",vo.getProject());
			this.getBfpActivityContext().put("viewschemeparamcontract", viewschemeparamcontrollprojecttmp);
	
			String where_oid = "";
			if(vo.getOid()!= null && !"".equals(vo.getOid())){//如果该合同申请单已被保存
				 where_oid = " and foid <> '"+toQueryLiteral(vo.getOid())+"'";//自己关联自己不需要加，也不能加入
			}

			// Example: company oid O'K becomes 'O''K'. A null project gives "project is null".
			// Contracts referenced by stop applications with a status other than 1 or 7 are
			// excluded.
			String where_ = " and ContractVO.company.oid = '"+ toQueryLiteral(vo.getCompany().getOid())+"'"
						+(vo.getProject()==null?" and ContractVO.project is null":" and ContractVO.project.oid = '"+toQueryLiteral(vo.getProject().getOid())+"'")
						+" and ContractVO.oid not in(select ContractStopApplyVO.contract from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7) )";

		    
			getBfpActivityContext().put("promptParamCustomWhere",where_);	
		}
		else
			super.setQeruySchemeParam();
		// Both branches report "true".
		addInitData("returnValue", "true");
	}


	protected ContractSuitVVO getValueObject() {
		return (ContractSuitVVO) super.getValueObject();
	}

	// 转义查询字符串常量中的单引号
	private static String toQueryLiteral(Object value) {
		// Doubles each single quote, so a'b becomes a''b.
		return String.valueOf(value).replaceAll("'", "''");
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
	throws BfpException {
		return super.save(bfpValueObject);
	}
	public void changeProject() throws BfpException {
		super.changeProject();
		enrollComponentStatus("model.oprValueObject.voucherID",true, true);
	}	
}
