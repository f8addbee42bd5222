package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IPDataVO;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.salemangement.constant.dataAccuracyCon;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;
import org.evlaren.web.taglib.data.Node;

/**
 * @description 认购单
 */
@SuppressWarnings("serial")
public class A_SubscribeVMain extends PHdVoucherMain implements IA_SubscribeVMain {
	/** 初始化表头字段 */
	@Override
	public void initialData() throws BfpException {

		// 产权人
		if ("propertyOwnerLine".equals(getParameter("property"))) {
			// 获取Class对象
			MClass mClass1 = getMClass("PropertyOwnerLine");
			// 按字段名初始化数据
			initialData(mClass1, new String[] { "certificateType" });
		}

		super.initialData();

		// 去除掉手工折
		@SuppressWarnings("unchecked")
		List name = (List) findValue("model.discountMethod");
		// Drops the sixth discount method, the manual discount, from the choices; this relies on
		// the list order.
		if (name != null && !name.isEmpty() && name.size() >= 6) {
			name.remove(5);
			addInitData("discountMethod", name);
		}

		filtPayMnetMode();
	}

	/** 过滤交款方式 */
	public void filtPayMnetMode() throws BfpException {
		IPDataVO vo = (IPDataVO) getValueObject();
		if (vo == null || vo.getProject() == null) {
			return;
		}
		// 交款方式
		@SuppressWarnings("unchecked")
		List list = (List) findValue("model.paymentMode");
		if (list != null) {
			// The list is cleared in place so the model keeps the same reference; a fresh list is
			// created and registered only when none exists yet.
			list.clear();
		} else {
			list = new ArrayList();
			addInitData("paymentMode", list);
		}
		// Without a company, only the default company's payment modes are offered.
		String compOid = vo.getCompany() != null ? vo.getCompany().getOid() : "_DefaultCompanyOId";
		String projectOid = vo.getProject().getOid();
		// 单引号转义，防止SQL注入
		StringBuffer sbsql = new StringBuffer();
		// The SQL is built by string concatenation, with single quotes doubled inside the company
		// and project oids; rows from the default company are always included.
		sbsql.append("select foid oid,Fname name from  TpaymentMode   where  fstatus =3 and fenable=1 and fcompanyOid in('_DefaultCompanyOId','")
				.append(compOid == null ? null : compOid.replace("'", "''")).append("') and  fproject='")
				.append(projectOid == null ? null : projectOid.replace("'", "''")).append("'");
		List sideClass = (List) InvokeCtrlService("findBySQL", sbsql.toString(), String.class);
		sideClass = CollectionUtils.backListbyCode(sideClass, new String[] { "oid", "name" });
		List bagList = new ArrayList();
		if (sideClass != null && !sideClass.isEmpty()) {
			for (int i = 0; i < sideClass.size(); i++) {
				Map map = (Map) sideClass.get(i);
				String oidk = (String) map.get("oid");
				String namek = (String) map.get("name");
				Node node = new Node();
				node.setKey(oidk);
				node.setValue(namek);
				bagList.add(node);
			}
			list.addAll(bagList);
		}
	}

	// 初始化项目级别数据
	@Override
	protected void initProjectData() throws BfpException {
		super.initProjectData();
		// The payment modes depend on the project, so they are refreshed whenever the project data
		// is reloaded.
		filtPayMnetMode();
	}

	/** 重新计算折扣及相关金额 */
	public Map calcDiscountRelativeValue(String calcType, BigDecimal tmpDiscount, SubscribeVVO cmpVO) throws BfpException {
		SubscribeVVO vo = cmpVO;
		if (vo == null) {
			vo = (SubscribeVVO) getValueObject();
		}
		if (vo.getRoom() == null) {
			return null;
		}
		
		// 是否签约后销售单号
		if (vo.getSaleVoucherType() == 3 && "A_SubscribeV".equals(vo.getSrcMClassOid())) {
			// 根据源单的应办日期判断是否按时签约
			SubscribeVVO sub = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", vo.getSrcVoucherOid());
			if (sub != null && vo.getShouldHandleDate() != null) {
				// Signing is on time when the source voucher's due date is not before this
				// voucher's date; the null check covers this voucher's date, not the source's.
				vo.setSignOnTime(sub.getShouldHandleDate().getTime() >= vo.getVoucherDate().getTime());
			}
		}

		Map map = new HashMap();
		BigDecimal rSideAmount = BigDecimal.ZERO;
		// 销售参数设置
		ProjectSaleParameterVO paraSet = getProjectSaleParameter(vo);
		rSideAmount = vo.getRoomSideAmount();
		if ("1".equals(calcType) || "2".equals(calcType)) { // 自动计算

			Collection coll = vo.getAddDiscountLine();
			// 折扣，公式总和
			int index = 1;
			BigDecimal discountAmount = BigDecimal.ZERO;
			if (coll != null && !coll.isEmpty()) {
				for (Iterator it = coll.iterator(); it.hasNext();) {
					AddDiscountLineVO line = (AddDiscountLineVO) it.next();
					// Lines with oprStatus 3 are treated as deleted, so they neither advance the
					// index nor add to the discount.
					if (line.getOprStatus() == 3) {
						continue;
					}
					// index counts live lines starting at 1, so a new manual line created below
					// gets the next position after them.
					index++;
					// 手工折不计入
					if (6 == line.getDiscountMethod()) {
						continue;
					}
					discountAmount = discountAmount.add(line.getDiscountAmount());
				}
			}
			/**
			 * 手工折
			 */
			AddDiscountLineVO curVO = null;
			if ("1".equals(calcType)) {
				curVO = (AddDiscountLineVO) CollectionUtils.fetchFirst(coll, "'手工计算(补充协议总价)'.equals(discountRemark)");
			} else {
				curVO = (AddDiscountLineVO) CollectionUtils.fetchFirst(coll, "'手工计算'.equals(discountRemark)");
			}

			BigDecimal sdiscoutAmount = curVO == null ? BigDecimal.ZERO : curVO.getDiscountAmount();
			//手工折不需要
			sdiscoutAmount = BigDecimal.ZERO;

			// 手工折（补充协议部分、房款部分）
			BigDecimal sideDis = BigDecimal.ZERO, sumDis = BigDecimal.ZERO;

			// The zero check on rSideAmount decides the branch: zero means the side agreement is
			// not separated. sideDis then equals minus the side agreement amount, and only sumDis
			// carries the manual difference.
			if (BigDecimal.ZERO.compareTo(rSideAmount) == 0) {// 是否分离补充协议
				sideDis = NumberUtils.sub(rSideAmount, vo.getSideAgreementAmount());

				sumDis = NumberUtils.sub(vo.getQuotedAmount(), vo.getSaleRoomAmount());//含补充协议
				sumDis = sumDis.subtract(discountAmount);
			} else {
				if ("1".equals(calcType)) { 
					AddDiscountLineVO curVO2 = (AddDiscountLineVO) CollectionUtils.fetchFirst(coll, "'手工计算'.equals(discountRemark)");
					sideDis = NumberUtils.sub(rSideAmount, vo.getSideAgreementAmount().add(discountAmount).add(
							curVO2 == null ? BigDecimal.ZERO : curVO2.getDiscountAmount()));
				} else {
					// 原定总价-房款金额-补充协议-须计折金额-手工折
					// 手工折
					AddDiscountLineVO curVO1 = (AddDiscountLineVO) CollectionUtils.fetchFirst(coll, "'手工计算(补充协议总价)'.equals(discountRemark)");
					sumDis = NumberUtils.sub(vo.getQuotedAmount(), vo.getSaleRoomAmount().add(vo.getSideAgreementAmount()).add(discountAmount).add(
							curVO1 == null ? BigDecimal.ZERO : curVO1.getDiscountAmount()));
				}
			}
			if (curVO != null) {
				curVO.getDiscountAmount();
				curVO.setDiscountAmount("1".equals(calcType) ? sideDis : sumDis);
				curVO.setCalculFormula("1".equals(calcType) ? sideDis.toString() : sumDis.toString());
			} else {
				// 新建一个Line
				AddDiscountLineVO line = (AddDiscountLineVO) createNewDetailValueObject(getMClass(new AddDiscountLineVO()
						.getMClassCode()));
				// The manual line is created with the fixed remark that fetchFirst looks for, so
				// later calls update it in place instead of adding a duplicate.
				line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				line.setIndex(index++);
				line.setCreateTime(new Timestamp(System.currentTimeMillis()));
				line.setOprStatus((short) 1);
				line.setStatus((short) 3);
				line.setDiscountName(null);
				line.setDiscountMethod((short) 1);
				line.setDiscountAmount("1".equals(calcType) ? sideDis : sumDis);
				line.setCalculFormula("1".equals(calcType) ? sideDis.toString() : sumDis.toString());
				// The discount method is set to 6 last, which overrides the 1 set above; method 6
				// is what marks the line as manual elsewhere in this method.
				line.setDiscountMethod((short) 6);
				line.setDiscountRemark("1".equals(calcType) ? "手工计算(补充协议总价)" : "手工计算");

				if (vo.getAddDiscountLine() != null) {
					vo.getAddDiscountLine().add(line);
				} else {
					Set set = new LinkedHashSet();
					set.add(line);
					vo.setAddDiscountLine(set);
				}
			}
		}
		
		// 是否分离补充协议
		if (paraSet.isEnableSidePrice()) {
			// 房款金额为空或小于总价减补充协议金额时，取总价减补充协议金额
			if ((vo.getRoomAmount() == null) || (vo.getRoomAmount().compareTo(vo.getQuotedAmount().subtract(vo.getRoomSideAmount())) < 0)) {
				vo.setRoomAmount(vo.getQuotedAmount().subtract(vo.getRoomSideAmount()));
			}
		} else { // 不分离补充协议 --> 房款金额 = 总价
			if ((vo.getRoomAmount() == null) || (vo.getRoomAmount().compareTo(vo.getQuotedAmount()) < 0)) {
				vo.setRoomAmount(vo.getQuotedAmount());
			}
		}

		// 只从房款金额中减去累计减免金额
		vo.setSaleRoomAmount(vo.getRoomAmount());
		// 补充协议金额
		vo.setSideAgreementAmount(rSideAmount);
		// 累计应缴金额
		BigDecimal sumAmount = vo.getSaleRoomAmount().add(vo.getSideAgreementAmount());

		// 需对折扣规则进行排序
		List<AddDiscountLineVO> coll = null;
		if (vo.getAddDiscountLine() != null) {
			coll = new ArrayList(vo.getAddDiscountLine());
		} else {
			coll = new ArrayList();
		}
		// Lines are walked in ascending index, so each line's running total includes every earlier
		// line, and a baseRow lookup can only see totals already computed.
		CollectionUtils.sort2(coll, "index", false);
		// 重新计算，这里要判断oprStatus不为delete的则，计算公式进行计算
		// 并赋固定值
		BigDecimal sum = BigDecimal.ZERO;
		if (coll != null && !coll.isEmpty()) {
			// 初始化一个表达式执行引擎
			ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
			engine.setLoginNo(getLoginNo());

			String discountInfo = "";
			for (AddDiscountLineVO line : coll) {
				if (line.getOprStatus() == 3) {
					continue;
				}
				String calcul = line.getCalculFormula();
				String baseRow = line.getBaseRow();
				// 取出相关Line
				AddDiscountLineVO baseRowLine = (AddDiscountLineVO) CollectionUtils.fetchFirst(coll, "oprStatus!=3&&index=="
						+ baseRow);
				if (baseRowLine != null) {
					// Restarts the room amount from the total payable minus the cumulative
					// discount of the referenced line, so this line discounts on top of that base.
					vo.setSaleRoomAmount(sumAmount.subtract(baseRowLine.getDiscountAmountSum()));
				} else if (baseRowLine == null && "0".equals(baseRow)) {
					vo.setSaleRoomAmount(sumAmount);
				}

				if (StringUtils.isEmpty(calcul) && 6 != line.getDiscountMethod()) {
					continue;
				}
				// 计算出字段放入相应位置
				Map param = CollectionUtils.map().put("subscribeVVO", vo).
						put("saleOpporunityVO", vo.getSaleOpporunity()).
						put("customerVO", vo.getSaleOpporunity() != null ? vo.getSaleOpporunity().getCustomer() : null).
						put("roomVO", vo.getRoom()).get();
				Object obj = null;
				// Manual-discount lines (method 6) skip the engine; their formula must be a plain
				// number string, or new BigDecimal throws NumberFormatException.
				if (6 == line.getDiscountMethod()) {
					obj = new BigDecimal(line.getCalculFormula());
				} else {
					// 进行expressionDomain执行
					try {
						// Any engine failure aborts the whole recalculation with a BfpException
						// naming the discount; the zero assigned before the throw is never used.
						obj = engine.calExpression(calcul, param);
					} catch (Exception e) {
						e.printStackTrace();
						obj = BigDecimal.ZERO;
						throw new BfpException(line.getDiscountName() + "折扣表达式存在问题,请核实!");
					}
				}
				// A non-numeric result leaves the line's amount, running sum and rate untouched,
				// but the line still counts toward discountInfo using its previous amount.
				if (obj instanceof Number) {
					BigDecimal discountAmount = new BigDecimal(obj.toString());
					sum = sum.add(discountAmount);
					// 累折扣
					line.setDiscountAmount(discountAmount);
					line.setDiscountAmountSum(sum);
					// 设置折率
					BigDecimal rate = NumberUtils.mul(NumberUtils
							.div(NumberUtils.sub(vo.getQuotedAmount(), sum), vo.getQuotedAmount()),
							new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
					line.setDiscountRate(rate);
					
					// Discount amount type 2 and the "手工计算" remark go only to the room amount;
					// type 3 and the supplementary-total remark go only to the side agreement.
					if (line.getDiscountName() != null && line.getDiscountName().getDiscountAmountType() == 2  //讲折至房款
							|| "手工计算".equals(line.getDiscountRemark())) {
						vo.setSaleRoomAmount(vo.getSaleRoomAmount().subtract(discountAmount));

					} else if (line.getDiscountName() != null && line.getDiscountName().getDiscountAmountType() == 3 //讲折至补充协议
							|| "手工计算(补充协议总价)".equals(line.getDiscountRemark())) {
						vo.setSideAgreementAmount(vo.getSideAgreementAmount().subtract(discountAmount));
					} else {

						if (!"手工计算(补充协议总价)".equals(line.getDiscountRemark())) {
							// When the side agreement is separated and still positive, the
							// discount is taken from it first; any overflow is carried into the
							// room amount. For example, side 5000 with discount 8000 gives side 0
							// and room minus 3000.
							if (BigDecimal.ZERO.compareTo(rSideAmount) != 0
									&& vo.getSideAgreementAmount().compareTo(BigDecimal.ZERO) > 0) {
								BigDecimal subAmount = vo.getSideAgreementAmount().subtract(discountAmount);
								if(subAmount.compareTo(BigDecimal.ZERO) < 0){
									vo.setSideAgreementAmount(BigDecimal.ZERO);
									vo.setSaleRoomAmount(vo.getSaleRoomAmount().add(subAmount));
								}else{
									vo.setSideAgreementAmount(subAmount);
								}
							} else {
								// With no separated side agreement, the room amount is rebuilt
								// from the running sum, so earlier per-line subtractions are
								// replaced rather than added to.
								vo.setSaleRoomAmount(sumAmount.subtract(sum));
							}
						} else if (BigDecimal.ZERO.compareTo(rSideAmount) != 0) {
							//包含补充协议的总价
							if (BigDecimal.ZERO.compareTo(rSideAmount) != 0
									&& vo.getSideAgreementAmount().compareTo(BigDecimal.ZERO) > 0) {
								BigDecimal subAmount = vo.getSideAgreementAmount().subtract(discountAmount);
								if(subAmount.compareTo(BigDecimal.ZERO) < 0){
									vo.setSideAgreementAmount(BigDecimal.ZERO);
									vo.setSaleRoomAmount(vo.getSaleRoomAmount().add(subAmount));
								}else{
									vo.setSideAgreementAmount(subAmount);
								}
							} else {
								vo.setSaleRoomAmount(sumAmount.subtract(sum));
							}
						} else {
							vo.setSideAgreementAmount(vo.getSideAgreementAmount().subtract(discountAmount));
						}
					}
				}
				DiscountManagerVO disM = line.getDiscountName();
				if (disM != null) {
					String discountName = disM.getDiscountName();
					discountInfo += discountName + "(" + line.getDiscountAmount().setScale(2, BigDecimal.ROUND_HALF_UP)
							+ ")+";
				} else {
					if (6 == line.getDiscountMethod()) {
						discountInfo += line.getDiscountRemark() + "("
								+ line.getDiscountAmount().setScale(2, BigDecimal.ROUND_HALF_UP) + ")+";
					}
				}
			}
			// 去掉最后一个"+"
			if (!StringUtils.isEmpty(discountInfo)) {
				// The trailing "+" is dropped and the total appended. For example,
				// "A(100.00)+B(50.00)+" becomes "A(100.00)+B(50.00)=150.00".
				discountInfo = discountInfo.substring(0, discountInfo.length() - 1);
				discountInfo += "=" + sum.setScale(2, BigDecimal.ROUND_HALF_UP);
				vo.setDiscountInfo(discountInfo);
				vo.setDiscountAmount(sum);
			} else {
				vo.setDiscountInfo(null);
				vo.setDiscount(new BigDecimal(100));
				vo.setDiscountAmount(BigDecimal.ZERO);
			}

		} else {
			vo.setSaleRoomAmount(vo.getRoomAmount());
			vo.setSideAgreementAmount(rSideAmount);
			vo.setDiscountInfo(null);
			vo.setDiscount(new BigDecimal(100));
			vo.setDiscountAmount(BigDecimal.ZERO);
		}
		// The collection is replaced by an ordered copy, so the sort by index survives; any
		// earlier collection instance the caller held is no longer attached.
		vo.setAddDiscountLine(new LinkedHashSet(coll));

		// 对计算出的值按精度取舍
		ProjectSaleParameterVO companySale = null;
		if (vo.getCompany() != null) {
			companySale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
		}
		// 金额精确度
		int amountPrecis = dataAccuracyCon.getValueByKey(companySale.getAmountPrecision());
		// 单价精确度
		int unitPrecis = dataAccuracyCon.getValueByKey(companySale.getUnitPricePrecision());
		BigDecimal buildArea = vo.getBuildArea(), innerArea = vo.getInnerArea();
		// A zero area is replaced by 1 so the unit-price division cannot fail; the unit price then
		// equals the amount.
		if (buildArea.compareTo(BigDecimal.ZERO) == 0) {
			buildArea = new BigDecimal(1);
		}
		if (innerArea.compareTo(BigDecimal.ZERO) == 0) {
			innerArea = new BigDecimal(1);
		}
		// 集团金额进位类型
		ProjectSaleParameterVO groupSale = SaleManagementUtils
				.getParameterSetting("_DefaultCompanyOId", null);

		// The rounding mode comes from the group-level setting, while the precision comes from the
		// company setting.
		short amountroundingType = groupSale.getAmountroundingType();
		if (amountroundingType == 2) { // 截断法
			vo.setSaleRoomAmount(vo.getSaleRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_DOWN)); // 房款金额
			vo.setSideAgreementAmount(vo.getSideAgreementAmount().setScale(amountPrecis, BigDecimal.ROUND_DOWN)); // 补充协议金额
		} else if (amountroundingType == 3) { // 进位法
			vo.setSaleRoomAmount(vo.getSaleRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_UP)); // 房款金额
			vo.setSideAgreementAmount(vo.getSideAgreementAmount().setScale(amountPrecis, BigDecimal.ROUND_UP)); // 补充协议金额
		} else { // 四舍五入
			vo.setSaleRoomAmount(vo.getSaleRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP)); // 房款金额
			vo.setSideAgreementAmount(vo.getSideAgreementAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP)); // 补充协议金额
		}

		// 房款金额对应
		vo.setSaleBuildPrice(vo.getSaleRoomAmount().divide(buildArea, 2, BigDecimal.ROUND_HALF_UP));
		vo.setSaleInnerPrice(vo.getSaleRoomAmount().divide(innerArea, 2, BigDecimal.ROUND_HALF_UP));
		// 补充协议金额对应
		vo.setSideBuildPrice(vo.getSideAgreementAmount().divide(buildArea, 2, BigDecimal.ROUND_HALF_UP));
		vo.setSideInnerPrice(vo.getSideAgreementAmount().divide(innerArea, 2, BigDecimal.ROUND_HALF_UP));

		if (vo.getRoom().getPriceType() == 1) {
			// 将补充协议均摊到建面
			vo.setSideAgreementBuildPrice(NumberUtils.div(vo.getSideAgreementAmount(), buildArea, 2));
		} else {
			// 将补充协议均摊到套内
			vo.setSideAgreementInnerPrice(NumberUtils.div(vo.getSideAgreementAmount(), innerArea, 2));
		}

		map.put("saleRoomAmount", vo.getSaleRoomAmount());
		map.put("sideAgreementAmount", vo.getSideAgreementAmount());
		map.put("discountInfo", vo.getDiscountInfo());

		// 计算补充协议税金
		if (paraSet.isEnableSidePrice() && (vo.getSideAgreementTax().compareTo(BigDecimal.ZERO) != 0)) {
			BigDecimal taxRate = NumberUtils.div(vo.getSideAgreementTax(), new BigDecimal("100")).setScale(2,
					BigDecimal.ROUND_HALF_UP);
			// 补充协议税金
			BigDecimal sideAgreementTaxAmount = NumberUtils.div(vo.getSideAgreementAmount().multiply(taxRate), BigDecimal.ONE.add(taxRate), 2);
			vo.setSideAgreementTaxAmount(sideAgreementTaxAmount);
		}

		// 计算增值税税金
		if (vo.getTaxRate().compareTo(BigDecimal.ZERO) != 0) {
			BigDecimal taxRate = NumberUtils.div(vo.getTaxRate(), new BigDecimal("100")).setScale(2,
					BigDecimal.ROUND_HALF_UP);
			// 房款税金
			BigDecimal taxAmount = NumberUtils.div(vo.getSaleRoomAmount().multiply(taxRate), BigDecimal.ONE.add(taxRate), 2);
			vo.setTaxAmount(taxAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
		}

		// The discount rate is the payable total as a percent of the quoted amount. For example,
		// 95000 of 100000 gives 95.00. A zero quoted amount fails inside NumberUtils.div.
		BigDecimal disRate = NumberUtils.mul(
				NumberUtils.div(vo.getSaleRoomAmount().add(vo.getSideAgreementAmount()), vo.getQuotedAmount()),
				new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
		vo.setDiscount(disRate);
		map.put("discount", disRate);
		return map;
	}

	public void calcAttachingRoomAmount() throws BfpException {
		
	}

	@Override
	public void createDetail() throws BfpException {

		// Adjusting a sales line from the title list needs a selected header voucher, which is
		// registered as the operating object before the detail is created.
		if ("subscribeSalesLine".equals(getParameter("property"))
				&& "titleList".equals(getParameter("openType"))) {
			// 表头
			SubscribeVVO vo = (SubscribeVVO) getCurrentValueObject();
			if (vo == null) {
				throw new BfpException("请先选中要调整的销售单再进行调整,请核实!");
			}
			// 注册ValueObject
			enrollOprValueObject(vo);
			addInitData("oprValueObject", vo);
		} else if (getParameter("property").equals("propertyOwnerLine")) {
		}
		super.createDetail();
	}

	

}
