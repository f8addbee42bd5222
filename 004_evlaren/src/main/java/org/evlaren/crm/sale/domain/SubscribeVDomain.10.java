package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.domain.ProjectSaleParameterDomain;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.salemangement.constant.dataAccuracyCon;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;

/**
 * Domain for subscription vouchers; recalculates prices, discounts, taxes and unit prices from the
 * voucher's discount lines.
 */
public class SubscribeVDomain extends PHdVoucherDomain implements ISubscribeVDomain {
	
	/**
	 * 获取项目销售参数domain并以当前登录号初始化
	 * @return ProjectSaleParameterDomain
	 * @throws BfpException 
	 */
	private ProjectSaleParameterDomain getProjectSaleParameterDomain() throws BfpException {
		// Fetched by name from this domain's registry and bound to the current login number before
		// use.
		ProjectSaleParameterDomain domain = (ProjectSaleParameterDomain) this.getDomain("ProjectSaleParameter");
		domain.initial(this.getLoginNo());
		return domain;
	}
	
	/**
	 * 计算认购单的各种价格
	 */
	public SubscribeVVO getCalDiscountSaleVoucherVO(SubscribeVVO vo)throws  BfpException {
		try {
			vo = (SubscribeVVO) vo.clone(1);
		} catch (CloneNotSupportedException e1) {
			e1.printStackTrace();
		}
	 ProjectSaleParameterVO  setting=SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
	 int amountPrecis=dataAccuracyCon.getValueByKey(setting.getAmountPrecision());
	 dataAccuracyCon.getValueByKey(setting.getUnitPricePrecision());
	 ProjectSaleParameterVO  ps=SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
	 ps.getAmountroundingType();
		List discounts = new ArrayList();
		//这里把认购单的表头上的优惠条款页加进去了
		if(vo.getAddDiscountLine()!=null){
			discounts.addAll(vo.getAddDiscountLine());
		}
		BigDecimal roomSideAmount=BigDecimal.ZERO; //车位总价
		ProjectSaleParameterVO  projectSale=SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject()!=null?vo.getProject().getOid():"");
		roomSideAmount=vo.getRoomSideAmount();
		vo.setSaleRoomAmount(vo.getRoomAmount()); //认购房间总价默认等于构成房间总价
		vo.setSideAgreementAmount(roomSideAmount);//认购车位总价默认等于构成车位总价
		BigDecimal faceAmount=vo.getSaleRoomAmount().add(vo.getSideAgreementAmount());//认购的应收款=起始的房间总价+起始的车位总价
		List<AddDiscountLineVO> coll=null;
		if(vo.getAddDiscountLine()!=null){
			coll=new ArrayList<AddDiscountLineVO>(vo.getAddDiscountLine());
		}else{
			coll=new ArrayList<AddDiscountLineVO>();
		}
		// Lines are processed in "index" order, so a line can only use as its base a line that has
		// already been calculated; a base row that comes later still holds its earlier
		// discountAmountSum.
		CollectionUtils.sort2(coll, "index",false);
		BigDecimal sum=BigDecimal.ZERO;
		if(null!=coll&&!coll.isEmpty()){
			ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
			engine.setLoginNo(this.getLoginNo());
			String discountInfo="";
			for(AddDiscountLineVO line:coll){
				//计算优惠的基数
				String baseRow=line.getBaseRow();
				// The base amount is faceAmount minus the running discount total of the base row,
				// e.g. face 1,000,000 minus a base-row sum of 30,000 gives a base of 970,000. If
				// no live row matches and baseRow is "0", the full face amount is used; otherwise
				// the previous saleRoomAmount is kept.
				AddDiscountLineVO baseRowLine=(AddDiscountLineVO)CollectionUtils.fetchFirst(coll, "oprStatus!=3&&index=="+baseRow);//获取基数那一行，如果在前面基数没有加入的话，这里就无法取得
				if(baseRowLine!=null){
					vo.setSaleRoomAmount(faceAmount.subtract(baseRowLine.getDiscountAmountSum()));
				}else if(baseRowLine==null&&"0".equals(baseRow)){
					vo.setSaleRoomAmount(faceAmount);
				}
				if(line.getOprStatus()!=3){
					String calcul=line.getCalculFormula();
					// A line with an empty formula is skipped unless it is a manual-amount line
					// (method 6), whose formula text is read directly as a number.
					if(StringUtils.isEmpty(calcul)&&6!=line.getDiscountMethod()){
						continue;
					}
					Object obj=null;
					Map param=CollectionUtils.map().put("subscribeVVO", vo).put("saleOpporunityVO", vo.getSaleOpporunity()).
							put("customerVO", vo.getSaleOpporunity()!=null?vo.getSaleOpporunity().getCustomer():null).put("roomVO",vo.getRoom()).get();
					if(6 ==line.getDiscountMethod()){
						obj=new BigDecimal(line.getCalculFormula());
					}else{
						try {
							obj=  engine.calExpression(calcul, param);
						} catch (Exception e) {
							e.printStackTrace();
							obj=BigDecimal.ZERO;
						}
					}
					if(obj instanceof BigDecimal || obj instanceof Integer||obj instanceof Number){
						// Each discount is rounded to 2 decimals before it is added to the running
						// sum, so the sum is always the total of the rounded amounts.
						BigDecimal discountAmount=new BigDecimal(obj.toString()).setScale(2, BigDecimal.ROUND_HALF_UP);//设置最小金额
						sum=sum.add(discountAmount);
						line.setDiscountAmount(discountAmount);
						line.setDiscountAmountSum(sum);
						// Rate of the quoted amount still received after the discounts so far,
						// e.g. quoted 1,000,000 and sum 50,000 give 95.00.
						BigDecimal rate = NumberUtils.mul(NumberUtils
								.div(
										NumberUtils.sub(vo.getQuotedAmount(),sum),
										vo.getQuotedAmount()), new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);// 实收比率
						line.setDiscountRate(rate);//统计优惠率
						//特殊处理一下:
						if(!"手工计算(补充协议总价)".equals(line.getDiscountRemark())){//如果有车位，则优惠先计算到车位上
							if(BigDecimal.ZERO.compareTo(roomSideAmount)!=0){//如果有车位
								// While a parking space exists, the discount comes off the
								// side-agreement amount first; any excess is taken from the room
								// amount, e.g. side 80,000 and discount 100,000 give side 0 and
								// room minus 20,000.
								if (BigDecimal.ZERO.compareTo(roomSideAmount)!=0&&vo.getSideAgreementAmount().compareTo(BigDecimal.ZERO)>0) {//如果有车位且补充协议总价大于0
									BigDecimal subAmount=vo.getSideAgreementAmount().subtract(discountAmount);
									if(subAmount.compareTo(BigDecimal.ZERO)<0){//如果车位优惠完，车位还是不够优惠，则将多的优惠减到房间总价中
										vo.setSideAgreementAmount(BigDecimal.ZERO);
										vo.setSaleRoomAmount(vo.getSaleRoomAmount().add(subAmount));
									}else{
										vo.setSideAgreementAmount(subAmount);
									}
								}else{
									vo.setSaleRoomAmount(vo.getSaleRoomAmount().subtract(discountAmount));
								}
							}else{
								if (BigDecimal.ZERO.compareTo(roomSideAmount)!=0&&vo.getSideAgreementAmount().compareTo(BigDecimal.ZERO)>0) {//如果有车位且补充协议总价大于0
									BigDecimal subAmount=vo.getSideAgreementAmount().subtract(discountAmount);
									if(subAmount.compareTo(BigDecimal.ZERO)<0){//如果车位优惠完，车位还是不够优惠，则将多的优惠减到房间总价中
										vo.setSideAgreementAmount(BigDecimal.ZERO);
										vo.setSaleRoomAmount(vo.getSaleRoomAmount().add(subAmount));
									}else{
										vo.setSideAgreementAmount(subAmount);
									}
								}else{
									vo.setSaleRoomAmount(vo.getSaleRoomAmount().subtract(discountAmount));
								}
							}
						}else{
							if(BigDecimal.ZERO.compareTo(roomSideAmount)!=0){//如果有车位，我优惠到车位
								if (BigDecimal.ZERO.compareTo(roomSideAmount)!=0&&vo.getSideAgreementAmount().compareTo(BigDecimal.ZERO)>0) {//如果有车位且补充协议总价大于0
									BigDecimal subAmount=vo.getSideAgreementAmount().subtract(discountAmount);
									if(subAmount.compareTo(BigDecimal.ZERO)<0){//如果车位优惠完，车位还是不够优惠，则将多的优惠减到房间总价中
										vo.setSideAgreementAmount(BigDecimal.ZERO);
										vo.setSaleRoomAmount(vo.getSaleRoomAmount().add(subAmount));
									}else{
										vo.setSideAgreementAmount(subAmount);
									}
								}else{
									vo.setSaleRoomAmount(vo.getSaleRoomAmount().subtract(discountAmount));
								}
							}else{
								// With no parking space, a supplementary-agreement manual discount
								// is subtracted from the side-agreement amount, which can go
								// negative.
								vo.setSideAgreementAmount(vo.getSideAgreementAmount().subtract(discountAmount));// 补充协议总价减去优惠
							}
						}
					}
					DiscountManagerVO disM=line.getDiscountName();
					if(disM!=null){//说明已经有优惠
						String discountName = disM.getDiscountName();
						discountInfo=discountInfo+discountName+"("+line.getDiscountAmount()+")+";
					}else if(6 ==line.getDiscountMethod()){//手工计算总价
						discountInfo=discountInfo+line.getDiscountRemark()+"("+line.getDiscountAmount()+")+";
					}
			}
		}
			if(!StringUtils.isEmpty(discountInfo)){
				// Drops the trailing "+" and appends "=total", e.g.
				// "A(1000.00)+B(500.00)=1500.00".
				discountInfo=discountInfo.substring(0, discountInfo.length()-1);
				discountInfo=discountInfo+"="+sum.setScale(2, BigDecimal.ROUND_HALF_UP);
				vo.setDiscountInfo(discountInfo);
				vo.setDiscountAmount(sum);
			}
		
		}
		
		BigDecimal buildArea=vo.getBuildArea();//认购房建筑面积
		// A zero area is replaced by 1 to avoid division by zero, so the unit price then equals
		// the total amount.
		if(buildArea.compareTo(BigDecimal.ZERO)==0) buildArea=new BigDecimal(1);
		BigDecimal innerArea=vo.getInnerArea();//认购房套内建面积
		if(innerArea.compareTo(BigDecimal.ZERO)==0) innerArea=new BigDecimal(1);
		//更新认购房建筑单价和套内建面单价
		vo.setSaleBuildPrice(vo.getSaleRoomAmount().divide(buildArea,2,BigDecimal.ROUND_HALF_UP));
		vo.setSaleInnerPrice(vo.getSaleRoomAmount().divide(innerArea,2,BigDecimal.ROUND_HALF_UP));
		//设置补充协议的建筑单价和套内建面单价
		if(vo.getSideAgreementAmount().compareTo(BigDecimal.ZERO)!=0){
			vo.setSideAgreementBuildPrice(vo.getSideAgreementAmount().divide(buildArea,2,BigDecimal.ROUND_HALF_UP));
			vo.setSideAgreementInnerPrice(vo.getSideAgreementAmount().divide(innerArea,2,BigDecimal.ROUND_HALF_UP));
		}else{
			vo.setSideAgreementBuildPrice(BigDecimal.ZERO);
			vo.setSideAgreementInnerPrice(BigDecimal.ZERO);
		}
		vo.setAddDiscountLine(new LinkedHashSet(coll));
		ProjectSaleParameterVO companySale=null;
		
		if(vo.getCompany()!=null){
			companySale=SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
		}
		
		// Amounts are rounded to the company precision only after the unit prices are worked out,
		// so those prices use the unrounded amounts.
		vo.setSaleRoomAmount(vo.getSaleRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));
		vo.setSideAgreementAmount(vo.getSideAgreementAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));
		 //需要算车位税金
        if(projectSale.isEnableSidePrice()&&vo.getSideAgreementTax().compareTo(BigDecimal.ZERO)!=0){
        	// The rate is a percentage turned into a fraction and rounded to 2 decimals, so 9
        	// becomes 0.09. Tax is taken out of a tax-inclusive amount: amount × r / (1 + r), e.g.
        	// 109,000 at 0.09 gives 9,000.00.
        	BigDecimal taxRate = NumberUtils.div(vo.getSideAgreementTax(), new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);//税率
        	BigDecimal sideAgreementTaxAmount=NumberUtils.div(vo.getSideAgreementAmount().multiply(taxRate), BigDecimal.ONE.add(taxRate),2);//实际按税率算法算出来的税金
        	vo.setSideAgreementTaxAmount(sideAgreementTaxAmount);
        	}
		
	    if(vo.getTaxRate().compareTo(BigDecimal.ZERO)!=0){
      	BigDecimal taxRate = NumberUtils.div(vo.getTaxRate(), new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);//税率
      	BigDecimal taxAmount=NumberUtils.div(vo.getSaleRoomAmount().multiply(taxRate), BigDecimal.ONE.add(taxRate),2);//实际按税率算法算出来的税金
      	vo.setTaxAmount(taxAmount.setScale(2,BigDecimal.ROUND_HALF_UP));
	    }
	    	// Discount rate = (room + side amount) / quoted amount × 100.
	    	BigDecimal disRate=NumberUtils.mul(NumberUtils
	    			.div(
	    					vo.getSaleRoomAmount().add(vo.getSideAgreementAmount()),
	    					vo.getQuotedAmount()), new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);// 折扣率
	    	vo.setDiscount(disRate);
		// The returned lines are the vo's original lines, taken before sorting, not the sorted
		// copy set just before; the line objects are the same, so they carry the calculated
		// values.
		vo.setAddDiscountLine(discounts);
		return vo;
	}
	
	public List getCalDiscountList(SubscribeVVO vo)throws BfpException{
		vo=getCalDiscountSaleVoucherVO(vo);
		List discounts = new ArrayList(vo.getAddDiscountLine());
		return discounts;
	}


}
