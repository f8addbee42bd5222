package org.evlaren.messagecenter.engine.webservice.domain;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;
import org.evlaren.salemangement.resourcemanage.domain.AreaCompensationDomain;

public class RIMCustomerDomain extends RIMSaleDomain {

	// 按所选优惠计算房间折扣金额、折扣率、折后总价与单价，以及首付一至九成对应的贷款与首付金额
	public Map calRoomDisount(Map params) throws BfpException {
		Map result = new HashMap();
		String room = (String) params.get("room");
		String customer = (String) params.get("customer");
		List discountLists = (List) params.get("discountLists");
		AreaCompensationDomain areaCompensationDomain = (AreaCompensationDomain) getDomain("areaCompensation");
		RoomVO r = (RoomVO) findByPrimaryKey("RoomVO", room);
		String paymentId = (String) params.get("payment");
		PaymentModeVO paymentMode = (PaymentModeVO) findByPrimaryKey("PaymentModeVO", paymentId);
		SubscribeVVO subVO = new SubscribeVVO();
		subVO.setPaymentMode(paymentMode);
		subVO.setRoom(r);
		subVO.setProject(r.getProject());
		subVO.setCompany(r.getCompany());

		if (customer.startsWith("BFP")) {
			SaleOpporunityVO saleOpporunityVO = (SaleOpporunityVO) findByPrimaryKey("SaleOpporunityVO", customer);
			subVO.setSaleOpporunity(saleOpporunityVO);
		} else {
			List saleOpporunitys = getBfpDao().findByHQL(" from SaleOpporunityVO SaleOpporunityVO where SaleOpporunityVO.yunkeId='" + customer.replace("'", "''") + "'");
			if (saleOpporunitys.size() > 0)
				subVO.setSaleOpporunity((SaleOpporunityVO) saleOpporunitys.get(0));
		}

		// 拼接优惠oids
		String discountOids = CollectionUtils.toString(discountLists, "id");
		// 将优惠带进来
		this.intoDiscountByOids(subVO, discountOids);
		subVO = areaCompensationDomain.calcDiscountRelativeValue(subVO, r);
		result.put("discount", subVO.getDiscountAmount());
		result.put("discountRate", (subVO.getQuotedAmount() != null && subVO.getQuotedAmount().compareTo(BigDecimal.ZERO) != 0 ? subVO.getAgreementAmount().multiply(new BigDecimal(100)).divide(subVO.getQuotedAmount(), 2, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO));
		result.put("saleRoomAmount", subVO.getAgreementAmount());
		result.put("salePrice", subVO.getAgreementAmount().divide(subVO.getBuildArea(), 2, BigDecimal.ROUND_HALF_UP));
		BigDecimal saleRoomAmount = subVO.getAgreementAmount();

		List firstPays = new ArrayList();
		for (int i = 1; i <= 9; i++) {
			Map item = new HashMap();
			item.put("name", "首付" + i + "成");
			BigDecimal l = new BigDecimal(100 - i * 10);
			// 贷款金额按万元取整
			int loanAmount = saleRoomAmount.multiply(l).divide(new BigDecimal(1000000), 0, BigDecimal.ROUND_HALF_UP).intValue() * 10000;
			item.put("loanAmount", loanAmount);
			item.put("firstAmount", saleRoomAmount.subtract(new BigDecimal(loanAmount)));
			firstPays.add(item);
		}
		result.put("firstPays", firstPays);
		return result;
	}

	public Map getRoomLoanPayPlan(Map cond) throws BfpException {
		try {
			String room = (String) cond.get("room");
			String customer = (String) cond.get("customer");
			String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			if (room != null && customer != null) {
				getBfpDao().executeBySQL("INSERT INTO TCustomerLoanCalHistory ([fsaleOpporunity], [fRoom], [fcreateTime]) VALUES (?, ?, ?);", new Object[] { customer, room, createTime });
			}
		} catch (Exception e) {
			System.out.println("客户置业计划记录");
		}

		Map m = new HashMap();
		List lists = new ArrayList();
		String[] cnts = new String[] { "一", "二", "三", "四", "五", "六", "七", "八", "九", "十" };
		List childs = new ArrayList();
		Map item = new HashMap();
		item.put("title", "基本信息");
		String[] names = new String[] { "客户名称", "房屋", "面积", "单价", "总价", "付款方式", "折扣金额", "折后单价", "折后总价" };
		String[] codes = new String[] { "customerName", "roomName", "area", "price", "amount", "paymentModeName", "discountAmount", "salePrice", "saleAmount" };

		for (int k = 0; k < names.length; k++) {
			Map kk = new HashMap();
			kk.put("key", names[k]);
			if (codes[k].toLowerCase().contains("price") || codes[k].toLowerCase().contains("amount")) {
				kk.put("val", NumberUtils.formatSymbols((cond.get(codes[k])).toString()));
			} else {
				kk.put("val", cond.get(codes[k]));
			}
			childs.add(kk);
		}
		item.put("childs", childs);
		lists.add(item);
		List payments = (List) cond.get("payments");

		// 商业+公积金
		String[] names1 = new String[] { "首付金额", "贷款金额", "商贷金额", "商贷利率", "公积金金额", "公积金利率", "贷款年限" };
		String[] codes1 = new String[] { "firstAmount", "sdktotal+gdktotal", "sdktotal", "sdknl", "gdktotal", "gdknl", "dkn" };
		// 商业
		String[] names2 = new String[] { "首付金额", "商贷金额", "商贷利率", "贷款年限" };
		String[] codes2 = new String[] { "firstAmount", "sdktotal", "sdknl", "dkn" };
		// 公积金
		String[] names3 = new String[] { "首付金额", "公积金金额", "公积金利率", "贷款年限" };
		String[] codes3 = new String[] { "firstAmount", "gdktotal", "gdknl", "dkn" };

		String[] bjns = new String[] { "本息金额", "利息金额", "月供金额", "每月递减" };
		String[] bjcs = new String[] { "bxtotal*10000", "bxlxtotal*10000", "first.ze", "first.ce" };
		String[] types = new String[] { "等额本息", "等额本金" };
		String[] typecs = new String[] { "bx", "bj" };
		for (int i = 0; i < payments.size(); i++) {
			childs = new ArrayList();
			item = new HashMap();
			item.put("title", "付款方式" + cnts[i]);
			Map params = (Map) payments.get(i);
			Integer dkn = (Integer) params.get("dkn"); // 贷款年限
			BigDecimal sdktotal = new BigDecimal(params.get("sdktotal").toString()).divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP); // 商贷金额(元)
			BigDecimal sdknl = new BigDecimal(params.get("sdknl").toString()).divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP); // 商贷年率(%)
			BigDecimal gdktotal = new BigDecimal(params.get("gdktotal").toString()).divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP); // 公积金金额(元)
			BigDecimal gdknl = new BigDecimal(params.get("gdknl").toString()).divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP); // 公积金年率(%)
			String lilvfs = params.get("lilvfs") + ""; // 是否有利率浮动值
			Map ps = new HashMap();
			ps.put("dkn", dkn);
			ps.put("sdktotal", sdktotal);
			ps.put("sdknl", sdknl);
			ps.put("gdktotal", gdktotal);
			ps.put("gdknl", gdknl);
			if ("1".equals(lilvfs)) {
				ps.put("lilvfs", "1");
			} else {
				ps.put("lilvfs", "");
			}
			ps.put("zlilv", sdknl);
			String res = HttpUtils.sendPostForm("https://wolong.zhuge.com/Calculator/Calculator/dkCalculator", ps, null);
			System.out.println(Jacksons.toJson(ps) + "\n" + res);
			Map data = (Map) Jacksons.toMap(res).get("data");
			if (sdktotal.compareTo(BigDecimal.ZERO) > 0) {
				// 有商贷 和 公积金
				if (gdktotal.compareTo(BigDecimal.ZERO) > 0) {
					for (int k = 0; k < names1.length; k++) {
						Map kk = new HashMap();
						kk.put("key", names1[k]);
						if (k < 2) {
							kk.put("val", "<font color='#0093FA'>" + NumberUtils.formatSymbols(getProperty(codes1[k], params).toString()) + "</font>元");
						} else {
							kk.put("val", NumberUtils.formatSymbols(getProperty(codes1[k], params).toString()) + ("dkn".equals(codes1[k]) ? "年" : (codes1[k].contains("nl") ? "%" : "元")));
						}
						childs.add(kk);
					}

				} else { // 只有商贷
					for (int k = 0; k < names2.length; k++) {
						Map kk = new HashMap();
						kk.put("key", names2[k]);
						if (k < 2) {
							kk.put("val", "<font color='#0093FA'>" + NumberUtils.formatSymbols(getProperty(codes2[k], params).toString()) + "</font>元");
						} else {
							kk.put("val", NumberUtils.formatSymbols(getProperty(codes2[k], params).toString()) + ("dkn".equals(codes2[k]) ? "年" : (codes2[k].contains("nl") ? "%" : "元")));
						}
						childs.add(kk);
					}
				}
			} else {
				if (gdktotal.compareTo(BigDecimal.ZERO) > 0) {
					// 只有公积金
					for (int k = 0; k < names3.length; k++) {
						Map kk = new HashMap();
						kk.put("key", names3[k]);
						if (k < 2) {
							kk.put("val", "<font color='#0093FA'>" + NumberUtils.formatSymbols(getProperty(codes3[k], params).toString()) + "</font>元");
						} else {
							kk.put("val", NumberUtils.formatSymbols(getProperty(codes3[k], params).toString()) + ("dkn".equals(codes3[k]) ? "年" : "元"));
						}
						childs.add(kk);
					}
				}
			}
			Map kk = new HashMap();
			kk.put("key", "还款方式");
			kk.put("val", "<font color='#0093FA'>等额本息   VS  等额本金</font>");
			childs.add(kk);
			Map bx = (Map) data.get("bx");
			Map bj = (Map) data.get("bj");
			for (int k = 0; k < bjcs.length; k++) {
				kk = new HashMap();
				kk.put("key", bjns[k]);
				if (k == 2) {
					kk.put("val", "<font  color='#0093FA'>" + NumberUtils.formatSymbols(getProperty(bjcs[k], bx).toString()) + "</font>元    VS  " + "<font color='#0093FA'>" + NumberUtils.formatSymbols(getProperty(bjcs[k], bj).toString()) + "</font>元");
				} else {
					kk.put("val", NumberUtils.formatSymbols(getProperty(bjcs[k], bx)) + "元   VS  " + NumberUtils.formatSymbols(getProperty(bjcs[k], bj)) + "元");
				}
				childs.add(kk);
			}

			item.put("childs", childs);
			lists.add(item);
		}
		m.put("lists", lists);
		return m;
	}

	/**
	 * 将所选优惠加入认购单的优惠明细
	 * 
	 * @param vo
	 * @param oids
	 *            ,隔开
	 * @throws BfpException
	 */
	public void intoDiscountByOids(SubscribeVVO vo, String oids) throws BfpException {
		String hql = "from DiscountManagerVO vo where vo.oid in " + StringUtils.commaStrToSqlInValue(oids == null ? null : oids.replace("'", "''"));
		List<DiscountManagerVO> list = this.getBfpDao().findByHQL(hql);
		if (list == null || list.isEmpty()) {
			return;
		}
		List lines = new ArrayList();
		// 计算行标
		int index = 1;
		Collection<AddDiscountLineVO> coll = vo.getAddDiscountLine();
		if (coll != null && !coll.isEmpty()) {
			for (AddDiscountLineVO line : coll) {
				if (line.getOprStatus() != 3) {
					index++;
				}
			}
		}
		ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
		engine.setLoginNo(this.getLoginNo());
		for (DiscountManagerVO dis : list) {
			AddDiscountLineVO line = new AddDiscountLineVO();
			line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
			line.setIndex(index++);
			line.setCreateTime(new Timestamp(System.currentTimeMillis()));
			line.setOprStatus((short) 1);
			line.setStatus((short) 3);
			line.setDiscountName(dis);
			line.setDiscountValue(dis.getDiscountValue());
			line.setDiscountMethod(dis.getDiscountMethod());
			line.setCalculFormula(dis.getCalculFormulaStr());
			line.setDiscountRemark(dis.getRemark());
			line.setParent(vo);
			lines.add(line);
		}
		if (vo.getAddDiscountLine() != null) {
			vo.getAddDiscountLine().addAll(lines);
		} else {
			vo.setAddDiscountLine(lines);
		}
	}

	// 初始化子组织机构
	public void initChildOrgUnits(Map org) throws BfpException {
		String struId = (String) org.get("struId");
		List childs = this.getBfpDao().findBySQL("select fname name,ftype type,FSTRUID struId from TORGUNIT where LEN(FSTRUID)=" + (struId.length() + 4) + " and FSTRUID like '" + struId.replace("'", "''") + "%' and ftype!=3 " + "and(fcompanyOid='_DefaultCompanyOId' or fcompanyOid in (select fcompanyOid from TProject where fyunkeId is not null))", true);
		if (childs != null && childs.size() > 0) {
			Iterator it = childs.iterator();
			while (it.hasNext()) {
				Map item = (Map) it.next();
				this.initChildOrgUnits(item);
			}
			org.put("childs", childs);
		}
	}
}
