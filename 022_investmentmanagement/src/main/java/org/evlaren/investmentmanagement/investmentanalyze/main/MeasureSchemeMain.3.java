package org.evlaren.investmentmanagement.investmentanalyze.main;

import com.opensymphony.xwork.ActionContext;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureTempletVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductIndexVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

public class MeasureSchemeMain extends HdVoucherMain implements IMeasureSchemeMain {

	@Override
	public void getJqGridData() throws BfpException {
		String property=getParameter("property");
		// Grid parameters are stored per property; when property is blank, params is not read and
		// the parent handles the request.
		JSONObject params=(JSONObject) this.getBfpActivityContext().get("jqgridParams_"+property);
		if(!StringUtils.isEmpty(property)){
			this.initialDetail();
			Collection dataList=null;
			// A custom dataKey is looked up first in the activity context, then on the value
			// stack; "queryList" and blank skip both and fall back to the detail table data.
			if(!StringUtils.isEmpty(params.getString("dataKey"))&&
					!"queryList".equals(params.getString("dataKey"))){
				dataList=(List)this.getBfpActivityContext().get(params.getString("dataKey"));
				dataList=dataList==null?(Collection)ActionContext.getContext().getValueStack().findValue(params.getString("dataKey")):dataList;
			}
			dataList=dataList==null?(Collection)ActionContext.getContext().getValueStack().findValue("model.detailTableData"):dataList;
			//分别对应 收入项，现金流出项，营业收入测算目分项排序
			if ("pMeasureSubject".equals(property)||"pCashflowSubject".equals(property)
				||"pOpreationMeasureSubject".equals(property)&&dataList!=null) {
				dataList = this.sortTreeDatas((List)dataList,new Comparator(){
					public int compare(Object o1, Object o2) {
						// Tree rows are ordered by struId string comparison, so parent and child
						// rows come out adjacent in structure order.
						return ((ISimpleTreeVO)o1).getStruId().compareTo(((ISimpleTreeVO)o2).getStruId());
					}});
			}
			Page page=null;
			// Any pageKey except "queryPage" is read from the activity context; with "queryPage"
			// the page stays null.
			if(!"queryPage".equals(params.getString("pageKey"))){
				page=(Page) this.getBfpActivityContext().get(params.getString("pageKey"));
			}
			JSONObject tb = this.getJqGridJsonData(params, dataList, page, property, this.getMActivity());
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/json;charset=gbk");
			try {
				// The JSON library escapes "/" after "<" as "<\/"; this turns it back so closing
				// tags in cell values reach the grid as written.
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			super.getJqGridData();
		}
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
		JSONObject json=super.getJqGridJsonData(params, dataList, page, property, mActivity);
		
		if(property!=null && "productIndex".equals(property)){//产品指标 
			Map mapcells = new HashMap();
			MeasureSchemeVO vo = (MeasureSchemeVO) this.getValueObject();
			JSONArray jsonArray=json.getJSONArray("rows");
			if (jsonArray!=null && !jsonArray.isEmpty()) {
				int size = jsonArray.size();
				String codeStr_3 = "";
				for (Iterator it =jsonArray.iterator();it.hasNext();) {
					Map map = (Map) it.next();
					if(vo.getInvestProject()!=null){
						// Every productIndex row must carry productLineNo as an integer string,
						// otherwise this throws NumberFormatException.
						int productLineNo = Integer.valueOf(map.get("productLineNo").toString());
						int stages=MeasureSchemeUtils.getInstance().stages(vo);
						short OperationScope = vo.getInvestProject().getOperationScope();
						short MeasureState = vo.getMeasureState();
						// Scope 3 rows get XS and ZC columns for stage 0 and each stage, plus ZT
						// columns once there is more than one stage; scopes 1 and 2 only get ZT
						// columns.
						if (OperationScope == 3) {
							if (stages == 1) {
								mapcells.put("0_XS", "0_XS");
								mapcells.put("0_ZC", "0_ZC");
								// With a single stage the colours are written under stage index 0,
								// matching the "0_" column names collected above.
								this.setRowColor(map, OperationScope, 0, size, productLineNo, MeasureState);
							} else if (stages > 1) {
								mapcells.put("0_XS", "0_XS");
								mapcells.put("0_ZC", "0_ZC");
								for (int i = 1; i <= stages; i++) {
									mapcells.put(i + "_ZT", i + "_ZT");
									mapcells.put(i + "_XS", i + "_XS");
									mapcells.put(i + "_ZC", i + "_ZC");
									this.setRowColor(map, OperationScope, i, size, productLineNo, MeasureState);
								}
							}
						} else if (OperationScope == 1
								|| OperationScope == 2) { // 商地属性为商地和住宅
							if (stages == 1) {
								if ("2".equals(map.get("code"))) {
									map.put("productSumValueColor", MeasureSchemeUtils.COLOR_EDIT);
								}
								// A grid of exactly 9 rows marks only code "4" as editable; larger
								// grids mark every row with a nonzero productLineNo and then clear
								// code "4".
								if (size == 9) {
									if ("4".equals(map.get("code"))) {
										map.put("productSumValueColor", MeasureSchemeUtils.COLOR_EDIT);
									}
								} else {
									if (productLineNo != 0) {
										map.put("productSumValueColor", MeasureSchemeUtils.COLOR_EDIT);
									}
									if ("4".equals(map.get("code"))) {
										map.put("productSumValueColor", "");
									}
								}
							} else if (stages > 1) {
								for (int i = 1; i <= stages; i++) {
									mapcells.put(i + "_ZT", i + "_ZT");
									this.setRowColor(map, OperationScope, i, size, productLineNo, MeasureState);
								}
							}
						}
					}
					//表头表尾特殊处理
					this.initRowsDynamicNameValue(map,property);
					
					//产品名称&nbsp处理
					String productName_str = (String) map.get("productName");
					// Only the text after the last ";" is shown, e.g. "A;B;C" becomes "C"; a row
					// without productName or codeStr throws here.
					String[] productName_strs = productName_str.split(";");
					String codeStr = (String) map.get("codeStr");
					int codeStr_len = codeStr.split("_").length;
					String nbsp = "";
					switch (codeStr_len) {
					// Indent depth follows the number of "_"-separated parts in codeStr: two parts
					// get three spaces, three get six, four get nine when nested under the last
					// three-part row seen, else six.
					case 2:
						nbsp += "&nbsp;&nbsp;&nbsp;";
						break;
					case 3:
						nbsp += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
						// Remembers the latest three-part code so later four-part rows can tell
						// whether they sit under it; this relies on rows arriving in tree order.
						codeStr_3 = codeStr;
						break;
					case 4:
						// A four-part code counts as a child only when it starts with the last
						// three-part code, e.g. "a_b_c_d" under "a_b_c".
						if (codeStr.indexOf(codeStr_3) == 0) {
							nbsp += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
						} else {
							nbsp += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
						}
						break;
					}
					map.put("productName", nbsp
							+ productName_strs[productName_strs.length - 1]);
					
					
				}
			}
			// mapcells acts as a set, so each dynamic column name appears once however many rows
			// add it; the sorted list is stored for later requests and sent to the grid.
			List<String> list = new ArrayList(mapcells.values());
			CollectionUtils.sort(list);
			this.getBfpActivityContext().put("List_productindexDynamicNames",list);
			json.put("dynamicNames",Jacksons.toJson(list));
		}
		
		if(property!=null && "salePara".equals(property)){//销售参数  
			Map mapcells = new HashMap();
			MeasureSchemeVO vo = (MeasureSchemeVO) this.getValueObject();
			JSONArray jsonArray=json.getJSONArray("rows");
			if (jsonArray!=null && !jsonArray.isEmpty()) {
				for (Iterator it =jsonArray.iterator();it.hasNext();) {
					Map map = (Map) it.next();
					map.put("openPriceColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put("adjustmentCycleColor", MeasureSchemeUtils.COLOR_EDIT);
					map.put("adjustmentRatioColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put("firstPaymentRatioColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put("receivedPaymentTypeColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put("remarkColor",MeasureSchemeUtils.COLOR_EDIT);
					// A missing productLineNo counts as "0"; only such rows may edit the opening
					// stage.
					String productStr = map.get("productLineNo") == null ? "0": map.get("productLineNo").toString();
					if (productStr != null && !StringUtils.isEmpty(productStr)  && productStr.equals("0")) { 
						map.put("openingStageColor", MeasureSchemeUtils.COLOR_EDIT);
					}else{
						map.put("openingStageColor", "");
					}
					this.initRowsDynamicNameValue(map, property);
				}
			}
		}
		
		if(property!=null && "operationPara".equals(property)){//经营参数  
			Map mapcells = new HashMap();
			MeasureSchemeVO vo = (MeasureSchemeVO) this.getValueObject();
			JSONArray jsonArray=json.getJSONArray("rows");
			if (jsonArray!=null && !jsonArray.isEmpty()) {
				for (Iterator it =jsonArray.iterator();it.hasNext();) {
					Map map = (Map) it.next();
					map.put("rentalRateColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put("priceColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put("adjustmentCycleColor", MeasureSchemeUtils.COLOR_EDIT);
					map.put("adjustmentRatioColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put("remarkColor",MeasureSchemeUtils.COLOR_EDIT);
					// Only productLineNo "0" rows, or rows without one, may edit operation cycle
					// and beginning year; other rows have those colours blanked.
					String productStr = map.get("productLineNo") == null ? "0": map.get("productLineNo").toString();
					if (productStr != null && !StringUtils.isEmpty(productStr)  && productStr.equals("0")) { 
						map.put("operationCycleColor", MeasureSchemeUtils.COLOR_EDIT);
						map.put("beginningYearColor", MeasureSchemeUtils.COLOR_EDIT);
					}else{
						map.put("operationCycleColor", "");
						map.put("beginningYearColor", "");
					}
					this.initRowsDynamicNameValue(map, property);
				}
			}
		}
		
		if(property!=null && "progressPara".equals(property)){//计划参数  
			Map mapcells = new HashMap();
			MeasureSchemeVO vo = (MeasureSchemeVO) this.getValueObject();
			JSONArray jsonArray=json.getJSONArray("rows");
			if (jsonArray!=null && !jsonArray.isEmpty()) {
				for (Iterator it =jsonArray.iterator();it.hasNext();) {
					Map map = (Map) it.next();
					// Each cycle label becomes an editable column on every row and a dynamic
					// column name.
					if(this.findGetCycleLabels(vo)!=null&&!this.findGetCycleLabels(vo).isEmpty()){
						List<String> listStr=this.findGetCycleLabels(vo);
						for(String cycleNo:listStr){
							map.put(cycleNo+"Color",MeasureSchemeUtils.COLOR_EDIT);
							mapcells.put(cycleNo,cycleNo);
						}
					}
					this.initRowsDynamicNameValue(map, property);
					// A percent sign sent URL-encoded as "%25" is restored to "%" for display.
					String projectePriod = map.get("projectePriod") == null ? "" : map.get("projectePriod").toString().replace("%25", "%");
					map.put("projectePriod", projectePriod);
				}
			}
			List<String> list = new ArrayList(mapcells.values());
			CollectionUtils.sort(list);
			this.getBfpActivityContext().put("List_progressParaDynamicNames",list);
			json.put("dynamicNames",Jacksons.toJson(list));
		}
		
		return json;
	}

	/**
	 * Fills per-stage cell colours for one row; i is the stage index used as column prefix, size
	 * the total row count.
	 */
	public void setRowColor(Map map, int OperationScope, int i, int size, int productLineNo, short MeasureState){
		if (OperationScope == 3) { // 商地属性为出租
			if ("2".equals(map.get("code"))) {
				map.put(i + "_XSColor",MeasureSchemeUtils.COLOR_EDIT);
				map.put(i + "_ZCColor",MeasureSchemeUtils.COLOR_EDIT);
				map.put(i + "_ZTColor","");
			}
			// Size 9 is the special case named above: only code "4" counts as a regular child row.
			if (size == 9) { // 特殊处理.当输入父节点为他的属地时.正常的子节点;
				if ("4".equals(map.get("code"))) {
					map.put(i + "_XSColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put(i + "_ZCColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put(i + "_ZTColor","");
				}
			}  else {
				if (productLineNo != 0) { // productLineNo取不是“属地”的项
					map.put(i + "_XSColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put(i + "_ZCColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put(i + "_ZTColor","");
				}
				// Code "4" is cleared last, so it ends blank even when its productLineNo is
				// nonzero.
				if ("4".equals(map.get("code"))) {
					map.put(i + "_XSColor","");
					map.put(i + "_ZCColor","");
					map.put(i + "_ZTColor","");
				}
			}
		} else {// 商地属性为商地和住宅
			if ("2".equals(map.get("code"))) {
				map.put(i + "_ZTColor",MeasureSchemeUtils.COLOR_EDIT);
			}
			if (size == 9) { // 特殊处理.当输入父节点为他的属地时.正常的子节点;
				if ("4".equals(map.get("code"))) {
					map.put(i + "_ZTColor",MeasureSchemeUtils.COLOR_EDIT);
				}
			}  else {
				if (productLineNo != 0) { // productLineNo取不是“属地”的项
					map.put(i + "_ZTColor",MeasureSchemeUtils.COLOR_EDIT);
				}
				if ("4".equals(map.get("code"))) {
					map.put(i + "_ZTColor","");
				}
			}
		}
	}
	
	@Override
	public void initialData() throws BfpException {
		super.initialData();// 调用父方法
		List list = (List) this.findValue("model.obtainingLand");
		if (list != null && !list.isEmpty()) {
		}
	}
	
	//投资专项变化，级联处理
	public void changInvestProject()throws BfpException{
		MUI mui = this.getCurrentEditMUI(this.getMClass());
        this.addInitData("actionList", this.getCurrentMActionList(mui, null));
        this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());//设置常量类型列表
		this.setPropertyMap(this.getMClass(), "oprValueObject");//设置propertyMap
		
		MeasureSchemeVO vo=(MeasureSchemeVO) this.getValueObject();
		InvestmentProjectVO InvestProject=(InvestmentProjectVO)vo.getAddInfo("InvestProjectInfo");
		// Detail tables are cleared when the selected project differs from the stored info, or
		// when no project is set.
		if(vo!=null&&vo.getInvestProject()!=null){
			//投资专项有变化否：无-> 有； 有-> 无； 有-> 有（切换对象）
			if(InvestProject!=null&&!vo.getInvestProject().getOid().equals(InvestProject.getOid())){
				//商地经营方案表头 级联清空
				MeasureSchemeUtils.removeAllDetail(vo,"productScheme");
				//现金流出 级联清空
				MeasureSchemeUtils.removeAllDetail(vo,"pCashflowSubject");
				//销售参数 级联清空
				MeasureSchemeUtils.removeAllDetail(vo,"salePara");
				//经营参数 级联清空
				MeasureSchemeUtils.removeAllDetail(vo,"operationPara");
				//计划参数 级联清空
				MeasureSchemeUtils.removeAllDetail(vo,"progressPara");
				//收入项 级联清空
				MeasureSchemeUtils.removeAllDetail(vo,"pMeasureSubject");
				//营业收入分项 级联清空
				MeasureSchemeUtils.removeAllDetail(vo,"pOpreationMeasureSubject");
			}
			//初始化经营计划表头数据
			if (vo.getOprStatus()==1) {
				// Basic parameters are only reset for oprStatus 1; land type 1 turns on both
				// prepay flags, land type 2 sets MeasureOfProduct, any other type leaves it false.
				BasicParaVO line = MeasureSchemeUtils.getInstance().getBasicPara(vo);
				boolean MeasureOfProduct=false;
				if(vo.getInvestProject().getLandType()==1){
					line.setWhetherAddedTaxPrepay(true);//是否预缴增值税
					line.setWhetherIncomeTaxPrepay(true);//是否预缴所得税
				}else if(vo.getInvestProject().getLandType()==2){
					MeasureOfProduct=true;//是否商地
				}
				line.setMeasureOfProduct(MeasureOfProduct);
				vo.setAddInfo("oprLineValueObject",line);
			}
		}else{
			//商地经营方案表头 级联清空
			MeasureSchemeUtils.removeAllDetail(vo,"productScheme");
			//现金流出 级联清空
			MeasureSchemeUtils.removeAllDetail(vo,"pCashflowSubject");
			//销售参数 级联清空
			MeasureSchemeUtils.removeAllDetail(vo,"salePara");
			//经营参数 级联清空
			MeasureSchemeUtils.removeAllDetail(vo,"operationPara");
			//计划参数 级联清空
			MeasureSchemeUtils.removeAllDetail(vo,"progressPara");
			//收入项 级联清空
			MeasureSchemeUtils.removeAllDetail(vo,"pMeasureSubject");
			//营业收入分项 级联清空
			MeasureSchemeUtils.removeAllDetail(vo,"pOpreationMeasureSubject");
		}
		//初始化产品指标数据
		this.setProductIndexValue(vo, vo.getInvestProject());
		
		//根据投资专项找到对应央镇目的模版
		List<ServiceParam> splist=new ArrayList<ServiceParam>();
		// The first template found for the project is applied and its dependent data updated; with
		// none, the current template stays.
		splist.add(new ServiceParam(vo,MeasureSchemeVO.class));
		List list=(List)this.InvokeCtrlService("findMeasureTempletVOByInvestProject", splist);
		if (list != null && !list.isEmpty()) {
			MeasureTempletVO measureTemplet=(MeasureTempletVO) list.get(0);
			vo.setMeasureTemplet(measureTemplet);
			//联动处理 商地经营计划
			this.changMeasureTemplet();
		}
		///分期数
		vo.setStagesValue(MeasureSchemeUtils.getInstance().stages(vo));
		//将ValuObject加载到UI
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);//完善propertyMap   当前VO对应的属性
		this.initEditUI();//完成后加载初始化的页面信息							
	}
	
	/**
	 * 初始化产品指标数据
	 * @param InvestProject 投资专项
	 */
	public void setProductIndexValue(MeasureSchemeVO vo,InvestmentProjectVO InvestProject){
		// Each index row is filled from the project's figures by its codeStr; with no project
		// every value is zero.
		if(vo!=null&&vo.getProductIndex()!=null&&!vo.getProductIndex().isEmpty()){
			BigDecimal totalArea = BigDecimal.ZERO; // 占地面积
			BigDecimal floorArea = BigDecimal.ZERO; // 建设用地面积
			BigDecimal greenRoadLand = BigDecimal.ZERO;  // 道路、绿地面积
			BigDecimal greenLand = BigDecimal.ZERO; // 绿地面积
			BigDecimal roadLand = BigDecimal.ZERO; // 道路面积
			BigDecimal constructionArea = BigDecimal.ZERO; // 总建筑面积
			BigDecimal volumeRatio = BigDecimal.ZERO; // 容积率
			BigDecimal greenRatio = BigDecimal.ZERO; // 绿化率
			BigDecimal buildingDensity = BigDecimal.ZERO; // 建筑密度
			if(InvestProject!=null){
				totalArea=InvestProject.getTotalArea();
				floorArea=InvestProject.getFloorArea();
				if (InvestProject.getGreenLand() != null && InvestProject.getRoadLand() != null) {
					// The combined road and green area is set only when both parts exist,
					// otherwise it stays zero.
					greenRoadLand = InvestProject.getGreenLand().add(InvestProject.getRoadLand());
				}
				greenLand=InvestProject.getGreenLand();
				roadLand=InvestProject.getRoadLand();
				constructionArea=InvestProject.getConstructionArea();
				volumeRatio=InvestProject.getVolumeRatio();
				greenRatio=InvestProject.getGreenRatio();
				buildingDensity=InvestProject.getBuildingDensity();
			}
			for(Iterator it=vo.getProductIndex().iterator();it.hasNext();){
				ProductIndexVO line=(ProductIndexVO)it.next();
				// Rows with oprStatus 3, index 200, code "10" or no code are never overwritten.
				if(line.getOprStatus()!=3 && line.getIndex()!=200 && line.getCode()!=null && !line.getCode().equals("10")){
					String codeStr=line.getCodeStr();
					if("zydmj".equals(codeStr)){//占地面积
						line.setProductValue(totalArea);
					}else if("jsydmj".equals(codeStr)){//建设用地面积
						line.setProductValue(floorArea);
					}else if("dzmj".equals(codeStr)){//道路、绿地面积
						line.setProductValue(greenRoadLand);
					}else if("dzmj_dzldmj".equals(codeStr)){//绿地面积
						line.setProductValue(greenLand);
					}else if("dzmj_dzdlmj".equals(codeStr)){//道路面积
						line.setProductValue(roadLand);
					}else if("zjzmj".equals(codeStr)){//总建筑面积
						line.setProductValue(constructionArea);
					}else if("rjlmj".equals(codeStr)){//容积率
						line.setProductValue(volumeRatio);
					}else if("ldlmj".equals(codeStr)){//绿化率
						line.setProductValue(greenRatio);
					}else if("jzmdmj".equals(codeStr)){//建筑密度
						line.setProductValue(buildingDensity);
					}
				}
				
			}
		}
	}
	
	
	//在grid中排序
		public List ListSortProperty(List list,String sortProperty){
			// Sorts the given list in place by the named property and returns that same list.
			CollectionUtils.sort(list,sortProperty);
			return list;
		}
}
