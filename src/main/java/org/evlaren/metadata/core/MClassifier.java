package org.evlaren.metadata.core;

/**
 * A type that parameters and superclasses refer to; MClass is the classifier in use.
 */
public class MClassifier extends MNameElement {

	private static final long serialVersionUID = 1L;

	public MClassifier() {
	}
}
