/*
 * Handles the queue-number voucher (RowNumberVO) and its two child lists, equity holders and
 * sales-split lines, through the voucher lifecycle of PHdVoucherDomain. beforeSave validates both
 * lists and fills the QR code and summary text. save fills in missing ids, default child lines and
 * joined header fields, hands off to the base save, and then rewrites each equity line's fId.
 * writeSubmit and writeValidate copy the matching equity holder onto the customer. writeValidate
 * also adds contact lines and pushes the voucher to an external order service or a sync table;
 * unWriteValidate makes the same sale-phase, channel and rimCustomer calls with false.
 * findAppointmentArrangement builds the paged report query using the private like, in and quote
 * helpers.
 */
package org.evlaren.crm.customer.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.EquityMenLineVO;
import org.evlaren.crm.customer.vo.RowNumberSaleLineVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.customer.CustomerMessage;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.crm.domain.SaleQrCodeDomain;
import org.evlaren.projectmanagement.crm.vo.SaleGroupMemberLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * Extends the voucher domain base so its save, validate, submit, remove and cancel hooks add the
 * queue-number rules. Besides a static constant it declares no fields, so locking on the instance
 * in writeSubmit guards no state of its own.
 */
public class RowNumberDomain extends PHdVoucherDomain implements IRowNumberDomain {

	/**
	 * Holds the same text as the name of the saveRowNumberFees method.
	 */
	public static final String SAVEROWNUMBERFEES = "saveRowNumberFees";
	
	
	/**
	 * Runs the checks that must pass before saving. The sales-split rates of lines not in status 3
	 * must total exactly 100, and every sales line needs a sale. The equity list must hold at
	 * least one line not in status 3, and those lines' shares must also total 100. compareTo is
	 * used instead of equals, so 100.00 counts as 100. For example, rates 60 and 40 pass, while 60
	 * and 30 throw with 90 in the message.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		RowNumberVO vo = (RowNumberVO) voucherVO;
		Collection sales = vo.getRowNumberSaleLine();
		BigDecimal rate = BigDecimal.ZERO;
		if (sales != null) {
			for (Iterator it = sales.iterator(); it.hasNext();) {
				RowNumberSaleLineVO saleLine = (RowNumberSaleLineVO) it.next();
				// Status-3 lines are left out of the sum, but the sale check below applies to
				// every line, status 3 included.
				if (saleLine.getOprStatus() != 3)
					rate = rate.add(saleLine.getRate());
				if (saleLine.getSale() == null)
					throw new BfpException("【" + vo.getVoucherID() + "】的置业顾问不能为空请核实，请核实！");
			}
			// A null sales list skips this check entirely, whereas an empty list sums to 0 and
			// throws.
			if (rate.compareTo(new BigDecimal(100)) != 0) {
				throw new BfpException("置业顾问的分单比例之和（" + rate
						+ "）不等于100，请核实！");
			}
		}
		// Without a QR code a new one is generated; an existing one goes to the SaleQrCode domain
		// to be checked against the customer and this voucher.
		if (StringUtils.isEmpty(vo.getQrcode())) {
			vo.setQrcode(SaleManagementUtils.createQrCodeStr((short) 2));
		} else {
			SaleQrCodeDomain domain =(SaleQrCodeDomain) getDomain("SaleQrCode");
			domain.checkSaleQrCodeCustomerRoom(vo.getQrcode(),  vo.getCustomer(), null, vo);
		}
		// save puts the current voucher id under addInfo "voucherId" before calling the base save;
		// a non-empty value stored there is written back onto the voucher here.
		String voucherid = (String)vo.getAddInfo("voucherId");
		if (!StringUtils.isEmpty(voucherid)) {
			vo.setVoucherID(voucherid);
		}
		Collection<EquityMenLineVO> coll = vo.getEquityMenLine();
		// A null or empty equity list falls to the final else and throws the same error as a list
		// holding only status-3 lines.
		if (coll != null && !coll.isEmpty()) {
			// flag stays true until a line not in status 3 is seen, so a list of only status-3
			// lines is rejected.
			boolean flag = true;
			// Maps each certificate already seen to itself, so a second active line with the same
			// certificate number throws.
			Map mapId = new HashMap();
			BigDecimal sumRate = BigDecimal.ZERO;
			CustomerDomain customerDomain = (CustomerDomain) getDomain("Customer");
			for (Iterator<EquityMenLineVO> iterator = coll.iterator(); iterator
					.hasNext();) {
				EquityMenLineVO line = iterator.next();
				if (line.getOprStatus() != 3) {
					flag = false;
					// The mobile must be non-empty and is then handed to the customer domain's
					// checkOfficeTel, which can throw.
					if (StringUtils.isEmpty(line.getMobile()))
						throw new BfpException("手机号不允许为空，请核实！");
					customerDomain.checkOfficeTel(line.getMobile());
					// For customerType 1, the certificate and its address are required only when
					// system parameter subCertificateidCanEmpty is exactly the string "false"; any
					// other value, null included, lets them be empty.
					if(line.getCustomerType() == 1 && StringUtils.isEmpty(line.getCertificate()) && "false".equals(SystemParametersUtil.getInstance().getValue("subCertificateidCanEmpty")))
						throw new BfpException("权益人 "+line.getName()+" 身份证号不可空，请核实！");
					if(line.getCustomerType() == 1 && StringUtils.isEmpty(line.getCertificateAddress()) && "false".equals(SystemParametersUtil.getInstance().getValue("subCertificateidCanEmpty")))
						throw new BfpException("权益人 "+line.getName()+" 身份证地址不可空，请核实！");
					// Only non-empty certificates are checked for duplicates and passed to
					// checkCertificateID, so several lines may leave the certificate empty.
					if (!StringUtils.isEmpty(line.getCertificate())) {
						String ID = (String) mapId.get(line.getCertificate());
						if (!StringUtils.isEmpty(ID))
							throw new BfpException("权益人身份证号不允许重复，请核实！");
						customerDomain.checkCertificateID(line
								.getCertificate());
						mapId.put(line.getCertificate(), line.getCertificate());
					}
					if (StringUtils.isEmpty(line.getName()))
						throw new BfpException("权益人名称不允许为空，请核实！");
					if (line.getCertificateType() == null)
						throw new BfpException("权益人证件类型不允许为空，请核实！");
					// customerType 2 additionally needs both license and artificialPerson.
					if (line.getCustomerType() == 2) {
						if (StringUtils.isEmpty(line.getLicense()))
							throw new BfpException(
									"权益人(类型等于公司):社会信用编码不允许为空，请核实！");
						if (StringUtils.isEmpty(line.getArtificialPerson()))
							throw new BfpException(
									"权益人(类型等于公司):法人不允许为空，请核实！");
					}
					// Each active line's share is added up; for example, 50, 30 and 20 give 100
					// and pass, while 50 and 40 give 90 and throw below.
					sumRate = sumRate.add(line.getRate());
				}
			}
			if (flag)
				throw new BfpException("权益人列表不能为空，请核实！");
			if (sumRate.compareTo(new BigDecimal("100")) != 0)
				throw new BfpException("权益人的‘所占份额%’之和应该 =100，请核实！");
			// The summary text is built from the names of the lines not in status 3, ordered by
			// index through CollectionUtils.sort with false and joined by
			// CollectionUtils.toString. autoWriteSaleInfo then runs on the voucher.
			Collection cs = CollectionUtils.fetch(coll, "oprStatus!=3");
			List ps = new ArrayList(cs);
			CollectionUtils.sort(ps, "index", false);
			vo.setSaleOpporunityDesc(CollectionUtils.toString(ps, "name"));
			vo.autoWriteSaleInfo();
		} else
			throw new BfpException("权益人列表不能为空，请核实！");
	}

	/**
	 * Prepares the voucher and then hands it to the base save. It assigns a trade oid when
	 * missing. For data-transfer saves it restores a lone status-3 child line and creates a
	 * default equity holder. It copies the joined equity-holder fields onto the header and adds a
	 * single 100% sales line when none exist. After the base save it writes each equity line's
	 * index into fId.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		RowNumberVO vo = (RowNumberVO) valueObject;
		// The trade oid is generated from the login's connection only when empty, so a resave
		// keeps the first value.
		if(StringUtils.isEmpty(vo.getTradeOid())) {
			vo.setTradeOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
					.getConnection(getLoginNo())));
		}
		Boolean _fromDataTransfer = (Boolean) vo.getAddInfo("_fromDataTransfer");
		// 数据迁移时，唯一的子表行若被标记删除则恢复
		if(_fromDataTransfer != null && _fromDataTransfer) {
			// This is done only for vouchers in oprStatus 2 and only for a list of exactly one
			// line; with two or more lines nothing is restored, even if every line is in status 3.
			// Both lists are read here without a null check.
			if(vo.getOprStatus() == 2) {
				if(vo.getEquityMenLine().size() ==1) {
					for (Iterator iterator = vo.getEquityMenLine().iterator(); iterator.hasNext();) {
						EquityMenLineVO line =(EquityMenLineVO) iterator.next();
						if(line.getOprStatus() == 3) {
							line.setOprStatus((short) 2);
						}
					}
				}
				if(vo.getRowNumberSaleLine().size() ==1) {
					for (Iterator iterator = vo.getRowNumberSaleLine().iterator(); iterator.hasNext();) {
						RowNumberSaleLineVO line = (RowNumberSaleLineVO) iterator.next();
						if(line.getOprStatus() == 3) {
							line.setOprStatus((short) 2);
						}
					}
				}
			}
		}
		// The id stored here is what beforeSave writes back onto the voucher.
		vo.setAddInfo("voucherId", vo.getVoucherID());
		Collection lines = vo.getEquityMenLine();
		// 数据迁移且没有权益人时，根据客户信息创建基础的权益人
		if(lines ==null || lines.isEmpty() && vo.getAddInfo("_fromDataTransfer") != null) {
			if(_fromDataTransfer != null && _fromDataTransfer) {
				lines = new HashSet();
				// The default holder takes name, sex, type, address and ids from the opportunity's
				// customer, but certificate, mobile and certificate address from the voucher
				// header. It gets index 1, rate 100 and oprStatus 1, so the single line meets
				// beforeSave's 100 rule.
				CustomerVO cus = vo.getSaleOpporunity().getCustomer();
				EquityMenLineVO line =new EquityMenLineVO();
				line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
						.getConnection(getLoginNo())));
				line.setIndex(1);
				line.setSrcVoucherLineOid(cus.getOid());
				line.setCreateTime(new Timestamp(System.currentTimeMillis()));
				line.setOprStatus((short) 1);
				line.setName(cus.getName());
				line.setSex(cus.getSex());
				line.setCustomerType(cus.getCustomerType());
				line.setCertificate(vo.getIdNumber());
				line.setCertificateType(cus.getCertificateType());
				line.setMobile(vo.getContactNumber());
				line.setLinkTel(cus.getSpareTel());
				line.setAddress(cus.getAddress());
				line.setAddInfo("saleTitle", true);
				line.setCertificateAddress(vo.getCertificateAddress());
				line.setArtificialPerson(cus.getArtificialPerson());
				line.setCustomerContactOid(cus.getOid());
				line.setRate(new BigDecimal("100"));
				line.setLicense(cus.getLicense());
				line.setParent(vo);
				lines.add(line);
				vo.setEquityMenLine(lines);
			}
		}
		if (lines != null && lines.size() > 0) {
			// From here on, lines holds only lines not in status 3; the fId loop after the base
			// save uses this filtered collection.
			lines = CollectionUtils.fetch(lines, "oprStatus!=3");

			List lists = new ArrayList();
			if (lines != null)
				lists.addAll(lines);
			if (lists.size() > 0) {
				// The certificate type is taken from the first element before sorting, so it
				// follows the collection's iteration order, not the index order.
				EquityMenLineVO l = (EquityMenLineVO) lists.get(0);
				vo.setCertificateType(l.getCertificateType());
				CollectionUtils.sort(lists, "index", false);
				// A summary text already set, for instance by beforeSave, is kept; only an empty
				// one is rebuilt. realName, idNumber, contactNumber and certificateAddress are
				// always replaced by the joined values of all active lines in index order; two
				// holders, for example, put both mobiles into one contactNumber string.
				if (StringUtils.isEmpty(vo.getSaleOpporunityDesc()))
					vo.setSaleOpporunityDesc(CollectionUtils.toString(lists,
							"name"));
				vo.setRealName(vo.getSaleOpporunityDesc());
				vo.setIdNumber(CollectionUtils.toString(lists, "certificate"));
				vo.setContactNumber(CollectionUtils.toString(lists, "mobile"));
				vo.setCertificateAddress(CollectionUtils.toString(lists,
						"certificateAddress"));
			}
		}
		Collection saleLines = vo.getRowNumberSaleLine();
		// A default sales line is added only when the header names a sales person and the list is
		// null or empty. A list holding only status-3 lines is not empty and gets none.
		if (vo.getSales() != null
				&& (saleLines == null || saleLines.isEmpty())) {
			if (saleLines == null) {
				saleLines = new HashSet();
				vo.setRowNumberSaleLine(saleLines);
			}
			// Without a sales group, the group comes from the first member line whose group's
			// project is the voucher's project and whose staff is the sales person; with no match
			// the group stays null.
			if(vo.getSalesGroup() == null && vo.getProject() !=null) {
				List<SaleGroupMemberLineVO> lists = getBfpDao().findByHQL(new StringBuilder(" from SaleGroupMemberLineVO where parent.project.oid='")
						.append(quote(vo.getProject().getOid())).append("' and projectStaff.oid='").append(quote(vo.getSales().getOid())).append("'").toString());
				if(lists.size() >0) {
					SaleGroupMemberLineVO item = lists.get(0);
					vo.setSalesGroup(item.getParent());
				}
			}
			RowNumberSaleLineVO saleLine = new RowNumberSaleLineVO();
			saleLine.setOprStatus((short) 1);
			saleLine.setOid(org.evlaren.common.util.StringUtils.gennerateCode());
			saleLine.setSale(vo.getSales());
			saleLine.setSaleGroup(vo.getSalesGroup());
			// Rate 100 and index 1 let this single line pass beforeSave's sum check;
			// autoWriteSaleInfo then runs with the new line in place.
			saleLine.setRate(new BigDecimal(100));
			saleLine.setIndex(1);
			saleLines.add(saleLine);
			vo.autoWriteSaleInfo();
		}
		
		// The base save receives the same object with all of the changes above applied.
		IBfpValueObject saveVO = super.save(valueObject);

		if (lines != null && lines.size() > 0) {
			// Each active equity line's index is written into fId of its TEquityMenLine row, found
			// by fOid, with one UPDATE per line issued after the base save has run.
			List<EquityMenLineVO> linesDetail = new ArrayList(lines);
			CollectionUtils.sort(linesDetail, "index", false);
			for (EquityMenLineVO eml : linesDetail) {
				String sql = "Update TEquityMenLine Set fId = "
						+ eml.getIndex() + " Where fOid = '" + quote(eml.getOid())
						+ "'";
				getBfpDao().executeBySQL(sql, null);
			}

			return saveVO;

		}

		return saveVO;
	}

	/**
	 * Runs the base submit and then checkRowNumber inside a lock on this domain instance, so two
	 * submits through the same instance cannot number vouchers at once. It then copies name,
	 * certificate, address and certificate address onto the customer from the first equity line
	 * whose srcVoucherLineOid equals the customer's oid.
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
		RowNumberVO vo = (RowNumberVO)valueObject;
		synchronized (this) {
			checkRowNumber(vo);
		}
		// Skipped when the opportunity or its customer is null. Each non-empty field is a separate
		// property update, an empty field leaves the customer's value as it was, and the loop
		// stops at the first match.
		if (vo.getSaleOpporunity() != null
				&& vo.getSaleOpporunity().getCustomer() != null) {
			CustomerVO customer = vo.getSaleOpporunity().getCustomer();
			Collection<EquityMenLineVO> owns = vo.getEquityMenLine();
			if (owns != null && !owns.isEmpty())
				for (EquityMenLineVO line : owns) {
					if (customer.getOid().equals(line.getSrcVoucherLineOid())) {
						if (StringUtils.isNotEmpty(line.getName()))
							getBfpDao().updatePropertiesByPrimaryKey(
									new CustomerVO().getMClassValueObjectCode(),
									new String[] { "name" },
									new Object[] { line.getName() },
									customer.getOid());
						if (StringUtils.isNotEmpty(line.getCertificate()))
							getBfpDao().updatePropertiesByPrimaryKey(
									new CustomerVO().getMClassValueObjectCode(),
									new String[] { "certificateID" },
									new Object[] { line.getCertificate() },
									customer.getOid());
						if (StringUtils.isNotEmpty(line.getAddress()))
							getBfpDao().updatePropertiesByPrimaryKey(
									new CustomerVO().getMClassValueObjectCode(),
									new String[] { "address" },
									new Object[] { line.getAddress() },
									customer.getOid());
						if (StringUtils.isNotEmpty(line.getCertificateAddress()))
							getBfpDao().updatePropertiesByPrimaryKey(
									new CustomerVO().getMClassValueObjectCode(),
									new String[] { "certificateAddress" },
									new Object[] { line.getCertificateAddress() },
									customer.getOid());
						break;
					}
				}
		}
	}

	/**
	 * Before the base validation it makes the same customer update as writeSubmit and asks the
	 * SaleOpporunity domain to update the sale phase with true. After the base validation it
	 * inserts contact lines for new holders, updates the channel customer status, syncs the
	 * voucher outward, posts a customer message and passes the change to the rimCustomer domain.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		RowNumberVO vo = (RowNumberVO) valueObject;
		// The guard tests vo.getCustomer(), while the customer that gets updated is the one
		// reached through getSaleOpporunity().
		if (vo != null && vo.getCustomer() != null) {
			CustomerVO customer = vo.getSaleOpporunity().getCustomer();
			Collection<EquityMenLineVO> owns = vo.getEquityMenLine();
			if (owns != null && !owns.isEmpty())
				for (EquityMenLineVO line : owns) {
					if (customer.getOid().equals(line.getSrcVoucherLineOid())) {
						if (StringUtils.isNotEmpty(line.getName()))
							getBfpDao().updatePropertiesByPrimaryKey(
									new CustomerVO().getMClassValueObjectCode(),
									new String[] { "name" },
									new Object[] { line.getName() },
									customer.getOid());
						if (StringUtils.isNotEmpty(line.getCertificate()))
							getBfpDao().updatePropertiesByPrimaryKey(
									new CustomerVO().getMClassValueObjectCode(),
									new String[] { "certificateID" },
									new Object[] { line.getCertificate() },
									customer.getOid());
						if (StringUtils.isNotEmpty(line.getAddress()))
							getBfpDao().updatePropertiesByPrimaryKey(
									new CustomerVO().getMClassValueObjectCode(),
									new String[] { "address" },
									new Object[] { line.getAddress() },
									customer.getOid());
						if (StringUtils.isNotEmpty(line.getCertificateAddress()))
							getBfpDao().updatePropertiesByPrimaryKey(
									new CustomerVO().getMClassValueObjectCode(),
									new String[] { "certificateAddress" },
									new Object[] { line.getCertificateAddress() },
									customer.getOid());
						break;
					}
				}
			SaleOpporunityDomain domain = (SaleOpporunityDomain) getDomain("SaleOpporunity");
			// The last argument true pairs with false in unWriteValidate.
			domain.queryOpporunitySalePhaseCon(vo.getCustomer().getOid(), vo,true);
		}
		// The base validation runs only after the customer fields above have been updated.
		super.writeValidate(vo);
		Collection<EquityMenLineVO> owns = vo.getEquityMenLine();
		if (owns != null && !owns.isEmpty()){
			vo.getSaleOpporunity().getCustomer();
			for (EquityMenLineVO line : owns) {
				// An equity line with no source line and oprStatus 1 becomes a new
				// CustomerContactLineVO under the opportunity's customer, carrying its personal,
				// tax and bank fields and this voucher's oid. Lines sourced from the customer, or
				// in other statuses, add nothing.
				if(line.getSrcVoucherLineOid() ==null && line.getOprStatus() == 1) {
					CustomerContactLineVO cusLine = new CustomerContactLineVO();
					cusLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
							.getConnection(getLoginNo())));
					cusLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
					cusLine.setOprStatus((short) 1);
					cusLine.setName(line.getName());
					cusLine.setSex(line.getSex());
					cusLine.setCustomerType(line.getCustomerType());
					cusLine.setCertificate(line.getCertificate());
					cusLine.setCertificateType(line.getCertificateType());
					cusLine.setMobile(line.getMobile());
					cusLine.setLinkTel(line.getLinkTel());
					cusLine.setAddress(line.getAddress());
					cusLine.setCertificateAddress(line.getCertificateAddress());
					cusLine.setArtificialPerson(line.getArtificialPerson());
					cusLine.setTaxAddressTel(line.getTaxAddressTel());
					cusLine.setBankAccount(line.getBankAccount());
					cusLine.setLicense(line.getLicense());
					cusLine.setSrcVoucherOid(vo.getOid());
					cusLine.setParent(vo.getSaleOpporunity().getCustomer());
					// The company is set after setSystemProperty, so the inserted contact line
					// gets the parent customer's company.
					setSystemProperty(cusLine);
					cusLine.setCompany(cusLine.getParent().getCompany());
					getBfpDao().insert(cusLine);
				}
			}
		}
		// The second argument is true here and false in unWriteValidate.
		QuDaoEngine.updateCustomerStatus(valueObject, true);
		// 预约单信息同步到网客或同步表
		try {
			// Any failure in this block is printed and swallowed, a null project included, so
			// neither the outward sync nor the message can stop validation.
			List projectList = getBfpDao().findByHQL(
					new StringBuilder(" from ProjectVO where oid = '")
							.append(quote(vo.getProject().getOid())).append("'")
							.toString());
			ProjectVO tempProject = null;
			if (projectList != null && !projectList.isEmpty()
					&& projectList.size() > 0) {
				tempProject = (ProjectVO) projectList.get(0);
			}
			// 网客地址从配置文件读取
			String wangkeUrl = PropertiesUtil.getHwtwebParameter("wangke.url");
			// The external order service is used only when wangke.url is set and the project has
			// an outID; otherwise the voucher goes to the sync table.
			if (StringUtils.isNotEmpty(wangkeUrl) && vo != null
					&& tempProject != null && tempProject.getOutID() != null) {
				RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
				wangkeDomain.addOrderToWangke(vo);
			} else {
				// 将数据传到同步表
				QuDaoEngine.putRowNumberInfoToFace(vo);
			}
			// The voucher id and this domain's DAO travel in the opportunity's addInfo to the
			// CustomerMessage built with "customer" and sent through MessageCenter.
			SaleOpporunityVO saleOpporunity = vo.getSaleOpporunity();
			saleOpporunity.setAddInfo("voucherID", vo.getVoucherID());
			saleOpporunity.setAddInfo("bfpDao", getBfpDao());
			CustomerMessage message = new CustomerMessage(saleOpporunity, "customer");
			MessageCenter.send(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
		RowNumberVO rownumber = (RowNumberVO) valueObject;// 预约单
		// This call is outside the try, so a failure here reaches the caller.
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) getDomain("rimCustomer");
		rimCustomerDomain.handleRowNumberChange(rownumber, true);
	}

	/**
	 * After the base unWriteValidate, it reloads the stored voucher with findOriginalValueObject
	 * and uses that copy's customer oid for the sale-phase call with false. The channel and
	 * rimCustomer calls, also with false, get the object passed in.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		RowNumberVO vo = (RowNumberVO) getBfpDao().findOriginalValueObject(valueObject);
		SaleOpporunityDomain domain = (SaleOpporunityDomain) getDomain("SaleOpporunity");
		domain.queryOpporunitySalePhaseCon(vo.getCustomer().getOid(), vo,false);

		QuDaoEngine.updateCustomerStatus(valueObject, false);
		RowNumberVO rownumber = (RowNumberVO) valueObject;// 预约单
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) getDomain("rimCustomer");
		rimCustomerDomain.handleRowNumberChange(rownumber, false);
	}

	@Override
	public void setVoucherProperty(IVoucherVO voucherVO) throws BfpException {
		// The id is read before the base call; whatever the base sets, a non-empty earlier id is
		// written back, so the base value only sticks for vouchers without one.
		String voucherId = voucherVO.getVoucherID();
		super.setVoucherProperty(voucherVO);
		if (!StringUtils.isEmpty(voucherId))
			voucherVO.setVoucherID(voucherId);
	}

	/**
	 * Compares against other vouchers of the same project and batch in status 2, 3 or 8. A voucher
	 * in oprStatus 1 gets actualNumber one above their highest, and the voucher's queued number
	 * must not already be used among them. For example, if their highest actual number is 7, the
	 * voucher gets 8.
	 */
	public void checkRowNumber(RowNumberVO vo) throws BfpException {

		String oid = quote(vo.getOid());
		String sql = null;
		// A missing project or batch puts an empty string into the query instead of an oid.
		String projectId = vo.getProject() != null?quote(vo.getProject().getOid()):"";
		String batchNumberId =vo.getBatchNumber() != null? quote(vo.getBatchNumber().getOid()):"";
		// isnull turns "no matching rows" into 0, so for the first voucher of a batch maxAct is 0
		// and the voucher gets actualNumber 1.
		sql = "select isnull(max(fqueued),0),isnull(max(factualNumber),0) from TRowNumber where (fstatus=2 or fstatus=3 or fstatus=8) and fproject = '"
				+ projectId
				+ "' and fbatchNumber = '"
				+ batchNumberId
				+ "' ";
		// The voucher's own row is excluded when it has an oid, so resubmitting it does not clash
		// with itself; quote keeps a null oid null.
		if (oid != null && !"".equals(oid))
			sql += " and foid<>'" + oid + "' ";

		List list = getBfpDao().findBySQL(sql);
		int maxXmph = 1;
		int maxAct = 1;
		if (list != null) {
			list = (List) list.get(0);
			maxXmph = ((Integer) list.get(0)).intValue();
			maxAct = ((Integer) list.get(1)).intValue();
		}
		// Only vouchers in oprStatus 1 get a number here; others keep the one they have.
		if (vo.getOprStatus() == 1) {
			vo.setActualNumber(maxAct + 1);
		}
		sql = "select foid from TRowNumber where (fstatus=2 or fstatus=3 or fstatus=8) and fproject = '"
				+ projectId
				+ "' and fbatchNumber = '"
				+ batchNumberId
				+ "' and fqueued=" + vo.getQueued();

		if (oid != null && !"".equals(oid))
			sql += " and foid<>'" + oid + "' ";

		// Any row means the queued number is already taken; the loop throws on its first element,
		// and the message shows maxXmph, the highest queued value among the other vouchers.
		list = getBfpDao().findBySQL(sql, true);
		if (list.size() > 0) {
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				iterator.next();
				throw new BfpException(vo.getProject() + " 项目 【"
						+ vo.getBatchNumber().getName() + "】分组的当前最大项目排号为【"
						+ maxXmph + "】,该预约单的项目排号【" + vo.getQueued()
						+ "】也已存在，请核实!");
			}
		}
	}

	/**
	 * Refuses to delete when TSALEFINANCECOLLECTMAKE holds rows for this voucher's oid. Otherwise
	 * it removes through the base class and, when wangke.url is set and the project has an outID,
	 * sends the voucher in status 7 to the external order service. Any failure of that
	 * notification is printed and ignored.
	 */
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		RowNumberVO vo = (RowNumberVO)valueObject;
		List lists = getBfpDao().findBySQL(new StringBuilder("select foid oid from TSALEFINANCECOLLECTMAKE where FVOUCHEROID='").append(quote(vo.getOid())).append("'").toString(), true);
		if(lists.size() >0) {
			throw new BfpException("预约排号单存在收款记录不能删除，请核实！");
		}
		super.remove(valueObject);
		try {
			List projectList = getBfpDao().findByHQL(
					new StringBuilder(" from ProjectVO where oid = '")
							.append(quote(vo.getProject().getOid())).append("'")
							.toString());
			ProjectVO tempProject = null;
			if (projectList != null && !projectList.isEmpty()
					&& projectList.size() > 0) {
				tempProject = (ProjectVO) projectList.get(0);
			}
			// 网客地址从配置文件读取
			String wangkeUrl = PropertiesUtil.getHwtwebParameter("wangke.url");
			if (StringUtils.isNotEmpty(wangkeUrl) && vo != null
					&& tempProject != null && tempProject.getOutID() != null) {
				RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
				vo.setStatus((short) 7);// 修改为注销状态，通知网销系统
				wangkeDomain.addOrderToWangke(vo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**在终止预约单时，同步将预约同步到网销系统中的预约数据
	 */
	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException{
		// The cast only checks the type; vo is then replaced by the result of the base cancel,
		// which is what gets synced and returned.
		RowNumberVO vo = (RowNumberVO) voucherVO;
		vo = (RowNumberVO) super.cancel(voucherVO);
		// Unlike remove, no status is set here before the sync, and any failure is printed and
		// ignored.
		try {
			List projectList = getBfpDao().findByHQL(
					new StringBuilder(" from ProjectVO where oid = '")
							.append(quote(vo.getProject().getOid())).append("'")
							.toString());
			ProjectVO tempProject = null;
			if (projectList != null && !projectList.isEmpty()
					&& projectList.size() > 0) {
				tempProject = (ProjectVO) projectList.get(0);
			}
			// 网客地址从配置文件读取
			String wangkeUrl = PropertiesUtil.getHwtwebParameter("wangke.url");
			if (StringUtils.isNotEmpty(wangkeUrl) && vo != null
					&& tempProject != null && tempProject.getOutID() != null) {
				RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
				wangkeDomain.addOrderToWangke(vo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vo;
	}

	/**
	 * Errors from the update are printed and passed on to the caller, and nothing happens for a null voucher.
	 */
	public void saveRowNumberFees(IBfpValueObject valueObject) throws BfpException {
		RowNumberVO vo = (RowNumberVO)valueObject;
		if (vo != null) {
			// Only FRowNumberFees of the row with this oid is updated, by direct SQL rather than
			// through the base save.
			String sql = new StringBuilder(" update tRowNumber set FRowNumberFees=")
					.append(vo.getRowNumberFees())
					.append(" where foid = '" + quote(vo.getOid())+ "'")
					.toString();
			try {
				getBfpDao().executeBySQL(sql, null);
			} catch (BfpException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	/**
	 * 预约排号安排 (AppointmentArrangementMain): the queue-number vouchers with their customer, deposit
	 * due (ysje) and paid (ssje), sales, channel and closing; conditions of the report's map (company,
	 * project by code, customerCategory by code, BatchNumber, saleChannel and SaleVoucherCloseType lists,
	 * customername, customerlink, startDate/endDate of the voucher date, closestartDate/closeendDate of
	 * the closing date); "sum" over the sums the report's sumSql names. Each row also carries what the
	 * report's SMS reminder reads: telNo, saleMan, arrearageMoney (deposit unpaid) and room (the batch).
	 */
	public Map findAppointmentArrangement(Map conds, int pageSize, int currentPage) throws BfpException {
		// params gathers bind values in the order the ? placeholders are appended, so each filter
		// must add its text and its values together.
		List<Object> params = new ArrayList<Object>();
		// The select is wrapped as derived table t so the filters below can use its output
		// aliases. The quoted aliases keep their case for the result rows, while the unquoted
		// f-columns exist only for filtering.
		StringBuilder sql = new StringBuilder("SELECT * FROM (SELECT rn.FOID AS \"oid\",")
				.append(" CASE rn.FSTATUS WHEN 3 THEN '有效' WHEN 2 THEN '提交' WHEN 4 THEN '作废' ELSE '保存' END AS \"status\",")
				.append(" c.FNAME AS \"customerNames\", c.FOID AS \"customerid\", COALESCE(rn.FCONTACTNUMBER, c.FMOBILE) AS \"customerTels\",")
				.append(" c.FHOMETEL AS \"homeTel\", c.FSPARETEL AS \"spareTel\", COALESCE(rn.FIDNUMBER, c.FCERTIFICATEID) AS \"customerIds\",")
				.append(" bn.FNAME AS \"batchnumber\", rn.FACTUALNUMBER AS \"actualnumber\", rn.FQUEUED AS \"queued\",")
				.append(" COALESCE(rn.FROWNUMBERFEES, 0) AS \"ysje\", COALESCE(rn.FPAIDAMOUNT, 0) AS \"ssje\", st.TNAME AS \"sales\",")
				.append(" rn.FVOUCHERDATE AS \"voucherdate\", COALESCE(rn.FCERTIFICATEADDRESS, c.FCERTIFICATEADDRESS) AS \"idAddress\",")
				.append(" c.FADDRESS AS \"address\", sg.FNAME AS \"salegroup\", ft.FNAME AS \"followType\", gs.TNAME AS \"gestor\",")
				.append(" rn.FGESTORDATE AS \"gestordate\", rn.FUNSUBSCRIBEDATE AS \"closedate\",")
				.append(" (SELECT el.FNAME FROM TMENUMERATIONLITERAL el JOIN TMENUMERATIONTYPE et ON et.FOID = el.FMENUMERATIONTYPE")
				.append(" WHERE et.FCODE = 'SaleVoucherCloseType' AND el.FID = rn.FCLOSETYPE) AS \"closereson\",")
				.append(" ch.FNAME AS \"channelName\", o.FINTRODUCER AS \"introducer\", rn.FREMARK AS \"remark\",")
				.append(" COALESCE(rn.FCONTACTNUMBER, c.FMOBILE) AS \"telNo\", st.TNAME AS \"saleMan\", bn.FNAME AS \"room\",")
				.append(" COALESCE(rn.FROWNUMBERFEES, 0) - COALESCE(rn.FPAIDAMOUNT, 0) AS \"arrearageMoney\",")
				.append(" rn.FCOMPANYOID AS fcompany, p.FCODE AS fproject, cc.FCODE AS fcategory, bn.FCODE AS fbatch, ch.FCODE AS fchannel,")
				.append(" rn.FCLOSETYPE AS fclosetype")
				.append(" FROM TROWNUMBER rn LEFT JOIN TSALEOPPORUNITY o ON o.FOID = rn.FCUSTOMER LEFT JOIN TCUSTOMER c ON c.FOID = o.FCUSTOMER")
				.append(" LEFT JOIN TCUSTOMERCATEGORY cc ON cc.FOID = c.FCUSTOMERCATEGORY LEFT JOIN TPROJECT p ON p.FOID = rn.FPROJECT")
				.append(" LEFT JOIN TBATCHNUMBER bn ON bn.FOID = rn.FBATCHNUMBER LEFT JOIN TSYSCORESTAFF st ON st.TOID = rn.FSALES")
				.append(" LEFT JOIN TSYSCORESTAFF gs ON gs.TOID = rn.FGESTOR LEFT JOIN TSALEGROUP sg ON sg.FOID = rn.FSALESGROUP")
				.append(" LEFT JOIN TFOLLOWTYPE ft ON ft.FOID = o.FOBTAINTYPE LEFT JOIN TSALECHANNEL ch ON ch.FOID = o.FSALECHANNEL) t WHERE 1 = 1");
		SaleReportQuery.and(sql, params, "fcompany = ?", conds.get("company"));
		SaleReportQuery.and(sql, params, "fproject = ?", conds.get("project"));
		SaleReportQuery.and(sql, params, "fcategory = ?", conds.get("customerCategory"));
		// like turns a missing or empty name or contact value into null instead of a pattern.
		SaleReportQuery.and(sql, params, "\"customerNames\" like ?", like(conds.get("customername")));
		// The customerlink value is matched against the contact, home and spare phone columns.
		SaleReportQuery.and(sql, params, "(\"customerTels\" like ? or \"homeTel\" like ? or \"spareTel\" like ?)", like(conds.get("customerlink")));
		SaleReportQuery.and(sql, params, "\"voucherdate\" >= ?", conds.get("startDate"));
		SaleReportQuery.and(sql, params, "\"voucherdate\" <= ?", conds.get("endDate"));
		SaleReportQuery.and(sql, params, "\"closedate\" >= ?", conds.get("closestartDate"));
		SaleReportQuery.and(sql, params, "\"closedate\" <= ?", conds.get("closeendDate"));
		in(sql, params, "fbatch", conds.get("BatchNumber"));
		in(sql, params, "fchannel", conds.get("saleChannel"));
		// fclosetype is cast to VARCHAR so it compares with the string values split out of the
		// condition.
		in(sql, params, "CAST(fclosetype AS VARCHAR)", conds.get("SaleVoucherCloseType"));
		// Paging sorts by voucher date and then actual number; sum gets the unsorted SQL together
		// with the same params.
		Map result = SaleReportQuery.page(getBfpDao(), sql + " order by \"voucherdate\", \"actualnumber\"", params, pageSize, currentPage);
		SaleReportQuery.sum(getBfpDao(), result, conds, sql.toString(), params);
		return result;
	}

	/**
	 * Wraps a non-empty value as a contains pattern, so "ab" becomes "%ab%"; null or empty gives
	 * null.
	 */
	private static String like(Object value) {
		return value == null || StringUtils.isEmpty(value.toString()) ? null : "%" + value + "%";
	}

	/** Adds " and column in (?, ...)" for the comma-separated values, when given. */
	private static void in(StringBuilder sql, List<Object> params, String column, Object values) {
		if (values != null && StringUtils.isNotEmpty(values.toString())) {
			// Each comma-separated part is trimmed and bound as its own parameter. For example,
			// "A1, B2" for fbatch appends " and fbatch in (?, ?)" with A1 and B2, and "A1,,B2"
			// binds an empty string in the middle.
			String[] list = values.toString().split(",");
			sql.append(" and ").append(column).append(" in (");
			for (int i = 0; i < list.length; i++) {
				sql.append(i == 0 ? "?" : ", ?");
				params.add(list[i].trim());
			}
			sql.append(")");
		}
	}

	/**
	 * Doubles single quotes so a value can sit inside a '...' SQL literal, so "it's" becomes
	 * "it''s"; null stays null.
	 */
	private static String quote(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
