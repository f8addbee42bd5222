/*
 * Controller for the member activity voucher. The getDep and getUnit UI events fill the organizer
 * department and host unit on the edited activity. getExecActionResult then sends both back to the
 * edit input view so the values show.
 */
package org.evlaren.membermanager.memberactivitymanager.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.membermanager.memberactivitymanager.vo.MemberActivityVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

/**
 * 会员活动票据处理控制器
 */
public class MemberActivityMain extends VoucherWithAttachmentMain implements
		IMemberActivityMain {
	/**
	 * 找到票据详细行属性名域.
	 * @return
	 */
	public String getDetailProperty() {
		// Property name of the voucher's detail lines.
		return "memberActivityLine";
	}
	@Override
	public String getExecActionResult(MAction action) {
		//如果不是系统内置action
		if (action.getCode().equals("getDep")) {
	      
			return "mntInput";
			
		} else if (action.getCode().equals("getUnit")) {
	      
			return "mntInput";
			
		} else if (action.getCode().equals("showInformation")) {
		      
			
			return "showInformation";
			
		}
		// Codes other than getDep, getUnit and showInformation are resolved by the parent.
		return super.getExecActionResult(action);
	}
	/**
	 * 通过部门职位和活动承办人带出部门
	 * @throws BfpException
	 */
	public void getDep() throws BfpException{
		// Rebuilds the edit UI data first, then runs the same part-time lookup as the feedback
		// controller. It always reports "true" rather than the department name.
		this.setUiEvent(true);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui,
						null));
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		MemberActivityVO mvo = (MemberActivityVO)this.getValueObject();
		//取得兼职职务的主键值
		String foid = this.getParameter("model.oprValueObject.organizer_firmPosition");		
		String soid="";
		DepartmentVO dvo = null;
		if(mvo!=null){		
			StaffVO svo =mvo.getOrganizer();
			if(svo!=null){
				soid =svo.getOid();
				//组织hql
				String hql="from PartTimeInformationVO vo where vo.partTimePosition.oid=? and vo.parent.oid=?";
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(hql);
				param.setParamType(String.class);
				paramList.add(param);

				param = new ServiceParam();
				param.setParam(new Object[] {foid, soid});
				param.setParamType(Object[].class);
				paramList.add(param);

				List<PartTimeInformationVO> partlist = (List<PartTimeInformationVO>) this.getServiceInvoker().servcieInvoker(null,
						"findByHQL", paramList);
				// With no part-time record for this position and organizer, the staff member's own
				// department is used.
				if(partlist==null||partlist.size()==0){				
					mvo.setOrganizerDept(svo.getDepartment());
				}else{
					dvo=partlist.get(0).getPartTimeDepartment();
					mvo.setOrganizerDept(dvo);
				}
			}
		}
		this.addInitData("returnValue", "true");
		
	}
	public void getUnit() throws BfpException{
		this.setUiEvent(true);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui,
						null));
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		MemberActivityVO mvo = (MemberActivityVO)this.getValueObject();
		if(mvo!=null){
			ContractVO cvo = mvo.getContract();
			if(cvo!=null){
				// The host unit becomes the name of the contract's party B; nothing changes when
				// the activity or contract is null.
				mvo.setHostUnit(cvo.getPartB().getName());
			}
		}
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * 设置查询方案参数，其中条件值、结果集等的准备由form完成，这里针对特殊的业务要求来设置.
	 * @throws BfpException
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Uses the parent's query scheme setup unchanged.
		super.setQeruySchemeParam();
	}
}
