/*
 * Backs a tree-structured maintenance screen whose records carry a struId path made of 4-character
 * segments, so a node's parent id is its id minus the last four characters and top-level ids are
 * four characters long. State lives in the activity context: treeData caches every node loaded so
 * far, queryList holds the nodes currently listed, and structId holds the selected node. Node
 * clicks, zTree JSON requests and jqGrid page requests first look for the selected node's children
 * in treeData and call the findNextLayer service only when none are cached, adding what it
 * returns. initial prepares the query scheme and column titles, initNode loads the top layer, and
 * save and remove keep treeData in step with persisted changes.
 */
package org.evlaren.web.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.main.context.IBfpContext;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.data.TreeData;
import org.evlaren.web.utils.Page;

/**
 * Tree variant of the maintenance main: it inherits record handling from MntMain and layers the
 * struId-based tree cache on top of it.
 */
public class SimpleTreeMain extends MntMain implements ISimpleTreeMain{
	/**
	 * Used only for the timing lines written by initial, fresh, remove and save when info logging
	 * is on.
	 */
	private Logger logger = Logger.getLogger(SimpleTreeMain.class);

	/**
	 * 默认的初始化方法。
	 * initial或fresh时通过initialData初始化数据;
	 * changeCompany时重新初始化并设置actionList和ui后直接返回;
	 * create时登记公司组件的状态。
	 */
        @Override
        public void initData(MAction action) throws BfpException {
            if(action.getCode().equals("initial") || action.getCode().equals("fresh")){
                initialData();
            }else if(action.getCode().equals("changeCompany")){
                // Company switching rebuilds the initial data and also republishes the action list
                // and edit UI, then returns early so the parent initData is skipped for this
                // action.
                initialData();
                addInitData("actionList", getCurrentMActionList(null,null));
                addInitData("ui", getCurrentEditMUI(getMClass()));
                return;
            }else if(action.getCode().equals("create")){
                // New records must have the company field's component status registered before the
                // parent initialisation builds the form.
                this.enrollComponentStatus("model.oprValueObject.company", true, true);
            }
            
            super.initData(action);
        }
        
        @Override
    	public void execAction(MAction action) throws BfpException {
        	// Set before every action, including clickNode, so the flag is present in the context
        	// whichever branch runs.
        	getBfpActivityContext().put("noDefaultCompany", true);
    		// clickNode is handled here because the parent class does not know about the tree
    		// cache.
    		if(action.getCode().equals("clickNode")){
    			clickNode();
    		}else{
    			super.execAction(action);
    		}
    	}

        @Override
    	public String getExecActionResult(MAction action) {
        	// Maps the tree-specific actions to their result names; every other action falls
        	// through to the parent mapping.
        	if(action.getCode().equals("clickNode")){
        		return "mntSubmit";
        	}else if(action.getCode().equals("changeCompany")){
        		return "mainInitial";
        	}else{
    			return super.getExecActionResult(action);
        	}
        }

    	/**
    	 * Sorts the given list in place by struId and returns the same list, or null for null
    	 * input. Because ids are fixed 4-character segments, plain string order puts each parent
    	 * directly before its descendants, e.g. "0001" < "00010001" < "0002".
    	 */
    	protected List sortTreeDatas(List treeDatas) {
    		if (treeDatas == null)
    			return treeDatas;
    		Collections.sort(treeDatas, new Comparator() {
    			public int compare(Object o1, Object o2) {
    				return((ISimpleTreeVO) o1).getStruId().compareTo(((ISimpleTreeVO) o2).getStruId());
    			}
    		});
    		return treeDatas;
    	}

        @Override
        protected IBfpValueObject createNewValueObject() throws BfpException {
                // The new record's struId is pre-filled with the currently selected node's id, or
                // "" when nothing is selected yet.
                ISimpleTreeVO  simpleTreeVO =(ISimpleTreeVO) super.createNewValueObject();
                String struId =(String) this.getBfpActivityContext().get("structId");
                struId=(struId==null)?"":struId;
                if(simpleTreeVO!=null){
                    simpleTreeVO.setStruId(struId);
                }
                return (IBfpValueObject)simpleTreeVO;
        }

        @Override
        protected CompanyVO getDefaultCompany() throws BfpException {
            return super.getDefaultCompany();
        }

        @Override
    	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
    		// Adds a hidden struId column to the parent's titles, but only when the class has a
    		// struId property; the loop stops at the first match so the column is added at most
    		// once.
    		List tableTitleList = super.getTableTitle(queryScheme);
    		List propertyList = getMClass().getMPropertyList();
    		for (int i = 0; propertyList != null && i < propertyList.size(); i++) {
    			MProperty property = (MProperty) propertyList.get(i);
    			if (property.getCode().equals("struId")) {
    				TableTitle title = new TableTitle();
    				title.setName("struId");
    				title.setDisplay("hidden");
    				title.setMProperty(property);
    				tableTitleList.add(title);
    				break;
    			}
    		}
    		return tableTitleList;
    	}

    	/**
    	 * Lists the children of the clicked node into queryList. A child is any node whose id is
    	 * exactly four characters longer and starts with the clicked id, e.g. "00010002" under
    	 * "0001"; with struId "" the children are the four-character top-level ids.
    	 */
    	public void clickNode() throws BfpException{
    		String struId = getParameter("struId");
    		struId = struId==null?"":struId;
    		// Stored as the selection so createNewValueObject, remove and getJqGridData can read
    		// the current node later.
    		getBfpActivityContext().put("structId", struId);
    		List list = (List)getBfpActivityContext().get("treeData");
    		boolean isQuery = false;
    		List nodeList = null;
    		// First pass only decides whether at least one child is already cached in treeData,
    		// which means this node's layer was loaded before.
    		for(int i=0;list!=null&&i<list.size();i++){
    			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO)list.get(i);
    			if(simpleTreeVO!=null
    					&&simpleTreeVO.getStruId()!=null
    					&&simpleTreeVO.getStruId().length() == struId.length() + 4
    					&&simpleTreeVO.getStruId().substring(0, simpleTreeVO.getStruId().length() - 4).equals(struId)){
    				isQuery = true;
    				break;
    			}
    		}
    		if(isQuery){
    			// Cached case: the children are rebuilt from treeData without calling the service.
    			getBfpActivityContext().remove("queryList");
    			nodeList = new ArrayList();
    			for(int i=0;i<list.size();i++){
    				ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO)list.get(i);
    				if(simpleTreeVO!=null
    						&&simpleTreeVO.getStruId()!=null
    						&&simpleTreeVO.getStruId().length() == struId.length() + 4
    						&&simpleTreeVO.getStruId().startsWith(struId)){
    					nodeList.add(list.get(i));
    				}
    			}
    		}else{
    			// Uncached case: the layer is fetched from the service and each node is added to
    			// treeData so the next click on this node is served from the cache.
    			nodeList = findNextLayer(struId);
    			if(nodeList!=null){
    				for(int i=nodeList.size()-1;i>-1;i--){
    					getBfpActivityContext().addItem("treeData", nodeList.get(i));
    				}
    			}
    		}
    		// Both branches end with a sorted queryList, so the tree and the table see children in
    		// struId order.
    		nodeList = sortTreeDatas(nodeList);
    		getBfpActivityContext().put("queryList", nodeList);
    	}

        /**
         * Builds the zTree node array for one request. An empty struId parameter means a first
         * load (initial plus initNode, top layer); otherwise clickNode loads the children of that
         * node. Both routes leave the result in queryList, which is then filtered and converted
         * node by node.
         */
        public JSONArray getZTreeNodes(String textName) throws BfpException {
            String struId = getParameter("struId");
            String currComp=getParameter("getCompany()");            
            // When a company oid is passed, the matching CompanyVO is looked up in the initial
            // data and made current before any layer is queried.
            if (!StringUtils.isEmpty(currComp)) {               
       			String from = getParameter("from");
            	IBfpContext context = null;
       			// The "from" parameter selects another activity's context, keyed by login number
       			// plus that value; if no such context exists the current activity context is used.
       			if(!StringUtils.isEmpty(from)){
       				context = getBfpMainContext().getContext(getLoginNo()+from);
       				context = (context==null?this.getBfpActivityContext():context);
       			}else{
       				context = this.getBfpActivityContext();
       			}
	            Map initialData = (Map) context.get("initialData");
	            if (initialData != null) {
	                Iterator i = initialData.entrySet().iterator();
	                Map.Entry e;
	                while (i.hasNext()) {
	                    e = (Map.Entry) i.next();
	                    // Only single-multiplicity relations named "company" are searched; the
	                    // loop stops once a company with the requested oid is found.
	                    if(((MProperty)e.getKey()).getMRelation().getMMultiplicityTypeCon() == 1){
	                        List list = new ArrayList();
	                        if (((MProperty) e.getKey()).getCode().equals("company")) {
	                            Collection c = (Collection)e.getValue();
	                            CompanyVO company = findCompanyByOid(c, currComp);
                                    if (company != null) {
                                            this.setCompany(company);
                                            context.put("company", company);
	                                break;
	                            }
	                        }
	                    }
	                }
	            } 
            }
            if (StringUtils.isEmpty(struId)) {
                initial();
                initNode();
            } else
                clickNode();
            List nodes = (List) getBfpActivityContext().get("queryList");
            JSONArray treeNodes = new JSONArray();
            if(nodes != null){
            	//将tree直接弄成层级结构
            	CollectionUtils.sort(nodes,"struId");
            	for(Iterator it = nodes.iterator();it.hasNext();){
            		Object line = it.next();
            		if(line instanceof ISimpleTreeVO){
            			String id = "";
            			id = ((ISimpleTreeVO)line).getStruId();
            			// The requested node itself is skipped. In synchronous mode (async
            			// "false") menu and org-unit nodes are also skipped unless hasParentNode
            			// finds their whole ancestor chain in the list, so orphans do not appear
            			// as extra roots.
            			if(!id.equals(struId)///筛选掉根节点本身
            					&&!((line instanceof MenuVO ||line instanceof OrgUnitVO)&&"false".equals(getParameter("async"))&&!hasParentNode(nodes,id))///筛选掉树中不该存在的根节点
            					){
    	        			JSONObject node = parseZTreeNode(line, textName);
    	        			if(node!=null){
    	        				treeNodes.add(node);
    	        			}
            			}
            		}
            	}
            }
            return treeNodes;
        }

        /**
         * Returns the first CompanyVO in the collection whose oid equals the given oid, or null
         * when the collection is null or nothing matches; oid must not be null.
         */
        private CompanyVO findCompanyByOid(Collection companies, String oid) {
            if (companies == null) {
                return null;
            }
            for (Iterator ci = companies.iterator(); ci.hasNext();) {
                Object o = ci.next();
                if (o instanceof CompanyVO && oid.equals(((CompanyVO) o).getOid())) {
                    return (CompanyVO) o;
                }
            }
            return null;
        }

        /**
         * Converts one tree record into a zTree node. For any other kind of data it returns an
         * empty JSONObject.
         */
        public JSONObject parseZTreeNode(Object data,String textName){
                JSONObject node = new JSONObject();
                if(data instanceof ISimpleTreeVO){
                    String id = "";
                    String oid = "";
                    id = ((ISimpleTreeVO)data).getStruId();
                    oid = ((ISimpleTreeVO)data).getOid();
                    // Parent id is the id minus its last segment, e.g. "00010002" gives "0001";
                    // ids of four characters or fewer get "" as their parent, which makes them
                    // roots.
                    String pId =(id.length() > 4 ? id.substring(0, id.length() - 4)
                                            : "");
                    String name = id;
                    try {
		    	// textName is used as an OGNL expression only when it is a dotted identifier path
		    	// such as "company.name"; an empty or any other value falls back to the "name"
		    	// property.
		    	textName = StringUtils.isEmpty(textName) || !textName.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")?"name":textName;
                        // If the OGNL lookup fails, the exception is ignored and the label stays
                        // the struId set above.
                        name = (String)Ognl.getValue(textName, data);
		    } catch (OgnlException e) {
		    }
                    node.put("id", id);
                    node.put("pId",pId);
                    node.put("name", name);
                    node.put("oid", oid);
                    node.put("struId",id);
                    // zTree shows an expander for non-leaf nodes, so isParent is the inverse of
                    // the record's leaf flag.
                    node.put("isParent", ((ISimpleTreeVO)data).isLeaf()?false:true);
                }

                return node;
        }

        /**
         * Ajax entry point: builds the nodes using the textName request parameter and writes them
         * as GBK-encoded JSON straight to the response. A write failure is only printed, not
         * rethrown.
         */
        public void getZTreeNodes() throws BfpException{
            JSONArray nodes=getZTreeNodes(getParameter("textName"));
    		try {
                    setAjaxEvent(true);
                    if(nodes!=null){
    	    			getResponse().setContentType("text/json;charset=gbk");
    	    			getResponse().getWriter().write(nodes.toString());
                    }
    		}  catch (IOException e) {
    			e.printStackTrace();
    		}
        }
        
        /**
         * 判断当前树节点是不是根节点（看看其父节点是不是存在于树）
         * @param nodes
         * @param struId
         * @return
         */
        public boolean hasParentNode(List nodes,String struId){
        	// Top-level ids (empty or four characters or fewer) always count as having their
        	// parent present.
        	boolean hasParent = true;
        	if(!StringUtils.isEmpty(struId)&&struId.length()>4){
        		// Collects the ids in the list that are strict prefixes of struId, i.e. the
        		// candidate ancestors.
        		Set set = new HashSet();
        		for(int i=0;i<nodes.size();i++){
        			ISimpleTreeVO node = (ISimpleTreeVO)nodes.get(i);
        			if(node.getStruId().length()<struId.length()&&struId.startsWith(node.getStruId())){
        				set.add(node.getStruId());
        			}
        		}
        		if(set.size()>0){
        			// Each ancestor prefix of length 4, 8, ... up to one segment short must be
        			// present. For "000100020003" (12 characters) the loop runs 12/4-1 = 2 times
        			// and checks "0001" and "00010002"; missing either gives false.
        			for(int i=0;i<struId.length()/4-1;i++){
        				if(!set.contains(struId.substring(0,4*(i+1)))){
        					hasParent = false;
        					break;
        				}
        			}
        		}else{
        			// No ancestors at all in the list means the node has no parent here.
        			hasParent = false;
        		}
        	}
        	return hasParent;
        }

    	/**
    	 * 初始化数据方法，初始化并且查询得初始数据，对应形成QueryMain中的currentScheme
    	 */
        @Override
    	public void initial() throws BfpException {
    		long startTime = System.currentTimeMillis();
    		MActivity activity = this.getMActivity();
    		// Points the query main at this activity's scheme so the column titles below and later
    		// queries use it.
    		getQueryMain().setCurrentScheme(activity.getMQueryScheme());
    		addInitData("tableTitle", getTableTitle(activity.getMQueryScheme()));
    		if (logger.isInfoEnabled()) {
    			long endTime = System.currentTimeMillis();
    			logger.info("started at " + startTime + " ended at " + endTime
    					+ " total process " + (endTime - startTime) +"ms.");
    		}
    	}

    	/**
    	 * 初始化数据方法，查询得初始数据结点的第一层数据，<br>
    	 * 并进行getBfpActivityContext().put("treeData", list);操作<br>
    	 * 说明，此时queryList只是数据结点的第一层信息而已。<br>
    	 */
        @Override
    	public void initNode() throws BfpException {
    		// Loads the top layer with struId "" and makes it both the cache and the visible list.
    		List list = findNextLayer("");
    		list = sortTreeDatas(list);
    		getBfpActivityContext().put("treeData", list);
    		// queryList gets its own list object so changes made to treeData later do not act on
    		// the same list object.
    		getBfpActivityContext().put("queryList", getListClone(list));
    		List treeDatas = getTreeDatas(list);
    		// Resets the selection to the root so a later remove or createNewValueObject works
    		// from the top level.
    		getBfpActivityContext().put("structId", "");
    		addInitData("valueObjectList", list);
    		addInitData("treeDatas", treeDatas);
    	}

    	/**
    	 * 刷新数据方法，如有必要就进行数据刷新(即排序定位后等)，同时设置页面显示必要信息。<br>
    	 * 对应形成QueryMain中的table数据
    	 */
        @Override
    	public void fresh() throws BfpException {
    		long startTime = System.currentTimeMillis();
    		MActivity activity = getMActivity();
    		getQueryMain().setCurrentScheme(activity.getMQueryScheme());
    		addInitData("tableTitle", getTableTitle(activity.getMQueryScheme()));
    		// Unlike initNode, fresh calls no service: it redisplays the current queryList and the
    		// cached treeData.
    		addInitData("valueObjectList", getBfpActivityContext().get("queryList"));
    		List list = (List)getBfpActivityContext().get("treeData");
    		list = sortTreeDatas(list);
    		List treeDatas = getTreeDatas(list);
    		addInitData("treeDatas", treeDatas);
    		if (logger.isInfoEnabled()) {
    			long endTime = System.currentTimeMillis();
                        logger.info("started at " + startTime + " ended at " + endTime
                                        + " total process " + (endTime - startTime) +"ms.");
    		}
    	}
        /**
         * 删除时，要把后台所有的treeData也要删掉。
         * @param valueObjects
         */
        @Override
    	public void remove(List valueObjects) throws BfpException {
    		long startTime = System.currentTimeMillis();
                // The records are removed through the parent first; only then is the cache pruned.
                super.remove(valueObjects);
                Iterator iter=valueObjects.iterator();
                while(iter.hasNext()){ 
                    ISimpleTreeVO simpleTreeVO=(ISimpleTreeVO)iter.next();
                   Iterator it=((List)getBfpActivityContext().get("treeData")).iterator();
                   while(it.hasNext()){
                       // Prefix matching removes the deleted node and every cached descendant,
                       // e.g. removing "0001" also drops "00010002" and "000100020001".
                       if(((ISimpleTreeVO)it.next()).getStruId().startsWith(simpleTreeVO.getStruId())){
                           it.remove();
                       }
                   }
                }
    		String struId = (String)getBfpActivityContext().get("structId");
    		struId = struId==null?"":struId;
    		boolean hasNextLayer = false;
    		ISimpleTreeVO simpleTreeVO = null;
    		List list = (List)getBfpActivityContext().get("treeData");
    		// Re-evaluates the selected node: it becomes a leaf when no cached node one segment
    		// deeper remains under it.
    		for(int i=0;list!=null&&i<list.size();i++){
    			if(((ISimpleTreeVO)list.get(i)).getStruId().equals(struId)){
    				simpleTreeVO = (ISimpleTreeVO)list.get(i);
    			}
    			if(((ISimpleTreeVO)list.get(i)).getStruId().startsWith(struId)
    					&&((ISimpleTreeVO)list.get(i)).getStruId().length()==struId.length()+4){
    				hasNextLayer = true;
    			}
    		}
    		if(simpleTreeVO!=null){
    			simpleTreeVO.setLeaf(!hasNextLayer);
    		}
    		if (logger.isInfoEnabled()) {
    			long endTime = System.currentTimeMillis();
    			logger.info("Params(" + "BfpValueObjects=" + valueObjects.toString()+")"
                                + " started at " + startTime + " ended at " + endTime
                                + " total process " + (endTime - startTime) + "ms.");
    		}
    	}

        /**
         * 
         * @param bfpValueObject
         * @return IBfpValueObject the final BfpValueObject(not comprised child BfpvalueObjects)
         */
        @Override
    	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
    		long startTime = System.currentTimeMillis();
                // The saved object returned by the parent, not the argument, is what goes into the
                // cache.
                IBfpValueObject valueObject = super.save(bfpValueObject);
                // An operation status of 1 appends the saved object to treeData; any other status
                // updates the cached entry.
                if(bfpValueObject.getOprStatus()==1)
                    this.getBfpActivityContext().addItem("treeData", valueObject);
                else
                    this.getBfpActivityContext().updateItem("treeData", valueObject);
                
    		if (logger.isInfoEnabled()) {
    			long endTime = System.currentTimeMillis();
                        logger.info("Params(" + "BfpValueObject=" + valueObject.toString() +")" + " started at " + startTime + " ended at " + endTime
                                    + " total process " + (endTime - startTime) +"ms.");
    		}
    		return valueObject;
    	}

    	/**
    	 * 查询struId的下一层节点，以MClass的CODE加"VO"作为参数调用服务findNextLayer
    	 * 
    	 * @param struId
    	 * @return List
    	 * @throws BfpException
    	 */
    	protected List findNextLayer(String struId) throws BfpException {
    		// Builds the service arguments in a fixed order: the class code with "VO" appended,
    		// the parent struId, then the optional custom from/where pair, then the optional
    		// synchronous flag.
    		List paramList = new ArrayList();
    		ServiceParam param = new ServiceParam();
    		param.setParam(getMClass().getCode()+"VO");
    		param.setParamType(String.class);
    		paramList.add(param);
            param = new ServiceParam();
    		param.setParam(struId);
    		param.setParamType(String.class);
    		paramList.add(param);
    		// The custom from/where values are read from the context of the activity named by the
    		// activitycode parameter, keyed by login number plus that code.
    		String customFrom = (String)getBfpMainContext().getContext(getLoginNo()+getParameter("activitycode")).get("promptParamCustomFrom");
    		String customWhere = (String)getBfpMainContext().getContext(getLoginNo()+getParameter("activitycode")).get("promptParamCustomWhere");
    		// If either value is set, both are passed (an unset one as null) so their positions
    		// stay fixed, and both are removed so they apply to this query only.
    		if (!StringUtils.isEmpty(customFrom)||!StringUtils.isEmpty(customWhere)){
    			paramList.add(new ServiceParam(customFrom,String.class));
    			getBfpMainContext().getContext(getLoginNo()+getParameter("activitycode")).remove("promptParamCustomFrom");
    			paramList.add(new ServiceParam(customWhere,String.class));
    			getBfpMainContext().getContext(getLoginNo()+getParameter("activitycode")).remove("promptParamCustomWhere");
    		}
    		//非异步查询
    		if("false".equals(getParameter("async"))){
    			// A request with async "false" adds a true flag as the last argument.
    			paramList.add(new ServiceParam(true,boolean.class));
    		}
    		List list = (List)InvokeCtrlService("findNextLayer", paramList);
    		return list;
    	}

    	/**
    	 * 将树数据的VO形成表示树数据的TreeData VO,用于页面显示<br>
    	 * 排序后，第一层的信息都在前列,而且展示的子节点信息有可能是不完整的，必须要从服务器端调查询操作方可得到下一层事件。
    	 * 
    	 * @param list
    	 * @return List
    	 */
    	protected List getTreeDatas(List list) {
    		List treeDatas = new ArrayList();
    		for (int i = 0; list != null && i < list.size(); i++) {
    			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
    			String struId = simpleTreeVO.getStruId();
    			TreeData data = new TreeData();
    			data.setId(simpleTreeVO.getStruId());
    			// Top-level records (null, empty or four-character ids) get "0" as parent id;
    			// others get their id minus the last segment.
    			if (struId == null || struId.equals("") || struId.length()==4)
    				data.setPid("0");
    			else
    				data.setPid(struId.substring(0, struId.length() - 4));
    			data.setName(simpleTreeVO.toString());
    			data.setTarget("message");
    			// Each node links back to this screen's clickNode action with its struId and the
    			// activity code, opening in the "message" target.
    			data.setUrl(getMActivity().getMUIMain().getCode()
    					+ ".action?operation=clickNode&struId="
    					+ simpleTreeVO.getStruId() + "&activitycode="
    					+ this.getMActivity().getCode());
    			data.setLeaf(simpleTreeVO.isLeaf());
    			treeDatas.add(data);
    		}
    		return treeDatas;
    	}
    	

    	//换公司
        @Override
    	public void changeCompany() throws BfpException {
    		// The requested company oid is matched against the "company" entry of the initial data
    		// using the oid bean property of each element.
    		String cpyOid = getParameter("getCompany()");
    		try {
                            Map initailData = (Map) getBfpActivityContext().get("initialData");
                            if (initailData != null) {
                                Iterator i = initailData.entrySet().iterator();
                                Map.Entry e;
                                while (i.hasNext()) {
                                    e = (Map.Entry) i.next();
                                    if((e.getKey() instanceof MProperty)&&(((MProperty)e.getKey()).getCode().equals("company"))){
                                       List list=(List)e.getValue();
                                        for(int j=0;list!=null&&j<list.size();j++){
                                            String oid=BeanUtils.getProperty(list.get(j),"oid");
                                            if(oid.equals(cpyOid)){
                                                setCompany((CompanyVO) list.get(j));
                                                break;
                                            }
                                        }
                                        // Only the first "company" entry is examined; the search
                                        // stops after it whether or not a match was found.
                                        break;
                                    }
                                }
                            }
                            if(this.getCompany()!=null){
                                List comboboxList =(List)findValue("model.company");
                                // The chosen company is moved to the front of the "model.company"
                                // combobox by removing an equal node and inserting it at index 0.
                                Node node=new Node(this.getCompany().getOid(),this.getCompany().toString());
                                if(comboboxList!=null){
                                        comboboxList.remove(node);
                                        comboboxList.add(0,node);
                                }
                            }
                    } catch (Exception ex) {
                        // Any failure during the lookup, including bean property access, is
                        // rethrown as a BfpException carrying the cause.
                        throw new BfpException(ex.getMessage(),ex);
                    }
    		// After switching, the query scheme and table titles are rebuilt for the new company.
    		initial();
    	}

    	/**
    	 * 复制列表(浅拷贝)，传入null时返回null
    	 * @param l
    	 * @return List
    	 */
    	protected List getListClone(List l) {
    		// Copies element references into a new ArrayList. Each element is cast to
    		// IBfpValueObject, so a list holding anything else fails the cast, is printed and
    		// yields null.
    		if (l != null) {
    			try {
    				ArrayList ar = new ArrayList();
    				for (int i = 0; i < l.size(); i++) {
    					ar.add((IBfpValueObject) l.get(i));
    				}
    				return ar;
    			} catch (Exception e) {
    				e.printStackTrace();
    				return null;
    			}
    		}
    		return null;
    	}
    	
    	/**
    	 * 根据传入的jsonobject对象，查询jqgrid数据，并且在jqgrid分业拦中显示数据
    	 * @throws BfpException 
    	 */
    	public void getJqGridData() throws BfpException {
    		// Serves one page of jqGrid rows for the node given by struId. The grid's settings
    		// come from the context under "jqgridParams_" plus the property parameter, and dataKey
    		// and pageKey there name the context entries holding the rows and the Page.
    		try {
                    
	    		String struId = getParameter("struId");
	    		String property = getParameter("property");
	    		JSONObject params  = (JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
	    		
	    		// The previous selection is kept so a change of node can reset paging to the first
	    		// page.
	    		String oldStruId = (String)getBfpActivityContext().get("structId");
	    		struId = struId==null?"":struId;
	    		getBfpActivityContext().put("structId", struId);
	    		
	    		List list = (List)getBfpActivityContext().get("treeData");
	    		//左边树需要有与之匹配的数据结点显示在表格中部  所以要在第一次进入节点，左树结点没有数据时候
	    		boolean isQuery = false;
	    		boolean isLeaf = false;
	    		// Scans the cache: a matching leaf sets isLeaf and stops the scan; otherwise any
	    		// cached child one segment deeper sets isQuery.
	    		for(int i=0;list!=null&&i<list.size();i++){
	    			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO)list.get(i);
	    			if(simpleTreeVO!=null
	    					&&simpleTreeVO.getStruId()!=null 
	    					&&simpleTreeVO.getStruId().equals(struId)
	    					&&simpleTreeVO.isLeaf()){
	    				isLeaf = true;
	    				break;
	    			}else if(!isLeaf
	    					&&simpleTreeVO!=null
	    					&&simpleTreeVO.getStruId()!=null
	    					&&simpleTreeVO.getStruId().length() == struId.length() + 4
	    					&&simpleTreeVO.getStruId().substring(0, simpleTreeVO.getStruId().length() - 4).equals(struId)){
	    				isQuery = true;
	    			}
	    		}
	    		// When the node is a cached leaf or its children are cached, queryList is rebuilt
	    		// from treeData alone.
	    		if(isQuery||isLeaf){
	    			//下一层已在treeData中，直接取出放入queryList；没有下一层时放入当前节点
	    			getBfpActivityContext().remove("queryList");
	    			ISimpleTreeVO current = null;
	    			for(int i=0;i<list.size();i++){
	    				ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO)list.get(i);
	    				if(simpleTreeVO!=null
	    						&&simpleTreeVO.getStruId()!=null
	    						&&simpleTreeVO.getStruId().startsWith(struId)){
	    					if(simpleTreeVO.getStruId().length() == struId.length() + 4){
	    						getBfpActivityContext().addItem("queryList", list.get(i));
	    					}else if(simpleTreeVO.getStruId().equals(struId)){
	    						current = simpleTreeVO;
	    					}
	    				}
	    			}
	    			List datalist = (List) getBfpActivityContext().get("queryList");
	    			// With no children to show, the node itself is listed so the grid still has a
	    			// matching row.
	    			if(datalist==null||datalist.size()==0)
	    				if(current!=null)
	    				getBfpActivityContext().addItem("queryList", current);
	    		}else{
	    			// Otherwise the layer is fetched from the service, every returned node is
	    			// cached, and the fetched list becomes queryList.
	    			List nodeList = findNextLayer(struId);
	    			for(int i=0;nodeList!=null&&i<nodeList.size();i++){
	    				getBfpActivityContext().addItem("treeData", nodeList.get(i));
	    			}
	    			getBfpActivityContext().put("queryList", nodeList);
	    		}
	    		
	    		//设置初始化标志
	    		getBfpActivityContext().put("jqGridInitial_"+property, true);
	    		
	    		//防止多次初始化
	    		if(getBfpActivityContext().get("jqGridInitial_"+property)!=null){
	    			getBfpActivityContext().remove("jqGridInitial_"+property);
	    		}else{
	    			initial();
	    		}
	    		
	    		List dataList = (List)getBfpActivityContext().get(params.getString("dataKey"));
	    		Page page = (Page) getBfpActivityContext().get(params.getString("pageKey"));
	    		if (page == null) {
	    			page = new Page();
	    			getBfpActivityContext().put(params.getString("pageKey"), page);
	    		}
	    		//如果是在左侧较树点节点，初始化为第一页
	    		String currentPage = getParameter("currentPage");
	    		String newStruId = (String)getBfpActivityContext().get("structId");
	    		// A node change, or no selection at all, forces page 1; an empty currentPage
	    		// parameter also means page 1.
	    		if(newStruId==null||!newStruId.equals(oldStruId)){
	    			currentPage = "1";
	    		}
	    		page.setCurrentPage(Integer.valueOf(StringUtils.isEmpty(currentPage)?"1":currentPage));
	    		page.setTotalNumber(dataList == null ? 0 : dataList.size());
	    		page.autoCalculate();
	    		// Rows are sorted by struId and then sliced to indexes from startindex up to, but
	    		// not including, startindex plus pageSize; for example startindex 10 with pageSize
	    		// 10 keeps rows 10 to 19.
	    		List c = new ArrayList();
	    		if (dataList != null) {
	    			sortTreeDatas(dataList);
	    			int i = 0;
	    			for (Iterator it = dataList.iterator(); it.hasNext();) {
	    				Object o = it.next();
	    				if (i >= page.getStartindex()
	    						&& i < page.getStartindex() + page.getPageSize()) {
	    					c.add(o);
	    				}
	    				i++;
	    			}
	    		}
	    		JSONObject tb = getJqGridJsonData(params, c, page);
    			HttpServletResponse rep = getResponse();
				rep.setContentType("text/json;charset=gbk");
	    		// The JSON text is written as GBK, with every escaped "<\/" turned back into "</"
	    		// before it is sent.
	    		rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    	}
    	
    	
}
