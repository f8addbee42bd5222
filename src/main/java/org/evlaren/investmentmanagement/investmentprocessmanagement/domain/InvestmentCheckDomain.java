/*
 * Moves an investment check voucher through submit and validate, and pushes state changes onto its
 * linked project and measure scheme. Each override runs the base HdVoucherDomain step first.
 * Submit requires an existing project in status 3 and a measure scheme still in the store. It
 * saves the project's current state into projectState1, moves state 1 to 2 in the database and
 * sets the scheme to 4. Unsubmit restores the project state from projectState1 and sets the scheme
 * back to 3. Validate sets the scheme to 5, and unvalidate sets it back to 3.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.domain;

import java.util.ArrayList;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentCheckVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO;

public class InvestmentCheckDomain extends HdVoucherDomain implements IInvestmentCheckDomain {

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
	   super.beforeSave(valueObject);
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
		InvestmentCheckVO investmentCheckVO = (InvestmentCheckVO) valueObject;
		
		//修改投资项目的状态为： 审批
		InvestmentProjectVO investmentProjectVO = investmentCheckVO.getInvestProject();
		
		// The project and scheme checks run after the base submit step, so that step has already
		// executed when a check fails.
		validateField(investmentCheckVO, investmentProjectVO);
		
		if(investmentProjectVO!=null){
			// The state is saved before it is changed so that unWriteSubmit can restore it; for
			// example, state 1 is saved as 1 and then becomes 2.
			investmentProjectVO.setProjectState1(investmentProjectVO.getProjectState());
			// Only a project in state 1 is moved to 2. Any other state is saved into projectState1
			// but left as it is.
			if(investmentProjectVO.getProjectState() == 1){
				investmentProjectVO.setProjectState((short) 2);
				// Only the projectState column of the row with this oid is written.
				getBfpDao().updatePropertiesByPrimaryKey(investmentProjectVO.getMClassValueObjectCode(),
						new String[] { "projectState" }, new Object[] { (short) 2 },
						investmentProjectVO.getOid());
				
			}
		}
		//锁定测算方案
		MeasureSchemeVO measureSchemeVO =investmentCheckVO.getMeasureScheme();
		if(measureSchemeVO!=null){
			// The scheme state is set both on the object and in the database. A check with no
			// scheme skips this step.
			measureSchemeVO.setMeasureState((short) 4);
			getBfpDao().updatePropertiesByPrimaryKey(measureSchemeVO.getMClassValueObjectCode(), 
					new String[]{"measureState"}, new Object[]{(short) 4}, 
					measureSchemeVO.getOid());
		}
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
		InvestmentCheckVO investmentCheckVO = (InvestmentCheckVO) valueObject;
		//恢复投资项目提交前的状态
		InvestmentProjectVO investmentProjectVO = investmentCheckVO.getInvestProject();
		if(investmentProjectVO!=null){
			// The project state is restored only on the in-memory object; no DAO call is made for
			// it here, unlike the scheme below.
			investmentProjectVO.setProjectState(investmentProjectVO.getProjectState1());
		}
		
		MeasureSchemeVO measureSchemeVO = investmentCheckVO.getMeasureScheme();
		if(measureSchemeVO!=null){
			// Withdrawing the submission puts the scheme back in state 3.
			measureSchemeVO.setMeasureState((short) 3);
			getBfpDao().updatePropertiesByPrimaryKey(measureSchemeVO.getMClassValueObjectCode(), 
					new String[]{"measureState"}, new Object[]{(short) 3},
					measureSchemeVO.getOid());
		}
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException{
		super.writeValidate(valueObject);
		//锁定测算方案
		InvestmentCheckVO investmentCheckVO = (InvestmentCheckVO) valueObject;
		MeasureSchemeVO measureSchemeVO = investmentCheckVO.getMeasureScheme();
		if(measureSchemeVO!=null){
			// Approval moves the scheme to state 5, in memory and in the database.
			measureSchemeVO.setMeasureState((short) 5);
			getBfpDao().updatePropertiesByPrimaryKey(measureSchemeVO.getMClassValueObjectCode(), 
					new String[]{"measureState"}, new Object[]{(short) 5}, 
					measureSchemeVO.getOid());
		}
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
		//修改测算方案状态为“已修订”状态
		InvestmentCheckVO investmentCheckVO = (InvestmentCheckVO) valueObject;
		MeasureSchemeVO measureSchemeVO = investmentCheckVO.getMeasureScheme();
		if(measureSchemeVO!=null){
			// Reversing approval puts the scheme in state 3, the same state unWriteSubmit uses.
			measureSchemeVO.setMeasureState((short) 3);
			getBfpDao().updatePropertiesByPrimaryKey(measureSchemeVO.getMClassValueObjectCode(), 
					new String[]{"measureState"}, new Object[]{(short) 3},
					measureSchemeVO.getOid());
		}
	}

	/**
	 * 属性检查，当前主要检查项目和方案是否被删除
	 */
	private void validateField(InvestmentCheckVO investmentCheckVO,InvestmentProjectVO investmentProjectVO) throws BfpException {
		String excepString;
		// 项目已经被删除
		if(investmentProjectVO == null){
			// The message prefix is empty because a missing project has no name to show.
			excepString= String.format("%s项目已经被删除，不能提交审批，请核实！", "");
			throw new BfpException(excepString);
		}
		
		//项目未审批生效，不能提交审批
		if(investmentProjectVO.getStatus() != 3){
			 excepString = String.format("%s项目尚未生效，不能提交审批，请核实！", investmentCheckVO.getInvestProject().getName());
			 throw new BfpException(excepString);
		}
		
		if(investmentProjectVO.getStatus() == 8){
			 throw new BfpException("该项目已经关闭，不允许再发起业务评审，请核实！");
		}
		
		//测算方案已被删除
		if(investmentCheckVO.getMeasureScheme()!=null){
			ArrayList list = new ArrayList();
			String meaSureOid = investmentCheckVO.getMeasureScheme().getOid();
			String hql = " from MeasureSchemeVO vo where vo.oid=?";
			list = (ArrayList) getBfpDao().findByHQL(hql, new Object[]{meaSureOid});
			if(list.size()==0){
				excepString= String.format("%s项目的测算方案%s（版本号）已经被删除，不能提交审批，请核实！",investmentCheckVO.getInvestProject().getName(),
						investmentCheckVO.getMeasureScheme().getVersionName());
				throw new BfpException(excepString);
			}
		}

		
	}
	

}
