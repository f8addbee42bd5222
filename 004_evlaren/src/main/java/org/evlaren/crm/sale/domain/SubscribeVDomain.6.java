package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.domain.CustomerDomain;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeSalesLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.constant.RoomLockTypeCon;
import org.evlaren.projectmanagement.crm.domain.SaleQrCodeDomain;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.constant.SaleVoucherTypeCon;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * Pre-save validation for a sale voucher. Types 1, 2 and 3 are checked. Any failed rule throws
 * BfpException and stops the save. Some fields are filled in along the way, before the parent save
 * logic runs.
 */
public class SubscribeVDomain extends PHdVoucherDomain implements  ISubscribeVDomain {
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		SubscribeVVO vo = (SubscribeVVO) voucherVO;
		if (vo.getSaleVoucherType() != 1 && vo.getPaymentMode() == null)  // "付款方式不可为空，请核实！"
			throw new BfpException("付款方式不可为空，请核实！");
		// The flag is compared as text so that a Boolean true and the string "true" both match. A
		// missing flag becomes "null" and does not match.
		if ("true".equals("" + vo.getAddInfo("_fromDataTransfer"))) {
			String voucherid = (String) vo.getAddInfo("voucherId");
			if (!StringUtils.isEmpty(voucherid))
				vo.setVoucherID(voucherid);
		}
		// 会员卡号校验并回写会员
		if(StringUtils.isNotEmpty(vo.getMenberNo())){
			List lists = this.getBfpDao().findBySQLMap("select foid oid,fMenberNo menberNo from TMembership where fMenberNo=?"
					+ " and fstatus!=7", new Object[] { vo.getMenberNo() });
			if(lists==null || lists.isEmpty()){
				throw new BfpException("会员卡号" + vo.getMenberNo() + "不存在请核实!");
			}else{
				Map map = (Map)lists.get(0);
				vo.setMenberOid((String) map.get("oid"));
			}
		}
		//排号关联
		if(vo.getRowNumberVoucherID() != null && vo.getSrcVoucherOid() != null) {
			if("RowNumber".equals(vo.getSrcMClassOid()) && vo.getSrcVoucherOid().equals(vo.getRowNumberVoucherID().getOid())){
				vo.setSrcVoucherOid(vo.getRowNumberVoucherID().getOid());
			}
		}
		//排号 有效单据状态才可以转销售单
		 if("RowNumber".equals(vo.getSrcMClassOid()) && vo.getOprStatus()==1 && 
		    vo.getRowNumberVoucherID()!=null && vo.getRowNumberVoucherID().getStatus() !=3){
		    	 throw new BfpException("【"+vo.getRowNumberVoucherID().getVoucherID()+"】排号单非有效状态不可转"+
					 SaleVoucherTypeCon.getName(vo.getSaleVoucherType())+"，请核实！");
		 }
		// 保存状态的销售单校验
		List lists = this.getBfpDao().findBySQLMap(
				"select fvoucherID voucherID from TSubscribeV where froom=? and fstatus=1 and foid <> ? ",
				new Object[] { String.valueOf(vo.getRoom().getOid()), String.valueOf(vo.getOid()) });
		// Only one voucher with status 1 may exist per room. Any other one blocks this save,
		// whatever its type.
		if (lists.size() > 0) {
			Map map = (Map) lists.get(0);
			throw new BfpException("【" + vo.getRoom().getName() + "】存在保存状态的销售单, 请编辑或删除保存状态的单据，请核实！");
		}
		// 数据中心导入 校验下
		if ("true".equals("" + vo.getAddInfo("_fromDataTransfer"))) {
			// On import, the existing payment plan rows for this room and opportunity are removed
			// before the voucher is saved.
			this.getBfpDao().executeBySQL("delete from TSalePayPlan where froom=? and fsaleOpporunity=?", new String[] {
					vo.getRoom().getOid(), vo.getSaleOpporunity().getOid() });
			// On import, an effective voucher of an earlier type for the same room and opportunity
			// becomes this voucher's source.
			String sql = "select foid oid from TSubscribeV where froom=? and fsaleOpporunity=? and fstatus=3 and foid<>? and fSaleVoucherType< ?";
			lists = this.getBfpDao().findBySQLMap(
					sql,
					new Object[] { vo.getRoom().getOid(), vo.getSaleOpporunity().getOid(), vo.getOid(),
							vo.getSaleVoucherType() });
			if (lists.size() > 0) {
				Map map = (Map) lists.get(0);
				String srcVoucherOid = (String) map.get("oid");
				vo.setSrcMClassOid("A_SubscribeV");
				vo.setSrcVoucherOid(srcVoucherOid);
			}
		}
		// An amount that is null or zero counts as unset. Imports take the quoted amount and a
		// zero side amount. Other saves take the room's current amounts.
		if (vo.getRoomAmount() == null || vo.getRoomAmount().compareTo(BigDecimal.ZERO) == 0) {
			if("true".equals("" + vo.getAddInfo("_fromDataTransfer"))){ 
				vo.setRoomAmount(vo.getQuotedAmount());
				vo.setRoomSideAmount(BigDecimal.ZERO);	
			} else {
				vo.setRoomAmount(vo.getRoom().getAmount());
				vo.setRoomSideAmount(vo.getRoom().getRoomSideAmount());				
			}
		}
		// Only type 1 copies the room prices, and only when the sale room amount is zero.
		if (vo.getSaleVoucherType() == 1)
			if (vo.getSaleRoomAmount().compareTo(BigDecimal.ZERO) == 0) {
				RoomVO room = vo.getRoom();
				vo.setSaleRoomAmount(room.getAmount());
				vo.setSaleInnerPrice(room.getInnerPrice());
				vo.setSaleBuildPrice(room.getBuildPrice());
				vo.setSideAgreementAmount(room.getRoomSideAmount());
				vo.setSideAgreementBuildPrice(room.getBuildSidePrice());
				vo.setSideAgreementInnerPrice(room.getInnerSidePrice());
			}
		// 校验集中选房单存在的标识: 锁定
		lists = this.getBfpDao().findBySQLMap(
				"select fvoucherId voucherId from TCENTRALIZEDCHOOSEHOUSE where froom=? and fsaleOpporunity<>? and fstatus in (2,3)",
				new Object[] { String.valueOf(vo.getRoom().getOid()), String.valueOf(vo.getSaleOpporunity().getOid()) });
		if (lists.size() > 0) {
			Map map = (Map) lists.get(0);
			throw new BfpException("房屋存在提交或有效的非本客户的选房单【" + map.get("voucherId") + "】,不可进行此销售单保存,请核实!");
		}
		// 校验其它生效或提交的销售单
		lists = this.getBfpDao().findBySQLMap(
				"select fvoucherId voucherId from TSUBSCRIBEV " + "where (froom=?"
						+ " or fOid in (select p.foid from TSUBSCRIBEATTACHINGROOM l left join TSUBSCRIBEV p on p.fOid=l.fParent "
						+ "where p.fStatus in (2,3) and l.froom=? )) "
						+ "and foid<>? and fstatus in (2,3) and fsaleVoucherType>=?",
				new Object[] { String.valueOf(vo.getRoom().getOid()), String.valueOf(vo.getRoom().getOid()),
						String.valueOf(vo.getOid()), vo.getSaleVoucherType() });
		if (lists.size() > 0) {
			Map map = (Map) lists.get(0);
			throw new BfpException("【" + vo.getRoom().getName() + "】房屋存在提交或有效的销售单【" + map.get("voucherId")
					+ "】,不可进行此销售单保存,请核实!");
		}

		// 附属房产添加判断
		Collection attaatLines = vo.getSubscribeAttachingRoom();
		if (attaatLines != null) {
			for (Iterator it = attaatLines.iterator(); it.hasNext();) {
				SubscribeAttachingRoomVO lt = (SubscribeAttachingRoomVO) it.next();
				String sql = "select fvoucherId voucherId from TSUBSCRIBEV " + "where (froom=?"
						+ " or fOid in (select p.foid from TSUBSCRIBEATTACHINGROOM l left join TSUBSCRIBEV p on p.fOid=l.fParent "
						+ "where p.fStatus in (2,3) and l.froom=? )) "
						+ "and foid<>? and fstatus in (2,3) and fsaleVoucherType>=?";
				lists = this.getBfpDao().findBySQLMap(sql,
						new Object[] { String.valueOf(lt.getRoom().getOid()), String.valueOf(lt.getRoom().getOid()),
								String.valueOf(vo.getOid()), vo.getSaleVoucherType() });
				if (lists.size() > 0) {
					Map map = (Map) lists.get(0);
					throw new BfpException("附属【" + lt.getRoom().getName() + "】房屋存在提交或有效的销售单【" + map.get("voucherId")
							+ "】,不可进行此销售单保存,请核实!");
				}
			}
		}

		//关于认购书和签约业务管理设置的代码块
		ProjectSaleParameterVO proSale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo
				.getProject().getOid());//得到关于楼盘的设置
		ProjectSaleParameterVO comSale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);//得到关于公司的设置
		// This is the deal total used in the floor-price check. For example, a room amount of
		// 1,000,000 plus a side agreement of 50,000 gives 1,050,000.
		BigDecimal roomAmount = vo.getSaleRoomAmount().add(vo.getSideAgreementAmount());
		String sql = "";
		//校验销售单编号不允许重复
		if (vo.getVoucherID() != null) {
			// Voucher IDs must be unique within a project, company and type, counting statuses 2,
			// 3 and 8 only.
			sql = "select sub.foid oid from tsubscribev sub  where sub.fvoucherId=? "
					+ "and sub.fstatus in (2,3,8)  and sub.foid<>? "
					+ "and sub.fproject=? and sub.fcompanyOid=? "
					+ "and sub.fsaleVoucherType=?";
			List vouIds = this.getBfpDao().findBySQLMap(sql, new Object[] { vo.getVoucherID(),
					String.valueOf(vo.getOid()), String.valueOf(vo.getProject().getOid()),
					String.valueOf(vo.getCompany().getOid()), String.valueOf(vo.getSaleVoucherType()) });
			if (vouIds != null && !vouIds.isEmpty()) {
				throw new BfpException("销售单编号不允许重复，请核实！");
			}
		}
		if (StringUtils.isEmpty(vo.getSalesDesc())) {
			throw new BfpException("置业顾问不能为空，请核实！");
		}
		if (vo.getShouldHandleDate() == null) {
			String info = "";
			// The message depends on the voucher type. Any type other than 1 or 2 gets the last
			// message.
			if (vo.getSaleVoucherType() == 1) {
				info = "应认购日期不能为空，请核实！";
			} else if (vo.getSaleVoucherType() == 2) {
				info = "应签约日期不能为空，请核实！";
			} else {
				info = "应交房日期不能为空，请核实！";
			}
			throw new BfpException(info);
		}
		if (vo.getSaleVoucherType() == 3 && vo.getPaymentMode() == null)
			throw new BfpException("付款方式不能为空，请核实！");
		// 校验房屋的其它非此单的生效销售单的存在
		if (vo.getRoom() != null) {
			RoomVO room = vo.getRoom();
			SaleOpporunityVO sale = vo.getSaleOpporunity();
			if (room.getRoomStatus() == 1) {
				throw new BfpException(room.getName() + "-尚未推盘，请核实！");
			}
			if (room.getRoomStatus() == 3) {
				throw new BfpException(room.getName() + "-已保留，请核实！");
			}
			
			// A choose-house record with status 2 for this customer and room blocks the save.
			sql = "select foid oid from tCentralizedChooseHouse where  fsaleOpporunity=? and froom=? and fstatus=2";
			List list = this.getBfpDao().findBySQLMap(sql,
					new Object[] { String.valueOf(sale.getOid()), String.valueOf(room.getOid()) });
			if (!(list == null || list.isEmpty())) {
				throw new BfpException(room.getName() + "-正在进行选房，请核实！");
			}
			// 添加 场景 可未报价先整
			if (!proSale.isUnPricingAllowSale() && BigDecimal.ZERO.compareTo(vo.getQuotedAmount()) == 0 && !"true".equals("" + vo.getAddInfo("_fromDataTransfer")) && vo.getOutID() == null){
				throw new BfpException(room.getName() + "-尚未报价，不能销售，请核实！");
			}
			sql = "select line.foid oid,flockType lockType,flockMan lockMain,flockVoucherOid lockVouher from tRoomLockLine line " +
					" where line.fparent=? and line.fstatus=3" + " and line.flockVoucherOid<>?";
			list = this.getBfpDao().findBySQLMap(sql,
					new Object[] { String.valueOf(room.getOid()), String.valueOf(vo.getOid()) });
			if (!(list == null || list.isEmpty())) {
				for (Iterator itr = list.iterator(); itr.hasNext();) {
					Map map = (Map) itr.next();
					Integer lockType = (Integer) map.get("lockType");
					String lockMain = (String) map.get("lockMain");
					String lockVouher = (String) map.get("lockVouher");
					// Lock types other than 1 and 3 always block the sale. Type 1 passes only if
					// the current staff member holds the lock and the lock voucher is this voucher
					// or its source. Type 3 passes only if the lock voucher is this voucher's
					// source.
					if ((lockType.intValue() != 1 && lockType.intValue() != 3)
							|| (lockType.intValue() == 1 && !lockMain.equals(this.getUser().getStaff().getOid()))
							|| (lockType.intValue() == 1 && !lockVouher.equals(vo.getOid()) && !lockVouher.equals(vo
									.getSrcVoucherOid()))
							|| (lockType.intValue() == 3 && !lockVouher.equals(vo.getSrcVoucherOid()))) {
						throw new BfpException(room.getName() + "-因为"
								+ RoomLockTypeCon.getNameByKey(Short.parseShort(lockType.toString())) + "而被锁定，不能销售，请核实！");
					}

				}

			}
			// 添加 场景 可未认购签数据 签约
			if (!comSale.isEnableDirectContract() && vo.getSaleVoucherType() == 3
					&& room.getRoomStatus() != 6
					&& room.getRoomStatus() != 7
					&& room.getRoomStatus() != 8
					&& !"921305201521795901".equals(vo.getSrcMActivityOid()))
				throw new BfpException(room.getName() + "-尚未认购，不允许签约，请核实！");
			// 是否已做主房屋进行销售，或者正在销售中
			sql = "select sub.fsaleVoucherType saleVoucherType,sub.fstatus status from tsubscribev sub "
					+ "where sub.fstatus in (2,3) " + " and sub.fSrcVoucherOid<>?"
					+ "  and sub.foid<>?" + " and sub.froom=?";
			// String.valueOf turns a null source oid into "null". A voucher with no source
			// therefore excludes no rows by source.
			list = this.getBfpDao().findBySQLMap(sql, new Object[] { String.valueOf(vo.getSrcVoucherOid()),
					String.valueOf(vo.getOid()), String.valueOf(room.getOid()) });
			if (list != null && !list.isEmpty()) {
				for (Iterator itr = list.iterator(); itr.hasNext();) {
					Map map = (Map) itr.next();
					Integer saleVoucherType = (Integer) (map.get("saleVoucherType") == null ? 0 : map.get("saleVoucherType"));
					Integer status = (Integer) (map.get("status") == null ? 0 : map.get("status"));
					// An existing voucher of the same or a later type always blocks this save. An
					// earlier type blocks only while its status is 2. Null columns were mapped to
					// 0 above, so they count as the earliest type.
					if (saleVoucherType >= vo.getSaleVoucherType() || 
							(saleVoucherType < vo.getSaleVoucherType() && status == 2))
						throw new BfpException(room.getName() + "-已经做为主房屋进行销售或正在销售中，请核实！");

				}
			}
			// 是否有做为附属房产进行销售
			sql = "select line.foid from tSubscribeAttachingRoom line left join tsubscribev sub on line.fparent=sub.foid" +
					" where sub.fstatus in (2,3) and sub.foid<>?" + " and line.froom=?";
			list = this.getBfpDao().findBySQLMap(sql,
					new Object[] { String.valueOf(vo.getOid()), String.valueOf(room.getOid()) });
			if (list != null && !list.isEmpty()) {
				throw new BfpException(room.getName() + "-已经做为附属房产进行销售，请核实！");
			}
			// 如果其他单据转过来的则不再进行此校验
			sql = "select  foid from tSaleTransaction  where fstatus=2"
					+ " and (froom=?"
					+ " or fnewRoom=?) and foid<>?";
			list = this.getBfpDao().findBySQLMap(sql, new Object[] { String.valueOf(room.getOid()),
					String.valueOf(room.getOid()), String.valueOf(vo.getSrcVoucherOid()) });
			if (list != null && !list.isEmpty()) {
				throw new BfpException(room.getName() + "-正在进行销售变更申请，不允许修改，请核实！");
			}
			//关于网签字段的校验代码
			if (!comSale.isEnableNetSign()) {
				if (room.getRoomStatus() == 8
						&& vo.getSaleVoucherType() == 3)
					throw new BfpException(room.getName() + "-已经网签，不允许修改，请核实！");
			}
			//客户服务单状态查询语句
			sql = "select stuff((select ','+ST.fname from TCustomerServiceForm cs left "
					+ "join (SELECT * from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='"
					+ "7E2001131122659301" + "') st on st.fid=cs.FSERVICESTATUS  where "
					+ "fsalevoucher='" + vo.getOid() + "' and fStatus in (2,3) GROUP BY st.fname for xml path('')),1,1,'') name ";
			//校验折扣限额/折扣比例限额
			if (vo.getSaleVoucherType() != 1) {
				BigDecimal maxDisAmount = proSale.getMaxDiscountAmount();
				Collection coll = vo.getAddDiscountLine();
				if (coll != null && !coll.isEmpty()) {
					BigDecimal sumDis = BigDecimal.ZERO;
					for (Iterator itr = coll.iterator(); itr.hasNext();) {
						AddDiscountLineVO line = (AddDiscountLineVO) itr.next();
						if(line.getOprStatus() !=3){						
							sumDis = sumDis.add(line.getDiscountAmount());
							if (line.getDiscountName() != null) {
								if (line.getCalculFormula() == null || "".equals(line.getCalculFormula())) {
									line.setCalculFormula(line.getDiscountName().getCalculFormula());
								}
							}
						}
					}
					//折扣限额不为零时校验
					if (maxDisAmount .compareTo(BigDecimal.ZERO)!=0 && sumDis.compareTo(maxDisAmount) > 0)
						throw new BfpException(room.getName() + "-折扣金额超出了折扣限额" + maxDisAmount + "，请核实！");
				}
				BigDecimal maxDisRate = proSale.getMaxDiscountRate();
				//折扣比例上限不为零，且折扣比例不为零
				if (maxDisRate.compareTo(BigDecimal.ZERO)!=0 && BigDecimal.ZERO.compareTo(vo.getDiscount())!=0 && (vo.getDiscount().compareTo(maxDisRate) < 0))
					throw new BfpException(room.getName() + "-折扣比例超出了折扣比率" + maxDisRate + "%，请核实！");

			}
			// 校验房屋底价
			if (vo.getRoom().getSpecialOffer() != Short.valueOf("1").shortValue()
					&& vo.getSaleVoucherType() != 1
					&& proSale.isRoomFloorAmountCheck() && roomAmount.compareTo(room.getRoomLowPrice()) < 0 &&
					!"true".equals("" + vo.getAddInfo("_fromDataTransfer")) && vo.getOutID() == null) {
				// “房屋成交总价【】低于房屋底价，请核实！”
				if (vo.getSaleVoucherType() == 2
						|| (vo.getSaleVoucherType() == 3 && vo.getSrcVoucherOid() == null))
					throw new BfpException(room.getName() + "房屋成交总价【" + roomAmount + "】低于房屋底价，请核实！");
				else if (vo.getSaleVoucherType() == 3 && !StringUtils.isEmpty(vo
						.getSrcVoucherOid()))
				{
					SubscribeVVO sub = (SubscribeVVO) this.getBfpDao().findByPrimaryKey("SubscribeVVO",
							vo.getSrcVoucherOid());
					// A type 3 voucher converted from a source is rejected only when the source's
					// own room amount was at or above the floor price. A source that was already
					// below the floor lets this voucher pass.
					if (sub != null && sub.getSaleRoomAmount().compareTo(room.getRoomLowPrice()) >= 0)
						throw new BfpException(room.getName() + "房屋成交总价【" + roomAmount + "】低于房屋底价，请核实！");
				}
			}
			//若成交总价大于房屋备案价，不允许
			if (vo.getSaleVoucherType() != 1 && proSale.isEnableRecordPrice() && 
					vo.getSaleRoomAmount().compareTo(room.getRoomRecordAmount())>0) {
				throw new BfpException(room.getName()+"成交总价【"+vo.getSaleRoomAmount()+"】高于房屋备案价，请核实！");
			}
			// 校验客户应付定金
			if (vo.getSaleVoucherType() == 1
					&& vo.getShouldPayEarnestMoney().compareTo(BigDecimal.ZERO) < 0) {
				throw new BfpException("应付订金不能小于0，请核实！");
			}

			// 校验 房屋总价、折扣比例
			if (vo.getSaleRoomAmount().compareTo(BigDecimal.ZERO) < 0) {
				throw new BfpException("房屋总价不能小于0，请核实！");
			}
			if (vo.getDiscount().compareTo(BigDecimal.ZERO) < 0) {
				throw new BfpException("折扣比例不能小于0，请核实！");
			}
			if (vo.getSideAgreementAmount().compareTo(BigDecimal.ZERO) < 0) {
				throw new BfpException("补充协议总价小于0，请核实！");
			}
			if (vo.getFitmentTotalPrice().compareTo(BigDecimal.ZERO) < 0) {
				throw new BfpException("装修总价小于0，请核实！");
			}

			if ((vo.getSaleVoucherType() == 3 && vo.getPaymentMode() == null)) {
				throw new BfpException("付款方式 不允许为空，请核实！");
			}
			
			// 预约单转销售单校验
			if (vo.getRowNumberVoucherID() != null) {
			sql = "select sub.foid oid ,sub.fsaleVoucherType saleType from tSubscribev sub where sub.frowNumberVoucherID=?"
					+ " and sub.fstatus in (2,3)  and sub.froom<>?"
					+ " and foid<>?";
			list = this.getBfpDao().findBySQLMap(sql, new Object[] {
					String.valueOf(vo.getRowNumberVoucherID().getOid()), String.valueOf(room.getOid()),
					String.valueOf(vo.getOid()) });
			if (list != null && !list.isEmpty()) {
				for (Iterator itr = list.iterator(); itr.hasNext();) {
					Map map = (Map) itr.next();
					if (map.get("saleType") != null) {
						Integer saleType = (Integer) map.get("saleType");
						throw new BfpException("该客户预约单号" + vo.getRowNumberVoucherID().getVoucherID() + "的预约单已经转" + room.getName()
								+ "房屋的 " + SaleVoucherTypeCon.getName(Short.parseShort(saleType.toString())) + "单，请核实！");

					}
				}
					

			}
			}
		}
		//对已有的附属房屋做校验判断(尚未进行销售，或者不是正在进行销售)
		Collection<SubscribeAttachingRoomVO> attachs = vo.getSubscribeAttachingRoom();
		List list = null;
		if(attachs !=null && !attachs.isEmpty()){
			for(SubscribeAttachingRoomVO att:attachs){
				if(att.getRoom() == null && att.getOprStatus() != 3)
						throw new BfpException("该房屋附属房产 房号不能为空，请核实！");
				sql = "  select sub.foid oid from  tSubscribev sub where sub.fstatus in (2,3) and sub.fSrcVoucherOid<>?"
						+ "  and sub.froom=?"
						+ " and sub.foid<>?";

				list = this.getBfpDao().findBySQLMap(sql, new Object[] { String.valueOf(vo.getSrcVoucherOid()),
						String.valueOf(att.getRoom().getOid()), String.valueOf(vo.getOid()) });
				if (list != null && !list.isEmpty()) {
					throw new BfpException(att.getRoom().getName() + "，已经做为主房屋进行销售，请核实！");
				}
				// This matches other vouchers with status 2 or 3 that list this room among their
				// attached rooms, whatever main room they have.
				sql = "select sub.foid oid,sub.fsaleVoucherType saleType,sub.fstatus status from  tSubscribev sub where sub.fstatus in "
						+ "(2,3) and sub.fSrcVoucherOid<>?"
						+ " and sub.foid<>?"
						+ " and 0"
						+ "<>(select count(line.foid) from tSubscribeAttachingRoom line where line.fparent=sub.foid "
						+ "and line.froom=?) ";
				list = this.getBfpDao().findBySQLMap(sql, new Object[] { String.valueOf(vo.getSrcVoucherOid()),
						String.valueOf(vo.getOid()), String.valueOf(att.getRoom().getOid()) });
				if(list != null && !list.isEmpty())
				{
					for(Iterator itr = list.iterator();itr.hasNext();){
						Map map = (Map)itr.next();
						Integer saleType =(Integer) map.get("saleType");
						Integer status =(Integer)  map.get("status");
						// This uses the same rule as for the main room: a same or later type
						// blocks, and an earlier type blocks only with status 2.
						if(saleType>=vo.getSaleVoucherType() || 
								( saleType< vo.getSaleVoucherType() && status== 2 ))
							throw new BfpException("房屋"+att.getRoom().getName()+"-已经做为附属房屋进行销售，请核实！");
					}				
				}
				
				// 附属房产低价校验
				if((vo.getSaleVoucherType() == 3 &&vo.getSrcVoucherOid() == null
					|| vo.getSaleVoucherType() == 2)
					&& proSale.isEnableAttachLowPriceManage()){
						if(att.getSubscribeMoney().compareTo(att.getRoom().getRoomLowPrice()) < 0 )
							throw new BfpException("附属房屋【"
								+ att.getRoom().getName() + "】成交总价 "
								+ att.getSubscribeMoney() + "元小于底价 "
							+ att.getRoom().getRoomLowPrice() + "元，请核实！");
				}
			}
		}
		// 已有的权益人的判断
		if (vo.getSaleVoucherType() == 2 ||
				vo.getSaleVoucherType() == 3 ||
				vo.getSaleVoucherType() == 1) {
			Collection<PropertyOwnerLineVO> coll = vo.getPropertyOwnerLine();
			if (coll != null && !coll.isEmpty()) {
				// The flag stays true when every line is marked deleted (oprStatus 3). That is
				// treated as an empty list.
				boolean flag = true;
				Map mapId = new HashMap();
				BigDecimal sumRate=BigDecimal.ZERO;
				CustomerDomain customerDomain = (CustomerDomain)getDomain("Customer");
				for (Iterator itr = coll.iterator(); itr.hasNext();) {
					PropertyOwnerLineVO line = (PropertyOwnerLineVO) itr.next();
					if(line.getOprStatus() !=3){
						flag = false;
						if (StringUtils.isEmpty(line.getMobile())) {
							throw new BfpException("手机号不允许为空，请核实！");
						}
						customerDomain.checkOfficeTel(line.getMobile());
						// 个人权益人：签约单或系统参数不允许为空时，身份证号必填
						if (line.getCustomerType() == 1 
								&& (StringUtils.isEmpty(line.getCertificate()))
								&& (vo.getSaleVoucherType() == 3 || "false".equals(SystemParametersUtil.getInstance().getValue("subCertificateidCanEmpty"))))
							throw new BfpException("权益人 " + line.getName() + " 身份证号不可空，请核实！");
						String ID = "";
						if (!StringUtils.isEmpty(line.getCertificate())) {
							// mapId holds the certificates already seen, so a repeated certificate
							// among live lines is rejected.
							ID = (String) mapId.get(line.getCertificate());
							if(!StringUtils.isEmpty(ID)){
								throw new BfpException("权益人身份证号不允许重复，请核实！");
							}
							customerDomain.checkCertificateID(line.getCertificate());
							mapId.put(line.getCertificate(), line.getCertificate());
						}
						// "权益人名称不允许为空，请核实！";
						if (StringUtils.isEmpty(line.getName())) {
							throw new BfpException("权益人名称不允许为空，请核实！");
						}
						if (line.getCertificateType() == null && !"true".equals("" + vo.getAddInfo("_fromDataTransfer")) && vo.getOutID() == null) {
							throw new BfpException("权益人证件类型不允许为空，请核实！");
						}
						if (line.getCustomerType() == 2) {
							if (StringUtils.isEmpty(line.getLicense()))
								throw new BfpException("权益人(类型等于公司):社会信用编码不允许为空，请核实！");
							if (StringUtils.isEmpty(line.getArtificialPerson()))
								throw new BfpException("权益人(类型等于公司):法人不允许为空，请核实！");
						}
						sumRate=sumRate.add(line.getRate());
					}
				}
				if(flag)
					throw new BfpException("权益人列表不能为空，请核实！");
				else{
					// Live owner shares must total exactly 100. For example, 60 and 40 pass, and
					// 60 and 30 fail.
					if(sumRate.compareTo(new BigDecimal("100"))!=0){
						throw new BfpException("权益人的‘所占份额%’之和应该 =100，请核实！");
					}
					// 生成机会点描述
					Collection cs=CollectionUtils.fetch(coll,"oprStatus!=3");
					List ps=new ArrayList(cs);
					CollectionUtils.sort(ps,"index",false);
					String desc = CollectionUtils.toString(ps, "name");
					vo.setSaleOpporunityDesc(desc);
				      // 付款计划校验
				    checkPaymentPlan(vo); 
		
				}	
			} else {
				throw new BfpException("权益人列表不能为空，请核实！");
			}
		}

		// 置业顾问校验
		Collection sales = vo.getSubscribeSalesLine();
		BigDecimal rate = BigDecimal.ZERO;
		if (sales != null) {
			for (Iterator itr = sales.iterator(); itr.hasNext();) {
				SubscribeSalesLineVO salesLine = (SubscribeSalesLineVO) itr.next();
				if(salesLine.getOprStatus() !=3){
					// Only live lines count toward the split, but every line, deleted ones
					// included, must name a consultant.
					rate = rate.add(salesLine.getRate());
				}
				if(salesLine.getSale()==null){
					throw new BfpException("【" + vo.getVoucherID()
							+ "】的置业顾问不能为空请核实，请核实！");
				}
			}
			// The check runs whenever the sales line collection exists. An empty collection gives
			// 0 and fails.
			if (rate.compareTo(new BigDecimal(100)) != 0)
				throw new BfpException("置业顾问的分单比例之和（" + rate + "）不等于100，请核实！");
		}
		
		// 二维码生成赋值
		if (StringUtils.isEmpty(vo.getQrCode())) {
			// A missing QR code is generated from the voucher type. An existing one is checked
			// against this customer, room and voucher.
			vo.setQrCode(SaleManagementUtils.createQrCodeStr(SaleVoucherTypeCon.getValueByQrCode(vo.getSaleVoucherType())));
		} else {
		   SaleQrCodeDomain domain = (SaleQrCodeDomain) getDomain("SaleQrCode");
		   domain.checkSaleQrCodeCustomerRoom(vo.getQrCode(), vo.getSaleOpporunity(), vo.getRoom(), vo);
		}
		
		// Sale info is written before the parent beforeSave runs. The zero-rate check below runs
		// after both.
		vo.autoWriteSaleInfo();
		super.beforeSave(voucherVO);
		List slists = (List) CollectionUtils.fetch(vo.getSubscribeSalesLine(),"oprStatus!=3");
		if(slists != null){
			for(Iterator it= slists.iterator(); it.hasNext();) {
				SubscribeSalesLineVO s = (SubscribeSalesLineVO) it.next();
				// The total check above still passes with a zero share, for example 100 plus 0.
				// This check rejects such a line.
				if(s.getRate() == null || s.getRate().compareTo(BigDecimal.ZERO)==0)
					throw new BfpException("置业顾问分单比例不允许为0,请核实!");
			}
		}
	}	
}
