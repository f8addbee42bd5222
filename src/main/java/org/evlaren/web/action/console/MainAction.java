/*
 * Prepares the console main page: it passes the packagecode parameter to the page and loads menus
 * for an initModel through LoadMenuAction. It flags noMenu when the cached initial navigation menu
 * is the only custom menu and has an activity or URL. It also resolves the _into menu code to a
 * struct id before handing over to ConsoleAction.
 */
package org.evlaren.web.action.console;

import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.menu.vo.MenuVO;

public class MainAction extends ConsoleAction {

	@Override
	protected void inital(MAction action) {
		this.addInitData("packagecode", this.getParameter("packagecode"));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void execAction(MAction action) throws BfpException {
		String initModel = getParameter("initModel");
		if(!StringUtils.isEmpty(initModel)){
			LoadMenuAction loadMenuAction = new LoadMenuAction();
			loadMenuAction.initMenus(initModel);
		}
		MenuVO initMenu=(MenuVO)this.getCosoleContext().get("initNavMenu");
		if(initMenu!=null){
			List l = (List)this.getCosoleContext().get("customAllMenu");
			if(initMenu!=null&&l!=null&&l.size()==1&&initMenu.equals(l.get(0))&&(initMenu.getActivity()!=null||!StringUtils.isEmpty(initMenu.getUrl()))){
				this.addInitData("noMenu", "true");
			}
			// _into holds a menu code; when it matches an entry in customAllMenu, that menu's
			// struct id is passed to the page.
			String _into = getParameter("_into");
			if(_into!=null&&l!=null ){
				MenuVO m = findMenuByCode(l, _into);
				if(m!=null)
					this.addInitData("_into", m.getStruId());
			}
		}
		super.execAction(action);
	}
	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}

	/**
	 * Linear search returning the first MenuVO whose code equals the given one; entries of other
	 * types are skipped.
	 */
	private MenuVO findMenuByCode(List menus, String code) {
		for (Object o : menus) {
			if (o instanceof MenuVO && code.equals(((MenuVO) o).getCode()))
				return (MenuVO) o;
		}
		return null;
	}

}
