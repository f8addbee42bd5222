/*
 * Backs the product-structure voucher screen: a header holding a project, a version number and a
 * tree of structure lines, where a line's place in the tree is encoded in a struId made of
 * four-character segments, one per level. execAction routes framework actions. Ajax actions such
 * as getLatestList, initTreeList, initProductPromptList, initialLine and saveNode write JSON
 * straight to the response, which is why getExecActionResult maps them to "none". Tree lookups in
 * findLineNextLayer, findParentNode and findChilrens compare struId lengths and prefixes and skip
 * rows whose oprStatus is 3. Area edits roll up through updateParent to every ancestor, and copy
 * leaves a serialized snapshot in the header's add-info so that the next save stores it as the
 * previous version.
 */
package org.evlaren.costmanagement.basedata.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.taglib.data.Node;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductStructMain extends PHdVoucherMain implements
		IProductStructMain {

	/**
	 * Values of the insertWay request parameter read by createNewDetailValueObject and
	 * initialLine; 0 adds the new line at the top level.
	 */
	private static final int INSERT = 0;

	/**
	 * 1 adds the new line as a child of the node named by the node parameter, with a struId after
	 * its existing siblings.
	 */
	private static final int INSERTAPPEND = 1;

	/**
	 * 2 adds the new line as a sibling of that node, under the same parent.
	 */
	private static final int INSERTAFTER = 2;

	public String getDetailProperty() {
		return "productStructLine";
	}

	/**
	 * Runs the framework action for most codes; importPrompt, importFromGroup and productPrompt
	 * only pass request parameters to the page. Follow-up steps then depend on the resulting value
	 * object.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {

		// initialDetail passes the property request parameter to the page before the framework
		// handles the action.
		if (action.getCode().equals("initialDetail")) {
			super.addInitData("property", getParameter("property"));
			super.execAction(action);
		}else if("viewScheme".equals(action.getCode()) 
				|| "queryData".equals(action.getCode())
				|| "commonQuery".equals(action.getCode())){
			// Query actions switch off user and common permission filtering before the framework
			// builds the list.
			this.setUserPermission(false);
			this.setCommonPermission(false);
			super.execAction(action);
		}else if ("importPrompt".equals(action.getCode()) || action.getCode().equals("importFromGroup")) {
			super.addInitData("property", getParameter("property"));
		}else if("showInformation".equals(action.getCode())) {
			super.execAction(action);
			super.enrollComponentStatus("model.oprValueObject.project", true, true);
		}else if("productPrompt".equals(action.getCode())){
			addInitData("project", getParameter("project"));
		}else {
			super.execAction(action);
		}
		
		// These steps run after super.execAction so that they see the value object the action just
		// created or changed. The project list is narrowed first because initVersionNo reads the
		// project that filterProject may have replaced.
		if("create".equals(action.getCode()) || "changeCompany".equals(action.getCode()) || "changeProject".equals(action.getCode())){
			filterProject();
			initVersionNo();
		}
		
		IBfpValueObject valueObject = this.getValueObject();
		
		// A value object with status 0 gets the viewStatus init flag for the page.
		if(valueObject != null && valueObject.getOprStatus() == 0){
			this.addInitData("viewStatus", true);
		}
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	/**
	 * Ajax actions that write their own response body return "none" so that no page is rendered;
	 * the two prompt actions map to pages of the same name.
	 */
	public String getExecActionResult(MAction action) {
		if ("getDatas".equals(action.getCode())
				|| "getLatestList".equals(action.getCode())
				|| "saveNode".equals(action.getCode())
				|| "initTreeList".equals(action.getCode())
				|| "initialLine".equals(action.getCode())
				|| "initProductPromptList".equals(action.getCode())
				|| "initProductTreeTableList".equals(action.getCode()))
			return "none";
		else if ("importPrompt".equals(action.getCode())) {
			return "importPrompt";
		}
		else if ("productPrompt".equals(action.getCode())) {
			return "productPrompt";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * A new header starts with the logged-in user's staff record as gestor.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		HdVoucherVO voucher = (HdVoucherVO) super.createNewValueObject();
		voucher.setGestor(this.getUser().getStaff());
		
		return voucher;
	}

	/**
	 * Leaves in the project option list only the projects that have no product structure yet, and
	 * keeps the header's project consistent with that list. It then registers both the list and
	 * the header for the page.
	 */
	private void filterProject() throws BfpException {
		List projects = new ArrayList();
		List list = (List) this.findValue("project");
		IPDataVO pdata = (IPDataVO) getValueObject();
		// Each row returned by the service is itself a List whose first element is a project oid,
		// which is compared with the option Node's key.
		List projectList = (List) InvokeCtrlService("findExitsPorject",new ArrayList());//查询已存在的项目
		//求项目的差集
		if (projectList.size() > 0 && list.size() > 0
				&& pdata.getProject() != null) {
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				Node node = (Node) iterator.next();
				boolean repeat = false;
				for (int i = 0; i < projectList.size(); i++) {
					// 有相同的去掉
					if (node.getKey().equals((String) ((List) projectList.get(i)).get(0))) {
						repeat = true;
						break;
					}
				}
				if (!repeat) {
					projects.add(node);
				}
			}
			//若项目差集的结果有数据，判断当前项目是否再差集中，若不在则取差集第一条数据作为当前项目
			if(projects.size() > 0 ){
				String poid = pdata.getProject()==null?"":pdata.getProject().getOid();
				if(!poid.equals("")){
					boolean exits = false;
					for (Iterator iterator = projects.iterator(); iterator.hasNext();) {
						Node node = (Node) iterator.next();
						if(node.getKey().equals(poid)){
							exits = true;
							break;
						}
					}
					
					if(exits == false){
						List plist = null;
						// initialData is keyed by MProperty objects, so the project options are
						// found by matching the property code and not by a string key.
						Map initialData = (Map) this.getBfpActivityContext().get("initialData");
						if(initialData != null){
							for(Iterator iter = initialData.entrySet().iterator();iter.hasNext();){
								Map.Entry entry = (Map.Entry)iter.next();
								if(entry.getKey() instanceof MProperty){
									if(((MProperty)entry.getKey()).getCode().equals("project")){
										plist = (List) entry.getValue();
										break;
									}
								}
							}
						}
						
						if(plist != null){
							for(Iterator iterator = plist.iterator();iterator.hasNext();){
								ProjectVO project = (ProjectVO)iterator.next();
								if(project.getOid().equals(((Node)projects.get(0)).getKey())){
									pdata.setProject(project);
									break;
								}
							}
						}
					}
				}
			}else{
				pdata.setProject(null);
			}
		} else
			projects.addAll(list);
		// When the service list or the option list is empty, or the header has no project, the
		// options are passed on unfiltered.
		addInitData("project", projects);
		addInitData("oprValueObject", pdata);
		enrollOprValueObject(pdata);
	}
	
	/**
	 * Gives the header the next version after the project's latest saved structure: 10 when none
	 * exists or its number is 0, otherwise that number plus one.
	 */
	private void initVersionNo() throws BfpException {
		IPDataVO pdata = (IPDataVO) getValueObject();
		IProjectVO projectVO = pdata.getProject();
		
		if(projectVO != null){
			String project = projectVO.getOid(); //项目id
			ProductStructVO fevo = this.getProductStructNewVer(project); 
			
			int version;//版本号
			if(fevo == null || fevo.getVersionNum() == 0){
				version = 10;
			} else {
				version = fevo.getVersionNum() + 1;
			}
			
			String versionStr = String.valueOf(version);
			
			// replaceAll with an empty pattern puts a dot before and after every character, and
			// the substring strips the two outer dots. So 10 becomes ".1.0." then "1.0", shown as
			// "v 1.0"; 11 gives "v 1.1" and 100 gives "v 1.0.0".
			versionStr = versionStr.replaceAll("", ".");
			versionStr = versionStr.substring(1,versionStr.length()-1);
			
			versionStr = "v "+versionStr;
			
			ProductStructVO gavo = (ProductStructVO)getValueObject();
			gavo.setVersionNum(version);
			gavo.setVersion(versionStr);
			gavo.setNewVer(true);
		}
	}

	/**
	 * Puts closeDefaultMClassPermission into the activity context before every query delegated to
	 * the framework.
	 */
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		this.getBfpActivityContext().put("closeDefaultMClassPermission", true);
		return super.find(queryScheme);
	}

	/**
	 * Asks the control service for the project's latest structure by project oid; callers treat a
	 * null result as no earlier version.
	 */
	private ProductStructVO getProductStructNewVer(String project) throws BfpException{
		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project);//项目--主键
		param.setParamType(String.class);
		listParam.add(param);
		ProductStructVO gavo = (ProductStructVO) this.InvokeCtrlService("getProductStructLatestVerByProject", listParam);//调用方法
	
		return gavo;
	}
	
	/**
	 * Writes the requested project's latest structure as tree-grid JSON with total and rows. When
	 * a condition parameter is given, only leaf lines that pass every condition are kept.
	 */
	public void getLatestList() throws BfpException{
		StringBuffer handlers  = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		String project = this.getParameter("project");
		ProductStructVO gavo  = this.getProductStructNewVer(project);//查询最新版本
		// Rows are emitted in the struId order applied by parseLineHtml, not in the order they
		// were added to this set.
		Collection lines = new HashSet();
		Collection gaLine = gavo == null ? null : gavo.getProductStructLine();// 最新版本的结构行
		String condition = this.getParameter("condition") == null?"":this.getParameter("condition");//条件
		String val = this.getParameter("val") == null?"":this.getParameter("val");//值
		String oper = this.getParameter("oper") == null?"":this.getParameter("oper");//操作符
		
		if(gaLine != null && gaLine.size() > 0 ){
			if(!condition.equals("")){
				List list = new ArrayList();
				for(Iterator iter=gaLine.iterator();iter.hasNext();){
					ProductStructLineVO galvo = (ProductStructLineVO)iter.next();
					
					if(!galvo.isLeaf()) continue; //不是叶子结点不用查询
					
					// loop stays true only while every condition holds; a row that fails any one
					// is dropped. Example: condition "code,name", val "A1,x" and oper "1,2" keep a
					// leaf whose code is A1 and whose name is not x.
					boolean loop = true;
					String[] conds = condition.split("\\,");
					String[] vals = val.split("\\,");
					String[] opers = oper.split("\\,");
					// The arrays are indexed together, so condition, val and oper must have equal
					// counts. Operator "1" requires equality and "2" requires inequality. A
					// property that is null or cannot be read equals no value.
					for(int i=0;i<conds.length;i++){
						Object obj = null;
						try {
							obj = BeanUtils.getProperty(galvo, conds[i]);
						} catch (Exception e) {
							e.printStackTrace();
						}
						//依据方案查询
						if(opers[i].equals("1")){
							//不符合条件
							if(obj == null || !obj.toString().equals(vals[i])){
								loop = false;
								break;
							}
						}else if(opers[i].equals("2")){
							//不符合条件
							if(obj != null && obj.toString().equals(vals[i])){
								loop = false;
							}
						}
					}
					
					//符合条件的数据
					if(loop){
						list.add(galvo);
					}
				}
				
				if(list.size() > 0){
					for(int i=0;i<list.size();i++){
						lines.add((ISimpleTreeVO)list.get(i));
					}
				}
				
			}else{
				lines.addAll(gaLine);
			}
			
			// parseLineHtml starts at the top level and descends by struId, so a kept row is
			// emitted only when each of its ancestors is also in lines.
			if(lines != null && lines.size() > 0){//如果有数据
				//构造json数据
				this.parseLineHtml(handlers, lines, "", "");
			}
			// Every row is followed by a comma, so cutting at the last comma drops the trailing
			// one before the array is closed.
			if(handlers.length() > 0){
				treeJson.append("{\"total\":").append(lines.size()).append(",\"rows\":[").append(handlers.toString().substring(0, handlers.toString().lastIndexOf(","))).append("]}");
			}else{//没有数据
				treeJson = treeJson.append("{\"total\":0,\"rows\":[]}");
			}
		}else{//没有数据
			treeJson = treeJson.append("{\"total\":0,\"rows\":[]}");
		}
		
		// The body is sent with a GBK content type; an IOException is printed and not rethrown.
		try {
			HttpServletResponse rep=this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().write(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the lines of the in-memory header being edited as tree-grid rows, plus a footer of
	 * top-level area totals.
	 */
	public void initTreeList() throws BfpException{
		StringBuffer handlers  = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		ProductStructVO gavo = (ProductStructVO)this.getValueObject();
		Collection gaLine = gavo.getProductStructLine();//当前单据的结构行
		if(gaLine != null && gaLine.size() > 0 ){
			//构造json数据
			this.parseLineHtml(handlers, gaLine, "", "");
		}
		if(handlers.length() > 0){
			treeJson.append("{\"total\":").append(gaLine.size()).append(",\"rows\":[").append(handlers.toString().substring(0, handlers.toString().lastIndexOf(","))).append("],").append(this.parseFooter(gaLine).toString()).append("}");
		}else{//没有数据
			// With no rows, a fixed footer of zero totals is written instead of calling
			// parseFooter.
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":{\"code\":\"合计\",\"occupyArea\":\"0.00\",\"buildingArea\":\"0.00\",\"usableArea\":\"0.00\",\"undergroundArea\":\"0.00\",\"saleableArea\":\"0.00\",\"iconCls\":\"icon-sum\"}}");
		}
		
		try {
			HttpServletResponse rep=this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds nested tree JSON (id, text, state, attributes, children) for a product picker. The
	 * source is the structure saved under the product oid when one is given, otherwise the
	 * project's latest version.
	 */
	public void initProductPromptList() throws BfpException{
		StringBuffer handlers  = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		String project = this.getParameter("project");
		String product = this.getParameter("product") == null?"":this.getParameter("product");
		ProductStructVO gavo  = null;
		
		if(!product.equals("")){
			gavo = this.getProductStructByOid(product);//查询已保存的主结构表
		}else{
			gavo  = this.getProductStructNewVer(project);//查询最新版本
		}
		
		if(gavo != null){
			Collection lines = gavo.getProductStructLine();//得到结构树形数据
			
			if(lines != null && lines.size() > 0 ){
				// An empty struId selects the rows with a four-character struId, the top level;
				// they are sorted by struId before output.
				List<ISimpleTreeVO> childrens = this.findLineNextLayer(lines, "");//查询结构树形最上层的EO
				List<ISimpleTreeVO> list = this.sortTreeDatas(childrens,  
			            new Comparator(){

							@Override
							public int compare(Object o1, Object o2) {
								 return ((ProductStructLineVO)o1).getStruId().compareTo(((ProductStructLineVO)o2).getStruId());
							}
							});
			    //构造json数据
				if(list != null && list.size() > 0){
					handlers.append("[");//开始
					for(ISimpleTreeVO treeVO : list){
						if(treeVO.getMClass() == null)
							treeVO.setMClass(this.getDetailMClass());
						
						ProductStructLineVO groupAcount = (ProductStructLineVO)treeVO;
						handlers.append("{\"id\":").append(jsonString(groupAcount.getOid())).append(",");
						List<ISimpleTreeVO> accounts = this.findLineNextLayer(lines, groupAcount.getStruId());//先查是否有子数据
						
						// A node with children is sent collapsed, with its children nested by
						// parseTreeHTML, while a leaf carries no state. Only these top-level nodes
						// get a parent attribute holding the header oid.
						if(accounts != null && accounts.size() > 0){// 有子数据
							handlers.append("\"text\":").append(jsonString(groupAcount.getName() == null ? "" : groupAcount.getName())).append(",");//名称
							handlers.append("\"state\":\"closed\",");//节点默认折叠
							handlers.append("\"attributes\":{");//附加属性
							handlers.append("\"parent\":").append(jsonString(gavo.getOid() == null ? "" : gavo.getOid())).append(",");//主表Id
							handlers.append("\"struId\":").append(jsonString(groupAcount.getStruId() == null ? "" : groupAcount.getStruId())).append(",");//结构Id
							handlers.append("\"code\":").append(jsonString(groupAcount.getCode() == null ? "" : groupAcount.getCode())).append(",");//代码
							handlers.append("\"name\":").append(jsonString(groupAcount.getName() == null ? "" : groupAcount.getName())).append(",");//名称
							handlers.append("\"remark\":").append(jsonString(groupAcount.getRemark() == null ? "" : groupAcount.getRemark()));//备注
							handlers.append("},");//EO闭合
							handlers.append("\"children\":[");//开始
							this.parseTreeHTML(accounts,handlers,lines,groupAcount.getStruId());
							handlers.append("]");//闭合children
						}else{//没有子数据
							handlers.append("\"text\":").append(jsonString(groupAcount.getName() == null ? "" : groupAcount.getName())).append(",");//名称
							handlers.append("\"attributes\":{");//附加属性
							handlers.append("\"parent\":").append(jsonString(gavo.getOid() == null ? "" : gavo.getOid())).append(",");//主表Id
							handlers.append("\"struId\":").append(jsonString(groupAcount.getStruId() == null ? "" : groupAcount.getStruId())).append(",");//结构Id
							handlers.append("\"code\":").append(jsonString(groupAcount.getCode() == null ? "" : groupAcount.getCode())).append(",");//代码
							handlers.append("\"name\":").append(jsonString(groupAcount.getName() == null ? "" : groupAcount.getName())).append(",");//名称
							handlers.append("\"remark\":").append(jsonString(groupAcount.getRemark() == null ? "" : groupAcount.getRemark()));//备注
							handlers.append("}");//EO闭合
						}
						
						handlers.append("},");//EO闭合
					}
					// Each top-level node ends in "},", so the last comma is cut before the
					// closing bracket.
					treeJson.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(","))).append("]");//添加结束符
				}
			}else{//没有数据
				treeJson = treeJson.append("[]");
			}
			
		}else{//没有数据
			treeJson = treeJson.append("[]");
		}
		
		// This handler flushes and closes the writer after writing the body.
		try {
			HttpServletResponse rep=this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().write(treeJson.toString());
			rep.getWriter().flush();
			rep.getWriter().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Chooses its source as initProductPromptList does, but writes flat tree-grid rows linked by
	 * _parentId, plus a footer as in initTreeList.
	 */
	public void initProductTreeTableList() throws BfpException{
		StringBuffer handlers  = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		String project = this.getParameter("project");
		String product = this.getParameter("product") == null?"":this.getParameter("product");
		ProductStructVO gavo  = null;
		
		if(!product.equals("")){
			gavo = this.getProductStructByOid(product);//查询已保存的主结构表
		}else{
			gavo  = this.getProductStructNewVer(project);//查询最新版本
		}
		
		if(gavo != null){
			Collection gaLine = gavo.getProductStructLine();//结构行
			if(gaLine != null && gaLine.size() > 0 ){
				//构造json数据
				this.parseLineHtml(handlers, gaLine, "", "");
				treeJson.append("{\"total\":").append(gaLine.size()).append(",\"rows\":[").append(handlers.toString().substring(0, handlers.toString().lastIndexOf(","))).append("],").append(this.parseFooter(gaLine).toString()).append("}");
			}else{//没有数据
				treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":{\"code\":\"合计\",\"occupyArea\":\"0.00\",\"buildingArea\":\"0.00\",\"usableArea\":\"0.00\",\"undergroundArea\":\"0.00\",\"saleableArea\":\"0.00\",\"iconCls\":\"icon-sum\"}}");
			}
		}else{//没有数据
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":{\"code\":\"合计\",\"occupyArea\":\"0.00\",\"buildingArea\":\"0.00\",\"usableArea\":\"0.00\",\"undergroundArea\":\"0.00\",\"saleableArea\":\"0.00\",\"iconCls\":\"icon-sum\"}}");
		}
		
		try {
			HttpServletResponse rep=this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Appends the given siblings, sorted by struId, as nested nodes, and recurses into each node's
	 * direct children found in lines.
	 */
	private void parseTreeHTML(
			List<ISimpleTreeVO> list, StringBuffer handlers, Collection lines, String struId) {
		list = this.sortTreeDatas(list,  
	            new Comparator(){

					@Override
					public int compare(Object o1, Object o2) {
						 return ((ProductStructLineVO)o1).getStruId().compareTo(((ProductStructLineVO)o2).getStruId());
					}
					});
		
		if(list != null && list.size() > 0){
			// j counts the nodes, so the last sibling is closed with "}" and the others with "},".
			// This gives a valid children array without trimming afterwards.
			int j = 0;
			for(ISimpleTreeVO treeVO : list){
				j++;//坐标
				
				if(treeVO.getMClass() == null)
					treeVO.setMClass(this.getDetailMClass());
				
				ProductStructLineVO gavo = (ProductStructLineVO)treeVO;
				handlers.append("{\"id\":").append(jsonString(gavo.getOid())).append(",");
				
				List<ISimpleTreeVO> childrens = this.findLineNextLayer(lines, gavo.getStruId());//先查是否有子数据
				
				if(childrens != null && childrens.size() > 0){//有子数据
					handlers.append("\"text\":").append(jsonString(gavo.getName() == null ? "" : gavo.getName())).append(",");//名称
					handlers.append("\"state\":\"closed\",");//节点默认折叠
					handlers.append("\"attributes\":{");//附加属性
					
					handlers.append("\"struId\":").append(jsonString(gavo.getStruId() == null ? "" : gavo.getStruId())).append(",");//结构Id
					handlers.append("\"code\":").append(jsonString(gavo.getCode() == null ? "" : gavo.getCode())).append(",");//代码
					handlers.append("\"name\":").append(jsonString(gavo.getName() == null ? "" : gavo.getName())).append(",");//名称
					handlers.append("\"remark\":").append(jsonString(gavo.getRemark() == null ? "" : gavo.getRemark()));//备注
					
					handlers.append("},");//闭合EO
					
					handlers.append("\"children\":[");//开始children
					this.parseTreeHTML(childrens, handlers, lines, gavo.getStruId());
					handlers.append("]");//闭合children
				}else{
					handlers.append("\"text\":").append(jsonString(gavo.getName() == null ? "" : gavo.getName())).append(",");//名称
					handlers.append("\"attributes\":{");//附加属性
					
					handlers.append("\"struId\":").append(jsonString(gavo.getStruId() == null ? "" : gavo.getStruId())).append(",");//结构Id
					handlers.append("\"code\":").append(jsonString(gavo.getCode() == null ? "" : gavo.getCode())).append(",");//代码
					handlers.append("\"name\":").append(jsonString(gavo.getName() == null ? "" : gavo.getName())).append(",");//名称
					handlers.append("\"remark\":").append(jsonString(gavo.getRemark() == null ? "" : gavo.getRemark()));//备注
					
					handlers.append("}");
				}
				
				if(j == list.size()){
					handlers.append("}");
				}else{
					handlers.append("},");//闭合EO
				}
			}
		}
	}
	
	/**
	 * Walks the tree depth first from the children of struId. Each row is appended as a flat node
	 * pointing at parentOid and followed by a comma, then its own children follow it with the
	 * row's oid as their parent. Example: rows 1001, 10011001 and 1002 come out in that order, the
	 * middle one with _parentId set to the oid of 1001.
	 */
	private void parseLineHtml(StringBuffer handlers, Collection lines, String struId, String parentOid) throws BfpException {
		List<ISimpleTreeVO> list = this.findLineNextLayer(lines, struId);//查询下一层结构行
		list = this.sortTreeDatas(list,  
	            new Comparator(){

					@Override
					public int compare(Object o1, Object o2) {
						 return ((ProductStructLineVO)o1).getStruId().compareTo(((ProductStructLineVO)o2).getStruId());
					}
					});
		
		if(list != null && list.size() > 0){
			for(ISimpleTreeVO gavo : list){
				if(gavo.getMClass() == null) gavo.setMClass(this.getDetailMClass());
				handlers.append(this.parseTreeToOpenNode(gavo, parentOid)).append(",");
				this.parseLineHtml(handlers, lines, gavo.getStruId(), gavo.getOid());
			}
		}
	}
	
	/**
	 * Sorts the list in place and returns the same list; null is passed through unchanged.
	 */
	protected List sortTreeDatas(List treeDatas, Comparator compare){
		if(treeDatas == null) return treeDatas;  
		Collections.sort(treeDatas, compare);
        return treeDatas; 
	}
	
	/**
	 * String.valueOf turns null into the text null, so a null value is sent as the quoted string
	 * "null". JSONObject.quote escapes quotes and control characters.
	 */
	private static String jsonString(Object value) {
		return JSONObject.quote(String.valueOf(value));
	}
	
	/**
	 * Serializes one line as a flat tree-grid row. oid is the parent row's oid for _parentId, and
	 * an empty oid yields a root row with no _parentId.
	 */
	private String parseTreeToOpenNode(IBfpValueObject hbdvo, String oid) throws BfpException{
		StringBuilder node = new StringBuilder();
		ProductStructLineVO gavo = (ProductStructLineVO)hbdvo;
		node.append("{\"id\":").append(jsonString(gavo.getOid())).append(",");
		// getParent must return the attached header here, since its oid is read without a null
		// check.
		node.append("\"parent\":").append(jsonString(gavo.getParent().getOid())).append(",");
		node.append("\"struId\":").append(jsonString(gavo.getStruId() == null ? "" : gavo.getStruId())).append(",");//结构id
		node.append("\"leaf\":\"").append(gavo.isLeaf()).append("\",");//是不是叶子结点
		node.append("\"code\":").append(jsonString(gavo.getCode() == null ? "" : gavo.getCode())).append(",");//代码
		node.append("\"name\":").append(jsonString(gavo.getName() == null ? "" : gavo.getName())).append(",");//名称
		// leaf and the area fields are written as quoted strings. A null area becomes "0" and any
		// other uses BigDecimal.toString, so the scale is kept: 12.50 stays 12.50.
		node.append("\"occupyArea\":\"").append(gavo.getOccupyArea() == null ? "0" : gavo.getOccupyArea()).append("\",");//占地面积
		node.append("\"buildingArea\":\"").append(gavo.getBuildingArea() == null ? "0" :gavo.getBuildingArea() ).append("\",");//建筑面积
		node.append("\"usableArea\":\"").append(gavo.getUsableArea() == null ? "0" :gavo.getUsableArea()).append("\",");//可利用面积
		node.append("\"undergroundArea\":\"").append(gavo.getUndergroundArea() == null ? "0" :gavo.getUndergroundArea()).append("\",");//地下面积
		node.append("\"saleableArea\":\"").append(gavo.getSaleableArea() == null ? "0" : gavo.getSaleableArea()).append("\",");//可售面积
		if(!oid.equals("")){
			node.append("\"remark\":").append(jsonString(gavo.getRemark() == null ? "" : gavo.getRemark())).append(",");//备注
			node.append("\"_parentId\":").append(jsonString(oid)).append("}");
		}else{
			node.append("\"remark\":").append(jsonString(gavo.getRemark() == null ? "" : gavo.getRemark())).append("}");//闭合EO
		}
		
		return node.toString();
	}
	
	/**
	 * Totals the five areas over top-level rows only, skipping rows with status 3. Each parent
	 * already carries its children's sum from updateParent, so counting deeper rows would add
	 * areas twice. The result is a footer member holding a one-element array, without outer
	 * braces, for the caller to splice in.
	 */
	private String parseFooter(Collection lines){
		StringBuffer buffer = new StringBuffer();
		BigDecimal occupyAreaToal = BigDecimal.ZERO;//占地面积
		BigDecimal buildingAreaToal = BigDecimal.ZERO;//建筑面积
		BigDecimal usableAreaToal = BigDecimal.ZERO;//可利用面积
		BigDecimal undergroundAreaToal = BigDecimal.ZERO;//地下面积
		BigDecimal saleableAreaToal = BigDecimal.ZERO;//可售面积
		if(lines != null && lines.size() > 0 ){
			for(Iterator iter= lines.iterator();iter.hasNext();){
				ProductStructLineVO line = (ProductStructLineVO)iter.next();
				if(line.getOprStatus() == 3) continue;
				if(line.getStruId().length() == 4){
					BigDecimal occupyArea = line.getOccupyArea() == null ?BigDecimal.ZERO : line.getOccupyArea();
					BigDecimal buildingArea = line.getBuildingArea() == null ?BigDecimal.ZERO : line.getBuildingArea();
					BigDecimal usableArea = line.getUsableArea() == null ?BigDecimal.ZERO : line.getUsableArea();
					BigDecimal undergroundArea = line.getUndergroundArea() == null ?BigDecimal.ZERO : line.getUndergroundArea();
					BigDecimal saleableArea = line.getSaleableArea() == null ?BigDecimal.ZERO : line.getSaleableArea();
					
					occupyAreaToal = occupyAreaToal.add(occupyArea);
					buildingAreaToal = buildingAreaToal.add(buildingArea);
					usableAreaToal = usableAreaToal.add(usableArea);
					undergroundAreaToal = undergroundAreaToal.add(undergroundArea);
					saleableAreaToal = saleableAreaToal.add(saleableArea);
				}
			}
		}
		
		// Each sum is rounded half up to two decimals for display.
		buffer.append("\"footer\":").append("[{\"code\":\"合计\",\"occupyArea\":\"").append(occupyAreaToal.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\"");//最下栏总计
		buffer.append(",\"buildingArea\":\"").append(buildingAreaToal.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\"");//最下栏总计
		buffer.append(",\"usableArea\":\"").append(usableAreaToal.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\"");//最下栏总计
		buffer.append(",\"undergroundArea\":\"").append(undergroundAreaToal.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\"");//最下栏总计
		buffer.append(",\"saleableArea\":\"").append(saleableAreaToal.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\"");//最下栏总计
		buffer.append(",\"iconCls\":\"icon-sum\"}]");
		
		return buffer.toString();
	}
	
	//创建空结构行
	public void createNode() throws BfpException{
		// Creates a blank line through createNewDetailValueObject, which places it in the tree
		// from the node and insertWay parameters. The line is then linked to the header and its
		// company and added to the current detail collection.
		this.setUiEvent(true);
		ProductStructVO psvo = (ProductStructVO)this.getValueObject();
		ProductStructLineVO pslinevo = (ProductStructLineVO) this.createNewDetailValueObject();
		pslinevo.setParent(psvo);
		pslinevo.setCompany(psvo.getCompany());
		psvo.addLine(this.getCurrentProperty(), pslinevo);
		this.enrollOprDetailValueObject(pslinevo);
		this.addInitData("returnValue", true);
	}
	
	/**
	 * Before saving, each line takes the header's company and has its name passed through
	 * StringUtils.replaceBlankStr. After the header is saved, a snapshot left by copy is saved as
	 * the previous version and added to queryList.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException{
		// The add-info key is prefixed with the login number, matching the key written in copy, so
		// each user's snapshot is kept apart.
		HdVoucherVO oldData = (HdVoucherVO) bfpValueObject.getAddInfo(this.getLoginNo()+"oldVersion");
		ProductStructVO psvo = (ProductStructVO)bfpValueObject;
		
		if(psvo.getProductStructLine() != null && !psvo.getProductStructLine().isEmpty()){
			Iterator<ProductStructLineVO> it = psvo.getProductStructLine().iterator();
			while (it.hasNext()) {
				ProductStructLineVO line = it.next();
				line.setCompany(psvo.getCompany());
				
				//去除字符串中的空格
				String name = line.getName();
				name = StringUtils.replaceBlankStr(name);
				
				line.setName(name);
			}
		}
		
		// The old version is stored only after super.save returns; if super.save throws, the
		// snapshot is not saved.
		IBfpValueObject valueObject = super.save(bfpValueObject);
		
		//如果是版本更新
		IBfpValueObject oldObj = null;
		if(oldData != null)
			oldObj = this.saveOldVersion(oldData);
		
		if(oldObj != null)
			this.getBfpActivityContext().addItem("queryList", oldObj);
		
		return valueObject;
	}
	
	//临时保存
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException{
		//去除字符串中的空格
		ProductStructVO psvo = (ProductStructVO)bfpValueObject;
		// Applies the same company and name normalization as save, without the old-version step.
		if(psvo.getProductStructLine() != null && !psvo.getProductStructLine().isEmpty()){
			Iterator<ProductStructLineVO> it = psvo.getProductStructLine().iterator();
			while (it.hasNext()) {
				ProductStructLineVO line = it.next();
				line.setCompany(psvo.getCompany());
				
				String name = line.getName();
				name = StringUtils.replaceBlankStr(name);
				
				line.setName(name);
			}
		}
		
		
		return super.tempSave(bfpValueObject);
	}
	
	/**
	 * Hands the snapshot to the control service as an HdVoucherVO and returns the object the
	 * service gives back.
	 */
	private IBfpValueObject saveOldVersion(HdVoucherVO voucher) throws BfpException{
		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(voucher);
		param.setParamType(HdVoucherVO.class);
		listParam.add(param);
		return (IBfpValueObject)this.InvokeCtrlService("saveOldVersion", listParam);
	}
	
	/**
	 * Applies one edited row, sent by the tree grid as URL-encoded JSON in the row parameter. It
	 * then recomputes derived areas up the tree and answers with the text true.
	 */
	public void saveNode() throws ParseException, JSONException {
		StringBuffer handlers  = new StringBuffer();
		
		String row = "";
		try {
			// If decoding fails, row stays empty and the JSONObject constructor below throws a
			// JSONException.
			row = URLDecoder.decode(this.getParameter("row"),"UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		JSONObject jsonJ = new JSONObject(row);//将string封装到json对象中
		
		ProductStructVO psvo = (ProductStructVO)this.getValueObject();
		Collection lines = psvo.getProductStructLine();
		// With org.json, getString throws JSONException for a missing key, so every field read
		// here must be present in the row. The id must match a line of the current header.
		String oid = jsonJ.getString("id") == null ? "" : jsonJ.getString("id");//编号
		ProductStructLineVO pslvo = (ProductStructLineVO) this.getSimpleTreeVOByOid(lines, oid);
		
		String code = jsonJ.getString("code") == null ? "" : jsonJ.getString("code");//代码
		String name = jsonJ.getString("name") == null ? "" :jsonJ.getString("name");//名称
		String remark = jsonJ.getString("remark") == null ? "" : jsonJ.getString("remark");//备注
		// Blank area texts count as 0; any other text must parse as a BigDecimal, otherwise the
		// constructor throws NumberFormatException.
		String occupyArea = jsonJ.getString("occupyArea") == null || jsonJ.getString("occupyArea").equals("") ? "0" :jsonJ.getString("occupyArea"); //占地面积
		String buildingArea = jsonJ.getString("buildingArea") == null || jsonJ.getString("buildingArea").equals("") ? "0" : jsonJ.getString("buildingArea"); //建筑面积
		String usableArea = jsonJ.getString("usableArea") == null || jsonJ.getString("usableArea").equals("") ? "0" : jsonJ.getString("usableArea"); //可利用面积
		String undergroundArea = jsonJ.getString("undergroundArea") == null || jsonJ.getString("undergroundArea").equals("") ? "0" : jsonJ.getString("undergroundArea"); //地下面积
		String saleableArea = jsonJ.getString("saleableArea") == null || jsonJ.getString("saleableArea").equals("") ? "0" : jsonJ.getString("saleableArea"); //可售面积
		
		pslvo.setCode(code);
		pslvo.setName(name);
		pslvo.setOccupyArea(new BigDecimal(occupyArea));
		pslvo.setBuildingArea(new BigDecimal(buildingArea));
		pslvo.setUsableArea(new BigDecimal(usableArea));
		pslvo.setUndergroundArea(new BigDecimal(undergroundArea));
		pslvo.setSaleableArea(new BigDecimal(saleableArea));
		pslvo.setRemark(remark);
		
		// The submitted buildingArea is overwritten by this sum: usable 100 plus underground 20
		// gives 120.
		BigDecimal ba = pslvo.getUsableArea().add(pslvo.getUndergroundArea());//把建筑面积设为可利用面积+地下面积
		pslvo.setBuildingArea(ba);
		// updateParent then resums every ancestor from its direct children, so each ancestor shows
		// the totals of the rows below it.
		updateParent(lines,pslvo);
		
		// The row is marked 2 unless it or the header has status 1, in which case its status is
		// left unchanged.
		if(psvo.getOprStatus() != 1 && pslvo.getOprStatus() != 1)
			pslvo.setOprStatus((short) 2);//修改行状态
		
		try {
			HttpServletResponse rep=this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().write("true");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Deletes the line with the given oid together with its descendants, unless the control
	 * service reports that any of them is related to other data. returnValue tells the page
	 * whether the removal happened.
	 */
	public void removeNode() throws BfpException{
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		IHdVO hdVO = (IHdVO)this.getValueObject();
		IDetailValueObject curVO = null;
		String struid = "";//要删除的行的结构ID
		boolean rs = true;
		Collection lines = hdVO.getLine(this.getCurrentProperty());
		// The iterator is null when the header has no lines, which ends the loop at once and
		// leaves curVO null.
		for (Iterator iterator = lines == null ? null:lines.iterator(); iterator != null&&iterator.hasNext();) {
			IDetailValueObject object = (IDetailValueObject) iterator.next();
			if (object.getOid().equals(oid)) {
				curVO = object;
				break;
			}
		}
		
		if(curVO != null){
			struid = ((ISimpleTreeVO)curVO).getStruId();//要删除的行的结构ID
			
			List<ISimpleTreeVO> childList = this.findChilrens(lines, struid);//先去查询下所有的子结点
			// The row itself is put first, so the relation check covers the row and its whole
			// subtree.
			childList.add(0, (ISimpleTreeVO)curVO);
			
			if(!this.checkRelation(childList)){//检查删除的对象是否和其他对象有关联
				//删除子节点
				this.removeChilds((ISimpleTreeVO)curVO);
				//如果删除本身
				if (hdVO.getOprStatus() == 1) {
					// On a header with status 1 the row is dropped from the collection, and an
					// emptied collection is set to null. On any other header, a row with status 1
					// is dropped and any other row is marked 3, which the tree lookups then skip.
					if (curVO != null) {
						lines.remove(curVO);
						if (hdVO.getLine(this.getCurrentProperty()) != null && hdVO.getLine(this.getCurrentProperty())
								.size() == 0) {
							hdVO.setLine(this.getCurrentProperty(), null);
						}
					}
				} else if (curVO.getOprStatus() == 1) {
					lines.remove(curVO);
				} else
					curVO.setOprStatus((short) 3);
				
				// Totals are recomputed after the removal; updateParent reads only the removed
				// row's struId, so the row still works as the starting point.
				this.updateParent(lines, (ProductStructLineVO) curVO);//更新父节点
				
				// If the parent has no visible children left, it becomes a leaf again and, unless
				// it or the header has status 1, is marked 2.
				ISimpleTreeVO parent = this.findParentNode(lines, struid);//重新设置该节点状态
				if(parent != null){
					List list =this.findLineNextLayer(lines, parent.getStruId());
					if(list.size() == 0){
						parent.setLeaf(true);
						if(hdVO.getOprStatus() != 1 && parent.getOprStatus() != 1)
							parent.setOprStatus((short) 2);
					}
				}
			}else{//有关联
				rs = false;
			}
			
		}else{//没有删除成功
			rs = false;
		}
		
		this.addInitData("returnValue", rs);
	}
	
	//检查待删除的结构行是否存在关联
	private boolean checkRelation(List list) throws BfpException{
		// Returns the service's Boolean answer; a true result makes removeNode refuse the removal.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(list);
		param.setParamType(List.class);
		paramList.add(param);
		boolean relation = (Boolean) this.InvokeCtrlService("checkProductStructLineRelation", paramList);
		
		return relation;
	}
	
	//去除子节点
	private void removeChilds(ISimpleTreeVO treeVO){
		// Applies the drop-or-mark-3 rule of removeNode to every descendant, found by struId
		// prefix in the header's current detail collection.
		String struid = treeVO.getStruId();
		IHdVO hdVO = (IHdVO)this.getValueObject();
		Collection lines = hdVO.getLine(this.getCurrentProperty());
		List<ISimpleTreeVO> list =this.findChilrens(lines, struid);
		
		if(list != null && list.size() > 0 ){
			for(ISimpleTreeVO simpleTree : list){
				if (hdVO.getOprStatus() == 1) {
					lines.remove(simpleTree);
				}else if (simpleTree.getOprStatus() == 1) {
					lines.remove(simpleTree);
				} else
					simpleTree.setOprStatus((short) 3);
			}
		}
	}

	/**
	 * Places the new line in the tree before returning it. The parent struId is chosen from
	 * insertWay and the node parameter, genStruId appends the next free segment, and the line
	 * starts as a leaf. continueSave is also set to false for the page.
	 */
	@Override
	protected IDetailValueObject createNewDetailValueObject() throws BfpException {
		this.addInitData("continueSave", Boolean.FALSE);
		IDetailValueObject detailValueObject = super.createNewDetailValueObject();
		String node = this.getParameter("node") == null ? "" : this.getParameter("node");
		// insertWay is required: Integer.parseInt throws NumberFormatException when it is missing
		// or not a number.
		int insertWay = Integer.parseInt(this.getParameter("insertWay"));
		
		String parentStruid = "";
		ProductStructLineVO account =(ProductStructLineVO)detailValueObject;
		IHdVO hdvo = (IHdVO)this.getValueObject();
		Collection lines = hdvo.getLine(this.getParameter("property"));
		// For an append insert, the chosen node becomes the parent and stops being a leaf. An
		// insert after a node takes that node's parent; a plain insert goes at the top level.
		if(insertWay == INSERTAPPEND){//作为子结点插入
			ProductStructLineVO parent = (ProductStructLineVO)this.getSimpleTreeVOByOid(lines, node); 
			if(parent != null){
				if(parent.isLeaf()){
					parent.setLeaf(false);
				}
				
				parentStruid = parent.getStruId();
			}
		}else if(insertWay == INSERTAFTER){//插入其后
			ISimpleTreeVO sibling = this.getSimpleTreeVOByOid(lines, node);
			// For an insert after a top-level node no parent is found, so parentStruid stays empty
			// and the new line also goes to the top level.
			ISimpleTreeVO parent = sibling == null ? null : this.findParentNode(lines, sibling.getStruId());
			if(parent != null) parentStruid = parent.getStruId();
		}
		
		// Example: appending under node 1001, whose children are 10011001 and 10011002, gives
		// 10011003.
		account.setStruId(this.genStruId(lines, parentStruid));//设置结构行ID
		account.setLeaf(true);//最新插入结点为叶子结点
		
		return account;
	}

	//初始化数据行
	public void initialLine() throws BfpException{
		// Answers the grid after a row is created (opr 1) or edited (opr 2) with the data it needs
		// to insert or refresh that row. The wrapper keys id and dat, and the keys inside dat, are
		// written without quotes.
		StringBuffer json = new StringBuffer();
		ISimpleTreeVO detailValueObejct = (ISimpleTreeVO)this.getDetailValueObject();
		short oprStatus = Short.parseShort(this.getParameter("opr"));
		json.append("{id:").append(jsonString(detailValueObejct.getOid())).append(",").append("dat:");
		if(oprStatus == 1){//初始化
			String node = this.getParameter("node") == null ? "" : this.getParameter("node");
			String nodeJson = "";
			int insertWay = Integer.parseInt(this.getParameter("insertWay"));
			
			if(insertWay == INSERTAPPEND){//作为子结点插入
				nodeJson = this.parseTreeToOpenNode(detailValueObejct, node);
			}else{//其他构造json
				nodeJson = this.parseTreeToOpenNode(detailValueObejct, "");
			}
			
			// insertWay 0 sends the row as a one-row page, 1 sends it with the parent node's oid,
			// and 2 sends it with the oid of the node to insert after.
			if(insertWay == INSERT){
				json.append("{").append("total:").append(1).append(",").append("rows:[").append(nodeJson).append("]}");
			}else if (insertWay == INSERTAPPEND){
				json.append("{").append("parent:").append(jsonString(node)).append(",").append("data:[").append(nodeJson).append("]}");
			}else{//插入其后
				json.append("{").append("after:").append(jsonString(node)).append(",").append("data:").append(nodeJson).append("}");
			}
		}else if(oprStatus ==2){//修改
			json.append("[");
			StringBuffer handlers  = new StringBuffer();
			
			ProductStructVO cavo = (ProductStructVO)this.getValueObject();
			Collection lines = cavo.getProductStructLine();
		     
			String parentOid = "";
		    String struid = detailValueObejct.getStruId();
			// A top-level row finds no parent, so its parentOid stays empty and it is sent as a
			// root row.
			if(detailValueObejct.getStruId().length() > 0){//不是最上层的节点
				ISimpleTreeVO parent = this.findParentNode(lines, struid);//寻找父节点
				if(parent != null) parentOid = parent.getOid();
			}
			
			handlers.append(this.parseTreeToOpenNode(detailValueObejct, parentOid)).append(",");
			// The edited row is followed by its whole subtree, each descendant linked to its own
			// parent.
			this.parseLineHtml(handlers, lines, detailValueObejct.getStruId(), detailValueObejct.getOid());
			// Drops the comma left after the last row before the array is closed.
			json.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(",")));
			json.append("]");
		}
		json.append("}");
		
		try {
			HttpServletResponse rep=this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(json.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the struId for a new child of struid: the parent's id plus one four-character
	 * segment. With no existing child the segment is 1001; otherwise the last segment of the
	 * largest child is read as base 36 and incremented.
	 */
	private String genStruId(Collection lines,String struid){
		ISimpleTreeVO treeVO= null;
		String currentStruID = "";
		currentStruID = struid;
		
		List treeList = this.findLineNextLayer(lines,struid);
		if(treeList.size() > 0){
			treeList = this.sortTreeDatas(treeList,  
		            new Comparator() {

						@Override
						public int compare(Object o1, Object o2) {
							 return ((ISimpleTreeVO)o1).getStruId().compareTo(((ISimpleTreeVO)o2).getStruId());
						}
						});
			// Integer.toString with radix 36 writes lowercase letters, and digits sort before
			// lowercase letters. So string order of equal-length segments matches numeric order,
			// and the last child after sorting holds the largest segment.
			treeVO = (ISimpleTreeVO)treeList.get(treeList.size()-1);//结构ID最大的子节点
		}

		if(treeVO == null){
			currentStruID += "1001";
		}else{
			//取最大的子节点的最后四位
			String last4="";
			if(treeVO.getStruId().length()>4){
				last4=treeVO.getStruId().substring(treeVO.getStruId().length()-4, treeVO.getStruId().length());
			}else{
				last4=treeVO.getStruId();
			}
			// Example: 1002 read in base 36 is 46658; plus one is 46659, which exceeds 9999 and is
			// written back in base 36 as 1003. After 100z (46691) the next value, 46692, is
			// written as 1010.
			int i = Integer.parseInt(last4, 36) + 1;//按36进制解析后加一
			if (i > 9999){
				currentStruID += Integer.toString(i,36);
			}else if (i >= 0 && i <= 9) {
				currentStruID += "000" + i;
			}else if (i >= 10 && i <= 99)
				currentStruID += "00" + i;
			else if (i >= 100 && i <= 999)
				currentStruID += "0" + i;
			else if (i >= 1000 && i <= 9999)
				currentStruID += i;
		}
		return currentStruID;
	}
	
	/**
	 * Linear search by oid that includes rows marked 3. It returns null when lines is null or
	 * empty or when no row matches.
	 */
	private ISimpleTreeVO getSimpleTreeVOByOid(Collection lines, String oid){
		ISimpleTreeVO simpleTree = null;
		if(lines != null && lines.size() > 0 ){	
			for(Iterator it=lines.iterator();it.hasNext();){
				ISimpleTreeVO treeVO = (ISimpleTreeVO)it.next();
				if(oid.equals(treeVO.getOid())){//查找结点ID
					simpleTree = treeVO;
					break;
				}
			}
		}
		return simpleTree;
	}
	
	/**
	 * The parent is the row whose struId is exactly one segment shorter and is a prefix of struid;
	 * for 10011002 that is 1001. A top-level struid yields null, as does a parent that is marked
	 * 3.
	 */
	private ISimpleTreeVO findParentNode(Collection lines,String struid){
		ISimpleTreeVO simpleTree = null;
		if(lines != null && lines.size() > 0 ){	
			for(Iterator it=lines.iterator();it.hasNext();){
				ISimpleTreeVO treeVO = (ISimpleTreeVO)it.next();
				if(treeVO.getOprStatus() == 3) continue;//已经删除的数据不参与
				if((treeVO.getStruId().length()+4) == struid.length()){//父节点的结构ID少一层（4位）
					if(struid.substring(0, treeVO.getStruId().length()).equals(treeVO.getStruId())){//查找结构树
						simpleTree = treeVO;
						break;
					}
				}
			}
		}
		return simpleTree;
	}

	/**
	 * Returns direct children only: rows one segment longer than struid that start with it,
	 * excluding rows marked 3. An empty struid returns the four-character top-level rows.
	 */
	protected List findLineNextLayer(Collection lines,String struid){
		List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
		if(lines != null && lines.size() > 0 ){	
			for(Iterator it=lines.iterator();it.hasNext();){
				ISimpleTreeVO treeVO = (ISimpleTreeVO)it.next();
				if(treeVO.getOprStatus() == 3) continue;
				if((treeVO.getStruId().length()-4) == struid.length()){//子节点的结构ID多一层（4位）
					if(treeVO.getStruId().substring(0, struid.length()).equals(struid)){//查找结构树
						list.add(treeVO);
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * Loads a saved header by primary key; the service takes the value-object code of
	 * ProductStructVO followed by the oid.
	 */
	private ProductStructVO getProductStructByOid(String oid) throws BfpException{
		List paramList = new ArrayList(); 
		ServiceParam param = new ServiceParam(); 
		param.setParam(new ProductStructVO().getMClassValueObjectCode()); 
		param.setParamType(String.class); 
		paramList.add(param); 
		param = new ServiceParam(); 
		param.setParam(oid); 
		param.setParamType(String.class); 
		paramList.add(param); 
		ProductStructVO psvo = (ProductStructVO)this.InvokeCtrlService("findByPrimaryKey",paramList); 
		
		return psvo;
	}
	
	/**
	 * Returns all descendants at any depth by prefix on a longer struId, skipping rows marked 3.
	 * For 1001 it finds 10011001 and 100110011001, but not 1001 itself or 1002.
	 */
	protected List findChilrens(Collection lines,String struid){
		List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
		if(lines != null && lines.size() > 0 ){	
			for(Iterator it=lines.iterator();it.hasNext();){
				ISimpleTreeVO treeVO = (ISimpleTreeVO)it.next();
				if(treeVO.getOprStatus() == 3) continue;
				if(treeVO.getStruId().length() >struid.length()){
					if(treeVO.getStruId().startsWith(struid)){//查找结构树
						list.add(treeVO);
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * Recomputes each of the parent's five areas as the sum of its direct children that are not
	 * marked 3, then repeats for the grandparent and so on. Example: children with usableArea 30
	 * and 50 set the parent to 80, and the grandparent is then resummed using that new 80.
	 */
	private void updateParent(Collection lines,ProductStructLineVO splvo){
		ProductStructLineVO parent = (ProductStructLineVO)this.findParentNode(lines,splvo.getStruId());
		if(parent != null){
			List list =this.findLineNextLayer(lines, parent.getStruId());
			
			BigDecimal occupyAreaToal = BigDecimal.ZERO;//占地面积
			BigDecimal buildingAreaToal = BigDecimal.ZERO;//建筑面积
			BigDecimal usableAreaToal = BigDecimal.ZERO;//可利用面积
			BigDecimal undergroundAreaToal = BigDecimal.ZERO;//地下面积
			BigDecimal saleableAreaToal = BigDecimal.ZERO;//可售面积
			
			if(list.size() > 0){
				for(Iterator iter= list.iterator();iter.hasNext();){
					ProductStructLineVO line = (ProductStructLineVO)iter.next();
					
					BigDecimal occupyArea = line.getOccupyArea() == null ?BigDecimal.ZERO : line.getOccupyArea();
					BigDecimal buildingArea = line.getBuildingArea() == null ?BigDecimal.ZERO : line.getBuildingArea();
					BigDecimal usableArea = line.getUsableArea() == null ?BigDecimal.ZERO : line.getUsableArea();
					BigDecimal undergroundArea = line.getUndergroundArea() == null ?BigDecimal.ZERO : line.getUndergroundArea();
					BigDecimal saleableArea = line.getSaleableArea() == null ?BigDecimal.ZERO : line.getSaleableArea();
					
					occupyAreaToal = occupyAreaToal.add(occupyArea);
					buildingAreaToal = buildingAreaToal.add(buildingArea);
					usableAreaToal = usableAreaToal.add(usableArea);
					undergroundAreaToal = undergroundAreaToal.add(undergroundArea);
					saleableAreaToal = saleableAreaToal.add(saleableArea);
				}
			}
			
			parent.setOccupyArea(occupyAreaToal);
			parent.setBuildingArea(buildingAreaToal);
			parent.setUsableArea(usableAreaToal);
			parent.setUndergroundArea(undergroundAreaToal);
			parent.setSaleableArea(saleableAreaToal);
			
			// The parent keeps status 1 when it or the header has status 1; otherwise it is marked
			// 2.
			if(this.getValueObject().getOprStatus() != 1 && parent.getOprStatus() != 1)
				parent.setOprStatus((short) 2);//修改行状态
			
			// The recursion ends when findParentNode finds no parent, which is after a top-level
			// row.
			updateParent(lines,parent);
		}
	}
	
	/**
	 * Starts a new version from the current structure. A serialized deep copy of the header, taken
	 * before any change, is stored as the old-version snapshot for save, while the current header
	 * itself is renumbered, reassigned to the current user and marked 2.
	 */
	public void copy() throws BfpException{
		ProductStructVO gavo = (ProductStructVO)this.getCurrentValueObject();
		
		//---------------复制------------------
		ProductStructVO valueObject = null;
		try {
			// deepClone uses Java serialization, so the header and all its lines must be
			// Serializable. On failure it returns null, no snapshot is attached, and save then
			// skips the old-version step.
			valueObject = (ProductStructVO)deepClone(gavo);
			valueObject.setStatus((short) 7);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		
		if(valueObject != null){
			// The snapshot gets a timestamp oid, newVer false and status 7, and copyLine gives its
			// lines fresh oids, so it shares no keys with the current header.
			valueObject.setOid(String.valueOf(new Date().getTime()));
			valueObject.setNewVer(false);
			this.copyLine(valueObject);
		}
		//--------------------------------------
		
		
		ProductStructVO fevo = getProductStructNewVer(gavo.getProject().getOid()); 
		
		// The numbering matches initVersionNo: 10 for the first version, otherwise the latest
		// number plus one, shown in the form "v 1.1".
		int version;
		if(fevo == null || fevo.getVersionNum() == 0){
			version = 10;
		} else {
			version = fevo.getVersionNum() + 1;
		}
		
		String versionStr = String.valueOf(version);
		
		versionStr = versionStr.replaceAll("", ".");
		versionStr = versionStr.substring(1,versionStr.length()-1);
		
		versionStr = "v "+versionStr;
		
		gavo.setVersionNum(version);
		gavo.setVersion(versionStr);
		// Timestamps are cleared, and creator and gestor are reset to the current user for the new
		// version.
		gavo.setCreateTime(null);
		gavo.setLastUpdTime(null);
		gavo.setCreator(this.getUser());
		gavo.setGestor(this.getUser().getStaff());
		gavo.setOprStatus((short) 2);
		// copyStatus makes fresh rebuild queryList, and the login-prefixed oldVersion key is read
		// back by save.
		gavo.setAddInfo("copyStatus", true);
		gavo.setAddInfo(this.getLoginNo()+"oldVersion", valueObject);
		this.enrollOprValueObject(gavo);
		this.addInitData("oprValueObject", gavo);
		
		enrollComponentStatus("model.oprValueObject.company", true, true);
		enrollComponentStatus("model.oprValueObject.project", true, true);
	}
	
	/**
	 * After a copy, reruns the activity's query scheme and stores the result as queryList,
	 * replacing the list in the activity context.
	 */
	public void fresh() throws BfpException{
		super.fresh();
		
		ProductStructVO accountVO = (ProductStructVO)this.getValueObject();
		if(accountVO != null && accountVO.getAddInfo("copyStatus") != null){
			MActivity mactivity = this.getMActivity();
			if(mactivity != null && mactivity.getMQueryScheme() != null){
				List list = this.find(mactivity.getMQueryScheme());
				this.getBfpActivityContext().put("queryList", list);
			}
		}
	}
	
	/**
	 * Walks every detail collection of the snapshot. Each line gets a new oid, its parent set to
	 * the snapshot and status 1, and is added again under the same property; copyLine then
	 * recurses into the line, which matters only if it is itself an IHdVO. Any exception is
	 * printed and ends the walk.
	 */
	private void copyLine(IBfpValueObject bfpValueObject) throws BfpException{
		try {
			if(bfpValueObject instanceof IHdVO && bfpValueObject != null){
				Map lines = ((IHdVO)bfpValueObject).getAllDetail();
				if(lines != null){
					for(Iterator iter = lines.entrySet().iterator();iter.hasNext();){
						Map.Entry entry = (Map.Entry)iter.next();
						Collection line = (Collection)entry.getValue();
						if(line != null){
							int index = 0;
							for(Iterator iter1=line.iterator();iter1.hasNext();){
								IDetailValueObject valueObject1 = (IDetailValueObject)iter1.next();
								// The running index keeps oids distinct within one collection when
								// the millisecond value repeats, giving oids such as <ms>0 and
								// <ms>1.
								valueObject1.setOid(System.currentTimeMillis()+""+index++);
								BeanUtils.setProperty(valueObject1, "parent", bfpValueObject);
								valueObject1.setOprStatus((short) 1);
								((IHdVO)bfpValueObject).addLine((String)entry.getKey(), valueObject1);
								copyLine(valueObject1);
							}
						}
					}	
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * Copies the object graph by writing it to a byte array with ObjectOutputStream and reading it
	 * back, producing new objects rather than references to src. Null input, or an IOException or
	 * ClassNotFoundException, yields null.
	 */
	private Object deepClone(Object src) throws CloneNotSupportedException { 
		Object o = null;
		try {
			if(src != null){
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				oos.writeObject(src);
				oos.close();
				
				ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
				ObjectInputStream ois = new ObjectInputStream(bais);
				o = ois.readObject();
				ois.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return o;
	}
}
