/*
 * Keeps monthly sales summary records, one per property class, project, year and month, in step
 * with a sales order. saleSalesTypeVO first collects the order's distinct property classes through
 * setMapPropertyClassValue. For each class it then updates or inserts a SalesTypeVO whose totals
 * come from setSalesTypeValue, or, when isValidate is false, deletes the matching record. Totals
 * are recomputed from all of the order's lines, so an existing record's money, area and amount are
 * replaced, not added to.
 */
package org.evlaren.operationmanagement.marketingmanagement.domain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.operationmanagement.marketingmanagement.vo.PropertyClassVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesOrderLineVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesOrderVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesTypeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * 项目销售主数据（主表）领域对象
 * 
 *
 */
public class SalesTypeDomain extends GeneralVoucherDomain implements ISalesTypeDomain {
	/**
	 * Returns null on every path, so the stored records are the only result. An order with no
	 * lines changes nothing.
	 */
	public SalesOrderVO saleSalesTypeVO(SalesOrderVO vo,boolean isValidate) throws BfpException {
		CompanyVO company = vo.getCompany();
		ProjectVO project = (ProjectVO)vo.getProject();
		int year=vo.getYear();
		int month=vo.getMonth();
		Map<String,PropertyClassVO> map_ = new HashMap();
		Collection<SalesOrderLineVO> coll=vo.getSalesOrderLine();
		if(coll==null || coll.isEmpty())return null;
		// Keyed by class oid, so a class shared by many lines is handled once.
		map_=setMapPropertyClassValue(coll,map_);
		for(Iterator it_=map_.values().iterator();it_.hasNext();) {
			PropertyClassVO propertyClassVO=(PropertyClassVO)it_.next();
			if(propertyClassVO==null){
				continue;
			}
			if(isValidate){
				boolean isParentExist = false;
				SalesTypeVO salesType = new SalesTypeVO();
				String parentHql = "from SalesTypeVO where propertyClass.oid=? and year=? and project.oid=? and month=? ";
				List<SalesTypeVO> SalesYearList = getBfpDao().findByHQL(parentHql, new Object[] {
					propertyClassVO.getOid(),year,project==null?"":project.getOid(),month });
				if (SalesYearList != null && SalesYearList.size() > 0) {
					isParentExist = true;
					// Only the first match is updated; any further records with the same keys are
					// left as they are.
					salesType = SalesYearList.get(0);
					salesType=setSalesTypeValue(salesType,coll,propertyClassVO);
					getBfpDao().update(salesType);
				}
				else{
					salesType.setOid(ObjectIdGenerator.generateId(getConnection()));
					salesType.setCreator(getUser());
					salesType.setCreateTime(new Timestamp(System.currentTimeMillis()));
					salesType.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
					salesType.setCompany(company);
					salesType.setProject(project);
					salesType.setYear(year);
					salesType.setMonth(month);
					salesType.setGestor(vo.getGestor());
					salesType.setVoucherDate(vo.getVoucherDate());
					// Creator, company, dates and status are set only when a record is inserted;
					// the update branch keeps the stored values.
					salesType.setStatus((short) 3);
					salesType.setPropertyClass(propertyClassVO);
					salesType=setSalesTypeValue(salesType,coll,propertyClassVO);
					getBfpDao().insert(salesType);
				}
			}
			if (!isValidate) {
				// Each loop pass deletes the first record found for this class, project, year
				// and month. At most one record is removed per distinct class.
				String parentSql = " from SalesTypeVO SalesTypeVO where SalesTypeVO.propertyClass.oid=? and SalesTypeVO.year = ? and SalesTypeVO.project.oid=? and SalesTypeVO.month = ? ";
				List parentList = getBfpDao().findByHQL(parentSql, new Object[] {
					propertyClassVO.getOid(),year,project==null?"":project.getOid(),month });
				if (parentList != null && parentList.size() > 0) {
					SalesTypeVO edit = (SalesTypeVO) parentList.get(0);
					getBfpDao().delete(edit);
				}
			}	
		}
		return null;

	}
	/**
	 * Puts each line's property class into the given map under its oid and returns that same map.
	 * A later line with the same oid replaces the earlier object, and null lines or lines without
	 * a class are skipped.
	 */
	public Map setMapPropertyClassValue(Collection<SalesOrderLineVO> coll,Map<String,PropertyClassVO> map_){
		Iterator it = coll.iterator();
		while (it.hasNext()) {
			SalesOrderLineVO voline = (SalesOrderLineVO) it.next();
			if (voline == null)continue;
			PropertyClassVO propertyClassVO=voline.getPropertyClass();
			if (propertyClassVO != null) {
				map_.put(propertyClassVO.getOid(), propertyClassVO);
			}
		}
		return map_;
	}
	/**
	 * Sums money and area over the lines whose class oid equals propertyClassVO's, which must be
	 * non-null. Each matching line needs non-null money and area, because BigDecimal.add throws on
	 * null.
	 */
	public SalesTypeVO setSalesTypeValue(SalesTypeVO salesType,Collection<SalesOrderLineVO> coll,PropertyClassVO propertyClassVO){
		BigDecimal money = BigDecimal.ZERO;
		BigDecimal area = BigDecimal.ZERO;
		// Counts matching lines, not units within them.
		int amount = 0;
		BigDecimal averagePrice = BigDecimal.ZERO;
		Iterator it = coll.iterator();
		while (it.hasNext()) {
			SalesOrderLineVO voline = (SalesOrderLineVO) it.next();
			if (voline == null)continue;
			PropertyClassVO propertyClass=voline.getPropertyClass();
			if (propertyClass != null && propertyClassVO.getOid().equals(propertyClass.getOid())) {
				money=money.add(voline.getMoney());
				area=area.add(voline.getArea());
				amount++;
			}
		}
		salesType.setMoney(money);
		salesType.setArea(area);
		salesType.setAmount(amount);
		// Money over area at two decimals with half-even rounding, for example 300000 over 120
		// gives 2500.00 and 1000 over 3 gives 333.33. Zero area gives zero rather than an
		// ArithmeticException.
		salesType.setAveragePrice(area.compareTo(BigDecimal.ZERO) == 0?BigDecimal.ZERO:money.divide(area,2,BigDecimal.ROUND_HALF_EVEN));
		return salesType;
	}
}
