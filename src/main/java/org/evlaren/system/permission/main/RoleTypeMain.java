package org.evlaren.system.permission.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.vo.RoleTypeVO;
import org.evlaren.web.template.main.TreeBasicDataMain;

public class RoleTypeMain extends TreeBasicDataMain implements IRoleTypeMain {

    // parseTreeData 直接写出响应内容，不需要跳转页面
    public String getExecActionResult(MAction action) {
	// This action writes JSON straight to the response, so returning "none" stops the framework
	// from rendering a page over it.
	if ("parseTreeData".equals(action.getCode())) {
	    return "none";
	}
	return super.getExecActionResult(action);
    }

    /**
     * 解析树形数据
     * 
     * @return String
     * @throws BfpException
     */

    public String parseTreeData() throws BfpException {
	StringBuffer result = new StringBuffer();
	String strutid = this.getParameter("expandStrutId");
	parseTreeData(strutid, result);
	// The node format is built with single quotes, which are swapped for double quotes here to
	// form JSON; a quote inside an id is swapped too, while names are escaped beforehand.
	String rs = "[" + result.toString().replaceAll("'", "\"") + "]";
	// With no expand id the whole tree is loaded, so a synthetic root "0000" is wrapped around the
	// top-level nodes.
	if (StringUtils.isEmpty(strutid)) {// 如果是加载所有节点，则tree就有第一个根节点，要人工自己封装一个根节点给他
	    String root = "\"id\":\"0000\",\"text\":\"全部\",\"iconCls\":\"null\",\"checked\":false,\"state\":\"open\","
		    + "\"attributes\":{\"strutId\":\"root\"} ";
	    rs = "[{" + root + ",\"children\":" + rs + "}]";
	}

	HttpServletResponse rep = this.getResponse();
	// The output is sent as GBK, so the node names must be representable in that charset.
	rep.setContentType("text/html;charset=gbk");
	try {
	    rep.getWriter().println(rs);
	} catch (IOException e) {
	    e.printStackTrace();
	}
	return rs;
    }

    /**
     * 获取角色类型树结构数据
     * 
     * @return String
     * @throws BfpException
     */
    public String parseTreeData(String strutid, StringBuffer treeData) throws BfpException {
	String actInfo = "";
	// Null is treated as the top level, where every four-character struId is a direct child.
	strutid = strutid == null ? "" : strutid;
	// 生成Tree的数据格式
	String format = "'id':'%s','text':'%s','iconCls':'%s','checked':%s,'state':'%s',"
	    + "'attributes':{'strutId':'%s','halfSelect':'%s'} ";
	boolean hasUnChecked = false;
	boolean hasChecked = false;
	// 获取下一层数据
	List datas = findNextLayer(strutid);
	if(datas == null || datas.size() == 0) return actInfo;
	for (Iterator it = (datas == null ? null : datas.iterator()); it.hasNext();) {
	    RoleTypeVO type = (RoleTypeVO) it.next();
	    // Only direct children are kept: the struId must extend the parent by exactly four
	    // characters, e.g. parent "0001" accepts "00010002" but not "000100020003".
	    if(type.getStruId().length() != strutid.length() + 4 || !strutid.equals(type.getStruId().substring(0, strutid.length())))
		continue;
	    boolean hasNext = false;
	    // Each "_" in LIKE matches one character, so this counts nodes exactly one level below
	    // this one; it is one query per node.
	    String hql = "select count(*) from RoleTypeVO type where type.struId like '" + type.getStruId() + "____'";
	    List paramList = new ArrayList();
	    paramList.add(new ServiceParam(hql, String.class));
	    paramList.add(new ServiceParam(new Object[] {}, Object[].class));
	    List rs = (List) InvokeCtrlService("findByHQL", paramList);
	    if (rs != null && rs.size() > 0) {
		int count = ((Number) rs.get(0)).intValue();
		if (count > 0) hasNext = true;
	    }

	    // 获取下一层的Tree结构数据
	    StringBuffer subMenuTree = new StringBuffer();
	    String status = "open";
	    String checked = "true";
	    if (hasNext) {
		status = "closed";
		parseTreeData(type.getStruId(), subMenuTree);
	    }
	    String icon = null;
	    // A non-leaf type whose subtree produced no output is dropped, so empty branches never
	    // appear in the tree.
	    if (subMenuTree.length() < 2 && !type.isLeaf()) continue;
	    String id = type.getOid().trim();
	    // A comma goes in only after a previous node object, which keeps the sibling list valid
	    // JSON.
	    if (treeData.length() > 0 && "}".equals(treeData.substring(treeData.length() - 1))) treeData.append(",");
	    treeData.append("{");
	    // The icon is always formatted as the text "null", and halfSelect is always "false".
	    treeData.append(String.format(format, id, StringUtils.string2Json(type.getName().trim()).replace("'", "\\u0027"), icon, checked, status, type.getStruId(),
		    Boolean.valueOf(false)));
	    treeData.append("}");
	}
	return actInfo;
    }
    
    protected CompanyVO getDefaultCompany() throws BfpException {
	return this.getCompany();
    }
}
