/*
 * Manages the contract schedule amount form. Two UI-event methods answer through the "returnValue"
 * init data: one gives the contract's currency kind, the other the natural-currency amount
 * recomputed from the original amount. The "modify" and "displayContractInfo" actions both end in
 * createSchedules, which stores in request attribute "schedules" the schedules belonging to the
 * amount's contract.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.util.HBigDecimalUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.contractmanagement.contractpayment.vo.ContractScheduleAmountVVO;
import org.evlaren.contractmanagement.contractprocess.vo.ContractScheduleVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;

public class A_ContractScheduleAmountMain extends ContractBaseMain 
			implements
			IA_ContractScheduleAmountMain {
	public A_ContractScheduleAmountMain() {
		super();
	}

	public String getDetailProperty() {
		return "contractScheduleAmountFiles";
	}
	
	/**
	 * Answers "NaturalCurrency" whenever the value object, its contract or the contract currency
	 * is missing.
	 */
	public void getCurrencyInfo() throws BfpException{
		setUiEvent(true);
		StringBuffer result = new StringBuffer();
		
		ContractScheduleAmountVVO vo = getContractScheduleAmountVVO();
		if(vo == null || vo.getContract() == null || vo.getContract().getCurrency() == null){
			result.append("NaturalCurrency");
		}else{
			result.append(vo.getContract().getCurrency().isNatural()?"NaturalCurrency":"ForeignCurrency");
		}
		addInitData("returnValue", result.toString());
	}
	/**
     * 获得ContractScheduleAmountVVO 对象
     */
    private ContractScheduleAmountVVO getContractScheduleAmountVVO()throws BfpException{
    	return (ContractScheduleAmountVVO)getValueObject();
    }
    /**
     * Recomputes the natural amount on the bound object and returns it as a string; with no value
     * object it adds no return value.
     */
    public void changeAmount() throws BfpException{
		setUiEvent(true);
		ContractScheduleAmountVVO vo = getContractScheduleAmountVVO();
		if(vo == null )return;
		
		StringBuffer result = new StringBuffer();
		
		calculateNaturalAmount();
		
		result.append(vo.getScheduleNAmount().toString());
		addInitData("returnValue", result.toString());
    }
    
    /**
	 * 计算进度金额(本币)
	 */
	private void calculateNaturalAmount() throws BfpException{
		// For a foreign currency, the natural amount is the original amount times the contract
		// rate, scaled per the metadata of "scheduleNAmount"; for example, 100 at rate 6.5 gives
		// 650. Otherwise the original amount object itself is stored.
		ContractScheduleAmountVVO vo = getContractScheduleAmountVVO();
		if(vo == null )return;
		
		//计算本币金额
		if (vo.getContract() != null && vo.getContract().getCurrency() != null && 
				!vo.getContract().getCurrency().isNatural()) {
			//非本币的 进度金额(本币) = 进度金额(原币)*汇率
			vo.setScheduleNAmount(HBigDecimalUtil
					.getMPropertyScaleBigDecimal(vo.getScheduleOAmount()
									.multiply(vo.getContract().getExchangeRate()), vo, "scheduleNAmount"));
		} else {
			//本币合同  进度金额(本币) = 进度金额(原币)
			vo.setScheduleNAmount(vo.getScheduleOAmount());
		}
	}
	

	 /**
	  * For "modify", the superclass runs first, so createSchedules reads the value object as left
	  * by the modify step.
	  */
	 public void execAction(MAction action) throws BfpException{ 
		 if(action.getCode().equals("displayContractInfo")){
			 displayContractInfo();
	     }else if(action.getCode().equals("modify")){
	    	 super.execAction(action);
	    	 createSchedules();
	     }else{
	    	 super.execAction(action);
	     }
	 }
	 
	public void createSchedules() throws BfpException
	{
		//根据合同找对应的进度计划
		ContractScheduleAmountVVO schedule = (ContractScheduleAmountVVO)this.getValueObject();
		ContractVO contract = schedule.getContract();
		if(contract == null)
			return;
		List contractSchedule = null;
		List paramList = new ArrayList();
		ServiceParam param = null;
		param = new ServiceParam();
		param.setParam(new ContractScheduleVVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		// Fetches every schedule by class code, then removes those whose contract is not equal to
		// this one. A schedule with a null contract is removed because equals(null) is false.
		contractSchedule = (List)InvokeCtrlService("findAll", paramList);
		//过滤
		if(contractSchedule != null)
		{
			for(Iterator it = contractSchedule.iterator();it.hasNext();)
			{
				ContractScheduleVVO vo = (ContractScheduleVVO)it.next();
				ContractVO temp = vo.getContract();
				if(!contract.equals(temp))
				{
					it.remove();
				}
			}
		}
		// The attribute is set even when the service returned null.
		getRequest().setAttribute("schedules", contractSchedule);
		
	}
	
	/**
	 * Sets up the UI as an input view, enables continue-save, then loads the matching schedules
	 * for the page.
	 */
	public void displayContractInfo() throws BfpException{
//		 step1 get the ui
		MUI mui = getCurrentEditMUI(getMClass());

		addInitData("actionList", getCurrentMActionList(mui, null));

		addInitData("ui", mui);
//		 step2 set the related constant data for the input
		setConstantData(getMClass());
//		 step3 set the property related constant map for the MComponent
		setPropertyMap(getMClass(),"oprValueObject");
//		 step4 model should initial the data for the input
		initialData();
		setContinueSave();
		//得到与对象相关的进度计划
		createSchedules();
	}
	public String getExecActionResult(MAction action){
		if(action.getCode().equals("displayContractInfo")){
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
}
