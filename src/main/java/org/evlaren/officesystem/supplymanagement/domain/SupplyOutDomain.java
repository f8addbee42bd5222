/*
 * Applies stock-out vouchers to goods stock and builds filter and summing queries chosen by an
 * ftype code. Writing a voucher runs base validation and then subtracts each line's amount from
 * the matching stock row. A BizException is thrown when the row is missing or holds less than the
 * line asks for. Reversal reloads the stored original and adds the amounts back. Only amount
 * changes here; the stock total is left untouched. After save, a voucher with status 1 gets its
 * voucher id prefixed with the company and storage codes.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.officesystem.supplymanagement.vo.GoodsStockVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyOutLineVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyOutVO;

public class SupplyOutDomain extends HdVoucherDomain implements
		ISupplyOutDomain {
	/**
	 * 出库单审核后自动生成单据号
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	public void afterSave(IBfpValueObject valueObject) throws BfpException {

		SupplyOutVO vo = (SupplyOutVO) valueObject;

		if (vo.getOprStatus() == 1) {

			// The id becomes companyCode_storageCode_voucherID, for example C1_S2_0005, before the
			// base afterSave runs.
			vo.setVoucherID(new StringBuilder().append(
					vo.getCompany().getCode()).append("_").append(
					vo.getStorageAddr().getCode()).append("_").append(
					vo.getVoucherID()).toString());

		}

		super.afterSave(valueObject);
	}

	/**
	 * 申请单联查出库单的过滤条件
	 * 
	 * @param oid
	 *            仓库的oid
	 * @param ftype
	 *            表示哪张单据的哪个字段
	 * @return
	 * @throws SysException
	 */
	public Collection findByStorageType(String oid, int ftype)
			throws SysException {
		Collection objectList = null;
		StringBuilder hql = new StringBuilder();

		// Only ftype 1 together with oid "query" builds a query. Any other input leaves the
		// builder empty, so an empty string is passed to findByHQL.
		if (ftype == 1 && "query".equals(oid)) {
			hql
					.append("select distinct v.storageAddr from SupplyLineVO v ");
		}
		objectList = this.getBfpDao().findByHQL(hql.toString(), null);
		return objectList;
	}

	/**
	 * 申请单联查出库单的过滤条件
	 * 
	 * @param oid
	 *            仓库的oid
	 * @param ftype
	 *            表示哪张单据的哪个字段
	 * @return
	 * @throws SysException
	 */
	public Collection findBySupplyType(String oid, int ftype)
			throws SysException {
		Collection objectList = null;
		StringBuilder hql = new StringBuilder();

		// For ftype 1, oid is a storage value; the query lists the distinct supply types on
		// stock-in lines whose parent voucher has that storage. For ftype 2 with "query", it lists
		// every supply type. A null oid with ftype 1 throws NullPointerException at replace.
		if (ftype == 1) {
			hql
					.append(new StringBuilder(
							"select distinct v.supplyType from SupplyInLineVO v,SupplyInVO sv where v.parent=sv.oid and sv.storageAddr='")
							.append(oid.replace("'", "''")).append("'").toString());
		}
		if (ftype == 2 && "query".equals(oid)) {
			hql
					.append("select distinct v.supplyType from SupplyInLineVO v ");
		}

		objectList = this.getBfpDao().findByHQL(hql.toString(), null);
		return objectList;
	}

	public Collection findBySupplyName(String oid, int ftype)
			throws SysException {
		Collection objectList = null;
		StringBuilder hql = new StringBuilder();

		if (ftype == 1) {
			// For ftype 1, oid must be "typeOid&storageOid"; for example, "T1&S9" gives type T1
			// and storage S9. Without an ampersand, ss[1] throws ArrayIndexOutOfBoundsException.
			String ss[] = oid.split("&");
			hql
					.append(new StringBuilder(
							"select distinct v.supplyName from SupplyInLineVO v,SupplyInVO sv where v.parent=sv.oid and sv.storageAddr='")
							.append(ss[1].replace("'", "''")).append(
									"' and v.supplyType='").append(ss[0].replace("'", "''"))
							.append("'").toString());
		}
		if (ftype == 2 && "query".equals(oid)) {
			hql
					.append("select distinct v.supplyName from SupplyInLineVO v ");
		}

		objectList = this.getBfpDao().findByHQL(hql.toString(), null);
		return objectList;
	}
    /**
     * 按零件名称统计入库或出库数量
     */
	public Collection findAmount(String oid, int ftype) throws SysException{
		Collection objectList = null;
		StringBuilder hql = new StringBuilder();
		// ftype 1 sums stock-in lines and ftype 2 sums stock-out lines for one supply name oid.
		// Each result row is the sum followed by the supply name.
		if (ftype ==1){
			hql.append(new StringBuilder(
			"select sum(v.amount),v.supplyName from SupplyInLineVO v where v.supplyName.oid='")
	        .append(oid.replace("'", "''")).append("' group by v.supplyName").toString());
		}
		if (ftype ==2){
			hql.append(new StringBuilder(
			"select sum(v.amount),v.supplyName from SupplyOutLineVO v where v.supplyName.oid='")
	        .append(oid.replace("'", "''")).append("' group by v.supplyName").toString());
		}
		
		objectList = this.getBfpDao().findByHQL(hql.toString(), null);
		return objectList;
	}

	/**
	 * 出库单保存前动作
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// Base validation runs before any stock is subtracted, which is the reverse of the order
		// used for stock-in vouchers.
		super.writeValidate(valueObject);
		SupplyOutVO vo = (SupplyOutVO) valueObject;
		Collection collection = vo.getSupplyOutLine();
	    if (collection != null && !collection.isEmpty()) {
			Iterator<SupplyOutLineVO> it = collection.iterator();
		while (it.hasNext()) {
			SupplyOutLineVO line = it.next();
			this.deleteGoodsStock(line);
			}
		}
	}

	/**
	 * 出库扣减库存
	 * 
	 */
	public void deleteGoodsStock(SupplyOutLineVO line) throws SysException,
			BfpException {
		//出库行动作按逻辑应该在出库单的保存之前，而不是出库行本身，所以用parent方法找到出库单对象vo。
		GoodsStockVO goodsStock = ((GoodsStockDomain) this.getDomain("GoodsStock")).findGoodsStock(
				line.getParent().getCompany(), line.getParent()
						.getStorageAddr(), line.getSupplyName());
		// A missing stock row throws with the supply name in the message. A line whose amount is
		// null is passed over without any change.
		if (goodsStock == null) {
			throw new BizException("" + line.getSupplyName().getName() + "\u6ca1\u6709\u5e93\u5b58,\u65e0\u6cd5\u51fa\u5e93");
		} else if (goodsStock != null && line.getAmount() != null ) {
			if(goodsStock.getAmount().compareTo(line.getAmount()) == -1){
				throw new BizException("" + line.getSupplyName().getName() + "\u5e93\u5b58\u4e0d\u8db3,\u5e93\u5b58\u6570\u91cf\u4e3a"+goodsStock.getAmount());
			}else{
				//更改库存对象vo
				goodsStock.setAmount(goodsStock.getAmount().subtract(line.getAmount()));
				getBfpDao().update(goodsStock);		 
			}
			
		}
	}

	/**
	 * 出库单反审核
	 * 
	 * @param valueObject
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		// Amounts come from the stored original voucher. Each line's amount is added back to its
		// stock row. A missing row or a null amount skips that line.
		SupplyOutVO vo = (SupplyOutVO) getBfpDao().findOriginalValueObject(valueObject);
		Collection collection = vo.getSupplyOutLine();
		if (collection != null && !collection.isEmpty()) {
			Iterator<SupplyOutLineVO> it = collection.iterator();
		while (it.hasNext()) {
			SupplyOutLineVO line = it.next();
			 GoodsStockVO goodsStock =  ((GoodsStockDomain) this.getDomain("GoodsStock")).findGoodsStock(
					line.getParent().getCompany(), line.getParent()
							.getStorageAddr(), line.getSupplyName());
			if (goodsStock != null && line.getAmount() != null ){
				goodsStock.setAmount(goodsStock.getAmount().add(line.getAmount())); 
				getBfpDao().update(goodsStock);
			   }
			}
		}

	}
	/**
	 * 通过出库单号找到出库的申请确定数量
	 * 
	 * @param oid
	 * @return
	 * @throws BfpException
	 */
	public List findOutNumAndTotal(String oid) throws BfpException {
		// Returns the first row, a list holding famount, for the given stock-out line oid. Null is
		// returned when nothing matches.
		String sql = new StringBuilder(
				"select t1.famount from tSupplyOutLine t1 where t1.foid='")
				.append(oid).append("'").toString();
		List<List> list = getBfpDao().findBySQL(sql);
		if (list != null && !list.isEmpty()) {
			return list.get(0);
		}
		return null;
	}

}
