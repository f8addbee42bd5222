/*
 * Serves investment parameter values to calculation code through one lazily created shared
 * instance. The constructor fetches the investmentParaDomain bean and binds it to the login number
 * current at that moment. Every accessor reloads the single parameter record through
 * getInvestmentPara on each call, with no caching between calls. It then returns the matching
 * field, or a hard-coded default when no record is found. landAddedTaxPreParaVO(ProductTypeVO)
 * builds on the collection accessor to pick the prepayment row for one product type, falling back
 * to a fresh row with ratio 2.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.investmentmanagement.dg_investment.vo.ProductTypeVO;
import org.evlaren.investmentmanagement.investmentanalyze.domain.InvestmentParaDomain;
import org.evlaren.investmentmanagement.investmentanalyze.vo.InvestmentParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.LandAddedTaxParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.LandAddedTaxPreParaVO;

public class InvestmentParaUtils {
	/**
	 * Created on the first getInstance call and shared by every caller afterwards.
	 */
	private static InvestmentParaUtils investmentParaUtils = null;
	
	
	private InvestmentParaDomain InvestmentParaDomain = null;
	private Map<String,InvestmentParaVO> settingsMap  = null;
	private BigDecimal addedTaxl;
	private boolean isRepayment;
	
	public static InvestmentParaUtils getInstance() {
		if (investmentParaUtils == null) {
			investmentParaUtils = new InvestmentParaUtils();
		}
		return investmentParaUtils;
	}
	
	/**
	 * The login number is read from ServiceContext only once, here. Later calls keep using it
	 * unless setLoginNo replaces it.
	 */
	private InvestmentParaUtils () {
		InvestmentParaDomain = (org.evlaren.investmentmanagement.investmentanalyze.domain.InvestmentParaDomain)BeanFactoryUtil._singleton().getBean("investmentParaDomain");
		String loginNo = ServiceContext._singleton().getLogInNo();
		InvestmentParaDomain.setLoginNo(loginNo);
		settingsMap  = new HashMap<String,InvestmentParaVO>();
	}

	/**
	 * Changes the login used by the shared domain object, and so affects every holder of the
	 * instance.
	 */
	public void setLoginNo(String loginNo) {
		InvestmentParaDomain.setLoginNo(loginNo);
	}

	
	/**
	 * Each call goes to the domain, passing null as the argument, so a changed record is seen on
	 * the next call.
	 */
	public InvestmentParaVO getInvestmentPara() throws BfpException {
		
			InvestmentParaVO settings = InvestmentParaDomain.findInvestmentParaSingl(null);
		return settings;
		
	}
	
	/**
	 * 契税
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal deedTax() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		// Pattern shared by the accessors: a null record yields the literal default, here 3;
		// otherwise the stored field is returned as is.
		if (settings == null) return new BigDecimal("3");
		return settings.getDeedTax();
	}
	
	/**
	 * 流转税费
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal addedTax() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		if (settings == null) return new BigDecimal("11");
		return settings.getAddedTax();
	}
	
	/**
	 * 增值税费
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal addedTaxl() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		if (settings == null) return new BigDecimal("5");
		return settings.getAddedTaxl();
	}
	
	/**
	 * 流转税费预提
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal addedTaxPrepay() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		if (settings == null) return new BigDecimal("3");
		return settings.getAddedTaxPrepay();
	}
	
	/**
	 *  流转税费附加
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal addedTaxAdded() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		if (settings == null) return new BigDecimal("6");
		return settings.getAddedTaxAdded();
	}

	
	/**
	 * 土地增值税费预提
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal landAddedTaxPrepay() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		if (settings == null) return new BigDecimal("2");
		return settings.getLandAddedTaxPrepay();
	}
	
	/**
	 * 房产税
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal propertyTax() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		if (settings == null) return new BigDecimal("12");
		return settings.getPropertyTax();
	}
	
	/**
	 * 所得税率
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal incomeTax() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		if (settings == null) return new BigDecimal("25");
		return settings.getIncomeTax();
	}
	
	/**
	 * 所得税预提率
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal incomeTaxPrepay() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		if (settings == null) return new BigDecimal("3.75");
		return settings.getIncomeTaxPrepay();
	}
	
	/**
	 * 所得税预提方式
	 * @return
	 * @throws BfpException
	 */
	public short incomeTaxPreType() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		// With no record the prepayment type defaults to 1.
		if (settings == null) return 1;
		return settings.getIncomeTaxPreType();
	}
	

	/**
	 * 残值
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal residualValue() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		// With no record the residual value is zero.
		if (settings == null) return BigDecimal.ZERO;
		return settings.getResidualValue();
	}
	
	/**
	 * 股东借款
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal shareholderLoan() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		if (settings == null) return new BigDecimal("12.5");
		return settings.getShareholderLoan();
	}

	/**
	 * 银行借款
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal bankLoan() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		if (settings == null) return new BigDecimal("6.15");
		return settings.getBankLoan();
	}
	
	/**
	 * 其他借款
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal ortherLoan() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		if (settings == null) return new BigDecimal("8");
		return settings.getOrtherLoan();
	}
	
	/**
	 * 是否超过偿还期计提
	 * @return
	 * @throws BfpException
	 */
	public boolean isRepayment() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		// With no record this returns false.
		if (settings == null) return false;
		return settings.isIsRepayment();
	}
	
	/**
	 * 基准收益率
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal benchmarkYield() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		if (settings == null) return new BigDecimal("8");
		return settings.getBenchmarkYield();
	}

	/**
	 * 投资收益率VS成本
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal incomeVSCost() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		if (settings == null) return new BigDecimal("115");
		return settings.getIncomeVSCost();
	}

	/**
	 * 土地增值税参数
	 * @return
	 * @throws BfpException
	 */
	public Collection<LandAddedTaxParaVO> landAddedTaxPara() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		// Returns null rather than an empty collection when there is no record, so callers must
		// check for null.
		if (settings == null) return null;
		return settings.getLandAddedTaxPara();
	}
	

	/**
	 * 土地增值税参数
	 * @return
	 * @throws BfpException
	 */
	public Collection<LandAddedTaxPreParaVO> landAddedTaxPreParaVO() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		if (settings == null) return null;
		return settings.getLandAddedTaxPrePara();
	}
	
	/**
	 * Returns the stored prepayment row whose product type oid equals the given one, or a new
	 * unsaved row with ratio 2. The new row is returned when there is no record, no rows, or no
	 * match.
	 */
	public LandAddedTaxPreParaVO landAddedTaxPreParaVO(ProductTypeVO productType) throws BfpException {
		LandAddedTaxPreParaVO line = new LandAddedTaxPreParaVO();
		line.setPrepayRatio(new BigDecimal("2"));

		InvestmentParaVO settings = getInvestmentPara();
		if (settings != null) {
			// This loads the record a second time, through the collection accessor.
			Collection<LandAddedTaxPreParaVO> coll = landAddedTaxPreParaVO();
			if (coll != null && !coll.isEmpty()) {
				Iterator iterator = coll.iterator();
				LandAddedTaxPreParaVO LandAddedTaxPrePara;
				// Skips null rows and rows without a product type, and stops at the first oid
				// match. productType must be non-null once a row with a product type is reached,
				// since its getOid() is called.
				do {
					if (!iterator.hasNext()) {
						return line;
					}
					LandAddedTaxPrePara = (LandAddedTaxPreParaVO) iterator.next();
				} while (LandAddedTaxPrePara == null || LandAddedTaxPrePara.getProductType() == null
						|| !LandAddedTaxPrePara.getProductType().getOid().equals(productType.getOid()));
				// The stored row itself is returned, not a copy.
				line = LandAddedTaxPrePara;
			}
		} 
		return line;
	}
	
	/**
	 * 营业税
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal businessAddedTax() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		if (settings == null) return new BigDecimal("6");
		return settings.getBusinessAddedTax();
	}
	
	/**
	 * 精度
	 * @return
	 * @throws BfpException
	 */
	public int precision() throws BfpException {
		InvestmentParaVO settings = getInvestmentPara();
		// With no record the precision defaults to 2.
		if (settings == null) return 2;
		return settings.getPrecision();
	}
}
