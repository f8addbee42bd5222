/*
 * Drives the web side of overtime application vouchers. viewUseInfo refills department and
 * position, either from a chosen firm position by climbing the org tree or from the overtime staff
 * member. checkIsOverLap gathers the same staff member's other sheets with status 2 or 3 and asks
 * DateUtil whether the new time range overlaps them. save passes the tempAddCount request
 * parameter on as addInfo. createNewValueObject fills defaults from the HR settings and the
 * current user. addCountNum and findAddCount send values back to the page as returnValue.
 */
package org.evlaren.hrsystem.timemanage.main;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.hrsystemsetting.main.HRSystemSettingUtil;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.timemanage.vo.AddWorkAppManageVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * @explain: 加班申请控制类
 */
public class AddWorkAppManageMain extends HdVoucherMain implements IAddWorkAppManageMain {

	@Override
	public String getExecActionResult(MAction action) {
		// Both action codes are mapped to result names, and any other code goes to the parent.
		if("viewUseInfo".equals(action.getCode())) {
      	    return "mntInput";
		}else if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	public void viewUseInfo()throws BfpException{
        MUI mui = getCurrentEditMUI(getMClass());
        addInitData("actionList", this.getCurrentMActionList(mui, null));
        addInitData("ui", mui);
        setPropertyMap(this.getMClass(), "oprValueObject");
        
        AddWorkAppManageVO sslv = (AddWorkAppManageVO)this.getValueObject();
		// This is the firm position picked on the form. When it is present it overrides the staff
		// member's own department and position.
		String firmPostionOid = getParameter("model.oprValueObject.addWorkMan_firmPosition");
		//重新由职务得到部门 oid
		if(!StringUtils.isEmpty(firmPostionOid)){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam("FirmPositionVO",String.class);
			paramList.add(param);
			param = new ServiceParam(firmPostionOid,String.class);
			paramList.add(param);
			// The control service's findByPrimaryKey takes the class code first and then the oid.
			FirmPositionVO firmPositionVO = (FirmPositionVO)this.InvokeCtrlService("findByPrimaryKey",paramList);
			if(firmPositionVO!=null){
				OrgUnitVO org = firmPositionVO.getSuperOrgUnit();
				//向上找到部门节点vo
				int i=50;
				// Climbs while the parent is still a firm position, for at most 50 steps, so a
				// long or looping chain still ends. If the top is not a DepartmentVO, the
				// department is left unchanged.
				while(org instanceof FirmPositionVO && i>0){
					org = ((FirmPositionVO)org).getSuperOrgUnit();
					i--;	
				}
				if(org!=null){
					if(org instanceof DepartmentVO)
						sslv.setDepartment((DepartmentVO)org);
				}
				// The position is set even when no department was found.
				sslv.setPosition(firmPositionVO);
		 	
			}
		}else{
		// With no position parameter, both department and position are copied from the overtime
		// staff member.
		StaffVO sv = sslv.getAddWorkMan();
		if(sv!=null){
		sslv.setDepartment(sv.getDepartment());
		sslv.setPosition(sv.getFirmPosition());
		}
		}
		addInitData("oprValueObject",sslv);
        initialData();
        //设置连续保存参数
        setContinueSave();
	}

	public boolean checkIsOverLap() throws BfpException {
		// The call is marked as a UI event unless it runs under the save action.
		if(!this.getAction().getCode().equals("save")){
			this.setUiEvent(true);
		}else{
			this.setUiEvent(false);
		}
		boolean result = false;
        AddWorkAppManageVO vo = (AddWorkAppManageVO)this.getValueObject();
        // Without both times there is nothing to compare, so the result is false.
        if("".equals(vo.getBeginTime())||vo.getBeginTime()==null||"".equals(vo.getEndTime())||vo.getEndTime()==null){
        	return result;
        }
       ArrayList paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new AddWorkAppManageVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(new String[]{"addWorkMan"});
		param.setParamType(String[].class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(new Object[]{vo.getAddWorkMan()});
		param.setParamType(Object[].class);
		paramList.add(param);
		
		// Returns every overtime sheet whose addWorkMan equals this sheet's staff member.
		List<AddWorkAppManageVO> list = (List)this.InvokeCtrlService("findByProperties", paramList);
		
		
		// Keyed by begin time, so two approved sheets with the same begin time keep only the latest
		// end time, whose range covers the shorter one.
		Map<Timestamp,Timestamp> timeMap = new HashMap<Timestamp,Timestamp>();
		if(list!=null&&!list.isEmpty()){
			for(AddWorkAppManageVO sivo : list){
				if(sivo.getBeginTime()!=null&&sivo.getEndTime()!=null){
					if(sivo.getStatus()==3||sivo.getStatus()==2){
						// The sheet being edited is skipped so it cannot overlap itself.
						if(!sivo.getOid().equals(vo.getOid())){
						  Timestamp prevEnd = timeMap.get(sivo.getBeginTime());
						  if(prevEnd==null||sivo.getEndTime().after(prevEnd)){
						    timeMap.put(sivo.getBeginTime(), sivo.getEndTime());
						  }
						}
					}
				}
				// This switch sits inside the loop, so the check runs after each entry against the
				// map built so far. The value left after the last entry is the one returned.
				// Operation statuses other than 1 and 2 leave the result false.
				switch(vo.getOprStatus()){
				case 1:
					result = DateUtil.checkDateIsOverlap(vo.getBeginTime(), vo.getEndTime(), timeMap);
					this.addInitData("returnValue", result);
					break;
				case 2:
					result = DateUtil.checkDateIsOverlap(vo.getBeginTime(), vo.getEndTime(), timeMap);
					this.addInitData("returnValue", result);
					break;
				}
			}
		}
	return result;	
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
	  // A missing or empty parameter is stored as the integer 0, otherwise as the raw string.
	  String result=  getParameter("tempAddCount");
	  if(result !=null&&!result.equals("")){
	    bfpValueObject.setAddInfo("tempAddCount",getParameter("tempAddCount"));
	  }else{
		bfpValueObject.setAddInfo("tempAddCount", 0);  
	  }
	 
		return super.save(bfpValueObject);
	}

	@Override
	public IBfpValueObject createNewValueObject() throws BfpException {
		AddWorkAppManageVO aw= (AddWorkAppManageVO) super.createNewValueObject();
		    HRSystemSettingVO HRvo= HRSystemSettingUtil.getInstance().getSettings(null);
		    // The overtime unit defaults from the settings. The staff member, position and
		    // department default from the current user's staff record.
		    aw.setAddUnit(HRvo.getOvertimeUnits());
		    aw.setAddWorkMan(this.getUser().getStaff());
		    aw.setPosition(this.getUser().getStaff().getFirmPosition());
		    aw.setDepartment(this.getUser().getStaff().getDepartment());
		initialData();
		return aw;
	}
	
	public void addCountNum() throws BfpException{
		setUiEvent(true);
		 HRSystemSettingVO HRvo= HRSystemSettingUtil.getInstance().getSettings(null);
		  // With no settings, no returnValue is added.
		  if(HRvo!=null){
			 int num= HRvo.getOvertimePrecision();
		  
			initialData();
			setContinueSave();
		    addInitData("returnValue",num);
		  }
		
	}
	
	
	public void findAddCount() throws BfpException{
		setUiEvent(true);
		// The oid request parameter is the only argument passed to the control service's
		// findAddCount. The BigDecimal it returns goes back to the page.
		String removeStaff = getParameter("oid");
		List<ServiceParam> paramList =new ArrayList<ServiceParam>();
		ServiceParam  sp1 =new ServiceParam();
		sp1.setParamType(String.class);
		sp1.setParam(removeStaff);
		paramList.add(sp1);
		BigDecimal result=(BigDecimal)this.InvokeCtrlService("findAddCount", paramList);
		initialData();
		setContinueSave();
	    addInitData("returnValue",result);
	}
}
