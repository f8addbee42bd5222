/*
 * Drives the repayment step for an existing borrowing voucher. modify reloads and updates the
 * borrower record, prepares an empty repayment detail for the current user, and registers both for
 * the form. save then attaches that detail as a loanRepayment line of the borrower before the
 * parent save runs, so the detail set up by modify is what gets stored. The department, handler
 * and voucher-class hooks feed the inherited voucher and authorization logic.
 */
package org.evlaren.officesystem.financialservices.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.financialservices.vo.LoanRepaymentVO;
import org.evlaren.officesystem.financialservices.vo.SingleBorrowerVO;
import org.evlaren.officesystem.utils.OAVoucherMain;

/**
 * <p>Title: 进行借款还款业务的录入。</p>
 */
public class LoanRepaymentMain extends OAVoucherMain implements ILoanRepaymentMain
{
    public LoanRepaymentMain()
    {
        super();
    }
    public String getDetailProperty()
    {
        // The detail properties are comma-separated, so both the borrowing lines and the repayment
        // lines are treated as details of this voucher.
        return "singleBorrowerLine,loanRepayment";
    }
    public void modify()throws BfpException{
    	SingleBorrowerVO singleb=(SingleBorrowerVO)getCurrentValueObject();
    	if(singleb==null)return;
    	if(this.getMActivity().isInProcess()){//只有当在流程途中时，才需要重新load
			singleb=(SingleBorrowerVO)getRelationMain().getCurrVOWithWF(singleb);
		}
	List paramList=new ArrayList();
	ServiceParam param=new ServiceParam();
	param.setParam(singleb); 
	param.setParamType(IBfpValueObject.class); 
	paramList.add(param);
    	// The record goes through the control service's update action, and the returned object
    	// replaces the local one, so every later step works on what the service gave back.
    	singleb=(SingleBorrowerVO)InvokeCtrlService("update",paramList);
    	singleb.setAmountActual(singleb.getAmountSpent());
    	singleb.getAddInfo().put("allInfo",true);
    	beforeModify(singleb);
    	LoanRepaymentVO lrvo=(LoanRepaymentVO)createNewDetailValueObject();
    	// A user with no linked staff gets an empty handler name instead of an error.
    	String handler=getUser().getStaff() == null?"":getUser().getStaff().getName();
    	lrvo.setHandler(handler);
    	singleb.setOprStatus((short)2);
    	enrollCompany(singleb.getCompany());
    	enrollComponentStatus("model.oprValueObject.company",true,true);
        enrollOprValueObject(singleb);
        enrollOprDetailValueObject(lrvo);
	addInitData("oprValueObject",singleb);
	addInitData("oprDetailValueObject",lrvo);
	afterModify(singleb);
    }
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException
    {
	SingleBorrowerVO singleb=(SingleBorrowerVO)getValueObject();
        LoanRepaymentVO lrvo=(LoanRepaymentVO)getDetailValueObject();
        // When no detail is present, the borrower is saved without a new repayment line.
        if(lrvo!=null){
		lrvo.setParent(singleb);
        	singleb.addLine("loanRepayment",lrvo);
        }
        return super.save(bfpValueObject);
    }
    protected String getDeptPropertyCode() throws BfpException
    {
        return "applicationSector";
    }
    protected String getHandlerPropertyCode() throws BfpException
    {
        return "loan";
    }
    protected boolean isUseAuthorize() throws BfpException
    {
        return true;
    }

    protected String getVoucherMClassCode() throws BfpException
    {
        return getMClass().getCode();
    }

    public String getExecActionResult(MAction action)
    {
        if (action.getCode().equals("initialDetail"))
        {
            if ("attachments".equals(getParameter("property")))
            {
                // Attachments get their own result: property attachments gives
                // mntDetailInitialattachments, and every other property shares mntDetailInitial.
                return new StringBuilder("mntDetailInitial").append(getParameter("property")).toString();
            }
            else
            {
                return "mntDetailInitial";
            }
        }
        else
        {
            return super.getExecActionResult(action);
        }
    }
}
