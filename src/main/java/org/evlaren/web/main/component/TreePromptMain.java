/*
 * Serves a tree-shaped lookup dialog: tree nodes are loaded one layer at a time, and the node the
 * user chooses is written back to the activity that opened the dialog. All dialog state lives in
 * one activity context per login, keyed by login number plus "treePrompt". In that context,
 * "treeData" holds every node loaded so far, "queryList" holds the current table rows and
 * "structId" holds the last clicked node. getMActivity builds that context and resets it whenever
 * the requested class changes. initial, clickNode, fresh and getJqGridData fill or re-render the
 * context. findByProperty, select, multiSelect and getPromptValueObjectByStruId resolve a node and
 * store it on the caller's value object or in the caller's "promptData" list. A struId encodes
 * tree position: each level appends four characters to the parent's struId.
 */
package org.evlaren.web.main.component;

import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MUIMain;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.main.SimpleTreeMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.data.TreeData;
import org.evlaren.web.utils.Page;

public class TreePromptMain extends SimpleTreeMain implements ITreePromptMain {
	@Override
	public String getExecActionResult(MAction action) {
		// Added before the branch, so every result page is marked as the tree prompt.
		addInitData("main", "treePrompt");
		if (this.getAction().getCode().equals("select")||this.getAction().getCode().equals("multiSelect")) {
			return "mainSuccess";
		}else if(this.getAction().getCode().equals("findByProperty")){
			return "mainInitial";
		}
		return super.getExecActionResult(action);
	}

	// 按MClassCode参数取得提示用的活动，类不一致时重建
	@Override
	public  MActivity getMActivity() {
		MActivity activity = getBfpActivityContext() == null ? null
				: (MActivity) getBfpActivityContext().get("activity");
		String mClassCode = getParameter("MClassCode");
		// The activity is rebuilt only when MClassCode is given and the cached activity is
		// missing, has no class, or belongs to another class. Without MClassCode the cached
		// activity, which may be null, is returned unchanged.
		if(mClassCode != null&&(activity==null||activity.getMClass()==null||!activity.getMClass().getCode().equals(mClassCode))){
			// Dropping the old context discards treeData, queryList and structId of the previous
			// class, so nodes of two classes never mix in one dialog.
			getBfpMainContext().removeContext(getLoginNo()+"treePrompt");
			activity = new MActivity();
			String activityCode = getParameter("activitycode");
			activity.setCode(activityCode);
			MUIMain main = new MUIMain();
			main.setCode("treePrompt");
			activity.setMUIMain(main);
			MClass mClass =null;
			try {
				if (mClassCode != null) {
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(getLoginNo());
					param.setParamType(String.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(mClassCode);
					param.setParamType(String.class);
					paramList.add(param);
					// Parameters are login number, then class code. If the call throws, the trace
					// is printed and mClass stays null, so the activity is stored with no class.
					mClass = (MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode",paramList);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			activity.setMClass(mClass);
			// The new context must be registered first, because getBfpActivityContext looks it up
			// under this same key before the activity is stored in it.
			getBfpMainContext().setContext(getLoginNo()+"treePrompt", new BfpActivityContext());
			getBfpActivityContext().put("activity", activity);
		}
		return activity;
	}

	// 获取默认方案
	protected MQueryScheme getDefaultMQueryScheme() throws BfpException {
		// Returns the first scheme flagged as default among those the service returns for the
		// class. The result is null when none is flagged or the service returns null.
		MQueryScheme queryScheme = null;
		String mClassCode = getParameter("MClassCode");
		// Without an MClassCode parameter, the class of the current activity is used.
		if(mClassCode==null) mClassCode = getMClass().getCode();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParamType(String.class);
		param.setParam(mClassCode);
		paramList.add(param);
		MValueObject[] mValueObjects = (MValueObject[]) InvokeCtrlService(
				"getQuerySchemeByMClassCode", paramList);
		for (int i = 0; mValueObjects != null && i < mValueObjects.length; i++) {
			// The elements are typed as MValueObject, so the cast to MQueryScheme goes through
			// Object.
			if (((MQueryScheme) (Object) mValueObjects[i]).isDefaultScheme()) {
				queryScheme = (MQueryScheme) (Object) mValueObjects[i];
				break;
			}
		}
		return queryScheme;
	}

	@Override
	public  Object InvokeCtrlService(String serviceCode,List serviceParamList)throws BfpException{
		// Always passes null as the activity code; the findByPrimaryKey and findByHQL calls
		// elsewhere pass activitycode instead.
		return getServiceInvoker().servcieInvoker(null, serviceCode,serviceParamList);
	}

	@Override
	public void clickNode() throws BfpException {
		String struId = getParameter("struId");
		// A missing struId means the root layer, whose struId is the empty string.
		struId = struId == null ? "" : struId;
		//表示最新的struid
		getBfpActivityContext().put("structId", struId);
		List list = (List) getBfpActivityContext().get("treeData");
		// 当前节点是否已有已加载的直接子节点
		boolean isQuery = false;
		ISimpleTreeVO curTreeVO = null;
		for (int i = 0; list != null && i < list.size(); i++) {
			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
			if (simpleTreeVO != null && simpleTreeVO.getStruId() != null
					&& simpleTreeVO.getStruId().equals(struId)) {
				curTreeVO = simpleTreeVO;
			}
			// A direct child is exactly four characters longer than struId and starts with it. For
			// example, "00010003" is a child of "0001", but "000100030002" is not.
			if (simpleTreeVO != null && simpleTreeVO.getStruId() != null
					&& simpleTreeVO.getStruId().length() == struId.length() + 4
					&& simpleTreeVO.getStruId()
							.substring(0, simpleTreeVO.getStruId().length() - 4)
							.equals(struId)) {
				isQuery = true;
			}
		}
		// The children are already cached, so queryList is rebuilt from treeData without calling
		// the service again, and the clicked node is appended after its children. The list is
		// non-null here, because isQuery can only be set inside a loop over a non-null list.
		if (isQuery) {
			getBfpActivityContext().remove("queryList");
			// 从集合找
			for (int i = 0; i < list.size(); i++) {
				ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
				if (simpleTreeVO != null && simpleTreeVO.getStruId() != null
						&& simpleTreeVO.getStruId().length() == struId.length()
								+ 4 && simpleTreeVO.getStruId()
									.startsWith(struId)) {
					getBfpActivityContext().addItem("queryList",
							list.get(i));
				}
			}
			if(curTreeVO!=null){
				getBfpActivityContext().addItem("queryList",
						curTreeVO);
			}
			return ;
		}
		// First visit to this node: load its children, narrow them by filter if one is given, and
		// append them to treeData so a later click on the same node takes the cached branch above.
		List nodeList = findNextLayer(struId);
		if(this.getParameter("filter")!=null&&!this.getParameter("filter").equals("")&&nodeList!=null&&nodeList.size()>0){
			filterData(nodeList, getParameter("filter"));
		}
		for (int i = 0; nodeList != null && i < nodeList.size(); i++) {
			getBfpActivityContext().addItem("treeData", nodeList.get(i));
		}
		// queryList 表格结果集
		getBfpActivityContext().put("queryList", nodeList);
		// The clicked node is added to the table after the freshly loaded children.
		if(curTreeVO!=null){
			getBfpActivityContext().addItem("queryList",
					curTreeVO);
		}

	}

	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		// Without a scheme, the default scheme of the class supplies the titles.
		List list = super.getTableTitle(queryScheme == null ? getDefaultMQueryScheme()
				: queryScheme);
		String rsProperty = this.getParameter("property");
		if(list!=null&&rsProperty!=null){
			// For each name in the comma-separated property parameter, the first title with that
			// name gets a hidden copy that shares its metadata property. For example, "code,name"
			// appends "prompt0Hiddencode" and "prompt1Hiddenname".
			String[] rsppt = rsProperty.split(",");
			for(int j=0;j<rsppt.length;j++){	
				// size() is re-read on every pass, so appended titles are also scanned. A match
				// still stops at the original title, because originals come first in the list.
				for(int i =0;i<list.size();i++){
					TableTitle tableTitle = (TableTitle)list.get(i);
					if(tableTitle.getName().equals(rsppt[j])){
						TableTitle title = new TableTitle();
						title.setName("prompt"+j+"Hidden"+rsppt[j]);
						title.setDisplay("hidden");
						title.setMProperty(tableTitle.getMProperty());
						list.add(title);
						break;	
					}
				}
			}
			return list;
		}
		return list;
	}

	@Override
	public void initData(MAction action) throws BfpException {
		// Only initial, fresh and findByProperty set promptType: "Multi" when multiSelect is
		// exactly "true", and an empty string otherwise. Other actions set nothing.
		if(action.getCode().equals("initial")||action.getCode().equals("fresh")||action.getCode().equals("findByProperty")){//多选逻辑
			if((this.getParameter("multiSelect")!=null)&&(this.getParameter("multiSelect").equals("true"))){
				this.addInitData("promptType", "Multi");
			}else{
				this.addInitData("promptType", "");
			}
		}
	}

	public void findByProperty() throws BfpException {
		//1、参数值为空时，清空oprVO上的关联属性
		if(getParameter("value")==null||getParameter("value").equals("")){
			try{
			String oprVO=getParameter("oprVO");
			String activityCode=getParameter("activitycode");
			Object bfpValueObject=null;
			if(oprVO==null){
				// The caller's value object is read from the calling activity's context (login
				// number plus activitycode), under "oprValueObject" unless oprVO names another
				// key.
				bfpValueObject = getBfpMainContext().getContext(getLoginNo()+activityCode).get("oprValueObject");
			}else{
				bfpValueObject = getBfpMainContext().getContext(getLoginNo()+activityCode).get(oprVO);
			}
			if (bfpValueObject != null) {
				String property = getParameter("relation");
				// The property to set defaults to the code of the current class when no relation
				// parameter is given.
				property = property==null?getMClass().getCode():property;
				BeanUtils.setProperty(bfpValueObject, property, null);	
			}
			}catch(Exception e){			
			}
			// Any exception while clearing is ignored, so the empty return value is still sent.
			this.addInitData("return", "true");
			this.addInitData("returnValue", "'','',''");//设置返回值
			return;
		}
		
		// When schemeCode is given, every scheme in the list with that code is made current, so
		// with duplicate codes the last one wins.
		if (this.getParameter("schemeCode")!= null) {
			List schemeList = getQueryMain().getQuerySchemeList();
			for(int i=0;schemeList!=null&&i<schemeList.size();i++){
				MQueryScheme queryScheme = (MQueryScheme)schemeList.get(i);
				if(queryScheme!=null&&queryScheme.getCode().equals(this.getParameter("schemeCode"))){
					getQueryMain().setCurrentScheme(queryScheme);
				}
			}
		}
		//2、如果参数值不为空，则一下子根据属性名和值查找
		String mclass = this.getParameter("MClassCode");
		String val = this.getParameter("value");
		List list = this.getValueObjectByParam(mclass, val);
		// Only a single matching leaf is taken directly. No match or several matches fall through
		// to the full dialog via initial.
		if(list!=null&&list.size()==1&&((TreeBasicDataVO)list.get(0)).isLeaf()){
			TreeBasicDataVO vo = (TreeBasicDataVO)list.get(0);
			StringBuffer result = new StringBuffer();
			
			try{
			String oprVO=getParameter("oprVO");
			String activityCode=getParameter("activitycode");
			Object bfpValueObject=null;
			if(oprVO==null){
				bfpValueObject = getBfpMainContext().getContext(getLoginNo()+activityCode).get("oprValueObject");
			}else{
				bfpValueObject = getBfpMainContext().getContext(getLoginNo()+activityCode).get(oprVO);
			}	
			if (bfpValueObject != null) {
				String property = getParameter("relation");
				property = property==null?getMClass().getCode():property;
				Object o = vo;
				// When the match is not yet flagged "allInfo", it is reloaded in full by class
				// code and oid. The reloaded object is flagged and replaced in queryList, so later
				// selections skip the reload.
				if(o!=null&&(((IBfpValueObject)o).getAddInfo()==null||((IBfpValueObject)o).getAddInfo().get("allInfo")==null)){
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(((IBfpValueObject)o).getMClassValueObjectCode());
					param.setParamType(String.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(((IBfpValueObject)o).getOid());
					param.setParamType(String.class);
					paramList.add(param);
					o = (IBfpValueObject)getServiceInvoker().servcieInvoker(activityCode, "findByPrimaryKey",paramList);
					((IBfpValueObject)o).getAddInfo().put("allInfo", true);
					getBfpActivityContext().updateItem("queryList", o);
				}
				// The full object, not the summary row, is linked to the caller's value object.
				BeanUtils.setProperty(bfpValueObject, property, o);	
			}	
			String property = getParameter("property");
			// With several property names, the first two fill the display and hidden fields; with
			// one name, its value fills both. For example, oid 17, name "Steel" and code "S1" with
			// property "name,code" give '17','Steel','S1',''.
			if (property.indexOf(",") > -1) {
				String[] propertys = StringUtils.split(property, ",");
				result.append("'").append(BeanUtils.getProperty(vo, "oid"))
						.append("','").append(
								BeanUtils
										.getProperty(vo,
												propertys[0]))
						.append("','").append(
								BeanUtils
										.getProperty(vo,
												propertys[1])).append(
								"','").append("'");
			} else {
				result.append("'").append(BeanUtils.getProperty(vo, "oid"))
						.append("','").append(
								BeanUtils.getProperty(vo, property))
						.append("','").append(
								BeanUtils.getProperty(vo, property))
						.append("','").append("'");
			}
			// The table is narrowed to the single chosen row.
			List dataList = new ArrayList();
			dataList.add(vo);
			getBfpActivityContext().put("queryList", dataList);
			}catch(Exception e){			
				// Any failure is rethrown with the message and cause of the caught exception.
				throw new BfpException(e.getMessage(),e.getCause());
			}
			
			this.addInitData("return", "true");
			this.addInitData("returnValue", result);//设置返回值
			
		}else{
			//2、列出界面上部分的结果，数据集
			this.initial();
			//3、返回给前台是否展开查找窗口
			this.addInitData("return", "false");
		}
	}
	@Override
	public void initial() throws BfpException{
		// When the calling activity's context holds a company, the dialog uses that company.
		if(!StringUtils.isEmpty(getParameter("activitycode"))){
			IBfpActivityContext context  = getBfpMainContext().getContext(getLoginNo()+getParameter("activitycode"));
			if(context!=null){
				CompanyVO company = (CompanyVO)context.get("company");
				if(company!=null){
					this.setCompany(company);
				}
			}
		}					
		// Called first so the prompt context exists, and is reset if the class changed, before
		// anything is written to it.
		MActivity activity = getMActivity();
		// The dialog always opens at the root layer, whose struId is the empty string.
		List list = findNextLayer("");
		if(this.getParameter("filter")!=null&&!this.getParameter("filter").equals("")&&list!=null&&list.size()>0){
			filterData(list, getParameter("filter"));
		}		
		// 当前的树结构数据集
		getBfpActivityContext().put("treeData", list);
		// queryList 表格结果集
		getBfpActivityContext().put("queryList", getListClone(list));
		// 树的数据
		List treeDatas = getTreeDatas(sortTreeDatas(list));
		// Each node URL carries the filter, so children loaded on later clicks are narrowed the
		// same way.
		if(this.getParameter("filter")!=null&&!this.getParameter("filter").equals("")&&list!=null&&list.size()>0){
			List dataList = new ArrayList();
			if (treeDatas != null && treeDatas.size() > 0) {
				for (Object o : treeDatas) {
					TreeData td = (TreeData) o;
					td.setUrl(td.getUrl()+"&filter="+this.getParameter("filter"));
					dataList.add(td);
				}
				treeDatas.clear();
				treeDatas.addAll(dataList);
			}
		}
		// 最新的结构ID，用于纪录当前层级
		getBfpActivityContext().put("structId", "");
		// The built activity gets no scheme in getMActivity. When the scheme is null,
		// getTableTitle falls back to the default scheme.
		getQueryMain().setCurrentScheme(
				activity.getMQueryScheme());
		addInitData("tableTitle",getTableTitle(activity.getMQueryScheme()));
		addInitData("valueObjectList", list);
		addInitData("treeDatas", treeDatas);
	}


	@Override
	public void fresh() throws BfpException {
		// Re-renders from the cached context without reloading nodes: the table comes from
		// queryList and the tree from treeData.
		MActivity activity = getMActivity();
		getQueryMain().setCurrentScheme(
				activity.getMQueryScheme());
		addInitData("tableTitle",
				this.getTableTitle(activity.getMQueryScheme()));
		addInitData("valueObjectList", getBfpActivityContext()
				.get("queryList"));
		List list = getTreeDatas(sortTreeDatas((List) getBfpActivityContext()
				.get("treeData")));
		// The filter is appended to node URLs exactly as in initial.
		if(this.getParameter("filter")!=null&&!this.getParameter("filter").equals("")&&list!=null&&list.size()>0){
			List dataList = new ArrayList();
			if (list != null && list.size() > 0) {
				for (Object o : list) {
					TreeData td = (TreeData) o;
					td.setUrl(td.getUrl()+"&filter="+this.getParameter("filter"));
					dataList.add(td);
				}
				list.clear();
				list.addAll(dataList);
			}
		}
		addInitData("treeDatas", list);
	}

	//通过参数寻找节点对象
		private List getValueObjectByParam(String mclass, String val)
		throws BfpException {
		// An empty value returns an empty list without calling the service.
		List dataList = new ArrayList();
		if (StringUtils.isEmpty(val)) {
			return dataList;
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(mclass + "VO");
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		// Loads every object of the class named by mclass plus "VO", then keeps only leaves.
		List list = (List)InvokeCtrlService("findAll",paramList);
		if (list != null && list.size() > 0) {
			Iterator it = list.iterator();
			Object obj = null;
			while (it.hasNext()) {
				obj = it.next();
				TreeBasicDataVO treeData = (TreeBasicDataVO) obj;
				if (!treeData.isLeaf()) {
					continue;
				}
				String property = getParameter("property");
				// Property names default to "code". A leaf matches when any named property
				// contains the value case-insensitively. For example, "st" matches a node with
				// code "S1" and name "Steel" when property is "code,name".
				property = StringUtils.isEmpty(property) ? "code" : property;
				String[] props = property.split(",");
				for (int i = 0; i < props.length; i++) {
					try {
						// A property that cannot be read is skipped, and the next name is tried.
						Object value = PropertyUtils.getProperty(treeData, props[i]);
						if (value != null
								&& value.toString().toLowerCase().contains(
										val.toLowerCase())) {
							dataList.add(treeData);
							break;
						}
					} catch (Exception e) {

					}
				}

			}
			// The filter is applied after the text match, so both conditions must hold.
			if(this.getParameter("filter")!=null&&!this.getParameter("filter").equals("")&&list!=null&&dataList.size()>0){
				filterData(dataList, getParameter("filter"));
			}		
		}
		return dataList;
	}
	
	private void filterData(List list,String filter){
		String[] params = null;
		// The filter is a comma-separated list of "property|value" pairs. Each pair narrows the
		// list in place, so pairs combine as AND. For example, "type|1,state|A" keeps only items
		// with type 1 and state A.
		if(filter.indexOf(",")!=-1){
			params = StringUtils.split(filter, ",");
		}else{
			params = new String[]{filter};
		}
		for(int i=0;i<params.length;i++){
			String[] param = StringUtils.split(params[i], "|");
			List alist = new ArrayList();
			for(Object o:list){
				// Values are compared as strings, so a null property becomes "null" and numbers
				// compare by their text.
				String val = String.valueOf(BfpBeanUtils.getValueByProperty(o, param[0]));
				if(val.equals(param[1])){
					alist.add(o);
				}
			}
			list.clear();
			list.addAll(alist);
		}
		
	}
	
	public List getTableTitle() throws BfpException {
		// Same hidden-title logic as the overload above, but it uses the query main's current
		// scheme with no default fallback.
		List list = super.getTableTitle(this.getQueryMain().getCurrentScheme());
		String rsProperty = this.getParameter("property");
		if(list!=null&&rsProperty!=null){
			String[] rsppt = rsProperty.split(",");
			for(int j=0;j<rsppt.length;j++){	
				for(int i =0;i<list.size();i++){
					TableTitle tableTitle = (TableTitle)list.get(i);
					if(tableTitle.getName().equals(rsppt[j])){
						TableTitle title = new TableTitle();
						title.setName("prompt"+j+"Hidden"+rsppt[j]);
						title.setDisplay("hidden");
						title.setMProperty(tableTitle.getMProperty());
						list.add(title);
						break;	
					}
				}
			}
			return list;
		}
		return list;
	}
	@Override
	public void select() throws BfpException {
		String oid = getParameter("oid");
		String activityCode = getParameter("activitycode");
		
		String oprVO=getParameter("oprVO");
		Object bfpValueObject=null;
		// The caller's value object is read from the calling activity's context, under oprVO when
		// given and "oprValueObject" otherwise.
		if(StringUtils.isEmpty(oprVO)){
			bfpValueObject = getBfpMainContext().getContext(getLoginNo()+activityCode).get("oprValueObject");
		}else{
			bfpValueObject = getBfpMainContext().getContext(getLoginNo()+activityCode).get(oprVO);
		}
		
		try {
			// With oid and activitycode, the row is taken from queryList by oid. Without them, the
			// node is looked up in promptData by struId below.
			if (oid != null && activityCode != null) {
				Object promptBfpValueObject = getBfpActivityContext().get("queryList", oid);
				// A row not yet flagged "allInfo" is reloaded in full by class code and oid,
				// flagged, and replaced in queryList.
				if(promptBfpValueObject instanceof IBfpValueObject&&promptBfpValueObject!=null&&(((IBfpValueObject)promptBfpValueObject).getAddInfo()==null||((IBfpValueObject)promptBfpValueObject).getAddInfo().get("allInfo")==null)){
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(((IBfpValueObject)promptBfpValueObject).getMClassValueObjectCode());
					param.setParamType(String.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(((IBfpValueObject)promptBfpValueObject).getOid());
					param.setParamType(String.class);
					paramList.add(param);
					promptBfpValueObject = (IBfpValueObject)getServiceInvoker().servcieInvoker(activityCode, "findByPrimaryKey",paramList);
					((IBfpValueObject)promptBfpValueObject).getAddInfo().put("allInfo", true);
					getBfpActivityContext().updateItem("queryList", promptBfpValueObject);
				}
				if (promptBfpValueObject != null) {
					// With a caller value object, the row is set on its relation property. Without
					// one, the row is added to the caller's promptData unless already present.
					if(bfpValueObject!=null){
						String property = getParameter("relation");
						property = property==null?getMClass().getCode():property;
						BeanUtils.setProperty(bfpValueObject, property, promptBfpValueObject);	
					}else{
						IBfpActivityContext activityContext = getBfpMainContext().getContext(getLoginNo()+activityCode);
						List promptData = (List)activityContext.get("promptData");
						if(promptData==null||!promptData.contains(promptBfpValueObject)){
							activityContext.addItem("promptData", promptBfpValueObject);
						}
					}	
				}
			} else {
				String leaf  = getParameter("leaf");
				String struId = getParameter("struId");
				// This branch serves only non-leaf selections: leaf must be exactly "false" and
				// struId must be non-empty.
				if(StringUtils.isEmpty(leaf)||StringUtils.isEmpty(struId)||!"false".equals(leaf)){
					throw new BfpException("the setting to select value object is error,please to set!");
				}
				Object promptBfpValueObject = null;
				IBfpActivityContext activityContext = getBfpMainContext().getContext(getLoginNo()+activityCode);
				Collection rs = (Collection)activityContext.get("promptData");
				if(rs!=null&&rs.size()>0){
					Iterator it = rs.iterator();
					Object o =null;
					String s = null;
					while(it.hasNext()){
						o = it.next();
						// Matches promptData entries by their struId read through OGNL. The first
						// match is used.
						s = (String)Ognl.getValue("struId", o);
						if(struId.equals(s)){
							promptBfpValueObject = o;
							break;
						}
					}
				}
				if (promptBfpValueObject != null) {
					if(bfpValueObject!=null){
						String property = getParameter("relation");
						property = property==null?getMClass().getCode():property;
						BeanUtils.setProperty(bfpValueObject, property, promptBfpValueObject);
					}	
				}
			}
		} catch (Exception ex) {
			// Any failure is printed and rethrown with the message and cause of the caught
			// exception.
			ex.printStackTrace();
			throw new BfpException(ex.getMessage(),ex.getCause());
		}
	}
	
	public void multiSelect() throws BfpException {
		// Several oids arrive comma-separated.
		String[] oids = getParameter("oid")==null?null:getParameter("oid").split(",");
		String activityCode = getParameter("activitycode");
		
		String oprVO=getParameter("oprVO");
		Object bfpValueObject=null;
		if(StringUtils.isEmpty(oprVO)){
			bfpValueObject = getBfpMainContext().getContext(getLoginNo()+activityCode).get("oprValueObject");
		}else{
			bfpValueObject = getBfpMainContext().getContext(getLoginNo()+activityCode).get(oprVO);
		}
		
		try {
			if (oids != null && activityCode != null) {
				HashSet rs = new HashSet();			
				String property = getParameter("relation");
				property = property==null?getMClass().getCode():property;				
				for(int i=0;i<oids.length;i++){
					String oid = oids[i];
					// Unlike select, rows are looked up in treeData, but reloaded rows are still
					// replaced in queryList.
					Object promptBfpValueObject = getBfpActivityContext().get("treeData", oid);
					if(promptBfpValueObject instanceof IBfpValueObject&&promptBfpValueObject!=null&&(((IBfpValueObject)promptBfpValueObject).getAddInfo()==null||((IBfpValueObject)promptBfpValueObject).getAddInfo().get("allInfo")==null)){
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(((IBfpValueObject)promptBfpValueObject).getMClassValueObjectCode());
						param.setParamType(String.class);
						paramList.add(param);
						param = new ServiceParam();
						param.setParam(((IBfpValueObject)promptBfpValueObject).getOid());
						param.setParamType(String.class);
						paramList.add(param);
						promptBfpValueObject = (IBfpValueObject)getServiceInvoker().servcieInvoker(activityCode, "findByPrimaryKey",paramList);
						((IBfpValueObject)promptBfpValueObject).getAddInfo().put("allInfo", true);
						getBfpActivityContext().updateItem("queryList", promptBfpValueObject);
					}
					// Every chosen row goes to the caller's promptData, skipping rows already
					// present. The relation property is never set here.
					if (promptBfpValueObject != null) {
						IBfpActivityContext activityContext = getBfpMainContext().getContext(getLoginNo()+activityCode);
						List promptData = (List)activityContext.get("promptData");
						if(promptData==null||!promptData.contains(promptBfpValueObject)){
							activityContext.addItem("promptData", promptBfpValueObject);
						}				
					}else if(bfpValueObject!=null){
						throw new BfpException("the selected value object is null,please to set!");
					}	
				}
				
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new BfpException(ex.getMessage(),ex);
		}
	}
		
	public void getPromptValueObjectByStruId() throws BfpException{
		String leaf  = getParameter("leaf");
		String struId = getParameter("struId");
		String activityCode = getParameter("activitycode");
		// Acts only for a non-leaf node with a struId; otherwise nothing is written to the
		// response.
		if(StringUtils.isEmpty(leaf)||StringUtils.isEmpty(struId)||!"false".equals(leaf)){
			return;
		}
		Object promptBfpValueObject = null;
		// Queries the class's VO by struId with one positional parameter, for example "from DeptVO
		// vo where vo.struId=?" for class code Dept.
		String hql = new StringBuilder("from ").append(getMClass().getCode()).append("VO vo where vo.struId=?").toString();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(hql);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(new Object[]{struId});
		param.setParamType(Object[].class);
		paramList.add(param);
		List rs = (List)getServiceInvoker().servcieInvoker(activityCode, "findByHQL",paramList);
		if(rs!=null&&rs.size()>0){
			promptBfpValueObject = rs.get(0);
		}
		if (promptBfpValueObject != null) {
			IBfpActivityContext activityContext = getBfpMainContext().getContext(getLoginNo()+activityCode);
			// The first row found is added to the caller's promptData without a duplicate check.
			activityContext.addItem("promptData", promptBfpValueObject);
			String hiddenName = getParameter("hiddenName");
			String value = "name";
			String hiddenValue = "code";
			// hiddenName gives the display and hidden property names. A single name serves for
			// both, and without hiddenName they are "name" and "code".
			if(!StringUtils.isEmpty(hiddenName)){
				String[] hns = hiddenName.split(",");
				 value = hns[0];
				 hiddenValue = hns.length>1?hns[1]:value;
			}
			String oid = "";
			try {
				oid = (String)Ognl.getValue("oid", promptBfpValueObject);
			}catch (OgnlException e) {}
			// Fallback chain: name falls back to oid and code falls back to name when the property
			// is missing or OGNL fails.
			String name = oid; 
			if(ClassUtils.checkPropertyExists(promptBfpValueObject.getClass(),value)){
				try {
					name = (String)Ognl.getValue(value, promptBfpValueObject);
				}catch (OgnlException e) {}
			}			
			String code = name;
			if(ClassUtils.checkPropertyExists(promptBfpValueObject.getClass(),hiddenValue)){
				try {
					code = (String)Ognl.getValue(hiddenValue, promptBfpValueObject);
				}catch (OgnlException e) {}
			}
			// The reply is the JSON array [oid, name, code].
			List l  = new ArrayList();
			l.add(oid);
			l.add(name);
			l.add(code);
			try {
				HttpServletResponse rep = getResponse();
				rep.setContentType("text/json;charset=gbk");
				rep.getWriter().write(Jacksons.instanceNormal().obj2Json(l));
			} catch (IOException e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public IBfpActivityContext getBfpActivityContext(){
		// One context per login is shared by every tree prompt, which is why getMActivity resets
		// it when the class changes. getMActivity also checks this result for null.
		return getBfpMainContext().getContext(getLoginNo()+"treePrompt");
	}
	@Override
	public IBfpQueryMain getQueryMain() {
		// The query main is rebound on every call, so scheme operations read and write the
		// prompt's own context.
		IBfpQueryMain queryMain = super.getQueryMain();
		queryMain.setBfpActivityContext(getBfpActivityContext());
		return queryMain;
	}

	@Override
	protected List findNextLayer(String struId) throws BfpException {
		return super.findNextLayer(struId);
	}
	@Override
	protected List sortTreeDatas(List treeDatas) {
		// Sorts the given list in place by struId as plain strings. With four-character segments,
		// parents precede children and siblings keep code order, for example "0001" < "00010001" <
		// "0002".
		if(treeDatas==null) return treeDatas;
		Collections.sort(treeDatas, new Comparator<ISimpleTreeVO>() {
			@Override
			public int compare(ISimpleTreeVO o1, ISimpleTreeVO o2) {
				return o1.getStruId().compareTo(o2.getStruId());
			}
			
		});
		return treeDatas;
	}
	@Override
	public void getJqGridData() throws BfpException {
		String struId = getParameter("struId");
		String property = getParameter("property");
		// The previous node is remembered so that moving to another node resets paging to page 1
		// below.
		String oldStruId = (String) getBfpActivityContext().get("structId");
		// Grid settings are kept per property field. They name the context keys that hold the rows
		// (dataKey) and the paging state (pageKey).
		JSONObject params = (JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
		if(struId!=null){
			struId = struId == null ? "" : struId;
			//表示最新的struid
			getBfpActivityContext().put("structId", struId);
			List list = (List) getBfpActivityContext().get("treeData");
			// 当前节点是否已有已加载的直接子节点
			boolean isQuery = false;
			boolean isLeaf = false;
			for (int i = 0; list != null && i < list.size(); i++) {
				ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
				if (simpleTreeVO != null && simpleTreeVO.getStruId() != null
						&& simpleTreeVO.getStruId().equals(struId)) {
					// When the clicked node is a leaf, the scan stops, and isLeaf alone triggers
					// the cached branch.
					if(simpleTreeVO.isLeaf()){
						isLeaf = true;
						break;
					}				
				}
				if (simpleTreeVO != null && simpleTreeVO.getStruId() != null
						&& simpleTreeVO.getStruId().length() == struId.length() + 4
						&& simpleTreeVO.getStruId()
								.substring(0, simpleTreeVO.getStruId().length() - 4)
								.equals(struId)) {
					isQuery = true;
				}
			}
			// Unlike clickNode, this branch lists every cached descendant at any depth. The node
			// itself is added only when it has no descendants, so a leaf shows as its own single
			// row.
			if (isQuery||isLeaf) {
				getBfpActivityContext().remove("queryList");
				// 从集合找
				ISimpleTreeVO current = null;
				for (int i = 0; i < list.size(); i++) {
					ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
					if (simpleTreeVO != null && simpleTreeVO.getStruId() != null && simpleTreeVO.getStruId()
									.startsWith(struId)) {
						if(simpleTreeVO.getStruId().length()>struId.length()){
							getBfpActivityContext().addItem("queryList",
									list.get(i));
						}else if(simpleTreeVO.getStruId().equals(struId)){
							current = simpleTreeVO;
						}
					}
				}
				//当前节点数据
				List datalist =  (List)getBfpActivityContext().get("queryList");
				if((datalist==null||datalist.size()==0)&&current!=null){
					getBfpActivityContext().addItem("queryList",current);
				}		
			}else{
				// Uncached children are loaded, filtered if needed, added to treeData and made the
				// table rows, as in clickNode.
				List nodeList = findNextLayer(struId);
				if(this.getParameter("filter")!=null&&!this.getParameter("filter").equals("")&&nodeList!=null&&nodeList.size()>0){
					filterData(nodeList, getParameter("filter"));
				}
				for (int i = 0; nodeList != null && i < nodeList.size(); i++) {
					getBfpActivityContext().addItem("treeData", nodeList.get(i));
				}
				// queryList 表格结果集
				getBfpActivityContext().put("queryList", nodeList);
			}
			// The flag tells the check below that the data is already prepared, so initial is
			// skipped.
			getBfpActivityContext().put("jqGridInitial_"+property, true);
		}
		// Without struId, no flag is set and initial reloads the root. The flag is removed after
		// use, so each call without struId reinitializes.
		if(getBfpActivityContext().get("jqGridInitial_"+property)!=null){
			getBfpActivityContext().remove("jqGridInitial_"+property);
		}else{
			initial();
		}
	
		try {
			List dataList =  (List)getBfpActivityContext().get(params.getString("dataKey"));
			List list = new ArrayList();
			if(dataList !=null){
				Iterator it = dataList.iterator();
				while(it.hasNext()){
					// Only leaf rows are offered to the grid.
					ISimpleTreeVO treevo = (ISimpleTreeVO)it.next();
					if(treevo.isLeaf()){
						list.add(treevo);
					}					
				}
			}
			Page page = (Page) getBfpActivityContext().get(params.getString("pageKey"));
			if(page == null) {
				// A new paging state is stored on first use, so later calls reuse it.
				page = new Page();
				getBfpActivityContext().put(params.getString("pageKey"), page);
			}
			
			String currentPage = getParameter("currentPage");
			String newStruId = (String) getBfpActivityContext().get("structId");
			// Moving to another node always starts at page 1, whatever currentPage says.
			if(newStruId== null||!newStruId.equals(oldStruId)){
				currentPage = "1";
			}
			page.setCurrentPage(Integer.valueOf(StringUtils.isEmpty(currentPage)?"1":currentPage));
			page.setTotalNumber(list==null?0:list.size());
			page.autoCalculate();
			List c = new ArrayList();
			if(list!=null){
				// Rows are sorted by struId before slicing, so pages follow tree order.
				list =  this.sortTreeDatas(list);
				int i=0;
				Iterator it = list.iterator();
				while(it.hasNext()){
					Object o = it.next();
					// Keeps positions from startindex up to, but not including, startindex plus
					// page size. For example, startindex 20 with page size 10 keeps positions 20
					// to 29.
					if(i >= page.getStartindex() && i < (page.getStartindex() + page.getPageSize())){
						c.add(o);
					}
					i++;
				}
				
			}
			JSONObject tb = getJqGridJsonData(params,c,page);
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/json;charset=gbk");				
			// The JSON text has each escaped "<\/" turned back into "</" before it is written with
			// the gbk charset.
			rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}


}
