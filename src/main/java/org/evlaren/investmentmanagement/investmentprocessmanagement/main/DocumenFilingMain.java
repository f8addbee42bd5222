/*
 * Backs a voucher form for filing documents against an investment project, with attachments as its
 * detail list. A new record is stamped with the logged-in user's staff and that staff's
 * department. create then links the project whose oid arrives as a request parameter, looking it
 * up through the control service.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.DocumenFilingVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
* 描述：技经物业部投资项目其他文件资料归档 Main类
*/

public class DocumenFilingMain extends HdVoucherMain implements IDocumenFilingMain
{
	public String getDetailProperty() {
		return "attachments";
	}

	public String getExecActionResult(MAction maction)
	{
		getCurrentProperty();
		return super.getExecActionResult(maction);
	}
	public void execAction(MAction maction)
		throws BfpException
	{
		super.execAction(maction);
	}
	/**
	 * Runs the base create first so that getValueObject holds the new record built by
	 * createNewValueObject. The project link is skipped when investmentProjectOid is empty, and
	 * returnValue "true" is published either way.
	 */
	public void create() throws BfpException
	{
		super.create();
		DocumenFilingVO vo = (DocumenFilingVO)getValueObject();
		String investmentProjectOid = getParameter("investmentProjectOid");
		if(!StringUtils.isEmpty(investmentProjectOid)){
			InvestmentProjectVO investmentProject = (InvestmentProjectVO)findByPrimaryKey("InvestmentProjectVO", investmentProjectOid);
			vo.setInvestmentProject(investmentProject);
		}
		addInitData("returnValue", "true");
	}
	/**
	 * Passes the class code and the oid, both typed as String, to the control service's
	 * findByPrimaryKey and casts the result.
	 */
	protected IBfpValueObject findByPrimaryKey(String mClassCode, String oid)
			throws BfpException{
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(mClassCode, String.class));
			paramList.add(new ServiceParam(oid, String.class));
			return (IBfpValueObject)InvokeCtrlService(
					"findByPrimaryKey", paramList);
	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		DocumenFilingVO documenFilingVO = (DocumenFilingVO)super.createNewValueObject();
		StaffVO staff = getUser().getStaff();
		documenFilingVO.setGestor(staff);
		// A user with no staff record gets a null gestor and a null department instead of failing
		// here.
		documenFilingVO.setDepartment(staff==null?null:staff.getDepartment());
		return documenFilingVO;
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
	}


	
}
