/*
 * Loads a user's desk shortcuts and replaces each shortcut's activity with the full MActivity
 * fetched by its oid.
 */
package org.evlaren.personaldesk.dg_personaldesk.domain;

import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.personaldesk.dg_personaldesk.vo.ShortcutVO;

/**
 * <p>
 * Title: ShortcutDomain
 * </p>
 */
public class ShortcutDomain extends GeneralDataDomain implements
		IShortcutDomain {

	/**
	 * 从常用工作中，找出所需工作
	 * @param mClassCode String
	 * @param userOid String
	 * @return List
	 * @throws BfpException
	 */
	public List getCommonJobs(String mClassCode, String userOid) throws BfpException {

		// Matches on the nested path user.oid because ShortcutVO holds the whole UserVO.
		List result = this.getBfpDao().findByProperty(mClassCode, ShortcutVO.USER + ".oid", userOid);

		for (int i = 0; result != null && i < result.size(); i++) {
			ShortcutVO shortcutVO = (ShortcutVO) result.get(i);

			// The mActivityDomain bean is fetched on every pass and queried with the login number
			// and the activity's oid.
			MActivity activity = (MActivity) (Object) ((MActivityDomain) (BeanFactoryUtil._singleton()
							.getBean("mActivityDomain")))
					.findAllByPrimaryKey(this.getLoginNo(), shortcutVO
							.getActivity().getOid());
			shortcutVO.setActivity(activity);
		}

		return result;
	}
}
