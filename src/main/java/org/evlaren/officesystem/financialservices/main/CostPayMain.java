/*
 * Controller for cost payment vouchers with two detail lists, costPayLine and verificLoanLine.
 * setQeruySchemeParam narrows lookup prompts by storing a where fragment under
 * "promptParamCustomWhere" in the activity context, chosen by the "component" request parameter.
 * changeApply fills payment lines from the chosen non-contract cost application, and changeSingle
 * refreshes each verification line from its borrower record; both finish by rebuilding the edit
 * UI. save adjusts add-info flags from class metadata before the parent save.
 */
package org.evlaren.officesystem.financialservices.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.contractmanagement.contractregister.vo.NonContractCostLineVO;
import org.evlaren.contractmanagement.contractregister.vo.NonContractCostVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.officesystem.financialservices.vo.CostPayLineVO;
import org.evlaren.officesystem.financialservices.vo.CostPayVO;
import org.evlaren.officesystem.financialservices.vo.SingleBorrowerVO;
import org.evlaren.officesystem.financialservices.vo.VerificLoanLineVO;
import org.evlaren.officesystem.utils.CostVoucherMain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class CostPayMain extends CostVoucherMain implements ICostPayMain {

	public String getDetailProperty() {
		return "costPayLine,verificLoanLine";
	}
	
	public String getEditDetailProperty() {
		return "costPayLine,verificLoanLine";
	}
	
	public String getExecActionResult(MAction action) {
		if("changeApply".equals(action.getCode()))
			return "mntInput";
		else if ("changeSingle".equals(action.getCode()))
			return "mntInput";
		else
			return super.getExecActionResult(action);
	}
	
	/**
	 * For "apply" and "claims" the filter limits choices to the voucher's project. Nothing is
	 * stored when no project is set, and unknown or missing components use the parent's handling.
	 */
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if (component != null && component.equals("apply")) {
			IBfpValueObject bfpvo = getValueObject();
			ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
					bfpvo, "project");
			if (project != null) {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(" and ").append(
								"NonContractCostVO_project").append(
								".oid = '").append(project.getOid()).append(
								"'").toString());
			}
		} else if (component != null && component.equals("claims")) {
			IBfpValueObject bfpvo = getValueObject();
			ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
					bfpvo, "project");
			if (project != null) {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(" and ").append(
								"ClaimsVO").append(
								".project.oid = '").append(project.getOid()).append(
								"'").toString());
			}
		}else if (component != null && component.equals("single")) {
			parseModeal();
			CostPayVO cpvo = (CostPayVO)getValueObject();
			if(cpvo!=null){
				// Builds a quoted, comma-separated list of borrower oids already used on
				// verification lines so that the prompt hides them. Single quotes inside an oid
				// are doubled. With oids A and B the fragment is " and SingleBorrowerVO.oid NOT IN
				// ('A','B')".
				String oids = "";
				Collection vlList = cpvo.getLine("verificLoanLine");
				if(vlList!=null&&!vlList.isEmpty()){
					StringBuffer sb = new StringBuffer();
					for(Iterator iterator = vlList.iterator();iterator.hasNext();){
						VerificLoanLineVO vlvo = (VerificLoanLineVO)iterator.next();
						if(vlvo!=null){
							SingleBorrowerVO sbvo = vlvo.getSingle();
							if(sbvo!=null){
								sb.append("'");
								sb.append(String.valueOf(sbvo.getOid()).replace("'", "''"));
								sb.append("',");
							}
						}
					}
					if(sb.length()>0){
						oids = sb.toString();
						// Drops the trailing comma that the loop leaves after the last oid.
						oids = oids.substring(0,oids.length()-1);
						getBfpActivityContext().put("promptParamCustomWhere",new StringBuilder(" and ").append("SingleBorrowerVO.oid NOT IN (").append(oids).append(")").toString());
					}else{
						// Stores an empty string to clear any earlier filter when no line carries
						// a borrower. When the voucher itself is null, nothing is stored.
						getBfpActivityContext().put("promptParamCustomWhere", "");
					}
				}else{
					getBfpActivityContext().put("promptParamCustomWhere", "");
				}
			}
			
		}
		else {
			super.setQeruySchemeParam();
		}
	}
	
	/**
	 * Appends one costPayLine for each non-null line of the selected application, copying payment
	 * amount and kind and linking it to this voucher. Existing payment lines are kept, so choosing
	 * again adds more rows.
	 */
	public void changeApply() throws BfpException{
		CostPayVO cpvo = (CostPayVO)getValueObject();
		if(cpvo!=null){
			NonContractCostVO nccvo =cpvo.getApply();
			if(nccvo!=null){
				Collection nccLine = nccvo.getLine("nonContractCostLine");
				if(nccLine!=null&&nccLine.size()>0){
					for(Iterator iterator = nccLine.iterator();iterator.hasNext();){
						NonContractCostLineVO ncclvo = (NonContractCostLineVO)iterator.next();
						if(ncclvo!=null){
							CostPayLineVO cplvo = (CostPayLineVO)createNewDetailValueObject(getDetailMClass("costPayLine"));
							cplvo.setPaymentAmount(ncclvo.getPaymentAmount());
							cplvo.setPaymentKind(ncclvo.getPaymentKind());
							cplvo.setParent(cpvo);
							cpvo.addLine("costPayLine",cplvo);
						}
					}
				}
			}
		}
		initEditUI();
	}
	
	/**
	 * Refreshes each verification line from its borrower record. Loan amount takes amount spent.
	 * Verification balance takes the loan balance unless that is null or zero, in which case
	 * amount spent is used, so a balance of 0 with 400 spent gives 400. singleDate takes
	 * recipientAmount. A line without a borrower is reset to zeros and a null date.
	 */
	public void changeSingle() throws BfpException {
		parseModeal();
		CostPayVO cpvo = (CostPayVO)getValueObject();
		if(cpvo!=null){
			Collection vlList = cpvo.getLine("verificLoanLine");
			if(vlList!=null&&!vlList.isEmpty()){
				for(Iterator iterator = vlList.iterator();iterator.hasNext();){
					VerificLoanLineVO vlvo = (VerificLoanLineVO)iterator.next();
					if(vlvo!=null){
						SingleBorrowerVO sbvo = vlvo.getSingle();
						if(sbvo!=null){
							vlvo.setLoanAmount(sbvo.getAmountSpent());
							if(sbvo.getLoanBalance()!=null&&sbvo.getLoanBalance().compareTo(BigDecimal.ZERO)!=0)
							    vlvo.setVerificBalance(sbvo.getLoanBalance());
							else 
								 vlvo.setVerificBalance(sbvo.getAmountSpent());
							 vlvo.setSingleDate(sbvo.getRecipientAmount());
						}else{
							vlvo.setLoanAmount(BigDecimal.ZERO);
							vlvo.setVerificBalance(BigDecimal.ZERO);
							vlvo.setSingleDate(null);
						}
					}
				}
				
			}
		}
		initEditUI();
	}
	
	/**
	 * Returns true only when both parameters are present and payAmountOid is numerically greater
	 * than paymentAmountOid, such as 150 against 100. Equal values or a missing parameter give
	 * false, and a non-numeric value makes the BigDecimal constructor throw NumberFormatException.
	 */
	public void earlyWarning() throws BfpException {
		setUiEvent(true);
		boolean temp = false;
		String paymentAmountOid=this.getParameter("paymentAmountOid");
		String payAmountOid=this.getParameter("payAmountOid");
		if(paymentAmountOid!=null&&payAmountOid!=null){
			BigDecimal bigPaymentAmount=new BigDecimal(paymentAmountOid);
			BigDecimal bigPaymAmount=new BigDecimal(payAmountOid);
			if(bigPaymAmount.compareTo(bigPaymentAmount)==1){
				temp=true;
			}
		}
		this.addInitData("returnValue", temp);
		
	}
	
	
	
	protected String getHandlerPropertyCode() throws BfpException {
		return null;
	}
	protected String getVoucherMClassCode() throws BfpException {
		return null;
	}
	protected boolean isUseAuthorize() throws BfpException {
		return false;
	}
	/**
	 * For the project, apply and claims properties, when isNullity() is false the matching
	 * add-info key is set to false before the parent save runs.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		MClass mClass = bfpValueObject.getMClass();
		if(mClass!=null){
			List mpropertyList = mClass.getMPropertyList();
			if(mpropertyList!=null&&!mpropertyList.isEmpty()){
				for(Iterator iterator = mpropertyList.iterator();iterator.hasNext();){
					MProperty property = (MProperty)iterator.next();
					if(property.getCode().equals("project")&&!property.isNullity())
						bfpValueObject.setAddInfo("project", false);
					if(property.getCode().equals("apply")&&!property.isNullity())
						bfpValueObject.setAddInfo("apply", false);
					if(property.getCode().equals("claims")&&!property.isNullity())
						bfpValueObject.setAddInfo("claims", false);
				}
			}
		}
		return super.save(bfpValueObject);
	}
}
