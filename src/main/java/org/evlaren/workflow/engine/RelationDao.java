/*
 * Stores and looks up links between a source document (and one of its lines) and a destination
 * document, keeping one relation table per pair of class codes. Each data method first resolves
 * that table through getTableName, which finds or registers the pair's number in tWfReDefine and,
 * when asked, creates the TWfRel table if the catalog does not list it yet. Insert, update and
 * remove bind their values as parameters, while the finders and bulk deletes embed values quoted
 * through escapeSql. Each finder hands its rows to constructRelationVO, which maps them to
 * RelationVO objects. The class keeps no state of its own, so everything shared lives in the
 * database.
 */
package org.evlaren.workflow.engine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.workflow.core.RelationVO;

public class RelationDao extends BfpDao {

	/**
	 * insert
	 *
	 * @param relationVO RelationVO
	 * @throws SysException
	 * @throws BfpException
	 */
	public void insert(RelationVO relationVO) throws SysException, BfpException {
		String srcMClassCode = relationVO.getSrcMClassCode();
		String destMClassCode = relationVO.getDestMClassCode();
		// Line oids longer than 18 characters keep only their first 18, to fit the char(18)
		// column; the shortened value is written back into the caller's relationVO, so the caller
		// sees it afterwards. The detail oid must not be null here, or length() throws.
		if (relationVO.getSrcDataDetailVOOid().length() > 18)
			relationVO.setSrcDataDetailVOOid(relationVO.
											 getSrcDataDetailVOOid().
											 substring(0, 18));
		// Passing true makes sure the table exists before writing, so the first insert for a new
		// pair of class codes both registers the pair and creates its table.
		String relTableName = getTableName(srcMClassCode, destMClassCode, true);
		String sql =
				new StringBuilder("insert into ").append(relTableName).append(
				" (foid,fsrcMClassCode,fdestMClassCode,fsrcOid,fdestOid,fsrcLineOid,fdestLineOid,fsrcPropertyOid,fdestPropertyOid,fquantity,fCompanyOid) values (?,?,?,?,?,?,?,?,?,?,?)").
				toString();
		// The order of these eleven values must match the column list in the SQL above, since they
		// are bound by position.
		Object[] params = { relationVO.getOid(), relationVO.getSrcMClassCode(),
						   relationVO.getDestMClassCode(),
						   relationVO.getSrcDataVOOid(),
						   relationVO.getDestDataVOOid(),
						   relationVO.getSrcDataDetailVOOid(),
						   relationVO.getDestDataDetailVOOid(),
						   relationVO.getSrcMProperyOid(),
						   relationVO.getDestMProperyOid(),
						   relationVO.getQuantity(),relationVO.getCompanyOid()};
		super.executeBySQL(sql, params);
	}

	/**
	 * remove
	 *
	 * @param relationVO RelationVO
	 * @throws SysException
	 */
	public void remove(RelationVO relationVO) throws SysException {
		String srcMClassCode = relationVO.getSrcMClassCode();
		String destMClassCode = relationVO.getDestMClassCode();
		if (relationVO.getSrcDataDetailVOOid().length() > 18)
			relationVO.setSrcDataDetailVOOid(relationVO.
											 getSrcDataDetailVOOid().
											 substring(0, 18));
		String relTableName = getTableName(srcMClassCode, destMClassCode, true);
		String sql =
				new StringBuilder("delete from ").append(relTableName).append(
				" where foid=?").toString();
		// Rows are deleted by the relation's own oid; the class codes only decide which table is
		// used.
		Object[] params = { relationVO.getOid() };
		super.executeBySQL(sql, params);

	}

	/**
	 * update
	 *
	 * @param relationVO RelationVO
	 * @throws SysException
	 */
	public void update(RelationVO relationVO) throws SysException {
		String srcMClassCode = relationVO.getSrcMClassCode();
		String destMClassCode = relationVO.getDestMClassCode();
		// The same truncation as in insert, again written back into the passed object.
		if (relationVO.getSrcDataDetailVOOid().length() > 18)
			relationVO.setSrcDataDetailVOOid(relationVO.
											 getSrcDataDetailVOOid().
											 substring(0, 18));
		String relTableName = getTableName(srcMClassCode, destMClassCode, true);
		String sql =
				new StringBuilder("update ").append(relTableName).append(
				" set fsrcMClassCode=?,fdestMClassCode=?,fsrcOid=?,fdestOid=?,fsrcLineOid=?,fdestLineOid=?,fsrcPropertyOid=?,fdestPropertyOid=?,fsrcUOMOid=?,fquantity=?,fCompanyOid=? where foid=?").toString();

		// Twelve values bound by position: the first eleven follow the SET list, and the last is
		// the oid used in the where clause.
		Object[] params = { relationVO.getSrcMClassCode(),
						   relationVO.getDestMClassCode(),
						   relationVO.getSrcDataVOOid(),
						   relationVO.getDestDataVOOid(),
						   relationVO.getSrcDataDetailVOOid(),
						   relationVO.getDestDataDetailVOOid(),
						   relationVO.getSrcMProperyOid(),
						   relationVO.getDestMProperyOid(),
						   relationVO.getSrcUOMOid(),
						   relationVO.getQuantity(),
						   relationVO.getCompanyOid(),
						   relationVO.getOid()};
		super.executeBySQL(sql, params);
	}

	/**
	 * find by 源单据,源单据明细
	 *
	 * @param srcMClassCode String
	 * @param destMClassCode String
	 * @param srcDataVOOid String
	 * @param srcDataDetailVOOid String
	 * @return Collection
	 * @throws SysException
	 */
	public Collection find(String srcMClassCode, String destMClassCode,
						   String srcDataVOOid, String srcDataDetailVOOid) throws
			SysException {
		// Only the local copy is shortened here, so the caller's string is untouched; the
		// shortened value lets a longer line oid match what insert stored.
		if (srcDataDetailVOOid.length() > 18)
			srcDataDetailVOOid = srcDataDetailVOOid.substring(0, 18);
		String relTableName = getTableName(srcMClassCode, destMClassCode, true);
		String sql =
				new StringBuilder().append(
				"select foid,fsrcMClassCode,fdestMClassCode,fsrcOid,fdestOid,fsrcLineOid,fdestLineOid,fsrcPropertyOid,fdestPropertyOid,fquantity,fCompanyOid,fsrcUOMOid from ").
				append(relTableName).append(" where fsrcOid='").append(
				escapeSql(srcDataVOOid)).append("' and fsrcLineOid='").append(
				escapeSql(srcDataDetailVOOid)).append("'").toString();
		// Each row comes back as a List in select order; constructRelationVO turns an empty result
		// into null, not an empty collection, so callers must test for null.
		List result = super.findBySQL(sql);
		return constructRelationVO(result);
	}

	/**
	 * find by 源单据
	 *
	 * @param srcMClassCode String
	 * @param destMClassCode String
	 * @param srcDataVOOid String
	 * @return Collection
	 * @throws SysException
	 */
	public Collection findBySrcData(String srcMClassCode, String destMClassCode,
									String srcDataVOOid) throws SysException {
		// Matches every line of the source document, since no line oid is given.
		String relTableName = getTableName(srcMClassCode, destMClassCode, true);
		String sql =
				new StringBuilder().append(
				"select foid,fsrcMClassCode,fdestMClassCode,fsrcOid,fdestOid,fsrcLineOid,fdestLineOid,fsrcPropertyOid,fdestPropertyOid,fquantity,fCompanyOid,fsrcUOMOid from ").
				append(relTableName).append(" where fsrcOid='").append(
				escapeSql(srcDataVOOid)).append("'").toString();
		List result = super.findBySQL(sql);
		return constructRelationVO(result);
	}

	/**
	 * find by 目的单据
	 *
	 * @param srcMClassCode String
	 * @param destMClassCode String
	 * @param destDataVOOid String
	 * @return Collection
	 * @throws SysException
	 */
	public Collection findByDestData(String srcMClassCode, String destMClassCode,
									 String destDataVOOid) throws SysException {
		String relTableName = getTableName(srcMClassCode, destMClassCode, true);
		String sql =
				new StringBuilder().append(
						"select foid,fsrcMClassCode,fdestMClassCode,fsrcOid,fdestOid,fsrcLineOid,fdestLineOid,fsrcPropertyOid,fdestPropertyOid,fquantity,fCompanyOid,fsrcUOMOid from ").
				append(relTableName).append(" where fdestOid='").append(
				escapeSql(destDataVOOid)).append("'").toString();
		// Returns the links that point at one destination document, whichever source line they
		// came from.
		List result = super.findBySQL(sql);
		return constructRelationVO(result);
	}

	/**
	 * find by 目的单据,目的单据明细
	 *
	 * @param srcMClassCode String
	 * @param destMClassCode String
	 * @param destDataVOOid String
	 * @param destDetailDataVOOid String
	 * @return Collection
	 * @throws SysException
	 */
	public Collection findByDestDetailData(String srcMClassCode,
										   String destMClassCode,
										   String destDataVOOid,
										   String destDetailDataVOOid) throws
			SysException {
		String relTableName = getTableName(srcMClassCode, destMClassCode, true);
		String sql =
				new StringBuilder().append(
						"select foid,fsrcMClassCode,fdestMClassCode,fsrcOid,fdestOid,fsrcLineOid,fdestLineOid,fsrcPropertyOid,fdestPropertyOid,fquantity,fCompanyOid,fsrcUOMOid from ").
				append(relTableName).append(" where fdestOid='").append(
				escapeSql(destDataVOOid)).append("' and fdestLineOid='").append(
				escapeSql(destDetailDataVOOid)).append("'").toString();
		// Narrows the destination lookup to a single destination line.
		List result = super.findBySQL(sql);
		return constructRelationVO(result);
	}

	/**
	 * remove by 目的单据
	 *
	 * @param srcMClassCode String
	 * @param destMClassCode String
	 * @param destDataVOOid String
	 * @throws SysException
	 */
	public void removeByDestData(String srcMClassCode, String destMClassCode,
								 String destDataVOOid) throws SysException {
		String relTableName = getTableName(srcMClassCode, destMClassCode, true);
		String sql =
				new StringBuilder("delete from ").append(relTableName).append(
				" where fdestOid='").append(escapeSql(destDataVOOid)).append("'").
				toString();
		// There are no bound parameters, so null is passed; the oid is already in the SQL as a
		// quoted literal.
		super.executeBySQL(sql, null);

	}

	/**
	 * remove by 目的单据,目的单据明细
	 *
	 * @param srcMClassCode String
	 * @param destMClassCode String
	 * @param destDataVOOid String
	 * @param destDetailDataVOOid String
	 * @throws SysException
	 */
	public void removeByDestDetailData(String srcMClassCode,
									   String destMClassCode,
									   String destDataVOOid,
									   String destDetailDataVOOid) throws
			SysException {
		String relTableName = getTableName(srcMClassCode, destMClassCode, true);
		String sql =
				new StringBuilder("delete from ").append(relTableName).append(
						" where fdestOid='").
				append(escapeSql(destDataVOOid)).append("' and fdestLineOid='").append(
				escapeSql(destDetailDataVOOid)).append("'").toString();
		// Removes only the links of one destination line, leaving the document's other lines in
		// place.
		super.executeBySQL(sql, null);
	}

	/**
	 * Reads columns by position, following the select list shared by all four finders: 3 and 5 are
	 * the source document and line, 4 and 6 the destination, 9 the quantity as BigDecimal and 11
	 * the unit-of-measure oid. Reordering that select list would put values into the wrong fields.
	 */
	private Collection constructRelationVO(List result) {
		if (result == null || result.size() == 0) {
			return null;
		}
		ArrayList ar = new ArrayList();

		for (int i = 0; i < result.size(); i++) {
			List l = (List) result.get(i);
			String oid = (String) l.get(0);
			String srcMClassCode = (String) l.get(1);
			String destMClassCode = (String) l.get(2);
			String srcOid = (String) l.get(3);
			String srcLineOid = (String) l.get(5);
			String destOid = (String) l.get(4);
			String destLineOid = (String) l.get(6);
			String srcPropertyOid = (String) l.get(7);
			String destPropertyOid = (String) l.get(8);
			BigDecimal quantity = (BigDecimal) l.get(9);
            String CompanyOid = (String)l.get(10);
            String srcUOMOid = (String) l.get(11);

			RelationVO relationVO = new RelationVO();
			relationVO.setOid(oid);
			relationVO.setSrcMClassCode(srcMClassCode);
			relationVO.setDestMClassCode(destMClassCode);
			relationVO.setSrcDataVOOid(srcOid);
			relationVO.setDestDataVOOid(destOid);
			relationVO.setSrcDataDetailVOOid(srcLineOid);
			relationVO.setDestDataDetailVOOid(destLineOid);
			relationVO.setSrcMProperyOid(srcPropertyOid);
			relationVO.setDestMProperyOid(destPropertyOid);
			relationVO.setQuantity(quantity);
            relationVO.setCompanyOid(CompanyOid);
            relationVO.setSrcUOMOid(srcUOMOid);
			ar.add(relationVO);
		}
		return ar.size() == 0 ? null : ar;
	}

	/**
	 * Finds the number registered for this pair of class codes, registering the next free one when
	 * absent, and returns the name TWfRel followed by that number.
	 */
	public String getTableName(String srcMClassCode, String destMClassCode,
							   boolean createTable) throws SysException {
		String sql =
				new StringBuilder("select fmaxnum from tWfReDefine where fsrcMClasscode='").
				append(escapeSql(srcMClassCode)).append("' and fdescMClasscode='").append(
				escapeSql(destMClassCode)).append("'").toString();

		// look up the table number, registering a new one if absent
		List result = super.findBySQL(sql);
		int i = 1;
		// For an unknown pair the next number is max(fmaxnum)+1, or 1 when tWfReDefine is empty or
		// its max is null. For example, an existing highest number 7 gives the new pair 8 and the
		// table TWfRel8.
		if (result == null || result.size() == 0) {
			String sql1 = "select max(fmaxnum) from tWfReDefine";
			List result1 = super.findBySQL(sql1);
			if (result1 != null && result1.size() != 0 &&
				((List) result1.get(0)).get(0) != null) {
				i = ((BigDecimal) ((List) result1.get(0)).get(0)).intValue() + 1;
			}

			String sql2 =
					new StringBuilder("insert into tWfReDefine(fsrcMClasscode,fdescMClasscode,fmaxnum) values('").
					append(escapeSql(srcMClassCode)).append("','").append(escapeSql(destMClassCode)).
					append("',").append(i).append(") ").toString();
			// The pair is registered here even when createTable is false, so a later call for the
			// same pair gets the same number.
			super.executeBySQL(sql2, null);

		} else {
			// The stored number is read as a BigDecimal, which is how findBySQL returns this
			// numeric column.
			i = ( (BigDecimal) ( (List) result.get(0)).get(0)).intValue();
		}

		String s = new StringBuilder("TWfRel").append(i).toString();
		// With createTable false only the name is returned, and the table may not exist yet.
		if (createTable)
			createRelTable(s);
		return s;
	}

	/**
	 * Counts catalog entries whose id equals object_id of the name, and creates the table only
	 * when that count is zero.
	 */
	public void createRelTable(String relTableName) throws SysException {
		String s =
				new StringBuilder("select count(*) from sysobjects where id = object_id('").append(
				relTableName).append("')").toString();
		int count = 0;
		try {
			List counts = findBySQL(s);
			if (counts != null && counts.size() > 0) {
				count = ( (java.lang.Number) ( (List) counts.get(0)).get(0)).
						intValue();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (count == 0) {
			// The columns match those read by the finders; fquantity decimal(17,6) keeps six
			// decimal places and up to eleven integer digits.
			String sql =
					new StringBuilder("create table ").append(relTableName).
					append(" (foid char(18) not null primary key,fsrcMClassCode varchar(255),fdestMClassCode varchar(255),fsrcOid char(18),fdestOid char(18),fsrcLineOid char(18),fdestLineOid char(18),fsrcPropertyOid char(18),fdestPropertyOid char(18),fsrcUOMOid char(18),fquantity decimal(17,6),fCompanyOid char(18))").
					toString();
			// A failed create is printed and rethrown, so callers do not go on with a missing
			// table.
			try {
				super.executeBySQL(sql, null);
			} catch (SysException ee) {
				ee.printStackTrace();
				throw ee;
			}
		}
	}

	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal.
	 */
	private static String escapeSql(String value) {
		// A null value comes back as null, and StringBuilder.append then writes the four letters
		// null between the quotes.
		return value == null ? null : value.replace("'", "''");
	}

}
