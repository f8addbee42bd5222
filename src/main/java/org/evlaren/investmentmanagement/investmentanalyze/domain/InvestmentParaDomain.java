/*
 * Checks and saves investment parameter records, and runs HQL lookups through the inherited DAO.
 * Before a save, the land added tax rows are sorted by index and checked row by row. The parent
 * save hook runs only if every row passes.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralHdDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.investmentanalyze.vo.InvestmentParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.LandAddedTaxParaVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class InvestmentParaDomain extends GeneralHdDomain implements
		IInvestmentParaDomain {

	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		InvestmentParaVO vo = (InvestmentParaVO) valueObject;
		if (vo.getOprStatus() == 0) {
			vo.setOprStatus((short) 2);
		}
		Collection coll = vo.getLandAddedTaxPara();
		if (coll != null && coll.size() != 0) {
			int len = coll.size();
			// The list is a copy, so sorting it leaves the order of the VO's own collection
			// unchanged.
			List list = new ArrayList(coll);
			Collections.sort(list, new Comparator() {
				public int compare(Object arg0, Object arg1) {
					LandAddedTaxParaVO line1 = (LandAddedTaxParaVO) arg0;
					LandAddedTaxParaVO line2 = (LandAddedTaxParaVO) arg1;
					if (line1.getIndex() < line2.getIndex()) {
						return -1;
					} else if (line1.getIndex() > line2.getIndex()) {
						return 1;
					} else {
						return 0;
					}
				}
			});
			// For each row after the first, the previous rate must not exceed this one, except at
			// the last row. Example: rates 10, 20, 0 pass, but 10, 5, 0 fail at index 2.
			for (int i = 0; i < list.size(); i++) {
				LandAddedTaxParaVO para = (LandAddedTaxParaVO) list.get(i);
				if (para.getIndex() > 1) {
					LandAddedTaxParaVO paraUp = (LandAddedTaxParaVO) list
							.get(i - 1);
					if (paraUp.getAddedTax().compareTo(para.getAddedTax()) == 1) {
						// A drop in rate is allowed only at the last row (index equals the row
						// count), and that row's rate must then be zero.
						if (para.getIndex() != len) {
							throw new BfpException("增值率小于列数据不准确，请核实！");
						}else{
							if( para.getAddedTax().compareTo(new BigDecimal(0)) != 0){
								throw new BfpException("增值率小于列数据不准确,最后一列需为空,请核实！");
							}
						}
					} else {
						// The last row must hold a zero rate even when the rates did not drop.
						if (para.getIndex() == len) {
							if( para.getAddedTax().compareTo(new BigDecimal(0)) != 0){
								throw new BfpException("增值率小于列数据不准确,最后一列需为空,请核实！");
							}
						}
					}
				}
			}
		}
		super.beforeSave(vo);
	}

	public InvestmentParaVO findInvestmentParaSingl(
			CompanyVO companyVO)
			throws SysException {

		InvestmentParaVO setting = null;
		String hql = " from InvestmentParaVO ";

		// Returns the first row of an unfiltered query, or null if there are none.
		List list = this.getBfpDao().findByHQL(hql, null);
		if (list != null && list.size() > 0) {
			setting = (InvestmentParaVO) list.get(0);
		}
		return setting;
	}

	public static final String FINDPRODUCTTYPE = "findProductType";

	public List findProductType(CompanyVO company)

			throws SysException {
		String where = "";
		// A null company gives product types of every company. Results are newest first by
		// creation time in both cases.
		if (company != null) {
			where = new StringBuilder(" where ProductTypeVO.company.oid='")
					.append(company.getOid()).append("'").toString();
		}
		String hql = new StringBuilder(" from ProductTypeVO ProductTypeVO ")
				.append(where).append(" order by ProductTypeVO.createTime desc")
				.toString();
		List list = this.getBfpDao().findByHQL(hql, null);
		return list;
	}
}
