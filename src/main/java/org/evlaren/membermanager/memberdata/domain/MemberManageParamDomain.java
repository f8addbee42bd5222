/*
 * Vets, saves and applies a company's automatic member-upgrade rules, with each line pairing a
 * member level with an OGNL formula over sign counts and payment flags. parseFormula admits a
 * formula only if checkFormula accepts every node of its tree. beforeSave runs each formula on
 * sample figures, and save passes the stored record to MemberManageUtil under the company's oid.
 * updateMemberLevel queues updateMemberLevel2, which sums a member's subscriptions and payments by
 * SQL, updates the sign count and records a level change for the first line whose formula holds.
 */
package org.evlaren.membermanager.memberdata.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ognl.Node;
import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.membermanager.memberdata.util.MemberManageUtil;
import org.evlaren.membermanager.memberdata.vo.MemberManageParamLineVO;
import org.evlaren.membermanager.memberdata.vo.MemberManageParamVO;
import org.evlaren.membermanager.membershipmanager.domain.MemberChangeDomain;
import org.evlaren.membermanager.membershipmanager.vo.MemberChangeVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;
import org.evlaren.projectmanagement.crm.domain.LockRunnable;
import org.evlaren.projectmanagement.crm.domain.ScheduledThreadPool;

public class MemberManageParamDomain extends HdBasicDataDomain implements IMemberManageParamDomain{

	/** What an upgrade formula is made of: its figures by name, numbers, arithmetic, comparisons and logic. */
	private static final List<String> FORMULA_TERMS = Arrays.asList("ASTConst", "ASTProperty", "ASTAnd", "ASTOr", "ASTNot",
			"ASTEq", "ASTNotEq", "ASTLess", "ASTLessEq", "ASTGreater", "ASTGreaterEq", "ASTAdd", "ASTSubtract", "ASTMultiply",
			"ASTDivide", "ASTRemainder", "ASTNegate", "ASTTest");

	/**
	 * Parses an upgrade formula, refusing any other term (a method, constructor, static member, text,
	 * assignment or path), so that it computes from its figures alone.
	 */
	public static Object parseFormula(String formula) throws OgnlException {
		Node tree = (Node) Ognl.parseExpression(formula);
		checkFormula(tree);
		return tree;
	}

	/**
	 * Walks the tree depth first and throws OgnlException, carrying the node's text, at the first
	 * term it refuses.
	 */
	private static void checkFormula(Node node) throws OgnlException {
		String term = node.getClass().getSimpleName();
		// As && binds tighter than ||, a node is refused if its class is unlisted, if it is a
		// property whose text is not one identifier (so "a.b" fails), or if it is a constant whose
		// text opens with a quote, even across lines.
		if (!FORMULA_TERMS.contains(term) || "ASTProperty".equals(term) && !node.toString().matches("[A-Za-z_]\\w*")
				|| "ASTConst".equals(term) && node.toString().matches("(?s)[\"'].*")) {
			throw new OgnlException(node.toString());
		}
		// A property's children are not visited, since its text has already been matched whole.
		for (int i = 0; !"ASTProperty".equals(term) && i < node.jjtGetNumChildren(); i++) {
			checkFormula(node.jjtGetChild(i));
		}
	}

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
		MemberManageParamVO vo = (MemberManageParamVO) valueObject;
		
		Collection<MemberManageParamLineVO> lines = vo.getMemberManageParamLine();
		
		
		if(lines!=null){
			//用样例值校验每条升级公式能否正常求值
			Map m = new HashMap();
			// Only these three sample keys exist; any other figure a formula names is absent from
			// this map.
			m.put("signCnt", 1);
			m.put("firstPayed", true);
			m.put("allPayed", true);
			Iterator<MemberManageParamLineVO> it = lines.iterator();
			while(it.hasNext()){
				MemberManageParamLineVO line = it.next();
				if(StringUtils.isEmpty(line.getCalculFormula())){
					continue;
				}
				String cal = line.getCalculFormula();
				String levelName = line.getMemberLevel()!=null?line.getMemberLevel().getName():"";
				try {
					// The result must cast to Boolean: "signCnt + 1" yields 2 here and throws
					// ClassCastException, which, like a parse or evaluation error, refuses the
					// save with a message naming the level.
					Boolean value = (Boolean) Ognl.getValue(parseFormula(cal), m);
				} catch (OgnlException e) {
					throw new BfpException(levelName+"的自动升级规则设置公式存在问题,请核实!");
				} catch (ClassCastException e) {
					throw new BfpException(levelName+"的自动升级规则设置公式存在问题,请核实!");
				}
			}
		}
		
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		MemberManageParamVO vo = (MemberManageParamVO) super.save(valueObject);
		// The record is stored under the company's oid, the key updateMemberLevel2 reads
		// parameters back by, so later upgrades use these rules.
		MemberManageUtil.updateCache(vo.getCompany().getOid(), vo);
		return vo;
	}

	/**
	 * An inner class, so run reaches the enclosing domain's updateMemberLevel2; any exception is
	 * printed and goes no further.
	 */
	public class UpdateMemberLevelRunnable implements LockRunnable{
		private String member;
		public UpdateMemberLevelRunnable(String member) {
			this.member = member;
		}
		public void run() {
			try {
				updateMemberLevel2(member);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

			public String getName() {
				return "point";
			}
		
	}
	
	
	
	
	/**
	 * Returns at once; the work runs about three seconds later on ScheduledThreadPool, so its
	 * failures never reach the caller.
	 */
	public void updateMemberLevel(String member) throws BfpException {
		ScheduledThreadPool.executeDelay(new UpdateMemberLevelRunnable(member), 3, TimeUnit.SECONDS);
	}

	public void updateMemberLevel2(String member) throws BfpException {
		MembershipVO ms = (MembershipVO) findByPrimaryKey("MembershipVO", member);
		
		//1自动升级规则
		MemberManageParamVO vo = MemberManageUtil.getMemberManageParam(ms.getCompany().getOid());
		
		if(!vo.isMemberLevelRule()){
			return;
		}
		
		// Adds one count column per property type, named by its code: code A gives A_signCnt, the
		// member's subscriptions on rooms of that type, which is 0 when there are none.
		String sql = "select foid oid,fcode code,fname name from TPROPERTYTYPE";
		List pts = this.getBfpDao().findBySQL(sql,true);
		
		StringBuilder sb = new StringBuilder("");
		Iterator it = pts.iterator();
		while(it.hasNext()){
			Map item =(Map) it.next();
			String cs = "ISNULL(sum(case when tmp.pt='"+item.get("oid")+"' then 1 else 0 end),0) "+item.get("code")+"_signCnt,";
			sb.append(cs);
		}
		
		// Only voucher types of at least st are counted: 3 normally, 2 when toMembership is "1".
		String st = "3";
		if("1".equals(vo.getToMembership())){
			st="2";
		}
		// For each subscription of status 2 or 3, firstPay and allPay sum paid minus due over its
		// pay-plan lines whose money name has a listed expense property, and allPay's list is
		// wider; quotes in the member key are doubled.
		sql = "select "+sb.toString()+" ISNULL(sum(1),0) signCnt,ISNULL(sum(firstPay),0.00) firstPay,ISNULL(sum(allPay),0.00) allPay "+
			   "from (" +
			   		"select s.foid c,r.fpropertyType pt," +
			   		"(select sum(fpayedAmount-famount) from TSalePayPlan spp left join TMoneyName mn on mn.foid=spp.fmoneyName " +
			   		"where spp.froom=s.froom and fsaleOpporunity=s.fsaleOpporunity and mn.finExpenseProperty in (1,4,81,106,107,108)) firstPay,"+
			   		"(select sum(fpayedAmount-famount) from TSalePayPlan spp left join TMoneyName mn on mn.foid=spp.fmoneyName " +
			   		"where spp.froom=s.froom and fsaleOpporunity=s.fsaleOpporunity and mn.finExpenseProperty in (1,2,3,4,81,106,107,108)) allPay "+
			   		"from TSUBSCRIBEV s left join TROOM r on s.froom=r.foid " +
			   		"where s.fstatus in (2,3) and s.fmenberOid='"+member.replace("'", "''")+"' and s.fsaleVoucherType>="+st+
			   ") tmp left join TPROPERTYTYPE pt on pt.foid=tmp.pt ";
				
		// An aggregate select without GROUP BY gives one row even when there are no subscriptions,
		// and that row then holds zeros.
		List lists = getBfpDao().findBySQL(sql, true);
		
		Map param =null;
		
		if(lists.size()>0){
			Map item = (Map) lists.get(0);
			param = new HashMap(item);
			
			BigDecimal firstPay = (BigDecimal) item.get("firstPay");
			BigDecimal allPay = (BigDecimal) item.get("allPay");
			// A balance of zero or more counts as paid: 100 paid against 120 due gives -20 and
			// false, while no plan lines give 0.00 and true.
			param.put("firstPayed", firstPay.compareTo(BigDecimal.ZERO)>=0);
			param.put("allPayed", allPay.compareTo(BigDecimal.ZERO)>=0);
		}
		
		if(param==null){
			return ;
		}
		
		if(ms!=null){
			ms.autoWriteInfo();
		}
		
		// The stored sign count never drops: stored 5 and counted 3 writes 5.
		Integer cnt = (Integer) param.get("signCnt");
		cnt = ms.getSignCnt()>cnt?ms.getSignCnt():cnt;
		
		
		getBfpDao().executeBySQL("update TMembership set fsignCnt=?,fimNumber=? where foid=?", new Object[]{cnt,ms.getImNumber(),ms.getOid()});
		
		// This is a sorted copy by index, so the stored collection keeps its order; the first line
		// in this order whose formula holds decides the level.
		List<MemberManageParamLineVO>  levels = new ArrayList<MemberManageParamLineVO>( vo.getMemberManageParamLine());
		CollectionUtils.sort(levels, "index",true);
		
		ExpressionDomain expressionDomain = (ExpressionDomain) getDomain("Expression");
		
		MemberChangeDomain memberChangeDomain = (MemberChangeDomain) getDomain("MemberChange");
		it = levels.iterator();
		while(it.hasNext()){
			MemberManageParamLineVO l =(MemberManageParamLineVO) it.next();
			if(l.getMemberLevel()==null || l.getCalculFormula()==null){
				continue;
			}
			Object res = expressionDomain.calExpression(l.getCalculFormula(), param);
			System.out.println(l.getCalculFormula()+"-"+res);
			// The text comparison accepts a Boolean true or the string "true"; anything else
			// counts as false.
			if("true".equals(""+res)){				
				// A change is saved only if the matched level differs from the current one; the
				// walk ends at the first match either way.
				if(!l.getMemberLevel().getOid().equals(ms.getMenberLevel().getOid())){
					MemberChangeVO changeVO = new MemberChangeVO();
					
					setSystemProperty(changeVO);
					setHdProperty(changeVO);
					changeVO.setVoucherDate(new Date(System.currentTimeMillis()));
					changeVO.setHandler(getUser()!=null?getUser().getName():"系统管理员");
					changeVO.setGestor(getUser()!=null?getUser().getStaff():null);
					changeVO.setMembership(ms);
					changeVO.setCompany(ms.getCompany());
					changeVO.setChangeType((short)4);
					changeVO.setOldLevel(ms.getMenberLevel());
					changeVO.setNewLevel(l.getMemberLevel());
					changeVO.setOldId(ms.getMenberNo());
					changeVO.setNewId(ms.getMenberNo());
					changeVO.setOldStatus(ms.getMemberStatus());
					changeVO.setNewStatus(ms.getMemberStatus());
					changeVO.setOprStatus((short)1);
					changeVO.setAddInfo("saveInMatter", true);
					changeVO.setStatus((short)2);
					changeVO.setChangeDate(new Date(System.currentTimeMillis()));
					
					changeVO.setRemark("根据参数设置的升级规则自动升级");
					
					memberChangeDomain.save(changeVO);
				}
				break;
			}else{
				// A false formula on the current level ends the walk: with lines L1, L2, L3 and
				// the member at L2, L3 is never evaluated.
				if(l.getMemberLevel().getOid().equals(ms.getMenberLevel().getOid()))
					break;
			}
		}
		
		
		
	}

}
