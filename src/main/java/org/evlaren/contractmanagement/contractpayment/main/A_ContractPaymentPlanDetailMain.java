/*
 * Detail screen for a contract payment plan. showInformation runs the inherited step, then fills
 * each subject line's sumApplyAmount from the plan's contract and the line's company and project
 * subjects. It then registers the plan, the contract total and one XML table per edit detail
 * property as init data. "showInformation" and "viewPrint" get their own result names; other codes
 * go to the superclass.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import java.util.Collection;

import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;

public class A_ContractPaymentPlanDetailMain extends A_ContractPaymentPlanSuperMain implements IA_ContractPaymentPlanDetailMain{
	public A_ContractPaymentPlanDetailMain(){
		super();
	}
	public void execAction(MAction action) throws BfpException{
		super.execAction(action);
	}
	public String getExecActionResult(MAction action){
		if(action.getCode().equals("showInformation")){
			return "mntInput";
		}
		if(action.getCode().equals( "viewPrint")){
			return "viewPrint";
		}
		return super.getExecActionResult(action);
	}
	public void showInformation()throws BfpException{
		super.showInformation();
		// Reads the bound value object only after the superclass step has run.
		ContractPaymentPlanVVO vo=(ContractPaymentPlanVVO)getValueObject();
		Collection<ContractPaymentPlanVSubjectLineVO> subjectLines=vo.getContractPaymentPlanVSubjectLine();
		if(subjectLines!=null&&!subjectLines.isEmpty()){
			for(ContractPaymentPlanVSubjectLineVO line:subjectLines){
				line.setSumApplyAmount(getSubjectLineSumApplyAmount(vo.getContract(),line.getCompanySubject(),line.getProjectSubject()));
			}
		}
		addInitData("oprValueObject",vo);
//		合同总额
		addInitData("totalOriginalAmount",getTotalOriginalAmount(vo.getContract()));	
		//明细表格数据
		if(getEditDetailProperty()!=null){
			// Each comma-separated property name gets an init entry "tableData_" plus that name.
			// For example, "a,b" gives tableData_a and tableData_b.
			String[] properties=StringUtils.split(getEditDetailProperty(),",");
			if(properties!=null){
				for(int i=0;i<properties.length;i++){
					addInitData("tableData_"+properties[i],getTableDataXML(vo,properties[i]));
				}
			}
		}		
		addInitData("totalOriginalAmount",getTotalOriginalAmount(vo.getContract()));	
	}

}
