/*
 * Drives the edit, view, copy and export screens of a measure scheme voucher on top of
 * HdVoucherMain. It fills a new scheme with default parameter rows, copies subject trees from a
 * measure template, and regenerates derived detail rows (product indexes, sale, operation and
 * progress rows) from product schemes, stage counts and cycle labels. Grid columns that depend on
 * stages or cycles are added at run time; their names live in the activity context under
 * List_*DynamicNames and are saved as JSON on the scheme, while createDynamicNamesValue caches
 * each row's dynamic values under List_*DynamicNames_value so initRowsDynamicNameValue can put
 * them back into grid rows. parseModeal turns the posted per-stage columns into hidden rows with
 * code "10" and index 200, which reloadSalePara and reloadOperationPara read after parsing.
 * Subject rows form trees through struct ids of four characters per level, and their formulas are
 * validated and renamed as text.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import com.opensymphony.xwork.ActionContext;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import java.util.HashMap;
import java.util.Map;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import java.io.IOException;
import java.util.Comparator;
import javax.servlet.http.HttpServletResponse;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureTempletVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.utils.Page;
import java.util.Collections;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CashflowSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.DevelopmentCycleParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OpreationMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PCashflowSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.POpreationMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ReceivedPaymentParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.SaleParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OperationParaVO;
import org.evlaren.common.util.NumberUtils;
import java.sql.Timestamp;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.exception.BizException;
import org.evlaren.web.taglib.data.TableTitle;
import java.util.Set;
import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import com.opensymphony.webwork.ServletActionContext;
import java.io.File;
import java.io.FileNotFoundException;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import org.evlaren.web.utils.BfpPropertiesConfig;
import java.util.Date;
import jxl.SheetSettings;
import jxl.format.VerticalAlignment;
import jxl.write.WriteException;
import org.evlaren.investmentmanagement.constant.CycleTypeCon;
import org.evlaren.investmentmanagement.constant.IncomeTaxPreTypeCon;
import org.evlaren.investmentmanagement.constant.LandAcquisitionMethodCon;
import org.evlaren.investmentmanagement.constant.VatCaculateMethodCon;
import org.evlaren.investmentmanagement.constant.CoefficientTypeCon;
import org.evlaren.investmentmanagement.constant.ComputingMethodCon;
import org.evlaren.investmentmanagement.constant.OperationTypeCon;
import org.evlaren.investmentmanagement.constant.ProductMeasureCon;
import org.evlaren.investmentmanagement.constant.ReceivedPaymentTypeCon;
import org.evlaren.investmentmanagement.constant.SubjectTypeCon;
import org.evlaren.investmentmanagement.constant.progressTypeCon;
import java.util.LinkedHashMap;
import net.sf.json.JSONNull;

/**
 * <p/>
 * 项目名称：投资管理
 * <p/>
 * 文件描述：指标方案单据Main类
 * <p/>
 */
/*
 * Builds the tabular data (section caption, title row, detail rows) for the
 * measure scheme sections: product indexes, sale assumptions, operation
 * assumptions, progress plans, and the measure subject lists.
 */
@SuppressWarnings("all")
public class MeasureSchemeMain extends HdVoucherMain implements
		IMeasureSchemeMain {

	/**
	 * Comma-separated names of the detail collections used on the view path; each name must match
	 * a detail property of the scheme. It holds the same eleven names as getEditDetailProperty,
	 * only in a different order.
	 */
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
	
	/**
	 * Comma-separated detail collection names for the edit path; here pOpreationMeasureSubject
	 * comes after progressPara instead of after pCashflowSubject.
	 */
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

	/**
	 * Maps action codes to result names; codes not listed fall through to the base class. copy,
	 * changInvestProject and changMeasureTemplet all return to the edit input result "mntInput".
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("measure")) {
			return "measure";
		} else if (action.getCode().equals("copy")) {
			// A copied scheme is shown in the same input page as a newly created one.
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
		// Every other action code keeps the base voucher's result mapping.
		return super.getExecActionResult(action);
	}

	/**
	 * Handles the three action codes that need data prepared before their result page opens; all
	 * others go to the base class. The two picker codes must match those returned by
	 * getExecActionResult.
	 */
	public void execAction(MAction action) throws BfpException {
		// 跳出选择项目科目对话框
		if (action.getCode().equals("subjectPromptpicker")) {
			// The development subject picker reads its column titles and its rows from the
			// activity context under plansTitle and plansList.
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
			// Builds the subject tree for the formula guide page.
			openExpressionDefineGuide();
		}
		else {
			super.execAction(action);
		}
	}

	/**
	 * Runs the base handling first, then adds page sub-titles only when the base has put an
	 * oprValueObject into the init data.
	 */
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// 增加副页头内容
		if (hasInitData("oprValueObject")) {
			// getSubTitleName also publishes several display flags as a side effect, so it has to
			// run on every request that shows the scheme.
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
	 * Returns the comma-separated tab titles for the scheme page and, as a side effect, publishes
	 * display flags into init data. Land type 1 gets its own short tab list; otherwise the
	 * operation scope picks the list, e.g. scope 2 drops the sale assumption tab and sets
	 * isSalePara and isAddedTax to 1. Without an investment project every tab is listed and all
	 * flags stay 0.
	 */
	public String getSubTitleName(MeasureSchemeVO vo) throws BfpException {
		StringBuilder titles = new StringBuilder();
		// The measure state is published as is and also decides isMeasureStateStatus below.
		short MeasureState = vo.getMeasureState();
		Short isLandTypePrimaryLandDev = 0;				// 一级土地开发项目
		short isMeasureStateStatus = 0;					// 已修改且测算状态大于1
		short isOperationPara = 0;						// 经营类信息参数表
		short isSalePara = 0;							// 销售基本参数表
		short isOperationTax = 0;						// 经营类是否有税金参数
		short isAddedTax = 0;							//经营类是否有增值税付款方式参数表
		short isDeedTax = 0;							//是否有契税契税是否显示及其计算基数
		short isIncomeVSCost = 0;						//是否有经营类成本收益表（每年）是否显示
		
		// All flags start at 0, so a scheme without an investment project keeps them at 0.
		if (vo.getInvestProject() != null) {
			InvestmentProjectVO investmentP = vo.getInvestProject();
			// Land type 1 turns on the operation tax, added tax payment and deed tax flags and
			// switches the cost/income flag off.
			if (investmentP.getLandType() == 1) {
				titles.append("基本情况,产品规划,规划指标,开发测算科目,现金流量科目,附件");
				isLandTypePrimaryLandDev = 1;
				isOperationTax = 1;				// 经营类现金流量计提税金 	
				isAddedTax = 1;					//增值税付款方式表			 
				isDeedTax = 1;					//契税
				isIncomeVSCost = 0;				//成本收益表
			} else {
				// Any other land type shows the cost/income flag, then the operation scope chooses
				// the tabs.
				isLandTypePrimaryLandDev = 0;
				isIncomeVSCost = 1;				//成本收益表
				// Scope 3 shows both sale and operation tabs and leaves the four scope flags at 0.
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
		// isMeasureStateStatus is 1 only when the scheme is in oprStatus 2 and its measure state
		// is above 1, e.g. oprStatus 2 with state 3 gives 1, oprStatus 1 with state 3 gives 0.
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
		// The land type flag is also stored on the VO itself so later code can read it without the
		// page context.
		vo.setAddInfo("isLandTypePrimaryLandDev", isLandTypePrimaryLandDev);
		addInitData("isMeasureStateStatus", isMeasureStateStatus);
		addInitData("isSalePara",isSalePara);
		addInitData("isOperationPara",isOperationPara);
		addInitData("isOperationTax",isOperationTax);
		addInitData("isAddedTax",isAddedTax);
		// isAddedTax is likewise copied onto the VO as add-info.
		vo.setAddInfo("isAddedTax",isAddedTax);
		addInitData("isDeedTax",isDeedTax);
		addInitData("isIncomeVSCost",isIncomeVSCost);
		return titles.toString();
	}

	/**
	 * Lets the base class load the detail grid data, then replaces model.detailTableData with a
	 * sorted, and for some tables filtered, copy chosen by the "property" request parameter. An
	 * empty or missing list keeps whatever the base class produced.
	 */
	public void initialDetail() throws BfpException {
		super.initialDetail();
		// The property parameter names the detail table being shown, e.g. "productIndex".
		String propertyStr = this.getParameter("property");
		// The base class has already placed the rows on the value stack under
		// model.detailTableData.
		Collection dataList = (Collection) ActionContext.getContext()
				.getValueStack().findValue("model.detailTableData");

		// 排序土增税
		if (propertyStr != null && !"".equals(propertyStr)
				&& "basicLandAddedTaxPara".equals(propertyStr)) {
			// Land added tax brackets are shown in their index order.
			if (dataList != null && !dataList.isEmpty()) {
				List temp = new ArrayList(dataList);
				CollectionUtils.sort(temp, "index");
				this.addInitData("detailTableData", temp);
			}
		}
		// 排序规划指标
		if (propertyStr != null && !"".equals(propertyStr)
				&& "productIndex".equals(propertyStr)) {
			// Product indexes drop deleted and per-stage split rows before sorting by index.
			if (dataList != null && !dataList.isEmpty()) {
				List temp = getProductIndexValues(dataList);
				CollectionUtils.sort(temp, "index");
				this.addInitData("detailTableData", temp);
			}
		}
		// 工程进度情况
		if (propertyStr != null && !"".equals(propertyStr) && "progressPara".equals(propertyStr)){
			// Progress rows drop deleted rows and the per-cycle rows created from the dynamic
			// columns.
			if (dataList != null && !dataList.isEmpty()) {
				List temp = getProgressParaValues(dataList);
				CollectionUtils.sort(temp, "index");
				this.addInitData("detailTableData", temp);
			}
		}
		// 测算科目按structId排序
		if (propertyStr != null && !"".equals(propertyStr) && "pMeasureSubject".equals(propertyStr)){
			// Subject rows sorted by structId come out parent before child, since a child's struct
			// id extends its parent's.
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
			// Cash flow subjects are ordered the same way by structId.
			if (dataList != null && !dataList.isEmpty()) {
				List temp = new ArrayList(dataList);
				CollectionUtils.sort(temp, "structId");
				this.addInitData("detailTableData", temp);
			}
		}
	}
	
	/**
	 * Returns the product index rows that belong in the visible grid, or null when the input is
	 * null or empty (callers check for that first).
	 */
	public List getProductIndexValues(Collection dataList){
		List temp= null;
		if(dataList != null && !dataList.isEmpty()){
			temp = new ArrayList();
			Iterator it = dataList.iterator();
			while(it.hasNext()){
				// Each element is cast to ProductIndexVO, so the collection must hold only product
				// index rows.
				ProductIndexVO productIndex = (ProductIndexVO) it.next();
				// oprStatus 3 marks a row as deleted.
				if(productIndex.getOprStatus() == 3) continue;
				// Code "10" rows are the per-stage split rows produced by
				// createProductIndexVOvalue in parseModeal.
				if("10".equals( productIndex.getCode()))continue;
				// Index 200 is the other marker of those generated split rows.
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
		// Returns the progress rows to show, or null for a null or empty input; deleted rows, rows
		// with a cycle number and rows at index 200 are left out.
		List temp = null;
		if(dataList != null && !dataList.isEmpty()){
			temp = new ArrayList();
			Iterator it = dataList.iterator();
			while(it.hasNext()){
				ProgressParaVO ProgressPara = (ProgressParaVO) it.next();
				// A null cycle number counts as empty, so only rows that received one through
				// setCycleNo are dropped below.
				String CycleNoStr = ProgressPara.getCycleNo() == null ? "" : ProgressPara.getCycleNo();
				// Deleted rows are not shown.
				if(ProgressPara.getOprStatus() == 3) continue;
				// Rows with a cycle number are the per-cycle rows written by
				// createProgressParaVOvalue, which also carry index 200.
				if(!"".equals(CycleNoStr))continue;
				if(ProgressPara.getIndex() == 200) continue;
				temp.add(ProgressPara);
			}
		}
		return temp;
	}

	/**
	 * Creates the scheme through the base class, then stamps it with the logged-in user's company.
	 */
	public void create() throws BfpException {
		super.create();
		MeasureSchemeVO vo = (MeasureSchemeVO) this.getValueObject();
		if (vo != null) {
			// The company comes from the current user, not from a request parameter.
			vo.setCompany(getUser().getCompany());
		}
	}

	/**
	 * Builds the new scheme with measure state 1 and fills its default detail rows: one basic
	 * parameter row, the land added tax brackets, the prepayment ratios and the nine fixed product
	 * indexes.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		MeasureSchemeVO vo = (MeasureSchemeVO) super.createNewValueObject();
		// Measure state 1 is the state a fresh scheme starts in; canModifyRe and getSubTitleName
		// read this value later.
		vo.setMeasureState((short) 1);

		// The order of the next calls matters only for the add-info written by createBasicPara,
		// which exposes its row as oprLineValueObject.
		createBasicPara(vo);
		createBasicLandAddedTaxPara(vo);
		createBasicLandAddedTaxPrePara(vo);
		// InvestProjectInfo is recorded before the project lookup below, so it holds the project
		// the new object had at that moment; changInvestProject compares against it to detect a
		// switch.
		vo.setAddInfo("InvestProjectInfo",vo.getInvestProject());
		createProductIndex(vo, new HashSet<ProductIndexVO>());

		// The project oid is an optional request parameter; without it the scheme keeps whatever
		// project the base created.
		String investmentProjectOid = this.getParameter("investmentProjectOid");
		if(null!=investmentProjectOid&&!"".equals(investmentProjectOid)){
			List paramList = new ArrayList();
			paramList = new ArrayList();
			paramList.add(new ServiceParam("InvestmentProjectVO", String.class));
			paramList.add(new ServiceParam(investmentProjectOid, String.class));
			// The project is loaded through the "findByPrimaryKey" control service with the VO
			// class name and the oid as string parameters.
			InvestmentProjectVO mvo = (InvestmentProjectVO) InvokeCtrlService("findByPrimaryKey", paramList);
			vo.setInvestProject(mvo);
		}
		
		// Passing null clears all four cached dynamic value maps so values from a previously
		// opened scheme are not reused.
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
		// Creates the single basic parameter row (index 1) from the global investment parameter
		// defaults and attaches it to the scheme, replacing any existing basic parameter set. A
		// null scheme is ignored.
		if (vo != null) {
			Collection<BasicParaVO> coll = new HashSet<BasicParaVO>();
			// The detail row is created through the metadata class of BasicParaVO so the framework
			// initializes it like any other detail.
			BasicParaVO line = (BasicParaVO) createNewDetailValueObject(getMClass(new BasicParaVO().getMClassCode()));
			line.setParent(vo);
			// Each detail row gets a fresh oid from ObjectIdGenerator, using a connection obtained
			// for the current login.
			line.setOid(ObjectIdGenerator.generateId(ServiceContext
					._singleton().getConnection(getLoginNo())));
			line.setIndex(1);
			line.setObtainingLand((short) 1);
			line.setAcquireAssets(BigDecimal.ZERO);
			line.setLandCost(BigDecimal.ZERO);
			line.setPremium(BigDecimal.ZERO);
			// Cycle 0, cycle unit 2, an empty beginning period and one stage are placeholders;
			// setProjectCycleInfo later replaces cycle and unit from a template.
			line.setCycle(0);
			line.setCycleUnit((short) 2);
			line.setBeginningPeriod("");
			line.setStages(1);
			
			// Measuring by product starts on; changInvestProject later sets it from the project's
			// land type.
			line.setMeasureOfProduct(true);
			
			line.setIncomeVSCost(InvestmentParaUtils.getInstance().incomeVSCost());
			line.setPropertyTax(InvestmentParaUtils.getInstance().propertyTax());
			// A missing residual value default is stored as zero instead of null.
			line.setResidualValue(InvestmentParaUtils.getInstance().residualValue() == null ? BigDecimal.ZERO
					: InvestmentParaUtils.getInstance().residualValue());
			line.setDeedTax(InvestmentParaUtils.getInstance().deedTax());
			
			// 增值税及附加
			line.setAddedTaxType((short) 1);
			// Added tax, land added tax and income tax all start with prepayment switched on.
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

			// The row is added to a new set, so the scheme ends up with exactly this one basic
			// parameter row.
			coll.add(line);
			vo.setBasicPara(coll);
			// The header form edits this row through the oprLineValueObject add-info.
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
		// Copies each global land added tax bracket into a detail row of the scheme. When the
		// global parameter collection is null nothing is set, so the scheme's existing bracket
		// collection is left as it was.
		if (vo != null && InvestmentParaUtils.getInstance().landAddedTaxPara() != null) {
			Collection<BasicLandAddedTaxParaVO> coll = new HashSet<BasicLandAddedTaxParaVO>();
			Collection<LandAddedTaxParaVO> landAddedTaxParas = InvestmentParaUtils.getInstance().landAddedTaxPara();

			// One detail row per bracket, keeping the bracket's appreciation rate, tax rate, quick
			// deduction factor and index.
			for (LandAddedTaxParaVO landAddedTaxPara : landAddedTaxParas) {
				BasicLandAddedTaxParaVO line = (BasicLandAddedTaxParaVO) createNewDetailValueObject(getMClass(new BasicLandAddedTaxParaVO().getMClassCode()));
				line.setAddedTax(landAddedTaxPara.getAddedTax());
				line.setTax(landAddedTaxPara.getTax());
				line.setQuickFactor(landAddedTaxPara.getQuickFactor());
				// The bracket index is kept so checkIsAddedTax and the export can order rows by
				// it.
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
		// Fills the land added tax prepayment table either from the global prepayment parameters
		// or, when there are none, with one row per product type of the scheme's company at a
		// fixed ratio of 2.
		if (vo != null) {
			Collection<BasicLandAddedTaxPreParaVO> coll = new HashSet<BasicLandAddedTaxPreParaVO>();
			// The global parameters win whenever they are non-null and non-empty.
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
				// Fallback: product types are fetched with the scheme's company as a CompanyVO
				// parameter.
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam();
				sp.setParam(vo.getCompany());
				sp.setParamType(CompanyVO.class);
				spList.add(sp);
				// The "findProductType" control service returns the company's product types.
				List productTypeList = (List) this.InvokeCtrlService("findProductType", spList);
				if (productTypeList != null && !productTypeList.isEmpty()) {
					for (int i = 0; i < productTypeList.size(); i++) {
						ProductTypeVO productType = (ProductTypeVO) productTypeList.get(i);
						BasicLandAddedTaxPreParaVO line = (BasicLandAddedTaxPreParaVO) createNewDetailValueObject(getMClass(new BasicLandAddedTaxPreParaVO().getMClassCode()));
						line.setProductType(productType);
						// Each product type gets ratio 2 and an index from its list position plus
						// one, e.g. three types give rows 1, 2 and 3.
						line.setPrepayRatio(new BigDecimal("2"));
						line.setIndex(i + 1);
						line.setParent(vo);
						line.setOid(ObjectIdGenerator.generateId(ServiceContext
								._singleton().getConnection(getLoginNo())));
						coll.add(line);
					}
				}
			}
			// The set is assigned even when it is empty, so a scheme with no sources ends up with
			// an empty prepayment table.
			vo.setBasicLandAddedTaxPrePara(coll);
		}
	}


	/**
	 * Adds the nine fixed product index rows to the given collection and sets it as the scheme's
	 * product index set. It runs only when the global land added tax brackets are non-null, the
	 * same guard used by createBasicLandAddedTaxPara. reloadProductIndex passes the scheme's
	 * existing collection, so rows are added to it rather than replacing it.
	 */
	public void createProductIndex(MeasureSchemeVO vo,Collection<ProductIndexVO> coll) throws BfpException {
		if(vo != null && InvestmentParaUtils.getInstance().landAddedTaxPara() != null){
			// 创建产品指标详细信息
			for(int i = 0;i < 9;i++){
				// Rows are built through the metadata class so each gets the framework's default
				// detail fields.
				ProductIndexVO line = (ProductIndexVO)createNewDetailValueObject(getMClass(new ProductIndexVO().getMClassCode()));
				String code = "",productName = "",codeStr = "";
				// Each case sets the display code, the codeStr key and the label. The codeStr
				// segments separated by "_" give the nesting depth used for indentation in
				// getJqGridJsonData, so "dzmj_dzldmj" is a child of "dzmj".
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
				// Code "1" to "7" identifies fixed rows; reloadProductIndex and
				// createProductIndexVO give product rows an empty code instead.
				line.setCode(code);
				line.setCodeStr(codeStr);
				line.setProductName(productName);
				line.setProductValue(BigDecimal.ZERO);
				line.setProductSumValue(BigDecimal.ZERO);
				// The stage holds the current stage count; parseModeal later sets the stage of
				// every row whose code is not "10" to 0.
				line.setStage(MeasureSchemeUtils.getInstance().stages(vo));
				line.setIndex(i+1);
				line.setParent(vo);
				line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				// Positions 1 to 9 become the index; parseModeal relies on index 2 being jsydmj
				// and index 6 being zjzmj.
				coll.add(line);
			}
			// The collection passed in becomes the scheme's product index set.
			vo.setProductIndex(coll);
		}
	}
	
	/**
	 * Adjusts the grid column definitions for four detail tables: product indexes get per-stage
	 * value columns, sale and operation rows get hidden color columns, progress rows get one
	 * column per cycle label, and cash flow subjects hide four columns. Returns the base column
	 * item with its column list replaced.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		// The base class builds the column item from metadata; null means no table for this
		// property.
		MUIItem tableItem = super.getTableMUIItem(property);
		// Each block applies only to its own property and only while a scheme is loaded.
		if(tableItem != null && "productIndex".equals(property) && getValueObject() != null){
			// The first call stores the metadata columns as "oldList"; later calls rebuild from
			// that stored list so dynamic columns are not appended again on every request.
			if(tableItem.getAddInfo("oldList") == null)
				tableItem.setAddInfo("oldList", ((MSubClassItem)tableItem).getMSubPropertyItemList());
			// Work on a copy so the stored original list stays unchanged.
			List subPropertyItemList = new ArrayList((List)tableItem.getAddInfo("oldList"));
			MeasureSchemeVO vo = (MeasureSchemeVO)getValueObject();
			Map mapcells=new HashMap();
			
			// Without an investment project there is no operation scope, so the product index
			// columns stay as defined.
			if(vo != null && vo.getInvestProject() != null){
				// 获取开工期数
				int stages = MeasureSchemeUtils.getInstance().stages(vo);
				// Operation scope 3 has separate sale and self-held columns; scopes 1 and 2 have
				// one total column per stage.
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
							// For scope 1 or 2 with one stage and no product scheme the total
							// column is hidden by giving it width 0.
							if((OperationScope == 1 || OperationScope == 2) && stages <= 1
									&& MeasureSchemeUtils.getInstance().getProductScheme(vo) == null)
								item.setWidth(0);
						}
					}
				}
				
				// Each value column is paired with a hidden "<name>Color" column; setRowColor
				// fills these per row to mark editable cells.
				MSubPropertyItem productSumValueColor=Jacksons.toObj("{dynamic:true,name:'productSumValueColor',width:0,mproperty:{code:'productSumValueColor'}}", MSubPropertyItem.class);
				subPropertyItemList.add(productSumValueColor);

				// Scope 3 always gets overall sale (0_XS, sequence 101) and self-held (0_ZC,
				// sequence 102) columns, each with its color column.
				if(OperationScope == 3){
					MSubPropertyItem item_xs=Jacksons.toObj("{dynamic:true,name:'0"+"_XS',label:'销售',width:75,tableSeqNo:"+(101)+",mproperty:{code:'0"+"_XS',format:'#,##0',scale:0,mdataType:{mprimitiveTypeCon:"+7+"}}}", MSubPropertyItem.class);
					subPropertyItemList.add(item_xs);
					MSubPropertyItem item_XSColor=Jacksons.toObj("{dynamic:true,name:'0"+"_XSColor',width:0,mproperty:{code:'0"+"_XSColor'}}", MSubPropertyItem.class);
					subPropertyItemList.add(item_XSColor);
					MSubPropertyItem item_ZC=Jacksons.toObj("{dynamic:true,name:'0"+"_ZC',label:'自持',width:75,tableSeqNo:"+(102)+",mproperty:{code:'0"+"_ZC',format:'#,##0',scale:0,mdataType:{mprimitiveTypeCon:"+7+"}}}", MSubPropertyItem.class);
					subPropertyItemList.add(item_ZC);
					MSubPropertyItem item_ZCColor=Jacksons.toObj("{dynamic:true,name:'0"+"_ZCColor',width:0,mproperty:{code:'0"+"_ZCColor'}}", MSubPropertyItem.class);
					subPropertyItemList.add(item_ZCColor);
					// mapcells collects the names of value columns; only these end up in the
					// dynamic name list, not the color columns.
					mapcells.put("0_XS","0_XS");
					mapcells.put("0_ZC","0_ZC");
				
					// With several stages, stage i adds a total i_ZT, a sale i_XS and a self-held
					// i_ZC column at sequences 102+3i, 103+3i and 104+3i; for two stages that is
					// 105 to 110.
					if(stages > 1){
						for(int i = 1;i <= stages;i++)
						{
							// The JSON text is parsed by Jacksons into a column item; the name and
							// the property code are both the dynamic name, e.g. "1_ZT".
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
						// The stage column is followed by its hidden color column.
						subPropertyItemList.add(item);
						MSubPropertyItem item_ZTColor=Jacksons.toObj("{dynamic:true,name:'"+i+"_ZTColor',width:0,mproperty:{code:'"+i+"_ZTColor'}}", MSubPropertyItem.class);
						subPropertyItemList.add(item_ZTColor);
						mapcells.put(i+"_ZT",i+"_ZT");
					}
				}
				
				((MSubClassItem)tableItem).setMSubPropertyItemList(subPropertyItemList);
				
				// The dynamic column names are sorted and published for createDynamicNamesValue
				// and initRowsDynamicNameValue; for a single-stage scope 1 or 2 scheme this list
				// is empty.
				List<String> list=new ArrayList(mapcells.values());
				// 对List 进行排序
				CollectionUtils.sort(list);
				// The same list is read later under List_productindexDynamicNames by the grid
				// data, value caching and export code.
				getBfpActivityContext().put("List_productindexDynamicNames", list);
				// The names are saved on the scheme as JSON so modify, showInformation and copy
				// can restore them without rebuilding the grid.
				vo.setProductIndexDynamicNamesValue(Jacksons.toJson(list).toString());              //存入Model版本表体属性
			}
		}
		// Sale rows keep their metadata columns, hide four of them for scope 2, and get seven
		// hidden color columns.
		if(tableItem != null && "salePara".equals(property) && getValueObject() != null){
			if(tableItem.getAddInfo("oldList") == null)
				tableItem.setAddInfo("oldList", ((MSubClassItem)tableItem).getMSubPropertyItemList());
			// The rebuild starts again from the stored original column list.
			List subPropertyItemList = new ArrayList((List)tableItem.getAddInfo("oldList"));
			MeasureSchemeVO vo = (MeasureSchemeVO)getValueObject();
			if(vo != null && vo.getInvestProject() != null){
				short OperationScope = vo.getInvestProject().getOperationScope();
				// For scope 2 the adjustment cycle, adjustment ratio, first payment ratio and
				// payment type columns are hidden with width 0.
				if(OperationScope == 2){
					for(int i = 0;subPropertyItemList != null && i < subPropertyItemList.size();i++){
						MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
						if(item != null){
							String valueName = item.getMProperty().getCode();
							// 隐藏调整周期、调整幅度、首付比例、回款方式
							if("adjustmentCycle".equals(valueName) || "adjustmentRatio".equals(valueName)
												|| "firstPaymentRatio".equals(valueName) 
												|| "receivedPaymentType".equals(valueName)){
								// Width 0 hides the column in the grid.
								item.setWidth(0);
							}
						}
					}
				}
				
				// Each editable sale field gets a hidden "<field>Color" column; getJqGridJsonData
				// fills these with the edit color.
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
		// Operation rows get seven hidden color columns, one per editable field.
		if(tableItem != null && "operationPara".equals(property) && getValueObject() != null){
			if(tableItem.getAddInfo("oldList") == null)
				tableItem.setAddInfo("oldList", ((MSubClassItem)tableItem).getMSubPropertyItemList());
			List subPropertyItemList = new ArrayList((List)tableItem.getAddInfo("oldList"));
			MeasureSchemeVO vo = (MeasureSchemeVO)getValueObject();
			// The color columns are added whenever a scheme is loaded, whatever its project.
			if(vo != null){                                                     //判断是否为空
				// The color column names match the keys set for operationPara rows in
				// getJqGridJsonData.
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

		// Progress rows get one centered, 70-wide column per cycle label, each with a hidden color
		// column.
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
				
				// Cycle labels come from the scheme's cycle length, cycle unit and beginning
				// period; without labels no dynamic column is added.
				if(list != null && !list.isEmpty()){
					for(int i = 0;i < list.size();i++){
						String cycleNo = list.get(i);
						
						// Column i is named and labelled by the label itself and placed at
						// sequence 30+i, e.g. the third label sits at 32.
						MSubPropertyItem item = Jacksons.toObj(
								"{dynamic:true,"+
										"name:'"+cycleNo+"',label:'"+cycleNo+"',width:70,style:'text-align:center;',tableSeqNo:"+ (30+i) + ","+
										"mproperty:{"+
										"code:'"+cycleNo+"',"+
										"mdataType:{mprimitiveTypeCon:"+2+"}"+
										"}"+
										"}", MSubPropertyItem.class);
						subPropertyItemList.add(item);
						// The paired color column is named "<label>Color".
						MSubPropertyItem item_ZTColor=Jacksons.toObj("{dynamic:true,name:'"+cycleNo+"Color',width:0,mproperty:{code:'"+cycleNo+"Color'}}", MSubPropertyItem.class);
						subPropertyItemList.add(item_ZTColor);
						mapcells.put(cycleNo, cycleNo);
					}
				}
				
				((MSubClassItem)tableItem).setMSubPropertyItemList(subPropertyItemList);
				
				// The cycle labels are sorted and published as the progress dynamic names.
				List<String> listmapcells=new ArrayList(mapcells.values());
				// 对List 进行排序
				CollectionUtils.sort(listmapcells);
				getBfpActivityContext().put("List_progressParaDynamicNames", listmapcells);
				// The same names are saved on the scheme as JSON for later restore.
				vo.setProgressDynamicNamesValue(Jacksons.toJson(listmapcells).toString());               //存入Model版本表体属性
			}
		}
		
		// Cash flow subjects hide the two secondary codes and both linked measure subject columns.
		if(tableItem!=null && "pCashflowSubject".equals(property) && getValueObject()!=null){
			if(tableItem.getAddInfo("oldList")==null)
				tableItem.setAddInfo("oldList", ((MSubClassItem)tableItem).getMSubPropertyItemList());
			List subPropertyItemList = new ArrayList((List)tableItem.getAddInfo("oldList"));
			MeasureSchemeVO vo = (MeasureSchemeVO)getValueObject();
			if(vo != null){
				// Columns are matched by their property code.
				for(int i = 0;subPropertyItemList != null && i < subPropertyItemList.size();i++){
					MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
					if(item != null){
						String valueName = item.getMProperty().getCode();
						
						// code2 and code3 are hidden; the export still writes them as separate
						// columns.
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
		// Returns the cycle labels for the scheme by passing its cycle count, cycle unit and
		// beginning period to MeasureSchemeUtils.getCycleLabels. The progress grid uses them as
		// column names, and reloadSalePara uses the first one as the opening stage.
		int cycle=MeasureSchemeUtils.getInstance().cycle(vo);
		short cycleType=MeasureSchemeUtils.getInstance().cycleUnit(vo); 
		
		// The beginning period is the label the sequence starts from.
		String beginningPeriod=MeasureSchemeUtils.getInstance().beginningPeriod(vo);
		
		// 得到周期名字
		return MeasureSchemeUtils.getCycleLabels(cycle, cycleType,beginningPeriod);
	}
	
	@SuppressWarnings({ "rawtypes" })
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Builds the grid column model through the base class and right-aligns every dynamic
		// column of the progress table.
		JSONObject json = super.getJqGridModel(params);
		// Only the progress table is changed; other tables return the base model untouched.
		if(params.get("property").equals("progressPara")){
			MeasureSchemeVO vo = (MeasureSchemeVO)getValueObject();
			JSONArray jsonArray = json.getJSONArray("colModel");
			// Each element of colModel is a map describing one column.
			if(jsonArray != null && !jsonArray.isEmpty()){
				for(Iterator it = jsonArray.iterator();it.hasNext();){
					Map map = (Map)it.next();
					// A column counts as dynamic when its "dynamic" entry is the text "true", as
					// set in getTableMUIItem.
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
		// No change to the edit model; the base result is returned as is.
		Map map = super.getJqGridEditModel(property, params);
		return map;
	}


	@Override
	public void getJqGridData() throws BfpException {
		// Writes the grid rows for one detail table straight to the response as JSON. Rows come
		// from the request's dataKey (activity context first, then value stack) or from
		// model.detailTableData, are ordered by struct id for the subject tables, and are paged
		// when a page object is registered under the pageKey.
		String property=getParameter("property");
		// The grid parameters were stored in the activity context under "jqgridParams_" plus the
		// property name when the grid model was built.
		JSONObject params=(JSONObject) this.getBfpActivityContext().get("jqgridParams_"+property);
		if(!StringUtils.isEmpty(property)){
			// initialDetail runs first so model.detailTableData already holds the filtered and
			// sorted rows.
			this.initialDetail();
			Collection dataList=null;
			// A dataKey other than "queryList" names a specific list to show.
			if(!StringUtils.isEmpty(params.getString("dataKey"))&&
					!"queryList".equals(params.getString("dataKey"))){
				// The activity context is checked first; when nothing is stored there the same key
				// is looked up on the value stack.
				dataList=(List)this.getBfpActivityContext().get(params.getString("dataKey"));
				dataList=dataList==null?(Collection)ActionContext.getContext().getValueStack().findValue(params.getString("dataKey")):dataList;
			}
			// When no specific list was found, the default detail data is used.
			dataList=dataList==null?(Collection)ActionContext.getContext().getValueStack().findValue("model.detailTableData"):dataList;
			//分别对应 收入项，现金流出项，营业收入测算目分项排序
			if ("pMeasureSubject".equals(property)||"pCashflowSubject".equals(property)
				||"pOpreationMeasureSubject".equals(property)&&dataList!=null) {
				// Sorting by struct id puts every subject directly after its parent, because a
				// child id is its parent id plus four characters.
				dataList = this.sortTreeDatas((List)dataList,new Comparator(){
					public int compare(Object o1, Object o2) {
						return ((ISimpleTreeVO)o1).getStruId().compareTo(((ISimpleTreeVO)o2).getStruId());
					}});
			}
			// A null page means all rows are returned without paging.
			Page page=null;
			// "queryPage" is the default page key; any other key names a stored Page.
			if(!"queryPage".equals(params.getString("pageKey"))){
				page=(Page) this.getBfpActivityContext().get(params.getString("pageKey"));
			}
			// getJqGridJsonData also adds the colors and dynamic values for the property.
			JSONObject tb = this.getJqGridJsonData(params, dataList, page, property, this.getMActivity());
			HttpServletResponse rep = this.getResponse();
			// The JSON is written as GBK text.
			rep.setContentType("text/json;charset=gbk");
			try {
				// The regular expression matches the literal text "<\/" and turns it back into
				// "</".
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			// Without a property the base class handles the request.
			super.getJqGridData();
		}
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
		// Adds per-row display data to the grid JSON built by the base class: edit colors, cached
		// dynamic values and indented names for product indexes, colors for sale and operation
		// rows, and colors per cycle column for progress rows.
		JSONObject json=super.getJqGridJsonData(params, dataList, page, property, mActivity);
		
		// Product index rows get colors per stage column, dynamic values restored from the cache,
		// and a product name indented by nesting depth.
		if(property!=null && "productIndex".equals(property)){//产品指标 
			Map mapcells = new HashMap();
			MeasureSchemeVO vo = (MeasureSchemeVO) this.getValueObject();
			JSONArray jsonArray=json.getJSONArray("rows");
			if (jsonArray!=null && !jsonArray.isEmpty()) {
				// A row count of 9 means only the nine fixed rows exist; setRowColor treats that
				// case specially.
				int size = jsonArray.size();
				// Remembers the codeStr of the last three-segment row so four-segment rows under
				// it can be indented one step deeper.
				String codeStr_3 = "";
				for (Iterator it =jsonArray.iterator();it.hasNext();) {
					Map map = (Map) it.next();
					// Colors are only set when the scheme has a project, since scope and stages
					// come from it.
					if(vo.getInvestProject()!=null){
						// productLineNo is 0 for rows not tied to a product scheme.
						int productLineNo = Integer.valueOf(map.get("productLineNo").toString());
						int stages=MeasureSchemeUtils.getInstance().stages(vo);
						short OperationScope = vo.getInvestProject().getOperationScope();
						short MeasureState = vo.getMeasureState();
						// Scope 3 with one stage colors the overall 0_XS and 0_ZC columns by
						// calling setRowColor with stage 0.
						if (OperationScope == 3) {
							if (stages == 1) {
								mapcells.put("0_XS", "0_XS");
								mapcells.put("0_ZC", "0_ZC");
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
							// Scopes 1 and 2 with one stage have no stage columns, so the total
							// column itself is marked editable on some rows.
							if (stages == 1) {
								// The code "2" row (construction land area) is always editable in
								// the total column.
								if ("2".equals(map.get("code"))) {
									map.put("productSumValueColor", MeasureSchemeUtils.COLOR_EDIT);
								}
								// With only the fixed rows present, the code "4" row (total
								// building area) is editable too.
								if (size == 9) {
									if ("4".equals(map.get("code"))) {
										map.put("productSumValueColor", MeasureSchemeUtils.COLOR_EDIT);
									}
								} else {
									// With product rows present, product rows are editable and the
									// code "4" row is not, e.g. a row with productLineNo 3 gets
									// the edit color and code "4" gets "".
									if (productLineNo != 0) {
										map.put("productSumValueColor", MeasureSchemeUtils.COLOR_EDIT);
									}
									if ("4".equals(map.get("code"))) {
										map.put("productSumValueColor", "");
									}
								}
							} else if (stages > 1) {
								// Several stages: each stage total column gets its colors.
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
					// Only the text after the last ";" in the product name is shown.
					String[] productName_strs = productName_str.split(";");
					String codeStr = (String) map.get("codeStr");
					// Nesting depth is the number of "_" separated parts in codeStr.
					int codeStr_len = codeStr.split("_").length;
					String nbsp = "";
					// Two parts indent by three spaces, three parts by six, e.g. "zjzmj_dsjzmj"
					// gets three and "zjzmj_dsjzmj_01" gets six.
					switch (codeStr_len) {
					case 2:
						nbsp += "&nbsp;&nbsp;&nbsp;";
						break;
					case 3:
						nbsp += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
						// A three-part row becomes the current group for the four-part rows that
						// follow it.
						codeStr_3 = codeStr;
						break;
					case 4:
						// A four-part row that starts with the current group gets nine spaces,
						// otherwise six; a product whose type has no subtotal row therefore sits
						// at the subtotal level.
						if (codeStr.indexOf(codeStr_3) == 0) {
							nbsp += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
						} else {
							nbsp += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
						}
						break;
					}
					// One-part rows and rows with more than four parts keep the name without
					// indentation.
					map.put("productName", nbsp
							+ productName_strs[productName_strs.length - 1]);
					
					
				}
			}
			// The stage column names collected while coloring are sorted, stored and sent to the
			// client as dynamicNames.
			List<String> list = new ArrayList(mapcells.values());
			CollectionUtils.sort(list);
			this.getBfpActivityContext().put("List_productindexDynamicNames",list);
			// The client receives the names as a JSON array alongside the rows.
			json.put("dynamicNames",Jacksons.toJson(list));
		}
		
		// Sale rows: every editable field is marked, and the opening stage only on stage header
		// rows.
		if(property!=null && "salePara".equals(property)){//销售参数  
			Map mapcells = new HashMap();
			MeasureSchemeVO vo = (MeasureSchemeVO) this.getValueObject();
			JSONArray jsonArray=json.getJSONArray("rows");
			if (jsonArray!=null && !jsonArray.isEmpty()) {
				for (Iterator it =jsonArray.iterator();it.hasNext();) {
					Map map = (Map) it.next();
					// Price, adjustment, first payment, payment type and remark are editable on
					// every sale row.
					map.put("openPriceColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put("adjustmentCycleColor", MeasureSchemeUtils.COLOR_EDIT);
					map.put("adjustmentRatioColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put("firstPaymentRatioColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put("receivedPaymentTypeColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put("remarkColor",MeasureSchemeUtils.COLOR_EDIT);
					// A missing productLineNo is treated as "0", i.e. a stage header row.
					String productStr = map.get("productLineNo") == null ? "0": map.get("productLineNo").toString();
					// Only stage header rows (productLineNo 0) can edit the opening stage; product
					// rows get an empty color.
					if (productStr != null && !StringUtils.isEmpty(productStr)  && productStr.equals("0")) { 
						map.put("openingStageColor", MeasureSchemeUtils.COLOR_EDIT);
					}else{
						map.put("openingStageColor", "");
					}
					// Puts the cached values back into the row from
					// List_saleParaDynamicNames_value.
					this.initRowsDynamicNameValue(map, property);
				}
			}
		}
		
		// Operation rows: price, rent rate, adjustment and remark are editable everywhere;
		// operation cycle and beginning year only on stage header rows.
		if(property!=null && "operationPara".equals(property)){//经营参数  
			Map mapcells = new HashMap();
			MeasureSchemeVO vo = (MeasureSchemeVO) this.getValueObject();
			JSONArray jsonArray=json.getJSONArray("rows");
			if (jsonArray!=null && !jsonArray.isEmpty()) {
				for (Iterator it =jsonArray.iterator();it.hasNext();) {
					Map map = (Map) it.next();
					// These five colors apply to every operation row.
					map.put("rentalRateColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put("priceColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put("adjustmentCycleColor", MeasureSchemeUtils.COLOR_EDIT);
					map.put("adjustmentRatioColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put("remarkColor",MeasureSchemeUtils.COLOR_EDIT);
					// As for sale rows, a missing productLineNo counts as a stage header row.
					String productStr = map.get("productLineNo") == null ? "0": map.get("productLineNo").toString();
					if (productStr != null && !StringUtils.isEmpty(productStr)  && productStr.equals("0")) { 
						map.put("operationCycleColor", MeasureSchemeUtils.COLOR_EDIT);
						map.put("beginningYearColor", MeasureSchemeUtils.COLOR_EDIT);
					}else{
						map.put("operationCycleColor", "");
						map.put("beginningYearColor", "");
					}
					// Restores cached operation values into the row.
					this.initRowsDynamicNameValue(map, property);
				}
			}
		}
		
		// Progress rows: every cycle column is marked editable and the node label is unescaped.
		if(property!=null && "progressPara".equals(property)){//计划参数  
			Map mapcells = new HashMap();
			MeasureSchemeVO vo = (MeasureSchemeVO) this.getValueObject();
			JSONArray jsonArray=json.getJSONArray("rows");
			if (jsonArray!=null && !jsonArray.isEmpty()) {
				for (Iterator it =jsonArray.iterator();it.hasNext();) {
					Map map = (Map) it.next();
					// Each cycle label becomes a color key "<label>Color" and a dynamic name.
					if(this.findGetCycleLabels(vo)!=null&&!this.findGetCycleLabels(vo).isEmpty()){
						List<String> listStr=this.findGetCycleLabels(vo);
						for(String cycleNo:listStr){
							map.put(cycleNo+"Color",MeasureSchemeUtils.COLOR_EDIT);
							mapcells.put(cycleNo,cycleNo);
						}
					}
					this.initRowsDynamicNameValue(map, property);
					// "%25" in the node label is turned back into "%", e.g. "完成进度%25" shows as
					// "完成进度%".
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
	 * Sets the edit colors of one product index row for stage i (0 means the overall columns).
	 * Scope 3 rows color the i_XS and i_ZC columns and blank i_ZT; other scopes color only i_ZT.
	 * The code "2" row is always editable; with size 9 the code "4" row is editable too, otherwise
	 * product rows are editable and the code "4" row is blanked.
	 */
	public void setRowColor(Map map, int OperationScope, int i, int size, int productLineNo, short MeasureState){
		// Scope 3 splits each stage into sale and self-held values.
		if (OperationScope == 3) { // 商地属性为出租
			// Code "2" is the construction land area row.
			if ("2".equals(map.get("code"))) {
				map.put(i + "_XSColor",MeasureSchemeUtils.COLOR_EDIT);
				map.put(i + "_ZCColor",MeasureSchemeUtils.COLOR_EDIT);
				map.put(i + "_ZTColor","");
			}
			// Size 9 means no product rows exist, so the total building area row itself takes
			// input.
			if (size == 9) { // 特殊处理.当输入父节点为他的属地时.正常的子节点;
				if ("4".equals(map.get("code"))) {
					map.put(i + "_XSColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put(i + "_ZCColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put(i + "_ZTColor","");
				}
			}  else {
				// Rows with a product line number are product rows; fixed rows have 0.
				if (productLineNo != 0) { // productLineNo取不是“属地”的项
					map.put(i + "_XSColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put(i + "_ZCColor",MeasureSchemeUtils.COLOR_EDIT);
					map.put(i + "_ZTColor","");
				}
				// When product rows exist the code "4" row gets no edit color in any of the three
				// columns.
				if ("4".equals(map.get("code"))) {
					map.put(i + "_XSColor","");
					map.put(i + "_ZCColor","");
					map.put(i + "_ZTColor","");
				}
			}
		} else {// 商地属性为商地和住宅
			// For scopes 1 and 2 only the stage total column i_ZT is colored.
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
		// Loads the base page data first.
		super.initialData();// 调用父方法
		List list = (List) this.findValue("model.obtainingLand");
		if (list != null && !list.isEmpty()) {
		}
	}
	
	//投资专项变化，级联处理
	public void changInvestProject()throws BfpException{
		// Reacts to a changed investment project: rebuilds the edit UI, clears project-dependent
		// detail tables when the project was switched or removed, refreshes the basic parameter
		// flags and product index values, and loads the first measure template found for the
		// project.
		MUI mui = this.getCurrentEditMUI(this.getMClass());
        this.addInitData("actionList", this.getCurrentMActionList(mui, null));
        this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());//设置常量类型列表
		this.setPropertyMap(this.getMClass(), "oprValueObject");//设置propertyMap
		
		// InvestProjectInfo holds the project recorded when the scheme was created, opened for
		// modification or copied.
		MeasureSchemeVO vo=(MeasureSchemeVO) this.getValueObject();
		InvestmentProjectVO InvestProject=(InvestmentProjectVO)vo.getAddInfo("InvestProjectInfo");
		// The seven detail tables are cleared when the new project's oid differs from the recorded
		// one, or when the scheme no longer has a project; going from no recorded project to a
		// project clears nothing.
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
				// For a new scheme (oprStatus 1) the basic parameter row is adjusted to the
				// project's land type.
				BasicParaVO line = MeasureSchemeUtils.getInstance().getBasicPara(vo);
				// measureOfProduct stays false unless the land type is 2.
				boolean MeasureOfProduct=false;
				// Land type 1 turns on added tax and income tax prepayment.
				if(vo.getInvestProject().getLandType()==1){
					line.setWhetherAddedTaxPrepay(true);//是否预缴增值税
					line.setWhetherIncomeTaxPrepay(true);//是否预缴所得税
				}else if(vo.getInvestProject().getLandType()==2){
					MeasureOfProduct=true;//是否商地
				}
				// Land type 2 measures by product; land type 1 and any other value do not.
				line.setMeasureOfProduct(MeasureOfProduct);
				// The adjusted row is exposed to the header form again.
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
		// The template lookup receives the whole scheme as its parameter.
		splist.add(new ServiceParam(vo,MeasureSchemeVO.class));
		// The "findMeasureTempletVOByInvestProject" control service returns the templates matching
		// the project.
		List list=(List)this.InvokeCtrlService("findMeasureTempletVOByInvestProject", splist);
		// Without a matching template the scheme keeps its current template and subject rows.
		if (list != null && !list.isEmpty()) {
			// Only the first template of the result list is used.
			MeasureTempletVO measureTemplet=(MeasureTempletVO) list.get(0);
			// Setting the template before changMeasureTemplet lets that method rebuild the subject
			// rows from it.
			vo.setMeasureTemplet(measureTemplet);
			//联动处理 商地经营计划
			this.changMeasureTemplet();
		}
		///分期数
		vo.setStagesValue(MeasureSchemeUtils.getInstance().stages(vo));
		//将ValuObject加载到UI
		this.addInitData("oprValueObject", vo);
		// Registers the VO's properties with the page before the UI is initialized.
		this.enrollOprValueObject(vo);//完善propertyMap   当前VO对应的属性
		// initEditUI must come last so the page is built from the updated scheme.
		this.initEditUI();//完成后加载初始化的页面信息							
	}
	
	/**
	 * 初始化产品指标数据
	 * @param InvestProject 投资专项
	 */
	public void setProductIndexValue(MeasureSchemeVO vo,InvestmentProjectVO InvestProject){
		// Copies the project's land figures into the nine fixed product index rows by codeStr;
		// without a project every one of them is set to zero. Deleted rows, rows at index 200 and
		// rows with a null or "10" code are skipped.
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
			// Each figure starts at zero and is overwritten from the project when one is given.
			if(InvestProject!=null){
				totalArea=InvestProject.getTotalArea();
				floorArea=InvestProject.getFloorArea();
				// The combined green and road area is set only when both parts are present, e.g.
				// 300 and 200 give 500; otherwise it stays zero.
				if (InvestProject.getGreenLand() != null && InvestProject.getRoadLand() != null) {
					greenRoadLand = InvestProject.getGreenLand().add(InvestProject.getRoadLand());
				}
				greenLand=InvestProject.getGreenLand();
				roadLand=InvestProject.getRoadLand();
				constructionArea=InvestProject.getConstructionArea();
				volumeRatio=InvestProject.getVolumeRatio();
				greenRatio=InvestProject.getGreenRatio();
				buildingDensity=InvestProject.getBuildingDensity();
			}
			// Only the nine fixed codeStr values are matched; product rows are left alone.
			for(Iterator it=vo.getProductIndex().iterator();it.hasNext();){
				ProductIndexVO line=(ProductIndexVO)it.next();
				// Rows at index 200 or with code "10" are the per-stage split rows and are not
				// touched.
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
			// Sorts the given list in place by the named property and returns the same list.
			CollectionUtils.sort(list,sortProperty);
			return list;
		}


	public void setProjectCycleInfo(MeasureSchemeVO vo) throws BfpException {

		// Sets the scheme's project cycle and cycle unit from the template's development cycle
		// rows, choosing the row by the project's construction area. It applies only to land type
		// 2 projects with a template that has development cycle rows.
		if (vo != null
				&& vo.getMeasureTemplet() != null
				&& MeasureSchemeUtils.getInstance()
						.getMeasureTempletDevelopmentCyclePara(vo) != null
				&& !MeasureSchemeUtils.getInstance()
						.getMeasureTempletDevelopmentCyclePara(vo).isEmpty()
				&& vo.getInvestProject() != null

				&& vo.getInvestProject().getLandType() == 2

		) {

			// Defaults used when no row supplies a value: cycle 0 and cycle unit 2.
			int cycle = 0;
			short cycleType = 2;

			vo.getMeasureTemplet();

			InvestmentProjectVO InvestmentProject = vo.getInvestProject();

			BigDecimal constructionArea = InvestmentProject
					.getConstructionArea();

			// The template rows are copied to a list so they can be sorted by index.
			List<DevelopmentCycleParaVO> coll = new ArrayList<DevelopmentCycleParaVO>(
					MeasureSchemeUtils.getInstance()
							.getMeasureTempletDevelopmentCyclePara(vo));

			// The rows must be in ascending index order because each row is compared with the one
			// before it.
			CollectionUtils.sort(coll, "index");

			// Row 0 is the default; each later row i replaces it when the project's area is larger
			// than row i-1's area. With rows A (area 50000, 24), B (100000, 36) and C (48) and a
			// project of 120000, the result is C's 48; with 80000 it is B's 36.
			if (coll.size() >= 2) {
				for (int i = 0; i < coll.size(); i++) {

					// The first row provides the starting cycle and unit.
					if (i == 0) {

						DevelopmentCycleParaVO DevelopmentCyclePara_0 = coll
								.get(i);

						cycle = DevelopmentCyclePara_0.getDevelopmentCycle();

						cycleType = DevelopmentCyclePara_0.getCycleUnit();

					}
					// Row i wins when the project area exceeds the construction area of the row
					// before it.
					if (i > 0) {

						DevelopmentCycleParaVO DevelopmentCyclePara_0 = coll
								.get(i - 1);

						DevelopmentCycleParaVO DevelopmentCyclePara_i = coll
								.get(i);

						if (DevelopmentCyclePara_0 != null
								&& DevelopmentCyclePara_0.getConstructionArea() != null
								&& DevelopmentCyclePara_i != null) {

							BigDecimal DevelopmentCyclePara_c = DevelopmentCyclePara_0
									.getConstructionArea();

							// compareTo greater than zero means strictly larger; an equal area
							// keeps the earlier choice.
							if (constructionArea
									.compareTo(DevelopmentCyclePara_c) > 0) {

								cycle = DevelopmentCyclePara_i
										.getDevelopmentCycle();

								cycleType = DevelopmentCyclePara_i
										.getCycleUnit();

							}

						}

					}

				}
			} else {
				// With a single row its values are used directly.
				DevelopmentCycleParaVO DevelopmentCyclePara = coll.get(0);

				if (DevelopmentCyclePara != null) {
					cycle = DevelopmentCyclePara.getDevelopmentCycle();

					cycleType = DevelopmentCyclePara.getCycleUnit();
				}

			}

			// The chosen cycle is written into the scheme's basic parameter row.
			BasicParaVO line = MeasureSchemeUtils.getInstance().getBasicPara(vo);

			line.setCycle(cycle);

			line.setCycleUnit(cycleType);

			// The header form sees the updated row through oprLineValueObject.
			vo.setAddInfo("oprLineValueObject", line);

		}

	}

	public void setFinishRatioValueInfo(MeasureSchemeVO vo) throws BfpException {

		// Joins six completion ratios from the template into one comma-separated add-info value; a
		// scheme without a template is left unchanged.
		if (vo != null && vo.getMeasureTemplet() != null) {

			MeasureTempletVO temp = vo.getMeasureTemplet();

			int start = temp.getStart();
			int onSale = temp.getOnSale();
			int seal_roof = temp.getSealRoof();
			int finish = temp.getFinish();
			int blankDelivery = temp.getBlankDelivery();
			int hardcoverDelivery = temp.getHardcoverDelivery();

			// The order is fixed: start, on sale, seal roof, finish, blank delivery, hardcover
			// delivery, e.g. 10, 20, 50, 80, 100 and 0 give "10,20,50,80,100,0".
			vo.setAddInfo("finishRatioValue", start + "," + onSale + ","
					+ seal_roof + "," + finish + "," + blankDelivery + ","
					+ hardcoverDelivery);

		}

	}

	public void changMeasureTemplet() throws BfpException {

		// Rebuilds the scheme from its measure template: cycle info, completion ratios and the
		// three subject tables. The development and operation subject rows are built before the
		// cash flow rows so each cash flow row can be linked to the new copies of its measure
		// subjects.
		MeasureSchemeVO vo = (MeasureSchemeVO) this.getValueObject();

		// Without a template only the stage count and page refresh at the end run.
		if (vo != null && vo.getMeasureTemplet() != null) {

			MeasureTempletVO measureTemplet = vo.getMeasureTemplet();

			// change project cycle info
			setProjectCycleInfo(vo);

			// change finish ratio info
			setFinishRatioValueInfo(vo);

			// pMeasureSubject
			MeasureSchemeUtils.removeAllDetail(vo, "pMeasureSubject");

			// After removeAllDetail, a non-empty collection is reused and the new rows are added
			// to it; a null or empty one is replaced by a new set.
			Collection<PMeasureSubjectVO> pMeasureSubject = vo
					.getpMeasureSubject();
			// A new set is also used when the getter returns null.
			if (pMeasureSubject == null || pMeasureSubject.isEmpty()) {
				pMeasureSubject = new HashSet<PMeasureSubjectVO>();
			}

			PMeasureSubjectVO pMeasureSubject_line;

			// Indexes restart at 0 for each of the three subject tables.
			int index = 0;

			// A template without development subjects adds no rows.
			if (measureTemplet.getMeasureSubject() != null
					&& !measureTemplet.getMeasureSubject().isEmpty()) {
				List<MeasureSubjectVO> list_MeasureSubjects = new ArrayList<MeasureSubjectVO>(
						measureTemplet.getMeasureSubject());

				// Rows are created in structId order so their indexes follow the tree order.
				CollectionUtils.sort(list_MeasureSubjects, "structId");

				for (MeasureSubjectVO MeasureSubject : list_MeasureSubjects) {
					// Each copy records the template subject's oid as MeasureSubjectOid, used
					// below to link cash flow rows.
					pMeasureSubject_line = createPMeasureSubjectVOLine(index,
							MeasureSubject);

					pMeasureSubject_line.setParent(vo);

					pMeasureSubject.add(pMeasureSubject_line);

					index++;

				}

			}

			// pOpreationMeasureSubject
			MeasureSchemeUtils.removeAllDetail(vo, "pOpreationMeasureSubject");

			// The operation subject collection is reused or replaced the same way.
			Collection<POpreationMeasureSubjectVO> pOpreationMeasureSubject = vo
					.getpOpreationMeasureSubject();
			if (pOpreationMeasureSubject == null
					|| pOpreationMeasureSubject.isEmpty()) {
				pOpreationMeasureSubject = new HashSet<POpreationMeasureSubjectVO>();
			}

			POpreationMeasureSubjectVO pOpreationMeasureSubject_line;

			// Operation subject rows record their template oid as OpreationMeasureSubjectOid.
			if (measureTemplet.getOpreationMeasureSubject() != null
					&& !measureTemplet.getOpreationMeasureSubject().isEmpty()) {
				List<OpreationMeasureSubjectVO> list_OpreationMeasureSubjects = new ArrayList<OpreationMeasureSubjectVO>(
						measureTemplet.getOpreationMeasureSubject());

				// The index counter restarts at 0 for the operation subjects.
				index = 0;

				CollectionUtils.sort(list_OpreationMeasureSubjects, "structId");

				for (OpreationMeasureSubjectVO OpreationMeasureSubject : list_OpreationMeasureSubjects) {
					pOpreationMeasureSubject_line = createPOpreationMeasureSubjectVOLine(
							index, OpreationMeasureSubject);

					pOpreationMeasureSubject_line.setParent(vo);

					pOpreationMeasureSubject.add(pOpreationMeasureSubject_line);

					index++;

				}

			}

			// pCashflowSubject
			MeasureSchemeUtils.removeAllDetail(vo, "pCashflowSubject");

			Collection<PCashflowSubjectVO> pCashflowSubject = vo
					.getpCashflowSubject();
			if (pCashflowSubject == null || pCashflowSubject.isEmpty()) {
				pCashflowSubject = new HashSet<PCashflowSubjectVO>();
			}

			PCashflowSubjectVO pCashflowSubject_line;

			// Cash flow subjects are copied in structId order with indexes from 0.
			if (measureTemplet.getCashflowSubject() != null
					&& !measureTemplet.getCashflowSubject().isEmpty()) {
				List<CashflowSubjectVO> list_CashflowSubjects = new ArrayList<CashflowSubjectVO>(
						measureTemplet.getCashflowSubject());

				index = 0;

				CollectionUtils.sort(list_CashflowSubjects, "structId");

				for (CashflowSubjectVO CashflowSubject : list_CashflowSubjects) {
					pCashflowSubject_line = createPCashflowSubjectVOLine(index,
							CashflowSubject);

					pCashflowSubject_line.setParent(vo);

					// Links the row to the new development subject copied from the template
					// subject it referenced, or null when none matches.
					pCashflowSubject_line
							.setMeasureSubject1(getPMeasureSubjectVOValue(
									pMeasureSubject, CashflowSubject));

					// Links the row to the new operation subject in the same way.
					pCashflowSubject_line
							.setMeasureSubject2(getPOpreationMeasureSubjectVOValue(
									pOpreationMeasureSubject, CashflowSubject));

					pCashflowSubject.add(pCashflowSubject_line);

					index++;

				}

			}

			// The three rebuilt collections are set on the scheme together.
			vo.setpMeasureSubject(pMeasureSubject);

			vo.setpCashflowSubject(pCashflowSubject);

			vo.setpOpreationMeasureSubject(pOpreationMeasureSubject);

		}
		// The stage count is refreshed even when no template is set.
		vo.setStagesValue(MeasureSchemeUtils.getInstance().stages(vo));

		// The updated scheme is handed back to the page and the edit UI rebuilt.
		this.addInitData("oprValueObject", vo);

		this.enrollOprValueObject(vo);

		this.initEditUI();
	}

	/**
	 * 编制摸板存储对象转换成测算方案存储对象
	 * 
	 * @param index
	 * @param MeasureSubject
	 * @return PMeasureSubjectVO
	 * @throws BfpException
	 */
	public PMeasureSubjectVO createPMeasureSubjectVOLine(int index,
			MeasureSubjectVO MeasureSubject) throws BfpException {

		// Creates a scheme development subject row from a template subject: every template field
		// is copied, the template oid is kept as MeasureSubjectOid, and a new index and oid are
		// set. A null template subject gives a row with only the index and oid set.
		PMeasureSubjectVO PMeasureSubject = (PMeasureSubjectVO) this
				.createNewDetailValueObject(getMClass(new PMeasureSubjectVO()
						.getMClassCode()));

		// All copied fields come from the template row; no value is derived.
		if (MeasureSubject != null) {

			PMeasureSubject.setCode(MeasureSubject.getCode());
			PMeasureSubject.setType(MeasureSubject.getType());
			PMeasureSubject.setName(MeasureSubject.getName());
			PMeasureSubject.setCalculationRange(MeasureSubject
					.getCalculationRange());
			PMeasureSubject.setSubjectType(MeasureSubject.getSubjectType());
			PMeasureSubject.setProductMeasure(MeasureSubject
					.getProductMeasure());
			PMeasureSubject.setComputingMethod(MeasureSubject
					.getComputingMethod());
			PMeasureSubject.setCoefficientType(MeasureSubject
					.getCoefficientType());
			PMeasureSubject.setDefaultValue(MeasureSubject.getDefaultValue());
			PMeasureSubject.setDefaultCoefficient(MeasureSubject
					.getDefaultCoefficient());
			PMeasureSubject.setBaseFormula(MeasureSubject.getBaseFormula());
			PMeasureSubject.setInputTax(MeasureSubject.getInputTax());
			PMeasureSubject.setTax(MeasureSubject.isTax());
			PMeasureSubject.setNotSum(MeasureSubject.isNotSum());
			PMeasureSubject.setSystem(MeasureSubject.isSystem());
			PMeasureSubject.setLeaf(MeasureSubject.isLeaf());
			PMeasureSubject.setEnable(MeasureSubject.isEnable());
			PMeasureSubject.setNotUpdate(MeasureSubject.isNotUpdate());
			PMeasureSubject.setStructId(MeasureSubject.getStructId());
			PMeasureSubject.setRemark(MeasureSubject.getRemark());

			// This add-info ties the new row back to its template row for
			// getPMeasureSubjectVOValue.
			PMeasureSubject.setAddInfo("MeasureSubjectOid",
					MeasureSubject.getOid());

		}

		// The index and oid are set even when the template subject is null.
		PMeasureSubject.setIndex(index);

		PMeasureSubject.setOid(ObjectIdGenerator.generateId(ServiceContext
				._singleton().getConnection(getLoginNo())));

		return PMeasureSubject;

	}

	/**
	 * 编制摸板存储对象转换成测算方案存储对象
	 * 
	 * @param index
	 * @param MeasureSubject
	 * @return POpreationMeasureSubjectVO
	 * @throws BfpException
	 */
	public POpreationMeasureSubjectVO createPOpreationMeasureSubjectVOLine(
			int index, OpreationMeasureSubjectVO MeasureSubject)
			throws BfpException {

		// Creates a scheme operation subject row from a template operation subject, copying the
		// same fields and keeping the template oid as OpreationMeasureSubjectOid.
		POpreationMeasureSubjectVO POpreationMeasureSubject = (POpreationMeasureSubjectVO) this
				.createNewDetailValueObject(getMClass(new POpreationMeasureSubjectVO()
						.getMClassCode()));

		if (MeasureSubject != null) {

			POpreationMeasureSubject.setCode(MeasureSubject.getCode());
			POpreationMeasureSubject.setType(MeasureSubject.getType());
			POpreationMeasureSubject.setName(MeasureSubject.getName());
			POpreationMeasureSubject.setCalculationRange(MeasureSubject
					.getCalculationRange());
			POpreationMeasureSubject.setSubjectType(MeasureSubject
					.getSubjectType());
			POpreationMeasureSubject.setProductMeasure(MeasureSubject
					.getProductMeasure());
			POpreationMeasureSubject.setComputingMethod(MeasureSubject
					.getComputingMethod());
			POpreationMeasureSubject.setCoefficientType(MeasureSubject
					.getCoefficientType());
			POpreationMeasureSubject.setDefaultValue(MeasureSubject
					.getDefaultValue());
			POpreationMeasureSubject.setDefaultCoefficient(MeasureSubject
					.getDefaultCoefficient());
			POpreationMeasureSubject.setBaseFormula(MeasureSubject
					.getBaseFormula());
			POpreationMeasureSubject.setInputTax(MeasureSubject.getInputTax());
			POpreationMeasureSubject.setTax(MeasureSubject.isTax());
			POpreationMeasureSubject.setNotSum(MeasureSubject.isNotSum());
			POpreationMeasureSubject.setSystem(MeasureSubject.isSystem());
			POpreationMeasureSubject.setLeaf(MeasureSubject.isLeaf());
			POpreationMeasureSubject.setEnable(MeasureSubject.isEnable());
			POpreationMeasureSubject.setNotUpdate(MeasureSubject.isNotUpdate());
			POpreationMeasureSubject
					.setStructId(MeasureSubject.getStructId());
			POpreationMeasureSubject.setRemark(MeasureSubject.getRemark());

			// getPOpreationMeasureSubjectVOValue matches on this add-info key.
			POpreationMeasureSubject.setAddInfo("OpreationMeasureSubjectOid",
					MeasureSubject.getOid());

		}
		POpreationMeasureSubject.setIndex(index);

		POpreationMeasureSubject.setOid(ObjectIdGenerator
				.generateId(ServiceContext._singleton().getConnection(
						getLoginNo())));

		return POpreationMeasureSubject;

	}

	/**
	 * 分类 编制摸板存储对象转换成测算方案存储对象
	 * 
	 * @param index
	 * @param CashflowSubject
	 * @return PCashflowSubjectVO
	 * @throws BfpException
	 */
	public PCashflowSubjectVO createPCashflowSubjectVOLine(int index,
			CashflowSubjectVO CashflowSubject) throws BfpException {

		// Creates a scheme cash flow subject row from a template row, copying codes, name, type,
		// range, flags, struct id and remark; the links to measure subjects are set by the caller.
		PCashflowSubjectVO PMeasureSubject = (PCashflowSubjectVO) this
				.createNewDetailValueObject(getMClass(new PCashflowSubjectVO()
						.getMClassCode()));

		// A null template row leaves only the index and oid set.
		if (CashflowSubject != null) {

			PMeasureSubject.setCode2(CashflowSubject.getCode2());
			PMeasureSubject.setCode3(CashflowSubject.getCode3());
			PMeasureSubject.setCode1(CashflowSubject.getCode1());
			PMeasureSubject.setName(CashflowSubject.getName());
			PMeasureSubject.setSubjectType(CashflowSubject.getSubjectType());
			PMeasureSubject.setCalculationRange(CashflowSubject
					.getCalculationRange());
			PMeasureSubject.setFinancing(CashflowSubject.isFinancing());
			PMeasureSubject.setMeasureType(CashflowSubject.getMeasureType());
			PMeasureSubject.setNotUpdate(CashflowSubject.isNotUpdate());
			PMeasureSubject.setSystem(CashflowSubject.isSystem());
			PMeasureSubject.setLeaf(CashflowSubject.isLeaf());
			PMeasureSubject.setEnable(CashflowSubject.isEnable());
			PMeasureSubject.setStructId(CashflowSubject.getStructId());
			PMeasureSubject.setRemark(CashflowSubject.getRemark());

		}

		// The caller passes the position in the structId-sorted template list.
		PMeasureSubject.setIndex(index);

		PMeasureSubject.setOid(ObjectIdGenerator.generateId(ServiceContext
				._singleton().getConnection(getLoginNo())));

		return PMeasureSubject;

	}

	/**
	 * Finds the measure subject line that was copied from the cash flow
	 * subject's first measure subject.
	 * 
	 * @param pMeasureSubject
	 * @param CashflowSubject
	 * @return the matching line, or null
	 */
	public PMeasureSubjectVO getPMeasureSubjectVOValue(
			Collection<PMeasureSubjectVO> pMeasureSubject,
			CashflowSubjectVO CashflowSubject) {

		// Searches the given rows for the first live row whose MeasureSubjectOid add-info equals
		// the oid of the cash flow subject's first measure subject.
		PMeasureSubjectVO PMeasureSubjectValue = null;

		// Returns null when the cash flow subject or its first measure subject is missing.
		if (CashflowSubject != null
				&& CashflowSubject.getMeasureSubject1() != null) {
			String PMeasureSubject1Oid = CashflowSubject.getMeasureSubject1()
					.getOid();

			for (PMeasureSubjectVO PMeasureSubject : pMeasureSubject) {

				// Skips null rows, deleted rows (oprStatus 3) and rows with a missing or empty
				// MeasureSubjectOid.
				if (PMeasureSubject == null
						|| PMeasureSubject.getOprStatus() == 3
						|| PMeasureSubject.getAddInfo("MeasureSubjectOid") == null
						|| StringUtils.isEmpty(PMeasureSubject.getAddInfo(
								"MeasureSubjectOid").toString())
						|| !PMeasureSubject.getAddInfo("MeasureSubjectOid")
								.equals(PMeasureSubject1Oid)) {

					continue;

				}

				// The first match ends the search, so duplicates after it are never returned.
				PMeasureSubjectValue = PMeasureSubject;

				break;

			}

		}

		return PMeasureSubjectValue;

	}

	/**
	 * Finds the operation measure subject line that was copied from the cash
	 * flow subject's second measure subject.
	 * 
	 * @param pOpreationMeasureSubject
	 * @param CashflowSubject
	 * @return the matching line, or null
	 */
	public POpreationMeasureSubjectVO getPOpreationMeasureSubjectVOValue(
			Collection<POpreationMeasureSubjectVO> pOpreationMeasureSubject,
			CashflowSubjectVO CashflowSubject) {

		// Same search for the second measure subject, against the OpreationMeasureSubjectOid
		// add-info.
		POpreationMeasureSubjectVO POpreationMeasureSubjectValue = null;

		if (CashflowSubject != null
				&& CashflowSubject.getMeasureSubject2() != null) {
			String PMeasureSubject2Oid = CashflowSubject.getMeasureSubject2()
					.getOid();

			for (POpreationMeasureSubjectVO POpreationMeasureSubject : pOpreationMeasureSubject) {

				// A row is skipped when it is null, deleted, lacks the add-info, or points at
				// another oid.
				if (POpreationMeasureSubject == null
						|| POpreationMeasureSubject.getOprStatus() == 3
						|| POpreationMeasureSubject
								.getAddInfo("OpreationMeasureSubjectOid") == null
						|| StringUtils
								.isEmpty(POpreationMeasureSubject.getAddInfo(
										"OpreationMeasureSubjectOid")
										.toString())
						|| !POpreationMeasureSubject.getAddInfo(
								"OpreationMeasureSubjectOid").equals(
								PMeasureSubject2Oid))
					continue;

				POpreationMeasureSubjectValue = POpreationMeasureSubject;

				break;

			}

		}

		return POpreationMeasureSubjectValue;

	}

	/**
	 * sortProductSchemes
	 * 
	 * @param coll
	 * @return List
	 */
	public List sortProductSchemes(Collection coll) {

		// Returns a new list of the product schemes sorted by index, then by overground flag, then
		// by product type code; the input collection is not reordered.
		List<ProductSchemeVO> List = new ArrayList<ProductSchemeVO>(coll);

		// The comparator works on ProductSchemeVO elements only.
		Collections.sort(List, new Comparator() {

			@Override
			public int compare(Object first, Object second) {

				// The numeric index is the first key.
				int index1 = ((ProductSchemeVO) first).getIndex();
				int index2 = ((ProductSchemeVO) second).getIndex();

				// The overground flag is compared as the text "true" or "false".
				boolean Overground1 = ((ProductSchemeVO) first).isOverground();
				boolean Overground2 = ((ProductSchemeVO) second)
						.isOverground();

				// 排序键依次为编号、是否地上、产品类型编码
				String index1Overground1 = index1
						+ String.format("%-50s", String.valueOf(Overground1));
				String index2Overground2 = index2
						+ String.format("%-50s", String.valueOf(Overground2));

				// A missing product type compares as an empty code.
				String ProductType1 = ((ProductSchemeVO) first)
						.getProductType() == null ? ""
						: ((ProductSchemeVO) first).getProductType().getCode();
				String ProductType2 = ((ProductSchemeVO) second)
						.getProductType() == null ? ""
						: ((ProductSchemeVO) second).getProductType().getCode();

				ProductType1 = String.format("%-50s",
						String.valueOf(ProductType1));
				ProductType2 = String.format("%-50s",
						String.valueOf(ProductType2));

				// Indexes are compared as numbers first, so index 9 sorts before index 10; equal
				// indexes fall back to the joined text keys. Padding each part to 50 characters
				// keeps one field from running into the next.
				if (index1 != index2)
					return index1 < index2 ? -1 : 1;
				// With equal indexes the flags decide first, e.g. index 3 "false" sorts before
				// index 3 "true"; the product type codes decide only when the flags match, and a
				// blank code sorts before non-blank ones.
				return (index1Overground1 + ProductType1)
						.compareTo(index2Overground2 + ProductType2);

			}

		});

		return List;

	}

	/**
	 * reloadProductScheme
	 * 
	 * @return void
	 * @throws BfpException
	 */
	public void reloadProductScheme() throws BfpException {

		// Reads the posted scheme and, when the changeMeasureOfProduct parameter is set, clears
		// the product scheme rows and records how many remain as productSchemeSizeOld.
		this.setUiEvent(true);

		// parseModeal copies the posted form values into the scheme and regenerates the product
		// index and progress split rows.
		parseModeal();
		MeasureSchemeVO vo = (MeasureSchemeVO) this.getValueObject();

		// Any non-empty value of this parameter triggers the clearing.
		String changeMeasureOfProduct = getParameter("changeMeasureOfProduct");
		if (changeMeasureOfProduct != null
				&& !StringUtils.isEmpty(changeMeasureOfProduct)) {
			MeasureSchemeUtils.removeAllDetail(vo, "productScheme");

			// reloadProductIndex compares the scheme count with this value to decide whether to
			// rebuild the dynamic value cache.
			vo.setAddInfo("productSchemeSizeOld", MeasureSchemeUtils
					.getInstance().getProductScheme(vo) == null ? 0
					: MeasureSchemeUtils.getInstance().getProductScheme(vo)
							.size());

		}

		this.addInitData("oprValueObject", vo);

		this.enrollOprValueObject(vo);

		// The client checks this flag (spelled retrunValue) to know the reload finished.
		this.addInitData("retrunValue", true);

	}

	

	/**
	 * Rebuilds the product index table: the nine fixed rows, then area rows for overground and
	 * underground product schemes grouped by product type, and finally the last three fixed rows
	 * renumbered after the product rows. Overground and underground blocks each start with a
	 * heading row, add a type subtotal when two or more schemes share a type, and add a count row
	 * for parking types.
	 */
	public void reloadProductIndex()throws BfpException{
		super.setUiEvent(true);
		MeasureSchemeVO vo = (MeasureSchemeVO)super.getValueObject();
		// The existing rows are removed before the fixed rows are created again.
		MeasureSchemeUtils.removeAllDetail(vo, "productIndex");
		// After removal a non-empty collection is reused, so new rows are added to it.
		Collection<ProductIndexVO> coll = vo.getProductIndex();
		if(coll == null || coll.isEmpty())
			coll = new HashSet();
		// The nine fixed rows are added to coll and coll becomes the scheme's product index set.
		this.createProductIndex(vo, coll);
		// createProductIndex adds nothing when the global land added tax brackets are missing;
		// then the scheme is returned as it stands.
		if(vo.getProductIndex() == null){
			this.addInitData("oprValueObject",vo);
			super.enrollOprValueObject(vo);
			super.addInitData("retrunValue",true);
			return;
		} 
		// The scheme rows are copied to a list so they can be ordered.
		List<ProductIndexVO> productIndexes = new ArrayList(vo.getProductIndex());
		CollectionUtils.sort(productIndexes,"index");
		// Sorting by index and then by oprStatus places live rows before deleted ones.
		CollectionUtils.sort(productIndexes,"oprStatus");
		// Positions 6 to 8 are taken as the three trailing fixed rows (indexes 7, 8 and 9 from
		// createProductIndex); they are renumbered after the product rows at the end.
		List<ProductIndexVO> productIndexesEnd = productIndexes.subList(6, 9);
		// Product area rows take indexes starting at 7, right after the first six fixed rows.
		int index = 7;
		// Without product schemes only the fixed rows are rebuilt.
		if(vo != null && vo.getProductScheme() != null && !vo.getProductScheme().isEmpty()){
			// Product types are those used by the scheme's product schemes, sorted by code.
			List<ProductTypeVO> productTypes = MeasureSchemeUtils.getInstance().getProductSchemeProductType(vo);
			if(productTypes != null && !productTypes.isEmpty()){
				ProductIndexVO productIndexLine = null;
				CollectionUtils.sort(productTypes, "code");
                // The overground block starts with a heading row with codeStr "zjzmj_dsjzmj".
                List<ProductSchemeVO> overgroundSchemes = new ArrayList(MeasureSchemeUtils.getInstance().getProductSchemeOverground(vo));
                if(overgroundSchemes != null && !overgroundSchemes.isEmpty()){
                    // The heading takes the next index.
                    productIndexLine = this.createProductIndexVO(vo, index, "地上建筑面积(㎡)");
                    productIndexLine.setCodeStr("zjzmj_dsjzmj");
                    coll.add(productIndexLine);
                    index++;
                    CollectionUtils.sort(overgroundSchemes, "index");
                    String productTypeCode = null;
                    int i;
                    // For each product type, count the overground schemes of that type first.
                    for(ProductTypeVO productType:productTypes){
        				i = 0;
        				productTypeCode = productType.getCode();
        				// Schemes are matched to the type by product type oid.
        				for(ProductSchemeVO pScheme : overgroundSchemes){
        					if(pScheme != null && pScheme.getProductType().getOid().equals(productType.getOid())){
        						i++;
        					}
        				}
        				// A type subtotal row is added only when at least two schemes share the
        				// type; its codeStr adds the type code.
        				if(i >= 2){
        					productIndexLine = this.createProductIndexVO(vo, index, productType.getName()+"(㎡)");
        					productIndexLine.setCodeStr("zjzmj_dsjzmj_"+productTypeCode);
        					productIndexLine.setParking(productType.isParking());
        					coll.add(productIndexLine);
        					index++;
        				}
        				// Every scheme of the type then gets an area row whose codeStr ends with
        				// "_<index>~<scheme index>CP". Example: two schemes of one type after the
        				// heading at 7 give subtotal 8 and product rows 9 and 10.
        				for(ProductSchemeVO pScheme : overgroundSchemes){
        					if(pScheme != null && pScheme.getProductType().getOid().equals(productType.getOid())){
        						productIndexLine = this.createProductIndexVO(vo, index, pScheme.getName()+"(㎡)");
        						productIndexLine.setProductLineNo(pScheme.getIndex());
        						productIndexLine.setProductType(pScheme.getProductType());
        						productIndexLine.setParking(false);
        						productIndexLine.setProductId(pScheme.getOid());
        						// The codeStr has four "_" parts, which getJqGridJsonData and
        						// isWhether treat as a product row.
        						productIndexLine.setCodeStr("zjzmj_dsjzmj_"+productTypeCode+"_"+index+"~"+pScheme.getIndex()+"CP");
        						coll.add(productIndexLine);
        						index++;
        						// Parking types get an extra count row, labelled with "(个)", right
        						// after the area row.
        						if(productType.isParking()){
        							productIndexLine = this.createProductIndexVO(vo, index, pScheme.getName()+"(个)");
        							productIndexLine.setProductLineNo(pScheme.getIndex());
        							productIndexLine.setProductType(pScheme.getProductType());
        							productIndexLine.setParking(productType.isParking());
        							productIndexLine.setProductId(pScheme.getOid());
        							productIndexLine.setCodeStr("zjzmj_dsjzmj_"+productTypeCode+"_"+index+"~"+pScheme.getIndex()+"CP");
        							coll.add(productIndexLine);
        							index++;
        						}
        					}
        				}
        			}
                }
                // The underground block repeats the same layout with the "zjzmj_dxjzmj" prefix.
                List<ProductSchemeVO> undergroundSchemes = new ArrayList(MeasureSchemeUtils.getInstance().getProductSchemeUnderGround(vo));
                if(undergroundSchemes != null && !undergroundSchemes.isEmpty()){
                	int i;
                    // The underground heading takes the next free index after the overground rows.
                    productIndexLine = this.createProductIndexVO(vo, index, "地下建筑面积(㎡)");
                    productIndexLine.setCodeStr("zjzmj_dxjzmj");
                    coll.add(productIndexLine);
                    index++;
                    CollectionUtils.sort(undergroundSchemes, "index");
                    String productTypeCode = null;
                    for(ProductTypeVO productType:productTypes){
        				i = 0;
        				productTypeCode = productType.getCode();
        				for(ProductSchemeVO pScheme : undergroundSchemes){
        					if(pScheme != null && pScheme.getProductType().getOid().equals(productType.getOid())){
        						i++;
        					}
        				}
        				// The subtotal rule is the same: at least two underground schemes of the
        				// type.
        				if(i >= 2){
        					productIndexLine = this.createProductIndexVO(vo, index, productType.getName()+"(㎡)");
        					productIndexLine.setCodeStr("zjzmj_dxjzmj_"+productTypeCode);
        					productIndexLine.setParking(productType.isParking());
        					coll.add(productIndexLine);
        					index++;
        				}
        				for(ProductSchemeVO pScheme :undergroundSchemes){
        					if(pScheme != null && pScheme.getProductType().getOid().equals(productType.getOid())){
        						productIndexLine = this.createProductIndexVO(vo, index, pScheme.getName()+"(㎡)");
        						productIndexLine.setParking(false);
        						productIndexLine.setProductLineNo(pScheme.getIndex());
        						productIndexLine.setProductType(pScheme.getProductType());
        						productIndexLine.setProductId(pScheme.getOid());
        						productIndexLine.setCodeStr("zjzmj_dxjzmj_"+productTypeCode+"_"+index+"~"+pScheme.getIndex()+"CP");
        						coll.add(productIndexLine);
        						index++;
        						if(productType.isParking()){
        							productIndexLine = this.createProductIndexVO(vo, index, pScheme.getName()+"(个)");
        							productIndexLine.setProductLineNo(pScheme.getIndex());
        							productIndexLine.setProductType(pScheme.getProductType());
        							productIndexLine.setParking(productType.isParking());
        							productIndexLine.setProductId(pScheme.getOid());
        							// The parking count row under an underground scheme gets the
        							// "zjzmj_dxjzmj_" prefix, the same as its area row.
        							productIndexLine.setCodeStr("zjzmj_dxjzmj_"+productTypeCode+"_"+index+"~"+pScheme.getIndex()+"CP");
        							coll.add(productIndexLine);
        							index++;
        						}
        					}
        				}
        			}
                }
			}
		}
		// The three trailing fixed rows follow the last product row, e.g. with product rows up to
		// index 13 they become 14, 15 and 16.
		for(ProductIndexVO pindex:productIndexesEnd){
			pindex.setIndex(index);
			index ++;
		}
		// Refills the fixed rows from the project's figures.
		this.setProductIndexValue(vo,vo.getInvestProject());
		// productSchemeSizeOld was recorded by parseModeal, modify or reloadProductScheme; a
		// missing value counts as 0.
		int productSchemeSizeOld = vo.getAddInfo("productSchemeSizeOld") == null?0:Integer.valueOf(vo.getAddInfo("productSchemeSizeOld").toString());
		// A changed number of product schemes rebuilds the cached dynamic values.
		if(vo.getProductScheme() != null && !vo.getProductScheme().isEmpty() && vo.getProductScheme().size() != productSchemeSizeOld)
			this.createDynamicNamesValue(vo);
		// A missing scheme or project gives an empty oid.
		String investProjectOid = vo == null?"":(vo.getInvestProject() == null?"":vo.getInvestProject().getOid());
		// investprojectOid_Old is written by parseModeal.
		String oldInvestProjectOid = vo.getAddInfo("investprojectOid_Old") == null ? "":vo.getAddInfo("investprojectOid_Old").toString();
		// A changed project also rebuilds the cache.
		if(!investProjectOid.equals(oldInvestProjectOid))
			this.createDynamicNamesValue(vo);
		// The collection holding both fixed and product rows is set on the scheme.
		vo.setProductIndex(coll);
		this.addInitData("oprValueObject",vo);
		super.enrollOprValueObject(vo);
		super.addInitData("retrunValue",true);
	}
	
	/**
	 * 根据前台参数构建单条业态面积
	 */
	public ProductIndexVO createProductIndexVO(MeasureSchemeVO vo,int index,String name)throws BfpException{
		// Creates one product index row with an empty code, zero values, the current stage count,
		// the given index and a new oid; the caller sets its codeStr.
		ProductIndexVO productIndexLine = (ProductIndexVO)this.createNewDetailValueObject(this.getMClass(new ProductIndexVO().getMClassCode()));
		// The empty code keeps these rows apart from fixed rows ("1" to "7") and split rows
		// ("10").
		productIndexLine.setCode("");
		productIndexLine.setProductName(name);
		productIndexLine.setProductValue(BigDecimal.ZERO);
		productIndexLine.setProductSumValue(BigDecimal.ZERO);
		// The stage is the stage count, as for the fixed rows.
		productIndexLine.setStage(MeasureSchemeUtils.getInstance().stages(vo));
		productIndexLine.setIndex(index);
		productIndexLine.setParent(vo);
		productIndexLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(super.getLoginNo())));
		return productIndexLine;
	}
	
	/**
	 * Rebuilds the sale assumption rows from the per-stage split rows created by parseModeal. For
	 * each stage it adds a header row "n期" and one row per product with a positive sale area in
	 * that stage, numbered from 1. Example: two stages, product P1 with areas 100 and 0, P2 with
	 * 50 and 50, give rows 1 "1期", 2 P1, 3 P2, 4 "2期", 5 P2.
	 */
	public void reloadSalePara()throws BfpException{
		super.setUiEvent(true);
		// Parsing first makes the split rows match what was just posted.
		this.parseModeal();
		MeasureSchemeVO vo = (MeasureSchemeVO)super.getValueObject();
		// Without product indexes or a project the scheme is returned unchanged.
		if(vo == null || vo.getProductIndex() == null || vo.getProductIndex().isEmpty() || vo.getInvestProject() == null){
			this.addInitData("oprValueObject",vo);
			super.enrollOprValueObject(vo);
			super.addInitData("retrunValue",true);
			return;
		}
		//删除所有的发售参数分录
		MeasureSchemeUtils.removeAllDetail(vo, "salePara");
		// After removeAllDetail a non-empty collection is reused for the new rows.
		Collection<SaleParaVO> coll = vo.getSalePara();
		if(coll == null || coll.isEmpty())
			coll = new HashSet();
		// Product indexes are taken in index order so products come in the order they appear.
		List<ProductIndexVO> productIndexes = new ArrayList(vo.getProductIndex());
		ProductIndexVO productIndex;
		CollectionUtils.sort(productIndexes,"index");
		// Products by oid, built from the split rows themselves.
		Map<String,ProductSchemeVO> productSchemesById = new HashMap();
		// Split rows with a product, keyed "productId_stage", e.g. "P1_2".
		Map<String,ProductIndexVO> productIndexByProductAndStage = new HashMap();
		// Split rows without a product, keyed "_stage", e.g. "_1".
		Map<String,ProductIndexVO> productIndexByStage = new HashMap();
		for(Iterator<ProductIndexVO> ite = productIndexes.iterator();ite.hasNext();){
			productIndex = ite.next();
			// Deleted rows are ignored.
			if(productIndex.getOprStatus() == 3)
				continue;
			// Only split rows (code "10") carry per-stage areas.
			if(!productIndex.getCode().equals("10"))
				continue;
			// Rows without a positive sale area (constructionArea1) are ignored.
			if(productIndex.getConstructionArea1() == null || productIndex.getConstructionArea1().compareTo(BigDecimal.ZERO) <= 0)
				continue;
			// A row with a product id stands for one product in one stage.
			if(productIndex != null && productIndex.getProductId() != null && !StringUtils.isEmpty(productIndex.getProductId())){
				// A product scheme is rebuilt from the split row's product id, line number, name
				// and type; createSaleParaVO uses its name and ids.
				ProductSchemeVO newProductScheme = new ProductSchemeVO();
				newProductScheme.setOid(productIndex.getProductId());
				newProductScheme.setIndex(productIndex.getProductLineNo());
				newProductScheme.setName(productIndex.getProductName());
				newProductScheme.setProductType(productIndex.getProductType());
				productSchemesById.put(newProductScheme.getOid(), newProductScheme);
				// A later row with the same key replaces an earlier one.
				productIndexByProductAndStage.put(productIndex.getProductId()+"_"+productIndex.getStage(), productIndex);
			}else
				productIndexByStage.put("_"+productIndex.getStage(), productIndex);		
		}
		// Products are ordered by their line number.
		List<ProductSchemeVO> productSchemes = new ArrayList(productSchemesById.values());
		if(productSchemes == null && productSchemes.isEmpty())
			;
		else
			CollectionUtils.sort(productSchemes,"index");
		// The stage count decides how many header rows are created.
		int stages = MeasureSchemeUtils.getInstance().stages(vo);
		// Row indexes run from 1 across all stages.
		int index = 1; 
		SaleParaVO salePara;
		// Several stages: each stage gets a header row followed by its product rows.
		if(stages > 1){
			for(int i = 1;i <= stages;i++){
				// Header rows have no product, so productLineNo 0 and an empty product id.
				salePara = this.createSaleParaVO(vo, i, index,"",null);
				salePara.setProductStr(i+"期");
				// The header takes the stage's total area only when no product scheme exists at
				// all.
				if((vo.getProductScheme() == null || vo.getProductScheme().isEmpty()) && (productSchemes == null || productSchemes.isEmpty()) && 
						(productIndexByStage != null && !productIndexByStage.isEmpty()) && productIndexByStage.get("_"+i) != null ){
					BigDecimal saleArea1andSum = productIndexByStage.get("_"+i).getConstructionArea1();
					salePara.setSaleArea1andSum(saleArea1andSum);
				}
				// Only stage 1 gets the first cycle label as opening stage.
				if(i == 1 && this.findGetCycleLabels(vo) != null && !this.findGetCycleLabels(vo).isEmpty()){
					String openingStage = this.findGetCycleLabels(vo).get(0);
					salePara.setOpeningStage(openingStage);
				}
				coll.add(salePara);
				index++;
				// Only products with a positive sale area in this stage get a row.
				for(ProductSchemeVO productScheme : productSchemes){
					// The area is looked up with the key "<productId>_<stage>".
					if((productIndexByProductAndStage != null) && !productIndexByProductAndStage.isEmpty() &&
							(productIndexByProductAndStage.get(productScheme.getOid()+"_"+i) != null) && productIndexByProductAndStage.get(productScheme.getOid()+"_"+i).getConstructionArea1().compareTo(BigDecimal.ZERO) > 0){
						salePara = this.createSaleParaVO(vo, i, index,"",productScheme);
						// First payment ratio and payment type come from the template row for the
						// product's type.
						this.setSaleParaCreateValue(vo,salePara,productScheme);
						BigDecimal saleArea1andSum = productIndexByProductAndStage.get(productScheme.getOid()+"_"+i).getConstructionArea1();
						salePara.setSaleArea1andSum(saleArea1andSum);
						coll.add(salePara);
						index++;
					}
				}
			}
		}else{
			// One stage: the same layout with a single "1期" header.
			salePara = this.createSaleParaVO(vo, 1, index,"",null);
			salePara.setProductStr("1期");
			if((vo.getProductScheme() == null || vo.getProductScheme().isEmpty()) && (productSchemes == null || productSchemes.isEmpty()) && 
					(productIndexByStage != null && !productIndexByStage.isEmpty()) && productIndexByStage.get("_"+1) != null ){
				BigDecimal saleArea1andSum = productIndexByStage.get("_"+1).getConstructionArea1();
				salePara.setSaleArea1andSum(saleArea1andSum);
			}
			if(this.findGetCycleLabels(vo) != null && !findGetCycleLabels(vo).isEmpty()){
				String openingStage = this.findGetCycleLabels(vo).get(0);
				salePara.setOpeningStage(openingStage);
			}
			coll.add(salePara);
			index++;
			for(ProductSchemeVO productScheme : productSchemes){
				if((productIndexByProductAndStage != null) && !productIndexByProductAndStage.isEmpty() &&
						(productIndexByProductAndStage.get(productScheme.getOid()+"_1") != null) && productIndexByProductAndStage.get(productScheme.getOid()+"_1").getConstructionArea1().compareTo(BigDecimal.ZERO) > 0){
					salePara = this.createSaleParaVO(vo, 1, index,"",productScheme);
					this.setSaleParaCreateValue(vo, salePara, productScheme);
					BigDecimal saleArea1andSum = productIndexByProductAndStage.get(productScheme.getOid()+"_1").getConstructionArea1();
					salePara.setSaleArea1andSum(saleArea1andSum);
					coll.add(salePara);
					index++;
				}
			}
		}		
		vo.setSalePara(coll);
		this.addInitData("oprValueObject",vo);
		super.enrollOprValueObject(vo);
		super.addInitData("retrunValue",true);
	}
	
	/**
	 * 根据前台参构建单条发售参数
	 * @throws BfpException 
	 */
	public SaleParaVO createSaleParaVO(MeasureSchemeVO vo,int stage,int index,String openingStage,ProductSchemeVO productScheme) throws BfpException{
		// Creates one sale assumption row for a stage and index. With a product it shows the
		// product name indented by two spaces and keeps its id and line number; without one it is
		// a stage header row with an empty product and line number 0.
		SaleParaVO salePara = (SaleParaVO)this.createNewDetailValueObject(this.getMClass(new SaleParaVO().getMClassCode()));
		salePara.setStage(stage);
		// A product row carries the product's id and line number so dynamic value keys and colors
		// can tell it from a header row.
		if(productScheme != null){
			// Existing "&nbsp;" entities are stripped from the name before two are put in front,
			// so an indented name is not indented twice.
			salePara.setProductStr("&nbsp;&nbsp;"+productScheme.getName().replace("&nbsp;",""));
			salePara.setProductId(productScheme.getOid());
			salePara.setProductLineNo(productScheme.getIndex());
		}else{
			// Header rows use an empty product string and id.
			salePara.setProductStr("");
			salePara.setProductId("");
			salePara.setProductLineNo(0);
		}
		// Callers pass an empty opening stage; reloadSalePara sets it afterwards for stage 1.
		salePara.setOpeningStage(openingStage);
		salePara.setIndex(index);
		salePara.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(super.getLoginNo())));
		return salePara;
	}
	
	public void setSaleParaCreateValue(MeasureSchemeVO vo,SaleParaVO salePara,ProductSchemeVO productScheme) throws BfpException{
		// Takes the first payment ratio and payment type from the first template received-payment
		// row, in index order, whose product type oid equals the scheme's product type oid.
		// Missing template rows, sale row or scheme return without change.
		if(MeasureSchemeUtils.getInstance().getMeasureTempletReceivedPaymentPara(vo) == null || salePara == null || productScheme == null)
			return;
		// Template rows are copied and sorted by index so the lowest index wins.
		List<ReceivedPaymentParaVO> receivedPaymentParas = new ArrayList(MeasureSchemeUtils.getInstance().getMeasureTempletReceivedPaymentPara(vo));
		CollectionUtils.sort(receivedPaymentParas, "index");
		// Rows without a product type, or a scheme without one, are skipped.
		for(ReceivedPaymentParaVO receivedPaymentPara : receivedPaymentParas){
			if(receivedPaymentPara == null || receivedPaymentPara.getProductType() == null || productScheme.getProductType() == null)
				continue;
			ProductTypeVO templetProductType = receivedPaymentPara.getProductType();
			ProductTypeVO schemeProductType = productScheme.getProductType();
			if(StringUtils.isEmpty(templetProductType.getOid()) || StringUtils.isEmpty(schemeProductType.getOid()))
				continue;
			// Product types are matched by oid, not by name or code.
			if(templetProductType.getOid().equals(schemeProductType.getOid())){
				// The ratio is wrapped into a BigDecimal for the sale row.
				BigDecimal firstPaymentRatio = new BigDecimal(receivedPaymentPara.getFirstPaymentRatio());
				short receivedPaymentType = receivedPaymentPara.getReceivedPaymentType();
				salePara.setFirstPaymentRatio(firstPaymentRatio);
				salePara.setReceivedPaymentType(receivedPaymentType);
				// The first match ends the search; without any match the sale row keeps its
				// defaults.
				return;
			}
		}
			
	}


	/**
	 * 重载/设置进度计划
	 */
	public void reloadOperationPara() throws BfpException {
		// Rebuilds the operation assumption rows the same way reloadSalePara builds sale rows, but
		// from the self-held area (constructionArea2) and without opening stage or template
		// payment values.
		setUiEvent(true);
		parseModeal();
		
		MeasureSchemeVO vo=(MeasureSchemeVO)getValueObject();
		int index=1;	
		// Without product indexes or a project only the page refresh runs.
		if (null != vo && null != vo.getProductIndex() && !vo.getProductIndex().isEmpty() && null != vo.getInvestProject()){
		
			// 先清空进度计划分录
			MeasureSchemeUtils.removeAllDetail(vo, "operationPara");
			// A non-empty collection left after removeAllDetail is reused.
			Collection<OperationParaVO> coll = vo.getOperationPara();
			if(coll==null || coll.isEmpty())
				coll = new HashSet<OperationParaVO>();
			
			// 按索引号排序，便于后面分录加载		
			List<ProductIndexVO> list_ProductIndexs = new ArrayList<ProductIndexVO>(vo.getProductIndex());
			// Index order keeps products in the order they appear in the product index table.
			CollectionUtils.sort(list_ProductIndexs, "index");
			
			// Products keyed by oid and split rows keyed "productId_stage", as in reloadSalePara.
			Map<String, ProductSchemeVO> map_ProductSchemes = new HashMap<String, ProductSchemeVO>();
			Map<String, ProductIndexVO> map_pc_productIndex = new HashMap<String, ProductIndexVO>();
			// 按期次存放没有产品ID的楼栋
			Map<String, ProductIndexVO> map_stage_productIndex= new HashMap<String, ProductIndexVO>();
			//筛选未删除、编码为10且地上建筑面积大于0的楼栋
			for (ProductIndexVO productIndex : list_ProductIndexs) {
			    // Deleted rows are skipped.
			    if (productIndex.getOprStatus() == 3)continue;
				// Only split rows (code "10") carry per-stage areas.
				if(productIndex.getCode().equals("10")) {
					// Only a positive self-held area counts.
					if (productIndex.getConstructionArea2()!=null && productIndex.getConstructionArea2().compareTo(BigDecimal.ZERO) > 0){
						// With a product id the row stands for one product in one stage; without
						// one it is a stage total.
						if (productIndex != null && productIndex.getProductId() != null && !StringUtils.isEmpty(productIndex.getProductId())) { 	
							ProductSchemeVO ProductScheme = new ProductSchemeVO();
							ProductScheme.setOid(productIndex.getProductId());
							ProductScheme.setIndex(productIndex.getProductLineNo()); 
							ProductScheme.setName(productIndex.getProductName());
							ProductScheme.setProductType(productIndex.getProductType());
							map_ProductSchemes.put(ProductScheme.getOid(), ProductScheme);
							map_pc_productIndex.put(productIndex.getProductId() + "_" + productIndex.getStage(), productIndex);
						}else{
							map_stage_productIndex.put("_" + productIndex.getStage(), productIndex);
						}
					}
				}
			}
			
			// Products are sorted by their line number.
			List<ProductSchemeVO> list_ProductSchemes= new ArrayList<ProductSchemeVO>(map_ProductSchemes.values());
			if (null != list_ProductSchemes || !list_ProductSchemes.isEmpty()){
				//根据(业态)产品索引号排序，加载分录有先后顺序
				CollectionUtils.sort(list_ProductSchemes, "index");
			}
			
			//根据期次循环增加到进度计划分录			
			//期次大于1时循环，否则只按1期处理
			int stages = MeasureSchemeUtils.getInstance().stages(vo);
	

			// With several stages each stage gets a "n期" header followed by its product rows;
			// indexes run from 1.
			if(stages > 1){
				for(int i=1;i<=stages;i++){
					// The header row has no product.
					OperationParaVO operationParaVO = createOperationParaVO(vo,i,index,null);
					//依次为:1期、2期、3期......															
					operationParaVO.setProductStr(i+"期");
					//当前未选产品，按期数加载汇总的地上建筑面积
					if ( (vo.getProductScheme() == null || vo.getProductScheme().isEmpty()) 
							&& (null == list_ProductSchemes || list_ProductSchemes.isEmpty())
							&& null != map_stage_productIndex && !map_stage_productIndex.isEmpty()
							&& null != map_stage_productIndex.get("_" + i)){					
						BigDecimal saleArea1andSum =  map_stage_productIndex.get("_" + i).getConstructionArea2();				
						operationParaVO.setSaleArea1andSum(saleArea1andSum);
					}				
					coll.add(operationParaVO);					
					index++;
					
					//本期各产品的分录
					for (ProductSchemeVO productScheme:list_ProductSchemes){
						
						// A product gets a row in a stage only when its self-held area there is
						// positive, e.g. areas 0 and 80 for stages 1 and 2 give a row in stage 2
						// only.
						if (null != map_pc_productIndex && !map_pc_productIndex.isEmpty() 
							&& (map_pc_productIndex.get(productScheme.getOid() + "_" + i) != null
							&& map_pc_productIndex.get(productScheme.getOid() + "_" + i).getConstructionArea2().compareTo(BigDecimal.ZERO) > 0)){
							
							OperationParaVO operationParaVO1 = createOperationParaVO(vo,i,index,productScheme);		
							
							BigDecimal saleArea1andSum =  map_pc_productIndex.get(productScheme.getOid() + "_" + i).getConstructionArea2();						
							operationParaVO1.setSaleArea1andSum(saleArea1andSum);
							coll.add(operationParaVO1);
							index++;
						}
					}
				}						
				
			}else{		
				// One stage: a single "1期" header and its product rows.
				OperationParaVO operationParaVO = createOperationParaVO(vo,1,index,null);
				operationParaVO.setProductStr("1期");		
				//当前未选产品，按期数加载汇总的地上建筑面积
				if ( (vo.getProductScheme() == null || vo.getProductScheme().isEmpty()) 
						&& (null == list_ProductSchemes || list_ProductSchemes.isEmpty())
						&& null != map_stage_productIndex && !map_stage_productIndex.isEmpty()
						&& null != map_stage_productIndex.get("_" + 1)){					
					BigDecimal saleArea1andSum =  map_stage_productIndex.get("_" + 1).getConstructionArea2();				
					operationParaVO.setSaleArea1andSum(saleArea1andSum);
				}					
				coll.add(operationParaVO);						
				index++;			
				//本期各产品的分录
				for (ProductSchemeVO productScheme:list_ProductSchemes){
					
					if (null != map_pc_productIndex && !map_pc_productIndex.isEmpty() 
							&& (map_pc_productIndex.get(productScheme.getOid() + "_1") != null
							&& map_pc_productIndex.get(productScheme.getOid() + "_1").getConstructionArea2().compareTo(BigDecimal.ZERO) > 0)){
										
						OperationParaVO operationParaVO1 = createOperationParaVO(vo,1,index,productScheme);		
					
						BigDecimal saleArea1andSum =  map_pc_productIndex.get(productScheme.getOid() + "_1").getConstructionArea2();					
						operationParaVO1.setSaleArea1andSum(saleArea1andSum);
						coll.add(operationParaVO1);
						
						index++;
					}
				}							
			}
			
			// The new rows become the scheme's operation assumptions.
			vo.setOperationPara(coll);
		}
		
		// The page and client are refreshed even when nothing was rebuilt.
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("retrunValue", true);//用于返回方案结果
	}

	
	/**
	 * 创建进度计划行
	 * @param vo
	 * @param Stage
	 * @param index
	 * @param productscheme
	 * @return
	 * @throws BfpException
	 */
	public OperationParaVO  createOperationParaVO(MeasureSchemeVO vo,int Stage,int index,ProductSchemeVO productscheme) throws BfpException{
		// Creates one operation assumption row for a stage and index, with or without a product,
		// like createSaleParaVO.
		OperationParaVO operationPara_line = 
				(OperationParaVO) createNewDetailValueObject(getMClass(new OperationParaVO().getMClassCode()));						
		// The stage decides where the row appears and its dynamic value key.
		operationPara_line.setStage(Stage);							
		if (null != productscheme){					
			// Any existing &nbsp; is stripped before two are prefixed, so repeated reloads do not
			// keep deepening the indent. For example, "&nbsp;A" becomes "&nbsp;&nbsp;A".
			operationPara_line.setProductStr("&nbsp;&nbsp;"+productscheme.getName().replace("&nbsp;", "")); //去掉名称中原有的&nbsp;
			operationPara_line.setProductId(productscheme.getOid());//产品ID
			operationPara_line.setProductLineNo(productscheme.getIndex()); //产品索引号
		}else {
			// Header rows carry an empty product and line number 0.
			operationPara_line.setProductStr("");
			operationPara_line.setProductId("");
			operationPara_line.setProductLineNo(0);
		}
		operationPara_line.setIndex(index);					
		operationPara_line.setOid(ObjectIdGenerator.generateId(ServiceContext
				._singleton().getConnection(getLoginNo())));
		
		return operationPara_line;
	}		
	
	/**
	 * 重载/设置进度表
	 */
	public void reloadProgressPara() throws BfpException {
		// Rebuilds the progress table with two rows per stage: a node row labelled "n期_工程节点" and a
		// completion row labelled "完成进度%". Indexes run from 1, so two stages give 1 and 2 for
		// stage 1 and 3 and 4 for stage 2; parseModeal reads the rows in these pairs.
		setUiEvent(true);
		parseModeal();
		
		MeasureSchemeVO vo=(MeasureSchemeVO)getValueObject();
		int index=1;		
		// A null scheme skips the rebuild but still refreshes the page.
		if (null != vo){		
			// 先清空进度表分录
			MeasureSchemeUtils.removeAllDetail(vo, "progressPara");
			// A non-empty collection left after removeAllDetail is reused.
			Collection<ProgressParaVO> coll = vo.getProgressPara();
			if(coll==null || coll.isEmpty())
				coll = new HashSet<ProgressParaVO>();	
			//下面根据期次、循环构建进度表
			int stages = MeasureSchemeUtils.getInstance().stages(vo);
		
			// Several stages give one node row and one completion row per stage.
			if(stages > 1){
				for(int i=1;i<=stages;i++){
					// The node row holds a milestone per cycle column; the flag marks it as such.
					ProgressParaVO progressPara = createProgressParaVO(vo,i,index,i+"期_"+"工程节点");	
					progressPara.setWhetherrojectePriod(true);//工程节点行
					index++;
					coll.add(progressPara);
					
					// The completion row holds percentages per cycle column and is indented by
					// three spaces.
					progressPara = createProgressParaVO(vo,i,index,("&nbsp;&nbsp;&nbsp;" + "完成进度%"));	
					progressPara.setWhetherrojectePriod(false);//完成进度行
					index++;
					coll.add(progressPara);				
				}					
			}else{
				// One stage gives indexes 1 and 2.
				ProgressParaVO progressPara = createProgressParaVO(vo,1,index,"1期_"+"工程节点");
				progressPara.setWhetherrojectePriod(true);//工程节点行
				index++;
				coll.add(progressPara);
				
				// The completion row of a single stage takes index 2.
				progressPara = createProgressParaVO(vo,1,index,("&nbsp;&nbsp;&nbsp;" + "完成进度%"));
				progressPara.setWhetherrojectePriod(false);//完成进度行
				coll.add(progressPara);								
			}					
			vo.setProgressPara(coll);	
		}
		
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("retrunValue", true);//用于返回分期结果
	}	
	
	/**
	 * 重载
	 */
	public void reloadPageparseModeal() throws BfpException {
		// Only re-parses the posted scheme and returns it to the page.
		setUiEvent(true);
		parseModeal();
		
		MeasureSchemeVO vo=(MeasureSchemeVO)getValueObject();
		
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("retrunValue", true);//用于返回方案结果
	}	
		
	/**
	 * 创建进度表行
	 * @param vo
	 * @param Stage
	 * @param index
	 * @param projectePriod
	 * @return
	 * @throws BfpException
	 */
	public ProgressParaVO  createProgressParaVO(MeasureSchemeVO vo,int Stage,int index,String projectePriod) throws BfpException{
		// Creates one progress row with the given label, the stage stored as period, the given
		// index and a new oid.
		ProgressParaVO progressPara_line = 
				(ProgressParaVO) createNewDetailValueObject(getMClass(new ProgressParaVO().getMClassCode()));
		progressPara_line.setProjectePriod(projectePriod);
		// The period is the stage number; dynamic value keys for progress rows use it.
		progressPara_line.setPeriod(Stage);
		progressPara_line.setParent(vo);
		progressPara_line.setIndex(index);					
		progressPara_line.setOid(ObjectIdGenerator.generateId(ServiceContext
				._singleton().getConnection(getLoginNo())));		
		return progressPara_line;
	}	
	
	@Override
	/**
	 * 产品方案初始化，使multiselect存在可选列表
	 */
	public void setQeruySchemeParam() throws BfpException {
		// Sets the extra where clause for the investment project and measure template pickers.
		// Projects must have status 3 and investment category 1; templates must have status 3 and,
		// when the project's land type is 1 or 2, the same land type. Both are limited to the
		// scheme's company when one is set.
		setUiEvent(true);
		// A missing component parameter would not match either branch's literal.
		String component = getParameter("component");		
		MeasureSchemeVO vo=(MeasureSchemeVO)getValueObject();
		// Project picker filter.
		if(component.equals("investProject")){			
			String where_ =" and InvestmentProjectVO.status =3"//已审批过的项目
			+ " and InvestmentProjectVO.investCategory = 1 ";
			// A scheme without a company gets no company filter.
			String companyOid = vo.getCompany()==null?"":vo.getCompany().getOid();
			if(!StringUtils.isEmpty(companyOid))
				where_ += " and InvestmentProjectVO.company.oid = '"+companyOid.replace("'", "''")+"'";
			getBfpActivityContext().put("promptParamCustomWhere", where_);
		}else if(component.equals("measureTemplet")){			
			// Template picker filter.
			String where_ = " and MeasureTempletVO.status =3";//已审批过的测控模板
			String companyOid = vo.getCompany()==null?"":vo.getCompany().getOid();
			if(!StringUtils.isEmpty(companyOid))
				where_ += " and (MeasureTempletVO.company.oid = '"+companyOid.replace("'", "''")+"' or MeasureTempletVO.company.oid = '_DefaultCompanyOId')";
			// Land type filtering applies only with a project whose land type is 1 or 2.
			if(vo.getInvestProject()!=null){
			short landType = vo.getInvestProject().getLandType();
			// Other land types add no land type condition.
			if(landType == 1 || landType == 2)
			where_ += " and MeasureTempletVO.landType=" + landType + " ";
			}
			getBfpActivityContext().put("promptParamCustomWhere", where_);
		}else{
			super.setQeruySchemeParam();
		}
		// The client waits for returnValue "true".
		addInitData("returnValue", "true");
	}	
	
	@Override
	/**
	 * 修改方案
	 */
	public void modify() throws BfpException {
		// Opens a stored scheme for editing: restores the dynamic column names, refreshes the
		// product index values from the project, caches the dynamic values, and prepares the
		// header row and baselines used by later reloads.
		super.modify();
		
		MeasureSchemeVO vo=(MeasureSchemeVO)getValueObject();
		//初始化暂存楼栋面积动态属性名
		if (null != vo.getProductIndexDynamicNamesValue() 
				&& !StringUtils.isEmpty(vo.getProductIndexDynamicNamesValue())) {
			// The product index names are restored first because createDynamicNamesValue reads
			// them to know which values to cache.
			List list = new ArrayList(Jacksons.toList(vo.getProductIndexDynamicNamesValue()));
			getBfpActivityContext().put("List_productindexDynamicNames", list);			
		}
		//初始化暂存进度表动态属性名
		if (null != vo.getProgressDynamicNamesValue() 
				&& !StringUtils.isEmpty(vo.getProgressDynamicNamesValue())) {
			// The progress names are restored for the same reason.
			List list = new ArrayList(Jacksons.toList(vo.getProgressDynamicNamesValue()));
			getBfpActivityContext().put("List_progressParaDynamicNames", list);			
		}
		
		//初始化：根据关联项目设置楼栋面积
		setProductIndexValue(vo,vo.getInvestProject());
		
		//初始化动态属性名
		createDynamicNamesValue(vo);
		
		// 基本参数的分录值对象
		BasicParaVO line = MeasureSchemeUtils.getInstance().getBasicPara(vo);	//方案基本信息录入	
		// The stage count shown in the header comes from the basic parameter row.
		vo.setStagesValue(line.getStages()); //期次
		// 将oprLineValueObject的oprStatus设为2
		line.setOprStatus((short) 2);
		// The header form edits this row.
		vo.setAddInfo("oprLineValueObject", line);	
		
		//初始化完成率设置
		setFinishRatioValueInfo(vo);
		
		// Records the product scheme count as the baseline that reloadProductIndex compares
		// against.
		if (null != vo.getProductScheme() && !vo.getProductScheme().isEmpty())
			vo.setAddInfo("productSchemeSizeOld", MeasureSchemeUtils.getInstance().getProductScheme(vo)==null?
					0:MeasureSchemeUtils.getInstance().getProductScheme(vo).size());
		
		// Records the current project as the baseline that changInvestProject compares against.
		vo.setAddInfo("InvestProjectInfo", vo.getInvestProject());
		
		addInitData("oprValueObject", vo);
	}	
	
	@Override
	/**
	 * 删除一条方案
	 */
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		// Removes the current scheme's related data through the "removeCorrelatio" control service
		// before the base removal, then clears the cached dynamic values.
		MeasureSchemeVO vo = (MeasureSchemeVO) getCurrentValueObject(); 
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo, MeasureSchemeVO.class));
		// The service receives the current scheme, not the object passed in.
		InvokeCtrlService("removeCorrelatio", paramList);

		// The base class removes the value object given by the caller.
		super.remove(bfpValueObject);		
		// Passing null clears all four cached value maps.
		createDynamicNamesValue(null);
	}	
	
	@Override
	/**
	 * 删除多条方案
	 */
	public void remove(List valueObjects) throws BfpException {
		// For a multiple removal, only the current scheme is passed to "removeCorrelatio", not
		// each element of valueObjects.
		MeasureSchemeVO vo = (MeasureSchemeVO) getCurrentValueObject(); 
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo, MeasureSchemeVO.class));
		// The related data is removed before the schemes themselves.
		InvokeCtrlService("removeCorrelatio", paramList);
		super.remove(valueObjects);
		createDynamicNamesValue(null);
	}	
	
	/**
	 * 检查增值税是否超出相邻行的范围
	 */
	public void checkIsAddedTax(){
		// Checks whether an entered appreciation rate for the land added tax bracket at position
		// "index" falls outside its neighbours' rates and returns true when it does. Brackets are
		// compared in index order, and nothing is checked when there is only one bracket.
		setUiEvent(true);
		boolean result = false;
		// Missing parameters default to index 0 and rate 0; index 0 matches none of the cases
		// below, so the result stays false.
		int index = getParameter("index") == null ? 0 : Integer.valueOf(getParameter("index"));
		BigDecimal addedTax = getParameter("addedTax") == null ? BigDecimal.ZERO
				: new BigDecimal(getParameter("addedTax"));
		MeasureSchemeVO vo=(MeasureSchemeVO)getValueObject();

		// The check needs at least one bracket on the scheme.
		if(vo!=null && vo.getBasicLandAddedTaxPara()!=null && !vo.getBasicLandAddedTaxPara().isEmpty()){
			List<BasicLandAddedTaxParaVO> coll = new ArrayList<BasicLandAddedTaxParaVO>(vo.getBasicLandAddedTaxPara());
			// A single bracket has no neighbours to compare with.
			if(coll.size()>1){//添加的增值税有多条数据
				CollectionUtils.sort(coll, "index");
				// The highest bracket index identifies the last bracket.
				int maxIndex = (Integer)CollectionUtils.fetchMax(coll, "index");
				BasicLandAddedTaxParaVO maxline = null;
				BasicLandAddedTaxParaVO minline = null;
				// Index is 1-based, so coll.get(index) is the next bracket; the first bracket only
				// must not exceed it.
				if(index == 1){//增值税第一条数据
					maxline = coll.get(index);
					if(addedTax.compareTo(maxline.getAddedTax()) > 0)
						result = true;
				}else if(index>1 && index < maxIndex){//不是第一条也不是最后一行数据
					// A middle bracket must lie between the previous (coll.get(index-2)) and the
					// next one, e.g. rates 50, 100, 200 and index 2: 150 is fine, 250 gives true.
					minline = coll.get(index-2);
					maxline = coll.get(index);
					if(addedTax.compareTo(minline.getAddedTax()) < 0 
							|| addedTax.compareTo(maxline.getAddedTax()) > 0)
						result = true;
				}else if(index == maxIndex){//增值税的最后一条数据
					// The last bracket only must not be below the previous one.
					minline = coll.get(index-2);
					if(addedTax.compareTo(minline.getAddedTax()) < 0)
						result = true;
				} 
			}
		}
		
		// true means the rate is out of range.
		addInitData("returnValue", result);
	}


	/**
	 * 功能描述:为动态字段赋值
	 */
	public void initRowsDynamicNameValue(Map map, String property) {

		// 区位指标
		if (!StringUtils.isEmpty(property) && "productIndex".equals(property)) {
			// Puts cached dynamic values back into one grid row, keyed per property: product
			// indexes by "index~codeStr~name", sale and operation rows by
			// "index~stage~productId~field", progress rows by "index~period~name". When the cache
			// for the property is empty the row keeps the values the grid already had.
			List dynamicNames = (List) this.getBfpActivityContext().get(
					"List_productindexDynamicNames");
			// The cached values come from createDynamicNamesValue.
			Map dynamicNames_value = (this.getBfpActivityContext().get(
					"List_productindexDynamicNames_value") == null ? null : (Map) this
					.getBfpActivityContext().get("List_productindexDynamicNames_value"));
			// Without cached values the row is left as the base grid built it.
			if (dynamicNames_value == null || dynamicNames_value.isEmpty()) {
				return;
			}

			// Every grid row must carry an index for the key to be built.
			String key_index = map.get("index").toString();

			String LJ = "~";
			// A missing codeStr becomes an empty segment, e.g. "12~~productSumValue".
			String key_PCodeStr = (map.get("codeStr") == null ? "" : map.get("codeStr").toString());
			// The total is restored first, e.g. index 9 with codeStr "zjzmj_dsjzmj_01_9~2CP" reads
			// "9~zjzmj_dsjzmj_01_9~2CP~productSumValue".
			map.put("productSumValue", dynamicNames_value.get(key_index + LJ + key_PCodeStr + LJ
					+ "productSumValue"));

			// Then each dynamic column is filled; a key missing from the cache puts null into the
			// row.
			if (dynamicNames != null && !dynamicNames.isEmpty()) {
				for (int i = 0; i < dynamicNames.size(); i++) {
					String dynamicName = (dynamicNames.get(i) == null ? "" : dynamicNames.get(i))
							.toString();
					if (StringUtils.isEmpty(dynamicName)) {
						continue;
					}
					// The key ends with the column name, e.g. "...~1_ZT".
					map.put(dynamicName, dynamicNames_value.get(key_index + LJ + key_PCodeStr + LJ
							+ dynamicName));
				}
			}
		}

		// 销售参数
		if (!StringUtils.isEmpty(property) && "salePara".equals(property)) {
			// Sale rows restore eight fields from their cache.
			Map dynamicNames_value = (this.getBfpActivityContext().get(
					"List_saleParaDynamicNames_value") == null ? null : (Map) this
					.getBfpActivityContext().get("List_saleParaDynamicNames_value"));
			if (dynamicNames_value == null || dynamicNames_value.isEmpty()) {
				return;
			}

			String key_index = map.get("index").toString();

			String LJ = "~";
			String key_stage = (map.get("stage") == null ? "" : map.get("stage").toString());
			String key_productId = (map.get("productId") == null ? "" : map.get("productId")
					.toString());
			// Missing stage or product id become empty segments, e.g. "3~1~~openPrice" for a
			// header row without an id.
			String key = key_index + LJ + key_stage + LJ + key_productId + LJ;

			// Every field is read from the cache, so a missing key sets the row field to null.
			map.put("openPrice", dynamicNames_value.get(key + "openPrice"));
			map.put("adjustmentCycle", dynamicNames_value.get(key + "adjustmentCycle"));
			map.put("adjustmentCycle", dynamicNames_value.get(key + "adjustmentCycle"));
			map.put("adjustmentRatio", dynamicNames_value.get(key + "adjustmentRatio"));
			map.put("firstPaymentRatio", dynamicNames_value.get(key + "firstPaymentRatio"));
			map.put("receivedPaymentType", dynamicNames_value.get(key + "receivedPaymentType"));
			map.put("remark", dynamicNames_value.get(key + "remark"));
			map.put("openingStage", dynamicNames_value.get(key + "openingStage"));
		}

		// 经营参数
		if (!StringUtils.isEmpty(property) && "operationPara".equals(property)) {
			// Operation rows restore seven fields from their cache.
			Map dynamicNames_value = (this.getBfpActivityContext().get(
					"List_operationParaDynamicNames_value") == null ? null : (Map) this
					.getBfpActivityContext().get("List_operationParaDynamicNames_value"));
			if (dynamicNames_value == null || dynamicNames_value.isEmpty()) {
				return;
			}

			String key_index = map.get("index").toString();

			String LJ = "~";
			String key_stage = (map.get("stage") == null ? "" : map.get("stage").toString());
			String key_productId = (map.get("productId") == null ? "" : map.get("productId")
					.toString());
			// The key layout is the same as for sale rows.
			String key = key_index + LJ + key_stage + LJ + key_productId + LJ;

			map.put("rentalRate", dynamicNames_value.get(key + "rentalRate"));
			map.put("price", dynamicNames_value.get(key + "price"));
			map.put("adjustmentCycle", dynamicNames_value.get(key + "adjustmentCycle"));
			map.put("adjustmentRatio", dynamicNames_value.get(key + "adjustmentRatio"));
			map.put("remark", dynamicNames_value.get(key + "remark"));
			map.put("operationCycle", dynamicNames_value.get(key + "operationCycle"));
			map.put("beginningYear", dynamicNames_value.get(key + "beginningYear"));
		}

		// 进度计划
		if (!StringUtils.isEmpty(property) && "progressPara".equals(property)) {
			// Progress rows restore the total and one value per cycle column.
			List dynamicNames = (List) this.getBfpActivityContext().get(
					"List_progressParaDynamicNames");
			Map dynamicNames_value = (this.getBfpActivityContext().get(
					"List_progressParaDynamicNames_value") == null ? null : (Map) this
					.getBfpActivityContext().get("List_progressParaDynamicNames_value"));
			if (dynamicNames_value == null || dynamicNames_value.isEmpty()) {
				return;
			}

			String key_index = map.get("index").toString();

			String LJ = "~";
			String key_period = (map.get("period") == null ? "" : map.get("period").toString());
			// Progress keys use the period rather than a stage, e.g. "3~2~finishRatioSum".
			map.put("finishRatioSum", dynamicNames_value.get(key_index + LJ + key_period + LJ
					+ "finishRatioSum"));

			if (dynamicNames != null && !dynamicNames.isEmpty()) {
				for (int i = 0; i < dynamicNames.size(); i++) {
					String dynamicName = (dynamicNames.get(i) == null ? "" : dynamicNames.get(i))
							.toString();
					if (StringUtils.isEmpty(dynamicName)) {
						continue;
					}
					map.put(dynamicName, dynamicNames_value.get(key_index + LJ + key_period + LJ
							+ dynamicName));
				}
			}
		}
	}

	/**
	 * 功能描述:初始化页面动态字段
	 */
	public void createDynamicNamesValue(MeasureSchemeVO vo) throws BfpException {

		// Caches the current dynamic values of product index, sale, operation and progress rows in
		// the activity context, keyed as initRowsDynamicNameValue expects. A null scheme clears
		// all four caches; a table that is empty or missing leaves its previous cache in place.
		// The product index and progress parts need their dynamic name lists in the activity
		// context first.
		if (vo == null) {
			this.getBfpActivityContext().put("List_productindexDynamicNames_value", null);
			this.getBfpActivityContext().put("List_saleParaDynamicNames_value", null);
			this.getBfpActivityContext().put("List_operationParaDynamicNames_value", null);
			this.getBfpActivityContext().put("List_progressParaDynamicNames_value", null);
		}

		// 区位指标
		if (vo != null && vo.getProductIndex() != null && !vo.getProductIndex().isEmpty()) {
			// Product index values are cached per live fixed or product row.
			Collection<ProductIndexVO> coll = vo.getProductIndex();

			Map<String, Object> map = null;
			// The dynamic names decide which dynamic values are cached besides the total.
			List list = (this.getBfpActivityContext().get("List_productindexDynamicNames") == null ? null
					: (List) this.getBfpActivityContext().get("List_productindexDynamicNames"));

			map = new HashMap<String, Object>();
			Iterator it = coll.iterator();
			while (it.hasNext()) {

				ProductIndexVO productIndex = (ProductIndexVO) it.next();
				// Deleted rows, split rows (index 200 or code "10"), rows without a code and rows
				// rejected by isWhether are skipped.
				if (productIndex == null || productIndex.getOprStatus() == 3
						|| productIndex.getIndex() == 200 || productIndex.getCode() == null
						|| productIndex.getCode().equals("10")
						|| this.isWhether(vo, productIndex) == false) {
					// 业态/是否有多业态且当前指标无相应业态过滤
					continue;
				}

				String LJ = "~";
				// The key prefix is "index~codeStr", e.g. "9~zjzmj_dsjzmj_01_9~2CP".
				String key_index_PCodeStr = productIndex.getIndex() + LJ + productIndex.getCodeStr();
				map.put(key_index_PCodeStr + LJ + "productSumValue",
						productIndex.getProductSumValue());

				// Without dynamic names only the totals are cached.
				if (list != null && !list.isEmpty()) {
					for (int i = 0; i < list.size(); i++) {
						String dynamicName = (list.get(i) == null ? "" : list.get(i)).toString();
						if (StringUtils.isEmpty(dynamicName)) {
							continue;
						}
						map.put(key_index_PCodeStr + LJ + dynamicName,
								productIndex.getDynamicValue(dynamicName));
					}
				}
			}
			// The new map replaces the whole product index cache.
			this.getBfpActivityContext().put("List_productindexDynamicNames_value", map);
		}

		// 销售参数
		if (vo != null && vo.getSalePara() != null && !vo.getSalePara().isEmpty()) {
			// Sale values are cached per live sale row.
			Collection<SaleParaVO> coll = vo.getSalePara();

			Map<String, Object> map = null;

			map = new HashMap<String, Object>();
			Iterator it = coll.iterator();
			while (it.hasNext()) {

				SaleParaVO salePara = (SaleParaVO) it.next();
				if (salePara == null || salePara.getOprStatus() == 3) {
					continue;
				}

				String LJ = "~";
				// The key prefix is "index~stage~productId", e.g. "2~1~P1".
				String key_index_stage_productId = salePara.getIndex() + LJ + salePara.getStage()
						+ LJ + salePara.getProductId();

				map.put(key_index_stage_productId + LJ + "openPrice", salePara.getOpenPrice());
				map.put(key_index_stage_productId + LJ + "adjustmentCycle",
						salePara.getAdjustmentCycle());
				map.put(key_index_stage_productId + LJ + "adjustmentCycle",
						salePara.getAdjustmentCycle());
				map.put(key_index_stage_productId + LJ + "adjustmentRatio",
						salePara.getAdjustmentRatio());
				map.put(key_index_stage_productId + LJ + "firstPaymentRatio",
						salePara.getFirstPaymentRatio());
				map.put(key_index_stage_productId + LJ + "receivedPaymentType",
						salePara.getReceivedPaymentType());
				map.put(key_index_stage_productId + LJ + "remark", salePara.getRemark());
				map.put(key_index_stage_productId + LJ + "openingStage", salePara.getOpeningStage());

			}
			// The new map replaces the sale cache.
			this.getBfpActivityContext().put("List_saleParaDynamicNames_value", map);
		}

		// 经营参数
		if (vo != null && vo.getOperationPara() != null && !vo.getOperationPara().isEmpty()) {
			// Operation values are cached per live operation row.
			Collection<OperationParaVO> coll = vo.getOperationPara();

			Map<String, Object> map = null;

			map = new HashMap<String, Object>();
			Iterator it = coll.iterator();
			while (it.hasNext()) {

				OperationParaVO operationPara = (OperationParaVO) it.next();
				if (operationPara == null || operationPara.getOprStatus() == 3) {
					continue;
				}

				String LJ = "~";
				// The same key prefix as for sale rows.
				String key_index_stage_productId = operationPara.getIndex() + LJ
						+ operationPara.getStage() + LJ + operationPara.getProductId();

				map.put(key_index_stage_productId + LJ + "rentalRate",
						operationPara.getRentalRate());
				map.put(key_index_stage_productId + LJ + "price", operationPara.getPrice());
				map.put(key_index_stage_productId + LJ + "adjustmentCycle",
						operationPara.getAdjustmentCycle());
				map.put(key_index_stage_productId + LJ + "adjustmentRatio",
						operationPara.getAdjustmentRatio());
				map.put(key_index_stage_productId + LJ + "remark", operationPara.getRemark());
				map.put(key_index_stage_productId + LJ + "operationCycle",
						operationPara.getOperationCycle());
				map.put(key_index_stage_productId + LJ + "beginningYear",
						operationPara.getBeginningYear());

			}
			this.getBfpActivityContext().put("List_operationParaDynamicNames_value", map);
		}

		// 进度参数
		if (vo != null && vo.getProgressPara() != null && !vo.getProgressPara().isEmpty()) {
			// Progress values are cached per live node and completion row.
			Collection<ProgressParaVO> coll = vo.getProgressPara();

			Map<String, Object> map = null;
			List list = (this.getBfpActivityContext().get("List_progressParaDynamicNames") == null ? null
					: (List) this.getBfpActivityContext().get("List_progressParaDynamicNames"));

			map = new HashMap<String, Object>();
			Iterator it = coll.iterator();
			while (it.hasNext()) {

				ProgressParaVO progressPara = (ProgressParaVO) it.next();
				// Deleted rows and the per-cycle rows at index 200 are skipped.
				if (progressPara == null || progressPara.getOprStatus() == 3
						|| progressPara.getIndex() == 200) {
					continue;
				}

				String LJ = "~";
				// The key prefix is "index~period", e.g. "3~2".
				String key_index_Period = progressPara.getIndex() + LJ + progressPara.getPeriod();
				map.put(key_index_Period + LJ + "finishRatioSum",
						progressPara.getFinishRatioSum());

				if (list != null && !list.isEmpty()) {
					for (int i = 0; i < list.size(); i++) {
						String dynamicName = (list.get(i) == null ? "" : list.get(i)).toString();
						if (StringUtils.isEmpty(dynamicName)) {
							continue;
						}
						map.put(key_index_Period + LJ + dynamicName,
								progressPara.getDynamicValue(dynamicName));
					}
				}

			}
			// The new map replaces the progress cache.
			this.getBfpActivityContext().put("List_progressParaDynamicNames_value", map);
		}

	}

	/**
	 * 功能描述:排查动态业态无相应业态的过滤
	 */
	public boolean isWhether(MeasureSchemeVO vo, ProductIndexVO productIndex) throws BfpException {

		// Decides whether a product index row's dynamic values are cached. Operation scope 3 with
		// product schemes caches only product rows (codeStr with four "_" parts) and the jsydmj
		// row; every other case caches every row.
		boolean falg = false;
		// Scope comes from the scheme's project through MeasureSchemeUtils.
		if (MeasureSchemeUtils.getInstance().OperationScope(vo) == 3) {
			// Scope 3 without product schemes caches every row.
			if (MeasureSchemeUtils.getInstance().getProductScheme(vo) == null
					|| MeasureSchemeUtils.getInstance().getProductScheme(vo).isEmpty()) {
				falg = true;
			} else if ((productIndex.getCodeStr() != null && productIndex.getCodeStr().split("_").length == 4)
					|| "jsydmj".equals(productIndex.getCodeStr())) {
				falg = true;
			}
		} else {
			// Scopes other than 3 cache every row.
			falg = true;
		}
		return falg;
	}

	/**
	 * 功能描述:产生文件编号
	 * 
	 */
	public void createProductSchemeOid() throws BfpException {
		// 如果是UI录入
		this.setUiEvent(true);
		// Returns a new oid for the client to assign to a product scheme row it is about to add.
		String oid = ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
				this.getLoginNo()));
		this.addInitData("returnValue", oid);
	}

	// 解析模板
	@Override
	protected void parseModeal() throws BfpException {
		// Copies the posted form into the scheme through the base class, then regenerates the
		// derived split rows: product index rows per stage from the stage columns, and progress
		// rows per cycle from the node and completion rows. Both steps refresh the dynamic value
		// cache afterwards.
		super.parseModeal();

		// The base class has filled the scheme from the request.
		MeasureSchemeVO vo = (MeasureSchemeVO) this.getValueObject();

		// 区位指标
		if (vo != null && vo.getProductIndex() != null && !vo.getProductIndex().isEmpty()) {

			// Without a project the scope is 0, which matches no branch below, so area fields are
			// not copied.
			short OperationScope = 0;
			if (vo.getInvestProject() != null) {
				OperationScope = vo.getInvestProject().getOperationScope();
			}
			// The stage count decides how many split rows each source row gets.
			int stagesValue = MeasureSchemeUtils.getInstance().stages(vo);

			List<ProductIndexVO> list_p = new ArrayList<ProductIndexVO>();

			Collection<ProductIndexVO> coll = vo.getProductIndex();
			// The first pass removes the split rows generated by earlier calls.
			Iterator it = coll.iterator();
			while (it.hasNext()) {
				ProductIndexVO productIndex = (ProductIndexVO) it.next();
				// 行删除
				if (productIndex.getCode() == null ||  StringUtils.isEmpty(productIndex.getCode()) 
						|| !("10".equals(productIndex.getCode()))
						|| productIndex.getIndex() != 200) {
					// Only split rows (code "10" and index 200) reach the removal below; every
					// other row is kept.
					continue;
				}
				// A split row never saved (oprStatus 1) is dropped from the collection; a saved
				// one is marked deleted (oprStatus 3).
				if (productIndex.getOprStatus() == 1) {
					// Iterator removal avoids a concurrent modification of the collection.
					it.remove();
				} else {
					// Saved rows are only marked so the deletion can be persisted.
					productIndex.setOprStatus((short) 3);
				}
			}

			// 录入区位指标时候，在占地面积，计容面积，建筑面积，可售面积 复制按阶段记录
			for (ProductIndexVO line : coll) {
				// Every row except split rows is reset to stage 0.
				if(!line.getCode().equals("10")){
					line.setStage(0);
				}
				// 占地面积
				if (2 == line.getIndex() && line.getCodeStr().equals("jsydmj")
						&& line.getOprStatus() != 3) {

					// 当经营范围为开发
					if (OperationScope == 1) {
						// The construction land area row copies its total into the sale or
						// self-held floor area, depending on the scope.
						line.setFloorArea1(line.getProductSumValue());
						// 当经营范围为持有
					} else if (OperationScope == 2) {
						line.setFloorArea2(line.getProductSumValue());
						// 当经营范围为开发注持有
					} else if (OperationScope == 3) {

						// Scope 3 reads the overall sale (0_XS) and self-held (0_ZC) columns; a
						// missing value counts as zero.
						BigDecimal floorArea1 = (line.getDynamicValue("0_XS") == null ? BigDecimal.ZERO
								: NumberUtils.getBD(line.getDynamicValue("0_XS")));
						BigDecimal floorArea2 = (line.getDynamicValue("0_ZC") == null ? BigDecimal.ZERO
								: NumberUtils.getBD(line.getDynamicValue("0_ZC")));

						line.setFloorArea1(floorArea1);
						line.setFloorArea2(floorArea2);
					}
					// Type 1 creates split rows with floor areas.
					try {
						this.createProductIndexVOvalue(list_p, vo, OperationScope, stagesValue,
								line, 1);
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}
				// 计容面积
				if (6 == line.getIndex() && line.getCodeStr().equals("zjzmj")
						&& line.getOprStatus() != 3) {
					// 当经营范围为开发
					if (OperationScope == 1) {
						// The total building area row copies its total into the construction areas
						// by scope.
						line.setConstructionArea1(line.getProductSumValue());
						// 当经营范围为持有
					} else if (OperationScope == 2) {
						line.setConstructionArea2(line.getProductSumValue());
						// 当经营范围为开发注持有
					} else if (OperationScope == 3) {

						BigDecimal constructionArea1 = (line.getDynamicValue("0_XS") == null ? BigDecimal.ZERO
								: NumberUtils.getBD(line.getDynamicValue("0_XS")));
						BigDecimal constructionArea2 = (line.getDynamicValue("0_ZC") == null ? BigDecimal.ZERO
								: NumberUtils.getBD(line.getDynamicValue("0_ZC")));

						line.setConstructionArea1(constructionArea1);
						line.setConstructionArea2(constructionArea2);
					}
					try {
						this.createProductIndexVOvalue(list_p, vo, OperationScope, stagesValue,
								line, 2);
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}

				}

				// 增加复制地库按阶段 1、汇总区域根据经营范围复制到建面和可售(所有明细车库别按阶段复制)
				if (line.getProductId() != null && !StringUtils.isEmpty(line.getProductId())
						&& line.getOprStatus() != 3) {
					// 当经营范围为开发
					if (OperationScope == 1) {
						// Product rows copy their total into the construction area by scope, and
						// parking rows also into a whole-number count.
						line.setConstructionArea1(line.getProductSumValue());
						// For parking rows the area value is a count; intValue drops any fraction,
						// e.g. 12.7 becomes 12.
						if (line.isParking()) {
							line.setParkingSum1(line.getProductSumValue().intValue());
						}
						// 当经营范围为持有
					} else if (OperationScope == 2) {
						line.setConstructionArea2(line.getProductSumValue());
						if (line.isParking()) {
							line.setParkingSum2(line.getProductSumValue().intValue());
						}
						// 当经营范围为开发注持有
					} else if (OperationScope == 3) {
						// Scope 3 product rows take the sale and self-held columns.
						BigDecimal constructionArea1 = (line.getDynamicValue("0_XS") == null ? BigDecimal.ZERO
								: NumberUtils.getBD(line.getDynamicValue("0_XS")));
						BigDecimal constructionArea2 = (line.getDynamicValue("0_ZC") == null ? BigDecimal.ZERO
								: NumberUtils.getBD(line.getDynamicValue("0_ZC")));

						line.setConstructionArea1(constructionArea1);
						line.setConstructionArea2(constructionArea2);
						if (line.isParking()) {
							line.setParkingSum1(constructionArea1.intValue());
							line.setParkingSum2(constructionArea2.intValue());
						}
					}
					// Type 2 creates split rows with construction areas.
					try {
						this.createProductIndexVOvalue(list_p, vo, OperationScope, stagesValue,
								line, 2);
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}
			}

			// New split rows are added only after the loop, so the loop never sees them.
			if (list_p != null && !list_p.isEmpty()) {
				for (ProductIndexVO line : list_p) {
					coll.add(line);
				}
			}

			// 记录当前原始区位指标size
			vo.setAddInfo("productSchemeSizeOld",
					MeasureSchemeUtils.getInstance().getProductScheme(vo) == null ? 0 : MeasureSchemeUtils
							.getInstance().getProductScheme(vo).size());

			// 记录原始investprojectOid
			String investprojectOid_Old = (vo == null ? "" : (vo.getInvestProject() == null ? ""
					: vo.getInvestProject().getOid()));
			// The project oid is stored for reloadProductIndex to detect a project change.
			vo.setAddInfo("investprojectOid_Old", investprojectOid_Old);
			// The cache is rebuilt from the regenerated rows.
			this.createDynamicNamesValue(vo);
		}

		// 进度表录入
		if (vo != null && vo.getProgressPara() != null && !vo.getProgressPara().isEmpty()) {

			// The stage count here comes from the scheme's stagesValue field, not from the basic
			// parameter row.
			int stagesValue = vo.getStagesValue();

			List<ProgressParaVO> list_p = new ArrayList<ProgressParaVO>();
			Collection<ProgressParaVO> coll = vo.getProgressPara();

			// The per-cycle rows at index 200 from the previous parse are removed first.
			Iterator it = coll.iterator();
			while (it.hasNext()) {
				ProgressParaVO ProgressPara = (ProgressParaVO) it.next();
				// 行删除
				if (ProgressPara.getIndex() != 200) {
					continue;
				}
				// Unsaved rows are removed; saved ones are marked deleted.
				if (ProgressPara.getOprStatus() == 1) {
					it.remove();
				} else {
					ProgressPara.setOprStatus((short) 3);
				}
			}

			// The rows are sorted into the pairs created by reloadProgressPara.
			List<ProgressParaVO> coll_progressPara = new ArrayList<ProgressParaVO>(coll);
			CollectionUtils.sort(coll_progressPara, "index");
			// Sorting by oprStatus after index puts rows with lower status first; the pair lookup
			// below counts on live node and completion rows being at the front in index order.
			CollectionUtils.sort(coll_progressPara, "oprStatus");

			// 录入开发周期时候去复制施工周期和销售周期的值过去
			if (stagesValue > 1) {
				for (int i = 1; i <= stagesValue; i++) {
					// Stage i's node row is at position 2i-2 and its completion row at 2i-1, e.g.
					// stage 2 uses positions 2 and 3.
					int i_0 = i * 2 - 1;
					int i_1 = i * 2;
					// Each pair produces one row per cycle column for its stage.
					this.createProgressParaVOvalue(list_p, vo, i, coll_progressPara.get(i_0 - 1),
							coll_progressPara.get(i_1 - 1));
				}
			} else {
				// One stage uses positions 0 and 1.
				this.createProgressParaVOvalue(list_p, vo, 1, coll_progressPara.get(0),
						coll_progressPara.get(1));
			}

			// The new per-cycle rows are added after the loop.
			if (list_p != null && !list_p.isEmpty()) {
				for (ProgressParaVO line : list_p) {
					coll.add(line);
				}
			}

			// The progress cache is rebuilt from the new rows.
			this.createDynamicNamesValue(vo);
		}

	}


	/**
	 * 对面积指标内容进行切分修改
	 * 
	 * @param list
	 * @param vo
	 * @param OperationScope
	 * @param stagesValue
	 * @param line
	 * @throws CloneNotSupportedException
	 */
	public void createProductIndexVOvalue(List<ProductIndexVO> list, MeasureSchemeVO vo, short OperationScope,
			int stagesValue, ProductIndexVO line, int type) throws CloneNotSupportedException, BfpException {
		// Adds split rows for one source product index row, one per stage (or one for a single
		// stage), with code "10", index 200 and status 3. Type 1 fills floor areas and type 2
		// construction areas, plus parking counts for parking rows. Values come from the stage
		// columns: scope 1 puts i_ZT into the sale figure, scope 2 puts i_ZT into the self-held
		// figure, and scope 3 puts i_XS and i_ZC into both.
		if (stagesValue > 1) {// 拆分
			for (int i = 1; i <= stagesValue; i++) {
				// Each stage gets its own row.
				ProductIndexVO line_ = createProductIndexVO(vo, 0, line.getProductName());
				line_.setProductValue(line.getProductValue());
				line_.setProductSumValue(line.getProductSumValue());
				line_.setProductLineNo(line.getProductLineNo());
				line_.setProductId(line.getProductId());
				line_.setProductType(line.getProductType());
				line_.setCodeStr(line.getCodeStr());
				// Status 3 is set on every generated split row.
				line_.setStatus((short) 3);
				// Index 200 and code "10" mark the row as a split row for the display filters and
				// for removal on the next parse.
				line_.setIndex(200);
				line_.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				// Code "10" rows are the ones reloadSalePara and reloadOperationPara read.
				line_.setCode("10");
				// The stage ties the row to its stage column, e.g. stage 2 reads "2_ZT".
				line_.setStage(i);
				line_.setParking(line.isParking());
				// Scope 1: the stage total is the sale figure; a missing column value counts as
				// zero.
				if (OperationScope == 1) { // 营运方案1求值方式赋值
					BigDecimal value = line.getDynamicValue(i + "_ZT") == null ? BigDecimal.ZERO
							: new BigDecimal(line.getDynamicValue(i + "_ZT").toString());
					if (type == 1) {
						line_.setFloorArea1(value);
					} else {
						line_.setConstructionArea1(value);
						// Parking rows also keep the value as a whole count.
						if (line.isParking())
							line_.setParkingSum1(value.intValue());
					}
				} else if (OperationScope == 2) { // 营运方案2求值方式赋值
					BigDecimal value = line.getDynamicValue(i + "_ZT") == null ? BigDecimal.ZERO
							: new BigDecimal(line.getDynamicValue(i + "_ZT").toString());
					if (type == 1) {
						line_.setFloorArea2(value);
					} else {
						line_.setConstructionArea2(value);

						if (line.isParking())
							line_.setParkingSum2(value.intValue());
					}
				} else if (OperationScope == 3) { // 营运方案1和营运方案2求值方式赋值
					// Scope 3: the stage's sale and self-held columns fill both figures, e.g. 1_XS
					// 3000 and 1_ZC 500 give 3000 and 500 for stage 1.
					BigDecimal value1 = line.getDynamicValue(i + "_XS") == null ? BigDecimal.ZERO
							: new BigDecimal(line.getDynamicValue(i + "_XS").toString());
					BigDecimal value2 = line.getDynamicValue(i + "_ZC") == null ? BigDecimal.ZERO
							: new BigDecimal(line.getDynamicValue(i + "_ZC").toString());

					if (type == 1) {
						line_.setFloorArea1(value1);
						line_.setFloorArea2(value2);
					} else {
						line_.setConstructionArea1(value1);
						line_.setConstructionArea2(value2);

						if (line.isParking()) {
							line_.setParkingSum1(value1.intValue());
							line_.setParkingSum2(value2.intValue());
						}
					}
				}
				// The new row is collected by the caller and added to the scheme afterwards.
				list.add(line_);
			}
		} else { // 不拆则直接取数
			// One stage: a single row for stage 1 taken from the row's total or overall columns.
			ProductIndexVO line_ = createProductIndexVO(vo, 0, line.getProductName());
			line_.setProductValue(line.getProductValue());
			line_.setProductSumValue(line.getProductSumValue());
			line_.setProductLineNo(line.getProductLineNo());
			line_.setProductId(line.getProductId());
			line_.setProductType(line.getProductType());
			line_.setCodeStr(line.getCodeStr());
			line_.setStatus((short) 3);
			line_.setIndex(200);
			line_.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			line_.setCode("10");
			// The single split row belongs to stage 1.
			line_.setStage(1);
			line_.setParking(line.isParking());
			// Scopes 1 and 2 take the row's total.
			if (OperationScope == 1) {// 营运方案1
				if (type == 1) {
					line_.setFloorArea1(line.getProductSumValue());
				} else {
					line_.setConstructionArea1(line.getProductSumValue());
					if (line.isParking())
						line_.setParkingSum1(line.getProductSumValue().intValue());
				}
			} else if (OperationScope == 2) {// 营运方案2
				if (type == 1) {
					line_.setFloorArea2(line.getProductSumValue());
				} else {
					line_.setConstructionArea2(line.getProductSumValue());
					if (line.isParking())
						line_.setParkingSum2(line.getProductSumValue().intValue());
				}
			} else if (OperationScope == 3) {// 营运方案1+营运方案2
				// Scope 3 takes the overall 0_XS and 0_ZC columns.
				if (type == 1) {
					BigDecimal floorArea1 = line.getDynamicValue("0_XS") == null ? BigDecimal.ZERO
							: new BigDecimal(line.getDynamicValue("0_XS").toString());
					BigDecimal floorArea2 = line.getDynamicValue("0_ZC") == null ? BigDecimal.ZERO
							: new BigDecimal(line.getDynamicValue("0_ZC").toString());
					line_.setFloorArea1(floorArea1);
					line_.setFloorArea2(floorArea2);
				} else {
					BigDecimal constructionArea1 = line.getDynamicValue("0_XS") == null ? BigDecimal.ZERO
							: new BigDecimal(line.getDynamicValue("0_XS").toString());
					BigDecimal constructionArea2 = line.getDynamicValue("0_ZC") == null ? BigDecimal.ZERO
							: new BigDecimal(line.getDynamicValue("0_ZC").toString());
					line_.setConstructionArea1(constructionArea1);
					line_.setConstructionArea2(constructionArea2);
					if (line.isParking()) {
						line_.setParkingSum1(constructionArea1.intValue());
						line_.setParkingSum2(constructionArea2.intValue());
					}
				}
			}

			list.add(line_);
		}

	}

	/**
	 * 投资进度指标内容切分修改
	 * 
	 * @param list
	 * @param vo
	 * @param stagesValue
	 * @param line1
	 * @param line2
	 * @throws BfpException
	 */
	public void createProgressParaVOvalue(List<ProgressParaVO> list, MeasureSchemeVO vo, int stagesValue,
			ProgressParaVO line1, ProgressParaVO line2) throws BfpException {
		// For one stage, creates one row per cycle column holding the milestone number from the
		// node row and the completion percentage from the completion row. A missing scheme or row
		// adds nothing. The parameter named stagesValue is the stage number passed to
		// createProgressParaVO.
		if (vo == null || line1 == null || line2 == null) {
			return;
		}

		// The cycle column names come from the JSON saved on the scheme by getTableMUIItem.
		List list_DynamicNames = new ArrayList(Jacksons.toList(vo.getProgressDynamicNamesValue()));

		// Without saved names no row is created.
		if (list_DynamicNames == null || list_DynamicNames.isEmpty()) {
			return;
		}

		// One row per cycle column, e.g. three labels give three rows for the stage.
		for (int i = 0; i < list_DynamicNames.size(); i++) {
			String projectePriod = "";
			// Each row starts at index 200 with an empty label and the stage as its period.
			ProgressParaVO line_ = createProgressParaVO(vo, stagesValue, 200, projectePriod);

			short productId = 0;
			BigDecimal finishRatio = BigDecimal.ZERO;

			String dynamicName = list_DynamicNames.get(i) == null ? "" : list_DynamicNames.get(i).toString();

			if (!StringUtils.isEmpty(dynamicName)) {
				// The cycle number identifies which column the row stands for;
				// getProgressParaValues hides rows that have one.
				line_.setCycleNo(dynamicName);

				// 阶段名称或编号映射为阶段序号
				BigDecimal line1_productId = BigDecimal.ZERO;
				// The node value may be the milestone name or its number, e.g. "封顶" or "3" both
				// give 3; anything else gives 0.
				if (line1.getDynamicValue(dynamicName) != null
						&& !StringUtils.isEmpty(line1.getDynamicValue(dynamicName).toString())) {
					String StageDynamicName_Value = line1.getDynamicValue(dynamicName).toString();
					// Names and numbers 1 to 6 map to the same milestone numbers.
					if ("开工".equals(StageDynamicName_Value) || "1".equals(StageDynamicName_Value)) {
						line1_productId = BigDecimal.ONE;
					} else if ("开售".equals(StageDynamicName_Value) || "2".equals(StageDynamicName_Value)) {
						line1_productId = new BigDecimal("2");
					} else if ("封顶".equals(StageDynamicName_Value) || "3".equals(StageDynamicName_Value)) {
						line1_productId = new BigDecimal("3");
					} else if ("竣工".equals(StageDynamicName_Value) || "4".equals(StageDynamicName_Value)) {
						line1_productId = new BigDecimal("4");
					} else if ("毛坯交付".equals(StageDynamicName_Value) || "5".equals(StageDynamicName_Value)) {
						line1_productId = new BigDecimal("5");
					} else if ("精装交付".equals(StageDynamicName_Value) || "6".equals(StageDynamicName_Value)) {
						line1_productId = new BigDecimal("6");
					} else {
						line1_productId = BigDecimal.ZERO;
					}
				}
				// A missing or empty completion value counts as zero; any other value must parse
				// as a number.
				BigDecimal line2_finishRatio = BigDecimal.ZERO;
				if (line2.getDynamicValue(dynamicName) != null
						&& !StringUtils.isEmpty(line2.getDynamicValue(dynamicName).toString())) {
					// Example: node "封顶" and completion "40" give milestone 3 and ratio 40.
					line2_finishRatio = new BigDecimal(line2.getDynamicValue(dynamicName).toString());
				}
				// The milestone number is stored in the row's productId field.
				productId = line1_productId.shortValue();
				finishRatio = line2_finishRatio;
			}
			line_.setProductId(productId);
			line_.setFinishRatio(finishRatio);
			// Status 3 is set on every generated per-cycle row.
			line_.setStatus((short) 3);
			list.add(line_);
		}
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		// Saving is left to the base class.
		MeasureSchemeVO vo = (MeasureSchemeVO) bfpValueObject;
		return super.tempSave(bfpValueObject);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// Saving is left to the base class.
		MeasureSchemeVO vo = (MeasureSchemeVO) bfpValueObject;

		return super.save(bfpValueObject);
	}

	@Override
	public void showInformation() throws BfpException {
		// Prepares the read-only view: restores dynamic names, caches values, exposes the basic
		// parameter row, finds the oids of the measure result nodes, and resets the export session
		// entries.
		super.showInformation();

		MeasureSchemeVO vo = (MeasureSchemeVO) getValueObject();
		// Names are restored before createDynamicNamesValue, which reads them.
		if (vo.getProductIndexDynamicNamesValue() != null
				&& !StringUtils.isEmpty(vo.getProductIndexDynamicNamesValue())) {
			List list = new ArrayList(Jacksons.toList(vo.getProductIndexDynamicNamesValue()));
			getBfpActivityContext().put("List_productindexDynamicNames", list);
		}
		if (vo.getProgressDynamicNamesValue() != null && !StringUtils.isEmpty(vo.getProgressDynamicNamesValue())) {
			List list = new ArrayList(Jacksons.toList(vo.getProgressDynamicNamesValue()));
			getBfpActivityContext().put("List_progressParaDynamicNames", list);
		}
		// The view reads dynamic values from this cache.
		createDynamicNamesValue(vo);
		// The header section shows the basic parameter row.
		vo.setAddInfo("oprLineValueObject", MeasureSchemeUtils.getInstance().getBasicPara(vo));
		// The page reads this fixed oid under incomemoid_oid.
		addInitData("incomemoid_oid", "BFPID000000LTB008I");

		String IncomeMOid = "";
		String ProjectProfitMeasureOid = "";
		String OperatingMeasureOid = "";
		String CashflowOid = "";
		String FinancingOid = "";
		String CalculationResultOid = "";
		// The "measureImage" service returns a map whose "nodes" entry lists result nodes with
		// mClassCode and oid.
		Map map = wfSimulation(vo);
		// Without nodes every result oid stays empty.
		if (map != null && !map.isEmpty() && map.get("nodes") != null) {
			List list = (List) map.get("nodes");
			if (list != null && !list.isEmpty()) {
				for (int i = 0; i < list.size(); i++) {
					Map map_node = (HashMap) list.get(i);
					if (map_node != null && map_node.get("mClassCode") != null) {
						// Each known class code fills its own oid; later nodes with the same code
						// overwrite earlier ones.
						if ("IncomeM".equals(map_node.get("mClassCode"))) {// 基本指标
							IncomeMOid = map_node.get("oid").toString();
						} else if ("ProjectProfitMeasure".equals(map_node.get("mClassCode"))) {// 销售利润表
							ProjectProfitMeasureOid = map_node.get("oid").toString();
						} else if ("OperatingMeasure".equals(map_node.get("mClassCode"))) {// 营运
							OperatingMeasureOid = map_node.get("oid").toString();
						} else if ("Cashflow".equals(map_node.get("mClassCode"))) {// 销售现金流
							CashflowOid = map_node.get("oid").toString();
						} else if ("Financing".equals(map_node.get("mClassCode"))) {
							FinancingOid = map_node.get("oid").toString();
						} else if ("CalculationResult".equals(map_node.get("mClassCode"))) {
							CalculationResultOid = map_node.get("oid").toString();
						}
					}
				}
			}
		}

		// The page uses these oids to open the result sheets; unknown nodes leave them empty.
		addInitData("IncomeMOid", IncomeMOid);
		addInitData("ProjectProfitMeasureOid", ProjectProfitMeasureOid);
		addInitData("OperatingMeasureOid", OperatingMeasureOid);
		addInitData("CashflowOid", CashflowOid);
		addInitData("FinancingOid", FinancingOid);
		addInitData("CalculationResultOid", CalculationResultOid);

		// 清空session
		MeasureSchemeUtils.putExportTemplate(getSession(), "incomeMLineTitle", null);
		// Together with the line above, these calls reset every session entry that the export
		// builders read, so an export only sees entries stored after this view was opened.
		MeasureSchemeUtils.putExportTemplate(getSession(), "incomeMLineCode", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "incomeMLineRows", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "profitListTitle", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "profitListCode", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "profitListRows", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "profitInfo", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "operatingMeasureLineTitle", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "operatingMeasureLineCode", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "operatingMeasureLineRows", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingPlanTitle", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingPlanCode", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingPlanRows", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingDevelopTitle", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingDevelopCode", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingDevelopRows", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingDevelopTitle", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingDevelopCode", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingDevelopRows", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingOpreationTitle", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingOpreationCode", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingOpreationRows", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingSumTitle", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingSumCode", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingSumRows", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "measureSchemeCalculationResult", null);
	}

	public void measure() throws BfpException {
		// Reopens the current scheme in the edit form for measuring.
		this.setUiEvent(true);
		// getCurrentValueObject supplies the scheme selected on the page.
		MeasureSchemeVO vo = (MeasureSchemeVO) getCurrentValueObject();
		addInitData("oprValueObject", vo);
		// The base initialization runs only after the scheme is in the init data.
		super.initialData();
		super.initEditUI();
	}

	public void getWfSimulationInfo() {
		// Writes the "measureImage" result as JSON; any failure writes {"status":"error"} instead.
		try {
			MeasureSchemeVO vo = (MeasureSchemeVO) getCurrentValueObject();
			// wfSimulation calls the control service with the current scheme.
			Map map = wfSimulation(vo);
			// The map is turned into JSON by Jacksons.
			String data = Jacksons.instance().obj2Json(map);
			// The response is sent as GBK JSON.
			getResponse().setHeader("Content-type", "text/json;charset=GBK");
			getResponse().setCharacterEncoding("GBK");
			try {
				getResponse().getWriter().write(data);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} catch (Exception e) {
			// On failure the client still gets a JSON answer with status "error".
			getResponse().setHeader("Content-type", "text/json;charset=GBK");
			getResponse().setCharacterEncoding("GBK");
			try {
				// A fresh map carries only the error status.
				Map map = new HashMap();
				map.put("status", "error");
				getResponse().getWriter().write(Jacksons.instanceNormal().obj2Json(map));
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}

	public Map wfSimulation(MeasureSchemeVO vo) throws BfpException {
		// The service receives the scheme as its only parameter.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo, MeasureSchemeVO.class));
		// The returned map is passed on as is.
		return (Map) InvokeCtrlService("measureImage", paramList);
	}

	public void canModifyRe() throws BfpException {
		// Returns "1" for measure state 4 or 5, "2" for 2 or 3 and "3" for anything else; no value
		// is returned when there is no current scheme.
		this.setUiEvent(true);
		MeasureSchemeVO vo = (MeasureSchemeVO) getCurrentValueObject();
		if (vo != null) {
			// The measure state decides what the client may modify.
			short num = vo.getMeasureState();
			// States 4 and 5 share result "1".
			if (num == 4 || num == 5) {
				addInitData("returnValue", "1");

			} else if (num == 2 || num == 3) {
				addInitData("returnValue", "2");
			} else {
				addInitData("returnValue", "3");
			}
		}
	}

	public void whetherVerify() throws BfpException {
		this.setUiEvent(true);
		// Returns "true" when the current scheme exists and its status is not 3.
		boolean result = false;
		MeasureSchemeVO vo = (MeasureSchemeVO) getCurrentValueObject();
		// A missing scheme returns "false".
		if (vo != null && vo.getStatus() != 3) {
			result = true;
		}
		// The result is sent as the text "true" or "false".
		addInitData("returnValue", new StringBuilder(String.valueOf(result)).toString());
	}

        /**
         * Builds a new scheme from the current one: a clone with a fresh oid, fresh timestamps and
         * the current user as creator. Each child collection is cloned row by row, every row gets
         * its own new oid, is reparented to the copy and marked with oprStatus 1. Any exception is
         * reported to the caller as a BfpException.
         */
        public void copy() throws BfpException {
            // The source is the scheme currently shown on the page.
            MeasureSchemeVO oldVo = (MeasureSchemeVO) this.getCurrentValueObject();
            try {
                // The header is cloned first; every child collection below is rebuilt with cloned
                // rows.
                MeasureSchemeVO newVo = (MeasureSchemeVO) oldVo.clone();
                newVo.setOid(ObjectIdGenerator.generateId(ServiceContext
                        ._singleton().getConnection(this.getLoginNo())));
                // Creation and update times both take the current time.
                newVo.setCreateTime(new Timestamp(System.currentTimeMillis()));
                newVo.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
                // 设置单据的管理信息
                newVo.setCreator(this.getUser());
                // The copy starts again at measure state 1, like a new scheme.
                newVo.setMeasureState((short) 1);
                // 设置测算规则primitivecollection
                Collection<BasicParaVO> lines = oldVo.getBasicPara();
                // Child collections that are null or empty are not rebuilt.
                if (lines != null && lines.size() > 0) {
                    HashSet<BasicParaVO> newBasicPara = new HashSet<BasicParaVO>();
                    int index = 0;
                    for (Iterator<BasicParaVO> linesit = lines.iterator(); linesit
                            .hasNext();) {
                        BasicParaVO line = linesit.next();
                        BasicParaVO newLine = (BasicParaVO) line.clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        // oprStatus 1 marks each copied row as new so it is inserted on save.
                        newLine.setOprStatus((short) 1);
                        newBasicPara.add(newLine);
                    }
                    newVo.setBasicPara(newBasicPara);
                }
                // 设置产品测算primitivecollection
                Collection<ProductSchemeVO> schemeLine = oldVo.getProductScheme();
                if (schemeLine != null && schemeLine.size() > 0) {
                    HashSet<ProductSchemeVO> newBasicPara = new HashSet<ProductSchemeVO>();
                    for (Iterator<ProductSchemeVO> itera = schemeLine.iterator(); itera
                            .hasNext();) {
                        ProductSchemeVO scheme = itera.next();
                        ProductSchemeVO newLine = (ProductSchemeVO) scheme
                                .clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        newBasicPara.add(newLine);
                    }
                    newVo.setProductScheme(newBasicPara);
                }
                // 设置基准土地primitivecollection
                Collection<BasicLandAddedTaxParaVO> basicLand = oldVo.getBasicLandAddedTaxPara();
                if (basicLand != null && basicLand.size() > 0) {
                    HashSet<BasicLandAddedTaxParaVO> newBasicPara = new HashSet<BasicLandAddedTaxParaVO>();
                    for (Iterator<BasicLandAddedTaxParaVO> itera = basicLand.iterator(); itera
                            .hasNext();) {
                        BasicLandAddedTaxParaVO scheme = itera.next();
                        BasicLandAddedTaxParaVO newLine = (BasicLandAddedTaxParaVO) scheme
                                .clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        newBasicPara.add(newLine);
                    }
                    newVo.setBasicLandAddedTaxPara(newBasicPara);
                }
                // 设置基准前期土地primitivecollection
                Collection<BasicLandAddedTaxPreParaVO> basic = oldVo.getBasicLandAddedTaxPrePara();
                if (basic != null && basic.size() > 0) {
                    HashSet<BasicLandAddedTaxPreParaVO> newBasicPara = new HashSet<BasicLandAddedTaxPreParaVO>();
                    for (Iterator<BasicLandAddedTaxPreParaVO> itera = basic.iterator(); itera
                            .hasNext();) {
                        BasicLandAddedTaxPreParaVO scheme = itera.next();
                        BasicLandAddedTaxPreParaVO newLine = (BasicLandAddedTaxPreParaVO) scheme
                                .clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        newBasicPara.add(newLine);
                    }
                    newVo.setBasicLandAddedTaxPrePara(newBasicPara);
                }
                // 设置单位指标primitivecollection
                Collection<ProductIndexVO> productIndexLine = oldVo.getProductIndex();
                if (productIndexLine != null && productIndexLine.size() > 0) {
                    HashSet<ProductIndexVO> newBasicPara = new HashSet<ProductIndexVO>();
                    for (Iterator<ProductIndexVO> productIndexLineIterator = productIndexLine
                            .iterator(); productIndexLineIterator.hasNext();) {
                        ProductIndexVO scheme = productIndexLineIterator.next();
                        ProductIndexVO newLine = (ProductIndexVO) scheme.clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        newBasicPara.add(newLine);
                    }
                    newVo.setProductIndex(newBasicPara);
                }
                // 设置销售规则primitivecollection
                Collection<SaleParaVO> saleParaLine = oldVo.getSalePara();
                if (saleParaLine != null && saleParaLine.size() > 0) {
                    HashSet<SaleParaVO> newBasicPara = new HashSet<SaleParaVO>();
                    for (Iterator<SaleParaVO> saleParaLineIterator = saleParaLine
                            .iterator(); saleParaLineIterator.hasNext();) {
                        SaleParaVO scheme = saleParaLineIterator.next();
                        SaleParaVO newLine = (SaleParaVO) scheme.clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        newBasicPara.add(newLine);
                    }
                    newVo.setSalePara(newBasicPara);
                }
                // 设置运营规则primitivecollection
                Collection<OperationParaVO> operationline = oldVo
                        .getOperationPara();
                if (operationline != null && operationline.size() > 0) {
                    HashSet<OperationParaVO> newBasicPara = new HashSet<OperationParaVO>();
                    for (Iterator<OperationParaVO> operationLineIterator = operationline
                            .iterator(); operationLineIterator.hasNext();) {
                        OperationParaVO scheme = operationLineIterator.next();
                        OperationParaVO newLine = (OperationParaVO) scheme.clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        newBasicPara.add(newLine);
                    }
                    newVo.setOperationPara(newBasicPara);
                }
                // 项目进度primitivecollection
                Collection<ProgressParaVO> progressParaLine = oldVo.getProgressPara();
                if (progressParaLine != null && progressParaLine.size() > 0) {
                    HashSet<ProgressParaVO> newBasicPara = new HashSet<ProgressParaVO>();
                    for (Iterator<ProgressParaVO> progressParaLineIterator = progressParaLine
                            .iterator(); progressParaLineIterator.hasNext();) {
                        ProgressParaVO scheme = progressParaLineIterator.next();
                        ProgressParaVO newLine = (ProgressParaVO) scheme.clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        newBasicPara.add(newLine);
                    }
                    newVo.setProgressPara(newBasicPara);
                }
                // 设置资本化基准primitivecollection
                Collection<PMeasureSubjectVO> pmeasureLine = oldVo
                        .getpMeasureSubject();
                if (pmeasureLine != null && pmeasureLine.size() > 0) {
                    HashSet<PMeasureSubjectVO> newBasicPara = new HashSet<PMeasureSubjectVO>();
                    for (Iterator<PMeasureSubjectVO> itea = pmeasureLine
                            .iterator(); itea.hasNext();) {
                        PMeasureSubjectVO scheme = itea.next();
                        PMeasureSubjectVO newLine = (PMeasureSubjectVO) scheme
                                .clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        // 在添加信息里面添加复制源数据的Oid
                        newLine
                                .setAddInfo("MeasureSubjectOid", scheme.getOid());
                        // The MeasureSubjectOid add-info holds the old row's oid so cash flow rows
                        // can be linked to this copy below.
                        newBasicPara.add(newLine);
                    }
                    newVo.setpMeasureSubject(newBasicPara);
                }
                // 设置费用化基准primitivecollection
                Collection<POpreationMeasureSubjectVO> pOpreationMeasureSubjectLines = oldVo
                        .getpOpreationMeasureSubject();
                if (pOpreationMeasureSubjectLines != null
                        && pOpreationMeasureSubjectLines.size() > 0) {
                    HashSet<POpreationMeasureSubjectVO> newBasicPara = new HashSet<POpreationMeasureSubjectVO>();
                    for (Iterator<POpreationMeasureSubjectVO> itea = pOpreationMeasureSubjectLines
                            .iterator(); itea.hasNext();) {
                        POpreationMeasureSubjectVO scheme = itea.next();
                        POpreationMeasureSubjectVO newLine = (POpreationMeasureSubjectVO) scheme
                                .clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        // 在添加信息里面添加复制源数据的Oid
                        newLine.setAddInfo("OpreationMeasureSubjectOid", scheme
                                .getOid());
                        // The operation subject copies likewise record their source oid.
                        newBasicPara.add(newLine);
                    }
                    newVo.setpOpreationMeasureSubject(newBasicPara);
                }
                // 设置现金流量基准primitivecollection
                Collection<PCashflowSubjectVO> pcashFlow = oldVo.getpCashflowSubject();
                // Cash flow rows are copied last because their links are redirected to the copies
                // made above.
                if (pcashFlow != null && pcashFlow.size() > 0) {
                    HashSet<PCashflowSubjectVO> newBasicPara = new HashSet<PCashflowSubjectVO>();
                    for (Iterator<PCashflowSubjectVO> itear = pcashFlow.iterator(); itear
                            .hasNext();) {
                        PCashflowSubjectVO scheme = itear.next();
                        PCashflowSubjectVO newLine = (PCashflowSubjectVO) scheme
                                .clone();
                        // The cloned cash flow row still points at the old operation subject; the
                        // matching copy is found by the OpreationMeasureSubjectOid add-info.
                        POpreationMeasureSubjectVO POpreationMeasureSubjectValue = null;
                        // Without a second measure subject the link stays null.
                        if (newLine != null
                                && newLine.getMeasureSubject2() != null) {
                            String PMeasureSubject2Oid = newLine
                                    .getMeasureSubject2().getOid();
                            Collection<POpreationMeasureSubjectVO> POpreationMeasureSubjects = newVo
                                    .getpOpreationMeasureSubject();
                            // Only live copies count, and the first match wins.
                            for (Iterator<POpreationMeasureSubjectVO> it = POpreationMeasureSubjects
                                    .iterator(); it.hasNext();) {
                                POpreationMeasureSubjectVO POpreationMeasureSubject = it
                                        .next();
                                if (POpreationMeasureSubject != null
                                        && POpreationMeasureSubject
                                                .getOprStatus() != 3) {
                                    if (POpreationMeasureSubject
                                            .getAddInfo("OpreationMeasureSubjectOid") != null
                                            && !StringUtils
                                                    .isEmpty(POpreationMeasureSubject
                                                            .getAddInfo(
                                                                    "OpreationMeasureSubjectOid")
                                                            .toString())
                                            && POpreationMeasureSubject
                                                    .getAddInfo(
                                                            "OpreationMeasureSubjectOid")
                                                    .equals(PMeasureSubject2Oid)) {
                                        POpreationMeasureSubjectValue = POpreationMeasureSubject;
                                        break;
                                    }
                                }
                            }
                        }
                        // The link is replaced by the copy, or by null when none was found.
                        newLine
                                .setMeasureSubject2(POpreationMeasureSubjectValue);
                        // The first measure subject link is redirected the same way through
                        // MeasureSubjectOid.
                        PMeasureSubjectVO PMeasureSubjectValue = null;
                        if (newLine != null
                                && newLine.getMeasureSubject1() != null) {
                            String PMeasureSubject1Oid = newLine
                                    .getMeasureSubject1().getOid();
                            Collection<PMeasureSubjectVO> PMeasureSubjects = newVo.getpMeasureSubject();
                            for (Iterator<PMeasureSubjectVO> it = PMeasureSubjects
                                    .iterator(); it.hasNext();) {
                                PMeasureSubjectVO PMeasureSubject = it.next();
                                if (PMeasureSubject != null
                                        && PMeasureSubject.getOprStatus() != 3) {
                                    if (PMeasureSubject
                                            .getAddInfo("MeasureSubjectOid") != null
                                            && !StringUtils.isEmpty(PMeasureSubject
                                                            .getAddInfo("MeasureSubjectOid")
                                                            .toString())
                                            && PMeasureSubject.getAddInfo(
                                                    "MeasureSubjectOid").equals(
                                                    PMeasureSubject1Oid)) {
                                        PMeasureSubjectValue = PMeasureSubject;
                                        break;
                                    }
                                }
                            }
                        }
                        // Example: an old cash flow row linked to subject S gets linked to the
                        // copy whose MeasureSubjectOid equals S's oid.
                        newLine.setMeasureSubject1(PMeasureSubjectValue);
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        newBasicPara.add(newLine);
                    }
                    newVo.setpCashflowSubject(newBasicPara);
                }
                // The copy starts as a new, unsubmitted document.
                newVo.setOprStatus((short) 1);
                newVo.setStatus((short) 1);
                // 设置动态变化表头的值
                if (newVo.getProductIndexDynamicNamesValue() != null
                        && !StringUtils.isEmpty(newVo
                                .getProductIndexDynamicNamesValue())) {
                    // The saved dynamic names are restored so the value cache below covers the
                    // dynamic columns.
                    List list = new ArrayList(Jacksons.toList(newVo
                            .getProductIndexDynamicNamesValue()));
                    this.getBfpActivityContext().put(
                            "List_productindexDynamicNames", list);
                }

                if (newVo.getProgressDynamicNamesValue() != null
                        && !StringUtils.isEmpty(newVo
                                .getProgressDynamicNamesValue())) {
                    List list = new ArrayList(Jacksons.toList(newVo
                            .getProgressDynamicNamesValue()));
                    this.getBfpActivityContext().put(
                            "List_progressParaDynamicNames", list);
                }
                // The cache is built from the copy's rows.
                this.createDynamicNamesValue(newVo);
                // The staging value and "oprLineValueObject" come from the basic-parameter row
                // picked by MeasureSchemeUtils; a null result would make the next line throw, and
                // the exception would be reported.
                BasicParaVO line = MeasureSchemeUtils.getInstance()
                        .getBasicPara(newVo);
                newVo.setStagesValue(line.getStages());
                newVo.setAddInfo("oprLineValueObject", line);
                this.setFinishRatioValueInfo(newVo);
                if (newVo.getProductScheme() != null
                        && !newVo.getProductScheme().isEmpty()) {
                    newVo.setAddInfo("productSchemeSizeOld",
                            (MeasureSchemeUtils.getInstance().getProductScheme(newVo) == null) ? 0
                                    : MeasureSchemeUtils.getInstance()
                                            .getProductScheme(newVo).size());
                }
                // The copy's project becomes the baseline for changInvestProject.
                newVo.setAddInfo("InvestProjectInfo", newVo.getInvestProject());
                // The copy is registered with the page and shown in the edit form.
                this.enrollOprValueObject(newVo);
                this.addInitData("oprValueObject", newVo);
                // The copy is then handled as a document that can be saved.
                this.setContinueSave();
            } catch (Exception e) {
                // Any exception is wrapped into a BfpException.
                throw BfpException.get(e);
            }
        }
        protected IDetailValueObject  createNewDetailValueObject()throws BfpException{
                // Creates a detail row through the base class unchanged.
                return super.createNewDetailValueObject();
            }
	    public void createDetail() throws BfpException {
        	    // Creates a new detail row for the table named by "property", gives it the next
        	    // index and, for the three subject tables, sets up its tree position and fields
        	    // through initSubjectUI.
        	    String property = this.getParameter("property");
        	    String landType = this.getParameter("landType");
        	    IDetailValueObject detailValueObject = this.createNewDetailValueObject();
        	    // The index starts at 1 and grows by one for each live row, e.g. 4 live rows and 1
        	    // deleted give index 5.
        	    int id = 1;
        	    IHdVO hdVO = (IHdVO) this.getValueObject();
        	     // The detail collection is looked up by the property name.
        	     Collection lines = hdVO.getLine(this.getParameter("property"));
        	    if(lines != null){
        	        for(Iterator it = lines.iterator();it.hasNext();){
        	             IDetailValueObject valueObject = (IDetailValueObject)it.next();
        	            // Deleted rows (oprStatus 3) are not counted.
        	            if(valueObject.getOprStatus()!=3){
        	                id++;
        	            }
        	        }
        	    }   
        	  // The computed index is set before the subject setup so initSubjectUI sees a
        	  // complete row.
        	  detailValueObject.setIndex(id);
        	    // Only the subject tables need struct ids and inherited fields.
        	    if(property!=null &&(property.equals("pMeasureSubject") 
        	            || property.equals("pOpreationMeasureSubject")|| property.equals("pCashflowSubject"))){
        	        // The land type parameter is passed on as well.
        	        this.initSubjectUI(hdVO, landType, property, detailValueObject);
        	    }
        	            // The row is registered with the page as the detail being edited.
        	            this.enrollOprDetailValueObject(detailValueObject);
        	            this.addInitData("oprDetailValueObject", detailValueObject);
            // continueSave is true only when the parameter equals "true".
            if (this.getParameter("continueSave") != null && this.getParameter("continueSave").equals("true")) {
                this.addInitData("continueSave", Boolean.TRUE);
            } else {
                this.addInitData("continueSave", Boolean.FALSE);
            }
	}
	/**
	 * 初始化清单明细界面UI组件的值和状态
	 * @param property
	 * @param detailValueObject
	 * @throws BfpException
	 */
	private void initSubjectUI(IHdVO hdVO,String landType,String property,IDetailValueObject detailValueObject) throws BfpException{
	    // Sets up a subject row for the form: on create it places the row in the tree, on modify
	    // it checks for children; then it applies land type rules from the template and inherits
	    // the subject type (and for cash flow the financing flag) from the parent when the row is
	    // below the top level.
	    MeasureSchemeVO vo = (MeasureSchemeVO)hdVO;
	    // "createDetail" means a new row; any other value is treated as editing an existing one.
	    String operation = this.getParameter("operation");
	    int structLevel = 1;
	    // Development subject rows.
	    if (property!=null && property.equals("pMeasureSubject")) {
	        PMeasureSubjectVO measureSubject = (PMeasureSubjectVO) detailValueObject;
	        //设置清单的类型和计算范围
	        if(vo.getMeasureTemplet().getLandType()==1){
	            // Template land type 1 fixes type 1 and calculation range 1.
	            measureSubject.setType((short) 1);
	            measureSubject.setCalculationRange((short) 1);
	            this.enrollComponentStatus("model.oprDetailValueObject.calculationRange", true, true);
	        }else if(vo.getMeasureTemplet().getLandType()==2){
	            // Template land type 2 fixes type 2 and leaves the range as it is.
	            measureSubject.setType((short) 2);
	            this.enrollComponentStatus("model.oprDetailValueObject.calculationRange", false, true);
	        }
	       //设置属性中的结构ID和增加下级是否可用
            String targetStructId="";
            // tempStructId is the struct id of the row selected in the grid.
            String tempStructId = this.getParameter("tempStructId");
            String createsub = this.getParameter("createsub");
            // A new row is enabled and a leaf.
            if ("createDetail".equals(operation)) {
                measureSubject.setEnable(true);
                measureSubject.setLeaf(true);
                // Without createsub the new row becomes a sibling of the selected row, e.g.
                // selected "10011002" gives parent "1001".
                if (StringUtils.isEmpty(createsub)) {
                    // getParentStructId drops the last four characters.
                    targetStructId = this.getParentStructId(tempStructId);
                } else {
                    // With createsub the new row becomes a child of the selected row.
                    targetStructId = tempStructId;
                }
                // genStruId returns the next free child id under the target.
                measureSubject.setStructId(this.genStruId(vo
                        .getLine("pMeasureSubject"), targetStructId));
            } else {
                // For an existing row, leafEnable is switched off when it has live children.
                List list = this.findLineNextLayer(vo
                        .getLine("pMeasureSubject"), measureSubject.getStructId());
                // A row with children cannot be made a leaf.
                if(list!= null && list.size()>0){
                    this.addInitData("leafEnable", "false");
                }
                targetStructId = measureSubject.getStructId()
                        ;
                tempStructId = measureSubject.getStructId();
            }
            // The level is the struct id length divided by four, e.g. "10011002" is level 2.
            String structId = measureSubject.getStructId();
            // Level 1 rows keep their own subject type.
            structLevel = this.getStructLevel(structId);
            //清单选择入账科目为资本化科目
            if (structLevel > 1) {
                // Rows below the top level follow their parent's subject type.
                this.enrollComponentStatus("model.oprDetailValueObject.subjectType", true,true);
                // The parent is the row whose struct id equals this id without its last four
                // characters.
                PMeasureSubjectVO parentVO = this.getParentMeasureSubject(vo, measureSubject.getStructId());
                measureSubject.setSubjectType(parentVO.getSubjectType());
            }
	    }else if (property!=null && property.equals("pOpreationMeasureSubject")) {
            // Operation subject rows follow the same tree rules.
            POpreationMeasureSubjectVO opreationMeasureSubject = (POpreationMeasureSubjectVO) detailValueObject;
          //设置属性中的结构ID和增加下级是否可用
            String targetStructId="";
            String tempStructId = this.getParameter("tempStructId");
            String createsub = this.getParameter("createsub");
            // New operation rows are enabled leaves, placed as sibling or child like development
            // rows.
            if ("createDetail".equals(operation)) {
                opreationMeasureSubject.setEnable(true);
                opreationMeasureSubject.setLeaf(true);
                if (StringUtils.isEmpty(createsub)) {
                    targetStructId = this.getParentStructId(tempStructId);
                } else {
                    targetStructId = tempStructId;
                }
                opreationMeasureSubject.setStructId(this.genStruId(vo
                        .getLine("pOpreationMeasureSubject"), targetStructId));
            } else {
                // Editing a row with live children switches leafEnable off.
                List list = this
                        .findLineNextLayer(
                                vo.getLine("pOpreationMeasureSubject"),
                                opreationMeasureSubject.getStructId());
                if(list!= null && list.size()>0){
                    this.addInitData("leafEnable", "false");
                }
                targetStructId = opreationMeasureSubject.getStructId();
                tempStructId = opreationMeasureSubject.getStructId()
                        ;
            }
          //设置清单的类型、计算范围、以及销售费用是否可以按产品测算
            if(vo.getMeasureTemplet().getLandType() != 1 && vo.getMeasureTemplet().getLandType() == 2){
                // Template land type 2 fixes type 3, calculation range 2 and product measure 1.
                opreationMeasureSubject.setType((short) 3);
                opreationMeasureSubject.setCalculationRange((short) 2);
                this.enrollComponentStatus("model.oprDetailValueObject.calculationRange",
                        true, true);
                opreationMeasureSubject.setProductMeasure((short) 1);
                this.enrollComponentStatus("model.oprDetailValueObject.productMeasure",
                            true, true);
            }
            // Rows below level 1 inherit their parent's subject type.
            String structId = opreationMeasureSubject.getStructId();
            int structLeve = this.getStructLevel(structId);
            //清单选择入账科目为费用化科目
            if (structLeve > 1) {
                // Registers the subject type component status before copying the parent's type.
                this.enrollComponentStatus("model.oprDetailValueObject.subjectType",true,true);
                POpreationMeasureSubjectVO parentVO = this
                        .getParentOperateMeasureSubject(vo, structId);
                opreationMeasureSubject.setSubjectType(parentVO.getSubjectType());
            }
	    }else if (property!=null && property.equals("pCashflowSubject")) {
            // Cash flow subject rows.
            PCashflowSubjectVO cashflowSubject = (PCashflowSubjectVO) detailValueObject;
            //根据是否为土地储备还是开发区决定清单是否按地量测算
            if(vo.getMeasureTemplet().getLandType()==1){
                // Template land type 1 fixes calculation range 1.
                cashflowSubject.setCalculationRange((short) 1);
                this.enrollComponentStatus("model.oprDetailValueObject.calculationRange", true, true);
            }else if(vo.getMeasureTemplet().getLandType()==2){
                // Template land type 2 leaves the range as it is.
                this.enrollComponentStatus("model.oprDetailValueObject.calculationRange", false, true);
            }
            String targetStructId="";
            String tempStructId = this.getParameter("tempStructId")
                    ;
            String createsub = this.getParameter("createsub");
            if ("createDetail".equals(operation)) {
                cashflowSubject.setEnable(true);
                cashflowSubject.setLeaf(true);
                if (StringUtils.isEmpty(createsub)) {
                    targetStructId = this.getParentStructId(tempStructId);
                } else {
                    targetStructId = tempStructId;
                }
                cashflowSubject.setStructId(this.genStruId(vo
                        .getLine("pCashflowSubject"), targetStructId));
            } else {
                List list = this
                        .findLineNextLayer(vo.getLine("pCashflowSubject"),
                                cashflowSubject.getStructId());
                if(list!= null && list.size()>0){
                    this.addInitData("leafEnable", "false");
                }
                targetStructId = cashflowSubject.getStructId();
                tempStructId = cashflowSubject.getStructId();
            }
            String structId = cashflowSubject.getStructId();
            structLevel = this.getStructLevel(structId);
            //清单选择的入账科目为融资款项
            if (structLevel > 1) {
                this.enrollComponentStatus("model.oprDetailValueObject.subjectType", true, true);
                // Rows below level 1 inherit the parent's subject type.
                PCashflowSubjectVO parentVO = this.getParentCashSubject(vo, cashflowSubject.getStructId());
                cashflowSubject.setSubjectType(parentVO.getSubjectType());
                // A financing parent makes the child financing too, and the flag can no longer be
                // changed on the form.
                if(parentVO.isFinancing()){
                    cashflowSubject.setFinancing(true);
                    this.addInitData("financingEnable", "false");
                }
            }
            // The page receives the scheme's land type.
            this.addInitData("landType", vo.getLandType());
        }
	}
    public void modifyDetail() throws BfpException {
        // Opens an existing detail row for editing, sets its oprStatus from the header's, applies
        // the subject setup, and records the old subject name so references can be renamed on
        // save.
        String property = this.getParameter("property");
        String landType = this.getParameter("landType");
        IHdVO hdVO = (IHdVO) this.getValueObject();
        IDetailValueObject detailValueObject = this.getCurrentDetailValueObject();
        
        // A new header (oprStatus 1) keeps all its rows new.
        if (this.getValueObject().getOprStatus() == 1) {
            detailValueObject.setOprStatus((short) 1);
        } else if (this.getValueObject().getOprStatus() == 2) {
            // A modified header (oprStatus 2) marks the row modified unless it is itself new.
            if (detailValueObject != null && detailValueObject.getOprStatus()!=1 ) {
                detailValueObject.setOprStatus((short) 2);
            }
        } 
        // Only subject tables need tree and template setup.
        if (property!=null && (property.equals("pMeasureSubject") 
                || property.equals("pOpreationMeasureSubject")|| property
                        .equals("pCashflowSubject"))) {
            this.initSubjectUI(hdVO, landType, property, detailValueObject);
        }
        this.enrollOprDetailValueObject(detailValueObject);
        // The old name is stored as oldDetailValueObject; replaceExpress reads it to rename
        // formula references.
        if(detailValueObject instanceof PMeasureSubjectVO){
            // Only development and operation subjects keep the old name; cash flow subjects do
            // not.
            String oldName = ((PMeasureSubjectVO)detailValueObject).getName();
            detailValueObject.setAddInfo("oldDetailValueObject", oldName);
        }else if(detailValueObject instanceof POpreationMeasureSubjectVO){
            String oldName = ((POpreationMeasureSubjectVO)detailValueObject).getName();
            detailValueObject.setAddInfo("oldDetailValueObject", oldName);
        }
        this.addInitData("oprDetailValueObject", detailValueObject);
    }


	
	

	@Override
	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		// Stops with an error when another live row of the same subject table has the same name.
		if (checkSubjectRepeat(detailValueObject)) {
			throw new BizException("科目名称不能重复!");
		}

		// Development subjects get their display coefficient text from the default value.
		if (detailValueObject instanceof PMeasureSubjectVO) {
			PMeasureSubjectVO line = (PMeasureSubjectVO) detailValueObject;
			// Coefficient type 1 appends "元", e.g. 50 gives "50元".
			if (line.getCoefficientType() == 1) {
				line.setDefaultCoefficient(line.getDefaultValue() + "元");
			} else if (line.getCoefficientType() == 3) {
				// Coefficient type 3 shows the default value as is.
				line.setDefaultCoefficient(line.getDefaultValue().toString());
			} else {
				// Other types append "%" when a default value exists, e.g. 5 gives "5%".
				if (line.getDefaultValue() != null) {
					line.setDefaultCoefficient(line.getDefaultValue() + "%");
				}
			}
		}
		// 2: 修改状态
		if(detailValueObject.getOprStatus()==2){
		  // Only rows in oprStatus 2 rename references to their old name before saving.
		  replaceExpress((IHdVO) getValueObject(), detailValueObject, "modify");
		}
		// The base class stores the row after the checks.
		super.saveDetail(detailValueObject);
	}

	@Override
	public void removeDetail() throws BfpException {
		// Formulas referencing the subject are cleaned before the row is removed.
		replaceExpress((IHdVO) getValueObject(), getCurrentDetailValueObject(),
				"delete");

		super.removeDetail();
	}

	@Override
	protected IDetailValueObject getCurrentDetailValueObject()
			throws BfpException {
		// Uses the base class's current detail row; when there is none, loads it by oid from the
		// request through "findByPrimaryKey".
		IDetailValueObject detailValueObject = super
				.getCurrentDetailValueObject();
		// The fallback applies only when the base class returns null.
		if (detailValueObject == null) {
			String oid = this.getParameter("oid");
			List paramList = new ArrayList();
			ServiceParam param1 = new ServiceParam();
			// The VO class name is built as the current property's metadata class code plus "VO".
			param1.setParam(getMClass(getCurrentProperty()).getCode() + "VO");
			param1.setParamType(String.class);
			paramList.add(param1);
			ServiceParam param2 = new ServiceParam();
			param2.setParam(oid);
			param2.setParamType(String.class);
			paramList.add(param2);
			// The loaded row is returned as the current detail.
			detailValueObject = (IDetailValueObject) InvokeCtrlService(
					"findByPrimaryKey", paramList);
		}
		return detailValueObject;
	}

	public void pMeasureSubject_viewDetail() throws BfpException {
		// Shows a development subject row read-only with its own form, actions and constants.
		String oid = this.getParameter("oid");
		PMeasureSubjectVO detailValueObject = (PMeasureSubjectVO) this
				.getCurrentDetailValueObject();
		enrollOprDetailValueObject(detailValueObject);
		addInitData("oprDetailValueObject", detailValueObject);
		MUI mui = getCurrentEditMUI(getDetailMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getDetailMClass());
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");
		// initialData fills the remaining page data.
		initialData();
	}

	public void pOpreationMeasureSubject_viewDetail() throws BfpException {
		// Same view setup for an operation subject row.
		String oid = this.getParameter("oid");
		POpreationMeasureSubjectVO detailValueObject = (POpreationMeasureSubjectVO) this
				.getCurrentDetailValueObject();
		enrollOprDetailValueObject(detailValueObject);
		addInitData("oprDetailValueObject", detailValueObject);
		MUI mui = getCurrentEditMUI(getDetailMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getDetailMClass());
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");
		initialData();
	}

	public void pCashflowSubject_viewDetail() throws BfpException {
		// Same view setup for a cash flow subject row.
		String oid = this.getParameter("oid");
		PCashflowSubjectVO detailValueObject = (PCashflowSubjectVO) this
				.getCurrentDetailValueObject();
		enrollOprDetailValueObject(detailValueObject);
		addInitData("oprDetailValueObject", detailValueObject);
		MUI mui = getCurrentEditMUI(getDetailMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getDetailMClass());
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");
		initialData();
	}

	/**
	 * Returns the tree level of a struct id as its length divided by four, e.g. "100110021003" is
	 * level 3; null or empty gives 0.
	 */
	public int getStructLevel(String struId) {
		if (!StringUtils.isEmpty(struId))
			return struId.length() / 4;
		return 0;
	}

	/**
	 * Returns the struct id without its last four characters, e.g. "10011002" gives "1001"; ids of
	 * four characters or less give "".
	 */
	public String getParentStructId(String currentStructId) {
		if (!StringUtils.isEmpty(currentStructId)
				&& currentStructId.length() > 4)
			return currentStructId.substring(0, currentStructId.length() - 4);
		return "";
	}

	/**
	 * Returns the first subject in the template's "pMeasureSubject" lines whose struct id has the
	 * same length as currentStructid, or null; the collection's iteration order decides which one.
	 */
	private MeasureSubjectVO getMaxStructId(MeasureTempletVO vo,
			String currentStructid) {
		int templength = 0;
		// Subjects are taken from the template, not from the scheme.
		Collection<MeasureSubjectVO> lines = vo
				.getLine("pMeasureSubject");
		if (lines != null && !lines.isEmpty()) {
			for (Iterator it = lines.iterator(); it.hasNext();) {
				MeasureSubjectVO subject = (MeasureSubjectVO) it.next();
				String tempStructId = subject.getStructId();
				// Only the length is compared, so any subject at the same level matches.
				if (tempStructId.length() == currentStructid.length()) {
					return subject;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the next free child struct id under struid. With no live children the first child is
	 * struid + "1001"; otherwise the last four characters of the highest child are read as a
	 * base-36 number and incremented. Example: last child "10011003" reads as 46659, plus one is
	 * 46660, written in base 36 as "1004", giving "10011004".
	 */
	private String genStruId(Collection lines, String struid) {
		ISimpleTreeVO treeVO = null;

		String currentStruID = "";
		currentStruID = struid;
		// Only live direct children count.
		List treeList = findLineNextLayer(lines, struid);
		if (treeList.size() > 0) {
			// Children are sorted by struct id so the last one is the highest.
			treeList = sortTreeDatas(treeList, new Comparator() {

				public int compare(Object o1, Object o2) {

					return ((ISimpleTreeVO) o1).getStruId().compareTo(
							((ISimpleTreeVO) o2).getStruId());
				}
			});
			// The highest child decides the next id.
			treeVO = (ISimpleTreeVO) treeList.get(treeList.size() - 1);
		}
		// No child: the first child id ends in "1001".
		if (treeVO == null)
			// 该节点下没有一个子节点
			currentStruID = currentStruID + "1001";
		else {
			String last4 = "";
			// The last four characters are the child's own part of the id.
			if (treeVO.getStruId().length() > 4) {
				last4 = treeVO.getStruId().substring(
						treeVO.getStruId().length() - 4,
						treeVO.getStruId().length());

			} else {
				last4 = treeVO.getStruId();

			}
			// The part is read in base 36.
			int i = Integer.parseInt(last4, 36) + 1;
			// Values above 9999 are written back in base 36; smaller ones are zero-padded decimals
			// to four characters.
			if (i > 9999)
				currentStruID = currentStruID + Integer.toString(i, 36);
			else if (i >= 0 && i <= 9)
				currentStruID = currentStruID + "000" + i;
			else if (i >= 10 && i <= 99)
				currentStruID = currentStruID + "00" + i;
			else if (i >= 100 && i <= 999)
				currentStruID = currentStruID + "0" + i;
			else if (i >= 1000 && i <= 9999)
				currentStruID = currentStruID + i;
		}
		return currentStruID;
	}

	/**
	 * Returns the first live row whose struct id is exactly four characters shorter than struid
	 * and a prefix of it, or null.
	 */
	private ISimpleTreeVO findParentNode(Collection lines, String struid) {
		ISimpleTreeVO simpleTree = null;
		if (lines != null && lines.size() > 0) {
			for (Iterator it = lines.iterator(); it.hasNext();) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				// 3: 删除状态
				if (treeVO.getOprStatus() == 3)
					continue;
				// Only the direct parent level is checked.
				if (treeVO.getStruId().length() + 4 == struid.length()) {
					if (struid.substring(0, treeVO.getStruId().length())
							.equals(treeVO.getStruId())) {
						simpleTree = treeVO;
						break;
					}
				}
			}
		}
		return simpleTree;
	}

	/**
	 * 取得下一层数据
	 */
	protected List findLineNextLayer(Collection lines, String struid) {
		// Returns the live rows exactly one level below struid whose id starts with it, e.g. under
		// "1001" it returns "10011001" but not "100110011001"; a null or empty collection gives an
		// empty list.
		List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
		if (lines != null && lines.size() > 0) {
			for (Iterator it = lines.iterator(); it.hasNext();) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				if (treeVO.getOprStatus() == 3)
					continue;
				// Direct children are four characters longer than the parent.
				if (treeVO.getStruId().length() - 4 == struid.length()) {

					if (treeVO.getStruId().substring(0, struid.length())
							.equals(struid)) {
						list.add(treeVO);

					}

				}

			}
		} else {
			return list;
		}
		return list;
	}

	protected List findChilrens(Collection lines, String struid) {
		// Returns every live row whose struct id is longer than struid and starts with it, i.e.
		// all descendants at any depth.
		List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
		if (lines != null && lines.size() > 0) {
			for (Iterator it = lines.iterator(); it.hasNext();) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				if (treeVO.getOprStatus() == 3)
					continue;
				// Only longer ids count, so the node itself is excluded.
				if (treeVO.getStruId().length() > struid.length()) {

					if (treeVO.getStruId().startsWith(struid)) {
						list.add(treeVO);

					}

				}

			}
		} else {
			return list;
		}
		return list;
	}

	/**
	 * Sorts the list in place with the given comparator and returns it; null is returned as null.
	 */
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		if (treeDatas == null) {
			return treeDatas;
		}
		Collections.sort(treeDatas, compare);

		return treeDatas;
	}

	/**
	 * Sorts the list in place by struct id, so parents come before their children.
	 */
	protected List sortTreeDatas(List treeDatas) {
		if (treeDatas == null) {
			return treeDatas;
		}
		Collections.sort(treeDatas, new Comparator() {

			public int compare(Object o1, Object o2) {

				return ((ISimpleTreeVO) o1).getStruId().compareTo(
						((ISimpleTreeVO) o2).getStruId());
			}
		});

		return treeDatas;
	}

	/**
	 * Returns the development subject whose struct id equals the parent id of structid, or null;
	 * deleted rows are not excluded.
	 */
	private PMeasureSubjectVO getParentMeasureSubject(MeasureSchemeVO vo,
			String structid) {
		String parentStructId = getParentStructId(structid);
		Collection<PMeasureSubjectVO> lines = vo
				.getLine("pMeasureSubject");
		if (lines != null && !lines.isEmpty()) {
			for (Iterator it = lines.iterator(); it.hasNext();) {
				PMeasureSubjectVO subject = (PMeasureSubjectVO) it.next();
				// The first row with an equal id is returned.
				if (subject.getStructId().equals(parentStructId))
					return subject;
			}
		}
		return null;
	}

	/**
	 * Same parent lookup among operation subjects.
	 */
	private POpreationMeasureSubjectVO getParentOperateMeasureSubject(
			MeasureSchemeVO vo, String structid) {
		String parentStructId = getParentStructId(structid);
		Collection<POpreationMeasureSubjectVO> lines = vo
				.getLine("pOpreationMeasureSubject");
		if (lines != null && !lines.isEmpty()) {
			for (Iterator it = lines.iterator(); it.hasNext();) {
				POpreationMeasureSubjectVO subject = (POpreationMeasureSubjectVO) it
						.next();
				if (subject.getStructId().equals(parentStructId))
					return subject;
			}
		}
		return null;
	}

	/**
	 * Same parent lookup among cash flow subjects.
	 */
	private PCashflowSubjectVO getParentCashSubject(MeasureSchemeVO vo,
			String structid) {
		String parentStructId = getParentStructId(structid);
		Collection<PCashflowSubjectVO> lines = vo
				.getLine("pCashflowSubject");
		if (lines != null && !lines.isEmpty()) {
			for (Iterator it = lines.iterator(); it.hasNext();) {
				PCashflowSubjectVO subject = (PCashflowSubjectVO) it.next();
				if (subject.getStructId().equals(parentStructId))
					return subject;
			}
		}
		return null;
	}

	/**
	 * 科目修改(modify)或删除(delete)时，处理其他科目计算公式中对该科目的引用
	 */
	public void replaceExpress(IHdVO hdVO, IDetailValueObject detailValueObject,
			String action) throws BfpException {
		// Keeps formulas consistent when a subject is renamed or deleted; only formulas in the
		// subject's own table are changed. On rename, "Ⅲ.<old>" becomes "Ⅲ.<new>" wherever it is
		// followed by an operator, parenthesis, space, "%", "|" or the end. On delete, a
		// development formula mentioning the subject is cleared, and in an operation formula the
		// reference text is removed.
		if (detailValueObject instanceof PMeasureSubjectVO) {
			PMeasureSubjectVO subject = (PMeasureSubjectVO) detailValueObject;
			Collection lines = hdVO
					.getLine("pMeasureSubject");
			Collection linee = hdVO
					.getLine("pCashflowSubject");

			// Rename handling needs the old name recorded by modifyDetail.
			if (action.equals("modify")) {
				// The old name comes from the row's oldDetailValueObject add-info.
				String oldName = (String) subject.getAddInfo().get(
						"oldDetailValueObject");
				// Without a recorded old name, or with an unchanged name, nothing is done.
				if (oldName == null || oldName.equals(subject.getName()))
					return;
				if (lines != null && !lines.isEmpty()) {
					for (Iterator it = lines.iterator(); it.hasNext();) {
						PMeasureSubjectVO line = (PMeasureSubjectVO) it.next();
						String baseFormula = line.getBaseFormula();
						if (!StringUtils.isEmpty(baseFormula)) {
							// The lookahead stops "Ⅲ.Cost" from matching inside "Ⅲ.CostA"; quote
							// and quoteReplacement keep names containing regular expression
							// characters literal. Example: "Ⅲ.Cost*2" with Cost renamed to Fee
							// becomes "Ⅲ.Fee*2".
							baseFormula = baseFormula.replaceAll(Pattern.quote("Ⅲ." + oldName) + "(?=[\\+\\-\\*\\/\\(\\)\\s%|]|$)",
									Matcher.quoteReplacement("Ⅲ." + subject.getName()));
							line.setBaseFormula(baseFormula);
						}
					}
				}
			} else {
				// Delete: a development formula is cleared completely when it mentions the
				// subject.
				if (lines != null && !lines.isEmpty()) {
					for (Iterator it = lines.iterator(); it.hasNext();) {
						PMeasureSubjectVO line = (PMeasureSubjectVO) it.next();
						String baseFormula = line.getBaseFormula();
						if (!StringUtils.isEmpty(baseFormula)) {
							// contains also matches longer names starting with the deleted name,
							// e.g. deleting "A" clears a formula using "Ⅲ.AB".
							if(baseFormula.contains("Ⅲ."+subject.getName()))
								   line.setBaseFormula("");
						}
					}
				}
			}

		} else if (detailValueObject instanceof POpreationMeasureSubjectVO) {
			// Operation subjects are handled the same way within the operation table.
			POpreationMeasureSubjectVO subject = (POpreationMeasureSubjectVO) detailValueObject;
			Collection lines = hdVO
					.getLine("pOpreationMeasureSubject");
			Collection linee = hdVO
					.getLine("cashflowSubject");
			// The rename needs the old name from modifyDetail.
			if (action.equals("modify")) {
				String oldName = (String) subject.getAddInfo().get(
						"oldDetailValueObject");
				if (oldName == null || oldName.equals(subject.getName()))
					return;
				if (lines != null && !lines.isEmpty()) {
					for (Iterator it = lines.iterator(); it.hasNext();) {
						POpreationMeasureSubjectVO line = (POpreationMeasureSubjectVO) it
								.next();
						String baseFormula = line.getBaseFormula();

						if (!StringUtils.isEmpty(baseFormula))

							if (baseFormula.contains("Ⅲ."+oldName)) {
								// The same boundary rule as for development formulas.
								line.setBaseFormula(baseFormula.replaceAll(Pattern.quote("Ⅲ." + oldName) + "(?=[\\+\\-\\*\\/\\(\\)\\s%|]|$)",
										Matcher.quoteReplacement("Ⅲ." + subject.getName())));
							}
					}
				}
			} else {
				// Delete: only the reference text is removed from operation formulas.
				if (lines != null && !lines.isEmpty()) {
					for (Iterator it = lines.iterator(); it.hasNext();) {
						POpreationMeasureSubjectVO line = (POpreationMeasureSubjectVO) it
								.next();
						String baseFormula = line.getBaseFormula();

						if (!StringUtils.isEmpty(baseFormula)) {
								   // Example: deleting B turns "Ⅲ.A + Ⅲ.B" into "Ⅲ.A + ".
								   baseFormula = baseFormula.replace("Ⅲ."+subject.getName(), "");
								   line.setBaseFormula(baseFormula);
						}
					}
				}
			}
		}

	}

	/**
	 * Returns true when another live row of the same subject table has the same name as the given
	 * row.
	 */
	private boolean checkSubjectRepeat(IDetailValueObject subject)
			throws BfpException {
		boolean flg = false;
		MeasureSchemeVO vo = (MeasureSchemeVO) getValueObject();

		// The table is chosen by the row's metadata class code.
		if (subject.getMClass().getCode().equals("PMeasureSubject")) {
			Collection lines = vo
					.getLine("pMeasureSubject");
			if (lines != null && !lines.isEmpty()) {
				for (Iterator it = lines.iterator(); it.hasNext();) {
					PMeasureSubjectVO line = (PMeasureSubjectVO) it.next();
					// Oids are compared by value, so this skips the line itself even when it is a
					// different object.
					if (line.getOid() == subject.getOid() || (line.getOid() != null && line.getOid().equals(subject.getOid())))
						continue;
					// Deleted rows do not block a name.
					if (line.getOprStatus() == 3) {
						continue;
					}
					// Names are compared exactly, including case and spaces.
					if (line.getName().equals(
							((PMeasureSubjectVO) subject).getName())) {
						flg = true;
						break;
					}
				}
			}
		} else if (subject.getMClass().getCode()
				.equals("PCashflowSubject")) {
			// Cash flow subjects are checked the same way.
			Collection lines = vo
					.getLine("pCashflowSubject");
			if (lines != null && !lines.isEmpty()) {
				for (Iterator it = lines.iterator(); it.hasNext();) {
					PCashflowSubjectVO line = (PCashflowSubjectVO) it.next();
					if (line.getOid() == subject.getOid() || (line.getOid() != null && line.getOid().equals(subject.getOid())))
						continue;
					if (line.getOprStatus() == 3) {
						continue;
					}
					if (line.getName().equals(
							((PCashflowSubjectVO) subject).getName())) {
						flg = true;
						break;
					}
				}
			}
		} else if (subject.getMClass().getCode().equals(
				"POpreationMeasureSubject")) {
			// Operation subjects are checked the same way.
			Collection lines = vo
					.getLine("pOpreationMeasureSubject");
			if (lines != null && !lines.isEmpty()) {
				for (Iterator it = lines.iterator(); it.hasNext();) {
					POpreationMeasureSubjectVO line = (POpreationMeasureSubjectVO) it
							.next();
					if (line.getOid() == subject.getOid() || (line.getOid() != null && line.getOid().equals(subject.getOid())))
						continue;
					if (line.getOprStatus() == 3) {
						continue;
					}
					if (line.getName().equals(
							((POpreationMeasureSubjectVO) subject).getName())) {
						flg = true;
						break;
					}
				}
			}
		}
		return flg;
	}
	
	
	/**
	 * Links the edited cash flow row's first measure subject to the development subject with the
	 * oid given in subjectOid, or clears the link when the parameter is empty.
	 */
	public void asynMeasureSubject() throws BfpException {
		this.setUiEvent(true);
		// The row being edited is the page's current detail value object.
		PCashflowSubjectVO lineM = (PCashflowSubjectVO) getDetailValueObject();
		String subjectoid = getParameter("subjectOid");
		MeasureSchemeVO vo = (MeasureSchemeVO) getValueObject();
		Collection lines = vo.getLine("pMeasureSubject");
		// An empty subjectOid removes the link.
		if (!StringUtils.isEmpty(subjectoid)) {
			if (lines != null && !lines.isEmpty()) {
				for (Iterator it = lines.iterator(); it.hasNext();) {
					PMeasureSubjectVO line = (PMeasureSubjectVO) it.next();
					// The first row with this oid is used; when none matches the link is left
					// unchanged.
					if (line.getOid().equals(subjectoid)) {
						lineM.setMeasureSubject1(line);
						break;
					}
				}
			}
		} else {
			// Clearing sets the link to null.
			lineM.setMeasureSubject1(null);
		}
		addInitData("returnValue", "true");
	}
	
	/**
	 * Same linking for the second measure subject, among the operation subjects.
	 */
	public void asynOpMeasureSubject() throws BfpException {
		this.setUiEvent(true);
		PCashflowSubjectVO lineM = (PCashflowSubjectVO) getDetailValueObject();
		String subjectoid = getParameter("subjectOid");
		MeasureSchemeVO vo = (MeasureSchemeVO) getValueObject();
		Collection lines = vo.getLine("pOpreationMeasureSubject");
		if (!StringUtils.isEmpty(subjectoid)) {
			if (lines != null && !lines.isEmpty()) {
				POpreationMeasureSubjectVO line=null;
				for (Iterator it = lines.iterator(); it.hasNext();) {
					line = (POpreationMeasureSubjectVO) it.next();
					if (line.getOid().equals(subjectoid)) {
						lineM.setMeasureSubject2(line);
						break;
					}
				}
			}
		} else {
			lineM.setMeasureSubject2(null);
		}
		addInitData("returnValue", "true");
	}
	
	
	/**
	 * Column titles for the development subject picker: a hidden primary_oid, then code, name,
	 * type, computing method and leaf flag.
	 */
	public List getDevelopmentMeasureLineTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		// The first column is hidden.
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("code");
		tt.setDisplay("科目编码");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("科目名称");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("subjectType");
		tt.setDisplay("科目类型");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("computingMethod");
		tt.setDisplay("计算方法");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("leaf");
		tt.setDisplay("明细");
		tt.setWidth(120);
		titleList.add(tt);
		return titleList;
	}

	/**
	 * The operation subject picker uses the same six columns.
	 */
	public List getOperationMeasureLineTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("code");
		tt.setDisplay("科目编码");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("科目名称");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("subjectType");
		tt.setDisplay("科目类型");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("computingMethod");
		tt.setDisplay("计算方法");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("leaf");
		tt.setDisplay("明细");
		tt.setWidth(120);
		titleList.add(tt);
		return titleList;
	}

	/**
	 * Returns the development subjects for the picker as maps, sorted by struct id. Deleted rows
	 * are left out, and subjects of type 4 only when named "销售所得税" or "项目收益".
	 */
	protected List getDevelopmentMeasureLineList() throws BfpException{
		List list = new ArrayList();
		MeasureSchemeVO msvo = (MeasureSchemeVO)getValueObject();
		// The rows come from the scheme's pMeasureSubject lines.
		Collection coll = msvo.getLine("pMeasureSubject");
		if(coll!=null&&!coll.isEmpty()){
			Iterator it = coll.iterator();
			while(it.hasNext()){
				Map map = new HashMap();
				List mapList = new ArrayList();
				PMeasureSubjectVO pv = (PMeasureSubjectVO)it.next();
				// Deleted rows are not offered.
				if(pv.getOprStatus()==3){
					continue;
				}
				// Type 4 subjects are offered only under these two names.
				if(pv.getSubjectType()==4){
					if(!"销售所得税".equals(pv.getName())&&!"项目收益".equals(pv.getName())){
						continue;
					}
				}
				// The map keys match the picker's column names, apart from the oid.
				map.put("oid", pv.getOid());
				map.put("code", pv.getCode());
				map.put("name", pv.getName());
				// Types 1 to 4 are shown as their labels; any other type leaves the column out.
				if(pv.getSubjectType()==1){
					map.put("subjectType", "成本");
				}else if(pv.getSubjectType()==3){
					map.put("subjectType", "收入");
				}else if(pv.getSubjectType()==4){
					map.put("subjectType", "损益");
				}else if(pv.getSubjectType()==2){
					map.put("subjectType", "税金");
				}
				// The struct id is kept for sorting.
				map.put("structid", pv.getStructId());
				if(pv.isLeaf()){
					map.put("leaf", "是");
				}else{
					map.put("leaf", "否");
				}
				// Computing methods 1 to 3 get labels, 0 gives an empty text.
				if(pv.getComputingMethod()==0){
					map.put("computingMethod", "");
				}else if(pv.getComputingMethod()==1){
					map.put("computingMethod", "总金额录入");
				}else if(pv.getComputingMethod()==2){
					map.put("computingMethod", "系数*基数");
				}else if(pv.getComputingMethod()==3){
					map.put("computingMethod", "公式");
				}
				mapList.add(map);
				list.add(map);
			}
		}
		// Sorting by struct id lists each subject under its parent.
		if(list!=null){
			// struct ids are compared as text.
			Collections.sort(list,new Comparator(){
				public int compare(Object obj1,Object obj2){
					String code1 = (String)((Map)obj1).get("structid");
					String code2 = (String)((Map)obj2).get("structid");
					return code1.compareTo(code2);
				}
				
			});
		}
	  return list;
	}
	/**
	 * Returns the operation subjects for the picker the same way; type 4 subjects are offered only
	 * when named "所得税" or "资产折旧".
	 */
	protected List getOperationMeasureLineList() throws BfpException{
		List list = new ArrayList();
		MeasureSchemeVO msvo = (MeasureSchemeVO)getValueObject();
		Collection coll = msvo.getLine("pOpreationMeasureSubject");
		if(coll!=null&&!coll.isEmpty()){
			Iterator it = coll.iterator();
			while(it.hasNext()){
				POpreationMeasureSubjectVO pv = (POpreationMeasureSubjectVO)it.next();
				if(pv.getOprStatus()==3){
					continue;
				}
				// Only these two type 4 names pass.
				if(pv.getSubjectType()==4){
					if(!"所得税".equals(pv.getName())&&!"资产折旧".equals(pv.getName())){
						continue;
					}
				}
				Map map = new HashMap();
				List mapList = new ArrayList();
				map.put("oid", pv.getOid());
				map.put("code", pv.getCode());
				map.put("name", pv.getName());
				if(pv.getSubjectType()==1){
					map.put("subjectType", "成本");
				}else if(pv.getSubjectType()==3){
					map.put("subjectType", "收入");
				}else if(pv.getSubjectType()==4){
					map.put("subjectType", "损益");
				}else if(pv.getSubjectType()==2){
					map.put("subjectType", "税金");
				}
				map.put("structid", pv.getStructId());
				if(pv.isLeaf()){
					map.put("leaf", "是");
				}else{
					map.put("leaf", "否");
				}
				if(pv.getComputingMethod()==0){
					map.put("computingMethod", "");
				}else if(pv.getComputingMethod()==1){
					map.put("computingMethod", "总金额录入");
				}else if(pv.getComputingMethod()==2){
					map.put("computingMethod", "系数*基数");
				}else if(pv.getComputingMethod()==3){
					map.put("computingMethod", "公式");
				}
				mapList.add(map);
				list.add(map);
			}
		}
		if(list!=null){
			Collections.sort(list,new Comparator(){
				public int compare(Object obj1,Object obj2){
					String code1 = (String)((Map)obj1).get("structid");
					String code2 = (String)((Map)obj2).get("structid");
					return code1.compareTo(code2);
				}
				
			});
		}
	  return list;
	}
	/**
	 * Builds the tree data for the formula guide from every development subject, deleted or not,
	 * and names the activity for the page.
	 */
	private void openExpressionDefineGuide() throws BfpException{
		
		MeasureSchemeVO msvo =(MeasureSchemeVO)getValueObject();
		JSONArray ja = new  JSONArray(); 
		// Only development subjects are offered.
		Collection coll = msvo.getLine("pMeasureSubject");
		if (coll!= null) {
			Iterator sub = coll.iterator();
			while(sub.hasNext()){
				Object menu = sub.next();
				// Only tree rows become nodes.
				if(menu instanceof ISimpleTreeVO){
					String struId = "";
					struId = ((ISimpleTreeVO)menu).getStruId();
					// Nodes are labelled with the subject's name.
					JSONObject jo = parseZTreeNode(menu,"");
					if(null!=jo){
						ja.add(jo);
					}
				}
			}
		}
		// The page reads the nodes from treeDatas.
		addInitData("treeDatas", ja);
		addInitData("activitycode", "MeasureScheme");
		
	}
	/**根据当前对象创建树对象结构**/
	public JSONObject parseZTreeNode(Object menu,String textName){
		JSONObject jo = new JSONObject();
		if(menu instanceof ISimpleTreeVO){
			String struId = "";
			String oid = "";
			struId = ((ISimpleTreeVO)menu).getStruId();
			oid = ((ISimpleTreeVO)menu).getOid();
			// The parent id drops the last four characters, e.g. "10011002" has parent "1001";
			// top-level rows get "".
			String pstruId = struId.length() > 4 ? struId.substring(0,struId.length()-4) : "";
			String name = struId;
			try{
				// The label property defaults to "name".
				textName = StringUtils.isEmpty(textName) ? "name":textName;
				// only a plain property path is evaluated
				if(textName.matches("[\\w$]+(\\.[\\w$]+)*")){
					// Only a dotted property path such as "name" or "a.b" is evaluated; any other
					// text leaves the struct id as the label.
					name = (String)Ognl.getValue(textName, menu);
				}
			}catch(OgnlException ox){};
			jo.put("id", struId);
			jo.put("pId", pstruId);
			jo.put("name", name);
			jo.put("oid", oid);
			jo.put("struId", struId);
			// Non-leaf rows are shown as parents.
			jo.put("isParent", !((ISimpleTreeVO)menu).isLeaf());
		}
		// An OGNL failure leaves the struct id as the label.
		return jo;
	}
	/**是否包含上级节点**/
	public boolean hasParentNode(List treeDatas,String struId){
		// Ids at the top level always count as having their parents.
		boolean hasPNode = true;
		// Longer ids are checked level by level.
		if(!StringUtils.isEmpty(struId) && struId.length() > 4){
			Set nodes = new HashSet();
			// Collects every row id that is a shorter prefix of struId.
			for(int i = 0;;i++){
				if(i >= treeDatas.size()) break;
				ISimpleTreeVO tree = (ISimpleTreeVO)treeDatas.get(i);
				// A row is an ancestor candidate when its id is shorter and struId starts with it.
				if(tree.getStruId().length() < struId.length()
						&& struId.startsWith(tree.getStruId()) 
						){
					nodes.add(tree.getStruId());
				}
			}
			// Without any candidate the parents are missing.
			if(nodes.size() > 0){
				for(int i = 0;;i++){
					// Each prefix of length 4, 8, ... up to one level above is required, e.g.
					// "100110021003" needs "1001" and "10011002".
					if(i >= (struId.length()/4-1)) break;
					int self = 4*(i+1);
					String pStru = struId.substring(0, self);
					if(!nodes.contains(pStru)){
						hasPNode =false;
						break;
					}
				}
			}else{
				// No ancestor at all was found.
				hasPNode = false;
			}
		}
		return hasPNode;
	}
	
	/**
	 * Returns the tree nodes for the formula guide: type 1 or 2 reads development subjects, type 3
	 * operation subjects, any other type returns null. Nodes are sorted by struct id and the node
	 * equal to the struId parameter is skipped.
	 */
	public JSONArray  getZTreeNodes(String textName)throws BfpException{
		MeasureSchemeVO msvo = (MeasureSchemeVO)getValueObject();
		String struId = getParameter("struId");
		String type=getParameter("type");
		
		Collection coll = null;
		// Types 1 and 2 both use development subjects.
		if("1".equals(type)||"2".equals(type)){
			coll = msvo.getLine("pMeasureSubject");
		}else if("3".equals(type)){
			coll = msvo.getLine("pOpreationMeasureSubject");
		}
		// An unknown type returns null, which the caller treats as no output.
		if(null==coll){return null;}
		List treeDatas = new ArrayList();
		treeDatas.addAll(coll);
		// Sorting puts parents before their children.
		sortTreeDatas(treeDatas);
		JSONArray ja = new  JSONArray(); 
		if (treeDatas!= null) {
			Iterator sub = treeDatas.iterator();
			while(sub.hasNext()){
				Object menu = sub.next();
				if(menu instanceof ISimpleTreeVO){
					String node = "";
					node = ((ISimpleTreeVO)menu).getStruId();
					// The node matching struId is skipped; menu and org unit rows are also skipped
					// when async is "false" and their ancestors are missing.
					if(node.equals(struId) ||
							(menu instanceof MenuVO||menu instanceof OrgUnitVO) && "false".equals(this.getParameter("async"))
  						    && !hasParentNode(treeDatas,node)
  						    ){
						continue;
					}
					
					// The textName parameter chooses the label property.
					JSONObject jo = parseZTreeNode(menu,textName);
					if(null!=jo){
						ja.add(jo);
					}
				}
			}
		}
		return ja;
	}
	/**
	 * Writes the tree nodes as GBK JSON; nothing is written when the type is unknown.
	 */
	public void getZTreeNodes() throws BfpException{
	   JSONArray ja =	getZTreeNodes(getParameter("textName"));
		try {
			setAjaxEvent(true);
			// A null result writes no body.
			if(null!=ja){
				this.getResponse().setContentType("text/json;charset=gbk");
				this.getResponse().getWriter().write(ja.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Checks a formula typed by the user and returns "true", "false" (null or boolean result) or
	 * "error" (evaluation failed). Planning index terms (Ⅰ.), subject terms (Ⅲ.) and standard
	 * parameter terms (Ⅱ.) are replaced by variables set to 1, "%" becomes "/100", and the result
	 * is evaluated with OGNL. Unknown terms stop the request with a BizException.
	 */
	public void verificationExpress() throws BfpException{
		setUiEvent(true);
		String returnValue="true";
		String express = getParameter("express");
		String productMeasure=getParameter("productMeasure");
		// "|" is treated as "+" for the test evaluation.
		express = express.replace("|", "+");
		// Every variable introduced below is given the value 1 in this map.
		Map testMap =new HashMap();
		String type=getParameter("type");
		// The type parameter picks which subject table and which standard parameters apply.
		Collection coll=null;
		
		MeasureSchemeVO msvo =(MeasureSchemeVO)getValueObject();
		
		// Types 1 and 2 use development subjects; any other type uses operation subjects.
		if("1".equals(type)||"2".equals(type)){
			coll = msvo.getLine("pMeasureSubject");
		}else{
			coll = msvo.getLine("pOpreationMeasureSubject");
		}
		// Terms are separated by single spaces, so a term must not contain spaces.
		String exps[] = express.trim().split(" ");
		for (int j = 0; j < exps.length; j++) {
			String t = exps[j];
			// Repeated spaces produce empty terms, which are skipped.
			if("".equals(t)){
				continue;
			}
			//---------------规划指标----------------------
			if(t.startsWith("Ⅰ.")){
				// Building area and land area become buildArea and landArea, both valued 1.
				express=express.replace("Ⅰ.建筑面积", "buildArea");
				testMap.put("buildArea",1);
				express=express.replace("Ⅰ.占地面积", "landArea");
				testMap.put("landArea",1);
				
				// Operation formulas (type 3) may not use planning indexes.
				if("3".equals(type)){
					throw new BizException("运营科目无规划指标："+t);
				}
				else if("2".equals(type)||"1".equals(type)){
					// Only building area and land area are allowed; land area only when
					// productMeasure is empty or "1".
					if(t.equals("Ⅰ.建筑面积")||t.equals("Ⅰ.占地面积")){
						// Land area is rejected for product measures other than "1".
						if(!StringUtils.isEmpty(productMeasure)&&!productMeasure.equals("1")&&(t.equals("Ⅰ.占地面积"))){
							throw new BizException("无此规划指标："+t);
						}
					}else{
						throw new BizException("无此规划指标："+t);
					}
				}
				
			}
			
			//---------------测算科目----------------------
			if(t.startsWith("Ⅲ.")){
				// A subject term must name an existing subject of the chosen table.
				String t1=t.replace("Ⅲ.", "");
				// The lookup is by exact name.
				if(findByName(coll, t1)==null){
					throw new BizException(t+"不是合法的测算科目！");
				}else{
					// The prefix is dropped first, then the bare name is replaced by the subject's
					// oid.
					express=express.replace(t, t1);
					IDetailValueObject idrvo = (IDetailValueObject)findByName(coll, t1);
					if(idrvo!=null){
						String  num=idrvo.getOid();
						// Only whole-word occurrences are replaced, i.e. those bounded by
						// operators, parentheses, spaces or the ends of the text.
						List list =  StringUtils.fetchAllString(express, "(^|[\\+\\-\\*\\/\\(\\)\\s])"+t1+"([\\+\\-\\*\\/\\(\\)\\s]|$)");
						Iterator<String> its = list.iterator();
						while(its.hasNext()){
							String testString = its.next();
							String testString2 =testString.replace(t1, num);
							express =express.replace(testString, testString2);
						}
						// The oid becomes a variable valued 1.
						testMap.put(num,1);
					}
				}
				
			}
			//-----标准参数---------
			if(t.startsWith("Ⅱ.")){
				
				// A standard parameter term is looked up by its label in getInvestpara for the
				// type.
				String t1=t.replace("Ⅱ.", "");
				// The map holds key to label pairs for the type.
				Map map =getInvestpara(type);
				// The key for the label, or "" when the label is unknown.
				String key=getKeyByValue(map, t1);
				if(StringUtils.isEmpty(key)){
					throw new BizException(t+"不是合法的标准参数！");
				}else{

					// Whole-word occurrences of the term are replaced by the key, e.g. "Ⅱ.增值税率"
					// becomes "addedTax".
					List list =  StringUtils.fetchAllString(express, "(^|[\\+\\-\\*\\/\\(\\)\\s])"+t+"([\\+\\-\\*\\/\\(\\)\\s]|$)");
					Iterator<String> its = list.iterator();
					while(its.hasNext()){
						String testString = its.next();
						String testString2 = testString.replace(t, key);
						express =express.replace(testString, testString2);
					}
					
					// The key becomes a variable valued 1.
					testMap.put(key,1);
				}
				
			}
		}
		
		//表示百分之
		express=express.replace("%", "/100");
		
		// Evaluation failures and the rejection below both give "error".
		try{
			// only arithmetic over the substituted values may be evaluated
			if(express.matches("(?s).*([@#'\"]|[\\p{L}_$][\\p{L}\\p{N}_$]*\\s*\\().*")){
				throw new IllegalArgumentException("unsupported expression");
			}
			// Example: "Ⅲ.A + Ⅱ.增值税率" becomes "<oid of A> + addedTax" and evaluates to 2 with both
			// variables at 1.
			Object obj =  Ognl.getValue(express, testMap);
			// A null result means the formula yields no value.
			if(obj==null){
				returnValue="false";
			}
			// A boolean result means a comparison, not an amount.
			if(obj instanceof Boolean){
				returnValue="false";
			}
			
		}catch(Exception e){
			e.printStackTrace();
			// Any exception, including the rejection above, reports "error".
			returnValue="error";
		}
		// The reference check runs only for formulas that evaluated to an amount.
		if(returnValue.equals("true")){
			// checkIsCycle signals a reference loop by throwing a BizException, which leaves this
			// method.
			if(getParameter("express").contains("Ⅲ.")&&checkIsCycle(coll,this.getDetailValueObject(),getParameter("express"))){
				returnValue="cycleError";
				
			}
		}
		
		
		addInitData("returnValue", returnValue);
		
	}
	/**
	 * Walks the subjects referenced by a formula and their formulas in turn, throwing a
	 * BizException when the edited subject itself or one of its ancestors is reached. Example:
	 * editing B whose formula is "Ⅲ.A", while A's formula is "Ⅲ.B", reaches B again and throws.
	 */
	private boolean checkIsCycle(Collection<IDetailValueObject> coll, IDetailValueObject idrvo, String formula) throws BfpException {
		
		// Terms are separated by single spaces, as in verificationExpress.
		String exps[] = formula.trim().split(" ");
		
		
		String baseName="";
		String baseOid="";
		String baseExcuteFormular="";
		String struId="";
		
		// The edited subject's name, oid and struct id are read according to its class.
		if(idrvo.getMClassCode().equals("PMeasureSubject")){
			baseName=((PMeasureSubjectVO)idrvo).getName();
			baseOid=((PMeasureSubjectVO)idrvo).getOid();
			struId=((PMeasureSubjectVO)idrvo).getStructId();
		}else{
			baseName=((POpreationMeasureSubjectVO)idrvo).getName();
			baseOid=((POpreationMeasureSubjectVO)idrvo).getOid();
			struId=((POpreationMeasureSubjectVO)idrvo).getStructId();
		}
		
		for (int j = 0; j < exps.length; j++) {
			String t = exps[j];
			// Only subject terms are followed.
			if(t.startsWith("Ⅲ.")){
				t=t.replace("Ⅲ.", "");
				if(findByName(coll, t)!=null){
					IDetailValueObject idrvo2 = (IDetailValueObject)findByName(coll, t);
					if(idrvo2!=null){
						// Reaching the edited subject by oid means the formula refers back to
						// itself.
						if(idrvo2.getOid().equals(baseOid)){
							throw new BizException("该科目计算公式中的科目对应的计算公式包含当前科目，请核实！");
						}
						String struid2=((ISimpleTreeVO)idrvo2).getStruId();
						// A referenced subject whose struct id is a prefix of the edited one is
						// its ancestor, e.g. "1001" for "10011002".
						if(struId.startsWith(struid2)){
							throw new BizException("该科目计算公式中的科目对应的计算公式包含当前科目的父科目，请核实！");
						}
						//继续递归检查引用科目的公式
						
						if(idrvo2.getMClassCode().equals("PMeasureSubject")){
							baseExcuteFormular=((PMeasureSubjectVO)idrvo2).getBaseFormula();
						}else{
							baseExcuteFormular=((POpreationMeasureSubjectVO)idrvo2).getBaseFormula();
						}
						// The referenced subject's own formula is followed when it contains
						// subject terms.
						if(baseExcuteFormular!=null){
							if(baseExcuteFormular.contains("Ⅲ.")){
								// The recursion keeps the same edited subject.
								checkIsCycle(coll, idrvo, baseExcuteFormular);
							}
						}
					}
				}
			}
		}
		
		// Returning normally means no loop was found.
		return false;
	}
	/**
	 * Returns the first element whose "name" property equals the given name, read through OGNL, or
	 * null; elements whose name cannot be read are skipped.
	 */
	private static Object findByName(Collection coll, String name) {
		if(coll==null){
			return null;
		}
		for(Object o : coll){
			try{
				// Deleted rows are not excluded here.
				if(o!=null&&name.equals(Ognl.getValue("name", o))){
					return o;
				}
			}catch(OgnlException e){
			}
		}
		return null;
	}
	/**
	 * Returns the standard parameters allowed in formulas as key to label pairs: type 1 for the
	 * first land development, type 2 for development with land added tax, type 3 for operation.
	 * Any other type gives an empty map.
	 */
	public Map getInvestpara(String type) {
		Map map = new HashMap();
		// Type 1 parameters.
		if("1".equals(type)){
			map.put("landCostAmount", "可纳入土地成本金额");
			map.put("premium", "项目溢价");
			map.put("developmentCycle", "开发年度");
			map.put("addedTax", "增值税率");
			map.put("inputTax", "开发成本进项税");
			map.put("financialInterest", "财务利息");
			map.put("a_LevelofPercentageOfCosts", "一级开发收入占成本比例");
			map.put("capital", "资本金");
			map.put("shareholderLoan", "股东借款");
		}else if("2".equals(type)){
			// Type 2 adds land added tax and its quick deduction factor, plus self-held total
			// cost.
			map.put("landCostAmount", "可纳入土地成本金额");
			map.put("premium", "项目溢价");
			map.put("developmentCycle", "开发年度");
			map.put("addedTax", "增值税率");
			map.put("landAddedTax", "土地增值税率");
			map.put("landQuickFactor", "土增税速算扣除系数");
			
			map.put("inputTax", "开发成本进项税");
			map.put("financialInterest", "财务利息");
			map.put("capital", "资本金");
			map.put("shareholderLoan", "股东借款");
			
			map.put("selfHoldingTotalCost", "自持总开发成本");
		}else if("3".equals(type)){
			
			
			// Type 3 covers operation cycle, taxes, interest and residual value.
			map.put("operationCycle", "运营年度");
			
			map.put("addedTax", "增值税率");
			map.put("selfHoldingTotalCost", "自持总开发成本");
			
			map.put("operatingCostEntryTax", "运营成本进项税");
			map.put("financialInterest", "财务利息");
			map.put("residualValue", "房产折旧残值率");
		}
	
		return map;
	}
	/**
	 * Returns the default coefficient for coefficient types 4 to 7 from the global investment
	 * parameters; any other or missing type returns "0.00".
	 */
	public void getInvestmentPara() throws BfpException{
		setUiEvent(true);
		
		String coefficientType=getParameter("coefficientType");
		String result=null;
		
		
		// Without a coefficient type the answer is "0.00".
		if(coefficientType==null){
		
			addInitData("returnValue", "0.00");
			return;
		}
		// Types 4, 5, 6 and 7 map to deed tax, added tax surcharge, property tax and income tax.
		if(coefficientType.equals("4")){
			
			result=InvestmentParaUtils.getInstance().deedTax().toString();
		}else if(coefficientType.equals("5")){
			result=InvestmentParaUtils.getInstance().addedTaxAdded().toString();
		}else if(coefficientType.equals("6")){
			result=InvestmentParaUtils.getInstance().propertyTax().toString();
		}else if(coefficientType.equals("7")){
			result=InvestmentParaUtils.getInstance().incomeTax().toString();
		}
		
		// Unknown types also answer "0.00".
		if(result==null){
			result="0.00";
		}
		addInitData("returnValue", result);
		
	}
	/**
	 * Returns the first key whose value equals the given value, or "" when none does.
	 */
	public static String  getKeyByValue(Map map,Object value ){
		String keys ="";
		for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
			    Map.Entry entry = (Map.Entry) it.next();    
			    Object obj=entry.getValue();
			    // Labels are unique within each getInvestpara map, so the first match is the only
			    // one.
			    if(obj!=null &&obj.equals(value)) {
			      keys=(String) entry.getKey();    
			      break;
			    }    
		}
		
		return keys;
	}


	// 导出模板文件
	@SuppressWarnings({ "deprecation", "unchecked" })
	public void exportTemplateFile() throws BfpException {
		// Exports the scheme to one Excel file per code and user, one sheet per section that has
		// data. Each section builder returns a list of caption, title array and rows (optionally a
		// settings map at the end); a section becomes a sheet only when its titles exist and its
		// first row is a non-empty list. Land type 1 leaves out several sheets.
		setUiEvent(true);
		try {
			// Settings are read from the "bfpweb" properties file.
			String fileName = "bfpweb";
			BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
			// 导出投资测算文件保存文件夹
			String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
			// The folder is resolved under the web application's root path.
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file name comes from getMClass().getCode() and the login number, so every export for
			// the same code by one user overwrites that user's file under the configured folder.
			File excelFile = new File(realPath + templateFilePath + File.separator + this.getMClass().getCode() + "_" + getLoginNo() + "_data.xls");
			// The file is created when missing so exportToExcel finds a regular file.
			if (!excelFile.exists())
				excelFile.createNewFile();
			//查询部门列表
			List<OrgUnitVO> orgUnitList = (List<OrgUnitVO>) getBfpActivityContext().get("orgUnits");
			//以下内容按顺序设置每页的名称，每一页的数据不能为空，否则那一页将不被设置
			//分别对应页签名称和页的数据
			MeasureSchemeVO vo = (MeasureSchemeVO)getValueObject();
			/********按顺序设置每页的名称和数据，名称必须与数据一一对应********/
			List<String> titleList = new ArrayList<String>();
			// Sheet names and sheet data are kept in two lists with matching positions.
			List<List> dataLists = new ArrayList<List>();
			// 设置页"基本情况"
			List basicInfo = findBasicParaDatas(vo);
			// Element 1 is the title array and element 2 the first row; a missing or empty first
			// row skips the sheet.
			if(!(basicInfo==null||basicInfo.get(1)==null||basicInfo.get(2)==null||((List)basicInfo.get(2)).isEmpty())){
				titleList.add("基本情况");
				dataLists.add(basicInfo);
			}
			// 设置页"土增税参数"
			List landAddedTax = findBasicLandAddedTaxParaDatas(vo);
			// Land type 1 has no land added tax sheets.
			if (MeasureSchemeUtils.getInstance().LandType(vo) != 1 && !(landAddedTax==null||landAddedTax.isEmpty()
					||landAddedTax.get(1)==null||landAddedTax.get(2)==null||((List)landAddedTax.get(2)).isEmpty())){
				titleList.add("土增税参数");
				dataLists.add(landAddedTax);
			}
			// 设置页"土增税预缴参数"
			List landAddedTaxPrepay = findBasicLandAddedTaxPreParaDatas(vo);
			// The prepayment sheet is likewise skipped for land type 1.
			if(MeasureSchemeUtils.getInstance().LandType(vo) != 1&&!(landAddedTaxPrepay==null||landAddedTaxPrepay.get(1)==null||landAddedTaxPrepay.get(2)==null||((List)landAddedTaxPrepay.get(2)).isEmpty())){
				titleList.add("土增税预缴参数");
				dataLists.add(landAddedTaxPrepay);
			}
			//设置页"产品规划"
			List productScheme = findProductSchemeDatas(vo);
			// The product scheme sheet is added for every land type that has rows.
			if(!(productScheme==null||productScheme.get(1)==null||productScheme.get(2)==null||((List)productScheme.get(2)).isEmpty())){	
				titleList.add("产品规划");
				dataLists.add(productScheme);
			}
			//设置页"规划指标"
			List productIndex = findProductIndexDatas(vo);
			// The product index sheet needs at least one row.
			if(!(productIndex==null||productIndex.get(1)==null||productIndex.get(2)==null||((List)productIndex.get(2)).isEmpty())){	
				titleList.add("规划指标");
				dataLists.add(productIndex);
			}
			// 设置页"销售假设"
			List saleAssumption = findSaleParaDatas(vo);
			// Sale assumptions are skipped for land type 1.
			if(MeasureSchemeUtils.getInstance().LandType(vo) != 1&&!(saleAssumption==null||saleAssumption.get(1)==null||saleAssumption.get(2)==null||((List)saleAssumption.get(2)).isEmpty())){
				titleList.add("销售假设");
				dataLists.add(saleAssumption);
			}
			// 设置页"运营假设"
			List operationAssumption = findOperationParaDatas(vo);
			if(MeasureSchemeUtils.getInstance().LandType(vo) != 1&&!(operationAssumption==null||operationAssumption.get(1)==null||operationAssumption.get(2)==null||((List)operationAssumption.get(2)).isEmpty())){
				titleList.add("运营假设");
				dataLists.add(operationAssumption);
			}
			// 设置页"工程进度"
			List projectProgress = findProgressParaDatas(vo);
			if(MeasureSchemeUtils.getInstance().LandType(vo) != 1&&!(projectProgress==null||projectProgress.get(1)==null||projectProgress.get(2)==null||((List)projectProgress.get(2)).isEmpty())){
				titleList.add("工程进度");
				dataLists.add(projectProgress);
			}
			// 设置页"开发测算科目"
			List developSubject = findPMeasureSubjectDatas(vo);
			if(!(developSubject==null||developSubject.get(1)==null||developSubject.get(2)==null||((List)developSubject.get(2)).isEmpty())){
				titleList.add("开发测算科目");
				dataLists.add(developSubject);
			}
			// 设置页"运营测算科目"
			List operationSubject = findPOpreationMeasureSubjectDatas(vo);
			if(MeasureSchemeUtils.getInstance().LandType(vo) != 1&&!(operationSubject==null||operationSubject.get(1)==null||operationSubject.get(2)==null||((List)operationSubject.get(2)).isEmpty())){
				titleList.add("运营测算科目");
				dataLists.add(operationSubject);
			}
			// 设置页"现金流量科目"
			List cashflowSubject = findPCashflowSubjectDatas(vo);
			if(!(cashflowSubject==null||cashflowSubject.get(1)==null||cashflowSubject.get(2)==null||((List)cashflowSubject.get(2)).isEmpty())){
				titleList.add("现金流量科目");
				dataLists.add(cashflowSubject);
			}
			// 设置页"销售收入表"
			List salesIncome = findIncomeMDatas(vo);
			if(MeasureSchemeUtils.getInstance().LandType(vo) != 1&&!(salesIncome==null||salesIncome.get(1)==null||salesIncome.get(2)==null||((List)salesIncome.get(2)).isEmpty())){
				titleList.add("销售收入表");
				dataLists.add(salesIncome);
			}
			// 设置页"项目收益表"
			List projectProfit = findProjectProfitMeasureDatas(vo);
			// The project profit list has an info map at position 2, so its first row is element
			// 3.
			if(!(projectProfit==null||projectProfit.get(1)==null||projectProfit.get(3)==null||((List)projectProfit.get(3)).isEmpty())){
				titleList.add("项目收益表");
				dataLists.add(projectProfit);
			}
			// 设置页"运营收益表"
			List operatingIncome = findOperatingMeasureDatas(vo);
			if(MeasureSchemeUtils.getInstance().LandType(vo) != 1&&!(operatingIncome==null||operatingIncome.get(1)==null||operatingIncome.get(2)==null||((List)operatingIncome.get(2)).isEmpty())){
				titleList.add("运营收益表");
				dataLists.add(operatingIncome);
			}
			// 设置现金流量各页，页名取自键
			Map map = findCashflowDatas(vo);
			// Each cash flow table found becomes its own sheet, named by its map key in insertion
			// order.
			if(!(map==null||map.isEmpty())){
				Set set = map.entrySet();
				Iterator it  = set.iterator();
				while(it.hasNext()) {
					Map.Entry entry = (Map.Entry)it.next();
					titleList.add((String)entry.getKey());
					dataLists.add((List)entry.getValue());
				}
			}
			
			// 设置页"资金筹措表~融资计划" 
			List financingPlan = findFinancingDatas(vo, "financingPlan", "融资计划");
			// The four financing sheets are added in a fixed order.
			if(!(financingPlan==null||financingPlan.get(1)==null||financingPlan.get(2)==null||((List)financingPlan.get(2)).isEmpty())){
				titleList.add("资金筹措表~融资计划");
				dataLists.add(financingPlan);
			}
			// 设置页"资金筹措表~开发"
			List financingDevelop = findFinancingDatas(vo, "financingDevelop", "开发");
			if(!(financingDevelop==null||financingDevelop.get(1)==null||financingDevelop.get(2)==null||((List)financingDevelop.get(2)).isEmpty())){
				titleList.add("资金筹措表~开发");
				dataLists.add(financingDevelop);
			}
			// 设置页"资金筹措表~运营"
			List financingOperation = findFinancingDatas(vo, "financingOpreation", "运营");
			if(!(financingOperation==null||financingOperation.get(1)==null||financingOperation.get(2)==null||((List)financingOperation.get(2)).isEmpty())){
				titleList.add("资金筹措表~运营");
				dataLists.add(financingOperation);
			}
			// 设置页"资金筹措表~汇总"
			List financingSum = findFinancingDatas(vo, "financingSum", "汇总");
			if(!(financingSum==null||financingSum.get(1)==null||financingSum.get(2)==null||((List)financingSum.get(2)).isEmpty())){
				titleList.add("资金筹措表~汇总");
				dataLists.add(financingSum);
			}
			// 设置页"测算结果"
			List calculationResult = findCalculationResultDatas(vo);
			if(!(calculationResult==null||calculationResult.get(1)==null||calculationResult.get(2)==null||((List)calculationResult.get(2)).isEmpty())){
				titleList.add("测算结果");
				dataLists.add(calculationResult);
			}
			// The lists become arrays in the same order.
			String[] titlesInfo = (titleList == null && titleList.isEmpty()) ? new String[0] : titleList.toArray(new String[0]); 
			List[] datas = (dataLists == null && dataLists.isEmpty()) ? new List[0] : dataLists.toArray(new List[0]);
			// Each name in titlesInfo is written with the data at the same position.
			exportToExcel(titlesInfo, datas, excelFile);
			// 设置导出文件
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}


	/**
	 * 
	 * 说明：数据导出，每个页签名称与数据一一对应，各写入一张工作表
	 * 
	 * @param sheetName 页签名称
	 * @param data 每页的数据：第一项为表头，第二项为列标题，其后为数据行，末项可为设置
	 * @param file 导出的文件
	 * @throws BfpException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void exportToExcel(String[] sheetName, List[] data, File file) throws BfpException, IOException {
		// Writes one sheet per name with the data at the same position. Each data list holds a
		// caption, a title array and rows with one cell per title, optionally followed by a
		// settings map with column widths and freeze panes. The sheet "项目收益表" is written by
		// exportProjectProfitSheet instead. Missing names or data, or a file that is not a regular
		// file, return without writing.
		if (sheetName == null || sheetName.length <= 0 || data == null || data.length <= 0 || !file.isFile())
			return;
		WritableWorkbook wb = null;
		try {
			// The workbook is created over the given file, replacing its contents when written.
			wb = Workbook.createWorkbook(file);
			// Sheet k is placed at position k.
			for (int k = 0; k < sheetName.length; k++) {
				String sname = sheetName[k];
				List data1 = data[k];
				 // Every sheet's data must be present and non-empty.
				 if (!file.isFile()) {
					throw new IllegalArgumentException("The parameter file is not a normal File,may be it is a directory!");
				} else if (data1 == null || data1.size() <= 0) {
					throw new IllegalArgumentException("The parameter data is not null!");
				}
				System.out.println("Exporting excel..." + sname);
				// The sheet takes the given name.
				WritableSheet ws = wb.createSheet(sname, k);
				// The project profit sheet has its own layout.
				if(!sname.equals("项目收益表")){
					Map setting = null;
					// A trailing settings map is taken off the data list before validation; this
					// changes the caller's list.
					if (data1 != null && data1.get(data1.size() - 1) instanceof Map) {
						setting = (Map) data1.get(data1.size() - 1);
						data1.remove(setting);
					}
					// Position 0 must be a String caption, position 1 a String array, and every
					// later row a list as long as the title array.
					for (int i = 0; i < data1.size(); i++) {
						// A row of the wrong length or type fails the whole export.
						if ((i != 1 && i != 0 && data1.get(i) instanceof List && ((List) data1.get(i)).size() == ((String[]) data1.get(1)).length)
								|| (i == 0 && data1.get(0) instanceof String ) 
								|| (i==1 && data1.get(i) instanceof String[])) {
							continue;
						} else {
							throw new BfpException("导出的数据结构不正确,或许列数和数据集的列数不一致！");
						}
					}
					// The row count includes the caption and title entries.
					int count = data1.size();
					int colcount = ((String[]) data1.get(1)).length;
					// 以下为创建样式
					
					WritableFont headerFont = new WritableFont(WritableFont.createFont("微软雅黑"),12,WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
					WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
					headerFormat.setAlignment(Alignment.CENTRE);
					headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					WritableFont titleFont = new WritableFont(WritableFont.createFont("微软雅黑"),10,WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
					WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
					titleFormat.setAlignment(Alignment.CENTRE);
					titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					WritableCellFormat titleFormatBg = new WritableCellFormat(titleFormat);
					titleFormatBg.setBackground(Colour.GRAY_25);
					
					WritableFont detFont = new WritableFont(WritableFont.createFont("微软雅黑"),9,WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
					WritableCellFormat detFormat = new WritableCellFormat(detFont);
					detFormat.setAlignment(Alignment.CENTRE);
					detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					// Numbers with decimals use a two-decimal pattern.
					NumberFormat nf = new NumberFormat("###,###.00");
					WritableCellFormat doubleFormat = new WritableCellFormat(detFont,nf);
					doubleFormat.setAlignment(Alignment.RIGHT);
					doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					// Whole numbers use a pattern without decimals.
					NumberFormat nfi = new NumberFormat("###,##0.");
					WritableCellFormat intFormat = new WritableCellFormat(detFont,nfi);
					intFormat.setAlignment(Alignment.RIGHT);
					intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					// Dates are written with a date-only pattern, timestamps with date and time.
					DateFormat df = new DateFormat("yyyy-MM-dd");
					WritableCellFormat dateFormat = new WritableCellFormat(detFont,df);
					dateFormat.setAlignment(Alignment.CENTRE);
					dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
					WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,dtf);
					datetimeFormat.setAlignment(Alignment.CENTRE);
					datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					WritableFont NormalFont = new WritableFont(WritableFont.createFont("微软雅黑"),9);
					WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
					normalFormat.setAlignment(Alignment.LEFT);
					normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					Label xlslabel = null;
					Object cellData = null;
					List dataList = null;
					
					// The caption spans all columns, e.g. six titles merge columns 0 to 5.
					int colcount_sum = 0;
					if(colcount!=0)
					  colcount_sum = colcount -1;
					// The caption goes in row 0.
					ws.mergeCells(0, 0, colcount_sum, 0);
					// The caption is centered in the merged range.
					ws.addCell(new Label(0, 0, data1.get(0).toString(), headerFormat));
					// Titles go in row 1 with a grey background; data starts at row 2.
					if (!(data1.get(1) == null || data1.get(2) == null )) {
						String[] titles = (String[]) data1.get(1);
						// 以下为添加标题
						for (int i = 0; i < titles.length; i++) {
							ws.addCell(new Label(i, 1, titles[i], titleFormatBg));
						}
						// 以下为添加数据行
						for (int i = 2; i < count; i++) {
							// Data row i of the list goes to sheet row i.
							dataList = (List) data1.get(i);
							for (int j = 0; j < colcount; j++) {
								// 设置每列的宽度 。
								ws.setColumnView(j, 14);
								// Each column starts at width 14; settings can change widths
								// afterwards.
								cellData = dataList.get(j);
								if (cellData != null) {
									// 时间类数据加 8 小时后写入
									if (cellData instanceof java.sql.Timestamp) {
										// Timestamps are checked before dates because a Timestamp
										// is also a Date; both are shifted by 8 hours (28,800,000
										// ms) before writing.
										java.sql.Timestamp datetime = new java.sql.Timestamp(
												((java.sql.Timestamp) cellData)
														.getTime() + 1000 * 60 * 60 * 8);
										ws.addCell(new DateTime(j, i,datetime,datetimeFormat));
									} else if (cellData instanceof java.util.Date) {
										java.util.Date date = 
											new java.util.Date(((java.util.Date) cellData)
														.getTime() + 1000 * 60 * 60 * 8);
										DateTime dateTime = 
											new DateTime(j, i, date, dateFormat);
										ws.addCell(dateTime);
									} else if (cellData instanceof java.lang.Integer) {
										// Integer values use the whole-number pattern.
										jxl.write.Number number = new jxl.write.Number(j, i,
												((Number) cellData).doubleValue(),intFormat);
										ws.addCell(number);
									} else if (cellData instanceof java.lang.Double) {
										jxl.write.Number number = new jxl.write.Number(j, i,
												((Number) cellData).doubleValue(),doubleFormat);
										ws.addCell(number);
									} else if (cellData instanceof java.math.BigDecimal) {
										// Positive BigDecimal values use two decimals; zero and
										// negative values use the whole-number pattern.
										if(((Number) cellData).doubleValue()>0){
											jxl.write.Number number = new jxl.write.Number(j, i,
													((Number) cellData).doubleValue(),doubleFormat);
											ws.addCell(number);
										}else{
											jxl.write.Number number = new jxl.write.Number(j, i,
													((Number) cellData).doubleValue(),intFormat);
											ws.addCell(number);
										}
									} else if (cellData instanceof byte[]) {
										// Byte arrays and files are inserted as images spanning 2
										// columns and 3 rows.
										WritableImage writableImage = new WritableImage(j, i, 2, 3,
												(byte[]) cellData);
										ws.addImage(writableImage);
									} else if (cellData instanceof java.io.File) {
										WritableImage writableImage = new WritableImage(j, i, 2, 3,
												(java.io.File) cellData);
										ws.addImage(writableImage);
									} else {
										// Anything else is written as its text.
										String txt = cellData.toString();
										xlslabel = new Label(j, i, txt, normalFormat);
										ws.addCell(xlslabel);
									}
								} else {
									// Null cells are written as empty text so their borders still
									// show.
									xlslabel = new Label(j, i, "", normalFormat);
									ws.addCell(xlslabel);
								}
							}
						}
	
						// Settings apply only to sheets whose data carried a settings map.
						if (setting != null) {
							List tits = new ArrayList();
							Collections.addAll(tits, titles);
							// Widths are matched to columns by title name.
							Map widths = (Map) setting.get("widths");
							Set names = widths.keySet();
							Iterator it = names.iterator();
							while (it.hasNext()) {
								String name = (String) it.next();
								// The column index comes from the title's position in the title
								// array.
								int width = (Integer) widths.get(name);
								// 设置每列的宽度
								ws.setColumnView(tits.indexOf(name), width);
							}
	
							jxl.SheetSettings st = ws.getSettings();
							// Rows are frozen at 2 by default, i.e. caption and titles stay
							// visible.
							int verticalFreeze = (Integer) (setting.get("verticalFreeze") == null ? 2 : setting.get("verticalFreeze"));
							st.setVerticalFreeze(verticalFreeze);
							if (setting.get("horizontalFreeze") != null) {
								st.setHorizontalFreeze((Integer) setting.get("horizontalFreeze"));
							}
						}
					}
				} else {
					// The project profit sheet is written by its own routine.
					exportProjectProfitSheet(ws, data1);
				}
			}
			// The workbook is written and closed; clearing the reference keeps the finally block
			// from closing it again.
			wb.write();
			wb.close();
			wb = null;
		} catch (Exception e) {
			e.printStackTrace();
			// A file that cannot be opened for writing is logged as still being open elsewhere.
			if (e instanceof FileNotFoundException) {
				logger().error("\n导出文件已打开，关闭后才能重新导出。");
			}
			// Every failure is reported as a BfpException.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// Closes the workbook when writing failed before it was closed.
			if (wb != null) {
				try {
					wb.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		logger().debug("\nexported excel completed.");
	}


	// Writes the project profit sheet into an Excel worksheet: header and title
	// formats, column layout, merged cells for each stage, and the cell values
	// taken from the data rows.
	private void exportProjectProfitSheet(WritableSheet ws, List data)
			throws BfpException, WriteException {
		// Writes the project profit sheet. The data list holds the caption, the title array, an
		// info map with stages, operationScope and precision, and rows from position 3. Profit and
		// loss rows get merged value cells, and header rows are inserted above the titles
		// depending on scope and stages.
		int i, j, k;
		Label xlslabel = null;
		Object object = null;
		List projProfit = null;
		Map mapInfo;
		// The info map at position 2 is required.
		mapInfo = (Map) data.get(2);
		// The stage count decides the stage column groups.
		int stages = (Integer) mapInfo.get("stages");
		// The scope is stored as a Short.
		short operationScope = (Short) mapInfo.get("operationScope");
		// precision gives the decimal places of the amount pattern.
		int precision = (Integer) mapInfo.get("precision");

		// The row count includes the caption, titles and info map.
		int count = data.size();
		int colcount = ((String[]) data.get(1)).length;
		// 标准格式&样式
		String sfn = "微软雅黑";

		// 单元格格式设定________________________________________________________________
		// 主标题格式样式
		WritableFont fontMain = new WritableFont(WritableFont.createFont(sfn),
				12, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		WritableCellFormat wcfMain = new WritableCellFormat(fontMain);
		wcfMain.setAlignment(Alignment.CENTRE);
		wcfMain.setBorder(Border.ALL, BorderLineStyle.THIN);
		wcfMain.setVerticalAlignment(VerticalAlignment.CENTRE);
		// The caption row is 600 units high and the title row 400.
		ws.setRowView(0, 600);

		// 列标格式
		WritableFont fontTm = new WritableFont(WritableFont.createFont(sfn),
				10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		WritableCellFormat wcfTm = new WritableCellFormat(fontTm);
		wcfTm.setAlignment(Alignment.CENTRE);
		wcfTm.setBorder(Border.ALL, BorderLineStyle.THIN);
		wcfTm.setVerticalAlignment(VerticalAlignment.CENTRE);
		ws.setRowView(1, 400);

		// 表格明细格式
		WritableFont fontDet = new WritableFont(WritableFont.createFont(sfn),
				9, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		WritableCellFormat wcfDet = new WritableCellFormat(fontDet);
		wcfDet.setAlignment(Alignment.CENTRE);
		wcfDet.setBorder(Border.ALL, BorderLineStyle.THIN);

		// 数字内容格式
		String strFormat = "###,##0";
		// The amount pattern gains a decimal point and one "0" per place, e.g. precision 2 gives
		// "###,##0.00" and 0 gives "###,##0".
		if (precision > 0) {
			strFormat += ".";
		}
		// Each place adds one "0".
		for (short i0 = 1; i0 <= precision; i0++) {
			strFormat += "0";
		}
		NumberFormat decFormat = new NumberFormat(strFormat);
		WritableCellFormat wcnfDec = new WritableCellFormat(fontDet, decFormat); // 定义样式
		wcnfDec.setAlignment(Alignment.RIGHT);
		wcnfDec.setBorder(Border.ALL, BorderLineStyle.THIN);
		// 两位小数格式
		strFormat = "###,###.00";
		// A separate two-decimal pattern is used for column 2.
		NumberFormat decFormat_ThreeDot2 = new NumberFormat(strFormat);
		WritableCellFormat wcnfDec_ThreeDot2 = new WritableCellFormat(fontDet,
				decFormat_ThreeDot2); // 格式化样式
		wcnfDec_ThreeDot2.setAlignment(Alignment.RIGHT);
		wcnfDec_ThreeDot2.setBorder(Border.ALL, BorderLineStyle.THIN);
		// 数字格式
		NumberFormat numFormat = new NumberFormat("0");
		WritableCellFormat wcnf = new WritableCellFormat(fontDet, numFormat); // 定义样式
		wcnf.setAlignment(Alignment.RIGHT);
		wcnf.setBorder(Border.ALL, BorderLineStyle.THIN);
		// 日期格式
		DateFormat dateFormart = new DateFormat("yyyy-MM-dd");
		WritableCellFormat wcdf = new WritableCellFormat(fontDet, dateFormart); // 定义样式
		wcdf.setAlignment(Alignment.CENTRE);
		wcdf.setBorder(Border.ALL, BorderLineStyle.THIN);
		// 日期时间格式
		DateFormat dateTimeFormart = new DateFormat("yyyy-MM-dd hh:mm:ss");
		WritableCellFormat wcdtf = new WritableCellFormat(fontDet,
				dateTimeFormart); // 定义样式
		wcdtf.setAlignment(Alignment.CENTRE);
		wcdtf.setBorder(Border.ALL, BorderLineStyle.THIN);

		// 正常文本格式
		WritableFont NormalFont = new WritableFont(WritableFont.createFont(sfn),
				10);
		WritableCellFormat wcfN = new WritableCellFormat(NormalFont);
		wcfN.setAlignment(Alignment.LEFT);
		wcfN.setBorder(Border.ALL, BorderLineStyle.THIN);
		// 单元格格式设定_______________________________

		int colcount_sum = 0;
		if (colcount != 0) {
			colcount_sum = colcount - 1;
		}

		// The caption spans all columns.
		ws.mergeCells(0, 0, colcount_sum, 0); // 合并主标题
		ws.addCell(new Label(0, 0, data.get(0).toString(), wcfMain)); // 主标题

		// Both the titles and the first data row must be present.
		if (data.get(1) != null && data.get(3) != null) {
			String[] strsCol = (String[]) data.get(1);
			// 产生表头
			for (i = 0; i < strsCol.length; i++) {
				ws.addCell(new Label(i, 1, strsCol[i], wcfTm));
				// Columns after the third are 13 wide.
				if (i > 3)
					ws.setColumnView(i, 13);
				// 设定列宽
			}
			// Columns 1, 2 and 3 get their own widths.
			ws.setColumnView(1, 17);// 设定列宽
			ws.setColumnView(2, 10);// 设定列宽
			ws.setColumnView(3, 5);// 设定列宽

			// 明细表
			int iRowStart = 2;// 数据从第2行起记录
			// The session list of profit rows marks which subjects are profit and loss lines.
			JSONArray jsonArray = (JSONArray) MeasureSchemeUtils
					.getExportTemplate(getSession(), "profitListRows");
			// 逐行产生数据
			for (i = 3; i < count; i++) {
				// Data row i goes to sheet row i-1, so position 3 lands in row 2 right below the
				// titles.
				projProfit = (List) data.get(i);
				boolean isProfitAndLoss = false;
				// A row is a profit and loss line when a session entry with the same subject name
				// has a profitAndLoss key.
				for (k = 0; k < jsonArray.size(); k++) {
					JSONObject jb = (JSONObject) jsonArray.get(k);
					if (jb.get("subjectName").equals(projProfit.get(1))
							&& jb.containsKey("profitAndLoss")) {
						isProfitAndLoss = true;
					}
				}
				// "项目收益" and "股东收益" are always profit and loss lines.
				if (projProfit.get(1).equals("项目收益")
						|| projProfit.get(1).equals("股东收益")) {
					isProfitAndLoss = true;
				}
				// 逐列产生
				for (j = 0; j < colcount; j++) {
					object = projProfit.get(j);
					if (object != null) {
						if (object instanceof java.sql.Timestamp) // 时间类型
						{
							Timestamp dt = (Timestamp) object;
							// 时间加八个小时
							dt = new Timestamp(dt.getTime() + 8 * 3600 * 1000);
							// Timestamps are shifted by 8 hours before writing.
							ws.addCell(new DateTime(j, iRowStart + i - 3, dt,
									wcdtf));
						} else if (object instanceof Date) // 日期类型
						{
							Date _date = (Date) object;
							_date = new Date(_date.getTime() + 8 * 3600 * 1000L);
							DateTime labelC = new DateTime(j, iRowStart + i
									- 3, _date, wcdf);
							ws.addCell(labelC);
						} else if (object instanceof java.lang.Integer) // 整数类型
						{
							// 处理数字数据_________________________________
							jxl.write.Number number = new jxl.write.Number(j,
									iRowStart + i - 3,
									((Number) object).doubleValue(), wcnf);
							ws.addCell(number);
							// 处理数字数据_________________________________
						} else if (object instanceof java.lang.Double) // 浮点类型(double)
						{
							// 处理数字数据_________________________________
							jxl.write.Number number = new jxl.write.Number(j,
									iRowStart + i - 3,
									((Number) object).doubleValue(), wcnfDec);
							ws.addCell(number);
							// 处理数字数据_________________________________
						} else if (object instanceof BigDecimal)// 浮点类型(BigDecimal)
						{
							// Positive amounts in columns after 2 use the precision pattern,
							// positive values in column 2 use two decimals, and zero or negative
							// values are written as empty text.
							if (((Number) object).doubleValue() > 0
									&& j > 2) {
								jxl.write.Number number = new jxl.write.Number(
										j, iRowStart + i - 3,
										((Number) object).doubleValue(), wcnfDec);
								ws.addCell(number);
							} else if (((Number) object).doubleValue() > 0
									&& j == 2) {
								// 处理数字数据_________________________________
								jxl.write.Number number = new jxl.write.Number(
										j, iRowStart + i - 3,
										((Number) object).doubleValue(),
										wcnfDec_ThreeDot2);
								ws.addCell(number);
								// 处理数字数据_________________________________
							} else {
								// Zero and negative amounts appear blank.
								xlslabel = new Label(j, iRowStart + i - 3, "",
										wcfN);
								ws.addCell(xlslabel);
							}
						} else if (object instanceof byte[]) {
							WritableImage image = new WritableImage(j, iRowStart
									+ i - 3, 2, 3, (byte[]) object);
							ws.addImage(image);
						} else if (object instanceof File) {
							WritableImage image = new WritableImage(j, iRowStart
									+ i - 3, 2, 3, (File) object);
							ws.addImage(image);
						} else {

							String txt = object.toString();
							xlslabel = new Label(j, iRowStart + i - 3, txt, wcfN);
							ws.addCell(xlslabel);
						}
					} else {
						xlslabel = new Label(j, iRowStart + i - 3, "", wcfN);
						ws.addCell(xlslabel);
					}
				}
				// Profit and loss lines merge value cells: columns 5 to 8 always.
				if( isProfitAndLoss){
					
					//合并损益行的单元格
					ws.mergeCells( 5, iRowStart + i - 3, 8, iRowStart + i - 3);
					// Scope 3 also merges columns 10 to 12 and 14 to 16.
					if( operationScope == 3){
						ws.mergeCells( 10, iRowStart + i - 3, 12, iRowStart + i - 3);
						ws.mergeCells( 14, iRowStart + i - 3, 16, iRowStart + i - 3);
						// With several stages each stage's block of 12 columns from 16 has three
						// merges.
						if( stages > 1 ){								
							int stageColBegin = 16;
							int stageColCount = 12;
							for( int stageNum = 1; stageNum <= stages; stageNum++ ){
								// Example stage 1: columns 18 to 20, 22 to 24 and 26 to 28; stage
								// 2 adds 12 to each.
								ws.mergeCells( stageColBegin + (stageNum-1)*stageColCount + 2, iRowStart + i - 3, stageColBegin + (stageNum-1)*stageColCount + 2 +2, iRowStart + i - 3);	
								ws.mergeCells( stageColBegin + (stageNum-1)*stageColCount + 2 +4, iRowStart + i - 3, stageColBegin + (stageNum-1)*stageColCount + 2 +2 +4, iRowStart + i - 3);	
								ws.mergeCells( stageColBegin + (stageNum-1)*stageColCount + 2 +4 +4, iRowStart + i - 3, stageColBegin + (stageNum-1)*stageColCount + 2 +2 +4 +4, iRowStart + i - 3);
							}
						}
					}else{
						// Other scopes with several stages use blocks of 4 columns from 8.
						if( stages > 1 ){								
							int stageColBegin = 8;
							int stageColCount = 4;
							for( int stageNum = 1; stageNum <= stages; stageNum++ ){
								// Example: stage 1 merges 10 to 12, stage 2 merges 14 to 16.
								ws.mergeCells( stageColBegin + (stageNum-1)*stageColCount + 2, iRowStart + i - 3, stageColBegin + (stageNum-1)*stageColCount + 2 +2, iRowStart + i - 3);	
							}
						}
					}
				}
			}

			// 冻结设置
			SheetSettings st = ws.getSettings();

			// 重复表格数据样式
			int startCol = 2;
			// Scope 3 inserts two header rows and freezes 2 columns and 4 rows.
			if (operationScope == 3) {
				st.setHorizontalFreeze(2); // 水平冻结2列
				st.setVerticalFreeze(4); // 垂直冻结4行
				// Inserting at row 1 twice pushes the title row to row 3.
				ws.insertRow(1);
				ws.insertRow(2);
				xlslabel = new Label(0, 1, "编码", wcfTm);
				ws.addCell(xlslabel);
				ws.mergeCells(0, 1, 0, 3);
				xlslabel = new Label(1, 1, "科目", wcfTm);
				ws.addCell(xlslabel);
				ws.mergeCells(1, 1, 1, 3);
				xlslabel = new Label(2, 1, "整体", wcfTm);
				ws.addCell(xlslabel);
				// "整体" spans columns 2 to 16 above the overall group.
				ws.mergeCells(2, 1, 16, 1);
				xlslabel = new Label(2, 2, "合计", wcfTm);
				ws.addCell(xlslabel);
				// Under it: total 2 to 8, sale 9 to 12, self-held 13 to 16.
				ws.mergeCells(2, 2, 8, 2);
				xlslabel = new Label(9, 2, "销售", wcfTm);
				ws.addCell(xlslabel);
				ws.mergeCells(9, 2, 12, 2);
				xlslabel = new Label(13, 2, "自持", wcfTm);
				ws.addCell(xlslabel);
				ws.mergeCells(13, 2, 16, 2);
				// Stage groups of 12 columns start after column 16.
				int startCol0 = 16;
				int startCol1 = 12;
				// 如果有很多分期
				if (stages > 1) {

					// Stage s spans columns 16+(s-1)*12+1 to 16+s*12, e.g. stage 1 is 17 to 28
					// with total 17 to 20, sale 21 to 24 and self-held 25 to 28.
					for (int stage = 1; stage <= stages; stage++) {
						// The stage label sits at the first column of its group.
						xlslabel = new Label(startCol0 + (stage - 1)
								* startCol1 + 1, 1, stage + "期", wcfTm);
						ws.addCell(xlslabel);
						ws.mergeCells(startCol0 + (stage - 1) * startCol1 + 1,
								1, startCol0 + (stage - 1) * startCol1
										+ startCol1, 1);
						xlslabel = new Label(startCol0 + (stage - 1)
								* startCol1 + 1, 2, "合计", wcfTm);
						ws.addCell(xlslabel);
						ws.mergeCells(startCol0 + (stage - 1) * startCol1 + 1,
								2, startCol0 + (stage - 1) * startCol1 + 4, 2);
						xlslabel = new Label(startCol0 + (stage - 1)
								* startCol1 + 1 + 4, 2, "销售", wcfTm);
						ws.addCell(xlslabel);
						ws.mergeCells(startCol0 + (stage - 1) * startCol1 + 1
								+ 4, 2, startCol0 + (stage - 1) * startCol1 + 4
								+ 4, 2);
						xlslabel = new Label(startCol0 + (stage - 1)
								* startCol1 + 1 + 4 + 4, 2, "自持", wcfTm);
						ws.addCell(xlslabel);
						ws.mergeCells(startCol0 + (stage - 1) * startCol1 + 1
								+ 4 + 4, 2, startCol0 + (stage - 1) * startCol1
								+ 4 + 4 + 4, 2);
					}
				}
			} else {
				// Other scopes insert one header row only with several stages.
				if (stages > 1) {

					st.setHorizontalFreeze(2); // 水平冻结2列
					st.setVerticalFreeze(3); // 垂直冻结3行
					// The single inserted row holds code, subject, total and stage headers.
					ws.insertRow(1);
					xlslabel = new Label(0, 1, "编码", wcfTm);
					ws.addCell(xlslabel);
					ws.mergeCells(0, 1, 0, 2);
					xlslabel = new Label(1, 1, "科目", wcfTm);
					ws.addCell(xlslabel);
					ws.mergeCells(1, 1, 1, 2);
					xlslabel = new Label(2, 1, "合计", wcfTm);
					ws.addCell(xlslabel);
					ws.mergeCells(2, 1, 8, 1);
					int startCol0 = 8;
					int startCol1 = 4;

					// Stage s spans columns 8+(s-1)*4+1 to 8+s*4, e.g. stage 2 is 13 to 16.
					for (int stage = 1; stage <= stages; stage++) {
						xlslabel = new Label(startCol0 + (stage - 1)
								* startCol1 + 1, 1, stage + "期", wcfTm);
						ws.addCell(xlslabel);
						ws.mergeCells(startCol0 + (stage - 1) * startCol1 + 1,
								1, startCol0 + (stage - 1) * startCol1
										+ startCol1, 1);
					}
				} else {
					// One stage needs no extra header row; 2 columns and 2 rows are frozen.
					st.setHorizontalFreeze(2); // 水平冻结2列
					st.setVerticalFreeze(2); // 垂直冻结2行

				}
			}
		}
	}


    /**
     * Builds the basic information sheet: 28 fixed parameter rows with number, category, name,
     * value, unit and note, the values read through MeasureSchemeUtils.
     */
    public List findBasicParaDatas(MeasureSchemeVO vo) throws BfpException{

		// Six columns, matching the six cells of every row.
		String[] titles = {"序号", "参数分类","参数名称", "参数值", "单位","说明"};

		// The caption comes first, the titles second, then the rows.
		List totalDataList = new ArrayList();
		totalDataList.add("基本情况信息");
		totalDataList.add(titles);

		List detailList = new ArrayList();
		detailList.add("1");
		detailList.add("土地假设参数");
		detailList.add("土地获取方法");
		// Constant codes are shown by name through the matching *Con class.
		detailList.add(LandAcquisitionMethodCon.getName(MeasureSchemeUtils.getInstance().obtainingLand(vo)));
		detailList.add("");
		detailList.add("土地获取方式有多钟，例如政府购买，股权或资产收购等;");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("2");
		detailList.add("");
		detailList.add("股权或资产收购(合作)价值");
		detailList.add(MeasureSchemeUtils.getInstance().acquireAssets(vo));
		detailList.add("万元");
		detailList.add("从合作方获取土地或合作开发预计付出的总费用");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("3");
		detailList.add("");
		detailList.add("可纳入土地成本金额");
		detailList.add(MeasureSchemeUtils.getInstance().landCost(vo));
		detailList.add("万元");
		detailList.add("可以计入土地成本的总费用");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("4");
		detailList.add("");
		detailList.add("项目溢价");
		detailList.add(MeasureSchemeUtils.getInstance().premium(vo));
		detailList.add("万元");
		detailList.add("股权或资产收购(合作)价值，可纳入土地成本金额");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("5");
		detailList.add("开发假设参数");
		detailList.add("项目周期(计算期)");
		// Cycle and its unit come from the basic parameter row.
		detailList.add(MeasureSchemeUtils.getInstance().cycle(vo));
		detailList.add(CycleTypeCon.getName(MeasureSchemeUtils.getInstance().cycleUnit(vo)));
		detailList.add("项目周期可以按照年度，季度和月度进行计算");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("6");
		detailList.add("");
		detailList.add("项目起始期");
		detailList.add(MeasureSchemeUtils.getInstance().beginningPeriod(vo));
		detailList.add(CycleTypeCon.getName(MeasureSchemeUtils.getInstance().cycleUnit(vo)));
		detailList.add("缺省为当前年的一年1季度或1月份，例如2018,2018Q1或者201801;");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("7");
		detailList.add("");
		detailList.add("项目分期期数");
		detailList.add(MeasureSchemeUtils.getInstance().stages(vo));
		detailList.add("期");
		detailList.add("缺省1,表述不分期");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("8");
		detailList.add("");
		detailList.add("项目分产品测算");
		// Boolean parameters are shown as "是" or "否".
		detailList.add(MeasureSchemeUtils.getInstance().measureOfProduct(vo)?"是":"否");
		detailList.add("");
		detailList.add("一级土地开发通常不分产品测算，二级土地开发通常分产品测算");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("9");
		detailList.add("一级开发参数");
		detailList.add("开发收入占总成本比例");
		detailList.add(MeasureSchemeUtils.getInstance().incomeVSCost(vo));
		detailList.add("%");
		detailList.add("一级土地开发的开发收入通常按照政府认可的总成本的比例进行计算");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("10");
		detailList.add("运营参数");
		detailList.add("房产税税率");
		detailList.add(MeasureSchemeUtils.getInstance().propertyTax(vo));
		detailList.add("%");
		detailList.add("房产税=原值*税率or运营收入*税率");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("11");
		detailList.add("");
		detailList.add("房产折旧残值率");
		detailList.add(MeasureSchemeUtils.getInstance().residualValue(vo));
		detailList.add("%");
		detailList.add("");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("12");
		detailList.add("税费参数");
		detailList.add("契税税率");
		detailList.add(MeasureSchemeUtils.getInstance().deedTax(vo));
		detailList.add("");
		detailList.add("");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("13");
		detailList.add("");
		detailList.add("销售增值税计算方法");
		detailList.add(VatCaculateMethodCon.getName(MeasureSchemeUtils.getInstance().addedTaxType(vo)));
		detailList.add("");
		detailList.add("营改增之后，正在进行中的营改增之前的项目可以采用2钟方法计算增值税户");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("14");
		detailList.add("");
		detailList.add("增值税率");
		detailList.add(MeasureSchemeUtils.getInstance().addedTax(vo));
		detailList.add("%");
		detailList.add("");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("15");
		detailList.add("");
		detailList.add("增值税每月预缴");
		detailList.add(MeasureSchemeUtils.getInstance().whetherAddedTaxPrepay(vo)?"是":"否");
		detailList.add("");
		detailList.add("");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("16");
		detailList.add("");
		detailList.add("销售增值税预缴比例");
		detailList.add(MeasureSchemeUtils.getInstance().addedTaxPrepay(vo));
		detailList.add("%");
		detailList.add("");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("17");
		detailList.add("");
		detailList.add("增值税附加税率");
		detailList.add(MeasureSchemeUtils.getInstance().addedTaxAdded(vo));
		detailList.add("%");
		detailList.add("例如：城市维护建设税7%，教育费附加3%，地方教育费附加2%，则附加税率=12%");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("18");
		detailList.add("");
		detailList.add("土地增值税每月预缴");
		detailList.add(MeasureSchemeUtils.getInstance().whetherLandAddedTaxPrepay(vo)?"是":"否");
		detailList.add("");
		detailList.add("");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("19");
		detailList.add("");
		detailList.add("土地增值税每月预缴比例");
		detailList.add(MeasureSchemeUtils.getInstance().landAddedTaxPrepay(vo));
		detailList.add("%");
		detailList.add("");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("20");
		detailList.add("");
		detailList.add("所得税税率");
		detailList.add(MeasureSchemeUtils.getInstance().incomeTax(vo));
		detailList.add("%");
		detailList.add("");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("21");
		detailList.add("");
		detailList.add("所得税预缴");
		detailList.add(MeasureSchemeUtils.getInstance().whetherIncomeTaxPrepay(vo)?"是":"否");
		detailList.add("");
		detailList.add("");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("22");
		detailList.add("");
		detailList.add("销售所得税预缴比例");
		detailList.add(MeasureSchemeUtils.getInstance().incomeTaxPrepay(vo));
		detailList.add("%");
		detailList.add("例如:预缴销售收入*15%*25%，则预缴比例=15%*25%*3.75%");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("23");
		detailList.add("");
		detailList.add("所得税预缴类型");
		detailList.add(IncomeTaxPreTypeCon.getName(MeasureSchemeUtils.getInstance().incomeTaxPreType(vo)));
		detailList.add("");
		detailList.add("1=季度缴纳，2=年度缴纳");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("24");
		detailList.add("融资参数");
		detailList.add("股东借款年利率");
		detailList.add(MeasureSchemeUtils.getInstance().shareholderLoan(vo));
		detailList.add("%");
		detailList.add("");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("25");
		detailList.add("");
		detailList.add("银行贷款年利率 ");
		detailList.add(MeasureSchemeUtils.getInstance().bankLoan(vo));
		detailList.add("%");
		detailList.add("");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("26");
		detailList.add("");
		detailList.add("其他借款年利率");
		detailList.add(MeasureSchemeUtils.getInstance().otherLoan(vo));
		detailList.add("");
		detailList.add("");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("27");
		detailList.add("");
		detailList.add("土地抵押贷款放款当日还股东借款日期");
		detailList.add(MeasureSchemeUtils.getInstance().repayment(vo)?"是":"否");
		detailList.add("");
		detailList.add("");
		totalDataList.add(detailList);
		detailList = new ArrayList();
		detailList.add("28");
		detailList.add("财务参数");
		detailList.add("基准收益率");
		detailList.add(MeasureSchemeUtils.getInstance().benchmarkYield(vo));
		detailList.add("%");
		detailList.add("");
		totalDataList.add(detailList);

		return totalDataList;
	}

	/**
	 * Builds the land value-added tax bracket table; rows with status 3 are skipped.
	 */
	public List findBasicLandAddedTaxParaDatas(MeasureSchemeVO vo)
			throws BfpException {

		// Builds the land added tax sheet with level, appreciation rate, tax rate and quick
		// deduction factor.
		List totalDataList = new ArrayList();
		totalDataList.add("土增税参数信息");

		// An empty title array and an empty row are used when there are no brackets, so the caller
		// skips the sheet.
		String[] titles = new String[] {};

		List detailList = new ArrayList();
		// Rows exist only when the scheme has brackets.
		if (vo.getBasicLandAddedTaxPara()!=null
				&& !vo.getBasicLandAddedTaxPara().isEmpty()) {

			titles = new String[]{"级数","增值率", "税率", "速算扣除系数"};
			totalDataList.add(titles);

			// Brackets are listed by index.
			List<BasicLandAddedTaxParaVO> list = new ArrayList(vo.getBasicLandAddedTaxPara());
			CollectionUtils.sort(list, "index");
			    for (BasicLandAddedTaxParaVO basicLandAddedTaxPara : list) {
					// Deleted brackets are left out.
					if (basicLandAddedTaxPara != null
						&& basicLandAddedTaxPara.getOprStatus()
								!= 3) {
						detailList = new ArrayList();
						detailList.add(basicLandAddedTaxPara.getIndex());
						detailList.add(basicLandAddedTaxPara
								.getAddedTax());
						detailList.add(basicLandAddedTaxPara
								.getTax());
						detailList.add(basicLandAddedTaxPara
								.getQuickFactor());
						
						totalDataList.add(detailList);
					}
				}
		} else {
			// Empty case: titles and one empty row keep positions 1 and 2 filled.
			totalDataList.add(titles);
			totalDataList.add(detailList);
		}
		return totalDataList;
	}

	/**
	 * Builds the land value-added tax prepayment table; rows with status 3 are skipped.
	 */
	public List findBasicLandAddedTaxPreParaDatas(MeasureSchemeVO vo)
			throws BfpException {
		
		// Builds the land added tax prepayment sheet with number, product type and ratio.
		List totalDataList = new ArrayList();
		totalDataList.add("土增税预缴参数信息");

		String[] titles = new String[] {};

		List detailList = new ArrayList();
		// No rows gives empty titles and an empty row.
		if (vo.getBasicLandAddedTaxPrePara()!=null
				&& !vo.getBasicLandAddedTaxPrePara().isEmpty()) {

			titles = new String[]{"序号","产品类型","预缴比例"};
			totalDataList.add(titles);
			List<BasicLandAddedTaxPreParaVO> list = new ArrayList(vo.getBasicLandAddedTaxPrePara());
			CollectionUtils.sort(list, "index");

			for (BasicLandAddedTaxPreParaVO BasicLandAddedTaxPrePara : list) {
				if (BasicLandAddedTaxPrePara != null
						&& BasicLandAddedTaxPrePara.getOprStatus()
								!= 3) {
					detailList = new ArrayList();
					detailList.add(BasicLandAddedTaxPrePara.getIndex());
					// A missing product type shows as empty text.
					detailList.add(BasicLandAddedTaxPrePara
							.getProductType()==null?"":BasicLandAddedTaxPrePara
									.getProductType().getName());
					detailList.add(BasicLandAddedTaxPrePara
							.getPrepayRatio());
					
					totalDataList.add(detailList);
				}
			}	
		} else {
			totalDataList.add(titles);
			totalDataList.add(detailList);
		}
		return totalDataList;
	}

	/**
	 * Builds the product scheme table; rows with status 3 are skipped.
	 */
	public List findProductSchemeDatas(MeasureSchemeVO vo)
			throws BfpException {
		
		// Builds the product scheme sheet with number, overground flag, type, name and remark.
		List totalDataList = new ArrayList();
		totalDataList.add("产品规划信息");

		String[] titles = new String[] {};

		List detailList = new ArrayList();
		if (vo.getProductScheme()!=null
				&& !vo.getProductScheme().isEmpty()) {

			titles = new String[]{"序号","地上","产品类型","产品名称","备注"};
			totalDataList.add(titles);
			// Rows are sorted by index, then by oprStatus.
			List<ProductSchemeVO> list = new ArrayList(vo.getProductScheme());
			CollectionUtils.sort(list, "index");
			// The second sort moves rows by status while keeping index order within a status.
			CollectionUtils.sort(list, "oprStatus");

			for (ProductSchemeVO ProductScheme : list) {
				if (ProductScheme != null
						&& ProductScheme.getOprStatus()
								!= 3) {
					detailList = new ArrayList();
					detailList.add(ProductScheme.getIndex());
					// The overground flag is shown as "是" or "否".
					detailList.add(ProductScheme
							.isOverground()?"是":"否");
					detailList.add(ProductScheme
							.getProductType()==null?"":ProductScheme
									.getProductType().getName());
					detailList.add(ProductScheme
							.getName());
					detailList.add(ProductScheme
							.getDesc());
					
					totalDataList.add(detailList);
				}
			}	
		} else {
			totalDataList.add(titles);
			totalDataList.add(detailList);
		}
		return totalDataList;
	}

	/**
	 * Turns a name of the form "stage_TYPE" (TYPE being ZT, XS or ZC) into display text.
	 */
	public String getDynamicNameStr(String dynamicName) {
		// Turns a dynamic column name "<stage>_<kind>" into a title: "0_XS" gives "整体销售", "0_ZC"
		// gives "整体自持", "2_ZT" gives "2期整体", "2_XS" "2期销售" and "2_ZC" "2期自持". Unknown kinds and
		// empty names give "".
		String DynamicNameStr = "";
		String[] str;
		if (!StringUtils.isEmpty(dynamicName)) {
			// The part before "_" is the stage and the part after it the kind.
			str = dynamicName.split("_");

			// Stage 0 has only sale and self-held kinds.
			if (str[0].equals("0")) {
				if (str[1].equals("XS")) {
					DynamicNameStr = "整体销售";
				} else if (str[1].equals("ZC")) {
					DynamicNameStr = "整体自持";
				}
			} else {
				// Other stages also have the total kind ZT.
				if (str[1].equals("ZT")) {
					DynamicNameStr = str[0] + "期整体";
				} else if (str[1].equals("XS")) {
					DynamicNameStr = str[0] + "期销售";
				} else if (str[1].equals("ZC")) {
					DynamicNameStr = str[0] + "期自持";
				}
			}
		}

		return DynamicNameStr;
	}


	/**
	 * Builds the product index sheet; with dynamic column names it adds a total column and one
	 * column per name after the three fixed ones.
	 */
	public List findProductIndexDatas(MeasureSchemeVO vo) throws BfpException {
		// The names are the ones published for the product index grid.
		List dynamicNames = (List) this.getBfpActivityContext().get("List_productindexDynamicNames");
		String[] title;
		// With names, the titles are number, name, value, total, then one per name.
		if (dynamicNames != null && !dynamicNames.isEmpty()) {
			// Example: names 1_ZT and 2_ZT give six titles.
			int len = dynamicNames.size() + 4;
			title = new String[len];
			title[0] = "序号";
			title[1] = "指标名称";
			title[2] = "指标值";
			title[3] = "整体合计";
			for (int i = 0; i < dynamicNames.size(); i++) {
				String dynamicName = dynamicNames.get(i) == null ? "" : dynamicNames.get(i).toString();
				if (!StringUtils.isEmpty(dynamicName)) {
					// Each name is turned into a readable title.
					title[i + 4] = this.getDynamicNameStr(dynamicName);
				}
			}
		} else {
			// Without names only the three fixed titles are used.
			title = new String[] { "序号", "指标名称", "指标值" };
		}
		List totalDataList = new ArrayList();
		totalDataList.add("规划指标信息");
		totalDataList.add(title);
		// Without rows the list holds only caption and titles.
		if (vo.getProductIndex() == null || vo.getProductIndex().isEmpty()) {
			return totalDataList;
		}
		List<ProductIndexVO> list = new ArrayList<ProductIndexVO>(vo.getProductIndex());
		CollectionUtils.sort(list, "index");
		// Rows are ordered by index, then by status.
		CollectionUtils.sort(list, "oprStatus");

		for (ProductIndexVO ProductIndex : list) {
			if (ProductIndex == null || ProductIndex.getOprStatus() == 3) {
				continue;
			}
			// Split rows (index 200 or code "10") and rows without a code are not exported.
			if (ProductIndex.getIndex() != 200
					&& ProductIndex.getCode() != null && !ProductIndex.getCode().equals("10")) {
				List detailList = new ArrayList();
				detailList.add(Integer.valueOf(ProductIndex.getIndex()));
				// Indentation entities are removed from names.
				detailList.add(ProductIndex.getProductName().replace("&nbsp;", ""));
				detailList.add(ProductIndex.getProductValue());
				// The total and the dynamic values are added only when dynamic names exist, so the
				// row matches the title count.
				if (dynamicNames != null && !dynamicNames.isEmpty()) {
					detailList.add(ProductIndex.getProductSumValue());
					for (int i = 0; i < dynamicNames.size(); i++) {
						String dynamicName = dynamicNames.get(i) == null ? "" : dynamicNames.get(i).toString();
						if (!StringUtils.isEmpty(dynamicName)) {
							String dynamicNameValue = "";
							// Missing dynamic values count as zero.
							BigDecimal value = ProductIndex.getDynamicValue(dynamicName) == null ? BigDecimal.ZERO : new BigDecimal(ProductIndex.getDynamicValue(dynamicName).toString());
							// Only positive values are shown; zero becomes an empty cell.
							if (value.compareTo(BigDecimal.ZERO) > 0) {
								dynamicNameValue = value.toString();
							}
							detailList.add(dynamicNameValue);
						}
					}
				}
				totalDataList.add(detailList);
			}
		}

		return totalDataList;
	}

	/**
	 * Builds the sale assumption sheet with nine columns per live row.
	 */
	public List findSaleParaDatas(MeasureSchemeVO vo) throws BfpException {
		List totalDataList = new ArrayList();
		totalDataList.add("销售假设信息");
		String[] title = new String[]{};
		List detailList = new ArrayList();
		// No rows gives empty titles and an empty row.
		if (vo.getSalePara() == null || vo.getSalePara().isEmpty()) {
			totalDataList.add(title);
			totalDataList.add(detailList);
			return totalDataList;
		}
		// Nine titles, in the same order as the cells below.
		title = new String[] { "产品", "销售面积/个数", "起始单价", "调价周期", "调价幅度%", "首付比例%", "按揭汇款方式", "开盘期", "备注" };
		totalDataList.add(title);
		List<SaleParaVO> list = new ArrayList<SaleParaVO>(vo.getSalePara());
		CollectionUtils.sort(list, "index");
		// Rows are ordered by index, then by status.
		CollectionUtils.sort(list, "oprStatus");
		for (SaleParaVO SalePara : list) {
			if (SalePara == null || SalePara.getOprStatus() == 3) {
				continue;
			}
			detailList = new ArrayList();
			// Indentation entities are removed from product names.
			detailList.add(SalePara.getProductStr().replace("&nbsp;", ""));
			detailList.add(SalePara.getSaleArea1andSum());
			detailList.add(SalePara.getOpenPrice());
			detailList.add(Integer.valueOf(SalePara.getAdjustmentCycle()));
			detailList.add(SalePara.getAdjustmentRatio());
			detailList.add(SalePara.getFirstPaymentRatio());
			// The payment type code is shown by name.
			detailList.add(ReceivedPaymentTypeCon.getName(SalePara.getReceivedPaymentType()));
			detailList.add(SalePara.getOpeningStage());
			detailList.add(SalePara.getRemark());
			totalDataList.add(detailList);
		}
		return totalDataList;
	}

	/**
	 * Builds the operation assumption sheet with nine columns per live row.
	 */
	public List findOperationParaDatas(MeasureSchemeVO vo) throws BfpException {
		List totalDataList = new ArrayList();
		totalDataList.add("运营假设信息");
		String[] title = new String[]{};
		List detailList = new ArrayList();
		if (vo.getOperationPara() == null || vo.getOperationPara().isEmpty()) {
			totalDataList.add(title);
			totalDataList.add(detailList);
			return totalDataList;
		}
		// Nine titles, in the same order as the cells below.
		title = new String[] { "产品", "运营面积", "出租率%", "起始单价", "调价周期", "调价幅度%", "运营周期", "起始年度", "备注" };
		totalDataList.add(title);
		List<OperationParaVO> list = new ArrayList<OperationParaVO>(vo.getOperationPara());
		CollectionUtils.sort(list, "index");
		CollectionUtils.sort(list, "oprStatus");
		for (OperationParaVO operationPara : list) {
			if (operationPara == null || operationPara.getOprStatus() == 3) {
				continue;
			}
			detailList = new ArrayList();
			// Indentation entities are removed from product names.
			detailList.add(operationPara.getProductStr().replace("&nbsp;", ""));
			detailList.add(operationPara.getSaleArea1andSum());
			detailList.add(operationPara.getRentalRate());
			detailList.add(operationPara.getPrice());
			detailList.add(Integer.valueOf(operationPara.getAdjustmentCycle()));
			detailList.add(operationPara.getAdjustmentRatio());
			detailList.add(Integer.valueOf(operationPara.getOperationCycle()));
			detailList.add(operationPara.getBeginningYear());
			detailList.add(operationPara.getRemark());
			totalDataList.add(detailList);
		}
		return totalDataList;
	}

	/**
	 * Builds the progress sheet: stage label, total, then one column per cycle name. Node rows
	 * show milestone names, completion rows their raw values.
	 */
	public List findProgressParaDatas(MeasureSchemeVO vo) throws BfpException {
		List totalDataList = new ArrayList();
		totalDataList.add("工程进度信息");
		String[] title = new String[]{};
		List detailList = new ArrayList();
		if (vo.getProgressPara() == null || vo.getProgressPara().isEmpty()) {
			totalDataList.add(title);
			totalDataList.add(detailList);
			return totalDataList;
		}
		// The cycle names are the ones published for the progress grid.
		List dynamicNames = (List) this.getBfpActivityContext().get("List_progressParaDynamicNames");
		// Each cycle name becomes a title after the two fixed ones.
		if (dynamicNames != null && !dynamicNames.isEmpty()) {
			int len = dynamicNames.size() + 2;
			title = new String[len];
			title[0] = "项目分期";
			title[1] = "进度合计%";
			for (int i = 0; i < dynamicNames.size(); i++) {
				String dynamicName = dynamicNames.get(i) == null ? "" : dynamicNames.get(i).toString();
				if (!StringUtils.isEmpty(dynamicName)) {
					title[i + 2] = dynamicName;
				}
			}
		} else {
			title = new String[] { "项目分期", "进度合计%" };
		}
		totalDataList.add(title);
		List<ProgressParaVO> list = new ArrayList<ProgressParaVO>(vo.getProgressPara());
		CollectionUtils.sort(list, "index");
		CollectionUtils.sort(list, "oprStatus");
		for (ProgressParaVO ProgressPara : list) {
			// Deleted rows and per-cycle rows at index 200 are left out.
			if (ProgressPara == null || ProgressPara.getOprStatus() == 3 ||ProgressPara.getIndex()==200) {
				continue;
			}
			detailList = new ArrayList();
			// Indentation entities are removed from the label.
			detailList.add(ProgressPara.getProjectePriod().replace("&nbsp;", ""));
			detailList.add(ProgressPara.getFinishRatioSum());
			if (dynamicNames != null && !dynamicNames.isEmpty()) {
				for (int i = 0; i < dynamicNames.size(); i++) {
					String dynamicName = dynamicNames.get(i) == null ? "" : dynamicNames.get(i).toString();
					if (!StringUtils.isEmpty(dynamicName)) {
						// Node rows translate each cell, whether a milestone name or its number,
						// into the milestone name.
						if (ProgressPara.isWhetherrojectePriod()) {
							// Map the stage name or its numeric code to the progress type
							BigDecimal line1_productId = BigDecimal.ZERO;
							Object obj=ProgressPara.getDynamicValue(dynamicName);
							if(obj!=null && !StringUtils.isEmpty(obj.toString())){
								if ("开工".equals(obj.toString()) || "1".equals(obj.toString())) {
									line1_productId = BigDecimal.ONE;
								} else if ("开售".equals(obj.toString()) || "2".equals(obj.toString())) {
									line1_productId = new BigDecimal("2");
								} else if ("封顶".equals(obj.toString()) || "3".equals(obj.toString())) {
									line1_productId = new BigDecimal("3");
								} else if ("竣工".equals(obj.toString()) || "4".equals(obj.toString())) {
									line1_productId = new BigDecimal("4");
								} else if ("毛坯交付".equals(obj.toString()) || "5".equals(obj.toString())) {
									line1_productId = new BigDecimal("5");
								} else if ("精装交付".equals(obj.toString()) || "6".equals(obj.toString())) {
									line1_productId = new BigDecimal("6");
								}
							}
							// Unknown values map to milestone 0 before the name lookup.
							detailList.add(progressTypeCon.getName(line1_productId.shortValue()));
						} else {
							// Completion rows keep the raw cell value.
							detailList.add(ProgressPara.getDynamicValue(dynamicName));
						}
					}
				}
			}
			totalDataList.add(detailList);
		}
		return totalDataList;
	}

	/**
	 * Builds the development subject sheet with eighteen columns per live row.
	 */
	public List findPMeasureSubjectDatas(MeasureSchemeVO vo) throws BfpException {
		List totalDataList = new ArrayList();
		totalDataList.add("测算科目信息");
		String[] title = new String[]{};
		List detailList = new ArrayList();
		if (vo.getpMeasureSubject() == null || vo.getpMeasureSubject().isEmpty()) {
			totalDataList.add(title);
			totalDataList.add(detailList);
			return totalDataList;
		}
		// Titles and cells follow the same order.
		title = new String[] { "科目编码", "科目名称", "系统内置", "科目类型", "测算范围", "产品测算类型", "计算方法", "系数类型", "系数缺省值", "缺省系数", "基数计算公式", "进项税率", "含税", "不可修改", "不向上汇总", "明细科目", "启用", "备注" };
		totalDataList.add(title);
		List<PMeasureSubjectVO> list = new ArrayList<PMeasureSubjectVO>(vo.getpMeasureSubject());
		CollectionUtils.sort(list, "index");
		// Rows are ordered by index, then by status.
		CollectionUtils.sort(list, "oprStatus");
		for (PMeasureSubjectVO PMeasureSubject : list) {
			if (PMeasureSubject == null || PMeasureSubject.getOprStatus() == 3) {
				continue;
			}
			detailList = new ArrayList();
			detailList.add(PMeasureSubject.getCode());
			detailList.add(PMeasureSubject.getName());
			detailList.add(PMeasureSubject.isSystem() ? "是" : "否");
			detailList.add(SubjectTypeCon.getName(PMeasureSubject.getSubjectType()));
			detailList.add(OperationTypeCon.getName(PMeasureSubject.getCalculationRange()));
			detailList.add(ProductMeasureCon.getName(PMeasureSubject.getProductMeasure()));
			detailList.add(ComputingMethodCon.getName(PMeasureSubject.getComputingMethod()));
			detailList.add(CoefficientTypeCon.getName(PMeasureSubject.getCoefficientType()));
			detailList.add(PMeasureSubject.getDefaultValue());
			detailList.add(PMeasureSubject.getDefaultCoefficient());
			detailList.add(PMeasureSubject.getBaseFormula());
			detailList.add(PMeasureSubject.getInputTax());
			detailList.add(PMeasureSubject.isTax() ? "是" : "否");
			detailList.add(PMeasureSubject.isNotUpdate() ? "是" : "否");
			detailList.add(PMeasureSubject.isNotSum() ? "是" : "否");
			detailList.add(PMeasureSubject.isLeaf() ? "是" : "否");
			detailList.add(PMeasureSubject.isEnable() ? "是" : "否");
			detailList.add(PMeasureSubject.getRemark());
			totalDataList.add(detailList);
		}
		return totalDataList;
	}

	/**
	 * Builds the operation subject sheet with eighteen columns per live row.
	 */
	public List findPOpreationMeasureSubjectDatas(MeasureSchemeVO vo) throws BfpException {
		List totalDataList = new ArrayList();
		totalDataList.add("运营测算科目信息");
		String[] title = new String[]{};
		List detailList = new ArrayList();
		if (vo.getpOpreationMeasureSubject() == null || vo.getpOpreationMeasureSubject().isEmpty()) {
			totalDataList.add(title);
			totalDataList.add(detailList);
			return totalDataList;
		}
		// Here the default coefficient text comes before the default value; the cells below follow
		// the same order.
		title = new String[] { "科目编码", "科目名称", "系统内置", "科目类型", "测算范围", "产品测算类型", "计算方法", "系数类型", "缺省系数", "系数缺省值", "基数计算公式", "进项税率", "含税", "不可修改", "不向上汇总", "明细科目", "启用", "备注" };
		totalDataList.add(title);
		List<POpreationMeasureSubjectVO> list = new ArrayList<POpreationMeasureSubjectVO>(vo.getpOpreationMeasureSubject());
		CollectionUtils.sort(list, "index");
		CollectionUtils.sort(list, "oprStatus");
		for (POpreationMeasureSubjectVO POpreationMeasureSubject : list) {
			if (POpreationMeasureSubject == null || POpreationMeasureSubject.getOprStatus() == 3) {
				continue;
			}
			detailList = new ArrayList();
			detailList.add(POpreationMeasureSubject.getCode());
			detailList.add(POpreationMeasureSubject.getName());
			detailList.add(POpreationMeasureSubject.isSystem() ? "是" : "否");
			detailList.add(SubjectTypeCon.getName(POpreationMeasureSubject.getSubjectType()));
			detailList.add(OperationTypeCon.getName(POpreationMeasureSubject.getCalculationRange()));
			detailList.add(ProductMeasureCon.getName(POpreationMeasureSubject.getProductMeasure()));
			detailList.add(ComputingMethodCon.getName(POpreationMeasureSubject.getComputingMethod()));
			detailList.add(CoefficientTypeCon.getName(POpreationMeasureSubject.getCoefficientType()));
			detailList.add(POpreationMeasureSubject.getDefaultCoefficient());
			detailList.add(POpreationMeasureSubject.getDefaultValue());
			detailList.add(POpreationMeasureSubject.getBaseFormula());
			detailList.add(POpreationMeasureSubject.getInputTax());
			detailList.add(POpreationMeasureSubject.isTax() ? "是" : "否");
			detailList.add(POpreationMeasureSubject.isNotUpdate() ? "是" : "否");
			detailList.add(POpreationMeasureSubject.isNotSum() ? "是" : "否");
			detailList.add(POpreationMeasureSubject.isLeaf() ? "是" : "否");
			detailList.add(POpreationMeasureSubject.isEnable() ? "是" : "否");
			detailList.add(POpreationMeasureSubject.getRemark());
			totalDataList.add(detailList);
		}
		return totalDataList;
	}


	/**
	 * 导出现金科目信息
	 */
	public List findPCashflowSubjectDatas(MeasureSchemeVO vo) throws BfpException {
		// The list holds the caption, the titles and one row per live cash flow subject.
		List totalDataList = new ArrayList();// 最终集合

		totalDataList.add("现金流量科目信息");
		String[] titles = new String[0];
		List detailList = new ArrayList();// 单条List
		// No rows gives empty titles and an empty row.
		if (vo.getpCashflowSubject() == null || vo.getpCashflowSubject().isEmpty()) {
			totalDataList.add(titles);
			totalDataList.add(detailList);
			return totalDataList;
		}
		titles = new String[] { "汇总科目编码", "开发科目编码", "运营科目编码", "科目名称", "科目类型", "适用范围", "融资科目", "开发测算科目",
				"运营测算科目", "测算方法", "系统内置", "不可修改", "明细科目", "启用", "备注" };
		totalDataList.add(titles);
		List<PCashflowSubjectVO> list = new ArrayList<PCashflowSubjectVO>(vo.getpCashflowSubject());
		CollectionUtils.sort(list, "index");// 先根据排序字段排序
		CollectionUtils.sort(list, "oprStatus");// 再根据状态排序
		for (PCashflowSubjectVO pCashflowSubject : list) {
			// 跳过已删除（状态3）的科目
			if (pCashflowSubject == null || pCashflowSubject.getOprStatus() == 3)
				continue;
			detailList = new ArrayList();
			detailList.add(pCashflowSubject.getCode1());
			detailList.add(pCashflowSubject.getCode2());
			detailList.add(pCashflowSubject.getCode3());
			detailList.add(pCashflowSubject.getName());
			detailList.add(SubjectTypeCon.getName(pCashflowSubject.getSubjectType()));
			detailList.add(OperationTypeCon.getName(pCashflowSubject.getCalculationRange()));
			detailList.add(pCashflowSubject.isFinancing() ? "是" : "否");
			// Linked measure subjects are shown by name, or as empty text when unlinked.
			detailList.add(pCashflowSubject.getMeasureSubject1() == null ? "" : pCashflowSubject.getMeasureSubject1().getName());
			detailList.add(pCashflowSubject.getMeasureSubject2() == null ? "" : pCashflowSubject.getMeasureSubject2().getName());
			detailList.add(pCashflowSubject.getMeasureType());
			detailList.add(pCashflowSubject.isSystem() ? "是" : "否");
			detailList.add(pCashflowSubject.isNotUpdate() ? "是" : "否");
			detailList.add(pCashflowSubject.isLeaf() ? "是" : "否");
			detailList.add(pCashflowSubject.isEnable() ? "是" : "否");
			detailList.add(pCashflowSubject.getRemark());
			totalDataList.add(detailList);
		}
		return totalDataList;
	}

	/**
	 * Builds the sales income sheet from session entries stored by the result pages: titles, the
	 * column codes and the JSON rows. Cells are taken in code order, with null shown as "", and a
	 * settings map sets widths and freezes.
	 */
	public List findIncomeMDatas(MeasureSchemeVO vo) throws BfpException {
		// 初始化详细表表头
		List<String> title = (List) MeasureSchemeUtils.getExportTemplate(getSession(),"incomeMLineTitle");
		// 初始化详细表数据内编码
		List code = (List) MeasureSchemeUtils.getExportTemplate(getSession(),"incomeMLineCode");
		// 初始化详细表数据
		JSONArray rows = (JSONArray) MeasureSchemeUtils.getExportTemplate(getSession(),"incomeMLineRows");
		// The caption comes first, then the titles.
		List totalDataList = new ArrayList();// 最终集合
		totalDataList.add("销售收入表信息");
		// A missing title list gives an empty title array.
		String[] titles = title == null ? new String[0] : title.toArray(new String[0]);
		totalDataList.add(titles);
		List detailList = new ArrayList();// 单条List
		// If any of the three entries is missing or empty, a single empty row is added so the
		// caller skips the sheet.
		if (title == null || title.isEmpty() || rows == null || rows.isEmpty() || code == null || code.isEmpty()) {
			totalDataList.add(detailList);
		} else {
			for (int i = 0; i < rows.size(); i++) {
				detailList = new ArrayList();// 单条List
				Map m = (Map) rows.get(i);

				// Cells follow the order of the code list.
				for (Iterator it = code.iterator(); it.hasNext();) {
					String cd = (String) it.next();

					// Missing values are written as empty text.
					detailList.add(m.get(cd) == null ? "" : m.get(cd));
				}
				totalDataList.add(detailList);
			}
		}
		// The settings widen the "产品" and "名称" columns and freeze 3 columns and 2 rows.
		Map setting = new HashMap();
		Map widths = new HashMap();
		widths.put("产品", 20);
		widths.put("名称", 25);
		setting.put("widths", widths);
		setting.put("horizontalFreeze", 3);
		setting.put("verticalFreeze", 2);

		totalDataList.add(setting);

		return totalDataList;
	}

	/**
	 * 项目收益测算表
	 */
	public List findProjectProfitMeasureDatas(MeasureSchemeVO vo) throws BfpException {
		// 初始化表头
		List<String> title = (List) MeasureSchemeUtils.getExportTemplate(getSession(),"profitListTitle");
		// 初始化数据内编码
		List code = (List) MeasureSchemeUtils.getExportTemplate(getSession(),"profitListCode");
		// 初始化数据
		JSONArray rows = (JSONArray) MeasureSchemeUtils.getExportTemplate(getSession(),"profitListRows");
		// The info map for stages, scope and precision is also taken from the session.
		Map mapInfo = (Map) MeasureSchemeUtils.getExportTemplate(getSession(),"profitInfo");
		List totalDataList = new ArrayList();// 最终集合
		totalDataList.add("项目收益测算");
		String[] titles = title == null ? new String[0] : title.toArray(new String[0]);
		totalDataList.add(titles);
		// The info map sits at position 2, before the rows, as exportProjectProfitSheet expects.
		totalDataList.add(mapInfo);
		List detailList = new ArrayList();// 单条List
		// Without complete entries a single empty row is added at position 3.
		if (title == null || title.isEmpty() || rows == null || rows.isEmpty() || code == null || code.isEmpty()) {
			totalDataList.add(detailList);
			return totalDataList;
		}

		for (int i = 0; i < rows.size(); i++) {
			detailList = new ArrayList();// 单条List
			JSONObject m = (JSONObject) rows.get(i);

			for (Iterator it = code.iterator(); it.hasNext();) {
				String cd = (String) it.next();
				// null, the text "null" and JSON null are replaced by "" in the session row
				// itself.
				if (m.get(cd) == null || "null".equals(m.get(cd)) || m.get(cd) instanceof JSONNull)
					m.put(cd, "");

				// The "unit" column has its double non-breaking space entities removed.
				if ("unit".equals(cd)) {
					String v = (String) m.get(cd);
					// The value is read as text after the null replacement above.
					v = v.replace("&nbsp;&nbsp;", "");
					m.put(cd, v);
				}

				detailList.add(m.get(cd));
			}
			totalDataList.add(detailList);
		}

		return totalDataList;
	}

	/**
	 * 运营收益测算表
	 */

	@SuppressWarnings("unchecked")
	public List findOperatingMeasureDatas(MeasureSchemeVO vo) throws BfpException {
		// 初始化表头
		List<String> title = (List) MeasureSchemeUtils.getExportTemplate(getSession(),"operatingMeasureLineTitle");
		// 初始化数据内编码
		List code = (List) MeasureSchemeUtils.getExportTemplate(getSession(),"operatingMeasureLineCode");
		// 初始化数据
		JSONArray rows = (JSONArray) MeasureSchemeUtils.getExportTemplate(getSession(),"operatingMeasureLineRows");
		// Builds the operating income sheet from the session entries, like the sales income sheet.
		List totalDataList = new ArrayList();// 最终集合
		totalDataList.add("运营收益信息");
		String[] titles = title == null ? new String[0] : title.toArray(new String[0]);
		totalDataList.add(titles);
		List detailList = new ArrayList();// 单条List
		if (title == null || title.isEmpty() || rows == null || rows.isEmpty() || code == null || code.isEmpty()) {
			totalDataList.add(detailList);
		} else {
			for (int i = 0; i < rows.size(); i++) {
				detailList = new ArrayList();// 单条List
				Map m = (Map) rows.get(i);

				for (Iterator it = code.iterator(); it.hasNext();) {
					String cd = (String) it.next();

					detailList.add(m.get(cd) == null ? "" : m.get(cd));
				}
				totalDataList.add(detailList);
			}
		}
		// The settings set widths and freeze 4 columns.
		Map setting = new HashMap();
		Map widths = new HashMap();
		widths.put("编码", 8);
		widths.put("科目", 20);
		// A title with an empty name also gets width 25.
		widths.put("", 25);
		setting.put("widths", widths);
		setting.put("horizontalFreeze", 4);

		totalDataList.add(setting);

		return totalDataList;
	}

	/**
	 * 现金流量表
	 */
	public Map findCashflowDatas(MeasureSchemeVO vo) throws BfpException {
		// Collects up to three cash flow sheets (development, operation and summary) in this
		// order, each only when its first data row is a non-empty list.
		Map m = new LinkedHashMap();
		List l = null;
		// Development cash flow comes from the session entry "cashflowLine".
		l = findCashflowDatas("现金流量表~开发", "cashflowLine");
		// The sheet is added only when the titles exist and the first row is a non-empty list.
		if (l != null && l.get(1) != null && l.get(2) instanceof List && !((List) l.get(2)).isEmpty())
			m.put("现金流量表~开发", l);

		l = findCashflowDatas("现金流量表~运营", "cashflowYearLine");
		if (l != null && l.get(1) != null && l.get(2) instanceof List && !((List) l.get(2)).isEmpty())
			m.put("现金流量表~运营", l);

		l = findCashflowDatas("现金流量表~汇总", "summaryCashflowYearLine");
		if (l != null && l.get(1) != null && l.get(2) instanceof List && !((List) l.get(2)).isEmpty())
			m.put("现金流量表~汇总", l);

		// The map keys become sheet names in insertion order.
		return m;
	}

	/**
	 * Builds one cash flow sheet from a stored grid: visible columns from colModel and colNames
	 * become titles, the rows keep those columns in order, and cell values starting with a span
	 * tag keep only the tag's text and what follows it.
	 */
	private List findCashflowDatas(String tabName, String property) throws BfpException {
		List titles = new ArrayList();
		List detailList = new ArrayList();// 单条List

		List totalDataList = new ArrayList();// 最终集合
		totalDataList.add(tabName);
		// The session entry holds the grid parameters and its rows.
		Map map = (Map) MeasureSchemeUtils.getExportTemplate(getSession(),property);

		if (map != null) {
			// Column definitions come from the stored grid parameters.
			Map params = (Map) map.get("params");
			// Without both column lists the sheet has no titles and no rows.
			if (params != null && params.get("colModel") != null && params.get("colNames") != null) {

				List colModel = (List) params.get("colModel");
				List colNames = (List) params.get("colNames");
				List codes = new ArrayList();
				// colModel and colNames are read at the same positions.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					// A column counts as visible when hidden is missing or false.
					if (model != null && (model.get("hidden") == null || !((Boolean) model.get("hidden")))) {
						titles.add(colNames.get(i));
						codes.add(model.get("name"));
					}
				}

				// Each row is a map keyed by column name.
				Collection rows = (Collection) map.get("rows");
				if (rows != null) {
					for (Iterator it = rows.iterator(); it.hasNext();) {
						Map row = (Map) it.next();

						List r = new ArrayList();
						// Cells follow the visible column order.
						for (int i = 0; i < codes.size(); i++) {
							Object value = row.get(codes.get(i));
							if (value != null && value instanceof String) {
								String v = (String) value;
								// 去掉 span 标签，保留标签内文字与其后的内容
								if (v.startsWith("<span")) {
									// Any failure leaves the value unchanged.
									try {
										// Example: "<span class='x'>12</span>万" becomes "12  万".
										String v1 = v.substring(v.indexOf(">") + 1, v.indexOf("</span>"));
										// The text after "</span>" is kept, joined by two spaces.
										String v2 = v.substring(v.indexOf("</span>") + 7);
										value = v1 + "  " + v2;
									} catch (Exception e) {

									}

								}
							}
							r.add(value);
						}
						detailList.add(r);
					}
				}
			}
		}
		// The visible titles become the title array.
		String[] ss = new String[titles.size()];
		totalDataList.add(titles.toArray(ss));
		totalDataList.addAll(detailList);

		// Width settings go to the first two columns, with 3 columns and 2 rows frozen.
		Map setting = new HashMap();
		Map widths = new HashMap();

		// With titles present, the first is 20 wide and the second 25.
		if (titles != null && !titles.isEmpty()) {
			widths.put(titles.get(0), 20);
			widths.put(titles.get(1), 25);
		}
		setting.put("widths", widths);
		setting.put("horizontalFreeze", 3);
		setting.put("verticalFreeze", 2);

		totalDataList.add(setting);
		return totalDataList;
	}

	/**
	 * 资金筹措导出
	 */

	public List findFinancingDatas(MeasureSchemeVO vo, String property, String name) throws BfpException {
		// 初始化表头
		List<String> title = (List) MeasureSchemeUtils.getExportTemplate(getSession(),property + "Title");
		// 初始化数据内编码
		List code = (List) MeasureSchemeUtils.getExportTemplate(getSession(),property + "Code");
		// 初始化数据
		JSONArray rows = (JSONArray) MeasureSchemeUtils.getExportTemplate(getSession(),property + "Rows");
		// Builds one financing sheet from session entries named property + "Title", "Code" and
		// "Rows", with the caption "资金筹措~" + name.
		List totalDataList = new ArrayList();// 最终集合
		// The name parameter becomes part of the caption, e.g. "资金筹措~开发".
		totalDataList.add("资金筹措~" + name);
		String[] titles = title == null ? new String[0] : title.toArray(new String[0]);
		totalDataList.add(titles);
		List detailList = new ArrayList();// 单条List
		if (title == null || title.isEmpty() || rows == null || rows.isEmpty() || code == null || code.isEmpty()) {
			totalDataList.add(detailList);
		} else {
			for (int i = 0; i < rows.size(); i++) {
				detailList = new ArrayList();// 单条List
				Map m = (Map) rows.get(i);

				for (Iterator it = code.iterator(); it.hasNext();) {
					String cd = (String) it.next();

					detailList.add(m.get(cd) == null ? "" : m.get(cd));
				}
				totalDataList.add(detailList);
			}
		}

		// Every financing sheet except the plan gets width and freeze settings.
		if (!"financingPlan".equals(property)) {
			Map setting = new HashMap();
			Map widths = new HashMap();
			widths.put("编码", 8);
			widths.put("名称", 20);
			setting.put("widths", widths);
			setting.put("horizontalFreeze", 3);
			totalDataList.add(setting);
		}
		return totalDataList;

	}

	/**
	 * 测算结果信息导出
	 */
	public List findCalculationResultDatas(MeasureSchemeVO vo) throws BfpException {
		// Builds the measure result sheet with number, name, value and remark per stored result
		// row.
		List totalDataList = new ArrayList();// 最终集合

		totalDataList.add("测算结果信息");
		String[] titles = new String[0];
		List detailList = new ArrayList();// 单条List
		// The rows come from the session entry "measureSchemeCalculationResult".
		JSONArray rows = (JSONArray) MeasureSchemeUtils.getExportTemplate(getSession(),"measureSchemeCalculationResult");
		// No rows gives empty titles and an empty row.
		if (rows == null || rows.isEmpty()) {
			totalDataList.add(titles);
			totalDataList.add(detailList);
		} else {
			// Four titles matching the four cells below.
			titles = new String[] { "序号", "指标名称", "指标值", "备注" };
			totalDataList.add(titles);
			for (int i = 0; i < rows.size(); i++) {
				detailList = new ArrayList();// 单条List
				Map map = (Map) rows.get(i);
				// Missing fields are written as empty text.
				detailList.add(map.get("ind") == null ? "" : map.get("ind"));
				detailList.add(map.get("targetName") == null ? "" : map.get("targetName"));
				detailList.add(map.get("targetValue") == null ? "" : map.get("targetValue"));
				detailList.add(map.get("remark") == null ? "" : map.get("remark"));
				totalDataList.add(detailList);
			}
		}
		return totalDataList;
	}
}
