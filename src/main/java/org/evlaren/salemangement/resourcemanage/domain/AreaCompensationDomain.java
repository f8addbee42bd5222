/*
 * Handles area-compensation vouchers for sold rooms. Before a save it checks each line against the
 * sale voucher's status, any open business changes, and other compensation records. On approval,
 * writeValidate writes either the new contract areas and prices or accumulated difference amounts
 * into the sale voucher or its attached-room record, then adjusts the payment plan. On unapproval,
 * unWriteValidate restores the values recorded on each line and reverses the plan change. Helper
 * methods evaluate a scheme formula, recalculate dependent sale-voucher prices from a room, and
 * build a paged query report. All steps read and write through the shared getBfpDao() access
 * object.
 */
package org.evlaren.salemangement.resourcemanage.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.domain.SubscribeVDomain;
import org.evlaren.crm.sale.domain.SubscribeVLineDomain;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.constant.dataAccuracyCon;
import org.evlaren.salemangement.resourcemanage.vo.AreaCompensationLineVO;
import org.evlaren.salemangement.resourcemanage.vo.AreaCompensationSchemeVO;
import org.evlaren.salemangement.resourcemanage.vo.AreaCompensationVO;

/**
 * 面积补差
 *
 */
public class AreaCompensationDomain extends PHdVoucherDomain implements IAreaCompensationDomain {
	/**
	 * 计算补差方案金额
	 * @param calFormula 计算公式
	 * @param areaLineVO 补差明细
	 */
	public BigDecimal calcAreaSchemeValue(String calFormula,AreaCompensationLineVO areaLineVO) throws BfpException{
		// Starts at zero, so a null line, an empty formula or a result that is not numeric all
		// return 0.
		BigDecimal value = BigDecimal.ZERO;
		if(areaLineVO == null){
			return value;
		}
		// The expression engine is a shared bean looked up by name. It gets the caller's login
		// number before it evaluates anything.
		ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
		engine.setLoginNo(this.getLoginNo());
		if(StringUtils.isNotEmpty(calFormula)){
			// The formula sees the line only under the variable name "areaCompensationLineVO", so
			// formula text must refer to it by that name.
			Map param = CollectionUtils.map().put("areaCompensationLineVO", areaLineVO).get();
            Object obj = null;
            obj = engine.calExpression(calFormula,param);
            // Only BigDecimal or Integer results are kept. Anything else, including null, leaves
            // the value at 0. Kept results are rounded half-up to 2 decimals, e.g. 123.455 becomes
            // 123.46.
            if(obj instanceof BigDecimal ||obj instanceof Integer)
            	value=new BigDecimal(obj.toString()).setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		return value;
	}

	/**
	 * 得到在其他字段变化时依存变化字段的重算结果，封装在销售定单中
	 * @return 销售定单
	 */
	public SubscribeVVO calcDiscountRelativeValue(SubscribeVVO subVO,
			RoomVO room) throws BfpException {
		// The SubscribeV domain performs the final discount recalculation on the voucher that this
		// method fills in.
		SubscribeVDomain subDomain = (SubscribeVDomain) getDomain("SubscribeV");
		// The areas are copied onto the voucher first, because every branch below divides by the
		// voucher's areas rather than the room's.
		subVO.setBuildArea(room.getBuildArea());	//建筑面积
		subVO.setInnerArea(room.getInnerArea());	//套内面积
		// There are three pricing branches. Type 3 (total price) keeps the room's amounts and
		// derives unit prices. Type 2 (inner) starts from inner unit prices. Any other type starts
		// from building unit prices. A zero area on the divisor side makes divide throw
		// ArithmeticException.
		if(room.getPriceType() == 3){	//定价类型为总价
			subVO.setQuotedAmount(room.getTotalAmount());//报价金额
			subVO.setRoomAmount(room.getAmount());	//房屋金额
			subVO.setSideAmount(room.getRoomSideAmount());
			// Unit price is amount divided by area, half-up to 2 decimals. For example, 1,000,000
			// / 88.50 = 11299.435… which becomes 11299.44.
			subVO.setBuildPrice(room.getAmount().divide(subVO.getBuildArea(), 2, BigDecimal.ROUND_HALF_UP));	//建筑单价
			subVO.setInnerPrice(room.getAmount().divide(subVO.getInnerArea(), 2, BigDecimal.ROUND_HALF_UP)); //套内单价
			subVO.setSideBuildPrice(room.getRoomSideAmount().divide(subVO.getBuildArea(), 2, BigDecimal.ROUND_HALF_UP));
			subVO.setSideInnerPrice(room.getRoomSideAmount().divide(subVO.getInnerArea(), 2, BigDecimal.ROUND_HALF_UP));
			
		}else if(room.getPriceType() == 2){//定价类型为套内
			subVO.setInnerPrice(room.getInnerPrice());
			subVO.setSideInnerPrice(room.getInnerSidePrice());
			// Room amount is inner unit price times inner area, e.g. 15000 × 80.25 = 1,203,750.00.
			// The side amount uses the same area with the side price.
			BigDecimal roomAmount = room.getInnerPrice().multiply(room.getInnerArea()).setScale(2, BigDecimal.ROUND_HALF_UP); // 总房屋金额=套内单价*套内面积
			BigDecimal sideAmount = room.getInnerSidePrice().multiply(room.getInnerArea()).setScale(2, BigDecimal.ROUND_HALF_UP);
			subVO.setRoomAmount(roomAmount); //房屋金额
			subVO.setSideAmount(sideAmount);
			subVO.setQuotedAmount(roomAmount.add(sideAmount)); //报价金额=套内总价+套内车位总价
			// The building prices are derived back from the computed amounts over the building
			// area, so both price kinds stay consistent with one amount.
			subVO.setBuildPrice(roomAmount.divide(subVO.getBuildArea(), 2, BigDecimal.ROUND_HALF_UP)); //建筑单价
			subVO.setSideBuildPrice(sideAmount.divide(subVO.getBuildArea(), 2, BigDecimal.ROUND_HALF_UP));
		}else{
			subVO.setBuildPrice(room.getBuildPrice());
			subVO.setSideBuildPrice(room.getBuildSidePrice());
			// This mirrors the inner branch with building price and building area, e.g. 12000 ×
			// 88.50 = 1,062,000.00.
			BigDecimal roomAmount = room.getBuildPrice().multiply(room.getBuildArea()).setScale(2, BigDecimal.ROUND_HALF_UP); // 总房屋金额=建筑单价*建筑面积
			BigDecimal sideAmount = room.getBuildSidePrice().multiply(room.getBuildArea()).setScale(2, BigDecimal.ROUND_HALF_UP);
			subVO.setRoomAmount(roomAmount); //房屋金额
			subVO.setSideAmount(sideAmount);
			subVO.setQuotedAmount(roomAmount.add(sideAmount)); //报价金额=建筑总价+建筑车位总价
			// Inner prices are derived from the building-based amounts over the inner area.
			subVO.setInnerPrice(roomAmount.divide(subVO.getInnerArea(), 2, BigDecimal.ROUND_HALF_UP)); 
			subVO.setSideInnerPrice(sideAmount.divide(subVO.getInnerArea(), 2, BigDecimal.ROUND_HALF_UP));
		}
		// Amount and unit-price precisions come from the voucher company's parameter setting,
		// translated to digit counts by dataAccuracyCon.
		ProjectSaleParameterVO setting = SaleManagementUtils.getParameterSetting(subVO.getCompany().getOid(), null);
		int amountPrecis = dataAccuracyCon.getValueByKey(setting.getAmountPrecision());
		int unitPrecis = dataAccuracyCon.getValueByKey(setting.getUnitPricePrecision());
	    // The rounding type is read from the "_DefaultCompanyOId" setting, not from the voucher's
	    // company. Every voucher therefore rounds with that one mode, at its own company's
	    // precisions.
	    ProjectSaleParameterVO ps=SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
	    short  amountroundingType=ps.getAmountroundingType();//金额舍入类型$枚举
	    // The building and inner unit prices are rounded to unitPrecis digits. With unitPrecis 0,
	    // the price 11299.44 becomes 11299 under type 2 and 11300 under type 3. Side unit prices
	    // keep the 2 decimals set above.
	    if(amountroundingType==2){//1.四舍五入2.去尾法3.入位法
	    	 subVO.setBuildPrice(subVO.getBuildPrice().setScale(unitPrecis,BigDecimal.ROUND_DOWN));
	    	 subVO.setInnerPrice(subVO.getInnerPrice().setScale(unitPrecis,BigDecimal.ROUND_DOWN));
	
	    }else if(amountroundingType==3){
	    	 subVO.setBuildPrice(subVO.getBuildPrice().setScale(unitPrecis,BigDecimal.ROUND_UP));
	    	 subVO.setInnerPrice(subVO.getInnerPrice().setScale(unitPrecis,BigDecimal.ROUND_UP));
	
	    }else{
	    	 subVO.setBuildPrice(subVO.getBuildPrice().setScale(unitPrecis,BigDecimal.ROUND_HALF_UP));
        	 subVO.setInnerPrice(subVO.getInnerPrice().setScale(unitPrecis,BigDecimal.ROUND_HALF_UP));
	    }
		// Room, side and quoted amounts use the same rounding mode at the amount precision.
		if(amountroundingType==2){
		//金额以单据精度舍入
			subVO.setRoomAmount(subVO.getRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_DOWN));
			subVO.setSideAmount(subVO.getSideAmount().setScale(amountPrecis, BigDecimal.ROUND_DOWN));
			subVO.setQuotedAmount(subVO.getQuotedAmount().setScale(amountPrecis, BigDecimal.ROUND_DOWN));
		}else if(amountroundingType==3){
		//金额以单据精度舍入
			subVO.setRoomAmount(subVO.getRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_UP));
			subVO.setSideAmount(subVO.getSideAmount().setScale(amountPrecis, BigDecimal.ROUND_UP));
			subVO.setQuotedAmount(subVO.getQuotedAmount().setScale(amountPrecis, BigDecimal.ROUND_UP));
		}else{
			subVO.setRoomAmount(subVO.getRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));
			subVO.setSideAmount(subVO.getSideAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));
			subVO.setQuotedAmount(subVO.getQuotedAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));
		}
		// roomSideAmount is set to the rounded sideAmount, so both fields agree before the
		// discount recalculation reads them.
		subVO.setRoomSideAmount(subVO.getSideAmount());
		// The result is whatever getCalDiscountSaleVoucherVO returns. Callers such as
		// writeValidate replace their reference with it.
		return subDomain.getCalDiscountSaleVoucherVO(subVO);
	}

	/**
	 * 保存 校验
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// A voucher with no lines passes without any checks.
		AreaCompensationVO vo = (AreaCompensationVO)voucherVO;
		if(vo==null || vo.getAreaCompensationLine()==null || vo.getAreaCompensationLine().size()<=0) return ;
		
		// The adjust type's string form is matched against TAdjustType.foid. The name found is
		// used only in an error message, and stays empty when no row matches.
		String adjustTypeSql = "select vo.fName as adjustTypeName from TAdjustType vo where vo.foid = '" + escapeLiteral(String.valueOf(vo.getAreaAdjustType())) + "'";
		String adjustTypeName = "";
		List adjustTypeList = this.getBfpDao().findBySQL(adjustTypeSql, true);
		if(adjustTypeList!=null && adjustTypeList.size()>0){
			Map map = (Map)adjustTypeList.get(0);
			adjustTypeName = map.get("adjustTypeName")!=null?map.get("adjustTypeName").toString():"";
		}
		AreaCompensationSchemeVO schemeVO = vo.getAreaCompensationScheme()!=null?vo.getAreaCompensationScheme():null;
		//循环   补差明细
		for(Iterator it = vo.getAreaCompensationLine().iterator(); it.hasNext();) {
			AreaCompensationLineVO lineVO = (AreaCompensationLineVO)it.next();
			// Null lines and lines whose oprStatus is 3 are not checked.
			if(lineVO!=null && lineVO.getOprStatus()!=3){
				SubscribeVVO subVO = lineVO.getSaleVoucher()!=null?lineVO.getSaleVoucher():null;
				RoomVO roomVO = lineVO.getRoom()!=null?lineVO.getRoom():null;
				String roomStr = roomVO!=null?(new StringBuilder("【").append(roomVO.getName()).append("】").toString()):"";
                String subVoucherStr = subVO!=null?(new StringBuilder("【").append(subVO.getVoucherID()).append("】").toString()):"";
				//校验销售单状态为有效
				if(subVO!=null && subVO.getStatus()!=3){
					throw new BfpException(new StringBuilder(roomStr).append("房屋的").append(subVoucherStr).append("销售单的状态不等于有效，不可进行面积补差，请核实!").toString());
				}
				//校验不存在提交或有效的退房，换房或价格变更的业务变更单
				String subOid = subVO!=null?subVO.getOid():"";
				// Counts business changes of this sale voucher that are submitted or valid (status
				// 2 or 3) and of return, exchange or price-change type (1, 2, 3). Any count above
				// zero rejects the save.
				String saleTranSql = new StringBuilder("select count(vo.foid) as cnt from TSaleTransaction vo where vo.fSaleVoucherOid = '").append(escapeLiteral(subOid)).append("' ")
						.append("and (vo.fStatus=").append(2).append(" or vo.fStatus=").append(3).append(") ")
						.append("and (vo.ftransactionType=").append(1).append(" or vo.ftransactionType=").append(2).append(" or vo.ftransactionType=").append(3).append(")").toString(); 
				List saleTranList = this.getBfpDao().findBySQL(saleTranSql, true);
				if(saleTranList!=null && saleTranList.size()>0){
					Map map = (Map)saleTranList.get(0);
					// The count arrives as a map value and is parsed through its string form.
					int cnt = Integer.parseInt(map.get("cnt").toString());
					if(cnt>0) throw new BfpException(new StringBuilder(roomStr).append("房屋的").append(subVoucherStr).append("销售单的存在提交或有效的退房，换房或价格变更的业务变更单，不可进行面积补差，请核实！").toString());
				}
				//16. 校验销售单未存在提交或有效的面积调整类型为面积补差的面积补差记录
				String roomOid = roomVO!=null?roomVO.getOid():"";
				// Looks for other compensation lines on the same room and adjust type, where both
				// the compensation voucher and the sale voucher are submitted or valid. The line's
				// own oid is excluded, so re-saving an existing line does not match itself.
				String areaCompLineSql = new StringBuilder("select count(vo.foid) as cnt from TAreaCompensation vo left join TAreaCompensationLine line on vo.foid = line.fparent ")
						//只有销售单和面积补差都是有效或者提交状态的才进行判断
						.append(" left join tSubscribeV sub on sub.foid = line.fSaleVoucher")
						.append(" where (vo.fStatus=").append(2).append(" or vo.fStatus=").append(3).append(") and (sub.fStatus=").append(2).append(" or sub.fStatus=").append(3).append(") ")
						.append(" and vo.fAreaAdjustType='").append(escapeLiteral(vo.getAreaAdjustType().getOid())).append("'")
						.append(" and line.fRoom = '").append(escapeLiteral(roomOid)).append("'")
						.append(" and line.foid<>'").append(escapeLiteral(lineVO.getOid())).append("'").toString();
				List areaCompList = this.getBfpDao().findBySQL(areaCompLineSql, true);
				if(areaCompList!=null && areaCompList.size()>0){
					Map map = (Map)areaCompList.get(0);
					int cnt = Integer.parseInt(map.get("cnt").toString());
					if(cnt>0) throw new BfpException(new StringBuilder(subVoucherStr).append("销售单").append(roomStr).append("房屋存在提交或有效的").append(adjustTypeName).append("面积调整类型的面积补差记录，请核实！").toString());
				}
				//	变更销售单，且补差方案处理方式为 直接修正合同面积和价格 时，销售单已存在不为0的另计补差金额，不允许【直接修正合同面积和价格的补差方案的面积补差】
				if(subVO!=null && subVO.getAreaDiffAmount().compareTo(BigDecimal.ZERO)!=0 && schemeVO!=null && schemeVO.getHandleMethod()==2){
					String schemeStr = schemeVO!=null?(new StringBuilder("【").append(schemeVO.getVoucherID()).append("】").toString()):"";
					throw new BfpException(new StringBuilder(subVoucherStr).append("合同").append(roomStr).append("房屋存在 另计补差金额和补差面积  的").append(schemeStr).append("补差方案的补差记录，不允许进行  直接修正合同面积和价格  的补差方案的面积补差， 请核实").toString());
				}
			}
		}
	}

	
	/**
	 * 审批 校验
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// The base validation runs before any of the writes below.
		super.writeValidate(valueObject);
		AreaCompensationVO vo = (AreaCompensationVO)valueObject;
		SubscribeVDomain subDomain = (SubscribeVDomain) getDomain("SubscribeV");
		SubscribeVLineDomain planDomain=(SubscribeVLineDomain)this.getDomain("SubscribeVLine");
		// Domains are fetched first; a voucher without lines returns before any update.
		if(vo==null || vo.getAreaCompensationLine()==null || vo.getAreaCompensationLine().size()<=0) return ;
		AreaCompensationSchemeVO schemeVO = vo.getAreaCompensationScheme();
		//循环   补差明细
		for(Iterator it = vo.getAreaCompensationLine().iterator(); it.hasNext();) {
			AreaCompensationLineVO lineVO = (AreaCompensationLineVO)it.next();
			if(lineVO!=null){
				SubscribeVVO subVO = lineVO.getSaleVoucher();  //销售单
				RoomVO roomVO = lineVO.getRoom();
				SaleOpporunityVO saleOppVO=subVO!=null?subVO.getSaleOpporunity():null;
				// A line missing its sale voucher, room, sale opportunity or scheme is skipped
				// entirely. It gets no status update, no price change and no plan change.
				if(subVO==null || roomVO==null || saleOppVO==null || schemeVO==null) continue;
				//4.1. 对应的面积变更单明细的面积补差状态为已补差
				getBfpDao().updatePropertiesByPrimaryKey("AdjustRoomAreaLineVO",
						new String[] {"areaCompensationStatus", "areaCompensationLineOid"},
						new String[] {"已补差", lineVO.getOid()},
					   lineVO.getAreaAdjustLineOid());
				if(schemeVO!=null && schemeVO.getHandleMethod()==2){  //处理方式为直接修正合同面积和价格
					if(!lineVO.isAttach()){  //非附属房屋
						//	变更销售单 中的合同面积，价格等数据
						subVO = this.calcDiscountRelativeValue(subVO, roomVO);
						getBfpDao().updatePropertiesByPrimaryKey("SubscribeVVO",
								new String[] {"quotedAmount", "buildPrice", "innerPrice", "roomAmount", "roomSideAmount", "saleRoomAmount",
										"saleBuildPrice", "saleInnerPrice","sideAmount","sideBuildPrice","sideInnerPrice","discount","discountAmount",
										"buildArea", "innerArea"},
								new Object[] {lineVO.getRoomAmount2(), lineVO.getBuildPrice2(), lineVO.getInnerPrice2(), subVO.getRoomAmount(),subVO.getRoomSideAmount(),
										lineVO.getContractRoomAmount2(), lineVO.getContractBuildPrice2(), lineVO.getContractInnerPrice2(),lineVO.getSideAmount2(),lineVO.getSideBuildPrice2(),lineVO.getSideInnerPrice2(),
										lineVO.getDiscountRate2(),lineVO.getDiscountAmount2(),
										lineVO.getContractBuildArea2(), lineVO.getContractInnerArea2()
										},
								subVO.getOid());
						
						//	非另计补差金额时，若合同总额发生变化，则自动生成一条手工折扣，优惠方式为补差优惠，折扣公式为【合同总额 - 补差后的总额】
						if(schemeVO.getCalculateMethod()!=2) {
							//补差金额之后总额
							BigDecimal saleRoomAmount = NumberUtils.add(lineVO.getContractRoomAmount2(),lineVO.getSideAmount2());
							// Compares against the sale room amount on the in-memory voucher
							// returned by the recalculation. Equal totals add nothing.
							if(subVO.getSaleRoomAmount().compareTo(saleRoomAmount)!=0) {
								//手工折扣list
								Collection addDiscountLine = subVO.getAddDiscountLine();
								//折扣
								AddDiscountLineVO discountLine = new AddDiscountLineVO();
								//oid
								discountLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
								//parent
								discountLine.setParent(subVO);
								//补差单明细oid
								discountLine.setSrcVoucherLineOid(lineVO.getOid());
								//序号：当前最大序号
								String sql = new StringBuilder("select max(vo.fid) as indexx from TAddDiscountLine vo where vo.fParent = '").append(escapeLiteral(subVO.getOid())).append("'").toString();
								List list = this.getBfpDao().findBySQL(sql, true);
								int index = 0;
								if(list!=null && list.size()>0){
									Map map = (Map)list.get(0);
									index = map.get("indexx")!=null?Integer.parseInt(map.get("indexx").toString()):0;
								}
								discountLine.setIndex(index);
								//折扣方式：空
								discountLine.setDiscountName(null);
								//折扣公式  = 合同总额 - 补差方案处理后的总额
								BigDecimal calculFormula = NumberUtils.sub(subVO.getSaleRoomAmount(), NumberUtils.add(lineVO.getContractRoomAmount2(),lineVO.getSideAmount2())) ;
								discountLine.setCalculFormula(calculFormula.toString());
								//折扣说明：面积补差单号【XXXXXX】自动生成的手工折扣
								String discountRemark = new StringBuilder("面积补差单号【").append(vo.getVoucherID()).append("】自动生成的手工折扣").toString();
								discountLine.setDiscountRemark(discountRemark);
								//默认字段信息
								discountLine.setOprStatus((short) 1);
								discountLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
								discountLine.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
								//折扣方法：补差优惠
								discountLine.setDiscountMethod((short) 6);
								//折扣生效（生效）
								discountLine.setStatus((short) 3);
								// The line is inserted directly and also appended to the in-memory
								// collection. Its srcVoucherLineOid is what unWriteValidate
								// deletes by.
								this.getBfpDao().insert(discountLine);
								
								addDiscountLine.add(discountLine);
								subVO.setAddDiscountLine(addDiscountLine);
							}
						}
					}else{   //附属房屋
						// An attached room is updated through its attaching record, found by room
						// and parent voucher. The first match is used; with none found nothing is
						// written for this line.
						String attachHql = "from SubscribeAttachingRoomVO where room.oid = '"+escapeLiteral(lineVO.getRoom().getOid())+"' and parent.oid='"+escapeLiteral(lineVO.getSaleVoucher().getOid())+"'";
						List attachList = this.getBfpDao().findByHQL(attachHql);
						SubscribeAttachingRoomVO attachVO = attachList!=null && attachList.size()>0?(SubscribeAttachingRoomVO)attachList.get(0):null;
						if(attachVO!=null){
							this.getBfpDao().updatePropertiesByPrimaryKey("SubscribeAttachingRoomVO",
									new String[]{"standardTotal", "buildingUnitPrice","innerUnitPrice",
											"subscribeMoney", "saleBuildPrice","saleInnerPrice",
											"discount", "discountAmount",   
											"buildingArea", "innerArea"},  
									new Object[] {lineVO.getRoomAmount2(), lineVO.getBuildPrice2(), lineVO.getInnerPrice2(), 
											lineVO.getContractRoomAmount2(), lineVO.getContractBuildPrice2(), lineVO.getContractInnerPrice2(),
											lineVO.getDiscountRate2(), lineVO.getDiscountAmount2(),  
											lineVO.getContractBuildArea2(), lineVO.getContractInnerArea2()
											}, 
									attachVO.getOid()); 
							//附属房屋房款
							BigDecimal attachedAmount = NumberUtils.add(subVO.getAttachedAmount(),lineVO.getActRoomDiffAmount());
							this.getBfpDao().updatePropertiesByPrimaryKey("SubscribeVVO",
									new String[]{"attachedAmount"},
									new Object[] {attachedAmount},subVO.getOid());            
						}
					}
				}else if(schemeVO!=null && schemeVO.getHandleMethod()==1){  //处理方式为另计补差
					if(!lineVO.isAttach()){  //非附属房屋
						// Area differences are new minus old contract area at 2 decimals, e.g.
						// 90.30 − 88.50 = 1.80.
						BigDecimal buildAreaDiff =NumberUtils.sub(lineVO.getContractBuildArea2(), lineVO.getContractBuildArea()).setScale(2,BigDecimal.ROUND_HALF_UP); //建筑面积差异 
						BigDecimal innerAreaDiff = NumberUtils.sub(lineVO.getContractInnerArea2(), lineVO.getContractInnerArea()).setScale(2, BigDecimal.ROUND_HALF_UP); //套内面积差异
						//补差金额累加到原有的补差金额上
						BigDecimal areaDiffAmount = NumberUtils.add(lineVO.getAreaDiffAmount(),lineVO.getActRoomDiffAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
						BigDecimal sideAgreementAreaDiffAmount = NumberUtils.add(subVO.getSideAgreementAreaDiffAmount(),lineVO.getActSideDiffAmount()).setScale(2,BigDecimal.ROUND_HALF_UP);
						
						System.out.println(subVO.getRoom().getName()+"生效"+areaDiffAmount+"  "+sideAgreementAreaDiffAmount);
						getBfpDao().updatePropertiesByPrimaryKey("SubscribeVVO",
								new String[] {"buildAreaDiff", "innerAreaDiff","areaDiffAmount","sideAgreementAreaDiffAmount"},
								new Object[] {buildAreaDiff, innerAreaDiff,areaDiffAmount,sideAgreementAreaDiffAmount},subVO.getOid());
					}else{  //附属房屋
						String attachHql = "from SubscribeAttachingRoomVO where room.oid = '"+escapeLiteral(lineVO.getRoom().getOid())+"' and parent.oid='"+escapeLiteral(lineVO.getSaleVoucher().getOid())+"'";
						List attachList = this.getBfpDao().findByHQL(attachHql);
						SubscribeAttachingRoomVO attachVO = attachList!=null && attachList.size()>0?(SubscribeAttachingRoomVO)attachList.get(0):null;
						if(attachVO!=null){
							// Attached rooms record area differences and the room amount only; no
							// side amount is tracked for them.
							BigDecimal buildAreaDiff =NumberUtils.sub(lineVO.getContractBuildArea2(), lineVO.getContractBuildArea()).setScale(2,BigDecimal.ROUND_HALF_UP); //建筑面积差异 
							BigDecimal innerAreaDiff = NumberUtils.sub(lineVO.getContractInnerArea2(), lineVO.getContractInnerArea()).setScale(2, BigDecimal.ROUND_HALF_UP); //套内面积差异
							BigDecimal areaDiffAmount = NumberUtils.add(lineVO.getAreaDiffAmount(),lineVO.getActRoomDiffAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
							
							this.getBfpDao().updatePropertiesByPrimaryKey("SubscribeAttachingRoomVO",
									new String[] {"buildAreaDiff", "innerAreaDiff","areaDiffAmount"},
									new Object[] {buildAreaDiff, innerAreaDiff,areaDiffAmount},attachVO.getOid());
						}
					}
				}
				//	08.	补差方案 - 补差计划处理 
				//	根据补差方案设置的补差计划处理类型变更收款计划
				//1、若变更收款计划为新增收款计划，则生成一条销售收款计划
				if(schemeVO.getPayPlanAdjust()==1) {
					SubscribeVLineVO subLine=new SubscribeVLineVO();//销售收款计划
					subLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					subLine.setStatus((short) 3);//有效状态
					subLine.setOprStatus((short) 1);// entity_begin_operation_status_zh=录入 
					subLine.setSrcVoucherLineOid(lineVO.getOid());//补差单明细oid
					//写入公司、项目、商机、房屋
					subLine.setCompany(subVO.getCompany());
					subLine.setProject((ProjectVO) subVO.getProject());
					subLine.setSaleOpporunity(subVO.getSaleOpporunity());
					subLine.setRoom(subVO.getRoom());
					//费款类型:取出费款类型中收费属性为面积补差款
					String hql = "from MoneyNameVO vo where vo.status = 3 and vo.inExpenseProperty=5";
					List moneyList = this.getBfpDao().findByHQL(hql);
					if(moneyList!=null && moneyList.size()>0){
						MoneyNameVO moneyVO = (MoneyNameVO)moneyList.get(0);
						subLine.setMoneyName(moneyVO);
					}
					//收款金额：房款面积补差 + 车位面积补差
					subLine.setPlanDate(new java.sql.Date(System.currentTimeMillis()));
					// Amount is the actual room difference plus the actual side difference, e.g.
					// 2400 + 300 = 2700.00. A negative difference gives a negative plan amount.
					BigDecimal amount = NumberUtils.add(lineVO.getActRoomDiffAmount(),lineVO.getActSideDiffAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
					subLine.setAmount(amount);
					//摘要：
					//房屋补差的收款计划，摘要为：房屋XXXX的面积补差自动生成
					//附属房屋补差的收款计划，摘要为：附属房屋XXXX的面积补差自动生成
					if(lineVO.isAttach()){
						subLine.setRemark(new StringBuilder("附属房屋").append(lineVO.getRoom()!=null?lineVO.getRoom().getName():"").append("的面积补差自动生成").toString());
					}else{
						subLine.setRemark(new StringBuilder("房屋").append(lineVO.getRoom()!=null?lineVO.getRoom().getName():"").append("的面积补差自动生成").toString());
					}
					//生成时，赋予销售收款计划默认字段的值
					planDomain.saveSalePayPlan(subLine);
				}//2、若变更收款计划为未交房款，则在首期款或尾款中添加本次金额
				else if(schemeVO.getPayPlanAdjust()==2) {
				   //判断房屋和商机下是否存在收费属性为1或4的收款计划
					BigDecimal diffAmount = lineVO.getActRoomDiffAmount().add(lineVO.getActSideDiffAmount()).setScale(2,BigDecimal.ROUND_HALF_UP);
					// This query only tests whether such plans exist. The update below picks the
					// one to change.
					List lists=getBfpDao().findBySQL("select p.foid oid FROM TSalePayPlan p LEFT JOIN TMONEYNAME m on m.foid=p.fmoneyName WHERE p.froom='"+escapeLiteral(roomVO.getOid())+"' and fsaleOpporunity='"+escapeLiteral(saleOppVO.getOid())+"' and m.finExpenseProperty in ("+1+","+4+") ", true);
					if(lists.size()>0){	//修改计划日期最早的一条收款计划
						// Adds the difference to the plan with the earliest plan date (top 1
						// ordered by fplanDate ascending), with values bound as parameters. "top
						// 1" is SQL Server syntax.
						getBfpDao().executeBySQL("UPDATE TSalePayPlan set FAmount=FAmount+(?) where foid in (select top 1 p.foid FROM TSalePayPlan p LEFT JOIN TMONEYNAME m on m.foid=p.fmoneyName WHERE p.froom=? and fsaleOpporunity=? and m.finExpenseProperty in (1,4) ORDER BY fplanDate ASC)", new Object[]{diffAmount, roomVO.getOid(), saleOppVO.getOid()}) ;					
					}else{
						//不存在时，生成一条销售收款计划
						SubscribeVLineVO subLine=new SubscribeVLineVO();//销售收款计划
						subLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						subLine.setStatus((short) 3);//有效状态
						subLine.setOprStatus((short) 1);// entity_begin_operation_status_zh=录入 
						subLine.setSrcVoucherLineOid(lineVO.getOid());//补差单明细oid
						//写入公司、项目、商机、房屋
						subLine.setCompany(subVO.getCompany());
						subLine.setProject((ProjectVO) subVO.getProject());
						subLine.setSaleOpporunity(subVO.getSaleOpporunity());
						subLine.setRoom(subVO.getRoom());
						
						// Ascending order prefers property 1 over property 4 when both kinds of
						// money name exist.
						String hql = "from MoneyNameVO vo where vo.status = 3 and vo.inExpenseProperty in (1,4) order by vo.inExpenseProperty asc";
						List moneyList = this.getBfpDao().findByHQL(hql);
						if(moneyList!=null && moneyList.size()>0){
							MoneyNameVO moneyVO = (MoneyNameVO)moneyList.get(0);
							subLine.setMoneyName(moneyVO);
						}
						//收款金额：房款面积补差 + 车位面积补差
						subLine.setPlanDate(new java.sql.Date(System.currentTimeMillis()));
						BigDecimal amount = NumberUtils.add(lineVO.getActRoomDiffAmount(),lineVO.getActSideDiffAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
						subLine.setAmount(amount);
						//摘要：房屋XXXX的面积补差自动生成
						
						subLine.setRemark(new StringBuilder("房屋").append(lineVO.getRoom()!=null?lineVO.getRoom().getName():"").append("的面积补差自动生成").toString());
						
						//生成时，赋予销售收款计划默认字段的值
						planDomain.saveSalePayPlan(subLine);
					}
				}
			}
		}
	}
	
	/**
	 * 反审批 校验
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// Reads the stored original voucher, so the reversal uses persisted line values rather
		// than any edits carried by the incoming object.
		AreaCompensationVO vo = (AreaCompensationVO)getBfpDao().findOriginalValueObject(valueObject);
		if(vo!=null && vo.getAreaCompensationLine()!=null && vo.getAreaCompensationLine().size()>0) {
		AreaCompensationSchemeVO schemeVO = vo.getAreaCompensationScheme();
		//循环   补差明细
		for(Iterator it = vo.getAreaCompensationLine().iterator(); it.hasNext();) {
			AreaCompensationLineVO lineVO = (AreaCompensationLineVO)it.next();
			if(lineVO==null)continue;
				SubscribeVVO subVO = lineVO.getSaleVoucher();  //销售单
				RoomVO roomVO = lineVO.getRoom();
				SaleOpporunityVO saleOppVO=subVO!=null?subVO.getSaleOpporunity():null;
				// Uses the same skip rule as approval, so only lines that approval processed are
				// reversed.
				if(subVO==null || roomVO==null || saleOppVO==null || schemeVO==null) continue;
				//4.1. 对应的面积变更单明细的面积补差状态恢复为未补差
				getBfpDao().updatePropertiesByPrimaryKey("AdjustRoomAreaLineVO",
						new String[] {"areaCompensationStatus", "areaCompensationLineOid"},
						new Object[] {"未补差", null},
						lineVO.getAreaAdjustLineOid());
				// Direct correction is undone by writing back the pre-compensation values recorded
				// on the line.
				if(schemeVO!=null && schemeVO.getHandleMethod()==2){  //处理方式为直接修正合同面积和价格（恢复补差明细中记录的原数据）
					if(!lineVO.isAttach()){  //非附属房屋
						//	恢复销售单 中的价格等数据	
						this.getBfpDao().updatePropertiesByPrimaryKey("SubscribeVVO",
								new String[] {"quotedAmount", "buildPrice", "innerPrice", "saleRoomAmount",
										"saleBuildPrice", "saleInnerPrice","sideAmount","sideBuildPrice","sideInnerPrice","discount","discountAmount",
										"roomAmount", "roomSideAmount", "buildArea", "innerArea"},
								new Object[] {lineVO.getRoomAmount(), lineVO.getBuildPrice(), lineVO.getInnerPrice(), 
										lineVO.getContractRoomAmount(), lineVO.getContractBuildPrice(), lineVO.getContractInnerPrice(),
										lineVO.getSideAmount(),lineVO.getSideBuildPrice(),lineVO.getSideInnerPrice(),
										lineVO.getDiscountRate(),lineVO.getDiscountAmount(),
										NumberUtils.sub(lineVO.getRoomAmount(),lineVO.getSideAmount()), lineVO.getSideAmount(),
										lineVO.getContractBuildArea(), lineVO.getContractInnerArea()
									},
								subVO.getOid());
						
						//	删除审批时自动生成的手工折扣
						if(schemeVO.getCalculateMethod()!=2) {
							String sql = "delete from TAddDiscountLine  where fsrcVoucherLineOid = ?";
							getBfpDao().executeBySQL(sql, new String[]{lineVO.getOid()});
						}
					}else{   //附属房屋
						String attachHql = "from SubscribeAttachingRoomVO where room.oid = '"+escapeLiteral(lineVO.getRoom().getOid())+"' and parent.oid='"+escapeLiteral(lineVO.getSaleVoucher().getOid())+"'";
						List attachList = this.getBfpDao().findByHQL(attachHql);
						SubscribeAttachingRoomVO attachVO = attachList!=null && attachList.size()>0?(SubscribeAttachingRoomVO)attachList.get(0):null;
						if(attachVO!=null){
							// For attached rooms only prices, amounts and discounts are restored;
							// areas are left as approval wrote them.
							this.getBfpDao().updatePropertiesByPrimaryKey("SubscribeAttachingRoomVO",
									new String[]{"standardTotal", "buildingUnitPrice","innerUnitPrice",
											"subscribeMoney", "saleBuildPrice","saleInnerPrice",
											"discount", "discountAmount"},  
									new Object[] {lineVO.getRoomAmount(), lineVO.getBuildPrice(), lineVO.getInnerPrice(), 
											lineVO.getContractRoomAmount(), lineVO.getContractBuildPrice(), lineVO.getContractInnerPrice(),
											lineVO.getDiscountRate(),lineVO.getDiscountAmount()
											}, 
									attachVO.getOid()); 
							//附属房屋房款
							BigDecimal attachedAmount = NumberUtils.sub(subVO.getAttachedAmount(),lineVO.getActRoomDiffAmount());
							this.getBfpDao().updatePropertiesByPrimaryKey("SubscribeVVO",
									new String[]{"attachedAmount"},
									new Object[] {attachedAmount},subVO.getOid());            
						}
					}
				}else if(schemeVO!=null && schemeVO.getHandleMethod()==1){  //处理方式为另计补差(恢复补差明细中记录的原数据：补差面积、补差面积款)
					if(!lineVO.isAttach()){  //非附属房屋	
						// Overwrites with the difference values the line recorded before approval,
						// rather than subtracting this line's addition.
						getBfpDao().updatePropertiesByPrimaryKey("SubscribeVVO",
								new String[] {"buildAreaDiff", "innerAreaDiff","areaDiffAmount","sideAgreementAreaDiffAmount"},
								new Object[] {lineVO.getBuildAreaDiff(), lineVO.getInnerAreaDiff(),lineVO.getAreaDiffAmount(),lineVO.getSideAgreementAreaDiffAmount()},subVO.getOid());
					}else{  //附属房屋
						String attachHql = "from SubscribeAttachingRoomVO where room.oid = '"+escapeLiteral(lineVO.getRoom().getOid())+"' and parent.oid='"+escapeLiteral(lineVO.getSaleVoucher().getOid())+"'";
						List attachList = this.getBfpDao().findByHQL(attachHql);
						SubscribeAttachingRoomVO attachVO = attachList!=null && attachList.size()>0?(SubscribeAttachingRoomVO)attachList.get(0):null;
						if(attachVO!=null){
							this.getBfpDao().updatePropertiesByPrimaryKey("SubscribeAttachingRoomVO",
									new String[] {"buildAreaDiff", "innerAreaDiff","areaDiffAmount"},
									new Object[] {lineVO.getBuildAreaDiff(), lineVO.getInnerAreaDiff(),lineVO.getAreaDiffAmount()},attachVO.getOid());  
						}
					}
				}
				//	08.	补差方案 - 补差计划处理 （撤销审批时对收款计划的变更）
				//1、若变更收款计划为新增收款计划，则删除生成的销售收款计划
				if(schemeVO.getPayPlanAdjust()==1) {
					//清除生成的明细 删除 fsrcVoucherLineOid 补差单明细oid
					getBfpDao().executeBySQL("delete from TSalePayPlan where fsrcVoucherLineOid=?",new String[]{lineVO.getOid()});
				}//2、若变更收款计划为未交房款，则从首期款或尾款中扣减本次金额
				else if(schemeVO.getPayPlanAdjust()==2) {
					// Reverses plan adjust 2 by subtracting the same sum from the earliest-dated
					// plan of property 1 or 4.
					BigDecimal diffAmount = lineVO.getActRoomDiffAmount().add(lineVO.getActSideDiffAmount());
					getBfpDao().executeBySQL("UPDATE TSalePayPlan set FAmount=FAmount-(?) where foid in (select top 1 p.foid FROM TSalePayPlan p LEFT JOIN TMONEYNAME m on m.foid=p.fmoneyName WHERE p.froom=? and fsaleOpporunity=? and m.finExpenseProperty in (1,4) ORDER BY fplanDate ASC)",
							new Object[]{diffAmount, roomVO.getOid(), saleOppVO.getOid()});
				}
			
		}
		}
		// The base unapproval runs only after all reversals have been written.
		super.unWriteValidate(valueObject);
	}

	/**
	 * 字符串常量中的单引号转义
	 */
	private static String escapeLiteral(String value) {
		// Doubles single quotes so a value placed inside a quoted SQL or HQL literal stays within
		// it, e.g. a'b becomes a''b. Null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 面积补差查询 (AreaCompensationQueryMain): the lines of the valid area adjustments of the adjust type (oid, as
	 * the report's titles look its scheme up) in the project (oid, as the page's combo posts it) and company, 已补差 or 未补差 as the adjustment
	 * line records it (all when empty). A compensated line shows its compensation line as the compensation voucher
	 * shows it (AreaCompensationMain.generateAreacompLineJson): with the scheme's handle method 1 the prices and amounts
	 * as they were, else before and after ("a<br>b"), by building or inner area as the line's price type says; an
	 * uncompensated line its room's sale voucher and the adjustment's areas before and after.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map findAreaCompensationQuery(String company, String project, String adjustType, String areaCompStatus, int pageSize,
			int currentPage) throws BfpException {
		// Bind values are added in the same order as their "?" placeholders appear in the SQL.
		List<Object> params = new java.util.ArrayList<Object>();
		StringBuilder sql = new StringBuilder("select al.FOID as \"oid\", s.FOID as \"subId\", r.FCODE as \"room\", c.FNAME as \"customer\",")
				.append(" s.FVOUCHERID as \"saleVoucher\", al.FAREACOMPENSATIONSTATUS as \"areaStatus\", cv.FVOUCHERDATE as \"voucherDate\",")
				.append(" cl.FOID as compLine, COALESCE(cl.FPRICETYPE, r.FPRICETYPE) as priceType, cl.FATTACH as attach, al.FOLDBUILDAREA as oldBuild,")
				.append(" al.FNEWBUILDAREA as newBuild, al.FOLDINNERAREA as oldInner, al.FNEWINNERAREA as newInner")
				.append(" from TADJUSTROOMAREALINE al join TADJUSTROOMAREA a on a.FOID = al.FPARENT left join TPROJECT p on p.FOID = a.FPROJECT")
				.append(" left join TAREACOMPENSATIONLINE cl on cl.FOID = al.FAREACOMPENSATIONLINEOID left join TAREACOMPENSATION cv on cv.FOID = cl.FPARENT")
				.append(" left join TROOM r on r.FOID = al.FROOM")
				.append(" left join TSUBSCRIBEV s on s.FOID = COALESCE(cl.FSALEVOUCHER, (select max(v.FOID) from TSUBSCRIBEV v where v.FROOM = al.FROOM and v.FSTATUS = 3))")
				.append(" left join TSALEOPPORUNITY o on o.FOID = s.FSALEOPPORUNITY left join TCUSTOMER c on c.FOID = o.FCUSTOMER")
				.append(" where a.FSTATUS = 3 and a.FADJUSTTYPE = ?");
		// The adjust type is always bound. Company, project and status each go through
		// SaleReportQuery.and, which takes the clause and its value together.
		params.add(adjustType);
		org.evlaren.crm.sale.util.SaleReportQuery.and(sql, params, "a.FCOMPANYOID = ?", company);
		org.evlaren.crm.sale.util.SaleReportQuery.and(sql, params, "p.FOID = ?", project);
		org.evlaren.crm.sale.util.SaleReportQuery.and(sql, params, "al.FAREACOMPENSATIONSTATUS = ?", areaCompStatus);
		sql.append(" order by r.FCODE");
		// SaleReportQuery.page runs the paged query, and its map holds the rows under "rows".
		Map<String, Object> result = org.evlaren.crm.sale.util.SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
		List<Map<String, Object>> found = (List<Map<String, Object>>) result.get("rows");
		// The handle method comes from the first valid scheme of the adjust type, and defaults to
		// 1 when there is none.
		List<Map> schemes = (List) getBfpDao().findBySQLMap("select FHANDLEMETHOD as \"handleMethod\" from TAREACOMPENSATIONSCHEME where FAREAADJUSTTYPE = ? and FSTATUS = 3",
				new Object[] { adjustType });
		short handleMethod = schemes == null || schemes.isEmpty() ? 1 : ((Number) schemes.get(0).get("handleMethod")).shortValue();
		for (Map<String, Object> row : found) {
			// Owner names are joined with commas in FINDEX order, e.g. "A,B". A row with no owners
			// gets an empty string.
			List<Map> owners = (List) getBfpDao().findBySQLMap("select FNAME as \"name\" from TPROPERTYOWNERLINE where FPARENT = ? order by FINDEX", new Object[] { row.get("subId") });
			StringBuilder names = new StringBuilder();
			for (Map owner : owners == null ? new java.util.ArrayList<Map>() : owners) {
				names.append(names.length() == 0 ? "" : ",").append(owner.get("name"));
			}
			row.put("propertyOwner", names.toString());
			// Inner area and prices are used when the price type is 2. The price type comes from
			// the compensation line, falling back to the room's.
			boolean inner = row.get("priceType") != null && ((Number) row.get("priceType")).intValue() == 2;
			AreaCompensationLineVO line = row.get("compLine") == null ? null : (AreaCompensationLineVO) getBfpDao().findByPrimaryKey("AreaCompensationLineVO", (String) row.get("compLine"));
			// Compensated rows take the contract areas from the compensation line. Uncompensated
			// rows take the adjustment line's old and new areas.
			BigDecimal area1 = line == null ? (BigDecimal) row.get(inner ? "oldInner" : "oldBuild") : inner ? line.getContractInnerArea() : line.getContractBuildArea();
			BigDecimal area2 = line == null ? (BigDecimal) row.get(inner ? "newInner" : "newBuild") : inner ? line.getContractInnerArea2() : line.getContractBuildArea2();
			// Shown as before and after, e.g. "88.50<br>90.30". A missing area shows as 0.00.
			row.put("contractBuildArea", round(area1) + "<br>" + round(area2));
			// Rate is (new − old) × 100 / old at 2 decimals: (90.30 − 88.50) × 100 / 88.50 = 2.03.
			// It is omitted when either area is missing or the old area is zero.
			if (area1 != null && area2 != null && area1.signum() != 0) {
				row.put("areaDiffRate", NumberUtils.div(area2.subtract(area1).multiply(new BigDecimal(100)), area1, 2));
			}
			// Uncompensated rows carry only areas, rate and owners.
			if (line == null) {
				continue;
			}
			row.put("attach", line.isAttach() ? "是" : "否");
			// Method 1 shows single recorded values. Other methods show before<br>after pairs and
			// add the discount columns.
			if (handleMethod == 1) {
				row.put("buildPrice", round(inner ? line.getInnerPrice() : line.getBuildPrice()));
				row.put("contractBuildPrice", round(inner ? line.getContractInnerPrice() : line.getContractBuildPrice()));
				row.put("sideBuildPrice", round(inner ? line.getSideInnerPrice() : line.getSideBuildPrice()));
				row.put("sideAmount", round(line.getSideAmount()));
				row.put("roomAmount", round(line.getRoomAmount()));
				row.put("contractRoomAmount", round(line.getContractRoomAmount()));
				row.put("areaDiff", round(inner ? line.getInnerAreaDiff() : line.getBuildAreaDiff()));
				row.put("areaDiffAmount", round(line.getAreaDiffAmount()));
				row.put("sideAgreementAreaDiffAmount", round(line.getSideAgreementAreaDiffAmount()));
			} else {
				row.put("buildPrice", inner ? round(line.getInnerPrice()) + "<br>" + round(line.getInnerPrice2())
						: round(line.getBuildPrice()) + "<br>" + round(line.getBuildPrice2()));
				row.put("contractBuildPrice", inner ? round(line.getContractInnerPrice()) + "<br>" + round(line.getContractInnerPrice2())
						: round(line.getContractBuildPrice()) + "<br>" + round(line.getContractBuildPrice2()));
				row.put("sideBuildPrice", inner ? round(line.getSideInnerPrice()) + "<br>" + round(line.getSideInnerPrice2())
						: round(line.getSideBuildPrice()) + "<br>" + round(line.getSideBuildPrice2()));
				row.put("sideAmount", round(line.getSideAmount()) + "<br>" + round(line.getSideAmount2()));
				row.put("roomAmount", round(line.getRoomAmount()) + "<br>" + round(line.getRoomAmount2()));
				row.put("contractRoomAmount", round(line.getContractRoomAmount()) + "<br>" + round(line.getContractRoomAmount2()));
				row.put("discountRate", round(line.getDiscountRate()) + "<br>" + round(line.getDiscountRate2()));
				row.put("discountAmount", round(line.getDiscountAmount()) + "<br>" + round(line.getDiscountAmount2()));
			}
			// Estimated and actual differences are always shown as a pair, whatever the handle
			// method.
			row.put("roomDiffAmount", round(line.getEstRoomDiffAmount()) + "<br>" + round(line.getActRoomDiffAmount()));
			row.put("sideDiffAmount", round(line.getEstSideDiffAmount()) + "<br>" + round(line.getActSideDiffAmount()));
		}
		return result;
	}

	/** The amount to 2 decimals, 0 when there is none (as the compensation voucher shows its lines). */
	private static BigDecimal round(BigDecimal value) {
		// Null becomes 0 before rounding, so report cells never show an empty value.
		return NumberUtils.round(value != null ? value : BigDecimal.ZERO, 2);
	}
}
