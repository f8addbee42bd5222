/*
 * Gives a business-logic main class an activity and activity contexts without binding it to a
 * page. The activity code comes from the runtime class name, and the activity metadata is loaded
 * through the service invoker. It is then cached in two per-login contexts held in the main
 * context. getMActivity checks the per-activity context first, then the shared virtual context,
 * and calls the services only on a miss, so later calls reuse the stored object. checkCustomPage
 * reads UI designs for the menu from the pre-read cache and records the matching design and the
 * mntInput design's metadata in the activity context. It may also switch the main action to
 * CustomPage.
 */
package org.evlaren.web.main;

import com.opensymphony.xwork.config.ConfigurationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MUIMain;
import org.evlaren.system.menu.domain.UIDesignTool;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.menu.vo.UIDesignVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;

/**
 * 虚拟主界面基础类（用于业务逻辑封装，不绑定界面）
 */
public class VirtualMain extends BfpMain implements IVirtualMain {

	/**
	 * 获取虚拟界面基类构建的对象的主界面功能代码
	 */
	public String getMActivityCode() {
		// Uses the simple class name, so a class named OrderMain yields Order; a name without the
		// Main suffix is returned unchanged.
		String activitycode = this.getClass().getSimpleName();
		if (activitycode.endsWith("Main")) {
			// Strips the four characters of the "Main" suffix.
			activitycode = activitycode.substring(0, activitycode.length() - 4);
		}
		return activitycode;
	}

	public MActivity getMActivity(CompanyVO company, String activityCode, String menuoid) {
		// The company argument is discarded, so the superclass lookup further down always receives
		// null.
		company = null;
		MActivity activity = (MActivity) this.getBfpActivityContext().get("activity");
		// Falls back to the login-wide virtual context, whose entries are keyed "Virtual_" plus
		// the activity code, so an activity built by another instance of the same class for this
		// login is reused.
		activity = activity == null ? (MActivity) getVirtualActivityContext().get("Virtual_" + this.getMActivityCode()) : activity;
		if (activity == null) {
			// 得到主界面数据
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(this.getLoginNo(), String.class));
			paramList.add(new ServiceParam(VirtualMain.class.getSimpleName(), String.class));
			paramList.add(new ServiceParam(menuoid, String.class));
			try {
				// The service receives the login number, the literal "VirtualMain" and the menu
				// oid; an exception is printed and leaves activity null, which the next step
				// replaces with an empty activity.
				activity = (MActivity) this.getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (activity == null) {
				activity = new MActivity();
				// The empty activity still gets a UI main so that setting the UI code below has an
				// object to work on.
				activity.setMUIMain(new MUIMain());
			} else {
				// Looks up the menu name for this activity code and the loaded activity's oid; the
				// first column of the first row becomes the activity name.
				String sql = "select top 1 fname from tmmenu where fcode=? and fmactivity=?";
				try {
					paramList.clear();
					paramList.add(new ServiceParam(sql, String.class));
					paramList.add(new ServiceParam(this.getMActivityCode(), String.class));
					paramList.add(new ServiceParam(activity.getOid(), String.class));
					
					List rs = (List) this.getServiceInvoker().servcieInvoker(null, "findBySQL", paramList);
					if (rs != null && !rs.isEmpty()) {
						activity.setName((String) ((List) rs.get(0)).get(0));
					} else if (StringUtils.isNotEmpty(this.getParameter("activitycode"))) {
						MActivity ma = super.getMActivity(company, this.getParameter("activitycode"), menuoid);
						if (ma != null) {
							activity = ma;
						}
					}
				} catch (BfpException e) {}
			}
			MUIMain ui = activity.getMUIMain();
			// Whatever the source, the codes are overwritten: the activity code becomes "Virtual_"
			// plus the derived code and the UI code the bare derived code, which are the keys both
			// caches are searched by on the next call.
			activity.setCode("Virtual_" + this.getMActivityCode());
			ui.setCode(this.getMActivityCode());
			this.getBfpActivityContext().put("activity", activity);
			this.getVirtualActivityContext().put(activity.getCode(), activity);
		}
		return activity;
	}

	public IBfpActivityContext getBfpActivityContext() {
		// Key is login number + "Virtual_" + activity code, e.g. login u01 and code Order give
		// "u01Virtual_Order"; the context is created on first use and stored, so later calls share
		// it.
		IBfpActivityContext context = getBfpMainContext().getContext(this.getLoginNo() + "Virtual_" + this.getMActivityCode());
		if (context == null) {
			context = new BfpActivityContext();
			this.getBfpMainContext().setContext(this.getLoginNo() + "Virtual_" + this.getMActivityCode(), context);
		}
		return context;
	}

	public IBfpActivityContext getVirtualActivityContext() {
		// One context per login, shared by all virtual mains, because its key omits the activity
		// code.
		IBfpActivityContext context = getBfpMainContext().getContext(this.getLoginNo() + "Virtual_");
		if (context == null) {
			context = new BfpActivityContext();
			this.getBfpMainContext().setContext(this.getLoginNo() + "Virtual_", context);
		}
		return context;
	}

	public String getMClassCode() {
		// Fixed code; no metadata lookup is made.
		return "VirtualMClass";
	}

	public MClass getMClass(String mClassCode) {
		// Each call returns a new MClass carrying only the given code, without any service lookup.
		MClass mClass = new MClass();
		mClass.setCode(mClassCode);
		return mClass;
	}

	public MClass getMClass() {
		MClass mClass = new MClass();
		mClass.setCode(this.getMClassCode());
		return mClass;
	}

	protected boolean checkCustomPage(String result) {
		// Only results registered as custom results are considered.
		if (!this.getCustemResults().keySet().contains(result)) {
			return false;
		}

		MenuVO menu = this.getMenuVO();
		MActivity ma = this.getMActivity();
		if ("help".equals(result)) {
			// 帮助页面需单独处理
		} else {
			// For non-help results a menu is required, and when the menu type is 2 the menu's
			// activity must equal this main's activity.
			if (menu == null || result == null || (menu.getMenuTypeCon() == 2 && !ma.equals(menu.getActivity()))) {
				return false;
			}
		}

		List list = null;
		String menuOid = this.getMenuOid();
		if ("help".equals(result)) {
			// For help, the menu oid comes from the first TMMenu row with this activity code, or
			// an empty string when there is none; if the query throws, the error is printed and
			// the current menu oid is kept.
			String sql = "select fOid from TMMenu where fcode='" + this.getMActivityCode() + "'";
			try {
				List rs = this.findBySQL(sql);
				menuOid = CollectionUtils.isNotEmpty(rs) ? (String) ((List) rs.get(0)).get(0) : "";
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}

		// The cache query is an expression string, e.g. menu oid M1 gives 'M1'.equals(menuOid).
		list = (List) PreReadingManager._singleton().findFromCache("UIDesign", "'" + menuOid + "'.equals(menuOid)");
		if (list != null && !list.isEmpty()) {
			UIDesignVO vo = null;
			boolean has = false;
			for (int i = 0; i < list.size(); i++) {
				vo = (UIDesignVO) list.get(i);
				// Every design whose result matches, ignoring case, is processed, so with several
				// matches the last one is left in currentUIDesignVO and ui_oid.
				if (result.equalsIgnoreCase(vo.getResult())) {
					this.getBfpActivityContext().put("currentUIDesignVO", vo);

					// 将页面Oid注入到返回结果中
					this.addInitData("ui_oid", vo.getOid());

					// main 对应的 Action 未注册时，改用自定义页面
					Map map = ConfigurationManager.getConfiguration().getRuntimeConfiguration().getActionConfigs();
					// Action configs of the default namespace, keyed by the empty string; if the
					// action named by model.main is not registered there, main is redirected to
					// CustomPage.
					Map configs = (Map) map.get("");
					String action = (String) findValue("model.main");
					if (configs.get(action) == null) {
						this.addInitData("main", "CustomPage");
					}

					has = true;
				} 
			}

			// Second pass, run whether or not a result matched: an mntInput design supplies
			// metaData and tableName to the context and, with a non-empty table name, an MClass
			// built from its UI data replaces the activity's class.
			for (int i = 0; i < list.size(); i++) {
				vo = (UIDesignVO) list.get(i);
				if ("mntInput".equals(vo.getResult())) {
					this.getBfpActivityContext().put("mntInput_UIDesign", vo);
					Map uiData = Jacksons.toMap(vo.getUiData());
					Map metaData = (Map) uiData.get("metaData");
					this.getBfpActivityContext().put("metaData", metaData);
					// When the UI data has no metaData, tableName is stored as null and no MClass
					// is built.
					String tableName = null == metaData ? null : (String) metaData.get("tableName");
					this.getBfpActivityContext().put("tableName", tableName);
					if (StringUtils.isNotEmpty(tableName)) {
						MClass mc = new MClass();
						mc.setName(vo.getName());
						mc.setCode(tableName);
						mc.setTableName(tableName);
						mc.setMPropertyList(UIDesignTool.getProperties(uiData));
						ma.setMClass(mc);
					}
				}
			}
			// True only if a design matched the result; the mntInput pass does not change it.
			return has;
		}
		return false;
	}
}
