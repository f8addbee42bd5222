/*
 * Builds the directory tree and the paged attachment list for the directories a staff member may
 * see, based on authorizations granted to the staff member and to their department.
 * getAuthorizedByStaff gathers those authorizations; getTreeDatas and initialDetail both use it to
 * limit their results. getTreeDatas turns the authorized directories into nested node maps.
 * initialDetail counts matching attachments, updates a Page kept in the activity context, then
 * fetches one page of rows. Both methods read and write shared entries in the activity context.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAuthorizeVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentDirectoryVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.utils.Page;

public class DocumentRoleMain extends DocumentAuthorizeMain implements
		IDocumentRoleMain {

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * The body is empty, so the inherited initial step does not run for this class.
	 */
	@Override
	public void initial() throws BfpException {
	}

	@Override
	public void initDocumentTree() throws IOException, BfpException {
		super.initDocumentTree();
	}

	/**
	 * Returns the union of authorizations granted to the staff oid itself and to that staff
	 * member's department, e.g. staff S in department D merges the results for S and for D. The
	 * HashSet drops entries that are equal, and a null query result yields an empty set.
	 */
	protected Collection<DocumentAuthorizeVO> getAuthorizedByStaff(String staffoid)
			throws BfpException {
		Collection<DocumentAuthorizeVO> authorizes = new HashSet<DocumentAuthorizeVO>();
		// Each row is [staff oid, department oid]; a null in either column skips that lookup.
		List rs = this.findByHQL(
				"select staff.oid,staff.department.oid from StaffVO staff where staff.oid=?", new Object[] { staffoid });
		if (rs != null) {
			for (Iterator it = rs.iterator(); it.hasNext();) {
				Object[] row = (Object[]) it.next();
				if (row[0] != null) {
					List l = getAuthorizedByAuthorizedObject((String) row[0]);
					if (l != null)
						authorizes.addAll(l);
				}
				if (row[1] != null) {
					List l = getAuthorizedByAuthorizedObject((String) row[1]);
					if (l != null)
						authorizes.addAll(l);
				}
			}
		} else
			return authorizes;
		return authorizes;
	}


	@Override
	@SuppressWarnings("unchecked")
	protected List<Map> getTreeDatas(String type) throws BfpException {
		type = "1";//$NON-NLS-1$
		String objectOid = getParameter("objectOid");
		List<Map> datas = new ArrayList<Map>();
		if (StringUtils.isEmpty(objectOid))
			return datas;
		Collection<DocumentAuthorizeVO> authorizes = getAuthorizedByStaff(objectOid);
		if(authorizes==null||authorizes.size()==0)return datas;
		List dirlist = findNextSubDirectory(authorizes);

		List sublist = dirlist;
		Map<String, Map> temp = new HashMap<String, Map>();
		if (sublist != null && !sublist.isEmpty()) {
			// Sorts by ascending orderID, so siblings keep this order when they are appended as
			// children below.
			Collections.sort(sublist, new Comparator() {

				public int compare(Object o1, Object o2) {
					return ((DocumentDirectoryVO) o1).getOrderID()
							- ((DocumentDirectoryVO) o2).getOrderID();
				}
			});
			for (Iterator it = sublist.iterator(); it.hasNext();) {
				
				DocumentDirectoryVO ppv = (DocumentDirectoryVO) it.next();
				// Skips directories whose struId is shorter than four characters, e.g. "abc" gives
				// 3-4 = -1 and is skipped.
				if(ppv.getStruId().length()-4<0)continue;
				// A flag is true only when the addInfo entry exists and is Boolean.TRUE.
				boolean isCompany = (ppv.getAddInfo("isCompany") != null)
						&& (Boolean) ppv.getAddInfo("isCompany");
				boolean isProject=(ppv.getAddInfo("isProject") != null)
				&& (Boolean) ppv.getAddInfo("isProject");
				Map data = new LinkedHashMap();
				data.put("oid", ppv.getOid());
				data.put("id", ppv.getStruId());
				data.put("pId", ppv.getAddInfo("pId"));
				data.put("name", ppv.toString());
				data.put("iconSkin", isCompany ? "icon-com" : "icon-doc");
				// Company and project nodes cannot be checked, are always expandable and carry no
				// documentType; other directories are parents only when they are not leaves.
				data.put("checked", Boolean.valueOf(true));
				data.put("nocheck",  isCompany||isProject);
				data.put("isParent",  isCompany||isProject?true: !ppv.isLeaf());
				data.put("documentType", isCompany||isProject ? null
						: "DocumentDirectoryVO");
				data.put("cptype", ppv.getAddInfo("cptype"));
				data.put("cpid", ppv.getAddInfo("cpid"));
				data.put("cstruId", ppv.getAddInfo("cstruId"));
				data.put("fullName", ppv.getFullName());
				datas.add(data);
				// Indexes the nodes by struId for the nesting pass.
				temp.put((String) data.get("id"), data);
			}
			// Moves each node whose pId matches an id in this batch into its parent's children
			// list, opens that parent and removes the node from the top level. For example, "x001"
			// and "x0010001" with pId "x001" leave only "x001" at the top. Nodes whose parent is
			// not in the batch stay as roots.
			for (Iterator<Map> it = datas.iterator(); it.hasNext();) {
				Map node = it.next();
				if (temp.containsKey(node.get("pId"))) {
					Map pnode = temp.get(node.get("pId"));
					List children = (List) pnode.get("children");
					if (children == null) {
						children = new ArrayList();
						pnode.put("children", children);
						pnode.put("open", true);
					}
					children.add(node);
					it.remove();
				}
			}
		}

		// Clears the cached doclist and the per-login staff list, e.g. login 12 uses the key
		// "12staff_list". The early returns above skip this cleanup.
		getBfpActivityContext().remove("doclist");
		getBfpActivityContext().remove(
				new StringBuilder(String.valueOf(getLoginNo())).append(
						"staff_list").toString());

		return datas;
	}

	/**
	 * Handles only the documentAttachment property and defers every other property to the
	 * inherited behaviour.
	 */
	@Override
	public void initialDetail() throws BfpException {
		if("documentAttachment".equals(this.getParameter("property"))){
			// Grid settings are stored under "jqgridParams_documentAttachment". Their pageKey
			// names the Page in the context, which is created and stored if it is missing so that
			// later requests reuse it.
			JSONObject params = (JSONObject) getBfpActivityContext().get(
					new StringBuilder("jqgridParams_").append(getParameter("property")).toString());
			Page page = (Page) getBfpActivityContext().get(
					params.getString("pageKey"));
			if (page == null) {
				page = new Page();
				getBfpActivityContext().put(params.getString("pageKey"), page);
			}
			
			String objectOid = getParameter("objectOid");
			// These authorizations restrict both the count and the row query below.
			Collection authorizes=getAuthorizedByStaff(objectOid);
			
			List paramList = new ArrayList();
			// The parameter order must match the service: directory, filter map, flag,
			// authorizations. The row query puts the start index and page size before the
			// authorizations.
			paramList.add(new ServiceParam(getParameter("directory"), String.class));
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("id", getParameter("cpid"));
			map.put("type", getParameter("cptype"));
			// Wraps the search text for a substring LIKE, e.g. "plan" becomes "%plan%". It matches
			// the filename, the remark or the owning directory's full name, with the same value
			// bound three times.
			if(!StringUtils.isEmpty(getParameter("search"))){
				String search="%"+this.getParameter("search")+"%";
				String where="and (DocumentAttachmentVO.filename like :_search0 or DocumentAttachmentVO.remark like :_search1 or (select count(dir.oid) from DocumentDirectoryVO dir where dir.oid=DocumentAttachmentVO.directory and dir.fullName like :_search2)>0)";
				List p=new ArrayList();
				p.add(new KeyValue("_search0",search));
				p.add(new KeyValue("_search1",search));
				p.add(new KeyValue("_search2",search));
				
				map.put("customWhere", new Object[]{where,p});
			}
			paramList.add(new ServiceParam(map, Map.class));
			paramList.add(new ServiceParam(true, boolean.class));
			paramList.add(new ServiceParam(authorizes, Collection.class));
			int count = ((Integer) InvokeCtrlService("getDocumentsCountByDirectory", paramList)).intValue();
	
			// Defaults to page 1 and raises any value below 1 to 1. Non-numeric text throws
			// NumberFormatException.
			int currentPage = StringUtils.isEmpty(getParameter("currentPage")) ? 1
					: Integer.valueOf(getParameter("currentPage")).intValue();
			currentPage = currentPage < 1 ? 1 : currentPage;
			// Page size changes only when the grid settings supply one; otherwise the Page keeps
			// its earlier size.
			if(params.get("pageSize") != null) {
				page.setPageSize(params.getInt("pageSize"));
			}
			page.setCurrentPage(currentPage);
			page.setTotalNumber(count);
			// Must run before the row query, which reads the start index from the page.
			page.autoCalculate();
			
			// Rows are fetched only when something matched; otherwise detailTableData is not
			// added.
			if(count>0){
				paramList = new ArrayList();
				paramList.add(new ServiceParam(getParameter("directory"), String.class));
				paramList.add(new ServiceParam(map, Map.class));
				paramList.add(new ServiceParam(true, boolean.class));
				paramList.add(new ServiceParam(page.getStartindex(), int.class));
				paramList.add(new ServiceParam(page.getPageSize(), int.class));
				paramList.add(new ServiceParam(authorizes, Collection.class));
				List detailTableData = (List) InvokeCtrlService("getDocumentsByDirectory", paramList);
				addInitData("detailTableData", detailTableData);
			}
			
		}else{
			super.initialDetail();
		}
	}
}
