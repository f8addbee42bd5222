/*
 * Tree-structured domain for general activity types. It adds a lookup that returns a type's code
 * together with the codes of every type below it in the tree.
 */
package org.evlaren.officesystem.generalactivitymanager.domain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.TreeBasicDataDomain;

public class GeneralActivityTypeDomain
	extends TreeBasicDataDomain 
	implements IGeneralActivityTypeDomain {

	public GeneralActivityTypeDomain() {
		super();
	}
	
	
	/**
	 * 方法功能：根据类型编码查询当前类型及其子类的编码
	 * @param code
	 * @return List<code>
	 * @throws BfpException
	 */
	public List findSubActivityTypeCodeByCode(String code) throws BfpException {
		// 转义单引号，防止SQL注入
		String safeCode = code == null ? null : code.replace("'", "''");
		// Matches every row whose fstruId starts with the fstruid of the row holding the given
		// code, and that row itself is included. For example, struId "001" matches "001" and
		// "001002".
		String sql = new StringBuilder("select fcode from tgeneralactivitytype gat where fstruId like (select fstruid+'%' from tgeneralactivitytype where fcode='")
					.append(safeCode)
					.append("')")
					.toString();
		List codes = new ArrayList();
		// Each result row is a column list whose first column is fcode; no rows yields an empty
		// list, not null.
		List rs = getBfpDao().findBySQL(sql);
		if(null!=rs && rs.size()>0) {
			for(int i=0;i<rs.size();i++) {
				List row = (List)rs.get(i);
				codes.add(row.get(0));
			}
		}else {
			return codes;
		}
		return codes;
	}
}
