/*
 * Domain-side validation for property check vouchers. Before the inherited write validation runs,
 * a whole check with result 3 that has a project is rejected when the database already holds a
 * matching record. findUnRepeat builds a count query limited to the current user's company, and
 * writeValidate throws a business exception on any positive count.
 */
package org.evlaren.businessandpropertyman.propertycheck.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.List;

import org.evlaren.businessandpropertyman.propertycheck.vo.PropertyCheckVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;

public class PropertyCheckDomain extends PVoucherWithAttachmentDomain implements
		IPropertyCheckDomain {

	/**
	 * Returns the first cell of the first result row, which is the count, or null when there are
	 * no rows or the first row is empty. wholeCheck goes into the query as 1 for true and 0 for
	 * false.
	 */
	public Object findUnRepeat(boolean wholeCheck, short checkResult,
			String projectOid, short checkType) throws BfpException {
		int wCheck = 3;
		if(wholeCheck){
			wCheck = 1;
		}
		if(!wholeCheck){
			wCheck = 0;
		}
		// escape quotes so the oid cannot break out of the SQL literal
		String safeProjectOid = projectOid == null ? null : projectOid.replace("'", "''");
		String sql = new StringBuilder("select count(foid) from tPropertyCheck where "
				+ "fstatus=3 and fwholeCheck=").append(wCheck).append(" and fcheckResult=").
				append(checkResult).append(" and fproject='").append(safeProjectOid).
				append("' and fcheckType=").append(checkType).
				append(" and fcompanyoid='").append(getUser().getCompany().getOid()).
				append("'").toString();
		List<List> list = getBfpDao().findBySQL(sql);
		if (list != null && !list.isEmpty()) {
			List l = list.get(0);
			if (l != null && !l.isEmpty()) {
				return l.get(0);
			}
		}
		return null;
	}
	
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		PropertyCheckVO vo = (PropertyCheckVO)valueObject;
		if(vo.isWholeCheck() && vo.getCheckResult() == 3 && vo.getProject() != null){
			Integer count = (Integer)findUnRepeat(vo.isWholeCheck(), vo.getCheckResult(), vo.getProject().getOid(), vo.getCheckType());
			if(count > 0){
				throw new BizException("一个项目对应的同一个验收类型,只能有一个整体验收为真、验收结果为合格的记录!");
			}
		}
		// The inherited validation runs only after the duplicate check has passed.
		super.writeValidate(valueObject);
	}
}
