/*
 * Builds and evaluates a multi-factor sensitivity analysis for one measure scheme, comparing a
 * baseline with five "what-if" columns. constructMultifactorAnalysisLine builds the editable
 * factor grid and an eleven-row result grid into the vo's "rowsData" add-info JSON, overlays any
 * change rates saved earlier, and then, unless the voucher's oprStatus is 1, calls
 * calculationMultifactorAnalysisResult. That method reads the grid back, turns the rate rows into
 * persisted line VOs, folds per-product quantity changes into one area-weighted rate, and loads
 * financing data through getFinancingInfo. It then calls clickPlanResult once with a null plan for
 * the baseline and once per column Q1..Q5, and getResultValue turns each returned cost measure and
 * cash flow into display strings. theProductCost and theProductPrice fill per-product amounts from
 * the same five percentages, and save removes earlier analysis lines before delegating.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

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

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.investmentanalyze.main.MeasureSchemeUtils;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CashflowVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CostMLineVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CostMVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.IncomeMVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MultifactorAnalysisLineVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MultifactorAnalysisVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OperatingMeasureVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductIndexVO;

/**
 * Voucher domain for the analysis; persistence, submit and validate come from HdVoucherDomain, and
 * this class adds the grid building and scenario calculation.
 */
public class MultifactorAnalysisDomain extends HdVoucherDomain implements IMultifactorAnalysisDomain{
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		//每次删除分析行
		String sql = new StringBuilder("DELETE FROM TMultifactorAnalysisLine where fparent='")
		.append(valueObject.getOid()).append("'").toString();
		// Deletes every stored analysis line whose fparent is this voucher's oid before super.save
		// runs, so lines left from an earlier save do not stay beside the set that
		// calculationMultifactorAnalysisResult rebuilt.
		this.getBfpDao().executeBySQL(sql,null);
		return super.save(valueObject);
	}

	/**
	 * This override and the four lifecycle overrides below only call the superclass and add no
	 * behaviour of their own.
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

	/**
	 * Returns the same vo with "rowsData" holding two JSON arrays, "multifactorAnalysis" and
	 * "multifactorAnalysisResult", plus any calculated results; every row is a map whose Q1..Q5
	 * keys are the five scenario columns.
	 */
	public Object constructMultifactorAnalysisLine(MultifactorAnalysisVO vo) throws BfpException {
		List lines = new ArrayList();
		Map item = null;
		// The add-info object is created and attached when absent, so the two puts at the end of
		// this method always have a target that stays on the vo.
		JSONObject rowsDateJson = (JSONObject)vo.getAddInfo("rowsData");
		if(rowsDateJson == null){
			rowsDateJson = new JSONObject();
			vo.setAddInfo("rowsData",rowsDateJson);
		}
		// The stage count sets how many stage-prefixed copies each product row gets, and
		// measureOfProduct decides whether per-product rows are added at all.
		int stage = MeasureSchemeUtils.getInstance().stages(vo.getMeasureScheme());
		boolean measureOfProduct = MeasureSchemeUtils.getInstance().measureOfProduct(vo.getMeasureScheme());
		
		// Maps each factor name to a 1-based id: investment 1, operating cost 2, quantity 3, price
		// 4; that id is stored as factorId and matched against ffactor of saved lines.
		final Map factorsMap = new HashMap();//因素信息map
		String[] factors = new String[]{"投资变化","运营费用变化","数量变化","价格变化"};
		String[] names = new String[]{"投资变化比例","运营费用变化比例","数量(容积率)变化比例","价格变化比例"};
		// The five default column percentages, Q1 = -10 through Q5 = 10, with 0 in the middle
		// column.
		String[] rates = new String[]{"-10","-5","0","5","10"};
		// The same five percentages as BigDecimal, used by theProductCost and theProductPrice to
		// price each column.
		List<BigDecimal> plans = new ArrayList<BigDecimal>();//投资，数量，运营费用 变化比率 列表
		for(String rateText : rates){
			plans.add(new BigDecimal(rateText));
		}
		
		// Builds the four summary rows in order investment, operating cost, quantity, price; their
		// "name" text is matched exactly in calculationMultifactorAnalysisResult, so changing a
		// label breaks the lookup there.
		for(int i = 0; i < factors.length; i++){
			item = new HashMap();
			item.put("factorName",factors[i]);
			item.put("factor",factors[i]);
			item.put("name",names[i]);
			item.put("unit","%");
			for(int j = 1; j <= 5; j++)
				item.put(new StringBuilder("Q").append(j).toString(),rates[j - 1]);
			lines.add(item);
			factorsMap.put(factors[i],i + 1);
		}
		//产品变化问题
		if(measureOfProduct){//成本测算方式为按照产品归集
			// One row per product of the scheme, with unit 万元 and the product oid kept under
			// productOid for later lookups.
			String sql = new StringBuilder("select fname name,'万元' unit,foid productOid from TPRODUCTSCHEME where fparent='")
			.append(vo.getMeasureScheme().getOid()).append("'").toString();
			List list = this.getBfpDao().findBySQL(sql,true);
			// size counts the inserted rows so the insertion points of the next blocks can be
			// moved past them.
			int size = 0;//记录成本变化的产品数量
			String name = "";
			String stageNo = "";
			// Index 3 is where the price summary row sits before any product rows are inserted.
			int index = 3;
			//成本变化
			for(int i = stage; i >= 1; i--){
				for(int j = 0; j < list.size(); j++){
					// The query row is copied so the same product map is never shared between
					// stages.
					Map m = new HashMap((Map)list.get(j));
					name = (String)m.get("name");
					// The stage prefix is used only when there is more than one stage, for example
					// "2期  " before the product name; with a single stage the plain name is shown.
					stageNo = stage > 1 ? new StringBuilder().append(i).append("期  ").toString() : "";
					m.put("stage",i);
					m.put("name",new StringBuilder().append(stageNo).append(name).toString());
					m.put("factorName","投资变化");//因素名称
					// Fills standard and Q1..Q5 with the product's cost share in 万元 under each
					// default percentage.
					this.theProductCost(m,plans,vo.getMeasureScheme().getOid());
					lines.add(1,m);
					size ++;
				}
			}
			//以下是数量变化
			index = index + size;//数量行插入的索引
			// Same product list as above, now with unit % because quantity rows hold percentages.
			sql = new StringBuilder("select fname name,'%' unit,foid productOid from TPRODUCTSCHEME where fparent='")
				.append(vo.getMeasureScheme().getOid()).append("'").toString();
			list = this.getBfpDao().findBySQL(sql,true);
			size = 0;
			for(int i = stage; i >= 1; i--){//都要插入产品的数量变化
				for(int j = 0; j < list.size(); j++){
					Map m = new HashMap((Map)list.get(j));
					name = (String)m.get("name");
					m.put("stage",i);
					m.put("factorName","数量变化");//因素名称
					stageNo = stage > 1 ? new StringBuilder().append(i).append("期  ").toString() : "";
					m.put("name",new StringBuilder().append(stageNo).append(name).toString());
					// Quantity rows keep the plain default percentages; they are not priced.
					for(int k = 1; k <= 5; k++)
						m.put(new StringBuilder("Q").append(k).toString(),rates[k - 1]);
					lines.add(index,m);
					size ++;
				}
			}
			//价格变化
			index = index + 1 + size;//出售或运营 行插入的索引
			// The unit is 元/个 when the product type's fparking is 1 and 元/㎡ otherwise; the LEFT
			// JOIN keeps products that have no type, which get 元/㎡.
			sql = new StringBuilder("select ps.fname name," +
					"(case when 1=pt.fparking then '元/个' else '元/㎡' end) unit" +
					",ps.foid productOid from TPRODUCTSCHEME ps LEFT JOIN TProductType pt on pt.foid=ps.fproducttype where ps.fparent='")
				.append(vo.getMeasureScheme().getOid()).append("'").toString();
			list = this.getBfpDao().findBySQL(sql,true);
			// Each product and stage gets one sale row and one operation row; the type text
			// chooses which price table theProductPrice reads.
			String[] types = new String[]{"出售","运营"};
			for(int i = stage; i >= 1; i--){
				for(int j = 0; j < list.size(); j++){
					Map m = new HashMap((Map)list.get(j));
					name = (String)m.get("name");
					m.put("stage",i);
					stageNo = stage > 1 ? new StringBuilder().append(i).append("期  ").toString() : "";
					m.put("name",new StringBuilder().append(stageNo).append(name).toString());
					for(String s : types){
						// The stage-prefixed row m is copied for each type so the two rows do not
						// share one map.
						Map mm = new HashMap(m);
						name = (String)mm.get("name");
						mm.put("name",new StringBuilder().append(name).append("  ").append(s).toString());//代表的是出售 还是 运营
						mm.put("type",s);
						mm.put("factorName","价格变化");
						this.theProductPrice(mm,plans,vo.getMeasureScheme());
						// Both rows go in at the same index, so the operation row ends up above
						// the sale row, and stages and products come out reversed as in the blocks
						// above.
						lines.add(index,mm);
					}
				}
			}
		}
		//读取已保存的变化比例
		Map m;
		// Second pass over all rows: attaches factorId and replaces Q1..Q5 with rates saved for
		// this voucher, if any.
		Iterator it = lines.iterator();
		while(it.hasNext()){
			m = (Map)it.next();
			// Every row built above has a factorName that is a key of factorsMap, so factorId is
			// one of 1..4.
			String factorId = new StringBuilder().append(factorsMap.get(m.get("factorName"))).toString();
			m.put("factorId",factorId);
			// A missing product oid or stage is queried as an empty string, so summary rows look
			// only for saved lines with empty product and stage values.
			String productOid = m.get("productOid") == null ? "" : new StringBuilder().append(m.get("productOid")).toString();
			String s = m.get("stage") == null ? "" : new StringBuilder().append(m.get("stage")).toString();
			// Takes a single saved line for this voucher with the same factor, product and stage;
			// its FCHANGEDRATE1..5 columns are aliased to Q1..Q5 so they can be copied straight
			// onto the row.
			String sql = new StringBuilder("SELECT top(1) FCHANGEDRATE1 Q1,FCHANGEDRATE2 Q2,FCHANGEDRATE3 Q3,")
			.append("FCHANGEDRATE4 Q4,FCHANGEDRATE5 Q5 from TMultifactorAnalysisLine where fparent='")
			.append(vo.getOid()).append("' and ffactor=").append(factorId).append(" and fproductOid ='")
			.append(productOid).append("' and fstage='").append(s).append("'").toString();
			List list = this.getBfpDao().findBySQL(sql,true);
			// When no saved line exists the row keeps the defaults or the amounts computed above.
			if(!list.isEmpty()){
				Map r = (Map)list.get(0);
				for(int i = 1; i <= 5; i++)
					m.put(new StringBuilder("Q").append(i).toString(),r.get(new StringBuilder("Q").append(i).toString()));
			}
		}
		// The grid is serialised and stored under "multifactorAnalysis", the key
		// calculationMultifactorAnalysisResult reads back.
		JSONArray arr = JSONArray.fromObject(lines);
		rowsDateJson.put("multifactorAnalysis",arr);
		//以下构建分析成果模块单元格
		lines = new ArrayList();
		// The position of each name is the index k that getResultValue switches on, so the two
		// must stay aligned: 0 is total investment and 10 the dynamic payback period.
		String[] resultNames = new String[]{"项目账面总投资(亿元)","销售总收入(亿元)","项目净利润(扣除全成本)(亿元)",
			"项目投资净利润率","股东净利润","项目自有资金(亿元)","自有资金投资收益率","年化投资收益率",
			"财务内部收益率IRR","项目净现值NPV(亿元)","动态回收期N"};
		String[] resultRates = new String[]{"-10","-5","0","5","10"};
		for(int i = 0; i < resultNames.length; i++){
			item = new HashMap();
			item.put("index",i + 1);
			item.put("name",resultNames[i]);
			// standard and Q1..Q5 start at 0 and stay 0 when no calculation runs.
			item.put("standard",0);
			for(int j = 1; j <= 5; j++)
				item.put(new StringBuilder("Q").append(j).toString(),0);//默认值为0
			lines.add(item);
		}
		arr = JSONArray.fromObject(lines);
		rowsDateJson.put("multifactorAnalysisResult",arr);
		
		// With oprStatus 1 the stored grid is returned without recalculating, and the result grid
		// keeps its zeros.
		if(vo.getOprStatus() != 1){//单据还未关闭
			vo = (MultifactorAnalysisVO)this.calculationMultifactorAnalysisResult(vo);//计算结果
		}
		return vo;
	}
	
	/**
	 * Expects rowsData with both arrays, as built by constructMultifactorAnalysisLine; it updates
	 * the JSON rows in place, rebuilds the vo's line set and adds "resultObjectMap" and
	 * "changeList" add-infos.
	 */
	public Object calculationMultifactorAnalysisResult(MultifactorAnalysisVO vo) throws BfpException {
		//1.先清空模拟分析单据明细
		Set lineSet = (Set)vo.getMultifactorAnalysisLine();
		if(lineSet == null){
			lineSet = new HashSet();
			vo.setMultifactorAnalysisLine(lineSet);
		}
		lineSet.clear();
		// If rowsData is absent json is null and the next call throws, so this method must follow
		// the grid building.
		JSONObject json = (JSONObject)vo.getAddInfo("rowsData");
		JSONArray array = json.getJSONArray("multifactorAnalysis");
		// plans holds the Q1..Q5 percentages of the last investment or price summary row seen; the
		// per-product rows that follow use it, which relies on the grid order where product cost
		// rows come after the investment row and product price rows after the price row.
		List plans = new ArrayList();
		List productNumberChangeList = new ArrayList();//产品数量变化列表
		Map investmentChangeMap = null;//投资变化行
		Map priceChangeMap = null;//价格变化行
		Map operationChangeMap = null;//运营费用变化行
		Map numberChangeMap = null;//数量变化行
		for(int i = 0; i < array.size(); i++){
			Map m = (Map)array.get(i);
			// The investment summary row also resets plans for the product cost rows below it; a
			// null column counts as 0.
			if("投资变化比例".equals(m.get("name"))){//非产品制，投资变化比例
				investmentChangeMap = m;
				plans.clear();
				for(int k = 1; k <= 5; k++){
					BigDecimal planValue = new BigDecimal(m.get(new StringBuilder("Q").append(k).toString()) == null ? 
							"0" : new StringBuilder().append(m.get(new StringBuilder("Q").append(k).toString())).toString());
					plans.add(planValue);//方案信息
				}
			}
			if("运营费用变化比例".equals(m.get("name"))){//运营费用变化比例
				operationChangeMap = m;
			}
			if("数量(容积率)变化比例".equals(m.get("name"))){//数量变化比例
				numberChangeMap = m;
			}
			// Product cost rows, those with a non-empty productOid, are recomputed from the
			// investment percentages the user entered.
			if("投资变化".equals(m.get("factorName")) && !(m.get("productOid") == null || "".equals(m.get("productOid")))){//成本测算方式为产品制
				this.theProductCost(m,plans,vo.getMeasureScheme().getOid());
			}
			if("价格变化比例".equals(m.get("name"))){//价格变化比例
				priceChangeMap = m;
				plans.clear();
				for(int k = 1; k <= 5; k++){
					BigDecimal planValue = new BigDecimal(m.get(new StringBuilder("Q").append(k).toString()) == null ? 
							"0" : new StringBuilder().append(m.get(new StringBuilder("Q").append(k).toString())).toString());
					plans.add(planValue);//方案信息
				}
			}
			// Product sale and operation price rows are recomputed from the price summary
			// percentages.
			if("价格变化".equals(m.get("factorName")) && !(m.get("productOid") == null || "".equals(m.get("productOid")))){//价格变化
				this.theProductPrice(m,plans,vo.getMeasureScheme());
			}
			// Per-product quantity rows are collected for the area weighting below; the quantity
			// summary row is at a lower index, so numberChangeMap is already set here.
			if("数量变化".equals(m.get("factorName")) && !(m.get("productOid") == null || "".equals(m.get("productOid")))){//数量变化制
				productNumberChangeList.add(m);
				// The summary unit is set to " % " for printing.
				numberChangeMap.put("unit"," % ");//为了使打印时 单位正常需要单位为  % 
			}
			// Persisted lines are every quantity row, summary or per product, plus the investment,
			// price and operating cost summary rows; product cost and price rows are only
			// displayed and never saved.
			if("数量变化".equals(m.get("factorName"))
					|| "投资变化比例".equals(m.get("name"))//此处是非产品制时的情况
					|| "价格变化比例".equals(m.get("name"))//非产品制
					|| "运营费用变化比例".equals(m.get("name"))){
				MultifactorAnalysisLineVO line = new MultifactorAnalysisLineVO();
				// Each line gets a fresh object id from the current login's connection.
				line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				line.setOprStatus((short)1);
				// factorId text becomes the short factor code, 1..4.
				line.setFactor(Short.valueOf(new StringBuilder().append(m.get("factorId")).toString()));
				line.setProductOid((String)m.get("productOid"));//模拟方案明细产品的oid
				line.setStage(m.get("stage") == null ? null : new StringBuilder().append(m.get("stage")).toString());
				// Q1..Q5 must be present and numeric here, because a missing value becomes the
				// text "null", which BigDecimal cannot parse.
				line.setChangedRate1(new BigDecimal(new StringBuilder().append(m.get("Q1")).toString()));
				line.setChangedRate2(new BigDecimal(new StringBuilder().append(m.get("Q2")).toString()));
				line.setChangedRate3(new BigDecimal(new StringBuilder().append(m.get("Q3")).toString()));
				line.setChangedRate4(new BigDecimal(new StringBuilder().append(m.get("Q4")).toString()));
				line.setChangedRate5(new BigDecimal(new StringBuilder().append(m.get("Q5")).toString()));
				// Presumably fills the framework's system fields; the line is then added to the
				// set the voucher saves.
				this.setSystemProperty(line);
				lineSet.add(line);
			}
		}
		// The product indicators supply the construction areas that weight the quantity change.
		Set pis = (Set)vo.getMeasureScheme().getProductIndex();//产品指标
		// For each column the summary quantity rate becomes the area-weighted mean of the product
		// rates: areas 1000 and 3000 with rates 10 and -5 give changeArea 100 - 150 = -50, and -50
		// / 4000 × 100 = -1.25.
		for(int k = 1; k <= 5; k++){
			BigDecimal changeArea = BigDecimal.ZERO;
			BigDecimal area = BigDecimal.ZERO;
			String qs = new StringBuilder("Q").append(k).toString();
			for(int i = 0; i < productNumberChangeList.size(); i++){
				Map m = (Map)productNumberChangeList.get(i);
				String productOid = (String)m.get("productOid");
				String stage = new StringBuilder().append(m.get("stage")).toString();
				Iterator it = pis.iterator();
				while(it.hasNext()){
					ProductIndexVO pi = (ProductIndexVO)it.next();
					String s = new StringBuilder().append(pi.getStage()).toString();
					String pro = pi.getProductId();
					// Only the first indicator that matches both stage and product counts for each
					// row, because the loop stops there.
					if(s.equals(stage) && productOid.equals(pro)){
						area = area.add(pi.getConstructionArea1());//累加
						changeArea = changeArea.add(pi.getConstructionArea1().multiply(new BigDecimal(
								new StringBuilder().append(m.get(qs)).toString()))
								.divide(new BigDecimal(100),6,BigDecimal.ROUND_HALF_UP));
						break;
					}
				}
			}
			// When no area matched, which is always the case without product rows, the summary
			// quantity row keeps the rate typed in for that column.
			if(area.compareTo(BigDecimal.ZERO) > 0 ){
				BigDecimal rate = changeArea.divide(area,6,BigDecimal.ROUND_HALF_UP)
					.multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP);
				numberChangeMap.put(qs,rate);
			}
		}
		//以下是进行分析结果的计算
		JSONArray resultArray = json.getJSONArray("multifactorAnalysisResult");
		// Stops after the line set is built when the result grid or a summary row is missing;
		// productNumberChangeList is never null here.
		if(resultArray == null || investmentChangeMap == null || priceChangeMap == null ||
				productNumberChangeList == null || operationChangeMap == null){
			return vo;//缺少结果列或变化比例行
		}
		// Financing amounts split by stage are loaded once and shared by the baseline and all five
		// scenarios.
		Map writeInfoMap = this.getFinancingInfo(vo);//获取融资信息
		
		List changeList = new ArrayList();//每个方案对应的变化信息
		Map objectMap = null;
		//相关调整利率对应的参数信息
		Map plan = null;
		Map resultObjectMap = new HashMap();//每个方案的计算结果对象
		// The map is attached before it is filled and is filled in place, so the vo ends up
		// holding each column's computed objects under Q1..Q5.
		vo.setAddInfo("resultObjectMap",resultObjectMap);
		// A null plan makes clickPlanResult use the latest stored income, cost and operating
		// measures unchanged, giving the standard column.
		Map resultMap = (Map)this.clickPlanResult(vo,null,writeInfoMap);//计算标准值
		CostMVO costMVO = (CostMVO)resultMap.get("costM");
		CashflowVO cashflowVO = (CashflowVO)resultMap.get("cashflow");
		
		// Each result row's standard value comes from the baseline; row position k selects the
		// indicator.
		for(int k = 0; k < resultArray.size(); k++){//标准值
			Map rm = (Map)resultArray.get(k);
			rm.put("standard",this.getResultValue(k,costMVO,cashflowVO));
		}
		// One scenario per column: the column's percentages from the four summary rows become a
		// plan map for clickPlanResult.
		for(int i = 1; i <= 5; i++){
			objectMap = new HashMap();//保存分析计算的所有对象
			plan = new HashMap();
			BigDecimal val = new BigDecimal(new StringBuilder().append(investmentChangeMap.get(new StringBuilder("Q").append(i).toString())).toString());
			plan.put("investmentChange",val);//投资变化比例
			val = new BigDecimal(new StringBuilder().append(operationChangeMap.get(new StringBuilder("Q").append(i).toString())).toString());
			plan.put("operationChange",val);//运营费用变化比例
			val = new BigDecimal(new StringBuilder().append(priceChangeMap.get(new StringBuilder("Q").append(i).toString())).toString());
			plan.put("priceChange",val);//价格变化比例
			List numberChangeList = new ArrayList();
			// With product rows each product and stage carries its own quantity rate; otherwise
			// every stage gets the summary rate for that column.
			if(productNumberChangeList.size() > 0){//按照产品制逐个测算
				Iterator it = productNumberChangeList.iterator();
				while(it.hasNext()){
					Map itt = (Map)it.next();
					Map pm = new HashMap();
					pm.put("stage",itt.get("stage"));
					pm.put("productOid",itt.get("productOid"));
					val = new BigDecimal(new StringBuilder().append(itt.get(new StringBuilder("Q").append(i).toString())).toString());
					pm.put("numberChange",val);//每阶段的数量变化比例
					numberChangeList.add(pm);
				}
			}else{
				int stage = MeasureSchemeUtils.getInstance().stages(vo.getMeasureScheme());
				for(int kk = 1; kk <= stage; kk++){
					Map pm = new HashMap();
					pm.put("stage",kk);
					val = new BigDecimal(new StringBuilder().append(numberChangeMap.get(new StringBuilder("Q").append(i).toString())).toString());
					pm.put("numberChange",val);//所有阶段的数量变化比例
					numberChangeList.add(pm);
				}
			}
			// numberChangeRate is the overall rate, area-weighted above in product mode, and goes
			// to the cost measure calculation.
			val = new BigDecimal(new StringBuilder().append(numberChangeMap.get(new StringBuilder("Q").append(i).toString())).toString());
			plan.put("numberChangeRate",val);//总的数量变化比例
			
			plan.put("numberChange",numberChangeList);//数量变化比例
			changeList.add(plan);//测算值
			// The column's computed objects are kept under their Q key for later use.
			resultMap = (Map)this.clickPlanResult(vo,plan,writeInfoMap);//计算利率对应的结果列
			resultObjectMap.put(new StringBuilder("Q").append(i).toString(),resultMap);
			costMVO = (CostMVO)resultMap.get("costM");
			cashflowVO = (CashflowVO)resultMap.get("cashflow");
			// getOid is called on both results, so clickPlanResult must return a non-null cost
			// measure and cash flow for a scenario.
			logger().debug(new StringBuilder().append("\n多因素分析:costm:").append(costMVO.getOid())
					.append("cashflow:").append(cashflowVO.getOid()).toString());
			for(int k = 0; k < resultArray.size(); k++){
				Map rm = (Map)resultArray.get(k);
				rm.put(new StringBuilder("Q").append(i).toString(),this.getResultValue(k,costMVO,cashflowVO));
			}
		}
		// changeList holds the five plan maps in column order.
		vo.setAddInfo("changeList",changeList);
		return vo;
	}
	
	/**
	 * 获取具体结果列的值
	 * @param k
	 * @param costMVO
	 * @param cashflowVO
	 * @return
	 */
	private String getResultValue(int k,CostMVO costMVO,CashflowVO cashflowVO) throws BfpException{
		// Turns result row k into display text: money rows are summed or picked from the cost
		// lines and divided by 100000000 to two decimals, rate rows are shown with a "%" suffix,
		// and cash-flow rows come from the 6-suffixed fields; null inputs count as zero.
		String str = null;//显示结果值
		BigDecimal value = BigDecimal.ZERO;
		// A k outside 0..10 matches no case and yields null.
		switch(k){
		case 0://项目总投资,开发成本的所有投资
			if(costMVO != null){
				Collection lines = costMVO.getCostMLine();
				Iterator it = lines.iterator();
				CostMLineVO cl;
				PMeasureSubjectVO pms;
				while(it.hasNext()){
					cl = (CostMLineVO)it.next();
					pms = cl.getSubject();
					// Total investment adds the amounts of every leaf subject with subject type 1;
					// lines with no subject or amount are skipped.
					if(pms != null && pms.getSubjectType() == 1
							&& pms.isLeaf() && cl.getAmount() != null){
						value = value.add(cl.getAmount());
					}
				}
			}
			// For example 1234567890 divided by 100000000 rounds half-up to 12.35.
			value = value.divide(new BigDecimal(100000000),2,BigDecimal.ROUND_HALF_UP);
			str = new StringBuilder().append(value.setScale(2,BigDecimal.ROUND_HALF_UP)).toString();
			break;
		case 1://销售总收入
			if(costMVO != null){
				Collection lines = costMVO.getCostMLine();
				Iterator it = lines.iterator();
				CostMLineVO cl;
				PMeasureSubjectVO pms;
				while(it.hasNext()){
					cl = (CostMLineVO)it.next();
					pms = cl.getSubject();
					// Sales income uses the same sum over leaf subjects of subject type 3.
					if(pms != null && pms.getSubjectType() == 3
							&& pms.isLeaf() && cl.getAmount() != null){
						value = value.add(cl.getAmount());
					}
				}
			}
			value = value.divide(new BigDecimal(100000000),2,BigDecimal.ROUND_HALF_UP);
			str = new StringBuilder().append(value.setScale(2,BigDecimal.ROUND_HALF_UP)).toString();
			break;
		case 2://项目净利润
			if(costMVO != null){
				Collection lines = costMVO.getCostMLine();
				Iterator it = lines.iterator();
				CostMLineVO cl;
				PMeasureSubjectVO pms;
				while(it.hasNext()){
					cl = (CostMLineVO)it.next();
					pms = cl.getSubject();
					// Named rows take the amount of the first line whose subject name matches
					// exactly, so renaming the subject empties the cell to 0.00.
					if(pms != null && "项目净利润（扣全开发成本）".equals(pms.getName()) && cl.getAmount() != null){
						value = value.add(cl.getAmount());
						break;
					}
				}
			}
			value = value.divide(new BigDecimal(100000000),2,BigDecimal.ROUND_HALF_UP);
			str = new StringBuilder().append(value.setScale(2,BigDecimal.ROUND_HALF_UP)).toString();
			break;
		case 3://项目投资净利润率
			if(costMVO != null){
				Collection lines = costMVO.getCostMLine();
				Iterator it = lines.iterator();
				CostMLineVO cl;
				PMeasureSubjectVO pms;
				while(it.hasNext()){
					cl = (CostMLineVO)it.next();
					pms = cl.getSubject();
					if(pms != null && "项目投资净利润率%".equals(pms.getName()) && cl.getAmount() != null){
						value = value.add(cl.getAmount());
						break;
					}
				}
			}
			// Percent rows are already in percent and are only rounded, so 12.345 becomes
			// "12.35%".
			str = value.setScale(2,BigDecimal.ROUND_HALF_UP) + "%";
			break;
		case 4://股东净利润
			if(costMVO != null){
				Collection lines = costMVO.getCostMLine();
				Iterator it = lines.iterator();
				CostMLineVO cl;
				PMeasureSubjectVO pms;
				while(it.hasNext()){
					cl = (CostMLineVO)it.next();
					pms = cl.getSubject();
					if(pms != null && "股东净利润".equals(pms.getName()) && cl.getAmount() != null){
						value = value.add(cl.getAmount());
						break;
					}
				}
			}
			value = value.divide(new BigDecimal(100000000),2,BigDecimal.ROUND_HALF_UP);
			str = new StringBuilder().append(value.setScale(2,BigDecimal.ROUND_HALF_UP)).toString();
			break;
		case 5://项目自有资金
			if(costMVO != null){
				Collection lines = costMVO.getCostMLine();
				Iterator it = lines.iterator();
				CostMLineVO cl;
				PMeasureSubjectVO pms;
				while(it.hasNext()){
					cl = (CostMLineVO)it.next();
					pms = cl.getSubject();
					if(pms != null && "自有资金".equals(pms.getName()) && cl.getAmount() != null){
						value = value.add(cl.getAmount());
						break;
					}
				}
			}
			value = value.divide(new BigDecimal(100000000),2,BigDecimal.ROUND_HALF_UP);
			str = new StringBuilder().append(value.setScale(2,BigDecimal.ROUND_HALF_UP)).toString();
			break;
		case 6://项目自有资金投资收益率
			if(costMVO != null){
				Collection lines = costMVO.getCostMLine();
				Iterator it = lines.iterator();
				CostMLineVO cl;
				PMeasureSubjectVO pms;
				while(it.hasNext()){
					cl = (CostMLineVO)it.next();
					pms = cl.getSubject();
					if(pms != null && "自有资金投资收益率%".equals(pms.getName()) && cl.getAmount() != null){
						value = value.add(cl.getAmount());
						break;
					}
				}
			}
			str = value.setScale(2,BigDecimal.ROUND_HALF_UP) + "%";
			break;
		case 7://项目年化投资收益率
			if(costMVO != null){
				Collection lines = costMVO.getCostMLine();
				Iterator it = lines.iterator();
				CostMLineVO cl;
				PMeasureSubjectVO pms;
				while(it.hasNext()){
					cl = (CostMLineVO)it.next();
					pms = cl.getSubject();
					if(pms != null && "年化投资收益率%".equals(pms.getName()) && cl.getAmount() != null){
						value = value.add(cl.getAmount());
						break;
					}
				}
			}
			str = value.setScale(2,BigDecimal.ROUND_HALF_UP) + "%";
			break;
		case 8://财务内部收益率IRR
			// IRR is shown as stored, rounded to two places, with no "%" suffix.
			if(cashflowVO != null && cashflowVO.getIrr6() != null){
				value = value.add(cashflowVO.getIrr6());
			}
			str = new StringBuilder().append(value.setScale(2,BigDecimal.ROUND_HALF_UP)).toString();
			break;
		case 9://财务净现值NPV
			// NPV is scaled by 100000000 like the other money rows.
			if(cashflowVO != null && cashflowVO.getNpv6() != null){
				value = value.add(cashflowVO.getNpv6());
			}
			value = value.divide(new BigDecimal(100000000),2,BigDecimal.ROUND_HALF_UP);
			str = new StringBuilder().append(value.setScale(2,BigDecimal.ROUND_HALF_UP)).toString();
			break;
		case 10://动态回收期
			// The payback period is shown as stored, rounded to two places.
			if(cashflowVO != null && cashflowVO.getN6() != null){
				value = value.add(cashflowVO.getN6());
			}
			str = new StringBuilder().append(value.setScale(2,BigDecimal.ROUND_HALF_UP)).toString();
			break;
		}
		return str;
	}
	
	
	/**
	 * 按方案计算收入、开发成本、运营测算及现金流量表；plan 为空时计算标准值
	 * @throws BfpException 
	 */	
	public Object clickPlanResult(MultifactorAnalysisVO vo,Map plan,Map writeInfoMap) throws BfpException {
		// With a null plan it returns copies of the newest stored income, cost and operating
		// measures and their cash flow; with a plan it recalculates each of them under the plan's
		// changes; results are keyed "incomeM", "costM", "operatingMeasure" and "cashflow".
		Map objectMap = new HashMap();
		String hql = "";
		// Each query sorts by createTime descending, so element 0 is the newest record for the
		// scheme.
		if(plan == null){//初始化标准值 所有信息
			IncomeMVO incomeMVO = null;
			CostMVO costMVO = null;
			OperatingMeasureVO operatingMeasureVO = null;
			hql = new StringBuilder("from IncomeMVO IncomeMVO where IncomeMVO.measureScheme='")
				.append(vo.getMeasureScheme().getOid()).append("' order by IncomeMVO.createTime desc").toString();
			List list = this.getBfpDao().findByHQL(hql);
			if(list != null && !list.isEmpty()){
				incomeMVO = (IncomeMVO)list.get(0);
				try {
					// Working on a clone keeps the loaded record unchanged; if cloning fails the
					// exception is printed and the loaded instance itself goes on with oprStatus
					// set to 0.
					incomeMVO = (IncomeMVO)incomeMVO.clone();//此处为收入测算中的记录
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				incomeMVO.setOprStatus((short)0);
				// A scheme without an income record leaves incomeMVO null, and null is what
				// analysisCashflow receives.
				objectMap.put("incomeM",incomeMVO);
			}
			//查找开发成本
			hql = new StringBuilder("from CostMVO CostMVO where CostMVO.measureScheme='")
				.append(vo.getMeasureScheme().getOid()).append("' order by CostMVO.createTime desc").toString();
			list = this.getBfpDao().findByHQL(hql);
			if(list != null && !list.isEmpty()){
				costMVO = (CostMVO)list.get(0);
				try {
					costMVO = (CostMVO)costMVO.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				costMVO.setOprStatus((short)0);
				objectMap.put("costM",costMVO);
			}
			//运营测算
			hql = new StringBuilder("from OperatingMeasureVO OperatingMeasureVO where OperatingMeasureVO.measureScheme='")
				.append(vo.getMeasureScheme().getOid()).append("' order by OperatingMeasureVO.createTime desc").toString();
			list = this.getBfpDao().findByHQL(hql);
			if(list != null && !list.isEmpty()){
				operatingMeasureVO = (OperatingMeasureVO)list.get(0);
				try {
					operatingMeasureVO = (OperatingMeasureVO)operatingMeasureVO.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				operatingMeasureVO.setOprStatus((short)0);
				objectMap.put("operatingMeasure",operatingMeasureVO);
			}
			//计算现金流量表
			CashflowDomain cashflowDomain = (CashflowDomain)this.getDomain("cashflow");
			// The ten financing lists come from getFinancingInfo under fixed keys; a missing key
			// passes null.
			CashflowVO cashflowVO = cashflowDomain.analysisCashflow(
					incomeMVO,costMVO,operatingMeasureVO,
					(List)writeInfoMap.get("cashflow_DevelopInterest"),
					(List)writeInfoMap.get("cashflow_DevelopRegister"),
					(List)writeInfoMap.get("cashflow_DevelopShareHolder"),
					(List)writeInfoMap.get("cashflow_DevelopIn"),
					(List)writeInfoMap.get("cashflow_DevelopOut"),
					(List)writeInfoMap.get("cashflow_OperationInterest"),
					(List)writeInfoMap.get("cashflow_OperationRegister"),
					(List)writeInfoMap.get("cashflow_OperationShareHolder"),
					(List)writeInfoMap.get("cashflow_OperationIn"),
					(List)writeInfoMap.get("cashflow_OperationOut"));
			objectMap.put("cashflow",cashflowVO);
			return objectMap;
		}
		
		//以下是按照变动比例计算 指标
		MeasureSchemeVO measureScheme = vo.getMeasureScheme();
		// Operating is calculated only when the project's operation scope is 2 or 3, sales only
		// when it is 1 or 3, and both also need land type 2.
		boolean enableOpreation = (measureScheme.getInvestProject().getOperationScope() == 2
				|| measureScheme.getInvestProject().getOperationScope() == 3)
				&& measureScheme.getInvestProject().getLandType() == 2;
		boolean enableSale = (measureScheme.getInvestProject().getOperationScope() == 1
				|| measureScheme.getInvestProject().getOperationScope() == 3)
				&& measureScheme.getInvestProject().getLandType() == 2;
		
		IncomeMVO incomeMVO = null;
		// Without sales the income result is null and the cash flow receives no income measure.
		if(enableSale){//算收入
			IncomeMDomain incomeMDomain = (IncomeMDomain)this.getDomain("IncomeM");
			incomeMVO = (IncomeMVO)incomeMDomain.analysisIncome(vo.getMeasureScheme().getOid(),//跟据规划指标算出收入
					(List)plan.get("numberChange"),(BigDecimal)plan.get("priceChange"));
		}
		objectMap.put("incomeM",incomeMVO);
		
		CostMDomain costMDomain = (CostMDomain)this.getDomain("CostM");
		hql = new StringBuilder(" from CostMVO CostMVO where CostMVO.measureScheme='")
			.append(vo.getMeasureScheme().getOid()).append("' order by CostMVO.createTime desc").toString();
		// The newest stored cost measure is the base for every scenario; without one the analysis
		// stops with an exception.
		List list = this.getBfpDao().findByHQL(hql);//相当于标准值
		CostMVO costM = new CostMVO();
		if(list == null || list.isEmpty())
			throw new BfpException("请先进行开发成本测算,再进行多因素分析!");
		else{//选择最后一次
			costM = (CostMVO)list.get(0);
			CostMVO resultVO = null;
			try {
				// The clone gets a new object id and oprStatus 0 so it is kept apart from the
				// stored record; if cloning fails resultVO stays null.
				resultVO = (CostMVO)costM.clone();
				String oid = ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo()));
				resultVO.setOid(oid);
				resultVO.setOprStatus((short)0);
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			//获取投资变动比例
			resultVO = costMDomain.analysisProfitLoss(resultVO,
					(BigDecimal)plan.get("investmentChange")//投资变化
					,(BigDecimal)plan.get("numberChangeRate")//数量变化
					,(BigDecimal)plan.get("priceChange"));
			objectMap.put("costM",resultVO);
			
			OperatingMeasureVO operatingMeasureVO = null;
			// The operating measure gets the per-stage quantity list and the per-stage interest
			// re-keyed to Q1.. by getFinancingInfo.
			if(enableOpreation){//计算运营测算
				OperatingMeasureDomain operatingMeasureDomain = (OperatingMeasureDomain)this.getDomain("operatingMeasure");
				operatingMeasureVO = (OperatingMeasureVO)operatingMeasureDomain.analysisProfitLoss(vo.getMeasureScheme(),
						(BigDecimal)plan.get("operationChange"),(List)plan.get("numberChange")
						,(BigDecimal)plan.get("priceChange"),(List)writeInfoMap.get("Opertion_Interest"));//计算运营测算
			}
			objectMap.put("operatingMeasure",operatingMeasureVO);
			
			CashflowDomain cashflowDomain = (CashflowDomain)this.getDomain("cashflow");
			CashflowVO cashflowVO = cashflowDomain.analysisCashflow(
					incomeMVO,resultVO,operatingMeasureVO,
					(List)writeInfoMap.get("cashflow_DevelopInterest"),
					(List)writeInfoMap.get("cashflow_DevelopRegister"),
					(List)writeInfoMap.get("cashflow_DevelopShareHolder"),
					(List)writeInfoMap.get("cashflow_DevelopIn"),
					(List)writeInfoMap.get("cashflow_DevelopOut"),
					(List)writeInfoMap.get("cashflow_OperationInterest"),
					(List)writeInfoMap.get("cashflow_OperationRegister"),
					(List)writeInfoMap.get("cashflow_OperationShareHolder"),
					(List)writeInfoMap.get("cashflow_OperationIn"),
					(List)writeInfoMap.get("cashflow_OperationOut"));
			// Each scenario cash flow gets its own id and oprStatus 0.
			cashflowVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
			cashflowVO.setOprStatus((short)0);
			objectMap.put("cashflow",cashflowVO);
			return objectMap;
		}
	}

	/**
	 * 按照产品制测算对成本变化比率数据处理
	 * @param m 行对象
	 * @param plans 变化比例列表
	 * @param measureSchemeOid
	 * @throws BfpException
	 */
	public void theProductCost(Map m,List<BigDecimal> plans,String measureSchemeOid) throws BfpException{
		// Sets m's standard and Q1..Q5 to the product's share of the stage's investment cost in
		// 万元, one Q per entry of plans.
		String factorName = (String)m.get("factorName");
		String stage = m.get("stage") == null ? null : 
			new StringBuilder().append(m.get("stage")).toString();
		String productOid = (String)m.get("productOid");
		// Summary rows have no stage and are left unchanged.
		if(stage == null || "".equals(stage))
			return;
		//费用总额
			String sql = new StringBuilder("SELECT  sum(FAMOUNT) money from TCostMLine cl LEFT JOIN TCostM c on cl.fparent=c.foid ")
			.append("LEFT JOIN tPMeasureSubject subject ON subject.foid=cl.fsubject ")
			.append("where ((subject.fsubjectType=1 and subject.fleaf=1 and subject.FPRODUCTMEASURE<>1 and FPRODUCT is not null) ")
			.append("OR (subject.fsubjectType=1 and subject.fleaf=1 and subject.FPRODUCTMEASURE=1)) and fstage=").append(stage).append(" ")
			.append("and c.FMEASURESCHEME='").append(measureSchemeOid).append("'").toString();
		
		// Sums the leaf investment subject lines of this stage over the scheme's cost measures,
		// taking product-level subjects only when a product is set; a null sum becomes zero.
		List list = (List)this.getBfpDao().findBySQL(sql).get(0);
		BigDecimal sum = (BigDecimal)(list.get(0) == null ? BigDecimal.ZERO : list.get(0));
		
		// The product's share of the stage's construction area, product area divided by stage
		// area, is 0 when the stage total is 0; with no product oid it is the whole stage's area
		// over itself.
		sql = new StringBuilder("SELECT case (SELECT sum(FCONSTRUCTIONAREA1) from TPRODUCTINDEX where fstage=")
			.append(stage).append(" and fparent='").append(measureSchemeOid).append("') when 0 then 0 ")
			.append(" else SUM(FCONSTRUCTIONAREA1)/(SELECT sum(FCONSTRUCTIONAREA1) from TPRODUCTINDEX where ")
			.append("fstage=").append(stage).append(" and fparent='").append(measureSchemeOid).append("') end from TPRODUCTINDEX ")
			.append("where fparent='").append(measureSchemeOid).append("' and fstage=").append(stage)
			.append(StringUtils.isEmpty(productOid) ? "" : 
				new StringBuilder(" and FPRODUCTID='").append(productOid).append("'").toString()).toString();
		list = (List)this.getBfpDao().findBySQL(sql).get(0);
		BigDecimal rate = list.get(0) == null ? BigDecimal.ZERO : (BigDecimal)list.get(0);//产品的成本占比
		// Example: a stage cost of 10000000 with a 0.2 share gives 2000000.
		BigDecimal amount = sum.multiply(rate);//比例*总成本
		// 2000000 / 10000 stores 200.00 as the standard in 万元.
		m.put("standard",amount.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP));//标准值永远是基准值，利率为 0；单位为《万元》
		// Each column is amount × (100 + rate) / 1000000, meaning apply the percentage and convert
		// to 万元; at -10, 2000000 × 90 / 1000000 = 180.00.
		for(int j = 1; j <= plans.size(); j++)
			m.put(new StringBuilder("Q").append(j).toString(),amount
					.multiply(new BigDecimal(100).add(plans.get(j - 1)))
					.divide(new BigDecimal(1000000),2,BigDecimal.ROUND_HALF_UP));
	}
	
	/**
	 * 按照产品制测算 对 价格 变化数据计算
	 * @param m
	 * @param plans 变化比例列表
	 * @throws BfpException
	 */
	public void theProductPrice(Map m,List<BigDecimal> plans,MeasureSchemeVO msvo) throws BfpException{
		// Sets m's standard to the stored unit price for its stage and product and each Q to that
		// price adjusted by the matching percentage.
		String factorName = (String)m.get("factorName");
		String stage = m.get("stage") == null ? null : 
			new StringBuilder().append(m.get("stage")).toString();
		String productOid = (String)m.get("productOid");
		String type = (String)m.get("type");
		// Summary rows without a stage are left unchanged.
		if(stage == null || "".equals(stage))
			return;
		List list;
		// Sale rows read the opening price from TSalePara; every other type, including none, reads
		// the operating price from TOPERATIONPARA.
		if("出售".equals(type)){//出售的价格
			String sql = new StringBuilder("SELECT FOPENPRICE from TSalePara ").append("where fparent='")
			.append(msvo.getOid()).append("' and FSTAGE=").append(stage)
			.append((productOid != null && !"".equals(productOid)) ? 
					new StringBuilder(" and FPRODUCTID='").append(productOid).append("'").toString() : "")
			.toString();
			// The DAO returns rows as lists, so the first column of the first row is the price; no
			// row or a null value gives 0.
			list = this.getBfpDao().findBySQL(sql);//开盘均价
			BigDecimal price = BigDecimal.ZERO;
			if(list != null && !list.isEmpty()){
				list = (List)list.get(0);
				price = (BigDecimal)(list.get(0) == null ? BigDecimal.ZERO : list.get(0));
			}
			// Example: a price of 8000 with rate 5 gives 8000 × 105 / 100 = 8400.00.
			m.put("standard",price);//标准值永远是基准值，利率为 0
			for(int j = 1; j <= plans.size(); j++)
				m.put(new StringBuilder("Q").append(j).toString(),price.multiply(
						(new BigDecimal(100)).add(plans.get(j - 1)))
				.divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP));
		}else{
			String sql = new StringBuilder("SELECT FPRICE from TOPERATIONPARA ")//运营单价
			.append("where fparent='")
			.append(msvo.getOid()).append("' and FSTAGE=").append(stage)
			.append((productOid != null && !"".equals(productOid)) ? 
					new StringBuilder(" and FPRODUCTID='").append(productOid).append("'").toString() :"")
			.toString();
			// Same lookup and default as the sale branch, against the operating price table.
			list = this.getBfpDao().findBySQL(sql);
			BigDecimal price = BigDecimal.ZERO;
			if(list != null && !list.isEmpty()){
				list = (List)list.get(0);
				price = (BigDecimal)(list.get(0) == null ? BigDecimal.ZERO : list.get(0));
			}
			m.put("standard",price);//标准值永远是基准值，利率为 0
			for(int j = 1; j <= plans.size(); j++)
				m.put(new StringBuilder("Q").append(j).toString(),price.multiply(
						(new BigDecimal(100)).add(plans.get(j - 1)))
				.divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP));
		}
	}
	
	/**
	 * 从融资数据中取出开发和运营的融资情况，按期分摊。
	 * @param vo
	 */
	public Map getFinancingInfo(MultifactorAnalysisVO vo) throws BfpException{
		// Reads financing lines for development (ftype 1) and operation (ftype 2), keyed by cycle
		// number, and splits each per-cycle row across stages by area share; the returned map
		// holds stage lists for the cash flow, per-stage totals for the cost measure and re-keyed
		// operating interest.
		Map writeInfoMap = new HashMap();
		String sql = null;
		// The cycle labels are looked up in rows whose keys are fcycleNo values, so the two must
		// be equal for a cycle's amount to be split instead of read as zero.
		List<String> cycleInfo = MeasureSchemeUtils.getDevelopCycle(vo.getMeasureScheme());
		int developCycle = cycleInfo.size();
		Map developRegisterRow = new HashMap();//开发投资资本金
		Map developInterestRow = new HashMap();//开发投资利息
		Map developShareHolderLoanRow = new HashMap();//股东借款
		Map developOutRow = new HashMap();//开发投资流出
		Map developInRow = new HashMap();//开发投资流入
		
		BigDecimal interestSum = BigDecimal.ZERO;//财务费用利息总计
		BigDecimal registerSum = BigDecimal.ZERO;//注册资金总计
		BigDecimal shareHolderSum = BigDecimal.ZERO;//股东借款总计
		
		// Development interest per cycle; interestSum totals it for the per-stage totals below.
		sql = new StringBuilder("SELECT fcycleNo k,fmoney v from TFinancingLine l LEFT JOIN TFINANCING p on p.foid=l.fparent ")
			.append("where p.fmeasurescheme='")
			.append(vo.getMeasureScheme().getOid())
			.append("' and ftype=1 and fmode='").append("财务利息").append("' ORDER BY fcycleNo ASC").toString();
		List res = this.getBfpDao().findBySQL(sql,true);
		if(res != null && !res.isEmpty()){
			Iterator it = res.iterator();
			Map m;
			while(it.hasNext()){
				m = (Map)it.next();
				// A null amount counts as zero; others are parsed through their text form.
				BigDecimal v = m.get("v") == null ? BigDecimal.ZERO : new BigDecimal(new StringBuilder().append(m.get("v")).toString());
				developInterestRow.put(m.get("k"),v);
				interestSum = interestSum.add(v);
			}
		}
		
		sql = new StringBuilder("SELECT fcycleNo k,fmoney v from TFinancingLine l LEFT JOIN TFINANCING p on p.foid=l.fparent ")
			.append("where p.fmeasurescheme='")
			.append(vo.getMeasureScheme().getOid())
			.append("' and ftype=1 and fmode='").append("注册资金").append("' ORDER BY fcycleNo ASC").toString();
		res = this.getBfpDao().findBySQL(sql,true);
		if(res != null && !res.isEmpty()){
			Iterator it = res.iterator();
			Map m;
			while(it.hasNext()){
				m = (Map)it.next();
				BigDecimal v = m.get("v") == null ? BigDecimal.ZERO : new BigDecimal(new StringBuilder().append(m.get("v")).toString());
				developRegisterRow.put(m.get("k"),v);
				registerSum = registerSum.add(v);
			}
		}
		
		// Shareholder loans are the development inflows whose financing plan has loan type 1.
		sql = new StringBuilder("SELECT fcycleNo k,fmoney v from TFinancingLine l LEFT JOIN TFINANCING p on p.foid=l.fparent ")
		.append("LEFT JOIN TFINANCINGPLAN pl on pl.foid=l.ffinancingplan ")
			.append("where p.fmeasurescheme='")
			.append(vo.getMeasureScheme().getOid())
			.append("' and l.ftype=1 and fmode='").append("流入").append("' and pl.FLOANTYPE=1 ORDER BY fcycleNo ASC").toString();
		res = this.getBfpDao().findBySQL(sql,true);
		if(res != null && !res.isEmpty()){
			Iterator it = res.iterator();
			Map m;
			while(it.hasNext()){
				m = (Map)it.next();
				BigDecimal v = m.get("v") == null ? BigDecimal.ZERO : new BigDecimal(new StringBuilder().append(m.get("v")).toString());
				developShareHolderLoanRow.put(m.get("k"),v);
				shareHolderSum = shareHolderSum.add(v);
			}
		}
		
		// Development outflow per cycle is 流出 plus 财务利息, summed within the cycle.
		sql = new StringBuilder("SELECT fcycleNo k,sum(fmoney) v from TFinancingLine l LEFT JOIN TFINANCING p on p.foid=l.fparent ")
			.append("where p.fmeasurescheme='")
			.append(vo.getMeasureScheme().getOid())
			.append("' and ftype=1 and (fmode='").append("流出").append("' or fmode='")
			.append("财务利息").append("') GROUP BY fcycleNo ORDER BY fcycleNo ASC").toString();
		res = this.getBfpDao().findBySQL(sql,true);
		if(res != null && !res.isEmpty()){
			Iterator it = res.iterator();
			Map m;
			while(it.hasNext()){
				m = (Map)it.next();
				BigDecimal v = m.get("v") == null ? BigDecimal.ZERO : new BigDecimal(new StringBuilder().append(m.get("v")).toString());
				developOutRow.put(m.get("k"),v);
			}
		}
		
		// Development inflow per cycle is the sum of all 流入 lines in the cycle.
		sql = new StringBuilder("SELECT fcycleNo k,sum(fmoney) v from TFinancingLine l LEFT JOIN TFINANCING p on p.foid=l.fparent ")
			.append("where p.fmeasurescheme='")
			.append(vo.getMeasureScheme().getOid())
			.append("' and ftype=1 and fmode='").append("流入").append("' GROUP BY fcycleNo ORDER BY fcycleNo ASC").toString();
		res = this.getBfpDao().findBySQL(sql,true);
		if(res != null && !res.isEmpty()){
			Iterator it = res.iterator();
			Map m;
			while(it.hasNext()){
				m = (Map)it.next();
				BigDecimal v = m.get("v") == null ? BigDecimal.ZERO : new BigDecimal(new StringBuilder().append(m.get("v")).toString());
				developInRow.put(m.get("k"),v);
			}
		}
		
		int stage = MeasureSchemeUtils.getInstance().stages(vo.getMeasureScheme());
		// The surplus copies start at the full amounts, and each stage before the last subtracts
		// its rounded share, so the last stage takes the remainder and the stage pieces add up to
		// the totals exactly; 100.00 over two stages at 0.333333 gives 33.33 and 66.67.
		Map developRegisterRowSurplus = new HashMap(developRegisterRow);//按期算出的剩余数
		Map developInterestRowSurplus = new HashMap(developInterestRow);//按期算出的剩余数
		Map developShareHolderLoanRowSurplus = new HashMap(developShareHolderLoanRow);//按期算出的剩余数
		Map developOutRowSurplus = new HashMap(developOutRow);//按期算出的剩余数
		Map developInRowSurplus = new HashMap(developInRow);//按期算出的剩余数
		
		//返回值
		List developInterestList = new ArrayList();//分期开发融资利息,二维数组
		List developRegisterList = new ArrayList();//分期开发投资资本金，二维数组
		List developShareHolderLoanList = new ArrayList();//分期股东借款,二维数组
		List developInList = new ArrayList();//分期开发流入,二维数组
		List developOutList = new ArrayList();//分期开发流出,二维数组
		
		Map item = null;
		List financeInterest = new ArrayList();//分期财务费用,一维数组
		List capital = new ArrayList();//分期资本金投入,一维数组
		List shareholderLoan = new ArrayList();//分期股东借款投入,一维数组
		
		BigDecimal interestSurplus = interestSum;//总开发投资融资利息剩余
		BigDecimal shareHolderLoanSurplus = shareHolderSum;//总开发投资股东借款剩余
		BigDecimal registerSurplus = registerSum;//总开发投资资本金剩余
		if(stage >= 1){//至少有一期
			//各期面积占比
			sql = new StringBuilder("SELECT SUM(FCONSTRUCTIONAREA1+FCONSTRUCTIONAREA2)/(SELECT sum(FCONSTRUCTIONAREA1+FCONSTRUCTIONAREA2) from TPRODUCTINDEX where fparent='")
				.append(vo.getMeasureScheme().getOid()).append("' and fid=200) ")
				.append("from TPRODUCTINDEX where fparent='").append(vo.getMeasureScheme().getOid())
				.append("' and fid=200 GROUP BY FSTAGE ORDER BY fstage asc").toString();
			List list = this.getBfpDao().findBySQL(sql);
			Map im = null,rm = null,shm = null,inm = null,outm = null;
			for(int i = 1; i <= stage; i++){
				// The last stage takes the remaining surplus maps and totals instead of a computed
				// share, then the loop ends.
				if(i == stage){//最后一期都是所有剩余的
					developInterestRowSurplus.put("stage",stage);
					developRegisterRowSurplus.put("stage",stage);
					developShareHolderLoanRowSurplus.put("stage",stage);
					developInRowSurplus.put("stage",stage);
					developOutRowSurplus.put("stage",stage);
					developInterestList.add(developInterestRowSurplus);
					developRegisterList.add(developRegisterRowSurplus);
					developShareHolderLoanList.add(developShareHolderLoanRowSurplus);
					developInList.add(developInRowSurplus);
					developOutList.add(developOutRowSurplus);
					
					item = new HashMap();
					item.put("stage",i);
					item.put("money",interestSurplus);
					financeInterest.add(item);//分期财务费用
					item = new HashMap();
					item.put("stage",i);
					item.put("money",registerSurplus);
					capital.add(item);//分期资本金投入
					item = new HashMap();
					item.put("stage",i);
					item.put("money",shareHolderLoanSurplus);
					shareholderLoan.add(item);
					break;
				}
				// Copies of the full rows keep keys that are not cycle labels, and the cycle keys
				// are then overwritten with the stage's share.
				im = new HashMap(developInterestRow);//防止数据污染
				rm = new HashMap(developRegisterRow);
				shm = new HashMap(developShareHolderLoanRow);
				inm = new HashMap(developInRow);
				outm = new HashMap(developOutRow);
				
				// A share is a decimal fraction, for example 0.4 for 40 percent of the area.
				BigDecimal rate = (BigDecimal)((List)list.get(i - 1)).get(0);
				for(int k = 1; k <= developCycle; k++){
					String qs = cycleInfo.get(k - 1);
					BigDecimal sum = NumberUtils.getBD(developInterestRow.get(qs));
					BigDecimal surplus = NumberUtils.getBD(developInterestRowSurplus.get(qs));
					// Share × cycle amount rounded to cents; the same amount is taken off the
					// remainder left for the last stage.
					BigDecimal val = rate.multiply(sum).setScale(2,BigDecimal.ROUND_HALF_UP);
					im.put(qs,val);
					surplus = surplus.subtract(val);
					developInterestRowSurplus.put(qs,surplus);
					
					sum = NumberUtils.getBD(developRegisterRow.get(qs));
					surplus = NumberUtils.getBD(developRegisterRowSurplus.get(qs));
					val = rate.multiply(sum).setScale(2,BigDecimal.ROUND_HALF_UP);
					rm.put(qs,val);
					surplus = surplus.subtract(val);
					developRegisterRowSurplus.put(qs,surplus);
					
					sum = NumberUtils.getBD(developShareHolderLoanRow.get(qs));
					surplus = NumberUtils.getBD(developShareHolderLoanRowSurplus.get(qs));
					val = rate.multiply(sum).setScale(2,BigDecimal.ROUND_HALF_UP);
					shm.put(qs,val);
					surplus = surplus.subtract(val);
					developShareHolderLoanRowSurplus.put(qs,surplus);
					
					sum = NumberUtils.getBD(developInRow.get(qs));
					surplus = NumberUtils.getBD(developInRowSurplus.get(qs));
					val = rate.multiply(sum).setScale(2,BigDecimal.ROUND_HALF_UP);
					inm.put(qs,val);
					surplus = surplus.subtract(val);
					developInRowSurplus.put(qs,surplus);
					
					sum = NumberUtils.getBD(developOutRow.get(qs));
					surplus = NumberUtils.getBD(developOutRowSurplus.get(qs));
					val = rate.multiply(sum).setScale(2,BigDecimal.ROUND_HALF_UP);
					outm.put(qs,val);
					surplus = surplus.subtract(val);
					developOutRowSurplus.put(qs,surplus);
				}
				// Per-stage totals for the cost measure are split the same way and subtracted from
				// the running remainders.
				BigDecimal val = rate.multiply(interestSum).setScale(2,BigDecimal.ROUND_HALF_UP);
				item = new HashMap();
				item.put("stage",i);
				item.put("money",val);
				financeInterest.add(item);//分期财务费用
				interestSurplus = interestSurplus.subtract(val);
				
				val = rate.multiply(registerSum).setScale(2,BigDecimal.ROUND_HALF_UP);
				item = new HashMap();
				item.put("stage",i);
				item.put("money",val);
				capital.add(item);//资本金
				registerSurplus = registerSurplus.subtract(val);
				
				val = rate.multiply(shareHolderSum).setScale(2,BigDecimal.ROUND_HALF_UP);
				item = new HashMap();
				item.put("stage",i);
				item.put("money",val);
				shareholderLoan.add(item);//借款
				shareHolderLoanSurplus = shareHolderLoanSurplus.subtract(val);
				
				im.put("stage",i);
				rm.put("stage",i);
				shm.put("stage",i);
				inm.put("stage",i);
				outm.put("stage",i);
				
				developInterestList.add(im);
				developRegisterList.add(rm);
				developShareHolderLoanList.add(shm);
				developInList.add(inm);
				developOutList.add(outm);
			}
		}else{//没有分期时按一期处理
			// Without stages the full rows go in as stage 1, and the totals carry no stage key.
			developInterestRow.put("stage",1);
			developRegisterRow.put("stage",1);
			developShareHolderLoanRow.put("stage",1);
			developInRow.put("stage",1);
			developOutRow.put("stage",1);
			developInterestList.add(developInterestRow);
			developRegisterList.add(developRegisterRow);
			developShareHolderLoanList.add(developShareHolderLoanRow);
			developInList.add(developInRow);
			developOutList.add(developOutRow);
			item = new HashMap();
			item.put("money",interestSum);
			financeInterest.add(item);
			item = new HashMap();
			item.put("money",registerSum);
			capital.add(item);
			item = new HashMap();
			item.put("money",shareHolderSum);
			shareholderLoan.add(item);
		}
		// costM_* are single lists of stage-and-amount maps, and the cashflow_Develop* lists hold
		// one cycle-keyed map per stage.
		writeInfoMap.put("costM_Interest",financeInterest);
		writeInfoMap.put("costM_Register",capital);
		writeInfoMap.put("costM_ShareHolder",shareholderLoan);
		
		writeInfoMap.put("cashflow_DevelopInterest",developInterestList);
		writeInfoMap.put("cashflow_DevelopRegister",developRegisterList);
		writeInfoMap.put("cashflow_DevelopShareHolder",developShareHolderLoanList);
		writeInfoMap.put("cashflow_DevelopOut",developOutList);
		writeInfoMap.put("cashflow_DevelopIn",developInList);
		
		//运营现金流量表融资信息
		Map operationRegisterRow = new HashMap();//运营资本金
		Map operationInterestRow = new HashMap();//运营利息
		Map operationOutRow = new HashMap();//运营流出
		Map operationInRow = new HashMap();//运营流入
		// The operation side repeats the development reads with ftype 2, without the shareholder
		// loan query or running totals.
		sql = new StringBuilder("SELECT fcycleNo k,fmoney v from TFinancingLine l LEFT JOIN TFINANCING p on p.foid=l.fparent ")
			.append("where p.fmeasurescheme='")
			.append(vo.getMeasureScheme().getOid())
			.append("' and ftype=2 and fmode='").append("财务利息").append("' ORDER BY fcycleNo ASC").toString();
		res = this.getBfpDao().findBySQL(sql,true);
		if(res != null && !res.isEmpty()){
			Iterator it = res.iterator();
			Map m;
			while(it.hasNext()){
				m = (Map)it.next();
				BigDecimal v = m.get("v") == null ? BigDecimal.ZERO : new BigDecimal(new StringBuilder().append(m.get("v")).toString());
				operationInterestRow.put(m.get("k"),v);
			}
		}
		
		sql = new StringBuilder("SELECT fcycleNo k,fmoney v from TFinancingLine l LEFT JOIN TFINANCING p on p.foid=l.fparent ")
			.append("where p.fmeasurescheme='")
			.append(vo.getMeasureScheme().getOid())
			.append("' and ftype=2 and fmode='").append("注册资金").append("' ORDER BY fcycleNo ASC").toString();
		res = this.getBfpDao().findBySQL(sql,true);
		if(res != null && !res.isEmpty()){
			Iterator it = res.iterator();
			Map m;
			while(it.hasNext()){
				m = (Map)it.next();
				BigDecimal v = m.get("v") == null ? BigDecimal.ZERO : new BigDecimal(new StringBuilder().append(m.get("v")).toString());
				operationRegisterRow.put(m.get("k"),v);
			}
		}
		
		sql = new StringBuilder("SELECT fcycleNo k,sum(fmoney) v from TFinancingLine l LEFT JOIN TFINANCING p on p.foid=l.fparent ")
			.append("where p.fmeasurescheme='")
			.append(vo.getMeasureScheme().getOid())
			.append("' and ftype=2 and (fmode='").append("流出").append("' or fmode='")
			.append("财务利息").append("') GROUP BY fcycleNo ORDER BY fcycleNo ASC").toString();
		res = this.getBfpDao().findBySQL(sql,true);
		if(res != null && !res.isEmpty()){
			Iterator it = res.iterator();
			Map m;
			while(it.hasNext()){
				m = (Map)it.next();
				BigDecimal v = m.get("v") == null ? BigDecimal.ZERO : new BigDecimal(new StringBuilder().append(m.get("v")).toString());
				operationOutRow.put(m.get("k"),v);
			}
		}
		
		sql = new StringBuilder("SELECT fcycleNo k,sum(fmoney) v from TFinancingLine l LEFT JOIN TFINANCING p on p.foid=l.fparent ")
			.append("where p.fmeasurescheme='")
			.append(vo.getMeasureScheme().getOid())
			.append("' and ftype=2 and fmode='").append("流入").append("' GROUP BY fcycleNo ORDER BY fcycleNo ASC").toString();
		res = this.getBfpDao().findBySQL(sql,true);
		if(res != null && !res.isEmpty()){
			Iterator it = res.iterator();
			Map m;
			while(it.hasNext()){
				m = (Map)it.next();
				BigDecimal v = m.get("v") == null ? BigDecimal.ZERO : new BigDecimal(new StringBuilder().append(m.get("v")).toString());
				operationInRow.put(m.get("k"),v);
			}
		}
		
		List operationInterestList = new ArrayList();//分期运营融资利息,二维数组
		List operationRegisterList = new ArrayList();//分期运营资本金，二维数组
		List operationInList = new ArrayList();//分期运营流入,二维数组
		List operationOutList = new ArrayList();//分期运营流出,二维数组
		// From here cycleInfo holds the operation cycle labels, which the re-keying below also
		// uses.
		cycleInfo = MeasureSchemeUtils.getOperationCycle(vo.getMeasureScheme());
		int operationCycle = cycleInfo.size();
		Map operationRegisterRowSurplus = new HashMap(operationRegisterRow);//按期算出的剩余数
		Map operationInterestRowSurplus = new HashMap(operationInterestRow);//按期算出的剩余数
		Map operationOutRowSurplus = new HashMap(operationOutRow);//按期算出的剩余数
		Map operationInRowSurplus = new HashMap(operationInRow);//按期算出的剩余数
		if(stage >= 1){//至少有一期
			//各期面积占比
			sql = new StringBuilder("SELECT SUM(FCONSTRUCTIONAREA1+FCONSTRUCTIONAREA2)/(SELECT sum(FCONSTRUCTIONAREA1+FCONSTRUCTIONAREA2) from TPRODUCTINDEX where fparent='")
				.append(vo.getMeasureScheme().getOid()).append("' and fid=200) ")
				.append("from TPRODUCTINDEX where fparent='").append(vo.getMeasureScheme().getOid())
				.append("' and fid=200 GROUP BY FSTAGE ORDER BY fstage asc").toString();
			// The same area-share query as for development, again one row per stage.
			List list = this.getBfpDao().findBySQL(sql);
			Map im = null,rm = null,inm = null,outm = null;
			for(int i = 1; i <= stage; i++){
				// As on the development side, the last stage receives everything not yet assigned.
				if(i == stage){//最后一期都是所有剩余的
					operationInterestRowSurplus.put("stage",stage);
					operationRegisterRowSurplus.put("stage",stage);
					operationInRowSurplus.put("stage",stage);
					operationOutRowSurplus.put("stage",stage);
					operationInterestList.add(operationInterestRowSurplus);
					operationRegisterList.add(operationRegisterRowSurplus);
					operationInList.add(operationInRowSurplus);
					operationOutList.add(operationOutRowSurplus);
					break;
				}
				im = new HashMap(operationInterestRow);//防止数据污染
				rm = new HashMap(operationRegisterRow);
				inm = new HashMap(operationInRow);
				outm = new HashMap(operationOutRow);
				
				for(int k = 1; k <= operationCycle; k++){
					String qs = cycleInfo.get(k - 1);
					// The stage share is the same for every cycle; it is read again for each
					// cycle.
					BigDecimal rate = (BigDecimal)((List)list.get(i - 1)).get(0);
					BigDecimal sum = NumberUtils.getBD(operationInterestRow.get(qs));
					BigDecimal surplus = NumberUtils.getBD(operationInterestRowSurplus.get(qs));
					BigDecimal val = rate.multiply(sum).setScale(2,BigDecimal.ROUND_HALF_UP);
					im.put(qs,val);
					surplus = surplus.subtract(val);
					operationInterestRowSurplus.put(qs,surplus);
					
					sum = NumberUtils.getBD(operationRegisterRow.get(qs));
					surplus = NumberUtils.getBD(operationRegisterRowSurplus.get(qs));
					val = rate.multiply(sum).setScale(2,BigDecimal.ROUND_HALF_UP);
					rm.put(qs,val);
					surplus = surplus.subtract(val);
					operationRegisterRowSurplus.put(qs,surplus);
					
					sum = NumberUtils.getBD(operationInRow.get(qs));
					surplus = NumberUtils.getBD(operationInRowSurplus.get(qs));
					val = rate.multiply(sum).setScale(2,BigDecimal.ROUND_HALF_UP);
					inm.put(qs,val);
					surplus = surplus.subtract(val);
					operationInRowSurplus.put(qs,surplus);
					
					sum = NumberUtils.getBD(operationOutRow.get(qs));
					surplus = NumberUtils.getBD(operationOutRowSurplus.get(qs));
					val = rate.multiply(sum).setScale(2,BigDecimal.ROUND_HALF_UP);
					outm.put(qs,val);
					surplus = surplus.subtract(val);
					operationOutRowSurplus.put(qs,surplus);
				}
				
				im.put("stage",i);
				rm.put("stage",i);
				inm.put("stage",i);
				outm.put("stage",i);
				
				operationInterestList.add(im);
				operationRegisterList.add(rm);
				
				operationInList.add(inm);
				operationOutList.add(outm);
			}
		}else{//没有分期时按一期处理
			operationInterestRow.put("stage",1);
			operationRegisterRow.put("stage",1);
			operationInRow.put("stage",1);
			operationOutRow.put("stage",1);
			operationInterestList.add(operationInterestRow);
			operationRegisterList.add(operationRegisterRow);
			operationInList.add(operationInRow);
			operationOutList.add(operationOutRow);
		}
		// Re-keys each stage's interest from cycle label to Q plus its 1-based position in the
		// operation cycle list, so the first cycle becomes Q1; keys not in that list, such as
		// "stage", are dropped and the stage is kept beside the map.
		List operQsList = new ArrayList(); //重组  运营测算 需要 的  利息 数据列表
		for(int i = 0; i < operationInterestList.size(); i++){
			Map row = (Map)operationInterestList.get(i);
			Map m = new HashMap();
			Set<String> keys = row.keySet();
			for(String k : keys){
				int index = cycleInfo.indexOf(k);
				if(index >= 0){
					m.put(new StringBuilder("Q").append(index + 1).toString(),row.get(k));
				}
			}
			Map stageInterest = new HashMap();
			stageInterest.put("stage",row.get("stage"));
			stageInterest.put("interest",m);
			operQsList.add(stageInterest);
		}
		writeInfoMap.put("Opertion_Interest",operQsList);//分期利息
		writeInfoMap.put("cashflow_OperationInterest",operationInterestList);
		writeInfoMap.put("cashflow_OperationRegister",operationRegisterList);
		// There is no operation shareholder loan data, so clickPlanResult passes null for this
		// list to analysisCashflow.
		writeInfoMap.put("cashflow_OperationShareHolder",null);
		writeInfoMap.put("cashflow_OperationOut",operationOutList);
		writeInfoMap.put("cashflow_OperationIn",operationInList);
		
		return writeInfoMap;
	}
}
