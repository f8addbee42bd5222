/*
 * Handles estimated-cost bookkeeping for contract plans and subject adjustments. The plan-book
 * methods write the remaining or savings amounts of each plan subject line back to
 * TCONTRACTPLANBOOKSUBJECTLINE when a document is prepared, or recompute them when it is voided.
 * subjectAdjust checks an adjusted set of subject lines, then calls getSubjectSumAmount,
 * assignCopy and financeAdjust to build proportional copies for every dependent document. These
 * calls produce row maps with the keys parent, sum, subjects, objectClass, subjectClass and
 * productClass. Each row is then used by removeSubjectAndProduct to delete old lines before
 * saveSubjectAndProduct inserts the new ones. All SQL, loading and inserting goes through the
 * injected dao.
 */
package org.evlaren.contractmanagement.help;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVSubjectLineVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeCostAssignLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeProductAssignLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOperationsDomain;
import org.evlaren.metadata.cache.CacheObject;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 暂估成本归集相关处理
 */
public class CostHelper {
	/**
	 * Every query, update, insert and metadata lookup in this helper goes through this dao; it is
	 * set once in the constructor.
	 */
	private IBfpDao dao;
	public CostHelper(IBfpDao dao){
		this.dao = dao;
	}

	/**
	 * 编制合同计划时暂估结余处理 <br/> 
	 * @param vo
	 * @throws BfpException
	 */
	public void writeContractPlanBook(IAssignObject vo) throws BfpException {
		// Returns before touching the database when the company/project has the contract-plan
		// feature off, or when the document has no project.
		boolean enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(), (ProjectVO)vo.getProject());
		if(!enableContractPlan || vo.getProject() == null){
			return;
		}
		Collection<IAssignSubject> lines = vo.getAssignSubjectLines();
		if(lines == null || lines.isEmpty()){
			return; //无科目，直接返回。
		}
		// Only subject lines that name a contract plan, carry a balanceHandleMode in addInfo and
		// have a project subject update the plan book. The row is keyed by fparent = plan oid and
		// FPROJECTACCOUNT = project subject oid. Other lines are skipped.
		for(Iterator<IAssignSubject> it = lines.iterator();it.hasNext();){
			IAssignSubject line = it.next();
			String subjectOid = "";
			String contractPLanoid = line.getContractPLanoid();
			if(StringUtils.isEmpty(contractPLanoid)){
				continue;
			}
			if(line.getProjectSubject() != null){
				subjectOid = line.getProjectSubject().getOid();
			}
			//获取结余处理方式
			Short balanceHandleMode = (Short) line.getAddInfo("balanceHandleMode");
			if(balanceHandleMode == null) {
				continue;
			}
			balanceHandleMode = balanceHandleMode == null ? (short) 2 : balanceHandleMode;

			if(!StringUtils.isEmpty(subjectOid)){
				//回写暂估剩余
				if(balanceHandleMode == 1) {//结余处理方式:结余
					// Savings mode zeroes the remaining columns and stores the savings amounts
					// from addInfo, which are passed to SQL exactly as found.
					BigDecimal savingsTax = (BigDecimal)line.getAddInfo("savingsTax");
					BigDecimal savingsNoTax = (BigDecimal)line.getAddInfo("savingsNoTax");
					String sql = "update TCONTRACTPLANBOOKSUBJECTLINE set FbalanceHandleMode=?,FSUBAMOUNT=0,fsubNoAmount=0,fsavingsTax=?,fsavingsNoTax=?  where fparent=? and FPROJECTACCOUNT=?";
					this.dao.executeBySQL(sql, new Object[]{balanceHandleMode, savingsTax,savingsNoTax , contractPLanoid, subjectOid});
				}else { //结余处理方式:剩余
					// Remaining mode writes the surplus into FSUBAMOUNT/fsubNoAmount and clears
					// both savings columns. The tax-inclusive surplus comes from getPlanSurplus
					// and the no-tax one from addInfo.
					BigDecimal planSurplusNoTax = NumberUtils.getBD(line.getAddInfo("planSurplusNoTax"));
					String sql = "update TCONTRACTPLANBOOKSUBJECTLINE set FbalanceHandleMode=?,FSUBAMOUNT=?,fsubNoAmount=?,fsavingsTax=0,fsavingsNoTax=0 where fparent=? and FPROJECTACCOUNT=?";
					this.dao.executeBySQL(sql, new Object[]{balanceHandleMode, line.getPlanSurplus(),planSurplusNoTax, contractPLanoid, subjectOid});
				}
			}

		}		
	}
	
	/**
	 * 作废合同计划时暂估结余处理 <br/> 
	 * @param vo
	 * @throws BfpException
	 */
	public void unWriteContractPlanBook(IAssignObject vo) throws BfpException {
		// Uses the same feature/project guard as writeContractPlanBook before recomputing the
		// balances.
		boolean enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(), (ProjectVO)vo.getProject());
		if(!enableContractPlan || vo.getProject() == null){
			return;
		}
		reWriteContractPlanBook(vo);
	}
	
	/**
	 * Recomputes each referenced plan-book line from its source figures: plan amount minus amount
	 * already assigned minus outstanding estimate. The result is written back according to the
	 * balance mode stored on the plan-book row, not the one on the document.
	 */
	private void reWriteContractPlanBook(IAssignObject vo) throws BfpException {
		//取消单据，暂估结余恢复为原始金额
		RIMOperationsDomain domain = (RIMOperationsDomain)BeanFactoryUtil._singleton().getBean("rimOperationsDomain");
		Collection lines = vo.getAssignSubjectLines();
		if(lines != null && lines.size()>0){
			for(Iterator<IAssignSubject> iter = lines.iterator();iter.hasNext();){
				IAssignSubject line = iter.next();
				String contractPLanoid = line.getContractPLanoid();
				if(StringUtils.isEmpty(contractPLanoid)){
					continue;
				}
				
				// The cost-project and project-subject oids may be null and are then passed to the
				// queries as null.
				String project = line.getCostproject() == null ? null : line.getCostproject().getOid();
				String subject = line.getProjectSubject() == null ? null : line.getProjectSubject().getOid();
				
				//获取结余处理方式
				short balanceHandleMode = 2; 
				String sql = "select FbalanceHandleMode balanceHandleMode from TCONTRACTPLANBOOKSUBJECTLINE where fparent=? and FPROJECTACCOUNT=?";
				List l = this.dao.findBySQLMap(sql, new Object[]{contractPLanoid, subject});
				if(l != null && !l.isEmpty()) {
					balanceHandleMode = ((Integer)((Map)l.get(0)).get("balanceHandleMode")).shortValue();
				}
				
				
				BigDecimal planAmount = domain.findPlanAmountFromBookGroup(project, subject, contractPLanoid);//原始金额
				BigDecimal planAmountNoTax = domain.findPlanAmountNoTaxFromBookGroup(project, subject, contractPLanoid);//不含税原始金额
				//原始已归集金额，通过合同关联具体单据
				String contract = null;
				String alter = null;
				String confirm = null;
				String settle = null;
				String apply = null;
				if(vo instanceof ContractVO){
					contract = vo.getOid();
				}else if(vo instanceof ContractAlterationVVO){
					alter = vo.getOid();
				}else if(vo instanceof StaffApplyVO){
					apply = vo.getOid();
				}
				BigDecimal costAssignAmount = domain.findCostAssignAmount(subject, contractPLanoid, contract, alter, confirm, settle, apply);//原始已归集金额
				BigDecimal costAssignAmountNoTax = domain.findCostAssignAmountNoTax(subject, contractPLanoid, contract, alter, confirm, settle, apply);//原始已归集不含税金额
				
				//归集暂估金额
				sql = "select isnull(sum(dd.amount),0.00) estAmount, isnull(sum(dd.amountNoTax),0.00) estAmountNoTax from (select case when estamite>totalAlterationAmount then estamite-totalAlterationAmount else 0 end amount,case when estamiteNoTax>totalAlterationAmountNoTax then estamiteNoTax-totalAlterationAmountNoTax else 0 end amountNoTax,FPROJECTSUBJECT subjectOid,foid contractOid,costproject ,contractPLanoid contractPlan from V_ContractSubjectEstimate) dd where dd.contractPlan=? and dd.subjectOid=?";
				List lst = this.dao.findBySQLMap(sql, new Object[]{contractPLanoid, subject});
				BigDecimal estamiteAmount = BigDecimal.ZERO;
				BigDecimal estamiteAmountNoTax = BigDecimal.ZERO;
				if(lst != null && !lst.isEmpty()){
					estamiteAmount = NumberUtils.getBD(((Map)lst.get(0)).get("estAmount"));
					estamiteAmountNoTax = NumberUtils.getBD(((Map)lst.get(0)).get("estAmountNoTax"));
				}
				
				
				
				// Example: plan 1000, already assigned 400, outstanding estimate 70 gives a
				// surplus of 1000 - 400 - 70 = 530. The no-tax surplus is derived the same way.
				BigDecimal planSurplus = 
					NumberUtils.sub(planAmount, 
							new BigDecimal[]{costAssignAmount,estamiteAmount});
				
				BigDecimal planSurplusNoTax = 
					NumberUtils.sub(planAmountNoTax, 
							new BigDecimal[]{costAssignAmountNoTax,estamiteAmountNoTax});
				
				// For any mode other than savings, the surplus goes back to the remaining columns
				// and savings are cleared, while FbalanceHandleMode is left unchanged.
				if(balanceHandleMode != 1) {//非结余
					sql = "update TCONTRACTPLANBOOKSUBJECTLINE set FSUBAMOUNT=?,fsubNoAmount=?,fsavingsTax=0,fsavingsNoTax=0 where fparent=? and FPROJECTACCOUNT=?";
					this.dao.executeBySQL(sql, 
							new Object[]{planSurplus ,planSurplusNoTax, contractPLanoid, subject});
					
				} else { 
					//结余处理方式:结余   需要判断该科目是否被执行单据引用
					sql = "select top 1 mx.foid from tsubjectline mx,tcontract ht where mx.fparent=ht.foid and mx.FcontractPLanoid=? and mx.fProjectSubject=? and ht.fstatus in(2,3) and ht.foid<>?";
					sql += " union select top 1 mx.foid from TContractAlterationVSubjectLine mx inner join TContractAlterationV ht on mx.fparent=ht.foid  where mx.FcontractPLanoid=? and mx.fProjectSubject=? and ht.fstatus in(2,3) and ht.foid<>?";
					sql += " union select top 1 mx.foid from TContractSettlementVSubjectLine mx inner join TContractSettlementV ht on mx.fparent=ht.foid  where mx.FcontractPLanoid=? and mx.fProjectSubject=? and ht.fstatus in(2,3) and ht.foid<>?";
					sql += " union select top 1 mx.foid from TCONTRACTASETTLEMENTSUBJECTLINE mx inner join TContractAlterationSettlement ht on mx.fparent=ht.foid  where mx.FcontractPLanoid=? and mx.fProjectSubject=? and ht.fstatus in(2,3) and ht.foid<>?";
					
					String voOid = vo.getOid();
					// The three parameters repeat once per union branch, in the same order as each
					// branch's placeholders.
					List lMX = this.dao.findBySQLMap(sql, new Object[]{
							contractPLanoid, subject, voOid,
							contractPLanoid, subject, voOid,
							contractPLanoid, subject, voOid,
							contractPLanoid, subject, voOid});
					if(CollectionUtils.isEmpty(lMX)) {//该行没有被执行单据引用
						// When no other document uses the line, the mode reverts to 2 and the
						// surplus becomes the remaining amount again.
						sql = "update TCONTRACTPLANBOOKSUBJECTLINE set FbalanceHandleMode=2, FSUBAMOUNT=?,fsubNoAmount=?,fsavingsTax=0,fsavingsNoTax=0 where fparent=? and FPROJECTACCOUNT=?";
						this.dao.executeBySQL(sql, 
								new Object[]{planSurplus ,planSurplusNoTax, contractPLanoid, subject});
						
					} else {//该行被执行单据引用,结余恢复至0
						// When another document uses the line, mode 1 is kept, the remaining
						// amount is zero and the recomputed surplus is stored as savings.
						sql = "update TCONTRACTPLANBOOKSUBJECTLINE set FSUBAMOUNT=0,fsubNoAmount=0,fsavingsTax=?,fsavingsNoTax=? where fparent=? and FPROJECTACCOUNT=?";
						this.dao.executeBySQL(sql, new Object[]{planSurplus ,planSurplusNoTax, contractPLanoid, subject});
					}
				}

			}			
		}
	}

	/**
	 * Metadata class codes of documents derived from a contract. subjectAdjust turns each code
	 * into packageName + ".vo." + code + "VO" and finds its subject and product line classes from
	 * the dao detail mapping.
	 */
	private String[] contractAssigns = {"ContractAlterationV","ContractAlterationSettlement","ContractPaymentPlanV",
			"ContractCharge","ContractProgressSettlement","ContractSettlementV","BudgetPlanMDLine"};   

	/**
	 * 成本调整保存，重新生成付款计划、财务资金预提单
	 * @param vo
	 */
	@SuppressWarnings("unchecked")
	public void subjectAdjust(IAssignObject vo) throws BfpException {
		// Only addInfo "subjectAdjust" equal to Boolean.TRUE starts an adjustment; null or any
		// other value returns at once.
		if(!Boolean.TRUE.equals(vo.getAddInfo("subjectAdjust"))) return;//非科目调整，则直接返回。
		if(vo.getAssignSubjectLines() == null || vo.getAssignSubjectLines().isEmpty()) throw new BfpException("科目为空,不能调整!");
		
		// sum0 totals assignMoney over non-deleted lines. It must be non-zero because assignCopy
		// divides each line's amount by it to get that line's share.
		BigDecimal sum0 = sum(vo.getAssignSubjectLines(), "assignMoney");
		if(NumberUtils.isZero(sum0)) throw new BfpException("科目归集金额合计为0,不能调整!");
		//校验科目总额。将科目按比例拆分到付款计划，并重新生成付款计划、财务资金预提单
		try {
			// list gathers every row map to be replaced. oldBookOids collects, as a
			// comma-separated string, the accrual books that existed before regeneration; removal
			// later limits finance pay-make line deletes to those books.
			List list = new ArrayList();//科目和产品列表
			String oldBookOids = "";
			if(vo instanceof ContractVO){
				getSubjectSumAmount(vo.getOid(), SubjectLineVO.class,null);
				ContractVO contract = ((ContractVO)vo);
				BigDecimal sum = NumberUtils.getBD(contract.getOriginalEffectiveAmount());
				// The contract's adjusted subject total must equal originalEffectiveAmount under
				// compareTo, so 100.0 and 100.00 count as equal. This throw sits inside the try
				// and reaches the caller wrapped in another BfpException.
				if(sum == null || sum0.compareTo(sum) != 0){
					throw new BfpException("科目归集总额不等于签约金额，请核实!");
				}
				
				//查找原付款计划的资金预提单
				String sql = "select foid bookOid from TSERVICECOMEGOBOOK where fmclassNameoid in( select p.foid from TCONTRACTPAYMENTPLANVSUBJECTLINE mx, TCONTRACTPAYMENTPLANV p where p.foid=mx.fparent and p.fcontract=?)";
				List oldBookList = this.dao.findBySQLMap(sql,new Object[]{vo.getOid()});
				if(CollectionUtils.isNotEmpty(oldBookList)){
					// The first oid starts the string and later ones are appended after a comma,
					// e.g. "A" then "A,B".
					for(Iterator<Map> it = oldBookList.iterator();it.hasNext();){
						Map m = it.next();
						if(!StringUtils.isEmpty(oldBookOids)){
							oldBookOids += ","+m.get("bookOid");
						}else{
							oldBookOids = (String)m.get("bookOid");
						}
					}
				}
				
				
				//更新归集表subject，并重新生成付款计划及资金预提单
				sql = "select * from TSubjectLine s inner join TContract a on a.fOid=s.fParent";
				// For each derived document class, the mapping entry with path "parent" that
				// implements IAssignSubject gives the subject class. The entry with
				// "parent.parent" that implements IAssignProduct gives the product class. If
				// several match, the last one wins; a class without a mapping is skipped.
				for(int i = 0 ; i < this.contractAssigns.length;i++){
					String mClassCode = contractAssigns[i];
					CacheObject co = PreReadingManager._singleton().findByKey("TMClass", mClassCode);
					MClass mc = co == null ? null:(MClass)(Object)co.getMValueObject();
					Class<?> c = java.lang.Class.forName(mc.getPackageName()+".vo."+mc.getCode()+"VO");
					Map<String,String> m = this.dao.getDetailMapping(c.getName(), 1);
					if(m == null) continue;
					java.lang.Class<?> c1 = null,c2 = null;//科目、产品
					for(Iterator it = m.entrySet().iterator();it.hasNext();){
						Map.Entry<String, String> e = (Map.Entry<String, String>) it.next();
						if("parent".equals(e.getValue()) && ClassUtils.isExtends(e.getKey(), "org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject")){
							c1 = java.lang.Class.forName(e.getKey());
						}else if("parent.parent".equals(e.getValue()) && ClassUtils.isExtends(e.getKey(), "org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct")){
							c2 = java.lang.Class.forName(e.getKey());
						}
					}
					// Splits the adjusted subjects across every existing document of class c for
					// this contract, in proportion to each one's stored total. Each payment plan's
					// new subject set also passes through financeAdjust, which regenerates its
					// pay-make lines and accrual books.
					List<LinkedHashMap<String,Object>> rs = assignCopy(vo.getOid(), vo.getAssignSubjectLines(), c, c1, c2);
					if(ContractPaymentPlanVVO.class == c && rs != null){
						for(Map<String,Object> row : rs){
							String oid = (String)row.get("parent");
							Collection subjects = (Collection)row.get("subjects");
							
							List rs1 = financeAdjust(oid, c, subjects);
							if(rs1 != null){
								list.addAll(rs1);//增加生成的费用科目及产品
							}
						}
					}
					
					if(rs != null){
						list.addAll(rs);
					}
					
				}
				
				
			}else if(vo instanceof StaffApplyVO){
				// A staff apply may re-split its subjects but not change their total. The total is
				// compared with the stored fApplyAmount sum, and a missing row counts as a
				// mismatch.
				List<LinkedHashMap<String,Object>> r = getSubjectSumAmount(vo.getOid(), StaffApplyLineVO.class,null);
				BigDecimal sum = r != null && !r.isEmpty() ? (BigDecimal)r.get(0).get("sum") : null;
				if(sum == null || sum0.compareTo(sum) != 0){
					throw new BfpException("科目归集总额不能改变!");
				}
				
				
				//更新归集表subject，并重新生成付款计划及资金预提单
				
				String oid = vo.getOid();
				//查找原付款计划的资金预提单
				String sql = "select foid bookOid from TSERVICECOMEGOBOOK where fmclassNameoid=?";
				List oldBookList = this.dao.findBySQLMap(sql,new Object[]{vo.getOid()});
				if(CollectionUtils.isNotEmpty(oldBookList)){
					for(Iterator<Map> it = oldBookList.iterator();it.hasNext();){
						Map m = it.next();
						if(!StringUtils.isEmpty(oldBookOids)){
							oldBookOids += ","+m.get("bookOid");
						}else{
							oldBookOids = (String)m.get("bookOid");
						}
					}
				}
				// For a staff apply, the adjusted lines themselves drive financeAdjust rather than
				// proportional copies.
				Collection subjects = vo.getAssignSubjectLines();
				List<LinkedHashMap<String,Object>> rs = financeAdjust(oid, StaffApplyVO.class, subjects);
				if(rs != null){
					list.addAll(rs);//增加生成的费用科目及产品
				}
				
				
				
			}else if(vo instanceof ContractPaymentPlanVVO){
				// Passing the plan's oid as paymentPlanOid scopes the stored sum to this single
				// payment plan within its contract.
				List<LinkedHashMap<String,Object>> r = getSubjectSumAmount(((ContractPaymentPlanVVO)vo).getContract().getOid(), ContractPaymentPlanVSubjectLineVO.class,vo.getOid());
				BigDecimal sum = r != null && !r.isEmpty() ? (BigDecimal)r.get(0).get("sum") : null;
				if(sum != null && sum0.compareTo(sum) != 0){
				}
				
				
				//更新归集表subject，并重新生成付款计划及资金预提单
				
				String oid = vo.getOid();
				//查找原付款计划的资金预提单
				String sql = "select foid bookOid from TSERVICECOMEGOBOOK where fmclassNameoid=?";
				List oldBookList = this.dao.findBySQLMap(sql,new Object[]{vo.getOid()});
				if(CollectionUtils.isNotEmpty(oldBookList)){
					for(Iterator<Map> it = oldBookList.iterator();it.hasNext();){
						Map m = it.next();
						if(!StringUtils.isEmpty(oldBookOids)){
							oldBookOids += ","+m.get("bookOid");
						}else{
							oldBookOids = (String)m.get("bookOid");
						}
					}
				}
				Collection subjects = vo.getAssignSubjectLines();
				List<LinkedHashMap<String,Object>> rs = financeAdjust(oid, ContractPaymentPlanVVO.class, subjects);
				if(rs != null){
					list.addAll(rs);//增加生成的费用科目及产品
				}
	
			}
			
			// Old lines are deleted before new ones are inserted. Each row carries its own parent,
			// subjectClass and productClass, so every delete hits exactly the tables the matching
			// insert will fill.
			if(!list.isEmpty()){
				removeSubjectAndProduct(list,oldBookOids);
				
				saveSubjectAndProduct(list);
			}
		} catch (Exception e) {
			// Any failure, including reflection errors and the validation BfpExceptions thrown
			// above inside this try, is rethrown wrapped in a new BfpException.
			e.printStackTrace();
			throw new BfpException(e);
		}
		
	}
	
	
	
	/**
	 * 科目调整，生成费用科目及产品，并生成资金预提单
	 * @param oid 单据oid
	 * @param objectClass 单据VO Class
	 * @param subjects 归集科目
	 * @return
	 * @throws BfpException 
	 * @throws ClassNotFoundException 
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
	 */
	@SuppressWarnings("unchecked")
	private List<LinkedHashMap<String,Object>> financeAdjust(String oid, Class objectClass, Collection subjects) throws BfpException, InstantiationException, IllegalAccessException, ClassNotFoundException{
		// Builds proportional copies for the pay-make documents tied to this document through
		// accrual books, and deletes and regenerates those books from the new subjects. It then
		// sets each book's havePayment and links the copies to the books. It returns null when
		// there are no subjects or when deleteComeGoBook returns false.
		if(subjects != null && !subjects.isEmpty()){
			// rs1 copies pay-make lines without products; rs2 copies cost-assign lines together
			// with their product lines. Both take per-pay-make totals from the fnowPayment sum of
			// pay lines whose book belongs to this oid.
			List<LinkedHashMap<String,Object>> rs1 = assignCopy(oid, subjects, FinancePayMakeVO.class, FinancePayMakeLineVO.class, null);
			List<LinkedHashMap<String,Object>> rs2 = assignCopy(oid, subjects, FinancePayMakeVO.class, FinancePayMakeCostAssignLineVO.class, FinancePayMakeProductAssignLineVO.class);
			//生成新资金预提单//重新生成付款计划及资金预提单
			String loginNo = ServiceContext._singleton().getLogInNo();
			ServiceComeGoBookDomain bookDomain  = (ServiceComeGoBookDomain) BeanFactoryUtil._singleton().getBean("serviceComeGoBookDomain");
			bookDomain.setLoginNo(loginNo);
			String mClassCode = objectClass.getSimpleName();
			// The persisted document is loaded using its class's simple name as the metadata code
			// before its existing books are deleted.
			IAssignObject vo = (IAssignObject)dao.findByPrimaryKey(mClassCode, oid);
			boolean has =  bookDomain.deleteComeGoBook(vo);  ///删除原资金预提单

			if(!has){
				return null;
			}

			// The adjusted subjects are swapped in so the new books are built from them. The
			// original set is restored afterwards and the object is evicted from the dao, with any
			// evict error ignored.
			Collection oldLines = vo.getAssignSubjectLines();
			vo.setAssignSubjectLines(subjects);
			List<ServiceComeGoBookVO> books = null;
			books = bookDomain.insertComeGoAfterValidate(vo);  ///生成新资金预提单
			if(books != null && !books.isEmpty() && rs1 != null && !rs1.isEmpty()){
				//计算同时支付的
				List subjectList = new ArrayList();
				for(Map row : rs1){
					Collection ss = (Collection)row.get("subjects");
					if(ss != null){
						subjectList.addAll(ss);
					}
				}
				for(ServiceComeGoBookVO book : books){
					// A book whose subject entity is CmpAndProAccountLineVO is matched on the
					// copies' companySubject; all others use projectSubject. Example: copies of
					// 300 and 200 for the book's subject give havePayment 500.
					String property = "projectSubject";
					if(book.getSubjectEntityMetaValue() != null && book.getSubjectEntityOId() != null && "CmpAndProAccountLineVO".equals(book.getSubjectEntityMetaValue().trim())){
						property = "companySubject";
					}
					List l = CollectionUtils.fetch(subjectList, "'"+book.getSubjectEntityOId()+"'.equals("+property+".oid)");
					BigDecimal havePayment = sum(l, "assignMoney");
					book.setHavePayment(havePayment);
					String sql = "update TSERVICECOMEGOBOOK set FhavePayment=? where fOid=?";
					this.dao.executeBySQL(sql, new Object[]{havePayment, book.getOid()});
				}
			}
			vo.setAssignSubjectLines(oldLines);
			try{
				dao.evict(vo);
			}catch (Exception e) {
			}
			MoneyNameVO moneyName = null;
			// A payment plan supplies its fund name for all pay lines. For a staff apply it is
			// replaced per source line by that line's money name.
			if(vo instanceof ContractPaymentPlanVVO) {
				moneyName = ((ContractPaymentPlanVVO)vo).getFundName();
			}
			//生成新费用科目及产品并与资金预提单的关联关系
			for(Iterator it = subjects.iterator();it.hasNext();){
				IAssignSubject subject = (IAssignSubject)it.next();
				if(subject.getOprStatus() == 3){
					continue;//过滤删除的行
				}
				ServiceComeGoBookVO book=(ServiceComeGoBookVO)CollectionUtils.fetchFirst(books, "'"+subject.getOid()+"'.equals(mclassLineOid)");
				if(subject instanceof StaffApplyLineVO) moneyName  = ((StaffApplyLineVO)subject).getMoneyName();
				for(Map<String,Object> row:rs1){
					Collection subjects1 = (Collection)row.get("subjects");
					FinancePayMakeLineVO payLine = (FinancePayMakeLineVO)CollectionUtils.fetchFirst(subjects1, "'"+subject.getOid()+"'.equals(addInfo.srcOid)");
					
					
					payLine.setBookOid(book.getOid());
					payLine.setShouldPaySum(subject.getAssignMoney());
					payLine.setNowPaymentRecord(payLine.getNowPayment());
					payLine.setMoneyName(moneyName);
					payLine.setMoneyDepartment(vo.getDutyDepartment());
					payLine.setShouldPayDate(vo.getVoucherDate());
					payLine.setIsPay(true);
					payLine.setSrcBillMclasscode(book.getMclassOid());
					payLine.setSrcBillCode(vo.getVoucherID());
					payLine.setFinanceHandle((short)0);
					// partA is taken from the payment plan's partA or from the staff apply's
					// applyUnit, whichever applies to the document type.
					if(vo instanceof ContractPaymentPlanVVO && ((ContractPaymentPlanVVO)vo).getPartA() != null){
						payLine.setPartA(((ContractPaymentPlanVVO)vo).getPartA().getOid());
					}
					if(vo instanceof StaffApplyVO && ((StaffApplyVO)vo).getApplyUnit() != null){
						payLine.setPartA(((StaffApplyVO)vo).getApplyUnit().getOid());
					}
					
					// Each cost-assign copy for the same source gets the book oid and the pay line
					// oid. Because this loop sits inside the rs1 loop, each cost-assign copy ends
					// up pointing at the pay line of the last pay-make row.
					for(Map<String,Object> row2 : rs2){
						Collection subjects2 = (Collection)row2.get("subjects");
						FinancePayMakeCostAssignLineVO payLine2 = (FinancePayMakeCostAssignLineVO)CollectionUtils.fetchFirst(subjects2, "'"+subject.getOid()+"'.equals(addInfo.srcOid)");
						
						payLine2.setComeGoBookOid(book.getOid());
						payLine2.setPayMakeLineOid(payLine.getOid());
					}
				}
			}
			
			// The rows are combined with rs1 first. Their subjectClass values differ, so removal
			// clears both the pay-line and cost-assign tables.
			List<LinkedHashMap<String,Object>> rs = new ArrayList<LinkedHashMap<String,Object>>();
			if(rs1 != null){
				rs.addAll(rs1);
			}
			if(rs2 != null){
				rs.addAll(rs2);
			}
			
			return rs;
		}

		return null;
	}
	
	private List<LinkedHashMap<String,Object>> assignCopy(String oid, Collection subjectLines, Class objectClass, Class subjectClass, Class productClass) throws BfpException, InstantiationException, IllegalAccessException, ClassNotFoundException{
		// For each parent row from getSubjectSumAmount, every non-deleted source subject gets a
		// new copy of subjectClass whose amount is the parent's stored sum times the source's
		// share of sum0, rounded to 2 places. Products are split the same way inside each copy.
		// The login user and connection set the creator and generate the new oids.
		String loginNo = ServiceContext._singleton().getLogInNo();
		UserVO user = ServiceContext._singleton().getUser(loginNo);
		Connection conn = ServiceContext._singleton().getConnection(loginNo);
		
		BigDecimal sum0 = sum(subjectLines, "assignMoney");//归集科目总额
		// A null subject class yields null, which callers treat as nothing to add.
		if(subjectClass == null) return null;
		List<LinkedHashMap<String,Object>> rs = getSubjectSumAmount(oid, subjectClass,null);
		for(int i = 0; rs != null && i < rs.size();i++){
			Map<String,Object> row = rs.get(i);
			String parent =(String)row.get("parent");
			row.put("objectClass", objectClass);
			row.put("subjectClass", subjectClass);
			row.put("productClass", productClass);
			BigDecimal sum1 = (BigDecimal)row.get("sum");
			// The parent is a fresh instance carrying only the oid, plus paymentPlanDate converted
			// from Timestamp for payment plans; it only serves as the copies' parent reference.
			IAssignObject vo1 = (IAssignObject)objectClass.newInstance();
			vo1.setOid(parent);
			if(vo1 instanceof ContractPaymentPlanVVO){
				Timestamp paymentPlanDate = (Timestamp)row.get("paymentPlanDate");
				((ContractPaymentPlanVVO)vo1).setPaymentPlanDate(new Date(paymentPlanDate.getTime()));
			}
			
			// size counts live source lines and n is the copy's position among them, so the last
			// live line can be recognised.
			int n = 0;
			int size = 0;
			for(Iterator itc = subjectLines.iterator();itc.hasNext();){
				if(((IAssignSubject)itc.next()).getOprStatus() != 3) size++;
			}
			BigDecimal sum2 = BigDecimal.ZERO;
			Set<IAssignSubject> subjects = new LinkedHashSet<IAssignSubject>();
			row.put("subjects", subjects);
			for(Iterator it = subjectLines.iterator();it.hasNext();){
				IAssignSubject subject = (IAssignSubject)it.next();
				if(subject.getOprStatus() == 3){
					continue;//过滤删除的行
				}
				IAssignSubject subject1 =(IAssignSubject) subjectClass.newInstance();
				try {
					Ognl.setValue("parent", subject1, vo1); //与parent方式等价
				} catch (OgnlException e) {
					e.printStackTrace();
				}
				subject1.setOprStatus((short)1);
				subject1.setAddInfo("srcOid", subject.getOid()); //用于保存后生成付款计划行及资金预提单行之间关联同时设置另外的属性
				subject1.setProjectSubject(subject.getProjectSubject());
				subject1.setCompanySubject(subject.getCompanySubject());
				subject1.setCompany(subject.getCompany());
				subject1.setCostproject(subject.getCostproject());
				subject1.setIncomeRates(subject.getIncomeRates());
				subject1.setTaxs(subject.getTaxs());
				subject1.setAssignType(subject.getAssignType());
				subject1.setContractPLanoid(subject.getContractPLanoid());
				String remark = null;
				try{
					String rk = subject instanceof FinancePayMakeLineVO ? "comment" : "remark";
					remark = (String)Ognl.getValue(rk, subject);
				}catch (OgnlException e) {}
				remark = remark == null ? "科目调整" : remark;
				try{
					String rk = subject1 instanceof FinancePayMakeLineVO ? "comment" : "remark";
					Ognl.setValue(rk,subject1,remark);
				}catch (OgnlException e) {}
				//如果是最后一行，则差额计入
				BigDecimal assignMoney = null;
				
				// The last line takes the remainder so the copies add up exactly to the parent
				// total. Example: sources 300, 300, 400 of sum0 1000 and parent sum 500 give 150,
				// 150, then 500 - 300 = 200. A single line always uses the ratio branch.
				if(size > 1 && n == size -1){
					assignMoney = NumberUtils.sub(sum1, new BigDecimal[]{sum2});
				}else{
					BigDecimal rate = NumberUtils.div(subject.getAssignMoney(), sum0);
					assignMoney = NumberUtils.mul(new BigDecimal[]{sum1,rate});
					assignMoney = NumberUtils.round(assignMoney, 2);
					sum2 = NumberUtils.add(new BigDecimal[]{sum2, assignMoney});
				}
				subject1.setAssignMoney(assignMoney);
				// Example: 113 at an income rate of 13 gives a no-tax amount of 113 / 1.13 = 100
				// and an input tax of 13.
				double ir = 1 + NumberUtils.getDouble(subject.getIncomeRates())/100;
				BigDecimal noTaxAmount = NumberUtils.div(assignMoney, NumberUtils.getBD(ir));// 无税金额= 含税金额/(1+税率/100)
				subject1.setNoTaxAmount(noTaxAmount);
				subject1.setInputTax(NumberUtils.sub(assignMoney, new BigDecimal[]{noTaxAmount}));// 进项税=含税金额-无税金额
				subject1.setIndex(n);
	
				subject1.setOid(ObjectIdGenerator.generateId(conn));
				subject1.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
				subject1.setCreator(user);
				subject1.setAssignProductLines(new LinkedHashSet());
				subjects.add(subject1);
				n++;
				
				// Each copy's amount becomes the total for its products, split by each product's
				// share of the source products' sum, with the last product taking the remainder.
				// Unlike subject lines, every product line is copied.
				if(subject.getAssignProductLines() != null && productClass != null){
					BigDecimal sum01 = sum(subject.getAssignProductLines(),"assignMoney");
					BigDecimal sum11 = assignMoney;
					int n1 = 0;
					int size1 = subject.getAssignProductLines().size();
					BigDecimal sum21 = BigDecimal.ZERO;
					for(Iterator it1 = subject.getAssignProductLines().iterator();it1.hasNext();){
						IAssignProduct product = (IAssignProduct)it1.next();
						IAssignProduct product1 = (IAssignProduct)productClass.newInstance();
						try {
							Ognl.setValue("parent", product1, subject1); //与parent方式等价
						} catch (OgnlException e) {
							e.printStackTrace();
						}
						product1.setOprStatus((short)1);
						product1.setAddInfo("srcOid", product.getOid());
						product1.setProductStruct(product.getProductStruct());
						product1.setArea(product.getArea());
						product1.setCompany(subject.getCompany());
						
						//如果是最后一行，则差额计入
						BigDecimal assignMoney1 = null;
						
						if(size1 > 1 && n1 == size1 -1){
							assignMoney1 = NumberUtils.sub(sum11, new BigDecimal[]{sum21});
						}else{
							BigDecimal rate1 = NumberUtils.div(product.getAssignMoney(), sum01);
							assignMoney1 = NumberUtils.mul(new BigDecimal[]{sum11,rate1});
							assignMoney1 = NumberUtils.round(assignMoney1, 2);
							sum21 = NumberUtils.add(new BigDecimal[]{sum21, assignMoney1});
						}
						product1.setAssignMoney(assignMoney1);
						// Products use the tax rate of their subject copy, which equals the source
						// subject's rate.
						double ir1 = 1 + NumberUtils.getDouble(subject1.getIncomeRates())/100;
						BigDecimal noTaxAmount1 = NumberUtils.div(assignMoney1, NumberUtils.getBD(ir1));// 无税金额= 含税金额/(1+税率/100)
						product1.setNoTaxAmount(noTaxAmount1);
						product1.setInputTax(NumberUtils.sub(assignMoney1, new BigDecimal[]{noTaxAmount1}));// 进项税=含税金额-无税金额
						product1.setIndex(n1);
			
						product1.setOid(ObjectIdGenerator.generateId(conn));
						product1.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
						product1.setCreator(user);
						subject1.getAssignProductLines().add(product1);
						n1++;
					}
				}
			}
			
		}
		return rs;
	}
	
	/**
	 * Returns one row per parent document with the keys parent and sum, plus paymentPlanDate for
	 * payment plans, using the query chosen by subject line class. oid is the contract oid for
	 * contract-derived documents, the document's own oid for contracts and staff applies, and the
	 * source document oid for pay-make lines. Left joins give a null sum for parents without
	 * lines; an unlisted class returns null.
	 */
	@SuppressWarnings("unchecked")
	private List<LinkedHashMap<String,Object>> getSubjectSumAmount(String oid, Class subjectClass,String paymentPlanOid) throws BfpException {
		if(ContractAlterationVSubjectLineVO.class == subjectClass){
    		String sql = "select a.fOid parent,sum(s.fmoney) sum from TCONTRACTALTERATIONV a left join TCONTRACTALTERATIONVSUBJECTLINE s on a.fOid=s.fParent where a.fContract=? group by a.fOid";
			return this.dao.findBySQLMap(sql,new Object[] { oid });
    	}else if(ContractAlterationSettlementSubjectLineVO.class == subjectClass){
			// Alteration settlements are reached through their alteration's contract.
			String sql = "select a.fOid parent,sum(s.fmoney) sum from TCONTRACTALTERATIONSETTLEMENT a inner join TCONTRACTALTERATIONV al on al.foid=a.FcontractAlteration left join TCONTRACTASETTLEMENTSUBJECTLINE s on a.foid=s.fParent where al.fContract=? group by a.fOid";
			return this.dao.findBySQLMap(sql, new Object[]{oid});
    	}else if(ContractPaymentPlanVSubjectLineVO.class == subjectClass){
    		// The plan filter is added only when paymentPlanOid is given, and the parameter array
    		// grows to match. Grouping by FPAYMENTPLANDATE lets the date be returned.
    		String sql = "select a.fOid parent,sum(s.FAPPLYAMOUNT) sum,FPAYMENTPLANDATE paymentPlanDate from TCONTRACTPAYMENTPLANV a "
    			+" left join TCONTRACTPAYMENTPLANVSUBJECTLINE s on a.foid=s.fParent "
    			+" where a.fContract=? "+(StringUtils.isEmpty(paymentPlanOid) ? "" : " and a.foid=?")
    			+" group by a.fOid,FPAYMENTPLANDATE";
    		Object[] params = StringUtils.isEmpty(paymentPlanOid) ? new Object[]{oid} : new Object[]{oid, paymentPlanOid};
			return this.dao.findBySQLMap(sql, params);
    	}else if(ContractChargeSubjectLineVO.class == subjectClass){
    		// Charges are reached through the link table to the contract's payment plans.
    		String sql = "select a.fOid parent,sum(s.famount) sum from TCONTRACTCHARGE a"
    			+" inner join TContractPayByConCharge rel on rel.fcontractChargeOid=a.foid"
    			+" inner join TCONTRACTPAYMENTPLANV ap on ap.foid=rel.fcontractPayOid"
    			+" left join TContractChargeSubjectLine s on a.foid=s.fParent where ap.fContract=? group by a.fOid";
			return this.dao.findBySQLMap(sql, new Object[]{oid});
    	}else if(ContractProgressSubjectLineVO.class == subjectClass){
    		String sql = "select a.fOid parent,sum(s.FALTERATIONAMOUNT) sum from TCONTRACTPROGRESSSETTLEMENT a left join TCONTRACTPROGRESSSUBJECTLINE s"
    			+" on a.foid=s.fParent where a.fContract=? group by a.fOid";
			return this.dao.findBySQLMap(sql, new Object[]{oid});
    	}else if(ContractSettlementVSubjectLineVO.class == subjectClass){
    		String sql = "select a.fOid parent,sum(s.fsettlementMoney) sum from TCONTRACTSETTLEMENTV a left join TCONTRACTSETTLEMENTVSUBJECTLINE s"
    			+" on a.foid=s.fParent where a.fContract=? group by a.fOid";
			return this.dao.findBySQLMap(sql, new Object[]{oid});
    	}else if(FinancePayMakeLineVO.class == subjectClass || FinancePayMakeCostAssignLineVO.class == subjectClass){
    		// Pay-make totals sum fnowPayment over pay lines whose accrual book has fmclassNameOid
    		// equal to oid.
    		String sql = "select a.fOid parent,sum(s.fnowPayment) sum from TFinancePayMake a inner join TFinancePayMakeLine s on a.foid=s.fparent inner join TSERVICECOMEGOBOOK book on book.foid=s.fBookOid where book.fmclassNameOid=? group by a.fOid";
			return this.dao.findBySQLMap(sql, new Object[]{oid});
    	}else if(FinancePayMakeCostAssignLineVO.class == subjectClass){
    		String sql = "select a.fOid parent,sum(s.fmoney) sum from TFinancePayMake a inner join TFinancePayMakeCostAssignLine s on a.foid=s.fparent inner join TSERVICECOMEGOBOOK book on book.foid=s.fcomeGoBookOid where book.fmclassNameOid=? group by a.fOid";
			return this.dao.findBySQLMap(sql, new Object[]{oid});
    	}else if(BudgetPlanSubjectLineVO.class == subjectClass){
    		//预算计划
    		String sql = "select a.fOid parent,sum(s.famount) sum from TBudgetPlanMDLine a left join TBudgetPlanSubjectLine s on a.fOid=s.fParent where a.fContract=? group by a.fOid";
			return this.dao.findBySQLMap(sql, new Object[]{oid});
    	}else if(SubjectLineVO.class == subjectClass){
    		//合同
    		String sql = "select a.fOid parent,sum(s.famount) sum from TContract a left join TSubjectLine s on a.fOid=s.fParent where a.fOid=? group by a.fOid";
			return this.dao.findBySQLMap(sql, new Object[]{oid});
    	}else if(StaffApplyLineVO.class == subjectClass){
    		//资金申请
    		String sql = "select a.fOid parent,sum(s.fApplyAmount) sum from TStaffApply a left join TStaffApplyLine s on a.fOid=s.fParent where a.fOid=? group by a.fOid";
			return this.dao.findBySQLMap(sql, new Object[]{oid});
    	}else{
    		return null;
    	}
	}
	
	/**
	 * Each subject is inserted before its product lines.
	 */
	private void saveSubjectAndProduct(List<LinkedHashMap<String,Object>> list) throws BfpException {
		if(list == null || list.isEmpty()) return;
		for(Map<String,Object> row : list){
    		Collection<IAssignSubject> subjects = (Collection)row.get("subjects");
    		if(subjects != null){
    			for(IAssignSubject subject : subjects){
    				dao.insert(subject);
    				if(subject.getAssignProductLines() != null && !subject.getAssignProductLines().isEmpty()){
    					for(Iterator it = subject.getAssignProductLines().iterator();it.hasNext();){
    						dao.insert(it.next());
    					}
    				}
    			}
    		}
    	}
	}
	
	/**
	 * Each row supplies its parent oid and the subject/product classes recorded in it by
	 * assignCopy.
	 */
	private void removeSubjectAndProduct(List<LinkedHashMap<String,Object>> list, String oldBookOids) throws BfpException {
		if(list != null && !list.isEmpty()){
			for(Map<String,Object> row : list){
				String parentOid = (String)row.get("parent");
				java.lang.Class subjectClass =(java.lang.Class) row.get("subjectClass");
				java.lang.Class productClass = (java.lang.Class)row.get("productClass");
				removeSubjectAndProduct(parentOid, subjectClass, productClass, oldBookOids);
			}
		}
	}
	
	/**
	 * Table names come from the dao's class mapping. The pay-line and cost-assign tables are
	 * limited to lines on the old books so lines on other books stay; equals is case-sensitive, so
	 * the mapped names must match these spellings.
	 */
	private void removeSubjectAndProduct(String parentOid, java.lang.Class subjectClass, java.lang.Class productClass, String oldBookOids) throws BfpException {
		String tb_s = subjectClass == null ? null : ((BfpDao)dao).getTableName(subjectClass.getName());
		String tb_p = productClass == null ? null : ((BfpDao)dao).getTableName(productClass.getName());
		if(tb_s != null){
			String conds = "";
			if(!StringUtils.isEmpty(oldBookOids)){
				if("TFinancePayMakeLine".equals(tb_s)){
					conds = " and fbookoid in "+ StringUtils.commaStrToSqlInValue(oldBookOids);
				}else if("tFinancePayMakeCostAssignLine".equals(tb_s)){
					//费用科目assignLine
					conds = " and fcomegobookoid in "+StringUtils.commaStrToSqlInValue(oldBookOids);
				}
			}
			
			if(tb_p != null){
				// Products go first because they are found through the subject rows in the
				// subquery; deleting subjects first would leave those products behind.
				String sql1 = "delete from "+tb_p+" where fParent in (select fOid from "+tb_s+" subject where subject.fParent=? "+conds+")";
				this.dao.executeBySQL(sql1, new Object[]{parentOid});
			}
			
			String sql2 = "delete from "+tb_s+" where fParent=? "+conds;
			this.dao.executeBySQL(sql2, new Object[]{parentOid});
		}
	}
	
    /**
     * Evaluates the OGNL property on each line whose oprStatus is not 3 and adds the values up. A
     * null collection gives zero, and a line whose evaluation fails is skipped. Example: 100, 50
     * with status 3, and 20 give 120.
     */
    public static BigDecimal sum(Collection lines, String property){
    	BigDecimal sum = BigDecimal.ZERO;
    	if(lines == null) return sum;
    	for(Iterator it = lines.iterator();it.hasNext();){
    		IBfpValueObject line = (IBfpValueObject)it.next();
    		if(line.getOprStatus() == 3){
				continue;//过滤删除的行
			}
    		try {
				sum = NumberUtils.add(new BigDecimal[]{sum,NumberUtils.getBD(Ognl.getValue(property,line))});
			} catch (OgnlException e) {
				e.printStackTrace();
			}
    	}
    	return sum;
    }

}
