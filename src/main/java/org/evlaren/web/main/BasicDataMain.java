/*
 * Adds cancel and unCancel actions to a maintenance main for basic data records. execAction routes
 * each of the two codes to its method. That method checks the record's status, sets an operation
 * status, sends the record to the business service named by the current action, and puts the
 * returned record in place of the old one in the context's queryList. getExecActionResult sends
 * both codes to mntSubmit, and every other code falls through to MntMain.
 */
package org.evlaren.web.main;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;

public class BasicDataMain extends MntMain implements IBasicDataMain {

	private Logger logger = Logger.getLogger(BasicDataMain.class);
	
	public BasicDataMain(){
		super();
	}
	
	public void execAction(MAction action) throws BfpException {			
		if(action.getCode().equals("cancel")){
			cancel((IBasicDataVO)getCurrentValueObject());
		}else if(action.getCode().equals("unCancel")){
			unCancel((IBasicDataVO)getCurrentValueObject());
		}else 
			super.execAction(action);
	}
	
	public String getExecActionResult(MAction action){
		if(action.getCode().equals("cancel"))
			return "mntSubmit";
		else if(action.getCode().equals("unCancel"))
			return "mntSubmit";
		else
			return super.getExecActionResult(action);
	}
	
	public void initData(MAction action) throws BfpException{
		if(action.getCode().equals("cancel"))
			;
		else if(action.getCode().equals("unCancel"))
			;
		super.initData(action);
	}
	
	public IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException {
		long b = System.currentTimeMillis();
		// checkStatus throws before the operation status is set, so a rejected record is left
		// unchanged; cancel accepts only status 3 and marks the operation 7.
		checkStatus(basicDataVO,(short)1);
		basicDataVO.setOprStatus((short)7);
		List parms = new ArrayList();
		ServiceParam p = new ServiceParam();
		p.setParam(basicDataVO);
		p.setParamType(IBasicDataVO.class);
		parms.add(p);
		// The record goes as a single ServiceParam typed IBasicDataVO to the command given by the
		// current action's business service code.
		IBasicDataVO result = (IBasicDataVO)InvokeCtrlService(getAction().getMBusinessService().getCode(), parms);
        getBfpActivityContext().updateItem("queryList",result);
        // Timing is logged only at info level and only when the service call returned; b is taken
        // before the status check, so the time includes it.
        if (logger.isInfoEnabled()) {
            long e = System.currentTimeMillis();
            logger.info("Params(BasicDataVO="+basicDataVO.toString()+") started at " + b + " ended at " + e 
                    + " total process " + (e-b) +"ms.");
        }
		return result;
	}

	public IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException {
		long b = System.currentTimeMillis();
		// The reverse of cancel: only status 7 is accepted and the operation status becomes 3.
		checkStatus(basicDataVO,(short)2);
		basicDataVO.setOprStatus((short)3);
		List parms = new ArrayList();
		ServiceParam p = new ServiceParam();
		p.setParam(basicDataVO);
		p.setParamType(IBasicDataVO.class);
		parms.add(p);
		IBasicDataVO result = (IBasicDataVO)InvokeCtrlService(getAction().getMBusinessService().getCode(), parms);
        getBfpActivityContext().updateItem("queryList",result);
        if (logger.isInfoEnabled()) {
            long e = System.currentTimeMillis();
            logger.info("Params(BasicDataVO="+basicDataVO.toString()+") started at " + b + " ended at " + e 
                    + " total process " + (e-b) +"ms.");
        }
		return result;
	}

	public void checkStatus(IBfpValueObject valueObject, short oprStatus)
			throws BfpException {
		// Operation codes 1 and 2 are checked here; any other code is checked by MntMain.
		if(oprStatus == 1){//作废
			if((valueObject.getStatus() != 3)){
                throw new BfpException("操作记录不是\\'有效\\'状态，不能进行\\'作废\\'操作！");
            }
		}else if(oprStatus == 2){//反作废
			if((valueObject.getStatus() != 7)){
                throw new BfpException("操作记录不是\\'作废\\'状态，不能进行\\'反作废\\'操作！");
            }
		}else
			super.checkStatus(valueObject, oprStatus);	
	}
}
