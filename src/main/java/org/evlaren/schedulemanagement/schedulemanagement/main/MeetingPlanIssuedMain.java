/*
 * Controls meeting plan issue vouchers with a meetingPlanIssuedLine detail table. New vouchers get
 * the current user's staff and today's date for both the voucher and meeting dates. They also get
 * a default attention type, found through findByProperties, which forwards a class code plus
 * parallel property and value arrays to the controller service. The class also supplies picker
 * settings for detail columns, and copies the assigned leader's department onto the voucher on
 * request.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.schedulemanagement.schedulemanagement.vo.AttentionTypeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MeetingPlanIssuedVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * <p>
 * Title: 会议计划下达模型的主控制器
 * </p>
 */
public class MeetingPlanIssuedMain extends HdVoucherMain implements IMeetingPlanIssuedMain {

	    /** 获取明细JSONTABLE代理 */
    public String getDetailProperty() {
        return "meetingPlanIssuedLine";
    }
    
    
      
    public String getEditDetailProperty() {
    	// Same property as getDetailProperty, so detail editing and display use one collection.
    	return "meetingPlanIssuedLine";
    }
    
    public void execAction(MAction action) throws BfpException{
        super.execAction(action);
    }
    
    public String getExecActionResult(MAction action) {
    	String code = action.getCode();
    	// showInformation uses its own lowercase result name; every other action falls through to
    	// the parent.
    	if ("showInformation".equals(code)) {
    		return "showinformation";
    	}
        return super.getExecActionResult(action);
    }
	
	/**
	 * 特殊化，设置默认值
	 *
	 * @return 新对象
	 * @throws BfpException ex
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		MeetingPlanIssuedVO vo = (MeetingPlanIssuedVO) super.createNewValueObject();
		StaffVO staff = getUser().getStaff();  //填单人
		// Format-and-parse keeps only the calendar date, and the same object is used for both the
		// voucher and meeting dates.
		Date date=Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())); //制单日期默认当前
    	vo.setGestor(staff);
    	vo.setVoucherDate(date);
    	
    	vo.setMeetingDate(date);              //预计会议日期
    	//获取默认关注事项类型
    	AttentionTypeVO attentionTypeVO = null;
    	// Only the first attention type flagged attentionDefault true is used. If none is found,
    	// the attention type stays unset.
    	List attentionTypeList =this.findByProperties("AttentionTypeVO",new String[]{"attentionDefault"},new Object[]{true});
    	if(null == attentionTypeList || attentionTypeList.isEmpty()){
    		attentionTypeVO = null;
    	}else{
    	  	attentionTypeVO = (AttentionTypeVO)attentionTypeList.get(0);
    	  	if(attentionTypeVO !=null) vo.setAttentionType(attentionTypeVO);
    	}
    	
    	return vo;
	}
    /**
     * 按某些条件根据class查询vo
     * @param mClassCode 类名
     * @param wherePropertyCodes 属性编码
     * @param whereValues        属性对应的值
     * @throws BfpException 异常
     */
	public List findByProperties(java.lang.String mClassCode ,java.lang.String[] wherePropertyCodes ,java.lang.Object[] whereValues)throws BfpException{
		// Each argument is wrapped in a ServiceParam with its declared type, in this order: class
		// code, property codes, values. The two arrays are parallel, as in createNewValueObject's
		// {attentionDefault} with {true}.
		java.util.List paramList1 = new java.util.ArrayList();
		org.evlaren.core.controller.ServiceParam param1 = new org.evlaren.core.controller.ServiceParam();
		param1.setParam(mClassCode);
		param1.setParamType(java.lang.String.class);
		paramList1.add(param1);
		param1 = new org.evlaren.core.controller.ServiceParam();
		param1.setParam(wherePropertyCodes);
		param1.setParamType(java.lang.String[].class);
		paramList1.add(param1);
		param1 = new org.evlaren.core.controller.ServiceParam();
		param1.setParam(whereValues);
		param1.setParamType(java.lang.Object[].class);
		paramList1.add(param1);
		// The result is only cast to List; callers cast the elements themselves.
		java.util.List result = (java.util.List) InvokeCtrlService("findByProperties",
			paramList1);
		return result;
	}
	
    public void create() throws BfpException {
    	super.create();
    }

    public void modify() throws BfpException {
    	super.modify();
    }
    
    public void showInformation()throws BfpException{
    super.showInformation();
    }
    
	public void setQeruySchemeParam() throws BfpException {
		// Marks the request as a UI event and always returns the string true.
		this.setUiEvent(true);
		String component = this.getParameter("component");
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * 关联promptpicker配置
	 */
	public Map getBfpTableOrgPromptpicker() {
		// Keys are detail column paths and values are picker query strings. The two department
		// columns use type=1 and the two person columns type=0; multiSelect is true only for
		// checkPerson and coorDepart.
		Map map = new HashMap();
		map.put("meetingPlanIssuedLine.responseDepart", "&property=responseDepart&component=responseDepart&type=1&multiSelect=false&hasCompany=true&setParam=true");
		map.put("meetingPlanIssuedLine.responsePeople", "&property=responsePeople&component=responsePeople&type=0&multiSelect=false&hasCompany=true&setParam=true");
		map.put("meetingPlanIssuedLine.checkPerson", "&property=checkPerson&component=checkPerson&type=0&multiSelect=true&hasCompany=true&setParam=true");
		map.put("meetingPlanIssuedLine.coorDepart", "&property=coorDepart&component=coorDepart&type=1&multiSelect=true&hasCompany=true&setParam=true");
		return map;
	}
	
	/**
	 * 给领导人姓名默认带出分管部门
	 */
	public void changeAssignedPerson(){
		this.setUiEvent(true);	
		String result = "";
		MeetingPlanIssuedVO vo = (MeetingPlanIssuedVO)this.getValueObject();
		// The department is copied only when the voucher, its assigned person and that person's
		// department all exist; otherwise returnValue is an empty string.
		if(vo!=null&&vo.getAssignedPerson()!=null && vo.getAssignedPerson().getDepartment()!=null){
			DepartmentVO depart = vo.getAssignedPerson().getDepartment();
			vo.setAssignedDepart(depart);
			// The reply packs oid, code and name with commas, e.g. oid 12, code D01 and name Sales
			// give 12,D01,Sales.
			result = depart.getOid() + "," +depart.getCode()+","+depart.getName();
		}
		// The object is re-registered even when no department was copied.
		enrollOprValueObject(vo);
		this.addInitData("returnValue", result);
	}
}
