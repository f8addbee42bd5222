package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.SaleTransDiscountLineVO;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.projectmanagement.crm.domain.RoomDomain;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.financemanagement.domain.SaleFinanceCollectMakeDomain;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeVO;
import org.evlaren.salemangement.saleservice.domain.CustomerServiceFormDomain;
import org.evlaren.salemangement.saleservice.vo.CustomerServiceFormVO;
import org.evlaren.servicemanagement.basedata.vo.ScheduleMaintainVO;
import org.json.JSONObject;

/**
 * Subscription domain logic: pushes subscription contract data to the channel
 * reporting system, evaluates discount lines, and saves net-sign and
 * risk-approval changes.
 */
public class SubscribeVDomain extends PHdVoucherDomain implements
		ISubscribeVDomain {

	public void addQudaoContract(SubscribeVVO vo) throws BfpException {
		ProjectVO projectVO = (ProjectVO) vo.getProject();
		vo.getCompany();
		String filingId = vo.getSaleOpporunity() != null ? vo.getSaleOpporunity().getFilingId() : "";
		String contractId = vo.getOid();
		String contractNo = vo.getVoucherID();
		String customerName = vo.getSaleOpporunity() != null
				? (vo.getSaleOpporunity().getCustomer() != null ? vo.getSaleOpporunity().getCustomer().getName() : "")
				: "";
		String customerMobile = vo.getSaleOpporunity().getCustomer().getOfficeTel();
		String idCard = vo.getSaleOpporunity().getCustomer().getCertificateID();
		String roomId = vo.getRoom() != null ? vo.getRoom().getOid() : "";
		BigDecimal buildingArea = vo.getBuildArea();
		BigDecimal innerArea = vo.getInnerArea();
		BigDecimal price = vo.getAgreementAmount();
		Date contractDate = vo.getVoucherDate();
		Date subscriptionDate = vo.getVoucherDate();
		// when converted from an earlier subscription, report that one's date and id
		if(!StringUtils.isEmpty(vo.getSrcVoucherOid())){
			String hql = "from SubscribeVVO where oid='"+escapeQuotes(vo.getSrcVoucherOid())+"'" ;
			List l = getBfpDao().findByHQL(hql) ;
			if(l != null && !l.isEmpty()){
				SubscribeVVO sub = (SubscribeVVO) l.get(0) ;
				subscriptionDate = sub.getVoucherDate() ;
				contractId = sub.getOid() ;
			}
		}
		Map result = new HashMap<>();
		Map map = new HashMap<>();
		map.put("FilingId", filingId);
		map.put("ContractId", contractId);
		map.put("ContractNo", contractNo);
		map.put("CustomerName", customerName);
		map.put("CustomerMobile", customerMobile);
		map.put("IdCard", idCard);
		map.put("RoomId", roomId);
		map.put("BuildingArea", buildingArea);
		map.put("InnerArea", innerArea);
		SaleFinanceCollectMakeDomain financeDomain = (SaleFinanceCollectMakeDomain) getDomain(new SaleFinanceCollectMakeVO().getMClassCode()) ;
		Map temp = financeDomain.getVoucherPaymentAmountInfo(vo, null) ;
		if(temp != null){
			BigDecimal nowPayment = NumberUtils.getBD(temp.get("paymented")) ;
			if(nowPayment != null && nowPayment != BigDecimal.ZERO){
				BigDecimal rate = NumberUtils.div(nowPayment, price, 4) ;
				map.put("PaymentRatio", rate);
			}else{
				map.put("PaymentRatio", BigDecimal.ZERO);
			}
		}
		map.put("Price", price);
		map.put("ContractDate", contractDate);
		map.put("SubscriptionDate", subscriptionDate);
		map.put("Status", "成交");
		result = new HashMap<>();
		String param = JSONObject.valueToString(map) ;
		boolean isCreate = true ;
		Map existMap = new HashMap<>();
		existMap.put("ContractId", contractId);
		String existParam = JSONObject.valueToString(existMap) ;
		Map existResult = QuDaoEngine.ExistContract(existParam) ;
		if(existResult != null && !"0".equals(existResult.get("code"))){
			isCreate = false ;
		}
		if(isCreate){
			result = QuDaoEngine.AddContract(param) ;
		}else{
			result = QuDaoEngine.UpdateContract(param) ;
		}
		try{
			if(result != null){
				System.out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())
						+(isCreate ? "AddContract" : "UpdateContract")
						+"渠道报备接口输入参数addQudaoContract："+map
						+",渠道报备系统接口错误信息："+result.get("msg"));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		Map filingMap = new HashMap<>();
		filingMap.put("filingId", filingId);
		filingMap.put("status", "成交");
		String filingParam = JSONObject.valueToString(filingMap) ;
		Map filingResult = QuDaoEngine.UpdateCustomerStatus(filingParam) ;
		try{
			if(filingResult != null){
				System.out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())
						+"UpdateCustomerStatus 渠道报备接口输入参数addQudaoContract："+filingMap
						+",渠道报备系统接口错误信息："+Jacksons.toJson(filingResult));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public boolean findSubscribeDiscountLineValue(BfpValueObject bfpValueObject, String exp, String min, String max) throws BfpException {
		BigDecimal value = BigDecimal.ZERO ;
		String voucherID = null;
		try{
		if (bfpValueObject instanceof SubscribeVVO) {
			SubscribeVVO vo = (SubscribeVVO) bfpValueObject;
			voucherID = vo.getVoucherID() ;
			Collection discounts = vo.getAddDiscountLine();
	        List lists = CollectionUtils.fetch(discounts, 
	        		exp);
	        if(lists != null){
	        	Iterator  it = lists.iterator();
	        	while(it.hasNext()){
	        		AddDiscountLineVO al = (AddDiscountLineVO) it.next();
	        		value =  value.add(al.getDiscountAmount()) ;
	        	}
	        }
		}else if (bfpValueObject instanceof SaleTransactionVO) {
			SaleTransactionVO vo = (SaleTransactionVO) bfpValueObject;
			voucherID = vo.getVoucherID() ;
			Collection discounts = vo.getSaleTransDiscountLine();
	        List lists = CollectionUtils.fetch(discounts, 
	        		exp);
	        if(lists != null){
	        	Iterator  it = lists.iterator();
	        	while(it.hasNext()){
	        		SaleTransDiscountLineVO al = (SaleTransDiscountLineVO) it.next();
	        		value =  value.add(al.getDiscountAmount()) ;
	        	}
	        }
		}
		}catch(Exception e){
			System.out.println(this.getClass().getName()+" findSubscribeDiscountLineValue异常"+e.getMessage());
			value = BigDecimal.ZERO ;
		}
		System.out.println("获取的"+exp+"折扣金额:"+value);
		if(value.compareTo(new BigDecimal(min))>0&&
				value.compareTo(new BigDecimal(max))<=0){
			return true ;
		}else{
			return false ;
		}
	}
	public boolean judgeDiscountPointLineValueCond(IBfpValueObject bfpValueObject, String type, String exp, String min, String max) throws BfpException {
		BigDecimal value = BigDecimal.ZERO ;
		String voucherID = null;
		if(StringUtils.isEmpty(exp)){
			exp = "1==1" ;
		}
		try{
		if (bfpValueObject instanceof SubscribeVVO) {
			SubscribeVVO vo = (SubscribeVVO) bfpValueObject;
			voucherID = vo.getVoucherID() ;
			Collection discounts = vo.getAddDiscountLine();
	        List lists = CollectionUtils.fetch(discounts, 
	        		"discountName.discountMethod==3||discountName.discountMethod==4");
	        lists = CollectionUtils.fetch(lists, exp);
	        if(lists != null){
	        	Iterator  it = lists.iterator();
	        	while(it.hasNext()){
	        		AddDiscountLineVO al = (AddDiscountLineVO) it.next();
	        		BigDecimal v = BigDecimal.ZERO ;
	        		try{
	        			String [] cfs = al.getCalculFormula().split("\\*") ;
	        			v = new BigDecimal(cfs[cfs.length-1]) ;
	        		}catch(Exception e){
	        			if(al.getDiscountName().getDiscountMethod() == 3){
	        				v = new BigDecimal(100).subtract(al.getDiscountValue()).divide(new BigDecimal(100)) ;
	        			}else{
	        				v = al.getDiscountValue().divide(new BigDecimal(100)) ;
	        			}
	        		}
	        		if("min".equals(type)){
	        			if(value.compareTo(v)>0||value.compareTo(BigDecimal.ZERO)==0){
	        				value =  v ;
	        			}
	        		}else if("max".equals(type)){
	        			if(value.compareTo(v)<0){
	        				value =  v ;
	        			}
	        		}else{
	        			value = value.add(v) ;
	        		}
	        	}
	        }
		}else if (bfpValueObject instanceof SaleTransactionVO) {
			SaleTransactionVO vo = (SaleTransactionVO) bfpValueObject;
			voucherID = vo.getVoucherID() ;
			Collection discounts = vo.getSaleTransDiscountLine();
			List lists = CollectionUtils.fetch(discounts, 
	        		"discountName.discountMethod==3||discountName.discountMethod==4");
			lists = CollectionUtils.fetch(lists, exp);
	        if(lists != null){
	        	Iterator  it = lists.iterator();
	        	while(it.hasNext()){
	        		SaleTransDiscountLineVO al = (SaleTransDiscountLineVO) it.next();
	        		BigDecimal v = BigDecimal.ZERO ;
	        		try{
	        			String [] cfs = al.getCalculFormula().split("\\*") ;
	        			v = new BigDecimal(cfs[cfs.length-1]) ;
	        		}catch(Exception e){
	        			if(al.getDiscountName().getDiscountMethod() == 3){
	        				v = new BigDecimal(100).subtract(al.getDiscountValue()).divide(new BigDecimal(100)) ;
	        			}else{
	        				v = al.getDiscountValue().divide(new BigDecimal(100)) ;
	        			}
	        		}
	        		if("min".equals(type)){
	        			if(value.compareTo(v)>0||value.compareTo(BigDecimal.ZERO)==0){
	        				value =  v ;
	        			}
	        		}else if("max".equals(type)){
	        			if(value.compareTo(v)<0){
	        				value =  v ;
	        			}
	        		}else{
	        			value = value.add(v) ;
	        		}
	        	}
	        }
		}
		}catch(Exception e){
			System.out.println(this.getClass().getName()+" judgeDiscountPointLineValueCond异常"+e.getMessage());
			value = BigDecimal.ZERO ;
		}
		System.out.println("获取的"+exp+"折扣点:"+value);
		if(value.compareTo(new BigDecimal(min))>0&&
				value.compareTo(new BigDecimal(max))<=0){
			return true ;
		}else{
			return false ;
		}
		
	}
	
	public void saveNetSign(IBfpValueObject valueObject) throws BfpException{
		SubscribeVVO vo = (SubscribeVVO) valueObject;
		if(vo != null){
			String sql = " update tSubscribeV set fnetSignDate='"
					+escapeQuotes(vo.getNetSignDate())+"',fnetSignHandlDate='"
					+escapeQuotes(vo.getNetSignHandlDate())+"',fregistVoucherID='"
					+String.valueOf(vo.getRegistVoucherID()).replace("'", "''")+"',"
					+"fnetSignRemark='"
					+String.valueOf(vo.getNetSignRemark()).replace("'", "''")+"',fnetSignHandler='"+escapeQuotes(getUser().getStaff().getOid()) +"' " +
					" where foid = '"+escapeQuotes(vo.getOid())+"'" ;
			try {
				getBfpDao().executeBySQL(sql, null) ;
			} catch (BfpException e) {
				e.printStackTrace();
			}
			if(vo.getRoom() != null){
				sql = " update troom set froomStatus=8"
						+"  where foid = '"+escapeQuotes(vo.getRoom().getOid())+"';"
						+ " update troom set froomStatus="
						+8
						+"  where foid in (select froom"
						+ " from tSubscribeAttachingRoom where fparent='"+escapeQuotes(vo.getOid())+"'" +
								" and FROOM is not null)" ;
				try {
					getBfpDao().executeBySQL(sql, null) ;
				} catch (BfpException e) {
					e.printStackTrace();
				}
				try{
					RoomDomain roomDomain = (RoomDomain) getDomain("Room") ;
					roomDomain.updateRoomStatus(vo.getRoom(), (short) 8) ;
					Collection<SubscribeAttachingRoomVO> coll = vo.getSubscribeAttachingRoom() ;
					if(coll != null && !coll.isEmpty()){
						Iterator it = coll.iterator() ;
						while(it.hasNext()){
							SubscribeAttachingRoomVO item = (SubscribeAttachingRoomVO) it.next() ;
							roomDomain.updateRoomStatus(item.getRoom(), (short) 8) ;
						}
					}
			}catch(BfpException e){
				e.printStackTrace();
			}
			}
			ProjectSaleParameterVO comSale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null) ;
			if(comSale != null && comSale.isNetSignIsRecord()){
				CustomerServiceFormVO recordvo =null ;
				List lists = getBfpDao().findByHQL(" from CustomerServiceFormVO CustomerServiceFormVO where CustomerServiceFormVO.srcVoucherOid='"+escapeQuotes(vo.getOid())+"'") ;
				if( lists != null && lists.size()>0){
					recordvo =(CustomerServiceFormVO) lists.get(0) ;
					recordvo.setOprStatus((short) 2);
				}else{
					recordvo = new CustomerServiceFormVO();
					recordvo.setOprStatus((short) 1);
					recordvo.setOid(ObjectIdGenerator.generateId(ServiceContext
							._singleton().getConnection(this.getLoginNo())));
				}
				recordvo.setNumber(vo.getRegistVoucherID());
				recordvo.setVoucherDate(vo.getNetSignDate());
				recordvo.setSaleVoucher(vo);
				recordvo.setRoom(vo.getRoom());
				recordvo.setSaleOpporunity(vo.getSaleOpporunity());
				recordvo.setPlanFinishDate(vo.getNetSignDate());
				recordvo.setProject(vo.getProject());
				recordvo.setCompany(vo.getCompany());
				recordvo.setGestor(getUser().getStaff());
				recordvo.setHandler(getUser().getName());
				recordvo.setCreator(getUser());
				recordvo.setServiceStatus((short) 1);
				recordvo.setCreateTime(new Timestamp(System.currentTimeMillis()));
				recordvo.setVocherSource((short)1);
				recordvo.setRemark("网签即备案自动生成");
				recordvo.setSrcVoucherOid(vo.getOid());
				recordvo.setSrcVoucherID(vo.getVoucherID());
				recordvo.setStatus((short) 3);

				String hql = " from ScheduleMaintainVO vo where vo.status = 3 and vo.type = 1 and vo.childType = 3 ";
				List list = this.getBfpDao().findByHQL(hql);
				if (list != null && !list.isEmpty()) {
					ScheduleMaintainVO tempvo = (ScheduleMaintainVO) list.get(0);
					recordvo.setSchedule(tempvo);
				}
				try{
					CustomerServiceFormDomain cusDomain = (CustomerServiceFormDomain) getDomain("CustomerServiceForm") ;
					cusDomain.saveNetSignIsRecord(recordvo) ;
				}catch(BfpException e){
					e.printStackTrace();
				}
			}
		}
	}

	public void saveRiskApproval(IBfpValueObject valueObject) throws BfpException {
		SubscribeVVO vo = (SubscribeVVO) valueObject;
		if(vo != null){
			String sql = " update tSubscribeV set FRISKAPPROVAL="
					+vo.getRiskApproval()+
					" where foid = '"+escapeQuotes(vo.getOid())+"'" ;
			try {
				getBfpDao().executeBySQL(sql, null) ;
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
	}

	private static String escapeQuotes(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

}
