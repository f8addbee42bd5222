/*
 * Opens a channel distributor company. Before a save, it fills in the handler from the current
 * user and checks the required fields. It also checks that the credit number, name and mobile are
 * not already in use, and defaults the password to the mobile's last six characters. On
 * validation, it finds or creates a matching provider directory entry, then creates two supplier
 * roles and one supplier staff login tied to that entry; undoing validation deletes those rows
 * again. Two further methods switch the company and its directory entry between status values and
 * store the mobileRelu flag with its front and after numbers.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import java.util.HashSet;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderClassVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.salemangement.channelmanagement.vo.SaleChannelCompanyVO;
import org.evlaren.salemangement.channelmanagement.vo.SupplierRoleVO;
import org.evlaren.salemangement.channelmanagement.vo.SupplierStaffVO;

/**
 * 渠道分销商公司开通
 * 
 */
public class SaleChannelCompanyDomain extends HdVoucherDomain implements ISaleChannelCompanyDomain {

	/**
	 * These two constants hold, as strings, the names of the updateoVOorProviderDirectory and
	 * settingReluSave methods below.
	 */
	public static final String UPDATEOVOORPROVIDERDIRECTORY = "updateoVOorProviderDirectory";
	public static final String SETTINGREELUSAVE = "settingReluSave";

	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		SaleChannelCompanyVO vo = (SaleChannelCompanyVO) voucherVO;

		// When no gestor is set, the current user's staff record becomes the gestor and the user's
		// staff name becomes the handler.
		if (vo.getGestor() == null) {
			vo.setGestor(this.getUser().getStaff());
			vo.setHandler(this.getUser().getStaffName());
		}

		if (vo != null) {
			// Each check throws a BfpException and stops the save; checkVO runs only after the
			// mobile has passed isMobile, so its trim of the mobile works on a non-empty value.
			if (vo.getCompany() == null) {
				throw new BfpException("\u8bf7\u9009\u62e9\u516c\u53f8\uff01");
			}
			if (StringUtils.isEmpty(vo.getCreditNo())) {
				throw new BfpException("\u8425\u4e1a\u6267\u7167\u53f7\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u6838\u5b9e\uff01");
			}
			if (StringUtils.isEmpty(vo.getMobile())) {
				throw new BfpException("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u6838\u5b9e\uff01");
			}
			if (!StringUtils.isMobile(vo.getMobile())) {
				throw new BfpException("\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e\uff0c\u8bf7\u6838\u5b9e\uff01");
			}
			this.checkVO(vo);
		}
		// Without a password, the default is the mobile's last six characters, e.g. 12345678901
		// gives 678901; writeValidate later copies this password onto the staff login.
		if (StringUtils.isEmpty(vo.getPassword())) {
			vo.setPassword(vo.getMobile().substring(vo.getMobile().length() - 6, vo.getMobile().length()));
		}

		// super.beforeSave runs last, so the base save sees the defaults set above.
		super.beforeSave(voucherVO);
	}

	// Doubles single quotes so the value can be embedded in a quoted SQL/HQL literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Rejects the company when another row in status 2 or 3 already has the same credit number,
	 * name or mobile, or when any supplier staff row already uses the mobile; the checks run in
	 * that order and the first hit throws.
	 */
	public void checkVO(SaleChannelCompanyVO vo) throws BfpException {
		String sql = " select foid from tSaleChannelCompany where fstatus in (2,3) ";
		// While editing, the company's own oid is excluded, so saving it again does not match
		// itself.
		if (StringUtils.isNotEmpty(vo.getOid())) {
			sql += " and foid != '" + escapeSql(vo.getOid()) + "' ";
		}
		// Values are trimmed before comparison, so a credit number typed with surrounding spaces
		// still collides with the stored one.
		List list = this.getBfpDao().findBySQL(sql + " and fcreditNo='" + escapeSql(vo.getCreditNo().trim()) + "' ");
		if (list != null && !list.isEmpty()) {
			throw new BfpException("\u8425\u4e1a\u6267\u7167\u53f7\u3010" + vo.getCreditNo() + "\u3011\u7684\u516c\u53f8 \u5df2\u7ecf\u6ce8\u518c,\u8bf7\u6838\u5b9e\uff01");
		}
		list = this.getBfpDao().findBySQL(sql + " and fname='" + escapeSql(vo.getName().trim()) + "' ");
		if (list != null && !list.isEmpty()) {
			throw new BfpException("\u3010" + vo.getName() + "\u3011\u7684\u516c\u53f8 \u5df2\u7ecf\u6ce8\u518c,\u8bf7\u6838\u5b9e\uff01");
		}
		list = this.getBfpDao().findBySQL(sql + " and fmobile='" + escapeSql(vo.getMobile().trim()) + "' ");
		if (list != null && !list.isEmpty()) {
			throw new BfpException("\u624b\u673a\u53f7\u7801\u3010" + vo.getMobile() + "\u3011\u7684\u516c\u53f8 \u5df2\u7ecf\u6ce8\u518c,\u8bf7\u6838\u5b9e\uff01");
		}
		// This check covers supplier staff of every status, because writeValidate creates a staff
		// login with this same mobile.
		list = this.getBfpDao().findBySQL("select foid from tsupplierStaff where fmobile='" + escapeSql(vo.getMobile().trim()) + "' ");
		if (list != null && !list.isEmpty()) {
			throw new BfpException("\u624b\u673a\u53f7\u7801\u3010" + vo.getMobile() + "\u3011\u7684\u4eba\u5458\u4fe1\u606f\u5df2\u7ecf\u6ce8\u518c,\u8bf7\u6838\u5b9e\uff01");
		}

	}

	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		super.afterSave(valueObject);
	}

	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		return super.save(valueObject);
	}

	public IBfpValueObject saveInMatter(IBfpValueObject valueObject) throws BfpException {
		return super.saveInMatter(valueObject);
	}

	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		SaleChannelCompanyVO sc = (SaleChannelCompanyVO) valueObject;

		ProviderDirectoryVO p = new ProviderDirectoryVO();
		// A directory entry matches when its name equals the company name or its code equals the
		// credit number; only the first match is used.
		List lists = this.getBfpDao().findByHQL(
				" from ProviderDirectoryVO ProviderDirectoryVO where (ProviderDirectoryVO.name='" + escapeSql(sc.getName()) + "' or ProviderDirectoryVO.code='"
						+ escapeSql(sc.getCreditNo()) + "') ");
		if (lists.size() > 0) {
			p = (ProviderDirectoryVO) lists.get(0);
			p.setRemark("\u6e20\u9053\u5206\u9500\u5546");
			// p.setRemark only changes the loaded object; this call is what writes the remark to
			// the stored row.
			this.getBfpDao().updatePropertiesByPrimaryKey("ProviderDirectoryVO", new String[] { "remark" }, new String[] { "\u6e20\u9053\u5206\u9500\u5546" }, p.getOid());

			// Contact fields are filled from the company only when the entry has no linkman, so
			// existing contact data is kept.
			if (StringUtils.isEmpty(p.getLinkman())) {
				this.getBfpDao().updatePropertiesByPrimaryKey("ProviderDirectoryVO", new String[] { "linkman", "linkmanTelphone", "companyTelphone" },
						new String[] { sc.getLeader(), sc.getMobile(), sc.getPhone() }, p.getOid());
			}
		} else {
			p.setOprStatus((short) 1);
			p.setCompany(sc.getCompany());
			p.setCreator(sc.getCreator());
			this.setSystemProperty(p);
			// The new entry reuses the company's own oid, which unWriteValidate relies on when it
			// deletes the directory row by that oid.
			p.setOid(valueObject.getOid());
			List pcsList = this.getBfpDao().findByHQL(" from ProviderClassVO ProviderClassVO where ProviderClassVO.oid='BFPID000000LPR0001'");
			// If the fixed provider class is not found, the entry is inserted without a class.
			if (pcsList.size() > 0) {
				ProviderClassVO pc = (ProviderClassVO) pcsList.get(0);
				p.setProviderClass(pc);
			}
			p.setCode(sc.getCreditNo());
			p.setStatus((short) 3);
			p.setName(sc.getName());
			p.setShortened(sc.getName());
			p.setLinkman(sc.getLeader());
			p.setLinkmanTelphone(sc.getMobile());
			p.setCompanyTelphone(sc.getPhone());
			p.setRemark("\u6e20\u9053\u5206\u9500\u5546");
			this.getBfpDao().insert(p);
		}

		// First role: non-admin, limited to the three listed menus, with data permission 2.
		SupplierRoleVO r = new SupplierRoleVO();
		r.setOprStatus((short) 1);
		r.setMClass(getMClass(r.getMClassCode()));
		this.setSystemProperty(r);
		this.setVoucherProperty(r);

		r.setSupplier(p);
		r.setName("\u7ecf\u7eaa\u4eba");
		r.setStatus((short) 3);
		r.setAdmin(false);
		List menus = this.getBfpDao().findByHQL(
				" from AppletMenuVO AppletMenuVO where AppletMenuVO.oid in ('BFPID000000LPE0001','BFPID000000LPE0002','BFPID000000LPE0003')");
		r.setMenus(new HashSet(menus));
		r.setDataPermission((short) 2);
		this.getBfpDao().insert(r);
		// 角色
		r = new SupplierRoleVO();
		// Second role: admin, given every menu whose code starts with Channel, with data
		// permission 1; it is inserted before the staff row that references it.
		r.setOprStatus((short) 1);
		r.setMClass(getMClass(r.getMClassCode()));
		this.setSystemProperty(r);
		this.setVoucherProperty(r);
		r.setHandler(this.getUser().getStaff() != null ? this.getUser().getStaff().getName() : this.getUser().getName());
		r.setSupplier(p);
		r.setName("\u7ba1\u7406\u5458");
		r.setAdmin(true);
		r.setStatus((short) 3);
		menus = this.getBfpDao().findByHQL(" from AppletMenuVO AppletMenuVO where AppletMenuVO.code like 'Channel%'");
		r.setMenus(new HashSet(menus));
		r.setDataPermission((short) 1);
		this.getBfpDao().insert(r);
		// 人员
		SupplierStaffVO s = new SupplierStaffVO();
		// The staff login takes the company's leader as its name, and the mobile and password
		// prepared in beforeSave.
		s.setOprStatus((short) 1);
		s.setMClass(getMClass(s.getMClassCode()));
		this.setSystemProperty(s);
		this.setVoucherProperty(s);
		s.setHandler(this.getUser().getStaff() != null ? this.getUser().getStaff().getName() : this.getUser().getName());
		s.setSupplier(p);
		s.setStatus((short) 3);
		s.setName(sc.getLeader());
		s.setMobile(sc.getMobile());
		s.setPassword(sc.getPassword());
		// r now points at the admin role, so the login is attached to it; moving this block above
		// the second role would attach it to the non-admin role instead.
		s.setRole(r);
		this.getBfpDao().insert(s);
	}

	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		SaleChannelCompanyVO sc = (SaleChannelCompanyVO) valueObject;
		String oid = escapeSql(sc.getOid());
		// Staff and roles are deleted by supplierOid. It defaults to the company oid and is
		// replaced by the first matching directory entry's oid, the same lookup writeValidate used
		// to attach them.
		String supplierOid = oid;
		List lists = this.getBfpDao().findByHQL(
				" from ProviderDirectoryVO ProviderDirectoryVO where (ProviderDirectoryVO.name='" + escapeSql(sc.getName()) + "' or ProviderDirectoryVO.code='"
						+ escapeSql(sc.getCreditNo()) + "') ");
		if (lists != null && lists.size() > 0) {
			supplierOid = escapeSql(((ProviderDirectoryVO) lists.get(0)).getOid());
		}
		try {
			// Deletion goes staff, role-menu links, roles, then the directory row, so rows that
			// reference a role or supplier go before it.
			this.getBfpDao().executeBySQL(
					"delete from TSupplierStaff where fsupplier='" + supplierOid + "';"
							+ "delete from TSupplierRoleAppletMenu where fSupplierRoleOid in (select foid from TSupplierRole where fsupplier='"
							+ supplierOid + "')" + "delete from TSupplierRole where fsupplier='" + supplierOid + "';" + "delete from TProviderDirectory where foid='"
							+ oid + "';",
					null);
		} catch (Exception e) {
			// Any exception from the batch is replaced by a BfpException, and the original cause
			// is not kept.
			throw new BfpException("\u4e1a\u52a1\u6570\u636e\u5df2\u88ab\u5f15\u7528\u4e0d\u53ef\u5220\u9664\uff0c\u53ef\u8fdb\u884c\u51bb\u7ed3\u5173\u95ed\u5904\u7406\uff01");
		}
	}

	/**
	 * type 1 moves the company to status 8 and matching directory entries from 3 to 7; type 2
	 * moves the company to 3 and entries from 7 back to 3; any other type or a null company does
	 * nothing.
	 */
	public void updateoVOorProviderDirectory(SaleChannelCompanyVO sc, short type) throws BfpException {
		if (sc != null && type == 1) {
			this.updateStatus(sc, (short) 8);
			// Only directory rows whose code, linkman telephone and linkman equal the company's
			// credit number, mobile and leader, and whose status equals the given value, are
			// changed.
			this.getBfpDao().updatePropertiesByProperties(new ProviderDirectoryVO().getMClassValueObjectCode(), new String[] { "status" },
					new String[] { "code", "linkmanTelphone", "linkman", "status" }, new Object[] { new Short((short) 7) }, new Object[] { sc.getCreditNo(), sc.getMobile(),
							sc.getLeader(), (short) 3 }, null);
		} else if (sc != null && type == 2) {
			this.updateStatus(sc, (short) 3);
			this.getBfpDao().updatePropertiesByProperties(new ProviderDirectoryVO().getMClassValueObjectCode(), new String[] { "status" },
					new String[] { "code", "linkmanTelphone", "linkman", "status" }, new Object[] { new Short((short) 3) }, new Object[] { sc.getCreditNo(), sc.getMobile(),
							sc.getLeader(), (short) 7 }, null);
		}
	}

	/**
	 * When mobileRelu is set, only the flag is stored as 1 and the stored front and after numbers
	 * stay as they were; otherwise the flag becomes 0 and frontNum and afterNum are written from
	 * the object.
	 */
	public void settingReluSave(SaleChannelCompanyVO vo) throws BfpException {

		if (vo.isMobileRelu()) {
			vo.setMobileRelu(true);
			this.getBfpDao().executeBySQL("update TSaleChannelCompany set fmobileRelu=1 where foid='" + escapeSql(vo.getOid()) + "'", null);
		} else {
			// The numbers are concatenated unquoted, so they go into the statement as numeric
			// literals.
			this.getBfpDao().executeBySQL(
					"update TSaleChannelCompany set fmobileRelu=0,ffrontNum=" + vo.getFrontNum() + ",fafterNum=" + vo.getAfterNum() + " where foid='"
							+ escapeSql(vo.getOid()) + "'", null);
		}

	}
}
