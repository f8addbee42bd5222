/*
 * Drives the editing page of a cost-estimate voucher whose detail is a two-level tree: subject
 * lines (finalECostLine), each tied to a project account line, and under each of them product cost
 * lines (finalECostLine.finalProductCostInfo), each tied to a product structure line. Requests
 * reach execAction or the public action methods, read request parameters and change the voucher
 * returned by getValueObject(); they then either hand init data to a page or write JSON rows
 * straight to the response for tree grids. Both trees are keyed by struId, where each level adds
 * four characters, so parent, child and ancestor lookups are all prefix and length tests. Amounts
 * flow two ways: a subject's distribution is split down over chosen products by area, and product
 * and subject totals are summed back up to their ancestors. The lookups skip lines with oprStatus
 * 3, and the clearing methods drop a line from its collection, instead of marking it 3, when it or
 * the voucher has oprStatus 1.
 */
package org.evlaren.costmanagement.basedata.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.opensymphony.webwork.ServletActionContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import org.apache.axis.server.ParamList;
import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostLineVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostVO;
import org.evlaren.costmanagement.costobject.vo.FinalProductCostInfoVO;
import org.evlaren.groupmanagement.subject.vo.AccountClassifyVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the voucher base controller and overrides its hooks for action dispatch, result names,
 * new-object creation, project change, detail init and the information view; the other public
 * methods are reached by action code and all work on the voucher returned by getValueObject().
 */
public class A_FinalCostMain extends PHdVoucherMain implements IA_FinalCostMain{

	/**
	 * Lists the two detail paths loaded with the voucher, the second nested in the first; the same
	 * two strings are passed to getDetailMClass wherever new lines are created here.
	 */
	public String getDetailProperty() {
		return "finalECostLine,finalECostLine.finalProductCostInfo";
	}

	/**
	 * Handles a few action codes locally and sends the rest to the base class. The trailing block
	 * runs after whichever branch ran, so for create, changeCompany and changeProject the base
	 * handling comes first, and the project filter and version number are then applied to the
	 * voucher it left behind.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		// Import prompts only pass the requested property on to the page; the value returned by
		// getRequest() is not kept.
		if("importPrompt".equals(action.getCode()) || action.getCode().equals("importFromGroup")){
			addInitData("property",getParameter("property"));
			this.getRequest();
		}else if("showInformation".equals(action.getCode())){
			// The base class loads the voucher first; the view flag stored in its add-info map is
			// what initialDetail later reads before adding viewStatus to the detail page.
			super.execAction(action);
			BfpValueObject valueObject = (BfpValueObject) getValueObject();
			valueObject.setAddInfo("view", true);
			addInitData("oprValueObject", valueObject);
			enrollOprValueObject(valueObject);
			enrollCompany(valueObject.getCompany());
			// The same five header fields are registered with status true, true here and in
			// viewDetail, so a change to this set of fields has to be made in both places.
			enrollComponentStatus("model.oprValueObject.project", true, true);
			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.calculatorDate", true, true);
			enrollComponentStatus("model.oprValueObject.calculator.name", true, true);
			enrollComponentStatus("model.oprValueObject.remark", true, true);
			
		}else if("importFinalCost".equals(action.getCode())){
			// only the import page is shown, see getExecActionResult
		}else if("importData".equals(action.getCode())){
			// Runs the product-aware import of importFinalCostFromExcel, not the flat line import
			// of importDataFromExcel.
			importFinalCostFromExcel();
		} else if("promptProductMeasure".equals(action.getCode()) || "addProductLine".equals(action.getCode())){
			// Passes the product structure oid, or an empty string when the voucher has none yet,
			// so the prompt can load the tree; the voucher must already have a project, since its
			// oid is read without a null check.
			FinalECostVO gavo = (FinalECostVO) getValueObject();
			ProductStructVO psvo = gavo.getProduct();
			if(psvo != null){
				addInitData("product", psvo.getOid());
			}else{
				addInitData("product","");
			}
			addInitData("property", getParameter("property"));
			addInitData("parent", getParameter("parent"));
			addInitData("project", ((IPDataVO)getValueObject()).getProject().getOid());
		}else {
			super.execAction(action);
		}
		if("create".equals(action.getCode()) || "changeCompany".equals(action.getCode()) || "changeProject".equals(action.getCode())){
			// filterProject runs first because it may switch or clear the project; initVersionNo
			// then numbers the version for whatever project is left, and does nothing when none
			// is.
			filterProject();
			this.initVersionNo();
		}
	}

	/**
	 * Subject and product are dropped because both are loaded per project, by
	 * getLatestProjectAccount and getProductStructNewVer from the project oid. clearLines gets the
	 * voucher as its own parent, so every line is removed when the voucher has oprStatus 1;
	 * otherwise only lines with status 1 are removed and the rest are marked 3.
	 */
	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
		FinalECostVO ecost = (FinalECostVO) getValueObject();
		ecost.setSubject(null);
		ecost.setProduct(null);
		clearLines(ecost, ecost);
	}

	/**
	 * Gives a voucher that has a project the next version after the newest record stored for that
	 * project, or 10 when there is none or its number is 0, then writes a dotted label and flags
	 * the voucher as new; without a project nothing changes.
	 */
	private void initVersionNo() throws BfpException{
		FinalECostVO pdata = (FinalECostVO)this.getValueObject();
		if(pdata.getProject() != null) {
			String project = pdata.getProject().getOid();
			FinalECostVO fevo = getFinalEcostNewVer(project);
			int version ;
			if(fevo != null && fevo.getVersionNum() != 0){
				version = fevo.getVersionNum() + 1;
			} else{
				version = 10;
			}
			String versionStr = new StringBuilder().append(version).toString();
			// replaceAll with an empty pattern matches at every position, both ends included, so
			// "10" becomes ".1.0."; the substring then strips the outer dots to "1.0" and the
			// label is "v 1.0". Version 11 gives "v 1.1" and version 123 gives "v 1.2.3".
			versionStr = versionStr.replaceAll("", ".");
			versionStr = versionStr.substring(1, versionStr.length() - 1);
			versionStr = new StringBuilder("v ").append(versionStr).toString();
			pdata.setVersionNum(version);
			pdata.setVersionNO(versionStr);
			pdata.setIsNew(true);
		}
	}
	
	
	
	
	/**
	 * Returns the first line not in oprStatus 3 whose oid equals the given one. It returns null
	 * when the collection is null or empty, the oid is null or nothing matches; the oid is
	 * compared on the line side, so each live line needs a non-null oid.
	 */
	private IBfpValueObject getObjectFromLinesByOid(Collection lines,String oid){
		IBfpValueObject bfpValueObject = null;
		if(lines != null && lines.size() > 0 && oid != null){
			for(Iterator iter = lines.iterator(); iter.hasNext();){
				IBfpValueObject valueObject = (IBfpValueObject) iter.next();
				if(valueObject.getOprStatus() == 3){
					continue;
				}
				if(valueObject.getOid().equals(oid)){
					bfpValueObject = valueObject;
					break;
				}
			}
		}
		return bfpValueObject;
	}

	/**
	 * Rebuilds the project drop-down without the projects that already have a final cost record,
	 * keeps the voucher's project consistent with that list, and registers both for the page.
	 */
	private void filterProject() throws BfpException{
		List projects = new ArrayList();
		// findValue("project") supplies the current options as Node entries keyed by project oid;
		// the list must be non-null, as its size is read without a check.
		List list = (List)this.findValue("project");
		IPDataVO pdata = (IPDataVO) getValueObject();
		//以下代码过滤掉已做终成本预测的工程
		List projectList = (List) InvokeCtrlService("findFinalCostExitsProject", new ArrayList());
		// Filtering happens only when some project already has a record, the options are not empty
		// and the voucher has a project; otherwise the else branch below keeps the full list
		// unchanged.
		if(projectList.size() > 0 && list.size() > 0 && pdata.getProject() != null){
			for(Object obj : list){
				Node node = (Node)obj;
				boolean repeat = false;
				for(int i = 0;i < projectList.size();i++){
					// Each row of the service result is itself a list, and its first column is
					// compared with the node key as a project oid.
					if(node.getKey().equals((String)((List)projectList.get(i)).get(0))){
						repeat = true;break;
					}
				}
				if(repeat == false){
					projects.add(node);
				}
			}
			// If every option was filtered out the voucher loses its project; if its project
			// survived it is kept; otherwise it is switched to the first remaining option.
			if(projects.size() > 0){
				String poid = pdata.getProject() == null ? "" : pdata.getProject().getOid();
				if(!poid.equals("")){
					boolean exits = false;
					for(Object obj :  projects){
						Node node = (Node)obj;
						if(node.getKey().equals(poid)){
							exits = true; break;
						}
					}
					if(!exits){
						List plist = null;
						// The ProjectVO for that option is taken from initialData, from the entry
						// whose key is the MProperty with code "project"; with no such entry, or
						// no matching oid in it, the voucher keeps its project unchanged.
						Map initialData=(Map) this.getBfpActivityContext().get("initialData");
						if(initialData!=null){
							for(Iterator itor=initialData.entrySet().iterator();itor.hasNext();){
								Map.Entry entry=(Map.Entry)itor.next();
								if(entry.getKey() instanceof MProperty&&((MProperty)entry.getKey()).getCode().equals("project")){
									plist=(List)entry.getValue();
									break;
								}
							}
						}
						if(plist != null){
							for(Object o : plist){
								ProjectVO project = (ProjectVO) o;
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
		}else{
			projects.addAll(list);
		}
		// The filtered list becomes the project options for the page, and the voucher is
		// registered again after its project may have changed.
		addInitData("project", projects);
		addInitData("oprValueObject", pdata);
		enrollOprValueObject(pdata);
	}

	/**
	 * Maps an action code to the result name the framework renders. The JSON endpoints return
	 * "none" because they write the response body themselves, and any code not listed falls to the
	 * base class.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if("initSubjectList".equals(action.getCode()) 
				|| "initialLine".equals(action.getCode())
				|| "initProductList".equals(action.getCode())
				|| "saveProductNode".equals(action.getCode())
				|| "initialProductLine".equals(action.getCode())
				|| "saveSubjectNode".equals(action.getCode())){
			return "none";
		}else if("importFinalCost".equals(action.getCode())){
			return "importFile";
		}else if("importFinalCostFromExcel".equals(action.getCode())){
			return "importdata";
		}else if("promptProductMeasure".equals(action.getCode())){
			return "promptProductMeasure";
		}else if("autoSubjectShare".equals(action.getCode())){
			return "promptAutoShare";
		}else if("viewDetail".equals(action.getCode())){
			return "mntInput";
		}else if("addProductLine".equals(action.getCode())){
			return "productPrompt";
		}else if("initialDetail".equals(action.getCode())){
			// The detail page name is the current property followed by a fixed suffix, so a
			// current property of finalECostLine gives finalECostLinemntDetailInitial.
			return getCurrentProperty() + "mntDetailInitial";
		}else{
			return super.getExecActionResult(action);
		}		
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
        // The base class builds the empty voucher; staff, department, code, name and calculation
        // date are then filled in from the logged-in user and the clock.
        FinalECostVO voucher = (FinalECostVO) super.createNewValueObject();
        if (getUser() != null) {
                voucher.setGestor(getUser().getStaff());
                voucher.setCalculator(getUser().getStaff());
                // The department comes from the staff record, so a user without staff leaves
                // gestor, calculator and department all null.
                if (getUser().getStaff() != null)
                        voucher.setDepartment(getUser().getStaff()
                                        .getDepartment());
        }
        // Code and name are the login number followed by the current milliseconds, so login "u1"
        // at millisecond 1234 gives "u11234"; the clock is read once per field, so the two values
        // can differ.
        voucher.setCode(new StringBuilder().append(this.getLoginNo())
        		.append(String.valueOf(System.currentTimeMillis())).toString());
        voucher.setName(new StringBuilder().append(this.getLoginNo())
        		.append(String.valueOf(System.currentTimeMillis())).toString());
        voucher.setCalculatorDate(new Date(System.currentTimeMillis()));
        return voucher;
	}	
	
	/**
	 * Feeds the auto-share prompt (result promptAutoShare) with the project oid, the subject and
	 * product structure oids, each empty when not chosen yet, and the detail property names of the
	 * account and product trees; without a project no data is added.
	 */
	public void autoSubjectShare(){
		FinalECostVO pdata = (FinalECostVO)this.getValueObject();
		if(pdata.getProject() != null){
			String project = pdata.getProject().getOid();
			String account = pdata.getSubject() == null ? "" : pdata.getSubject().getOid();
			String product = pdata.getProduct() == null ? "" : pdata.getProduct().getOid();
			addInitData("project", project);
			addInitData("subjectProperty", "projectAccountLine");
			addInitData("productProperty", "productStructLine");
			addInitData("subjectOid", account);
			addInitData("productOid",  product);
		}
	}
	
	
	/**
	 * Passes parentLine and property from the request to the detail page, and adds viewStatus only
	 * when showInformation has flagged the voucher as viewed.
	 */
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		addInitData("parentLine", getParameter("parentLine"));
		addInitData("property", getParameter("property"));
		BfpValueObject valueObject = (BfpValueObject) getValueObject();
		Object view = valueObject.getAddInfo("view");
		if(view != null){
			addInitData("viewStatus", true);
		}
	}
	
	/**
	 * 根据项目获取终成本预测
	 * @param project
	 * @return
	 * @throws BfpException 
	 */
	private FinalECostVO getFinalEcostNewVer(String project) throws BfpException{
		// Asks the control service findFinalCostByProject for the record of the given project oid;
		// initVersionNo treats a null result as no earlier version.
		FinalECostVO ecost = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		paramList.add(param);
		ecost = (FinalECostVO) this.InvokeCtrlService("findFinalCostByProject", paramList);
		return ecost;
	}
	
	/**
	 * Flags the request as a UI event, discards every detail line with the same status rules as
	 * changeProject, and answers the string "true".
	 */
	public void changeDepart(){
		this.setUiEvent(true);
		clearLines(this.getValueObject(), this.getValueObject());
		this.addInitData("returnValue", "true");
	}
	
	
	
	/**
	 * Shows the voucher kept in the session under detailData, and returns without output when the
	 * session has none. It reloads the voucher through the service unless the session copy already
	 * carries the allInfo flag in its add-info map, and flags the reloaded copy. The object is set
	 * to oprStatus 0 before the page data is built and again at the end.
	 */
	public void viewDetail() throws BfpException{
		IBfpValueObject bfpValueObject = (IBfpValueObject)this.getSession().get("detailData");
		if(bfpValueObject == null) return;
		if (bfpValueObject == null||bfpValueObject.getAddInfo()==null
				|| bfpValueObject.getAddInfo().get("allInfo") == null) {
			// The reload uses findByPrimaryKey with the class code and oid of the session copy,
			// and the loaded object replaces the session copy for the rest of the method.
			List paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(bfpValueObject.getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(bfpValueObject.getOid());
			param.setParamType(String.class);
			paramList.add(param);
			bfpValueObject = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
			bfpValueObject.getAddInfo().put("allInfo", Boolean.TRUE);
		}
		bfpValueObject.setOprStatus((short) 0);

		enrollCompany(bfpValueObject.getCompany());
		enrollOprValueObject(bfpValueObject);
		addInitData("oprValueObject", bfpValueObject);
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", null);
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		// When an activity exists it is registered in the service context under the login number,
		// the same step showInformation takes.
		if (getMActivity() != null) {
			ServiceContext._singleton().setActivity(getLoginNo(),
					getMActivity());
		}
		initialData();
		enrollComponentStatus("model.oprValueObject.project", true, true);
		enrollComponentStatus("model.oprValueObject.company", true, true);
		enrollComponentStatus("model.oprValueObject.calculatorDate", true, true);
		enrollComponentStatus("model.oprValueObject.calculator.name", true, true);
		enrollComponentStatus("model.oprValueObject.remark", true, true);
		enrollOprValueObject(bfpValueObject);
		bfpValueObject.setOprStatus((short) 0);
	}
	
	
	
	
	/**
	 * Registers the current activity for this login in the service context before the base class
	 * builds the information page.
	 */
	@Override
	public void showInformation() throws BfpException {
		if (getMActivity() != null) {
			ServiceContext._singleton().setActivity(getLoginNo(),
					getMActivity());
		}
		super.showInformation();
	}

	/**
	 * 初始化科目树
	 * @throws BfpException 
	 */
	public void initSubjectList() throws BfpException{
		// Writes the subject tree grid as JSON: total, rows and a footer summing the top-level
		// lines. A voucher without a subject first gets the newest account version of its project.
		// Building the rows also creates a subject line for every cost account that has none, so
		// this request changes the voucher as well as reading it. A voucher with no subject or no
		// cost accounts gets a fixed empty result with zero footer values.
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		FinalECostVO gavo = (FinalECostVO)this.getValueObject();
		ProjectAccountVO pavo = gavo.getSubject();
		if(pavo == null && gavo.getProject() != null){
			pavo = getLatestProjectAccount(gavo.getProject().getOid());
			gavo.setSubject(pavo);	
		}
		if(pavo != null){
			// Only accounts whose classification has fundFlow 2 take part; the HashSet loses their
			// order, which the struId sort inside parseSubjectLineHtml restores.
			Collection lines = pavo.getProjectAccountLine();
			lines = filterCostSubject(lines);
			if(lines != null && lines.size() > 0){
				// Rows are built from the top level, an empty struId prefix, with no parent oid.
				parseSubjectLineHtml(handlers, gavo, lines, "", "");
				// total counts the filtered account lines that are not in oprStatus 3.
				int total = countSubjectLines(lines);
		    	treeJson.append("{\"total\":").append(total).append(",\"rows\":[");
		    	// Every row is appended with a trailing comma, so only the text up to the last
		    	// comma is kept; an empty buffer is skipped because lastIndexOf would return -1.
		    	if(!handlers.toString().equals(""))treeJson.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(",")));
				treeJson.append("],");
				treeJson.append(parseSubejctFooter(gavo.getFinalECostLine())); 
				treeJson.append("}");
			}else{
				treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"productUnShare\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
			}
		}else{
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"productUnShare\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		}
        try {
                HttpServletResponse rep = getResponse();
                // The body is sent as text/html in GBK; an IOException while writing is only
                // printed, so the client sees no error status.
                rep.setContentType("text/html;charset=gbk");
                rep.getWriter().println(treeJson.toString());
        } catch (IOException e) {
                e.printStackTrace();
        } 
	}
	
	/**
	 * 过滤非成本科目
	 * @param subjects
	 * @return
	 */
	private Collection filterCostSubject(Collection subjects){
		// Keeps account lines whose classification has fundFlow 2 and drops those without a
		// classification; null or empty input gives an empty set, never null.
		Collection lines = new HashSet();
		if(subjects != null && subjects.size() > 0){
			for(Iterator iter = subjects.iterator();iter.hasNext();){
				ProjectAccountLineVO line = (ProjectAccountLineVO)iter.next();
				AccountClassifyVO accountClassify = line.getAccountClassify();
				if(accountClassify != null && accountClassify.getFundFlow() == 2)
				lines.add(line);
			}
		}else{
			return lines;
		}
		return lines;
	}
	
	/**
	 * Counts items not in oprStatus 3; null or empty input gives 0.
	 */
	private int countSubjectLines(Collection lines){
		int i = 0;
		if(lines != null && lines.size() > 0){
			for(Iterator iter = lines.iterator();iter.hasNext();){
				IBfpValueObject valueObject = (IBfpValueObject)iter.next();
				if(valueObject.getOprStatus() != 3){	
					i+=1;
				}	
			}
		}else{
			return i;
		}
		return i;
	}

	/**
	 * Returns the non-leaf tree items not in oprStatus 3, in collection order.
	 */
	private List findNoLeafNodes(Collection lines){
		List list = new ArrayList();
		if(lines != null && lines.size() > 0){
			for(Iterator iter = lines.iterator();iter.hasNext();){
				ISimpleTreeVO tree = (ISimpleTreeVO)iter.next();
				if(tree.getOprStatus() != 3){
					if(!tree.isLeaf())
					list.add(tree);
				}
			}
		}else{
			return list;
		}
		return list;
	}
	
	/**
	 * Rebuilds derived values of a voucher returned by the import service. For each live leaf
	 * subject line, the product cost lines of all non-leaf products are created or refreshed as
	 * sums of their direct children, then the subject's amount, building unit and alreadyAmount
	 * are set from its distribution and products. Afterwards the non-leaf subject lines are
	 * created or refreshed as sums of their direct children. With lines present, the voucher needs
	 * both a product structure and a subject account, since both are read without null checks.
	 */
	private void updateFinalcost(FinalECostVO finalcost) throws BfpException{
		Collection finalcostLines = finalcost.getFinalECostLine();
		if(finalcostLines != null && finalcostLines.size() > 0){
			ProductStructVO struct = finalcost.getProduct();
			Collection structs = struct.getProductStructLine();
			MClass subjectMClass = getDetailMClass("finalECostLine");
			MClass productMClass = getDetailMClass("finalECostLine.finalProductCostInfo");
			for(Iterator iter = finalcostLines.iterator();iter.hasNext();){
				FinalECostLineVO finalcostLine = (FinalECostLineVO) iter.next();
				if(finalcostLine.getOprStatus() != 3){
					if(finalcostLine.getCostSubjectP().isLeaf()){
						Collection productCostInfos = finalcostLine.getFinalProductCostInfo();
						List structList = findNoLeafNodes(structs);
						// A descending struId order puts every child before its parent, because a
						// prefix sorts lower than any longer struId starting with it: "00010002",
						// "00010001", "0001". Each parent sum therefore reads children already
						// refreshed in this pass.
						structList = sortTreeDatas(structList, new Comparator() {
							public int compare(Object o1, Object o2) {
								return ((ISimpleTreeVO)o2).getStruId().compareTo(((ISimpleTreeVO)o1).getStruId());
							}
						});
						if(structList.size() > 0){
							int i = 0;
							for(Object obj : structList){
								ProductStructLineVO structLine = (ProductStructLineVO)obj;
								FinalProductCostInfoVO productCost = getProductLineByProduct(finalcostLine, structLine.getOid());
								BigDecimal productTotalAmt = BigDecimal.ZERO;
								if(productCost == null){
									productCost = (FinalProductCostInfoVO) createNewDetailValueObject(productMClass);
									// A created line's oid is the current milliseconds followed by
									// a counter that grows only when a line is created, so lines
									// made in the same millisecond for one subject stay apart.
									productCost.setOid(new StringBuilder().append(String.valueOf(new java.util.Date().getTime())).append(i).toString());
									productCost.setProduct(structLine);
									productCost.setParent(finalcostLine);
									// The new line's amount is the sum of its live direct children
									// under this subject, with null amounts counted as zero; a
									// product with no child lines gets 0.
									List list = findProductLineNextLayer(productCostInfos, structLine.getStruId());
									if(list.size() > 0){
										for(Object p : list){
											FinalProductCostInfoVO product = (FinalProductCostInfoVO)p;
											BigDecimal amt = product.getAmount() == null ? BigDecimal.ZERO : product.getAmount(); 
											productTotalAmt = productTotalAmt.add(amt);
										}
									}
									productCost.setAmount(productTotalAmt);
									finalcostLine.addLine("finalProductCostInfo", productCost);
									i++;
								}else{
									List list = findProductLineNextLayer(productCostInfos, structLine.getStruId());
									if(list.size() > 0){
										for(Object p : list){
											FinalProductCostInfoVO product = (FinalProductCostInfoVO)p;
											BigDecimal amt = product.getAmount() == null ? BigDecimal.ZERO : product.getAmount(); 
											productTotalAmt = productTotalAmt.add(amt);
										}
									}
									productCost.setAmount(productTotalAmt);
									// An existing line is marked oprStatus 2 unless it or the
									// voucher has status 1, so a line with status 1 keeps it.
									if(finalcost.getOprStatus() != 1 
											&& productCost.getOprStatus() != 1){
										productCost.setOprStatus((short) 2);
									}
								}
							}
						}
						
						// The subject's distribution is taken as its cost; the building unit
						// divides it by the area of all its live product lines, rounded half up to
						// two places, and stays 0 when that area is 0. For 1000 over an area of
						// 400 the unit is 2.50.
						BigDecimal cost = finalcostLine.getDistribution() == null ? BigDecimal.ZERO : finalcostLine.getDistribution();
						BigDecimal area = getTotalAreaBySubject(finalcostLine);
						BigDecimal buildUnit = BigDecimal.ZERO;
						if(area.compareTo(BigDecimal.ZERO) != 0){
							buildUnit = cost.divide(area, 2, BigDecimal.ROUND_HALF_UP);
						}
						
						// alreadyAmount becomes the sum of the subject's live top-level product
						// amounts, as computed by getSubjectAlreadyAmt.
						BigDecimal alreadyAmt = this.getSubjectAlreadyAmt(finalcostLine);
						
						finalcostLine.setBuildingUnit(buildUnit);
						finalcostLine.setAmount(cost);
						finalcostLine.setSumOfMoney(cost);
						finalcostLine.setAlreadyAmount(alreadyAmt);
						
						if(finalcost.getOprStatus() != 1 
								&& finalcostLine.getOprStatus() != 1){
							finalcostLine.setOprStatus((short) 2);
						}
					}
				}
			}
			// Second pass: each non-leaf account of the subject account, again deepest first, gets
			// a line whose amount, distribution and sumOfMoney are the sum of its direct
			// children's amounts and whose alreadyAmount sums theirs.
			Collection ecostlines = finalcost.getFinalECostLine();
			ProjectAccountVO account = finalcost.getSubject();
			Collection accounts = account.getProjectAccountLine();
			List accountlist = findNoLeafNodes(accounts);
			accountlist = sortTreeDatas(accountlist, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((ISimpleTreeVO)o2).getStruId().compareTo(((ISimpleTreeVO)o1).getStruId());
				}
			});
			if(accountlist.size()  > 0){
				int i = 0;
				for(Object obj : accountlist){
					ProjectAccountLineVO accountLine = (ProjectAccountLineVO)obj;
					FinalECostLineVO eoctLine = getEcostLineBySubejct(finalcost, accountLine);
					BigDecimal totalAmt = BigDecimal.ZERO;
					BigDecimal alreadyTotal = BigDecimal.ZERO;
					if(eoctLine == null){
						eoctLine = (FinalECostLineVO) createNewDetailValueObject(subjectMClass);
						// New subject line oids follow the same millisecond-plus-counter pattern,
						// with a counter of their own.
						eoctLine.setOid(new StringBuilder().append(String.valueOf(new java.util.Date().getTime())).append(i).toString());
						eoctLine.setCostSubjectP(accountLine);
						eoctLine.setParent(finalcost);
						List list = findSubjectShareLineNextLayer(ecostlines, accountLine.getStruId());
						if(list.size() > 0){
							for(Object p : list){
								FinalECostLineVO lineVO = (FinalECostLineVO)p;
								BigDecimal amt = lineVO.getAmount() == null ? BigDecimal.ZERO : lineVO.getAmount(); 
								BigDecimal alreay = lineVO.getAlreadyAmount() == null ? BigDecimal.ZERO : lineVO.getAlreadyAmount();
								totalAmt = totalAmt.add(amt);
								alreadyTotal = alreadyTotal.add(alreay);
							}
						}
						eoctLine.setAmount(totalAmt);
						eoctLine.setDistribution(totalAmt);
						eoctLine.setSumOfMoney(totalAmt);
						eoctLine.setAlreadyAmount(alreadyTotal);
						finalcost.addLine("finalECostLine", eoctLine);
						i++;
					}else{
						List list = findSubjectShareLineNextLayer(ecostlines, accountLine.getStruId());
						if(list.size() > 0){
							for(Object p : list){
								FinalECostLineVO lineVO = (FinalECostLineVO)p;
								BigDecimal amt = lineVO.getAmount() == null ? BigDecimal.ZERO : lineVO.getAmount(); 
								BigDecimal alreay = lineVO.getAlreadyAmount() == null ? BigDecimal.ZERO : lineVO.getAlreadyAmount();
								
								totalAmt = totalAmt.add(amt);
								alreadyTotal = alreadyTotal.add(alreay);
							}
						}
						eoctLine.setAmount(totalAmt);
						eoctLine.setDistribution(totalAmt);
						eoctLine.setSumOfMoney(totalAmt);
						eoctLine.setAlreadyAmount(alreadyTotal);
						if(finalcost.getOprStatus() != 1 
								&& accountLine.getOprStatus() != 1){
							accountLine.setOprStatus((short) 2);
						}
					}
				}
			}
		}
	}
	
	private void createProductParent(Collection structLines, FinalProductCostInfoVO infoVO) throws BfpException {
		FinalECostLineVO meaureLineVO = infoVO.getParent();
		ProductStructLineVO structLine = infoVO.getProduct(); 
		if(structLine.getStruId().length() != 4){
			ProductStructLineVO parent = (ProductStructLineVO)findParentNode(structLines, structLine.getStruId());
			FinalProductCostInfoVO lineInfo = (FinalProductCostInfoVO) createNewDetailValueObject(getDetailMClass("finalECostLine.finalProductCostInfo"));
			lineInfo.setProduct(structLine);
			lineInfo.setDistribution(infoVO.getAmount());
			lineInfo.setOid(new StringBuilder().append(infoVO.getOid()).append(1).toString());
			lineInfo.setParent(meaureLineVO);
			meaureLineVO.addLine("costMeasureLineInfo", infoVO);
			createProductParent(structLines, infoVO);
		}
	}
	
	/**
	 * Clears every detail collection of a header value object depth first, so each line's own
	 * lines are handled before the line. parent is always the top object given to the first call:
	 * a line is removed when that top object or the line has oprStatus 1, and marked 3 otherwise.
	 * Objects that are not headers are left alone, and any exception is printed and swallowed.
	 */
	private void clearLines(IBfpValueObject bfpValueObject ,IBfpValueObject parent) {
		try {
			if (bfpValueObject instanceof IHdVO && bfpValueObject != null) {
				Map lines = ((IHdVO) bfpValueObject).getAllDetail();
				if (lines != null) {
					Iterator it = lines.entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry entry = (Map.Entry) it.next();
						Collection line = (Collection) entry.getValue();
						if(line != null){
							Iterator iter = line.iterator();
							while(iter.hasNext()){
								IDetailValueObject valueObject = (IDetailValueObject) iter.next();
								clearLines(valueObject, parent);
								if(parent.getOprStatus() == 1 || valueObject.getOprStatus() == 1){
									// Removing through the iterator keeps the walk valid while the
									// collection shrinks.
									iter.remove();
								}else{
									valueObject.setOprStatus((short) 3);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	/******************************科目内分******************************/
	
	/**
	 * 获取单个科目已认价值
	 * @param ecostLine 
	 * @return
	 */
	private BigDecimal getSubjectAlreadyAmt(FinalECostLineVO ecostLine){
		// Sums the amounts of live top-level products, struId of length 4, under a leaf subject;
		// deeper products are left out, since their parents carry the sum of their children. With
		// 0001 at 60, 00010001 at 40 and 0002 at 30 the result is 90. A non-leaf subject or one
		// without products gives 0.
		BigDecimal total = BigDecimal.ZERO;
		ProjectAccountLineVO accountLine = ecostLine.getCostSubjectP();
		if(accountLine != null && accountLine.isLeaf()){
			Collection products = ecostLine.getFinalProductCostInfo();
			if(products != null && products.size() > 0){
				for(Iterator iter = products.iterator();iter.hasNext();){
					FinalProductCostInfoVO costInfo = (FinalProductCostInfoVO)iter.next();
					if(costInfo.getOprStatus() != 3){
						ProductStructLineVO lineVO = costInfo.getProduct();
						if(lineVO != null && lineVO.getStruId().length() == 4){
							BigDecimal amount = costInfo.getAmount() == null ? BigDecimal.ZERO : costInfo.getAmount();
							total = total.add(amount);
						}
					}
				}
			}else{
				return total;
			}
		}
		return total;
	}
	
	/**
	 * 初始化终成本科目
	 * @param eCost
	 * @throws BfpException
	 */
	private void initalSubjectLines(FinalECostVO eCost) throws BfpException{
		ProjectAccountVO pavo = eCost.getSubject();
		if(pavo == null){
			pavo = getLatestProjectAccount(eCost.getProject().getOid());
			eCost.setSubject(pavo);
		}
		Collection lines = pavo.getProjectAccountLine();
		if(lines != null && lines.size() > 0){
			int i = 0;
			for(Iterator iter = lines.iterator();iter.hasNext();){
				ProjectAccountLineVO palvo = (ProjectAccountLineVO)iter.next();
				FinalECostLineVO linevo = getEcostLineBySubejct(eCost, palvo);
				if(linevo == null){
					i = i+1;
					linevo = (FinalECostLineVO) createNewDetailValueObject(getDetailMClass("finalECostLine"));
					linevo.setOid(new StringBuilder().append(String.valueOf(new java.util.Date().getTime())).append(i).toString());
					linevo.setCostSubjectP(palvo);
				}
			}
		}
	}
 
	/**
	 * Removes one product cost line, named by the oid parameter, from the subject line named by
	 * the parent parameter; the lines are read under the current property. Ancestors are handled
	 * before the line itself, then updateSubjectByProduct recomputes the subject from the same
	 * parent parameter. The answer is true even when nothing was found.
	 */
	public void removeProductNode() throws BfpException{
		this.setUiEvent(true);
		String oid = getParameter("oid");
		String parent = getParameter("parent");
		FinalECostVO hdVO = (FinalECostVO) getValueObject();
		IDetailValueObject curVO = null;
		Collection ecostLines = hdVO.getFinalECostLine();
		FinalECostLineVO ecostLine = (FinalECostLineVO) this.getLineVOByOid(ecostLines, parent);
		if(ecostLine != null){
			Collection lines = ecostLine.getLine(this.getCurrentProperty());
			for(Iterator it = lines == null ? null : lines.iterator();it != null && it.hasNext();){
				IDetailValueObject object = (IDetailValueObject)it.next();
				if(object.getOid().equals(oid)){
					curVO = object;
					break;
				}
			}
			if(curVO != null && lines != null && lines.size() > 0){
				// Ancestor entries of the removed product are removed or marked too, unless they
				// still have other live descendants.
				List list = findProductParents(lines,((FinalProductCostInfoVO)curVO).getProduct().getStruId());
				// findProductParents returns null for a top-level product, which this check treats
				// as no ancestors. With 000100010001 removed while 000100010002 is live, both
				// 00010001 and 0001 stay, because the sibling's struId still starts with theirs.
				if(list != null && list.size()> 0){
					for(Object obj : list){
						IBfpValueObject valueObject = (IBfpValueObject)obj;
						if(hasOtherLiveDescendant(lines, list, curVO, ((FinalProductCostInfoVO)obj).getProduct().getStruId())){
							continue;
						}
						if(hdVO.getOprStatus() == 1 || valueObject.getOprStatus() == 1){
							lines.remove(valueObject);
						}else{
							valueObject.setOprStatus((short) 3);
						}
					}
				}
				// The removed line leaves the collection when it or the voucher has oprStatus 1;
				// otherwise it stays marked 3, which the lookups skip.
				if(hdVO.getOprStatus() == 1 || curVO.getOprStatus() == 1){
					lines.remove(curVO);
				}else{
					curVO.setOprStatus((short) 3);
				}
				updateSubjectByProduct();
			}
		}
		this.addInitData("returnValue", true);
	}
	
	/**
	 * True when some live line other than curVO and the listed ancestors has a struId strictly
	 * longer than struId and starting with it. The ancestors are excluded so that one ancestor
	 * cannot keep another alive; lines without a product are ignored.
	 */
	private boolean hasOtherLiveDescendant(Collection lines, List parents, IDetailValueObject curVO, String struId){
		for(Iterator iter = lines.iterator();iter.hasNext();){
			FinalProductCostInfoVO line = (FinalProductCostInfoVO)iter.next();
			if(line == curVO || line.getOprStatus() == 3 || line.getProduct() == null || parents.contains(line)){
				continue;
			}
			String lineStruId = line.getProduct().getStruId();
			if(lineStruId.length() > struId.length() && lineStruId.startsWith(struId)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * True when the list holds a line for the same account oid as costLine; a null list or a
	 * costLine without a subject gives false.
	 */
	private boolean hasSubjectLine(List lines, FinalECostLineVO costLine){
		if(lines == null || costLine.getCostSubjectP() == null){
			return false;
		}
		for(Object obj : lines){
			FinalECostLineVO line = (FinalECostLineVO)obj;
			if(line.getCostSubjectP() != null
					&& line.getCostSubjectP().getOid().equals(costLine.getCostSubjectP().getOid())){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Collects the leaf cost accounts (fundFlow 2) whose duty department is depart, each followed
	 * by its fundFlow 2 ancestors; an ancestor shared by several such leaves is added once per
	 * leaf. depart must be non-null.
	 */
	private List findSubejctLeafNodeByDep(Collection lines, DepartmentVO depart){
		List list = new ArrayList();
		if(lines != null && lines.size() > 0){
			for(Iterator iter = lines.iterator();iter.hasNext();){
				ProjectAccountLineVO pavo = (ProjectAccountLineVO)iter.next();
				if(pavo.isLeaf() && pavo.getAccountClassify() != null && pavo.getAccountClassify().getFundFlow() == 2
						&& pavo.getDutyDept() != null
						&& depart.getOid().equals(pavo.getDutyDept().getOid())){
					list.add(pavo);
					List parents = findParents(lines, pavo.getStruId());
					if(parents != null && parents.size() > 0){
						for(Object o : parents){
							ProjectAccountLineVO line = (ProjectAccountLineVO)o;
							if(line.getAccountClassify() != null && line.getAccountClassify().getFundFlow() == 2){
								list.add(line);
							}
						}
					}
				}
			}
		}else{
			return list;
		}
		return list;
	}
	
	/**
	 * Asks the control service getProjectAccountLatestVer for the newest account version of the
	 * project oid; the result may be null.
	 */
	private ProjectAccountVO getLatestProjectAccount(String project) throws BfpException{
		List list = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		list.add(param);
		ProjectAccountVO gavo = (ProjectAccountVO) this.InvokeCtrlService("getProjectAccountLatestVer", list);
		return gavo;
	}
	
	/**
	 * 解析成本科目树
	 * @param handlers
	 * @param ecost
	 * @param lines
	 * @param struId
	 * @param parentOid
	 * @throws BfpException
	 */
	private void parseSubjectLineHtml(StringBuffer handlers, FinalECostVO ecost, 
			Collection lines ,String struId, String parentOid) throws BfpException {
		// Depth-first walk of the cost accounts below struId: each child, in ascending struId
		// order, gets its row and then its own children's rows, so a parent row always precedes
		// its descendants. A child without a subject line gets a new one, its oid the current
		// milliseconds followed by the current line count, added under the current property;
		// getEcostLineBySubejct reads finalECostLine, so the two meet only when the current
		// property is that collection.
		List<ISimpleTreeVO> list = findTreeLinesNextLayer(lines, struId);
		list = sortTreeDatas(list, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((ISimpleTreeVO)o1).getStruId().compareTo(((ISimpleTreeVO)o2).getStruId());
				}
		});
		if(list != null && list.size() > 0){
			int i = 0;
			for (ISimpleTreeVO gavo : list) {
				i+=1;
				ProjectAccountLineVO pavo = (ProjectAccountLineVO) gavo;
				AccountClassifyVO accountClassify = pavo.getAccountClassify();
				if(accountClassify != null && accountClassify.getFundFlow() != -1 && accountClassify.getFundFlow() == 2){
					FinalECostLineVO linevo = getEcostLineBySubejct(ecost, pavo);
					if(linevo == null){
						linevo = (FinalECostLineVO) createNewDetailValueObject();
						Collection currentLines = ecost.getLine(this.getCurrentProperty());
						linevo.setOid(new StringBuilder().append(String.valueOf(new java.util.Date().getTime())).append(currentLines == null ? 0 : currentLines.size()).toString());
						linevo.setCostSubjectP(pavo);
						linevo.setParent(ecost);
						ecost.addLine(this.getCurrentProperty(), linevo);
					}
					handlers.append(parseSubjectTreeToOpenNode(linevo, parentOid, i)).append(",");
					// The children's rows carry this line's oid as their _parentId, which links
					// the tree in the grid.
					parseSubjectLineHtml(handlers, ecost, lines, pavo.getStruId(), linevo.getOid());
				} 
			}
		}
	}
	
	/**
	 * Finds the account whose struId is sruid without its last four characters, that is its direct
	 * parent; null for no match or empty input.
	 */
	private ProjectAccountLineVO getParentAccountBySubject(Collection lines, String sruid){
		ProjectAccountLineVO accountLine = null;
		if(lines != null && lines.size() > 0){
			for(Iterator iter = lines.iterator();iter.hasNext();){
				ProjectAccountLineVO line = (ProjectAccountLineVO)iter.next();
				String struid = line.getStruId();
				if(struid.length() + 4 == sruid.length() 
						&& sruid.substring(0, struid.length()).equals(struid) ){
					accountLine = line; break;
				}
			}
		}
		return accountLine;
	}
	
	/**
	 * Sorts in place and returns the same list; a null list is returned as null.
	 */
	protected List sortTreeDatas(List treeDatas,Comparator compare) {
		if (treeDatas == null)
			return treeDatas;
		Collections.sort(treeDatas, compare);
		return treeDatas; 
	}
	
	/**
	 * Builds one JSON row for a subject line. cost is the distribution and productUnShare is cost
	 * minus alreadyAmount; for a leaf subject the area is the top-level product area for its
	 * apportion type and buildUnit is cost over area. With cost 1000, alreadyAmount 600 and area
	 * 250 the row shows 1000.00, 400.00, 250.00 and 4.00. Non-leaf rows leave area and buildUnit
	 * blank, and a row given an empty oid gets no _parentId.
	 */
	private String parseSubjectTreeToOpenNode(IBfpValueObject hbdvo,String oid,
			int i) throws BfpException {
		StringBuilder node = new StringBuilder();
		FinalECostLineVO gavo = (FinalECostLineVO) hbdvo;

		BigDecimal cost = gavo.getDistribution() == null ? BigDecimal.ZERO : gavo.getDistribution();
		BigDecimal alreadyAmt = gavo.getAlreadyAmount() == null ? BigDecimal.ZERO : gavo.getAlreadyAmount();
		BigDecimal productUnShare = BigDecimal.ZERO;
		BigDecimal area = getTotalArea(gavo);
		BigDecimal buildUnit = BigDecimal.ZERO;
		if(area.compareTo(BigDecimal.ZERO) != 0){
			// Rounded half up to two places: 1000 over 300 gives 3.33, 1000 over 600 gives 1.67.
			buildUnit = cost.divide(area, 2, BigDecimal.ROUND_HALF_UP);
		}
		
		productUnShare = cost.subtract(alreadyAmt);
 
		node.append("{\"id\":").append("\"").append(gavo.getOid()).append("\",");
		node.append("\"struId\":\"").append(gavo.getCostSubjectP().getStruId() == null ? "" : gavo.getCostSubjectP().getStruId() )
			.append("\",");
		node.append("\"code\":\"").append(gavo.getCostSubjectP().getCode() == null ? "" : gavo.getCostSubjectP().getCode() ).append("\",");
		node.append("\"name\":\"").append(gavo.getCostSubjectP().getName() == null ? "" : gavo.getCostSubjectP().getName() ).append("\",");
		node.append("\"cost\":\"").append(cost.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		if(gavo.getCostSubjectP().isLeaf()){ 
			node.append("\"area\":\"").append(area.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
			node.append("\"buildUnit\":\"").append(buildUnit.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		}else{
			node.append("\"buildUnit\":\"\",");
			node.append("\"area\":\"\",");
		}
		// An apportion type of -1 is written as an empty string, any other value as its number.
		node.append("\"apportionType\":\"").append(gavo.getCostSubjectP().getApportionType() == -1 ? ""
				: gavo.getCostSubjectP().getApportionType()).append("\",");
		node.append("\"apportionTypeName\":\"").append(getApportionTypeNameByType(gavo.getCostSubjectP().getApportionType())).append("\",");
		if(!oid.equals("")){
			node.append("\"productUnShare\":\"").append(productUnShare.setScale(2, BigDecimal.ROUND_HALF_UP))
			.append("\",");
			node.append("\"_parentId\":\"").append(oid).append("\"}");
		}else{
			node.append("\"productUnShare\":\"").append(productUnShare.setScale(2, BigDecimal.ROUND_HALF_UP))
			.append("\"}");
		}
		  
		return node.toString();
	}
	
	/**
	 * Returns the display name for apportion types 1 to 4, the same numbering getArea uses to pick
	 * the building, occupy, saleable or usable area field; any other type gives an empty name.
	 */
	private String getApportionTypeNameByType(short type){
		String typeName = "";
		switch(type){
			case 1: 
				typeName = "建筑面积";
				break;
			case 2: 
				typeName = "占地面积";
				break;
			case 3: 
				typeName = "可售面积";
				break;
			case 4: 
				typeName = "套内面积";
				break;
		}
		return typeName;
	}
	
	/**
	 * Returns the first live subject line of the voucher tied to the same account oid, or null;
	 * every live line needs a subject, since its oid is read unchecked.
	 */
	private FinalECostLineVO getEcostLineBySubejct(FinalECostVO ecost, ProjectAccountLineVO pavo){
		FinalECostLineVO lineVO = null;
		Collection measueLines = ecost.getFinalECostLine();
		if(measueLines != null && measueLines.size() > 0){
			for(Iterator iter = measueLines.iterator();iter.hasNext();){
				FinalECostLineVO cmlvo = (FinalECostLineVO)iter.next();
				if(cmlvo.getOprStatus() == 3){
					continue;
				}
				if(cmlvo.getCostSubjectP().getOid().equals(pavo.getOid())){
					lineVO = cmlvo;
					break;
				}
			}
		}
		return lineVO;
	}

	/**
	 * Answers with the requested product oids that have no live cost line under the subject line
	 * yet, comma-joined in request order: for oids "a,b,c" where b already has a line the answer
	 * is "a,c". A voucher without a product structure gets it loaded from the product parameter.
	 * It returns without any answer when the subject line or the structure cannot be found, and
	 * oids must be present whenever parent is set.
	 */
	public void addProductList() throws BfpException{
		this.setUiEvent(true);
		FinalECostVO gavo = (FinalECostVO)this.getValueObject();
		String oids = getParameter("oids");
		String parent = getParameter("parent") == null ? "" : getParameter("parent");
		String productOid = getParameter("product") == null ? "" : getParameter("product");
		String initOids = "";
		if(!parent.equals("")){
			FinalECostLineVO cmlvo = (FinalECostLineVO) this.getLineVOByOid(gavo.getFinalECostLine(), parent);
			if(cmlvo == null) return;
			String[] productOids = oids.split("\\,");
			ProductStructVO structVO = gavo.getProduct();
			if(structVO == null){
				structVO = this.getProductStructByOid(productOid);
				if(structVO == null) return;
				gavo.setProduct(structVO);
			}
			Collection productLines = structVO.getProductStructLine();
			Collection infoLines = cmlvo.getFinalProductCostInfo();
			List costInfos = new ArrayList();
			for(int i = 0;i < productOids.length;i++){
				FinalProductCostInfoVO infoVO = this.getProductShareProduct(infoLines, productOids[i]);
				if(infoVO == null){
					initOids = new StringBuilder().append(initOids).append(productOids[i]).append(",").toString();
				}
			}
			// Drops the trailing comma; when no oid is new the answer stays empty.
			if(initOids.indexOf(",") != -1){
				initOids = initOids.substring(0, initOids.lastIndexOf(","));
			}
		}
		this.addInitData("returnValue", initOids);
	}	
	
	/**
	 * Asks getProductStructLatestVerByProject for the newest product structure of the project oid.
	 */
	private ProductStructVO getProductStructNewVer(String project) throws BfpException{
		ProductStructVO gavo = null;
		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		listParam.add(param);
		gavo = (ProductStructVO) InvokeCtrlService("getProductStructLatestVerByProject", listParam);
		return gavo;
	}
	
	/**
	 * 初始化产品树
	 * @throws BfpException 
	 */
	public void initialProductLine() throws BfpException{
		// Writes a JSON array of blank rows, id empty and cost 0.00, one per product oid in
		// productOids, sorted by struId, each with the area for the apportion type of the subject
		// line named by parent. Nothing is added to the voucher here; saveProductNode creates a
		// line for each saved row whose id matches no line. The subject line must exist, and the
		// voucher needs a project when no structure is loaded yet.
		StringBuffer handlers = new StringBuffer();
		StringBuffer json = new StringBuffer();
		FinalECostVO gavo = (FinalECostVO)this.getValueObject();
		String oids = this.getParameter("productOids");
		String parent = this.getParameter("parent");
		String[] productOids = null;
		// A value without a comma becomes a one-element array; null or empty input leaves
		// productOids null, which yields "[]".
		if(oids != null && !oids.equals("")){
			if(oids.indexOf(",") != -1){
				productOids = oids.split("\\,");
			}else{
				productOids = new String[]{oids};
			}
		}
		ProductStructVO structVO = gavo.getProduct();
		if(structVO == null){
			structVO = this.getProductStructNewVer(gavo.getProject().getOid());
			gavo.setProduct(structVO);
		}
		Collection productLines = structVO.getProductStructLine();
		FinalECostLineVO cmlvo = (FinalECostLineVO) this.getLineVOByOid(gavo.getFinalECostLine(), parent);
		Collection infoLines = cmlvo.getFinalProductCostInfo();
		List nodesList = new ArrayList();
		if(productOids != null){
			for(int i = 0;i < productOids.length; i++){
				// Oids not found among the live structure lines are skipped without notice.
				ProductStructLineVO structLine = (ProductStructLineVO)this.getLineVOByOid(productLines, productOids[i]);
				if(structLine != null){
					nodesList.add(structLine);
				}
			}
			nodesList = sortTreeDatas(nodesList, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((ProductStructLineVO)o1).getStruId().compareTo(((ProductStructLineVO)o2).getStruId());
				}
			});
			if(nodesList != null && nodesList .size() > 0){
				for(Object obj : nodesList){
					ProductStructLineVO structLine = (ProductStructLineVO)obj;
					handlers.append("{\"id\":\"\",");
					handlers.append("\"struId\":\"").append(structLine.getStruId() == null ? "" : structLine.getStruId()).append("\",");
					handlers.append("\"productId\":\"").append(structLine.getOid() == null ? "" : structLine.getOid()).append("\",");
					handlers.append("\"code\":\"").append(structLine.getCode() == null ? "" : structLine.getCode()).append("\",");
					handlers.append("\"area\":\"").append(this.getAreaByApportionType(structLine, cmlvo.getCostSubjectP().getApportionType())).append("\",");
					handlers.append("\"name\":\"").append(structLine.getName() == null ? "" : structLine.getName()).append("\",");
					handlers.append("\"cost\":\"0.00").append("\",");
					handlers.append("\"buildUnit\":\"0.00\"},");
				}
				json.append("[").append(handlers.toString().substring(0, handlers.toString().lastIndexOf(","))).append("]");
			}else{
				json = json.append("[]");
			}
		}else{
			json = json.append("[]");
		}
        try {
                HttpServletResponse rep = getResponse();
                rep.setContentType("text/html;charset=gbk");
                rep.getWriter().println(json.toString());
        } catch (IOException e) {
                e.printStackTrace();
        } 
	}
	
	/**
	 * Splits a subject line's distribution over the selected products by area, replacing any
	 * earlier split. Top-level selected products share the distribution in proportion to their
	 * areas; shareProduct then splits each product's amount among its selected direct children,
	 * level by level. Only products reached through selected ancestors get an amount and a line,
	 * so a selected child whose parent is not selected is left out. Afterwards alreadyAmount
	 * equals the distribution and upSubjectParent refreshes every ancestor subject line.
	 */
	public void autoShare() throws BfpException{
		this.setUiEvent(true);
		String oids = getParameter("oids");			   // 所选产品oids
		String parent = getParameter("parent");        // 科目行oid
		if(oids != null && !oids.equals("") 
				&& parent != null && !parent.equals("")){
			FinalECostVO ecost = (FinalECostVO) this.getValueObject();
			Collection<FinalECostLineVO> ecostLines = ecost.getFinalECostLine();
			FinalECostLineVO costline = (FinalECostLineVO) this.getLineVOByOid(ecostLines, parent);
			if(costline != null){
				// 清除科目下的所有产品费用信息，重新分摊
				clearProductInfo(costline);
				Collection productLineInfos = costline.getFinalProductCostInfo();
				String[] productOids = null;
				List pcostInfo = new ArrayList();
				MClass subjectMclass = getDetailMClass("finalECostLine");
				MClass productMclass = getDetailMClass("finalECostLine.finalProductCostInfo");
				
				ProductStructVO structVO = ecost.getProduct();
				if(structVO == null){
					structVO = this.getProductStructNewVer(ecost.getProject().getOid());
					ecost.setProduct(structVO);
				}
				Collection productLines = structVO.getProductStructLine();
				if(oids.indexOf(",") != -1){
					productOids = oids.split("\\,");
				}else{
					productOids = new String[]{oids};
				}
				// Each product oid becomes a fresh cost line, oid the current milliseconds
				// followed by the index; the oids must name live structure lines, since each
				// line's product struId is read below.
				for(int i = 0;i < productOids.length;i++){
					FinalProductCostInfoVO productCost = (FinalProductCostInfoVO) createNewDetailValueObject(productMclass);
					productCost.setOid(new StringBuilder().append(String.valueOf(System.currentTimeMillis())).append(i).toString());
					productCost.setProduct((ProductStructLineVO) getLineVOByOid(productLines, productOids[i]));
					pcostInfo.add(productCost);
				}
				if(pcostInfo.size() > 0){
					BigDecimal totalAmount = costline.getDistribution() == null ? BigDecimal.ZERO : costline.getDistribution();
					// Only top-level products count toward the area base here; deeper ones are
					// shared out within their parent by shareProduct.
					BigDecimal totalArea = BigDecimal.ZERO;
					for(Object obj : pcostInfo){
						FinalProductCostInfoVO costInfoVO  = (FinalProductCostInfoVO) obj;
						if(costInfoVO.getProduct().getStruId().length() == 4){
							totalArea = totalArea.add(this.getArea(costInfoVO.getProduct(), costline.getCostSubjectP().getApportionType()));
						}
					}
					// findNextLayerByStruId with an empty prefix returns the selected top-level
					// products, those whose struId has four characters.
					List costInfoList = findNextLayerByStruId(pcostInfo, "");
					int i = 0;
					BigDecimal addAmount = BigDecimal.ZERO;
					for(Object obj : costInfoList){
						BigDecimal amount = BigDecimal.ZERO;
						FinalProductCostInfoVO costInfoVO  = (FinalProductCostInfoVO) obj;
						BigDecimal area = this.getArea(costInfoVO.getProduct(), costline.getCostSubjectP().getApportionType());
						BigDecimal scale = BigDecimal.ZERO;
						if(totalArea.compareTo(BigDecimal.ZERO) != 0){
							// The scale is rounded to two places before it multiplies the total:
							// areas 300 and 100 give scale 0.75 for the first, so 1000 becomes
							// 750.00 and the last product gets 250.00.
							scale = area.divide(totalArea, 2 ,BigDecimal.ROUND_HALF_UP); 
						}
						// The last product takes whatever is left of the total instead of its own
						// share, so that rounding in the two-decimal scale cannot lose or add
						// money. With 100.00 over three equal areas the scale is 0.33 each, the
						// first two get 33.00 and the last gets 34.00. The index is checked
						// against the size of costInfoList.
						if(i == costInfoList.size() -1){
							amount = totalAmount.subtract(addAmount);
						}else{
							amount = totalAmount.multiply(scale);
							addAmount = addAmount.add(amount);
						}
						costInfoVO.setAmount(amount);
						costInfoVO.setParent(costline);
						costline.addLine("finalProductCostInfo", costInfoVO);
						// The product's own amount becomes the total shared among its selected
						// direct children.
						shareProduct(pcostInfo, costInfoVO.getProduct().getStruId(), amount, costline);
						i+=1;	
					}
					costline.setAlreadyAmount(costline.getDistribution());
					// Ancestor subject lines are rebuilt from their children only after this
					// leaf's alreadyAmount is set, so their sums include it.
					upSubjectParent(costline, subjectMclass);
				}
			}
		}
		this.addInitData("returnValue", true);
	}
	
	
	/**
	 * Splits totalAmount among the selected direct children of struId by area, the last child
	 * taking the remainder, then recurses into each child. It changes nothing when struId has no
	 * selected children, which ends the recursion at the selected leaves.
	 */
	private void shareProduct(List pcostInfo, String struId, BigDecimal totalAmount, FinalECostLineVO costline) throws BfpException{
		List costInfoList = findNextLayerByStruId(pcostInfo, struId);
		if(costInfoList != null && costInfoList.size() > 0){
			BigDecimal totalArea = BigDecimal.ZERO;
			for(Object obj : costInfoList){
				FinalProductCostInfoVO costInfoVO  = (FinalProductCostInfoVO) obj;
				// This repeats the direct-child test findNextLayerByStruId already applied, so
				// every listed child adds to the area base.
				if(costInfoVO.getProduct().getStruId().length() == struId.length() + 4 
						&& costInfoVO.getProduct().getStruId().substring(0, struId.length()).equals(struId)){
					totalArea = totalArea.add(this.getArea(costInfoVO.getProduct(), costline.getCostSubjectP().getApportionType()));
				}
			}
			int i = 0;
			BigDecimal addAmount = BigDecimal.ZERO;
			for(Object obj : costInfoList){
				BigDecimal amount = BigDecimal.ZERO;
				FinalProductCostInfoVO costInfoVO  = (FinalProductCostInfoVO) obj;
				BigDecimal area = this.getArea(costInfoVO.getProduct(), costline.getCostSubjectP().getApportionType());
				BigDecimal scale = BigDecimal.ZERO;
				if(totalArea.compareTo(BigDecimal.ZERO) != 0){
					scale = area.divide(totalArea, 2 ,BigDecimal.ROUND_HALF_UP); 
				}
				if(i == costInfoList.size() -1){
					amount = totalAmount.subtract(addAmount);
				}else{
					amount = totalAmount.multiply(scale);
					addAmount = addAmount.add(amount);
				}
				costInfoVO.setAmount(amount);
				costInfoVO.setParent(costline);
				costline.addLine("finalProductCostInfo", costInfoVO);
				shareProduct(pcostInfo, costInfoVO.getProduct().getStruId(), amount, costline);
				i+=1;
			}			
		}
	}

	/**
	 * Returns the cost lines, live and with a product, whose struId is exactly four characters
	 * longer than struId and starts with it; an empty struId gives the top level, and null or
	 * empty input an empty list.
	 */
	private List findNextLayerByStruId(List list, String struId){
		List nodesList = new ArrayList();
		if(list != null && list.size() > 0){
			FinalProductCostInfoVO costInfo = null;
			String strId = null;
			for(int i = 0;i < list.size();i++){
				costInfo = (FinalProductCostInfoVO)list.get(i);
				if(costInfo.getOprStatus() == 3 
						|| costInfo.getProduct() == null){
					continue;
				}
				strId = costInfo.getProduct().getStruId();
				if(strId.length() == struId.length() +4 
						&& strId.substring(0, struId.length()).equals(struId)){
					nodesList.add(costInfo);
				}
			}
		}else{
			return nodesList;
		}
		return nodesList;
	}
	
	/**
	 * 根据科目获取科目行
	 * @param shareLines
	 * @param subject
	 * @return
	 * @throws BfpException
	 */
	private FinalECostLineVO getShareLineBySubject(Collection<FinalECostLineVO> shareLines, String 
			subject) throws BfpException{	
		// Returns the first live subject line whose account oid equals subject, or null; callers
		// pass an account oid, not a line oid.
		FinalECostLineVO lineVO = null;
		if(shareLines != null && shareLines.size() > 0){
			FinalECostLineVO shareLine;
			Iterator<FinalECostLineVO> iter = shareLines.iterator();
			while(iter.hasNext()){
				shareLine = iter.next();
				if(shareLine.getOprStatus() == 3){
					continue;
				}
				if(shareLine.getCostSubjectP().getOid().equals(subject) ){
					lineVO = shareLine;
					break;
				}
			}
		}
		return lineVO;
	}
	
	/**
	 * 根据Struid获取上级科目
	 * @param subjectList
	 * @param struid
	 * @return
	 * @throws BfpException
	 */
	private ProjectAccountLineVO getParentByStruid(Collection<ProjectAccountLineVO> subjectList, String struid) throws BfpException{	
		// Returns the account whose struId equals struid without its last four characters, or
		// null; struid must have at least four characters.
		ProjectAccountLineVO costSubejct = null;
		if(subjectList != null && subjectList.size() > 0){
			ProjectAccountLineVO subject;
			Iterator<ProjectAccountLineVO> iter = subjectList.iterator();
			while(iter.hasNext()){
				subject = iter.next();
				if(struid.substring(0, struid.length() - 4).equals(subject.getStruId())){
					costSubejct = subject;
					break;
				}
			}
		}
		return costSubejct;
	}
	
	/**
	 * 自下而上更新上级科目行
	 * @param shareLine
	 * @param shareLineMclass
	 * @throws BfpException
	 */
	private void upSubjectParent(FinalECostLineVO shareLine, MClass shareLineMclass) throws BfpException{
		// Walks up from a subject line, one level per call, until a top-level struId of four
		// characters is reached. The parent account is looked up among the lines of the account
		// the subject belongs to; its subject line is found or created and set to the sum of its
		// direct children, amount, distribution and sumOfMoney from their amounts and
		// alreadyAmount from theirs. Children at 300 and 200 with alreadyAmount 300 and 0 give a
		// parent of 500 with 300. That parent account must exist.
		ProjectAccountLineVO costSubject = shareLine.getCostSubjectP();
		String struid = costSubject.getStruId();
		if(struid.length() != 4){
			FinalECostVO share = shareLine.getParent();
			Collection<FinalECostLineVO> shareLines = share.getFinalECostLine();
			ProjectAccountLineVO parent = this.getParentByStruid(costSubject.getParent().getProjectAccountLine(), struid);
			FinalECostLineVO linevo = getShareLineBySubject(shareLines, parent.getOid());
			BigDecimal totalAmt = BigDecimal.ZERO;
			BigDecimal totalAlAmt = BigDecimal.ZERO;
			if(linevo == null){
				linevo = (FinalECostLineVO) this.createNewDetailValueObject(shareLineMclass);
				// A parent line made here gets the millisecond time followed by the current
				// number of subject lines, so parents made in the same millisecond stay apart.
				linevo.setOid(new StringBuilder().append(String.valueOf(new java.util.Date().getTime())).append(shareLines == null ? 0 : shareLines.size()).toString());
				linevo.setCostSubjectP(parent);
				linevo.setParent(share);
				share.addLine("finalECostLine", linevo);
				List list = findSubjectShareLineNextLayer(shareLines, parent.getStruId());
				// The new line sits at the parent's level, so the search for children one level
				// below does not count it.
				for(Object obj : list){
					FinalECostLineVO csvo = (FinalECostLineVO)obj;
					totalAmt = totalAmt.add(csvo.getAmount() == null ? BigDecimal.ZERO : csvo.getAmount());
					totalAlAmt = totalAlAmt.add(csvo.getAlreadyAmount() == null ? BigDecimal.ZERO : csvo.getAlreadyAmount());
					
				}
				linevo.setAmount(totalAmt);
				linevo.setDistribution(totalAmt);
				linevo.setSumOfMoney(totalAmt);
				linevo.setAlreadyAmount(totalAlAmt);
			}else{
				List list = findSubjectShareLineNextLayer(shareLines, parent.getStruId());
				for(Object obj : list){
					FinalECostLineVO csvo = (FinalECostLineVO)obj;
					totalAmt = totalAmt.add(csvo.getAmount() == null ? BigDecimal.ZERO : csvo.getAmount());
					totalAlAmt = totalAlAmt.add(csvo.getAlreadyAmount() == null ? BigDecimal.ZERO : csvo.getAlreadyAmount());
				}
				linevo.setAmount(totalAmt);
				linevo.setDistribution(totalAmt);
				linevo.setSumOfMoney(totalAmt);
				linevo.setAlreadyAmount(totalAlAmt);
			}  
			upSubjectParent(linevo, shareLineMclass);
		}
	}
	
	/**
	 * 自下而上更新上级产品行
	 * @param productLine
	 * @param shareLineInfoMclass
	 * @throws BfpException
	 */
	private void upProductParent(FinalProductCostInfoVO productLine, MClass shareLineInfoMclass) throws BfpException{
		// Walks up from a product cost line the way upSubjectParent does for subjects, setting
		// each ancestor's amount to the sum of its direct children's amounts; a line without
		// product or at the top level ends the walk. A created parent's oid is the current
		// milliseconds alone.
		ProductStructLineVO product = productLine.getProduct();
		if(product != null){
			String struid = product.getStruId();
			if(struid.length() != 4){
				FinalECostLineVO shareLine = productLine.getParent();
				Collection<FinalProductCostInfoVO> productLines = shareLine.getFinalProductCostInfo();
				ProductStructLineVO parent = getParentProductByStruid(product.getParent().getProductStructLine(), struid);
				FinalProductCostInfoVO linevo = getProductLineByProduct(shareLine, parent.getOid());
				BigDecimal totalAmt = BigDecimal.ZERO;
				if(linevo == null){
					linevo = (FinalProductCostInfoVO) this.createNewDetailValueObject(shareLineInfoMclass);
					linevo.setOid(String.valueOf(new java.util.Date().getTime()));
					linevo.setProduct(parent);
					linevo.setParent(shareLine);
					shareLine.addLine("finalProductCostInfo", linevo);
					List list = findProductLineNextLayer(productLines, parent.getStruId());
					for(Object obj : list){
						FinalProductCostInfoVO csvo = (FinalProductCostInfoVO)obj;
						totalAmt = totalAmt.add(csvo.getAmount() == null ? BigDecimal.ZERO : csvo.getAmount());
					}
					linevo.setAmount(totalAmt);
				}else{
					List list = findProductLineNextLayer(productLines, parent.getStruId());
					for(Object obj : list){
						FinalProductCostInfoVO csvo = (FinalProductCostInfoVO)obj;
						totalAmt = totalAmt.add(csvo.getAmount() == null ? BigDecimal.ZERO : csvo.getAmount());
					}
					linevo.setAmount(totalAmt);
				}  
				upProductParent(linevo, shareLineInfoMclass);
			}
		}
	}
	
	/**
	 * Returns the structure line whose struId equals struid without its last four characters, or
	 * null.
	 */
	protected ProductStructLineVO getParentProductByStruid(Collection<ProductStructLineVO> productList, String struid) throws BfpException{	
		ProductStructLineVO product = null;
		if(productList != null && productList.size() > 0){
			ProductStructLineVO ppvo;
			Iterator<ProductStructLineVO> iter = productList.iterator();
			while(iter.hasNext()){
				ppvo = iter.next();
				if(struid.substring(0, struid.length() - 4).equals(ppvo.getStruId())){
					product = ppvo;
					break;
				}
			}
		}
		return product;
	}
	
	/**
	 * Returns the first live cost line of the subject line whose product oid equals product; every
	 * live line needs a product.
	 */
	public FinalProductCostInfoVO getProductLineByProduct(FinalECostLineVO shareLine, String product) throws BfpException{
		FinalProductCostInfoVO lineVO = null;
		Collection<FinalProductCostInfoVO>  productLines = shareLine.getFinalProductCostInfo();
		if(productLines != null && productLines.size() > 0){
			FinalProductCostInfoVO productLine;
			Iterator<FinalProductCostInfoVO> iter = productLines.iterator();
			while(iter.hasNext()){
				productLine = iter.next();
				if(productLine.getOprStatus() == 3){
					continue;
				}
				if(productLine.getProduct().getOid().equals(product)){
					lineVO = productLine;
					break;
				}
			}
		}
		return lineVO;
	}
	
	/**
	 * Picks the area field matching the apportion type: 1 building, 2 occupy, 3 saleable, 4
	 * usable; other types, a null field or a null structure give 0. getAreaByApportionType and
	 * getTotalArea use the same mapping.
	 */
	protected BigDecimal getArea(ProductStructLineVO struct, short apportionType) throws BfpException{
		if(struct == null){
			return BigDecimal.ZERO;
		}
		BigDecimal area = BigDecimal.ZERO;
		//建筑面积 -面积
		switch(apportionType){
			case 1: area = struct.getBuildingArea() == null ? BigDecimal.ZERO : struct.getBuildingArea();
					break;
			case 2: area = struct.getOccupyArea() == null ? BigDecimal.ZERO : struct.getOccupyArea();
					break;
			case 3: area = struct.getSaleableArea() == null ? BigDecimal.ZERO : struct.getSaleableArea();
					break;
			case 4: area = struct.getUsableArea() == null ? BigDecimal.ZERO : struct.getUsableArea();
					break;
		}
		return area;	 
	}
	
	/**
	 * Drops the subject line's product cost lines, removing those where the line or the voucher
	 * has oprStatus 1 and marking the rest 3; the subject's own amounts are not touched here.
	 */
	private void clearProductInfo(FinalECostLineVO costline){
		Collection<FinalProductCostInfoVO> productCostInfo = costline.getFinalProductCostInfo();
		FinalECostVO ecost = costline.getParent();
		if(productCostInfo != null && productCostInfo.size() >0){
			for(Iterator<FinalProductCostInfoVO> iter = productCostInfo.iterator();iter.hasNext();){
				FinalProductCostInfoVO productCost = iter.next();
				if(ecost.getOprStatus() == 1 || productCost.getOprStatus() == 1){
					iter.remove();
				}else{
					productCost.setOprStatus((short) 3);
				}
			}
		}
	}
	
	/**
	 * The ancestors are searched in lines, which the caller fills with product structure lines,
	 * not cost lines. Each new line's oid is the saved line's oid followed by the ancestor's
	 * position in that list, counted over skipped ancestors too, so "X5" with two new ancestors
	 * gives "X51" and "X52". Amounts are left unset; updateProductParentNode fills them after the
	 * row is saved.
	 */
	private void initProductParentLineByNode(Collection lines, FinalProductCostInfoVO lineInfo,
			FinalECostLineVO measurLine) throws BfpException{
		ProductStructLineVO structVO = lineInfo.getProduct();
		// A new line is made for every ancestor of the product that has no live line yet.
		List structs = findParents(lines, structVO.getStruId());
		if(structs != null && structs.size() > 0){
			int i = 0;
			for(Object obj : structs){
				i ++;
				if(getProductShareProduct(measurLine.getFinalProductCostInfo(), ((ProductStructLineVO)obj).getOid()) != null){
					continue;
				}
				FinalProductCostInfoVO cminfo =  (FinalProductCostInfoVO) createNewDetailValueObject();
				ProductStructLineVO lineVO = (ProductStructLineVO)obj;
				cminfo.setProduct(lineVO);
				cminfo.setParent(measurLine);
				cminfo.setOid(new StringBuilder().append(lineInfo.getOid()).append(i).toString());
				measurLine.addLine(this.getCurrentProperty(), cminfo);
			}
		}
	}

	/**
	 * 绘制产品树
	 * @throws BfpException
	 */
	public void initProductList() throws BfpException{
		// Writes the product grid of the subject line named by parentLine as JSON. Only live leaf
		// products become rows, so total is the leaf count, while the footer sums the top-level
		// lines. A missing parameter, an unknown subject line or a subject without products all
		// give the same empty result.
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		FinalECostVO gavo = (FinalECostVO)this.getValueObject();
		
			String parent = getParameter("parentLine") == null ? "" : getParameter("parentLine");
			if(!parent.equals("")){
				FinalECostLineVO cmlvo = (FinalECostLineVO) this.getLineVOByOid(gavo.getFinalECostLine(), parent);
				if(cmlvo != null){
					Collection infoLines = cmlvo.getFinalProductCostInfo();
					if(infoLines != null && infoLines.size() > 0){
						List nodeList = getProductLeafNodes(infoLines);
						this.parseProductLineHtml(handlers, nodeList);
						treeJson.append("{\"total\":").append(nodeList.size()).append(",\"rows\":[");
						if(!handlers.toString().equals(""))treeJson.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(",")));
						treeJson.append("],\"footer\":").append(parseProductFooter(infoLines)).append("}");
					}else{
						treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
					}
				}else{
					treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
				}
			}else{
				treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
			}

        try {
                HttpServletResponse rep = getResponse();
                rep.setContentType("text/html;charset=gbk");
                rep.getWriter().println(treeJson.toString());
        } catch (IOException e) {
                e.printStackTrace();
        } 
	}
	
	/**
	 * 获取科目行下的末级产品行
	 * @param lines
	 * @return
	 */
	private List getProductLeafNodes(Collection lines){
		// Live cost lines whose product is a leaf; lines without a product are skipped.
		List list = new ArrayList();
		if(lines != null && lines.size() > 0){
			for(Iterator iter = lines.iterator();iter.hasNext();){
				FinalProductCostInfoVO cmlinvo = (FinalProductCostInfoVO)iter.next();
				if(cmlinvo.getOprStatus() == 3
						|| cmlinvo.getProduct() == null) continue;
				if(cmlinvo.getProduct().isLeaf()){
					list.add(cmlinvo);
				}
			}
		}else{
			return list;
		}
		return list;
	}

	
	/**
	 * Live subject lines whose account is a leaf; lines without an account are skipped.
	 */
	private List getCostSubjectPLeafNodes(Collection lines){
		List list = new ArrayList();
		if(lines != null && lines.size() > 0){
			for(Iterator iter = lines.iterator();iter.hasNext();){
				FinalECostLineVO cmlinvo = (FinalECostLineVO)iter.next();
				if(cmlinvo.getOprStatus() == 3
						|| cmlinvo.getCostSubjectP() == null) continue;
				if(cmlinvo.getCostSubjectP().isLeaf()){
					list.add(cmlinvo);
				}
			}
		}else{
			return list;
		}
		return list;
	}
	
	/**
	 * Returns the first live cost line with a product whose oid equals product, or null.
	 */
	private FinalProductCostInfoVO getProductShareProduct(Collection lines, String product){
		FinalProductCostInfoVO infoVO = null;
		if(lines != null && lines.size() > 0){
			for(Iterator iter = lines.iterator();iter.hasNext();){
				FinalProductCostInfoVO cmlvo = (FinalProductCostInfoVO)iter.next();
				if(cmlvo.getOprStatus() == 3
						|| cmlvo.getProduct() == null) continue;
				if(cmlvo.getProduct().getOid().equals(product)){
					infoVO = cmlvo;
					break;
				}
			}
		}
		return infoVO;
	}
	
	/**
	 * Sorts the given list in place by product struId and appends each row followed by a comma,
	 * which the caller trims.
	 */
	private void parseProductLineHtml(StringBuffer handlers, List list) throws BfpException {
		list = sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((FinalProductCostInfoVO)o1).getProduct().getStruId().compareTo(
						((FinalProductCostInfoVO)o2).getProduct().getStruId());
			}
		});
		if(list != null && list.size() > 0){
			for (Object gavo : list) { 
				FinalProductCostInfoVO cmlinfo = (FinalProductCostInfoVO)gavo; 
				handlers.append(parseProductToOpenNode(cmlinfo)).append(",");
			}
		}
	}
	
	/**
	 * Builds one JSON row for a product cost line, with the area for the apportion type of its
	 * subject line, so the line needs a parent with an account. Unlike the subject rows, cost is
	 * rounded half even: 2.345 shows as 2.34, where half up would give 2.35.
	 */
	private String parseProductToOpenNode(IBfpValueObject hbdvo) throws BfpException {
		StringBuilder node = new StringBuilder();
		FinalProductCostInfoVO gavo = (FinalProductCostInfoVO) hbdvo; 
		
		node.append("{\"id\":").append("\"").append(gavo.getOid()).append("\",");
		node.append("\"struId\":\"").append(gavo.getProduct().getStruId() == null ? "" : gavo.getProduct().getStruId() )
			.append("\",");
		node.append("\"productId\":\"").append(gavo.getProduct().getOid() == null ? "" : gavo.getProduct().getOid() )
		.append("\",");
		node.append("\"code\":\"").append(gavo.getProduct().getCode() == null ? "" : gavo.getProduct().getCode() ).append("\",");
		node.append("\"area\":\"").append(this.getAreaByApportionType(gavo.getProduct(), gavo.getParent().getCostSubjectP().getApportionType()))
		  .append("\",");
		node.append("\"name\":\"").append(gavo.getProduct().getName() == null ? "" : gavo.getProduct().getName() ).append("\",");
		node.append("\"cost\":\"").append(gavo.getAmount() == null ? "0.00" : gavo.getAmount().setScale(2, BigDecimal.ROUND_HALF_EVEN)).append("\"}");
		 
		return node.toString();
	}	
	
	/**
	 * Sums amount and alreadyAmount over live top-level subject lines only, since lower lines are
	 * already inside their ancestors' sums, and reports the difference as productUnShare: 1500 and
	 * 900 give cost 1500.00 and productUnShare 600.00. It returns the footer key with its array,
	 * while parseProductFooter returns the array alone.
	 */
	private String parseSubejctFooter(Collection lines){
		StringBuffer buffer = new StringBuffer();
		BigDecimal totalCost = BigDecimal.ZERO;
		BigDecimal totalAlreadyAmt = BigDecimal.ZERO;
		BigDecimal totalUnshare = BigDecimal.ZERO;
		if(lines != null && lines.size() > 0){
			for(Iterator iter = lines.iterator();iter.hasNext();){
				FinalECostLineVO line = (FinalECostLineVO)iter.next();
				if(line.getOprStatus() == 3
						|| line.getCostSubjectP().getStruId().length() != 4) continue;
				BigDecimal cost = line.getAmount() == null ? BigDecimal.ZERO : line.getAmount();
				BigDecimal alreadyAmt= line.getAlreadyAmount() == null ? BigDecimal.ZERO : line.getAlreadyAmount();
				totalCost = totalCost.add(cost);
				totalAlreadyAmt = totalAlreadyAmt.add(alreadyAmt);
			}
		}
		totalUnshare = totalCost.subtract(totalAlreadyAmt);
		buffer.append(new StringBuilder("\"footer\":[{\"code\":\"合计\",\"cost\":\"")
				.append(totalCost.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\"").toString());
		buffer.append(new StringBuilder(",\"productUnShare\":\"")
				.append(totalUnshare.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\"").toString());
		buffer.append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}

	/**
	 * Sums the live top-level product cost lines and returns only the footer array; every live
	 * line needs a product.
	 */
	private String parseProductFooter(Collection lines){
		StringBuffer buffer = new StringBuffer();
		BigDecimal totalCost = BigDecimal.ZERO;
		if(lines != null && lines.size()  > 0){
			for(Iterator iter = lines.iterator();iter.hasNext();){
				FinalProductCostInfoVO line = (FinalProductCostInfoVO)iter.next();
				if(line.getOprStatus() == 3
						|| line.getProduct().getStruId().length() != 4) continue;
				BigDecimal cost = line.getAmount() == null ? BigDecimal.ZERO : line.getAmount();
				totalCost = totalCost.add(cost);
			}
		}
		buffer.append(new StringBuilder("[{\"code\":\"合计\",\"cost\":\"")
				.append(totalCost.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\"").toString());
		buffer.append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}
	
	/**
	 * Imports subject lines from an uploaded spreadsheet in the generic transfer format. The file
	 * is read into columns, each row becomes a subject line, and when the voucher already has
	 * lines only the rows validateData accepts are kept. Kept rows get a new oid, oprStatus 1,
	 * status 3 and the voucher as parent before joining its lines. Messages and any exception text
	 * end up in errLog.
	 */
	@Override
	public void importDataFromExcel(){
		StringBuffer sb = new StringBuffer();
		try {
			List fileItemList = (List) getBfpActivityContext().get("importDataFile");
			if (fileItemList != null && fileItemList.size() > 0) {
				String path = ServletActionContext.getRequest().getSession()
						.getServletContext().getRealPath("/");
				// The upload folder under the web application root is passed to the reader with
				// the file items, and the detail line class decides which columns are read.
				Map dataMap=TransferDataUtils._singleton().getImportData(createNewDetailValueObject().getMClass(), 
										fileItemList, (new StringBuilder()).append(path).append("upload").toString());
				FinalECostVO ptv = (FinalECostVO)this.getValueObject();
				Map resultMap = getExcelDataByClassAndMap(createNewDetailValueObject().getMClass(), dataMap);
				List<FinalECostLineVO> list = (List<FinalECostLineVO>) resultMap.get("data");
				StringBuffer buffer = new StringBuffer();
				Collection<FinalECostLineVO> col = ptv.getLine("finalECostLine");
				List ecostlist = new ArrayList();
				if(col != null && col.size() > 0){
					ecostlist.addAll(col);
				}
				List<FinalECostLineVO> newList = new ArrayList<FinalECostLineVO>();
				if(ecostlist != null && ecostlist.size() > 0){
					// validateData receives the existing lines first and the imported ones second.
					newList = validateData(ecostlist, list, buffer);	
				}else{
					newList = list;
				}
				
				String message = (String) resultMap.get("message");
				
				// Existing lines for the subjects of the kept rows are cleared before the imported
				// ones are added: status-1 lines are removed and the rest marked status 3.
				if (col != null) {
					for (Iterator<FinalECostLineVO> iter = col.iterator(); iter.hasNext();) {
						FinalECostLineVO accountLine = iter.next();
						if (!hasSubjectLine(newList, accountLine)) {
							continue;
						}
						if (accountLine.getOprStatus() == 1) {
							iter.remove();
						} else {
							accountLine.setOprStatus((short) 3);
						}
					}
				} else {
					col = new HashSet();
				}
				int i = 0;
				for (FinalECostLineVO ptlv : newList) {
					// The oid is the current milliseconds plus the row index as a number, so rows
					// 0, 1 and 2 at millisecond 5000 get "5000", "5001" and "5002".
					String oid = String.valueOf(System.currentTimeMillis() + i);
					ptlv.setOid(oid);
					ptlv.setOprStatus((short) 1);
					ptlv.setStatus((short) 3);
					ptlv.setParent(ptv);
					col.add(ptlv);
					i++;
				}
				ptv.setLine("finalECostLine", col);
				
				enrollOprValueObject(ptv);
				addInitData("oprValueObject",ptv);
				// Line breaks in the per-subject messages are turned into a backslash followed by
				// n.
				sb.append(message).append(buffer.toString().replace("\n", "\\n"));
				
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		addInitData("errLog", sb == null ? "" : sb.toString());
	}
	
	
	/**
	 * 自动科目内分
	 * @throws BfpException
	 */
	public void shareSubject() throws BfpException{
		// subjectOids are account oids; each names the live subject line of that account, and only
		// leaf accounts are shared. productOids is passed on unchanged and must be present when
		// any subject is selected.
		this.setUiEvent(true);
		FinalECostVO fecostVO = (FinalECostVO) this.getValueObject();
		String subjectOids = getParameter("subjectOids");
		String productOids = getParameter("productOids");
		List subjectList = new ArrayList();
		if(!(subjectOids == null  || subjectOids.equals(""))){
			String[] subjects = subjectOids.split("\\,");
			Collection costLines = fecostVO.getFinalECostLine();
			for(int i = 0;i < subjects.length;i++){
				FinalECostLineVO ecostline = getShareLineBySubject(costLines, subjects[i]);
				if(ecostline != null && ecostline.getCostSubjectP().isLeaf()){
					subjectList.add(ecostline);
				}
			}
		}
		autoShareSubject(subjectList, productOids);
		addInitData("returnValue", true);
	}
	
	/**
	 * Runs the autoShare split for each given subject line. clearShareData is used instead of
	 * clearProductInfo, so alreadyAmount, workload, product and building unit are reset as well
	 * before the split.
	 */
	private void autoShareSubject(List subjects, String oids) throws BfpException{
		if(subjects != null && subjects.size() > 0){
			FinalECostVO ecost = (FinalECostVO) this.getValueObject();
			for(Object subject : subjects){
				FinalECostLineVO costline = (FinalECostLineVO)subject;
				// Lines in oprStatus 3 are skipped, and so is a null distribution or one that
				// compareTo does not rank strictly above zero.
				if(costline.getOprStatus() == 3
						|| costline.getDistribution() == null 
						|| costline.getDistribution().compareTo(BigDecimal.ZERO) != 1){ continue; }
				clearShareData(costline);
				Collection productLineInfos = costline.getFinalProductCostInfo();
				String[] productOids = null;
				List pcostInfo = new ArrayList();
				MClass subjectMclass = getDetailMClass("finalECostLine");
				MClass productMclass = getDetailMClass("finalECostLine.finalProductCostInfo");
				
				ProductStructVO structVO = ecost.getProduct();
				if(structVO == null){
					structVO = this.getProductStructNewVer(ecost.getProject().getOid());
					ecost.setProduct(structVO);
				}
				Collection productLines = structVO.getProductStructLine();
				if(oids.indexOf(",") != -1){
					productOids = oids.split("\\,");
				}else{
					productOids = new String[]{oids};
				}
				for(int i = 0;i < productOids.length;i++){
					FinalProductCostInfoVO productCost = (FinalProductCostInfoVO) createNewDetailValueObject(productMclass);
					productCost.setOid(new StringBuilder().append(String.valueOf(System.currentTimeMillis())).append(i).toString());
					productCost.setProduct((ProductStructLineVO) getLineVOByOid(productLines, productOids[i]));
					pcostInfo.add(productCost);
				}
				if(pcostInfo.size() > 0){
					BigDecimal totalAmount = costline.getDistribution() == null ? BigDecimal.ZERO : costline.getDistribution();
					BigDecimal totalArea = BigDecimal.ZERO;
					for(Object obj : pcostInfo){
						FinalProductCostInfoVO costInfoVO  = (FinalProductCostInfoVO) obj;
						if(costInfoVO.getProduct().getStruId().length() == 4){
							totalArea = totalArea.add(this.getArea(costInfoVO.getProduct(), costline.getCostSubjectP().getApportionType()));
						}
					}
					List costInfoList = findNextLayerByStruId(pcostInfo, "");
					int i = 0;
					BigDecimal addAmount = BigDecimal.ZERO;
					for(Object obj : costInfoList){
						BigDecimal amount = BigDecimal.ZERO;
						FinalProductCostInfoVO costInfoVO  = (FinalProductCostInfoVO) obj;
						BigDecimal area = this.getArea(costInfoVO.getProduct(), costline.getCostSubjectP().getApportionType());
						BigDecimal scale = BigDecimal.ZERO;
						if(totalArea.compareTo(BigDecimal.ZERO) != 0){
							scale = area.divide(totalArea, 2 ,BigDecimal.ROUND_HALF_UP); 
						}
						// The last product takes the remainder of the total, so the rounded
						// two-place scales never leave money unallocated. The index is checked
						// against the size of costInfoList.
						if(i == costInfoList.size() -1){
							amount = totalAmount.subtract(addAmount);
						}else{
							amount = totalAmount.multiply(scale);
							addAmount = addAmount.add(amount);
						}
						costInfoVO.setAmount(amount);
						costInfoVO.setParent(costline);
						costline.addLine("finalProductCostInfo", costInfoVO);
						shareProduct(pcostInfo, costInfoVO.getProduct().getStruId(), amount, costline);
						i+=1;	
					}
					costline.setAlreadyAmount(costline.getDistribution());
					upSubjectParent(costline, subjectMclass);
				}
			}
		}
	}
	
	/**
	 * Resets a subject line's share results: alreadyAmount, workload and building unit to 0,
	 * product to null, its product cost lines removed or marked 3 by the usual status rule, and
	 * the line itself marked 2 unless it or the voucher has status 1.
	 */
	private void clearShareData(FinalECostLineVO costline){
		FinalECostVO ecost = costline.getParent();
		costline.setAlreadyAmount(BigDecimal.ZERO);
		costline.setProduct(null);
		costline.setWorkload(BigDecimal.ZERO);
		costline.setBuildingUnit(BigDecimal.ZERO);
		Collection productInfos = costline.getFinalProductCostInfo();
		if(productInfos != null && productInfos.size() > 0){
			for(Iterator iter = productInfos.iterator();iter.hasNext();){
				FinalProductCostInfoVO productCostInfo = (FinalProductCostInfoVO) iter.next();
				if(productCostInfo.getOprStatus() == 1 || ecost.getOprStatus() == 1){
					iter.remove();
				}else{
					productCostInfo.setOprStatus((short) 3);
				}
			}
		}
		if(ecost.getOprStatus() != 1 
				&& costline.getOprStatus() != 1){
			costline.setOprStatus((short) 2);
		}
	}
	
	private void updateAllNodesParent(){
		
	}
	
	/**
	 * Answers with the path of the line import template. FinalCostLine.xls under the configured
	 * transfer folder of the web root is used when it exists, and only its file name is handed
	 * back; otherwise a template is generated for the voucher class in that folder and the
	 * generator's returned path is handed back.
	 */
	public void exportTemplateFile() throws BfpException{
		String fileName = "bfpweb";
		BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
		String templateFilePath = topconfig
				.getConfigProperty("bfp.transferFileHome");
		String realPath = ServletActionContext.getServletContext().getRealPath("/");
		
		// The file name is joined with the platform's separator.
		String oldFilePath = new StringBuilder().append(realPath)
				.append(templateFilePath).append(File.separator).append("FinalCostLine.xls").toString();
		File file = new File(oldFilePath);
		
		//旧模板存在时，直接使用旧模板
		if(file.exists()){
			addInitData("exportFilePath", "FinalCostLine.xls");
		}
		else {
			String filePath = TransferDataUtils._singleton().exportTemplateFile(getMClass(),new StringBuilder().append(realPath).append(templateFilePath).toString());
			addInitData("exportFilePath", filePath);
		}			
	}
	
	/**
	 * Compares existing subject lines, list, with imported ones, newList. For each existing line,
	 * the first imported line for the same account is kept only when its distribution is strictly
	 * greater, and a success or failure message is written for that subject: existing 500 with
	 * imported 800 is kept, imported 500 fails. Imported lines for accounts with no existing line
	 * are not kept in this branch. With no existing lines every imported line is kept and
	 * reported, and newList must then be non-null.
	 */
	private List validateData(List list, List newList, StringBuffer buffer){
		List dataList = new ArrayList();
		if(list != null && list.size() > 0){
			for(Object obj : list){
				FinalECostLineVO costLine = (FinalECostLineVO)obj;
				boolean exists = false;
				if(newList != null && newList.size() > 0){
					for(Object account : newList){
						FinalECostLineVO line = (FinalECostLineVO)account;
						if(line.getCostSubjectP() != null
								&& costLine.getCostSubjectP() != null
								&& line.getCostSubjectP().getOid().equals(costLine.getCostSubjectP().getOid())){
							BigDecimal amount = line.getDistribution() == null ? BigDecimal.ZERO : line.getDistribution();
							BigDecimal amt = costLine.getDistribution() == null ? BigDecimal.ZERO : costLine.getDistribution();
							// compareTo returns 1 only when the imported distribution is larger,
							// so an equal amount counts as a failure.
							if(amount.compareTo(amt) == 1){
								dataList.add(line); exists = true;
							}
							break;
						}
					}
				}
				if(exists){
					buffer.append("科目:").append(costLine.getCostSubjectP().getName()).append(" 导入成功\n");
				}else{
					buffer.append("科目:").append(costLine.getCostSubjectP().getName()).append(" 导入失败\n");
				}
			}
		}else{
			if(newList != null && newList.size() > 0){
				for(Object obj : newList){
					FinalECostLineVO costLine = (FinalECostLineVO)obj;
					buffer.append("科目:").append(costLine.getCostSubjectP().getName()).append(" 导入成功\n");
				}
			}
			dataList.addAll(newList);
		}
		return dataList;
	}
	
	/**
	 * 保存产品树
	 * @throws BfpException 
	 * @throws JSONException 
	 * @throws ParseException 
	 */
	public void saveProductNode() throws ParseException, BfpException, JSONException{
		// Saves edited product rows of the subject line named by parent. rows arrives URL-encoded
		// as a JSON array; each row needs id, cost and productId, since JSONObject.getString
		// throws on a missing key, and cost must be a decimal string. A row whose id matches no
		// live cost line becomes a new line, and its missing ancestor lines are created too.
		// Ancestors are re-summed after each row, and the subject line is refreshed once after all
		// rows by updateSubjectByProduct. The voucher must already have a product structure.
		StringBuffer handlers = new StringBuffer();
		String rows = "";
		String parent = getParameter("parent");
		try {
			rows = URLDecoder.decode(getParameter("rows"), "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		JSONArray jsonArray = new JSONArray(rows);
		if (jsonArray != null && jsonArray.length() > 0) {
	    	FinalECostVO psvo = (FinalECostVO) this.getValueObject();
	    	ProductStructVO structVO = psvo.getProduct();
	    	Collection producLines = null;
	    	producLines = structVO.getProductStructLine();
	    	int j = 0;
	    	for(int i= 0; i < jsonArray.length(); i++) {
	    		Collection lines = psvo.getFinalECostLine();
	    		FinalECostLineVO cmlVO = (FinalECostLineVO) this.getLineVOByOid(lines, parent);
	    		JSONObject jsonJ = jsonArray.getJSONObject(i);
	    		String oid = jsonJ.getString("id") == null ? "" : jsonJ.getString("id");
				String cost = jsonJ.getString("cost") == null ? "0" : jsonJ.getString("cost");
				String productId = jsonJ.getString("productId") == null ? "" : jsonJ.getString("productId");
				FinalProductCostInfoVO cmlivo = (FinalProductCostInfoVO) this.getLineVOByOid(cmlVO.getFinalProductCostInfo(), oid);
				if(cmlivo == null){
					j = j + 1;
					cmlivo = (FinalProductCostInfoVO) this.createNewDetailValueObject();
					// New oids are the current milliseconds followed by a count of the new rows in
					// this request.
					cmlivo.setOid(new StringBuilder().append(String.valueOf(new java.util.Date().getTime())).append(j).toString());
					cmlivo.setProduct((ProductStructLineVO) this.getLineVOByOid(producLines, productId));
					cmlivo.setParent(cmlVO);
					this.initProductParentLineByNode(producLines, cmlivo, cmlVO);
				}
				short apportionType = cmlVO.getCostSubjectP().getApportionType();
				BigDecimal area = this.getAreaByApportionType(cmlivo.getProduct(), apportionType);
				BigDecimal buildUnit = BigDecimal.ZERO;
				BigDecimal totalCost = new BigDecimal(cost);
				// Distribution and amount both take the entered cost.
				cmlivo.setDistribution(new BigDecimal(cost));
				cmlivo.setAmount(totalCost);
				if(area.compareTo(BigDecimal.ZERO) != 0){
					buildUnit = totalCost.divide(area, 2, BigDecimal.ROUND_HALF_UP);
				}
				if(psvo.getOprStatus() != 1 && cmlivo.getOprStatus() != 1){
					cmlivo.setOprStatus((short) 2);
				}
				cmlVO.addLine(this.getCurrentProperty(), cmlivo);
				// Ancestors are re-summed from the subject's product lines after this row's amount
				// is set.
				this.updateProductParentNode(cmlVO.getFinalProductCostInfo(), cmlivo);
	    	}
	    	this.updateSubjectByProduct();
		}
    	
        try {
            HttpServletResponse rep = getResponse();
            rep.setContentType("text/html;charset=gbk");
            rep.getWriter().write("true");
        } catch (IOException e) {
                e.printStackTrace();
        } 
	}
	
	/**
	 * 保存科目树
	 * @throws BfpException 
	 * @throws JSONException 
	 * @throws ParseException 
	 */
	public void saveSubjectNode() throws ParseException, BfpException, JSONException{
		// Saves one edited subject row: row is a URL-encoded JSON object whose id is the subject
		// line oid and whose cost becomes that line's sumOfMoney and distribution. The building
		// unit is the cost over the area of all live product lines, 0 when that area is 0. The
		// ancestor lines are then re-summed and the voucher total recomputed, and the answer is
		// the text true.
		StringBuffer handlers = new StringBuffer();
		String row = "";
		String parent = getParameter("parent");
		try {
			row = URLDecoder.decode(getParameter("row"), "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		JSONObject jsonJ = new JSONObject(row);
    	FinalECostVO psvo = (FinalECostVO) this.getValueObject();
    	Collection lines = psvo.getFinalECostLine();
		String oid = jsonJ.getString("id") == null ? "" : jsonJ.getString("id");
		String cost = jsonJ.getString("cost") == null ? "0" : jsonJ.getString("cost");
		FinalECostLineVO cmlVO = (FinalECostLineVO)this.getLineVOByOid(lines, oid);
    	// The subject line must exist, since its area is read without a null check.
    	BigDecimal area = this.getTotalAreaBySubject(cmlVO);
		BigDecimal buildUnit = BigDecimal.ZERO;
		BigDecimal totalCost = new BigDecimal(cost);
		cmlVO.setSumOfMoney(new BigDecimal(cost));  //合计
		cmlVO.setDistribution(new BigDecimal(cost));    //分配
		if(area.compareTo(BigDecimal.ZERO) != 0){
			buildUnit = totalCost.divide(area, 2, BigDecimal.ROUND_HALF_UP);
		}
		cmlVO.setBuildingUnit(buildUnit);
		if(psvo.getOprStatus() != 1 && cmlVO.getOprStatus() != 1){
			cmlVO.setOprStatus((short) 2);
		}
		this.updateSubejctParentNode(lines, cmlVO);
		this.updateSumCost(psvo);

        try {
            HttpServletResponse rep = getResponse();
            rep.setContentType("text/html;charset=gbk");
            rep.getWriter().write("true");
        } catch (IOException e) {
                e.printStackTrace();
        } 
	}
	
	/**
	 * Sets the voucher's sumCost to the sum of distributions of the lines whose account struId has
	 * four characters, so only top-level subjects count and lower levels are not added twice.
	 */
	private void updateSumCost(FinalECostVO ecost){
		Collection<FinalECostLineVO> ecostLines = ecost.getFinalECostLine();
		BigDecimal total = BigDecimal.ZERO;
		if(ecostLines != null && ecostLines.size() > 0){
			for(Iterator<FinalECostLineVO> iter = ecostLines.iterator();iter.hasNext();){
				FinalECostLineVO ecostLine = iter.next();
				if(ecostLine.getCostSubjectP() != null && ecostLine.getCostSubjectP().getStruId().length() == 4){
					BigDecimal amount = ecostLine.getDistribution() == null ? BigDecimal.ZERO : ecostLine.getDistribution();
					total = total.add(amount);
				}
			}
		}
		ecost.setSumCost(total);
	}
	
	/**
	 * Same area choice as getArea for apportion types 1 to 4; other types and a null structure
	 * line give 0.
	 */
	private BigDecimal getAreaByApportionType(ProductStructLineVO structLine, short type){
		if(structLine == null)
			return BigDecimal.ZERO;
		BigDecimal area = new BigDecimal("0");
		switch(type){
			case 1: 
				area = structLine.getBuildingArea() == null ? BigDecimal.ZERO : structLine.getBuildingArea();
				break;
			case 2: 
				area = structLine.getOccupyArea() == null ? BigDecimal.ZERO : structLine.getOccupyArea();
				break;
			case 3: 
				area = structLine.getSaleableArea() == null ? BigDecimal.ZERO : structLine.getSaleableArea();
				break;
			case 4: 
				area = structLine.getUsableArea() == null ? BigDecimal.ZERO : structLine.getUsableArea();
				break;
			default: 
				area = new BigDecimal("0");
		}
		return area;
	}
	
	/**
	 * 根据科目，获取当前科目的面积，
	 * @param lineVO
	 * @return
	 */
	private BigDecimal getTotalAreaBySubject(FinalECostLineVO lineVO){
		// Sums the area of every live product line under the subject, at any level, for the
		// subject's apportion type, whereas getTotalArea counts top-level products only; no
		// product lines gives 0.
		BigDecimal totalArea = BigDecimal.ZERO;
		Collection lines = lineVO.getFinalProductCostInfo();
		if(lines != null && lines.size() > 0){
			for(Iterator iter = lines.iterator();iter.hasNext();){
				FinalProductCostInfoVO infoVO = (FinalProductCostInfoVO)iter.next(); 
				if(infoVO.getOprStatus() == 3){
					continue;
				}
				BigDecimal area = this.getAreaByApportionType(infoVO.getProduct(), lineVO.getCostSubjectP().getApportionType());
				totalArea = totalArea.add(area);
			}
			return totalArea;
		}else{
			return totalArea;
		}
	}
	
	
	/**
	 * Refreshes the subject line named by the request's parent parameter, so it only works in
	 * requests that carry it, as removeProductNode and saveProductNode do. alreadyAmount becomes
	 * the sum of the live leaf product amounts and the building unit is the subject's amount over
	 * the leaf area: amount 900 with leaves of 600 and 300 over areas 100 and 200 gives
	 * alreadyAmount 900 and unit 3.00. The change then climbs to the ancestor subjects.
	 */
	private void updateSubjectByProduct() throws BfpException{	
		String parent = getParameter("parent");
		FinalECostVO eCost = (FinalECostVO)this.getValueObject();
		Collection mLines = eCost.getFinalECostLine();
		FinalECostLineVO lineVO = (FinalECostLineVO) this.getLineVOByOid(mLines, parent);
		Collection lines = lineVO.getFinalProductCostInfo();
		BigDecimal amt = lineVO.getAmount() == null ? BigDecimal.ZERO : lineVO.getAmount();
		BigDecimal alreadyAmt = BigDecimal.ZERO;
		BigDecimal totalArea = BigDecimal.ZERO;
		if(lines != null && lines.size() > 0){
			for(Iterator iter = lines.iterator();iter.hasNext();){
				FinalProductCostInfoVO infoVO = (FinalProductCostInfoVO) iter.next();
				if(!infoVO.getProduct().isLeaf() || infoVO.getOprStatus() == 3){
					continue;
				}
				alreadyAmt = alreadyAmt.add(infoVO.getAmount() == null ? BigDecimal.ZERO : infoVO.getAmount());
				totalArea = totalArea.add(this.getAreaByApportionType(infoVO.getProduct(), lineVO.getCostSubjectP().getApportionType()));
			}
		}
		BigDecimal buildUnit = BigDecimal.ZERO;
		if(totalArea.compareTo(BigDecimal.ZERO) != 0){
			buildUnit = amt.divide(totalArea, 2, BigDecimal.ROUND_HALF_UP);
		}
		lineVO.setAlreadyAmount(alreadyAmt);
		lineVO.setBuildingUnit(buildUnit);
		if(eCost.getOprStatus() != 1 && lineVO.getOprStatus() != 1){
			lineVO.setOprStatus((short) 2);
		}
		this.updateSubejctParentNode(eCost.getFinalECostLine(), lineVO);
	}
	
	/**
	 * Walks up from a subject line: every live line for the direct parent account gets sumOfMoney
	 * and distribution from its children's distributions, alreadyAmount from theirs and the
	 * building unit of the line it came from, then the walk goes on from it. A top-level struId of
	 * four characters ends the walk; lines must be non-null.
	 */
	private void updateSubejctParentNode(Collection lines, FinalECostLineVO lineVO) throws BfpException{
		if(lineVO.getCostSubjectP().getStruId().length() > 4){
			if(lines.size() > 0){
				String struId = lineVO.getCostSubjectP().getStruId();
				FinalECostLineVO eCostLine;
				boolean exits = false;
				int i = 0;
				for(Iterator iter = lines.iterator();iter.hasNext();){
					eCostLine = (FinalECostLineVO)iter.next();
					String lineStruId = eCostLine.getCostSubjectP().getStruId();
					
					if(eCostLine.getOprStatus() == 3){
						continue;
					}
					if(lineStruId.length() + 4 == struId.length() 
							&& struId.substring(0, lineStruId.length()).equals(lineStruId)){
						// getTotalAmount sums the children's distributions, not their amounts.
						BigDecimal amount = this.getTotalAmount(lines, eCostLine);
						eCostLine.setSumOfMoney(amount);
						eCostLine.setDistribution(amount);
						eCostLine.setAlreadyAmount(getTotalAlreadyAmount(lines, eCostLine));
						eCostLine.setBuildingUnit(lineVO.getBuildingUnit());
						if(this.getValueObject().getOprStatus() != 1
								&& eCostLine.getOprStatus() != 1){
							eCostLine.setOprStatus((short) 2);
						}
						updateSubejctParentNode(lines, eCostLine);
					}
				}
			}
		}
	}
	
	/**
	 * Walks up from a product cost line until a top-level product is reached; null or empty lines
	 * stop it at once.
	 */
	private void updateProductParentNode(Collection lines, FinalProductCostInfoVO lineVO){
		if(lineVO.getProduct().getStruId().length() != 4){
			if(lines != null && lines.size() > 0){
				String struId = lineVO.getProduct().getStruId();
				FinalProductCostInfoVO eCostLineInfo;
				String lineStruId;
				Iterator iter = lines.iterator();
				while(iter.hasNext()){
					eCostLineInfo = (FinalProductCostInfoVO) iter.next();
					lineStruId = eCostLineInfo.getProduct().getStruId();
					if(eCostLineInfo.getOprStatus() == 3){
						continue;
					}
					// Only the first live direct parent is updated, then the walk goes on from it;
					// its distribution and amount are set to the sum of its children's amounts.
					if(lineStruId.length() + 4 == struId.length() 
							&& struId.substring(0, lineStruId.length()).equals(lineStruId)){
						BigDecimal childTotal = BigDecimal.ZERO;
						for(Object child : findProductLineNextLayer(lines, lineStruId)){
							BigDecimal amt = ((FinalProductCostInfoVO)child).getAmount();
							childTotal = childTotal.add(amt == null ? BigDecimal.ZERO : amt);
						}
						eCostLineInfo.setDistribution(childTotal);
						eCostLineInfo.setAmount(childTotal);
						if(this.getValueObject().getOprStatus() != 1
								&& eCostLineInfo.getOprStatus() != 1){
							eCostLineInfo.setOprStatus((short) 2);
						}
						updateProductParentNode(lines, eCostLineInfo);
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Returns the first line not in oprStatus 3 whose oid equals oid, or null for null or empty
	 * lines or no match; oid must be non-null.
	 */
	private IBfpValueObject getLineVOByOid(Collection lines,String oid) {
		IBfpValueObject valueObject = null;
		if(lines == null || lines.size() <= 0){
			return valueObject;
		}
		for (Iterator it = lines.iterator(); it.hasNext();) {
			IBfpValueObject treeVO = (IBfpValueObject) it.next();
			if(treeVO.getOprStatus() == 3){
				continue;
			}
			if (!oid.equals(treeVO.getOid())) {
				continue;
			} else {
				valueObject = treeVO;
				break;
			}
		}
		return valueObject;
	}
	
	/**
	 * Same lookup as getLineVOByOid, taking a list.
	 */
	private IBfpValueObject getLineVOFromListByOid(List list,String oid) {
		IBfpValueObject object = null;
		if(list == null || list.size() <= 0){
			return object;
		}
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			IBfpValueObject valueObject = (IBfpValueObject) iterator.next();
			if(valueObject.getOprStatus() == 3){
				continue;
			}
			if (!oid.equals(valueObject.getOid())) {
				continue;
			} else {
				object = valueObject;
				break;
			}
		}
		return object;
	}
	
	/**
	 * Loads a product structure by oid with findByPrimaryKey, the class code taken from an empty
	 * ProductStructVO.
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
		ProductStructVO psvo = (ProductStructVO) InvokeCtrlService("findByPrimaryKey", paramList);
		return psvo;
	}
	
	/**
	 * Returns the first live tree item that is the direct parent of struid, four characters
	 * shorter and a prefix of it, or null.
	 */
	private ISimpleTreeVO findParentNode(Collection lines,String struid) {
		ISimpleTreeVO simpleTree = null;
		if(lines == null || lines.size() <= 0){
			return simpleTree;
		}
		Iterator it = lines.iterator();
		
		while (it.hasNext()) {
			ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
			if(treeVO.getOprStatus() != 3){
				if ((treeVO.getStruId().length() + 4) != struid.length()
					|| !struid.substring(0, treeVO.getStruId().length()).equals(
						treeVO.getStruId())) {
					continue;
				} else {
					simpleTree = treeVO;
					break;
				}
			}
		}
			
		return simpleTree;
	}
	
	/**
	 * Returns the live items that are ancestors of struid at any level, in collection order rather
	 * than depth order. The prefixes grow four characters at a time: "000100020003" gives "0001"
	 * and "00010002". A null, empty or top-level struid gives null and no lines give an empty
	 * list, so callers test both.
	 */
	private List findParents(Collection lines,String struid) {
		if(struid == null || struid.equals("") || struid.length() == 4) return null;
		List list = new ArrayList();
		if(lines == null || lines.size() <= 0){
			return list;
		}
		int len = struid.length()/4;
		String[] struds = new String[len - 1];
		for(int i = 0;i < len -1;i++){
			struds[i] = struid.substring(0,(i+1)*4);
		}
		Iterator it = lines.iterator();
		
		while (it.hasNext()) {
			ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
			for(int j = 0; j < struds.length;j++){
				if(treeVO.getOprStatus() != 3){
					if(treeVO.getStruId().equals(struds[j])){ 
						list.add(treeVO);
						break;
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * Same ancestor search as findParents, matched on each cost line's product struId; every live
	 * line needs a product.
	 */
	private List findProductParents(Collection lines,String struid) {
		if(struid == null || struid.equals("") || struid.length() == 4) return null;
		List list = new ArrayList();
		if(lines == null || lines.size() <= 0){
			return list;
		}
		int len = struid.length()/4;
		String[] struds = new String[len - 1];
		for(int i = 0;i < len -1;i++){
			struds[i] = struid.substring(0,(i+1)*4);
		}
		Iterator it = lines.iterator();
		
		while (it.hasNext()) {
			FinalProductCostInfoVO treeVO = (FinalProductCostInfoVO) it.next();
			for(int j = 0; j < struds.length;j++){
				if(treeVO.getOprStatus() != 3){
					if(treeVO.getProduct().getStruId().equals(struds[j])){ 
						list.add(treeVO);
						break;
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * Returns the live fundFlow 2 account lines one level below struid, the top level for an empty
	 * struid; this is what limits the subject tree to cost accounts.
	 */
	protected List findTreeLinesNextLayer(Collection lines, String struid){
		List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
		if(lines != null && lines.size() > 0){
			ProjectAccountLineVO lineVO;
			for(Iterator it = lines.iterator();it.hasNext();){
				lineVO = (ProjectAccountLineVO) it.next();
				if(lineVO.getOprStatus() != 3
						&& lineVO.getAccountClassify() != null
						&& lineVO.getAccountClassify().getFundFlow() ==  2){
					if(lineVO.getStruId().length() - 4 == struid.length() && lineVO.getStruId().substring(0, struid.length()).equals(struid)){
						list.add(lineVO);
					}
				}
			}
		}else{
			return list;
		}
		return list;
	}
	
	/**
	 * Returns the live subject lines one level below struid whose account has fundFlow 2. The
	 * second test compares struid with the child's struId minus its last four characters, which is
	 * a prefix test; every live line needs an account with a classification.
	 */
	protected List findSubjectShareLineNextLayer(Collection lines, String struid){
		List<FinalECostLineVO> list = new ArrayList<FinalECostLineVO>();
		if(lines != null && lines.size() > 0){
			for(Iterator it = lines.iterator();it.hasNext();){
				FinalECostLineVO lineVO = (FinalECostLineVO) it.next();
				if(lineVO.getOprStatus() != 3
						&& lineVO.getCostSubjectP().getAccountClassify().getFundFlow() == 2){
					if(lineVO.getCostSubjectP().getStruId().length() - 4 == struid.length() 
							&& struid.substring(0, lineVO.getCostSubjectP().getStruId().length() - 4).equals
									(lineVO.getCostSubjectP().getStruId().substring(0, lineVO.getCostSubjectP().getStruId().length() - 4))){
						list.add(lineVO);
					}
				}
			}
		}else{
			return list;
		}
		return list;
	}
	
	/**
	 * Returns the live product cost lines one level below struid by the same length and prefix
	 * test; every live line needs a product.
	 */
	protected List findProductLineNextLayer(Collection lines, String struid){
		List list = new ArrayList();
		if(lines != null && lines.size() > 0){
			for(Iterator it = lines.iterator();it.hasNext();){
				FinalProductCostInfoVO infoVO = (FinalProductCostInfoVO) it.next();
				if(infoVO.getOprStatus() != 3){
					if(infoVO.getProduct().getStruId().length() - 4 == struid.length() 
							&& struid.substring(0, infoVO.getProduct().getStruId().length() - 4).equals
									(infoVO.getProduct().getStruId().substring(0, infoVO.getProduct().getStruId().length() - 4))){
						list.add(infoVO);
					}
				}
			}
		}else{
			return list;
		}
		return list;
	}
	
	/**
	 * Direct-parent search like findParentNode, on the product struIds of cost lines.
	 */
	@SuppressWarnings("unused")
	private FinalProductCostInfoVO findProductParentNode(Collection lines,String struid) {
		FinalProductCostInfoVO simpleTree = null;
		if(lines == null || lines.size() <= 0){
			return simpleTree;
		}
		Iterator it = lines.iterator();
		
		while (it.hasNext()) {
			FinalProductCostInfoVO treeVO = (FinalProductCostInfoVO) it.next();
			if(treeVO.getOprStatus() != 3){
				if ((treeVO.getProduct().getStruId().length() + 4) 
							!= struid.length() || !struid.substring(0, treeVO.getProduct().getStruId().length()).equals(
							treeVO.getProduct().getStruId())) {
						continue;
					} else {
						simpleTree = treeVO;
						break;
					}
			}
		}
			
		return simpleTree;
	}

	/**
	 * Walks every detail collection of a header object and gives each line an oid of the current
	 * milliseconds and its index, points its parent property at the header through BeanUtils, sets
	 * oprStatus 1, adds it to the header again and recurses into it; exceptions are printed and
	 * swallowed.
	 */
	private void copyLine(IBfpValueObject bfpValueObject) throws BfpException{
		try {
			if (bfpValueObject instanceof IHdVO && bfpValueObject != null) {
				Map lines = ((IHdVO) bfpValueObject).getAllDetail();
				if (lines != null) {
					Iterator it = lines.entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry entry = (Map.Entry) it.next();
						Collection line = (Collection) entry.getValue();
						if(line != null){
							int index = 0;
							Iterator iter = line.iterator();
							while (iter.hasNext()) {
								IDetailValueObject valueObject1 = (IDetailValueObject) iter.next();
								valueObject1.setOid(new StringBuilder().append(String.valueOf(System.currentTimeMillis())).append(index++).toString());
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
	 * Imports rows from the first uploaded file through FinalCostImportDataUtils. When rows were
	 * parsed, the current lines are cleared and the voucher, both detail classes and the rows go
	 * to the importFinalCostFromExcel service of the current activity. The returned voucher has
	 * its product and subject sums rebuilt by updateFinalcost before it is registered, and a
	 * summary of each live subject and its leaf products goes to errLog after the parser's
	 * message.
	 */
	public void importFinalCostFromExcel() {
		StringBuffer sb = new StringBuffer();
		try {
			List fileItemList = (List) getBfpActivityContext().get("importDataFile");
			if (fileItemList != null && fileItemList.size() > 0) {
				File file = (File) fileItemList.get(0);
				
				Map importDatas = FinalCostImportDataUtils._singleton().importFinalCostData(file);
				// The parser's map holds the rows under "dats" and its own message under
				// "message".
				List datas = (List) importDatas.get("dats");
				String message = (String) importDatas.get("message");
				sb.append(message);
				
				if (datas != null && datas.size() > 0) {
					IBfpValueObject valueObject = this.getValueObject();
					clearLines(valueObject, valueObject);
					
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(valueObject);
					param.setParamType(IBfpValueObject.class);
					paramList.add(param);
					
					param = new ServiceParam();
					param.setParam(getDetailMClass("finalECostLine"));
					param.setParamType(MClass.class);
					paramList.add(param);
					
					param = new ServiceParam();
					param.setParam(getDetailMClass("finalECostLine.finalProductCostInfo"));
					param.setParamType(MClass.class);
					paramList.add(param);
					
					param = new ServiceParam();
					param.setParam(datas);
					param.setParamType(List.class);
					paramList.add(param);
					
					FinalECostVO finalEcost = (FinalECostVO) this.getServiceInvoker().servcieInvoker(getMActivity().getCode()
							, "importFinalCostFromExcel", paramList);
					if(finalEcost != null){
						updateFinalcost(finalEcost);
						enrollOprValueObject(finalEcost);
						addInitData("oprValueObject", finalEcost);
						Collection ecostLines = finalEcost.getFinalECostLine();
						if(ecostLines != null && ecostLines.size() > 0){
							int count = 0;
							StringBuffer subjectMess = new StringBuffer();
							for(Iterator iter = ecostLines.iterator();iter.hasNext();){
								FinalECostLineVO lineVO  = (FinalECostLineVO)iter.next();
								if(lineVO.getOprStatus() == 3){
									continue;
								}
								count++;
								if(lineVO.getCostSubjectP() != null){
									String subjectName = lineVO.getCostSubjectP().getName();
									// The messages use a backslash followed by n as text, not a
									// real line break.
									subjectMess.append("【").append(subjectName).append("】科目数据")
										.append("导入成功，其中:\\n");
								}
								Collection products = lineVO.getFinalProductCostInfo();
								if(products != null && products.size() > 0){
									List productList = this.findLeafProductShare(products);
									subjectMess.append("导入成功").append(productList.size())
										.append("个产品数据，其中：\\n");
									for(Iterator it = products.iterator();it.hasNext();){
										FinalProductCostInfoVO productInfo = (FinalProductCostInfoVO)it.next();
										if(productInfo.getProduct() != null && productInfo.getProduct().isLeaf()){
											String productName = productInfo.getProduct().getName();
											subjectMess.append("【").append(productName).append("】产品数据")
												.append("导入成功\\n");
										}
									}
								}else{
									subjectMess.append("导入成功0个产品数据\\n");
								}
								subjectMess.append("\\n");
							}
							if(count > 0){
								sb.append("导入成功").append(count).append("个科目数据，其中：\\n").append(subjectMess);
							}else{
								sb.append("导入成功0个科目数据\\n");
							}
						}else{
							sb.append("导入成功0个科目数据\\n");
						}
					}else{
						sb.append("导入失败\\n");
					}
				} else {
					sb.append("导入失败\\n");	
				}
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！\\n");
			}

		} catch (Exception exception) {
			exception.printStackTrace();
			sb.append(exception.getMessage());
		}
		this.addInitData("errLog", sb == null ? "" : sb.toString());
	}
	
	/**
	 * Live cost lines whose product is a leaf.
	 */
	private List findLeafProductShare(Collection lines){
		List list = new ArrayList();
		if(lines != null && lines.size() > 0){
			FinalProductCostInfoVO productCost;
			for(Iterator iter = lines.iterator();iter.hasNext();){
				productCost = (FinalProductCostInfoVO)iter.next();
				if(productCost.getOprStatus() != 3
						&& productCost.getProduct() != null
						&& productCost.getProduct().isLeaf()){
					list.add(productCost);
				}
			}
		}else{
			return list;
		}
		
		return list;
	}
	
	// 深度克隆
	private Object deepClone(Object src) throws CloneNotSupportedException {
		// Copies an object graph by writing it with Java serialization and reading it back, so
		// every object in it must be Serializable; a null input, an I/O error or a missing class
		// gives null.
		Object o = null;
		try {
			if (src != null) {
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
	
	
	/**
	 * Returns the label of value val in the enumeration enumCode, or an empty string when no key
	 * matches; val must parse as a short.
	 */
	private String getEnumValueByCode(String enumCode, String val) throws BfpException{
		String enums = "";
		Map<Short, String> enumMap = this.findEnumerationByCode(enumCode);
		for(Short value :enumMap.keySet()){
			if(value.equals(Short.valueOf(val))){
				enums = enumMap.get(value);
				break;
			}
		}
		return enums;
	}
	

	
	/**
	 * Asks findEnumByCode for the value-to-label map of an enumeration.
	 */
	private Map findEnumerationByCode(String enumCode) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(enumCode);
		param.setParamType(String.class);
		paramList.add(param);
		Map result = (Map)InvokeCtrlService("findEnumByCode", paramList);
		return result;
	}
	
	/**
	 * Loads a department by oid with findByPrimaryKey.
	 */
	private DepartmentVO getDepartByOid(String oid) throws BfpException{
		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new DepartmentVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		listParam.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		listParam.add(param);
		DepartmentVO depart = (DepartmentVO) InvokeCtrlService("findByPrimaryKey", listParam);
		return depart;
	}
	 
	/**
	 * 取得科目分配（金额）
	 * @param lines
	 * @param eCostLine
	 * @return
	 */
	private BigDecimal getTotalAmount(Collection lines, FinalECostLineVO eCostLine){
		// Sums the distributions of the live fundFlow 2 subject lines one level below eCostLine's
		// account; lines whose account has no classification are skipped.
		BigDecimal amount = BigDecimal.ZERO;
		String struID = eCostLine.getCostSubjectP().getStruId();
		if(lines != null && lines.size() > 0){
			FinalECostLineVO costline;
			Iterator iter = lines.iterator();
			while(iter.hasNext()){
				costline = (FinalECostLineVO)iter.next();
				String struid = costline.getCostSubjectP().getStruId();
				if(costline.getOprStatus() == 3 || costline.getCostSubjectP().getAccountClassify() == null) continue;
				if(costline.getCostSubjectP().getAccountClassify().getFundFlow() == 2
						&& struid.length() - 4 == struID.length() && struid.startsWith(struID)){
					BigDecimal amt = costline.getDistribution() == null ? BigDecimal.ZERO : costline.getDistribution();
					amount = amount.add(amt);
				}
			}
			return amount;
		}else{
			return amount;
		}
	}
	
	/**
	 * 获取科目，已认价值
	 * @param lines
	 * @param eCostLine
	 * @return
	 */
	private BigDecimal getTotalAlreadyAmount(Collection lines, FinalECostLineVO eCostLine){
		// Same walk as getTotalAmount, summing alreadyAmount instead.
		BigDecimal amount = BigDecimal.ZERO;
		String struID = eCostLine.getCostSubjectP().getStruId();
		if(lines != null && lines.size() > 0){
			FinalECostLineVO costline;
			Iterator iter = lines.iterator();
			while(iter.hasNext()){
				costline = (FinalECostLineVO)iter.next();
				String struid = costline.getCostSubjectP().getStruId();
				if(costline.getOprStatus() == 3 || costline.getCostSubjectP().getAccountClassify() == null) continue;
				if(costline.getCostSubjectP().getAccountClassify().getFundFlow() == 2 
						&& struid.length() - 4 == struID.length() && struid.startsWith(struID)){
					BigDecimal amt = costline.getAlreadyAmount() == null ? BigDecimal.ZERO : costline.getAlreadyAmount();
					amount = amount.add(amt);
				}
			}
			return amount;
		}else{
			return amount;
		}
	}
	
	/**
	 * 获取科目总面积
	 * @param costLine
	 * @return
	 */
	private BigDecimal getTotalArea(FinalECostLineVO costLine){
		// Sums, for the subject's apportion type, the area of its live top-level products only; a
		// subject without an account or products gives 0. parseSubjectTreeToOpenNode shows this
		// area and divides by it for the building unit.
		BigDecimal totalArea = BigDecimal.ZERO;
		Collection productLines = costLine.getFinalProductCostInfo();
		if(productLines != null && productLines.size() > 0){
			FinalProductCostInfoVO productCost;
			for(Iterator iter = productLines.iterator();iter.hasNext();){
				productCost = (FinalProductCostInfoVO)iter.next();
				if(productCost.getOprStatus() == 3){
					continue;
				}
				ProductStructLineVO struct = productCost.getProduct();
				if(struct != null && struct.getStruId().length() == 4){
					ProjectAccountLineVO account = costLine.getCostSubjectP();
					if(account != null){
						short apportionType = account.getApportionType();
						//建筑面积 -面积
						BigDecimal area = BigDecimal.ZERO;
						switch(apportionType){
							case 1: area = struct.getBuildingArea() == null ? BigDecimal.ZERO : struct.getBuildingArea();
									break;
							case 2: area = struct.getOccupyArea() == null ? BigDecimal.ZERO : struct.getOccupyArea();
									break;
							case 3: area = struct.getSaleableArea() == null ? BigDecimal.ZERO : struct.getSaleableArea();
									break;
							case 4: area = struct.getUsableArea() == null ? BigDecimal.ZERO : struct.getUsableArea();
									break;
						}
						totalArea = totalArea.add(area);
					}
				}
			}
			return totalArea;
		}else{
			return totalArea;
		}
	}
	
	
	
	/**
	 * Writes the newest account lines of the voucher's project into a jxl sheet in struId order,
	 * starting at row 6: the name in column 0 and the code in a column six less than the property
	 * count of the voucher's class. A cell that cannot be written is printed and skipped.
	 */
	private void addProjectAccountRowsByExcel(WritableSheet ws, WritableCellFormat format) throws BfpException{
		IPDataVO pdata = (IPDataVO)this.getValueObject();
		IProjectVO projectVO = pdata.getProject();
		if(projectVO != null){
			ProjectAccountVO pavo = getLatestProjectAccount(projectVO.getOid());
			if(pavo != null){
				Collection accountLines = pavo.getProjectAccountLine();
					if(accountLines != null && accountLines.size() > 0){
						List list = new ArrayList();
						list.addAll(accountLines);
						list = sortTreeDatas(list, new Comparator() {
							public int compare(Object o1, Object o2) {
								return ((ProjectAccountLineVO)o1).getStruId().compareTo(((ProjectAccountLineVO)o2).getStruId());
							}
						});
						int i = 6;
						for(Object obj : list){
							ProjectAccountLineVO accountLine = (ProjectAccountLineVO)obj;
							try {
								ws.addCell(new Label(0,i, accountLine.getName(), format));
								ws.addCell(new Label(pdata.getMClass().getMPropertyList().size() - 6,i, accountLine.getCode(), format));
							} catch (RowsExceededException e) {
								e.printStackTrace();
							} catch (WriteException e) {
								e.printStackTrace();
							}
							i++;
						}
				}
			}
		}
	}
	
	/**
	 * Wraps the objects built from the column map with a message that starts with their count and
	 * goes on with the per-row notes.
	 */
	public Map getExcelDataByClassAndMap(MClass mClass, Map map){
		Map<String, Object> resultMap = new HashMap<String, Object>();
		StringBuffer sb = new StringBuffer();
		List valueObjectList = this.constructMValueObjectRelation(mClass, map, sb);
		resultMap.put("message","成功导入 "+valueObjectList.size()+" 条记录!\\n"+sb.toString());
		resultMap.put("data", valueObjectList);
		return resultMap;
	}
	
	
	
	/**
	 * Builds one value object per spreadsheet row. map holds one list of cell strings per property
	 * code, and the row count comes from whichever list the key set yields first, so the map must
	 * be non-empty and all lists the same length. The object class is found by name from the
	 * class's package and code plus "VO". A property that fails to set only adds a note and the
	 * row is kept, while a failure to create the object drops the row. A second pass then links
	 * beforeTask references between the built rows.
	 */
	private List constructMValueObjectRelation(MClass mClass, Map map, StringBuffer sb){
		List valueObjectList = new ArrayList();
		List rowIndexList = new ArrayList();
		MProperty mProperty=null;
		
		int count = ((List)map.get(map.keySet().iterator().next())).size();		
		BfpDao bfpdao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		bfpdao.setLoginNo(getLoginNo());
		for(int i = 0; i < count;i++){
			try {
				Class mClassVO =Class.forName(new StringBuilder()
				.append(mClass.getPackageName()).append(".vo.")
				.append(mClass.getCode()).append("VO").toString()); 
				IBfpValueObject bfpValueObject = (IBfpValueObject)mClassVO.newInstance();
				for(Iterator iter=mClass.getMPropertyList().iterator();iter.hasNext();){
					String strValue=null;
					mProperty=(MProperty)iter.next();
					List propertyValue=(List)map.get(mProperty.getCode());
					try {
						// Derived properties and company are never read from the file.
						if(mProperty.isDerived() || mProperty.getCode().trim().equals("company")){
							continue;
						}
						if(mProperty.getMRelation()!=null){
							MRelation mRelation=mProperty.getMRelation();
							Object valueObject = null ;
							try {							
								// A related object is looked up from the cell text; a lookup error
								// leaves the property null and adds a note.
								valueObject = this.getRelationValue(mRelation, (String)propertyValue.get(i), bfpdao);
							} catch (BfpException e) {
								e.printStackTrace();
								sb.append("属性"+mProperty.getName()+"是关联属性，在得其关连类时出错！原因："+e.getMessage());
							}
							BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), valueObject);
							continue;
						}if(mProperty.getMDataType().getMEnumerationType()!=null){
							List enumList=mProperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
							for(Iterator iter1=enumList.iterator();iter1.hasNext();){
								MEnumerationLiteral literal=(MEnumerationLiteral)iter1.next();
								if(literal.getName().equals((String)propertyValue.get(i))){
									BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), new Short(literal.getId()));
									break;
								}
							}
							continue;
						}
						// Primitive types by code: 1 parses an Integer, 4 a java.sql.Date in
						// yyyy-mm-dd form, 5 a Timestamp, 7 a Double and 8 keeps non-blank text,
						// with blank cells leaving these unset; 2, 6 and other codes copy the text
						// as is, and 3 is true only for the exact literal in the code.
						switch(mProperty.getMDataType().getMPrimitiveTypeCon()){
							case 1:
								strValue=(String)propertyValue.get(i);
								if(strValue!=null&&!strValue.trim().equals("")){
									BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Integer.valueOf(strValue.trim()));
								}
								break;
							case 2:
								BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), (String)propertyValue.get(i));
								break;
							case 3:
								Boolean aBoolean="是".equals(((String)propertyValue.get(i)).trim())?new Boolean(true):new Boolean(false);
								BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), aBoolean);
								break;
							case 4:
								strValue=(String)propertyValue.get(i);
								if(strValue!=null&&!strValue.trim().equals("")){	
									BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Date.valueOf(strValue.trim()));
								}
								break;		
							case 5:
								strValue=(String)propertyValue.get(i);
								if(strValue!=null&&!strValue.trim().equals("")){	
									BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Timestamp.valueOf(strValue.trim()));
								}
								break;
							case 6:
								BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), (String)propertyValue.get(i));
								break;
							case 7:
								strValue=(String)propertyValue.get(i);
								if(strValue!=null&&!strValue.trim().equals("")){	
									BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Double.valueOf(strValue.trim()));
								}
								break;
							case 8:
								strValue=(String)propertyValue.get(i);
								if(strValue!=null&&!strValue.trim().equals("")){	
									BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), strValue);
								}
								break;
							default :BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), (String)propertyValue.get(i));					
						}
					} catch (IllegalAccessException e) {
						e.printStackTrace();
						sb.append("在设置属性"+mProperty.getName()  + "值时出错,请检查Excel该文件的值,原因:"+e.getMessage());
					} catch (InvocationTargetException e) {
						e.printStackTrace();
						sb.append("在设置属性"+mProperty.getName()  + "值时出错,请检查Excel该文件的值,原因:"+e.getMessage());
					}
					if("beforeTask".equals(mProperty.getCode())){
						continue;
					}					
				}
				bfpValueObject.setOprStatus((short) 1);
				sb.append("导入描述为"+bfpValueObject.toString()+"的记录成功！*");
				valueObjectList.add(bfpValueObject);
				// rowIndexList records which spreadsheet row each built object came from, since
				// failed rows leave gaps.
				rowIndexList.add(Integer.valueOf(i));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				sb.append("在实例化数据类"+mClass.getName()  + "时出错，原因：没有找到类,"+e.getMessage());
				
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				sb.append("在实例化数据类"+mClass.getName()  + "时出错，原因："+e.getMessage()+
						(mProperty==null?"":",当前属性:"+mProperty.getName()));
			} catch (InstantiationException e) {
				e.printStackTrace();
				sb.append("在实例化数据类"+mClass.getName()  + "时出错，原因："+e.getMessage()+
						(mProperty==null?"":",当前属性:"+mProperty.getName()));
			}catch (Exception e) {
				e.printStackTrace();
				sb.append("在实例化数据类"+mClass.getName()  + "时出错，原因："+StringUtils.convertSpecialChar(e.getMessage())+
						(mProperty==null?"":",当前属性:"+mProperty.getName()));
			}
		}
		@SuppressWarnings("unchecked")
		List<String> propertyValue=(List<String>)map.get("beforeTask");
		try {
			if(propertyValue!=null && propertyValue.size()>0){
				for(int j=0;j<propertyValue.size();j++){
					if(!"".equals(propertyValue.get(j).toString())){					
						String taskCode=propertyValue.get(j).toString();
						BfpValueObject bvo=null;
						for(int k=0;k<valueObjectList.size();k++){
							String lineCode=BeanUtils.getProperty(valueObjectList.get(k), "code");
							if(taskCode.equals(lineCode)){
								bvo = (BfpValueObject) valueObjectList.get(k);
								break;
							}
						}
						// The beforeTask target is the first built object whose code equals the
						// cell, null when none. rowIndexList maps row j to its place in the
						// result: with rows 0, 1 and 2 where row 1 failed the list is [0, 2], so
						// row 2's reference goes to position 1, and a failed row's reference is
						// dropped.
						int row = rowIndexList.indexOf(Integer.valueOf(j));
						if(row >= 0){
							BeanUtils.setProperty(valueObjectList.get(row), "beforeTask", bvo);
						}
					}
				}
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return valueObjectList;
	}
	
	/**
	 * Finds the related object for a cell: blank text or a relation without a property gives null,
	 * otherwise the first object whose property equals the text, or null. The class code gets "VO"
	 * appended unless it starts with M followed by an upper-case letter, so "Project" becomes
	 * "ProjectVO" while "MClass" stays.
	 */
	private Object getRelationValue(MRelation mRelation, String value , BfpDao bfpdao) throws BfpException{
		if(value == null || "".equals(value.trim())){
			return null;
		}
		if(mRelation.getMProperty() == null){
			return null;
		}
		String[] properties = {mRelation.getMProperty().getCode()};
		Object[] obj = {value};
		String mClassCode=mRelation.getMClass().getCode();
		if(!mClassCode.startsWith("M") || mClassCode.charAt(1)<'A' || mClassCode.charAt(1)>'Z'){
			mClassCode=new StringBuilder().append(mClassCode).append("VO").toString();
		}
		List objList = null ;
		// acctName is resolved by HQL among the account lines of the voucher's project whose
		// account has newVer true, so the voucher must have a project.
		if(mRelation.getMProperty().getCode().equals("acctName")){
				String hql = "select lineVO  from ProjectAccountLineVO lineVO left join lineVO.parent parentVO " +
							"where lineVO.acctName=? and parentVO.project=? and parentVO.newVer=?";
				String project = ((IPDataVO)this.getValueObject()).getProject().getOid();
				objList = bfpdao.findByHQL(hql,new Object[]{value,project,true});
				
		}else{
				 objList = bfpdao.findByProperties(mClassCode, properties, obj, null, null, null);
		}
		//获取List中第一个值
		if(objList != null && objList.size() > 0){
			return objList.get(0);
		}else{
			return null;
		}
	}

}
