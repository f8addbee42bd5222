/*
 * Binds an MAction into an activity, adding a sequence number, permission, hide and genDisplay
 * flags, a type code, and links to an MUIItem and an MUI. All members are direct field accessors.
 */
package org.evlaren.metadata.core;

import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;




public class MActivityAction extends MValueObject {
	public MActivityAction() {
	}
	
	/**
	 * permission starts false, while seqNo and mActivityActionTypeCon start at -1, so an unset
	 * sequence or type reads -1.
	 */
	private boolean permission = false;
	private short seqNo = -1;
	
	private MAction mAction;
    
    private boolean hide;
    private boolean genDisplay;
    
    public short getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(short seqNo) {
        this.seqNo = seqNo;
    }

    public MAction getMAction() {
        return mAction;
    }

    public void setMAction(MAction mAction) {
        this.mAction = mAction;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
    public boolean isGenDisplay() {
        return genDisplay;
    }

    public void setGenDisplay(boolean genDisplay) {
        this.genDisplay = genDisplay;
    }
    public boolean isPermission() {
		return permission;
	}
	
	public void setPermission(boolean p) {
		permission = p;
	}
    private short mActivityActionTypeCon = -1;
	private MUIItem mUIItem;
	private MUI mUI;
	/**
	 * These accessor names leave out "Type", but setMActivityActionCon and getMActivityActionCon
	 * read and write mActivityActionTypeCon.
	 */
	public void setMActivityActionCon(short mActivityActionTypeCon) {
		this.mActivityActionTypeCon = mActivityActionTypeCon;		
	}
	public short getMActivityActionCon() {
		return this.mActivityActionTypeCon;
	}
	public void setMUIItem(MUIItem mUIItem) {
		this.mUIItem = mUIItem;
	}
	public MUIItem getMUIItem() {
		return this.mUIItem;
	}

    public void setMUI(MUI mUI) {
        this.mUI = mUI;
    }

    public MUI getMUI() {
        return this.mUI;
    }



}
