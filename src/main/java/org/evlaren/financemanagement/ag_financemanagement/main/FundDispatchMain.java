/*
 * Backs the fund dispatch voucher screen on top of the general voucher controller, adding
 * transfer-specific defaults, figures and checks. New vouchers take the logged-in user's staff as
 * both gestor and dispatcher. Lists from find and from the queryData, commonQuery and fresh
 * actions pass through queryInOutAmount, which fills each row's in and out amounts from the
 * come-go book table. Saving first runs checkMoneyName on both companies and throws one combined
 * exception if either lacks a matching money name. Other UI actions copy a company from a chosen
 * account, report whether a voucher already has payments, and set a prompt condition flag for the
 * two account fields.
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.dg_financemanagement.vo.FundDispatchVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.GeneralVoucherMain;

public class FundDispatchMain extends GeneralVoucherMain implements IFundDispatchMain {

	private static final long serialVersionUID = -7306145256384282915L;

	protected IBfpValueObject createNewValueObject() throws BfpException{
		// The base class builds the voucher; gestor and dispatcher then both default to the staff
		// record of the logged-in user.
		FundDispatchVO vo = (FundDispatchVO) super.createNewValueObject();
		vo.setGestor(getUser().getStaff());
		vo.setDispatcher(getUser().getStaff());
		return vo;
	}
	
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		String code = action.getCode();
		// The base action has already stored its result list under queryList; the list is read
		// back, given amounts and stored again, so this step must stay after super.execAction.
		if ("queryData".equals(code) || "commonQuery".equals(code) || "fresh".equals(code)) {
			List list = (List) getBfpActivityContext().get("queryList");
			list = queryInOutAmount(list);
			getBfpActivityContext().put("queryList", list);
		}
	}
	
	/**
	 * Mutates and returns the same list, and a null or empty list comes back unchanged. For each
	 * voucher, two aggregate SQL queries sum fhavePayment over the FundDispatch book rows whose
	 * fmclassNameOid is the voucher oid. Rows for the in company with positive fshouldpayment give
	 * inAmount, and rows for the out company with negative fshouldpayment give outAmount. A
	 * missing company gives zero without any query.
	 */
	private List queryInOutAmount(List list) throws BfpException {
		if (list != null && list.isEmpty() == false) {
			for (int i = 0; i < list.size(); i++) {
				FundDispatchVO vo = (FundDispatchVO) list.get(i);
				Object in = vo.getInCompany();
				Object out = vo.getOutCompany();
				// A DAO bound to the current login number is fetched again for every row.
				BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
				// isNull turns null payments into 0 before summing, and a SUM with no GROUP BY
				// yields exactly one row, so col.get(0) below exists even when nothing matches.
				String sql = "select sum(isNull(book.fhavePayment,0)) amount from TServiceComeGoBook book ";
				sql+=" where book.fmclassOid='FundDispatch' ";
				if (in != null) {
					CompanyVO company = (CompanyVO) in; 
					String sql1 = sql + " and book.entityMetaValue='CompanyVO' and book.entityOId='"+company.getOid()+"'" +
							" and book.fmclassNameOid='"+vo.getOid()+"'" +
									" and book.fshouldpayment > 0";
					List col = bfpDao.findBySQL(sql1);
					List li = (List) col.get(0);
					// The sum is null when no row matches, for example a voucher with no book
					// entries yet, and that case is mapped to zero.
					BigDecimal amountIn = li.get(0) == null ? BigDecimal.ZERO : (BigDecimal) li.get(0);
					vo.setInAmount(amountIn);
				} else {
					vo.setInAmount(BigDecimal.ZERO);
				}
				if (out != null) {
					CompanyVO company = (CompanyVO) out; 
					String sql2 = sql + " and book.entityMetaValue='CompanyVO' and book.entityOId='"+company.getOid()+"'" +
							" and book.fmclassNameOid='"+vo.getOid()+"'" +
									" and book.fshouldpayment < 0";
					List col = bfpDao.findBySQL(sql2);
					List li = (List) col.get(0);
					BigDecimal amountOut = li.get(0) == null ? BigDecimal.ZERO : (BigDecimal) li.get(0);
					vo.setOutAmount(amountOut);
				} else {
					vo.setOutAmount(BigDecimal.ZERO);
				}
			}
		}
		return list;
	}
	public List find(MQueryScheme queryScheme)  throws BfpException {
		// Lists fetched through a query scheme get the same amount filling as the query actions.
		List list =  super.find(queryScheme);
		list = queryInOutAmount(list);
		return list;
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		FundDispatchVO vo = (FundDispatchVO) bfpValueObject;
		// Throws before anything is persisted when either company lacks a money name; both in and
		// out company must be set, because their struIds are read.
		checkMoneyName(vo);
		return super.save(vo);
	}

	private boolean validateMoneyName(FundDispatchVO vo) throws BfpException{
		CompanyVO in = vo.getInCompany();
		CompanyVO out = vo.getOutCompany();
		String upCompanyStruId = "";
		String inStruId = in.getStruId();
		String outStruId = out.getStruId();
		upCompanyStruId = getUpCompanyStruId(inStruId,outStruId);
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		String sql = "select foid from TOrgUnit where fstruid='"+upCompanyStruId+"' and ftype=1";
		List list = bfpDao.findBySQL(sql);
		String companyOid = "";
		if (list != null && list.isEmpty() == false) {
			List li = (List) list.get(0);
		    companyOid =  (String)li.get(0);
		}
		boolean flag = true;
		String hql1 = "from MoneyNameVO moneyName where moneyName.inExpenseType=2 and moneyName.inExpenseProperty=85 and moneyName.company.oid='"+companyOid+"'";
		String hql2 = "from MoneyNameVO moneyName where moneyName.inExpenseType=-2 and moneyName.inExpenseProperty=85 and moneyName.company.oid='"+companyOid+"'";
		Collection col = bfpDao.findByHQL(hql1);
		if (col == null) {
			return false;
		} else if (col.isEmpty()) {
			return false;
		}
		col = bfpDao.findByHQL(hql2);
		if (col == null) {
			return false;
		} else if (col.isEmpty()) {
			return false;
		}
		return flag;
	}
	
	/** 
	 * Returns the struId of the common parent company of the two given struIds.
	 */
	private String getUpCompanyStruId(String inStruId, String outStruId) {
		String upStruId = ""; 
		if (inStruId.startsWith(outStruId)) {
			return outStruId;
		}  else if (outStruId.startsWith(inStruId)) {
			return inStruId;
		}
		char[] inChars=inStruId.toCharArray();    
		char[] outChars=outStruId.toCharArray();  
		int mark=0;
		int c = inStruId.length()>=outStruId.length()?outStruId.length():inStruId.length();
        for(int i=0;i<c;i++){    
            char ch1 = inChars[i];
            char ch2 = outChars[i];
            if (ch1!=ch2) {
            	mark = i;
            	break;
            }
        }
        if (mark==0) {
        	upStruId = inStruId;
        }  else if(mark>4) {
        	upStruId = inStruId.substring(0, mark-3);
        } else if (mark<=4) {
        	upStruId = inStruId.substring(0, 4);
        }
        if (upStruId.equals("")) {
        	upStruId = "0001";
        }
		return upStruId;
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("showInformation"))
			return "showInformation";
		else if (action.getCode().equals("changeOutCompany") ||
				action.getCode().equals("changeInCompany"))
			return "mntInput";
		else
			return super.getExecActionResult(action);
	}
	
	public void showInformation()throws BfpException{
		super.showInformation();
	}
	
	/**
	 * Answers a UI request through the returnValue init data: the string true when any
	 * FundDispatch book row for the oid request parameter has a nonzero havePayment, otherwise
	 * false.
	 */
	public void isHavePay() throws BfpException{
	    setUiEvent(true);
	    String oid = this.getParameter("oid");
	    String hql = "from ServiceComeGoBookVO book where book.mclassOid='FundDispatch' and book.mclassNameOid=? ";
	    hql+=" and book.havePayment<>0";
		BfpDao	bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		Collection col = bfpDao.findByHQL(hql, new Object[]{oid});
		if (col!=null && col.isEmpty() == false) {
			addInitData("returnValue", "true");
		} else {
			addInitData("returnValue", "false");
		}

	}
	
	public void getOutAccountBeloadCompany() {
	}
	
	/**
	 * Handles a change of the out account: outUnit takes the name of the account's beloadCompany
	 * and outCompany takes the account's company, so the account and both companies must be set.
	 * The action list, constant data and property map are then rebuilt for the current edit UI
	 * before initEditUI redraws it.
	 */
	public void changeOutCompany()throws BfpException{
		 setUiEvent(true);
		 FundDispatchVO foundDispathVO=(FundDispatchVO)this.getValueObject();
		 foundDispathVO.setOutUnit(foundDispathVO.getOutAccount().getBeloadCompany().getName());
		 foundDispathVO.setOutCompany(foundDispathVO.getOutAccount().getCompany());
		 MUI mui = this.getCurrentEditMUI(this.getMClass());
		 addInitData("actionList", this.getCurrentMActionList(mui, null));
		 this.setConstantData(this.getMClass());
		 this.setPropertyMap(this.getMClass(), "oprValueObject");
		 this.setContinueSave();
		 initEditUI();
	}
	
	/**
	 * Mirrors changeOutCompany for the in account, filling inUnit and inCompany instead.
	 */
	public void changeInCompany()throws BfpException{
		 setUiEvent(true);
		 FundDispatchVO foundDispathVO=(FundDispatchVO)this.getValueObject();
		 foundDispathVO.setInUnit(foundDispathVO.getInAccount().getBeloadCompany().getName());
		 foundDispathVO.setInCompany(foundDispathVO.getInAccount().getCompany());
		 MUI mui = this.getCurrentEditMUI(this.getMClass());
		 addInitData("actionList", this.getCurrentMActionList(mui, null));
		 this.setConstantData(this.getMClass());
		 this.setPropertyMap(this.getMClass(), "oprValueObject");
		 this.setContinueSave();
		 initEditUI();
	}

	/**
	 * For the outAccount and inAccount components the context gets
	 * PromptQuerySchemeCompanyCondition set to true instead of the base handling, and any other
	 * component goes to the base method. returnValue is true in every case.
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		if("outAccount".equals(component)) {
			getBfpActivityContext().put("PromptQuerySchemeCompanyCondition", true);
		} else if ("inAccount".equals(component)) {
			getBfpActivityContext().put("PromptQuerySchemeCompanyCondition", true);
		} else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", true);
	}
	
	/**
	 * Collects one error per company rather than stopping at the first, so the user sees both
	 * problems at once. A company passes when it has a MoneyNameVO with inExpenseProperty 85.
	 * Otherwise a 4-character struId fails at once. A longer struId fails unless the
	 * checkIsGlobalPull control service returns true and getMoneyNameByParentCmp, called with the
	 * company and an empty string, returns a non-empty list.
	 */
	private void checkMoneyName(FundDispatchVO vo) throws BfpException {
		Collection bfpExceptions =new ArrayList();
		CompanyVO in = vo.getInCompany();
		CompanyVO out = vo.getOutCompany();
		String inStruId = in.getStruId();
		String outStruId = out.getStruId();
		BfpDao	bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		String hql = "from MoneyNameVO moneyName where moneyName.inExpenseProperty=85 and moneyName.company=?";
		Collection col = bfpDao.findByHQL(hql, new Object[]{in});
		if (col==null || col.size()<=0) {
			if(inStruId.length()==4) {
				bfpExceptions.add(new BfpException("调入公司没有定义有关资金调拨的款项名称，请核实！"));
			} else {
				boolean flag = (Boolean )this.InvokeCtrlService("checkIsGlobalPull", new ArrayList());		
				if (flag) {
					List paramList = new ArrayList();
					// Control service arguments travel as ServiceParam pairs of value and declared
					// type: first the company, then an empty string.
					ServiceParam param = new ServiceParam();
					param.setParam(in);
					param.setParamType(CompanyVO.class);
					paramList.add(param);
					
					param = new ServiceParam();
					param.setParam("");
					param.setParamType(String.class);
					paramList.add(param);
					List list = (List) this.InvokeCtrlService("getMoneyNameByParentCmp", paramList);		
					if(list == null || list.size()==0) {
						bfpExceptions.add(new BfpException("调入公司及其上级公司没有定义有关资金调拨的款项名称，请核实！"));
					}
				} else {
					bfpExceptions.add(new BfpException("调入公司没有定义有关资金调拨的款项名称，请核实！"));
				}

			}

		}
		// Runs the same lookup, reusing the HQL, for the out company; its errors are added after
		// those of the in company.
		col = bfpDao.findByHQL(hql, new Object[]{out});
		if (col==null || col.size()<=0) {
			if(outStruId.length()==4) {
				bfpExceptions.add(new BfpException("调出公司没有定义有关资金调拨的款项名称，请核实！"));
			} else {
				boolean flag = (Boolean )this.InvokeCtrlService("checkIsGlobalPull", new ArrayList());		
				if (flag) {
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(out);
					param.setParamType(CompanyVO.class);
					paramList.add(param);
					
					param = new ServiceParam();
					param.setParam("");
					param.setParamType(String.class);
					paramList.add(param);
					List list = (List) this.InvokeCtrlService("getMoneyNameByParentCmp", paramList);		
					if(list == null || list.size()==0) {
						bfpExceptions.add(new BfpException("调出公司及其上级公司没有定义有关资金调拨的款项名称，请核实！"));
					}
				} else {
					bfpExceptions.add(new BfpException("调出公司没有定义有关资金调拨的款项名称，请核实！"));
				}
			}
		}
		// All collected errors leave together as a single exception built by getBfpException.
		if(bfpExceptions!=null && bfpExceptions.size()>0)
			throw this.getBfpException(bfpExceptions);

	}
	
	/**
	 * Merges the exceptions into one BizException. Double quotes in each message become single
	 * quotes, and messages and remarks are each joined with a literal two-character backslash-n
	 * sequence. The last two characters, the final separator, are cut from the message but kept on
	 * the remark, so errors A and B give the message A, separator, B. A null or empty collection
	 * returns null.
	 */
	protected BfpException getBfpException(Collection bfpExceptions)throws BfpException{
		if(bfpExceptions!=null && !bfpExceptions.isEmpty()){
				String message="";
				String remark = "";
				Iterator it = bfpExceptions.iterator();
				while(it.hasNext()){
					BfpException bfpException = (BfpException)it.next();
					message += bfpException.getMessage().replaceAll("\"", "\'")+"\\n";
					remark+=bfpException.getRemark()+"\\n";
				} 
				BizException bizException = new BizException(message.substring(0,message.length()-2));
				bizException.setRemark(remark);
				return bizException;
		}
		return null;
	}
}
