package org.evlaren.metadata.core;

/**
 * Where a business service is carried out (TMServiceEntry). The entry type picks the target:
 * 1 the class's domain bean and its general operation, 2 the operation, 3 class name and method
 * name.
 */
public class MServiceEntry extends MNameElement {

	private static final long serialVersionUID = 1L;

	private short mEntryTypeCon = -1;

	public short getMEntryTypeCon() {
		return mEntryTypeCon;
	}

	public void setMEntryTypeCon(short entryTypeCon) {
		mEntryTypeCon = entryTypeCon;
	}

	private String generalOperation;

	public String getGeneralOperation() {
		return generalOperation;
	}

	public void setGeneralOperation(String generalOperation) {
		this.generalOperation = generalOperation;
	}

	private String className;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	private String methodName;

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	private MOperation mOperation;

	public MOperation getMOperation() {
		return mOperation;
	}

	public void setMOperation(MOperation operation) {
		mOperation = operation;
	}
}
