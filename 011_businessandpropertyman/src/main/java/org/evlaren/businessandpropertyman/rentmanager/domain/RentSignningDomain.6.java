package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.businessandpropertyman.basedata.domain.RentPropertyConfigDomain;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignReverseWHVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningStorpVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.ReverseHouseDetailVO;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.constructionreport.navigation.domain.RelatedProcessDomain;
import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * Rental contract logic: reopening closed contracts, computing rented and rentable area per room
 * line, and checks for rooms held by other contracts.
 */
public class RentSignningDomain extends PVoucherWithAttachmentDomain
		implements IRentSignningDomain {
	@Override
	public IVoucherVO unClose(IVoucherVO voucherVO) throws BfpException {
		if(voucherVO!=null){
			RentSignningVO rentSignning=(RentSignningVO)voucherVO;
			ServiceComeGoBookDomain cdm=(ServiceComeGoBookDomain)getDomain("ServiceComeGoBook");
			cdm.unLocking(rentSignning);
			rentSignning.setClosePerson(null);
			rentSignning.setCloseDate(null);
			RelatedProcessDomain rpd = (RelatedProcessDomain) getDomain("RelatedProcess");
			rpd.updateRPStatusAfterUnClose((IRelatedProcessVO) voucherVO);
			
			String hql=" from RentSignningStorpVO RentSignningStorpVO where RentSignningStorpVO.signning.oid = ? "+
			" and RentSignningStorpVO.status = "+3;
			List<RentSignningStorpVO> list=getBfpDao().findByHQL(hql, new Object[]{rentSignning.getOid()});
			if(list!=null&&!list.isEmpty()){
				RentSignningStorpVO vo=list.get(0);
				getBfpDao().updatePropertiesByPrimaryKey("RentSignningStorpVO", new String[]{"status"}, new Object[]{Short.valueOf((short)7)}, vo.getOid());
				if(vo.getRoomInfo()!=null){
					RentPropertyConfigDomain rentPropertyConfigDomain = (RentPropertyConfigDomain) getDomain(new RentPropertyConfigVO().getMClassCode());
					String companyOid = vo.getCompany().getOid();
					String projectOid = vo.getProject().getOid();
					boolean flag=false;
					List listconfig = rentPropertyConfigDomain.findRPSettingByCompanyAndProject(companyOid, projectOid);
					if(listconfig!=null && !listconfig.isEmpty()){
						RentPropertyConfigVO config=(RentPropertyConfigVO)listconfig.get(0);
						if(config!=null)
							flag=config.isEnableCheckOut();
					}
					// Room rent status is reset only when no config exists for the company and
					// project, or the first config does not enable check-out.
					if(!flag){
					List<RoomVO> list_rooms=new ArrayList<RoomVO>(vo.getRoomInfo());
					for(RoomVO room:list_rooms){
						getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[]{"rentStatus"}, new Object[]{Short.valueOf((short)3)}, room.getOid());
					}
					}
					
					// The two subqueries below select TRECEIVABLEMONEY rows by entityoid, not by
					// status, so they still match after this first update has reset fstatus.
					String  sql="update TRECEIVABLEMONEY set fstatus="+3+" where entityoid='"+sqlText(vo.getSignning().getOid())+"'";
					getBfpDao().executeBySQL(sql, null);
					sql="update TRECEIVABLEMONEYAPPORTION set fstatus="+3+" where FRECEIVABLEMONEY in (select foid from TRECEIVABLEMONEY where entityoid='"+sqlText(vo.getSignning().getOid())+"')";
					getBfpDao().executeBySQL(sql, null);
					sql="update TSERVICECOMEGOBOOK set fstatus="+3+" where fmclassNameOid in (select foid from TRECEIVABLEMONEY where entityoid='"+sqlText(vo.getSignning().getOid())+"')";
					getBfpDao().executeBySQL(sql, null);
				}
			}
		}
		return super.unClose(voucherVO);
	}
	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal, e.g. a'b becomes
	 * a''b. A null value becomes the text "null".
	 */
	private static String sqlText(Object value){
		return String.valueOf(value).replace("'", "''");
	}
	/**
	 * Returns null for null input and also when serialization or deserialization fails. The object
	 * graph must be serializable.
	 */
	private Object deepClone(Object src) throws CloneNotSupportedException{
		Object o = null;
		try {
			if(src != null){
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				oos.writeObject(src);
				oos.close();
				ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
				ObjectInputStream ois = new ObjectInputStream(bais);
				o = ois.readObject();
				//Close the ObjectInputStream
				ois.close();
			}
		} catch (IOException ioe){
			ioe.printStackTrace();
		} catch (ClassNotFoundException cnf){
			cnf.printStackTrace();
		}
		return o;
	}
	/**
	 * 设置房产面积:为尚未在明细中的所选房产添加明细行
	 * 
	 * @param vo 签约合同
	 * @param oidArray 选择的房产oid集合
	 * @return 
	 * @throws BfpException
	 */
	public RentSignningVO setHouseDetailArea(RentSignningVO vo,String[] oidArray)throws BfpException{
		Collection collection=vo.getLine("houseDetail");
		if(collection==null||collection.isEmpty()){
			for(int i=0;i<oidArray.length;i++){
				setHouseLineByRoom(vo,oidArray[i]);
			}
		}else{
			for(int i=0;i<oidArray.length;i++){
				int n=0;
				// n counts lines scanned before a live match. It equals the collection size only
				// when no line that is not deleted (oprStatus 3) holds this room. A room whose
				// only line is deleted therefore gets a fresh line. Example: 3 lines with a match
				// at index 1 gives n=1, so nothing is added.
				for (Iterator<HouseDetailVO> iterator = collection.iterator(); iterator.hasNext();) {
					HouseDetailVO hLine = iterator.next();
					if(hLine.getOprStatus()!=3){
					if(hLine.getHouseID()!=null&&hLine.getHouseID().getOid().equals(oidArray[i])){break;}
					}
					n++;
				}
				if(n==collection.size()){
					setHouseLineByRoom(vo,oidArray[i]);
				}
			}
		}
		
		return vo;
	}
	
	/**
	 * 根据房产添加一行房产明细并计算面积
	 * 
	 * @param vo 签约合同
	 * @param roomOid 房产oid
	 * @return 
	 * @throws BfpException
	 */
	private RentSignningVO setHouseLineByRoom(RentSignningVO vo,String roomOid)throws BfpException{
		//算已经出租的总面积--根据签约状态为签约或生效以确认起租日或结束日来计算
				RoomVO room = (RoomVO) getBfpDao().findByPrimaryKey(RoomVO.class.getSimpleName(), roomOid);
				// An unknown room oid adds no line.
				if (room != null) {
					HouseDetailVO hLine = new HouseDetailVO();
					hLine.setHouseID(room);
					hLine.setParent(vo);
					hLine.setOid(ObjectIdGenerator.generateId(getConnection()));
					hLine.setOprStatus((short)1);
					// A missing room area counts as zero.
					if (room.getRentArea() == null) {
						hLine.setRentArea(BigDecimal.ZERO);
					} else {
						hLine.setRentArea(room.getRentArea());
					}
					// Sums fcurrentRentArea of status 2 or 3 contracts on this room whose period
					// overlaps this one. Their end is unRentDate if set, otherwise
					// inavailableDate, and it must be on or after this start. Their start must be
					// on or before this end. A missing date on this contract drops that bound.
					String sql = "select sum(fcurrentRentArea) from tHouseDetail hd inner join tRentSignning rs on rs.foid=hd.fparent   where (rs.fstatus="
							+ 2 +" or rs.fstatus="+ 3+") and hd.fhouseID='"+ sqlText(room.getOid()) + "'";
					if (vo.getAvailableDate() != null) {
						sql += " and (case when rs.funRentDate is not null then rs.funRentDate else rs.finavailableDate end )>='"
								+ vo.getAvailableDate() + "'";
					}
					if (vo.getInavailableDate() != null) {
						sql += " and rs.favailableDate<='"+ vo.getInavailableDate()+ "'";
					}
					List list1 = getBfpDao().findBySQL(sql);
					if (list1 != null && !list1.isEmpty()) {
						List list2 = (List) list1.get(0);
						if (list2 != null && !list2.isEmpty()) {
							// SUM over no matching rows yields null, which is read as zero.
							BigDecimal rentedArea = BigDecimal.ZERO;
							if (list2.get(0) != null) {
								rentedArea = (BigDecimal) list2.get(0);
							}
							hLine.setRentedArea(rentedArea);// 已出租面积
							// Example: rent area 100 and rented 30 give renting and current area
							// 70 each. The result goes negative if the overlap sum exceeds the
							// room's area.
							hLine.setRentingArea(hLine.getRentArea().subtract(rentedArea)); // 尚可租
							hLine.setCurrentRentArea(hLine.getRentArea().	subtract(rentedArea)); // 最大可租
						}
					} else {
						hLine.setRentedArea(BigDecimal.ZERO);// 已出租面积
						hLine.setRentingArea(hLine.getRentArea()); // 尚可租
						hLine.setCurrentRentArea(hLine.getRentArea());  // 最大可租     
					}
					vo.addLine("houseDetail", hLine);
					
					
				}
				return vo;
	}
	
	
	
	
	/**
	 * 设置房产明细的面积
	 * 算已经出租的总面积--根据合同状态为签约或生效以确认起租日或结束日来计算
	 * 
	 * @param vo 签约合同
	 * @return 
	 * @throws BfpException
	 */
	public RentSignningVO setHouseDetailArea(RentSignningVO vo)throws BfpException{
		   Collection collection=vo.getLine("houseDetail");
		   Iterator<HouseDetailVO> it=collection.iterator();
		   // Both dates are needed to define the period. Without them the lines are returned
		   // unchanged.
		   if(vo.getAvailableDate()==null ||vo.getInavailableDate()==null ){
			   return vo;
		   }
		   while (it.hasNext()) {
			HouseDetailVO hLine = it.next();
			if(!(hLine.getOprStatus()==3)&&hLine.getHouseID()!=null){
			if(hLine.getHouseID().getRentArea()==null){
				hLine.setRentArea(BigDecimal.ZERO);
			}else{
				hLine.setRentArea(hLine.getHouseID().getRentArea());
			}
			String sql="";
			 //算已经出租的总面积--根据合同状态为签约或生效以确认起租日或结束日来计算
			 Date inavailableDate=vo.getInavailableDate();
			 // A set unRentDate ends this contract's period early.
			 if(vo.getUnRentDate()!=null){
				 inavailableDate=vo.getUnRentDate();
			 }
			// With oprStatus 2, only this contract is excluded. Otherwise the query also excludes
			// its source contract and any contract that names this one as its source, so a renewal
			// chain is not counted against itself.
			if(vo.getOprStatus()==2){
				   sql+="select sum(fcurrentRentArea) from tHouseDetail hd inner join tRentSignning rs on rs.foid=hd.fparent   " +
			            "where (rs.fstatus=2 or rs.fstatus=3) " +
			            " and (case when rs.funRentDate is not null then rs.funRentDate else rs.finavailableDate end )>='"+vo.getAvailableDate()+"'" +
			            " and rs.favailableDate<='"+inavailableDate+"'"+
						" and hd.fhouseID='"+sqlText(hLine.getHouseID().getOid())+"'"+
						" and rs.foid!='"+sqlText(vo.getOid())+"'";
		}else{
		   sql+="select sum(fcurrentRentArea) from tHouseDetail hd inner join tRentSignning rs on rs.foid=hd.fparent   " +
		            "where (rs.fstatus=2 or rs.fstatus=3) " +
		            " and (case when rs.funRentDate is not null then rs.funRentDate else rs.finavailableDate end )>='"+vo.getAvailableDate()+"'" +
		            " and rs.favailableDate<='"+inavailableDate+"'"+
		            " and hd.fhouseID='"+sqlText(hLine.getHouseID().getOid())+"'"+
		            " and rs.foid!='"+sqlText(vo.getOid()) +"'"+
		            " and rs.foid<>'"+sqlText(vo.getSrcVoucherOid())+"'"+//续租不算重复
		            " and rs.foid not in(select foid from TRENTSIGNNING s "+ //续租不算重复 
		            " where s.FSRCVOUCHEROID='"+sqlText(vo.getOid())+"')";//续租不算重复
		    }
			List list1 = getBfpDao().findBySQL(sql);
				if(list1!=null&&!list1.isEmpty()){
					List list2= (List)list1.get(0);
					if(list2!=null&&!list2.isEmpty()){
					BigDecimal rentedArea=BigDecimal.ZERO;
					if(list2.get(0)!=null){rentedArea=(BigDecimal)list2.get(0);}
					hLine.setRentedArea(rentedArea);//已出租面积
					// currentRentArea is left as entered here, unlike when a line is first added.
					hLine.setRentingArea(hLine.getRentArea().subtract(rentedArea)); //尚可租
					}
				}
			  }
		    }
			return vo;
	}

	
	/**
	 * 设置冲销房产明细的面积
	 * 算已经出租的总面积--根据合同状态为签约或生效以确认起租日或结束日来计算
	 * 
	 * @param vo 冲销单
	 * @return 
	 * @throws BfpException
	 */
	public RentSignReverseWHVO setHouseDetailArea(RentSignReverseWHVO vo)throws BfpException{
		   Collection collection=vo.getLine("reverseHouseDetail");
		   Iterator<ReverseHouseDetailVO> it=collection.iterator();
		   if(vo.getAvailableDate()==null ||vo.getInavailableDate()==null ){
			   return vo;
		   }
		   while (it.hasNext()) {
			ReverseHouseDetailVO hLine = it.next();
			// Lines are not filtered by oprStatus here, so every line with a house is
			// recalculated.
			if(hLine.getHouseID()!=null){
			if(hLine.getHouseID().getRentArea()==null){
				hLine.setRentArea(BigDecimal.ZERO);
			}else{
				hLine.setRentArea(hLine.getHouseID().getRentArea());
			}
			String sql="";
			 //算已经出租的总面积--根据合同状态为签约或生效以确认起租日或结束日来计算
		   sql+="select sum(fcurrentRentArea) from tHouseDetail hd inner join tRentSignning rs on rs.foid=hd.fparent " +
            "where (rs.fstatus=2 or rs.fstatus=3)" +
            " and rs.finavailableDate>='"+vo.getAvailableDate()+"'" +
            " and rs.favailableDate<='"+vo.getInavailableDate()+"'"+
            " and hd.fhouseID='"+sqlText(hLine.getHouseID().getOid())+"'"+
            " and rs.foid!='"+sqlText(vo.getRentContract().getOid()) +"'"; 
		
			List list1 = getBfpDao().findBySQL(sql);
				if(list1!=null&&!list1.isEmpty()){
					List list2= (List)list1.get(0);
					if(list2!=null&&!list2.isEmpty()){
					BigDecimal rentedArea=BigDecimal.ZERO;
					if(list2.get(0)!=null){rentedArea=(BigDecimal)list2.get(0);}
					hLine.setRentedArea(rentedArea);//已出租面积
					hLine.setRentingArea(hLine.getRentArea().subtract(rentedArea)); //尚可租
					}
				}
			  }
		    }
			return vo;
	}
	
	/**
	 * 判断入住人员
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public Boolean isRentLiving(RentSignningVO vo)throws BfpException{
		boolean isLiving=false;
		Collection collection=vo.getLine("houseDetail");
		// An empty house detail list is rejected.
		if(collection==null||collection.isEmpty())throw new BfpException("房产明细不可以为空!");
        Iterator<HouseDetailVO> it=collection.iterator();
        int n=0;
        while (it.hasNext()) {
			HouseDetailVO hLine = it.next();
			   String sql="select count(foid) from tCustomerLiving "+
				"where entityMetaValue='RentSignningVO' and entityOId='"+sqlText(vo.getOid())+"'"+
				" and fhousingID='"+sqlText(hLine.getHouseID().getOid())+"'"+
				" and fstatus=3";
			List list=getBfpDao().findBySQL(sql);
			if(list!=null&&!list.isEmpty()){
				List list1=(List)list.get(0);
				if(list1!=null&&!list1.isEmpty()){
					Integer livingNum=((Number)list1.get(0)).intValue();
					if(livingNum>0){n++;}
				}
			}
		}
        int size=collection.size();
      // Any signed or effective contract whose fbeforeContractID is this one means it was already
      // renewed, which raises an error.
      String sql2="select count(foid) from tRentSignning where fbeforeContractID='"+sqlText(vo.getOid())+"' and (fstatus=3 or fstatus=2)";
      List list2=getBfpDao().findBySQL(sql2);
		if(list2!=null&&!list2.isEmpty()){
			List list3=(List)list2.get(0);
			if(list3!=null&&!list3.isEmpty()){
				int livingNum=((Number)list3.get(0)).intValue();
				if(livingNum>0){throw new BfpException("该合同已经续租过,请选择最新的续租合同!");}
			}
		}
        return isLiving;
	}
	
	//查询房产是否已被其他生效合同占用
	@Override
	public RentSignningVO checkRentSignningMoney(RentSignningVO vo)
			throws BfpException {
		/**
		 * 1、判断vo是否为空
		 * 2、获取前台参数
		 * 3、获取房产明细	
		 * 4、查询房产是否已被其他生效合同占用
		 */
		if(vo==null || vo.getAddInfo("roomStr")==null )return vo;
		//签约的id
		String foid = vo.getOid();
		String fvoucherID = vo.getVoucherID();
		
		Collection<HouseDetailVO> lines = vo.getLine("houseDetail");
		for(HouseDetailVO detailVO:lines){
			if(detailVO==null || detailVO.getOprStatus()== 3)continue ;
			//roomoid
			String roomoid = detailVO.getHouseID()==null?"":detailVO.getHouseID().getOid();
			//根据roomoid查询相同的房产是否存在
			String sql = " select trs.fversion,trs.fSrcVoucherID from TRENTSIGNNING trs where trs.fStatus ="+3+" " +
					" and  trs.fOid  in (select line.fParent from tHouseDetail line where line.fhouseID ='"+sqlText(roomoid)+"')";
			// Excludes this contract itself. An unsaved contract with no oid skips this filter.
			if(StringUtils.isNotEmpty(foid))
				sql+="  and trs.fOid !='"+sqlText(foid)+"' ";
			if(StringUtils.isNotEmpty(fvoucherID))
				sql+=" and isnull(trs.fSrcVoucherID,'')  != '"+sqlText(fvoucherID)+"'  ";
			
			List list = getBfpDao().findBySQL(sql);
			if(list!=null && !list.isEmpty()){
				// The flag is only ever set, never cleared. One room held by another status-3
				// contract is enough to set it.
				vo.setOverMinPrice(true);
			}
		}
		return vo;
	}

	@Override
	public List findRentContractByRoom(CompanyVO company, ProjectVO project,
			RoomVO room) throws BfpException {
		// The condition on line.houseID makes the left join behave as an inner join. Newest
		// voucher date comes first.
		String hql="select vo from RentSignningVO vo left join vo.houseDetail line where vo.company=? and vo.project=? and line.houseID=? and vo.status=? order by vo.voucherDate desc ";
		return getBfpDao().findByHQL(hql,new Object[]{company,project,room,Short.valueOf((short)3)});
	}

	@Override
	public List findRentSetInfo(String comOid, String proOid) throws BfpException {
		// Rows hold reminder days and expiration days for the company's status-3 configs, most
		// recently updated first.
		String sql = "select FREMINDERDAYS, FCONTRACTEXPIRATIONDAYS " +
				"  from tRentPropertyConfig where fcompanyOid='"+sqlText(comOid)+"' and fstatus="+3+" " +
						" order by flastUpdTime desc";
		List list =getBfpDao().findBySQL(sql);
		return list;
	}

	
}
