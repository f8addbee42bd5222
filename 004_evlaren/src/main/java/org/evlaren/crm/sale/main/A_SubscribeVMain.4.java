package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.constant.priceTypeCon;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.constant.SaleVoucherTypeCon;
import org.evlaren.salemangement.constant.dataAccuracyCon;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.Node;

public class A_SubscribeVMain extends PHdVoucherMain implements
		IA_SubscribeVMain {

	@Override
	public void create() throws BfpException {
		super.create();
		SubscribeVVO vo = (SubscribeVVO) getValueObject();
		String saleTrans=getParameter("saleTrans");
		
		String saleTransCom=getParameter("saleTransCom");
		String saleTransPro=getParameter("saleTransPro");
		String saleVoucherOid=getParameter("saleVoucherOid");
		//根据系统参数是否可以修改转入单日期
		String saleTransCanModifyDate = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("saleTransCanModifyDate"))?"": SystemParametersUtil.getInstance().getValue("saleTransCanModifyDate");
		
		Date newVoucherDate=new java.sql.Date(System.currentTimeMillis());
		if(!StringUtils.isEmpty(saleTrans)){//销售转让
			vo.setAddInfo("saleTrans", saleTrans);//用于转让控制一些UI
			if(!StringUtils.isEmpty(saleTransCom)){//转让单中带出的公司
				List list=new ArrayList();
				list.add(new ServiceParam("CompanyVO", String.class));
				list.add(new ServiceParam(saleTransCom,String.class));
				CompanyVO cus = (CompanyVO) InvokeCtrlService("findByPrimaryKey", list);
				vo.setCompany(cus);
				//用户中心的公司信息，用于公共调用方法使用
				setCompany(vo.getCompany());
				enrollCompany(vo.getCompany());
			}
			
			if(!StringUtils.isEmpty(saleTransPro)){
				List list=new ArrayList();
				list.add(new ServiceParam("ProjectVO", String.class));
				list.add(new ServiceParam(saleTransPro,String.class));
				ProjectVO project =(ProjectVO) InvokeCtrlService("findByPrimaryKey", list);
				vo.setProject(project);
				
				List projects = (List) this.findValue("model.project");
				projects.clear();
				projects.add(new Node(vo.getProject().getOid(), vo.getProject().toString()));
			}
			
			this.enrollComponentStatus("model.oprValueObject.company", true,true);
			this.enrollComponentStatus("model.oprValueObject.project", true,true);
			//根据系统参数是否可以修改转入单日期
			if(StringUtils.isEmpty(saleTransCanModifyDate)){//不能修改转入单据日期
				this.enrollComponentStatus("model.oprValueObject.voucherDate", true,true);
				this.enrollComponentStatus("voucherDate", true,true);
			}
			
			//踢房转认购直接转认购，无转认购单步骤
			ProjectSaleParameterVO ps=null;
			if(vo.getProject() !=null){
				ps=SaleManagementUtils.getParameterSetting(null,vo.getProject().getOid());
			}
			
			if(ps !=null && ps.isMoveRoomToSub() && vo.getSaleVoucherType() ==3){
				vo.setSaleVoucherType((short) 2);
				this.getBfpActivityContext().put("saleVoucherType", vo.getSaleVoucherType());
			}
			
			if(!StringUtils.isEmpty(saleVoucherOid)){//转出的单据
				
				SubscribeVVO old=(SubscribeVVO) this.findByPrimaryKey("SubscribeVVO", saleVoucherOid);
				vo.setSaleOpporunity(old.getSaleOpporunity());//销售机会
				
				
				//业主信息
				Collection propertyOwners=old.getPropertyOwnerLine();
				Collection pos=new HashSet();
				if(propertyOwners !=null ){
					Iterator it=propertyOwners.iterator();
					while(it.hasNext()){
						PropertyOwnerLineVO l=(PropertyOwnerLineVO) it.next();
						try {
							l = (PropertyOwnerLineVO) l.clone();
							l.setOprStatus((short) 1);
							l.setOid(StringUtils.gennerateCode());
							l.setParent(vo);
							pos.add(l);
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
						
					}
					vo.setPropertyOwnerLine(pos);
				}
				//初始化销售组
				seInitSalesGroups(vo);
				
				vo.setAddInfo("operSale", true);//操作转入时的销售数据
				
				if(StringUtils.isNotEmpty(saleTransCanModifyDate) && saleTransCanModifyDate.equals("2")){//转入单随转出单日期
					newVoucherDate=old.getVoucherDate();
					//被踢的房号转下一步 对应的转出单也必须是同一个日期 
					if(ps !=null && ps.isMoveRoomToSub() && old.getSaleVoucherType() ==3 ){
						if(old.getSrcVoucherOid() !=null && old.getSrcMClassOid() !=null && old.getSrcMClassOid().equals("A_SubscribeV")){
							SubscribeVVO oldSub=(SubscribeVVO) this.findByPrimaryKey("SubscribeVVO", old.getSrcVoucherOid());
							if(oldSub != null){
								newVoucherDate=oldSub.getVoucherDate();
							}
						}
						
					}
					
				}			
			}
			vo.setSrcMActivityOid("921305201521795901");//销售转让活动
			vo.setSrcMClassOid("921305201407244201");//销售转让类
		}
		
		if(vo.getRoom() != null){//选房选择了房号

			
			vo.setCompany(vo.getRoom().getCompany());
			vo.setProject(vo.getRoom().getProject());
			
			//用户中心的公司信息,客户选择参照时根据公司过滤
			setCompany(vo.getCompany());
			enrollCompany(vo.getCompany());
			
			List projects = (List) this.findValue("model.project");
			projects.clear();
			projects.add(new Node(vo.getRoom().getProject().getOid(), vo.getRoom().getProject().toString()));
			
			this.enrollComponentStatus("model.oprValueObject.company", true,true);
			this.enrollComponentStatus("model.oprValueObject.project", true,true);
			this.enrollComponentStatus("model.oprValueObject.room.name", true,true);
			
		}else if(vo.getRoom() == null && vo.getSaleOpporunity() !=null && vo.getSaleOpporunity().getProject() !=null){//根据销售机会带入公司和项目
			
			vo.setCompany(vo.getSaleOpporunity().getCompany());
			vo.setProject(vo.getSaleOpporunity().getProject());
			
			//用户中心的公司信息，用于公共调用方法使用
			setCompany(vo.getCompany());
			enrollCompany(vo.getCompany());
			
			
			List projects = (List) this.findValue("model.project");
			projects.clear();
			projects.add(new Node(vo.getSaleOpporunity().getProject().getOid(), vo.getSaleOpporunity().getProject().toString()));
			this.enrollComponentStatus("model.oprValueObject.company", true,true);
			this.enrollComponentStatus("model.oprValueObject.project", true,true);
		}
		checkRoomAreaChange(vo);
		
		//单据公司与当前用户公司不同时重新初始化数据
		if (!this.getUser().getCompany().getOid().equals(vo.getCompany().getOid())) {
			initialData();
		}
		
		vo.setVoucherID(null);
		vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		//根据系统参数是否可以修改转入单日期
		if(StringUtils.isNotEmpty(saleTransCanModifyDate) && saleTransCanModifyDate.equals("2")){//转入单随转出单日期
			vo.setVoucherDate(new java.sql.Date(newVoucherDate.getTime()));
		}//日期最后赋值
		
		vo.getRowNumberVoucherID();
	}
	public void setPaymentDataByCom(String companyOid ) throws BfpException{
		List list = (List) findValue("model.paymentMode");
		initProjectData();
	}
	
	/**
	 * 根据销售机会带入数据，返回可带入的房间oid
	 */
	private String intoDataBySaleoppor(SubscribeVVO vo,String saleOpporOid)
			throws BfpException {
		String roomOid ="";
		if(saleOpporOid!=null&& !"".equals(saleOpporOid)){
			
			
			//查询销售机会阶段
			String sql=" select fopporunitySalePhase opporunitySalePhase from tSaleOpporunity where foid='"+saleOpporOid+"'";
			List list=findBySQLMap(sql);
			if(list!=null&& !list.isEmpty()){
				Map mapd=(Map) list.get(0);
				Integer opporunitySalePhase=(Integer) (mapd.get("opporunitySalePhase")==null?0:mapd.get("opporunitySalePhase"));
				
				
				if(opporunitySalePhase ==3 ){
					sql=" from  SaleOpporunityVO sale where sale.oid='"+saleOpporOid+"'";//不带出房间
					List sales=findByHQL(sql);
					if(sales!=null&& !sales.isEmpty()){
						SaleOpporunityVO sale=(SaleOpporunityVO) sales.get(0);
						vo.setSaleOpporunity(sale);
						vo.setProject(sale.getProject());
						vo.setCompany(sale.getCompany());
						
						intoPropertyOwnerLineBySale(vo);//业主信息
					}
					
				}else if(opporunitySalePhase ==4 && vo.getSaleVoucherType() >1){
					sql ="select sub.foid oid,sub.froom room from tsubscribev sub left join  tSaleOpporunity sale on sub.fsaleOpporunity=sale.foid where sub.fsaleVoucherType=1 and sale.foid='"+saleOpporOid+"' and sub.fstatus=3 " ;
					List subs=findBySQLMap(sql);
					if(subs!=null&& !subs.isEmpty()){
						Map map=(Map) subs.get(0);
						if(map.get("room")!=null){
							roomOid = (String) map.get("room");
						}
					}
				}else if(opporunitySalePhase ==5 && vo.getSaleVoucherType() ==3){
					sql ="select sub.foid oid,sub.froom room from tsubscribev sub left join  tSaleOpporunity sale on sub.fsaleOpporunity=sale.foid where sub.fsaleVoucherType=2 and sale.foid='"+saleOpporOid+"' and sub.fstatus=3 " ;
					List subs=findBySQLMap(sql);
					if(subs!=null&& !subs.isEmpty()){
						Map map=(Map) subs.get(0);
						if(map.get("oid")!=null){
							roomOid = (String) map.get("room");
							
						}
					}
				}else{//其他阶段返回选房数据
					 sql="select froom room from tCentralizedChooseHouse rown  left join tSaleOpporunity sale on rown.fsaleOpporunity=sale.foid where sale.foid='"+saleOpporOid+"' and rown.fstatus=3" ;
					 list=findBySQLMap(sql);
					if(list!=null&& !list.isEmpty()){
						Map map=(Map) list.get(0);
						if(map.get("room")!=null){
								roomOid = (String) map.get("room");
						}
					}else{
						sql=" from SaleOpporunityVO where oid='"+saleOpporOid+"'";
						List sales=findByHQL(sql);
						if(sales!=null&& !sales.isEmpty()){
							SaleOpporunityVO sale=(SaleOpporunityVO) sales.get(0);
							vo.setSaleOpporunity(sale);
						}
					}
				}
				if(opporunitySalePhase > SaleVoucherTypeCon.getOpporunityPhase(vo.getSaleVoucherType())){//销售机会阶段超过单据类型对应阶段时不带入房间
					roomOid=null;
				}
			}
			}
			if((roomOid==null || "".equals(roomOid))&& !"".equals(saleOpporOid) && saleOpporOid!=null ){
			//未找到房间时只带入销售机会
			String sql=" from SaleOpporunityVO where oid='"+saleOpporOid+"'";
			List sales=findByHQL(sql);
			if(sales!=null&& !sales.isEmpty()){
				SaleOpporunityVO sale=(SaleOpporunityVO) sales.get(0);
				vo.setSaleOpporunity(sale);
			}
			
		}
		return roomOid;
	}
	
	

	/**
	 * 根据房间oid带入房间、公司和项目信息
	 */
	public void customerandRoomByVoucher(String roomOid,SubscribeVVO vo)throws BfpException{
		if(StringUtils.isEmpty(roomOid)){
			return;
		}
	
		String hql="from RoomVO where oid='"+roomOid+"'";
		RoomVO room=null;
		List list=findByHQL(hql);
		if(list!=null&& !list.isEmpty()){
			room=(RoomVO) list.get(0);
			vo.setCompany(room.getCompany());
			vo.setProject(room.getProject());
			vo.setRoom(room);
			
			subByRoomInfo(vo, vo.getRoom(), null);
			enrollComponentStatus("model.oprValueObject.company", true,true);
			enrollComponentStatus("model.oprValueObject.project", true,true);
			
			

		}
	}
	
	

	/**
	 * changeProject
	 */
	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
		SubscribeVVO old = (SubscribeVVO) this.getValueObject();
		SubscribeVVO vo = (SubscribeVVO) createNewValueObject();
		vo.setProject(old.getProject());
		
		defaultVoucherTime(vo);
		enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		vo.setAddInfo("payMentPlan", true);
		
		if(vo.getRoom() !=null && !"SaleTransaction".equals(vo.getSrcMClassOid()) && !"921305201407244201".equals(vo.getSrcMClassOid())){//非销售转让单据锁定房间
			/**
			 * 载入选中的房间信息
			 * 带入房间信息的同时把房间状态设为锁定状态
			 */
			List serviceParamList = new ArrayList();
			vo.getRoom().setAddInfo("srcVoucherOid", vo.getSrcVoucherOid());
			serviceParamList.add(new ServiceParam(vo.getRoom(),RoomVO.class));
			serviceParamList.add(new ServiceParam(vo.getOid(),String.class));
			serviceParamList.add(new ServiceParam(Short.valueOf((short) 2),short.class));
			
			Map map = (Map) InvokeCtrlService("insertRoomLockCheck", serviceParamList);
			if(map != null && "false".equals(map.get("status"))){
				String info = (String)map.get("info");
				 throw new BfpException(info);	 	
			}
			vo.setAddInfo("oldRoom", vo.getRoom().getOid());//记录编辑前查询的房间

		}
		
		if(vo.getStatus()==3){
			vo.setAddInfo("operRoom", true);
		}
		
		if(vo.getSaleOpporunity() !=null && vo.getRowNumberVoucherID()==null){//根据销售机会oid检索可用的选房单，没有时隐藏选房单号
			
			String sql=" select rown.foid oid from tRowNumber rown where rown.fcustomer='"+vo.getSaleOpporunity().getOid()+"' and rown.fstatus in (2,3) and rown.foid not in (select sub.frowNumberVoucherID from tsubscribev sub where sub.fstatus in (2,3) and sub.foid <> '"+vo.getOid()+"'" +
					" and sub.frowNumberVoucherID is not null)";
			List list=this.findBySQLMap(sql);

			
			if(list ==null ||list.isEmpty()){
				vo.setAddInfo("hideRowNumber", true);
			}
			
		}
		
		checkRoomAreaChange(vo);
		
		
		//业主信息不应该存在独立的步骤设置状态，而是跟随主表的状态来变动
		Collection<PropertyOwnerLineVO> coll = vo.getPropertyOwnerLine();
		if(coll != null && coll.size()>0){
			for(PropertyOwnerLineVO line:coll ){
				line.setOprStatus((short) 2);
			}
		}	
		//附加折扣明细跟随主表的状态来变动
		Collection<AddDiscountLineVO> colldis = vo.getAddDiscountLine();
		if(colldis != null && colldis.size()>0){
			for(AddDiscountLineVO line:colldis ){
				line.setOprStatus((short) 2);
			}
		}
		intoSubscribevLineByVO(vo, (short) 2);

		//重新计算分配到各个可折扣项的数值
		calcDiscountRelativeValue("0", BigDecimal.ZERO, null);

		//金额和单价精度
		ProjectSaleParameterVO companySale = null;
		if (vo.getCompany()!=null) {
			companySale = SaleManagementUtils.getParameterSetting( vo.getCompany().getOid(), null);
			int amountPrecis = dataAccuracyCon.getValueByKey(companySale.getAmountPrecision());
			int unitPrecis = dataAccuracyCon.getValueByKey(companySale.getUnitPricePrecision());
			vo.setAddInfo("amountPrecis", amountPrecis);
			vo.setAddInfo("unitPrecis", unitPrecis);
		}
		if("921305201521795901".equals(vo.getSrcMActivityOid()) && "921305201407244201".equals(vo.getSrcMClassOid())){//如果是销售转让
			enrollComponentStatus("model.oprValueObject.saleOpporunity.customer.name", true,true);
		}
		
		
		String saleTrans=getParameter("saleTrans");
		if(!StringUtils.isNotEmpty(saleTrans) == false){
			vo.setAddInfo("saleTrans", saleTrans);//用于销售转让控制一些UI
		}
		
	}
	/**
	 * 判断房间面积和金额是否改变
	 */
	public void checkRoomAreaChange(SubscribeVVO vo ) throws BfpException{
		if(vo.getRoom() != null){
			if(vo.getBuildArea().compareTo(vo.getRoom().getBuildArea())!=0 || vo.getInnerArea().compareTo(vo.getRoom().getInnerArea())!=0
				||(vo.getRoomAmount()!=null && vo.getRoomAmount().compareTo(vo.getRoom().getAmount())!=0)
				|| (vo.getRoomSideAmount()!=null && vo.getRoomSideAmount().compareTo(vo.getRoom().getRoomSideAmount())!=0)){
				String areaChangePrompt = SystemParametersUtil.getInstance().getValue("areaChangePrompt");
				if( !(StringUtils.isNotEmpty(areaChangePrompt) && areaChangePrompt.equals("1"))){//系统参数
					vo.setAddInfo("transArea", true);//转新面积价格
				}
			}
		}
	}
	
	
	/**
	 * 按房间当前面积和价格更新单据
	 */
	public void enableNewAreaPrice() throws BfpException{
		
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		if(vo.getRoom() != null){//房间信息不为空
			//单据面积和金额与房间对比
			if(vo.getBuildArea().compareTo(vo.getRoom().getBuildArea())!=0 || vo.getInnerArea().compareTo(vo.getRoom().getInnerArea())!=0
					||(vo.getRoomAmount()!=null && vo.getRoomAmount().compareTo(vo.getRoom().getAmount())!=0)
					|| (vo.getRoomSideAmount()!=null && vo.getRoomSideAmount().compareTo(vo.getRoom().getRoomSideAmount())!=0)){
				//去掉转新面积标志，隐藏复选框
				vo.setAddInfo("transArea", false);
				vo.setBuildArea(vo.getRoom().getBuildArea());
				vo.setInnerArea(vo.getRoom().getInnerArea());

				BigDecimal innerPrice = vo.getRoom().getInnerPrice().add(vo.getRoom().getInnerSidePrice());//合同价单价=房间单价和阳台单价之和
				vo.setInnerPrice(innerPrice);
				BigDecimal buildPrice =  vo.getRoom().getBuildPrice().add(vo.getRoom().getBuildSidePrice());//合同价建筑单价=房间建筑单价和阳台建筑单价之和
				vo.setBuildPrice(buildPrice);
				
				BigDecimal amount = vo.getRoom().getAmount().add(vo.getRoom().getRoomSideAmount()); //原价=合同价金额（交房款+阳台款）
				vo.setQuotedAmount(amount);
				//房间金额赋值
				vo.setRoomAmount(vo.getRoom().getAmount());
				vo.setRoomSideAmount(vo.getRoom().getRoomSideAmount());
				//保持和房间信息一致
				vo.setSideBuildPrice(vo.getRoom().getBuildSidePrice());
				vo.setSideInnerPrice(vo.getRoom().getInnerSidePrice());
				//最低价从房间信息中带入
				vo.setRoomFloorAmount(vo.getRoom().getRoomLowPrice());
				
				//重新计算折扣分摊
				calcDiscountRelativeByLine();
				
				//更新附属房间明细
				if(CollectionUtils.isNotEmpty(vo.getSubscribeAttachingRoom())){
					Collection lines = vo.getSubscribeAttachingRoom();
					for(Iterator it = lines.iterator();it.hasNext();){
						SubscribeAttachingRoomVO item = (SubscribeAttachingRoomVO)it.next(); 
						RoomVO room = item.getRoom();
						if(room != null){
							item.setBuildingArea(room.getBuildArea());
							item.setInnerArea(room.getInnerArea());
							item.setBuildingUnitPrice(room.getBuildPrice().add(room.getBuildSidePrice()));//合同价建筑单价=房间建筑单价和阳台建筑单价之和
							item.setInnerUnitPrice(room.getInnerPrice().add(room.getInnerSidePrice()));//合同价单价=房间单价和阳台单价之和
							item.setStandardTotal(room.getAmount().add(room.getRoomSideAmount()));//原价=合同价金额（交房款+阳台款）
							item.setPriceType(priceTypeCon.getNameByKey(room.getPriceType()));
							
							//折扣率
							BigDecimal subscribeMoney = item.getSubscribeMoney();
							BigDecimal discount = NumberUtils.div(subscribeMoney,item.getStandardTotal(),4).multiply(new BigDecimal("100"));
							item.setDiscount(discount);
							//折扣金额
							BigDecimal discountAmount = item.getStandardTotal().subtract(subscribeMoney);
							item.setDiscountAmount(discountAmount);
							//最低价
							item.setRoomFloorAmount(room.getRoomLowPrice());
						}
					}
				}
				
				
			}
			
		}
		
		//重新初始化数据
		initialData();
		
		//重新初始化编辑界面
		initEditUI();
	}
	
	/**
	 * 撤销
	 */
	@Override
	public void cancel(IVoucherVO voucherVO) throws BfpException {
		SubscribeVVO vo=(SubscribeVVO)voucherVO;
		
		String sql="";
		List list=null;
		//同一房间存在认购单时做标记
		if (vo.getSaleVoucherType() ==3) {
			
			sql="select sub.foid oid from tsubscribev sub where  sub.fsaleVoucherType=2 and sub.froom='"+vo.getRoom().getOid()+"' ";
			list=this.findBySQLMap(sql);
			
			if(list !=null && !list.isEmpty() ){
				vo.setAddInfo("cancelBySub", true);
			}
			
			
		}
		
		
		
		super.cancel(voucherVO);
	
	}
	
	
	
	
}
