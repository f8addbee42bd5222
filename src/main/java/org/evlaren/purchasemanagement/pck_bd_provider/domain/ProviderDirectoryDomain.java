/*
 * Maintains supplier directory records. On save it validates the header and the authorised contact
 * lines, fills default values, generates a code when none is set, and checks ProviderRecommendVO
 * records for conflicts. After save it re-links supplier staff rows and creates login users for
 * contact lines, or disables them. Removal is refused while a TFINANCEPAYMAKE row references the
 * record, and afterwards the record's contact users are disabled unless another record still uses
 * them. forbid and hasUser are shared by the save and remove paths, and raw SQL values pass
 * through sqlLiteral while HQL values are bound as parameters.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.common.vidgenerate.VIDGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.IinkManVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderRecommendVO;
import org.evlaren.salemangement.channelmanagement.vo.SupplierStaffVO;
import org.evlaren.system.user.domain.UserDomain;
import org.evlaren.system.user.vo.UserVO;

/**
 * 供应商档案（单据）
 */
public class ProviderDirectoryDomain extends HdBasicDataDomain implements IProviderDirectoryDomain {

	/**
	 * Equals the name of the findCodeByProviderDirectory method.
	 */
	public static final String FINDCODEBYPROVIDERDIRECTORY = "findCodeByProviderDirectory";

	/**
	 * Validation runs before any default is filled, so checkVO sees the record as submitted.
	 * Because checkVO rejects an empty scc, the tax number and registration number defaults below
	 * always copy a non-empty value. checkRegister runs last, after the parent hook.
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		ProviderDirectoryVO vo = (ProviderDirectoryVO) valueObject;
		/* 后台校验 */
		checkVO(vo);
		// Sorts a copy of the attachments and writes a 1-based index onto each one. The sort key
		// puts typed attachments first, ordered by type, then those with a file name before those
		// without. For example, type 2 with a file gives 12_0, and no type with no file gives
		// 99_1, which sorts last.
		if (vo.getAttachments() != null) {
			List list = new ArrayList(vo.getAttachments());
			// 先按类型排序，再按是否有文件名排序
			CollectionUtils.sort(list,
					"(null==getDynamicValue('type')?99:10+getDynamicValue('type'))+'_'+(null==fileName||fileName.isEmpty()?1:0)");
			int i = 0;
			for (Iterator it = list.iterator(); it.hasNext();) {
				AttachmentVO line = (AttachmentVO) it.next();
				// Lines with oprStatus 3 keep their old index and do not use up a number: sorted
				// lines A, B (status 3) and C become 1, unchanged and 2.
				if (line.getOprStatus() == 3) {
					continue;
				}
				i++;
				line.setIndex(i);// 跳过已删除的行，重新编排序号
			}
		}

		// Only empty values are replaced, so a tax number or registration number entered by the
		// user is kept.
		if(StringUtils.isEmpty(vo.getRevenueWord())) {
			vo.setRevenueWord(vo.getScc());//税号取社会信用代码
		}
		if(StringUtils.isEmpty(vo.getShopcard())) {
			vo.setShopcard(vo.getScc());//工商登记号取社会信用代码
		}
		
		// An empty short name falls back to the full name.
		if (vo != null && StringUtils.isEmpty(vo.getShortened())) {
			vo.setShortened(vo.getName());
		}
		super.beforeSave(valueObject);
		checkRegister(vo);
	}
	
	/**
	 * Checks the record against ProviderRecommendVO rows. When srcOid is set, the row it names is
	 * left out of every count.
	 */
	private void checkRegister(ProviderDirectoryVO vo) throws BfpException {

		//入库中检查

		if (StringUtils.isNotEmpty(vo.getOid())) {
			// Runs only for a record that already has an oid. Any ProviderRecommendVO row with
			// status 1 or 2 that points at this provider blocks the save.
			String hql = "select count(*) from ProviderRecommendVO where status in(1,2) and providerId=?";
			List params = CollectionUtils.list(new Object[] { vo.getOid() });
			if (StringUtils.isNotEmpty(vo.getSrcOid())) {
				hql += " and oid<>?";
				params.add(vo.getSrcOid());
			}
			List rs = this.getBfpDao().findByHQL(hql, params.toArray());
			long count = NumberUtils.getLong(rs.get(0));
			if (count > 0) {
				throw new BfpException("\u4f9b\u5e94\u5546\u6b63\u5728\u5165\u5e93\uff0c\u4e0d\u80fd\u64cd\u4f5c\uff0c\u8bf7\u6838\u5b9e\uff01");
			}
		}

		// related becomes true when any ProviderRecommendVO row with a status other than 7 refers
		// to this provider. Only an unrelated record, which includes any record without an oid, is
		// checked below for scc and name clashes.
		boolean related = false;
		if (StringUtils.isNotEmpty(vo.getOid())) {//关联检查
			String hql = "select count(*) from ProviderRecommendVO where status<>7 and providerId=?";
			List params = CollectionUtils.list(new Object[] { vo.getOid() });
			List rs = this.getBfpDao().findByHQL(hql, params.toArray());
			long count = rs == null ? 0 : NumberUtils.getLong(rs.get(0));
			related = count > 0;
		}
		if (!related) {
			// scc is compared against rows with status 1 or 2, while the name check below counts
			// every status except 7.
			String hql = "select count(*) from ProviderRecommendVO where status in(1,2) and scc=?";
			List params = CollectionUtils.list(new Object[] { vo.getScc().trim() });
			if (StringUtils.isNotEmpty(vo.getSrcOid())) {//若修改不能与自身相同
				hql += " and oid<>?";
				params.add(vo.getSrcOid());
			}
			List rs = this.getBfpDao().findByHQL(hql, params.toArray());
			long count = NumberUtils.getLong(rs.get(0));
			if (count > 0) {
				throw new BfpException("\u7edf\u4e00\u793e\u4f1a\u4fe1\u7528\u4ee3\u7801\u4e3a\u201c" + vo.getScc().trim() + "\u201d\u7684\u4f9b\u5e94\u5546\u5df2\u5165\u5e93\uff0c\u4e0d\u80fd\u64cd\u4f5c\uff0c\u8bf7\u6838\u5b9e\uff01");
			}
			hql = "select count(*) from ProviderRecommendVO where status<>7 and name=?";
			params = CollectionUtils.list(new Object[] { vo.getName().trim() });
			if (StringUtils.isNotEmpty(vo.getSrcOid())) {//若修改不能与自身相同
				hql += " and oid<>?";
				params.add(vo.getSrcOid());
			}
			rs = this.getBfpDao().findByHQL(hql, params.toArray());
			count = NumberUtils.getLong(rs.get(0));
			if (count > 0) {
				throw new BfpException("\u540d\u79f0\u4e3a\u201c" + vo.getName().trim() + "\u201d\u7684\u4f9b\u5e94\u5546\u5df2\u5165\u5e93\uff0c\u4e0d\u80fd\u64cd\u4f5c\uff0c\u8bf7\u6838\u5b9e\uff01");
			}
		}
	}

	/**
	 * Both lookups compare the trimmed value and, when the record has an oid, leave the record
	 * itself out. So re-saving an unchanged record passes, while a second record with the same scc
	 * or name fails.
	 */
	private void checkVO(ProviderDirectoryVO vo) throws BfpException {
		//统一代码、供应商名称不能为空，且相同统一代码、相同供应商名称的供应商不能同时存在。
		if (StringUtils.isEmpty(vo.getScc())) {
			throw new BfpException("\u7edf\u4e00\u793e\u4f1a\u4fe1\u7528\u4ee3\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u6838\u5b9e\uff01");
		} else {
			String hql = "select count(*) from ProviderDirectoryVO where scc=? ";
			List params = CollectionUtils.list(new Object[] { vo.getScc().trim() });
			if (StringUtils.isNotEmpty(vo.getOid())) {//若修改不能与自身相同
				hql += " and oid<>?";
				params.add(vo.getOid());
			}
			List rs = this.getBfpDao().findByHQL(hql, params.toArray());
			long count = NumberUtils.getLong(rs.get(0));
			if (count > 0) {
				throw new BfpException("\u7edf\u4e00\u793e\u4f1a\u4fe1\u7528\u4ee3\u7801\u4e3a\u201c" + vo.getScc().trim() + "\u201d\u7684\u4f9b\u5e94\u5546\u5df2\u5b58\u5728\uff0c\u4e0d\u80fd\u91cd\u590d\u5165\u5e93\uff0c\u8bf7\u6838\u5b9e\uff01");
			}
		}
		if (StringUtils.isEmpty(vo.getName())) {
			throw new BfpException("\u516c\u53f8\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u6838\u5b9e\uff01");
		} else {
			String hql = "select count(*) from ProviderDirectoryVO where name=?";
			List params = CollectionUtils.list(new Object[] { vo.getName().trim() });
			if (StringUtils.isNotEmpty(vo.getOid())) {//若修改不能与自身相同
				hql += " and oid<>?";
				params.add(vo.getOid());
			}
			List rs = this.getBfpDao().findByHQL(hql, params.toArray());
			long count = NumberUtils.getLong(rs.get(0));
			if (count > 0) {
				throw new BfpException("\u540d\u79f0\u4e3a\u201c" + vo.getName().trim() + "\u201d\u7684\u4f9b\u5e94\u5546\u5df2\u5b58\u5728\uff0c\u4e0d\u80fd\u91cd\u590d\u5165\u5e93\uff0c\u8bf7\u6838\u5b9e\uff01");
			}
		}
		// Only live, registered contact lines need login data. Name, phone, username and password
		// are checked in that order, and the first empty one raises its error.
		if (vo.getIinkMan() != null) {
			for (Iterator it = vo.getIinkMan().iterator(); it.hasNext();) {
				IinkManVO line = (IinkManVO) it.next();
				if (line.getOprStatus() == 3 || !line.isRegister()) {
					continue;
				}
				if (StringUtils.isEmpty(line.getName()))
					throw new BfpException("\u6388\u6743\u8054\u7cfb\u4eba\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u6838\u5b9e\uff01");
				if (StringUtils.isEmpty(line.getTelphone()))
					throw new BfpException("\u6388\u6743\u8054\u7cfb\u4eba\u624b\u673a\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u6838\u5b9e\uff01");
				if (StringUtils.isEmpty(line.getUsername()))
					throw new BfpException("\u767b\u5f55\u8d26\u53f7\u540d\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u6838\u5b9e\uff01");
				if (StringUtils.isEmpty(line.getPassword()))
					throw new BfpException("\u767b\u5f55\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u6838\u5b9e\uff01");
			}
		}
	}

	/**
	 * Returns true when the user is still linked by a registered IinkManVO line of another
	 * directory record, or by a registered LinkManInfoVO line whose parent has status 1 or 2. The
	 * second query runs only when the first finds nothing.
	 */
	private boolean hasUser(UserVO user, ProviderDirectoryVO vo) throws BfpException {
		//其他档案是否有使用
		List rs = this.getBfpDao().findByHQL(
				"select count(*) from IinkManVO where userOid=? and parent.id<>? and register=1",
				new Object[] { user.getOid(), vo.getOid() });
		long count = NumberUtils.getLong(rs.get(0));
		if (count == 0) {
			rs = this.getBfpDao().findByHQL("select count(*) from LinkManInfoVO where userOid=? and parent.status in(1,2) and register=1",
					new Object[] { user.getOid() });
			count = NumberUtils.getLong(rs.get(0));
			if (count == 0) {//其他单据的行没有使用
				return false;
			}
		}
		return true;
	}

	/**
	 * 根据供应商分类结构码获取当前公司的供应商档案
	 * @param provider 供应商分类结构码前缀
	 * @return Collection    供应商档案的集合 
	 */
	@Override
	public Collection findByProvider(String provider) throws BfpException {

		// struId is matched as a prefix, so a value of 01 returns records whose class struId is
		// 01, 0101 or 0102, limited to the current company.
		StringBuffer hql = new StringBuffer();
		hql.append("from ProviderDirectoryVO p  where p.providerClass.struId like ?" + " and p.company=?");

		Collection resultList = this.getBfpDao().findByHQL(hql.toString(), new Object[] { provider + "%", this.getCompany() });

		return resultList;
	}

	/**
	 * 登录用户所维护的档案信息
	 * 方法的参数：1.fieldName : 对应的oid字段    2.oid:用户oid   3.tableName 关联的表名称
	 * 方法的返回值：1.Collection :返回指定用户维护的供应商信息集合
	 * 特别说明: fieldName\tableName与实体属性对应。
	 * 
	 * @throws BfpException
	 */
	@Override
	public Collection findMyInfo(String fieldName, String oid, String tableName) throws BfpException {
		List retValue = null;
		// The entity and property names are spliced into the HQL text, so both must pass
		// isQualifiedName. Only oid and the company are bound as parameters.
		if (!isQualifiedName(tableName) || !isQualifiedName(fieldName)) {
			throw new BfpException("Invalid entity or property name.");
		}
		String hql = "from " + tableName + " where " + fieldName + "=? and company=?";
		retValue = this.getBfpDao().findByHQL(hql, new Object[] { oid, this.getCompany() });
		return retValue;
	}

	/**
	 * Accepts dotted paths whose segments are all Java identifiers. The -1 split limit keeps
	 * trailing empty segments, so a. and a..b produce an empty part and are rejected, while a.b
	 * passes. A space, quote or = fails the character checks.
	 */
	private static boolean isQualifiedName(String name) {
		if (name == null || name.isEmpty()) {
			return false;
		}
		for (String part : name.split("\\.", -1)) {
			if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
				return false;
			}
			for (int i = 1; i < part.length(); i++) {
				if (!Character.isJavaIdentifierPart(part.charAt(i))) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; for example, a'b
	 * becomes a''b. A null value turns into the text null.
	 */
	private static String sqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Fills the short name and, when missing, the code, then runs checkVO before the parent save.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		ProviderDirectoryVO vo = (ProviderDirectoryVO) valueObject;
		if (vo != null && StringUtils.isEmpty(vo.getShortened())) {
			vo.setShortened(vo.getName());
		}
		
		// A missing code is generated by converting this record into a ProviderRecommendVO through
		// the ProviderRecommend domain, giving it the ProviderRecommend metadata class and passing
		// it to VIDGenerator with the current connection.
		if(StringUtils.isEmpty(vo.getCode())){ 
			ProviderRecommendDomain domain = (ProviderRecommendDomain) this.getDomain("ProviderRecommend");
			ProviderRecommendVO prvo = domain.toProviderRecommend(vo, new ProviderRecommendVO());
			prvo.setMClass(this.getMClass("ProviderRecommend"));
			vo.setCode(VIDGenerator.generateVID(prvo, getConnection()));
		}		
		
		checkVO(vo);

		return super.save(vo);
	}

	/**
	 * A null oid becomes an empty string because binding null would make the <> comparison never
	 * true under SQL null rules. With an empty oid, every record with that short name is returned.
	 */
	public List findByShortedName(String name, String oid) throws BfpException {
		if (oid == null) {//若修改不能与oid相同
			oid = "";
		}
		String hql = "from ProviderDirectoryVO p where p.shortened=? and p.oid<>?";
		List list = this.getBfpDao().findByHQL(hql, new Object[] { name, oid });
		return list;
	}

	/**
	 * Returns the trimmed code of the most recently created record that has a code, in the given
	 * class and company. It returns an empty string when either argument is empty, no row matches
	 * or the code is null. Each row from findBySQL is read as a list whose first element is fCode.
	 */
	public String findCodeByProviderDirectory(String coid, String companyOid) throws BfpException {
		String code = "";
		if (StringUtils.isNotEmpty(coid) && StringUtils.isNotEmpty(companyOid)) {
			String sql = " select top 1 fCode,foid,fCreateTime,fLastUpdTime "
					+ "\tfrom tProviderDirectory where fCode is not null  and fproviderClass='" + sqlLiteral(coid) + "' and fcompanyoid ='"
					+ sqlLiteral(companyOid) + "' "
					+ " order by fCreateTime desc";
			List list = this.getBfpDao().findBySQL(sql);
			if (list != null && !list.isEmpty()) {
				List values = (List) list.get(0);
				code = values.get(0) == null ? "" : values.get(0).toString().trim();
			}
		}
		return code;
	}

	/**
	 * The parent hook runs first. Removal is then refused when a TFINANCEPAYMAKE row of account
	 * type 2 points at this ProviderDirectoryVO. Only when no such row exists are the
	 * TSupplierStaff rows keyed by this oid deleted.
	 */
	@Override
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		super.beforeRemove(valueObject);
		//		供应商档案，当供应商信息被引用该供应商时，该供应商不能删除
		if (valueObject != null) {
			String sql = " select foid from TFINANCEPAYMAKE where fcurrentAccountType =2 and  entityMetaValue='ProviderDirectoryVO' and entityOId ='"
					+ sqlLiteral(valueObject.getOid()) + "' ";
			List list = this.getBfpDao().findBySQL(sql);
			if (list != null && !list.isEmpty()) {
				throw new BfpException("\u6570\u636e\u5df2\u88ab\u5f15\u7528\u4e0d\u80fd\u5220\u9664\uff0c\u8bf7\u6838\u5b9e\uff01");
			}

			//删除供应商档案信息后，删除维护人数据
			this.getBfpDao().executeBySQL("delete from TSupplierStaff where ftoken='" + sqlLiteral(valueObject.getOid()) + "' ", null);
		}
	}

	/**
	 * Each provider user found on the removed record's registered contact lines is passed to
	 * forbid, which disables it only when no other record still uses it.
	 */
	@Override
	protected void afterRemove(IBfpValueObject valueObject) throws BfpException {
		super.afterRemove(valueObject);

		ProviderDirectoryVO vo = (ProviderDirectoryVO) valueObject;

		List<UserVO> users = getProvicerUser(vo);
		for (int i = 0; users != null && i < users.size(); i++) {
			UserVO user = users.get(i);
			forbid(user, vo);
		}
	}

	/**
	 * Disables the user, records this directory's oid in its info field and writes that field with
	 * an explicit update. It then clears register on every IinkManVO and LinkManInfoVO line that
	 * holds the user, so hasUser no longer counts those lines.
	 */
	private void forbid(UserVO user, ProviderDirectoryVO vo) throws BfpException, BfpException {
		if (user != null && !hasUser(user, vo)) {//没有其他使用行或入库中的行使用，则禁用用户
			UserDomain domain = (UserDomain) this.getDomain("User");
			domain.forbid(user);
			user.setInfo(vo.getOid());
			this.getBfpDao().executeByHQL("update UserVO set info=? where oid=?", new Object[] { user.getInfo(), user.getOid() });
			String hql = "update IinkManVO set register=0 where userOid=?";
			this.getBfpDao().executeByHQL(hql, new Object[] { user.getOid() });
			hql = "update LinkManInfoVO set register=0 where userOid=?";
			this.getBfpDao().executeByHQL(hql, new Object[] { user.getOid() });
		}
	}

	/**
	 * Collects users of type 2 for each registered contact line that does not have oprStatus 3 and
	 * has a userOid. Each line runs its own query, so a user on two lines is listed twice. With no
	 * contact collection the list is empty.
	 */
	private List<UserVO> getProvicerUser(ProviderDirectoryVO vo) throws BfpException {
		List<UserVO> list = new ArrayList<UserVO>();
		if (vo.getIinkMan() != null) {
			for (Iterator it = vo.getIinkMan().iterator(); it.hasNext();) {
				IinkManVO line = (IinkManVO) it.next();
				if (line.getOprStatus() == 3 || !line.isRegister() || !StringUtils.isNotEmpty(line.getUserOid())) {
					continue;
				}
				List rs = getBfpDao().findByHQL("from UserVO where oid=? and type=?", new Object[] { line.getUserOid(), (short) 2 });
				list.addAll(rs);
			}
		} else {
			return list;
		}
		return list;
	}

	/**
	 * Runs after the parent hook: it first re-links supplier staff rows, then handles login users
	 * line by line.
	 */
	@Override
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		super.afterSave(valueObject);

		ProviderDirectoryVO vo = (ProviderDirectoryVO) valueObject;
		// TSupplierStaff rows whose ftoken is this oid are pointed at the saved record by setting
		// their supplier property. The true flag makes findBySQL return maps keyed by column
		// alias, which is why the key oid is read.
		if (vo != null && StringUtils.isNotEmpty(vo.getOid())) {
			//更新供应商维护人
			List lists = this.getBfpDao().findBySQL(
					"select s.foid oid,s.ftoken from TSupplierStaff s where 1=1 and s.ftoken='" + sqlLiteral(vo.getOid()) + "' ", true);
			if (lists != null && !lists.isEmpty()) {
				for (Iterator it = lists.iterator(); it.hasNext();) {
					Map item = (Map) it.next();
					if (item != null) {
						String SupplierStaffoid = item.get("oid").toString();
						this.getBfpDao().updatePropertiesByPrimaryKey(new SupplierStaffVO().getMClassValueObjectCode(),
								new String[] { "supplier" }, new Object[] { vo }, SupplierStaffoid);
					}
				}
			}
		}
		// Lines that have oprStatus 3 or are unregistered, and still carry a userOid, get their
		// type-2 user passed to forbid.
		if (vo.getIinkMan() != null) {
			for (Iterator it = vo.getIinkMan().iterator(); it.hasNext();) {
				IinkManVO line = (IinkManVO) it.next();
				if (StringUtils.isNotEmpty(line.getUserOid()) && (line.getOprStatus() == 3 || !line.isRegister())) {
					List rs = getBfpDao().findByHQL("from UserVO where oid=? and type=?", new Object[] { line.getUserOid(), (short) 2 });
					if (CollectionUtils.isNotEmpty(rs)) {//已删除或取消授权的联系人，禁用其用户
						forbid((UserVO) rs.get(0), vo);
					}
				}
				if (line.getOprStatus() == 3 || !line.isRegister()) {
					continue;
				}
				// Every remaining line passes its login data, current userOid, this oid and scc to
				// createUser, and the returned user's oid is stored back on the line.
				ProviderRecommendDomain domain = (ProviderRecommendDomain) this.getDomain("ProviderRecommend");
				UserVO user = domain.createUser(line.getUsername(), line.getPassword(), line.getTelphone(), line.getName(), line.getUserOid(),
						vo.getOid(), vo.getScc());
				line.setUserOid(user.getOid());
			}
		}
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

}
