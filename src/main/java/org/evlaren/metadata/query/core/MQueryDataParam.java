/*
 * One parameter value for a query, with an operator code and an orIndex. The operator starts at 0
 * and orIndex starts at 0, whereas MQueryCondition starts its operator at -1.
 */
package org.evlaren.metadata.query.core;

import java.io.Serializable;

public class MQueryDataParam implements Serializable {

	private Object value;

	private short operator;

	private int orIndex = 0;

	/**
	 * one MQueryDataParam is related with one MQueryCondition.
	 */
	private MQueryCondition mQueryCondition = null;

	public MQueryCondition getMQueryCondition() {
		return this.mQueryCondition;
	}

	public void setMQueryCondition(MQueryCondition queryCondition) {
		this.mQueryCondition = queryCondition;
	}

	public short getOperator() {
		return operator;
	}

	public void setOperator(short operator) {
		this.operator = operator;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public int getOrIndex() {
		return orIndex;
	}

	public void setOrIndex(int orIndex) {
		this.orIndex = orIndex;
	}

}
