/*
 * Drives the design-change voucher screen. The contract-enabled system parameter is read on
 * create, modify and showInformation and kept in the activity context. save then uses that flag to
 * require a design contract. New vouchers get defaults from the current user's staff record, and
 * helpers fill the design unit from the contract's party B and format date properties.
 */
package org.evlaren.designmanager.designchanging.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;

import org.evlaren.common.util.DateTime;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.designmanager.designchanging.vo.DesignChangeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class DesignChangeMain extends SuperDesignChage
  implements IDesignChangeMain {

    public String getDetailProperty() {
        return "designChangeLine";
    }
	@Override
	public void execAction(MAction action) throws BfpException
	{
		// These three actions refresh the flag, so save depends on one of them having run in the
		// same context.
		if("create".equals(action.getCode())||"modify".equals(action.getCode())||"showInformation".equals(action.getCode()))
		{
			this.addInitData("whetherEnabledContract",this.getEnabledContract());
		}
		super.execAction(action);
	}
	
	 /**
     *查找系统参数表获取‘合同是否启用’的值
     **/
    public int getEnabledContract(){
  	  int whetherEnabledContract=0;
        String enabledContract = SystemParametersUtil.getInstance().getValue("enabledContract");
        // A missing or empty parameter gives 0 and leaves the context as it was. A non-numeric
        // value makes Integer.valueOf throw NumberFormatException.
        if (enabledContract != null && !"".equals(enabledContract)) {
             whetherEnabledContract = Integer.valueOf(enabledContract);
             this.getBfpActivityContext().put("whetherEnabledContract", whetherEnabledContract);
        }
        //当没找到/合同是否启用字段时，默认为否，也就是不启用
  	  return whetherEnabledContract;
    }
    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException
 
    {
  	  DesignChangeVO vo=(DesignChangeVO)bfpValueObject;
  	  // An absent flag counts as 0, so the contract check is skipped when getEnabledContract never
  	  // stored a value.
  	  int whetherEnabledContract = (Integer)(this.getBfpActivityContext().get("whetherEnabledContract")==null?0:this.getBfpActivityContext().get("whetherEnabledContract"));
  	  // With the flag 1 and no contract the save is rejected. For example, parameter "1" and
  	  // contractID null throw, while "0" saves.
  	  if(whetherEnabledContract==1&&vo.getContractID()==null){
        throw new BfpException("设计合同不能为空！请核实");
      }
        return super.save(bfpValueObject);
    }
    public void getPartBByContract(){
        // Marks the call as a UI event before the value object is changed.
        this.setUiEvent(true);
        DesignChangeVO vo=(DesignChangeVO)this.getValueObject();
        if(vo.getContractID()!=null){
            // The design unit is overwritten even when the contract has no party B, which clears
            // it.
            vo.setDesignUnit(vo.getContractID().getPartB());
            // The return value is party B's oid, code and name joined by commas, for example
            // oid1,C01,Name; none when the contract has no party B.
            if(vo.getContractID().getPartB()!=null)
                addInitData("returnValue", vo.getContractID().getPartB().getOid()+","+vo.getContractID().getPartB().getCode()+","+vo.getContractID().getPartB().getName());
        }
    }
    public String convertDate(String property){
        String dat="";
        DesignChangeVO vo=(DesignChangeVO)this.getValueObject();
        this.getValueObject();
        if(vo!=null){
              // The named property is cast to java.sql.Date, so a property of another type throws
              // ClassCastException.
              Date date=(Date)BfpBeanUtils.getValueByProperty(vo,property);
            if(date==null){
                return dat;
            }
            else{
                java.util.Date curDate=new java.util.Date(date.getTime());
                // Gives yyyy-MM-dd text. A null date or a missing value object gives an empty
                // string.
                dat=DateTime.format(curDate, "yyyy-MM-dd");
            }
        }
        return dat;
    }
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException
	{
	    DesignChangeVO vo=(DesignChangeVO)super.createNewValueObject();
	    // The handler and department defaults are set only when the user has a staff record, and
	    // the department only when that staff has one.
	    if(this.getUser().getStaff()!=null){
            vo.setGestor(this.getUser().getStaff());
            if(this.getUser().getStaff().getDepartment()!=null){
                vo.setDealDept(this.getUser().getStaff().getDepartment());
            } 
	    }
        vo.setDealDate(new Date(System.currentTimeMillis()));
        // The new voucher is enrolled and also sent as init data oprValueObject, so the screen
        // starts from these defaults.
        this.enrollOprValueObject(vo);
        this.addInitData("oprValueObject", vo);
	    return vo;
	}
}
