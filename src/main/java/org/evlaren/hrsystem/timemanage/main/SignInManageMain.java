/*
 * Backs the sign-in (clock-in) record voucher page. A new record starts out filled from the
 * logged-in user's staff entry. viewUseInfo refreshes the record's department and position, either
 * from a position oid sent with the request or from the staff already on the record, and renders
 * through the "mntInput" result. checkIsRep asks TimeManageUtil whether a record with the same
 * person and time already exists, and returns the answer in the init data.
 */
package org.evlaren.hrsystem.timemanage.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.timemanage.vo.SignInManageVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * 打卡管理 
 *
 */
public class SignInManageMain extends HdVoucherMain implements ISignInManageMain {

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	/**
	 * 追加的动作结果
	 *  用户自定义的动作应该在，重写次方法中。
	 * 
	 *  @param action
	 *  @return
	 */
	public String getExecActionResult(MAction action) {
		// Two custom action codes map to their own result names; every other code uses the
		// parent's mapping.
		if ("viewUseInfo".equals(action.getCode())) {
			return "mntInput";
		}
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	public void viewUseInfo() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		// Request values under the oprValueObject prefix are bound onto the value object before it
		// is read on the next line.
		this.setPropertyMap(getMClass(),"oprValueObject");
		SignInManageVO sslv = (SignInManageVO)getValueObject();
		// A position oid from the form takes priority; only when it is empty does the staff
		// already on the record drive the lookup.
		String firmPostionOid = this.getParameter("model.oprValueObject.singInMan_firmPosition");
		if(!StringUtils.isEmpty(firmPostionOid)){
			List paramList = new ArrayList();
			// findByPrimaryKey takes the class code first and the oid second, both passed as
			// String parameters.
			ServiceParam param = new ServiceParam("FirmPositionVO", String.class);
			paramList.add(param);
			param = new ServiceParam(firmPostionOid, String.class);
			paramList.add(param);
			FirmPositionVO fp = (FirmPositionVO)InvokeCtrlService("findByPrimaryKey", paramList);
			if(fp!=null){
				OrgUnitVO ou = fp.getSuperOrgUnit();
				// Climbs through nested positions until it reaches a unit that is not a position,
				// for example position → position → department in two steps; the counter caps the
				// climb at 50 steps so a looping parent chain cannot spin forever.
				int i = 50;
				while(ou instanceof FirmPositionVO && i > 0){
					ou = ((FirmPositionVO)ou).getSuperOrgUnit();
					i --;
				}
				// Only a department ancestor is written; if the climb ends at another kind of unit
				// or at null, the record keeps its previous department.
				if(ou!=null&&ou instanceof DepartmentVO){
					sslv.setDepartment((DepartmentVO)ou);
				}
				sslv.setPosition(fp);
				
			}
		}else{
			StaffVO sv = sslv.getSingInMan();
			if(sv!=null){
				// A staff member with no position sends an empty oid, not null, to the lookup.
				String postionOid = sv.getFirmPosition()==null?"":sv.getFirmPosition().getOid();
				
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam("FirmPositionVO", String.class);
				paramList.add(param);
				param = new ServiceParam(postionOid, String.class);
				paramList.add(param);
				FirmPositionVO fp = (FirmPositionVO)InvokeCtrlService("findByPrimaryKey", paramList);
				// In this branch the department comes straight from the staff member, not from the
				// position's parent chain.
				sslv.setDepartment(sv.getDepartment());
				sslv.setPosition(fp);
			}
		}
		addInitData("oprValueObject", sslv);
		initialData();
		setContinueSave();
	}
	
	public boolean checkIsRep() throws BfpException{
		// Only calls made outside the save action are flagged as UI events.
		if(!this.getAction().getCode().equals("save")){
			this.setUiEvent(true);
		}
		boolean result = false;
		SignInManageVO vo = (SignInManageVO) getValueObject();
		// The duplicate lookup runs only when oprStatus is 1; for any other status the method
		// returns false and adds no returnValue.
		switch (vo.getOprStatus()) {
		case 1:
			result = TimeManageUtil.getInstance().checkIsRep("SignInManageVO",
					new String[] { "singInMan", "singInTime" },
					new Object[] { vo.getSingInMan(), vo.getSingInTime() });
			addInitData("returnValue", result);
			break;

		default:
			break;
		}

		return result;
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		
		return super.save(bfpValueObject);
	}
	@Override
	public IBfpValueObject createNewValueObject() throws BfpException {
		// Each default reads getUser().getStaff(), so the logged-in user must have a staff record;
		// that staff member becomes both the sign-in person and the handler.
		SignInManageVO vo=(SignInManageVO)super.createNewValueObject();
		//当前登录人员
		vo.setSingInMan(this.getUser().getStaff());
		vo.setDepartment(this.getUser().getStaff().getDepartment());
		vo.setPosition(this.getUser().getStaff().getFirmPosition());
		vo.setAppHandler(this.getUser().getStaff());

		return vo;
	}
}
