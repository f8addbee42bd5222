package org.evlaren.crm.crm_basedata.domain;

import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.RoomAmountSectionVO;

/**
 * Total price ranges for customer intent; the ranges must not clash within one company.
 */
public class RoomAmountSectionDomain extends GeneralBasicDataDomain implements
		IRoomAmountSectionDomain {

	public RoomAmountSectionDomain() {
		
	}

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		// A start equal to the end is allowed; only a start above the end is rejected.
		RoomAmountSectionVO vo = (RoomAmountSectionVO)valueObject;
		//验证起始与截止范围
		if(vo.getStartValue()>vo.getEndValue()){
			throw new BfpException("起始值不能大于截止值！");
		}
		//验证区间值有在不可存在相同级别
		String oid = vo.getOid(); 
		String companyOid = vo.getCompany()!=null?vo.getCompany().getOid():"";
		// Example: a new range from 100 to 200 is rejected if another row in the same company
		// starts at 150.
		String sql = "select * from TRoomAmountSection where fCompanyOid = '" + escapeSql(companyOid) +
						"' and ((fStartValue>= '" + vo.getStartValue() + "' and fStartValue< '"+vo.getEndValue()+ "') " +
								"or (fEndValue> ? and fEndValue<= ?) or (fStartValue<= ? and fEndValue>= ?))";
		// For edits, the record's own row is left out so that it cannot clash with itself.
		if(vo.getOprStatus()!=1){
			sql = sql + " and foid<> '" + escapeSql(oid) + "' ";
		}
		List ls = this.getBfpDao().findBySQL(sql, new Object[] { vo.getStartValue(), vo.getEndValue(), vo.getStartValue(), vo.getEndValue() });
		if(ls!=null && ls.size()>0){
			throw new BfpException("起始值或截止值已经存在相同范围内的总价！");
		}
	}

	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Rooms for sale still unsold per project of the company (资源金额分析, ResourcesAmountAnalysisMain):
	 * not subscribed (saleDimension 1, the default) or not signed (2); in all and per amount section
	 * [start, end) in 万元 (the company's, else the default company's), columns number<i>, area<i>, amount<i>.
	 */
	public Map findResourcesAmountAnalysis(Map conds, int pageSize, int currentPage) throws BfpException {
		return RoomAreaSectionDomain.unsoldRooms(getBfpDao(), RoomAreaSectionDomain.sections(getBfpDao(), "TROOMAMOUNTSECTION",
				(String) conds.get("company")), "r.FAMOUNT / 10000 >= ? and r.FAMOUNT / 10000 < ?", (String) conds.get("company"),
				(String) conds.get("saleDimension"), pageSize, currentPage);
	}
}
