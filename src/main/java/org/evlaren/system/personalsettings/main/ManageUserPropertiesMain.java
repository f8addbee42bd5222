/*
 * Lets a single save apply personal properties to a chosen set of users. save reads the
 * comma-separated userOid parameter and loads users with status 3 whose oids match. For each user
 * with a code it loads or creates that user's PersonalPropertiesVO, aligns its details with the
 * template settings, and saves it through the parent save. The last saved object is put in the
 * activity context under "PersonalProperties_user". initial reads it back from there, so the
 * screen shows that object after the parent's own setup.
 */
package org.evlaren.system.personalsettings.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.personalsettings.vo.PersonalPropertiesVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.IBfpQueryMain;

public class ManageUserPropertiesMain extends PersonalPropertiesMain implements
		IManageUserPropertiesMain {
	private IBfpQueryMain queryMain = null;

	public String getDetailProperty() {
		return "personalPropertiesLine,personalPropertiesDetail";
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		String userOid = getParameter("userOid");
		if ((userOid != null) && (StringUtils.isNotEmpty(userOid))) {
			// each requested oid is bound as a query parameter; ids may arrive quoted
			List oids = new ArrayList();
			StringBuilder placeholders = new StringBuilder();
			// Parts are trimmed and stripped of single quotes, and empty parts are skipped. For
			// example, "'a', ,b" builds placeholders "?,?" bound to a and b.
			for (String oid : userOid.split(",")) {
				String trimmed = oid.trim().replace("'", "");
				if (trimmed.length() > 0) {
					placeholders.append(oids.isEmpty() ? "?" : ",?");
					oids.add(trimmed);
				}
			}
			List splist = new ArrayList();
			splist.add(new ServiceParam(new StringBuilder()
					.append(" from UserVO UserVO where UserVO.status=3 and UserVO.oid in (")
					.append(placeholders).append(")").toString(), String.class));
			ServiceParam oidParam = new ServiceParam();
			oidParam.setParam(oids.toArray());
			oidParam.setParamType(Object[].class);
			splist.add(oidParam);
			List list_users = (List) InvokeCtrlService("findByHQL", splist);
			if ((list_users != null) && (!list_users.isEmpty())) {
				for (UserVO user : (List<UserVO>) list_users) {
					// Users without a code are skipped, since properties are looked up by user
					// code.
					if ((user == null) || (!StringUtils.isNotEmpty(user.getCode()))) {
						continue;
					}
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(" from PersonalPropertiesVO vo where vo.code=?");
					param.setParamType(String.class);
					paramList.add(param);

					param = new ServiceParam();
					param.setParam(new Object[] { user.getCode() });
					param.setParamType(Object[].class);
					paramList.add(param);

					List list = (List) InvokeCtrlService("findByHQL", paramList);
					PersonalPropertiesVO vo = null;
					// An existing record is reused as an update (status 2). Otherwise a new one
					// takes the user's code as both code and name.
					if ((list != null) && (list.size() > 0)) {
						vo = (PersonalPropertiesVO) list.get(0);
						vo.setOprStatus((short) 2);
					} else {
						vo = (PersonalPropertiesVO) createNewValueObject();
						vo.setCode(user.getCode());
						vo.setName(user.getCode());
					}
					// Passing false keeps stored values; only lines created for new template
					// entries get default values.
					checkDetails(vo, false);
					// The variable is replaced on each pass, so only the last user's saved object
					// is returned and stored. When no users match, the original argument is stored
					// unsaved.
					bfpValueObject = super.save(vo);
				}
			}
		}
		getBfpActivityContext().put("PersonalProperties_user",
				bfpValueObject);
		return bfpValueObject;
	}

	public void initial() throws BfpException {
		super.initial();
		// super.initial has already loaded the current user's record; this replaces the screen
		// data with the object saved for the managed users.
		if (getBfpActivityContext().get(
				"PersonalProperties_user") != null) {
			PersonalPropertiesVO vo = (PersonalPropertiesVO) getBfpActivityContext()
					.get("PersonalProperties_user");
			initMainUI();
			enrollOprValueObject(vo);
			addInitData("oprValueObject", vo);
		}
	}
}
