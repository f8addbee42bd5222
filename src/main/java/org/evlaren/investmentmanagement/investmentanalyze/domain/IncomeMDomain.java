/*
 * Builds the sales-income measurement for a measure scheme and turns it into per-period income
 * lines for each stage and each product. beforeCreate loads the scheme parameters, then calls
 * createProductLines once per stage and product; that method uses calSaleRate to convert the
 * sales-schedule percentages into development-period units. It then computes, for each period, the
 * sales ratio, quantity, price, sales amount, first payment, mortgage, collections and output tax.
 * The lines collection and the infos lookup map are shared by these calls. After approval,
 * writeValidate drives the cost and cashflow measurements through other domains. analysisIncome
 * reruns beforeCreate on a clone of the latest measurement with quantity and price change factors.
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

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.DynamicColumnsVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.investmentmanagement.investmentanalyze.main.MeasureSchemeUtils;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CashflowVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CostMVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.IncomeMLineVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.IncomeMVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProgressParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.SaleParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.SaleScheduleParaVO;

public class IncomeMDomain extends HdVoucherDomain implements IIncomeMDomain {

	/**
	 * @overwrite 保存时先删除原有子行，再保存；测算方案处于初始状态时更新为已测算收入状态。
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {

		// 删除原有subVO子表数据
		String sql = "DELETE FROM TINCOMEMLine where fparent='"
				+ valueObject.getOid() + "'";
		// Child rows are removed by parent oid before the parent save, so the lines that
		// beforeCreate rebuilt replace the stored ones instead of adding to them.
		this.getBfpDao().executeBySQL(sql, null);

		IncomeMVO incomeM = (IncomeMVO) super.save(valueObject);

		MeasureSchemeVO measureScheme = incomeM.getMeasureScheme();
		// Only a scheme in state 1 moves to state 2, and the state is set on the copy reloaded by
		// primary key. A null scheme or any other state leaves it untouched.
		if (measureScheme != null && measureScheme.getMeasureState() == 1) {
			measureScheme = (MeasureSchemeVO) this.getBfpDao().findByPrimaryKey(
					MeasureSchemeVO.class.getSimpleName(), measureScheme.getOid());
			measureScheme.setMeasureState((short) 2);
		}
		return incomeM;
	}

	/**
	 * @demo 保存事件前处理
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		// Only delegates; no checks are added before saving.
		super.beforeSave(valueObject);
	}

	/**
	 * @overwrite 提交操作后处理
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		// Only delegates to the parent submit handling.
		super.writeSubmit(valueObject);
	}

	/**
	 * @demo 提交事件的逆处理<br/>
	 *       单据提交后处理业务数据，如果需要回滚数据，可在此处理
	 */
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		// Only delegates; nothing is rolled back here.
		super.unWriteSubmit(valueObject);
	}

	/**
	 * @demo 审批事件处理<br/>
	 *       审批后自动进行成本测算和现金流测算
	 */
	@Override
	public void writeValidate(IBfpValueObject values) throws BfpException {
		// The parent approval processing runs first; the cost and cashflow measurements below run
		// only after it returns normally.
		super.writeValidate(values);
		IncomeMVO incomeM = (IncomeMVO) values;
		// costM is declared outside the first try, so step 2 receives whatever step 1 reached:
		// null if step 1 failed before the object was created.
		CostMVO costM = null;
		// Each step sits in its own try block that prints and swallows any exception, so a failure
		// in the cost step does not stop the cashflow step, and neither failure undoes the
		// approval.
		try {
		// 1.调用测算成本(自动测算，默认值)
			CostMDomain costMDomain = (CostMDomain) getDomain("CostM");
			String hql = " from CostMVO CostMVO where CostMVO.measureScheme='"
					+ incomeM.getMeasureScheme().getOid() + "'";
			List costMs = getBfpDao().findByHQL(hql);
			// 成本测算已经存在，则修改，否则新增
			costM = new CostMVO();
			costM.setMeasureScheme(incomeM.getMeasureScheme());
			// Operation status 1 marks a new cost record; it becomes 2 when an existing record for
			// this scheme is reused (the first row the query returns).
			short oprStatus = 1;
			if (costMs != null && !costMs.isEmpty()) {
				costM = (CostMVO) costMs.get(0);
				oprStatus = 2;
			}
			// The profit-and-loss calculation gets this income voucher, and null for its six
			// remaining inputs.
			costM = costMDomain.calculationProfitLoss(costM, (IncomeMVO) values,
					null, null, null, null, null, null);
			costM.setOprStatus(oprStatus);
			setSystemProperty(costM);
			costM.setGestor(getUser().getStaff());
			// The handler name comes from the current user's staff record when there is one,
			// otherwise from the user's own name.
			costM.setHandler(costM.getGestor() != null ? costM.getGestor()
					.getName() : getUser().getName());
			costM = (CostMVO) costMDomain.tempSave(costM);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try{
		// 2.调用现金流测算(自动测算，默认值)
			CashflowDomain cashflowDomain = (CashflowDomain) getDomain("Cashflow");
			String hql = " from CashflowVO CashflowVO where CashflowVO.measureScheme='"
					+ incomeM.getMeasureScheme().getOid() + "'";
			getBfpDao().findByHQL(hql);
		CashflowVO cashflow =null;
				// The cashflow is computed from the approved income and the cost result of step 1,
				// then temp-saved.
				cashflow = cashflowDomain.calculationDevelopmentCashflow((IncomeMVO) values, costM);
				cashflowDomain.tempSave(cashflow);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * @demo 审批事件的逆处理<br/>
	 *       单据审批后处理业务数据，如果需要回滚数据，可在此处理
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

	/**
	 * @demo 审批逆处理<br/>
	 *       单据审批后的逆操作方法，如果需要修改业务数据，可在此处理
	 */
	@Override
	public IVoucherVO unValidate(IVoucherVO voucherVO) throws BfpException {
		IVoucherVO value = super.unValidate(voucherVO);
		return value;
	}

	public IBfpValueObject beforeCreate(IncomeMVO incomeMVO) throws BfpException {
		// "rateChange" holds optional per-product sales-rate overrides. "cycle" is parsed from its
		// string form, so a missing value throws NumberFormatException.
		Map rateMap=(Map)incomeMVO.getAddInfo("rateChange");
		int cycle =Integer.valueOf(incomeMVO.getAddInfo("cycle")+"");
		List basicParaList = (List)new ArrayList(incomeMVO.getMeasureScheme().getBasicPara());
		// Only the first basic parameter is used; an empty set throws here. The stage count and
		// the development cycle unit come from it.
		BasicParaVO basicParaVO=(BasicParaVO)basicParaList.get(0);
		int stage = basicParaVO.getStages();
		short cycleUnit = basicParaVO.getCycleUnit();
		boolean isCalculationStage = stage>1;
		//根据是否有规划指标确定是否需要分别测算各个产品的收益，没有则默认一个
		Collection mpss =incomeMVO.getMeasureScheme().getProductScheme();
		// With product schemes, lines are built per product. Without them, one set of lines is
		// built with a null product.
		boolean isCalculationProduct = mpss!=null && !mpss.isEmpty();
		List productSchemes=null;
		String hql =null;
		//获取规划面积大于0的所有产品
		if(isCalculationProduct ){
			// Only products whose planning index has construction area 1 above zero for this
			// scheme are selected; if none match, the method throws.
			hql =" from ProductSchemeVO ProductSchemeVO where ProductSchemeVO.parent='"+incomeMVO.getMeasureScheme().getOid()+"'";
			hql +=" and ProductSchemeVO.oid in ( select ProductIndexVO.productId from ProductIndexVO ProductIndexVO "; 
			hql +="where ProductIndexVO.parent='"+incomeMVO.getMeasureScheme().getOid()+"' and ProductIndexVO.constructionArea1>0)";
			productSchemes = this.getBfpDao().findByHQL(hql);
			if(productSchemes==null||productSchemes.isEmpty()){
				throw new BfpException("请在测算模板定义中定义规划指标信息,否则无法进行销售收入测算!");
			}
		}
		
		// The existing line set is cleared in place, so regeneration replaces the lines instead of
		// appending to them.
		Set lines=(Set)incomeMVO.getIncomeMLine();
		if(lines==null){
			lines=new HashSet();
			incomeMVO.setIncomeMLine(lines);
		}else{
			lines.clear();
		}
		// The sale cycle count and its unit come from the measure template; the development unit
		// is the basic parameter's cycle unit.
		int saleCycle=incomeMVO.getMeasureScheme().getMeasureTemplet().getSaleCycle();
		SaleParaVO saleParaOpen=null;
		short saleCycleUnit=incomeMVO.getMeasureScheme().getMeasureTemplet().getCycleUnit();
		short developCycleUnit = basicParaVO.getCycleUnit();

		// infos is a lookup keyed by strings; a hit skips the matching query in this method and in
		// createProductLines.
		Map infos=new HashMap();
		// Period labels of the development cycle; createProductLines reads entry i-1 for period i,
		// so the list needs at least cycle entries.
		List<String> cycleNoList = MeasureSchemeUtils.getDevelopCycle(incomeMVO.getMeasureScheme());
		for(int s=1;s<=stage;s++){
			saleParaOpen=(SaleParaVO)infos.get("销售假设开盘期_"+s);
			if(saleParaOpen==null){
				// The opening assumption of a stage is the first sale assumption for that stage
				// with a non-null opening stage. All products in the stage share it, and a stage
				// without one throws.
				hql =" from SaleParaVO SaleParaVO where SaleParaVO.parent='"+incomeMVO.getMeasureScheme().getOid()+"' and SaleParaVO.stage="+s+" and SaleParaVO.openingStage is not null";
				List saleParas = getBfpDao().findByHQL(hql);
				if(saleParas==null ||saleParas.size()==0){
					throw new BfpException("请在测算方案中定义第"+s+"期销售假设信息,否则无法进行销售收入测算!");
				}
				saleParaOpen=(SaleParaVO) saleParas.get(0);
			}
			if(isCalculationProduct){
				Iterator it = productSchemes.iterator();
				while(it.hasNext()){
					ProductSchemeVO ps=(ProductSchemeVO)it.next();
					createProductLines(ps, incomeMVO, developCycleUnit, saleCycleUnit, saleParaOpen, saleCycle, basicParaVO, cycle, s,cycleNoList,rateMap,lines,infos);
				}
			}else{
				createProductLines(null, incomeMVO, developCycleUnit, saleCycleUnit, saleParaOpen, saleCycle, basicParaVO, cycle, s,cycleNoList,rateMap,lines,infos);
			}
		}
		incomeMVO.setIncomeMLine(lines);
		return incomeMVO;
	}
	//创建产品收益子行
	public void createProductLines(ProductSchemeVO pss,IncomeMVO incomeMVO,short developCycleUnit,short saleCycleUnit,SaleParaVO saleParaOpen,int saleCycle,BasicParaVO basicParaVO,int cycle,int s,List<String> cycleNoList,Map rateMap,Collection lines,Map infos) throws BfpException{
		SaleScheduleParaVO saleSchedulePara;
		BigDecimal sumAddArea=BigDecimal.ZERO;
		String hql="";
		List saleCycleRate=new ArrayList();
		//查询销售进度参数
		saleSchedulePara=(SaleScheduleParaVO)infos.get("销售进度参数_"+(pss==null?"":pss.getProductType().getOid()));
		// The sales schedule is the first template row, filtered by product type when a product is
		// given. An empty result throws.
		if(saleSchedulePara==null){
			hql =" from SaleScheduleParaVO SaleScheduleParaVO where parent='"+incomeMVO.getMeasureScheme().getMeasureTemplet().getOid()+(pss!=null?"' and productType='"+pss.getProductType().getOid()+"'":"' ");
			List sps = this.getBfpDao().findByHQL(hql);
			if(sps.size()==0){
				throw new BfpException("请在测算模板定义中定义销售进度参数,否则无法进行销售收入测算!");
			}
			saleSchedulePara = (SaleScheduleParaVO) sps.get(0);
		}
		//初始化每期销售率 ，开发和销售周期相同 N
		//其它情况：年度营销率未平均到季度营销率或月营销率时候使用
		if(developCycleUnit == saleCycleUnit){
			// When the units match, the rates are saleSchedule followed by dynamic columns N1..Nsc
			// in name order. For example, saleSchedule 20, N1 30 and N2 50 give [20, 30, 50]. A
			// missing Ni is simply skipped, so later rates move up one slot.
			saleCycleRate.add(saleSchedulePara.getSaleSchedule());
			Set dynas=(Set)saleSchedulePara.getDynamicColumns();
			int sc = saleSchedulePara.getParent().getSaleCycle();
			for(int i=1;i<=sc;i++){
				Iterator itt=dynas.iterator();
				while(itt.hasNext()){
					DynamicColumnsVO dc=(DynamicColumnsVO)itt.next();
					if(("N"+i).equals(dc.getName())){
						saleCycleRate.add(dc.getValue());
						break;
					}
				}
			}
		}
		// calSaleRate appends only when the units differ, so exactly one of the two paths fills
		// saleCycleRate.
		calSaleRate(developCycleUnit,saleCycleUnit,saleSchedulePara,saleParaOpen,saleCycle,saleCycleRate,basicParaVO, cycle);
		
		//当前期开盘期索引值（小于0 未开盘，大于等于0 已经开盘）
		int saleStageIndex=-1;
		//当前期推盘面积 （查找对应产品以及阶段的规划面积）
		String sql="SELECT sum(FCONSTRUCTIONAREA1) from TPRODUCTINDEX where fparent='"+incomeMVO.getMeasureScheme().getOid()+"' and fstage="+s+(pss==null?"":" and FPRODUCTID='"+pss.getOid()+"'");
		// Sums construction area 1 for this scheme, stage and product (or all products when none
		// is given). A missing row or a null sum throws.
		List areaList = this.getBfpDao().findBySQL(sql);
		if(areaList==null || areaList.size()==0 || ((List)areaList.get(0)).get(0)==null){
			throw new BfpException("请在测算方案中定义"+s+"期 产品:"+(pss==null?" ":pss.getName())+" 的产品规划信息,否则无法进行销售收入测算!");
		}
		BigDecimal saleAreaSum=(BigDecimal)((List)areaList.get(0)).get(0);
		//TODO:多因素分析时候用于判断当前期面积是否为剩余面积(根据面积和刚匹配总价为0) 				
		BigDecimal productSumArea =new BigDecimal(((List)areaList.get(0)).get(0)+"");
		//如果当前产品是车位则查询车位配比
		if(pss!=null && pss.getProductType().isParking()){
			sql="SELECT sum(FCONSTRUCTIONAREA1) from TPRODUCTINDEX where fparent='"+incomeMVO.getMeasureScheme().getOid()+"' and FPRODUCTID='"+pss.getOid()+"' and fparking=1 and fstage="+s;
			areaList = this.getBfpDao().findBySQL(sql);
			if(areaList==null || areaList.size()==0 || ((List)areaList.get(0)).get(0)==null){
				throw new BfpException("请在测算方案中定义"+s+"期 产品:"+(pss.getName())+" 的车位产品的个数规划信息,否则无法进行销售收入测算!");
			}
			saleAreaSum=(BigDecimal)((List)areaList.get(0)).get(0);
			productSumArea =new BigDecimal(((List)areaList.get(0)).get(0)+"");
		}
		//查询产品销售假设
		SaleParaVO salePara = (SaleParaVO)infos.get("产品销售假设_"+(pss==null?"":pss.getOid())+"_"+s);
		// The product's sale assumption is the first one for this stage and product; it supplies
		// the price, the adjustment rule, the payment ratio and the collection type.
		if(salePara==null){
			hql =" from SaleParaVO SaleParaVO where SaleParaVO.parent='"+incomeMVO.getMeasureScheme().getOid()+"' and SaleParaVO.stage="+s
					+(pss==null?" ":" and SaleParaVO.productId='"+pss.getOid()+"' ");
			List saleParas = this.getBfpDao().findByHQL(hql);
			if(saleParas==null || saleParas.size()==0){
				throw new BfpException("请在测算方案中定义"+s+"期 产品:"+(pss==null?" ":pss.getName())+" 的销售假设信息,否则无法进行销售收入测算!");
			}
			salePara = (SaleParaVO) saleParas.get(0);// 根据产品的类型赋值
		}
		List progressParas = null;
		//封顶期
		if(salePara.getReceivedPaymentType()==1 ){
			progressParas=(List)infos.get("工程进度_"+s);
			if(progressParas==null){
				hql = " from ProgressParaVO ProgressParaVO where ProgressParaVO.parent='"+incomeMVO.getMeasureScheme().getOid()
						+"'and ProgressParaVO.productId=3  and ProgressParaVO.period="+s;
				progressParas = this.getBfpDao().findByHQL(hql);
				if(progressParas==null || progressParas.isEmpty()){
					throw new BfpException("请在测算方案中定义"+s+"期 的工程进度  <封顶> 信息,否则无法进行销售收入测算!");
				}
			}
		}
		//根据开发周期算出对应的每一期的销售金额
		BigDecimal price=BigDecimal.ZERO;
		BigDecimal previouPeriodbankLoans=BigDecimal.ZERO;
		BigDecimal previoubankLoansSum=BigDecimal.ZERO;
		boolean isFingDing=false;
		String cycleNo=basicParaVO.getBeginningPeriod();
		BigDecimal rateSum=BigDecimal.ZERO;
		
		// One line is generated for each development period 1..cycle.
		for(int i=1;i<=cycle;i++){
			IncomeMLineVO line =new IncomeMLineVO();
			line.setStage(s);
			line.setOid( ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
			line.setParent(incomeMVO);
			line.setFloorArea(pss);
			this.setSystemProperty(line);
			cycleNo = cycleNoList.get(i- 1);
			line.setCycleNo(cycleNo);
			//从开盘期开始计算销售
			if(cycleNo.equals(saleParaOpen.getOpeningStage())){
				saleStageIndex=0;
				price=salePara.getOpenPrice();
			}else{	
				// Until sales open, labels in different units are matched coarsely. The unit codes
				// are 1 year, 2 quarter and 3 month, so a smaller code means a coarser development
				// unit.
				if(developCycleUnit!=saleCycleUnit && saleStageIndex<0 ){
					if(developCycleUnit<saleCycleUnit){//开发周期比销售周期粗（如开发按年、销售按季度或月）
						// Yearly development: the label "2018" matches an opening stage such as
						// "2018-Q3" or "2018-11" by its year part.
						if(developCycleUnit==1 && cycleNo.equals(salePara.getOpeningStage().split("-")[0])){
							saleStageIndex=0;
							price=salePara.getOpenPrice();//TODO:调整价,调整期
						}else if(developCycleUnit==2 && saleCycleUnit==3){//开发按季度、销售按月，判断开盘月所在的年度和季度是否相同
							int startY = Integer.valueOf(cycleNo.split("-")[0]);
							int startQ = Integer.valueOf(cycleNo.split("-")[1].replace("Q", ""));
							int openY = Integer.valueOf(salePara.getOpeningStage().split("-")[0]);
							int openM=Integer.valueOf(salePara.getOpeningStage().split("-")[1]);
							// Month to quarter: 11 gives 11/3+1 = 4, and 9 gives 9/3 = 3. So
							// "2018-Q4" matches an opening of "2018-11".
							int openQ = openM%3!=0?openM/3+1:openM/3;//2018-11 2018-10
							if(startY==openY && startQ==openQ){
								saleStageIndex=0;
								price=salePara.getOpenPrice();
							}
						}
					}else{//开发周期是月，只比较年度是否相同
						// Monthly development with a coarser sale unit: only the year is compared,
						// so the first month of the opening year, for example "2018-01", opens
						// sales.
						if(developCycleUnit==3){
							int startY = Integer.valueOf(cycleNo.split("-")[0]);
							int openY = Integer.valueOf(salePara.getOpeningStage().split("-")[0]);
							if(startY==openY){
								price=salePara.getOpenPrice();
								saleStageIndex=0;
							}
						}	
					}
				}
			}
			line.setCycleColumnName("Q"+i);
			//先从产品销售率直接调整中找，没有就直接找期的 。都没有就是默认销售率 0
			BigDecimal rate=BigDecimal.ZERO;
			// The override key is productOid@stage. With no product the key is "", so only the
			// "@"+stage fallback can match.
			String key=(pss==null?"":pss.getOid()+"@"+s);
			// An override map must have a "sum" of exactly 100 or the method throws. The rate of
			// the period comes from its "Q"+i entry, and the remark is copied onto the line.
			if(rateMap!=null && (rateMap.get(key)!=null || rateMap.get("@"+s)!=null)){
				Map m=(Map)(rateMap.get(key)==null?rateMap.get("@"+s):rateMap.get(key));
				line.setRemark(m.get("remark")+"");
				double res = new BigDecimal(m.get("sum") + "").subtract(new BigDecimal(100)).doubleValue();
				if (res != 0) {
					throw new BfpException(m.get("stage") + "期  " + m.get("product")
							+ " 销售率合计应等于100!");
				}
				rate=new BigDecimal(m.get("Q"+i)+"");
			}else if(saleCycleRate!=null &&saleStageIndex>-1 && saleStageIndex< saleCycleRate.size()){
				rate=new BigDecimal(saleCycleRate.get(saleStageIndex)+"");
			}	
			//最后一期销售率取剩余比例
			if(i==cycle){
				rate = new BigDecimal(100).subtract(rateSum);
			}
			rateSum=rateSum.add(rate);
			line.setMeasureRatio(rate);
			
			// Reset to the full area each period, because the previous iteration replaced
			// saleAreaSum with its share.
			saleAreaSum=(BigDecimal)((List)areaList.get(0)).get(0);
			//处理数量调整
			if(incomeMVO.getAddInfo("numberChangeRate")!=null){
				List<Map> numberList=(List)incomeMVO.getAddInfo("numberChangeRate");
				for(Map m: numberList){
					if(m.get("productOid")!=null && !"".equals(m.get("productOid"))){
						if(!(m.get("stage").equals(s+"") && m.get("productOid").equals((pss!=null?pss.getOid():"")))){
							continue;
						}
					}
					BigDecimal numberChangeRate=(BigDecimal)m.get("numberChange");
					saleAreaSum=saleAreaSum.multiply(new BigDecimal(100).add(numberChangeRate)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
					break;
				}
			}
			//处理百分比，最后一期直接减去之前的所有期销售面积
			if(i==cycle){
				// The last period takes the adjusted total minus the earlier shares, which absorbs
				// rounding; other periods take total × rate/100. For example, 900 × 33.33/100
				// gives 299.97.
				saleAreaSum = saleAreaSum.subtract(sumAddArea).setScale(2,BigDecimal.ROUND_HALF_UP);
			}else{
				saleAreaSum=saleAreaSum.multiply(rate).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
			}
			line.setNumber(saleAreaSum);//销售套数

			
			//处理销售总价调整
			if(incomeMVO.getAddInfo("priceChangeRate")!=null && saleStageIndex==0){
				BigDecimal priceChangeRate=(BigDecimal) incomeMVO.getAddInfo("priceChangeRate");
				price=price.multiply(new BigDecimal(100).add(priceChangeRate)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
			}
			//TODO:多因素分析 面积已全部售出时价格为0
			if(sumAddArea.compareTo(productSumArea)==0){
				price=BigDecimal.ZERO;
			}
			// The line records the price before the cyclic adjustment below. The adjusted value is
			// used for this period's sales amount and carried into the next period.
			line.setPrice(price);
			if(saleStageIndex >=0){
				saleStageIndex++;
			}
			//到调价周期时按调整比例调整价格
			BigDecimal temp=new BigDecimal(salePara.getAdjustmentCycle()!=0 && saleStageIndex%salePara.getAdjustmentCycle()==0? 100+salePara.getAdjustmentRatio().doubleValue():100);
			if(price.compareTo(BigDecimal.ZERO)>0){
				price=price.multiply(temp).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);	
			}
			
			//销售金额
			BigDecimal saleAmount=saleAreaSum.multiply(price).setScale(2,BigDecimal.ROUND_HALF_UP);
			line.setSalesAmount(saleAmount);
			//首期
			BigDecimal first=saleAmount.multiply(salePara.getFirstPaymentRatio()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
			line.setFirstPayment(first);
			//按揭款
			BigDecimal bankLoans=saleAmount.subtract(first);
			line.setBankLoans(bankLoans);
			
			BigDecimal bankLoanLending= BigDecimal.ZERO;
			//按揭款回笼(封顶期：封顶前累计，封顶后当期)
			if(salePara.getReceivedPaymentType()==1){
				ProgressParaVO progressPara = (ProgressParaVO) progressParas.get(0);
					if(isFingDing){//当前期数>=封顶期数
						bankLoanLending=bankLoans;
					}else if(cycleNo.equals(progressPara.getCycleNo())){
						isFingDing=true;
						previoubankLoansSum=previoubankLoansSum.add(bankLoans);
						bankLoanLending=previoubankLoansSum;
					}else{
						previoubankLoansSum=previoubankLoansSum.add(bankLoans);
					}
			}else if(salePara.getReceivedPaymentType()==2){//当期按揭款回笼
				bankLoanLending=bankLoans;
			}else if(salePara.getReceivedPaymentType()==3){//滞后一期回笼
				bankLoanLending=new BigDecimal(previouPeriodbankLoans.doubleValue());
				if(i==cycle){//最后一期一并回笼
					bankLoanLending =bankLoans.add(previouPeriodbankLoans);
				}
				previouPeriodbankLoans=bankLoans;
			}	
			line.setBankLoanLending(bankLoanLending);
			
			//回款 （首期加按揭回笼）
			BigDecimal receivables=first.add(bankLoanLending);
			line.setReceivables(receivables);
			
			//销项税
			BigDecimal outputTax = receivables
					.multiply(basicParaVO.getAddedTax().divide(
							new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP))
					.divide(
							BigDecimal.ONE.add(basicParaVO.getAddedTax()
									.divide(new BigDecimal(100))), 2,
							BigDecimal.ROUND_HALF_UP);
			// Tax is receivables × (rate/100 rounded to 2 places) / (1 + rate/100). Receivables
			// 1090 at a rate of 9 give 98.1/1.09 = 90.00. A rate of 10.5 uses 0.11 above the line
			// but 1.105 below it.
			line.setOutputTax(outputTax);
			line.setOprStatus((short) 1);
			lines.add(line);
			//保存总面积
			sumAddArea=sumAddArea.add(saleAreaSum);
		}
	}
	/**
	 * 计算销售进度，周期相同不做调整，不相同时按开发周期换算销售率（周期单位：1年 2季度 3月）
	 * @param developCycleUnit
	 * @param saleCycleUnit
	 * @param saleSchedulePara
	 * @param saleParaOpen
	 * @param saleCycle
	 * @param saleCycleRate
	 * @param basicParaVO
	 * @param cycle
	 * @throws BfpException 开盘期格式与销售周期单位不一致时
	 */
	public void calSaleRate(short developCycleUnit,short saleCycleUnit,SaleScheduleParaVO saleSchedulePara,
			SaleParaVO saleParaOpen,int saleCycle,List saleCycleRate,BasicParaVO basicParaVO, int cycle)
			throws BfpException {
		// Any exception inside, including bad label parsing, is printed and rethrown as the
		// unit/format mismatch error.
		try{
			//销售周期和开发周期不一样时候进行调整
			if(developCycleUnit != saleCycleUnit){
				// The rates are saleSchedule followed by N1..Nk, where k is the number of dynamic
				// columns.
				List rateList=new ArrayList();
				//把第一行存入list,方便下一步计算
				rateList.add(saleSchedulePara.getSaleSchedule());
				Set dynas=(Set)saleSchedulePara.getDynamicColumns();
				for(int i=1;i<=dynas.size();i++){
					Iterator itt=dynas.iterator();
					while(itt.hasNext()){
						DynamicColumnsVO dc=(DynamicColumnsVO)itt.next();
						if(("N"+i).equals(dc.getName())){
							rateList.add(dc.getValue());
							break;
						}
					}
				}
				//开发周期是按年度
				if(developCycleUnit==1){
					//开发周期是按年度销售周期是按季度
					String replaceSign = saleCycleUnit == 2? "Q" : "";
					// Lists saleCycle consecutive labels from the opening: "2018-Q3" is followed
					// by "2018-Q4", then "2019-Q1". Monthly labels go "2018-11", "2018-12", then
					// "2019-01".
					String cn=saleParaOpen.getOpeningStage();
					String[] spl;
					int year,q;
					List saleSeasons = new ArrayList();
					//获取所有周期
					for(int index=1;index<= saleCycle;index++){
						saleSeasons.add(cn);
						spl=cn.split("-");
						year=Integer.valueOf(spl[0]);
						q=Integer.valueOf(spl[1].replace(replaceSign, ""))+1;
						if("Q".equals(replaceSign)){
							if(q==5){
								year++;
								cn=year +"-Q1";
							}else{
								cn=year +"-Q"+q;
							}
						}else{
							if(q==13){
								year++;
								cn=year +"-01";
							}else{
								if(q<10){
									cn=year +"-0"+q;
								}else{
									cn=year +"-"+q;
								}
							}
						}
					}
					//把销售率按年度汇总
					cn=saleSeasons.get(0)+"";
					// Sums the rates by calendar year. For example, 10, 20 and 30 at 2018-Q3,
					// 2018-Q4 and 2019-Q1 give [30, 30]. rateList is read by position, so it needs
					// at least saleCycle entries.
					int yearIndex=Integer.valueOf(cn.split("-")[0]);
					BigDecimal sum=BigDecimal.ZERO;
					for(int subIndex=0;subIndex< saleCycle;subIndex++){
						cn=saleSeasons.get(subIndex)+"";
						year=Integer.valueOf(cn.split("-")[0]);
						//如果到了下一年度，就要存入数据
						if(year!=yearIndex){
							yearIndex=year;
							//将当年已经累计的销售率存入list
							saleCycleRate.add(sum);
							sum=new BigDecimal(0);
						}
						sum=sum.add(new BigDecimal(rateList.get(subIndex)+""));
						if(subIndex==saleCycle-1){
							saleCycleRate.add(sum);
						}
					}
				}else{ //开发周期是按季度
					if(developCycleUnit==2){
						String cn=saleParaOpen.getOpeningStage();
						//如2017-Q1
						String[] spl=cn.split("-");
						int year=Integer.valueOf(spl[0]);
						int q=Integer.valueOf(spl[1].replaceAll("Q",""));
						//销售周期按年度
						if(saleCycleUnit == 1){
							// Periods remaining from the opening quarter: beginning 2017-Q1,
							// opening 2018-Q3 and a cycle of 12 give 12-(4+2) = 6.
							String bp =basicParaVO.getBeginningPeriod();
							String[] bpSpl= bp.split("-");
							int bpYear = Integer.valueOf(bpSpl[0]);
							int bpQ = Integer.valueOf(bpSpl[1].replaceAll("Q",""));
							//存续期数
							int developCycle=cycle-((year-bpYear)*4+q-bpQ);
							for(int index=0;index< rateList.size();index++){
								// cc is the number of quarters left in the year after the current
								// one. With 4 or more periods remaining, the yearly rate is spread
								// over cc+1 quarters; otherwise it is spread over all remaining
								// periods. From Q3, a yearly 40 gives 20 and 20, then q wraps from
								// 5 to 1.
								int cc=4-q;
								if(developCycle>=cc && developCycle >= 4){
									//年度销售率平均分配到当年剩余季度
									for(int subIndex=0;subIndex<=cc;subIndex++){
										developCycle--;
										q++;
										saleCycleRate.add(new BigDecimal(rateList.get(index)+"").divide(new BigDecimal(cc+1), 2, BigDecimal.ROUND_HALF_UP));
									}
								}else{//剩余期数不足时平均分配到剩余期
									for(int subIndex=0;subIndex<developCycle;subIndex++){
										q++;
										saleCycleRate.add(new BigDecimal(rateList.get(index)+"").divide(new BigDecimal(developCycle), 2, BigDecimal.ROUND_HALF_UP));
									}
								}
								if(q==5){
									q=1;	
								}
							}
						}else{ //按月度
							if(saleCycleUnit==3){
								// Here q holds the opening month. Consecutive months are summed by
								// quarter: rates 10, 20 and 30 from month 11 give Q4 = 30 and Q1 =
								// 30.
								int m=q,tempQ=q%3!=0?q/3+1:q/3;
								BigDecimal sum=BigDecimal.ZERO;
								for(int index=0;index< saleCycle;index++){
									if(m==13){
										year++;
										m=1;
									}
									q=m%3!=0?m/3+1:m/3;
									if(tempQ!=q){
										tempQ=q;
										//将当季已经累计的销售率存入list
										saleCycleRate.add(sum);
										sum=new BigDecimal(0);
									}
									sum=sum.add(new BigDecimal(rateList.get(index)+""));
									m++;
									if(index==saleCycle-1){
										saleCycleRate.add(sum);
									}
								}
							}
						}
					}
					
				}
			//开发是月度的
			if(developCycleUnit==3){
				//销售周期是按年度
				if(saleCycleUnit==1){
					// The month is fixed at 1, so a yearly opening is taken as January of that
					// year. Beginning 2017-04 with a cycle of 36 leaves 36-(12+1-4) = 27 periods.
					String cn=saleParaOpen.getOpeningStage();
					String[] spl=cn.split("-");
					int year=Integer.valueOf(spl[0]);
					int m=Integer.valueOf(1);
					String bp =basicParaVO.getBeginningPeriod();
					String[] bpSpl= bp.split("-");
					int bpYear = Integer.valueOf(bpSpl[0]);
					int bpM = Integer.valueOf(bpSpl[1]);
					//存续期数
					int developCycle=cycle-((year-bpYear)*12+m-bpM);
					for(int index=0;index< rateList.size();index++){
						// With 12 or more periods remaining, a yearly rate is spread over the cc+1
						// months left in the year; a rate of 24 gives 2.00 a month. m then wraps
						// from 13 to 1.
						int cc=12-m;
						if(developCycle>=cc && developCycle >= 12){
							//年度销售率平均分配到当年剩余月份
							for(int subIndex=0;subIndex<=cc;subIndex++){
								developCycle--;
								m++;
								saleCycleRate.add(new BigDecimal(rateList.get(index)+"").divide(new BigDecimal(cc+1), 2, BigDecimal.ROUND_HALF_UP));
							}
						}else{//剩余期数不足时平均分配到剩余期
							for(int subIndex=0;subIndex<developCycle;subIndex++){
								m++;
								saleCycleRate.add(new BigDecimal(rateList.get(index)+"").divide(new BigDecimal(developCycle), 2, BigDecimal.ROUND_HALF_UP));
							}
						}
						if(m==13){
							m=1;	
						}
					}
				}else if(saleCycleUnit==2){ //销售周期按季度，季度销售率平均到每月
					String[] beginDate = basicParaVO.getBeginningPeriod().split("-");
					int beginY = Integer.valueOf(beginDate[0]);
					int beginM = Integer.valueOf(beginDate[1]);
					// 开盘季度换算为该季度的首月
					String[] openDate = saleParaOpen.getOpeningStage()
							.split("-");
					int openY = Integer.valueOf(openDate[0]);
					int openQ = Integer.valueOf(openDate[1].replace("Q",
							""));
					// The opening quarter becomes its first month: Q3 gives month 7.
					int openM = (openQ - 1) * 3 + 1;
					// 存续期数
					int developCycle = cycle
							- ((openY - beginY) * 12 + openM - beginM);
					//把季度销售率平均到对应月
					for(int index=0;index< rateList.size();index++){
						// Each quarterly rate is split into thirds, so 10 gives 3.33 three times.
						// When fewer than 3 periods remain, it is split over the remaining count;
						// zero remaining adds nothing.
						if(developCycle>=3){
							for(int i=1;i<=3;i++){
							developCycle--;
							saleCycleRate.add(new BigDecimal(rateList.get(index)+"").divide(new BigDecimal(3), 2, BigDecimal.ROUND_HALF_UP));
							}
						}else{
							for(int i=1;i<=developCycle;i++){
							saleCycleRate.add(new BigDecimal(rateList.get(index)+"").divide(new BigDecimal(developCycle), 2, BigDecimal.ROUND_HALF_UP));
							}
						}

					}
				}
			}
			}
		}catch(Exception e){
			e.printStackTrace();
			throw new BfpException("测算方案中定义的销售周期的单位和开发周期单位不一致,请核实销售假设的开盘期格式(如2018,2018-Q3,2018-01格式)和销售周期的单位保持一致!");
		}
	}
	
	
	/**
	 * 经济测算收益分析：基于最近一次销售收入测算，按数量和价格调整重新生成测算子行
	 */
	public IBfpValueObject analysisIncome(String measureSchemeOid,List changeNumberRate,BigDecimal changePriceRate) throws BfpException {
		// 1.查询已经存在的销售收入测算，如果不存在报错提示先进行测算
		String hql = " from IncomeMVO IncomeMVO where IncomeMVO.measureScheme='"
				+ measureSchemeOid + "'"+" order by IncomeMVO.createTime desc";
		// Ordered by creation time descending, so the most recent measurement of the scheme is the
		// base.
		List list = this.getBfpDao().findByHQL(hql);
		if (list == null || list.isEmpty()) {
			throw new BfpException("请先进行销售收入测算,再进行多因素分析!");
		}else{
			//克隆一份po对象
			IncomeMVO incomeMVO=(IncomeMVO)list.get(0);
			IncomeMVO resultVO=null;
			try {
				// The clone gets a fresh oid and operation status 0, so it is built as a new
				// record beside the original.
				resultVO=(IncomeMVO)incomeMVO.clone();
				String oid = ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo()));
				resultVO.setOid(oid);
				resultVO.setOprStatus((short) 0);
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			// beforeCreate parses "cycle" from add-info, so it is set from the number of
			// development periods. The quantity change list holds maps with productOid, stage and
			// numberChange; the price change is a percentage.
			int cycle = MeasureSchemeUtils.getDevelopCycle(resultVO.getMeasureScheme()).size();
			resultVO.setAddInfo("cycle", cycle);
			resultVO.setAddInfo("numberChangeRate", changeNumberRate);
			resultVO.setAddInfo("priceChangeRate", changePriceRate);
			// Regenerates every income line on the clone with the change factors applied.
			resultVO=(IncomeMVO)this.beforeCreate(resultVO);
			return resultVO;
		}
	}
}
