/*
 * Handles back-number vouchers (BackNumberVO) that refer to a RowNumberVO. Creating a voucher with
 * a "rowNumberOid" parameter loads that row number, copies its project and company, narrows the
 * project choices and fills in payment amounts. serPaidAmount is shared by create and
 * onchageRowNumber, and setQeruySchemeParam limits the row-number prompt to the voucher's project.
 * showInformation publishes the row number's details as init data for display.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.BackNumberVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.web.taglib.data.Node;

public class BackNumberMain extends PHdVoucherMain implements IBackNumberMain {
	/**
	 * Maps the custom action codes to result views, onchageRowNumber to "mntInput" and
	 * showInformation to its own view; other codes go to the parent.
	 */
	public String getExecActionResult(MAction action) {
    	if ("onchageRowNumber".equals(action.getCode())) {
			return "mntInput";
		} else if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
    	return super.getExecActionResult(action);
    }
	/**
	 * Only showInformation is run here; every other action, onchageRowNumber included, is passed
	 * to the parent.
	 */
	public void execAction(MAction action) throws BfpException {
		if ("showInformation".equals(action.getCode())) {
			this.showInformation();
		}else {
			super.execAction(action);
		}
	}
	protected List getBaseActions(MUI mui, String property){
		if (mui == null) {
			return CollectionUtils.list(new Object[]{
							"create",
							"modify",
							"remove",
							"view",
			        });
		}
		return super.getBaseActions(mui,property);
	}
	/**
	 * Defaults the handler to the current user's staff and both dates to today; formatting to
	 * yyyy-MM-dd and using java.sql.Date.valueOf gives a date with no time part.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException{
		BackNumberVO vo = (BackNumberVO) super.createNewValueObject();
		vo.setGestor(getUser().getStaff());
		String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		vo.setGestorDate(java.sql.Date.valueOf(date));
		vo.setCountermandDate(java.sql.Date.valueOf(date));
		return vo;
	}
	public void create() throws BfpException {
		super.create();
		BackNumberVO vo = (BackNumberVO)getValueObject();
		String rowNumberOid = getParameter("rowNumberOid");
		// Without a rowNumberOid the voucher stays as the parent created it.
		if(rowNumberOid != null){
			List paramList = new ArrayList<>();
			ServiceParam param = new ServiceParam("RowNumberVO",String.class);
			paramList.add(param);
			param = new ServiceParam(rowNumberOid,String.class);
			paramList.add(param);
			RowNumberVO rowNumber = (RowNumberVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
			vo.setRowNumber(rowNumber);
			vo.setProject(rowNumber.getProject());
			vo.setCompany(rowNumber.getCompany());
			if(vo.getCompany().getOid().equals(rowNumber.getCompany().getOid())){
			
			// The project combobox is cut down to the row number's project alone.
			List comboboxList = (List) findValue("model.project");
			Node node = new Node(vo.getProject().getOid(), vo.getProject().toString());
			if (comboboxList != null) {
				comboboxList.clear();
				comboboxList.add(0, node);
			}
			// Makes sure the row number's project is among the initial-data options for the
			// "project" property, creating the list when it is null and marking an added project
			// with "tmp_initialData".
			Map initialData = (Map) getBfpActivityContext().get(
					"initialData");
			if (initialData != null) {
				Iterator it = initialData.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					if (entry.getKey() instanceof MProperty
							&& ((MProperty) entry.getKey())
									.getCode().equals(
											"project")) {
						if (entry.getValue() == null) {
							entry.setValue(new ArrayList());
						}
						if (!((List) entry.getValue()).contains(vo
								.getProject())) {
							vo.getProject().setAddInfo("tmp_initialData", true);
							((List) entry.getValue()).add(vo
									.getProject());
						}
					}
				}
			}
			}
			serPaidAmount(vo);
			// Registers the company and project components with the flags true, true after they
			// were filled from the row number.
			enrollComponentStatus("model.oprValueObject.company",
					true, true);
			enrollComponentStatus("model.oprValueObject.project",
					true, true);
			addInitData("flag", true);
		}
	}
	/**
	 * After the row number changes, recomputes its amounts, re-registers the voucher and rebuilds
	 * the edit UI with it.
	 */
	public void onchageRowNumber() throws Exception{
		BackNumberVO vo = (BackNumberVO)getValueObject();
		serPaidAmount(vo);
		enrollOprValueObject(vo);
		addInitData("oprValueObject",vo);
		initEditUI();
	}
	/**
	 * Asks the control service for the row number's payment info with a null MoneyNameVO;
	 * "paymented" becomes paidAmount and "surplusAmount" becomes unsubscribeAmount on the row
	 * number, not on the voucher.
	 */
	public void serPaidAmount(BackNumberVO vo)throws BfpException{
		if(vo !=  null && vo.getRowNumber() != null){
			RowNumberVO rowNumberVO = vo.getRowNumber();
			if(rowNumberVO != null){
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(rowNumberVO,BfpValueObject.class));
				serviceParamList.add(new ServiceParam(null,MoneyNameVO.class));
				Map temp = (Map) this.InvokeCtrlService(
						"getVoucherPaymentAmountInfo", serviceParamList);
				BigDecimal paidAmount = (BigDecimal) temp.get("paymented");
				BigDecimal surplusAmount = (BigDecimal) temp.get("surplusAmount");
				rowNumberVO.setPaidAmount(paidAmount);
				rowNumberVO.setUnsubscribeAmount(surplusAmount);
			}
		}
	}
	
	public void setQeruySchemeParam() throws BfpException{
		super.setQeruySchemeParam();
		BackNumberVO vo = (BackNumberVO)getValueObject();
		String where = "";
		// The project oid is escaped with escapeSql; with no project the filter compares the
		// column with the text 'null'.
		if (vo != null && vo.getProject() != null) {
			where = " and RowNumberVO.project = '"
					+ StringEscapeUtils.escapeSql(vo.getProject().getOid()) + "'";
		} else {
			where = " and RowNumberVO.project = 'null'";
		}
		String component = getParameter("component");
		// The filter and the status 3 condition are stored only when the request's component is
		// "rowNumber".
		if(component != null && component.equals("rowNumber")){
			getBfpActivityContext().put("promptParamCustomWhere",where + " and RowNumberVO.status = " + 3);
		}
	}
	public void showInformation() throws BfpException{
		super.showInformation();
		BackNumberVO vo = (BackNumberVO)getValueObject();
		if(vo != null){
			RowNumberVO rowNumber = vo.getRowNumber();
			if(rowNumber != null){
				addInitData("rowNumber",rowNumber);
				// Each value is wrapped in a one-element list before it is published as init data.
				List certificateTypeList = new ArrayList();
				certificateTypeList.add(rowNumber.getCertificateType());
				addInitData("certificateType",certificateTypeList);
				List salesList = new ArrayList();
				salesList.add(rowNumber.getSales());
				addInitData("sales",salesList);
				List batchNumberList = new ArrayList();
				batchNumberList.add(rowNumber.getBatchNumber());
				addInitData("batchNumber",batchNumberList);
				String arrangingHousesStr = "";
				Collection arrangingHouses = rowNumber.getArrangingHouses();
				if(arrangingHouses != null && !arrangingHouses.isEmpty()){
					Iterator it = arrangingHouses.iterator();
					while (it.hasNext()) {
						RoomVO roomVO = (RoomVO) it.next();
						if(roomVO != null){
							arrangingHousesStr += roomVO.getName() + ",";
						}
					}
				}
				// Drops the trailing comma, so rooms A1 and B2 give "A1,B2"; null rooms are
				// skipped and no rooms give an empty string.
				if(StringUtils.isNotEmpty(arrangingHousesStr)){
					arrangingHousesStr = arrangingHousesStr.substring(0,arrangingHousesStr.length() -1);
				}
				addInitData("arrangingHouses",arrangingHousesStr);
			}
		}
		enrollOprValueObject(vo);
	}
}
