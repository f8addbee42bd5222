package org.evlaren.investmentmanagement.investmentanalyze.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.investmentmanagement.constant.CycleTypeCon;
import org.evlaren.investmentmanagement.constant.IncomeTaxPreTypeCon;
import org.evlaren.investmentmanagement.constant.LandAcquisitionMethodCon;
import org.evlaren.investmentmanagement.constant.VatCaculateMethodCon;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicLandAddedTaxParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicLandAddedTaxPreParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductSchemeVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class MeasureSchemeMain extends HdVoucherMain implements IMeasureSchemeMain {

    public List findBasicParaDatas(MeasureSchemeVO vo) throws BfpException{

		// Each row below adds exactly six entries in this column order: number, category, name,
		// value, unit and remark. An empty string keeps a column's slot when it has no content.
		String[] titles = {"序号", "参数分类","参数名称", "参数值", "单位","说明"};

		// The result's shape is positional: element 0 is the section caption, element 1 is the
		// String[] header, and every later element is one row whose entries line up with the
		// header columns. The other find* methods keep the same layout.
		List totalDataList = new ArrayList();
		totalDataList.add("基本情况信息");
		totalDataList.add(titles);

		// Only the first row of each group fills the category column. Later rows in the group put
		// "" there, so the category appears once per group.
		List detailList = new ArrayList();
		detailList.add("1");
		detailList.add("土地假设参数");
		detailList.add("土地获取方法");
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
		detailList.add(MeasureSchemeUtils.getInstance().cycle(vo));
		// The unit shown for the cycle comes from the scheme's cycle unit. Row 6 uses the same
		// lookup, so the period length and the start period always show the same unit.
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
		// Boolean parameters are rendered as "是"/"否" rather than true/false.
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
		detailList.add(MeasureSchemeUtils.getInstance().whetherAddedTaxPrepay(vo)?"是":"否");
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
		detailList.add(MeasureSchemeUtils.getInstance().whetherAddedTaxPrepay(vo)?"是":"否");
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

		List totalDataList = new ArrayList();
		totalDataList.add("土增税参数信息");

		// This stays an empty array unless bracket rows exist, so an empty section still has a
		// header element at index 1.
		String[] titles = new String[] {};

		List detailList = new ArrayList();
		if (vo.getBasicLandAddedTaxPara()!=null
				&& !vo.getBasicLandAddedTaxPara().isEmpty()) {

			titles = new String[]{"级数","增值率", "税率", "速算扣除系数"};
			totalDataList.add(titles);

			// A copy is sorted so the VO's own collection keeps its original order.
			List<BasicLandAddedTaxParaVO> list = new ArrayList(vo.getBasicLandAddedTaxPara());
			// Rows are output in ascending "index" order, which fills the 级数 column.
			CollectionUtils.sort(list, "index");
			    for (BasicLandAddedTaxParaVO basicLandAddedTaxPara : list) {
					// Null entries and entries whose oprStatus is 3 are left out. The header has
					// already been added, so a list with only such entries yields a header with no
					// rows.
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
		
		List totalDataList = new ArrayList();
		totalDataList.add("土增税预缴参数信息");

		// The handling here follows findBasicLandAddedTaxParaDatas: an empty header unless there
		// is data, and one empty row when there is none.
		String[] titles = new String[] {};

		List detailList = new ArrayList();
		if (vo.getBasicLandAddedTaxPrePara()!=null
				&& !vo.getBasicLandAddedTaxPrePara().isEmpty()) {

			titles = new String[]{"序号","产品类型","预缴比例"};
			totalDataList.add(titles);
			// The copy is sorted by index so the VO's collection is not reordered.
			List<BasicLandAddedTaxPreParaVO> list = new ArrayList(vo.getBasicLandAddedTaxPrePara());
			CollectionUtils.sort(list, "index");

			for (BasicLandAddedTaxPreParaVO BasicLandAddedTaxPrePara : list) {
				if (BasicLandAddedTaxPrePara != null
						&& BasicLandAddedTaxPrePara.getOprStatus()
								!= 3) {
					detailList = new ArrayList();
					detailList.add(BasicLandAddedTaxPrePara.getIndex());
					// A missing product type is shown as an empty cell instead of being
					// dereferenced.
					detailList.add(BasicLandAddedTaxPrePara
							.getProductType()==null?"":BasicLandAddedTaxPrePara
									.getProductType().getName());
					detailList.add(BasicLandAddedTaxPrePara
							.getPrepayRatio());
					
					totalDataList.add(detailList);
				}
			}	
		} else {
			// Empty input still yields caption, header and one row, so the positional layout
			// holds.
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
		
		List totalDataList = new ArrayList();
		totalDataList.add("产品规划信息");

		String[] titles = new String[] {};

		List detailList = new ArrayList();
		if (vo.getProductScheme()!=null
				&& !vo.getProductScheme().isEmpty()) {

			titles = new String[]{"序号","地上","产品类型","产品名称","备注"};
			totalDataList.add(titles);
			// The list is copied first, so both sorts change only this local list.
			List<ProductSchemeVO> list = new ArrayList(vo.getProductScheme());
			CollectionUtils.sort(list, "index");
			// This second sort decides the final order, which is by oprStatus. Index order from
			// the previous sort survives only among rows with equal oprStatus, and only if this
			// sort keeps ties in their existing order.
			CollectionUtils.sort(list, "oprStatus");

			for (ProductSchemeVO ProductScheme : list) {
				// Entries with oprStatus 3 are excluded from output even though they took part in
				// the sort.
				if (ProductScheme != null
						&& ProductScheme.getOprStatus()
								!= 3) {
					detailList = new ArrayList();
					detailList.add(ProductScheme.getIndex());
					// The overground flag is shown as "是"/"否".
					detailList.add(ProductScheme
							.isOverground()?"是":"否");
					// A null product type gives an empty cell.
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
			// Empty input gives caption, an empty header and one empty row, matching the other
			// sections.
			totalDataList.add(titles);
			totalDataList.add(detailList);
		}
		return totalDataList;
	}

	/**
	 * Turns a name of the form "stage_TYPE" (TYPE being ZT, XS or ZC) into display text.
	 */
	public String getDynamicNameStr(String dynamicName) {
		// Null or empty input returns "" without splitting.
		String DynamicNameStr = "";
		String[] str;
		if (!StringUtils.isEmpty(dynamicName)) {
			str = dynamicName.split("_");

			// The name must contain "_": with no underscore, split returns one element and str[1]
			// throws ArrayIndexOutOfBoundsException. Stage "0" means the whole project, unstaged,
			// so it only has the XS and ZC forms; "0_ZT" yields "".
			if (str[0].equals("0")) {
				if (str[1].equals("XS")) {
					DynamicNameStr = "整体销售";
				} else if (str[1].equals("ZC")) {
					DynamicNameStr = "整体自持";
				}
			} else {
				// Any other stage number is shown as a prefix. For example, "2_XS" becomes "2期销售"
				// and "3_ZT" becomes "3期整体". An unrecognised type suffix leaves the result "".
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
    
}
