/*
 * Keeps goods stock, keyed by company, storage and supply name, in step with stock-in vouchers.
 * When a voucher is written, each line in its "supplyInLine" collection adds its amount and total
 * to the matching GoodsStockVO, and a new row is created when none exists. Reversal reloads the
 * stored original voucher and subtracts the same line values. After save, a voucher with operation
 * status 1 gets its voucher id prefixed with the company and storage codes. It also offers an HQL
 * lookup of stock-out lines by storage and supply name.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.officesystem.supplymanagement.vo.GoodsStockVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyInLineVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyInVO;

public class SupplyInDomain extends HdVoucherDomain  implements ISupplyInDomain {
	/**
	 * Both oids pass through escapeQuote, so a quote inside an id is doubled rather than closing
	 * the literal. A null oid is appended by StringBuilder as the text "null". The result is
	 * whatever findByHQL returns with no parameters.
	 */
	public Collection findByStorage(String soid, String snameoid) throws SysException {
		Collection objectList = null;
		StringBuilder hql = new StringBuilder();
		
		hql.append(new StringBuilder(" from SupplyOutLineVO v where  v.storageAddr.oid='")
				.append(escapeQuote(soid)).append("' and v.supplyName.oid='").append(escapeQuote(snameoid)).append("'").toString());
		
		objectList = this.getBfpDao().findByHQL(hql.toString(), null);

		return objectList;
	}
	/**
	 * 入库单审核后自动生成单据号
	 * @param valueObject
	 * @throws BfpException
	 */
	public void afterSave(IBfpValueObject valueObject) throws BfpException {
		
		SupplyInVO vo = (SupplyInVO) valueObject;
		
		if (vo.getOprStatus()==1){
			
		// For example, company code C1, storage code S2 and voucher id 0005 give C1_S2_0005. The
		// prefix is set before super.afterSave runs, so the base class sees the combined id.
		vo.setVoucherID(new StringBuilder().append(vo.getCompany().getCode()).append
				("_").append(vo.getStorageAddr().getCode()).append("_").
				append(vo.getVoucherID()).toString());
			
		}
		
		super.afterSave(valueObject);
		
	}
	/**
	 * 入库单保存前动作
	 * @param valueObject
	 * @throws BfpException
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		SupplyInVO supplyIn =(SupplyInVO) valueObject;
		Collection collection = supplyIn.getLine("supplyInLine");
		// An absent or empty line collection skips all stock work, and only the base validation
		// runs. Stock for every line is updated before super.writeValidate is called.
		if (collection!=null && !collection.isEmpty()) {
			Iterator<SupplyInLineVO> it = collection.iterator();
			while (it.hasNext()) {
				SupplyInLineVO line = it.next();
				this.operationGoodsStock(line);
			}
		} 
		super.writeValidate(valueObject);		
	}
	/**
	 * 入库单反审核，按原始入库单行扣减库存
	 * @param valueObject
	 * @throws BfpException
	 */
	public  void  unWriteValidate(IBfpValueObject valueObject) throws BfpException{
		super.unWriteValidate(valueObject);
		// Lines are read from the stored original rather than the caller's object, so the amounts
		// subtracted match what was added when the voucher was written.
		valueObject = getBfpDao().findOriginalValueObject(valueObject);
		SupplyInVO supplyIn =(SupplyInVO) valueObject;
		Collection collection = supplyIn.getLine("supplyInLine");
		if (collection!=null && !collection.isEmpty()) {
			Iterator<SupplyInLineVO> it = collection.iterator();
			while (it.hasNext()) {
				SupplyInLineVO line = it.next();
				GoodsStockVO goodsStock = ((GoodsStockDomain) this.getDomain("GoodsStock")).
						findGoodsStock(supplyIn.getCompany(),supplyIn.getStorageAddr(),line.getSupplyName());

				// A line with no stock row is skipped without error. With stock amount 10 and line
				// amount 4, NumberUtils.sub leaves 6; total is handled the same way.
				if ( goodsStock != null){
					BigDecimal amount = NumberUtils.sub(goodsStock.getAmount(), line.getAmount());
					BigDecimal total = NumberUtils.sub(goodsStock.getTotal(), line.getTotal());					
					goodsStock.setAmount(amount);
					goodsStock.setTotal(total);
					getBfpDao().update(goodsStock);				
				}
			}
		}
	}
	
	/**
	 * 根据入库单行建立库存明细账
	 * @param line
	 * @throws SysException
	 * @throws BfpException
	 */
	public void operationGoodsStock(SupplyInLineVO line) throws SysException,
			BfpException {
		// Company and storage come from the parent voucher, and the supply name comes from the
		// line; together they form the stock key.
		SupplyInVO supplyIn = line.getParent();
		GoodsStockVO goodsStock = ((GoodsStockDomain) this.getDomain("GoodsStock"))
				.findGoodsStock(supplyIn.getCompany(), supplyIn
						.getStorageAddr(), line.getSupplyName());
		
		if (goodsStock == null) {
			//库存一开始没有数据，则直接新建
			GoodsStockVO stock = new GoodsStockVO();
			
			stock.setCompany(supplyIn.getCompany());
			stock.setStorageAddr(supplyIn.getStorageAddr());
			stock.setSupplyName(line.getSupplyName());
			// A new row starts from the line's own values, converted through NumberUtils.getBD,
			// with status 1. It is stored through GoodsStockDomain.saveOrUpdateGoodsStock, not a
			// direct DAO update.
			stock.setAmount(NumberUtils.getBD(line.getAmount()));
			stock.setTotal(NumberUtils.getBD(line.getTotal()));
			stock.setOprStatus((short) 1);
			
			((GoodsStockDomain) this
					.getDomain("GoodsStock")).saveOrUpdateGoodsStock(stock);
			
		} else {
			//库存有数据，更新字段数量、总价金额
			goodsStock.setAmount(NumberUtils.add(line.getAmount(), goodsStock.getAmount()));
			goodsStock.setTotal(NumberUtils.add(line.getTotal(), goodsStock.getTotal()));
			getBfpDao().update(goodsStock);		 
		}
	}
	/**
	 * Doubles each single quote, so a'b becomes a''b. Null is returned as null.
	 */
	private static String escapeQuote(String value) {
		return value == null ? null : value.replace("'", "''");
	}

    //通过入库单行oid找到入库数量和金额
	private List findNumAndTotal(String oid) throws BfpException {
		// Returns the raw SQL rows holding famount and ftotal for the given stock-in line oid.
		String sql = new StringBuilder(
				"select famount, ftotal from tSupplyInLine where foid='")
				.append(oid).append("'").toString();
		return getBfpDao().findBySQL(sql);
	}
	//	通过入库单号查找入库仓位
	private String findStoreBySupplyIn(String supplyInOid) throws BfpException {
		// The storage column of the first row is returned as a String. Null is returned when no
		// voucher row matches.
		String sql = new StringBuilder(
				"select fstorageAddr from TSUPPLYIN where foid='")
				.append(supplyInOid).append("'").toString();
		List<List> list = getBfpDao().findBySQL(sql);
		if (list != null && !list.isEmpty()) {
			return (String) list.get(0).get(0);
		}
		return null;
	}
}
