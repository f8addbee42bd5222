/*
 * Hands a sales consultant's opportunities over to another consultant and sales group when a
 * handover voucher is written, and hands them back when it is unwritten. On save, beforeSave looks
 * up the consultant's opportunities in the chosen phase range and stores their oids on the voucher
 * as a comma-joined string. writeValidate and unWriteValidate later reuse that stored list to
 * reassign the tsaleOpporunity rows.
 */
package org.evlaren.crm.customer.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.SaleOpporunityHandOverVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;

public class SaleOpporunityHandOverDomain extends PGeneralVoucherDomain 
	implements ISaleOpporunityHandOverDomain {

	/**
	 * Runs after the base save checks and fails the save when no opportunity matches, so a
	 * handover voucher cannot be saved without opportunities.
	 */
	protected void beforeSave(IBfpValueObject valueObject)
			throws BfpException {
		super.beforeSave(valueObject);
		SaleOpporunityHandOverVO vo=(SaleOpporunityHandOverVO)valueObject;
		// Customer type "1" allows phases up to 7, and every other type allows phases up to 3; for
		// example, type "2" gives "and fopporunitySalePhase<=3".
		short phase="1".equals(vo.getCustomerType())?(short)7
				:(short)3;
		String phaseWhere="";
		// Type "3" ignores the computed limit and selects phase 3 and above instead.
		if ("3".equals(vo.getCustomerType())){
			phaseWhere="and fopporunitySalePhase>=3";
		}else{
			phaseWhere="and fopporunitySalePhase<="+phase;
		}
		System.out.println(phaseWhere);
		//找出该销售顾问的所有可交接商机
		List lists= this.getBfpDao().findBySQL("select foid oid from tsaleOpporunity "+
				"where fsales='"+escapeSql(vo.getSale().getOid())+"' "+
			"and fsaleGroup='"+escapeSql(vo.getSaleGroup().getOid())+"' "+phaseWhere,true);
		//如果无可交接商机怎可抛出错误
		if (lists.size()==0) throw new BfpException("【"+vo.getSaleGroup().getName()
				+" "+vo.getSale().getName()+"】不存在客户商机不可进行交接，请核实！");
		//将可交接的商机记入交接单
		String saleOpporunityOids=CollectionUtils.toString(lists,"oid");
		// The oids are stored comma-joined, for example "a,b". The update statements expand this
		// into the quoted IN list ('a','b').
		vo.setSaleOpporunityOids(saleOpporunityOids);
	}

	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		super.checkProperty(valueObject);
	}

	/**
	 * 交接成功后，将商机中该员工的所有待交接客户一并交接给另外一员工
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		// Besides the new group and consultant, FOLDSALES receives the previous consultant's name,
		// not an oid.
		SaleOpporunityHandOverVO vo=(SaleOpporunityHandOverVO)valueObject;
		//将交接单中的商机转给新的销售组和销售顾问，并记录原销售顾问
		this.getBfpDao().executeBySQL("update tsaleOpporunity set fsaleGroup='"+escapeSql(vo.getNewSaleGroup().getOid())+"'"+
				",fsales='"+escapeSql(vo.getNewSale().getOid())+"',FOLDSALES='"+escapeSql(vo.getSale().getName())+"' "+
				"where foid in ('"+escapeSql(vo.getSaleOpporunityOids()).replaceAll(",","','")+"')",null);
		//将客户商机单据交接
		if(StringUtils.isNotEmpty(vo.getSaleOpporunityOids())){
			// The rimCustomer domain receives the whole voucher only when the oid list is
			// non-empty.
			RIMCustomerDomain rimCustomerDomain=(RIMCustomerDomain)getDomain("rimCustomer");
			rimCustomerDomain.handleSaleOpporunityHandOver(vo);
		}
	}
	
	/**
	 * Restores only the group and consultant oids from the voucher, so FOLDSALES keeps the value
	 * written by writeValidate.
	 */
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		SaleOpporunityHandOverVO vo=(SaleOpporunityHandOverVO)valueObject;
		//将交接单中的商机还原给原销售组和销售顾问
		this.getBfpDao().executeBySQL("update tsaleOpporunity set fsaleGroup='"+escapeSql(vo.getSaleGroup().getOid())+"',"+
				"fsales='"+escapeSql(vo.getSale().getOid())+"' where foid in ('"+escapeSql(vo.getSaleOpporunityOids()).replaceAll(",","','")+"')",null);
		
	}

	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal, for example O'Neil
	 * becomes O''Neil. A null value is passed through as null.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
