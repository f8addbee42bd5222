/*
 * Lists reported customers with their contract, collection and commission figures (the class
 * comment calls it the broker case query). getTableTitle appends eleven display columns to the
 * parent's titles. getJqGridJsonData runs initCommissionPayInfo on each row before the parent
 * turns the rows into grid JSON. That method fills the row's addInfo map from three SQL queries.
 * It then copies chosen values under short keys by resolving dotted paths with getProperty.
 */
package org.evlaren.salemangement.channelmanagement.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.core.exception.BfpException;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerChargeVO;
import org.evlaren.salemangement.constant.chargeNodeCon;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * 经纪人 个案查询
 * 
 */
public class ReportCustomerChargeMain extends PGeneralVoucherMain implements
		IReportCustomerChargeMain {
	public ReportCustomerChargeMain() {
		super();
	}
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}
	

	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List titles = super.getTableTitle(queryScheme);

		// codes and propertys are paired by position. The last column's name is the expression
		// "addInfo.settleAmount-addInfo.PaydAmount", the unpaid part of the settled commission.
		String[] codes = new String[] { "经纪人", "客户", "佣金规则", "结佣节点", "合同",
				"签署日期", "协议总价", "回款总额", "佣金结算金额", "佣金已付金额", "佣金未付金额" };
		String[] propertys = new String[] { "reportCustomer.agent.name",
				"reportCustomer.name", "addInfo.relu", "addInfo.node",
				"addInfo.voucherID", "addInfo.voucherDate",
				"addInfo.agreementAmount", "addInfo.backAmount",
				"addInfo.settleAmount", "addInfo.PaydAmount",
				"addInfo.settleAmount-addInfo.PaydAmount"
		};
		for (int i = 0; i < propertys.length; i++) {
			TableTitle tt = new TableTitle();
			tt.setDisplay(codes[i]);
			tt.setName(propertys[i]);
			tt.setAlign("right");
			tt.setWidth(i > 3 ? 90 : 0);// 设置合同编号  前面的列宽自适应
			// Matches the last five columns, from the agreement amount onward, which get
			// two-decimal grouping.
			if(propertys[i].contains("Amount"))tt.setFormat("#,##0.00");
			titles.add(tt);

		}

		return titles;
	}
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
			Page page) throws BfpException {
		// Each row gets its figures added here; a null list goes straight to the parent.
		if(dataList != null){
			for(Iterator it = dataList.iterator();it.hasNext();){
				ReportCustomerChargeVO vo = (ReportCustomerChargeVO)it.next();
				initCommissionPayInfo(vo);
			}
		}
		return super.getJqGridJsonData(params, dataList, page);
	}
	/**
	 * 获取佣金 回款 付款信息
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	public void initCommissionPayInfo(ReportCustomerChargeVO vo)
			throws BfpException {
		// Takes one sale voucher for the row's room and sale opportunity, limited to voucher types
		// 2 and 3 and ordered descending so type 3 wins. It returns the voucher ID, the date as
		// yyyy-mm-dd (CONVERT style 23) and the sum of four price columns as agreementAmount.
		// backAmount is the total surplus amount of collection lines of types 5, 6 and 7 whose
		// money name has one of the configured expense properties.
		List lists = findBySQLMap("select top 1 fvoucherId voucherID,CONVERT(varchar(100), fvoucherDate, 23) voucherDate,"
				+ "(fsaleRoomAmount+FFITMENTTOTALPRICE+FATTACHEDAMOUNT+FSIDEAGREEMENTAMOUNT) agreementAmount,"
				+ "(select sum(fsurplusAmount) from TSALEFINANCECOLLECTMAKELINE_VIEW l LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fparent LEFT JOIN TMONEYNAME mn on "
				+ "mn.foid=l.fmoneyName "
				+ "where p.FROOM=TSUBSCRIBEV.FROOM and p.FSALEOPPORUNITY=TSUBSCRIBEV.FSALEOPPORUNITY "
				+ "and p.FCOLLECTTYPE in (5,6,7) and mn.finExpenseProperty in ("
				+ InExpensePropertyCon.getSaleRoomBackAmountType()
				+ ")) backAmount "
				+ "from TSUBSCRIBEV where FROOM='"
				+ vo.getRoom().getOid()
				+ "' and FSALEOPPORUNITY='"
				+ vo.getSaleOpporunity().getOid()
				+ "'"
				+ " and fsaleVoucherType in (2,3) order by fsaleVoucherType desc");
		// When no voucher matches, addInfo gets none of these keys.
		if (lists.size() > 0) {
			Map item = (Map) lists.get(0);
			vo.getAddInfo().putAll(item);
		}
		
		//佣金结算金额
		List list = findBySQL("select sum(l.famount) from TCommissionSettleLine l left join TCommissionSettle p on p.foid=l.fparent left join TSUBSCRIBEV s on s.foid=l.fsaleVoucher where p.fstatus in (2,3) and s.froom='"
				+ vo.getRoom().getOid()
				+ "' and s.fsaleOpporunity='"
				+ vo.getSaleOpporunity().getOid() + "'");
		// findBySQL gives a list of rows, each a list; the sum sits in row 0, column 0. SUM over
		// no lines yields null, which becomes zero.
		list = (List) list.get(0);
		BigDecimal settleAmount = (BigDecimal) (list.get(0) == null ? BigDecimal.ZERO
				: list.get(0));
		vo.setAddInfo("settleAmount", settleAmount);

		// 佣金已付金额
		list = findBySQL("select sum(l.famount) from TCommissionPayLine l left join TCommissionPay p on p.foid=l.fparent left join TSUBSCRIBEV s on s.foid=l.fsaleVoucher where p.fstatus in (2,3) and s.froom='"
				+ vo.getRoom().getOid()
				+ "' and s.fsaleOpporunity='"
				+ vo.getSaleOpporunity().getOid() + "'");
		list = (List) list.get(0);
		BigDecimal PaydAmount = (BigDecimal) (list.get(0) == null ? BigDecimal.ZERO
				: list.get(0));
		vo.setAddInfo("PaydAmount", PaydAmount);
		// The node code is turned into its display name; "relu" always gets the same fixed label.
		vo.setAddInfo("node", chargeNodeCon.getName(vo.getChargeNode()));
		vo.setAddInfo("relu", "结佣规则");
		String[] codes = new String[] { "agent", "customer", "relu", "node",
				"contract", "signDate", "amount", "payedAmount",
				"settleAmount", "PaydAmount"
		};
		String[] propertys = new String[] { "agent",
				"saleOpporunity.customer.name", "relu", "addInfo.node",
				"addInfo.voucherID", "addInfo.voucherDate",
				"addInfo.agreementAmount", "addInfo.backAmount",
				"addInfo.settleAmount", "addInfo.PaydAmount"
		};
		// Each path is resolved against the row and stored under the paired key. For example,
		// "addInfo.backAmount" is stored as "payedAmount" and "addInfo.agreementAmount" as
		// "amount". A path that fails to resolve stores null.
		for (int i = 0; i < codes.length; i++) {
			vo.setAddInfo(codes[i], getProperty(propertys[i], vo));
		}
	}

	/**
	 * Splits the path on dots and evaluates each segment with OGNL against the previous result. So
	 * "saleOpporunity.customer.name" does three lookups. An OgnlException prints the class and
	 * path and returns null; any other Throwable returns null silently.
	 */
	protected Object getProperty(String srcProperty, Object srcVO) {
		Object srcp = null;
		String[] srcPropertys = srcProperty.split("\\.");
		try {
			try {
				for (String part : srcPropertys) {
					srcVO = Ognl.getValue(part, srcVO);
				}
				srcp = srcVO;
			} catch (OgnlException e) {
				if (srcVO != null)
					System.out.println(this.getClass().getName()
							+ "中getProperty方法出现异常-->"
							+ srcVO.getClass().getName() + "--" + srcProperty);
			}
		} catch (Throwable e) {
			
		}
		return srcp;
	}
}
