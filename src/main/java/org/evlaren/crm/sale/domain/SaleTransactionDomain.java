/*
 * Carries a sale change voucher (SaleTransactionVO) through its life cycle against the sale
 * voucher (SubscribeVVO) it alters, and builds three report queries over such changes. The
 * transaction type picks nearly every branch: 1 check-out, 2 room change, 3 price change, 4 owner
 * change, 5 delay, 6 pay-plan dates. beforeSave checks the change and derives its unit prices, and
 * save and tempSave also carry the incoming voucher of a room move. writeSubmit and unWriteSubmit
 * take and release room locks. writeValidate writes the change into the voucher after snapshotting
 * its owner, discount and pay lines, and unWriteValidate restores them from those snapshots;
 * getSubscribe caches the voucher on the change for all these steps.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.domain.CustomerDomain;
import org.evlaren.crm.customer.domain.SaleOpporunityAdjustLevelDomain;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityAdjustLevelVO;
import org.evlaren.crm.sale.main.A_SubscribeVMain;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.PropertyOwnerLineOldVO;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import org.evlaren.crm.sale.vo.SalePayPlanLineVO;
import org.evlaren.crm.sale.vo.SalePayPlanVO;
import org.evlaren.crm.sale.vo.SaleTransDiscountCopyLineVO;
import org.evlaren.crm.sale.vo.SaleTransDiscountLineVO;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomOldVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeSalesLineVO;
import org.evlaren.crm.sale.vo.SubscribeVLineOldVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.crm.sale.vo.TransactionAttachingRoomVO;
import org.evlaren.crm.sale.vo.TransactionPropertyOwnerLineVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;
import org.evlaren.membermanager.memberdata.domain.IntegralUseTypeDomain;
import org.evlaren.membermanager.memberdata.vo.IntegralUseTypeVO;
import org.evlaren.membermanager.memberpointsmanager.domain.MemberPointsUseDomain;
import org.evlaren.membermanager.memberpointsmanager.vo.MemberPointsUseVO;
import org.evlaren.membermanager.membershipmanager.domain.MembershipDomain;
import org.evlaren.membermanager.membershipmanager.vo.MembershipContactLineVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.crm.domain.RoomDomain;
import org.evlaren.projectmanagement.crm.vo.AttachingRoomLineVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.constant.CollectLineTypeCon;
import org.evlaren.salemangement.constant.CollectTypeCon;
import org.evlaren.salemangement.constant.SaleVoucherTypeCon;
import org.evlaren.salemangement.constant.transactionTypeCon;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeVO;
import org.evlaren.salemangement.fixedpricemanagement.domain.RoomPriceManagerDomain;
import org.evlaren.salemangement.fixedpricemanagement.vo.RoomPriceManagerLineVO;
import org.evlaren.salemangement.fixedpricemanagement.vo.RoomPriceManagerVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;

/**
 * 销售变更单Domain
 */
public class SaleTransactionDomain extends PHdVoucherDomain implements
		ISaleTransactionDomain {

	/**
	 * Refuses a change that the sale voucher's state or another pending change forbids, checks the
	 * fields each transaction type needs and derives the new unit prices from the new totals.
	 * Every failed check throws a BfpException carrying the user message, and the parent's
	 * beforeSave runs only after all of them pass.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		SaleTransactionVO vo = (SaleTransactionVO)voucherVO;
		// getSubscribe stores the voucher on vo and under addInfo "subscribeV", and throws when
		// saleVoucherOid finds no voucher, so every later step here can use subVO without a null
		// check.
		SubscribeVVO subVO = getSubscribe(vo);
		// Settings are looked up by project only, with a null company. When moving rooms is off
		// for the project, a new change (oprStatus 1) on a voucher whose status is not 3 is
		// refused; the message calls such a voucher not valid.
		ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(null, vo.getProject().getOid());
		if(!ps.isEnableMoveRoom()){
			if(subVO.getStatus()!=3 && subVO.getOprStatus()==1){
				throw new BfpException("房屋对应的销售单不是有效状态，无法进行销售变更单申请，请核实！");
			}
		}
		//计算单价
		if(vo.getRoom().getPriceType()==2){//建筑面积
			// Price type 2 divides by the voucher's build area and any other type by its inner
			// area, rounding half up to two places: a new amount of 1000000 over an area of 88
			// gives 11363.64. With a null or zero area the total itself is stored as the unit
			// price, which also avoids a division by zero.
			BigDecimal newAmount = vo.getNewAmount();
			BigDecimal buildArea = subVO.getBuildArea();//本次户型建筑面积
			if(buildArea!=null && buildArea.compareTo(BigDecimal.ZERO)!=0){
				vo.setNewContractBuildPrice(newAmount.divide(buildArea, 2, BigDecimal.ROUND_HALF_UP));
			}else{
				vo.setNewContractBuildPrice(newAmount);
			}
			BigDecimal newSideAmount = vo.getNewSideAmount();
			if(buildArea!=null && buildArea.compareTo(BigDecimal.ZERO)!=0){
				vo.setNewSideBuildPrice(newSideAmount.divide(buildArea, 2, BigDecimal.ROUND_HALF_UP));
			}else{
				vo.setNewSideBuildPrice(newSideAmount);
			}
		}else{
			BigDecimal newAmount = vo.getNewAmount();
			BigDecimal innerArea = subVO.getInnerArea();//户型套内面积
			if(innerArea!=null && innerArea.compareTo(BigDecimal.ZERO)!=0){
				vo.setNewContractInnerPrice(newAmount.divide(innerArea, 2, BigDecimal.ROUND_HALF_UP));
			}else{
				vo.setNewContractInnerPrice(newAmount);
			}
			BigDecimal newSideAmount = vo.getNewSideAmount();
			if(innerArea!=null && innerArea.compareTo(BigDecimal.ZERO)!=0){
				vo.setNewSideInnerPrice(newSideAmount.divide(innerArea, 2, BigDecimal.ROUND_HALF_UP));
			}else{
				vo.setNewSideInnerPrice(newSideAmount);
			}
		}
		// For a new or edited change, the voucher's status is re-read from the database by SQL, so
		// a status changed since the voucher was loaded still blocks the save. The count alias is
		// read back as an Integer.
		if(vo.getOprStatus()==1 ||vo.getOprStatus()==2 ){
			String sql = "select COUNT(*) count from TSUBSCRIBEV where fStatus <> 3 and fOid = ?";
			List result = getBfpDao().findBySQLMap(sql,new Object[]{subVO.getOid()});
			if(result!=null && !result.isEmpty()){
				Map item = (Map)result.get(0);
				if((Integer)item.get("count")>0){
					throw new BfpException("房屋对应的销售单不是有效状态，无法进行销售变更单申请，请核实！");
				}
			}
		}
		//is there any sale variety allaply of current room
		String sql = "select COUNT(*) count from tSaleTransaction where fStatus = 2 and froom = ? and fOid <> ?";
		// Only one change per room may be in status 2 at a time. The change's own oid is excluded,
		// so a change that is already stored does not count against itself.
		List result = getBfpDao().findBySQLMap(sql,new Object[]{vo.getRoom().getOid(),vo.getOid()});
		if(result!=null && !result.isEmpty()){
			Map item = (Map)result.get(0);
			if((Integer)item.get("count")>0){
				throw new BfpException(new StringBuilder("房屋: ").append(vo.getRoom().getName()).append(" 正在进行销售变更单申请，请核实！").toString());
			}
		}
		// When the ChengduSaveCheck parameter is exactly "1", a blocking customer service form
		// found below raises no error; any other value, or no value, keeps the check.
		String ChengduSaveCheck = SystemParametersUtil.getInstance().getValue("ChengduSaveCheck");
		// Check-outs (1) and pay-plan changes (6) skip this check. For the other types, a customer
		// service form on the sale voucher in status 2 or 3 blocks the change, and the query folds
		// the names of those forms' service statuses into one comma-separated string through FOR
		// XML PATH and STUFF, so the message can list them.
		if(vo.getTransactionType()!=6 && vo.getTransactionType()!=1){
			//检查销售单是否存在提交或生效状态的客服登记单，
			//如果存在，不允许进行业务变更
			sql = new StringBuilder("select stuff((select ','+ST.fname from TCustomerServiceForm cs left join (SELECT * from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='7E2001131122659301') st ")
			.append("on st.fid=cs.FSERVICESTATUS  where fsalevoucher=?")
			.append(" and fStatus in (2,3) GROUP BY st.fname for xml path('')),1,1,'') name ").toString();
			List lists = getBfpDao().findBySQLMap(sql, new Object[]{subVO.getOid()});
			// The aggregate yields at most one row; a null or empty name means no blocking form
			// exists.
			if(CollectionUtils.isNotEmpty(lists)){
				Map item = (Map)lists.get(0);
				String name = (String)item.get("name");
				if(!StringUtils.isEmpty(name)){
					if(!StringUtils.isNotEmpty(ChengduSaveCheck)||!ChengduSaveCheck.equals("1")){
						throw new BfpException("销售单【"+subVO.getVoucherID()+"】存在提交或有效的【"+name+"】客服登记单不允许进行业务变更,请核实!");	
					}
				}
			}
		}
		// Each type adds its own required fields: valid owner lines for 4, the new signing date
		// for 5 and a new due date on every pay line for 6.
		if(vo.getTransactionType()==4){
			checkPropertyOwnerLines(vo);
		}else if(vo.getTransactionType()==5){
			if(vo.getDelayToDate()==null){
				throw new BfpException("现应签约日期不能为空，请核实！");
			}
		}else if(vo.getTransactionType()==6){
			//对各款付款的应付日期进行校验
			Collection<SalePayPlanLineVO> payLines = vo.getSalePayPlanLine();
			if(payLines!=null && !payLines.isEmpty()){
				for (SalePayPlanLineVO payLine : payLines) {
					if(payLine.getNewShouldPayDate()==null){
						throw new BfpException("现应付日期不能为空，请核实！");
					}
				}
			}
		}else if(vo.getTransactionType()==3){
			// Price change (3): the new pay plan must not be empty, and every live line needs a
			// money name, an amount of at least zero and a new due date. Lines deleted through
			// oprStatus or operationStatus 3, or whose money name has inExpenseProperty 5, are
			// skipped. The amounts of room-money lines are summed for the balance test below.
			BigDecimal sum = BigDecimal.ZERO;
			Collection<SalePayPlanLineVO> payPlanLines = vo.getSalePayPlanLine();
			String uniqueFlag = "";
			if(payPlanLines==null || payPlanLines.isEmpty()){
				throw new BfpException("变更后付款计划不能为空，请核实！");
			}
			for (SalePayPlanLineVO payPlan : payPlanLines) {
				if(payPlan.getOprStatus()==3 || payPlan.getOperationStatus()==3 || (payPlan.getMoneyName()!=null && payPlan.getMoneyName().getInExpenseProperty()==5)){
					continue;
				}
				if(payPlan.getMoneyName()==null){
					throw new BfpException("变更后付款计划的款项名称不能为空，请核实！");
				}
				if(payPlan.getMoneyName().getInExpenseProperty()!=5 && payPlan.getShouldPayAmount().compareTo(BigDecimal.ZERO)<0){
					throw new BfpException(new StringBuilder("变更后付款计划：【").append(payPlan.getMoneyName().getName())
							.append("】的应付金额不能小于0，请核实！").toString());
				}
				if(payPlan.getNewShouldPayDate()==null){
					throw new BfpException(new StringBuilder("变更后付款计划：【").append(payPlan.getMoneyName().getName())
							.append("】的应付日期不能为空，请核实！").toString());
				}
				// The flag joins the money name's oid with the due date in milliseconds. It is
				// compared only with the flag of the previously checked line, so a repeat is
				// reported when two lines with the same money name and date follow each other in
				// the collection's iteration order.
				String newFlag = new StringBuilder().append(payPlan.getMoneyName().getOid()).append(String.valueOf(payPlan.getNewShouldPayDate().getTime())).toString();
				if(uniqueFlag.equals(newFlag)){
					throw new BfpException(new StringBuilder("变更后付款计划：存在重复的款项名称【").append(payPlan.getMoneyName().getName()).append("】，请核实！").toString());
				}else{
					uniqueFlag = newFlag;
				}
				// getRoomMoneyNameType yields the inExpenseProperty codes that count as room
				// money, and they are compared as strings.
				if(InExpensePropertyCon.getRoomMoneyNameType().contains(String.valueOf(payPlan.getMoneyName().getInExpenseProperty()))){					
					sum = sum.add(payPlan.getAmount());
				}
			}
			// The check applies only when the project enables pay lines and the voucher's
			// saleVoucherType is 3. The room-money sum may then differ from the new agreement
			// amount by at most 1 in either direction: a sum of 500000.00 against 500001.50
			// differs by 1.50 and throws, while 500000.80 passes.
			if(ps.isEnablePayLine()&&sum.subtract(vo.getNewAgreementAmount()).abs().doubleValue()>1 && subVO.getSaleVoucherType()==3){
				throw new BfpException("变更后房款付款计划存在未计划金额，请核实！");
			}
			//判断改价后成交金额是否能低于房屋底价
			String changeAmountCheckLowPrice = SystemParametersUtil.getInstance().getValue("changeAmountCheckLowPrice")==null?"":SystemParametersUtil.getInstance().getValue("changeAmountCheckLowPrice");
			// With changeAmountCheckLowPrice set to "1", a new total below the room's floor price
			// is refused. A null parameter was already turned into "", so this equals call cannot
			// throw.
			if(changeAmountCheckLowPrice.equals("1")){
				if(vo.getNewAmount().compareTo(vo.getRoom().getRoomLowPrice())==-1){
					throw new BfpException("变更后成交总价不能低于房屋底价，请核实！");
				}
			}
		}else if(vo.getTransactionType()==1 || vo.getTransactionType()==2){
			// For a room change (2), when moving rooms is off and the project does not allow
			// selling unpriced rooms, a new room that has no price table is refused.
			if(vo.getTransactionType()==2){
				ProjectSaleParameterVO projectParameterVO = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(),vo.getProject().getOid());
				if(!projectParameterVO.isEnableMoveRoom()){
					if(projectParameterVO!=null&&!projectParameterVO.isUnPricingAllowSale()){
						if(StringUtils.isEmpty(vo.getNewRoom().getPriceTableOid())){
							throw new BfpException(new StringBuilder().append(vo.getNewRoom().getName()).append("-尚未报价，不能销售，请核实！").toString());
						}
					}
				}				
			}
			// For types 1 and 2, every attaching-room line of the change is set to operationStatus
			// 3 in memory before the save.
			Collection attachRooms = vo.getTransactionAttachingRoom();
			if(attachRooms!=null&&attachRooms.size()>0){
				for(Iterator it = attachRooms.iterator();it.hasNext();){
					TransactionAttachingRoomVO  attachingRoom=(TransactionAttachingRoomVO)it.next();
					attachingRoom.setOperationStatus((short)3);
				}
			}
		}
		// A check-out on a voucher that has a member makes sure the integral use type named 退房清分
		// exists, creating it with code TUQF if needed. writeValidate later books the point
		// clearing against that type.
		if(vo.getTransactionType()==1 && StringUtils.isNotEmpty(vo.getSubscribeV().getMenberOid())){
			//判断积分用途类型是否存在
			List types = getBfpDao().findByHQL(" from IntegralUseTypeVO where name='退房清分'");
			if(types.size()==0){
				IntegralUseTypeVO userType = new IntegralUseTypeVO();
				userType.setOid(StringUtils.gennerateCode());
				userType.setCode("TUQF");
				userType.setName("退房清分");
				userType.setRemark("退房业务生效时进行交款积分清理");
				IntegralUseTypeDomain useTypeDomain = (IntegralUseTypeDomain)this.getDomain("IntegralUseType");
				userType=(IntegralUseTypeVO) useTypeDomain.save(userType);
			}
			
		}
		super.beforeSave(voucherVO);

	}

	/**
	 * 保存销售变更单，换房时一并保存换入房屋的销售单
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		// checkSubByMoveRoom checks the incoming voucher and sets newRoom and newSaleVoucher
		// before the parent saves the change. saveSubByMoveRoom then writes that voucher with the
		// change's oid as its source. A failed check therefore leaves both of them unsaved.
		SaleTransactionVO vo = (SaleTransactionVO)valueObject;
		checkSubByMoveRoom(vo);
		IBfpValueObject dd = super.save(vo);
		saveSubByMoveRoom(vo);
		return dd;
	}
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		// The incoming voucher comes from addInfo "subScribevObject" or, failing that, is reloaded
		// by moveRoomSubOid. It is temp-saved through the SubscribeV domain, and its oid is kept
		// on the change so that later saves and submits find it again. Without the move-room
		// setting, only the change itself is temp-saved.
		SaleTransactionVO vo = (SaleTransactionVO)valueObject;
		SubscribeVVO sub = null;
		sub = (SubscribeVVO)vo.getAddInfo("subScribevObject");
		ProjectSaleParameterVO parameterVO = SaleManagementUtils.getParameterSetting(null,vo.getProject().getOid());
		if(parameterVO.isEnableMoveRoom()){
			if(sub!=null||!StringUtils.isEmpty(vo.getMoveRoomSubOid())){
				sub = sub==null?(SubscribeVVO)findByPrimaryKey("SubscribeVVO", vo.getMoveRoomSubOid()):sub;
				SubscribeVDomain subDomain = (SubscribeVDomain)getDomain("SubscribeV");
				sub = (SubscribeVVO)subDomain.tempSave(sub);
				vo.setMoveRoomSubOid(sub.getOid());
			}						
		}
		return super.tempSave(valueObject);
	}

	/**
	 * With the move-room setting on and an incoming voucher present, that voucher gets submit
	 * status 1 and is put through the SubscribeV domain's property, class and status checks, its
	 * system, voucher and header property fill and its beforeSave. None of these steps saves the
	 * voucher.
	 */
	public void checkSubByMoveRoom(SaleTransactionVO vo) throws BfpException{
		SubscribeVVO sub = null;
		sub = (SubscribeVVO)vo.getAddInfo("subScribevObject");
		ProjectSaleParameterVO parameterVO = SaleManagementUtils.getParameterSetting(null,vo.getProject().getOid());
		if(parameterVO.isEnableMoveRoom()){
			if(sub!=null||!StringUtils.isEmpty(vo.getMoveRoomSubOid())){
				sub = sub==null?(SubscribeVVO)findByPrimaryKey("SubscribeVVO", vo.getMoveRoomSubOid()):sub;
				SubscribeVDomain subDomain = (SubscribeVDomain)getDomain("SubscribeV");
				IHdVoucherVO hdVoucherVO = sub;
				hdVoucherVO.setSubmitStauts((short)1);
				int status = sub.getStatus();
				//判断单据完整性
				subDomain.checkProperty(hdVoucherVO);
				//判断单据的规范性
				subDomain.checkClass(hdVoucherVO);
				//判断单据的业务一致性
				subDomain.checkStatus(sub);
				subDomain.setSystemProperty(hdVoucherVO);
				subDomain.setVoucherProperty(hdVoucherVO);
				subDomain.setHdProperty(hdVoucherVO);
				// An incoming voucher with no pay lines is given the lines found for the change's
				// room and opportunity, so that its beforeSave has lines to check.
				if(sub.getSubscribeVLine()==null || sub.getSubscribeVLine().isEmpty()){
					String hql = "from SubscribeVLineVO vo where vo.room.oid=? and vo.saleOpporunity.oid=?";
					List list = getBfpDao().findByHQL(hql, new Object[]{vo.getRoom().getOid(),vo.getSaleOpporunity().getOid()});
					sub.setSubscribeVLine(new HashSet(list));
				}
				subDomain.beforeSave(hdVoucherVO);
				vo.setMoveRoomSubOid(hdVoucherVO.getOid());
			}
		}
		// newSaleVoucher is assigned even when sub is null, which clears any earlier value.
		// newRoom and the addInfo entry are refreshed only when an incoming voucher exists.
		vo.setNewSaleVoucher(sub);
		if(sub!=null){
			vo.setNewRoom(sub.getRoom());
			vo.setAddInfo("subScribevObject", sub);
		}
	}
	
	/**
	 * Writes the incoming voucher through the DAO directly instead of through its domain's save.
	 * Before the write, every pay line is given the voucher's room and opportunity, the change's
	 * company and project, and status 3.
	 */
	public void saveSubByMoveRoom(SaleTransactionVO vo) throws BfpException {
		SubscribeVVO sub = null;
		sub = (SubscribeVVO)vo.getAddInfo("subScribevObject");
		ProjectSaleParameterVO parameterVO = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(),vo.getProject().getOid());
		if(parameterVO.isEnableMoveRoom()){
			if(sub!=null||!StringUtils.isEmpty(vo.getMoveRoomSubOid())){
				sub = sub==null?(SubscribeVVO)findByPrimaryKey("SubscribeVVO", vo.getMoveRoomSubOid()):sub;
				//设置付款计划的room，saleOpporunity，company，project
				if(sub.getSubscribeVLine()!=null){
					Collection<SubscribeVLineVO> coll = sub.getSubscribeVLine();
					for(SubscribeVLineVO line : coll){
						line.setRoom(sub.getRoom());
						line.setSaleOpporunity(sub.getSaleOpporunity());
						line.setCompany(vo.getCompany());
						line.setStatus((short)3);
						line.setProject((ProjectVO)vo.getProject());
						// A line whose editStatus holds the text 删除 is marked for deletion
						// (oprStatus 3).
						if("删除".equals(line.getEditStatus())){
							line.setOprStatus((short)3);
						}
					}
				}
				// The source fields tie the voucher to this change; the class and activity oids
				// are fixed strings.
				sub.setSrcVoucherOid(vo.getOid());
				sub.setSrcMClassOid("921305201407244201");
				sub.setSrcMActivityOid("921305201521795901");
				IHdVoucherVO hdVoucherVO = sub;
				// oprStatus picks insert, update or delete, and lines are written only for an
				// insert or an update.
				switch(sub.getOprStatus()){
					case 1:
						getBfpDao().insert(sub);
						saveLine(hdVoucherVO);
						break;
					case 2:
						getBfpDao().update(sub);
						saveLine(hdVoucherVO);
						break;
					case 3:
						getBfpDao().delete(sub);
						break;
					default:break;
				}
				// After the write, the kind-1 lock on the voucher's room, keyed by the voucher's
				// oid, is released.
				RoomDomain roomDomain = (RoomDomain)getDomain("Room");
				roomDomain.removeRoomUnLock(sub.getRoom().getOid(),sub.getOid(),(short)1);
			}						
		}
	}
	
	
	/**
	 * 换房时锁定换入房屋；改价时锁定新增的附属物业房
	 * 
	 * @param valueObject
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		// After the parent's submit, a room change moves the new room's lock from kind 1 to kind
		// 3, both keyed by the change's oid. All three branches on the move-room setting make the
		// same two calls; the branch with an incoming voucher also sets that voucher's status to 1
		// in memory.
		super.writeSubmit(valueObject);
		SaleTransactionVO vo = (SaleTransactionVO)valueObject;
		if(vo.getTransactionType()==2){
			RoomDomain roomDomain = (RoomDomain)getDomain("Room");
			SubscribeVVO sub = null;
			sub = (SubscribeVVO)vo.getAddInfo("subScribevObject");
			ProjectSaleParameterVO parameterVO = SaleManagementUtils.getParameterSetting(null,vo.getProject().getOid());
			if(parameterVO.isEnableMoveRoom()){
				if(sub!=null||!StringUtils.isEmpty(vo.getMoveRoomSubOid())){
					Map removeResult=roomDomain.removeRoomUnLock(vo.getNewRoom().getOid(),vo.getOid(),(short)1);
					System.out.println(removeResult);
					Map insertResult=roomDomain.insertRoomLockCheck(vo.getNewRoom(), vo.getOid(), (short)3);
					System.out.println(insertResult);
					sub.setStatus((short)1);
				}else {
					Map removeResult=roomDomain.removeRoomUnLock(vo.getNewRoom().getOid(),vo.getOid(),(short)1);
					System.out.println(removeResult);
					Map insertResult=roomDomain.insertRoomLockCheck(vo.getNewRoom(), vo.getOid(), (short)3);
					System.out.println(insertResult);
				}
			}else {
				Map removeResult=roomDomain.removeRoomUnLock(vo.getNewRoom().getOid(),vo.getOid(),(short)1);
				System.out.println(removeResult);
				Map insertResult=roomDomain.insertRoomLockCheck(vo.getNewRoom(), vo.getOid(), (short)3);
				System.out.println(insertResult);
			}
		}
		//锁定新增的附属物业房
		if(vo.getTransactionType() == 3) {
			// A price change locks each attaching room it adds (operationStatus 1) with kind 3
			// under the change's oid. Kept and removed rooms are left as they are.
			List<TransactionAttachingRoomVO> attachingRooms = new ArrayList<TransactionAttachingRoomVO>(vo.getTransactionAttachingRoom());
			CollectionUtils.sort(attachingRooms, "operationStatus", true);
			if(attachingRooms == null || attachingRooms.isEmpty()){
				return;
			}
			RoomDomain roomDomain = (RoomDomain)getDomain("Room");
			int index = 1;
			for (TransactionAttachingRoomVO attachingRoom : attachingRooms) {
				short operationStatus = attachingRoom.getOperationStatus();
				switch(operationStatus){
					case 1 :
						RoomVO attaRoom = attachingRoom.getRoom();
						roomDomain.insertRoomLockCheck(attaRoom,vo.getOid(),(short)3);
						break;
					default:break;
				}
			}
		}
	}

	
	/**
	 * 解除换入房屋及新增附属物业房的锁定
	 * 
	 * @param valueObject
	 */
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		// Reads the transaction type and lines from the object findOriginalValueObject returns.
		// For a room change it releases the kind-3 lock on the new room; for a price change it
		// releases the kind-3 lock on every attaching room that was added. These are the locks
		// writeSubmit takes.
		super.unWriteSubmit(valueObject);
		SaleTransactionVO vo = (SaleTransactionVO)getBfpDao().findOriginalValueObject(valueObject);
		if(vo.getTransactionType() == 2){
			SubscribeVVO sub = null;
			sub = (SubscribeVVO)vo.getAddInfo("subScribevObject");
			ProjectSaleParameterVO parameterVO = SaleManagementUtils.getParameterSetting(null,vo.getProject().getOid());
			if(parameterVO.isEnableMoveRoom()){
				if(sub!=null||!StringUtils.isEmpty(vo.getMoveRoomSubOid())){
					RoomDomain roomDomain = (RoomDomain)getDomain("Room");
					roomDomain.removeRoomUnLock(vo.getNewRoom().getOid(),vo.getOid(),(short)3);
				}else {
					RoomDomain roomDomain = (RoomDomain)getDomain("Room");
					roomDomain.removeRoomUnLock(vo.getNewRoom().getOid(),vo.getOid(),(short)3);
				}
			}else {
				RoomDomain roomDomain = (RoomDomain)getDomain("Room");
				roomDomain.removeRoomUnLock(vo.getNewRoom().getOid(),vo.getOid(),(short)3);
			}
		}else if(vo.getTransactionType() == 3) {
			List<TransactionAttachingRoomVO> attachingRooms = new ArrayList<TransactionAttachingRoomVO>(vo.getTransactionAttachingRoom());
			CollectionUtils.sort(attachingRooms, "operationStatus", true);
			if(attachingRooms == null || attachingRooms.isEmpty()){
				return;
			}
			RoomDomain roomDomain = (RoomDomain)getDomain("Room");
			int index = 1;
			for (TransactionAttachingRoomVO attachingRoom : attachingRooms) {
				short operationStatus = attachingRoom.getOperationStatus();
				switch(operationStatus){
					case 1 :
						RoomVO attaRoom = attachingRoom.getRoom();
						roomDomain.removeRoomUnLock(attaRoom.getOid(),vo.getOid(),(short)3);
						break;
					default:break;
				}
			}
		}
	}
	
	/**
	 * 销售变更单生效时，将变更内容反写到销售单
	 * 
	 * @param valueObject
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// The parent's writeValidate runs first. The sale voucher is then loaded by saleVoucherOid
		// if the change does not carry it, because the later steps read its member, opportunity
		// and type.
		super.writeValidate(valueObject);
		SubscribeVDomain subscribeVDomain = (SubscribeVDomain)getDomain("SubscribeV");
		SaleTransactionVO vo = (SaleTransactionVO)valueObject;
		SubscribeVVO newSub = null;
		if(vo.getSubscribeV()==null){
			SubscribeVVO saleVoucher = (SubscribeVVO)findByPrimaryKey("SubscribeVVO", vo.getSaleVoucherOid());
			vo.setSubscribeV(saleVoucher);
		}
		// A new remark replaces the voucher's remark. unWriteValidate writes subscribevRemarkOld
		// back the same way.
		if(vo.getSubscribevRemark()!=null&&vo.getSubscribevRemark()!=""){
			getBfpDao().updatePropertiesByPrimaryKey(
					new SubscribeVVO().getMClassValueObjectCode(),
					new String[]{"remark"},
					new Object[]{vo.getSubscribevRemark()},
					vo.getSaleVoucherOid());
		}
		// Each transaction type writes its own part of the change into the voucher. The steps
		// after the switch (point clearing, service-charge pay line, history, external push,
		// customer status) run for every type.
		switch(vo.getTransactionType()){
			// A check-out closes the voucher and frees its rooms, then adds a reversing level
			// adjustment for the opportunity.
			case 1 :{//* 退房
				writeValidateWhenChangeRoom(vo);
				if(vo.getTransactionType() == 1){
					updateContractSaleOpporunityLevel(vo,true);
				}
			}break;
			// With the move-room setting on and an incoming voucher present, that voucher is
			// submitted and validated through its own domain, set to status 3, and the kind-3 lock
			// on the new room is released. Otherwise a new draft voucher for the new room is built
			// from the old voucher. In both cases the old voucher is then closed as in a
			// check-out.
			case 2:{//* 换房
				SubscribeVVO sub = null;
				sub = (SubscribeVVO)vo.getAddInfo("subScribevObject");
				ProjectSaleParameterVO parameterVO = SaleManagementUtils.getParameterSetting(null,vo.getProject().getOid());
				if(parameterVO.isEnableMoveRoom()){
					if(sub!=null||!StringUtils.isEmpty(vo.getMoveRoomSubOid())){
						sub = sub==null?(SubscribeVVO)findByPrimaryKey("SubscribeVVO", vo.getMoveRoomSubOid()):sub;
						if(vo.getSubscribeV()!=null){
							sub.setTradeOid(vo.getSubscribeV().getTradeOid());
						}
						subscribeVDomain.writeSubmit(sub);
						subscribeVDomain.writeValidate(sub);
						sub.setStatus((short)3);
						this.updateStatus(sub, (short)3);
						newSub=sub;
						RoomDomain roomDomain = (RoomDomain)getDomain("Room");
						roomDomain.removeRoomUnLock(vo.getNewRoom().getOid(),vo.getOid(),(short)3);
					}else{
						generateSaveSubscribeWhenMoveRooms(vo);
					}
				}else{
					generateSaveSubscribeWhenMoveRooms(vo);
				}
				writeValidateWhenChangeRoom(vo);
			}break;
			// A price change writes the attaching rooms, discounts, pay plans and amounts into the
			// voucher.
			case 3:{//*change room amount
				writeValidateWhenChangeAmount(vo);
			}break;
			case 4:{//* 修改权益人
				writeValidateOwnerLines(vo);
			}break;
			// A delay only moves the voucher's shouldHandleDate to delayToDate. unWriteValidate
			// restores it from the change's shouldHandleDate.
			case 5:{//* 延期	
				getBfpDao().updatePropertiesByPrimaryKey(
						new SubscribeVVO().getMClassValueObjectCode(),
						new String[]{"shouldHandleDate"},
						new Object[]{vo.getDelayToDate()},
						vo.getSaleVoucherOid());
			}break;
			// Each source pay line's planDate gets the new due date. For money names whose
			// inExpenseProperty is 2 or 3, the line's year and bank are copied as well.
			case 6:{//* 付款计划改调
				Collection<SalePayPlanLineVO> payLines = vo.getSalePayPlanLine();
				if(payLines!=null && !payLines.isEmpty()){
					for (SalePayPlanLineVO payLine : payLines) {
						if(payLine.getMoneyName().getInExpenseProperty()!=2&&payLine.getMoneyName().getInExpenseProperty()!=3){
							getBfpDao().updatePropertiesByPrimaryKey(
									new SubscribeVLineVO().getMClassValueObjectCode(),
									new String[]{"planDate"},
									new Object[]{payLine.getNewShouldPayDate()},
									payLine.getSrcVoucherLineOid());
						}else{
							getBfpDao().updatePropertiesByPrimaryKey(
									new SubscribeVLineVO().getMClassValueObjectCode(),
									new String[]{"planDate","year","bank"},
									new Object[]{payLine.getNewShouldPayDate(),payLine.getYear(),payLine.getBank()},
									payLine.getSrcVoucherLineOid());
						}
					}
				}
			}break;
			default :break;
		}
		
		//退房审批通过后，系统自动触发积分清分
		if(vo.getTransactionType()==1&&StringUtils.isNotEmpty(vo.getSubscribeV().getMenberOid())){
			//首先计算该认购单产生的积分数
			String sql = "select SUM(fawardPoints) point from tMemberPointsAward where fmembership=? "
				+ "and fSrcVoucherOid in (select foid from TSALEFINANCECOLLECTMAKE where froom=? and fsaleOpporunity=?)";
			// The points to clear are the member's awards whose source is a collect voucher of
			// this room and opportunity. SUM yields null when no award matches, and the null check
			// below treats that as nothing to clear.
			List lists = getBfpDao().findBySQLMap(sql, new Object[]{vo.getSubscribeV().getMenberOid(),
				vo.getRoom().getOid(),vo.getSaleOpporunity().getOid()});
			if(lists.size()>0){
				Map item = (Map)lists.get(0);
				BigDecimal point = (BigDecimal)item.get("point");
				if(point!=null && point.compareTo(BigDecimal.ZERO)>0){
					IntegralUseTypeVO userType = null;
					List types = getBfpDao().findByHQL(" from IntegralUseTypeVO where name='退房清分'");
					if(types.size()>0){
						userType  = (IntegralUseTypeVO)types.get(0);
					}else{
						userType = new IntegralUseTypeVO();
						userType.setOid(StringUtils.gennerateCode());
						userType.setCode("TUQF");
						userType.setName("退房清分");
						userType.setRemark("退房业务生效时进行交款积分清理");
						IntegralUseTypeDomain useTypeDomain = (IntegralUseTypeDomain)this.getDomain("IntegralUseType");
						userType=(IntegralUseTypeVO) useTypeDomain.save(userType);
					}
					
					// The deduction is capped at the member's effective points: 500 awarded
					// against 300 effective clears 300, and 0 effective points creates no record.
					// The record's srcVoucherOid holds the change's oid, which unWriteValidate
					// uses to remove it.
					MembershipVO ms = (MembershipVO)findByPrimaryKey("MembershipVO", vo.getSubscribeV().getMenberOid());
					if(ms!=null){
						if(ms.getEffectivePoints().compareTo(point)<0){
							point=ms.getEffectivePoints();
						}
						if(point.compareTo(BigDecimal.ZERO)>0){
							MemberPointsUseDomain maDomain = (MemberPointsUseDomain)getDomain("MemberPointsUse");
							MemberPointsUseVO pa = new MemberPointsUseVO();
							pa.setOprStatus((short)1);
							setSystemProperty(pa);
							pa.setHandler(getUser().getName());
							pa.setSrcVoucherOid(vo.getOid());
							pa.setMenbership(ms);
							pa.setPointsUseType(userType);
							pa.setVoucherDate(vo.getVoucherDate());
							pa.setDeductExplain("退房清理积分,本次清理"+point+"分");
							pa.setDeductDate(vo.getVoucherDate());
							pa.setDeductor(vo.getGestor());
							pa.setDeductPoints(point);
							pa.setAddInfo("saveInMatter", true);
							pa.setStatus((short)2);
							maDomain.saveInMatter(pa);
						}
					}
				}
			}
		}
		
		// A non-zero service charge becomes a new pay line on the voucher, dated with the change's
		// handleDate. Its srcVoucherLineOid holds the change's oid, which is how unWriteValidate
		// finds and removes it.
		if(vo.getServiceCharge()!=null && vo.getServiceCharge().compareTo(BigDecimal.ZERO)!=0){
			SubscribeVLineDomain payPlanDomain = (SubscribeVLineDomain)getDomain("SubscribeVLine");
			SubscribeVLineVO changeFeeVO = new SubscribeVLineVO();
			changeFeeVO.setSrcVoucherLineOid(vo.getOid());
			changeFeeVO.setOid(StringUtils.gennerateCode());
			changeFeeVO.setOprStatus((short)1);
			changeFeeVO.setCompany(vo.getCompany());
			changeFeeVO.setProject((ProjectVO)vo.getProject());
			changeFeeVO.setRoom(vo.getRoom());
			changeFeeVO.setSaleOpporunity(vo.getSubscribeV().getSaleOpporunity());
			changeFeeVO.setAmount(vo.getServiceCharge());
			changeFeeVO.setPlanDate(vo.getHandleDate());
			// The money name is the most recently created one in status 3 with inExpenseType 2 and
			// inExpenseProperty 8, taken from the company or '_DefaultCompanyOId'. If none exists,
			// the whole validation fails.
			List mns = getBfpDao().findByHQL(new StringBuilder(" from MoneyNameVO where company.oid in(")
				.append("'_DefaultCompanyOId',?) ")
				.append("and status=3 and inExpenseType=").append(2)
				.append(" and inExpenseProperty=").append(8)
				.append(" order by createTime desc").toString(), new Object[]{vo.getCompany().getOid()});
			if(mns.size()<=0){
				throw new BfpException("请在基础数据-财务-款项名称设置手续费的款项名称,请核实!");
			}
			changeFeeVO.setMoneyName((MoneyNameVO)mns.get(0));
			changeFeeVO.setRemark(new StringBuilder(String.valueOf(transactionTypeCon.getName(vo.getTransactionType())))
				.append("-业务变更【").append(vo.getVoucherID()).append("】手续费自动生成的付款计划!").toString());
			payPlanDomain.saveSalePayPlan(changeFeeVO);
		}
		// The transaction history is recorded for every type; unWriteValidate undoes it by passing
		// false.
		subscribeVDomain.handleSaleVoucherTransactionHistory(vo, true);
		//配置了网客接口时，将销售单推送至网客
		try{
			// The push to the service configured under wangke.url happens only when that URL is
			// set and the project has an outID. Any exception here is printed and swallowed, so a
			// failed push never undoes the validation.
			List projectList=getBfpDao().findByHQL(" from ProjectVO where oid = ?", new Object[]{vo.getProject().getOid()});
			ProjectVO tempProject=null;
			if(projectList!=null&&!projectList.isEmpty()&&projectList.size()>0){
				tempProject=(ProjectVO)projectList.get(0);
			}
			String wangkeUrl=PropertiesUtil.getHwtwebParameter("wangke.url");
			if(StringUtils.isNotEmpty(wangkeUrl)&&vo!=null&&StringUtils.isNotEmpty(vo.getSaleVoucherOid())&&tempProject!=null&&tempProject.getOutID()!=null){
				List lists = getBfpDao().findByHQL(" from SubscribeVVO SubscribeVVO where SubscribeVVO.oid=?", new Object[]{vo.getSaleVoucherOid()});
				if(lists!=null&&lists.size()>0){
					SubscribeVVO saleVoucher = (SubscribeVVO)lists.get(0);
					
					// For an owner change, the pushed voucher carries the new owners' names,
					// certificate IDs, certificate types and mobiles as comma-joined strings in
					// addInfo, in index order and without removed lines. Names, IDs and mobiles
					// are added only when they differ from the voucher's own values; for example,
					// owners A and B give "A,B" once the trailing comma is cut.
					if(vo.getTransactionType()==4){
						List<TransactionPropertyOwnerLineVO> ownerLines = new ArrayList<TransactionPropertyOwnerLineVO>(vo.getTransactionPropertyOwnerLine());
						CollectionUtils.sort(ownerLines, "index", false);
						if(ownerLines != null && !ownerLines.isEmpty()){
							String saleOpporunityDesc="";
							String idDesc = "";
							String idTypeDesc = "";
							String mobileDesc = "";
							for(TransactionPropertyOwnerLineVO ownerLine : ownerLines) {
								if(ownerLine.getOperationStatus() != 3) {
									saleOpporunityDesc+=(StringUtils.isEmpty(ownerLine.getNewName())?ownerLine.getName():ownerLine.getNewName())+",";
									idDesc+=(StringUtils.isEmpty(ownerLine.getCertificateID())?"":ownerLine.getCertificateID())+",";
									idTypeDesc+=(StringUtils.isEmpty(ownerLine.getCertificateType().getName())?"":ownerLine.getCertificateType().getName())+",";
									mobileDesc+=(StringUtils.isEmpty(ownerLine.getMobile())?"":ownerLine.getMobile())+",";
								}
							}
							if(!StringUtils.isEmpty(saleOpporunityDesc)){
								saleOpporunityDesc=saleOpporunityDesc.substring(0, saleOpporunityDesc.length()-1);
								if(saleVoucher!=null && !saleVoucher.getSaleOpporunityDesc().equals(saleOpporunityDesc)){
									saleVoucher.setAddInfo("saleOpporunityDesc", saleOpporunityDesc);
								}
							}
							if(!StringUtils.isEmpty(idDesc)){
								idDesc=idDesc.substring(0, idDesc.length()-1);
								if(saleVoucher!=null && !saleVoucher.getPayerId().equals(idDesc)){
									saleVoucher.setAddInfo("idDesc",idDesc);
								}
							}
							if(!StringUtils.isEmpty(idTypeDesc)){
								idTypeDesc=idTypeDesc.substring(0, idTypeDesc.length()-1);
								if(saleVoucher!=null ){
									saleVoucher.setAddInfo("idTypeDesc",idTypeDesc);
								}
							}
							if(!StringUtils.isEmpty(mobileDesc)){
								mobileDesc=mobileDesc.substring(0, mobileDesc.length()-1);
								if(saleVoucher!=null && !saleVoucher.getPorpertyOwnerTels().equals(mobileDesc)){
									saleVoucher.setAddInfo("mobileDesc",mobileDesc);
								}
							}
						}
					}
					// The pushed copy of the old voucher is set in memory to status 8, with close
					// type 6 for a room change and 5 for a check-out, closed at the current time.
					// For a room change, the voucher built or validated above is pushed as well.
					if(vo.getTransactionType()==2&&saleVoucher.getStatus()!=8){
						saleVoucher.setStatus((short)8);
						saleVoucher.setCloseType((short)6);
						Timestamp closeDate = new Timestamp(System.currentTimeMillis());
						saleVoucher.setCloseDate(closeDate);
					}
					if(vo.getTransactionType()==1 &&saleVoucher.getStatus()!=8){
						saleVoucher.setStatus((short)8);
						saleVoucher.setCloseType((short)5);
						Timestamp closeDate = new Timestamp(System.currentTimeMillis());
						saleVoucher.setCloseDate(closeDate);
					}
					RIMOpenWangxiaobaoAPIDomain wangkeDomain=new RIMOpenWangxiaobaoAPIDomain();
					Map result=wangkeDomain.addSubAndSignToWangke(saleVoucher);
					if(vo.getTransactionType()==2&&newSub!=null){
						 result=wangkeDomain.addSubAndSignToWangke(newSub);
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		//更新接待顾客状态
		QuDaoEngine.updateCustomerStatus(valueObject,true);
		
	}


	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// Reverses writeValidate using the object findOriginalValueObject returns; the parent's
		// unWriteValidate runs before it.
		SubscribeVDomain subscribeVDomain = (SubscribeVDomain)getDomain("SubscribeV");
		super.unWriteValidate(valueObject);
		SaleTransactionVO vo = (SaleTransactionVO)getBfpDao().findOriginalValueObject(valueObject);
		if(vo.getSubscribeV()==null){
			SubscribeVVO saleVoucher = (SubscribeVVO)findByPrimaryKey("SubscribeVVO", vo.getSaleVoucherOid());
			vo.setSubscribeV(saleVoucher);
		}
		if(vo.getSubscribevRemarkOld()!=null&&vo.getSubscribevRemarkOld()!=""){
			getBfpDao().updatePropertiesByPrimaryKey(
					new SubscribeVVO().getMClassValueObjectCode(),
					new String[]{"remark"},
					new Object[]{vo.getSubscribevRemarkOld()},
					vo.getSaleVoucherOid());
		}
		// A check-out needs no type-specific undo here; its voucher is reopened further down,
		// together with a room change's.
		switch(vo.getTransactionType()){
			case 1 : break;
			// With the move-room setting on, the voucher from addInfo, or the one under
			// saleVoucherOid, takes the change's oprStatus and is un-validated and then
			// un-submitted through its domain. Otherwise the voucher generated from this change
			// (found by srcVoucherOid) is removed only while it is still in status 1, and the
			// kind-3 lock on the new room is released.
			case 2:{
				SubscribeVVO sub1 = null;
				sub1 = (SubscribeVVO)vo.getAddInfo("subScribevObject");
				ProjectSaleParameterVO parameterVO = SaleManagementUtils.getParameterSetting(null,vo.getProject().getOid());
				if(parameterVO.isEnableMoveRoom()){
					if(sub1!=null||!StringUtils.isEmpty(vo.getSaleVoucherOid())){
						sub1 = sub1==null?(SubscribeVVO)findByPrimaryKey("SubscribeVVO", vo.getSaleVoucherOid()):sub1;
						sub1.setOprStatus(vo.getOprStatus());
						subscribeVDomain.unWriteValidate(sub1);	
						subscribeVDomain.unWriteSubmit(sub1);	
					}else{
						List lists = getBfpDao().findByHQL(" from SubscribeVVO where srcVoucherOid=?", new Object[]{vo.getOid()});
						if(lists.size()>0){
							SubscribeVVO sub = (SubscribeVVO)lists.get(0);
							if(sub.getStatus()!=1){
								throw new BfpException("换房变更业务生成的销售单【"+sub.getVoucherID()+"】状态已发生变化，不可再进行操作，请核实！");
							}
							sub.setOprStatus((short)3);
							subscribeVDomain.remove(sub);
						}
						if(vo.getTransactionType()==2){
							RoomDomain roomDomain = (RoomDomain)getDomain("Room");
							roomDomain.removeRoomUnLock(vo.getNewRoom().getOid(),vo.getOid(),(short)3);
						}
					}
				}else{
					List lists = getBfpDao().findByHQL(" from SubscribeVVO where srcVoucherOid=?", new Object[]{vo.getOid()});
					if(lists.size()>0){
						SubscribeVVO sub = (SubscribeVVO)lists.get(0);
						if(sub.getStatus()!=1){
							throw new BfpException("换房变更业务生成的销售单【"+sub.getVoucherID()+"】状态已发生变化，不可再进行操作，请核实！");
						}
						sub.setOprStatus((short)3);
						subscribeVDomain.remove(sub);
					}
					if(vo.getTransactionType()==2){
						RoomDomain roomDomain = (RoomDomain)getDomain("Room");
						roomDomain.removeRoomUnLock(vo.getNewRoom().getOid(),vo.getOid(),(short)3);
					}
				}
				
			}break;
			case 3 : {
				unWriteValidateWhenChangeAmount(vo);
			}break;
			case 4:{//*修改权益人信息
				unWriteValidateOwnerLines(vo);
			}break;
			case 5:{
				getBfpDao().updatePropertiesByPrimaryKey(
						new SubscribeVVO().getMClassValueObjectCode(),
						new String[]{"shouldHandleDate"},
						new Object[]{vo.getShouldHandleDate()},
						vo.getSaleVoucherOid());
			}break;
			case 6:{
				Collection<SalePayPlanLineVO> payLines = vo.getSalePayPlanLine();
				if(payLines!=null && !payLines.isEmpty()){
					for (SalePayPlanLineVO payLine : payLines) {
						getBfpDao().updatePropertiesByPrimaryKey(
								new SubscribeVLineVO().getMClassValueObjectCode(),
								new String[]{"planDate"},
								new Object[]{payLine.getShouldPayDate()},
								payLine.getSrcVoucherLineOid());
					}
				}
			}break;
			default :break;
		}
		//退房、换房逆审核时恢复原销售单
		if(vo.getTransactionType()==1 || vo.getTransactionType()==2){
			// The old voucher is reopened: status 3, no close date, close type 0, the pay lines of
			// its room and opportunity reattached, and the saleTransaction marker set. It is
			// saved, and then those pay plans get fstatus 3 back, undoing the 7 written when the
			// change took effect.
			SubscribeVVO sub = (SubscribeVVO)findByPrimaryKey("SubscribeVVO", vo.getSaleVoucherOid());
			sub.setStatus((short)3);
			sub.setOprStatus((short)2);
			//恢复付款计划
			List payplans = getBfpDao().findByHQL(" from SubscribeVLineVO where room.oid=? and saleOpporunity.oid=?", 
					new Object[]{sub.getRoom().getOid(),sub.getSaleOpporunity().getOid()});
			sub.setSubscribeVLine(new HashSet(payplans));
			sub.setAddInfo("saleTransaction", vo);//标记来源为销售变更单
			sub.setCloseDate(null);
			sub.setCloseType(Short.valueOf("0"));
			sub.setAddInfo("saveInMatter", true);
			subscribeVDomain.save(sub);
			getBfpDao().executeBySQL("update TSalePayPlan set fstatus=3 where froom=? and fsaleOpporunity=?",
					new Object[]{sub.getRoom().getOid(),sub.getSaleOpporunity().getOid()});
			updateContractSaleOpporunityLevel(vo,false);
		}
		
		// The service-charge pay lines are found through the srcVoucherLineOid that writeValidate
		// set to the change's oid.
		if(vo.getServiceCharge()!=null && vo.getServiceCharge().compareTo(BigDecimal.ZERO)!=0){
			SubscribeVLineDomain payPlanDomain = (SubscribeVLineDomain)getDomain("SubscribeVLine");
			List lists = getBfpDao().findByHQL("from SubscribeVLineVO where srcVoucherLineOid=?", new Object[]{vo.getOid()});
			if(lists.size()>0){
				for (Iterator it = lists.iterator();it.hasNext();) {
					SubscribeVLineVO changeFeeVO = (SubscribeVLineVO)it.next();
					payPlanDomain.removePayPlanByPrimariKey(changeFeeVO.getOid());
				}
			}
		}
		
		// The point deductions recorded against this change are removed.
		if(vo.getTransactionType()==1&&StringUtils.isNotEmpty(vo.getSubscribeV().getMenberOid())){
			MemberPointsUseDomain maDomain = (MemberPointsUseDomain)getDomain("MemberPointsUse");
			List<MemberPointsUseVO> lists = getBfpDao().findByHQL(" from MemberPointsUseVO where srcVoucherOid=?", new Object[]{vo.getOid()});
			if(lists.size()>0){
				for(MemberPointsUseVO u : lists){
					maDomain.remove(u);
				}
			}
			
		}
		subscribeVDomain.handleSaleVoucherTransactionHistory(vo, false);
		QuDaoEngine.updateCustomerStatus(valueObject,false);
	}
	
	/**
	 * With writeOrUnwrite true, the earliest level adjustment of the voucher or of its source
	 * voucher is cloned into a new adjustment in status 3. The clone has its old and new levels
	 * swapped, belongs to this change and is dated now. With false, the first adjustment that
	 * belongs to this change is given oprStatus 3 and passed to saveInMatter.
	 */
	public void updateContractSaleOpporunityLevel(SaleTransactionVO stvo,boolean writeOrUnwrite) throws BfpException {
		SubscribeVVO saleVoucher = stvo.getSubscribeV();
		if(writeOrUnwrite) {
			List levels = getBfpDao().findByHQL(" from SaleOpporunityAdjustLevelVO where srcVoucherOid in(?,?) order by createTime",
					new Object[]{saleVoucher.getOid(),saleVoucher.getSrcVoucherOid()});
			SaleOpporunityAdjustLevelDomain levelDomain = (SaleOpporunityAdjustLevelDomain)getDomain("SaleOpporunityAdjustLevel");
			SaleOpporunityAdjustLevelVO level=null;
			if(levels.size()>0){
				level = (SaleOpporunityAdjustLevelVO)levels.get(0);
				//生成反写单
				try {
					// The clone gets a fresh oid, so the original adjustment row is not changed. A
					// CloneNotSupportedException is printed and no adjustment is written.
					level=(SaleOpporunityAdjustLevelVO) level.clone();
					level.setOid(StringUtils.gennerateCode());
					level.setOprStatus((short)1);
					level.setSrcVoucherOid(stvo.getOid());
					OpporunityLevelVO old = level.getOldLevel();
					level.setOldLevel(level.getNewLevel());
					level.setNewLevel(old);
					level.setStatus((short)3);
					level.setAdjustPeople(getUser().getStaff());
					level.setAdjustDate(new Date(System.currentTimeMillis()));
					level.setCompany(stvo.getCompany());
					level.setProject(stvo.getProject());
					level.setAdjustRemark(new StringBuilder(new SimpleDateFormat("yyyy-MM-dd").format(stvo.getVoucherDate())).append("进行【").append(transactionTypeCon.getName(stvo.getTransactionType()))
							.append(":").append(stvo.getVoucherID()).append("】业务变更,自动反写生成!").toString());
					// After the swap, newLevel holds the original oldLevel. When that is null, the
					// record is inserted and validated directly instead of going through
					// saveInMatter.
					if(level.getNewLevel()==null){
						getBfpDao().insert(level);
						levelDomain.writeValidate(level);
					}else{
						levelDomain.saveInMatter(level);
					}
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		}else {//退房单逆审核时，直接删除之前生成的反写单
			List levels = getBfpDao().findByHQL(" from SaleOpporunityAdjustLevelVO where srcVoucherOid in(?) order by createTime",
					new Object[]{stvo.getOid()});
			SaleOpporunityAdjustLevelDomain levelDomain = (SaleOpporunityAdjustLevelDomain)getDomain("SaleOpporunityAdjustLevel");
			SaleOpporunityAdjustLevelVO level=null;
			if(levels.size()>0){
				level = (SaleOpporunityAdjustLevelVO)levels.get(0);
				level.setOprStatus((short)3);
				level.setCompany(stvo.getCompany());
				level.setProject(stvo.getProject());
				levelDomain.saveInMatter(level);
			}
		}
	}
	
	/**
	 * Prefers the voucher already on the change; otherwise it loads the voucher by saleVoucherOid
	 * and attaches it. Either way the voucher is mirrored into addInfo "subscribeV". A missing
	 * voucher throws, so callers never receive null.
	 */
	private SubscribeVVO getSubscribe(SaleTransactionVO vo) throws BfpException {
		if(vo.getSubscribeV()!=null){
			vo.setAddInfo("subscribeV", vo.getSubscribeV());
			return vo.getSubscribeV();
		}
		List<SubscribeVVO> subVOs = getBfpDao().findByHQL(" from SubscribeVVO subVO where subVO.oid = ?",
			new Object[]{vo.getSaleVoucherOid()});
		if(subVOs != null && !subVOs.isEmpty()){
			SubscribeVVO subscribeVVO = subVOs.get(0);
			vo.setSubscribeV(subscribeVVO);
			vo.setAddInfo("subscribeV", vo.getSubscribeV());
			return subscribeVVO;
		}
		throw new BfpException("对应的销售单不存在，请核实！");
	}
	
	/**
	 * Returns every contact line whose parent is the given customer, as the DAO returns them.
	 */
	private List<CustomerContactLineVO> getCustomerContactLines(String customerOid) throws BfpException {
		List<CustomerContactLineVO> contactLines=getBfpDao().findByHQL(
				" from CustomerContactLineVO lineVO where lineVO.parent.oid = ?", new Object[]{customerOid});
		return contactLines;
	}
	
	//更改权益人信息
	private void writeValidateOwnerLines(SaleTransactionVO vo) throws BfpException{
		// Applies an owner change to the voucher's owner lines, the member and its contacts, and
		// the old opportunity customer's contact lines. certificateIDMap maps each contact line's
		// oid to its certificate, for matching owners to contacts below.
		Collection<CustomerContactLineVO> contactLines=new HashSet<CustomerContactLineVO>();
		CustomerVO customer=null;
		Map<String,String> certificateIDMap=new HashMap<String,String>();
		if(vo.getOldSaleOpporunity()!=null&&vo.getOldSaleOpporunity().getCustomer()!=null){
			customer=vo.getOldSaleOpporunity().getCustomer();
			contactLines=getCustomerContactLines(customer.getOid());
			for(CustomerContactLineVO contactLine : contactLines) {
				certificateIDMap.put(contactLine.getOid(), contactLine.getCertificate());
			}
		}
		
		//修改会员信息
		MembershipVO membership=null;
		if(StringUtils.isNotEmpty(vo.getSubscribeV().getMenberOid())){
			membership=(MembershipVO) this.findByPrimaryKey("MembershipVO", vo.getSubscribeV().getMenberOid());
		}
		/**
		 * 新建会员联系人映射内存
		 */
		Map msm = new HashMap();
		/*
		 * 将联系人的证件号码和电话作为KEY,现在开始往KEY中填值
		 */
		if(membership!=null){
			// msm indexes the member's contact lines and the member itself by mobile and by
			// certificate. The member's own entries are put last, so they replace a contact line
			// that shares the same mobile or certificate.
			Collection msLines = membership.getMembershipContactLine();
			if(msLines == null){
				msLines = new HashSet();
				membership.setMembershipContactLine(msLines);
			}
			for(Iterator it = msLines.iterator();it.hasNext();){
				MembershipContactLineVO l = (MembershipContactLineVO)it.next();
				if(StringUtils.isNotEmpty(l.getMobile())){
					msm.put(l.getMobile(), l);
				}
				if(StringUtils.isNotEmpty(l.getCertificate())){
					msm.put(l.getCertificate(), l);
				}
			}
			//本人信息也算
			if(StringUtils.isNotEmpty(membership.getCertificateNum())){
				msm.put(membership.getCertificateNum(),membership);
			}
			if(StringUtils.isNotEmpty(membership.getMobileTel())){
				msm.put(membership.getMobileTel(), membership);
			}
		}
		//*save old ownerLines 
		saveOldPropertyOwnerLine(vo);
		// The owner lines are snapshotted just before this point, and unWriteValidateOwnerLines
		// restores from that snapshot. The change's lines are processed in index order.
		List<TransactionPropertyOwnerLineVO> ownerLines = new ArrayList<TransactionPropertyOwnerLineVO>(vo.getTransactionPropertyOwnerLine());
		CollectionUtils.sort(ownerLines, "index", false);
		Collection changes=new ArrayList();
		// pos joins the oids of the voucher's current owner lines. A change line counts as
		// existing when its srcVoucherLineOid is found in that string by substring search.
		List lists = getBfpDao().findBySQLMap("select foid oid from TPropertyOwnerLine where fparent=?",
		new Object[]{vo.getSaleVoucherOid()});
		String pos = CollectionUtils.toString(lists, "oid");
		if(ownerLines != null && !ownerLines.isEmpty()){
			String saleOpporunityDesc="";
			for(TransactionPropertyOwnerLineVO ownerLine : ownerLines) {
				String subOwnerLineOid = ownerLine.getSrcVoucherLineOid();
				short operationStatus = ownerLine.getOperationStatus();
				if(StringUtils.isNotEmpty(subOwnerLineOid) && pos.contains(subOwnerLineOid)){
					// An existing line that was edited (operationStatus 2) gets the new name, rate
					// and contact fields, and one marked 3 is deleted. A line not yet on the
					// voucher is inserted unless it is marked 3, and is kept in changes for the
					// customer push at the end.
					if(operationStatus == 2){
						String[] properties = new String[]{"index","name","rate","artificialPerson","mobile","linkTel","address",
								"certificateAddress","taxAddressTel","bankAccount","license"};
						Object[] values = new Object[]{
								ownerLine.getIndex(),ownerLine.getNewName(),ownerLine.getNewRate(),ownerLine.getArtificialPerson(),
								ownerLine.getMobile(),ownerLine.getLinkTel(),ownerLine.getAddress(),ownerLine.getCertificateAddress(),
								ownerLine.getTaxAddressTel(),ownerLine.getBankAccount(),ownerLine.getLicense()};
						getBfpDao().updatePropertiesByPrimaryKey(new PropertyOwnerLineVO().getMClassValueObjectCode(), properties, values, subOwnerLineOid);
					}else if(operationStatus == 3) {
						String hql = "delete from PropertyOwnerLineVO vo where vo.oid = ?";
						getBfpDao().executeByHQL(hql, new Object[]{subOwnerLineOid});
					}
				}else {
					if(ownerLine.getOperationStatus() != 3) {
						PropertyOwnerLineVO subOwnerLine = createPropertyOwnerLineVO(ownerLine);
						getBfpDao().insert(subOwnerLine);
						changes.add(subOwnerLine);
					}
				}
				// Every line that is not removed adds its new name, or its old name when there is
				// no new one, to the owners' description.
				if(ownerLine.getOperationStatus()!=3){
					saleOpporunityDesc+=(StringUtils.isEmpty(ownerLine.getNewName())?ownerLine.getName():ownerLine.getNewName())+",";
					//*会员更名
					if(membership!=null){
						String cId = ownerLine.getCertificateID();
						String cTel = ownerLine.getMobile();
						//记录会员中是已存在的联系人，优先使用证件号，否则手机。
						boolean cEnbale = true;
						// The owner is matched to the member by certificate first and then by
						// mobile. No match adds a new contact line, a match on the member itself
						// rewrites the member's own data, and a match on a contact line rewrites
						// that line and marks it edited.
						BfpValueObject mvo = (BfpValueObject)msm.get(cId);
						if(mvo==null){
							cEnbale = false;
							mvo = (BfpValueObject)msm.get(cTel);
						}
						//*如果为空，则新建，否则把新的信息粘贴进去覆盖掉。
						if(mvo==null){
							MembershipContactLineVO mcl = new MembershipContactLineVO();
							mcl.setParent(membership);
							mcl.setOprStatus((short)1);
							mcl.setName(ownerLine.getNewName());
							mcl.setMobile(ownerLine.getMobile());
							mcl.setCertificateType(ownerLine.getCertificateType());
							mcl.setCertificate(ownerLine.getCertificateID());
							mcl.setCertificateAddress(ownerLine.getCertificateAddress());
							mcl.setAddress(ownerLine.getAddress());
							if(StringUtils.isNotEmpty(ownerLine.getLinkTel())){
								mcl.setSpareTel(ownerLine.getLinkTel());
							}
							Collection cls = membership.getMembershipContactLine();
							if(cls==null){
								cls = new HashSet();
								membership.setMembershipContactLine(cls);
							}
							cls.add(mcl);
						}else if(mvo instanceof MembershipVO){
							membership.setName(ownerLine.getNewName());
							membership.setMobileTel(ownerLine.getMobile());
							membership.setCertificateType(ownerLine.getCertificateType());
							membership.setCertificateNum(ownerLine.getCertificateID());
							membership.setCertificateAddr(ownerLine.getCertificateAddress());
							membership.setAddress(ownerLine.getAddress());
							if(StringUtils.isNotEmpty(ownerLine.getLinkTel())){
								membership.setOfficeTel(ownerLine.getLinkTel());
							}
						}else{
							MembershipContactLineVO mcl = (MembershipContactLineVO)(Object)mvo;
							mcl.setOprStatus((short)2);
							mcl.setName(ownerLine.getNewName());
							mcl.setMobile(ownerLine.getMobile());
							mcl.setCertificateType(ownerLine.getCertificateType());
							mcl.setCertificate(ownerLine.getCertificateID());
							mcl.setCertificateAddress(ownerLine.getCertificateAddress());
							mcl.setAddress(ownerLine.getAddress());
							if(StringUtils.isNotEmpty(ownerLine.getLinkTel())){
								mcl.setSpareTel(ownerLine.getLinkTel());
							}
						}
							
					}
				}
				
				// *如果存在联系人信息，相对应的联系人信息修改
				if(customer != null && contactLines != null && !contactLines.isEmpty()) {
					// The customer's contact is found by an equal certificate. An owner whose
					// certificate matches no contact gets a new contact line marked with this
					// change's oid, which is what unWriteValidateOwnerLines deletes by. A matching
					// contact is updated, or deleted when its owner is removed.
					String contactOid = "";
					for(String contact : certificateIDMap.keySet()) {
						if(certificateIDMap.get(contact) != null && certificateIDMap.get(contact).equals(ownerLine.getCertificateID())) {
							contactOid = contact;
							break;
						}
					}
					if(!certificateIDMap.containsValue(ownerLine.getCertificateID()) && (ownerLine.getOperationStatus() != 3)) {
						CustomerContactLineVO contactLine = createCustomerContactLineVO(ownerLine);
						contactLine.setSrcVoucherOid(vo.getOid());
						contactLine.setParent(customer);
						getBfpDao().insert(contactLine);
					}else if(certificateIDMap.containsValue(ownerLine.getCertificateID()) && (ownerLine.getOperationStatus() != 3)) {
						String[] properties = new String[]{"name","artificialPerson","mobile","linkTel","address","certificateAddress",
								"taxAddressTel","bankAccount","license"};
						Object[] values = new Object[]{
								ownerLine.getNewName(),ownerLine.getArtificialPerson(),
								ownerLine.getMobile(),ownerLine.getLinkTel(),ownerLine.getAddress(),ownerLine.getCertificateAddress(),
								ownerLine.getTaxAddressTel(),ownerLine.getBankAccount(),ownerLine.getLicense()};
						getBfpDao().updatePropertiesByPrimaryKey(new CustomerContactLineVO().getMClassValueObjectCode(), properties, values, contactOid);
					}else if(certificateIDMap.containsValue(ownerLine.getCertificateID()) && (ownerLine.getOperationStatus() == 3)) {
						String hql = "delete from CustomerContactLineVO vo where vo.oid = ?";
						getBfpDao().executeByHQL(hql, new Object[]{contactOid});
					}
				}
			}
			// The joined names, without the trailing comma, become the voucher's
			// saleOpporunityDesc: owners A and B give "A,B".
			if(!StringUtils.isEmpty(saleOpporunityDesc)){
				saleOpporunityDesc=saleOpporunityDesc.substring(0, saleOpporunityDesc.length()-1);
				//*authorization owners modify
				String[] keys = {"saleOpporunityDesc"};
				Object[] values = {saleOpporunityDesc};
				getBfpDao().updatePropertiesByPrimaryKey(
						new SubscribeVVO().getMClassValueObjectCode(),
						keys,
						values,
						vo.getSaleVoucherOid());
				if(vo.getSubscribeV()!=null){
					vo.getSubscribeV().setSaleOpporunityDesc(saleOpporunityDesc);
				}
				// The voucher, the collect vouchers and the pay plans of this room move from the
				// old opportunity to the new one only when all of these hold: the change reason's
				// type is 4, its name is 更名, ChengduChangeCustomer is "1" and a new opportunity is
				// given.
				if(vo!=null && vo.getChangeReason()!=null && vo.getChangeReason().getTransactionType()== 4 ){
					String ChengduChangeCustomer = SystemParametersUtil.getInstance().getValue("ChengduChangeCustomer");
					if(StringUtils.isNotEmpty(ChengduChangeCustomer) && ChengduChangeCustomer.equals("1") && vo.getChangeReason().getName().equals("更名") && vo.getNewSaleOpporunity()!=null){
						//将销售单、收款单、付款计划中的接待顾客改为新的接待顾客
						getBfpDao().updatePropertiesByProperties(
								new SubscribeVVO().getMClassValueObjectCode(),
								new String[]{"saleOpporunity","saleOpporunityDesc"},
								new String[]{"saleOpporunity","room"},
								new Object[]{vo.getNewSaleOpporunity(),saleOpporunityDesc},
								new Object[]{vo.getOldSaleOpporunity(),vo.getRoom()},
								new short[]{1,1});
						getBfpDao().updatePropertiesByProperties(
								new SaleFinanceCollectMakeVO().getMClassValueObjectCode(),
								new String[]{"saleOpporunity"},
								new String[]{"saleOpporunity","room"},
								new Object[]{vo.getNewSaleOpporunity()},
								new Object[]{vo.getOldSaleOpporunity(),vo.getRoom()},
								new short[]{1});
						getBfpDao().updatePropertiesByProperties(
								new SalePayPlanVO().getMClassValueObjectCode(),
								new String[]{"saleOpporunity"},
								new String[]{"saleOpporunity","room"},
								new Object[]{vo.getNewSaleOpporunity()},
								new Object[]{vo.getOldSaleOpporunity(),vo.getRoom()},
								new short[]{1});
						
					}
				 }
			}
		}
		// The member is saved once at the end through saveInMatter, including any contacts added
		// to or edited in its collection above.
		if(membership!=null){
			membership.setOprStatus((short)2);
			MembershipDomain msDomain = (MembershipDomain)getDomain("Membership");
			membership.setAddInfo("saveInMatter",true);
			membership.setStatus((short)3);
			membership = (MembershipVO)msDomain.saveInMatter(membership);
		}
		//未配置网客接口时，推送变更后的客户信息
		try{
			// This push runs exactly when the writeValidate push does not, that is, when there is
			// no wangke.url or the project has no outID. It hands the voucher and the inserted
			// owner lines to QuDaoEngine, and any failure is printed and swallowed.
			List projectList=getBfpDao().findByHQL(" from ProjectVO where oid = ?", new Object[]{vo.getProject().getOid()});
			ProjectVO tempProject=null;
			if(projectList!=null&&!projectList.isEmpty()&&projectList.size()>0){
				tempProject=(ProjectVO)projectList.get(0);
			}
			String wangkeUrl=PropertiesUtil.getHwtwebParameter("wangke.url");
			if(!StringUtils.isNotEmpty(wangkeUrl)||vo==null||tempProject==null||tempProject.getOutID()==null){
				List datas = getBfpDao().findByHQL(" from SubscribeVVO SubscribeVVO where SubscribeVVO.oid=?", new Object[]{vo.getSaleVoucherOid()});
				if(datas!=null&&datas.size()>0){
					SubscribeVVO sub = (SubscribeVVO)datas.get(0);
					sub.setAddInfo("changes", changes);
					QuDaoEngine.putCustomerInfoToFace(sub);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void unWriteValidateOwnerLines(SaleTransactionVO vo) throws BfpException {
		// Undoes an owner change from the snapshot saved under this change and voucher. When the
		// snapshot or the voucher's owner lines are empty, no owner line is restored.
		SubscribeVVO subscribeVVO = getSubscribe(vo);
		List<PropertyOwnerLineOldVO> oldOwnerLines = findOldPropertyOwnerLine(subscribeVVO.getOid(), vo.getOid());
		Collection<PropertyOwnerLineVO> subOwnerLines = subscribeVVO.getPropertyOwnerLine();
		List lists = getBfpDao().findBySQLMap("select foid oid from TTRANSACTIONPROPERTYOWNERLINE where fparent=?",
		new Object[]{vo.getOid()});
		String stpos = CollectionUtils.toString(lists, "oid");
		//*变更时增加的权益人被删除，其余权益人恢复为变更前的信息
		if(oldOwnerLines == null || oldOwnerLines.isEmpty() 
				|| subOwnerLines == null || subOwnerLines.isEmpty()){
		}else {
			for(PropertyOwnerLineVO subOwnerLine : subOwnerLines) {
				// Owner lines that carry one of this change's owner-line oids in srcVoucherLineOid
				// were added by the change and are deleted. For each other line, a snapshot line
				// with the same certificate supplies the old values. On the last snapshot line, a
				// different certificate inserts that snapshot line again under the voucher.
				if(StringUtils.isNotEmpty(subOwnerLine.getSrcVoucherLineOid()) && stpos.contains(subOwnerLine.getSrcVoucherLineOid())){
					getBfpDao().delete(subOwnerLine);
				}else{
					// The description is rebuilt from all snapshot names and written once for each
					// remaining owner line.
					String saleOpporunityDesc="";
					for(int i=0;i<oldOwnerLines.size();i++) {
						PropertyOwnerLineOldVO oldOwnerLine = oldOwnerLines.get(i);
						saleOpporunityDesc+=oldOwnerLine.getName()+",";
						if(subOwnerLine.getCertificate().equals(oldOwnerLine.getCertificate())) {
							String[] properties = new String[]{"name","rate","artificialPerson","mobile","linkTel","address",
									"certificateAddress","taxAddressTel","bankAccount","license"};
							Object[] values = new Object[]{
									oldOwnerLine.getName(),oldOwnerLine.getRate(),oldOwnerLine.getArtificialPerson(),
									oldOwnerLine.getMobile(),oldOwnerLine.getLinkTel(),oldOwnerLine.getAddress(),oldOwnerLine.getCertificateAddress(),
									oldOwnerLine.getTaxAddressTel(),oldOwnerLine.getBankAccount(),oldOwnerLine.getLicense()};
							getBfpDao().updatePropertiesByPrimaryKey(new PropertyOwnerLineVO().getMClassValueObjectCode(), properties, values, subOwnerLine.getOid());
						}else if(i==oldOwnerLines.size()-1){
							PropertyOwnerLineVO recoverLine = recoverPropertyOwnerLine(oldOwnerLine);
							recoverLine.setParent(subscribeVVO);
							getBfpDao().insert(recoverLine);
						}
					}
					if(!StringUtils.isEmpty(saleOpporunityDesc)){
						saleOpporunityDesc=saleOpporunityDesc.substring(0, saleOpporunityDesc.length()-1);
						//*authorization owners modify
						String[] keys = {"saleOpporunityDesc"};
						Object[] values = {saleOpporunityDesc};
						getBfpDao().updatePropertiesByPrimaryKey(
								new SubscribeVVO().getMClassValueObjectCode(),
								keys,
								values,
								vo.getSaleVoucherOid());
					}
				}
			}
		}
		// Contact lines created by this change are deleted. Contacts for owners the change removed
		// (operationStatus 3) are then created again from the change's lines, once more marked
		// with the change's oid.
		if(vo.getOldSaleOpporunity()!=null &&vo.getOldSaleOpporunity().getCustomer()!=null){
			CustomerVO customer = vo.getOldSaleOpporunity().getCustomer();
			List<CustomerContactLineVO> contactLines =  getCustomerContactLines(customer.getOid());
			if(contactLines==null||contactLines.isEmpty()){
				return;
			}
			for(Iterator it = contactLines.iterator();it.hasNext();) {
				CustomerContactLineVO contactLine = (CustomerContactLineVO)it.next();
				if(contactLine.getSrcVoucherOid() != null && contactLine.getSrcVoucherOid().equals(vo.getOid())){
					getBfpDao().delete(contactLine);
				}	
			}
			Collection<TransactionPropertyOwnerLineVO> ownerLines = vo.getTransactionPropertyOwnerLine();
			if(ownerLines == null || ownerLines.isEmpty()){
				return;
			}
			for(TransactionPropertyOwnerLineVO ownerLine : ownerLines){
				if(ownerLine.getOperationStatus() == 3){
					CustomerContactLineVO contactLine = createCustomerContactLineVO(ownerLine);
					contactLine.setSrcVoucherOid(vo.getOid());
					contactLine.setParent(customer);
					getBfpDao().insert(contactLine);
				}
			}
		}
		
	}
	
	private void checkPropertyOwnerLines(SaleTransactionVO vo) throws BfpException {
		// The owner list must not be empty. Live lines have their certificate (for customer type
		// 1) and mobile checked by the customer domain, certificates must not repeat, and the new
		// rates must add up to exactly 100: 60 and 40 pass, while three lines of 33.33 (99.99)
		// fail.
		Collection<TransactionPropertyOwnerLineVO> ownerLines = vo.getTransactionPropertyOwnerLine();
		if(ownerLines == null || ownerLines.isEmpty()){
			throw new BfpException("权益人列表不能为空，请核实！");
		}
		BigDecimal subRate = BigDecimal.ZERO;
		Map<String,String> certificateIDMap=new HashMap<String,String>();
		for(TransactionPropertyOwnerLineVO ownerLine : ownerLines) {
			if (ownerLine.getOprStatus() != 3
					&& ownerLine.getOperationStatus()!=3) {
				if(StringUtils.isNotEmpty(ownerLine.getCertificateID())&&ownerLine.getCustomerType()==1){
					CustomerDomain customerDomain=(CustomerDomain)getDomain("Customer");
	                customerDomain.checkCertificateID(ownerLine.getCertificateID());
				}
				if(StringUtils.isNotEmpty(ownerLine.getMobile())){
					CustomerDomain customerDomain=(CustomerDomain)getDomain("Customer");
	               customerDomain.checkOfficeTel(ownerLine.getMobile());
				}
				// The map stores each certificate as its own value, so a second line with the same
				// non-empty certificate finds the entry and throws.
				if(StringUtils.isNotEmpty(certificateIDMap.get(ownerLine.getCertificateID()))){
					throw new BfpException("权益人身份证号不允许重复，请核实！");
				}else{
					certificateIDMap.put(ownerLine.getCertificateID(), ownerLine.getCertificateID());
				}
				subRate = NumberUtils.add(subRate,ownerLine.getNewRate());
			}
		}
		if(subRate.compareTo(new BigDecimal(100)) != 0) {
			throw new BfpException("权益人列表的‘所占份额%’之和应该等于 100，请核实！");
		}
		
		
		
	}
	
	//查询变更前备份的权益人
	private List<PropertyOwnerLineOldVO> findOldPropertyOwnerLine(String subscribeOid,String saletransactionOid) throws BfpException {
		// Snapshot lines are keyed by the voucher's oid in parent and by the change's oid in
		// srcVoucherOid.
		String hql = "from PropertyOwnerLineOldVO vo where vo.parent=? and srcVoucherOid=?";
		List<PropertyOwnerLineOldVO> list = getBfpDao().findByHQL(hql, new Object[]{subscribeOid,saletransactionOid});
		return list;
	}
	
	private void saveOldPropertyOwnerLine(SaleTransactionVO vo) throws BfpException {
		// Any earlier snapshot of the same change and voucher is deleted first, so repeating the
		// validation leaves a single snapshot.
		SubscribeVVO subscribeVVO = getSubscribe(vo);
		List list = findOldPropertyOwnerLine(subscribeVVO.getOid(), vo.getOid());
		getBfpDao().delete(list);
		List<PropertyOwnerLineVO> subscribeOwnerLines = getBfpDao().findByHQL(
				" from PropertyOwnerLineVO lineVO where lineVO.parent.oid = ?", new Object[]{vo.getSaleVoucherOid()});
		if(subscribeOwnerLines != null && !subscribeOwnerLines.isEmpty()) {
			for(Iterator it = subscribeOwnerLines.iterator();it.hasNext();) {
				PropertyOwnerLineVO line = (PropertyOwnerLineVO)it.next();
				PropertyOwnerLineOldVO oldLine = copyPropertyOwnerLineToOldVO(line);
				oldLine.setParent(subscribeVVO.getOid());
				oldLine.setSrcVoucherOid(vo.getOid());
				getBfpDao().insert(oldLine);
			}
		}
	}
	
	private PropertyOwnerLineOldVO copyPropertyOwnerLineToOldVO(PropertyOwnerLineVO subOwnerLine) throws BfpException {
		// The copy gets a new id and keeps the source line's oid in srcVoucherLineOid.
		PropertyOwnerLineOldVO oldVO = new PropertyOwnerLineOldVO();
		oldVO.setOid(ObjectIdGenerator.generateId(getConnection()));
		oldVO.setIndex(subOwnerLine.getIndex());
		oldVO.setOprStatus(subOwnerLine.getOprStatus());
		oldVO.setSrcVoucherLineOid(subOwnerLine.getOid());
		oldVO.setName(subOwnerLine.getName());
		oldVO.setCustomerType(subOwnerLine.getCustomerType());
		oldVO.setCertificate(subOwnerLine.getCertificate());
		oldVO.setRate(subOwnerLine.getRate());
		oldVO.setCertificateType(subOwnerLine.getCertificateType());
		oldVO.setMobile(subOwnerLine.getMobile());
		oldVO.setLinkTel(subOwnerLine.getLinkTel());
		oldVO.setAddress(subOwnerLine.getAddress());
		oldVO.setCertificateAddress(subOwnerLine.getCertificateAddress());
		oldVO.setArtificialPerson(subOwnerLine.getArtificialPerson());
		oldVO.setTaxAddressTel(subOwnerLine.getTaxAddressTel());
		oldVO.setBankAccount(subOwnerLine.getBankAccount());
		oldVO.setCustomerContactOid(subOwnerLine.getCustomerContactOid());
		oldVO.setLicense(subOwnerLine.getLicense());
		return oldVO;
	}
	
	private PropertyOwnerLineVO recoverPropertyOwnerLine(PropertyOwnerLineOldVO oldVO) throws BfpException {
		// Rebuilds an owner line from a snapshot line under a new id; the caller sets the parent.
		PropertyOwnerLineVO newVO = new PropertyOwnerLineVO();
		newVO.setOid(ObjectIdGenerator.generateId(getConnection()));
		newVO.setIndex(oldVO.getIndex());
		newVO.setOprStatus(oldVO.getOprStatus());
		newVO.setName(oldVO.getName());
		newVO.setCustomerType(oldVO.getCustomerType());
		newVO.setCertificate(oldVO.getCertificate());
		newVO.setRate(oldVO.getRate());
		newVO.setCertificateType(oldVO.getCertificateType());
		newVO.setMobile(oldVO.getMobile());
		newVO.setLinkTel(oldVO.getLinkTel());
		newVO.setAddress(oldVO.getAddress());
		newVO.setCertificateAddress(oldVO.getCertificateAddress());
		newVO.setArtificialPerson(oldVO.getArtificialPerson());
		newVO.setTaxAddressTel(oldVO.getTaxAddressTel());
		newVO.setBankAccount(oldVO.getBankAccount());
		newVO.setCustomerContactOid(oldVO.getCustomerContactOid());
		newVO.setLicense(oldVO.getLicense());
		return newVO;
	}
	
	private PropertyOwnerLineVO createPropertyOwnerLineVO(TransactionPropertyOwnerLineVO ownerLine) throws BfpException {
		// Builds a voucher owner line (status 3, to be inserted) from a change line, using its new
		// name and new rate. srcVoucherLineOid holds the change line's oid, which
		// unWriteValidateOwnerLines uses to spot lines the change added.
		PropertyOwnerLineVO subLine = new PropertyOwnerLineVO();
		subLine.setOid(ObjectIdGenerator.generateId(getConnection()));
		subLine.setOprStatus((short)1);
		subLine.setCompany(ownerLine.getCompany());
		subLine.setCreateTime(ownerLine.getCreateTime());
		subLine.setCreator(ownerLine.getCreator());
		subLine.setIndex(ownerLine.getIndex());
		subLine.setParent(getSubscribe(ownerLine.getParent()));
		subLine.setStatus((short)3);
		subLine.setName(ownerLine.getNewName());
		subLine.setSex(ownerLine.getSex());
		subLine.setCustomerType(ownerLine.getCustomerType());
		subLine.setCertificate(ownerLine.getCertificateID());
		subLine.setRate(ownerLine.getNewRate());
		subLine.setCertificateType(ownerLine.getCertificateType());
		subLine.setMobile(ownerLine.getMobile());
		subLine.setLinkTel(ownerLine.getLinkTel());
		subLine.setAddress(ownerLine.getAddress());
		subLine.setCertificateAddress(ownerLine.getCertificateAddress());
		subLine.setArtificialPerson(ownerLine.getArtificialPerson());
		subLine.setTaxAddressTel(ownerLine.getTaxAddressTel());
		subLine.setBankAccount(ownerLine.getBankAccount());
		subLine.setCustomerContactOid(ownerLine.getCustomerContactOid());
		subLine.setLicense(ownerLine.getLicense());
		subLine.setSrcVoucherLineOid(ownerLine.getOid());
		return subLine;
	}
	
	//根据权益人生成新的客户联系人
	private CustomerContactLineVO createCustomerContactLineVO(TransactionPropertyOwnerLineVO ownerLine) throws BfpException {
		// The id is generated on the connection that ServiceContext gives for the login number,
		// and createTime is the current time.
		CustomerContactLineVO cusLine = new CustomerContactLineVO();
		cusLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
		cusLine.setCreateTime(new Timestamp(System.currentTimeMillis()));	
		cusLine.setOprStatus((short)1);
		cusLine.setName(ownerLine.getNewName());
		cusLine.setSex(ownerLine.getSex());
		cusLine.setCustomerType(ownerLine.getCustomerType());
		cusLine.setCertificate(ownerLine.getCertificateID());
		cusLine.setCertificateType(ownerLine.getCertificateType());
		cusLine.setMobile(ownerLine.getMobile());
		cusLine.setLinkTel(ownerLine.getLinkTel());
		cusLine.setAddress(ownerLine.getAddress());
		cusLine.setCertificateAddress(ownerLine.getCertificateAddress());
		cusLine.setArtificialPerson(ownerLine.getArtificialPerson());
		cusLine.setTaxAddressTel(ownerLine.getTaxAddressTel());
		cusLine.setBankAccount(ownerLine.getBankAccount());
		cusLine.setLicense(ownerLine.getLicense());
		return cusLine;
	}
	
	
	/**
	 * 退房、换房生效：关闭原销售单，恢复房屋及附属物业房状态，
	 * 更新原付款计划状态，并按需生成房屋价格审核单
	 * 
	 * @param vo
	 */
	private void writeValidateWhenChangeRoom(SaleTransactionVO vo) throws BfpException{
		// Closes the old voucher with status 8, close type 6 for a room change and 5 otherwise,
		// dated with the change's voucher date. A voucher of saleVoucherType 3 that has a source
		// voucher closes that source voucher the same way.
		RoomDomain roomDomain = (RoomDomain)getDomain("Room");
		short closeType = vo.getTransactionType()==2?(short)6:(short)5;
		getBfpDao().updatePropertiesByPrimaryKey(
				new SubscribeVVO().getMClassValueObjectCode(), 
				new String[]{"status","closeType","closeDate"}, 
				new Object[]{(short)8,closeType,new Timestamp(vo.getVoucherDate().getTime())}, 
				vo.getSaleVoucherOid());
		if(vo.getSubscribeV().getSaleVoucherType()==3&&vo.getSubscribeV().getSrcVoucherOid()!=null){
			getBfpDao().updatePropertiesByPrimaryKey(
					new SubscribeVVO().getMClassValueObjectCode(), 
					new String[]{"status","closeType","closeDate"}, 
					new Object[]{(short)8,closeType,new Timestamp(vo.getVoucherDate().getTime())}, 
					vo.getSubscribeV().getSrcVoucherOid());
		}
		// The room takes the status that SaleVoucherTypeCon gives for the highest saleVoucherType
		// among its other vouchers in status 3. An aggregate returns one row even when no voucher
		// matches, and its null value is read as 0 before the conversion.
		String sql = new StringBuilder("select max(sub.fsaleVoucherType) saleVoucherType from tsubscribev sub where sub.fstatus=")
			.append(3).append(" and sub.froom=? and sub.foid<>?").toString();
		List list = getBfpDao().findBySQLMap(sql,new Object[]{vo.getRoom().getOid(),vo.getSaleVoucherOid()});
		if(list!=null && !list.isEmpty()){
			Map map = (Map)list.get(0);
			Integer saleVoucherType = map.get("saleVoucherType")==null?0:(Integer)map.get("saleVoucherType");
			short roomStatus = SaleVoucherTypeCon.getValueByRoom(Short.parseShort(saleVoucherType.toString()));
			roomDomain.updateRoomStatus(vo.getRoom(), roomStatus);
		}else{
			//房屋恢复可销售
			roomDomain.updateRoomStatus(vo.getRoom(), (short)2);	
		}
		//恢复附属物业房的状态为可售
		SubscribeVVO subscribeVVO = getSubscribe(vo);
		// Only attaching-room lines that are not deleted (oprStatus other than 3) have their room
		// reset.
		Collection<SubscribeAttachingRoomVO> attachingRoomLines = subscribeVVO
				.getSubscribeAttachingRoom();
		if(attachingRoomLines !=null && !attachingRoomLines.isEmpty()){
			for(SubscribeAttachingRoomVO attachingRoomLine : attachingRoomLines) {
				if(attachingRoomLine.getOprStatus()!=3){
					roomDomain.updateRoomStatus(attachingRoomLine.getRoom(),(short)2);
				}	
			}
		}
		//更新原付款计划的状态
		getBfpDao().executeBySQL("update TSalePayPlan set fstatus=7 where froom=? and fsaleOpporunity=?",
				new Object[]{subscribeVVO.getRoom().getOid(),subscribeVVO.getSaleOpporunity().getOid()});
		//生效后进行保存房屋价格调整申请单
		generateSaveOutRoomPriceManager(vo,vo.getRoom());
		
		// The closed voucher is passed to unWriteSubOrVricd with the saleTransaction marker in
		// addInfo. If it has a member, the member's line for this room is deleted.
		SubscribeVDomain subscribeVDomain=(SubscribeVDomain) getDomain("SubscribeV");
		subscribeVVO.setAddInfo("saleTransaction", vo);//标记来源为销售变更单
		subscribeVDomain.unWriteSubOrVricd(subscribeVVO,true);
		if(StringUtils.isNotEmpty(subscribeVVO.getMenberOid())){
			getBfpDao().executeBySQL("delete from TMembershipLine where froom=? and fParent=?", 
					new String[]{subscribeVVO.getRoom().getOid(),subscribeVVO.getMenberOid()});
		}
	}
	
	private void generateSaveOutRoomPriceManager(SaleTransactionVO vo,RoomVO roomVO) throws BfpException{
		// Opens a price review for a room freed by a check-out, a room change or a removed
		// attaching room. This happens only when the project enables checkOutToPricing and some
		// price manager in status 2 or 3 has a line for another room with an execution or voucher
		// date after the sale voucher's date.
		ProjectSaleParameterVO parameterVO = SaleManagementUtils.getParameterSetting(null,vo.getProject().getOid());
		String sql = new StringBuilder("select count(pm.fOid) pmCount  from TROOMPRICEMANAGER pm left join TROOMPRICEMANAGERLINE pml on pml.fParent =pm.fOid where pm.fStatus in (").
				append(2).append(",").append(3).
				append(") and pml.FROOM <> ? ").
				append(" and ( FEXECUTEDATE > ? or fvoucherdate > ? ) ").toString();
		boolean hasPriceManager = false;
		List result = getBfpDao().findBySQLMap(sql,new Object[]{vo.getRoom().getOid(),
				vo.getSubscribeV().getVoucherDate(),vo.getSubscribeV().getVoucherDate()});
		if(result!=null && !result.isEmpty()){
			Map item = (Map)result.get(0);
			hasPriceManager = (item.get("pmCount") == null ?0:(Integer)item.get("pmCount"))>0;
		}
		UserVO userVO = parameterVO.getPriceManagePeoples();//价格调整处理人
		RoomDomain roomDomain = (RoomDomain)getDomain("Room");
		if(parameterVO.isCheckOutToPricing() && hasPriceManager){
			// The room is locked under the change's oid, with kind 2 for a check-out and 3
			// otherwise, before the review is drafted.
			short lockType =vo.getTransactionType()==1?(short)2:(short)3;
			String lockVoucherOid = vo.getOid();
			//房屋置为占用状态
			roomVO.setAddInfo("remark", "房屋正在进行换房或退房引起的价格审核,请核实!");
			roomDomain.insertRoomLockCheck(roomVO, lockVoucherOid,lockType);
			RoomPriceManagerVO roomPriceVO = new RoomPriceManagerVO();
			roomPriceVO.setOid(ObjectIdGenerator.generateId(getConnection()));
			roomPriceVO.setOprStatus((short)1);
			roomPriceVO.setCompany(vo.getCompany());
			roomPriceVO.setProject(vo.getProject());
			setSystemProperty(roomPriceVO);
			// The creator falls back from the project's price handler to the change's creator, the
			// gestor from that creator's staff to the change's gestor, and the handler from the
			// gestor's name to the change's handler.
			roomPriceVO.setCreator(userVO!=null?userVO:vo.getCreator());
			roomPriceVO.setGestor(roomPriceVO.getCreator()!=null&&roomPriceVO.getCreator().getStaff()!=null?roomPriceVO.getCreator().getStaff():vo.getGestor());
			roomPriceVO.setHandler(roomPriceVO.getGestor()!=null?roomPriceVO.getGestor().getName():vo.getHandler());
			roomPriceVO.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
			roomPriceVO.setDepartment(getUser().getStaff()!=null?getUser().getStaff().getDepartment():null);
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
			java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
			roomPriceVO.setName(new StringBuilder(fmt.format(date)).append("【").append(roomVO.getName()).append("】退房或换房价格审核单").toString());
			roomPriceVO.setPriceAdjustType((short)2);
			roomPriceVO.setSaleRoomAdjust(true);
			roomPriceVO.setSrcVoucherOid(vo.getOid());
			roomPriceVO.setSrcMClassOid(vo.getMClassCode());
			roomPriceVO.setStatus((short)1);
			// The review holds one line generated for the room and is temp-saved in status 1. The
			// price handler is then sent a message that links to it.
			Collection<RoomPriceManagerLineVO> lineVOs = roomPriceVO.getRoomPriceManagerLine();
			if(lineVOs==null){
				lineVOs = new LinkedHashSet<RoomPriceManagerLineVO>();				
			}
			RoomPriceManagerDomain priceManagerDomain = (RoomPriceManagerDomain)getDomain("RoomPriceManager");
			RoomPriceManagerLineVO line = priceManagerDomain.generateRoomPriceManagerLineByRoom(roomPriceVO, roomVO);
			lineVOs.add(line);
			roomPriceVO.setRoomPriceManagerLine(lineVOs);
			priceManagerDomain.tempSave(roomPriceVO);
			
			//发送消息
			List<UserVO> userList = new ArrayList<UserVO>();
			userList.add(userVO);
			String url = new StringBuilder("mainFrame.action?url=OutRoomPriceCheck.action?operation=modify%26activitycode=OutRoomPriceCheck%26oid=")
			.append(roomPriceVO.getOid()).toString();
			MessageCenter.sendBiz(getUser(), userList, 
					new StringBuilder(String.valueOf(roomVO.getName())).append("已经退换房，请尽快处理房屋的退换房价格调整单！").toString(), url, PushRange.RoomPriceManager, (short)2);
			
		}
		
	}

	
	private void generateSaveSubscribeWhenMoveRooms(SaleTransactionVO vo) throws BfpException{
		//根据原销售单生成换入房屋的新销售单
		SubscribeVDomain subscribeVDomain = (SubscribeVDomain)getDomain("SubscribeV");
		// Builds a new draft voucher (status 1) for the new room from the old voucher: the same
		// company, project, people, type and descriptions, the source set to this change, and the
		// sales and owner lines cloned with new oids and re-parented.
		SubscribeVVO oldSubVO = getSubscribe(vo);
		SubscribeVVO subVO = new SubscribeVVO();
		subVO.setOid(ObjectIdGenerator.generateId(getConnection()));
		subVO.setOprStatus((short)1);
		subVO.setStatus((short)1);
		subVO.setCompany(vo.getCompany());
		subVO.setProject(vo.getProject());
		subVO.setGestor(oldSubVO.getGestor());
		subVO.setCreator(oldSubVO.getCreator());
		subVO.setHandler(oldSubVO.getHandler());
		setSystemProperty(subVO);
		subVO.setVoucherDate(new Date(System.currentTimeMillis()));
		subVO.setSaleVoucherType(oldSubVO.getSaleVoucherType());
		subVO.setSrcVoucherOid(vo.getOid());
		subVO.setSrcVoucherID(vo.getVoucherID());
		subVO.setSrcMClassOid("SaleTransaction");
		subVO.setSrcMActivityOid("SaleTransaction");
		//销售人员、销售组、客户，权益人信息也需设置
		subVO.setSalesDesc(oldSubVO.getSalesDesc());
		subVO.setSaleGroupDesc(oldSubVO.getSaleGroupDesc());
		subVO.setSaleOpporunityDesc(oldSubVO.getSaleOpporunityDesc());
		Collection ps = new HashSet();
		if(oldSubVO.getSubscribeSalesLine()!=null){
			for(Iterator it = oldSubVO.getSubscribeSalesLine().iterator();it.hasNext();){
				SubscribeSalesLineVO sl = (SubscribeSalesLineVO)it.next();
				try {
					sl = (SubscribeSalesLineVO)sl.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				sl.setOid(StringUtils.gennerateCode());
				sl.setParent(subVO);
				sl.setOprStatus((short)1);
				ps.add(sl);
			}
		}
		subVO.setSubscribeSalesLine(ps);
		ps = new HashSet();
		if(oldSubVO.getPropertyOwnerLine()!=null){
			for(Iterator it = oldSubVO.getPropertyOwnerLine().iterator();it.hasNext();){
				PropertyOwnerLineVO sl = (PropertyOwnerLineVO)it.next();
				try {
					sl = (PropertyOwnerLineVO)sl.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				sl.setOid(StringUtils.gennerateCode());
				sl.setParent(subVO);
				sl.setOprStatus((short)1);
				ps.add(sl);
			}
		}
		subVO.setPropertyOwnerLine(ps);
		RoomVO newRoom = vo.getNewRoom();
		subVO.setRoom(vo.getNewRoom());
		subVO.setSaleOpporunity(vo.getOldSaleOpporunity());
		subVO.setPaymentMode(vo.getPaymentMode());
		// The voucher is only temp-saved, so it stays a draft for its salespeople to finish. They,
		// or its creator when it has no salespeople, receive the message.
		A_SubscribeVMain subMain = new A_SubscribeVMain();
		subMain.subByRoomInfo(subVO, newRoom, getBfpDao());
		subscribeVDomain.tempSave(subVO);
		//推送换房审批通过的消息
		String message = new StringBuilder("客户").append(vo.getOldSaleOpporunity().getCustomer().getName())
			.append("由 ").append(vo.getRoom().getName()).append(" 换房为 ").append(vo.getNewRoom().getName())
			.append(" 已经审批通过，原房屋销售单已经关闭，请尽快编辑换入房屋的销售单！").toString();
		sendInstantMessageToSubscribeSalesAndCreator(subVO, message);
	}

	//检查附属物业房是否正在进行选房
	private void checkChangeAmount(SaleTransactionVO vo) throws BfpException {
		// Refuses a price change when any live attaching room is in a status-2 centralized house
		// selection for the old opportunity. A null attaching-room collection passes.
		if(vo.getTransactionAttachingRoom()==null){
			return;
		}
		SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(),vo.getProject().getOid());
		Collection<TransactionAttachingRoomVO> attachingRooms = vo.getTransactionAttachingRoom();
		for(TransactionAttachingRoomVO attachingRoom : attachingRooms){
			if(attachingRoom.getOprStatus()!=3 && attachingRoom.getOperationStatus()!=3){
				String sql = "select COUNT(foid) count from tCentralizedChooseHouse where fsaleOpporunity=? and froom=? and fstatus=2";
				List result = getBfpDao().findBySQLMap(sql,new Object[]{vo.getOldSaleOpporunity().getOid(),
					attachingRoom.getRoom().getOid()});
				if(result!=null && !result.isEmpty()){
					Map item = (Map)result.get(0);
					Integer count = (Integer)item.get("count");
					if(count>0){
						throw new BfpException(new StringBuilder(String.valueOf(attachingRoom.getRoom().getName()))
							.append("-正在进行选房，请核实！").toString());
					}
				}
			}
		}
	}

	/**
	 * 改价业务生效：反写附属物业房、优惠明细、付款计划及销售单金额
	 *
	 * @param vo
	 * @throws BfpException
	 */
	private void writeValidateWhenChangeAmount(SaleTransactionVO vo) throws BfpException{
		// The line collections are written first. The voucher's amount fields are then overwritten
		// with the change's new values, and writeSubOrVricd receives the new total: side amount
		// 50000 + room amount 1000000 + area difference 2000 + side area difference 0 gives
		// 1052000.
		writeValidateAttachingRoom(vo);
		writeValidateDiscountLine(vo);		
		writeValidateSalePayPlan(vo);
		String[] keys = new String[]{"paymentMode","discount","discountAmount",
				"saleRoomAmount","saleBuildPrice","saleInnerPrice","taxAmount",
				"sideAgreementBuildPrice","sideAgreementInnerPrice","sideAgreementAmount","sideAgreementTaxAmount",
				"attachedAmount"};
		Object[] values = new Object[]{vo.getNewPaymentMode(),vo.getNewDiscount(),vo.getNewDiscountAmount(),
				vo.getNewAmount(),vo.getNewContractBuildPrice(),vo.getNewContractInnerPrice(),vo.getNewTaxAmount(),
				vo.getNewSideBuildPrice(),vo.getNewSideInnerPrice(),vo.getNewSideAmount(),vo.getNewSideTaxAmount(),
				vo.getAttachedAmountBP()
				};
		getBfpDao().updatePropertiesByPrimaryKey(
				new SubscribeVVO().getMClassValueObjectCode(), keys, values, vo.getSaleVoucherOid());
		SubscribeVDomain subscribeVDomain = (SubscribeVDomain)getDomain("SubscribeV");
		SubscribeVVO subVO = getSubscribe(vo);
		BigDecimal amount = vo.getNewSideAmount().add(vo.getNewAmount()).add(subVO.getAreaDiffAmount()).add(
				subVO.getSideAgreementAreaDiffAmount());
		subscribeVDomain.writeSubOrVricd(vo.getSaleVoucherOid(),amount,vo.getRoom().getOid(),vo.getTransactionAttachingRoom());
	}

	/**
	 *  改价业务逆审核：
	 *  附属物业房、优惠明细、付款计划逆向恢复，销售单金额字段反写为变更前的值
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	private void unWriteValidateWhenChangeAmount(SaleTransactionVO vo) throws BfpException{
		// Restores the lines from their snapshots and writes the change's old values back into the
		// voucher's amount fields before calling unWriteSubOrVricd.
		unWriteValidateAttachingRoom(vo);
		unWriteValidateDiscountLine(vo);		
		unWriteValidateSalePayPlan(vo);
		String[] keys = new String[]{"paymentMode","discount","discountAmount",
				"saleRoomAmount","saleBuildPrice","saleInnerPrice","taxAmount",
				"sideAgreementBuildPrice","sideAgreementInnerPrice","sideAgreementAmount","sideAgreementTaxAmount"};
		// The payment mode, discount, room amount, unit prices and taxes come from the change's
		// old-value fields.
		Object[] values = new Object[]{vo.getPaymentMode(),vo.getDiscount(),vo.getDiscount(),
				vo.getRoomAmount(),vo.getContractBuildPrice(),vo.getContractInnerPrice(),vo.getTaxAmount(),
				vo.getSideBuildPrice(),vo.getSideInnerPrice(),vo.getSideAmount(),vo.getSideTaxAmount()};
		getBfpDao().updatePropertiesByPrimaryKey(
				new SubscribeVVO().getMClassValueObjectCode(), keys, values, vo.getSaleVoucherOid());
		SubscribeVDomain subscribeVDomain = (SubscribeVDomain)getDomain("SubscribeV");
		SubscribeVVO subVO = getSubscribe(vo);
		BigDecimal amount = vo.getNewSideAmount().add(vo.getRoomAmount()).add(subVO.getAreaDiffAmount()).add(
				subVO.getSideAgreementAreaDiffAmount());
		subscribeVDomain.unWriteSubOrVricd(vo.getSaleVoucherOid(),amount,vo.getRoom().getOid(),vo.getTransactionAttachingRoom());
	}
	
	
	private void writeValidateDiscountLine(SaleTransactionVO vo) throws BfpException {
		//*save old discountLine 
		saveOldDiscountLine(vo);
		// After the snapshot, each live change line is applied to the voucher. A line with a
		// source line updates it when marked 2 and deletes it when marked 3; a line without one is
		// inserted only when marked 1. A line with no discount name is stored with discountMethod
		// 6.
		Collection<SaleTransDiscountLineVO> transactionDiscountLines = vo.getSaleTransDiscountLine();
		if(transactionDiscountLines != null && !transactionDiscountLines.isEmpty()){
			for(SaleTransDiscountLineVO transDiscountLine : transactionDiscountLines) {
				if(transDiscountLine.getOprStatus() == 3){
					continue;
				}
				String subDiscountLineOid = transDiscountLine.getSrcVoucherLineOid();
				short operationStatus = transDiscountLine.getOperationStatus();
				if(StringUtils.isNotEmpty(subDiscountLineOid)){
					if(operationStatus == 2){
						String[] properties = new String[]{"index","discountMethod","baseRow","calculFormula","discountName","discountRemark"};
						short discountMethod = transDiscountLine.getDiscountName() == null ? (short)6 : 
							transDiscountLine.getDiscountName().getDiscountMethod();
						Object[] values = new Object[]{
								transDiscountLine.getIndex(),discountMethod,transDiscountLine.getBaseRow(),
								transDiscountLine.getCalculFormula(),transDiscountLine.getDiscountName(),
								transDiscountLine.getDiscountRemark()};
						getBfpDao().updatePropertiesByPrimaryKey(new AddDiscountLineVO().getMClassValueObjectCode(), properties, values, subDiscountLineOid);
					}else if(operationStatus == 3) {
						String sql = "delete from TADDDISCOUNTLINE  where foid = ?";
						getBfpDao().executeBySQL(sql, new Object[]{subDiscountLineOid});
					}
				}else {
					if(transDiscountLine.getOperationStatus() == 1) {
						AddDiscountLineVO subDiscountLine = createAddDiscountLineVO(transDiscountLine);
						getBfpDao().insert(subDiscountLine);
					}
				}
			}
		}
		// discountAmount gets getNewDiscount here, but writeValidateWhenChangeAmount writes
		// discountAmount again afterwards from getNewDiscountAmount, and that later value is the
		// one kept.
		getBfpDao().updatePropertiesByPrimaryKey(
				new SubscribeVVO().getMClassValueObjectCode(),
				new String[]{"discountAmount","discountInfo"},
				new Object[]{vo.getNewDiscount(),vo.getNewDiscountInfo()},
				vo.getSaleVoucherOid());
	}
	
	private void unWriteValidateDiscountLine(SaleTransactionVO vo) throws BfpException {
		// All current discount lines of the voucher are deleted and rebuilt from the snapshot,
		// which is deleted afterwards. The voucher's discount fields then take the change's old
		// values.
		SubscribeVVO subscribeVVO = getSubscribe(vo);
		List<SaleTransDiscountCopyLineVO> oldDiscountLines = findOldDiscountLine(vo.getSaleVoucherOid(), vo.getOid());
		Collection<AddDiscountLineVO> subDiscountLines = subscribeVVO.getAddDiscountLine();
		getBfpDao().delete(new ArrayList(subDiscountLines));
		for(SaleTransDiscountCopyLineVO oldDiscountLine : oldDiscountLines) {
			AddDiscountLineVO recoverLine = recoverAddDiscountLine(oldDiscountLine);
			recoverLine.setParent(subscribeVVO);
			getBfpDao().insert(recoverLine);
		}
		getBfpDao().delete(oldDiscountLines);
		getBfpDao().updatePropertiesByPrimaryKey(
				new SubscribeVVO().getMClassValueObjectCode(),
				new String[]{"discountAmount","discountInfo"},
				new Object[]{vo.getDiscount(),vo.getDiscountInfo()},
				vo.getSaleVoucherOid());
	}

	
	private void writeValidateSalePayPlan(SaleTransactionVO vo) throws BfpException {
		// After the snapshot, every pay line of the room and old opportunity is deleted. The
		// change's lines marked 1 or 2 are then inserted afresh in index order, with the voucher's
		// owner description, and lines marked 3 are dropped. An empty change list leaves the
		// voucher with no pay lines.
		SubscribeVVO subVO = getSubscribe(vo);
		//*save old payPlan 
		saveOldPayplan(vo);
		//delete
		deleteSubscribePayPlan(vo.getSaleVoucherOid(),vo.getRoom().getOid(),vo.getOldSaleOpporunity().getOid());
		List<SalePayPlanLineVO> payPlanLines = new ArrayList<SalePayPlanLineVO>(vo.getSalePayPlanLine());
		CollectionUtils.sort(payPlanLines, "index");
		if(payPlanLines == null || payPlanLines.isEmpty()){
			return;
		}
		for(SalePayPlanLineVO payPlan : payPlanLines) {
			if(payPlan.getOprStatus()==3||payPlan.getOperationStatus()==3){
				continue;
			}
			short operationStatus = payPlan.getOperationStatus();
			switch(operationStatus){
				case 2 :
				case 1: {
					SubscribeVLineVO subPayPlan = createSubscribePayPlan(payPlan);
					subPayPlan.setSaleOpporunityDesc(subVO.getSaleOpporunityDesc());
					subPayPlan.setIndex(payPlan.getIndex());
					subPayPlan.setRoom(vo.getRoom());
					subPayPlan.setSaleOpporunity(vo.getOldSaleOpporunity());
					subPayPlan.setProject((ProjectVO)vo.getProject());
					subPayPlan.setCompany(vo.getCompany());
					getBfpDao().insert(subPayPlan);
					break;
				}
				default:break;
			}
		}
	}
	
	private void unWriteValidateSalePayPlan(SaleTransactionVO vo) throws BfpException {
		// The room's current pay lines are replaced by lines rebuilt from the snapshot, and the
		// snapshot is then deleted.
		List<SubscribeVLineOldVO> oldPayPlanLines = findOldPayPlan(vo.getSaleVoucherOid(), vo.getOid());
		deleteSubscribePayPlan(vo.getSaleVoucherOid(),vo.getRoom().getOid(),vo.getOldSaleOpporunity().getOid());
		for(SubscribeVLineOldVO oldPayPlan : oldPayPlanLines) {
			SubscribeVLineVO recoverLine = recoverSubscribePayPlan(oldPayPlan);
			recoverLine.setRoom(vo.getRoom());
			recoverLine.setSaleOpporunity(vo.getOldSaleOpporunity());
			getBfpDao().insert(recoverLine);
		}
		getBfpDao().delete(oldPayPlanLines);
	}
	
	/**
	 * 给销售单的销售人员发送即时消息，没有销售人员时发给制单人
	 */
	private void sendInstantMessageToSubscribeSalesAndCreator(SubscribeVVO subVO, String message) throws BfpException {
		// The staff oids from the voucher's sales lines are joined with commas, so two rows give
		// "a,b", and turned into an IN list for the user lookup.
		List<UserVO> userList = new ArrayList<UserVO>();
		String sql = "select FSALE staffOid from TSUBSCRIBESALESLINE where fParent = ?";
		List result = getBfpDao().findBySQLMap(sql,new Object[]{subVO.getOid()});
		if(result!=null && !result.isEmpty()){
			String staffOid = "";
			for (int i=0; i<result.size(); i++) {
				Map staffItem = (Map)result.get(i); 
				staffOid += staffItem.get("staffOid")+",";
			}
			if(StringUtils.isNotEmpty(staffOid)) {
				staffOid = staffOid.substring(0, staffOid.length()-1);
				String hql = new StringBuilder(" from UserVO user where user.oid in ").append(StringUtils.commaStrToSqlInValue(staffOid)).toString();
				List<UserVO> users = getBfpDao().findByHQL(hql);
				userList.addAll(users);
			}
		}
		// When no sales line yields a user, the voucher's creator receives the message.
		if(userList.isEmpty()) {
			userList.add(subVO.getCreator());
		}
		String url = new StringBuilder("mainFrame.action?url=A_SubscribeV.action?operation=modify%26activitycode=A_SubscribeV%26oid=")
					.append(subVO.getOid()).toString();
		MessageCenter.sendBiz(getUser(), userList, message, url, PushRange.A_SubscribeV, (short)2);
	}
	
	private void saveOldDiscountLine(SaleTransactionVO vo) throws BfpException {
		// Uses the same snapshot pattern as the owner lines: the earlier copy for this change and
		// voucher is deleted, and then every current discount line is copied.
		SubscribeVVO subscribeVVO = getSubscribe(vo);
		List list = findOldDiscountLine(subscribeVVO.getOid(), vo.getOid());
		getBfpDao().delete(list);
		List<AddDiscountLineVO> subDiscountLines = getBfpDao().findByHQL(
				" from AddDiscountLineVO lineVO where lineVO.parent.oid = ?", new Object[]{vo.getSaleVoucherOid()});
		if(subDiscountLines != null && !subDiscountLines.isEmpty()) {
			for(Iterator it = subDiscountLines.iterator();it.hasNext();) {
				AddDiscountLineVO line = (AddDiscountLineVO)it.next();
				SaleTransDiscountCopyLineVO oldLine = copyDiscountLineToOldVO(line);
				oldLine.setParent(subscribeVVO.getOid());
				oldLine.setSrcVoucherOid(vo.getOid());
				getBfpDao().insert(oldLine);
			}
		}
	}

	private List<SaleTransDiscountCopyLineVO> findOldDiscountLine(String subscribeOid,
			String saletransactionOid) throws BfpException {
		String hql = "from SaleTransDiscountCopyLineVO vo where vo.parent=? and srcVoucherOid=?";
		List<SaleTransDiscountCopyLineVO> list = getBfpDao().findByHQL(hql, new Object[]{subscribeOid,saletransactionOid});
		return list;
	}
	
	private SaleTransDiscountCopyLineVO copyDiscountLineToOldVO(AddDiscountLineVO subDiscountLine) throws BfpException {
		// Keeps the index, discount name, formula and remark, and stores the source line's oid in
		// srcVoucherLineOid.
		SaleTransDiscountCopyLineVO oldVO = new SaleTransDiscountCopyLineVO();
		oldVO.setOid(ObjectIdGenerator.generateId(getConnection()));
		oldVO.setIndex(subDiscountLine.getIndex());
		oldVO.setOprStatus(subDiscountLine.getOprStatus());
		oldVO.setSrcVoucherLineOid(subDiscountLine.getOid());
		oldVO.setDiscountName(subDiscountLine.getDiscountName());
		oldVO.setCalculFormula(subDiscountLine.getCalculFormula());
		oldVO.setDiscountRemark(subDiscountLine.getDiscountRemark());
		return oldVO;
	}
	
	private AddDiscountLineVO createAddDiscountLineVO(SaleTransDiscountLineVO discountLine) throws BfpException {
		// The parent is resolved through getSubscribe on the change line's parent, so it reuses
		// the voucher cached on that change.
		AddDiscountLineVO subLine = new AddDiscountLineVO();
		subLine.setOid(ObjectIdGenerator.generateId(getConnection()));
		subLine.setOprStatus((short)1);
		subLine.setCompany(discountLine.getCompany());
		subLine.setCreateTime(discountLine.getCreateTime());
		subLine.setCreator(discountLine.getCreator());
		subLine.setIndex(discountLine.getIndex());
		subLine.setParent(getSubscribe(discountLine.getParent()));
		subLine.setStatus((short)3);
		subLine.setBaseRow(discountLine.getBaseRow());
		subLine.setSrcVoucherLineOid(discountLine.getOid());
		subLine.setDiscountName(discountLine.getDiscountName());
		subLine.setCalculFormula(discountLine.getCalculFormula());
		subLine.setDiscountMethod(discountLine.getDiscountName()==null?(short)6:discountLine.getDiscountName().getDiscountMethod());
		subLine.setParameterValueDisplayName(discountLine.getParameterValueDisplayName());
		subLine.setDiscountRemark(discountLine.getDiscountRemark());
		return subLine;
	}
	
	private AddDiscountLineVO recoverAddDiscountLine(SaleTransDiscountCopyLineVO oldVO) throws BfpException {
		// Rebuilds a discount line from a snapshot line under a new id; the caller sets the
		// parent.
		AddDiscountLineVO newVO = new AddDiscountLineVO();
		newVO.setOid(ObjectIdGenerator.generateId(getConnection()));
		newVO.setIndex(oldVO.getIndex());
		newVO.setCreateTime(oldVO.getCreateTime());
		newVO.setOprStatus(oldVO.getOprStatus());
		newVO.setStatus(oldVO.getStatus());
		newVO.setDiscountName(oldVO.getDiscountName());
		newVO.setCalculFormula(oldVO.getCalculFormula());
		newVO.setDiscountRemark(oldVO.getDiscountRemark());
		return newVO;
	}

	private void saveOldPayplan(SaleTransactionVO vo) throws BfpException {
		// The snapshot covers every pay line of the room and old opportunity, keyed by the
		// voucher's oid and by the change's oid in srcOid. An earlier snapshot under the same keys
		// is deleted first.
		SubscribeVVO subscribeVVO = getSubscribe(vo);
		List list = findOldPayPlan(subscribeVVO.getOid(), vo.getOid());
		getBfpDao().delete(list);
		String hql = " from SubscribeVLineVO lineVO where lineVO.room.oid = ? and lineVO.saleOpporunity.oid = ?";
		List<SubscribeVLineVO> subPayPlanLines= getBfpDao().findByHQL(hql, new Object[]{vo.getRoom().getOid(),vo.getOldSaleOpporunity().getOid()});
		if(subPayPlanLines != null && !subPayPlanLines.isEmpty()) {
			for(Iterator it = subPayPlanLines.iterator();it.hasNext();) {
				SubscribeVLineVO line = (SubscribeVLineVO)it.next();
				SubscribeVLineOldVO oldLine = copyPayPlanLineToOldVO(line);
				oldLine.setParent(subscribeVVO.getOid());
				oldLine.setSrcOid(vo.getOid());
				getBfpDao().insert(oldLine);
			}
		}
	}

	private SubscribeVLineOldVO copyPayPlanLineToOldVO(SubscribeVLineVO subLinevo) throws BfpException {
		// whetherContract is always false on the copy, and inExpenseTyep is taken from the line's
		// money name.
		SubscribeVLineOldVO oldVO = new SubscribeVLineOldVO();
		oldVO.setOid(ObjectIdGenerator.generateId(getConnection()));
		oldVO.setOprStatus(subLinevo.getOprStatus());
		oldVO.setAmount(subLinevo.getAmount());
		oldVO.setCompany(subLinevo.getCompany());
		oldVO.setCreateTime(subLinevo.getCreateTime());
		oldVO.setCreator(subLinevo.getCreator());
		oldVO.setIndex(subLinevo.getIndex());
		oldVO.setInExpenseTyep(subLinevo.getMoneyName().getInExpenseType());
		oldVO.setMoneyName(subLinevo.getMoneyName());
		oldVO.setPayedAmount(subLinevo.getPayedAmount());
		oldVO.setPlanDate(subLinevo.getPlanDate());
		oldVO.setRemark(subLinevo.getRemark());
		oldVO.setStatus(subLinevo.getStatus());
		oldVO.setSubject(subLinevo.getSubject());
		oldVO.setSubjectEntityMetaValue(subLinevo.getSubjectEntityMetaValue());
		oldVO.setSubjectEntityOId(subLinevo.getSubjectEntityOId());
		oldVO.setUnPaymentAmount(subLinevo.getUnPaymentAmount());
		oldVO.setWhetherContract(false);
		return oldVO;
	}
	
	private SubscribeVLineVO createSubscribePayPlan(SalePayPlanLineVO payPlan) throws BfpException{
		// The new line takes the change line's new due date and should-pay amount, with status 3;
		// the caller adds the room, opportunity and index.
		SubscribeVLineVO subLine = new SubscribeVLineVO();
		subLine.setOid(ObjectIdGenerator.generateId(getConnection()));
		subLine.setOprStatus((short)1);
		subLine.setCompany(payPlan.getCompany());
		subLine.setProject(payPlan.getProject());
		subLine.setCreateTime(payPlan.getCreateTime());
		subLine.setCreator(payPlan.getCreator());
		subLine.setStatus((short)3);
		subLine.setSrcVoucherLineOid(payPlan.getOid());
		subLine.setMoneyName(payPlan.getMoneyName());
		subLine.setPlanDate(payPlan.getNewShouldPayDate());
		subLine.setAmount(payPlan.getShouldPayAmount());
		subLine.setYear(payPlan.getYear());
		subLine.setBank(payPlan.getBank());
		return subLine;
	}
	
	private SubscribeVLineVO recoverSubscribePayPlan(SubscribeVLineOldVO oldVO) throws BfpException{
		// Rebuilds a pay line from a snapshot line under a new id; the caller sets the room and
		// opportunity.
		SubscribeVLineVO newVO = new SubscribeVLineVO();
		newVO.setOid(ObjectIdGenerator.generateId(getConnection()));
		newVO.setOprStatus(oldVO.getOprStatus());
		newVO.setAmount(oldVO.getAmount());
		newVO.setCompany(oldVO.getCompany());
		newVO.setCreateTime(oldVO.getCreateTime());
		newVO.setCreator(oldVO.getCreator());
		newVO.setIndex(oldVO.getIndex());
		newVO.setInExpenseTyep(oldVO.getMoneyName().getInExpenseType());
		newVO.setMoneyName(oldVO.getMoneyName());
		newVO.setPayedAmount(oldVO.getPayedAmount());
		newVO.setPlanDate(oldVO.getPlanDate());
		newVO.setRemark(oldVO.getRemark());
		newVO.setStatus(oldVO.getStatus());
		newVO.setSubject(oldVO.getSubject());
		newVO.setSubjectEntityMetaValue(oldVO.getSubjectEntityMetaValue());
		newVO.setSubjectEntityOId(oldVO.getSubjectEntityOId());
		newVO.setUnPaymentAmount(oldVO.getUnPaymentAmount());
		return newVO;
	}
	
	private List<SubscribeVLineOldVO> findOldPayPlan(String subscribeOid,
			String saletransactionOid) throws BfpException {
		// Snapshot pay lines are keyed by the voucher's oid in parent and by the change's oid in
		// srcOid.
		String hql = "from SubscribeVLineOldVO vo where vo.parent=? and srcOid=?";
		List<SubscribeVLineOldVO> list = getBfpDao().findByHQL(hql, new Object[]{subscribeOid,saletransactionOid});
		return list;
	}
	
	private void deleteSubscribePayPlan(String saleVoucherOid,String oldRoomOid,String oldSaleopporunityOid) throws BfpException {
		// Lines are selected by room and opportunity, so every pay line of that pair is deleted.
		List<SubscribeVLineVO> subPayPlanLines = getBfpDao().findByHQL(
				" from SubscribeVLineVO lineVO where lineVO.room.oid = ? and lineVO.saleOpporunity.oid = ?",
				new Object[]{oldRoomOid,oldSaleopporunityOid});
		if(subPayPlanLines.size()>0){
			getBfpDao().delete(subPayPlanLines);
		}
	}
	
	private void writeValidateAttachingRoom(SaleTransactionVO vo) throws BfpException {
		// Every voucher attaching-room row is deleted and rebuilt from the change's lines, sorted
		// by operationStatus. A removed line first sets its room to status 2 and sets its
		// attaching links on the main room to status 3.
		SubscribeVVO subscribeVO = getSubscribe(vo);
		deleteSubscribeAttachingRooms(vo.getSaleVoucherOid());
		List<TransactionAttachingRoomVO> attachingRooms = new ArrayList<TransactionAttachingRoomVO>(vo.getTransactionAttachingRoom());
		CollectionUtils.sort(attachingRooms, "operationStatus", true);
		if(attachingRooms == null || attachingRooms.isEmpty()){
			return;
		}
		RoomDomain roomDomain = (RoomDomain)getDomain("Room");
		//附属房信息进行修改操作
		int index = 1;
		for (TransactionAttachingRoomVO attachingRoom : attachingRooms) {
			if( attachingRoom.getOprStatus() == 3 || attachingRoom.getOperationStatus()==3){
				roomDomain.updateRoomStatus(attachingRoom.getRoom(),(short)2);
				List lists = getBfpDao().findByHQL(" from AttachingRoomLineVO where parent.oid=? and attachingRoom.oid=?",
						new Object[]{vo.getRoom().getOid(),attachingRoom.getRoom().getOid()});
				if(lists.size()>0){
					for(Iterator it = lists.iterator();it.hasNext();){
						AttachingRoomLineVO attachVO = (AttachingRoomLineVO)it.next();
						if(attachVO.getAttachingRoom()!=null && attachVO.getParent()!=null){
							roomDomain.updateAttachingRoomStatus(attachVO, (short)3);
						}
					}
				}
			}
			short operationStatus = attachingRoom.getOperationStatus();
			switch(operationStatus){
				// For an added room whose bindStatus is 1 or less, any link to the main room is
				// replaced by a new combined-contract link in status 1. The later srcVoucherOid
				// call leaves the sale voucher's oid on that link. The room's kind-3 lock from
				// submit is released, and the row is inserted below.
				case 1 :{
					RoomVO attaRoom = attachingRoom.getRoom();
					if(attaRoom.getBindStatus()<=1){
						getBfpDao().executeBySQL("DELETE from TATTACHINGROOMLINE where fparent=? and FATTACHINGROOM=?", new Object[]{vo.getRoom().getOid(),attachingRoom.getRoom().getOid()});
						AttachingRoomLineVO attaching = new AttachingRoomLineVO();
						attaching.setOid(ObjectIdGenerator.generateId(getConnection()));
						attaching.setAttachingRoom(attachingRoom.getRoom());
						attaching.setCombineContract(true);
						attaching.setParent(vo.getRoom());
						attaching.setSrcVoucherOid(vo.getOid());
						attaching.setStatus((short)3);
						attaching.setOprStatus((short)1);
						attaching.setCompany(vo.getCompany());
						attaching.setCreator(getUser());
						attaching.setSrcVoucherOid(vo.getSaleVoucherOid());
						attaching.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
						getBfpDao().insert(attaching);
						roomDomain.updateAttachingRoomStatus(attaching, (short)1);
					}
					System.out.println(123);
					roomDomain.removeRoomUnLock(attaRoom.getOid(),vo.getOid(),(short)3);
					break;
				}
				// Kept rooms (2) are inserted, and removed rooms (3) open a price review and are
				// skipped. index counts inserted rows only: lines marked 1, 2 and 3 give rows 1
				// and 2.
				case 2 :
					break;
				case 3 :
					generateSaveOutRoomPriceManager(vo,attachingRoom.getRoom());
					continue;
				default:
					continue;
			}
			SubscribeAttachingRoomVO subAttaching = createSubscribeAttachingRoomLine(attachingRoom);
			subAttaching.setIndex(index);
			subAttaching.setParent(subscribeVO);
			getBfpDao().insert(subAttaching);
			index++;
			// The inserted room's status follows the voucher's saleVoucherType through
			// SaleVoucherTypeCon.
			roomDomain.updateRoomStatus(subAttaching.getRoom(),SaleVoucherTypeCon.getValueByRoom(subscribeVO.getSaleVoucherType()));
		}		
	}
	
	private void unWriteValidateAttachingRoom(SaleTransactionVO vo) throws BfpException {
		// Mirrors writeValidateAttachingRoom: the voucher's rows are rebuilt from the change's
		// lines, skipping lines with oprStatus 3.
		SubscribeVVO subscribeVO = getSubscribe(vo);
		deleteSubscribeAttachingRooms(vo.getSaleVoucherOid());
		List<TransactionAttachingRoomVO> attachingRooms = new ArrayList<TransactionAttachingRoomVO>(vo.getTransactionAttachingRoom());
		CollectionUtils.sort(attachingRooms, "operationStatus", false);
		if(attachingRooms == null || attachingRooms.isEmpty()){
			return;
		}
		RoomDomain roomDomain = (RoomDomain)getDomain("Room");
		//附属房信息进行修改操作
		int index = 1;
		for (TransactionAttachingRoomVO attachingRoom : attachingRooms) {
			if(attachingRoom.getOprStatus() == 3){
				continue;
			}
			short operationStatus = attachingRoom.getOperationStatus();
			switch(operationStatus){
				// A room the change added is released: its status is set to 2, its links are set
				// to status 3 and then deleted, and no row is inserted for it.
				case 1 :{
					roomDomain.updateRoomStatus(attachingRoom.getRoom(),(short)2);
					List lists = getBfpDao().findByHQL(" from AttachingRoomLineVO where parent.oid=? and attachingRoom.oid=?",
							new Object[]{vo.getRoom().getOid(),attachingRoom.getRoom().getOid()});
					if(lists.size()>0){
						for(Iterator it = lists.iterator();it.hasNext();){
							AttachingRoomLineVO attachVO = (AttachingRoomLineVO)it.next();
							if(attachVO.getAttachingRoom()!=null && attachVO.getParent()!=null){
								roomDomain.updateAttachingRoomStatus(attachVO,(short)3);
							}
						}
					}
					getBfpDao().executeBySQL("DELETE from TATTACHINGROOMLINE where fparent=? and FATTACHINGROOM=?",new Object[]{subscribeVO.getRoom().getOid(),attachingRoom.getRoom().getOid()});
					roomDomain.updateRoomStatus(attachingRoom.getRoom(),(short)2);
					continue;
				}
				case 2 :
					break;
				// A room the change removed is linked to the main room again. The price review
				// this change opened is set to status 7, the room's status follows the voucher's
				// type, and its row is inserted again.
				case 3 :{
					AttachingRoomLineVO attaching = new AttachingRoomLineVO();
					attaching.setOid(ObjectIdGenerator.generateId(getConnection()));
					attaching.setAttachingRoom(attachingRoom.getRoom());
					attaching.setCombineContract(true);
					attaching.setParent(vo.getRoom());
					attaching.setSrcVoucherOid(vo.getOid());
					attaching.setStatus((short)3);
					attaching.setOprStatus((short)1);
					attaching.setCompany(vo.getCompany());
					attaching.setCreator(getUser());
					attaching.setSrcVoucherOid(vo.getSaleVoucherOid());
					attaching.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
					getBfpDao().insert(attaching);
					roomDomain.updateAttachingRoomStatus(attaching, (short)1);
					List result = getBfpDao().findBySQLMap("select fOid oid from TROOMPRICEMANAGER where fSrcVoucherOid = ?",new Object[]{vo.getOid()});
					if(result!=null && !result.isEmpty()){
						Map item = (Map)result.get(0);
						getBfpDao().updatePropertiesByPrimaryKey(new RoomPriceManagerVO().getMClassValueObjectCode(), new String[]{"status"}, new Object[]{(short)7}, (String)item.get("oid"));
					}
					roomDomain.updateRoomStatus(attachingRoom.getRoom(),SaleVoucherTypeCon.getValueByRoom(subscribeVO.getSaleVoucherType()));
					break;
				}
				default:
					continue;
			}
			SubscribeAttachingRoomVO subAttaching = createSubscribeAttachingRoomLine(attachingRoom);
			subAttaching.setIndex(index);
			subAttaching.setParent(subscribeVO);
			getBfpDao().insert(subAttaching);
			index++;
			roomDomain.updateRoomStatus(subAttaching.getRoom(),SaleVoucherTypeCon.getValueByRoom(subscribeVO.getSaleVoucherType()));
		}
	}
	
	private void deleteSubscribeAttachingRooms(String saleVoucherOid) throws BfpException {
		// Deletes every attaching-room row whose parent is the given voucher.
		List<SubscribeAttachingRoomVO> subAttachingRooms = getBfpDao().findByHQL(
				" from SubscribeAttachingRoomVO lineVO where lineVO.parent.oid = ?",
				new Object[]{saleVoucherOid});
		getBfpDao().delete(subAttachingRooms);
	}
	
	private SubscribeAttachingRoomVO createSubscribeAttachingRoomLine(TransactionAttachingRoomVO attachingRoom)throws BfpException {
		// Copies the change line into a voucher row in status 3; amountDiff becomes
		// areaDiffAmount, and srcVoucherLineOid keeps the change line's oid.
		SubscribeAttachingRoomVO subLine = new SubscribeAttachingRoomVO();
		subLine.setOid(ObjectIdGenerator.generateId(getConnection()));
		subLine.setOprStatus((short)1);
		subLine.setCompany(attachingRoom.getCompany());
		subLine.setCreateTime(attachingRoom.getCreateTime());
		subLine.setCreator(attachingRoom.getCreator());
		subLine.setBindContract(attachingRoom.isBindContract());
		subLine.setStatus((short)3);
		subLine.setRoom(attachingRoom.getRoom());
		subLine.setBuildingArea(attachingRoom.getBuildingArea());
		subLine.setInnerArea(attachingRoom.getInnerArea());
		subLine.setBuildAreaDiff(attachingRoom.getBuildAreaDiff());
		subLine.setInnerAreaDiff(attachingRoom.getInnerAreaDiff());
		subLine.setAreaDiffAmount(attachingRoom.getAmountDiff());
		subLine.setBuildingUnitPrice(attachingRoom.getBuildingUnitPrice());
		subLine.setInnerUnitPrice(attachingRoom.getInnerUnitPrice());
		subLine.setSaleBuildPrice(attachingRoom.getSaleBuildPrice());
		subLine.setSaleInnerPrice(attachingRoom.getSaleInnerPrice());
		subLine.setDiscount(attachingRoom.getDiscount());
		subLine.setDiscountAmount(attachingRoom.getDiscountAmount());
		subLine.setStandardTotal(attachingRoom.getStandardTotal());
		subLine.setSubscribeMoney(attachingRoom.getSubscribeMoney());
		subLine.setSrcVoucherLineOid(attachingRoom.getOid());
		return subLine;
	}
	
	private List<SubscribeAttachingRoomOldVO> findOldAttachingRoomLines(String subscribeOid,
			String saletransactionOid) throws BfpException {
		String hql = "from SubscribeAttachingRoomOldVO vo where vo.parent=? and srcOid=?";
		List<SubscribeAttachingRoomOldVO> list = getBfpDao().findByHQL(hql, new Object[]{subscribeOid,saletransactionOid});
		return list;
	}
	
	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		// Releases the locks and cancels the incoming voucher before the parent cancels the
		// change.
		removeOrCancel((SaleTransactionVO)voucherVO,"cancel");
		voucherVO = super.cancel(voucherVO);
		return voucherVO;
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// Releases the locks and removes the incoming voucher before the parent removes the
		// change.
		removeOrCancel((SaleTransactionVO)valueObject,"remove");
		super.remove(valueObject);
	}

	public void removeOrCancel(SaleTransactionVO vo,String opr) throws BfpException {
		// For a room change, the incoming voucher from addInfo or moveRoomSubOid supplies the new
		// room, whose kind-3 lock keyed by the change is released; all three setting branches make
		// the same call. The incoming voucher is then removed or cancelled as opr says ("remove"
		// or "cancel"), and any other value leaves it. For a check-out, the old room's kind-2 lock
		// is released.
		if(vo.getTransactionType()==2){
			SubscribeVVO sub = (SubscribeVVO)vo.getAddInfo("subScribevObject");
			sub = sub==null?(SubscribeVVO)findByPrimaryKey("SubscribeVVO", vo.getMoveRoomSubOid()):sub;
			if(sub!=null){
				vo.setNewRoom(sub.getRoom());
			}
			if(vo.getNewRoom()!=null){
				ProjectSaleParameterVO parameterVO = SaleManagementUtils.getParameterSetting(null,vo.getProject().getOid());
				if(parameterVO.isEnableMoveRoom()){
					if(sub!=null||!StringUtils.isEmpty(vo.getMoveRoomSubOid())){
						RoomDomain roomDomain = (RoomDomain)getDomain("Room");
						roomDomain.removeRoomUnLock(vo.getNewRoom().getOid(),vo.getOid(),(short)3);
					}else{
						RoomDomain roomDomain = (RoomDomain)getDomain("Room");
						roomDomain.removeRoomUnLock(vo.getNewRoom().getOid(),vo.getOid(),(short)3);
					}
				}else{
					RoomDomain roomDomain = (RoomDomain)getDomain("Room");
					roomDomain.removeRoomUnLock(vo.getNewRoom().getOid(),vo.getOid(),(short)3);
				}
			}
			SubscribeVDomain subDomain = (SubscribeVDomain)getDomain("SubscribeV");
			if(sub!=null){
				if("remove".equals(opr)){
					subDomain.remove(sub);
				}else if("cancel".equals(opr)){
					subDomain.cancel(sub);
				}
			}
		}else if(vo.getTransactionType()==1){
			RoomDomain roomDomain = (RoomDomain)getDomain("Room");
			roomDomain.removeRoomUnLock(vo.getRoom().getOid(),vo.getOid(),(short)2);
		}
	}

	/**
	 * 价格变更明细 (SaleVoucherPriceChangeReportMain): the price changes (transaction type 3), submitted or valid, each
	 * with the change's date and reason, its 变更金额 (the difference of the new and old room and side-agreement
	 * amounts, as the sale voucher's history records it), the sale voucher's room, customer, areas and quoted price
	 * (报价: the unit price by the room's price type, as SubscribeVVO.getDisSalePrice, and the quoted amount), and the
	 * figures the change sets on the voucher (成交 unit price by price type, room amount A, fitment B, attached C,
	 * side agreement E, payment mode, discount); D = A+B+C, F = D+E. Conditions as saleTransactionReport.
	 */
	public Map findContractPriceChangeDetailList(Map conds, int pageSize, int currentPage) throws BfpException {
		// changeAmount subtracts the old room and side amounts from the new ones, counting nulls
		// as 0: new 1050000, old 1000000, new side 20000 and old side 30000 give 40000. The after
		// price is the new inner price for price type 2 and the new build price otherwise.
		StringBuilder sql = new StringBuilder("select t.FOID as \"oid\", t.FVOUCHERDATE as \"changeDate\", cr.FNAME as \"changeReson\",")
				.append(" coalesce(t.FNEWAMOUNT, 0) - coalesce(t.FROOMAMOUNT, 0) + coalesce(t.FNEWSIDEAMOUNT, 0) - coalesce(t.FSIDEAMOUNT, 0) as \"changeAmount\",")
				.append(SALE_VOUCHER_COLUMNS)
				.append(" case when r.FPRICETYPE = 2 then t.FNEWCONTRACTINNERPRICE else t.FNEWCONTRACTBUILDPRICE end as \"afterPrice\", t.FNEWAMOUNT as \"afterTotalPrice\",")
				.append(" t.FFITMENTTOTALPRICE as \"fitmentTotalPrice\", t.FATTACHEDAMOUNTBP as \"attachedAmount\",")
				.append(" coalesce(t.FNEWAMOUNT, 0) + coalesce(t.FFITMENTTOTALPRICE, 0) + coalesce(t.FATTACHEDAMOUNTBP, 0) as \"AgreementAmount\",")
				.append(" t.FNEWSIDEBUILDPRICE as \"sideAgreementBuildPrice\", t.FNEWSIDEAMOUNT as \"sideAgreementAmount\", coalesce(t.FNEWAMOUNT, 0)")
				.append(" + coalesce(t.FFITMENTTOTALPRICE, 0) + coalesce(t.FATTACHEDAMOUNTBP, 0) + coalesce(t.FNEWSIDEAMOUNT, 0) as \"Amount\",")
				.append(" t.FNEWDISCOUNT as \"discount\", t.FNEWDISCOUNTINFO as \"discountInfo\", s.FSALEGROUPDESC as \"salegroup\", s.FSALESDESC as \"saler\",")
				.append(" t.FREMARK as \"remark\"");
		List<Object> params = new ArrayList<Object>();
		// The new payment mode column is both the join and the filter for payment modes. Only
		// changes in status 2 or 3 are listed, ordered by date and then room name.
		saleTransactionReport(sql, params, (short) 3, "t.FNEWPAYMENTMODE", conds, "change");
		sql.append(" and t.FSTATUS in (2, 3)");
		sql.append(" order by t.FVOUCHERDATE, r.FNAME");
		return SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
	}

	/**
	 * 退房明细 (ContractCancelDetailReportMain): the check-outs (transaction type 1) of the statuses chosen, each with its
	 * date and reason, the sale voucher it closes as that voucher holds it (quoted and deal unit prices by the room's
	 * price type, as SubscribeVVO.getDisSalePrice/getDisRoomPrice, quoted amount, room amount A, fitment B, attached C,
	 * VAT, side agreement unit price, amount E and its VAT; D = A+B+C, F = D+E), the channel of its opportunity (渠道分类,
	 * as the opportunity's list titles it), and what its receipts (submitted or valid, of its opportunity and room, of
	 * the sale-voucher collect types, as getVoucherPaymentAmountInfo counts them) collected (collect lines), what their
	 * refund lines paid back, and what is left of the collected (the lines' surplus, after refunds and transfers).
	 */
	public Map findContractCancelDetailReportPage(Map conds, int pageSize, int currentPage) throws BfpException {
		// collected is the tail of a correlated subquery tied to the outer sale voucher s, and it
		// is reused three times. YSJE sums the collect lines' amounts, YTJE sums the absolute
		// amounts of refund lines whose source is one of those collect lines, and TKYE sums their
		// surplus. Lines with FAUTOMATICWRITEGENERATED other than 0 are left out.
		String collected = " from TSALEFINANCECOLLECTMAKELINE_VIEW l join TSALEFINANCECOLLECTMAKE m on m.FOID = l.FPARENT where m.FSTATUS in (2, 3)"
				+ " and m.FSALEOPPORUNITY = s.FSALEOPPORUNITY and m.FROOM = s.FROOM and m.FCOLLECTTYPE in (" + CollectTypeCon.getSaleVoucherType()
				+ ") and l.FLINETYPE = " + CollectLineTypeCon.collect + " and l.FAUTOMATICWRITEGENERATED = 0";
		StringBuilder sql = new StringBuilder("select t.FOID as \"oid\", t.FVOUCHERDATE as \"cancelDate\", cr.FNAME as \"cancelReson\",")
				.append(SALE_VOUCHER_COLUMNS)
				.append(" case when r.FPRICETYPE = 2 then s.FSALEINNERPRICE else s.FSALEBUILDPRICE end as \"afterPrice\", s.FSALEROOMAMOUNT as \"afterTotalPrice\",")
				.append(" s.FFITMENTTOTALPRICE as \"fitmentTotalPrice\", s.FATTACHEDAMOUNT as \"attachedAmount\",")
				.append(" coalesce(s.FSALEROOMAMOUNT, 0) + coalesce(s.FFITMENTTOTALPRICE, 0) + coalesce(s.FATTACHEDAMOUNT, 0) as \"AgreementAmount\",")
				.append(" s.FTAXAMOUNT as \"taxAmount\", s.FSIDEAGREEMENTBUILDPRICE as \"sideAgreementBuildPrice\", s.FSIDEAGREEMENTAMOUNT as \"sideAgreementAmount\",")
				.append(" s.FSIDEAGREEMENTTAXAMOUNT as \"sideAgreementRate\", coalesce(s.FSALEROOMAMOUNT, 0) + coalesce(s.FFITMENTTOTALPRICE, 0)")
				.append(" + coalesce(s.FATTACHEDAMOUNT, 0) + coalesce(s.FSIDEAGREEMENTAMOUNT, 0) as \"Amount\", s.FDISCOUNT as \"discount\",")
				.append(" s.FDISCOUNTINFO as \"discountInfo\", s.FSALEGROUPDESC as \"salegroup\", s.FSALESDESC as \"saler\",")
				.append(" (select coalesce(sum(l.FAMOUNT), 0)").append(collected).append(") as \"YSJE\",")
				.append(" (select coalesce(sum(abs(b.FAMOUNT)), 0) from TSALEFINANCECOLLECTMAKELINE b join TSALEFINANCECOLLECTMAKE bm on bm.FOID = b.FPARENT")
				.append(" where bm.FSTATUS in (2, 3) and b.FLINETYPE = ").append(CollectLineTypeCon.refund).append(" and b.FSRCVOUCHERLINEOID in (select l.FOID")
				.append(collected).append(")) as \"YTJE\", (select coalesce(sum(l.FSURPLUSAMOUNT), 0)").append(collected).append(") as \"TKYE\",")
				.append(" ch.FNAME as \"channelName\", t.FREMARK as \"remark\"");
		List<Object> params = new ArrayList<Object>();
		saleTransactionReport(sql, params, (short) 1, "s.FPAYMENTMODE", conds, "cancel");
		// The status condition comes from the report's "status" entry instead of a fixed 2 and 3.
		SaleReportQuery.in(sql, params, "t.FSTATUS", (String) conds.get("status"));
		sql.append(" order by t.FVOUCHERDATE, r.FNAME");
		return SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
	}

	/**
	 * 换房明细 (ContractChangeDetailReportMain): the room changes (transaction type 2), submitted or valid, each with its
	 * date, reason and 手续费, the sale voucher it closes (原销售单) and the one it makes (新销售单, the change's new sale
	 * voucher), each with its number, room, customer, property type, room model, areas, payment mode, room amount A,
	 * fitment B, attached C, side agreement E (D = A+B+C, F = D+E), and the difference of their build areas. No table
	 * holds the change's 换房后价格优惠 (changeAmount), so it and the 金额差 made with it are left out. Conditions as
	 * saleTransactionReport (changeBegindate/changeEnddate of the change's date).
	 */
	public Map findContractChangeDetailReportPage(Map conds, int pageSize, int currentPage) throws BfpException {
		// The inner query gives the rows of the old voucher; the new voucher's columns are added
		// by the wrapper below.
		StringBuilder sql = new StringBuilder("select t.FOID as \"oid\", t.FNEWSALEVOUCHER as \"newSaleVoucher\", t.FVOUCHERDATE as \"changeDate\",")
				.append(" cr.FNAME as \"changeReason\", el.FNAME as \"bizType\", s.FVOUCHERID as \"oldnum\", r.FNAME as \"oldroomName\",")
				.append(" s.FSALEOPPORUNITYDESC as \"oldcustomLinker\", c.FMOBILE as \"tel\", pt.FNAME as \"oldpropertyType\", rm.FNAME as \"oldroomModel\",")
				.append(" s.FBUILDAREA as \"oldbuildArea\", s.FINNERAREA as \"oldinnerArea\", pm.FNAME as \"oldpayment\",")
				.append(AGREEMENT_COLUMNS.replace("{v}", "s").replace("{k}", "old"))
				.append(" t.FSERVICECHARGE as \"serviceCharge\", t.FREMARK as \"remark\"");
		List<Object> params = new ArrayList<Object>();
		saleTransactionReport(sql, params, (short) 2, "s.FPAYMENTMODE", conds, "change");
		sql.append(" and t.FSTATUS in (2, 3)");
		// sql.insert wraps the inner query as x and joins the new voucher n through
		// newSaleVoucher. The wrapper adds no placeholders, so params stay in order. The area
		// difference is the new build area minus the old one: 95.5 and 88 give 7.5.
		sql.insert(0, "select x.*, n.FVOUCHERID as \"newnum\", nr.FNAME as \"newroomName\", n.FSALEOPPORUNITYDESC as \"newcustomLinker\","
				+ " npt.FNAME as \"newpropertyType\", nrm.FNAME as \"newroomModel\", n.FBUILDAREA as \"newbuildArea\", n.FINNERAREA as \"newinnerArea\","
				+ " npm.FNAME as \"newpayment\"," + AGREEMENT_COLUMNS.replace("{v}", "n").replace("{k}", "new")
				+ " n.FBUILDAREA - x.\"oldbuildArea\" as \"newbuildArea-oldbuildArea\" from (")
				.append(") x left join TSUBSCRIBEV n on n.FOID = x.\"newSaleVoucher\" left join TROOM nr on nr.FOID = n.FROOM")
				.append(" left join TPROPERTYTYPE npt on npt.FOID = nr.FPROPERTYTYPE left join TROOMMODEL nrm on nrm.FOID = nr.FROOMMODEL")
				.append(" left join TPAYMENTMODE npm on npm.FOID = n.FPAYMENTMODE order by x.\"changeDate\", x.\"oldroomName\"");
		return SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
	}

	/** A sale voucher's ({v}) amounts under the keys of the room change report ({k}: old or new): A, B, C, D = A+B+C, E, F = D+E. */
	private static final String AGREEMENT_COLUMNS = " {v}.FSALEROOMAMOUNT as \"{k}afterTotalPrice\", {v}.FFITMENTTOTALPRICE as \"{k}fitmentTotalPrice\","
			+ " {v}.FATTACHEDAMOUNT as \"{k}attachedAmount\", coalesce({v}.FSALEROOMAMOUNT, 0) + coalesce({v}.FFITMENTTOTALPRICE, 0)"
			+ " + coalesce({v}.FATTACHEDAMOUNT, 0) as \"{k}AgreementAmount\", {v}.FSIDEAGREEMENTAMOUNT as \"{k}sideAgreementAmount\","
			+ " coalesce({v}.FSALEROOMAMOUNT, 0) + coalesce({v}.FFITMENTTOTALPRICE, 0) + coalesce({v}.FATTACHEDAMOUNT, 0)"
			+ " + coalesce({v}.FSIDEAGREEMENTAMOUNT, 0) as \"{k}Amount\",";

	/** The sale voucher's columns the transaction reports share (customer, room and quoted price). */
	private static final String SALE_VOUCHER_COLUMNS = " el.FNAME as \"bizType\", r.FNAME as \"roomName\", s.FSALEOPPORUNITYDESC as \"customLinker\","
			+ " c.FMOBILE as \"tel\", pt.FNAME as \"propertyType\", rm.FNAME as \"roomModel\", s.FVOUCHERDATE as \"signDate\", pm.FNAME as \"payment\","
			+ " s.FBUILDAREA as \"buildArea\", s.FINNERAREA as \"innerArea\", case when r.FPRICETYPE = 2 then s.FINNERPRICE else s.FBUILDPRICE end as \"beforePrice\","
			+ " s.FQUOTEDAMOUNT as \"beforeTotalPrice\",";

	/**
	 * The from and where of the transaction reports: transactions of the type with their sale voucher, its room,
	 * opportunity and customer; conditions of the report's map: company (oid), project, sale group, saler (the
	 * opportunity's), property types and room models by code, payment modes (oid, of the column given), sale voucher
	 * types, keywords (room, customer or mobile) and <prefix>Begindate/<prefix>Enddate (yyyy-MM-dd) of the voucher date.
	 */
	private static void saleTransactionReport(StringBuilder sql, List<Object> params, short type, String payment, Map conds, String prefix) {
		// The aliases s, r, c, pt, rm, pm and el are the ones SALE_VOUCHER_COLUMNS reads. Only the
		// sale voucher is an inner join, so a change missing a reason, customer or room model
		// still appears. el resolves the voucher's saleVoucherType to its literal name through the
		// 'saleVoucherType' enumeration type, and the transaction type is the first parameter.
		sql.append(" from TSALETRANSACTION t join TSUBSCRIBEV s on s.FOID = t.FSALEVOUCHEROID left join TROOM r on r.FOID = s.FROOM")
				.append(" left join TPROJECT p on p.FOID = t.FPROJECT left join TSALEVOUCHERCHANGEREASON cr on cr.FOID = t.FCHANGEREASON")
				.append(" left join TSALEOPPORUNITY o on o.FOID = s.FSALEOPPORUNITY left join TCUSTOMER c on c.FOID = o.FCUSTOMER")
				.append(" left join TSALECHANNEL ch on ch.FOID = o.FSALECHANNEL left join TPROPERTYTYPE pt on pt.FOID = r.FPROPERTYTYPE")
				.append(" left join TROOMMODEL rm on rm.FOID = r.FROOMMODEL left join TPAYMENTMODE pm on pm.FOID = ").append(payment)
				.append(" left join TSALEGROUP sg on sg.FOID = o.FSALEGROUP left join TSYSCORESTAFF st on st.TOID = o.FSALES")
				.append(" left join TMENUMERATIONTYPE et on et.FCODE = 'saleVoucherType'")
				.append(" left join TMENUMERATIONLITERAL el on el.FMENUMERATIONTYPE = et.FOID and el.FID = s.FSALEVOUCHERTYPE where t.FTRANSACTIONTYPE = ?");
		params.add(Short.valueOf(type));
		SaleReportQuery.and(sql, params, "t.FCOMPANYOID = ?", conds.get("company"));
		SaleReportQuery.and(sql, params, "p.FCODE = ?", conds.get("project"));
		String keywords = (String) conds.get("keywords");
		// The keywords are trimmed and wrapped in %, matching the room name, the owners'
		// description or the mobile. null is passed when they are empty.
		SaleReportQuery.and(sql, params, "(r.FNAME like ? or s.FSALEOPPORUNITYDESC like ? or c.FMOBILE like ?)",
				StringUtils.isEmpty(keywords) ? null : "%" + keywords.trim() + "%");
		SaleReportQuery.and(sql, params, "sg.FCODE = ?", conds.get("salegroup"));
		SaleReportQuery.and(sql, params, "st.TCODE = ?", conds.get("saler"));
		SaleReportQuery.in(sql, params, "pt.FCODE", (String) conds.get("propertyType"));
		SaleReportQuery.in(sql, params, "rm.FCODE", (String) conds.get("roomModel"));
		SaleReportQuery.in(sql, params, payment, (String) conds.get("payment"));
		SaleReportQuery.in(sql, params, "s.FSALEVOUCHERTYPE", (String) conds.get("saleVoucherType"));
		// The prefix picks the date keys, so "change" reads changeBegindate and changeEnddate.
		// Only the first ten characters are kept and padded to 00:00:00 and 23:59:59, so the whole
		// end day is included. A value shorter than ten characters throws
		// StringIndexOutOfBoundsException.
		String begin = (String) conds.get(prefix + "Begindate"), end = (String) conds.get(prefix + "Enddate");
		SaleReportQuery.and(sql, params, "t.FVOUCHERDATE >= ?", StringUtils.isEmpty(begin) ? null : Timestamp.valueOf(begin.trim().substring(0, 10) + " 00:00:00"));
		SaleReportQuery.and(sql, params, "t.FVOUCHERDATE <= ?", StringUtils.isEmpty(end) ? null : Timestamp.valueOf(end.trim().substring(0, 10) + " 23:59:59"));
	}
}
