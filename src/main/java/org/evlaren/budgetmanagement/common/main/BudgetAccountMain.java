/*
 * Serves an account-picker page: action codes map to result names, initial copies request
 * parameters into page data, and initTree writes the company's account lines to the response as a
 * nested JSON tree. Account lines are fetched, sorted by struId and nested by struId prefix. A
 * four-character struId is a root, and each deeper level adds four more characters. getTreeDatas
 * writes the roots and parseJson recurses into children, using leafs to know how many siblings
 * need separating commas.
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
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.main.BfpMain;

public class BudgetAccountMain extends BfpMain implements IBudgetAccountMain {

	/**
	 * Codes not listed here fall through to the parent mapping; initTree gets "none" because it
	 * writes the response body itself.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if ("initial".equals(action.getCode())) {
			return "mainInitial";
		} else if ("initTree".equals(action.getCode())) {
			return "none";
		} else if ("select".equals(action.getCode())) {
			return "mainSuccess";
		} else {
			return super.getExecActionResult(action);
		}
	}

	@Override
	public void initial() throws BfpException {
		// Values are passed through unchanged, so a missing parameter reaches the page as whatever
		// getParameter returns for it.
		addInitData("multiSelect", getParameter("multiSelect"));
		addInitData("dutyDept", getParameter("dutyDept"));
		addInitData("company", getParameter("company"));
		
	}

	public void initTree() throws IOException, BfpException {
		StringBuffer buffer = new StringBuffer();
		HttpServletResponse rep = getResponse();
		rep.setContentType("text/html;charset=gbk");
		// The whole tree is built in memory before anything is written, so a service failure in
		// getTreeDatas throws before the body starts.
		getTreeDatas(buffer);
		rep.getWriter().println(buffer.toString());

	}

	private void getTreeDatas(StringBuffer buffer) throws BfpException {

		String dutyDept = getParameter("dutyDept");
		String company = getParameter("company");
		List<CmpAndProAccountLineVO> cmpVOs = getAccountListByDept(company);

		if (cmpVOs != null && cmpVOs.size() > 0) {
			// Plain string order puts each parent before its children because a prefix sorts
			// first, e.g. "0001" < "00010001" < "00010002" < "0002"; this fixes the sibling order
			// in the output.
			cmpVOs = sortTreeDatas(cmpVOs,new Comparator(){
				@Override
				public int compare(Object o1, Object o2) {
					return ((CmpAndProAccountLineVO)o1).getStruId().compareTo(((CmpAndProAccountLineVO)o2).getStruId());
				}});
			buffer.append("[");
			for (CmpAndProAccountLineVO line : cmpVOs) {
				// Only four-character struIds start a tree; deeper lines appear solely through
				// parseJson under their parent, so a line whose parent is absent from the list is
				// not output.
				if(line.getStruId().length()==4){
					buffer.append("{\"id\":" + "\"" + line.getOid() + "\"" + ","); 
					buffer.append("\"text\":" + "\"" + escapeJson(line.getName()) + "\""+ ",");
					buffer.append("\"iconCls\":\"icon-root\",");
					buffer.append("\"attributes\":{");
					buffer.append("\"click\":\"false\",");
					buffer.append("\"order\":" + "\"" + line.getStruId() + "\""+ ",");
					buffer.append("\"data\":\"true\",");
					buffer.append("\"code\":" + "\"" + line.getCode() + "\""+ ",");
					// The attributes object is closed here but the node object stays open, so
					// parseJson can append a children member before the brace below closes it.
					buffer.append("\"checked\":\"false\"}");
					if (!line.isLeaf()) {
						parseJson(line,buffer,cmpVOs);
						
					} 
					buffer.append("},");
				}
			}
			// Each root ends with "},", so the last comma is stripped to keep the array valid; if
			// no root matched, the buffer is just "[" and becomes "[]".
			if(buffer.substring(buffer.length() - 1).equals(","))
				buffer.deleteCharAt(buffer.length() - 1);
			buffer.append("]");
		} else {
			buffer.append("[]");
		}		
		
	}

	private List<CmpAndProAccountLineVO> getAccountListByDept(String company)
			throws BfpException {
		// The empty list is replaced by the service result, so this returns null whenever the
		// service does.
		List<CmpAndProAccountLineVO> deptAccountList = new ArrayList<CmpAndProAccountLineVO>();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(company);
		param.setParamType(String.class);
		paramList.add(param);
		// Calls findAccountByDeptID on the DeptBudgetSet service with the company value as its
		// only String argument.
		deptAccountList = (List<CmpAndProAccountLineVO>) getServiceInvoker().servcieInvoker("DeptBudgetSet", "findAccountByDeptID", paramList);
		return deptAccountList;
	}  
	/**
	 * Sorts the given list in place and returns the same reference; null is passed back untouched.
	 */
	protected List sortTreeDatas(List treeDatas,Comparator compare){
		if(treeDatas==null) 
			return treeDatas;
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
	
	/**
	 * Writes ,"children":[...] into the still-open node of treevo and recurses per child, so the
	 * output nests to any depth. When leafs finds no direct children nothing is written. Example:
	 * parent "0001" with "00010001" and "00010002" gives total 2; the first child ends "}," with
	 * total 1, the second ends "}" with total 0.
	 */
	private void parseJson(CmpAndProAccountLineVO treevo, StringBuffer buffer,List<CmpAndProAccountLineVO> lineVos) throws BfpException{
		String struid = treevo.getStruId();
		int leaf = leafs((ISimpleTreeVO)treevo,lineVos);
		if(lineVos == null || lineVos.isEmpty() || leaf == 0)
				return;
		int total = leaf;
		buffer.append(",\"children\":[");
		for (CmpAndProAccountLineVO line : lineVos) {
			// The length test runs first, so substring never gets an index past the end of a
			// shorter struId.
			if(line.getStruId().length()-4 == struid.length() && line.getStruId().substring(0, struid.length()).equals(struid)){
				total--;
				buffer.append("{\"id\":" + "\"" + line.getOid() + "\"" + ","); 
				buffer.append("\"text\":" + "\"" + escapeJson(line.getName()) + "\""+ ",");
				buffer.append("\"iconCls\":\"icon-root\","); 
				buffer.append("\"attributes\":{");
				buffer.append("\"data\":\"true\",");
				buffer.append("\"code\":" + "\"" + line.getCode() + "\""+ ",");
				buffer.append("\"order\":" + "\"" + line.getStruId() + "\""+ ",");
				buffer.append("\"click\":\"false\",");
				buffer.append("\"checked\":\"false\"}");
				// Recursion runs before the child's closing brace, so grandchildren land inside
				// the child object.
				parseJson(line, buffer,lineVos);
				if(total == 0) {
					buffer.append("}");
				}else{
					buffer.append("},");
				}
			}
		}
		buffer.append("]");
	}
	
	/**
	 * Counts direct children of treevo by scanning the whole list on each call. Returns 0 without
	 * scanning when treevo reports itself a leaf, which also stops parseJson from writing children
	 * for it.
	 */
	private int leafs(ISimpleTreeVO treevo,List nodes){
		if(treevo.isLeaf())
			return 0;
		int total = 0;
		// direct children: struId is the parent's struId plus four characters
		for(int i=0;i<nodes.size();i++){
			CmpAndProAccountLineVO stv = (CmpAndProAccountLineVO)nodes.get(i);
			if(treevo.getStruId().length() == stv.getStruId().length() - 4 && treevo.getStruId().equals(stv.getStruId().substring(0,treevo.getStruId().length()))){
				total ++;
			}
		}
		return total;
	}

	public static String escapeJson(String value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '"': sb.append("\\\""); break;
			case '\\': sb.append("\\\\"); break;
			case '<': sb.append("\\u003c"); break;
			case '>': sb.append("\\u003e"); break;
			case '&': sb.append("\\u0026"); break;
			default:
				if (c < 0x20) {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Flags the action as a UI event and reports returnValue true; the action maps to
	 * "mainSuccess".
	 */
	public void select() throws BfpException {
		setUiEvent(true);
		addInitData("returnValue", true);
	}
	
	
}
