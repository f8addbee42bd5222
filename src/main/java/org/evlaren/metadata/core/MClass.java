/*
 * Holds the metadata of one class as a mutable bean: lists of constraints, operations and
 * properties, boolean flags, table mapping, package, superclass and two type codes. It has no
 * logic beyond its accessors, so each value stays exactly as the last setter left it. The
 * superclass can be reached under two property names that share one field. The cache indexes
 * instances with a non-null code under that code as well as under their oid.
 */
package org.evlaren.metadata.core;

import java.util.List;




/**
 * Class metadata: properties, operations, constraints, table mapping, package and superclass.
 */
public class MClass extends MClassifier {
    public MClass() {
    }

	/**
	 * The three lists start null, not empty, until their setters run, so callers must check for
	 * null before iterating.
	 */
	private List mConstraintList;
	private List mOperationList;
	private List mPropertyList;

	/**
	 * Boolean flags default to false until set.
	 */
	private boolean  persistent;
	private boolean  master;
	
	private String  tableName;

    private boolean  tree;

    public boolean isOutInterface() {
        return outInterface;
    }

    public void setOutInterface(boolean outInterface) {
        this.outInterface = outInterface;
    }

    /**
     * Field declared after its accessors; all fields still start at their defaults before any
     * constructor body runs.
     */
    private boolean  outInterface;

	public List getMConstraintList() {
        return mConstraintList;
    }

    /**
     * The setters store the caller's list reference as given, so later changes the caller makes to
     * that list show through the getter.
     */
    public void setMConstraintList(List mConstraintList) {
        this.mConstraintList = mConstraintList;
    }

	public List getMOperationList() {
        return mOperationList;
    }

    public void setMOperationList(List mOperationList) {
        this.mOperationList = mOperationList;
    }

	private boolean abstractly;
	public boolean isAbstractly() {
		return abstractly;
	}
	public void setAbstractly(boolean abstractly) {
		this.abstractly = abstractly;
	}

	private boolean root;
	public boolean isRoot() {
		return root;
	}
	public void setRoot(boolean root) {
		this.root = root;
	}

	private boolean leaf;
	public boolean isLeaf() {
		return leaf;
	}
	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public boolean  isPersistent() {
		return persistent;
	}
    public void setPersistent(boolean  persistent) {
        this.persistent = persistent;
    }
	/**
	 * The setter takes any List and the getter returns it as List<MProperty> without checking
	 * elements, so a wrong element type only fails where a caller reads an element as MProperty.
	 */
	public List<MProperty> getMPropertyList() {
		return mPropertyList;
	}
	public void setMPropertyList(List propertyList) {
		mPropertyList = propertyList;
	}
	public boolean  isMaster() {
		return master;
	}

    public void setMaster(boolean  master) {
        this.master = master;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String  tableName) {
        this.tableName = tableName;
    }
    public boolean  isTree() {
        return tree;
    }
    public void setTree(boolean tree) {
        this.tree = tree;
    }
    public MPackage getMPackage() {
        return mPackage;
    }

    public void setMPackage(MPackage mPackage) {
        this.mPackage = mPackage;
    }
    /**
     * The superclass is typed as MClassifier, not MClass, so callers needing MClass members must
     * check its type first.
     */
    public MClassifier getMSuperClass() {
        return mSuperClass;
    }

    public void setMSuperClass(MClassifier mSuperClass) {
        this.mSuperClass = mSuperClass;
    }

    /**
     * mPackage and packageName are separate fields, and setting one never updates the other, so
     * both must be set to keep them consistent.
     */
    private MPackage mPackage;
    private MClassifier mSuperClass;
    /**
     * Category and structure type codes start at -1, meaning not set.
     */
    private short mClassCatCon = -1;
    public short getClassCatCon() {
        return mClassCatCon;
    }

    public void setClassCatCon(short classCatCon) {
        this.mClassCatCon = classCatCon;
    }
    /**
     * Like mClassCatCon, this stays -1 unless setMStructureTypeCon is called.
     */
    private short	mStructureTypeCon = -1;
    public short getMStructureTypeCon() {
        return mStructureTypeCon;
    }
    public void setMStructureTypeCon(short classstructureTypeCon) {
        this.mStructureTypeCon = classstructureTypeCon;
    }
    private String packageName ;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
    /**
     * Holds a configured string; it does not override Object.toString().
     */
    private String toString;

    public void setToString(String toString) {
        this.toString = toString;
    }

    public String getToString() {
        return toString;
    }

    private boolean autoGenerateVId;

    public void setAutoGenerateVId(boolean autoGenerateVId) {
        this.autoGenerateVId = autoGenerateVId;
    }

    public boolean isAutoGenerateVId() {
        return autoGenerateVId;
    }

    private boolean globalPull;

    public void setGlobalPull(boolean globalPull) {
        this.globalPull = globalPull;
    }

    public boolean isGlobalPull() {
        return globalPull;
    }
    /**
     * Alias pair for mSuperClass; both property names read and write the same field.
     */
    public MClassifier getSuperClass() {
        return this.getMSuperClass() ;
    }

    /**
     * Passing null clears mSuperClass, and getMSuperClass then returns null too.
     */
    public void setSuperClass(MClassifier classifier) {
        this.setMSuperClass(classifier);
    }
    /**
     * domainName starts null until setDomainName runs.
     */
    private String domainName;
    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }
}
