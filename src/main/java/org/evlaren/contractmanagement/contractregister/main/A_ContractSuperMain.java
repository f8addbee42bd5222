/*
 * Holds the base page logic shared by the contract pages. It maps detail and audit actions to view
 * names. It also turns properties of the current contract value object into display strings: dates
 * as formatted text, booleans as yes or no words, and enums through a shared helper. Every reader
 * goes through getContractVO, which casts the page's value object, and each reader applies its own
 * default when there is no contract.
 */
package org.evlaren.contractmanagement.contractregister.main;

import com.fennorex.ris.util.HCommonUtil;
import com.fennorex.ris.util.HDateTime;

import java.io.InputStream;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;

public class A_ContractSuperMain extends ContractBaseMain
		implements IA_ContractRegisterMain
{
	InputStream inputStream;

	public A_ContractSuperMain()
	{
		super();
	}

	/**
	 * Lists the four detail collections handled with a contract; subclasses may return a narrower
	 * list.
	 */
	public String getDetailProperty(){
		return "contractFiles,contractPaymentItems,contractProductLine,subjectLine";
	}
	public String getEditDetailProperty(){
		return "subjectLine";
	}
	
	private static final String AUDITSTATUS = "auditStatus";
	

	public InputStream getInputStream() {
		return inputStream;
	}

	
	protected ContractVO getContractVO() throws BfpException {
		return (ContractVO) getValueObject();
	}

	
	/**
	 * Detail actions append the request's property parameter to the view name. For example,
	 * initialDetail with property subjectLine gives "mntDetailInitialsubjectLine". Create and
	 * modify share the input view, and remove goes back to the initial view.
	 */
	public String getExecActionResult(MAction mAction)
	{
		if (mAction.getCode().equals("initialDetail")) {
				return "mntDetailInitial" + getParameter("property");
		} else if (mAction.getCode().equals("createDetail")) {
				return "mntDetailInput" + getParameter("property");
		} else if (mAction.getCode().equals("modifyDetail")) {
				return "mntDetailInput" + getParameter("property");
		} else if (mAction.getCode().equals("removeDetail")) { 
				return "mntDetailInitial" + getParameter("property");
		} 
		else if (mAction.getCode().equals(AUDITSTATUS))
			return AUDITSTATUS;
		
		return super.getExecActionResult(mAction);
	}

	public IBfpValueObject saveInMatter(
		IBfpValueObject valueObj)
		throws BfpException
	{
		return super.saveInMatter(valueObj);
	}
	
	/**
	 * @desp 获取时间对象
	 */
	public String getDateString(String propertyName)  throws BfpException {
		// Returns null when there is no contract or the chosen date is unset, and an empty string
		// for an unrecognised property; the four day-level dates use year-month-day with no time
		// part.
		if(getContractVO()==null)
			return null;
		
		ContractVO contractVO= getContractVO();
		if(propertyName.equals("voucherDate"))		 	
				return contractVO.getVoucherDate()==null ? null:HDateTime.format(contractVO.getVoucherDate(),"yyyy-MM-dd");
		else if(propertyName.equals("ensureDate"))
			   return contractVO.getEnsureDate()==null? null:HDateTime.format(contractVO.getEnsureDate(),"yyyy-MM-dd");
		else if(propertyName.equals("validDate"))		 	
				return contractVO.getValidDate()==null ? null:HDateTime.format(contractVO.getValidDate(),"yyyy-MM-dd");
		else if(propertyName.equals("disableDate"))		 	
				return contractVO.getDisableDate()==null? null:HDateTime.format(contractVO.getDisableDate(),"yyyy-MM-dd");
		else if(propertyName.equals("createTime")){
			// HH is the 24-hour clock, so 14:30 shows as 14:30.
			return contractVO.getCreateTime()==null? null:HDateTime.format(contractVO.getCreateTime(),"yyyy-MM-dd HH:mm");
		}
		else
		     return "";
	}
	
	public String getBooleanString(String propertyName) throws BfpException{
		if(getContractVO()==null)
			return "";
		
		ContractVO contractVO= getContractVO();
		// Unknown properties and a missing contract both give an empty string, unlike
		// getDateString, which gives null for a missing contract.
		if(propertyName.equals("threeParts"))		 	
				return contractVO.isThreeParts()?"是":"否";
		else if(propertyName.equals("independence"))
			   return contractVO.isIndependence()?"是":"否";
		else if(propertyName.equals("dummy"))		 	
				return contractVO.isDummy()?"是":"否";
		else
		     return "";
	}
	
	/**
	 * @desp 获得一个枚举的描述字符串
	 * @param propertyName 属性名称
	 * @return 描述字符串
	 * @throws BfpException
	 */
	public String getEnumString(String propertyName) throws BfpException{
		// Returns null when there is no contract; otherwise the shared helper resolves the enum
		// description of the named property.
		if(getContractVO()==null)
			return null;
		
		ContractVO contractVO= getContractVO();

		
		return HCommonUtil.getEnumString(contractVO,propertyName);
	}
	
	public boolean isNaturalCurrency() throws BfpException{
		
		// Reports false for every contract, whatever its data.
		return false;
	}
	
	/**
	 * @desp 合同是否三方条款
	 */
	public boolean isThreeParts() throws BfpException
	{
		// Without a contract, the page treats it as not three-party.
		ContractVO contractVO=getContractVO();
		contractVO=getContractVO();
		
		if(contractVO==null)
			return false;
		
		return contractVO.isThreeParts();
	}
	
	/**
	 * @desp 是否主判
	 */
	public boolean isIndependence() throws BfpException
	{
		// Without a contract, independence defaults to true, the opposite of the default in
		// isThreeParts.
		ContractVO contractVO=getContractVO();
		
		if(contractVO==null)
			return true;
		
		return contractVO.isIndependence();
	}

	/* 
	 * @desp 执行该请求
	 * @param mAction 业务请求命令主体
	 * @throws BfpException
	 */
	public void execAction(MAction mAction) throws BfpException {
	    	super.execAction(mAction);
	}
	
	/* 
	 * @desp 合同的保存
	 * @param bfpValueObject 合同的值对象
	 * @return 执行的返回结构
	 * @throws BfpException
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		return super.save(bfpValueObject);		
	}


}
