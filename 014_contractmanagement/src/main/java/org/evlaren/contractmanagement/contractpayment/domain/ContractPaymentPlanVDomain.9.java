package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPayProductAssignLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.help.CostHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.costobject.domain.BillVoucherManagerDomain;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.financemanagement.dg_financemanagement.domain.FinancePayMakeDomain;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeCostAssignLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeProductAssignLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

// Payment-plan domain logic for auto-assigning subject lines,
// contract-alteration product money queries, subject comparison checks, supply borrow
// totals, and the temporary and normal save hooks that also persist bill vouchers.
public class ContractPaymentPlanVDomain
		extends PVoucherWithAttachmentDomain
		implements IContractPaymentPlanVDomain {

	public void directSavePaymentAutoAssignSujectLine(ContractPaymentPlanVVO vo)
			throws BfpException {

			Collection detailList = vo.getContractPaymentPlanVSubjectLine();
			this.saveLine(detailList);

		// Finds payment documents whose lines point at books created from this plan; their cost
		// and product assignments are rebuilt after the plan's subject lines change.
		String sql = "from FinancePayMakeVO vo where vo.oid in ( SELECT payLine.parent.oid from ContractPaymentPlanVVO fksq,ServiceComeGoBookVO book,FinancePayMakeLineVO payLine  where fksq.oid=book.mclassNameOid and book.mclassOid='A_ContractPaymentPlan' and payLine.bookOid=book.oid and fksq.oid='"
				+ escapeLiteral(vo.getOid()) + "')";
		List list = this.getBfpDao().findByHQL(sql);
		if (list == null || list.isEmpty()) {
			return;
		}

		for (int i = 0; i < list.size(); i++) {
			FinancePayMakeVO financePayMake = (FinancePayMakeVO) list.get(i);
			// Marks the payment so subjectAssign can tell the call comes from an automatic
			// reassignment.
			financePayMake.getAddInfo().put("AutoAssignSujectLine", true);
			Collection Collcost = financePayMake.getFinancePayMakeCostAssignLine();
			FinancePayMakeCostAssignLineVO costLine;
			// The for-update deletes each cost line only after its product lines have been deleted
			// by the inner loop, so children always go before their parent.
			for (Iterator it = Collcost.iterator(); it.hasNext(); getBfpDao().delete(costLine)) {
				costLine = (FinancePayMakeCostAssignLineVO) it.next();
				Collection Collproduct = costLine.getFinancePayMakeProductAssignLine();
				FinancePayMakeProductAssignLineVO productLine;
				for (Iterator productit = Collproduct.iterator(); productit.hasNext(); getBfpDao().delete(productLine)) {
					productLine = (FinancePayMakeProductAssignLineVO) productit.next();
				}
			}

			// Reassignment runs only after every old cost and product line of this payment is
			// deleted, so the new split does not stack on the old one.
			this.getFinancePayMakeDomain().subjectAssign(financePayMake);
		}
	}

	/**
	 * Doubles single quotes so the value stays inside a SQL or HQL string literal; null is passed
	 * through and is concatenated as the text "null".
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	private FinancePayMakeDomain getFinancePayMakeDomain()
			throws BfpException {
		return (FinancePayMakeDomain) this.getDomain(new FinancePayMakeVO()
				.getMClassCode());
	}

	/**
	 * Persists subject lines by status: 1 inserts the line and then its product lines, 3 deletes
	 * the product lines first and then the line; any other status is ignored.
	 */
	private void saveLine(Collection detailList)
			throws BfpException {

		if (detailList != null && detailList.size() > 0) {
			Iterator it = detailList.iterator();
			while (it.hasNext()) {
				ContractPaymentPlanVSubjectLineVO detailValueObject = (ContractPaymentPlanVSubjectLineVO) it
						.next();
				Iterator itP;
				Collection pList;
				switch (detailValueObject.getOprStatus()) {
					case 1 : // 创建

						// The parent line is inserted before its product lines so they can refer
						// to it.
						this.getBfpDao().insert(detailValueObject);
						pList = detailValueObject.getContractPayProductAssignLine();
						itP = pList.iterator();
						while (itP.hasNext()) {
							ContractPayProductAssignLineVO pLine = (ContractPayProductAssignLineVO) itP
									.next();
							this.getBfpDao().insert(pLine);
						}
						break;
					case 3 : // 删除
						pList = detailValueObject
								.getContractPayProductAssignLine();
						itP = pList.iterator();
						while (itP.hasNext()) {
							ContractPayProductAssignLineVO pLine = (ContractPayProductAssignLineVO) itP
									.next();
							this.getBfpDao().delete(pLine);
						}
						this.getBfpDao().delete(detailValueObject);
						break;

				}
			}
		}
	}

	public static String GETCONTRACT_ALTER_PAYMENTPRODUCTASSIGNMONEY = "getContract_Alter_PaymentProductAssignMoney";
	public static final String CHECKCONTRACTSUBJECTOTHER ="checkContractSubjectOther";
	public static final String FINDSUPPLYTOTALUNVERIFICATIONBORROW = "findSupplyTotalUnVerificationBorrow";
	public static final String voucherType = "A_ContractPaymentPlan";
	/**
	 * 获取合同,变更及除当前单据外的付款计划分配到指定科目的产品结构分配金额
	 *
	 * @param  payment
	 *            付款计划
	 * @param subjectOid
	 *            科目ID
	 * @throws BfpException
	 */
	public List getContract_Alter_PaymentProductAssignMoney(
			ContractPaymentPlanVVO payment,String subjectOid) throws BfpException {

		// 合同
		ContractVO contract = payment.getContract();
		if (contract != null) {
			ContractPlanBookVO contractPlan = contract.getContractPlan();
			String contractplanOid = (contractPlan == null ? "" : contractPlan
					.getOid());
			// Sums product-structure money for one subject over three approved (status 3) sources:
			// the contract itself, its alterations, and other payment plans of the contract.
			// Returns null when the plan has no contract.
			String sql = "SELECT fproduct,sum(fmoney),structName,fstruid from("
					+ "  SELECT cp.fproduct,cp.fmoney ,jg.fname structName ,jg.fstruid "
					+ "from  TSUBJECTLINE km,TCONTRACT ht,TCONTRACTPRODUCTASSIGNLINE cp,TProductStructLine jg "
					+ "where km.fparent=ht.foid and cp.fparent=km.foid " + "and jg.foid=cp.fproduct "
					+ " and ht.fstatus =3 ";
			// The contract-plan filter is added only when the contract has a plan; with no plan
			// every contract row for this contract oid is included.
			if (!StringUtils.isEmpty(contractplanOid))
				sql += " and ht.fcontractplan='" + escapeLiteral(contractplanOid) + "' ";

			sql += " and km.fparent='" + escapeLiteral(contract.getOid()) + "'"
					+ " and km.fprojectsubject='" + escapeLiteral(subjectOid) + "'"
					+ " union ALL"
					+ " SELECT cp.fproduct,cp.fmoney,jg.fname structName ,jg.fstruid  "
					+ "from  TContractAlterationVSubjectLine km,TContractAlterationV bg, TContractAlterationVProductAssign cp,TProductStructLine jg,TCONTRACT ht"
					+ " where km.fparent=bg.foid and cp.fparent=km.foid  and bg.fstatus =3 and jg.foid=cp.fproduct and ht.foid=bg.fcontract ";

			if (!StringUtils.isEmpty(contractplanOid))
				sql += " and bg.fcontractplan='" + escapeLiteral(contractplanOid) + "' ";

			sql += " and km.fprojectsubject='" + escapeLiteral(subjectOid) + "'"
					+ " and ht.foid="
					+ "'" + escapeLiteral(contract.getOid()) + "'";
			sql += " union ALL"
				+" SELECT cp.fproduct,cp.fmoney,jg.fname structName ,jg.fstruid  "
				+"from  TCONTRACTPAYMENTPLANVSUBJECTLINE km,TCONTRACTPAYMENTPLANV fksq, TContractPayProductAssignLine cp,TProductStructLine jg,TCONTRACT ht"
				+" where km.fparent=fksq.foid and cp.fparent=km.foid  and fksq.fstatus =3 and jg.foid=cp.fproduct and ht.foid=fksq.fcontract ";
			// Excludes the current plan so its own, possibly unsaved, amounts are not counted
			// twice.
			sql += " and km.fprojectsubject='" + escapeLiteral(subjectOid) + "'"+ " and ht.foid="
					+ "'" + escapeLiteral(contract.getOid()) + "' and fksq.foid<>'"+escapeLiteral(payment.getOid())+"'";
			// Rows come out as [product, sum, structName, struid], grouped per product and ordered
			// by struid.
			sql += " ) v " + " GROUP BY v.fproduct ,v.structName,v.fstruid order by v.fstruid";
			List list = this.getBfpDao().findBySQL(sql);
			return list;
		}
		return null;
	}

	@Override
	public IBfpValueObject saveInMatter(IBfpValueObject valueObject) throws BfpException{
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) valueObject;
		this.validationCostaccount(vo);
		//启用科目
		boolean enableSubject=CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), (ProjectVO)vo.getProject());
		boolean enableSubNot=CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), (ProjectVO)vo.getProject());
		// With both settings on, the plan must keep at least one subject line whose status is not
		// 3 (deleted); a list where every line is deleted counts as empty.
		if(enableSubject && enableSubNot){
			if(vo.getSubjectLines()==null || vo.getSubjectLines().isEmpty()){
				throw new BfpException("科目不能为空,请核实!");
			}
			else{
				boolean flag=true;
				Iterator it=vo.getSubjectLines().iterator();
				while(it.hasNext()){
					ContractPaymentPlanVSubjectLineVO su=(ContractPaymentPlanVSubjectLineVO)it.next();
					if(su.getOprStatus() !=3 ){
						flag=false;
						break;
					}
				}
				if(flag){
					throw new BfpException("科目不能为空,请核实!");
				}
			}
		}
		//启用作业成本
		if(enableSubject && vo.getOprStatus()==2
				&& "true".equals(vo.getAddInfo("costAccount")+"")
				&& Boolean.TRUE.equals(vo.getAddInfo("saveInMatter"))
		){
			//本单科目明细是否已关联付款单
			String sql="SELECT  fk.foid,book.FhavePayment from TSERVICECOMEGOBOOK book, " +
					"TCONTRACTPAYMENTPLANVSUBJECTLINE mx," +
					"TFinancePayMakeLine fkmx," +
					"TFinancePayMake fk " +
					" where book.fmclassLineOid=mx.foid and " +
					"fkmx.fParent=fk.foid and " +
					"fkmx.fbookoid=book.foid and " +
					"fk.FSTATUS <>7 and " +
					"mx.fparent='"+escapeLiteral(vo.getOid())+"'";
			List list=this.getBfpDao().findBySQL(sql);
			if(list!=null && !list.isEmpty()){
					vo.setAddInfo("subjectAdjust", true);
					IAssignObject v=(IAssignObject) super.updateInMatter(vo);
					CostHelper helper=new CostHelper(this.getBfpDao());
					helper.subjectAdjust(v);
					return v;
			}
			else{
			//本单是否已关联付款单

			sql="SELECT  fk.foid,book.FhavePayment from TSERVICECOMEGOBOOK book," +
					"TFinancePayMakeLine fkmx," +
					"TFinancePayMake fk " +
					"where  fkmx.fbookoid=book.foid and " +
					"fkmx.fparent=fk.foid and " +
					"fk.FSTATUS <>7 and " +
					"book.fmclassNameOid='"+escapeLiteral(vo.getOid())+"'";
			list=this.getBfpDao().findBySQL(sql);
			if(list!=null && !list.isEmpty()){
					vo.setAddInfo("subjectAdjust", true);
					IAssignObject v=(IAssignObject) super.updateInMatter(vo);
					CostHelper helper=new CostHelper(this.getBfpDao());
					helper.subjectAdjust(v);
					return v;
			}
				((ServiceComeGoBookDomain)this.getDomain("ServiceComeGoBook")).comeGoRemoveByVoucher(vo);
		}
		}
		return super.saveInMatter(valueObject);
	}
	public void validationCostaccount(ContractPaymentPlanVVO vo) throws BfpException{
	}

	public BudgetPlanMCSubjectLineVO findBudgetPlanMCLine(String oid) throws SysException {

		if (oid == null || "".equals(oid))
			return null;
		BudgetPlanMCSubjectLineVO mclineVO = null;
		String hql = "from BudgetPlanMCSubjectLineVO vo" +
				" where vo.oid='" + escapeLiteral(oid) + "'";
		List list = getBfpDao().findByHQL(hql);

				if (list != null && list.size() > 0)
					mclineVO = (BudgetPlanMCSubjectLineVO) list.get(0);
		return mclineVO;
	}


	public String  checkContractSubjectOther(ContractVO contract,
			IBfpValueObject valueObject)
	{
		String info="";
		if (contract != null)
		{

			// Sets hold subject objects from lines not marked deleted (status 3); the project
			// subject is used when a project is set, otherwise the company subject.
			Set conSet=new HashSet();
			Set othSet=new HashSet();
			Collection ConCol=contract.getSubjectLines();
			if(contract.getSubjectLines()!=null)
			{
				Iterator it=contract.getSubjectLines().iterator();
				while(it.hasNext())
				{
					SubjectLineVO csu=(SubjectLineVO)it.next();
					if(csu.getOprStatus()!=3)
					{
						if(contract.getProject()!=null)
						{
							conSet.add(csu.getProjectSubject());
						}
						else
						{
							conSet.add(csu.getCompanySubject());
						}
					}
				}
			}

			if(valueObject instanceof ContractAlterationVVO)
			{
				ContractAlterationVVO con=(ContractAlterationVVO)valueObject;
				Collection collCon=con.getSubjectLines();
				if(collCon!=null)
				{
					Iterator it=(Iterator) collCon.iterator();
					while(it.hasNext())
					{
						ContractAlterationVSubjectLineVO csu=(ContractAlterationVSubjectLineVO)it.next();
						if(csu.getOprStatus()!=3)
						{
							if((con.getProject())!=null)
							{
								othSet.add(csu.getProjectSubject());
							}
							else
							{
								othSet.add(csu.getCompanySubject());
							}
						}
					}
				}
			}
			else if(valueObject instanceof ContractSettlementVVO)
			{
				ContractSettlementVVO con=(ContractSettlementVVO)valueObject;
				Collection collCon=con.getSubjectLines();
				if(collCon!=null)
				{
					Iterator it=(Iterator) collCon.iterator();
					while(it.hasNext())
					{
						ContractSettlementVSubjectLineVO csu=(ContractSettlementVSubjectLineVO)it.next();
						if(csu.getOprStatus()!=3)
						{
							if((con.getProject())!=null)
							{
								othSet.add(csu.getProjectSubject());
							}
							else
							{
								othSet.add(csu.getCompanySubject());
							}
						}
					}
				}

			}
			else if(valueObject instanceof ContractPaymentPlanVVO)
			{
				ContractPaymentPlanVVO con=(ContractPaymentPlanVVO)valueObject;
				Collection collCon=con.getSubjectLines();
				if(collCon!=null)
				{
					Iterator it=(Iterator) collCon.iterator();
					while(it.hasNext())
					{
						ContractPaymentPlanVSubjectLineVO csu=(ContractPaymentPlanVSubjectLineVO)it.next();
						if(csu.getOprStatus()!=3)
						{
							if((con.getProject())!=null)
							{
								othSet.add(csu.getProjectSubject());
							}
							else
							{
								othSet.add(csu.getCompanySubject());
							}
						}
					}
				}

			}

			// For a settlement with no subject lines the check is skipped; otherwise each contract
			// subject must appear among the settlement subjects by oid.
			if(valueObject instanceof ContractSettlementVVO)
			{
				if(othSet!=null&& othSet.size()==0)
				{
					return info;
				}
				else
				{
					if(conSet!=null&&conSet.size()!=0)
					{
						for(Iterator it=conSet.iterator();it.hasNext();)
						{
							DetailValueObject detail=(DetailValueObject)it.next();
							Object object =CollectionUtils.fetchFirst(othSet, "'"+detail.getOid()+"'.equals(oid)");//本次签约的合同科目
							if(object==null)
							{
								info=info+"当前科目和合同登记科目不相同,是否继续!";
								return info;
							}
						}
					}
				}
			}
			if(conSet!=null&&othSet!=null)
			{
				// The sets must have the same size and every contract subject must be found in the
				// other set by oid; any difference returns the prompt message. An empty string
				// means the subjects match.
				if((conSet.size()!=0&&othSet.size()==0)||(conSet.size()==0&&othSet.size()!=0)||conSet.size()!=othSet.size())
				{
	     			info=info+"当前科目和合同登记科目不相同,是否继续!";
	     			return info;
				}
				else
				{
					for(Iterator it=conSet.iterator();it.hasNext();)
					{
						DetailValueObject detail=(DetailValueObject)it.next();
						Object object =CollectionUtils.fetchFirst(othSet, "'"+detail.getOid()+"'.equals(oid)");//本次签约的合同科目
						if(object==null)
						{
							info=info+"当前科目和合同登记科目不相同,是否继续!";
							return info;
						}
					}
				}
			}
		}
		return info;
    }

	public BigDecimal findSupplyTotalUnVerificationBorrow(String supplyOid,Date date,ContractPaymentPlanVVO vo) 		throws BfpException{
		// Adds one day so the strict "<" on create time still takes in the whole of the given
		// date, e.g. 2nd gives a bound of 3rd 00:00.
		date=HDateTime.addDay(date,1L);
		SimpleDateFormat f = new SimpleDateFormat ( "yyyy-MM-dd" );
		String dateStr=f.format(date);
		String where="";
		// Limits to the plan's project, or to company-level books with no project when the plan
		// has none.
		if(vo.getProject()!=null){
			where += " and book.fproject='"+escapeLiteral(vo.getProject().getOid())+"' ";
		}else{
			where += " and book.fcompanyoid='"+escapeLiteral(vo.getCompany().getOid())+"' and book.fproject  is null  ";
		}
		// With no contract or party A the borrow unit is an empty string in the filter.
		String unit="";
		if(vo.getContract()!=null && vo.getContract().getPartA()!=null){
			unit=vo.getContract().getPartA().getOid();
		}
		String sql="SELECT sum(book.FhavePayMent) from TSERVICECOMEGOBOOK book " +
				"left join TStaffBorrow borrow on book.fmclassNameOid=borrow.foid " +
				" where borrow.FborrowUnit='"+escapeLiteral(unit)+"' and book.FMCLASSOID='StaffBorrow' AND book.ENTITYMETAVALUE='ProviderDirectoryVO'" +
				" and book.ENTITYOID='"+escapeLiteral(supplyOid)+"' and book.fstatus=3 and book.fcreatetime<'"+dateStr+"'" +
				where;
		List<List<BigDecimal>> list=this.getBfpDao().findBySQL(sql);
		BigDecimal amount=BigDecimal.ZERO;
		// SUM over no rows gives one row holding null, so zero is returned in that case.
		if(list!=null && !list.isEmpty() &&list.get(0)!=null && list.get(0).get(0)!=null){
			amount=list.get(0).get(0);
		}
		return amount;
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)throws BfpException {
		// The plan is saved first so its oid and voucher ID exist before the bill vouchers are
		// bound to it.
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)super.tempSave(valueObject);
		//保存张数
		List list = (List)valueObject.getAddInfo("A_ContractPaymentPlan");
		BillVoucherManagerDomain billDomain = (BillVoucherManagerDomain)this.getDomain("BillVoucherManager");
		if(!CollectionUtils.isEmpty(list)){
			for (int i = 0; i < list.size(); i++){
				BillVoucherManagerVO bill = (BillVoucherManagerVO)list.get(i);
				bill.setVoucherOid(valueObject.getOid());
				bill.setVoucherCode(vo.getVoucherID());

				billDomain.tempSave(bill);
			}
		}
		// Bill vouchers removed on the form are passed as one oid string and deleted after the new
		// ones are stored.
		String oids = (String)valueObject.getAddInfo("A_ContractPaymentPlanRemoveOid");

		if(StringUtils.isNotEmpty(oids))
				billDomain.removeAllBillVoucherByOids(oids);

		// Voucher lines are generated last, once the adds and removes are done.
		billDomain.generateVoucherLine(valueObject);

		return vo;
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)throws BfpException {
		// Same sequence as tempSave, but the bills are committed with save instead of tempSave.
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)super.save(valueObject);
		//保存张数
		List list = (List)valueObject.getAddInfo("A_ContractPaymentPlan");
		BillVoucherManagerDomain billDomain = (BillVoucherManagerDomain)this.getDomain("BillVoucherManager");
		if(!CollectionUtils.isEmpty(list)){
			for (int i = 0; i < list.size(); i++){
				BillVoucherManagerVO bill = (BillVoucherManagerVO)list.get(i);
				bill.setVoucherOid(valueObject.getOid());
				bill.setVoucherCode(vo.getVoucherID());

				billDomain.save(bill);
			}
		}
		String oids = (String)valueObject.getAddInfo("A_ContractPaymentPlanRemoveOid");

		if(StringUtils.isNotEmpty(oids))
				billDomain.removeAllBillVoucherByOids(oids);

		billDomain.generateVoucherLine(valueObject);

		return vo;
	}
}
