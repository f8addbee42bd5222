/*
 * Builds HQL filter and summing queries over stock-in vouchers and stock-in and stock-out lines,
 * chosen by an ftype code. Compound keys are packed into oid and separated by "&". Each quoted
 * value passes through escapeHql. An ftype, or an ftype and oid pair, that matches no branch sends
 * an empty query string to findByHQL.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import java.util.Collection;

import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.SysException;

public class SupplyOutLineDomain extends BfpDomain implements
		ISupplyOutLineDomain {
	/**
	 * 申请行联查入库行的过滤条件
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

		if (ftype == 1 && "query".equals(oid)) {
			hql
					.append("select distinct v.storageAddr from SupplyInVO v ");
		}
		objectList = this.getBfpDao().findByHQL(hql.toString(), null);
		return objectList;
	}

	public Collection findBySupplyT(String oid, int ftype) throws SysException {
		Collection objectList = null;
		StringBuilder hql = new StringBuilder();

		// For ftype 1, vouchers are matched by storageAddr.oid and lines are joined through
		// parent.oid. For ftype 2, "query" returns every supply type.
		if (ftype == 1) {
			hql
					.append(new StringBuilder(
							"select distinct v.supplyType from SupplyInLineVO v,SupplyInVO sv where v.parent.oid=sv.oid and sv.storageAddr.oid='")
							.append(escapeHql(oid)).append("'").toString());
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
			// For ftype 1, oid must be "typeOid&storageOid". A value without an ampersand throws
			// ArrayIndexOutOfBoundsException at ss[1].
			String ss[] = oid.split("&");
			hql
					.append(new StringBuilder(
							"select distinct v.supplyName from SupplyInLineVO v,SupplyInVO sv where v.parent=sv.oid and sv.storageAddr='")
							.append(escapeHql(ss[1])).append(
									"' and v.supplyType='").append(escapeHql(ss[0]))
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
     * 按零件名称和仓库统计数量
     */
	public Collection findAmount(String oid, int ftype) throws SysException {
		Collection objectList = null;
		StringBuilder hql = new StringBuilder();

		// ftype 1 takes "nameOid&storageOid" and sums stock-in lines whose voucher has that
		// storage. ftype 2 sums stock-out lines by their own storageAddr. ftype 3 adds a third
		// part, a stock-out line oid, for example "N1&S2&L3", which narrows the sum to that one
		// line.
		if (ftype == 1) {
			String ss[] = oid.split("&");
			hql
					.append(new StringBuilder(
							"select sum(v.amount),v.supplyName from SupplyInLineVO v,SupplyInVO sv where v.parent=sv.oid and v.supplyName='")
							.append(escapeHql(ss[0])).append("' and sv.storageAddr='")
							.append(escapeHql(ss[1])).append("' group by v.supplyName")
							.toString());
		}

		if (ftype == 2) {
			String ss[] = oid.split("&");
			hql
					.append(new StringBuilder(
							"select sum(v.amount),v.supplyName from SupplyOutLineVO v where  v.supplyName='")
							.append(escapeHql(ss[0])).append("' and v.storageAddr='")
							.append(escapeHql(ss[1])).append("' group by v.supplyName")
							.toString());
		}

		if (ftype == 3) {
			String ss[] = oid.split("&");
			hql
					.append(new StringBuilder(
							"select sum(v.amount),v.supplyName from SupplyOutLineVO v where  v.supplyName='")
							.append(escapeHql(ss[0])).append("' and v.storageAddr='")
							.append(escapeHql(ss[1])).append("' and v.oid='")
							.append(escapeHql(ss[2])).append("' group by v.supplyName")
							.toString());
		}
		objectList = this.getBfpDao().findByHQL(hql.toString(), null);
		return objectList;
	}

	/**
	 * Doubles each single quote, so a'b becomes a''b. Null is returned as null.
	 */
	private static String escapeHql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
