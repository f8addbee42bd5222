/*
 * Queries document records by type, checks whether a name is already taken, and returns a
 * newest-first page. Every value a caller supplies passes through escapeQuote before it is placed
 * inside single quotes. The one column name a caller chooses passes checkColumnName, so values
 * remain string literals in the built HQL or SQL.
 */
package org.evlaren.officesystem.knowledgebase.domain;

import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

public class DocumentManagerDomain extends VoucherWithAttachmentDomain implements
		IDocumentManagerDomain {
	/**
	 * 功能：通过文件类型查询文件VO
	 *
	 * @param documentTypeOid
	 * @throws BfpException
	 */
	public Collection findByDocumentType(String documentTypeOid) throws BfpException{
		// escapeQuote returns null for a null oid, and StringBuilder appends that as the text
		// null, so the query then compares against the string 'null'.
		StringBuilder hql = new StringBuilder("from DocumentManagerVO dmvo where dmvo.documentType='");
		hql.append(escapeQuote(documentTypeOid)).append("'");
		return super.getBfpDao().findByHQL(hql.toString(), null);
	}
	
	/**
	 * 功能：判断文件是否存在
	 *
	 * @param name
	 * @return true存在
	 * @throws BfpException
	 */
	public Boolean findByDocumentName(String name)
			throws BfpException {
		StringBuilder sql = new StringBuilder();
		sql.append("select count(*) from tdocumentmanager where fname='").append(escapeQuote(name)).append("'");
		// Each result row arrives as a List. The first cell of the first row holds the count,
		// which is read through Number because the numeric type depends on the driver.
		List listCount = getBfpDao().findBySQL(sql.toString());
		if(listCount != null && listCount.size() > 0){
			Object obj = listCount.get(0);
			List ls = (List)obj;
			int count = ((Number)ls.get(0)).intValue();
			if(count > 0)
				return true;
			else
				return false;
		}else
			return false;
	}
	
	public Boolean findByDocumentName(String foid,String column,String documentName)throws BfpException{
		StringBuilder sql = new StringBuilder();
		// Skipping the row whose foid matches lets a record keep its own name. For example, the
		// column fname passes the check, while "fname or 1=1" throws IllegalArgumentException.
		sql.append("select count(*) from tdocumentmanager where foid <> '").append(escapeQuote(foid)).append("' and ");
		sql.append(checkColumnName(column)).append("='").append(escapeQuote(documentName)).append("'");
		List listCount = getBfpDao().findBySQL(sql.toString());
		if(listCount != null && listCount.size() > 0){
			Object obj = listCount.get(0);
			List ls = (List)obj;
			int count = ((Number)ls.get(0)).intValue();
			if(count > 0)
				return true;
			else
				return false;
		}else
			return false;
		
	}

	/**
	 * 实现文件分页
	 */
	public List findDocumentList(int beginIndex, int endIndex)
			throws SysException {
		// Sorted by createTime descending so the first page holds the newest documents; beginIndex
		// and endIndex go to the DAO unchanged.
		String hql="from DocumentManagerVO document order by document.createTime desc";
		List list = super.getBfpDao().findByHQLPage(hql, null, beginIndex, endIndex);
		return list;
	}

	/**
	 * 双写单引号，使值只能作为字符串常量出现在查询语句中
	 */
	private static String escapeQuote(String value) {
		// Example: O'Neil becomes O''Neil, which SQL reads as a single literal quote inside the
		// string.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 列名只能是普通的标识符，不能带有其他语法
	 */
	private static String checkColumnName(String column) {
		// A valid name starts with a letter or underscore, followed only by letters, digits or
		// underscores; null is rejected as well.
		if (column == null || !column.matches("[A-Za-z_][A-Za-z0-9_]*")) {
			throw new IllegalArgumentException("Invalid column name: " + column);
		}
		return column;
	}
}
