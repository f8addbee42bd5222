/*
 * Runs a sales-income measurement voucher for one measure scheme and shows its lines in a custom
 * pivoted grid. Creating the voucher loads the scheme and asks the control service
 * ("beforeCreate") to compute the detail lines. Calculation rebuilds those lines from the
 * sales-rate rows posted by the grid. Save needs a prior calculation and checks that every
 * stage/product rate adds up to 100. The grid methods build columns (fixed ones, one per
 * development cycle, then remark) and rows (IncomeMLineVO values grouped by product, stage and
 * field). State passes through the current value object's add-info keys "cycle", "action",
 * "rowsInfo", "calstate" and "rateChange", and through session entries. "cycle" must be set by
 * createNewValueObject, modify or showInformation before any grid method parses it.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.IncomeMLineVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.IncomeMVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.SaleParaVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

public class IncomeMMain extends HdVoucherMain implements IIncomeMMain {
	
	public IncomeMMain() {
	}
	
	/**
	 * Both the display and edit detail property are "incomeMLine", the table property that the
	 * grid overrides below check for.
	 */
	@Override
	public String getDetailProperty() {
		return "incomeMLine";
	}
	
	/**
	 * Looks up the scheme by oid, doubling single quotes so the value stays inside the HQL
	 * literal. A status other than 3 returns "true^" plus a message, which blocks the measurement
	 * from starting. Status 3 returns "false". When no scheme matches, no returnValue is added at
	 * all.
	 */
	public void measureVerify() throws BfpException {
        setUiEvent(true);
		String measureSchemeOid=this.getParameter("measureSchemeOid");
		String hql=" from MeasureSchemeVO vo where vo.oid='"+(measureSchemeOid==null?null:measureSchemeOid.replace("'","''"))+"'";
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(hql,String.class));
		List<MeasureSchemeVO> schemeList=(List<MeasureSchemeVO>)InvokeCtrlService("findbyHql",paramList);
		if(schemeList!=null && schemeList.size()!=0){
			MeasureSchemeVO scheme=schemeList.get(0);
			if(scheme.getStatus()!=3){
				 this.addInitData("returnValue", "true^该测算方案尚未建立完成，不允许开始销售收入测算！");
			}else{
				 this.addInitData("returnValue", "false");
			}
		}

	}
	
	public String getEditDetailProperty() {
		return "incomeMLine";
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// The calculation action re-renders the "mntInput" view with the header flag forced to
		// true.
		if("calculation".equals(action.getCode())){
			this.addInitData("header",Boolean.valueOf(true));
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	public void create() throws BfpException {
		super.create();
	}
	
	@Override
	public void showInformation() throws BfpException {	
		String measureSchemeOid=getParameter("measureSchemeOid");
		// The session key is login number + "IncomeM" + scheme oid. A value object parked there is
		// moved into "detailData" and removed from its key, so it is shown only once. Without one,
		// "detailData" is cleared so super.showInformation does not reuse stale data.
		if(measureSchemeOid!=null){
			String key=this.getLoginNo()+ "IncomeM" +measureSchemeOid;
			BfpValueObject temp=(BfpValueObject)super.getSession().get(key);
			if(temp==null){
				getSession().remove("detailData");
			}else{
				getSession().remove(key);
				getSession().put("detailData", temp);
			}
		}else{
			getSession().remove("detailData");
		}
		super.showInformation();
		String header=this.getParameter("header");
		// Any value of the "header" parameter turns the header flag off; only its absence turns it
		// on.
		if (header != null){
			this.addInitData("header", false);
		}else{
			this.addInitData("header", true);
		}
		IncomeMVO incomeMVO=(IncomeMVO)this.getValueObject();
		// The "showInformation" action makes constructProductLineJSON leave sales-rate rows
		// unhighlighted, which marks them read-only.
		incomeMVO.setAddInfo("action","showInformation");
		// "cycle" is the number of development cycle labels; the grid methods parse it back to
		// decide how many Q columns to build.
		int cycle=MeasureSchemeUtils.getDevelopCycle(incomeMVO.getMeasureScheme()).size();
		incomeMVO.setAddInfo("cycle",cycle);
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		String measureSchemeOid=this.getParameter("measureSchemeOid");
		// A scheme oid is required twice: it must be present as a parameter, and the HQL lookup
		// below must find a match.
		if(measureSchemeOid==null){
			throw new BfpException("测算方案不可为空!");
		}
		String header=this.getParameter("header");
		if (header != null){
			this.addInitData("header", false);
		}else{
			this.addInitData("header", true);
		}
		IncomeMVO incomeMVO=(IncomeMVO)super.createNewValueObject();
		// An empty "rowsInfo" means no edited rate rows carry into constructInComeMLine until the
		// grid posts a "rows" parameter.
		incomeMVO.setAddInfo("rowsInfo","");
		// The oid is generated on the login's connection before "beforeCreate" runs, so the new
		// voucher already has its identifier when the service builds lines for it.
		incomeMVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		
		String hql=" from MeasureSchemeVO MeasureSchemeVO where MeasureSchemeVO.oid='"+measureSchemeOid.replace("'","''")+"'";
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(hql,String.class));
		List list=(List)this.InvokeCtrlService("findByHql",paramList);
		if(list.size()==0){
			throw new BfpException("测算方案不可为空!");
		}
		MeasureSchemeVO measureScheme=(MeasureSchemeVO)list.get(0);
		incomeMVO.setMeasureScheme(measureScheme);
		int cycle=MeasureSchemeUtils.getDevelopCycle(incomeMVO.getMeasureScheme()).size();
		incomeMVO.setAddInfo("cycle",cycle);
		
		paramList=new ArrayList();
		paramList.add(new ServiceParam(incomeMVO,IncomeMVO.class));
		// The service's return value replaces the local object; it is the version with computed
		// lines that gets returned.
		incomeMVO=(IncomeMVO)this.InvokeCtrlService("beforeCreate",paramList);
		
		return incomeMVO;
	}
	
	@Override
	public void createDetail() throws BfpException {
		super.createDetail();
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject indata) throws BfpException {
		// "calstate" is only set by calculation(), so saving is refused until the user has
		// calculated; any non-null value passes.
		boolean calstate=indata.getAddInfo("calstate")!=null;
		if(!calstate){
			throw new BfpException("请先计算数据,再保存数据!");
		}
		// Lines are rebuilt from the current rows, which also refreshes "rateChange" before it is
		// checked.
		this.constructInComeMLine(indata);
		Map rateMap=(Map)indata.getAddInfo("rateChange");
		Set keySet=rateMap.keySet();
		Iterator it=keySet.iterator();
		// Each product@stage sales-rate row must total exactly 100 by BigDecimal subtraction. For
		// example, "100.00" gives 0 and passes, while "99.5" gives -0.5 and raises an error naming
		// the stage and product. An empty map passes.
		while(it.hasNext()){
			Map m=(Map)rateMap.get(it.next());
			BigDecimal a=new BigDecimal(""+m.get("sum"));
			double res=a.subtract(new BigDecimal(100)).doubleValue();
			if(res!=0){
				throw new BfpException(m.get("stage")+"期  "+m.get("product")+" 销售率合计应等于100!");
			}
		}
		return super.save(indata);
	}
	
	@Override
	public void saveDetail(IDetailValueObject detailActionVO) throws BfpException {
		super.saveDetail(detailActionVO);
	}
	
	@Override
	public void modify() throws BfpException {
		super.modify();
		 
		String header=this.getParameter("header");
		if (header != null){
			this.addInitData("header", false);
		}else{
			this.addInitData("header", true);
		}
		
		IncomeMVO incomeMVO=(IncomeMVO)this.getValueObject();
		// Clearing "rowsInfo" and marking the action as "modify" makes the rate rows editable
		// again in constructProductLineJSON.
		incomeMVO.setAddInfo("rowsInfo","");
		incomeMVO.setAddInfo("action","modify");
		int cycle=MeasureSchemeUtils.getDevelopCycle(incomeMVO.getMeasureScheme()).size();
		incomeMVO.setAddInfo("cycle",cycle);
	}
	
	@Override
	public void modifyDetail() throws BfpException {
		super.modifyDetail();
	}
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject indata) throws BfpException {
		return super.tempSave(indata);
	}
	
	/**
	 * Recomputes lines from the posted rows and registers the object as being edited. It then sets
	 * the "calstate" flag that save() demands and redraws the edit UI with the new figures.
	 */
	public void calculation() throws BfpException {

		IncomeMVO incomeMVO=(IncomeMVO)this.getValueObject();
		this.constructInComeMLine(incomeMVO);
		enrollOprValueObject(incomeMVO);
		incomeMVO.setAddInfo("calstate",true);
		this.initEditUI();
	}
	
	@Override
	public void close(IVoucherVO voucherVO) throws BfpException {
		super.close(voucherVO);
	}
	
	/**
	 * Rows come from the "rows" request parameter, falling back to the "rowsInfo" add-info. Only
	 * rows named "销售率%" are kept, as maps keyed productOid@stage; product "P1" in stage 2 becomes
	 * "P1@2", and a later duplicate key overwrites an earlier one. Any parse error is printed and
	 * leaves whatever entries were gathered so far. The map is stored as "rateChange" and the
	 * service recomputes the lines from it.
	 */
	public void constructInComeMLine(IBfpValueObject indata) throws BfpException{
		IncomeMVO incomeM=(IncomeMVO)indata;
		Map rateMap=new HashMap();
		try{
			String rows=(String)(this.getParameter("rows")==null?incomeM.getAddInfo("rowsInfo"):this.getParameter("rows"));
			JSONArray jsonArray = JSONArray.fromObject(rows);
			Map  m2=new HashMap();
			JSONArray newRows=new JSONArray();
			if(jsonArray!=null&&jsonArray.size()>0){
				for(Object object : jsonArray){
					JSONObject json=(JSONObject)object;
					if("销售率%".equals(json.getString("name"))){
						String productOid=json.getString("productOid");
						String stage=json.getString("stage");
						m2=(Map)JSONObject.toBean(json, Map.class);
						rateMap.put(productOid+"@"+stage, m2);
					}
				}
			}
		} catch(Exception e){
			e.printStackTrace();
		}
		incomeM.setAddInfo("rateChange", rateMap);
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(incomeM,IncomeMVO.class));
		IncomeMVO im=(IncomeMVO)this.InvokeCtrlService("beforeCreate",paramList);
		// Only the line set is copied back from the service result; the rest of the caller's
		// object is kept.
		incomeM.setIncomeMLine(im.getIncomeMLine());
	}
	
	/**
	 * Pivots the voucher's lines into grid rows. Each row group (the overall total, a stage, or a
	 * product) gets one row per field. Each row carries a "sum" and per-cycle values Q1..Qcycle.
	 */
	public JSONArray constructProductLineJSON(Map conds) throws BfpException {
		JSONArray rows = new JSONArray();
		IncomeMVO incomeMVO=(IncomeMVO)this.getValueObject();
		int cycle=Integer.valueOf(incomeMVO.getAddInfo("cycle")+"");
		String hql="",sql="";
		List paramList=null;
		List lines=new ArrayList();
		// Lines already on the value object are used as they are; otherwise they are queried by
		// parent oid and cached on the object for later calls.
		if(incomeMVO.getIncomeMLine()!=null){
			lines.addAll(incomeMVO.getIncomeMLine());
		}else{
			hql=" from IncomeMLineVO IncomeMLineVO where IncomeMLineVO.parent='"+ incomeMVO.getOid()+ "'";
			paramList=new ArrayList();
			paramList.add(new ServiceParam(hql,String.class));
			lines=(List)InvokeCtrlService("findByHql",paramList);
			incomeMVO.setIncomeMLine(new HashSet(lines));
		}
		// codes[i] is the IncomeMLineVO property shown under names[i], and sumCodes[i] pairs with
		// sumNames[i] for summary groups. Only indexes below the chosen title array's length are
		// read, so the longer code arrays are safe when titles shrink.
		String[] sumCodes={"salesAmount","receivables","outputTax"};
		String[] sumNames={"销售额（万元）","总回款（万元）","销项税额（万元）"};
		String[] codes={"measureRatio","number","price","salesAmount","firstPayment","bankLoans","bankLoanLending","receivables","outputTax"};
		String[] names={"销售率%","销售面积（㎡）","单价（元/㎡）","销售额（万元）","首付款（万元）","按揭贷款（万元）","按揭回款（万元）","总回款（万元）","销售税额（万元）"};
		String[] fieldtitles=null;
		List<String> products=new ArrayList<String>();
		Map productMaps=new HashMap();
		List productLists=new ArrayList();
		List<String> stages=new ArrayList<String>();
		// Only product schemes of this measure scheme whose product index has a positive
		// construction area become product groups.
		hql=" from ProductSchemeVO ProductSchemeVO where ProductSchemeVO.parent='"+ incomeMVO.getMeasureScheme().getOid()+ "'";
		hql+=" and ProductSchemeVO.oid in ( select ProductIndexVO.productId from ProductIndexVO ProductIndexVO "
				+ "where ProductIndexVO.parent='"+ incomeMVO.getMeasureScheme().getOid()+ "' and ProductIndexVO.constructionArea1>0)";
		paramList=new ArrayList();
		paramList.add(new ServiceParam(hql,String.class));
		List productSchemeLists=(List)InvokeCtrlService("findByHql",paramList);
		short addTaxType=MeasureSchemeUtils.getInstance().addedTaxType(incomeMVO.getMeasureScheme());
		// Tax type 2 drops the last (output-tax) field, leaving 8 detail fields and 2 summary
		// fields.
		if(addTaxType==2){
			sumNames=new String[]{"销售额（万元）","总回款（万元）"};
			names=new String[]{"销售率%","销售面积（㎡）","单价（元/㎡）","销售额（万元）","首付款（万元）","按揭贷款（万元）","按揭回款（万元）","总回款（万元）"};
		}
		incomeMVO.setAddInfo("lineRows",names.length);
		int stageNum=MeasureSchemeUtils.getInstance().stages(incomeMVO.getMeasureScheme());
		Collection mpss=incomeMVO.getMeasureScheme().getProductScheme();
		// Product mode means the scheme has product schemes; stage mode means it has more than one
		// stage.
		boolean isCalculationProduct=mpss!=null && !mpss.isEmpty();
		boolean isCalculationStage=stageNum>1;
		if(lines.size()>0 ){
				if(isCalculationProduct){//产品
					Iterator it=productSchemeLists.iterator();
					while(it.hasNext()){
						ProductSchemeVO ps=(ProductSchemeVO)it.next();
						productMaps.put(ps.getName(), ps);
						products.add(ps.getName());
					}
				}
				// Group order is the total first, then each stage label followed by all products,
				// or just the products without stages. With 2 stages and products A and B this
				// gives [销售收入, 1期, A, B, 2期, A, B].
				productLists.add("销售收入");
				if(isCalculationStage){
					for(int s=1;s<=stageNum;s++){
						stages.add(s+"期");
					}
				}
				if(isCalculationStage){//分期
					for(String p:stages){
						productLists.add(p);
						for(String pp:products){
							productLists.add(pp);
						}
					}
				}else if(isCalculationProduct){//产品
					for(String pp:products){
						productLists.add(pp);
					}
				}
				// In non-product mode the product list is emptied, so the products.contains checks
				// below never match.
				if(!isCalculationProduct){//产品
					products.clear();//认为不是计算产品的
				}
				for(int k=0;k<productLists.size();k++){
					// Product groups and the flat case (neither products nor stages) show all
					// fields. In stage-only mode, stage groups also show all fields. The total
					// group, and stage headers in product mode, show only the summary fields.
					if(products.contains(productLists.get(k))||(!isCalculationProduct && !isCalculationStage )){
						fieldtitles=names;
					}else{//产品或者分期
						if(isCalculationStage && !isCalculationProduct && !"销售收入".equals(productLists.get(k))){//当前是分期
							fieldtitles=names;
						}else{//分期
							fieldtitles=sumNames;
						}
					}
					for(int i=0;i<fieldtitles.length;i++){
						JSONObject item = new JSONObject();
						// The group label goes only on its first row; the following rows of the
						// group leave "product" blank.
						item.put("product", (i==0?productLists.get(k):""));
						String productName=(String)productLists.get(k);
						String pid="";
						boolean isParking=false;
						// Only product names are in productMaps, so total and stage groups keep an
						// empty pid and are never treated as parking.
						if(productMaps.get(productName)!=null){
							ProductSchemeVO prod=(ProductSchemeVO)productMaps.get(productName);
							pid=prod.getOid();
							isParking=prod.getProductType().isParking(); 
						}
						item.put("productOid",pid);
						String name=fieldtitles[i];
						// Parking products are counted in units, so the area and per-m² price
						// labels are swapped for count and per-unit price.
						if(isParking){
							if("销售面积（㎡）".equals(name)){
								name="销售个数";
							}else if("单价（元/㎡）".equals(name)){
								name="单价（元/个）";
							}
						}
						
						// stageNum is reused: a stage label sets it to that stage's 1-based index,
						// and the products after it inherit it. Before any stage label it still
						// holds the stage count from stages().
						if(stages.contains(productLists.get(k))){
							stageNum=stages.indexOf((String)productLists.get(k))+1;
						}
						item.put("name", name);
						item.put("stage", stageNum);
						item.put("isProduct", isCalculationProduct && products.contains(productName));
						// Full field sets (9 or 8 rows) are flagged savable; summary sets (3 or 2
						// rows) are not.
						item.put("isSave", (fieldtitles.length==9 || fieldtitles.length==8 ));
						BigDecimal sum=BigDecimal.ZERO;
						// The total group sums summary properties over all of this voucher's
						// lines.
						if("销售收入".equals(productLists.get(k)) && (isCalculationProduct || isCalculationStage)){//行合计
							Iterator it=lines.iterator();
							while(it.hasNext()){
								IncomeMLineVO iml=(IncomeMLineVO)it.next();
								if(iml.getParent().equals(incomeMVO)){
									BigDecimal value=(BigDecimal)this.getProperty(sumCodes[i],iml);
									sum=sum.add(value);
								}
							}
						}else if(stages.contains(productLists.get(k)) && (isCalculationStage && isCalculationProduct)){//分期合计
							Iterator it=lines.iterator();
							while(it.hasNext()){
								IncomeMLineVO iml=(IncomeMLineVO)it.next();
								if(iml.getParent().equals(incomeMVO) && iml.getStage()==stageNum){
									BigDecimal value=(BigDecimal)this.getProperty(sumCodes[i],iml);
									sum=sum.add(value);
								}
							}
						}else{
							Iterator it=lines.iterator();
							while(it.hasNext()){
								IncomeMLineVO iml=(IncomeMLineVO)it.next();
								if(iml.getParent().equals(incomeMVO) 
										&& iml.getStage()==stageNum 
												 && (pid==null || pid.equals(iml.getFloorArea()==null?"":iml.getFloorArea().getOid()))){
									BigDecimal value=(BigDecimal)this.getProperty(codes[i],iml);
									sum=sum.add(value);
								}
							}
							
							// For the price row the summed value is discarded. The total shows the
							// open price of the first sale parameter for this scheme and product
							// instead.
							if("price".equals(codes[i])){
								hql=" from SaleParaVO SaleParaVO where SaleParaVO.parent='"+ incomeMVO.getMeasureScheme().getOid()+ "'"
								 +(pid==null?"":" and SaleParaVO.productId='"+pid+"'");
								paramList=new ArrayList();
								paramList.add(new ServiceParam(hql,String.class));
								List saleParas=(List)InvokeCtrlService("findByHql",paramList);
								SaleParaVO salePara=(SaleParaVO)saleParas.get(0);	
								sum=salePara.getOpenPrice();
							}
						}
						item.put("sum", sum);
					
						//设置周期信息
						Map cycleNoData=new HashMap();
						if("销售收入".equals(productLists.get(k)) && (isCalculationProduct || isCalculationStage)){
							Iterator it=lines.iterator();
							while(it.hasNext()){
								IncomeMLineVO iml=(IncomeMLineVO)it.next();
								if(iml.getParent().equals(incomeMVO)){
									sum=(BigDecimal)cycleNoData.get(iml.getCycleColumnName());
									if(sum==null){
										sum=BigDecimal.ZERO;
									}
									BigDecimal value=(BigDecimal)this.getProperty(sumCodes[i],iml);
									sum=sum.add(value);
									cycleNoData.put(iml.getCycleColumnName(),sum);
								}
							}
						}else if(stages.contains(productLists.get(k)) && (isCalculationStage && isCalculationProduct)){
							Iterator it=lines.iterator();
							while(it.hasNext()){
								IncomeMLineVO iml=(IncomeMLineVO)it.next();
								if(iml.getParent().equals(incomeMVO) && iml.getStage()==stageNum){
									sum=(BigDecimal)cycleNoData.get(iml.getCycleColumnName());
									if(sum==null){
										sum=BigDecimal.ZERO;
									}
									BigDecimal value=(BigDecimal)this.getProperty(sumCodes[i],iml);
									sum=sum.add(value);
									cycleNoData.put(iml.getCycleColumnName(),sum);
								}
							}
						}else{
							Iterator it=lines.iterator();
							while(it.hasNext()){
								IncomeMLineVO iml=(IncomeMLineVO)it.next();
								if(iml.getParent().equals(incomeMVO) 
										&& iml.getStage()==stageNum 
												 && (pid==null || pid.equals(iml.getFloorArea()==null?"":iml.getFloorArea().getOid()))){
									sum=(BigDecimal)cycleNoData.get(iml.getCycleColumnName());
									if(sum==null){
										sum=BigDecimal.ZERO;
									}
									BigDecimal value=(BigDecimal)this.getProperty(codes[i],iml);
									sum=sum.add(value);
									cycleNoData.put(iml.getCycleColumnName(),sum);
								}
							}
							
						}
						boolean isRate=false;
						// Rate rows are highlighted as editable unless the voucher is only being
						// displayed.
						if("销售率%".equals(name)){
							if(!"showInformation".equals(incomeMVO.getAddInfo("action"))){
								isRate=true;
								item.put("remarkColor", "#FAFAD2");
							}
						}
						if("销售率%".equals(name)){
							// The remark shown on a rate row is the first distinct remark stored
							// for lines with the same stage, floor area and parent voucher.
							sql="SELECT top (1) fremark from TIncomeMLine where fstage="+item.get("stage")+" and ffloorarea='"+item.get("productOid")+"' and fparent='"+incomeMVO.getOid()+"' group by fremark";
							paramList=new ArrayList();
							paramList.add(new ServiceParam(sql,String.class));
							List remarkList=(List)InvokeCtrlService("findBySql",paramList);
							String remark="";
							if(remarkList!=null && remarkList.size()>0){
								remarkList=(List)remarkList.get(0);
								remark=""+remarkList.get(0);
							}
							item.put("remark",remark);
						}
						// Cycles with no matching line are put as null; the cells of editable rate
						// rows get the edit color.
						for(int kk=1;kk<=cycle;kk++){
							item.put("Q"+kk, cycleNoData.get("Q"+kk));
							if(isRate){
								item.put("Q"+kk+"Color",MeasureSchemeUtils.COLOR_EDIT);
							}
						}
						rows.add(item);
					}
				}
				return rows;
		}else{
			return rows;
		}
	}
	
	protected JSONObject getJqGridJsonData(JSONObject jsonParam, Collection dataList,Page page,String tblProperty,MActivity action) throws BfpException {
		// The incoming list is emptied before the base call. For "incomeMLine" the base rows are
		// then replaced by the pivoted rows.
		dataList.clear();
		JSONObject jsonObject = super.getJqGridJsonData(jsonParam, dataList,page,tblProperty,action);
		if("incomeMLine".equals(tblProperty)){
			jsonObject.remove("rows");
			JSONArray rows=this.constructProductLineJSON(null);
			jsonObject.put("rows", rows);
		}
		JSONArray rows=(JSONArray)jsonObject.get("rows");
		// The rows sent to the grid are also kept in the session as the export template
		// "<property>Rows".
		MeasureSchemeUtils.putExportTemplate(super.getSession(), tblProperty+"Rows", rows);
		return jsonObject;
	}
	
	//系统
	public void getJqGridData() throws BfpException {
		super.getJqGridData();
	}
	//系统
	public JSONObject getJqGridModel() throws BfpException {
		return super.getJqGridModel();
	}
	//系统
	public JSONObject getJqGridModel(JSONObject jsonParam) throws BfpException {
		return super.getJqGridModel(jsonParam);
	}
	
	//人为的
	public List getJqGridCustomTitles(String tblProperty,Map conds) throws BfpException{
		List titles = new ArrayList();
		Map tt=new HashMap();
		tt.put("name","产品");
		tt.put("code","product");
		tt.put("width",100);
		tt.put("readOnly", true);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		tt=new HashMap();
		tt.put("name","名称");
		tt.put("code","name");
		tt.put("width",150);
		tt.put("readOnly", true);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		tt=new HashMap();
		tt.put("name","合计");
		tt.put("code","sum");
		tt.put("readOnly", true);
		tt.put("width",80);
		titles.add(tt);
		tt = new HashMap();
		tt.put("name", "");
		tt.put("code", "isProduct");
		tt.put("mprimitiveTypeCon", (short)3);
		tt.put("width", 0);
		titles.add(tt);
		tt = new HashMap();
		tt.put("name", "");
		tt.put("code", "isSave");
		tt.put("mprimitiveTypeCon", (short)3);
		tt.put("width", 0);
		titles.add(tt);
		tt = new HashMap();
		tt.put("name", "");
		tt.put("code", "stage");
		tt.put("mprimitiveTypeCon", (short)1);
		tt.put("width", 0);
		titles.add(tt);
		tt = new HashMap();
		tt.put("name", "");
		tt.put("code", "productOid");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		int cycle=Integer.valueOf(this.getValueObject().getAddInfo("cycle")+"");
		IncomeMVO incomeMVO=(IncomeMVO)this.getValueObject();
		List basicParaList= new ArrayList(incomeMVO.getMeasureScheme().getBasicPara());
		BasicParaVO basicParaVO=(BasicParaVO)basicParaList.get(0);
		basicParaVO.getCycleUnit();
		String cycleNo=basicParaVO.getBeginningPeriod();
		List<String> cycleNoList=MeasureSchemeUtils.getDevelopCycle(incomeMVO.getMeasureScheme());
		for(int i=1;i<=cycle;i++){
			tt=new HashMap();
			// The cycle label list is the same one whose size gave "cycle", so index i-1 lines up
			// with Qi.
			cycleNo=cycleNoList.get(i-1);
			tt.put("name",cycleNo);
			tt.put("code","Q"+i);
			tt.put("width",80);
			titles.add(tt);
		}
		tt=new HashMap();
		tt.put("name","备注");
		tt.put("code","remark");
		tt.put("width",300);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		List xlsTitles=new ArrayList();
		List xlsCodes=new ArrayList();
		Iterator it=titles.iterator();
		// Only columns with a non-zero width go to the export title and code lists. With 4 cycles
		// these are product, name, sum, Q1..Q4 and remark: 8 entries.
		while(it.hasNext()){
			Map m=(Map)it.next();
			int width=m.get("width")==null?0:Integer.valueOf(m.get("width")+"");
			if(width!=0){
				xlsTitles.add(m.get("name"));
				xlsCodes.add(m.get("code"));
			}
		}
		MeasureSchemeUtils.putExportTemplate(super.getSession(), tblProperty+"Title", xlsTitles);
		MeasureSchemeUtils.putExportTemplate(super.getSession(), tblProperty+"Code", xlsCodes);
		return titles;
	}

	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem muiItem=super.getTableMUIItem(property);
		if("incomeMLine".equals(property)){
			MSubClassItem tableItem=(MSubClassItem)muiItem;
			List subPropertyItemList=new ArrayList();
			List<Map> titles=this.getJqGridCustomTitles(property, null);
			String format="###,##0";
			// The number format follows the configured precision; for example, precision 2 gives
			// "###,##0.00" and 0 leaves "###,##0".
			short p=(short)(InvestmentParaUtils.getInstance().precision());
			if(p>0){
				format+=".";
				for(short i=1;i<=p;i++){
					format+="0";
				}
			}
			for(Map it:titles){
				// Each title map is turned into a sub-property item through JSON text. A missing
				// width defaults to 120, "readOnly" is written only when set, and a missing type
				// code defaults to 7.
				MSubPropertyItem item=Jacksons.toObj("{name:'"+it.get("code")+"',label:'"+it.get("name")+"'," +
						"width:"+(it.get("width")==null?120:it.get("width"))+",tableSeqNo:"+(150)+"," +
						(it.get("readOnly")==null?"":"readOnly:true,")+"" +
						"mproperty:{oid:'"+it.get("name")+"',code:'"+it.get("code")+"'," +
						" mdataType:{mprimitiveTypeCon:"+(it.get("mprimitiveTypeCon")==null? (short)7:it.get("mprimitiveTypeCon"))+"}}}",MSubPropertyItem.class);
				// Only columns typed 7 (the cycle columns) get the numeric format and scale.
				if(item.getMProperty().getMDataType().getMPrimitiveTypeCon()==7){
					item.getMProperty().setFormat(format);
					item.getMProperty().setScale(p);
				}
				subPropertyItemList.add(item);
			}
			tableItem.setMSubPropertyItemList(subPropertyItemList);
			return muiItem;
		}
		return muiItem;
	}

	/**
	 * Left empty, so the base class does not parse grid data into the value object; edited rows
	 * reach constructInComeMLine through the "rows" parameter instead.
	 */
	@Override
	protected void parseJqGridDatas(String tblProperty) throws BfpException {
	}
	
	//系统
	protected Map getJqGridEditModel(String property,JSONObject jsonParam) throws BfpException {
		Map m=null;
		if("incomeMLine".equals(property)){
			// For the income line table, editing is forced on, and the DynamicRange entry marks
			// every Q1..Qcycle column as type 7.
			int cycle=Integer.valueOf(this.getValueObject().getAddInfo("cycle")+"");
			jsonParam.remove("edit");
			jsonParam.put("edit", true);
			jsonParam.put("readOnly", false);
			m=super.getJqGridEditModel(property,jsonParam);
			if("incomeMLine".equals(property)){
				Map<String,Short> range=new HashMap<String,Short>();
				for(int i=1;i<=cycle;i++){
					range.put("Q"+i,(short)7);
				}
				m.put("DynamicRange",range);
				return m;
			}
		} else {
			m=super.getJqGridEditModel(property,jsonParam);
		}
		return m;
	}
	
	/**
	 * Resolves a dotted property path one OGNL step at a time. An OGNL failure is logged and
	 * yields null, and any other throwable is swallowed.
	 */
	protected Object getProperty(String propertyName, Object obj){
		Object srcp=null;
		String srcProperty=propertyName;
		String[] srcPropertys=srcProperty.split("\\.");
		Object srcVO=obj;
		try{
			try{
				for(String srcstr:srcPropertys){
					srcVO=Ognl.getValue(srcstr, srcVO);
				}
				srcp=srcVO;
			}catch(OgnlException ex){
				if(srcVO!=null){
					System.out.println(this.getClass().getName()+"中getProperty方法出现异常-->"+srcVO.getClass().getName()+"--"+propertyName);
				}
			} 
		}catch(Throwable t){
		}
		// Rate, quantity and price values are returned unscaled. All other amounts are converted
		// to 万 by dividing by 10000, to 2 places, half up; 1234567 becomes 123.46.
		if("measureRatio".equals(srcProperty) || "number".equals(srcProperty) ||  "price".equals(srcProperty)){
			return srcp;
		}
		if(srcp!=null){
			BigDecimal result=new BigDecimal(srcp+"").divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP);
			return result;
		}
		return srcp;
	}
	
}
