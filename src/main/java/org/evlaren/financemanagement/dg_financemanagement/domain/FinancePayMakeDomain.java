/*
 * Handles finance payment vouchers. Before saving, it checks each payment line against its entry
 * in the business come-go book (TServiceComeGoBook). It can build candidate lines from a
 * counterparty's open book entries. On validation it writes the paid amounts back to the book, the
 * budget, the bank book and the cost-allocation lines. Submission and validation each have a
 * reverse that reloads the stored voucher and undoes its writes. Several steps temporarily swap
 * the voucher's line collection for a filtered subset and put the full set back afterwards. Cost
 * allocation flows from payment lines to cost-assign lines and then on to product-assign lines.
 */
package org.evlaren.financemanagement.dg_financemanagement.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.budgetmanagement.common.util.IBudgetSaveCommon;
import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.calculationmanagement.budgetedit.domain.BudgetSubjectBookDomain;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPayProductAssignLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.HdVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.costobject.domain.BillVoucherManagerDomain;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinanceCollectMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeCostAssignLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeProductAssignLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FundDispatchVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.finance.FinanceMessage;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.subjectbase.domain.PSubjectHdVoucherDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.domain.IWfBizDomain;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

/**
 * beforeSave, writeValidate, save, tempSave and validate call their super method. writeSubmit,
 * unWriteSubmit and unWriteValidate do not; they drive the budget, book and bank domains directly,
 * fetching them by name through getDomain or the bean factory.
 */
public class FinancePayMakeDomain extends PSubjectHdVoucherDomain implements IFinancePayMakeDomain {

	/**
	 * Each string constant holds the name of a method of this class. voucherType equals the class
	 * code tested for in findAuditUserForPay and generateCredentials.
	 */
	public static final String FINDCURRENTACCOUNTINFO = "findCurrentAccountInfo";
	
	public static final String LISTFINANCEPAYMAKELINEVO="listFinancePayMakeLineVO";
	
	public static final String RESTRUCTPAYLINES="restructPayLines";
	
	public static final String ISCOSTANDBUDGEENABLE="isCostAndBudgeEnable";
	
	public static final String GENERATECREDENTIALS="generateCredentials";
	
	public static final String voucherType="FinancePayMake";

	/**
	 * Order matters here. Lines are rounded and checked first, then filtered and totalled, then
	 * contract charges and subject rules are checked. super.beforeSave runs last, so the base
	 * class sees the filtered line set and the recomputed sumAmount, not what the client sent.
	 */
	@Override
    protected void beforeSave(IVoucherVO vo) throws BfpException {
	    FinancePayMakeVO pay = (FinancePayMakeVO) vo;
	    if(pay != null){
	    	// When the company's contract settings enable the financial interface, a balance mode
	    	// is required. A balance mode whose bank flag is 1 also requires a bank account.
	    	ContractSettingsVO conSet = ContractSettingsUtil.getInstance().getContractSettings(pay.getCompany(), null);
			if(conSet != null && conSet.isEnableFinancialInterface()){
				if(pay.getBalanceMode() == null){
					throw new BfpException("启用财务接口时，结算方式必须录入，请核实！");
				}else if(pay.getBalanceMode() != null && pay.getBalanceMode().getBank() == 1 && pay.getBankAccount() == null){
					throw new BfpException("结算方式为转账时，银行账号必须录入，请核实！");
				}
		    }
	    	// Migrated data carries the _fromDataTransfer flag and goes through importDataCheck,
	    	// unless it also carries _fromDataTransfer_StaffApply. The flags are compared as
	    	// strings after concatenation, so a missing flag becomes "null" and never matches
	    	// "true".
	    	if("true".equals(pay.getAddInfo("_fromDataTransfer") + "") && 
	    			!"true".equals(pay.getAddInfo("_fromDataTransfer_StaffApply") + "")){//数据迁移（tempSave或者save执行）
	    		importDataCheck(pay);
	    	}
	    	// validatePayLines runs first because it rounds every nowPayment to two decimals in
	    	// place. The cumulative checks and totals below therefore use the rounded amounts.
	    	validatePayLines(pay);
	    	Collection<FinancePayMakeLineVO> lines = pay.getFinancePayMakeLine();
	    	// newLines becomes the voucher's line collection. Lines with a nonzero payment are
	    	// kept. Zero-payment lines are kept only when oprStatus is 2 or 3, and are then forced
	    	// to 3. Zero-payment lines with any other status are dropped.
	    	Set<FinancePayMakeLineVO> newLines = new HashSet<FinancePayMakeLineVO>();
	    	BigDecimal sum = BigDecimal.ZERO;
	    	if(lines != null && !lines.isEmpty()){
	    		for (FinancePayMakeLineVO line : lines) {
	    			BigDecimal nowPayment = line.getNowPayment() == null ? BigDecimal.ZERO : line.getNowPayment();
	    			if(line.getBookOid() != null && !"".equals(line.getBookOid())){
	    				
	    				// Cumulative payment for one book entry is this line's nowPayment plus
	    				// nowPayment from lines of other payment vouchers in status 2 or 3 on the
	    				// same book. The current voucher is excluded by oid, so its earlier saved
	    				// copy is not counted twice.
	    				String sql = "select isnull(sum(line.fnowPayment),0) from tFinancePayMakeLine line left join tFinancePayMake fin on fin.foid=line.fparent  where fin.fstatus in(2,3) and line.fbookOid=? and fin.foid<>?  ";
	    				BigDecimal su = NumberUtils.getBD(line.getNowPayment());
	    				List sumNow = getBfpDao().findBySQL(sql, new Object[]{line.getBookOid(), String.valueOf(pay.getOid())});
	    				if(sumNow != null && !sumNow.isEmpty()){
	    					List sums = (List) sumNow.get(0);
	    						if(sums != null && !sums.isEmpty()){
	    							Object obj = sums.get(0);
	    							su = su.add(new BigDecimal(obj.toString()));
	    						}
	    				}
	    				
	    				if(line.getShouldPaySum().compareTo(BigDecimal.ZERO)>0){
	    				if(su.compareTo(line.getShouldPaySum())>0){
	    					if(pay.getProject()!=null&&line.getSubjectP()!=null){
	    						throw new BfpException(line.getSubjectP().getName()+" 累计付款金额大于应付金额,请核实! ");
	    					}else if(line.getSubjectC()!=null){
	    						throw new BfpException(line.getSubjectC().getName()+" 累计付款金额大于应付金额,请核实! ");
	    					}
	    				}
	    			}else{
	    				// For a zero or negative payable with a nonzero cumulative total, a total
	    				// below shouldPaySum makes the loop skip the line entirely: it is neither
	    				// kept nor summed. Example: should -100, cumulative -150 gives sh 100 < yi
	    				// 150, so continue. A cumulative total of zero never skips.
	    				if(su.compareTo(BigDecimal.ZERO)!=0){
		    				BigDecimal sh = line.getShouldPaySum().multiply(new BigDecimal("-1"));
		    				BigDecimal yi= su.multiply(new BigDecimal("-1"));
		    				if(sh.compareTo(yi)<0){
		    					continue;
		    				}
		    			}
	    				
	    			}
	    		}
	    	
	    			if(BigDecimal.ZERO.compareTo(nowPayment) == 0){
	    				if(line.getOprStatus() == 2 || line.getOprStatus() == 3){
	    					line.setOprStatus((short) 3);
	    					newLines.add(line);
	    				}
	    			}else{
	    				newLines.add(line);
	    			}
	    			// The voucher total adds every kept line except those with oprStatus 3. A zero
	    			// line just switched to 3 therefore contributes nothing.
	    			if(line.getOprStatus() != 3){
	    				sum = sum.add(nowPayment);
	    			}
				}
	    	}
	    	
	    	// A second pass over the kept lines reads each book's fmclassOid. StaffBorrow entries
	    	// add the line payment to borrow; any other class adds the absolute payment to
	    	// returnMoney. Lines without a book oid, or whose book row is missing, are ignored.
	    	pay.setFinancePayMakeLine(newLines);
	    	BigDecimal borrow=BigDecimal.ZERO;
	    	BigDecimal returnMoney=BigDecimal.ZERO;
	    	Iterator  it=newLines.iterator();
	    	while(it.hasNext()){
	    		FinancePayMakeLineVO line=(FinancePayMakeLineVO)it.next();
	    		if(StringUtils.isEmpty(line.getBookOid())){
	    			continue;
	    		}
	    		List lists=getBfpDao().findBySQL("select fmclassOid from TServiceComeGoBook where foid=?", new Object[]{line.getBookOid()});
	    		if(lists==null||lists.isEmpty()){
	    			continue;
	    		}
	    		lists=(List)lists.get(0);
	    		if("StaffBorrow".equals(lists.get(0))){
	    			borrow=borrow.add(line.getNowPayment());
	    		}else{
	    			returnMoney=returnMoney.add(line.getNowPayment().abs());
	    		}
	    	}
	    	// A voucher may not combine a positive borrowing payment with any nonzero payment
	    	// against another kind of book entry. A zero or negative borrow total does not trigger
	    	// this.
	    	if(borrow.compareTo(BigDecimal.ZERO)>0&&returnMoney.compareTo(BigDecimal.ZERO)>0){
	    		throw new BfpException("借款付款不能和其他付款同时进行付款操作,请核实!");
	    	}
	    	pay.setSumAmount(sum);
	    	// This stamps srcMActivityOid with this domain's activity oid. checkVoucherPayed reads
	    	// the same property from a source voucher to choose which book class to sum.
	    	pay.setSrcMActivityOid(getActivity().getOid());
	    	
	    	//合同付款扣款
	    	checkContractCharge(pay);
	    	
	    }
		
		// Zero open book entries for the counterparty is treated as a payment without source
		// documents. Unless budget and project cost control are both off (isCostAndBudgeEnable
		// returns true), every line of a project voucher whose money name property is 101 then
		// needs a project subject.
		Set lineList = findCurrentAccountInfo((FinancePayMakeVO) vo);
		if(lineList == null || lineList.size() <= 0){//为0时判断是否进行了项目科目必填验证
			Collection<FinancePayMakeLineVO> lines = ((FinancePayMakeVO) vo).getFinancePayMakeLine();
			Iterator it = lines.iterator();
			boolean yc = isCostAndBudgeEnable(((FinancePayMakeVO)vo).getCompany(), (ProjectVO)((FinancePayMakeVO)vo).getProject());
			if(!yc){			
			while (it.hasNext()) {
				FinancePayMakeLineVO finline = (FinancePayMakeLineVO) it.next();
				if(((FinancePayMakeVO)vo).getProject() != null){
					MoneyNameVO moneyName = finline.getMoneyName();
					if(moneyName != null && 101 == moneyName.getInExpenseProperty()){
						if(finline.getSubjectP() == null){
							throw new BfpException("财务付款明细行【项目科目】不能为空！");
						}
					}
				}
			}
			}
		}
		
		// Among non-3 lines whose autoCreate is "1", the key must be unique: subject oid + "," +
		// "-" + tax oid. The company subject wins over the project subject, and a missing tax
		// leaves just "-". Example: two lines with subject S1 and tax T1 both give "S1,-T1" and
		// throw; S1 without tax gives "S1,-".
		Collection<FinancePayMakeLineVO> lines = ((FinancePayMakeVO) vo).getFinancePayMakeLine();
		if(lines != null && !lines.isEmpty()){
			Map map = new HashMap();
			for(FinancePayMakeLineVO line : lines){
				if(line.getOprStatus() != 3  && "1".equals(line.getAutoCreate())){
					String oid = (line.getCompanySubject() == null ? (line.getProjectSubject() == null ? "" : line.getProjectSubject().getOid()) : line.getCompanySubject().getOid()) + ",";
					String taxs = line.getTaxs() == null ? "-" : "-"+line.getTaxs().getOid();
					if(map.get(oid + taxs) == null){
						map.put(oid + taxs, oid);
					}else{
						throw new BfpException("新增明细行:科目+进项税率不能重复，请核实！");
					}
				}
			}
		}
		
	    super.beforeSave(vo);
    }

	/**
	 * Collects the source voucher oids behind the books of non-3 lines and stores them, each
	 * followed by a comma (e.g. "a,b,"), in addInfo voucherOid. By default these are TSTAFFAPPLY
	 * oids. When the last line with a source class code has A_ContractPaymentPlan, they are the
	 * contracts of the contract payment plans instead. Nothing is stored when the query returns no
	 * rows.
	 */
	public void inBillByBookOid(FinancePayMakeVO vo) throws BfpException{
		String bookOid="";
		Collection<FinancePayMakeLineVO> coll=vo.getFinancePayMakeLine();
		String code="";
		if(CollectionUtils.isNotEmpty(coll)){
			for(FinancePayMakeLineVO line:coll){
				if(line.getOprStatus()==3){
					continue;
				}
				bookOid=bookOid+line.getBookOid()+",";
				if(StringUtils.isNotEmpty(line.getSrcBillMclasscode())){
					code=line.getSrcBillMclasscode();
				}
			}
			// Removes the trailing comma. With no usable lines, bookOid stays empty and the split
			// yields one empty string, so the query still binds a single placeholder to "".
			if(StringUtils.isNotEmpty(bookOid)){
				bookOid=bookOid.substring(0,bookOid.length()-1);
			}
		}
		
		String[] bookOids = bookOid.split(",");
		String sql=" select foid oid from TSTAFFAPPLY where foid in (select fmclassNameOid from TSERVICECOMEGOBOOK where foid in "+sqlInPlaceholders(bookOids.length)+")";
		if("A_ContractPaymentPlan".equals(code)){
			sql=" select FCONTRACT oid from TCONTRACTPAYMENTPLANV  where foid in (select fmclassNameOid from TSERVICECOMEGOBOOK where foid in "+sqlInPlaceholders(bookOids.length)+")";
		}
		List list=getBfpDao().findBySQL(sql, (Object[]) bookOids);
		if(CollectionUtils.isNotEmpty(list)){
			String voucherOid="";
			for(int i=0;i<list.size();i++){
				List row=(List)list.get(i);
				String oid=(String)row.get(0);
				voucherOid=voucherOid+oid+",";
			}
			vo.setAddInfo("voucherOid", voucherOid);
		}
	}

	/**
	 * Builds count comma-separated question marks in parentheses for an SQL IN clause. Example: 3
	 * gives "(?,?,?)" and 0 gives "()". The caller must bind exactly count values.
	 */
	private static String sqlInPlaceholders(int count){
		StringBuilder in = new StringBuilder("(");
		for(int i=0;i<count;i++){
			if(i>0){
				in.append(",");
			}
			in.append("?");
		}
		return in.append(")").toString();
	}

	/**
	 * 合同付款扣款信息验证：
	 * 合同的未付金额不能小于该合同未缴纳的扣款金额
	 * @param vo
	 * @throws BfpException
	 */
    private void checkContractCharge(FinancePayMakeVO vo) throws BfpException{
    	
    	// Per contract, the amount is the sum of nonzero nowPayment values from this voucher's
    	// non-3 lines. Lines without a contract oid take no part, and a contract whose summed
    	// payment is zero is not checked.
    	if(vo == null || vo.getFinancePayMakeLine() == null)return;
    	
    	//key-合同OID value-本次付款之和
	    Map m = new HashMap();
	    Iterator it = vo.getFinancePayMakeLine().iterator();
	    while(it.hasNext()){
	    	FinancePayMakeLineVO line = (FinancePayMakeLineVO) it.next();
	    	if(line.getOprStatus() == 3)continue;
	    	if(line.getContractOid() == null)continue;
	    	
	    	BigDecimal sum = (BigDecimal) m.get(line.getContractOid());
	    	sum = sum == null ? BigDecimal.ZERO : sum;
	    	BigDecimal now = line.getNowPayment();
	    	if(now != null && now.compareTo(BigDecimal.ZERO) != 0){
	    		sum = sum.add(now);
	    		m.put(line.getContractOid(), sum);
	    	}
	    }
	    
	    // Messages for every failing contract are joined with <br> and thrown together after the
	    // loop. Example: original 1000, alterations 200, margin 50, paid 600, this payment 400
	    // leave 150 unpaid; unpaid charges of 180 exceed that and add a message.
	    if(m.size() > 0){
	    	String info = "";
	    	//从扣款符合情况的合同中找出未缴纳扣款数的合同
    		Iterator it1 = m.entrySet().iterator();
    	    while(it1.hasNext()){
    	    	Map.Entry<String,BigDecimal> entry = (Map.Entry<String,BigDecimal>) it1.next();
    	    	String contractOid = entry.getKey();
        		BigDecimal amount = entry.getValue();
        		
        		if(amount == null || amount.compareTo(BigDecimal.ZERO) == 0)continue;
        		
        		//合同扣款
	    		//应付扣款金额,已付扣款金额
	    		String hql = "select sum(book.shouldPayMent),sum(book.havePayment) from ServiceComeGoBookVO book,ContractChargeVO charge where book.mclassNameOid=charge.oid and book.mclassOid='A_ContractCharge' and charge.contract.oid=? and book.inExpenseTyep=? ";
	    		// Charge totals come from book rows of class A_ContractCharge on this contract
	    		// with inExpenseTyep -2. The remaining queries run only when charges exist (should
	    		// nonzero) and are not yet fully paid (should differs from have).
	    		List rs = getBfpDao().findByHQL(hql, new Object[]{contractOid,Short.valueOf((short) -2)});
	    		if(rs != null && rs.size() > 0){
	    			Object[] row = (Object[]) rs.get(0);
	    			BigDecimal shouldPayMent = (BigDecimal) row[0];
	    			shouldPayMent = shouldPayMent == null ? BigDecimal.ZERO : shouldPayMent;
	    			BigDecimal havePayment = (BigDecimal) row[1];
	    			havePayment = havePayment == null ? BigDecimal.ZERO : havePayment;
    				if(shouldPayMent.compareTo(havePayment) != 0 && shouldPayMent.compareTo(BigDecimal.ZERO)!=0){
    		    		//合同未付金额 = 已生效合同原始金额+已生效变更影响金额-合同缴纳金额-已付合同付款-本次付款
    		    		//未缴纳扣款金额 = 扣款应付金额 - 扣款已付金额
    		    		BigDecimal originalEffectiveAmount = null;//已生效合同原始金额
    		    		BigDecimal alterAmount = null;//已生效变更影响金额
    		    		BigDecimal marginMoney = null;//合同缴纳金额
    		    		BigDecimal payedAmount = null;//已付合同付款
    		    	    
    		    	    BigDecimal chargeunpayed = shouldPayMent.subtract(havePayment);
    		    	    
    		    	    String title = null;
    		    	    
    		    	    //已生效变更影响金额
    		    		hql = "select sum(cavo.originalAmount) from ContractAlterationVVO cavo where cavo.contract.oid=? and cavo.status in(2,3)";
    		    		rs = getBfpDao().findByHQL(hql, new Object[]{contractOid});
    		    		if(rs != null && rs.size() > 0){
    		    			alterAmount = (BigDecimal) rs.get(0);
    		    		}
    		    		//合同原始金额、合同缴纳金额、合同名称
    		    		hql = "select contract.originalEffectiveAmount,contract.marginMoney,contract.title from ContractVO contract where contract.oid=?";
    		    		rs = getBfpDao().findByHQL(hql, new Object[]{contractOid});
    		    		if(rs != null && rs.size() > 0){
    		    			originalEffectiveAmount = (BigDecimal) ((Object[])rs.get(0))[0];
    		    			marginMoney = (BigDecimal) ((Object[])rs.get(0))[1];
    		    			title = (String) ((Object[])rs.get(0))[2];
    		    		}
    		    		
    		    		//已付合同付款
    		    		hql = "select sum(book.havePayment) from ServiceComeGoBookVO book,ContractPaymentPlanVVO cppvo where book.mclassNameOid=cppvo.oid and book.mclassOid='A_ContractPaymentPlan'" +
    		    				" and book.inExpenseTyep=? and cppvo.contract.oid=? and cppvo.status in(2,3) ";
    		    		rs = getBfpDao().findByHQL(hql, new Object[]{Short.valueOf((short) -2),contractOid});
    		    		if(rs != null && rs.size() > 0){
    		    			payedAmount = (BigDecimal) rs.get(0);
    		    		}
    		    		// Each aggregate query may yield null or no row, so all four components
    		    		// fall back to zero before the unpaid contract amount is computed.
    		    		originalEffectiveAmount = originalEffectiveAmount == null ? BigDecimal.ZERO : originalEffectiveAmount;
    		    		alterAmount = alterAmount == null ? BigDecimal.ZERO : alterAmount;
    		    		marginMoney = marginMoney == null ? BigDecimal.ZERO : marginMoney;
    		    		payedAmount = payedAmount == null ? BigDecimal.ZERO : payedAmount;
    		    		
    		    	    BigDecimal contractunpayed = originalEffectiveAmount.add(alterAmount).subtract(marginMoney).subtract(payedAmount).subtract(amount);
    		    		
    		    		if(contractunpayed.compareTo(chargeunpayed) < 0){
    		    			info = info + vo.getCurrentAccountName()+" 的合同 [" + title + "] 存在未缴纳的合同扣款，请核实！<br>";
    		    		}	
    				}
	    		}
    	    }
    	    if(!StringUtils.isEmpty(info))throw new BfpException(info);
	    }
	    
    }
    
    /**
     * Rounds and checks each line against its book row before saving. The book row columns used
     * are: 3 should-pay, 4 have-paid, 5 finance lock, 7 other pending payments. Rounding applies
     * to every line; the checks apply only to non-3 lines with a nonzero payment.
     */
    private void validatePayLines(FinancePayMakeVO vo) throws BfpException{
    	Collection<FinancePayMakeLineVO> lines = vo.getFinancePayMakeLine();
		if(lines != null && !lines.isEmpty()){
			ServiceComeGoBookDomain bookDomain = (ServiceComeGoBookDomain) getDomain("serviceComeGoBook");
			for(FinancePayMakeLineVO line : lines){
				line.setNowPayment(NumberUtils.round(NumberUtils.getBD(line.getNowPayment()), 2));
				BigDecimal nowPay = line.getNowPayment() == null ? BigDecimal.ZERO : line.getNowPayment();
				if(line.getOprStatus() != 3 && nowPay.compareTo(BigDecimal.ZERO) != 0){
					String bookOid = line == null ? "" : line.getBookOid();
					MoneyNameVO moneyName = line.getMoneyName();
					short inExpenseProperty = moneyName == null ? (short) -1 : moneyName.getInExpenseProperty();
					if(bookOid != null && !"".equals(bookOid.trim())){
						List bookList = bookDomain.findServiceComeGoBookByOid(bookOid, vo.getOid());
						if(bookList == null || bookList.size() <= 0){
							throw new BfpException("第"+line.getIndex()+"行相关的业务往来台账已经删除，请核实！");
						}
						List book = (List)bookList.get(0);
						BigDecimal havePayment = book.get(4) == null ? BigDecimal.ZERO : (BigDecimal)book.get(4);
						// For an edited line (oprStatus 2), the amount this same line already
						// holds on a status 2 or 3 voucher is removed from have-paid, so re-saving
						// does not count it twice. Example: have 500, of which 200 came from this
						// line, gives 300.
						if(line.getOprStatus() == 2){//修改行
							String sql = "select fnowpayment from tFinancePayMakeLine mx,tFinancePayMake fk where mx.fparent=fk.foid "+
										 "and fk.fstatus in(2,3) and mx.foid=?";
							List ls = getBfpDao().findBySQL(sql, new Object[]{line.getOid()});
							if(!CollectionUtils.isEmpty(ls)){
								BigDecimal oldPay = NumberUtils.getBD(((List)ls.get(0)).get(0));
								havePayment = NumberUtils.sub(havePayment, oldPay);
							}
						}
						BigDecimal otherPay = book.get(7) == null ? BigDecimal.ZERO : (BigDecimal)book.get(7);
						// Lines whose money property is not 100 must have the same sign as the
						// payable and stay within the unpaid remainder. Example: should 1000, have
						// 300, other pending 200 leave 500, so 600 throws. The comparison uses
						// absolute values, so negative payables are bounded the same way.
						if(100 != inExpenseProperty){
							BigDecimal shouldPay = book.get(3) == null ? BigDecimal.ZERO : (BigDecimal)book.get(3);
							if(shouldPay.multiply(nowPay).compareTo(BigDecimal.ZERO) == -1){
								throw new BfpException("第"+line.getIndex()+"行的非预付款应付金额与本次付款乘积须大于等于0！");
							}
							BigDecimal abs = shouldPay.subtract(havePayment).subtract(otherPay).abs();
							if(nowPay.abs().compareTo(abs) == 1){
								throw new BfpException("第"+line.getIndex()+"行的本次付款已超未付款，请核实！");
							}
						}else{
							// A prepayment (property 100) may be negative as long as now + have +
							// other stays at or above zero. Example: have 300, other 0, now -400
							// gives -100 and throws.
							BigDecimal sum = nowPay.add(havePayment).add(otherPay);

							if(sum.compareTo(BigDecimal.ZERO) == -1){
								throw new BfpException("该往来户的预付款已小于0，请核实！");
							}
						}
						int financeLocking = book.get(5) == null ? 0 : Integer.parseInt(book.get(5).toString());
						if( financeLocking == 1 ){
							throw new BfpException("第"+line.getIndex()+"行相关的业务往来台账被锁定,请核实!");
						}
					}else{
						// Without a book, only a negative prepayment is rejected here. Any other
						// unlinked line passes these checks.
						if( 100 == inExpenseProperty && nowPay.compareTo(BigDecimal.ZERO) == -1 ){//预付款
							throw new BfpException("该往来户的预付款已小于0，请核实！");
						}
					}
					line.getSubjectC();
					line.getSubjectP();
				}
			}
		}
    }
    
    @Override
    public IVoucherVO validate(IVoucherVO valueObject) throws BfpException {
	    return super.validate(valueObject);
    }

    /**
     * Refuses payment when any line's book row already shows should-pay equal to have-paid
     * (columns 3 and 4). Lines without a book, or whose book lookup returns no row, are skipped.
     */
    public void checkPaymentState(IVoucherVO vo) throws BfpException {
		FinancePayMakeVO payMakeVO =(FinancePayMakeVO) vo;
		Collection colls = payMakeVO.getLine("financePayMakeLine");
		ServiceComeGoBookDomain serviceComeGoBookDomain = (ServiceComeGoBookDomain) getDomain("serviceComeGoBook");
		if(colls !=null && !colls.isEmpty()){
			Iterator it = colls.iterator();
			while(it.hasNext()){
				FinancePayMakeLineVO line = (FinancePayMakeLineVO)it.next();
				String bookOid = line.getBookOid();
				if(bookOid!=null && !bookOid.trim().equals("")){
					List list = serviceComeGoBookDomain.findServiceComeGoBookByOid(bookOid,payMakeVO.getOid());
					if(list!=null && list.size()>0){
						List bookList = (List)list.get(0);
						BigDecimal shouldPay =(BigDecimal)bookList.get(3);
						BigDecimal havePay =(BigDecimal)bookList.get(4);
						if(shouldPay.compareTo(havePay)==0){
							throw new BfpException("该单据已经支付，不能再次支付！");
						}
					}
				}
			}
		}
    }
	
	/**
	 * Writes (writing true) or reverses budget actuals that are in progress, one department at a
	 * time. Lines from StaffApply or A_ContractPaymentPlan books are grouped by the book's
	 * department (column 6) and passed with an aggregated book. Lines from other books are grouped
	 * by the book's department, and book-less lines by their money department; these groups are
	 * passed with no book. A line with no department is not written at all.
	 */
	private void rewriteBudgetActualing(FinancePayMakeVO vo, boolean writing) throws BfpException{
		Collection<FinancePayMakeLineVO> lines = (Collection<FinancePayMakeLineVO>) vo.getLine("financePayMakeLine");
		Map<String, Set> deptMap = new HashMap<String, Set>();
		Map<String, Set> unApplyPayMap = new HashMap<String, Set>();
		ServiceComeGoBookDomain bookDomain = (ServiceComeGoBookDomain) getDomain("serviceComeGoBook");
		if(lines != null && !lines.isEmpty()){
			for(FinancePayMakeLineVO line : lines){
				String bookOid = line.getBookOid();
				if(bookOid != null && !"".equals(bookOid.trim())){//非无申请付款
					List bookList = bookDomain.findServiceComeGoBookByOid(bookOid,vo.getOid());
					if(bookList != null && bookList.size() > 0){
						List book = (List)bookList.get(0);
						String mclassOid = (String)book.get(0);
						String deptOid = (String) book.get(6);
						
						if("StaffApply".equals(mclassOid) || "A_ContractPaymentPlan".equals(mclassOid)){//合同付款|付款申请
							if(deptOid != null && !"".equals(deptOid)){//部门有值
								Set deptList = deptMap.get(deptOid);
								if(deptList != null && deptList.size() > 0){//存在
									deptList.add(line);
									deptMap.put(deptOid, deptList);
								}else{
									Set  newList = new HashSet();
									newList.add(line);
									deptMap.put(deptOid, newList);
								}
							}
						}else{//其他付款：按往来台账上的部门归集
							if(deptOid != null && !"".equals(deptOid)){//部门有值
								Set deptList = unApplyPayMap.get(deptOid);
								if(deptList != null && deptList.size() > 0){//存在
									deptList.add(line);
									unApplyPayMap.put(deptOid, deptList);
								}else{
									Set  newList = new HashSet();
									newList.add(line);
									unApplyPayMap.put(deptOid, newList);
								}
							}
						}
					}
				}else{
					String deptOid = line.getMoneyDepartment() == null ? "" : line.getMoneyDepartment().getOid();
					if(deptOid != null && !"".equals(deptOid)){
						Set deptList = unApplyPayMap.get(deptOid);
						if(deptList != null && deptList.size() > 0){//存在
							deptList.add(line);
							unApplyPayMap.put(deptOid, deptList);
						}else{
							Set  newList = new HashSet();
							newList.add(line);
							unApplyPayMap.put(deptOid, newList);
						}
					}
				}
			}
		}
		// The voucher's line collection is swapped to each department's group so writeActualing
		// sees only those lines. The original collection is put back at the end; callers such as
		// writeSubmit and unWriteSubmit rely on that.
		if(deptMap != null && deptMap.size() > 0){
			for(String deptOid : deptMap.keySet()){
				Collection<FinancePayMakeLineVO> deptLines = (Collection<FinancePayMakeLineVO>)deptMap.get(deptOid);
				vo.setFinancePayMakeLine(deptLines);
				//从往来台账中得到信息
				ServiceComeGoBookVO bb = new ServiceComeGoBookVO();
				if(deptLines != null && !deptLines.isEmpty()){
					int i = 0;
					for(FinancePayMakeLineVO deptLine : deptLines){
						String bookOid = deptLine.getBookOid();
						if(bookOid != null && !"".equals(bookOid.trim())){//非无申请付款
							// The first book found becomes the aggregate bb. Every book, including
							// that first one, is then added to bb as a line, so bb carries the
							// first book's header values plus one line per book in the group.
							ServiceComeGoBookVO b = (ServiceComeGoBookVO) getBfpDao().findByPrimaryKey(new ServiceComeGoBookVO().getMClassValueObjectCode(), bookOid);
							if(i == 0){
								bb = b;
								i++;
							}
							Set<IAccountLineVO> bookLine = bb.getBookLine();
							if(bookLine == null){
								bb.setBookLine(new HashSet<IAccountLineVO>());
							}
							bb.addLine(b);
						}
					}
				}
				
				IBudgetSaveCommon budSave = (IBudgetSaveCommon) BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
				budSave.writeActualing(vo, bb,writing);
			}
		}
		
		if(unApplyPayMap != null && unApplyPayMap.size() > 0){
			for(String deptOid : unApplyPayMap.keySet()){
				vo.setFinancePayMakeLine((Collection<FinancePayMakeLineVO>) unApplyPayMap.get(deptOid));
				IBudgetSaveCommon budSave = (IBudgetSaveCommon) BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
				budSave.writeActualing(vo, null,writing);
			}
		}
		
		vo.setFinancePayMakeLine(lines);
		
	}
	
	/**
	 * 根据公司科目或项目科目设置明细行的科目信息
	 * @param vo
	 * @return
	 */
	private FinancePayMakeVO setVoucherSubject(FinancePayMakeVO vo){
		Collection lines = vo.getLine("financePayMakeLine");
		if(lines != null && !lines.isEmpty()){
			Iterator it = lines.iterator();
			while(it.hasNext()){
				FinancePayMakeLineVO line = (FinancePayMakeLineVO) it.next();
				// The company subject takes precedence, and the project subject is ignored when
				// one is set. A line with neither keeps whatever subject it already had. The same
				// vo is returned in both branches.
				CmpAndProAccountLineVO sub1 = line.getSubjectC();
				if(sub1 != null){
					line.setSubject(sub1);
					line.setSubjectEntityMetaValue("CmpAndProAccountLineVO");
					line.setSubjectEntityOId(sub1.getOid());
					continue;
				}
				ProjectAccountLineVO sub2 = line.getSubjectP();
				if(sub2 != null){
					line.setSubject(sub2);
					line.setSubjectEntityMetaValue("ProjectAccountLineVO");
					line.setSubjectEntityOId(sub2.getOid());
				}
			}
			return vo;
		}else{
			return vo;
		}
	}
	
	/**
	 * 付款申请全部付完时更新其执行标志
	 * @param applyMap
	 * @throws BfpException
	 */
	private void updateCarrrayOut(Map<String,BigDecimal> applyMap) throws BfpException{
		// Only the keys (payment application oids) are used; the amounts are ignored. An
		// application gets FCARRYOUT=1 when the summed should-pay of all its StaffApply book rows
		// equals the summed have-paid, e.g. 1000 and 1000. A partial payment leaves the flag as it
		// is, and this method never resets it.
		if(applyMap != null && applyMap.size() > 0){
			for(String srcOid : applyMap.keySet()){
				String sql = "select sum(fshouldPayment) shouldPayment,sum(fhavePayment) havePayment from TServiceComeGoBook where fmclassOid='StaffApply' and fmclassNameOid=?";
				List list = getBfpDao().findBySQL(sql, new Object[]{srcOid});
				if(list != null && !list.isEmpty()){
					List li = (List)list.get(0);
					BigDecimal shouldPayment = (BigDecimal)li.get(0);
					BigDecimal havePayment = (BigDecimal)li.get(1);
					if(shouldPayment.compareTo(havePayment) == 0){
						String updateSQL = "update tstaffApply set FCARRYOUT=1 where foid=?";
						getBfpDao().executeBySQL(updateSQL, new Object[]{srcOid});
					}
					
				}
			}
		
		}
	}
	
	/**
	 * Finds the user accounts of the cashier responsible for a voucher. For a FinancePayMake oid,
	 * it first switches to the payment's source document and, through TMactivity, to that
	 * document's class code; A_ContractPaymentPlan maps to ContractPaymentPlanV. The cashier comes
	 * from the apply unit, the contract's party A, or the in or out account's company according to
	 * generateCode. Any other type, or no cashier, returns an empty list.
	 */
	public Collection findAuditUserForPay(String oid, String mClassCode, String generateCode) throws BfpException{
		String tableName="";
		if("FinancePayMake".equals(mClassCode)){
			tableName="tFinancePayMake";
			//根据付款单Oid获得源单据Oid
			List list=getBfpDao().findBySQL("select fmclassNameOid,fMactivityOid from "+tableName+" where foid=?", new Object[]{oid});
			if(list!=null&&list.size()>0){
				List reList=(List) list.get(0);
				if(reList!=null&&reList.size()>0){
					oid=(String) reList.get(0);
					//根据MActivityOid,获得mClassCode
					String srcMActivityOid=(String) reList.get(1);
					List activitylist=getBfpDao().findBySQL("select fcode from TMactivity where foid=?", new Object[]{srcMActivityOid});
					if(activitylist!=null&&!activitylist.isEmpty()){
						List li=(List) activitylist.get(0);
						mClassCode=(String) li.get(0);
						if("A_ContractPaymentPlan".equals(mClassCode)){
							mClassCode="ContractPaymentPlanV";
						}
					}
				}
			}
		}
		// The VO is loaded under mClassCode + "VO", so mClassCode must be the prefix of a VO short
		// name.
		IBfpValueObject valueObject=getBfpDao().findByPrimaryKey(mClassCode+"VO", oid);
		List rs = new ArrayList();
		StaffVO staff = null;
		if(valueObject!=null){
			if(valueObject instanceof StaffApplyVO){
				StaffApplyVO vo = (StaffApplyVO) valueObject;
				staff = vo.getApplyUnit().getCashier();
			}else if(valueObject instanceof ContractPaymentPlanVVO){
				ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) valueObject;
				staff = vo.getContract().getPartA().getCashier();
			}else if(valueObject instanceof FundDispatchVO){
				FundDispatchVO vo = (FundDispatchVO) valueObject;
				if("inFund".equals(generateCode)){
					staff = vo.getInAccount().getBeloadCompany().getCashier();
				}else if("outFund".equals(generateCode)){
					staff = vo.getOutAccount().getBeloadCompany().getCashier();
				}
			}
			if(staff != null){
				String hql = "from UserVO where staff=?";
				rs = getBfpDao().findByHQL(hql, new Object[]{staff});
			}
		}
		return rs;
	}
	
	/**
	 * Builds unsaved candidate payment lines from the counterparty's open book entries within the
	 * voucher's company. An entry is open when should-pay differs from have-paid, or when its
	 * money name property is 100. Locked entries and entries whose inExpenseTyep is not -2 are
	 * excluded. Entries already fully covered once pending status-2 payments are counted are
	 * dropped.
	 */
	public Set findCurrentAccountInfo(FinancePayMakeVO vo) throws BfpException{
		// verificationBorrow comes from addInfo as a Boolean, and a missing value counts as false.
		// The fee-unit clause and its parameter are added under the same condition, so
		// placeholders and params stay aligned.
		boolean verificationBorrow = 
			(Boolean)(vo.getAddInfo("verificationBorrow") == null ? false : vo.getAddInfo("verificationBorrow"));
		String feeUnit = "";
		BfpValueObject fu = (BfpValueObject) vo.getAddInfo("feeUnit");
		if(verificationBorrow && fu != null){
			feeUnit = " and borrow.FBORROWUNIT=? ";
		}
		String mclassNameOid = vo.getMclassNameOid();

		IProjectVO project = vo.getProject();
		String projectOid = "";
		if(project != null){
			projectOid = project.getOid();
		}
		
		StringBuffer hql  = new StringBuffer();
		// params must be appended in the order of the ? placeholders: company, optional project,
		// entityMetaValue, entityOId, optional mclassNameOid, optional fee unit.
		List<Object> params = new ArrayList<Object>();
		hql.append("select book.fmoneyDepartment," +
				   "org.fname," +
				   "org.fcode, " +
				   "book.fOid, " +
				   "book.fremark, " +
				   "book.fmoneyName," +
				   "moneyname.fname," +
				   "moneyname.fcode, " +
				   "book.fRoom," +
				   "room.fname," +
				   "room.fcode, " +
				   "book.fshouldPayMentDate, " +
				   "book.subjectEntityMetaValue, " +
				   "book.subjectEntityOId, " +
				   "book.fhavePayment, " +
				   "book.fshouldPayMent , " +
				   "book.fmclassOid, " +
				   "book.fmclassNameOid, " +
				   "book.funbudget, " +
				   "book.ffinanceHandle,"+
				   "book.fmclasslineoid,"+
				   "book.fmclassnameoid "+
				   "  from TSERVICECOMEGOBOOK book left outer join tsyscoredept dept on book.fmoneyDepartment=dept.tOid " +
				   " left outer join TOrgUnit org on dept.tOid=org.foid " +
				   " left outer join TMONEYNAME moneyname on book.fmoneyName=moneyname.fOid " +
				   " left outer join TROOM room on book.fRoom=room.fOid ");
		hql.append(" left join TSTAFFBORROW borrow on borrow.foid=book.fmclassNameOid ");
		hql.append(" where book.fCompanyOid=? and ");
		params.add(vo.getCompany().getOid());

	    short currentAccountType = vo.getCurrentAccountType();
		// Counterparty type 4 skips the project filter. Other types must match the voucher's
		// project, or have no project when the voucher has none.
		if(currentAccountType != 4){
			if(!"".equals(projectOid)){
				hql.append("book.fproject=? and ");
				params.add(projectOid);
			}else{
				hql.append("book.fproject is null and ");
			}
		}
		
		params.add(vo.getEntityMetaValue());
		params.add(vo.getEntityOId());
		hql.append(" book.entityMetaValue=? " +
				"and book.entityOId=? " +
				"and book.finExpenseTyep=-2 " +
				"and book.ffinanceLocking=0 ");
		hql.append(" and (book.fshouldPayMent<>book.fhavePayment or moneyname.FinExpenseProperty=100) ");//金额相同但属于预付款的也显示出来
		if(mclassNameOid != null && !"".equals(mclassNameOid)){
			// With a source document oid, entries are limited to that document. When
			// verificationBorrow is set, unsettled negative StaffBorrow entries (|should| >
			// |have|) are also included, filtered by borrow unit when a fee unit is given.
			hql.append(" and ( book.fmclassNameOid=? " +
					   (verificationBorrow ? "or ( book.fmclassOid='StaffBorrow' " +
							" and book.fshouldPayMent < 0 and abs(book.fshouldPayMent) > abs(book.fhavePayment) " + feeUnit + ")" : "") + ")");
			params.add(mclassNameOid);
			if(verificationBorrow && fu != null){
				params.add(fu.getOid());
			}
			// If the source document oid is a borrowing (found in tStaffBorrow), only positive
			// entries remain. This also excludes the negative borrow entries the clause above
			// would have added.
			List<List> StaffBorrowOids=getBfpDao().findBySQL("select fOid from tStaffBorrow where foid = ? ", new Object[]{mclassNameOid});
			
			if(StaffBorrowOids !=null && !StaffBorrowOids.isEmpty()){
				hql.append("and book.fshouldPayMent > 0 ");
			}
		}
		
		hql.append(" order by book.fmclassNameOid, book.fshouldPayMentDate");
		
		// The row layout follows the select list. listFinancePayMakeLineVO reads it by position,
		// so adding or reordering columns changes what that method reads.
		List<List> list = getBfpDao().findBySQL(hql.toString(), params.toArray());
		Set lineList = new HashSet();
		if(list != null && !list.isEmpty()){
			for (List bookVo : list) {
				FinancePayMakeLineVO line = listFinancePayMakeLineVO(bookVo);
				//已付金额 + 本次付款金额 >= 应付金额
				//计算实际的已付金额（可能存在未生效的单据）
				String sql = "select isnull(sum(line.fnowPayment),0) from tFinancePayMakeLine line left join tFinancePayMake fin on fin.foid=line.fparent  where fin.fstatus=2 and line.fbookOid=? ";
				BigDecimal su = line.getHavePaySum();
				List sumNow = getBfpDao().findBySQL(sql, new Object[]{line.getBookOid()});
				if(sumNow != null && !sumNow.isEmpty()){
						List sums = (List) sumNow.get(0);
							if(sums != null && !sums.isEmpty()){
								Object obj = sums.get(0);
								su = su.add(new BigDecimal(obj.toString()));
							}
				}
				
				
				// A negative payable stays while nothing is pending (su 0) or su is still above
				// should: with should -500, su -200 stays and su -500 is dropped. A non-negative
				// payable stays only while su is below should: with should 1000, su 1000 is
				// dropped.
				if(line.getShouldPaySum().compareTo(BigDecimal.ZERO)<0){
					if((su.compareTo(BigDecimal.ZERO)==0)||(su.compareTo(line.getShouldPaySum())>0)){
					}
					else{
						continue;
					}
				}
				else if(su.compareTo(line.getShouldPaySum())<0){
				}
				else{
					continue;
				}
				// Lines with financeHandle 1, and lines with a negative payable, are preselected
				// for payment (isPay true) of the full unpaid amount. Other lines keep isPay
				// false, with nowPayment already set to the unpaid amount by
				// listFinancePayMakeLineVO.
				if(1==line.getFinanceHandle()){
					line.setNowPayment(line.getUnPayment());
					line.setIsPay(true);
				}else{
					//借款特殊处理
					if(line.getShouldPaySum().compareTo(BigDecimal.ZERO)<0){
						line.setNowPayment(line.getUnPayment());
						line.setIsPay(true);
					}
				}
				lineList.add(line);
			}
			
			// This second pass runs once all lines exist, because the borrow helpers scan the
			// whole set. Contract payment plans and payment applications flagged
			// verificationBorrow make the counterparty's matching borrow lines carry their
			// negative amount. For entries with nothing paid yet, the tax-exclusive amount and
			// input tax come from the source document line, replacing the computed split.
			Iterator it = lineList.iterator();
			while (it.hasNext()) {
				FinancePayMakeLineVO line = (FinancePayMakeLineVO) it.next();
				String bookOid = line.getBookOid();
				String hql2 = "from ServiceComeGoBookVO where oid=?";
				List lst = getBfpDao().findByHQL(hql2, new Object[]{bookOid});
				if(lst != null && !lst.isEmpty()){
					ServiceComeGoBookVO book = (ServiceComeGoBookVO) lst.get(0);
					if( "A_ContractPaymentPlan".equals(book.getMclassOid()) ){
						String paymentPlanOid = book.getMclassNameOid();
						String hqlP = "from ContractPaymentPlanVVO where oid=?";
						List lstP = getBfpDao().findByHQL(hqlP, new Object[]{paymentPlanOid});
						if(lstP != null && !lstP.isEmpty()){
							ContractPaymentPlanVVO payment = (ContractPaymentPlanVVO) lstP.get(0);
							String supplyOid = book.getEntityOId();
							//是否勾选核销借款
							if( payment.isVerificationBorrow() ){
								setSupplyBorrowLins(lineList, supplyOid);
							}
						}
						
						if(book.getHavePayment()==null||book.getHavePayment().compareTo(BigDecimal.ZERO)==0){
							String sql="SELECT fnoTaxAmount noTaxAmoun,finputTax inputTax from TCONTRACTPAYMENTPLANVSUBJECTLINE mx  where mx.fparent=? and mx.foid=?";
							List l=getBfpDao().findBySQL(sql, new Object[]{book.getMclassNameOid(), book.getMclassLineOid()});
							if(l!=null&&!l.isEmpty()){
								List item=(List) l.get(0);
								line.setNoTaxAmount(NumberUtils.getBD(item.get(0)));
								line.setInputTax(NumberUtils.getBD(item.get(1)));
							}
						}
						
					}else if( "StaffApply".equals(book.getMclassOid()) || "StaffApplyNoContract".equals(book.getMclassOid()) ){
						String staffApplyOid = book.getMclassNameOid();
						String hqlP = "from StaffApplyVO where oid=?";
						List lstP = getBfpDao().findByHQL(hqlP, new Object[]{staffApplyOid});
						if(lstP != null && !lstP.isEmpty()){
							StaffApplyVO payment = (StaffApplyVO) lstP.get(0);
							String entityOid = book.getEntityOId();
							//是否勾选核销借款
							if( payment.isVerificationBorrow() ){
								setStaffApplyBorrowLins(lineList, entityOid);
							}
						}
						if(book.getHavePayment()==null||book.getHavePayment().compareTo(BigDecimal.ZERO)==0){

							String sql="SELECT fnoTaxAmount noTaxAmoun,finputTax inputTax from TStaffApplyLine mx  where mx.fparent=? and mx.foid=?";
							List l=getBfpDao().findBySQL(sql, new Object[]{book.getMclassNameOid(), book.getMclassLineOid()});
							if(l!=null&&!l.isEmpty()){
								List item=(List) l.get(0);
								line.setNoTaxAmount(NumberUtils.getBD(item.get(0)));
								line.setInputTax(NumberUtils.getBD(item.get(1)));
							}
						}
					}
				}
			}
		}
		return lineList;
	}
	
	/**
	 * Lines qualify when their book belongs to supplyOid, has money property 101, a negative
	 * should-pay, a ProviderDirectoryVO counterparty and class StaffBorrow. Each such line gets
	 * nowPayment set to that negative should-pay and unPayment set to zero, so the whole borrowing
	 * is offset. Each line costs one book query.
	 */
	private void setSupplyBorrowLins(Collection lines, String supplyOid) throws BfpException{
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			FinancePayMakeLineVO line = (FinancePayMakeLineVO) it.next();
			String bookOid = line.getBookOid();
			String hql2 = "from ServiceComeGoBookVO where oid=?";
			List lst = getBfpDao().findByHQL(hql2, new Object[]{bookOid});
			if(lst != null && !lst.isEmpty()){
				ServiceComeGoBookVO book = (ServiceComeGoBookVO) lst.get(0);
				if(book.getEntityOId().equals(supplyOid)){
					if(book.getInExpenseProperty()==101){
						if(book.getShouldPayMent().compareTo(BigDecimal.ZERO) < 0 && 
								"ProviderDirectoryVO".equals(book.getEntityMetaValue())){
							if("StaffBorrow".equals(book.getMclassOid())){
								//设置金额为负数.
								line.setNowPayment(book.getShouldPayMent());
								line.setUnPayment(BigDecimal.ZERO);
							}
						}
					}
				}
				
			}
		}
	}
	
	/**
	 * Works like setSupplyBorrowLins but matches staff counterparties (StaffVO). It is used when a
	 * payment application asks for borrowing to be verified.
	 */
	private void setStaffApplyBorrowLins(Collection lines, String entityOid) throws BfpException{
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			FinancePayMakeLineVO line = (FinancePayMakeLineVO) it.next();
			String bookOid = line.getBookOid();
			String hql2 = "from ServiceComeGoBookVO where oid=?";
			List lst = getBfpDao().findByHQL(hql2, new Object[]{bookOid});
			if(lst != null && !lst.isEmpty()){
				ServiceComeGoBookVO book = (ServiceComeGoBookVO) lst.get(0);
				if(book.getEntityOId().equals(entityOid)){
					if(book.getInExpenseProperty() == 101){
						if(book.getShouldPayMent().compareTo(BigDecimal.ZERO) < 0 && 
								"StaffVO".equals(book.getEntityMetaValue())){
							if("StaffBorrow".equals(book.getMclassOid())){
								//设置金额为负数.
								line.setNowPayment(book.getShouldPayMent());
								line.setUnPayment(BigDecimal.ZERO);
							}
						}
					}
				}
				
			}
		}
	}
	
	/**
	 * Turns one findCurrentAccountInfo row into a new line with a fresh oid and oprStatus 1,
	 * reading columns by position. The columns are: 0 department, 3 book, 4 remark, 5–7 money
	 * name, 8–10 room, 11 due date, 12–13 subject type and oid, 14 have-paid, 15 should-pay, 16
	 * source class, 17 source oid, 18 unbudget flag, 19 finance handle, 20 source line oid, 21
	 * source oid again. Money name and room are built holding only oid, name and code.
	 */
	private FinancePayMakeLineVO listFinancePayMakeLineVO(List bookVo) throws BfpException{
		
		FinancePayMakeLineVO line=new FinancePayMakeLineVO();
		line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
		
		if(!StringUtils.isEmpty((String)bookVo.get(0))){
			DepartmentVO dept = (DepartmentVO) findByPrimaryKey(DepartmentVO.class.getSimpleName(), (String)bookVo.get(0));
			line.setMoneyDepartment(dept);
		}else{
			line.setMoneyDepartment(null);
		}
		
		line.setBookOid((String)bookVo.get(3));//往来台账OID
		
		line.setComment(bookVo.get(4) == null ? "" : (String)bookVo.get(4));
		
		if(!StringUtils.isEmpty((String)bookVo.get(5))){
			MoneyNameVO moneyName = new MoneyNameVO();
			moneyName.setOid((String)bookVo.get(5));
			moneyName.setName((String)bookVo.get(6));
			moneyName.setCode((String)bookVo.get(7));
			line.setMoneyName(moneyName);
		}else{
			line.setMoneyName(null);
		}
		
		if(!StringUtils.isEmpty((String)bookVo.get(8))){
			RoomVO room =new RoomVO();
			room.setOid((String)bookVo.get(8));
			room.setName((String)bookVo.get(9));
			room.setCode((String)bookVo.get(10));
			line.setHourseId(room);
		}else{
			line.setHourseId(null);
		}
		
		line.setShouldPayDate(bookVo.get(11) == null ? null : new Date(((Timestamp)bookVo.get(11)).getTime()));
		String subjectEntityMetaValue = bookVo.get(12) == null ? "" : (String)bookVo.get(12);
		String subjectEntityOId = bookVo.get(13) == null ? "" : (String)bookVo.get(13);
		TaxsVO taxVO=null;
		ProjectVO costproject=null;
		if(subjectEntityMetaValue != null && subjectEntityOId != null && 
		   !subjectEntityMetaValue.trim().equals("") && !subjectEntityOId.trim().equals("")){
			if(subjectEntityMetaValue.trim().equals("CmpAndProAccountLineVO")){
				CmpAndProAccountLineVO subject = (CmpAndProAccountLineVO) getBfpDao().findByPrimaryKey("CmpAndProAccountLineVO",subjectEntityOId);
				line.setSubjectC(subject);
			}else if(subjectEntityMetaValue.trim().equals("ProjectAccountLineVO")){
				ProjectAccountLineVO subject = (ProjectAccountLineVO) getBfpDao().findByPrimaryKey("ProjectAccountLineVO",subjectEntityOId);
				line.setSubjectP(subject);
			}
		}
		// The class code starts as the activity code and is replaced by the TMCLASS code
		// registered for that activity when one exists. The source document is then loaded as
		// classCode + "VO".
		String classCode=(String)bookVo.get(16);
		// 获取扩展功能注册的实际类编号
		String sqll="select mcl.fcode code from TMactivity mac LEFT JOIN TMCLASS mcl on mcl.foid=mac.fmclass  where mac.fcode='"+bookVo.get(16)+"'";
		List list = getBfpDao().findBySQL(sqll,true);
		if(list!=null&&!list.isEmpty()){
			Map m=(Map) list.get(0);
			classCode=(String)m.get("code");
		}
		// 获取原始单据信息
		String hql=" from "+	classCode+"VO vo where vo.oid=?";
		list=getBfpDao().findByHQL(hql, new Object[]{bookVo.get(21)});
		String lineOid=(String)bookVo.get(20);
		BfpValueObject lineVO=null;
		// Scans each line collection of the source document except attachments for the line whose
		// oid matches the book's source line. The first match ends both loops. With no match,
		// relationLine, taxs and costproject stay null.
		if(list!=null&&!list.isEmpty()&&lineOid!=null){
			HdVO bfp=(HdVO) list.get(0);
			Map m=bfp.getLines();
			Set keys=m.keySet();
			boolean isBreak=false;
			if(keys!=null){
				Iterator<String> it=keys.iterator();
				while(it.hasNext()){
					String key=it.next();
					Collection<BfpValueObject> lines =(Collection) m.get(key);
					if("attachments".equals(key)){
						continue;
					}
					if(lines!=null&&!lines.isEmpty()){
						for(BfpValueObject b:lines){
							if(lineOid.equals(b.getOid())){
								lineVO=b;
								isBreak=true;
								break;
							}
						}
					}
					if(isBreak){
						break;
					}
				}
			}
			
		}
		
		if(lineVO!=null){
			// taxs and costproject are read by OGNL property name, so any source line type
			// exposing those properties works. An OgnlException is printed, and any value not yet
			// read stays null.
			try {
				taxVO=(TaxsVO)Ognl.getValue("taxs", lineVO);
				// 获取项目
				costproject=(ProjectVO) Ognl.getValue("costproject", lineVO);
			} catch (OgnlException e) {
				e.printStackTrace();
			}
		}
		
		line.setAddInfo("relationLine", lineVO);
		line.setTaxs(taxVO);
		line.setCostproject(costproject);
		
		
		BigDecimal havePayment = bookVo.get(14) == null ? BigDecimal.ZERO : (BigDecimal)bookVo.get(14); 
		BigDecimal shouldpayment = bookVo.get(15) == null ? BigDecimal.ZERO : (BigDecimal)bookVo.get(15);
		line.setHavePaySum(havePayment);
		line.setShouldPaySum(shouldpayment);
		//进项税额,不含税金额
		 BigDecimal taxRate=taxVO==null?BigDecimal.ZERO:taxVO.getIncomeRates();
		 // Splits the unpaid amount into tax-exclusive and tax parts, treating the income rate as
		 // a percentage. Example: unpaid 1130 at rate 13 gives 1130×100/113 = 1000.00 and tax
		 // 130.00. Without a tax record the rate is 0 and the whole amount is tax-exclusive.
		 line.setIncomeRates(taxRate);
		 BigDecimal unPay=shouldpayment.subtract(havePayment);
		 BigDecimal noTaxAmount=unPay.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(taxRate),2,BigDecimal.ROUND_HALF_UP);
		 BigDecimal taxAmount=unPay.subtract(noTaxAmount).setScale(2,BigDecimal.ROUND_HALF_UP);
		 line.setNoTaxAmount(noTaxAmount);
		 line.setInputTax(taxAmount);
		
		 line.setNowPayment(unPay);
		
		 line.setIsPay(false);
		 line.setUnPayment(unPay);
		String voucherID = "";

		String mclassOid = bookVo.get(16)==null ? "" : bookVo.get(16).toString(); //业务往来 档案的档案oid
		String mclassNameOid = bookVo.get(17)==null ? "" : bookVo.get(17).toString(); // 业务往来 单据oid
		
		String contract = "";
		String contractID = "";
		String partA = "";
		boolean contract_flag = false;
		if(mclassOid != null && !StringUtils.isEmpty(mclassOid) && mclassOid.equals("A_ContractPaymentPlan"))
			contract_flag = true;
		String contract_oid = "";
		
		// The source table name comes from the class registered for the activity. If it cannot be
		// resolved, the voucher number and contract details stay empty.
		String sql = "select a.ftablename from tmactivity b left join tmclass a on a.foid = b.fmclass where b.fcode=?";
		String tableName = "";
		List l = getBfpDao().findBySQL(sql, new Object[]{mclassOid});
		if(l != null && !l.isEmpty()){
			List nameList = (List)l.get(0);
			tableName = (String)nameList.get(0);
		}
	
		if(!tableName.equals("")){
			
			// Contract payment plans and contract charges both read FCONTRACT, then the contract's
			// voucher id, title and party A, which gives contract as "id_title". Only plans also
			// select fverificationborrow and copy it into addInfo.
			String sql0 = "";
			//获取合同oid
			if(contract_flag)
				sql0 = "select fvoucherID,FCONTRACT,fverificationborrow from "+tableName+" where foid=?";
			else if(mclassOid.equals("A_ContractCharge")){
				sql0 = "select fvoucherID,FCONTRACT from "+tableName+" where foid=?";
				contract_flag = true;
			}else
				sql0 = "select fvoucherID from "+tableName+" where foid=?";
			List datas  = getBfpDao().findBySQL(sql0, new Object[]{mclassNameOid});
			if(datas !=null && !datas.isEmpty()){
				List data = (List) datas.get(0);
				voucherID = (String) data.get(0);
				if(contract_flag){
					contract_oid = data.get(1).toString();
					sql0 = "select fvoucherID,ftitle,fPartA from tcontract where foid=?";
				
					List contract_datas = getBfpDao().findBySQL(sql0, new Object[]{data.get(1).toString()});
					if(contract_datas !=null && !contract_datas.isEmpty()){
						List contract_data = (List) contract_datas.get(0);
							contractID = contract_data.get(0).toString();
							contract = contractID + "_" + contract_data.get(1).toString();
							if(contract_data.get(2)!=null) partA = contract_data.get(2).toString();
					}
					if(!"A_ContractCharge".equals(mclassOid)){
						line.setAddInfo("verificationBorrow", data.get(2).toString());
					}
				}
			}
		}
		line.setContractID(contractID);
		line.setContractOid(contract_oid);
		line.setContract(contract);
		line.setPartA(partA);
		// For borrowing and payment-application sources, party A is overwritten with the borrow
		// unit or apply unit value as a string. Applications also copy their verificationBorrow
		// column into the line's addInfo.
		if("StaffBorrow".equals(mclassOid)){
			String s = "select FBORROWUNIT from TSTAFFBORROW where foid=?";
			List lists = getBfpDao().findBySQL(s, new Object[]{mclassNameOid});
			if(lists !=null && !lists.isEmpty()){
				lists = (List) lists.get(0);
				line.setPartA(lists.get(0)+ "");
			}
		}else if("StaffApplyNoContract".equals(mclassOid) || "StaffApply".equals(mclassOid)){
			String s = "select FAPPLYUNIT,fverificationborrow from  TSTAFFAPPLY where foid=?";
			List lists = getBfpDao().findBySQL(s, new Object[]{mclassNameOid});
			if(lists !=null && !lists.isEmpty()){
				lists = (List) lists.get(0);
				line.setPartA(lists.get(0)+ "");
				line.setAddInfo("verificationBorrow", lists.get(1).toString());
			}
		}
		line.setSrcBillMclasscode(mclassOid);
		line.setSrcBillOid(mclassNameOid);
		line.setSrcBillCode(voucherID);
			
		// A nonzero unbudget column marks the line as unbudgeted. The column is cast to Integer,
		// so it must come back with that type.
		Integer unBundget=(Integer) bookVo.get(18);
		line.setUnbudgetLine(!(unBundget.intValue()==0));
		
		// For StaffBorrow sources, a finance-handle value of 1 is cleared to 0, so borrow lines
		// are not preselected through the financeHandle branch of findCurrentAccountInfo. Other
		// sources copy the value, with null becoming 0.
		if("StaffBorrow".equals(mclassOid)){
			if(bookVo.get(19)!=null&&((Number)bookVo.get(19)).shortValue()==1){
				line.setFinanceHandle((short)0);
			}else{
				line.setFinanceHandle(bookVo.get(19)==null ? (short)0 : ((Number)bookVo.get(19)).shortValue());
			}
		}else{
			line.setFinanceHandle(bookVo.get(19)==null ? (short)0 : ((Number)bookVo.get(19)).shortValue());
		}
		
		line.setOprStatus((short)1);
		return line;
	}

	/**
	 * On submit, this posts the budget subject book, writes in-progress budget actuals, and then
	 * runs validateToSubmit, which updates the books and builds cost allocations. For project
	 * vouchers, writeAmount then receives only the cost-assign lines tied to shared lines, and the
	 * full cost-assign set is restored afterwards.
	 */
	@Override
	public void writeSubmit(IBfpValueObject vo) throws BfpException {
		FinancePayMakeVO finance=(FinancePayMakeVO)vo;
		if(finance!=null){
			BudgetSubjectBookDomain budsub = (BudgetSubjectBookDomain)getDomain("BudgetSubjectBook");
	    	budsub.writeSubmit(finance);
		}
		rewriteBudgetActualing((FinancePayMakeVO)vo,true);
		validateToSubmit(vo);
		IProjectVO project=((FinancePayMakeVO)vo).getProject();
		if(project!=null){
			Collection<FinancePayMakeLineVO> lines = (Collection<FinancePayMakeLineVO>) ((FinancePayMakeVO)vo).getLine("financePayMakeLine");
			Collection<FinancePayMakeCostAssignLineVO> assignSets = (Collection<FinancePayMakeCostAssignLineVO>) ((FinancePayMakeVO)vo).getLine("financePayMakeCostAssignLine");
			Set<FinancePayMakeLineVO> shareLines = new HashSet<FinancePayMakeLineVO>();
			if(lines != null && !lines.isEmpty()){
				for(FinancePayMakeLineVO line : lines){
					String bookOid = line.getBookOid() == null ? "" : line.getBookOid();
					short inExpenseProperty = line.getMoneyName() == null ? (short)-1 : line.getMoneyName().getInExpenseProperty();
					
					// A line is shared when it has no book or its money name property is 100.
					// Book-linked lines with any other property are left out of writeAmount.
					if((bookOid != null && !bookOid.trim().equals("")) && (100 != inExpenseProperty)){
						continue;
					}else{
						shareLines.add(line);
					}
				}
			}
			Collection<FinancePayMakeCostAssignLineVO> assignLines = new HashSet<FinancePayMakeCostAssignLineVO>(); 
			if(shareLines!=null&&shareLines.size()>0){
				for(FinancePayMakeLineVO fpm : shareLines){
					for(FinancePayMakeCostAssignLineVO l : assignSets){
						if(l.getPayMakeLineOid().equals(fpm.getOid())){
							assignLines.add(l);
						}
					}
				}
				((FinancePayMakeVO)vo).setFinancePayMakeCostAssignLine(assignLines);
				writeAmount((FinancePayMakeVO)vo,(short)1,true);
			}
			((FinancePayMakeVO)vo).setFinancePayMakeCostAssignLine(assignSets);
		}
	
	}

	/**
	 * Reverses writeSubmit using the stored copy from findOriginalValueObject, not the object
	 * passed in. It reverses the budget subject book, writeAmount for shared lines' cost
	 * assignments, and in-progress actuals. It then deletes the stored voucher's cost-assign rows
	 * and their product-assign rows by oid.
	 */
	@Override
	public void unWriteSubmit(IBfpValueObject vo) throws BfpException {
		
		FinancePayMakeVO oldVo=(FinancePayMakeVO) getBfpDao().findOriginalValueObject(vo);
		if(oldVo!=null){
			BudgetSubjectBookDomain budsub = (BudgetSubjectBookDomain)getDomain("BudgetSubjectBook");
	    	budsub.unWriteSubmit(oldVo);
		}
		IProjectVO project=oldVo.getProject();
		if(project!=null){
			Collection<FinancePayMakeLineVO> lines = (Collection<FinancePayMakeLineVO>) oldVo.getLine("financePayMakeLine");
			Collection<FinancePayMakeCostAssignLineVO> assignSets = (Collection<FinancePayMakeCostAssignLineVO>) oldVo.getLine("financePayMakeCostAssignLine");
			if(lines != null && !lines.isEmpty()){
				Set<FinancePayMakeLineVO> shareLines = new HashSet<FinancePayMakeLineVO>();
				for(FinancePayMakeLineVO line : lines){
					String bookOid = line.getBookOid() == null ? "" : line.getBookOid();
					short inExpenseProperty = line.getMoneyName() == null ? (short)-1 : line.getMoneyName().getInExpenseProperty();
					
					if((bookOid != null && !bookOid.trim().equals("")) && (100 != inExpenseProperty)){
						continue;
					}else{
						shareLines.add(line);
					}
				}
				if(shareLines!=null&&shareLines.size()>0){
					Collection<FinancePayMakeCostAssignLineVO> assignLines = new HashSet<FinancePayMakeCostAssignLineVO>(); 
					for(FinancePayMakeLineVO fpm : shareLines){
						for(FinancePayMakeCostAssignLineVO l : assignSets){
							if(l.getPayMakeLineOid().equals(fpm.getOid())){
								assignLines.add(l);
							}
						}
					}
					oldVo.setFinancePayMakeCostAssignLine(assignLines);
					writeAmount(oldVo,(short)1,false);
				}
				oldVo.setFinancePayMakeCostAssignLine(assignSets);
			}
		}
		rewriteBudgetActualing(oldVo,false);
		
		// Oids are quoted and joined with commas into IN lists. An empty set becomes '', so the IN
		// clause matches nothing instead of being malformed.
		String oids="";
		String proOids="";
		Collection Collcost=oldVo.getFinancePayMakeCostAssignLine();
		Collcost.size();
		Iterator it=Collcost.iterator();
		while(it.hasNext()){
			FinancePayMakeCostAssignLineVO costLine=(FinancePayMakeCostAssignLineVO)it.next();
			oids=oids+"'"+costLine.getOid()+"'"+",";
			Collection Collproduct=costLine.getFinancePayMakeProductAssignLine();
			Iterator productit=Collproduct.iterator();
			while(productit.hasNext()){
				FinancePayMakeProductAssignLineVO productLine=(FinancePayMakeProductAssignLineVO)productit.next();
				proOids=proOids+"'"+productLine.getOid()+"'"+",";
			}
		}
		if(oids.length()==0||"".equals(oids)){
			oids="''";
		}else{
			oids=oids.substring(0, oids.length()-1);
		}
		if(proOids.length()==0||"".equals(proOids)){
			proOids="''";
		}else{
			proOids=proOids.substring(0, proOids.length()-1);
		}
		String CostSql="delete tFinancePayMakeCostAssignLine where foid in ("+oids+") and fparent='"+oldVo.getOid()+"' ";
		String proSql="delete tFinancepaymakeproductassignline where foid in ("+proOids+") ";
		
		getBfpDao().executeBySQL(CostSql, null);
		getBfpDao().executeBySQL(proSql, null);
		
	}

	/**
	 * Applies the payment to the books at submission. After confirming that a converted voucher's
	 * source is still valid, it raises each book's have-paid by the line's payment and records the
	 * line's state before payment, then optionally posts to the finance engine. Next it marks the
	 * voucher registered, flags fully paid applications and creates book entries for unmatched
	 * prepayments. Finally it writes actual budget and the bank book, inserts borrow offsets and
	 * runs cost allocation.
	 */
	public void validateToSubmit(IBfpValueObject vo) throws BfpException {
		ServiceComeGoBookDomain bookDomain = (ServiceComeGoBookDomain) getDomain("serviceComeGoBook");
		FinancePayMakeVO pay = (FinancePayMakeVO) vo;
		Collection<FinancePayMakeLineVO> lines = (Collection<FinancePayMakeLineVO>) pay.getLine("financePayMakeLine");
		Map<String, BigDecimal> applyMap = new HashMap<String, BigDecimal>();
		Set<FinancePayMakeLineVO> newLines = new HashSet<FinancePayMakeLineVO>();
		
		//由源单据转成的付款单，须判断源单据的状态以确定是否可以执行此操作
		if(pay.getSrcMClassOid()!=null&&pay.getSrcVoucherOid()!=null){
			// Vouchers converted from a contract payment, payment application or borrowing (the
			// three fixed class oids) need the source row to exist with status 3. Other source
			// classes are not checked.
			String tableName=null;
			if(pay.getSrcMClassOid().equals("89080407093249640A")){		//合同付款
				tableName="TContractPaymentPlanV";
			}else if(pay.getSrcMClassOid().equals("011303011458701201")){			//付款申请
				tableName="TStaffApply";
			}else if(pay.getSrcMClassOid().equals("011302241611035601")){			//借款
				tableName="TStaffBorrow";
			}
			if(tableName!=null){
				String sql="select fStatus status from "+tableName+" where fOid = ?";
				List list = getBfpDao().findBySQL(sql, new Object[]{pay.getSrcVoucherOid()});
				if(list==null||list.isEmpty()){	
					throw new BfpException("该付款单为转单据生成，源单据已经被删除，不能执行当前操作，请核实！");
				}else{
					Integer status=(Integer)((List)list.get(0)).get(0);
					if(status.intValue()!=3){
							throw new BfpException("该付款单为转单据生成，源单据不是有效状态，不能执行当前操作，请核实！");
					}
				}
			}
		}
		if(lines != null && !lines.isEmpty()){
			
			for(FinancePayMakeLineVO line : lines){
				String bookOid = line.getBookOid() == null ? "" : line.getBookOid();
				boolean isnull = bookOid == null || "".equals(bookOid.trim());
				short inExpenseProperty = line.getMoneyName() == null ? (short)-1 : line.getMoneyName().getInExpenseProperty();
				// A prepayment line without a book reuses an existing book matched on company,
				// money name, counterparty and project; empty values are matched with is null. The
				// first match is linked to the line. With no match, the line goes to newLines, for
				// which insertComeGoAfterValidate later creates book entries.
				if(100 == inExpenseProperty && isnull){//预付款无台账时查找已有的往来台账
					String companyOid = pay.getCompany().getOid();
					IProjectVO project = line.getParent().getProject();
					String projectOid = project != null ? project.getOid() : "";
					String entityMetaValue = line.getParent().getEntityMetaValue();
					String entityOid = line.getParent().getEntityOId();
					String moneyNameOid = line.getMoneyName().getOid();
					List<Object> params = new ArrayList<Object>();
					String sql = "select foid from TServiceComeGoBook where fcompanyoid=? and fmoneyName=?";
					params.add(companyOid);
					params.add(moneyNameOid);
					if(entityMetaValue != null && !entityMetaValue.equals("")){
						sql = sql + " and entityMetaValue=? ";
						params.add(entityMetaValue);
					}else{
						sql = sql + " and entityMetaValue is null ";
					}
					if(entityOid != null && !entityOid.equals("")){
						sql = sql + " and entityOid=? ";
						params.add(entityOid);
					}else{
						sql = sql + " and entityOid is null ";
					}
					if(projectOid.equals("")){
						sql = sql + " and fproject is null";
					}else{
						sql = sql + " and fproject=?";
						params.add(projectOid);
					}
					List list = getBfpDao().findBySQL(sql, params.toArray());
					if(list != null && !list.isEmpty()){
						List l = (List) list.get(0);
						bookOid = (String) l.get(0);
						line.setBookOid(bookOid);
					}else{
						newLines.add(line);
					}
				}
				if(bookOid != null && !"".equals(bookOid.trim())){
					List bookList = bookDomain.findServiceComeGoBookByOid(bookOid, pay.getOid());
					if(bookList != null && bookList.size() > 0){
						List book = (List) bookList.get(0);
						String voucherSrc = (String) book.get(0);
						String srcOid = (String) book.get(1);
						BigDecimal havePayment = book.get(4) == null ? BigDecimal.ZERO : (BigDecimal) book.get(4);
						// As in validatePayLines, an edited line's saved amount is removed first.
						// Example: have 300, including 100 from this line, and now 150 give
						// havePayment 200; the book is set to 350, and the line stores havePaySum
						// 200 and unPayment = should − 200.
						if(line.getOprStatus() == 2){//修改行
							String sql = "select fnowpayment from tFinancePayMakeLine mx, tFinancePayMake fk where mx.fparent=fk.foid and fk.fstatus in(2,3) and mx.foid=?";
							List ls = getBfpDao().findBySQL(sql, new Object[]{line.getOid()});
							if(!CollectionUtils.isEmpty(ls)){
								BigDecimal oldPay = NumberUtils.getBD(((List)ls.get(0)).get(0));
								havePayment = NumberUtils.sub(havePayment, oldPay);
							}
						}
						BigDecimal nowPayment = line.getNowPayment() == null ? BigDecimal.ZERO : line.getNowPayment();
						BigDecimal havePay = havePayment.add(nowPayment);
						String balanceMode = pay.getBalanceMode() == null ? null : pay.getBalanceMode().getOid();
						String bankAccount = pay.getBankAccount() == null ? null : pay.getBankAccount().getOid();
						Date voucherDate = pay.getVoucherDate();
						//更新往来台账
						String updateSQL = "update tServiceComeGoBook set fhavePayment=?,fbalanceMode=?,fbankAccount=?,factualDate=? where foid=?";
						getBfpDao().executeBySQL(updateSQL, new Object[]{havePay, balanceMode, bankAccount, voucherDate, bookOid});
						BigDecimal shouldPay = line.getShouldPaySum() == null ? BigDecimal.ZERO : line.getShouldPaySum();
						BigDecimal unPay = shouldPay.subtract(havePayment);
						line.setNowPaymentRecord(nowPayment);
						updateSQL = "update tFinancePayMakeLine set fhavePaySum=?,funPayment=?,fnowPaymentRecord=? where foid=?";
						getBfpDao().executeBySQL(updateSQL, new Object[]{havePayment, unPay, nowPayment, line.getOid()});
						// Payments are totalled per payment application so that updateCarrrayOut
						// can flag applications whose books are now fully paid.
						if("StaffApply".equals(voucherSrc)){
							if(applyMap.get(srcOid) == null){
								applyMap.put(srcOid, nowPayment);
							}else{
								applyMap.put(srcOid, applyMap.get(srcOid).add(nowPayment));
							}
						}
						if("A_ContractPaymentPlan".equals(voucherSrc)){
							List list = getBfpDao().findByHQL("select contract.voucherID from ContractPaymentPlanVVO where oid=?", new Object[]{srcOid});
							if(list != null && !list.isEmpty()){
								line.setAddInfo("contractID", list.get(0)+"");
								line.setContractID(list.get(0)+"");
							}
						}
					}
				}
			}
			
			// When the finance message engine is enabled, a clone of the voucher is posted. A
			// reply containing the fee-unit condition text is only printed. A JSON reply with Code
			// S marks the voucher as credentialed and uses Msg as the voucher number. Any other
			// JSON Code throws with Msg, or a generic text when Msg is empty. Other replies are
			// ignored.
			if(MessageCenter.isFinanceEnginEnable()){
				FinancePayMakeVO cloneVO = null;
				try {
					//克隆一份，后续操作不影响原有数据
					cloneVO = (FinancePayMakeVO) pay.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				cloneVO.setAddInfo("user", this.getUser().getCode());
				FinanceMessage msg = new FinanceMessage(cloneVO, "financePay");
				String result = (String) MessageCenter.send(msg);
				if(result.contains("费用承担单位不满足条件")){//显示信息给用户
					System.out.println(result);
				}else{
					if(result.contains("{") && result.contains("}")){//发送消息成功
						JSONObject resultJson = JSONObject.fromObject(result);
						System.out.println(resultJson.get("Code")+"---"+resultJson.get("Msg"));
						if("S".equals(resultJson.get("Code"))){//成功
							result = "success";
							pay.setCredentials(true);//设置已生成新凭证
							pay.setCredentialsCode(resultJson.get("Msg")+"");//设置凭证号
						}else{
							//业务提示信息给用户
							result = resultJson.get("Msg")+"";
							throw new BfpException((StringUtils.isEmpty(result) ? "财务接口出现未知异常!":result));
						}
					}
				}
			}
		}
		
		// Registration is set on the object and written directly to tfinancePaymake.
		// unWriteValidate clears both.
		pay.setRegistration(true);//已登记
		String oid=pay.getOid();
		getBfpDao().executeBySQL("update tfinancePaymake set fregistration=1 where foid=?",new Object[]{oid});
		
		updateCarrrayOut(applyMap);

		// Book entries are created only for newLines. The collection is swapped to them and their
		// subjects are copied by setVoucherSubject. The full collection is restored before the
		// budget and bank book are written.
		if(newLines != null && !newLines.isEmpty()){
			pay.setFinancePayMakeLine(newLines);
			//有新增行，重新写入往来台账
			pay = setVoucherSubject(pay);
			bookDomain.insertComeGoAfterValidate(pay);
		}
		
		pay.setFinancePayMakeLine(lines);
		
		// writeActual and updateBankCurrBook see all lines here. unWriteValidate makes the same
		// calls with false to reverse them.
		IBudgetSaveCommon budSave = (IBudgetSaveCommon) BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
		budSave.writeActual(pay,true);
		//更新银行现金往来台账数据
		BankCurrAcctBookDomain bankBook = (BankCurrAcctBookDomain) getDomain("bankCurrAcctBook");
		bankBook.updateBankCurrBook(pay, true,true);
		// For each StaffBorrow book with property 101 and a positive should-pay, a copy with a new
		// oid is inserted with negative should-pay and unpaid amounts, zero paid and finance
		// handle 0. The negated amount is the whole borrowing when the line's financeHandle is 1,
		// otherwise just this line's payment. unWriteValidate deletes negative entries with the
		// same source oid.
		if(lines != null && !lines.isEmpty()){
			for(FinancePayMakeLineVO line : lines){
				String bookOid=line.getBookOid();
				String hql = "from ServiceComeGoBookVO where oid=?";
				List list = getBfpDao().findByHQL(hql, new Object[]{bookOid});
				if(list!=null&&!list.isEmpty()){
					ServiceComeGoBookVO book=(ServiceComeGoBookVO) list.get(0);
					if(book.getInExpenseProperty()==101){
						if(book.getShouldPayMent().compareTo(BigDecimal.ZERO)>0){
							if("StaffBorrow".equals(book.getMclassOid())){
								try {
									// 借款明细行--》增加对应核销金额为负数的台账
									ServiceComeGoBookVO newBook	= (ServiceComeGoBookVO) book.clone();
									newBook.setOid(ObjectIdGenerator.generateId(this.getConnection()));
									if(line.getFinanceHandle()==1){//整行待扣税
										newBook.setShouldPayMent(book.getShouldPayMent().negate());
										newBook.setUnPayAmount(book.getShouldPayMent().negate());
									}else{
										newBook.setShouldPayMent(line.getNowPayment().negate());
										newBook.setUnPayAmount(line.getNowPayment().negate());
									}
									newBook.setHavePayment(BigDecimal.ZERO);
									newBook.setFinanceHandle((short)0);
									getBfpDao().insert(newBook);
								} catch (CloneNotSupportedException e) {
									e.printStackTrace();
								} 
							}
						}
					}
				}
			}
		}
		
		// The budget subject book is posted before subjectAssign, which comes last, after all
		// book, budget and bank updates.
		BudgetSubjectBookDomain budsub = (BudgetSubjectBookDomain)getDomain("BudgetSubjectBook");
    	budsub.writeValidate(pay);
		//成本分摊
		subjectAssign(pay);

	}

	/**
	 * Updates workflow mails for the source document first. validTime is stamped only when still
	 * null, so re-validation keeps the first time. The base writeValidate runs last.
	 */
	@Override
	public void writeValidate(IBfpValueObject vo) throws BfpException {
		FinancePayMakeVO pay = (FinancePayMakeVO) vo;
		doWorkflow(pay);
		//获取审核时间
		if(((FinancePayMakeVO)vo).getValidTime()==null)
			((FinancePayMakeVO)vo).setValidTime(new Timestamp(System.currentTimeMillis()));
		super.writeValidate(vo);
	}
	
	/**
	 * Builds cost-assign lines for project vouchers when unit-price costing is enabled; otherwise
	 * nothing happens. Non-prepayment lines with a project subject each get one cost line carrying
	 * their payment and tax figures. Lines without a project subject but with a book are spread
	 * over the subject lines of the contract payment plan behind that book. New cost lines are
	 * added to any already on the voucher.
	 */
	public void subjectAssign(FinancePayMakeVO vo) throws BfpException {
		Collection<FinancePayMakeLineVO> lines = vo.getLine("financePayMakeLine");
		if(vo.getProject()!=null){
		
		boolean	enableSubject=CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), (ProjectVO) vo.getProject());
		if(enableSubject==false){
				return;
		}
		if(lines != null && !lines.isEmpty()){
			
			Collection<FinancePayMakeCostAssignLineVO> cost_Share = new LinkedHashSet<FinancePayMakeCostAssignLineVO>();
			Iterator it = lines.iterator();
			while(it.hasNext()){
				FinancePayMakeLineVO line = (FinancePayMakeLineVO) it.next();
				short inExpenseProperty=(line.getMoneyName()==null)?(short)-1:line.getMoneyName().getInExpenseProperty();
				// This holds for lines with a project subject and either no money name or a
				// property other than 100. A prepayment line with a project subject matches
				// neither branch and gets no cost line.
				if(line.getSubjectP()!=null&&((line.getMoneyName()==null)||(line.getMoneyName()!=null&&inExpenseProperty!=100))){
					String Bookid =line.getBookOid();
					
					if((Bookid!=null&&!"".equals(Bookid))){
						FinancePayMakeCostAssignLineVO costLineVO = new FinancePayMakeCostAssignLineVO();
						costLineVO.setOid(ObjectIdGenerator.generateId(this.getConnection()));
						costLineVO.setOprStatus((short)1);
						//成本科目
						costLineVO.setCostProject(line.getSubjectP());
						//款项名称
						costLineVO.setMoneyName(line.getMoneyName());
						//备注  取付款明细行备注
						costLineVO.setRemark(line.getComment());
						//项目
						costLineVO.setProject(vo.getProject());
						//公司
						costLineVO.setCompany(vo.getCompany());
						//付款单
						costLineVO.setParent(vo);
						//应付日期
						costLineVO.setPayMentDate(line.getShouldPayDate());
						//本次付款取付款明细的本次付款
						costLineVO.setMoney(
								(line.getNowPayment() == null? BigDecimal.ZERO : line.getNowPayment()));
						//进项税率
						costLineVO.setTaxs(line.getTaxs());
						costLineVO.setIncomeRates(line.getIncomeRates());
						//进项税额
						costLineVO.setInputTax(line.getInputTax());
						//不含税金额
						costLineVO.setNoTaxAmount(line.getNoTaxAmount());
						//付款明细行的Oid
						costLineVO.setPayMakeLineOid(line.getOid());
						//往来台账行的OID
						costLineVO.setComeGoBookOid(line.getBookOid());

						costLineVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
						costLineVO.setLastUpdTime(new Timestamp(System.currentTimeMillis()));

						//成本分摊中行成本的其他功能使用
						costLineVO.setAddInfo("relationLine", line.getAddInfo("relationLine"));
						//产品结构写入
						productCostHave(costLineVO);
						cost_Share.add(costLineVO);
						continue;
					}
					//新增行直接生成行成本
					FinancePayMakeCostAssignLineVO costLineVO = new FinancePayMakeCostAssignLineVO();
					// A book-less line passes its user-entered product assignments to the cost
					// line, so productCostHave rescales those instead of deriving new ones.
					// Otherwise this branch fills the same fields as the book-linked one above.
					costLineVO.setFinancePayMakeProductAssignLine(line.getAssignProductLines());
					costLineVO.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					costLineVO.setOprStatus((short)1);
					costLineVO.setCostProject(line.getSubjectP());
					costLineVO.setMoneyName(line.getMoneyName());
					costLineVO.setRemark(line.getComment());
					costLineVO.setProject(vo.getProject());
					costLineVO.setCompany(vo.getCompany());
					costLineVO.setParent(vo);
					costLineVO.setPayMentDate(line.getShouldPayDate());
					costLineVO.setMoney(
							(line.getNowPayment() == null? BigDecimal.ZERO : line.getNowPayment()));
					costLineVO.setTaxs(line.getTaxs());
					costLineVO.setIncomeRates(line.getIncomeRates());
					costLineVO.setInputTax(line.getInputTax());
					costLineVO.setNoTaxAmount(line.getNoTaxAmount());
					costLineVO.setPayMakeLineOid(line.getOid());
					costLineVO.setComeGoBookOid(line.getBookOid());
					costLineVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
					costLineVO.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
					costLineVO.setAddInfo("relationLine", line.getAddInfo("relationLine"));
					productCostHave(costLineVO);
					cost_Share.add(costLineVO);
					continue;
				}
				else if(line.getSubjectP() == null){//费用化
					String Bookid =line.getBookOid();
					if(Bookid!=null && !"".equals(Bookid)){
						//	根据往来台账找到付款计划单
						ServiceComeGoBookVO comeGoBook = null;
						String hqlCome = " from  ServiceComeGoBookVO vo where vo.oid=?";
						List list = getBfpDao().findByHQL(hqlCome, new Object[]{Bookid});
						if(list!=null&&list.size()>0){
							 comeGoBook = (ServiceComeGoBookVO) list.get(0);
						}
						String payMentOid = "";
						if(comeGoBook!=null){
							payMentOid = comeGoBook.getMclassNameOid();
						}
						
						// Once a plan's subject lines are processed, productCost runs over every
						// cost line collected so far, not only this plan's. It replaces the
						// product assignments of any cost line that matches a plan subject.
						if(payMentOid != null && !"".equals(payMentOid)){
							ContractPaymentPlanVVO payMentPlanVO = null;
							String hql = " from ContractPaymentPlanVVO vo where vo.oid=?";
							List payList = getBfpDao().findByHQL(hql, new Object[]{payMentOid});
							if(payList!=null&&payList.size()>0){
								payMentPlanVO =(ContractPaymentPlanVVO) payList.get(0);
							}
							// When the book's source oid is not a contract payment plan, no plan
							// is found and the line produces no cost line.
							if(payMentPlanVO == null)continue;
							Collection coll = payMentPlanVO.getContractPaymentPlanVSubjectLine();
							int num= coll.size();
							int numP = 1;
							BigDecimal bigSum = BigDecimal.ZERO;
							if(coll!=null){
								if(coll.size()!=0){
								Iterator it1 = coll.iterator();
								while(it1.hasNext()){
									ContractPaymentPlanVSubjectLineVO subline = (ContractPaymentPlanVSubjectLineVO) it1.next();
								
									FinancePayMakeCostAssignLineVO costLineVO = new FinancePayMakeCostAssignLineVO();
									costLineVO.setOid(ObjectIdGenerator.generateId(this.getConnection()));
									costLineVO.setOprStatus((short)1);
									//成本科目
									costLineVO.setCostProject(subline.getProjectSubject());
									//进项税率
									costLineVO.setTaxs(subline.getTaxs());
									//应付日期
									costLineVO.setPayMentDate(line.getShouldPayDate());
									//款项名称
									costLineVO.setMoneyName(line.getMoneyName());
									//项目
									costLineVO.setProject(vo.getProject());
									//公司
									costLineVO.setCompany(vo.getCompany());
									//备注
									costLineVO.setRemark(line.getComment());
									//付款明细行的Oid
									costLineVO.setPayMakeLineOid(line.getOid());
									costLineVO.setComeGoBookOid(comeGoBook.getOid());
									//付款单
									costLineVO.setParent(vo);
									
									costLineVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
									costLineVO.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
									BigDecimal subPaySum = BigDecimal.ZERO;
									String sql1 = "select SUM(line.fnowpayment) num from TFinancePayMakeLine line left join  TSERVICECOMEGOBOOK book on book.foid=line.fBookOid  left join TFINANCEPAYMAKECOSTASSIGNLINE costline on costline.FPAYMAKELINEOID=line.foid where  book.fmclassNameOid='"+payMentPlanVO.getOid()+"'";
									sql1  = sql1 +" and costline.fcostProject='"+subline.getProjectSubject().getOid()+"' and costline.foid!='"+subline.getOid()+"'";
									
									//该台账下同科目已分配的行成本金额
									String sql2 = "select SUM(costline.fmoney) from TFinancePayMakeLine line  left join  TSERVICECOMEGOBOOK book on book.foid=line.fBookOid   left join TFINANCEPAYMAKECOSTASSIGNLINE costline on costline.FPAYMAKELINEOID=line.foid  where line.fBookOid='"+comeGoBook.getOid()+"' "; 
									sql2	=	sql2 +" and costline.fcostProject='"+subline.getProjectSubject().getOid()+"'"+" and costline.foid!='"+subline.getOid()+"'";
									// This is the amount already allocated to the same project
									// subject on this book, ignoring a cost line whose oid equals
									// the plan subject line's oid. It is subtracted from the
									// subject's apply amount in the proportional share below.
									List<List> listSum = getBfpDao().findBySQL(sql2);
									if(listSum!=null&&listSum.size()>0){
											List money = listSum.get(0);
											if(money.get(0)!=null){
												subPaySum = subPaySum.add((BigDecimal)money.get(0));
											}
									}
									//按比例分配行成本
									BigDecimal bcfk =line.getNowPayment() == null? BigDecimal.ZERO : line.getNowPayment();
									BigDecimal kmfusqje = subline.getApplyAmount()==null?BigDecimal.ZERO:subline.getApplyAmount();
									BigDecimal fusqje = payMentPlanVO.getPaymentPlanOAmount() == null? BigDecimal.ZERO : payMentPlanVO.getPaymentPlanOAmount();
									BigDecimal shouldPayMent =comeGoBook.getShouldPayMent()==null?BigDecimal.ZERO:comeGoBook.getShouldPayMent();
									BigDecimal havePayment = comeGoBook.getHavePayment()== null? BigDecimal.ZERO : comeGoBook.getHavePayment();
									//应付金额-已付金额 
									BigDecimal shouldYi = shouldPayMent.subtract(havePayment);
									
									// Each plan subject line gets nowPayment × (its apply amount −
									// amount already allocated) ÷ (should − have), rounded to two
									// decimals. The last one gets nowPayment minus the earlier
									// shares, so the parts add up exactly. Example: payment 500,
									// apply amounts 600 and 400, nothing allocated, should − have
									// 1000 give 300.00, then 200.00.
									if(num == numP){
										costLineVO.setMoney(line.getNowPayment().subtract(bigSum));
									}else{
										if(shouldYi.compareTo(BigDecimal.ZERO)!=0){
											bigSum = bigSum.add(bcfk.multiply(kmfusqje.subtract(subPaySum)).divide(shouldYi,2,BigDecimal.ROUND_HALF_UP));
											costLineVO.setMoney(bcfk.multiply(kmfusqje.subtract(subPaySum)).divide(shouldYi,2,BigDecimal.ROUND_HALF_UP));
										}
									}
									 // The tax split of each cost line uses the plan subject
									 // line's tax rate. Example: 300 at 13 gives 265.49
									 // tax-exclusive and 34.51 input tax.
									 BigDecimal money=costLineVO.getMoney();
									 BigDecimal taxRate=(costLineVO.getTaxs()==null?BigDecimal.ZERO:costLineVO.getTaxs().getIncomeRates());
									 BigDecimal noTaxAmount=money.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(taxRate),2,BigDecimal.ROUND_HALF_UP);
									 BigDecimal taxAmount=money.subtract(noTaxAmount).setScale(2,BigDecimal.ROUND_HALF_UP);
									 costLineVO.setIncomeRates(taxRate);
									 costLineVO.setInputTax(taxAmount);
									 costLineVO.setNoTaxAmount(noTaxAmount);
									numP++;
									cost_Share.add(costLineVO);	
								}
								}
								//写入产品结构
								productCost(cost_Share,vo);
								
							}
							
						}
					}
				
			
					}
			}
			// Existing cost-assign lines are kept, and the newly built ones are added to them.
			if(vo.getFinancePayMakeCostAssignLine() == null || vo.getFinancePayMakeCostAssignLine().isEmpty()){
				vo.setFinancePayMakeCostAssignLine(cost_Share);
			}else{
				vo.getFinancePayMakeCostAssignLine().addAll(cost_Share);				
			}
		}
	}}
	
	
	/**
	 * Fills a cost line's product assignments in one of three ways. When relationLine is an
	 * ICostSubject, the source's product subjects are copied or scaled. Without that, products are
	 * allocated by area through subjectAutoShare. When product lines already exist, they are
	 * rescaled to the cost line's assign money.
	 */
	public void productCostHave(FinancePayMakeCostAssignLineVO linevo)throws BfpException{
		if(linevo.getFinancePayMakeProductAssignLine() == null){
			if(linevo.getAddInfo("relationLine") != null  && linevo.getAddInfo("relationLine") instanceof ICostSubject){
				ICostSubject costSubject = (ICostSubject) linevo.getAddInfo("relationLine");
				BigDecimal moneySum=costSubject.getAmount();
				//付款
				BigDecimal money=linevo.getAssignMoney();
				BigDecimal noTaxAmount=linevo.getNoTaxAmount();
				BigDecimal moneySurplus=BigDecimal.ZERO;
				BigDecimal noTaxAmountSurplus=BigDecimal.ZERO;
				
				BigDecimal taxRate=linevo.getIncomeRates();
				
				Collection<IProductSubject> products=costSubject.getProductSubjectLines();
				
				Set assignLists=new HashSet();
				int index=0;
				if(products!=null){
				Iterator<IProductSubject> it=products.iterator();
				while(it.hasNext()){
					 IProductSubject p=it.next();
					FinancePayMakeProductAssignLineVO assignline=new FinancePayMakeProductAssignLineVO();
					assignline.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					//建筑面积
					assignline.setArea(p.getCostProduct().getBuildingArea());
					assignline.setOprStatus((short)1);
					//产品结构
					assignline.setProduct(p.getCostProduct());
					//行成本
					assignline.setParent(linevo);
					
					BigDecimal m=BigDecimal.ZERO;
					
					BigDecimal noTax=BigDecimal.ZERO;
					// If the source total equals the amount assigned now, product amounts are
					// copied unchanged. Otherwise each product gets assign × product ÷ source
					// total, and the last takes the remainder. Example: source 1000 split 600/400
					// with assign 500 gives 300.00, then 200.00. Tax-exclusive amounts follow the
					// same pattern from the line's noTaxAmount.
					if(moneySum.compareTo(money)==0){
						m=p.getAmount();
						noTax=p.getNoTaxAmount();
					}else{
						if(index==products.size()-1){
							m=money.subtract(moneySurplus);
							noTax=noTaxAmount.subtract(noTaxAmountSurplus);
						}else{
							m=money.multiply(p.getAmount()).divide(moneySum,2,BigDecimal.ROUND_HALF_UP);
							noTax=m.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(taxRate),2,BigDecimal.ROUND_HALF_UP);
							moneySurplus=moneySurplus.add(m);
							noTaxAmountSurplus=noTaxAmountSurplus.add(noTax);
						}
					}
					assignline.setMoney(m);
					assignline.setNoTaxAmount(noTax);
					assignline.setInputTax(NumberUtils.sub(m, noTax));
					assignLists.add(assignline);
					index++;
				}
				}
				linevo.setFinancePayMakeProductAssignLine(assignLists);
				return;
			}
		
			// subjectAutoShare returns a map from product oid to figures. Each product structure
			// line is loaded by that oid to set the area and the product.
			Map m=subjectAutoShare(linevo.getCostProject(), null, BigDecimal.ZERO, BigDecimal.ZERO,linevo.getAssignMoney(), linevo.getIncomeRates(), linevo.getInputTax());
			
			
			Set assignLists=new HashSet();
				
			Set<String> keys=m.keySet();
			if(keys!=null){
				for(String  pOid:keys){
					Map info=(Map) m.get(pOid);
					ProductStructLineVO ps=(ProductStructLineVO) findByPrimaryKey(ProductStructLineVO.class.getSimpleName(), pOid);
					FinancePayMakeProductAssignLineVO assignline=new FinancePayMakeProductAssignLineVO();
					assignline.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					//建筑面积
					assignline.setArea(ps.getBuildingArea());
					assignline.setOprStatus((short)1);
					//产品结构
					assignline.setProduct(ps);
					//行成本
					assignline.setParent(linevo);
					//本次付款
					assignline.setAssignMoney((BigDecimal)info.get("money"));
					assignline.setNoTaxAmount((BigDecimal)info.get("noTaxAmount"));
					assignline.setInputTax((BigDecimal)info.get("inputTax"));
					assignLists.add(assignline);
				}
				
			}
			linevo.setFinancePayMakeProductAssignLine(assignLists);
		}else if(linevo.getFinancePayMakeProductAssignLine()!=null){
			BigDecimal money=linevo.getAssignMoney();
			BigDecimal noTaxAmount=linevo.getNoTaxAmount();
			BigDecimal moneySurplus=BigDecimal.ZERO;
			BigDecimal noTaxAmountSurplus=BigDecimal.ZERO;
			
			BigDecimal taxRate=linevo.getIncomeRates();
			
			Collection<FinancePayMakeProductAssignLineVO> coll=linevo.getFinancePayMakeProductAssignLine();
			
			BigDecimal orgiAssignMoney=BigDecimal.ZERO;
			
			for(FinancePayMakeProductAssignLineVO line:coll){
				line.setParent(linevo);
				orgiAssignMoney=orgiAssignMoney.add(line.getAssignMoney());
			}
			// Existing product lines are rescaled only when their sum differs from assign money.
			// Each gets assign × old amount ÷ old total, and the last takes the remainder.
			// Example: old 200/300 with assign 1000 gives 400.00 and 600.00.
			if(orgiAssignMoney.compareTo(money)!=0){
				int index=0;
				for(FinancePayMakeProductAssignLineVO line:coll){
					BigDecimal m=BigDecimal.ZERO;
					BigDecimal noTax=BigDecimal.ZERO;
					if(index==coll.size()-1){
						m=money.subtract(moneySurplus);
						noTax=noTaxAmount.subtract(noTaxAmountSurplus);
					}else{
						m=money.multiply(line.getAssignMoney()).divide(orgiAssignMoney,2,BigDecimal.ROUND_HALF_UP);
						noTax=m.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(taxRate),2,BigDecimal.ROUND_HALF_UP);
						moneySurplus=moneySurplus.add(m);
						noTaxAmountSurplus=noTaxAmountSurplus.add(noTax);
					}
					line.setAssignMoney(m);
					line.setNoTaxAmount(noTax);
					line.setInputTax(m.subtract(noTax).setScale(2,BigDecimal.ROUND_HALF_UP));
					index++;
				}
			}
			
		}
	}
	
	
	
	/**
	 * 科目自动分配
	 * @param _subject
	 * @param productOids
	 * @param unitPrice
	 * @param number
	 * @param assignMoney
	 * @return	返回 map<产品结构 ，map>
	 * 		map 格式
	 *     shareRate 分摊 占比
	 *     productStruct 产品   	
	 *     unitPrice	分配单价
	 *     number		分配数量
	 *     money		分配金额
	 *     inputTax		进项税额
	 *     noTaxAmount	不含税金额
	 * @throws BfpException
	 */
	public Map subjectAutoShare(ProjectAccountLineVO _subject 
										,String productOids,BigDecimal unitPrice,BigDecimal number
										,BigDecimal assignMoney,BigDecimal incomeRates,BigDecimal inputTax) throws BfpException{
		Map result=new HashMap();
		incomeRates=incomeRates==null?BigDecimal.ZERO:incomeRates;
		new ArrayList();
		
		new ServiceParam();
		if(_subject!=null){
			
			// The area total is column 2 of the last tcostrecords row for the subject. If that is
			// absent or not positive, all product structure lines of the subject's project are
			// used, and their building areas (column 2) are summed. Otherwise the subject's
			// TPRODUCTRECORDS rows are used with the recorded total.
			String sql="select * from tcostrecords where fsubject=? ";
			List costrecords = getBfpDao().findBySQL(sql, new Object[]{_subject.getOid()});
			
			// 项目总架构面积
			BigDecimal productSUM=BigDecimal.ZERO ;
			if(costrecords!=null&&costrecords.size()!=0){
				for(int i=0;i<costrecords.size();i++){
					List	list=(List)costrecords.get(i);
					productSUM=(BigDecimal)list.get(2);
				}
			}
			
			List productRecords=null;
			if(productSUM.compareTo(BigDecimal.ZERO)<=0){
				sql="SELECT psl.fcode,psl.foccupyArea,psl.fbuildingArea,psl.foid,psl.fname from TProductStructLine psl LEFT JOIN TPRODUCTSTRUCT ps on ps.foid=psl.fparent where ps.fproject=?";
				productRecords=getBfpDao().findBySQL(sql, new Object[]{_subject.getParent().getProject().getOid()});
				 productSUM=BigDecimal.ZERO;
				for(int i=0;i<productRecords.size();i++){
					List list=(List)productRecords.get(i);
					BigDecimal productPrice=(BigDecimal)(list.get(2)==null?BigDecimal.ZERO:list.get(2));
					productSUM=productSUM.add(productPrice);
				}
			}else{
				sql="select pr.*,pl.foid,pl.FNAME from TPRODUCTRECORDS pr left join TProductStructLine pl on pr.fproduct= pl.foid  where fsubject=?";
				productRecords=getBfpDao().findBySQL(sql, new Object[]{_subject.getOid()});
			}
			
			// 已分配金额
			BigDecimal sumProduductAssignMoney=BigDecimal.ZERO;
			
			BigDecimal sumInputTaxs=BigDecimal.ZERO;
			
			// 产品结构面积
			BigDecimal productPrice=BigDecimal.ZERO;
			
			// 套数
			BigDecimal productNums=BigDecimal.ZERO;
			
			String productName="";
			String prodcutOid="";
			
			if(productRecords!=null&&productRecords.size()!=0){
				int n=0;
				
				BigDecimal sumNotaxAmount=BigDecimal.ZERO;
				BigDecimal notaxAmount=BigDecimal.ZERO;
				// The tax-exclusive total is assignMoney − inputTax, and the last product takes
				// its remainder. With zero assignMoney it stays zero.
				if(assignMoney.compareTo(BigDecimal.ZERO)!=0){
					notaxAmount= assignMoney.subtract(inputTax);
				}
				
				// Each row supplies the area in column 2, the unit count in column 9 when present,
				// the product name in the last column and the oid in the one before it. When
				// productOids is given, rows whose oid is not a substring of it are skipped.
				for(int i=0;i<productRecords.size();i++){
					List	list=(List)productRecords.get(i);
					productPrice=(BigDecimal)(list.get(2)==null?BigDecimal.ZERO:list.get(2));
					productNums=(BigDecimal)(list.size()>9?list.get(9):BigDecimal.ZERO);
					productName=(String) list.get((list.size()-1));
					prodcutOid=(String) list.get((list.size()-2));
					if(productOids!=null&&!productOids.contains(prodcutOid)){
						continue;
					}
					
					if((productSUM==null)||(productSUM.compareTo(BigDecimal.ZERO)==0)){
						continue;
					}
					
					BigDecimal _assignMoney = null;
	    			BigDecimal _noTaxAmount=BigDecimal.ZERO;
	    			BigDecimal _inputTax=BigDecimal.ZERO;
					// The share rate is area ÷ total, rounded to four decimals. Rows before the
					// last get assign × rate, with a tax-exclusive amount from incomeRates.
					// Example: areas 300 and 700, total 1000, assign 500 give rate 0.3000 →
					// 150.00, and the last row gets 350.00. unitPrice is money ÷ count, or 0 when
					// the count is zero.
					BigDecimal shareRate= productPrice.divide(productSUM,4,BigDecimal.ROUND_HALF_UP);
					
					// The last share is chosen when n, the number of rows already assigned,
					// reaches size − 1. Skipped rows do not advance n.
					if(n!=productRecords.size()-1){
						_assignMoney= assignMoney.multiply(shareRate).setScale(2,BigDecimal.ROUND_HALF_UP);
						_noTaxAmount=_assignMoney.multiply(new BigDecimal(100)).divide(new BigDecimal("100").add(incomeRates),2,BigDecimal.ROUND_HALF_UP);
					}else{
						_assignMoney=assignMoney.subtract(sumProduductAssignMoney);
						_noTaxAmount=notaxAmount.subtract(sumNotaxAmount);
						
					}
					_inputTax=_assignMoney.subtract(_noTaxAmount);
					BigDecimal price=BigDecimal.ZERO;
					if(productNums!=null&&productNums.compareTo(BigDecimal.ZERO)!=0){
						
						price=_assignMoney.divide(productNums, 2,BigDecimal.ROUND_HALF_UP);
					}
					
					Map map =new HashMap();
					map.put("shareRate",shareRate);
					map.put("productStruct", productName);
					map.put("number", (productNums==null ? BigDecimal.ZERO : productNums));
					map.put("unitPrice", price);
					map.put("money", _assignMoney);
					map.put("inputTax",_inputTax);
					map.put("noTaxAmount", _noTaxAmount);
					result.put(prodcutOid, map);
					// 已分配金额
					n++;
					sumProduductAssignMoney=sumProduductAssignMoney.add(_assignMoney);
					sumNotaxAmount=sumNotaxAmount.add(_noTaxAmount);
				}
				return result;
			}
		}
		return result;
	}

	
	/**
	 * For each cost line with a book whose source is a contract payment plan, the plan subject
	 * line with the same project subject supplies pre-assigned product amounts. The cost line's
	 * money is split in those proportions, and the last product takes the remainder. Example:
	 * subject pre-assign 1000 with products 700/300 and cost money 200 give 140.00 and 60.00.
	 */
	public void productCost(Collection list,FinancePayMakeVO vo) throws BfpException{
		// 成本
		if(list!=null){
			Iterator itCost=list.iterator();
			while(itCost.hasNext()){
				FinancePayMakeCostAssignLineVO costAss=(FinancePayMakeCostAssignLineVO)itCost.next();
				BigDecimal taxRate=(costAss.getIncomeRates()==null?BigDecimal.ZERO:costAss.getIncomeRates());
				BigDecimal moneySum=(costAss.getMoney()==null?BigDecimal.ZERO:costAss.getMoney());
				BigDecimal noTaxAmountSum=(costAss.getNoTaxAmount()==null?BigDecimal.ZERO:costAss.getNoTaxAmount());
				if(costAss.getComeGoBookOid()!=null){
					String hql = " from ContractPaymentPlanVVO vo where vo.oid=(select mclassNameOid from ServiceComeGoBookVO com where com.oid=?)";
					List listPay = getBfpDao().findByHQL(hql, new Object[]{costAss.getComeGoBookOid()});
					
					if(listPay!=null&&!listPay.isEmpty()){
						ContractPaymentPlanVVO payVo = (ContractPaymentPlanVVO) listPay.get(0);
						Collection coll = payVo.getContractPaymentPlanVSubjectLine();
						if(coll!=null){
							Iterator it = coll.iterator();
							while(it.hasNext()){
								ContractPaymentPlanVSubjectLineVO linevo = (ContractPaymentPlanVSubjectLineVO) it.next();
								if(linevo.getProjectSubject().equals(costAss.getCostProject())){
									Collection<FinancePayMakeProductAssignLineVO> ass_Share = new HashSet<FinancePayMakeProductAssignLineVO>();
									//查询单据下应分摊行
									Collection  assColl = linevo.getContractPayProductAssignLine();
									int num= assColl.size();
									int numP=1;
									if(assColl!=null){
										Iterator assIt = assColl.iterator();
										BigDecimal sumC=BigDecimal.ZERO;
										BigDecimal noTaxSum = BigDecimal.ZERO;
										while(assIt.hasNext()){
											ContractPayProductAssignLineVO assVO = (ContractPayProductAssignLineVO) assIt.next();
											FinancePayMakeProductAssignLineVO assignline=new FinancePayMakeProductAssignLineVO();
											assignline.setOid(ObjectIdGenerator.generateId(this.getConnection()));
											//备注
											assignline.setRemark(assVO.getRemark());
											//建筑面积
											assignline.setArea(assVO.getArea());
											assignline.setOprStatus((short)1);
											//产品结构
											assignline.setProduct(assVO.getProduct());
											//行成本
											assignline.setParent(costAss);
											assignline.setCreateTime(new Timestamp(System.currentTimeMillis()));
											assignline.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
											
											BigDecimal contractYBZE = linevo.getAssignMoney();//该科目预分摊总额
											BigDecimal headYFSE = costAss.getMoney();//科目付款金额
											BigDecimal productSub = assVO.getAssignMoney();//科目下产品预分摊金额
											BigDecimal money1 = BigDecimal.ZERO;
											BigDecimal noTaxAmount = BigDecimal.ZERO;
											if(num==numP){
												money1=costAss.getMoney().subtract(sumC);
												noTaxAmount=noTaxAmountSum.subtract(noTaxSum);
											}else{
												// When the subject's pre-assign total is zero,
												// products before the last stay at zero instead of
												// being divided.
												if(linevo.getAssignMoney().compareTo(BigDecimal.ZERO)!=0){
													money1=costAss.getMoney().multiply(assVO.getAssignMoney()).divide(linevo.getAssignMoney(),2,BigDecimal.ROUND_HALF_UP);
													noTaxAmount=money1.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(taxRate),2,BigDecimal.ROUND_HALF_UP);
													sumC=sumC.add(money1);
													noTaxSum=noTaxSum.add(noTaxAmount);
												}
											}
											assignline.setMoney(money1);
											assignline.setNoTaxAmount(noTaxAmount);
											assignline.setInputTax(money1.subtract(noTaxAmount).setScale(2,BigDecimal.ROUND_HALF_UP));
											numP++;
											ass_Share.add(assignline);
										}
										costAss.setFinancePayMakeProductAssignLine(ass_Share);
									}
								}
							}
						}
					}
				}
				
			}
		}
	}

	/**
	 * Reverses validateToSubmit using the stored voucher. It undoes the budget subject book,
	 * lowers each book's have-paid, removes negative borrow offset entries, clears registration,
	 * and reverses project cost amounts (writeAmount with 4 and false), actual budget and the bank
	 * book.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject vo) throws BfpException {
		FinancePayMakeVO oldVo=(FinancePayMakeVO) getBfpDao().findOriginalValueObject(vo);
		ServiceComeGoBookDomain bookDomain = (ServiceComeGoBookDomain) getDomain("serviceComeGoBook");
        BudgetSubjectBookDomain budsub = (BudgetSubjectBookDomain)getDomain("BudgetSubjectBook");
        budsub.unWriteValidate(oldVo);
		Collection<FinancePayMakeLineVO> lines = (Collection<FinancePayMakeLineVO>) oldVo.getLine("financePayMakeLine");
		Collection<FinancePayMakeCostAssignLineVO> assignSets = (Collection<FinancePayMakeCostAssignLineVO>) oldVo.getLine("financePayMakeCostAssignLine");
		if(lines != null && !lines.isEmpty()){
			for(FinancePayMakeLineVO line : lines){
				String bookOid=line.getBookOid();
				if(bookOid==null||"".equals(bookOid.trim())){
					continue;
				}
				List list=bookDomain.findServiceComeGoBookByOid(bookOid, oldVo.getOid());
				if(list!=null&&!list.isEmpty()){
					List book=(List) list.get(0);
					String voucherSrc=(String) book.get(0);
					String srcOid=(String) book.get(1);
					BigDecimal shouldPayment=(BigDecimal) book.get(3);
					// A borrowing payment cannot be reversed once a FinancePayMake book entry with
					// negative should-pay for the same source shows any paid amount. The check
					// runs before that line's have-paid is lowered.
					if("StaffBorrow".equals(voucherSrc)&&shouldPayment.compareTo(BigDecimal.ZERO)>0){
						String sql="select foid,fhavePayment from tServiceComeGoBook where fmclassOid='FinancePayMake' and fmclassNameOid=? and fshouldpayment<0";
						List<List> list3=getBfpDao().findBySQL(sql, new Object[]{srcOid});
						if(list3!=null&&list3.size()>0){
							List payBook=list3.get(0);
							BigDecimal havePay=payBook.get(1)==null?BigDecimal.ZERO:(BigDecimal)payBook.get(1);
							if(havePay.compareTo(BigDecimal.ZERO)!=0){
								throw new BfpException("该借款已经还款，不允许修改或删除！");
							}
						}
						
					}
					
					
					// Have-paid is lowered by the line's stored nowPayment. Example: book 350
					// after a payment of 150 returns to 200.
					BigDecimal nowPay=line.getNowPayment()==null?BigDecimal.ZERO:line.getNowPayment();
					BigDecimal havePayment=book.get(4)==null?BigDecimal.ZERO:(BigDecimal) book.get(4);
					BigDecimal newHavePay=havePayment.subtract(nowPay);
					String sql="update tserviceComeGoBook set fhavepayment=? where foid=?";
					getBfpDao().executeBySQL(sql, new Object[]{newHavePay,bookOid});
				}
			}
			
		}
		
		// Negative entries for borrow sources are deleted in a second pass, after each line has
		// passed the repayment check in the first pass.
		if(lines != null && !lines.isEmpty()){
			for(FinancePayMakeLineVO line : lines){
				String bookOid=line.getBookOid();
				if(bookOid==null||"".equals(bookOid.trim())){
					continue;
				}
				List list=bookDomain.findServiceComeGoBookByOid(bookOid, oldVo.getOid());
				if(list!=null&&!list.isEmpty()){
					
					List book=(List) list.get(0);
					String voucherSrc=(String) book.get(0);
					String srcOid=(String) book.get(1);
					BigDecimal shouldPayment=(BigDecimal) book.get(3);
					if("StaffBorrow".equals(voucherSrc)&&shouldPayment.compareTo(BigDecimal.ZERO)>0){
						String hql="delete from ServiceComeGoBookVO where mclassNameOid=? and shouldPayMent<0 ";
						getBfpDao().executeByHQL(hql, new Object[]{srcOid});
					}
					
				}
			}
			
		}
		// Registration is cleared both on the object and in the table, matching how
		// validateToSubmit sets it.
		oldVo.setRegistration(false);//未登记
		String oid=oldVo.getOid();
		getBfpDao().executeBySQL("update tfinancePaymake set fregistration=0 where foid=?",new Object[]{oid});
		oldVo.setFinancePayMakeLine(lines);
		oldVo.setFinancePayMakeCostAssignLine(assignSets);
		if(oldVo.getProject()!=null){
			writeAmount(oldVo,(short)4,false);
		}
		IBudgetSaveCommon budSave = (IBudgetSaveCommon) BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
		budSave.writeActual(oldVo,false);
		//更新银行现金往来台账数据
		BankCurrAcctBookDomain bankBook = (BankCurrAcctBookDomain) getDomain("bankCurrAcctBook");
		bankBook.updateBankCurrBook(oldVo, true, false);
		
		CostSettingsUtil.getInstance().enableUnitpriceCost(oldVo.getCompany(), (ProjectVO) oldVo.getProject());
	}

	/**
	 * Refreshes display data on existing lines from their books: relation line, source class, oid
	 * and voucher number, contract details (contract payment plans only) and finance handle. The
	 * book row columns used are 0 source class, 1 source oid, 2 finance handle and 9 source line
	 * oid. The same collection is returned, with its lines changed in place.
	 */
	public Collection restructPayLines(FinancePayMakeVO vo) throws BfpException {
		Collection<FinancePayMakeLineVO> lines = vo.getFinancePayMakeLine();
		if(lines != null && !lines.isEmpty()){
			ServiceComeGoBookDomain bookDomain = (ServiceComeGoBookDomain) getDomain("serviceComeGoBook");
			for(FinancePayMakeLineVO line : lines){
				String bookOid = line.getBookOid();
				if(bookOid != null && !"".equals(bookOid)){
					List bookList = bookDomain.findServiceComeGoBookByOid(bookOid,vo.getOid());
					if(bookList != null && bookList.size() > 0){
						List book = (List)bookList.get(0);
						
						String voucherID = "";

						String mclassOid = (String)book.get(0); // 业务往来 档案的档案oid
						String mclassNameOid = (String)book.get(1); // 业务往来 单据oid
						String classCode=mclassOid;
						// 获取扩展功能注册的实际类编号
						String sqll="select mcl.fcode code from TMactivity mac LEFT JOIN TMCLASS mcl on mcl.foid=mac.fmclass  where mac.fcode='"+mclassOid+"'";
						List list = getBfpDao().findBySQL(sqll,true);
						if(list!=null&&!list.isEmpty()){
							Map m=(Map) list.get(0);
							classCode=(String)m.get("code");
						}
						// 获取原始单据信息
						String hql=" from "+	classCode+"VO vo where vo.oid=?";
						list=getBfpDao().findByHQL(hql, new Object[]{mclassNameOid});
						String lineOid=(String)book.get(9);
						BfpValueObject lineVO=null;
						if(list!=null&&!list.isEmpty()&&lineOid!=null){
							HdVO bfp=(HdVO) list.get(0);
							Map m=bfp.getLines();
							Set keys=m.keySet();
							boolean isBreak=false;
							if(keys!=null){
								Iterator<String> it=keys.iterator();
								while(it.hasNext()){
									String key=it.next();
									Collection<BfpValueObject> ls =(Collection) m.get(key);
									if("attachments".equals(key)){
										continue;
									}
									if(ls!=null&&!ls.isEmpty()){
										for(BfpValueObject b:ls){
											if(lineOid.equals(b.getOid())){
												lineVO=b;
												isBreak=true;
												break;
											}
										}
									}
									if(isBreak){
										break;
									}
								}
							}
							
						}
						line.setAddInfo("relationLine", lineVO);
						
						String contract = "";
						String contractID = "";
						String partA = "";
						String contract_oid = "";
						boolean contract_flag = false;
						if(mclassOid != null && !StringUtils.isEmpty(mclassOid) 
								&& (mclassOid.equals("A_ContractPaymentPlan")))
							contract_flag = true;
						
						String sql = "select a.ftablename from tmactivity b left join tmclass a on a.foid = b.fmclass where b.fcode=?";
						String tableName = "";
						List l = getBfpDao().findBySQL(sql, new Object[]{mclassOid});
						if(l != null && !l.isEmpty()){
							List nameList = (List)l.get(0);
							tableName = (String)nameList.get(0);
						}
					
						if(StringUtils.isNotEmpty(tableName)){
							String sql0 = "";
							//获取合同ID或合同oid
							if(contract_flag)
								sql0 = "select fvoucherID,FCONTRACT from "+tableName+" where foid=?";
							else
								sql0 = "select fvoucherID from "+tableName+" where foid=?";
							List datas  = getBfpDao().findBySQL(sql0, new Object[]{mclassNameOid});
							if(datas !=null && !datas.isEmpty()){
								List data = (List) datas.get(0);
								voucherID = (String) data.get(0);
								if(contract_flag){
									contract_oid = data.get(1).toString();
									sql0 = "select fvoucherID,ftitle,fpartA from tcontract where foid=?";
								
									List contract_datas = getBfpDao().findBySQL(sql0, new Object[]{data.get(1).toString()});
									if(contract_datas !=null && !contract_datas.isEmpty()){
										List contract_data = (List) contract_datas.get(0);
											contractID = contract_data.get(0).toString();
											contract = contractID + "_" + contract_data.get(1).toString();
											if(contract_data.get(2) != null) partA = contract_data.get(2).toString();
									}
								}
							}
						}
						line.setSrcBillMclasscode(mclassOid);
						line.setSrcBillOid(mclassNameOid);
						line.setSrcBillCode(voucherID);
						
						line.setContractID(contractID);
						line.setContractOid(contract_oid);
						line.setContract(contract);
						line.setPartA(partA);
						// The finance handle is read as an Integer from column 2 and copied as is.
						// Unlike listFinancePayMakeLineVO, a StaffBorrow value of 1 is kept.
						line.setFinanceHandle(((Integer)book.get(2)).shortValue());
					}
				}
			}
		}
		return lines;
	}
	
	/**
	 * Compares project cost with target cost for each subject from findSubjectInfo. Results are
	 * added to exceptions as warnings (warn true) or hard errors rather than thrown; only a null
	 * object throws. Only shared lines take part. The voucher's lines, and the stored copy's, are
	 * filtered temporarily and restored at the end.
	 */
	public void checkLock(IShareObject shareObject,ArrayList exceptions, boolean warn)throws BfpException {
		if(shareObject==null){
			throw new BfpException("null object error!");
		}
		//基于分摊
		FinancePayMakeVO payVo = (FinancePayMakeVO) shareObject;
		
		//只取参与分摊的明细行：无往来台账的行或预付款行
		Collection<FinancePayMakeLineVO> lines = payVo.getFinancePayMakeLine();
		if(lines != null && !lines.isEmpty()){
			Set<FinancePayMakeLineVO> shareLines = new HashSet<FinancePayMakeLineVO>();
			for(FinancePayMakeLineVO line : lines){
				String bookOid = line.getBookOid();
				short inExpenseProperty = line.getMoneyName() == null ? (short)-1 : line.getMoneyName().getInExpenseProperty();
				if( (bookOid == null || bookOid.trim().equals("")) || (100 == inExpenseProperty) ){
					shareLines.add(line);
				}
			}
			payVo.setFinancePayMakeLine(shareLines);
		}
		
		Map<String, ArrayList> subejctList = findSubjectInfo(shareObject);
		
		if(subejctList != null && subejctList.size() > 0){
			
			FinancePayMakeVO originalObject = null;
			Collection<FinancePayMakeLineVO> oldLines = null;
			
			// The stored version is loaded only for vouchers in status 2 or 3. New vouchers
			// subtract their related source instead.
			if(shareObject.getStatus() == 3 
					|| shareObject.getStatus() == 2){
				originalObject = (FinancePayMakeVO) this.getBfpDao().findOriginalValueObject(shareObject);
				oldLines = originalObject.getFinancePayMakeLine();
				if(oldLines != null && !oldLines.isEmpty()){
					Set<FinancePayMakeLineVO> shareLines = new HashSet<FinancePayMakeLineVO>();
					for(FinancePayMakeLineVO line : oldLines){
						String bookOid = line.getBookOid();
						short inExpenseProperty = line.getMoneyName() == null ? (short)-1 : line.getMoneyName().getInExpenseProperty();
						if( (bookOid == null || bookOid.trim().equals("")) || (100 == inExpenseProperty) ){
							shareLines.add(line);
						}
					}
					originalObject.setFinancePayMakeLine(shareLines);
				}
			}
			
			//按金额分摊：本次分摊金额之和不能超过该科目的目标成本
			Iterator iter = subejctList.entrySet().iterator(); 
			while (iter.hasNext()) { 
				Map.Entry entry = (Map.Entry) iter.next(); 
				ArrayList shareInfo = (ArrayList) entry.getValue();
				
				BigDecimal totalAmt = BigDecimal.ZERO;
				BigDecimal finalAmt = BigDecimal.ZERO;
				// shareInfo is positional: 0 target cost, 1 cost already incurred, 2 hard-control
				// percent, 3 warning percent, 4 subject structure id prefix, 5 leaf flag (1 means
				// leaf), 6 subject name.
				BigDecimal costAmt = shareInfo.get(0) == null ? BigDecimal.ZERO : (BigDecimal) shareInfo.get(0);
				BigDecimal lockAmount = shareInfo.get(1)==null?BigDecimal.ZERO:(BigDecimal) shareInfo.get(1);
				 // 强控标度
                Integer forbidscale = (Integer)shareInfo.get(2) == null ? 0 : (Integer)shareInfo.get(2);
                // 预警标度
                Integer warnscale = (Integer)shareInfo.get(3) == null ? 0 : (Integer)shareInfo.get(3);
                String struid = (String)shareInfo.get(4);
                boolean leaf = (Integer)shareInfo.get(5)==1;
                
                String  subjectName = (String)shareInfo.get(6);
                // 已发生成本
				totalAmt = lockAmount;
				// 目标成本
				finalAmt = costAmt;
				List<ICostSubject> list = getCostSubjectLineBySubject(shareObject, struid,leaf);
				if(list.size() > 0){
					BigDecimal scale = BigDecimal.ZERO;//占比
					
					// 开始判断成本是否超额
					if(finalAmt.compareTo(BigDecimal.ZERO) != 0){
						// The total is incurred cost plus this voucher's non-3 subject lines under
						// the structure prefix. For new vouchers, the related source's lines are
						// subtracted. For status 2 or 3, the stored version's lines are subtracted
						// so that edits are not counted twice.
						Collection<ICostSubject> subjectLines = shareObject.getSubjectLines();
						if(subjectLines != null && subjectLines.size() > 0){
							Iterator<ICostSubject> itera = subjectLines.iterator();
							while (itera.hasNext()) {
								ICostSubject subject = itera.next();
								if(subject.getOprStatus() == 3)continue;
								ProjectAccountLineVO acccountline = subject.getCostSubject();
								if(acccountline != null){
									if(acccountline.getStruId().startsWith(struid)){ 
										BigDecimal amount = subject.getAmount() == null ? BigDecimal.ZERO : subject.getAmount();
                        				totalAmt = totalAmt.add(amount);
									}
								}
							}
						}

						if(shareObject.getStatus() != 3 && shareObject.getStatus() != 2
								&& shareObject.getRelative() != null){//新增时,如果源单已经分摊了，也需要把源单的行成本扣掉
							IShareObject relative = shareObject.getRelative();
							List<ICostSubject> relativeSubjectlist = getCostSubjectLineBySubject(relative, struid,leaf);
							if(relativeSubjectlist.size() > 0){
								
								for(ICostSubject subject : relativeSubjectlist){
									BigDecimal amt = subject.getAmount() == null ? BigDecimal.ZERO : subject.getAmount();
									totalAmt = totalAmt.subtract(amt);
								}
							}
						}
						//修改时去掉原值本身金额,以免双倍
						if( (shareObject.getStatus() == 3 
								|| shareObject.getStatus() == 2)
								&& originalObject != null ){
							Collection<ICostSubject> originalSubjectLines = originalObject.getSubjectLines();
							if(originalSubjectLines != null && originalSubjectLines.size() > 0){
								Iterator<ICostSubject> itera = originalSubjectLines.iterator();
								while (itera.hasNext()) {
									ICostSubject subject = itera.next();
									ProjectAccountLineVO acccountline = subject.getCostSubject();
									if(acccountline != null){
										if(acccountline.getStruId().startsWith(struid)){ 
											BigDecimal amount = subject.getAmount() == null ? BigDecimal.ZERO : subject.getAmount();
	                        				totalAmt = totalAmt.subtract(amount);
										}
									}
								}
							}
						
						}
						//计算占比
						scale = totalAmt.multiply(new BigDecimal(100)).divide(finalAmt,2,RoundingMode.HALF_UP);
						// The total is expressed as a percentage of the target. Example: incurred
						// 700 plus this voucher 250 against 1000 gives 95.00, so a hard limit of
						// 90 adds an error. A warning at 80 is added only when the hard limit is 0
						// or not exceeded.
						if(warn){//预警：未达到强控时才预警
							if((forbidscale == 0 || (scale.compareTo(new BigDecimal(forbidscale)) != 1))
									&& warnscale != 0 && (scale.compareTo(new BigDecimal(warnscale))==1)){
								exceptions.add(new BfpException(subjectName+"科目已发生成本（包含流程中的）为"+lockAmount+"，加上本次已经达到目标成本（"+costAmt+"）的"+scale+"%，"));
							}
						}else{//强控
							if(forbidscale != 0 && scale.compareTo(new BigDecimal(forbidscale))==1){
								exceptions.add(new BfpException(subjectName+"科目已发生成本（包含流程中的）为"+lockAmount+"，加上本次已经达到目标成本（"+costAmt+"）的"+scale+"%，不能保存!"));
							}
						}
					}else{//目标成本为0,超目标成本
						if(warn){
							if(forbidscale == 0 && warnscale != 0 ){
								exceptions.add(new BfpException("项目科目："+subjectName+"科目成本超出目标成本,不能保存"));
							}
						}else{
							if(forbidscale != 0 ){
								exceptions.add(new BfpException("项目科目："+subjectName+"科目成本超出目标成本,不能保存"));
							}
						}
					}
				}
			}
			if(originalObject != null){
				//恢复
				originalObject.setFinancePayMakeLine(oldLines);
			}
			
		}
		//恢复
		payVo.setFinancePayMakeLine(lines);
	
	}
	
	/**
	 * Returns true only when neither the company's budget switch nor the project's cost switch is
	 * on. A missing settings row counts as off.
	 */
	public boolean isCostAndBudgeEnable(CompanyVO company, ProjectVO project) throws SysException{
		boolean isStartBudget = false;
		boolean isStartCost = false;
		boolean returnValue = false;
		//预算参数启动与否
		String hql = "select isEnableBud from BudgetSetVO where company=?";
		List list1 = getBfpDao().findByHQL(hql, new Object[]{company});
		if(list1 != null && !list1.isEmpty()){
			isStartBudget = (Boolean) list1.get(0);
		}
		
		String hql2 = "select enable from ProjectParamVO where company = ? and project =?";
		List list2 = getBfpDao().findByHQL(hql2, new Object[]{company,project});
		if(list2 != null && !list2.isEmpty()){
			isStartCost = (Boolean) list2.get(0);
		}
		//预算 和 成本参数 都未启用，返回TRUE
		if(!isStartBudget && !isStartCost)returnValue = true;
		return returnValue;
	}
	
	/**
	 * Evaluates an expression such as "creator" against the related source voucher when one
	 * exists, otherwise against the voucher itself.
	 */
	public Object findWorkflowCopyTo(IBfpValueObject vo, String expression) throws BfpException {
		if(vo instanceof IVoucherVO){
			IBfpValueObject srcVO = getRelationsVO((IVoucherVO)vo);
			if(srcVO != null)vo = srcVO;
		}
    	ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
    	eLEngine.setLoginNo(getLoginNo());
		return eLEngine.getValue(expression, vo);
	}
	
	public Object findWorkflowCopyTo(String loginNo, MActivity activity, IBfpValueObject vo) throws BfpException {
		return findWorkflowCopyTo(vo, "creator");
	}
	
	/**
	 * 流程当前环节为"付款单"时，根据单据的付款情况，更新源单据的工作流邮件状态。
	 * @param vo: 付款单
	 */
	public void doWorkflow(FinancePayMakeVO vo)throws BfpException {
		IBfpValueObject srcVO = getRelationsVO(vo);
		if(srcVO != null && srcVO instanceof IVoucherVO){
			String destMClassOid = vo.getMClass().getOid();
			// When the source is not fully paid, the newest completed (status 3) mail from the
			// source's node to this voucher's class, excluding copy mails, is cloned with fresh
			// oids into a new pending mail with status 1. Its participators are re-parented to the
			// clone.
			if(!checkVoucherPayed((IVoucherVO)srcVO)){//未支付完毕
				//复制源单据最近一封已完成的邮件，重新生成待处理邮件
				String sql = "select top 1 m.foid from twfbizmail m left join twfprocessor srcNode on m.fsrcnode=srcNode.foid "+ 
					     "left join twfprocessor destNode on destNode.foid=m.fcurnode where m.fstatus=? and m.fsrcoid=? " +
					     "and srcNode.fdatatype=? and destNode.fdatatype=? and m.fsubject not like '抄送-%' order by m.fcreatetime desc ";
				List rs = getBfpDao().findBySQL(sql, new Object[]{Short.valueOf((short)3), srcVO.getOid(), srcVO.getMClass().getOid(), destMClassOid});
				if(rs != null && rs.size() > 0){
					String moid = (String) ((List)rs.get(0)).get(0);
					WfBizMailVO mail = (WfBizMailVO) getBfpDao().findByPrimaryKey(WfBizMailVO.class.getSimpleName(), moid);
					try {
						WfBizMailVO bizMailVO = (WfBizMailVO) mail.clone();
						bizMailVO.setOid(null);
						bizMailVO.setOprStatus((short)1);
						bizMailVO.setStatus((short)1);
						bizMailVO.setReceiveTime(new Timestamp(System.currentTimeMillis()));
						//收件人
						for(Iterator it=bizMailVO.getMailParticipators().iterator(); it.hasNext();){
							WfMailParticipatorVO p = (WfMailParticipatorVO)it.next();
							p.setOid(null);
							p.setOprStatus((short)1);
							p.setParent(bizMailVO);
						}
						bizMailVO = (WfBizMailVO)((IWfBizDomain)getDomain("wfBizMail")).save(bizMailVO);
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}
			}else{//付款完毕
				//更新源单据的工作流邮件状态为“完成”
				String sql = "select m.foid from twfbizmail m left join twfprocessor srcNode on m.fsrcnode=srcNode.foid "+
						     "left join twfprocessor destNode on destNode.foid=m.fcurnode where m.fstatus=? and (m.fsrcoid=? " +
			                 "and srcNode.fdatatype=? and destNode.fdatatype=? " +
			                 "or m.fsrcoid in (select foid from tFinancePayMake where fmclassNameOid=?)) " +
			                 "order by m.fcreatetime desc ";
				// When fully paid, only the newest pending mail for the source, or for any payment
				// voucher made from it, is set to status 3.
				List rs = getBfpDao().findBySQL(sql, new Object[]{Short.valueOf((short)1), srcVO.getOid(), srcVO.getMClass().getOid(), destMClassOid, srcVO.getOid()});
				if(rs != null && rs.size() > 0){
					String moid = (String) ((List)rs.get(0)).get(0);
					String hql = "update WfBizMailVO mail set mail.status=? where mail.status=? and mail.oid=?";
					getBfpDao().executeByHQL(hql, new Object[]{(short)3, (short)1, moid});
				}
			}
		}else if(vo.getCurrentAccount()!=null){
			//找到当前付款单以外，该往来户金额已付完的单据，更新其工作流邮件状态为“完成”
			String metaValue = vo.getCurrentAccount().getMClassCode()+"VO";
			// Without a source but with a counterparty, the newest pending mail of another payment
			// voucher whose book for this counterparty is fully paid is completed. Only one mail
			// is updated per call.
			String hql = "select m.oid from WfBizMailVO m where m.status=? "+
						 "and m.srcOid<>? "+
						 "and m.srcOid in (select line.parent.oid from ServiceComeGoBookVO book,FinancePayMakeLineVO line " +
						 "where book.entityMetaValue=? and book.entityOId=? and book.shouldPayMent=book.havePayment and line.bookOid=book.oid " +
				         "and book.inExpenseTyep=?) ";
			List rs = getBfpDao().findByHQL(hql, new Object[]{Short.valueOf((short)1), vo.getOid(), metaValue, vo.getCurrentAccount().getOid(), Short.valueOf((short)-2)});
			if(rs != null && rs.size() > 0){
				String moid = (String) rs.get(0);
				hql = "update WfBizMailVO mail set mail.status=? where mail.status=? and mail.oid=?";
				getBfpDao().executeByHQL(hql, new Object[]{(short)3, (short)1, moid});
			}
		}
	}
	
	/**
	 * Sums should-pay and have-paid of the source's book entries with inExpenseTyep -2 and reports
	 * paid when should ≤ have. With no matching entries, both sums are null, count as zero, and
	 * the result is true. The class filter uses the source activity's code, otherwise
	 * A_ContractPaymentPlan for plans, otherwise the source class code. A StaffBorrow activity
	 * adds a filter for positive StaffBorrow entries.
	 */
	public boolean checkVoucherPayed(IVoucherVO srcVO) throws BfpException{
		String hql = "select sum(book.shouldPayMent),sum(book.havePayment) from ServiceComeGoBookVO book where book.mclassNameOid=? and book.mclassOid=? and book.inExpenseTyep=?";
		MActivityDomain mActivityDomain=(MActivityDomain) BeanFactoryUtil._singleton().getBean("mActivityDomain");
		MActivity mActivity=(MActivity) (Object) mActivityDomain.findAllByCode(getLoginNo(), srcVO.getSrcMActivityOid());
		String mclassOid = null;
		if(mActivity!=null&&("StaffBorrow".equals(mActivity.getCode()))){//借款单流程
			 hql+=" and ( book.mclassOid='StaffBorrow' and book.shouldPayMent >0) ";
		}else{
			if(mActivity != null){
				mclassOid = mActivity.getCode();
			}else if(mActivity == null){
				if(srcVO instanceof ContractPaymentPlanVVO){
					mclassOid = "A_ContractPaymentPlan";
				}else{
					mclassOid = srcVO.getMClass().getCode();
				}
			}
		}
		
		List rs = getBfpDao().findByHQL(hql, new Object[]{srcVO.getOid(), mclassOid, Short.valueOf((short)-2)});
		if(rs != null && rs.size() > 0){
			Object[] row = (Object[]) rs.get(0);
			BigDecimal shouldPayMent = (BigDecimal) row[0];
			shouldPayMent = shouldPayMent == null ? BigDecimal.ZERO : shouldPayMent;
			BigDecimal havePayment = (BigDecimal) row[1];
			havePayment = havePayment == null ? BigDecimal.ZERO : havePayment;
			if(shouldPayMent.compareTo(havePayment) <= 0){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Posts a valid (status 3) payment or collection voucher to the finance message engine through
	 * a clone. It returns "success", the engine's Msg, or the raw reply; other class codes return
	 * "fail". On success, the credential flag and number are set on the loaded object, and this
	 * method does not save it.
	 */
	public String generateCredentials(String oid, String classCode) throws BfpException {
		String result="fail";
		if("FinancePayMake".equals(classCode)){
			FinancePayMakeVO vo=(FinancePayMakeVO) findByPrimaryKey("FinancePayMakeVO", oid);
			if(vo.getStatus()!=3){
				return "该财务付款单据非有效状态，不允许生成凭证！";
			}
			FinancePayMakeVO cloneVO = null;
			try {
				//克隆一份，后续操作不影响原有数据
				cloneVO = (FinancePayMakeVO) vo.clone();
			} catch (CloneNotSupportedException e) {
				
				e.printStackTrace();
			}
			cloneVO.setAddInfo("user", this.getUser().getCode());
			FinanceMessage msg = new FinanceMessage(cloneVO, "financePay");
			 result = (String) MessageCenter.send(msg);
			 if(StringUtils.isNotEmpty(result)&&result.contains("{")
						&&result.contains("}")){//JSON串解析
						JSONObject resultJson = JSONObject.fromObject(result);
						if("S".equals(resultJson.get("Code"))){//成功
							result = "success";
							vo.setCredentials(true);//设置已生成新凭证
							vo.setCredentialsCode(resultJson.get("Msg")+"");//设置凭证号
						}else{
							//业务提示信息给用户
							result = resultJson.get("Msg")+"";
						}
			 }
		}else if("FinanceCollectMake".equals(classCode)){
			FinanceCollectMakeVO vo=(FinanceCollectMakeVO) findByPrimaryKey("FinanceCollectMakeVO", oid);
			if(vo.getStatus()!=3){
				return "该财务收款单据非有效状态，不允许生成凭证！";
			}
			FinanceCollectMakeVO cloneVO = null;
			try {
				//克隆一份，后续操作不影响原有数据
				cloneVO = (FinanceCollectMakeVO) vo.clone();
			} catch (CloneNotSupportedException e) {
				
				e.printStackTrace();
			}
			cloneVO.setAddInfo("user", this.getUser().getCode());
			FinanceMessage msg = new FinanceMessage(cloneVO, "financePay");
			result = (String) MessageCenter.send(msg);
			if(result.contains("{")
					&&result.contains("}")){//JSON串解析
					JSONObject resultJson = JSONObject.fromObject(result);
					if("S".equals(resultJson.get("Code"))){//成功
						result = "success";
						vo.setCredentials(true);//设置已生成新凭证
						vo.setCredentialsCode(resultJson.get("Msg")+"");//设置凭证号
					}else{
						//业务提示信息给用户
						result = resultJson.get("Msg")+"";
					}
		 }
		}
		return result;
	}
	
	/**
	 * 保存付款单据附件
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
	   	// Before the base save, this stores the voucher number in addInfo voucherId, which
	   	// importDataCheck reads back. It also saves the attachment bills passed under addInfo
	   	// FinancePayMake, removes those listed in FinancePayMakeRemoveOid and regenerates the
	   	// attachment lines.
	   	FinancePayMakeVO billVO = (FinancePayMakeVO)vo;
		billVO.setAddInfo("voucherId",billVO.getVoucherID());
		List list = (List)vo.getAddInfo("FinancePayMake");
		BillVoucherManagerDomain billDomain = (BillVoucherManagerDomain)getDomain("BillVoucherManager");
		if(!CollectionUtils.isEmpty(list))for(int i=0;i<list.size();i++){
			BillVoucherManagerVO bill = (BillVoucherManagerVO)list.get(i);
			billDomain.save(bill);
		}
		//获得要从该单据中需要删出的附件
		String oids = (String)vo.getAddInfo("FinancePayMakeRemoveOid");
		if(StringUtils.isNotEmpty(oids)){
			//删除附件
			billDomain.removeAllBillVoucherByOids(oids);
		}
		//生成附件行
		billDomain.generateVoucherLine(vo);
		return super.save(vo);
	}
	
	/**
	 * Unlike save, the base tempSave runs first and the attachments are handled afterwards. The
	 * object returned by the base call is what this method returns.
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject vo) throws BfpException {
	   	FinancePayMakeVO billVO = (FinancePayMakeVO) super.tempSave(vo);
		List list = (List)vo.getAddInfo("FinancePayMake");
		BillVoucherManagerDomain billDomain = (BillVoucherManagerDomain)getDomain("BillVoucherManager");
		if(!CollectionUtils.isEmpty(list))for(int i=0;i<list.size();i++){
			BillVoucherManagerVO bill = (BillVoucherManagerVO)list.get(i);
			billDomain.tempSave(bill);
		}
		//获得要从该单据中需要删出的附件
		String oids = (String)vo.getAddInfo("FinancePayMakeRemoveOid");
		if(StringUtils.isNotEmpty(oids)){
			//删除附件
			billDomain.removeAllBillVoucherByOids(oids);
		}
		//生成附件行
		billDomain.generateVoucherLine(vo);
		return billVO;
	}
	
	/**
	 * Validates and completes a migrated voucher. It requires a number and a counterparty name,
	 * and takes the number from addInfo voucherId when that is set. It sets handler and creator
	 * from the handler staff, and resolves the counterparty by name for type 2 (provider) or type
	 * 3 (staff). For each line it resolves the subject from code and name, checks amounts and
	 * links the book of the matching source line. The voucher's input tax and tax-exclusive totals
	 * are summed from the lines.
	 */
	private void importDataCheck(FinancePayMakeVO vo)throws BfpException{
		if(vo.getVoucherID() == null){
			throw new BfpException("付款单号不能为空,请核实！");
		}
		if(vo.getCurrentAccountName() == null){
			throw new BfpException("往来户名称不能为空,请核实！");
		}
		String voucherid = (String) vo.getAddInfo("voucherId");
		if(!StringUtils.isEmpty(voucherid)){
			vo.setVoucherID(voucherid);
		}
		if(vo.getGestor() != null){
			vo.setHandler(vo.getGestor().getName());
			String sql="from UserVO vo where vo.staff.oid=?";
			List<UserVO> us = getBfpDao().findByHQL(sql, new Object[]{vo.getGestor().getOid()});
			if(!CollectionUtils.isEmpty(us)){
				vo.setCreator(us.get(0));
			}
		}
		if(vo.getCurrentAccountType() == 2){
			String hql="from ProviderDirectoryVO v where v.name=?";
			List<ProviderDirectoryVO> pList = getBfpDao().findByHQL(hql, new Object[]{vo.getCurrentAccountName().trim()});
			if(!CollectionUtils.isEmpty(pList)){
				ProviderDirectoryVO pVO = pList.get(0);
				vo.setCurrentAccount(pVO);
			}
		}else if(vo.getCurrentAccountType() == 3){
			String hql="from StaffVO v where v.name=?";
			List<StaffVO> sList = getBfpDao().findByHQL(hql, new Object[]{vo.getCurrentAccountName().trim()});
			if(!CollectionUtils.isEmpty(sList)){
				StaffVO sVO = sList.get(0);
				vo.setCurrentAccount(sVO);
			}
		}
		
		boolean enditIncomeTax=(Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProject());
		if(vo.getFinancePayMakeLine() != null){
			BigDecimal input =BigDecimal.ZERO;
			BigDecimal noInput =BigDecimal.ZERO;
			
			for (FinancePayMakeLineVO line : (Collection<FinancePayMakeLineVO>) vo.getFinancePayMakeLine()) {
				line.setCompany(vo.getCompany());
				line.setCreator(vo.getCreator());
				String srcBillMclasscode = line.getSrcBillMclasscode();
				
				if (line.getMoneyName() == null) {
					throw new BfpException("收款明细行款项名称不可为空,请核实！");
				}
				
				if(StringUtils.isNotEmpty((String)line.getAddInfo("relation_taxs")) && line.getTaxs() == null){
					throw new BfpException("系统不存在此进项税率【"+line.getAddInfo("relation_taxs")+"】,请核实！");
				}
				//导入数据的进项税额、不含税金额取录入的值，二者之和须等于归集金额
				if(NumberUtils.add(NumberUtils.round(line.getInputTax(),2),NumberUtils.round(line.getNoTaxAmount(),2)).compareTo(line.getAmount()) != 0){
					throw new BfpException("科目行归集金额("+line.getAmount()+")不等于不含税金额+进项税额("+
							line.getNoTaxAmount()+"+"+line.getInputTax()+"),请核实！");
				}
				
				String projectOid = line.getCostproject() == null ? "" : line.getCostproject().getOid();
				String subjectCode = (String)(line.getAddInfo("userData.subjectCode") == null ? "" : line.getAddInfo("userData.subjectCode"));
				String subjectName = (String)(line.getAddInfo("userData.subjectName") == null ? "" : line.getAddInfo("userData.subjectName"));
				
				input = input.add(line.getInputTax() == null ? BigDecimal.ZERO : line.getInputTax());
				noInput = noInput.add(line.getNoTaxAmount() == null ? BigDecimal.ZERO : line.getNoTaxAmount());
				// A line with a cost project must name a leaf project subject, matched exactly by
				// code and name, in that project's subject table with status 3. Otherwise it must
				// name a leaf company subject in the company's table with status 3.
				if(!StringUtils.isEmpty(projectOid)){//关联项目科目
					String hql = "select line from ProjectAccountLineVO line left join line.parent vo where vo.project.oid=? and line.name=? and line.code=? and vo.status=3";
					List<ProjectAccountLineVO> lines = getBfpDao().findByHQL(hql, new Object[]{projectOid, subjectName, subjectCode});
					if(CollectionUtils.isEmpty(lines)){
						throw new BfpException(line.getCostproject().getName()+"下不存在项目科目("+subjectCode+":"+subjectName+"),请核实！");
					}
					ProjectAccountLineVO projectAccount = lines.get(0);
					if(!projectAccount.isLeaf()){
						throw new BfpException("项目科目("+subjectCode+":"+subjectName+")为非子级科目不允许导入,请核实！");
					}
					line.setSubjectP(projectAccount);
				}else{//公司科目
					String hql = "select line from CmpAndProAccountLineVO line left join line.parent vo where vo.company.oid=? and line.name=? and line.code=? and vo.status=3";
					List<CmpAndProAccountLineVO> lines = getBfpDao().findByHQL(hql, new Object[]{vo.getCompany().getOid(), subjectName, subjectCode});
					if(CollectionUtils.isEmpty(lines)){
						throw new BfpException(vo.getCompany().getName()+"下不存在公司科目("+subjectCode+":"+subjectName+"),请核实！");
					}
					CmpAndProAccountLineVO setCompanySubject = lines.get(0);
					if(!setCompanySubject.isLeaf()){
						throw new BfpException("公司科目("+subjectCode+":"+subjectName+")为非子级科目不允许导入,请核实！");
					}
					line.setSubjectC(setCompanySubject);
				}
				
				if(enditIncomeTax && line.getTaxs() == null ){
					//开启进项税控制时，进项税率必填
					throw new BfpException("收款明细行进项税率不可为空,请核实！");
				}
				String srcBillCode = line.getSrcBillCode();
				
				// Payment-application sources must match exactly one source line on a status-3
				// application. The match uses voucher number, money name, apply amount equal to
				// shouldPaySum, and the same project and subject. Zero or several matches stop the
				// import. The book whose mclassLineOid is that line is then linked.
				if("StaffApply".equals(srcBillMclasscode) 
						|| "StaffApplyNoContract".equals(srcBillMclasscode)){
					List<Object> params = new ArrayList<Object>();
					params.add(srcBillCode);
					params.add(line.getMoneyName().getOid());
					String hql = "select line from StaffApplyLineVO line where line.parent.status=3 and line.parent.voucherID=? and line.moneyName.oid=?"
								+"  and line.applyAmount="+line.getShouldPaySum();
					if(line.getCostproject() != null){
						hql+=" and line.costproject.oid=?";//项目
						params.add(line.getCostproject().getOid());
						hql+=" and line.subjectP.oid=?";//项目科目
						params.add(line.getSubjectP().getOid());
					}else{//公司项目
						hql+=" and line.costproject.oid is null";
						hql+=" and line.subjectC.oid=?";//公司科目
						params.add(line.getSubjectC().getOid());
					}
					List srcLine = getBfpDao().findByHQL(hql, params.toArray());
					if(CollectionUtils.isEmpty(srcLine)){
						throw new BfpException("无对应源单据信息，请核实！");
					}else if(srcLine.size() > 1){
						throw new BfpException("关联源单据明细行数据有多条，无法导入，请核实！");
					}
					StaffApplyLineVO saLine = (StaffApplyLineVO)srcLine.get(0);
					hql = "select book from ServiceComeGoBookVO book where  book.mclassLineOid=?";
					List bookList = getBfpDao().findByHQL(hql, new Object[]{saLine.getOid()});
					if(CollectionUtils.isEmpty(bookList)){
						throw new BfpException("源单据明细无应付台账，请核实！");
					}else{
						ServiceComeGoBookVO book = (ServiceComeGoBookVO)bookList.get(0);
						line.setBookOid(book.getOid());
					}
				}else if("A_ContractPaymentPlan".equals(srcBillMclasscode)){
					// Contract payment plan sources are matched the same way, using the plan's
					// fund name and the line's project or company subject.
					List<Object> params = new ArrayList<Object>();
					params.add(srcBillCode);
					params.add(line.getMoneyName().getOid());
					String hql = "select line from ContractPaymentPlanVSubjectLineVO line where line.parent.status=3 and line.parent.voucherID=? and line.parent.fundName.oid=?"
					+"  and line.applyAmount="+line.getShouldPaySum();
					if(line.getCostproject() != null){
						hql+=" and line.costproject.oid=?";//项目
						params.add(line.getCostproject().getOid());
						hql+=" and line.projectSubject.oid=?";//项目科目
						params.add(line.getSubjectP().getOid());
					}else{//公司项目
						hql+=" and line.costproject.oid is null";
						hql+=" and line.companySubject.oid=?";//公司科目
						params.add(line.getSubjectC().getOid());
					}
					List srcLine = getBfpDao().findByHQL(hql, params.toArray());
					if(CollectionUtils.isEmpty(srcLine)){
						throw new BfpException("无对应合同付款申请源单据信息，请核实！");
					}else if(srcLine.size() > 1){
						throw new BfpException("关联合同付款申请源单据明细行数据有多条，无法导入，请核实！");
					}
					ContractPaymentPlanVSubjectLineVO saLine = (ContractPaymentPlanVSubjectLineVO)srcLine.get(0);
					hql = "select book from ServiceComeGoBookVO book where  book.mclassLineOid=?";
					List bookList = getBfpDao().findByHQL(hql, new Object[]{saLine.getOid()});
					if(CollectionUtils.isEmpty(bookList)){
						throw new BfpException("合同付款申请源单据明细无应付台账，请核实！");
					}else{
						ServiceComeGoBookVO book = (ServiceComeGoBookVO)bookList.get(0);
						line.setBookOid(book.getOid());
					}
				}
			}
			vo.setInputTax(input);
			vo.setNoTaxAmount(noInput);
		}
	}

}
