package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.MoenyPriceLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentMoneyDiscountAppVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.workflow.core.RelationVO;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.IWfProcessDomain;
import org.evlaren.workflow.engine.RelationDomain;

/**
 * Domain logic for rent contracts: price lookup from price sheets, period and area checks on house
 * lines, and saving revisions with their upstream relations.
 */
public class RentSignningDomain extends PVoucherWithAttachmentDomain implements IRentSignningDomain  {
	
	/**
	 * 按类型获取现房收费标准的单价、面积或总价
	 */
	public BigDecimal getMoney_unitPrice(RentSignningVO vo,RentMoneyDiscountAppVO RentMoneyDiscountApp,MoenyPriceLineVO MoenyPriceLine,int type) throws BfpException
	{
		BigDecimal money =BigDecimal.ZERO;
		// A discount application takes precedence over the price line. With both null, or a type
		// other than 1 to 3, the result is zero.
		if (RentMoneyDiscountApp!=null)
		{
			if(type==1)//单价
			{
				money =RentMoneyDiscountApp.getDiscountPrice();
			}
			else if (type==2)//面积
			{
				money =RentMoneyDiscountApp.getRentmeasure();
			}
			else if (type==3)//总价
			{
				money =RentMoneyDiscountApp.getDiscountTotalMoney();
			}
		}
		else if (MoenyPriceLine!=null)
		{
			if(type==1)//单价
			{
				money =MoenyPriceLine.getUnitPrice();
			}
			else if (type==2)//面积
			{
				money =MoenyPriceLine.getRentmeasure();
			}
			else if (type==3)//总价
			{
				money =MoenyPriceLine.getTotalMoney();
			}
		}		
		
		return money;
	}
	
	/**
	 * 获取financemanagement 现房收费标准各房屋下的单价、面积和总价
	 */
	public MoenyPriceLineVO getMoneyMnt_Money(RentSignningVO vo,MoneyNameVO moneyName,int type) throws BfpException
	{
		MoenyPriceLineVO MoenyPriceLine=null;
		
		String comoid=vo.getCompany()==null?"":escapeQuotes(vo.getCompany().getOid());
		String poid=vo.getProject()==null?"":escapeQuotes(vo.getProject().getOid());
		String roomoid="";
		if (CollectionUtils.isNotEmpty(vo.getHouseDetail())){
			HouseDetailVO detail=null;
			for(Iterator< HouseDetailVO> it=vo.getHouseDetail().iterator();it.hasNext();){
				HouseDetailVO house=it.next();
				// Status 3 lines are skipped; saveRevise treats status 3 as delete.
				if(house!=null&&house.getOprStatus()!=3){
					String oid=house.getHouseID()==null?"":escapeQuotes(house.getHouseID().getOid());
					if(StringUtils.isNotEmpty(oid)){
						if(StringUtils.isEmpty(roomoid)){
							roomoid=oid;
						}else{
							roomoid=roomoid+","+oid;
						}
					}
				}
			}
		}
		// Turns the comma-joined room oids into an IN list for the query.
		roomoid=StringUtils.commaStrToSqlInValue(roomoid);
		
		String hql="select " +
				"MoenyPriceLineVO.oid,"+
				"MoenyPriceLineVO.unitPrice,"+
				"MoenyPriceLineVO.rentmeasure,"+
				"MoenyPriceLineVO.totalMoney,"+
				"MoenyPriceLineVO.parent.voucherDate "+
				" from MoenyPriceLineVO MoenyPriceLineVO "+
				" where MoenyPriceLineVO.parent.status =3 "+
				" and MoenyPriceLineVO.parent.company.oid ='"+comoid+"' "+
				" and MoenyPriceLineVO.parent.project.oid ='"+poid+"'"+ 
				" and MoenyPriceLineVO.room.oid in "+roomoid+" "+
				" and MoenyPriceLineVO.moneyName.oid ='"+escapeQuotes(moneyName.getOid())+"'"+
				" and MoenyPriceLineVO.moneyName.inExpenseProperty ="+moneyName.getInExpenseProperty()+" "+
				" and MoenyPriceLineVO.parent.voucherDate <= '"+vo.getSignDate()+"' "+ 
				" and not exists (select line2.oid from MoenyPriceLineVO line2 where line2.room.oid=MoenyPriceLineVO.room.oid and line2.parent.status=3 and line2.parent.voucherDate >MoenyPriceLineVO.parent.voucherDate  )"+
				" order by MoenyPriceLineVO.parent.voucherDate desc ";
		
		List list=getBfpDao().findByHQL(hql);
		if (CollectionUtils.isNotEmpty(list)) 
		{
			MoenyPriceLine = new MoenyPriceLineVO();
			// Rows are folded into one line: unit price keeps the smallest non-zero value, area
			// and total are summed, and oid and date come from the last row. With date order
			// descending, the last row is the oldest. For example, rows (12, 50, 600) and (10, 30,
			// 300) give unit 10, area 80, total 900.
			for (Iterator it = list.iterator(); it.hasNext();) 
			{
				Object[] obj = (Object[]) it.next();
				MoenyPriceLine.setOid(obj[0]==null?"":obj[0].toString());
				
				// Goes through the string form so any numeric type from the query becomes a
				// BigDecimal.
				BigDecimal unitPrice =obj[1]==null?BigDecimal.ZERO:new BigDecimal(obj[1]+""); //优先取单价为最小
				BigDecimal preUnitPrice =NumberUtils.getBD(MoenyPriceLine.getUnitPrice());
				// A zero here means no price has been taken yet, so a zero unit price from an
				// earlier row is replaced by the next row's price.
				if(preUnitPrice.compareTo(BigDecimal.ZERO)==0){
					MoenyPriceLine.setUnitPrice(unitPrice);
				}else if(preUnitPrice.compareTo(unitPrice)>0){
					MoenyPriceLine.setUnitPrice(unitPrice);
				}
				BigDecimal rentmeasure =obj[2]==null?BigDecimal.ZERO:new BigDecimal(obj[2]+""); 
				MoenyPriceLine.setRentmeasure(NumberUtils.add(MoenyPriceLine.getRentmeasure(),rentmeasure));
				
				BigDecimal totalMoney =obj[3]==null?BigDecimal.ZERO:new BigDecimal(obj[3]+""); 
				MoenyPriceLine.setTotalMoney(NumberUtils.add(MoenyPriceLine.getTotalMoney(),totalMoney));
				
				Date  voucherDate=obj[4]==null?null:(Date) obj[4];
				MoenyPriceLine.setLastUpdTime(new Timestamp(voucherDate.getTime()));
				
			}
		}
		return MoenyPriceLine;
	}
	
	/**
	 * Doubles each single quote so the value stays within one quoted SQL literal. Null stays null.
	 */
	private static String escapeQuotes(String value) {
		return value==null?null:value.replace("'", "''");
	}
	
	public List findHouseByAreaAndValidDate(Date availableDate,Date inAvailableDate)throws BfpException {
		// Returns rooms whose let area across status 2 or 3 contracts overlapping the window
		// reaches their rent area. Null areas count as 0.
		String sql=" select foid from (select r.foid,(case when r.frentArea is null then 0 else r.frentArea end) frentArea,(case when hd.fcurrentRentArea is null then 0 else hd.fcurrentRentArea end) fcurrentRentArea from troom r "+
		" inner join tHouseDetail hd on r.foid=hd.fhouseID inner join tRentSignning rs on rs.foid=hd.fparent "+
		" where (rs.fstatus=2 or rs.fstatus=3)  "+
		" and rs.finavailableDate>='"+availableDate+"'"+
		" and rs.favailableDate<='"+inAvailableDate+"')t1 group by foid,frentarea having sum(fcurrentrentarea)>=frentarea";	
		List list=getBfpDao().findBySQL(sql);
		// Returns null, not an empty list, when nothing matches.
		if(list==null||list.isEmpty()) return null;
		
		return list;
	}
	
	public void findHouseByRentArea(RentSignningVO rentSign)throws BfpException {
		if(rentSign.getLine("houseDetail")==null||rentSign.getLine("houseDetail").isEmpty()) return;
		
		Collection<HouseDetailVO> lines=rentSign.getLine("houseDetail");
		
		RoomVO room=null;
		String roomOid="",sql="";
		
		BigDecimal rentArea=BigDecimal.ZERO;
		BigDecimal currentRentArea=BigDecimal.ZERO;
		BigDecimal currentRentAreas=BigDecimal.ZERO;
		
		List list,list1;
		Date availableDate,inAvailableDate,sdate,edate,unRentDate;
		Object[] obj;
		
		// Both dates are required once there is at least one house line.
		if(rentSign.getAvailableDate()==null) throw new BfpException("请填写起租日期!");
		if(rentSign.getInavailableDate()==null) throw new BfpException("请填写结束日期!");
		
		for(Iterator<HouseDetailVO> it=lines.iterator();it.hasNext();){
			HouseDetailVO houseLine=it.next();
			if(houseLine.getOprStatus()==3) continue;
			if(houseLine.getHouseID()==null) throw new BfpException("房产明细房屋不可以为空!");

			//所有房号的租赁期间不得与历史租赁期间重叠
			if(rentSign.getVersion()==1){
				String foid=rentSign.getOid();
				String hql=" select RentSignningVO.oid,RentSignningVO.availableDate,RentSignningVO.inavailableDate,RentSignningVO.unRentDate from RentSignningVO RentSignningVO "+ 
				" where RentSignningVO.status in (2,3) "+

				" and RentSignningVO.oid  in (select HouseDetailVO.parent from HouseDetailVO HouseDetailVO where HouseDetailVO.houseID.oid ='"+escapeQuotes(houseLine.getHouseID().getOid())+"' "+
				" )";
				if(StringUtils.isNotEmpty(foid))
					hql+="  and RentSignningVO.oid !='"+escapeQuotes(foid)+"' ";
				
				list=getBfpDao().findByHQL(hql);
				if(list!=null&&!list.isEmpty()){
					for(Iterator rlines=list.iterator();rlines.hasNext();){
						obj=(Object[]) rlines.next();
						sdate=obj[1]==null?null:(Date) obj[1];
						edate=obj[2]==null?null:(Date) obj[2];
						unRentDate=obj[3]==null?null:(Date) obj[3];
						// An early termination date replaces the contract end for the overlap
						// check.
						if(unRentDate!=null) edate=unRentDate;
						if(sdate!=null&&(rentSign.getAvailableDate().getTime()<=sdate.getTime()&&rentSign.getInavailableDate().getTime()>=sdate.getTime()))
							throw new BfpException("合同的起租日期与房号("+houseLine.getHouseID().getName()+")历史租赁期间重叠，请核实！");
						if(edate!=null&&(rentSign.getAvailableDate().getTime()<=edate.getTime()&&rentSign.getInavailableDate().getTime()>=edate.getTime()))
							throw new BfpException("合同的结束租赁日期与房号("+houseLine.getHouseID().getName()+")历史租赁期间重叠，请核实！");
					}
				}
			}
			
			if(houseLine.getCurrentRentArea()==null){
				throw new BfpException("房产明细"+houseLine.getHouseID().getName()+"本次租赁面积不可以为空,请核实!");
			}
			room=houseLine.getHouseID();
			
			roomOid=escapeQuotes(room.getOid());
			
			//房屋租赁面积
			rentArea=room.getRentArea();
			if(rentArea==null)
				throw new BfpException(room.getName()+"租赁面积为空,请核实!");
			//本次租赁面积
			currentRentArea=NumberUtils.getBD(houseLine.getCurrentRentArea());
			
			if(currentRentArea.compareTo(BigDecimal.ZERO)<0)
				throw new BfpException(room.getName()+"本次租赁面积不能小于0,请核实!");
			
			//有效合同中,此房屋已租赁面积
			availableDate=rentSign.getAvailableDate();
			inAvailableDate=rentSign.getInavailableDate();
			// Uses the early termination date as the end when one is set. It excludes this line,
			// the previous contract and the source voucher, so they do not count toward the area
			// already let.
			sql=" select sum(fcurrentrentarea) from (select hd.fcurrentRentArea from trentsignning rs "+
			" inner join thousedetail hd "+
			"	on rs.foid=hd.fparent "+
			" where hd.fhouseID='"+roomOid+"'"+
			" and (case when rs.funRentDate is not null then rs.funRentDate else rs.finavailableDate end )>='"+availableDate+"'" +
			" and rs.favailableDate<='"+inAvailableDate+"'"+
			" and hd.foid<>'"+escapeQuotes(houseLine.getOid())+"'"+
			(rentSign.getBeforeContractID()==null?"":"  and rs.foid<>'"+escapeQuotes(rentSign.getBeforeContractID().getOid())+"'")+
			" and rs.foid<>'"+escapeQuotes(rentSign.getSrcVoucherOid())+"'"+
			" and (rs.fstatus=2 or rs.fstatus=3)) t1";
			
			list=getBfpDao().findBySQL(sql);
			// With no rows the area check for this line is skipped. The branch at the else below
			// runs when SUM found no matching contracts and returned null.
			if(list==null||list.isEmpty()) continue;
			
			list1=(List) list.get(0);
			if(list1==null||list1.isEmpty()) continue;
			
			currentRentAreas=(BigDecimal) list1.get(0);
			if(currentRentAreas!=null){
				// Equal to the room's rent area is allowed, only exceeding it is rejected. For
				// example, area 100 with 60 already let: 40 passes, 50 (total 110) throws.
				if(currentRentAreas.add(houseLine.getCurrentRentArea()).compareTo(rentArea)>0){
					
					//查询出合同号
					sql=" select distinct fvoucherid  from trentsignning rs "+ 
					" inner join thousedetail hd on rs.foid=hd.fparent "+
					" where hd.fhouseID='"+roomOid+"'"+

					" and (case when rs.funRentDate is not null then rs.funRentDate else rs.finavailableDate end )>='"+availableDate+"'" +
					" and rs.favailableDate<='"+inAvailableDate+"'"+
					" and hd.foid<>'"+escapeQuotes(houseLine.getOid())+"'"+
					" and (rs.fstatus=2 or rs.fstatus=3)";
					// Lists at most 100 contract numbers in the message. This query does not
					// exclude the previous contract or the source voucher.
					list1=getBfpDao().findBySQLPage(sql, "fvoucherid", 100, 1);
					String voucherIDs=CollectionUtils.toString(list1, "fvoucherid");	
					
					throw new BfpException("合同有效期内房屋"+room.getName()+"本次租赁面积的合计与合同"+voucherIDs+"已租面积相加超出该房屋的面积,请核实!");
				}
			}else{
				if(houseLine.getCurrentRentArea().compareTo(rentArea)>0)
					throw new BfpException(room.getName()+"本次租赁面积的合计应小于房屋的租赁面积,请核实!");
			}
		}
	}
	
	/**
	 * 通过上下级对账明细查询已经收款的金额
	 * @param lineOid
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal findReceivedMByLine(String lineOid)throws BfpException {
		BigDecimal reMoney = null;
		String safeLineOid=lineOid==null?null:lineOid.replace("'", "''");
		String sql="select t.fhavePayment from TSERVICECOMEGOBOOK t where t.fmclassLineOid='"+safeLineOid+"'";
		List list=getBfpDao().findBySQL(sql);
		if(list==null||list.isEmpty()) return null;
		
		List list1=(List) list.get(0);
		if(list1==null||list1.isEmpty()) return null;
		
		// Only the first matching row is used. Null is returned when there is none.
		reMoney=(BigDecimal) list1.get(0);
		
		return reMoney;
	}
	
	//保存修订的租赁合同，并处理与上游单据的数量关联
	public IBfpValueObject saveRevise(IBfpValueObject valueObject)throws BfpException{
		if (valueObject == null) {
			throw new IllegalArgumentException(
				"the hdBasicData value objcet must not be null!");
		}
		IHdVoucherVO hdVoucherVO=(IHdVoucherVO)valueObject;
		//把IVoucherVO的基本属性赋值
		checkProperty(hdVoucherVO);
		checkClass(hdVoucherVO);
		setSystemProperty(hdVoucherVO);
		setReverseVoucherProperty(hdVoucherVO);
		setHdProperty(hdVoucherVO);
		beforeSave((IVoucherVO)hdVoucherVO);
	 
				
		//根据对象的操作状态执行对应的操作
		switch (valueObject.getOprStatus()) {
			case 1 :
				getBfpDao().insert(valueObject);
				
				saveLine(hdVoucherVO);				
				break;
			case 2 :
			if(hdVoucherVO.getSrcVoucherOid()!=null){
				
				RelationDomain relationDomain=getRelationDomain();
				// Quantities are computed before the relation checks below. The returned object
				// replaces the one being saved.
				hdVoucherVO=(IHdVoucherVO)relationDomain.dealQuantity(hdVoucherVO);//通过关联规则同时计算上游单据的关闭数量、目标单据的数量、关闭数量
				if(hdVoucherVO.getAddInfo("relationVOs")!=null){
					MClassDomain mClassDomain=(MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
					MClass srcMClass=(MClass)mClassDomain.findAllByPrimaryKey(getLoginNo(), hdVoucherVO.getSrcMClassOid());
					MClass destMClass=(MClass)mClassDomain.findAllByCode(getLoginNo(), hdVoucherVO.getMClassCode());
					IWfProcessDomain wfProcessDomain=(IWfProcessDomain)getDomain("wfProcess");
					
					WfVoucherRelation wfVoucherRelation=wfProcessDomain.getVocherRelationByMClass(srcMClass.getOid(), destMClass.getOid(), getActivity());	
				
					//上游单据VO
					String  srcOids=hdVoucherVO.getSrcVoucherOid();
					// The source voucher oid may hold several comma-separated oids, each loaded
					// through the domain of the rule's source class.
					String[] s =StringUtils.split(srcOids, ",");
				
					ArrayList srcDataVOs=new ArrayList();//需要上游单据VO（与规则对应）的集合
					
					for (int i=0;i<s.length;i++){
						IBfpValueObject srcData=getDomain(wfVoucherRelation.getSrcClass().getCode()).findByPrimaryKey(wfVoucherRelation.getSrcClass().getCode()+"VO",s[i]);
						srcData.setMClass(srcMClass);
						srcDataVOs.add(srcData);						
					}
					ArrayList destDataVOs=new ArrayList();
					destDataVOs.add(hdVoucherVO);
				
					relationDomain.judgeQuantity(wfVoucherRelation,srcDataVOs, destDataVOs);//判断数量
					// Old one-to-one relations are removed before the new ones are inserted, then
					// quantities are closed last.
					relationDomain.removeByDestData(wfVoucherRelation.getSrcClass().getCode(), wfVoucherRelation.getTargetClass().getCode(), hdVoucherVO.getOid());//删除一对一关联
					
						
					Collection relationVOs=(Collection)hdVoucherVO.getAddInfo().get("relationVOs");
					if (relationVOs!=null&&relationVOs.size()!=0){
						for (Iterator it1=relationVOs.iterator();it1.hasNext();){
							RelationVO relationVO=(RelationVO)it1.next();
							relationDomain.insert(relationVO);
						
						}
					}
					relationDomain.closeQuantity(wfVoucherRelation,srcDataVOs, destDataVOs);//计算关闭数量
				}
			}
				getBfpDao().update(valueObject);
				
				saveLine(hdVoucherVO);				
				break;
			case 3 :
				getBfpDao().delete(valueObject);
				break;
		}
		afterSave(hdVoucherVO);
		
			// Once the contract has status 3 and has rent lines, entries are written to the
			// come-go book after the save.
			if(hdVoucherVO.getStatus()==3 &&((RentSignningVO)hdVoucherVO).getLine("rentSignningLine").size()!=0){
			
				ServiceComeGoBookDomain seDomain =(ServiceComeGoBookDomain)getDomain("ServiceComeGoBook");
				seDomain.insertComeGoAfterValidate(hdVoucherVO);
		}
		
		return clearOprStatus(hdVoucherVO);		
		
	}
}
