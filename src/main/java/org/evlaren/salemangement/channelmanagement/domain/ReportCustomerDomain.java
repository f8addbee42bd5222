/*
 * Validates and fills reported-customer records before they are saved. It requires a project and
 * takes the company from that project. It checks the mobile number and, when given, the ID number.
 * It rejects a mobile that matches a registered sales opportunity or another status-3 report in
 * the same company and project, including masked forms built from channel company digit rules. It
 * then attaches a QR code that encodes the class code and oid. New records get a validity
 * deadline, handler and report time in checkProperty and a history entry in writeValidate. remove
 * deletes the history rows first.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import com.alibaba.fastjson.JSONObject;
import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerHistoryVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerVO;
import org.evlaren.salemangement.channelmanagement.vo.SaleChannelProjectSettingVO;

public class ReportCustomerDomain extends PGeneralVoucherDomain implements IReportCustomerDomain {
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		ReportCustomerVO vo = (ReportCustomerVO) valueObject;
		if (vo.getProject() == null) {
			throw new BfpException("请选择项目！");
		}
		// When the project reference carries no company, the full project is loaded to read it.
		if(vo.getProject().getCompany()==null){
			ProjectVO p = (ProjectVO)this.findByPrimaryKey("ProjectVO", vo.getProject().getOid());
			vo.setCompany(p.getCompany());
		}else{
			vo.setCompany(vo.getProject().getCompany());
		}
		if (vo != null) {
			if (vo.getCompany() == null) {
				throw new BfpException("请选择公司！");
			}
			if (vo.getProject() == null) {
				throw new BfpException("请选择项目！");
			}
			if(StringUtils.isEmpty(vo.getMobile())){
				throw new BfpException("手机号不能为空，请核实！");
			}
			// 手机号码验证
			StringUtils.checkMobileNumber(vo.getMobile());
			// 身份证验证
			if (!StringUtils.isEmpty(vo.getSid())) {
				StringUtils.checkCertificateID(vo.getSid());
			}
			/**
			 * 手机号码验证
			 */
			String mobile = StringUtils.getRegMobile(vo.getMobile());
			// Asterisks in the normalized mobile become SQL "%" wildcards, so masked digits match
			// any characters in the LIKE checks.
			mobile = mobile.replaceAll("\\*", "%");
			// Each row is a distinct pair of visible leading and trailing digit counts, taken from
			// channel companies whose fmobileRelu is not 1.
			String sql = "select ffrontNum frontNum,fafterNum afterNum from TSaleChannelCompany where fmobileRelu<>1 group by ffrontNum,fafterNum";
			List relus = this.getBfpDao().findBySQL(sql, true);
			// The number itself is checked first, before any masked variant.
			this.checkMobile(mobile, vo);
			if (relus != null && relus.size() > 0) {
				Iterator it = relus.iterator();
				while (it.hasNext()) {
					Map item = (Map) it.next();
					int frontNum = (Integer) item.get("frontNum");
					int afterNum = (Integer) item.get("afterNum");
					// Only pairs that fit an 11-digit number are used. For front 3 and after 4,
					// the pattern is the first 3 characters, then 4 "*", then the last 4
					// characters. The substrings require the mobile to be at least 11 characters
					// long.
					if ((frontNum + afterNum) <= 11) {
						String newM = mobile.substring(0, frontNum);
						for (int i = 0; i < (11 - (frontNum + afterNum)); i++) {
							newM += "*";
						}
						String newM2 = mobile.substring(11 - afterNum, 11);
						newM += newM2;
						this.checkMobile(newM, vo);
					}
				}
			}
		   JSONObject json =  new JSONObject();  
           json.put("classCode", "ReportCustomer");//业务单据编码
           json.put("oid",vo.getOid());
           vo.setQrCode(QRCodeUtils.getQrCodeImage(json.toString()));

		}
		// The parent's pre-save runs last, after the company, the checks and the QR code are in
		// place.
		super.beforeSave(valueObject);
	}

	/**
	 * Throws on the first conflict found. The pattern is tried against the home, mobile, office
	 * and spare phone fields of customers on sales opportunities whose status is not 8, and then
	 * against the mobile of status-3 reports, both limited to this company and project.
	 */
	public void checkMobile(String mobile, ReportCustomerVO vo) throws BfpException {
		// 查询在案客户
		String sql = "SELECT s.foid oid ,c.FLINKTEL tel from TSALEOPPORUNITY s LEFT JOIN TCUSTOMER c on c.foid=s.fcustomer  where s.fstatus!=8 and s.fcompanyOid='" + vo.getCompany().getOid() + "' and s.fproject='" + vo.getProject().getOid() + "' "
				+ "and (c.FHomeTel like '" + mobile + "' or c.fmobile like '" + mobile + "' or c.fofficeTel like '" + mobile + "' or c.fspareTel like '" + mobile + "') ";
		List lists = this.getBfpDao().findBySQL(sql, true);
		if (lists.size() > 0) {
			Map item = (Map) lists.get(0);
			throw new BfpException("【" + vo.getMobile() + "】的客户已到案场登记不可再报备,请核实！");
		}
		// 查询报备客户
		sql = " select foid from TReportCustomer where fstatus = 3 and fcompanyoid ='" + vo.getCompany().getOid() + "'" + " and fproject ='" + vo.getProject().getOid() + "' and fmobile like '" + mobile + "' ";
		// When the record already has an oid, it is excluded so that editing a report does not
		// conflict with itself.
		if (StringUtils.isNotEmpty(vo.getOid())) {
			sql += " and foid != '" + vo.getOid() + "' ";
		}
		List list = this.getBfpDao().findBySQL(sql);
		if (list != null && !list.isEmpty()) {
			throw new BfpException("【" + vo.getMobile() + "】的客户已报备,请核实！");
		}
	}

	public void checkRelation(IBfpValueObject valueObject) throws BfpException {

	}

	@Override
	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		ReportCustomerVO vo = (ReportCustomerVO) valueObject;
		// Deadline, handler and report time are set only when oprStatus is 1.
		if (vo.getOprStatus() == 1) {
			String hql = " from SaleChannelProjectSettingVO SaleChannelProjectSettingVO where SaleChannelProjectSettingVO.project.oid='" + vo.getProject().getOid() + "' " + " and SaleChannelProjectSettingVO.supplier.oid='"
					+ (vo.getSupplier() != null ? vo.getSupplier().getOid() : "") + "'";
			List lists = this.getBfpDao().findByHQL(hql);
			// Validity is in hours, and defaults to 720 when there is no setting for this project
			// and supplier.
			BigDecimal reportValidity = new BigDecimal(720);
			if (lists.size() > 0) {
				SaleChannelProjectSettingVO pcs = (SaleChannelProjectSettingVO) lists.get(0);
				reportValidity = new BigDecimal(pcs.getReportValidity());
			}
			// Hours are multiplied by 3,600,000 ms; 720 hours gives 2,592,000,000 ms, so the
			// deadline is 30 days after now.
			long time = reportValidity.multiply(new BigDecimal(1).multiply(new BigDecimal(3600).multiply(new BigDecimal(1000)))).longValue();
			vo.setReportValidity(new Timestamp(System.currentTimeMillis() + time));
			vo.setHandler(this.getUser().getStaffName());
			vo.setReportTime(new Timestamp(System.currentTimeMillis()));
		}
		super.checkProperty(valueObject);
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {

		return super.tempSave(valueObject);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		return super.save(valueObject);
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		// After the parent validation, a record with oprStatus 1 gets a history entry. The entry
		// copies the report time, source voucher ids and customer status. The remark falls back to
		// a default text when the report has none.
		if(valueObject.getOprStatus()==1){
			ReportCustomerVO cus = (ReportCustomerVO)valueObject;
			ReportCustomerHistoryDomain d = (ReportCustomerHistoryDomain)getDomain("ReportCustomerHistory");
			ReportCustomerHistoryVO history = new ReportCustomerHistoryVO();
			history.setOprStatus((short)1);
			this.setSystemProperty(history);
			history.setCreateTime(cus.getReportTime());
			history.setSrcVoucherOid(cus.getOid());
			history.setSrcVoucherID(cus.getVoucherID());
			history.setSrcMClassOid(cus.getMClassCode());
			history.setReportCustomer(cus);
			history.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
			history.setOperator(cus.getAgent().getName());
			history.setProject((ProjectVO)cus.getProject());
			history.setHandler(this.getUser().getName());
			history.setCustomerStatus(cus.getCustomerStatus());
			history.setRemark(StringUtils.isEmpty(cus.getRemark())?"报备客户!":cus.getRemark());
			d.save(history);
		}
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

	@Override
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		super.afterSave(valueObject);
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// History rows that point at this report are deleted before the report itself is removed.
		this.getBfpDao().executeBySQL("delete from TReportCustomerHistory where freportCustomer='"+valueObject.getOid()+"'",null);
		super.remove(valueObject);
	}
	
}
