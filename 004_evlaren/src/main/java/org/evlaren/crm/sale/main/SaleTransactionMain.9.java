package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SalePayPlanLineVO;
import org.evlaren.crm.sale.vo.SaleTransDiscountLineVO;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.salemangement.constant.dataAccuracyCon;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;

public class SaleTransactionMain extends PHdVoucherMain implements ISaleTransactionMain{
	
	public void removeSalePayPlanLine(){
		setUiEvent(true);
		String oid=getParameter("oid");
		SaleTransactionVO vo=(SaleTransactionVO)getValueObject();
		Collection<SalePayPlanLineVO> coll=vo.getSalePayPlanLine();
		if(coll!=null && !coll.isEmpty()){
			//oid来自请求参数，拼入表达式前转义
			SalePayPlanLineVO payPlan=(SalePayPlanLineVO)CollectionUtils.fetchFirst(coll,"'"+String.valueOf(oid).replace("\\", "\\\\").replace("'", "\\'")+"'.equals(oid)");
			// Status 1 lines get oprStatus 3 and the reply is "true". Status 2 lines get
			// operationStatus 3 and the reply is "false". Other statuses leave the line unchanged
			// and send no reply.
			if(payPlan.getOperationStatus()==1){
				payPlan.setOprStatus((short) 3);
				addInitData("returnValue", "true");
			}else if(payPlan.getOperationStatus()==2){
				payPlan.setOperationStatus((short) 3);
				addInitData("returnValue", "false");
			}
		}
	}
	
	public void removeDiscountLine(){
		setUiEvent(true);
		String oid=getParameter("oid");
		SaleTransactionVO vo=(SaleTransactionVO)getValueObject();
		Collection<SaleTransDiscountLineVO> coll=vo.getSaleTransDiscountLine();
		if(coll!=null && !coll.isEmpty()){
			SaleTransDiscountLineVO discountLine=(SaleTransDiscountLineVO)CollectionUtils.fetchFirst(coll,"'"+String.valueOf(oid).replace("\\", "\\\\").replace("'", "\\'")+"'.equals(oid)");
			if(discountLine.getOperationStatus()==1){
				discountLine.setOprStatus((short) 3);
				addInitData("returnValue", "true");
			}else if(discountLine.getOperationStatus()==2){
				discountLine.setOperationStatus((short) 3);
				addInitData("returnValue", "false");
			}
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject",vo);
	}
	
	public void recoverDiscountLine(){
		setUiEvent(true);
		String oid=getParameter("oid");
		String result="";
		SaleTransactionVO vo=(SaleTransactionVO)getValueObject();
		Collection<SaleTransDiscountLineVO> coll=vo.getSaleTransDiscountLine();
		if(coll!=null && !coll.isEmpty()){
			SaleTransDiscountLineVO recoverLine=(SaleTransDiscountLineVO)CollectionUtils.fetchFirst(coll,"'"+String.valueOf(oid).replace("\\", "\\\\").replace("'", "\\'")+"'.equals(oid)");
			DiscountManagerVO recoverDiscountVO=recoverLine.getDiscountName();
			// A removed line cannot be recovered while another active line uses the same discount
			// manager, or while both lines have none.
			for(SaleTransDiscountLineVO line : coll){
				if(line.getOid().equals(recoverLine.getOid())){
					continue;
				}
				if(line.getOprStatus() == 3 || line.getOperationStatus()==3){
					continue;
				}
				DiscountManagerVO discountVO=line.getDiscountName();
				if((discountVO==null && recoverDiscountVO==null) || (discountVO!=null && recoverDiscountVO!=null && discountVO.getOid().equals(recoverDiscountVO.getOid()))){
					result="已经存在折扣名称: "+recoverDiscountVO.getDiscountName()+"的折扣，不能恢复，请核实！";
					break;
				}
			}
			if(StringUtils.isEmpty(result)){
				// Operation status 2 puts the line back into the active set.
				recoverLine.setOperationStatus((short) 2);
			}
		}
		addInitData("returnValue", result);
	}
	
	public void getTransactionType() throws BfpException{
		setUiEvent(true);
		SaleTransactionVO vo=(SaleTransactionVO)getCurrentValueObject();
		addInitData("returnValue", vo.getTransactionType());
	}
	
	public void calcDiscountRelativeByLine() throws BfpException{
		setUiEvent(true);
		SaleTransactionVO vo=(SaleTransactionVO)getValueObject();
		parseModeal();
		Map map=this.calcDiscountRelativeValue(getParameter("disType"), BigDecimal.ZERO, vo);
		addInitData("returnValue", Jacksons.toJson(map));
	}
	
	/**
	 * Source "1" or "2" first rebuilds the balancing manual line so the quoted price is met. The
	 * method then recomputes every active line in index order and rounds the resulting amounts.
	 */
	public Map calcDiscountRelativeValue(String source,BigDecimal value,SaleTransactionVO vo) throws BfpException{
		if(vo==null){
			vo=(SaleTransactionVO)getValueObject();
		}
		if(vo.getRoom()==null){
			return null;
		}
		SubscribeVVO subVO=getSubscribeVO(vo);
		try{
			subVO=(SubscribeVVO)subVO.clone();
		}catch(CloneNotSupportedException e){
			e.printStackTrace();
		}
		Map map=new HashMap();
		if("1".equals(source) || "2".equals(source)){
			getParameter("newAmount");
			Collection<SaleTransDiscountLineVO> coll=vo.getSaleTransDiscountLine();
			int index=1;
			BigDecimal discountAmount=BigDecimal.ZERO;
			if(coll!=null && !coll.isEmpty()){
				for(SaleTransDiscountLineVO line: coll){
					// Removed lines (oprStatus 3) are not counted, so the next index follows the
					// count of kept lines, starting at 1.
					if(line.getOprStatus()!=3){
						index++;
					}
					if(line.getOprStatus() != 3 && line.getOperationStatus()!=3){
						discountAmount=discountAmount.add(line.getNewDiscountAmount());
					}
				}
			}
			// The balancing line absorbs whatever the active discounts plus the entered room and
			// side amounts leave of the quoted price. Example: quoted 1000, new amount 800, side
			// 50 and discounts 100 give a balancing amount of 50.
			BigDecimal sgAmount=NumberUtils.sub(subVO.getQuotedAmount(), vo.getNewAmount().add(vo.getNewSideAmount()).add(discountAmount));
			String ognlWhere="!rowMark.equals(\"手工计算\") && oprStatus!=3 && operationStatus!=3";
			// Only the first active line without the 手工计算 row mark is overwritten. A new manual
			// line is added only when none qualifies.
			SaleTransDiscountLineVO curVO=(SaleTransDiscountLineVO)CollectionUtils.fetchFirst(coll, ognlWhere);
			if (curVO != null) {
				curVO.setNewDiscountAmount(sgAmount);
				curVO.setCalculFormula(sgAmount.toString());
			} else {
				SaleTransDiscountLineVO line = (SaleTransDiscountLineVO) createNewDetailValueObject(getMClass(new SaleTransDiscountLineVO()
									.getMClassCode()));
				line.setOid(ObjectIdGenerator
									.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				line.setIndex(index++);
				line.setCreateTime(new Timestamp(System.currentTimeMillis()));
				line.setOprStatus((short) 1);
				line.setOperationStatus((short) 1);
				line.setStatus((short) 3);
				line.setDiscountName(null);
				line.setCalculFormula(sgAmount.toString());
				line.setNewDiscountAmount(sgAmount);
				line.setDiscountRemark("手工计算");
				if (vo.getSaleTransDiscountLine() != null) {
					vo.getSaleTransDiscountLine().add(line);
				} else {
					List set = new ArrayList();
					set.add(line);
					vo.setSaleTransDiscountLine(set);
				}
			}
		}
		vo.setNewAmount(subVO.getRoomAmount().add(subVO.getRoomSideAmount()));
		getProjectSaleParameter(vo);
		vo.setNewSideAmount(vo.getSideAmount());
		//如果存在折扣，需要先减去折扣额
		BigDecimal faceAmount=subVO.getQuotedAmount();//面价
		BigDecimal roomSideAmount=subVO.getRoomSideAmount();
		BigDecimal roomAmount=subVO.getSaleRoomAmount();
		BigDecimal sideAmount=subVO.getSideAgreementAmount();
		// subVO is a clone, so these working amounts can be rewritten freely. The saved original
		// sale room and side amounts are restored on subVO after rounding.
		subVO.setSaleRoomAmount(subVO.getRoomAmount());
		subVO.setSideAgreementAmount(roomSideAmount);
		if(vo.getTransactionType()==3){
			subVO.setPaymentMode(vo.getNewPaymentMode());
		}
		// Lines are sorted by index ascending because each line's running sum and baseRow lookup
		// depend on the lines before it. Reordering them changes the amounts.
		List<SaleTransDiscountLineVO> coll=new ArrayList(vo.getSaleTransDiscountLine());
		CollectionUtils.sort2(coll, "index", false);
		BigDecimal sum=BigDecimal.ZERO;
		String discountInfo="";
		//需要注意List的排序，否则会导致计算错误！此处按序号从小到大
		if(coll!=null && !coll.isEmpty()){
			ExpressionDomain engine=(ExpressionDomain)BeanFactoryUtil._singleton().getBean("expressionDomain");
			engine.setLoginNo(getLoginNo());
			for(SaleTransDiscountLineVO line:coll){
				String baseRow=line.getBaseRow();
				// baseRow names the 1-based index of an earlier active line. That line's running
				// sum, taken off the face price, becomes the base for this line's formula. With no
				// matching line and baseRow "0" the base is the full face price. Any other baseRow
				// keeps the base left by the previous line.
				SaleTransDiscountLineVO baseRowLine=findActiveLineByIndex(coll, baseRow);
				if (baseRowLine != null) {
					subVO.setSaleRoomAmount(faceAmount.subtract(baseRowLine.getDiscountAmountSum()));
				} else if (baseRowLine == null && "0".equals(baseRow)) {
					subVO.setSaleRoomAmount(faceAmount);
				}
				// A line with no discount manager is treated as method 6, a manual line whose
				// formula is a plain number.
				short discountMethod = line.getDiscountName() == null ? (short) 6 : line.getDiscountName().getDiscountMethod();
				// Removed lines still move the base above, but they add nothing to the sum or the
				// discount text.
				if(line.getOprStatus() == 3 || line.getOperationStatus()==3){
					continue;
				}
				String calcul=line.getCalculFormula();
				if (!StringUtils.isEmpty(calcul)|| (6 == discountMethod)) {
					Map param=CollectionUtils.map()
							.put("subscribeVVO", subVO)
							.put("saleOpporunityVO", subVO.getSaleOpporunity())
							.put("customerVO",vo.getOldSaleOpporunity().getCustomer())
							.put("roomVO", vo.getRoom())
							.get();
					Object obj=null;
					if(6 == discountMethod){
						// For method 6 the formula must parse as a decimal, or BigDecimal throws
						// NumberFormatException.
						obj=new BigDecimal(line.getCalculFormula());
					}else{
						obj=engine.calExpression(calcul, param);
					}
					// A result that is not a number still gets listed in the discount text, but it
					// changes no amount.
					if(obj instanceof Number){
						BigDecimal discountAmount=new BigDecimal(obj.toString());
						sum=sum.add(discountAmount);
						line.setNewDiscountAmount(discountAmount);
						line.setDiscountAmountSum(sum);
						// The rate is the percentage of the quoted price left after the running
						// sum. Example: quoted 1000, sum 150 gives 85.00.
						BigDecimal rate=NumberUtils.mul(NumberUtils.div(NumberUtils.sub(subVO.getQuotedAmount(),sum),subVO.getQuotedAmount()),new BigDecimal("100")).setScale(2,BigDecimal.ROUND_HALF_UP);
						line.setDiscountRate(rate);
						//需要重新计算签约价和补充价
						if((line.getDiscountName()!=null && line.getDiscountName().getDiscountAmountType() == 2 )|| "手工计算".equals(line.getDiscountRemark())){
							// Type 2 discounts and lines remarked 手工计算 come off the signing price
							// only, however much the supplementary amount holds.
							subVO.setSaleRoomAmount(subVO.getSaleRoomAmount().subtract(discountAmount));
						}else if((line.getDiscountName()!=null && line.getDiscountName().getDiscountAmountType() == 3)|| "手工计算(补充协议总价)".equals(line.getDiscountRemark())){
							// Type 3 discounts and lines remarked 手工计算(补充协议总价) come off the
							// supplementary agreement amount only.
							subVO.setSideAgreementAmount(subVO.getSideAgreementAmount().subtract(discountAmount));
						}else if(BigDecimal.ZERO.compareTo(roomSideAmount)!=0 && subVO.getSideAgreementAmount().compareTo(BigDecimal.ZERO)>0){
							BigDecimal subAmount=subVO.getSideAgreementAmount().subtract(discountAmount);
							if(subAmount.compareTo(BigDecimal.ZERO)<0){
								subVO.setSideAgreementAmount(BigDecimal.ZERO);
								subVO.setSaleRoomAmount(subVO.getSaleRoomAmount().add(subAmount));
							}else{
								subVO.setSideAgreementAmount(subAmount);
							}
						}else{
							subVO.setSaleRoomAmount(subVO.getSaleRoomAmount().subtract(discountAmount));
						}
					}
					DiscountManagerVO disM=line.getDiscountName();
					if(disM!=null){
						String discountName=disM.getDiscountName();
						discountInfo+=discountName+"("+line.getNewDiscountAmount()+")+";
					}else if(6 == discountMethod){
						discountInfo += "手工计算(" + line.getNewDiscountAmount() + ")+";
					}
				}
			}
			if(!StringUtils.isEmpty(discountInfo)){
				// This drops the trailing "+" before the rounded total is appended.
				discountInfo=discountInfo.substring(0, discountInfo.length()-1);
				discountInfo+="="+sum.setScale(2,BigDecimal.ROUND_HALF_UP);
				vo.setNewDiscountInfo(discountInfo);
				vo.setNewDiscountAmount(sum);
			}
		}
		//按公司金额精度和集团取整方式处理金额
		ProjectSaleParameterVO companySale = null;
		if (vo.getCompany() != null) {
			companySale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
		}
		int amountPrecis = dataAccuracyCon.getValueByKey(companySale.getAmountPrecision());
		// Amount precision comes from the company settings, but the rounding mode always comes
		// from the group default settings.
		ProjectSaleParameterVO groupSale = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
		short amountroundingType = groupSale.getAmountroundingType();
		// Rounding type 2 truncates, 3 rounds away from zero, and anything else rounds half up.
		if (amountroundingType == 2) {
			vo.setNewSideAmount(subVO.getSideAgreementAmount().setScale(amountPrecis, BigDecimal.ROUND_DOWN));
			vo.setNewAmount(subVO.getSaleRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_DOWN));
		} else if (amountroundingType == 3) {
			vo.setNewSideAmount(subVO.getSideAgreementAmount().setScale(amountPrecis, BigDecimal.ROUND_UP));
			vo.setNewAmount(subVO.getSaleRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_UP));
		} else {// 默认四舍五入
			vo.setNewSideAmount(subVO.getSideAgreementAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));
			vo.setNewAmount(subVO.getSaleRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));
		}
		//还原原值
		subVO.setSideAgreementAmount(sideAmount);
		subVO.setSaleRoomAmount(roomAmount);
		// A LinkedHashSet keeps the sorted index order when the lines are written back.
		vo.setSaleTransDiscountLine(new LinkedHashSet<SaleTransDiscountLineVO>(coll));
		
		map.put("saleRoomAmount", vo.getNewAmount());
		map.put("sideAgreementAmount", vo.getNewSideAmount());
		map.put("discountInfo", discountInfo);
		map.put("newDiscountAmount", sum);
		SubscribeVVO sub=vo.getSubscribeV();
		// When the area is zero the unit price falls back to the whole amount, which avoids
		// dividing by zero.
		map.put("newContractBuildPrice", sub.getBuildArea().compareTo(BigDecimal.ZERO)==0?vo.getNewAmount():vo.getNewAmount().divide(sub.getBuildArea(),2,BigDecimal.ROUND_HALF_UP));
		map.put("newContractInnerPrice", sub.getInnerArea().compareTo(BigDecimal.ZERO)==0?vo.getNewAmount():vo.getNewAmount().divide(sub.getInnerArea(),2,BigDecimal.ROUND_HALF_UP));
		// The overall discount is the share of the quoted price kept as room plus side amount, as
		// a percentage with 2 decimals.
		BigDecimal disRate = NumberUtils.mul(NumberUtils.div(vo.getNewAmount().add(vo.getNewSideAmount()), subVO.getQuotedAmount()),new BigDecimal("100"))
				.setScale(2,BigDecimal.ROUND_HALF_UP);
		vo.setNewDiscount(disRate);
		map.put("newDiscount", disRate);
		return map;
	}
	
	private SaleTransDiscountLineVO findActiveLineByIndex(Collection<SaleTransDiscountLineVO> coll, String baseRow){
		if(coll==null || StringUtils.isEmpty(baseRow)){
			return null;
		}
		String row=baseRow.trim();
		for(SaleTransDiscountLineVO line : coll){
			if(line.getOprStatus()!=3 && row.equals(String.valueOf(line.getIndex()))){
				return line;
			}
		}
		return null;
	}
	
	public void selectDiscountLine(){
		
	}
	
	public void onDiscountSelect() throws BfpException{
		setUiEvent(true);
		String discountOid = getParameter("discountOid");
		SaleTransactionVO vo = (SaleTransactionVO) getValueObject();
		generateDiscountLinesByDiscountManager(vo, discountOid);
		addInitData("returnValue", true);
	}
	
	private void generateDiscountLinesByDiscountManager(SaleTransactionVO vo , String discountOid) throws BfpException{
		if(StringUtils.isEmpty(discountOid)){
			return;
		}
		//单引号转义后再拼入查询语句
		String hql="from DiscountManagerVO vo where vo.oid in "+StringUtils.commaStrToSqlInValue(discountOid.replace("'", "''"));
		List<DiscountManagerVO> list=findByHQL(hql);
		if(list==null || list.isEmpty()){
			return;
		}
		Set lines=new LinkedHashSet();
		// New lines are numbered after the kept lines, in the order the query returns them.
		int index = 1;
		Collection<SaleTransDiscountLineVO> coll=vo.getSaleTransDiscountLine();
		if(coll!=null && !coll.isEmpty()){
			for(SaleTransDiscountLineVO line: coll){
				if(line.getOprStatus()!=3){
					index++;
				}
			}
		}
		for(DiscountManagerVO dis : list){
			SaleTransDiscountLineVO line = (SaleTransDiscountLineVO) createNewDetailValueObject(getMClass(new SaleTransDiscountLineVO()
						.getMClassCode()));
			line.setOid(ObjectIdGenerator
						.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			line.setIndex(index++);
			line.setCreateTime(new Timestamp(System.currentTimeMillis()));
			line.setOprStatus((short) 1);
			line.setOperationStatus((short) 1);
			line.setStatus((short) 3);
			line.setDiscountName(dis);
			// Method, value and parameter display name are copied only when the discount manager
			// enables a discount amount. The formula and remark are always copied.
			if (dis.isEnableDiscountAmount()) {
				line.setDiscountMethod(dis.getDiscountMethod());
				line.setDiscountValue(dis.getDiscountValue());
				line.setParameterValueDisplayName(dis.getCalculFormula_name());
			}
			line.setCalculFormula(dis.getCalculFormulaStr());
			line.setDiscountRemark(dis.getRemark());
			line.setParent(vo);
			lines.add(line);
		}
		if(vo.getSaleTransDiscountLine()!=null){
			vo.getSaleTransDiscountLine().addAll(lines);
		}else{
			vo.setSaleTransDiscountLine(lines);
		}
	}
	
	/**
	 * 获取交易对应的认购单，并记入附加信息
	 */
	private SubscribeVVO getSubscribeVO(SaleTransactionVO vo) throws BfpException{
		// An already attached subscription is reused. Otherwise it is loaded by the sale voucher
		// oid, and null is returned when that oid is empty.
		if(vo.getSubscribeV()!=null){
			vo.setAddInfo("subscribeV", vo.getSubscribeV());
			vo.setSubscribeV(vo.getSubscribeV());
			return vo.getSubscribeV();
		}
		if(StringUtils.isEmpty(vo.getSaleVoucherOid())){
			return null;
		}
		SubscribeVVO subscribeVVO=(SubscribeVVO)findByPrimaryKey("SubscribeVVO", vo.getSaleVoucherOid());
		vo.setAddInfo("subscribeV", subscribeVVO);
		vo.setSubscribeV(subscribeVVO);
		return subscribeVVO;
	}
}
