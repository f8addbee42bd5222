package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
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
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.crm.sale.vo.SubscribeVhistoryLineVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.constant.SaleVoucherTypeCon;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class A_SubscribeVMain extends PHdVoucherMain implements
		IA_SubscribeVMain {

	@Override
	protected IDetailValueObject createNewDetailValueObject() throws BfpException{
		IDetailValueObject detailValueObject = super.createNewDetailValueObject();
		if(detailValueObject instanceof PropertyOwnerLineVO){
			PropertyOwnerLineVO  line=(PropertyOwnerLineVO)detailValueObject;
			MClass mc=getMClass("PropertyOwnerLine");
			List mps=mc.getMPropertyList();
			if(mps != null){
				Iterator it  = mps.iterator();
				while(it.hasNext()){
					MProperty mp=(MProperty)it.next();
					addInitData(mp.getCode()+"isNullity",mp.isNullity()?"" : "<font color='red'>*</font>");
				}
			}
			String  hql=" from CertificateTypeVO where name='身份证' and status=3 and company.oid='_DefaultCompanyOId'";
			List  list=findByHQL(hql);
			if(list != null && !list.isEmpty()){
				CertificateTypeVO  cerType=(CertificateTypeVO)list.get(0);
				line.setCertificateType(cerType);
			}
		}
		return detailValueObject;
	}
	/**
    *  移除业主信息
    */
   public void autoRemoveOwnLine()throws BfpException{
   	    setUiEvent(true);
   	    String oid=getParameter("oid");
   	    SubscribeVVO vo=(SubscribeVVO) getValueObject();
   	    Collection<PropertyOwnerLineVO>  coll = vo.getPropertyOwnerLine();
   	    if(coll != null && !coll.isEmpty()){
   	    	PropertyOwnerLineVO curVO = findOwnerLineByOid(coll, oid);
   	    	// 系统参数控制：非销售单不可移除首位业主
   	    	String baohuaModifyOwner = SystemParametersUtil
	 				.getInstance().getValue("baohuaModifyOwner");
   	    	if(vo != null && vo.getSaleVoucherType() != 1 &&
 	    			StringUtils.isNotEmpty(baohuaModifyOwner) &&
 	    			baohuaModifyOwner.equals("1") &&
 	    			curVO.getIndex() == 1){
   	    		  addInitData("returnValue",false);
   	    		  return;
   	    	}
   	    	Iterator it = coll.iterator();
   	    	while(it.hasNext()){
   	    		IDetailValueObject  detailValueObject=(IDetailValueObject)it.next();
   	    		if (detailValueObject.getIndex() > curVO.getIndex()) {
   	                detailValueObject.setIndex(detailValueObject.getIndex() - 1);
   	            }
   	    	}
   	    	if (curVO.getOprStatus() == 2) {
                curVO.setOprStatus((short)3);
            }
   	    	else{
   	    		coll.remove(curVO);
   	    	}
   	    	BigDecimal avg=BigDecimal.ONE;
   	    	BigDecimal total=new BigDecimal("100");
   	    	int poCount=0;
   	    	int poCount2=0;
   	    	Iterator it1 = coll.iterator();
   	    	while(it1.hasNext()){
   	    		PropertyOwnerLineVO l=(PropertyOwnerLineVO)it1.next();
   	    		if(l.getOprStatus() == 1 || l.getOprStatus() == 2 || l.getOprStatus() == 0){
   	    			poCount++;
   	    			continue;
   	    		}
   	    	}
   	    	BigDecimal poCountB=new BigDecimal(String.valueOf(poCount));
   	    	if(poCountB.compareTo(BigDecimal.ZERO) != 0){
   	    		avg=total.divide(poCountB, 0,5);
   	    	}   	    	
   	    	Iterator it2 = coll.iterator();
   	    	while(it2.hasNext()){
   	    		PropertyOwnerLineVO l=(PropertyOwnerLineVO)it2.next();
   	    		if(l.getOprStatus() == 1 || l.getOprStatus() == 2 || l.getOprStatus() == 0){
   	    			poCount2++;
   	    			if(poCount==poCount2){
   	    				l.setRate(total);
   	    				break;
   	    			}else{
   	    				l.setRate(avg);
   	    				total=total.subtract(avg);
   	    			}
   	    			continue;
   	    		}
   	    	}
   	    	vo.setPropertyOwnerLine(coll);
   	    	addInitData("returnValue",true);
   	    	return;
   	    }
   	   
   }
   
   /**
    *  业主信息具体控制
    */
   public void checkOwnerIsFirst()throws BfpException{
	  setUiEvent(true);
	  String oid=getParameter("oids");
	  SubscribeVVO  vo=(SubscribeVVO)getValueObject();
	  Collection<PropertyOwnerLineVO>  coll=vo.getPropertyOwnerLine();
	  PropertyOwnerLineVO curLine = findOwnerLineByOid(coll, oid);
	  if(curLine != null){
		  if(curLine.getIndex()==1){
			  vo.setAddInfo("isFirstOwner","1");
		  }else{
			  vo.setAddInfo("isFirstOwner","0");
		  }
	  }
	  addInitData("returnValue",true);
   }
   
   	public void propertyOwneMoveType()throws BfpException{
   		setUiEvent(true);
   		String  type=getParameter("moveType");
   		//业主信息控制
   		String baohuaModifyOwner = SystemParametersUtil
 				.getInstance().getValue("baohuaModifyOwner");
   		if("moveUp".equals(type)){
   			String  oid=getParameter("oid");
   			SubscribeVVO  vo=(SubscribeVVO)getValueObject();
   			Collection<PropertyOwnerLineVO>  coll=vo.getPropertyOwnerLine();
   			PropertyOwnerLineVO curLine = findOwnerLineByOid(coll, oid);
   			int  index=curLine.getIndex();
   			//业主信息控制
   			if(vo != null && vo.getSaleVoucherType() != 1 &&
   	    			StringUtils.isNotEmpty(baohuaModifyOwner) &&
   	    			baohuaModifyOwner.equals("1") &&
   	    			index == 2){
   	    		  addInitData("returnValue",false);
   	    	}else{
   	 			PropertyOwnerLineVO upLine = (PropertyOwnerLineVO) CollectionUtils.fetchFirst(coll,""+(index-1)+"==(index) && oprStatus!="+3+"");
   	 			curLine.setIndex(index-1);
   	 			upLine.setIndex(index);
   				addInitData("returnValue",true);
   	    	}
   			
   		}else if("moveDown".equals(type)){
   			String  oid=getParameter("oid");
   			SubscribeVVO  vo=(SubscribeVVO)getValueObject();
   			Collection<PropertyOwnerLineVO>  coll=vo.getPropertyOwnerLine();
   			PropertyOwnerLineVO curLine = findOwnerLineByOid(coll, oid);
   			int  index=curLine.getIndex();
   			//业主信息控制
   			if(vo != null && vo.getSaleVoucherType() != 1 &&
   	    			StringUtils.isNotEmpty(baohuaModifyOwner) &&
   	    			baohuaModifyOwner.equals("1") &&
   	    			index == 1){
   	    		  addInitData("returnValue",false);
   	    	}else{
   				PropertyOwnerLineVO downLine = (PropertyOwnerLineVO) CollectionUtils.fetchFirst(coll,""+(index+1)+"==(index) && oprStatus!="+3+"");
   				curLine.setIndex(index+1);
   				downLine.setIndex(index);
   	    		addInitData("returnValue",true);
   			}
   		}
   		
   	}
   	
   	public void findPropertyOwnerLine()throws BfpException{
   		setUiEvent(true);
   		String data="false";
   		SubscribeVVO vo=(SubscribeVVO)getValueObject();
   		Collection<PropertyOwnerLineVO> coll= vo.getPropertyOwnerLine();
   		if(coll != null && !coll.isEmpty()){
   			MClass   mc=getMClass("PropertyOwnerLine");
   			List  mps=mc.getMPropertyList();
   			Map  nullity=new HashMap();
   			if(mps != null){
   	  			Iterator it  = mps.iterator();
   	  			while(it.hasNext()){
  	     			MProperty mp=(MProperty)it.next();
  	     			nullity.put(mp.getCode(),mp.isNullity()?"" : "*");
  	  			}
   			}
   			List  list=new ArrayList();
   			Map  result=new HashMap();
   			result.put("nullity", nullity);
   			List<PropertyOwnerLineVO> datas = new ArrayList<PropertyOwnerLineVO>(coll);
     	    CollectionUtils.sort(datas, "index");
   			for(PropertyOwnerLineVO  line:datas){
   				if(line.getOprStatus() == 3){
   					continue;
   				}else{
   					Map  map=new HashMap();
   					map.put("index",line.getIndex());
   					map.put("oid",line.getOid());
   					map.put("name",StringUtils.isEmpty(line.getName())?"":line.getName());
   					map.put("customerType",line.getCustomerType());
   					map.put("sex",line.getSex());
   					map.put("rate",line.getRate()==null?"":line.getRate());
   					map.put("mobile",line.getMobile()==null?"":line.getMobile().trim());
   					map.put("linkTel",line.getLinkTel()==null?"":line.getLinkTel().trim());
   					map.put("certificateType",line.getCertificateType()==null?"":line.getCertificateType().getName().trim());
   					map.put("certificate",line.getCertificate()==null?"":line.getCertificate().trim());
   					map.put("artificialPerson",line.getArtificialPerson()==null?"":line.getArtificialPerson().trim());
   					map.put("bankAccount",line.getBankAccount()==null?"":line.getBankAccount().trim());
   					map.put("license",line.getLicense()==null?"":line.getLicense().trim());
   					map.put("taxAddressTel",line.getTaxAddressTel()==null?"":line.getTaxAddressTel().trim());
   					map.put("certificateAddress",line.getCertificateAddress()==null?"":line.getCertificateAddress().trim());
   					map.put("address",line.getAddress()==null?"":line.getAddress().trim());
   					list.add(map);
   				}
   			}
   			result.put("list", list);
   			if(!list.isEmpty()){
   				data=Jacksons.toJson(result);
   			}
   		}
   		addInitData("returnValue",data);
   		return;
   	}

    
	@Override
	public void initHeaderUI() throws BfpException {
		super.initHeaderUI();
		getListMenuName();
	}
    public SubscribeVVO voucherOidAndMclassCode(RoomVO room,
			SubscribeVVO vo) throws BfpException {
		if (room == null)
			return null;
		String hql = "";
		SaleOpporunityVO sale = null;
		if (room.getRoomStatus() == 2) {
			hql = "select vo.oid ,vo.saleOpporunity from CentralizedChooseHouseVO "
					+ "vo where vo.room.oid='"
					+ room.getOid()
					+ "' and vo.status=3 ";
			List list1 = findByHQL(hql);
			boolean flag = true;
			if (list1 != null && !list1.isEmpty()) {

				Object[] objs = (Object[]) list1.get(0);
				if (objs != null && objs.length != 0) {
					String mclassOid = (String) objs[0];
					sale = (SaleOpporunityVO) objs[1];

					vo.setSrcVoucherOid(mclassOid);
					vo.setSrcMClassOid("CentralizedChooseHouse");
					vo.setSaleOpporunity(sale);// 设置交易意向
					// 预订业主带出
					if(isNullByOwnerLine(vo)){
						intoPropertyOwnerLineBySale(vo);
					}
					flag = false;
				}
			}
			if (flag && vo.getSaleOpporunity() != null) {
				hql = " from RowNumberVO vo where vo.customer.oid='"
						+ vo.getSaleOpporunity().getOid() + "' and vo.status=3 ";
				List list2 = findByHQL(hql);
				if (list2 != null && !list2.isEmpty()) {

					RowNumberVO rownumber = (RowNumberVO) list2.get(0);
					if (rownumber != null) {
						vo.setSrcVoucherOid(rownumber.getOid());
						vo.setSrcMClassOid("RowNumber");
						vo.setRowNumberVoucherID(rownumber);
						// 预订业主带出
						if(isNullByOwnerLine(vo)){
							intoPropertyOwnerLineBySale(vo);
						}
					}
				}
			}
		} else if (room.getRoomStatus() == 5 || room.getRoomStatus() == 6) {
			hql = "select vo.foid oid  from tSubscribeV vo where"
					+ " vo.froom='" + room.getOid()
					+ "' and vo.fstatus in (2,3) ";
			List list1 = findBySQLMap(hql);
			if (list1 != null && !list1.isEmpty()) {

				Map maps = (Map) list1.get(0);
				String mclassOid = (String)maps.get("oid");
				String oldOid=vo.getOid();
				short  vouType=vo.getSaleVoucherType();
				
				hql = "from SubscribeVVO sub where oid='"+ mclassOid +"'";
				List sub = findByHQL(hql);
				if(sub != null && !sub.isEmpty()){
					SubscribeVVO subVO=(SubscribeVVO)sub.get(0);
					if(subVO.getStatus() != 3){
						throw new BfpException("房屋存在非有效状态的"+SaleVoucherTypeCon.getName(subVO.getSaleVoucherType())+"单不可转"+SaleVoucherTypeCon.getName(vouType)+",请核实!");
					}
					try {
						vo=(SubscribeVVO)subVO.clone(0);
						Collection atta=vo.getLine("attachments");
						if(atta != null && !atta.isEmpty()){
							Iterator it = atta.iterator();
							while(it.hasNext()){
								AttachmentVO  att=(AttachmentVO)it.next();
								att.setOid(ObjectIdGenerator.generateId(ServiceContext
										._singleton().getConnection(
												getLoginNo())));
								att.setOprStatus((short)1);
							}
						}
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}
				if(vouType == 3){
					ProjectSaleParameterVO projectSale = getProjectSaleParameter(vo);
					vo.setShouldHandleDate(projectSale.getJoinDate());
				}
				vo.setSrcMActivityOid(null);
				vo.setSaleVoucherType(vouType);
				vo.setSrcMClassOid("A_SubscribeV");
				vo.setSrcVoucherOid(vo.getOid());
				vo.setOprStatus((short) 1);
				vo.setStatus(Short.parseShort("-1"));
				vo.setOid(oldOid);
				vo.setGestor(getUser().getStaff());
				vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
				vo.setQrCode(SaleManagementUtils.createQrCodeStr(SaleVoucherTypeCon.getValueByQrCode(vo.getSaleVoucherType())));
				intoSubscribevLineByVO(vo, (short) 2);
				
				boolean flag = true;
				Collection<AddDiscountLineVO> coll = vo.getAddDiscountLine();
				if (coll != null && !coll.isEmpty()) {
					for (AddDiscountLineVO line : coll) {
						line
								.setOid(ObjectIdGenerator.generateId(ServiceContext
										._singleton().getConnection(
												getLoginNo())));
						line.setOprStatus((short) 1);
						line.setStatus(Short.parseShort("-1"));
						flag = false;
					}
				}

				Collection<SubscribeAttachingRoomVO> coll1 = vo
						.getSubscribeAttachingRoom();
				if (coll1 != null && !coll1.isEmpty()) {
					for (SubscribeAttachingRoomVO line : coll1) {
						line
								.setOid(ObjectIdGenerator.generateId(ServiceContext
										._singleton().getConnection(
												getLoginNo())));
						line.setOprStatus((short) 1);
						line.setStatus(Short.parseShort("-1"));
					}
				}
				// 销售信息重置OID和状态
				Collection<BfpValueObject> lines = vo.getSubscribeSalesLine();
				if (lines != null && !lines.isEmpty()) {
					Iterator it = lines.iterator();
					while (it.hasNext()) {
						BfpValueObject line = (BfpValueObject) it.next();
						line
								.setOid(ObjectIdGenerator.generateId(ServiceContext
										._singleton().getConnection(
												getLoginNo())));
						line.setOprStatus((short) 1);
						line.setStatus(Short.parseShort("-1"));
					}
				}
				// 业主信息重置OID和状态
				Collection<PropertyOwnerLineVO> coll2 = vo
						.getPropertyOwnerLine();
				// 预订业主带出
				if(!isNullByOwnerLine(vo)){
					for (PropertyOwnerLineVO line : coll2) {
						line
								.setOid(ObjectIdGenerator.generateId(ServiceContext
										._singleton().getConnection(
												getLoginNo())));
						line.setOprStatus((short) 1);
						line.setStatus(Short.parseShort("-1"));
						line.setParent(vo);
					}
				}else{
					intoPropertyOwnerLineBySale(vo);
				}

				// 计算主表中字段相关行的值
				calcDiscountRelativeValue("0", BigDecimal.ZERO,
						vo);
				if (flag) {
					// 无折扣明细时按房屋带出折扣
					autoIntoDiscountByRoom(vo, room);
				}
				return vo;
				}

		}
		if (sale != null && vo.getSaleOpporunity() == null) {
			vo.setSaleOpporunity(sale);
		}
		return null;
	}

    public void saveSubscribevLineHistory(SubscribeVVO vo,
			boolean isUseCheckboxing) throws BfpException {
		RoomVO room = vo.getRoom();
		if (room != null
				&& (    (room.getRoomStatus() == 5 && vo
						.getSaleVoucherType() != 1)
						||
						(room.getRoomStatus() == 6 && vo
								.getSaleVoucherType() == 3)
										)
								) {
			Collection<SubscribeVLineVO> coll = vo.getSubscribeVLine();
			clearAllDetailebyProperty(vo, "subscribeVhistoryLine");
			if (isUseCheckboxing) {
				Set set = new LinkedHashSet();
				for (SubscribeVLineVO line : coll) {
					if (line.getOprStatus() == 3) {
						continue;
					}
					SubscribeVhistoryLineVO his = (SubscribeVhistoryLineVO)
							createNewDetailValueObject(getMClass(new SubscribeVhistoryLineVO()
									.getMClassCode()));
					his
							.setOid(ObjectIdGenerator.generateId(ServiceContext
									._singleton()
									.getConnection(getLoginNo())));
					his.setIndex(line.getIndex());

					his.setCreateTime(new Timestamp(System.currentTimeMillis()));
					his.setOprStatus((short) 1);

					his.setAreaDifferenceMark(line.isAreaDifferenceMark());
					his.setSaleOpporunity(line.getSaleOpporunity());
					his.setMorepayAmount(line.getMorepayAmount());
					his.setRoom(line.getRoom());
					his.setYear(line.getYear());
					his.setBank(line.getBank());
					his.setReplaceMoney(line.getReplaceMoney());
					his.setProject(line.getProject());

					his.setPeriods(line.getPeriods());
					his.setEditStatus(line.getEditStatus());
					his.setPlanDate(line.getPlanDate());
					his.setMoneyName(line.getMoneyName());
					his.setAmount(line.getAmount());
					his.setLatefee(line.getLatefee());
					his.setUnPayAmount(line.getPayedAmount());
					his.setRate(line.getRate());
					his.setUnPaymentAmount(line.getUnPaymentAmount());
					his.setRemark(line.getRemark());

					his.setSubject(line.getSubject());
					set.add(his);
				}
				if (vo.getSubscribeVhistoryLine() != null) {
					vo.getSubscribeVhistoryLine().addAll(set);
				} else {
					vo.setSubscribeVhistoryLine(set);
				}
			}
		}
	}

	public boolean isNullByOwnerLine(SubscribeVVO vo){
		boolean flag=true;
		Collection<PropertyOwnerLineVO> coll2 = vo
		.getPropertyOwnerLine();
		if(coll2 == null || coll2.isEmpty()){
			return flag;
		}
		for(PropertyOwnerLineVO line : coll2){
			if (line.getOprStatus() == 3){
				continue;
			}
			flag=false;
		}
		return flag;
	}

	private PropertyOwnerLineVO findOwnerLineByOid(Collection<PropertyOwnerLineVO> coll, String oid){
		if(coll == null || oid == null){
			return null;
		}
		for(PropertyOwnerLineVO line : coll){
			if(line != null && oid.equals(line.getOid())){
				return line;
			}
		}
		return null;
	}




}
