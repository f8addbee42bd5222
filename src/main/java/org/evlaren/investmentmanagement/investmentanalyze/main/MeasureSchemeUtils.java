/*
 * Reads settings out of a measure-scheme value object and turns them into the figures the
 * measurement steps use: basic and tax parameters, product schemes, area totals per product and
 * stage, and period labels for development and operation cycles. A single lazily created instance
 * holds a domain bean looked up from the bean factory at construction, with the current login
 * number, and a lazily built table of investment parameter names. Most getters are instance
 * methods reached through getInstance, while the detail-removal, cycle-label and export-template
 * helpers are static. Each single basic-parameter getter goes through getBasicPara and returns a
 * fixed default when there is none. Area getters keep only product-index rows with code "10" and
 * the requested stage, and count null areas as zero.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.investmentmanagement.dg_investment.vo.ProductTypeVO;
import org.evlaren.investmentmanagement.investmentanalyze.domain.MeasureSchemeDomain;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicLandAddedTaxParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicLandAddedTaxPreParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OperationParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductIndexVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductSchemeVO;

/**
 * 方案测算工具类
 */
public class MeasureSchemeUtils {

	/** 
	 * 
	 * 清除IHdVO明细行
	 * 
	 * @param valueobject
	 */
	public static void removeAllDetail(IBfpValueObject valueobject) {
		// 得到所有明细行
		final Map lines = ((IHdVO) valueobject).getAllDetail();
		
		// 循环删除
		final Iterator it;
		// getAllDetail may return null, in which case nothing is touched; otherwise each map value
		// is the collection of detail rows for one property.
		if (lines != null) {
			it = lines.entrySet().iterator();
			
			while (it.hasNext()) {
				IDetailValueObject valueObject1;
				
				// 得到明细
				final Map.Entry entry = (Map.Entry) it.next();
				//循环删除明细
				final Collection line = (Collection) entry.getValue();
				// A null collection under one key is skipped and the walk goes on with the next
				// key.
				if (line != null) {
					// The explicit iterator lets rows be dropped with iter.remove during the walk;
					// removing through the collection itself inside this loop would raise
					// ConcurrentModificationException.
					final Iterator iter = line.iterator();
					
					while (iter.hasNext()) {
						valueObject1 = (IDetailValueObject) iter.next();
						
						// 新增状态(1)直接移除，其余标记为删除
						if (valueObject1.getOprStatus() == 1) {
							iter.remove();
						} else {
							// Any status other than 1 keeps the row in place but marks it and
							// every nested row as 3 through deleteOprStatus.
							deleteOprStatus(valueObject1);
						}
					}
			
				}
			}
		}
	}
	
	/** 
	 * 
	 * 清除IHdVO明细行
	 * 
	 * @param valueobject
	 * @param propertyName 属性名称
	 */
	public static void removeAllDetail(IBfpValueObject valueobject, String propertyName) {
		// 得到明细
		final Collection line = ((IHdVO) valueobject).getLine(propertyName);
		
		// 循环删除
		Iterator iter;
		
		// Same rule as the map version, but only for the one detail collection named by
		// propertyName; a null collection leaves everything as it is.
		if (line != null) {
			iter = line.iterator();
			
			while (iter.hasNext()) {
				IDetailValueObject valueObject1;
				
				valueObject1 = (IDetailValueObject) iter.next();
						
				// Status 1 rows are taken out through the iterator; every other row stays and is
				// marked 3 together with its nested rows.
				if (valueObject1.getOprStatus() == 1) {
					iter.remove();
				} else {
					deleteOprStatus(valueObject1);
				}
			}
		
		}
	}
	
	/** 
	 * 
	 * 递归删除数据更新状态
	 * 
	 * @param valueObject
	 */
	public static void deleteOprStatus(IDetailValueObject valueObject) {
		// 3: 删除状态
		valueObject.setOprStatus((short) 3);
		
		// After this row is marked, its own nested collections are walked; recursion stops at rows
		// whose lines map is null or empty.
		final Map lines = valueObject.getLines();
		if ((lines == null) || lines.isEmpty()) {
			return;
		}
		
		// Unlike removeAllDetail, nested rows are never taken out here, even those with status 1;
		// each is only marked 3.
		final Iterator it = lines.keySet().iterator();
		String linePropertyCode;
		Collection detail;
		Iterator iter;
		IDetailValueObject detailVO;
		while (it.hasNext()) {
			// 得到明细
			linePropertyCode = (String) it.next();
			// The nested collection is read again by key through getLine rather than from the map
			// entry, and null or empty ones are skipped.
			detail = valueObject.getLine(linePropertyCode);
			if ((detail == null) || detail.isEmpty()) {
				continue;
			}
			
			iter = detail.iterator();
			while (iter.hasNext()) {
				detailVO = (IDetailValueObject) iter.next();
				deleteOprStatus(detailVO);
			}
		}
	}
	
	//单元格颜色
	public static String  COLOR_EDIT="#FAFAD2";
	
	/**
	 * Holds the one shared instance, built on the first getInstance call. Because this field has
	 * the class's own name, an expression such as MeasureSchemeUtils.getInstance() inside this
	 * class resolves through the field; a static call made that way still works while the field is
	 * null.
	 */
	private static MeasureSchemeUtils MeasureSchemeUtils=null;;
	
	// 私有化构造方法
	private MeasureSchemeUtils() {
		// The domain bean is looked up by the name "measureSchemeDomain" once, here, and given the
		// login number current at that moment; that number stays until setLoginNo replaces it.
		MeasureSchemeDomain = (MeasureSchemeDomain)BeanFactoryUtil._singleton().getBean("measureSchemeDomain");
		String loginNo = ServiceContext._singleton().getLogInNo();
		MeasureSchemeDomain.setLoginNo(loginNo);
		settingsMap = new HashMap<String, MeasureSchemeVO>();
	}
	
	/**
	 * Although declared after the constructor, this field's null initializer runs before the
	 * constructor body, so it does not overwrite the bean set there.
	 */
	private MeasureSchemeDomain MeasureSchemeDomain = null;
	
	private Map<String, MeasureSchemeVO> settingsMap = null;
	
	/**
	 * The instance is shared, so a new login number set here is seen by every later caller of the
	 * domain bean.
	 */
	public void setLoginNo(String loginNo){
		MeasureSchemeDomain.setLoginNo(loginNo);
	}
	
	/**
	 * 单例
	 * @return 
	 */
	public static MeasureSchemeUtils getInstance(){
		// Built on the first call; every later call returns the same object with the same domain
		// bean and parameter table.
		if(MeasureSchemeUtils==null){
			MeasureSchemeUtils=new MeasureSchemeUtils();
		}
		return MeasureSchemeUtils;
	}
	/**
	 * 取得主表投资机会OID
	 * @return
	 * @throws BfpException
	 */
	public String InvestmentProjectOid(MeasureSchemeVO vo)throws BfpException{
		 // Callers get this empty string when the scheme has no invest project.
		 String InvestmentProjectOid="";
		 if(vo.getInvestProject()!=null)
		 {
			 InvestmentProjectOid=vo.getInvestmentProject().getOid();
		 }
		 return  InvestmentProjectOid;
	}
	
	
	/**
	 * 取得主表经营业态
	 * @return
	 * @throws BfpException
	 */
	public short OperationScope(MeasureSchemeVO vo)throws BfpException{
		 // Zero is returned when the scheme has no invest project.
		 short  OperationScope=0;
		 if(vo.getInvestProject()!=null)
		 {
			 OperationScope=vo.getInvestProject().getOperationScope();
		 }
		 return  OperationScope;
	}
	
	/**
	 * 取得主表土地类型
	 * @return
	 * @throws BfpException
	 */
	public short LandType(MeasureSchemeVO vo) throws BfpException {
		// Zero is returned when the scheme has no invest project.
		short LandType = 0;
		if (vo.getInvestProject() != null) {
			LandType = vo.getInvestProject().getLandType();
		}
		return LandType;
	}

	
	/**
	 * 取得基本参数
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BasicParaVO getBasicPara(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO  basicParaVO=null;
		 // A null vo or a null basic-parameter collection returns null at once; an empty
		 // collection leaves basicParaVO null as well.
		 if(vo!=null&&vo.getBasicPara()!=null){
				Collection<BasicParaVO> coll =  vo.getBasicPara();
				if(coll!=null&&!coll.isEmpty()){
					Iterator iterator = coll.iterator();
					// The loop keeps overwriting, so the result is the last row the iterator
					// yields; for a single-row collection that is the only row.
					while(iterator.hasNext()){
							BasicParaVO line =  (BasicParaVO) iterator.next();
							basicParaVO=line;
						}
				}
		  }else{
			return null;
		}
		return basicParaVO;
	  }

	/**
	 * 取得“取得土地方式"
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public short obtainingLand(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		// -1 marks "no basic parameters" for this short code.
		return setting == null ? -1 : setting.getObtainingLand();
	}

	/**
	 * 取得“取得资产"
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal acquireAssets(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? BigDecimal.ZERO : setting.getAcquireAssets();
	}

	/**
	 * 取得“土地成本金额"
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal landCost(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? BigDecimal.ZERO : setting.getLandCost();
	}

	/**
	 * 取得“项目溢价"
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal premium(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? BigDecimal.ZERO : setting.getPremium();
	}

	/**
	 * 取得开发周期/收益期
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public int cycle(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		// A zero cycle makes getCycleLabels produce no labels at all.
		return setting == null ? 0 : setting.getCycle();
	}

	/**
	 * 取得开发周期/收益期单位(年/季度/月)
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public short cycleUnit(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		// -1 matches none of the units 1, 2 or 3 that getCycleLabels handles, so cycle labels come
		// back empty.
		return setting == null ? -1 : setting.getCycleUnit();
	}

	/**
	 * 取得开发周期/收益期起始期间
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public String beginningPeriod(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		// An empty start period makes getCycleLabels skip label generation.
		return setting == null ? "" : setting.getBeginningPeriod();
	}

	/**
	 * 取得分期出让期数
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public int stages(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		// -1 never equals 1, so the "stage 0 means stage 1" rule in the area getters does not
		// apply without basic parameters.
		return setting == null ? -1 : setting.getStages();
	}

	/**
	 * 取得“按产品测算"
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public boolean measureOfProduct(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? false : setting.isMeasureOfProduct();
	}

	/**
	 * 取得投资收益成本比
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal incomeVSCost(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? BigDecimal.ZERO : setting.getIncomeVSCost();
	}

	/**
	 * 取得房产税
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal propertyTax(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? BigDecimal.ZERO : setting.getPropertyTax();
	}

	/**
	 * 取得残值率
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal residualValue(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? BigDecimal.ZERO : setting.getResidualValue();
	}

	/**
	 * 取得契税比例
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal deedTax(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? BigDecimal.ZERO : setting.getDeedTax();
	}

	/**
	 * 取得增值税类型
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public short addedTaxType(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? -1 : setting.getAddedTaxType();
	}

	/**
	 * 取得是否增值税预缴
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public boolean whetherAddedTaxPrepay(MeasureSchemeVO vo)
			throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? false : setting.isWhetherAddedTaxPrepay();
	}

	/**
	 * 取得增值税预缴比例
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal addedTaxPrepay(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? BigDecimal.ZERO : setting.getAddedTaxPrepay();
	}
	
	/**
	 * 取得是否土地增值税预缴
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public boolean whetherLandAddedTaxPrepay(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? false : setting.isWhetherLandAddedTaxPrepay();
	}
	
	/**
	 * 取得土地增值税预缴比例
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal landAddedTaxPrepay(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		// Unlike the other rate getters, the fallback here is 2, not zero;
		// basicLandAddedTaxPrePara(vo, productType) seeds its fallback row with the same value.
		return setting == null ? new BigDecimal("2") : setting.getLandAddedTaxPrepay();
	}
	
	/**
	 * 取得增值税率
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal addedTax(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? BigDecimal.ZERO : setting.getAddedTax();
	}

	/**
	 * 取得附加税率
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal addedTaxAdded(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? BigDecimal.ZERO : setting.getAddedTaxAdded();
	}

	/**
	 * 取得所得税率
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal incomeTax(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? BigDecimal.ZERO : setting.getIncomeTax();
	}

	/**
	 * 取得是否所得税预缴
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public boolean whetherIncomeTaxPrepay(MeasureSchemeVO vo)
			throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? false : setting.isWhetherIncomeTaxPrepay();
	}

	/**
	 * 取得所得税预缴比例(%)
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal incomeTaxPrepay(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? BigDecimal.ZERO : setting.getIncomeTaxPrepay();
	}
	
	/**
	 * 取得所得税预缴方式
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public short incomeTaxPreType(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? -1 : setting.getIncomeTaxPreType();
	}

	/**
	 * 取得股东垫资
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal shareholderLoan(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? BigDecimal.ZERO : setting.getShareholderLoan();
	}

	/**
	 * 取得银行借款
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal bankLoan(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? BigDecimal.ZERO : setting.getBankLoan();
	}

	/**
	 * 取得其他借款
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal otherLoan(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? BigDecimal.ZERO : setting.getOtherLoan();
	}

	/**
	 * 取得是否归还(土地)
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public boolean repayment(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? false : setting.isRepayment();
	}

	/**
	 * 取得基准收益率
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal benchmarkYield(MeasureSchemeVO vo) throws BfpException {
		BasicParaVO setting = getBasicPara(vo);
		return setting == null ? BigDecimal.ZERO : setting.getBenchmarkYield();
	}

	/**
	 * 取得基本-土增设置
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public Collection<BasicLandAddedTaxParaVO> basicLandAddedTaxPara(MeasureSchemeVO vo) throws BfpException {
		Collection<BasicLandAddedTaxParaVO> coll = null;
		// When vo is given its band collection must be non-null; an empty one yields null rather
		// than an empty collection.
		if (vo != null && !vo.getBasicLandAddedTaxPara().isEmpty()) {
			coll = vo.getBasicLandAddedTaxPara();
		}
		
		return coll;
	}
	/**
	 * 查询“0-按产品测算-添加增值税率列表“
	 * 
	 * @param vo
	 *            主VO
	 * @return 按序号排序的列表，每行带下限
	 * @throws BfpException 
	 */
	public List<BasicLandAddedTaxParaVO> minAndMaxbasicLandAddedTaxPara(MeasureSchemeVO vo) throws BfpException {
		List<BasicLandAddedTaxParaVO> coll_list = null;
		
		if (vo != null && !vo.getBasicLandAddedTaxPara().isEmpty()) {
			
			Collection<BasicLandAddedTaxParaVO> coll = vo.getBasicLandAddedTaxPara();
		
			if (coll != null && !coll.isEmpty()) {
				// The copy holds the same row objects, so the limits set below change the rows
				// inside vo's collection too.
				coll_list = new ArrayList<BasicLandAddedTaxParaVO>(coll);
				CollectionUtils.sort(coll_list, "index");
				// Each band takes the previous band's addedTax as its lower limit, chaining the
				// bands. Example: sorted addedTax values 50, 100, 0 give lower limits 0, 50, 100,
				// and the last upper limit becomes 9999.
				for( int i = 0 ; i < coll_list.size() ; i++){
						  BasicLandAddedTaxParaVO line = coll_list.get(i);
						  BigDecimal minddedTax = BigDecimal.ZERO;
						  if(i>0){
							  // Only the last band's addedTax is ever changed, so the value read
							  // here from the previous band is still its original value.
							  minddedTax = coll_list.get(i-1).getAddedTax()==null?BigDecimal.ZERO:coll_list.get(i-1).getAddedTax();
						  }
						  // An amount of zero or less in the last band is read as having no upper
						  // limit and is raised to 9999. A null amount in the last band is treated
						  // as zero here, as a null in an earlier band is when used as a lower
						  // limit.
						  if( i == coll_list.size()-1 && (line.getAddedTax() == null || line.getAddedTax().compareTo(BigDecimal.ZERO)<=0)){
							  line.setAddedTax(new BigDecimal(9999));		//如果最后一个为0，则设置为很大的数字
						  }
						  // The first band always gets zero as its lower limit.
						  line.setMinddedTax(minddedTax);
				} 
			}
		}
		return coll_list;
	}

	
	
	/**
	 * 取得基本-土增预缴设置
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public Collection<BasicLandAddedTaxPreParaVO> basicLandAddedTaxPrePara(MeasureSchemeVO vo) throws BfpException {
		Collection<BasicLandAddedTaxPreParaVO> coll = null;
		// When vo is given its prepay collection must be non-null; an empty one yields null.
		if (vo != null && !vo.getBasicLandAddedTaxPrePara().isEmpty()) {
			coll = vo.getBasicLandAddedTaxPrePara();
		}
		
		return coll;
	}
	
	/**
	 * 查询
	 * 
	 * @param vo
	 *            主VO
	 * @param productType 产品类型   
	 * @return
	 * @throws BfpException
	 */
	public BasicLandAddedTaxPreParaVO basicLandAddedTaxPrePara(MeasureSchemeVO vo, ProductTypeVO productType) throws BfpException {
		// This fallback row, with ratio 2 and no product type, is returned when nothing matches,
		// including when vo is null.
		BasicLandAddedTaxPreParaVO line = new BasicLandAddedTaxPreParaVO();
		line.setPrepayRatio(new BigDecimal("2"));
		if (vo != null) {
			Collection<BasicLandAddedTaxPreParaVO> coll = basicLandAddedTaxPrePara(vo);
			
			// 执行查询
			if (coll != null && !coll.isEmpty()) {
				Iterator iterator = coll.iterator();
				while(iterator.hasNext()){
					BasicLandAddedTaxPreParaVO BasicLandAddedTaxPrePara =  (BasicLandAddedTaxPreParaVO) iterator.next();
					// The first row whose product type oid equals the given one wins. productType
					// must be non-null whenever some row has a product type, and that row's oid
					// must be non-null for equals to be called.
					if (BasicLandAddedTaxPrePara != null && BasicLandAddedTaxPrePara.getProductType() != null && BasicLandAddedTaxPrePara.getProductType().getOid().equals(productType.getOid())) {
						line = BasicLandAddedTaxPrePara;
						break;
					}
					
				}
			}
		}
		
		return line;
	}
	
	/**
	 * 取得“0-按产品测算-设置模版--销售研发"
	 * 
	 * @param vo
	 *            主VO
	 * @return
	 * @throws BfpException
	 */
	public Collection getMeasureTempletDevelopmentCyclePara(MeasureSchemeVO vo) throws BfpException {
		// Null, not an empty collection, is returned when the template or its list is missing or
		// empty, so callers only need a null test.
		if((vo!=null)&&(vo.getMeasureTemplet()!=null)&&(vo.getMeasureTemplet().getDevelopmentCyclePara()!=null)&&(!vo.getMeasureTemplet().getDevelopmentCyclePara().isEmpty())){
			return vo.getMeasureTemplet().getDevelopmentCyclePara();
		}else{
			return null;
		}
	}
	
	
	/**
	 * 取得“0-按产品测算-设置模版--回款分配"
	 * 
	 * @param vo
	 *            主VO
	 * @return
	 * @throws BfpException
	 */
	public Collection getMeasureTempletReceivedPaymentPara(MeasureSchemeVO vo) throws BfpException {
		// Same null-for-missing-or-empty rule as the development-cycle template list.
		if((vo!=null)&&(vo.getMeasureTemplet()!=null)&&(vo.getMeasureTemplet().getReceivedPaymentPara()!=null)&&(!vo.getMeasureTemplet().getReceivedPaymentPara().isEmpty())){
			return vo.getMeasureTemplet().getReceivedPaymentPara();
		}else{
			return null;
		}
	}
	
	/**
	 * 取得“0-按产品测算-设置模版--销售额度"
	 * 
	 * @param vo
	 *            主VO
	 * @return
	 * @throws BfpException
	 */
	public Collection getMeasureTempletSaleSchedulePara(MeasureSchemeVO vo) throws BfpException {
		// Same null-for-missing-or-empty rule as the other template lists.
		if((vo!=null)&&(vo.getMeasureTemplet()!=null)&&(vo.getMeasureTemplet().getSaleSchedulePara()!=null)&&(!vo.getMeasureTemplet().getSaleSchedulePara().isEmpty())){
			return vo.getMeasureTemplet().getSaleSchedulePara();
		}else{
			return null;
		}
	}

	/**
	 * 取得“业务子科目设置"
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public Collection getpMeasureSubject(MeasureSchemeVO vo) throws BfpException {
		// vo must be non-null. The result is a new HashSet in both branches, so it is never null;
		// rows marked 3 are dropped and the original order is not kept.
		Collection collection = new HashSet();
		if (vo.getpMeasureSubject() != null) {
			Collection<PMeasureSubjectVO> coll = vo.getpMeasureSubject();
			for (PMeasureSubjectVO line : coll) {
				if (line != null && line.getOprStatus()!=3) {
					collection.add(line);
				} 
			}
			return collection;
		} else {
			return collection;
		}
	}
	
	/**
	 * 取得“按产品测算-产品设置"
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public Collection getProductScheme(MeasureSchemeVO vo) throws BfpException {
		// Rows marked 3 are dropped; unlike getpMeasureSubject, an empty result becomes null at
		// the end.
		Collection collection = new HashSet();
		if (vo.getProductScheme() != null) {
			Collection<ProductSchemeVO> coll = vo.getProductScheme();
			for (ProductSchemeVO line : coll) {
				if (line != null && line.getOprStatus()!=3) {
					collection.add(line);
				} 
			}
		} 
		
		if (collection.isEmpty()) {
			collection = null;
		}	
			
		return collection;
		
	}
	/**
	 * 取得“按产品测算-产品设置"
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public List<ProductTypeVO> getProductSchemeProductType(MeasureSchemeVO vo) throws BfpException {
		List<ProductTypeVO> list = null;
		Map<String, ProductTypeVO> map = new HashMap<String, ProductTypeVO>();
		if (getProductScheme(vo) != null) {
			Collection<ProductSchemeVO> coll = getProductScheme(vo);
			for (ProductSchemeVO line : coll) {
				
				if (line != null && line.getProductType() != null && line.getOprStatus()!=3) {
					// Keyed by product type oid, so a type shared by several schemes appears once;
					// list order follows the HashMap, not the scheme order.
					map.put(line.getProductType().getOid(), line.getProductType());
				} 
			}
		} 
		// The list stays null when no scheme row carries a product type.
		if (map != null && !map.isEmpty()) {
			list = new ArrayList<ProductTypeVO>(map.values());
		} 
			
		return list;
		
	}
	
	
	
	/**
	 * 取得“按产品测算-产品设置"地上
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public Collection getProductSchemeOverground(MeasureSchemeVO vo) throws BfpException {
		// Each scheme row must be non-null, since isOverground is called on it; the result is an
		// empty set, never null, when nothing matches.
		Collection c = vo.getProductScheme();
		Collection ps = new HashSet();
		if (c != null && !c.isEmpty()) {
			Iterator it = c.iterator();
			while (it.hasNext()) {
				ProductSchemeVO pvo = (ProductSchemeVO) it.next();
				if (pvo.isOverground() && pvo.getOprStatus()!=3) {
					ps.add(pvo);
				}
			}
			return ps;
		}
		return ps;
	}
	
	/**
	 * 取得“按产品测算-产品设置"地下
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public Collection getProductSchemeUnderGround(MeasureSchemeVO vo) throws BfpException {
		Collection c = vo.getProductScheme();
		Collection ps = new HashSet();
		if (c != null && !c.isEmpty()) {
			Iterator it = c.iterator();
			while (it.hasNext()) {
				ProductSchemeVO pvo = (ProductSchemeVO) it.next();
				// Underground is every non-deleted row whose overground flag is false.
				if (!pvo.isOverground() && pvo.getOprStatus()!=3) {
					ps.add(pvo);
				}
			}
			return ps;
		}
		return ps;
	}
	
	
	
	/**
	 * 取得“产品指标" - 建筑面积(总)
	 * 
	 * @param vo
	 *            主VO
	 * @param product 产品
	 * @param stage 分期
	 * @return 
	 * @throws BfpException
	 */
	public Map getProductIndexTotalBuildArea(MeasureSchemeVO vo, ProductSchemeVO product, int stage) throws BfpException {
		// The scheme must have basic parameters; a null result from getBasicPara would fail on
		// getStages.
		BasicParaVO basic = getBasicPara(vo);			// 取得分期出让期数
		//只有一期时，分期0按第一期计算
		int stages = (basic.getStages());
		// Example: with stages 1, a request for stage 0 reads the rows stored under stage 1.
		if(stages==1&&stage==0){
			stage=1;
		}
		BigDecimal totalArea = BigDecimal.ZERO;			// 总面积
		BigDecimal saleArea = BigDecimal.ZERO;				// 销售
		BigDecimal operateArea = BigDecimal.ZERO ;			// 自持
		int parkingSum1 = 0; 					//车位 - 销售
		int parkingSum2 = 0; 					//车位 - 自持
		Collection c = vo.getProductIndex();
		Map map = new HashMap();
		if (c != null && !c.isEmpty()) {
			Iterator it = c.iterator();
			while (it.hasNext()) {
				ProductIndexVO pvo = (ProductIndexVO) it.next();
				// Only rows with this stage and code "10" count; every row must have a non-null
				// code.
				if (pvo.getStage() == stage && pvo.getCode().equals("10")) {
					// 按产品测算条件下的"产品指标"子表建筑面积数据
					if (vo.getProductScheme() != null && !vo.getProductScheme().isEmpty()) {
						// With a product given, only rows whose productId equals that product's
						// oid count; non-parking rows with a product type add areas, parking rows
						// with a product type add spaces.
						if (product != null && pvo.getProductId() != null && pvo.getProductId().equals(product.getOid())) {
							if (pvo.getProductType() != null && !pvo.isParking() && !("zjzmj".equals(pvo.getCodeStr()))&& !("jsydmj".equals(pvo.getCodeStr()))) {
								totalArea = totalArea.add(this.formatBigDecimal(pvo.getConstructionArea1())); 				//总 - 销售
								totalArea = totalArea.add(this.formatBigDecimal(pvo.getConstructionArea2())); 				//总 - 自持
	
								saleArea = saleArea.add(this.formatBigDecimal(pvo.getConstructionArea1()));						//销售
								operateArea = operateArea.add( this.formatBigDecimal(pvo.getConstructionArea2()));					//自持
							}
							if (pvo.getProductType() != null && pvo.isParking()) {
								parkingSum1 += pvo.getParkingSum1();
								parkingSum2 += pvo.getParkingSum2();
							}
						}
						// With no product, every matching non-parking row adds its areas whatever
						// its product type, and parking spaces are not summed at all.
						if (product == null && !("zjzmj".equals(pvo.getCodeStr()))&& !("jsydmj".equals(pvo.getCodeStr()))&& !pvo.isParking()) {
							totalArea = totalArea.add(this.formatBigDecimal(pvo.getConstructionArea1())); 				//总 - 销售
							totalArea = totalArea.add(this.formatBigDecimal(pvo.getConstructionArea2())); 				//总 - 自持
							saleArea = saleArea.add(this.formatBigDecimal(pvo.getConstructionArea1()));						//销售
							operateArea = operateArea.add( this.formatBigDecimal(pvo.getConstructionArea2()));					//自持
						}
						
					} else {
						// Without product schemes the same per-product rules hold, minus the
						// codeStr exclusions.
						if (product != null && pvo.getProductId() != null && pvo.getProductId().equals(product.getOid())) {
							if (pvo.getProductType() != null && !pvo.isParking()) {
								totalArea = totalArea.add(this.formatBigDecimal(pvo.getConstructionArea1())); 				//总 - 销售
								totalArea = totalArea.add(this.formatBigDecimal(pvo.getConstructionArea2())); 				//总 - 自持
	
								saleArea = saleArea.add(this.formatBigDecimal(pvo.getConstructionArea1()));						//销售
								operateArea = operateArea.add( this.formatBigDecimal(pvo.getConstructionArea2()));					//自持
							}
							if (pvo.getProductType() != null && pvo.isParking()) {
								parkingSum1 += pvo.getParkingSum1();
								parkingSum2 += pvo.getParkingSum2();
							}
						}
						if (product == null && !pvo.isParking()) {
							totalArea = totalArea.add(this.formatBigDecimal(pvo.getConstructionArea1())); 				//总 - 销售
							totalArea = totalArea.add(this.formatBigDecimal(pvo.getConstructionArea2())); 				//总 - 自持
							saleArea = saleArea.add(this.formatBigDecimal(pvo.getConstructionArea1()));						//销售
							operateArea = operateArea.add( this.formatBigDecimal(pvo.getConstructionArea2()));					//自持
						}
					}
				}
			}
		}
		// Example: matching rows with areas (100, null) and (50, 30) give totalArea 180, saleArea
		// 150, operateArea 30; the parking sums are stored as Integer.
		map.put("totalArea", totalArea);
		map.put("saleArea", saleArea);
		map.put("operateArea", operateArea);
		map.put("parkingSum1", parkingSum1);
		map.put("parkingSum2", parkingSum2);
		
		return map;
	}
	

	
	/**
	 * 取得“产品指标" - 占地面积(总)
	 * 
	 * @param vo
	 *            主VO
	 * @param product 产品
	 * @param stage 分期
	 * @return 
	 * @throws BfpException
	 */
	public Map getProductIndexTotalLandArea(MeasureSchemeVO vo, ProductSchemeVO product, int stage) throws BfpException{
		// Same basic-parameter precondition and stage-0 rule as the build-area getter.
		BasicParaVO basic = getBasicPara(vo);			// 取得分期出让期数
		//只有一期时，分期0按第一期计算
		int stages = (basic.getStages());
		if(stages==1&&stage==0){
			stage=1;
		}
		Collection c = vo.getProductIndex();
		BigDecimal totalArea = BigDecimal.ZERO;			// 总面积
		BigDecimal saleArea = BigDecimal.ZERO;			// 销售
		BigDecimal operateArea =BigDecimal.ZERO ;			// 自持
		int parkingSum1 = 0; 					//车位 - 销售
		int parkingSum2 = 0; 					//车位 - 自持
		Map map = new HashMap();
		if (c != null && !c.isEmpty()) {
			Iterator it = c.iterator();
			while (it.hasNext()) {
				ProductIndexVO pvo = (ProductIndexVO) it.next();								
				// Land area uses floor areas and, unlike build area, applies no parking or codeStr
				// filter and no separate branch for product schemes.
				if (pvo.getStage() == stage && pvo.getCode().equals("10")) {	
					// 按产品测算条件下的"产品指标"子表占地面积数据
					if (product != null && pvo.getProductId() != null && pvo.getProductId().equals(product.getOid())) {
						totalArea = totalArea.add(this.formatBigDecimal(pvo.getFloorArea1()));
						totalArea = totalArea.add(this.formatBigDecimal(pvo.getFloorArea2())); 
						
						saleArea = saleArea.add(this.formatBigDecimal(pvo.getFloorArea1()));				//销售
						operateArea = operateArea.add(this.formatBigDecimal(pvo.getFloorArea2()));			//自持
						
						// Parking spaces are added according to the given product's type, not the
						// row's own parking flag, and only when a product is given.
						if(product.getProductType() != null && product.getProductType().isParking()){
							
							parkingSum1 += pvo.getParkingSum1();
							parkingSum2 += pvo.getParkingSum2();
						}
						
					}
					// With no product, all matching rows add floor areas and no parking spaces are
					// counted.
					if (product == null) {
						totalArea = totalArea.add(this.formatBigDecimal(pvo.getFloorArea1()));
						totalArea = totalArea.add(this.formatBigDecimal(pvo.getFloorArea2()));
						
						saleArea = saleArea.add(this.formatBigDecimal(pvo.getFloorArea1()));
						operateArea = operateArea.add(this.formatBigDecimal(pvo.getFloorArea2()));
					}	
				}
			}
		}
		// The result uses the same five keys as the build-area map, so callers can read either map
		// the same way.
		map.put("totalArea", totalArea);
		map.put("saleArea", saleArea);
		map.put("operateArea", operateArea);
		map.put("parkingSum1", parkingSum1);
		map.put("parkingSum2", parkingSum2);
		
		return map;
	
	}
	
	/**
	 * 取得“产品指标" -建筑面积(销售)
	 * 
	 * @param vo
	 *            主VO
	 * @param product 产品
	 * @param stage 分期
	 * @return 建筑面积(销售)
	 * @throws BfpException
	 */
	public BigDecimal getProductIndexTotalSaleBuildArea(MeasureSchemeVO vo, ProductSchemeVO product, int stage) throws BfpException {
		// Same precondition and stage-0 rule as the other build-area getters; only
		// constructionArea1, the sale column, is summed.
		BasicParaVO basic = getBasicPara(vo);			// 取得分期出让期数
		//只有一期时，分期0按第一期计算
		int stages = (basic.getStages());
		if(stages==1&&stage==0){
			stage=1;
		}
		Collection c = vo.getProductIndex();
		BigDecimal totalArea = BigDecimal.ZERO;
		if (c != null && !c.isEmpty()) {
			Iterator it = c.iterator();
			while (it.hasNext()) {
				ProductIndexVO pvo = (ProductIndexVO) it.next();								
				if (pvo.getStage() == stage && pvo.getCode().equals("10")) {	
					// 按产品测算条件下的"产品指标"子表建筑面积数据
					if (vo.getProductScheme() != null && !vo.getProductScheme().isEmpty()) {
						// pvo.getProductId() is checked for null before it is compared, so a row
						// with no product id is skipped when a product is given.
						if (product != null && pvo != null && pvo.getProductId() != null && pvo.getProductId().equals(product.getOid())&& !("zjzmj".equals(pvo.getCodeStr()))&& !("jsydmj".equals(pvo.getCodeStr()))&& !pvo.isParking()) {
							// The filters match the build-area map's sale figure: same product,
							// not parking, and neither excluded codeStr.
							totalArea = totalArea.add(this.formatBigDecimal(pvo.getConstructionArea1()));
						
						}
						if (product == null&& !("zjzmj".equals(pvo.getCodeStr()))&& !("jsydmj".equals(pvo.getCodeStr()))&& !pvo.isParking()) {
							totalArea = totalArea.add(this.formatBigDecimal(pvo.getConstructionArea1()));		
			
						}
					} else {
						// Without product schemes only the parking filter remains, so "zjzmj" and
						// "jsydmj" rows count here.
						if (product != null && pvo != null && pvo.getProductId() != null && pvo.getProductId().equals(product.getOid())&& !pvo.isParking()) {
							totalArea = totalArea.add(this.formatBigDecimal(pvo.getConstructionArea1()));
							}
						if (product == null &&!pvo.isParking()) {
							totalArea = totalArea.add(this.formatBigDecimal(pvo.getConstructionArea1()));
						}
					}		
				}
			}
		}
		return totalArea;
	}
	
	/**
	 * 取得“产品指标" -建筑面积(自持)
	 * 
	 * @param vo
	 *            主VO
	 * @param product 产品
	 * @param stage 分期
	 * @return 建筑面积(自持)
	 * @throws BfpException 
	 */
	public BigDecimal getProductIndexTotalOperateBuildArea(MeasureSchemeVO vo, ProductSchemeVO product, int stage) throws BfpException {
		// Same filters as the sale-area version, but the self-held column constructionArea2 is
		// summed.
		BasicParaVO basic = getBasicPara(vo);			// 取得分期出让期数
		//只有一期时，分期0按第一期计算
		int stages = (basic.getStages());
		if(stages==1&&stage==0){
			stage=1;
		}
		Collection c = vo.getProductIndex();
		BigDecimal totalArea = BigDecimal.ZERO;
		if (c != null && !c.isEmpty()) {
			Iterator it = c.iterator();
			while (it.hasNext()) {
				ProductIndexVO pvo = (ProductIndexVO) it.next();		
				if (pvo.getStage() == stage && pvo.getCode().equals("10")) {								
					// 按产品测算条件下的"产品指标"子表建筑面积数据
					if (vo.getProductScheme() != null && !vo.getProductScheme().isEmpty()) {
						// With product schemes, rows of the given product that are parking or
						// carry either excluded codeStr add nothing.
						if (product != null && pvo != null && pvo.getProductId() != null && pvo.getProductId().equals(product.getOid())&& !("zjzmj".equals(pvo.getCodeStr()))&& !("jsydmj".equals(pvo.getCodeStr()))&& !pvo.isParking()) {
							totalArea = totalArea.add(this.formatBigDecimal(pvo.getConstructionArea2()));
						}
						if (product == null&& !("zjzmj".equals(pvo.getCodeStr()))&& !("jsydmj".equals(pvo.getCodeStr()))&& !pvo.isParking()) {
							totalArea = totalArea.add(this.formatBigDecimal(pvo.getConstructionArea2()));
						}
					} else {
						// Without product schemes, self-held area here leaves out parking rows,
						// as the sale-area version does.
						if (product != null && pvo != null && pvo.getProductId() != null && pvo.getProductId().equals(product.getOid()) && !pvo.isParking()) {
							totalArea = totalArea.add(this.formatBigDecimal(pvo.getConstructionArea2()));
						}
						if (product == null && !pvo.isParking()) {
							totalArea = totalArea.add(this.formatBigDecimal(pvo.getConstructionArea2()));
						}
					}		
				}
			}
		}
		return totalArea;
	}
	
	/**
	 * 取得“产品指标" -占地面积(自持)
	 * 
	 * @param vo
	 *            主VO
	 * @param product 产品
	 * @param stage 分期
	 * @return 占地面积(自持)
	 * @throws BfpException 
	 */
	public BigDecimal getProductIndexTotalOperateLandArea(MeasureSchemeVO vo, ProductSchemeVO product, int stage) throws BfpException{
		// Sums the self-held floor area floorArea2; parking rows count too, since no parking
		// filter applies.
		BasicParaVO basic = getBasicPara(vo);			// 取得分期出让期数
		//只有一期时，分期0按第一期计算
		int stages = (basic.getStages());
		if(stages==1&&stage==0){
			stage=1;
		}
		Collection c = vo.getProductIndex();
		BigDecimal totalArea = BigDecimal.ZERO;
		if (c != null && !c.isEmpty()) {
			Iterator it = c.iterator();
			while (it.hasNext()) {
				ProductIndexVO pvo = (ProductIndexVO) it.next();		
				if (pvo.getStage() == stage && pvo.getCode().equals("10")) {								
					// 按产品测算条件下的"产品指标"子表占地面积数据
					if (product != null && pvo != null && pvo.getProductId() != null && pvo.getProductId().equals(product.getOid())) {
						totalArea = totalArea.add(this.formatBigDecimal(pvo.getFloorArea2()));
					}
					if (product == null) {
						totalArea = totalArea.add(this.formatBigDecimal(pvo.getFloorArea2()));
					}
				}
			}
		}
		return totalArea;
	}
	
	/**
	 * 取得“产品指标" -占地面积(销售)
	 * 
	 * @param vo
	 *            主VO
	 * @param product 产品
	 * @param stage 分期
	 * @return 
	 * @throws BfpException 
	 */
	public BigDecimal getProductIndexTotalSaleLandArea(MeasureSchemeVO vo, ProductSchemeVO product, int stage) throws BfpException{
		// Like the other area getters, this one maps stage 0 to stage 1 for single-stage
		// schemes, but it does not need basic parameters.
		//只有一期时，分期0按第一期计算
		if(stages(vo)==1&&stage==0){
			stage=1;
		}
		// With no basic parameters stages(vo) is -1, so stage 0 stays 0 here instead of failing.
		Collection c = vo.getProductIndex();
		BigDecimal totalArea = BigDecimal.ZERO;
		if (c != null && !c.isEmpty()) {
			Iterator it = c.iterator();
			while (it.hasNext()) {
				ProductIndexVO pvo = (ProductIndexVO) it.next();		
				if (pvo.getStage() == stage && pvo.getCode().equals("10")) {								
					// 按产品测算条件下的"产品指标"子表占地面积数据
					if (product != null && pvo != null && pvo.getProductId() != null && pvo.getProductId().equals(product.getOid())) {
						// Sums the sale floor area floorArea1 with the same row filter as the
						// self-held version.
						totalArea = totalArea.add(this.formatBigDecimal(pvo.getFloorArea1()));
					}
					if (product == null) {
						totalArea = totalArea.add(this.formatBigDecimal(pvo.getFloorArea1()));
					}
				}
			}
		}
		return totalArea;
	}

	/**
	 * 格式化BigDecimal
	 * 
	 * @param bd
	 *            BigDecimal
	 * @return BigDecimal
	 */
	public BigDecimal formatBigDecimal(BigDecimal bd) {
		// Lets every sum treat a missing area as zero; a non-null value is returned as it is.
		if (bd == null) {
			return BigDecimal.ZERO;
		}
		return bd;
	}
	
	/**
	 * 取得“产品指标" -根据分期统计分期建筑面积列表
	 * 
	 * @param vo
	 *            主VO
	 * @return 分期List分期建筑面积总表
	 * @throws BfpException
	 */
	public List getProductIndexBuildAreaByStage(MeasureSchemeVO vo) throws BfpException {
		// Groups code "10" rows into one map per stage, each with keys stage, saleBuildArea,
		// operateBuildArea and totalArea; the list order follows the first appearance of each
		// stage.
		Collection c = vo.getProductIndex(); 		// 取得"产品指标"子表集合
		BigDecimal saleBuildArea = BigDecimal.ZERO; 						// 销售
		BigDecimal operateBuildArea = BigDecimal.ZERO; 						// 自持
		BigDecimal totalArea = BigDecimal.ZERO; 						// 总
		List l = new ArrayList();
		// 如果"产品指标"子表有数据
		if (c != null && !c.isEmpty()) {
			Iterator it = c.iterator();
			while (it.hasNext()) {
				ProductIndexVO pvo = (ProductIndexVO) it.next();
				// No parking or codeStr filter applies here, so every code "10" row counts toward
				// its stage.
				if (pvo.getCode().equals("10")) {
					// 如果分期列表的数据不为空
					if (l != null && !l.isEmpty()) {
						// The map for this stage is found through CollectionUtils with a
						// "stage==n" expression built from the row's stage.
						if (CollectionUtils.contains(l, "stage==" + pvo.getStage())) {
							Map map = (Map) CollectionUtils.fetchFirst(l,
									"stage==" + pvo.getStage());
							saleBuildArea =pvo.getConstructionArea1();
							operateBuildArea = pvo.getConstructionArea2();
							// The two scratch variables hold only the current row's values; totals
							// live in the map. Example: rows stage 1 (100, 20), stage 2 (80,
							// null), stage 1 (50, 30) give stage 1 sale 150, operate 50, total 200
							// and stage 2 sale 80, operate 0, total 80.
							totalArea = this.formatBigDecimal(saleBuildArea).add(this.formatBigDecimal(operateBuildArea));
							
							map.put("saleBuildArea", this.formatBigDecimal(saleBuildArea).add(this.formatBigDecimal((BigDecimal) map.get("saleBuildArea"))));
							map.put("operateBuildArea", this.formatBigDecimal(operateBuildArea).add(this.formatBigDecimal((BigDecimal) map.get("operateBuildArea"))));
							map.put("totalArea", totalArea.add(this.formatBigDecimal((BigDecimal) map.get("totalArea"))));

						} else {
							Map map = new HashMap();
							map.put("stage", pvo.getStage());
							
							saleBuildArea = pvo.getConstructionArea1();	
							operateBuildArea = pvo.getConstructionArea2();	
							map.put("saleBuildArea", this.formatBigDecimal(saleBuildArea));
							map.put("operateBuildArea", this.formatBigDecimal(operateBuildArea));
							map.put("totalArea", this.formatBigDecimal(saleBuildArea).add(this.formatBigDecimal(operateBuildArea)));
							
							l.add(map);
						}
						// 如果分期列表的数据为空
					} else {
						// The first row always starts the list; this branch builds the map the
						// same way as the new-stage branch.
						Map map = new HashMap();
						map.put("stage", pvo.getStage());
						
						saleBuildArea = pvo.getConstructionArea1();	
						operateBuildArea = pvo.getConstructionArea2();	
						map.put("saleBuildArea", this.formatBigDecimal(saleBuildArea));
						map.put("operateBuildArea", this.formatBigDecimal(operateBuildArea));
						map.put("totalArea", this.formatBigDecimal(saleBuildArea).add(this.formatBigDecimal(operateBuildArea)));
						
						l.add(map);
					}
				}

			}
			// An empty list, never null, comes back when there are no rows.
			return l;
		}
		return l;
	}
		
	/**
	 * 取得开发周期
	 * 
	 * @param vo MeasureSchemeVO
	 * @return 开发周期List<String>, eg: { "2013","2014","2015","2016","2017" }
	 * @throws BfpException
	 * @see {@link MeasureSchemeUtils.cycle(MeasureSchemeVO)}
	 * @see {@link MeasureSchemeUtils.cycleUnit(MeasureSchemeVO)}
	 * @see {@link MeasureSchemeUtils.beginningPeriod(MeasureSchemeVO)}
	 */
	public static List<String> getDevelopCycle(MeasureSchemeVO vo) throws BfpException {
		// Reads cycle, unit and start through the shared instance. Example: cycle 3, unit 1, start
		// "2015" give "2015", "2016", "2017".
		MeasureSchemeUtils utils = MeasureSchemeUtils.getInstance();
		
		// 取得开发周期/收益期
		int cycle = utils.cycle(vo);
		
		// 取得开发周期/收益期单位(年/季度/月)
		short cycleType = utils.cycleUnit(vo);
		
		// 取得开发周期/收益期起始期间
		String beginningPeriod = utils.beginningPeriod(vo);
		return getCycleLabels(cycle, cycleType, beginningPeriod);
	}
	
	/**
	 * 取得开发周期 - 合并同期
	 * 
	 * @param vo MeasureSchemeVO
	 * @return 开发周期List<String>, eg: { "2013","2014","2015","2016","2017" }
	 * @throws BfpException
	 * @see {@link MeasureSchemeUtils.cycle(MeasureSchemeVO)}
	 * @see {@link MeasureSchemeUtils.cycleUnit(MeasureSchemeVO)}
	 * @see {@link MeasureSchemeUtils.beginningPeriod(MeasureSchemeVO)}
	 */
	public static List<String> getDevelopCycleSumYear(MeasureSchemeVO vo) throws BfpException {
		// Same inputs, but quarter and month labels are folded to distinct years. Example: 4
		// quarters from "2015Q4" give 2015Q4 to 2016Q3, folded to "2015", "2016".
		MeasureSchemeUtils utils = MeasureSchemeUtils.getInstance();
		
		// 取得开发周期/收益期
		int cycle = utils.cycle(vo);
		
		// 取得开发周期/收益期单位(年/季度/月)
		short cycleType = utils.cycleUnit(vo);
		
		// 取得开发周期/收益期起始期间
		String beginningPeriod = utils.beginningPeriod(vo);
		return getCycleLabels(cycle, cycleType, beginningPeriod, true);
	}
	
	/**
	 * 取得运营周期
	 * 
	 * @param vo MeasureSchemeVO
	 * @return 运营周期List<String>, eg: { "2011","2012" }
	 * @throws BfpException
	 * @see {@link MeasureSchemeUtils.getCycleLabels(int cycle, short cycleType, String startPeriod)}
	 */
	public static List<String> getOperationCycle(MeasureSchemeVO vo) throws BfpException {
		// The returned instance is not used; the call only makes sure the shared instance exists.
		MeasureSchemeUtils.getInstance();
		
		if (vo != null && vo.getOperationPara() != null) {
			int cycle;
			int begin;
			int end; 
			int minbegin = -1;
			int maxend = -1;
			// Spans every operation row with a positive start year and cycle. Example: rows (2018,
			// 3) and (2016, 2) end in 2020 and 2017, so the span is 2016 to 2020, cycle 5.
			for (Iterator it = vo.getOperationPara().iterator(); it.hasNext();) {
				OperationParaVO para = (OperationParaVO) it.next();
				begin = NumberUtils.getInt(para.getBeginningYear());	// 起始期间
				cycle = para.getOperationCycle();								// 持续期
				
				if (begin > 0 && cycle > 0) {
					// -1 marks "not yet set", so the first qualifying row seeds both the smallest
					// start and the largest end.
					if (minbegin < 0) {
						minbegin = begin;
					}
					minbegin = begin < minbegin ? begin : minbegin;
					
					// The end year is inclusive: a start of 2018 with a cycle of 3 ends in 2020.
					end = begin + cycle - 1;
					if (maxend < 0) {
						maxend = end;
					}
					maxend = end > maxend ?  end : maxend;
				}
			}
			
			// If no row qualifies both bounds stay -1, giving cycle 1 and start "-1", which fails
			// the four-digit year pattern in getCycleLabels, so an empty list comes back.
			cycle = maxend - minbegin + 1;
			String  beginningPeriod = String.valueOf(minbegin);
			// 按年生成
			return getCycleLabels(cycle, (short) 1, beginningPeriod);
		}
		
		// Null is returned when vo or its operation rows are missing; getCycle accepts that.
		return null;
	}
	
	/**
	 * 取得开发周期/收益期 - 合并同期
	 * 
	 * @param vo MeasureSchemeVO
	 * @return 开发周期List<String>, eg: { "2011","2012","2013","2014","2015" }
	 * @throws BfpException
	 * @see {@link MeasureSchemeUtils.getOperationCycle(MeasureSchemeVO)}
	 * @see {@link MeasureSchemeUtils.getDevelopCycleSumYear(MeasureSchemeVO)}
	 */
	public static List<String> getCycle(MeasureSchemeVO vo) throws BfpException {
		// Both sources give year labels here: the development cycle is folded to years and the
		// operation cycle is yearly.
		List<String> labels = new ArrayList<String>();
		
		// 开发周期
		List<String> labels1 = MeasureSchemeUtils.getDevelopCycleSumYear(vo);
		
		// 运营周期
		List<String> labels2 = MeasureSchemeUtils.getOperationCycle(vo);
		
		if (labels1 != null) {
			labels.addAll(labels1);
		}
		
		if (labels2 != null) {
			labels.addAll(labels2);
		}
		
		// 边界
		String min = (String) CollectionUtils.fetchMin(labels);
		String max = (String) CollectionUtils.fetchMax(labels);
		
		//范围
		if (min != null && max != null) {
			// Integer.valueOf needs the bounds to be plain numbers, which year labels are.
			int start = Integer.valueOf(min);
			int end = Integer.valueOf(max);
			
			// The list is rebuilt as every year from min to max, filling gaps. Example:
			// development 2015 to 2017 and operation 2020 to 2021 give 2015 through 2021.
			labels.clear();
			for (int i = start; i <= end; i++) {
				labels.add(String.valueOf(i));
			}
			return labels;
		}
		
		// An empty list is returned when neither source gives labels.
		return labels;
	}
	
	/**
	 * 产生年度或季度Label
	 * 
	 * @param cycle 周期
	 * @param cycleType 周期单位 1:年 2:季度 3:月
	 * @param startPeriod 起始期间label; e.g.type=Q, label=2015Q4
	 * @return Label
	 * @throws BfpException
	 * @see {@link MeasureSchemeUtils.getCycleLabels(int cycle, short cycleType, String startPeriod, boolean combineSameYear)}
	 */
	public static List<String> getCycleLabels(int cycle, short cycleType, String startPeriod) throws BfpException {
		return getCycleLabels(cycle, cycleType, startPeriod, false);
	}
	
	/**
	 * 产生年度或季度Label
	 * 
	 * @param cycle 周期
	 * @param cycleType 周期单位 1:年 2:季度 3:月
	 * @param startPeriod 起始期间label; e.g.type=Q, label=2015Q4
	 * @param combineSameYear 合并同期
	 * @return Label
	 * @throws BfpException
	 */
	public static List<String> getCycleLabels(int cycle, short cycleType, String startPeriod, boolean combineSameYear) throws BfpException {
		List<String> labels = new ArrayList<String>();
		Set<String> yearset = new HashSet<String>();
		
		// 起始期间
		if (!StringUtils.isEmpty(startPeriod)) {
			int startY, startQ;
			switch (cycleType) {
				case 1:
					// Yearly labels need a bare four-digit start; a cycle of zero or less adds
					// none.
					if (StringUtils.test(startPeriod, "^\\d{4}$")) {					// e.g."2015"
						startY = Integer.valueOf(startPeriod);
						for (int i = 0; i < cycle; i++) {
							String label = String.valueOf(startY + i);
							labels.add(label);
						}
					}
					break;
				case 2:
					// The start must be four digits, then one or more non-digits, then digits.
					if (StringUtils.test(startPeriod, "^\\d{4}[^\\d]+\\d+$")) {	// e.g."2015Q4"
						
						// 起始年
						startY = Integer.valueOf(startPeriod.substring(0, 4));
						
						// 起始季度
						startPeriod = startPeriod.substring(4, startPeriod.length());
						// The non-digit prefix is kept from the input, so a start of "2015Q4"
						// gives labels using "Q".
						String prefix = StringUtils.fetchString(startPeriod, "^[^\\d]+");
						startQ = Integer.valueOf(startPeriod.substring(prefix.length()));
						
						// clear() drops the current date and time so only the year and month set
						// below count.
						Calendar c = Calendar.getInstance();
							c.clear();
							c.set(Calendar.YEAR, startY);
							// The month is set one quarter before the start because the loop adds
							// three months before reading. Example: quarter 4 sets month 6, which
							// becomes 9 after the add, season (9/3)+1 = 4, label "2015Q4"; the
							// next step gives "2016Q1". Quarter 1 sets month -3, which the default
							// lenient Calendar rolls into the previous year.
							c.set(Calendar.MONTH, (startQ - 2) * 3);
						for (int i = 0; i < cycle; i++) {
							c.add(Calendar.MONTH, 3);
							
							int year = c.get(Calendar.YEAR);
							int month = c.get(Calendar.MONTH);
							int season = (month / 3) + 1;

							String label = year + prefix + season;
							labels.add(label);
							
							if (combineSameYear) {
								yearset.add(String.valueOf(year));
							}
						}
					}
					
					break;
				case 3:
					// The start must be four year digits followed by month digits, as in "201512".
					if (StringUtils.test(startPeriod, "^\\d{4}\\d+$")) {	// e.g."201512"
						
						// 起始年
						startY = Integer.valueOf(startPeriod.substring(0, 4));
						
						// 起始月
						startQ = Integer.valueOf(startPeriod.substring(4));
										
						Calendar c = Calendar.getInstance();
						c.clear();
						c.set(Calendar.YEAR, startY);
						// Calendar months are zero-based, so month m is index m-1; one more is
						// taken off because the loop adds a month first. Example: "201512" sets
						// index 10, the add gives 11, and the label is "2015" + "12".
						c.set(Calendar.MONTH, startQ - 2);
						for (int i = 0; i < cycle; i++) {
							c.add(Calendar.MONTH, 1);
							
							int year = c.get(Calendar.YEAR);
							int month = c.get(Calendar.MONTH);
							
							// Months are padded to two digits, so a start of "20153" gives
							// "201503" as its first label.
							String label = String.valueOf(year + String.format("%02d", month + 1));
							labels.add(label);
							
							if (combineSameYear) {
								yearset.add(String.valueOf(year));
							}
						}
					}
					break;
			}
		}
		
		// The set is only filled for quarter and month units, so yearly labels are never replaced
		// here; otherwise the labels become the sorted distinct years.
		if (combineSameYear && yearset.size() > 0) {
			labels.clear();
			labels.addAll(yearset);
			CollectionUtils.sort(labels);
		}
		
		return labels;
	}
	
	/**
	 * 投资Para
	 */
	private volatile Map investPara = null;
	
	/**
	 * 取得投资测算部分属性名称
	 * @param flag 类型
	 * @param name 列名称
	 * @return 属性名称, null表示不存在
	 */
	public String getInvestParaProperty(short flag, String name) {
		// Built once on first use: flags 1, 2 and 3 each map Chinese column names to property
		// names.
		if (investPara == null) {
			// The table is filled in a local map and assigned to the volatile field only when
			// complete, so a reader that sees the field non-null also sees all three tables.
			Map investPara = new HashMap();
			
			Map map;
			/** 回款分配 */
			map = new HashMap();
			map.put("可纳入土地成本金额", "landCostAmount"); 
			map.put("项目溢价", "premium");						
			map.put("开发年度", "developmentCycle");
			map.put("增值税率", "addedTax");
			map.put("开发成本进项税", "inputTax");
			map.put("财务利息", "financialInterest");
			map.put("一级开发收入占成本比例", "a_LevelofPercentageOfCosts");
			map.put("资本金", "capital");
			map.put("股东借款", "shareholderLoan");
			investPara.put(1, map);
			
			/** 投资建议 */
			map = new HashMap();
			map.put("可纳入土地成本金额", "landCostAmount");
			map.put("项目溢价", "premium");
			map.put("开发年度", "developmentCycle");
			map.put("增值税率", "addedTax");
			map.put("土地增值税率", "landAddedTax");
			map.put("土增税速算扣除系数", "landQuickFactor");
			map.put("开发成本进项税", "inputTax");
			map.put("财务利息", "financialInterest");
			map.put("资本金", "capital");
			map.put("股东借款", "shareholderLoan");
			map.put("自持总开发成本", "selfHoldingTotalCost");
			investPara.put(2, map);
			
			/** 投资建议(多表) */
			map = new HashMap();
			map.put("运营年度", "operationCycle");
			map.put("增值税率", "addedTax");
			map.put("自持总开发成本", "selfHoldingTotalCost");
			map.put("运营成本进项税", "operatingCostEntryTax");
			map.put("财务利息", "financialInterest");
			map.put("房产折旧残值率", "residualValue");
			investPara.put(3, map);
			this.investPara = investPara;
		}
		
		// The flag is widened to int because the keys were boxed as Integer; a Short key would
		// never equal them. Example: flag 2 with "土地增值税率" gives "landAddedTax"; an unknown flag or
		// name gives null.
		Map map = (Map) investPara.get((int) flag);
        return map == null ? null : (String) map.get(name);
	}
	
	 /**
     *   结果导出模板数据存储     
     * @param  session 容器
     * @param  property 属性
     * @param  values 值
     * @throws BfpException
     */
    public static void putExportTemplate(Map session, String property, Object values) throws BfpException {        
    	// All export data sits in one map under this session key, created on first use; storing
    	// the same property again overwrites the earlier value.
    	Map exportInfo = (Map) session.get("measureSchemeExportTemplate");   		
    	if (exportInfo == null) {
    		exportInfo = new HashMap();
    		session.put("measureSchemeExportTemplate", exportInfo);
    	}    	
    	
    	exportInfo.put(property, values);   	
    }    
    
    /**
     * 取得 结果导出模板数据
     * @param session 容器
     * @param property 属性名
     * @return
     * @throws BfpException
     */
    public static Object getExportTemplate(Map session, String property) throws BfpException {
        // Null is returned when nothing has been stored in this session yet, as well as for an
        // unknown property.
        Map exportInfo = (Map) session.get("measureSchemeExportTemplate");
        if (exportInfo == null) {
            return null;
        }
        
        return exportInfo.get(property);
    }    	

}
