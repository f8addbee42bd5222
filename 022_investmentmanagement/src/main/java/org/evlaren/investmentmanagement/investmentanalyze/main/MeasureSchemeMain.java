package org.evlaren.investmentmanagement.investmentanalyze.main;

import com.opensymphony.xwork.ActionContext;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.dg_investment.vo.ProductTypeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicLandAddedTaxParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicLandAddedTaxPreParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.LandAddedTaxParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.LandAddedTaxPreParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductIndexVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProgressParaVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class MeasureSchemeMain extends HdVoucherMain implements
		IMeasureSchemeMain {

	public String getDetailProperty() {
		return "basicPara,"           //基本参数
			+"productScheme,"         //产品规划
			+"pCashflowSubject,"      //现金流量科目
			+"pOpreationMeasureSubject,"        //收益表方案
			+"basicLandAddedTaxPara,"          //土增税税率表
			+"basicLandAddedTaxPrePara,"       //土地增值税预缴率表
			+"productIndex,"          //规划指标表
			+"salePara,"
			+"operationPara,"		  //招商假设
			+"progressPara,"          //进度表
			+"pMeasureSubject";	  //测算依据科目
	}
	
	public String getEditDetailProperty() {
		return "basicPara,"           //基本参数
					+"productScheme,"         //产品规划
					+"pCashflowSubject,"      //现金流量科目
					+"basicLandAddedTaxPara,"          //土增税税率表
					+"basicLandAddedTaxPrePara,"       //土地增值税预缴率表
					+"productIndex,"          //规划指标表
					+"salePara,"
					+"operationPara,"		  //招商假设
					+"progressPara,"          //进度表
					+"pOpreationMeasureSubject,"        //收益表方案
					+"pMeasureSubject";	  //测算依据科目
	}

	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("measure")) {
			return "measure";
		} else if (action.getCode().equals("copy")) {
			return "mntInput";
		} else if (action.getCode().equals("showInformation")) {
			return "showInformation";
		} else if ("changInvestProject".equals(action.getCode())) {
			return "mntInput";
		} else if ("changMeasureTemplet".equals(action.getCode())) {
			return "mntInput";
		} else if ("pMeasureSubject_viewDetail".equals(action.getCode())) {
			return "ShowInformationMeasureSchemepMeasureSubject";
		} else if ("pOpreationMeasureSubject_viewDetail".equals(action.getCode())) {
			return "ShowInformationMeasureSchemepOpreationMeasureSubject";
		} else if ("pCashflowSubject_viewDetail".equals(action.getCode())) {
			return "ShowInformationMeasureSchemepCashflowSubject";
		} else if (action.getCode().equals("subjectPromptpicker")) {
			return "subjectPromptpicker";
		} else if (action.getCode().equals("operationSubjectPromptpicker")) {
			return "operationSubjectPromptpicker";
		} else if (action.getCode().equals(
				"openExpressionDefineGuide")) {
			return "openExpressionDefineGuide";
		} 
		return super.getExecActionResult(action);
	}

	public void execAction(MAction action) throws BfpException {
		// 跳出选择项目科目对话框
		if (action.getCode().equals("subjectPromptpicker")) {
			List title = this.getDevelopmentMeasureLineTitle();
			List plans = getDevelopmentMeasureLineList();
			getBfpActivityContext().put("plansList", plans);
			getBfpActivityContext().put("plansTitle", title);

		} else if (action.getCode().equals("operationSubjectPromptpicker")) {
			List title = getOperationMeasureLineTitle();
			List plans = getOperationMeasureLineList();
			getBfpActivityContext().put("plansList", plans);
			getBfpActivityContext().put("plansTitle", title);
		} else if (action.getCode().equals("openExpressionDefineGuide")) {
			openExpressionDefineGuide();
		}
		else {
			super.execAction(action);
		}
	}

	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// 增加副页头内容
		if (hasInitData("oprValueObject")) {
			this.addInitData("subTitle",this.getSubTitleName((MeasureSchemeVO) getValueObject()));
			//签约测算没有销售
			if(MeasureSchemeUtils.getInstance().LandType((MeasureSchemeVO) getValueObject())==1){
				this.addInitData("mearueSubTitle","测算依据,项目收益表,现金流量表,资金筹措表,测算结果,");
			}else{
				this.addInitData("mearueSubTitle","测算依据,销售收入表,项目收益表,运营收益表,现金流量表,资金筹措表,测算结果,");
			}
		}
	}
	
	/**
	 * Builds the comma-separated tab titles for the scheme and publishes visibility flags as init
	 * data. Each flag is 1 to show and 0 to hide; isLandTypePrimaryLandDev and isAddedTax are also
	 * stored on the value object.
	 */
	public String getSubTitleName(MeasureSchemeVO vo) throws BfpException {
		StringBuilder titles = new StringBuilder();
		short MeasureState = vo.getMeasureState();
		Short isLandTypePrimaryLandDev = 0;				// 一级土地开发项目
		short isMeasureStateStatus = 0;					// 已修改且测算状态大于1
		short isOperationPara = 0;						// 经营类信息参数表
		short isSalePara = 0;							// 销售基本参数表
		short isOperationTax = 0;						// 经营类是否有税金参数
		short isAddedTax = 0;							//经营类是否有增值税付款方式参数表
		short isDeedTax = 0;							//是否有契税契税是否显示及其计算基数
		short isIncomeVSCost = 0;						//是否有经营类成本收益表（每年）是否显示
		
		if (vo.getInvestProject() != null) {
			InvestmentProjectVO investmentP = vo.getInvestProject();
			if (investmentP.getLandType() == 1) {
				titles.append("基本情况,产品规划,规划指标,开发测算科目,现金流量科目,附件");
				isLandTypePrimaryLandDev = 1;
				isOperationTax = 1;				// 经营类现金流量计提税金 	
				isAddedTax = 1;					//增值税付款方式表			 
				isDeedTax = 1;					//契税
				isIncomeVSCost = 0;				//成本收益表
			} else {
				isLandTypePrimaryLandDev = 0;
				isIncomeVSCost = 1;				//成本收益表
				// An operation scope other than 1, 2 or 3 appends no titles, so the result is an
				// empty string with every flag at 0 except isIncomeVSCost.
				if (investmentP.getOperationScope() == 3) {
					titles.append("基本情况,产品规划,规划指标,销售假设,运营假设,工程进度,开发测算科目,运营测算科目,现金流量科目,附件");
					isSalePara = 0;
					isOperationPara = 0;     
					isAddedTax = 0;	
					isOperationTax = 0;		
				} else if (investmentP.getOperationScope() == 2) {
					titles.append("基本情况,产品规划,规划指标,运营假设,工程进度,开发测算科目,运营测算科目,现金流量科目,附件");
					isSalePara = 1;
					isAddedTax = 1;				//经营类增值税付款方式
				} else if (investmentP.getOperationScope() == 1) {
					titles.append("基本情况,产品规划,规划指标,销售假设,工程进度,开发测算科目,运营测算科目,现金流量科目,附件");
					isOperationPara = 1;
					isOperationTax = 1;			//经营类现金流量计提税金 	
				}
			}
		}else {
			//没有项目时显示全部title
			titles.append("基本情况,产品规划,规划指标,销售假设,运营假设,工程进度,开发测算科目,运营测算科目,现金流量科目,附件");
		}
		// The flag is 1 only when oprStatus is 2 and the measure state is above 1; every other
		// combination gives 0.
		if (vo.getOprStatus() == 2) {
			if (MeasureState > 1) {
				isMeasureStateStatus = 1;
			} else {
				isMeasureStateStatus = 0;
			}
		} else {
			isMeasureStateStatus = 0;
		}
		this.addInitData("MeasureState", MeasureState);
		addInitData("isLandTypePrimaryLandDev",isLandTypePrimaryLandDev);
		vo.setAddInfo("isLandTypePrimaryLandDev", isLandTypePrimaryLandDev);
		addInitData("isMeasureStateStatus", isMeasureStateStatus);
		addInitData("isSalePara",isSalePara);
		addInitData("isOperationPara",isOperationPara);
		addInitData("isOperationTax",isOperationTax);
		addInitData("isAddedTax",isAddedTax);
		vo.setAddInfo("isAddedTax",isAddedTax);
		addInitData("isDeedTax",isDeedTax);
		addInitData("isIncomeVSCost",isIncomeVSCost);
		return titles.toString();
	}

	public void initialDetail() throws BfpException {
		super.initialDetail();
		String propertyStr = this.getParameter("property");
		Collection dataList = (Collection) ActionContext.getContext()
				.getValueStack().findValue("model.detailTableData");

		// 排序土增税
		if (propertyStr != null && !"".equals(propertyStr)
				&& "basicLandAddedTaxPara".equals(propertyStr)) {
			if (dataList != null && !dataList.isEmpty()) {
				List temp = new ArrayList(dataList);
				// Sorting a copy leaves the collection on the value stack in its original order;
				// the sorted list replaces it only through the "detailTableData" init data.
				CollectionUtils.sort(temp, "index");
				this.addInitData("detailTableData", temp);
			}
		}
		// 排序规划指标
		if (propertyStr != null && !"".equals(propertyStr)
				&& "productIndex".equals(propertyStr)) {
			if (dataList != null && !dataList.isEmpty()) {
				// For product indexes, rows are filtered before sorting, so deleted rows, code
				// "10" and index 200 never reach the page.
				List temp = getProductIndexValues(dataList);
				CollectionUtils.sort(temp, "index");
				this.addInitData("detailTableData", temp);
			}
		}
		// 工程进度情况
		if (propertyStr != null && !"".equals(propertyStr) && "progressPara".equals(propertyStr)){
			if (dataList != null && !dataList.isEmpty()) {
				// For progress rows, only rows with an empty CycleNo survive the filter before
				// sorting by index.
				List temp = getProgressParaValues(dataList);
				CollectionUtils.sort(temp, "index");
				this.addInitData("detailTableData", temp);
			}
		}
		// 测算科目按structId排序
		if (propertyStr != null && !"".equals(propertyStr) && "pMeasureSubject".equals(propertyStr)){
			if (dataList != null && !dataList.isEmpty()) {
				List temp = new ArrayList(dataList);
				CollectionUtils.sort(temp, "structId");
				this.addInitData("detailTableData", temp);
			}
		}
		// 测算科目按structId排序
		if (propertyStr != null && !"".equals(propertyStr) && "pMeasureSubject".equals(propertyStr)){
			if (dataList != null && !dataList.isEmpty()) {
				List temp = new ArrayList(dataList);
				CollectionUtils.sort(temp, "structId");
				this.addInitData("detailTableData", temp);
			}
		}
		// 现金流量科目按structId排序
		if (propertyStr != null && !"".equals(propertyStr) && "pCashflowSubject".equals(propertyStr)){
			if (dataList != null && !dataList.isEmpty()) {
				List temp = new ArrayList(dataList);
				CollectionUtils.sort(temp, "structId");
				this.addInitData("detailTableData", temp);
			}
		}
	}
	
	public List getProductIndexValues(Collection dataList){
		// The result stays null for a null or empty input, so callers must check for null.
		// initialDetail only calls this with a non-empty collection.
		List temp= null;
		if(dataList != null && !dataList.isEmpty()){
			temp = new ArrayList();
			Iterator it = dataList.iterator();
			while(it.hasNext()){
				ProductIndexVO productIndex = (ProductIndexVO) it.next();
				// Rows with oprStatus 3 are skipped here and in getProgressParaValues, matching
				// the "deleted" rule in the comment on that method.
				if(productIndex.getOprStatus() == 3) continue;
				if("10".equals( productIndex.getCode()))continue;
				if(productIndex.getIndex() == 200) continue;
				temp.add(productIndex);
			}
		}
		return temp;
	}

	/**
	 * 过滤进度表数据:跳过已删除的行、CycleNo不为空的行以及序号为200的行
	 * @param dataList
	 * @return
	 */
	public List getProgressParaValues(Collection dataList){
		List temp = null;
		if(dataList != null && !dataList.isEmpty()){
			temp = new ArrayList();
			Iterator it = dataList.iterator();
			while(it.hasNext()){
				ProgressParaVO ProgressPara = (ProgressParaVO) it.next();
				// A null CycleNo is treated as empty, so null and "" both keep the row, and any
				// non-empty value drops it.
				String CycleNoStr = ProgressPara.getCycleNo() == null ? "" : ProgressPara.getCycleNo();
				if(ProgressPara.getOprStatus() == 3) continue;
				if(!"".equals(CycleNoStr))continue;
				if(ProgressPara.getIndex() == 200) continue;
				temp.add(ProgressPara);
			}
		}
		return temp;
	}

	public void create() throws BfpException {
		super.create();
		MeasureSchemeVO vo = (MeasureSchemeVO) this.getValueObject();
		if (vo != null) {
			// The company is set after super.create(), so the user's company replaces whatever the
			// new value object carried.
			vo.setCompany(getUser().getCompany());
		}
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		MeasureSchemeVO vo = (MeasureSchemeVO) super.createNewValueObject();
		// New schemes start in measure state 1. getSubTitleName sets isMeasureStateStatus only
		// when the state is above 1, so this starting value never sets that flag.
		vo.setMeasureState((short) 1);

		createBasicPara(vo);
		createBasicLandAddedTaxPara(vo);
		createBasicLandAddedTaxPrePara(vo);
		// The project is recorded in addInfo before the investmentProjectOid lookup below, so this
		// entry holds whatever the superclass set, not the project loaded from the parameter.
		vo.setAddInfo("InvestProjectInfo",vo.getInvestProject());
		// The product index rows are built before the project is assigned below, so they cannot
		// depend on that project.
		createProductIndex(vo, new HashSet<ProductIndexVO>());

		String investmentProjectOid = this.getParameter("investmentProjectOid");
		// The project lookup runs only when a non-empty investmentProjectOid parameter is present;
		// otherwise the scheme keeps the project from super.createNewValueObject.
		if(null!=investmentProjectOid&&!"".equals(investmentProjectOid)){
			List paramList = new ArrayList();
			paramList = new ArrayList();
			paramList.add(new ServiceParam("InvestmentProjectVO", String.class));
			paramList.add(new ServiceParam(investmentProjectOid, String.class));
			InvestmentProjectVO mvo = (InvestmentProjectVO) InvokeCtrlService("findByPrimaryKey", paramList);
			vo.setInvestProject(mvo);
		}
		
		this.createDynamicNamesValue(null);

		return vo;
	}

	/**
	 * 按投资参数默认值生成基本参数行
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	public void createBasicPara(MeasureSchemeVO vo) throws BfpException {
		if (vo != null) {
			Collection<BasicParaVO> coll = new HashSet<BasicParaVO>();
			// One base-parameter row is always created, with index 1, a zero land cost and a cycle
			// of 0. Rates and loans come from the investment parameter defaults.
			BasicParaVO line = (BasicParaVO) createNewDetailValueObject(getMClass(new BasicParaVO().getMClassCode()));
			line.setParent(vo);
			line.setOid(ObjectIdGenerator.generateId(ServiceContext
					._singleton().getConnection(getLoginNo())));
			line.setIndex(1);
			line.setObtainingLand((short) 1);
			line.setAcquireAssets(BigDecimal.ZERO);
			line.setLandCost(BigDecimal.ZERO);
			line.setPremium(BigDecimal.ZERO);
			line.setCycle(0);
			line.setCycleUnit((short) 2);
			line.setBeginningPeriod("");
			line.setStages(1);
			
			line.setMeasureOfProduct(true);
			
			line.setIncomeVSCost(InvestmentParaUtils.getInstance().incomeVSCost());
			line.setPropertyTax(InvestmentParaUtils.getInstance().propertyTax());
			// A null residual value default becomes zero, so the row never holds null here; the
			// other defaults are copied as returned.
			line.setResidualValue(InvestmentParaUtils.getInstance().residualValue() == null ? BigDecimal.ZERO
					: InvestmentParaUtils.getInstance().residualValue());
			line.setDeedTax(InvestmentParaUtils.getInstance().deedTax());
			
			// 增值税及附加
			line.setAddedTaxType((short) 1);
			line.setWhetherAddedTaxPrepay(true);
			line.setAddedTaxPrepay(InvestmentParaUtils.getInstance().addedTaxPrepay());

			line.setAddedTax(InvestmentParaUtils.getInstance().addedTax());
			line.setAddedTaxAdded(InvestmentParaUtils.getInstance().addedTaxAdded());

			// 土地增值税
			line.setWhetherLandAddedTaxPrepay(true);
			line.setLandAddedTaxPrepay(InvestmentParaUtils.getInstance().landAddedTaxPrepay());

			line.setIncomeTax(InvestmentParaUtils.getInstance().incomeTax());
			line.setWhetherIncomeTaxPrepay(true);
			line.setIncomeTaxPrepay(InvestmentParaUtils.getInstance().incomeTaxPrepay());
			line.setIncomeTaxPreType(InvestmentParaUtils.getInstance().incomeTaxPreType());

			// 资金来源
			line.setShareholderLoan(InvestmentParaUtils.getInstance().shareholderLoan());
			line.setBankLoan(InvestmentParaUtils.getInstance().bankLoan());
			line.setOtherLoan(InvestmentParaUtils.getInstance().ortherLoan());
			line.setRepayment(InvestmentParaUtils.getInstance().isRepayment()); // 还款方式

			// 基准收益率
			line.setBenchmarkYield(InvestmentParaUtils.getInstance().benchmarkYield());

			coll.add(line);
			vo.setBasicPara(coll);
			// The same row is also exposed as "oprLineValueObject" so the edit page opens on it
			// directly.
			vo.setAddInfo("oprLineValueObject", line);
		}
	}

	/**
	 * 按土增税参数生成土增税税率行
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	public void createBasicLandAddedTaxPara(MeasureSchemeVO vo) throws BfpException {
		// When landAddedTaxPara() returns null, the scheme's land value-added tax rate table is
		// left unset instead of being set to an empty collection.
		if (vo != null && InvestmentParaUtils.getInstance().landAddedTaxPara() != null) {
			Collection<BasicLandAddedTaxParaVO> coll = new HashSet<BasicLandAddedTaxParaVO>();
			Collection<LandAddedTaxParaVO> landAddedTaxParas = InvestmentParaUtils.getInstance().landAddedTaxPara();

			for (LandAddedTaxParaVO landAddedTaxPara : landAddedTaxParas) {
				BasicLandAddedTaxParaVO line = (BasicLandAddedTaxParaVO) createNewDetailValueObject(getMClass(new BasicLandAddedTaxParaVO().getMClassCode()));
				line.setAddedTax(landAddedTaxPara.getAddedTax());
				line.setTax(landAddedTaxPara.getTax());
				line.setQuickFactor(landAddedTaxPara.getQuickFactor());
				// Each row keeps the index from its parameter row, and initialDetail sorts on that
				// index for display, since the HashSet holds no order.
				line.setIndex(landAddedTaxPara.getIndex());
				line.setParent(vo);
				line.setOid(ObjectIdGenerator.generateId(ServiceContext
						._singleton().getConnection(getLoginNo())));
				coll.add(line);
			}
			vo.setBasicLandAddedTaxPara(coll);
		}
	}

	/**
	 * 按土增税预缴参数生成预缴率行,无参数时按公司产品类型以预缴率2生成
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	public void createBasicLandAddedTaxPrePara(MeasureSchemeVO vo) throws BfpException {
		if (vo != null) {
			Collection<BasicLandAddedTaxPreParaVO> coll = new HashSet<BasicLandAddedTaxPreParaVO>();
			// Configured prepayment rows take priority. Only a null or empty configuration falls
			// back to the company's product types.
			if (InvestmentParaUtils.getInstance().landAddedTaxPreParaVO() != null && !InvestmentParaUtils.getInstance().landAddedTaxPreParaVO().isEmpty()) {
				Collection<LandAddedTaxPreParaVO> landAddedTaxParas = InvestmentParaUtils
						.getInstance().landAddedTaxPreParaVO();
				for (LandAddedTaxPreParaVO landAddedTaxPrePara : landAddedTaxParas) {
					BasicLandAddedTaxPreParaVO line = (BasicLandAddedTaxPreParaVO) createNewDetailValueObject(getMClass(new BasicLandAddedTaxPreParaVO().getMClassCode()));
					line.setProductType(landAddedTaxPrePara.getProductType());
					line.setPrepayRatio(landAddedTaxPrePara.getPrepayRatio());
					line.setParent(vo);
					line.setOid(ObjectIdGenerator.generateId(ServiceContext
							._singleton().getConnection(getLoginNo())));
					line.setIndex(landAddedTaxPrePara.getIndex());
					coll.add(line);
				}
			} else {
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam();
				// The lookup uses vo.getCompany(). In create(), the company is set only after
				// createNewValueObject returns, so here it holds whatever the superclass assigned.
				sp.setParam(vo.getCompany());
				sp.setParamType(CompanyVO.class);
				spList.add(sp);
				List productTypeList = (List) this.InvokeCtrlService("findProductType", spList);
				if (productTypeList != null && !productTypeList.isEmpty()) {
					for (int i = 0; i < productTypeList.size(); i++) {
						ProductTypeVO productType = (ProductTypeVO) productTypeList.get(i);
						BasicLandAddedTaxPreParaVO line = (BasicLandAddedTaxPreParaVO) createNewDetailValueObject(getMClass(new BasicLandAddedTaxPreParaVO().getMClassCode()));
						line.setProductType(productType);
						// Each product type in the fallback gets the same prepayment ratio of 2,
						// with indexes numbered 1..n in the order of the returned list. For
						// example, three types get indexes 1, 2 and 3.
						line.setPrepayRatio(new BigDecimal("2"));
						line.setIndex(i + 1);
						line.setParent(vo);
						line.setOid(ObjectIdGenerator.generateId(ServiceContext
								._singleton().getConnection(getLoginNo())));
						coll.add(line);
					}
				}
			}
			// The collection is always set, even when it is empty because no product types were
			// found.
			vo.setBasicLandAddedTaxPrePara(coll);
		}
	}

}
