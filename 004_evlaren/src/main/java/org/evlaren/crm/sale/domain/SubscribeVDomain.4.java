package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.crm.sale.vo.SubscribeVhistoryLineVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.crm.domain.SaleQrCodeDomain;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class SubscribeVDomain extends PHdVoucherDomain implements ISubscribeVDomain{
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		SubscribeVVO vo = (SubscribeVVO) valueObject;
		if(vo.getSaleVoucherType()==3){
			String sql  = new StringBuilder("delete from TContractServiceProgress where fSaleVoucher = '").append(vo.getOid()).append("'").toString();
			getBfpDao().executeBySQL(sql,null);
		}
		List lists = getBfpDao().findBySQL(new StringBuilder("select foid oid from TSALEFINANCECOLLECTMAKE where FVOUCHEROID='").append(vo.getOid()).append("'").toString(), true);
		if(lists.size()>0)
			throw new BfpException("销售单存在收款记录不能删除，请核实！");
		super.remove(valueObject);
		afterRemoveOrCancel(vo);
		try {
			String wangkeUrl = PropertiesUtil.getHwtwebParameter("wangke.url");
			if(StringUtils.isNotEmpty(wangkeUrl)&&vo!=null)
			{
				// 调用网客接口，同步单据和房间。
				RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
				
				if(vo.getSaleVoucherType()==2&&vo.getSrcMClassOid()!=null&&vo.getSrcMClassOid().equals("RowNumber")&&vo.getSrcVoucherOid()!=null)
				{
					RowNumberVO rowNumberInfo  = (RowNumberVO) this.getBfpDao().findByPrimaryKey(RowNumberVO.class.getSimpleName(),vo.getSrcVoucherOid());
					if(rowNumberInfo!=null)
					{
						wangkeDomain.addOrderToWangke(rowNumberInfo);
					}
				}
				
				if(vo.getSaleVoucherType()==3&&vo.getSrcMClassOid()!=null&&vo.getSrcMClassOid().equals("A_SubscribeV")&&vo.getSrcVoucherOid()!=null)
				{
					SubscribeVVO subInfo  = (SubscribeVVO) this.getBfpDao().findByPrimaryKey(SubscribeVVO.class.getSimpleName(),vo.getSrcVoucherOid());
					if(subInfo!=null)
					{
						wangkeDomain.addSubAndSignToWangke(subInfo);
					}
				}
				vo.setStatus((short) 7);
				Map result = wangkeDomain.addSubAndSignToWangke(vo); // 添加网客
				
				//修改房间价格
				List roomList = this.getBfpDao().findByHQL(new StringBuilder(" from RoomVO where oid = '").append(vo.getRoom().getOid()).append("'").toString());
				RoomVO tempRoom = null;
				if(roomList!=null&&!roomList.isEmpty()&&roomList.size()>0){
					tempRoom = (RoomVO) roomList.get(0);
				}else{
					tempRoom = vo.getRoom();
				}
				result = wangkeDomain.modifyRoomToWangke(tempRoom);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public void afterRemoveOrCancel(SubscribeVVO vo) throws BfpException {
		if(vo.getStatus()==1)
			return;
		this.unWriteSubOrVricd(vo, false);
		// 删除交易记录
		this.handleSaleVoucherTransactionHistory(vo,false);
		
		// 删除意向触发产生的收款计划和删除认购的计划和删除签约触发产生的收款计划
		String sql = "";
		List list= null;
		if(vo.getSaleVoucherType()==2)
		{
			// 来源为一手认购类销售单据时，只删除收款计划并重新生成意向的收款计划
			sql = new StringBuilder("select sub.foid oid from tsubscribev sub where  sub.fsaleVoucherType=1 and sub.foid='").append(vo.getSrcVoucherOid()).append("' ").toString();
			list = this.getBfpDao().findBySQLMap(sql,null);
			if(list!=null&&!list.isEmpty()){
				vo.setAddInfo("removeBySub", true);
			}else{
				vo.setAddInfo("removeAll", true);
			}
		}else if(vo.getSaleVoucherType()==3)
		{
			Short shortype = 2;
			sql = new StringBuilder("select sub.foid oid from tsubscribev sub where  sub.fsaleVoucherType=").append(shortype).append(" and sub.foid='").append(vo.getSrcVoucherOid()).append("' ").toString();
			list = this.getBfpDao().findBySQLMap(sql,null);
			if(list==null||list.isEmpty()){
				// 追溯到一手认购和签约
				shortype = 1 ;
				sql = new StringBuilder("select sub.foid oid from tsubscribev sub where  sub.fsaleVoucherType=").append(shortype).append(" and sub.foid='").append(vo.getSrcVoucherOid()).append("' ").toString();
				list = this.getBfpDao().findBySQLMap(sql,null);
				if(list!=null&&!list.isEmpty()){
					vo.setAddInfo("removeBySub", true);
				}else{
					vo.setAddInfo("removeAll", true);
				}
			}
			
		}else{			
			vo.setAddInfo("removeAll", true);
		}
		if(vo.getRoom()!=null&&vo.getSaleOpporunity()!=null){
			if(vo.getAddInfo("removeBySub")!=null)
			{
				sql = new StringBuilder("delete from TSalePayPlan where froom='").append(vo.getRoom().getOid()).append("' and fsaleOpporunity='").append(vo.getSaleOpporunity().getOid()).append("' and fstatus in (3,7) ").toString();
				this.getBfpDao().executeBySQL(sql,null);
				// 将意向触发产生的收款计划重新生成
				SubscribeVLineVO line = new SubscribeVLineVO();
				line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
				line.setOprStatus((short) 1);
				line.setStatus((short) 3);
				line.setSaleOpporunity(vo.getSaleOpporunity());
				line.setCreateTime(new Timestamp(System.currentTimeMillis()));
				line.setIndex(1);
				line.setParent(vo);
				line.setProject((ProjectVO) vo.getProject());
				line.setRoom(vo.getRoom());
				line.setPlanDate(vo.getVoucherDate());
				line.setAmount(vo.getShouldPayEarnestMoney());
				line.setCompany(vo.getCompany());
				String hql = "from MoneyNameVO where status=3  and inExpenseType=2 and inExpenseProperty=81";
				list = this.getBfpDao().findByHQL(hql);
				if(list!=null&&!list.isEmpty()){
					MoneyNameVO mn = (MoneyNameVO) list.get(0);
					line.setMoneyName(mn);
				}
				this.getBfpDao().insert(line);
			}else if(vo.getAddInfo("removeAll")!=null){
				sql = new StringBuilder("delete from TSalePayPlan where froom='").append(vo.getRoom().getOid()).append("' and fsaleOpporunity='").append(vo.getSaleOpporunity().getOid()).append("' and fstatus in (3,7) ").toString();
				this.getBfpDao().executeBySQL(sql,null);				
			}
		}
		
		// 修改原单据状态为已生效
		String srcMClassCode = vo.getSrcMClassOid();
		if("A_SubscribeV".equals(srcMClassCode))
		{
			IBfpDao  bfpDao = this.getBfpDao();
			bfpDao.updatePropertiesByPrimaryKey(SubscribeVVO.class.getSimpleName(), new String[] {"status","closeDate","closeType"}, new Object[] {(short) 3,null,Short.valueOf("0")}, vo.getSrcVoucherOid());
		}
		else if("CentralizedChooseHouse".equals(srcMClassCode)){
			this.getBfpDao().updatePropertiesByPrimaryKey("CentralizedChooseHouseVO", new String[]{"status"},new Object[]{(short) 3} , vo.getSrcVoucherOid());
		}else if("RowNumber".equals(srcMClassCode)){
			IBfpDao  bfpDao = this.getBfpDao();
			bfpDao.updatePropertiesByPrimaryKey(RowNumberVO.class.getSimpleName(), new String[] {"status","closeVoucherOid","closeType"}, new Object[] {(short) 3,null,Short.valueOf("0")}, vo.getSrcVoucherOid());
		}
	} 
	
	/**
	 * 提交时保存签订人的客户信息。
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);

			SubscribeVVO vo = (SubscribeVVO) valueObject;
			// 判断销售单是否已经生成二维码 该认购生成的是不是该房间的二维码  
			// 没有二维码和有二维码不是该房间的二维码 则会新增生成一条二维码关系//负责生成二维码的保存
			SaleQrCodeDomain qrCodeDomain = (SaleQrCodeDomain) this.getDomain("SaleQrCode");
			qrCodeDomain.checkSaleQrCodeCustomerRoom(vo.getQrCode(), vo.getSaleOpporunity(), vo.getRoom(), vo);
			
			// 更新签订人的客户数据，只取第一条对应该客户的产权人行
			if (vo.getSaleOpporunity() != null && vo.getSaleOpporunity().getCustomer() != null) {
				CustomerVO customer = vo.getSaleOpporunity().getCustomer();
				Collection<PropertyOwnerLineVO> owns = vo
						.getPropertyOwnerLine();
				if (owns != null && !owns.isEmpty()) {
					for (PropertyOwnerLineVO line : owns) {
						if (customer.getOid().equals(line.getSrcVoucherLineOid())) {
							if(StringUtils.isNotEmpty(line.getName())){
								this.getBfpDao().updatePropertiesByPrimaryKey (
										new CustomerVO().getMClassValueObjectCode(),
										new String[]{"name"},
										new Object[]{line.getName()},
										customer.getOid());
							}
							if(StringUtils.isNotEmpty(line.getCertificate())){
								this.getBfpDao().updatePropertiesByPrimaryKey (
										new CustomerVO().getMClassValueObjectCode(),
										new String[]{"certificateID"},
										new Object[]{line.getCertificate()},
										customer.getOid());
							}
							if(StringUtils.isNotEmpty(line.getAddress())){
								this.getBfpDao().updatePropertiesByPrimaryKey (
										new CustomerVO().getMClassValueObjectCode(),
										new String[]{"address"},
										new Object[]{line.getAddress()},
										customer.getOid());
							}
							if(StringUtils.isNotEmpty(line.getCertificateAddress())){
								this.getBfpDao().updatePropertiesByPrimaryKey (
										new CustomerVO().getMClassValueObjectCode(),
										new String[]{"certificateAddress"},
										new Object[]{line.getCertificateAddress()},
										customer.getOid());
							}
							break;
						}
					}
				}
			}
			this.writeSubOrVricd(vo,null);
			// 生成交易记录
			this.handleSaleVoucherTransactionHistory(vo,true);
	}
	/**
	 * 撤销提交时取原始数据，撤销回写并删除交易记录。
	 */
	@Override
	public void unWriteSubmit(IBfpValueObject originalValueObject)
			throws BfpException {
		super.unWriteSubmit(originalValueObject);
		if(originalValueObject==null){
			return;
		}
		 SubscribeVVO  subscribeVVO =  (SubscribeVVO) getBfpDao().findOriginalValueObject(originalValueObject);
		 if(subscribeVVO==null){
			 subscribeVVO = (SubscribeVVO) originalValueObject;
		 }
		// 删除交易记录
		this.unWriteSubOrVricd(subscribeVVO,false);
		this.handleSaleVoucherTransactionHistory(subscribeVVO,false);
	}
	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		SubscribeVVO vo = (SubscribeVVO) voucherVO;
		if(vo.getSaleVoucherType()==3){
			String sql  = new StringBuilder("delete from TContractServiceProgress where fSaleVoucher = '").append(vo.getOid()).append("'").toString();
			getBfpDao().executeBySQL(sql,null);
		}
		String hql = new StringBuilder("select line from SubscribeVhistoryLineVO line where line.parent.oid='").append(vo.getOid()).append("'").toString();
		List<SubscribeVhistoryLineVO> oldLists = this.getBfpDao().findByHQL(hql);
		if(!CollectionUtils.isEmpty(oldLists)){
			String sql = new StringBuilder("delete from TSalePayPlan where froom='").append(vo.getRoom().getOid()).append("' and fsaleOpporunity='").append(vo.getSaleOpporunity().getOid()).append("' and fstatus in (3,7) ").toString();
			this.getBfpDao().executeBySQL(sql,null);
			List set = new ArrayList();
			for(SubscribeVhistoryLineVO line : oldLists){
				SubscribeVLineVO his = new SubscribeVLineVO();
				his.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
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
				his.setPayedAmount(line.getUnPayAmount());
				his.setRate(line.getRate());
				his.setUnPaymentAmount(line.getUnPaymentAmount());
				his.setRemark(line.getRemark());
				his.setSubject(line.getSubject());
				set.add(his);
			}
			this.getBfpDao().insert(set);
		}
		this.afterRemoveOrCancel(vo);
		vo =  (SubscribeVVO) super.cancel(voucherVO);
		
		try {
			String wangkeUrl = PropertiesUtil.getHwtwebParameter("wangke.url");
			if(StringUtils.isNotEmpty(wangkeUrl)&&vo!=null)
			{
				// 调用网客接口，同步单据和房间。
				RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
				
				if(vo.getSaleVoucherType()==2&&vo.getSrcMClassOid()!=null&&vo.getSrcMClassOid().equals("RowNumber")&&vo.getSrcVoucherOid()!=null)
				{
					RowNumberVO rowNumberInfo  = (RowNumberVO) this.getBfpDao().findByPrimaryKey(RowNumberVO.class.getSimpleName(),vo.getSrcVoucherOid());
					if(rowNumberInfo!=null)
					{
						wangkeDomain.addOrderToWangke(rowNumberInfo);
					}
				}
				
				if(vo.getSaleVoucherType()==3&&vo.getSrcMClassOid()!=null&&vo.getSrcMClassOid().equals("A_SubscribeV")&&vo.getSrcVoucherOid()!=null)
				{
					SubscribeVVO subInfo  = (SubscribeVVO) this.getBfpDao().findByPrimaryKey(SubscribeVVO.class.getSimpleName(),vo.getSrcVoucherOid());
					if(subInfo!=null)
					{
						wangkeDomain.addSubAndSignToWangke(subInfo);
					}
				}
				Map result = wangkeDomain.addSubAndSignToWangke(vo); // 添加网客
				
				//修改房间价格
				List roomList = this.getBfpDao().findByHQL(new StringBuilder(" from RoomVO where oid = '").append(vo.getRoom().getOid()).append("'").toString());
				RoomVO tempRoom = null;
				if(roomList!=null&&!roomList.isEmpty()&&roomList.size()>0){
					tempRoom = (RoomVO) roomList.get(0);
				}else{
					tempRoom = vo.getRoom();
				}
				result = wangkeDomain.modifyRoomToWangke(tempRoom);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vo;
	}
	@Override
	public IVoucherVO unCancel(IVoucherVO voucherVO) throws BfpException {
		SubscribeVVO vo = (SubscribeVVO) voucherVO;
		if(vo.getRoom()!=null){
			String sql = new StringBuilder("update TSalePayPlan set fstatus=3 where froom='").append(vo.getRoom().getOid()).append("' and fsaleOpporunity='").append(vo.getSaleOpporunity().getOid()).append("'  and fstatus=3").toString();
			this.getBfpDao().executeBySQL(sql,null);
		}
		return super.unCancel(voucherVO);
	}
	
}
