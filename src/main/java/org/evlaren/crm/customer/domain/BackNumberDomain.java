/*
 * Handles a voucher that closes a RowNumberVO booking. Before saving, it rejects the voucher
 * unless any linked row number has status 3 and no other voucher with fstatus 2 points at it. On
 * validation it sets the row number to status 8 with this voucher as the closer. When the customer
 * has no other status-3 row numbers, it may move the customer's opportunity phase from 3 back to
 * 1. It then notifies QuDaoEngine, an optional external order push and the rimCustomer domain.
 * Unvalidation puts the row number back to status 3 and notifies QuDaoEngine and rimCustomer with
 * the opposite flags.
 */
package org.evlaren.crm.customer.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.BackNumberVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class BackNumberDomain extends PHdVoucherDomain implements IBackNumberDomain {

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		BackNumberVO vo = (BackNumberVO) voucherVO;
		// A null row number skips both checks below; a non-null one must have status 3 or the save
		// is refused.
		if (vo.getRowNumber() != null && vo.getRowNumber().getStatus() != 3) {
			throw new BfpException("该预约单不是有效状态，不可以进行退号操作，请核实!");
		} else {
			
			if(vo.getRowNumber()!=null){// 同一预约单已有审批中的退号单时不允许再次退号
				// The foid<> clause leaves this voucher itself out of the count, so saving an
				// existing voucher again is not refused because of its own record.
				String sql=new StringBuilder("select count(foid) as cnt from TBackNumber where fstatus = 2 and frowNumber = '")
				.append(vo.getRowNumber().getOid()).append("' and foid<>'").append(vo.getOid()).append("'").toString();
				List list=this.getBfpDao().findBySQLMap(sql, null);
				if(list!=null&&!list.isEmpty()){
					Map map=(Map)list.get(0);
					if(map!=null){
						// The count column's type depends on the driver, so it goes through its
						// string form into BigDecimal; null counts as 0, and any count above zero
						// refuses the save.
						BigDecimal cnt=new BigDecimal(map.get("cnt")==null?"0":map.get("cnt").toString());
						if(cnt.compareTo(BigDecimal.ZERO)==1){
							throw new BfpException("该预约单正在进行退号操作，请核实!");
						}
					}
				}
			}
		}
		super.beforeSave(voucherVO);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		BackNumberVO vo = (BackNumberVO) valueObject;
		String sSQL="";
		if(vo != null && vo.getRowNumber() != null){
			// Closes the row number: status 8, the current date, close type 1, and this voucher's
			// oid and class code as the closing voucher; unWriteValidate resets these same five
			// fields.
			this.getBfpDao().updatePropertiesByPrimaryKey(
					"RowNumberVO",
					new String[] { "status", "unsubscribeDate",
							"closeType", "closeVoucherOid", "closeVoucherClassCode" },
					new Object[] {
							(short) 8,
							new Date(), (short) 1, vo.getOid(), (new BackNumberVO()).getMClassValueObjectCode() },
					vo.getRowNumber().getOid());

			if(vo.getRowNumber().getCustomer() != null){
				// Only builds the query here; it runs after super.writeValidate succeeds. It reads
				// the opportunity whose oid equals the customer oid, joined with a count of the
				// customer's other status-3 row numbers, which isnull turns into 0 when none
				// exist.
				sSQL = "select FOPPORUNITYSALEPHASE,isnull(ph.phNum,0) as phNum from TSALEOPPORUNITY sj  "+
				"Left Join (  " +
				"\tSelect fcustomer,COUNT(1) as phNum from tRowNumber Where fStatus = 3 and fcustomer = '"+vo.getRowNumber().getCustomer().getOid()+"' " +
				"\t\tand fOid <> '"+vo.getRowNumber().getOid()+"' Group by fcustomer " +
				" ) ph On sj.fOid = ph.fcustomer "+
				" Where sj.fOid = '"+vo.getRowNumber().getCustomer().getOid()+"' ";
			}
		}



		super.writeValidate(valueObject);
		if(StringUtils.isNotEmpty(sSQL)){
			List lists=this.getBfpDao().findBySQL(sSQL,true);
			if(lists!=null && lists.size()>0){
				Map item = (Map)lists.get(0);
				// The casts expect Integer values; a null phase becomes -1 and a null count 0, so
				// missing data never passes the check below.
				String salePhase           = String.valueOf((Integer)(item.get("FOPPORUNITYSALEPHASE")==null?Integer.valueOf(-1):item.get("FOPPORUNITYSALEPHASE")));
				String phNum      = String.valueOf((Integer)(item.get("phNum")==null?Integer.valueOf(0):item.get("phNum")));
				// Example: phase 3 with phNum 0, meaning this was the customer's last status-3 row
				// number, resets the opportunity phase to 1; phase 3 with phNum 2 leaves it
				// unchanged.
				if(salePhase.equals(String.valueOf(3)) && phNum.equals("0")){
					this.getBfpDao().updatePropertiesByPrimaryKey("SaleOpporunityVO",new String[]{"opporunitySalePhase"},new Object[]{(short) 1},vo.getRowNumber().getCustomer().getOid());
				}
			}
		}



		// Passes true here and false in unWriteValidate.
		QuDaoEngine.updateCustomerStatus(valueObject, true);
		/******微客接口*/
		try {
			// Errors raised in this block, including a null project, are printed and do not stop
			// validation; only the push is skipped.
			List projectList = this
					.getBfpDao()
					.findByHQL(
							new StringBuilder(
									" from ProjectVO where oid = '")
									.append(vo.getProject().getOid())
									.append("'").toString());
			ProjectVO tempProject = null;
			if (projectList != null && !projectList.isEmpty()
					&& projectList.size() > 0) {
				tempProject = (ProjectVO) projectList.get(0);
			}
			String wangkeUrl = PropertiesUtil
					.getHwtwebParameter("wangke.url");
			// The push needs the wangke.url parameter to be set and the project to have an outID.
			if (StringUtils.isNotEmpty(wangkeUrl) && vo != null
					&& vo.getRowNumber() != null && tempProject != null
					&& tempProject.getOutID() != null) {
				RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
				RowNumberVO phVO = vo.getRowNumber();
				// This changes only the in-memory row number, and that same object goes to
				// handleRowNumberChange below.
				phVO.setStatus((short) 7);
				wangkeDomain.addOrderToWangke(phVO);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		///推送接口
		
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) getDomain("rimCustomer");
		// Passes false here and true in unWriteValidate.
		rimCustomerDomain.handleRowNumberChange(vo.getRowNumber(), false);

	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		// Takes the row number from the stored voucher, not from the object passed in.
		BackNumberVO vo = (BackNumberVO) this.getBfpDao()
				.findOriginalValueObject(valueObject);

		if(vo != null && vo.getRowNumber() != null){
			// Puts back status 3 and clears the close fields (close type -1). The opportunity
			// phase that writeValidate may have changed is not restored.
			this.getBfpDao().updatePropertiesByPrimaryKey(
					"RowNumberVO",
					new String[] { "status", "unsubscribeDate",
							"closeType", "closeVoucherOid", "closeVoucherClassCode" },
					new Object[] {
							(short) 3,
							null, (short) -1, null, null },
					vo.getRowNumber().getOid());

		}


		super.unWriteValidate(valueObject);
		QuDaoEngine.updateCustomerStatus(valueObject, false);
		
		///推送接口
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) getDomain("rimCustomer");
		rimCustomerDomain.handleRowNumberChange(vo.getRowNumber(), true);
		
	}

}
