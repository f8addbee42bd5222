package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.crm.sale.vo.TransactionPropertyOwnerLineVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * Sale transaction handlers for changing rooms, saving, delay calculations and
 * the handling of property owner lines.
 */
public class SaleTransactionMain extends PHdVoucherMain implements ISaleTransactionMain{

	public void changeNewRoom() throws BfpException
	{
		setUiEvent(true);
		SaleTransactionVO vo = (SaleTransactionVO) getValueObject();
		RoomVO newRoom = vo.getNewRoom();
		StringBuffer result = new StringBuffer();
		if (newRoom != null)
		{

			vo.setNewSideBuildPrice(newRoom.getBuildSidePrice());
			vo.setNewSideInnerPrice(newRoom.getInnerSidePrice());
			vo.setNewSideAmount(newRoom.getRoomSideAmount());

			addInitData("oprValueObject", vo);
			this.enrollOprValueObject(vo);

			// price type 2 means prices are based on the inner area
			result = result.append(newRoom.getBuildArea()).append("^").append(newRoom.getInnerArea())
					.append("^")
					.append((newRoom.getPriceType() == 2) ? newRoom.getInnerPrice() : newRoom.getBuildPrice())
					.append("^").append(newRoom.getAmount())
					.append("^")
					.append((newRoom.getPriceType() == 2) ? newRoom.getInnerSidePrice() : newRoom.getBuildSidePrice())
					.append("^").append(newRoom.getRoomSideAmount());
			if(vo.getAddInfo("newRoom")!=null && !"".equals(vo.getAddInfo("newRoom")))
			{
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(vo.getAddInfo("newRoom"),String.class));
				serviceParamList.add(new ServiceParam(vo.getOid(),String.class));
				serviceParamList.add(new ServiceParam(Short.valueOf((short) 1),short.class));
				this.InvokeCtrlService("removeRoomUnLock", serviceParamList);
			}
			List serviceParamList = new ArrayList();
			serviceParamList.add(new ServiceParam(newRoom,RoomVO.class));
			serviceParamList.add(new ServiceParam(vo.getOid(),String.class));
			serviceParamList.add(new ServiceParam(Short.valueOf((short) 1),short.class));
			Map map = (Map) this.InvokeCtrlService("insertRoomLockCheck", serviceParamList);
			if(map != null && "false".equals(map.get("status"))){
				String info =(String) map.get("info");
				throw new BfpException(info);
			}
			vo.setAddInfo("newRoom", newRoom.getOid());
		}
		else
		{
			if(vo.getAddInfo("newRoom")!=null && !"".equals(vo.getAddInfo("newRoom")))
			{
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(vo.getAddInfo("newRoom"),String.class));
				serviceParamList.add(new ServiceParam(vo.getOid(),String.class));
				serviceParamList.add(new ServiceParam(Short.valueOf((short) 1),short.class));
				this.InvokeCtrlService("removeRoomUnLock", serviceParamList);
				vo.setAddInfo("newRoom", null);
			}
		}
		addInitData("returnValue", result.toString());
	}


	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		SaleTransactionVO vo = (SaleTransactionVO)bfpValueObject;
		if (vo.getTransactionType() == 2 && getSession().get("subScribevObject") != null && getSession().get("subScribevObject") instanceof SubscribeVVO){
			vo.setAddInfo("subScribevObject", getSession().get("subScribevObject"));
			getSession().remove("subScribevObject");
		}
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(vo.getAddInfo("newRoom"),String.class));
		serviceParamList.add(new ServiceParam(vo.getOid(),String.class));
		serviceParamList.add(new ServiceParam(Short.valueOf((short) 1),short.class));
		this.InvokeCtrlService("removeRoomUnLock", serviceParamList);
		return super.tempSave(bfpValueObject);
	}


	public void saveCheck() throws BfpException{
		setUiEvent(true);
		SaleTransactionVO vo = (SaleTransactionVO) getValueObject();
		String result = "true";
		if(vo.getTransactionType()==4 ){
			String sql = new StringBuilder()
					.append("select stuff((select ','+ST.fname from TCustomerServiceForm cs left join (SELECT * from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='7E2001131122659301') st on st.fid=cs.FSERVICESTATUS ")
					.append(" where fsalevoucher='").append(vo.getSubscribeV().getOid()).append("' and fStatus in (").append(2).append(",").append(3).append(")").append(" and cs.FSERVICESTATUS =").append(3)
					.append("  GROUP BY st.fname for xml path('')),1,1,'') name ").toString();
			List lists = this.findBySQLMap(sql);
			if (lists.size() > 0){
				Map item = (Map) lists.get(0);
				String name = (String)item.get("name");
				if (!StringUtils.isEmpty(name)){
					result = new StringBuilder().append("销售单【").append(vo.getSubscribeV().getVoucherID()).append("】已办理贷款业务，请确认是否具备变更权益人条件,是否继续?").toString();
				}
			}
		}
		addInitData("returnValue", result);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		SaleTransactionVO vo =(SaleTransactionVO)bfpValueObject;
		vo.getOldAgreementAmount();
		if (vo.getTransactionType() == 2 && getSession().get("subScribevObject") != null && getSession().get("subScribevObject") instanceof SubscribeVVO){
			SubscribeVVO newSaleVoucher = (SubscribeVVO)getSession().get("subScribevObject");
			vo.setNewRoom(newSaleVoucher.getRoom());
			vo.setAddInfo("subScribevObject",newSaleVoucher);
			getSession().remove("subScribevObject");
		}
		return super.save(vo);
	}

	public void changeDelayDays() {
		setUiEvent(true);
		SaleTransactionVO vo = (SaleTransactionVO) getValueObject();
		if (vo.getShouldHandleDate() == null ){
			addInitData("returnValue", "");
			return;
		}
		String result ="";
		String field = getParameter("field");
		String delayDays = getParameter("delayDays");
		String delayToDate = getParameter("delayToDate");
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		if (field.equals("delayDays")){
			vo.setDelayDays(Integer.valueOf(delayDays));
			result = format.format(DateUtils.plusDay3(vo.getShouldHandleDate(), Integer.valueOf(delayDays).intValue()));
		}else if (field.equals("delayToDate")){
			try {
				Date oldDate = format.parse(vo.getShouldHandleDate().toString());
				Date newDate = format.parse(delayToDate);
				result = String.valueOf(DateUtils.daysRealBetween(oldDate,newDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		addInitData("returnValue", result);
	}

	public void getOwnerFromCustomer() {
		
	}


	public void initOwnerDetailsByList()throws BfpException {
		setUiEvent(true);
		String oids = getParameter("oids");
		if(!StringUtils.isEmpty(oids)){
		  	SaleTransactionVO vo = (SaleTransactionVO)this.getValueObject();
			String hql="from CustomerContactLineVO where oid in "+StringUtils.commaStrToSqlInValue(oids.replace("'", "''"));
			List<CustomerContactLineVO> list = this.findByHQL(hql);
			int index  = 1;
			Collection<TransactionPropertyOwnerLineVO> lines = vo.getTransactionPropertyOwnerLine();
			if(lines!=null && !lines.isEmpty()){
				Iterator it = lines.iterator();
				IDetailValueObject valueObject;
				while(it.hasNext()){
					valueObject = (IDetailValueObject)it.next();
					if(valueObject.getOprStatus()!=3){
						index++;
					}
				}
			}
			if(list != null && !list.isEmpty()){
				List das = new ArrayList();
				for(CustomerContactLineVO cus:list){
					TransactionPropertyOwnerLineVO line = (TransactionPropertyOwnerLineVO)createNewDetailValueObject(getMClass(new TransactionPropertyOwnerLineVO().getMClassCode()));
					line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					line.setIndex(index++);
					line.setCreateTime(new Timestamp(System.currentTimeMillis()));
					line.setOprStatus((short) 1);
					line.setNewName(cus.getName());
					line.setName(cus.getName());
					line.setNewRate(BigDecimal.ZERO);
					line.setSex(cus.getSex());
					line.setCustomerType(cus.getCustomerType());
					line.setCertificateID(cus.getCertificate());
					line.setCertificateType(cus.getCertificateType());
					line.setMobile(cus.getMobile());
					line.setLinkTel(cus.getLinkTel());
					line.setOldMobile(cus.getMobile());
					line.setOldCertificateID(cus.getCertificate());
					line.setAddress(cus.getAddress());
					line.setCertificateAddress(cus.getCertificateAddress());
					line.setArtificialPerson(cus.getArtificialPerson());
					line.setTaxAddressTel(cus.getTaxAddressTel());
					line.setBankAccount(cus.getBankAccount());
					line.setCustomerContactOid(cus.getOid());
					line.setLicense(cus.getLicense());
					line.setParent(vo);
					line.setOperationStatus((short) 1);
					das.add(line);
				}
				if(lines!=null){
					vo.getTransactionPropertyOwnerLine().addAll(das);
				}else{
					lines = new LinkedHashSet();
					lines.addAll(das);
					vo.setTransactionPropertyOwnerLine(lines);
				}
				// spread 100 percent evenly over the active owners, the last one takes the remainder
				Collection propertyOwners = vo.getTransactionPropertyOwnerLine();
				if(propertyOwners != null){
					BigDecimal avg = BigDecimal.ONE;
					BigDecimal total = new BigDecimal("100");
					int poCount = 0; int poCount2 = 0;
					Iterator it = propertyOwners.iterator();
					TransactionPropertyOwnerLineVO l;
					while(it.hasNext()){
					l = (TransactionPropertyOwnerLineVO)it.next();
					if(l.getOprStatus() == 1 || l.getOprStatus() == 2){
						if(l.getOperationStatus ()!= 3){
							poCount++;
				}
			}
			}
			BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
			if(poCountB.compareTo(BigDecimal.ZERO) != 0){
			avg = total.divide(poCountB,0,BigDecimal.ROUND_HALF_DOWN);	
			}
			Iterator it1 = propertyOwners.iterator();
			while(it1.hasNext()){
				l = (TransactionPropertyOwnerLineVO)it1.next();
			if(l.getOprStatus() == 1 || l.getOprStatus() == 2){
				if(l.getOperationStatus ()!= 3){
					poCount2++;
			if(poCount==poCount2){
				l.setNewRate(total);
				break;
			}
			l.setNewRate(avg);
			total = total.subtract(avg);
				}
			};
			}
			}
				vo.setTransactionPropertyOwnerLine(propertyOwners);
			}
			addInitData("returnValue", true);
		}
	}


	public void checkOwnerIsFirst() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oids");
		SaleTransactionVO vo = (SaleTransactionVO)this.getValueObject();
		Collection<TransactionPropertyOwnerLineVO> coll = vo.getTransactionPropertyOwnerLine();
		TransactionPropertyOwnerLineVO curLine = (TransactionPropertyOwnerLineVO) CollectionUtils.fetchFirst(coll,"'" + oid + "'.equals(oid)");
		if(curLine!=null){
			if(curLine.getIndex()==1){
				vo.setAddInfo("isFirstOwner", "1");
			}else{
				vo.setAddInfo("isFirstOwner", "0");
			}
		}
		addInitData("returnValue", true);
	}
	
	public void propertyOwnerMoveType() throws BfpException {
		setUiEvent(true);
		String type = getParameter("moveType");
		String baohuaModifyOwner = SystemParametersUtil.getInstance().getValue("baohuaModifyOwner");
		SaleTransactionVO vo = (SaleTransactionVO)this.getValueObject();
		Collection<TransactionPropertyOwnerLineVO> coll = vo.getTransactionPropertyOwnerLine();
		if("moveUp".equals(type)){
			String oid = getParameter("oid");
			TransactionPropertyOwnerLineVO curLine = (TransactionPropertyOwnerLineVO) CollectionUtils.fetchFirst(coll,"'" + oid + "'.equals(oid)");
			int index = curLine.getIndex();
			if(vo!=null && StringUtils.isNotEmpty(baohuaModifyOwner) && baohuaModifyOwner.equals("1") && index == 2){
				//限制权益人顺位变更
				addInitData("returnValue", false);
			}else{
				TransactionPropertyOwnerLineVO upLine = (TransactionPropertyOwnerLineVO) CollectionUtils.fetchFirst(coll,String.valueOf(index-1).concat("==(index) && oprStatus!=").concat("3"));
				curLine.setIndex(index-1);
				upLine.setIndex(index);
				addInitData("returnValue", true);
			}
		}else if("moveDown".equals(type)){
			String oid = getParameter("oid");
			TransactionPropertyOwnerLineVO curLine = (TransactionPropertyOwnerLineVO) CollectionUtils.fetchFirst(coll,"'" + oid + "'.equals(oid)");
			int index = curLine.getIndex();
			if(vo!=null && StringUtils.isNotEmpty(baohuaModifyOwner) && baohuaModifyOwner.equals("1") && index == 1){
				//限制权益人顺位变更
				addInitData("returnValue", false);
			}else{
				TransactionPropertyOwnerLineVO downLine = (TransactionPropertyOwnerLineVO) CollectionUtils.fetchFirst(coll,String.valueOf(index+1).concat("==(index) && oprStatus!=").concat("3"));
				curLine.setIndex(index+1);
				downLine.setIndex(index);
				addInitData("returnValue", true);
			}
		}
	}
	@Override
	public void removeDetail() throws BfpException {
		super.removeDetail();
	}

	public void removeOwnerLine() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		SaleTransactionVO vo = (SaleTransactionVO)this.getValueObject();
		Collection<TransactionPropertyOwnerLineVO> coll = vo.getTransactionPropertyOwnerLine();
		if(coll!=null&& !coll.isEmpty()){
			TransactionPropertyOwnerLineVO ownerLine = (TransactionPropertyOwnerLineVO) CollectionUtils.fetchFirst(coll,"'" + oid + "'.equals(oid)");
			String baohuaModifyOwner = SystemParametersUtil.getInstance().getValue("baohuaModifyOwner");
			if(vo!=null && StringUtils.isNotEmpty(baohuaModifyOwner) && baohuaModifyOwner.equals("1")
				&& ownerLine.getIndex() == 1){
				addInitData("returnValue", false);
			}else{
				if(StringUtils.isEmpty(ownerLine.getName())){
					ownerLine.setOprStatus((short) 3);
					ownerLine.setRate(BigDecimal.ZERO);
				}else
				ownerLine.setOperationStatus((short) 3);
				ownerLine.setNewRate(BigDecimal.ZERO);
				
				// spread 100 percent evenly over the remaining owners, the last one takes the remainder
				Collection propertyOwners = vo.getTransactionPropertyOwnerLine();
				if(propertyOwners != null){
					BigDecimal avg = BigDecimal.ONE;
					BigDecimal total = new BigDecimal("100");
					int poCount = 0; int poCount2 = 0;
					Iterator it = propertyOwners.iterator();
					TransactionPropertyOwnerLineVO l;
					while(it.hasNext()){
					l = (TransactionPropertyOwnerLineVO)it.next();
					if(l.getOprStatus() == 1 || l.getOprStatus() == 2){
						if(l.getOperationStatus ()!= 3){
							poCount++;
				}
			}
			}
			BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
			if(poCountB.compareTo(BigDecimal.ZERO) != 0){
			avg = total.divide(poCountB,0,BigDecimal.ROUND_HALF_DOWN);	
			}
			Iterator it1 = propertyOwners.iterator();
			while(it1.hasNext()){
				l = (TransactionPropertyOwnerLineVO)it1.next();
			if(l.getOprStatus() == 1 || l.getOprStatus() == 2){
				if(l.getOperationStatus ()!= 3){
					poCount2++;
			if(poCount==poCount2){
				l.setNewRate(total);
				break;
			}
			l.setNewRate(avg);
			total = total.subtract(avg);
				}
			};
			}
			}
				addInitData("returnValue", true);
			}
		}

	}


}
