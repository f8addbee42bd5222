/*
 * Drives the check-out voucher screens by filling a new voucher from an existing choose-house
 * order and narrowing which orders can be picked. create finds the order by the chooseHouseOid
 * parameter or as the latest status-3 order for the room parameter, then copies its customer,
 * room, company and project. setQeruySchemeParam limits the order picker to uncancelled status-3
 * orders of the voucher's own company and project. changeChooseHouse re-copies fields when another
 * order is picked, and most other overrides only delegate to the superclass.
 */
package org.evlaren.salemangement.choosehousemanagement.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;

import java.sql.Date;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.salemangement.choosehousemanagement.vo.CancelHouseVO;
import org.evlaren.salemangement.choosehousemanagement.vo.CentralizedChooseHouseVO;

/**
 * 退房主控
 */
public class CancelHouseMain extends PGeneralVoucherMain implements
		ICancelHouseMain {

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
	    
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		String code = action.getCode();
		// Both custom actions map to a result name: showInformation to its own name and
		// changeChooseHouse to mntInput, so the edit view is shown again after the fields are
		// refreshed.
		if("showInformation".equals(code)) {
			return "showInformation";
		} else if ("changeChooseHouse".equals(code)) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
	}

	@Override
	protected List getActionListGroup(List actionList, MUI mui, String property) {
		
		return super.getActionListGroup(actionList, mui, property);
	}

	@Override
	protected List getCurrentMActionList(MUI mui, String property) {
		
		return super.getCurrentMActionList(mui, property);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		CancelHouseVO chooseHouseVO = (CancelHouseVO) super
				.createNewValueObject();
		/**
		 * 设置制单人
		 */
		chooseHouseVO.setGestor(this.getUser() == null ? null : this.getUser().getStaff());
		/**
		 * 设置凭证日期
		 */
		chooseHouseVO.setVoucherDate(new Date(System.currentTimeMillis()));
		return chooseHouseVO;
	}

	@Override
	public void create() throws BfpException {
		super.create();
		/**
		 * 凭证日期
		 */
		CancelHouseVO chooseHouseVO = (CancelHouseVO) this.getValueObject();
		chooseHouseVO.setVoucherDate(new Date(System.currentTimeMillis()));
		chooseHouseVO.setGestor(this.getUser().getStaff());
		/**
		 * 从前端获取选房单oid
		 */
		CentralizedChooseHouseVO chooseHouse = null;
		// The room lookup below runs after this one, so when both parameters are given and the
		// room has a status-3 order, that order replaces the one found by oid.
		String chooseHouseOid = getParameter("chooseHouseOid");
		if(StringUtils.isNotEmpty(chooseHouseOid)){
			chooseHouse = (CentralizedChooseHouseVO) this.findByPrimaryKey("CentralizedChooseHouseVO", chooseHouseOid);
		}
		
		/**
		 *  从前端获取房间oid
		 */
		String room = getParameter("room");
		if(StringUtils.isNotEmpty(room)){
			// 转义单引号, 防止HQL注入
			String escapedRoom = room.replace("'", "''");
			// Orders are sorted newest first by createTime and only the first is taken; an empty
			// result keeps whatever the oid lookup found.
			List lists = this.findByHQL(" from CentralizedChooseHouseVO where room.oid='"+escapedRoom+"' and status=3 order by createTime desc");
			if(lists!=null && !lists.isEmpty())
				chooseHouse = (CentralizedChooseHouseVO) lists.get(0);
		}
		
		
		if(chooseHouse != null){
			/**
			 * 设置单据信息
			 */
			chooseHouseVO.setChooseHouse(chooseHouse);
			chooseHouseVO.setSaleOpporunity(chooseHouse.getSaleOpporunity());
			chooseHouseVO.setCustomerName(chooseHouse.getCustomerName());
			chooseHouseVO.setRoom(chooseHouse.getRoom());
			chooseHouseVO.setCompany(chooseHouse.getCompany());
			chooseHouseVO.setProject(chooseHouse.getProject());
			// The controller's own company follows the copied order's company, not an earlier
			// choice.
			this.setCompany(chooseHouseVO.getCompany());
			this.enrollCompany(chooseHouseVO.getCompany());
			/**
			 * 控制页面组件
			 */
			/**
			 * 项目锁定
			 */
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
			this.enrollComponentStatus("model.oprValueObject.chooseHouse.voucherID", true, true);
		}
	}

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		/**
		 * 对选房字段弹窗的特殊处理
		 */
		CancelHouseVO chooseHouseVO = (CancelHouseVO) this.getValueObject();
		String component = this.getParameter("component");
		// Only the order picker gets the custom filter; any other component falls back to the
		// superclass query parameters.
		if(StringUtils.isNotEmpty(component) && component.equals("chooseHouse")){
			/**
			 * 如果项目/公司为null 提示项目级联属性
			 */
			if(chooseHouseVO.getProject()==null){
				throw new BfpException("请选择项目!");
			}
			if(chooseHouseVO.getCompany()==null){
				throw new BfpException("请选择公司!");
			}
			StringBuilder hql = new StringBuilder();
			hql.append(" and CentralizedChooseHouseVO.company.oid ='")
				.append(chooseHouseVO.getCompany().getOid()).append("' ")
				.append("and CentralizedChooseHouseVO.project.oid ='")
				.append(chooseHouseVO.getProject().getOid()).append("' ")
				.append("and CentralizedChooseHouseVO.status =").append(3)
				.append(" and CentralizedChooseHouseVO.cancelPerson is null");
			// The clause begins with 'and' and keeps only status-3 orders with no cancelPerson in
			// the voucher's company and project.
			this.getBfpActivityContext().put("promptParamCustomWhere", hql.toString());
		}else{
			super.setQeruySchemeParam();
		}
		// returnValue is set to true on both paths.
		this.addInitData("returnValue", true);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		
		return super.save(bfpValueObject);
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}
	
	/**
	 * 更改选房单
	 * @throws BfpException
	 */
	public void changeChooseHouse() throws BfpException {
		CancelHouseVO cancelHouseVO = (CancelHouseVO) getValueObject();
		if(cancelHouseVO!=null && cancelHouseVO.getChooseHouse()!=null){
			CentralizedChooseHouseVO chooseHouse =  cancelHouseVO.getChooseHouse();
			// Unlike create, only the sales opportunity, customer name and room are copied;
			// company and project stay as they are.
			cancelHouseVO.setSaleOpporunity(chooseHouse.getSaleOpporunity());
			cancelHouseVO.setCustomerName(chooseHouse.getCustomerName());
			cancelHouseVO.setRoom(chooseHouse.getRoom());
		}
		
		// A null voucher or one without an order skips the copy but is still enrolled and sent
		// back, and initEditUI rebuilds the edit view.
		enrollOprValueObject(cancelHouseVO);
		this.addInitData("oprValueObject", cancelHouseVO);
		initEditUI();
	}
	
	
}
