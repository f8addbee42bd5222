/*
 * Project variant of the account picker: same action mapping and JSON tree format as
 * BudgetAccountMain, but the account lines come from findProjectAccountLineByDeptID, filtered by
 * project and duty department. initTree is overridden so it calls this class's own private
 * getTreeDatas, parseJson and leafs, which mirror the parent's for ProjectAccountLineVO lines.
 * Private methods are not overridden, so the parent's initTree would still use the company lookup.
 * escapeJson and select come from the parent.
 */
package org.evlaren.budgetmanagement.common.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

public class BudgetProjectAccountMain extends BudgetAccountMain implements IBudgetAccountMain{
	/**
	 * Delegates unchanged, so initial, initTree and select get "mainInitial", "none" and
	 * "mainSuccess" from the parent mapping.
	 */
	public String getExecActionResult(MAction action) {
        return super.getExecActionResult(action);
    }

	@Override
    public void initial() throws BfpException {
        // The parent adds multiSelect, dutyDept and company first; this adds project and a fixed
        // type of 1.
        super.initial();
        addInitData("project", getParameter("project"));
        addInitData("type", 1);
    }

	/**
	 * Must stay overridden: the parent initTree calls the parent's private getTreeDatas and would
	 * build the tree from company accounts instead.
	 */
	@Override
    public void initTree() throws IOException, BfpException {
        StringBuffer buffer = new StringBuffer();
        HttpServletResponse rep = getResponse();
        rep.setContentType("text/html;charset=gbk");
        getTreeDatas(buffer);
        rep.getWriter().println(buffer.toString());
    }

    private void getTreeDatas(StringBuffer buffer) throws BfpException {

        String dutyDept = getParameter("dutyDept");
        String project = getParameter("project");
        // dutyDept and project drive the lookup; the company parameter is not used here.
        List<ProjectAccountLineVO> cmpVOs = getAccountListByDept(dutyDept,project);

        if (cmpVOs != null && cmpVOs.size() > 0) {
            // Same struId ordering as the parent: prefixes sort first, so "0001" precedes
            // "00010001", and siblings come out in struId order.
            cmpVOs = sortTreeDatas(cmpVOs, new Comparator() {
                public int compare(Object o1, Object o2) {
                    return ((ProjectAccountLineVO) o1).getStruId().compareTo(
                            ((ProjectAccountLineVO) o2).getStruId());
                }
            });
            buffer.append("[");
            for (ProjectAccountLineVO line : cmpVOs) {
                // Four-character struIds are roots; deeper lines appear only nested under a parent
                // reached from a root.
                if (line.getStruId().length() == 4) {
                    buffer.append("{\"id\":" + "\"" + line.getOid() + "\"" + ",");
                    buffer.append("\"text\":" + "\"" + escapeJson(line.getName()) + "\"" + ",");
                    buffer.append("\"iconCls\":\"icon-root\",");
                    buffer.append("\"attributes\":{");
                    buffer.append("\"click\":\"false\",");
                    buffer.append("\"order\":" + "\"" + line.getStruId() + "\"" + ",");
                    buffer.append("\"data\":\"true\",");
                    buffer.append("\"code\":" + "\"" + line.getCode() + "\"" + ",");
                    // The node object is left open for an optional children member and closed
                    // after parseJson returns.
                    buffer.append("\"checked\":\"false\"}");
                    if (!line.isLeaf()) {
                        parseJson(line, buffer, cmpVOs);
                    }

                    buffer.append("},");
                }
            }
            // Strips the comma after the last root; if no root matched, the buffer is "[" and
            // becomes "[]".
            if (buffer.substring(buffer.length() - 1).equals(","))
                buffer.deleteCharAt(buffer.length() - 1);
            buffer.append("]");
        } else {
            buffer.append("[]");
        }

    }

    /**
     * The service receives project first, then department, the reverse of this method's parameter
     * order.
     */
    @SuppressWarnings("unchecked")
    private List<ProjectAccountLineVO> getAccountListByDept(String deptId, String projectId)
            throws BfpException {
        ServiceParam param = null;
        List paramList = new ArrayList();
        param = new ServiceParam();
        param.setParam(projectId);
        param.setParamType(String.class);
        paramList.add(param);
        
        param = new ServiceParam();
        param.setParam(deptId);
        param.setParamType(String.class);
        paramList.add(param);
        // The result may be null or empty; getTreeDatas writes "[]" in both cases.
        List<ProjectAccountLineVO> deptAccountList = (List<ProjectAccountLineVO>) InvokeCtrlService(
                "findProjectAccountLineByDeptID", paramList);
        return deptAccountList;
    }

    /**
     * Identical to the parent's version: sorts in place, returns the same list and passes null
     * through.
     */
    protected List sortTreeDatas(List treeDatas, Comparator compare) {
        if (treeDatas == null)
            return treeDatas;
        Collections.sort(treeDatas, compare);
        return treeDatas;
    }

    /**
     * Appends the children array to the open node of treevo and recurses per direct child. total
     * counts down from the child count, so only the last child omits the trailing comma. Example:
     * "0002" with "00020001" and "00020002": the first closes "},", the second "}", then "]".
     */
    @SuppressWarnings("unchecked")
    private void parseJson(ProjectAccountLineVO treevo, StringBuffer buffer,List<ProjectAccountLineVO> lineVos)
            throws BfpException {
        String struid = treevo.getStruId();
        int leaf = leafs((ISimpleTreeVO) treevo, lineVos);
        if (lineVos == null || lineVos.isEmpty() || leaf == 0)
            return;
        int total = leaf;
        buffer.append(",\"children\":[");
        for (ProjectAccountLineVO line : lineVos) {
            // The length check comes first and guards substring; a child's struId is exactly its
            // parent's plus four characters.
            if (line.getStruId().length() - 4 == struid.length()
                    && line.getStruId().substring(0, struid.length()).equals(struid)) {
                total--;
                buffer.append("{\"id\":" + "\"" + line.getOid() + "\"" + ",");
                buffer.append("\"text\":" + "\"" + escapeJson(line.getName()) + "\"" + ",");
                buffer.append("\"iconCls\":\"icon-root\",");
                buffer.append("\"attributes\":{");
                buffer.append("\"data\":\"true\",");
                buffer.append("\"code\":" + "\"" + line.getCode() + "\"" + ",");
                buffer.append("\"order\":" + "\"" + line.getStruId() + "\"" + ",");
                buffer.append("\"click\":\"false\",");
                buffer.append("\"checked\":\"false\"}");
                // Grandchildren are written inside the child object before it is closed.
                parseJson(line, buffer,lineVos);
                if (total == 0) {
                    buffer.append("}");
                } else {
                    buffer.append("},");
                }
            }
        }
        buffer.append("]");
    }

    /**
     * Returns the number of direct children in nodes, or 0 for a line reporting isLeaf, which
     * makes parseJson write nothing for it.
     */
    private int leafs(ISimpleTreeVO treevo, List nodes) {
        if (treevo.isLeaf())
            return 0;
        int total = 0;
        // direct children: struId is the parent's struId plus four characters
        for (int i = 0; i < nodes.size(); i++) {
            ProjectAccountLineVO stv = (ProjectAccountLineVO) nodes.get(i);
            if (treevo.getStruId().length() == stv.getStruId().length() - 4
                    && treevo.getStruId().equals(stv.getStruId().substring(0,
                            treevo.getStruId().length()))) {
                total++;
            }
        }
        return total;
    }

	/**
	 * Keeps the parent behavior: sets the UI event and returnValue true.
	 */
	@Override
	public void select() throws BfpException {
		super.select();
	}
}
