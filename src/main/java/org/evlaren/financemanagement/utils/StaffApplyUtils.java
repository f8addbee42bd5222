/*
 * Static helpers for staff expense applications tied to direct purchase requests. Each database
 * call gets a BfpDao from BeanFactoryUtil using the current login number. queryHaveApplyAmount
 * sums the amounts applied against one purchase line and subject. getSubjectShareMap calls it for
 * each linked application line and compares the result with the purchase line amount to build
 * per-subject balances. getCurrentApplyAmount totals the linked lines, and
 * constructNewStaffApplyVO makes a deep copy through Java serialization.
 */
package org.evlaren.financemanagement.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.DirectPurchaseSubjectLineVO;

public final class StaffApplyUtils {
	
	/**
	 * 查询直接采购申请单下，某个专项费用科目下明细行的已申请金额
	 * @param askOid 采购申请单OID
	 * @param askLineOid 申请单明细
	 * @param subjectOid 专项科目OID
	 * @return 已申请的金额
	 * @throws BfpException
	 */
	@SuppressWarnings("deprecation")
	public static final BigDecimal queryHaveApplyAmount(String askOid,String askLineOid,String subjectOid) throws BfpException{
		BigDecimal amount = BigDecimal.ZERO;
		// The subquery matches subject code, parent and line OID together, so at most that one
		// purchase line qualifies.
		String sql = "select sum(line.FapplyAmount) amt from TStaffApplyLine line ";
		sql = sql +" where line.fpurchaseLineOid in (select foid from TDirectpurchasesubjectline where fprojectSubjectCode='"+escapeLiteral(subjectOid)+"' and fParent='"+escapeLiteral(askOid)+"' and foid='"+escapeLiteral(askLineOid)+"')";
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", ServiceContext._singleton().getLogInNo());
		// SUM over no rows leaves null in the cell, so the method can return null;
		// getSubjectShareMap maps that to zero.
		List list = bfpDao.findBySQL(sql);
		if(list != null && !list.isEmpty()){
			List li = (List) list.get(0);
			amount = (BigDecimal) li.get(0);
		}
		
		return amount;
	}
	
	/**
	 * 获取员工报销的申请金额【报销单主档】
	 * @param vo 报销单主档
	 * @return 申请金额
	 * @throws BfpException
	 */
	public static final BigDecimal getCurrentApplyAmount(StaffApplyVO vo) throws BfpException{
		BigDecimal currentApplyAmount = BigDecimal.ZERO; //申请金额
		
		Collection lines = vo.getLine("staffApplyLine");
		if(lines == null || lines.isEmpty()){
			return currentApplyAmount;
		}else{
			for(Iterator it = lines.iterator(); it.hasNext();){
				StaffApplyLineVO line = (StaffApplyLineVO) it.next();
				// Lines whose purchase line OID is null or blank after trimming are skipped. For
				// example, linked lines of 100 and of null amount plus an unlinked line of 50 give
				// 100.
				if(line.getPurchaseLineOid() == null || line.getPurchaseLineOid().trim().equals("")) continue;//申请明细行与采购申请单关联OID为空，则价格不纳入统计
				
				BigDecimal amount = line.getApplyAmount();
				if(amount != null)
					currentApplyAmount = currentApplyAmount.add(amount);
			}
		}
		
		return currentApplyAmount;
	}
	
	/**
	 * 报销主档中的本次报销明细行金额分摊专项科目
	 * @param vo 报销主档
	 * @return 返回报销主档中的本次报销明细行金额分摊专项费用科目
	 * @throws BfpException
	 */
	@SuppressWarnings("deprecation")
	public static final Map<ICostSubject, BigDecimal> getSubjectShareMap(StaffApplyVO vo) throws BfpException {
		Map<ICostSubject,BigDecimal> map = new HashMap<ICostSubject,BigDecimal>();
		// The DAO is fetched once before the loop and reused for each findByPrimaryKey call.
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", ServiceContext._singleton().getLogInNo());
		
		Collection lines = vo.getLine("staffApplyLine");
		if(lines == null || lines.isEmpty()){
			return map;
		}else{
			Set<String> subjectOids = new HashSet<String>();
			for(Iterator it = lines.iterator(); it.hasNext();){
				StaffApplyLineVO line = (StaffApplyLineVO) it.next();
				String lineOid = line.getPurchaseLineOid();
				if(lineOid == null || lineOid.trim().equals("")) continue;//申请明细行与采购申请单关联OID为空，则价格不纳入统计
				
				ProjectAccountLineVO subject = line.getSubjectP();
				
				//返回值是 已全部申请的金额
				BigDecimal haveApplyAmt = queryHaveApplyAmount(vo.getPurchaseAsk().getOid(),lineOid,subject.getOid());
				BigDecimal allApplyAmt = haveApplyAmt == null ? BigDecimal.ZERO : haveApplyAmt;
				//已全部申请的金额与直接采购申请单上该行金额的差额
				
				DirectPurchaseSubjectLineVO askLine = (DirectPurchaseSubjectLineVO) bfpDao.findByPrimaryKey(new DirectPurchaseSubjectLineVO().getMClassValueObjectCode(), lineOid);
				// For example, 1200 applied against a line amount of 1000 gives 200; a negative
				// value means the line still has room.
				BigDecimal balance = allApplyAmt.subtract(askLine.getAmount());

				//报销明细行专项科目在科目统计中的值
				if(map.get(subject) == null){
					map.put(subject, balance);
				}else{
					BigDecimal amt = map.get(subject);
					balance = amt.add(balance);
					map.put(subject, balance);
				}
				subjectOids.add(subject.getOid());
			}
			return map;
		}
	}
	
	/**
	 * The copy works only if vo and everything it references can be serialized. On success the
	 * StaffApplyVO created first is replaced by the deserialized one.
	 */
	public static StaffApplyVO constructNewStaffApplyVO( StaffApplyVO vo) throws BfpException {
		StaffApplyVO newVO = new StaffApplyVO();
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try{
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(vo);
			oos.close();
			ByteArrayInputStream bais = new ByteArrayInputStream(baos
					.toByteArray());
			ObjectInputStream ois = new ObjectInputStream(bais);
			newVO = (StaffApplyVO) ois.readObject();
			ois.close();
		}catch(Exception e){
			e.printStackTrace();
			// The stack trace is printed, and a BfpException is thrown without the original cause
			// attached.
			throw new BfpException();
		}
		return newVO;
	}

	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
