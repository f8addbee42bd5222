/*
 * Serves a measuring model whose lines form a tree keyed by struId, where each level adds four
 * characters to its parent's struId. Actions arrive through execAction and getExecActionResult.
 * Lines are filled either from an uploaded Excel file or from group account rows posted as JSON,
 * and both paths first discard or mark the existing lines. initTreeList walks the tree depth-first
 * through parseLineHtml, findLineNextLayer and parseTreeToOpenNode to write a JSON grid to the
 * response, and updateNode pushes a build unit value onto a line and its ancestors. The oid,
 * struId and layer lookups skip lines whose oprStatus is 3, and the group account read by
 * getPromptList is cached per login in the activity context.
 */
package org.evlaren.costmanagement.basedata.main;

import com.fennorex.ris.util.HCommonUtil;
import com.opensymphony.webwork.ServletActionContext;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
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

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.MeasuringModelLineVO;
import org.evlaren.costmanagement.basedata.vo.MeasuringModelVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeasuringModelMain extends HdBasicDataMain implements
		IMeasuringModelMain {
	private final static int INSERT = 0;
	private final static int INSERTAPPEND = 1;	
	private final static int INSERTAFTER = 2;	
	/**
	 * Names the line collection the base class treats as details; importDataFromExcel reads and
	 * writes the same "measuringModelLine" property.
	 */
	public String getDetailProperty() {
		return "measuringModelLine";
	}
	/**
	 * Dispatches on the action code. importPrompt and importFromGroup only prepare init data and
	 * never call the base handler, and promptMeasureModel runs only the base initial().
	 */
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("initialDetail")) {
			addInitData("property", getParameter("property"));
			BfpValueObject valueObject = (BfpValueObject)getValueObject();
			// The "view" marker is set by showInformation, so opening details after viewing a
			// record adds viewStatus to the init data.
			Object view = valueObject.getAddInfo("view");
			if(view!=null){
				addInitData("viewStatus", true);
			}
			super.execAction(action);
		} else if (action.getCode().equals("modifyDetail")) {
			ISimpleTreeVO treeVO = (ISimpleTreeVO) getCurrentDetailValueObject();			
			// Only lines below the top level, whose struId is longer than one four-character
			// segment, get the acctCode component status enrolled before the base handler runs.
			if (treeVO.getStruId().length() != 4) {
				enrollComponentStatus("model.oprDetailValueObject.acctCode",
						true, true);
			}
			super.execAction(action);
		} else if ("importPrompt".equals(action.getCode())) {
			addInitData("property", getParameter("property"));
		} else if ("promptMeasureModel".equals(action.getCode())) {
			super.initial();
		} else if (action.getCode().equals("importFromGroup")) {
			// The condition, val and oper fragments are joined in that order into one string
			// handed to the page as init data; the company oid is added only when a company is
			// set.
			String param = "";
			String condtion = "&condition=accountClassify.proAccount";
			String val = "&val=true,1";
			String oper = "&oper=1,2";
			param = condtion + val + oper;
			addInitData("param", param);
			addInitData("property", getParameter("property"));
			if(getCompany()!=null){
				addInitData("companyOid", getCompany().getOid());
			}	
		} else {
			super.execAction(action);
		}

	}

	/**
	 * The first group of codes returns "none"; initTreeList and getPromptList, among them, write
	 * their own response instead of rendering a result page.
	 */
	public String getExecActionResult(MAction action) {
		if ("getDatas".equals(action.getCode())
				|| "getPromptList".equals(action.getCode())
				|| "initialDataList".equals(action.getCode())
				|| "initTreeList".equals(action.getCode())
				|| "initialLine".equals(action.getCode())
				|| "saveDepart".equals(action.getCode())) {// 空的RESULT
			return "none";
		} else if ("setDepartment".equals(action.getCode()))
			return "detiailList";
		else if ("importPrompt".equals(action.getCode())) {
			return "importPrompt";
		} else if ("importFromGroup".equals(action.getCode())) {
			return "groupPrompt";
		} else if ("promptMeasureModel".equals(action.getCode())) {
			return "promptMeasureModel";
		} else
			return super.getExecActionResult(action);
	}
	
	/**
	 * Desciption:通过excel导入成本科目数据
	 */
	public void importDataFromExcel() {
		StringBuffer sb = new StringBuffer();
		try {
				// Upload items come from the activity context under "importDataFile"; a null or
				// empty list puts the fixed error text into errLog instead.
				List fileItemList = (List) this.getBfpActivityContext().get(
						"importDataFile");
								
				if (fileItemList != null && fileItemList.size() > 0) {					
					// Files are staged under the web application's real root path plus "upload"
					// before TransferDataUtils parses them against the line MClass.
					String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");	
					Map dataMap = TransferDataUtils._singleton().getImportData(this.createNewDetailValueObject().getMClass(), fileItemList,path+"upload");
					ServiceParam sp1 = new ServiceParam();
					ServiceParam sp2 = new ServiceParam();
					sp1.setParam(this.createNewDetailValueObject().getMClass());
					sp1.setParamType(MClass.class);
					sp2.setParam(dataMap);
					sp2.setParamType(Map.class);
					List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
					serviceParamList.add(sp1);
					serviceParamList.add(sp2);
					// The controller service receives the MClass and the parsed map, and returns a
					// map whose "data" entry holds the line value objects and whose "message"
					// entry is the text reported in errLog.
					Map resultMap = (Map)this.InvokeCtrlService(
							"getExcelDataByClassAndMap", serviceParamList);
					// 成本科目数据
					List<MeasuringModelLineVO> list = (List<MeasuringModelLineVO>) resultMap
							.get("data");
					String message = (String) resultMap.get("message");

					MeasuringModelVO ptv = (MeasuringModelVO) getValueObject();
					// Existing lines are reconciled before adding: lines with oprStatus 1 are
					// removed from the collection and every other line is set to 3. A fresh
					// HashSet is used when the model has no lines yet.
					Collection<MeasuringModelLineVO> col = (Collection<MeasuringModelLineVO>) ptv.getLine("measuringModelLine");					
					if(col!=null){
						Iterator<MeasuringModelLineVO> iter = col.iterator();						
						while(iter.hasNext()){
							MeasuringModelLineVO accountLine = iter.next();
							if(accountLine.getOprStatus()==1){
								iter.remove();
							}else{
								accountLine.setOprStatus((short) 3);
							}
						}
					}else{
						col = new HashSet<MeasuringModelLineVO>();
					}
					// Each imported line gets as oid the current millisecond time plus the loop
					// index i, is marked oprStatus 1 and status 3, and is attached to the model as
					// parent.
					int i = 0;
					for (MeasuringModelLineVO ptlv : list) {
						String oid = String
								.valueOf(System.currentTimeMillis() + i);
						i++;
						ptlv.setOid(oid);
						ptlv.setOprStatus((short) 1);
						ptlv.setStatus((short) 3);
						ptlv.setParent(ptv);
						col.add(ptlv);						
					}
					ptv.setLine("measuringModelLine", col);
					sb.append(message);
				} else {
					sb.append("\u4e0a\u4f20\u7684\u6587\u4ef6\u4e3a\u7a7a,\u6216\u8005\u4e0a\u4f20\u7684\u8fc7\u7a0b\u4e2d\u51fa\u9519\uff01*");
				}

		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}

		this.addInitData("errLog", sb == null ? "" : sb.toString());
	}
	
	/**
	 * Desciption:初始化树形结构列表
	 */
	public void initTreeList() throws BfpException {
		// Builds the {"total":N,"rows":[...]} payload a tree grid reads; total is the size of the
		// whole line collection, which also counts lines with oprStatus 3 that the walk skips.
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		MeasuringModelVO gavo = (MeasuringModelVO) this.getValueObject();
		Collection gaLine = gavo.getMeasuringModelLine();
		if (gaLine != null && gaLine.size() > 0) {
			// Starting from the empty struId and an empty parent oid makes findLineNextLayer
			// return the four-character top-level lines first.
			parseLineHtml(handlers, gaLine, "", "");
			treeJson.append("{\"total\":")
					.append(gaLine.size())
					.append(",\"rows\":[")
					.append(
							handlers.toString().substring(
									0,
									Math.max(0, handlers.toString()
											.lastIndexOf(','))))
					.append("]}");
		} else {
			treeJson = treeJson.append("{\"total\":0,\"rows\":[]}");
		}
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Desciption:生成树形结构
	 * @param handlers
	 * @param lines
	 * @param struId
	 * @param parentOid
	 * @throws BfpException
	 */
	private void parseLineHtml(StringBuffer handlers, Collection lines,
			String struId, String parentOid) throws BfpException {
		// Depth-first walk: the children of struId are sorted by struId, and each is appended with
		// a trailing comma and immediately followed by its own subtree. Rows therefore come out in
		// pre-order, e.g. 1001, 10011001, 10011002, 1002, each child carrying its parent's oid.
		List<ISimpleTreeVO> list = this.findLineNextLayer(lines, struId);
		list = sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((MeasuringModelLineVO) o1).getStruId().compareTo(
						((MeasuringModelLineVO) o2).getStruId());
			}
		});

		if (list != null && list.size() > 0) {
			for (ISimpleTreeVO gavo : list) {
				// A line without an MClass is given the detail MClass before it is rendered.
				if (gavo.getMClass() == null) {
					gavo.setMClass(this.getDetailMClass());
				}
				handlers.append(parseTreeToOpenNode(gavo, parentOid)).append(
						",");
				parseLineHtml(handlers, lines, gavo.getStruId(), gavo.getOid());
			}
		}

	}
	
	/**
	 * 对树的子节点进行排列
	 * 
	 * @param treeDatas
	 * @param compare
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		// Sorts the given list in place and returns that same list; null passes through unchanged.
		if (treeDatas == null)
			return treeDatas;
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
	
	/**
	 * Desciption:用JSON字符串表示树形结构相关属性
	 * @param hbdvo
	 * @param oid
	 * @return
	 * @throws BfpException
	 */
	private String parseTreeToOpenNode(IBfpValueObject hbdvo,
			String oid) throws BfpException {
		// Renders one line as a JSON object; id, code, name and struId are always present, with
		// code and name taken from the subject account line and empty when the subject is null.
		StringBuilder node = new StringBuilder();
		MeasuringModelLineVO gavo = (MeasuringModelLineVO) hbdvo;
		BigDecimal buildUnit = gavo.getBuildUnit()==null?BigDecimal.ZERO:gavo.getBuildUnit();		
		node.append("{\"id\":\"").append(jsonText(gavo.getOid())).append("\",");
		node.append("\"code\":\"").append(jsonText(gavo.getSubject()==null?"":gavo.getSubject().getAcctCode())).append("\",");
		node.append("\"name\":\"").append(jsonText(gavo.getSubject()==null?"":gavo.getSubject().getAcctName())).append("\",");
		node.append("\"struId\":\"").append(jsonText(gavo.getStruId()==null?"":gavo.getStruId())).append("\",");
		GroupAccountLineVO account = gavo.getSubject();
		// Only lines whose subject is a leaf account carry buildingUnit (0 when unset),
		// apportionTypeName and _parentId; apportionType is added there only when the parent oid
		// is non-empty, that is for leaves below the top level.
		if(account!=null && account.isLeaf()){
			node.append("\"buildingUnit\":\"").append(buildUnit).append("\",");
			node.append("\"apportionTypeName\":\"").append(jsonText(this.getEnumString(gavo, "apportionType")==null?"":this.getEnumString(gavo, "apportionType"))).append("\",");
			if(!oid.equals("")){
			node.append("\"apportionType\":\"").append(jsonText(gavo.getApportionType()==-1?"":this.getEnumString(gavo, "apportionType"))).append("\",");
			}
			node.append("\"_parentId\":\"").append(jsonText(oid)).append("\"}");
		}else{
			// Non-leaf lines and lines without a subject get only apportionType before the object
			// closes; an apportionType of -1 renders as an empty string in both branches.
			node.append("\"apportionType\":\"").append(jsonText(gavo.getApportionType()==-1?"":this.getEnumString(gavo, "apportionType"))).append("\"}");
		}			
		
		return node.toString();
	}

	private static String jsonText(Object value) {
		String quoted = JSONObject.quote(value == null ? "" : String.valueOf(value));
		return quoted.substring(1, quoted.length() - 1)
				.replace("&", "\\u0026")
				.replace("<", "\\u003c")
				.replace(">", "\\u003e");
	}
	/**
	 * Desciption:获取查找到的集团科目
	 * @throws BfpException
	 * @throws JSONException
	 */
	public void getPromptList() throws BfpException,
			JSONException {
		String rows = "";
		try {
			// The rows parameter is re-read as UTF-8 from its ISO-8859-1 bytes; if that conversion
			// throws, rows stays empty.
			rows = new String(this.getParameter("rows").getBytes("ISO-8859-1"),
					"UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		JSONArray jsonArray = null;
		jsonArray = new JSONArray(rows);
		// An empty array leaves the model untouched, but the response still reports true.
		if (jsonArray.length() > 0) {
			
			MeasuringModelVO modelVO = (MeasuringModelVO) getValueObject();
			// cleanLines runs before any row is added. It removes every line when the model's own
			// oprStatus is 1, and otherwise removes lines at 1 and sets the rest to 3.
			this.cleanLines(modelVO);
			String parentObj = this.getParameter("parentObj");
			// parentObj names the group account whose lines are searched by each row's id to set
			// the subject.
			GroupAccountVO gavo = (GroupAccountVO) getGroupAccountByOid(parentObj);
			Collection lines = gavo.getGroupAccountLine();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonJ = jsonArray.getJSONObject(i);
				// org.json getString throws JSONException for a missing key, so every row must
				// carry id, code, name, struId, _parentId and apportionType.
				String oid = jsonJ.getString("id") == null ? "" : jsonJ
						.getString("id");
				GroupAccountLineVO galvo = (GroupAccountLineVO) getSimpleTreeVOByOid(
						lines, oid);
				String code = jsonJ.getString("code") == null ? "" : jsonJ
						.getString("code");
				String name = jsonJ.getString("name") == null ? "" : jsonJ
						.getString("name");
				String struId = jsonJ.getString("struId") == null ? "" : jsonJ
						.getString("struId");
				String parent = jsonJ.getString("_parentId");
				// An empty or "0" apportionType is stored as -1, which parseTreeToOpenNode renders
				// as empty; any other value must parse as a short.
				String apportionType = StringUtils.isEmpty(jsonJ.getString("apportionType"))||jsonJ.getString("apportionType").equals("0")?"-1":jsonJ.getString("apportionType");
				MeasuringModelLineVO modelLine = (MeasuringModelLineVO)createNewDetailValueObject();
				// The oid is the millisecond time as text with the row index appended as text, so
				// row 12 gets the time digits followed by "12".
				modelLine.setOid(String.valueOf(new Date().getTime()) + i);
				modelLine.setStruId(struId);
				modelLine.setAccCode(code);
				modelLine.setAccName(name);
				modelLine.setSubject(galvo);
				modelLine.setApportionType(Short.parseShort(apportionType));
				// A row with an empty _parentId is marked non-leaf and every other row leaf.
				if(parent.equals("")){
					modelLine.setLeaf(false);
				}else{
					modelLine.setLeaf(true);
				}
				modelLine.setParent(modelVO);
				modelVO.addLine(this.getCurrentProperty(), modelLine);		
			}
			addInitData("oprValueObject", modelVO);
			this.enrollOprValueObject(modelVO);	
		}			

		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().write("true");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Desciption:查看树形节点
	 */
	public void showInformation() throws BfpException {
		// After the base handler loads the record, the "view" marker is set for the initialDetail
		// branch of execAction, and the company field gets its component status enrolled with
		// true, true.
		super.showInformation();
		BfpValueObject valueObject = (BfpValueObject)getValueObject();
		valueObject.setAddInfo("view", true);
		this.addInitData("oprValueObject", valueObject);
		enrollOprValueObject(valueObject);
		this.enrollCompany(valueObject.getCompany());
		this.enrollComponentStatus("model.oprValueObject.company",true,true);
	}
	
	/**
	 * Sets the build unit from the request on one line and on its ancestors. A missing buildUnit
	 * parameter counts as 0, and a non-numeric one makes new BigDecimal throw
	 * NumberFormatException.
	 */
	public void updateNode(){
		this.setUiEvent(true);
		String oid = getParameter("oid");
		String buildUnit = getParameter("buildUnit")==null?"0":getParameter("buildUnit");
		IHdVO hdvo = (IHdVO)this.getValueObject();
		Collection lines = hdvo.getLine(this.getCurrentProperty());
		MeasuringModelLineVO mmlvo = (MeasuringModelLineVO)this.getSimpleTreeVOByOid(lines, oid);
		mmlvo.setBuildUnit(new BigDecimal(buildUnit));
		// A line's oprStatus becomes 2 only when neither the model nor the line has oprStatus 1;
		// lines at 1 keep that value.
		if(hdvo.getOprStatus()!=1&&mmlvo.getOprStatus()!=1){
			mmlvo.setOprStatus((short) 2);
		}
		// For a line below the top level, the returned list ends with the line itself, so the loop
		// sets it once more.
		List list = this.getParentNodes(lines, mmlvo);
		if(list.size()>0){
			for(Object obj:list){
				MeasuringModelLineVO lineVO = (MeasuringModelLineVO)obj;
				lineVO.setBuildUnit(new BigDecimal(buildUnit));
				if(hdvo.getOprStatus()!=1&&lineVO.getOprStatus()!=1){
					lineVO.setOprStatus((short) 2);
				}
			}
		}
		addInitData("returnValue", true);
	}
	
	/**
	 * Collects the line for each four-character prefix of struId, outermost first: for
	 * 100110021003 that is the lines at 1001, 10011002 and 100110021003. A top-level struId gives
	 * an empty list, and a prefix with no matching line adds null.
	 */
	private List getParentNodes(Collection lines,ISimpleTreeVO treeVO){
		List list = new ArrayList();
		String struId = treeVO.getStruId();
		if(struId.length()!=4){
			int len = struId.length() / 4;
			for (int i = 0; i < len; i++) {
				String tempStruid = struId.substring(0, (i + 1) * 4);
				ISimpleTreeVO simpleTree = getSimpleTreeVOByStruid(
						lines, tempStruid);
				list.add(simpleTree);
			}
			return list;
		}else{
			return list;
		}
	}

	
	/**
	 * Desciption:对于决定保存的属性进行清空
	 * @param modelVO
	 */
	private void cleanLines(MeasuringModelVO modelVO){
		// Lines set to 3 here become invisible to the oid, struId and layer lookups, while staying
		// in the collection.
		if(modelVO.getOprStatus()==1){
			modelVO.removeAllLine(this.getCurrentProperty());
		}else{
			Collection lines = modelVO.getLine(this.getCurrentProperty());
			if(lines!=null&&lines.size()>0){
				Iterator iter = lines.iterator();
				while(iter.hasNext()){
					IBfpValueObject detail = (IBfpValueObject) iter.next();
					if(detail.getOprStatus()==1){
						iter.remove();
					}else{
						detail.setOprStatus((short) 3);
					}
				}
			}
		}
	}
	
	/**
	 * Desciption:对子节点的报表编码全部重新生成
	 * @param lines
	 * @param parent
	 * @param length
	 */
	private void autoGenCode(Collection lines,ISimpleTreeVO parent,int length){
		// Renumbers the accCode of every descendant of parent. Children are sorted by struId, and
		// the i-th gets the parent code, a dot and i left-padded with zeros to length; then its
		// own children are renumbered from it. With code 51 and length 2 the children become 51.01
		// and 51.02, and the first grandchild 51.01.01.
		MeasuringModelLineVO apvo = (MeasuringModelLineVO)parent;
		String code = apvo.getAccCode();
		List<ISimpleTreeVO> list = this.findLineNextLayer(lines, apvo.getStruId());
		list = this.sortTreeDatas(list,new Comparator(){
			public int compare(Object o1,Object o2){				
				return ((ISimpleTreeVO)o1).getStruId().compareTo(((ISimpleTreeVO)o2).getStruId());				
			}
		});
		if(list!=null&&list.size()>0){
			int i =0;
			for(ISimpleTreeVO treeVO:list){		
				i++;
				String currentCode = code +".";
				if(String.valueOf(i).length()<=length){
					for(int j=length;j>String.valueOf(i).length();j--){
						currentCode +="0";
					}
					currentCode +=String.valueOf(i);
				}
				MeasuringModelLineVO capavo = (MeasuringModelLineVO)treeVO;
				capavo.setAccCode(currentCode);
				autoGenCode(lines, treeVO, length);
			}
			
		}
	}
	
	/**
	 * Desciption:根据同父节点下的位置，生成报表编码
	 * @param lines
	 * @param parent
	 * @param postion
	 * @param length
	 * @return
	 */
	private String genCode(Collection lines,ISimpleTreeVO parent,int postion,int length){
		// Same numbering as autoGenCode for one given position: code 51, position 3 and length 3
		// give 51.003.
		MeasuringModelLineVO apvo = (MeasuringModelLineVO)parent;
		String code = apvo.getAccCode();
		String currentCode = code +".";
		if(String.valueOf(postion).length()<=length){
			for(int j=length;j>String.valueOf(postion).length();j--){
				currentCode +="0";
			}
			currentCode +=String.valueOf(postion);
		}
		return currentCode;			
	}
	
	/**
	 * Desciption:取获得某个子节点同父节点下的位置（只比较排序后的第一个子节点）
	 * @param lines
	 * @param parent
	 * @param tree
	 * @return
	 */
	private int getPosition(Collection lines,ISimpleTreeVO parent,ISimpleTreeVO tree){
		// Only the first child in struId order is compared with tree by oid, starting from a
		// default of 1.
		int postion = 1;
		List<ISimpleTreeVO> list = this.findLineNextLayer(lines, parent.getStruId());
		list = this.sortTreeDatas(list,new Comparator(){
			public int compare(Object o1,Object o2){				
				return ((ISimpleTreeVO)o1).getStruId().compareTo(((ISimpleTreeVO)o2).getStruId());				
			}
		});
		if(list!=null&&list.size()>0){
			int i = 0;
			Iterator iterator=list.iterator();
			if(iterator.hasNext()){
				ISimpleTreeVO treeVO = (ISimpleTreeVO)iterator.next();
				i++;
				if(treeVO.getOid().equals(tree.getOid())){
					postion = i;
				}
			}
		}
		return postion;
	}
	
	/**
	 * Desciption:通过父节点的编码，生成最新的子节点编码
	 * 
	 * @param lines
	 * @param struid
	 * @return
	 */
	private String genStruId(Collection lines, String struid) {
		// Builds the struId for a new child of struid by stepping past the last existing child in
		// sorted order; with no children the segment 1001 is appended, so parent 1001 yields
		// 10011001.
		ISimpleTreeVO treeVO = null;
		String currentStruID = "";
		currentStruID = struid;
		List treeList = this.findLineNextLayer(lines, struid);
		
		if (treeList.size() > 0) {
			treeList = this.sortTreeDatas(treeList, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((ISimpleTreeVO) o1).getStruId().compareTo(
							((ISimpleTreeVO) o2).getStruId());
				}
			});
			treeVO = (ISimpleTreeVO) treeList.get(treeList.size() - 1);
		}
		if (treeVO == null) {
			currentStruID += "1001";
		} else {
			String last4 = "";
			if (treeVO.getStruId().length() > 4) {
				last4 = treeVO.getStruId().substring(
						treeVO.getStruId().length() - 4,
						treeVO.getStruId().length());
			} else {
				last4 = treeVO.getStruId();
			}
			// The last segment is read in base 36 and incremented. Digit segments exceed 9999 and
			// are written back in base 36, so 1003 reads as 46659, becomes 46660 and is written as
			// 1004; smaller values are zero-padded to four decimal digits.
			int i = Integer.parseInt(last4, 36) + 1;
			if (i > 9999) {
				currentStruID += Integer.toString(i, 36);
			} else if (i >= 0 && i <= 9) {
				currentStruID += "000" + i;
			} else if (i >= 10 && i <= 99) {
				currentStruID += "00" + i;
			} else if (i >= 100 && i <= 999) {
				currentStruID += "0" + i;
			} else if (i >= 1000 && i <= 9999) {
				currentStruID += i;
			}
		}

		return currentStruID;
	}
	
	/**
	 * Desciption:通过oid寻找树形结构上的某个节点
	 * 
	 * @param lines
	 * @param oid
	 * @return
	 */
	private ISimpleTreeVO getSimpleTreeVOByOid(Collection lines, String oid) {
		// Linear scan returning the first line with the given oid whose oprStatus is not 3, or
		// null when none matches or lines is null or empty.
		ISimpleTreeVO simpleTree = null;
		if (lines != null && lines.size() > 0) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				if (treeVO.getOprStatus() != 3
						&& oid.equals(treeVO.getOid())) {
					simpleTree = treeVO;
					break;
				}
			}
		}
		return simpleTree;
	}
	
	/**
	 * Desciption:通过struid寻找树形结构上的某个节点
	 * 
	 * @param lines
	 * @param struid
	 * @return
	 */
	private ISimpleTreeVO getSimpleTreeVOByStruid(Collection lines, String struid) {
		// Same scan as the oid lookup, matching struId instead.
		ISimpleTreeVO simpleTree = null;
		if (lines != null && lines.size() > 0) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				if (treeVO.getOprStatus() != 3
						&& struid.equals(treeVO.getStruId())) {
					simpleTree = treeVO;
					break;
				}
			}
		}
		return simpleTree;
	}
	/**
	 * Desciption:获得枚举型的显示值
	 * @param obj
	 * @param key
	 * @return
	 * @throws BfpException
	 */
	public String getEnumString( IBfpValueObject obj,String key) throws BfpException{		
		// Delegates to HCommonUtil for the display text of the enum property named key on obj.
		return HCommonUtil.getEnumString(obj, key);
	}
	
	/**
	 * Desciption:寻找树形结构上的某个节点
	 * 
	 * @param lines
	 * @param struid
	 * @return
	 */
	private ISimpleTreeVO findParentNode(Collection lines, String struid) {
		// Matches the live line whose struId is exactly four characters shorter than struid and is
		// its prefix, so 10011002 finds 1001; a top-level struid has no such line and gives null.
		ISimpleTreeVO simpleTree = null;
		if (lines != null && lines.size() > 0) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				if (treeVO.getOprStatus() != 3
						&& treeVO.getStruId().length() + 4 == struid.length()
						&& struid.substring(0, treeVO.getStruId().length())
								.equals(treeVO.getStruId())) {
					simpleTree = treeVO;
					break;
				}
			}
		}
		return simpleTree;
	}
	
	/**
	 * Desciption:通过struid寻找树形结构上的该节点相邻的子节点
	 * @param lines
	 * @param struid
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected List findLineNextLayer(Collection lines, String struid) {
		// Returns the live lines one level below struid: those whose struId is four characters
		// longer and starts with struid. An empty struid yields the top-level lines, and order
		// follows the collection, so callers sort.
		List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
		if (lines != null && lines.size() > 0) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				if (treeVO.getOprStatus() != 3
						&& treeVO.getStruId().length() - 4 == struid.length()
						&& treeVO.getStruId().substring(0, struid.length())
								.equals(struid)) {
					list.add(treeVO);
				}
			}
		}
		return list;
	}
	
	/**
	 * Desciption:通过oid获得对应集团科目
	 * @param parent
	 * @return
	 * @throws BfpException
	 */
	private IBfpValueObject getGroupAccountByOid(String parent)
	throws BfpException {
		IBfpValueObject valueObject = null;
		// The cache holds one account per login, under the login number plus
		// "measureModelAccount". A cached account with the requested oid is reused; otherwise it
		// is loaded through findByPrimaryKey with the GroupAccountVO value-object code and the
		// oid, and the entry is replaced.
		if (this.getBfpActivityContext().get(getLoginNo() + "measureModelAccount") != null) {
			IBfpValueObject temp = (IBfpValueObject) this.getBfpActivityContext()
					.get(getLoginNo() + "measureModelAccount");
			if (temp.getOid().equals(parent)) {
				valueObject = temp;
			} else {
				List listParam = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(new GroupAccountVO()
						.getMClassValueObjectCode());
				param.setParamType(String.class);
				listParam.add(param);
				param = new ServiceParam();
				param.setParam(parent);
				param.setParamType(String.class);
				listParam.add(param);
				valueObject = (IBfpValueObject) this.InvokeCtrlService(
						"findByPrimaryKey", listParam);
				this.getBfpActivityContext().put(
						getLoginNo() + "measureModelAccount",
						valueObject);
			}
		} else {
			List listParam = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(new GroupAccountVO()
					.getMClassValueObjectCode());
			param.setParamType(String.class);
			listParam.add(param);
			param = new ServiceParam();
			param.setParam(parent);
			param.setParamType(String.class);
			listParam.add(param);
			valueObject = (IBfpValueObject) this.InvokeCtrlService(
					"findByPrimaryKey", listParam);
			this.getBfpActivityContext().put(
					getLoginNo() + "measureModelAccount",
					valueObject);
		}
		return valueObject;
	}
}
