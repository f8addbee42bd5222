/*
 * Validates, saves and maintains contract vouchers, and answers contract queries for dashboards
 * and related vouchers. save resolves names carried by data-transfer imports. The beforeSave hook
 * then runs importDataCheck for imports, followed by the duplicate, subject-line, payment-term,
 * contract-plan and purchase-apply checks, before the base class saves. Submission, withdrawal,
 * validation and its reversal write amounts back to purchase applications, contract plan books,
 * purchase plan execution status and the estimate-adjustment history. Steps pass state through the
 * value objects and addInfo flags such as "_fromDataTransfer", "costAccount" and "saveInMatter".
 * The other public methods run HQL or SQL through the base DAO and return rows, sums or maps.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.domain.ContractAlterationVDomain;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractpayment.domain.IContractPaymentPlanVDomain;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.EstimateAlterLineVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractFinalAccountsVVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.help.CostHelper;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.engine.finance.FinanceMessage;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.projectmanagement.projectdata.domain.IContractCatalogDomain;
import org.evlaren.projectmanagement.projectdata.vo.ContractCatalogVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.DirectPurchaseApplyVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.subjectbase.domain.PSubjectVoucherWithAttachmentDomain;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.domain.UserDomain;
import org.evlaren.system.user.vo.UserVO;

/**
 * Contract domain built on the subject-voucher-with-attachment base, from which it takes its DAO,
 * current user, login number and sibling domains. It overrides save, beforeSave, saveInMatter,
 * isRelated and the submit and validate write hooks. Each public string constant below equals the
 * name of a method declared in this class.
 */
public class ContractDomain extends PSubjectVoucherWithAttachmentDomain implements IContractDomain {

	/**
	 * 查询合同质保余额
	 */ 
	public static final String FINDRETENTIONBALANCE="findRetentionBalance";
	
	/**	
	 * 根据合同号获取合同下所有的付款条款
	 */
	public static final String FINDALLCONTRACTPAYMENTITEMS = "findAllContractPaymentItems";
	
	/**
	 * 获取指定的已审核合同对应的计划付款信息列表
	 */
	public static final String GETCONTRACTPAYMENTINFOLIST = "getContractPaymentInfoList";
	
	/**
	 * 获取指定的已提交合同对应的计划付款信息列表
	 */
	public static final String GETSUBMITCONTRACTPAYMENTINFOLIST = "getSubmitContractPaymentInfoList";
	
	/**
	 * 获取指定的已审核合同对应的合同变更信息列表
	 */
	public static final String GETCONTRACTALTERATIONINFOLIST = "getContractAlterationInfoList";
	
	/**
	 * 获取指定的已审核合同对应的保证金信息列表
	 */
	public static final String GETCONTRACTMARGINMONEYINFOLIST = "getContractMarginMoneyInfoList";
	
	/**
	 * 检查付款申请中，合同金额是否超过合同最新金额。
	 */
	public static final String CHECKPAYMENTAPPLIICATION = "checkPaymentApplication";
	
	/**
	 * 保存合同和周边查询估算调差信息。
	 */
	public static final String SAVEESTIMATEALTERLINES = "saveEstimateAlterLines";
	
	/**
	 * 按照指定时间，算合同在那个时刻的值。
	 */
	public static final String GETCONTRACTINFOVALUEBYTIME = "getContractInfoValueByTime";
	
	/**
	 * 重写此方法，关联性判断时不包含作废单据
	 * @param valueObject
	 * @return
	 * @throws BfpException
	 */
	public boolean isRelated(IBfpValueObject valueObject) throws BfpException {
		// The flag is written into the value object's own addInfo map rather than passed as an
		// argument, so the base check reads it from there and the caller's object keeps it after
		// the call.
		valueObject.setAddInfo("containsCancel","false");
		return super.isRelated(valueObject);
	}
	
	/**
	 * 根据合同号获取合同下所有的付款条款
	 * @param contract
	 * @return
	 */
	public List<ContractPaymentItemsVO> findAllContractPaymentItems(ContractVO contract) throws BfpException {
		// The contract oid is wrapped in single quotes and appended as an extra where fragment on
		// the payment-items alias. The query scheme supplies the rest of the query.
		String customWhere = " and ContractPaymentItemsVO.parent.oid='" + contract.getOid() + "'";
		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain)BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
		// The query scheme domain is fetched from the bean factory on each call. The scheme is
		// addressed by its name plus a fixed identifier, and results are scoped by the current
		// login number.
		return mQuerySchemeDomain.findByQueryScheme(getLoginNo(), "ContractPaymentItemsQuery", "640804032329748901", customWhere);
	}
	
	/**
	 * 合同印花税推送
	 * @param contract
	 * @return
	 */
	public ContractVO stampTaxSave(ContractVO contract) throws BfpException {
		// Persists whatever fields the caller has already set on the contract, then returns the
		// same instance. No validation hooks of this class run here.
		getBfpDao().update(contract);
		return contract;
	}
	
    /**
     * A null contract is a no-op. Only the finalStatus and ensureDate columns are written, by
     * primary key, so other unsaved changes on vo are not persisted.
     */
    public void updateFinalStatus(short finalStatus,ContractVO vo) throws BfpException{
    	 if(vo==null) return;
		// The class code comes from a throwaway ContractVO, so it does not depend on vo's runtime
		// type.
		getBfpDao().updatePropertiesByPrimaryKey(new ContractVO().getMClassValueObjectCode(),
				new String[]{"finalStatus","ensureDate"},
				new Object[]{new Short(finalStatus),vo.getEnsureDate()} ,vo.getOid());
	}
    /**
     * Copies the final-accounts ensure limit onto the contract before storing finalStatus 2,
     * because updateFinalStatus reads ensureDate from vo.
     */
    public void updateFinalStatusToFinal(ContractVO vo,ContractFinalAccountsVVO finalVO)throws BfpException{
    	vo.setEnsureDate(finalVO.getEnsureLimit());
    	updateFinalStatus((short) 2,vo);
    }
    /**
     * Same as the final variant but stores finalStatus 1; the ensure date is still taken from the
     * final-accounts voucher.
     */
    public void updateFinalStatusToUnFinal(ContractVO vo,ContractFinalAccountsVVO finalVO)throws BfpException{
    	 vo.setEnsureDate(finalVO.getEnsureLimit());
    	 updateFinalStatus((short) 1,vo);
    }
    
    
    /**
     * Matches with LIKE '%role%', so any authUserList that contains the role text anywhere is
     * returned. For example, role "ab" also matches a list holding "xabc". The empty list created
     * above is replaced by the DAO result.
     */
    public List getContractListByRole(String role) throws SysException{
    		List list = new ArrayList();
    		// The role is bound as a parameter with the wildcards added around it, not
    		// concatenated into the HQL.
    		String hql = "from ContractVO cv where cv.authUserList like ?";
    		list=this.getBfpDao().findByHQL(hql,new Object[]{"%"+role+"%"});
    		return list;
    }
    
	/**
	 * Builds a half-open window from day 1 of the current month (hour and minute zeroed) to day 1
	 * of the next month. It queries status-3 contracts and then status-2 contracts in that window,
	 * and puts count, total and effective sums for each under fixed keys.
	 */
	public Map getCurMonthNewContractInfo(ProjectVO projectVO) throws BfpException {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, 1);
		// This five-argument set fixes year, month, day 1, hour 0 and minute 0. Calendar.MONTH is
		// zero-based, so the add below rolls a December window into the next January.
		c.set(c.get(Calendar.YEAR),c.get(Calendar.MONTH), 1, 0, 0);
		Date beginDate = new Date(c.getTimeInMillis());
		c.add(Calendar.MONTH,1);
		Date endDate = new Date(c.getTimeInMillis());
		// Passing -1 as finalStatus makes getContractInfo skip the final-status filter.
		List result = getContractInfo(projectVO,beginDate,endDate,(short) 3, new Short("-1"));
		if(result==null)
			return null;
		// The aggregate query yields one row of [count, sum, sum]. The sums are null when no
		// contract matched, so they are replaced by zero while the count stays 0. For example, no
		// contracts gives qty 0, amt 0, eamt 0.
		int qty = ((Number)((Object[])result.get(0))[0]).intValue();
		BigDecimal amt = (BigDecimal)((Object[])result.get(0))[1];
		amt = (amt==null?new BigDecimal(0):amt);
		BigDecimal eamt = (BigDecimal)((Object[])result.get(0))[2];
		eamt = (eamt==null?new BigDecimal(0):eamt);
		
		Map hs = new HashMap();
		hs.put("CURMONTHCONTRACTINFO_NEWQTY",qty);
		hs.put("CURMONTHCONTRACTINFO_TOTALAMOUNT",amt);
		hs.put("CURMONTHCONTRACTINFO_EFFICTIVEAMOUNT",eamt);
		
		// Reuses the same window for status 2. If this second query returns null, the map keeps
		// only the three keys filled from the status-3 query.
		result = getContractInfo(projectVO,beginDate,endDate,(short) 2, new Short("-1"));
		if(result==null)
			return hs;
		qty = ((Number)((Object[])result.get(0))[0]).intValue();
		amt = (BigDecimal)((Object[])result.get(0))[1];
		amt = (amt==null?new BigDecimal(0):amt);
		eamt = (BigDecimal)((Object[])result.get(0))[2];
		eamt = (eamt==null?new BigDecimal(0):eamt);
		
		hs.put("CURMONTHCONTRACTINFO_AUDITQTY",qty);
		hs.put("CURMONTHCONTRACTINFO_AUDITTOTALAMOUNT",amt);
		hs.put("CURMONTHCONTRACTINFO_AUDITEFFICTIVEAMOUNT",eamt);
		
		return hs;
	}

	/**更新合同授权标志字段   
	 * @param oid
	 * @throws BfpException
	 */
	public void updateAuthorize(String oid, int status) throws BfpException {
		// The oid argument is appended directly after "in", so the caller must pass a
		// parenthesised list such as ('a','b'). Only the status value is bound as a parameter.
		this.getBfpDao().executeBySQL(
				"update tcontract set FISAUTHORIZE=? where foid in "+oid,new Object[]{status});
	}
	
	/**
	 * Returns the DAO result of one aggregate query: count of oids, sum of natural total amount
	 * and sum of natural effective amount for contracts of the project with the given status.
	 */
	public List getContractInfo(ProjectVO projectVO,Date beginDate,Date endDate,short status,short finalStatus) throws BfpException {
		StringBuffer hql = new StringBuffer();
		hql.append("select count(vo.oid),sum(vo.naturalTotalAmount),sum(vo.naturalEffectiveAmount) from ContractVO vo"
				+" where vo.project=? and vo.status=?");
		List values = new ArrayList();
		values.add(projectVO);
		values.add(new Short(status));
		// The date filter is added only when both bounds are given; the lower bound is inclusive
		// and the upper bound exclusive. Parameters are appended in the same order as the
		// placeholders.
		if((beginDate!=null)&&(endDate!=null)){
			hql.append(" and vo.voucherDate>=? and vo.voucherDate<?");
			values.add(beginDate);
			values.add(endDate);				
		}
		// A finalStatus of -1 means no filter on final status. Any other value is matched exactly.
		if (finalStatus != -1) {
			hql.append(" and vo.finalStatus=? ");
			values.add(new Short(finalStatus));
		}
		return getBfpDao().findByHQL(hql.toString(),values.toArray());
	}
	
	/**
	 * Same current-month window as getCurMonthNewContractInfo, but it restricts status-3 contracts
	 * to finalStatus 1 and runs a single query, so only the three VALIDING keys are filled.
	 */
	public Map getCurMonthValidingContractInfo(ProjectVO projectVO) throws BfpException {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, 1);
		c.set(c.get(Calendar.YEAR),c.get(Calendar.MONTH), 1, 0, 0);
		Date beginDate = new Date(c.getTimeInMillis());
		c.add(Calendar.MONTH,1);
		Date endDate = new Date(c.getTimeInMillis());
		List result = getContractInfo(projectVO,beginDate,endDate,(short) 3,(short) 1);
		if(result==null)
			return null;
		int qty = ((Number)((Object[])result.get(0))[0]).intValue();
		BigDecimal amt = (BigDecimal)((Object[])result.get(0))[1];
		amt = (amt==null?new BigDecimal(0):amt);
		BigDecimal eamt = (BigDecimal)((Object[])result.get(0))[2];
		eamt = (eamt==null?new BigDecimal(0):eamt);
		
		Map hs = new HashMap();
		hs.put("CURMONTHVALIDINGCONTRACTINFO_NEWQTY",qty);
		hs.put("CURMONTHVALIDINGCONTRACTINFO_TOTALAMOUNT",amt);
		hs.put("CURMONTHVALIDINGCONTRACTINFO_EFFICTIVEAMOUNT",eamt);
		
		return hs;

	}

	
	/**
	 * No date bounds are passed, so this covers every status-3 contract of the project regardless
	 * of voucher date.
	 */
	public Map getCurProjectValidingContractInfo(ProjectVO projectVO) throws BfpException {
		List result = getContractInfo(projectVO,null,null,(short) 3,new Short("-1"));
		if(result==null)
			return null;
		
		int qty = ((Number)((Object[])result.get(0))[0]).intValue();
		BigDecimal amt = (BigDecimal)((Object[])result.get(0))[1];
		amt = (amt==null?new BigDecimal(0):amt);
		BigDecimal eamt = (BigDecimal)((Object[])result.get(0))[2];
		eamt = (eamt==null?new BigDecimal(0):eamt);
		
		Map hs = new HashMap();
		hs.put("CURPROJECTVALIDINGCONTRACTINFO_NEWQTY",qty);
		hs.put("CURPROJECTVALIDINGCONTRACTINFO_TOTALAMOUNT",amt);
		hs.put("CURPROJECTVALIDINGCONTRACTINFO_EFFICTIVEAMOUNT",eamt);
		
		return hs;

	}

	/**
	 * Window from the first day of the current year (month index 0, day 1) to the first day of the
	 * next year. It counts status-3 contracts with any final status.
	 */
	public Map getCurYearNewContractInfo(ProjectVO projectVO) throws BfpException {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, 1);
		// Month argument 0 is January because Calendar months are zero-based.
		c.set(c.get(Calendar.YEAR),0, 1, 0, 0);
		Date beginDate = new Date(c.getTimeInMillis());
		c.add(Calendar.YEAR,1);
		Date endDate = new Date(c.getTimeInMillis());
		List result = getContractInfo(projectVO,beginDate,endDate,(short) 3,new Short("-1"));
		if(result==null)
			return null;
		
		int qty = ((Number)((Object[])result.get(0))[0]).intValue();
		BigDecimal amt = (BigDecimal)((Object[])result.get(0))[1];
		amt = (amt==null?new BigDecimal(0):amt);
		BigDecimal eamt = (BigDecimal)((Object[])result.get(0))[2];
		eamt = (eamt==null?new BigDecimal(0):eamt);
		
		Map hs = new HashMap();
		hs.put("CURYEARCONTRACTINFO_NEWQTY",qty);
		hs.put("CURYEARCONTRACTINFO_TOTALAMOUNT",amt);
		hs.put("CURYEARCONTRACTINFO_EFFICTIVEAMOUNT",eamt);
		
		return hs;

		
	}
	
	/**
	 * Same yearly window as getCurYearNewContractInfo, limited to finalStatus 1, with results
	 * under the CURYEARVALIDING keys.
	 */
	public Map getCurYearValidingContractInfo(ProjectVO projectVO) throws BfpException {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, 1);
		c.set(c.get(Calendar.YEAR),0, 1, 0, 0);
		Date beginDate = new Date(c.getTimeInMillis());
		c.add(Calendar.YEAR,1);
		Date endDate = new Date(c.getTimeInMillis());
		List result = getContractInfo(projectVO,beginDate,endDate,(short) 3,(short) 1);
		if(result==null)
			return null;
		
		int qty = ((Number)((Object[])result.get(0))[0]).intValue();
		BigDecimal amt = (BigDecimal)((Object[])result.get(0))[1];
		amt = (amt==null?new BigDecimal(0):amt);
		BigDecimal eamt = (BigDecimal)((Object[])result.get(0))[2];
		eamt = (eamt==null?new BigDecimal(0):eamt);
		
		Map hs = new HashMap();
		hs.put("CURYEARVALIDINGCONTRACTINFO_NEWQTY",qty);
		hs.put("CURYEARVALIDINGCONTRACTINFO_TOTALAMOUNT",amt);
		hs.put("CURYEARVALIDINGCONTRACTINFO_EFFICTIVEAMOUNT",eamt);
		
		return hs;

}
	
	/**
	 * Returns one effective-amount sum per month of the current year, from January up to the
	 * current month, with zero for months without status-3 contracts. Here the upper bound is
	 * inclusive (<=), unlike the other windows.
	 */
	public List<BigDecimal> getContractAmountByMonth(ProjectVO projectVO) throws BfpException {
		StringBuffer hql = new StringBuffer();
		hql.append("select sum(vo.naturalEffectiveAmount),month(vo.voucherDate) from ContractVO vo where vo.project=? and vo.status=? and vo.voucherDate>=? and vo.voucherDate<=?")
		.append(" group by month(vo.voucherDate)");

		Calendar c = Calendar.getInstance();
		// The length is read before the calendar is moved to January, so it is the current month's
		// one-based number. For example, in the fifth month len is 5 and the list holds months 1
		// to 5.
		int len = c.get(Calendar.MONTH) + 1;
		c.set(Calendar.DATE, 1);
		c.set(c.get(Calendar.YEAR),0, 1, 0, 0);
		Date beginDate = new Date(c.getTimeInMillis());
		c.add(Calendar.YEAR,1);
		Date endDate = new Date(c.getTimeInMillis());
		// Rows come back as [sum, month number], grouped by month; the month is matched to the
		// loop index in getAmountFromQuery.
		List hqlResult = getBfpDao().findByHQL(hql.toString(),new Object[]{projectVO,new Short((short) 3),beginDate,endDate});
		List<BigDecimal> result = new ArrayList<BigDecimal>();
		for(int i=0;i<len;i++)
		{
			BigDecimal amount = getAmountFromQuery(hqlResult,i+1);
			result.add(amount);
		}
		return result;
	}
	
	/**
	 * Linear scan for the row whose month column equals index. It returns that row's sum, or zero
	 * when the list is empty or no row has that month. The month column is cast to Integer, so the
	 * query must return integer month values.
	 */
	private BigDecimal getAmountFromQuery(List hqlResult,int index) throws BfpException {
		BigDecimal result = new BigDecimal(0);
		if((hqlResult==null)||(hqlResult.size()<=0))
			return result;
		for(int i=0;i<hqlResult.size();i++)
		{
			Object[] values = (Object[])hqlResult.get(i);
			if(((Integer)values[1]).intValue()==index)
				return (BigDecimal)values[0];			
		}
		return result;
	}
	
	/**
	 * Sums the effective amount of status-3 contracts in the current month, grouped by department
	 * name. It returns null rather than an empty map when nothing matched. Keys are names, so
	 * different departments with the same name share one entry.
	 */
	public Map getContractDeptAmount(ProjectVO projectVO) throws BfpException {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, 1);
		c.set(c.get(Calendar.YEAR),c.get(Calendar.MONTH), 1, 0, 0);
		Date beginDate = new Date(c.getTimeInMillis());
		c.add(Calendar.MONTH,1);
		Date endDate = new Date(c.getTimeInMillis());

		StringBuffer hql = new StringBuffer();
		hql.append("select sum(vo.naturalEffectiveAmount),vo.department.name from ContractVO vo where vo.project=? and vo.status=?")
		.append(" and vo.voucherDate>=? and vo.voucherDate<?")
		.append(" group by vo.department.name");
		
		// The bound values follow the placeholder order: project, status 3, month start,
		// next-month start.
		List result = getBfpDao().findByHQL(hql.toString(),new Object[]{projectVO,new Short((short) 3),beginDate,endDate});
		if((result==null)||(result.size()<=0))
				return null;

		Map hs = new HashMap();
		for(int i=0;i<result.size();i++)
		{
			Object[] data = (Object[])result.get(i);
			hs.put((String)data[1], (BigDecimal)data[0]);
		}
		return hs;		
	}
	
	/**
	 * Sums current-year effective amounts per catalog struId, then rolls each sum up to its
	 * first-level catalog name. Returns null when there are no rows or no first-level catalogs.
	 */
	public Map getContractCatAmountCurYear(ProjectVO projectVO) throws BfpException {
		StringBuffer hql = new StringBuffer();
		hql.append("select sum(vo.naturalEffectiveAmount),vo.catalog.struId from ContractVO vo where vo.project=? and vo.status=?")
		.append(" and vo.voucherDate>=? and vo.voucherDate<?")
		.append(" group by vo.catalog.struId");
		
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, 1);
		c.set(c.get(Calendar.YEAR),0, 1, 0, 0);
		Date beginDate = new Date(c.getTimeInMillis());
		c.add(Calendar.YEAR,1);
		Date endDate = new Date(c.getTimeInMillis());
		
		List hqlResult = getBfpDao().findByHQL(hql.toString(),new Object[]{projectVO,new Short((short) 3),beginDate,endDate});
		if((hqlResult==null)||(hqlResult.size()<=0))
			return null;
		
		// First-level catalogs supply the names. Rows whose struId prefix matches none of them are
		// dropped, not reported.
		List catList = this.getContractCatalogDomain().findFirstLevel();
		if((catList==null)||(catList.size()<=0))
			return null;
		
		Map hs = new HashMap();
		for(int i=0;i<hqlResult.size();i++)
		{
			Object[] data  = (Object[])hqlResult.get(i);
			String struid = (String)data[1];
			BigDecimal value = (BigDecimal)data[0];
			// Several struIds can share one top-level name, so values are accumulated per name.
			// For example, rows for "0001A" with 100 and "0001B" with 50 under a first-level
			// struId "0001" give that catalog's name 150.
			String firstCatName = getFirstCatName(struid,catList);
			if(firstCatName==null)
				continue;
			if(hs.containsKey(firstCatName))
			{//追加
				value = value.add((BigDecimal)hs.get(firstCatName));
			}
			hs.put(firstCatName,value);
		}
		return hs;		
	}
	
	/**
	 * Returns the name of the first catalog whose struId equals the first four characters of
	 * struid, or null if none matches.
	 */
	private String getFirstCatName(String struid,List catList) {
		if((catList==null)||(catList.size()<=0))
				return null;
		for(int i=0;i<catList.size();i++)
		{
			ContractCatalogVO catVO = (ContractCatalogVO)catList.get(i);
			// The struid must be at least four characters long; a shorter one makes subSequence
			// throw.
			if(struid.subSequence(0,4).equals(catVO.getStruId()))
				return catVO.getName();
		}
		return null;
	}
	
	/**
	 * Looks the catalog domain up by the MClass code of a fresh ContractCatalogVO and casts it to
	 * IContractCatalogDomain.
	 */
	private IContractCatalogDomain getContractCatalogDomain() throws BfpException {
		return (IContractCatalogDomain)this.getDomain(new ContractCatalogVO().getMClassCode());
	}
	
	
	/**
	 * 根据界面的属性字段和表体内容生成计划付款。
	 * @param vo
	 */
	private void generatePaymentPlan(ContractVO vo) throws BfpException {
		if((vo==null)||(!vo.isGeneratePaymentPlan()))
			return;
		if((vo.getContractPaymentItems()==null)||(vo.getContractPaymentItems().isEmpty()))
			return;
		//先检测，如果已经处理过，就取消操作了。
		List existPlans = this.getContractPaymentPlanVDomain().findByContract(vo);
		if((existPlans!=null)&&(existPlans.size()>0))
			return;
		//进行生成操作
		Iterator it = vo.getContractPaymentItems().iterator();
		while(it.hasNext())
		{
			ContractPaymentItemsVO paymentItemsVO = (ContractPaymentItemsVO)it.next();
			ContractPaymentPlanVVO planVO = createContractPaymentPlanVVO(vo,paymentItemsVO);
			this.getContractPaymentPlanVDomain().save(planVO);
		}
	}
	
	/**
	 * 创建合同付款申请单的实例。
	 * @param vo
	 * @param paymentItemsVO
	 * @return
	 */
	private ContractPaymentPlanVVO createContractPaymentPlanVVO(ContractVO vo,
			ContractPaymentItemsVO paymentItemsVO) throws BfpException {
		ContractPaymentPlanVVO planVO = new ContractPaymentPlanVVO();
		planVO.setCompany(vo.getCompany());
		planVO.setComplete(false);
		planVO.setContract(vo);
		planVO.setHandler(this.getUser().getName());
		planVO.setOprStatus((short) 1);
		planVO.setPaymentPlanDate(paymentItemsVO.getPaymentDate());
		planVO.setPaymentPlanNAmount(paymentItemsVO.getNaturalPaymentAmount());
		planVO.setPaymentPlanOAmount(paymentItemsVO.getOriginalPaymentAmount());
		planVO.setProject(vo.getProject());
		planVO.setTitle(paymentItemsVO.getRemark());
		planVO.setStatus((short) 2);
		planVO.setVoucherDate(new Date(System.currentTimeMillis()));
		planVO = (ContractPaymentPlanVVO)constructValueObject(planVO);
		return planVO;
	}

	private IContractPaymentPlanVDomain getContractPaymentPlanVDomain() throws BfpException {
		return (IContractPaymentPlanVDomain)this.getDomain(new ContractPaymentPlanVVO().getMClassCode());
	}
	

	/**
	 * 检查分包的相关属性是否完整。
	 * @param vo
	 */
	private void checkPartC(ContractVO vo) throws BfpException {
		// Runs only when the three-parts flag is set. A missing part C then raises the coded
		// exception "B-CRT-#CRT#-000005". importDataCheck sets that flag whenever part C is
		// present.
		if(vo.isThreeParts()&&(vo.getPartC()==null))//勾选了分包属性时需：分包方非空
			throw this.getBfpException("B-CRT-#CRT#-000005");
	}

	public void updatePlan(PurchasePlanVO ppvo) throws BfpException{
		this.getBfpDao().update(ppvo);
	}
	
		/**
		 * 合同单据号更新
		 * @param cv
		 * @throws BfpException
		 */
		public void updateVocherId(ContractVO cv) throws BfpException{
			// checkProperty runs first so that property errors are reported before the uniqueness
			// test. The update happens only when the LogicKey expression over voucherID and
			// company evaluates to true for this contract.
			this.checkProperty(cv);
			//判断合同编号是否重复
			ExpressionDomain eLEngine = this.getExpressionDomain();
			// The expression result is unboxed to boolean, so the expression must return a
			// non-null Boolean.
			boolean o = (Boolean) eLEngine.getValue("LogicKey(voucherID,company)", cv);
			if(!o){
				throw new BfpException("合同编号已经存在，请调整！");
			}
	        this.getBfpDao().update(cv);
		}
		/**
		 * 根据对象角色关系,获取用户身份(OID)
		 * @throws BfpException
		 */
		  public List getUserRole(String oid) throws BfpException{ 
			  // Returns role names for every role linked, through the authorize-role relation, to
			  // a permission-authorize record whose entity oid is the given oid.
			  String sql = "select t.fname from trole t where t.foid in (select te.froleoid from TPERMISSIONAUTHORIZEROLEREL te join TPERMISSIONAUTHORIZE tp on te.fpermissionauthorizeoid=tp.foid where tp.entityoid=?)";
			  return this.getBfpDao().findBySQL(sql, new Object[]{oid});
		  }
		  
		  public List findContractByType(String type) throws BfpException{
			  return this.getBfpDao().findByHQL("from ContractVO contract where contract.catalog=?", new Object[]{type});
		  }
		  
		  public void updateContract(IBfpValueObject valueObject) throws BfpException {
		      this.getBfpDao().update( valueObject);
		  }


	/**
	 * Normalises and validates one imported contract before saving. It resolves tax,
	 * contract-plan, and project or company subject references on each subject line; checks that
	 * line amounts add up; totals input tax and no-tax amount onto the header; fills defaults; and
	 * finally runs checkSubjectRepeat. Any failed lookup stops the import with a message naming
	 * the offending value.
	 */
	public void importDataCheck(ContractVO vo) throws BfpException {
		//是否要求进项税率
		boolean enditIncomeTax = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProject());
		
        // Restores the voucher ID that save stored under "voucherId". An empty value leaves the
        // current voucher ID untouched.
        String voucherid=(String) vo.getAddInfo("voucherId");
        if(!StringUtils.isEmpty(voucherid)){
            vo.setVoucherID(voucherid); 
        }
		// All of the line handling, header totals and defaults below run only when the
		// subject-line collection exists. With no lines, none of the defaults (gest date,
		// unProjectContract, threeParts) are applied.
		if (vo.getSubjectLine() != null) {
			BigDecimal input = BigDecimal.ZERO;
			BigDecimal noInput = BigDecimal.ZERO;
			for (SubjectLineVO line : (Collection<SubjectLineVO>) vo.getSubjectLine()) {
				// A tax name was imported ("relation_taxs") but did not resolve to a tax entity,
				// so the import is rejected with that name.
				if (StringUtils.isNotEmpty((String) line.getAddInfo("relation_taxs")) && line.getTaxs() == null)
					throw new BfpException("系统不存在此税率【" + line.getAddInfo("relation_taxs") + "】,请核实！");
				
				// An empty project oid selects the company-subject branch further down; a
				// non-empty one selects the project-subject branch.
				String projectOid = (line.getCostproject() == null ? "" : line.getCostproject().getOid());
				String subjectCode = (String) (line.getAddInfo("userData.subjectCode") == null ? "" : line.getAddInfo("userData.subjectCode"));
				String subjectName = (String) (line.getAddInfo("userData.subjectName") == null ? "" : line.getAddInfo("userData.subjectName"));
				String contractPLanoid = line.getContractPLanoid();
				
				// The imported value is first treated as a plan-book code. It is replaced by the
				// oid of the version-1 book with status 2 or 3 in the same project, and the import
				// fails when no such book exists.
				if(StringUtils.isNotEmpty(contractPLanoid)) {
					String sql = "select book.foid oid from TCONTRACTPLANBOOK book where book.fcode=?" +
							" and book.fversion=1 and book.fstatus in (2,3)" +
									" and book.fproject=?";
					List list = this.getBfpDao().findBySQLMap(sql, new Object[]{contractPLanoid, projectOid});
					if(!CollectionUtils.isNotEmpty(list)) {
						throw new BfpException("系统不存在此合约规划【" + contractPLanoid + "】,请核实！");
					}
					
					Map map = (Map) list.get(0);
					contractPLanoid = (String) map.get("oid");
					line.setContractPLanoid(contractPLanoid);
				}
				
				// Each part is rounded to two places before adding, and the line amount must
				// compare equal. compareTo ignores scale, so 100.00 + 13.00 = 113.00 passes
				// against an amount of 113 but fails against 113.01.
				BigDecimal sum = NumberUtils.add(new BigDecimal[]{NumberUtils
						.round(line.getInputTax(),2), NumberUtils
						.round(line.getNoTaxAmount(),2)});
				if (sum.compareTo(line.getAmount()) != 0)
					throw new BfpException("科目行归集金额(" + line.getAmount() + ")不等于不含税金额+进项税额(" + line.getNoTaxAmount() + "+" + line.getInputTax() + "),请核实！");
				// Null parts count as zero in the header totals.
				input = input.add(line.getInputTax() == null ? BigDecimal.ZERO : line.getInputTax());
				noInput = noInput.add(line.getNoTaxAmount() == null ? BigDecimal.ZERO : line.getNoTaxAmount());

				if (line.getTaxs() != null)
					line.setIncomeRates(line.getTaxs().getIncomeRates());
				line.setCompany(vo.getCompany());
				// Project branch: the subject is found by project, name and code among status-3
				// project account lines. The first match is used, and it must be a leaf.
				if (!StringUtils.isEmpty(projectOid)) {
					String hql = "select line from ProjectAccountLineVO line left join line.parent vo where vo.project.oid=?"
							+ " and line.name=? and line.code=? and vo.status=3";
					List<ProjectAccountLineVO> lines = this.getBfpDao().findByHQL(hql, new Object[]{projectOid, subjectName, subjectCode});
					if (CollectionUtils.isEmpty(lines)) {
						throw new BfpException(line.getCostproject().getName() + "下不存在项目科目(" + subjectCode + ":" + subjectName + "),请核实！");
					} else {
						ProjectAccountLineVO projectAccount = lines.get(0);
						if (!projectAccount.isLeaf())
							throw new BfpException("项目科目(" + subjectCode + ":" + subjectName + ")为非子级科目不允许导入,请核实！");
						line.setProjectSubject(projectAccount);
						// A second lookup treats the stored plan reference as a book name (fname),
						// limited to version 1 and status 3. When a row is found its oid replaces
						// the reference; otherwise the value stays as it is.
						if (!StringUtils.isEmpty(line.getContractPLanoid())) {
							String name = line.getContractPLanoid();
							String sql = "select top 1 foid oid from tContractPlanBook where fproject=?"
									+ " and fversion=1 and fstatus=3  and fname=?";
							List cons = this.getBfpDao().findBySQLMap(sql, new Object[]{projectOid, name});
							if (!CollectionUtils.isEmpty(cons)) {
								Map map = (Map) cons.get(0);
								String obj = (String) (map.get("oid") == null ? "" : map.get("oid"));
								line.setContractPLanoid(obj);
							}
						}
					}
				} else {
					// Company branch: the subject is found by company, name and code among
					// status-3 company account lines. The first match must be a leaf.
					String hql = "select line from CmpAndProAccountLineVO line left join line.parent vo where vo.company.oid=?"
							+ " and line.name=? and line.code=? and vo.status=3";
					List<CmpAndProAccountLineVO> lines = this.getBfpDao().findByHQL(hql, new Object[]{vo.getCompany().getOid(), subjectName, subjectCode});
					if (CollectionUtils.isEmpty(lines)) {
						throw new BfpException(vo.getCompany().getName() + "下不存在公司科目(" + subjectCode + ":" + subjectName + "),请核实！");
					} else {
						CmpAndProAccountLineVO setCompanySubject = lines.get(0);
						if (!setCompanySubject.isLeaf())
							throw new BfpException("公司科目(" + subjectCode + ":" + subjectName + ")为非子级科目不允许导入,请核实！");
						line.setCompanySubject(setCompanySubject);
					}
				}

				// Runs after the subject lookups, so with the income-tax setting on, a missing tax
				// is reported only once those lookups have passed for this line.
				if (enditIncomeTax)
					if (line.getTaxs() == null) 
						throw new BfpException("进项税率不可为空,请核实！");
			}
			// The header totals are overwritten with the line sums, so any imported header values
			// for input tax and no-tax amount are discarded.
			vo.setInputTax(input);
			vo.setNoTaxAmount(noInput);
			// Fills derived header fields. A missing project marks the contract as a non-project
			// contract, and a present part C sets the three-parts flag that checkPartC later
			// relies on.
			if (vo.getGestDate() == null)
				vo.setGestDate(vo.getVoucherDate());
			if (vo.getProject() == null)
				vo.setUnProjectContract(true);
			if (vo.getPartC() != null)
				vo.setThreeParts(true);
			// Runs last, once project and company subjects have been set on the lines, because the
			// repeat check compares those accounts.
			checkSubjectRepeat(vo);
		}
		
		if (vo.getContractPaymentItems() != null) {
			for (ContractPaymentItemsVO vo1 : (Collection<ContractPaymentItemsVO>) vo.getContractPaymentItems()) {
				//目前无需校验
			}
		}
	}

	/**
	 * For data-transfer imports, this resolves the purchase department, duty department and
	 * handler from names in addInfo, takes the creator from the handler's user, and rejects
	 * ambiguous names. It then records the voucher ID in addInfo and delegates to the base save.
	 */
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		ContractVO vo = (ContractVO)valueObject;
		// Concatenating with "" makes both a Boolean TRUE and the string "true" match, while a
		// missing key becomes "null" and does not.
		if("true".equals(vo.getAddInfo("_fromDataTransfer") + ""))
		{
			// The comma-separated struIds returned here limit the department and staff searches
			// below to that company structure.
			String coms= StringUtils.stridsByPar(vo.getCompany().getStruId(),true);
			String departName = (String)vo.getAddInfo("userData.purchaseDept");
			if(!StringUtils.isEmpty(departName)) {
				String hql = "from DepartmentVO vo where vo.name=? and vo.company.struId in " + StringUtils.commaStrToSqlInValue(coms);
				List<DepartmentVO> us = getBfpDao().findByHQL(hql, new Object[]{departName});
				// Ambiguity is tested before absence: two or more departments with the name raise
				// the duplicate message, and none raises the not-found message. Exactly one match
				// is accepted.
				if (!CollectionUtils.isEmpty(us) && us.size() > 1)
					throw new BfpException("集团和子公司存在相同名称的部门(" + departName + ")，请核实！");

				if (CollectionUtils.isEmpty(us))
					throw new BfpException(vo.getCompany().getName() + "公司下不存在部门" + departName);

				vo.setPurchaseDept(us.get(0));
			}
			
			departName = (String)vo.getAddInfo("userData.dutyDepartment");
			if(!StringUtils.isEmpty(departName)) {
				String hql = "from DepartmentVO vo where  vo.name=? and vo.company.struId in " + StringUtils.commaStrToSqlInValue(coms);
				List<DepartmentVO> us = getBfpDao().findByHQL(hql, new Object[]{departName});
				if (!CollectionUtils.isEmpty(us) && us.size() > 1)
					throw new BfpException("集团和子公司存在相同名称的部门(" + departName + ")，请核实！");

				if (CollectionUtils.isEmpty(us))
					throw new BfpException(vo.getCompany().getName() + "公司下不存在部门" + departName);

				vo.setDutyDepartment(us.get(0));
			}
			
			// The handler is looked up in the contract's company or under the fixed
			// default-company oid. The first match is taken without a uniqueness test, since
			// duplicates are checked by name further below.
			String gestor = (String)vo.getAddInfo("userData.gestor");
			if(!StringUtils.isEmpty(gestor)) {
				String hql = "from StaffVO vo where vo.company.oid in ('" + vo.getCompany().getOid() + "','_DefaultCompanyOId') and vo.name=?";
				List<StaffVO> us = getBfpDao().findByHQL(hql, new Object[]{gestor});
				if (CollectionUtils.isEmpty(us))
					throw new BfpException(vo.getCompany().getName() + "公司下不存在经办人" + gestor);
				vo.setGestor(us.get(0));
			}
			
			// Also runs for non-import saves inside the import block only, because it sits within
			// the data-transfer branch. The creator becomes the first user bound to the handler's
			// staff record, if any.
			if(vo.getGestor() != null) {
				String sql = "from UserVO vo where vo.staff.oid='" + vo.getGestor().getOid() + "'";
				List<UserVO> us = getBfpDao().findByHQL(sql);
				if(!CollectionUtils.isEmpty(us))
					vo.setCreator(us.get(0));
				
				// Raw SQL over staff joined to org units counts staff with the handler's name
				// within the struId list. More than one is rejected as a duplicate handler.
				sql = "select tname name from TSysCoreStaff vo left join TORGUNIT org on  vo.Tcompanyoid=org.FOID where vo.tname=? and org.FSTRUID in " + StringUtils.commaStrToSqlInValue(coms);
				List list = this.getBfpDao().findBySQLMap(sql, new Object[]{vo.getGestor().getName()});
				if(!CollectionUtils.isEmpty(list) && list.size() > 1)
					throw new BfpException("集团和子公司存在相同的责任人(" + vo.getGestor().getName() + ")，请核实！");
			}
			
		}

        // Stored before the base save so importDataCheck can read the voucher ID back from
        // addInfo.
        vo.setAddInfo("voucherId",vo.getVoucherID());
		return super.save(vo);
	}



	/**
	 * Validation hook run before persisting. Its order matters: import normalisation first, then
	 * the duty-department requirement, then the business checks, and the base beforeSave last.
	 */
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		ContractVO vo = (ContractVO) voucherVO;
		
		// Import normalisation runs first so that derived fields such as threeParts, the header
		// tax totals and the resolved subjects exist before the checks below read them.
		if("true".equals(vo.getAddInfo("_fromDataTransfer") + ""))
			importDataCheck(vo);
		
		// Required in every case, including contracts flagged "costAccount" that skip the rest of
		// the checks.
		if (vo.getDutyDepartment() == null)
			throw new BfpException("责任部门不能为空,请核实!");

		// 带有costAccount标记的不进行校验
		if (vo != null && !vo.getAddInfo().containsKey("costAccount")) {
		
			// Contracts with the dossier flag skip the part C, payment-term, plan-subject,
			// plan-amount and purchase-apply checks. They still go through the duplicate-voucher
			// and finance checks and the line re-indexing.
			if (!vo.isWhetherDossier()) {
				checkPartC(vo);// 分包属性下一定要有：分包方.
				checkContractPaymentControl(vo);
		    	checkHavePlanMoneyNoModifySubject(vo);
		    	
				this.checkContractPlanAmount(vo);
				// Another contract with status 2 or 3 that points at the same purchase apply makes
				// the save fail. The query returns rows only in that case.
				if (vo.getPurchaseApply() != null) {
					String sql = "select FPURCHASEAPPLY ,fStatus from TCONTRACT where FPURCHASEAPPLY   \tin ( select FPURCHASEAPPLY  from TCONTRACT where ( fStatus =2 or fStatus =3)  and  FPURCHASEAPPLY='"
							+vo.getPurchaseApply().getOid()+"')";				
					// An existing contract is excluded from its own duplicate search. Only new
					// contracts go through the purchase-apply state checks in the else branch.
					if(vo.getOid() != null && !"".equals(vo.getOid())){
						sql += " and foid<>'" + vo.getOid() + "' ";
					}else {
						// For a new contract the apply must have status 3. Purchase forms 1 and 2
						// need execution status 4, and form 3 needs execution status 2; otherwise
						// the save is refused before the duplicate query runs.
						if(vo.getPurchaseApply().getStatus() != 3) {
							throw new BfpException("该采购申请单非有效状态,不允许录入合同,请核实!");
						}else if(vo.getPurchaseApply().getPurchaseForm() == 3
										&& vo.getPurchaseApply().getExecutionStatus() != 2) {
							throw new BfpException("该采购申请单尚未进行询价,不允许录入合同,请核实!");
						}else if((vo.getPurchaseApply().getPurchaseForm() == 1
									||vo.getPurchaseApply().getPurchaseForm() == 2)
									&& vo.getPurchaseApply().getExecutionStatus() != 4) {
							throw new BfpException("该采购申请单尚未进行询价,不允许录入合同,请核实!");
						}
					}
					List list = this.getBfpDao().findBySQL(sql);
					if(list != null && !list.isEmpty()) {
						throw new BfpException("该采购申请单已经录入过合同,请核实!");
					}
				
				}
			}
			
			// Runs for dossier contracts as well, since it sits outside the dossier block.
			this.checkRepeatVoucher(vo);
			
			// When the finance engine is on, a "checkCondition" message is sent. Any non-null
			// string reply is treated as the error text and aborts the save.
			if (MessageCenter.isFinanceEnginEnable()) {
				FinanceMessage message = new FinanceMessage(vo, "checkCondition");
				String result = (String) MessageCenter.send(message);
				if (result != null)
					throw new BfpException(result);
			}

			 Collection coll=vo.getSubjectLine();
			 
			 // Lines are sorted by cost project and subject name, numbered from 1 in that order,
			 // and stored back in a LinkedHashSet so iteration keeps the numbering. For example,
			 // three lines get indexes 1, 2 and 3 in sorted order.
			 if(coll!=null&&!coll.isEmpty()){
				List list=new ArrayList(coll);
				CollectionUtils.sort3(list, new String[]{"costproject","subjectName"}, false);
				int index=1;
				Iterator it=list.iterator();
				while(it.hasNext()){
					SubjectLineVO line=(SubjectLineVO)it.next();
					line.setIndex(index);
					index++;
				}
				Set set=new LinkedHashSet();
				set.addAll(list);
				vo.setSubjectLine(set);
			}
		}
		// Always reached unless a check above threw, so the base save processing sees the
		// re-ordered lines.
		super.beforeSave(vo);
	}
	
	/**
	 * Collects every problem instead of stopping at the first. It reports a subject repeated
	 * within the same tax, cost project or company, and contract-plan combination, and a mismatch
	 * between the summed line money and the contract amount. All errors are thrown together at the
	 * end.
	 */
	public void checkSubjectRepeat(ContractVO vo) throws BfpException {
		Collection<SubjectLineVO> subjectLines = vo.getLine("subjectLine");
		if(subjectLines==null||subjectLines.isEmpty()) return ;
		Set<String> repeats=new HashSet<String>();
		List<BfpException> exceptions=new ArrayList<BfpException>();
		BigDecimal amount=BigDecimal.ZERO;

		// The project branch keys duplicates on the project account; the else branch keys them on
		// the company account and uses the line company instead of the cost project.
		if(vo.getProject()!=null){
			label:for (SubjectLineVO subjectLine : subjectLines) {
					if (subjectLine.getOprStatus()==3) continue label;

					// Assigned money is summed before the null-account skip, so lines without an
					// account still count toward the contract total.
					amount=NumberUtils.add(new BigDecimal[]{amount, subjectLine.getAssignMoney()});
					int i=0;
					if(subjectLine.getProAccount()==null) continue label;
					String taxOid=subjectLine.getTaxs()==null?"":subjectLine.getTaxs().getOid();
					String projecto=subjectLine.getCostproject()==null?"":subjectLine.getCostproject().getOid();
					String contractPLanoid=subjectLine.getContractPLanoid()==null?"":subjectLine.getContractPLanoid();
					String taxsoid=subjectLine.getTaxs()==null?"":subjectLine.getTaxs().getOid();

					for (SubjectLineVO subjectLine2 : subjectLines) {

						String taxOid2=subjectLine2.getTaxs()==null?"":subjectLine2.getTaxs().getOid();
						String projecto2=subjectLine2.getCostproject()==null?"":subjectLine2.getCostproject().getOid();
						String contractPLanoid2=subjectLine2.getContractPLanoid()==null?"":subjectLine2.getContractPLanoid();
						String taxsoid2=subjectLine2.getTaxs()==null?"":subjectLine2.getTaxs().getOid();

						if(subjectLine2==null||subjectLine2.getOprStatus()==3) continue ;
						if(subjectLine2.getProAccount()==null) continue ;
						// The inner loop also meets the outer line itself, so i counts the line
						// plus every identical sibling, and i >= 2 means at least one real
						// duplicate. For example, two lines with the same account, tax, cost
						// project and plan each give i = 2.
						if(subjectLine2.getProAccount().getOid().equals(subjectLine.getProAccount().getOid())
								&&taxOid.equals(taxOid2)
								&&projecto.equals(projecto2)
								&&contractPLanoid.equals(contractPLanoid2)
								&&taxsoid.equals(taxsoid2)
								) i++;

					}

					// The repeats set is keyed by account oid only, so an account is reported once
					// even if it repeats under several tax or plan groups.
					if(i>=2&&!repeats.contains(subjectLine.getProAccount().getOid())){
						repeats.add(subjectLine.getProAccount().getOid());
						exceptions.add(new BfpException("科目【"+subjectLine.getProAccount().getCode()+":"+subjectLine.getProAccount().getName()+"】重复"));
					}
				}
		}else{
			// Company-account variant of the loop above, with the same counting and
			// once-per-account reporting.
			label:for (SubjectLineVO subjectLine : subjectLines) {
					if (subjectLine.getOprStatus()==3) continue label;
					amount=NumberUtils.add(new BigDecimal[]{amount, subjectLine.getAssignMoney()});
					int i=0;
					if(subjectLine.getCmpAccount()==null) continue label;
					String taxOid=subjectLine.getTaxs()==null?"":subjectLine.getTaxs().getOid();
					String companyo=subjectLine.getCompany()==null?"":subjectLine.getCompany().getOid();
					String contractPLanoid=subjectLine.getContractPLanoid()==null?"":subjectLine.getContractPLanoid();
					String taxsoid=subjectLine.getTaxs()==null?"":subjectLine.getTaxs().getOid();
					for (SubjectLineVO subjectLine2 : subjectLines) {
						String taxOid2=subjectLine2.getTaxs()==null?"":subjectLine2.getTaxs().getOid();
						String companyo2=subjectLine2.getCompany()==null?"":subjectLine2.getCompany().getOid();
						String contractPLanoid2=subjectLine2.getContractPLanoid()==null?"":subjectLine2.getContractPLanoid();
						String taxsoid2=subjectLine2.getTaxs()==null?"":subjectLine2.getTaxs().getOid();

						if(subjectLine2.getOprStatus()==3) continue ;
						if(subjectLine2.getCmpAccount()==null) continue ;
						if(subjectLine2.getCmpAccount().getOid().equals(subjectLine.getCmpAccount().getOid())
								&&taxOid.equals(taxOid2)
								&&companyo.equals(companyo2)
								&&contractPLanoid.equals(contractPLanoid2)
								&&taxsoid.equals(taxsoid2)) i++;
					}

					if(i>=2&&!repeats.contains(subjectLine.getCmpAccount().getOid())){
						repeats.add(subjectLine.getCmpAccount().getOid());
						exceptions.add(new BfpException("科目【"+subjectLine.getCmpAccount().getCode()+":"+subjectLine.getCmpAccount().getName()+"】重复"));
					}
				}
		}
		// Skipped when the contract amount is null. compareTo ignores scale, so lines of 60 and 40
		// match a contract amount of 100.00.
		if(vo!=null&&vo.getOriginalEffectiveAmount()!=null&&vo.getOriginalEffectiveAmount().compareTo(amount)!=0)
			exceptions.add(new BfpException("科目金额之和不等于合同金额,请核实"));
		// All gathered messages are combined into one exception, so the user sees every duplicate
		// and the total mismatch at once.
		if(exceptions.size()!=0)
			throw this.getBfpException(exceptions);

	}
	
	

	/**
	 * Runs two count queries, both excluding status 7 and, for saved contracts, the contract
	 * itself. The first requires the voucher ID to be unique within the company. The second
	 * requires the title to be unique within the company and project.
	 */
	private void checkRepeatVoucher(ContractVO vo) throws BfpException {
		String sql = "select COUNT(*) from TCONTRACT where fStatus <> 7 and fVoucherId = ? and fCompanyOid = ? ";
		List params = new ArrayList();
		params.add(vo.getVoucherID());
		params.add(vo.getCompany().getOid());
		if(vo.getOid() != null && !"".equals(vo.getOid())){
			sql += " and foid <> ? ";
			params.add(vo.getOid());
		}
		List result = this.getBfpDao().findBySQL(sql, params.toArray());
		// SQL results arrive as a list of rows, each row a list. The count is read from row 0,
		// column 0 and cast to Integer.
		if(result != null && result.get(0) != null){
			int count = (Integer)((List)result.get(0)).get(0);
			if (count > 0)
				throw new BfpException("合同的单据号为逻辑键,不能重复！");
		}
		
		// The company and project filters are added only when those fields are set. A contract
		// without a project therefore has its title checked against every contract in the company,
		// whatever their project.
		params = new ArrayList();
		params.add(vo.getTitle());
		String companyWhere = "";
		if (vo.getCompany() != null) {
			companyWhere = " and fCompanyOid=?";
			params.add(vo.getCompany().getOid());
		}
		String projectWhere = "";
		if (vo.getProject() != null) {
			projectWhere = " and FPROJECT=?";
			params.add(vo.getProject().getOid());
		}
		// The placeholder order is title, then company, then project, which matches the order in
		// which params was filled above.
		sql = "select COUNT(*) from TCONTRACT where fStatus <> 7 and FTITLE = ?" + companyWhere + projectWhere;
		if(vo.getOid() != null && !"".equals(vo.getOid())){
			sql += " and foid <> ? ";
			params.add(vo.getOid());
		}
		result = this.getBfpDao().findBySQL(sql, params.toArray());
		if(result != null && result.get(0) != null){
			int count = (Integer)((List)result.get(0)).get(0);
			if (count > 0)
				throw new BfpException("公司+项目+合同名称  不允许重复，请核实！");
		}
	}


	/**
	 * Before the in-matter save, this enforces at least one live subject line when both cost
	 * settings are on, and writes the contract plan book. It then either updates and adjusts
	 * subjects, when "subjectAdjust" is set, or saves through the base class.
	 */
	public IBfpValueObject saveInMatter(IBfpValueObject valueObject) throws BfpException {
		ContractVO vo = (ContractVO)valueObject;
		boolean tempSave = Boolean.TRUE.equals(vo.getAddInfo("tempSave"));
		
		boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), (ProjectVO) vo.getProject());
		boolean enableSubNot = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), (ProjectVO) vo.getProject());
		// Both settings must be on. Lines whose oprStatus is 3 do not count, so a contract whose
		// lines all have oprStatus 3 is treated as having no subject.
		if(enableSubject && enableSubNot) {
			if(vo.getSubjectLines() == null || vo.getSubjectLines().isEmpty())
				throw new BfpException("科目不能为空,请核实!");
			else {
				boolean flag = true;
				Iterator it = vo.getSubjectLines().iterator();
				while(it.hasNext()) {
					SubjectLineVO su = (SubjectLineVO) it.next();
					if(su.getOprStatus() != 3){
						flag = false;
						break;
					}
				}
				if(flag)
					throw new BfpException("科目不能为空,请核实!");
			}
		}
		// The plan book is written before the save or update, so a failure in either still follows
		// this write.
		CostHelper helper = new CostHelper(this.getBfpDao());
		helper.writeContractPlanBook((IAssignObject)valueObject);	
		// The subject-adjust path updates instead of saving, and applies the subject adjustment to
		// the object returned by updateInMatter.
		if(Boolean.TRUE.equals(valueObject.getAddInfo("subjectAdjust"))){
			vo = (ContractVO)super.updateInMatter(valueObject);
			helper.subjectAdjust(vo);
			return vo;
		}

		return super.saveInMatter(valueObject);
	}
	
	/**
	 * Runs only when addInfo "saveInMatter" is TRUE. It refuses to drop a project subject from the
	 * contract while a settlement or payment-plan voucher of this contract still uses it. For
	 * example, if a settlement line uses subject A and the contract's live lines now hold only B,
	 * the save fails naming A.
	 */
	public void validationCostaccount(ContractVO vo) throws BfpException {
		if(!Boolean.TRUE.equals(vo.getAddInfo("saveInMatter")))
			return;
		Collection<SubjectLineVO> subject=vo.getSubjectLine();
		ProjectAccountLineVO pro=null;
		Set<String> contractSubs=new HashSet<String>();
		if(subject!=null){
			ArrayList<SubjectLineVO> listCon=new ArrayList<SubjectLineVO>(subject);
			for(int i=0;i<listCon.size();i++){
				SubjectLineVO planLine=listCon.get(i);
				if(planLine.getOprStatus()==3) continue;
				if(planLine.getProAccount()==null) continue;
				contractSubs.add(planLine.getProAccount().getOid());
			}
		}
		// Every settlement of the contract is loaded, whatever its status, and each of its subject
		// lines is checked against the remaining contract subjects.
		String hql=" from ContractSettlementVVO vo where vo.contract.oid='"+vo.getOid()+"'";
		List<ContractSettlementVVO> list1=this.getBfpDao().findByHQL(hql);
		if(list1!=null&&list1.size()>0){
			for(int i=0;i<list1.size();i++){
				ContractSettlementVVO settlement=list1.get(i);
				Collection<ContractSettlementVSubjectLineVO> colls=settlement.getContractSettlementVSubjectLine();
				List<ContractSettlementVSubjectLineVO> listSet=new ArrayList<ContractSettlementVSubjectLineVO>(colls);
				for(int j=0;j<listSet.size();j++){
					ContractSettlementVSubjectLineVO line=listSet.get(j);
					pro=line.getProjectSubject();
					if(pro!=null&&!contractSubs.contains(pro.getOid())){
						throw new BfpException(pro.getName()+"科目:在合同结算已经引用，不允许删除！");
					}
				}
			}
		}
		// The same check applied to the contract's payment-plan vouchers, with a message naming
		// the payment application.
		String hql1=" from ContractPaymentPlanVVO vo where vo.contract.oid='"+vo.getOid()+"' ";
		List<ContractPaymentPlanVVO> list2=this.getBfpDao().findByHQL(hql1);
		if(list2!=null&&list2.size()>0){
			for(int i=0;i<list2.size();i++){
				ContractPaymentPlanVVO settlement=list2.get(i);
				Collection<ContractPaymentPlanVSubjectLineVO> colls=settlement.getContractPaymentPlanVSubjectLine();
				List<ContractPaymentPlanVSubjectLineVO> listSet=new ArrayList<ContractPaymentPlanVSubjectLineVO>(colls);
				for(int j=0;j<listSet.size();j++){
					ContractPaymentPlanVSubjectLineVO line=listSet.get(j);
					pro=line.getProjectSubject();
					if(pro!=null&&!contractSubs.contains(pro.getOid())){
						throw new BfpException(pro.getName()+"科目:在合同付款申请已经引用，不允许删除！");
					}
				}
			}
		}
	}
	
	/**
	 * 检查合同付款控制，勾选了合同付款申请按付款条款控制
	 * @throws BfpException
	 */
	protected void checkContractPaymentControl(ContractVO vo) throws BfpException {
		// Counts live payment terms (oprStatus other than 3). The exception fires as soon as a
		// second term with advance deduction is seen.
		boolean hasItems = false;
		int buckleInAdvance = 0;
		if(vo.getContractPaymentItems() != null) {
			for(IDetailValueObject line : (Collection<IDetailValueObject>) vo.getContractPaymentItems())
				if(line.getOprStatus() != 3) {
					hasItems = true;
					if(((ContractPaymentItemsVO)line).isBuckleInAdvance())
						buckleInAdvance ++;
					if(buckleInAdvance > 1)
						throw new BfpException("不能重复扣预付！");
				}
		}
		// With the payment-control setting on, at least one live payment term is required; terms
		// with oprStatus 3 do not count.
		boolean b = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.contractPaymentControl, vo.getCompany(), vo.getProject());
		if(b && !hasItems) 
			throw new BfpException("合同付款申请按付款条款控制时，付款条款不能为空！");
	}
	
	/**
	 * 执行合同规划控制校验
	 * @param valueObject
	 * @throws BfpException
	 */
	protected void checkContractPlanAmount(IBfpValueObject valueObject) throws BfpException {
		
		// First checks the whole plan through getPlanSurplus. When the contract has a plan and
		// assign lines, it then checks each line against its own planned amount. A negative
		// overall surplus throws immediately, so the per-line check runs only when the total fits.
		BigDecimal surplus = getPlanSurplus(valueObject);
		if(surplus.floatValue() < 0.00f){
			throw new BfpException("变更后 合同签约+变更金额不能大于规划金额，请核实!");
		}else if(((IAssignObject)valueObject).getContractPlan() != null && ((IAssignObject)valueObject).getAssignSubjectLines() != null){
				for(IAssignSubject assignSubject : (Collection<IAssignSubject>) ((IAssignObject)valueObject).getAssignSubjectLines()) {
					BigDecimal amount = assignSubject.getAssignMoney();
					boolean inPlan = false;
					BigDecimal planAmount = null;
					if(assignSubject.getProjectSubject() != null) {
						Collection c = ((IAssignObject)valueObject).getContractPlan().getContractPlanBookSubjectLine();
						if(c != null) {
							for(Iterator it = c.iterator(); it.hasNext();) {
								ContractPlanBookSubjectLineVO book = (ContractPlanBookSubjectLineVO) it.next();
								if(book.getProjectAccount().getOid().equals(assignSubject.getProjectSubject().getOid())){
									inPlan = true;
									planAmount = book.getPlanAmount();
									break;
								}
							}
						}
						// A subject missing from the plan gets plan amount zero but leaves inPlan
						// false, so it can never trigger the per-line error.
						planAmount = (planAmount==null? BigDecimal.ZERO : planAmount);
						assignSubject.setPlanAmount(planAmount);
					}
					// Lines without a project subject keep whatever plan amount they already
					// carry.
					planAmount = (assignSubject.getPlanAmount() == null? BigDecimal.ZERO : assignSubject.getPlanAmount());
					BigDecimal unPlanAmount = (assignSubject.getUnPlanAmount() == null? BigDecimal.ZERO : assignSubject.getUnPlanAmount());
					// Per-line surplus = plan - assigned - unplanned. For example, plan 100,
					// assigned 80 and unplanned 30 give -10, which fails for a subject inside the
					// plan.
					BigDecimal planSurplus = planAmount.subtract(amount).subtract(unPlanAmount);
					
					// The comparison uses floatValue, so the sign test is done in float precision.
					if(planSurplus.floatValue() < 0.00f && inPlan){
						throw new BfpException("合约规划内的科目行("+assignSubject.getProjectSubject().getName()+")，规划余量不能小于0,请核实!");
					}
				}
		}	
	}
	
	/**
	 * Returns plan amount minus approved alteration total, contract amount and unplanned amount,
	 * with nulls as zero. Without a plan it returns zero, which passes the check. For example,
	 * 1000 - 100 - 800 - 50 = 50.
	 */
	protected BigDecimal getPlanSurplus(IBfpValueObject valueObject) throws BfpException {
		ContractVO vo = (ContractVO)valueObject;
		if(vo != null && vo.getContractPlan() != null) {
			BigDecimal amount = vo.getContractPlan().getAmount();
			amount = (amount==null ? BigDecimal.ZERO:amount);
			
			// The alteration domain is fetched by the name "ContractAlterationV"; the second
			// argument passed is null.
			BigDecimal alterAmount = ((ContractAlterationVDomain)this.getDomain("ContractAlterationV")).getSumAletertionMoneyByContractAndOid(vo, null);
			alterAmount=(alterAmount==null ? BigDecimal.ZERO : alterAmount);	
			
			BigDecimal contractAmount = vo.getOriginalEffectiveAmount();
			contractAmount = (contractAmount == null? BigDecimal.ZERO : contractAmount);
			
			BigDecimal unPlanAmount = vo.getUnContPlanAmount();
			unPlanAmount = (unPlanAmount == null? BigDecimal.ZERO : unPlanAmount);
			
			BigDecimal surplus =amount.subtract(alterAmount).subtract(contractAmount).subtract(unPlanAmount);
			return surplus;
		}else{
			return BigDecimal.ZERO;
		}
	}

	/**
     * 单据保存和更新前，设置[有合约规划后不可修改科目]：<br>
     * <p>
     * 参数设置开启后只有存在合约规划科目时，科目后期不可以修改，否则提示——<br>
     * “有合约规划时不可修改科目！”
     * 
     * @param vo
     * @throws BfpException
     */
	protected void checkHavePlanMoneyNoModifySubject(ContractVO vo) throws BfpException {
    	// No plan means nothing to compare.
    	if(vo.getContractPlan()==null){
    		return;
    	}
    	
		// With the setting on, the project-account oids of the plan-book lines and of the assign
		// lines must form the same set. Lines without an account count as "".
		boolean b = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.havePlanMoneyNoModifySubject, vo.getCompany(), vo.getProject());
    	if(b) {
    		List list1=new ArrayList();
    		if(vo.getContractPlan().getContractPlanBookSubjectLine()!=null){
        		Iterator it=vo.getContractPlan().getContractPlanBookSubjectLine().iterator();
        		while(it.hasNext()){
        			ContractPlanBookSubjectLineVO line=(ContractPlanBookSubjectLineVO) it.next();
        			list1.add(line.getProjectAccount()==null?"":line.getProjectAccount().getOid());
        		}
    		}
    		List list2=new ArrayList();
    		if(vo.getAssignSubjectLines()!=null){
        		Iterator it=vo.getAssignSubjectLines().iterator();
        		while(it.hasNext()){
        			IAssignSubject line=(IAssignSubject) it.next();
        			list2.add(line.getProjectSubject()==null?"":line.getProjectSubject().getOid());
        		}
    		}
    		// Mutual containsAll ignores order and duplicates. Plan {A, B} matches lines {B, A,
    		// A}, but lines {A} fail.
    		boolean same=list1.containsAll(list2)&&list2.containsAll(list1);
    		if(!same){
    			throw new BfpException("有合约规划时不可修改科目！");
    		}
    	}
	}
	
	/**
	 * Retention balance = margin money - payment-plan amounts whose fund has inExpenseProperty
	 * '84' - charged-back amounts, both summed over status 2 and 3. For example, 500 - 200 - 50 =
	 * 250.
	 */
	public BigDecimal findRetentionBalance(ContractVO contractVO)throws BfpException{
		//合同付款申请sum(合同质保金)
		List<BigDecimal> applySumPayments=this.getBfpDao().findByHQL(
				"select sum(ContractPaymentPlanVVO.paymentPlanOAmount) from ContractPaymentPlanVVO ContractPaymentPlanVVO where ContractPaymentPlanVVO.contract.oid =? "
				+"and ContractPaymentPlanVVO.status in (2,3) "
				+"and ContractPaymentPlanVVO.fundName.inExpenseProperty = '84'",
				new Object[]{contractVO.getOid()});
		//质保金池sum(合同质保金)
		List<BigDecimal> chargeSumAmounts =this.getBfpDao().findByHQL(
				"select sum(ChargeBackMoneyVO.applyChargeMoney) from ChargeBackMoneyVO ChargeBackMoneyVO where ChargeBackMoneyVO.contract.oid =? "
				+"and ChargeBackMoneyVO.status in (2,3)",
				new Object[]{contractVO.getOid()});				
		// A sum over no rows comes back as a single null element, which is read as zero. The
		// margin money itself is used as is.
		BigDecimal balance=contractVO.getMarginMoney()//质保金额
		.subtract(applySumPayments.get(0)==null?BigDecimal.ZERO:applySumPayments.get(0))//质保付款金额
		.subtract(chargeSumAmounts.get(0)==null?BigDecimal.ZERO:chargeSumAmounts.get(0));//已收回质保金
		return balance;	
	}
	
	
	/**
	 * 单据的作废
	 * @param voucherVO
	 * @return
	 * @throws BfpException
	 */
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		return super.cancel(voucherVO);
	}

	/**
	 * 获取指定的已审核合同对应的计划付款信息列表
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public List getContractPaymentInfoList(ContractVO contract)
			throws BfpException {
		// Returns raw view rows of twelve columns for the contract, keeping only those with
		// paymentPlanOffset 0. It matches the two-argument overload called with false.
		String sql = "SELECT v.contractId,v.planOid,v.planStatus,v.planId,v.paymentPlanDate,v.fundNameOid,v.fundName,v.inExpenseProperty, "
			+ "v.paymentAmount,v.havePayment,v.paymentRemark,v.paymentPlanOffset FROM dbo.View_ContractPaymentInfo v "
			+ " WHERE v.paymentPlanOffset=0 and v.contractId ='" + contract.getOid() + "'";
		List rs = this.getBfpDao().findBySQL(sql);
		return rs;
	}

	/**
	 * 获取指定的已审核合同对应的计划付款信息列表
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public List getContractPaymentInfoList(ContractVO contract, boolean offset)
			throws BfpException {
		// The flag chooses rows with paymentPlanOffset 1 when true or 0 when false. The selected
		// columns are the same as in the single-argument version.
		String sql = "SELECT v.contractId,v.planOid,v.planStatus,v.planId,v.paymentPlanDate,v.fundNameOid,v.fundName,v.inExpenseProperty, "
			+ "v.paymentAmount,v.havePayment,v.paymentRemark,v.paymentPlanOffset FROM dbo.View_ContractPaymentInfo v "
			+ " WHERE v.contractId ='" + contract.getOid() + "' ";
		if(offset)
			sql += " and v.paymentPlanOffset = 1 ";
		else
			sql += " and v.paymentPlanOffset = 0 ";
		List rs = this.getBfpDao().findBySQL(sql);
		return rs;
	}

	/**
	 * 获取指定的已提交合同对应的计划付款信息列表
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public List getSubmitContractPaymentInfoList(ContractVO contract)
			throws BfpException {
		// Filters on planStatus 3 and selects eleven columns without paymentPlanOffset, so callers
		// reading by position must not expect the twelfth column.
		String sql = "SELECT v.contractId,v.planOid,v.planStatus,v.planId,v.paymentPlanDate,v.fundNameOid,v.fundName,v.inExpenseProperty, "
			+ "v.paymentAmount,v.havePayment,v.paymentRemark "
			+ " FROM dbo.View_ContractPaymentInfo v "
			+ " WHERE v.contractId ='" + contract.getOid() + "'" + " and v.planStatus = " + 3;
		List rs = this.getBfpDao().findBySQL(sql);
		return rs;
	}

	/**
	 * 获取指定的已审核合同对应的合同变更信息列表
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public List getContractAlterationInfoList(ContractVO contract)
			throws BfpException {
		// Returns view rows of contract id, alteration amount, input tax and no-tax amount for the
		// contract.
		String sql = "SELECT v.contractId,v.alterationAmount,v.inputTax,v.noTaxAmount"
					+ " FROM dbo.View_ContractAlterationInfoEff v"
					+ " WHERE contractId ='" + contract.getOid() + "'";
		List rs = this.getBfpDao().findBySQL(sql);
		return rs;
	}

	/**
	 * 获取指定的已审核合同对应的保证金信息列表
	 * @param contracts
	 * @return
	 * @throws BfpException
	 */
	public List getContractMarginMoneyInfoList(
			Collection<ContractVO> contracts) throws BfpException {
		// The oids are built as a quoted, comma-separated list. The trailing comma is cut before
		// use.
		String oids = "";
		if(contracts != null &&  contracts.size() > 0){
			for(Iterator it = contracts.iterator(); it.hasNext();) {
				ContractVO contract = (ContractVO)it.next();
				oids += "'" + contract.getOid() + "',";
			}
		}
		String sql = "SELECT v.contractId,v.marginMoney,v.paymentAmount,v.havePayment,v.chargeAmount,v.balance " 
						+ "FROM dbo.View_ContractMarginMoneyInfo v ";
		// A null or empty collection adds no where clause, so the query returns margin rows for
		// every contract in the view.
		if(!StringUtils.isEmpty(oids)){
			oids = oids.substring(0,oids.length()-1);
			sql += "where v.contractId in (" + oids + ")";
		}
		List rs = this.getBfpDao().findBySQL(sql);
		return rs;
	}

	/**
	 * 获取指定的保证金信息
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public List getContractMarginMoneyInfoList(ContractVO contract)
			throws BfpException {
		String sql = "SELECT v.contractId,v.marginMoney,v.paymentAmount,v.havePayment,v.chargeAmount,v.balance " 
			+ "FROM dbo.View_ContractMarginMoneyInfo v where v.contractId = '"+contract.getOid()+"'";
		List rs = this.getBfpDao().findBySQL(sql);
		return rs;
	}

	/**
	 * 根据合同获取合同的产品行信息
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public List getContractProductLineInfoList(ContractVO contract) throws BfpException {
		// Returns one row of view columns per product line of the contract. The columns cover
		// contract, settlement, progress, order and check counts and amounts.
		String sql = "SELECT v.contractOid,v.contract,v.deliveryType,v.productOid,v.productName,"
							+ "v.unitOid,v.unit,v.unitScale,v.specifybrand,v.specification,v.checkPrice,"
							+ "v.contractUnitPrice,v.contractCount,v.contractAmount,v.settlementCount,v.settlementAmount,"
							+ "v.progressCount,v.progressAmount,v.orderCount,v.orderAmount,v.checkCount,v.checkAmount "
						+ "FROM dbo.View_ContractProductLineInfo v where v.contractOid='"+contract.getOid()+"'";
		List rs = this.getBfpDao().findBySQL(sql);
		return rs;
	}
	/**
	 * 合同是否存在生效的中止、终结、结算<br>
	 * 1、合同未保存时返回false<br>
	 * @param contract
	 * @param contractStatus		1-结算；2-中止/终结
	 * @param containsProcress		是否包括在审的结算/中止单
	 * @return
	 * @throws BfpException
	 */
	public boolean checkContractStatus(ContractVO contract, short contractStatus, boolean containsProcress) throws BfpException {
		// Reads one row of the status view, whose columns are [settlement, settlement_process,
		// stop, stop_process]. It returns true when the chosen column is greater than zero and
		// false when the contract is null or unsaved.
		Number index = null;
		if(contract != null && contract.getOid() != null){
			String sql = "SELECT v.settlement,v.settlement_process,v.stop,v.stop_process " 
							+ "FROM dbo.View_ContractStatus v where v.fOid='" + contract.getOid() + "'";
			List<List<Number>> rs = this.getBfpDao().findBySQL(sql);
			// With containsProcress true, type 1 reads column 0 and type 2 reads column 2; with
			// false, they read columns 1 and 3. contractStatus must be 1 or 2, because any other
			// value leaves index null before intValue is called.
			if(containsProcress){
				switch (contractStatus) {//结算--中止、终结
				case 1:
					index = rs.get(0).get(0);
					break;
				case 2:
					index = rs.get(0).get(2);
					break;
				}
			}else{
				switch (contractStatus) {//结算--中止、终结
				case 1:
					index = rs.get(0).get(1);
					break;
				case 2:
					index = rs.get(0).get(3);
					break;
				}
			}
			if(index.intValue() > 0)	
				return true;
			else
				return false;
		}else{
			return false;
		}
	}

	/**检查合同是否第一次关联采购申请单<br>
	 * @param contract
	 * @throws BfpException
	 */
	private int checkIsPurchaseFirstContract(ContractVO contract) throws BfpException {
		// Counts stored contracts with status 2 or 3 that point at this purchase apply. Zero is
		// returned when the contract has no apply. writeSubmit acts when the count is 0 and
		// unWriteSubmit when it is 1.
		if(contract.getPurchaseApply() != null){
			List<List<Integer>> rs = this.getBfpDao()
									.findBySQL("SELECT COUNT(*) "
												  + "FROM dbo.TCONTRACT "
												  + "WHERE FPURCHASEAPPLY = '" 
												  + contract.getPurchaseApply().getOid()
												  + "' AND fStatus IN ('2','3')");
			if(rs.get(0)!=null)
				return rs.get(0).get(0).intValue();
		}
		return 0;
	}

	/**合同提交时回写发生额或占用额和报警<br>
	 * 回写合约规划<br>
	 * @param valueObject
	 * @throws BfpException
	 */
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		// On submit, this writes the contract's amounts and, when the contract is the apply's
		// first, its source's amounts, if locking applies. It sends over-standard cost warnings
		// when enabled, and always writes the contract plan book last.
		IShareObject shareObject = (IShareObject)valueObject;
		// Both conditions must hold; otherwise no amounts are written, but the cost warning and
		// plan-book write below still run.
		if(shareObject.isLock() && lockEnable(shareObject)){
			this.writeAmount(valueObject,(short) 1,true);
			PurchasePlanVO plan = ((ContractVO)valueObject).getPurchaseApply();
			// Purchase form 2 sources its amount from the status-3 direct purchase apply tied to
			// the same purchase apply. Other forms use the contract's relative object. In both
			// cases the contract is written with flag true and the source with flag false.
			if(plan != null && plan.getPurchaseForm() == 2){
				List<DirectPurchaseApplyVO> list = this.getBfpDao()
										.findByProperties(
								 				"DirectPurchaseApplyVO", 
								 				new String[]{"purchaseApply","status"}, 
								 				new Object[]{((ContractVO)valueObject).getPurchaseApply(),(short) 3}, 
								 				new short[]{1},
								 				new String[]{"purchaseApply"},
								 				new short[]{1});
				if(list != null && !list.isEmpty()){
					DirectPurchaseApplyVO directPurchase = list.get(0);
					// The source is written only when no stored contract with status 2 or 3
					// already uses the apply.
					if(directPurchase != null && this.checkIsPurchaseFirstContract((ContractVO)valueObject) == 0)
						this.writeAmount(directPurchase,(short) 1,false);
				}
			}else if(shareObject != null && shareObject.getRelative() != null && this.checkIsPurchaseFirstContract((ContractVO)valueObject) == 0)
				this.writeAmount(shareObject.getRelative(),(short) 1,false);
		}
		//超标准预警
		boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(valueObject.getCompany(), (ProjectVO) ((ContractVO)valueObject).getProject());
		// Warnings go out only when unit-price cost is enabled and at least one warning staff
		// member is configured.
		Collection costWarnStaff = CostSettingsUtil.getInstance().getCostWarnStaff(valueObject.getCompany(),(ProjectVO) ((ContractVO)valueObject).getProject());
		if(enableSubject && costWarnStaff!=null && !costWarnStaff.isEmpty())
			this.costOutWarnMessage(shareObject,costWarnStaff);
		
		// Runs on every submit, whether or not locking applied.
		new CostHelper(this.getBfpDao()).writeContractPlanBook((IAssignObject)valueObject);	
	}

	/**
	 * 合同撤销提交时回退发生额或占用额<br>
	 * 回退合约规划<br>
	 * @param valueObject
	 * @throws BfpException
	 */
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		// Reverses writeSubmit with the flags swapped. The stored original contract is written
		// with false, and the source with true when exactly one stored contract uses the apply.
		// The plan book is always rolled back at the end.
		IShareObject shareObject = (IShareObject)valueObject;
		if(shareObject.isLock() && lockEnable(shareObject)){
			PurchasePlanVO plan = ((ContractVO)valueObject).getPurchaseApply();
			if(plan != null && plan.getPurchaseForm() == 2){
				// The stored version is loaded from the DAO, so the amounts released are those
				// recorded in storage, not edits on the passed object.
				IShareObject originalObject = (IShareObject) this.getBfpDao().findOriginalValueObject(valueObject);
				this.writeAmount(originalObject,(short) 1,false);
				
				List<DirectPurchaseApplyVO> list = this.getBfpDao()
										.findByProperties(
								 				"DirectPurchaseApplyVO", 
								 				new String[]{"purchaseApply","status"}, 
								 				new Object[]{((ContractVO)valueObject).getPurchaseApply(),(short) 3}, 
								 				new short[]{1},
								 				new String[]{"purchaseApply"},
								 				new short[]{1});
				if(list != null && !list.isEmpty()){
					DirectPurchaseApplyVO directPurchase = list.get(0);
					// A count of 1 is taken as this contract being the apply's only user.
					if(directPurchase != null && this.checkIsPurchaseFirstContract((ContractVO)valueObject) == 1)
						this.writeAmount(directPurchase,(short) 1,true);
				}
			}else{
				 // Non-form-2 path: both the amounts and the relative object come from the stored
				 // original.
				 IShareObject originalObject = (IShareObject) this.getBfpDao().findOriginalValueObject(valueObject);
				 this.writeAmount(originalObject,(short) 1,false);
				 if(originalObject.getRelative() != null && this.checkIsPurchaseFirstContract((ContractVO)valueObject) == 1)
					 this.writeAmount(originalObject.getRelative(),(short) 1,true);
			}
		}
		// Runs even when locking is off, mirroring the unconditional write in writeSubmit.
		new CostHelper(this.getBfpDao()).unWriteContractPlanBook((IAssignObject)valueObject);
	}

	/**
	 * 合同审核时执行保存合同和周边查询估算调差信息操作。
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// On validation, stamps the valid time if missing, records the linked purchase plan's
		// execution status and sets it to 5, saves estimate-adjustment history under the contract
		// source name, and finally runs the base hook.
		ContractVO vo  = (ContractVO) valueObject;
		if(vo.getValidTime()==null){
			vo.setValidTime(new Timestamp(System.currentTimeMillis()));
		}
		// The previous execution status is copied from the in-memory purchase plan into
		// oldExecutionStatus in the same update that sets status 5.
		if(vo.getPurchaseProgramme()!=null&&vo.getPurchaseProgramme().getPurchasePlan()!=null){
			this.getBfpDao().updatePropertiesByPrimaryKey(
					new PurchasePlanVO().getMClassValueObjectCode(),
					new String[]{"executionStatus","oldExecutionStatus"},
					new Object[]{(short) 5,vo.getPurchaseProgramme().getPurchasePlan().getExecutionStatus()} ,
					vo.getPurchaseProgramme().getPurchasePlan().getOid());
		}
		
		//保存合同和周边查询估算调差历史信息。第二个参数srcName——单据名称；第三个参数srcVoucherLineOid——引用的单据明细主键；第四个参数excludeAlterOid——不需要考虑的合同变更单主键。
		this.saveEstimateAlterHistory(vo,"合同",null,null);
		// The history is saved before the base validation hook runs.
		super.writeValidate(valueObject);
	}
	
	/**
	 * 合同弃审时恢复采购申请的执行状态。
	 */
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// On reversal, writes the purchase plan's in-memory execution status into both
		// executionStatus and oldExecutionStatus, then runs the base hook.
		ContractVO vo  = (ContractVO) valueObject;
		if(vo.getPurchaseProgramme()!=null&&vo.getPurchaseProgramme().getPurchasePlan()!=null){
			this.getBfpDao().updatePropertiesByPrimaryKey(
					new PurchasePlanVO().getMClassValueObjectCode(),
					new String[]{"executionStatus","oldExecutionStatus"},
					new Object[]{vo.getPurchaseProgramme().getPurchasePlan().getExecutionStatus(),vo.getPurchaseProgramme().getPurchasePlan().getExecutionStatus()} ,
					vo.getPurchaseProgramme().getPurchasePlan().getOid());
		}
		super.unWriteValidate(valueObject);
	}
	
	/**
	 * Lists title and plan-book name for other contracts with status 2 or 3 that use the given
	 * contract plan. The oid passed is excluded.
	 */
	public List checkContractPlan(String contractPlan,String contractOid)throws BfpException{
		
		String sql="select t.ftitle,b.fname from tcontract t left join tContractPlanBook b on b.foid=t.fcontractplan where t.fcontractplan =? and t.fstatus in (2,3) and t.foid!=?";
		
		List list=this.getBfpDao().findBySQL(sql, new Object[]{contractPlan, contractOid});
		return list;
		
	}


	/**
	 * @param theChange  变更金额
	 * @param theApplication	申请其他付款金额(不是保证金的其他付款）
	 * @param isGuaranteeMoney	本次申请的是否是保证金付款
	 * @param theGuaranteeMoney	本次申请的保证金金额
	 * @return
	 */
	public boolean checkPaymentApplication(BigDecimal theChange, BigDecimal theApplication, boolean isGuaranteeMoney, BigDecimal theGuaranteeMoney) throws BfpException{
		boolean flag = false;
		return flag;
	}
	
	/**
	 * 获取指定合约规划下其他合同（已提交、已生效）的签约金额之和。
	 * @param contractPlan
	 * @param contractOid
	 * @return
	 */
	public BigDecimal getContractSignMoneyByContractPlan(String contractPlan,String contractOid)throws BfpException{
		// Sums the original effective amount of other contracts with status 2 or 3 under the plan.
		// A sum over no rows yields one null element, so callers can receive null despite the zero
		// default.
		BigDecimal signMoney=BigDecimal.ZERO;
		String HQL="select sum(vo.originalEffectiveAmount) from ContractVO vo where vo.contractPlan.oid= ? and vo.status in (2,3) " +
		" and vo.oid<>?";
		List list=this.getBfpDao().findByHQL(HQL, new Object[]{contractPlan, contractOid});
		if(list!=null&&!list.isEmpty()){
			signMoney=(BigDecimal)list.get(0);
		}
		return signMoney;
	}
	
	/**
	 * 获取指定合约规划下其他合同变更单（已提交、已生效）的变更金额之和。
	 * @param contractPlan
	 * @param alterationOid
	 * @return
	 */
	public BigDecimal getContractALterVMoneyByContractPlan(String contractPlan,String alterationOid)throws BfpException{
		// Same pattern for alteration vouchers of contracts under the plan, excluding the given
		// alteration. It can also return null when nothing matched.
		BigDecimal alterVMoney=BigDecimal.ZERO;
		String HQL="select sum(vo.originalAmount) from ContractAlterationVVO vo where vo.contract.contractPlan.oid= ? and vo.status in (2,3) and vo.oid<>?";
		List list=this.getBfpDao().findByHQL(HQL, new Object[]{contractPlan, alterationOid});
		if(list!=null&&!list.isEmpty()){
			alterVMoney=(BigDecimal)list.get(0);
		}
		return alterVMoney;
	}
	
	/**
	 * 保存某个合同的调差信息。
	 * @param contractOid
	 * @param list
	 */
	public void saveEstimateAlterLines(String contractOid, List list)throws BfpException {
		// Brings the stored estimate-adjustment lines of one contract in line with the row maps.
		// Unknown oids are inserted, known ones are updated, and stored lines missing from the
		// rows are deleted. For example, stored {X, Y} with rows {X, Z} updates X, inserts Z with
		// a new oid and deletes Y.
		ContractVO vo=new ContractVO();
		String hql="from EstimateAlterLineVO where parent='"+contractOid+"'";
		List lines=this.getBfpDao().findByHQL(hql);
		vo.setOid(contractOid);
		for (Iterator<Map> it1=list.iterator();it1.hasNext();) {
			Map rowdata=it1.next();
			String oid=(String) rowdata.get("oid");
			// Backslashes and single quotes in the oid are escaped before it goes into the
			// fetchFirst expression. A null oid becomes the text "null".
			EstimateAlterLineVO line=(EstimateAlterLineVO) CollectionUtils.fetchFirst(lines, "oid.equals('"+String.valueOf(oid).replace("\\", "\\\\").replace("'", "\\'")+"')");
			if(line==null){
				line =new EstimateAlterLineVO();
				// New lines get a generated oid, not the row's oid, and use a stub parent holding
				// only the contract oid.
				line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				line.setAcctName((String) rowdata.get("acctName"));
				line.setSubjectId((String) rowdata.get("subjectId"));
				line.setCreateTime(new Timestamp(System.currentTimeMillis()));
				line.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
				line.setCreator(this.getUser());
				// Row values must be strings: the amount is parsed by BigDecimal, the voucher date
				// by Timestamp.valueOf (yyyy-[m]m-[d]d hh:mm:ss[.f...]) and the version by
				// Integer.valueOf. A malformed value aborts the whole call.
				line.setEstimateAlterAmount(new BigDecimal((String) rowdata.get("estimateAlterAmount")));
				line.setEstimateAlterRemark((String) rowdata.get("estimateAlterRemark"));
				line.setVoucherDate(Timestamp.valueOf((String) rowdata.get("voucherDate")));
				line.setSrcName((String) rowdata.get("srcName"));
				line.setParent(vo);
				line.setNewVersion(Integer.valueOf((String) rowdata.get("newVersion")));
				this.getBfpDao().insert(line);
			}else{
				// Lines whose source is the contract literal get their editable fields refreshed.
				// Lines from any other source only take the new version number.
				if(rowdata.get("srcName").equals("合同")){
					line.setAcctName((String) rowdata.get("acctName"));
					line.setSubjectId((String) rowdata.get("subjectId"));
					line.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
					line.setEstimateAlterAmount(new BigDecimal((String) rowdata.get("estimateAlterAmount")));
					line.setEstimateAlterRemark((String) rowdata.get("estimateAlterRemark"));
					line.setNewVersion(Integer.valueOf((String) rowdata.get("newVersion")));
				}else{
					line.setNewVersion(Integer.valueOf((String) rowdata.get("newVersion")));
				}
				this.getBfpDao().update(line);
			}
		}
		// Deletion pass. Each row needs a non-null oid because oid.equals is called on it.
		for (Iterator<EstimateAlterLineVO> it = lines.iterator(); it.hasNext();) {
			EstimateAlterLineVO line = it.next();
			boolean has = false;
			for (Iterator<Map> it1=list.iterator();it1.hasNext();) {
				Map rowdata=it1.next();
				String oid=(String) rowdata.get("oid");
				if(oid.equals(line.getOid())){
					has=true;
					break;
				}
			}
			if (!has) {
				this.getBfpDao().delete(line);
			}
		}		
	}	
	
	/**
	 * 合同超标准预警消息给相关人
	 * @param shareObject 某个单据
	 * @param costWarnStaff 需要发送预警信息人员范围 
	 * @throws BfpException 
	 * */
	public void costOutWarnMessage(IShareObject shareObject,Collection costWarnStaff) throws BfpException {
		
		// For each live cost subject, this compares the subject's accumulated amount with its
		// target cost. When the ratio reaches the pre-warning scale, it messages the first user of
		// each warning staff member. Only contracts and contract alterations get a voucher type;
		// for any other object the message is built but not sent.
		String curOid = shareObject.getOid();
		String msgInfo = "";
		String voucherType="";
		if (shareObject instanceof ContractVO){
			voucherType ="合同";
		} else if (shareObject instanceof ContractAlterationVVO) {
			voucherType ="合同变更";
		}
		Collection<ICostSubject> subjectLines = shareObject.getSubjectLines();

		if (subjectLines != null && !subjectLines.isEmpty()) {
			for (Iterator<ICostSubject> it = subjectLines.iterator(); it.hasNext();) {
				ICostSubject costSubject = it.next();
				if (costSubject.getOprStatus() != 3) {
					// Lines without a cost subject are skipped; the project oid is taken from the
					// cost subject's project.
					if(costSubject.getCostSubject()!=null){
						String subject = costSubject.getCostSubject().getOid();
						String projectoid=(costSubject.getCostSubject()==null?null:costSubject.getCostSubject().getProject().getOid());
						//获取该科目下的目标成本信息
						String sql = "SELECT RECORD.FFINALCOST,LINE.FFORBIDSCALE,LINE.FPREWARNSCALE,LINE.FCTRLLEVEL,LINE.FSTRUID,LINE.FLEAF, "
								+ "LINE.FACCTNAME FROM TCOSTRECORDS RECORD "
								+ " Inner JOIN TPROJECTACCOUNTLINE LINE ON LINE.FOID=RECORD.FSUBJECT WHERE RECORD.FPROJECT='" + projectoid + "' "
								+ " and RECORD.FSUBJECT='" + subject + "'";
						// Only the first cost-record row is used, for its final cost, pre-warning
						// scale and control level.
						List lst = this.getBfpDao().findBySQLMap(sql, null);
						if(lst!=null && !lst.isEmpty()) {
							Map finalInfo = (Map) lst.get(0);
							BigDecimal FFINALCOST =NumberUtils.getBD( finalInfo.get("FFINALCOST"));
							BigDecimal FPREWARNSCALE =NumberUtils.getBD(  finalInfo.get("FPREWARNSCALE")) ;
							// The control level must come back as an Integer, since it is cast
							// directly.
							int ctrlLevel = (Integer) finalInfo.get("FCTRLLEVEL");
							// Warnings need a positive final cost and a positive pre-warning
							// scale, and control level 1.
							if(FFINALCOST.compareTo(BigDecimal.ZERO)>0 && FPREWARNSCALE.compareTo(BigDecimal.ZERO)>0){
								if(ctrlLevel==1) {
									// The accumulated amount starts with this line's amount. The
									// two sums below add other alteration-subject rows and
									// staff-apply lines (status 2 or 3) for the same subject, each
									// excluding this line's oid.
									BigDecimal happened=NumberUtils.getBD(costSubject.getAmount());
									//累计本科目 合同金额
									sql="select sum(famount) from V_ContractAlterSubjectII where fprojectsubject='"+subject+"' and foid<>'"+costSubject.getOid()+"'";
									// The SQL result is a list of rows, and the sum is column 0 of
									// row 0.
									List l = this.getBfpDao().findBySQL(sql);
									if(l!=null&&!l.isEmpty()) {
										List currnList = (List) l.get(0);
										if(currnList!=null && !currnList.isEmpty()) 
											happened = NumberUtils.add(new BigDecimal[]{happened, NumberUtils.getBD(currnList.get(0))});
									}
									//累计本科目 员工借款金额
									sql="select sum(fapplyamount) from TStaffApplyLine mx, TStaffApply sa  where fsubjectP='"+subject+"' and sa.fstatus in(2,3) and mx.foid<>'"+costSubject.getOid()+"'";
									List l1 = this.getBfpDao().findBySQL(sql);
									if(l1!=null&&!l1.isEmpty()) {
										List currnList = (List) l1.get(0);
										if(currnList!=null && !currnList.isEmpty()) 
											happened = NumberUtils.add(new BigDecimal[]{happened, NumberUtils.getBD(currnList.get(0))});
									}

									// The ratio is rounded to 4 places, multiplied by 100 and set
									// to 2 places HALF_UP. For example, 85,000 / 100,000 gives
									// 0.8500, then 85.00%, which triggers a warning at a scale of
									// 80.
									BigDecimal warnRate = NumberUtils.div(happened ,FFINALCOST ,4 ).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);//保留两位小数
									if(warnRate.compareTo(FPREWARNSCALE)>=0) {
										UserVO user;
										// Staff without a user are skipped, and each staff member
										// contributes at most one receiver.
										List receiverList=new ArrayList();
										Iterator itc=costWarnStaff.iterator();
										while(itc.hasNext()) {
											StaffVO staff = (StaffVO) itc.next();
											if(staff!=null) {
												List listU=(List) ((UserDomain)this.getDomain("User")).findUserByStaff(staff.getOid());
												if(listU!=null && !listU.isEmpty()) {
													user = (UserVO) listU.get(0);
													receiverList.add(user);
												}
											}
										}
										msgInfo = voucherType+"单据号【"+shareObject.getVoucherID()+"】下的科目【"
												+costSubject.getCostSubject().getName()+"】当前占目标成本比例为:"
												+warnRate+"%,"
												+"已经超过目标成本预警比例(预警比例："+FPREWARNSCALE+"%)！";
										// The link is "<page>,showInformation,<oid>", with the
										// page chosen by voucher type.
										if(voucherType.equals("合同")){
											String  url = "A_ContractRegister"+",showInformation,"+curOid;
											MessageCenter.sendBiz(this.getUser(), receiverList, msgInfo, url, PushRange.costWarn); 											
										}else if(voucherType.equals("合同变更")){
											String  url = "A_ContractAlteration"+",showInformation,"+curOid;
											MessageCenter.sendBiz(this.getUser(), receiverList, msgInfo, url, PushRange.costWarn); 											
										}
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
	 * 保存合同估算调差历史信息
	 * @param contract
	 * @param srcName
	 * @param srcVoucherLineOid
	 * @param excludeAlterOid
	 * @throws BfpException
	 */
	public void saveEstimateAlterHistory(ContractVO contract, String srcName, String srcVoucherLineOid,
			String excludeAlterOid) throws BfpException {
		//保存前置处理，获取最新的周边查询调差信息
		String sql = "SELECT FESTIMATEALTERAMOUNT amount,FSUBJECTID subject from TESTIMATEALTERLINE mx "
			+ " where fparent='" + contract.getOid() + "' "
			+ " and  fvoucherdate=(select max(fvoucherdate) from TESTIMATEALTERLINE mx2 where mx2.fparent='"
			+ contract.getOid()
			+ "' and mx2.FSUBJECTID=mx.FSUBJECTID)";
		// Fetches, for each subject of the contract, the amount on its most recent history line
		// (highest voucher date). This is the baseline for deciding whether a new history line is
		// needed.
		List lstE = this.getBfpDao().findBySQLMap(sql, null);
		Collection<SubjectLineVO> lines = contract.getSubjectLine();
		List listChecked=new ArrayList();
		if(lines!=null && !lines.isEmpty()){
			for(Iterator<SubjectLineVO> it = lines.iterator(); it.hasNext();) {
				SubjectLineVO line = it.next();
				// Only lines with a project subject are handled. Only the first line for each
				// subject is compared and recorded.
				if(line.getProjectSubject() != null) {
					String subject=line.getProjectSubject().getOid();
					// The remaining estimate is the line's estimate minus the money of status 2 or
					// 3 alterations of this contract on that subject. The excluded alteration, if
					// given, is left out.
					BigDecimal preAmount = NumberUtils.getBD(line.getEstimateAlterAmount());
					//合同变更金额
					BigDecimal estamiteRest=BigDecimal.ZERO;
			        sql="SELECT isNull(sum(fmoney),0) from TCONTRACTALTERATIONVSUBJECTLINE asl inner join TCONTRACTALTERATIONV ca on asl.fParent=ca.fOid and ca.fStatus in(2,3)  where asl.fProjectSubject='"+subject+"' and ca.fcontract='"+contract.getOid()+"'";
			        if(!StringUtils.isEmpty(excludeAlterOid)){
			        	sql=sql+" and ca.foid<>'"+excludeAlterOid+"'";
			        }
			        List rs2=this.getBfpDao().findBySQL(sql, null);
			        if(rs2!=null&&!rs2.isEmpty())
			        	estamiteRest=NumberUtils.getBD(((List)rs2.get(0)).get(0));
			        
			        // A result at or below zero is floored to zero. For example, an estimate of
			        // 200 minus 300 altered records 0.
			        estamiteRest=NumberUtils.sub(preAmount,estamiteRest);
			        if(estamiteRest.compareTo(BigDecimal.ZERO)<=0) estamiteRest=BigDecimal.ZERO;
			        
			        if(!listChecked.contains(subject)){
			        	listChecked.add(subject);
			        	BigDecimal amount = BigDecimal.ZERO;
			        	if(lstE != null && !lstE.isEmpty()) {
			        		for(Iterator<Map> it2 = lstE.iterator(); it2.hasNext();) {
			        			Map map = it2.next();
			        			if(subject.equals(map.get("subject"))){
			        				amount = NumberUtils.getBD(map.get("amount"));
			        				break;
			        			}
			        		}
			        	}
			        	// A new history line is inserted only when the remaining estimate differs
			        	// from the latest recorded amount, or from zero when none exists. For
			        	// example, a remaining 700 against a recorded 650 inserts 700, while 700
			        	// against 700 inserts nothing.
			        	if(amount.compareTo(estamiteRest)!=0){
				        	EstimateAlterLineVO lineE = new EstimateAlterLineVO();
				        	lineE.setOid(
							ObjectIdGenerator.generateId(ServiceContext._singleton()
									.getConnection(this.getLoginNo())));
				        	lineE.setAcctName(line.getProjectSubject().getCode()+":"+line.getProjectSubject().getName());
				        	lineE.setSubjectId(subject);
				        	lineE.setCreateTime(new Timestamp(System.currentTimeMillis()));
				        	lineE.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
				        	lineE.setCreator(this.getUser());
				        	lineE.setSrcName(srcName);
				        	lineE.setSrcVoucherLineOid(srcVoucherLineOid);
				        	lineE.setVoucherDate(new Timestamp(System.currentTimeMillis()));
				        	lineE.setParent(contract);
			        	
				        	lineE.setEstimateAlterAmount(estamiteRest);
				        	this.getBfpDao().insert(lineE);
			        	}
			        }
				}
			}
		}
	}
	/**
	 * 按照指定时间计算合同在该时刻的各项金额。<br>
	 * @param vo
	 * @param time
	 * @return
	 */
	public Map getContractInfoValueByTime(ContractPaymentPlanVVO vo,
			String time) throws BfpException {
		// Returns one map of the contract's amounts as of time, or an empty map when the contract
		// is not in status 3. Each figure counts only vouchers last updated before time.
		ContractVO contract = vo.getContract();
		if(vo==null||contract==null){
			return null;
		}
		// An empty time defaults to the current moment, formatted as yyyy-MM-dd HH:mm:ss.
		if (StringUtils.isEmpty(time)) {
			Calendar cl = Calendar.getInstance();
			time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cl.getTime());
		}		
		
		Map map=new HashMap();
		// Produced value and pressed contract money come from an effective settlement (status 3,
		// type other than 1) when one is joined; otherwise they are summed from progress
		// settlements. Funds with finExpenseProperty 84 are left out of applied, cut and paid
		// amounts and summed separately as appyMargin.
		String sql="SELECT "
		+"ht.foid oid,"
		+"ht.fOriginalEffectiveAmount effectiveAmount," //合同金额
		+"ht.fMarginMoney marginMoney,  "
		+"alterationAmount= (SELECT sum(FORIGINALAMOUNT) from TCONTRACTALTERATIONV bg where bg.FCONTRACT=ht.foid and bg.fstatus in(2,3) and bg.fLastUpdTime<?)," //累计变更金额
		+" produceValue=(case isnull(js.foid,'') when '' then  (SELECT sum(FSETTLEMENTMONEY) from TCONTRACTPROGRESSSETTLEMENT pv " 
		+" where pv.FCONTRACT=ht.foid and pv.fstatus in(2,3) and pv.fLastUpdTime<?) else js.fsettlementMoney end)," //累计确认产值
		+" pressContractMoney=(case isnull(js.foid,'') when '' then  (SELECT sum(fpressContractMoney) from TCONTRACTPROGRESSSETTLEMENT pv " 
		+" where pv.FCONTRACT=ht.foid and pv.fstatus in(2,3) and pv.fLastUpdTime<?) else js.fsettlementMoney end)," //累计压合同款 
		//累计申请金额
		+" applySumAmount=(select sum(FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV sq,TMONEYNAME kx " 
		+" WHERE sq.FCONTRACT=ht.foid and sq.fStatus in(2,3) and sq.FFUNDNAME=kx.foid and kx.finExpenseProperty<>84 and sq.fLastUpdTime<?),"
		+" cutAmount=(select sum(fcutAmount) from TCONTRACTPAYMENTPLANV sq,TMONEYNAME kx" 
		+" WHERE sq.FCONTRACT=ht.foid and sq.fStatus in(2,3) and sq.FFUNDNAME=kx.foid and kx.finExpenseProperty<>84 and sq.fLastUpdTime<?),"
		+" paiedAmount=(select sum(FnowPayment) from TCONTRACTPAYMENTPLANV sq,TFinancePayMake make, TFinancePayMakeLine mx,TSERVICECOMEGOBOOK book,TMONEYNAME kx" 
		+" WHERE sq.FCONTRACT=ht.foid and sq.foid=book.fmclassNameOid and mx.fparent=make.foid  " 
		+" and mx.fbookoid=book.foid and book.fStatus<>7 " 
		+" and sq.FFUNDNAME=kx.foid and kx.finExpenseProperty<>84 and sq.fStatus in(2,3) and make.fStatus in(2,3) and sq.fLastUpdTime<? and make.fLastUpdTime<=?),"
		+" appyMargin=(select sum(FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV sq ,TMONEYNAME kx " 
		+"  WHERE sq.FCONTRACT=ht.foid and sq.FFUNDNAME=kx.foid and kx.finExpenseProperty=84 and sq.fStatus in(2,3) and sq.fLastUpdTime<?)"
		+" from TCONTRACT ht left join tcontractSettlementV js on js.fcontract=ht.foid and js.fstatus=3 and js.fcontractSettlementType<>1 and js.fLastUpdTime<?"
		+" where ht.fstatus=3 and ht.foid=?";
		// There are nine time values, in placeholder order: alteration, produced value, pressed
		// money, applied, cut, paid (plan and payment make), margin, then the settlement join,
		// followed by the contract oid. The payment make uses <= while the other bounds use <.
		Object[] params = new Object[]{time, time, time, time, time, time, time, time, time, contract.getOid()};
		List list = this.getBfpDao().findBySQLMap(sql, params);
		// Only the first row is used. When no row comes back, the empty map created above is
		// returned.
		if(CollectionUtils.isNotEmpty(list)){
			map=(Map)list.get(0);
		}
		return map;
	}
}
