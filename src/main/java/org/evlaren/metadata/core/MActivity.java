/*
 * Describes a metadata activity: its menu and display flags, its ordering, and links to an MClass,
 * MPackage, parent activity, UI main, query scheme, and action and property lists. Most members
 * are plain field accessors. The exceptions are the activityType pair, which aliases
 * mFunctionTypeCon; getmClassOid, which prefers the linked MClass's oid over a stored string; and
 * clone, which picks one of two superclass clone paths based on the code.
 */
package org.evlaren.metadata.core;

import java.util.List;

import org.evlaren.metadata.query.core.MQueryScheme;




public class MActivity extends MNameElement {
    public MActivity() {
    }

    private String mainName;
    
    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    private List mActivityActionList;
    
    private MUIMain mUIMain;

    private boolean inProcess;
    private boolean isDefault;
    private boolean noInMenu;
    private MClass mClass;
    
	/**
	 * Starts at -1 rather than 0, as order does, so an unset value reads -1.
	 */
	private short mFunctionTypeCon = -1;
	
	private MPackage mPackage;
	private MActivity mSuperActivity;
	
	private short order = -1;
	
	/**
	 * visible and authority default to true, unlike the other booleans, which start false.
	 */
	private boolean visible = true;
	private boolean authority = true;

	private List mEnableProperyList;
    private boolean useOnlyQS;
    private MQueryScheme mQueryScheme;
    
  
    public boolean isInProcess() {
        return inProcess;
    }

    public void setInProcess(boolean inProcess) {
        this.inProcess = inProcess;
    }

    public List getMActivityActionList() {
        return mActivityActionList;
    }

    public void setMActivityActionList(List mActivityActionList) {
        this.mActivityActionList = mActivityActionList;
    }

    public MUIMain getMUIMain() {
        return mUIMain;
    }

    public void setMUIMain(MUIMain mUIMain) {
        this.mUIMain = mUIMain;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public boolean isNoInMenu() {
        return noInMenu;
    }

    public void setNoInMenu(boolean noInMenu) {
        this.noInMenu = noInMenu;
    }
    public MClass getMClass() {
		return mClass;
	}

	public void setMClass(MClass mClass) {
		this.mClass = mClass;
	}
    public short getMFunctionTypeCon() {
		return mFunctionTypeCon;
	}

	public void setMFunctionTypeCon(short functionTypeCon) {
		mFunctionTypeCon = functionTypeCon;
	}
    /**
     * There is no separate field here, so writing through either the activityType pair or the
     * mFunctionTypeCon pair changes the value both report.
     */
    public short getActivityType(){
        return getMFunctionTypeCon();
    }
    public void setActivityType(short activitiType){
          setMFunctionTypeCon(activitiType);
      }
    public MPackage getMPackage() {
        return mPackage;
    }

    public void setMPackage(MPackage mPackage) {
        this.mPackage = mPackage;
    }
    public MActivity getMSuperActivity() {
        return mSuperActivity;
    }

    public void setMSuperActivity(MActivity superActivity) {
        mSuperActivity = superActivity;
    }
	public short getOrder() {
        return order;
    }

    public void setOrder(short order) {
        this.order = order;
    }
	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
    public boolean isAuthority() {
        return authority;
    }

    public void setAuthority(boolean authority) {
        this.authority = authority;
    }
    public List getMEnableProperyList() {
        return mEnableProperyList;
    }
    public void setMEnableProperyList(List enableProperyList) {
        mEnableProperyList = enableProperyList;
    }
    public boolean isUseOnlyQS() {
        return useOnlyQS;
    }

    public void setUseOnlyQS(boolean useOnlyQS) {
        this.useOnlyQS = useOnlyQS;
    }
    public MQueryScheme getMQueryScheme() {
        return mQueryScheme;
    }

    public void setMQueryScheme(MQueryScheme queryScheme) {
        mQueryScheme = queryScheme;
    }
    public static final String ISDISPLAY="isdisplay";
    private boolean isdisplay;
    public boolean isIsdisplay() {
		return isdisplay;
	}

	public void setIsdisplay(boolean isdisplay) {
		this.isdisplay = isdisplay;
	}
    private String mClassOid;
    public String getmClassOid() {
        // The linked MClass wins when it and its oid are non-null; otherwise the stored mClassOid
        // is returned. Example: with a class oid "A" and mClassOid "B" the result is "A", and with
        // mClass null it is "B".
        return getMClass() != null && getMClass().getOid() != null ?
                getMClass().getOid() : mClassOid;
    }
    /**
     * This sets only the fallback value; it has no visible effect while an MClass with an oid is
     * linked.
     */
    public void setmClassOid(String mClassOid) {
        this.mClassOid = mClassOid;
    }

    private String packageName;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
    /**
     * Synchronized on this instance. When the code is "VirtualMain" it calls the superclass
     * clone(int) with 1; any other code, including null (equals is called on the literal), uses
     * the plain clone.
     */
    public synchronized Object clone() throws CloneNotSupportedException{
    	if("VirtualMain".equals(this.getCode())){
    		return super.clone(1);
    	}else{
    		return super.clone();
    	}
    }

    
}
