/*
 * Persists search fields for archive object lines and document attachments, and queries object
 * lines by directory and by company or project. The list, paged list and count queries each start
 * their own HQL text and parameter list. They then pass both to one builder, which appends
 * conditions and their parameters in the same order, so placeholders and values line up.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.ArchivalObjectLineVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAttachmentVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentDirectoryVO;

/**
 * ArchivalDocumentLineDomain
 */
public class ArchivalDocumentLineDomain extends BfpDomain implements
		IArchivalDocumentLineDomain {

	public IBfpValueObject updateArchivalObjectLineForSearch(
			ArchivalObjectLineVO adlv) throws BfpException {
		// The passed object is returned as it came in after the update; nothing is read back from
		// storage.
		String hql = " update ArchivalObjectLineVO set documentCode = ? ,documentDirectory= ? where oid = ? ";
		Object[] obj = { adlv.getDocumentCode(), adlv.getDocumentDirectory(),
				adlv.getOid() };
		this.getBfpDao().executeByHQL(hql, obj);
		return adlv;
	}

	public IBfpValueObject updateArchivalDocumentLineForSearch(
			DocumentAttachmentVO adlv) throws BfpException {
		String hql = " update DocumentAttachmentVO set documentCode = ?,directory=? where oid = ?";
		// A missing directory object writes null, which clears the stored directory.
		Object[] obj = { adlv.getDocumentCode(),
				adlv.getDirectoryObj() == null ? null : adlv.getDirectoryObj()
						.getOid(), adlv.getOid() };
		this.getBfpDao().executeByHQL(hql, obj);
		return adlv;
	}

	@Override
	public List getObjectDocumentsByDirectory(String directory,
			Map<String, Object> map, boolean subContains) throws BfpException {
		// The always-true 1=1 lets every condition the builder appends begin with and.
		StringBuffer hql = new StringBuffer(
				"from ArchivalObjectLineVO ArchivalObjectLineVO where 1=1");
		List<Object> params = new ArrayList<Object>();
		hql = generalObjectDocumentsHqlByDirectory(hql, directory, map,
				subContains, params);
		return this.getBfpDao().findByHQL(hql.toString(), params.toArray());
	}

	@Override
	public List getObjectDocumentsByDirectory(String directory,
			Map<String, Object> map, boolean subContains, int from, int count)
			throws BfpException {
		StringBuffer hql = new StringBuffer(
				"from ArchivalObjectLineVO ArchivalObjectLineVO where 1=1");
		List<Object> params = new ArrayList<Object>();
		hql = generalObjectDocumentsHqlByDirectory(hql, directory, map,
				subContains, params);
		// from and count go straight to findByHQLPage, after the same conditions as the unpaged
		// list.
		return this.getBfpDao().findByHQLPage(hql.toString(), params.toArray(),
				from, count);
	}

	@Override
	public int getObjectDocumentsCountByDirectory(String directory,
			Map<String, Object> map, boolean subContains) throws BfpException {
		StringBuffer hql = new StringBuffer(
				"select count(ArchivalObjectLineVO.oid) from ArchivalObjectLineVO ArchivalObjectLineVO where 1=1");
		List<Object> params = new ArrayList<Object>();
		hql = generalObjectDocumentsHqlByDirectory(hql, directory, map,
				subContains, params);
		List totalrs = this.getBfpDao()
				.findByHQL(hql.toString(), params.toArray());
		int total = 0;
		// The count query yields one Number row; an empty or null result is read as 0.
		if (totalrs != null && totalrs.size() != 0)
			total = ((Number) totalrs.get(0)).intValue();
		return total;
	}

	/*
	 * 拼查询对象档案的语句，查询参数放入 params
	 */
	private StringBuffer generalObjectDocumentsHqlByDirectory(
			StringBuffer hql, String directory, Map<String, Object> map,
			boolean subContains, List<Object> params) throws BfpException {
		if (map == null){
			return null;
		}
		// A null or empty directory adds no directory condition, so only the company or project
		// filter applies.
		if (directory != null && !"".equals(directory)) {// 选择目录条件
			if (subContains) {// 选择包含下级
				// With subdirectories included, the directory is loaded to get its struId, which
				// is matched as a prefix: struId 001 plus % also matches 001002 and 001002003.
				DocumentDirectoryVO directoryObj = (DocumentDirectoryVO) this
						.getBfpDao().findByPrimaryKey(
								"DocumentDirectoryVO", directory);
				hql
						.append(" and ArchivalObjectLineVO.documentDirectory.struId like ?");
				params.add(directoryObj.getStruId() + "%");
			} else {// 不包含下级
				hql
						.append(" and ArchivalObjectLineVO.documentDirectory.oid = ?");
				params.add(directory);
			}
		}
		// Any type other than CompanyVO, including a missing one, filters on the parent's project;
		// either way the map's id value is the last parameter.
		if ("CompanyVO".equals(map.get("type"))) {// 按照公司查询
			hql.append(" and ArchivalObjectLineVO.company.oid = ?");
		} else {
			hql.append(" and ArchivalObjectLineVO.parent.project.oid = ?");
		}
		params.add(map.get("id"));
		return hql;
	}
}
