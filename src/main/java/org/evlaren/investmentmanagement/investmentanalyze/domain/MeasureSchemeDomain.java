/*
 * Checks, versions and saves measurement scheme vouchers, deletes the documents that belong to a
 * scheme, and builds the node map for a scheme's process diagram. save and tempSave first call
 * setProductIndexProductName, which strips markup from row names and, for a new scheme or a
 * changed project, derives the next version number through findMeasureSchemeByDatas.
 * beforeSave(IVoucherVO) rejects a duplicate company/project/template/version combination, checks
 * period strings with checkCycleUnitValue, and checks product, index, sale, operation and progress
 * rows, throwing BfpException at the first failure. measureImage assembles the diagram nodes in a
 * fixed order and fills each from a SQL lookup in setMapBysql; escapeQuote doubles quotes in the
 * values built into most query strings.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.investmentmanagement.investmentanalyze.main.MeasureSchemeUtils;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CalculationResultVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CashflowVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CostMVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.FinancingVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.IncomeMVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MultifactorAnalysisVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OperatingMeasureVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OperationParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductIndexVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProgressParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.SaleParaVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO;

public class MeasureSchemeDomain extends HdVoucherDomain implements IMeasureSchemeDomain {
	/**
	 * Holds the name of the findMeasureTempletVOByInvestProject method as a string constant.
	 */
	public static final String FINDMEASURETEMPLETVOBYINVESTPROJECT = "findMeasureTempletVOByInvestProject";
	/**
	 * Holds the name of the measureImage method as a string constant.
	 */
	public static final String MEASUREIMAGE ="measureImage";
	/**
	 * 保存前统一处理单据
	 * 
	 * @param valueObject
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		// Adds no checks of its own; every scheme-specific check is in the IVoucherVO overload
		// below.
		super.beforeSave(valueObject);
    }

	/**
	 * 保存时对明细信息进行校验处理
	 * 
	 * @param voucherVO
	 */

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// A null voucher skips every check but still reaches super.beforeSave at the end.
		MeasureSchemeVO vo = (MeasureSchemeVO) voucherVO;		        
		if (vo != null) {
			
			// The stage count matters only for the area checks below: when the operation scope is
			// not 3, an area mismatch is rejected only when there is more than one stage.
			int stages=MeasureSchemeUtils.getInstance().stages(vo);
	        //投资占用方式
			short OperationScope=0;
			
			//场地建设方式
			short LandType=0;

			//投资项目
			String InvestmentProjectOid="";
			// Without an investment project the defaults stay in place: the project oid is empty,
			// a scope of 0 disables both area checks, and a land type of 0 skips all row-table
			// checks further down.
			if(vo.getInvestProject() != null){
				InvestmentProjectOid=vo.getInvestmentProject().getOid();
				OperationScope=vo.getInvestProject().getOperationScope();
				LandType=vo.getInvestProject().getLandType();
			}
			//公司
			String companyOid=vo.getCompany()==null ? "" :vo.getCompany().getOid();
			
			//测算模板
			String MeasureTempletOid=vo.getMeasureTemplet()==null? "" :vo.getMeasureTemplet().getOid();
			vo.getVersionNo();
			//方案的项目名称+公司+测算模板+versionNo（一致的），同一公司测算项目的测算方案同一版本不能重复
			String hql = "select MeasureSchemeVO.oid from MeasureSchemeVO MeasureSchemeVO Where MeasureSchemeVO.status in(2,3) and MeasureSchemeVO.company.oid = '"
						+ escapeQuote(companyOid) + "' "
						+ " and MeasureSchemeVO.investProject.oid = '"+escapeQuote(InvestmentProjectOid)+"' "
						+ " and MeasureSchemeVO.measureTemplet.oid = '"+escapeQuote(MeasureTempletOid)+"' "
						+ " and MeasureSchemeVO.versionNo ="+vo.getVersionNo()+" ";
			
			// Excludes the scheme's own row, so re-saving an existing scheme does not count as a
			// duplicate of itself.
			if (vo.getOid() != null && !StringUtils.isEmpty(vo.getOid())) {

				hql = hql + " and MeasureSchemeVO.oid <> '" + escapeQuote(vo.getOid()) + "' ";
			}
			
			// Any returned row, whatever its content, means the version is already taken and the
			// save is refused.
			List list = this.getBfpDao().findByHQL(hql);
			if (list != null && !list.isEmpty()) {

				throw new BfpException("同一公司测算项目的测算方案同一版本不能重复，请核实！");

			}

			// An empty beginning period passes, because checkCycleUnitValue accepts null or empty
			// text.
			String beginningPeriod = MeasureSchemeUtils.getInstance().beginningPeriod(vo);
			
			boolean falg=checkCycleUnitValue(vo,beginningPeriod);
			
			if (!falg) {
				throw new BfpException("项目起始期输入格式有误，请核实！");
			}
			
			//产品划分子表校验
			if (MeasureSchemeUtils.getInstance().measureOfProduct(vo)) {

				// When the scheme is measured by product, at least one product row must exist
				// before names are checked.
				if (MeasureSchemeUtils.getInstance().getProductScheme(vo) == null
						|| MeasureSchemeUtils.getInstance().getProductScheme(vo).isEmpty()) {
					
					throw new BfpException("没有进行产品规划，请核实！");
				} else {

					// Sorting a copy keeps the scheme's own collection in its order; the sort only
					// decides which error is reported first.
					List<ProductSchemeVO> ProductSchemes = new ArrayList<ProductSchemeVO>(vo.getProductScheme());
					CollectionUtils.sort(ProductSchemes, "index");
					CollectionUtils.sort(ProductSchemes, "oprStatus");

					// Each live row is compared with every other live row, so the check takes
					// quadratic time. Rows count as different by oid, and names are compared with
					// exact, case-sensitive equals. For example, rows A and B both named "T" fail
					// when A meets B in the inner loop.
					for (ProductSchemeVO productScheme : ProductSchemes) {

						// 3 为已删除行
						if (productScheme != null && productScheme.getOprStatus() != 3) {

							// 产品名称非空校验
							if (productScheme.getName() == null || StringUtils.isEmpty(productScheme.getName())) {

								throw new BfpException("产品规划的产品名称不能为空，请核实！");
							}

							// 名称不许重复
							for (ProductSchemeVO productScheme_ : ProductSchemes) {

								if (productScheme_ != null
										&& productScheme_.getOprStatus() != 3) {

									// 产品名称非空校验
									if (productScheme_.getName() == null
											|| StringUtils.isEmpty(productScheme_.getName())) {

										throw new BfpException("产品规划的产品名称不能为空，请核实！");
									} else {

										if (!productScheme.getOid().equals(productScheme_.getOid())) {

											if (productScheme.getName().equals(productScheme_.getName()))
												throw new BfpException("产品名称不允许重复，请核实！");

										}
									}
								}
							}

						}

					}
				}
			}

			//指标
				if(vo.getProductIndex() != null && !vo.getProductIndex().isEmpty()){
					
					// Index rows that are deleted (3), have index 200, have a null code or have
					// code "10" are skipped before the area checks.
					List<ProductIndexVO> ProductIndexs=new ArrayList<ProductIndexVO>(vo.getProductIndex());
					CollectionUtils.sort(ProductIndexs, "oprStatus");
					CollectionUtils.sort(ProductIndexs, "index");
					for(ProductIndexVO productIndex : ProductIndexs){
						
						//建设用地面积的整体（合计）=指标值;总建筑面积的整体（合计）=指标值;
						if(productIndex != null && productIndex.getOprStatus()!=3 
								&& productIndex.getIndex() !=200
								&& productIndex.getCode()!=null
								&& !productIndex.getCode().equals("10")){
							
							//建设用地面积
							if( 2 ==  productIndex.getIndex() && productIndex.getCodeStr().equals("jsydmj"))
							{
								BigDecimal ProductValue=productIndex.getProductValue() == null ? BigDecimal.ZERO : productIndex.getProductValue();
								BigDecimal ProductSumValue=productIndex.getProductSumValue() == null ? BigDecimal.ZERO : productIndex.getProductSumValue();
								if(OperationScope !=0 && (ProductValue.compareTo(ProductSumValue)!=0)){
									
									if(OperationScope == 3)
									{
										throw new BfpException("建设用地面积的整体（合计）应该等于指标值,请核实！");
									}
									else
									{
										if(stages>1)
										{
											throw new BfpException("建设用地面积的整体（合计）应该等于指标值,请核实！");
											
										}
									}
								}
							}
							//总建筑面积
							else if( 6 ==  productIndex.getIndex() && productIndex.getCodeStr().equals("zjzmj"))
							{
								BigDecimal ProductValue=productIndex.getProductValue() == null ? BigDecimal.ZERO : productIndex.getProductValue();
								BigDecimal ProductSumValue=productIndex.getProductSumValue() == null ? BigDecimal.ZERO : productIndex.getProductSumValue();
								if(OperationScope !=0 && (ProductValue.compareTo(ProductSumValue)!=0)){
									
									if(OperationScope == 3)
									{
										throw new BfpException("总建筑面积的整体（合计）应该等于指标值,请核实！");
									}
									else
									{
										if(stages>1)
										{
											throw new BfpException("总建筑面积的整体（合计）应该等于指标值,请核实！");											
										}
									}
								}
							}
							
						}
					}
				}
			
			//子表数据校验
			if(LandType==2)
			{
				// Sale parameters are checked only for operation scope 1.
				if(OperationScope == 1)
				{
					////销售参数
					if(vo.getSalePara() != null && !vo.getSalePara().isEmpty()){
						
						List<SaleParaVO> SaleParas=new ArrayList<SaleParaVO>(vo.getSalePara());
						CollectionUtils.sort(SaleParas, "index");
						CollectionUtils.sort(SaleParas, "oprStatus");
						//是否存在产品规划
						if(MeasureSchemeUtils.getInstance().getProductScheme(vo)==null
								|| MeasureSchemeUtils.getInstance().getProductScheme(vo).isEmpty())
						{
							for(SaleParaVO salePara :SaleParas ){
							
							if(salePara != null && salePara.getOprStatus()!=3
									&& (salePara.getProductId() == null || StringUtils.isEmpty(salePara.getProductId())))
							{
								// The limits are: opening price greater than 0, adjustment cycle
								// at least 0, adjustment ratio at least 0, and first payment ratio
								// from 0 to 100 inclusive. For example, 100 passes and 100.5
								// fails.
								BigDecimal openPrice=salePara.getOpenPrice();
								if(openPrice.compareTo(BigDecimal.ZERO)<=0)
								{
									throw new BfpException(salePara.getStage()+"期行的“起始单价”应该>0,请核实！");
								}
								int adjustmentCycle=salePara.getAdjustmentCycle();
								if(adjustmentCycle<0)
								{
									throw new BfpException(salePara.getStage()+" 期行的“调价周期”>=0,请核实！");
								}
								BigDecimal adjustmentRatio=salePara.getAdjustmentRatio();
								if(adjustmentRatio.compareTo(BigDecimal.ZERO)<0)
								{
									throw new BfpException(salePara.getStage()+" 产品行的“调价幅度”>=0,请核实！");
								}
								
								BigDecimal firstPaymentRatio=salePara.getFirstPaymentRatio();
								if(firstPaymentRatio.compareTo(BigDecimal.ZERO)<0
										|| (firstPaymentRatio.compareTo(new BigDecimal("100"))>0))
								{
									throw new BfpException(salePara.getStage()+" 期行的“首付比例%”>=0、<=100,请核实！");
								}

								// The opening period is checked against the same cycle unit as the
								// beginning period; falg is reused, and its earlier value has
								// already been acted on.
								String openingStage = salePara.getOpeningStage();
								if(openingStage!=null && !StringUtils.isEmpty(openingStage))
								{
									falg=checkCycleUnitValue(vo,openingStage);
									
									if (!falg) {
										throw new BfpException(salePara.getStage()+" 期行的 开盘期输入格式有误，请核实！");
									}
								}
							}
						}
						}
						else
						{
							
							for(SaleParaVO salePara :SaleParas ){
								
								if(salePara != null && salePara.getOprStatus()!=3
										)
								{
									// Product rows get the price, cycle, ratio and first-payment
									// checks but no opening-period check.
									if(salePara.getProductId() != null && !StringUtils.isEmpty(salePara.getProductId())){
									
										BigDecimal openPrice=salePara.getOpenPrice();
										if(openPrice.compareTo(BigDecimal.ZERO)<=0)
										{
											throw new BfpException((salePara.getProductStr()+" 产品行的“起始单价”应该>0,请核实！"));
										}
										int adjustmentCycle=salePara.getAdjustmentCycle();
										if(adjustmentCycle<0)
										{
											throw new BfpException(salePara.getProductStr()+" 产品行的“调价周期”应该>=0,请核实！");
										}
										BigDecimal adjustmentRatio=salePara.getAdjustmentRatio();
										if(adjustmentRatio.compareTo(BigDecimal.ZERO)<0)
										{
											throw new BfpException(salePara.getProductStr()+" 产品行的“调价幅度”应该>=0,请核实！");
										}
										
										BigDecimal firstPaymentRatio=salePara.getFirstPaymentRatio();
										if(firstPaymentRatio.compareTo(BigDecimal.ZERO)<0
												|| (firstPaymentRatio.compareTo(new BigDecimal("100"))>0))
										{
											throw new BfpException(salePara.getProductStr()+" 产品行的“首付比例%”应该>=0、<=100,请核实！");
										}
										
									}
									else
									{					
										// Stage rows in a planned scheme are checked only for the
										// format of their opening period.
										String openingStage = salePara.getOpeningStage();
										if(openingStage!=null && !StringUtils.isEmpty(openingStage))
										{
											falg=checkCycleUnitValue(vo,openingStage);
											
											if (!falg) {
												throw new BfpException("开盘期输入格式有误，请核实！");
											}
										}	
									}
								}
							}
						}
					}
				}
				////经营参数
				if(OperationScope == 2)
				{
					// Operation parameters are checked only for operation scope 2.
					if(vo.getOperationPara() != null && !vo.getOperationPara().isEmpty()){
						
						List<OperationParaVO> OperationParas=new ArrayList<OperationParaVO>(vo.getOperationPara());
						CollectionUtils.sort(OperationParas, "index");
						CollectionUtils.sort(OperationParas, "oprStatus");
						//是否存在产品规划
						if(MeasureSchemeUtils.getInstance().getProductScheme(vo)==null
								|| MeasureSchemeUtils.getInstance().getProductScheme(vo).isEmpty())
						{for(OperationParaVO operationPara :OperationParas){
							
							if(operationPara != null && operationPara.getOprStatus()!=3
									&& (operationPara.getProductId() == null || StringUtils.isEmpty(operationPara.getProductId())))
							{
								// The rental rate must be greater than 0 and at most 100, so 0
								// fails and 100 passes; the price must be greater than 0, and the
								// cycle and ratio at least 0.
								BigDecimal rentalRate=operationPara.getRentalRate();
								if((rentalRate.compareTo(BigDecimal.ZERO)<=0)
										|| (rentalRate.compareTo(new BigDecimal("100"))>0))
								{
									throw new BfpException(operationPara.getStage()+" 期行的“出租率”应该 >=0、<=100,请核实！");
								}
								
								BigDecimal price=operationPara.getPrice();
								if(price.compareTo(BigDecimal.ZERO)<=0)
								{
									throw new BfpException(operationPara.getStage()+" 期行的“起始单价”应该 >0,请核实！");
								}
								int adjustmentCycle=operationPara.getAdjustmentCycle();
								if(adjustmentCycle<0)
								{
									throw new BfpException(operationPara.getStage()+" 期行的“调价周期”应该 >=0,请核实！");
								}
								
								BigDecimal adjustmentRatio=operationPara.getAdjustmentRatio();
								if(adjustmentRatio.compareTo(BigDecimal.ZERO)<0)
								{
									throw new BfpException(operationPara.getStage()+" 期行的“调价幅度%”>=0、<=100,请核实！");
								}
								
							}
						}
						}
						else
						{
							// With product planning only rows that carry a product id are checked;
							// stage rows are skipped entirely here.
							for(OperationParaVO operationPara :OperationParas){
								
								if(operationPara != null && operationPara.getOprStatus()!=3
										&& operationPara.getProductId() != null && !StringUtils.isEmpty(operationPara.getProductId()))
								{
									BigDecimal rentalRate=operationPara.getRentalRate();
									if((rentalRate.compareTo(BigDecimal.ZERO)<=0)
											|| (rentalRate.compareTo(new BigDecimal("100"))>0))
									{
										throw new BfpException(operationPara.getProductStr()+" 产品行的“出租率”应该 >=0、<=100,请核实！");
									}
										
									BigDecimal price=operationPara.getPrice();
									if(price.compareTo(BigDecimal.ZERO)<=0)
									{
										throw new BfpException(operationPara.getProductStr()+" 产品行的“起始单价”应该 >0,请核实！");
									}
									int adjustmentCycle=operationPara.getAdjustmentCycle();
									if(adjustmentCycle<0)
									{
										throw new BfpException(operationPara.getProductStr()+" 产品行的“调价周期”应该 >=0,请核实！");
									}
									
									BigDecimal adjustmentRatio=operationPara.getAdjustmentRatio();
									if(adjustmentRatio.compareTo(BigDecimal.ZERO)<0)
									{
										throw new BfpException(operationPara.getProductStr()+" 产品行的“调价幅度%”>=0、<=100,请核实！");
									}
									
								}
							}
						}
					}
				}
				
				//进度参数
				if(vo.getProgressPara() != null && !vo.getProgressPara().isEmpty()){
					
					// Progress rows are checked whatever the operation scope, as long as the land
					// type is 2.
					List<ProgressParaVO> progressParas=new ArrayList<ProgressParaVO>(vo.getProgressPara());
					CollectionUtils.sort(progressParas, "index");
					CollectionUtils.sort(progressParas, "oprStatus");
					for(ProgressParaVO progressPara : progressParas){
						// Skips deleted rows, index 200 and rows whose isWhetherrojectePriod flag
						// is set.
						if(progressPara != null && progressPara.getOprStatus()!=3 
								&& progressPara.getIndex() !=200 && !progressPara.isWhetherrojectePriod()){
							// The finish ratios must add up to exactly 100 by compareTo: 100.00
							// passes and 99.99 fails, with no tolerance.
							if((progressPara.getFinishRatioSum().compareTo(new BigDecimal("100")) != 0))
							{
								
							int period=progressPara.getPeriod();
							throw new BfpException(period+"期的完成进度数据有错，请核实！");
							}	
						}
					}
				}
			}
		}
		// The parent hook runs only after every check above has passed, because any failure throws
		// first.
		super.beforeSave(voucherVO);
	}
	
	/**
	 * 校验开始期|开盘期类型和周期单位中的数据
	 * @param vo
	 * @param beginningPeriod
	 * @return
	 * @throws BfpException 
	 */
	public boolean checkCycleUnitValue(MeasureSchemeVO vo, String beginningPeriod) throws BfpException {
		// Returns true for null or empty input and for any cycle unit other than 1, 2 or 3, so
		// only those three units are ever checked.
		boolean falg=true;
		short cycleUnit = MeasureSchemeUtils.getInstance().cycleUnit(vo);

		if (beginningPeriod!=null && !StringUtils.isEmpty(beginningPeriod)) {

			switch (cycleUnit) {case 1:
				// 周期单位是“年”先判断是否为4位数
				if (!StringUtils.test(beginningPeriod, "^\\d{4}$"))
					falg = false;
				break;
			case 2:
				// 周期单位是“季”判断是否“xxxx+任意是符”
				if (!StringUtils.test(beginningPeriod, "^\\d{4}[^\\d]+\\d+$"))
					falg = false;
				break;
			case 3:
				// 周期单位是“月”判断是否“xxxxx+剩下为数字”
				if (!StringUtils.test(beginningPeriod, "^\\d{4}\\d+$"))
					falg = false;
				break;
			default:
				break;
			} 
		} 
		return falg;
	}
	
	 
		
	/**
	 * 测算方案暂存
	 * 
	 * @param valueObject
	 * @return
	 * @throws BfpException
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
		
		// Runs the same name cleaning and versioning as save before the parent's temporary save.
		MeasureSchemeVO vo = (MeasureSchemeVO) valueObject;
		// 去除名称中的 &nbsp; 并还原 %25，同时设置版本号
		setProductIndexProductName(vo);		
		return super.tempSave(valueObject);
	}

	/**
	 * 测算方案保存
	 * 
	 * @param valueObject
	 * @return
	 * @throws BfpException
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		// The cleaning and versioning happen before super.save, so the parent stores the cleaned
		// names and the new version.
		MeasureSchemeVO vo = (MeasureSchemeVO) valueObject;
		// 去除名称中的 &nbsp; 并还原 %25，同时设置版本号
		setProductIndexProductName(vo);		
		return super.save(valueObject);
	}

	/**
	 * 业务关系校验
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	@Override
	public void checkRelation(IBfpValueObject valueObject) throws BfpException {
		// Adds no relation checks of its own; only the parent's checks apply.
		super.checkRelation(valueObject);
	}

	/**
	 * 业务控制
	 * 
	 * @param valueObject
	 * @return
	 * @throws BfpException
	 */
	@Override
	public boolean isRelated(IBfpValueObject valueObject) throws BfpException {
		// The parent's answer is ignored and the method always returns false.
		super.isRelated(valueObject);
		return false;
	}

	/**
	 * 编制单位单据送审后业务逻辑
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		// Adds nothing after submission beyond the parent's handling, as do the next three
		// overrides.
		super.writeSubmit(valueObject);
	}

	/**
	 * 编制单位单据取消送审后业务逻辑
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	/**
	 * 审计单位审核单据后业务逻辑
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
	}

	/**
	 * 审计单位取消审核单据后业务逻辑
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}
	/**
	 * 去除名称中的 &nbsp; 并还原 %25，设置版本号
	 * @param vo
	 * @throws BfpException
	 */
	public void setProductIndexProductName(MeasureSchemeVO vo)
			throws BfpException {

		// Only live rows are changed; rows with oprStatus 3 keep their stored names.
		Iterator it =   vo.getProductIndex().iterator();
		ProductIndexVO line;
		while (it.hasNext()) {	
			line = (ProductIndexVO)it.next();
			if (line.getOprStatus() != 3) {
				// "&nbsp;" is removed before "%25" is turned into "%", so "A&nbsp;%25" becomes
				// "A%".
				line.setProductName(line.getProductName().replace("&nbsp;", ""));
				line.setProductName(line.getProductName().replace("%25", "%"));
			}
		}
		if(vo.getProgressPara()!=null && !vo.getProgressPara().isEmpty()){
			it =   vo.getProgressPara().iterator();
			ProgressParaVO line2;
			while (it.hasNext()) {	
				line2 = (ProgressParaVO)it.next();
				if (line2.getOprStatus() != 3) {
					// The same cleaning is applied to the progress rows' period text, and only
					// when progress rows exist.
					line2.setProjectePriod(line2.getProjectePriod().replace("&nbsp;", ""));
					line2.setProjectePriod(line2.getProjectePriod().replace("%25", "%"));
				}
			}
		}
		// 1 为新增
		if(vo.getOprStatus()==1)
		{
			//保存新的版本号+1
			int oldVersionNum = findMeasureSchemeByDatas(vo);
			int versionNum = oldVersionNum +10 ;
			String version="V "+(versionNum/10)+".0";
			vo.setVersionName(version);
			vo.setVersionNo(versionNum);
		}
		else
		{
			// An existing scheme gets a new version only when its project differs from the project
			// kept under the "InvestProjectInfo" add-info key; without that entry the version is
			// left as it is.
			InvestmentProjectVO InvestProject=(InvestmentProjectVO)vo.getAddInfo("InvestProjectInfo");
			if(vo.getInvestProject()!=null && InvestProject!=null
					&& !vo.getInvestProject().getOid().equals(InvestProject.getOid())){
		
				int oldVersionNum = findMeasureSchemeByDatas(vo);
				int versionNum = oldVersionNum +10 ;
				String version="V "+(versionNum/10)+".0";
				vo.setVersionName(version);
				vo.setVersionNo(versionNum);
		
			}
		}
	}

	 /**
		 * 根据选择投资项目编号查找测算方案
		 * 
		 * @param vo
		 * @throws BfpException
		 */
		public int findMeasureSchemeByDatas(MeasureSchemeVO vo) throws BfpException {
			// Returns 0 when there is no project, no matching row or a null version column.
			int versionNo=0;
			String hql = null;
			if (vo != null && vo.getInvestmentProject() != null) {
				
				//公司
				String companyOid=vo.getCompany()==null ? "" :vo.getCompany().getOid();
				
				//投资项目
				String InvestmentProjectOid=vo.getInvestmentProject()==null? "":vo.getInvestmentProject().getOid();
				//测算模板
				String MeasureTempletOid=vo.getMeasureTemplet()==null? "":vo.getMeasureTemplet().getOid();
				vo.getVersionNo();


				//单据状态:已审核，已送审
				//同一公司下同一项目和同一测算模板按创建时间倒序，取最后一次添加的实体中的版本号
				hql = "select MeasureSchemeVO.oid,MeasureSchemeVO.versionNo from MeasureSchemeVO MeasureSchemeVO Where MeasureSchemeVO.status in(2,3) and MeasureSchemeVO.company.oid = '"
							+ companyOid + "'"
							+ " and MeasureSchemeVO.investProject.oid = '"+InvestmentProjectOid+"'"
							+ " and MeasureSchemeVO.measureTemplet.oid = '"+MeasureTempletOid+"'"
							+ " order by MeasureSchemeVO.createTime desc"; 

				List list = this.getBfpDao().findByHQL(hql);

				if (list != null && !list.isEmpty()) {
					
					//手动编写sql，list中直接取OID，号码
					Object[] obj = (Object[]) list.get(0);
					if(obj[1]!=null)
					{
						versionNo =Integer.valueOf(obj[1].toString());
					}
				} 
			}
			return versionNo;
		}
		 /**
		 * 测算项目查找适用测算模板（根据投资项目情况）
		 * 
		 * @param vo
		 * @throws SysException
		 */
		public List findMeasureTempletVOByInvestProject(MeasureSchemeVO vo) throws SysException {
			// Returns null, not an empty list, when the scheme or its project is missing.
			String hql = null;
			List list = null;
			if (vo != null && vo.getInvestProject() != null) {
				
				//公司
				String companyOid=vo.getCompany()==null ? "" :vo.getCompany().getOid();
				//建设方式
				short  LandType = vo.getInvestProject().getLandType();
				//最终状态，建设方式
				hql = " from MeasureTempletVO MeasureTempletVO where MeasureTempletVO.status = 3 "
								+ " and MeasureTempletVO.landType="+LandType
								+ " ";
				// With a company set, the result is narrowed to that company's templates plus
				// those under '_DefaultCompanyOId'; newest templates come first.
				if (!StringUtils.isEmpty(companyOid)) {

					hql +=  " and (MeasureTempletVO.company.oid = '"
							+ companyOid + "'" +   "  or MeasureTempletVO.company.oid='_DefaultCompanyOId' )";
				}
				//排序
				hql += " order by MeasureTempletVO.createTime desc";

				list = this.getBfpDao().findByHQL(hql);
			}
			return list;
		}
		/**
		 * 删除测算方案关联的单据
		 * @param vo
		 * @throws BfpException
		 * */
		public void removeCorrelatio(MeasureSchemeVO vo) throws BfpException 
		{
			String hql = null;
			List list = null;
			// Each of the seven document types is looked up by scheme oid, and only the first
			// match is removed through that type's own domain, in this order: multifactor
			// analysis, calculation result, financing, cash flow, operating measure, cost and
			// income.
			hql = " from MultifactorAnalysisVO vo where vo.measureScheme='"+escapeQuote(vo.getOid())+"'";
			list = this.getBfpDao().findByHQL(hql);
			if (list != null && list.size()!=0) { 
				MultifactorAnalysisVO analySis = (MultifactorAnalysisVO)list.get(0);
				((MultifactorAnalysisDomain)this.getDomain("MultifactorAnalysis")).remove(analySis);
			} 
			hql = " from CalculationResultVO vo where vo.measureScheme='"+escapeQuote(vo.getOid())+"'";
			list = this.getBfpDao().findByHQL(hql);
			if (list != null && list.size()!=0) { 
				CalculationResultVO calculation = (CalculationResultVO)list.get(0);
				((CalculationResultDomain)this.getDomain("CalculationResult")).remove(calculation);
			} 
			hql = " from FinancingVO vo where vo.measureScheme='"+escapeQuote(vo.getOid())+"'";
			list = this.getBfpDao().findByHQL(hql);
			if (list != null && list.size()!=0) { 
				FinancingVO financ = (FinancingVO)list.get(0);
				((FinancingDomain)this.getDomain("Financing")).remove(financ);
			} 
			hql = " from CashflowVO vo where vo.measureScheme='"+escapeQuote(vo.getOid())+"'";
			list = this.getBfpDao().findByHQL(hql); 
			if (list != null && list.size()!=0) { 
				CashflowVO cash = (CashflowVO)list.get(0);
				((CashflowDomain)this.getDomain("Cashflow")).remove(cash);
			} 
			hql = " from OperatingMeasureVO vo where vo.measureScheme='"+escapeQuote(vo.getOid())+"'";
			list = this.getBfpDao().findByHQL(hql); 
			if (list != null && list.size()!=0) { 
				OperatingMeasureVO operaing =(OperatingMeasureVO) list.get(0);
				((OperatingMeasureDomain)this.getDomain("OperatingMeasure")).remove(operaing);
			} 
			hql = " from CostMVO vo where vo.measureScheme='"+escapeQuote(vo.getOid())+"'";
			list = this.getBfpDao().findByHQL(hql); 
			if (list != null && list.size()!=0) { 
				CostMVO cost = (CostMVO)list.get(0);
				((CostMDomain)this.getDomain("CostM")).remove(cost);
			} 
			hql = " from IncomeMVO vo where vo.measureScheme='"+escapeQuote(vo.getOid())+"'";
			list = this.getBfpDao().findByHQL(hql); 
			if (list != null && list.size()!=0) { 
				IncomeMVO income = (IncomeMVO)list.get(0);
				((IncomeMDomain)this.getDomain("IncomeM")).remove(income);
			}
			
		}

	/**
	 * 查询所有的测算项目过程单据图
	 * @param scheme
	 * @return
	 * @throws Exception
	 */
	public Map measureImage(MeasureSchemeVO scheme)throws Exception {
	
		// Returns an empty map when the scheme has no investment project, so callers must not
		// expect the "nodes" key in that case.
		Map obj = new HashMap();
		if(scheme.getInvestProject()!=null){
			InvestmentProjectVO vo=scheme.getInvestProject();
			List nodesList = new ArrayList();
			List eleList = new ArrayList();
			Map o = null ;
			String sql="";
			// Each node map is given its display name, class code, page name, verify flag and
			// scheme oid, and setMapBysql adds the oid, status, handled state and nodeType of the
			// matching document.
			sql ="select inc.fOid,inc.fStatus "+
			" from tmeasureScheme inc " +
			" where inc.foid='"+escapeQuote(scheme.getOid())+"'";  
			o = new HashMap();
			o.put("name","方案建立");
			o.put("mClassCode","MeasureScheme");
			o.put("dClassName","");
			o.put("verify","false");
			o.put("measureSchemeOid",scheme.getOid()); 
			o=setMapBysql(sql,o);
			eleList.add(o);
			o = new HashMap();
			o.put("name", "销售收入测算");	
			o.put("mClassCode","IncomeM");
			o.put("dClassName","incomePage");
			o.put("measureSchemeOid",scheme.getOid()); 
			// The income node is left out of the diagram for land type 1, or for land type 2 with
			// scope 2; its map is filled in but never added.
			if(vo.getLandType()==1 || (vo.getLandType()==2 && vo.getOperationScope()==2))
			{
				o.put("verify","false");
				o.put("handled","false");
				o.put("nodeType",2);
			}
			else
			{
				sql="select income.fOid,income.fStatus from tIncomeM income " +
						"left join tmeasureScheme measure on income.fmeasureScheme=measure.fOid " +
						"where measure.fOid='"+escapeQuote(scheme.getOid())+"'";
				o.put("verify","true");
				o=setMapBysql(sql,o);
				eleList.add(o);
			}
			sql="select  income.fOid,income.fStatus from tCostM  income  "+
			" left join tmeasureScheme measure on income.fmeasureScheme=measure.fOid "+
			" where measure.fOid='"+escapeQuote(scheme.getOid())+"'";
			o = new HashMap();
			o.put("name", "开发成本测算");
			o.put("measureSchemeOid",scheme.getOid());
			o.put("mClassCode","CostM"); 
			o.put("dClassName","costmPage");
			o.put("verify","true");
			o=setMapBysql(sql,o);
			eleList.add(o);
			sql="select  opera.fOid,opera.fStatus from tOperatingMeasure  opera  "+
			" left join tmeasureScheme measure on opera.fmeasureScheme=measure.fOid "+
			" where measure.fOid='"+escapeQuote(scheme.getOid())+"'";
			o = new HashMap();
			o.put("measureSchemeOid",scheme.getOid());
			o.put("name", "运营收益测算");
			o.put("mClassCode","OperatingMeasure"); 
			o.put("dClassName","operatingPage");
			// The operating node is mirrored: it is left out for land type 1, or for land type 2
			// with scope 1.
			if(vo.getLandType()==1 || (vo.getLandType()==2 && vo.getOperationScope()==1))
			{
				o.put("verify","false");
				o.put("handled","false");
				o.put("nodeType",2);
			}
			else
			{
				o.put("verify","true");
				o=setMapBysql(sql,o);
				eleList.add(o);
			}
			sql="select  cash.fOid,cash.fStatus from tCashflow  cash  "+
			" left join tmeasureScheme measure on cash.fmeasureScheme=measure.fOid "+
			" where measure.fOid='"+escapeQuote(scheme.getOid())+"'";
			o = new HashMap();
			o.put("name","现金流量测算");
			o.put("mClassCode","Cashflow");
			o.put("dClassName","cashflowPage");
			o.put("verify","false");
			o.put("measureSchemeOid",scheme.getOid());
			o=setMapBysql(sql,o);
			eleList.add(o);
			sql=" select  financ.fOid,financ.fStatus from tFinancing financ  "+
			" left join tmeasureScheme measure on financ.fmeasureScheme=measure.fOid "+
			" where measure.fOid='"+escapeQuote(scheme.getOid())+"'";
			o = new HashMap();
			o.put("name","资金筹措");
			o.put("mClassCode","Financing");
			o.put("dClassName","financPage");
			o.put("measureSchemeOid",scheme.getOid());
			o.put("verify","true");
			o=setMapBysql(sql,o);
			eleList.add(o);
			o = new HashMap();
			o.put("name","项目收益测算");
			o.put("measureSchemeOid",scheme.getOid());
			o.put("mClassCode","ProjectProfitMeasure");
			o.put("dClassName","projectProfitPage");
			o.put("verify","false");
			// The project profit node has no document of its own. When it is shown, it borrows the
			// scheme oid with an empty status and is always marked unhandled.
			if(vo.getLandType()==2 && vo.getOperationScope()==2)
			{
				o.put("handled","false");
				o.put("nodeType",2);
			}
			else
			{
				o.put("oid",scheme.getOid());
				o.put("status","");
				o.put("handled","false");
				o.put("nodeType",2);
				eleList.add(o);
			}
			sql =" select re.fOid,re.fStatus from TCalculationResult re " +
			" where re.fmeasureScheme='"+escapeQuote(scheme.getOid())+"' ";
			o = new HashMap();
			o.put("name", "测算结果");	
			// For this node and the multifactor node setMapBysql runs before the other puts, which
			// set different keys, so its values stay in place.
			o=setMapBysql(sql,o);
			o.put("measureSchemeOid",scheme.getOid());
			o.put("mClassCode", "CalculationResult");
			o.put("dClassName", "resultPage");
			o.put("verify","true");
			eleList.add(o);

			sql="select  analysis.fOid,analysis.fStatus from tMultifactorAnalysis analysis  "+
			" left join tmeasureScheme measure on analysis.fmeasureScheme=measure.fOid "+
			" where measure.fOid='"+escapeQuote(scheme.getOid())+"'";
			o = new HashMap();
			o.put("name", "多因素分析");
			o=setMapBysql(sql,o);
			o.put("mClassCode","MultifactorAnalysis");	
			o.put("dClassName","");
			o.put("measureSchemeOid",scheme.getOid());
			o.put("verify","true");
			eleList.add(o);

			sql=	" select Incheck.foid,Incheck.fstatus "+
			" from tInvestmentCheck Incheck "+
			" where Incheck.fmeasureScheme='"+escapeQuote(scheme.getOid())+"'";
			Map o110 = new HashMap();
			o110.put("name", "发起审批");			
			// setMapBysql returns the map it was given, so o and o110 now point to the same map.
			o =setMapBysql(sql,o110);
			o110.put("measureSchemeOid",scheme.getOid());//方案
			o110.put("investmentProjectOid",vo.getOid());//立项
			o110.put("verify","true");
			o110.put("mClassCode","InvestmentCheck");
			// Because o is o110 here, dClassName lands on the approval node.
			o.put("dClassName","");
			// nodeType 4 overwrites the 2 that setMapBysql set, which marks the approval node
			// apart from the others.
			o110.put("nodeType", 4);

			// The approval node is always appended last, after every process node.
			nodesList.addAll(eleList);
			nodesList.add(o110);
			obj.put("name","测算方案流程图");
			obj.put("nodes", nodesList);
			obj.put("status","success");
		}
		return obj;
	}

	/**
	 * 根据sql语句查询图节点数据
	 * @param sql
	 * @param o
	 * @throws BfpException 
	 */
	public Map setMapBysql (String sql,Map o)throws BfpException {
		// Reads the oid (String) and status (Integer) from the first two columns of the first row.
		String oid;
		List list =null;
		list = this.getBfpDao().findBySQL(sql);
		if(list != null && list.size()!=0){
			for(int i=0;i<list.size();i++){
				List l = (List)list.get(0);
				if(l!=null && l.size()!=0){
					oid =(String)l.get(0);
					Integer status =(Integer)(l.get(1));
					o.put("oid",oid);
					o.put("status",status);
					o.put("nodeType",2);
					// Status 2 or 3 maps to handled "true", status 1 to "current", and any other
					// status to "false".
					if(status==2 || status==3){
						o.put("handled","true");
					}else if(status==1){
						o.put("handled","current");
					}else{
						o.put("handled","false");
					}
				}
			}	
		}else{
			// With no matching row the node gets an empty oid, handled "false" and nodeType 2, and
			// no status key.
			o.put("oid","");
			o.put("handled","false");
			o.put("nodeType",2);
		}
		return o;
	}

	/**
	 * Doubles single quotes so the value stays inside its quoted literal, turning a'b into a''b;
	 * null stays null and is concatenated as the text "null".
	 */
	private static String escapeQuote(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
