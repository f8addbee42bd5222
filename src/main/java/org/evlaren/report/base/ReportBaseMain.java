/*
 * Abstract report controller that drives a grid page in two requests: initTableList or queryData
 * put the header metadata, paging options and a data URL into the page's init data, and the grid
 * then calls findTableListJson at that URL to fetch rows as JSON. Before every action, execAction
 * runs initTable, which copies the overridable getPageSize, isRownumbers, isTree and isInitQuery
 * into fields that the other methods read. Headers nest through each title's merged columns and
 * are flattened into one JSON array per header row. In tree mode rows are linked by struid
 * strings, where a child's id is its parent's id plus four characters.
 */
package org.evlaren.report.base;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.taglib.utils.BfpTagUtils;
import org.evlaren.web.utils.Page;
import org.compass.core.util.backport.java.util.Collections;

/**
 * <b>Description: 报表主类Main</b><br>
 */
public abstract class ReportBaseMain extends ReportMain implements IReportBaseMain {
	/**
	 * View name returned for both the initial table action and the query action.
	 */
	private final static String MNTINITIALDETAIL="mntInitialDetail";
	/**
	 * Activity-context key of the stored query records, cleared when a search fails.
	 */
	private final static String REPORTQUERYLIST="reportQueryList";
	/**
	 * These defaults match the hook methods below and are overwritten by initTable before any
	 * action runs.
	 */
	private boolean tree=false;
	private int pageSize=20;
	private boolean rownumbers=true;
	private boolean initQuery=false;

	/**
	 * Copies the hook values into fields so one action sees a single fixed configuration;
	 * subclasses change the grid by overriding the getters, not by setting these fields.
	 */
	private void initTable(){
		pageSize=getPageSize();
		rownumbers=isRownumbers();
		tree=isTree();
		initQuery=isInitQuery();
	}
	/**
	 * Rows per page; zero or less turns paging off, so getCurrentPage uses Integer.MAX_VALUE and
	 * findTableListJson counts the total itself.
	 */
	public int getPageSize(){
		return 20;
	}
	public boolean isRownumbers(){
		return true;
	}
	/**
	 * When true, findTableListJson returns parent/child rows built from struid, and the first
	 * title's name becomes the tree column.
	 */
	public boolean isTree(){
		return false;
	}
	/**
	 * When true, initTableList gives the grid a data URL so it loads rows at once; otherwise the
	 * URL is empty and nothing loads until a query is run.
	 */
	public boolean isInitQuery(){
		return false;
	}

	/* 
	 * 根据action返回结果视图
	 */
	@Override
	public String getExecActionResult(MAction action) {
		// findTableListJson gets the none result because it writes its JSON straight to the
		// response.
		if("initTableList".equals(action.getCode())||"queryData".equals(action.getCode()))
			return MNTINITIALDETAIL;
		else if("findTableListJson".equals(action.getCode()))
			return "none";
		else
			return super.getExecActionResult(action);
	}
	@Override
	public void execAction(MAction action) throws BfpException{
		// Must come before the superclass call, since the dispatched action reads pageSize, tree
		// and the other fields.
		this.initTable();
		super.execAction(action);
	}


	/**
	 * 执行查询并初始化表格标题
	 */
	@Override
	public void queryData() throws BfpException{
		// init datagrid title
		List<ReportQueryTitle> titles=this.getTableTitle();

		// Titles are read before the search so the header can still be built when the search
		// fails.
		try {
			super.search();
		} catch (Exception e) {
			//清空查询记录
			this.getBfpActivityContext().put(REPORTQUERYLIST,null);
			//将界面状态置于未查询
			this.addInitData("tree",this.tree);
			// On failure the grid keeps its header and paging options but gets no dataUrl, so it
			// stays unqueried, and the error is rethrown wrapped in BfpException.
			this.addInitData("footer",false);
			if (tree&&(titles!=null)&&(titles.size()>0)){
				this.addInitData("treeField",titles.get(0).getName());//tree field
			}
			this.addInitData("tableTitle",this.getTableTitle());
			this.addInitData("tableTitleJson", this.findTableTitleJson());
			this.addInitData("pageSize", pageSize);
			this.addInitData("rownumbers", rownumbers);
			throw new BfpException(e);
		}
		this.addInitData("footer",false);
		this.addInitData("tree",this.tree);
		if (tree&&(titles.size()>0)){
			this.addInitData("treeField",titles.get(0).getName());//tree field
		}
		this.addInitData("tableTitle",this.getTableTitle());
		this.addInitData("tableTitleJson", this.findTableTitleJson());
		// The data URL calls back into findTableListJson for the same activity, which reads the
		// conditions this search stored.
		this.addInitData("dataUrl", this.getMActivityCode()+".action?operation=findTableListJson&activitycode="+this.getMActivityCode());
		this.addInitData("pageSize", pageSize);
		this.addInitData("rownumbers", rownumbers);
	}
	/**
	 * 初始化表格界面
	 */
	public void initTableList(){
		this.initTable();
		List<ReportQueryTitle> titles=this.getTableTitle();
		this.addInitData("tree",this.tree);
		if (tree&&(titles.size()>0)){
			this.addInitData("treeField",titles.get(0).getName());//tree field
		}
		this.addInitData("footer",false);
		this.addInitData("tableTitle",titles);
		this.addInitData("tableTitleJson", this.findTableTitleJson());
		if (this.isInitQuery()){
			this.addInitData("dataUrl", this.getMActivityCode()+".action?operation=findTableListJson&activitycode="+this.getMActivityCode());
		}
		else
			this.addInitData("dataUrl", "");
		this.addInitData("pageSize", pageSize);
		this.addInitData("rownumbers", rownumbers);
	}
	/**
	 * 从表格标题查询合并列
	 * @param i
	 * @param title
	 * @param tiles
	 */
	private void findMergerListNextLayer(int i,ReportQueryTitle title,Map<Integer,List<ReportQueryTitle>> tiles){
		// Collects titles layer by layer into tiles keyed by depth: the children of a title at
		// depth i go under i+1, and each child is recursed into before it is added, so deeper
		// layers are filled first.
		List<ReportQueryTitle> colums=title.getMergerColums();
		if ((colums!=null)&&(colums.size()>0)){
			i++;
			List<ReportQueryTitle> queryTitles=tiles.get(i);
			if (queryTitles==null) queryTitles=new ArrayList<ReportQueryTitle>();
			for (ReportQueryTitle rqt:colums){
				this.findMergerListNextLayer(i, rqt,tiles);
				queryTitles.add(rqt);
			}
			tiles.put(i, queryTitles);
		}
	}
	/**
	 * 生成表格标题json（Matadata）
	 * @return
	 */
	public String findTableTitleJson(){
		// Header row numbers are the map keys. Example: titles A and B, with B merging B1 and B2,
		// give 2 header rows; row 1 holds A (rowspan 2) and B (rowspan 1, colspan 2), row 2 holds
		// B1 and B2, and the result is [[{A},{B}],[{B1},{B2}]].
		Map<Integer,StringBuilder> map=new HashMap<Integer,StringBuilder>();
		List<ReportQueryTitle> titles=this.getTableTitle();
		int totalIndex=this.calTableTitleRows(titles);

		this.parseTableTitleJson(map,totalIndex,titles);
		StringBuilder sb=new StringBuilder();
		sb.append("[");
		if (map.size()>0){
			Iterator<Integer> it=map.keySet().iterator();
			while(it.hasNext()){
				Integer i=it.next();
				StringBuilder row=map.get(i);
				// Each row's objects end with a comma left by parseTableTitleJson, removed here.
				if (row.length()>0) row.replace(row.length()-1, row.length(),"");//去掉最后一个“，”
				sb.append("[").append(row).append("],");
			}
		}
		// With no rows sb is only the opening bracket, so nothing is trimmed and the result is [].
		if (sb.length()>1) sb.replace(sb.length()-1, sb.length(),"");//去掉最后一个“，”
		sb.append("]");
		return sb.toString();
	}

	/**
	 * 解析模块标题json
	 * @param map
	 * @param totalIndex
	 * @param titles
	 */
	public void parseTableTitleJson(Map<Integer,StringBuilder> map,int totalIndex,List<ReportQueryTitle> titles){
		// Column objects are written as script literals with unquoted keys and single-quoted
		// strings, not as strict JSON.
		String format="title:'%s',width:%s,align:'%s',rowspan:%s,colspan:%s";
		StringBuilder sb=new StringBuilder();
		// rowspan is the depth of this title list; a leaf spans all of it, while a merged title
		// spans it minus its children's depth and as many columns as it has leaves.
		int rowspan=this.calTableTitleRows(titles);
		for (int i=0;i<titles.size();i++){
			ReportQueryTitle tt=titles.get(i);
			// Hidden titles produce no header cell.
			if (tt.isHidden())
				continue;
			String field="";
			String title=tt.getDisplay();
			// A width of 0 defaults to 100 and a null align to left.
			int width=tt.getWidth()==0?100:tt.getWidth();
			String align=tt.getAlign()==null?"left":tt.getAlign();
			String linkkey=tt.getLinkKey();
			int rspan=rowspan;
			int cspan=1;
			if ((tt.getMergerColums()!=null)&&(tt.getMergerColums().size()>0)){
				int subrspan=this.calTableTitleRows(tt.getMergerColums());
				rspan=rowspan-subrspan;
				cspan=calTableTitleCols(tt.getMergerColums());

				// Children are written first, into the row key of their own depth.
				this.parseTableTitleJson(map,totalIndex,tt.getMergerColums());
			}
			else{
				// Only leaf titles carry a field; merged titles are pure group headers.
				field=tt.getName();
			}
			//start parse the table title json of the current layer 
			sb.append("{");

			String fieldstring=StringUtils.isEmpty(field)?"":"field:'"+field+"',";
			sb.append(fieldstring).
			append(String.format(format, title,width,align ,rspan,cspan));
			if (linkkey!=null){
				// The link key text becomes the body of a cell formatter function.
				sb.append(",formatter: function(value,row,index){").append(linkkey).append("}");
			}
			sb.append("},");
		}
		// This list starts on header row totalIndex - rowspan + 1; with totalIndex 2, a list of
		// depth 1 goes to row 2. If sibling groups already wrote to that row, this output is
		// appended after theirs.
		if (map.get(totalIndex-rowspan+1)!=null){
			sb=map.get(totalIndex-rowspan+1).append(sb);
		}

		map.put(totalIndex-rowspan+1, sb);
	}
	/**
	 * Counts leaf titles at every depth: [A, B(B1, B2)] gives 3.
	 */
	public int calTableTitleCols(List<ReportQueryTitle> titles){
		int col=0;
		for (int i=0;i<titles.size();i++){
			ReportQueryTitle tt=titles.get(i);
			if ((tt.getMergerColums()!=null)&&(tt.getMergerColums().size()>0)){
				col+=calTableTitleCols(tt.getMergerColums());
			}
			else{
				col+=1;
			}
		}
		return col;
	}
	/**
	 * 递归计算表格行，深度遍历
	 * @param titles
	 * @return
	 */
	public int calTableTitleRows(List<ReportQueryTitle> titles){
		// Returns 1 for this level plus the deepest child list: [A, B(B1, B2(C1))] gives 1 + (1 +
		// 1) = 3; a list with no merged columns, or an empty list, gives 1.
		int i=0,row=1,temp=0;
		for (i=0;i<titles.size();i++){
			ReportQueryTitle tt=titles.get(i);
			if ((tt.getMergerColums()!=null)&&(tt.getMergerColums().size()>0)){
				int subrow=calTableTitleRows(tt.getMergerColums());
				if (temp<subrow) temp=subrow;
			}
		}
		row+=temp;
		return row;
	}
	/**
	 * 从表格标题(集合)中取出字段
	 * @param titles
	 * @return
	 */
	public Set<String> getTableTitleFields(List<ReportQueryTitle> titles){
		// Gathers names at every depth, including named group titles; the set drops duplicates.
		Set<String> fields=new HashSet<String>();
		for (int i=0;i<titles.size();i++){
			ReportQueryTitle tt=titles.get(i);
			if (!StringUtils.isEmpty(tt.getName())){
				fields.add(tt.getName());
			}
			if ((tt.getMergerColums()!=null)&&(tt.getMergerColums().size()>0)){
				Set<String> sublist=getTableTitleFields(tt.getMergerColums());
				fields.addAll(sublist);
			}
		}
		return fields;
	}
	/**
	 * 获取当前页码和每页行数
	 * @return
	 */
	public Page getCurrentPage(){
		// The Page is cached in the activity context under currentPage, so its page size is taken
		// from pageSize only once, at first use.
		String currentPageNum=this.getParameter("page");
		String sortName=this.getParameter("sort");
		String pageRow=this.getParameter("rows");
		String sortOrder=this.getParameter("order");

		Page page=(Page)this.getBfpActivityContext().get("currentPage");
		if (page==null){
			page=new Page();
			page.setPageSize(pageSize);//每页数据行
			// Paging off: one page holds every row.
			if (this.pageSize<=0)
				page.setPageSize(Integer.MAX_VALUE);
			this.getBfpActivityContext().put("currentPage", page);
		}
		if (!StringUtils.isEmpty(currentPageNum)){
			// The page number comes from the grid's page parameter; a non-numeric value makes
			// parseInt throw NumberFormatException.
			page.setCurrentPage(Integer.parseInt(currentPageNum));
			page.autoCalculate();
		}
		this.addInitData("queryPage", page);
		return page;
	}
	/**
	 * 生成表格数据的json并输出到响应
	 */
	public void findTableListJson() throws BfpException{
		StringBuffer json=new StringBuffer();
		// Reads the query conditions the search (queryData) stored: ReportMain keeps them under
		// "queryDataList_" + property; the plain "queryDataList" key only when that is absent.
		String property = getParameter("property") == null ? "" : getParameter("property");
		List<ReportQueryData> queryDataList=(List<ReportQueryData>)this.getBfpActivityContext().get(QUERYDATACONDITIONS+"_"+property);
		if (queryDataList == null)
			queryDataList=(List<ReportQueryData>)this.getBfpActivityContext().get("queryDataList");
		// Runs the query for the stored conditions; getFooter is then given these results.
		List<Map<String,Object>> results=this.queryDataList(queryDataList);
		Map<ReportQueryTitle,Object> footers=this.getFooter(results);
		// The footer flag tells the page whether a totals row follows the data.
		if (footers!=null)  addInitData("footer",true);
		else addInitData("footer",false);
		List<ReportQueryTitle> titleList=this.getTableTitle();
		int total=0;
		// With paging, total is the Page's count; without it, the flat branch counts the rows it
		// writes.
		if (pageSize>0)
			total=this.getCurrentPage().getTotalNumber();
		
		try {
			if (tree){
				// Rows and titles are both needed; if either is missing, output falls to the
				// footer-only or empty form.
				if ((results!=null)&&(results.size()>0)&&(titleList!=null)&&(titleList.size()>0)){
					StringBuffer buffer=new StringBuffer();
					{
						// Starts from the empty root id, so only rows with a four-character struid
						// are written.
						this.parseTreeTableHTMLJson(buffer,titleList,results,"");
					}
					if ((footers!=null)&&(footers.size()>0)){
						// deleteCharAt drops the comma after the last row object.
						json.append("{\"total\":").append(total).append(",\"rows\":[").
						append(buffer.deleteCharAt(buffer.length()-1)).append("],\"footer\":[{");
						Iterator<Map.Entry<ReportQueryTitle, Object>> iter=footers.entrySet().iterator();
						while(iter.hasNext()){
							Map.Entry<ReportQueryTitle,Object> map=iter.next();
							ReportQueryTitle title=map.getKey();
							Object o=map.getValue();
							// Footer values use each title's format, like cell values in flat
							// mode.
							String val=BfpTagUtils.formatToStr(o,title.getFormat());
							json.append("\"").append(escapeJson(title.getName())).append("\":\"").append(escapeJson(val)).append("\",");
						}
						// The footer row is tagged with the icon-sum icon class.
						json.append("\"iconCls\":\"icon-sum\"}]}");
					}
					else{
						json.append("{\"total\":").append(total).append(",\"rows\":[").
						append(buffer.deleteCharAt(buffer.length()-1)).append("]}");
					}
				}	
				else if ((footers!=null)&&(footers.size()>0)){

					// With footers but no rows, every footer field is written as 0.
					json.append("{\"total\":0,\"rows\":[],\"footer\":[{");
					Iterator<Map.Entry<ReportQueryTitle, Object>> iter=footers.entrySet().iterator();
					while(iter.hasNext()){
						Map.Entry<ReportQueryTitle,Object> map=iter.next();
						ReportQueryTitle title=map.getKey();
						json.append("\"").append(title.getName()).append("\":\"").append(0).append("\",");
					}
					json.append("\"iconCls\":\"icon-sum\"}]}");
				}
				else{
					json.append("{\"total\":").append(total).append(",\"rows\":[]}");
				}
			}
			else{
				if ((results!=null)&&(results.size()>0)&&(titleList!=null)&&(titleList.size()>0)){
					StringBuffer buffer=new StringBuffer();
					for (Map<String,Object> rs:results){
						buffer.append("{");
						// Each row object lists the leaf fields of all title levels.
						String subsb=this.parseMergerColumsDataJson(titleList, rs);
						buffer.append(subsb);
						buffer.append("},");
						// Paging off: total becomes the number of rows written.
						if (pageSize<=0)
							total++;
					}

					if ((footers!=null)&&(footers.size()>0)){
						json.append("{\"total\":").append(total).append(",\"rows\":[").
						append(buffer.deleteCharAt(buffer.length()-1)).append("],\"footer\":[{");
						Iterator<Map.Entry<ReportQueryTitle, Object>> iter=footers.entrySet().iterator();
						while(iter.hasNext()){
							Map.Entry<ReportQueryTitle,Object> map=iter.next();
							ReportQueryTitle title=map.getKey();
							Object o=map.getValue();
							String val=BfpTagUtils.formatToStr(o,title.getFormat());
							json.append("\"").append(escapeJson(title.getName())).append("\":\"").append(escapeJson(val)).append("\",");
						}
						json.append("\"iconCls\":\"icon-sum\"}]}");
					}
					else{
						json.append("{\"total\":").append(total).append(",\"rows\":[").
						append(buffer.deleteCharAt(buffer.length()-1)).append("]}");
					}
				}	
				else if ((footers!=null)&&(footers.size()>0)){

					json.append("{\"total\":0,\"rows\":[],\"footer\":[{");
					Iterator<Map.Entry<ReportQueryTitle, Object>> iter=footers.entrySet().iterator();
					while(iter.hasNext()){
						Map.Entry<ReportQueryTitle,Object> map=iter.next();
						ReportQueryTitle title=map.getKey();
						json.append("\"").append(title.getName()).append("\":\"").append(0).append("\",");
					}
					json.append("\"iconCls\":\"icon-sum\"}]}");
				}
				else{
					json.append("{\"total\":0,\"rows\":[]}");
				}
			}
		} catch (Exception e) {
		}
		
		
		try {
			HttpServletResponse rep=this.getResponse();
			// The JSON goes out as text/html in the GBK charset.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().print(json.toString());//传递json字符串到grid
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Flattens nested titles to their leaf fields, formatting each value with the title's format
	 * and escaping name and value. For titles [A, B(B1, B2)] the result is the pairs for A, B1 and
	 * B2 in that order, without braces, which the caller adds.
	 */
	public String parseMergerColumsDataJson(List<ReportQueryTitle> titles,Map<String,Object> rs){
		StringBuilder sb=new StringBuilder();
		for (int i=0;i<titles.size();i++){
			ReportQueryTitle tt=titles.get(i);
			if ((tt.getMergerColums()!=null)&&(tt.getMergerColums().size()>0)){
				String subsb=this.parseMergerColumsDataJson(tt.getMergerColums(),rs);
				sb.append(subsb);
			}
			else{
				sb.append("\"").append(escapeJson(tt.getName())).append("\":");
				Object o=rs.get(tt.getName());
				String val=BfpTagUtils.formatToStr(o,tt.getFormat());
				sb.append("\"").append(escapeJson(val)).append("\"");
			}
			// A comma goes only between siblings, and a group's inner list has none at its end, so
			// the joined pairs stay well formed.
			if (i<titles.size()-1){
				sb.append(",");
			}
		}
		return sb.toString();
	}
	private static String escapeJson(Object value){
		// String.valueOf turns null into the text null.
		String s=String.valueOf(value);
		StringBuilder sb=new StringBuilder(s.length()+16);
		for (int i=0;i<s.length();i++){
			char c=s.charAt(i);
			switch(c){
			case '"': sb.append("\\\""); break;
			case '\\': sb.append("\\\\"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			case '\b': sb.append("\\b"); break;
			case '\f': sb.append("\\f"); break;
			default:
				if (c<0x20||c=='<'||c=='>'||c=='&'||c=='\''||c=='\u2028'||c=='\u2029')
					sb.append(String.format("\\u%04x",(int)c));
				else
					sb.append(c);
			}
		}
		return sb.toString();
	}
	private void parseTreeTableHTMLJson(StringBuffer buffer,List<ReportQueryTitle> titleList,List<Map<String,Object>> results,String struid) throws SQLException{
		// Writes one layer only: the direct children of struid, sorted by struid ascending, each
		// ending with a comma that the caller strips.
		List<Map<String,Object>> childrenList= this.findNextLayer(results,struid);

		if (childrenList!=null&&childrenList.size()>0){
			//order by id asc
			Collections.sort(childrenList,new Comparator<Map<String,Object>>(){
				@Override
				public int compare(Map<String,Object> o1, Map<String,Object> o2) {
					int total=0;

					// Children share the parent prefix and length, so this string order follows
					// their four-character suffix.
					total=((String)o1.get("struid")).compareTo((String)o2.get("struid"));
					return total;
				}

			});
			for (Map<String,Object> rs:childrenList){
				buffer.append("{");
				String uid=(String)rs.get("struid");
				buffer.append("\"").append(escapeJson(struid)).append("\":\"").append(escapeJson(uid)).append("\",");
				// For group titles only their direct merged columns are written, one level deep;
				// values here are escaped but not formatted, and struid is skipped.
				for (ReportQueryTitle title:titleList){
					List<ReportQueryTitle> colums=title.getMergerColums();
					if (colums!=null){
						for (int i=0;i<colums.size();i++){
							ReportQueryTitle queryTitle=colums.get(i);
							String name=queryTitle.getName();
							if (!name.equals("struid")){
								Object o=rs.get(name);
								buffer.append("\"").append(escapeJson(name)).append("\":\"").append(escapeJson(o)).append("\",");
							}
						}
					}
					else{
						String name=title.getName();
						if (!name.equals("struid")){
							Object o=rs.get(name);
							buffer.append("\"").append(escapeJson(name)).append("\":\"").append(escapeJson(o)).append("\",");
						}
					}
				}
				// _parentId holds the parent's id, empty for top-level rows.
				buffer.append("\"_parentId\":\"").append(escapeJson(struid)).append("\",");
				// Swaps the trailing comma for the closing brace plus a row separator.
				buffer.deleteCharAt(buffer.length()-1).append("},");
			}
		}
	}
	/**
	 * 获取页脚
	 * @param results
	 * @return
	 */
	public Map<ReportQueryTitle,Object> getFooter(List<Map<String,Object>> results){
		// No footer by default; a subclass returns a value per title to add a totals row, which
		// findTableListJson formats and appends.
		return null;
	}
	public List<Map<String,Object>> findNextLayer(List<Map<String,Object>> results,String struid){
		List<Map<String,Object>> list=new ArrayList<Map<String,Object>>();
		// Returns an empty list, never null, when there are no results.
		if (results!=null&&results.size()>0){
			for (Map<String,Object> rs:results){
				String id=(String)rs.get("struid");
				// A child's id is exactly four characters longer than its parent's and starts with
				// it: under 0001, 00010002 matches but 000100020003 does not; under the empty
				// root, any four-character id matches.
				if (id!=null&&!id.equals("")&&(struid.length()+4)==id.length()&&id.startsWith(struid)){
					list.add(rs);
				}
			}
			return list;
		}else{
			return list;
		}
	}
	/**
	 * 查询方法
	 * @param sql
	 * @param o
	 * @return
	 * @throws BfpException
	 */
	public List<Map<String,Object>> findBySql(String sql,Object[] o) throws BfpException{
		// The connection comes from ServiceContext for the logged-in user; this method closes only
		// the statement and result set.
		Connection conn = ServiceContext._singleton().getConnection(this.getLoginNo());
		PreparedStatement ps=null;
		ResultSet rs=null;
		// Stays empty when the query returns no rows.
		List<Map<String,Object>> results= new ArrayList<Map<String,Object>>();
		try {
			ps=conn.prepareStatement(sql);
			if (o!=null&&o.length>0){
				for (int i=0;i<o.length;i++){
					// Null and empty-string arguments bind as SQL NULL through setString; the rest
					// bind by type at 1-based positions, and only String, Short, Integer,
					// BigDecimal and Timestamp are bound.
					if (o[i]!=null&&!o[i].equals("")){
						if (o[i] instanceof java.lang.String) 
							ps.setString(i+1, (String)o[i]);
						else if (o[i] instanceof java.lang.Short) 
							ps.setShort(i+1, (Short)o[i]);
						else if (o[i] instanceof java.lang.Integer) 
							ps.setInt(i+1, (Integer)o[i]);
						else if (o[i] instanceof java.math.BigDecimal) 
							ps.setBigDecimal(i+1, (BigDecimal)o[i]);
						else if (o[i] instanceof java.sql.Timestamp) 
							ps.setTimestamp(i+1, (Timestamp)o[i]);
					}
					else{
						ps.setString(i+1, null);
					}
				}
			}
			rs=ps.executeQuery();
			
			int count=rs.getMetaData().getColumnCount();
			while (rs.next()){
				Map<String,Object> map=new HashMap<String,Object>();
				for (int i=0;i<count;i++){
					//取出列名，列值
					map.put(rs.getMetaData().getColumnLabel(i+1), rs.getObject(i+1));
				}
				results.add(map);
			}	
		} catch (SQLException ex) {
			// Any SQL error is rethrown wrapped in BfpException with its message.
			throw new BfpException(ex.getMessage(),ex);
		}
		finally{
			try {
				if (ps!=null)
					ps.close();
				if (rs!=null)
					rs.close();
			} catch (SQLException exx) {
				throw new BfpException(exx.getMessage(),exx);
			}
		}
		return results;
	}
}
