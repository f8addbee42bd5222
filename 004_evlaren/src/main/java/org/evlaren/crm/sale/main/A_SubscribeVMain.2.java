package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.DefaultMoneyReportVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleQrCodeLineVO;
import org.evlaren.salemangement.constant.SaleVoucherTypeCon;

public class A_SubscribeVMain extends PHdVoucherMain implements IA_SubscribeVMain {
	
	public void intoVObySaleVoucherType(SubscribeVVO vo, String type) {
		
	}
	
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Opportunity change
	 * 
	 * @throws BfpException
	 */
	public void saleOpporunityChange() throws BfpException {
		setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		SaleOpporunityVO sale = vo.getSaleOpporunity();
		this.intoSubscribevLineByVO(vo, (short) 2);
		if (sale == null || sale.getCustomer() == null) {
			this.addInitData("returnValue", false);
			return;
		}
		SaleQrCodeLineVO arLine = this.initRowNumberInfo(vo);
		if (vo.getRoom() == null && arLine != null && arLine.getRoom() != null) {
			vo.setRoom(arLine.getRoom());
			this.addInitData("returnValue", "changeRoom," + arLine.getRoom().getOid()
					+ "," + arLine.getRoom().getName() + ","
					+ arLine.getRoom().getCode());
			return;
		}
		if (StringUtils.isEmpty(vo.getSrcVoucherOid())
				&& vo.getSaleOpporunity() != null) {
			String hql = " from RowNumberVO vo where vo.customer.oid='"
					+ escapeLiteral(vo.getSaleOpporunity().getOid())
					+ "' and vo.status=3 order by vo.voucherDate desc";
			List list2 = this.findByHQL(hql);
			if (list2 != null && !list2.isEmpty()) {
				RowNumberVO rowNumber = (RowNumberVO) list2.get(0);
				sale = rowNumber.getCustomer();
				vo.setSrcVoucherOid(rowNumber.getOid());
				vo.setSrcMClassOid("RowNumber");
				vo.setRowNumberVoucherID(rowNumber);
			}
		}
		
		CustomerVO cus = sale.getCustomer();
		Map map = new HashMap();
		
		if (vo.getAddInfo("operSale") != null) {
			map.put("operSale", true);
		}
		map.put("officeTel", sale.getCustomer().getOfficeTel());
		if (cus.getCustomerType() == 1) {
			map.put("certificateID", sale.getCustomer().getCertificateID());
		} else {
			map.put("certificateID", sale.getCustomer().getLicense());
		}
		String sql = "select rown.foid oid from tRowNumber rown where rown.fcustomer='"
				+ escapeLiteral(sale.getOid())
				+ "'"
				+ " and rown.fstatus in (2,3)"
				+ " and rown.foid not in (select sub.frowNumberVoucherID from tsubscribev sub where sub.fstatus in (2,3) and sub.foid <> '"
				+ escapeLiteral(vo.getOid()) + "'" + " and sub.frowNumberVoucherID is not null)";
		List list = this.findBySQLMap(sql);
		if (list != null && !list.isEmpty()) {
			RowNumberVO row = vo.getRowNumberVoucherID();
			map.put("rowNumberVoucherID", "false");
			if (vo.getRowNumberVoucherID() == null) {
				Map mapd = (Map) list.get(0);
				String mclassOid = (String) mapd.get("oid");
				String hql = "from RowNumberVO where oid='" + escapeLiteral(mclassOid)
						+ "' and status=3 ";
				List<RowNumberVO> rows = this.findByHQL(hql);
				if (rows != null && !rows.isEmpty()) {
					row = rows.get(0);
					vo.setRowNumberVoucherID(row);
				}
			}
			map.put("rowValue", row.getVoucherID() + "," + row.getVoucherID()
					+ "," + row.getOid());
			
		} else {
			map.put("rowNumberVoucherID", "true");
			vo.setAddInfo("hideRowNumber", true);
		}
		
		map.put("qrCode", vo.getQrCode());
		clearAllDetailebyProperty(vo, "propertyOwnerLine");
		clearAllDetailebyProperty(vo, "subscribeSalesLine");
		intoPropertyOwnerLineBySale(vo);
		map.put("salesDesc", vo.getSalesDesc());
		map.put("saleGroupDesc", vo.getSaleGroupDesc());
		this.addInitData("returnValue", Jacksons.toJson(map));
	}
	
	public void autoSaleOppor() throws BfpException {
		setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		String oid = getParameter("oid");
		if (StringUtils.isEmpty(oid)) {
			this.addInitData("returnValue", "");
		} else {
			// 转义单引号，避免参数拼入查询语句后被注入
			String hql=" from SaleOpporunityVO where oid='"+oid.replace("'", "''")+"'";
			List<SaleOpporunityVO> list = this.findByHQL(hql);
			if(CollectionUtils.isEmpty(list)){
				this.addInitData("returnValue", "");
			}else{
				SaleOpporunityVO sale=list.get(0);
				vo.setSaleOpporunity(sale);
				this.addInitData("returnValue",(sale.getCustomer()==null?"":sale.getCustomer().getName())+","+(sale.getCustomer()==null?"":sale.getCustomer().getName())+","+sale.getOid());
			}
		}
	}
	
	/**
	 * 获取二维码
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	private SaleQrCodeLineVO initRowNumberInfo(SubscribeVVO vo)
			throws BfpException {
		if (vo.getSaleOpporunity() == null && vo.getRoom() == null) {
			return null;
		}
		SaleOpporunityVO saleOpp = vo.getSaleOpporunity();
		if (saleOpp == null && vo.getRoom() == null) {
			return null;
		}
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(vo.getRoom() == null ? saleOpp
				: vo.getRoom(), IBfpValueObject.class));
		serviceParamList.add(new ServiceParam(SaleVoucherTypeCon
				.getValueByQrCode(vo.getSaleVoucherType()), short.class));
		SaleQrCodeLineVO qrLine = (SaleQrCodeLineVO) InvokeCtrlService(
				"getSaleQrCodeInfo", serviceParamList);
		if (qrLine != null) {
			if (qrLine.getRoom() != null) {
				vo.setAddInfo("operRoom", true);
			}
			if (qrLine.getSaleOpporunity() != null){
				vo.setAddInfo("operSale", true);
			}
			vo.setQrCode(qrLine.getCodeStr());
			return qrLine;
		}
		vo.setQrCode(SaleManagementUtils.createQrCodeStr(SaleVoucherTypeCon.getValueByQrCode(vo.getSaleVoucherType())));
		return null;
	}
	
	
	private SaleQrCodeLineVO initRowNumberInfo(String roomOid,
			String opporOid,SubscribeVVO vo)
			throws BfpException {
		if (StringUtils.isEmpty(roomOid)
				&& StringUtils.isEmpty(opporOid)) {
			return null;
		}
		RoomVO room = null;
		SaleOpporunityVO oppor = null;
		if (!StringUtils.isEmpty(roomOid)) {
			String hql = "from RoomVO where oid='" + roomOid.replace("'", "''") + "'";
			List list = this.findByHQL(hql);
			room = (RoomVO) list.get(0);
			vo.setRoom(room);
			vo.setCompany(room.getCompany());
			vo.setProject(room.getProject());
		}
		if (!StringUtils.isEmpty(opporOid)) {
			String hql = "from SaleOpporunityVO where oid='" + opporOid.replace("'", "''") + "'";
			List list = this.findByHQL(hql);
			oppor = (SaleOpporunityVO) list.get(0);
			vo.setSaleOpporunity(oppor);
			vo.setCompany(oppor.getCompany());
			vo.setProject(oppor.getProject());
			if (vo.getRowNumberVoucherID() == null && StringUtils.isEmpty(vo.getSrcMClassOid())) {
				String sql = "select rown.foid oid from tRowNumber rown where rown.fcustomer='"
					+ escapeLiteral(vo.getSaleOpporunity().getOid())
					+ "'"
					+ " and rown.fstatus =3 "
					+ " and rown.foid not in (select sub.frowNumberVoucherID from tsubscribev sub where sub.fstatus in (2,3) and sub.foid <> '"
					+ escapeLiteral(vo.getOid()) + "'"
					+" and sub.frowNumberVoucherID is not null)";
				List list1 = this.findBySQLMap(sql);
				if(list1!=null&&!list1.isEmpty()){
					Map mapd=(Map) list1.get(0);
					String mclassOid=(String) mapd.get("oid");
					hql = "from RowNumberVO where oid='" + escapeLiteral(mclassOid)
							+ "' and status=3 ";
					List<RowNumberVO> rows = this.findByHQL(hql);
					if(rows!=null&&!rows.isEmpty()){
						RowNumberVO row = rows.get(0);
						vo.setRowNumberVoucherID(row);
						vo.setSrcVoucherOid(row.getOid());
						vo.setSrcMClassOid("RowNumber");
					}
				}else{
					vo.setAddInfo("hideRowNumber", true);
				}
			}
		}
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(StringUtils.isEmpty(roomOid) ? oppor : room, IBfpValueObject.class));
		serviceParamList.add(new ServiceParam(SaleVoucherTypeCon
				.getValueByQrCode(vo.getSaleVoucherType()), short.class));
		SaleQrCodeLineVO qrLine = (SaleQrCodeLineVO) InvokeCtrlService(
				"getSaleQrCodeInfo", serviceParamList);
		if (qrLine != null) {
			if (qrLine.getRoom() != null) {
				vo.setRoom(qrLine.getRoom());
				vo.setAddInfo("operRoom", true);
			}
			if (qrLine.getSaleOpporunity() != null){
				vo.setSaleOpporunity(qrLine.getSaleOpporunity());
				vo.setAddInfo("operSale", true);
			}
			vo.setQrCode(qrLine.getCodeStr());
			return qrLine;
		}
		vo.setQrCode(SaleManagementUtils.createQrCodeStr(SaleVoucherTypeCon.getValueByQrCode(vo.getSaleVoucherType())));
		return null;
	}
	
	/**
	 * Allocate rooms
	 * 
	 * @throws BfpException 
	 */
	public void changeRoom() throws BfpException {
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		vo.setCreateTime(new Timestamp(System.currentTimeMillis()));//change the time;
		if (vo.getRoom() == null && vo.getQrCode() != null) {
			List lists  = this.findByHQL(" from SaleQrCodeLineVO where codeStr='"+vo.getQrCode().replace("'", "''")+"'");
			if(lists.size()>0){
				SaleQrCodeLineVO qr = (SaleQrCodeLineVO) lists.get(0);
				vo.setSaleOpporunity(qr.getSaleOpporunity());
				vo.setRoom(qr.getRoom());
				if(!vo.getCompany().getOid().equals(qr.getParent().getCompany().getOid())){
					vo.setCompany(qr.getParent().getCompany());
					this.setCompany(vo.getCompany());
					this.enrollCompany(vo.getCompany());
					this.initialData();
				}
				if(!vo.getProject().getOid().equals(qr.getParent().getProject().getOid())){
					vo.setProject(qr.getParent().getProject());
					this.initProjectData();
				}
			}
		}
		RoomVO room = vo.getRoom();
		if (room != null) {
			this.subByRoomInfo(vo, room,null);
			if(vo.getAddInfo("oldRoom")!=null&&!"".equals(vo.getAddInfo("oldRoom"))){
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(vo.getAddInfo("oldRoom"),String.class));
				serviceParamList.add(new ServiceParam(vo.getOid(),String.class));
				serviceParamList.add(new ServiceParam(Short.parseShort("0"),short.class));
				this.InvokeCtrlService("removeRoomUnLock",serviceParamList);
			}
			SubscribeVVO newVO = this.voucherOidAndMclassCode(room, vo);
			if (newVO != null) {
				vo = newVO;
				if (vo.getRoom() != null) {
					vo.setAddInfo("operRoom", true);
				}
				if (vo.getSaleOpporunity() != null) {
					vo.setAddInfo("operSale", true);
				}
				this.enrollOprValueObject(vo);
				this.addInitData("oprValueObject", vo);
				this.calcDiscountRelativeValue("0", BigDecimal.ZERO, null);
			}
			if (StringUtils.isEmpty(vo.getQrCode())) {
				SaleQrCodeLineVO arLine = initRowNumberInfo(vo);
				if(vo.getSaleOpporunity() == null && arLine != null && arLine.getSaleOpporunity() != null){
					vo.setSaleOpporunity(arLine.getSaleOpporunity());
				}
			}
			
			if (this.isNullByOwnerLine(vo)) {
				this.intoPropertyOwnerLineBySale(vo);
			}
			
			if(vo.getSaleOpporunity() != null && vo.getRowNumberVoucherID() == null){
				String sql = "select rown.foid oid from tRowNumber rown where rown.fcustomer='"
					+ escapeLiteral(vo.getSaleOpporunity().getOid())
					+ "'"
					+ " and rown.fstatus in (2,3)"
					+ " and rown.foid not in (select sub.frowNumberVoucherID from tsubscribev sub where sub.fstatus in (2,3) and sub.foid <> '"
					+ escapeLiteral(vo.getOid()) + "'"
					+" and sub.frowNumberVoucherID is not null)";
				List list1 = this.findBySQLMap(sql);
				if(list1!=null&&!list1.isEmpty()){
					Map mapd=(Map) list1.get(0);
					String mclassOid=(String) mapd.get("oid");
					String hql = "from RowNumberVO where oid='" + escapeLiteral(mclassOid)
							+ "' and status=3 ";
					List<RowNumberVO> rows = this.findByHQL(hql);
					if(rows!=null&&!rows.isEmpty()){
						RowNumberVO row = rows.get(0);
						vo.setRowNumberVoucherID(row);
					}
				}else{
					vo.setAddInfo("hideRowNumber", true);
				}
			}
				
			/******添加预估定金的处理start*****/
			if(vo.getSaleVoucherType() == 1 && vo.getRoom() != null && vo.getRoom().getPropertyType() != null){
				//获取项目开盘参数
				ProjectSaleParameterVO projectSale = this.getProjectSaleParameter(vo);
				//遍历获取当前物业类型的预估定金
				String oid = vo.getRoom().getPropertyType().getOid();
				Collection<DefaultMoneyReportVO> coll = projectSale.getDefaultMoneyReport();
				if(coll!=null&&!coll.isEmpty()){
					for(DefaultMoneyReportVO line : coll){
						if(oid.equals(line.getPropertyType().getOid())){
							vo.setShouldPayEarnestMoney(line.getDefaultMoney());
							break;
						}
					}	
				}
			}
			/******添加预估定金的处理end*****/
			
			
			List serviceParamList = new ArrayList();
			serviceParamList.add(new ServiceParam(room,RoomVO.class));
			serviceParamList.add(new ServiceParam(vo.getOid(),String.class));
			serviceParamList.add(new ServiceParam((short)1,short.class));
			Map map = (Map) this.InvokeCtrlService("insertRoomLockCheck",serviceParamList);
			if(map!=null&&"false".equals(map.get("status"))){
				String info=(String) map.get("info");
				throw new BfpException(info);
			}
			vo.setAddInfo("oldRoom", room.getOid());
		}else{
			if(vo.getAddInfo("oldRoom")!=null&&!"".equals(vo.getAddInfo("oldRoom"))){
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(vo.getAddInfo("oldRoom"),String.class));
				serviceParamList.add(new ServiceParam(vo.getOid(),String.class));
				serviceParamList.add(new ServiceParam(Short.parseShort("0"),short.class));
				this.InvokeCtrlService("removeRoomUnLock",serviceParamList);
				vo.setAddInfo("oldRoom", null);
			}
		}

		this.intoSubscribevLineByVO(vo, (short) 2);
		//房间面积发生改变重新计算面积单价
		this.checkRoomAreaChange(vo);
		
		if(vo.getRoom()!=null){
			vo.setRoomFloorAmount(vo.getRoom().getRoomLowPrice());
		}
		
		initEditUI();
	}
	
	/**
	 * 清空认购单上的所有认购附属房间
	 * @param vo 认购单
	 */
	public void clearAllAttachingRoom(SubscribeVVO vo) {
		if(vo.getSubscribeAttachingRoom()!=null){
			Collection<SubscribeAttachingRoomVO> coll = vo.getSubscribeAttachingRoom();
			List list = new ArrayList();
			for(SubscribeAttachingRoomVO line : coll){
				if(line.getOprStatus() == 2){
					//状态为2的置为删除状态
					line.setOprStatus((short) 3);
				}else{
					//其余的需要将它移除集合
					list.add(line);
				}
			}
			//同时将其直接从集合里移除;
			coll.removeAll(list);
		}
	}
	
	/**
	 * 检查客户是否存在会员，提示是否继续保存操作
	 * 
	 * @throws BfpException
	 */
	public void checkCustomerMember() throws BfpException{
		setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO)this.getValueObject();
		Map result = new HashMap();
		result.put("rs",true);
		Collection payers = vo.getPropertyOwnerLine();
		Iterator it = payers.iterator();
		while(it.hasNext()){
			PropertyOwnerLineVO pline = (PropertyOwnerLineVO) it.next();
			if(pline.getOprStatus()==3){
				continue;
			}
			List cnts = this.findBySQLMap("select foid oid from TMembership where fmobileTel='" + String.valueOf(pline.getMobile()).replace("'", "''")+ "' or (fcertificateNum='"+String.valueOf(pline.getCertificate()).replace("'", "''")+"' and fcertificateNum is not null) ");
			if(cnts.size()>0){
				result.put("rs", false);
				result.put("msg", pline.getName()+" "+pline.getMobile()+"存在会员信息未进行会员关联,是否继续保存?");
				break;
			}
		}
		this.addInitData("returnValue", Jacksons.toJson(result));
	}
}
