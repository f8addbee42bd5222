/*
 * Drives the maintenance screen of a measurement template: a header value object with the six
 * detail collections named in the detail-property strings. Three of those collections (measure,
 * operation-measure and cash-flow subjects) are trees keyed by struct IDs made of four-character
 * segments. The create, modify, save and remove overrides keep those IDs, inherited subject types
 * and cross-subject formulas consistent. Formulas name other subjects, standard parameters and
 * planning indicators by prefix; verificationExpress rewrites them into variables and
 * test-evaluates them with OGNL, and replaceExpress rewrites or clears them after a rename or
 * removal. Template create, copy and modify rebuild the receivedPaymentPara and saleSchedulePara
 * lines per product type, while grid, tree and picker methods serve JSON to the page.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import com.opensymphony.xwork.ActionContext;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.investmentmanagement.dg_investment.vo.ProductTypeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CashflowSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureTempletVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OpreationMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ReceivedPaymentParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.SaleScheduleParaVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.data.TreeData;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.evlaren.web.utils.Page;

/**
 * The request parameters, value object, line collections and page data used by every method here
 * come from HdBasicDataMain; the overrides hook into its create, copy, modify, detail and grid
 * flows.
 */
public class MeasureTempletMain extends HdBasicDataMain implements IMeasureTempletMain {

	/**
	 * Returns the same comma-separated list as getEditDetailProperty, so each detail collection
	 * that is shown is also editable.
	 */
	public String getDetailProperty() {
		return "measureSubject,cashflowSubject,developmentCyclePara,saleSchedulePara,receivedPaymentPara,opreationMeasureSubject";
	}

	public String getEditDetailProperty() {
		return "measureSubject,cashflowSubject,developmentCyclePara,saleSchedulePara,receivedPaymentPara,opreationMeasureSubject";
	}

	/**
	 * Prepares a blank detail line for the collection named by the property parameter: numbers it,
	 * fills subject defaults through initSubjectUI, registers it and hands it to the page as
	 * oprDetailValueObject.
	 */
	public void createDetail() throws BfpException {
		String property = getParameter("property");
		String landType=getParameter("landType");
		IDetailValueObject oprDetailValueObject = this.createNewDetailValueObject();
		// The new index is one more than the count of lines not in status 3; e.g. three lines with
		// one of them in status 3 give index 3.
		int id = 1;
		IHdVO oprValueObject = (IHdVO) this.getValueObject();
		Collection lines = oprValueObject.getLine(getParameter("property"));
		if (lines != null) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				IDetailValueObject vo = (IDetailValueObject) it.next();
				// Status 3 lines are treated as removed throughout this class, so they are neither
				// counted here nor matched in the tree and name searches below.
				if (vo.getOprStatus() != 3) {
					id++;
				}
			}
		}
		oprDetailValueObject.setIndex(id);
		//初始化不同项目类型科目
		initSubjectUI(oprValueObject,landType, property, oprDetailValueObject);
		this.enrollOprDetailValueObject(oprDetailValueObject);
		this.addInitData("oprDetailValueObject", oprDetailValueObject);
		// 保存多个项目标志
		if (this.getParameter("continueSave") != null && this.getParameter("continueSave").equals("true")) {
			this.addInitData("continueSave", true);
		}else {
			this.addInitData("continueSave", false);
		}
	}

	/**
	 * Opens an existing detail line for editing and fills it through the same initSubjectUI path
	 * as createDetail.
	 */
	public void modifyDetail() throws BfpException {
		String property = getParameter("property");
		String landType = getParameter("landType");
		IHdVO oprValueObject = (IHdVO) this.getValueObject();
		IDetailValueObject oprDetailValueObject = this.getCurrentDetailValueObject();
		if (this.getValueObject().getOprStatus() == 1) {
			oprDetailValueObject.setOprStatus((short) 1);
		} else if (this.getValueObject().getOprStatus() == 2) {
			if(oprDetailValueObject!=null){
				if(oprDetailValueObject.getOprStatus()!= 1){
					oprDetailValueObject.setOprStatus((short) 2);
				}
			}
		}
		this.initSubjectUI(oprValueObject,landType, property, oprDetailValueObject);
		this.enrollOprDetailValueObject(oprDetailValueObject);
		// The name before editing is stored under oldDetailValueObject; saveDetail later hands the
		// line to replaceExpress, which compares this old name with the saved one to rename
		// formula references. Cash-flow lines get no old name.
		if(oprDetailValueObject instanceof MeasureSubjectVO){
			String oldName=((MeasureSubjectVO)oprDetailValueObject).getName();
			oprDetailValueObject.setAddInfo("oldDetailValueObject", oldName);
		}else if(oprDetailValueObject instanceof OpreationMeasureSubjectVO){
			String oldName=((OpreationMeasureSubjectVO)oprDetailValueObject).getName();
			oprDetailValueObject.setAddInfo("oldDetailValueObject", oldName);
		}
		this.addInitData("oprDetailValueObject", oprDetailValueObject);
	}
	
	
	/**
	 * Sets the header's land type from the landType parameter, only for "1" or "2", so other
	 * values keep the stored type. Then, per collection, it fills subject defaults, places a new
	 * line in the struct-ID tree and copies the parent's subject type; the operation parameter
	 * chooses between create and edit.
	 */
	private void initSubjectUI(IHdVO oprValueObject,String landType,String property, IDetailValueObject oprDetailValueObject) throws BfpException{
		MeasureTempletVO oprValue=(MeasureTempletVO)oprValueObject;
		if("1".equals(landType)){
			oprValue.setLandType((short)1);
		}else if("2".equals(landType)){
			oprValue.setLandType((short)2);
		}
		String operation = this.getParameter("operation");
		if (property != null && property.equals("measureSubject")) {
			MeasureSubjectVO measureSubject = (MeasureSubjectVO) oprDetailValueObject;
			// Land type 1 fixes type 1 and calculation range 1; land type 2 sets type 2 and
			// registers calculationRange with the first status flag false instead of true.
			if (oprValue.getLandType() == 1) {
				measureSubject.setType((short) 1);
			    measureSubject.setCalculationRange((short) 1);
			    enrollComponentStatus("model.oprDetailValueObject.calculationRange", true, true);
			}else if(oprValue.getLandType() == 2){
				measureSubject.setType((short) 2);
				enrollComponentStatus("model.oprDetailValueObject.calculationRange", false, true);
			}
			
			String targetStructId = "";
			String tempStructId =this.getParameter("tempStructId");
			String createsub = this.getParameter("createsub");
			// On create, new subjects start enabled and as leaves. Without createsub the line
			// becomes a sibling of tempStructId, with it a child; e.g. tempStructId 10030002 gives
			// target 1003 for a sibling and 10030002 for a child, and genStruId picks the next
			// free segment under the target.
			if (("createDetail").equals(operation)) {
				measureSubject.setEnable(true);
				measureSubject.setLeaf(true);
				if (StringUtils.isEmpty(createsub)) {//添加同级
					targetStructId = getParentStructId(tempStructId);
				} else {//添加子级
					targetStructId = tempStructId;
				}
				measureSubject.setStructId(this.genStruId(oprValue.getLine("measureSubject"),targetStructId));
			} else {//编辑
				// When editing, a subject that still has live children makes the page receive
				// leafEnable=false.
				List list=findLineNextLayer(oprValue.getLine("measureSubject"), measureSubject.getStructId());
				if(list!=null&&list.size()>0){
					this.addInitData("leafEnable", "false");
				}
				targetStructId=measureSubject.getStructId();
				tempStructId =measureSubject.getStructId();
			}
			String structId=measureSubject.getStructId();//当前明细的结构ID eg:10030003
			int level=getStructLevel(structId);//获取当前结构ID的层级 eg: 结构ID长度/4 = 层级数
			if(level>1){//非顶级科目继承父科目的科目类型
				enrollComponentStatus("model.oprDetailValueObject.subjectType",true,true);
				// The parent is the line whose struct ID equals this one minus its last four
				// characters.
				MeasureSubjectVO parent=getParentMeasureSubject(oprValue,measureSubject.getStructId());
				measureSubject.setSubjectType(parent.getSubjectType());
			}
		} else if (property != null && property.equals("opreationMeasureSubject")) {
			OpreationMeasureSubjectVO opreationMeasureSubject = (OpreationMeasureSubjectVO) oprDetailValueObject;
			String targetStructId = "";
			String tempStructId =this.getParameter("tempStructId");
			String createsub = this.getParameter("createsub");
			if (("createDetail").equals(operation)) {
				opreationMeasureSubject.setEnable(true);
				opreationMeasureSubject.setLeaf(true);
				if (StringUtils.isEmpty(createsub)) {//添加同级
					targetStructId = getParentStructId(tempStructId);
				} else {//添加子级
					targetStructId = tempStructId;
				}
				opreationMeasureSubject.setStructId(this.genStruId(oprValue.getLine("opreationMeasureSubject"),targetStructId));
			} else {//编辑
				List list=findLineNextLayer(oprValue.getLine("opreationMeasureSubject"), opreationMeasureSubject.getStructId());
				if(list!=null&&list.size()>0){
					this.addInitData("leafEnable", "false");
				}
				targetStructId=opreationMeasureSubject.getStructId();
				tempStructId =opreationMeasureSubject.getStructId();
			}
			// This runs after the create/edit step, so the land type 2 defaults apply to edited
			// lines as well as new ones.
			if(oprValue.getLandType() == 2){
				opreationMeasureSubject.setType((short) 3);
				opreationMeasureSubject.setCalculationRange((short) 2);
				enrollComponentStatus("model.oprDetailValueObject.calculationRange", true, true);
				opreationMeasureSubject.setProductMeasure((short) 1);
				enrollComponentStatus("model.oprDetailValueObject.productMeasure", true, true);
			}
			String structId=opreationMeasureSubject.getStructId();//当前明细的结构ID eg:10030003
			int level=getStructLevel(structId);//获取当前结构ID的层级 eg: 结构ID长度/4 = 层级数
			if(level>1){//非顶级科目继承父科目的科目类型
				enrollComponentStatus("model.oprDetailValueObject.subjectType",true,true);
				OpreationMeasureSubjectVO parent=getParentOperateMeasureSubject(oprValue,structId);
				opreationMeasureSubject.setSubjectType(parent.getSubjectType());
			}
		}else if(property != null&&property.equals("cashflowSubject")){
			CashflowSubjectVO cashflowSubject=(CashflowSubjectVO) oprDetailValueObject;
			if (oprValue.getLandType() == 1) {
				cashflowSubject.setCalculationRange((short) 1);
				enrollComponentStatus("model.oprDetailValueObject.calculationRange", true, true);
			}else if(oprValue.getLandType() == 2){
				enrollComponentStatus("model.oprDetailValueObject.calculationRange", false, true);
			}
			String targetStructId = "";
			String tempStructId =this.getParameter("tempStructId");
			String createsub = this.getParameter("createsub");
			if (("createDetail").equals(operation)) {
				cashflowSubject.setEnable(true);
				cashflowSubject.setLeaf(true);
				if (StringUtils.isEmpty(createsub)) {//添加同级
					targetStructId = getParentStructId(tempStructId);
				} else {//添加子级
					targetStructId = tempStructId;
				}
				cashflowSubject.setStructId(this.genStruId(oprValue.getLine("cashflowSubject"),targetStructId));
			} else {//编辑
				List list=findLineNextLayer(oprValue.getLine("cashflowSubject"), cashflowSubject.getStructId());
				if(list!=null&&list.size()>0){
					this.addInitData("leafEnable", "false");
				}
				targetStructId=cashflowSubject.getStructId();
				tempStructId =cashflowSubject.getStructId();
			}
			String structId=cashflowSubject.getStructId();//当前明细的结构ID eg:10030003
			int level=getStructLevel(structId);//获取当前结构ID的层级 eg: 结构ID长度/4 = 层级数
			if(level>1){//非顶级科目继承父科目的科目类型
				enrollComponentStatus("model.oprDetailValueObject.subjectType",true,true);
				CashflowSubjectVO parent=getParentCashSubject(oprValue,cashflowSubject.getStructId());
				cashflowSubject.setSubjectType(parent.getSubjectType());
				// Cash-flow children also inherit financing: when the parent is financing, the
				// child is forced to financing and the page gets financingEnable=false.
				if(parent.isFinancing()){
					cashflowSubject.setFinancing(true);
					this.addInitData("financingEnable", "false");
				}
			}
			// landType is passed to the page only for cash-flow lines.
			this.addInitData("landType", oprValue.getLandType());
		}
	}

	/**
	 * 获取未删除的非运营测算科目
	 * @return
	 * @throws BfpException
	 */
	private Collection getDevelopmentMeasureLine(MeasureTempletVO oprValue) throws BfpException {
		// Returns a HashSet, so order is lost; lines in status 3 and lines of type 3 are dropped,
		// and null or empty input gives an empty set.
		Collection<MeasureSubjectVO> lines = oprValue.getLine("measureSubject");
		Collection developmentMeasureLine = new HashSet();
		if (lines == null || lines.isEmpty()) {
			return developmentMeasureLine;
		}
		MeasureSubjectVO vo = null;
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			vo = (MeasureSubjectVO) it.next();
			if (vo.getOprStatus() == 3 || vo.getType() == 3) {
				continue;
			}
			developmentMeasureLine.add(vo);
		}
		return developmentMeasureLine;
	}
	
	/**
	 * 只获取运营科目
	 * @param oprValue
	 * @return
	 * @throws BfpException
	 */
	private Collection getOpreationMeasureSubjectLine(MeasureTempletVO oprValue) throws BfpException {
		// Reads the measureSubject collection, not opreationMeasureSubject, and keeps the live
		// lines whose type is 3, in an unordered set.
		Collection<MeasureSubjectVO> lines = oprValue.getLine("measureSubject");
		
		Collection developmentMeasureLine = new HashSet();
		if (lines == null || lines.isEmpty()) {
			return developmentMeasureLine;
		}
		MeasureSubjectVO vo = null;
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			vo = (MeasureSubjectVO) it.next();
			if (vo.getOprStatus() == 3) {
				continue;
			}
			if(vo.getType() == 3){
				developmentMeasureLine.add(vo);
			}
		}
		return developmentMeasureLine;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The property comes from the request, but a non-empty property inside params takes
		// precedence.
		JSONObject setting = super.getJqGridModel(params);
		String property = this.getParameter("property") == null ? "" : this.getParameter("property");
		property = StringUtils.isEmpty(params.optString("property"))?property:params.getString("property");

		// Only the measureSubject grid gets tree settings: the tree expands on the code column, is
		// not loaded asynchronously and has ExpandColClick turned off.
		if (property.equals("measureSubject")) {
			setting.put("ExpandColumn", "code");
			setting.put("async", "false");
			setting.put("ExpandColClick", "false");
		}
		return setting;
	}

	@Override
	public void getJqGridData() throws BfpException {
		// Without a property parameter the base grid data is returned. Otherwise the detail data
		// is loaded and written straight to the response as JSON.
		String property = this.getParameter("property");
		// Grid parameters are stored in the activity context under jqgridParams_ plus the
		// property; params is read unconditionally in the property branch below.
		JSONObject params = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
		if(StringUtils.isEmpty(property)){
			super.getJqGridData();
		}else {
			((HdMain) this).initialDetail();
	
			Collection dataList = null;
			// Source order for the rows: the activity context under params.dataKey, then the value
			// stack under that key, and lastly model.detailTableData. An empty dataKey or
			// queryList skips the first two sources.
			if (!StringUtils.isEmpty(params.getString("dataKey")) && !"queryList".equals(params.getString("dataKey"))) {
				dataList = (List) this.getBfpActivityContext().get(params.getString("dataKey"));
				dataList = dataList == null ? (Collection) ActionContext.getContext().getValueStack().findValue(params.getString("dataKey")) : dataList;
			}
			dataList = dataList == null ? (Collection) ActionContext.getContext().getValueStack().findValue("model.detailTableData") : dataList;
			
			
			// Tree collections are sorted by struct ID so that every parent precedes its children,
			// e.g. 1001, 10011001, 10011002, 1002. The && binds only to the operation-subject
			// test, and sortTreeDatas passes a null list back unchanged.
			if("measureSubject".equals(property)||"cashflowSubject".equals(property)||("opreationMeasureSubject".equals(property)&&dataList!=null)){
				dataList = sortTreeDatas((List<ISimpleTreeVO>)dataList,new Comparator() {					
					@Override
					public int compare(Object o1, Object o2) {
						return ((ISimpleTreeVO) o1).getStruId().compareTo((((ISimpleTreeVO) o2).getStruId()));
					}
				});
			}
			if("saleSchedulePara".equals(property)){
			}
			if("developmentCyclePara".equals(property)){
			}
			Page page = null;
			// A Page is looked up in the activity context only when pageKey is not queryPage;
			// otherwise page stays null.
			if (!"queryPage".equals(params.getString("pageKey"))) {
				page = (Page) this.getBfpActivityContext().get(params.getString("pageKey"));
			}
			JSONObject Tb = this.getJqGridJsonData(params, dataList, page, property, this.getMActivity());
			
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/json;charset=gbk");
			try {
				// The regex matches the literal sequence <\/ and turns it back into </ in the
				// serialized JSON; the response is declared as GBK, and a write failure is only
				// printed.
				rep.getWriter().println(Tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		
		}
	}

	/**
	 * Column headings for the development-subject picker: a hidden primary_oid column, then code,
	 * name, subject type, computing method and leaf flag. Apart from primary_oid, the names match
	 * keys of the row maps built by getDevelopmentMeasureLineList.
	 */
	public List getDevelopmentMeasureLineTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("code");
		tt.setDisplay("科目编码");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("科目名称");
		tt.setWidth(150);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("subjectType");
		tt.setDisplay("科目类型");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("computingMethod");
		tt.setDisplay("计算方法");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("leaf");
		tt.setDisplay("明细");
		tt.setWidth(120);
		titleList.add(tt);
		return titleList;
	}
	/**
	 * Same headings as getDevelopmentMeasureLineTitle, used for the operation-subject picker.
	 */
	public List getOperationMeasureLineTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("code");
		tt.setDisplay("科目编码");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("科目名称");
		tt.setWidth(150);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("subjectType");
		tt.setDisplay("科目类型");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("computingMethod");
		tt.setDisplay("计算方法");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("leaf");
		tt.setDisplay("明细");
		tt.setWidth(120);
		titleList.add(tt);
		return titleList;
	}

	/**
	 * Builds picker rows from measureSubject: one map per kept line with oid, code, name, display
	 * labels for subject type, computing method and leaf flag, and structid for ordering.
	 */
	protected List getDevelopmentMeasureLineList() throws BfpException {
		List list=new ArrayList();
		MeasureTempletVO vo = (MeasureTempletVO) this.getValueObject();
		Collection lines = vo.getLine("measureSubject");
		if (lines != null && !lines.isEmpty()) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				Map item =new HashMap();
				List itemList = new ArrayList();
				MeasureSubjectVO line = (MeasureSubjectVO) it.next();
				// Deleted lines and profit-and-loss subjects (type 4) are hidden from the picker, except
				// for the two named ones.
				if (line.getOprStatus() == 3 || (line.getSubjectType() == 4&&!"销售所得税".equals(line.getName())&&!"项目收益".equals(line.getName()))) {
					continue;
				}
				item.put("oid", line.getOid());
				item.put("code", line.getCode());
				item.put("name", line.getName());
				// Subject types 1 to 4 and computing methods 1 to 3 get display labels and
				// computing method 0 an empty string; any other value leaves that key out of the
				// row.
				if(line.getSubjectType()==1){
					item.put("subjectType", "成本");
				}else if(line.getSubjectType()==3){
					item.put("subjectType", "收入");
				}else if(line.getSubjectType()==4){
					item.put("subjectType", "损益");
				}else if(line.getSubjectType()==2){
					item.put("subjectType", "税金");
				}
				item.put("structid", line.getStructId());
				if(line.isLeaf()){
					item.put("leaf", "是");
				}else{
					item.put("leaf", "否");
				}
				if(line.getComputingMethod()==0){
					item.put("computingMethod", "");
				}else if(line.getComputingMethod()==1){
					item.put("computingMethod", "总金额录入");
				}else if(line.getComputingMethod()==2){
					item.put("computingMethod", "系数*基数");
				}else  if(line.getComputingMethod()==3){
					item.put("computingMethod", "公式");
				}
				itemList.add(item);
				list.add(item);
			}
		}
		if (list != null) {
			// Rows are sorted by their structid strings, which gives depth-first tree order, e.g.
			// 1001, 10011001, 1002.
			Collections.sort(list, new Comparator() {
				public int compare(Object o1, Object o2) {
					String a = (String) ((Map) o1).get("structid");
					String b = (String) ((Map) o2).get("structid");
					return a.compareTo(b);
				}
			});
		}
		return list;
	}
	
	/**
	 * Operation-subject version of getDevelopmentMeasureLineList over opreationMeasureSubject;
	 * among subject type 4 lines it keeps only the two names tested below.
	 */
	protected List getOperationMeasureLineList() throws BfpException {
		List list=new ArrayList();
		MeasureTempletVO vo = (MeasureTempletVO) this.getValueObject();
		Collection lines = vo.getLine("opreationMeasureSubject");
		if (lines != null && !lines.isEmpty()) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				OpreationMeasureSubjectVO line = (OpreationMeasureSubjectVO) it.next();
				if (line.getOprStatus() == 3 || (line.getSubjectType() == 4&&!"所得税".equals(line.getName())&&!"资产折旧".equals(line.getName()))) {
					continue;
				}
				Map item =new HashMap();
				List itemList = new ArrayList();
				item.put("oid", line.getOid());
				item.put("code", line.getCode());
				item.put("name", line.getName());
				if(line.getSubjectType()==1){
					item.put("subjectType", "成本");
				}else if(line.getSubjectType()==3){
					item.put("subjectType", "收入");
				}else if(line.getSubjectType()==4){
					item.put("subjectType", "损益");
				}else if(line.getSubjectType()==2){
					item.put("subjectType", "税金");
				}
				item.put("structid", line.getStructId());
				if(line.isLeaf()){
					item.put("leaf", "是");
				}else{
					item.put("leaf", "否");
				}
				if(line.getComputingMethod()==0){
					item.put("computingMethod", "");
				}else if(line.getComputingMethod()==1){
					item.put("computingMethod", "总金额录入");
				}else if(line.getComputingMethod()==2){
					item.put("computingMethod", "系数*基数");
				}else  if(line.getComputingMethod()==3){
					item.put("computingMethod", "公式");
				}
				itemList.add(item);
				list.add(item);
			}
		}
		if (list != null) {
			Collections.sort(list, new Comparator() {
				public int compare(Object o1, Object o2) {
					String a = (String) ((Map) o1).get("structid");
					String b = (String) ((Map) o2).get("structid");
					return a.compareTo(b);
				}
			});
		}
		return list;
	}
	
	 /**
	  * Finds the line whose struct ID is the parent of structid. It returns null for an empty
	  * collection or when nothing matches, which includes top-level IDs whose parent ID is empty.
	  * Each struct ID visited is printed to standard output.
	  */
	 private  MeasureSubjectVO  getParentMeasureSubject(MeasureTempletVO vo,String structid){
		 String parentStructId=getParentStructId(structid);
		 Collection<MeasureSubjectVO> dd=vo.getLine("measureSubject");
		 if (dd == null || dd.isEmpty()) {
				return null;
		 }
		 Iterator it = dd.iterator();
		 while(it.hasNext()){
			 MeasureSubjectVO s=(MeasureSubjectVO) it.next();
			 System.out.println(s.getStructId());
			 if(s.getStructId().equals(parentStructId)){
				 return s;
			 }
		 }
		 return null;
	 }
	 
	 /**
	  * Same lookup as getParentMeasureSubject over opreationMeasureSubject, without the printing.
	  */
	 private  OpreationMeasureSubjectVO  getParentOperateMeasureSubject(MeasureTempletVO vo,String structid){
		 String parentStructId=getParentStructId(structid);
		 Collection<OpreationMeasureSubjectVO> dd=vo.getLine("opreationMeasureSubject");
		 if (dd == null || dd.isEmpty()) {
				return null;
			}
		 Iterator it = dd.iterator();
		 while(it.hasNext()){
			 OpreationMeasureSubjectVO s=(OpreationMeasureSubjectVO) it.next();
			 if(s.getStructId().equals(parentStructId)){
				 return s;
			 }
		 }
		 return null;
	 }
	 
	 /**
	  * Same lookup as getParentMeasureSubject over cashflowSubject.
	  */
	 private  CashflowSubjectVO  getParentCashSubject(MeasureTempletVO vo,String structid){
		 String parentStructId=getParentStructId(structid);
		 Collection<CashflowSubjectVO> dd=vo.getLine("cashflowSubject");
		 if (dd == null || dd.isEmpty()) {
				return null;
		 }
		 Iterator it = dd.iterator();
		 while(it.hasNext()){
			 CashflowSubjectVO s=(CashflowSubjectVO) it.next();
			 if(s.getStructId().equals(parentStructId)){
				 return s;
			 }
		 }
		 return null;
	 }
	 
	/**
	 * The level is the number of four-character segments: 10030003 has length 8, so level 2; null
	 * or empty gives 0, and lengths that are not multiples of four round down.
	 */
	public int getStructLevel(String struId) {
		if (!StringUtils.isEmpty(struId)) {
			return struId.length() / 4;
		} else {
			return 0;
		}
	}
	/**
	 * 根据当前节点的结构ID获取父节点的结构ID
	 * @param currentStructId
	 * @return
	 */
	public String getParentStructId(String currentStructId){
		// Top-level IDs of four characters or fewer, and null or empty input, have no parent and
		// give the empty string; e.g. 10030003 gives 1003.
		if(!StringUtils.isEmpty(currentStructId)&&currentStructId.length()>4){
			return currentStructId.substring(0, currentStructId.length()-4);
		}else{
			return "";
		}
	}
	
	
	//获取与当前结构ID同层级的第一个科目
	private  MeasureSubjectVO  getMaxStructId(MeasureTempletVO oprValue,String currentStructid){
		// Lines are compared by struct-ID length only, so the result is whichever line of that
		// length the iterator yields first, whatever its prefix. The result is null when the
		// collection is empty or no length matches.
		int templength=0;
		Collection<MeasureSubjectVO> dd=oprValue.getLine("measureSubject");
		 if (dd == null || dd.isEmpty()) {
				return null;
			}
		 Iterator it = dd.iterator();
		 while(it.hasNext()){
			 MeasureSubjectVO s=(MeasureSubjectVO) it.next();
			 String tempStructId=s.getStructId();
			 if(tempStructId.length()!=currentStructid.length()){
				 continue ;
			 }else{
				 return s;
			 }
		}
		return null;
	}
	
	/*****************************************************************************
	 * TODO 创建子节点
	 ****************************************************************************/
	/**
	 * 生成子节点的结构ID
	 * @param lines
	 * @param struid
	 * @return
	 */
	private String genStruId(Collection lines,String struid) {
		// Takes the live direct children of struid, sorts them by struct ID and derives the next
		// segment from the last one. The segment is parsed in base 36 and incremented; e.g.
		// children 10031001 and 10031002 of 1003: 1002 in base 36 is 46658, plus one is 46659,
		// which is written back in base 36 as 1003, giving 10031003.
		ISimpleTreeVO treeVO = null;
		String currentStruID = "";//结构id每层固定四位
		currentStruID=struid;
		List treeList=this.findLineNextLayer(lines, struid);
		if(treeList.size()>0){
			treeList=this.sortTreeDatas(treeList, new Comparator(){
				public int compare(Object o1, Object o2) {
					return ((ISimpleTreeVO)o1).getStruId().compareTo(((ISimpleTreeVO)o2).getStruId());
				}
			});
			treeVO=(ISimpleTreeVO) treeList.get(treeList.size()-1);
		}
		// With no children yet, the first child segment is 1001, so an empty target with no
		// top-level lines yields the top-level ID 1001.
		if (treeVO == null) {
			currentStruID += "1001";
		}else {
			String last4="";
			// A child ID of four characters or fewer is used whole as the segment.
			if(treeVO.getStruId().length()>4){
				last4=treeVO.getStruId().substring(treeVO.getStruId().length()-4,treeVO.getStruId().length());
			}else{
				last4=treeVO.getStruId();
			}
			int i = Integer.parseInt(last4, Character.MAX_RADIX)+1;
			// Results above 9999 are written back in base 36; any segment starting with 1 parses
			// to at least 46656, so it takes this branch. Smaller results are zero-padded decimal,
			// e.g. segment 0005 gives 6 and then 0006.
			if(i>9999){
				currentStruID+=Integer.toString(i,Character.MAX_RADIX);
			}else if(i>=0&&i<=9){
				currentStruID+="000"+i;
			}else if(i>=10&&i<=99){
				currentStruID+="00"+i;
			}else if(i>=100&&i<=999){
				currentStruID+="0"+i;
			}else if(i>=1000&&i<=9999){
				currentStruID+=i;
			}
		}
		return currentStruID;
	}
	/**
	 * 寻找父节点
	 * @param lines
	 * @param struid
	 * @return
	 */
	private ISimpleTreeVO findParentNode(Collection lines,String struid){
		// Returns the first live line whose struct ID is exactly one segment shorter than struid
		// and a prefix of it. The result is null when there is no such line or lines is empty.
		ISimpleTreeVO simpleTree=null;
		if(lines!=null&&lines.size()>0){
			Iterator it =lines.iterator();
			while(it.hasNext()){
				ISimpleTreeVO treeVO=(ISimpleTreeVO) it.next();
				if(treeVO.getOprStatus()==3){
					continue;
				}
				if(treeVO.getStruId().length()+4==struid.length()){
					if(struid.substring(0, treeVO.getStruId().length()).equals(treeVO.getStruId())){
						simpleTree=treeVO;
						break;
					}
				}
			};			
		}
		return simpleTree;
	}
	/**
	 * 查找下一层的直接子节点
	 * @param lines
	 * @param struid
	 * @return
	 */
	protected List findLineNextLayer(Collection lines,String struid){
		// Direct children are live lines that are one segment longer than struid and start with
		// it. With an empty struid this returns every live top-level line, which is how genStruId
		// numbers new top-level subjects. The result keeps the collection's iteration order.
		List<ISimpleTreeVO> list=new ArrayList<ISimpleTreeVO>();
		if(lines!=null&&lines.size()>0){
			Iterator it =lines.iterator();
			while(it.hasNext()){
				ISimpleTreeVO treeVO=(ISimpleTreeVO) it.next();
				if(treeVO.getOprStatus()==3){
					continue;
				}
				if(treeVO.getStruId().length()-4==struid.length()){
					if(treeVO.getStruId().substring(0, struid.length()).equals(struid)){
						list.add(treeVO);
					}
				}
			};			
		}
		return list;
	}
	/**
	 * 查找子节点包括子节点的子节点
	 * @param lines
	 * @param struid
	 * @return
	 */
	protected List findChilrens(Collection lines,String struid){
		// Collects every live descendant at any depth, i.e. each line whose struct ID is longer
		// than struid and starts with it.
		List<ISimpleTreeVO> list=new ArrayList<ISimpleTreeVO>();
		if(lines!=null&&lines.size()>0){
			Iterator it =lines.iterator();
			while(it.hasNext()){
				ISimpleTreeVO treeVO=(ISimpleTreeVO) it.next();
				if(treeVO.getOprStatus()==3){
					continue;
				}
				if(treeVO.getStruId().length()>struid.length()){
					if(treeVO.getStruId().startsWith(struid)){
						list.add(treeVO);
					}
				}
			};			
		}
		return list;
	}
	 /**
	  * Sorts the list in place and returns that same list; null is passed through.
	  */
	 protected List sortTreeDatas(List treeDatas,Comparator compare){
		if (treeDatas == null) {
			return treeDatas;
		} else {
			Collections.sort(treeDatas, compare);
		}
		return treeDatas;
	 }
	
	/**
	 * Like the other overload with struct-ID order fixed; lexicographic comparison puts every
	 * parent before its children.
	 */
	protected List sortTreeDatas(List treeDatas){
		if (treeDatas == null) {
			return treeDatas;
		} else {
			Collections.sort(treeDatas, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((ISimpleTreeVO)o1).getStruId().compareTo(((ISimpleTreeVO)o2).getStruId());
				}
			});
		}
		return treeDatas;
	}
	
	/**
	 * 获取投资测算标准参数
	 * @throws BfpException
	 */
	public void getInvestmentPara() throws BfpException{
		// Answers an AJAX request with the standard coefficient for coefficientType 4 to 7,
		// fetched from InvestmentParaUtils; a missing type or any other value gives 0.00 in
		// returnValue.
		this.setUiEvent(true);
		String type=this.getParameter("coefficientType");
		String res=null;
		if(type==null){
			this.addInitData("returnValue", "0.00");
			return ;
		}
		
		if(type.equals("4")){//契税
			res=InvestmentParaUtils.getInstance().deedTax().toString();
		}else if(type.equals("5")){//增值税附加
			res=InvestmentParaUtils.getInstance().addedTaxAdded().toString();
		}else if(type.equals("6")){//房产税
			res=InvestmentParaUtils.getInstance().propertyTax().toString();
		}else if(type.equals("7")){//所得税
			res=InvestmentParaUtils.getInstance().incomeTax().toString();
		}
		if(res==null){
			res="0.00";
		}
		this.addInitData("returnValue", res);
	}
	
	/*****************************************************************************
	 * TODO
	 * 保存明细记录
	 * @param detailValueObject
	 * @throws BfpException
	 */
	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		// Name uniqueness is checked first, so a duplicate is rejected with a BizException before
		// the line is altered or stored.
		if(this.checkSubjectRepeat(detailValueObject)){
			throw new BizException("科目名称不能重复!");
		}
		// For measure subjects, defaultCoefficient is the display form of defaultValue.
		// Coefficient type 1 appends the currency unit 元 (5 becomes 5元), type 3 keeps the bare
		// number, and other types append % (5 becomes 5%).
		if(detailValueObject instanceof MeasureSubjectVO){
			MeasureSubjectVO line=(MeasureSubjectVO)detailValueObject;
			if(line.getCoefficientType()==1){
				line.setDefaultCoefficient(line.getDefaultValue()+"元");
			}else if(line.getCoefficientType()==3){
				if(line.getDefaultValue()!=null){
					line.setDefaultCoefficient(line.getDefaultValue().toString());
				}
			}else{
				if(line.getDefaultValue()!=null){
					line.setDefaultCoefficient(line.getDefaultValue()+"%");
				}
			}
		}
		

		// Formula references are rewritten before the base class stores the line, and only for
		// status 2 lines, the status modifyDetail gives when the header is in status 2.
		if (detailValueObject.getOprStatus() == 2) {
			IHdVO mainObject = (IHdVO) this.getValueObject();
			this.replaceExpress(mainObject, detailValueObject,"modify");
		}
		super.saveDetail(detailValueObject);
	}
	
	@Override
	public void removeDetail() throws BfpException {
		// The current detail line is passed to replaceExpress before the base removal runs.
		this.replaceExpress((IHdVO) this.getValueObject(), this.getCurrentDetailValueObject(),"delete");//删除时去引用公式
		super.removeDetail();
	}

	/**
	 * Reports whether another live line in the same collection already has exactly this name.
	 * Names are compared case-sensitively and only within one collection, so a measure subject and
	 * a cash-flow subject may share a name. Any detail type other than the three subject types
	 * gives false.
	 */
	private boolean checkSubjectRepeat(IDetailValueObject oprDetailValueObject) throws BfpException{
		boolean flg = false;
		MeasureTempletVO vo = (MeasureTempletVO) this.getValueObject();
		if (oprDetailValueObject instanceof MeasureSubjectVO) {
			Collection lines = vo.getLine("measureSubject");
			if (lines != null && !lines.isEmpty()) {
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					MeasureSubjectVO line = (MeasureSubjectVO) it.next();
					// Oids are compared by value, so this skips the line itself even when it is a
					// different object.
					if (line.getOid() == oprDetailValueObject.getOid() || (line.getOid() != null && line.getOid().equals(oprDetailValueObject.getOid()))) {
						continue;
					}
					if (line.getOprStatus() == 3) {
						continue;
					}
					if (line.getName().equals(((MeasureSubjectVO) oprDetailValueObject).getName())) {
						flg = true;
						break;
					}
				}
			}
		}else if (oprDetailValueObject instanceof CashflowSubjectVO) {
			Collection lines = vo.getLine("cashflowSubject");
			if (lines != null && !lines.isEmpty()) {
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					CashflowSubjectVO line = (CashflowSubjectVO) it.next();
					if (line.getOid() == oprDetailValueObject.getOid() || (line.getOid() != null && line.getOid().equals(oprDetailValueObject.getOid()))) {
						continue;
					}
					if (line.getOprStatus() == 3) {
						continue;
					}
					if (line.getName().equals(((CashflowSubjectVO) oprDetailValueObject).getName())) {
						flg = true;
						break;
					}
				}
			}
		}else if (oprDetailValueObject instanceof OpreationMeasureSubjectVO) {
			Collection lines = vo.getLine("opreationMeasureSubject");
			if (lines != null && !lines.isEmpty()) {
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					OpreationMeasureSubjectVO line = (OpreationMeasureSubjectVO) it.next();
					if (line.getOid() == oprDetailValueObject.getOid() || (line.getOid() != null && line.getOid().equals(oprDetailValueObject.getOid()))) {
						continue;
					}
					if (line.getOprStatus() == 3) {
						continue;
					}
					if (line.getName().equals(((OpreationMeasureSubjectVO) oprDetailValueObject).getName())) {
						flg = true;
						break;
					}
				}
			}
		}
		return flg;
		
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		//选择明细科目基准科目
		if(action.getCode().equals("subjectPromptpicker")){
			List title = getDevelopmentMeasureLineTitle();
			List plans = getDevelopmentMeasureLineList();
			// Picker rows and headings are left in the activity context as plansList and
			// plansTitle for the picker result to show.
			this.getBfpActivityContext().put("plansList", plans);
			this.getBfpActivityContext().put("plansTitle", title);
			return;
		}
		//运营科目
		if(action.getCode().equals("operationSubjectPromptpicker")){
			List title = getOperationMeasureLineTitle();
			List plans = getOperationMeasureLineList();
			this.getBfpActivityContext().put("plansList", plans);
			this.getBfpActivityContext().put("plansTitle", title);
			return;
		}
		
		//打开表达式定义向导
		if(action.getCode().equals("openExpressionDefineGuide")){
			this.openExpressionDefineGuide();
			return;
		}
		super.execAction(action);
	}
	
	/**
	 * Maps each custom action code to a result name equal to the code; other codes fall back to
	 * the base class.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("subjectPromptpicker")){
			return "subjectPromptpicker";
		}else if(action.getCode().equals("operationSubjectPromptpicker")){
			return "operationSubjectPromptpicker";
		}else if(action.getCode().equals("openExpressionDefineGuide")){
			return "openExpressionDefineGuide";
		}else{
			return super.getExecActionResult(action);
		}
	}

	/**
	 * Links the cash-flow detail being edited to the measure subject chosen on the page. The line
	 * whose oid equals subjectOid becomes measureSubject1, and a blank subjectOid clears the link.
	 * An oid that matches nothing leaves the old link in place. returnValue is always true.
	 */
	public void asynMeasureSubject() throws BfpException{
		this.setUiEvent(true);
		CashflowSubjectVO lineM=(CashflowSubjectVO) this.getDetailValueObject();
		String subjectoid=this.getParameter("subjectOid");
		MeasureTempletVO vo = (MeasureTempletVO) this.getValueObject();
		Collection lines = vo.getLine("measureSubject");
		if (!StringUtils.isEmpty(subjectoid)) {
			if (lines != null && !lines.isEmpty()) {
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					MeasureSubjectVO line = (MeasureSubjectVO) it.next();
					if(line.getOid().equals(subjectoid)){
						lineM.setMeasureSubject1(line);
						break ;
					}
				}
			}
		} else {
			lineM.setMeasureSubject1(null);
		}
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * Same as asynMeasureSubject, but it searches opreationMeasureSubject and sets
	 * measureSubject2.
	 */
	public void asynOpMeasureSubject() throws BfpException{
		this.setUiEvent(true);
		CashflowSubjectVO lineM=(CashflowSubjectVO) this.getDetailValueObject();
		String subjectoid=this.getParameter("subjectOid");
		MeasureTempletVO vo = (MeasureTempletVO) this.getValueObject();
		Collection lines = vo.getLine("opreationMeasureSubject");
		if (!StringUtils.isEmpty(subjectoid)) {
			if (lines != null && !lines.isEmpty()) {
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					OpreationMeasureSubjectVO line = (OpreationMeasureSubjectVO) it.next();
					if(line.getOid().equals(subjectoid)){
						lineM.setMeasureSubject2(line);
						break ;
					}
				}
			}
		} else {
			lineM.setMeasureSubject2(null);
		}
		this.addInitData("returnValue", "true");
	}
	
	
	@Override
	public void create() throws BfpException {
		// A new template is filled from the built-in template for land type 1: its system measure
		// and cash-flow subjects are cloned, the sale cycle defaults to 6 with cycle unit 2, and
		// the product-type parameter lines are built.
		super.create();
		MeasureTempletVO vo = (MeasureTempletVO) this.getValueObject();
		//构建数据模版
		try {
			this.copyMeasureSubjectLine(vo, (short)1);
			this.copyCashflowSubjectLine(vo, (short)1);
			vo.setSaleCycle(6);
			vo.setCycleUnit((short)2);
		} catch (CloneNotSupportedException e) {
			// A clone failure is only printed, so creation continues with whatever subject lines
			// were already set.
			e.printStackTrace();
		}
		
		this.constructReceivedPaymentParaLine(vo);
		this.constructSaleScheduleParaLine(vo); 
	}

	@Override
	public void copy() throws BfpException {
		// A copy has system set to false. Its parameter lines are rebuilt against the company's
		// current product types, reusing copied lines whose product type still exists.
		super.copy();
		MeasureTempletVO vo = (MeasureTempletVO) this.getValueObject();
		vo.setSystem(false);
		this.enrollComponentStatus("model.oprValueObject.landType", true, true);
		//更新回款参数
		this.constructReceivedPaymentParaLine(vo); 
		//更新销售计划
		this.constructSaleScheduleParaLine(vo);  
	}

	@Override
	public void modify() throws BfpException {
		// Editing registers the landType component status and rebuilds the parameter lines in the
		// same way as copy, so product types added since the last save get lines.
		super.modify();
		MeasureTempletVO vo = (MeasureTempletVO) this.getValueObject();
		//土地类型
		this.enrollComponentStatus("model.oprValueObject.landType", true, true);
		//更新回款参数
		this.constructReceivedPaymentParaLine(vo); 
		//更新销售计划
		this.constructSaleScheduleParaLine(vo); 
	
	}

	/**
	 * 按产品类型重建回款参数明细
	 * 
	 * @param vo
	 * @throws BfpException
	 */

	private void constructReceivedPaymentParaLine(MeasureTempletVO vo) throws BfpException {
		// Loads the product types of the template's company through the findProductType service.
		// It then rebuilds receivedPaymentPara with one line per type, indexed in the service's
		// order.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam();
		sp.setParam(vo.getCompany());
		sp.setParamType(CompanyVO.class);
		spList.add(sp);

		List productTypeList = (List) this.InvokeCtrlService("findProductType", spList);

		Set newProductType = new HashSet<ReceivedPaymentParaVO>();
		ReceivedPaymentParaVO line;
		Collection lines = vo.getLine("receivedPaymentPara");
		// With no product types the existing lines are left as they are.
		if (!productTypeList.isEmpty() && productTypeList.size() != 0) {
			for (int i = 0; i < productTypeList.size(); i++) {
				ProductTypeVO productType = (ProductTypeVO) productTypeList.get(i);
				if (lines != null && !lines.isEmpty()) {
					// An existing line is matched by its productType oid through a CollectionUtils
					// expression; it is kept and its index renumbered. E.g. types A and B with
					// only a B line give a new A line at index 1 and the old B line at index 2.
					if (CollectionUtils.fetchFirst(lines, "productType.oid.equals('" + productType.getOid() + "')") != null) {
						line = (ReceivedPaymentParaVO) CollectionUtils.fetchFirst(lines, "productType.oid.equals('" + productType.getOid() + "')");
						line.setIndex(i + 1);
						newProductType.add(line);
						continue;
					}
				}
				line = (ReceivedPaymentParaVO) createNewDetailValueObject(this.getDetailMClass("receivedPaymentPara"));
				line.setParent(vo);
				line.setProductType(productType);
				line.setIndex(i + 1);
				newProductType.add(line);
			}
			// The new set replaces the old collection, so lines whose product type is no longer
			// returned are dropped.
			vo.setLine("receivedPaymentPara", newProductType);
		}
	}
	/**
	 * 按产品类型重建销售计划参数明细
	 * 
	 * @param vo
	 * @throws BfpException
	 */

	private void constructSaleScheduleParaLine(MeasureTempletVO vo) throws BfpException {
		// Same rebuild as constructReceivedPaymentParaLine, applied to the saleSchedulePara
		// collection.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam();
		sp.setParam(vo.getCompany());
		sp.setParamType(CompanyVO.class);
		spList.add(sp);

		List productTypeList = (List) this.InvokeCtrlService("findProductType", spList);

		Set newProductType = new HashSet<SaleScheduleParaVO>();
		SaleScheduleParaVO line;
		Collection lines = vo.getLine("saleSchedulePara");
		if (!productTypeList.isEmpty() && productTypeList.size() != 0) {
			for (int i = 0; i < productTypeList.size(); i++) {
				ProductTypeVO productType = (ProductTypeVO) productTypeList.get(i);
				if (lines != null && !lines.isEmpty()) {
					if (CollectionUtils.fetchFirst(lines, "productType.oid.equals('" + productType.getOid() + "')") != null) {
						line = (SaleScheduleParaVO) CollectionUtils.fetchFirst(lines, "productType.oid.equals('" + productType.getOid() + "')");
						line.setIndex(i + 1);
						newProductType.add(line);
						continue;
					}
				}
				line = (SaleScheduleParaVO) createNewDetailValueObject(this.getDetailMClass("saleSchedulePara"));
				line.setParent(vo);
				line.setProductType(productType);
				line.setIndex(i + 1);
				newProductType.add(line);
			}
			vo.setLine("saleSchedulePara", newProductType);
		}
	}
	
	/***************************************************************************
	 * TODO 表体columnModel定义
	 **************************************************************************/
	@Override 
	protected MUIItem getTableMUIItem(String property) throws BfpException { 
		MUIItem tableItem = super.getTableMUIItem(property);
		// For saleSchedulePara the column list is widened with one column per sale-cycle period
		// and a total column.
		if (tableItem != null&&"saleSchedulePara".equals(property)) {
			// The configured columns are cached under oldList on the first call, and each call
			// starts from a copy of that cache, so columns added by an earlier call are not added
			// twice.
			if(tableItem.getAddInfo("oldList")==null){
				tableItem.setAddInfo("oldList", ((MSubClassItem) tableItem).getMSubPropertyItemList());
			}
			List subPropertyItemList=new ArrayList((List)tableItem.getAddInfo("oldList"));
			
			int saleCycle=0;
			// saleCycle comes from the request parameter when present and otherwise from the
			// template; a non-numeric parameter throws NumberFormatException.
			if(StringUtils.isEmpty(getParameter("saleCycle"))){
				saleCycle=((MeasureTempletVO) getValueObject()).getSaleCycle();
			}else{
				saleCycle=Integer.valueOf(getParameter("saleCycle"));
			}
			String name="";String lable="";MSubPropertyItem item;
			// Periods N1 to N(saleCycle-1) are added, labelled N+i, with tableSeqNo 40+i; with
			// saleCycle 6 that is N1 to N5 at 41 to 45. The sum column is added last with
			// tableSeqNo 900.
			for(int i=1;i<saleCycle;i++){
				name="N"+i; lable="N+"+i;
				item=Jacksons.toObj("{dynamic:true,name:'"+name+"',label:'"+lable+"',width:80,tableSeqNo:"+(40+i)+"," +
						"mproperty:{code:'"+name+"',mdataType:{mprimitiveTypeCon:"+7+"}}}", MSubPropertyItem.class);
				subPropertyItemList.add(item);
			}
			name="sum"; lable="合计";
			item=Jacksons.toObj("{name:'"+name+"',label:'"+lable+"',width:80,tableSeqNo:"+900+"," +
					"mproperty:{code:'"+name+"',mdataType:{mprimitiveTypeCon:"+2+"}}}", MSubPropertyItem.class);
			subPropertyItemList.add(item);
			
			((MSubClassItem) tableItem).setMSubPropertyItemList(subPropertyItemList);
			return tableItem;
		}
		return tableItem;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {
		Map m=super.getJqGridEditModel(property,params);
		
		// For saleSchedulePara, DynamicRange maps each period key from N1 to N(saleCycle)
		// inclusive to the value 7; with saleCycle 6 that is N1 to N6.
		if("saleSchedulePara".equals(property)){
			int saleCycle=0;
			if(StringUtils.isEmpty(getParameter("saleCycle"))){
				saleCycle=((MeasureTempletVO) getValueObject()).getSaleCycle();
			}else{
				saleCycle=Integer.valueOf(getParameter("saleCycle"));
			}
			Map<String, Short> range=new HashMap<String, Short>();
			
			for(int i=1;i<=saleCycle;i++){
				range.put("N"+i, (short) 7);
			}
			m.put("DynamicRange", range);
			
			// The colModel inside params is changed in place: the sum column is made read-only and
			// right-aligned, and the index column is centred.
			JSONArray colModel= (JSONArray)params.get("colModel");
			JSONObject jo;
			for(int i=0;i<colModel.size();i++){
				jo= (JSONObject) colModel.get(i);
				if("sum".equals(jo.get("name"))){
					((JSONObject)jo.get("editoptions")).put("disabled", true);
					jo.put("editable", false);
					
					jo.put("align", "right");
				}
				if("index".equals(jo.get("name"))){
					jo.put("align", "center");
				}
			}
			
			return m;
		}
		
		// The development-cycle and received-payment grids only centre their index, cycleUnit and
		// receivedPaymentType columns.
		if("developmentCyclePara".equals(property)||"receivedPaymentPara".equals(property)){
			JSONArray colModel= (JSONArray)params.get("colModel");
			JSONObject jo;
			for(int i=0;i<colModel.size();i++){
				jo= (JSONObject) colModel.get(i);
				if("index".equals(jo.get("name"))||"cycleUnit".equals(jo.get("name"))||"receivedPaymentType".equals(jo.get("name"))){
					jo.put("align", "center");
				}
			}
			return m;
		}
		
		return m;
	}

	/**
	 * 打开表达式定义向导
	 */
	private void openExpressionDefineGuide() throws BfpException{
		// Gives the formula guide a flat zTree node list with pId links, built from every
		// measureSubject line in collection order (status 3 included), plus the activity code
		// MeasureTemplet.
		MeasureTempletVO vo= (MeasureTempletVO) this.getValueObject();
		//构建左侧树
		JSONArray treeNodes=new JSONArray();
		//测算科目
		Collection nodes= vo.getLine("measureSubject");
		if(nodes!=null){
			Iterator it=nodes.iterator();
			while(it.hasNext()){
				Object line=it.next();
				if(line instanceof ISimpleTreeVO){
					String id="";
					id=((ISimpleTreeVO)line).getStruId();
					JSONObject node=this.parseZTreeNode(line, "");
					if(node!=null){
						treeNodes.add(node);
					}
				}
			}
		}
		this.addInitData("treeDatas", treeNodes);
		this.addInitData("activitycode", "MeasureTemplet");
	}
	
	
	/*****************************************************************************
	 * TODO 解析树形结构数据
	 * @throws BfpException
	 ****************************************************************************/
	private List contructionTreeData(TreeData treeData,String subject,int len) throws BfpException{
		// Runs each measure subject through parseZTreeNode but adds none of the nodes to the list,
		// so the list it returns is always empty.
		List childrens = new ArrayList();
		MeasureTempletVO vo = (MeasureTempletVO)this.getValueObject();
		if(subject.equals("measureSubject")){
			Collection lines = vo.getLine("measureSubject");
			if (lines != null && !lines.isEmpty()) {
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					MeasureSubjectVO line = (MeasureSubjectVO) it.next();
					this.parseZTreeNode(line, "");
				}
			}
		}else if(subject.equals("")){
			
		}
		return childrens;
	}
	
	/**
	 * Turns a tree line into a zTree node. id and struId are the line's struct ID, and pId drops
	 * the last segment (10030003 gives 1003; a top-level ID gives an empty pId). isParent is the
	 * negated leaf flag.
	 */
	public JSONObject parseZTreeNode(Object data,String textName) {
		JSONObject node = new JSONObject();
		if (data instanceof ISimpleTreeVO) {
			String id = "", oid = "";
			id =((ISimpleTreeVO)data).getStruId();
			oid =((ISimpleTreeVO)data).getOid();
			String pId = id.length() > 4 ? id.substring(0, id.length() - 4) : "";
			String name = id;
			try {
				// The label is read by OGNL from the property path textName, which defaults to
				// name. The path must look like dotted Java identifiers, e.g. name or parent.name;
				// for any other path, or when OGNL throws, the struct ID stays as the label.
				textName = StringUtils.isEmpty(textName) ? "name" : textName;
				if (textName.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
					name = (String) Ognl.getValue(textName, data);
				}
			} catch (OgnlException e) {}
			
			node.put("id", id);
			node.put("pId", pId);
			node.put("name", name);
			node.put("oid", oid);
			node.put("struId", id);
			node.put("isParent", !((ISimpleTreeVO)data).isLeaf());
		}
		// Data that is not a tree line gives an empty JSON object, not null.
		return node;
	}
	/**
	 * 判断集合中是否包含此节点的所有上级节点
	 * @param nodes
	 * @param struId
	 * @return
	 */
	public  boolean hasParentNode( List nodes,String struId){
			// True when every ancestor of struId is present in nodes; e.g. 100110021003 needs both
			// 1001 and 10011002. Top-level and empty IDs count as having all their parents. Only
			// shorter IDs that are prefixes are gathered, then each prefix of 4, 8 and so on
			// characters is checked.
			boolean hasParent=true;
			if(StringUtils.isEmpty(struId)||struId.length()<=4){
				return hasParent;
			}
			Set set=new HashSet();
			for(int i=0;i<nodes.size();i++){
				ISimpleTreeVO node=(ISimpleTreeVO) nodes.get(i);
				if(node.getStruId().length()>=struId.length()){
					continue;
				}
				if(struId.startsWith(node.getStruId())){//上级节点
					set.add(node.getStruId());
				}
			}
			if(set.size()>0){
				for(int i=0;i<(struId.length()/4)-1;i++){
					if(!set.contains(struId.substring(0, 4*(i+1)))){
						hasParent=false;
						break;
					}
				}
			}else{
				hasParent=false;
			}
			return hasParent;
	}
	
	/**
	 * 构建科目树的节点
	 * @param textName
	 * @return
	 */
	public JSONArray  getZTreeNodes(String textName) throws BfpException{
		MeasureTempletVO vo = (MeasureTempletVO)this.getValueObject();
		String struId=this.getParameter("struId");
		String type=this.getParameter("type");
		Collection lines=null;
		// type 1 or 2 selects measureSubject and type 3 selects opreationMeasureSubject; any other
		// type, or a missing collection, returns null.
		if("1".equals(type)||"2".equals(type)){
			lines = vo.getLine("measureSubject");
		}else if("3".equals(type)){
			lines = vo.getLine("opreationMeasureSubject");
		}
		if(lines==null){
			return null;
		}
		List nodes=new ArrayList();
		nodes.addAll(lines);
		
		// The lines are copied into a new list and sorted by struct ID, so parents come before
		// children and the VO's own collection is left unsorted.
		this.sortTreeDatas(nodes);
		JSONArray treeNodes = new JSONArray();
		if (nodes != null) {
			Iterator it = nodes.iterator();
			while (it.hasNext()) {
				Object line = it.next();
				if (line instanceof ISimpleTreeVO) {
					String id = "";
					id = ((ISimpleTreeVO) line).getStruId();
					// The node whose struct ID equals the struId parameter is left out. When async
					// is false, menu and org-unit lines whose ancestors are missing from the list
					// are dropped as well.
					if (id.equals(struId)) {
						continue;
					} else if (line instanceof MenuVO||line instanceof OrgUnitVO) {
						if("false".equals(this.getParameter("async"))&&!this.hasParentNode(nodes,id)){
							continue;
						}
					}
					JSONObject node = this.parseZTreeNode(line, textName);
					if (node != null)
						treeNodes.add(node);
				}
			}
		}
		return treeNodes;
		
	}
	/*****************************************************************************
	 * TODO 左树
	 ****************************************************************************/
	/**
	 * 异步获取zTree的节点数据
	 * @throws BfpException
	 */
	public void getZTreeNodes() throws BfpException{
		// AJAX entry that writes the node array as GBK JSON; nothing is written when the type
		// selects no collection.
		JSONArray nodes= this.getZTreeNodes(this.getParameter("textName"));
		try {
			this.setAjaxEvent(true);
			if(nodes!=null){
				this.getResponse().setContentType("text/json;charset=gbk");
				this.getResponse().getWriter().write(nodes.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	}
	/**
	 * 验证计算公式
	 */
	public void verificationExpress() throws BfpException{
		// Checks a formula typed on the page and puts true, false or error into returnValue, or
		// cycleError when checkIsCycle returns true. Prefixed names are rewritten into variables
		// bound to 1 in map: Ⅰ. planning indicators become buildArea or landArea, Ⅱ. standard
		// parameters their getInvestpara key, and Ⅲ. subjects the subject's oid. Then % becomes
		// /100 and OGNL evaluates the result.
		this.setUiEvent(true);
		String res="true";
		String express=this.getParameter("express");
		String productMeasure=this.getParameter("productMeasure");
		// A | in the formula is treated as +.
		express=express.replace("|", "+");
		Map map=new HashMap();
		String type=this.getParameter("type");
		Collection lines=null;
		MeasureTempletVO vo = (MeasureTempletVO)this.getValueObject();
		if("1".equals(type)||"2".equals(type)){
			lines = vo.getLine("measureSubject");
		}else {
			lines = vo.getLine("opreationMeasureSubject");
		}
		//按空格拆分公式
		String[] arrExp=express.trim().split(" ");
		for(int i=0;i<arrExp.length;i++){
			String t=arrExp[i];
			if("".equals(t))
				continue;
			// Both indicator names are replaced whichever Ⅰ. token is seen. Type 3 formulas may
			// use no indicator, and types 1 and 2 may use only building area and land area. Land
			// area is refused when productMeasure is set to anything other than 1.
			if(t.startsWith("Ⅰ.")){
				express=express.replace("Ⅰ.建筑面积", "buildArea");
				map.put("buildArea", 1);
				express=express.replace("Ⅰ.占地面积", "landArea");
				map.put("landArea", 1);
				if("3".equals(type)){
					throw new BizException("运营科目无规划指标："+t);
				}else if("2".equals(type)||"1".equals(type)){//开发类型的科目只能选建筑面积 占地面积
					if(!t.equals("Ⅰ.建筑面积")&&!t.equals("Ⅰ.占地面积")){
						throw new BizException("无此规划指标："+t);
					}else if(!StringUtils.isEmpty(productMeasure)&&!productMeasure.equals("1")){//测量方式不为1时不可以选占地面积
						if(t.equals("Ⅰ.占地面积")){
							throw new BizException("无此规划指标："+t);
						}
					}
				}
				continue;
			}
			if(t.startsWith("Ⅲ.")){
				
				// A subject token must name a line of the selected collection. The prefix is
				// stripped first, then each delimited occurrence of the name is replaced by the
				// line's oid; e.g. Ⅲ.X * 2 becomes the oid of X times 2, with that oid bound in
				// map.
				String t1=t.replace("Ⅲ.", "");
				if(findLineByName(lines,t1)==null){
					throw new BizException(t +"不是合法的测算科目！");
				}else{
					express=express.replace(t, t1);
				}
				
				IDetailValueObject line=findLineByName(lines,t1);
				if(line!=null){
					List list=StringUtils.fetchAllString(express,"(^|[\\+\\-\\*\\/\\(\\)\\s])"+t1+"([\\+\\-\\*\\/\\(\\)\\s]|$)");
					Iterator<String> it=list.iterator();
					while(it.hasNext()){
						String s=it.next();
						String s2=s.replace(t1, line.getOid());
						express=express.replace(s,s2);
					}
					map.put(line.getOid(), 1);
				}
			}
			if(t.startsWith("Ⅱ.")){
				// A parameter token is looked up by label among the parameters allowed for this
				// type; e.g. with type 2, Ⅱ.增值税率 becomes addedTax.
				String t1=t.replace("Ⅱ.", "");
				Map investParaMap = getInvestpara(type);
				String key=getKeyByValue(investParaMap,t1);
				if(StringUtils.isEmpty(key)){
					throw new BizException(t +"不是合法的标准参数！");
				}
				List list=StringUtils.fetchAllString(express,"(^|[\\+\\-\\*\\/\\(\\)\\s])"+t+"([\\+\\-\\*\\/\\(\\)\\s]|$)");
				Iterator<String> it=list.iterator();
				while(it.hasNext()){
					String s=it.next();
					String s2=s.replace(t, key);
					express=express.replace(s,s2);
				}
				map.put(key, 1);
			}
		}
		
		// E.g. with type 2, Ⅰ.建筑面积 * Ⅱ.增值税率 % becomes buildArea * addedTax /100. That passes
		// isArithmeticExpress and evaluates to a number, so the result stays true.
		express = express.replace("%", "/100");
		if(!isArithmeticExpress(express, map)){
			res="error";
		}else{
			try {
				Object rs = Ognl.getValue(express, map);
				System.out.println(rs);
				// A null or Boolean result, e.g. from a comparison, counts as false; any exception
				// during evaluation counts as error.
				if(rs==null){
					res="false";
				}
				if(rs instanceof Boolean){
					res="false";
				}
			} catch (Exception e) {
				e.printStackTrace();
				res="error";
			}
		}
		// The cycle check runs only when the formula passed and the original text refers to
		// subjects. A cycle found by checkIsCycle arrives here as a BizException, which leaves
		// this method before returnValue is set.
		if(res.equals("true")&&this.getParameter("express").contains("Ⅲ.")){//验证循环引用
			if(checkIsCycle(lines, this.getDetailValueObject(), this.getParameter("express"))){
				res="cycleError";
			}
		}
		this.addInitData("returnValue", res);
	}
	
	/**
	 * Accepts only word characters, whitespace, dots, + - * / and parentheses. Each run of word
	 * characters must be a bound variable or an integer, so 2.5 passes as 2 and 5. Java's \w
	 * covers only ASCII letters, digits and underscore, so any name left unreplaced, such as a
	 * Chinese subject name, fails.
	 */
	private boolean isArithmeticExpress(String express, Map variables){
		if(!express.matches("[\\w\\s\\.\\+\\-\\*\\/\\(\\)]*")){
			return false;
		}
		Matcher m=Pattern.compile("\\w+").matcher(express);
		while(m.find()){
			String token=m.group();
			if(!variables.containsKey(token)&&!token.matches("\\d+")){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Compares name with each line's name property read through OGNL; lines whose property cannot
	 * be read are skipped, and the first match is returned.
	 */
	private IDetailValueObject findLineByName(Collection lines, String name){
		if(lines==null){
			return null;
		}
		Iterator it=lines.iterator();
		while(it.hasNext()){
			Object line=it.next();
			try {
				if(name.equals(Ognl.getValue("name", line))){
					return (IDetailValueObject) line;
				}
			} catch (OgnlException e) {}
		}
		return null;
	}
	/**
	 * 验证循环引用
	 * <br>计算公式不可以引用当前科目，也不可以引用当前科目的父科目。
	 */
	private boolean checkIsCycle(Collection<IDetailValueObject> lines,IDetailValueObject currentSubject,String formula) throws BfpException{
		//按空格拆分公式
		String[] arrExp=formula.trim().split(" ");
		String currentSubjectName="";
		String currentSubjectOid="";
		String currentFormula="";
		String currentStructId="";
		// The current subject is read as a measure subject, or else cast to an operation subject.
		if(currentSubject instanceof MeasureSubjectVO){
			currentSubjectName=((MeasureSubjectVO) currentSubject).getName();
			currentSubjectOid=((MeasureSubjectVO) currentSubject).getOid();
			currentStructId= ((MeasureSubjectVO) currentSubject).getStructId();
		}else{
			currentSubjectName=((OpreationMeasureSubjectVO) currentSubject).getName();
			currentSubjectOid=((OpreationMeasureSubjectVO) currentSubject).getOid();
			currentStructId= ((OpreationMeasureSubjectVO) currentSubject).getStructId();
		}
		
		// A Ⅲ. token's line is rejected if it is the current subject (same oid) or an ancestor,
		// tested by the current struct ID starting with the line's. That line's own formula is
		// then searched recursively with the same current subject, so an indirect reference such
		// as A to B to the current subject is also caught.
		for(int i=0;i<arrExp.length;i++){
			String t=arrExp[i];
			if(t.startsWith("Ⅲ.")){
				String t1=t.replace("Ⅲ.", "");
				if(findLineByName(lines,t1)!=null){
					IDetailValueObject line=findLineByName(lines,t1);
					if(line!=null){
						if(line.getOid().equals(currentSubjectOid)){
							throw new BizException("该科目计算公式中的科目对应的计算公式包含当前科目，请核实！");
						}else{
							String structId=((ISimpleTreeVO)line).getStruId();
							if(currentStructId.startsWith(structId)){
								throw new BizException("该科目计算公式中的科目对应的计算公式包含当前科目的父科目，请核实！");
							}
						}
						if(line instanceof MeasureSubjectVO){
							currentFormula=((MeasureSubjectVO)line).getBaseFormula();
						}else{
							currentFormula=((OpreationMeasureSubjectVO)line).getBaseFormula();
						}
						if(currentFormula!=null&&currentFormula.contains("Ⅲ.")){
							checkIsCycle(lines, currentSubject, currentFormula);
						}
					}
				}
			}
		}
		// Returns false whenever no exception was thrown, so any cycle is reported as a
		// BizException.
		return false;
	}
	
	/**
	 * Maps variable keys to the labels used after Ⅱ. in formulas for subject type 1, 2 or 3. Other
	 * types give an empty map, so every Ⅱ. token is then rejected. verificationExpress looks the
	 * key up by label, so labels need to stay unique within a type.
	 */
	public Map getInvestpara(String type){
		Map map=new HashMap();
		if("1".equals(type)){
			map.put("landCostAmount", "可纳入土地成本金额");
			map.put("premium", "项目溢价");
			map.put("developmentCycle", "开发年度");
			map.put("addedTax", "增值税率");
			map.put("inputTax", "开发成本进项税");
			map.put("financialInterest", "财务利息");
			map.put("a_LevelofPercentageOfCosts", "一级开发收入占成本比例");
			map.put("capital", "资本金");
			map.put("shareholderLoan", "股东借款");
		}else if("2".equals(type)){
			map.put("landCostAmount", "可纳入土地成本金额");
			map.put("premium", "项目溢价");
			map.put("developmentCycle", "开发年度");
			map.put("addedTax", "增值税率");
			map.put("landAddedTax", "土地增值税率");
			map.put("landQuickFactor", "土增税速算扣除系数");
			map.put("inputTax", "开发成本进项税");
			map.put("financialInterest", "财务利息");
			map.put("capital", "资本金");
			map.put("shareholderLoan", "股东借款");
			map.put("selfHoldingTotalCost", "自持总开发成本");
		}else if("3".equals(type)){
			map.put("operationCycle", "运营年度");
			map.put("addedTax", "增值税率");
			map.put("selfHoldingTotalCost", "自持总开发成本");
			map.put("operatingCostEntryTax", "运营成本进项税");
			map.put("financialInterest", "财务利息");
			map.put("residualValue", "房产折旧残值率");
		}
		return map;
	}
	
	/**
	 * Returns the key of the first entry whose value equals value, or the empty string; with
	 * duplicate values the entry found first depends on the map's iteration order.
	 */
	public static String getKeyByValue(Map map, Object value) {
		String keys = "";
		Iterator it = map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			Object obj = entry.getValue();
			if (obj != null && obj.equals(value)) {
				keys = (String) entry.getKey();
				break;
			}
		}
		return keys;
	}
	/**
	 * 当前科目修改 看是否有地方换成了此科目，如果有，重新替换计算公式的科目名称
	 * 
	 * 
	 * <br>删除的时候去引用
	 */
	public void replaceExpress(IHdVO oprValueObject,IDetailValueObject detailValueObject,String action) throws BfpException{
		
		// Keeps formulas within the same subject collection in step with a subject's name. On
		// modify it renames references from the old name recorded by modifyDetail; any other
		// action removes them. Only measure and operation subjects are handled, and the cash-flow
		// collections fetched here are not changed.
		if(detailValueObject instanceof MeasureSubjectVO){
			MeasureSubjectVO subject= (MeasureSubjectVO) detailValueObject;
			Collection lines = oprValueObject.getLine("measureSubject");//测算科目集合
			Collection lines2 = oprValueObject.getLine("cashflowSubject");//现金流科目集合
			if(action.equals("modify")){
				
				String oldName= (String) subject.getAddInfo().get("oldDetailValueObject");
				// Nothing is changed when no old name was recorded or the name is unchanged.
				if(oldName==null||oldName.equals(subject.getName())){
					return;
				}
				if (lines == null || lines.isEmpty()) {
					return;
				}
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					MeasureSubjectVO line = (MeasureSubjectVO) it.next();
					
					
					String baseFormula=line.getBaseFormula();//计算公式
					if(StringUtils.isEmpty(baseFormula)){
						continue;
					}
					// Pattern.quote and quoteReplacement keep regex characters and $ in names
					// literal. The lookahead matches only a whole name followed by an operator,
					// space, %, | or the end, so renaming A to B turns Ⅲ.A+Ⅲ.AB into Ⅲ.B+Ⅲ.AB.
					baseFormula=baseFormula.replaceAll(Pattern.quote("Ⅲ."+oldName)+"(?=[\\+\\-\\*\\/\\(\\)\\s%|]|$)", Matcher.quoteReplacement("Ⅲ."+subject.getName()));
					line.setBaseFormula(baseFormula);
				}
				
			}else{//删除判断引用
				if (lines == null || lines.isEmpty()) {
					return;
				}
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					MeasureSubjectVO line = (MeasureSubjectVO) it.next();
					
					
					String baseFormula=line.getBaseFormula();//计算公式
					if(StringUtils.isEmpty(baseFormula)){
						continue;
					}
					// On removal, a measure formula that contains the removed reference anywhere,
					// even as the start of a longer name, is cleared entirely.
					if(baseFormula.contains("Ⅲ."+subject.getName())){
						line.setBaseFormula("");//清空
					}
				}
			}
			
		}else if(detailValueObject instanceof OpreationMeasureSubjectVO){
			OpreationMeasureSubjectVO subject= (OpreationMeasureSubjectVO)detailValueObject;
			Collection lines = oprValueObject.getLine("opreationMeasureSubject");//运营测算科目集合
			Collection lines2 = oprValueObject.getLine("cashflowSubject");//现金流科目集合
			if(action.equals("modify")){
				
				String oldName= (String) subject.getAddInfo().get("oldDetailValueObject");
				if(oldName==null||oldName.equals(subject.getName())){
					return;
				}
				if (lines == null || lines.isEmpty()) {
					return;
				}
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					OpreationMeasureSubjectVO line = (OpreationMeasureSubjectVO) it.next();
					String baseFormula=line.getBaseFormula();//计算公式
					if(StringUtils.isEmpty(baseFormula)){
						continue;
					}
					baseFormula=baseFormula.replaceAll(Pattern.quote("Ⅲ."+oldName)+"(?=[\\+\\-\\*\\/\\(\\)\\s%|]|$)", Matcher.quoteReplacement("Ⅲ."+subject.getName()));
					line.setBaseFormula(baseFormula);
				}
			}else{
				if (lines == null || lines.isEmpty()) {
					return;
				}
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					OpreationMeasureSubjectVO line = (OpreationMeasureSubjectVO) it.next();
					String baseFormula=line.getBaseFormula();//计算公式
					if(StringUtils.isEmpty(baseFormula)){
						continue;
					}
					// For operation subjects only the reference text is cut out and the rest of
					// the formula is kept; e.g. removing A turns Ⅲ.A + 2 into " + 2".
					baseFormula=baseFormula.replace("Ⅲ."+subject.getName(),"");
					line.setBaseFormula(baseFormula);
				}
				
			}
		}
	}
	
	
	/*****************************************************************************
	 * TODO 土地性质改变时，表体拉取相应的科目。
	 ****************************************************************************/
	
	public void onLandTypeChanged() throws BfpException, CloneNotSupportedException{
		// Rebuilds the subject collections from the built-in template of the chosen land type; the
		// existing subject lines are replaced, not merged.
		this.setUiEvent(true);
		String landType=this.getParameter("landType");
		MeasureTempletVO vo = (MeasureTempletVO)this.getValueObject();
		// Land type 1 reloads the development and cash-flow subjects and drops the operation
		// subjects; type 2 also reloads the operation subjects. This throws if the landType
		// parameter is missing.
		if(landType.equals("1")){
			vo.setLandType((short)1);
			vo.setLine("opreationMeasureSubject", null);
			this.copyMeasureSubjectLine(vo, (short)1);
			this.copyCashflowSubjectLine(vo, (short)1);
		}else if(landType.equals("2")){
			vo.setLandType((short)2);
			this.copyMeasureSubjectLine(vo, (short)2);
			this.copyCashflowSubjectLine(vo, (short)2);
			this.copyOpreationMeasureSubjectLine(vo, (short)2);
		}
		// returnValue is true even when landType is neither 1 nor 2 and nothing changed.
		this.addInitData("returnValue","true");
	}
	
	/**
	 * Replaces measureSubject with clones of the system lines of the first built-in template
	 * (system=1) for the land type. Each clone gets a new oid, the current user as creator, this
	 * template as parent, status 1 and the current time.
	 */
	private Collection copyMeasureSubjectLine(MeasureTempletVO vo,short LandType) throws BfpException, CloneNotSupportedException{
		//删除原有科目
		vo.setLine("measureSubject", null);
		List paramList=new ArrayList();
		paramList.add(new ServiceParam("from MeasureTempletVO vo where vo.system=1 and vo.landType="+LandType, String.class));
		List<MeasureTempletVO> list = (List<MeasureTempletVO>) this.InvokeCtrlService("findByHQL", paramList);
		// A missing built-in template raises a BizException. A template without measure subjects
		// leaves the collection null and returns null.
		if(list.isEmpty()){
			throw new BizException("内置模板不存在，请核实！");
		}
		
		MeasureTempletVO defaultVO=list.get(0);
		Collection lines=defaultVO.getLine("measureSubject");//内置测算科目
		if (lines == null || lines.isEmpty()) {
			return null;
		}else{
			Collection newLines=new HashSet();
			Iterator it=lines.iterator();
			while(it.hasNext()){
				MeasureSubjectVO subLine=(MeasureSubjectVO) it.next();
				// Only lines flagged as system are cloned; other lines of the built-in template
				// are skipped.
				if(subLine.isSystem()){
					MeasureSubjectVO newLine = (MeasureSubjectVO) subLine.clone();
					newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					newLine.setCreator(this.getUser());
					newLine.setParent(vo);
					newLine.setOprStatus((short) 1);
					
					newLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
					newLines.add(newLine);
				}
			}
			vo.setLine("measureSubject", newLines);
			return newLines;
		}
	}
	
	/**
	 * Same cloning as copyMeasureSubjectLine for the opreationMeasureSubject collection; it reads
	 * the first query result directly.
	 */
	private Collection copyOpreationMeasureSubjectLine(MeasureTempletVO vo,short LandType) throws BfpException, CloneNotSupportedException{
		vo.setLine("opreationMeasureSubject", null);
		
		List paramList=new ArrayList();
		paramList.add(new ServiceParam("from MeasureTempletVO vo where vo.system=1 and vo.landType="+LandType, String.class));
		List<MeasureTempletVO> list = (List<MeasureTempletVO>) this.InvokeCtrlService("findByHQL", paramList);
		
		MeasureTempletVO defaultVO=list.get(0);
		Collection lines=defaultVO.getLine("opreationMeasureSubject");//内置运营测算科目
		if (lines == null || lines.isEmpty()) {
			return null;
		}else{
			Collection newLines=new HashSet();
			Iterator it=lines.iterator();
			while(it.hasNext()){
				OpreationMeasureSubjectVO subLine=(OpreationMeasureSubjectVO) it.next();
				if(subLine.isSystem()){
					OpreationMeasureSubjectVO newLine = (OpreationMeasureSubjectVO) subLine.clone();
					newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					newLine.setCreator(this.getUser());
					newLine.setParent(vo);
					newLine.setOprStatus((short) 1);
					
					newLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
					newLines.add(newLine);
				}
			}
			vo.setLine("opreationMeasureSubject", newLines);
			return newLines;
		}
		
	}
	
	/**
	 * Same cloning as copyMeasureSubjectLine for the cashflowSubject collection.
	 */
	private Collection copyCashflowSubjectLine(MeasureTempletVO vo,short LandType) throws BfpException, CloneNotSupportedException{
		vo.setLine("cashflowSubject", null);
		
		List paramList=new ArrayList();
		paramList.add(new ServiceParam("from MeasureTempletVO vo where vo.system=1 and vo.landType="+LandType, String.class));
		List<MeasureTempletVO> list = (List<MeasureTempletVO>) this.InvokeCtrlService("findByHQL", paramList);
		
		MeasureTempletVO defaultVO=list.get(0);
		Collection lines=defaultVO.getLine("cashflowSubject");//内置现金流科目
		if (lines == null || lines.isEmpty()) {
			return null;
		}else{
			Collection newLines=new HashSet();
			Iterator it=lines.iterator();
			while(it.hasNext()){
				CashflowSubjectVO subLine=(CashflowSubjectVO) it.next();
				if(subLine.isSystem()){
					CashflowSubjectVO newLine = (CashflowSubjectVO) subLine.clone();
					newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					newLine.setCreator(this.getUser());
					newLine.setParent(vo);
					newLine.setOprStatus((short) 1);
					
					newLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
					newLines.add(newLine);
				}
			}
			vo.setLine("cashflowSubject", newLines);
			return newLines;
		}
		
	}
	
}
