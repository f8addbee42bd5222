/*
 * Validates a business-type record before the generic basic-data save. The record's type is first
 * set from the current menu: the one matched here means lease (2), and any other menu means sale
 * (1). A code or name already used by another row of the same type is then rejected. The inherited
 * pre-save runs next. Finally, each company and type may hold at most one row with customer-level
 * category 1 or 2.
 */
package org.evlaren.groupmanagement.groupdata.domain;

import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;
import org.evlaren.officesystem.constant.CustomerLevelCategoryCon;

/** 
 * @ClassName: OpporunityLevelDomain 
 * @Description: (业务类型) 
 */
public class OpporunityLevelDomain extends GeneralBasicDataDomain implements IOpporunityLevelDomain {
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		OpporunityLevelVO vo = (OpporunityLevelVO) valueObject;
		
		//当打开菜单时为其赋值，1为销售(默认)，2为租赁
		String typeCondition = "";
		// The type is written onto the VO here, so the uniqueness queries below and the saved row
		// both use the menu-derived value, whatever the client sent.
		if(this.getMenuOid().equals("2E100825162843764X")){//租赁业务类型维护
			vo.setOpporunityType((short)2);
			typeCondition = " and fOpporunityType=2 ";
		}else{
			vo.setOpporunityType((short)1);
			typeCondition = " and fOpporunityType=1 ";
		}
		
		//唯一性校验，修改时过滤自身
		String sql = "select foid from TOPPORUNITYLEVEL where foid<>'" + escapeSql(vo.getOid()) + "' and fcode='" + escapeSql(vo.getCode()) + "'";
		// Leaving out the record's own oid lets an edit keep its code. The type filter lets the
		// same code exist once under sale and once under lease.
		List list = this.getBfpDao().findBySQL(sql + typeCondition);
		if(CollectionUtils.isNotEmpty(list)) {
			throw new BfpException("编码不能重复，请核实！");
		}
		String nameSql = "select foid from TOPPORUNITYLEVEL where foid<>'" + escapeSql(vo.getOid()) + "' and fname='" + escapeSql(vo.getName()) + "'";
		List nameList = this.getBfpDao().findBySQL(nameSql + typeCondition);
		if(CollectionUtils.isNotEmpty(nameList)) {
			throw new BfpException("名称不能重复，请核实！");
		}
		
		//当客户等级为：新客户/暂无标签时唯一提示
		
		super.beforeSave(valueObject);
		// -1 means no category. ISNULL maps a null column to -1, so only categories 1 and 2 are
		// limited; for example, a second category-1 lease row for the same company is rejected.
		if(vo.getCustomerLevelCategory() != -1){
			String categorySql="SELECT fOid FROM TOPPORUNITYLEVEL WHERE fcompanyOid='"+escapeSql(vo.getCompany().getOid())+"' "
					+ " and fopporunityType="+vo.getOpporunityType()+" "
					+ " and ISNULL(FCUSTOMERLEVELCATEGORY,-1) in (1,2) "//新客户,暂无标签
					+ " AND ISNULL(FCUSTOMERLEVELCATEGORY,-1)="+vo.getCustomerLevelCategory();
			if(vo!=null && StringUtils.isNotEmpty(vo.getOid())){//修改
				categorySql = categorySql + " AND  fOid<> '"+escapeSql(vo.getOid())+"'";
			}
			List categoryList = this.getBfpDao().findBySQL(categorySql);
			if(categoryList!=null&&!categoryList.isEmpty()){
				throw new BfpException("【"+vo.getCompany().getName()+"】已存在类型为"+CustomerLevelCategoryCon.getName(vo.getCustomerLevelCategory())+"的客户等级,请核实！");
			}
		}
		
	}
	
	//转义单引号，防止SQL注入；null原样返回
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
}
