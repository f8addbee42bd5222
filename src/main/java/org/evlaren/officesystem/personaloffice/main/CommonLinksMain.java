/*
 * Serves the common-links page: per-type grids of stored links, a JSON list of link types, and
 * thumbnail capture for a URL. getJqGridData takes a property parameter of the form link_<type>,
 * counts and then pages rows from TCommonLinks through the findBySQL service, and leaves rendering
 * to the inherited jqGrid handler. Grid settings and Page objects are kept in the activity context
 * per property, so paging state carries between requests. Removal runs as a UI event and answers
 * with the eventResult view.
 */
package org.evlaren.officesystem.personaloffice.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.personaloffice.vo.CommonLinksVO;
import org.evlaren.officesystem.utils.WebBrowser;
import org.evlaren.web.template.main.GeneralBasicDataMain;
import org.evlaren.web.utils.Page;
import org.evlaren.web.utils.fileupload.FileUploadStatus;

public class CommonLinksMain extends GeneralBasicDataMain implements ICommonLinksMain{
	public String getExecActionResult(MAction action) {
		if("remove".equals(action.getCode())){
			return "eventResult";
		} else {
			return super.getExecActionResult(action);
		}
	}
	
	public void initial() throws BfpException {
		
	}
	
	/**
	 * returnValue true is added only if the inherited remove returns without throwing.
	 */
	public void remove(List valueObjects) throws BfpException {
		this.setUiEvent(true);
		super.remove(valueObjects);
		addInitData("returnValue", true);
	}
	
	/**
	 * Users holding the create action may share. A failed authority lookup is logged and counts as
	 * no right.
	 */
	public boolean hasShareRight(){
		try {
			return this.getActionAuthority("create");
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Gives each new link a generated serial code, so the form need not supply one.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException{
		CommonLinksVO vo = (CommonLinksVO)super.createNewValueObject();
		vo.setCode(StringUtils.serialCode());
		return vo;
	}
	
	/**
	 * Returns all link types as a JSON array of KeyValue pairs built from (oid, name) rows. On a
	 * service error the stack trace is printed and an empty array is returned.
	 */
	public String getLinkTypeStr(){
		List rs = new ArrayList();  
		try {
			String sql = "select fOid,fName from TLINKTYPE";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql,String.class));
			List l =(List)InvokeCtrlService("findBySQL", sql,String.class);	
			for(int i=0;l!=null && i<l.size();i++){
				List row = (List)l.get(i);
				rs.add(new KeyValue(row.get(0),row.get(1)));
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return Jacksons.toJson(rs);
	}
	
	/**
	 * Without a property parameter, the default grid handling runs. Otherwise settings come from
	 * the activity context, or are built from a JSON template whose keys derive from the property,
	 * e.g. "link_3" gives pageKey "link_3Page" and dataKey "link_3Data".
	 */
	public void getJqGridData() throws BfpException {
		String property = this.getParameter("property");
		if(StringUtils.isEmpty(property)){
			super.getJqGridData();
			return;
		}
		JSONObject params = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property);
		if(params==null){
			params = new JSONObject();
			params = JSONObject.fromObject("{property:'"+property+"',name:'"+property+"',edit:false,readOnly:false,prompt:false,pageKey:'"+property+"Page'," +
				"dataKey:'"+property+"Data'}");
			
			params = getJqGridModel(params);
		}
		Page page = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));
		if(page==null){
			page = new Page();
			this.getBfpActivityContext().put(params.getString("pageKey"), page);
		}
		// A positive pageSize that differs from the current one resizes the Page, and rowNum then
		// mirrors the page size.
		String pageSize = this.getParameter("pageSize");
		if(!StringUtils.isEmpty(pageSize)){
			params.put("pageSize", Integer.valueOf(pageSize));
			if(params.get("pageSize")!=null && params.getInt("pageSize")>0 && params.getInt("pageSize")!=page.getPageSize()){
				page.setPageSize(params.getInt("pageSize"));
			}
			params.put("rowNum", page.getPageSize());
		}
		// currentPage must be numeric; zero or a negative value becomes page 1.
		int currentPage = Integer.valueOf(this.getParameter("currentPage"));
		currentPage = (currentPage<=0)?1:currentPage;
		page.setCurrentPage(currentPage);
		page.autoCalculate();
		String select = "select foid oid,fname name,furl url,flinkType linkType,fthumb thumb,fshare share,fremark remark ";
		String from = " from TCommonLinks ";
		String where = " where 1=1 ";
		String _search = this.getParameter("_search");
		// The link type is the property without "link_". Type "0" or empty shows every type and
		// applies _search to name and URL; any other type filters by flinkType and ignores
		// _search.
		String linkType = property.replace("link_", "");
		if(StringUtils.isEmpty(linkType) || "0".equals(linkType)){
			if(!StringUtils.isEmpty(_search)){
				// 转义单引号，防止拼接SQL时被注入
				String search = _search.replace("'", "''");
				where+=" and (fname like '%"+search+"%' or furl like '%"+search+"%') ";
			}
		}else{
			where+=" and flinkType='"+linkType.replace("'", "''")+"' ";
		}
		// The page query runs only when the count is positive, so an empty result leaves null
		// under the data key.
		int count=0;
		List paramList = new ArrayList();
		paramList.add(new ServiceParam("select count(foid)"+from+where,String.class));
		paramList.add(new ServiceParam(null,Object[].class));
		List rs = (List)InvokeCtrlService("findBySQL", paramList);
		if(rs!=null){
			count = ((Number)((List)rs.get(0)).get(0)).intValue();
		}
		List datas = null;
		if(count>0){
			paramList = new ArrayList();
			paramList.add(new ServiceParam(select+from+where,String.class));
			paramList.add(new ServiceParam("oid",String.class));
			paramList.add(new ServiceParam(page.getPageSize(),int.class));
			paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
			datas = (List)InvokeCtrlService("findBySQL", paramList);
		}
		this.getBfpActivityContext().put((String)params.get("dataKey"), datas);
		// The total is set after the queries and autoCalculate runs again so page totals reflect
		// the count before the inherited handler renders the data.
		page.setTotalNumber(count);
		page.autoCalculate();
		super.getJqGridData();
	}
	
	/**
	 * Writes a JSON map straight to the response. Unless done=true is passed, it captures the URL
	 * with WebBrowser.screenshot2 into a per-user folder under /attachment/CommonLinks. It then
	 * reports the thumbnail's relative path, file name and title from WebBrowser.getThumb. A
	 * missing file or any exception adds an error entry, and an empty url yields only done=true.
	 */
	public void getLinkThumb(){
		String url = this.getParameter("url");
		Map rs = new HashMap();
		boolean done = true;
		rs.put("done", done);
		String path = this.getRequest().getRealPath("/attachment/CommonLinks/"+getUser().getCode());
		if(!StringUtils.isEmpty(url)){
			try {
				if(!"true".equals(this.getParameter("done"))){
					done = WebBrowser.screenshot2(url, path,700,400, 1.0);
				}
				rs.put("done", done);
				Map map = WebBrowser.getThumb(url);
				File file = (map==null)?null:(File)map.get("file");
				if(file!=null && file.exists()){
					rs.put("key",FileUploadStatus.getRelativePath(file.getAbsolutePath(),null));
					rs.put("value",file.getName());
					rs.put("title", map.get("title"));
				}else{
					rs.put("error","file not exists");
				}
			} catch (Exception e) {
				e.printStackTrace();
				rs.put("error",e.getMessage()==null?"error":e.getMessage());
			}
		}
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().print(Jacksons.toJson(rs));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
