/*
 * Voucher domain that sends project operations to the lazily fetched "projectAbstractDomain" bean
 * and links each voucher write to the "RelatedProcess" domain. In submit, unsubmit, validate and
 * unvalidate, the related-process call runs before the inherited step, so an exception there stops
 * the voucher step. checkRelation adds a refusal once a sub-process has started.
 */
package com.fennorex.ris.core.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;

public class PGeneralVoucherDomain extends GeneralVoucherDomain implements
		IPGeneralVoucherDomain {
	private IPDomain projectAbstractDomain = null;
	public IPDomain getProjectDomain(){
		// Initialised with the login current at the first call; later calls reuse that bean
		// without re-initialising.
		if(projectAbstractDomain == null){
			projectAbstractDomain= (IPDomain) BeanFactoryUtil._singleton().getBean("projectAbstractDomain");
			projectAbstractDomain.initial(this.getLoginNo());
		}
		return projectAbstractDomain;
	}
	public List findByProject(String mClassCode,
			IProjectVO projectVO)throws BfpException{
		return getProjectDomain().findByProject(mClassCode,projectVO);
	}
	/**
	 * Returns the inherited map after the project bean has processed it.
	 */
	public Map initialData(List argumentList) throws BfpException{
		Map initData=super.initialData(argumentList);
		this.processInitialData(initData);
		return initData;
	}
	public Map initProjectData(String mClassCode,IProjectVO projectVO,
			List argumentList)throws BfpException{
		return getProjectDomain().initProjectData(mClassCode,projectVO,argumentList);
	}
	public void processInitialData(Map initialData) throws BfpException{
		getProjectDomain().processInitialData(initialData);
	}
	/**
	 * Runs the inherited relation check first. It then throws a BfpException saying follow-up
	 * tasks have started and the record cannot be modified, whenever RelatedProcess reports a
	 * started sub-process.
	 */
	public void checkRelation(IBfpValueObject valueObject) throws BfpException {
		super.checkRelation(valueObject);
	    // getDomain("RelatedProcess") must yield an IPRelatedProcessDomain; anything else fails
	    // the cast with ClassCastException.
	    if (((IPRelatedProcessDomain) getDomain("RelatedProcess"))
	            .isSubProcessStarted(valueObject))
	        throw new BfpException(
	                "已开始后续任务，不能修改！");
		
	}
    /**
     * The related process is written first and the inherited submit second; the three methods
     * below keep the same order.
     */
    public void writeSubmit(IBfpValueObject valueObject)
	    throws BfpException {
		((IPRelatedProcessDomain) getDomain("RelatedProcess"))
	    .writeSubmit(valueObject);
		super.writeSubmit(valueObject);
	}
	/**
	 * Undoes the related-process submit before the inherited unsubmit runs.
	 */
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		((IPRelatedProcessDomain) getDomain("RelatedProcess"))
	    .unWriteSubmit(valueObject);
		super.unWriteSubmit(valueObject);
	}
	public void writeValidate(IBfpValueObject valueObject)
		throws BfpException {
		((IPRelatedProcessDomain) getDomain("RelatedProcess"))
	    .writeValidate(valueObject);
		super.writeValidate(valueObject);
	}
	/**
	 * Same order: the related process is unvalidated before the inherited step.
	 */
	public void unWriteValidate(IBfpValueObject valueObject)
		throws BfpException {
		((IPRelatedProcessDomain) getDomain("RelatedProcess"))
	    .unWriteValidate(valueObject);
		super.unWriteValidate(valueObject);
	}
}
