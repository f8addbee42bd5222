/*
 * Finds active (status 3) sale fund items for a project through the inherited DAO, using HQL or
 * property queries, then narrows them in memory by the room's property type and the chosen payment
 * mode. findByRoomAndPaymentMode builds one ordered list from three HQL queries before filtering.
 * findOtherCompanyFeeByRoomAndPaymentMode filters catalogory 8 items by the payment mode's type
 * flags. Filtered results come back as null rather than an empty list when nothing matches, so
 * callers must check for null. No state is kept between calls.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.PHdBasicDataDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class SaleFundItemDomain extends PHdBasicDataDomain implements
		ISaleFundItemDomain {

    /**
     * Returns the project's status '3' items; the ternary passes the DAO list through unchanged,
     * so the result is null only when the DAO returns null.
     */
    public List findgunditemByProject(String projectoid) throws SysException {
		String hql = "from SaleFundItemVO vo where vo.status='3' and  vo.project.oid =?";
		List list = this.getBfpDao().findByHQL(hql,new Object[]{projectoid});
		return list!=null?list:null;
	}

    /**
     * 根据项目ProjectVO oid,房间RoomVO和付款方式paymentModeVO得到具体的款项项目
     * 
     * @return List
     */
    @Override
    public List findByRoomAndPaymentMode(IProjectVO project, RoomVO room, PaymentModeVO paymentMode) throws BfpException {
    	
    	// A null project returns null before any query runs.
    	if(project == null){ //为Null不查找
    		
    		return null;
    		
    	}
    	
		List djSaleFundItemList = null;//登记
		
		//首先将所有的登记放在前面排序
		String HQLDJ =   " select vo from SaleFundItemVO vo left outer join vo.moneyName money " +
						 " where vo.project.oid=? " +
				  		 " and vo.status=3 "+
				  		 " and money.inExpenseProperty in(81)" +
				  		 " order by vo.code";
		
		// Items whose money name has inExpenseProperty 81, ordered by code; they are later moved
		// to the head of the combined list.
		djSaleFundItemList = this.getBfpDao().findByHQL(HQLDJ, new Object[]{project.getOid()});
		
		// The main query excludes 81, 2 and 3, so items fetched by the other two queries are not
		// duplicated. It also drops 99, 5, 7 and 80.
		String HQL =   " select vo from SaleFundItemVO vo left outer join vo.moneyName money " +
					   " where vo.project.oid=? " +
			  		   " and vo.status=3 "+
			  		   " and money.inExpenseProperty not in(99,5,7,80,81,2,3)" +
			  		   " order by money.inExpenseProperty asc,vo.code";
		
		List allSaleFundItemList = this.getBfpDao().findByHQL(HQL, new Object[]{project.getOid()});
		
		if(djSaleFundItemList != null && djSaleFundItemList.size() > 0){
			
			// Inserting at index 0 puts the 81 group before the main set; this relies on the DAO
			// returning a non-null list for the main query.
			allSaleFundItemList.addAll(0, djSaleFundItemList);
			
		}
		
		List ajSaleFundItemList = null;//按揭
		
		//按揭款项追加在最后
		String HQLAJ =   " select vo from SaleFundItemVO vo left outer join vo.moneyName money " +
						" where vo.project.oid=? " +
				  		" and vo.status=3 "+
				  		" and money.inExpenseProperty in(2,3)" +
				  		" order by vo.code";
		
		// Items with inExpenseProperty 2 or 3 are appended. The combined order is the 81 group by
		// code, then the rest by inExpenseProperty and code, then the 2/3 group.
		ajSaleFundItemList = this.getBfpDao().findByHQL(HQLAJ, new Object[]{project.getOid()});
		if(ajSaleFundItemList != null && ajSaleFundItemList.size() > 0){
			
			allSaleFundItemList.addAll(ajSaleFundItemList);
			
		}
		List result = new ArrayList();
		// With no payment mode only the property-type filter applies and items with no building
		// kind are dropped; without a room property type the whole combined list is returned
		// unfiltered, possibly empty.
		if (paymentMode == null) {//如果付款方式空,则查出的结果只是按建筑类型过滤的
			if (room != null && room.getPropertyType() != null) {
				for (int i = 0; i < allSaleFundItemList.size(); i++) {
					SaleFundItemVO saleFundItemVO = (SaleFundItemVO) allSaleFundItemList
							.get(i);
					if (saleFundItemVO.getBuildingKind() != null&& !(saleFundItemVO.getBuildingKind().isEmpty())) {
						Iterator it = saleFundItemVO.getBuildingKind().iterator();
						while (it.hasNext()) {
							PropertyTypeVO buildingKindVO = (PropertyTypeVO) it.next();
							if (buildingKindVO.getOid().equals(room.getPropertyType().getOid())) {//款项与房间的建筑类型相同
								result.add(saleFundItemVO);
								// Breaking after the first matching building kind keeps an item
								// from being added twice when several of its kinds match.
								break;
							}
							
						}
					}
					
				}
				return (result != null && result.size() > 0) ? result : null;
			}else{//无建筑类型时,直接返回
				
				return allSaleFundItemList;
			}
		}

		// 1.按建筑类型过滤收取方式不为空的款项
		if(room != null && room.getPropertyType() != null){
			// Step 1 with a room type keeps items that match the room's property type and list at
			// least one payment mode; whether that mode is the requested one is checked in step 2.
			for (int i = 0; i < allSaleFundItemList.size(); i++) {
				SaleFundItemVO saleFundItemVO = (SaleFundItemVO) allSaleFundItemList
						.get(i);
				if (saleFundItemVO.getBuildingKind() != null
						&& !(saleFundItemVO.getBuildingKind().isEmpty())
						&& saleFundItemVO.getPaymentMode() != null
						&& !(saleFundItemVO.getPaymentMode().isEmpty())) {
					Iterator it = saleFundItemVO.getBuildingKind().iterator();
					while (it.hasNext()) {
						PropertyTypeVO buildingKindVO = (PropertyTypeVO) it
								.next();
						if (buildingKindVO.getOid().equals(
								room.getPropertyType().getOid())) {
							result.add(saleFundItemVO);
							break;
						}

					}

				}
			}
		}else{
			// Without a room property type, building kinds are ignored and an item is kept only if
			// one of its payment modes has the requested oid.
			for (int i = 0; i < allSaleFundItemList.size(); i++) {
				SaleFundItemVO saleFundItemVO = (SaleFundItemVO) allSaleFundItemList
						.get(i);
				if (saleFundItemVO.getPaymentMode() != null
						&& !(saleFundItemVO.getPaymentMode().isEmpty())) {
					Iterator it = saleFundItemVO.getPaymentMode().iterator();
					while (it.hasNext()) {
						PaymentModeVO oldPaymentModeVO = (PaymentModeVO) it.next();
						if (oldPaymentModeVO.getOid().equals(paymentMode.getOid())) {
							result.add(saleFundItemVO);
							break;
						}

					}

				}
			}
		}

		// 2.删除收取方式不包含当前付款方式的款项
		if(room != null && room.getPropertyType() != null){
			//2.过滤了收费方式
			for(Iterator rs = result.iterator();rs.hasNext();){
				// Removal goes through the iterator, so result can be changed while it is being
				// walked.
				SaleFundItemVO saleFundItemVO = (SaleFundItemVO) rs.next();
				if (saleFundItemVO.getPaymentMode() != null
						&& !(saleFundItemVO.getPaymentMode().isEmpty())) {
					Iterator it = saleFundItemVO.getPaymentMode().iterator();
					boolean bHas = false;
					while (it.hasNext()) {
						PaymentModeVO pmVO = (PaymentModeVO) it.next();
						if (pmVO.getOid().equals(paymentMode.getOid())) {
								bHas = true;
								break;
						}
					}
					
					// An item is dropped when none of its payment modes has the requested oid.
					if(!bHas){
						   rs.remove();
					}
					
				}else{
					rs.remove();
				}
			}
			// Example: three items match the room type but only one lists the payment mode, giving
			// a one-element list; with zero matches the method returns null.
			return (result != null && result.size() > 0) ? result : null;
		}else{
			return (result != null && result.size() > 0) ? result : null;
		}
	}
    

	/**
	 * Follows the same branches as findByRoomAndPaymentMode, but the source is the project's
	 * status 3, catalogory 8 items sorted by catalogory then code. The matching differs once a
	 * payment mode is given.
	 */
	@Override
	public List findOtherCompanyFeeByRoomAndPaymentMode(IProjectVO project,
			RoomVO room, PaymentModeVO paymentMode) throws BfpException {
		
		if(project == null){ //为Null不查找
    		
    		return null;
    		
    	}
		//非自己公司款项，含计入累计
		List allSaleFundItemList = this.getBfpDao().findByProperties(
				new SaleFundItemVO().getMClassValueObjectCode(),
				new String[]{"project", "status","catalogory"},
			    new Object[]{project,new Short((short) 3),new Short((short) 8)}, 
			    new short[]{1,1,1},
			    new String[]{"catalogory","code"}, new short[]{1,1}
			);
		
		// A null or empty query result skips all filtering and returns null.
		if(!(allSaleFundItemList == null || allSaleFundItemList.size() == 0)){
			List result = new ArrayList();
			if (paymentMode == null) {//如果付款方式空,则查出的结果包括过滤了建筑类型和所有的款项,因为款项收取方式和类型都为可空
				if (room != null && room.getPropertyType() != null) {
					for (int i = 0; i < allSaleFundItemList.size(); i++) {
						SaleFundItemVO saleFundItemVO = (SaleFundItemVO) allSaleFundItemList
								.get(i);
						if (saleFundItemVO.getBuildingKind() != null&& !(saleFundItemVO.getBuildingKind().isEmpty())) {
							Iterator it = saleFundItemVO.getBuildingKind().iterator();
							while (it.hasNext()) {
								PropertyTypeVO buildingKindVO = (PropertyTypeVO) it.next();
								if (buildingKindVO.getOid().equals(room.getPropertyType().getOid())) {//款项与房间的建筑类型相同
									result.add(saleFundItemVO);
									break;
								}
								
							}
						}
						
					}
					return (result != null && result.size() > 0) ? result : null;
				}else{//无建筑类型时,直接返回
					
					return allSaleFundItemList;
				}
			}

			// 款项的收取方式也包括款项项目的按揭登记等
			if(room != null && room.getPropertyType() != null){
				for (int i = 0; i < allSaleFundItemList.size(); i++) {
					SaleFundItemVO saleFundItemVO = (SaleFundItemVO) allSaleFundItemList
							.get(i);
					if (saleFundItemVO.getBuildingKind() != null
							&& !(saleFundItemVO.getBuildingKind().isEmpty())) {
						Iterator it = saleFundItemVO.getBuildingKind().iterator();
						while (it.hasNext()) {
							PropertyTypeVO buildingKindVO = (PropertyTypeVO) it.next();
							if (buildingKindVO.getOid().equals(
									room.getPropertyType().getOid())) {
								// An item matching the room type is kept only when the mode type's
								// flag is set: type 1 with isOneOff, 5 with isByStages, 2 with
								// isMortgage, 3 with isFund. The item's own payment-mode list is
								// not consulted, and any other type adds nothing.
								if(paymentMode.getType() == 1 && saleFundItemVO.isOneOff()){
									result.add(saleFundItemVO);
									break;
								}else if(paymentMode.getType() == 5 && saleFundItemVO.isByStages()){
									result.add(saleFundItemVO);
									break;
								}else if(paymentMode.getType() == 2 && saleFundItemVO.isMortgage()){
									result.add(saleFundItemVO);
									break;
								}else if(paymentMode.getType() == 3 && saleFundItemVO.isFund()){
									result.add(saleFundItemVO);
									break;
								}
							}
						}
					}
				}
				return (result != null && result.size() > 0) ? result : null;
			}else{
				for (int i = 0; i < allSaleFundItemList.size(); i++) {
					SaleFundItemVO saleFundItemVO = (SaleFundItemVO) allSaleFundItemList
							.get(i);
					if(paymentMode.getType() == 1 && saleFundItemVO.isOneOff()){
						result.add(saleFundItemVO);
					}else if(paymentMode.getType() == 5 && saleFundItemVO.isByStages()){
						result.add(saleFundItemVO);
					}else if(paymentMode.getType() == 2 && saleFundItemVO.isMortgage()){
						result.add(saleFundItemVO);
					}else if(paymentMode.getType() == 3 && saleFundItemVO.isFund()){
						result.add(saleFundItemVO);
					}else if (saleFundItemVO.getPaymentMode() != null && !(saleFundItemVO.getPaymentMode().isEmpty())) {
						Iterator it = saleFundItemVO.getPaymentMode().iterator();
						while (it.hasNext()) {
							PaymentModeVO oldPaymentModeVO = (PaymentModeVO) it.next();
							if (oldPaymentModeVO.getOid().equals(paymentMode.getOid())) {
								result.add(saleFundItemVO);
								break;
							}
						}
					}
				}
				return (result != null && result.size() > 0) ? result : null;
			}
		}else{
			return null;
		}
	}

	/**
	 * Runs the same query that feeds findOtherCompanyFeeByRoomAndPaymentMode and returns the DAO
	 * result as is; project is not null-checked.
	 */
	@Override
	public List findOtherSaleFundItemByProject(IProjectVO project)
			throws BfpException {
		//非自己公司款项，含计入累计
		return this.getBfpDao().findByProperties(
				new SaleFundItemVO().getMClassValueObjectCode(),
				new String[]{"project", "status","catalogory"},
			    new Object[]{project,new Short((short) 3),new Short((short) 8)}, 
			    new short[]{1,1,1},
			    new String[]{"catalogory","code"}, new short[]{1,1}
			);
	}

	@Override
	/**
	 * 查询本公司独立款项(不含其它公司的以及计入其它公司累计的)
	 */
	public List findSelfSaleFundItemByProject(IProjectVO project) throws BfpException {
		// Identical to findOtherSaleFundItemByProject except that the third operator code, for
		// catalogory, is 2 instead of 1.
		return  this.getBfpDao().findByProperties(
				new SaleFundItemVO().getMClassValueObjectCode(),
				new String[]{"project", "status","catalogory"},
			    new Object[]{project,new Short((short) 3),new Short((short) 8)}, 
			    new short[]{1,1,2},
			    new String[]{"catalogory","code"}, new short[]{1,1}
			);
	}
	
	@Override
	public SaleFundItemVO findRoomMoneyItemByProjectWithSystem(IProjectVO project) throws BfpException {
		// 查询房屋总价
		List roomMoneyItemList = this.getBfpDao().findByProperties(new SaleFundItemVO().getMClassValueObjectCode(), new String[] { "project", "catalogory", "level" },
				new Object[] { project, (short) 5, (short) 2 }, null, null, null);
		// Takes the first item with catalogory 5 and level 2, with no status filter or ordering,
		// so which item comes first when several exist is left to the DAO; returns null if there
		// is none.
		return (roomMoneyItemList != null && roomMoneyItemList.size() > 0) ?(SaleFundItemVO) roomMoneyItemList.get(0) : null;
	}

	public boolean isExitMoneyItemByInExpenseProperty(CompanyVO company,ProjectVO project,short InExpenseProperty) throws SysException{
		boolean isExit = false;
		String hql = "select count(oid) from SaleFundItemVO where company=? and project=? and moneyName.inExpenseProperty=? and status=3";
		List list = this.getBfpDao().findByHQL(hql,new Object[]{company,project,new Short(InExpenseProperty)});
		if(list != null && !list.isEmpty()){
			// Reading the count through Number works whether the query yields a Long or an
			// Integer.
			int n = ((Number)list.get(0)).intValue();
			if(n > 0){
				isExit = true;
			}
		}
		return isExit;
	}
	
	public SaleFundItemVO findMoneyItemByInExpenseProperty(CompanyVO company,ProjectVO project,short InExpenseProperty) throws SysException{
		
		// Ordering by lastUpdTime descending makes the most recently updated match the one
		// returned.
		String hql = "from SaleFundItemVO where company=? and project=? and moneyName.inExpenseProperty=? and status=3 order by lastUpdTime desc";
		List list = this.getBfpDao().findByHQL(hql,new Object[]{company,project,new Short(InExpenseProperty)});
		if(list != null && !list.isEmpty()){
			return (SaleFundItemVO)list.get(0);
		}
		
		return null;
	}

	public SaleFundItemVO findSaleFundItem(ProjectVO project, MoneyNameVO moneyName,PaymentModeVO payMentMode, PropertyTypeVO propertyType)
			throws SysException {
		// The left joins plus equality on pm and bk keep only items whose payment modes include
		// payMentMode and whose building kinds include propertyType; of those, the most recently
		// updated is returned.
		String hql ="select sf from SaleFundItemVO sf left join sf.paymentMode pm left join sf.buildingKind bk where sf.project=? and sf.moneyName=? and pm=? and bk=? order by sf.lastUpdTime desc";
		List list = this.getBfpDao().findByHQL(hql, new Object[]{project,moneyName,payMentMode,propertyType});
		if(list != null && !list.isEmpty()){
			return (SaleFundItemVO)list.get(0);
		}
		return null;
	}
}
