/*
 * Drives the edit screen for the investment parameter record through the GeneralHdMain lifecycle.
 * create asks the ctrl service for the record belonging to the current company. When there is
 * none, it builds a new record seeded with default rates, four land-added-tax bracket rows and
 * prepayment rows built from the product types. Otherwise it appends prepayment rows for product
 * types the record does not yet cover. Both save and create enroll the resulting object and
 * publish it as oprValueObject init data. save and the existing-record path of create also rebuild
 * the edit UI afterwards.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.dg_investment.vo.ProductTypeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.InvestmentParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.LandAddedTaxParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.LandAddedTaxPreParaVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.GeneralHdMain;

public class InvestmentParaMain extends GeneralHdMain implements IInvestmentParaMain{
	
	/**
	 * Names the two detail collections edited with the header, comma separated; they match the
	 * collections filled by setLandAddedTaxPara and setLandAddedTaxPrePara in create.
	 */
	public String getEditDetailProperty() {
		return "landAddedTaxPara,landAddedTaxPrePara";
	}
	
	/**
	 * Adds no behaviour of its own; every action goes straight to the GeneralHdMain handling.
	 */
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		
	}
	
	@SuppressWarnings("unchecked")
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {

		// The object returned by the parent save, not the one passed in, is what gets published,
		// so the screen shows the stored state.
		IBfpValueObject valueObject =  super.save(bfpValueObject);
		
		// Publishing under oprValueObject and enrolling must happen before initEditUI, which
		// rebuilds the screen from that object.
		addInitData("oprValueObject", valueObject);
		enrollOprValueObject(valueObject);
		initEditUI();
		return valueObject;
	}
	
	@SuppressWarnings("unchecked")
	public void create() throws BfpException{
		
//提供默认值		
		List paramList = new ArrayList();
	 	// This single-element list carries the current company and is reused later for the
	 	// findProductType call.
	 	paramList.add(new ServiceParam(getCompany(),CompanyVO.class));	 	
	 	InvestmentParaVO vo = (InvestmentParaVO) InvokeCtrlService("findInvestmentParaSingl",paramList);
	 	
		// A null result means no parameter record exists yet, so a fresh one is created with
		// defaults.
		if ( vo == null) {		
			super.create();
			vo = (InvestmentParaVO)getValueObject();
			
			// The new record is attached to the company flagged as group, not to the current
			// company. At least one such company must exist, otherwise list.get(0) throws
			// IndexOutOfBoundsException.
			String hql = " from CompanyVO vo where vo.group=true";
			List paramList1 = new ArrayList();
			paramList1.add(new ServiceParam(hql,String.class));
			List list = (List)InvokeCtrlService("findbyHql",paramList1);		
			CompanyVO company = (CompanyVO)list.get(0);
		 	vo.setCompany(company);;

			// Default rates seeded into a brand-new record; InvestmentParaUtils has its own
			// fallbacks that apply when no record exists at all.
			vo.setIncomeTaxPreType((short)1);//所得税预提方式
		 	vo.setIsRepayment(true);//是否超过偿还期计提
		 	vo.setDeedTax(new BigDecimal(3));//契税
		 	vo.setAddedTax(new BigDecimal(11));//流转税
		 	vo.setAddedTaxl(new BigDecimal(5));//附加税
		 	vo.setAddedTaxPrepay(new BigDecimal(3));//流转税预提
		 	vo.setBusinessAddedTax(new BigDecimal(6));//营业税
		 	vo.setAddedTaxAdded(new BigDecimal(12));//流转税附加
		 	vo.setPropertyTax(new BigDecimal(12));//房产税
		 	vo.setIncomeTax(new BigDecimal(25));//所得税
		 	vo.setIncomeTaxPrepay(new BigDecimal(3.75));//所得税预提
		 	vo.setShareholderLoan(new BigDecimal(12.5));//股东借款
		 	
		 	vo.setBankLoan(new BigDecimal("6.15"));//银行借款
		 	vo.setOrtherLoan(new BigDecimal(8));//其它借款
		 	vo.setBenchmarkYield(new BigDecimal(8));//基准收益率
		 	vo.setIncomeVSCost(new BigDecimal(115));//投资收益率VS成本
		 	vo.setPrecision(2);
		 	
		 	//土地增值税基础参数
		 	Set taxParas = new HashSet();
		 	LandAddedTaxParaVO taxPara ;
		 	// Builds exactly four bracket rows with indexes 1 to 4. Their tax values rise 30, 40,
		 	// 50, 60 and their quick factors 0, 5, 15, 35; addedTax is 0.5, 1 and 2 for the first
		 	// three rows and zero for the last.
		 	for (int i = 1; i < 5; i++) {
		 		
		 		taxPara = new LandAddedTaxParaVO();	 		
		 		// Each row gets its id from ObjectIdGenerator using the connection for the current
		 		// login.
		 		taxPara.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		 		taxPara.setIndex(i);
		 		taxPara.setOprStatus((short) 1);

		 		taxPara.setCompany(vo.getCompany());	 		
		 		taxPara.setParent(vo);
		 		if (i == 1){
		 			taxPara.setAddedTax(new BigDecimal("0.5"));
		 			taxPara.setTax(new BigDecimal("30"));
		 			taxPara.setQuickFactor(BigDecimal.ZERO);
		 			taxParas.add(taxPara);
		 		}
		 		else if(i == 2) {
		 			taxPara.setAddedTax(new BigDecimal("1"));
		 			taxPara.setTax(new BigDecimal("40"));
		 			taxPara.setQuickFactor(new BigDecimal("5"));
		 			taxParas.add(taxPara);
		 		}
		 	
		 		else if(i == 3) {
		 			taxPara.setAddedTax(new BigDecimal("2"));
		 			taxPara.setTax(new BigDecimal("50"));
		 			taxPara.setQuickFactor(new BigDecimal("15"));
		 			taxParas.add(taxPara);
		 		}
		 		else if(i == 4) {
		 			taxPara.setAddedTax(BigDecimal.ZERO);
		 			taxPara.setTax(new BigDecimal("60"));
		 			taxPara.setQuickFactor(new BigDecimal("35"));
		 			taxParas.add(taxPara);
		 		}	 
		 	}	
		 	// The brackets are stored as the record's landAddedTaxPara, one of the detail
		 	// properties named in getEditDetailProperty.
		 	vo.setLandAddedTaxPara(taxParas);
		 	

			 // Product types are fetched with the same company parameter list used for the record
			 // lookup.
			 List productTypeList = (List)InvokeCtrlService("findProductType",paramList); //项目类型
			 	
			 if(!productTypeList.isEmpty() && productTypeList.size() != 0){
				 	Set newProductType = new HashSet();
				 	
				 	int index = 1;
					for (int i = 0; i < productTypeList.size(); i++) {
						ProductTypeVO productType = (ProductTypeVO) productTypeList.get(i);
						if (!list.contains(productType.getOid())){
							LandAddedTaxPreParaVO linePara = new LandAddedTaxPreParaVO();
							linePara.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
							// index starts at 1 and is advanced only when a row is added, so the
							// indexes stay contiguous.
							linePara.setIndex(index);
							linePara.setProductType(productType);
							// Every new prepayment row defaults to a ratio of 2.
							linePara.setPrepayRatio(new BigDecimal(2));
							linePara.setOprStatus((short) 1);
							linePara.setCompany(vo.getCompany());
							
							newProductType.add(linePara);
							index++;
						}
					}
				
					 vo.setLandAddedTaxPrePara(newProductType);
			 }

		}
		
	 	else{
	 		
	 		// Existing record: only product types that have no prepayment row yet get one, and
	 		// existing rows are kept.
	 		List productTypeList = (List)InvokeCtrlService("findProductType",paramList); //项目类型
//新添加项目类型
			 	Collection coll = vo.getLandAddedTaxPrePara();
			 	Set newProductType = new HashSet();
			 	// With no rows at all, every product type gets a row, indexed 1 upward.
			 	if (coll == null || coll.size() == 0){
			 		int index = 1;
					for (int i = 0; i < productTypeList.size(); i++) {
						ProductTypeVO productType = (ProductTypeVO) productTypeList.get(i);
						LandAddedTaxPreParaVO linePara = new LandAddedTaxPreParaVO();
						linePara.setIndex(index);
						linePara.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						linePara.setProductType(productType);
						linePara.setPrepayRatio(new BigDecimal(2));
						linePara.setOprStatus((short) 1);
						linePara.setCompany(vo.getCompany());
								
						newProductType.add(linePara);
						index++;
					}
			 	}
			 	else {
			 		// Collects the product-type oids already covered. Each existing row must have
			 		// a non-null product type, or getProductType().getOid() throws.
			 		List list = new ArrayList();
				 	Iterator it = coll.iterator();
				 	while(it.hasNext()) {
		 				LandAddedTaxPreParaVO  landAddedTaxPrePara = (LandAddedTaxPreParaVO) it.next();
				 		list.add(landAddedTaxPrePara.getProductType().getOid());
					}
				 	// New rows continue the numbering. For example, with 3 existing rows and 5
				 	// product types of which 2 are new, the new rows get indexes 4 and 5.
				 	int index = list.size()+1;
				 	if (!(productTypeList.isEmpty() || productTypeList.size() == 0)){
					 	for (int i = 0; i < productTypeList.size(); i++) {
							ProductTypeVO productType = (ProductTypeVO) productTypeList.get(i);
							if (!list.contains(productType.getOid())){
								LandAddedTaxPreParaVO linePara = new LandAddedTaxPreParaVO();
								linePara.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
								linePara.setIndex(index);
								linePara.setProductType(productType);
								linePara.setPrepayRatio(new BigDecimal(2));
								linePara.setOprStatus((short) 1);
								linePara.setCompany(vo.getCompany());
								
								newProductType.add(linePara);
								index++;
							}
						}
				 	}
			 	}
			 	
			 	// A null collection is replaced by the new set. An existing one, even if empty,
			 	// has the new rows added into the collection returned by the getter.
			 	if (coll == null) {
			 		vo.setLandAddedTaxPrePara(newProductType);
			 	} else {
			 		vo.getLandAddedTaxPrePara().addAll(newProductType);
			 	}
			 	// The existing record is given status 2, while rows created here carry status 1.
			 	vo.setOprStatus((short) 2);
			 	enrollOprValueObject(vo);
			 	addInitData("oprValueObject", vo);
			 	initEditUI();
	 
		}	
		// Runs on both paths, so the existing-record path enrolls and publishes the object a
		// second time.
		enrollOprValueObject(vo);
	 	addInitData("oprValueObject", vo);
	}
	
	
	/**
	 * Rebuilds the edit UI and calls parseModeal before handing over to the parent fresh.
	 */
	public void fresh() throws BfpException {
		
		initEditUI();
		parseModeal();
		super.fresh();
	}
}
