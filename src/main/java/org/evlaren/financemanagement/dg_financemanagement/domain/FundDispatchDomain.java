/*
 * Handles fund dispatch vouchers, which carry an in company and an out company, and keeps the
 * come-go ledger (ServiceComeGoBookVO rows) in step with them. On validation, writeValidate builds
 * two ledger rows, one for direction "2" (the in company) and one for "-2" (the out company).
 * getComeGoProperty decides which voucher properties feed each row, and setDefaultValue fills in
 * the rest. beforeSave stores the current activity oid on the voucher, and setDefaultValue later
 * turns that oid into an activity code. Undoing validation removes the ledger rows made from the
 * stored voucher.
 */
package org.evlaren.financemanagement.dg_financemanagement.domain;

import com.fennorex.ris.util.BfpBeanUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.basedata.domain.MoneyNameDomain;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FundDispatchVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * <li> Description:资金调拨单s
 * <li> @see org.evlaren.financemanagement.dg_financemanagement.domain.FundDispatchDomain
 */
public class FundDispatchDomain extends GeneralVoucherDomain implements
		IFundDispatchDomain {
	@Override
	protected void beforeSave(IBfpValueObject valueObject)
	throws BfpException {
	FundDispatchVO vo=(FundDispatchVO)valueObject;
	// The activity oid stored here is what setDefaultValue uses to find the activity code, and
	// mclassOid on the ledger row is set only when that lookup returns a row.
	vo.setSrcMActivityOid(this.getActivity().getOid());
	super.beforeSave(vo);
	
	}
	/**
	 * Builds one ledger row for direction dir and inserts it. Each map entry copies a voucher
	 * property (the key, which may be a nested path such as inSubject.oid) into the ledger
	 * property it names.
	 */
	private void insertComeGoAfterValidate(IVoucherVO voucherVO, String dir) throws BfpException {
		Map comeGoPropertyMap = this.getComeGoProperty(dir);
		Set keys = comeGoPropertyMap.keySet();
		if ((keys == null) || (keys.isEmpty()))
			return; // 无需要提交到往来流水的属性

		ServiceComeGoBookVO book = new ServiceComeGoBookVO();

		boolean isExist = false;
		String voucherOid = voucherVO.getOid();

		// Each call takes a fresh oid, so the two directions give two separate rows.
		book.setOid(ObjectIdGenerator.generateId(this.getConnection()));
		book = setDefaultValue(book, dir, voucherVO);
		book.setMclassNameOid(voucherOid);

		book.setCreator(this.getUser());
		book.setCreateTime(new Timestamp(System.currentTimeMillis()));
		book.setLastUpdTime(new Timestamp(System.currentTimeMillis()));

		 
		for (Iterator itMap = keys.iterator(); itMap.hasNext();) {
			
			String key = (String) itMap.next();
			try {
				String keyValue = comeGoPropertyMap.get(key).toString();
				
				Object value = BfpBeanUtils.getValueByProperty(voucherVO, key);
				// A missing voucher value becomes zero only when the target is a BigDecimal field
				// declared on ServiceComeGoBookVO; for example, a null dispatchAmount gives
				// shouldPayMent 0, while other targets are set to null.
				if (value == null) {
					Field[] fields = ServiceComeGoBookVO.class
							.getDeclaredFields();
					for (int i = 0; i < fields.length; i++) {
						Field field = fields[i];
						if (field.getType().getSimpleName().indexOf(
								"BigDecimal") != -1) {
							String fieldName = field.getName();
							if (fieldName.equals(keyValue.toString())) {
								value = BigDecimal.ZERO;
								break;
							}
						}
					}
				}else{
					// The in-company row carries the amount negated: a dispatchAmount of 500 gives
					// shouldPayMent -500 for dir "2" and 500 for dir "-2".
					if("shouldPayMent".equals(keyValue)&&"2".equals(dir)){
						value=BigDecimal.ZERO.subtract(new BigDecimal(value.toString()));
					}
				}
				BeanUtils.setProperty(book, keyValue, value);
			} catch (Exception e) {
				throw new BfpException();
			}
		}
		if (!isExist) {
			this.getBfpDao().insert(book);
		} else {
			this.getBfpDao().update(book);
		}
	}
	
	/**
	 * Chooses the money name for the row's company: dir "2" uses the in company, and any other
	 * value uses the out company. The first match of the HQL query wins. If there is none,
	 * MoneyNameDomain's parent-company lookup is tried with the same inExpenseType filter, and if
	 * that also finds nothing the money name stays null.
	 */
	private ServiceComeGoBookVO setDefaultValue(ServiceComeGoBookVO book,
			String dir, IVoucherVO voucherVO) throws BfpException {
	 FundDispatchVO vo=(FundDispatchVO)voucherVO;
	 MoneyNameVO moneyName=null;
	 String expSql=" and moneyName.inExpenseType=2";
	 String hql="from MoneyNameVO moneyName where moneyName.inExpenseProperty=85 and moneyName.company=?"+expSql;
	 if(dir.equals("2")){
		 CompanyVO in=vo.getInCompany();
		 List col=this.getBfpDao().findByHQL(hql, new Object[]{in});
		 if(col!=null&&col.size()>0){
			 moneyName=(MoneyNameVO)col.get(0);
		 }else{
			 MoneyNameDomain moneyNameDomain=(MoneyNameDomain)this.getDomain("moneyName");
			 col=moneyNameDomain.getMoneyNameByParentCmp(in, expSql);
			 if(col!=null&&col.size()>0){
				 moneyName=(MoneyNameVO)col.get(0);
			 }
		 }
	 }else{
		 CompanyVO out=vo.getOutCompany();
		 List col=this.getBfpDao().findByHQL(hql, new Object[]{out});
		 if(col!=null&&col.size()>0){
			 moneyName=(MoneyNameVO)col.get(0);
		 }else{
			 MoneyNameDomain moneyNameDomain=(MoneyNameDomain)this.getDomain("moneyName");
			 col=moneyNameDomain.getMoneyNameByParentCmp(out, expSql);
			 if(col!=null&&col.size()>0){
				 moneyName=(MoneyNameVO)col.get(0);
			 }
		 }
	 }
	 // These fixed values apply to both directions, and havePayment starts at zero.
	 book.setMoneyName(moneyName);
	 book.setInExpenseTyep((short) -2);
	 book.setCurrentAccountType((short) 4);
	 book.setHavePayment(BigDecimal.ZERO);
	 book.setFinanceHandle((short) 0);
	 book.setFinanceLocking(false);
	 book.setSubjectEntityMetaValue("CmpAndProAccountLineVO");
	 book.setUnbudget(true);
	 String activityOid=voucherVO.getSrcMActivityOid();
	 // quotes are doubled so the oid stays a single SQL literal
	 List list=this.getBfpDao().findBySQL("select fcode from Tmactivity where foid='"+String.valueOf(activityOid).replace("'", "''")+"'");
		    // Only the first column of the first row, fcode, is used, and without a match
		    // mclassOid is left unset.
		    if(list!=null&&!list.isEmpty()){
		    	List li=(List)list.get(0);
		        String activityCode=(String)li.get(0);
		        book.setMclassOid(activityCode);
			    
		    }
	 return book;
	}
	
	/**
	 * Both branches map voucherDate, remark and dispatchAmount the same way and swap the company
	 * roles. For dir "2", the in company becomes the ledger company, the out company becomes the
	 * current account, and the subject comes from inSubject; otherwise the roles are reversed and
	 * the subject comes from outSubject.
	 */
	private Map<String, String> getComeGoProperty(String dir) {
		Map map=new HashMap();
		map.put("voucherDate", "shouldPayMentDate");
		map.put("remark", "remark");
		map.put("dispatchAmount", "shouldPayMent");
		if(dir.equals("2")){
			map.put("inCompany", "company");
			map.put("outCompany", "currentAccount");
			map.put("inSubject.oid", "subjectEntityOId");
		}else{
			map.put("outCompany", "company");
			map.put("inCompany", "currentAccount");
			map.put("outSubject.oid", "subjectEntityOId");
		}
		return map;
	}	
	/**
	 * Saves without submitting: submit status is set to 0, then oprStatus picks the DAO call (1
	 * insert, 2 update, 3 delete, anything else none), and inserted or updated vouchers get status
	 * 1. Validation runs only when the activity is not in a process, and the operation status is
	 * cleared on the returned object.
	 */
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
	throws BfpException {
   FundDispatchVO vo=(FundDispatchVO)valueObject;
   vo.setSubmitStauts((short) 0);   
   this.checkStatus(valueObject);
   this.setSystemProperty(vo);
   this.setVoucherProperty(vo);
   switch (valueObject.getOprStatus()) {
   case 1:
       this.getBfpDao().insert(valueObject);
       valueObject.setStatus((short) 1);
	                  break;
   case 2:
       valueObject.setStatus((short) 1);
       this.getBfpDao().update(valueObject);
		                 break;
   case 3:
       this.getBfpDao().delete(valueObject);
	                 break;
		   default:
			}
   if (!this.getActivity().isInProcess()) {
	   this.validate(vo);
	    }
   return this.clearOprStatus(vo);
			
	}
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
	    // Writes the in-company row and then the out-company row, both before the parent's own
	    // validation handling.
	    insertComeGoAfterValidate((IVoucherVO)valueObject, "2");
	    insertComeGoAfterValidate((IVoucherVO)valueObject, "-2");
		super.writeValidate(valueObject);
	
	}
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// Rows are removed according to the voucher as it is stored, fetched through
		// findOriginalValueObject, before the parent's handling runs.
		FundDispatchVO oldVo=(FundDispatchVO)this.getBfpDao().findOriginalValueObject(valueObject);
	     ServiceComeGoBookDomain serviceComeGoBookDomain=(ServiceComeGoBookDomain)this.getDomain("serviceComeGoBook");
	     serviceComeGoBookDomain.comeGoRemoveByVoucher(oldVo);
		super.unWriteValidate(valueObject);
	
	}
	

}
