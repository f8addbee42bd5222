package org.evlaren.investmentmanagement.investmentanalyze.main;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductIndexVO;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.template.main.HdVoucherMain;

public class MeasureSchemeMain extends HdVoucherMain implements IMeasureSchemeMain {

	/**
	 * Builds nine fixed product index rows with zero values; does nothing if vo is null or the
	 * land added tax parameter is missing. Rows are appended to coll, and coll is then set as the
	 * value object's product index collection.
	 */
	public void createProductIndex(MeasureSchemeVO vo,Collection<ProductIndexVO> coll) throws BfpException {
		if(vo != null && InvestmentParaUtils.getInstance().landAddedTaxPara() != null){
			// 创建产品指标详细信息
			for(int i = 0;i < 9;i++){
				ProductIndexVO line = (ProductIndexVO)createNewDetailValueObject(getMClass(new ProductIndexVO().getMClassCode()));
				String code = "",productName = "",codeStr = "";
				// Code numbers follow a two-level scheme: rows 4 and 5 ("3.1", "3.2") are children
				// of row 3, so index and code differ from row 4 on.
				switch(i+1){
					case 1:
						code = "1"; codeStr = "zydmj"; productName = "总用地面积(㎡)"; 
						break;
					case 2:
						code = "2"; codeStr = "jsydmj"; productName = "建设用地面积(㎡)"; 
						break;
					case 3:
						code = "3"; codeStr = "dzmj"; productName = "代证面积(㎡)"; 
						break;
					case 4:
						code = "3.1"; codeStr = "dzmj_dzldmj"; productName = "代征绿地面积(㎡)"; 
						break;
					case 5:
						code = "3.2"; codeStr = "dzmj_dzdlmj"; productName = "代征道路面积(㎡)"; 
						break;
					case 6:
						code = "4"; codeStr = "zjzmj"; productName = "总建筑面积(㎡)"; 
						break;
					case 7:
						code = "5"; codeStr = "rjlmj"; productName = "容积率(%)"; 
						break;
					case 8:
						code = "6"; codeStr = "ldlmj"; productName = "绿地率(%)";
						break;
					case 9:
						code = "7"; codeStr = "jzmdmj"; productName = "建筑密度(%)";
						break;
				}
				line.setCode(code);
				line.setCodeStr(codeStr);
				line.setProductName(productName);
				line.setProductValue(BigDecimal.ZERO);
				line.setProductSumValue(BigDecimal.ZERO);
				line.setStage(MeasureSchemeUtils.getInstance().stages(vo));
				line.setIndex(i+1);
				line.setParent(vo);
				// Each row gets its own id, drawn through the connection for the current login.
				line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				coll.add(line);
			}
			vo.setProductIndex(coll);
		}
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem = super.getTableMUIItem(property);
		// Only tables for productIndex get extra columns; column layout depends on the current
		// value object's project, so it is rebuilt on each call.
		if(tableItem != null && "productIndex".equals(property) && getValueObject() != null){
			// The list first obtained from the metadata is cached under "oldList" once, so later
			// calls start from the base columns and do not pile up dynamic columns from earlier
			// calls.
			if(tableItem.getAddInfo("oldList") == null)
				tableItem.setAddInfo("oldList", ((MSubClassItem)tableItem).getMSubPropertyItemList());
			// A copy is edited so that the cached base list stays unchanged.
			List subPropertyItemList = new ArrayList((List)tableItem.getAddInfo("oldList"));
			MeasureSchemeVO vo = (MeasureSchemeVO)getValueObject();
			Map mapcells=new HashMap();
			
			if(vo != null && vo.getInvestProject() != null){
				// 获取开工期数
				int stages = MeasureSchemeUtils.getInstance().stages(vo);
				short OperationScope = vo.getInvestProject().getOperationScope();
				for(int i = 0;subPropertyItemList != null && i < subPropertyItemList.size();i++){
					MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
					if(item != null){
						String valueName = item.getMProperty().getCode();
						// 合计
						if("productSumValue".equals(valueName)){
							item.setWidth(80);
							item.setLabel("合计");
							item.getMProperty().setScale(((short)0));
							// For operation scopes 1 and 2 with at most one stage and no product
							// scheme, the total column is hidden by setting its width to 0.
							if((OperationScope == 1 || OperationScope == 2) && stages <= 1
									&& MeasureSchemeUtils.getInstance().getProductScheme(vo) == null)
								item.setWidth(0);
						}
					}
				}
				
				// Hidden colour companion columns (width 0) are added next to data columns; each
				// "xColor" column pairs with the column "x".
				MSubPropertyItem productSumValueColor=Jacksons.toObj("{dynamic:true,name:'productSumValueColor',width:0,mproperty:{code:'productSumValueColor'}}", MSubPropertyItem.class);
				subPropertyItemList.add(productSumValueColor);

				// Scope 3 gets sale and self-held columns for stage 0, plus total, sale and
				// self-held columns per stage when there is more than one stage.
				if(OperationScope == 3){
					MSubPropertyItem item_xs=Jacksons.toObj("{dynamic:true,name:'0"+"_XS',label:'销售',width:75,tableSeqNo:"+(101)+",mproperty:{code:'0"+"_XS',format:'#,##0',scale:0,mdataType:{mprimitiveTypeCon:"+7+"}}}", MSubPropertyItem.class);
					subPropertyItemList.add(item_xs);
					MSubPropertyItem item_XSColor=Jacksons.toObj("{dynamic:true,name:'0"+"_XSColor',width:0,mproperty:{code:'0"+"_XSColor'}}", MSubPropertyItem.class);
					subPropertyItemList.add(item_XSColor);
					MSubPropertyItem item_ZC=Jacksons.toObj("{dynamic:true,name:'0"+"_ZC',label:'自持',width:75,tableSeqNo:"+(102)+",mproperty:{code:'0"+"_ZC',format:'#,##0',scale:0,mdataType:{mprimitiveTypeCon:"+7+"}}}", MSubPropertyItem.class);
					subPropertyItemList.add(item_ZC);
					MSubPropertyItem item_ZCColor=Jacksons.toObj("{dynamic:true,name:'0"+"_ZCColor',width:0,mproperty:{code:'0"+"_ZCColor'}}", MSubPropertyItem.class);
					subPropertyItemList.add(item_ZCColor);
					mapcells.put("0_XS","0_XS");
					mapcells.put("0_ZC","0_ZC");
				
					if(stages > 1){
						for(int i = 1;i <= stages;i++)
						{
							// Sequence numbers step by three per stage so each stage's total, sale
							// and self-held columns stay grouped: stage 1 gives 105, 106, 107;
							// stage 2 gives 108, 109, 110.
							MSubPropertyItem item_ZT=Jacksons.toObj("{dynamic:true,"+"name:'"+i+"_ZT',label:'合计',width:75,tableSeqNo:"+(102 + 3*i)+","+
									"mproperty:{"+"code:'"+i+"_ZT',format:'#,##0',scale:0,"+"mdataType:{mprimitiveTypeCon:"+7+"}"+"}"+"}", MSubPropertyItem.class);
							subPropertyItemList.add(item_ZT);
							MSubPropertyItem item_ZTColor=Jacksons.toObj("{dynamic:true,name:'"+i+"_ZTColor',width:0,mproperty:{code:'"+i+"_ZTColor'}}", MSubPropertyItem.class);
							subPropertyItemList.add(item_ZTColor);
							
							item_xs=Jacksons.toObj("{dynamic:true,"+"name:'"+i+"_XS',label:'销售',width:75,tableSeqNo:"+(103 + 3*i)+","+
									"mproperty:{"+"code:'"+i+"_XS',format:'#,##0',scale:0,"+"mdataType:{mprimitiveTypeCon:"+7+"}"+"}"+"}", MSubPropertyItem.class);
							subPropertyItemList.add(item_xs);
							item_XSColor=Jacksons.toObj("{dynamic:true,name:'"+i+"_XSColor',width:0,mproperty:{code:'"+i+"_XSColor'}}", MSubPropertyItem.class);
							subPropertyItemList.add(item_XSColor);
							item_ZC=Jacksons.toObj("{dynamic:true,"+"name:'"+i+"_ZC',label:'自持',width:75,tableSeqNo:"+(104 + 3*i)+","+
									"mproperty:{"+"code:'"+i+"_ZC',format:'#,##0',scale:0,"+"mdataType:{mprimitiveTypeCon:"+7+"}"+"}"+"}", MSubPropertyItem.class);
							subPropertyItemList.add(item_ZC);
							item_ZCColor=Jacksons.toObj("{dynamic:true,name:'"+i+"_ZCColor',width:0,mproperty:{code:'"+i+"_ZCColor'}}", MSubPropertyItem.class);
							subPropertyItemList.add(item_ZCColor);
							mapcells.put(i+"_ZT",i+"_ZT");
							mapcells.put(i+"_XS",i+"_XS");
							mapcells.put(i+"_ZC",i+"_ZC");
						}
					}
				}else if((OperationScope == 1 || OperationScope == 2)  && stages > 1){ //只有多期时按期生成列
					for(int i = 1;i <= stages;i++){
						MSubPropertyItem item = Jacksons.toObj(
								"{dynamic:true,"+
										"name:'"+i+"_ZT',label:'"+i+"期',width:75,tableSeqNo:"+(100 + i)+","+
										"mproperty:{"+
										"code:'"+i+"_ZT',format:'#,##0',scale:0,"+
										"mdataType:{mprimitiveTypeCon:"+7+"}"+
										"}"+
										"}", MSubPropertyItem.class);
						subPropertyItemList.add(item);
						MSubPropertyItem item_ZTColor=Jacksons.toObj("{dynamic:true,name:'"+i+"_ZTColor',width:0,mproperty:{code:'"+i+"_ZTColor'}}", MSubPropertyItem.class);
						subPropertyItemList.add(item_ZTColor);
						mapcells.put(i+"_ZT",i+"_ZT");
					}
				}
				
				((MSubClassItem)tableItem).setMSubPropertyItemList(subPropertyItemList);
				
				// The map is used as a set of dynamic column codes; sorting gives a stable order
				// before it is stored in the activity context and serialized into the value
				// object.
				List<String> list=new ArrayList(mapcells.values());
				// 对List 进行排序
				CollectionUtils.sort(list);
				getBfpActivityContext().put("List_productindexDynamicNames", list);
				vo.setProductIndexDynamicNamesValue(Jacksons.toJson(list).toString());              //存入Model版本表体属性
			}
		}
		if(tableItem != null && "salePara".equals(property) && getValueObject() != null){
			if(tableItem.getAddInfo("oldList") == null)
				tableItem.setAddInfo("oldList", ((MSubClassItem)tableItem).getMSubPropertyItemList());
			List subPropertyItemList = new ArrayList((List)tableItem.getAddInfo("oldList"));
			MeasureSchemeVO vo = (MeasureSchemeVO)getValueObject();
			if(vo != null && vo.getInvestProject() != null){
				short OperationScope = vo.getInvestProject().getOperationScope();
				// For scope 2 the adjustment cycle, adjustment ratio, first payment ratio and
				// payment type columns are hidden.
				if(OperationScope == 2){
					for(int i = 0;subPropertyItemList != null && i < subPropertyItemList.size();i++){
						MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
						if(item != null){
							String valueName = item.getMProperty().getCode();
							// 隐藏调整周期、调整幅度、首付比例、回款方式
							if("adjustmentCycle".equals(valueName) || "adjustmentRatio".equals(valueName)
												|| "firstPaymentRatio".equals(valueName) 
												|| "receivedPaymentType".equals(valueName)){
								item.setWidth(0);
							}
						}
					}
				}
				
				// Each editable sale parameter column gets a hidden colour companion column.
				MSubPropertyItem item_ZTColor=Jacksons.toObj("{dynamic:true,name:'openPriceColor',width:0,mproperty:{code:'openPriceColor'}}", MSubPropertyItem.class);
				subPropertyItemList.add(item_ZTColor);
				item_ZTColor=Jacksons.toObj("{dynamic:true,name:'adjustmentCycleColor',width:0,mproperty:{code:'adjustmentCycleColor'}}", MSubPropertyItem.class);
				subPropertyItemList.add(item_ZTColor);
				item_ZTColor=Jacksons.toObj("{dynamic:true,name:'adjustmentRatioColor',width:0,mproperty:{code:'adjustmentRatioColor'}}", MSubPropertyItem.class);
				subPropertyItemList.add(item_ZTColor);
				item_ZTColor=Jacksons.toObj("{dynamic:true,name:'firstPaymentRatioColor',width:0,mproperty:{code:'firstPaymentRatioColor'}}", MSubPropertyItem.class);
				subPropertyItemList.add(item_ZTColor);
				item_ZTColor=Jacksons.toObj("{dynamic:true,name:'receivedPaymentTypeColor',width:0,mproperty:{code:'receivedPaymentTypeColor'}}", MSubPropertyItem.class);
				subPropertyItemList.add(item_ZTColor);
				item_ZTColor=Jacksons.toObj("{dynamic:true,name:'remarkColor',width:0,mproperty:{code:'remarkColor'}}", MSubPropertyItem.class);
				subPropertyItemList.add(item_ZTColor);
				item_ZTColor=Jacksons.toObj("{dynamic:true,name:'openingStageColor',width:0,mproperty:{code:'openingStageColor'}}", MSubPropertyItem.class);
				subPropertyItemList.add(item_ZTColor);

				((MSubClassItem)tableItem).setMSubPropertyItemList(subPropertyItemList);
			}
		}
		if(tableItem != null && "operationPara".equals(property) && getValueObject() != null){
			if(tableItem.getAddInfo("oldList") == null)
				tableItem.setAddInfo("oldList", ((MSubClassItem)tableItem).getMSubPropertyItemList());
			List subPropertyItemList = new ArrayList((List)tableItem.getAddInfo("oldList"));
			MeasureSchemeVO vo = (MeasureSchemeVO)getValueObject();
			if(vo != null){                                                     //判断是否为空
				// Each operation parameter column gets a hidden colour companion column; this runs
				// whatever the project's scope.
				MSubPropertyItem item_Color=Jacksons.toObj("{dynamic:true,name:'rentalRateColor',width:0,mproperty:{code:'rentalRateColor'}}", MSubPropertyItem.class);
				subPropertyItemList.add(item_Color);
				item_Color=Jacksons.toObj("{dynamic:true,name:'priceColor',width:0,mproperty:{code:'priceColor'}}", MSubPropertyItem.class);
				subPropertyItemList.add(item_Color);
				item_Color=Jacksons.toObj("{dynamic:true,name:'adjustmentCycleColor',width:0,mproperty:{code:'adjustmentCycleColor'}}", MSubPropertyItem.class);
				subPropertyItemList.add(item_Color);
				item_Color=Jacksons.toObj("{dynamic:true,name:'adjustmentRatioColor',width:0,mproperty:{code:'adjustmentRatioColor'}}", MSubPropertyItem.class);
				subPropertyItemList.add(item_Color);
				item_Color=Jacksons.toObj("{dynamic:true,name:'operationCycleColor',width:0,mproperty:{code:'operationCycleColor'}}", MSubPropertyItem.class);
				subPropertyItemList.add(item_Color);
				item_Color=Jacksons.toObj("{dynamic:true,name:'beginningYearColor',width:0,mproperty:{code:'beginningYearColor'}}", MSubPropertyItem.class);
				subPropertyItemList.add(item_Color);
				item_Color=Jacksons.toObj("{dynamic:true,name:'remarkColor',width:0,mproperty:{code:'remarkColor'}}", MSubPropertyItem.class);
				subPropertyItemList.add(item_Color);
				((MSubClassItem)tableItem).setMSubPropertyItemList(subPropertyItemList);
			}
		}

		if(tableItem!=null && "progressPara".equals(property) && getValueObject()!=null){
			if(tableItem.getAddInfo("oldList")==null)
				tableItem.setAddInfo("oldList", ((MSubClassItem)tableItem).getMSubPropertyItemList());
			List subPropertyItemList = new ArrayList((List)tableItem.getAddInfo("oldList"));
			MeasureSchemeVO vo = (MeasureSchemeVO)getValueObject();
			if(vo != null){
				Map mapcells=new HashMap();                 //创建map集合来接收字段编码
				//得到开工期数
				MeasureSchemeUtils.getInstance().stages(vo);
				
				// 计算获取周期，同时获取周期类型和延后期数的值
				List<String> list= findGetCycleLabels(vo);       //list集合装载的是周期长度名字,比如月[1月，2月....]
				
				if(list != null && !list.isEmpty()){
					for(int i = 0;i < list.size();i++){
						String cycleNo = list.get(i);
						
						MSubPropertyItem item = Jacksons.toObj(
								"{dynamic:true,"+
										"name:'"+cycleNo+"',label:'"+cycleNo+"',width:70,style:'text-align:center;',tableSeqNo:"+ (30+i) + ","+
										"mproperty:{"+
										"code:'"+cycleNo+"',"+
										"mdataType:{mprimitiveTypeCon:"+2+"}"+
										"}"+
										"}", MSubPropertyItem.class);
						subPropertyItemList.add(item);
						MSubPropertyItem item_ZTColor=Jacksons.toObj("{dynamic:true,name:'"+cycleNo+"Color',width:0,mproperty:{code:'"+cycleNo+"Color'}}", MSubPropertyItem.class);
						subPropertyItemList.add(item_ZTColor);
						mapcells.put(cycleNo, cycleNo);
					}
				}
				
				((MSubClassItem)tableItem).setMSubPropertyItemList(subPropertyItemList);
				
				List<String> listmapcells=new ArrayList(mapcells.values());
				// 对List 进行排序
				CollectionUtils.sort(listmapcells);
				// The sorted codes are published in the context and stored on the value object so
				// the dynamic cycle columns can be resolved later.
				getBfpActivityContext().put("List_progressParaDynamicNames", listmapcells);
				vo.setProgressDynamicNamesValue(Jacksons.toJson(listmapcells).toString());               //存入Model版本表体属性
			}
		}
		
		if(tableItem!=null && "pCashflowSubject".equals(property) && getValueObject()!=null){
			if(tableItem.getAddInfo("oldList")==null)
				tableItem.setAddInfo("oldList", ((MSubClassItem)tableItem).getMSubPropertyItemList());
			List subPropertyItemList = new ArrayList((List)tableItem.getAddInfo("oldList"));
			MeasureSchemeVO vo = (MeasureSchemeVO)getValueObject();
			if(vo != null){
				for(int i = 0;subPropertyItemList != null && i < subPropertyItemList.size();i++){
					MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
					if(item != null){
						String valueName = item.getMProperty().getCode();
						
						// These code and subject columns are hidden in the cash flow subject
						// table.
						if("code2".equals(valueName)){
							item.setWidth(0);
						}
						if("code3".equals(valueName)){
							item.setWidth(0);
						}
						if("measureSubject1".equals(valueName)){
							item.setWidth(0);
						}
						if("measureSubject2".equals(valueName)){
							item.setWidth(0);
						}
					}
				}
				//得到开工期数
				MeasureSchemeUtils.getInstance().stages(vo);
				((MSubClassItem)tableItem).setMSubPropertyItemList(subPropertyItemList);
			}
		}	

		return tableItem;
	}

	/**
	 * 得到周期标签
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException 
	 */
	public List<String> findGetCycleLabels(MeasureSchemeVO vo) throws BfpException {
		int cycle=MeasureSchemeUtils.getInstance().cycle(vo);
		short cycleType=MeasureSchemeUtils.getInstance().cycleUnit(vo); 
		
		String beginningPeriod=MeasureSchemeUtils.getInstance().beginningPeriod(vo);
		
		// 得到周期名字
		return MeasureSchemeUtils.getCycleLabels(cycle, cycleType,beginningPeriod);
	}
	
	@SuppressWarnings({ "rawtypes" })
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject json = super.getJqGridModel(params);
		// Throws if the params have no "property"; only the progressPara grid is changed.
		if(params.get("property").equals("progressPara")){
			MeasureSchemeVO vo = (MeasureSchemeVO)getValueObject();
			JSONArray jsonArray = json.getJSONArray("colModel");
			if(jsonArray != null && !jsonArray.isEmpty()){
				for(Iterator it = jsonArray.iterator();it.hasNext();){
					Map map = (Map)it.next();
					// Columns created dynamically, marked dynamic:true, are right-aligned.
					if(map.get("dynamic") != null && !StringUtils.isEmpty(map.get("dynamic").toString())
														&& "true".equals(map.get("dynamic").toString())){
						map.put("align", "right");
					}
				}
				return json;
			}
		}
		return json;
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {
		Map map = super.getJqGridEditModel(property, params);
		return map;
	}
}
