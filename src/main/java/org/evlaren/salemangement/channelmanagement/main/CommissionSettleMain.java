/*
 * Runs the commission settlement voucher: it creates, edits and shows a settlement header whose
 * detail lines each link a subscription to a reported-customer charge and that charge's commission
 * rule. Lines come either from contracts the user picks (createLinesByContract) or from a full
 * refresh by project, supplier and settle date (changeVoucherInfo). Both paths go through
 * createCommissionSettleLineVO, which loads the related records and then calls
 * initCommissionSettleLineInfo. That method fills the display values in addInfo, evaluates the
 * rule formula and may set the line amount. getTableMUIItem adds grid columns whose codes must
 * match those addInfo keys.
 */
package org.evlaren.salemangement.channelmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.salemangement.channelmanagement.vo.CommissionSettleLineVO;
import org.evlaren.salemangement.channelmanagement.vo.CommissionSettleVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerChargeVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerVO;
import org.evlaren.salemangement.constant.chargeNodeCon;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.utils.Page;

public class CommissionSettleMain extends PHdVoucherMain implements
		ICommissionSettleMain {

	/**
	 * Built on the first call to getQueryMain and reused after that.
	 */
	private IBfpQueryMain queryMain = null;

	public IBfpQueryMain getQueryMain() {
		if (queryMain == null) {
			// Before each query it forces project permission on and user and common permission
			// off, then runs the normal query.
			queryMain = new BfpQueryMain() {
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					mQueryData.getMQueryScheme().setValue("projectPermission",
							true);
					mQueryData.getMQueryScheme().setValue("userPermission",
							false);
					mQueryData.getMQueryScheme().setValue("commonPermission",
							false);
					return super.getQueryDataList(mQueryData);
				}
			};
		}
		return queryMain;
	}

	/**
	 * 获取模型中从表属性OQLID
	 * 
	 * @return 从表属性OQLID
	 */
	public String getDetailProperty() {
		// Must stay equal to the property name that getTableMUIItem checks before adding the extra
		// columns.
		return "commissionSettleLine";
	}

	/**
	 * 获取分录
	 */
	public String getEditDetailProperty() {
		return getDetailProperty();
	}

	public void execAction(MAction mAction) throws BfpException {
		super.execAction(mAction);
	}

	public String getExecActionResult(MAction mAction) {
		return super.getExecActionResult(mAction);
	}

	public void create() throws BfpException {
		super.create();
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Settle and voucher dates default to now. The project is cleared, so the user must pick
		// one, and setQeruySchemeParam refuses the contract lookup until a project is set. The
		// creator is the login user and the gestor is that user's staff record.
		CommissionSettleVO valueObject = (CommissionSettleVO) super.createNewValueObject();
		valueObject.setSettleDate(new java.sql.Date(System.currentTimeMillis()));
		valueObject.setProject(null);
		valueObject.setCreator(getUser());
		valueObject.setGestor(getUser().getStaff());
		valueObject.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		return valueObject;
	}

	public void modify() throws BfpException {
		// After the base load, each line is enriched again so the computed grid columns are
		// filled. Then supplier name and settle date are enrolled with component status.
		super.modify();
		CommissionSettleVO vo = (CommissionSettleVO) getValueObject();
		Collection lines = vo.getCommissionSettleLine();
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			CommissionSettleLineVO line = (CommissionSettleLineVO) it.next();
			initCommissionSettleLineInfo(vo, line);
		}
		enrollComponentStatus("model.oprValueObject.supplier.name", true, true);
		enrollComponentStatus("model.oprValueObject.settleDate", true, true);
	}

	public void showInformation() throws BfpException {
		// Same line enrichment as modify, but without the component status changes.
		super.showInformation();
		CommissionSettleVO vo = (CommissionSettleVO) getValueObject();
		Collection lines = vo.getCommissionSettleLine();
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			CommissionSettleLineVO line = (CommissionSettleLineVO) it.next();
			initCommissionSettleLineInfo(vo,line);
		}
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		CommissionSettleVO vo = (CommissionSettleVO) getValueObject();
		String component = getParameter("component");
		//如果是单据明细查询（业务对象字段组件）
		if (component != null && component.equals("saleContract")) {
			if (vo.getProject() == null)
				throw new BfpException("请先选择项目,请核实!");
			String where = "";

			String supplier = "";
			// A missing supplier or project is put into the filter as an empty string.
			supplier = vo.getSupplier()==null?"":vo.getSupplier().getOid();
			String project = vo.getProject()==null?"":vo.getProject().getOid();
			// Keeps subscriptions in status 2 or 3 whose sale opportunity's filing id is a
			// reported customer of this supplier and project. The subscription's own project must
			// match too, and its saleVoucherType must be above 1.
			String customWhere = "and SubscribeVVO.status in (2,3) and SubscribeVVO.saleOpporunity.filingId in "
					+ "(select ReportCustomerVO.oid from ReportCustomerVO ReportCustomerVO where ReportCustomerVO.supplier.oid='"
					+ supplier + "' and ReportCustomerVO.project.oid='" + project + "')";
			customWhere += "and SubscribeVVO.project.oid='"+project+"' ";
			customWhere += " and SubscribeVVO.saleVoucherType > "+1;
			//过滤规则：供应商在报备客户中存在，项目一致，已认购状态
			getBfpActivityContext().put("promptParamCustomWhere",
					customWhere + where);
		}
		// Runs for every component, after any extra filter has been put in the activity context.
		super.setQeruySchemeParam();
	}

	public void createLinesByContract() throws BfpException {
		// Parses the posted model first, so the value object holds the user's current edits before
		// lines are added.
		setUiEvent(true);
		this.parseModeal();
		String oid=this.getParameter("oids");
		
		CommissionSettleVO vo=(CommissionSettleVO)this.getValueObject();
		Collection lines=vo.getCommissionSettleLine();
		// A voucher without a line set gets an empty HashSet here, so new lines have somewhere to
		// go.
		if(lines==null){
			lines=new HashSet();
			vo.setCommissionSettleLine(lines);
		}
		
		//从合同中抓取数据
		String[] oids=oid.split(",");
		for (String id  : oids) {
				CommissionSettleLineVO line=findLineBySaleVoucher(lines, id);
				if(line!=null){//如果已存在，更新行状态
					line.setOprStatus((short) 2);
					continue;
				}
				
				SubscribeVVO sale=(SubscribeVVO)findByPrimaryKey("SubscribeVVO", id);
				// Finds the reported-customer charge with the same room and sale opportunity as
				// the subscription; only the first row's oid is used.
				List lists= findBySQLMap(" select c.foid c from TREPORTCUSTOMERCHARGE c where c.froom='"+sale.getRoom().getOid()+"' and c.fsaleOpporunity='"+sale.getSaleOpporunity().getOid()+"'");
				String c=null;
				if(lists.size()>0){
					Map item=(Map)lists.get(0);
					c=(String)item.get("c");
				}
				// Without a matching charge the request stops with an error.
				if(c==null)
					throw new BfpException("所选合同没有对应的报备客户费用,请核实!");
				line=createCommissionSettleLineVO(id, c,vo);
				// The index is the 1-based position at insertion: with 3 lines already present,
				// the new line gets 4.
				line.setIndex(lines.size()+1);
				lines.add(line);
		}
		
		this.addInitData("returnValue", true);
	}
	
	
	@SuppressWarnings("unchecked")
	public void changeVoucherInfo() throws BfpException {
		this.setUiEvent(true);
		//按项目，供应商，结算日期来刷新分录
		String lastSettleDate="";

		CommissionSettleVO vo =  (CommissionSettleVO)this.getValueObject();
		// These values are put straight into SQL text, so single quotes are doubled first.
		String project = sqlEscape(getParameter("project"));
		String supplier = sqlEscape(getParameter("supplier"));
		String settleDate = sqlEscape(getParameter("settleDate"));
		
		//取该供应商在该项目下已审核结算单的结算日期
		List lists= findBySQLMap("select CONVERT(varchar(100), fsettleDate, 23) settleDate from TCommissionSettle where fsupplier='"+supplier+"' and fproject='"+project+"' and fstatus=3 order by fsettleDate desc");
		if(lists.size()>0){
			Map item=(Map)lists.get(0);
			lastSettleDate=(String)item.get("settleDate");
		}
		
		Collection lines=vo.getCommissionSettleLine();
		if(lines==null){
			lines=new HashSet();
			vo.setCommissionSettleLine(lines);
		}
		
		// Every existing line is dropped, edited ones included; the lines are rebuilt from scratch
		// below.
		lines.clear();

		//按报备客户费用关联销售订单抓取数据
		lists= findBySQLMap(" select s.foid s,c.foid c from TREPORTCUSTOMERCHARGE c LEFT JOIN TSUBSCRIBEV s on (s.froom=c.froom and s.fsaleOpporunity=c.fsaleOpporunity and s.fstatus in (2,3)) where c.fproject='"
				+project+"' and c.fsupplier='"+supplier+"' and s.fvoucherDate<='"+settleDate+"' "
				+"and ((c.FCHARGENODE in (1,2) and(s.fchargeSettingOid is null or (select count(foid) from tSaleTransaction where froom=s.froom and foldsaleOpporunity=s.fsaleOpporunity and fstatus=3 and fchargeSettingOid is null )>0)) "
				+"or (c.FCHARGENODE in (3,4,5) and (s.fchargeSettingOid is null or (select count(foid) from TSALEFINANCECOLLECTMAKE where froom=s.froom and fsaleOpporunity=s.fsaleOpporunity and fstatus=3 and fchargeSettingOid is null )>0))"
				+")");

		Iterator rit = lists.iterator();
		while (rit.hasNext()) {
			Map item = (Map) rit.next();
			String s = (String) item.get("s");
			String c = (String) item.get("c");
			CommissionSettleLineVO line=this.createCommissionSettleLineVO(s, c, vo);
			//金额为零的行不加入
			if (line.getAmount() != null && line.getAmount().compareTo(BigDecimal.ZERO) != 0) {
				line.setIndex(lines.size()+1);
				lines.add(line);
			}
		}
		// Sends the latest audited settle date back to the page.
		this.addInitData("returnValue", lastSettleDate );
	}

	//按销售订单OID查找已有分录行
	private CommissionSettleLineVO findLineBySaleVoucher(Collection lines, String saleOid) {
		// Linear scan that skips null lines and lines without a sale voucher, and returns the
		// first match.
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			CommissionSettleLineVO line = (CommissionSettleLineVO) it.next();
			if (line != null && line.getSaleVoucher() != null
					&& saleOid.equals(line.getSaleVoucher().getOid())) {
				return line;
			}
		}
		return null;
	}

	//转义SQL字符串中的单引号
	private String sqlEscape(String value) {
		// For example, a'b becomes a''b; null is passed through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 根据销售订单与结佣规则初始化结算明细行的附加信息与金额
	 * @param vo
	 * @param line
	 * @throws BfpException
	 */
	public void initCommissionSettleLineInfo(CommissionSettleVO vo,CommissionSettleLineVO line) throws BfpException {
		//判断是否存在回收款
		SubscribeVVO sale=line.getSaleVoucher();

		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		//源单据定义
		serviceParamList.add(new ServiceParam(sale, BfpValueObject.class));
		//币种定义
		serviceParamList.add(new ServiceParam(null,MoneyNameVO.class));
		// Asks the control service for the subscription's payment info with no currency given. Its
		// surplusAmount becomes the subscription's backAmount, which the payedAmount column shows.
		Map temp = (Map) InvokeCtrlService("getVoucherPaymentAmountInfo", serviceParamList);
		BigDecimal b =  (BigDecimal) temp.get("surplusAmount");
		line.getSaleVoucher().setBackAmount(b);
		
		// Sums the amounts of other lines (this line's oid is excluded) in settlements with status
		// 2 or 3 for the same room and sale opportunity, up to this voucher's settle date. The
		// result is one row holding one column.
		List list= findBySQL("select sum(l.famount) from TCommissionSettleLine l left join TCommissionSettle p on p.foid=l.fparent LEFT JOIN TSUBSCRIBEV sub on sub.foid=l.fsaleVoucher where p.fstatus in (2,3) and sub.froom='"+line.getSaleVoucher().getRoom().getOid()+"' and sub.fsaleOpporunity='"+line.getSaleVoucher().getSaleOpporunity().getOid()+"' and l.foid<>'"+line.getOid()+"' and p.fsettleDate<='"+vo.getSettleDate()+"'");
		list =(List)list.get(0);
		//累计已结算金额
		BigDecimal settledAmount = (BigDecimal)(list.get(0)==null?BigDecimal.ZERO:list.get(0));
		line.setAddInfo("settledAmount",settledAmount);
		line.setAddInfo("node", chargeNodeCon.getName(line.getChargeNode()));
		line.setAddInfo("relu","结佣规则");
		// The codes and property paths pair up by position; for example, "contract" reads
		// saleVoucher.voucherID. A path that cannot be read leaves null.
		String[] codes={"agent","customer","relu","node","contract","signDate","amount","payedAmount","calValueAmount","settledAmount"};
		String[] propertys={"reportCustomer.agent.name","reportCustomer.name","addInfo.relu","addInfo.node","saleVoucher.voucherID","saleVoucher.voucherDate","saleVoucher.agreementAmount",
				"saleVoucher.backAmount","addInfo.calValueAmount","addInfo.settledAmount"};
		for(int i=0;i<codes.length;i++){
			line.setAddInfo(codes[i],this.getProperty(propertys[i], line));
		}
		//回填规则，计算金额
		String calculFormula = line.getRelu().getValueFormula();

		BigDecimal o=null;
		try{
			ExpressionDomain engine=(ExpressionDomain)BeanFactoryUtil._singleton().getBean("expressionDomain");
			engine.setLoginNo(this.getLoginNo());
			// Variables the formula can use. customerVO is null when the subscription has no sale
			// opportunity.
			Map param=CollectionUtils.map().put("roomVO", sale.getRoom()).put("subscribeVVO", sale).
			put("customerVO", sale.getSaleOpporunity()==null?null:sale.getSaleOpporunity().getCustomer()).put("saleOpporunityVO", sale.getSaleOpporunity()
			).put("commissionSettleVO",vo).get();
			o=(BigDecimal)engine.calExpression(calculFormula, param);
		}catch(Exception e){
			// A failed formula is an error only when the voucher status is 1 and the line was not
			// imported; otherwise the estimate falls back to zero.
			if(vo.getOprStatus()==1 && !"true".equals(line.getAddInfo("导入")))
				throw new BfpException("结佣规则计算失败,请核实!"+e.getMessage());
			o=BigDecimal.ZERO;
		}
		// Shown rounded half-up to two places, so 1234.565 displays as 1234.57.
		line.setAddInfo("calValueAmount", o.setScale(2, BigDecimal.ROUND_HALF_UP));

		//新增且非导入的行才重算金额
		if(vo.getOprStatus()==1 && !"true".equals(line.getAddInfo("导入"))){
			// Uses the unrounded estimate. For example, an estimate of 5000 with 2000 already
			// settled gives an amount of 3000. Lines in other states keep their stored amount.
			line.setAmount(o.subtract(settledAmount));
		}
	}
	/**
	 * 根据销售订单与报备客户费用创建结算明细行
	 * @param s 销售订单OID
	 * @param c 报备客户费用OID
	 * @param vo
	 * @throws BfpException
	 */
	public CommissionSettleLineVO createCommissionSettleLineVO(String s,String c,CommissionSettleVO vo) throws BfpException {
		SubscribeVVO sale=(SubscribeVVO)findByPrimaryKey("SubscribeVVO", s);
		ReportCustomerChargeVO charge=(ReportCustomerChargeVO)findByPrimaryKey("ReportCustomerChargeVO", c);
		
		CommissionSettleLineVO line=(CommissionSettleLineVO)createNewDetailValueObject();
		//关联订单
		line.setSaleVoucher(sale);
		//关联报备客户
		ReportCustomerVO rc=(ReportCustomerVO)findByPrimaryKey("ReportCustomerVO", sale.getSaleOpporunity().getFilingId());
		line.setReportCustomer(rc);

		//关联结佣规则
		line.setRelu(charge.getRelu());
		line.setChargeNode(charge.getChargeNode());
		// Runs last because it reads the sale voucher, rule and charge node set above.
		this.initCommissionSettleLineInfo(vo,line);
		return line;
	}

	/**
	 * Walks a dotted path one segment at a time through OGNL, e.g. reportCustomer.agent.name. Any
	 * exception returns null; an OgnlException is also printed when the object reached so far is
	 * not null.
	 */
	protected Object getProperty(String srcProperty,Object srcVO){
		Object srcp=null;
		String[] srcPropertys=srcProperty.split("\\.");
		try{
			for(String srcstr:srcPropertys){
				srcVO=Ognl.getValue(srcstr, srcVO);
			}
			srcp=srcVO;
		}catch(OgnlException e){
			if(srcVO!=null)
				System.out.println(this.getClass().getName()+"中getProperty方法出现异常-->"+srcVO.getClass().getName()+"--"+srcProperty);
		}catch(Throwable e){
		}
		return srcp;	
	}

	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
		return super.getJqGridJsonData(params,dataList, page, property, mActivity);
	}

	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem mui= super.getTableMUIItem(property);

		if(mui==null)return mui;
		try {
			// Cloned before columns are added, so the item returned by the base class is not
			// changed; if cloning fails, the original item is used.
			mui=(MUIItem)mui.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		//修改明细
		if("commissionSettleLine".equals(property)){
			// The codes must match the addInfo keys set in initCommissionSettleLineInfo; the
			// labels pair with them by position.
			String[] codes={"agent","customer","relu","node","contract","signDate","amount","payedAmount","calValueAmount","settledAmount"};
			String[] names={"经纪人","客户","结佣规则","结佣节点","合同","签署日期","协议总额","回款总额","预估佣金","累计已结金额"};

			MSubClassItem tableItem=(MSubClassItem)mui;
			Collection childs= tableItem.getMSubPropertyItemList();
			org.evlaren.metadata.ui.core.MSubPropertyItem item=null;
			// Column order starts at 5, so agent is 5 and settledAmount is 14.
			int no=5;
			for(int i=0;i<codes.length;i++){
				// The contract column is 150 wide and the others 80; every added column is
				// read-only.
				item=Jacksons.toObj("{name:'addInfo."+codes[i]+"',label:'"+names[i]+"',width:"+("contract".equals(codes[i])?"150":"80")+",tableSeqNo:"+(no++)+",readOnly:true,"+
						"mproperty:{oid:'"+names[i]+"',code:'addInfo."+codes[i]+"', mdataType:{mprimitiveTypeCon:2}}}",MSubPropertyItem.class);
				// This matches amount, payedAmount, calValueAmount and settledAmount, which are
				// right-aligned and given the numeric type codes.
				if(codes[i].contains("mount")){
					item.setAlign("right");
					item.setDataType((short)5);
					item.getMProperty().getMDataType().setMPrimitiveTypeCon((short)7);
				}
				childs.add(item);
			}
		}
		return mui;
	}

	//导入相关
	/**
	 * 获得导出模板文件名称实现
	 * @throws BfpException
	 */
	public void exportTemplateFile() throws BfpException {
		//获取页面导入状态
		String srcGrid = getParameter("grid");
		
		
		// The line grid gets its own template file name; other grids use the base template.
		if ("row".equals(srcGrid)) {	//如果是分录行
			addInitData("exportFilePath", "CommissionSettleLineTemplate.xls");
		} else						//否则
			super.exportTemplateFile();
	}

	public void handleGetImportDataMap(Map dataMap) throws BfpException {
		super.handleGetImportDataMap(dataMap);
	}
	
	public void importDataFromExcel() {
		// The base import fills the lines first; each line is then flagged and enriched. A failure
		// is printed and the loop goes on with the next line.
		super.importDataFromExcel();

		
		//初始化数据
		CommissionSettleVO vo = (CommissionSettleVO) getValueObject();
		Collection lines = vo.getCommissionSettleLine();

		Iterator it = lines.iterator();
		while (it.hasNext()) {
			CommissionSettleLineVO line = (CommissionSettleLineVO) it.next();
			try {
				//数据库没有对应的字段,先写入addInfo
				line.setAddInfo("导入", "true");
				initCommissionSettleLineInfo(vo,line);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
	

	}
}
