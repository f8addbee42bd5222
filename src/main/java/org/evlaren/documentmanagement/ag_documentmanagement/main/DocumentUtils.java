/*
 * Converts directory records into tree node maps that carry id, parent, label, icon, type and
 * company/project references. The shared instance is created lazily by getInstance.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentDirectoryVO;
import org.evlaren.web.utils.DirRelCon;

public class DocumentUtils {
	private static DocumentUtils documentUtils = null;

	public static DocumentUtils getInstance() {
		if (documentUtils == null) {
			documentUtils = new DocumentUtils();
		}
		return documentUtils;
	}

	/**
	 * A null or empty input returns an empty list; otherwise it produces one map per directory, in
	 * input order.
	 */
	public List<Map<String, Object>> getCmpAndProDir(
			List<DocumentDirectoryVO> dirs) throws BfpException {
		List list = new ArrayList();
		if ((dirs == null) || (dirs.isEmpty()))
			return list;
		DocumentDirectoryVO dir;
		for (Iterator it = dirs.iterator(); it.hasNext();) {
			dir = (DocumentDirectoryVO) it.next();
			// Counts as a company whenever the isCompany entry exists, whatever its value.
			boolean isCompany = dir.getAddInfo("isCompany") != null;
			Map<String, Object> treemap = new HashMap<String, Object>();
			treemap.put("oid", dir.getOid());
			treemap.put("id", dir.getStruId());
			// Uses the parent from addInfo, or else the struId without its last four characters,
			// e.g. "x0010002" gives "x001".
			treemap.put(
					"pId",
					dir.getAddInfo("pId") != null ? dir.getAddInfo("pId") : dir
							.getStruId().substring(0,
									dir.getStruId().length() - 4));
			treemap.put("text", dir.getName());
			treemap.put("iconCls", isCompany ? "icon-com" : "");
			// The && binds before the ||: a directory with a project, or one whose four-character
			// struId starts with "x", gets DirRelCon's code for its first four characters. Other
			// non-company directories get "ProjectType".
			treemap.put(
					"type",
					isCompany ? "Company" : ((dir.getProject() != null)
							|| (dir.getStruId().startsWith("x"))
							&& (dir.getStruId().length() == 4)) ? DirRelCon
							.getRelClassCode(dir.getStruId().substring(0, 4))
							: "ProjectType");
			// The cpid comes from addInfo first, then the company oid for companies, then the
			// struId when there is no project, and otherwise the project oid.
			if (dir.getAddInfo("cpid") != null) {
				treemap.put("cpid", dir.getAddInfo("cpid"));
			} else if (isCompany) {
				treemap.put("cpid", dir.getCompany() == null ? null : dir
						.getCompany().getOid());
			} else {
				if (dir.getProject() == null) {
					treemap.put("cpid", dir.getStruId());
				} else {
					treemap.put("cpid", dir.getProject() == null ? null : dir
							.getProject().getOid());
				}
			}
			treemap.put("cstruId", dir.getCompany() == null ? null : dir
					.getCompany().getStruId());
			list.add(treemap);
		}
		return list;
	}
}
