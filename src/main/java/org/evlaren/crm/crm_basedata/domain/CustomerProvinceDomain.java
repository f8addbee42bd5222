/*
 * Resolves a province, city or district by name, inserting a new one when no match exists.
 * getAreaValueObjectByCond picks the entity by the level string and queries through the inherited
 * DAO. On a miss it builds a record with a generated oid, the name as code and name, status 3 and
 * the current company. For city and district, an optional parent in cond narrows the lookup and is
 * set as the new record's parent.
 */
package org.evlaren.crm.crm_basedata.domain;

import java.util.List;
import java.util.Map;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.crm.crm_basedata.vo.CustomerCityVO;
import org.evlaren.crm.crm_basedata.vo.CustomerDistrictVO;
import org.evlaren.crm.crm_basedata.vo.CustomerProvinceVO;

/**
 * <p>
 * Title:CustomerProvinceDomain
 * </p>
 * <p>
 * Description:客户省份领域对象实现
 * </p>
 */
public class CustomerProvinceDomain extends GeneralBasicDataDomain implements
		ICustomerProvinceDomain {

	/**
	 * 省
	 */
	public static final String PROVINCE = "Province";
	/**
	 * 市
	 */
	public static final String CITY = "City";
	/**
	 * 区
	 */
	public static final String DISTRICT = "District";

	public static final String GETAREAVALUEOBJECTBYCOND = "getAreaValueObjectByCond";

	/**
	 * 按名称查找省、市或区，不存在时新建并保存
	 * @param code
	 *            ：区域级别（Province、City、District）
	 * @param cond
	 *            ：条件，name为名称，parent为上级区域
	 * @return 找到或新建的值对象，名称为空时返回null
	 * @throws BfpException
	 */
	public BfpValueObject getAreaValueObjectByCond(String code, Map cond)
			throws BfpException {
		BfpValueObject bfpValueObject = null;
		String name = (String) cond.get("name");
		// An empty or missing name returns null before any query; a level other than the three
		// constants falls through every branch and also returns null.
		if (name == null || "".equals(name))
			return null;
		if (PROVINCE.equals(code)) {
			// Provinces match by name alone, without parent or company filter; when several share
			// the name, the first row is used.
			List res = this.getBfpDao().findByHQL(
					" from CustomerProvinceVO CustomerProvinceVO where CustomerProvinceVO.name='"
							+ name.replace("'", "''") + "'");
			if (res != null && res.size() > 0) {
				bfpValueObject = (BfpValueObject) res.get(0);
			} else {
				CustomerProvinceVO valueObject = new CustomerProvinceVO();
				// The oid comes from ObjectIdGenerator using the connection for the current login
				// number.
				valueObject.setOid(ObjectIdGenerator.generateId(
						ServiceContext._singleton().getConnection(
								getLoginNo())));
				valueObject.setCode(name);
				valueObject.setName(name);
				short status = 3;
				valueObject.setStatus(status);
				valueObject.setCompany(getCompany());

				// Inserting here means a later call with the same name and parent finds this row
				// instead of creating another.
				this.getBfpDao().insert(valueObject);

				bfpValueObject = valueObject;
			}
		} else if (CITY.equals(code)) {
			// Under the given parent, when there is one.
			List res = this.getBfpDao().findByHQL(
					" from CustomerCityVO CustomerCityVO where CustomerCityVO.name=?"
							+ (cond.get("parent") == null ? "" : " and CustomerCityVO.province.oid=?"),
					cond.get("parent") == null ? new Object[] { name }
							: new Object[] { name, ((CustomerProvinceVO) cond.get("parent")).getOid() });
			if (res != null && res.size() > 0) {
				bfpValueObject = (BfpValueObject) res.get(0);
			} else {

				CustomerCityVO valueObject = new CustomerCityVO();
				valueObject.setOid(ObjectIdGenerator.generateId(
						ServiceContext._singleton().getConnection(
								getLoginNo())));
				valueObject.setCode(name);
				valueObject.setName(name);
				short status = 3;
				valueObject.setStatus(status);
				valueObject.setCompany(getCompany());
				// The parent may be null, and the city is then given a null province.
				CustomerProvinceVO p = (CustomerProvinceVO) cond.get("parent");
				valueObject.setProvince(p);

				this.getBfpDao().insert(valueObject);

				bfpValueObject = valueObject;
			}
		} else if (DISTRICT.equals(code)) {
			// Under the given parent, when there is one.
			List res = this.getBfpDao().findByHQL(
					" from CustomerDistrictVO CustomerDistrictVO where CustomerDistrictVO.name=?"
							+ (cond.get("parent") == null ? "" : " and CustomerDistrictVO.city.oid=?"),
					cond.get("parent") == null ? new Object[] { name }
							: new Object[] { name, ((CustomerCityVO) cond.get("parent")).getOid() });
			// The parent must be a CustomerCityVO or the cast above fails.
			if (res != null && res.size() > 0) {
				bfpValueObject = (BfpValueObject) res.get(0);
			} else {

				CustomerDistrictVO valueObject = new CustomerDistrictVO();
				valueObject.setOid(ObjectIdGenerator.generateId(
						ServiceContext._singleton().getConnection(
								getLoginNo())));
				valueObject.setCode(name);
				valueObject.setName(name);
				short status = 3;
				valueObject.setStatus(status);
				valueObject.setCompany(getCompany());
				CustomerCityVO c = (CustomerCityVO) cond.get("parent");
				valueObject.setCity(c);

				this.getBfpDao().insert(valueObject);

				bfpValueObject = valueObject;
			}
		}

		return bfpValueObject;
	}
}
