package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * Voucher controller for subscription/sale documents: builds print data, saves temporary and
 * discount edits, and re-pushes a voucher to external channels.
 */
public class A_SubscribeVMain extends PHdVoucherMain implements IA_SubscribeVMain{

	/** 
	 * 根据出款类型获得变化的计划金额信息
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void initSaleVoucherPayInfo(SubscribeVVO vo) throws BfpException{
		List _serviceParamList=new ArrayList();
		//先获取已收金额
		_serviceParamList.add(new ServiceParam(vo,BfpValueObject.class));
		_serviceParamList.add(new ServiceParam(null,MoneyNameVO.class));
		Map temp = (Map)InvokeCtrlService("getVoucherPaymentAmountInfo",_serviceParamList);
		// Later steps read keys from this result, surplusAmount in particular, so this call must
		// run before them.
		vo.getAddInfo().putAll(temp);
		//支付类型设置
		intoSubscribevLineByVO(vo,(short) 0);
		//获取计划金额应收比例
		_serviceParamList = new ArrayList();
		_serviceParamList.add(new ServiceParam(vo,BfpValueObject.class));
		_serviceParamList.add(new ServiceParam(vo.getPaymentMode(),PaymentModeVO.class));
		Map map = (Map)InvokeCtrlService("calculPaymentLineRate",_serviceParamList);		
		Collection payPlans = vo.getSubscribeVLine();
		// Voucher type 1 skips the rate lookup, so its lines keep whatever rate they already had.
		// A line whose oid is not in the map gets a null rate.
		if(payPlans!=null && vo.getSaleVoucherType()!=1){
			SubscribeVLineVO line=null;
			for(Iterator it=payPlans.iterator();it.hasNext();){
				line=(SubscribeVLineVO) it.next();
				line.setRate((BigDecimal)map.get(line.getOid()));
			}
		}
		List lists=null;
		// Joins the loan collection dates into one comma-separated string. Stuff(...,1,1,'')
		// strips the leading comma, giving for example "2023-01-05,2023-02-05". Only documents
		// with status 2 or 3 for the same room and sale opportunity are counted.
		lists=findBySQLMap("select stuff((SELECT ','+CONVERT(varchar(100), l.fcollectionDate, 23) loanDate"
			+" FROM TSALEFINANCECOLLECTMAKELINE l"
			+" LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fParent"
			+" LEFT JOIN TMONEYNAME m ON m.foid=l.fmoneyName"
			+" where p.fstatus in(2,3) and p.froom='"+escapeLiteral(vo.getRoom().getOid())+"' and p.fsaleOpporunity='"+escapeLiteral(vo.getSaleOpporunity().getOid())+"' "
			+"AND m.finExpenseProperty in ("+InExpensePropertyCon.getLoanSaleRoomAmountType()+") "
			+"for xml path('')),1,1,'') loanDate");
		if(lists.size()>0){
			Map item=(Map) lists.get(0);
			vo.setAddInfo("loanDate", item.get("loanDate"));
		}
		
		// If the earlier service result has no surplusAmount, this is null and the comparison
		// below throws.
		BigDecimal surplusAmount = (BigDecimal)vo.getAddInfo("surplusAmount");
		// allPayDate is set only when the surplus covers the agreement amount. Because of the
		// descending order, it is the latest collection date.
		if(surplusAmount.compareTo(vo.getAgreementAmount())>=0){
			lists=findBySQLMap("SELECT "
					+"CONVERT(varchar(100), l.fcollectionDate, 23) allPayDate "
					+"from TSALEFINANCECOLLECTMAKELINE l "
					+"LEFT JOIN TSALEFINANCECOLLECTMAKE p  on p.foid=l.fparent "
					+"LEFT JOIN TMONEYNAME m on m.foid=l.fmoneyName "
					+"where p.fstatus in(2,3) and l.fautomaticWriteGenerated=0 and p.froom='"+escapeLiteral(vo.getRoom().getOid())+"' "
					+"and p.fsaleOpporunity='"+escapeLiteral(vo.getSaleOpporunity().getOid())+"' and m.finExpenseProperty in ("+InExpensePropertyCon.getSaleRoomBackAmountType()+") "
					+"ORDER BY l.fcollectionDate desc ");
			if(lists.size()>0){
				Map item=(Map) lists.get(0);
				vo.setAddInfo("allPayDate",item.get("allPayDate"));
			}
		}
		
		// Sum() always returns one row, so roomBackMoney is put even when it is null because
		// nothing matched.
		lists=findBySQLMap("SELECT sum(l.fsurplusAmount) roomBackMoney from TSALEFINANCECOLLECTMAKELINE_VIEW l "
				+"LEFT JOIN TSALEFINANCECOLLECTMAKE p  on p.foid=l.fparent "
				+"LEFT JOIN TMONEYNAME m on m.foid=l.fmoneyName "
				+"where p.fstatus in(2,3) and l.fautomaticWriteGenerated=0 and p.froom='"+escapeLiteral(vo.getRoom().getOid())+"' "
				+"and p.fsaleOpporunity='"+escapeLiteral(vo.getSaleOpporunity().getOid())+"' and m.finExpenseProperty in ("+InExpensePropertyCon.getSaleRoomBackAmountType()+") ");
		if(lists.size()>0){
			Map item=(Map) lists.get(0);
			vo.setAddInfo("roomBackMoney",item.get("roomBackMoney"));
		}
		/**
		 * 设置首期付款日期
		 */
		lists = findBySQLMap("select stuff((SELECT ','+CONVERT(varchar(100), l.fcollectionDate, 23) firstPayDate"+ 
				" FROM TSALEFINANCECOLLECTMAKELINE l"+ 
				" LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fParent"+ 
				" LEFT JOIN TMONEYNAME m ON m.foid=l.fmoneyName"+ 
				" where p.fstatus in(2,3) and l.flineType=1 and p.froom='"+escapeLiteral(vo.getRoom().getOid())+"' and p.fsaleOpporunity='"+escapeLiteral(vo.getSaleOpporunity().getOid())+"' "+ 
				"AND m.finExpenseProperty in ("+1+") "+ 
				"ORDER BY l.fcollectionDate asc for xml path('')),1,1,'') firstPayDate");
		if(lists.size()>0){
			Map item=(Map) lists.get(0);
			vo.setAddInfo("firstPayDate",item.get("firstPayDate"));
		}
		BigDecimal firstAmount = BigDecimal.ZERO;
		BigDecimal roomAmount = vo.getSaleRoomAmount();
		BigDecimal planTotalAmount = BigDecimal.ZERO;
		if(payPlans!=null){
			 lists=new ArrayList(payPlans);
			 // Sorting on planDate fixes the numbering of every "…i" and period_…_n key below.
			 CollectionUtils.sort(lists,"planDate",false);
			int i=1;
			 SubscribeVLineVO s;
			 StringBuilder sql = new StringBuilder();
			 sql.append("SELECT TOP 1 l.FCOLLECTIONDATE collectDate from TSALEFINANCECOLLECTMAKELINE l ")
				.append("LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fparent ")
				.append("WHERE p.fstatus in(2,3) and p.froom='"+escapeLiteral(vo.getRoom().getOid())+"' ")
				.append("and p.FSALEOPPORUNITY='"+escapeLiteral(vo.getSaleOpporunity().getOid())+"'")
				.append(" and l.FLINETYPE in (1,2)");
			int period=1;
			SimpleDateFormat year = new SimpleDateFormat("yyyy");
			SimpleDateFormat month = new SimpleDateFormat("MM");
			SimpleDateFormat day = new SimpleDateFormat("dd");
			 /**
			  * 支付计划变化合同信息中的付款日期
			  */
			 BigDecimal earnestMoney = BigDecimal.ZERO;
			for(Iterator it=lists.iterator();it.hasNext();){
				 s=(SubscribeVLineVO) it.next();
				 // Properties 1, 4 and 81 all count toward the first payment. Property 81 is also
				 // totalled separately as earnestMoney.
				 if(s.getMoneyName().getInExpenseProperty() ==1 ||
						 s.getMoneyName().getInExpenseProperty() ==4 ||
						 s.getMoneyName().getInExpenseProperty() ==81){//首款定金显示到 首期付款
					 firstAmount =firstAmount.add(s.getAmount());
				 }
				 if(s.getMoneyName().getInExpenseProperty() ==81){
					 earnestMoney = earnestMoney.add(s.getAmount());
				 }
				 planTotalAmount = planTotalAmount.add(s.getAmount());
				 vo.setAddInfo("moneyName"+i,s.getMoneyName().getName());
				 vo.setAddInfo("shouldPayAmount"+i,s.getAmount());
				 vo.setAddInfo("shouldPayDate"+i,s.getPlanDate());
				 vo.setAddInfo("payedAmount"+i, s.getPayedAmount());
				 vo.setAddInfo("planRate"+i, s.getRate());
				 vo.setAddInfo("payPlanLine"+i, s);
				 // Takes the earliest collection on or after the plan date. If there is none and
				 // something has been paid, the else branch falls back to the latest collection
				 // before it. A null planDate makes format() throw.
				 List ls = findBySQLMap(sql.toString()+" and l.FMONEYNAME='"+escapeLiteral(s.getMoneyName().getOid())+"' and l.FCOLLECTIONDATE>='"+new SimpleDateFormat("yyyy-MM-dd").format(s.getPlanDate())+"' order by FCOLLECTIONDATE asc ");
				 if(ls.size()>0){
					 Map m = (Map)ls.get(0);
					 vo.setAddInfo("collectDate"+i,m.get("collectDate"));
				 }else{
					 if(s.getPayedAmount().compareTo(BigDecimal.ZERO)>0){
						 ls = findBySQLMap(sql.toString()+" and l.FMONEYNAME='"+escapeLiteral(s.getMoneyName().getOid())+"' and l.FCOLLECTIONDATE<'"+new SimpleDateFormat("yyyy-MM-dd").format(s.getPlanDate())+"' order by FCOLLECTIONDATE desc ");
						 if(ls.size()>0){
							 Map m = (Map)ls.get(0);
							 vo.setAddInfo("collectDate"+i,m.get("collectDate"));
						 }
					 }
				 }
				// Only property 1 lines get period keys, so period can lag behind i. For example,
				// lines with properties 81, 1, 1 give i = 1..3 but period = 1..2.
				if(s.getMoneyName().getInExpenseProperty() ==1){//收款类
					vo.setAddInfo("period_money_"+period,s.getAmount());
					vo.setAddInfo("period_date_"+period,s.getPlanDate());
					if(s.getPlanDate()!=null){
						vo.setAddInfo("period_year_"+period,year.format(s.getPlanDate()));
						vo.setAddInfo("period_month_"+period,month.format(s.getPlanDate()));
						vo.setAddInfo("period_day_"+period,day.format(s.getPlanDate()));
					}
					period++;
				}
				 i++;
			 }
			 vo.setAddInfo("earnestMoney", earnestMoney);
		}
		vo.setAddInfo("planTotalAmount", planTotalAmount);
		vo.setAddInfo("firstAmount", firstAmount);
		// firstRate is a percentage of the room amount to 2 decimals. For example, 30000 of
		// 1000000 gives 3.00. It stays 0 when the room amount is zero. A null getSaleRoomAmount
		// throws at the compareTo.
		vo.setAddInfo("firstRate", BigDecimal.ZERO);
		if(roomAmount.compareTo(BigDecimal.ZERO)!=0){
			vo.setAddInfo("firstRate", firstAmount.multiply(new BigDecimal(100)).divide(roomAmount, 2, BigDecimal.ROUND_HALF_UP));
		}
		// firstRate2 uses the plan total instead, and the key is left unset when that total is
		// zero.
		if(planTotalAmount.compareTo(BigDecimal.ZERO)!=0){
			vo.setAddInfo("firstRate2", firstAmount.multiply(new BigDecimal(100)).divide(planTotalAmount, 2, BigDecimal.ROUND_HALF_UP));
		}
		 /**
		  * 产权人
		  */
		 Collection ps = vo.getPropertyOwnerLine();
		 if(ps!=null){
			List pls=new ArrayList(ps);
			// Owners are numbered in index order.
			CollectionUtils.sort2(pls,"index",false);
			PropertyOwnerLineVO l;
			int index=1;
			for(Iterator it=pls.iterator();it.hasNext();){
				l=(PropertyOwnerLineVO) it.next();
				vo.setAddInfo("propertyOwner_name_"+index, l.getName());
				vo.setAddInfo("propertyOwner_mobile_"+index, l.getMobile());
				vo.setAddInfo("propertyOwner_certificate_"+index, l.getCertificate());
				vo.setAddInfo("propertyOwner_certificateAddress_"+index, l.getCertificateAddress());
				vo.setAddInfo("propertyOwner_address_"+index, l.getAddress());
				vo.setAddInfo("propertyOwner_rate_"+index, l.getRate());
				vo.setAddInfo("propertyOwner_"+index, l);
				index++;
			}
		 }
	}
	
	@Override
	protected Object getPrintData() throws BfpException {
		SubscribeVVO vo = (SubscribeVVO) super.getPrintData();
		// An absent project falls back to an empty project oid for the parameter lookup.
		ProjectSaleParameterVO par = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(),vo.getProject()!=null?vo.getProject().getOid():"");
		// The print flag is keyed by saleVoucherType + 1 as a string. For example, type 2 checks
		// "3".
		if(par.isCanPrint(String.valueOf(vo.getSaleVoucherType()+1))){//打印设置启用时,只有有效状态(3)的单据可打印
			if(vo.getStatus() != (short)3){
				throw new BfpException("【"+vo.getVoucherID()+"】的单据状态非有效状态不可打印,请核实项目参数打印设置!");
			}
		}
		// Print data is built only after the status check passes.
		initSaleVoucherPayInfo(vo);
		return vo;
	}

	
	/**
	 * 临时保存销售单(包括回显数据)
	 * @throws BfpException
	 */
	public void tempSaveByTrans() throws BfpException{
		setUiEvent(true);
		parseModeal();
		SubscribeVVO vo=(SubscribeVVO) this.getValueObject();
		// Keeps the parsed voucher in the session and list so it can be shown again before a real
		// save.
		getSession().put("subScribevObject", vo);
		getBfpActivityContext().updateItem("queryList", vo);
		addInitData("returnValue", true);
	}
	
	@Override
	public void modifyDetail() throws BfpException {
		super.modifyDetail();
		BfpValueObject detail = (BfpValueObject) getCurrentDetailValueObject();
		String property = this.getParameter("property");
		if("addDiscountLine".equals(property)){
			SubscribeVVO vo = (SubscribeVVO) getValueObject();
			// Detail lines for addDiscountLine are taken to be AddDiscountLineVO. A null discount
			// name throws here.
			AddDiscountLineVO line = (AddDiscountLineVO)(Object) getCurrentDetailValueObject();
			DiscountManagerVO dis = line.getDiscountName();//优惠信息
			line.setAddInfo("disPar", dis.getDiscountParameter());
			if(vo.getRoom()!=null){
				line.setAddInfo("roomOid", vo.getRoom().getOid());
				// Assumes a room always has a building.
				line.setAddInfo("buildingOid", vo.getRoom().getBuilding().getOid());
			}
			enrollOprDetailValueObject(line);
			addInitData("oprDetailValueObject", line);
		}
		if(detail instanceof PropertyOwnerLineVO){
			PropertyOwnerLineVO line=(PropertyOwnerLineVO) detail;
			MClass mc = getMClass("PropertyOwnerLine");
			List mps = mc.getMPropertyList();
			if(mps!=null){
				for(Iterator it=mps.iterator();it.hasNext();){
					MProperty mp=(MProperty) it.next();
					// A field whose metadata disallows null gets a red asterisk marker. A nullable
					// field gets an empty string.
					addInitData(mp.getCode()+"isNullity",mp.isNullity()?"":"<font color='red'>*</font>");
				}
			}
		}
	}
	
	/**
	 * 保存调整优惠信息
	 * @throws BfpException
	 * @throws UnsupportedEncodingException 
	 */
	public void saveAdjustDiscount() throws BfpException, UnsupportedEncodingException{
		this.setUiEvent(true);
		String oid = getParameter("oid");
		String discountMethod = URLDecoder.decode(getParameter("discountMethod"),"UTF-8");//抵扣方法
		String discountValue = URLDecoder.decode(getParameter("discountValue"),"UTF-8");//抵扣值
		String discountRemark = URLDecoder.decode(getParameter("discountRemark"),"UTF-8");//抵扣备注
		// The formula is decoded twice, the second time with the platform default charset. The
		// literal "(ADD)" then stands for a plus sign, which URL decoding would otherwise turn
		// into a space.
		String calculFormula = URLDecoder.decode(URLDecoder.decode(getParameter("calculFormula"),"UTF-8"));//计算公式
		calculFormula = calculFormula.replaceAll("\\(ADD\\)","+");
		String calculFormula_name = URLDecoder.decode(getParameter("name"),"UTF-8");//计算公式
		calculFormula_name = calculFormula_name.replaceAll("\\(ADD\\)","+");
		
		SubscribeVVO vo=(SubscribeVVO) this.getValueObject();
		Collection<AddDiscountLineVO> lines = vo.getAddDiscountLine();
		if(lines!=null&&!lines.isEmpty()){
			for(AddDiscountLineVO line:lines){
				if(oid.equals(line.getOid())){
					// Empty method and value default to 0. Non-numeric text throws
					// NumberFormatException. A null oid parameter throws on equals.
					line.setDiscountMethod(Short.parseShort(StringUtils.isEmpty(discountMethod)?"0":discountMethod));
					line.setDiscountValue(new BigDecimal(StringUtils.isEmpty(discountValue)?"0":discountValue));
					line.setCalculFormula(calculFormula);
					line.setParameterValueDisplayName(calculFormula_name);
					line.setDiscountRemark(discountRemark);
				}
			}
		}
		addInitData("returnValue", true);
	}
	
	/**
	 * 手动重新推送
	 * @throws BfpException
	 */
	public void resetPushInfo() throws BfpException{
		setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO) getCurrentValueObject();
		String pushInfoValidAndSubmit=SystemParametersUtil.getInstance().getValue("pushInfoValidAndSubmit");//判断是否推送提交状态的销售单
		String wangkeUrl=PropertiesUtil.getHwtwebParameter("wangke.url");
		String msg = "";
		
		//wangxiaobao相关 by outcode
		List projectList = this.findByHQL(" from ProjectVO where oid = '"+escapeLiteral(vo.getProject().getOid())+"'");
		ProjectVO tempProject = null;
		if(projectList!=null&&!projectList.isEmpty()&&projectList.size()>0){
			tempProject = (ProjectVO)projectList.get(0);
		}
		
		// When a wangke URL is set and the project has an outID, the voucher goes to that service.
		// None of the status checks in the else branch apply in that case.
		if(StringUtils.isNotEmpty(wangkeUrl)&&vo!=null&&tempProject!=null&&tempProject.getOutID()!=null){//向网客导入销售数据
			RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
			Map result = wangkeDomain.addSubAndSignToWangke(vo);
			if(result!=null&&result.get("msg")!=null){
				msg = (String)result.get("msg");
			}
		}else{
			//系统参数设置判断推送是有效单据还是提交单据
			if(!StringUtils.isEmpty(pushInfoValidAndSubmit)&&pushInfoValidAndSubmit.equals("1")){//允许推送提交状态的单据
				if(vo.getStatus()!=3&&vo.getStatus()!=2){//单据状态非有效或提交进行推送
					addInitData("returnValue","销售单非有效或提交,不可抛转数据,请核实！");
					return;
				}
			}else{
				if(vo.getStatus()!=3){//单据状态非有效进行推送
					addInitData("returnValue","销售单非有效不可抛转数据,请核实！");
					return;
				}
			}
			// Only voucher type 3 is pushed through the channel engine.
			if(vo.getSaleVoucherType() != 3){//单据状态非签约状态进行推送
				addInitData("returnValue","销售单非签约状态不可抛转数据,请核实！");
				return;
			}
			//判断是否是渠道报备带看过来的客户
			if(StringUtils.isEmpty(vo.getSaleOpporunity().getFilingId())
					&&StringUtils.isEmpty(vo.getSaleOpporunity().getYunkeId())){
				addInitData("returnValue","销售单客户非渠道报备带看客户不可抛转数据,请核实！");
				return;
			}
			
			//复制数据进行抛转
			Map result = QuDaoEngine.putCustomerInfoToFace(vo);
			if(result!=null&&result.get("msg")!=null){
				msg = (String)result.get("msg");
			}
		}
		// An empty msg is returned when the service gives no "msg".
		addInitData("returnValue", msg);
	}

	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL/HQL literal. For example,
	 * O'Brien becomes O''Brien.
	 */
	private static String escapeLiteral(String value){
		return value == null ? null : value.replace("'", "''");
	}
}
