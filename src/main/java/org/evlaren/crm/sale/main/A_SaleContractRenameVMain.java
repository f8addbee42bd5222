/*
 * Drives the contract rename voucher, which holds a list of old-name lines and a list of new-name
 * lines. When the room changes, roomChanged finds the room's subscription, or else its sale
 * contract, copies its voucher number and date onto the voucher and turns each of its buyer lines
 * into an old-name line. When a new customer is picked, setNewCustomer turns that customer into a
 * new-name line. Both handlers first rebuild the page through freshPage and lead to the mntInput
 * result, while setQeruySchemeParam hands the voucher's project to the room and new-customer
 * lookups through the activity context.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.vo.IBuierDetailLine;
import org.evlaren.crm.sale.vo.SaleContractRenameVNewNameLineVO;
import org.evlaren.crm.sale.vo.SaleContractRenameVOldNameLineVO;
import org.evlaren.crm.sale.vo.SaleContractRenameVVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.groupmanagement.groupdata.vo.CountryVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class A_SaleContractRenameVMain extends PHdVoucherMain implements
		IA_SaleContractRenameVMain {

	public A_SaleContractRenameVMain() {
		super();
	}

	/**
	 * These two comma-separated names are the detail properties that addLine fills below.
	 */
	public String getDetailProperty() {
		return "saleContractRenameVNewNameLine,saleContractRenameVOldNameLine";
	}

	/**
	 * Both custom actions redisplay the same input page; any other code falls back to the parent.
	 */
	public String getExecActionResult(MAction action) {
		String code = action.getCode();
		if (code.equals("roomChanged")) {
			return "mntInput";
		}
		if (code.equals("setNewCustomer")) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Same page setup as a detail view, plus continued saving. It runs before the value object is
	 * touched, so the page is rebuilt even when a handler returns early.
	 */
	private void freshPage() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		this.setContinueSave();
	}

	public void roomChanged() throws BfpException {
		this.freshPage();
		SaleContractRenameVVO sr = (SaleContractRenameVVO) getValueObject();
		RoomVO room = sr.getRoom();
		// With no room chosen, only the page refresh takes place.
		if (room == null) {
			return;
		}
		//检索订金情况
		SubscribeVVO subcribe = (SubscribeVVO) getDataByRoomAndService(room,
				"getSubscribesOnRoom");
		// A subscription takes precedence. The voucher is typed 1, its number and date come from
		// the subscription, and the old customer is not set in this branch.
		if (subcribe != null) {
			sr.setContractType((short) 1);
			String vid = subcribe.getVoucherID();
			Date date = subcribe.getVoucherDate();
			sr.setContractVoucherID(vid);
			sr.setContractVoucherDate(date);
			Collection lines = subcribe
					.getSubscribeVBuyersLine();
			Iterator iterator = lines.iterator();
			this.addOldRoomAttachLines(iterator, sr);

		} else {
			// Without a subscription, the voucher is typed 2 and the room's sale contract supplies
			// the number, date, old customer and buyer lines. If the room has no contract either,
			// the method returns before the component status below is registered.
			sr.setContractType((short) 2);
			//检索合同情况
			SaleContractVO contract = (SaleContractVO) this
					.InvokeCtrlService("findByRoomVO", room, RoomVO.class);
			if (contract == null) {
				return;
			}
			String vid = contract.getVoucherID();
			CustomerVO customer = contract.getCustomer();
			Date date = contract.getVoucherDate();
			sr.setContractVoucherID(vid);
			sr.setOldCustomer(customer);
			sr.setContractVoucherDate(date);
			Collection lines = contract
					.getSaleContractBuyersLine();
			Iterator iterator = lines.iterator();
			this.addOldRoomAttachLines(iterator, sr);
		}
		// Registers a status for the contractType field with both flags true. This is reached only
		// when a subscription or a contract was found.
		this.enrollComponentStatus("model.oprValueObject.contractType", true,
				true);
	}

	public void setNewCustomer() throws BfpException {
		this.freshPage();
		SaleContractRenameVVO sr = (SaleContractRenameVVO) getValueObject();
		CustomerVO cus = sr.getNewCustomer();
		if (cus == null) {
			return;
		}
		// Each call appends one more new-name line, filled from the customer's name, address,
		// certificate data, country, phone numbers and sex. Fax, email, zip code, work unit and
		// all deputy fields are not set here.
		SaleContractRenameVNewNameLineVO newLine = this
				.generateNewBuierDetail(sr);
		newLine.setBuyer(cus.getName());
		newLine.setBuyerAddress(cus.getAddress());
		newLine.setBuyerCertificate(cus.getCertificateID());
		newLine.setBuyerCertificateAddr(cus.getCertificateAddress());
		newLine.setBuyerCertificateType(cus.getCertificateType());
		newLine.setBuyerCountry(cus.getCountry());
		newLine.setBuyerHomeTel(cus.getHomeTel());
		newLine.setBuyerLinkTel(cus.getLinkTel());
		newLine.setBuyerMobile(cus.getMobile());
		newLine.setBuyerOfficeTel(cus.getOfficeTel());
		newLine.setBuyerSex(cus.getSex());
		sr.addLine("saleContractRenameVNewNameLine", newLine);
	}

	/**
	 * Calls the named service with the room as its only parameter. It returns the first element of
	 * the list that comes back, or null when that list is null or empty.
	 */
	private IBfpValueObject getDataByRoomAndService(RoomVO room,
			String serviceName) throws BfpException {
		Collection subscribes = null;
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(room);
		param.setParamType(RoomVO.class);
		paramList.add(param);
		subscribes = (List) InvokeCtrlService(serviceName, paramList);
		if (subscribes != null && subscribes.size() > 0) {
			for (Iterator it = subscribes.iterator(); it.hasNext();) {
				IBfpValueObject value = (IBfpValueObject) it.next();
				return value;
			}
		}
		return null;
	}

	/**
	 * Every element must implement IBuierDetailLine, whether it comes from a subscription's or a
	 * contract's buyer lines. Its buyer and deputy fields are copied one to one onto a fresh
	 * old-name line attached to the voucher, one output line per source line.
	 */
	private void addOldRoomAttachLines(Iterator<IBuierDetailLine> it,
			SaleContractRenameVVO sr) {
		while (it.hasNext()) {
			IBuierDetailLine line = it.next();
			String b = line.getBuyer();
			short bs = line.getBuyerSex();
			String bm = line.getBuyerMobile();
			String bot = line.getBuyerOfficeTel();
			CountryVO bc = line.getBuyerCountry();
			String bht = line.getBuyerHomeTel();
			String bf = line.getBuyerFax();
			String blt = line.getBuyerLinkTel();
			String be = line.getBuyerEmail();
			String ba = line.getBuyerAddress();
			CertificateTypeVO bct = line.getBuyerCertificateType();
			String bCertificate = line.getBuyerCertificate();
			String bz = line.getBuyerZipcode();
			String bca = line.getBuyerCertificateAddr();
			String bwu = line.getBuyerWorkUnit();
			String d = line.getDeputy();
			CountryVO dc = line.getDeputyCountry();
			String dm = line.getDeputyMobile();
			short ds = line.getDeputySex();
			String dot = line.getDeputyOfficeTel();
			String dht = line.getDeputyHomeTel();
			String dlt = line.getDeputyLinkTel();
			String da = line.getDeputyAddress();
			String dcertificate = line.getDeputyCertificate();
			String dz = line.getDeputyZipCode();
			CertificateTypeVO dct = line.getDeputyCertificateType();
			String dca = line.getDeputyCertificateAddr();
			String dwu = line.getDeputyWorkUnit();
			String df = line.getDeputyFax();
			String de = line.getDeputyEmail();
			SaleContractRenameVOldNameLineVO newLine = this
					.generateOldBuierDetail(sr);
			newLine.setBuyer(b);
			newLine.setBuyerAddress(ba);
			newLine.setBuyerCertificate(bCertificate);
			newLine.setBuyerCertificateAddr(bca);
			newLine.setBuyerCertificateType(bct);
			newLine.setBuyerCountry(bc);
			newLine.setBuyerEmail(be);
			newLine.setBuyerFax(bf);
			newLine.setBuyerHomeTel(bht);
			newLine.setBuyerLinkTel(blt);
			newLine.setBuyerMobile(bm);
			newLine.setBuyerOfficeTel(bot);
			newLine.setBuyerSex(bs);
			newLine.setBuyerWorkUnit(bwu);
			newLine.setBuyerZipCode(bz);
			newLine.setDeputy(d);
			newLine.setDeputyAddress(da);
			newLine.setDeputyCertificate(dcertificate);
			newLine.setDeputyCertificateAddr(dca);
			newLine.setDeputyCertificateType(dct);
			newLine.setDeputyCountry(dc);
			newLine.setDeputyEmail(de);
			newLine.setDeputyFax(df);
			newLine.setDeputyHomeTel(dht);
			newLine.setDeputyLinkTel(dlt);
			newLine.setDeputyMobile(dm);
			newLine.setDeputyOfficeTel(dot);
			newLine.setDeputySex(ds);
			newLine.setDeputyWorkUnit(dwu);
			newLine.setDeputyZipCode(dz);
			sr.addLine("saleContractRenameVOldNameLine", newLine);
		}
	}

	/**
	 * Old-name and new-name lines start with operation status 1 and the voucher as parent, so
	 * addLine receives lines already linked to it.
	 */
	private SaleContractRenameVOldNameLineVO generateOldBuierDetail(
			SaleContractRenameVVO sr) {
		SaleContractRenameVOldNameLineVO line = new SaleContractRenameVOldNameLineVO();
		line.setOprStatus((short) 1);
		line.setParent(sr);
		return line;
	}

	private SaleContractRenameVNewNameLineVO generateNewBuierDetail(
			SaleContractRenameVVO sr) {
		SaleContractRenameVNewNameLineVO line = new SaleContractRenameVNewNameLineVO();
		line.setOprStatus((short) 1);
		line.setParent(sr);
		return line;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		if( component!=null&&component.equals("room") ){
			Map params = new HashMap();
			params.put("project", this.getVO().getProject());
			this.getBfpActivityContext().put("promptParam", params);
		}
		if( component!=null&&component.equals("newCustomer") ){
			Map params = new HashMap();
			params.put("project", this.getVO().getProject());
			this.getBfpActivityContext().put("promptParam", params);
		}
		this.addInitData("returnValue", "true");
	}
	
	private SaleContractRenameVVO getVO(){
		return (SaleContractRenameVVO)this.getValueObject();
	}
	
	/**
	 * Adds nothing to the parent's dispatch.
	 */
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

}
