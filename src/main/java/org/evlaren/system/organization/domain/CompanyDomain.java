/*
 * Company-level domain logic over the org-unit tree. initial hands the tree and basic-data helper
 * domains a DAO from getBfpDao, which calls setHasCompany(false) each time. The class also lists
 * inner companies, lists a company and the companies below it by structure id, and reads an
 * enumeration's literals as an id-to-name map.
 */
package org.evlaren.system.organization.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.organization.vo.CompanyVO;

public class CompanyDomain extends OrgUnitDomain implements ICompanyDomain {

	@Override
	public void initial(String loginNo) {
		super.initial(loginNo);

		// Both helpers receive the DAO through getBfpDao below, so each one gets it with
		// setHasCompany(false) already applied.
		getSimpleTreeDomain().setBfpDao(getBfpDao());
		getBasicDataDomain().setBfpDao(getBfpDao());
	}

	@Override
	public IBfpDao getBfpDao() {
		IBfpDao bfpDao = super.getBfpDao();
		// Applied on every call, so any DAO taken from this domain has hasCompany set to false.
		bfpDao.setHasCompany(false);
		return bfpDao;
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		
		super.remove(valueObject);
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		super.save(valueObject);
		return valueObject;
	}
	
	/**
	 * 团内实体
	 * @return
	 * @throws BfpException
	 */
	public List findInnerComp() throws BfpException {
		List result = new ArrayList();
		
		// Matches companies whose outcomp property is false. The DAO result replaces the empty
		// list created above.
		result = getBfpDao().findByProperty(new CompanyVO().getMClassValueObjectCode(), "outcomp", Boolean.valueOf(false));
		return result;
	}

	/**
	 * The records of voName (the company class) under the structure id struId: a company and the
	 * companies below it, in structure order.
	 */
	public List getAllPullCompany(String voName, String struId) throws BfpException {
		// The pattern appends %, so struId 0001 matches 0001 itself and every id that starts with
		// it, such as 000101. voName is joined into the query text, so it must be an entity name.
		return getBfpDao().findByHQL("from " + voName + " vo where vo.struId like ? order by vo.struId",
				new Object[] { struId + "%" });
	}

	@Override
	public Object findEnumByCode(String enumCode) throws BfpException {
		// 根据枚举类型的标识，查找枚举明细，创建一个空的值对象
		Map map = new HashMap();
			BfpDao bfpdao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", ServiceContext
				._singleton().getLogInNo());
		// 创建查询SQL,根据条件从数据库查找枚举类型的明细
		String sql = "select t0.fid,t0.fname from TMENUMERATIONLITERAL t0,TMENUMERATIONTYPE t1"
				+ " where 1=1 and t0.fmenumerationtype=t1.foid and t1.fcode=?";
		// 返回结果集
		List rs = getBfpDao().findBySQL(sql, new Object[] { enumCode });
		// A null result and a result with no rows both give an empty map, never null.
		if (rs != null) {
			Iterator it = rs.iterator();
			while (it.hasNext()) {
				// Each row holds the literal id and then its name. The id is narrowed to a Short
				// key, so lookups must use Short keys, and a repeated id keeps the last name read.
				List row = (List) it.next();
				// 枚举值
				map.put(((Number) row.get(0)).shortValue(),row.get(1));
			}
			return map;
		} else {
			return map;
		}
	}
}
