/*
 * createReportCustomerCharge is given a subscription whose sales opportunity may come from a
 * reported customer. When it does, the method raises that report's customer status and saves a
 * history entry through the ReportCustomerHistory domain. For every sale voucher type except 1, it
 * may also save one charge record. That record is linked to the first active commission rule for
 * the report's project and supplier, and the rule's node formula, evaluated by the expression
 * engine, picks the charge node. The overridden hooks only delegate to the parent.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.channelmanagement.vo.CommissionReluVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerChargeVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerHistoryVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerVO;
import org.evlaren.salemangement.constant.SaleVoucherTypeCon;

public class ReportCustomerChargeDomain extends PGeneralVoucherDomain implements IReportCustomerChargeDomain {
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);

	}


	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}
	public void createReportCustomerCharge(SubscribeVVO sub)throws BfpException{
		// Only opportunities that carry a filing id and whose source class code is
		// "ReportCustomer" are handled; all others return without any change.
		if(sub.getSaleOpporunity().getFilingId()!=null&&"ReportCustomer".equals(sub.getSaleOpporunity().getSrcMClassOid())){
			/**
			 * 生成报备业务单据及改写报备客户状态
			 */
			ReportCustomerVO rc = (ReportCustomerVO)this.findByPrimaryKey("ReportCustomerVO", sub.getSaleOpporunity().getFilingId());
			// If the filing id matches no report, nothing is written.
			if(rc!=null){
				// The new status is the sale voucher type plus 2, so type 1 gives status 3 and
				// type 3 gives status 5.
				int rs = sub.getSaleVoucherType()+Short.valueOf("2");
				rc.setCustomerStatus(Short.valueOf(String.valueOf(rs)));
				ReportCustomerHistoryDomain d = (ReportCustomerHistoryDomain)getDomain("ReportCustomerHistory");
				ReportCustomerHistoryVO history = new ReportCustomerHistoryVO();
				history.setOprStatus((short)1);
				this.setSystemProperty(history);
				history.setReportCustomer(rc);
				history.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
				history.setOperator(rc.getAgent().getName());
				history.setProject((ProjectVO)rc.getProject());
				history.setHandler(this.getUser().getName());
				history.setCustomerStatus(rc.getCustomerStatus());
				history.setRemark("客户【"+SaleVoucherTypeCon.getName(sub.getSaleVoucherType())+"】房屋:"+sub.getRoom().getName());
				d.save(history);
				// Type 1 stops after logging the history, so it never creates a charge record.
				if(sub.getSaleVoucherType()==1)
					return;
				/**
				 * 生成报备费用归集数据及匹配渠道返佣关系
				 */
				
				List list = this.getBfpDao().findBySQL("select foid from TReportCustomerCharge where froom='"+sub.getRoom().getOid()+"' and fsaleOpporunity='"+sub.getSaleOpporunity().getOid()+"'");
				SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
				// A commission rule matches when its status is 3, its project and supplier equal
				// the report's, its start date is before today, and its end date is null or not
				// before the subscription's voucher date. The dates are compared as yyyy-MM-dd
				// strings.
				List relus = this.getBfpDao().findByHQL(" from CommissionReluVO CommissionReluVO where CommissionReluVO.status=3 and CommissionReluVO.project.oid='"+rc.getProject().getOid()+"' " +
						"and CommissionReluVO.supplier.oid='"+rc.getSupplier().getOid()+"' "
				+"and CommissionReluVO.startDate<'"+sdf.format(new java.util.Date())+"' and(CommissionReluVO.endDate is null or CommissionReluVO.endDate>='"+sdf.format(sub.getVoucherDate())+"')");
				// A charge is created only when none exists yet for this room and opportunity and
				// at least one rule matched. The first rule the query returns is used.
				if(list.isEmpty()&&relus.size()>0){
					CommissionReluVO relu = (CommissionReluVO)relus.get(0);
					ExpressionDomain expEngine = (ExpressionDomain)this.getDomain("Expression");
					Number o=null;
					String calculFormula = relu.getNodeFormula();
					try {
						// These four objects are the variables the node formula can reference.
						Map param = CollectionUtils.map().put("roomVO", sub.getRoom()).put("subscribeVVO", sub).put("customerVO",
								sub.getSaleOpporunity().getCustomer()).put("saleOpporunityVO", sub.getSaleOpporunity())
								.get();
						o = (Number) expEngine.calExpression(calculFormula, param);
					} catch (Exception ex) {
						// Any failure while evaluating the formula falls back to node 1, and a
						// null result also becomes 1 below.
						o = 1;
					}
					if(o==null){
						o = 1;
					}
					// Node 2 yields a charge only for sale voucher type 3. intValue truncates, so
					// a result of 2.7 with type 2 also returns here without saving a charge.
					if(o.intValue()==2&&sub.getSaleVoucherType()!=3){
						return;
					}
					ReportCustomerChargeVO vo = new ReportCustomerChargeVO();
					vo.setOprStatus((short)1);
					vo.setMClass(getMClass(vo.getMClassCode()));
					this.setSystemProperty(vo);
					this.setVoucherProperty(vo);
					vo.setSaleOpporunity(sub.getSaleOpporunity());
					vo.setRoom(sub.getRoom());
					vo.setProject(rc.getProject());
					vo.setSupplier(rc.getSupplier());
					vo.setAgent(rc.getAgent().getName());
					vo.setRelu(relu);
					vo.setHandler(this.getUser().getStaffName());
					// shortValue drops any fraction, so a formula result of 1.9 is stored as node
					// 1.
					vo.setChargeNode(o.shortValue());
					this.save(vo);
				}
			}
		}
	}
}
