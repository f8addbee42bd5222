/*
 * Turns finance source vouchers into balanced accounting certificate entry lines and keeps the
 * source vouchers linked to the saved certificate. calCertificateEditData groups the source lines
 * with getFinanceCollLineByType, picks the enabled rule settings of the account book for each
 * group, and hands each rule and its lines to a createEditLine helper. Those helpers use the
 * business-object, money-name, abstract-text and amount lookups further down. beforeSave numbers
 * the voucher and checks that debit equals credit. The submit, validate and remove hooks stamp or
 * clear the certificate voucher ID on the source tables, keep the link tables in step, and send a
 * finance "remove" message. Certificate type "1" reads sale collection vouchers, "2" pay vouchers
 * and "3" finance collection vouchers.
 */
package org.evlaren.salemangement.financeinterface.domain;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.constant.BillVoucherManagerCon;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerLineVO;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerShareLineVO;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinanceCollectMakeLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinanceCollectMakeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.finance.FinanceMessage;
import org.evlaren.salemangement.constant.financeinterface.BusinessObjectCon;
import org.evlaren.salemangement.financeinterface.vo.AccountantSubjectSettingVO;
import org.evlaren.salemangement.financeinterface.vo.CertificateEditLineVO;
import org.evlaren.salemangement.financeinterface.vo.CertificateEditVO;
import org.evlaren.salemangement.financeinterface.vo.CredentiRuleSettingLineVO;
import org.evlaren.salemangement.financeinterface.vo.CredentiRuleSettingVO;
import org.evlaren.salemangement.financeinterface.vo.FinanceInterfaceSettingVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherLineVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherVO;
import org.evlaren.salemangement.financeinterface.vo.TransferCreRuleSettingLineVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeLineVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeVO;

/**
 * Voucher domain for certificate edits: it overrides the HdVoucherDomain lifecycle hooks and adds
 * entry-line generation and the lookups that generation needs.
 */
public class CertificateEditDomain extends HdVoucherDomain implements
		ICertificateEditDomain {
	
	/**
	 * Holds the name of calCertificateEditData as a plain string constant.
	 */
	public static final String CALCERTIFICATEEDITDATA = "calCertificateEditData";
	
    /**
     * Runs before the base save. It prefixes the voucher ID for new vouchers, totals debit and
     * credit over live lines, and rejects the save if any live line lacks an account subject or
     * the totals differ.
     */
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
    	CertificateEditVO vo = (CertificateEditVO) voucherVO;
    	// The certificate-type prefix is only added when oprStatus is 1, so saving an existing
    	// voucher does not prefix its ID a second time.
    	if (vo.getOprStatus() == 1) {
    		// When the finance interface name contains the fixed marker text, the voucher gets a
    		// fresh number from newGetVoucherId. An empty result falls back to the ID it already
    		// carries.
    		if (vo.getFinanceInterface() != null && vo.getFinanceInterface().getName().contains("示例公司")) {
    			String newVoucherId = newGetVoucherId(vo);
        		if (StringUtils.isNotEmpty(newVoucherId)) {
        			// newGetVoucherId strips the type prefix before it computes the next number,
        			// so the prefix is put back here. With type "T" and number "N", the stored ID
        			// becomes "TN".
        			vo.setVoucherID(vo.getCertificateCategory().getCertificateType()+newVoucherId);
        		} else {
        			vo.setVoucherID(vo.getCertificateCategory().getCertificateType()+vo.getVoucherID());
        		}
    		} else {
    			vo.setVoucherID(vo.getCertificateCategory().getCertificateType()+vo.getVoucherID());
    		}
    		
		}
    	// A null line collection skips both the totals check and the subject check, and the save
    	// goes straight to the base class.
    	Collection lines = vo.getCertificateEditLine();
        if (lines != null) {
        	BigDecimal bro = BigDecimal.ZERO;
        	BigDecimal loan = BigDecimal.ZERO;
            int index = 1;
            for (Iterator it = lines.iterator(); it.hasNext();) {
                CertificateEditLineVO line = (CertificateEditLineVO) it.next();
                
                // Lines with oprStatus 3 are left out of the totals and out of the subject check.
                if (line.getOprStatus() != 3) {
                	// Both amounts of every live line must be non-null, because BigDecimal.add
                	// throws on a null argument.
                	bro = bro.add(line.getBroAmountLender());
            		loan = loan.add(line.getLoanAmountLender());
            		// The error message uses the line's own index, not the loop counter.
            		if (line.getAccountSubject() == null)
            			throw new BfpException("第" + line.getIndex() + "行会计科目不可为空，请核实！");
                	index++;
                }
            }
            // compareTo ignores scale, so a debit of 100.00 against a credit of 100 counts as
            // balanced, where equals would not.
            if (bro.compareTo(loan) != 0) {
        		throw new BfpException("凭证分录的借贷差额不为0，请核实！");
        	}

        }
        // The base save runs only after all checks pass. Any BfpException thrown above stops the
        // save.
        super.beforeSave(vo);
    }
	
	/**
	 * Writes this certificate's voucher ID into fcertificateVoucher of the source vouchers it was
	 * built from. Sale collection vouchers are checked first whatever the certiType, and then
	 * types "2" and "3".
	 */
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException{
		CertificateEditVO vo = (CertificateEditVO) valueObject;
		if (!CollectionUtils.isEmpty(vo.getFinanceVoucher())) {
			Collection coll = vo.getFinanceVoucher();
			// The string is built as a quoted, comma-terminated list, e.g. two vouchers a and b
			// give "'a','b',". commaStrToSqlInValue turns it into the IN list.
			String oid="";
			
			for (Iterator it = coll.iterator(); it.hasNext();) {
	             SaleFinanceCollectMakeVO edit = (SaleFinanceCollectMakeVO) it.next();
	              oid = oid +"'"+edit.getOid() +"',";
			}
			if (!StringUtils.isEmpty(oid)) {
				String sql="update tSaleFinanceCollectMake set fcertificateVoucher=? where foid in "+StringUtils.commaStrToSqlInValue(oid);
				// The voucher ID is the only bound parameter; the oids are already inside the SQL
				// text.
				this.getBfpDao().executeBySQL(sql, new Object[] {vo.getVoucherID()});
			}
		}
		else if ("2".equals(vo.getCertiType())) {
			if (vo.getCertificatePayVouchers() != null) {
				// Pay vouchers are only stamped when the voucher class code is FinancePayMake;
				// other class codes are left alone.
				if ("FinancePayMake".equals(vo.getVoucherClassCode())) {
					if (vo.getVoucherOids() != null && !StringUtils.isEmpty(vo.getVoucherOids())) {
						String[] voids = vo.getVoucherOids().split(",");
						// There is one placeholder per oid. Oids "a,b" give "in (?,?)".
						String sql="update tFinancePayMake set fcertificateVoucher=? where foid in "+inPlaceholders(voids);
						// The voucher ID fills the first placeholder and the oids follow in order.
						// For "a,b" the params are [voucherID, a, b].
						Object[] params = new Object[voids.length + 1];
						params[0] = vo.getVoucherID();
						System.arraycopy(voids, 0, params, 1, voids.length);
						this.getBfpDao().executeBySQL(sql, params);
					}
				}
			}
		}
		else if ("3".equals(vo.getCertiType())) {
			if (!CollectionUtils.isEmpty(vo.getFinanceCollectMakeVouchers())) {
				Collection coll = vo.getFinanceCollectMakeVouchers();
				String oid="";
				
				for (Iterator it = coll.iterator(); it.hasNext();) {
		             FinanceCollectMakeVO edit = (FinanceCollectMakeVO) it.next();
		              oid = oid +"'"+edit.getOid() +"',";
				}
				if (!StringUtils.isEmpty(oid)) {
					String sql="update tFinanceCollectMake set fcertificateVoucher=? where foid in "+StringUtils.commaStrToSqlInValue(oid);
					this.getBfpDao().executeBySQL(sql, new Object[] {vo.getVoucherID()});
				}
			}
		}
		// The base submit runs after the source tables are stamped.
		super.writeSubmit(valueObject);
	}
	
	/**
	 * Reverses writeSubmit: it sets fcertificateVoucher back to null on the same source vouchers,
	 * choosing between them in the same branch order.
	 */
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException{
		CertificateEditVO vo = (CertificateEditVO) valueObject;
		
		if (!CollectionUtils.isEmpty(vo.getFinanceVoucher())) {
			Collection coll = vo.getFinanceVoucher();
			String oid="";
			
			for (Iterator it = coll.iterator(); it.hasNext();) {
	             SaleFinanceCollectMakeVO edit = (SaleFinanceCollectMakeVO) it.next();
	              oid = oid +"'"+edit.getOid() +"',";
			}
			if (!StringUtils.isEmpty(oid)) {
				String sql="update tSaleFinanceCollectMake set fcertificateVoucher=null where foid in "+StringUtils.commaStrToSqlInValue(oid);
				// The statement has no placeholders, so no parameters are passed.
				this.getBfpDao().executeBySQL(sql, null);
			}
		}	
		else if ("2".equals(vo.getCertiType())) {
			
			if (vo.getCertificatePayVouchers() != null) {
				if ("FinancePayMake".equals(vo.getVoucherClassCode())) {
					if (vo.getVoucherOids() != null &&!StringUtils.isEmpty(vo.getVoucherOids())) {
						String[] voids = vo.getVoucherOids().split(",");
						String sql="update tFinancePayMake set fcertificateVoucher=null where foid in "+inPlaceholders(voids);
						// The SQL sets null directly, so the oid array alone fills the
						// placeholders one to one.
						this.getBfpDao().executeBySQL(sql, (Object[]) voids);
					}
				}
			}
		}
		else if ("3".equals(vo.getCertiType())) {
			if (!CollectionUtils.isEmpty(vo.getFinanceCollectMakeVouchers())) {
				Collection coll = vo.getFinanceCollectMakeVouchers();
				String oid="";
				
				for (Iterator it = coll.iterator(); it.hasNext();) {
		             FinanceCollectMakeVO edit = (FinanceCollectMakeVO) it.next();
		              oid = oid +"'"+edit.getOid() +"',";
				}
				if (!StringUtils.isEmpty(oid)) {
					String sql="update tFinanceCollectMake set fcertificateVoucher=null where foid in "+StringUtils.commaStrToSqlInValue(oid);
					this.getBfpDao().executeBySQL(sql, null);
				}
			}
		}	
		// The base unsubmit runs after the source stamps are cleared.
		super.unWriteSubmit(valueObject);
	}

	/**
	 * After the base validation, records one link row per source voucher oid in
	 * TCertificateEdit_voucher_result. The row ties the source voucher, this certificate and the
	 * voucher class code together.
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);

		CertificateEditVO vo = (CertificateEditVO) valueObject;
		// Nothing is recorded unless a class code is present and the oid list is non-empty.
		if (vo.getVoucherClassCode() != null
				&& !StringUtils.isEmpty(vo.getVoucherOids())) {
			String[] voids = vo.getVoucherOids().split(",");
			// Every entry of the split list, repeated oids included, inserts its own row.
			// getDate() stamps the time on the database side.
			for (String oid : voids) {
				this
						.getBfpDao()
						.executeBySQL(
								"INSERT INTO TCertificateEdit_voucher_result ([fvoucherOid], [fCertificateEditOid], [ftype],[fcreateTime]) VALUES (?, ?, ?,getDate());",
								new Object[] {oid, vo.getOid(), vo.getVoucherClassCode()});
			}
		}

	}

	/**
	 * Runs the base unvalidation. It sends a finance "remove" message only when loseInfo contains
	 * the fixed marker text, then deletes this certificate's link rows.
	 */
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		CertificateEditVO vo = (CertificateEditVO) valueObject;
		super.unWriteValidate(valueObject);
		if(StringUtils.isNotEmpty(vo.getLoseInfo())&&vo.getLoseInfo().contains("成功")){
		FinanceMessage message = new FinanceMessage(valueObject, "remove");
		// The reply from MessageCenter is cast to String and not inspected here.
		String s = (String)MessageCenter.send(message);
		}
		// The link rows are deleted whether or not a message was sent.
		this.getBfpDao().executeBySQL("delete from TCertificateEdit_voucher_result where fCertificateEditOid=?", new Object[] {valueObject.getOid()});
	}

	/**
	 * Removes one or more certificates. It runs the base removal, sends a finance "remove"
	 * message, clears the certificate stamp on the three source tables, and deletes the link rows.
	 */
	public void remove(IBfpValueObject valueObject) throws BfpException {
		super.remove(valueObject);
		FinanceMessage message = new FinanceMessage(valueObject, "remove");
		String res = (String)MessageCenter.send(message);
		
		
		String oids = valueObject.getOid();
		// The oid may be a comma-joined list. The -1 limit keeps trailing empty parts, so "a,b,"
		// yields three values, the last one empty.
		String[] oidArr = oids.split(",", -1);
		// One placeholder string is built and reused for every statement below, each bound to the
		// same oid array.
		String in = inPlaceholders(oidArr);
		
		// The source-table updates read TCertificateEditByCollectMake and TCertificateEdit through
		// subqueries, so they must run before the link rows are deleted below; otherwise they
		// would find nothing to clear.
		this.getBfpDao().executeBySQL("update tSaleFinanceCollectMake set fcertificateVoucher=null where foid in(select fsaleOid from TCertificateEditByCollectMake where ffinanceVoucher in " + in + ")", (Object[]) oidArr);
		this.getBfpDao().executeBySQL("update  tFinancePayMake set fcertificateVoucher=null where fcertificateVoucher in(select fVoucherId from TCertificateEdit where fOid in " + in + ")", (Object[]) oidArr);
		this.getBfpDao().executeBySQL("update tFinanceCollectMake set fcertificateVoucher=null where fcertificateVoucher in(select fVoucherId from TCertificateEdit where fOid in " + in + ")", (Object[]) oidArr);
			
		// The link tables for collection and pay makes are emptied only after the stamps above
		// have been cleared.
		this.getBfpDao().executeBySQL("delete from TCertificateEditByCollectMake where ffinanceVoucher in " + in, (Object[]) oidArr);
		this.getBfpDao().executeBySQL("delete from TCertificateEditByPayMake where ffinanceVoucher in " + in, (Object[]) oidArr);
		
		this.getBfpDao().executeBySQL("delete from TCertificateEdit_voucher_result where fCertificateEditOid in" + in, (Object[]) oidArr);
	}
	
	/**
	 * Builds a parenthesised list of JDBC placeholders, one per value. Three values give "(?,?,?)"
	 * and an empty array gives "()".
	 */
	private static String inPlaceholders(String[] values) {
		StringBuilder sb = new StringBuilder("(");
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append("?");
		}
		return sb.append(")").toString();
	}
	
	/**
	 * Groups the source lines of the certificate into a LinkedHashMap keyed by a grouping value,
	 * so groups keep their first-seen order. Returns null when the certiType is not 1, 2 or 3, or
	 * when the matching source collection is null.
	 */
	public Map getFinanceCollLineByType(CertificateEditVO vo) throws BfpException {
		// The grouping mode is read from the "type" addInfo entry and decides the key for types 1
		// and 2.
		String type = (String) vo.getAddInfo("type");
		if ("1".equals(vo.getCertiType())) {
			if (vo.getFinanceVoucher() != null) {
				Map<String,List<SaleFinanceCollectMakeLineVO>> map = new LinkedHashMap();
				// Sorting works on a copy, so the VO's own collection keeps its order.
				List fvs = new ArrayList(vo.getFinanceVoucher());
				
				// Vouchers are ordered by building code before grouping, so both the groups and
				// the lines inside them follow that order.
				CollectionUtils.sort(fvs, "room.building.code", false);
		        for (Iterator it =fvs.iterator(); it.hasNext();){
		        	SaleFinanceCollectMakeVO finan = (SaleFinanceCollectMakeVO) it.next();
					Collection<SaleFinanceCollectMakeLineVO> lines = finan.getSaleFinanceCollectMakeLine();
					if (!CollectionUtils.isEmpty(lines)) {
						for (SaleFinanceCollectMakeLineVO line : lines) {
							// The key comes from getDataTypeByFinCollLine; the pay-line argument
							// is null because this branch only holds sale lines.
							String code = getDataTypeByFinCollLine(line, null, type);
							// Looks up or creates the group list, so lines with equal keys share
							// one list in encounter order.
							List<SaleFinanceCollectMakeLineVO> coll = map.get(code);
							if (coll == null) {
								coll = new ArrayList();
								coll.add(line);
								map.put(code, coll);
							} else {
								coll.add(line);
							}
						}
					}
				}
				
				return map;
			}
		}
		else if ("2".equals(vo.getCertiType())){
			if (vo.getCertificatePayVouchers() != null) {
				// The map holds pay lines here, unlike the other branches.
				Map<String,List<ICertificatePayVoucherLineVO>> map = new LinkedHashMap();
				StringBuffer bookOid = new StringBuffer();
				for (Iterator it = vo.getCertificatePayVouchers().iterator(); it.hasNext();){
					ICertificatePayVoucherVO finan = (ICertificatePayVoucherVO) it.next();
					// Mode "6" does not group the pay lines. It only collects their oids as book
					// oids, and the pay-line map stays empty.
					if ("6".equals(type)) {
						Collection<ICertificatePayVoucherLineVO> lines = finan.getCertificatePayVoucherLines();
						if (!CollectionUtils.isEmpty(lines)) {
							for (ICertificatePayVoucherLineVO line : lines) {
								if (!StringUtils.isEmpty(line.getOid())) {
									// Each oid is followed by a comma, e.g. "o1,o2,". The query
									// helper takes the list in that form.
									bookOid.append(line.getOid()+",");
								}
							}
						}
					} else {
						Collection<ICertificatePayVoucherLineVO> lines = finan.getCertificatePayVoucherLines();
						if (!CollectionUtils.isEmpty(lines)) {
							for (ICertificatePayVoucherLineVO line : lines) {
								String code = getDataTypeByFinCollLine(null, line, type);
								List<ICertificatePayVoucherLineVO> coll = map.get(code);
								if (coll == null) {
									coll = new ArrayList();
									coll.add(line);
									map.put(code, coll);
								} else {
									coll.add(line);
								}
							}
						}
					}
				}
				
				// When book oids were collected, a different map is returned: share lines of the
				// bill vouchers, grouped by the bill's PartB oid. Callers must know the mode to
				// cast the values.
				if (!StringUtils.isEmpty(bookOid.toString())) {
					Map<String,List<BillVoucherManagerShareLineVO>> map1 = new LinkedHashMap();
					String sql = BillVoucherManagerCon.getListSqlByBookOid("CertificateEdit", bookOid.toString());
					// Each row of the query supplies an "oid" column that names a bill voucher.
					List list = this.getBfpDao().findBySQLMap(sql, new Object[] {});
					StringBuffer billOid = new StringBuffer();
					if (CollectionUtils.isNotEmpty(list)) {
						for (int i = 0; i < list.size(); i++) {
							Map data = (Map) list.get(i);
							billOid.append(data.get("oid") + ",");
						}
					}
					// Loads the BillVoucherManagerVO rows whose voucherOid is in the collected
					// bill oids.
					String hql = " from BillVoucherManagerVO vo where vo.voucherOid in " + StringUtils.commaStrToSqlInValue(billOid.toString());
					
					List<BillVoucherManagerVO> bills = this.getBfpDao().findByHQL(hql);
					if (CollectionUtils.isNotEmpty(bills)) {
						for (BillVoucherManagerVO bill : bills) {
							// Bills without a PartB are skipped and add no share lines.
							if (bill.getPartB() != null) {
								List<BillVoucherManagerShareLineVO> coll = (List) map1.get(bill.getPartB().getOid());
								if (coll == null) {
									coll = new ArrayList();
									// Each bill adds all share lines of all its lines, flattened
									// by getdetailAll.
									coll.addAll(getdetailAll(bill));
									map1.put(bill.getPartB().getOid(), coll);
								} else {
									coll.addAll(getdetailAll(bill));
								}
							}
						}
						// Both returns hand back the same share-line map, empty when no bill was
						// found.
						return (Map) map1;
					} 
					return (Map) map1;
				}
				// Reached for every mode other than "6", or when mode "6" found no line oids.
				return map;
			}
		} else if ("3".equals(vo.getCertiType())){
			if (vo.getFinanceCollectMakeVouchers() != null) {
				Map<String,List<FinanceCollectMakeLineVO>> map = new LinkedHashMap();
				List fvs = new ArrayList(vo.getFinanceCollectMakeVouchers());
				
				// Finance collection vouchers are ordered by current account name before grouping.
				CollectionUtils.sort(fvs, "currentAccountName", false);
		        for (Iterator it =fvs.iterator(); it.hasNext();){
					FinanceCollectMakeVO finan = (FinanceCollectMakeVO) it.next();
					Collection<FinanceCollectMakeLineVO> lines = finan.getFinanceCollectMakeLine();
					if (!CollectionUtils.isEmpty(lines)) {
						for (FinanceCollectMakeLineVO line : lines) {
							// The key joins the parent voucher ID and entity oid with "-", e.g.
							// "V1-E9". Type-3 grouping ignores the "type" addInfo entry.
							String code = line.getParent().getVoucherID() +"-"+ line.getParent().getEntityOId();
							List<FinanceCollectMakeLineVO> coll = map.get(code);
							if (coll == null) {
								coll = new ArrayList();
								coll.add(line);
								map.put(code, coll);
							} else {
								coll.add(line);
							}
						}
					}
				}
				return map;
			}
		}
		// A null result makes calCertificateEditData skip the type-1 and type-3 branches.
		return null;
	}

	/**
	 * Flattens every share line of every line of the bill into one new list, in iteration order. A
	 * bill with no lines gives an empty list.
	 */
	public List<BillVoucherManagerShareLineVO> getdetailAll(
			BillVoucherManagerVO bill) {
		List<BillVoucherManagerShareLineVO> list = new ArrayList();
		if (CollectionUtils.isNotEmpty(bill.getBillVoucherManagerLine())) {
			Collection<BillVoucherManagerLineVO> coll = bill.getBillVoucherManagerLine();
			for (BillVoucherManagerLineVO line : coll) {
				Collection<BillVoucherManagerShareLineVO> col = line.getBillVoucherManagerShareLine();
				if (CollectionUtils.isNotEmpty(col)) {
					for (BillVoucherManagerShareLineVO lin : col) {
						list.add(lin);
					}
				}
			}
			return list;
		}
		return list;
	}


	/**
	 * Returns the grouping key for a line under the given mode. Modes 1 and 2 read the sale line
	 * and modes 4 and 5 the pay line, so the matching argument must be non-null. Modes 3 and 7
	 * return the constant "111", which puts every line in one group. Mode 6 and any unknown mode
	 * return "".
	 */
	public String getDataTypeByFinCollLine(SaleFinanceCollectMakeLineVO line,ICertificatePayVoucherLineVO payLine,String type) {
		if ("1".equals(type)) {
			// Grouping by voucher date uses the date's toString form, so lines with equal dates
			// fall into one group.
			return line.getParent().getVoucherDate().toString();
		} else if ("2".equals(type)) {
			// Mode 2 keys on the voucher oid and the sale opportunity oid joined by "-". The
			// opportunity must be non-null.
			return line.getParent().getVoucherOid() +"-"+ line.getParent().getSaleOpporunity().getOid();
		} else if ("3".equals(type)) {
			return "111";
		} else if ("4".equals(type)) {
			return payLine.getParent().getVoucherDate().toString();
		} else if ("5".equals(type)) {
			return payLine.getParent().getVoucherID();
		} else if ("6".equals(type)) {
			return "";
		} else if ("7".equals(type)) {
			return "111";
		}
		return "";
	}
	
	/**
	 * Walks a dotted path with OGNL one segment at a time, each on the previous result. For
	 * example, "project.simpleName" first reads project and then its simpleName. An OgnlException
	 * yields "". Any other Throwable is swallowed and leaves the result null.
	 */
	protected Object getProperty(String srcProperty, Object srcVO) {
		Object srcp = null;
		String[] srcPropertys = srcProperty.split("\\.");
		try {
			try {
				for (String srcstr : srcPropertys) {
					srcVO = Ognl.getValue(srcstr, srcVO);
				}
				srcp = srcVO;
			} catch (OgnlException e) {
				srcp = "";
			}
		} catch (Throwable e) {
		}
		return srcp;
	}
	
	
	/**
	 * Sets a property through OGNL. A failure is printed to standard output with the class and
	 * property name and not rethrown, so callers cannot tell it failed.
	 */
	public void setProperty(Object object, String property, Object value) {
		try {
			Ognl.setValue(property, object, value);
		} catch (OgnlException e) {
			if (object != null) {
				System.out.println(this.getClass().getName()
						+ "中setProperty方法出现异常-->"
						+ object.getClass().getName() + "--" + property);
			}
		}
	}

	/**
	 * Builds the certificate's entry lines from its source vouchers and stores them on the VO. For
	 * each group from getFinanceCollLineByType, it selects the account book's enabled rule
	 * settings (fstatus 3, fenable 1) that match the kinds of lines in the group, and lets a
	 * createEditLine helper add entries. It returns the final line set.
	 */
	public Collection calCertificateEditData(CertificateEditVO vo)
			throws BfpException {
		
		// Because && binds tighter than ||, this reads: give up if type 1 has no finance
		// interface, type 2 has no pay vouchers, or type 3 has no finance collection vouchers. Any
		// other certiType passes this check.
		if (!("1".equals(vo.getCertiType()) && vo.getFinanceInterface() == null
				|| "2".equals(vo.getCertiType())
				&& vo.getCertificatePayVouchers() == null
				|| "3".equals(vo.getCertiType())
				&& vo.getFinanceCollectMakeVouchers() == null)) {
			
			FinanceInterfaceSettingVO accountBook = vo.getFinanceInterface();
			// The account book's subject settings are the pool that every helper searches for leaf
			// subjects and business oids.
			Collection accSubjects = accountBook.getAccountantSubjectSetting();
			
			// One counter is shared across all groups and rules, so entry indexes run 1, 2, 3 and
			// onward over the whole certificate.
			int index = 1;
			// One insertion-ordered set collects the entries of every group. It is handed to the
			// VO after each group, so the VO ends up holding all of them.
			Set editLine = new LinkedHashSet();
			
			Map voucherMap = getFinanceCollLineByType(vo);
			
			String type = (String) vo.getAddInfo("type");
			if ("1".equals(vo.getCertiType()) && voucherMap != null) {
				for (Iterator it = voucherMap.keySet().iterator(); it
						.hasNext();) {
					String key = (String) it.next();
					Collection<SaleFinanceCollectMakeLineVO> lines = (Collection) voucherMap
							.get(key);
					String where = "";
					String collCon = "";
					String transCon = "";

					String exCon = "";

					String refundCon = "";
					if (lines != null) {
						
						// Only lines not flagged as automatically write-generated are used. The
						// check inside the loop below repeats this filter.
						lines = CollectionUtils.fetch(lines,
								"automaticWriteGenerated==false");
						// Sorting only happens when fetch returns a List, since other collections
						// cannot be sorted in place.
						if (lines instanceof List) {
							CollectionUtils.sort((List) lines,
									"parent.room.building.code", false);
						}

						for (SaleFinanceCollectMakeLineVO makeLine : lines) {
							
							if (makeLine.isAutomaticWriteGenerated()) {
								continue;
							}
							
							// The source line of a line with a source reference is cached under
							// "srcLine". The amount, abstract and transfer logic read it from
							// there.
							if (!StringUtils.isEmpty(makeLine.getSrcVoucherLineOid())) {
								SaleFinanceCollectMakeLineVO src = (SaleFinanceCollectMakeLineVO) this.findByPrimaryKey("SaleFinanceCollectMakeLineVO", makeLine.getSrcVoucherLineOid());
								makeLine.setAddInfo("srcLine", src);
							}
							
							// Each line kind sets its own SQL clause. A kind seen many times still
							// adds its clause once, because the string is reassigned each time.
							if (makeLine.getLineType() == 3) {
								refundCon = " (cre.ffinBusinessType=7) or";
							} else if (makeLine.getLineType() == 2) {
								transCon = " (cre.ffinBusinessType=2) or";
							} else if (((makeLine.getSettlementModes().getBank() == 2 || makeLine.getSettlementModes().getBank() == 1)) || makeLine.getLineType() == 1) {
								collCon = " (cre.ffinBusinessType=1 and charindex('"+makeLine.getParent().getBillType()+"',cre.fpaperTypeStr)!=0) or";
							}
						}

						where = collCon + transCon + exCon + refundCon;
						if (!StringUtils.isEmpty(where)) {
							where = " and (" + where.substring(0, where.length() - 2)+ ")";
						}
					}
					String sql = " select cre.foid oid from tCredentiRuleSetting cre where cre.fstatus=3 and cre.fenable=1  and cre.faccountBook='"+accountBook.getOid()+"'" + where;
					List list = this.getBfpDao().findBySQLMap(sql, new Object[] {} );
					// The rule oids are gathered as a comma-terminated list, e.g. "r1,r2,", and
					// commaStrToSqlInValue turns it into an HQL IN list.
					String oids = "";
					if (!CollectionUtils.isEmpty(list)) {
						for (int i = 0; i < list.size(); i++) {
							Map map = (Map) list.get(i);
							oids += ((String) map.get("oid") + ",");
						}
					}
					String hql = " from CredentiRuleSettingVO where oid in "
							+ StringUtils.commaStrToSqlInValue(oids);
					List<CredentiRuleSettingVO> creSetting = this.getBfpDao()
							.findByHQL(hql);
					if (!CollectionUtils.isEmpty(creSetting)) {
						for (CredentiRuleSettingVO creSet : creSetting) {
							// Business type 1 sends lineType-1 lines through the rule lines with
							// overset "1" (bank code 2) and through the transfer rule lines with
							// overset "2" (bank code 1).
							if (creSet.getFinBusinessType() == 1) {
								Collection ls = CollectionUtils.fetch(lines,"lineType==1");
								if (creSet.getCredentiRuleSettingLine() != null) {
									index = createEditLineBySetting(
											accSubjects, index, editLine, ls, creSet,
											"1", "1");
								}
								if (creSet.getTransferCreRuleSettingLine() != null) {
									index = createEditLineBySetting(
											accSubjects, index, editLine, ls, creSet,
											"2", "2");
								}
							}  else if (creSet.getFinBusinessType() == 2) {
								// Business types 2 and 3 both use lineType-2 lines. Type 2
								// requires lineType 2 again (overset "3"); type 3 requires a
								// parent voucherType of 2 (overset "4").
								Collection ls = CollectionUtils.fetch(lines,"lineType==2");
								if (creSet.getCredentiRuleSettingLine() != null) {
									index = createEditLineBySetting(
											accSubjects, index, editLine, ls, creSet,
											"3", "1");
								}
							} else if (creSet.getFinBusinessType() == 3) {
								Collection ls = CollectionUtils.fetch(lines,"lineType==2");
								if (creSet.getCredentiRuleSettingLine() != null) {
									index = createEditLineBySetting(
											accSubjects, index, editLine, ls, creSet,
											"4", "1");
								}
							} else if (creSet.getFinBusinessType() == 7) {
								// Business type 7 uses lineType-3 lines with overset "5", which
								// requires lineType 3.
								Collection ls = CollectionUtils.fetch(lines,"lineType==3");
								if (creSet.getCredentiRuleSettingLine() != null) {
									index = createEditLineBySetting(
											accSubjects, index, editLine, ls, creSet,
											"5", "1");
								}
							}

						}
					}
					vo.setCertificateEditLine(editLine);
				}
			} else if ("2".equals(vo.getCertiType()) && vo.getCertificatePayVouchers() != null) {
				Map bankAccounts = new HashMap();
				FinanceInterfaceSettingVO fs = vo.getFinanceInterface();
				Collection partAs = fs.getPartA();
				if (partAs != null) {
					for (Iterator it = partAs.iterator(); it.hasNext();) {
						BfpValueObject partA = (BfpValueObject) it.next();
						List ls = this.getBfpDao()
								.findByHQL(
										" from BankAccountVO BankAccountVO where BankAccountVO.beloadCompany.oid='"
												+ partA.getOid() + "'");
						// A single account is used directly. With several, the first whose remark
						// equals the fixed marker text is used, falling back to the first account.
						// A company with no account gets no entry.
						if (ls.size() == 1) {
							bankAccounts.put(partA.getOid(), ls.get(0));
						} else if (!ls.isEmpty()) {
							BankAccountVO ba = (BankAccountVO) CollectionUtils
									.fetchFirst(ls, "'付款'.equals(remark)");
							if (ba != null) {
								bankAccounts.put(partA.getOid(), ba);
							} else {
								bankAccounts.put(partA.getOid(), ls.get(0));
							}
						}
					}
				}
				// Each group runs its own rule query. Entries from all groups accumulate in the
				// shared set.
				for (Iterator it = voucherMap.keySet().iterator(); it.hasNext();) {
					String key = (String) it.next();
					
					// Outside mode "6" the map values are pay lines; in mode "6" they are bill
					// share lines, handled further down.
					if (!"6".equals(type)) {
						@SuppressWarnings("unchecked")
						Collection<ICertificatePayVoucherLineVO> lines = (Collection) voucherMap.get(key);
						String where = "";
						String collCon = "";

						String transCon = "";

						String exCon = "";
						if (lines != null) {
							for (ICertificatePayVoucherLineVO makeLine : lines) {
								// The source bill class code picks the business type:
								// BillVoucherManager gives 4, A_ContractPaymentPlan 5,
								// SupplyMaterialsCheck 8, StaffBorrow 9, ContractCharge 10, and
								// anything else 6. Types 5, 8, 9 and 10 share one slot, so the
								// last of them seen wins.
								if ("BillVoucherManager".equals(makeLine
										.getSrcBillMclasscode())) {
									collCon = " (cre.ffinBusinessType=4) or";
								} else if ("A_ContractPaymentPlan"
										.equals(makeLine.getSrcBillMclasscode())) {
									transCon = " (cre.ffinBusinessType=5) or";
								}
								else if ("SupplyMaterialsCheck"
										.equals(makeLine.getSrcBillMclasscode())) {
									transCon = " (cre.ffinBusinessType=8) or";
								} else if ("StaffBorrow".equals(makeLine
										.getSrcBillMclasscode())) {
									transCon = " (cre.ffinBusinessType=9) or";
								} else if ("ContractCharge".equals(makeLine
										.getSrcBillMclasscode())) {
									transCon = " (cre.ffinBusinessType=10) or";
								}
								else {
									exCon = " (cre.ffinBusinessType=6) or";
								}

								// A line with no bank account takes the account chosen above for
								// its paying unit. An unmapped unit sets it to null through OGNL.
								if (makeLine.getBankAccount() == null&&makeLine.getParent().getPayUnit() != null) {
									BankAccountVO ba = (BankAccountVO) bankAccounts
											.get(makeLine.getParent().getPayUnit()
													.getOid());
									this.setProperty(makeLine,
											"bankAccount", ba);
									
								}
							}

							where = collCon + transCon + exCon;
							if (!StringUtils.isEmpty(where)) {
								where = " and (" + where.substring(0, where.length() - 2) + ")";
							}

						}

						String sql = " select cre.foid oid from tCredentiRuleSetting cre where cre.fstatus=3 and cre.fenable=1  and cre.faccountBook='"+accountBook.getOid()+"'" + where;
						List list = this.getBfpDao().findBySQLMap(sql, new Object[] {});
						String oids = "";
						if (!CollectionUtils.isEmpty(list)) {
							for (int i = 0; i < list.size(); i++) {
								Map map = (Map) list.get(i);
								oids += ((String) map.get("oid") + ",");
							}
						}
						// Ordering by finBusinessType descending makes higher business types
						// generate their entries first, which decides the order of entry indexes.
						String hql = " from CredentiRuleSettingVO where oid in " +
								StringUtils.commaStrToSqlInValue(oids)
								+ " order by finBusinessType desc";
						List<CredentiRuleSettingVO> creSetting = this
								.getBfpDao().findByHQL(hql);
						if (!CollectionUtils.isEmpty(creSetting)) {
							for (CredentiRuleSettingVO creSet : creSetting) {
								// Business types 4 and 5 use oversets "6" (bank code 2, or no
								// balance mode) and "7" (bank code 1). All other types use "8" and
								// "9", which getOverSetByType tests the same way.
								if (creSet.getFinBusinessType() == 4) {
									if (creSet.getCredentiRuleSettingLine() != null) {
										index = createEditLineByPaySetting(
												accSubjects, index, editLine, lines, creSet,
												"6", "1");
									}
									// The second pass runs when a Z certificate category is set
									// and reads the transfer rule lines of the setting.
									if (creSet.getCertificateCategoryZ() != null) {
										index = createEditLineByPaySetting(
												accSubjects, index, editLine, lines, creSet,
												"7", "2");
									}
								} else if (creSet.getFinBusinessType() == 5) {
									if (creSet.getCredentiRuleSettingLine() != null) {
										index = createEditLineByPaySetting(
												accSubjects, index, editLine, lines, creSet,
												"6", "1");
									}
									if (creSet.getCertificateCategoryZ() != null) {
										index = createEditLineByPaySetting(
												accSubjects, index, editLine, lines, creSet,
												"7", "2");
									}
								} else if (creSet.getFinBusinessType() == 6) {
									if (creSet.getCredentiRuleSettingLine() != null) {
										index = createEditLineByPaySetting(
												accSubjects, index, editLine, lines, creSet,
												"8", "1");
									}
									if (creSet.getCertificateCategoryZ() != null) {
										index = createEditLineByPaySetting(
												accSubjects, index, editLine, lines, creSet,
												"9", "2");
									}
									
								} else {
									if (creSet.getCredentiRuleSettingLine() != null) {
										index = createEditLineByPaySetting(
												accSubjects, index, editLine, lines, creSet,
												"8", "1");
									}
									if (creSet.getCertificateCategoryZ() != null) {
										index = createEditLineByPaySetting(
												accSubjects, index, editLine, lines, creSet,
												"9", "2");
									}
								}
							}
						}
						vo.setCertificateEditLine(editLine);
					}
					else {
						// Mode "6" works on bill share lines grouped by PartB oid, and only rules
						// of business type 4 are queried.
						Collection<BillVoucherManagerShareLineVO> lines = (Collection) voucherMap.get(key);
						String where = "";
						String collCon = "";


						String exCon = "";
						if (lines != null) {
							for (BillVoucherManagerShareLineVO billLine : lines) {
								// Bill types 1 and 3 add a paper-type filter for that bill type.
								// The last share line seen decides the clause.
								if (billLine.getParent().getParent().getBillType() == 1) {
									exCon = " (charindex('"+billLine.getParent().getParent().getBillType()+"',cre.fpaperTypeStr)!=0) or";
								} else if (billLine.getParent().getParent().getBillType() == 3) {
									exCon = " (charindex('"+billLine.getParent().getParent().getBillType()+"',cre.fpaperTypeStr)!=0) or";
								}
							}
	
							where = collCon + exCon;
							if (!StringUtils.isEmpty(where)) {
								where = " and (" + where.substring(0, where.length() - 2)+ ")";
							}
						}
						// The business type is fixed to 4 in the SQL, and the optional paper-type
						// filter is appended after it.
						String sql = " select cre.foid oid from tCredentiRuleSetting cre where cre.fstatus=3 and cre.fenable=1  and cre.faccountBook='"+accountBook.getOid()+"'" + " and cre.ffinBusinessType="+4 + where;
						List list = this.getBfpDao().findBySQLMap(sql, new Object[] {});
						String oids = "";
						if (!CollectionUtils.isEmpty(list)) {
							for (int i = 0; i < list.size(); i++) {
								Map map = (Map) list.get(i);
								oids += ((String) map.get("oid") + ",");
							}
						}
						String hql = " from CredentiRuleSettingVO where oid in "
								+ StringUtils.commaStrToSqlInValue(oids);
						List<CredentiRuleSettingVO> creSetting = this
								.getBfpDao().findByHQL(hql);
						if (!CollectionUtils.isEmpty(creSetting)) {
							for (CredentiRuleSettingVO creSet : creSetting) {
								if (creSet.getFinBusinessType() == 4) {
									if (creSet.getCredentiRuleSettingLine() != null) {
										// Unlike the other paths, each rule line here yields at
										// most one entry, which sums the amounts of all matching
										// share lines in the group.
										List<CredentiRuleSettingLineVO> cres = new ArrayList(creSet.getCredentiRuleSettingLine());
										CollectionUtils.sort(cres, "index");
										for (CredentiRuleSettingLineVO cre : cres){
											AccountantSubjectSettingVO accSubject = cre.getAccountSubject();
											String businessOids = this.getAccSubjectBusinessObjectByAll(accSubjects, accSubject.getStruId());
											String paperStr = StringUtils.isEmpty(creSet.getPaperTypeStr())?"":creSet.getPaperTypeStr();
											
											CertificateEditLineVO line = new CertificateEditLineVO();
											line.setOprStatus((short) 1);
											boolean flag = false;
											for (BillVoucherManagerShareLineVO collLine : lines) {
												String collData = this.getDataByFinCollBusinessObject(collLine,accSubject.getBusinessObject());
												String collBillType = collLine.getParent().getParent().getBillType()+"";
												// A share line matches when its business key occurs
												// in the subject's business-oid list and its bill
												// type is in the rule's paper types, or the rule has
												// none. getOverSetByType always accepts share lines.
												if (businessOids.indexOf(collData)!=-1
														&&(paperStr.indexOf(collBillType)!=-1||StringUtils.isEmpty(paperStr))
														&& getOverSetByType(collLine,type)) {
													flag = true;
													line.setOprStatus((short) 1);
													// The oid, abstract and subject are set again for
													// each matching share line, so the last match
													// decides them while the amounts keep adding up.
													line.setOid(ObjectIdGenerator.generateId(ServiceContext
															._singleton().getConnection(this.getLoginNo())));
													
													line.setAbstractName(this.getAbstractName(cre.getAbstractExpression(),collLine.getParent().getOid(),collLine,cre.getLoanAmountLender()));
													
													String businessObjectCode = BusinessObjectCon.getBusinessObjectCode(cre.getAccountSubject().getBusinessObject());
													String businessObjectOid = this.getBusinessObjectOid(businessObjectCode, collLine);
												
													
													// Takes the first leaf subject whose businessOid
													// contains the line's business object value. If
													// there is none, it uses the rule's own subject when
													// that is a leaf, and otherwise leaves it null.
													AccountantSubjectSettingVO as = (AccountantSubjectSettingVO) CollectionUtils.fetchFirst(accSubjects, "leaf==1&&businessOid!=null&&businessOid.contains('"+businessObjectOid+"')");
													if (as == null && cre.getAccountSubject().isLeaf())
														as = cre.getAccountSubject();
													line.setAccountSubject(as);

													// A non-zero debit amount type makes this a debit
													// entry; otherwise the credit amount type is used.
													if (cre.getBroAmountLender() != 0) {
														line.setBroAmountLender(line.getBroAmountLender().add(getAmountLenderByColl(collLine,cre.getBroAmountLender())));
													} else {
														line.setLoanAmountLender(line.getLoanAmountLender().add(getAmountLenderByColl(collLine,cre.getLoanAmountLender())));
													}
												}
												
											}
											// The index is only used up when at least one share
											// line matched.
											if (flag) {
												line.setIndex(index++);
												
												editLine.add(line);
											}	
											
										}
									}
								} 
							}
							
						}
						vo.setCertificateEditLine(editLine);
					}
				}
			} else if ("3".equals(vo.getCertiType()) && voucherMap != null) {
				for (Iterator it = voucherMap.keySet().iterator(); it
						.hasNext();) {
					String key = (String) it.next();
					Collection<FinanceCollectMakeLineVO> lines = (Collection) voucherMap
							.get(key);
					String where = "";
					String collCon = "";
					String transCon = "";

					String exCon = "";

					String refundCon = "";
					if (lines != null) {
						
						// Lines are ordered by house building code before the clauses are built.
						if (lines instanceof List) {
							CollectionUtils.sort((List) lines,
									"hourseId.building.code", false);
						}

						for (FinanceCollectMakeLineVO makeLine : lines) {
							
							if (makeLine.getMoneyName().getInExpenseProperty() == 82) {
								refundCon = " (cre.ffinBusinessType=12) or";
							} else  {
								transCon = " (cre.ffinBusinessType=11) or";
							}
						}

						where = collCon + transCon + exCon + refundCon;
						if (!StringUtils.isEmpty(where)) {
							where = " and (" + where.substring(0, where.length() - 2)+ ")";
						}
					}
					String sql = " select cre.foid oid from tCredentiRuleSetting cre where cre.fstatus=3 and cre.fenable=1  and cre.faccountBook='"+accountBook.getOid()+"'" + where;
					List list = this.getBfpDao().findBySQLMap(sql, new Object[] {});
					String oids = "";
					if (!CollectionUtils.isEmpty(list)) {
						for (int i = 0; i < list.size(); i++) {
							Map map = (Map) list.get(i);
							oids += ((String) map.get("oid") + ",");
						}
					}
					String hql = " from CredentiRuleSettingVO where oid in "
							+ StringUtils.commaStrToSqlInValue(oids);
					List<CredentiRuleSettingVO> creSetting = this.getBfpDao()
							.findByHQL(hql);
					if (!CollectionUtils.isEmpty(creSetting)) {
						for (CredentiRuleSettingVO creSet : creSetting) {
							// Type 11 sends non-82 lines with xz "1". In
							// createEditLineByRentSetting, xz "1" then keeps only property 20, so
							// a line with property 30 matches neither rule.
							if (creSet.getFinBusinessType() == 11) {
								Collection ls = CollectionUtils.fetch(lines,"moneyName.inExpenseProperty!=82");
								if (creSet.getCredentiRuleSettingLine() != null) {
									index = createEditLineByRentSetting(
											accSubjects, index, editLine, ls, creSet,
											"3", "1");
								}
							}  else if (creSet.getFinBusinessType() == 12) {
								// Type 12 sends property-82 lines with xz "2", which
								// getOverSetByType accepts for property 82.
								Collection ls = CollectionUtils.fetch(lines,"moneyName.inExpenseProperty==82");
								if (creSet.getCredentiRuleSettingLine() != null) {
									index = createEditLineByRentSetting(
											accSubjects, index, editLine, ls, creSet,
											"3", "2");
								}
							}

						}
					}
					vo.setCertificateEditLine(editLine);
				}
			}
		} else {
			// An empty set is returned when the guard above fails, and the VO's lines are left
			// untouched.
			return new HashSet();
		}
		// If no branch stored lines, the VO's earlier line collection is returned unchanged.
		return vo.getCertificateEditLine();
	}
	
	
	/**
	 * Reads the value that a business object code names on a line. A code like
	 * "room.oid-moneyName.oid" reads both paths and gives e.g. "R1-M2". An empty result becomes
	 * the text "NULL", so the leaf-subject lookup then searches for "NULL".
	 */
	public String getBusinessObjectOid(String businessObjectCode, IBfpValueObject collLine)
			throws BfpException {
		String businessObjectOid = (String) this.getProperty(
				businessObjectCode, collLine);
		// A code like "a-b" joins the values of several properties with "-"
		if (businessObjectCode.contains("-")) {
			String[] bcs = businessObjectCode.split("-");
			businessObjectOid = "";
			for (int i = 0; i < bcs.length; i++) {
				String bc = bcs[i];
				businessObjectOid += ((String) this
						.getProperty(bc, collLine));
				if (i != bcs.length - 1) {
					businessObjectOid += "-";
				}
			}

		}
		if (StringUtils.isEmpty(businessObjectOid))
			businessObjectOid = "NULL";
		return businessObjectOid;
	}

	
	/**
	 * Builds entries for sale collection lines. xz "1" uses the rule lines and xz "2" the transfer
	 * rule lines, both in ascending index order. Each rule line is paired with each line that
	 * passes the rule condition, and an entry is kept only when every filter matches and its
	 * amount is non-zero. Returns the next free index.
	 */
	private int createEditLineBySetting(Collection accts, int index,
			Set editLine, Collection<SaleFinanceCollectMakeLineVO> lines,
			CredentiRuleSettingVO creSet, String type, String xz)
			throws BfpException {
		// A null line collection adds nothing and keeps the index as it was.
		if (lines == null)
			return index;

		// The passed collection itself is sorted, so the caller sees it in building-code order
		// afterwards.
		if (lines instanceof List) {
			CollectionUtils.sort((List) lines, "parent.room.building.code",
					false);
		}
		if ("1".equals(xz)) {
			List<CredentiRuleSettingLineVO> cres = new ArrayList(creSet
					.getCredentiRuleSettingLine());
			CollectionUtils.sort(cres, "index");
			for (CredentiRuleSettingLineVO cre : cres) {
				AccountantSubjectSettingVO accSubject = cre
						.getAccountSubject();
				// Narrows the book's subjects to the rule subject's tree with the same business
				// object type. Rule struId "01" keeps "01" and "0102" but not "02".
				Collection accSubjects = CollectionUtils.fetch(accts,
						"struId.startsWith('" + accSubject.getStruId()
								+ "')&&businessObject=="+ accSubject.getBusinessObject());
				String businessOids = this.getAccSubjectBusinessObjectByAll(accSubjects, accSubject.getStruId());
				// The money names and paper types of the rule are comma lists. An empty list means
				// no restriction.
				String moneyNames = this.getMoneyNameOidByAll(cre.getMoneyName());
				String paperStr = StringUtils.isEmpty(cre.getPaperTypeStr())?"":cre.getPaperTypeStr();
				for (SaleFinanceCollectMakeLineVO collLine : lines) {
					
					// Lines for which the rule's condition expression is false are skipped before
					// any entry is built.
					boolean condition = this.isConditionEnable(creSet, collLine);
					if (!condition) continue;
					
					boolean flag = false;
					CertificateEditLineVO line =new CertificateEditLineVO();
					line.setOprStatus((short) 1);
					line.setSrcVoucherLineOid(collLine.getOid());
					String moneyName = collLine.getMoneyName() == null ? "" : collLine.getMoneyName().getOid();
					SaleFinanceCollectMakeLineVO srcLine = (SaleFinanceCollectMakeLineVO) collLine.getAddInfo("srcLine");
					// For transfer lines, the cached source line is replaced when it is missing or
					// belongs to another source oid. The reloaded line is cached again for the
					// amount and abstract lookups.
					if (collLine.getLineType() == 2 
							 && (srcLine == null || !srcLine.getOid().equals(collLine.getSrcVoucherLineOid()))) {
						
						List lists = this.getBfpDao().findByHQL(" from SaleFinanceCollectMakeLineVO where oid='"+collLine.getSrcVoucherLineOid()+"'");
						if (lists.size()>0) {
							srcLine =(SaleFinanceCollectMakeLineVO) lists.get(0);
						}
						collLine.setAddInfo("srcLine", srcLine);
					}
					String collData = this.getDataByFinCollBusinessObject(collLine,accSubject.getBusinessObject());
					String collBillType = collLine.getParent().getBillType()+"";
					String businessObjectCode = BusinessObjectCon.getBusinessObjectCode(cre.getAccountSubject().getBusinessObject());
					String businessObjectOid = this.getBusinessObjectOid(businessObjectCode, collLine);
					String abstractName = this.getAbstractName(cre.getAbstractExpression(),collLine.getParent().getOid(),collLine,cre.getLoanAmountLender());
					// For transfer lines these amount types are matched against the source line
					if(collLine.getLineType() == 2 && srcLine != null 
							&& (cre.getBroAmountLender() == 6
							||cre.getBroAmountLender() == 10
							||cre.getBroAmountLender() == 9
							||cre.getLoanAmountLender() == 6
							||cre.getLoanAmountLender() == 10
							||cre.getLoanAmountLender() == 9)){
						// Money name, business key, bill type and business object value switch to
						// the source line, but the amount below is still read from the transfer
						// line itself.
						moneyName = srcLine.getMoneyName() == null ? "" : srcLine.getMoneyName().getOid();
						collData = this.getDataByFinCollBusinessObject(srcLine,accSubject.getBusinessObject());
						collBillType = srcLine.getParent().getBillType()+"";

						businessObjectOid = this.getBusinessObjectOid(businessObjectCode, srcLine);
						
						abstractName = this.getAbstractName(cre.getAbstractExpression(),collLine.getParent().getOid(),collLine,cre.getLoanAmountLender());
					}
					
					// Each test is a substring check on a comma list. businessOids "A1,B2" accepts
					// "A1", and an empty line value always passes because indexOf("") is 0.
					if ((StringUtils.isEmpty(businessOids)||businessOids.indexOf(collData)!=-1)
							&&(moneyNames.indexOf(moneyName)!=-1||StringUtils.isEmpty(moneyNames))
							&&(paperStr.indexOf(collBillType)!=-1||StringUtils.isEmpty(paperStr))
							&& getOverSetByType(collLine,type)) {
						
						line.setOprStatus((short) 1);
						// The rule line's index is stored on the entry under "settingIndex".
						line.setAddInfo("settingIndex", cre.getIndex());
						line.setOid(ObjectIdGenerator.generateId(ServiceContext
								._singleton().getConnection(this.getLoginNo())));

						line.setAbstractName(abstractName);
						
						AccountantSubjectSettingVO as = (AccountantSubjectSettingVO) CollectionUtils.fetchFirst(accSubjects,"leaf==1&&businessOid!=null&&businessOid.contains('"+ businessObjectOid + "')");
						if (as == null && cre.getAccountSubject().isLeaf())
							as = cre.getAccountSubject();
						line.setAccountSubject(as);
						
						// A non-zero debit amount type makes this a debit entry; otherwise the
						// credit amount type is used.
						if (cre.getBroAmountLender() != 0) {
							line.setBroAmountLender(line.getBroAmountLender().add(getAmountLenderByColl(collLine,cre.getBroAmountLender())));
							
							// Money rule 2 flips the sign, so an amount of 100 is entered as -100.
							if (cre.getMoneyRule()==Short.valueOf("2").shortValue()) {
								line.setBroAmountLender(line.getBroAmountLender().multiply(new BigDecimal(-1)));
							}
							
						} else {
							line.setLoanAmountLender(line.getLoanAmountLender().add(getAmountLenderByColl(collLine,cre.getLoanAmountLender())));
							
							if (cre.getMoneyRule()==Short.valueOf("2").shortValue()) {
								line.setLoanAmountLender(line.getLoanAmountLender().multiply(new BigDecimal(-1)));
							}
						}
						// Entries whose debit and credit are both zero are dropped, so a zero-fee
						// line adds nothing under a fee rule.
						if (line.getBroAmountLender().compareTo(BigDecimal.ZERO) != 0
								|| line.getLoanAmountLender().compareTo(
										BigDecimal.ZERO) != 0)
							flag = true;
					}
					
					if (flag) {
						// Indexes only advance for kept entries, so the numbering has no gaps.
						line.setIndex(index++);
						editLine.add(line);
					}
					
				}
			}
			return index;
		} else if ("2".equals(xz)) {
			// The transfer rule lines follow the same matching, but without the source-line
			// substitution and without recording settingIndex.
			List<TransferCreRuleSettingLineVO> crez = new ArrayList(creSet.getTransferCreRuleSettingLine());
			CollectionUtils.sort(crez, "index");
			for (TransferCreRuleSettingLineVO cre : crez) {
				AccountantSubjectSettingVO accSubject = cre.getAccountSubject();
				Collection accSubjects = CollectionUtils.fetch(accts,
						"struId.startsWith('" + accSubject.getStruId()+ "')&&businessObject=="
								+ accSubject.getBusinessObject());
				String businessOids = this.getAccSubjectBusinessObjectByAll(accSubjects, accSubject.getStruId());
				String moneyNames = this.getMoneyNameOidByAll(cre.getMoneyName());
				String paperStr = StringUtils.isEmpty(cre.getPaperTypeStr())?"":cre.getPaperTypeStr();
				for (SaleFinanceCollectMakeLineVO collLine : lines) {
					
					boolean condition = this.isConditionEnable(creSet, collLine);
					if (!condition) continue;
					
					boolean flag = false;
					CertificateEditLineVO line =new CertificateEditLineVO();
					line.setOprStatus((short) 1);
					line.setSrcVoucherLineOid(collLine.getOid());
					String moneyName = collLine.getMoneyName() == null ? "" : collLine.getMoneyName().getOid();
					String collData = this.getDataByFinCollBusinessObject(collLine,accSubject.getBusinessObject());
					String collBillType = collLine.getParent().getBillType()+"";
					if ((StringUtils.isEmpty(businessOids)||businessOids.indexOf(collData)!=-1)
							&&(moneyNames.indexOf(moneyName)!=-1||StringUtils.isEmpty(moneyNames))
							&&(paperStr.indexOf(collBillType)!=-1||StringUtils.isEmpty(paperStr))
							&& getOverSetByType(collLine,type)) {
						line.setOprStatus((short) 1);
						line.setAbstractName(this.getAbstractName(cre.getAbstractExpression(),collLine.getParent().getOid(),collLine,cre.getLoanAmountLender()));
						String businessObjectCode = BusinessObjectCon.getBusinessObjectCode(cre.getAccountSubject().getBusinessObject());
						String businessObjectOid = this.getBusinessObjectOid(businessObjectCode, collLine);
						
						AccountantSubjectSettingVO as = (AccountantSubjectSettingVO) CollectionUtils.fetchFirst(
								accSubjects, "leaf==1&&businessOid!=null&&businessOid.contains('"+businessObjectOid + "')");
						if (as == null && cre.getAccountSubject().isLeaf())
							as = cre.getAccountSubject();
						line.setAccountSubject(as);
						if (cre.getBroAmountLender() != 0) {
							line.setBroAmountLender(line.getBroAmountLender().add(getAmountLenderByColl(collLine,cre.getBroAmountLender())));
							if (cre.getMoneyRule()==Short.valueOf("2").shortValue()) {
								line.setBroAmountLender(line.getBroAmountLender().multiply(new BigDecimal(-1)));
							}
							
						} else {
							line.setLoanAmountLender(line.getLoanAmountLender().add(getAmountLenderByColl(collLine,cre.getLoanAmountLender())));
							if (cre.getMoneyRule()==Short.valueOf("2").shortValue()) {
								line.setLoanAmountLender(line.getLoanAmountLender().multiply(new BigDecimal(-1)));
							}
						}
						if (line.getBroAmountLender().compareTo(BigDecimal.ZERO) != 0
								|| line.getLoanAmountLender().compareTo(
										BigDecimal.ZERO) != 0)
							flag = true;
					}
					
					if (flag) {
						line.setIndex(index++);
						editLine.add(line);
					}
					
				}
			}
			return index;
		}
		return index;
	}
	/**
	 * Builds entries for finance collection lines from the rule lines, in ascending index order,
	 * for xz "1" and "2". No condition expression is checked here, and xz, not type, is passed to
	 * getOverSetByType. Returns the next free index.
	 */
	private int createEditLineByRentSetting(Collection accts, int index,
			Set editLine, Collection<FinanceCollectMakeLineVO> lines,
			CredentiRuleSettingVO creSet, String type, String xz)
			throws BfpException {
		if (lines == null)
			return index;

		// The passed collection is sorted in place by house building code.
		if (lines instanceof List) {
			CollectionUtils.sort((List) lines, "hourseId.building.code",
					false);
		}
		if ("1".equals(xz) || "2".equals(xz)) {
			List<CredentiRuleSettingLineVO> cres = new ArrayList(creSet
					.getCredentiRuleSettingLine());
			CollectionUtils.sort(cres, "index");
			for (CredentiRuleSettingLineVO cre : cres) {
				AccountantSubjectSettingVO accSubject = cre
						.getAccountSubject();
				Collection accSubjects = CollectionUtils.fetch(accts,
						"struId.startsWith('" + accSubject.getStruId()
								+ "')&&businessObject=="
								+ accSubject.getBusinessObject());
				String businessOids = this.getAccSubjectBusinessObjectByAll(accSubjects, accSubject.getStruId());
				String moneyNames = this.getMoneyNameOidByAll(cre.getMoneyName());
				String paperStr = StringUtils.isEmpty(cre.getPaperTypeStr())?"":cre.getPaperTypeStr();
				for (FinanceCollectMakeLineVO collLine : lines) {
					boolean flag = false;
					CertificateEditLineVO line =new CertificateEditLineVO();
					line.setOprStatus((short) 1);
					line.setSrcVoucherLineOid(collLine.getOid());
					String moneyName = collLine.getMoneyName() == null ? "" : collLine.getMoneyName().getOid();
					String collData = this.getDataByFinCollBusinessObject(collLine,accSubject.getBusinessObject());
					String collBillType = collLine.getParent().getBillType()+"";
					String businessObjectCode = BusinessObjectCon.getBusinessObjectCode(cre.getAccountSubject().getBusinessObject());
					String businessObjectOid = this.getBusinessObjectOid(businessObjectCode, collLine);
					String abstractName = this.getAbstractName(cre.getAbstractExpression(),collLine.getParent().getOid(),collLine,cre.getLoanAmountLender());
					// The same substring tests as the sale path. The last test keeps property 20
					// for xz "1" and property 82 for xz "2".
					if ((StringUtils.isEmpty(businessOids)||businessOids.indexOf(collData)!=-1)
							&&(moneyNames.indexOf(moneyName)!=-1||StringUtils.isEmpty(moneyNames))
							&&(paperStr.indexOf(collBillType)!=-1||StringUtils.isEmpty(paperStr))
							&& getOverSetByType(collLine,xz)) {
						line.setOprStatus((short) 1);
						line.setAddInfo("settingIndex", cre.getIndex());
						
						line.setOid(ObjectIdGenerator.generateId(ServiceContext
								._singleton().getConnection(this.getLoginNo())));
						line.setAbstractName(abstractName);
						AccountantSubjectSettingVO as = (AccountantSubjectSettingVO) CollectionUtils.fetchFirst(
								accSubjects, "leaf==1&&businessOid!=null&&businessOid.contains('" + businessObjectOid + "')");
						if (as == null && cre.getAccountSubject().isLeaf())
							as = cre.getAccountSubject();
						line.setAccountSubject(as);
						// Debit or credit and money rule 2 sign-flipping work as in the sale path,
						// e.g. 500 becomes -500.
						if (cre.getBroAmountLender() != 0) {
							line.setBroAmountLender(line.getBroAmountLender().add(getAmountLenderByColl(collLine,cre.getBroAmountLender())));
							
							if (cre.getMoneyRule()==Short.valueOf("2").shortValue()) {
								line.setBroAmountLender(line.getBroAmountLender().multiply(new BigDecimal(-1)));
							}
						} else {
							line.setLoanAmountLender(line.getLoanAmountLender().add(getAmountLenderByColl(collLine,cre.getLoanAmountLender())));
							if (cre.getMoneyRule()==Short.valueOf("2").shortValue()) {
								line.setLoanAmountLender(line.getLoanAmountLender().multiply(new BigDecimal(-1)));
							}
						}
						if (line.getBroAmountLender().compareTo(BigDecimal.ZERO) != 0
								|| line.getLoanAmountLender().compareTo(
										BigDecimal.ZERO) != 0)
							flag = true;
					}
					// Zero-amount entries are dropped, and the shared index advances only for kept
					// ones.
					if (flag) {
						line.setIndex(index++);
						editLine.add(line);
					}
					
				}
			}
			return index;
		}
		return index;
	}
	
	/**
	 * Evaluates the rule's condition expression against a sale line with the expressionDomain
	 * engine. A blank condition means true. "<#oid#>" is first replaced by the line's oid.
	 */
	public boolean isConditionEnable(CredentiRuleSettingVO creSet, SaleFinanceCollectMakeLineVO collLine) throws BfpException {
		ExpressionDomain engine = (ExpressionDomain)BeanFactoryUtil._singleton().getBean("expressionDomain");
		engine.setLoginNo(this.getLoginNo());
		boolean condition = true;
		// The unbraced if guards the whole try block, so the default of true only holds when there
		// is no condition.
		if (!StringUtils.isEmpty(creSet.getCondition()))
		try {
			// Set before evaluation, so any exception in the engine leaves the result false.
			condition = false;
			
			String exp = creSet.getCondition();
			
			if (exp.contains("<#oid#>")) {
				exp = exp.replaceAll("<#oid#>", collLine.getOid());
			}
			Object res = engine.calExpression(exp, collLine);
			// The result is turned into a string and parsed by Boolean.valueOf, so only "true", in
			// any letter case, counts as true.
			condition = Boolean.valueOf(res + "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return condition;
	}
	/**
	 * The pay-line variant evaluates the condition against the parent voucher. A fixed placeholder
	 * in it is first filled with the quoted group-account oids of all lines of that voucher.
	 */
	public boolean isConditionEnable(CredentiRuleSettingVO creSet, ICertificatePayVoucherLineVO collLine) throws BfpException {
		ExpressionDomain engine = (ExpressionDomain)BeanFactoryUtil._singleton().getBean("expressionDomain");
		engine.setLoginNo(this.getLoginNo());
		boolean condition = true;
		if (!StringUtils.isEmpty(creSet.getCondition()))
		try {
			condition = false;

			String exp = creSet.getCondition();
			
			if (exp.contains("#集团科目#")) {
				String gas = CollectionUtils.toString(collLine.getParent().getCertificatePayVoucherLines(), "groupAccountLine.oid");
				if (!StringUtils.isEmpty(gas)) {
					// A list "g1,g2" becomes "'g1','g2'", ready for an SQL-style IN list inside
					// the expression.
					gas = "'"+gas.replaceAll(",", "','") + "'";
				}
				exp = exp.replaceAll("#集团科目#", gas);
			}
			Object res = engine.calExpression(exp, collLine.getParent());
			// As in the sale variant, only a "true" result passes, and any exception yields false.
			condition = Boolean.valueOf(res + "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return condition;
	}
	
	/**
	 * Builds entries for pay lines from the rule lines (xz "1") or the transfer rule lines (xz
	 * "2"). A line passes its rule condition, then the subject and overset tests, and an entry is
	 * kept only if it carries a non-zero amount. Returns the next free index.
	 */
	private int createEditLineByPaySetting(Collection accts, int index,
			Set editLine, Collection<ICertificatePayVoucherLineVO> lines,
			CredentiRuleSettingVO creSet, String type, String xz)
			throws BfpException {
		if ("1".equals(xz)) {
			List<CredentiRuleSettingLineVO> cres = new ArrayList(creSet
					.getCredentiRuleSettingLine());
			CollectionUtils.sort(cres, "index");
			for (CredentiRuleSettingLineVO cre : cres) {
				AccountantSubjectSettingVO accSubject = cre
						.getAccountSubject();
				Collection accSubjects = CollectionUtils.fetch(accts,
						"struId.startsWith('" + accSubject.getStruId()
								+ "')&&businessObject=="
								+ accSubject.getBusinessObject());
				String businessOids = this.getAccSubjectBusinessObjectByAll(accSubjects, accSubject.getStruId());
				String moneyNames = this.getMoneyNameOidByAll(cre.getMoneyName());
				String paperStr = StringUtils.isEmpty(cre.getPaperTypeStr())?"":cre.getPaperTypeStr();
				// Unlike the sale path there is no null check, so the line collection must be
				// non-null.
				for (ICertificatePayVoucherLineVO collLine : lines) {
					
					boolean condition = this.isConditionEnable(creSet, collLine);
					if (!condition) continue;
					String moneyName = collLine.getMoneyName() == null ? "" : collLine.getMoneyName().getOid();
					String collData = this.getDataByFinCollBusinessObject(collLine,accSubject.getBusinessObject());
					CertificateEditLineVO line =new CertificateEditLineVO();
					line.setOprStatus((short) 1);
					line.setSrcVoucherLineOid(collLine.getOid());
					Boolean flag = false;
					// Because && binds tighter than ||, a leaf rule subject passes on its own.
					// Otherwise the business key and the money name must both match, and the
					// overset test always applies.
					if((accSubject.isLeaf()||businessOids.indexOf(collData)!=-1 && (moneyNames.indexOf(moneyName)!=-1||StringUtils.isEmpty(moneyNames))) && getOverSetByType(collLine,type)) {
						line.setOprStatus((short) 1);
						line.setAddInfo("settingIndex", cre.getIndex());
						line.setOid(ObjectIdGenerator.generateId(ServiceContext
								._singleton().getConnection(this.getLoginNo())));
						line.setAbstractName(this.getAbstractName(cre.getAbstractExpression(),collLine.getParent().getOid(),collLine,cre.getLoanAmountLender()));
						String businessObjectCode = BusinessObjectCon.getBusinessObjectCode(cre.getAccountSubject().getBusinessObject());
						String businessObjectOid = this.getBusinessObjectOid(businessObjectCode, collLine);

						
						AccountantSubjectSettingVO as = (AccountantSubjectSettingVO) CollectionUtils.fetchFirst(
								accSubjects, "leaf==1&&businessOid!=null&&businessOid.contains('"
										+ businessObjectOid + "')");
						if (as == null && cre.getAccountSubject().isLeaf())
							as = cre.getAccountSubject();
						line.setAccountSubject(as);
						// A non-zero debit amount type makes this a debit entry; money rule 2
						// flips the sign, so 80 becomes -80.
						if (cre.getBroAmountLender() != 0) {
							line.setBroAmountLender(line.getBroAmountLender().add(getAmountLenderByColl(collLine,cre.getBroAmountLender())));
							if (cre.getMoneyRule()==Short.valueOf("2").shortValue()) {
								line.setBroAmountLender(line.getBroAmountLender().multiply(new BigDecimal(-1)));
							}
							
						} else {
							line.setLoanAmountLender(line.getLoanAmountLender().add(getAmountLenderByColl(collLine,cre.getLoanAmountLender())));
							if (cre.getMoneyRule()==Short.valueOf("2").shortValue()) {
								line.setLoanAmountLender(line.getLoanAmountLender().multiply(new BigDecimal(-1)));
							}

						}
						// The flag is cleared again when both amounts are zero, so empty entries
						// are never added.
						flag = true;
						if(line.getLoanAmountLender().compareTo(BigDecimal.ZERO) == 0 && line.getBroAmountLender().compareTo(BigDecimal.ZERO) == 0){
							flag = false;
						}
					}
					if (flag) {
						// The shared index advances only when an entry is kept.
						line.setIndex(index++);
						editLine.add(line);
					}
					
				}
			}
			return index;
		} else if ("2".equals(xz)) {
			List<TransferCreRuleSettingLineVO> crez = new ArrayList(creSet
					.getTransferCreRuleSettingLine());
			CollectionUtils.sort(crez, "index");
			for (TransferCreRuleSettingLineVO cre : crez) {
				AccountantSubjectSettingVO accSubject = cre
						.getAccountSubject();
				Collection accSubjects = CollectionUtils.fetch(accts,
						"struId.startsWith('" + accSubject.getStruId()
								+ "')&&businessObject=="
								+ accSubject.getBusinessObject());
				String businessOids = this.getAccSubjectBusinessObjectByAll(accSubjects, accSubject.getStruId());
				String moneyNames = this.getMoneyNameOidByAll(cre.getMoneyName());
				String paperStr = StringUtils.isEmpty(cre.getPaperTypeStr())?"":cre.getPaperTypeStr();
				for (ICertificatePayVoucherLineVO collLine : lines) {

					boolean condition = this.isConditionEnable(creSet, collLine);
					if (!condition) continue;
					String moneyName = collLine.getMoneyName() == null ? "" : collLine.getMoneyName().getOid();
					String collData = this.getDataByFinCollBusinessObject(collLine,accSubject.getBusinessObject());
					CertificateEditLineVO line =new CertificateEditLineVO();
					line.setOprStatus((short) 1);
					line.setSrcVoucherLineOid(collLine.getOid());
					boolean flag = false;
					// The same leaf-or-match rule as above, applied to the transfer rule lines of
					// the setting.
					if((accSubject.isLeaf()||businessOids.indexOf(collData)!=-1 && (moneyNames.indexOf(moneyName)!=-1 ||StringUtils.isEmpty(moneyNames))) && getOverSetByType(collLine,type)) {
						line.setOprStatus((short) 1);

						line.setAbstractName(this.getAbstractName(cre.getAbstractExpression(),collLine.getParent().getOid(),collLine,cre.getLoanAmountLender()));
						String businessObjectCode = BusinessObjectCon.getBusinessObjectCode(cre.getAccountSubject().getBusinessObject());
						String businessObjectOid = this.getBusinessObjectOid(businessObjectCode, collLine);
						
						AccountantSubjectSettingVO as = (AccountantSubjectSettingVO) CollectionUtils.fetchFirst(
								accSubjects, "leaf==1&&businessOid!=null&&businessOid.contains('"
										+ businessObjectOid + "')");
						if (as == null && cre.getAccountSubject().isLeaf())
							as = cre.getAccountSubject();
						line.setAccountSubject(as);
						if (cre.getBroAmountLender() != 0) {
							line.setBroAmountLender(line.getBroAmountLender().add(getAmountLenderByColl(collLine,cre.getBroAmountLender())));
							
							if (cre.getMoneyRule()==Short.valueOf("2").shortValue()) {
								line.setBroAmountLender(line.getBroAmountLender().multiply(new BigDecimal(-1)));
							}
							
						} else {
							line.setLoanAmountLender(line.getLoanAmountLender().add(getAmountLenderByColl(collLine,cre.getLoanAmountLender())));
							if (cre.getMoneyRule()==Short.valueOf("2").shortValue()) {
								line.setLoanAmountLender(line.getLoanAmountLender().multiply(new BigDecimal(-1)));
							}
						}
						// Entries are kept only when some amount is non-zero, as in the first
						// pass.
						flag = true;
						if(line.getLoanAmountLender().compareTo(BigDecimal.ZERO) == 0 && line.getBroAmountLender().compareTo(BigDecimal.ZERO) == 0){
							flag = false;
						}
					}
					if (flag) {
						line.setIndex(index++);
						editLine.add(line);	
						
					}
					
				}
			}
			return index;
		}
		return index;
	}
	
	/**
	 * Decides whether a line suits an overset code. Sale lines: "1" needs bank code 2, "2" bank
	 * code 1, "3" lineType 2, "4" parent voucherType 2, "5" lineType 3. Finance collection lines:
	 * "1" needs in/expense property 20, "2" property 82. Any other case returns false.
	 */
	public boolean getOverSetByType(Object obj, String type) {
		if (obj instanceof SaleFinanceCollectMakeLineVO) {
			SaleFinanceCollectMakeLineVO collLine = (SaleFinanceCollectMakeLineVO) obj;
			if ("1".equals(type)) {
				if (collLine.getSettlementModes().getBank() == 2) 
					return true;
			}  else if ("2".equals(type)) {
				if (collLine.getSettlementModes().getBank() == 1) 
					return true;

			} else if ("3".equals(type)) {
				if (collLine.getLineType() == 2) 
					return true;
			} else if ("4".equals(type)) {
				if (collLine.getParent().getVoucherType() == 2) 
					return true;
			} else if ("5".equals(type)) {
				if (collLine.getLineType() == 3) 
					return true;
			}
		} else if (obj instanceof ICertificatePayVoucherLineVO) {
			ICertificatePayVoucherLineVO collLine = (ICertificatePayVoucherLineVO) obj;

			// A pay line without a balance mode passes only codes "6" and "8". With a balance
			// mode, "6" and "8" need bank code 2, "7" and "9" need bank code 1, and any other code
			// passes.
			if (collLine.getBalanceMode() == null) {
				if ("6".equals(type) || "8".equals(type))
					return true;
			} else {
				if ("6".equals(type) || "8".equals(type)) {
					if (collLine.getBalanceMode().getBank() == 2) 
						return true;
				} else if ("7".equals(type) || "9".equals(type)) {
					if (collLine.getBalanceMode().getBank() == 1) 
						return true;
				} else {
					return true;
				}

			}
		}  else if (obj instanceof BillVoucherManagerShareLineVO) {
			// Bill share lines pass every code.
			return true;
		}	
		else if (obj instanceof FinanceCollectMakeLineVO) {
			FinanceCollectMakeLineVO collLine = (FinanceCollectMakeLineVO) obj;
			if ("1".equals(type)) {
				if (collLine.getMoneyName().getInExpenseProperty() == 20) 
					return true;
			}  else if ("2".equals(type)) {
				if (collLine.getMoneyName().getInExpenseProperty() == 82) 
					return true;

			} 
		}
		return false;
	}
	/**
	 * Returns the line's value for a business object type, to be matched against a subject's
	 * business-oid list. Composite types join two values with a comma, e.g. type 5 gives
	 * "<propertyTypeOid>,<billType>". Unknown types return "".
	 */
	public String getDataByFinCollBusinessObject(IDetailValueObject obj, short type) {
		String value = "";
		if (obj instanceof SaleFinanceCollectMakeLineVO) {
			SaleFinanceCollectMakeLineVO line = (SaleFinanceCollectMakeLineVO) obj;
			if (type == 1) {
				// A missing parent or room gives "", which the substring matching in the callers
				// then accepts.
				value = line.getParent() == null?"":( line.getParent().getRoom() == null?"":line.getParent().getRoom().getBuilding().getOid());
			} else if (type == 2) {
				value = line.getParent() == null?"":line.getParent().getBillType()+"";
			} else if (type == 3) {
				value = line.getMoneyName().getOid();
			} else if (type == 4) {
				value = line.getParent() == null?"":( line.getParent().getRoom() == null?"":line.getParent().getRoom().getPropertyType().getOid());
			} else if (type == 5) {
				value = line.getParent() == null?"":( line.getParent().getRoom() == null?"":line.getParent().getRoom().getPropertyType().getOid()+","+ line.getParent().getBillType());
			} else if (type == 6) {
				value = line.getParent() == null?"":( line.getParent().getRoom() == null?"":line.getParent().getRoom().getPropertyType().getOid()+","+line.getMoneyName().getOid());
			} else if (type == 7) {
				value = line.getParent() == null?"":( line.getParent().getProject() == null?"":line.getParent().getProject().getOid()+"");
			} else if (type == 8) {
				value = line.getParent() == null?"":( line.getParent().getProject() == null?"":line.getParent().getProject().getOid()+","+ line.getParent().getBillType());
			} else if (type == 9) {
				value = line.getBankAccount() != null?line.getBankAccount().getOid():"";
			} else if (type == 10) {
				// A tax rate uses BigDecimal.toString, so 0.10 gives "0.10". This matches the
				// two-decimal form produced for business object 10 in
				// getAccSubjectBusinessObjectByAll.
				value = line.getTaxRate() != null?line.getTaxRate().toString():"";
			}
		} else if (obj instanceof ICertificatePayVoucherLineVO) {
			ICertificatePayVoucherLineVO line = (ICertificatePayVoucherLineVO) obj;
			if (type == 3) {
				value = line.getMoneyName().getOid();
			} else if (type == 7) {
				value = line.getParent() == null?"":( line.getParent().getProject() == null?"":line.getParent().getProject().getOid()+"");
			} else if (type == 9) {
				value = line.getBankAccount()!=null?line.getBankAccount().getOid():"";
			} else if (type == 11) {
				value = line.getGroupAccountLine() != null?line.getGroupAccountLine().getOid():"";
			} else if (type == 12) {
				value = line.getTaxs().getOid();
			}
		} else if (obj instanceof BillVoucherManagerShareLineVO) {
			BillVoucherManagerShareLineVO line = (BillVoucherManagerShareLineVO) obj;
			if (type == 11) {
				// Share lines read the project subject, falling back to the company subject when
				// it is null.
				value = line.getProjectSubject()==null?line.getCompanySubject().getOid():line.getProjectSubject().getOid();
			}
		} else if (obj instanceof FinanceCollectMakeLineVO) {
			FinanceCollectMakeLineVO line = (FinanceCollectMakeLineVO) obj;
			if (type == 14) {
				value = line.getParent() == null?"":( line.getHourseId() == null?"":line.getHourseId().getBuilding().getOid());
			} else if (type == 2) {
				value = line.getParent() == null?"":line.getParent().getBillType()+"";
			} else if (type == 3) {
				value = line.getMoneyName().getOid();
			} else if (type == 15) {
				value = line.getParent() == null?"":( line.getHourseId() == null?"":line.getHourseId().getPropertyType().getOid());
			} else if (type == 16) {
				value = line.getParent() == null?"":( line.getHourseId() == null?"":line.getHourseId().getPropertyType().getOid()+","+ line.getParent().getBillType());
			} else if (type == 17) {
				value = line.getParent() == null?"":( line.getHourseId() == null?"":line.getHourseId().getPropertyType().getOid()+","+line.getMoneyName().getOid());
			} else if (type == 7) {
				value = line.getParent() == null?"":( line.getParent().getProject() == null?"":line.getParent().getProject().getOid()+"");
			} else if (type == 8) {
				value = line.getParent() == null?"":( line.getParent().getProject() == null?"":line.getParent().getProject().getOid()+","+ line.getParent().getBillType());
			} else if (type == 19) {
				// Type 19 reads the bank account of the parent voucher, not of the line.
				value = line.getParent().getBankAccount() != null?line.getParent().getBankAccount().getOid():"";
			}
		} 
		return value;
	}
	/**
	 * Joins the money name oids with commas and drops the trailing comma: M1 and M2 give "M1,M2".
	 * A null or empty collection gives "".
	 */
	public String getMoneyNameOidByAll(Collection moneys) {
		String oid = "";
		if (!CollectionUtils.isEmpty(moneys)) {
		for (Iterator it = moneys.iterator(); it.hasNext();) {
			MoneyNameVO moneyname = (MoneyNameVO) it.next();
			oid+=(moneyname.getOid()+",");
		}
		if (!StringUtils.isEmpty(oid)) {
			return oid.substring(0, oid.length()-1);
		}
		}
		return oid;			
	}
	
	/**
	 * Joins the businessOid of the subject and its live descendants with commas. Business object
	 * 10 is formatted to two decimals, so "0.1" becomes "0.10". A non-numeric value, or one with
	 * more than two non-zero decimals, makes BigDecimal throw.
	 */
	public String getAccSubjectBusinessObjectByAll(Collection accSubjects,String struid) {
		List<AccountantSubjectSettingVO> zAccSubs = this.findLineNextAllLayer(accSubjects, struid);
		String budinessObjectOid = "";
		if (!CollectionUtils.isEmpty(zAccSubs)) {
			for (AccountantSubjectSettingVO line : zAccSubs) {
				if (line.getBusinessObject() == 10) {
					budinessObjectOid+=(new BigDecimal(line.getBusinessOid()).setScale(2).toString()+",");
				} else {
					budinessObjectOid+=(line.getBusinessOid()+",");
				}
			}
		}
		if (!StringUtils.isEmpty(budinessObjectOid)) {
			return budinessObjectOid.substring(0, budinessObjectOid.length()-1);
		}
		return budinessObjectOid;			
	}
	
	/**
	 * Returns the subject whose struId equals struid, plus every longer struId that starts with
	 * it, except those with oprStatus 3 or status 7. The exact match is always kept. For "01":
	 * "01" is in, "0102" is in unless excluded, and "02" is out.
	 */
	protected List findLineNextAllLayer(Collection coll,String struid){
		List list = new ArrayList();
		if (coll != null) {
			for (Iterator<AccountantSubjectSettingVO> it = coll.iterator(); it.hasNext();) {
				AccountantSubjectSettingVO projectPlan = it.next();
				if ((projectPlan.getStruId().length()>(struid.length())&&(projectPlan.getStruId().substring(0, struid.length()).equals(struid)) 
						&&(projectPlan.getOprStatus() != 3)&&(projectPlan.getStatus() != 7))
						||struid.equals(projectPlan.getStruId())) {
					list.add(projectPlan);
				}
			}
			return list;
		}
		return list;
	}
	
	/**
	 * Builds an abstract text by filling the placeholders $var(1) to $var(22) in the expression.
	 * The values come from a database query for sale and finance collection lines, and from OGNL
	 * reads for pay lines. Each pattern ends with ")", so replacing $var(1) leaves $var(10) to
	 * $var(19) intact.
	 */
	public String getAbstractName(String expression, String oid, IDetailValueObject obj,short loanAmountLenderType)
			throws BfpException {
		Map map = null;
		if (obj instanceof SaleFinanceCollectMakeLineVO) {
			SaleFinanceCollectMakeLineVO line = (SaleFinanceCollectMakeLineVO) obj;
			SaleFinanceCollectMakeLineVO srcLine = (SaleFinanceCollectMakeLineVO) line.getAddInfo("srcLine");
			
			if (map == null) {
				// Reads project, stage, building, unit, floor and room by the parent voucher oid;
				// staff and customer both come from the payer. Style 23 formats the date as
				// yyyy-mm-dd.
				String sql = "select isnull(pro.fsimpleName,'') project,isnull(stage.fname,'') part,isnull(build.fName,'') buidling,isnull(room.funitCode,'') unit,isnull(room.flayerCode,'') level,isnull(room.fcode,'') roomName, "+
						 " make.fpayer staff, make.fpayer customer,CONVERT(varchar(100), make.fvoucherDate, 23) voucherDate "+
						 " from TSaleFinanceCollectMake make "+
						" left join TROOM room on make.FROOM=room.fOid "+
						" left join tbuilding build on build.foid=room.fbuilding "+
						" left join tProjectStages stage on stage.fOid=room.FPROJECTSTAGES "+
						" left join TSALEOPPORUNITY saleoppor on saleoppor.fOid=make.FSALEOPPORUNITY "+
						" left join tproject pro on pro.fOid=make.fproject "+
						" left join TCUSTOMER cus on cus.fOid=saleoppor.FCUSTOMER "+
						" left join TSUBSCRIBEV sub on make.fSrcMClassOid='SubscribeV' and sub.fOid=make.fSrcVoucherOid"+
						" where make.foid='"+oid+"'";
				List list = this.getBfpDao().findBySQL(sql, true);
				if (!CollectionUtils.isEmpty(list)) {
					// Only the first row is used. The map must exist for the puts below.
					map = (Map)list.get(0);
				}
			}
			
			if (line.getMoneyName() != null) {
				map.put("moneyName", line.getMoneyName().getName());
			}
			// For amount types 6, 9 and 10 the money name of the source line replaces the line's
			// own.
			if ((loanAmountLenderType==6 || loanAmountLenderType==9 || loanAmountLenderType==10) && srcLine !=null) {
				map.put("moneyName", srcLine.getMoneyName().getName());
			}
			map.put("oldRoom", "");
			map.put("oldStaff", "");
			// oldRoom and oldStaff default to "" and are taken from the source line's parent when
			// a source line is cached.
			if (srcLine!=null) {
				map.put("oldRoom", srcLine.getParent().getRoom()!=null?srcLine.getParent().getRoom().getCode():"");
				map.put("oldStaff", srcLine.getParent().getPayer());
			}
		} else if (obj instanceof ICertificatePayVoucherLineVO) {
			ICertificatePayVoucherLineVO line = (ICertificatePayVoucherLineVO) obj;
			// getProperty returns "" when a path cannot be read, so pay-line placeholders degrade
			// to empty text.
			map = new HashMap<String,String>();
			ICertificatePayVoucherVO parent = line.getParent();
			
			map.put("project", this.getProperty("project.simpleName", parent));
			map.put("payUnit", this.getProperty("collectUnit.name", parent));
			map.put("voucherId", this.getProperty("voucherID", parent));
			map.put("gestor", this.getProperty("gestor.name", parent));
			map.put("applyStaff", this.getProperty("staff.name", parent));
			map.put("material", this.getProperty("materialName", parent));
			map.put("constructionUnit", this.getProperty("constructionUnit.name", parent));
			// The parent voucher date must be non-null, since SimpleDateFormat.format cannot
			// format null.
			map.put("voucherDate", new SimpleDateFormat("yyyy-MM-dd").format(parent.getVoucherDate()));
			
			map.put("moneyName", this.getProperty("moneyName.name", line));
			map.put("subject", this.getProperty("groupAccountLine.acctName", line));
			map.put("comment", this.getProperty("comment", line));
			
			String srcBillCode = (String)this.getProperty("srcBillCode", line);
			String srcBillMclasscode = (String)this.getProperty("srcBillMclasscode", line);
			
			// Resolve the source bill's VO class to read the contract title
			if (StringUtils.isNotEmpty(srcBillCode) && StringUtils.isNotEmpty(srcBillMclasscode)) {
				// Finds the class code of the activity named by srcBillMclasscode. That code plus
				// "VO" is then used as the HQL entity name for the source bill.
				String sql = "Select cla.FCODE as code from" + " TMACTIVITY act" + " Inner Join TMCLASS cla On act.FMCLASS = cla.FOID" + " Where act.FCODE = '" + srcBillMclasscode + "'";
				List list = this.getBfpDao().findBySQL(sql, true);
				if (!CollectionUtils.isEmpty(list)) {
					Map linemap = (Map) list.get(0);
					String voName = (String) linemap.get("code");
					if (StringUtils.isNotEmpty(voName)) {
						List lists = this.getBfpDao().findByHQL(" from " + voName + "VO where voucherID = '" + srcBillCode + "'");
						if (lists != null && lists.size() > 0) {

							IBfpValueObject item = (IBfpValueObject) lists.get(0);
							// The contract title is only filled when the source bill is a
							// ContractPaymentPlanVVO.
							if (item instanceof ContractPaymentPlanVVO) {

								IBfpValueObject contractVO = (IBfpValueObject) this.getProperty("contract", item);

								map.put("contractName", this.getProperty("title", contractVO));
							}

						}

					}
				}
			}
		} else if (obj instanceof FinanceCollectMakeLineVO) {
			FinanceCollectMakeLineVO line = (FinanceCollectMakeLineVO) obj;
			if (map == null) {
				// When the line has no house, room details fall back to the first house, by oid,
				// of the linked rent signing. beginAndEndDate joins the receivable's begin and end
				// dates with "-".
				String sql = "select isnull(pro.fsimpleName,'') project,isnull(stage.fname,stage1.fname) part,isnull(build.fName,build1.fName) buidling,isnull(room.funitCode,room1.funitCode) unit,isnull(room.flayerCode,room1.flayerCode) level,"+
								"isnull(room.fcode,room1.fcode) roomName, "+
								" skd.FcurrentAccountName staff, skd.FcurrentAccountName customer,"+
								"CONVERT(varchar, skd.fvoucherDate, 23) voucherDate,(Convert(varchar,ysk.fbeginDate,23) + '-' + Convert(varchar,ysk.fendDate,23)) "+
									 "as beginAndEndDate " +
								" from TFinanceCollectMakeLine make "+
								" Left Join TFinanceCollectMake skd On make.Fparent = skd.fOid "+
								" Left Join TRECEIVABLEMONEY ysk On make.fBookOid = ysk.fbill "+
								" Left Join TRENTSIGNNING zlht On ysk.entityOId = zlht.fOid "+
								" Left Join (Select ROW_NUMBER () Over (Partition by fparent Order by fOid) as rowNum,fparent,fhouseID From THOUSEDETAIL) fw1 On zlht.fOid = fw1.fparent and fw1.rowNum = 1 "+
								" left join TROOM room on make.FhourseId=room.fOid "+
								" left join tbuilding build on build.foid=room.fbuilding "+
								" left join tProjectStages stage on stage.fOid=room.FPROJECTSTAGES "+
								" left join TROOM room1 on fw1.fhouseID=room1.fOid "+
								" left join tbuilding build1 on build1.foid=room1.fbuilding "+
								" left join tProjectStages stage1 on stage1.fOid=room1.FPROJECTSTAGES "+
								" left join tproject pro on pro.fOid=skd.fproject "+
								" left join TCUSTOMER cus on cus.fOid=skd.entityOId "+
								"where skd.foid='"+oid+"'";
					List list = this.getBfpDao().findBySQL(sql, true);
					if (!CollectionUtils.isEmpty(list)) {
						map = (Map)list.get(0);
					}
					
			}
			
			
			if (line.getMoneyName() != null) {
				map.put("moneyName", line.getMoneyName().getName());
			}
			// Finance collection lines have no source line, so the old room and old staff
			// placeholders are always empty.
			map.put("oldRoom", "");
			map.put("oldStaff", "");
		} 
		// Fill the $var(n) placeholders of the abstract expression
		expression = expression.replaceAll("\\$var\\(1\\)",StringUtils.cnulls(map.get("project"))).replaceAll("\\$var\\(2\\)", StringUtils.cnulls(map.get("part")))
				.replaceAll("\\$var\\(3\\)",StringUtils.cnulls(map.get("buidling"))).replaceAll("\\$var\\(4\\)", StringUtils.cnulls(map.get("unit")))
				.replaceAll("\\$var\\(5\\)",StringUtils.cnulls(map.get("level"))).replaceAll("\\$var\\(6\\)", StringUtils.cnulls(map.get("roomName")))
				.replaceAll("\\$var\\(7\\)",StringUtils.cnulls(map.get("staff"))).replaceAll("\\$var\\(8\\)", StringUtils.cnulls(map.get("customer")))
				.replaceAll("\\$var\\(9\\)",StringUtils.cnulls(map.get("moneyName"))).replaceAll("\\$var\\(10\\)", StringUtils.cnulls(map.get("payUnit")))
				.replaceAll("\\$var\\(11\\)",StringUtils.cnulls(map.get("voucherId"))).replaceAll("\\$var\\(12\\)", StringUtils.cnulls(map.get("voucherDate")))
				.replaceAll("\\$var\\(13\\)",StringUtils.cnulls(map.get("gestor")))
				.replaceAll("\\$var\\(14\\)", StringUtils.cnulls(map.get("material")))
				.replaceAll("\\$var\\(15\\)",StringUtils.cnulls(map.get("constructionUnit")))
				.replaceAll("\\$var\\(16\\)", StringUtils.cnulls(map.get("subject")))
				.replaceAll("\\$var\\(17\\)", StringUtils.cnulls(map.get("oldRoom")))
				.replaceAll("\\$var\\(18\\)", StringUtils.cnulls(map.get("oldStaff")))
				.replaceAll("\\$var\\(19\\)", StringUtils.cnulls(map.get("applyStaff")))
				.replaceAll("\\$var\\(20\\)", StringUtils.cnulls(map.get("comment")))
				.replaceAll("\\$var\\(21\\)", StringUtils.cnulls(map.get("contractName")))
				.replaceAll("\\$var\\(22\\)", StringUtils.cnulls(map.get("beginAndEndDate")));
		
		return expression;
	}
	
	/**
	 * Picks the amount that an amount type names on a line. Zero is the default, and a null amount
	 * also becomes zero.
	 */
	public BigDecimal getAmountLenderByColl(IDetailValueObject obj,short type) throws BfpException {
		BigDecimal amount = BigDecimal.ZERO;
		if (obj instanceof SaleFinanceCollectMakeLineVO) {
			SaleFinanceCollectMakeLineVO line = (SaleFinanceCollectMakeLineVO) obj;
			SaleFinanceCollectMakeLineVO srcLine = (SaleFinanceCollectMakeLineVO) line.getAddInfo("srcLine");
			if (line.getSettlementModes().getBank() == 3 && srcLine ==null) {
				
				List lists = this.getBfpDao().findByHQL(" from SaleFinanceCollectMakeLineVO where srcVoucherLineOid='"+line.getOid()+"'");
				if (lists.size()>0) {
					srcLine =(SaleFinanceCollectMakeLineVO) lists.get(0);
				}
			}
			
			// For sale lines, types 1, 6 and 14 give the amount, 2 the amount minus the fee (1000
			// - 5 = 995), 3 the fee, 4, 7 and 9 the amount without tax, and 5, 8 and 10 the tax.
			if ( type == 1) {
				amount = line.getAmount();
			} else if ( type == 2) {
				amount = line.getAmount().subtract(line.getFee());
			} else if (type == 3) {
				amount = line.getFee();
			} else if (type == 4) {
				amount = line.getNoTaxAmount();
			} else if (type == 5) {
				amount = line.getTaxAmount();
			} else if ( type == 14) {
				amount = line.getAmount();
			} else if (type == 7) {
				amount = line.getNoTaxAmount();
			} else if (type == 8) {
				amount = line.getTaxAmount();
			}  else if (type == 9) {
				amount = line.getNoTaxAmount();
			} else if (type == 10) {
				amount = line.getTaxAmount();
			}  else if (type == 6) {
				amount = line.getAmount();
			} 
		} else if (obj instanceof ICertificatePayVoucherLineVO) {
			ICertificatePayVoucherLineVO line = (ICertificatePayVoucherLineVO) obj;
			// Pay lines and bill share lines both use 11 for the amount, 12 for the amount without
			// tax and 13 for the input tax.
			if (type == 11) {
				amount = line.getAmount();
			} else if (type == 12) {
				amount = line.getNoTaxAmount();
			} else if (type == 13) {
				amount = line.getInputTax();
			} 
		}  else if (obj instanceof BillVoucherManagerShareLineVO) {
			BillVoucherManagerShareLineVO line = (BillVoucherManagerShareLineVO) obj;
			if (type == 11) {
				amount = line.getAmount();
			} else if (type == 12) {
				amount = line.getNoTaxAmount();
			} else if (type == 13) {
				amount = line.getInputTax();
			} 
		} else if (obj instanceof FinanceCollectMakeLineVO) {
			FinanceCollectMakeLineVO line = (FinanceCollectMakeLineVO) obj;
			// For finance collection lines, types 1, 2, 6 and 14 give the current payment; 4, 7, 9
			// and 12 the amount without tax; 5, 10 and 13 the tax; 11 the amount. Types 3 and 8
			// stay zero.
			if ( type == 1) {
				amount = line.getNowPayment();
			} else if ( type == 2) {
				amount = line.getNowPayment();
			} else if (type == 3) {
				// no amount for this type
			} else if (type == 4) {
				amount = line.getNoTaxAmount();
			} else if (type == 5) {
				amount = line.getTaxAmount();
			} else if (type == 14) {
				amount = line.getNowPayment();
			} else if (type == 7) {
				amount = line.getNoTaxAmount();
			} else if (type == 8) {
				// no amount for this type
			}  else if (type == 9) {
				amount = line.getNoTaxAmount();
			} else if (type == 10) {
				amount = line.getTaxAmount();
			}  else if (type == 6) {
				amount = line.getNowPayment();
			} else if (type == 11) {
				amount = line.getAmount();
			} else if (type == 12) {
				amount = line.getNoTaxAmount();
			} else if (type == 13) {
				amount = line.getTaxAmount();
			} 
		} 
		if (amount == null)
			amount = BigDecimal.ZERO;
		return amount;
	}
	
	// Next voucher number of the current month, prefixed by the certificate type
	public String newGetVoucherId(IVoucherVO voucherVO) throws BfpException{
		CertificateEditVO vo = (CertificateEditVO) voucherVO;
		String newVoucherId = "";
		// Strips the certificate-type prefix from this month's IDs, takes the numeric maximum and
		// adds 1, so "T<yyyyMM>0003" gives "<yyyyMM>0004". With no IDs this month it yields the
		// current yyyyMM followed by "0001". The result carries no prefix, and beforeSave adds it.
		String sql = "Select isnull(Convert(varchar,Max(Convert(numeric(14,0),Replace(fvoucherId,'"
			+ vo.getCertificateCategory().getCertificateType() + "',''))) + 1),Replace(Convert(varchar(7),GETDATE(),21),'-','') + '0001') as maxId "
			+ " from TCertificateEdit Where fvoucherId like '"
			+ vo.getCertificateCategory().getCertificateType()
			+ "' + Replace(Convert(varchar(7),GETDATE(),21),'-','') + '%'";
		List list = this.getBfpDao().findBySQL(sql, true);
		if (!CollectionUtils.isEmpty(list)) {
			Map map = (Map) list.get(0);
			newVoucherId = (String) map.get("maxId");
		}

		// An empty string comes back when the query returns no row, and beforeSave then keeps the
		// existing ID.
		return newVoucherId;
	}

}
