package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.constant.priceTypeCon;
import org.evlaren.projectmanagement.crm.vo.DefaultMoneyReportVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.VataxReportLineVO;
import org.evlaren.salemangement.constant.dataAccuracyCon;

public class A_SubscribeVMain extends PHdVoucherMain implements IA_SubscribeVMain{
	public void subByRoomInfo(SubscribeVVO vo, RoomVO room, IBfpDao bfpDao) throws BfpException {
		if(room == null)return;
		ProjectSaleParameterVO projectSale = this.getProjectSaleParameter(vo);
		ProjectSaleParameterVO companySale =null;
		if(vo.getCompany() != null){
			companySale =SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
		}
		int amountPrecis = dataAccuracyCon.getValueByKey(companySale.getAmountPrecision());
		int unitPrecis = dataAccuracyCon.getValueByKey(companySale.getUnitPricePrecision());
		int areaPrecis =companySale.getAreaPresision();
		
		vo.setBuildArea(room.getBuildArea().setScale(areaPrecis, BigDecimal.ROUND_HALF_UP));
		vo.setInnerArea(room.getInnerArea().setScale(areaPrecis, BigDecimal.ROUND_HALF_UP));
		BigDecimal innerPrice = room.getInnerPrice().add(room.getInnerSidePrice());
		vo.setInnerPrice(innerPrice);
		BigDecimal buildPrice = room.getBuildPrice().add(room.getBuildSidePrice());
		vo.setBuildPrice(buildPrice);
		BigDecimal amount = BigDecimal.ZERO; 
		if(projectSale.isEnableSidePrice()){//含边价
			amount = room.getAmount().add(room.getRoomSideAmount());
		}else{
		 	amount = room.getAmount();
		}
		vo.setQuotedAmount(amount);
		vo.setSaleInnerPrice(room.getInnerPrice().setScale(unitPrecis, BigDecimal.ROUND_HALF_UP));//销售套内售价
		vo.setSaleBuildPrice(room.getBuildPrice().setScale(unitPrecis, BigDecimal.ROUND_HALF_UP));
		vo.setSaleRoomAmount(room.getAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));
		
		String sql = new StringBuilder(
		" select isnull(sum(room.famount+room.froomSideAmount),0) amount from tAttachingRoomLine line")
		.append(" left join troom room on line.fattachingRoom=room.foid")
		.append(" where line.fStatus = ").append(3)
		.append(" and fparent='").append(room.getOid()).append("'")
		.toString();
		List list = null;
		if(bfpDao ==null){
		 list = this.findBySQLMap(sql);
		}else{
			list = bfpDao.findBySQL(sql, true);
		}
		if(list != null && !list.isEmpty()){
			Map map =(Map)list.get(0);
			Object obj = map.get("amount");
			if(obj !=null){
				vo.setAttachedAmount(new BigDecimal(obj.toString()));
			}
		}
		vo.setRoomAmount(room.getAmount());//房间总价
		vo.setRoomSideAmount(room.getRoomSideAmount());//房间边价
		amount = BigDecimal.ZERO;
		amount = amount.add(vo.getSaleRoomAmount());
		if(projectSale.isEnableAttachAmount()){
			amount =amount.add(vo.getAttachedAmount()==null?BigDecimal.ZERO:vo.getAttachedAmount());
		}
		vo.setContractAmount(amount.setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));//合同总价
		vo.setTaxRate(getRoomTaxRateByParamter(vo,"1"));//默认增值税税率
		//如果税率不为零则计算相应的增值税金额
		if(vo.getTaxRate().compareTo(BigDecimal.ZERO) !=0){
			BigDecimal taxRate = NumberUtils.div(vo.getTaxRate(),new BigDecimal("100")).setScale(2,BigDecimal.ROUND_HALF_UP);
			BigDecimal taxAmount = NumberUtils.div(vo.getContractAmount().multiply(taxRate),(BigDecimal.ONE.add(taxRate)),2);
			vo.setTaxAmount(taxAmount.setScale(2,BigDecimal.ROUND_HALF_UP));//合同增值税
		}
		
		//默认合同总额 = 房间合同总额+边合同总额
		if(projectSale.isEnableSidePrice()){//含边价
			vo.setSideAgreementInnerPrice(room.getInnerSidePrice());//边补充协议套内单价
			vo.setSideAgreementBuildPrice(room.getBuildSidePrice());//边补充协议建筑单价初始值
			vo.setSideAgreementAmount(room.getRoomSideAmount());//边补充协议房间边价
			vo.setAgreementAmount(vo.getContractAmount().add(vo.getSideAgreementAmount()));//默认合同总额
			vo.setSideAgreementTax(this.getRoomTaxRateByParamter(vo,"2"));//边补充协议增值税
			if(vo.getSideAgreementTax().compareTo(BigDecimal.ZERO) !=0){
				BigDecimal taxRate = NumberUtils.div(vo.getSideAgreementTax(),new BigDecimal("100")).setScale(2,BigDecimal.ROUND_HALF_UP);
				BigDecimal sideAgreementTaxAmount = NumberUtils.div(vo.getSideAgreementAmount().multiply(taxRate),(BigDecimal.ONE.add(taxRate)),2);
				vo.setSideAgreementTaxAmount(sideAgreementTaxAmount);
			}
		}
		//获取折扣信息
		this.clearAllDetailebyProperty(vo, "addDiscountLine");
		autoIntoDiscountByRoom(vo,room);//按照房间自动带入折扣

		//获取附属间

		//1 首先清空之前所有附属间数据
		this.clearAllAttachingRoom(vo);
		//2 查询现有附属间
		String hql = new StringBuilder(
				"from RoomVO vo where vo.oid in (select line.attachingRoom from AttachingRoomLineVO line where line.parent.oid='").append(room.getOid()).append("')")
				.toString();
		List<RoomVO> listh = null;
		if(bfpDao == null){
			listh = (List<RoomVO>)this.findByHQL(hql);
		}else{
			listh = (List<RoomVO>)bfpDao.findByHQL(hql);
		}
		Set set = reSubAttachByList(listh, vo.getSaleVoucherType(),vo);
		
		if(vo.getSubscribeAttachingRoom()!=null)
			vo.getSubscribeAttachingRoom().addAll(set);
		else
			vo.setSubscribeAttachingRoom(set);
		
		//行序号
		IndexBySubAtta(vo.getSubscribeAttachingRoom());  
	}
	
	/**
	 * 自动带入折扣,如果关联项目,则带入关联项目中的折扣
	 */
	public void autoIntoDiscountByRoom(SubscribeVVO vo,RoomVO room) throws BfpException {
		if(vo.getSaleVoucherType()==1){//如果销售类型属于意向.则不带入优惠折扣
			return ;
		}
		ProjectSaleParameterVO projectSale = this.getProjectSaleParameter(vo);
		boolean special = vo.getRoom() ==null ?false:vo.getRoom().getSpecialOffer()==1;
		if((projectSale.isAutoCalDiscount()||special) && room!=null){
			SimpleDateFormat formart = new SimpleDateFormat("yyyy-MM-dd");
			String s= formart.format(new Date(System.currentTimeMillis()));
			String where = new StringBuilder(" and dis.fstatus=").append(3)
			.append(" and fdiscountType=1 and ")
			.append(" '").append(s).append("'>=dis.fbeginDate and (")
			.append("'").append(s).append("'<=dis.fendDate  or dis.fendDate is null) ")
			.toString();
			if(vo.getProject()!=null){
				where = new StringBuilder(where).append(" and dis.fproject='").append(vo.getProject().getOid()).append("'").toString();
			}
			if(!projectSale.isEnableDailyDiscount()){//不允许日常优惠折扣时，忽略可用于折扣金额
				where =new StringBuilder(where).append(" and dis.fenableDiscountAmount <> 1 ").toString();
			}
			String select = " select dis.foid oid, dis.fdiscountParameter disPar, dis.fdiscountName name" +
						" , dis.fcalculFormula_name calculFormulaName,dis.fcalculFormula calculFormula" +
						", dis.fbeginDate beginDate ,dis.fendDate endDate,dis.fremark remark" +
						", case dis.fdiscountMethod when 1 then '总价优惠' when 2 then '单价优惠'" +
						" when 3 then '打折'when 4 then '减点'when 5 then '自定义折扣' end discountMethod" ;
			String sql =new StringBuilder(select)
			.append(" from TDISCOUNTMANAGER dis where   fdiscountParameter in (1,4) ").append(where)
			.toString();
			if(vo.getRoom()!=null && vo.getRoom().getBuilding() !=null){
				String where1 = new StringBuilder(where).append(" and 0 <> (")
				.append("select count(build.fBuildingOid) from  TDiscountManagerBuildingRel build  where build.fDiscountManagerOid=dis.foid")
				.append(" and build.fBuildingOid='").append(vo.getRoom().getBuilding().getOid()).append("') ").toString();
				sql = new StringBuilder(sql).append(" union all ")
				.append(select).append(" from TDISCOUNTMANAGER dis  where  fdiscountParameter=2 ")
				.append(where1).toString();
			}
			if(vo.getRoom()!=null){
				String where2 = new StringBuilder(where).append(" and 0 <> (")
				.append("select count(build.fRoomOid) from  TDiscountManagerRoomRel build  where build.fDiscountManagerOid=dis.foid")
				.append(" and build.fRoomOid='").append(vo.getRoom().getOid()).append("') ").toString();
				sql = new StringBuilder(sql).append(" union all ")
				.append(select).append(" from TDISCOUNTMANAGER dis  where fdiscountParameter=3 ")
				.append(where2).toString();
				if(special){//特价房间指定行的时候,其他的就不显示了.
					sql = new StringBuilder(" ")
					.append(select).append(" from TDISCOUNTMANAGER dis  where fdiscountParameter=3 ")
					.append(where2).toString();
				}

				}
			sql = new StringBuilder("select * from (")
			.append(sql).append(") dd order by dd.disPar desc ").toString();
			try {
				List list = this.findBySQLMap(sql);
				String oids="";
				if(list !=null && !list.isEmpty()){
					for(int i=0;i<list.size();i++){
						Map map = (Map)list.get(i);
						String oid = (String)map.get("oid");
						oids+=oid+",";
					}
				}
				if(!StringUtils.isEmpty(oids)){
					oids = oids.substring(0,oids.length()-1);
					this.intoDiscountByOids(vo, oids);
					this.calcDiscountRelativeValue("0",BigDecimal.ZERO, vo);
				}
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
	}
	public void intoAttachByRoom() throws BfpException{
		this.setUiEvent(true);
		parseModeal();
		SubscribeVVO vo = (SubscribeVVO)this.getValueObject();
		String datas=getParameter("data");
		Map map =new HashMap();
		if(!StringUtils.isEmpty(datas)){
			
			if(datas.endsWith(",")){
				datas =datas.substring(0,datas.length()-1);
			}
			vo.getSubscribeAttachingRoom();
			String hql = new StringBuilder("from RoomVO where oid in ").append(StringUtils.commaStrToSqlInValue(datas.replace("'", "''"))).toString();
			
			List<RoomVO> ps = (List<RoomVO>)InvokeCtrlService("findByHQL",hql,String.class);
			
			Set set2 = reSubAttachByList(ps,vo.getSaleVoucherType(),vo);
			
			if(vo.getSubscribeAttachingRoom()!=null)
				vo.getSubscribeAttachingRoom().addAll(set2);
			else
				vo.setSubscribeAttachingRoom(set2);
			
			BigDecimal sum =BigDecimal.ZERO;
			Iterator it = vo.getSubscribeAttachingRoom().iterator();
			while(it.hasNext()){
				SubscribeAttachingRoomVO attach = (SubscribeAttachingRoomVO)it.next();
				if(attach.getOprStatus()!=3){
					sum = sum.add(attach.getSubscribeMoney());
				}
			}
			map.put("sum", sum);
			BigDecimal contractAmount =BigDecimal.ZERO;
			contractAmount = contractAmount.add(vo.getSaleRoomAmount());
			if(vo.isFitmentBindContract()){
				contractAmount =contractAmount.add(vo.getFitmentTotalPrice());
			}
			contractAmount.add(sum);
			map.put("contractAmount", contractAmount);
			BigDecimal agreementAmount = contractAmount.add(vo.getSideAgreementAmount());
			map.put("agreementAmount", agreementAmount);
			//如果税率不为零则计算相应的增值税金额
			if(vo.getTaxRate().compareTo(BigDecimal.ZERO) !=0){
				BigDecimal taxRate = NumberUtils.div(vo.getTaxRate(),new BigDecimal("100")).setScale(2,BigDecimal.ROUND_HALF_UP);
				BigDecimal taxAmount = NumberUtils.div(contractAmount.multiply(taxRate),(BigDecimal.ONE.add(taxRate)),2);
				vo.setTaxAmount(taxAmount);
				map.put("taxAmount", taxAmount);
			}
			IndexBySubAtta(vo.getSubscribeAttachingRoom());
			this.addInitData("returnValue", Jacksons.toJson(map));
		}else{
			this.addInitData("returnValue", "");
		}
		
	}
	public void ownerDetailView()throws BfpException{
		
	}
	public BigDecimal getRoomTaxRateByParamter(SubscribeVVO vo,String type) throws BfpException{
		ProjectSaleParameterVO projectSale = this.getProjectSaleParameter(vo);
		if("1".equals(type)){
			BigDecimal value = projectSale.getValueAddedTax() ==null?BigDecimal.ZERO:projectSale.getValueAddedTax();
			if(vo.getRoom()==null) return value;
			Collection coll = projectSale.getVataxReportLine();
			if(coll !=null && !coll.isEmpty()){
				VataxReportLineVO curVO = (VataxReportLineVO)CollectionUtils.fetchFirst(coll,
						new StringBuilder("'").append(vo.getRoom().getOid()).append("'.equals(room.oid)").toString());
				if(curVO !=null){
					value = curVO.getRoomAmoutRate()==null?BigDecimal.ZERO:curVO.getRoomAmoutRate();
				}
			}
			return value;
		}else if("2".equals(type)){
			BigDecimal value = projectSale.getSideAddedTax() ==null?BigDecimal.ZERO:projectSale.getSideAddedTax();
			if(vo.getRoom()==null) return value;
			Collection coll = projectSale.getVataxReportLine();
			if(coll !=null && !coll.isEmpty()){
				VataxReportLineVO curVO = (VataxReportLineVO)CollectionUtils.fetchFirst(coll,
						new StringBuilder("'").append(vo.getRoom().getOid()).append("'.equals(room.oid)").toString());
				if(curVO !=null){
					value = curVO.getAgreementRate()==null?BigDecimal.ZERO:curVO.getAgreementRate();
				}
			}
			return value;
		}
		return BigDecimal.ZERO;
	}
	public BigDecimal getRoomDefaultMoneyByParamter(SubscribeVVO vo) throws BfpException{
		BigDecimal value = BigDecimal.ZERO;
		if(vo.getRoom() ==null || vo.getRoom().getPropertyType()==null){return value;}
		ProjectSaleParameterVO projectSale = this.getProjectSaleParameter(vo);
		Collection coll = projectSale.getDefaultMoneyReport();
		if(coll !=null && !coll.isEmpty()){
			DefaultMoneyReportVO curVO = (DefaultMoneyReportVO)CollectionUtils.fetchFirst(coll,
					new StringBuilder("'").append(vo.getRoom().getPropertyType().getOid()).append("'.equals(propertyType.oid)").toString());
			if(curVO !=null){
				value = curVO.getDefaultMoney()==null?BigDecimal.ZERO:curVO.getDefaultMoney();
			}
		}
		return value;
	}
	public void IndexBySubAtta(Collection<IDetailValueObject> coll){
		 if(coll==null||coll.size()==0)
		 	return ;
		 int index=1;
		 for(IDetailValueObject de : coll){
			 if(de.getOprStatus() != 3){
				 de.setIndex(index++);
			 }
		 }
	 }
	 public Set reSubAttachByList(List<RoomVO> list,short type,SubscribeVVO vo) throws BfpException{
		 Set set = new LinkedHashSet();
		if(list==null || list.size()==0)return set;
		for(RoomVO room : list){
			SubscribeAttachingRoomVO line = (SubscribeAttachingRoomVO)this.createNewDetailValueObject(
					this.getMClass(new SubscribeAttachingRoomVO().getMClassCode()));
			line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
			line.setOprStatus((short) 1);
			line.setCreateTime(new Timestamp(System.currentTimeMillis())); 
			line.setRoom(room);
			line.setPropertyType(room.getPropertyType().getName());
			line.setPriceType(priceTypeCon.getNameByKey(room.getPriceType()));
			line.setBuildingArea(room.getBuildArea());
			line.setInnerArea(room.getInnerArea());
			line.setBuildingUnitPrice(room.getBuildPrice().add(room.getBuildSidePrice()));
			line.setInnerUnitPrice(room.getInnerPrice().add(room.getInnerSidePrice()));
			line.setStandardTotal(room.getAmount().add(room.getRoomSideAmount()));
			line.setSubscribeMoney( room.getAmount().add(room.getRoomSideAmount()));
			line.setSaleBuildPrice(NumberUtils.div(line.getSubscribeMoney(),line.getBuildingArea(),2));//销售建筑单价
			line.setSaleInnerPrice(NumberUtils.div(line.getSubscribeMoney(),line.getInnerArea(),2));//销售套内单价
			line.setDiscount(new BigDecimal("100"));//折扣率为100%
			BigDecimal discountAmount = line.getSubscribeMoney().subtract(NumberUtils.div(line.getSubscribeMoney().multiply(line.getDiscount()),new BigDecimal("100"),2));//可用于折扣金额
			line.setDiscountAmount(discountAmount);
			set.add(line);
		}
		
		 return set;
	 }
}
