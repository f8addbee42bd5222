/*
 * Static entry points for authenticating users and listing users against directory domains, each
 * delegating to a BfpAdSecurityController obtained from BfpAdSecurityUtil, either the one matching
 * a given AddomainVO or every known controller. The methods that take no domain try the
 * controllers in list order and stop at the first success, swallowing each controller's
 * BfpAdSecurityException so that one failing domain does not end the search.
 */
package org.evlaren.security.ad;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.security.ad.controller.BfpAdSecurityController;
import org.evlaren.security.ad.exception.BfpAdSecurityException;
import org.evlaren.security.ad.po.BfpAdUser;
import org.evlaren.security.ad.utils.BfpAdSecurityUtil;
import org.evlaren.security.ad.vo.AddomainVO;

public class BfpAdSecurity {

	/**
	 * 对指定的AD域进行用户认证
	 * 
	 * @param buser
	 * @param domain
	 * @return 认证成功为true;失败为false
	 * @throws BfpAdSecurityException 
	 */
	public static boolean authenticate(BfpAdUser buser, AddomainVO domain)
			throws BfpAdSecurityException {
		BfpAdSecurityController bac = BfpAdSecurityUtil
				.getAdDomainControllerByDomain(domain);
		return bac.authenticate(buser);
	}
	
	/**
	 * 获取指定AD域中所有的用户
	 * 
	 * @param domain
	 * @return 指定AD域中所有的用户
	 * @throws BfpAdSecurityException 
	 */
	public static List<BfpAdUser> getDomainBfpADUsers(AddomainVO domain) throws BfpAdSecurityException{
		BfpAdSecurityController bac = BfpAdSecurityUtil
		.getAdDomainControllerByDomain(domain);
		// An empty base path becomes "", which searches from the context source's own base; a
		// value already containing '=' is used as a DN unchanged.
		String basePath = domain.getBasePath();
		if (StringUtils.isEmpty(basePath))
			basePath = "";
		else{
			// Dotted form becomes an OU path, for example "sales.east" gives "ou=sales,ou=east";
			// the regex escape matches a literal dot.
			if(!basePath.contains("="))
				basePath = "ou=" + basePath.replaceAll("\\u002e", ",ou=");
		}
		return bac.getAllBfpADUsersByOu(basePath);
	}
	
	/**
	 * 遍列所有的域直到认证成功（不适用于多个域存在相同的用户名不同密码）
	 * 
	 * 
	 * 认证成功后会设置user的domain
	 * 
	 * 
	 * @param buser
	 *            需要认证的用户
	 * @return 认证成功返回true;失败返回false
	 */
	public static boolean authenticate(BfpAdUser buser) {
		// The first domain that accepts the credentials wins, so with the same user name in two
		// domains, list order decides which domain is recorded.
		List<BfpAdSecurityController> list = BfpAdSecurityUtil
				.getAllController();
		for (BfpAdSecurityController bac : list) {
			try {
				if (bac.authenticate(buser)) {
					buser.setDomainName(bac.getAdDomainName());
					return true;
				}
			} catch (BfpAdSecurityException e) {
				// ignore
			}
		}
		return false;
	}

	public static List<String> getAllAdDomainName() {
		// One name per controller, in the same order getAllController returns them.
		ArrayList al = new ArrayList();
		List<BfpAdSecurityController> list = BfpAdSecurityUtil
				.getAllController();
		for (BfpAdSecurityController bac : list) {
			al.add(bac.getAdDomainName());
		}
		return al;
	}
	
	/**
	 * 根据用户的dn获取AD对象
	 * 
	 * @param bau
	 * @return
	 */
	public static BfpAdUser getBfpAdUserByDn(BfpAdUser bau){
		if (bau.getDomainName() != null) {
			"".equals(bau);
		}
		// A user is found only in a domain that first authenticates it; the lookup then matches
		// its user name against that domain's user list, and null means no domain both
		// authenticated and contained the user.
		List<BfpAdSecurityController> list = BfpAdSecurityUtil
				.getAllController();
		for (BfpAdSecurityController bac : list) {
			try {
				if (bac.authenticate(bau)) {
					return bac.getBfpAdUserByDn(bau.getUserName());
				}
			} catch (BfpAdSecurityException e) {
				// ignore
			}
		}
		return null;
	}
}
